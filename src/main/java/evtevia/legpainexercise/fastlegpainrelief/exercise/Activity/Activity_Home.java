/*
 * Runs the home screen: a five-page ViewPager with a custom bottom bar, a navigation drawer whose
 * rows dispatch through handleDrawerItem, and dialogs for rewards, rating, feedback, language and
 * exit. onCreate must run first, since it creates the PrefsStore that the settings-reading methods
 * use and assigns the static views that selectTab and the fragments touch. It opens per-language
 * databases, registers the user when needed, updates the daily streak, and after 300 ms fills
 * tabFragments and routes notification extras. Each network helper builds or borrows a Retrofit
 * service, enqueues one call and writes results back into preferences from its callback.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.tablayout.CommonTabLayout;
import com.github.abdularis.civ.AvatarImageView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.location.LocationRequest;
import com.google.gson.Gson;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.LanguageApi;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Pricedata;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MonthDataHelper;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.PrefsStore;
import com.google.android.gms.common.api.GoogleApiClient;
import com.bumptech.glide.Glide;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import unnamed.CoinCenterFragment;
import unnamed.AppUtils;
import unnamed.DietDataLoader;
import unnamed.ApiService;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Response;
import unnamed.ApiClient;
import retrofit2.Retrofit;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.AuthApi;
import unnamed.ProgressDataHelper;
import retrofit2.converter.gson.GsonConverterFactory;
import androidx.appcompat.app.AlertDialog;
import okhttp3.OkHttpClient;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.ActivityHelper;
import unnamed.PlanStore;
import retrofit2.Call;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ActivityCallback;
import unnamed.DietDataHelper;
import com.google.gson.GsonBuilder;
import retrofit2.Callback;
import unnamed.ExerciseRepository;
import androidx.fragment.app.FragmentManager;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;
import evtevia.legpainexercise.fastlegpainrelief.exercise.badgesANDlederbord.AllBadegeActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Usertoken;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import unnamed.ApiResponse;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import org.jsoup.nodes.Element;
import okhttp3.OkHttpClient;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import okhttp3.logging.HttpLoggingInterceptor;
import unnamed.LastTimeResponse;
import retrofit2.Retrofit;
import androidx.appcompat.app.AlertDialog;
import android.content.IntentSender;
import android.view.Gravity;
import android.view.ViewGroup;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.AppUpdateApi;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ExituserData;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.PLANClickEvent;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.UpdateLocation;
import org.sufficientlysecure.htmltextview.HtmlTextView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.gson.GsonBuilder;
import retrofit2.converter.gson.GsonConverterFactory;
import com.google.android.gms.location.LocationListener;
import unnamed.PurchaseFragment;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BlogActivity.Activity_Bloglists;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DefalutAndCustomplanActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DietPlanDefalutActivity;
import java.util.concurrent.ExecutionException;
import unnamed.AppServices;
import unnamed.DatabaseHelper;
import unnamed.DiscoverFragment;
import unnamed.HomeDelegate;
import unnamed.HomeFragment;
import com.google.android.gms.location.LocationServices;
import unnamed.ProgressFragment;
import unnamed.ProgressFragmentAlt;
import unnamed.SettingsFragment;
import unnamed.TabEntity;
import unnamed.TabItem;
import com.facebook.login.LoginManager;
import com.google.android.gms.ads.formats.NativeContentAdView;
import java.io.File;
import unnamed.BlogCommentResponse;
import unnamed.EarnFragment;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore.modal.CategoryData;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore.modal.Testcatdata;
import evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm.SixhourBroadcastManager;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.CheckdayModal;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.RateModel;
import java.util.GregorianCalendar;
import java.util.Objects;
import unnamed.AppDialog;
import unnamed.BlogCategoryResponse;
import unnamed.CheckdayAdapter;
import unnamed.TwoDayBroadcastManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.core.content.FileProvider;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import android.graphics.Paint;
import android.location.Address;
import android.location.Geocoder;
import android.widget.RatingBar;
import com.yugansh.tyagi.smileyrating.SmileyRatingView;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore.modal.TestDatalist;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore.modal.TestDatamodel;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore.modal.TestSubcatdata;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm.ReminderMainActivity;
import java.util.Locale;
import androidx.fragment.app.FragmentTransaction;
import okhttp3.MultipartBody;
import com.google.android.gms.common.api.Status;
import android.Manifest;
import android.content.pm.PackageManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import androidx.core.content.ContextCompat;
import com.google.android.gms.location.FusedLocationProviderApi;

/**
 * Home screen holding the tab pager and the drawer. Drawer clicks forward a fixed item index to
 * handleDrawerItem. Views are kept in static fields so the static selectTab can reach them.
 */
public class Activity_Home extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ActivityCallback, LocationListener {

    /**
     * Runnable whose run body is empty; refreshRunnable holds one instance, so when loadPricing's
     * failure path posts it to mainhandler, the post fires after the delay and does nothing
     * further.
     */
    public class NoOpRunnable implements Runnable {

        public NoOpRunnable() {
        }

        /**
         * Empty on purpose of this type: posting it only occupies one slot in the handler queue
         * until it runs, then returns at once.
         */
        @Override
        public void run() {

        }
    }

    /**
     * Pager adapter that reads its pages from tabFragments on every call instead of copying them,
     * so the list has to be filled before setAdapter is called, which the delayed runnable in
     * onCreate does; the order in which fragments are added there fixes each page index.
     */
    public class HomePagerAdapter extends FragmentPagerAdapter {

        @SuppressLint("WrongConstant")
        public HomePagerAdapter(FragmentManager fragmentManager) {
            // The literal 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so
            // only the visible page is moved to the resumed state and neighbours stay started;
            // passing a plain int is why the WrongConstant lint check is suppressed.
            super(fragmentManager, 1);
        }

        @Override
        public int getCount() {
            // Follows the live list size; with the five fragments added in onCreate this returns
            // 5, matching the five bottom-bar cells and the five entries of defaultTabNames.
            return getTabFragments(Activity_Home.this).size();
        }

        @Override
        public Fragment getItem(int i) {
            // Index i maps directly to insertion order: 0 is the progress fragment variant, 1
            // DiscoverFragment, 2 HomeFragment, 3 AppServices, 4 SettingsFragment or
            // CoinCenterFragment depending on purchase state.
            return (Fragment) getTabFragments(Activity_Home.this).get(i);
        }

        @Override
        public String getPageTitle(int i) {
            // Titles come from tabTitleList, a list kept apart from tabFragments; its i-th entry
            // is cast to String, so the two lists have to line up index by index for titles to
            // match pages.
            return (String) getTabTitleList(Activity_Home.this).get(i);
        }
    }

    /**
     * Reads the version shown next to "Current Version" on the Play Store page.
     */
    public class VersionCheckTask extends AsyncTask<String, String, String> {
        /**
         * Runs on the AsyncTask worker thread, but onCreate and onResume call execute().get(), so
         * the UI thread waits for this whole method to finish before continuing.
         */
        @Override
        public String doInBackground(String... params) {
            // Stays null unless a matching label and sibling are found, and null is what callers
            // then pass on to checkAppUpdate.
            String latest = null;
            try {
                // Requests the public store listing page for this package with the English
                // interface parameter, so the literal "Current Version" label searched below can
                // match the page text.
                Connection connector = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en");
                // 30000 ms timeout; because the callers block on get(), a slow page can hold the
                // calling UI thread for up to this long.
                connector.timeout(30000);
                // The request carries a desktop browser user agent and a referrer header, so the
                // store is asked for the page as a desktop browser would receive it.
                connector.userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
                connector.referrer("http://www.google.com");
                // get() downloads and parses the page into a Document, held here through its
                // Element supertype; the null check below guards that reference before searching
                // it.
                Element document = connector.get();
                Iterator<Element> version;
                if (document != null) {
                    // Scans every element whose own text contains the label; for each, all sibling
                    // elements are read in turn. Example: one match with siblings whose own texts
                    // are "x" and "2.1" leaves latest as "2.1".
                    Iterator<Element> divsIterator = document.getElementsContainingOwnText("Current Version").iterator();
                    while (divsIterator.hasNext()) {
                        Element divs = divsIterator.next();
                        if (divs.siblingElements() != null) {
                            version = divs.siblingElements().iterator();
                            while (version.hasNext()) {
                                Element specs = version.next();
                                // Overwritten on each pass rather than appended, so only the own
                                // text of the last sibling of the last matching element survives
                                // into the return value.
                                latest = specs.ownText();
                            }
                        }
                    }
                }
            } catch (IOException e1) {
                // A network or parse failure prints the stack trace and leaves latest at whatever
                // was found before the failure, usually null.
                e1.printStackTrace();
            }
            // Returns null when the label is absent or fetching failed; both callers forward it
            // unchanged to checkAppUpdate as the store version.
            return latest;
        }
    }

    /**
     * Assigned in onCreate; the static selectTab uses it for getResources and for loading
     * animations, so selectTab can only run after onCreate has set it.
     */
    public static Activity homeActivity;
    /**
     * Static so that click listeners and the static selectTab can change pages; assigned in
     * onCreate from the layout, and the pager's own listener writes the selected page back into
     * AppUtils.gridSpanCount.
     */
    public static ViewPager viewPager;
    /**
     * Passed to every tab fragment's newInstance and closed by handleDrawerItem before each drawer
     * action; onBackPressed also closes it before any page change.
     */
    public static DrawerLayout drawerLayout;
    /**
     * Shown by updateLoginState both after sign-in and after sign-out; the Facebook branch of that
     * method leaves it as it was.
     */
    public static LinearLayout leftNavLayout;
    public static LinearLayout rightNavLayout;
    /**
     * Drawer profile picture; updateProfile switches it between state 1, a coloured background for
     * no image, and state 2 before Glide loads an image into it.
     */
    public static AvatarImageView avatarImage;
    /**
     * Drawer name label, written by initViews at start-up and later by updateProfile and
     * updateLoginState.
     */
    public static TextView nameText;
    public static Button btn;
    /**
     * Read from the "nickname" preference in initViews and replaced by "Login" when empty; shown
     * as the drawer and coin-center name whenever no account is logged in.
     */
    public static String nickname;
    /**
     * Provides google api client instance
     */
    public static GoogleApiClient googleApiClient;
    public static LinearLayout adLayout;
    /**
     * Toolbar title; selectTab writes defaultTabNames[position] into it, and drawer items 2 and 10
     * overwrite it with fixed texts.
     */
    public static TextView titleView;
    /**
     * Bottom-bar labels for Discover, Earn, Purchase and Progress; selectTab colours the selected
     * one with tbtncolor and the rest with navunselected. Home has no label field, so selecting
     * Home greys all four.
     */
    public static TextView discoverLabel;
    public static TextView earnLabel;
    public static TextView purchaseLabel;
    public static TextView progressLabel;
    public static TextView offerTextView;
    public static TextView coinsText;
    /**
     * Indicator icons above each bottom-bar cell; selectTab hides the first visible icon among the
     * other four and shows the one for the selected tab.
     */
    public static ImageView discoverIcon;
    public static ImageView earnIcon;
    public static ImageView homeIcon;
    public static ImageView purchaseIcon;
    public static ImageView progressIcon;
    /**
     * Receives its tab data from languageItems in onCreate; selectTab keeps its current tab in
     * step with the pager.
     */
    public static CommonTabLayout tabLayout;
    public static GoogleApiClient secondaryApiClient;
    /**
     * The index is the tab position shared by selectTab, the pager and the bottom bar: 0 Discover,
     * 1 Progress, 2 Home, 3 Earn Rewards, 4 Purchase. Its length, 5, sets how many TabItems
     * onCreate creates.
     */
    public static String[] defaultTabNames = {"Discover", "Progress", "Home", "Earn Rewards", "Purchase"};
    /**
     * Set in onCreate from the stored FCM token and sent as fcm_token by the 14-argument
     * registerUser.
     */
    public String accessToken;
    public RadioButton radioButton21;
    /**
     * onCreate stores the gender preference here, and it is passed as the gender argument of the
     * 14-argument registerUser.
     */
    public String authHeader;
    public RadioButton radioButton22;
    public LinearLayout contentLayout;
    /**
     * Set by the language dialog's submit handler to the chosen locale code and sent under the
     * language key by the 14-argument registerUser.
     */
    public String languageCode;
    public ImageView dayImage1;
    /**
     * Loaded from the skipnointernet preference in onCreate, where a true value with a live
     * connection triggers registration; the sign-in button sets it true and disableAutoSignIn's
     * callback sets it false.
     */
    public boolean isLoading;
    public ImageView dayImage2;
    public ImageView dayImage3;
    public GoogleSignInAccount googleSignInAccount;
    public ImageView dayImage4;
    /**
     * handleSignInResult stores the Google account id here and passes it as the google argument of
     * the 18-argument registerUser.
     */
    public String givenName;
    public ImageView dayImage5;
    public String familyName;
    public ImageView dayImage6;
    /**
     * Display name of the signed-in Google account; handleSignInResult passes it to updateProfile
     * for the drawer and coin-center labels.
     */
    public String displayName;
    public ImageView dayImage7;
    /**
     * handleSignInResult stores String.valueOf of the account photo URL here, which is the text
     * "null" when the account has no photo; updateProfile treats that text as a missing image.
     */
    public String accountId;
    /**
     * Set in onCreate from cityIdKey and passed as the city argument when onCreate registers the
     * user.
     */
    public String cityId;
    public String profileImage;
    public Location lastLocation;
    /**
     * Text form of the stored user type id, filled in onCreate and sent as user_type_id during
     * registration.
     */
    public String userTypeId;
    public LocationRequest locationRequest;
    /**
     * Set to this activity in onCreate; drawer handlers, dialogs and toasts use it as their
     * Context, so it is null until onCreate runs.
     */
    public Context context;
    /**
     * onCreate stores the saved nickname here and passes it as nickName to the 14-argument
     * registerUser.
     */
    public String finishAndLaunch;
    /**
     * Created in onCreate before anything reads it; the methods that read settings, tokens or
     * coins use it, so none of them may run before onCreate.
     */
    public PrefsStore preferences;
    public LinearLayout navItemLayout1;
    /**
     * Returned by getProgressDialog; the rate dialog's handlers dismiss through it after a rating,
     * on close and on next time.
     */
    public Dialog progressDialog;
    public LinearLayout navItemLayout2;
    /**
     * showDailyRewardDialog stores the day's reward amount here, for example 40 on streak day 3,
     * before adding it to the coin balance.
     */
    public int retryCount;
    public LinearLayout navItemLayout3;
    /**
     * Returned by getHomeNavigator; both feedback dialog buttons dismiss through it.
     */
    public AlertDialog homeNavigator;
    public LinearLayout navItemLayout4;
    /**
     * Rebuilt from ApiClient.buildPrimaryClient by loadCategories and loadSubcategories before
     * each of their requests.
     */
    public AuthApi apiService;
    public LinearLayout navItemLayout5;
    /**
     * ActivityHelper created in onCreate; clearLocalData calls its resetDays, resetExercises,
     * resetHistory and resetCounts.
     */
    public ActivityHelper configRepository;
    /**
     * DietDataHelper created in onCreate; clearLocalData clears its data when progress is
     * restarted.
     */
    public DietDataHelper analyticsTracker;
    public String pendingMessage;
    public ExerciseRepository exerciseRepository;
    public DietDataLoader dietDataLoader;
    public ProgressDataHelper progressDataHelper;
    public PlanStore planStore;
    /**
     * Built once in onCreate by showExitDialog; onBackPressed on the Home page shows it once
     * rating is done, and onDestroy dismisses it if it is showing.
     */
    public Dialog exitDialog;
    public ImageView menuImage;
    public TextView messageText;
    /**
     * Shared by showDiscountDialog and showDiscountDialogOne, so opening one replaces the
     * reference held for the other.
     */
    public Dialog cancelDialog;
    /**
     * Set by showDailyRewardDialog2; onDestroy dismisses it if it is still showing.
     */
    public Dialog loadingDialog;
    /**
     * Rating bar value minus one, so 1 to 5 stars map to 0 to 4 for the switch in showRateDialog
     * and for the smiley view.
     */
    public int selectedIndex;
    public RadioButton radioButton1;
    public RadioButton radioButton2;
    public RadioButton radioButton3;
    public RadioButton radioButton4;
    public RadioButton radioButton5;
    public RadioButton radioButton6;
    public RadioButton radioButton7;
    public String countryName;
    public RadioButton radioButton8;
    public String stateName;
    public RadioButton radioButton9;
    public String countryCode;
    public RadioButton radioButton10;
    public boolean hasEnrolled;
    public RadioButton radioButton11;
    /**
     * Ad banner area that opens the purchase screen when tapped; found and wired at the start of
     * onCreate.
     */
    public RelativeLayout bannerLayout;
    public RadioButton radioButton12;
    /**
     * Hidden in onCreate right after lookup; nothing shown here makes it visible again.
     */
    public FrameLayout adFrameBanner;
    public RadioButton radioButton13;
    /**
     * Discount label; loadPricing's response sets it to the discount text followed by "%off", or
     * hides it when the discount text is empty.
     */
    public TextView statusText;
    public RadioButton radioButton14;
    public RadioButton radioButton15;
    public RadioButton radioButton16;
    public RadioButton radioButton17;
    /**
     * Looping Lottie animation started in onCreate from the loadingdatas.json asset while the
     * screen loads.
     */
    public LottieAnimationView loadingAnimation;
    public RadioButton radioButton18;
    public String token;
    public ImageView menu;
    public RadioButton radioButton19;
    public String cachedUserId;
    public ImageView menuButton;
    public RadioButton radioButton20;
    public MonthDataHelper monthDataHelper;
    public ArrayList<String> tabTitleList = new ArrayList<>();
    /**
     * Pages of the ViewPager in display order; filled once by the delayed runnable in onCreate and
     * read on every call by HomePagerAdapter.
     */
    public ArrayList<Fragment> tabFragments = new ArrayList<>();
    /**
     * Cleared by the sign-in button; the logout icon calls logout only when this is true and
     * disableAutoSignIn otherwise.
     */
    public boolean isSignedIn = false;
    public String logTag = "LoginActivity";
    /**
     * Tab entries for tabLayout, one TabItem per defaultTabNames entry, appended in onCreate
     * before setTabData.
     */
    public ArrayList<TabEntity> languageItems = new ArrayList<>();
    /**
     * Filled from baseUrlKey in onCreate; loadPricing and the 14-argument registerUser pass it to
     * Retrofit, whose builder throws on an empty or malformed URL, so it must be set before those
     * calls. loadPricing swallows such an exception.
     */
    public String baseUrl = "";
    public String defaultFirstName = "UYUYU";
    public String defaultLastName = "YFYHTF";
    public String defaultEmail = "user@mail.example";
    public String defaultHeight = "150";
    public String defaultWeight = "40";
    public String defaultGender = "Male";
    public String defaultPhotoUrl = "";
    public String defaultAge = "25";
    public String defaultBirthDate = "";
    public String defaultGoal = "";
    public String defaultCountry = "india";
    public String defaultState = "tfr";
    public String defaultCity = "rrer";
    public String defaultAddress = "yhtgfyhtf";
    public String defaultDeviceName = "frfrtrtt";
    public String defaultMobile = "223333333";
    public String defaultReferralCode = "";
    // Delay in seconds before the pricing request is retried
    public int currentIndex = 30;
    /**
     * Created while the activity is constructed on the main thread, so this no-argument Handler
     * binds to the main looper and refreshRunnable runs there.
     */
    public final Handler mainhandler = new Handler();
    /**
     * A single shared instance, so removeCallbacks in loadPricing's failure path can cancel an
     * earlier pending post before the next one is queued; at most one copy waits at any time.
     */
    public final Runnable refreshRunnable = new NoOpRunnable();
    public String emailHint = "";
    /**
     * handleSignInResult sets these to "kg" or "lb" and "cm" or "ft"; the 18-argument registerUser
     * sends them as weightP and heightP, so they reflect the most recent sign-in.
     */
    public String weightUnit = "";
    public String heightUnit = "";
    /**
     * First name chosen in onCreate from the social or the local profile keys, depending on
     * socialLoginKey.
     */
    public String appCode = "";
    /**
     * Set to "0" in onCreate and sent as paid_status when onCreate registers the user.
     */
    public String clientId = "";
    public RadioButton indonesianRadio, persianRadio, bengaliRadio;
    /**
     * cityName holds the height unit, "cm" or "ft", set in onCreate; heightPreference,
     * weightPreference, googleId and userImageUrl are read by the 14-argument registerUser as
     * heightP, weightP, google and user_image.
     */
    public String cityName, checkedOption2, checkedOption3,
            checkedOption4, googleId, userImageUrl, heightPreference, weightPreference;
    public static GoogleApiClient fitClient;
    public AlertDialog alertDialog;
    /**
     * handleSignInResult puts the account email in displayName2 and the given name in givenName2;
     * both are also saved to preferences and sent to registration.
     */
    public String displayName2,
            givenName2, checkedOption2Text, checkedOption3Text;
    public GoogleSignInAccount googleAccount;
    /**
     * Clickable bottom-bar cells found in onCreate; setupBottomTabs attaches their listeners, so
     * it has to run after these are assigned.
     */
    public LinearLayout discoverTab, earnTab, homeTab, purchaseTab, progressTab;
    /**
     * Drawer rate row; setupMenuItems hides it once IS_RATED is true and maps it to drawer index
     * 11.
     */
    public static LinearLayout rateLayout;
    /**
     * Drawer coin count; refreshed from appCoinsKey in onStart, onResume and onPause, and returned
     * by getTitleText.
     */
    public static TextView coinsLabel;
    /**
     * Absolute path of the month database for the current language, chosen by clearLocalData
     * before deleting that file.
     */
    public String addressText;
    public String email;
    public LinearLayout bannerContainer;
    public LinearLayout nativeAdContainer;
    public RadioButton englishRadio;
    public RadioButton hindiRadio;
    public RadioButton chineseRadio;
    public RadioButton frenchRadio;
    public RadioButton portugueseRadio;
    public RadioButton arabicRadio;
    public RadioButton radioMax;
    public RadioButton radioEighth;
    public String gender;
    public RadioButton radioFifth;
    public ImageView exercisesIcon;
    public String userToken;
    public String username;

