/*
 * Builds the home screen and prepares what it needs at startup. onCreate reads the saved language,
 * opens the matching month database and the main database, and seeds the level rows. It then binds
 * the plan cards and the timer, shop and coin views, and hides paid-only extras once the purchase
 * flag is set. Next it starts the Google API client, the alarms and the background load task. It
 * routes a notification's extras to the matching screen, uploads or fetches the profile when a
 * base URL is known, and updates the daily visit streak that drives the reward and discount
 * dialogs.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.navigation.NavigationView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_FourPlanList;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_MyTraining;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Purchase;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_webview;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DefalutAndCustomplanActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DietPlanDefalutActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.badgesANDlederbord.AllBadegeActivity;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import unnamed.ActivityCallback;
import unnamed.ActivityHelper;
import unnamed.AppContainer;
import unnamed.AppDialog;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CacheStrategy;
import unnamed.CoinCenterFragment;
import unnamed.DatabaseHelper;
import unnamed.DietDataHelper;
import unnamed.DietDataLoader;
import unnamed.ExerciseRepository;
import unnamed.GoogleApiHelper;
import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.LocationApi;
import unnamed.MonthDataHelper;
import unnamed.PlanStore;
import unnamed.PrefsStore;
import unnamed.ProgressDataHelper;
import unnamed.StreamUtils;

// Home screen. onCreate binds the views, opens the bundled databases, reads the saved
// user and language settings and routes notification extras to their screens.
// Members called here without a declaration are declared in the class's other parts:
//   static void showTimerDialog(Bottom_HomenewActivity activity)
//   static void startDefaultCountdown()
//   static AppDialog getAppDialog(Bottom_HomenewActivity activity)
//   static TextView getTimerText(Bottom_HomenewActivity activity)
//   void bindViews()
//   void scheduleSixHourAlarm()
//   void scheduleTwoDayAlarm()
//   void startBlinkAnimation()
//   void saveUserProfile(String, String, String, String, String, String, String, String, String, String, String, String, String, String, String, String)
//   void loadNativeAd(Context, LinearLayout)
//   void fetchUserProfile(String)
//   void setReminder(String, String)
//   void fetchPricing()
//   void setupBottomNavigation()
//   void showExitDialog()
//   void openScreen(String, String)
//   void showDailyRewardDialog(int)
//   void showDiscountPurchaseDialog()
//   void showDiscountDialog()
//   void openStoreLink(String)
//   void setupLoginViews()
//   class BackgroundLoadTask extends AsyncTask<Void, Void, Void>
public class Bottom_HomenewActivity extends BaseActivity implements
        GoogleApiHelper.ConnectionCallbacks, GoogleApiHelper.ConnectionFailedListener, ActivityCallback {

    /**
     * Built and connected in onCreate, and kept static so the class's other parts can reach it. It
     * stays null until the builder returns a client.
     */
    public static GoogleApiHelper googleApiHelper;
    /**
     * Shared preference store, created first in onCreate. Nearly every decision below reads a flag
     * or value from it, so it must exist before anything else runs.
     */
    public static PrefsStore prefsStore;
    public static ImageView shopIcon;
    public static ImageView timerIcon;
    public static ImageView menuIcon;
    /**
     * Always assigned this activity in onCreate, three times. Intents and dialogs below use it as
     * their context.
     */
    public static Context appContext;
    public static TextView miniutesText1;
    public static TextView miniutesText2;
    public static TextView secondText1;
    public static String shareText;
    /**
     * Prepared in onCreate with a transparent background, no title and the dialog_timerdone
     * layout. It is created but not shown here.
     */
    public static Dialog timerDialog1;
    public static ScrollView mainPlanScroll;
    public static TextView statusText;
    public static TextView mainCoinsText;
    public static TextView bonusText;
    public static DrawerLayout drawerLayout;
    public static TextView userNameText;
    public RadioButton radioNine;
    public TextView aDaysText;
    public TextView pDaysText;
    /**
     * Text shown as the coin center profile name when neither login flag is set.
     */
    public String guestName;
    public TextView aProgressText;
    public Dialog loadingDialog;
    public RoundCornerProgressBar aProgressBar;
    public AppDialog appDialog;
    public RoundCornerProgressBar pProgressBar;
    public ProgressDataHelper progressDataHelper;
    public RoundCornerProgressBar bProgressBar;
    public DietDataHelper dietDataHelper;
    public TextView bProgressText;
    public DietDataLoader dietDataLoader;
    public TextView bDaysText;
    public ExerciseRepository exerciseRepository;
    public Location lastLocation;
    public RoundCornerProgressBar iProgressBar;
    public PlanStore planStore;
    public TextView iProgressText;
    public ActivityHelper activityHelper;
    public String addressText;
    public TextView iDaysText;
    public String languageCode;
    public MonthDataHelper monthDataHelper;
    public TextView pProgressText;
    public TextView discountOfferText;
    public View shineView;
    public ImageView lockImageOne;
    public String baseUrl;
    public View shineView1;
    public ImageView lockImageTwo;
    public String earnLabel;
    public LinearLayout homeAdFrame;
    public ImageView lockImageThree;
    public String nickname;
    /**
     * Copy of the "donedone" preference, read once in onCreate.
     */
    public boolean skipClick;
    public ConnectivityManager connectivityManager;
    public NetworkInfo networkInfo;
    public RelativeLayout customlayout;
    public RelativeLayout adRelativeLayout;
    public FrameLayout containerGoogleAd;
    public LinearLayout laydiscover;
    public LinearLayout layprogress;
    public LinearLayout layhome;
    public LinearLayout layearn;
    public LinearLayout laypurchase;
    public RadioButton radioOne;
    public String heightUnit2;
    public String languageCode2;
    public RadioButton radioTwo;
    public String languageName;
    /**
     * Copy of the "skipnointernet" preference. When it is true and a network is up, onCreate
     * uploads the profile.
     */
    public boolean skipNoInternet;
    public RadioButton radioThree;
    /**
     * Copy of the "SetReminder" preference. When it is true, onCreate sends the reminder time.
     */
    public boolean setremindre;
    public RadioButton radioFour;
    public ImageView homeImage1;
    public RadioButton radioFive;
    public ImageView homeImage2;
    public RadioButton radioSix;
    public ImageView homeImage3;
    public ImageView homeImage4;
    public RadioButton radioSeven;
    public RadioButton radioEight;
    /**
     * Tag for the database-exists log lines in onCreate.
     */
    public String logTag = "LoginActivity";
    /**
     * The profile fields from here down start with these initializer values and are overwritten
     * from preferences in onCreate. All the reads share one try block, so if one read throws,
     * every field after it keeps its initializer value. saveUserProfile receives them in a fixed
     * positional order.
     */
    public String firstName = "UYUYU";
    public String lastName = "YFYHTF";
    public String contactEmail = "user@mail.example";
    /**
     * Despite the names, the preference reads put the height text in defaultAmountA and the weight
     * text in ageValue.
     */
    public String defaultAmountA = "150";
    public String ageValue = "40";
    public String gender = "Male";
    public String extraProfileField = "";
    public String age = "25";
    public String dayProgressText1 = "";
    public String dayProgressText2 = "";
    public String defaultCountry = "india";
    public String fbKeyOne = "tfr";
    public String cityId = "rrer";
    public String deviceKey = "yhtgfyhtf";
    public String apiKeyValue = "frfrtrtt";
    public String defaultGoogleId = "223333333";
    public String userImage = "";

    /**
     * Runnable whose run method does nothing.
     */
    public class NoOpRunnable implements Runnable {
        public NoOpRunnable() {}

        @Override
        public void run() {}
    }

    /**
     * Runs the whole home setup in one pass. Its order matters: the preferences and locale come
     * first, then the databases, then the views, then the services and the routing of notification
     * extras, and last the streak and reward logic.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // setContentView must run before any findViewById below, or every lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_homenew);


        appContext = Bottom_HomenewActivity.this;

        prefsStore = new PrefsStore(this);


        // The saved language is read and applied before the database choice, because the language
        // code picks the month database file.
        languageCode = prefsStore.getString(AppUtils.languageKey);
        AppUtils.setAppLocale(appContext, languageCode);
        progressDataHelper = new ProgressDataHelper(this);


        // Picks the month database file from the language code. For example, "fr" opens
        // monthdata_fr.db. Any code not listed, such as "de", falls through to monthdata.db.
        if (languageCode.equals("ar")) {
            monthDataHelper = new MonthDataHelper(Bottom_HomenewActivity.this, "monthdata_ar.db");

        } else if (languageCode.equals("bn")) {
            monthDataHelper = new MonthDataHelper(Bottom_HomenewActivity.this, "monthdata_bn.db");

        } else if (languageCode.equals("da")) {
            monthDataHelper = new MonthDataHelper(Bottom_HomenewActivity.this, "monthdata_da.db");

        } else if (languageCode.equals("es")) {
            monthDataHelper = new MonthDataHelper(Bottom_HomenewActivity.this, "monthdata_es.db");

        } else if (languageCode.equals("fa")) {
            monthDataHelper = new MonthDataHelper(Bottom_HomenewActivity.this, "monthdata_fa.db");

        } else if (languageCode.equals("fr")) {
            monthDataHelper = new MonthDataHelper(Bottom_HomenewActivity.this, "monthdata_fr.db");

        } else if (languageCode.equals("hi")) {
            monthDataHelper = new MonthDataHelper(Bottom_HomenewActivity.this, "monthdata_hi.db");

        } else if (languageCode.equals("in")) {
            monthDataHelper = new MonthDataHelper(Bottom_HomenewActivity.this, "monthdata_in.db");

        } else if (languageCode.equals("it")) {
            monthDataHelper = new MonthDataHelper(Bottom_HomenewActivity.this, "monthdata_it.db");

        } else if (languageCode.equals("ko")) {
            monthDataHelper = new MonthDataHelper(Bottom_HomenewActivity.this, "monthdata_ko.db");

        } else if (languageCode.equals("nl")) {
            monthDataHelper = new MonthDataHelper(Bottom_HomenewActivity.this, "monthdata_nl.db");

        } else if (languageCode.equals("pa")) {
            monthDataHelper = new MonthDataHelper(Bottom_HomenewActivity.this, "monthdata_pa.db");

        } else if (languageCode.equals("pl")) {
            monthDataHelper = new MonthDataHelper(Bottom_HomenewActivity.this, "monthdata_pl.db");

        } else if (languageCode.equals("pt")) {
            monthDataHelper = new MonthDataHelper(Bottom_HomenewActivity.this, "monthdata_pt.db");

        } else if (languageCode.equals("ru")) {
            monthDataHelper = new MonthDataHelper(Bottom_HomenewActivity.this, "monthdata_ru.db");

        } else if (languageCode.equals("sv")) {
            monthDataHelper = new MonthDataHelper(Bottom_HomenewActivity.this, "monthdata_sv.db");

        } else if (languageCode.equals("ta")) {
            monthDataHelper = new MonthDataHelper(Bottom_HomenewActivity.this, "monthdata_tv.db");

        } else if (languageCode.equals("te")) {
            monthDataHelper = new MonthDataHelper(Bottom_HomenewActivity.this, "monthdata_te.db");

        } else if (languageCode.equals("th")) {
            monthDataHelper = new MonthDataHelper(Bottom_HomenewActivity.this, "monthdata_th.db");

        } else if (languageCode.equals("tr")) {
            monthDataHelper = new MonthDataHelper(Bottom_HomenewActivity.this, "monthdata_tr.db");

        } else if (languageCode.equals("zh")) {
            monthDataHelper = new MonthDataHelper(Bottom_HomenewActivity.this, "monthdata_zh.db");

        } else {
            monthDataHelper = new MonthDataHelper(Bottom_HomenewActivity.this, "monthdata.db");


        }
        // Checking and creating share one try, while opening has its own. This way the open is
        // still attempted after a failed create, and each failure is only printed.
        try {
            boolean dbExist = monthDataHelper.checkDataBase();
            if (dbExist) {
                Log.e(logTag, "Data Base Already Exists");

            } else {
                monthDataHelper.createDataBase();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            monthDataHelper.openDataBase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The main database follows the same check, create and open order, with the same
        // independent error handling.
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        try {
            boolean dbExist = databaseHelper.checkDataBase();
            if (dbExist) {
                Log.e(logTag, "Data Base Already Exists");

            } else {
                databaseHelper.createDataBase();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            databaseHelper.openDataBase();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Makes sure rows for levels 1, 2 and 3 exist by inserting one only when its count is 0,
        // so repeat launches add nothing. An exception for level 1 is not caught here, while
        // failures for levels 2 and 3 are printed and skipped.
        ProgressDataHelper adManager = new ProgressDataHelper(appContext);
        int c = adManager.countLevelOne();
        if (c == 0) {
            adManager.insertLevel(1);
        }
        try {
            if (adManager.countLevelTwo() == 0) {
                adManager.insertLevel(2);
            }
            if (adManager.countLevelThree() == 0) {
                adManager.insertLevel(3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        appContext = Bottom_HomenewActivity.this;

        // An empty base URL means the network calls below are replaced by AppUtils.fetchBaseUrl.
        baseUrl = prefsStore.getString(AppUtils.newFemaleFitnessKey);
        Log.e("BASEURL", baseUrl);


        // Network state is captured once, here. Every later connectivity check uses this snapshot,
        // which is null when there is no active network.
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getActiveNetworkInfo();


        timerDialog1 = new Dialog(appContext);
        // The background and the no-title feature are set before setContentView. Android requires
        // window features to be requested before content is added.
        Objects.requireNonNull(timerDialog1.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        timerDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        timerDialog1.setContentView(R.layout.dialog_timerdone);

        // The language is read again and the locale applied again before the views are looked up.
        languageCode = prefsStore.getString(AppUtils.languageKey);
        AppUtils.setAppLocale(appContext, languageCode);
        appContext = Bottom_HomenewActivity.this;
        mainPlanScroll = findViewById(R.id.mainplanscroll);


        // The "donedone" flag is kept in skipClick.
        skipClick = prefsStore.getBoolean("donedone");
        shineView = findViewById(R.id.shine);
        shineView1 = findViewById(R.id.shine1);


        // Starts the blink effect; the two shine views are looked up just before this call.
        startBlinkAnimation();
        menuIcon = findViewById(R.id.ivmenu);
        shopIcon = findViewById(R.id.ivshop);
        Log.e("languageslanguages", languageCode);


        // The views for plan card one follow. Cards two and three have the same structure, each
        // with a day count, a progress text and a progress bar.
        RelativeLayout layone = findViewById(R.id.layone);
        TextView txt_bttltxt1 = findViewById(R.id.tvbttlexe);
        TextView txt_bttltxt2 = findViewById(R.id.tvbttlkcal);
        TextView tv_bttlminutes1 = findViewById(R.id.tvbttltime);
        timerIcon = findViewById(R.id.ivtimer);
        bDaysText = findViewById(R.id.tvbcdays);
        bProgressText = findViewById(R.id.tvbprogress);
        bProgressBar = findViewById(R.id.bprogressbar);


        RelativeLayout laytwo = findViewById(R.id.laytwo);
        TextView txt_ittltxt1 = findViewById(R.id.tvittlexe);
        TextView txt_ittltxt2 = findViewById(R.id.tvittlkcal);
        TextView tv_ittlminutes1 = findViewById(R.id.tvittltime);
        iDaysText = findViewById(R.id.tvicdays);
        iProgressText = findViewById(R.id.tviprogress);
        iProgressBar = findViewById(R.id.iprogressbar);


        RelativeLayout laythree = findViewById(R.id.laythree);
        TextView txt_attltxt1 = findViewById(R.id.tvattlexe);
        TextView txt_attltxt2 = findViewById(R.id.tvattlkcal);
        TextView tv_attlminutes1 = findViewById(R.id.tvattltime);
        aDaysText = findViewById(R.id.tvacdays);
        pDaysText = findViewById(R.id.tvpcdays);
        aProgressText = findViewById(R.id.tvaprogress);
        aProgressBar = findViewById(R.id.aprogressbar);
        pProgressBar = findViewById(R.id.Pprogressbar);
        pProgressText = findViewById(R.id.tvpprogress);

        ImageView btnmenu1 = findViewById(R.id.btnmenu);
        TextView tv_points = findViewById(R.id.tv_points);


        RelativeLayout layfour = findViewById(R.id.layfour);
        laydiscover = findViewById(R.id.laydiscover);
        layprogress = findViewById(R.id.layprogress);
        layhome = findViewById(R.id.layhome);
        layearn = findViewById(R.id.layearn);
        laypurchase = findViewById(R.id.laypurchase);


        RelativeLayout relative1 = findViewById(R.id.relativebottom1);
        RelativeLayout relative2 = findViewById(R.id.relativebottom2);
        RelativeLayout relative3 = findViewById(R.id.relativebottom3);
        RelativeLayout relative4 = findViewById(R.id.relativebottom4);
        RelativeLayout relative5 = findViewById(R.id.relativebottom5);
        // The bottom navigation is set up after the five bottom tabs and their layouts have been
        // looked up.
        setupBottomNavigation();
        NavigationView navigationView = findViewById(R.id.navigation_view);
        drawerLayout = findViewById(R.id.drawer);


        // These helpers are created before bindViews runs.
        planStore = new PlanStore(this);
        activityHelper = new ActivityHelper(this);
        dietDataHelper = new DietDataHelper(this);
        dietDataLoader = new DietDataLoader(this);
        exerciseRepository = new ExerciseRepository(this);
        bindViews();
        ImageView shop_btn = (ImageView) findViewById(R.id.ivbtnstore);


        // Both alarms are scheduled on every onCreate.
        scheduleTwoDayAlarm();
        scheduleSixHourAlarm();


        showExitDialog();

        // The native ad frame starts hidden and is passed to loadNativeAd.
        homeAdFrame = findViewById(R.id.adframe_Home);
        homeAdFrame.setVisibility(View.GONE);
        loadNativeAd(appContext, homeAdFrame);


        // The client is built with this activity as both the connection callback and the failure
        // listener, and with the location API added. connect runs only when build returned a
        // client; otherwise a toast is shown.
        GoogleApiHelper.ApiClientBuilder builder = new GoogleApiHelper.ApiClientBuilder(this);

        builder.addConnectionCallbacks(Bottom_HomenewActivity.this);
        builder.addConnectionFailedListener(Bottom_HomenewActivity.this);
        builder.addApi(LocationApi.API);
        Bottom_HomenewActivity.googleApiHelper = builder.build();
        if (Bottom_HomenewActivity.googleApiHelper != null) {
            Bottom_HomenewActivity.googleApiHelper.connect();
        } else {
            Toast.makeText(this, "Not Connected!", Toast.LENGTH_SHORT).show();
        }

        // Tapping the ad area opens the purchase screen.
        adRelativeLayout = findViewById(R.id.ad_rela);
        adRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(appContext, Activity_Purchase.class);
                startActivity(i);
            }
        });

        ShimmerFrameLayout container_shimmer = findViewById(R.id.shimmer_container);

        RelativeLayout banner1 = findViewById(R.id.banner1);

        // The banner ad container starts hidden.
        containerGoogleAd = findViewById(R.id.adframebanner);
        containerGoogleAd.setVisibility(View.GONE);

        // Tapping the custom layout opens the training screen.
        customlayout = findViewById(R.id.customlayout);
        customlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent redirect = new Intent(appContext, Activity_MyTraining.class);
                appContext.startActivity(redirect);
            }
        });

        // Reads every file under anims/butt_bridge as bytes and loads it as a GIF into timerIcon.
        // Every iteration targets the same view, and a failure anywhere ends the loop and is
        // printed.
        AssetManager assetManager = appContext.getAssets();
        try {
            String[] files = assetManager.list("anims/butt_bridge");
            for (String filename : files) {
                InputStream open = assetManager.open("anims/butt_bridge/" + filename);
                byte[] data = StreamUtils.readBytes(open);
                BitmapFactory.decodeStream(open);
                ImageLoader.withContext(appContext)
                        .asGif()
                        .loadBytes(data).intoView(timerIcon);
            }
        } catch (Exception ex) {

            ex.printStackTrace();
        }


        // The cast to AnimationDrawable only holds if storeicons is an animation-list drawable.
        // Starting it makes the shop icon animate, and a tap opens the app store screen.
        shopIcon.setBackgroundResource(R.drawable.storeicons);
        AnimationDrawable frameAnimation =
                (AnimationDrawable) shopIcon.getBackground();
        frameAnimation.start();
        shopIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent redirect = new Intent(appContext, MaleAppstoreActivity.class);
                startActivity(redirect);
            }
        });


        // The countdown starts only for users without a purchase. It starts before miniutesText1
        // and secondText1 are looked up just below.
        if (!prefsStore.getBoolean(AppUtils.isPurchasedKey)) {
            startDefaultCountdown();
        }
        miniutesText1 = findViewById(R.id.miniuts1);
        secondText1 = findViewById(R.id.second1);

        // The timer icon is visible only without a purchase. Tapping it opens the timer dialog for
        // this activity.
        if (prefsStore.getBoolean(AppUtils.isPurchasedKey)) {
            timerIcon.setVisibility(View.GONE);
        } else {
            timerIcon.setVisibility(View.VISIBLE);
        }
        timerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimerDialog(Bottom_HomenewActivity.this);
            }
        });


        // Token
        String authToken = prefsStore.getString(AppUtils.authTokenKey);
        // A profile fetch needs both a saved auth token and a base URL. With a token but no URL,
        // the base URL is fetched instead, and with no token nothing happens here.
        if (!authToken.isEmpty()) {
            if (!baseUrl.isEmpty()) {
                fetchUserProfile(authToken);
            } else {
                AppUtils.fetchBaseUrl(AppContainer.getInstance().getConfig(), prefsStore, this);

            }
        }


        // The background task is started once per onCreate.
        new BackgroundLoadTask().execute();


        // Lock icons of the plans

        lockImageOne = findViewById(R.id.imglock01);
        lockImageTwo = findViewById(R.id.imglock02);
        lockImageThree = findViewById(R.id.imglock03);
        ImageView imglock10123 = findViewById(R.id.imglock103);

        // A purchase hides all four lock icons, whatever the per-plan flags say.
        if (prefsStore.getBoolean(AppUtils.isPurchasedKey)) {
            lockImageOne.setVisibility(View.GONE);
            lockImageTwo.setVisibility(View.GONE);
            lockImageThree.setVisibility(View.GONE);
            imglock10123.setVisibility(View.GONE);
        }

        // Each plan flag hides only its own lock icon, so a single plan can be unlocked without
        // the full purchase.
        if (prefsStore.getBoolean(AppUtils.plan1Key)) {

            try {
                lockImageOne.setVisibility(View.GONE);

            } catch (Exception e) {
            }

        }
        if (prefsStore.getBoolean(AppUtils.plan2Key)) {
            try {
                lockImageTwo.setVisibility(View.GONE);

            } catch (Exception e) {
            }

        }
        if (prefsStore.getBoolean(AppUtils.plan3Key)) {
            try {
                lockImageThree.setVisibility(View.GONE);

            } catch (Exception e) {
            }
        }

        //Set OnClickLister Relative layout

        layone.setOnClickListener(new View.OnClickListener() {
            // Each plan tile saves its number under homePlanKey and passes the same number as the
            // "level" extra. For example, tile three stores 3 and sends level 3 to the plan list
            // screen.
            @Override
            public void onClick(View v) {
                prefsStore.setInt(AppUtils.homePlanKey, 1);
                Intent redirect = new Intent(appContext, Activity_FourPlanList.class);
                redirect.putExtra("level", 1);
                startActivity(redirect);
            }
        });
        laytwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefsStore.setInt(AppUtils.homePlanKey, 2);
                Intent redirect = new Intent(appContext, Activity_FourPlanList.class);
                redirect.putExtra("level", 2);
                startActivity(redirect);
            }
        });

        laythree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefsStore.setInt(AppUtils.homePlanKey, 3);
                Intent redirect = new Intent(appContext, Activity_FourPlanList.class);
                redirect.putExtra("level", 3);
                startActivity(redirect);
            }
        });

        layfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefsStore.setInt(AppUtils.homePlanKey, 4);
                Intent redirect = new Intent(appContext, Activity_FourPlanList.class);
                redirect.putExtra("level", 4);
                startActivity(redirect);
            }
        });


        // Pricing is fetched here and again after discountOfferText is bound further down.
        fetchPricing();

        // notify time
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Notification channels exist only from Android O onward. Creating a channel whose ID
            // already exists does not add a second channel, so running this on every launch is
            // harmless.
            @SuppressLint("WrongConstant") NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
            // create notif channel
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel("cellulite_channel", "Cellulite Notification", importance);
            notificationChannel.setDescription("simple notification channel");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // In an Android vibration pattern, the first value is the delay before vibrating, and
            // the values after it alternate between on and off durations in milliseconds.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(notificationChannel);

        }

        // Extras come from a notification tap. Their presence marks this as a non-normal launch
        // through AppUtils.isNormalLaunch.
        if (getIntent().getExtras() != null) {
            try {
                Bundle mBundle = getIntent().getExtras();
                if (mBundle != null) {
                    AppUtils.isNormalLaunch = false;

                    String notificationType = mBundle.getString("mNotificationtype");
                    String mLink = mBundle.getString("mLink");
                    String mDefaultType = mBundle.getString("mDefaulteType");
                    Log.e("notidata2", mDefaultType + mLink + notificationType);
                    int destination;
                    // Routing takes two steps: the default-type string maps to a number, and the
                    // number picks the action. An unknown string maps to -1. A null type makes the
                    // string switch throw NullPointerException, which the outer catch prints, so
                    // no route runs.
                    switch (mDefaultType) {
                        case "Default":
                            destination = 0;
                            break;
                        case "Customizeplan":
                            destination = 2;
                            break;
                        case "NotLogin":
                            destination = 3;
                            break;
                        case "DietPlan":
                            destination = 4;
                            break;
                        case "Discover":
                            destination = 5;
                            break;
                        case "Webview":
                            destination = 6;
                            break;
                        case "Blog":
                            destination = 7;
                            break;
                        case "Ads":
                            destination = 8;
                            break;
                        case "Premium":
                            destination = 9;
                            break;
                        case "reason1":
                            destination = 10;
                            break;
                        case "reason2":
                            destination = 11;
                            break;
                        case "Appstore":
                            destination = 12;
                            break;
                        case "purchase":
                            destination = 13;
                            break;
                        case "Badge":
                            destination = 14;
                            break;
                        case "Coin":
                            destination = 15;
                            break;
                        case "progress":
                            destination = 16;
                            break;
                        case "Mobile":
                            destination = 1;
                            break;
                        default:
                            destination = -1;
                            break;
                    }
                    // Routes 5, 11, 15, 16 and the default also finish this activity. All other
                    // routes leave home open underneath the new screen.
                    switch (destination) {
                        case 0:
                            openScreen(mDefaultType, mLink);
                            break;
                        case 1:
                            openStoreLink(mLink);
                            break;
                        case 2:
                            startActivity(new Intent(appContext, Activity_MyTraining.class));
                            break;
                        case 3:
                            drawerLayout.openDrawer(GravityCompat.START);
                            break;
                        case 4:
                            // The diet route opens the custom-plan screen once a ready diet plan
                            // exists, and the default plan screen otherwise.
                            if (prefsStore.getBoolean(AppUtils.readyDietPlanKey)) {
                                Intent input = new Intent(appContext, DefalutAndCustomplanActivity.class);
                                input.putExtra("isFrom2", false);
                                appContext.startActivity(input);
                            } else {
                                Intent input = new Intent(appContext, DietPlanDefalutActivity.class);
                                input.putExtra("isFrom", false);
                                appContext.startActivity(input);

                            }
                            break;
                        case 5:
                            startActivity(new Intent(appContext, Bottom_DiscoverActivity.class));
                            finish();
                            break;
                        // Webview and Blog behave the same: both open the web screen with the
                        // notification's link.
                        case 6: {
                            Intent input = new Intent(appContext, Activity_webview.class);
                            input.putExtra("link", mLink);
                            startActivity(input);
                        }
                        break;
                        case 7: {
                            Intent input = new Intent(appContext, Activity_webview.class);
                            input.putExtra("link", mLink);
                            startActivity(input);
                        }
                        break;
                        case 8:
                            startActivity(new Intent(appContext, Activity_Purchase.class));
                            break;
                        case 9:
                            startActivity(new Intent(appContext, Activity_Purchase.class));
                            break;
                        case 10:
                            // The notification type is saved as the reason before the dialog and
                            // the purchase screen open.
                            prefsStore.setString(AppUtils.reasonKey, notificationType);
                            showDiscountDialog();
                            startActivity(new Intent(appContext, Activity_Purchase.class));
                            break;
                        case 11:
                            prefsStore.setString(AppUtils.reasonKey, notificationType);
                            showDiscountPurchaseDialog();
                            startActivity(new Intent(appContext, Activity_Purchase.class));
                            finish();
                            break;
                        case 12:
                            startActivity(new Intent(appContext, MaleAppstoreActivity.class));
                            break;
                        case 13:
                            startActivity(new Intent(appContext, Activity_Purchase.class));
                            break;
                        case 14:
                            startActivity(new Intent(appContext, AllBadegeActivity.class));
                            break;
                        case 15:
                            startActivity(new Intent(appContext, Bottom_EarnActivity.class));
                            finish();
                            break;
                        case 16:
                            startActivity(new Intent(appContext, Bottom_ReportActivity.class));
                            finish();
                            break;
                        default:
                            // An unknown type restarts home with a plain intent. That intent
                            // carries no extras, so the new instance skips this routing.
                            startActivity(new Intent(appContext, Bottom_HomenewActivity.class));
                            finish();
                            break;

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {


            // The login display reads from the static coin center views and userNameText. Any
            // exception in this block is swallowed, so onCreate continues with the menu setup.
            if (prefsStore.getBoolean(AppUtils.isLoginKey)) {
                Log.e("username", "" + prefsStore.getString(AppUtils.userFirstNameKey) + prefsStore.getString(AppUtils.userLastNameKey));
                String userNames = prefsStore.getString(AppUtils.userFirstNameKey) + prefsStore.getString(AppUtils.userLastNameKey);
                userNameText.setText(userNames);
                try {
                    CoinCenterFragment.profileNameView.setText(prefsStore.getString(AppUtils.userFirstNameKey) + prefsStore.getString(AppUtils.userLastNameKey));
                } catch (Exception e) {
                }
                CoinCenterFragment.loginButton.setText("Logout");
                CoinCenterFragment.loginButton.setVisibility(View.GONE);

            } else if (prefsStore.getBoolean(AppUtils.isFacebookLoginKey)) {
                String fbusername = prefsStore.getString(AppUtils.userFbFirstNameKey) + prefsStore.getString(AppUtils.userFbLastNameKey);
                Log.e("coinUSERFBFIRSTNAME1", "" + prefsStore.getString(AppUtils.userFbFirstNameKey) + prefsStore.getString(AppUtils.userLastNameKey));
                Log.e("username", fbusername);
                try {
                    CoinCenterFragment.profileNameView.setText(fbusername);
                } catch (Exception e) {
                }
                CoinCenterFragment.loginButton.setText("Logout");
                CoinCenterFragment.loginButton.setVisibility(View.GONE);
            } else {
                // A guest gets the localized login label, the guest name and a visible login
                // button.
                CoinCenterFragment.loginButton.setText(appContext.getResources().getString(R.string.login));

                CoinCenterFragment.profileNameView.setText(guestName);

                ImageOptions requestOptions = new ImageOptions()
                        .diskCacheStrategy(CacheStrategy.ALL);

                CoinCenterFragment.loginButton.setVisibility(View.VISIBLE);

            }


        } catch (Exception e) {

        }
        // The menu icon opens the drawer from the start edge. Failures are ignored.
        menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View v) {
                try {
                    drawerLayout.openDrawer(GravityCompat.START);
                } catch (Exception e) {

                }
            }
        });


        discountOfferText = findViewById(R.id.discout_offer);
        // The second pricing fetch comes after discountOfferText is bound.
        fetchPricing();

        mainCoinsText = findViewById(R.id.tv_maincoins);
        ImageView coinsImage = (ImageView) findViewById(R.id.coins11);
        RelativeLayout laycoins = findViewById(R.id.laycoin);

        // A purchase hides the coin count, its icon and its layout.
        if (prefsStore.getBoolean(AppUtils.isPurchasedKey)) {
            mainCoinsText.setVisibility(View.GONE);
            coinsImage.setVisibility(View.GONE);
            laycoins.setVisibility(View.GONE);

        }
        // earnLabel holds the auth token. When it is empty, meaning no token, the profile is
        // uploaded below.
        earnLabel = prefsStore.getString(AppUtils.authTokenKey);
        try {
            nickname = prefsStore.getString("nickname");
            Log.e("nickname", nickname);
            // A Facebook login supplies the name and email from the Facebook keys; otherwise the
            // regular user keys are used.
            if (prefsStore.getBoolean(AppUtils.isFacebookLoginKey)) {
                firstName = prefsStore.getString(AppUtils.userFbFirstNameKey);
                Log.e("first_name", firstName);

                lastName = prefsStore.getString(AppUtils.userFbLastNameKey);
                Log.e("last_name", lastName);
                contactEmail = prefsStore.getString(AppUtils.userFbEmailKey);
                Log.e("email", contactEmail);

            } else {
                firstName = prefsStore.getString(AppUtils.userFirstNameKey);
                Log.e("first_name", firstName);

                lastName = prefsStore.getString(AppUtils.userLastNameKey);
                Log.e("last_name", lastName);
                contactEmail = prefsStore.getString(AppUtils.userEmailKey);
                Log.e("email", contactEmail);

            }
            gender = prefsStore.getString(AppUtils.genderKey);
            Log.e("gender", gender);
            // The stored integer age becomes text. For example, 30 becomes "30".
            age = String.valueOf(prefsStore.getInt(AppUtils.ageKey));
            Log.e("age", age);
            // Both branches read the same float height, so only the unit differs. For example, a
            // stored 170 gives "170.0" with cm when the cm flag is set, and ft otherwise.
            if (prefsStore.getBoolean(AppUtils.isCmKey)) {

                defaultAmountA = "" + prefsStore.getFloat(AppUtils.heightKey);
                heightUnit2 = "cm";
            } else {

                defaultAmountA = "" + prefsStore.getFloat(AppUtils.heightKey);

                heightUnit2 = "ft";
            }
            Log.e("height", defaultAmountA + heightUnit2);

            // The weight is an integer, so a stored 70 becomes "70", with the unit kg or lb chosen
            // by the kg flag.
            if (prefsStore.getBoolean(AppUtils.isKgKey)) {
                ageValue = "" + prefsStore.getInt(AppUtils.weightKey);
                languageCode2 = "kg";
            } else {
                ageValue = "" + prefsStore.getInt(AppUtils.weightKey);


                languageCode2 = "lb";
            }
            Log.e("weight", ageValue);
            deviceKey = prefsStore.getString(AppUtils.fcmTokenKey);
            Log.e("fcm_token", deviceKey);
            // apiKeyValue is cleared and dayProgressText2 is fixed at "0" before the upload;
            // dayProgressText1 carries the meal type number.
            apiKeyValue = "";

            dayProgressText1 = "" + prefsStore.getInt(AppUtils.mealTypeKey);
            Log.e("user_type_id", dayProgressText1);
            dayProgressText2 = "0";


            defaultGoogleId = prefsStore.getString(AppUtils.googleIdKey);
            Log.e("google", defaultGoogleId);

            userImage = prefsStore.getString(AppUtils.userImageKey);
            Log.e("user_image", userImage);


            defaultCountry = prefsStore.getString(AppUtils.countryIdKey);
            fbKeyOne = prefsStore.getString(AppUtils.stateIdKey);
            cityId = prefsStore.getString(AppUtils.cityIdKey);
            // The goal list becomes its list text, for example "[a, b]", and is sent as the last
            // upload argument.
            languageName = prefsStore.getList(AppUtils.goalListKey).toString();
            Log.e("country_id", defaultCountry);
            Log.e("state_id", fbKeyOne);
            Log.e("city_id", cityId);


        } catch (Exception e) {

        }

        // With the reminder flag on, the saved reminder time is sent together with the current
        // device time when a base URL exists. Without a URL, the base URL is fetched instead.
        setremindre = prefsStore.getBoolean("SetReminder");
        if (setremindre) {
            if (!baseUrl.isEmpty()) {
                String userTime = prefsStore.getString(AppUtils.userTimeKey);
                Log.e("usertime", userTime);
                Date currentTime = Calendar.getInstance().getTime();
                // The pattern gives month-day-year on a 12-hour clock with an AM/PM marker,
                // formatted in the device's default locale.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy hh:mm:ss a");
                String date = sdf.format(currentTime);
                setReminder(userTime, date);
            } else {
                AppUtils.fetchBaseUrl(AppContainer.getInstance().getConfig(), prefsStore, this);

            }
        }

        // With the skip flag on and a connected network snapshot, the profile is uploaded, or the
        // base URL is fetched if it is empty. With no network, nothing happens.
        skipNoInternet = prefsStore.getBoolean("skipnointernet");
        if (skipNoInternet) {
            if (networkInfo != null && networkInfo.isConnected()) {
                if (!baseUrl.isEmpty()) {
                    saveUserProfile(firstName, lastName, nickname, extraProfileField, gender, age, defaultAmountA, ageValue, dayProgressText1, dayProgressText2, defaultCountry, fbKeyOne, cityId, deviceKey, apiKeyValue, languageName);
                } else {
                    AppUtils.fetchBaseUrl(AppContainer.getInstance().getConfig(), prefsStore, this);

                }
            }

        }
        // A missing auth token triggers the same upload under the same conditions. When both this
        // and the skip flag apply, saveUserProfile is called from both branches.
        if (earnLabel.isEmpty()) {
            if (networkInfo != null && networkInfo.isConnected()) {
                if (!baseUrl.isEmpty()) {
                    saveUserProfile(firstName, lastName, nickname, extraProfileField, gender, age, defaultAmountA, ageValue, dayProgressText1, dayProgressText2, defaultCountry, fbKeyOne, cityId, deviceKey, apiKeyValue, languageName);
                } else {
                    AppUtils.fetchBaseUrl(AppContainer.getInstance().getConfig(), prefsStore, this);

                }
            }


        }

        // Tracks the visit streak by day of the year. lastVisitDay is the value saved on the
        // previous launch, and the code below keeps using that old value after the new day is
        // saved.
        int dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        int lastVisitDay = prefsStore.getInt(AppUtils.lastVisitKey);
        int consecutiveDays = prefsStore.getInt(AppUtils.consecutiveKey);

        // On a new day the streak goes up by one. It is kept only if yesterday was the last visit
        // and it stays under 6, and otherwise resets to 1. Example: last visit on day 100, today
        // 101 and streak 3 gives a stored 4. If today is 103, it resets to 1. A streak of 5 on a
        // next day reaches 6 and resets to 1.
        if (lastVisitDay != dayOfYear) {
            consecutiveDays++;
            prefsStore.setInt(AppUtils.lastVisitKey, dayOfYear);
            // Across a year change, for example from day 365 to day 1, the difference is -364, so
            // the streak resets to 1.
            int diffDays = dayOfYear - lastVisitDay;
            if (consecutiveDays >= 6) {
                prefsStore.setInt(AppUtils.consecutiveKey, 1);
            } else if (diffDays == 1) {
                prefsStore.setInt(AppUtils.consecutiveKey, consecutiveDays);
            } else {
                prefsStore.setInt(AppUtils.consecutiveKey, 1);
            }
        } else {
            // On a same-day launch, the saved day is written back unchanged and the streak is left
            // as it was.
            prefsStore.setInt(AppUtils.lastVisitKey, dayOfYear);
        }

        // The day-check number gates both dialogs below. Each dialog also needs a new day, because
        // it compares against the old lastVisitDay.
        int jcheckvalue = prefsStore.getInt(AppUtils.dayCheckNumKey);

        Log.e("tinyDB", String.valueOf(jcheckvalue));

        // The discount dialog is offered at most once per process
        if (!AppUtils.dailyCheckDone) {
            AppUtils.dailyCheckDone = true;
            // The discount dialog needs a new day, a day-check number of exactly 2 and no
            // purchase.
            if (lastVisitDay != dayOfYear && jcheckvalue == 2) {
                if (!prefsStore.getBoolean(AppUtils.isPurchasedKey)) {
                    showDiscountPurchaseDialog();
                }
            }
        }


        // The daily reward shows on any new day with a non-zero day-check number and no purchase,
        // and it receives that number.
        if (!prefsStore.getBoolean(AppUtils.isPurchasedKey)) {
            if (lastVisitDay != dayOfYear && jcheckvalue != 0) {
                showDailyRewardDialog(jcheckvalue);
            }
        }

        // The coin count is shown even when the purchase flag has hidden its view.
        int coins = prefsStore.getInt(AppUtils.appCoinsKey);
        mainCoinsText.setText(String.valueOf(coins));


        // Login views are set up last, after every preference read and dialog above.
        setupLoginViews();
    }
}
