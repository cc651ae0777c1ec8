/*
 * Shows the user's earned badges above a two-tab leaderboard, and pays a one-time coin bonus for
 * the badge level the server reports. onCreate binds the views and starts the badge request. It
 * then shows the loading dialog and fills the parallel titles and fragments lists, which
 * BadgePagerAdapter serves to a ViewPager linked to the TabLayout. The request callback reads the
 * level, reveals and highlights the matching badge images, updates coins in PrefsStore and through
 * AppUtils.updateCoins, and closes the loading dialog. The loadingDialog field is the state shared
 * between showLoadingDialog and every callback path that closes it.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.badgesANDlederbord;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Badge;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import unnamed.ApiClient;
import retrofit2.Response;
import unnamed.ApiService;
import unnamed.AllDayLeaderboardFragment;
import androidx.appcompat.app.AppCompatActivity;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import com.google.gson.GsonBuilder;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import unnamed.LeaderboardFragment;
import unnamed.AppUtils;
import unnamed.PrefsStore;
import retrofit2.Retrofit;

public class BadgeAndLeaderbordActivity extends AppCompatActivity {

    /**
     * badge1 to badge3 are fields, unlike badges 4 to 7, because the response callback reaches
     * them directly; the higher badges are looked up again by id inside the callback.
     */
    public ImageView backButton, badge1, badge2, badge3;
    public CardView badgeCard;
    public TextView viewAllText;
    public LinearLayout myArea,infoButton ;
    public PrefsStore prefs;
    public Dialog loadingDialog;
    /**
     * Holds the level from the last successful badge response; it stays 0 until a response
     * arrives, and a 0 matches no branch in onResponse.
     */
    public int badgeLevel;

    /**
     * titles and fragments are parallel lists: index 0 is the "Week" tab and index 1 is "All Day",
     * so a tab must be added to both at the same position.
     */
    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public ViewPager viewPager;



    /**
     * Opens the badge info layout as an untitled dialog stretched to the full screen width; the
     * empty cancel listener means cancelling only closes it.
     */
    public void showInfoDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_infobadge);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            public void onCancel(DialogInterface dialog) {

            }
        });
        // Copies the window's current attributes so only width and height change; they are applied
        // after show() so the sizing lands on the window that is actually displayed.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);

    }
    /**
     * Builds the translucent loading dialog and stores it in loadingDialog, where the badge
     * callbacks later find it to close it.
     */
    public void showLoadingDialog() {
        try {
            loadingDialog = new Dialog(this);
            // getWindow() may return null, so requireNonNull turns that into an exception that the
            // catch below reports.
            Objects.requireNonNull(loadingDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestWindowFeature must run before setContentView, otherwise Android throws.
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.dialog_adloading);
            LinearLayout mainLay = loadingDialog.findViewById(R.id.mainlay);
            mainLay.setBackground(null);
            TextView title = loadingDialog.findViewById(R.id.txttitle);
            LottieAnimationView lottieView = loadingDialog.findViewById(R.id.lotti);
            // The layout holds two animation views: the first is hidden and the second plays the
            // looping "loader.json" asset.
            lottieView.setVisibility(View.GONE);
            LottieAnimationView lottieView2 = loadingDialog.findViewById(R.id.lotti2);
            lottieView2.setVisibility(View.VISIBLE);
            title.setText("Loading...");
            lottieView2.setAnimation("loader.json");
            lottieView2.playAnimation();
            lottieView2.loop(true);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(loadingDialog.getWindow().getAttributes());
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            loadingDialog.getWindow().setAttributes(lp);
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Returns the activity's own list, not a copy, so the adapter always sees what onCreate added.
     */
    public static ArrayList getTitles(BadgeAndLeaderbordActivity instance) {
        return instance.titles;
    }

    public static ArrayList getFragments(BadgeAndLeaderbordActivity instance) {
        return instance.fragments;
    }

    /**
     * Lets the anonymous Retrofit callback and the adapter reach the current dialog; the value can
     * be null if showLoadingDialog has not run yet.
     */
    public static Dialog getLoadingDialog(BadgeAndLeaderbordActivity instance) { return instance.loadingDialog; }

    /**
     * Sends the badge request with the stored auth token as a Bearer header; the work happens
     * asynchronously in the Callback below.
     */
    public final void loadBadges() {
        try {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addInterceptor(logInterceptor);
            OkHttpClient httpClient = clientBuilder.build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            // Retrofit.Builder.baseUrl throws on a null or malformed URL; the outer catch then
            // prints the error and closes any visible loading dialog.
            String baseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(baseUrl);
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofitBuilder.client(httpClient);
            retrofitBuilder.build();
            // The request goes through the shared ApiClient instance; enqueue returns at once, so
            // onCreate continues and creates the loading dialog after this call.
            ApiClient.getInstance().create(ApiService.class).getBadges("Bearer " + prefs.getString(AppUtils.authTokenKey)).enqueue(new Callback<Badge>() {
                @Override
                public void onFailure(Call<Badge> call, Throwable t) {

                    // A network or conversion failure only closes the loading dialog; the badge
                    // area keeps its layout defaults.
                    if (getLoadingDialog(BadgeAndLeaderbordActivity.this) != null && getLoadingDialog(BadgeAndLeaderbordActivity.this).isShowing())
                        getLoadingDialog(BadgeAndLeaderbordActivity.this).dismiss();

                }

                @Override
                public void onResponse(Call<Badge> call, Response<Badge> response) {
                    try {
                        // body() is null for a non-success HTTP response, so getBadge() throws
                        // here and the catch below closes the dialog.
                        Badge badges = response.body();
                        badgeLevel = badges.getBadge();

                        // Show the earned badges and grant each level's coin bonus once
                        if(badgeLevel == 1){
                            myArea.setVisibility(View.VISIBLE);
                            badgeCard.setVisibility(View.VISIBLE);
                            badge1.setVisibility(View.VISIBLE);

                            // The bonus is skipped for users whose purchase flag is set, and each
                            // level has its own flag so the grant happens once per install's
                            // preferences.
                            if (!prefs.getBoolean(AppUtils.isPurchasedKey) && !prefs.getBoolean(AppUtils.isNewBiezioKey)) {

                                // The flag is written before the coins, so a repeated response
                                // with the same level finds it set and adds nothing more.
                                prefs.putBoolean(AppUtils.isNewBiezioKey, true);
                                int existingCoins = prefs.getInt(AppUtils.appCoinsKey);
                                // Example: with 250 stored coins, level 1 stores 350 and sends
                                // "350" to AppUtils.updateCoins.
                                int newCoins = existingCoins + 100 ;
                                prefs.putInt(AppUtils.appCoinsKey, newCoins);
                                AppUtils.updateCoins(BadgeAndLeaderbordActivity.this, String.valueOf(newCoins));
                            }


                            viewAllText.setVisibility(View.VISIBLE);
                            badge1.setImageResource(R.drawable.selectedbadge1);
                        }
                        if(badgeLevel == 2){
                            myArea.setVisibility(View.VISIBLE);
                            badgeCard.setVisibility(View.VISIBLE);

                            if (!prefs.getBoolean(AppUtils.isPurchasedKey) && !prefs.getBoolean(AppUtils.isRisingKey)) {

                                prefs.putBoolean(AppUtils.isRisingKey, true);
                                int existingCoins = prefs.getInt(AppUtils.appCoinsKey);
                                // The bonus grows with the level: 100, 500, 1000, 2000, 4000, 8000
                                // and 16000 for levels 1 through 7.
                                int newCoins = existingCoins + 500 ;
                                prefs.putInt(AppUtils.appCoinsKey, newCoins);
                                AppUtils.updateCoins(BadgeAndLeaderbordActivity.this, String.valueOf(newCoins));
                            }
                            badge1.setVisibility(View.VISIBLE);
                            badge2.setVisibility(View.VISIBLE);
                            badge1.setImageResource(R.drawable.selectedbadge1);
                            badge2.setImageResource(R.drawable.selectedbadge2);

                            viewAllText.setVisibility(View.VISIBLE);
                        }
                        if(badgeLevel == 3){

                            if (!prefs.getBoolean(AppUtils.isPurchasedKey) && !prefs.getBoolean(AppUtils.isSeniorKey)) {

                                prefs.putBoolean(AppUtils.isSeniorKey, true);
                                int existingCoins = prefs.getInt(AppUtils.appCoinsKey);
                                // Example: 250 coins at level 3 with the flag unset becomes 1250,
                                // stored locally and sent as a string.
                                int newCoins = existingCoins + 1000 ;
                                prefs.putInt(AppUtils.appCoinsKey, newCoins);
                                AppUtils.updateCoins(BadgeAndLeaderbordActivity.this, String.valueOf(newCoins));
                            }
                            badgeCard.setVisibility(View.VISIBLE);
                            myArea.setVisibility(View.VISIBLE);
                            badge1.setVisibility(View.VISIBLE);
                            badge2.setVisibility(View.VISIBLE);
                            badge3.setVisibility(View.VISIBLE);
                            badge1.setImageResource(R.drawable.selectedbadge1);
                            badge2.setImageResource(R.drawable.selectedbadge2);
                            badge3.setImageResource(R.drawable.selectedbadge3);



                        }
                        if(badgeLevel == 4){

                            if (!prefs.getBoolean(AppUtils.isPurchasedKey) && !prefs.getBoolean(AppUtils.isTalentedKey)) {

                                prefs.putBoolean(AppUtils.isTalentedKey, true);
                                int existingCoins = prefs.getInt(AppUtils.appCoinsKey);
                                int newCoins = existingCoins + 2000 ;
                                prefs.putInt(AppUtils.appCoinsKey, newCoins);
                                AppUtils.updateCoins(BadgeAndLeaderbordActivity.this, String.valueOf(newCoins));
                            }
                            badgeCard.setVisibility(View.VISIBLE);
                            myArea.setVisibility(View.VISIBLE);
                            badge1.setVisibility(View.VISIBLE);
                            badge2.setVisibility(View.VISIBLE);
                            badge1.setImageResource(R.drawable.selectedbadge1);
                            badge2.setImageResource(R.drawable.selectedbadge2);
                            badge3.setImageResource(R.drawable.selectedbadge3);
                            ((ImageView) findViewById(R.id.badgezio_4)).setImageResource(R.drawable.selectedbadge4);


                        }
                        if(badgeLevel == 5){

                            if (!prefs.getBoolean(AppUtils.isPurchasedKey) && !prefs.getBoolean(AppUtils.isAdvanceZioKey)) {

                                prefs.putBoolean(AppUtils.isAdvanceZioKey, true);
                                int existingCoins = prefs.getInt(AppUtils.appCoinsKey);
                                int newCoins = existingCoins + 4000 ;
                                prefs.putInt(AppUtils.appCoinsKey, newCoins);
                                AppUtils.updateCoins(BadgeAndLeaderbordActivity.this, String.valueOf(newCoins));
                            }
                            badgeCard.setVisibility(View.VISIBLE);
                            myArea.setVisibility(View.VISIBLE);
                            badge1.setVisibility(View.VISIBLE);
                            badge2.setVisibility(View.VISIBLE);
                            badge1.setImageResource(R.drawable.selectedbadge1);
                            badge2.setImageResource(R.drawable.selectedbadge2);
                            badge3.setImageResource(R.drawable.selectedbadge3);
                            ((ImageView) findViewById(R.id.badgezio_4)).setImageResource(R.drawable.selectedbadge4);
                            ((ImageView) findViewById(R.id.badgezio_5)).setImageResource(R.drawable.selectedbadge5);


                        }
                        if(badgeLevel == 6){

                            if (!prefs.getBoolean(AppUtils.isPurchasedKey) && !prefs.getBoolean(AppUtils.isProZioKey)) {

                                prefs.putBoolean(AppUtils.isProZioKey, true);
                                int existingCoins = prefs.getInt(AppUtils.appCoinsKey);
                                int newCoins = existingCoins + 8000 ;
                                prefs.putInt(AppUtils.appCoinsKey, newCoins);
                                AppUtils.updateCoins(BadgeAndLeaderbordActivity.this, String.valueOf(newCoins));
                            }
                            badgeCard.setVisibility(View.VISIBLE);
                            myArea.setVisibility(View.VISIBLE);
                            badge1.setVisibility(View.VISIBLE);
                            badge2.setVisibility(View.VISIBLE);
                            badge1.setImageResource(R.drawable.selectedbadge1);
                            badge2.setImageResource(R.drawable.selectedbadge2);
                            badge3.setImageResource(R.drawable.selectedbadge3);
                            ((ImageView) findViewById(R.id.badgezio_4)).setImageResource(R.drawable.selectedbadge4);
                            ((ImageView) findViewById(R.id.badgezio_5)).setImageResource(R.drawable.selectedbadge5);
                            ((ImageView) findViewById(R.id.badgezio_6)).setImageResource(R.drawable.selectedbadge6);


                        }
                        if(badgeLevel == 7){

                            if (!prefs.getBoolean(AppUtils.isPurchasedKey) && !prefs.getBoolean(AppUtils.isAthleteKey)) {

                                prefs.putBoolean(AppUtils.isAthleteKey, true);
                                int existingCoins = prefs.getInt(AppUtils.appCoinsKey);
                                int newCoins = existingCoins + 16000 ;
                                prefs.putInt(AppUtils.appCoinsKey, newCoins);
                                AppUtils.updateCoins(BadgeAndLeaderbordActivity.this, String.valueOf(newCoins));
                            }
                            badgeCard.setVisibility(View.VISIBLE);
                            myArea.setVisibility(View.VISIBLE);
                            badge1.setVisibility(View.VISIBLE);
                            badge2.setVisibility(View.VISIBLE);
                            badge1.setImageResource(R.drawable.selectedbadge1);
                            badge2.setImageResource(R.drawable.selectedbadge2);
                            badge3.setImageResource(R.drawable.selectedbadge3);
                            ((ImageView) findViewById(R.id.badgezio_4)).setImageResource(R.drawable.selectedbadge4);
                            ((ImageView) findViewById(R.id.badgezio_5)).setImageResource(R.drawable.selectedbadge5);
                            ((ImageView) findViewById(R.id.badgezio_6)).setImageResource(R.drawable.selectedbadge6);
                            ((ImageView) findViewById(R.id.badgezio_7)).setImageResource(R.drawable.selectedbadge7);


                        }


                        // This call has no null check; if loadingDialog were still null it would
                        // throw, and the catch below would skip the dismiss and print the error.
                        getLoadingDialog(BadgeAndLeaderbordActivity.this).dismiss();

                    } catch (Exception e) {

                        // Any failure while reading the body or updating views lands here; closing
                        // the dialog keeps the screen from staying blocked.
                        if (getLoadingDialog(BadgeAndLeaderbordActivity.this) != null && getLoadingDialog(BadgeAndLeaderbordActivity.this).isShowing())
                            getLoadingDialog(BadgeAndLeaderbordActivity.this).dismiss();

                        e.printStackTrace();

                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            e.printStackTrace();
            // Catches failures that happen while building the request, before enqueue, so no
            // callback will run to close the dialog.
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() after the default back handling makes sure this screen is closed and removed
        // from the back stack.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badge_and_leaderbord);

        // setStatusBarColor exists only from API 21, and the FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // flag is needed for the color to be drawn.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.scolor2));
        }
        // prefs must exist before loadBadges, which reads the base URL and auth token from it.
        prefs = new PrefsStore(this);
        backButton = findViewById(R.id.btnback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        badgeCard = findViewById(R.id.badgecard);
        viewAllText= (TextView) findViewById(R.id.viewall);
        myArea = findViewById(R.id.myar);
        infoButton = findViewById(R.id.btninfo);
        badge1 = (ImageView) findViewById(R.id.badgezio_1);
        badge2 = (ImageView) findViewById(R.id.badgezio_2);
        badge3 = (ImageView) findViewById(R.id.badgezio_3);
        // These four lookups are kept only as locals; the response callback finds the same views
        // again by id.
        ImageView badge4 = (ImageView) findViewById(R.id.badgezio_4);
        ImageView badge5= (ImageView) findViewById(R.id.badgezio_5);
        ImageView badge6 = (ImageView) findViewById(R.id.badgezio_6);
        ImageView badge7 = (ImageView) findViewById(R.id.badgezio_7);

        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showInfoDialog();

            }
        });

        // The request starts before showLoadingDialog runs a few lines below; its callbacks close
        // whatever dialog loadingDialog holds by the time they run.
        loadBadges();

        viewAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the full badge list screen; the link is only made visible by the level 1
                // and level 2 branches of the response.
                Intent intent = new Intent(BadgeAndLeaderbordActivity.this, AllBadegeActivity.class);
                startActivity(intent);
            }
        });


        showLoadingDialog();

        // Both lists are filled before setAdapter, because the adapter reads their sizes and items
        // as soon as the pager asks for pages.
        titles.add("Week");
        titles.add("All Day");

        fragments.add(LeaderboardFragment.newInstance());
        fragments.add(AllDayLeaderboardFragment.newInstance());

        TabLayout tabLayout = (TabLayout) findViewById(R.id.catetab);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // A limit of 2 keeps both leaderboard pages alive when the user switches tabs, so neither
        // page is rebuilt.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new BadgePagerAdapter(getSupportFragmentManager()));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // Creates one tab per adapter page and takes each tab's label from getPageTitle, so the
        // tabs follow the order of the titles list.
        tabLayout.setupWithViewPager(viewPager);

    }
    /**
     * Serves the pre-built fragments by position from the activity's lists; being an inner class,
     * it reads whatever they hold when asked.
     */
    public class BadgePagerAdapter extends FragmentPagerAdapter {
        @SuppressLint("WrongConstant")
        public BadgePagerAdapter(FragmentManager fm) {
            // The @SuppressLint on this constructor covers the literal behavior flag passed to the
            // superclass.
            super(fm, 0);
        }

        @Override
        public int getCount() {
            return getFragments(BadgeAndLeaderbordActivity.this).size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment for the position exists in the
            // FragmentManager yet, so the same pre-created instance is handed over.
            return (Fragment) getFragments(BadgeAndLeaderbordActivity.this).get(position);
        }

        @Override
        public String getPageTitle(int position) {
            // Returns the label at the same index as the fragment, for example "All Day" for
            // position 1.
            return (String) getTitles(BadgeAndLeaderbordActivity.this).get(position);
        }
    }
}
