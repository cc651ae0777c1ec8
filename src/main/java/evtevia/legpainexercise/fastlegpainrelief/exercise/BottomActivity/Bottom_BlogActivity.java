/*
 * Builds a screen with a three-tab pager of feed fragments, a navigation drawer of menu rows and a
 * bottom bar that jumps to sibling screens, plus the account, coin, rating, language and reset
 * features they share. onCreate wires the views, starts a price fetch, builds a location client
 * and ends with setupLogin, which creates the sign-in client that onStart and onResume use for
 * silent sign-in. Drawer rows funnel through navigateTo with a numeric position that starts an
 * activity, swaps a fragment or opens a dialog. Persistent state lives in PrefsStore keys, and
 * static views here and in other fragments are written directly. Server calls are queued Retrofit
 * requests whose callbacks mostly log.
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
import androidx.core.view.GravityCompat;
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
import evtevia.legpainexercise.fastlegpainrelief.exercise.Blog.AllCategoryList_Activity;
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
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityCallback;
import unnamed.ActivityHelper;
import androidx.appcompat.app.AlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.ApiClient;
import com.google.android.gms.common.api.Api;
import unnamed.ApiResponse;
import unnamed.ApiService;
import unnamed.AppUtils;
import com.google.android.gms.auth.api.Auth;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.BlogFeedFragment;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import unnamed.CoinCenterFragment;
import com.google.android.gms.common.ConnectionResult;
import androidx.core.content.ContextCompat;
import unnamed.DietDataHelper;
import unnamed.DietDataLoader;
import unnamed.EarnFragment;
import unnamed.ExerciseRepository;
import unnamed.ExploreFragment;
import unnamed.FollowingFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.gms.location.FusedLocationProviderApi;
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
import unnamed.PrefsStore;
import unnamed.ProgressDataHelper;
import unnamed.PurchaseFragment;
import unnamed.AppServices;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.api.ResultCallback;
import retrofit2.Retrofit;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import retrofit2.Response;

/**
 * Receives connection callbacks from two Google clients: the location client built in onCreate
 * and, through enableAutoManage in setupLogin, the sign-in client, so onConnectionFailed and
 * onConnectionSuspended can fire for either one.
 */
public class Bottom_BlogActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        ActivityCallback {

    /**
     * Request code for the sign-in intent started in startSignIn; onActivityResult passes the
     * returned data to handleSignInResult when the code matches this value and the login flag is
     * not yet set.
     */
    private static final int RC_SIGN_IN = 9001;

    /**
     * Static so code outside this instance can reach the drawer; navigateTo and the redeem button
     * close it before moving on. Each static view field refers to the views of whichever instance
     * last ran onCreate or setupLogin.
     */
    public static DrawerLayout drawerLayout;
    public static ImageView discoverIcon;
    public static TextView discoverText;
    public static TextView earnText;
    public static TextView mainCoins;
    public static TextView coinsText;
    /**
     * Sign-in client created in setupLogin; startSignIn, revokeAccess and the silent sign-in in
     * onStart and onResume all read it, so none of them can run before setupLogin.
     */
    public static GoogleApiClient googleApiClient;
    /**
     * loginLayout, successLayout, profileName, signInButton and profileImage are found in
     * setupLogin and then switched between logged-in and logged-out looks by updateUiForLogin and
     * updateProfile.
     */
    public static LinearLayout loginLayout;
    public static LinearLayout successLayout;
    public static TextView profileName;
    public static Button signInButton;
    public static AvatarImageView profileImage;
    /**
     * Location-services client; onCreate builds and connects it, requestLocation reads the last
     * fix through it or asks it for updates, and onStop disconnects it.
     */
    public static GoogleApiClient sharedApiClient;
    public LinearLayout discoverLayout, progressLayout, homeLayout, earnLayout, purchaseLayout;
    public ImageView menuIcon;
    public TextView discountOffer;
    public LinearLayout rateLayout;
    /**
     * Set to this activity in onCreate; every drawer click helper hands it to navigateTo, and
     * dialogs are built on it, so it has to be assigned before any of those run.
     */
    public Context context;
    /**
     * Filled each time showLanguageDialog inflates its layout; the submit handler reads their
     * checked state, so they refer to the radios of the dialog shown most recently.
     */
    public RadioButton hindiRadio, frenchRadio, chineseRadio, portugueseRadio, russianRadio, arabicRadio, englishRadio,
            thaiRadio, indonesianRadio, spanishRadio, bengaliRadio, danishRadio, italianRadio, turkishRadio, dutchRadio,
            koreanRadio, swedishRadio, tamilRadio, teluguRadio, punjabiRadio, persianRadio, polishRadio;
    /**
     * Language code chosen in the language dialog, the same value written under the language key
     * and passed to setAppLocale.
     */
    public String selectedLanguage;
    /**
     * Zero-based score from the rating bar: the star count minus one, so one star gives 0 and five
     * stars give 4.
     */
    public int rating;
    /**
     * Dialog built by showFeedbackDialog; its OK and close handlers dismiss it through this field.
     */
    public AlertDialog feedbackDialog;
    /**
     * Helpers created in onCreate; deleteMonthDb calls their clear methods when the user restarts
     * progress.
     */
    public ActivityHelper progressDb;
    public DietDataHelper workoutDb;
    public ExerciseRepository dietDb;
    public DietDataLoader reminderDb;
    public ProgressDataHelper reportDb;
    public PlanStore tipDb;
    /**
     * Copied from the signed-in account in handleSignInResult; userId holds the display name,
     * which updateProfile shows as the profile label.
     */
    public String userId, email, googleId, photoUrl, firstName, lastName;
    public ImageView logoutButton;
    public String nickname;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * The sign-in click sets this to false; the logout button calls signOut when it is true and
     * revokeAccess when it is false.
     */
    public boolean signInPending = false;
    public boolean loginRequested;
    public PrefsStore prefs;
    /**
     * Set in handleSignInResult just before registerUser, which reads these fields to fill heightP
     * and weightP, so they must be assigned before that call.
     */
    public String heightUnit, weightUnit;
    public RelativeLayout categoryButton;
    public GoogleSignInAccount signInAccount;
    /**
     * Most recent location, from the fused provider's last fix in requestLocation or from
     * onLocationChanged; its coordinates go to reverseGeocode.
     */
    public Location location;
    public LocationRequest locationRequest;
    public RelativeLayout adLayout;
    public FrameLayout adFrameBanner;
    /**
     * Saved language code read in onCreate; deleteMonthDb uses it to choose which database file to
     * delete and registerUser sends it with the profile.
     */
    public String languageCode;
    /**
     * Path of the per-language database file worked out by deleteMonthDb just before it deletes
     * that file.
     */
    public String dbPath;
    /**
     * The two views that startShineAnimation animates together with one shared Animation.
     */
    public View shineView;
    public View shineView1;
    /**
     * Labels of the ticked feedback checkboxes, an empty string for each unticked one;
     * showFeedbackDialog resets all five and its OK handler sends them to submitFeedback.
     */
    public String feedbackOption1 = "", feedbackOption2 = "", feedbackOption3 = "", feedbackOption4 = "", feedbackOption5 = "";

    public Bottom_BlogActivity() {
        new Handler();
    }

    /**
     * The click helpers below map each drawer row to a navigateTo position; rewards and remove-ads
     * both use position 6, the purchase screen.
     */
    private void onRewardClick(View view) {
        navigateTo(context, 6);
    }

    private void onAppstoreClick(View view) {
        navigateTo(context, 7);
    }

    private void onReminderClick(View view) {
        navigateTo(context, 8);
    }

    private void onMealTipClick(View view) {
        navigateTo(context, 0);
    }

    private void onNutritionClick(View view) {
        navigateTo(context, 1);
    }

    /**
     * Position 9 opens the language dialog rather than another screen.
     */
    private void onLanguageClick(View view) {
        navigateTo(context, 9);
    }

    private void onSettingsClick(View view) {
        navigateTo(context, 10);
    }

    /**
     * Position 11 shows the star-rating dialog, which can in turn open the feedback dialog or the
     * store page.
     */
    private void onRateClick(View view) {
        navigateTo(context, 11);
    }

    private void onShareClick(View view) {
        navigateTo(context, 12);
    }

    /**
     * Position 13 opens the restart dialog, whose YES button wipes progress databases and keys
     * before relaunching the app.
     */
    private void onRestartClick(View view) {
        navigateTo(context, 13);
    }

    private void onRemoveAdsClick(View view) {
        navigateTo(context, 6);
    }

    private void onTipsClick(View view) {
        navigateTo(context, 2);
    }

    private void onReportClick(View view) {
        navigateTo(context, 3);
    }

    /**
     * Position 14 opens the invite screen and may also send an analytics click.
     */
    private void onInviteClick(View view) {
        navigateTo(context, 14);
    }

    private void onDiscoverClick(View view) {
        navigateTo(context, 4);
    }

    private void onCustomPlanClick(View view) {
        navigateTo(context, 5);
    }


