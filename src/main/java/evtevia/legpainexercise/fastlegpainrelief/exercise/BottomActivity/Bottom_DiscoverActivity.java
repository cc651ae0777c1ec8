/*
 * Runs the main "discover" screen: a two-tab workout pager, a bottom bar that swaps to sibling
 * screens, and a side drawer whose tiles all go through handleMenuAction by an integer position.
 * Login state for Google and Facebook is kept in PrefsStore flags and mirrored into this
 * activity's static views and into CoinCenterFragment's static views, so other screens can reach
 * them without holding this instance. Server calls post a JSON string with a "Bearer " header
 * built from the stored auth token. Coin balances are reread from prefs and pushed to several
 * labels in onStart, onResume and onPause. The drawer also drives the rate and feedback dialogs,
 * the language switch and a full progress reset.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.abdularis.civ.AvatarImageView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.PrefsStore;
import com.google.android.gms.common.api.GoogleApiClient;
import unnamed.PurchaseFragment;
import com.bumptech.glide.Glide;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.gms.common.api.OptionalPendingResult;
import unnamed.CoinCenterFragment;
import unnamed.AppServices;
import androidx.core.content.ContextCompat;
import unnamed.AppUtils;
import unnamed.DietDataLoader;
import unnamed.ApiService;
import okhttp3.logging.HttpLoggingInterceptor;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ResultCallback;
import retrofit2.Response;
import unnamed.ApiClient;
import retrofit2.Retrofit;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.ProgressDataHelper;
import com.google.android.gms.auth.api.Auth;
import retrofit2.converter.gson.GsonConverterFactory;
import androidx.appcompat.app.AlertDialog;
import okhttp3.OkHttpClient;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.ActivityHelper;
import unnamed.PlanStore;
import retrofit2.Call;
import com.bumptech.glide.request.RequestOptions;
import unnamed.SecondTabFragment;
import unnamed.ActivityCallback;
import unnamed.DietDataHelper;
import unnamed.WorkoutLevelFragment;
import com.google.android.gms.location.LocationServices;
import com.google.gson.GsonBuilder;
import retrofit2.Callback;
import unnamed.ExerciseRepository;
import androidx.fragment.app.FragmentManager;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import unnamed.EarnFragment;
import com.google.android.gms.location.LocationSettingsStates;

/**
 * Implements the Play services connection callbacks for both the location client and the
 * auto-managed sign-in client built in setupLoginViews, so connection failures from either land in
 * onConnectionFailed.
 */
public class Bottom_DiscoverActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ActivityCallback {

    public ImageView menuIcon;
    /**
     * Static so fragments and other screens can update the coin and bottom-bar labels directly;
     * they stay null until onCreate, initBottomNavigation and setupNavigationItems assign them.
     */
    public static TextView coinsLabel, mainCoinsLabel, purchaseLabel, earnLabel;
    public PrefsStore prefs;
    /**
     * Request code that onActivityResult matches to route the Google sign-in intent result into
     * handleSignInResult.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Static login widgets are assigned in setupLoginViews, which runs last in onCreate; code that
     * touches them earlier relies on its surrounding try blocks to ignore the null.
     */
    public static Button signInButton;
    public static LinearLayout loginLayout;
    public static LinearLayout successLayout;
    public static DrawerLayout drawerLayout;
    public static ImageView purchaseIcon;
    /**
     * Auto-managed Google sign-in client; startGoogleSignIn, revokeGoogleAccess and the silent
     * sign-in in onStart and onResume all use it, so they need setupLoginViews to have run first.
     */
    public static GoogleApiClient signInClient;
    public static TextView profileNameView;
    public static AvatarImageView profileImageView;
    public ImageView logoutButton;
    /**
     * Filled by handleSignInResult from the signed-in account; the names do not match the
     * contents, for example photoUrl holds the email and givenName holds the photo URL as a
     * string.
     */
    public String accountId, photoUrl, displayName, accountDetail, givenName, familyName;
    public GoogleSignInAccount acct;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public LinearLayout discoverLayout, earnLayout, purchaseLayout, homeLayout, progressLayout;
    public FrameLayout adFrameBanner;
    public String databasePath;
    public AlertDialog feedbackDialog;
    /**
     * Each holds the text of one checked feedback box, or an empty string when unchecked;
     * sendFeedback sends all five as option1 to option5.
     */
    public String feedbackOption1 = "";
    public String feedbackOption2 = "";
    public String feedbackOption3 = "";
    public String feedbackOption4 = "";
    public String feedbackOption5 = "";
    public TextView discountOfferView;

    private Handler sampleHandler = new Handler();
    /**
     * Set on the sign-in button click; facebookLoginFlag decides whether the logout button runs
     * the Facebook logout or the Google sign-out.
     */
    public boolean googleLoginFlag;
    public boolean facebookLoginFlag = false;
    public RelativeLayout adLayout;
    public ActivityHelper localDataHelper;
    public PlanStore recordsDataHelper;
    public ExerciseRepository reportDataHelper;
    public DietDataHelper dietDataHelper;
    public DietDataLoader exerciseDataHelper;
    public ProgressDataHelper progressDataHelper;
    /**
     * Unit tags ("cm"/"ft", "kg"/"lb") that handleSignInResult sets before calling
     * updateUserProfile, which sends them as heightP and weightP; calling updateUserProfile first
     * would send null or stale units.
     */
    public String weightUnit, heightUnit;
    private ArrayList<String> mListUrl = new ArrayList<>();
    /**
     * Location client; onCreate builds it twice and keeps the second, onStop disconnects it, and
     * fetchLocation reconnects it when a fresh location is needed.
     */
    public static GoogleApiClient apiClient;
    public Location lastLocation;
    public LocationRequest locationRequest;
    /**
     * Bound each time showLanguageDialog runs; the submit handler reads them in a fixed order and
     * acts on the first one that is checked.
     */
    public RadioButton hindiRadio, spanishRadio, frenchRadio, chineseRadio, portugueseRadio, russianRadio, arabicRadio,
            englishRadio, thaiRadio, indonesiaRadio, bengaliRadio, danishRadio, italianRadio, turkishRadio,
            dutchRadio, koreanRadio, swedishRadio, tamilRadio, teluguRadio, punjabiRadio, persianRadio, polishRadio;