    /**
     * MonthDataHelper for the database file matching languageCode2; onCreate creates the database
     * if it does not exist yet and then opens it.
     */
    public MonthDataHelper adManager2;
    /**
     * These four helpers, created in onCreate along with DietDataHelper, are the ones
     * clearLocalData clears when progress is restarted.
     */
    public DietDataLoader analyticsTracker2;
    public ProgressDataHelper dataHelperX;
    public ExerciseRepository dataHelperV;
    public PlanStore billingClient;
    public ImageView headerIcon;
    public ImageView drawerIcon;
    public ImageView badgeIcon;
    public ImageView bannerIcon;
    public HomeDelegate homeDelegate;


    public LinearLayout discoverLayout;
    public LinearLayout homeLayout;
    public LinearLayout earnLayout;

    /**
     * Static client used by requestLastLocation for the fused location calls, disconnected in
     * onStop, and passed to SettingsFragment and CoinCenterFragment.
     */
    public static GoogleApiClient adManager;
    /**
     * Stored height as text, filled in onCreate and sent as the height argument of the 14-argument
     * registerUser.
     */
    public String heightCm;
    /**
     * onCreate stores the weight value here as text, and it is passed as the weight argument of
     * the 14-argument registerUser.
     */
    public String userPhoto;
    public String age;
    /**
     * Language code read in onCreate; it selects the month database file, and the 18-argument
     * registerUser sends it under the language key.
     */
    public String languageCode2;
    public String accountKey;
    /**
     * Holds the "notificationcome" extra, or "false" when the extra is absent; the delayed
     * runnable in onCreate routes notification data only when it equals "true".
     */
    public String appVersion;
    /**
     * Stored auth token; when it is empty in onCreate and the device is online, registration runs.
     * fetchExploreData sends it as the bearer token.
     */
    public String authToken;
    /**
     * Set to an empty string in onCreate and passed as facebookId during registration.
     */
    public String authToken2;
    public String userImage;
    public String emailAddress;
    public String checkedOption1;
    public String country;
    /**
     * onCreate stores the saved state id from stateIdKey here, and it is passed as the state
     * argument of registration.
     */
    public String currency;
    /**
     * Last name chosen in onCreate from the social or the local profile key.
     */
    public String appKey;
    /**
     * Value of the stored google key, read in onCreate and logged.
     */
    public String emailKey;

    public RadioButton radioOption13;
    public RadioButton italianRadio;
    public RadioButton radioOption9;
    public RadioButton danishRadio;
    public RadioButton radioAlt;
    public RadioButton radioExtra;
    public RadioButton punjabiRadio;

    /**
     * Blog toggle in the toolbar; tapping it hides labelText, resets the icon, and opens the blog
     * list, passing isFrom3 when new blogs are flagged.
     */
    public ImageView adTextButton;
    /**
     * Promo block hidden by onResume and by every rating branch once rateDoneKey is true.
     */
    public static LinearLayout promoLayout;
    public AppDialog appDialog;
    public RadioButton firstRadioButton;
    public FrameLayout frameLayout;
    public RadioButton secondRadioButton;
    public TextView textView;
    public RadioButton thirdRadioButton;
    public LottieAnimationView lottieAnimationView;
    public int countValue;

    /**
     * Feedback dialog created by showFeedbackDialog; the field is replaced each time that dialog
     * is built.
     */
    public AlertDialog dialog;

    /*feedback option*/
    public String checkedOption5;
    public RadioButton radioButton;

    /**
     * showRateDialog stores the rate dialog here; each call replaces it with a new Dialog.
     */
    public Dialog languageDialog;

    /**
     * Label hidden when the blog toggle is tapped or the Daily Tips drawer item is used.
     */
    public TextView labelText;
    public AlertDialog alertDialogCompat;
    public RadioButton spanishRadio,
            russianRadio, thaiRadio,
            turkishRadio, dutchRadio, koreanRadio, swedishRadio,
            tamilRadio, teluguRadio, polishRadio;
    public ImageView dayImage;
    public RadioButton radioDefault;
    public String userId;
    public String state;
    public String city;
    public String appNumber;
    public String strCountry;
    /**
     * Google sign-in button in the drawer; initViews and updateLoginState keep it visible only
     * while no Google or Facebook login is recorded.
     */
    public static Button actionButton;
    /**
     * Logout control found in initViews; it calls logout when isSignedIn is true and
     * disableAutoSignIn otherwise.
     */
    public ImageView logoIcon;

    /**
     * Exit button of the exit dialog. finish() only schedules destruction, so sendLastLoginTime
     * still runs afterwards and enqueues its request from this same call.
     */
    private void onExitConfirmClick(View view) {
        exitDialog.dismiss();
        finish();
        sendLastLoginTime();
    }

    /**
     * Close icon of the exit dialog; only the dialog goes away and the activity stays open.
     */
    private void onDismissClick(View view) {
        exitDialog.dismiss();
    }

    /**
     * Each drawer row handler forwards a fixed index to handleDrawerItem; index 0 matches no case
     * there, so this one only closes the drawer.
     */
    private void onOption0Click(View view) {
        handleDrawerItem(context, 0);
    }

    /**
     * Highlights the label and shows the indicator of the selected bottom tab,
     * hiding the indicator that was visible before.
     */
    public static void selectTab(int position) {
        // The title follows defaultTabNames, so position has to be within 0 to 4, the same index
        // range the pager and bottom bar use.
        titleView.setText(defaultTabNames[position]);
        // Keeps the hidden CommonTabLayout's current tab in step with the custom bottom bar.
        tabLayout.setCurrentTab(position);
        // Each branch assigns all five icon slots: the selected indicator and the four others, in
        // an order that differs per branch.
        ImageView otherIcon1 = null;
        ImageView otherIcon4;
        ImageView otherIcon2;
        ImageView otherIcon3;
        ImageView selectedIcon;
        // Position 0 colours the Discover label as selected and the other three labels as
        // unselected.
        if (position == 0) {
            discoverLabel.setTextColor(homeActivity.getResources().getColor(R.color.tbtncolor));
            earnLabel.setTextColor(homeActivity.getResources().getColor(R.color.navunselected));
            purchaseLabel.setTextColor(homeActivity.getResources().getColor(R.color.navunselected));
            progressLabel.setTextColor(homeActivity.getResources().getColor(R.color.navunselected));
            selectedIcon = discoverIcon;
            otherIcon1 = earnIcon;
            otherIcon2 = homeIcon;
            otherIcon3 = purchaseIcon;
            otherIcon4 = progressIcon;
        } else if (position == 1) {
            discoverLabel.setTextColor(homeActivity.getResources().getColor(R.color.navunselected));
            earnLabel.setTextColor(homeActivity.getResources().getColor(R.color.navunselected));
            purchaseLabel.setTextColor(homeActivity.getResources().getColor(R.color.navunselected));
            progressLabel.setTextColor(homeActivity.getResources().getColor(R.color.tbtncolor));
            otherIcon1 = discoverIcon;
            otherIcon3 = earnIcon;
            otherIcon2 = homeIcon;
            otherIcon4 = purchaseIcon;
            selectedIcon = progressIcon;
        } else if (position == 2) {
            discoverLabel.setTextColor(homeActivity.getResources().getColor(R.color.navunselected));
            earnLabel.setTextColor(homeActivity.getResources().getColor(R.color.navunselected));
            purchaseLabel.setTextColor(homeActivity.getResources().getColor(R.color.navunselected));
            progressLabel.setTextColor(homeActivity.getResources().getColor(R.color.navunselected));
            otherIcon1 = discoverIcon;
            otherIcon2 = earnIcon;
            selectedIcon = homeIcon;
            otherIcon3 = purchaseIcon;
            otherIcon4 = progressIcon;
        } else if (position == 3) {
            discoverLabel.setTextColor(homeActivity.getResources().getColor(R.color.navunselected));
            earnLabel.setTextColor(homeActivity.getResources().getColor(R.color.tbtncolor));
            purchaseLabel.setTextColor(homeActivity.getResources().getColor(R.color.navunselected));
            progressLabel.setTextColor(homeActivity.getResources().getColor(R.color.navunselected));
            otherIcon1 = discoverIcon;
            selectedIcon = earnIcon;
            otherIcon3 = homeIcon;
            otherIcon4 = purchaseIcon;
            otherIcon2 = progressIcon;
        } else if (position == 4) {
            discoverLabel.setTextColor(homeActivity.getResources().getColor(R.color.navunselected));
            earnLabel.setTextColor(homeActivity.getResources().getColor(R.color.navunselected));
            purchaseLabel.setTextColor(homeActivity.getResources().getColor(R.color.tbtncolor));
            progressLabel.setTextColor(homeActivity.getResources().getColor(R.color.navunselected));
            otherIcon1 = discoverIcon;
            otherIcon2 = earnIcon;
            otherIcon3 = homeIcon;
            selectedIcon = purchaseIcon;
            otherIcon4 = progressIcon;
        } else {
            otherIcon2 = null;
            otherIcon3 = null;
            selectedIcon = null;
            otherIcon4 = null;
        }
        // The else-if chain hides only the first visible icon among the other four, in slot order;
        // with one indicator shown at a time this is the previously selected tab.
        if (otherIcon1.getVisibility() == View.VISIBLE) {
            // The previous indicator gets btmslide_in_bottom as its animation and is then set
            // GONE.
            otherIcon1.setAnimation(AnimationUtils.loadAnimation(homeActivity, R.anim.btmslide_in_bottom));
            otherIcon1.setVisibility(View.GONE);
        } else if (otherIcon2.getVisibility() == View.VISIBLE) {
            otherIcon2.setAnimation(AnimationUtils.loadAnimation(homeActivity, R.anim.btmslide_in_bottom));
            otherIcon2.setVisibility(View.GONE);
        } else if (otherIcon3.getVisibility() == View.VISIBLE) {
            otherIcon3.setAnimation(AnimationUtils.loadAnimation(homeActivity, R.anim.btmslide_in_bottom));
            otherIcon3.setVisibility(View.GONE);
        } else if (otherIcon4.getVisibility() == View.VISIBLE) {
            otherIcon4.setAnimation(AnimationUtils.loadAnimation(homeActivity, R.anim.btmslide_in_bottom));
            otherIcon4.setVisibility(View.GONE);
        }
        // Reselecting the current tab finds none of the other four visible, so only this step runs
        // and the selected indicator stays shown.
        selectedIcon.setAnimation(AnimationUtils.loadAnimation(homeActivity, R.anim.btmslide_in_top));
        selectedIcon.setVisibility(View.VISIBLE);
    }

    private void onOption1Click(View view) {
        handleDrawerItem(context, 1);
    }

    private void onOption9Click(View view) {
        handleDrawerItem(context, 9);
    }

    /**
     * Static helpers that take the activity explicitly; listeners inside this class reach fields
     * and methods through them, for example getAppPrefs(Activity_Home.this).
     */
    public static TextView getMessageText(Activity_Home activityHome) {
        return activityHome.messageText;
    }

    /**
     * Called from the Discover tab click when the showclickevent preference is true.
     */
    public static void runTrackGeneralClick(Activity_Home activityHome) {
        activityHome.trackGeneralClick();
    }

    private void onOption10Click(View view) {
        handleDrawerItem(context, 10);
    }

    /**
     * Called from the Progress tab click when the showclickevent preference is true.
     */
    public static void runTrackReportClick(Activity_Home activityHome) {
        activityHome.trackReportClick();
    }

    /**
     * Called from the Earn tab click when the showclickevent preference is true.
     */
    public static void runTrackEarnClick(Activity_Home activityHome) {
        activityHome.trackEarnClick();
    }

    private void onOption11Click(View view) {
        handleDrawerItem(context, 11);
    }

    /**
     * Called from the Purchase tab click when the showclickevent preference is true.
     */
    public static void runTrackNutritionClick(Activity_Home activityHome) {
        activityHome.trackNutritionClick();
    }

    private void onOption12Click(View view) {
        handleDrawerItem(context, 12);
    }

    /**
     * Forwards a lowercase language name, such as "hindi", to the server; the language dialog
     * stores the locale code itself separately.
     */
    public static void setLanguage(Activity_Home activityHome, String languageCode) {
        activityHome.updateLanguageOnServer(languageCode);
    }

    private void onOption13Click(View view) {
        handleDrawerItem(context, 13);
    }

    /**
     * Used by the rate dialog's next-time link and by the native ad's extra button; it only posts
     * the last login time.
     */
    public static void performExit(Activity_Home activityHome) {
        activityHome.sendLastLoginTime();
    }

    public static boolean isSignedIn(Activity_Home activityHome) {
        return activityHome.isSignedIn;
    }

    /**
     * Returns its argument so a call can be used inside an expression.
     */
    public static boolean setSignedIn(Activity_Home activityHome, boolean signedIn) {
        activityHome.isSignedIn = signedIn;
        return signedIn;
    }

    private void onOption6Click(View view) {
        handleDrawerItem(context, 6);
    }

    public static boolean setLoading(Activity_Home activityHome, boolean loading) {
        activityHome.isLoading = loading;
        return loading;
    }

    /**
     * Starts the Google sign-in intent with request code 9001, which onActivityResult matches
     * while not logged in.
     */
    public static void runRequestCredentialHint(Activity_Home activityHome) {
        activityHome.startSignIn();
    }

    private void onOption2Click(View view) {
        handleDrawerItem(context, 2);
    }

    public static ImageView getMenuImage(Activity_Home activityHome) {
        return activityHome.menuImage;
    }

    public static void runLogout(Activity_Home activityHome) {
        activityHome.logout();
    }

    private void onOption3Click(View view) {
        handleDrawerItem(context, 3);
    }

    public static void runDisableAutoSignIn(Activity_Home activityHome) {
        activityHome.disableAutoSignIn();
    }

    public static void runUpdateLoginState(Activity_Home activityHome, boolean loggedIn) {
        activityHome.updateLoginState(loggedIn);
    }

    private void onOption14Click(View view) {
        handleDrawerItem(context, 14);
    }

    public static int getRetryCount(Activity_Home activityHome) {
        return activityHome.retryCount;
    }

    public static int setRetryCount(Activity_Home activityHome, int count) {
        activityHome.retryCount = count;
        return count;
    }

    public static Dialog getProgressDialog(Activity_Home activityHome) {
        return activityHome.progressDialog;
    }

    private void onOption4Click(View view) {
        handleDrawerItem(context, 4);
    }

    public static AlertDialog getHomeNavigator(Activity_Home activityHome) {
        return activityHome.homeNavigator;
    }

    /**
     * Raw ArrayList; HomePagerAdapter casts its entries to Fragment on each read.
     */
    public static ArrayList getTabTitleList(Activity_Home activityHome) {
        return activityHome.tabTitleList;
    }

    private void onOption5Click(View view) {
        handleDrawerItem(context, 5);
    }

    /**
     * Used by listeners and callbacks to reach the shared PrefsStore created in onCreate.
     */
    public static PrefsStore getAppPrefs(Activity_Home activityHome) {
        return activityHome.preferences;
    }

    /**
     * Used by the silent sign-in callbacks in onStart and onResume to forward a delayed result.
     */
    public static void handleResult(Activity_Home activityHome, GoogleSignInResult result) {
        activityHome.handleSignInResult(result);
    }

    /**
     * The remove-ads button uses the same index 6 as the remove-ads row, so both open the purchase
     * screen.
     */
    private void onOption6AltClick(View view) {
        handleDrawerItem(context, 6);
    }

    public static ArrayList getTabFragments(Activity_Home activityHome) {
        return activityHome.tabFragments;
    }

    public static Runnable getRefreshRunnable(Activity_Home activityHome) {
        return activityHome.refreshRunnable;
    }

    private void onOption7Click(View view) {
        handleDrawerItem(context, 7);
    }

    public static Handler getMainHandler(Activity_Home activityHome) {
        return activityHome.mainhandler;
    }

    public static int getCurrentIndex(Activity_Home activityHome) {
        return activityHome.currentIndex;
    }

    private void onOption8Click(View view) {
        handleDrawerItem(context, 8);
    }

    /**
     * Called from checkAppUpdate's response handler when the server reports status true.
     */
    public static void runShowUpdateDialog(Activity_Home activityHome) {
        activityHome.showUpdateDialog();
    }

    public static Dialog getLoadingDialog(Activity_Home activityHome) {
        return activityHome.loadingDialog;
    }

