package evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore.modal.CategoryData;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore.modal.TestDatalist;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.PLANClickEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.AppList;
import unnamed.AppPart;
import unnamed.AppStoreFragment;
import unnamed.AppUtils;
import unnamed.AuthApi;
import unnamed.PrefsStore;

/**
 * The app store: one tab per store category, each an AppStoreFragment over the category's parts
 * (appList/getPart/{id}) and their apps (appList/getApp/{id}). Installing a promoted app credits
 * its coins (AppStoreFragment); the install is also counted on the backend (appList/addDownload).
 */
public class MaleAppstoreActivity extends AppCompatActivity {
    public PrefsStore prefs;
    public TextView coinsView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public final ArrayList<String> categories = new ArrayList<>();
    public final ArrayList<TestDatalist> sections = new ArrayList<>();
    /** Package name of each listed app -> its id on the store backend. */
    public final Map<String, String> appIds = new LinkedHashMap<>();

    public final BroadcastReceiver installReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getData() == null) {
                return;
            }
            String appId = appIds.get(intent.getData().getEncodedSchemeSpecificPart());
            if (appId != null) {
                reportDownload(appId);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_male_appstore);
        prefs = new PrefsStore(this);
        coinsView = findViewById(R.id.tvcoins);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewpager);
        coinsView.setText(String.valueOf(prefs.getInt(AppUtils.appCoinsKey)));
        findViewById(R.id.ivback).setOnClickListener(v -> onBackPressed());

        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        registerReceiver(installReceiver, filter);

        new Thread(this::loadStore).start();
    }

    /**
     * Reads the categories, their parts and the parts' apps one after the other, then shows the tabs.
     */
    public void loadStore() {
        ArrayList<String> names = new ArrayList<>();
        ArrayList<TestDatalist> found = new ArrayList<>();
        Map<String, String> ids = new LinkedHashMap<>();
        try {
            String token = "Bearer " + prefs.getString(AppUtils.authTokenKey);
            CategoryData categoryData = ApiClient.buildPrimaryClient().create(AuthApi.class).getCategories().execute().body();
            ApiService api = ApiClient.buildPrimaryClient().create(ApiService.class);
            Gson gson = new Gson();
            if (categoryData != null && categoryData.dataist != null) {
                CategoryData.Datalist.prepareList(categoryData.dataist);
                for (CategoryData.Datalist category : categoryData.dataist) {
                    List<AppPart> parts;
                    try {
                        parts = api.getAppParts(category.getId(), token).execute().body();
                    } catch (IOException e) {
                        e.printStackTrace();
                        continue;
                    }
                    if (parts == null) {
                        continue;
                    }
                    for (AppPart part : parts) {
                        AppList apps;
                        try {
                            apps = api.getApps(Integer.parseInt(part.id), token).execute().body();
                        } catch (NumberFormatException e) {
                            continue;
                        } catch (IOException e) {
                            e.printStackTrace();
                            continue;
                        }
                        if (apps == null || apps.data == null || apps.data.isEmpty()) {
                            continue;
                        }
                        for (AppList.App app : apps.data) {
                            if (app.storeUrl != null) {
                                ids.put(app.storeUrl.replace("https://play.google.com/store/apps/details?id=", ""), app.id);
                            }
                        }
                        TestDatalist section = new TestDatalist();
                        section.setCategoryName(category.getName());
                        section.setSubcategoryId(part.id);
                        section.setSubcategoryName(part.name);
                        section.setData(gson.toJson(apps.data));
                        found.add(section);
                        if (!names.contains(category.getName())) {
                            names.add(category.getName());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        runOnUiThread(() -> showStore(names, found, ids));
    }

    public void showStore(List<String> names, List<TestDatalist> found, Map<String, String> ids) {
        if (isFinishing()) {
            return;
        }
        categories.clear();
        categories.addAll(names);
        sections.clear();
        sections.addAll(found);
        appIds.clear();
        appIds.putAll(ids);
        if (categories.isEmpty()) {
            Toast.makeText(this, "No apps to show", Toast.LENGTH_SHORT).show();
            return;
        }
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return AppStoreFragment.newInstance(categories.get(position), sections, coinsView);
            }

            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setVisibility(categories.size() > 1 ? View.VISIBLE : View.GONE);
    }

    public void reportDownload(String appId) {
        try {
            JSONObject body = new JSONObject();
            body.put("id", appId);
            ApiClient.buildPrimaryClient().create(ApiService.class)
                    .addAppDownload(body.toString(), "Bearer " + prefs.getString(AppUtils.authTokenKey))
                    .enqueue(new Callback<PLANClickEvent>() {
                        @Override
                        public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        }

                        @Override
                        public void onFailure(Call<PLANClickEvent> call, Throwable t) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        coinsView.setText(String.valueOf(prefs.getInt(AppUtils.appCoinsKey)));
    }

    @Override
    public void onDestroy() {
        try {
            unregisterReceiver(installReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