    public String selectedLanguage, savedLanguage;
    public LinearLayout rateLayout;
    public View shineView, shineViewSecond;
    /**
     * Star rating minus one, so 1 to 5 stars map to 0 to 4; showRateDialog switches on this value.
     */
    public int ratingValue;
    /**
     * Name shown when nobody is logged in; setupLoginViews loads it from prefs and uses "Login"
     * when the stored value is empty.
     */
    public String savedNickname;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_discover);
        prefs = new PrefsStore(Bottom_DiscoverActivity.this);
        // The language must be read and applied before any string resources are fetched below, so
        // tab titles come out in the chosen language.
        savedLanguage = prefs.getString(AppUtils.KEY_LANGUAGE);
        AppUtils.setLocale(Bottom_DiscoverActivity.this, savedLanguage);

        tabLayout = findViewById(R.id.catetab);
        viewPager = findViewById(R.id.viewpager);

        // Tabs are created here rather than in the layout; the pager adapter is sized from
        // getTabCount(), so its count follows the number of tabs added, two here.
        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setText(getResources().getString(R.string.discover));
        tabLayout.addTab(tab1);

        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText(getResources().getString(R.string.customize_plan));
        tabLayout.addTab(tab2);

        TabsPagerAdapter adapter = new TabsPagerAdapter(this, getSupportFragmentManager(), tabLayout.getTabCount());

        // A limit of 2 keeps both tab fragments alive, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        // The two listeners keep the tab strip and pager in sync both ways: swiping moves the tab
        // indicator, tapping a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        shineView = findViewById(R.id.shine);
        shineViewSecond = findViewById(R.id.shine1);
        // Must come after both shine views are bound, since the animation starts on them at once.
        setupShineAnimation();
        discoverLayout = findViewById(R.id.laydiscover);
        progressLayout = findViewById(R.id.layprogress);
        homeLayout = findViewById(R.id.layhome);
        earnLayout = findViewById(R.id.layearn);
        purchaseLayout = findViewById(R.id.laypurchase);
        final RelativeLayout relativeIcon1 = findViewById(R.id.relativebottom1);
        final RelativeLayout relativeIcon2 = findViewById(R.id.relativebottom2);
        final RelativeLayout relativeIcon3 = findViewById(R.id.relativebottom3);
        final RelativeLayout relativeIcon4 = findViewById(R.id.relativebottom4);
        final RelativeLayout relativeIcon5 = findViewById(R.id.relativebottom5);

        // Needs the five bottom-bar layouts bound just above; it attaches their click handlers and
        // would fail on null views if called earlier.
        initBottomNavigation();
        NavigationView navigationView = findViewById(R.id.navigation_view);
        drawerLayout = findViewById(R.id.drawer);
        menuIcon = findViewById(R.id.ivmenu1);
        menuIcon.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                try {
                    // Opens the drawer from its start edge; the WrongConstant suppression is
                    // needed because the gravity is given as a raw int.
                    drawerLayout.openDrawer(8388611);
                    Log.e("START", "START");
                } catch (Exception e) {
                    Log.e("STARTno", "STARTno");
                }
            }
        });
        discountOfferView = findViewById(R.id.discout_offer);
        // Starts an asynchronous price request whose callback writes discountOfferView, so that
        // view must be bound before this call.
        fetchPriceData();
        setupNavigationItems();

        mainCoinsLabel = (TextView) findViewById(R.id.tv_maincoins);
        ImageView coins11 = findViewById(R.id.coins11);
        RelativeLayout coinLayout = findViewById(R.id.laycoin);
        // Purchased users have no coin economy, so the balance label, icon and container are
        // hidden entirely.
        if (prefs.getBoolean(AppUtils.KEY_PURCHASED)) {
            mainCoinsLabel.setVisibility(View.GONE);
            coins11.setVisibility(View.GONE);
            coinLayout.setVisibility(View.GONE);
        }
        // Shows the stored balance straight away; onResume rewrites the label from prefs again
        // each time the screen returns.
        int AppCoinsBalance = prefs.getInt(AppUtils.KEY_COINS);
        mainCoinsLabel.setText(String.valueOf(AppCoinsBalance));

        // One helper per local store; resetDatabase later clears each of them when progress is
        // restarted.
        localDataHelper = new ActivityHelper(this);
        recordsDataHelper = new PlanStore(this);
        reportDataHelper = new ExerciseRepository(this);
        dietDataHelper = new DietDataHelper(this);
        exerciseDataHelper = new DietDataLoader(this);
        progressDataHelper = new ProgressDataHelper(this);

        // Connects a location client at once; the activity itself receives the connect, suspend
        // and fail callbacks.
        apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        if (apiClient != null) {
            apiClient.connect();
        } else {
            Toast.makeText(this, "Not Connected!", Toast.LENGTH_SHORT).show();
        }
        adLayout = findViewById(R.id.ad_rela);
        adLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent act = new Intent(Bottom_DiscoverActivity.this, Activity_Purchase.class);
                startActivity(act);
            }
        });
        ShimmerFrameLayout container = findViewById(R.id.shimmer_container);
        final RelativeLayout adFrameInter = findViewById(R.id.banner1);
        adFrameBanner = findViewById(R.id.adframebanner);
        adFrameBanner.setVisibility(View.GONE);
        // The first client is dropped and a new one is built and connected, so the static
        // apiClient ends up as this second instance, which the rest of the class uses.
        apiClient.disconnect();
        apiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        if (apiClient != null) {
            apiClient.connect();
        } else {
            Toast.makeText(this, "Not Connected!", Toast.LENGTH_SHORT).show();
        }
        try {
            // Sets the coin-centre header from the stored login: full name for Google or Facebook,
            // with the login button hidden, or the nickname and default avatar when logged out;
            // names are first plus last joined without a space.
            if (prefs.getBoolean(AppUtils.KEY_GOOGLE_LOGIN)) {
                Log.e("username", prefs.getString(AppUtils.KEY_GOOGLE_FIRST_NAME) + prefs.getString(AppUtils.KEY_GOOGLE_LAST_NAME));
                String firstName = prefs.getString(AppUtils.KEY_GOOGLE_FIRST_NAME) + prefs.getString(AppUtils.KEY_GOOGLE_LAST_NAME);
                profileNameView.setText(firstName);
                try {
                    CoinCenterFragment.profileNameView.setText(prefs.getString(AppUtils.KEY_GOOGLE_FIRST_NAME) + prefs.getString(AppUtils.KEY_GOOGLE_LAST_NAME));
                } catch (Exception e) {
                }
                CoinCenterFragment.loginButton.setText("Logout");
                CoinCenterFragment.loginButton.setVisibility(View.GONE);
            } else if (prefs.getBoolean(AppUtils.KEY_FACEBOOK_LOGIN)) {
                String infName = prefs.getString(AppUtils.KEY_FB_FIRST_NAME) + prefs.getString(AppUtils.KEY_FB_LAST_NAME);
                Log.e("coinUSERFBFIRSTNAME1", prefs.getString(AppUtils.KEY_FB_FIRST_NAME) + prefs.getString(AppUtils.KEY_GOOGLE_LAST_NAME));
                Log.e("username", infName);
                try {
                    CoinCenterFragment.profileNameView.setText(infName);
                } catch (Exception e) {
                }
                CoinCenterFragment.loginButton.setText("Logout");
                CoinCenterFragment.loginButton.setVisibility(View.GONE);
            } else {
                CoinCenterFragment.loginButton.setText(getResources().getString(R.string.login));
                CoinCenterFragment.profileNameView.setText(savedNickname);
                CoinCenterFragment.profileAvatar.setState(2);
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                // Loads the bundled profile image through the application context, so the request
                // does not depend on this activity's lifecycle.
                Glide.with(FitnessApplication.getInstance()).load(R.drawable.img_profile).apply(requestOptions).into(CoinCenterFragment.profileAvatar);

                CoinCenterFragment.loginButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }

        // Runs last in onCreate; it binds the static login views, builds signInClient and sets the
        // login UI from prefs.
        setupLoginViews();
    }

    /**
     * The static call and get or set helpers below just forward to the given instance, letting
     * other classes drive sign-in, logout, events and flags.
     */
    public static void callStartGoogleSignIn(Bottom_DiscoverActivity instance) {
        instance.startGoogleSignIn();
    }

    public static void callLogout(Bottom_DiscoverActivity instance) {
        instance.logout();
    }

    public static void callRevokeAccess(Bottom_DiscoverActivity instance) {
        instance.revokeGoogleAccess();
    }

    public static void callUpdateLoginUi(Bottom_DiscoverActivity instance, boolean isLoggedIn) {
        instance.updateLoginUi(isLoggedIn);
    }

    public static void callHandleSignInResult(Bottom_DiscoverActivity instance, GoogleSignInResult result) {
        instance.handleSignInResult(result);
    }

    public static void callSendReportEvent(Bottom_DiscoverActivity instance) {
        instance.sendReportEvent();
    }

    public static void callSendEarnEvent(Bottom_DiscoverActivity instance) {
        instance.sendEarnEvent();
    }

    public static void callSendLanguage(Bottom_DiscoverActivity bottom, String value) {
       bottom.sendLanguageSelection(value);
    }
    public static void callSendPlanClickEvent(Bottom_DiscoverActivity metabolic) {
        metabolic.sendPlanClickEvent();
    }

    public static void callSendNutritionEvent(Bottom_DiscoverActivity instance) {
        instance.sendNutritionEvent();
    }

    public static boolean getFacebookLoginFlag(Bottom_DiscoverActivity instance) {
        return instance.facebookLoginFlag;
    }
    public static int getRatingValue(Bottom_DiscoverActivity instance) {
        return instance.ratingValue;
    }
    /**
     * Stores the value and returns it, so callers can assign and read in one call.
     */
    public static int setRatingValue(Bottom_DiscoverActivity instance, int value) {
        instance.ratingValue = value;
        return instance.ratingValue;
    }
    public static AlertDialog getFeedbackDialog(Bottom_DiscoverActivity instance) {
        return instance.feedbackDialog;
    }
    public static boolean setFacebookLoginFlag(Bottom_DiscoverActivity instance, boolean value) {
        instance.facebookLoginFlag = value;
        return instance.facebookLoginFlag;
    }
    public static boolean setGoogleLoginFlag(Bottom_DiscoverActivity instance, boolean value) {
        instance.googleLoginFlag = value;
        return instance.googleLoginFlag;
    }

    /**
     * Each drawer tile handler passes its fixed position to handleMenuAction; setupNavigationItems
     * binds them, and the mapping from tile to position is set there, not by the method name.
     */
    private void onMenuTile0Click(View v) {
        handleMenuAction(Bottom_DiscoverActivity.this, 0);
    }

    private void onMenuTile1Click(View v) {
        handleMenuAction(Bottom_DiscoverActivity.this, 1);
    }

    private void onMenuTile2Click(View v) {
        handleMenuAction(Bottom_DiscoverActivity.this, 2);
    }

    private void onMenuTile3Click(View v) {
        handleMenuAction(Bottom_DiscoverActivity.this, 3);
    }

    private void onMenuTile4Click(View v) {
        handleMenuAction(Bottom_DiscoverActivity.this, 4);
    }

    private void onMenuTile5Click(View v) {
        handleMenuAction(Bottom_DiscoverActivity.this, 5);
    }

    private void onMenuTile6Click(View v) {
        handleMenuAction(Bottom_DiscoverActivity.this, 6);
    }

    private void onMenuTile7Click(View v) {
        handleMenuAction(Bottom_DiscoverActivity.this, 7);
    }

    private void onMenuTile8Click(View v) {
        handleMenuAction(Bottom_DiscoverActivity.this, 8);
    }

    private void onMenuTile9Click(View v) {
        handleMenuAction(Bottom_DiscoverActivity.this, 9);
    }

    private void onMenuTile10Click(View v) {
        handleMenuAction(Bottom_DiscoverActivity.this, 10);
    }

    private void onMenuTile11Click(View v) {
        handleMenuAction(Bottom_DiscoverActivity.this, 11);
    }

    private void onMenuTile12Click(View v) {
        handleMenuAction(Bottom_DiscoverActivity.this, 12);
    }

    private void onMenuTile13Click(View v) {
        handleMenuAction(Bottom_DiscoverActivity.this, 13);
    }

    private void onMenuTile14Click(View v) {
        handleMenuAction(Bottom_DiscoverActivity.this, 14);
    }

    /**
     * The "remove ads" button reuses position 6, the same purchase screen as the drawer entry.
     */
    private void onRemoveAdsClick(View v) {
        handleMenuAction(Bottom_DiscoverActivity.this, 6);
    }

    /**
     * Clears the Facebook session, then redraws the login views as logged out; updateLoginUi still
     * shows a Facebook name if the Facebook flag in prefs is set.
     */
    public final void logout() {
        LoginManager.getInstance().logOut();
        updateLoginUi(false);
    }

    /**
     * Writes a bundled image to the public pictures folder as PNG, wraps it in a FileProvider URI
     * under the package's ".provider" authority, and sends it with share text through a chooser;
     * if writing fails it shows a toast and stops before building the intent.
     */
    public void shareApp(Context context) {
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.share_image);
        String extr = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Share1.png";
        File file = new File(extr);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is ignored by PNG, which is lossless; the bitmap is written in full.
            icon.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Unable to share", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // NEW_TASK lets the chooser start from whatever context is passed in, not only an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, "1 Leg Pain relief  - Workout at: https://play.google.com/store/apps/details?id=evtevia.legpainexercise.fastlegpainrelief.exercise");
        intent.setType("image/*");
        context.startActivity(Intent.createChooser(intent, "Share with"));
    }

    /**
     * Plays one shared animation on both shine views and starts it again on each end, so the sweep
     * loops for as long as the views are attached.
     */
    public final void setupShineAnimation() {
        final Animation ani = AnimationUtils.loadAnimation(Bottom_DiscoverActivity.this, R.anim.left_right);
        shineView.startAnimation(ani);
        shineViewSecond.startAnimation(ani);
        ani.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationEnd(Animation animation) {
                shineView.startAnimation(ani);
                shineViewSecond.startAnimation(ani);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    /**
     * Opens the Google account picker; the result arrives in onActivityResult under RC_SIGN_IN and
     * goes on to handleSignInResult.
     */
    public final void startGoogleSignIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(signInClient);

        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Signs out of Google and redraws the logged-out UI only once the sign-out call reports back;
     * an exception when starting it is only printed.
     */
    public final void revokeGoogleAccess() {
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
     * Three states: true marks the Google flag and shows the logged-in layouts; false with the
     * Facebook flag set shows the Facebook name; otherwise the stored Google identity keys are
     * removed, the flag is cleared and the avatar and name go back to the default image and
     * nickname.
     */
    public final void updateLoginUi(boolean isLoggedIn) {
        if (isLoggedIn) {
            // The Google flag is written here, after sign-in succeeds; handleSignInResult reads it
            // beforehand to tell a first sign-in from a repeat one.
            prefs.putBoolean(AppUtils.KEY_GOOGLE_LOGIN, true);
            loginLayout.setVisibility(View.VISIBLE);
            successLayout.setVisibility(View.VISIBLE);
            signInButton.setVisibility(View.GONE);
        } else if (prefs.getBoolean(AppUtils.KEY_FACEBOOK_LOGIN)) {
            try {
                String pictureUrl = prefs.getString(AppUtils.KEY_FB_PICTURE);
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                String userName = prefs.getString(AppUtils.KEY_FB_FIRST_NAME) + prefs.getString(AppUtils.KEY_FB_LAST_NAME);
                Log.e("USERFBFIRSTNAME_KEY2", prefs.getString(AppUtils.KEY_FB_FIRST_NAME) + prefs.getString(AppUtils.KEY_FB_LAST_NAME));
                profileNameView.setText(userName);
                CoinCenterFragment.profileNameView.setText(userName);
            } catch (Exception e) {
            }

            signInButton.setVisibility(View.GONE);
        } else {
            // Logging out removes the Google name, email and user-id keys, so the next sign-in
            // counts as first and sends the profile to the server again.
            prefs.remove(AppUtils.KEY_USER_ID);
            prefs.remove(AppUtils.KEY_GOOGLE_EMAIL);
            prefs.remove(AppUtils.KEY_GOOGLE_FIRST_NAME);
            prefs.remove(AppUtils.KEY_GOOGLE_LAST_NAME);
            prefs.putBoolean(AppUtils.KEY_GOOGLE_LOGIN, false);
            successLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.VISIBLE);
            try {
                profileImageView.setState(2);
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(FitnessApplication.getInstance()).load(R.drawable.img_profile).apply(requestOptions).into(profileImageView);

                signInButton.setText("Login");
                profileNameView.setText(savedNickname);
                CoinCenterFragment.loginButton.setText("Login");
                CoinCenterFragment.profileNameView.setText(savedNickname);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Writes the name to both header views; with an avatar URL it loads the image into both
     * avatars (state 2), otherwise it gives both a colorAccent background in state 1.
     */
    public void updateProfileDisplay(String fullName, String avatarUrl) {
        try {
            profileNameView.setText(fullName);
            CoinCenterFragment.profileNameView.setText(fullName);
        } catch (Exception e) {
        }
        // The literal "null" is checked because handleSignInResult builds the URL with
        // String.valueOf, which turns a missing photo URI into the text "null".
        if (avatarUrl != null && !avatarUrl.equals("null")) {
            try {
                profileImageView.setState(2);
                CoinCenterFragment.profileAvatar.setState(2);
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(FitnessApplication.getInstance()).load(avatarUrl).apply(requestOptions).into(profileImageView);
                Glide.with(FitnessApplication.getInstance()).load(avatarUrl).apply(requestOptions).into(CoinCenterFragment.profileAvatar);
            } catch (Exception e) {
            }
        } else {
            try {
                profileImageView.setState(1);
                CoinCenterFragment.profileAvatar.setState(1);
                profileImageView.setAvatarBackgroundColor(getResources().getColor(R.color.colorAccent));
                CoinCenterFragment.profileAvatar.setAvatarBackgroundColor(getResources().getColor(R.color.colorAccent));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Pager adapter for the two tabs; the count comes from the caller, which passes the number of
     * tabs added in onCreate.
     */
    public class TabsPagerAdapter extends FragmentPagerAdapter {
        public int tabCount;

        public TabsPagerAdapter(Context context, FragmentManager fm, int nofTabs) {
            super(fm);
            this.tabCount = nofTabs;
        }

        @Override
        public int getCount() {
            return tabCount;
        }

        @Override
        public Fragment getItem(int position) {
            Log.d("asasas", "" + position);

            switch (position) {
                case 0:
                    WorkoutLevelFragment discovery = new WorkoutLevelFragment();
                    return discovery;
                case 1:
                    SecondTabFragment secondTab = new SecondTabFragment();
                    return secondTab;
                default:
                    return null;
            }
        }
    }

    @SuppressLint("WrongConstant")
    public void sendFeedback(String deviceId, String deviceName, String androidVersion, String email, String option1, String option2, String option3, String option4, String option5, String comment) {
        try {
            String app_token = prefs.getString(AppUtils.KEY_BASE_URL);
            // The app number is stored as an int under "appnumber" and sent here as a string,
            // while the event calls send it as a number.
            final int FinalValueAppnumber = prefs.getInt("appnumber");
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            String requestbody;
            JSONObject paramObject = new JSONObject();
            paramObject.put("device_id", deviceId);
            paramObject.put("app", String.valueOf(FinalValueAppnumber));
            paramObject.put("user_email", email);
            paramObject.put("device_name", deviceName);
            paramObject.put("android_version", androidVersion);
            paramObject.put("option1", option1);
            paramObject.put("option2", option2);
            paramObject.put("option3", option3);
            paramObject.put("option4", option4);
            paramObject.put("option5", option5);
            paramObject.put("comment", comment);
            requestbody = paramObject.toString();

            Call<RateModel> call3 = apiService.submitRating(requestbody);
            call3.enqueue(new Callback<RateModel>() {
                //start of onResponse
                @Override
                public void onResponse(Call<RateModel> call, Response<RateModel> response) {
                    try {
                        RateModel s = response.body();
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
     * Posts the full user profile as JSON, with the auth token as a bearer header; on success it
     * stores the returned token, coin balance and server id, and any parse failure in the callback
     * is ignored.
     */
    public void updateUserProfile(
            String fname,
            String lname,
            String email,
            String phone,
            String gender,
            String age,
            String height,
            String weight,
            String activity,
            String paid_status,
            String country,
            String state, String city, String fcmToken, String facebook, String google, String imageurl, String goalString) {

        try {

            Log.e("country_id1", country);
            Log.e("state_id1", state);
            Log.e("city_id1", city);
            String token = prefs.getString(AppUtils.KEY_AUTH_TOKEN);
            String app_token = prefs.getString(AppUtils.KEY_BASE_URL);
            final int FinalValueAppnumber = prefs.getInt("appnumber");
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            try {
                JSONObject paramObject = new JSONObject();
                paramObject.put("device_id", prefs.getString("device_id"));
                paramObject.put("first_name", fname);
                paramObject.put("last_name", lname);
                paramObject.put("email", email);
                paramObject.put("mobile_number", phone);
                paramObject.put("gender", gender);
                paramObject.put("age", age);
                paramObject.put("height", height);
                // heightUnit and weightUnit are fields, not parameters; the caller must set them
                // first, as handleSignInResult does.
                paramObject.put("heightP", heightUnit);
                paramObject.put("weight", weight);
                paramObject.put("weightP", weightUnit);
                paramObject.put("user_type_id", activity);
                paramObject.put("paid_status", paid_status);
                paramObject.put("country", country);
                paramObject.put("state", state);
                paramObject.put("city", city);
                paramObject.put("fcm_token", fcmToken);
                paramObject.put("facebook", facebook);
                paramObject.put("google", google);
                paramObject.put("user_image", imageurl);
                paramObject.put("goal", goalString);
                // The key is spelled "langauge" and carries the language code read in onCreate;
                // the server expects this exact key.
                paramObject.put("langauge", savedLanguage);
                paramObject.put("app_number", FinalValueAppnumber);
                // skip=false marks this as a full profile submission.
                paramObject.put("skip", false);

                String bearerToken = "Bearer " + token;
                Call<Usertoken> call3 = apiService.getUser(paramObject.toString(), bearerToken);
                call3.enqueue(new Callback<Usertoken>() {
                    //start of onResponse
                    @Override
                    public void onResponse(Call<Usertoken> call, Response<Usertoken> response) {
                        try {
                            Usertoken s = response.body();
                            // A null body or null docs throws here and the catch skips every store
                            // below, so a failed response leaves the old token and balance in
                            // prefs.
                            Usertoken.Docs getdoc = s.getDocs();
                            String getMobileNum = getdoc.getF_name();
                            // Replaces the stored auth token, so later calls use the one the
                            // server just issued.
                            prefs.putString(AppUtils.KEY_AUTH_TOKEN, s.token);
                            int getCoin = getdoc.getCoin();
                            // The server's coin count replaces the local balance outright;
                            // onResume and onStart then show it.
                            prefs.putInt(AppUtils.KEY_COINS, getCoin);
                            String getId = getdoc.getId();
                            prefs.putString(AppUtils.KEY_SERVER_ID, getId);
                            List<String> stringList = getdoc.getGoal();
                            for (int i = 0; i < stringList.size(); i++) {
                                String value = stringList.get(i);
                                Log.e("stringsstrings", String.valueOf(stringList));
                            }
                            String getCountry = getdoc.getGoogle();
                            Log.e("getCountry", String.valueOf(getCountry));
                            Log.e("stringsstrings", String.valueOf(getId));
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(Call<Usertoken> call, Throwable t) {

                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
        Toast.makeText(this, "Connection Suspended!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Toast.makeText(this, "Connection Failed!", Toast.LENGTH_SHORT).show();
        // When Play services offers a fix, such as an update or enabling the service, its
        // resolution UI is started with request code 90000.
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(this, 90000);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Saves the location and turns it into country, state and city via resolveCountryName, which
     * also stores them and sends them to the server.
     */
    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        resolveCountryName(this, location.getLatitude(), lastLocation.getLongitude());
    }

    /**
     * Asks for permissions only when both fine and coarse location are denied; on API 23 and up it
     * requests storage and location together with code 101, and below 23 it does nothing. With
     * permission it uses the last known location, or falls back to requesting updates.
     */
    public void fetchLocation() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, 101);

            }

        } else {
            // May be null on a fresh device or when location was off; then updates are requested
            // and the first fix arrives in onLocationChanged.
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
            if (lastLocation != null) {
                resolveCountryName(this, lastLocation.getLatitude(), lastLocation.getLongitude());
            } else {
                // The client may have been disconnected in onStop, and requesting updates needs a
                // connected client.
                if (!apiClient.isConnected()) apiClient.connect();
                LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest,
                        this);
            }

        }

    }

    /**
     * Reverse-geocodes one address with an English Geocoder, so stored and uploaded place names
     * are English whatever the app language; it stores country, state and city, sends them to the
     * server and returns the country, or null on no match or an IOException.
     */
    public String resolveCountryName(Context mContext, double lat, double lon) {
        Locale loc = new Locale("en");
        Geocoder gcd = new Geocoder(mContext, loc);
        List<Address> addresses;
        String country = null;
        try {
            // Asks for at most one result; an empty or null list skips every store and the method
            // returns null.
            addresses = gcd.getFromLocation(lat, lon, 1);
            if (addresses != null && !addresses.isEmpty()) {
                String countryName = addresses.get(0).getCountryName();
                String state = addresses.get(0).getAdminArea();
                String city = addresses.get(0).getLocality();
                prefs.putString(AppUtils.KEY_COUNTRY, countryName);
                prefs.putString(AppUtils.KEY_STATE, state);
                prefs.putString(AppUtils.KEY_CITY, city);
                updateLocationOnServer(countryName, state, city);

                country = addresses.get(0).getCountryName();
            }
        } catch (IOException e) {
        }
        return country;
    }

    /**
     * Fetches pricing with a dedicated Retrofit instance whose base URL comes from prefs; it
     * stores the three product keys and the discount texts, and shows or hides the discount badge.
     */
    public final void fetchPriceData() {
        try {
            Gson gson = null;
            OkHttpClient client1 = null;
            final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
            // A lenient Gson accepts slightly malformed JSON from the price endpoint rather than
            // failing the call.
            gson = new GsonBuilder()
                    .setLenient()
                    .create();

            client1 = httpClient.build();
            String token = prefs.getString(AppUtils.KEY_BASE_URL);
            // Retrofit rejects a base URL that is empty or lacks a trailing slash; that exception
            // is caught by the outer catch and no request is made.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(token)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client1)
                    .build();
            ApiService apiService = retrofit.create(ApiService.class);
            String enterpass = prefs.getString(AppUtils.KEY_AUTH_TOKEN);
            // the token itself is never written to the log
            Log.e("pricetoken", enterpass.isEmpty() ? "empty" : "set");
            String bearerToken = "Bearer " + enterpass;
            Call<Pricedata> call3 = apiService.getPriceData(bearerToken);
            call3.enqueue(new Callback<Pricedata>() {
                //start of onResponse
                @Override
                public void onResponse(Call<Pricedata> call, Response<Pricedata> response) {
                    try {
                        Log.e("priceresponse", String.valueOf(response.body()));
                        Pricedata s = response.body();
                        String month_dis = s.getMonthDiscount();
                        String one_y_dis = s.getYearDiscount();

                        String month_key = s.getMonthKey();
                        String one_y_key = s.getYearKey();
                        String life_t_key = s.getLifetimeKey();
                        Log.e("month_key", month_key);
                        Log.e("one_y_key", one_y_key);
                        Log.e("life_t_key", life_t_key);
                        // These keys are stored for the purchase screens, which read the month,
                        // year and lifetime products from them.
                        prefs.putString("sku_month", month_key);
                        prefs.putString("sku_year", one_y_key);
                        prefs.putString("sku_lifetime", life_t_key);

                        String dicount_txt = s.getDiscountText();
                        String dicount_txt1 = s.getDiscountSubtext();

                        // An empty discount text stores the literal "null" and hides the badge;
                        // otherwise the badge reads the text plus "%off", so "30" shows as
                        // "30%off", and both texts are stored.
                        if (dicount_txt.isEmpty()) {
                            prefs.putString("dicount_txt", "null");
                            discountOfferView.setVisibility(View.GONE);
                        } else {
                            discountOfferView.setText(dicount_txt + "%off");
                            prefs.putString("dicount_txt", dicount_txt);
                            prefs.putString("dicount_txt1", dicount_txt1);
                        }
                        String month_price = String.valueOf(s.getMonthPrice());
                        String one_y_price = String.valueOf(s.getYearPrice());
                        String life_t_price = String.valueOf(s.getLifetimePrice());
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
                    // With no response at all, the discount badge is hidden rather than left
                    // showing its layout default.
                    discountOfferView.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * On success it copies the account into fields and prefs, sends the profile to the server only
     * on a first sign-in, then shows the logged-in UI and the name and photo; on failure it shows
     * the logged-out UI.
     */
    public final void handleSignInResult(GoogleSignInResult result) {
        Log.e("TAG", "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            acct = result.getSignInAccount();
            accountId = acct.getDisplayName();
            photoUrl = acct.getEmail();
            displayName = acct.getId();
            // String.valueOf turns a missing photo URI into "null", which updateProfileDisplay
            // treats as no photo.
            givenName = String.valueOf(acct.getPhotoUrl());
            familyName = acct.getGivenName();
            accountDetail = acct.getFamilyName();
            // Read before updateLoginUi(true) sets this flag, so it is false only on the first
            // successful sign-in and the server update below runs once per login.
            boolean isUserLoggedIn = prefs.getBoolean(AppUtils.KEY_GOOGLE_LOGIN);
            prefs.putString(AppUtils.KEY_GOOGLE_EMAIL, photoUrl);
            prefs.putString(AppUtils.KEY_GOOGLE_FIRST_NAME, familyName);
            prefs.putString(AppUtils.KEY_GOOGLE_LAST_NAME, accountDetail);
            prefs.putString(AppUtils.KEY_GOOGLE_PHOTO, givenName);
            String gender = prefs.getString(AppUtils.KEY_GENDER);
            String age = String.valueOf(prefs.getInt(AppUtils.KEY_AGE));
            String height, weight;
            // The numbers are sent as stored and only the unit tag changes; height is a float
            // string such as "170.0" with "cm", and weight an int string such as "70" with "kg".
            if (prefs.getBoolean(AppUtils.KEY_HEIGHT_CM)) {
                height = String.valueOf(prefs.getFloat(AppUtils.KEY_HEIGHT));
                heightUnit = "cm";
            } else {
                height = String.valueOf(prefs.getFloat(AppUtils.KEY_HEIGHT));
                heightUnit = "ft";
            }
            if (prefs.getBoolean(AppUtils.KEY_WEIGHT_KG)) {
                weight = String.valueOf(prefs.getInt(AppUtils.KEY_WEIGHT));
                weightUnit = "kg";
            } else {
                weight = String.valueOf(prefs.getInt(AppUtils.KEY_WEIGHT));
                weightUnit = "lb";
            }
            String country = prefs.getString(AppUtils.KEY_COUNTRY);
            String state = prefs.getString(AppUtils.KEY_STATE);
            String city = prefs.getString(AppUtils.KEY_CITY);
            String fcmToken = prefs.getString(AppUtils.KEY_FCM_TOKEN);
            String phone = "";
            String facebook = displayName;
            String google = givenName;
            String mgoal = prefs.getList(AppUtils.KEY_GOALS).toString();
            // List.toString gives "[a, b]"; removing the brackets sends "a, b" as the goal string.
            String goalString = mgoal.toString().replaceAll("\\[|\\]", "");
            if (!isUserLoggedIn) {
                // By argument position, facebook gets an empty string, google gets the account id
                // and user_image gets the photo URL string.
                updateUserProfile(familyName, accountDetail, photoUrl, phone, gender, age, height, weight, "", "", country, state, city, fcmToken, "", facebook, google, goalString);
            }
            // Must follow the isUserLoggedIn check, since this call sets the Google flag that the
            // check reads.
            updateLoginUi(true);
            updateProfileDisplay(accountId, givenName);
        } else {
            updateLoginUi(false);
        }
    }

    /**
     * Binds the bottom-bar icons and labels and attaches one click handler per section; the
     * section buttons start the target screen, finish this one and drop the transition, so only
     * one bottom-bar screen stays on the back stack.
     */
    public void initBottomNavigation() {

        ImageView discoverIcon = this.findViewById(R.id.ivdiscover2);
        ImageView progressIcon = this.findViewById(R.id.ivprogress2);
        ImageView homeIcon = this.findViewById(R.id.ivhome2);
        ImageView earnIcon = this.findViewById(R.id.ivearn2);
        purchaseIcon = this.findViewById(R.id.ivpurchase2);


        TextView discoverLabel = this.findViewById(R.id.tvdiscover);
        TextView progressLabel = this.findViewById(R.id.tvprogress);
        earnLabel = this.findViewById(R.id.tvearn);
        ImageView coinIcon = this.findViewById(R.id.btncoin);
        // Purchased users get a settings entry in place of the earn entry, with a matching icon;
        // the earn click handler below checks the same flag to pick its screen.
        if (!prefs.getBoolean(AppUtils.KEY_PURCHASED)) {
            earnLabel.setText(getResources().getString(R.string.earn));
        } else {
            earnLabel.setText(getResources().getString(R.string.settings));
            coinIcon.setImageResource(R.drawable.ic_btnsetting);
        }
        purchaseLabel = this.findViewById(R.id.tvpurchase);

        // The purchase tab is drawn as selected, marking this screen as the current one.
        purchaseIcon.setImageResource(R.drawable.btmround);
        purchaseLabel.setTextColor(getResources().getColor(R.color.tbtncolor));

        discoverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "showclickevent" gates all click-tracking calls; when it is false no event
                // request is sent.
                if (prefs.getBoolean("showclickevent")) {
                    sendNutritionEvent();
                }
                // Users who already have a diet plan go to the default-and-custom plan chooser,
                // others to the default plan screen; the boolean extra is false in both.
                if (prefs.getBoolean(AppUtils.KEY_HAS_DIET_PLAN)) {
                    Intent defalutAndCustom = new Intent(Bottom_DiscoverActivity.this, DefalutAndCustomplanActivity.class);
                    defalutAndCustom.putExtra("isFrom2", false);
                    startActivity(defalutAndCustom);
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    Intent defalutAndCustom = new Intent(Bottom_DiscoverActivity.this, DietPlanDefalutActivity.class);
                    defalutAndCustom.putExtra("isFrom", false);
                    startActivity(defalutAndCustom);
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        });

        progressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent act = new Intent(Bottom_DiscoverActivity.this, Bottom_ReportActivity.class);
                startActivity(act);
                finish();
                overridePendingTransition(0, 0);
                // The event is sent after finish(); the request is already queued and its callback
                // only logs.
                if (prefs.getBoolean("showclickevent")) {
                    sendReportEvent();
                }
            }
        });

        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent act = new Intent(Bottom_DiscoverActivity.this, Bottom_HomenewActivity.class);
                startActivity(act);
                finish();
                overridePendingTransition(0, 0);

            }

        });


        earnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean(AppUtils.KEY_PURCHASED)) {
                    Intent act = new Intent(Bottom_DiscoverActivity.this, Activity_Settings.class);
                    startActivity(act);
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    Intent act = new Intent(Bottom_DiscoverActivity.this, Bottom_EarnActivity.class);
                    startActivity(act);
                    finish();
                    overridePendingTransition(0, 0);
                }
                if (prefs.getBoolean("showclickevent")) {
                    sendEarnEvent();
                }
            }
        });
        // This tab is the current screen, so a tap only sends the tracking event and does not
        // navigate.
        purchaseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("showclickevent")) {
                    sendPlanClickEvent();
                }
            }
        });

    }

    /**
     * Posts {"app_no": n} to the home-plan click endpoint with the bearer token, using a Retrofit
     * instance built from the stored base URL; the response status is only logged.
     */
    public final void sendPlanClickEvent() {
        try {
            String token = prefs.getString(AppUtils.KEY_AUTH_TOKEN);
            final int FinalValueAppnumber = prefs.getInt("appnumber");
            final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
            OkHttpClient client = httpClient.build();
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            String token1 = prefs.getString(AppUtils.KEY_BASE_URL);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(token1)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .build();
            ApiService apiService = retrofit.create(ApiService.class);
            try {
                JSONObject paramObject = new JSONObject();
                paramObject.put("app_no", FinalValueAppnumber);
                String bearerToken = "Bearer " + token;
                Call<PLANClickEvent> call3 = apiService.logHomePlanClick(paramObject.toString(), bearerToken);
                call3.enqueue(new Callback<PLANClickEvent>() {
                    //start of onResponse
                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        // A null body, such as on an HTTP error, returns early instead of reading
                        // the status.
                        if (response.body() == null) return;
                        boolean status = response.body().getStatus();
                        Log.e("Nutrationclickevent", String.valueOf(status));
                    }

                    @Override
                    public void onFailure(Call<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse", String.valueOf(t));
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }
    /**
     * Sends the chosen language's English name, for example "hindi", through the shared ApiClient;
     * the response is only logged and any error reading it is ignored.
     */
    public final void sendLanguageSelection(String language) {
        String token = prefs.getString(AppUtils.KEY_AUTH_TOKEN);
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(logging);
        OkHttpClient client = httpClient.build();
        new GsonBuilder()
                .setLenient()
                .create();

        String token1 = prefs.getString(AppUtils.KEY_BASE_URL);
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        try {
            JSONObject paramObject = new JSONObject();
            paramObject.put("language", language);
            String bearerToken = "Bearer " + token;
            Call<LanguageApi> call3 = apiService.updateLanguage(paramObject.toString(), bearerToken);
            call3.enqueue(new Callback<LanguageApi>() {
                //start of onResponse
                @Override
                public void onResponse(Call<LanguageApi> call, Response<LanguageApi> response) {
                    try {
                        LanguageApi languageApi = response.body();
                        Boolean status = languageApi.getStatus();
                        Log.e("Languageresponse", String.valueOf(status.booleanValue()));
                        String data = languageApi.getData();
                        Log.e("LanguageresponsegetData", String.valueOf(data));

                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<LanguageApi> call, Throwable t) {
                    Log.e("response1", String.valueOf(t));

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same {"app_no": n} event as sendPlanClickEvent, posted to the earn-section endpoint through
     * the shared ApiClient.
     */
    public final void sendEarnEvent() {
        try {
            String token = prefs.getString(AppUtils.KEY_AUTH_TOKEN);

            OkHttpClient client = null;
            final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
            client = httpClient.build();
            new GsonBuilder()
                    .setLenient()
                    .create();

            String token1 = prefs.getString(AppUtils.KEY_BASE_URL);
            final int FinalValueAppnumber = prefs.getInt("appnumber");
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            try {
                JSONObject paramObject = new JSONObject();
                paramObject.put("app_no", FinalValueAppnumber);
                String bearerToken = "Bearer " + token;
                Call<PLANClickEvent> call3 = apiService.logEarnSectionClick(paramObject.toString(), bearerToken);
                call3.enqueue(new Callback<PLANClickEvent>() {
                    //start of onResponse
                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        if (response.body() == null) return;
                        boolean status = response.body().getStatus();
                        Log.e("Earnclickevent", String.valueOf(status));
                    }

                    @Override
                    public void onFailure(Call<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse", String.valueOf(t));
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Report-screen click event; same body and token, posted through the shared ApiClient.
     */
    public final void sendReportEvent() {
        try {
            String token = prefs.getString(AppUtils.KEY_AUTH_TOKEN);
            OkHttpClient client = null;
            final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
            client = httpClient.build();
            new GsonBuilder()
                    .setLenient()
                    .create();
            String token1 = prefs.getString(AppUtils.KEY_BASE_URL);
            final int FinalValueAppnumber = prefs.getInt("appnumber");
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            try {
                JSONObject paramObject = new JSONObject();
                paramObject.put("app_no", FinalValueAppnumber);
                String bearerToken = "Bearer " + token;
                Call<PLANClickEvent> call3 = apiService.reportClickEvent(paramObject.toString(), bearerToken);
                call3.enqueue(new Callback<PLANClickEvent>() {
                    //start of onResponse
                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        if (response.body() == null) return;
                        boolean status = response.body().getStatus();
                        Log.e("Reportclickevent", String.valueOf(status));
                    }

                    @Override
                    public void onFailure(Call<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse", String.valueOf(t));
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Event sent when the invite screen opens from drawer position 14, posted to the invite-earn
     * endpoint.
     */
    public final void sendPlanSelectEvent() {
        try {
            String token = prefs.getString(AppUtils.KEY_AUTH_TOKEN);
            OkHttpClient client = null;
            final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
            client = httpClient.build();
            new GsonBuilder()
                    .setLenient()
                    .create();

            String token1 = prefs.getString(AppUtils.KEY_BASE_URL);
            final int FinalValueAppnumber = prefs.getInt("appnumber");
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            try {
                JSONObject paramObject = new JSONObject();
                paramObject.put("app_no", FinalValueAppnumber);
                String bearerToken = "Bearer " + token;
                Call<PLANClickEvent> call3 = apiService.logInviteEarnClick(paramObject.toString(), bearerToken);
                call3.enqueue(new Callback<PLANClickEvent>() {
                    //start of onResponse
                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        if (response.body() == null) return;
                        boolean status = response.body().getStatus();
                        Log.e("Reportclickevent", String.valueOf(status));
                    }

                    @Override
                    public void onFailure(Call<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse", String.valueOf(t));
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Nutrition-plan click event, sent from the bottom bar and drawer position 1 before the diet
     * screens open.
     */
    public final void sendNutritionEvent() {
        try {
            String token = prefs.getString(AppUtils.KEY_AUTH_TOKEN);
            OkHttpClient client = null;
            final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
            client = httpClient.build();
            new GsonBuilder()
                    .setLenient()
                    .create();

            String token1 = prefs.getString(AppUtils.KEY_BASE_URL);
            final int FinalValueAppnumber = prefs.getInt("appnumber");
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            try {
                JSONObject paramObject = new JSONObject();
                paramObject.put("app_no", FinalValueAppnumber);
                String bearerToken = "Bearer " + token;
                Call<PLANClickEvent> call3 = apiService.logNutritionPlanClick(paramObject.toString(), bearerToken);
                call3.enqueue(new Callback<PLANClickEvent>() {
                    //start of onResponse
                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        if (response.body() == null) return;
                        boolean status = response.body().getStatus();
                        Log.e("Nutrationclickevent", String.valueOf(status));
                    }

                    @Override
                    public void onFailure(Call<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse", String.valueOf(t));
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

    // Clears the saved workout progress when the user restarts from scratch.
    public void clearPrefKeys() {
        // Removes the 28 progress keys in order; removing a key that is not set does nothing.
        prefs.remove(AppUtils.PROGRESS_KEY_1);
        prefs.remove(AppUtils.PROGRESS_KEY_2);
        prefs.remove(AppUtils.PROGRESS_KEY_3);
        prefs.remove(AppUtils.PROGRESS_KEY_4);

        prefs.remove(AppUtils.PROGRESS_KEY_5);
        prefs.remove(AppUtils.PROGRESS_KEY_6);
        prefs.remove(AppUtils.PROGRESS_KEY_7);
        prefs.remove(AppUtils.PROGRESS_KEY_8);
        prefs.remove(AppUtils.PROGRESS_KEY_9);
        prefs.remove(AppUtils.PROGRESS_KEY_10);
        prefs.remove(AppUtils.PROGRESS_KEY_11);
        prefs.remove(AppUtils.PROGRESS_KEY_12);
        prefs.remove(AppUtils.PROGRESS_KEY_13);
        prefs.remove(AppUtils.PROGRESS_KEY_14);

        prefs.remove(AppUtils.PROGRESS_KEY_15);
        prefs.remove(AppUtils.PROGRESS_KEY_16);
        prefs.remove(AppUtils.PROGRESS_KEY_17);

        prefs.remove(AppUtils.PROGRESS_KEY_18);
        prefs.remove(AppUtils.PROGRESS_KEY_19);
        prefs.remove(AppUtils.PROGRESS_KEY_20);

        prefs.remove(AppUtils.PROGRESS_KEY_21);
        prefs.remove(AppUtils.PROGRESS_KEY_22);
        prefs.remove(AppUtils.PROGRESS_KEY_23);

        prefs.remove(AppUtils.PROGRESS_KEY_24);
        prefs.remove(AppUtils.PROGRESS_KEY_25);
        prefs.remove(AppUtils.PROGRESS_KEY_26);
        prefs.remove(AppUtils.PROGRESS_KEY_27);
        prefs.remove(AppUtils.PROGRESS_KEY_28);
        // Clearing the rated flag also brings back the rate entry in the drawer and on the earn
        // screen, and lets rating earn coins again.
        prefs.remove(AppUtils.KEY_APP_RATED);
    }

    /**
     * Picks the month-data database file for the saved language, deletes it if present, then
     * clears every table through the local data helpers; any code without a match, including
     * English, uses the default file.
     */
    public void resetDatabase() {
        if (savedLanguage.equals("ar")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ar.db";
        } else if (savedLanguage.equals("bn")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_bn.db";
        } else if (savedLanguage.equals("da")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_da.db";
        } else if (savedLanguage.equals("es")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_es.db";
        } else if (savedLanguage.equals("fa")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_fa.db";
        } else if (savedLanguage.equals("fr")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_fr.db";
        } else if (savedLanguage.equals("hi")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_hi.db";
        } else if (savedLanguage.equals("in")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_in.db";
        } else if (savedLanguage.equals("it")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_it.db";
        } else if (savedLanguage.equals("ko")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ko.db";
        } else if (savedLanguage.equals("nl")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_nl.db";
        } else if (savedLanguage.equals("pa")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_pa.db";
        } else if (savedLanguage.equals("pl")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_pl.db";
        } else if (savedLanguage.equals("pt")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_pt.db";
        } else if (savedLanguage.equals("ru")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ru.db";
        } else if (savedLanguage.equals("sv")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_sv.db";
        } else if (savedLanguage.equals("ta")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_tv.db";
        } else if (savedLanguage.equals("te")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_te.db";
        } else if (savedLanguage.equals("th")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_th.db";
        } else if (savedLanguage.equals("tr")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_tr.db";
        } else if (savedLanguage.equals("zh")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_zh.db";
        } else {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata.db";
        }

        // Deleting the file lets it be created again from scratch the next time it is opened; the
        // explicit clears below cover the stores kept elsewhere.
        File file = new File(databasePath);
        if (file.exists()) {
            file.delete();
        }
        localDataHelper.clearActivityTable();
        localDataHelper.clearHistoryTable();
        localDataHelper.clearDayTable();
        localDataHelper.clearRecordTable();

        dietDataHelper.clearAll();
        reportDataHelper.clearAll();
        exerciseDataHelper.clearAll();
        progressDataHelper.clearAll();
        recordsDataHelper.clearAll();
    }

    /**
     * Shows a feedback form with five checkboxes and a comment field; submit sends everything with
     * device details through sendFeedback, while close or cancel only sets
     * AppUtils.rateDialogClosed.
     */
    public void showFeedbackDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Bottom_DiscoverActivity.this);
        View warningView = LayoutInflater.from(Bottom_DiscoverActivity.this)
                .inflate(R.layout.dialog_feedback, null);
        dialogBuilder.setView(warningView);
        feedbackDialog = dialogBuilder.create();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        Objects.requireNonNull(feedbackDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final EditText customFeedback = warningView.findViewById(R.id.customfeedback);
        final CheckBox option1 = warningView.findViewById(R.id.feed1);
        final CheckBox option2 = warningView.findViewById(R.id.feed2);
        final CheckBox option3 = warningView.findViewById(R.id.feed3);
        final CheckBox option4 = warningView.findViewById(R.id.feed4);
        final CheckBox option5 = warningView.findViewById(R.id.feed5);
        final TextView positiveButtonText = warningView.findViewById(R.id.btnok);
        final TextView negativeButtonText = warningView.findViewById(R.id.btnclose);
        customFeedback.setVisibility(View.VISIBLE);
        option1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each box resets its field on every click and stores its label only when checked,
                // so unchecking sends an empty string.
                feedbackOption1 = "";
                if (option1.isChecked()) {
                    feedbackOption1 = option1.getText().toString();
                }
            }
        });
        option2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedbackOption2 = "";
                if (option2.isChecked()) {
                    feedbackOption2 = option2.getText().toString();
                }
            }
        });
        option3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedbackOption3 = "";
                if (option3.isChecked()) {
                    feedbackOption3 = option3.getText().toString();
                }
            }
        });
        option4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedbackOption4 = "";
                if (option4.isChecked()) {
                    feedbackOption4 = option4.getText().toString();
                }
            }
        });
        option5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedbackOption5 = "";
                if (option5.isChecked()) {
                    feedbackOption5 = option5.getText().toString();
                }
            }
        });
        positiveButtonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("mUid", prefs.getString(AppUtils.KEY_USER_ID));
                String custom = customFeedback.getText().toString();
                String email = prefs.getString(AppUtils.KEY_GOOGLE_EMAIL);
                String deviceId = prefs.getString("device_id");
                // Brand, device and manufacturer are joined with a fixed app tag to form the
                // device_name field.
                String deviceName = android.os.Build.BRAND + ", " + android.os.Build.DEVICE + ", " + android.os.Build.MANUFACTURER + ", 1.0.3";
                String androidVersion = android.os.Build.VERSION.RELEASE;
                sendFeedback(deviceId, deviceName, androidVersion, email, feedbackOption1, feedbackOption2, feedbackOption3, feedbackOption4, feedbackOption5, custom);
                Log.e("mOp4", feedbackOption4);
                Log.e("mOp5", feedbackOption5);
                // Looks the dialog up through the static getter; feedbackDialog holds the one
                // built above, since the field is assigned before the handlers run.
                getFeedbackDialog(Bottom_DiscoverActivity.this).dismiss();
            }
        });
        negativeButtonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing without sending still marks the rating flow as closed; no coins are
                // affected here.
                AppUtils.rateDialogClosed = true;
                getFeedbackDialog(Bottom_DiscoverActivity.this).dismiss();
            }
        });
        feedbackDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                AppUtils.rateDialogClosed = true;
            }
        });
        feedbackDialog.show();
    }


    /**
     * Star-rating dialog: any rating grants 100 coins, marks the app as rated and hides both rate
     * entries; 1 to 4 stars open the feedback form, 5 stars opens the store page.
     */
    public void showRateDialog() {
        final Dialog dialog = new Dialog(Bottom_DiscoverActivity.this);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rateexperience);
        final TextView dialogButtonOk = dialog.findViewById(R.id.btnok);
        final TextView btnClose = dialog.findViewById(R.id.btnclose);
        final TextView feedText = dialog.findViewById(R.id.txtdesx);
        final TextView nextTime = dialog.findViewById(R.id.tvnexttime);
        final SmileyRatingView smiley = dialog.findViewById(R.id.smiley_view);
        final RatingBar ratingBar = dialog.findViewById(R.id.rating_bar); // initiate a rating bar
        // Set before the listener is attached, so this reset does not fire a rating change.
        ratingBar.setRating(0);
        nextTime.setPaintFlags(nextTime.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The float is shifted down by one and cast, which truncates toward zero: 4 stars
                // give 3, 5 give 4, and 1.5 stars give (int) 0.5, which is 0.
                ratingValue = (int) (rating - 1);
                Log.d("Rating", String.valueOf(getRatingValue(Bottom_DiscoverActivity.this)));
                // The smiley view takes the same 0 to 4 index, so its face follows the stars.
                smiley.setSmiley(getRatingValue(Bottom_DiscoverActivity.this));
                switch (getRatingValue(Bottom_DiscoverActivity.this)) {
                    case 0:
                        dialog.dismiss();
                        showFeedbackDialog();
                        // Example: a balance of 250 becomes 350, which is saved to prefs and then
                        // sent on through AppUtils.updateCoins.
                        int AppCoinsBalanceFour = prefs.getInt(AppUtils.KEY_COINS) + 100;
                        prefs.putInt(AppUtils.KEY_COINS, AppCoinsBalanceFour);
                        AppUtils.updateCoins(Bottom_DiscoverActivity.this, String.valueOf(AppCoinsBalanceFour));
                        prefs.putBoolean(AppUtils.KEY_APP_RATED, true);
                        rateLayout.setVisibility(View.GONE);
                        EarnFragment.rateLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        dialog.dismiss();
                        showFeedbackDialog();
                        int AppCoinsBalanceThree = prefs.getInt(AppUtils.KEY_COINS) + 100;
                        prefs.putInt(AppUtils.KEY_COINS, AppCoinsBalanceThree);
                        AppUtils.updateCoins(Bottom_DiscoverActivity.this, String.valueOf(AppCoinsBalanceThree));
                        prefs.putBoolean(AppUtils.KEY_APP_RATED, true);
                        rateLayout.setVisibility(View.GONE);
                        EarnFragment.rateLayout.setVisibility(View.GONE);
                        break;
                    case 2:
                        dialog.dismiss();
                        showFeedbackDialog();
                        int AppCoinsBalanceTwo = prefs.getInt(AppUtils.KEY_COINS) + 100;
                        prefs.putInt(AppUtils.KEY_COINS, AppCoinsBalanceTwo);
                        AppUtils.updateCoins(Bottom_DiscoverActivity.this, String.valueOf(AppCoinsBalanceTwo));
                        prefs.putBoolean(AppUtils.KEY_APP_RATED, true);
                        rateLayout.setVisibility(View.GONE);
                        EarnFragment.rateLayout.setVisibility(View.GONE);
                        break;
                    case 3:
                        dialog.dismiss();
                        showFeedbackDialog();
                        int AppCoinsBalance = prefs.getInt(AppUtils.KEY_COINS) + 100;
                        prefs.putInt(AppUtils.KEY_COINS, AppCoinsBalance);
                        AppUtils.updateCoins(Bottom_DiscoverActivity.this, String.valueOf(AppCoinsBalance));
                        prefs.putBoolean(AppUtils.KEY_APP_RATED, true);
                        rateLayout.setVisibility(View.GONE);
                        EarnFragment.rateLayout.setVisibility(View.GONE);
                        break;
                    // Only a top rating skips the feedback form and sends the user to the store
                    // listing.
                    case 4:
                        dialog.dismiss();
                        openPlayStore();
                        int AppCoinsBalanceFive = prefs.getInt(AppUtils.KEY_COINS) + 100;
                        prefs.putInt(AppUtils.KEY_COINS, AppCoinsBalanceFive);
                        AppUtils.updateCoins(Bottom_DiscoverActivity.this, String.valueOf(AppCoinsBalanceFive));
                        prefs.putBoolean(AppUtils.KEY_APP_RATED, true);
                        rateLayout.setVisibility(View.GONE);
                        EarnFragment.rateLayout.setVisibility(View.GONE);
                        break;
                }
            }
        });
        nextTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppUtils.rateDialogClosed = true;
                dialog.dismiss();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                AppUtils.rateDialogClosed = true;
            }
        });
        // The size is applied after show(), because the window attributes only take hold once the
        // dialog window exists; it fills the width and wraps the height.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Objects.requireNonNull(dialog.getWindow()).setWindowAnimations(R.style.DialogTheme);
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Binds the static login views, loads the nickname, builds the auto-managed Google sign-in
     * client asking for email, draws the login state from the stored flags (Google first, then
     * Facebook, else logged out) and wires the sign-in and logout buttons.
     */
    public void setupLoginViews() {
        logoutButton = (findViewById(R.id.btn_logout));
        final TextView textViewOr = findViewById(R.id.txtword);
        loginLayout = (findViewById(R.id.loginlayout));
        successLayout = (findViewById(R.id.successlayout));
        profileNameView = (findViewById(R.id.profilename1));
        profileImageView = (findViewById(R.id.profile_image));
        LoginButton loginButton = (findViewById(R.id.login_button));
        signInButton = (findViewById(R.id.sign_in_button));
        GoogleSignInOptions.Builder gow = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        gow.requestEmail();
        GoogleSignInOptions gso = gow.build();
        try {
            savedNickname = prefs.getString("nickname");
            if (savedNickname.isEmpty()) {
                savedNickname = "Login";
            }
        } catch (Exception e) {
        }
        GoogleApiClient.Builder gac = new GoogleApiClient.Builder(this);
        // Auto-manage ties the client's connect and disconnect to this activity's lifecycle and
        // sends unresolved failures to onConnectionFailed.
        gac.enableAutoManage(this, this);
        gac.addApi(Auth.GOOGLE_SIGN_IN_API, gso);
        signInClient = gac.build();

        if (prefs.getBoolean(AppUtils.KEY_GOOGLE_LOGIN)) {
            Log.e("username", prefs.getString(AppUtils.KEY_GOOGLE_FIRST_NAME) + prefs.getString(AppUtils.KEY_GOOGLE_LAST_NAME));
            String name = prefs.getString(AppUtils.KEY_GOOGLE_FIRST_NAME) + prefs.getString(AppUtils.KEY_GOOGLE_LAST_NAME);
            Log.e("username", name);
            profileNameView.setText(name);
            try {
                CoinCenterFragment.profileNameView.setText(prefs.getString(AppUtils.KEY_GOOGLE_FIRST_NAME) + prefs.getString(AppUtils.KEY_GOOGLE_LAST_NAME));
                CoinCenterFragment.loginButton.setVisibility(View.GONE);
            } catch (Exception e) {
            }
            signInButton.setVisibility(View.GONE);

        } else if (prefs.getBoolean(AppUtils.KEY_FACEBOOK_LOGIN)) {
            try {
                String pictureUrl = prefs.getString(AppUtils.KEY_FB_PICTURE);
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                // Also loads the Facebook picture into the settings screen's static avatar; if
                // that view does not exist yet the exception skips the rest of this block, and
                // only the sign-in button hiding below still runs.
                Glide.with(FitnessApplication.getInstance()).load(pictureUrl).apply(requestOptions).into(Activity_Settings.avatarView);
                CoinCenterFragment.profileAvatar.setState(2);
                Glide.with(FitnessApplication.getInstance()).load(pictureUrl).apply(requestOptions).into(CoinCenterFragment.profileAvatar);
                String userName = prefs.getString(AppUtils.KEY_FB_FIRST_NAME) + prefs.getString(AppUtils.KEY_FB_LAST_NAME);
                Log.e("USERFBFIRSTNAME_KEY1", prefs.getString(AppUtils.KEY_FB_FIRST_NAME) + prefs.getString(AppUtils.KEY_GOOGLE_LAST_NAME));
                profileNameView.setText(userName);

                CoinCenterFragment.loginButton.setVisibility(View.GONE);
                CoinCenterFragment.profileNameView.setText(userName);
            } catch (Exception e) {
            }
            signInButton.setVisibility(View.GONE);

        } else {
            signInButton.setText("Login");
            signInButton.setVisibility(View.VISIBLE);
            profileNameView.setText(savedNickname);
            try {
                CoinCenterFragment.loginButton.setText("Login");
                CoinCenterFragment.profileNameView.setText(savedNickname);
                CoinCenterFragment.profileAvatar.setState(2);
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(FitnessApplication.getInstance()).load(R.drawable.img_profile).apply(requestOptions).into(CoinCenterFragment.profileAvatar);
            } catch (Exception e) {
            }
        }
        signInButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Marks Google as the active provider, so a later logout takes the Google sign-out
                // path.
                setFacebookLoginFlag(Bottom_DiscoverActivity.this, false);
                setGoogleLoginFlag(Bottom_DiscoverActivity.this, true);
                // An already logged-in user taps without effect; only a logged-out user gets the
                // account picker.
                if (!prefs.getBoolean(AppUtils.KEY_GOOGLE_LOGIN)) {
                    callStartGoogleSignIn(Bottom_DiscoverActivity.this);
                }
            }
        });

        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picks the logout path from the in-memory flag, not the stored prefs flag.
                if (getFacebookLoginFlag(Bottom_DiscoverActivity.this)) {
                    callLogout(Bottom_DiscoverActivity.this);
                } else {
                    callRevokeAccess(Bottom_DiscoverActivity.this);
                }
            }
        });
    }


    /**
     * Binds the drawer entries, shows or hides them by purchase and rated state, and maps each one
     * to a handleMenuAction position through the tile handlers.
     */
    public void setupNavigationItems() {
        coinsLabel = (findViewById(R.id.tvcoins));

        final LinearLayout layoutDietdownload = findViewById(R.id.llaymt);
        final LinearLayout layoutNutritionplan = findViewById(R.id.llaynp);
        final LinearLayout layoutTips = findViewById(R.id.llaytip);
        final LinearLayout layoutReport = findViewById(R.id.llayreport);
        final LinearLayout layoutCovid = findViewById(R.id.llaycovid);
        final LinearLayout layoutDiscover = findViewById(R.id.llaydiscover);
        final LinearLayout layoutCustomer = findViewById(R.id.llaycustom);
        final LinearLayout layoutRemoveads = findViewById(R.id.llayra);
        final LinearLayout layoutAppstore = findViewById(R.id.llayas);
        final LinearLayout layoutReminder = findViewById(R.id.llayremind);
        final LinearLayout layoutLanguage = findViewById(R.id.llaylo);
        final LinearLayout layoutSetting = findViewById(R.id.llaysetting);
        final LinearLayout layoutLeaderbord = findViewById(R.id.llayleaderbord);

        // Purchased users see the leaderboard entry in place of the entry that opens the invite
        // screen.
        if (prefs.getBoolean(AppUtils.KEY_PURCHASED)) {
            layoutLeaderbord.setVisibility(View.VISIBLE);
            layoutCovid.setVisibility(View.GONE);
        } else {
            layoutLeaderbord.setVisibility(View.GONE);
            layoutCovid.setVisibility(View.VISIBLE);
        }
        layoutLeaderbord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent act = new Intent(Bottom_DiscoverActivity.this, AllBadegeActivity.class);
                startActivity(act);
            }
        });
        rateLayout = findViewById(R.id.llayrate);
        final RelativeLayout layoutAdListFree = findViewById(R.id.btnremoveads);
        // The rate entry stays hidden once the app has been rated; onResume checks the same flag
        // again.
        if (prefs.getBoolean(AppUtils.KEY_APP_RATED)) {
            rateLayout.setVisibility(View.GONE);
        } else {
            rateLayout.setVisibility(View.VISIBLE);
        }
        if (!prefs.getBoolean(AppUtils.KEY_PURCHASED)) {
            layoutAdListFree.setVisibility(View.VISIBLE);
        } else {
            layoutAdListFree.setVisibility(View.GONE);
        }
        LinearLayout layoutShare = findViewById(R.id.llayshare);
        TextView version = findViewById(R.id.version);
        String mTokenURL = prefs.getString(AppUtils.KEY_BASE_URL);
        // The version label shows Dev or Prod by comparing the stored base URL with one fixed
        // server address.
        if (mTokenURL.equals("http://203.0.113.10:7077/")) {
            version.setText("Dev 1.0.3");
        } else {
            version.setText("Prod 1.0.3");
        }
        LinearLayout layoutRestart = findViewById(R.id.llayrp);
        if (prefs.getBoolean(AppUtils.KEY_PURCHASED)) {
            layoutRemoveads.setVisibility(View.GONE);
        }
        layoutDietdownload.setOnClickListener(v -> onMenuTile0Click(v));
        layoutNutritionplan.setOnClickListener(v -> onMenuTile1Click(v));
        layoutTips.setOnClickListener(v -> onMenuTile2Click(v));
        layoutReport.setOnClickListener(v -> onMenuTile3Click(v));
        // This entry leads to position 14, the invite screen, not to position 4.
        layoutCovid.setOnClickListener(v -> onMenuTile14Click(v));
        layoutDiscover.setOnClickListener(v -> onMenuTile4Click(v));
        layoutCustomer.setOnClickListener(v -> onMenuTile5Click(v));
        layoutRemoveads.setOnClickListener(v -> onMenuTile6Click(v));
        layoutAppstore.setOnClickListener(v -> onMenuTile7Click(v));
        layoutReminder.setOnClickListener(v -> onMenuTile8Click(v));
        layoutLanguage.setOnClickListener(v -> onMenuTile9Click(v));
        layoutSetting.setOnClickListener(v -> onMenuTile10Click(v));
        rateLayout.setOnClickListener(v -> onMenuTile11Click(v));
        layoutShare.setOnClickListener(v -> onMenuTile12Click(v));
        layoutRestart.setOnClickListener(v -> onMenuTile13Click(v));
        layoutAdListFree.setOnClickListener(v -> onRemoveAdsClick(v));

        Button redeem = findViewById(R.id.redeem);
        redeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts a new instance of this same activity and closes the drawer.
                Intent referal = new Intent(Bottom_DiscoverActivity.this, Bottom_DiscoverActivity.class);
                startActivity(referal);
                drawerLayout.closeDrawers();

            }
        });
        final TextView settingsPage = findViewById(R.id.tvsettings);
        settingsPage.setOnClickListener(new View.OnClickListener() {
            private void onSettingsTextClick(View v) {
                handleMenuAction(Bottom_DiscoverActivity.this, 10);
            }
            @Override
            public void onClick(View v) {
                onSettingsTextClick(v);
            }
        });
    }

    /**
     * Opens the store listing for this package; with no app to handle the link, a toast is shown
     * instead of a crash.
     */
    public void openPlayStore() {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        Intent goToPlayMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToPlayMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Confirms before wiping progress; YES deletes the databases and progress keys, then
     * relaunches the app's launch activity with CLEAR_TOP and finishes this one.
     */
    public void showRestartDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Restart Progress ?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Any failure, such as a missing launch intent, is ignored and the user stays on
                // this screen.
                try {
                    resetDatabase();
                    clearPrefKeys();
                    Intent mStartActivity = getPackageManager().getLaunchIntentForPackage(getPackageName());
                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mStartActivity);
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
        // Button colours can only be set once the dialog is shown, since getButton returns null
        // before that.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.tbtncolor));
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.tbtncolor));
            }
        });
        dialog.show();
    }

    /**
     * Language picker: ticks the radio for the saved code, and on submit saves the first checked
     * language, flags the change, applies the locale and reports it to the server, then always
     * opens the app store screen and finishes this one.
     */
    public void showLanguageDialog() {
        try {
            final Dialog dialog = new Dialog(Bottom_DiscoverActivity.this);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_language);

            // Tapping the outer area dismisses the dialog without saving.
            RelativeLayout relatiiveLangaugue = dialog.findViewById(R.id.languagerelative);
            relatiiveLangaugue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Get references to the RadioButtons
            hindiRadio = dialog.findViewById(R.id.rhindi);
            spanishRadio = dialog.findViewById(R.id.spanish);
            frenchRadio = dialog.findViewById(R.id.rfrench);
            chineseRadio = dialog.findViewById(R.id.rchinish);
            portugueseRadio = dialog.findViewById(R.id.rpotugues);
            russianRadio = dialog.findViewById(R.id.rrussian);
            arabicRadio = dialog.findViewById(R.id.aarbic);
            englishRadio = dialog.findViewById(R.id.renglish);
            thaiRadio = dialog.findViewById(R.id.rthai);
            indonesiaRadio = dialog.findViewById(R.id.rindonesia);
            bengaliRadio = dialog.findViewById(R.id.rbengali);
            danishRadio = dialog.findViewById(R.id.rdanish);
            italianRadio = dialog.findViewById(R.id.ritalian);
            turkishRadio = dialog.findViewById(R.id.rturkish);
            dutchRadio = dialog.findViewById(R.id.rdutch);
            koreanRadio = dialog.findViewById(R.id.rkorean);
            swedishRadio = dialog.findViewById(R.id.rswedish);
            tamilRadio = dialog.findViewById(R.id.rtamil);
            teluguRadio = dialog.findViewById(R.id.rtelugu);
            punjabiRadio = dialog.findViewById(R.id.rpunjabi);
            persianRadio = dialog.findViewById(R.id.rpersian);
            polishRadio = dialog.findViewById(R.id.rpolish);


            // Get reference to the submit button
            Button submitButton = dialog.findViewById(R.id.submitButton);


            // Retrieve the saved language preference
            String savedLanguageCode = prefs.getString(AppUtils.KEY_LANGUAGE);

            // Update the radio buttons' checked state based on the saved language code
            if (savedLanguageCode.equals(AppUtils.LANG_HINDI)) {
                hindiRadio.setChecked(true);
            } else if (savedLanguageCode.equals(AppUtils.LANG_FRENCH)) {
                frenchRadio.setChecked(true);
            } else if (savedLanguageCode.equals(AppUtils.LANG_SPANISH)) {
                spanishRadio.setChecked(true);
            } else if (savedLanguageCode.equals(AppUtils.LANG_PORTUGUESE)) {
                portugueseRadio.setChecked(true);
            } else if (savedLanguageCode.equals(AppUtils.LANG_RUSSIAN)) {
                russianRadio.setChecked(true);
            } else if (savedLanguageCode.equals(AppUtils.LANG_ARABIC)) {
                arabicRadio.setChecked(true);
            } else if (savedLanguageCode.equals(AppUtils.LANG_ENGLISH)) {
                englishRadio.setChecked(true);
            } else if (savedLanguageCode.equals(AppUtils.LANG_THAI)) {
                thaiRadio.setChecked(true);
            } else if (savedLanguageCode.equals(AppUtils.LANG_INDONESIAN)) {
                indonesiaRadio.setChecked(true);
            } else if (savedLanguageCode.equals(AppUtils.LANG_BENGALI)) {
                bengaliRadio.setChecked(true);
            } else if (savedLanguageCode.equals(AppUtils.LANG_DANISH)) {
                danishRadio.setChecked(true);
            } else if (savedLanguageCode.equals(AppUtils.LANG_ITALIAN)) {
                italianRadio.setChecked(true);
            } else if (savedLanguageCode.equals(AppUtils.LANG_TURKISH)) {
                turkishRadio.setChecked(true);
            } else if (savedLanguageCode.equals(AppUtils.LANG_DUTCH)) {
                dutchRadio.setChecked(true);
            } else if (savedLanguageCode.equals(AppUtils.LANG_KOREAN)) {
                koreanRadio.setChecked(true);
            } else if (savedLanguageCode.equals(AppUtils.LANG_SWEDISH)) {
                swedishRadio.setChecked(true);
            } else if (savedLanguageCode.equals(AppUtils.LANG_TAMIL)) {
                tamilRadio.setChecked(true);
            } else if (savedLanguageCode.equals(AppUtils.LANG_TELUGU)) {
                teluguRadio.setChecked(true);
            } else if (savedLanguageCode.equals(AppUtils.LANG_PUNJABI)) {
                punjabiRadio.setChecked(true);
            } else if (savedLanguageCode.equals(AppUtils.LANG_PERSIAN)) {
                persianRadio.setChecked(true);
            } else if (savedLanguageCode.equals(AppUtils.LANG_POLISH)) {
                polishRadio.setChecked(true);
            } else if (savedLanguageCode.equals(AppUtils.LANG_CHINESE)) {
                chineseRadio.setChecked(true);
            }

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Check which radio button is selected
                    if (hindiRadio.isChecked()) {
                        // Each branch writes the same three things: the code to KEY_LANGUAGE, the
                        // changed flag and the locale, and then sends a spelled-out name to the
                        // server; the names are fixed strings the server matches.
                        selectedLanguage = "hi";
                        prefs.putString(AppUtils.KEY_LANGUAGE, "hi");
                        prefs.putBoolean(AppUtils.KEY_LANGUAGE_CHANGED, true);
                        AppUtils.setLocale(Bottom_DiscoverActivity.this, selectedLanguage);
                        callSendLanguage(Bottom_DiscoverActivity.this,"hindi");
                    } else if (frenchRadio.isChecked()) {
                        selectedLanguage = "fr";
                        prefs.putString(AppUtils.KEY_LANGUAGE, "fr");
                        prefs.putBoolean(AppUtils.KEY_LANGUAGE_CHANGED, true);
                        AppUtils.setLocale(Bottom_DiscoverActivity.this, selectedLanguage);
                        callSendLanguage(Bottom_DiscoverActivity.this,"french");
                    } else if (spanishRadio.isChecked()) {
                        selectedLanguage = "es";
                        prefs.putString(AppUtils.KEY_LANGUAGE, "es");
                        prefs.putBoolean(AppUtils.KEY_LANGUAGE_CHANGED, true);
                        AppUtils.setLocale(Bottom_DiscoverActivity.this, selectedLanguage);
                        callSendLanguage(Bottom_DiscoverActivity.this,"spanish");
                    } else if (portugueseRadio.isChecked()) {
                        selectedLanguage = "pt";
                        prefs.putString(AppUtils.KEY_LANGUAGE, "pt");
                        prefs.putBoolean(AppUtils.KEY_LANGUAGE_CHANGED, true);
                        AppUtils.setLocale(Bottom_DiscoverActivity.this, selectedLanguage);
                        callSendLanguage(Bottom_DiscoverActivity.this,"portuguese");
                    } else if (russianRadio.isChecked()) {
                        selectedLanguage = "ru";
                        prefs.putString(AppUtils.KEY_LANGUAGE, "ru");
                        prefs.putBoolean(AppUtils.KEY_LANGUAGE_CHANGED, true);
                        AppUtils.setLocale(Bottom_DiscoverActivity.this, selectedLanguage);
                        callSendLanguage(Bottom_DiscoverActivity.this,"russian");
                    } else if (arabicRadio.isChecked()) {
                        selectedLanguage = "ar";
                        prefs.putString(AppUtils.KEY_LANGUAGE, "ar");
                        prefs.putBoolean(AppUtils.KEY_LANGUAGE_CHANGED, true);
                        AppUtils.setLocale(Bottom_DiscoverActivity.this, selectedLanguage);
                        callSendLanguage(Bottom_DiscoverActivity.this,"aarbic");
                    } else if (englishRadio.isChecked()) {
                        selectedLanguage = "en";
                        prefs.putString(AppUtils.KEY_LANGUAGE, "en");
                        AppUtils.setLocale(Bottom_DiscoverActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.KEY_LANGUAGE_CHANGED, true);
                        callSendLanguage(Bottom_DiscoverActivity.this,"english");
                    } else if (thaiRadio.isChecked()) {
                        selectedLanguage = "th";
                        prefs.putString(AppUtils.KEY_LANGUAGE, "th");
                        AppUtils.setLocale(Bottom_DiscoverActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.KEY_LANGUAGE_CHANGED, true);
                        callSendLanguage(Bottom_DiscoverActivity.this,"thai");
                    } else if (indonesiaRadio.isChecked()) {
                        selectedLanguage = "id";
                        prefs.putString(AppUtils.KEY_LANGUAGE, "id");
                        AppUtils.setLocale(Bottom_DiscoverActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.KEY_LANGUAGE_CHANGED, true);
                        callSendLanguage(Bottom_DiscoverActivity.this,"indonesia");
                    } else if (bengaliRadio.isChecked()) {
                        selectedLanguage = "bn";
                        prefs.putString(AppUtils.KEY_LANGUAGE, "bn");
                        AppUtils.setLocale(Bottom_DiscoverActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.KEY_LANGUAGE_CHANGED, true);
                        callSendLanguage(Bottom_DiscoverActivity.this,"bengoli");
                    } else if (danishRadio.isChecked()) {
                        selectedLanguage = "da";
                        prefs.putString(AppUtils.KEY_LANGUAGE, "da");
                        prefs.putBoolean(AppUtils.KEY_LANGUAGE_CHANGED, true);
                        AppUtils.setLocale(Bottom_DiscoverActivity.this, selectedLanguage);
                        callSendLanguage(Bottom_DiscoverActivity.this,"danish");
                    } else if (italianRadio.isChecked()) {
                        selectedLanguage = "it";
                        prefs.putString(AppUtils.KEY_LANGUAGE, "it");
                        prefs.putBoolean(AppUtils.KEY_LANGUAGE_CHANGED, true);
                        AppUtils.setLocale(Bottom_DiscoverActivity.this, selectedLanguage);
                        callSendLanguage(Bottom_DiscoverActivity.this,"italian");
                    } else if (turkishRadio.isChecked()) {
                        selectedLanguage = "tr";
                        prefs.putString(AppUtils.KEY_LANGUAGE, "tr");
                        prefs.putBoolean(AppUtils.KEY_LANGUAGE_CHANGED, true);
                        AppUtils.setLocale(Bottom_DiscoverActivity.this, selectedLanguage);
                        callSendLanguage(Bottom_DiscoverActivity.this,"turkish");
                    } else if (dutchRadio.isChecked()) {
                        selectedLanguage = "nl";
                        prefs.putString(AppUtils.KEY_LANGUAGE, "nl");
                        prefs.putBoolean(AppUtils.KEY_LANGUAGE_CHANGED, true);
                        AppUtils.setLocale(Bottom_DiscoverActivity.this, selectedLanguage);
                        callSendLanguage(Bottom_DiscoverActivity.this,"dutch");
                    } else if (koreanRadio.isChecked()) {
                        selectedLanguage = "ko";
                        prefs.putString(AppUtils.KEY_LANGUAGE, "ko");
                        AppUtils.setLocale(Bottom_DiscoverActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.KEY_LANGUAGE_CHANGED, true);
                        callSendLanguage(Bottom_DiscoverActivity.this,"korean");
                    } else if (swedishRadio.isChecked()) {
                        selectedLanguage = "sv";
                        prefs.putString(AppUtils.KEY_LANGUAGE, "sv");
                        AppUtils.setLocale(Bottom_DiscoverActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.KEY_LANGUAGE_CHANGED, true);
                        callSendLanguage(Bottom_DiscoverActivity.this,"swedish");
                    } else if (tamilRadio.isChecked()) {
                        selectedLanguage = "ta";
                        prefs.putString(AppUtils.KEY_LANGUAGE, "ta");
                        AppUtils.setLocale(Bottom_DiscoverActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.KEY_LANGUAGE_CHANGED, true);
                        callSendLanguage(Bottom_DiscoverActivity.this,"tamil");
                    } else if (punjabiRadio.isChecked()) {
                        selectedLanguage = "pa";
                        prefs.putString(AppUtils.KEY_LANGUAGE, "pa");
                        AppUtils.setLocale(Bottom_DiscoverActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.KEY_LANGUAGE_CHANGED, true);
                        callSendLanguage(Bottom_DiscoverActivity.this,"punjabi");
                    } else if (persianRadio.isChecked()) {
                        selectedLanguage = "fa";
                        prefs.putString(AppUtils.KEY_LANGUAGE, "fa");
                        AppUtils.setLocale(Bottom_DiscoverActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.KEY_LANGUAGE_CHANGED, true);
                        callSendLanguage(Bottom_DiscoverActivity.this,"persian");
                    } else if (polishRadio.isChecked()) {
                        selectedLanguage = "pl";
                        prefs.putString(AppUtils.KEY_LANGUAGE, "pl");
                        AppUtils.setLocale(Bottom_DiscoverActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.KEY_LANGUAGE_CHANGED, true);
                        callSendLanguage(Bottom_DiscoverActivity.this,"polish");
                    } else if (chineseRadio.isChecked()) {
                        selectedLanguage = "zh";
                        prefs.putString(AppUtils.KEY_LANGUAGE, "zh");
                        AppUtils.setLocale(Bottom_DiscoverActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.KEY_LANGUAGE_CHANGED, true);
                        callSendLanguage(Bottom_DiscoverActivity.this,"chinese");
                    } else if (teluguRadio.isChecked()) {
                        selectedLanguage = "te";
                        prefs.putString(AppUtils.KEY_LANGUAGE, "te");
                        AppUtils.setLocale(Bottom_DiscoverActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.KEY_LANGUAGE_CHANGED, true);
                        callSendLanguage(Bottom_DiscoverActivity.this,"telugu");
                    }

                    // Dismiss the dialog after saving the language selection
                    dialog.dismiss();
                    // Runs even when no radio is checked, so the screen changes without a new
                    // language being saved.
                    Intent i = new Intent(Bottom_DiscoverActivity.this, MaleAppstoreActivity.class);
                    startActivity(i);
                    finish();
                }
            });

            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
            // Any failure while building the dialog, such as a missing view, is ignored and no
            // dialog appears.
            dialog.getWindow().setWindowAnimations(R.style.DialogTheme);
            dialog.show();
        } catch (Exception e) {
        }
    }


    @SuppressLint("SimpleDateFormat")
    public void handleMenuAction(Context context, int position) {
        drawerLayout.closeDrawers();
        if (position == 1) {
            if (prefs.getBoolean("showclickevent")) {
                sendNutritionEvent();
            }
            if (prefs.getBoolean(AppUtils.KEY_HAS_DIET_PLAN)) {
                Intent defalutAndCustom = new Intent(Bottom_DiscoverActivity.this, DefalutAndCustomplanActivity.class);
                defalutAndCustom.putExtra("isFrom2", false);
                startActivity(defalutAndCustom);

            } else {
                Intent defalutAndCustom = new Intent(Bottom_DiscoverActivity.this, DietPlanDefalutActivity.class);
                defalutAndCustom.putExtra("isFrom", false);
                startActivity(defalutAndCustom);
            }
        } else if (position == 2) {
            Intent blog = new Intent(Bottom_DiscoverActivity.this, Activity_Bloglists.class);
            startActivity(blog);
        } else if (position == 3) {
            // Position 3 puts an AppServices fragment into R.id.container inside this activity
            // instead of starting a new screen.
            AppServices homeFragment = new AppServices();
            FragmentTransaction homeFragmentTransaction = getSupportFragmentManager().beginTransaction();
            homeFragmentTransaction.replace(R.id.container, homeFragment);
            homeFragmentTransaction.commit();
        } else if (position == 5) {
            Intent covid = new Intent(Bottom_DiscoverActivity.this, Activity_MyTraining.class);
            startActivity(covid);
        } else if (position == 6) {
            Intent covid = new Intent(Bottom_DiscoverActivity.this, Activity_Purchase.class);
            startActivity(covid);
        } else if (position == 7) {
            Intent covid = new Intent(Bottom_DiscoverActivity.this, MaleAppstoreActivity.class);
            startActivity(covid);
        } else if (position == 8) {
            Intent covid = new Intent(Bottom_DiscoverActivity.this, ReminderMainActivity.class);
            startActivity(covid);
        } else if (position == 9) {
            showLanguageDialog();
        } else if (position == 10) {
            Intent covid = new Intent(Bottom_DiscoverActivity.this, Activity_Settings.class);
            startActivity(covid);
        } else if (position == 11) {
            showRateDialog();
        } else if (position == 12) {
            shareApp(this);
        } else if (position == 13) {
            showRestartDialog();
        } else if (position == 14) {
            Intent covid = new Intent(Bottom_DiscoverActivity.this, Activity_Invite.class);
            startActivity(covid);
            // The invite event is sent only after the screen has been started and only when click
            // tracking is on.
            if (prefs.getBoolean("showclickevent")) {
                sendPlanSelectEvent();
            }
        }
    }

    /**
     * Sends the resolved country, state and city with the bearer token through the shared
     * ApiClient; the returned status and country are only logged, and errors are ignored.
     */
    public final void updateLocationOnServer(String country, String state, String city) {
        try {
            String token = prefs.getString(AppUtils.KEY_AUTH_TOKEN);
            final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
            OkHttpClient client = httpClient.build();
            new GsonBuilder()
                    .setLenient()
                    .create();

            String token1 = prefs.getString(AppUtils.KEY_BASE_URL);
            ApiService apiService = ApiClient.getClient().create(ApiService.class);
            try {
                JSONObject paramObject = new JSONObject();
                paramObject.put("country", country);
                paramObject.put("state", state);
                paramObject.put("city", city);
                String bearerToken = "Bearer " + token;
                Call<UpdateLocation> call3 = apiService.updateLocation(paramObject.toString(), bearerToken);
                call3.enqueue(new Callback<UpdateLocation>() {
                    //start of onResponse
                    @Override
                    public void onResponse(Call<UpdateLocation> call, Response<UpdateLocation> response) {
                        try {
                            UpdateLocation respon = response.body();
                            Boolean get_status = respon.getStatus();
                            Log.e("getStatusgetStatus", String.valueOf(get_status.booleanValue()));
                            String get_post = respon.getCountry();
                            Log.e("getCountrygetCountry", String.valueOf(get_post));

                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateLocation> call, Throwable t) {
                        Log.e("response1", String.valueOf(t));

                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }
    @Override
    public void onPause() {
        try {
            int AppCoinsBalance = prefs.getInt(AppUtils.KEY_COINS);
            coinsLabel.setText(String.valueOf(AppCoinsBalance));
            coinsLabel.setText(String.valueOf(AppCoinsBalance));
            EarnFragment.coinsText.setText(String.valueOf(AppCoinsBalance));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(AppCoinsBalance));
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        // Disconnecting the location client on stop; fetchLocation reconnects it when it needs a
        // location.
        apiClient.disconnect();
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            int AppCoinsBalance = prefs.getInt(AppUtils.KEY_COINS);
            coinsLabel.setText(String.valueOf(AppCoinsBalance));
            coinsLabel.setText(String.valueOf(AppCoinsBalance));
            EarnFragment.coinsText.setText(String.valueOf(AppCoinsBalance));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(AppCoinsBalance));
        } catch (Exception e) {
        }
        if (prefs.getBoolean(AppUtils.KEY_GOOGLE_LOGIN)) {
            OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(signInClient);
            // The result can be cached and ready at once; otherwise it arrives later through the
            // callback, and both paths go to handleSignInResult.
            if (opr.isDone()) {
                Log.e("Login_Result", "Yayy!");
                GoogleSignInResult result = opr.get();
                handleSignInResult(result);
            } else {
                opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                    @Override
                    public void onResult(GoogleSignInResult result) {
                        callHandleSignInResult(Bottom_DiscoverActivity.this, result);
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {

        try {
            int AppCoinsBalance = prefs.getInt(AppUtils.KEY_COINS);
            mainCoinsLabel.setText(String.valueOf(AppCoinsBalance));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.scolor2));
            }
            // Applied on each resume so a language changed on another screen takes effect when
            // returning here.
            AppUtils.setLocale(Bottom_DiscoverActivity.this, prefs.getString(AppUtils.KEY_LANGUAGE));
            int AppCoinsBalance1 = prefs.getInt(AppUtils.KEY_COINS);
            coinsLabel.setText(String.valueOf(AppCoinsBalance1));
            if (!prefs.getBoolean(AppUtils.KEY_PURCHASED)) {
                Bottom_HomenewActivity.startDefaultCountdown();
            }
            coinsLabel.setText(String.valueOf(AppCoinsBalance1));
            EarnFragment.coinsText.setText(String.valueOf(AppCoinsBalance1));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(AppCoinsBalance1));
            AppServices.refreshDates();
            AppServices.weekgoaladapter.notifyDataSetChanged();

        } catch (Exception e) {
        }
        if (prefs.getBoolean(AppUtils.KEY_GOOGLE_LOGIN)) {
            OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(signInClient);
            if (opr.isDone()) {
                Log.e("Login_Result", "Yayy!");
                GoogleSignInResult result = opr.get();
                handleSignInResult(result);
            } else {
                opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                    @Override
                    public void onResult(GoogleSignInResult result) {
                        callHandleSignInResult(Bottom_DiscoverActivity.this, result);
                    }
                });
            }
        }
        // The earn screen's rate entry and the drawer's one follow the same flag; a failure from
        // the first skips the rest of the block.
        try {
            if (!prefs.getBoolean(AppUtils.KEY_APP_RATED)) {
                EarnFragment.rateLayout.setVisibility(View.VISIBLE);
            } else {
                EarnFragment.rateLayout.setVisibility(View.GONE);
            }
            if (prefs.getBoolean(AppUtils.KEY_APP_RATED)) {
                rateLayout.setVisibility(View.GONE);
            } else {
                rateLayout.setVisibility(View.VISIBLE);
            }
            int AppCoinsBalance = prefs.getInt(AppUtils.KEY_COINS);
            Log.e("APPCOINS_KEY", String.valueOf(AppCoinsBalance));
            mainCoinsLabel.setText(String.valueOf(AppCoinsBalance));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(AppCoinsBalance));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(AppCoinsBalance));
            int AppCoinsBalance1 = prefs.getInt(AppUtils.KEY_COINS);
            EarnFragment.coinsText.setText(String.valueOf(AppCoinsBalance1));
        } catch (Exception e) {
        }
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        // Back always leads to the home screen and closes this one, rather than returning to
        // whatever was below it.
        super.onBackPressed();
        Intent act = new Intent(Bottom_DiscoverActivity.this, Bottom_HomenewActivity.class);
        startActivity(act);
        finish();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            LocationSettingsStates.fromIntent(data);
        }
        // Request 1000 carries the result of the location settings prompt: OK reads the location,
        // cancel shows a toast.
        if (requestCode == 1000) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    fetchLocation();
                    break;
                case Activity.RESULT_CANCELED:
                    Toast.makeText(this, "Location Service not Enabled", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }

        // Purchase fragments do not receive the result on their own.
        List<Fragment> fragments1 = getSupportFragmentManager().getFragments();
        // Passes every result on to any PurchaseFragment attached here, whatever its request code.
        for (Fragment fragment : fragments1) {
            if (fragment instanceof PurchaseFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

        // The sign-in result is handled only while not logged in to Google; with the flag already
        // set the RC_SIGN_IN result is ignored.
        if (!prefs.getBoolean(AppUtils.KEY_GOOGLE_LOGIN)) {
            if (requestCode == RC_SIGN_IN) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

                handleSignInResult(result);
            }


        }
    }

}
