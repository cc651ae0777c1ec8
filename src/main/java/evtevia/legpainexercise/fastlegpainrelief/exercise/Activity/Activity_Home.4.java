package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.tablayout.CommonTabLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.location.LocationRequest;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BlogActivity.Activity_Bloglists;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DefalutAndCustomplanActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DietPlanDefalutActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.badgesANDlederbord.AllBadegeActivity;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;

import unnamed.ActivityCallback;
import unnamed.ActivityHelper;
import unnamed.AppServices;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CoinCenterFragment;
import unnamed.DatabaseHelper;
import unnamed.DiscoverFragment;
import unnamed.DietDataHelper;
import unnamed.DietDataLoader;
import unnamed.ExerciseRepository;
import unnamed.FragmentManager;
import unnamed.FragmentTabAdapter;
import unnamed.GoogleApiHelper;
import unnamed.HomeDelegate;
import unnamed.HomeFragment;
import unnamed.HtmlElement;
import unnamed.HttpConnection;
import unnamed.HttpConnector;
import unnamed.LocationServices;
import unnamed.MonthDataHelper;
import unnamed.PlanStore;
import unnamed.PrefsStore;
import unnamed.ProgressDataHelper;
import unnamed.ProgressFragment;
import unnamed.ProgressFragmentAlt;
import unnamed.SettingsFragment;
import unnamed.TabEntity;
import unnamed.TabItem;

/**
 * Home screen hosting the five-tab pager, the bottom bar and the drawer. It also handles the day
 * streak, reward dialogs, registration and notification routing. The static views are reached by
 * other classes through this class and refer to the most recently created instance.
 */
public class Activity_Home extends BaseActivity implements GoogleApiHelper.ConnectionCallbacks, GoogleApiHelper.ConnectionFailedListener, ActivityCallback {

    public static Activity homeActivity;
    public static String[] defaultTabNames = {
            "Discover",
            "Progress",
            "Home",
            "Earn Rewards",
            "Purchase"
    };
    public static ViewPager viewPager;
    public static GoogleApiHelper googleApiClient;
    public static TextView titleView;
    public static CommonTabLayout tabLayout;
    public static TextView offerTextView;

    public static DrawerLayout drawerLayout;
    public static TextView coinsText;
    public static ImageView discoverIcon;

    public static ImageView progressIcon;
    public static ImageView homeIcon;

    public static ImageView earnIcon;
    public static ImageView purchaseIcon;

    public int currentIndex;

    public MonthDataHelper adManager2;
    public ActivityHelper configRepository;
    public PrefsStore preferences;
    public DietDataLoader analyticsTracker2;
    public DietDataHelper analyticsTracker;
    public ProgressDataHelper dataHelperX;
    public ExerciseRepository dataHelperV;
    public PlanStore billingClient;
    public Context context;
    public ArrayList<TabEntity> languageItems;
    public ImageView menuButton;
    public ImageView headerIcon;
    public ImageView drawerIcon;
    public ImageView badgeIcon;
    public ImageView bannerIcon;
    public LocationRequest locationRequest;
    public HomeDelegate homeDelegate;


    public LinearLayout discoverLayout;
    public LinearLayout earnTab;
    public LinearLayout homeLayout;
    public LinearLayout earnLayout;
    public LinearLayout nativeAdContainer;
    public RelativeLayout bannerLayout;

    public static GoogleApiHelper adManager;


    public FrameLayout adFrameBanner;

    public String displayName;
    public String accountId;
    public String heightCm;
    public String userPhoto;
    public String age;
    public String languageCode2;
    public String finishAndLaunch;
    public String accountKey;
    public String authHeader;
    public String userTypeId;
    public String appVersion;
    public String authToken;
    public String authToken2;
    public String userImage;
    public String emailAddress;
    public String checkedOption3;
    public String checkedOption1;
    public String accessToken;
    public String country;
    public String currency;
    public String cityId;
    public String cityName;
    public String baseUrl;
    public String appCode;
    public String appKey;
    public String emailKey;
    public String clientId;

    public RadioButton radioOption13;
    public RadioButton italianRadio;
    public RadioButton chineseRadio;
    public RadioButton radioOption9;
    public RadioButton danishRadio;
    public RadioButton hindiRadio;
    public RadioButton radioEighth;
    public RadioButton persianRadio;
    public RadioButton radioAlt;
    public RadioButton radioExtra;
    public RadioButton punjabiRadio;

    public String logTag = "LoginActivity";

    public ImageView adTextButton;

    public TextView statusText;

