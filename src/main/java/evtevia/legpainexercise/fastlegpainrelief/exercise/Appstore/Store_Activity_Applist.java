/*
 * Shows a grid of apps passed in as JSON and credits coins when the user installs one of them. A
 * click on a grid item stores that app's package id and coin reward in fields, then opens its
 * store link. A receiver registered in onCreate listens for package broadcasts and, when an added
 * package matches the stored id, adds the reward to the saved coin total. The receiver is
 * unregistered in onDestroy, so crediting happens only while this screen exists.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore.modal.Appdata;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AppListAdapter;
import unnamed.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.PrefsStore;
import com.google.gson.reflect.TypeToken;

public class Store_Activity_Applist extends AppCompatActivity {

    public ArrayList<Appdata.Datalist> appList = new ArrayList<>();
    public BroadcastReceiver receiver;
    public PrefsStore prefsStore;
    /**
     * Package id of the last clicked app; the initial single space matches no real package name,
     * so nothing is credited before a click.
     */
    public String packagename=" ";
    /**
     * Reward of the last clicked app; each click replaces it rather than adding to it.
     */
    public int coins;

    public AppListAdapter.ItemClickListener itemClick = new AppListAdapter.ItemClickListener() {
        @Override
        public void onItemClick(String packagename, String coin) {
            Store_Activity_Applist.this.packagename=packagename.replace("https://play.google.com/store/apps/details?id=","");
            // A non-numeric coin string throws NumberFormatException here, before the store is
            // opened.
            coins=Integer.parseInt(coin);
            // The full link is opened, not the stripped id.
            openInPlayStore(packagename);
        }
    };
    public void openInPlayStore(String url){
        Uri uri = Uri.parse(url);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        }catch (ActivityNotFoundException e){
            Toast toast = Toast.makeText(this,"You don't have Google Play installed", Toast.LENGTH_LONG);
            toast.show();
        }}
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.appstore_applist);
        Bundle bundle = getIntent().getExtras();
        String data = null;
        if (bundle != null) {

            data = bundle.getString("Dataobject");
            // Replaces the empty default list with the decoded items; without extras the default
            // list stays.
            appList = new Gson().fromJson(data, new TypeToken<List<Appdata.Datalist>>() {
            }.getType());


        }

        IntentFilter filter = new IntentFilter();

        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_INSTALL);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_LOCKED_BOOT_COMPLETED);
        // With a scheme set, only intents carrying a "package:" data URI match this filter.
        filter.addDataScheme("package");

        ImageView ivback = findViewById(R.id.ivback);
        // Credits the offered coins once the app picked from the list gets installed
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                prefsStore = new PrefsStore(context);


                // For "package:com.example.app" this yields "com.example.app".
                String packageName = Objects.requireNonNull(intent.getData()).getEncodedSchemeSpecificPart();
                try{

                    if (packagename != null) {

                        // Only an added package equal to the clicked one earns coins; other
                        // actions and packages are just logged.
                        if(Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) && packagename.equals(packageName)) {
                            int coinsNow = prefsStore.getInt(AppUtils.appCoinsKey);
                            Log.e("Coin_Added2", String.valueOf(coinsNow));
                            // For example, 50 saved coins plus a reward of 20 saves 70.
                            int totalCoin=coinsNow+coins;
                            AppUtils.updateCoins(context,String.valueOf(totalCoin));
                            Log.e("Coin_Added", String.valueOf(totalCoin));
                        }
                    }}catch (Exception e){
                    e.printStackTrace();
                }
                Log.e("NewApp", packageName);
            }
        };

        // Paired with the unregister in onDestroy; without it the receiver would outlive this
        // activity.
        registerReceiver(receiver, filter);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        RecyclerView rv_applist = findViewById(R.id.rv_applist);

        // Lays the apps out three per row.
        rv_applist.setLayoutManager(new GridLayoutManager(this, 3));
        rv_applist.setAdapter(new AppListAdapter(this, appList, itemClick));

    }


    @Override
    public void onDestroy() {
        try {
            // Caught so a failed unregister still lets super.onDestroy run.
            unregisterReceiver(receiver);
        }catch (Exception e){e.printStackTrace();}
        super.onDestroy();
    }
}
