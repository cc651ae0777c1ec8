/*
 * Runs the blog-topic picker screen of the bottom navigation and, around it, the navigation
 * drawer, the sign-in header, the coin counters and the rate, feedback, language and
 * restart-progress dialogs. onCreate checks connectivity, then loadCategories fetches the topic
 * list and hands it to the inner TagAdapter. That adapter's follow button posts one follow request
 * per selected topic and opens the blog screen once. Much of the state lives in PrefsStore keys
 * (login flags, coins, purchase flag, language, auth token), and static view fields of this class
 * and of CoinCenterFragment, EarnFragment and Activity_Settings are written inside try blocks
 * because those views may not exist yet. setupLoginViews must run within onCreate, because onStart
 * and onResume pass the signInClient it builds to the silent sign-in.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.abdularis.civ.AvatarImageView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.yugansh.tyagi.smileyrating.SmileyRatingView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Invite;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_MyTraining;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Purchase;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Settings;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BlogActivity.Activity_Bloglists;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DefalutAndCustomplanActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DietPlanDefalutActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm.ReminderMainActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.badgesANDlederbord.AllBadegeActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.LanguageApi;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.PLANClickEvent;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Pricedata;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.RateModel;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.UpdateLocation;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Usertoken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AlertDialog;
import unnamed.ActivityCallback;
import unnamed.ActivityHelper;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.ApiClient;
import retrofit2.Response;
import unnamed.ApiService;
import unnamed.AppServices;
import unnamed.AppUtils;
import com.google.android.gms.auth.api.Auth;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.BlogCategoryResponse;
import unnamed.BlogFollowResponse;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import unnamed.CoinCenterFragment;
import com.google.android.gms.common.ConnectionResult;
import androidx.core.content.ContextCompat;
import unnamed.DietDataHelper;
import unnamed.DietDataLoader;
import unnamed.EarnFragment;
import unnamed.ExerciseRepository;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.GsonBuilder;
import retrofit2.converter.gson.GsonConverterFactory;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationServices;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import unnamed.PlanStore;
import unnamed.ProgressDataHelper;
import unnamed.PrefsStore;
import unnamed.PurchaseFragment;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.api.ResultCallback;
import retrofit2.Retrofit;
import unnamed.Session;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

public class Bottom_BlogCatagoryActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ActivityCallback {

    /**
     * Request code that onActivityResult matches for the location-settings result. A result code
     * of -1 (Activity.RESULT_OK) goes on to requestLocation, 0 (RESULT_CANCELED) shows a toast,
     * and any other result code is ignored.
     */
    private static final int PREF_REQUEST_CODE = 1000;
    /**
     * Request code passed to requestPermissions when neither location permission is granted; the
     * same request also asks for the two external-storage permissions.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 101;
    /**
     * Request code for the Google sign-in intent started by startGoogleSignIn; onActivityResult
     * reads a sign-in result for it only while the stored login flag is still false.
     */
    private final static int RC_SIGN_IN = 9001;
    /**
     * Assigned partway through onCreate. The first menu listener reads it only when tapped, and
     * navigateTo closes it before every navigation, so navigateTo depends on onCreate having
     * reached the drawer lookup.
     */
    public DrawerLayout drawerLayout;
    public ImageView menuIcon;
    public Context context;
    /**
     * Static bottom-bar and coin views. Being static, each holds the view of the most recently
     * created instance of this activity, and onPause, onStart and onResume refresh the coin texts
     * from the stored coin count.
     */
    public static ImageView discoverIcon;
    public static TextView discoverText, earnText, mainCoins, coinsText;
    /**
     * Star rating minus one, truncated to an int, so a one-to-five star scale maps to 0..4.
     * showRateDialog switches on it and also passes it to the smiley view.
     */
    public int ratingValue;
    /**
     * The feedback dialog most recently shown; its OK and close handlers dismiss it through this
     * field.
     */
    public AlertDialog feedbackDialog;
    /**
     * Each feedback option holds the label of its checkbox while that box is checked and an empty
     * string otherwise. showFeedbackDialog resets all five to empty every time it opens, so ticks
     * from an earlier dialog never reach the next submission.
     */
    public String feedbackOption1 = "";
    public String feedbackOption2 = "";
    public String feedbackOption3 = "";
    public String feedbackOption4 = "";
    public String feedbackOption5 = "";
    /**
     * Radio buttons of the language dialog, found again each time showLanguageDialog builds a new
     * dialog.
     */
    public RadioButton hindiRadio, spanishRadio, frenchRadio, chineseRadio, portugueseRadio, russianRadio, arabicRadio, englishRadio, thaiRadio;
    public RadioButton indonesianRadio, bengaliRadio, danishRadio, italianRadio, turkishRadio, dutchRadio, koreanRadio, swedishRadio, tamilRadio, teluguRadio, punjabiRadio, persianRadio, polishRadio;
    /**
     * Locale code of the radio button chosen on the last language submit; it is stored under the
     * language key and also passed to AppUtils.setAppLocale.
     */
    public String selectedLanguage;
    public LinearLayout discoverLayout, progressLayout, homeLayout, earnLayout, purchaseLayout, rateLayout;
    public ImageView logoutButton;
    public ConnectivityManager connectivityManager;
    public NetworkInfo networkInfo;
    public PrefsStore prefs;
    public RecyclerView recyclerView;
    /**
     * Created in the category response callback, so it stays null until loadCategories receives a
     * non-null list.
     */
    public TagAdapter tagAdapter;
    public ProgressBar progressBar;
    public RelativeLayout dataNotFoundLayout, noInternetLayout, blogLayout;
    /**
     * Read once in onCreate for loadCategories. registerUser later stores a new token in prefs
     * without updating this field, while the other request methods read the token from prefs each
     * time they run.
     */
    public String authToken;
    public TextView discountOffer;

    public RelativeLayout adLayout;
    /**
     * Language code read in onCreate; resetDatabase picks the database file from it and
     * registerUser sends it. The language dialog finishes this activity after changing the stored
     * code, so a new instance reads the new value.
     */
    public String languageCode;
    /**
     * Data helpers created in onCreate and emptied by resetDatabase when the user restarts
     * progress.
     */
    public ActivityHelper db;
    public ProgressDataHelper progressDataHelper;
    public PlanStore planStore;
    public DietDataHelper dietDataHelper;
    public ExerciseRepository exerciseRepository;
    public DietDataLoader dietDataLoader;
    /**
     * Absolute path of the language-specific plan database, set by resetDatabase just before that
     * file is deleted.
     */
    public String databasePath;
    public Button followButton;
    public FrameLayout adFrameBanner;
    /**
     * Built with auto-manage in setupLoginViews. startGoogleSignIn, signOutGoogle and the silent
     * sign-in in onStart and onResume all pass it to the Google sign-in API.
     */
    public static GoogleApiClient signInClient;
    /**
     * Location client connected in onCreate and disconnected in onStop. requestLocation reads it
     * and reconnects it when needed before asking for updates.
     */
    public static GoogleApiClient locationClient;
    /**
     * Static header views filled in by setupLoginViews; updateLoginUi and updateProfile change
     * them after sign-in or sign-out.
     */
    public static LinearLayout loginLayout, successLayout;
    public static AvatarImageView profileImage;
    public static Button signInButton;
    public static TextView profileName;
    public String nickname;
    public View shineView, shineView1;
    public LocationRequest locationRequest;
    public Location lastLocation;
    public String email;
    public String givenName;
    public String photoUrl;
    public String familyName;
    public String googleId;
    public boolean signInRequested;
    /**
     * Chooses the logout button's action: true calls logOutFacebook, false calls signOutGoogle.
     * The sign-in button sets it back to false.
     */
    public boolean logoutPending = false;
    public String displayName;
    public GoogleSignInAccount googleAccount;
    /**
     * Unit labels chosen in handleSignInResult from the stored cm and kg flags. registerUser
     * writes them into the heightP and weightP fields, so they must be set before it runs.
     */
    public String weightUnit, heightUnit;

    public Bottom_BlogCatagoryActivity() {
        new Handler();
    }

    /**
     * Wires up the screen in a fixed order: connectivity check, preferences and locale, category
     * request, header text, bottom bar, drawer, price request, drawer rows, database helpers,
     * location client and finally the sign-in views. Several later steps read fields set earlier;
     * for example, loadCategories needs authToken and followButton, and fetchPrices needs
     * discountOffer. Moving a step can therefore leave a callback writing to a view that is still
     * null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_blog_catagory);
        context = this;

        blogLayout = findViewById(R.id.blog_rela);
        noInternetLayout = findViewById(R.id.noiternets);
        menuIcon = findViewById(R.id.ivmenu);
        dataNotFoundLayout = findViewById(R.id.dataisnotfound);
        // Takes one snapshot of the active network. A null result means no network at all, and
        // both null and a not-connected network lead to the same no-internet view. The category
        // request is still sent in every case.
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getActiveNetworkInfo();
        prefs = new PrefsStore(this);
        // The stored language code is applied as the app locale here and kept in languageCode for
        // resetDatabase and registerUser.
        languageCode = prefs.getString(AppUtils.languageKey);
        AppUtils.setAppLocale(this, languageCode);
        progressBar = findViewById(R.id.idPBLoading);
        if (networkInfo != null) {
            if (networkInfo.isConnected()) {
                blogLayout.setVisibility(View.VISIBLE);
                noInternetLayout.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.GONE);
                blogLayout.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);
            }
        } else {
            progressBar.setVisibility(View.GONE);
            blogLayout.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
        // First drawer listener. A second one set further down replaces it on the same view, and
        // drawerLayout is only looked up after this point; that order works because the listener
        // reads drawerLayout only on a tap.
        menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });
        // The token must be read before loadCategories below, which sends it as a bearer header.
        authToken = prefs.getString(AppUtils.authTokenKey);
        shineView = findViewById(R.id.shine);
        shineView1 = findViewById(R.id.shine1);
        // Starts the shine effect, which restarts itself on both views for as long as the activity
        // lives.
        startShineAnimation();
        recyclerView = findViewById(R.id.firstitmeopen);
        followButton = (Button) findViewById(R.id.btnfollow);
        // Enqueues the category request. Its callback runs on the main thread later and uses
        // recyclerView and followButton, so both must be assigned before this call.
        loadCategories();

        // Shows the signed-in name. Google login takes priority over Facebook, and with neither
        // the header falls back to the nickname and a default avatar. First and last name are
        // joined without a space, so "First" and "Last" display as "FirstLast". Any exception,
        // such as a static view not created yet, is caught by the outer catch so onCreate
        // continues.
        try {
            if (prefs.getBoolean(AppUtils.isLoginKey)) {
                Log.e("username", prefs.getString(AppUtils.userFirstNameKey) + prefs.getString(AppUtils.userLastNameKey));
                String name = prefs.getString(AppUtils.userFirstNameKey) + prefs.getString(AppUtils.userLastNameKey);
                profileName.setText(name);
                try {
                    CoinCenterFragment.profileNameView.setText(prefs.getString(AppUtils.userFirstNameKey) + prefs.getString(AppUtils.userLastNameKey));
                } catch (Exception e) {

                }
                // The CoinCenterFragment login button is relabelled but hidden while a user is
                // signed in.
                CoinCenterFragment.loginButton.setText("Logout");
                CoinCenterFragment.loginButton.setVisibility(View.GONE);
            } else if (prefs.getBoolean(AppUtils.isFacebookLoginKey)) {
                String name = prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userFbLastNameKey);
                Log.e("coinUSERFBFIRSTNAME1", prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userLastNameKey));
                Log.e("username", name);
                try {
                    CoinCenterFragment.profileNameView.setText(name);
                } catch (Exception e) {

                }
                CoinCenterFragment.loginButton.setText("Logout");
                CoinCenterFragment.loginButton.setVisibility(View.GONE);
            } else {
                CoinCenterFragment.loginButton.setText(context.getResources().getString(R.string.login));
                CoinCenterFragment.profileNameView.setText(nickname);
                CoinCenterFragment.profileAvatar.setState(2);
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                Glide.with(FitnessApplication.getInstance())
                        .load(R.drawable.img_profile)
                        .apply(requestOptions)
                        .into(CoinCenterFragment.profileAvatar);
                CoinCenterFragment.loginButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }

        discoverLayout = findViewById(R.id.laydiscover);
        progressLayout = findViewById(R.id.layprogress);
        homeLayout = findViewById(R.id.layhome);
        earnLayout = findViewById(R.id.layearn);
        purchaseLayout = findViewById(R.id.laypurchase);
        RelativeLayout rela1 = (RelativeLayout) findViewById(R.id.relativebottom1);
        RelativeLayout rela2 = (RelativeLayout) findViewById(R.id.relativebottom2);
        RelativeLayout rela3 = (RelativeLayout) findViewById(R.id.relativebottom3);
        RelativeLayout rela4 = (RelativeLayout) findViewById(R.id.relativebottom4);
        RelativeLayout rela5 = (RelativeLayout) findViewById(R.id.relativebottom5);
        // initViews sets click listeners on the five bottom layouts, so it must come after they
        // are found just above.
        initViews();
        NavigationView navigationView = findViewById(R.id.navigation_view);
        drawerLayout = findViewById(R.id.drawer);
        // This second lookup finds the same menu icon again and replaces the earlier listener with
        // one that catches and logs any failure to open the drawer.
        menuIcon = findViewById(R.id.ivmenu);
        menuIcon.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                try {
                    drawerLayout.openDrawer(Gravity.START);
                    Log.e("START", "START");
                } catch (Exception e) {
                    Log.e("STARTno", "STARTno");
                }
            }
        });
        discountOffer = (TextView) findViewById(R.id.discout_offer);
        // The price request callback writes into discountOffer, which is why that view is found on
        // the line above.
        fetchPrices();
        // initMenuItems assigns coinsText and rateLayout, which the lifecycle callbacks and the
        // rate dialog update later.
        initMenuItems();
        mainCoins = findViewById(R.id.tv_maincoins);
        ImageView coinss = (ImageView) findViewById(R.id.coins11);
        RelativeLayout layoutcoins = findViewById(R.id.laycoin);

        // Purchased users see no coin counter: the count, its icon and its container are all
        // hidden.
        if (prefs.getBoolean(AppUtils.isPurchasedKey)) {
            mainCoins.setVisibility(View.GONE);
            coinss.setVisibility(View.GONE);
            layoutcoins.setVisibility(View.GONE);

        }
        // These helpers are created here so that the restart dialog, through resetDatabase, can
        // empty them.
        db = new ActivityHelper(this);
        progressDataHelper = new ProgressDataHelper(this);
        planStore = new PlanStore(this);
        dietDataHelper = new DietDataHelper(this);
        exerciseRepository = new ExerciseRepository(this);
        dietDataLoader = new DietDataLoader(this);


        // Builds and connects a location-services client with this activity as connection and
        // failure listener. onConnected does nothing, so connecting alone requests no location.
        GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(this);
        apiClientBuilder.addConnectionCallbacks(this);
        apiClientBuilder.addOnConnectionFailedListener(this);
        apiClientBuilder.addApi(LocationServices.API);
        locationClient = apiClientBuilder.build();
        if (locationClient != null) {
            locationClient.connect();
        } else
            Toast.makeText(this, "Not Connected!", Toast.LENGTH_SHORT).show();

        RelativeLayout layout = findViewById(R.id.ad_rela);
        adLayout = layout;
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nutritionalIntent = new Intent(context, Activity_Purchase.class);
                startActivity(nutritionalIntent);
            }
        });
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer_container);
        RelativeLayout linear = (RelativeLayout) findViewById(R.id.banner1);
        adFrameBanner = (FrameLayout) findViewById(R.id.adframebanner);
        adFrameBanner.setVisibility(View.GONE);


        // Disconnects the client built above and stores a freshly built one, with the same
        // listeners and API, in the static field before connecting it. From here on the field
        // points at the newer client.
        GoogleApiClient.Builder apiClientBuilder1 = new GoogleApiClient.Builder(this);
        apiClientBuilder1.addConnectionCallbacks(this);
        apiClientBuilder1.addOnConnectionFailedListener(this);
        apiClientBuilder1.addApi(LocationServices.API);
        locationClient.disconnect();
        locationClient = apiClientBuilder1.build();
        if (locationClient != null) {
            locationClient.connect();
        } else
            Toast.makeText(this, "Not Connected!", Toast.LENGTH_SHORT).show();

        // Builds signInClient and fills the header views. It has to run within onCreate because
        // onStart, which follows, passes signInClient to the silent sign-in.
        setupLoginViews();
        // Shows the stored coin count on the top counter; onResume repeats this so changes made on
        // other screens appear on return.
        int appCoins = prefs.getInt(AppUtils.appCoinsKey);
        mainCoins.setText(String.valueOf(appCoins));

    }

    /**
     * Pushes the stored coin count into this activity's drawer counter and into the EarnFragment
     * and CoinCenterFragment counters before pausing. The try block stops at the first view that
     * fails, so a missing fragment view leaves the later ones unchanged.
     */
    @Override
    public void onPause() {
        try {
            int appCoins = prefs.getInt(AppUtils.appCoinsKey);
            coinsText.setText(String.valueOf(appCoins));
            coinsText.setText(String.valueOf(appCoins));
            EarnFragment.coinsText.setText(String.valueOf(appCoins));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(appCoins));
        } catch (Exception e) {

        }

        super.onPause();
    }

    /**
     * Refreshes what other screens may have changed while this one was hidden: the coin counters,
     * the status-bar colour on API 21 and above, the app locale, the countdown on
     * Bottom_HomenewActivity for users who have not purchased, and AppServices' week dates. For a
     * stored Google login it then re-runs silent sign-in. Finally it shows or hides the rate rows
     * from the rate-done flag, and super.onResume runs last.
     */
    @Override
    public void onResume() {

        try {
            int appCoins11 = prefs.getInt(AppUtils.appCoinsKey);
            mainCoins.setText(String.valueOf(appCoins11));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(this.getResources().getColor(R.color.scolor2));
            }
            AppUtils.setAppLocale(this, prefs.getString(AppUtils.languageKey));
            int appCoins = prefs.getInt(AppUtils.appCoinsKey);
            coinsText.setText(String.valueOf(appCoins));
            if (!prefs.getBoolean(AppUtils.isPurchasedKey)) {
                // Only users who have not purchased get the default countdown started; a purchased
                // user skips it.
                Bottom_HomenewActivity.startDefaultCountdown();
            }
            coinsText.setText(String.valueOf(appCoins));
            EarnFragment.coinsText.setText(String.valueOf(appCoins));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(appCoins));
            AppServices.refreshDates();
            AppServices.weekgoaladapter.notifyDataSetChanged();
        } catch (Exception ce) {
        }
        if (prefs.getBoolean(AppUtils.isLoginKey)) {
            // silentSignIn may already hold a cached result. In that case isDone is true and the
            // result is handled at once; otherwise the handler runs when the pending result
            // arrives. Either way, handleSignInResult updates the header.
            OptionalPendingResult<GoogleSignInResult> optionalPendingResult = Auth.GoogleSignInApi.silentSignIn(signInClient);

            if (optionalPendingResult.isDone()) {
                GoogleSignInResult result = optionalPendingResult.get();
                Log.e("Login_Result", "Yayy!");
                handleSignInResult(result);
            } else {

                optionalPendingResult.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                    @Override
                    public void onResult(GoogleSignInResult signInResult) {
                        handleSignInResult(signInResult);
                    }
                });
            }
        }
        // The rate rows in EarnFragment and in the drawer follow the same flag: visible until a
        // rating is given, hidden after. If EarnFragment's view is missing, the exception skips
        // the drawer row as well, which then keeps the state set in initMenuItems.
        try {
            if (!prefs.getBoolean(AppUtils.rateDoneKey)) {
                EarnFragment.rateLayout.setVisibility(View.VISIBLE);
            } else {
                EarnFragment.rateLayout.setVisibility(View.GONE);
            }
            if (prefs.getBoolean(AppUtils.rateDoneKey)) {
                rateLayout.setVisibility(View.GONE);
            } else {
                rateLayout.setVisibility(View.VISIBLE);
            }
            int appCoins = prefs.getInt(AppUtils.appCoinsKey);
            Log.e("APPCOINS_KEY", String.valueOf(appCoins));
            mainCoins.setText(String.valueOf(appCoins));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(appCoins));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(appCoins));

            int appCoins1;
            appCoins1 = prefs.getInt(AppUtils.appCoinsKey);
            EarnFragment.coinsText.setText(String.valueOf(appCoins1));
        } catch (Exception e) {

        }

        super.onResume();
    }

    /**
     * Runs after onCreate, so signInClient already exists. Refreshes the coin counters, then for a
     * stored Google login re-runs silent sign-in exactly as onResume does.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            int appCoins = prefs.getInt(AppUtils.appCoinsKey);
            coinsText.setText(String.valueOf(appCoins));
            coinsText.setText(String.valueOf(appCoins));
            EarnFragment.coinsText.setText(String.valueOf(appCoins));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(appCoins));
        } catch (Exception e) {

        }

        if (prefs.getBoolean(AppUtils.isLoginKey)) {
            OptionalPendingResult<GoogleSignInResult> optionalPendingResult = Auth.GoogleSignInApi.silentSignIn(signInClient);

            if (optionalPendingResult.isDone()) {
                GoogleSignInResult result = optionalPendingResult.get();
                Log.e("Login_Result", "Yayy!");
                handleSignInResult(result);
            } else {

                optionalPendingResult.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                    @Override
                    public void onResult(GoogleSignInResult signInResult) {
                        handleSignInResult(signInResult);
                    }

                });
            }
        }
    }


    /**
     * The drawer row handlers only translate a row into the item number that navigateTo switches
     * on. onPurchaseClick and onRemoveAdsClick both use 6 and open the purchase screen.
     * onEmptyClick's 4 has an empty branch, so it only closes the drawer.
     */
    private void onBlogClick(View view) {
        navigateTo(context, 2);
    }

    private void onDiscoverClick(View view) {
        navigateTo(context, 3);
    }

    private void onEmptyClick(View view) {
        navigateTo(context, 4);
    }

    /**
     * Item 14 opens the invite screen and, when the click-event flag is set, reports the click to
     * the server.
     */
    private void onInviteClick(View view) {
        navigateTo(context, 14);
    }

    /**
     * navigateTo has no branch for 0, so the home row only closes the drawer.
     */
    private void onHomeClick(View view) {
        navigateTo(context, 0);
    }

    /**
     * Item 1 opens the custom-plan or the default diet screen depending on the stored custom-plan
     * flag.
     */
    private void onDietPlanClick(View view) {
        navigateTo(context, 1);
    }

    private void onMyTrainingClick(View view) {
        navigateTo(context, 5);
    }

    private void onPurchaseClick(View view) {
        navigateTo(context, 6);
    }

    private void onAppstoreClick(View view) {
        navigateTo(context, 7);
    }

    private void onReminderClick(View view) {
        navigateTo(context, 8);
    }

    /**
     * Item 9 opens the language dialog, whose submit finishes this activity.
     */
    private void onLanguageClick(View view) {
        navigateTo(context, 9);
    }

    private void onSettingsClick(View view) {
        navigateTo(context, 10);
    }

    private void onRateClick(View view) {
        navigateTo(context, 11);
    }

    private void onShareClick(View view) {
        navigateTo(context, 12);
    }

    /**
     * Item 13 asks for confirmation before wiping the plan databases and progress keys.
     */
    private void onRestartProgressClick(View view) {
        navigateTo(context, 13);
    }

    private void onRemoveAdsClick(View view) {
        navigateTo(context, 6);
    }

    /**
     * Ends the Facebook session, then redraws the header as signed out. updateLoginUi chooses its
     * branch from the stored Facebook flag, which this method does not clear, so while that flag
     * is set the Facebook name and picture remain.
     */
    public final void logOutFacebook() {
        LoginManager.getInstance().logOut();
        updateLoginUi(false);
    }


    /**
     * Writes the bundled share image as a PNG named Share1.png in the public Pictures directory,
     * replacing any earlier copy, then shares it with a promotional text through a chooser. The
     * file is exposed through FileProvider under the package name plus ".provider", which must
     * match the manifest's provider authority. If writing fails, the stack trace is printed and
     * the share still goes ahead with whatever file is at that path.
     */
    public void shareImage(Context context) {

        Bitmap originalBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_image);

        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Share1.png";

        OutputStream stream = null;
        File file = new File(path);
        try {
            stream = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            originalBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri bmpUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // NEW_TASK lets the share start from any Context, not only an activity; navigateTo passes
        // the activity itself.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        intent.putExtra(Intent.EXTRA_TEXT, "1 Leg Pain relief  - Workout at: https://play.google.com/store/apps/details?id=evtevia.legpainexercise.fastlegpainrelief.exercise");
        intent.setType("image/*");
        context.startActivity(Intent.createChooser(intent, "Share with"));
    }



    /**
     * Plays the left-to-right shine animation on both shine views and starts it again on both
     * whenever it ends, so it loops until the activity is gone. Both views share one Animation
     * object, so they stay in step.
     */
    public final void startShineAnimation() {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.left_right);
        shineView.startAnimation(anim);
        shineView1.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                shineView.startAnimation(anim);
                shineView1.startAnimation(anim);
            }
        });
    }

    /**
     * Launches the Google account picker. The result comes back through onActivityResult with
     * RC_SIGN_IN and is turned into a GoogleSignInResult there.
     */
    public final void startGoogleSignIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(signInClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Signs out asynchronously and redraws the header as signed out only once the sign-out status
     * arrives. If the call cannot be started, the stack trace is printed and the header stays
     * unchanged.
     */
    public final void signOutGoogle() {
        try {
            Auth.GoogleSignInApi.signOut(signInClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    updateLoginUi(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the sign-in header for three cases. Signed in stores the login flag and hides the
     * sign-in button. Signed out with the Facebook flag still set shows the stored Facebook name
     * and picture. Otherwise the stored Google profile keys and the login flag are cleared, and
     * the header and CoinCenterFragment fall back to the nickname and the bundled avatar.
     */
    public final void updateLoginUi(boolean isLoggedIn) {

        if (isLoggedIn) {
            prefs.putBoolean(AppUtils.isLoginKey, true);
            loginLayout.setVisibility(View.VISIBLE);
            successLayout.setVisibility(View.VISIBLE);
            signInButton.setVisibility(View.GONE);

        } else if (prefs.getBoolean(AppUtils.isFacebookLoginKey)) {
            try {

                // The stored Facebook image URL is loaded into the CoinCenterFragment and
                // Activity_Settings avatars. The stored Facebook names, joined without a space, go
                // to both name views. If either static view is missing, the catch skips the
                // remaining steps.
                String url = prefs.getString(AppUtils.userFbImageKey);
                CoinCenterFragment.profileAvatar.setState(2);
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                Glide.with(FitnessApplication.getInstance())
                        .load(url)
                        .apply(requestOptions)
                        .into(CoinCenterFragment.profileAvatar);
                Glide.with(FitnessApplication.getInstance())
                        .load(url)
                        .apply(requestOptions)
                        .into(Activity_Settings.avatarView);
                String name = prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userFbLastNameKey);
                Log.e("USERFBFIRSTNAME_KEY2", prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userFbLastNameKey));
                profileName.setText(name);
                CoinCenterFragment.profileNameView.setText(name);
            } catch (Exception e) {

            }
            signInButton.setVisibility(View.GONE);
        } else {
            // Setting the login flag to false here means the next successful Google sign-in is
            // treated as a first login by handleSignInResult, which then registers the user again.
            prefs.remove(AppUtils.userIdKey);
            prefs.remove(AppUtils.userEmailKey);
            prefs.remove(AppUtils.userFirstNameKey);
            prefs.remove(AppUtils.userLastNameKey);
            prefs.putBoolean(AppUtils.isLoginKey, false);
            successLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.VISIBLE);
            try {
                profileImage.setState(2);
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide
                        .with(FitnessApplication.getInstance()).load(R.drawable.img_profile)
                        .apply(requestOptions)
                        .into(profileImage);
                signInButton.setText("Login");
                profileName.setText(nickname);
                CoinCenterFragment.loginButton.setText("Login");
                CoinCenterFragment.profileNameView.setText(nickname);
                CoinCenterFragment.profileAvatar.setState(2);
                Glide.with(FitnessApplication.getInstance()).load(R.drawable.img_profile)
                        .apply(requestOptions)
                        .into(CoinCenterFragment.profileAvatar);
            } catch (Exception e) {

            }

        }

    }

    /**
     * Shows a toast and, when Google Play services offers a resolution, starts its resolution
     * activity with request code 90000. If that intent cannot be sent, the stack trace is printed.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Toast.makeText(this, "Connection Failed!", Toast.LENGTH_SHORT).show();
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(this, 90000);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns a Google sign-in result into app state. On success it copies the account's name,
     * email, id and photo URL into fields and prefs. It registers the user with the server only
     * when the login flag was false before this call, then marks the user signed in and shows the
     * name and photo. On failure it draws the signed-out header. The order matters: the flag is
     * read before updateLoginUi(true) sets it.
     */
    public final void handleSignInResult(GoogleSignInResult result) {
        Log.e("TAG", "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            googleAccount = result.getSignInAccount();
            displayName = googleAccount.getDisplayName();
            email = googleAccount.getEmail();
            googleId = googleAccount.getId();
            // String.valueOf on a null photo Uri yields the text "null", which is why
            // updateProfile tests for that string as well as for null.
            photoUrl = String.valueOf(googleAccount.getPhotoUrl());
            givenName = googleAccount.getGivenName();
            familyName = googleAccount.getFamilyName();

            boolean isAlreadyLoggedIn = prefs.getBoolean(AppUtils.isLoginKey);
            prefs.putString(AppUtils.userEmailKey, email);
            prefs.putString(AppUtils.userFirstNameKey, givenName);
            prefs.putString(AppUtils.userLastNameKey, familyName);
            prefs.putString(AppUtils.userImageKey, photoUrl);
            String firstName = givenName;
            String lastName = familyName;
            String userEmail = email;
            String gender = prefs.getString(AppUtils.genderKey);
            String age = String.valueOf(prefs.getInt(AppUtils.ageKey));
            String height;
            // Height is the same stored float in both branches; only the unit label differs. So
            // 170.0 with the cm flag is sent as "170.0" with "cm", and 5.7 without it as "5.7"
            // with "ft".
            if (prefs.getBoolean(AppUtils.isCmKey)) {
                height = String.valueOf(prefs.getFloat(AppUtils.heightKey));
                heightUnit = "cm";
            } else {
                height = String.valueOf(prefs.getFloat(AppUtils.heightKey));
                heightUnit = "ft";
            }
            String weight;
            // Weight is stored as an int and the flag only picks the label: 70 with the kg flag is
            // sent as "70" with "kg", and otherwise as "70" with "lb".
            if (prefs.getBoolean(AppUtils.isKgKey)) {
                weight = String.valueOf(prefs.getInt(AppUtils.weightKey));
                weightUnit = "kg";
            } else {
                weight = String.valueOf(prefs.getInt(AppUtils.weightKey));
                weightUnit = "lb";
            }
            String country = prefs.getString(AppUtils.countryIdKey);
            String state = prefs.getString(AppUtils.stateIdKey);
            String city = prefs.getString(AppUtils.cityIdKey);
            String fcm_token = prefs.getString(AppUtils.fcmTokenKey);
            String google = googleId;
            String user_image = photoUrl;
            // The goal list's toString is stripped of its brackets, so a list of "a" and "b"
            // becomes "a, b", and an empty list becomes an empty string.
            String goal = prefs.getList(AppUtils.goalListKey).toString().toString()
                    .replaceAll("\\[|\\]", "");

            // Registration happens only on the first login; a user already marked as signed in who
            // reopens the screen is not registered again.
            if (!isAlreadyLoggedIn)
                registerUser(firstName, lastName, userEmail, "", gender, age, height,
                        weight, "", "", country, state, city, fcm_token,
                        "", google, user_image, goal);
            updateLoginUi(true);


            updateProfile(displayName, photoUrl);
        } else {
            updateLoginUi(false);
        }
    }

    /**
     * Puts the name into both header name views, then picks the avatar mode. With no photo,
     * meaning a null or "null" URL, both avatars switch to state 1 with the accent background
     * colour. Otherwise both switch to state 2 and Glide loads the URL into each, caching on disk.
     */
    public void updateProfile(String name, String imageUrl) {

        try {
            profileName.setText(name);
            CoinCenterFragment.profileNameView.setText(name);
        } catch (Exception e) {

        }

        if (imageUrl == null || imageUrl.equals("null")) {
            try {
                profileImage.setState(1);
                CoinCenterFragment.profileAvatar.setState(1);
                profileImage.setAvatarBackgroundColor(getResources().getColor(R.color.colorAccent));
                CoinCenterFragment.profileAvatar.setAvatarBackgroundColor(getResources().getColor(R.color.colorAccent));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                profileImage.setState(2);

                CoinCenterFragment.profileAvatar.setState(2);
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(FitnessApplication.getInstance())
                        .load(imageUrl)
                        .apply(requestOptions)
                        .into(profileImage);
                Glide.with(FitnessApplication.getInstance())
                        .load(imageUrl)
                        .apply(requestOptions)
                        .into(CoinCenterFragment.profileAvatar);
            } catch (Exception e) {

            }

        }

    }

    /**
     * Keeps the new fix and reverse-geocodes it, which stores country, state and city and sends
     * them to the server.
     */
    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        reverseGeocode(this, location.getLatitude(), lastLocation.getLongitude());

    }

    /**
     * Connecting requests nothing on its own. A location lookup only starts from requestLocation,
     * which is reached from the location-settings result in onActivityResult.
     */
    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
        Toast.makeText(this, "Connection Suspended!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Requests the user's blog categories with the stored bearer token. If the response holds a
     * null list, the not-found view is shown. Otherwise the titles go into a wrapping flexbox list
     * through a new TagAdapter and the blog view is shown. Any exception, including a response
     * without a body, is swallowed and the views are left as they were.
     */
    public void loadCategories() {
        try {

            String auth = authToken;
            OkHttpClient.Builder loggingInterceptor = new OkHttpClient.Builder();
            HttpLoggingInterceptor mLoggingInterceptor = new HttpLoggingInterceptor();
            mLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            loggingInterceptor.addInterceptor(mLoggingInterceptor);
            loggingInterceptor.build();

            final GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            gsonBuilder.create();

            Call<BlogCategoryResponse> blogCategoryResponseApiCall = ApiClient.getClient().create(ApiService.class).getAllUserCategories("Bearer " + auth);
            blogCategoryResponseApiCall.enqueue(new Callback<BlogCategoryResponse>() {
                @Override
                public void onResponse(Call<BlogCategoryResponse> call, Response<BlogCategoryResponse> response) {
                    try {
                        ArrayList<BlogCategoryResponse.Category> categories = response.body().categories;
                        // The progress bar is hidden as soon as a body is read, before the null
                        // check.
                        progressBar.setVisibility(View.GONE);
                        if (categories == null) {
                            dataNotFoundLayout.setVisibility(View.VISIBLE);
                            blogLayout.setVisibility(View.GONE);
                            noInternetLayout.setVisibility(View.GONE);
                            return;
                        }
                        String[] categoryTitle = new String[categories.size()];
                        for (int i = 0; i < categories.size(); i++) {
                            categoryTitle[i] = categories.get(i).getTitle();
                        }
                        // ROW with FLEX_START lays the tags left to right, wrapping onto new lines
                        // and packing each line at its start, so short titles share a line.
                        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(Bottom_BlogCatagoryActivity.this);
                        layoutManager.setFlexDirection(FlexDirection.ROW);
                        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
                        recyclerView.setLayoutManager(layoutManager);

                        tagAdapter = new TagAdapter(Bottom_BlogCatagoryActivity.this, categories);
                        recyclerView.setAdapter(tagAdapter);
                        if (categories == null) {
                            dataNotFoundLayout.setVisibility(View.VISIBLE);
                            blogLayout.setVisibility(View.GONE);
                            noInternetLayout.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                        } else {
                            dataNotFoundLayout.setVisibility(View.GONE);
                            blogLayout.setVisibility(View.VISIBLE);
                            noInternetLayout.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {

                    }
                }

                // A failed request hides the progress bar and shows the no-internet view.
                @Override
                public void onFailure(Call<BlogCategoryResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    blogLayout.setVisibility(View.GONE);
                    noInternetLayout.setVisibility(View.VISIBLE);

                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Posts one feedback record as a JSON string. It holds the device fields, the app number from
     * prefs, up to five ticked option labels (empty strings for unticked ones) and the free-text
     * comment. The response body is read and discarded and failures are ignored, so the dialog
     * closes whether or not the post succeeds.
     */
    @SuppressLint("WrongConstant")
    public void sendFeedback(String device_id, String device_name, String anroid_version, String user_email,
                             String option_1,
                             String option_2,
                             String option_3,
                             String option_4,
                             String option_5,
                             String message) {
        try {
            prefs.getString(AppUtils.baseUrlKey);
            int appnumber = prefs.getInt("appnumber");
            ApiService api = ApiClient.getClient().create(ApiService.class);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("device_id", device_id);
            jsonObject.put("app", String.valueOf(appnumber));
            jsonObject.put("user_email", user_email);
            jsonObject.put("device_name", device_name);
            jsonObject.put("android_version", anroid_version);
            jsonObject.put("option1", option_1);
            jsonObject.put("option2", option_2);
            jsonObject.put("option3", option_3);
            jsonObject.put("option4", option_4);
            jsonObject.put("option5", option_5);
            jsonObject.put("comment", message);
            Call<RateModel> addNewsCall = api.submitRating(jsonObject.toString());
            addNewsCall.enqueue(new Callback<RateModel>() {
                @Override
                public void onResponse(Call<RateModel> call, Response<RateModel> response) {
                    try {
                        RateModel rateModel = response.body();
                    } catch (Exception e) {

                    }

                }

                @Override
                public void onFailure(Call<RateModel> call, Throwable t) {
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * Sends the signed-in user's profile to the server as one JSON string, with the unit labels
     * from weightUnit and heightUnit, the current language code, the stored app number and "skip"
     * set to false. A response stores the returned auth token, coin balance and user id in prefs,
     * replacing earlier values. A failed call sets the login flag back to false, so the next
     * sign-in registers again.
     */
    public void registerUser(String first_name, String last_name, String email, String mobile_number,
                             String gender, String age, String height, String weight, String user_type_id,
                             String paid_status, String country_id, String state_id, String city_id,
                             String fcm_token, String facebook_id, String google_id, String user_image,
                             String goal) {

        try {
            Log.e("country_id1", country_id);
            Log.e("state_id1", state_id);
            Log.e("city_id1", city_id);
            String auth = prefs.getString(AppUtils.authTokenKey);
            prefs.getString(AppUtils.baseUrlKey);
            int appnumber = prefs.getInt("appnumber");
            ApiService api = ApiClient.getClient().create(ApiService.class);


            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("device_id", prefs.getString("device_id"));
                jsonObject.put("first_name", first_name);
                jsonObject.put("last_name", last_name);
                jsonObject.put("email", email);
                jsonObject.put("mobile_number", mobile_number);
                jsonObject.put("gender", gender);
                jsonObject.put("age", age);
                jsonObject.put("height", height);
                jsonObject.put("heightP", heightUnit);
                jsonObject.put("weight", weight);
                jsonObject.put("weightP", weightUnit);
                jsonObject.put("user_type_id", user_type_id);
                jsonObject.put("paid_status", paid_status);
                jsonObject.put("country", country_id);
                jsonObject.put("state", state_id);
                jsonObject.put("city", city_id);
                jsonObject.put("fcm_token", fcm_token);
                jsonObject.put("facebook", facebook_id);
                jsonObject.put("google", google_id);
                jsonObject.put("user_image", user_image);
                jsonObject.put("goal", goal);
                jsonObject.put("langauge", languageCode);
                jsonObject.put("app_number", appnumber);
                jsonObject.put("skip", false);

                Call<Usertoken> usertokenApiCall = api.getUser(jsonObject.toString(), "Bearer " + auth);
                usertokenApiCall.enqueue(new Callback<Usertoken>() {
                    @Override
                    public void onResponse(Call<Usertoken> call, Response<Usertoken> response) {
                        try {
                            Usertoken userToken = response.body();
                            Usertoken.Docs docs = userToken.getDocs();
                            docs.getId();
                            // Later requests read the token from prefs, so they use the one
                            // returned here.
                            prefs.putString(AppUtils.authTokenKey, userToken.token);
                            int appCoins = docs.getCoin();
                            prefs.putInt(AppUtils.appCoinsKey, appCoins);
                            String stringId = docs.getId();
                            prefs.putString(AppUtils.authUserIdKey, stringId);
                            // The goal list is only logged. If it is null, the catch skips the
                            // remaining logs; the token, coins and id have already been stored by
                            // then.
                            List<String> stringList = docs.getGoal();
                            for (int i = 0; i < stringList.size(); i++) {
                                String plans = stringList.get(i);
                                Log.e("stringsstrings", String.valueOf(stringList));
                            }
                            Log.e("getCountry", String.valueOf(docs.getCountry()));
                            Log.e("stringsstrings", String.valueOf(stringId));
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onFailure(Call<Usertoken> call, Throwable t) {
                        prefs.putBoolean(AppUtils.isLoginKey, false);
                    }
                });
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }

        } catch (Exception e) {

        }

    }

    /**
     * Finds the drawer rows, sets their visibility from the purchase and rate flags, and wires
     * each row to a navigateTo item through the click handlers above. Purchased users see the
     * leaderboard row instead of the invite row, and the purchase and remove-ads rows are hidden
     * for them.
     */
    public void initMenuItems() {

        coinsText = (TextView) findViewById(R.id.tvcoins);

        LinearLayout laymt = (LinearLayout) findViewById(R.id.llaymt);
        LinearLayout laynp = (LinearLayout) findViewById(R.id.llaynp);
        LinearLayout laytip = (LinearLayout) findViewById(R.id.llaytip);
        LinearLayout layreport = (LinearLayout) findViewById(R.id.llayreport);
        LinearLayout laycovid = (LinearLayout) findViewById(R.id.llaycovid);
        LinearLayout laydiscover = (LinearLayout) findViewById(R.id.llaydiscover);
        LinearLayout laycustom = (LinearLayout) findViewById(R.id.llaycustom);
        LinearLayout layra = (LinearLayout) findViewById(R.id.llayra);
        LinearLayout layas = (LinearLayout) findViewById(R.id.llayas);
        LinearLayout layreminder = (LinearLayout) findViewById(R.id.llayremind);
        LinearLayout laylanguage = (LinearLayout) findViewById(R.id.llaylo);
        LinearLayout laysetting = (LinearLayout) findViewById(R.id.llaysetting);
        LinearLayout layleaderbord = (LinearLayout) findViewById(R.id.llayleaderbord);

        // The leaderboard and invite rows swap, so exactly one of the two is visible.
        if (prefs.getBoolean(AppUtils.isPurchasedKey)) {
            layleaderbord.setVisibility(View.VISIBLE);
            laycovid.setVisibility(View.GONE);
        } else {
            layleaderbord.setVisibility(View.GONE);
            laycovid.setVisibility(View.VISIBLE);
        }
        // Opens the badge screen; unlike the rows routed through navigateTo, it does not close the
        // drawer.
        layleaderbord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent leaderboard = new Intent(Bottom_BlogCatagoryActivity.this, AllBadegeActivity.class);
                startActivity(leaderboard);
            }
        });
        rateLayout = findViewById(R.id.llayrate);
        RelativeLayout llremoveAds = findViewById(R.id.btnremoveads);
        // The rate row disappears once a rating has been given; showRateDialog hides it
        // immediately when the user rates.
        if (prefs.getBoolean(AppUtils.rateDoneKey)) {
            rateLayout.setVisibility(View.GONE);
        } else {
            rateLayout.setVisibility(View.VISIBLE);
        }
        if (!prefs.getBoolean(AppUtils.isPurchasedKey)) {
            llremoveAds.setVisibility(View.VISIBLE);
        } else {
            llremoveAds.setVisibility(View.GONE);
        }
        TextView version_name = (TextView) findViewById(R.id.version);
        // The version label shows Dev when the stored base URL equals the fixed development server
        // address, and Prod for every other value.
        if (prefs.getString(AppUtils.baseUrlKey).equals("http://203.0.113.10:7077/")) {
            version_name.setText("Dev 1.0.3");
        } else {
            version_name.setText("Prod 1.0.3");
        }

        LinearLayout layshare = (LinearLayout) findViewById(R.id.llayshare);
        LinearLayout laylrp = (LinearLayout) findViewById(R.id.llayrp);
        if (prefs.getBoolean(AppUtils.isPurchasedKey)) {
            layra.setVisibility(View.GONE);
        }

        // Row-to-item mapping: home 0, diet 1, blog list 2, discover fragment 3, the row with the
        // empty item 4, invite 14, my training 5, purchase 6, app store 7, reminder 8, language 9,
        // settings 10, rate 11, share 12, restart 13, remove ads 6.
        laymt.setOnClickListener(view -> onHomeClick(view));
        laynp.setOnClickListener(view -> onDietPlanClick(view));
        laytip.setOnClickListener(view -> onBlogClick(view));
        layreport.setOnClickListener(view -> onDiscoverClick(view));
        laycovid.setOnClickListener(view -> onInviteClick(view));
        laydiscover.setOnClickListener(view -> onEmptyClick(view));
        laycustom.setOnClickListener(view -> onMyTrainingClick(view));
        layra.setOnClickListener(view -> onPurchaseClick(view));
        layas.setOnClickListener(view -> onAppstoreClick(view));
        layreminder.setOnClickListener(view -> onReminderClick(view));
        laylanguage.setOnClickListener(view -> onLanguageClick(view));
        laysetting.setOnClickListener(view -> onSettingsClick(view));
        rateLayout.setOnClickListener(view -> onRateClick(view));
        layshare.setOnClickListener(view -> onShareClick(view));
        laylrp.setOnClickListener(view -> onRestartProgressClick(view));
        llremoveAds.setOnClickListener(view -> onRemoveAdsClick(view));

        // The redeem button opens Bottom_DiscoverActivity and closes the drawer without finishing
        // this activity.
        Button redeem = (Button) findViewById(R.id.redeem);
        redeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent redeem = new Intent(Bottom_BlogCatagoryActivity.this, Bottom_DiscoverActivity.class);
                startActivity(redeem);
                drawerLayout.closeDrawers();
            }
        });
        TextView tvsettings = findViewById(R.id.tvsettings);

        // The first tap opens the settings and installs the listener used for later taps.
        tvsettings.setOnClickListener(new View.OnClickListener() {
            private void openSettings(View view) {
                navigateTo(context, 10);
            }

            @Override
            public void onClick(View view) {
                tvsettings.setOnClickListener(view1 -> openSettings(view1));
                openSettings(view);

            }
        });
    }

    /**
     * Lists category titles as selectable tags and tracks the selection. It is an inner class so
     * it can enable and relabel the activity's followButton. The follow button sends one request
     * per selected title through followCategory and opens the blog screen on the first response.
     */
    public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {

        public final List<BlogCategoryResponse.Category> categories;
        public final Context context;
        public final PrefsStore prefs;
        public TagViewHolder currentHolder;
        /**
         * Titles in the order they were selected. Deselecting removes the first matching title,
         * and the list's size drives the follow button's state.
         */
        public ArrayList<String> selectedCategories = new ArrayList<>();
        /**
         * Receives the whole selection on every tap, so it grows with repeats: tapping A then B
         * leaves [A, A, B].
         */
        public ArrayList<String> selectedcopy = new ArrayList<>();
        /**
         * Keeps the blog screen from opening more than once per follow press. It is reset to false
         * when the button is pressed and set by the first response to arrive.
         */
        private boolean blogOpened;

        public TagAdapter(Context context, List<BlogCategoryResponse.Category> categories) {
            this.categories = categories;
            this.context = context;
            new Session(context);
            // This adapter's own PrefsStore, used to read the token and store the blog-added flag.
            prefs = new PrefsStore(context);
        }

        @Override
        public TagAdapter.TagViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blogtag, parent, false);
            // currentHolder is overwritten with each created holder, so it always refers to the
            // last one.
            currentHolder = new TagViewHolder(view);
            return currentHolder;
        }

        @Override
        public void onBindViewHolder(final TagViewHolder holder, int position) {
            holder.label.setText(categories.get(position).getTitle());

            final BlogCategoryResponse.Category category = categories.get(position);
            categories.get(position).getTitle();

            holder.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the selection, then mirrors it into the title list. The catch absorbs
                    // an out-of-range position captured by an earlier binding.
                    category.setSelected(!category.isSelected());

                    try {
                        if (category.isSelected()) {
                            selectedCategories.add(categories.get(position).getTitle());
                        } else {
                            selectedCategories.remove(categories.get(position).getTitle());
                        }
                        selectedcopy.addAll(selectedCategories);
                    } catch (IndexOutOfBoundsException e) {

                    }

                    // Three is the threshold. With two titles selected, the button stays disabled
                    // and grey and asks for three or more topics. The third selection enables it
                    // with the gradient background and the submit text.
                    if (selectedCategories.size() >= 3) {
                        followButton.setEnabled(true);
                        followButton.setBackground(context.getResources().getDrawable(R.drawable.gradbtn));
                        followButton.setTextColor(context.getResources().getColor(R.color.white));
                        followButton.setText(context.getResources().getText(R.string.submit));
                    }
                    if (selectedCategories.size() < 3) {
                        followButton.setEnabled(false);
                        followButton.setBackground(context.getResources().getDrawable(R.drawable.greybutton));
                        followButton.setTextColor(context.getResources().getColor(R.color.white));
                        followButton.setText(context.getResources().getText(R.string.follow_3_or_more_topics));
                    }
                    // Selected tags get the selected-category background with white text;
                    // deselected ones go back to white with grey text.
                    holder.itemView.setBackgroundColor(category.isSelected() ? context.getResources().getColor(R.color.selectcat) : Color.WHITE);
                    holder.label.setTextColor(category.isSelected() ? Color.WHITE : Color.GRAY);
                }
            });

            // Every bind sets an equivalent listener again. Since it only reads the adapter's
            // shared list, whichever bind ran last is the one in effect.
            followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // One follow request per selected title, so four titles send four requests.
                    // blogOpened is cleared first so the first response can open the blog screen.
                    blogOpened = false;
                    for (int i = 0; i < selectedCategories.size(); i++) {
                        String title = selectedCategories.get(i);
                        followCategory(title);
                    }
                }
            });
        }

        @Override
        public int getItemViewType(final int position) {
            // Giving every position its own view type means RecyclerView never hands one
            // position's holder to another, so each tag's colours stay with its own position.
            return position;
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        /**
         * Posts one follow for a category title as a JSON string with the key "cat" and the stored
         * bearer token. Any HTTP response opens the blog screen, guarded by blogOpened. A network
         * failure does nothing, so if every request fails the user stays on this screen with no
         * message.
         */
        public final void followCategory(String category) {
            try {
                String auth = prefs.getString(AppUtils.authTokenKey);
                OkHttpClient.Builder loggingInterceptor = new OkHttpClient.Builder();
                HttpLoggingInterceptor mLoggingInterceptor = new HttpLoggingInterceptor();
                mLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                loggingInterceptor.addInterceptor(mLoggingInterceptor);
                loggingInterceptor.build();
                final GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.setLenient();
                gsonBuilder.create();
                try {
                    ApiService api = ApiClient.getClient().create(ApiService.class);

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("cat", category);

                    Call<List<BlogFollowResponse>> addNewsCall = api.addBlogFollow(jsonObject.toString(), "Bearer " + auth);

                    addNewsCall.enqueue(new Callback<List<BlogFollowResponse>>() {
                        @Override
                        public void onResponse(Call<List<BlogFollowResponse>> call, Response<List<BlogFollowResponse>> response) {
                            // Set only when the server accepted the follow.
                            if (response.isSuccessful())
                                prefs.putBoolean(AppUtils.isBlogAddedFirstKey, true);
                            prefs.getBoolean(AppUtils.isBlogAddedFirstKey);
                            // onResponse also runs for error status codes, so the blog screen
                            // opens after the first response of any kind; later responses return
                            // here.
                            if (blogOpened) {
                                return;
                            }
                            blogOpened = true;
                            Intent intent = new Intent(context, Bottom_BlogActivity.class);
                            // The extra is the string "false" rather than a boolean, so the
                            // receiving screen has to read it as a string.
                            intent.putExtra("notificationcome", "false");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                        }

                        @Override
                        public void onFailure(Call<List<BlogFollowResponse>> call, Throwable t) {

                        }
                    });
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }

            } catch (Exception e) {

            }
        }

        /**
         * Holds the tag's root view and its title text. The public itemView field hides the base
         * class field but is given the same view.
         */
        public class TagViewHolder extends RecyclerView.ViewHolder {
            public View itemView;

            public TextView label;

            public TagViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                label = (TextView) itemView.findViewById(R.id.blogtag_text);
            }
        }
    }


    /**
     * Removes the workout progress, day-click, day-left, calorie, date and fixed-diet keys plus
     * the rate-done flag, so the rate row appears again after a restart. Login, coin, purchase and
     * language keys are left untouched.
     */
    public void clearPreferenceKeys() {
        prefs.remove(AppUtils.aLevelKey);
        prefs.remove(AppUtils.allExercisesKey);
        prefs.remove(AppUtils.bLevelKey);
        prefs.remove(AppUtils.dayLeftKey);
        prefs.remove(AppUtils.allDayProgressKey);
        prefs.remove(AppUtils.lv2AllDayProgressKey);
        prefs.remove(AppUtils.lv3AllDayProgressKey);
        prefs.remove(AppUtils.dayLv2LeftKey);
        prefs.remove(AppUtils.dayLv3LeftKey);
        prefs.remove(AppUtils.dayClickKey);
        prefs.remove(AppUtils.alv2DayClickKey);
        prefs.remove(AppUtils.alv3DayClickKey);
        prefs.remove(AppUtils.alv4DayClickKey);
        prefs.remove(AppUtils.dayClickBlv1Key);
        prefs.remove(AppUtils.dayClickBlv2Key);
        prefs.remove(AppUtils.dayClickBlv3Key);
        prefs.remove(AppUtils.allDayProgressBlv1Key);
        prefs.remove(AppUtils.allDayProgressBlv2Key);
        prefs.remove(AppUtils.allDayProgressBlv3Key);
        prefs.remove(AppUtils.dayLeftBlv1Key);
        prefs.remove(AppUtils.dayLeftBlv2Key);
        prefs.remove(AppUtils.dayLeftBlv3Key);
        prefs.remove(AppUtils.totalKcalKey);
        prefs.remove(AppUtils.addDateKey);
        prefs.remove(AppUtils.graphDateKey);
        prefs.remove(AppUtils.addedFixDietKey);
        prefs.remove(AppUtils.fixDiet1Key);
        prefs.remove(AppUtils.fixDiet2Key);
        prefs.remove(AppUtils.rateDoneKey);
    }

    /**
     * Deletes the plan database file for the current language, then empties every table through
     * the helpers. The path is picked by exact match on languageCode; a code not listed, such as
     * "en", uses the base monthdata.db. A missing file is skipped, and the helper calls run either
     * way.
     */
    public void resetDatabase() {
        if (languageCode.equals("ar")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ar.db";
        } else if (languageCode.equals("bn")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_bn.db";
        } else if (languageCode.equals("da")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_da.db";
        } else if (languageCode.equals("es")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_es.db";
        } else if (languageCode.equals("fa")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_fa.db";
        } else if (languageCode.equals("fr")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_fr.db";
        } else if (languageCode.equals("hi")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_hi.db";
        } else if (languageCode.equals("in")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_in.db";
        } else if (languageCode.equals("it")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_it.db";
        } else if (languageCode.equals("ko")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ko.db";
        } else if (languageCode.equals("nl")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_nl.db";
        } else if (languageCode.equals("pa")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_pa.db";
        } else if (languageCode.equals("pl")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_pl.db";
        } else if (languageCode.equals("pt")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_pt.db";
        } else if (languageCode.equals("ru")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ru.db";
        } else if (languageCode.equals("sv")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_sv.db";
        } else if (languageCode.equals("ta")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_tv.db";
        } else if (languageCode.equals("te")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_te.db";
        } else if (languageCode.equals("th")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_th.db";
        } else if (languageCode.equals("tr")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_tr.db";
        } else if (languageCode.equals("zh")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_zh.db";
        } else {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata.db";
        }

        File file = new File(databasePath);
        if (file.exists()) {
            file.delete();
        }

        db.deleteAllDays();
        db.deleteAllExercises();
        db.deleteAllProgress();
        db.deleteAllHistory();
        dietDataHelper.clearAll();
        exerciseRepository.clearAll();
        dietDataLoader.clearAll();
        progressDataHelper.clearAll();
        planStore.clearAll();
    }

    /**
     * Builds the feedback dialog with five option checkboxes and a comment field. Each checkbox
     * stores its label in the matching feedback field while it is ticked. OK collects the stored
     * email, the device id, a device description and the Android release, hands them to
     * sendFeedback and dismisses the dialog. Close and cancel only set AppUtils.rateDialogClosed.
     */
    public void showFeedbackDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_feedback, null);
        builder.setView(view);

        TextView ok, close;

        feedbackDialog = builder.create();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        Objects.requireNonNull(feedbackDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ok = (TextView) view.findViewById(R.id.btnok);
        close = (TextView) view.findViewById(R.id.btnclose);

        EditText text = (EditText) view.findViewById(R.id.customfeedback);

        CheckBox op1 = (CheckBox) view.findViewById(R.id.feed1);
        CheckBox op2 = (CheckBox) view.findViewById(R.id.feed2);
        CheckBox op3 = (CheckBox) view.findViewById(R.id.feed3);
        CheckBox op4 = (CheckBox) view.findViewById(R.id.feed4);
        CheckBox op5 = (CheckBox) view.findViewById(R.id.feed5);

        text.setVisibility(View.VISIBLE);
        feedbackOption1 = feedbackOption2 = feedbackOption3 = feedbackOption4 = feedbackOption5 = "";

        op1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (op1.isChecked()) {
                    feedbackOption1 = op1.getText().toString();
                } else {
                    feedbackOption1 = "";
                }
            }
        });
        op2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (op2.isChecked()) {
                    feedbackOption2 = op2.getText().toString();
                } else {
                    feedbackOption2 = "";
                }
            }
        });
        op3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (op3.isChecked()) {
                    feedbackOption3 = op3.getText().toString();
                } else {
                    feedbackOption3 = "";
                }
            }
        });
        op4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (op4.isChecked()) {
                    feedbackOption4 = op4.getText().toString();
                } else {
                    feedbackOption4 = "";
                }
            }
        });
        op5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (op5.isChecked()) {
                    feedbackOption5 = op5.getText().toString();
                } else {
                    feedbackOption5 = "";
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("mUid", prefs.getString(AppUtils.userIdKey));
                String oppinion = text.getText().toString();
                String useremail = prefs.getString(AppUtils.userEmailKey);
                String device_id = prefs.getString("device_id");
                // The device description is brand, device and manufacturer joined by commas,
                // followed by the fixed app version text 1.0.3.
                String device_info = Build.BRAND + ", " + Build.DEVICE + ", " + Build.MANUFACTURER + ", 1.0.3";
                String android_version = Build.VERSION.RELEASE;
                sendFeedback(device_id, device_info, android_version, useremail, feedbackOption1, feedbackOption2, feedbackOption3, feedbackOption4, feedbackOption5, oppinion);
                Log.e("mOp4", feedbackOption4);
                Log.e("mOp5", feedbackOption5);
                feedbackDialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.rateDialogClosed = true;
                feedbackDialog.dismiss();
            }
        });
        feedbackDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                AppUtils.rateDialogClosed = true;
            }
        });
        feedbackDialog.show();
    }

    /**
     * Opens this app's store page by package name. If no app can open the page, a long toast is
     * shown instead.
     */
    public void openPlayStore() {

        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        Intent gotoPlayStore = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(gotoPlayStore);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles several kinds of results. Any non-null intent is parsed for location-settings
     * states, and the parsed value is discarded. The location-settings request code starts a
     * location request on OK. Every result is forwarded to each attached PurchaseFragment. A
     * Google sign-in result is handled only while the user is not yet logged in.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            LocationSettingsStates.fromIntent(data);
        }

        if (requestCode == PREF_REQUEST_CODE) {
            switch (resultCode) {
                // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED.
                case -1:
                    requestLocation();
                    break;
                case 0:
                    Toast.makeText(this, "Location Service not Enabled", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof PurchaseFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

        if (!prefs.getBoolean(AppUtils.isLoginKey)) {
            if (requestCode == RC_SIGN_IN) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handleSignInResult(result);
            }

        }

    }

    /**
     * Closes the drawer, then acts on an item number from the drawer handlers. The items open
     * screens, show a dialog or share the image; item 3 replaces the container with a new
     * AppServices fragment. Item 4 does nothing more, and numbers without a branch, such as 0,
     * also only close the drawer.
     */
    @SuppressLint("SimpleDateFormat")
    public void navigateTo(Context context, int item) {

        drawerLayout.closeDrawers();

        // The diet entry logs a click event when the click-event flag is set, then opens the
        // custom or the default plan screen. The two screens receive different extra names.
        if (item == 1) {
            if (prefs.getBoolean("showclickevent")) {
                logNutritionClick();
            }

            if (prefs.getBoolean(AppUtils.customPlanKey)) {
                Intent nutritionalIntent = new Intent(context, DefalutAndCustomplanActivity.class);
                nutritionalIntent.putExtra("isFrom2", false);
                context.startActivity(nutritionalIntent);
            } else {
                Intent nutritionalIntent = new Intent(context, DietPlanDefalutActivity.class);
                nutritionalIntent.putExtra("isFrom", false);
                context.startActivity(nutritionalIntent);
            }

        } else if (item == 2) {
            Intent nutritionalIntent = new Intent(this, Activity_Bloglists.class);
            startActivity(nutritionalIntent);
        } else if (item == 3) {
            // Replaces whatever fragment is in the container. The transaction is not added to the
            // back stack.
            AppServices fragments = new AppServices();
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            trans.replace(R.id.container, fragments);
            trans.commit();
        } else if (item == 4) {

        } else if (item == 5) {
            Intent nutritionalIntent = new Intent(context, Activity_MyTraining.class);
            context.startActivity(nutritionalIntent);
        } else if (item == 6) {
            Intent nutritionalIntent = new Intent(context, Activity_Purchase.class);
            context.startActivity(nutritionalIntent);
        } else if (item == 7) {
            Intent nutritionalIntent = new Intent(context, MaleAppstoreActivity.class);
            context.startActivity(nutritionalIntent);
        } else if (item == 8) {
            Intent nutritionalIntent = new Intent(context, ReminderMainActivity.class);
            context.startActivity(nutritionalIntent);
        } else if (item == 9) {
            showLanguageDialog();
        } else if (item == 10) {
            Intent nutritionalIntent = new Intent(this, Activity_Settings.class);
            startActivity(nutritionalIntent);
        } else if (item == 11) {
            showRateDialog();
        } else if (item == 12) {
            shareImage(context);
        } else if (item == 13) {
            showRestartDialog();
        } else if (item == 14) {

            Intent n = new Intent(context, Activity_Invite.class);
            context.startActivity(n);
            if (prefs.getBoolean("showclickevent")) {
                logInviteClick();
            }

        }

    }

    /**
     * Looks up at most one address for the coordinates with an English geocoder, so names are
     * stored in English whatever the app language. When an address is found, country, state and
     * city go to prefs and to the server, and the country name is returned. With no address or an
     * IOException, the method returns null and stores nothing.
     */
    public String reverseGeocode(Context context, double latitude, double longitude) {
        Locale localeEnglish = new Locale("en");
        Geocoder geocoder = new Geocoder(context, localeEnglish);
        String englishCountryName = null;
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                String country = addresses.get(0).getCountryName();
                String state = addresses.get(0).getAdminArea();
                String city = addresses.get(0).getLocality();
                prefs.putString(AppUtils.countryIdKey, country);
                prefs.putString(AppUtils.stateIdKey, state);
                prefs.putString(AppUtils.cityIdKey, city);
                updateUserLocation(country, state, city);
                englishCountryName = addresses.get(0).getCountryName();
            }
        } catch (IOException e) {
        }
        return englishCountryName;
    }

    /**
     * Proceeds if either fine or coarse location is granted. With neither, on API 23 and above it
     * asks for both location permissions plus external-storage read and write, then returns
     * without a location; below API 23 it just returns. With permission, a last known fix is
     * geocoded at once. Otherwise the client is reconnected if needed and updates are requested,
     * which arrive in onLocationChanged.
     */
    public void requestLocation() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
            }
            return;
        }

        lastLocation = LocationServices.FusedLocationApi.getLastLocation(locationClient);

        if (lastLocation != null) {
            reverseGeocode(this, lastLocation.getLatitude(), lastLocation.getLongitude());
        } else {
            if (!locationClient.isConnected()) {
                locationClient.connect();
            }
            LocationServices.FusedLocationApi.requestLocationUpdates(locationClient, locationRequest, this);
        }
    }

    /**
     * Lets the framework handle Back first, then starts the home activity and finishes this one,
     * so Back lands on the home screen rather than on whatever was below.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(Bottom_BlogCatagoryActivity.this, Bottom_HomenewActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * Disconnects the location client whenever the activity stops; requestLocation reconnects it
     * if a location is needed again.
     */
    @Override
    public void onStop() {
        locationClient.disconnect();
        super.onStop();
    }

    /**
     * Marks discover as the current tab and wires the bottom bar. Discover only logs a click. The
     * other tabs start their screen, finish this activity and suppress the transition animation,
     * so switching looks like changing tabs. Click logging happens only while the showclickevent
     * flag is set.
     */
    public void initViews() {
        discoverIcon = (ImageView) findViewById(R.id.ivdiscover2);
        ImageView progress = (ImageView) findViewById(R.id.ivprogress2);
        ImageView home = (ImageView) findViewById(R.id.ivhome2);
        ImageView earn = (ImageView) findViewById(R.id.ivearn2);
        ImageView purchase = (ImageView) findViewById(R.id.ivpurchase2);
        discoverText = (TextView) findViewById(R.id.tvdiscover);
        TextView progressText = (TextView) findViewById(R.id.tvprogress);
        earnText = (TextView) findViewById(R.id.tvearn);
        ImageView cointopmain = (ImageView) findViewById(R.id.btncoin);

        // Purchased users get a settings tab in place of earn. The label and icon change here, and
        // the earn listener sends these users to Activity_Settings.
        if (!prefs.getBoolean(AppUtils.isPurchasedKey)) {
            earnText.setText(getResources().getString(R.string.earn));
        } else {
            earnText.setText(getResources().getString(R.string.settings));
            cointopmain.setImageResource(R.drawable.ic_btnsetting);
        }

        TextView purchaseText = (TextView) findViewById(R.id.tvpurchase);
        discoverIcon.setImageResource(R.drawable.btmround);
        discoverText.setTextColor(getResources().getColor(R.color.tbtncolor));
        discoverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("showclickevent")) {
                    logDiscoverClick();
                }
            }
        });

        progressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent progress = new Intent(Bottom_BlogCatagoryActivity.this, Bottom_ReportActivity.class);
                startActivity(progress);
                finish();
                overridePendingTransition(0, 0);
                if (prefs.getBoolean("showclickevent")) {
                    logReportClick();
                }
            }
        });

        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent home = new Intent(Bottom_BlogCatagoryActivity.this, Bottom_HomenewActivity.class);
                startActivity(home);
                finish();
                overridePendingTransition(0, 0);
            }
        });

        earnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (prefs.getBoolean(AppUtils.isPurchasedKey)) {
                    Intent home = new Intent(Bottom_BlogCatagoryActivity.this, Activity_Settings.class);
                    startActivity(home);
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    Intent earn = new Intent(Bottom_BlogCatagoryActivity.this, Bottom_EarnActivity.class);
                    startActivity(earn);
                    finish();
                    overridePendingTransition(0, 0);
                }

                if (prefs.getBoolean("showclickevent")) {
                    logEarnClick();
                }
            }
        });

        purchaseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent purchase = new Intent(Bottom_BlogCatagoryActivity.this, Bottom_DiscoverActivity.class);
                startActivity(purchase);
                finish();
                overridePendingTransition(0, 0);
                if (prefs.getBoolean("showclickevent")) {
                    logPlanClick();
                }
            }
        });
    }

    /**
     * Reports a plan-tab click with the app number. Unlike the other click reporters, it builds
     * its own Retrofit client on the stored base URL with body logging. The scalars converter is
     * added before Gson so the JSON string body is sent as it is, rather than being encoded again
     * as a JSON string. Responses and failures are only logged.
     */
    public final void logPlanClick() {
        try {
            String auth = prefs.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder loggingInterceptor = new OkHttpClient.Builder();
            HttpLoggingInterceptor mLoggingInterceptor = new HttpLoggingInterceptor();
            mLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            loggingInterceptor.addInterceptor(mLoggingInterceptor);
            OkHttpClient httpClient = loggingInterceptor.build();
            final GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            String baseUrl = prefs.getString(AppUtils.baseUrlKey);
            int appnumber = prefs.getInt("appnumber");
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl);
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.client(httpClient);
            Retrofit retrofit = builder.build();
            ApiService api = retrofit.create(ApiService.class);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("app_no", appnumber);
                Call<PLANClickEvent> priceevent = api.logHomePlanClick(jsonObject.toString(), "Bearer " + auth);
                priceevent.enqueue(new Callback<PLANClickEvent>() {
                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        if (response.body() != null) {
                            Log.e("Nutrationclickevent", String.valueOf(response.body().getStatus().booleanValue()));
                        }
                    }

                    @Override
                    public void onFailure(Call<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse", String.valueOf(t));
                    }
                });
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reports an earn-tab click with the app number through the shared ApiClient. The result is
     * only logged, and failures change nothing.
     */
    public final void logEarnClick() {
        try {
            String auth = prefs.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder loggingInterceptor = new OkHttpClient.Builder();
            HttpLoggingInterceptor mLoggingInterceptor = new HttpLoggingInterceptor();
            mLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            loggingInterceptor.addInterceptor(mLoggingInterceptor);
            loggingInterceptor.build();
            final GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            gsonBuilder.create();
            prefs.getString(AppUtils.baseUrlKey);
            int appnumber = prefs.getInt("appnumber");
            ApiService api = ApiClient.getClient().create(ApiService.class);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("app_no", appnumber);
                Call<PLANClickEvent> priceevent = api.logEarnSectionClick(jsonObject.toString(), "Bearer " + auth);
                priceevent.enqueue(new Callback<PLANClickEvent>() {
                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        if (response.body() != null) {
                            Log.e("Earnclickevent", String.valueOf(response.body().getStatus().booleanValue()));
                        }
                    }

                    @Override
                    public void onFailure(Call<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse", String.valueOf(t));
                    }
                });
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reports a discover-tab click through the focus-plan click endpoint, with the same body,
     * token and logging as the other reporters.
     */
    public final void logDiscoverClick() {
        try {
            String auth = prefs.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder loggingInterceptor = new OkHttpClient.Builder();
            HttpLoggingInterceptor mLoggingInterceptor = new HttpLoggingInterceptor();
            mLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            loggingInterceptor.addInterceptor(mLoggingInterceptor);
            loggingInterceptor.build();
            final GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            gsonBuilder.create();
            prefs.getString(AppUtils.baseUrlKey);
            int appnumber = prefs.getInt("appnumber");
            ApiService api = ApiClient.getClient().create(ApiService.class);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("app_no", appnumber);
                Call<PLANClickEvent> priceevent = api.logFocusPlanClick(jsonObject.toString(), "Bearer " + auth);
                priceevent.enqueue(new Callback<PLANClickEvent>() {
                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        if (response.body() != null) {
                            Log.e("clickevent", String.valueOf(response.body().getStatus().booleanValue()));
                        }
                    }

                    @Override
                    public void onFailure(Call<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse", String.valueOf(t));
                    }
                });
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reports a progress-tab click. It is called after this activity has already been finished, so
     * its callback only logs.
     */
    public final void logReportClick() {
        try {
            String auth = prefs.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder loggingInterceptor = new OkHttpClient.Builder();
            HttpLoggingInterceptor mLoggingInterceptor = new HttpLoggingInterceptor();
            mLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            loggingInterceptor.addInterceptor(mLoggingInterceptor);
            loggingInterceptor.build();
            final GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            gsonBuilder.create();
            prefs.getString(AppUtils.baseUrlKey);
            int appnumber = prefs.getInt("appnumber");
            ApiService api = ApiClient.getClient().create(ApiService.class);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("app_no", appnumber);
                Call<PLANClickEvent> priceevent = api.reportClickEvent(jsonObject.toString(), "Bearer " + auth);
                priceevent.enqueue(new Callback<PLANClickEvent>() {
                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        if (response.body() != null) {
                            Log.e("Reportclickevent", String.valueOf(response.body().getStatus().booleanValue()));
                        }
                    }

                    @Override
                    public void onFailure(Call<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse", String.valueOf(t));
                    }
                });
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reports an invite click; navigateTo calls it after starting the invite screen.
     */
    public final void logInviteClick() {
        try {
            String auth = prefs.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder loggingInterceptor = new OkHttpClient.Builder();
            HttpLoggingInterceptor mLoggingInterceptor = new HttpLoggingInterceptor();
            mLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            loggingInterceptor.addInterceptor(mLoggingInterceptor);
            loggingInterceptor.build();
            final GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            gsonBuilder.create();
            prefs.getString(AppUtils.baseUrlKey);
            int appnumber = prefs.getInt("appnumber");
            ApiService api = ApiClient.getClient().create(ApiService.class);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("app_no", appnumber);
                Call<PLANClickEvent> priceevent = api.logInviteEarnClick(jsonObject.toString(), "Bearer " + auth);
                priceevent.enqueue(new Callback<PLANClickEvent>() {
                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        if (response.body() != null) {
                            Log.e("Reportclickevent", String.valueOf(response.body().getStatus().booleanValue()));
                        }
                    }

                    @Override
                    public void onFailure(Call<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse", String.valueOf(t));
                    }
                });
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        } catch (Exception e) {
        }
    }



    /**
     * Reports a diet-plan click from the drawer before the diet screen opens; like the other
     * reporters, it only logs the outcome.
     */
    public final void logNutritionClick() {
        try {
            String auth = prefs.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder loggingInterceptor = new OkHttpClient.Builder();
            HttpLoggingInterceptor mLoggingInterceptor = new HttpLoggingInterceptor();
            mLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            loggingInterceptor.addInterceptor(mLoggingInterceptor);
            loggingInterceptor.build();
            final GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            gsonBuilder.create();
            prefs.getString(AppUtils.baseUrlKey);
            int appnumber = prefs.getInt("appnumber");
            ApiService api = ApiClient.getClient().create(ApiService.class);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("app_no", appnumber);
                Call<PLANClickEvent> priceevent = api.logNutritionPlanClick(jsonObject.toString(), "Bearer " + auth);
                priceevent.enqueue(new Callback<PLANClickEvent>() {
                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        if (response.body() != null) {
                            Log.e("Nutrationclickevent", String.valueOf(response.body().getStatus().booleanValue()));
                        }
                    }

                    @Override
                    public void onFailure(Call<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse", String.valueOf(t));
                    }
                });
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fetches purchase prices with its own Retrofit client on the stored base URL, using lenient
     * Gson after the scalars converter. The three product ids are stored as sku_month, sku_year
     * and sku_lifetime. The discount decides the banner: an empty value stores the text "null" and
     * hides the banner, while "20" shows "20%off" and stores both discount texts. Prices are only
     * logged, and only the network-failure path hides the banner.
     */
    public final void fetchPrices() {
        try {
            OkHttpClient.Builder loggingInterceptor = new OkHttpClient.Builder();
            HttpLoggingInterceptor mLoggingInterceptor = new HttpLoggingInterceptor();
            mLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            loggingInterceptor.addInterceptor(mLoggingInterceptor);
            final GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            OkHttpClient httpClient = loggingInterceptor.build();
            String baseUrl = prefs.getString(AppUtils.baseUrlKey);
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl);
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.client(httpClient);
            Retrofit retrofit = builder.build();
            ApiService api = retrofit.create(ApiService.class);
            String auth = prefs.getString(AppUtils.authTokenKey);
            Call<Pricedata> priceService = api.getPrices("Bearer " + auth);
            priceService.enqueue(new Callback<Pricedata>() {
                @Override
                public void onResponse(Call<Pricedata> call, Response<Pricedata> response) {
                    try {
                        Log.e("priceresponse", String.valueOf(response.body()));
                        Pricedata userToken = response.body();
                        userToken.getMonthId();
                        userToken.getYearId();
                        String month_key = userToken.getMonthKey();
                        String one_y_key = userToken.getYearKey();
                        String life_t_key = userToken.getLifetimeKey();
                        Log.e("month_key", month_key);
                        Log.e("one_y_key", one_y_key);
                        Log.e("life_t_key", life_t_key);
                        prefs.putString("sku_month", month_key);
                        prefs.putString("sku_year", one_y_key);
                        prefs.putString("sku_lifetime", life_t_key);
                        String discount = userToken.getDiscount();
                        String ona = userToken.getDiscountText();
                        if (discount.isEmpty()) {
                            prefs.putString("dicount_txt", "null");
                            discountOffer.setVisibility(View.GONE);
                        } else {
                            discountOffer.setText(discount + "%off");
                            prefs.putString("dicount_txt", discount);
                            prefs.putString("dicount_txt1", ona);
                        }
                        String month_price = String.valueOf(userToken.getMonthPrice());
                        String one_y_price = String.valueOf(userToken.getYearPrice());
                        String life_t_price = String.valueOf(userToken.getLifetimePrice());
                        Log.e("month_price", month_price);
                        Log.e("one_y_price", one_y_price);
                        Log.e("life_t_price", life_t_price);
                    } catch (Exception e) {
                        Log.e("response12", String.valueOf(e.getMessage()));
                    }
                }

                @Override
                public void onFailure(Call<Pricedata> call, Throwable t) {
                    Log.e("response1", String.valueOf(t.getMessage()));
                    discountOffer.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Sends the geocoded country, state and city to the server with the stored token; the response
     * status is only logged.
     */
    public final void updateUserLocation(String country, String state, String city) {
        try {
            String auth = prefs.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder loggingInterceptor = new OkHttpClient.Builder();
            HttpLoggingInterceptor mLoggingInterceptor = new HttpLoggingInterceptor();
            mLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            loggingInterceptor.addInterceptor(mLoggingInterceptor);
            loggingInterceptor.build();
            final GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            gsonBuilder.create();
            prefs.getString(AppUtils.baseUrlKey);
            ApiService api = ApiClient.getClient().create(ApiService.class);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("country", country);
                jsonObject.put("state", state);
                jsonObject.put("city", city);
                Call<UpdateLocation> callContact = api.updateLocation(jsonObject.toString(), "Bearer " + auth);
                callContact.enqueue(new Callback<UpdateLocation>() {
                    @Override
                    public void onResponse(Call<UpdateLocation> call, Response<UpdateLocation> response) {
                        try {
                            UpdateLocation userToken = response.body();
                            boolean staus = userToken.getStatus();
                            Log.e("getStatusgetStatus", String.valueOf(staus));
                            Log.e("getCountrygetCountry", String.valueOf(userToken.getCountry()));
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateLocation> call, Throwable t) {
                        Log.e("response1", String.valueOf(t));
                    }
                });
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Finds the header views, builds signInClient for Google sign-in with email, and fills the
     * header. Stored Google names come first, then the stored Facebook name and picture; otherwise
     * the sign-in button and the nickname are shown, with the nickname set to "Login" when empty.
     * enableAutoManage ties the client's connection to this activity's lifecycle, so it is not
     * connected by hand.
     */
    public void setupLoginViews() {


        logoutButton = (ImageView) findViewById(R.id.btn_logout);


        TextView name_word = (TextView) findViewById(R.id.txtword);
        loginLayout = (LinearLayout) findViewById(R.id.loginlayout);
        successLayout = (LinearLayout) findViewById(R.id.successlayout);
        profileName = (TextView) findViewById(R.id.profilename1);
        profileImage = (AvatarImageView) findViewById(R.id.profile_image);
        LoginButton loginButton = (LoginButton) findViewById(R.id.login_button);
        signInButton = (Button) findViewById(R.id.sign_in_button);


        GoogleSignInOptions.Builder signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        signInOptions.requestEmail();
        GoogleSignInOptions googleSignInOptions = signInOptions.build();

        try {
            nickname = prefs.getString("nickname");
            if (nickname.isEmpty()) {
                nickname = "Login";
            }
        } catch (Exception e) {

        }


        GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(this);
        apiClientBuilder.enableAutoManage(this, this);
        apiClientBuilder.addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions);
        signInClient = apiClientBuilder.build();

        if (prefs.getBoolean(AppUtils.isLoginKey)) {
            Log.e("username", prefs.getString(AppUtils.userFirstNameKey) + prefs.getString(AppUtils.userLastNameKey));
            String name = prefs.getString(AppUtils.userFirstNameKey) + prefs.getString(AppUtils.userLastNameKey);
            Log.e("username", name);
            profileName.setText(name);
            try {
                CoinCenterFragment.profileNameView.setText(prefs.getString(AppUtils.userFirstNameKey) + prefs.getString(AppUtils.userLastNameKey));
                CoinCenterFragment.loginButton.setVisibility(View.GONE);
            } catch (Exception e) {

            }
            signInButton.setVisibility(View.GONE);
        } else if (prefs.getBoolean(AppUtils.isFacebookLoginKey)) {
            try {
                String url = prefs.getString(AppUtils.userFbImageKey);
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(FitnessApplication.getInstance())
                        .load(url)
                        .apply(requestOptions)
                        .into(Activity_Settings.avatarView);
                CoinCenterFragment.profileAvatar.setState(2);
                Glide.with(FitnessApplication.getInstance())
                        .load(url)
                        .apply(requestOptions)
                        .into(CoinCenterFragment.profileAvatar);
                String name = prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userFbLastNameKey);
                Log.e("USERFBFIRSTNAME_KEY1", prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userLastNameKey));
                profileName.setText(name);
                CoinCenterFragment.loginButton.setVisibility(View.GONE);
                CoinCenterFragment.profileNameView.setText(name);
            } catch (Exception e) {

            }
            signInButton.setVisibility(View.GONE);
        } else {
            signInButton.setText("Login");
            signInButton.setVisibility(View.VISIBLE);
            profileName.setText(nickname);
            try {
                CoinCenterFragment.loginButton.setText("Login");
                CoinCenterFragment.profileNameView.setText(nickname);
                CoinCenterFragment.profileAvatar.setState(2);
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(FitnessApplication.getInstance())
                        .load(R.drawable.img_profile)
                        .apply(requestOptions)
                        .into(CoinCenterFragment.profileAvatar);
            } catch (Exception e) {

            }
        }

        // Starts Google sign-in only when no login flag is stored. A tap while signed in just
        // resets logoutPending and marks the request.
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutPending = false;
                signInRequested = true;
                if (!prefs.getBoolean(AppUtils.isLoginKey)) {
                    startGoogleSignIn();
                }
            }
        });

        // Routes sign-out by logoutPending: Facebook when it is true, Google otherwise.
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (logoutPending) {
                    logOutFacebook();
                } else {
                    signOutGoogle();
                }
            }
        });
    }

    /**
     * Sends the chosen language name, such as "hindi", to the server with the stored token. The
     * response status is only logged, and a JSON build error is printed.
     */
    public final void sendLanguage(String language) {
        String auth = prefs.getString(AppUtils.authTokenKey);
        OkHttpClient.Builder loggingInterceptor = new OkHttpClient.Builder();
        HttpLoggingInterceptor mLoggingInterceptor = new HttpLoggingInterceptor();
        mLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.addInterceptor(mLoggingInterceptor);
        loggingInterceptor.build();
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        gsonBuilder.create();
        prefs.getString(AppUtils.baseUrlKey);
        ApiService api = ApiClient.getClient().create(ApiService.class);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("language", language);
            Call<LanguageApi> addLanguage = api.updateLanguage(jsonObject.toString(), "Bearer " + auth);
            addLanguage.enqueue(new Callback<LanguageApi>() {
                @Override
                public void onResponse(Call<LanguageApi> call, Response<LanguageApi> response) {
                    try {
                        LanguageApi languageApi = response.body();
                        boolean status = languageApi.getStatus();
                        Log.e("Languageresponse", String.valueOf(status));
                        Log.e("LanguageresponsegetData", String.valueOf(languageApi.getData()));
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<LanguageApi> call, Throwable t) {
                    Log.e("response1", String.valueOf(t));
                }
            });
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    /**
     * Opens the language dialog with the radio button for the stored code pre-checked; tapping the
     * outer area dismisses it. On submit, the first checked radio in the handler's order wins: its
     * code is stored, the language flag is set, the locale is applied and the language name is
     * sent. The dialog then closes, MaleAppstoreActivity starts and this activity finishes, even
     * if no radio was checked.
     */
    public void showLanguageDialog() {
        try {
            Dialog languages = new Dialog(context);
            Objects.requireNonNull(languages.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            languages.requestWindowFeature(Window.FEATURE_NO_TITLE);
            languages.setContentView(R.layout.dialog_language);

            RelativeLayout rela = (RelativeLayout) languages.findViewById(R.id.languagerelative);
            rela.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    languages.dismiss();
                }
            });
            hindiRadio = (RadioButton) languages.findViewById(R.id.rhindi);
            spanishRadio = (RadioButton) languages.findViewById(R.id.spanish);
            frenchRadio = (RadioButton) languages.findViewById(R.id.rfrench);
            chineseRadio = (RadioButton) languages.findViewById(R.id.rchinish);
            portugueseRadio = (RadioButton) languages.findViewById(R.id.rpotugues);
            russianRadio = (RadioButton) languages.findViewById(R.id.rrussian);
            arabicRadio = (RadioButton) languages.findViewById(R.id.aarbic);
            englishRadio = (RadioButton) languages.findViewById(R.id.renglish);
            thaiRadio = (RadioButton) languages.findViewById(R.id.rthai);
            indonesianRadio = (RadioButton) languages.findViewById(R.id.rindonesia);
            bengaliRadio = (RadioButton) languages.findViewById(R.id.rbengali);
            danishRadio = (RadioButton) languages.findViewById(R.id.rdanish);
            italianRadio = (RadioButton) languages.findViewById(R.id.ritalian);
            turkishRadio = (RadioButton) languages.findViewById(R.id.rturkish);
            dutchRadio = (RadioButton) languages.findViewById(R.id.rdutch);
            koreanRadio = (RadioButton) languages.findViewById(R.id.rkorean);
            swedishRadio = (RadioButton) languages.findViewById(R.id.rswedish);
            tamilRadio = (RadioButton) languages.findViewById(R.id.rtamil);
            teluguRadio = (RadioButton) languages.findViewById(R.id.rtelugu);
            punjabiRadio = (RadioButton) languages.findViewById(R.id.rpunjabi);
            persianRadio = (RadioButton) languages.findViewById(R.id.rpersian);
            polishRadio = (RadioButton) languages.findViewById(R.id.rpolish);
            Button submitButton = (Button) languages.findViewById(R.id.submitButton);
            String language = prefs.getString(AppUtils.languageKey);
            // A stored code that matches none of these constants leaves every radio unchecked.
            if (language.equals(AppUtils.langHindiCode))
                hindiRadio.setChecked(true);
            else if (language.equals(AppUtils.langFrenchCode))
                frenchRadio.setChecked(true);
            else if (language.equals(AppUtils.langSpanishCode))
                spanishRadio.setChecked(true);
            else if (language.equals(AppUtils.langPortugueseCode))
                portugueseRadio.setChecked(true);
            else if (language.equals(AppUtils.langRussianCode))
                russianRadio.setChecked(true);
            else if (language.equals(AppUtils.langArabicCode))
                arabicRadio.setChecked(true);
            else if (language.equals(AppUtils.langEnglishCode))
                englishRadio.setChecked(true);
            else if (language.equals(AppUtils.langThaiCode))
                thaiRadio.setChecked(true);
            else if (language.equals(AppUtils.langIndonesianCode))
                indonesianRadio.setChecked(true);
            else if (language.equals(AppUtils.langBengaliCode))
                bengaliRadio.setChecked(true);
            else if (language.equals(AppUtils.langDanishCode))
                danishRadio.setChecked(true);
            else if (language.equals(AppUtils.langItalianCode))
                italianRadio.setChecked(true);
            else if (language.equals(AppUtils.langTurkishCode))
                turkishRadio.setChecked(true);
            else if (language.equals(AppUtils.langDutchCode))
                dutchRadio.setChecked(true);
            else if (language.equals(AppUtils.langKoreanCode))
                koreanRadio.setChecked(true);
            else if (language.equals(AppUtils.langSwedishCode))
                swedishRadio.setChecked(true);
            else if (language.equals(AppUtils.langTamilCode))
                tamilRadio.setChecked(true);
            else if (language.equals(AppUtils.langTeluguCode))
                teluguRadio.setChecked(true);
            else if (language.equals(AppUtils.langPunjabiCode))
                punjabiRadio.setChecked(true);
            else if (language.equals(AppUtils.langPersianCode))
                persianRadio.setChecked(true);
            else if (language.equals(AppUtils.langPolishCode))
                polishRadio.setChecked(true);
            else if (language.equals(AppUtils.langChineseCode))
                chineseRadio.setChecked(true);
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (hindiRadio.isChecked()) {
                        selectedLanguage = "hi";
                        prefs.putString(AppUtils.languageKey, "hi");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_BlogCatagoryActivity.this, selectedLanguage);
                        sendLanguage("hindi");
                    } else if (frenchRadio.isChecked()) {
                        selectedLanguage = "fr";
                        prefs.putString(AppUtils.languageKey, "fr");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_BlogCatagoryActivity.this, selectedLanguage);
                        sendLanguage("french");
                    } else if (spanishRadio.isChecked()) {
                        selectedLanguage = "es";
                        prefs.putString(AppUtils.languageKey, "es");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_BlogCatagoryActivity.this, selectedLanguage);
                        sendLanguage("spanish");
                    } else if (portugueseRadio.isChecked()) {
                        selectedLanguage = "pt";
                        prefs.putString(AppUtils.languageKey, "pt");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_BlogCatagoryActivity.this, selectedLanguage);
                        sendLanguage("portuguese");
                    } else if (russianRadio.isChecked()) {
                        selectedLanguage = "ru";
                        prefs.putString(AppUtils.languageKey, "ru");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_BlogCatagoryActivity.this, selectedLanguage);
                        sendLanguage("russian");
                    } else if (arabicRadio.isChecked()) {
                        selectedLanguage = "ar";
                        prefs.putString(AppUtils.languageKey, "ar");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_BlogCatagoryActivity.this, selectedLanguage);
                        sendLanguage("aarbic");
                    } else if (englishRadio.isChecked()) {
                        selectedLanguage = "en";
                        prefs.putString(AppUtils.languageKey, "en");
                        AppUtils.setAppLocale(Bottom_BlogCatagoryActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        sendLanguage("english");
                    } else if (thaiRadio.isChecked()) {
                        selectedLanguage = "th";
                        prefs.putString(AppUtils.languageKey, "th");
                        AppUtils.setAppLocale(Bottom_BlogCatagoryActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        sendLanguage("thai");
                    } else if (indonesianRadio.isChecked()) {
                        selectedLanguage = "id";
                        prefs.putString(AppUtils.languageKey, "id");
                        AppUtils.setAppLocale(Bottom_BlogCatagoryActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        sendLanguage("indonesia");
                    } else if (bengaliRadio.isChecked()) {
                        selectedLanguage = "bn";
                        prefs.putString(AppUtils.languageKey, "bn");
                        AppUtils.setAppLocale(Bottom_BlogCatagoryActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        sendLanguage("bengoli");
                    } else if (danishRadio.isChecked()) {
                        selectedLanguage = "da";
                        prefs.putString(AppUtils.languageKey, "da");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_BlogCatagoryActivity.this, selectedLanguage);
                        sendLanguage("danish");
                    } else if (italianRadio.isChecked()) {
                        selectedLanguage = "it";
                        prefs.putString(AppUtils.languageKey, "it");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_BlogCatagoryActivity.this, selectedLanguage);
                        sendLanguage("italian");
                    } else if (turkishRadio.isChecked()) {
                        selectedLanguage = "tr";
                        prefs.putString(AppUtils.languageKey, "tr");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_BlogCatagoryActivity.this, selectedLanguage);
                        sendLanguage("turkish");
                    } else if (dutchRadio.isChecked()) {
                        selectedLanguage = "nl";
                        prefs.putString(AppUtils.languageKey, "nl");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_BlogCatagoryActivity.this, selectedLanguage);
                        sendLanguage("dutch");
                    } else if (koreanRadio.isChecked()) {
                        selectedLanguage = "ko";
                        prefs.putString(AppUtils.languageKey, "ko");
                        AppUtils.setAppLocale(Bottom_BlogCatagoryActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        sendLanguage("korean");
                    } else if (swedishRadio.isChecked()) {
                        selectedLanguage = "sv";
                        prefs.putString(AppUtils.languageKey, "sv");
                        AppUtils.setAppLocale(Bottom_BlogCatagoryActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        sendLanguage("swedish");
                    } else if (tamilRadio.isChecked()) {
                        selectedLanguage = "ta";
                        prefs.putString(AppUtils.languageKey, "ta");
                        AppUtils.setAppLocale(Bottom_BlogCatagoryActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        sendLanguage("tamil");
                    } else if (punjabiRadio.isChecked()) {
                        selectedLanguage = "pa";
                        prefs.putString(AppUtils.languageKey, "pa");
                        AppUtils.setAppLocale(Bottom_BlogCatagoryActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        sendLanguage("punjabi");
                    } else if (persianRadio.isChecked()) {
                        selectedLanguage = "fa";
                        prefs.putString(AppUtils.languageKey, "fa");
                        AppUtils.setAppLocale(Bottom_BlogCatagoryActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        sendLanguage("persian");
                    } else if (polishRadio.isChecked()) {
                        selectedLanguage = "pl";
                        prefs.putString(AppUtils.languageKey, "pl");
                        AppUtils.setAppLocale(Bottom_BlogCatagoryActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        sendLanguage("polish");
                    } else if (chineseRadio.isChecked()) {
                        selectedLanguage = "zh";
                        prefs.putString(AppUtils.languageKey, "zh");
                        AppUtils.setAppLocale(Bottom_BlogCatagoryActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        sendLanguage("chinese");
                    } else if (teluguRadio.isChecked()) {
                        selectedLanguage = "te";
                        prefs.putString(AppUtils.languageKey, "te");
                        AppUtils.setAppLocale(Bottom_BlogCatagoryActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        sendLanguage("telugu");
                    }
                    languages.dismiss();
                    Intent intent = new Intent(Bottom_BlogCatagoryActivity.this, MaleAppstoreActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
            languages.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface paramDialogInterface) {
                }
            });
            languages.getWindow().setWindowAnimations(R.style.DialogTheme);
            languages.show();
        } catch (Exception e) {

        }
    }

    /**
     * Shows the five-star dialog. A star value v becomes ratingValue = (int)(v - 1). One to four
     * stars open the feedback dialog and five stars open the store page; every rated case adds 100
     * coins, stores the rate-done flag and hides both rate rows. "Next time" only dismisses the
     * dialog, while close and cancel also set AppUtils.rateDialogClosed.
     */
    public void showRateDialog() {
        final Dialog rating = new Dialog(context);
        Objects.requireNonNull(rating.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rating.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rating.setContentView(R.layout.dialog_rateexperience);

        TextView ok, close, desx, nexttime;
        RatingBar ratingBar;

        ok = (TextView) rating.findViewById(R.id.btnok);
        close = (TextView) rating.findViewById(R.id.btnclose);
        desx = (TextView) rating.findViewById(R.id.txtdesx);

        nexttime = (TextView) rating.findViewById(R.id.tvnexttime);

        final SmileyRatingView smileyRatingView = (SmileyRatingView) rating.findViewById(R.id.smiley_view);
        ratingBar = (RatingBar) rating.findViewById(R.id.rating_bar);
        // The rating is reset before the listener is attached, so the reset does not trigger it.
        ratingBar.setRating(0);
        nexttime.setPaintFlags(nexttime.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Truncation drops half stars: 2.5 stars gives (int)1.5 = 1, the same as 2 stars.
                // A value with no case, such as -1 from a zero rating, only changes the smiley.
                ratingValue = (int) (v - 1);
                Log.d("Rating", String.valueOf(ratingValue));
                smileyRatingView.setSmiley(ratingValue);

                switch (ratingValue) {
                    case 0:
                        rating.dismiss();
                        showFeedbackDialog();
                        int appCoins0 = prefs.getInt(AppUtils.appCoinsKey);
                        // Coins are read, raised by 100 and written back, so 250 becomes 350;
                        // AppUtils.updateCoins then receives the new total as text.
                        appCoins0 = appCoins0 + 100;
                        prefs.putInt(AppUtils.appCoinsKey, appCoins0);
                        AppUtils.updateCoins(context, String.valueOf(appCoins0));

                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        rateLayout.setVisibility(View.GONE);
                        EarnFragment.rateLayout.setVisibility(View.GONE);

                        break;
                    case 1:
                        rating.dismiss();
                        showFeedbackDialog();
                        int appCoins1 = prefs.getInt(AppUtils.appCoinsKey);
                        appCoins1 = appCoins1 + 100;
                        prefs.putInt(AppUtils.appCoinsKey, appCoins1);
                        AppUtils.updateCoins(context, String.valueOf(appCoins1));
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        rateLayout.setVisibility(View.GONE);
                        EarnFragment.rateLayout.setVisibility(View.GONE);

                        break;
                    case 2:
                        rating.dismiss();
                        showFeedbackDialog();
                        int appCoins2 = prefs.getInt(AppUtils.appCoinsKey);
                        appCoins2 = appCoins2 + 100;
                        prefs.putInt(AppUtils.appCoinsKey, appCoins2);
                        AppUtils.updateCoins(context, String.valueOf(appCoins2));
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        rateLayout.setVisibility(View.GONE);
                        EarnFragment.rateLayout.setVisibility(View.GONE);
                        break;
                    case 3:
                        rating.dismiss();
                        showFeedbackDialog();
                        int appCoins3 = prefs.getInt(AppUtils.appCoinsKey);
                        appCoins3 = appCoins3 + 100;
                        prefs.putInt(AppUtils.appCoinsKey, appCoins3);
                        AppUtils.updateCoins(context, String.valueOf(appCoins3));
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        rateLayout.setVisibility(View.GONE);
                        EarnFragment.rateLayout.setVisibility(View.GONE);
                        break;
                    case 4:
                        rating.dismiss();
                        openPlayStore();
                        int appCoins = prefs.getInt(AppUtils.appCoinsKey);
                        appCoins = appCoins + 100;
                        prefs.putInt(AppUtils.appCoinsKey, appCoins);
                        AppUtils.updateCoins(context, String.valueOf(appCoins));
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        rateLayout.setVisibility(View.GONE);
                        EarnFragment.rateLayout.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // Dismisses without setting the rate flags, so the rate rows stay visible.
        nexttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rating.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.rateDialogClosed = true;
                rating.dismiss();
            }
        });

        rating.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface paramDialogInterface) {
                AppUtils.rateDialogClosed = true;
            }
        });

        // Copies the window's current attributes, sets full width with content height, and applies
        // them after show().
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(rating.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        rating.getWindow().setWindowAnimations(R.style.DialogTheme);
        rating.show();
        rating.getWindow().setAttributes(lp);

    }

    /**
     * Asks before restarting progress. YES deletes the plan database and its tables, clears the
     * progress keys, relaunches the app's launch activity with CLEAR_TOP and finishes this one.
     * Any exception, such as a missing launch intent, ends the attempt silently, possibly after
     * the data has already been cleared.
     */
    public void showRestartDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Restart Progress ?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {

                    resetDatabase();
                    clearPreferenceKeys();
                    Intent i = getPackageManager().getLaunchIntentForPackage(getPackageName());
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                } catch (Exception e) {

                }
            }
        });

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog dialog = builder.create();
        // getButton only returns the buttons once the dialog is shown, so their colour is set in
        // the show listener.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.tbtncolor));
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.tbtncolor));
            }
        });
        dialog.show();
    }
}