    /**
     * Fetches subscription prices with the stored token, saves the SKU keys and discount texts in
     * preferences and updates the discount label; any exception while building or parsing is
     * caught and logged or dropped.
     */
    public final void loadPricing() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BODY level logs the headers and the full body of every request and response made
            // through this client.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Lenient Gson accepts slightly malformed JSON, such as unquoted names, instead of
            // failing the whole response.
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            OkHttpClient client = builder.build();
            Retrofit.Builder builder2 = new Retrofit.Builder();
            builder2.baseUrl(baseUrl);
            // Retrofit tries converters in the order added, so String and primitive bodies use the
            // scalars converter and types such as Pricedata fall through to Gson.
            builder2.addConverterFactory(ScalarsConverterFactory.create());
            builder2.addConverterFactory(GsonConverterFactory.create(gson));
            builder2.client(client);
            ApiService priceService = builder2.build().create(ApiService.class);
            String authToken = preferences.getString(AppUtils.authTokenKey);
            // Header form expected by the server: a stored token "abc" becomes "Bearer abc".
            String authToken2 = "Bearer " + authToken;
            priceService.getPrices(authToken2).enqueue(new Callback<Pricedata>() {
                @Override
                public void onFailure(Call<Pricedata> call, Throwable th) {
                    Log.e("response1", String.valueOf(th.getMessage()));
                    // Clears any pending refreshRunnable and posts it again; with currentIndex 30
                    // the delay is 30 * 1000 = 30000 ms.
                    mainhandler.removeCallbacks(refreshRunnable);
                    mainhandler.postDelayed(refreshRunnable, currentIndex * 1000);
                }

                @Override
                public void onResponse(Call<Pricedata> call, Response<Pricedata> response) {
                    try {
                        Log.e("priceresponse", String.valueOf(response.body()));
                        // A non-2xx response has a null body, which makes the next line throw; the
                        // catch below logs it and no preference is written.
                        Pricedata body = response.body();
                        body.getStatus();
                        body.getMessage();
                        String month_key = body.getMonthKey();
                        String one_y_key = body.getOneYearKey();
                        String life_t_key = body.getLifetimeKey();

                        Log.e("month_key", month_key);
                        Log.e("one_y_key", one_y_key);
                        Log.e("life_t_key", life_t_key);

                        // SKU ids are stored under sku_month, sku_year and sku_lifetime before the
                        // discount handling, so they are saved even if a later step throws.
                        preferences.putString("sku_month", month_key);
                        preferences.putString("sku_year", one_y_key);
                        preferences.putString("sku_lifetime", life_t_key);

                        String dicount_txt = body.getDiscountText();
                        String dicount_txt1 = body.getDiscountText1();
                        String month_price = String.valueOf(body.getMonthPrice());
                        String one_y_price = String.valueOf(body.getOneYearPrice());
                        String life_t_price = String.valueOf(body.getLifetimePrice());

                        Log.e("month_price", month_price);
                        Log.e("one_y_price", one_y_price);
                        Log.e("life_t_price", life_t_price);
                        Log.e("percentage", body.getPercentage());

                        // An empty discount stores the literal text "null" and hides the label;
                        // otherwise a discount of "20" shows "20%off" and both discount texts are
                        // stored. A null discount text throws here and skips the rest.
                        if (dicount_txt.isEmpty()) {
                            preferences.putString("dicount_txt", "null");
                            statusText.setVisibility(View.GONE);
                        } else {
                            statusText.setText(dicount_txt + "%off");
                            preferences.putString("dicount_txt", dicount_txt);
                            preferences.putString("dicount_txt1", dicount_txt1);
                        }
                        body.getYearlyTrialText();
                        // These parses only check that the prices are numeric; a non-numeric value
                        // throws into the catch below after the preferences above are already
                        // written.
                        Double.parseDouble(String.valueOf(month_price));
                        Double.parseDouble(String.valueOf(one_y_price));
                        Double.parseDouble(String.valueOf(life_t_price));

                    } catch (Exception unused) {
                        Log.e("response12", String.valueOf(unused.getMessage()));
                    }
                }
            });
        } catch (Exception unused22) {
        }
    }

    /**
     * Shows a name and avatar in both the drawer and CoinCenterFragment's static views. The drawer
     * name is set first, so it still applies if the coin-center view is absent and the try block
     * stops there.
     */
    public void updateProfile(String name, String image) {
        try {
            nameText.setText(name);
            CoinCenterFragment.profileNameView.setText(name);
        } catch (Exception unused) {
        }
        // A null image or the text "null", which String.valueOf gives for a missing photo URL,
        // selects placeholder state 1 with an accent background in both avatars.
        if (image == null || image.equals("null")) {

            try {
                avatarImage.setState(1);
                CoinCenterFragment.profileAvatar.setState(1);
                avatarImage.setAvatarBackgroundColor(getResources().getColor(R.color.colorAccent));
                CoinCenterFragment.profileAvatar.setAvatarBackgroundColor(getResources().getColor(R.color.colorAccent));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        try {
            // State 2 is set before loading; AUTOMATIC disk caching lets Glide choose what to
            // cache based on the image source.
            avatarImage.setState(2);
            CoinCenterFragment.profileAvatar.setState(2);
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            // Glide is bound to the application instance, so these loads are not tied to this
            // activity's lifecycle.
            Glide.with(FitnessApplication.getInstance()).load(image).apply(requestOptions).into(avatarImage);
            Glide.with(FitnessApplication.getInstance()).load(image).apply(requestOptions).into(CoinCenterFragment.profileAvatar);
        } catch (Exception unused3) {
        }
    }

    /**
     * Posts the chosen language to the server with the stored bearer token. The request goes
     * through the service from ApiClient.buildTertiaryClient, so that client's base URL and
     * settings apply.
     */
    public final void updateLanguageOnServer(String languageCode) {
        String token = preferences.getString(AppUtils.authTokenKey);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(logging);
        OkHttpClient okHttpClient = builder.build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();

        String baseUrl = preferences.getString(AppUtils.newFemaleFitnessKey);
        Retrofit.Builder builder2 = new Retrofit.Builder();
        builder2.baseUrl(baseUrl);
        builder2.addConverterFactory(ScalarsConverterFactory.create());
        builder2.addConverterFactory(GsonConverterFactory.create(gson));
        builder2.client(okHttpClient);
        builder2.build();
        ApiService languageService = ApiClient.buildTertiaryClient().create(ApiService.class);

        try {
            JSONObject dataObj = new JSONObject();
            // Body example: the name "hindi" becomes {"language":"hindi"}, sent as a string.
            dataObj.put("language", languageCode);
            String param = dataObj.toString();

            languageService.updateLanguage(param, "Bearer " + token).enqueue(new Callback<LanguageApi>() {
                @Override
                public void onFailure(Call<LanguageApi> call, Throwable th) {
                    Log.e("response1", String.valueOf(th));
                }

                @Override
                public void onResponse(Call<LanguageApi> call, Response<LanguageApi> response) {
                    try {
                        LanguageApi mResponseDATA = response.body();
                        // getStatus().booleanValue() throws on a null body or status, and the
                        // catch ignores it; the response only feeds the log.
                        Log.e("Languageresponse", String.valueOf(mResponseDATA.getStatus().booleanValue()));
                        Log.e("LanguageresponsegetData", String.valueOf(mResponseDATA.getData()));
                    } catch (Exception unused) {
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the result of the Google sign in.
     *
     * @param result the Google sign-in result
     */
    public final void handleSignInResult(GoogleSignInResult result) {
        // result must not be null; its success flag decides between storing the account and the
        // logged-out branch below.
        Log.e(logTag, "handleSignInResult:" + result.isSuccess());

        if (result.isSuccess()) {
            // Signed in successfully
            googleAccount = result.getSignInAccount();
            // Field mapping: displayName gets the display name, displayName2 the email, givenName
            // the account id, accountId the photo URL as text, givenName2 the given name,
            // familyName the family name.
            displayName = googleAccount.getDisplayName();
            displayName2 = googleAccount.getEmail();
            givenName = googleAccount.getId();
            accountId = String.valueOf(googleAccount.getPhotoUrl());
            givenName2 = googleAccount.getGivenName();
            familyName = googleAccount.getFamilyName();
            // Read before updateLoginState(true) sets the flag below, so registerUser runs only
            // while the stored flag is still false.
            boolean isLogin = preferences.getBoolean(AppUtils.IS_LOGIN);
            preferences.putString(AppUtils.GOOGLE_DISPLAY_NAME, displayName2);
            preferences.putString(AppUtils.GOOGLE_GIVEN_NAME, givenName2);
            preferences.putString(AppUtils.GOOGLE_FAMILY_NAME, familyName);
            preferences.putString(AppUtils.GOOGLE_ACCOUNT_ID, accountId);

            String gender, age, height, weight, token, goalType;

            gender = preferences.getString(AppUtils.GENDER);
            int ageInt = preferences.getInt(AppUtils.AGE);
            age = String.valueOf(ageInt);
            // Both branches read the same HEIGHT value; the flag only picks the unit label, for
            // example 170.0 with "cm" or 5.7 with "ft".
            if (preferences.getBoolean(AppUtils.IS_HEIGHT_CM)) {
                double heightDouble = preferences.getDouble(AppUtils.HEIGHT);
                height = String.valueOf(heightDouble);
                heightUnit = "cm";
            } else {
                double heightDouble = preferences.getDouble(AppUtils.HEIGHT);
                height = String.valueOf(heightDouble);
                heightUnit = "ft";
            }

            // Same pattern for weight: the stored integer is kept and only the unit label changes
            // between "kg" and "lb".
            if (preferences.getBoolean(AppUtils.IS_WEIGHT_KG)) {
                int weightInt = preferences.getInt(AppUtils.WEIGHT);
                weight = String.valueOf(weightInt);
                weightUnit = "kg";
            } else {
                int weightInt = preferences.getInt(AppUtils.WEIGHT);
                weight = String.valueOf(weightInt);
                weightUnit = "lb";
            }


            String country = preferences.getString(AppUtils.COUNTRY);
            String state = preferences.getString(AppUtils.STATE);
            String city = preferences.getString(AppUtils.CITY);
            token = preferences.getString(AppUtils.FCM_TOKEN);

            // Converts the goal list to comma text: a list printing as "[a, b]" has its brackets
            // stripped by the regex, giving "a, b".
            goalType = preferences.getList(AppUtils.GOALS).toString().toString().replaceAll("\\[|\\]", "");
            if (!isLogin) {
                // Calls the 18-argument overload; empty strings fill mobile number, user type,
                // paid status and facebook, and the units set above travel through fields.
                registerUser(givenName2,
                        familyName,
                        displayName2, "",
                        gender, age, height, weight, "",
                        "", country, state, city, token, "", givenName, accountId, goalType);
            }

            // Runs whether or not registration was started, then shows the Google name and photo
            // text through updateProfile.
            updateLoginState(true);
            updateProfile(displayName, accountId);
        } else {
            // A failed result goes through the logged-out branch of updateLoginState, which
            // removes stored user fields unless a Facebook login is recorded.
            updateLoginState(false);
        }
    }

    /**
     * Posts the current local time as last_time with the AUTH_TOKEN bearer token; the response
     * status is only read and nothing is stored.
     */
    public final void sendLastLoginTime() {
        try {
            // Month, day and year separated by spaces, then 12-hour time with an AM/PM marker;
            // with no Locale given, the marker follows the device's default locale.
            SimpleDateFormat formatter = new SimpleDateFormat("MM dd yyyy hh:mm:ss a");
            Date currentLocalTime = Calendar.getInstance().getTime();
            String formattedDate = formatter.format(currentLocalTime);
            Log.e("formattedDate", formattedDate);
            String lastlogintime = formattedDate;

            String token = preferences.getString(AppUtils.AUTH_TOKEN);
            // Only the token length is written to the log, not the token itself.
            Log.e("tokentoken", String.valueOf(token.length()));
            final String headers = "Bearer " + token;
            OkHttpClient.Builder okHtpcClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor interceptor1 = new HttpLoggingInterceptor();
            interceptor1.setLevel(HttpLoggingInterceptor.Level.BODY);
            okHtpcClient.addInterceptor(interceptor1);
            OkHttpClient client1 = okHtpcClient.build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson1 = gsonBuilder.create();

            String url = preferences.getString(AppUtils.BASE_URL);
            Retrofit.Builder builder1 = new Retrofit.Builder();
            builder1.baseUrl(url);
            builder1.addConverterFactory(ScalarsConverterFactory.create());
            builder1.addConverterFactory(GsonConverterFactory.create(gson1));
            builder1.client(client1);
            builder1.build();
            // The call goes through ApiClient.getRetrofit(), so that shared client's base URL and
            // settings apply to this request.
            ApiService apiService1 = ApiClient.getRetrofit().create(ApiService.class);


            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("last_time", lastlogintime);
                apiService1.updateLastTime(jsonObject.toString(), headers).enqueue(new Callback<LastTimeResponse>() {
                    @Override
                    public void onResponse(Call<LastTimeResponse> call, Response<LastTimeResponse> response) {
                        try {
                            // Reading the status only forces a throw on a missing body, which is
                            // ignored.
                            response.body().getStatus().booleanValue();
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onFailure(Call<LastTimeResponse> call, Throwable t) {
                        Log.e("response1", String.valueOf(t));
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception ignored) {
        }
    }
    /**
     * Finds the bottom-bar icons and labels and wires the five tab cells; it must run after
     * onCreate has assigned discoverTab and the other cells, or the setOnClickListener calls below
     * have no view to act on.
     */
    public void setupBottomTabs() {

        discoverIcon = findViewById(R.id.ivdiscover2);
        progressIcon = findViewById(R.id.ivprogress2);
        homeIcon = findViewById(R.id.ivhome2);
        earnIcon = findViewById(R.id.ivearn2);
        purchaseIcon = findViewById(R.id.ivpurchase2);

        discoverLabel = findViewById(R.id.tvdiscover);
        progressLabel = findViewById(R.id.tvprogress);
        earnLabel = findViewById(R.id.tvearn);
        ImageView coinsImage = findViewById(R.id.btncoin);
        // When HIDE_EARN is set, the Earn cell is relabelled Settings and the coin button shows a
        // settings icon.
        if (!preferences.getBoolean(AppUtils.HIDE_EARN)) {
            earnLabel.setText(getResources().getString(R.string.earn));
        } else {
            earnLabel.setText(getResources().getString(R.string.settings));
            coinsImage.setImageResource(R.drawable.ic_btnsetting);
        }
        purchaseLabel = findViewById(R.id.tvpurchase);

        // Each cell updates the bar first and then the pager; when the page actually changes, the
        // pager's listener in onCreate calls selectTab again with the same position.
        discoverTab.setOnClickListener(view -> {
            Activity_Home.selectTab(0);
            Activity_Home.viewPager.setCurrentItem(0);
            PrefsStore prefs = Activity_Home.getAppPrefs(Activity_Home.this);
            // Click tracking is sent only while the showclickevent preference is true; the Home
            // cell has no tracking call.
            if (prefs.getBoolean("showclickevent")) {
                Activity_Home.runTrackGeneralClick(Activity_Home.this);
            }
        });

        earnTab.setOnClickListener(view -> {
            Activity_Home.selectTab(3);
            Activity_Home.viewPager.setCurrentItem(3);
            PrefsStore prefs = Activity_Home.getAppPrefs(Activity_Home.this);
            if (prefs.getBoolean("showclickevent")) {
                Activity_Home.runTrackEarnClick(Activity_Home.this);
            }
        });

        homeTab.setOnClickListener(view -> {
            Activity_Home.selectTab(2);
            Activity_Home.viewPager.setCurrentItem(2);

        });
        purchaseTab.setOnClickListener(view -> {
            Activity_Home.selectTab(4);
            Activity_Home.viewPager.setCurrentItem(4);

            PrefsStore prefs = Activity_Home.getAppPrefs(Activity_Home.this);
            if (prefs.getBoolean("showclickevent")) {
                Activity_Home.runTrackNutritionClick(Activity_Home.this);
            }
        });
        progressTab.setOnClickListener(view -> {
            Activity_Home.selectTab(1);
            Activity_Home.viewPager.setCurrentItem(1);
            PrefsStore prefs = Activity_Home.getAppPrefs(Activity_Home.this);
            if (prefs.getBoolean("showclickevent")) {
                Activity_Home.runTrackReportClick(Activity_Home.this);
            }
        });

    }

    /**
     * Finds the drawer rows, sets their visibility from HIDE_EARN and IS_RATED, and binds each row
     * to a handleDrawerItem index.
     */
    public void setupMenuItems() {
        coinsLabel = findViewById(R.id.tvcoins);
        LinearLayout myTrip = findViewById(R.id.llaymt);
        LinearLayout nearPlace = findViewById(R.id.llaynp);
        LinearLayout tipBoard = findViewById(R.id.llaytip);
        LinearLayout reportMode = findViewById(R.id.llayreport);
        LinearLayout covidInfo = findViewById(R.id.llaycovid);
        LinearLayout discoverModel = findViewById(R.id.llaydiscover);
        LinearLayout customDesign = findViewById(R.id.llaycustom);
        LinearLayout removeAds = findViewById(R.id.llayra);
        LinearLayout about_us = findViewById(R.id.llayas);
        LinearLayout reminder = findViewById(R.id.llayremind);
        LinearLayout logout = findViewById(R.id.llaylo);
        LinearLayout settingLayout = findViewById(R.id.llaysetting);

        LinearLayout leaderBoard = findViewById(R.id.llayleaderbord);
        // The leaderboard row appears only while the Earn tab is hidden; it opens the badges
        // screen directly instead of going through handleDrawerItem.
        if (preferences.getBoolean(AppUtils.HIDE_EARN)) {
            leaderBoard.setVisibility(View.VISIBLE);
        } else {
            leaderBoard.setVisibility(View.GONE);
        }
        leaderBoard.setOnClickListener(view -> {
            Intent loginIntent = new Intent(this, AllBadegeActivity.class);
            startActivity(loginIntent);
        });
        rateLayout = findViewById(R.id.llayrate);
        RelativeLayout ivremoveAds = findViewById(R.id.btnremoveads);
        // The rate row stays visible until IS_RATED is stored as true.
        if (preferences.getBoolean(AppUtils.IS_RATED)) {
            rateLayout.setVisibility(View.GONE);
        } else {
            rateLayout.setVisibility(View.VISIBLE);
        }
        if (!preferences.getBoolean(AppUtils.HIDE_EARN)) {
            ivremoveAds.setVisibility(View.VISIBLE);
        } else {
            ivremoveAds.setVisibility(View.GONE);
        }

        TextView version = findViewById(R.id.version);
        // The version label gets a Dev or Prod prefix depending on whether the stored base URL
        // equals one fixed development address.
        if (preferences.getString(AppUtils.BASE_URL).equals("http://203.0.113.10:7077/")) {
            version.setText("Dev 1.0.3");
        } else {
            version.setText("Prod 1.0.3");
        }
        LinearLayout shareLayout = findViewById(R.id.llayshare);
        LinearLayout privacyPolicy = findViewById(R.id.llayrp);

        if (preferences.getBoolean(AppUtils.HIDE_EARN)) {
            removeAds.setVisibility(View.GONE);
        }

        // Each index selects a case in handleDrawerItem, for example the row bound to 9 opens the
        // language dialog and 13 the restart dialog; changing an index here changes what the row
        // does.
        myTrip.setOnClickListener(this::onOption0Click);
        nearPlace.setOnClickListener(this::onOption1Click);
        tipBoard.setOnClickListener(this::onOption2Click);
        reportMode.setOnClickListener(this::onOption3Click);
        covidInfo.setOnClickListener(this::onOption14Click);
        discoverModel.setOnClickListener(this::onOption4Click);
        customDesign.setOnClickListener(this::onOption5Click);
        removeAds.setOnClickListener(this::onOption6Click);
        about_us.setOnClickListener(this::onOption7Click);
        reminder.setOnClickListener(this::onOption8Click);
        logout.setOnClickListener(this::onOption9Click);
        settingLayout.setOnClickListener(this::onOption10Click);
        rateLayout.setOnClickListener(this::onOption11Click);
        shareLayout.setOnClickListener(this::onOption12Click);
        privacyPolicy.setOnClickListener(this::onOption13Click);
        ivremoveAds.setOnClickListener(this::onOption6AltClick);

        // The redeem button moves to page 4 and closes the drawer, then selectTab updates the bar
        // for the Purchase tab.
        Button startButton = findViewById(R.id.redeem);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Home.viewPager.setCurrentItem(4);
                Activity_Home.drawerLayout.closeDrawers();
                Activity_Home.selectTab(4);
            }
        });

        TextView openSettingbutton = findViewById(R.id.tvsettings);
        openSettingbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap swaps in a method-reference listener and then handles itself;
                // later taps go straight to onSettingsClick, both ending at drawer index 10.
                openSettingbutton.setOnClickListener(this::onSettingsClick);
                onSettingsClick(v);
            }

            private void onSettingsClick(View view) {
                handleDrawerItem(Activity_Home.this.context, 10);
            }
        });

    }

    /**
     * Opens this package's store page with ACTION_VIEW; if no installed app can handle it, a toast
     * is shown instead of an exception reaching the caller.
     */
    public void openPlayStoreRating() {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        Intent goToPlayStore = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToPlayStore);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context,
                    "You don't have Google Play installed", Toast.LENGTH_LONG)
                    .show();
        }

    }


    /**
     * Asks for confirmation, then wipes local progress and relaunches the app from its launch
     * intent.
     */
    public void showRestartDialog() {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        dialogBuilder.setMessage("Restart Progress ?");
        dialogBuilder.setPositiveButton("YES",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        try {
                            // clearLocalData deletes the current language's month database and
                            // resets the helper data; clearPreferences then removes the progress,
                            // level, diet and rating keys.
                            clearLocalData();
                            clearPreferences();
                            // getLaunchIntentForPackage can return null; the catch then swallows
                            // the exception and no restart happens.
                            Intent i = getPackageManager().getLaunchIntentForPackage(Activity_Home.this.getPackageName());
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                            finish();
                        } catch (Exception ignored) {


                        }
                    }
                });

        dialogBuilder.setNegativeButton("NO",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = dialogBuilder.create();
        // Button colours can only be changed once the dialog is shown, because
        // AlertDialog.getButton returns null before then.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog2) {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setTextColor(getResources().getColor(R.color.tbtncolor));
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(getResources().getColor(R.color.tbtncolor));
            }
        });
        dialog.show();


    }


    /**
     * Creates a user record from the profile built in onCreate; on success it stores the returned
     * token, coins and user id and checks blog status. onCreate calls it when skipnointernet is
     * set or no auth token is stored, while online.
     */
    public void registerUser(String nickName, String mobileNumber,
                             String gender, String age, String height, String weight,
                             String userTypeId, String paidStatus, String country,
                             String state, String city, String fcmToken,
                             String facebookId, String goah) {
        try {
            preferences.getString(AppUtils.AUTH_TOKEN);
            int appNumber = preferences.getInt("appnumber");
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            Retrofit.Builder builder = new Retrofit.Builder();
            // Unlike the 18-argument overload, this one posts to the base URL from baseUrlKey
            // through a client built here.
            builder.baseUrl(baseUrl);
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            OkHttpClient.Builder okHtpcClient = new OkHttpClient.Builder();
            okHtpcClient.addInterceptor(interceptor);
            OkHttpClient client = okHtpcClient.build();
            builder.client(client);
            Retrofit retrofit = builder.build();
            ApiService apiService = retrofit.create(ApiService.class);
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("device_id", preferences.getString("device_id"));
            jsonObject.put("nickname", nickName);
            jsonObject.put("mobile_number", mobileNumber);
            jsonObject.put("gender", gender);
            jsonObject.put("age", age);
            jsonObject.put("height", height);
            // heightP, weightP, google and user_image come from fields rather than parameters;
            // org.json removes a key when put is given null, so unset fields are left out of the
            // body.
            jsonObject.put("heightP", heightPreference);
            jsonObject.put("weight", weight);
            jsonObject.put("weightP", weightPreference);
            jsonObject.put("user_type_id", userTypeId);
            jsonObject.put("paid_status", paidStatus);
            jsonObject.put("country", country);
            jsonObject.put("state", state);
            jsonObject.put("city", city);
            jsonObject.put("fcm_token", fcmToken);
            jsonObject.put("facebook", facebookId);
            jsonObject.put("google", googleId);
            jsonObject.put("user_image", userImageUrl);
            jsonObject.put("app_number", appNumber);
            jsonObject.put("goal", goah);
            jsonObject.put("langauge", languageCode);
            // createUser takes the JSON as a string body and sends no bearer header.
            Call<Usertoken> call = apiService.createUser(jsonObject.toString());
            call.enqueue(new Callback<Usertoken>() {
                @Override
                public void onResponse(Call<Usertoken> call, Response<Usertoken> response) {
                    try {

                        Usertoken resp1 = response.body();

                        Usertoken.Docs data = resp1.getDocs();

                        data.getNickname();
                        String utoken = resp1.token;
                        // The new token is stored under AUTH_TOKEN, the key sendLastLoginTime
                        // reads for its header.
                        Activity_Home.getAppPrefs(Activity_Home.this).putString(AppUtils.AUTH_TOKEN, utoken);
                        int coind = data.getCoin();
                        Activity_Home.getAppPrefs(Activity_Home.this)
                                .putInt(AppUtils.COINS, coind);
                        if (data.getReferral() != null) {
                            data.getReferral().getCode();
                        }
                        String userId = data.getId();
                        Activity_Home.getAppPrefs(Activity_Home.this).putString(AppUtils.USER_ID, userId);

                        PrefsStore prefs = Activity_Home.getAppPrefs(Activity_Home.this);

                        // skipnointernet is cleared, so onCreate no longer re-registers on later
                        // launches because of that flag.
                        prefs.putBoolean("skipnointernet", false);
                        String token2 = resp1.token;
                        // Uses the new token right away to decide which progress fragment variant
                        // the next page build shows.
                        fetchBlogStatus(token2);

                        List<String> goals = data.getGoal();
                        // Walks the returned goals only to log them; nothing from the loop is
                        // stored.
                        for (int i = 0; i < goals.size(); i++) {
                            String goalItem = goals.get(i);
                            Log.e("stringsstrings", String.valueOf(goals));


                        }


                    } catch (Exception ignored) {
                    }

                }

                @Override
                public void onFailure(Call<Usertoken> call, Throwable t) {
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the server-side user record and caches its fields in preferences; any missing field
     * throws and stops caching at that point, keeping the writes already made.
     */
    public final void fetchUserProfile(String authToken) {
        try {
            String baseUrl = preferences.getString(AppUtils.newFemaleFitnessKey);
            new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            // The request goes through ApiClient.getInstance(), so that shared client's base URL
            // and settings apply.
            ApiService api = ApiClient.getInstance().create(ApiService.class);

            try {
                Call<ExituserData> call = api.checkUserExists("Bearer " + authToken);
                call.enqueue(new Callback<ExituserData>() {

                    @Override
                    public void onResponse(Call<ExituserData> call, Response<ExituserData> response) {

                        try {

                            ExituserData responsedata = response.body();

                            responsedata.getStatus();

                            ExituserData.User user = responsedata.getUser();

                            // Fields are stored in order; a null referral makes referral.getCode()
                            // throw, so progress and kcal after it are not saved.
                            Integer id = user.getId();
                            getAppPrefs(Activity_Home.this).putInt(AppUtils.appCoinsKey, id);
                            String timestamp = String.valueOf(user.getTimestamp());
                            // The timestamp goes through text to a long: 1700 is stored as 1700L,
                            // while a null timestamp becomes "null" and throws
                            // NumberFormatException.
                            getAppPrefs(Activity_Home.this).putLong(AppUtils.allProgressKey, Long.parseLong(timestamp));
                            String userId = user.getUserId();
                            getAppPrefs(Activity_Home.this).putString(AppUtils.authUserIdKey, userId);
                            ExituserData.User.Referral referral = user.getReferral();
                            String code = referral.getCode();
                            int count = referral.getCount();
                            getAppPrefs(Activity_Home.this).putInt(AppUtils.referredCountKey, count);
                            getAppPrefs(Activity_Home.this).putString(AppUtils.userReferralKey, code);
                            int prog = user.getProgress();
                            getAppPrefs(Activity_Home.this).putInt(AppUtils.allExercisesKey, prog);
                            // Total kcal is truncated to int before being stored as a float, so
                            // 123.9 is stored as 123.0.
                            float kcal = user.getTotalKcal().intValue();
                            getAppPrefs(Activity_Home.this).putFloat(AppUtils.totalKcalKey, kcal);

                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(Call<ExituserData> call, Throwable t) {
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Returns the drawer coins label rather than the toolbar title.
     */
    public TextView getTitleText() {
        return coinsLabel;
    }

    /**
     * Posts the geocoded country, state and city to the server with the stored bearer token; the
     * response is only logged.
     */
    public final void uploadLocation(String main, String cityText, String place) {
        try {
            String authToken = preferences.getString(AppUtils.authTokenKey);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // Log request and response bodies
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(interceptor);

            OkHttpClient client1 = builder.build();

            GsonBuilder gsonBuilder = new GsonBuilder();

            gsonBuilder.setLenient();

            Gson gson = gsonBuilder.create();

            String baseUrl = preferences.getString(AppUtils.newFemaleFitnessKey);
            new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client1)
                    .build();

            // The request goes through ApiClient.getInstance(), so that shared client's base URL
            // and settings apply.
            ApiService api = ApiClient.getInstance().create(ApiService.class);

            try {

                JSONObject obj = new JSONObject();

                // Keys country, state and city receive the three arguments in that order; null
                // values are left out of the JSON by org.json.
                obj.put("country",main);

                obj.put("state",cityText);

                obj.put("city",place);

                Call<UpdateLocation> call = api.updateLocation(obj.toString(), "Bearer " + authToken);
                call.enqueue(new Callback<UpdateLocation>() {

                    @Override
                    public void onFailure(Call<UpdateLocation> call, Throwable t) {
                        Log.e("response1", String.valueOf(t));
                    }

                    @Override
                    public void onResponse(Call<UpdateLocation> call, Response<UpdateLocation> response) {

                        try {

                            UpdateLocation responsedata = response.body();

                            Boolean status= responsedata.getStatus();

                            Log.e("getStatusgetStatus", String.valueOf(status.booleanValue()));

                            Log.e("getCountrygetCountry", String.valueOf(responsedata.getCountry()));

                        } catch (Exception e) {
                        }
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Called by the Google API clients when connecting fails; a toast is shown and, when Play
     * services offers a resolution, its screen is started with request code 90000.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Toast.makeText(this, "Connection Failed!", Toast.LENGTH_SHORT).show();

        //This will resolve Google API connection errors
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(this, 90000);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        this.lastLocation = location;
        getCountryFromLocation(this, location.getLatitude(), lastLocation.getLongitude());
    }

    /**
     * Only informs the user; the client reconnects on its own or through requestLastLocation.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        Toast.makeText(this, "Connection Suspended!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the scraped store version and the built-in version under lVersion and uVersion; a true
     * status in the reply shows the update dialog. A null store version is dropped from the JSON
     * by org.json.
     */
    public final void checkAppUpdate(String currentversion,String appversion) {
        try {
            String authToken = preferences.getString(AppUtils.authTokenKey);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // Log request and response bodies
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(interceptor);
            GsonBuilder gsonBuilder = new GsonBuilder();

            gsonBuilder.setLenient();

            Gson gson = gsonBuilder.create();

            OkHttpClient client1 = builder.build();

            String baseUrl = preferences.getString(AppUtils.newFemaleFitnessKey);
            new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client1)
                    .build();

            ApiService api = ApiClient.getInstance().create(ApiService.class);

            try {

                JSONObject obj = new JSONObject();

                obj.put("lVersion", currentversion);
                obj.put("uVersion", appversion);

                // Sent with the stored bearer token through ApiClient.getInstance(); failure is
                // ignored.
                Call<AppUpdateApi> call = api.getAppStatus(obj.toString(), "Bearer " + authToken);
                call.enqueue(new Callback<AppUpdateApi>() {

                    @Override
                    public void onResponse(Call<AppUpdateApi> call, Response<AppUpdateApi> response) {

                        try {

                            AppUpdateApi responsedata = response.body();

                            boolean status= responsedata.getStatus();

                            Log.e("appupdate", String.valueOf(status));

                            // The update prompt depends only on the server's status flag, not on
                            // comparing the two versions here.
                            if(status)
                            {
                                runShowUpdateDialog(Activity_Home.this);
                            }

                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(Call<AppUpdateApi> call, Throwable t) {

                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Reports a click to the blog-section endpoint with the app number; called from the Purchase
     * tab when showclickevent is true.
     */
    public final void trackNutritionClick() {
        try {
            String authToken = preferences.getString(AppUtils.authTokenKey);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // Log request and response bodies
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(interceptor);

            OkHttpClient client1 = builder.build();

            GsonBuilder gsonBuilder = new GsonBuilder();

            gsonBuilder.setLenient();

            Gson gson = gsonBuilder.create();

            String baseUrl = preferences.getString(AppUtils.newFemaleFitnessKey);
            // App number read from preferences and sent as app_no so the server can tell which app
            // the click came from.
            int appNumber = preferences.getInt("appnumber");
            // This call uses the client built here, not the shared ApiClient
            ApiService api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client1)
                    .build()
                    .create(ApiService.class);

            try {

                JSONObject obj = new JSONObject();

                obj.put("app_no", appNumber);

                Call<PLANClickEvent> call = api.logBlogSectionClick(obj.toString(), "Bearer " + authToken);
                call.enqueue(new Callback<PLANClickEvent>() {

                    @Override
                    public void onFailure(Call<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse", String.valueOf(t));
                    }

                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        // A null body, as with an error status, ends the handler; otherwise only
                        // the status is logged.
                        if (response.body() == null) return;

                        PLANClickEvent responsedata = response.body();

                        Boolean status= responsedata.getStatus();

                        Log.e("Nutrationclickevent", String.valueOf(status.booleanValue()));
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Reports an Earn tab click with the app number, through ApiClient.getInstance(); the reply is
     * only logged.
     */
    public final void trackEarnClick() {
        try {
            String authToken = preferences.getString(AppUtils.authTokenKey);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // Log request and response bodies
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(interceptor);

            OkHttpClient client1 = builder.build();

            GsonBuilder gsonBuilder = new GsonBuilder();

            gsonBuilder.setLenient();

            Gson gson = gsonBuilder.create();

            String baseUrl = preferences.getString(AppUtils.newFemaleFitnessKey);
            int appNumber = preferences.getInt("appnumber");
            new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client1)
                    .build();

            ApiService api = ApiClient.getInstance().create(ApiService.class);

            try {

                JSONObject obj = new JSONObject();

                obj.put("app_no", appNumber);

                // Uses the earn-section endpoint with the stored bearer token; a null body ends
                // the handler.
                Call<PLANClickEvent> call = api.logEarnSectionClick(obj.toString(), "Bearer " + authToken);
                call.enqueue(new Callback<PLANClickEvent>() {

                    @Override
                    public void onFailure(Call<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse", String.valueOf(t));
                    }

                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        if (response.body() == null) return;

                        PLANClickEvent responsedata = response.body();

                        Boolean status= responsedata.getStatus();

                        Log.e("Earnclickevent", String.valueOf(status.booleanValue()));
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Reports a Discover tab click with the app number to the focus-plan endpoint; the reply is
     * only logged.
     */
    public final void trackGeneralClick() {
        try {
            String authToken = preferences.getString(AppUtils.authTokenKey);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // Log request and response bodies
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(interceptor);

            OkHttpClient client1 = builder.build();

            GsonBuilder gsonBuilder = new GsonBuilder();

            gsonBuilder.setLenient();

            Gson gson = gsonBuilder.create();

            String baseUrl = preferences.getString(AppUtils.newFemaleFitnessKey);
            int appNumber = preferences.getInt("appnumber");
            new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client1)
                    .build();

            ApiService api = ApiClient.getInstance().create(ApiService.class);

            try {

                JSONObject obj = new JSONObject();

                obj.put("app_no", appNumber);

                // Bearer token comes from authTokenKey; a null body ends the handler without
                // logging the status.
                Call<PLANClickEvent> call = api.logFocusPlanClick(obj.toString(), "Bearer " + authToken);
                call.enqueue(new Callback<PLANClickEvent>() {

                    @Override
                    public void onFailure(Call<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse", String.valueOf(t));
                    }

                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        if (response.body() == null) return;

                        PLANClickEvent responsedata = response.body();

                        Boolean status= responsedata.getStatus();

                        Log.e("clickevent", String.valueOf(status.booleanValue()));
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Reports a Progress tab click with the app number; the reply is only logged.
     */
    public final void trackReportClick() {
        try {
            String authToken = preferences.getString(AppUtils.authTokenKey);
            int appNumber = preferences.getInt("appnumber");

            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // Log request and response bodies
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(interceptor);

            OkHttpClient client1 = builder.build();

            GsonBuilder gsonBuilder = new GsonBuilder();

            gsonBuilder.setLenient();

            Gson gson = gsonBuilder.create();

            String baseUrl = preferences.getString(AppUtils.newFemaleFitnessKey);
            new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client1)
                    .build();

            ApiService api = ApiClient.getInstance().create(ApiService.class);

            try {

                JSONObject obj = new JSONObject();

                obj.put("app_no", appNumber);

                // Uses the report-click endpoint with the stored bearer token through
                // ApiClient.getInstance().
                Call<PLANClickEvent> call = api.reportClickEvent(obj.toString(), "Bearer " + authToken);
                call.enqueue(new Callback<PLANClickEvent>() {

                    @Override
                    public void onFailure(Call<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse", String.valueOf(t));
                    }

                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        if (response.body() == null) return;

                        PLANClickEvent responsedata = response.body();

                        Boolean status= responsedata.getStatus();

                        Log.e("Reportclickevent", String.valueOf(status.booleanValue()));
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Reports a click on the invite drawer item (index 14) with the app number, when
     * showclickevent is true.
     */
    public final void trackReportClickAlt() {
        try {
            String authToken = preferences.getString(AppUtils.authTokenKey);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // Log request and response bodies
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(interceptor);

            OkHttpClient client1 = builder.build();

            GsonBuilder gsonBuilder = new GsonBuilder();

            gsonBuilder.setLenient();

            Gson gson = gsonBuilder.create();

            String baseUrl = preferences.getString(AppUtils.newFemaleFitnessKey);
            int appNumber = preferences.getInt("appnumber");
            new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client1)
                    .build();

            ApiService api = ApiClient.getInstance().create(ApiService.class);

            try {

                JSONObject obj = new JSONObject();

                obj.put("app_no", appNumber);

                // Uses the invite-earn endpoint; a null body ends the handler, otherwise the
                // status is logged.
                Call<PLANClickEvent> call = api.logInviteEarnClick(obj.toString(), "Bearer " + authToken);
                call.enqueue(new Callback<PLANClickEvent>() {

                    @Override
                    public void onFailure(Call<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse", String.valueOf(t));
                    }

                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        if (response.body() == null) return;

                        PLANClickEvent responsedata = response.body();

                        Boolean status= responsedata.getStatus();

                        Log.e("Reportclickevent", String.valueOf(status.booleanValue()));
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Reports the diet drawer item click (index 1) with the app number, when showclickevent is
     * true.
     */
    public final void trackNutritionClickAlt() {
        try {
            String authToken = preferences.getString(AppUtils.authTokenKey);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // Log request and response bodies
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(interceptor);

            OkHttpClient client1 = builder.build();

            GsonBuilder gsonBuilder = new GsonBuilder();

            gsonBuilder.setLenient();

            Gson gson = gsonBuilder.create();

            String baseUrl = preferences.getString(AppUtils.newFemaleFitnessKey);
            int appNumber = preferences.getInt("appnumber");
            new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client1)
                    .build();

            ApiService api = ApiClient.getInstance().create(ApiService.class);

            try {

                JSONObject obj = new JSONObject();

                obj.put("app_no", appNumber);

                // Uses the nutrition-plan endpoint through ApiClient.getInstance() with the stored
                // bearer token.
                Call<PLANClickEvent> call = api.logNutritionPlanClick(obj.toString(), "Bearer " + authToken);
                call.enqueue(new Callback<PLANClickEvent>() {

                    @Override
                    public void onFailure(Call<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse", String.valueOf(t));
                    }

                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        if (response.body() == null) return;

                        PLANClickEvent responsedata = response.body();

                        Boolean status= responsedata.getStatus();

                        Log.e("Nutrationclickevent", String.valueOf(status.booleanValue()));
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Exit dialog
     */
    @SuppressLint("NewApi")
    public void showExitDialog() {
        // Inflated with a null parent, so the layout's root parameters are replaced by the window
        // layout set below.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_exit, null);

        RelativeLayout localad2 = dialogView.findViewById(R.id.localad2);
        TextView exitBtn = dialogView.findViewById(R.id.btnexit);
        ImageView closeBtn = dialogView.findViewById(R.id.imgclose);
        ImageView imageView = dialogView.findViewById(R.id.imageView);
        ImageView imageView3 = dialogView.findViewById(R.id.imageView3);
        TextView appname = dialogView.findViewById(R.id.appname);
        HtmlTextView appdesc = dialogView.findViewById(R.id.appdesc);
        TextView textView2 = dialogView.findViewById(R.id.textView2);
        LinearLayout ad = dialogView.findViewById(R.id.adframebottom);
        contentLayout = dialogView.findViewById(R.id.exitdailog);
        // Requests a native ad into the ad slot; contentLayout is hidden when the ad loads and
        // shown when loading fails.
        loadNativeAd(this,ad,contentLayout);

        this.exitDialog = new Dialog(this, R.style.MaterialDialogSheet);
        exitDialog.setContentView(dialogView);
        exitDialog.setCancelable(true);
        // Full width, content height, anchored to the bottom of the screen, like a bottom sheet.
        exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        exitDialog.getWindow().setGravity(Gravity.BOTTOM);

        // The dialog is only built here; onBackPressed shows it later.
        exitBtn.setOnClickListener(v -> onExitConfirmClick(v));
        closeBtn.setOnClickListener(v -> onDismissClick(v));
    }

    /**
     * Removes the progress, day-click, day-left, level, diet and rating keys; profile, token and
     * coin values stay in place.
     */
    public void clearPreferences() {
        preferences.remove(AppUtils.allProgressKey);
        preferences.remove(AppUtils.allExercisesKey);
        preferences.remove(AppUtils.totalKcalKey);

        preferences.remove(AppUtils.dayProgressKey);
        preferences.remove(AppUtils.allDayProgressKey);
        preferences.remove(AppUtils.lv2AllDayProgressKey);
        preferences.remove(AppUtils.lv3AllDayProgressKey);

        preferences.remove(AppUtils.dayLeftKey);
        preferences.remove(AppUtils.dayLv2LeftKey);
        preferences.remove(AppUtils.dayLv3LeftKey);

        preferences.remove(AppUtils.dayClickKey);
        preferences.remove(AppUtils.alv2DayClickKey);
        preferences.remove(AppUtils.alv3DayClickKey);
        preferences.remove(AppUtils.alv4DayClickKey);

        preferences.remove(AppUtils.dayClickBlv1Key);
        preferences.remove(AppUtils.dayClickBlv2Key);
        preferences.remove(AppUtils.dayClickBlv3Key);

        preferences.remove(AppUtils.dayLeftBlv1Key);
        preferences.remove(AppUtils.dayLeftBlv2Key);
        preferences.remove(AppUtils.dayLeftBlv3Key);
        preferences.remove(AppUtils.allDayProgressBlv1Key);
        preferences.remove(AppUtils.allDayProgressBlv2Key);
        preferences.remove(AppUtils.allDayProgressBlv3Key);

        preferences.remove(AppUtils.aLevelKey);
        preferences.remove(AppUtils.bLevelKey);

        preferences.remove(AppUtils.addedFixDietKey);
        preferences.remove(AppUtils.fixDiet1Key);

        preferences.remove(AppUtils.rateNumKey);
        // Removing rateDoneKey brings the rate dialog back on the next back press from Home.
        preferences.remove(AppUtils.rateDoneKey);
    }

    /**
     * Handles three result sources in turn: the location settings request, PurchaseFragment
     * results, and Google sign-in with code 9001.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);

        if (intent != null) {
            LocationSettingsStates.fromIntent(intent);
        }
        // Code 1000 is the location settings result: OK fetches the last location, cancel shows a
        // toast, and other result codes do nothing.
        switch (i) {
            case 1000:
                switch (i2) {
                    case Activity.RESULT_OK:

                        this.requestLastLocation();
                        break;
                    case Activity.RESULT_CANCELED:

                        Toast.makeText(this, "Location Service not Enabled", Toast.LENGTH_SHORT).show();
                        break;
                }

                break;
        }

        // Purchase
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Results are forwarded to every attached PurchaseFragment, so purchase flows started
            // there receive their outcome.
            if (fragment instanceof PurchaseFragment) {
                fragment.onActivityResult(i, i2, intent);
            }
        }

        // Google sign-in
        if (!preferences.getBoolean(AppUtils.isLoginKey)) {
            // Code 9001 comes from startSignIn and is handled only while the login flag is false.
            if (i == 9001) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
                handleSignInResult(result);
            }
        }

    }

    /**
     * Back closes the drawer first, then returns to Home (page 2), and only on Home leaves:
     * through the exit dialog once rating is done, otherwise through the rate dialog.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
        } else {
            // Any page other than Home jumps straight to page 2 instead of leaving.
            if (viewPager.getCurrentItem() != 2) {
                viewPager.setCurrentItem(2);
            } else {
                boolean rateDone = preferences.getBoolean(AppUtils.rateDoneKey);
                if (rateDone) {
                    exitDialog.show();
                } else {
                    showRateDialog();
                }
            }
        }
    }

    /**
     * Builds the whole screen; the order matters: preferences and locale first, then databases,
     * initViews, drawer rows, dialogs, tab cells and setupBottomTabs, while the pager pages arrive
     * 300 ms later from a posted runnable.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and the status bar colour exist from API 21, hence the
        // version check just below.
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // setStatusBarColor on the next line only has an
            // effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.scolor2));
        }
        // The layout is set before any findViewById below, which would otherwise find nothing.
        setContentView(R.layout.activity_home);
        // Preferences are created before anything reads them, and the locale is applied from the
        // stored language right after.
        this.preferences = new PrefsStore(this);
        this.languageCode2 = this.preferences.getString(AppUtils.languageKey);
        AppUtils.setAppLocale(this, this.languageCode2);
        this.context = this;
        // Base URL used by loadPricing and the 14-argument registerUser.
        this.baseUrl = this.preferences.getString(AppUtils.baseUrlKey);
        Log.e("BASEURL", baseUrl);
        // getActiveNetworkInfo returns null with no network; both the null case and the
        // not-connected case show a toast, and setup continues either way.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // Stored before any static selectTab call can run, because selectTab reads resources
        // through it.
        homeActivity = Activity_Home.this;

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
        // The pricing request starts before statusText is found below; Retrofit delivers the
        // response on the main thread, after onCreate has returned.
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

        // The helpers created here are the ones clearLocalData resets when progress is restarted.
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
        // Purchased users do not see the coin counter, icon or coin layout.
        if (this.preferences.getBoolean(AppUtils.isPurchasedKey)) {
            this.coinsText.setVisibility(View.GONE);
            coinsIcon.setVisibility(View.GONE);
            coinLayout.setVisibility(View.GONE);
        }
        this.adTextButton = (ImageView) findViewById(R.id.btnadtext);

        this.titleView = (TextView) findViewById(R.id.tvtitle);

        getResources().getStringArray(R.array.feedlist);


        LinearLayout purchaseButton = (LinearLayout) findViewById(R.id.pbtn4);
        // First Google API client, for location services; initViews later assigns a sign-in client
        // to googleApiClient, so the silent sign-in in onStart and onResume uses that second
        // client.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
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
        // The notification extra decides which branch of the delayed runnable builds the pages.
        this.appVersion = getIntent().getStringExtra("notificationcome");
        // Opened without the extra, the screen did not come from a notification.
        if (this.appVersion == null) {
            this.appVersion = "false";
        }

        try {
            Log.e("androidId", this.preferences.getString("device_id"));
            // Starts caching the server-side user record with the stored token; the request is
            // only enqueued, so the rest of onCreate does not wait for it.
            fetchUserProfile(this.preferences.getString(AppUtils.authTokenKey));
        } catch (Exception e) {
        }


        try {
            // Profile values for registration: the name source depends on socialLoginKey, and the
            // unit labels go to cityName and cachedUserId.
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
            this.pendingMessage = this.preferences.getList(AppUtils.userListKey).toString();
            Log.e("country_id", this.country);
            Log.e("state_id", this.currency);
            Log.e("city_id", this.cityId);
        } catch (Exception exception) {
        }
        // Registration has two triggers, each needing a live connection: the skipnointernet flag,
        // which a registration response clears, and an empty stored auth token.
        this.isLoading = this.preferences.getBoolean("skipnointernet");
        if (this.isLoading && activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            registerUser(this.finishAndLaunch, this.accountKey, this.authHeader, this.age, this.heightCm, this.userPhoto, this.userTypeId, this.clientId, this.country, this.currency, this.cityId, this.accessToken, this.authToken2, this.pendingMessage);
        }
        if (this.authToken.isEmpty() && activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            registerUser(this.finishAndLaunch, this.accountKey, this.authHeader, this.age, this.heightCm, this.userPhoto, this.userTypeId, this.clientId, this.country, this.currency, this.cityId, this.accessToken, this.authToken2, this.pendingMessage);
        }
        // Each supported language code selects its own month database file; any other code,
        // including "en", uses monthdata.db.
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
            // "ta" maps to monthdata_tv.db, and clearLocalData deletes the same name for "ta", so
            // the two lists have to stay in step.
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
        // The bundled database is created only when absent, then opened; failures are printed and
        // setup continues.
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

        // Same create-if-absent-then-open pattern for the second local database.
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
        // Runs before the bottom tabs exist; it sets up the drawer profile area and assigns the
        // sign-in client.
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
                labelText.setVisibility(View.GONE);
                adTextButton.setBackgroundResource(R.drawable.ic_off);
                Intent blogIntent = new Intent(Activity_Home.this, Activity_Bloglists.class);
                // newBlogsKey equal to 1 marks unseen blogs: the list opens with isFrom3 set and
                // the flag goes back to 0.
                if (Activity_Home.getAppPrefs(Activity_Home.this).getInt(AppUtils.newBlogsKey) == 1) {
                    blogIntent.putExtra("isFrom3", true);
                    Activity_Home.getAppPrefs(Activity_Home.this).putInt(AppUtils.newBlogsKey, 0);
                }
                startActivity(blogIntent);
            }
        });

        // Day-of-year streak: last launch 100 and today 101 with a stored streak of 3 saves 4. A
        // gap of two or more days resets it to 1, and across a new year the difference is
        // negative, which also resets it.
        Calendar calendar = Calendar.getInstance();

        int currentDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        int lastLaunchDayOfYear = this.preferences.getInt(AppUtils.lastLaunchDayKey);
        int tempDayStreak = this.preferences.getInt(AppUtils.dayStreakKey);
        // A launch on the same day only rewrites the same day number and leaves the streak alone.
        if (lastLaunchDayOfYear != currentDayOfYear) {
            int tempDayStreak2 = tempDayStreak + 1;
            this.preferences.putInt(AppUtils.lastLaunchDayKey, currentDayOfYear);

            int diffDays = currentDayOfYear - lastLaunchDayOfYear;

            // Reaching 6 resets to 1 whatever the gap: a stored 5 becomes 6 here and 1 is saved.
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

        // cachedFlagR1 is static, so this discount dialog can appear at most once per process, and
        // only on a new day when num1 is 2 and nothing is purchased.
        if (!AppUtils.cachedFlagR1) {
            AppUtils.cachedFlagR1 = true;
            if (lastLaunchDayOfYear != currentDayOfYear && num1 == 2 && !this.preferences.getBoolean(AppUtils.isPurchasedKey)) {
                showDiscountDialogOne();
            }
        }
        // On a new day for users without a purchase, a nonzero num1 shows the streak reward
        // dialog, which adds coins, and zero goes to showDailyRewardDialog2.
        if (!this.preferences.getBoolean(AppUtils.isPurchasedKey) && lastLaunchDayOfYear != currentDayOfYear) {


            if (num1 != 0) {
                showDailyRewardDialog(num1);
            } else {
                showDailyRewardDialog2(num1);
            }
        }


        // Coin counter text filled from appCoinsKey at start-up; onStart, onResume and onPause
        // refresh the other coin labels.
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

        // Notification channels exist from API 26; creating one that already exists with the same
        // id keeps its earlier importance and settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel("cellulite_channel", "Cellulite Notification", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("simple notification channel");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // The pattern alternates off and on durations in milliseconds, starting with a 100 ms
            // wait.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Steps 1 to 3 are set only when their stored value is 0, which happens on a first run.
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

        // Enqueues the explore request; its reply is only logged.
        fetchExploreData();


        // get() blocks the main thread until the store page is fetched or the 30 s timeout ends;
        // the scraped version may be null.
        VersionCheckTask versionCheckTask = new VersionCheckTask();

        try {
            String startCalendar = versionCheckTask.execute(new String[0]).get();
            // The replace strips any "-DEBUG" suffix, and the result is sent to the server as the
            // installed version.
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
        // Both reminder alarms are scheduled on every creation, which moves each one forward to
        // now plus its delay.
        scheduleFortyEightHourAlarm();
        scheduleSixHourAlarm();
        // The exit dialog is built now, so a back press on Home can show it without building it
        // then.
        showExitDialog();


        // homePlansKey is passed to HomeFragment.newInstance when the pages are built.
        final int i = this.preferences.getInt(AppUtils.homePlansKey);
        Log.e("homeplans", String.valueOf(i));

        // One TabItem per defaultTabNames entry, five in all, in index order.
        for (int index1 = 0; index1 < defaultTabNames.length; index1++) {
            this.languageItems.add(new TabItem(defaultTabNames[index1]));
        }


        tabLayout = (CommonTabLayout) findViewById(R.id.tl_5);

        this.authToken = this.preferences.getString(AppUtils.authTokenKey);
        Log.e("report", getIntent().getStringExtra("report") + "5545");

        try {
            RelativeLayout relativeLayout = progressLoader;
            // The pages are added after 300 ms on a new main-thread Handler; until then the pager
            // has no adapter and the loader stays visible.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    relativeLayout.setVisibility(View.GONE);

                    try {


                        // Both branches add the same five pages in the same order; only the
                        // notification branch then routes by the intent extras.
                        if (Activity_Home.this.appVersion.equals("true")) {
                            Log.e("notificationcome", Activity_Home.this.appVersion);

                            if (Activity_Home.getAppPrefs(Activity_Home.this).getBoolean(AppUtils.isBlogAddedFirstKey)) {
                                // The page 0 variant depends on isBlogAddedFirstKey, which
                                // fetchBlogStatus writes.
                                Activity_Home.getTabFragments(Activity_Home.this).add(ProgressFragmentAlt.newInstance(Activity_Home.drawerLayout));
                            } else {
                                Activity_Home.getTabFragments(Activity_Home.this).add(ProgressFragment.newInstance(Activity_Home.drawerLayout));
                            }
                            Activity_Home.getTabFragments(Activity_Home.this).add(DiscoverFragment.newInstance(Activity_Home.drawerLayout));
                            Activity_Home.getTabFragments(Activity_Home.this).add(HomeFragment.newInstance(i, Activity_Home.drawerLayout));


                            Activity_Home.getTabFragments(Activity_Home.this).add(AppServices.newInstance(Activity_Home.drawerLayout));


                            // Page 4 is SettingsFragment for purchasers and CoinCenterFragment
                            // with the current coin count otherwise.
                            if (Activity_Home.getAppPrefs(Activity_Home.this).getBoolean(AppUtils.isPurchasedKey)) {
                                Activity_Home.getTabFragments(Activity_Home.this).add(SettingsFragment.newInstance(Activity_Home.adManager, Activity_Home.drawerLayout));
                            } else {
                                int appCoins = Activity_Home.getAppPrefs(Activity_Home.this).getInt(AppUtils.appCoinsKey);
                                Activity_Home.getTabFragments(Activity_Home.this).add(CoinCenterFragment.newInstance(Activity_Home.adManager, Activity_Home.drawerLayout, appCoins));
                            }

                            ((RelativeLayout) Activity_Home.this.findViewById(R.id.bottombar)).setVisibility(View.VISIBLE);
                            // The adapter is set only after the list is complete, because
                            // HomePagerAdapter reads tabFragments on each call.
                            Activity_Home.viewPager.setAdapter(new HomePagerAdapter(Activity_Home.this.getSupportFragmentManager()));
                            Activity_Home.this.context.getResources().getConfiguration().locale.getDisplayCountry();


                            if (Activity_Home.this.getIntent().getExtras() != null) {
                                try {
                                    Bundle extras = Activity_Home.this.getIntent().getExtras();
                                    if (extras != null) {
                                        // Resets the static flag whenever notification extras are
                                        // present.
                                        AppUtils.cachedFlagJ4 = false;


                                        String notificationType = extras.getString("mNotificationtype");
                                        String link = extras.getString("mLink");
                                        String defaultType = extras.getString("mDefaulteType");
                                        Log.e("notidata2", defaultType + link + notificationType);

                                        int target_int;
                                        // Switching on a null String throws NullPointerException;
                                        // the catch below then prints it and none of the routing
                                        // below runs.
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
                                        // Type names map to 0 to 16; "Blog" and "Webview" both
                                        // open the web view with the link, and unknown types land
                                        // on Home.
                                        switch (target_int) {
                                            case 0:
                                                // handleNavigation receives "Default" as its url
                                                // argument and the link as apiUrl.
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
                                                // "NotLogin" selects Home and opens the drawer,
                                                // where the sign-in button is.
                                                Activity_Home.viewPager.setCurrentItem(2);
                                                Activity_Home.selectTab(2);
                                                Activity_Home.drawerLayout.openDrawer(Gravity.START);
                                                return;
                                            case 4:
                                                // readyDietPlanKey chooses between the ready plan
                                                // screen and the default plan screen, the same
                                                // choice drawer index 1 makes.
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
                                                // "Discover" goes to page 1 here.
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
                                                // The notification type is stored, the discount
                                                // dialog is shown, and the purchase screen opens
                                                // over it.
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
                                                // "Coin" selects page 4, and "progress" below
                                                // selects page 3.
                                                Activity_Home.selectTab(4);
                                                Activity_Home.viewPager.setCurrentItem(4);
                                                return;
                                            case 16:
                                                Activity_Home.selectTab(3);
                                                Activity_Home.viewPager.setCurrentItem(3);
                                                return;
                                            default:
                                                // Unknown types fall back to Home.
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
                            // Without the notification flag the same pages are built and Home is
                            // selected.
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
                            // After setting the adapter the pager jumps to page 2, overriding the
                            // start page chosen from gridSpanCount below.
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
        // An offscreen limit of 4 keeps all five pages alive once created.
        viewPager.setOffscreenPageLimit(4);
        // gridSpanCount is a static that onPageSelected writes, so it holds the last selected
        // page; it has to stay within 0 to 4 to index defaultTabNames.
        titleView.setText(defaultTabNames[AppUtils.gridSpanCount]);
        tabLayout.setTabData(languageItems);
        tabLayout.setCurrentTab(AppUtils.gridSpanCount);
        this.discoverTab = (LinearLayout) findViewById(R.id.laydiscover);
        this.progressTab = (LinearLayout) findViewById(R.id.layprogress);
        this.homeTab = (LinearLayout) findViewById(R.id.layhome);
        this.earnTab = (LinearLayout) findViewById(R.id.layearn);
        this.purchaseTab = (LinearLayout) findViewById(R.id.laypurchase);
        RelativeLayout relativeLayout2 = (RelativeLayout) findViewById(R.id.relativebottom1);
        RelativeLayout relativeLayout3 = (RelativeLayout) findViewById(R.id.relativebottom2);
        RelativeLayout relativeLayout4 = (RelativeLayout) findViewById(R.id.relativebottom3);
        RelativeLayout relativeLayout5 = (RelativeLayout) findViewById(R.id.relativebottom4);
        RelativeLayout relativeLayout6 = (RelativeLayout) findViewById(R.id.relativebottom5);


        // Runs after the five tab cells above are assigned, which its listeners need.
        setupBottomTabs();


        // Shows the indicator for the starting tab, the one selectTab later finds visible and
        // hides when another tab is selected.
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
        // Store categories load only while the static list is empty, so at most once per process
        // after it fills.
        if (AppUtils.testDataList.size() == 0) {
            try {
                loadCategories();
            } catch (Exception e) {
            }


        }
        // Keeps AppUtils.gridSpanCount and the bottom bar in step with swipes as well as taps.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {
                // The selected page is stored, setCurrentItem is called for the page that is
                // already current, and then the bar is updated.
                AppUtils.gridSpanCount = position;

                Activity_Home.viewPager.setCurrentItem(position);
                Activity_Home.selectTab(position);
            }
        });


    }


    @Override
    public void onDestroy() {
        // Dialogs still showing are dismissed before super, so their windows are not left attached
        // to a destroyed activity.
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        if (this.exitDialog != null && this.exitDialog.isShowing()) {
            this.exitDialog.dismiss();
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        try {
            // Refreshes the coin labels in the drawer and in the fragments' static views; a
            // missing view throws and silently skips the rest.
            int count = this.preferences.getInt(AppUtils.appCoinsKey);
            coinsLabel.setText(String.valueOf(count));
            coinsLabel.setText(String.valueOf(count));
            EarnFragment.coinsText.setText(String.valueOf(count));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(count));
        } catch (Exception e1) {
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        AsyncTask versionCheckTask = new VersionCheckTask();
        try {
            // Runs the store scrape and update check again on every resume, blocking on get() as
            // in onCreate.
            String latestVersion = (String) versionCheckTask.execute(new String[0]).get();
            String currentVersion = "1.0.3".replace("-DEBUG", "");
            checkAppUpdate(latestVersion, currentVersion);
            if (latestVersion != null && !latestVersion.isEmpty()) {
                latestVersion.equals(currentVersion);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e2) {
            e2.printStackTrace();
        }
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window draw the system bar
                // backgrounds; setStatusBarColor has no visible effect without it.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.scolor2));
            }
            AppUtils.setAppLocale(this, this.preferences.getString(AppUtils.languageKey));
            int count = this.preferences.getInt(AppUtils.appCoinsKey);
            coinsLabel.setText(String.valueOf(count));
            if (!this.preferences.getBoolean(AppUtils.isPurchasedKey)) {
                // The home timer runs only for users without a purchase.
                HomeFragment.startTimer();
            }
            coinsLabel.setText(String.valueOf(count));
            EarnFragment.coinsText.setText(String.valueOf(count));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(count));
            AppServices.refreshDates();
            AppServices.weekgoaladapter.notifyDataSetChanged();
        } catch (Exception e) {
        }

        if (this.preferences.getBoolean(AppUtils.isLoginKey)) {
            // Silent sign-in uses the sign-in client that initViews assigned to googleApiClient.
            OptionalPendingResult<GoogleSignInResult> pendingResult = Auth.GoogleSignInApi.silentSignIn(googleApiClient);
            // isDone means a cached result is ready now; otherwise the callback delivers it later
            // through handleResult.
            if (pendingResult.isDone()) {
                Log.e("Login_Result", "Yayy!");
                handleSignInResult(pendingResult.get());
            } else {
                pendingResult.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                    @Override
                    public void onResult(GoogleSignInResult googleSignInResult) {
                        Activity_Home.handleResult(Activity_Home.this, googleSignInResult);
                    }
                });
            }
        }
        try {
            // Both the rate row and the promo block hide
            // once rating is done.
            if (this.preferences.getBoolean(AppUtils.rateDoneKey)) {
                // Both the rate row and the promo block follow rateDoneKey.
                EarnFragment.rateLayout.setVisibility(View.GONE);
            } else {
                EarnFragment.rateLayout.setVisibility(View.VISIBLE);
            }
            if (this.preferences.getBoolean(AppUtils.rateDoneKey)) {
                promoLayout.setVisibility(View.GONE);
            } else {
                promoLayout.setVisibility(View.VISIBLE);
            }
            int count2 = this.preferences.getInt(AppUtils.appCoinsKey);
            Log.e("APPCOINS_KEY", String.valueOf(count2));
            coinsText.setText(String.valueOf(count2));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(count2));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(count2));
            EarnFragment.coinsText.setText(String.valueOf(this.preferences.getInt(AppUtils.appCoinsKey)));
        } catch (Exception e2) {
        }
        // super.onResume runs last, after the refresh work above.
        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Same coin label refresh as onPause, each failure ignored.
        try {
            int count = this.preferences.getInt(AppUtils.appCoinsKey);
            coinsLabel.setText(String.valueOf(count));
            coinsLabel.setText(String.valueOf(count));
            EarnFragment.coinsText.setText(String.valueOf(count));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(count));
        } catch (Exception e) {
        }
        if (this.preferences.getBoolean(AppUtils.isLoginKey)) {
            OptionalPendingResult<GoogleSignInResult> pendingResult = Auth.GoogleSignInApi.silentSignIn(googleApiClient);
            if (pendingResult.isDone()) {
                Log.e("Login_Result", "Yayy!");
                handleSignInResult(pendingResult.get());
                // Returning here only skips the callback setup below; the result was already
                // handled.
                return;
            }
            pendingResult.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                @Override
                public void onResult(GoogleSignInResult googleSignInResult) {
                    Activity_Home.handleResult(Activity_Home.this, googleSignInResult);
                }
            });
        }
    }


    @Override
    public void onStop() {
        // Disconnects the static location client before stopping; requestLastLocation reconnects
        // it when needed.
        adManager.disconnect();
        super.onStop();
    }

    public void handleNavigation(String url, String apiUrl) {
        // A null type is ignored, and types with no case below do nothing.
        if (url == null) {
            return;
        }
        switch (url) {
            case "Premium":
                startActivity(new Intent(this, Activity_Purchase.class));
                break;
            case "purchase":
                startActivity(new Intent(this, Activity_Purchase.class));
                break;

            case "reason1":
                // The reason text is stored under reasonKey, the discount dialog shown, and the
                // purchase screen opened over it.
                preferences.putString(AppUtils.reasonKey, url);
                showDiscountDialog();
                // start purchase screen
                startActivity(new Intent(this, Activity_Purchase.class));
                break;

            case "reason2":
                preferences.putString(AppUtils.reasonKey, url);
                showDiscountDialogOne();
                startActivity(new Intent(this, Activity_Purchase.class));
                break;

            case "Discover":
                selectTab(1);
                viewPager.setCurrentItem(1);
                // falls through to the store link as well
            case "Mobile":
                openPlayStoreUrl(apiUrl);
                break;
            case "Coin":
                selectTab(4);
                viewPager.setCurrentItem(4);

                break;
            case "progress":
                selectTab(3);
                viewPager.setCurrentItem(3);

                break;
            case "Blog":
                Intent blogIntent = new Intent(this, Activity_webview.class);
                blogIntent.putExtra("link", apiUrl);
                startActivity(blogIntent);
                break;
            case "DietPlan":
                if (preferences.getBoolean(AppUtils.readyDietPlanKey)) {
                    context.startActivity(new Intent(context, DefalutAndCustomplanActivity.class)
                            .putExtra("isFrom2", false));
                } else {
                    context.startActivity(new Intent(context, DietPlanDefalutActivity.class)
                            .putExtra("isFrom", false));
                }
                break;
            case "Ads":
                startActivity(new Intent(this, Activity_Purchase.class));
                break;

            case "NotLogin":
                // "NotLogin" opens the login screen here, while the notification path in onCreate
                // opens the drawer instead.
                startActivity(new Intent(context, Activity_LoginScreen.class)
                );
                break;
            case "Webview":
                Intent webView = new Intent(this, Activity_webview.class);
                webView.putExtra("link", apiUrl);
                startActivity(webView);
                break;
            case "Appstore":
                Intent appstoreIntent = new Intent(this, MaleAppstoreActivity.class);
                startActivity(appstoreIntent);
                break;


        }
    }

    public final void logout() {
        // Logs out of Facebook and then applies the logged-out UI; the Google account is handled
        // by disableAutoSignIn instead.
        LoginManager.getInstance().logOut();
        updateLoginState(false);
    }

    // Deletes the month database for the current language and clears the stored data.
    public void clearLocalData() {
        // These paths match the file names chosen in onCreate, including "ta" mapped to
        // monthdata_tv.db.
        if (languageCode2.equals("ar")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ar.db";
        } else if (languageCode2.equals("bn")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_bn.db";
        } else if (languageCode2.equals("da")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_da.db";
        } else if (languageCode2.equals("es")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_es.db";
        } else if (languageCode2.equals("fa")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_fa.db";
        } else if (languageCode2.equals("fr")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_fr.db";
        } else if (languageCode2.equals("hi")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_hi.db";
        } else if (languageCode2.equals("in")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_in.db";
        } else if (languageCode2.equals("it")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_it.db";
        } else if (languageCode2.equals("ko")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ko.db";
        } else if (languageCode2.equals("nl")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_nl.db";
        } else if (languageCode2.equals("pa")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_pa.db";
        } else if (languageCode2.equals("pl")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_pl.db";
        } else if (languageCode2.equals("pt")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_pt.db";
        } else if (languageCode2.equals("ru")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ru.db";
        } else if (languageCode2.equals("sv")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_sv.db";
        } else if (languageCode2.equals("ta")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_tv.db";
        } else if (languageCode2.equals("te")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_te.db";
        } else if (languageCode2.equals("th")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_th.db";
        } else if (languageCode2.equals("tr")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_tr.db";
        } else if (languageCode2.equals("zh")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_zh.db";
        } else {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata.db";
        }
        // The file is deleted only if present; a failed delete just returns false and the resets
        // below still run.
        File file = new File(this.addressText);
        if (file.exists()) {
            file.delete();
        }
        // The helper resets run after the file delete, so every store is cleared even when the
        // file was absent.
        this.configRepository.resetDays();
        this.configRepository.resetExercises();
        this.configRepository.resetHistory();
        this.configRepository.resetCounts();
        this.analyticsTracker.clearData();
        this.dataHelperV.clearData();
        this.analyticsTracker2.clearData();
        this.dataHelperX.clearData();
        this.billingClient.clearData();
    }

    /**
     * Asks for the user's blog comments; a non-empty list sets isBlogAddedFirstKey, which chooses
     * ProgressFragmentAlt for page 0 the next time pages are built.
     */
    @SuppressLint({"WrongConstant"})
    public void fetchBlogStatus(final String token) {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
            OkHttpClient okHttpClient = builder.build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            String baseUrl = this.preferences.getString(AppUtils.newFemaleFitnessKey);
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(baseUrl);
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofitBuilder.client(okHttpClient);
            // Uses the token passed in, not the stored one, so it works right after registration
            // returns a new token.
            retrofitBuilder.build().create(ApiService.class).getBlogComments("Bearer " + token).enqueue(new Callback<BlogCommentResponse>() {
                @Override
                public void onResponse(Call<BlogCommentResponse> call, Response<BlogCommentResponse> response) {
                    try {
                        Log.e("dfggf111111111", "" + response.code());
                        // A null body or null data throws here, and the flag keeps its previous
                        // value.
                        ArrayList<Object> blogCommentList = (ArrayList) response.body().data;
                        blogCommentList.size();
                        if (blogCommentList.isEmpty()) {
                            Log.e("isEmpty", "isEmpty");
                            Activity_Home.getAppPrefs(Activity_Home.this).putBoolean(AppUtils.isBlogAddedFirstKey, false);
                            return;
                        }
                        Log.e("isEmptynot", "isEmptynot");
                        Activity_Home.getAppPrefs(Activity_Home.this).putBoolean(AppUtils.isBlogAddedFirstKey, true);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<BlogCommentResponse> call, Throwable th) {
                    Log.e("blog", th.toString());
                }
            });
        } catch (Exception e) {
        }
    }

    @SuppressLint({"WrongConstant"})
    public void populateNativeAd(Context context, NativeAd nativeAd, NativeContentAdView adView) {
        // Binds the layout's headline, image, body, call-to-action and logo views to the ad view
        // before filling them, so the SDK can track clicks on each.
        adView.setHeadlineView(adView.findViewById(R.id.ad_title_textview));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.ad_describe_textview));
        adView.setCallToActionView(adView.findViewById(R.id.ad_action_button));
        adView.setLogoView(adView.findViewById(R.id.ad_icon_imageview));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((TextView) adView.getCallToActionView()).setBackgroundResource(R.drawable.gradbtn);
        ((TextView) adView.findViewById(R.id.ad_action_button1)).setOnClickListener(new View.OnClickListener() {
            // A second action button inside the ad layout ends the task and posts the last login
            // time.
            @Override
            public void onClick(View v) {
                Activity_Home.this.finishAndRemoveTask();
                Activity_Home.performExit(Activity_Home.this);
            }
        });
        List<NativeAd.Image> images = nativeAd.getImages();
        // Only the first image is shown; an empty list leaves the image view unchanged.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        NativeAd.Image icon = nativeAd.getIcon();
        // An absent icon makes the logo INVISIBLE, which keeps its space in the layout.
        if (icon == null) {
            // INVISIBLE keeps the logo slot's space when the ad has no logo.
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(icon.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }
        // Registers the ad with the view last, after every asset view is bound and filled.
        adView.setNativeAd(nativeAd);
    }

    public final void showDailyRewardDialog(int day) {
        // Each call builds a new dialog with a transparent background and no title.
        Dialog dialog = new Dialog(this);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_daydailyreward);
        dialog.setCanceledOnTouchOutside(true);
        RecyclerView rvcheck=dialog.findViewById(R.id.rvcheck);
        ArrayList<CheckdayModal> plist = new ArrayList<>();
        // The stored streak position drives both the checked cells and the reward amount.
        int dayitemcheck = preferences.getInt(AppUtils.dayCheckNumKey);
        Log.e("daynum",String.valueOf(day));
        // Eight cells; the first dayitemcheck of them are checked, so a value of 3 checks cells 0
        // to 2.
        for (int j = 0; j < 8; j++) {
            CheckdayModal modal = new CheckdayModal();
            if(j<dayitemcheck)
            {
                modal.setIsCheck(true);
            }
            plist.add(modal);
        }
        CheckdayAdapter checkdayAdapter=new CheckdayAdapter(this, plist);
        // Three columns, so the eight cells fill rows of three, three and two.
        rvcheck.setLayoutManager(new GridLayoutManager(this, 3));
        rvcheck.setAdapter(checkdayAdapter);


        TextView tvdetails = dialog.findViewById(R.id.tvdetails);
        dayImage1 = dialog.findViewById(R.id.mTvcday1);
        dayImage2 = dialog.findViewById(R.id.mTvcday2);
        dayImage3 = dialog.findViewById(R.id.mTvcday3);
        dayImage4 = dialog.findViewById(R.id.mTvcday4);
        dayImage5 = dialog.findViewById(R.id.mTvcday5);
        dayImage6 = dialog.findViewById(R.id.mTvcday6);
        dayImage7 = dialog.findViewById(R.id.mTvcday7);
        // Each streak day adds its reward to the stored coins and marks the days reached so far
        if(dayitemcheck==1)
        {
            // Day 1 adds 20 coins: a stored 100 becomes 120, saved locally and passed to
            // AppUtils.updateCoins.
            retryCount=20;
            int coins= preferences.getInt(AppUtils.appCoinsKey);
            int tot =coins+retryCount;
            preferences.putInt(AppUtils.appCoinsKey,tot);
            AppUtils.updateCoins(context,String.valueOf(tot));
            dayImage1.setImageResource(R.drawable.days1_counting);
            dayImage2.setImageResource(R.drawable.days2_uncounting);
            dayImage3.setImageResource(R.drawable.days3_uncounting);
            dayImage4.setImageResource(R.drawable.days4_uncounting);
            dayImage5.setImageResource(R.drawable.days5_uncounting);
            dayImage6.setImageResource(R.drawable.days6_uncounting);
            dayImage7.setImageResource(R.drawable.days7_uncounting);
            tvdetails.setText(String.valueOf(retryCount));
        }
        if(dayitemcheck==2)
        {
            retryCount=30;
            int coins= preferences.getInt(AppUtils.appCoinsKey);
            int tot =coins+retryCount;
            preferences.putInt(AppUtils.appCoinsKey,tot);
            AppUtils.updateCoins(context,String.valueOf(tot));
            tvdetails.setText(String.valueOf(retryCount));

            dayImage1.setImageResource(R.drawable.days1_counting);
            dayImage2.setImageResource(R.drawable.days2_counting);
            dayImage3.setImageResource(R.drawable.days3_uncounting);
            dayImage4.setImageResource(R.drawable.days4_uncounting);
            dayImage5.setImageResource(R.drawable.days5_uncounting);
            dayImage6.setImageResource(R.drawable.days6_uncounting);
            dayImage7.setImageResource(R.drawable.days7_uncounting);
        }
        if (dayitemcheck == 3) {
            retryCount = 40;
            tvdetails.setText(String.valueOf(40));
            int coins= preferences.getInt(AppUtils.appCoinsKey);
            int tot =coins+retryCount;
            preferences.putInt(AppUtils.appCoinsKey,tot);
            AppUtils.updateCoins(context,String.valueOf(tot));
            dayImage1.setImageResource(R.drawable.days1_counting);
            dayImage2.setImageResource(R.drawable.days2_counting);
            dayImage3.setImageResource(R.drawable.days3_counting);
            dayImage4.setImageResource(R.drawable.days4_uncounting);
            dayImage5.setImageResource(R.drawable.days5_uncounting);
            dayImage6.setImageResource(R.drawable.days6_uncounting);
            dayImage7.setImageResource(R.drawable.days7_uncounting);
        }
        if(dayitemcheck==4)
        {
            retryCount=50;
            tvdetails.setText(String.valueOf(50));
            int coins= preferences.getInt(AppUtils.appCoinsKey);
            int tot =coins+retryCount;
            preferences.putInt(AppUtils.appCoinsKey,tot);
            AppUtils.updateCoins(context,String.valueOf(tot));
            dayImage1.setImageResource(R.drawable.days1_counting);
            dayImage2.setImageResource(R.drawable.days2_counting);
            dayImage3.setImageResource(R.drawable.days3_counting);
            dayImage4.setImageResource(R.drawable.days4_counting);
            dayImage5.setImageResource(R.drawable.days5_uncounting);
            dayImage6.setImageResource(R.drawable.days6_uncounting);
            dayImage7.setImageResource(R.drawable.days7_uncounting);
        }
        if (dayitemcheck == 5) {
            retryCount = 60;
            tvdetails.setText(String.valueOf(60));
            int coins= preferences.getInt(AppUtils.appCoinsKey);
            int tot =coins+retryCount;
            preferences.putInt(AppUtils.appCoinsKey,tot);
            AppUtils.updateCoins(context,String.valueOf(tot));
            dayImage1.setImageResource(R.drawable.days1_counting);
            dayImage2.setImageResource(R.drawable.days2_counting);
            dayImage3.setImageResource(R.drawable.days3_counting);
            dayImage4.setImageResource(R.drawable.days4_counting);
            dayImage5.setImageResource(R.drawable.days5_counting);
            dayImage6.setImageResource(R.drawable.days6_uncounting);
            dayImage7.setImageResource(R.drawable.days7_uncounting);
        }
        if (dayitemcheck == 6) {
            retryCount = 90;
            tvdetails.setText(String.valueOf(90));
            int coins= preferences.getInt(AppUtils.appCoinsKey);
            int tot =coins+retryCount;
            preferences.putInt(AppUtils.appCoinsKey,tot);
            AppUtils.updateCoins(context,String.valueOf(tot));

            dayImage1.setImageResource(R.drawable.days1_counting);
            dayImage2.setImageResource(R.drawable.days2_counting);
            dayImage3.setImageResource(R.drawable.days3_counting);
            dayImage4.setImageResource(R.drawable.days4_counting);
            dayImage5.setImageResource(R.drawable.days5_counting);
            dayImage6.setImageResource(R.drawable.days6_counting);
            dayImage7.setImageResource(R.drawable.days7_uncounting);
        }
        if(dayitemcheck==7)
        {
            // Day 7 pays 120 and resets dayCheckNumKey to 0, so the cycle starts again; values
            // outside 1 to 7 add nothing.
            retryCount=120;
            tvdetails.setText(String.valueOf(120));
            int coins= preferences.getInt(AppUtils.appCoinsKey);
            int tot =coins+retryCount;
            preferences.putInt(AppUtils.appCoinsKey,tot);
            AppUtils.updateCoins(context,String.valueOf(tot));
            preferences.putInt(AppUtils.dayCheckNumKey,0);
            dayImage1.setImageResource(R.drawable.days1_counting);
            dayImage2.setImageResource(R.drawable.days2_counting);
            dayImage3.setImageResource(R.drawable.days3_counting);
            dayImage4.setImageResource(R.drawable.days4_counting);
            dayImage5.setImageResource(R.drawable.days5_counting);
            dayImage6.setImageResource(R.drawable.days6_counting);
            dayImage7.setImageResource(R.drawable.days7_counting);
        }

        // Each call to showDailyRewardDialog grants the reward again, since the coins are added
        // while the dialog is built.
        dialog.setOnCancelListener(DialogInterface::cancel);
        dialog.getWindow().setWindowAnimations(R.style.DialogTheme);
        dialog.show();
    }

    @SuppressLint("WrongConstant")
    public void loadCategories() {
        try {
            // Uses the primary client and the AuthApi interface rather than ApiService.
            apiService = ApiClient.buildPrimaryClient().create(AuthApi.class);
            apiService.getCategories().enqueue(new Callback<CategoryData>() {
                @Override
                public void onResponse(Call<CategoryData> call, Response<CategoryData> response) {
                    try {
                        ArrayList<CategoryData.Datalist> list = response.body().dataist;
                        // The list is handed to prepareList before the loop reads it.
                        CategoryData.Datalist.prepareList(list);
                        Testcatdata testcatdata = new Testcatdata();
                        ArrayList arrayList = new ArrayList();

                        for (int j = 0; j < list.size(); j++) {

                            CategoryData.Datalist datalist = list.get(j);
                            testcatdata.setId(datalist.getId());
                            testcatdata.setName(datalist.getName());
                            AppUtils.stringList.add(datalist.getName());

                            arrayList.add(testcatdata);

                            // isOpen is true only for the last category index, for example j = 2
                            // of three categories.
                            if (j == list.size() - 1) {
                                loadSubcategories(datalist.getId(), datalist.getName(), true);

                            } else {
                                loadSubcategories(datalist.getId(), datalist.getName(), false);
                            }
                        }

                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<CategoryData> call, Throwable t) {

                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }
    public void scheduleSixHourAlarm() {
        // Current time in milliseconds; the alarm fires relative to the moment of scheduling.
        long when = new GregorianCalendar().getTimeInMillis();

        // 6 h × 3600 s × 1000 ms = 21600000 ms.
        when = when + (21600000); // set Alarm after 6 hour

        Log.e("6oclockalaramtimetime", String.valueOf(when));

        // Request code 1 is shared with the 48-hour alarm, but the two intents target different
        // receivers, so neither replaces the other; rescheduling this one replaces only its own
        // earlier alarm.
        Intent intentAlarm = new Intent(this, SixhourBroadcastManager.class);
        intentAlarm.setAction("ALARM");
        intentAlarm.addCategory(Intent.CATEGORY_DEFAULT);
        intentAlarm.putExtra("ID", 1);


        AlarmManager alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);

        // Below API 19 set is used, from 19 to 22 setExact, and from 23 setExactAndAllowWhileIdle,
        // which can also fire in Doze.
        if (Build.VERSION.SDK_INT < 19) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, when, PendingIntent.getBroadcast(this, 1, intentAlarm, 0));
        } else if (Build.VERSION.SDK_INT < 23) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, when, PendingIntent.getBroadcast(this, 1, intentAlarm, 0));
        } else {
            // FLAG_IMMUTABLE is required for new PendingIntents on recent Android versions; the
            // older branches pass 0.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, when, PendingIntent.getBroadcast(this, 1, intentAlarm, PendingIntent.FLAG_IMMUTABLE));
        }
    }

    public void showDiscountDialogOne() {
        // Full-screen offer that cannot be dismissed by back or outside touch; tapping the image
        // opens purchase, and the cancel text closes it.
        cancelDialog = new Dialog(this);
        Objects.requireNonNull(cancelDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cancelDialog.setContentView(R.layout.dialog_discount1);
        ImageView ivmain = cancelDialog.findViewById(R.id.ivmain);
        TextView tvcancel = cancelDialog.findViewById(R.id.tvcancel);
        cancelDialog.setCancelable(false);
        cancelDialog.setCanceledOnTouchOutside(false);
        ivmain.setOnClickListener(view -> {
            cancelDialog.dismiss();
            Intent intent = new Intent(Activity_Home.this, Activity_Purchase.class);
            startActivity(intent);
        });

        tvcancel.setOnClickListener(view -> cancelDialog.dismiss());

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(cancelDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        // The size is applied after show(), once the dialog's window is attached.
        cancelDialog.show();
        cancelDialog.getWindow().setAttributes(layoutParams);
    }

    public void fetchExploreData() {
        try {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(loggingInterceptor);
            OkHttpClient client = httpClient.build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            String baseUrl = preferences.getString(AppUtils.newFemaleFitnessKey);
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(baseUrl);
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofitBuilder.client(client);
            retrofitBuilder.build();

            // Requests all user categories with the authToken field through the tertiary client;
            // the reply is only logged.
            ApiClient.buildTertiaryClient().create(ApiService.class).getAllUserCategories("Bearer " + authToken).enqueue(new Callback<BlogCategoryResponse>() {
                @Override
                public void onResponse(Call<BlogCategoryResponse> call, Response<BlogCategoryResponse> response) {
                    try {
                        // Only the raw response line is logged; nothing is stored.
                        Log.d("TAG", "" + response.raw());
                    } catch (Exception e) {
                        Log.e("exploreerror1", String.valueOf(e));
                    }
                }

                @Override
                public void onFailure(Call<BlogCategoryResponse> call, Throwable t) {
                    Log.e("exploreerror2", String.valueOf(t));
                }
            });
        } catch (Exception ignored) {

        }
    }

    public void scheduleFortyEightHourAlarm() {
        long when = new GregorianCalendar().getTimeInMillis();

        // 48 h × 3600 s × 1000 ms = 172800000 ms.
        when = when + (172800000); // set Alarm after 48 hour

        Log.e("timetime", String.valueOf(when));

        // Same request code and flag choices as the six-hour alarm, aimed at the two-day receiver.
        Intent intentAlarm = new Intent(this, TwoDayBroadcastManager.class);
        intentAlarm.setAction("ALARM");
        intentAlarm.addCategory(Intent.CATEGORY_DEFAULT);
        intentAlarm.putExtra("ID", 1);


        AlarmManager alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);

        if (Build.VERSION.SDK_INT < 19) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, when, PendingIntent.getBroadcast(this, 1, intentAlarm, 0));
        } else if (Build.VERSION.SDK_INT < 23) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, when, PendingIntent.getBroadcast(this, 1, intentAlarm, 0));
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, when, PendingIntent.getBroadcast(this, 1, intentAlarm, PendingIntent.FLAG_IMMUTABLE));
        }
    }

    public void showDiscountDialog() {
        cancelDialog = new Dialog(this);
        Objects.requireNonNull(cancelDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Same full-screen offer as showDiscountDialogOne but with the dialog_discount layout.
        cancelDialog.setContentView(R.layout.dialog_discount);
        ImageView ivmain = cancelDialog.findViewById(R.id.ivmain);
        TextView tvcancel = cancelDialog.findViewById(R.id.tvcancel);
        cancelDialog.setCancelable(false);
        cancelDialog.setCanceledOnTouchOutside(false);
        ivmain.setOnClickListener(view -> {
            cancelDialog.dismiss();
            Intent intent = new Intent(Activity_Home.this, Activity_Purchase.class);
            startActivity(intent);
        });

        tvcancel.setOnClickListener(view -> cancelDialog.dismiss());

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(cancelDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        cancelDialog.show();
        cancelDialog.getWindow().setAttributes(layoutParams);
    }

    @SuppressLint("WrongConstant")
    public void submitFeedback(String deviceId, String deviceName, String androidVersion, String userEmail, String option1, String option2, String option3, String option4, String option5, String comment) {
        try {
            // Posts feedback without an auth header through the tertiary client; the response is
            // read and dropped.
            String baseUrl = preferences.getString(AppUtils.newFemaleFitnessKey);
            int appNumber = preferences.getInt("appnumber");
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(baseUrl);
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            retrofitBuilder.build();

            ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);

            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("device_id", deviceId);
            // The app number is sent as text here, while the click events send it as a number.
            jsonObject1.put("app", String.valueOf(appNumber));
            jsonObject1.put("user_email", userEmail);
            jsonObject1.put("device_name", deviceName);
            jsonObject1.put("android_version", androidVersion);
            jsonObject1.put("option1", option1);
            jsonObject1.put("option2", option2);
            jsonObject1.put("option3", option3);
            jsonObject1.put("option4", option4);
            jsonObject1.put("option5", option5);
            jsonObject1.put("comment", comment);

            apiService.submitRating(jsonObject1.toString()).enqueue(new Callback<RateModel>() {
                @Override
                public void onResponse(Call<RateModel> call, Response<RateModel> response) {
                    try {
                        RateModel rateModel = response.body();
                    } catch (Exception ignored) {

                    }
                }

                @Override
                public void onFailure(Call<RateModel> call, Throwable t) {

                }
            });
        } catch (Exception ignored) {

        }

    }



    public void showFeedbackDialog() {
        // Feedback form: five checkboxes store their labels in checkedOption1 to 5, and the text
        // field becomes the comment.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.dialog_feedback, null);
        builder.setView(inflate);
        dialog = builder.create();
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        final EditText editText = inflate.findViewById(R.id.customfeedback);
        final CheckBox checkBox1 = inflate.findViewById(R.id.feed1);
        final CheckBox checkBox2 = inflate.findViewById(R.id.feed2);
        final CheckBox checkBox3 = inflate.findViewById(R.id.feed3);
        final CheckBox checkBox4 = inflate.findViewById(R.id.feed4);
        final CheckBox checkBox5 = inflate.findViewById(R.id.feed5);
        editText.setVisibility(View.VISIBLE);
        // Clears all five options each time the form opens, so earlier choices do not carry over.
        checkedOption1 = checkedOption2 = checkedOption3 = checkedOption4 = checkedOption5 = "";
        checkBox1.setOnClickListener(new View.OnClickListener() {

            // A checked box stores its label, and unchecking it clears the value again.
            public void onClick(View view) {
                if (checkBox1.isChecked()) {
                    checkedOption1 = checkBox1.getText().toString();
                } else {
                    checkedOption1 = "";
                }
            }
        });
        checkBox2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (checkBox2.isChecked()) {
                    checkedOption2 = checkBox2.getText().toString();
                } else {
                    checkedOption2 = "";
                }
            }
        });
        checkBox3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (checkBox3.isChecked()) {
                    checkedOption3 = checkBox3.getText().toString();
                } else {
                    checkedOption3 = "";
                }
            }
        });
        checkBox4.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (checkBox4.isChecked()) {
                    checkedOption4 = checkBox4.getText().toString();
                } else {
                    checkedOption4 = "";
                }
            }
        });
        checkBox5.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (checkBox5.isChecked()) {
                    checkedOption5 = checkBox5.getText().toString();
                } else {
                    checkedOption5 = "";
                }
            }
        });
        TextView textView = inflate.findViewById(R.id.btnok);
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Log.e("mUid", getAppPrefs((Activity_Home.this)).getString(AppUtils.userIdKey));
                // mUid holds the typed comment and is passed as the comment argument.
                String mUid = editText.getText().toString();
                String mEmail = getAppPrefs((Activity_Home.this)).getString(AppUtils.userEmailKey);
                String mInfo = getAppPrefs(Activity_Home.this).getString("device_id");
                // The device string joins brand, device and manufacturer with the fixed app
                // version text.
                String mDevice = android.os.Build.BRAND + ", " + android.os.Build.DEVICE + ", " + android.os.Build.MANUFACTURER +
                        ", 1.0.3";
                String mVersion = Build.VERSION.RELEASE;
                submitFeedback(mInfo, mDevice, mVersion, mEmail, checkedOption1, checkedOption2, checkedOption3, checkedOption4, checkedOption5, mUid);
                Log.e("mOp4", checkedOption4);
                Log.e("mOp5", checkedOption5);
                // Both buttons dismiss through getHomeNavigator.
                getHomeNavigator((Activity_Home.this)).dismiss();
            }
        });
        TextView textView2 = inflate.findViewById(R.id.btnclose);
        textView2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The close button and cancelling the dialog both set the static feedbackClosed
                // flag.
                AppUtils.feedbackClosed = true;
                getHomeNavigator((Activity_Home.this)).dismiss();
            }

        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {

                AppUtils.feedbackClosed = true;
            }

        });
        this.dialog.show();
    }
    public void loadNativeAd(final Context context, LinearLayout linearLayout, LinearLayout linearLayout2) {
        final LinearLayout linearLayout3 = linearLayout;
        final LinearLayout linearLayout4 = linearLayout2;
        // The ad unit id comes from AppUtils.emptyText3.
        AdLoader.Builder builder = new AdLoader.Builder(context, AppUtils.emptyText3);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // On load the slot is shown, its old views removed and the inflated ad added, then
                // the fallback layout is hidden.
                linearLayout3.setVisibility(View.VISIBLE);
                // context has to be an Activity, since it is cast to get a layout inflater.
                NativeContentAdView nativeContentAdView = (NativeContentAdView) ((Activity) context).getLayoutInflater().inflate(R.layout.ad_contentbackbottom, null);
                populateNativeAd(context, nativeAd, nativeContentAdView);
                linearLayout3.removeAllViews();
                linearLayout3.addView(nativeContentAdView);
                linearLayout4.setVisibility(View.GONE);
            }
        });
        NativeAdOptions.Builder builder2 = new NativeAdOptions.Builder();
        VideoOptions.Builder builder3 = new VideoOptions.Builder();
        // Requests a single image and default video options for the native ad.
        builder2.setRequestMultipleImages(false);
        builder2.setVideoOptions(builder3.build());
        builder.withNativeAdOptions(builder2.build());
        builder.withAdListener(new AdListener() {
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("error to load native ad:: ");
                stringBuilder.append(loadAdError.getMessage());
                Log.e("error", stringBuilder.toString());
                // On failure the fallback content is shown again.
                linearLayout4.setVisibility(View.VISIBLE);
            }
        });
        builder.build().loadAd(new AdRequest.Builder().build());
    }
    public void shareImage(Context context) {

        // Decodes the bundled share picture into memory each time it is shared.
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.share_image);

        String imagePath = null;

        java.io.File file = null;

        // Writes to the public Pictures folder under a fixed name, so each share overwrites the
        // previous file.
        imagePath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES) + "/Share1" + ".png";
        file = new File(imagePath);
        try (java.io.OutputStream fout = new java.io.FileOutputStream(file)) {
            // Quality 100 is ignored for PNG, which is lossless.
            icon.compress(Bitmap.CompressFormat.PNG, 100, fout);
            fout.flush();
            fout.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getUriForFile throws if this path is not covered by the provider's configured paths.
        Uri photoURI = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // NEW_TASK lets the chooser start from a Context that is not an Activity.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
        shareIntent.putExtra(
                android.content.Intent.EXTRA_TEXT,
                "1 Leg Pain relief  - Workout at: https://play.google.com/store/apps/details?id=evtevia.legpainexercise.fastlegpainrelief.exercise");
        shareIntent.setType("image/*");
        context.startActivity(Intent.createChooser(shareIntent, "Share with"));
    }

    public void showLanguageDialog() {

        try {

            // Each call builds a new language dialog and refills the radio button fields from it.
            Dialog dialog = new Dialog(context);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_language);

            hindiRadio = dialog.findViewById(R.id.rhindi);
            spanishRadio = dialog.findViewById(R.id.spanish);
            frenchRadio = dialog.findViewById(R.id.rfrench);
            chineseRadio = dialog.findViewById(R.id.rchinish);
            portugueseRadio = dialog.findViewById(R.id.rpotugues);
            russianRadio = dialog.findViewById(R.id.rrussian);
            arabicRadio = dialog.findViewById(R.id.aarbic);
            englishRadio = dialog.findViewById(R.id.renglish);
            thaiRadio = dialog.findViewById(R.id.rthai);
            indonesianRadio = dialog.findViewById(R.id.rindonesia);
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
            Button submitButton = dialog.findViewById(R.id.submitButton);

            // The stored code is compared with AppUtils constants; a value that matches none
            // leaves every radio unchecked.
            String lang = preferences.getString(AppUtils.languageKey);

            if (lang.equals(AppUtils.langHindiCode)) {
                hindiRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langFrenchCode)) {
                frenchRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langSpanishCode)) {
                spanishRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langPortugueseCode)) {
                portugueseRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langRussianCode)) {
                russianRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langArabicCode)) {
                arabicRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langEnglishCode)) {
                englishRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langThaiCode)) {
                thaiRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langIndonesianCode)) {
                indonesianRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langBengaliCode)) {
                bengaliRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langDanishCode)) {
                danishRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langItalianCode)) {
                italianRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langTurkishCode)) {
                turkishRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langDutchCode)) {
                dutchRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langKoreanCode)) {
                koreanRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langSwedishCode)) {
                swedishRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langTamilCode)) {
                tamilRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langTeluguCode)) {
                teluguRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langPunjabiCode)) {
                punjabiRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langPersianCode)) {
                persianRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langPolishCode)) {
                polishRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langChineseCode)) {
                chineseRadio.setChecked(true);
            }

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Handle Submit Button Click
                    if (hindiRadio.isChecked()) {
                        // Each branch saves the code, marks appLanguageKey, applies the locale and
                        // sends a lowercase name, for example "fr" with "french".
                        languageCode = "hi";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        setLanguage(Activity_Home.this, "hindi");
                    } else if (frenchRadio.isChecked()) {
                        languageCode = "fr";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        setLanguage(Activity_Home.this, "french");
                    } else if (spanishRadio.isChecked()) {
                        languageCode = "es";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        setLanguage(Activity_Home.this, "spanish");
                    } else if (portugueseRadio.isChecked()) {
                        languageCode = "pt";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        setLanguage(Activity_Home.this, "portuguese");
                    } else if (russianRadio.isChecked()) {
                        languageCode = "ru";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        setLanguage(Activity_Home.this, "russian");
                    } else if (arabicRadio.isChecked()) {
                        languageCode = "ar";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        setLanguage(Activity_Home.this, "aarbic");
                    } else if (englishRadio.isChecked()) {
                        languageCode = "en";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(Activity_Home.this, "english");
                    } else if (thaiRadio.isChecked()) {
                        languageCode = "th";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(Activity_Home.this, "thai");
                    } else if (indonesianRadio.isChecked()) {
                        languageCode = "id";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(Activity_Home.this, "indonesia");
                    } else if (bengaliRadio.isChecked()) {
                        languageCode = "bn";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        setLanguage(Activity_Home.this, "bengoli");
                    } else if (danishRadio.isChecked()) {
                        languageCode = "da";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        setLanguage(Activity_Home.this, "danish");
                    } else if (italianRadio.isChecked()) {
                        languageCode = "it";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        setLanguage(Activity_Home.this, "italian");
                    } else if (turkishRadio.isChecked()) {
                        languageCode = "tr";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        setLanguage(Activity_Home.this, "turkish");
                    } else if (dutchRadio.isChecked()) {
                        languageCode = "nl";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        setLanguage(Activity_Home.this, "dutch");
                    } else if (koreanRadio.isChecked()) {
                        languageCode = "ko";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(Activity_Home.this, "korean");
                    } else if (swedishRadio.isChecked()) {
                        languageCode = "sv";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(Activity_Home.this, "swedish");
                    } else if (tamilRadio.isChecked()) {
                        languageCode = "ta";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(Activity_Home.this, "tamil");
                    } else if (punjabiRadio.isChecked()) {
                        languageCode = "pa";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(Activity_Home.this, "punjabi");
                    } else if (persianRadio.isChecked()) {
                        languageCode = "fa";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(Activity_Home.this, "persian");
                    } else if (polishRadio.isChecked()) {
                        languageCode = "pl";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(Activity_Home.this, "polish");
                    } else if (chineseRadio.isChecked()) {
                        languageCode = "zh";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(Activity_Home.this, "chinese");
                    } else if (teluguRadio.isChecked()) {
                        languageCode = "te";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(Activity_Home.this, "telugu");
                    }
                    // The dialog closes and the app store screen opens, then this activity
                    // finishes, even when no radio was checked.
                    dialog.dismiss();
                    Intent intent = new Intent(Activity_Home.this, MaleAppstoreActivity.class);

                    startActivity(intent);
                    finish();
                }
            });


            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                }
            });
            dialog.getWindow().setWindowAnimations(R.style.DialogTheme);
            dialog.show();

        } catch (Exception ignored) {
        }

    }

    public void registerUser(String firstName, String lastName, String email, String mobileNumber, String gender, String age, String height,
                             String weight, String userTypeId, String paidStatus, String country, String state, String city, String fcmToken, String facebook, String google, String userImage, String goal) {


        try {
            // Logs the location arguments before the request is built.
            Log.e("country_id1",country);
            Log.e("state_id1",state);
            Log.e("city_id1",city);

            // The stored bearer token goes in the header; the app number is sent under app_number.
            String bearerToken = preferences.getString(AppUtils.authTokenKey);
            int abc = preferences.getInt("appnumber");
            String baseUrl = preferences.getString(AppUtils.newFemaleFitnessKey);


            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl);
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.build();
            // The request goes through ApiClient.buildTertiaryClient, so that client's base URL
            // and settings apply.
            ApiService service = ApiClient.buildTertiaryClient().create(ApiService.class);

            try {
                JSONObject object = new JSONObject();
                object.put("device_id", preferences.getString("device_id"));
                object.put("first_name", firstName);
                object.put("last_name", lastName);
                object.put("email", email);
                object.put("mobile_number", mobileNumber);
                object.put("gender", gender);
                object.put("age", age);
                object.put("height", height);
                // heightUnit and weightUnit are fields set by handleSignInResult just before this
                // call.
                object.put("heightP", heightUnit);
                object.put("weight", weight);
                object.put("weightP", weightUnit);
                object.put("user_type_id", userTypeId);
                object.put("paid_status", paidStatus);
                object.put("country", country);
                object.put("state", state);
                object.put("city", city);
                object.put("fcm_token", fcmToken);
                object.put("facebook", facebook);
                object.put("google", google);
                object.put("user_image", userImage);
                object.put("goal", goal);
                object.put("langauge", languageCode2);
                object.put("app_number", abc);
                // skip is always false in this body.
                object.put("skip",false);


                // Sent with the stored bearer token; failure is ignored.
                Call<Usertoken> userCall = service.getUser(object.toString(), "Bearer " + bearerToken);
                userCall.enqueue(new Callback<Usertoken>() {
                    @Override
                    public void onResponse(Call<Usertoken> call, Response<Usertoken> response) {

                        Usertoken userdata = null;

                        try {

                            userdata = response.body();
                            Usertoken.Docs data = userdata.getDocs();
                            String Username = data.getF_name();
                            // The returned token replaces the stored one before coins and user id
                            // are saved.
                            preferences.putString(AppUtils.authTokenKey, userdata.token);

                            int getCoin = data.getCoin();
                            preferences.putInt(AppUtils.appCoinsKey, getCoin);
                            String id = data.getId();
                            preferences.putString(AppUtils.authUserIdKey, id);
                            List<String> goalID = data.getGoal();
                            for (int j = 0; j < goalID.size(); j++) {
                                String string =goalID.get(j);
                                Log.e("stringsstrings", String.valueOf(goalID));
                            }

                            Log.e("getCountry", String.valueOf(data.getGoogle()));

                            Log.e("stringsstrings", String.valueOf(id));

                            // Rechecks blog status with the token just returned.
                            fetchBlogStatus(userdata.token);


                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(Call<Usertoken> call, Throwable t) {
                    }
                });


            } catch (JSONException  e) {
                e.printStackTrace();
            }
        }catch (Exception e){

        }
    }




    public final void showUpdateDialog() {


        // Prompt with a single Update button; setCancelable(false) means back and outside taps do
        // not close it.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Dr.Zio recommends that please update to latest version for a seamless and enhanced performance of the app");
        alertDialogBuilder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the store app through the market: scheme for this package, then dismisses.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                dialog.dismiss();
            }
        });
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.show();
    }

    public void showRateDialog() {
        // Rate dialog stored in languageDialog; each call builds a new one.
        languageDialog = new Dialog(context);
        Window window = languageDialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        languageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        languageDialog.setContentView(R.layout.dialog_rateexperience);

        TextView submit = (TextView) languageDialog.findViewById(R.id.btnok);
        TextView closepopup = (TextView) languageDialog.findViewById(R.id.btnclose);
        TextView txtExprienc = (TextView) languageDialog.findViewById(R.id.txtdesx);
        TextView nextTime = (TextView) languageDialog.findViewById(R.id.tvnexttime);
        SmileyRatingView smileyRatingView = (SmileyRatingView) languageDialog.findViewById(R.id.smiley_view);

        RatingBar ratingBar = (RatingBar) languageDialog.findViewById(R.id.rating_bar);
        // Starts at 0 stars so the first real rating triggers the listener.
        ratingBar.setRating(0);

        // Underlines the next-time text by adding the underline flag to the existing paint flags.
        nextTime.setPaintFlags(nextTime.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Ratings 1 to 5 become indices 0 to 4; a rating of 0 gives -1, which matches no
                // case.
                selectedIndex = (int) (rating - 1);
                Log.d("Rating", String.valueOf(selectedIndex));
                smileyRatingView.setSmiley(selectedIndex);

                // Any rating rewards 100 coins; only the top rating opens the store page.
                switch (selectedIndex) {
                    case 0:
                        // Each rating case dismisses through getProgressDialog and then opens
                        // feedback for 1 to 4 stars.
                        getProgressDialog(Activity_Home.this).dismiss();
                        showFeedbackDialog();

                        int getAppCoinsFeedback = preferences.getInt(AppUtils.appCoinsKey);
                        // Adds to the stored balance: 250 coins becomes 350. The new total is
                        // stored locally and also passed to AppUtils.updateCoins.
                        int updateCoins = getAppCoinsFeedback + 100;
                        preferences.putInt(AppUtils.appCoinsKey, updateCoins);
                        AppUtils.updateCoins(context, String.valueOf(updateCoins));
                        preferences.putBoolean(AppUtils.rateDoneKey, true);
                        promoLayout.setVisibility(View.GONE);
                        EarnFragment.rateLayout.setVisibility(View.GONE);


                        break;
                    case 1:

                        getProgressDialog(Activity_Home.this).dismiss();
                        showFeedbackDialog();

                        int getAppCoinsFeedback2 = preferences.getInt(AppUtils.appCoinsKey);
                        int updateCoins2 = getAppCoinsFeedback2 + 100;
                        preferences.putInt(AppUtils.appCoinsKey, updateCoins2);
                        AppUtils.updateCoins(context, String.valueOf(updateCoins2));
                        preferences.putBoolean(AppUtils.rateDoneKey, true);

                        promoLayout.setVisibility(View.GONE);
                        EarnFragment.rateLayout.setVisibility(View.GONE);

                        break;
                    case 2:

                        getProgressDialog(Activity_Home.this).dismiss();
                        showFeedbackDialog();

                        int getAppCoins = preferences.getInt(AppUtils.appCoinsKey);
                        int updateCoins3 = getAppCoins + 100;
                        preferences.putInt(AppUtils.appCoinsKey, updateCoins3);
                        AppUtils.updateCoins(context, String.valueOf(updateCoins3));
                        preferences.putBoolean(AppUtils.rateDoneKey, true);

                        promoLayout.setVisibility(View.GONE);
                        EarnFragment.rateLayout.setVisibility(View.GONE);

                        break;

                    case 3:

                        getProgressDialog(Activity_Home.this).dismiss();
                        showFeedbackDialog();

                        int getAppCoinsFeedback4 = preferences.getInt(AppUtils.appCoinsKey);
                        int updateCoins4 = getAppCoinsFeedback4 + 100;
                        preferences.putInt(AppUtils.appCoinsKey, updateCoins4);
                        AppUtils.updateCoins(context, String.valueOf(updateCoins4));
                        preferences.putBoolean(AppUtils.rateDoneKey, true);
                        promoLayout.setVisibility(View.GONE);
                        EarnFragment.rateLayout.setVisibility(View.GONE);
                        break;

                    case 4:
                        getProgressDialog(Activity_Home.this).dismiss();
                        openPlayStoreRating();
                        int getAppCoinsFeedback5 = preferences.getInt(AppUtils.appCoinsKey);
                        int updateCoins5 = getAppCoinsFeedback5 + 100;
                        preferences.putInt(AppUtils.appCoinsKey, updateCoins5);
                        AppUtils.updateCoins(context, String.valueOf(updateCoins5));
                        preferences.putBoolean(AppUtils.rateDoneKey, true);
                        promoLayout.setVisibility(View.GONE);
                        EarnFragment.rateLayout.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // Next time closes everything: finishes, posts the last login time, removes the task and
        // finishes the affinity.
        nextTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProgressDialog(Activity_Home.this).dismiss();
                finish();
                performExit(Activity_Home.this);
                finishAndRemoveTask();
                finishAffinity();
            }
        });


        closepopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button and cancelling set the static rateDialogClosed flag.
                AppUtils.rateDialogClosed = true;
                getProgressDialog(Activity_Home.this).dismiss();

            }
        });
        languageDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                AppUtils.rateDialogClosed = true;
            }
        });


        // Full width and content height, applied after show() below.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(languageDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        languageDialog.getWindow().setWindowAnimations(R.style.DialogTheme);
        languageDialog.show();
        languageDialog.getWindow().setAttributes(layoutParams);

    }


    @SuppressLint("WrongConstant")
    public void loadSubcategories(String catId, final String catname, final boolean isOpen) {
        try {
            // Form data: cat_id from the argument and app_id from appstoreAppIdKey.
            String app_id = preferences.getString(AppUtils.appstoreAppIdKey);
            apiService = ApiClient.buildPrimaryClient().create(AuthApi.class);

            // Builds a multipart form body for the subcategory request.
            MultipartBody.Builder b = new MultipartBody.Builder();
            b.setType(MultipartBody.FORM);
            b.addFormDataPart("cat_id", catId);
            b.addFormDataPart("app_id", app_id);

            MultipartBody bodyz = b.build();
            apiService.fetchSubcategories(bodyz).enqueue(new Callback<TestDatamodel>() {
                @Override
                public void onResponse(Call<TestDatamodel> call, Response<TestDatamodel> response) {

                    TestDatamodel datamodel = null;
                    try {

                        datamodel = response.body();
                        // Each subcategory becomes a TestDatalist carrying the category name and
                        // appended to AppUtils.testDataList.
                        ArrayList<TestSubcatdata> dataList = datamodel.dataist;
                        for (int i = 0; i < dataList.size(); i++) {
                            // Each item has its own try, so one bad entry does not drop the rest.
                            try {
                                TestSubcatdata testSubcatdata = dataList.get(i);

                                TestDatalist testDatalist2 = new TestDatalist();
                                testDatalist2.setCategoryName(catname);
                                testDatalist2.setSubcategoryId(testSubcatdata.subcatid);
                                testDatalist2.setSubcategoryName(testSubcatdata.subcatname);

                                Gson gson2 = new Gson();
                                // The subcategory data is serialised back to a JSON string for
                                // storage.
                                String object2 = gson2.toJson(testSubcatdata.subcatdata);
                                testDatalist2.setData(object2);

                                AppUtils.testDataList.add(testDatalist2);

                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }

                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<TestDatamodel> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Builds the daily reward dialog and cancels it right away.
    public void showDailyRewardDialog2(int popahaID) {


        // Builds the reward dialog on context and stores it in loadingDialog.
        loadingDialog = new Dialog(context);
        Window window = loadingDialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        loadingDialog.setContentView(R.layout.dialog_dailyreward);

        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });

        // The second listener replaces the first; both are empty.
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });


        loadingDialog.getWindow().setWindowAnimations(R.style.DialogTheme);
        // The dialog is cancelled without having been shown, which only calls the empty cancel
        // listener.
        loadingDialog.cancel();

    }


    @SuppressLint("SimpleDateFormat")
    public void handleDrawerItem(Context context, int position) {

        // The drawer closes before any action, so cases that start activities do not leave it
        // open.
        drawerLayout.closeDrawers();

        // Indices come from setupMenuItems; 0 and any unknown index only close the drawer.
        switch (position) {
            case 1:


                // Click tracking is sent only when showclickevent is true.
                if (preferences.getBoolean("showclickevent")) {
                    trackNutritionClickAlt();
                }


                // readyDietPlanKey picks the ready plan screen over the default plan screen.
                if (preferences.getBoolean(AppUtils.readyDietPlanKey)) {
                    Intent intent = new Intent(context, DefalutAndCustomplanActivity.class);
                    intent.putExtra("isFrom2", false);
                    context.startActivity(intent);
                } else {
                    Intent abc = new Intent(context, DietPlanDefalutActivity.class);

                    abc.putExtra("isFrom", false);
                    context.startActivity(abc);
                }


                break;


            case 2:


                // Sets the title and hides the blog label before opening the blog list.
                titleView.setText("Daily Tips");
                labelText.setVisibility(View.GONE);
                adTextButton.setBackgroundResource(R.drawable.ic_off);

                startActivity(new Intent(this, Activity_Bloglists.class));


                break;

            case 3:

                // Replaces the container's content with a new AppServices fragment in a committed
                // transaction.
                AppServices SECOND_fragment = new AppServices();
                FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                transaction2.replace(R.id.container, SECOND_fragment);
                transaction2.commit();

                break;


            case 4:
                // Index 4 moves to page 1 and updates the bar.
                selectTab(1);
                viewPager.setCurrentItem(1);

                break;

            case 5:

                context.startActivity(new Intent(context, Activity_MyTraining.class));

                break;

            case 6:
                context.startActivity(new Intent(context, Activity_Purchase.class));

                break;

            case 7:
                context.startActivity(new Intent(context, MaleAppstoreActivity.class));
                break;
            case 8:

                context.startActivity(new Intent(context, ReminderMainActivity.class));

                break;
            case 9:
                // Index 9 opens the language dialog.
                showLanguageDialog();
                break;

            case 10:


                // The title is set before the settings screen opens.
                titleView.setText("Settings");


                Intent abc = new Intent(this, Activity_Settings.class);
                startActivity(abc);

                break;

            case 11:
                showRateDialog();
                break;

            case 12:
                // Index 12 shares the bundled image.
                shareImage(context);
                break;
            case 13:

                showRestartDialog();

                break;

            case 14:

                // Opens the invite screen first, then reports the click when showclickevent is
                // true.
                context.startActivity(new Intent(context, Activity_Invite.class));

                if (preferences.getBoolean("showclickevent")) {

                    trackReportClickAlt();
                }
                break;
        }

    }


    public final void startSignIn() {
        // Uses the sign-in client from initViews; code 9001 must match the check in
        // onActivityResult.
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(googleApiClient), 9001);
    }


    public void openPlayStoreUrl(String url) {
        // Uri.parse throws on a null url, so callers pass a link from the notification extras.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException exp) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }

    }


    public String getCountryFromLocation(Context context, double lat, double lng) {

        // Geocodes with the device's default locale, so names come back in that language.
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        String country = null;


        try {
            // Asks for one result; the lookup runs on the calling thread.
            List<Address> addressList = geocoder.getFromLocation(lat, lng, 1);

            if (addressList != null && !addressList.isEmpty()) {
                String countryName = addressList.get(0).getCountryName();

                String getAdminArea = addressList.get(0).getAdminArea();
                String getLcality = addressList.get(0).getLocality();

                // Country, admin area and locality are stored under countryIdKey, stateIdKey and
                // cityIdKey.
                preferences.putString(AppUtils.countryIdKey, countryName);
                preferences.putString(AppUtils.stateIdKey, getAdminArea);
                preferences.putString(AppUtils.cityIdKey, getLcality);


                // Each successful lookup also uploads the three names to the server.
                uploadLocation(countryName, getAdminArea, getLcality);

                country = addressList.get(0).getCountryName();

            }

        } catch (IOException e) {
        }

        // Returns the country name, or null when nothing was found or the lookup threw
        // IOException.
        return country;
    }



    public final void disableAutoSignIn() {
        try {
            // Asks Google to disable automatic credential sign-in; the callback resets isLoading.
            Auth.CredentialsApi.disableAutoSignIn(googleApiClient).setResultCallback(new ResultCallback<com.google.android.gms.common.api.Status>() {
                @Override
                public void onResult(com.google.android.gms.common.api.Status status) {
                    setLoading(Activity_Home.this, false);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initViews() {
        logoIcon = findViewById(R.id.btn_logout);
        TextView headerTitle = findViewById(R.id.txtword);

        // Both layouts are shown by updateLoginState after sign-in and after sign-out.
        leftNavLayout = findViewById(R.id.loginlayout);
        rightNavLayout = findViewById(R.id.successlayout);
        nameText = findViewById(R.id.profilename1);
        avatarImage = findViewById(R.id.profile_image);
        LoginButton loginButton = findViewById(R.id.login_button);
        actionButton = findViewById(R.id.sign_in_button);
        // Sign-in options that also request the email address.
        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN);
        gsoBuilder.requestEmail();
        final GoogleSignInOptions gso = gsoBuilder.build();
        try {
            // Falls back to "Login" when no nickname is stored.
            nickname = preferences.getString("nickname");
            if (nickname.isEmpty()) {
                nickname = "Login";
            }
        } catch (Exception ignored) {
        }
        // enableAutoManage connects and disconnects the client with this activity's lifecycle and
        // routes failures to onConnectionFailed.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.enableAutoManage(this, this);
        builder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);
        googleApiClient = builder.build();

        // Logged in shows the stored first and last names joined with no space, so "Sam" and "Lee"
        // appear as "SamLee"; the sign-in button is hidden.
        if (preferences.getBoolean(AppUtils.isLoginKey)) {
            final String nameTxt = preferences.getString(AppUtils.userFirstNameKey) + preferences.getString(AppUtils.userLastNameKey);
            Log.e("username", preferences.getString(AppUtils.userFirstNameKey) + preferences.getString(AppUtils.userLastNameKey));
            Log.e("username", nameTxt);
            nameText.setText(nameTxt);
            try
            {
                CoinCenterFragment.profileNameView.setText(preferences.getString(AppUtils.userFirstNameKey) + preferences.getString(AppUtils.userLastNameKey));
               CoinCenterFragment.loginButton.setVisibility(View.GONE);
            }
            catch (Exception ignored)
            {
            }
            actionButton.setVisibility(View.GONE);

        } else if (preferences.getBoolean(AppUtils.isFacebookLoginKey)) {
            // The Facebook branch loads the stored image into both avatars and shows the Facebook
            // name.
            try {
                final String imageurl = preferences.getString(AppUtils.userFbImageKey);
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(FitnessApplication.getInstance()).load(imageurl).apply(options).into(Activity_Settings.avatarView);

                CoinCenterFragment.profileAvatar.setState(2);
                Glide.with(FitnessApplication.getInstance()).load(imageurl).apply(options).into(CoinCenterFragment.profileAvatar);
                final String nameTxt = preferences.getString(AppUtils.userFbFirstNameKey) + preferences.getString(AppUtils.userFbLastNameKey);
                Log.e("USERFBFIRSTNAME_KEY1", preferences.getString(AppUtils.userFbFirstNameKey) + preferences.getString(AppUtils.userLastNameKey));
                nameText.setText(nameTxt);
                CoinCenterFragment.loginButton.setVisibility(View.GONE);
                CoinCenterFragment.profileNameView.setText(nameTxt);
            } catch (Exception ignored) {
            }
            actionButton.setVisibility(View.GONE);
        } else {
            // With no login recorded, the button reads "Login" and the nickname shows with the
            // placeholder avatar.
            actionButton.setText("Login");
            actionButton.setVisibility(View.VISIBLE);
            nameText.setText(nickname);
            try {
                CoinCenterFragment.loginButton.setText("Login");
                CoinCenterFragment.profileNameView.setText(nickname);
                CoinCenterFragment.profileAvatar.setState(2);
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(FitnessApplication.getInstance()).load(R.drawable.img_profile).apply(options).into(CoinCenterFragment.profileAvatar);
            } catch (Exception ignored) {
            }
        }
        // The sign-in button clears isSignedIn, sets isLoading, and starts sign-in only when the
        // login flag is false.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSignedIn(Activity_Home.this, false);
                setLoading(Activity_Home.this, true);
                if (!getAppPrefs(Activity_Home.this).getBoolean(AppUtils.isLoginKey)) {
                    runRequestCredentialHint(Activity_Home.this);
                }

            }

        });
        // The logout icon logs out when isSignedIn is true, otherwise it disables auto sign-in.
        logoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSignedIn(Activity_Home.this)) {
                    runLogout(Activity_Home.this);
                }else {
                    runDisableAutoSignIn(Activity_Home.this);
                }
            }
        });
    }

    /**
     * Empty: nothing is requested on connect; location is fetched after the settings result in
     * onActivityResult.
     */
    public void onConnected(Bundle filePath) {

    }

    // Uses the last known location if there is one, otherwise asks for location updates.
    public void requestLastLocation() {
        // Continues only if either location permission is granted; otherwise, on API 23 and later,
        // it asks for storage and location permissions with request code 101.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
            }
        } else {
            FusedLocationProviderApi api = LocationServices.FusedLocationApi;
            // Reads the last known location through the static adManager client.
            lastLocation = api.getLastLocation(adManager);
            Location userLocation = lastLocation;
            // A known last location is geocoded right away and the method returns.
            if (userLocation != null) {
                getCountryFromLocation(this, userLocation.getLatitude(), lastLocation.getLongitude());
                return;
            }

            // Connects the client if needed before asking for updates.
            if (!adManager.isConnected()) {
                adManager.connect();
            }

            // Updates then arrive in onLocationChanged using locationRequest.
            api.requestLocationUpdates(adManager, locationRequest, this);
        }


    }

    public final void updateLoginState(boolean connected) {

        // true saves isLoginKey, shows both layouts and hides the sign-in button.
        if (connected) {
            preferences.putBoolean(AppUtils.isLoginKey, true);
            leftNavLayout.setVisibility(View.VISIBLE);
            rightNavLayout.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.GONE);
        } else if (preferences.getBoolean(AppUtils.isFacebookLoginKey)) {
            // A stored Facebook login shows that name and image instead of clearing the profile.
            try {
                String imageurl = preferences.getString(AppUtils.userFbImageKey);
                CoinCenterFragment.profileAvatar.setState(2);
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(FitnessApplication.getInstance()).load(imageurl).apply(options).into(CoinCenterFragment.profileAvatar);
                Glide.with(FitnessApplication.getInstance()).load(imageurl).apply(options)
                        .into(Activity_Settings.avatarView);

                final String nameTxt = preferences.getString(AppUtils.userFbFirstNameKey) + preferences.getString(AppUtils.userFbLastNameKey);
                Log.e("USERFBFIRSTNAME_KEY2", preferences.getString(AppUtils.userFbFirstNameKey) + preferences.getString(AppUtils.userFbLastNameKey));
                nameText.setText(nameTxt);
                CoinCenterFragment.profileNameView.setText(nameTxt);
            } catch (Exception ignored) {
            }
            actionButton.setVisibility(View.GONE);

        } else {
            // Logged out: the user id, email and names are removed, the flag saved false, and the
            // avatars reset to the placeholder.
            preferences.remove(AppUtils.userIdKey);
            preferences.remove(AppUtils.userEmailKey);
            preferences.remove(AppUtils.userFirstNameKey);
            preferences.remove(AppUtils.userLastNameKey);
            preferences.putBoolean(AppUtils.isLoginKey, false);
            rightNavLayout.setVisibility(View.VISIBLE);
            leftNavLayout.setVisibility(View.VISIBLE);
            try {
                avatarImage.setState(2);
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(FitnessApplication.getInstance()).load(R.drawable.img_profile).apply(options).into(avatarImage);
                actionButton.setText("Login");
                nameText.setText(nickname);
                CoinCenterFragment.loginButton.setText("Login");
                CoinCenterFragment.profileNameView.setText(nickname);
                CoinCenterFragment.profileAvatar.setState(2);
                Glide.with(FitnessApplication.getInstance()).load(R.drawable.img_profile).apply(options).into(CoinCenterFragment.profileAvatar);

            } catch (Exception ignored) {
            }
        }
    }
}