    /**
     * Step order matters here: prefs is created first because almost every later step reads it,
     * the bottom-bar layouts are found before initViews attaches listeners to them, discountOffer
     * is found before fetchPrices, whose callbacks write it, and setupLogin runs last so
     * googleApiClient exists when onStart performs silent sign-in.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_blog);
        prefs = new PrefsStore(this);

        // Records that this screen has been opened; the flag is stored so other screens can read
        // it later.
        prefs.putBoolean(AppUtils.isBlogAddedFirstKey, true);

        // The saved language code is kept in languageCode for deleteMonthDb and registerUser and
        // applied to this activity through setAppLocale.
        languageCode = prefs.getString(AppUtils.languageKey);
        AppUtils.setAppLocale(this, languageCode);
        viewPager = (ViewPager) findViewById(R.id.simpleViewPager);
        tabLayout = (TabLayout) findViewById(R.id.simpleTabLayout);
        // Tabs are added in the same order as TabPagerAdapter.getItem handles positions 0, 1 and
        // 2, so a tab's index equals its page index.
        TabLayout.Tab firstTab = tabLayout.newTab();

        firstTab.setText("Tips"); // set the Text for the first Tab
        tabLayout.addTab(firstTab); // add the tab in the TabLayout
        TabLayout.Tab secondTab = tabLayout.newTab();
        secondTab.setText("Explore"); // set the Text for the second Tab
        tabLayout.addTab(secondTab); // add the tab in the TabLayout
        TabLayout.Tab thirdTab = tabLayout.newTab();
        thirdTab.setText("Following"); // set the Text for the third Tab
        tabLayout.addTab(thirdTab); // add the tab in the TabLayout

        // GRAVITY_FILL spreads the three tabs across the full width of the strip.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Assigned here, before any listener is attached, because the click helpers and dialogs
        // read this field.
        context = this;


        // The adapter's count is read from the tab strip after the three tabs are added, so the
        // pager has three pages.
        final TabPagerAdapter adapter = new TabPagerAdapter(this, getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // This listener moves the tab indicator when the user swipes pages; the tab-selected
        // listener below does the reverse, moving the pager when a tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        shineView = findViewById(R.id.shine);
        shineView1 = findViewById(R.id.shine1);



        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting tab n shows page n, which works because the tab order and the adapter
                // positions match.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The category button opens the full category list as a new activity on top of this one.
        categoryButton = (RelativeLayout) findViewById(R.id.catagorybutton);
        categoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Bottom_BlogActivity.this, AllCategoryList_Activity.class);
                startActivity(intent);

            }
        });

        // Copies the saved login state onto the coin-center fragment's static views: the Google
        // flag is checked before the Facebook flag, and otherwise the login prompt and default
        // avatar are shown. Any exception in the block is caught by the outer catch, which skips
        // the remaining lines of the block.
        try {
            if (prefs.getBoolean(AppUtils.isLoginKey)) {

                Log.e("username", prefs.getString(AppUtils.userFirstNameKey) + prefs.getString(AppUtils.userLastNameKey));
                // The first and last names are joined with no separator, so "Ann" and "Lee" give
                // "AnnLee".
                String name = prefs.getString(AppUtils.userFirstNameKey) + prefs.getString(AppUtils.userLastNameKey);
                profileName.setText(name);
                try {
                    CoinCenterFragment.profileNameView.setText(prefs.getString(AppUtils.userFirstNameKey) + prefs.getString(AppUtils.userLastNameKey));
                } catch (Exception e) {

                }
                // A signed-in user gets the fragment's button labelled Logout, and then the button
                // is hidden.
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


                // DiskCacheStrategy.ALL lets Glide cache both the source and the transformed image
                // on disk, so later loads of the default avatar can come from the cache.
                RequestOptions myOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

                Glide.with(FitnessApplication.getInstance()).load(R.drawable.img_profile).apply(myOptions).into(CoinCenterFragment.profileAvatar);
                CoinCenterFragment.loginButton.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
        }
        // Containers of the bottom bar; initViews attaches a click listener to each of them.
        discoverLayout = (LinearLayout) findViewById(R.id.laydiscover);
        progressLayout = (LinearLayout) findViewById(R.id.layprogress);
        homeLayout = (LinearLayout) findViewById(R.id.layhome);
        earnLayout = (LinearLayout) findViewById(R.id.layearn);
        purchaseLayout = (LinearLayout) findViewById(R.id.laypurchase);
        RelativeLayout rela1 = (RelativeLayout) findViewById(R.id.relativebottom1);
        RelativeLayout rela2 = (RelativeLayout) findViewById(R.id.relativebottom2);
        RelativeLayout rela3 = (RelativeLayout) findViewById(R.id.relativebottom3);
        RelativeLayout rela4 = (RelativeLayout) findViewById(R.id.relativebottom4);
        RelativeLayout rela5 = (RelativeLayout) findViewById(R.id.relativebottom5);


        // initViews has to follow the lookups above, because it sets listeners on those layouts.
        initViews();
        // Puts a feed fragment into the rl_data container with a plain commit, which is allowed
        // here because onCreate runs before any state is saved.
        replaceFragment(new BlogFeedFragment());

        NavigationView view = (NavigationView) findViewById(R.id.navigation_view);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);

        menuIcon = (ImageView) findViewById(R.id.ivmenu);
        menuIcon.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                try {
                    // A failure to open the drawer is caught and logged rather than passed on to
                    // the caller.
                    drawerLayout.openDrawer(GravityCompat.START);
                    Log.e("START","START");
                }
                catch (Exception e)
                {
                    Log.e("STARTno","STARTno");
                }


            }
        });

        discountOffer = (TextView) findViewById(R.id.discout_offer);

        // Starts the price request now; its callbacks arrive later and either fill or hide the
        // discount badge found on the line above.
        fetchPrices();

        // initViewsNew sets coinsText and rateLayout, which showRateDialog and the lifecycle
        // methods write later.
        initViewsNew();

        // The two shine views must be found before this call, because the animation starts on them
        // at once.
        startShineAnimation();

        mainCoins = (TextView) findViewById(R.id.tv_maincoins);
        ImageView coinImage = (ImageView) findViewById(R.id.coins11);
        RelativeLayout laycoin = (RelativeLayout) findViewById(R.id.laycoin);

        // Buyers do not see the coin counter, its icon or its container.
        if (prefs.getBoolean(AppUtils.isPurchasedKey)) {

            mainCoins.setVisibility(View.GONE);
            coinImage.setVisibility(View.GONE);
            laycoin.setVisibility(View.GONE);
        }


        // One helper per stored data set; deleteMonthDb clears each of them during a progress
        // restart.
        progressDb = new ActivityHelper(this);
        reportDb = new ProgressDataHelper(this);
        tipDb = new PlanStore(this);
        workoutDb = new DietDataHelper(this);
        dietDb = new ExerciseRepository(this);
        reminderDb = new DietDataLoader(this);

        // Location client registered with this activity for both connection callbacks; connect()
        // returns at once and the outcome arrives through onConnected or onConnectionFailed.
        GoogleApiClient.Builder tempBuilder = new GoogleApiClient.Builder(this);
        tempBuilder.addConnectionCallbacks(this);
        tempBuilder.addOnConnectionFailedListener(this);
        Api<Api.ApiOptions.NoOptions> locationApi = LocationServices.API;
        tempBuilder.addApi(locationApi);
        sharedApiClient = tempBuilder.build();
        if (sharedApiClient != null) {
            sharedApiClient.connect();
        } else
            Toast.makeText(this, "Not Connected!", Toast.LENGTH_SHORT).show();


        // Tapping the ad area opens the purchase screen.
        adLayout = (RelativeLayout) findViewById(R.id.ad_rela);
        adLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Activity_Purchase.class);
                startActivity(intent);
            }
        });

        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer_container);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.banner1);

        adFrameBanner = (FrameLayout) findViewById(R.id.adframebanner);
        // The banner frame is hidden.
        adFrameBanner.setVisibility(View.GONE);

        // A second client with the same API and callbacks replaces the first: the first is
        // disconnected before the field is overwritten, so sharedApiClient ends up as the second,
        // connecting client that requestLocation and onStop use.
        GoogleApiClient.Builder secondBuilder = new GoogleApiClient.Builder(this);
        secondBuilder.addConnectionCallbacks(this);
        secondBuilder.addOnConnectionFailedListener(this);
        secondBuilder.addApi(locationApi);
        sharedApiClient.disconnect();
        sharedApiClient = secondBuilder.build();
        if (sharedApiClient != null) {
            sharedApiClient.connect();
        } else
            Toast.makeText(this, "Not Connected!", Toast.LENGTH_SHORT).show();

        // Builds the sign-in client and fills the profile views; it must finish before onStart,
        // which calls silent sign-in on googleApiClient.
        setupLogin();
        // Shows the stored coin balance; onResume reads it again in case another screen changed
        // it.
        int coins = prefs.getInt(AppUtils.appCoinsKey);
        mainCoins.setText(String.valueOf(coins));
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reports a suspended connection with a toast; nothing else is done to reconnect at this
        // point.
        Toast.makeText(this, "Connection Suspended!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Closes the drawer first, then dispatches on position: 1 opens a diet screen, 2 the blog
     * list, 3 swaps an AppServices fragment into the container, 5 to 8, 10 and 14 start
     * activities, and 9, 11, 12 and 13 open dialogs or the share sheet. Other values only close
     * the drawer. Positions 2 and 10 start from this activity, while the others use the context
     * argument.
     */
    @SuppressLint("SimpleDateFormat")
    public void navigateTo(Context context, int position) {
        drawerLayout.closeDrawers();
        if (position == 1) {
            // The showclickevent preference gates every analytics call, so with it off navigation
            // works but no click is reported.
            if (prefs.getBoolean("showclickevent")) {
                sendDietClick();
            }
            // When a diet plan is already set, the plan-choice screen opens with isFrom2 false;
            // otherwise the default plan screen opens with isFrom false.
            if (prefs.getBoolean(AppUtils.isDietPlanSetKey)) {
                Intent intent = new Intent(context, DefalutAndCustomplanActivity.class);
                intent.putExtra("isFrom2", false);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, DietPlanDefalutActivity.class);
                intent.putExtra("isFrom", false);
                context.startActivity(intent);
            }
        } else if (position == 2) {
            startActivity(new Intent(this, Activity_Bloglists.class));
        } else if (position == 3) {
            // The report fragment replaces whatever is in the container; commitAllowingStateLoss
            // lets the swap go through even after state is saved, and such a swap is lost if the
            // activity is later restored.
            AppServices reportFragment = new AppServices();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.container, reportFragment);
            ft.commitAllowingStateLoss();
        } else if (position != 4) {
            if (position == 5) {
                context.startActivity(new Intent(context, Activity_MyTraining.class));
            } else if (position == 6) {
                context.startActivity(new Intent(context, Activity_Purchase.class));
            } else if (position == 7) {
                context.startActivity(new Intent(context, MaleAppstoreActivity.class));
            } else if (position == 8) {
                context.startActivity(new Intent(context, ReminderMainActivity.class));
            } else if (position == 9) {
                showLanguageDialog();
            } else if (position == 10) {
                startActivity(new Intent(this, Activity_Settings.class));
            } else if (position == 11) {
                showRateDialog();
            } else if (position == 12) {
                shareApp(context);
            } else if (position == 13) {
                showRestartDialog();
            } else if (position == 14) {
                context.startActivity(new Intent(context, Activity_Invite.class));
                if (prefs.getBoolean("showclickevent")) {
                    sendSecondReportClick();
                }
            }
        }
    }

    /**
     * Removes the progress, level, day-count, diet and rating keys; dropping the rate-done key
     * makes the rate row visible again the next time initViewsNew or onResume checks it. The
     * restart dialog calls this right after deleteMonthDb.
     */
    public void clearPreferenceKeys() {
        prefs.remove(AppUtils.bmrKey);
        prefs.remove(AppUtils.bmiKey);
        prefs.remove(AppUtils.goalKey);
        prefs.remove(AppUtils.dayCheckNumKey);
        prefs.remove(AppUtils.allDayProgressKey);
        prefs.remove(AppUtils.lv2AllDayProgressKey);
        prefs.remove(AppUtils.lv3AllDayProgressKey);
        prefs.remove(AppUtils.dayLeftKey);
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
        prefs.remove(AppUtils.aLevelKey);
        prefs.remove(AppUtils.bLevelKey);

        prefs.remove(AppUtils.addedFixDietKey);
        prefs.remove(AppUtils.fixDiet1Key);

        prefs.remove(AppUtils.rateNumKey);
        prefs.remove(AppUtils.rateDoneKey);
    }

    /**
     * Picks the database file for the current languageCode, falls back to the default file name
     * for any code not listed (English included), deletes that file if it exists, and then has
     * each helper clear its tables. languageCode must be non-null, since equals is called on it;
     * onCreate fills it from prefs.
     */
    public void deleteMonthDb() {
        if (languageCode.equals("ar")) {
            dbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ar.db";
        } else if (languageCode.equals("bn")) {
            dbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_bn.db";

        } else if (languageCode.equals("da")) {
            dbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_da.db";

        } else if (languageCode.equals("es")) {
            dbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_es.db";

        } else if (languageCode.equals("fa")) {
            dbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_fa.db";

        } else if (languageCode.equals("fr")) {
            dbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_fr.db";

        } else if (languageCode.equals("hi")) {
            dbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_hi.db";

        } else if (languageCode.equals("in")) {
            dbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_in.db";

        } else if (languageCode.equals("it")) {
            dbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_it.db";

        } else if (languageCode.equals("ko")) {
            dbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ko.db";

        } else if (languageCode.equals("nl")) {
            dbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_nl.db";

        } else if (languageCode.equals("pa")) {
            dbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_pa.db";

        } else if (languageCode.equals("pl")) {
            dbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_pl.db";

        } else if (languageCode.equals("pt")) {
            dbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_pt.db";

        } else if (languageCode.equals("ru")) {
            dbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ru.db";
        } else if (languageCode.equals("sv")) {
            dbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_sv.db";
        } else if (languageCode.equals("ta")) {
            dbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_tv.db";
        } else if (languageCode.equals("te")) {
            dbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_te.db";
        } else if (languageCode.equals("th")) {
            dbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_th.db";
        } else if (languageCode.equals("tr")) {
            dbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_tr.db";
        } else if (languageCode.equals("zh")) {
            dbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_zh.db";
        } else {
            dbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata.db";
        }


        // The delete result is not checked; the table clears below run whether or not a file was
        // found or removed.
        File db = new File(dbPath);
        if (db.exists()) {
            db.delete();
        }
        // These clears work through the helpers' own databases, so they run even when the file
        // above has just been deleted.
        progressDb.clearFirstTable();
        progressDb.clearSecondTable();
        progressDb.clearThirdTable();
        progressDb.clearFourthTable();
        workoutDb.clearAll();
        dietDb.clearAll();
        reminderDb.clearAll();
        reportDb.clearAll();
        tipDb.clearAll();
    }

    /**
     * Shows the feedback form: five checkboxes record their labels into the feedbackOption fields,
     * OK sends everything to submitFeedback and closes, and close or cancel only set the shared
     * rateDialogDismissed flag. The rate dialog opens this for one to four stars.
     */
    public void showFeedbackDialog() {

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(context);

        View promptView = LayoutInflater
                .from(context)
                .inflate(
                        R.layout.dialog_feedback,
                        null);
        builder.setView(promptView);

        feedbackDialog = builder.create();


        // A transparent window background lets the inflated layout's own shape show at the
        // corners.
        Objects.requireNonNull(feedbackDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        EditText customFeedback = (EditText) promptView.findViewById(R.id.customfeedback);

        CheckBox checkBox1 = (CheckBox) promptView.findViewById(R.id.feed1);
        CheckBox checkBox2 = (CheckBox) promptView.findViewById(R.id.feed2);
        CheckBox checkBox3 = (CheckBox) promptView.findViewById(R.id.feed3);
        CheckBox checkBox4 = (CheckBox) promptView.findViewById(R.id.feed4);
        CheckBox checkBox5 = (CheckBox) promptView.findViewById(R.id.feed5);

        customFeedback.setVisibility(View.VISIBLE);
        // Clears answers from any earlier showing, so a new form starts with nothing ticked even
        // though the fields belong to the activity.
        feedbackOption1 = feedbackOption2 = feedbackOption3 = feedbackOption4 = feedbackOption5 = "";

        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticking the first box stores its label text; unticking it stores an empty
                // string, and the other four boxes follow the same pattern.
                if (checkBox1.isChecked())
                    feedbackOption1 = checkBox1.getText().toString();
                else
                    feedbackOption1 = "";
            }
        });
        checkBox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox2.isChecked())
                    feedbackOption2 = checkBox2.getText().toString();
                else
                    feedbackOption2 = "";
            }
        });
        checkBox3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox3.isChecked())
                    feedbackOption3 = checkBox3.getText().toString();
                else
                    feedbackOption3 = "";
            }
        });
        checkBox4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox4.isChecked())
                    feedbackOption4 = checkBox4.getText().toString();
                else
                    feedbackOption4 = "";
            }
        });
        checkBox5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox5.isChecked())
                    feedbackOption5 = checkBox5.getText().toString();
                else
                    feedbackOption5 = "";
            }
        });

        TextView tvok = (TextView) promptView
                .findViewById(R.id.btnok);
        tvok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Collects the typed comment, the saved email and device id, and a device string
                // before sending.
                Log.e("mUid", prefs.getString(AppUtils.userIdKey));
                String feedback = customFeedback.getText().toString();
                String userEmail = prefs.getString(AppUtils.userEmailKey);
                String deviceId = prefs.getString("device_id");
                // Brand, device and manufacturer are joined with ", " and a fixed app-version
                // suffix is appended, giving a string like "brand, device, maker, 1.0.3".
                String deviceName = android.os.Build.BRAND + ", " + android.os.Build.DEVICE + ", " + android.os.Build.MANUFACTURER + ", 1.0.3";
                String androidVersion = android.os.Build.VERSION.RELEASE;
                submitFeedback(deviceId, deviceName, androidVersion, userEmail, feedbackOption1, feedbackOption2, feedbackOption3, feedbackOption4, feedbackOption5, feedback);
                Log.e("mOp4", feedbackOption4);
                Log.e("mOp5", feedbackOption5);

                feedbackDialog.dismiss();
            }
        });
        TextView tvclose = (TextView) promptView
                .findViewById(R.id.btnclose);
        tvclose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The static rateDialogDismissed flag is set on close and on cancel but not on OK,
                // so other code reading it can tell a dismissal from a submitted form.
                AppUtils.rateDialogDismissed = true;

                feedbackDialog.dismiss();

            }
        });
        feedbackDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                AppUtils.rateDialogDismissed = true;

            }
        });

        feedbackDialog.show();

    }

    /**
     * Handles three kinds of result: request code 1000 for the location-settings prompt, results
     * forwarded to any PurchaseFragment, and RC_SIGN_IN for Google sign-in. super is called first
     * so the framework's own dispatch runs before this code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            // The settings states are parsed from the returned data whenever data is present, and
            // the parsed value is not kept.
            LocationSettingsStates.fromIntent(data);
        }
        // With code 1000, RESULT_OK goes on to requestLocation and RESULT_CANCELED shows a toast;
        // other result codes are ignored.
        if (requestCode == 1000) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    requestLocation();
                    break;
                case Activity.RESULT_CANCELED:
                    Toast.makeText(this, "Location Service not Enabled", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }

        // Every PurchaseFragment in the manager gets the result whatever its request code, so
        // purchase flows they started can finish.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();

        for (Fragment fragment : fragmentList) {
            if (fragment instanceof PurchaseFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

        // The sign-in result is handled only while the login flag is false; once it is true, the
        // silent sign-in in onStart and onResume keeps the account state up to date instead.
        if (!prefs.getBoolean(AppUtils.isLoginKey)) {
            if (requestCode == RC_SIGN_IN) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handleSignInResult(result);
            }

        }


    }

    /**
     * Shows a star-rating dialog. Picking stars dismisses it, awards 100 coins and marks rating
     * done; one to four stars then open the feedback form, while five stars open the store page.
     * "Next time" only closes, and close or cancel also set rateDialogDismissed.
     */
    public void showRateDialog() {
        final Dialog dialog = new Dialog(context);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rateexperience);
        TextView tvok = (TextView) dialog
                .findViewById(R.id.btnok);
        TextView tvclose = (TextView) dialog
                .findViewById(R.id.btnclose);
        TextView txtdes = (TextView) dialog
                .findViewById(R.id.txtdesx);
        TextView tvnexttime = (TextView) dialog
                .findViewById(R.id.tvnexttime);

        final SmileyRatingView smileyView = (SmileyRatingView) dialog
                .findViewById(R.id.smiley_view);
        final RatingBar ratingBar = (RatingBar) dialog
                .findViewById(R.id.rating_bar);
        // Starting at zero stars means the change listener fires on the user's first pick.
        ratingBar.setRating(0);
        // OR-ing in the underline flag keeps the paint flags the text view already had.
        tvnexttime.setPaintFlags(tvnexttime.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float r, boolean b) {
                // The float star value is cut down to a zero-based int: 1 star gives 0, 5 stars
                // give 4, and 3.5 stars gives (int) 2.5 = 2. If the bar goes back to 0 stars the
                // value is -1, which matches no case below, so nothing else happens.
                rating = (int) (r - 1);
                Log.d("Rating", String.valueOf(rating));
                smileyView.setSmiley(rating);

                // Every rating earns 100 coins; the top rating opens the store, the others ask for feedback
                switch (rating) {
                    // Cases 0 to 3 run the same steps: close this dialog, open feedback, add 100
                    // coins (250 becomes 350), save them, push the new total through updateCoins,
                    // set rate-done and hide both rate rows. The rate-done flag keeps onResume
                    // from showing the rows again.
                    case 0:
                        dialog.dismiss();
                        showFeedbackDialog();
                        int coins = prefs.getInt(AppUtils.appCoinsKey);
                        coins += 100;
                        prefs.putInt(AppUtils.appCoinsKey, coins);
                        AppUtils.updateCoins(context, String.valueOf(coins));
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        rateLayout.setVisibility(View.GONE);
                        EarnFragment.rateLayout.setVisibility(View.GONE);

                        break;
                    case 1:
                        dialog.dismiss();
                        showFeedbackDialog();
                        int coins1 = prefs.getInt(AppUtils.appCoinsKey);
                        coins1 += 100;
                        prefs.putInt(AppUtils.appCoinsKey, coins1);
                        AppUtils.updateCoins(context, String.valueOf(coins1));
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        rateLayout.setVisibility(View.GONE);
                        EarnFragment.rateLayout.setVisibility(View.GONE);
                        break;
                    case 2:
                        dialog.dismiss();
                        showFeedbackDialog();
                        int coins2 = prefs.getInt(AppUtils.appCoinsKey);
                        coins2 += 100;
                        prefs.putInt(AppUtils.appCoinsKey, coins2);
                        AppUtils.updateCoins(context, String.valueOf(coins2));
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        rateLayout.setVisibility(View.GONE);
                        EarnFragment.rateLayout.setVisibility(View.GONE);
                        break;
                    case 3:
                        dialog.dismiss();
                        showFeedbackDialog();

                        int coins3 = prefs.getInt(AppUtils.appCoinsKey);
                        coins3 += 100;
                        prefs.putInt(AppUtils.appCoinsKey, coins3);
                        AppUtils.updateCoins(context, String.valueOf(coins3));

                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        rateLayout.setVisibility(View.GONE);
                        EarnFragment.rateLayout.setVisibility(View.GONE);
                        break;
                    // The top score opens the store listing instead of the feedback form, and the
                    // coins and rate-done flag are handled as in the other cases.
                    case 4:
                        dialog.dismiss();
                        openPlayStore();
                        int coins4 = prefs.getInt(AppUtils.appCoinsKey);
                        coins4 += 100;
                        prefs.putInt(AppUtils.appCoinsKey, coins4);
                        AppUtils.updateCoins(context, String.valueOf(coins4));
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        rateLayout.setVisibility(View.GONE);
                        EarnFragment.rateLayout.setVisibility(View.GONE);
                        break;
                }
            }
        });

        tvnexttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // "Next time" closes the dialog without setting rateDialogDismissed and without
                // marking rating done, so the rate row stays visible.
                dialog.dismiss();
            }
        });

        tvclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.rateDialogDismissed = true;

                dialog.dismiss();
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                AppUtils.rateDialogDismissed = true;

            }
        });
        // The window attributes are copied and then widened to MATCH_PARENT width with
        // WRAP_CONTENT height; they are applied after show so the window now on screen picks them
        // up.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The DialogTheme style provides the enter and exit animations for the dialog window.
        dialog.getWindow().setWindowAnimations(R.style.DialogTheme);
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);

    }

    /**
     * Finds the login views, builds a sign-in client that asks for the user's email, fills the
     * profile views for one of three states (Google login, Facebook login or neither) and wires
     * the sign-in and logout buttons. It runs once, from the end of onCreate.
     */
    public void setupLogin() {
        logoutButton = (ImageView) findViewById(R.id.btn_logout);
        TextView txtword = (TextView) findViewById(R.id.txtword);
        loginLayout = (LinearLayout) findViewById(R.id.loginlayout);
        successLayout = (LinearLayout) findViewById(R.id.successlayout);
        profileName = (TextView) findViewById(R.id.profilename1);
        profileImage = (AvatarImageView) findViewById(R.id.profile_image);

        LoginButton loginButton = (LoginButton) findViewById(R.id.login_button);
        signInButton = (Button) findViewById(R.id.sign_in_button);

        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        gsoBuilder.requestEmail();
        GoogleSignInOptions gso = gsoBuilder.build();
        try {
            // The stored nickname is used as the logged-out profile label; an empty value becomes
            // "Login", and if reading or testing it throws, nickname keeps its earlier value.
            nickname = prefs.getString("nickname");
            if (nickname.isEmpty())
                nickname = "Login";
        } catch (Exception e) {
        }
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle
        // and sends unresolved failures to onConnectionFailed; it is set up once per activity,
        // which matches setupLogin running once from onCreate.
        builder.enableAutoManage(this, this);
        builder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);

        googleApiClient = builder.build();


        // The Google flag is checked before the Facebook flag, so a Google login decides the views
        // when both flags are set.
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

        } else if (prefs.getBoolean(AppUtils.isFacebookLoginKey)){
            try {
                String userimage = prefs.getString(AppUtils.userFbImageKey);
                RequestOptions myOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

                // The Facebook picture is loaded into the settings screen's static avatar and the
                // coin-center avatar; an exception at any step skips the rest of this try,
                // including the name labels.
                Glide.with(FitnessApplication.getInstance())
                        .load(userimage)
                        .apply(myOptions)
                        .into(Activity_Settings.avatarView);
                CoinCenterFragment.profileAvatar.setState(2);

                Glide.with(FitnessApplication.getInstance())
                        .load(userimage)
                        .apply(myOptions)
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
            // Logged-out look: a visible Login button and the nickname as the profile label, with
            // the default picture on the coin-center avatar.
            signInButton.setText("Login");
            signInButton.setVisibility(View.VISIBLE);
            profileName.setText(nickname);

            try {
                CoinCenterFragment.loginButton.setText("Login");
                CoinCenterFragment.profileNameView.setText(nickname);

                CoinCenterFragment.profileAvatar.setState(2);
                RequestOptions myOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

                Glide.with(FitnessApplication.getInstance()).load(R.drawable.img_profile).apply(myOptions).into(CoinCenterFragment.profileAvatar);
            } catch (Exception e) {
            }
        }

        // Starts Google sign-in only while the login flag is false; the chosen account comes back
        // in onActivityResult under RC_SIGN_IN.
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signInPending = false;
                loginRequested = true;
                if (!prefs.getBoolean(AppUtils.isLoginKey)) {
                    startSignIn();
                }

            }
        });

        // The logout button picks signOut or revokeAccess by signInPending, and both paths end in
        // updateUiForLogin(false).
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (signInPending) {
                    signOut();
                } else {
                    revokeAccess();
                }
            }
        });

    }

    /**
     * super.onBackPressed finishes this activity in the default case, and the home screen is then
     * started so back leads there rather than to whatever was below.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent mainIntent = new Intent(Bottom_BlogActivity.this,Bottom_HomenewActivity.class);
        Bottom_BlogActivity.this.startActivity(mainIntent);
        Bottom_BlogActivity.this.finish();

    }

    /**
     * Logs out of Facebook and resets the views. While the Facebook login flag stays true,
     * updateUiForLogin(false) takes its Facebook branch, so that flag decides what is shown.
     */
    public final void signOut() {
        LoginManager.getInstance().logOut();
        updateUiForLogin(false);
    }

    /**
     * Writes the bundled share picture as a PNG into the public Pictures folder, wraps the file in
     * a content URI from the app's FileProvider and sends it with a store link through the system
     * chooser. If writing fails, the error is printed and sharing goes on with whatever file is at
     * that path.
     */
    public void shareApp(Context mContext) {
        Bitmap intentBitmap = BitmapFactory.decodeResource(mContext.getResources(),
                R.drawable.share_image);

        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Share1.png";

        File sendImageFile = new File(filePath);
        try {
            FileOutputStream out = new FileOutputStream(sendImageFile);
            try {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                intentBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } finally {
                // The stream is closed in finally so the file handle is released even when
                // compressing or flushing throws.
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The authority is the package name plus ".provider", which has to match a provider
        // declared in the manifest or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", sendImageFile);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that is not an activity.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "1 Leg Pain relief  - Workout at: https://play.google.com/store/apps/details?id=evtevia.legpainexercise.fastlegpainrelief.exercise");
        shareIntent.setType("image/*");
        mContext.startActivity(Intent.createChooser(shareIntent, "Share with"));
    }

    /**
     * A single Animation instance is started on both views, so they move in step; the end listener
     * restarts it on both, so the shine repeats for as long as the activity runs.
     */
    public final void startShineAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.left_right);
        shineView.startAnimation(animation);
        shineView1.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restart the shine so it loops
                shineView.startAnimation(animation);
                shineView1.startAnimation(animation);

            }
        });
    }

    /**
     * Needs googleApiClient from setupLogin; the account picker's result comes back in
     * onActivityResult under RC_SIGN_IN.
     */
    public final void startSignIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Revokes the app's Google grant; the callback resets the views whatever status comes back,
     * and an exception when the call is made is printed and ignored.
     */
    public final void revokeAccess() {
        try {
            Auth.GoogleSignInApi.revokeAccess(googleApiClient).setResultCallback(
                    new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                            updateUiForLogin(false);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * On success it copies the account fields, saves name, email and photo, gathers the stored
     * profile values and registers the user with the server if the login flag was still false,
     * then marks the user as logged in and shows the name and photo. On failure
     * updateUiForLogin(false) clears the stored user keys.
     */
    public final void handleSignInResult(GoogleSignInResult result) {
        Log.e("TAG", "handleSignInResult:" + result.isSuccess());

        if (result.isSuccess()) {
            signInAccount = result.getSignInAccount();

            userId = signInAccount.getDisplayName();
            email = signInAccount.getEmail();
            googleId = signInAccount.getId();
            // String.valueOf turns a missing photo Uri into the text "null", which updateProfile
            // checks for before loading an image.
            photoUrl = String.valueOf(signInAccount.getPhotoUrl());
            firstName = signInAccount.getGivenName();
            lastName = signInAccount.getFamilyName();

            // The flag is read before updateUiForLogin(true) sets it, so registration happens for
            // a fresh sign-in only; silent sign-ins from onStart and onResume arrive with the flag
            // true and skip it.
            boolean isLogin = prefs.getBoolean(AppUtils.isLoginKey);

            prefs.putString(AppUtils.userEmailKey, email);
            prefs.putString(AppUtils.userFirstNameKey, firstName);
            prefs.putString(AppUtils.userLastNameKey, lastName);
            prefs.putString(AppUtils.userImageKey, photoUrl);

            String gender = prefs.getString(AppUtils.genderKey);
            String age = String.valueOf(prefs.getInt(AppUtils.ageKey));
            String height,weight;
            // Both branches read the same stored float and differ only in the unit label: 170.0
            // with the cm flag gives "170.0" and "cm", and 5.7 without it gives "5.7" and "ft".
            if (prefs.getBoolean(AppUtils.isHeightCmKey)) {
                height = String.valueOf(prefs.getFloat(AppUtils.heightKey));
                heightUnit = "cm";
            } else {
                height = String.valueOf(prefs.getFloat(AppUtils.heightKey));
                heightUnit = "ft";
            }

            // Weight is read as an int, so a stored 70 gives "70" with "kg" or "lb" depending on
            // the flag.
            if (prefs.getBoolean(AppUtils.isWeightKgKey)) {
                weight = String.valueOf(prefs.getInt(AppUtils.weightKey));
                weightUnit = "kg";
            } else {
                weight = String.valueOf(prefs.getInt(AppUtils.weightKey));
                weightUnit = "lb";
            }

            String country = prefs.getString(AppUtils.countryKey);
            String state = prefs.getString(AppUtils.stateKey);
            String city = prefs.getString(AppUtils.cityKey);
            String fcmToken = prefs.getString(AppUtils.fcmTokenKey);

            // The goal list's toString gives text like "[Legs, Back]", and removing the brackets
            // leaves "Legs, Back" for the goal field.
            String goalArray = prefs.getList(AppUtils.goalListKey).toString().toString().replaceAll("\\[|\\]", "");

            if (!isLogin) {
                registerUser(firstName, lastName, email, "", gender, age, height, weight, "",
                        "", country, state, city, fcmToken, "", googleId, photoUrl, goalArray);
            }

            updateUiForLogin(true);
            updateProfile(userId, photoUrl);

        } else {
            updateUiForLogin(false);
        }
    }

    /**
     * true sets the login flag, shows both layouts and hides the sign-in button. false with the
     * Facebook flag set shows the Facebook name. Otherwise it removes the stored Google user keys,
     * clears the flag and restores the default picture and nickname labels.
     */
    public final void updateUiForLogin(boolean isLogin) {
        if (isLogin) {
            prefs.putBoolean(AppUtils.isLoginKey, true);
            successLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.VISIBLE);

            signInButton.setVisibility(View.GONE);
        } else if (prefs.getBoolean(AppUtils.isFacebookLoginKey)) {
            try {
                prefs.getString(AppUtils.userFbImageKey);
                RequestOptions myOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

                String name = prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userFbLastNameKey);
                Log.e("USERFBFIRSTNAME_KEY2", prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userFbLastNameKey));
                profileName.setText(name);
                CoinCenterFragment.profileNameView.setText(name);

            } catch (Exception e) {

            }

            signInButton.setVisibility(View.GONE);


        } else {

            // Removing the id, email and names means later screens find no leftover details from
            // the signed-out Google account.
            prefs.remove(AppUtils.userIdKey);
            prefs.remove(AppUtils.userEmailKey);
            prefs.remove(AppUtils.userFirstNameKey);
            prefs.remove(AppUtils.userLastNameKey);
            prefs.putBoolean(AppUtils.isLoginKey, false);
            successLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.VISIBLE);

            try {
                // The state is set before Glide loads the default picture into the profile image.
                profileImage.setState(2);

                RequestOptions myOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

                Glide.with(FitnessApplication.getInstance()).load(R.drawable.img_profile).apply(myOptions).into(profileImage);

                signInButton.setText("Login");
                profileName.setText(nickname);
                CoinCenterFragment.loginButton.setText("Login");
                CoinCenterFragment.profileNameView.setText(nickname);
            } catch (Exception e) {

            }

        }
    }

    /**
     * Sets the profile labels to the given display name; a real image URL is loaded into both
     * avatars after setting state 2, while null or the text "null" sets state 1 with the accent
     * colour as background.
     */
    public void updateProfile(String userId,String img){
        try {
            profileName.setText(userId);
            CoinCenterFragment.profileNameView.setText(userId);
        } catch (Exception e) {
        }
        if (img != null && !img.equals("null")) {
            try {
                profileImage.setState(2);
                CoinCenterFragment.profileAvatar.setState(2);

                RequestOptions myOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

                Glide.with(FitnessApplication.getInstance()).load(img).apply(myOptions).into(profileImage);
                Glide.with(FitnessApplication.getInstance()).load(img).apply(myOptions).into(CoinCenterFragment.profileAvatar);
            } catch (Exception e) {
            }
        } else {

            try {
                profileImage.setState(1);
                CoinCenterFragment.profileAvatar.setState(1);
                profileImage.setAvatarBackgroundColor(getResources().getColor(R.color.colorAccent));
                CoinCenterFragment.profileAvatar.setAvatarBackgroundColor(getResources().getColor(R.color.colorAccent));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wires the bottom bar: the discover entry is drawn as the selected one, and each other entry
     * starts a sibling screen, finishes this one and turns off the transition, so moving along the
     * bar does not stack activities. Buyers see the earn entry labelled and iconed as settings.
     */
    public void initViews() {

        ImageView progressIcon = (ImageView) findViewById(R.id.ivprogress2);
        ImageView homeIcon = (ImageView) findViewById(R.id.ivhome2);
        ImageView earnIcon = (ImageView) findViewById(R.id.ivearn2);
        ImageView purchaseIcon = (ImageView) findViewById(R.id.ivpurchase2);
        discoverIcon = (ImageView) findViewById(R.id.ivdiscover2);
        discoverText = (TextView) findViewById(R.id.tvdiscover);
        TextView progressText = (TextView) findViewById(R.id.tvprogress);
        earnText = (TextView) findViewById(R.id.tvearn);
        ImageView setcoinIcon = (ImageView) findViewById(R.id.btncoin);
        if (!prefs.getBoolean(AppUtils.isPurchasedKey)) {
            earnText.setText(getResources().getString(R.string.earn));
        }
        else {
            earnText.setText(getResources().getString(R.string.settings));
            setcoinIcon.setImageResource(R.drawable.ic_btnsetting);
        }
        TextView purchaseText = (TextView) findViewById(R.id.tvpurchase);


        discoverIcon.setImageResource(R.drawable.btmround);
        discoverText.setTextColor(getResources().getColor(R.color.tbtncolor));
        // The discover entry only reports an analytics click; the layout switches no screen here.
        discoverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("showclickevent")) {
                    sendClickEvent();
                }

            }
        });
        progressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // overridePendingTransition(0, 0) comes right after startActivity and finish,
                // which is where it has to be called to turn off the switch animation.
                Intent mainIntent = new Intent(Bottom_BlogActivity.this, Bottom_ReportActivity.class);
                Bottom_BlogActivity.this.startActivity(mainIntent);
                Bottom_BlogActivity.this.finish();
                overridePendingTransition(0, 0);
                if (prefs.getBoolean("showclickevent")) {
                    sendReportClick();
                }

            }
        });
        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIntent = new Intent(Bottom_BlogActivity.this,Bottom_HomenewActivity.class);
                Bottom_BlogActivity.this.startActivity(mainIntent);
                Bottom_BlogActivity.this.finish();
                overridePendingTransition(0, 0);


            }
        });

        earnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buyers go to settings and everyone else to the earn screen; in both cases the
                // earn click is reported when analytics is on.
                if (prefs.getBoolean(AppUtils.isPurchasedKey)) {
                    Intent mainIntent = new Intent(Bottom_BlogActivity.this, Activity_Settings.class);
                    Bottom_BlogActivity.this.startActivity(mainIntent);
                    Bottom_BlogActivity.this.finish();
                    overridePendingTransition(0, 0);

                }
                else {
                    Intent mainIntent = new Intent(Bottom_BlogActivity.this, Bottom_EarnActivity.class);
                    Bottom_BlogActivity.this.startActivity(mainIntent);
                    Bottom_BlogActivity.this.finish();
                    overridePendingTransition(0, 0);

                }
                if (prefs.getBoolean("showclickevent")) {
                    sendEarnClick();
                }

            }
        });

        purchaseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIntent = new Intent(Bottom_BlogActivity.this, Bottom_DiscoverActivity.class);
                Bottom_BlogActivity.this.startActivity(mainIntent);
                Bottom_BlogActivity.this.finish();
                overridePendingTransition(0, 0);
                if (prefs.getBoolean("showclickevent")) {
                    sendNutritionClick();
                }
            }
        });

    }

    /**
     * Builds its own Retrofit client with the base URL from prefs, a body-level logging
     * interceptor and lenient Gson, then posts the app number with the bearer token. Every
     * exception is caught, so a missing or malformed base URL, which makes baseUrl throw, means
     * the event is not sent.
     */
    public final void sendNutritionClick() {
        try {
            String ah = prefs.getString(AppUtils.authTokenKey);


            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            httpClient.addInterceptor(logging);

            OkHttpClient client = httpClient.build();


            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            String baseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);
            int app_number = prefs.getInt("appnumber");
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl);
            // Retrofit tries converters in the order they were added, so the scalars converter
            // handles the String body and Gson handles the PLANClickEvent response.
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.client(client);
            Retrofit retrofit = builder.build();
            ApiService apiService = retrofit.create(ApiService.class);

            try {
                JSONObject obj = new JSONObject();
                obj.put("app_no", app_number);


                // The body is a JSON string such as {"app_no":5} for app number 5, and the header
                // is "Bearer " followed by the stored token.
                apiService.logNutritionPlanClick(obj.toString(), "Bearer " + ah).enqueue(new Callback<PLANClickEvent>() {
                    @Override
                    public void onFailure(Call<PLANClickEvent> call, Throwable throwable) {
                        Log.e("clickresponse", String.valueOf(throwable));                    }

                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        // response.body() is null for non-success responses, so the status is
                        // logged only when a body arrived.
                        if (response.body() != null)
                            Log.e("Nutrationclickevent",String.valueOf(response.body().getStatus().booleanValue()));


                    }
                });


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }

    }


    /**
     * Reports a tap on the earn entry; the request goes through ApiClient.buildTertiaryClient
     * rather than through a Retrofit instance built in this method.
     */
    public final void sendEarnClick() {
        try {
            String ah = prefs.getString(AppUtils.authTokenKey);


            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            httpClient.addInterceptor(logging);

            OkHttpClient client = httpClient.build();


            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            String baseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);
            int app_number = prefs.getInt("appnumber");
            ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);

            try {
                JSONObject obj = new JSONObject();
                obj.put("app_no", app_number);


                apiService.logEarnSectionClick(obj.toString(), "Bearer " + ah).enqueue(new Callback<PLANClickEvent>() {
                    @Override
                    public void onFailure(Call<PLANClickEvent> call, Throwable throwable) {
                        Log.e("clickresponse", String.valueOf(throwable));
                    }

                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        if (response.body() != null)
                            Log.e("Earnclickevent",String.valueOf(response.body().getStatus().booleanValue()));


                    }
                });


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Reports a tap on the discover entry with the same app-number body and bearer token, sent
     * through the tertiary client.
     */
    public final void sendClickEvent() {
        try {
            String ah = prefs.getString(AppUtils.authTokenKey);
            int app_number = prefs.getInt("appnumber");


            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            httpClient.addInterceptor(logging);

            OkHttpClient client = httpClient.build();


            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            String baseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);
            ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);

            try {
                JSONObject obj = new JSONObject();
                obj.put("app_no", app_number);


                apiService.logFocusPlanClick(obj.toString(), "Bearer " + ah).enqueue(new Callback<PLANClickEvent>() {
                    @Override
                    public void onFailure(Call<PLANClickEvent> call, Throwable throwable) {
                        Log.e("clickresponse", String.valueOf(throwable));                    }

                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));

                        if (response.body() != null)
                            Log.e("clickevent", String.valueOf(response.body().getStatus().booleanValue()));


                    }
                });


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }

    }



    /**
     * Reports a tap on the progress entry, which initViews sends after starting the report screen.
     */
    public final void sendReportClick() {
        try {
            String ah = prefs.getString(AppUtils.authTokenKey);


            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            httpClient.addInterceptor(logging);

            OkHttpClient client = httpClient.build();


            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            String baseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);
            int app_number = prefs.getInt("appnumber");
            ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);

            try {
                JSONObject obj = new JSONObject();
                obj.put("app_no", app_number);


                apiService.reportClickEvent(obj.toString(), "Bearer " + ah).enqueue(new Callback<PLANClickEvent>() {
                    @Override
                    public void onFailure(Call<PLANClickEvent> call, Throwable throwable) {
                        Log.e("clickresponse", String.valueOf(throwable));
                    }

                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {


                        Log.e("response", String.valueOf(response.body()));
                        if (response.body() != null)
                            Log.e("Reportclickevent",String.valueOf(response.body().getStatus().booleanValue()));


                    }
                });


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Reports an invite tap to the invite-earn endpoint; navigateTo sends it from position 14.
     */
    public final void sendSecondReportClick() {
        try {
            String ah = prefs.getString(AppUtils.authTokenKey);


            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            httpClient.addInterceptor(logging);

            OkHttpClient client = httpClient.build();


            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            String baseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);
            int app_number = prefs.getInt("appnumber");
            ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);

            try {
                JSONObject obj = new JSONObject();
                obj.put("app_no", app_number);


                apiService.logInviteEarnClick(obj.toString(), "Bearer " + ah).enqueue(new Callback<PLANClickEvent>() {
                    @Override
                    public void onFailure(Call<PLANClickEvent> call, Throwable throwable) {
                        Log.e("clickresponse", String.valueOf(throwable));
                    }

                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {


                        Log.e("response", String.valueOf(response.body()));
                        if (response.body() != null)
                            Log.e("Reportclickevent",String.valueOf(response.body().getStatus().booleanValue()));


                    }
                });


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }

    }
    /**
     * Posts to the same nutrition endpoint as sendNutritionClick but through the shared tertiary
     * client; navigateTo calls it from position 1.
     */
    public final void sendDietClick() {
        try {
            String ah = prefs.getString(AppUtils.authTokenKey);
            int app_number = prefs.getInt("appnumber");


            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            httpClient.addInterceptor(logging);

            OkHttpClient client = httpClient.build();


            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            String baseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);
            ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);

            try {
                JSONObject obj = new JSONObject();
                obj.put("app_no", app_number);


                apiService.logNutritionPlanClick(obj.toString(), "Bearer " + ah).enqueue(new Callback<PLANClickEvent>() {
                    @Override
                    public void onFailure(Call<PLANClickEvent> call, Throwable throwable) {
                        Log.e("clickresponse", String.valueOf(throwable));
                    }

                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        if (response.body() != null)
                            Log.e("Nutrationclickevent",String.valueOf(response.body().getStatus().booleanValue()));


                    }
                });


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Sets up the drawer rows: buyers see the leaderboard row instead of the invite row and lose
     * the remove-ads and rewards rows, and the rate row is hidden once rating is done. The version
     * label shows Dev when the stored base URL equals one fixed address and Prod otherwise, so
     * that stored URL must be non-null.
     */
    public void initViewsNew() {
        coinsText = (TextView) findViewById(R.id.tvcoins);
        LinearLayout aymt = (LinearLayout) findViewById(R.id.llaymt);
        LinearLayout aynp = (LinearLayout) findViewById(R.id.llaynp);
        LinearLayout aytip = (LinearLayout) findViewById(R.id.llaytip);
        LinearLayout ayreport = (LinearLayout) findViewById(R.id.llayreport);
        LinearLayout aycovid = (LinearLayout) findViewById(R.id.llaycovid);
        LinearLayout aydiscover = (LinearLayout) findViewById(R.id.llaydiscover);
        LinearLayout aycustom = (LinearLayout) findViewById(R.id.llaycustom);
        LinearLayout ayra = (LinearLayout) findViewById(R.id.llayra);
        LinearLayout ayas = (LinearLayout) findViewById(R.id.llayas);
        LinearLayout ayremind = (LinearLayout) findViewById(R.id.llayremind);
        LinearLayout aylo = (LinearLayout) findViewById(R.id.llaylo);
        LinearLayout aysetting = (LinearLayout) findViewById(R.id.llaysetting);
        LinearLayout llayleaderbord = (LinearLayout) findViewById(R.id.llayleaderbord);
        if (prefs.getBoolean(AppUtils.isPurchasedKey)) {
            llayleaderbord.setVisibility(View.VISIBLE);
            aycovid.setVisibility(View.GONE);
        } else {
            llayleaderbord.setVisibility(View.GONE);
            aycovid.setVisibility(View.VISIBLE);
        }

        llayleaderbord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Bottom_BlogActivity.this, AllBadegeActivity.class);
                startActivity(i);
            }
        });

        rateLayout = (LinearLayout) findViewById(R.id.llayrate);
        RelativeLayout btnremoveads = (RelativeLayout) findViewById(R.id.btnremoveads);

        if (prefs.getBoolean(AppUtils.rateDoneKey)) {
            rateLayout.setVisibility(View.GONE);
        } else {
            rateLayout.setVisibility(View.VISIBLE);
        }
        if (prefs.getBoolean(AppUtils.isPurchasedKey)) {

            btnremoveads.setVisibility(View.GONE);

        } else {
            btnremoveads.setVisibility(View.VISIBLE);

        }
        TextView version = (TextView) findViewById(R.id.version);
        if (prefs.getString(AppUtils.newFemaleFitnessKey).equals("http://203.0.113.10:7077/")) {
            version.setText("Dev 1.0.3");
        } else {
            version.setText("Prod 1.0.3");
        }

        LinearLayout sharerela = (LinearLayout) findViewById(R.id.llayshare);
        LinearLayout rpla = (LinearLayout) findViewById(R.id.llayrp);

        if (prefs.getBoolean(AppUtils.isPurchasedKey)) {
            ayra.setVisibility(View.GONE);
        }

        // Each row goes through a click helper to a navigateTo position, so the position table in
        // navigateTo decides what the row opens.
        aymt.setOnClickListener(v -> onMealTipClick(v));
        aynp.setOnClickListener(v -> onNutritionClick(v));
        aytip.setOnClickListener(v -> onTipsClick(v));
        ayreport.setOnClickListener(v -> onReportClick(v));
        aycovid.setOnClickListener(v -> onInviteClick(v));
        aydiscover.setOnClickListener(v -> onDiscoverClick(v));
        aycustom.setOnClickListener(v -> onCustomPlanClick(v));
        ayra.setOnClickListener(v -> onRewardClick(v));
        ayas.setOnClickListener(v -> onAppstoreClick(v));
        ayremind.setOnClickListener(v -> onReminderClick(v));
        aylo.setOnClickListener(v -> onLanguageClick(v));
        aysetting.setOnClickListener(v -> onSettingsClick(v));
        rateLayout.setOnClickListener(v -> onRateClick(v));
        sharerela.setOnClickListener(v -> onShareClick(v));
        rpla.setOnClickListener(v -> onRestartClick(v));

        btnremoveads.setOnClickListener(v -> onRemoveAdsClick(v));
        Button btnbadge = (Button) findViewById(R.id.redeem);
        // The redeem button opens the discover screen, finishes this activity and closes the
        // drawer.
        btnbadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mainIntent = new Intent(Bottom_BlogActivity.this, Bottom_DiscoverActivity.class);
                Bottom_BlogActivity.this.startActivity(mainIntent);
                Bottom_BlogActivity.this.finish();
                drawerLayout.closeDrawers();
            }
        });


        TextView sett = (TextView) findViewById(R.id.tvsettings);
        sett.setOnClickListener(new View.OnClickListener() {

            // Passes this activity's context field to navigateTo position 10, the settings screen.
            private void navigateToSettings(View v) {
                navigateTo(Bottom_BlogActivity.this.context, 10);
            }

            // The first click opens the settings and installs the listener used for later clicks
            @Override
            public void onClick(View v) {
                sett.setOnClickListener(this::navigateToSettings);
                navigateToSettings(v);
            }
        });

    }



    /**
     * Opens the store page for this package; when no app can handle the link, startActivity throws
     * ActivityNotFoundException and a toast is shown instead.
     */
    public void openPlayStore() {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks for confirmation before wiping progress. YES deletes the progress databases and keys,
     * then relaunches the launcher activity with CLEAR_TOP and finishes this one; any exception is
     * swallowed, which stops the remaining steps and leaves this screen open. NO only dismisses.
     */
    public void showRestartDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setMessage("Restart Progress ?");
        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();


                try {
                    deleteMonthDb();
                    clearPreferenceKeys();
                    // getLaunchIntentForPackage can return null, and in that case the data is
                    // still wiped but nothing is relaunched.
                    Intent mStartActivity = getPackageManager().getLaunchIntentForPackage(getPackageName());
                    if (mStartActivity != null) {
                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mStartActivity);
                        finish();
                    }
                } catch (Exception e) {

                }

            }
        });
        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

            }
        });
        final AlertDialog alert = alertDialog.create();
        // The button colours are set in the show listener because AlertDialog.getButton returns
        // null until the dialog has been shown.
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dlg) {
                alert.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setTextColor(Bottom_BlogActivity.this.getResources().getColor(R.color.tbtncolor));
                alert.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(Bottom_BlogActivity.this.getResources().getColor(R.color.tbtncolor));

            }
        });
        alert.show();


    }


    /**
     * Posts the chosen language name, such as "french", with the bearer token through the tertiary
     * client. A null response body makes the log lines throw, and that exception is caught and
     * ignored.
     */
    public final void sendLanguage(String language) {
        String ah = prefs.getString(AppUtils.authTokenKey);


        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        httpClient.addInterceptor(logging);

        OkHttpClient client = httpClient.build();


        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        String baseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.client(client);
        builder.build();
        ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);

        try {
            JSONObject obj = new JSONObject();
            obj.put("language", language);


            apiService.updateLanguage(obj.toString(), "Bearer " + ah).enqueue(new Callback<LanguageApi>() {
                @Override
                public void onFailure(Call<LanguageApi> call, Throwable throwable) {
                    Log.e("response1", String.valueOf(throwable));                        }

                @Override
                public void onResponse(Call<LanguageApi> call, Response<LanguageApi> response) {
                    try {

                        LanguageApi languageApi;
                        languageApi = response.body();
                        Log.e("Languageresponse", String.valueOf(languageApi.getStatus().booleanValue()));
                        Log.e("LanguageresponsegetData", String.valueOf(languageApi.getData()));

                    }catch (Exception e)
                    {}
                }
            });


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the language picker with the saved language pre-checked. Submit saves the chosen code,
     * sets the language-chosen flag, applies the locale and sends the name to the server, then
     * opens the app-store screen and finishes this one. Tapping the background closes it, and any
     * setup error leaves the dialog unshown.
     */
    public void showLanguageDialog() {
        try {
            final Dialog dialog = new Dialog(context);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_language);


            hindiRadio = (RadioButton) dialog.findViewById(R.id.rhindi);
            spanishRadio = (RadioButton) dialog.findViewById(R.id.spanish);


            RelativeLayout languageRelativeLayout = (RelativeLayout) dialog.findViewById(R.id.languagerelative);
            languageRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });


            frenchRadio = (RadioButton) dialog.findViewById(R.id.rfrench);
            chineseRadio = (RadioButton) dialog.findViewById(R.id.rchinish);
            portugueseRadio = (RadioButton) dialog.findViewById(R.id.rpotugues);
            russianRadio = (RadioButton) dialog.findViewById(R.id.rrussian);
            arabicRadio = (RadioButton) dialog.findViewById(R.id.aarbic);
            englishRadio = (RadioButton) dialog.findViewById(R.id.renglish);
            thaiRadio = (RadioButton) dialog.findViewById(R.id.rthai);
            indonesianRadio = (RadioButton) dialog.findViewById(R.id.rindonesia);
            bengaliRadio = (RadioButton) dialog.findViewById(R.id.rbengali);
            danishRadio = (RadioButton) dialog.findViewById(R.id.rdanish);
            italianRadio = (RadioButton) dialog.findViewById(R.id.ritalian);
            turkishRadio = (RadioButton) dialog.findViewById(R.id.rturkish);
            dutchRadio = (RadioButton) dialog.findViewById(R.id.rdutch);
            koreanRadio = (RadioButton) dialog.findViewById(R.id.rkorean);
            swedishRadio = (RadioButton) dialog.findViewById(R.id.rswedish);
            tamilRadio = (RadioButton) dialog.findViewById(R.id.rtamil);
            teluguRadio = (RadioButton) dialog.findViewById(R.id.rtelugu);
            punjabiRadio = (RadioButton) dialog.findViewById(R.id.rpunjabi);
            persianRadio = (RadioButton) dialog.findViewById(R.id.rpersian);
            polishRadio = (RadioButton) dialog.findViewById(R.id.rpolish);

            Button submitButton = (Button) dialog.findViewById(R.id.submitButton);
            String languageSelected = prefs.getString(AppUtils.languageKey);

            // The saved code is compared with each AppUtils constant in turn; a code not listed
            // leaves every radio unchecked, and a null code throws, which the outer catch turns
            // into no dialog.
            if (languageSelected.equals(AppUtils.hindiCode)) {
                hindiRadio.setChecked(true);
            } else if (languageSelected.equals(AppUtils.frenchCode)) {
                frenchRadio.setChecked(true);
            } else if (languageSelected.equals(AppUtils.spanishCode)) {
                spanishRadio.setChecked(true);
            } else if (languageSelected.equals(AppUtils.portugueseCode)) {
                portugueseRadio.setChecked(true);
            } else if (languageSelected.equals(AppUtils.russianCode)) {
                russianRadio.setChecked(true);
            } else if (languageSelected.equals(AppUtils.arabicCode)) {
                arabicRadio.setChecked(true);
            } else if (languageSelected.equals(AppUtils.englishCode)) {
                englishRadio.setChecked(true);
            } else if (languageSelected.equals(AppUtils.thaiCode)) {
                thaiRadio.setChecked(true);
            } else if (languageSelected.equals(AppUtils.indonesianCode)) {
                indonesianRadio.setChecked(true);
            } else if (languageSelected.equals(AppUtils.bengaliCode)) {
                bengaliRadio.setChecked(true);
            } else if (languageSelected.equals(AppUtils.danishCode)) {
                danishRadio.setChecked(true);
            } else if (languageSelected.equals(AppUtils.italianCode)) {
                italianRadio.setChecked(true);
            } else if (languageSelected.equals(AppUtils.turkishCode)) {
                turkishRadio.setChecked(true);
            } else if (languageSelected.equals(AppUtils.dutchCode)) {
                dutchRadio.setChecked(true);
            } else if (languageSelected.equals(AppUtils.koreanCode)) {
                koreanRadio.setChecked(true);
            } else if (languageSelected.equals(AppUtils.swedishCode)) {
                swedishRadio.setChecked(true);
            } else if (languageSelected.equals(AppUtils.tamilCode)) {
                tamilRadio.setChecked(true);
            } else if (languageSelected.equals(AppUtils.teluguCode)) {
                teluguRadio.setChecked(true);
            } else if (languageSelected.equals(AppUtils.punjabiCode)) {
                punjabiRadio.setChecked(true);
            } else if (languageSelected.equals(AppUtils.persianCode)) {
                persianRadio.setChecked(true);
            } else if (languageSelected.equals(AppUtils.polishCode)) {
                polishRadio.setChecked(true);
            } else if (languageSelected.equals(AppUtils.chineseCode)) {
                chineseRadio.setChecked(true);
            }


            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The first checked radio in this order wins; choosing French, for example,
                    // stores "fr" under the language key, the value that onCreate, onResume and
                    // deleteMonthDb later read, and sends "french".
                    if (hindiRadio.isChecked()) {
                        selectedLanguage = "hi";
                        prefs.putString(AppUtils.languageKey, "hi");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_BlogActivity.this, selectedLanguage);

                        sendLanguage("hindi");
                    } else if (frenchRadio.isChecked()) {
                        selectedLanguage = "fr";
                        prefs.putString(AppUtils.languageKey, "fr");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_BlogActivity.this, selectedLanguage);
                        sendLanguage("french");
                    } else if (spanishRadio.isChecked()) {
                        selectedLanguage = "es";
                        prefs.putString(AppUtils.languageKey, "es");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_BlogActivity.this, selectedLanguage);
                        sendLanguage("spanish");
                    } else if (portugueseRadio.isChecked()) {
                        selectedLanguage = "pt";
                        prefs.putString(AppUtils.languageKey, "pt");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_BlogActivity.this, selectedLanguage);
                        sendLanguage("portuguese");
                    } else if (russianRadio.isChecked()) {
                        selectedLanguage = "ru";
                        prefs.putString(AppUtils.languageKey, "ru");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_BlogActivity.this, selectedLanguage);
                        sendLanguage("russian");

                    } else if (arabicRadio.isChecked()) {
                        selectedLanguage = "ar";
                        prefs.putString(AppUtils.languageKey, "ar");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_BlogActivity.this, selectedLanguage);
                        sendLanguage("aarbic");

                    } else if (englishRadio.isChecked()) {
                        selectedLanguage = "en";
                        prefs.putString(AppUtils.languageKey, "en");
                        AppUtils.setAppLocale(Bottom_BlogActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        sendLanguage("english");
                    } else if (thaiRadio.isChecked()) {
                        selectedLanguage = "th";
                        prefs.putString(AppUtils.languageKey, "th");
                        AppUtils.setAppLocale(Bottom_BlogActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        sendLanguage("thai");
                    } else if (indonesianRadio.isChecked()) {
                        selectedLanguage = "id";
                        prefs.putString(AppUtils.languageKey, "id");
                        AppUtils.setAppLocale(Bottom_BlogActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        sendLanguage("indonesia");
                    } else if (bengaliRadio.isChecked()) {
                        selectedLanguage = "bn";
                        prefs.putString(AppUtils.languageKey, "bn");
                        AppUtils.setAppLocale(Bottom_BlogActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        sendLanguage("bengoli");
                    } else if (danishRadio.isChecked()) {
                        selectedLanguage = "da";
                        prefs.putString(AppUtils.languageKey, "da");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_BlogActivity.this, selectedLanguage);
                        sendLanguage("danish");
                    } else if (italianRadio.isChecked()) {
                        selectedLanguage = "it";
                        prefs.putString(AppUtils.languageKey, "it");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_BlogActivity.this, selectedLanguage);
                        sendLanguage("italian");
                    } else if (turkishRadio.isChecked()) {
                        selectedLanguage = "tr";
                        prefs.putString(AppUtils.languageKey, "tr");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_BlogActivity.this, selectedLanguage);
                        sendLanguage("turkish");
                    } else if (dutchRadio.isChecked()) {
                        selectedLanguage = "nl";
                        prefs.putString(AppUtils.languageKey, "nl");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_BlogActivity.this, selectedLanguage);
                        sendLanguage("dutch");
                    } else if (koreanRadio.isChecked()) {
                        selectedLanguage = "ko";
                        prefs.putString(AppUtils.languageKey, "ko");
                        AppUtils.setAppLocale(Bottom_BlogActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        sendLanguage("korean");
                    } else if (swedishRadio.isChecked()) {
                        selectedLanguage = "sv";
                        prefs.putString(AppUtils.languageKey, "sv");
                        AppUtils.setAppLocale(Bottom_BlogActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        sendLanguage("swedish");
                    } else if (tamilRadio.isChecked()) {
                        selectedLanguage = "ta";
                        prefs.putString(AppUtils.languageKey, "ta");
                        AppUtils.setAppLocale(Bottom_BlogActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        sendLanguage("tamil");
                    } else if (punjabiRadio.isChecked()) {
                        selectedLanguage = "pa";
                        prefs.putString(AppUtils.languageKey, "pa");
                        AppUtils.setAppLocale(Bottom_BlogActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        sendLanguage("punjabi");
                    } else if (persianRadio.isChecked()) {
                        selectedLanguage = "fa";
                        prefs.putString(AppUtils.languageKey, "fa");
                        AppUtils.setAppLocale(Bottom_BlogActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        sendLanguage("persian");
                    } else if (polishRadio.isChecked()) {
                        selectedLanguage = "pl";
                        prefs.putString(AppUtils.languageKey, "pl");
                        AppUtils.setAppLocale(Bottom_BlogActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        sendLanguage("polish");
                    } else if (chineseRadio.isChecked()) {
                        selectedLanguage = "zh";
                        prefs.putString(AppUtils.languageKey, "zh");
                        AppUtils.setAppLocale(Bottom_BlogActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        sendLanguage("chinese");
                    } else if (teluguRadio.isChecked()) {
                        selectedLanguage = "te";
                        prefs.putString(AppUtils.languageKey, "te");
                        AppUtils.setAppLocale(Bottom_BlogActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        sendLanguage("telugu");
                    }

                    // Runs even when no radio is checked, so submit always leaves this screen; the
                    // next visit recreates the activity and onCreate applies the stored code.
                    dialog.dismiss();
                    Intent intent = new Intent(Bottom_BlogActivity.this, MaleAppstoreActivity.class);
                    startActivity(intent);
                    finish();
                }
            });

            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                }
            });
            dialog.getWindow().setWindowAnimations(R.style.DialogTheme);
            dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Sends the feedback form as one JSON string with device id, app number, email, device name,
     * OS version, the five option labels and the comment; unticked options go as empty strings. No
     * auth header is sent, and the response and any failure are ignored.
     */
    @SuppressLint("WrongConstant")
    public void submitFeedback(String device_id, String device_name, String android_version,
                                String user_email, String option1, String option2, String option3,
                                String option4, String option5, String comment) {

        try {

            String baseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);
            int appNumber = prefs.getInt("appnumber");
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl);
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create());
            Retrofit retrofit = builder.build();

            ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);

            JSONObject obj = new JSONObject();
            obj.put("device_id", device_id);
            // The app number goes as a string here, unlike the click events, which send it as a
            // number.
            obj.put("app", String.valueOf(appNumber));
            obj.put("user_email", user_email);
            obj.put("device_name", device_name);
            obj.put("android_version", android_version);
            obj.put("option1", option1);
            obj.put("option2", option2);
            obj.put("option3", option3);
            obj.put("option4", option4);
            obj.put("option5", option5);
            obj.put("comment", comment);

            apiService.submitRating(obj.toString()).enqueue(new Callback<RateModel>() {
                @Override
                public void onResponse(Call<RateModel> call, Response<RateModel> response) {
                    try {
                        RateModel rateModel;
                        rateModel = response.body();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<RateModel> call, Throwable throwable) {

                }

            });


        } catch (Exception e) {
        }


    }

    /**
     * Registers the signed-in user with the profile gathered in handleSignInResult, plus the unit
     * fields, device id and languageCode. On success it stores the returned token, coin balance
     * and server user id; on failure it turns the login flag back to false.
     */
    public void registerUser(String firstName, String lastName, String email, String mobileNumber, String gender,
                             String age, String height, String weight, String userTypeId, String paidStatus,
                             String country, String state, String city, String fcmToken, String facebook,
                             String google, String userImage, String goal) {
        try {
            Log.e("country_id1", country);
            Log.e("state_id1", state);
            Log.e("city_id1", city);
            String ah = prefs.getString(AppUtils.authTokenKey);
            int appNumber = prefs.getInt("appnumber");
            prefs.getString(AppUtils.newFemaleFitnessKey);
            ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);
            try {
                JSONObject obj = new JSONObject();
                obj.put("device_id", prefs.getString("device_id"));
                obj.put("first_name", firstName);
                obj.put("last_name", lastName);
                obj.put("email", email);
                obj.put("mobile_number", mobileNumber);
                obj.put("gender", gender);
                obj.put("age", age);
                obj.put("height", height);
                obj.put("heightP", heightUnit);
                obj.put("weight", weight);
                obj.put("weightP", weightUnit);
                obj.put("user_type_id", userTypeId);
                obj.put("paid_status", paidStatus);
                obj.put("country", country);
                obj.put("state", state);
                obj.put("city", city);
                obj.put("fcm_token", fcmToken);
                obj.put("facebook", facebook);
                obj.put("google", google);
                obj.put("user_image", userImage);
                obj.put("goal", goal);
                obj.put("langauge", languageCode);
                obj.put("app_number", appNumber);
                obj.put("skip", false);

                // The response carries a new token, which replaces the stored one used in later
                // Bearer headers, and the user's coin balance, which overwrites the local count. A
                // null body throws inside the try and leaves the stored values unchanged.
                apiService.getUser(obj.toString(), "Bearer " + ah).enqueue(new Callback<Usertoken>() {
                    @Override
                    public void onResponse(Call<Usertoken> call, Response<Usertoken> response) {
                        try {
                            Usertoken usertoken = response.body();
                            Usertoken.Docs docs = usertoken.getDocs();
                            docs.getNickname();
                            prefs.putString(AppUtils.authTokenKey, usertoken.token);
                            int coins = docs.getCoin();
                            prefs.putInt(AppUtils.appCoinsKey, coins);
                            String authUserId = docs.getId();
                            prefs.putString(AppUtils.authUserIdKey, authUserId);
                            List<String> goals = docs.getGoal();
                            for (int i = 0; i < goals.size(); i++) {
                                String goalItem = goals.get(i);
                                Log.e("stringsstrings", String.valueOf(goals));
                            }
                            Log.e("getCountry", String.valueOf(docs.getCountry()));
                            Log.e("stringsstrings", String.valueOf(authUserId));
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(Call<Usertoken> call, Throwable throwable) {
                        // The callback runs after handleSignInResult has already set the flag
                        // through updateUiForLogin(true), so a failed registration turns it back
                        // off and the next sign-in registers again.
                        prefs.putBoolean(AppUtils.isLoginKey, false);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fetches current pricing with the bearer token. On success it stores the month, year and
     * lifetime SKU ids and the discount values, and shows a badge such as "30%off" for a discount
     * of "30". An empty discount stores the text "null" and hides the badge, as do any failure and
     * any exception, such as a null body; prices are only logged.
     */
    public final void fetchPrices() {
        try {

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            httpClient.addInterceptor(logging);

            OkHttpClient client = httpClient.build();


            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            String baseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl);
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.client(client);
            Retrofit retrofit = builder.build();
            ApiService apiService = retrofit.create(ApiService.class);

            String ah = prefs.getString(AppUtils.authTokenKey);
            Call<Pricedata> call = apiService.getPrices("Bearer "+ ah);
            call.enqueue(new Callback<Pricedata>() {

                @Override
                public void onFailure(Call<Pricedata> call, Throwable throwable) {
                    Log.e("response1", String.valueOf(throwable.getMessage()));
                    discountOffer.setVisibility(View.GONE);

                }

                @Override
                public void onResponse(Call<Pricedata> call, Response<Pricedata> response) {
                    try {
                        Log.e("priceresponse", String.valueOf(response.body()));

                        Pricedata pricedata;
                        pricedata = response.body();
                        pricedata.getStatus();
                        pricedata.getServerDay();

                        String monhts_key = pricedata.getMonthSku();
                        String one_y_key = pricedata.getYearSku();
                        String life_t_key = pricedata.getLifetimeSku();

                        Log.e("month_key",monhts_key);
                        Log.e("one_y_key",one_y_key);
                        Log.e("life_t_key",life_t_key);

                        prefs.putString("sku_month",monhts_key);
                        prefs.putString("sku_year",one_y_key);
                        prefs.putString("sku_lifetime",life_t_key);

                        String dicount_txt = pricedata.getDiscount();
                        String dicount_txt1 = pricedata.getDiscountText();

                        if (dicount_txt.isEmpty()) {
                            prefs.putString("dicount_txt", "null");
                            discountOffer.setVisibility(View.GONE);

                        }
                        else {
                            discountOffer.setText(dicount_txt + "%off");
                            prefs.putString("dicount_txt", dicount_txt);
                            prefs.putString("dicount_txt1", dicount_txt1);

                        }

                        String month_price = String.valueOf(pricedata.getMonthPrice());
                        String one_y_price = String.valueOf(pricedata.getYearPrice());
                        String life_t_price = String.valueOf(pricedata.getLifetimePrice());

                        Log.e("month_price",month_price);
                        Log.e("one_y_price",one_y_price);
                        Log.e("life_t_price",life_t_price);

                    }catch (Exception e)
                    {
                        Log.e("response12", String.valueOf(e.getMessage()));
                        discountOffer.setVisibility(View.GONE);

                    }
                }
            });
        }catch (Exception e)
        {

        }

    }

    /**
     * Supplies one fragment per tab; the count is fixed when the adapter is built, and
     * FragmentPagerAdapter keeps the fragments it creates, so getItem runs once per page while the
     * pager keeps them.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public int tabCount;

        public TabPagerAdapter(Context context, FragmentManager fm, int tabCount) {
            super(fm);
            this.tabCount = tabCount;
        }

        // Returns total number of tabs
        @Override
        public int getCount() {
            return tabCount;
        }

        @Override
        public Fragment getItem(int position) {
            Log.d("asasas", "" + position);
            // Positions 0, 1 and 2 match the tab order set up in onCreate; any other position
            // returns null, which cannot happen while the count stays at three.
            switch (position) {
                case 0:
                    return new BlogFeedFragment();
                case 1:
                    return new ExploreFragment();
                case 2:
                    return new FollowingFragment();
                default:
                    return null;
            }
        }
    }

    /**
     * Replaces the content of rl_data with a plain commit, which throws if used after the activity
     * has saved its state; onCreate calls it before that point.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction ftx = getSupportFragmentManager().beginTransaction();
        ftx.replace(R.id.rl_data, fragment);

        ftx.commit();
    }

    /**
     * Shared by both Google clients. With a resolution available it starts the resolution screen
     * under request code 90000; onActivityResult has no branch of its own for that code and only
     * forwards it to purchase fragments.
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
     * Posts the geocoded country, state and city with the bearer token through the tertiary
     * client; the response is logged, and a null body throws inside the try and is ignored.
     */
    public final void updateLocationOnServer(String country, String state, String city)
    {

        try {
            String ah = prefs.getString(AppUtils.authTokenKey);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            httpClient.addInterceptor(logging);

            OkHttpClient client = httpClient.build();


            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            String baseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);
            ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);


            try {
                JSONObject obj = new JSONObject();

                obj.put("country", country);
                obj.put("state", state);
                obj.put("city", city);

                apiService.updateLocation(obj.toString(), "Bearer " + ah).enqueue(new Callback<UpdateLocation>() {
                    @Override
                    public void onFailure(Call<UpdateLocation> call, Throwable throwable) {
                        Log.e("response1", String.valueOf(throwable));                        }

                    @Override
                    public void onResponse(Call<UpdateLocation> call, Response<UpdateLocation> response) {
                        try {

                            UpdateLocation updateLocation;
                            updateLocation = response.body();
                            Log.e("getStatusgetStatus", String.valueOf(updateLocation.getStatus().booleanValue()));
                            Log.e("getCountrygetCountry", String.valueOf(updateLocation.getCountry()));

                        }catch (Exception e)
                        {

                        }

                    }
                });


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }catch (Exception e)
        {}
    }

    /**
     * Looks up at most one English-language address for the coordinates; when found, it stores
     * country, state and city, sends them to the server and returns the country name. With no
     * result or an IOException it returns null. getFromLocation blocks the calling thread while it
     * runs.
     */
    public String reverseGeocode(Context mContext, double mLatitude, double mLongitude) {
        Locale locale = new Locale("en");
        Geocoder geocoder = new Geocoder(mContext, locale);
        String listAddress2 = null;
        try {

            List<Address> addresses;
            addresses = geocoder.getFromLocation(mLatitude, mLongitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                String country, state, city;
                country = addresses.get(0).getCountryName();
                state = addresses.get(0).getAdminArea();
                city = addresses.get(0).getLocality();
                prefs.putString(AppUtils.countryKey, country);
                prefs.putString(AppUtils.stateKey, state);
                prefs.putString(AppUtils.cityKey, city);
                updateLocationOnServer(country, state, city);

                listAddress2 = addresses.get(0).getCountryName();
            }
        } catch (IOException e) {
        }
        return listAddress2;
    }


    /**
     * Keeps the new fix and geocodes it, which also stores the place and sends it to the server.
     */
    @Override
    public void onLocationChanged(Location location) {
        this.location = location;

        reverseGeocode(this, location.getLatitude(), this.location.getLongitude());

    }

    /**
     * Asks for permissions only when neither fine nor coarse location is granted, requesting
     * storage and location together under code 101 and returning without waiting. With permission
     * it geocodes the last known fix, or reconnects the client if needed and asks for updates,
     * which arrive in onLocationChanged.
     */
    public void requestLocation() {
        if (ContextCompat.checkSelfPermission(Bottom_BlogActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(Bottom_BlogActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
            }
            return;
        }
        FusedLocationProviderApi fusedLocationApi = LocationServices.FusedLocationApi;
        location = fusedLocationApi.getLastLocation(sharedApiClient);
        if (location != null) {
            reverseGeocode(this, location.getLatitude(), location.getLongitude());
        } else {
            if (!sharedApiClient.isConnected()) {
                sharedApiClient.connect();
            }

            fusedLocationApi.requestLocationUpdates(sharedApiClient, locationRequest, this);
        }
    }

    /**
     * Writes the stored coin count into this screen's and the fragments' static labels before
     * pausing; a missing view stops the rest of the updates in the try.
     */
    @Override
    public void onPause() {
        try {
            int coins = prefs.getInt(AppUtils.appCoinsKey);
            coinsText.setText(String.valueOf(coins));
            coinsText.setText(String.valueOf(coins));
            EarnFragment.coinsText.setText(String.valueOf(coins));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(coins));
        } catch (Exception e) {
        }
        super.onPause();
    }

    /**
     * Refreshes coin labels, status-bar colour and locale, starts the home timer for non-buyers
     * and refreshes the report dates; all of these share one try, so the first failure skips the
     * rest. It then repeats silent sign-in when logged in and resyncs both rate rows with the
     * rate-done flag.
     */
    @Override
    public void onResume() {
        try {
            int coins = prefs.getInt(AppUtils.appCoinsKey);
            mainCoins.setText(String.valueOf(coins));
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take
                // effect, which is why it is added first.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.scolor2));
            }
            AppUtils.setAppLocale(this, prefs.getString(AppUtils.languageKey));
            int currentCoins = prefs.getInt(AppUtils.appCoinsKey);
            coinsText.setText(String.valueOf(currentCoins));
            if (!prefs.getBoolean(AppUtils.isPurchasedKey)) {
                Bottom_HomeActivity.startDefaultTimer();
            }
            coinsText.setText(String.valueOf(currentCoins));
            EarnFragment.coinsText.setText(String.valueOf(currentCoins));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(currentCoins));
            AppServices.refreshDates();
            AppServices.weekgoaladapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
        if (prefs.getBoolean(AppUtils.isLoginKey)) {
            // silentSignIn gives a finished result when a cached sign-in exists and otherwise a
            // callback; both paths reach handleSignInResult, which with the flag already true
            // skips registration and refreshes the profile views.
            OptionalPendingResult<GoogleSignInResult> pendingResult = Auth.GoogleSignInApi.silentSignIn(googleApiClient);
            if (pendingResult.isDone()) {
                Log.e("Login_Result", "Yayy!");
                handleSignInResult(pendingResult.get());
            } else {
                pendingResult.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                    @Override
                    public void onResult(GoogleSignInResult result) {
                        handleSignInResult(result);
                    }
                });
            }
        }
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
            int coins = prefs.getInt(AppUtils.appCoinsKey);
            Log.e("APPCOINS_KEY", String.valueOf(coins));
            mainCoins.setText(String.valueOf(coins));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(coins));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(coins));
            int earnCoins = prefs.getInt(AppUtils.appCoinsKey);
            EarnFragment.coinsText.setText(String.valueOf(earnCoins));
        } catch (Exception e) {
        }
        super.onResume();
    }

    /**
     * Does the same coin refresh and silent sign-in as onResume; a start followed by a resume
     * therefore runs silent sign-in twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            int coins = prefs.getInt(AppUtils.appCoinsKey);
            coinsText.setText(String.valueOf(coins));
            coinsText.setText(String.valueOf(coins));
            EarnFragment.coinsText.setText(String.valueOf(coins));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(coins));
        } catch (Exception e) {
        }
        if (prefs.getBoolean(AppUtils.isLoginKey)) {
            OptionalPendingResult<GoogleSignInResult> pendingResult = Auth.GoogleSignInApi.silentSignIn(googleApiClient);
            if (pendingResult.isDone()) {
                Log.e("Login_Result", "Yayy!");
                handleSignInResult(pendingResult.get());
            } else {
                pendingResult.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                    @Override
                    public void onResult(GoogleSignInResult result) {
                        handleSignInResult(result);
                    }
                });
            }
        }
    }

    /**
     * Disconnects the location client; only onCreate calls connect here, so after a stop and
     * restart the client stays disconnected until requestLocation reconnects it.
     */
    @Override
    public void onStop() {
        sharedApiClient.disconnect();
        super.onStop();
    }

}