    public String pendingMessage;
    public LottieAnimationView loadingAnimation;
    public boolean isLoading;
    public String cachedUserId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // Integer.MIN_VALUE is bit 0x80000000, the window flag
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS. setStatusBarColor on the next line only has an
            // effect while that flag is set.
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(getResources().getColor(R.color.scolor2));
        }
        setContentView(R.layout.activity_home);
        this.preferences = new PrefsStore(this);
        this.languageCode2 = this.preferences.getString(AppUtils.languageKey);
        AppUtils.setAppLocale(this, this.languageCode2);
        this.context = this;
        this.baseUrl = this.preferences.getString(AppUtils.baseUrlKey);
        Log.e("BASEURL", baseUrl);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // Static reference through which other classes reach the current home instance.
        homeActivity = Activity_Home.this;

        // A null active network means no network at all. A non-null network that is not connected
        // gets the other toast.
        if (activeNetworkInfo != null) {
            if (!activeNetworkInfo.isConnected()) {
                Toast.makeText(this, "No internet", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "No internet1", Toast.LENGTH_SHORT).show();
        }

        this.bannerLayout = (RelativeLayout) findViewById(R.id.ad_rela);
        this.bannerLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent loginIntent = new Intent(Activity_Home.this.context, Activity_Purchase.class);
                startActivity(loginIntent);
            }
        });
        loadPricing();
        this.statusText = (TextView) findViewById(R.id.discout_offer);
        TextView offDiscountText = (TextView) findViewById(R.id.offdiscount1);
        ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_container);

        RelativeLayout banner1Layout = (RelativeLayout) findViewById(R.id.banner1);
        this.adFrameBanner = (FrameLayout) findViewById(R.id.adframebanner);
        this.adFrameBanner.setVisibility(View.GONE);

        Intent launchIntent = getIntent();
        Bundle extras = launchIntent.getExtras();
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        this.menuButton = (ImageView) findViewById(R.id.btnmenu);

        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);

        this.configRepository = new ActivityHelper(this);
        this.dataHelperX = new ProgressDataHelper(this);
        this.billingClient = new PlanStore(this);
        this.analyticsTracker = new DietDataHelper(this);
        this.dataHelperV = new ExerciseRepository(this);
        this.analyticsTracker2 = new DietDataLoader(this);
        this.coinsText = (TextView) findViewById(R.id.tv_maincoins);
        ImageView coinsIcon = (ImageView) findViewById(R.id.coins11);
        RelativeLayout coinLayout = (RelativeLayout) findViewById(R.id.laycoin);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        RelativeLayout progressLoader = (RelativeLayout) findViewById(R.id.progress_loader);
        this.loadingAnimation = (LottieAnimationView) findViewById(R.id.personalizing);
        this.loadingAnimation.setVisibility(View.VISIBLE);
        this.loadingAnimation.setAnimation("loadingdatas.json");
        this.loadingAnimation.playAnimation();
        this.loadingAnimation.loop(true);
        // Purchased users see no coin counter. The purchase button is hidden for them further
        // down.
        if (this.preferences.getBoolean(AppUtils.isPurchasedKey)) {
            this.coinsText.setVisibility(View.GONE);
            coinsIcon.setVisibility(View.GONE);
            coinLayout.setVisibility(View.GONE);
        }
        this.adTextButton = (ImageView) findViewById(R.id.btnadtext);

        this.titleView = (TextView) findViewById(R.id.tvtitle);

        getResources().getStringArray(R.array.feedlist);


        LinearLayout purchaseButton = (LinearLayout) findViewById(R.id.pbtn4);
        GoogleApiHelper.ApiClientBuilder builder = new GoogleApiHelper.ApiClientBuilder(this);
        builder.addConnectionCallbacks(Activity_Home.this);
        builder.addOnConnectionFailedListener(Activity_Home.this);
        builder.addApi(LocationServices.API);
        googleApiClient = builder.build();
        if (googleApiClient != null) {
            googleApiClient.connect();

        } else {
            Toast.makeText(this, "Not Connected!", Toast.LENGTH_SHORT).show();
        }
        Log.e("countrynameaaaa", this.preferences.getString(AppUtils.countryKey));
        Log.e("fcm_token", this.preferences.getString(AppUtils.fcmTokenKey));
        this.authToken = this.preferences.getString(AppUtils.authTokenKey);
        this.appVersion = getIntent().getStringExtra("notificationcome");

        try {
            Log.e("androidId", this.preferences.getString("device_id"));
            fetchUserProfile(this.preferences.getString(AppUtils.authTokenKey));
        } catch (Exception e) {
        }


        // An exception from any step, such as Log.e receiving a null message, skips every
        // assignment after it. Later fields then keep their previous values.
        try {
            this.finishAndLaunch = this.preferences.getString("nickname");
            Log.e("nickname", this.finishAndLaunch);
            if (this.preferences.getBoolean(AppUtils.socialLoginKey)) {
                this.appCode = this.preferences.getString(AppUtils.socialFirstNameKey);
                Log.e("first_name", this.appCode);
                this.appKey = this.preferences.getString(AppUtils.socialLastNameKey);
                Log.e("last_name", this.appKey);
                this.emailAddress = this.preferences.getString(AppUtils.socialEmailKey);
                Log.e("email", this.emailAddress);
            } else {
                this.appCode = this.preferences.getString(AppUtils.firstNameKey);
                Log.e("first_name", this.appCode);
                this.appKey = this.preferences.getString(AppUtils.lastNameKey);
                Log.e("last_name", this.appKey);
                this.emailAddress = this.preferences.getString(AppUtils.emailAddressKey);
                Log.e("email", this.emailAddress);
            }
            this.authHeader = this.preferences.getString(AppUtils.genderKey);
            Log.e("gender", this.authHeader);
            this.age = String.valueOf(this.preferences.getInt(AppUtils.ageKey));
            Log.e("age", this.age);
            // Both branches read the same stored height, and the number is not converted; only the
            // unit label in cityName differs. Weight below works the same way with cachedUserId.
            if (this.preferences.getBoolean(AppUtils.heightInCmKey)) {
                this.heightCm = String.valueOf(this.preferences.getFloat(AppUtils.heightKey));
                this.cityName = "cm";
            } else {
                this.heightCm = String.valueOf(this.preferences.getFloat(AppUtils.heightKey));
                this.cityName = "ft";
            }
            Log.e("height", this.heightCm + this.cityName);
            if (this.preferences.getBoolean(AppUtils.weightInKgKey)) {
                this.userPhoto = String.valueOf(this.preferences.getInt(AppUtils.weightKey));
                this.cachedUserId = "kg";
            } else {
                this.userPhoto = String.valueOf(this.preferences.getInt(AppUtils.weightKey));
                this.cachedUserId = "lb";
            }
            Log.e("weight", this.userPhoto);
            this.accessToken = this.preferences.getString(AppUtils.fcmTokenKey);
            Log.e("fcm_token", this.accessToken);
            // authToken2 and clientId are fixed values passed unchanged to registerUser.
            this.authToken2 = "";
            this.userTypeId = String.valueOf(this.preferences.getInt(AppUtils.userTypeIdKey));
            Log.e("user_type_id", this.userTypeId);
            this.clientId = "0";
            this.emailKey = this.preferences.getString(AppUtils.googleKey);
            Log.e("google", this.emailKey);
            this.userImage = this.preferences.getString(AppUtils.userImageKey);
            Log.e("user_image", this.userImage);
            this.country = this.preferences.getString(AppUtils.countryKey);
            this.currency = this.preferences.getString(AppUtils.stateIdKey);
            this.cityId = this.preferences.getString(AppUtils.cityIdKey);
            // The stored list is sent in its toString() form.
            this.pendingMessage = (String) this.preferences.getList(AppUtils.userListKey).toString();
            Log.e("country_id", this.country);
            Log.e("state_id", this.currency);
            Log.e("city_id", this.cityId);
        } catch (Exception exception) {
        }
        this.isLoading = this.preferences.getBoolean("skipnointernet");
        // Registration is sent only while the active network is connected, and only when
        // skipnointernet is set or no auth token is stored yet.
        if (this.isLoading && activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            registerUser(this.finishAndLaunch, this.accountKey, this.authHeader, this.age, this.heightCm, this.userPhoto, this.userTypeId, this.clientId, this.country, this.currency, this.cityId, this.accessToken, this.authToken2, this.pendingMessage);
        }
        if (this.authToken.isEmpty() && activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            registerUser(this.finishAndLaunch, this.accountKey, this.authHeader, this.age, this.heightCm, this.userPhoto, this.userTypeId, this.clientId, this.country, this.currency, this.cityId, this.accessToken, this.authToken2, this.pendingMessage);
        }
        // Each language code selects its own month database file. Any code not listed, including
        // English, uses monthdata.db.
        if (this.languageCode2.equals("ar")) {
            this.adManager2 = new MonthDataHelper(this, "monthdata_ar.db");
        } else if (this.languageCode2.equals("bn")) {
            this.adManager2 = new MonthDataHelper(this, "monthdata_bn.db");
        } else if (this.languageCode2.equals("da")) {
            this.adManager2 = new MonthDataHelper(this, "monthdata_da.db");
        } else if (this.languageCode2.equals("es")) {
            this.adManager2 = new MonthDataHelper(this, "monthdata_es.db");
        } else if (this.languageCode2.equals("fa")) {
            this.adManager2 = new MonthDataHelper(this, "monthdata_fa.db");
        } else if (this.languageCode2.equals("fr")) {
            this.adManager2 = new MonthDataHelper(this, "monthdata_fr.db");
        } else if (this.languageCode2.equals("hi")) {
            this.adManager2 = new MonthDataHelper(this, "monthdata_hi.db");
        } else if (this.languageCode2.equals("in")) {
            this.adManager2 = new MonthDataHelper(this, "monthdata_in.db");
        } else if (this.languageCode2.equals("it")) {
            this.adManager2 = new MonthDataHelper(this, "monthdata_it.db");
        } else if (this.languageCode2.equals("ko")) {
            this.adManager2 = new MonthDataHelper(this, "monthdata_ko.db");
        } else if (this.languageCode2.equals("nl")) {
            this.adManager2 = new MonthDataHelper(this, "monthdata_nl.db");
        } else if (this.languageCode2.equals("pa")) {
            this.adManager2 = new MonthDataHelper(this, "monthdata_pa.db");
        } else if (this.languageCode2.equals("pl")) {
            this.adManager2 = new MonthDataHelper(this, "monthdata_pl.db");
        } else if (this.languageCode2.equals("pt")) {
            this.adManager2 = new MonthDataHelper(this, "monthdata_pt.db");
        } else if (this.languageCode2.equals("ru")) {
            this.adManager2 = new MonthDataHelper(this, "monthdata_ru.db");
        } else if (this.languageCode2.equals("sv")) {
            this.adManager2 = new MonthDataHelper(this, "monthdata_sv.db");
        } else if (this.languageCode2.equals("ta")) {
            this.adManager2 = new MonthDataHelper(this, "monthdata_tv.db");
        } else if (this.languageCode2.equals("te")) {
            this.adManager2 = new MonthDataHelper(this, "monthdata_te.db");
        } else if (this.languageCode2.equals("th")) {
            this.adManager2 = new MonthDataHelper(this, "monthdata_th.db");
        } else if (this.languageCode2.equals("tr")) {
            this.adManager2 = new MonthDataHelper(this, "monthdata_tr.db");
        } else if (this.languageCode2.equals("zh")) {
            this.adManager2 = new MonthDataHelper(this, "monthdata_zh.db");
        } else {
            this.adManager2 = new MonthDataHelper(this, "monthdata.db");
        }
        // Create and open sit in separate try blocks so a failed create still attempts
        // openDatabase. Failures are only printed.
        try {
            if (this.adManager2.databaseExists()) {
                Log.e(this.logTag, "Data Base Already Exists");
            } else {
                this.adManager2.createDatabase();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        try {
            this.adManager2.openDatabase();
        } catch (Exception e3) {
            e3.printStackTrace();
        }

        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        try {
            if (databaseHelper.databaseExists()) {
                Log.e(this.logTag, "Data Base Already Exists");
            } else {
                databaseHelper.createDatabase();
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }

        try {
            databaseHelper.openDatabase();
        } catch (Exception e5) {
            e5.printStackTrace();
        }
        initViews();

        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent loginIntent = new Intent(Activity_Home.this.context, Activity_Purchase.class);
                startActivity(loginIntent);
            }
        });

        if (this.preferences.getBoolean(AppUtils.isPurchasedKey)) {
            purchaseButton.setVisibility(View.GONE);
        }

        this.adTextButton.setBackgroundResource(R.drawable.ic_off);
        this.adTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPricesText(Activity_Home.this).setVisibility(View.GONE);
                getCloseIcon(Activity_Home.this).setBackgroundResource(R.drawable.ic_off);
                Intent blogIntent = new Intent(Activity_Home.this, Activity_Bloglists.class);
                // newBlogsKey equal to 1 marks unseen blogs. It passes isFrom3 once and is reset
                // to 0, so later opens do not pass it.
                if (Activity_Home.getAppPrefs(Activity_Home.this).getInt(AppUtils.newBlogsKey) == 1) {
                    blogIntent.putExtra("isFrom3", true);
                    Activity_Home.getAppPrefs(Activity_Home.this).putInt(AppUtils.newBlogsKey, 0);
                }
                startActivity(blogIntent);
            }
        });

        Calendar calendar = Calendar.getInstance();

        int currentDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        int lastLaunchDayOfYear = this.preferences.getInt(AppUtils.lastLaunchDayKey);
        int tempDayStreak = this.preferences.getInt(AppUtils.dayStreakKey);
        if (lastLaunchDayOfYear != currentDayOfYear) {
            int tempDayStreak2 = tempDayStreak + 1;
            this.preferences.putInt(AppUtils.lastLaunchDayKey, currentDayOfYear);

            // diffDays compares day-of-year values only. For example, a last launch on day 100 and
            // today on day 101 gives 1, so a stored streak of 3 becomes 4. Today on day 103 gives
            // 3, and the streak restarts at 1.
            int diffDays = currentDayOfYear - lastLaunchDayOfYear;

            // The streak cycles from 1 to 5: a stored 5 that would become 6 is written back as 1,
            // whatever the gap.
            if (tempDayStreak2 >= 6) {
                this.preferences.putInt(AppUtils.dayStreakKey, 1);
            } else if (diffDays == 1) {
                this.preferences.putInt(AppUtils.dayStreakKey, tempDayStreak2);
            } else {
                this.preferences.putInt(AppUtils.dayStreakKey, 1);
            }

        } else {
            this.preferences.putInt(AppUtils.lastLaunchDayKey, currentDayOfYear);
        }
        int num1 = this.preferences.getInt(AppUtils.rewardDialogNumKey);
        Log.e("num1num1", String.valueOf(num1));

        // cachedFlagR1 is static, so this check runs at most once per process, even if the
        // activity is recreated. The discount dialog also requires a new day, num1 equal to 2 and
        // no purchase.
        if (!AppUtils.cachedFlagR1) {
            AppUtils.cachedFlagR1 = true;
            if (lastLaunchDayOfYear != currentDayOfYear && num1 == 2 && !this.preferences.getBoolean(AppUtils.isPurchasedKey)) {
                showDiscountDialogOne();
            }
        }
        // The daily reward dialog appears only on the first launch of a new day and only for users
        // who have not purchased. A num1 of 0 uses the second dialog variant.
        if (!this.preferences.getBoolean(AppUtils.isPurchasedKey) && lastLaunchDayOfYear != currentDayOfYear) {


            if (num1 != 0) {
                showDailyRewardDialog(num1);
            } else {
                showDailyRewardDialog2(num1);
            }
        }


        int appCoins = this.preferences.getInt(AppUtils.appCoinsKey);

        coinsText.setText(String.valueOf(appCoins));
        this.menuButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                try {
                    Activity_Home.drawerLayout.openDrawer(Gravity.START);
                } catch (Exception exception) {
                    Log.e("errror", exception.toString());
                }
            }
        });
        ImageView appStoreButton;

        try {
            appStoreButton = (ImageView) findViewById(R.id.ivbtnstore);

        } catch (Exception exception) {
            Log.e("errrors", exception.toString());
        }
        setupMenuItems();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // The channel id must match the one used when posting notifications. Calling this
            // again with the same id does not reset the user's settings for the channel.
            NotificationChannel notificationChannel = new NotificationChannel("cellulite_channel", "Cellulite Notification", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("simple notification channel");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // The pattern is in milliseconds and alternates pause and vibration, starting with a
            // pause: 100 ms wait, 200 ms vibrate, 300 ms wait, and so on. It lasts 2800 ms in
            // total.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // This local ActivityHelper shadows the configRepository field. Each step is written only
        // while it still reads 0, so values set on earlier launches are kept.
        ActivityHelper configRepository = new ActivityHelper(context);
        if (configRepository.getStep1() == 0) {
            configRepository.setStep(1);
        }
        try {


            if (configRepository.getStep2() == 0) {
                configRepository.setStep(2);
            }

            if (configRepository.getStep3() == 0) {
                configRepository.setStep(3);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        fetchExploreData();


        VersionCheckTask versionCheckTask = new VersionCheckTask();

        try {
            // execute(...).get() makes onCreate wait on this thread until doInBackground returns,
            // which can take up to the 30 second connection timeout. The result is null when the
            // page could not be read or no version was found.
            String startCalendar = versionCheckTask.execute(new String[0]).get();
            String version = "1.0.3".replace("-DEBUG", "");
            checkAppUpdate(startCalendar, version);

            if (startCalendar != null && !startCalendar.isEmpty()) {
                startCalendar.equals(version);
            }
        } catch (InterruptedException e6) {
            e6.printStackTrace();
        } catch (ExecutionException e7) {
            e7.printStackTrace();
        }
        scheduleFortyEightHourAlarm();
        scheduleSixHourAlarm();
        showExitDialog();


        // Read once here and captured by the delayed runnable for HomeFragment, which is why it is
        // final.
        final int i = this.preferences.getInt(AppUtils.homePlansKey);
        Log.e("homeplans", String.valueOf(i));

        for (int index1 = 0; index1 < defaultTabNames.length; index1++) {
            this.languageItems.add(new TabItem(defaultTabNames[index1]));
        }


        tabLayout = (CommonTabLayout) findViewById(R.id.tl_5);

        this.authToken = this.preferences.getString(AppUtils.authTokenKey);
        Log.e("report", getIntent().getStringExtra("report") + "5545");

        try {
            RelativeLayout relativeLayout = progressLoader;
            // Tab fragments and the pager adapter are created in this callback, 300 ms after it is
            // posted. The lines after this block in onCreate therefore run before any tab fragment
            // is added and while the pager has no adapter.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    relativeLayout.setVisibility(View.GONE);

                    try {


                        // Only the exact extra value "true" takes the notification branch. Both
                        // branches add the same fragments in the same order, so tab positions are
                        // the same either way.
                        if (Activity_Home.this.appVersion.equals("true")) {
                            Log.e("notificationcome", Activity_Home.this.appVersion);

                            if (Activity_Home.getAppPrefs(Activity_Home.this).getBoolean(AppUtils.isBlogAddedFirstKey)) {
                                // The order of these adds fixes the pager positions: 0 progress, 1
                                // discover, 2 home, 3 AppServices, 4 settings or coin center. The
                                // index constants in the switch below and in the selectTab calls
                                // depend on this order.
                                Activity_Home.getTabFragments(Activity_Home.this).add(ProgressFragmentAlt.newInstance(Activity_Home.drawerLayout));
                            } else {
                                Activity_Home.getTabFragments(Activity_Home.this).add(ProgressFragment.newInstance(Activity_Home.drawerLayout));
                            }
                            Activity_Home.getTabFragments(Activity_Home.this).add(DiscoverFragment.newInstance(Activity_Home.drawerLayout));
                            Activity_Home.getTabFragments(Activity_Home.this).add(HomeFragment.newInstance(i, Activity_Home.drawerLayout));


                            Activity_Home.getTabFragments(Activity_Home.this).add(AppServices.newInstance(Activity_Home.drawerLayout));


                            // Purchased users get SettingsFragment at position 4. Others get
                            // CoinCenterFragment, seeded with the coin count read at this moment
                            // rather than the one shown in onCreate.
                            if (Activity_Home.getAppPrefs(Activity_Home.this).getBoolean(AppUtils.isPurchasedKey)) {
                                Activity_Home.getTabFragments(Activity_Home.this).add(SettingsFragment.newInstance(Activity_Home.adManager, Activity_Home.drawerLayout));
                            } else {
                                int appCoins = Activity_Home.getAppPrefs(Activity_Home.this).getInt(AppUtils.appCoinsKey);
                                Activity_Home.getTabFragments(Activity_Home.this).add(CoinCenterFragment.newInstance(Activity_Home.adManager, Activity_Home.drawerLayout, appCoins));
                            }

                            ((RelativeLayout) Activity_Home.this.findViewById(R.id.bottombar)).setVisibility(View.VISIBLE);
                            Activity_Home.viewPager.setAdapter(new HomePagerAdapter(Activity_Home.this.getSupportFragmentManager()));
                            Activity_Home.this.context.getResources().getConfiguration().locale.getDisplayCountry();


                            if (Activity_Home.this.getIntent().getExtras() != null) {
                                try {
                                    Bundle extras = Activity_Home.this.getIntent().getExtras();
                                    if (extras != null) {
                                        AppUtils.cachedFlagJ4 = false;


                                        String notificationType = extras.getString("mNotificationtype");
                                        String link = extras.getString("mLink");
                                        String defaultType = extras.getString("mDefaulteType");
                                        Log.e("notidata2", defaultType + link + notificationType);

                                        int target_int;
                                        // The notification type is first mapped to a code, and the
                                        // code then picks the action. Blog (7) and Webview (6)
                                        // both open the link in Activity_webview, while Ads,
                                        // Premium and purchase all open Activity_Purchase. Unknown
                                        // types map to -1 and show tab 2. A missing mDefaulteType
                                        // extra makes this String switch throw
                                        // NullPointerException, which the catch below swallows
                                        // after the adapter is already set.
                                        switch (defaultType) {
                                            case "Default":
                                                target_int = 0;
                                                break;
                                            case "Mobile":
                                                target_int = 1;
                                                break;
                                            case "Customizeplan":
                                                target_int = 2;
                                                break;
                                            case "NotLogin":
                                                target_int = 3;
                                                break;
                                            case "DietPlan":
                                                target_int = 4;
                                                break;
                                            case "Discover":
                                                target_int = 5;
                                                break;
                                            case "Blog":
                                                target_int = 7;
                                                break;
                                            case "Webview":
                                                target_int = 6;
                                                break;
                                            case "Ads":
                                                target_int = 8;
                                                break;
                                            case "Premium":
                                                target_int = 9;
                                                break;
                                            case "reason1":
                                                target_int = 10;
                                                break;
                                            case "reason2":
                                                target_int = 11;
                                                break;
                                            case "Appstore":
                                                target_int = 12;
                                                break;
                                            case "purchase":
                                                target_int = 13;
                                                break;
                                            case "Badge":
                                                target_int = 14;
                                                break;
                                            case "Coin":
                                                target_int = 15;
                                                break;
                                            case "progress":
                                                target_int = 16;
                                                break;
                                            default:
                                                target_int = -1;
                                                break;
                                        }
                                        // Every case returns, so nothing after this switch runs on
                                        // a notification launch.
                                        switch (target_int) {
                                            case 0:
                                                Activity_Home.this.handleNavigation(defaultType, link);
                                                return;
                                            case 1:
                                                Activity_Home.this.openPlayStoreUrl(link);
                                                return;
                                            case 2:
                                                Intent intent = new Intent(Activity_Home.this.context, Activity_MyTraining.class);
                                                Activity_Home.this.startActivity(intent);
                                                return;
                                            case 3:
                                                // NotLogin shows the home tab and also opens the
                                                // navigation drawer.
                                                Activity_Home.viewPager.setCurrentItem(2);
                                                Activity_Home.selectTab(2);
                                                Activity_Home.drawerLayout.openDrawer(Gravity.START);
                                                return;
                                            case 4:
                                                // readyDietPlanKey chooses between the plan chooser
                                                // and the default diet plan screen. Each gets its
                                                // own "from" extra set to false.
                                                if (Activity_Home.getAppPrefs(Activity_Home.this).getBoolean(AppUtils.readyDietPlanKey)) {
                                                    Intent breakfast = new Intent(Activity_Home.this.context, DefalutAndCustomplanActivity.class);
                                                    breakfast.putExtra("isFrom2", false);
                                                    Activity_Home.this.context.startActivity(breakfast);
                                                    return;
                                                }
                                                Intent intent2 = new Intent(Activity_Home.this.context, DietPlanDefalutActivity.class);
                                                intent2.putExtra("isFrom", false);
                                                Activity_Home.this.context.startActivity(intent2);
                                                return;
                                            case 5:
                                                Activity_Home.selectTab(1);
                                                Activity_Home.viewPager.setCurrentItem(1);
                                                return;
                                            case 6:
                                                Intent go = new Intent(Activity_Home.this, Activity_webview.class);
                                                go.putExtra("link", link);
                                                Activity_Home.this.startActivity(go);
                                                return;
                                            case 7:
                                                Intent go2 = new Intent(Activity_Home.this, Activity_webview.class);
                                                go2.putExtra("link", link);
                                                Activity_Home.this.startActivity(go2);
                                                return;
                                            case 8:
                                                Intent adsIntent = new Intent(Activity_Home.this, Activity_Purchase.class);
                                                Activity_Home.this.startActivity(adsIntent);
                                                return;
                                            case 9:
                                                Intent loginIntent = new Intent(Activity_Home.this, Activity_Purchase.class);
                                                Activity_Home.this.startActivity(loginIntent);
                                                return;
                                            case 10:
                                                // The notification type is saved before the discount
                                                // dialog is shown, and Activity_Purchase is then
                                                // started on top of it.
                                                Activity_Home.getAppPrefs(Activity_Home.this).putString(AppUtils.notificationTypeKey, notificationType);
                                                Activity_Home.this.showDiscountDialog();
                                                Intent loginIntent2 = new Intent(Activity_Home.this, Activity_Purchase.class);
                                                Activity_Home.this.startActivity(loginIntent2);
                                                return;
                                            case 11:
                                                Activity_Home.getAppPrefs(Activity_Home.this).putString(AppUtils.notificationTypeKey, notificationType);
                                                Activity_Home.this.showDiscountDialogOne();
                                                Intent loginIntent3 = new Intent(Activity_Home.this, Activity_Purchase.class);
                                                Activity_Home.this.startActivity(loginIntent3);
                                                return;
                                            case 12:
                                                Intent loginIntent4 = new Intent(Activity_Home.this, MaleAppstoreActivity.class);
                                                Activity_Home.this.startActivity(loginIntent4);
                                                return;
                                            case 13:
                                                Intent loginIntent5 = new Intent(Activity_Home.this, Activity_Purchase.class);
                                                Activity_Home.this.startActivity(loginIntent5);
                                                return;
                                            case 14:
                                                Intent loginIntent6 = new Intent(Activity_Home.this, AllBadegeActivity.class);
                                                Activity_Home.this.startActivity(loginIntent6);
                                                return;
                                            case 15:
                                                Activity_Home.selectTab(4);
                                                Activity_Home.viewPager.setCurrentItem(4);
                                                return;
                                            case 16:
                                                Activity_Home.selectTab(3);
                                                Activity_Home.viewPager.setCurrentItem(3);
                                                return;
                                            default:
                                                Activity_Home.viewPager.setCurrentItem(2);
                                                Activity_Home.selectTab(2);
                                                return;
                                        }
                                    } else {
                                        Activity_Home.viewPager.setCurrentItem(2);
                                        Activity_Home.selectTab(2);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Activity_Home.viewPager.setCurrentItem(2);
                                Activity_Home.selectTab(2);
                            }
                        } else {
                            Log.e("notificationnotcome", Activity_Home.this.appVersion);

                            if (Activity_Home.getAppPrefs(Activity_Home.this).getBoolean(AppUtils.isBlogAddedFirstKey)) {
                                Activity_Home.getTabFragments(Activity_Home.this).add(ProgressFragmentAlt.newInstance(Activity_Home.drawerLayout));
                            } else {
                                Activity_Home.getTabFragments(Activity_Home.this).add(ProgressFragment.newInstance(Activity_Home.drawerLayout));
                            }
                            Activity_Home.getTabFragments(Activity_Home.this).add(DiscoverFragment.newInstance(Activity_Home.drawerLayout));
                            Activity_Home.getTabFragments(Activity_Home.this).add(HomeFragment.newInstance(i, Activity_Home.drawerLayout));


                            Activity_Home.getTabFragments(Activity_Home.this).add(AppServices.newInstance(Activity_Home.drawerLayout));
                            if (Activity_Home.getAppPrefs(Activity_Home.this).getBoolean(AppUtils.isPurchasedKey)) {
                                Activity_Home.getTabFragments(Activity_Home.this).add(SettingsFragment.newInstance(Activity_Home.adManager, Activity_Home.drawerLayout));
                            } else {
                                int appCoins = Activity_Home.getAppPrefs(Activity_Home.this).getInt(AppUtils.appCoinsKey);
                                Activity_Home.getTabFragments(Activity_Home.this).add(CoinCenterFragment.newInstance(Activity_Home.adManager, Activity_Home.drawerLayout, appCoins));
                            }
                            ((RelativeLayout) Activity_Home.this.findViewById(R.id.bottombar)).setVisibility(View.VISIBLE);
                            Activity_Home.viewPager.setAdapter(new HomePagerAdapter(Activity_Home.this.getSupportFragmentManager()));
                            Activity_Home.viewPager.setCurrentItem(2);
                            Activity_Home.selectTab(2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, 300);
        } catch (Exception exception7) {
        }
        // With five tabs, a limit of 4 keeps every other page alive, so no tab fragment is
        // destroyed and recreated while swiping.
        viewPager.setOffscreenPageLimit(4);
        // AppUtils.gridSpanCount holds the last selected tab in static state, so it outlives this
        // activity instance. It must stay in 0..4 because it indexes defaultTabNames here, and
        // only values 0 to 4 show an indicator icon below.
        titleView.setText(defaultTabNames[AppUtils.gridSpanCount]);
        tabLayout.setTabData(languageItems);
        tabLayout.setCurrentTab(AppUtils.gridSpanCount);
        this.discoverLayout = (LinearLayout) findViewById(R.id.laydiscover);
        this.earnTab = (LinearLayout) findViewById(R.id.layprogress);
        this.homeLayout = (LinearLayout) findViewById(R.id.layhome);
        this.earnLayout = (LinearLayout) findViewById(R.id.layearn);
        this.nativeAdContainer = (LinearLayout) findViewById(R.id.laypurchase);
        RelativeLayout relativeLayout2 = (RelativeLayout) findViewById(R.id.relativebottom1);
        RelativeLayout relativeLayout3 = (RelativeLayout) findViewById(R.id.relativebottom2);
        RelativeLayout relativeLayout4 = (RelativeLayout) findViewById(R.id.relativebottom3);
        RelativeLayout relativeLayout5 = (RelativeLayout) findViewById(R.id.relativebottom4);
        RelativeLayout relativeLayout6 = (RelativeLayout) findViewById(R.id.relativebottom5);


        setupBottomTabs();


        if (AppUtils.gridSpanCount == 0) {
            this.discoverIcon.setVisibility(View.VISIBLE);
        } else if (AppUtils.gridSpanCount == 1) {
            this.progressIcon.setVisibility(View.VISIBLE);
        } else if (AppUtils.gridSpanCount == 2) {
            this.homeIcon.setVisibility(View.VISIBLE);
        } else if (AppUtils.gridSpanCount == 3) {
            this.earnIcon.setVisibility(View.VISIBLE);
        } else if (AppUtils.gridSpanCount == 4) {
            this.purchaseIcon.setVisibility(View.VISIBLE);
        }
        viewPager.setCurrentItem(AppUtils.gridSpanCount);


        appBarLayout.setVisibility(View.GONE);
        // Categories load only while AppUtils.testDataList is empty, so a list already filled in
        // this process is reused. A failure here is ignored.
        if (AppUtils.testDataList.size() == 0) {
            try {
                loadCategories();
            } catch (Exception e) {
            }


        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {
                // Storing the position lets a recreated activity reopen on the same tab through
                // gridSpanCount.
                AppUtils.gridSpanCount = position;

                Activity_Home.viewPager.setCurrentItem(position);
                // selectTab keeps the bottom bar in step with a swipe. setCurrentItem with the
                // already selected position does not change the page.
                Activity_Home.selectTab(position);
            }
        });


    }


    public class NoOpRunnable implements Runnable {

        public NoOpRunnable() {
        }

        @Override
        public void run() {
        }
    }

    /**
     * Pager adapter over the tab fragment list that the delayed block in onCreate fills.
     */
    public class HomePagerAdapter extends FragmentTabAdapter {

        @SuppressLint("WrongConstant")
        public HomePagerAdapter(FragmentManager childFragmentManager) {
            super(childFragmentManager, 1);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem and getCount read the shared tab fragment list. That list must be filled
            // before this adapter is set, as the delayed block does.
            return (Fragment) Activity_Home.getTabFragments(Activity_Home.this).get(position);
        }

        @Override
        public int getCount() {
            return Activity_Home.getTabFragments(Activity_Home.this).size();
        }

        @Override
        public String getPageTitle(int position) {
            return (String) Activity_Home.getTabTitleList(Activity_Home.this).get(position);
        }
    }

    // Reads the published version from the store page
    public class VersionCheckTask extends AsyncTask<String, String, String> {

        @Override
        public String doInBackground(String... strings) {
            // Ends as the text of the last child of the last matching element. It stays null when
            // nothing matches or the request throws IOException.
            String versionFromHtml = null;
            try {
                HttpConnection connect = HttpConnector.connect("https://play.google.com/store/apps/details?id="
                        + Activity_Home.this.getPackageName() + "&hl=en");
                // 30000 ms is a 30 second timeout, and onCreate waits on it through get().
                connect.setTimeout(30000);
                connect.setUserAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
                connect.setReferrer("http://www.google.com");
                HtmlElement htmlElement = connect.get();

                if (htmlElement != null) {
                    Iterator<HtmlElement> versionElement = htmlElement.select("Current Version").iterator();
                    while (versionElement.hasNext()) {
                        HtmlElement element = versionElement.next();
                        if (element.children() != null) {
                            Iterator<HtmlElement> it = element.children().iterator();

                            while (it.hasNext()) {
                                versionFromHtml = it.next().text();
                            }
                        }
                    }
                }
            } catch (IOException ex3) {
                ex3.printStackTrace();
            }
            return versionFromHtml;
        }
    }
}
