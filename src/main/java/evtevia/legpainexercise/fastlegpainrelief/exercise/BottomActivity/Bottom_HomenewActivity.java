/*
 * Home-screen activity that runs a shared five-minute countdown, posts the user's language and
 * last-active time to the server, and fills a native ad view. The countdown lives entirely in
 * static fields, so the static views, prefs, appContext and timerDialog must be assigned before
 * startCountdown's callbacks fire. Each time a countdown finishes, 10 coins are added to the
 * stored balance, and a new countdown starts unless the purchased flag is set. The many static
 * getX/setX/invokeX helpers take an explicit activity and only forward to one instance field or
 * method, so code holding a reference can reach its state.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.abdularis.civ.AvatarImageView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.yugansh.tyagi.smileyrating.SmileyRatingView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_FourPlanList;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Invite;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_LoginScreen;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_MyTraining;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Purchase;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Settings;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_webview;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BlogActivity.Activity_Bloglists;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DefalutAndCustomplanActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DietPlanDefalutActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm.ReminderMainActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm.SixhourBroadcastManager;
import evtevia.legpainexercise.fastlegpainrelief.exercise.badgesANDlederbord.AllBadegeActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.AppUpdateApi;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.CheckdayModal;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ExituserData;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.LanguageApi;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.PLANClickEvent;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Pricedata;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.RateModel;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.UpdateLocation;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.UserRemider;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Usertoken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import unnamed.ActivityCallback;
import unnamed.ActivityHelper;
import androidx.appcompat.app.AlertDialog;
import unnamed.ApiClient;
import unnamed.ApiService;
import com.google.firebase.database.FirebaseDatabase;
import unnamed.AppDialog;
import unnamed.AppServices;
import unnamed.AppUtils;
import com.google.android.gms.auth.api.Auth;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.CheckdayAdapter;
import unnamed.CoinCenterFragment;
import com.google.android.gms.common.ConnectionResult;
import unnamed.DatabaseHelper;
import unnamed.DietDataHelper;
import unnamed.DietDataLoader;
import unnamed.EarnFragment;
import unnamed.ExerciseRepository;
import com.google.android.gms.common.api.GoogleApiClient;
import unnamed.HomeFragment;
import org.jsoup.nodes.Element;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.LocationSettingsStates;
import unnamed.LastTimeResponse;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationListener;
import unnamed.MonthDataHelper;
import unnamed.MonthDatabase;
import com.google.android.gms.common.api.OptionalPendingResult;
import unnamed.PlanStore;
import unnamed.PrefsStore;
import unnamed.ProgressDataHelper;
import unnamed.PurchaseFragment;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.util.IOUtils;
import unnamed.TwoDayBroadcastManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import androidx.core.content.ContextCompat;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import com.google.android.gms.ads.VideoOptions;
import com.google.gson.GsonBuilder;
import retrofit2.Callback;

/**
 * Implements the client connection callbacks, the connection-failure listener and the location
 * listener, so the client and location code can call back into this activity.
 */
public class Bottom_HomenewActivity extends AppCompatActivity
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ActivityCallback,
        LocationListener {

    /**
     * Static fields are shared by every instance and by the anonymous CountDownTimer, which reads
     * them with no activity reference; a null view here is only tolerated inside the try blocks of
     * onTick and onFinish.
     */
    public static Button actionButton;
    public static AvatarImageView avatarImageView;
    public static GoogleApiClient googleApiClient;
    public static PrefsStore prefs;
    public static ImageView leftImageView;
    public static ImageView coinImageView;
    public static ImageView adImage;
    public static Context appContext;
    public static TextView miniTimerText;
    public static TextView statusText;
    public static TextView counterText;
    public static TextView discountText;
    public static TextView captionView;
    /**
     * A null value means no countdown is running: startDefaultCountdown starts one only then, and
     * onFinish clears it through setCountDownTimer(null) before restarting.
     */
    public static CountDownTimer countDownTimer;
    /**
     * Set on every tick to the two-digit minute part of the remaining time; secondString below
     * holds the two-digit second part.
     */
    public static String cachedText;
    public static String secondString;
    /**
     * Remaining milliseconds from the latest onTick, used to derive the hour, minute and second
     * parts.
     */
    public static long alarmTimeMillis;
    public static Dialog timerDialog;
    public static ImageView confettiImageView;
    public static ProgressBar timerProgressBar;
    public static AssetManager assetManager;
    public static ScrollView mainPlanScroll;
    public static ImageView bannerImage2;
    public static TextView headerView;
    public static TextView userNameText;
    public static TextView bannerTextView;
    public static DrawerLayout drawerLayout;
    public static LinearLayout bannerLayout2;
    public static TextView bonusTextView;
    public RadioButton optionRadio20;
    public String userName;
    public RadioButton optionRadio21;
    public String userEmail;
    public RadioButton optionRadio22;
    public String userMobile;
    public TextView aDaysText;
    public String languageCode;
    public ImageView profileImage;
    public TextView pDaysText;
    /**
     * Read and written from outside only through getClickCount and setClickCount.
     */
    public int clickCount;
    public String userGender;
    public TextView aProgressText;
    public Dialog loadingDialog;
    public RoundCornerProgressBar aProgressBar;
    public RoundCornerProgressBar pProgressBar;
    public ActivityHelper activityHelper;
    public String userAge;
    public RoundCornerProgressBar bProgressBar;
    public DietDataHelper dietDataHelper;
    public String userHeight;
    public TextView bProgressText;
    public ExerciseRepository exerciseRepository;
    public GoogleSignInAccount googleAccount;
    public TextView bDaysText;
    public DietDataLoader dietDataLoader;
    public Location lastLocation;
    public RoundCornerProgressBar iProgressBar;
    public PlanStore planManager;
    public LocationRequest locationRequest;
    public PlanStore planStore;
    public String userWeight;
    public String authToken;
    public MonthDataHelper monthDataHelper;
    public TextView userNameTextView;
    public View bottomSheetView;
    public View mainContent;
    public String googleId;
    public String facebookId;
    public boolean isConnected;
    public ConnectivityManager connectivityManager;
    public NetworkInfo networkInfo;
    public RelativeLayout parentLayout;
    public FrameLayout adContainer;
    public LinearLayout planLayout;
    public LinearLayout reminderLayout;
    public LinearLayout progressLayout;
    public RadioButton optionRadio1;
    public RadioButton optionRadio2;
    public RadioButton optionRadio3;
    public RadioButton optionRadio4;
    public RadioButton optionRadio5;
    public RadioButton optionRadio6;
    public String countryName;
    public RadioButton optionRadio7;
    public boolean isRtl;
    public RadioButton optionRadio8;
    public boolean isLoading;
    public RadioButton optionRadio9;
    public RadioButton optionRadio10;
    public ImageView dayIcon2;
    public RadioButton optionRadio11;
    public ImageView dayIcon3;
    public RadioButton optionRadio12;
    public ImageView dayIcon4;
    public RadioButton optionRadio13;
    public ImageView dayIcon5;
    public RadioButton optionRadio14;
    public RadioButton optionRadio15;
    public RadioButton optionRadio16;
    public RadioButton optionRadio17;
    public Dialog exitDialog;
    public RadioButton optionRadio18;
    public String deviceId;
    public RadioButton optionRadio19;
    public String fcmToken;
    /**
     * Exposed as getSwipeStartX and setSwipeStartX, so the swipe start X lives in this field
     * rather than in one named for it.
     */
    public float progressValue = 0.0F;
    public float swipeStartY = 0.0F;
    public float swipeEndX = 0.0F;
    public float swipeEndY = 0.0F;
    public int animationCount = 0;
    public int diamonds = 0;
    public int coinsEarn = 0;
    /**
     * Read from outside only through getTimeLimit; nothing in this class changes it.
     */
    public int timeLimit = 30;
    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the activity.
     */
    public final Handler handler = new Handler();
    public final Runnable updateRunnable = new NoOpRunnable();
    public String loginActivityTag = "LoginActivity";
    public String defaultFirstName = "UYUYU";
    public String defaultLastName = "YFYHTF";
    public String defaultEmail = "ABC@gmail.com";
    public String defaultHeight = "150";
    public String defaultWeight = "40";
    public String defaultGender = "Male";
    public String defaultProfileImage = "";
    public String defaultAge = "25";
    public String defaultLoginId = "";
    public String defaultToken = "";
    public String defaultCountry = "india";
    public String defaultState = "tfr";
    public String defaultCity = "rrer";
    public String defaultDeviceId = "yhtgfyhtf";
    public String defaultPushToken = "frfrtrtt";
    public String defaultMobile = "223333333";
    public String defaultPassword = "";
    /**
     * Exposed as isProcessing and setProcessing; it starts false.
     */
    public boolean feedbackSent = false;
    public String socialName = "";
    public String socialEmail = "";
    public String socialId = "";
    public String socialPhotoUrl = "";
    public String socialToken = "";
    public static ImageView menuIcon;
    public static ImageView coinIcon;
    /**
     * Static context used for the store-link toast, the restart dialog builder and
     * selectLanguage, so it must be set before those paths run.
     */
    public static Context context;
    public static TextView userEmailText;
    public static TextView captionText;
    public static String coinData;
    public static long timeLeft;
    public static ImageView userImageView;
    public static TextView coinsText;
    public static LinearLayout rateLayout;
    public static LinearLayout nativeAdLayout;
    public static TextView titleText;
    public RadioButton radioButtonOne;
    public String displayName;
    public Dialog dialog;
    public boolean adsLoaded;
    /**
     * heightUnit is sent as heightP only by updateUserProfileWithToken, while saveUserProfile
     * sends heightUnit2 instead.
     */
    public String heightUnit;
    /**
     * weightUnit2 is sent as weightP only by updateUserProfileWithToken, while saveUserProfile
     * sends weightUnit.
     */
    public String weightUnit2;
    public TextView headerText;
    public View leftAnimView;
    /**
     * saveUserProfile uses this as its server address; sendFeedback and updateUserProfileWithToken
     * read their server URL from prefs instead.
     */
    public String baseUrl;
    public String heightUnit2;
    public String weightUnit;
    public RadioButton radioButtonTwo;
    public RadioButton radioButtonThree;
    public String loginActivityName = "LoginActivity";
    public String fbKeyOne = "tfr";
    /**
     * Sent as the google value by saveUserProfile; updateUserProfileWithToken sends its own google
     * parameter instead.
     */
    public String google = "223333333";
    /**
     * Sent as user_image by saveUserProfile; it stays as the initial value unless other code
     * assigns it.
     */
    public String userImage = "";
    public boolean adLoaded = false;
    public String textOne = "";
    public String textTwo = "";

    /**
     * Static, so every instance shares it. requestLocation reads it for the last location and
     * connects it when it is not connected, so it must be assigned before that call.
     */
    public static GoogleApiClient googleClient;
    /**
     * Set from googleAccount.D() in handleSignInResult, then sent as the account token when a
     * first login uploads the profile.
     */
    public String stateTokenA;
    /**
     * Set from googleAccount.C() and saved under AppUtils.userFirstNameKey.
     */
    public String stateTokenC;
    /**
     * Set from googleAccount.z() and saved under AppUtils.userLastNameKey.
     */
    public String password;
    public ActivityHelper adLoader2;
    public ExerciseRepository adListener;
    public TextView titleView;
    public DietDataHelper adOptions;
    public TextView captionTextView;
    public RadioButton thirdOptionRadio;
    /**
     * Set from googleAccount.p() and passed to updateUserInfo after sign-in.
     */
    public String appVersion;
    /**
     * Set from googleAccount.q() and saved under AppUtils.userEmailKey.
     */
    public String givenName;
    public float rewardPoints = 0.0F;
    public String firstNameDefault = "UYUYU";
    public String ageDefault = "25";
    public String countryDefault = "india";
    public String fbDefault = "tfr";
    public String userImageDefault = "";
    public RadioButton firstOptionRadio;
    /**
     * Display name used in the logged-out branch of refreshLoginState, for both this screen and
     * CoinCenterFragment.
     */
    public String nickname;
    public String accountEmail;
    public ImageView iconImage;
    public LinearLayout bannerLayout;
    public LinearLayout contentLayout;
    public RadioButton fourthOptionRadio;
    public RadioButton fifthOptionRadio;
    public RadioButton eighthOptionRadio;
    public String lastNamegoogle = "YFYHTF";
    public String emailGoogle = "ABC@gmail.com";
    public String timeUnit = "tfr";
    public MonthDataHelper adCallback;
    public RadioButton radioOptionH;
    public RadioButton eleventhOptionRadio;

    /**
     * Built and connected in onCreate, and kept static so the class's other parts can reach it. It
     * stays null until the builder returns a client.
     */
    public static GoogleApiClient googleApiHelper;
    /**
     * Shared preference store, created first in onCreate. Nearly every decision below reads a flag
     * or value from it, so it must exist before anything else runs.
     */
    public static PrefsStore prefsStore;
    public static ImageView shopIcon;
    public static ImageView timerIcon;
    public static TextView miniutesText1;
    public static TextView miniutesText2;
    public static TextView secondText1;
    public static String shareText;
    /**
     * Prepared in onCreate with a transparent background, no title and the dialog_timerdone
     * layout. It is created but not shown here.
     */
    public static Dialog timerDialog1;
    public static TextView mainCoinsText;
    public static TextView bonusText;
    public RadioButton radioNine;
    /**
     * Text shown as the coin center profile name when neither login flag is set.
     */
    public String guestName;
    public AppDialog appDialog;
    public ProgressDataHelper progressDataHelper;
    public String addressText;
    public TextView pProgressText;
    public TextView discountOfferText;
    public View shineView;
    public ImageView lockImageOne;
    public View shineView1;
    public ImageView lockImageTwo;
    public String earnLabel;
    public LinearLayout homeAdFrame;
    public ImageView lockImageThree;
    /**
     * Copy of the "donedone" preference, read once in onCreate.
     */
    public boolean skipClick;
    public RelativeLayout customlayout;
    public FrameLayout containerGoogleAd;
    public LinearLayout laydiscover;
    public LinearLayout layprogress;
    public LinearLayout layhome;
    public LinearLayout layearn;
    public LinearLayout laypurchase;
    public RadioButton radioOne;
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
    public String gender = "Male";
    public String extraProfileField = "";
    public String age = "25";
    public String dayProgressText1 = "";
    public String dayProgressText2 = "";
    public String cityId = "rrer";
    public String deviceKey = "yhtgfyhtf";
    public String apiKeyValue = "frfrtrtt";
    public String defaultGoogleId = "223333333";

    /**
     * Static, so it is reachable from other classes without an activity instance; onStop
     * disconnects it.
     */
    public static GoogleApiClient apiClient;
    public static ScrollView mainScrollView;
    public static TextView infoText;
    public RadioButton thirdRadio;
    public String savedText;
    public int counter;
    public ActivityHelper activityDbHelper;
    public ProgressDataHelper dayStore;
    public DietDataHelper historyStore;
    public ExerciseRepository reportStore;
    public DietDataLoader recordStore;
    public String databasePath;
    public MonthDataHelper monthDbHelper;
    /**
     * When true, onResume clears the scroll view background and sets a bottom margin of 100 on it.
     */
    public boolean connected;
    public RadioButton firstRadio;
    public boolean isDialogShown;
    public RadioButton secondRadio;
    public String extraText;

/**
 * Fields below are public and several are static, so the reward, discount and feedback code share
 * them with each other and with any code that holds the class or an instance of it.
 */
    /**
     * Holds the feedback dialog built in showFeedbackDialog. Each call replaces it with a new one.
     */
    public AlertDialog alertDialog;

    /**
     * The reward dialog looks these up again on every call, so afterwards they point at that
     * dialog's views. dayIcon1 is day one, badgeIconOne to badgeIconThree are days two to four,
     * backgroundImage is day five, and dayIcon6 and dayIcon7 are days six and seven.
     */
    public ImageView logoImage, backgroundImage, dayIcon1, dayIcon6, dayIcon7,
            badgeIconOne, badgeIconTwo, badgeIconThree;

    public RadioButton radioOption1;
    /**
     * Set by the reward dialog to the coins granted for the current day (20, 30, 40, 50, 60, 90 or
     * 120). It keeps its previous value when the day counter matches no branch.
     */
    public int retryCount;
    public String ageValue = "40", defaultAmountA = "150";
    public PlanStore analyticsTracker;
    /**
     * Filled by the feedback checkboxes with the label text of each box that gets checked, and
     * sent on submit. An empty string means that option was never checked.
     */
    public String cachedPhone = "", feedbackOption2 = "", feedbackOption3 = "", cachedEmail = "", feedbackOption5 = "";
    public int delaySeconds = 30;
    public LinearLayout earnLayout, discoverLayout, navLayout;
    public String selectedLanguage;
    public ImageView bannerImage, secondImage, arrowImage;
    public RelativeLayout headerLayout, adRelativeLayout;
    public TextView labelTextView, iDaysText, iProgressText;

    /**
     * One field per language option; they stay null until showLanguageDialog looks them up, and
     * each new dialog overwrites them with that dialog's views.
     */
    public RadioButton arabicRadio, bengaliRadio, chineseRadio, danishRadio,
            dutchRadio, englishRadio, punjabiRadio, frenchRadio,
            russianRadio, thaiRadio, koreanRadio,
            hindiRadio, italianRadio, indonesianRadio,
            swedishRadio, portugueseRadio, spanishRadio, polishRadio, persianRadio, tamilRadio, teluguRadio, turkishRadio;
    public static String mText;
    public static TextView noteText;
    /**
     * Built again, replacing the old client, on every call to setupLoginViews.
     */
    public static GoogleApiClient signInClient;
    /**
     * Looked up in setupLoginViews; they stay null until that method has run.
     */
    public static LinearLayout loggedOutLayout, bottomLayout;

    public ImageView logoutButton;

    public Dialog popupDialog;

    public ProgressDataHelper justdietdb;
    public DietDataHelper mDbHelper;
    public ActivityHelper adHelper;

    public String state, email, userId;
    public boolean isOverlayVisible;
    public RadioButton radioOptionI;
    public RadioButton otherRadio;

    /**
     * Filled by BackgroundLoadTask for day groups 1 to 4 in turn; each one counts completed days
     * plus one extra for each completed day at index 2, 9, 16 or 23.
     */
    public int pageIndex = 0, pageCount = 0, touchCountC = 0,
            touchCountD = 0;
    public String heightText = "";
    public String country = "india";
    public String defaultText = "";

    public Bottom_HomenewActivity() {
        new ArrayList<>();
    }

    public static void runLogout(Bottom_HomenewActivity paramK) {
        paramK.logoutFacebook();
    }

    public static void invokeResetState(Bottom_HomenewActivity paramK) {
        paramK.checkLocationSettings();
    }

    public static void invokeSetLoading(Bottom_HomenewActivity paramK, boolean paramBoolean) {
        paramK.refreshLoginState(paramBoolean);
    }

    public static int getClickCount(Bottom_HomenewActivity paramK) {
        return paramK.clickCount;
    }

    /**
     * Returns the value it stored so a caller can assign and use it in one expression, e.g.
     * setClickCount(a, getClickCount(a) + 1) stores and returns the old count plus one.
     */
    public static int setClickCount(Bottom_HomenewActivity paramK, int paramInt) {
        paramK.clickCount = paramInt;
        return paramInt;
    }

    public static Dialog getPopupDialog(Bottom_HomenewActivity paramK) {
        return paramK.popupDialog;
    }

    public static void invokeShowTimerDialog2(Bottom_HomenewActivity paramK) {
        paramK.showTimerDialog2();
    }

    /**
     * Does nothing while a countdown exists, so repeated calls never start parallel timers. The
     * duration is 5 minutes, 5 * 60 * 1000 = 300000 ms.
     */
    public static void startDefaultCountdown() {
        if (countDownTimer == null) {
            String minutesStr = String.valueOf(5);
            if (!minutesStr.equals("") && minutesStr.length() > 0) {
                int millis = Integer.parseInt(minutesStr) * 60 * 1000;
                startCountdown(millis);
            }
        }
    }

    public static void invokeReportLastTime(Bottom_HomenewActivity paramK) {
        paramK.reportLastTime();
    }

    // Counts down and, when finished, rewards coins and restarts unless purchased.
    public static void startCountdown(int durationMillis) {
        // Other screens start this countdown too; its finish needs the prefs even if this activity never ran.
        if (prefs == null) {
            prefs = new PrefsStore(FitnessApplication.getInstance());
        }
        if (appContext == null) {
            appContext = FitnessApplication.getInstance();
        }
        // Ticks every 1000 ms, so the text views refresh once a second; the anonymous timer keeps
        // no link to any activity and works only through static fields.
        countDownTimer = new CountDownTimer(durationMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                alarmTimeMillis = millisUntilFinished;

                // Splits the remaining time into hours, minutes within the hour and seconds within
                // the minute. For 125000 ms: hours 0, minutes 2 - 0 = 2, seconds 125 - 120 = 5,
                // giving "00:02:05".
                String hms = String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(alarmTimeMillis),
                        TimeUnit.MILLISECONDS.toMinutes(alarmTimeMillis)
                                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(alarmTimeMillis)),
                        TimeUnit.MILLISECONDS.toSeconds(alarmTimeMillis)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(alarmTimeMillis))
                );

                // Same minute and second parts as two-digit strings; for 125000 ms cachedText is
                // "02" and secondString is "05".
                cachedText = String.format("%02d",
                        TimeUnit.MILLISECONDS.toMinutes(alarmTimeMillis)
                                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(alarmTimeMillis))
                );
                secondString = String.format("%02d",
                        TimeUnit.MILLISECONDS.toSeconds(alarmTimeMillis)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(alarmTimeMillis))
                );

                Log.e("times1", hms);
                Log.e("minia1", cachedText);
                Log.e("sec1", secondString);

                // Once per minute, when the second part reads "50", the timer dialog is closed if
                // open; a null dialog throws and the exception is ignored.
                if (secondString.equals("50")) {
                    try {
                        if (timerDialog.isShowing()) {
                            timerDialog.dismiss();
                        }
                    } catch (Exception ignored) {
                    }
                }

                // The minute string goes to two views and the seconds to one; any null view aborts
                // the rest of this block without stopping the timer.
                try {
                    miniTimerText.setText(cachedText);
                    counterText.setText(secondString);
                    captionView.setText(cachedText);

                    // During the minute whose minute part is "01" (60 to 119 seconds left in the
                    // hour), every tick dismisses the timer dialog.
                    if (cachedText.equals("01")) {
                        timerDialog.dismiss();
                    }
                } catch (Exception ignored) {
                }
            }

            // Reads the stored coin balance, adds 10 and writes it back before anything else, so
            // the reward is kept even if the confetti code below fails.
            public void onFinish() {
                int coins = prefs.getInt(AppUtils.appCoinsKey) + 10;
                prefs.putInt(AppUtils.appCoinsKey, coins);

                // Passes the new total to AppUtils.updateCoins as a decimal string, e.g. a stored
                // 40 becomes "50".
                AppUtils.updateCoins(appContext, String.valueOf(coins));

                // Must happen before the restart: startDefaultCountdown only starts a timer while
                // countDownTimer is null, so without this no further countdown would begin.
                setCountDownTimer(null);

                // While the purchased flag is unset, a fresh 300000 ms countdown starts and the
                // timer dialog reopens, so rewards repeat every five minutes.
                if (!prefs.getBoolean(AppUtils.isPurchasedKey)) {
                    startDefaultCountdown();
                    showTimerDialog();
                }

                // The progress maximum comes from the second string of the last tick, so it is
                // whatever seconds value was showing when the timer ended.
                try {
                    confettiImageView.setVisibility(View.VISIBLE);
                    timerProgressBar.setMax(Integer.parseInt(secondString));

                    // Each file under anims/confetti is read fully into bytes and handed, in list
                    // order, to the same cp chain that targets confettiImageView.
                    String[] assets = assetManager.list("anims/confetti");
                    int i = 0;
                    while (i < assets.length) {
                        InputStream stream = assetManager.open("anims/confetti/" + assets[i]);
                        byte[] data = IOUtils.readInputStreamFully(stream);
                        BitmapFactory.decodeStream(stream);

                        Glide.with(appContext)
                                .asGif()
                                .load(data)
                                .into(confettiImageView);

                        i++;
                    }
                } catch (Exception ex) {
                    // A missing asset folder, null view or non-numeric second string lands here,
                    // after the coins were already saved and the next countdown started.
                    ex.printStackTrace();
                }
            }
        }.start();
    }

    public static AlertDialog getNavigator(Bottom_HomenewActivity paramK) {
        return paramK.alertDialog;
    }

    public static void invokeFetchLanguage(Bottom_HomenewActivity paramK, String paramString) {
        paramK.fetchLanguage(paramString);
    }

    /**
     * Closes the dialog and asks to finish every activity in the task; reportLastTime still runs
     * because finishing only takes effect after this method returns.
     */
    private void onExitConfirmClick(View view) {
        exitDialog.dismiss();
        finishAffinity();
        finish();
        reportLastTime();
        finishAndRemoveTask();
    }

    public static Runnable getUpdateRunnable(Bottom_HomenewActivity paramK) {
        return paramK.updateRunnable;
    }

    /**
     * Cancel only closes the exit dialog; the activity keeps running.
     */
    private void onExitCancelClick(View view) {
        exitDialog.dismiss();
    }

    public static Handler getHandler(Bottom_HomenewActivity paramK) {
        return paramK.handler;
    }

    /**
     * Each language option click passes a fixed index to selectLanguage with the shared
     * appContext; two handlers (option 6 and its alternate) both pass 6.
     */
    private void onLanguageOption0Click(View view) {
        selectLanguage(appContext, 0);
    }

    public static int getTimeLimit(Bottom_HomenewActivity paramK) {
        return paramK.timeLimit;
    }

    public static void invokePostReportClickEventAlt(Bottom_HomenewActivity paramK) {
        paramK.postReportClickEventAlt();
    }

    public static void invokePostReportClickEvent(Bottom_HomenewActivity paramK) {
        paramK.postReportClickEvent();
    }

    private void onLanguageOption1Click(View view) {
        selectLanguage(appContext, 1);
    }

    public static void invokePostEarnClickEvent(Bottom_HomenewActivity paramK) {
        paramK.postEarnClickEvent();
    }

    public static void invokePostNutritionClickEvent(Bottom_HomenewActivity paramK) {
        paramK.postNutritionClickEvent();
    }

    private void onLanguageOption9Click(View view) {
        selectLanguage(appContext, 9);
    }

    public static boolean isProcessing(Bottom_HomenewActivity paramK) {
        return paramK.feedbackSent;
    }

    public static boolean setProcessing(Bottom_HomenewActivity paramK, boolean paramBoolean) {
        paramK.feedbackSent = paramBoolean;
        return paramBoolean;
    }

    private void onLanguageOption10Click(View view) {
        selectLanguage(appContext, 10);
    }

    /**
     * Despite its name, this returns progressValue.
     */
    public static float getSwipeStartX(Bottom_HomenewActivity paramK) {
        return paramK.progressValue;
    }

    public static float setSwipeStartX(Bottom_HomenewActivity paramK, float paramFloat) {
        paramK.progressValue = paramFloat;
        return paramFloat;
    }

    private void onLanguageOption11Click(View view) {
        selectLanguage(appContext, 11);
    }

    public static float getSwipeStartY(Bottom_HomenewActivity paramK) {
        return paramK.swipeStartY;
    }

    public static float setSwipeStartY(Bottom_HomenewActivity paramK, float paramFloat) {
        paramK.swipeStartY = paramFloat;
        return paramFloat;
    }

    public static float getSwipeEndX(Bottom_HomenewActivity paramK) {
        return paramK.swipeEndX;
    }

    private void onLanguageOption12Click(View view) {
        selectLanguage(appContext, 12);
    }

    public static float setSwipeEndX(Bottom_HomenewActivity paramK, float paramFloat) {
        paramK.swipeEndX = paramFloat;
        return paramFloat;
    }

    public static float getSwipeEndY(Bottom_HomenewActivity paramK) {
        return paramK.swipeEndY;
    }

    private void onLanguageOption13Click(View view) {
        selectLanguage(appContext, 13);
    }

    public static float setSwipeEndY(Bottom_HomenewActivity paramK, float paramFloat) {
        paramK.swipeEndY = paramFloat;
        return paramFloat;
    }

    public static TextView getCountTextView(Bottom_HomenewActivity paramK) {
        return paramK.bDaysText;
    }

    private void onLanguageOption6Click(View view) {
        selectLanguage(appContext, 6);
    }

    public static TextView getHintTextView(Bottom_HomenewActivity paramK) {
        return paramK.bProgressText;
    }

    public static RoundCornerProgressBar getProgressBar3(Bottom_HomenewActivity paramK) {
        return paramK.bProgressBar;
    }

    private void onLanguageOption2Click(View view) {
        selectLanguage(appContext, 2);
    }

    public static TextView getValueTextView(Bottom_HomenewActivity paramK) {
        return paramK.iDaysText;
    }

    public static TextView getStatusTextView(Bottom_HomenewActivity paramK) {
        return paramK.iProgressText;
    }

    private void onLanguageOption3Click(View view) {
        selectLanguage(appContext, 3);
    }

    public static RoundCornerProgressBar getProgressBar4(Bottom_HomenewActivity paramK) {
        return paramK.iProgressBar;
    }

    public static boolean setAdLoaded(Bottom_HomenewActivity paramK, boolean paramBoolean) {
        paramK.adLoaded = paramBoolean;
        return paramBoolean;
    }

    private void onLanguageOption14Click(View view) {
        selectLanguage(appContext, 14);
    }

    public static TextView getTitleTextView(Bottom_HomenewActivity paramK) {
        return paramK.aDaysText;
    }

    public static TextView getDetailTextView(Bottom_HomenewActivity paramK) {
        return paramK.aProgressText;
    }

    private void onLanguageOption4Click(View view) {
        selectLanguage(appContext, 4);
    }

    public static RoundCornerProgressBar getProgressBar1(Bottom_HomenewActivity paramK) {
        return paramK.aProgressBar;
    }

    public static TextView getSubtitleTextView(Bottom_HomenewActivity paramK) {
        return paramK.pDaysText;
    }

    private void onLanguageOption5Click(View view) {
        selectLanguage(appContext, 5);
    }

    public static TextView getLabelTextView(Bottom_HomenewActivity paramK) {
        return paramK.labelTextView;
    }

    private void onLanguageOption6AlternateClick(View view) {
        selectLanguage(appContext, 6);
    }

    public static RoundCornerProgressBar getProgressBar2(Bottom_HomenewActivity paramK) {
        return paramK.pProgressBar;
    }

    /**
     * Tapping the timer_coin view closes the dialog and the cancel listener does nothing, so
     * cancelling just closes it too. A null dialog, missing view or failed show() is ignored.
     */
    public static void showTimerDialog() {
        try {
            ((RelativeLayout) timerDialog.findViewById(R.id.timer_coin))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            timerDialog.dismiss();
                        }
                    });
            timerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                }
            });
            timerDialog.getWindow().setWindowAnimations(R.style.DialogTheme);
            timerDialog.show();
        } catch (Exception ignored) {
        }
    }

    public static void invokeStartSignInIntent(Bottom_HomenewActivity paramK) {
        paramK.startSignInIntent();
    }

    /**
     * Returns the timer it stored; onFinish uses it with null to mark that no countdown is
     * running.
     */
    public static CountDownTimer setCountDownTimer(CountDownTimer timer) {
        countDownTimer = timer;

        return timer;
    }

    private void onLanguageOption7Click(View view) {
        selectLanguage(appContext, 7);
    }

    public static void invokeShowUpdateDialog(Bottom_HomenewActivity paramK) {
        paramK.showUpdateDialog();
    }

    public static void invokeHandleResult(Bottom_HomenewActivity paramK, GoogleSignInResult paramSignInResult) {
        paramK.handleSignInResult(paramSignInResult);
    }

    private void onLanguageOption8Click(View view) {
        selectLanguage(appContext, 8);
    }

    /**
     * Sends the chosen language to the server on a background call. The bearer token and base URL
     * come from prefs, and the request itself comes from ApiClient.getClient(); the result is only
     * logged.
     */
    public final void fetchLanguage(final String lang) {
        String token = prefs.getString(AppUtils.authTokenKey);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        clientBuilder.addInterceptor(loggingInterceptor);

        OkHttpClient httpClient = clientBuilder.build();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();

        String baseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.client(httpClient);
        retrofitBuilder.build();

        ApiService apiService = ApiClient.getClient().create(ApiService.class);

        try {
            // The body is the JSON text {"language": lang}. JSONObject.put throws the checked
            // JSONException, caught below, and the call is then never made.
            JSONObject json = new JSONObject();
            json.put("language", lang);

            apiService.updateLanguage(json.toString(), "Bearer " + token)
                    .enqueue(new Callback<LanguageApi>() {
                        @Override
                        public void onFailure(Call<LanguageApi> call, Throwable t) {
                            Log.e("response1", String.valueOf(t));
                        }

                        @Override
                        public void onResponse(Call<LanguageApi> call, Response<LanguageApi> response) {
                            try {
                                LanguageApi body = response.body();
                                boolean status = body.getStatus().booleanValue();

                                Log.e("Languageresponse", String.valueOf(status));

                                Log.e("LanguageresponsegetData", String.valueOf(body.getData()));
                            } catch (Exception ignored) {
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * After the m.e().m() call, refreshLoginState(false) updates the screen for the signed-out
     * state.
     */
    public final void logoutFacebook() {
        LoginManager.getInstance().logOut();
        prefs.putBoolean(AppUtils.isFacebookLoginKey, false);
        refreshLoginState(false);
    }

    /**
     * Posts the current device time as the user's last active time. Any exception, including a
     * failed request setup, is swallowed, so callers such as the exit confirm flow never see a
     * failure.
     */
    public final void reportLastTime() {

        try {
            Date currentDate = Calendar.getInstance().getTime();
            @SuppressLint("SimpleDateFormat")
            String formattedDate = new SimpleDateFormat("MM dd yyyy hh:mm:ss a").format(currentDate);
            Log.e("formattedDate", formattedDate);
            String token = prefs.getString(AppUtils.authTokenKey);


            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addInterceptor(interceptor);

            OkHttpClient okHttpClient = clientBuilder.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            String baseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(baseUrl);
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofitBuilder.client(okHttpClient);
            retrofitBuilder.build();

            ApiService apiService = ApiClient.getClient().create(ApiService.class);

            try {

                JSONObject userJson = new JSONObject();
                // The body is the JSON text {"last_time": formattedDate}, sent with the same
                // "Bearer " + token header as the language call.
                userJson.put("last_time", formattedDate);

                apiService.updateLastTime(userJson.toString(), "Bearer " + token).enqueue(new Callback<LastTimeResponse>() {
                    public void onFailure(Call<LastTimeResponse> apiCall, Throwable t) {
                        Log.e("response1" , String.valueOf(t));
                    }

                    public void onResponse(Call<LastTimeResponse> apiCall, Response<LastTimeResponse> apiResponse) {
                        try {
                            // The status is read but its value is not used; a null body throws and
                            // is ignored.
                            apiResponse.body().getStatus().booleanValue();
                        } catch (Exception e) {
                        }
                    }
                });
            } catch (JSONException e) {

                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Binds the ad view's asset views by ID first, because the getters below return only the views
     * registered here; an unregistered view would come back null and the casts would fail.
     */
    @SuppressLint({"WrongConstant"})
    public void populateNativeAd(UnifiedNativeAd paramDiamondNativeAd, NativeContentAdView paramNativeContentAdView) {
        paramNativeContentAdView.setHeadlineView(paramNativeContentAdView.findViewById(R.id.ad_title_textview));
        paramNativeContentAdView.setImageView(paramNativeContentAdView.findViewById(R.id.contentad_image));
        paramNativeContentAdView.setBodyView(paramNativeContentAdView.findViewById(R.id.ad_describe_textview));
        paramNativeContentAdView.setCallToActionView(paramNativeContentAdView.findViewById(R.id.ad_action_button));
        paramNativeContentAdView.setLogoView(paramNativeContentAdView.findViewById(R.id.ad_icon_imageview));
        ((TextView) paramNativeContentAdView.getHeadlineView()).setText(paramDiamondNativeAd.getHeadline());
        ((TextView) paramNativeContentAdView.getBodyView()).setText(paramDiamondNativeAd.getBody());
        ((TextView) paramNativeContentAdView.getCallToActionView()).setText(paramDiamondNativeAd.getCallToAction());
        List<NativeAd.Image> list1 = paramDiamondNativeAd.getImages();
        // Only the first image in the list is shown; with an empty list the image view keeps
        // whatever it held before.
        if (list1.size() > 0)
            ((ImageView) paramNativeContentAdView.getImageView()).setImageDrawable(list1.get(0).getDrawable());
        NativeAd.Image image = paramDiamondNativeAd.getIcon();
        // INVISIBLE rather than GONE keeps the logo's space in the layout when the ad supplies no
        // logo.
        if (image == null) {
            paramNativeContentAdView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) paramNativeContentAdView.getLogoView()).setImageDrawable(image.getDrawable());
            paramNativeContentAdView.getLogoView().setVisibility(View.VISIBLE);
        }
        // Called last, so the ad is attached only after every asset view has been registered and
        // filled.
        paramNativeContentAdView.setNativeAd(paramDiamondNativeAd);
    }

/*
 * Runs the home screen's side drawer and a set of reminder, sharing, rating and profile actions.
 * bindViews looks up the drawer rows by id and sets which rows show, based on purchase and rating
 * flags in the shared PrefsStore. It then sends each row to its own handler. Two alarm methods
 * each schedule a one-shot broadcast, one six hours ahead and one two days ahead. sendFeedback,
 * saveUserProfile and updateUserProfileWithToken each build a JSON body and hand it to ApiService.
 * The two profile calls write the returned token, coin count and user id back into prefs, and most
 * of the shared state lives in static fields seen by every instance.
 */
/**
 * Implements the GoogleApiHelper callbacks. Drawer wiring, alarms, sharing, the restart
 * dialog and the network requests all sit in this one class and share the fields below.
 */
    /**
     * Finds views by id, so the activity's layout must already be set. It also reads purchase,
     * rating and server-URL values from prefs, so prefs must be assigned first.
     */
    public void bindViews() {

// -------------Drower Layout bind function ------BEGAN-------------------

        coinsText = findViewById(R.id.tvcoins);




        LinearLayout llaymt = findViewById(R.id.llaymt);
        LinearLayout llaynp = findViewById(R.id.llaynp);
        LinearLayout llaytip = findViewById(R.id.llaytip);
        LinearLayout llayreport = findViewById(R.id.llayreport);

        LinearLayout llaycovid = findViewById(R.id.llaycovid);

        LinearLayout llaydiscover = findViewById(R.id.llaydiscover);
        LinearLayout llaycustom = findViewById(R.id.llaycustom);
        LinearLayout llayra = findViewById(R.id.llayra);
        LinearLayout llayas = findViewById(R.id.llayas);
        LinearLayout llayremind = findViewById(R.id.llayremind);
        LinearLayout llaylo = findViewById(R.id.llaylo);
        LinearLayout llaysetting = findViewById(R.id.llaysetting);
        LinearLayout llayleaderbord = findViewById(R.id.llayleaderbord);

        // The leaderboard row and the covid row always get opposite visibility; a purchased user
        // sees the leaderboard, everyone else sees the covid row.
        if(prefs.getBoolean(AppUtils.isPurchasedKey) == true){
            llayleaderbord.setVisibility(View.VISIBLE);
            llaycovid.setVisibility(View.GONE);
        }else{
            llayleaderbord.setVisibility(View.GONE);
            llaycovid.setVisibility(View.VISIBLE);
        }

        llayleaderbord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Bottom_HomenewActivity.this, AllBadegeActivity.class);
                startActivity(intent);

            }
        });

        rateLayout = findViewById(R.id.llayrate);
        RelativeLayout btnremoveads = findViewById(R.id.btnremoveads);
        // Once the rate-done flag is true, the rate row is hidden on every later bind, so the user
        // is not asked again.
        if (prefs.getBoolean(AppUtils.rateDoneKey)) {
            rateLayout.setVisibility(View.GONE);
        } else {
            rateLayout.setVisibility(View.VISIBLE);
        }

        // The remove-ads button shows only while the purchase flag is false.
        if (prefs.getBoolean(AppUtils.isPurchasedKey)) {
            btnremoveads.setVisibility(View.GONE);
        } else {
            btnremoveads.setVisibility(View.VISIBLE);
        }

        TextView txtversion = findViewById(R.id.version);
        // Picks the version label by exact string match. Only the fixed development address,
        // character for character with its trailing slash, gives the Dev label; any other stored
        // URL gives Prod.
        String serverURL = prefs.getString(AppUtils.newFemaleFitnessKey);

        if (serverURL.equals("http://203.0.113.10:7077/")){
            txtversion.setText("Dev 1.0.3");
        }else{
            txtversion.setText("Prod 1.0.3");
        }


        LinearLayout llayshare = findViewById(R.id.llayshare);
        LinearLayout llayrp = findViewById(R.id.llayrp);

        // There is no else branch, so for an unpurchased user llayra keeps the visibility given by
        // the layout.
        if (prefs.getBoolean(AppUtils.isPurchasedKey)) {
            llayra.setVisibility(View.GONE);
        }

        // Listeners are set whatever the visibility, so a hidden row keeps its handler and works
        // again if made visible later.
        llaymt.setOnClickListener(this::onLanguageOption0Click);
        llaynp.setOnClickListener(this::onLanguageOption1Click);
        llaytip.setOnClickListener(this::onLanguageOption2Click);
        llayreport.setOnClickListener(this::onLanguageOption3Click);
        llaycovid.setOnClickListener(this::onLanguageOption14Click);


        llaydiscover.setOnClickListener(this::onLanguageOption4Click);
        llaycustom.setOnClickListener(this::onLanguageOption5Click);
        llayra.setOnClickListener(this::onLanguageOption6Click);
        llayas.setOnClickListener(this::onLanguageOption7Click);
        llayremind.setOnClickListener(this::onLanguageOption8Click);
        llaylo.setOnClickListener(this::onLanguageOption9Click);
        llaysetting.setOnClickListener(this::onLanguageOption10Click);
        rateLayout.setOnClickListener(this::onLanguageOption11Click);
        llayshare.setOnClickListener(this::onLanguageOption12Click);
        llayrp.setOnClickListener(this::onLanguageOption13Click);
        btnremoveads.setOnClickListener(this::onLanguageOption6AlternateClick);

        Button redeem = findViewById(R.id.redeem);
        redeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the discover screen and finishes this one before calling f on the static
                // drawerLayout. If drawerLayout is still null at that point, the click throws
                // after navigation has started.
                Intent intent = new Intent(Bottom_HomenewActivity.this, Bottom_DiscoverActivity.class);
                startActivity(intent);
                finish();
                drawerLayout.closeDrawers();

            }
        });


        TextView logout = findViewById(R.id.tvsettings);
        // A tap opens the settings section.
        logout.setOnClickListener(new View.OnClickListener() {
            private void openSettings(View view) {
                // Navigates through selectLanguage using the static context and section number
                // 10.
                selectLanguage(context, 10);
            }

            @Override
            public void onClick(View v) {
                openSettings(v);
            }
        });




    }


    // -------------Drower Layout bind function -----END--------------------

    public void scheduleSixHourAlarm() {

        // The target is the current wall-clock time plus 21600000 ms, which is 6 × 3600 × 1000. A
        // call at 09:00 therefore fires at 15:00.
        GregorianCalendar calendar = new GregorianCalendar();
        // six hours from now
        long timeInAdvance = calendar.getTimeInMillis() + 21600000L;


        Log.e("6oclockalaramtimetime", String.valueOf(timeInAdvance));
        //Finally, we need to get ready an <Intent> and use it with a <PendingIntent> and <AlarmManager>:
        Intent intent = new Intent(this, SixhourBroadcastManager.class);
        // The action, category and receiver class, together with request code 1, decide which
        // PendingIntent is matched. Calling again therefore reuses the same PendingIntent, and the
        // new alarm replaces the pending one, so at most one six-hour alarm is queued.
        intent.setAction("ALARM");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("ID", 1);
        AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        PendingIntent alarmIntent;
        //RTC_WAKEUP stands for the time type: it will trigger alarm based on "wall-clock time" while waking-up your device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From M upward the PendingIntent is immutable, and setExactAndAllowWhileIdle lets it
            // fire even while the device is idle.
            alarmIntent = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_IMMUTABLE);
            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInAdvance, alarmIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmIntent = PendingIntent.getBroadcast(this, 1, intent, 0);
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, timeInAdvance, alarmIntent);
        } else {
            alarmIntent = PendingIntent.getBroadcast(this, 1, intent, 0);
            alarmMgr.set(AlarmManager.RTC_WAKEUP, timeInAdvance, alarmIntent);
        }
    }


    public void openStoreListing() {

        // The store link is built from this app's own package name, so it follows whichever
        // package is installed.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }


    public void scheduleTwoDayAlarm() {

        // The target is now plus 172800000 ms, which is 2 × 24 × 3600 × 1000, or 48 hours. A call
        // at 09:00 fires at 09:00 two days later.
        GregorianCalendar calendar = new GregorianCalendar();
        // two days from now
        long timeInAdvance = calendar.getTimeInMillis() + 172800000L;


        Log.e("timetime", String.valueOf(timeInAdvance));
        //Finally, we need to get ready an <Intent> and use it with a <PendingIntent> and <AlarmManager>:
        Intent intent = new Intent(this, TwoDayBroadcastManager.class);
        intent.setAction("ALARM");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The intent targets TwoDayBroadcastManager, so even though it shares request code 1 with
        // the six-hour alarm, the two PendingIntents differ and both alarms can be pending at
        // once.
        intent.putExtra("ID", 1);
        AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        PendingIntent alarmIntent;
        //RTC_WAKEUP stands for the time type: it will trigger alarm based on "wall-clock time" while waking-up your device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmIntent = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_IMMUTABLE);
            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInAdvance, alarmIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmIntent = PendingIntent.getBroadcast(this, 1, intent, 0);
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, timeInAdvance, alarmIntent);
        } else {
            alarmIntent = PendingIntent.getBroadcast(this, 1, intent, 0);
            alarmMgr.set(AlarmManager.RTC_WAKEUP, timeInAdvance, alarmIntent);
        }
    }


    public void shareAppImage(Context context) {

        // The share picture is decoded from resources on every call.
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.share_image);
        File file;
        // Always writes the same file in the public Pictures directory, so each share overwrites
        // the previous Share1.png.
        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES) + "/Share1.png";
        file = new File(path);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The authority (package name plus .provider) must match a FileProvider declared for this
        // app, and the Pictures path must be among its configured paths, or getUriForFile throws.
        Uri U_path = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra(Intent.EXTRA_STREAM, U_path);
        i.putExtra(Intent.EXTRA_TEXT,
                "1 Leg Pain relief  - Workout at: https://play.google.com/store/apps/details?id=" +
                        "evtevia.legpainexercise.fastlegpainrelief.exercise");
        // Typed as any image, so receivers get the picture through EXTRA_STREAM and the store link
        // through EXTRA_TEXT.
        i.setType("image/*");

        Intent chooser = Intent.createChooser(i, "Share with");
        context.startActivity(chooser);


    }

    public void showRestartDialog() {

        // Built on the static context, so that must refer to a live activity when the dialog is
        // shown.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Restart Progress ?");

        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // YES closes the dialog first, then calls resetDatabases and clearFlags before
                // relaunching, so the relaunched screen starts after both have run.
                dialog.dismiss();

                try {

                    resetDatabases();
                    clearFlags();

                    // Reopens this package's launch activity with CLEAR_TOP, which removes
                    // activities above it if it is already in the stack, and then finish closes
                    // this screen. Any exception along the way, including from the two reset
                    // calls, is caught, and the user stays on the current screen.
                    Intent mStartActivity = getPackageManager().
                            getLaunchIntentForPackage(getPackageName());
                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mStartActivity);
                    finish();

                } catch (Exception e) {
                }
            }
        });

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        final AlertDialog dialog = builder.create();
        // The listener is attached before show, so both button colors are set to tbtncolor each
        // time the dialog appears.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.tbtncolor));
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.tbtncolor));
            }
        });
        dialog.show();


    }


    //Rating

    @SuppressLint("WrongConstant")
    public void sendFeedback(
            final String deviceId,
            final String deviceName,
            final String androidVersion,
            final String userEmail,
            final String option1,
            final String option2,
            final String option3,
            final String option4,
            final String option5,
            final String comment
    ) {

        try {

            // Server URL and app number come from prefs. The app number is sent as a string, so 7
            // becomes "7" under the app key.
            String serverURL = prefs.getString(AppUtils.newFemaleFitnessKey);
            int appid = prefs.getInt("appnumber");

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(serverURL);
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.build();

            // The ApiService used for the request comes from ApiClient.buildTertiaryClient.
            ApiService api = ApiClient.buildTertiaryClient().create(ApiService.class);

            // Key names must match what the server expects. JSONObject.put removes a key whose
            // value is null, so a null argument leaves that field out of the body.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("device_id", deviceId);
            jsonObject.put("app", String.valueOf(appid));
            jsonObject.put("user_email", userEmail);
            jsonObject.put("device_name", deviceName);
            jsonObject.put("android_version", androidVersion);
            jsonObject.put("option1", option1);
            jsonObject.put("option2", option2);
            jsonObject.put("option3", option3);
            jsonObject.put("option4", option4);
            jsonObject.put("option5", option5);
            jsonObject.put("comment", comment);

            // The body goes out as one JSON string. Neither callback body changes a field or a
            // pref, so the caller gets no sign of success or failure.
            Call<RateModel> call = api.submitRating(jsonObject.toString()) ;
            call.enqueue(new Callback<RateModel>() {
                @Override
                public void onResponse(Call<RateModel> call, Response<RateModel> response) {
                    try {
                        RateModel res = response.body();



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
     * Plays left_right on both views and restarts it on both from onAnimationEnd, so the loop
     * never stops on its own. leftAnimView and bottomSheetView must both be set before this is
     * called.
     */
    public final void startBlinkAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.left_right);
        leftAnimView.startAnimation(animation);
        bottomSheetView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) { }
            @Override
            public void onAnimationRepeat(Animation arg0) { }
            @Override
            public void onAnimationEnd(Animation arg0) {
                // Both views share one Animation object, so restarting both on the single end
                // event keeps them in step on every cycle.
                leftAnimView.startAnimation(animation);
                bottomSheetView.startAnimation(animation);
            }
        });
    }


    /**
     * Builds its own client from the baseUrl field with a Gson converter and an interceptor set to
     * BODY, then sends the body through fetchUser. Several values come from fields rather than
     * parameters: heightUnit2, weightUnit, google, userImage and languageCode.
     */
    public void saveUserProfile(String first_name, String last_name,
                             String nickname, String mobile_number,
                             String gender, String age,
                             String height, String weight,
                             String user_type_id, String paid_status,
                             String country, String state,
                             String city, String fcm_token,
                             String facebook, String goal){
        try {
            String authToken = prefs.getString(AppUtils.authTokenKey);
            int appid = prefs.getInt("appnumber");

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl);
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(gson));

            OkHttpClient.Builder client = new OkHttpClient.Builder();
            client.addInterceptor(interceptor);
            builder.client(client.build());

            ApiService api = builder.build().create(ApiService.class);

            JSONObject jsonObject = new JSONObject();
            // device_id is read from prefs rather than passed in, so it must have been stored
            // earlier.
            jsonObject.put("device_id", prefs.getString("device_id"));
            jsonObject.put("first_name", first_name);
            jsonObject.put("last_name", last_name);
            jsonObject.put("nickname", nickname);
            jsonObject.put("mobile_number", mobile_number);
            jsonObject.put("gender", gender);
            jsonObject.put("age", age);
            jsonObject.put("height", height);
            // This method sends heightUnit2 and weightUnit as the unit fields, while
            // updateUserProfileWithToken sends heightUnit and weightUnit2, so both pairs must be
            // kept set.
            jsonObject.put("heightP", heightUnit2);
            jsonObject.put("weight", weight);
            jsonObject.put("weightP", weightUnit);
            jsonObject.put("user_type_id", user_type_id);
            jsonObject.put("paid_status", paid_status);
            jsonObject.put("country", country);
            jsonObject.put("state", state);
            jsonObject.put("city", city);
            jsonObject.put("fcm_token", fcm_token);
            jsonObject.put("facebook", facebook);
            jsonObject.put("google", google);
            jsonObject.put("user_image", userImage);
            // app_number is sent as a number here, while sendFeedback sends its app number as a
            // string.
            jsonObject.put("app_number", appid);
            jsonObject.put("goal", goal);
            jsonObject.put("langauge", languageCode);


            Call<Usertoken> call = api.fetchUser(jsonObject.toString());
            call.enqueue(new Callback<Usertoken>() {
                @Override
                public void onResponse(Call<Usertoken> call, Response<Usertoken> response) {

                    try {
                        Usertoken data = response.body();


                        Usertoken.Docs docs = data.getDocs();
                        String name = docs.getNickname();
                        // The returned token replaces the stored auth token, which
                        // updateUserProfileWithToken later sends in its Bearer header.
                        prefs.putString(AppUtils.authTokenKey, data.token);


                        int coin = docs.getCoin();
                        prefs.putInt(AppUtils.appCoinsKey, coin);


                        // A null referral is skipped, so the user id and skipnointernet are still
                        // written.
                        if (docs.getReferral() != null) {
                            docs.getReferral().getRank();
                        }


                        String user_id = docs.getId();
                        prefs.putString(AppUtils.authUserIdKey, user_id);
                        // skipnointernet is set to false only when every step above succeeded.
                        prefs.putBoolean("skipnointernet", false);

                        String status = data.token;

                        List<String> goal = docs.getGoal();
                        // Logs the whole goal list once per element, so a three-item list is
                        // logged three times.
                        for (int i = 0; i < goal.size(); i++) {
                            String str = goal.get(i);
                            Log.e("stringsstrings", String.valueOf(goal));
                        }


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


    }




    //Update Profile External function...

    public void updateUserProfileWithToken(String first_name, String last_name,
                                           String email, String mobile_number,
                                           String gender, String age,
                                           String height, String weight,
                                           String user_type_id, String paid_status,
                                           String country, String state,
                                           String city, String fcm_token,
                                           String facebook, String google,
                                           String user_image, String goal){

        // Sends the profile through getUser on the tertiary client, using the stored token as a
        // Bearer header. Unlike saveUserProfile, it takes google, user_image and email as
        // parameters. On success it saves the returned token, coins and user id.
        try {
            // Logs the location values before any request is built.
            Log.e("country_id1", country);
            Log.e("state_id1", state);
            Log.e("city_id1", city);

            // The stored token is sent with a Bearer prefix, so a stored abc becomes the header
            // value "Bearer abc".
            String authToken = prefs.getString(AppUtils.authTokenKey);
            String serverURL = prefs.getString(AppUtils.newFemaleFitnessKey);
            int appid = prefs.getInt("appnumber");

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(serverURL);
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.build();

            ApiService api = ApiClient.buildTertiaryClient().create(ApiService.class);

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
                // This method sends the heightUnit and weightUnit2 pair, the opposite of
                // saveUserProfile.
                jsonObject.put("heightP", heightUnit);
                jsonObject.put("weight", weight);
                jsonObject.put("weightP", weightUnit2);
                jsonObject.put("user_type_id", user_type_id);
                jsonObject.put("paid_status", paid_status);
                jsonObject.put("country", country);
                jsonObject.put("state", state);
                jsonObject.put("city", city);
                jsonObject.put("fcm_token", fcm_token);
                jsonObject.put("facebook", facebook);
                jsonObject.put("google", google);
                jsonObject.put("user_image", user_image);
                jsonObject.put("goal", goal);
                jsonObject.put("langauge", languageCode);
                jsonObject.put("app_number", appid);
                // skip is always false in this request.
                jsonObject.put("skip", false);

                Call<Usertoken> call = api.getUser(jsonObject.toString(), "Bearer " + authToken);
                call.enqueue(new Callback<Usertoken>() {
                    @Override
                    public void onResponse(Call<Usertoken> call, Response<Usertoken> response) {

                        try {
                            Usertoken data = response.body();

                            Usertoken.Docs docs = data.getDocs();
                            String name = docs.getF_name();
                            // The token returned by the server replaces the stored one, so the
                            // next call sends the new token.
                            prefs.putString(AppUtils.authTokenKey, data.token);


                            int coin = docs.getCoin();
                            prefs.putInt(AppUtils.appCoinsKey, coin);

                            String user_id = docs.getId();
                            prefs.putString(AppUtils.authUserIdKey, user_id);


                            List<String> goal = docs.getGoal();
                            for (int i = 0; i < goal.size(); i++) {
                                String str = goal.get(i);
                                Log.e("stringsstrings", String.valueOf(goal));
                            }

                            // The value logged under getCountry comes from getGoogle on the
                            // response, not from the country parameter.
                            String country = docs.getGoogle();
                            Log.e("getCountry", String.valueOf(country));

                            Log.e("stringsstrings", String.valueOf(user_id));

                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(Call<Usertoken> call, Throwable t) {

                    }
                });

            } catch (JSONException e) {
                // Only a JSON build failure is printed here; the outer catch takes any other
                // exception, and in either case the method returns without error.
                e.printStackTrace();
            }

        }catch (Exception e){

        }


    }

/*
 * Drives a home screen that links a drawer menu to other screens, fills a container with a native
 * ad, and keeps the user's profile, reminder, location and pricing in step with a remote API.
 * Network calls are queued asynchronously, and their callbacks copy response values into the
 * shared static PrefsStore, which the other methods then read back. For example, the token saved
 * by fetchUserProfile is later sent as a Bearer header by setReminder, updateUserLocation and
 * fetchPricing. Location data flows from requestLocation through reverseGeocode to
 * updateUserLocation. A successful sign-in result becomes stored profile fields and, on a first
 * login, a profile upload. The static fields, especially prefs, drawerLayout, googleClient and
 * signInClient, must be assigned before any of these methods run.
 */
/**
 * Implements the listener interfaces so the activity itself can be passed as a listener, as
 * requestLocation does when it registers for location updates.
 */
    /**
     * Requests a native ad and, once one arrives, puts it into adContainer. When loading fails,
     * the failure callback reschedules the update runnable instead of touching the container.
     */
    public void loadNativeAd(final Context context, final LinearLayout adContainer) {

        AdLoader.Builder builder = new AdLoader.Builder(context, AppUtils.emptyText3);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // The container is made visible only when an ad arrives, so it keeps its earlier
                // visibility if loading fails.
                adContainer.setVisibility(View.VISIBLE);
                // The cast requires the passed context to be an Activity; any other Context throws
                // ClassCastException here, inside the callback.
                NativeContentAdView adView = (NativeContentAdView) ((Activity) context).getLayoutInflater().inflate(R.layout.ad_content, null);
                populateNativeAd(nativeAd, adView);
                // Clearing the container first makes a later ad replace the earlier one instead of
                // stacking a second view.
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }
        });

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(false);
        adOptionsBuilder.setVideoOptions(videoOptionsBuilder.build());
        builder.withNativeAdOptions(adOptionsBuilder.build());

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

                // Removing before posting leaves a single pending run of the runnable, provided
                // getHandler and getUpdateRunnable return the same objects each time. The delay is
                // in seconds times 1000, so a time limit of 30 gives 30000 ms.
                getHandler(Bottom_HomenewActivity.this).removeCallbacks(getUpdateRunnable(Bottom_HomenewActivity.this));
                getHandler(Bottom_HomenewActivity.this).postDelayed(getUpdateRunnable(Bottom_HomenewActivity.this), (getTimeLimit(Bottom_HomenewActivity.this)*1000));
                Log.e("error", "Failed to load native ad:: " + errorCode);

            }

        });

        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /*Fetches the user profile and stores its values*/
    public final void fetchUserProfile(String userIdNew) {
        prefs.getString(AppUtils.newFemaleFitnessKey);
        // The Bearer header is built from the argument, not from the stored token, so the caller
        // chooses which token authenticates this request.
        String auth1 = "Bearer " + userIdNew;

        ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);
        try {
            Call<ExituserData> call = apiService.getUserProfile(auth1);
            call.enqueue(new Callback<ExituserData>() {
                @Override
                public void onResponse(Call<ExituserData> call, Response<ExituserData> response) {
                    try {
                        // If response.a() returns null, the next line throws and the empty catch
                        // below ends the update before anything is saved.
                        ExituserData exituserData = response.body();

                        String accesstokenkey = exituserData.getToken();
                        // The token saved here is the one setReminder, updateUserLocation and
                        // fetchPricing later read back for their headers.
                        prefs.putString(AppUtils.authTokenKey, accesstokenkey);

                        // user list

                        ExituserData.User dataList = exituserData.getUser();

                        //  coins
                        Integer coins = dataList.getCoins();
                        // A null coin count throws while unboxing, and the silent catch stops the
                        // remaining saves; only the token written above remains.
                        prefs.putInt(AppUtils.appCoinsKey, coins);

                        // Progress
                        String progress = String.valueOf(dataList.getProgress());
                        // The value is turned into text and parsed back, so a progress of 42
                        // becomes "42" and then 42L. Text that is not a plain integer makes
                        // parseLong throw and skips every save after this one.
                        prefs.putLong(AppUtils.allProgressKey, Long.parseLong(progress));

                        // User identity key
                        String userIdentityKey = dataList.getUserKey();
                        prefs.putString(AppUtils.authUserIdKey, userIdentityKey);

                        // Referral
                        ExituserData.User.Referral referral = dataList.getReferral();
                        // A null referral object throws here, so the user key stays saved but the
                        // referral, exercise and kcal values keep their old stored values.
                        String refcode = referral.getCode();
                        int countDefer = referral.getCount();
                        prefs.putInt(AppUtils.referredCountKey, countDefer);

                        // save refer code
                        prefs.putString(AppUtils.userReferralKey, refcode);

                        // all exercise
                        int all_exercise = dataList.getAllExercise();
                        prefs.putInt(AppUtils.allExercisesKey, all_exercise);

                        // all total_kel_b
                        int total_kel = dataList.getTotalKcal();
                        // The kcal total is stored as a float, so 350 is saved as 350.0f.
                        float total_kel_b = (float) total_kel;
                        prefs.putFloat(AppUtils.totalKcalKey, total_kel_b);


                    } catch (Exception exa) {
                    }
                }

                // On failure nothing is written, so every stored value keeps its previous content.
                @Override
                public void onFailure(Call<ExituserData> call, Throwable t) {
                }
            });
        } catch (Exception ex) {
            // Only an exception thrown while creating or queuing the call ends up here; a later
            // network error goes to the callback that takes a Throwable.
            ex.printStackTrace();
        }
    }

    /**
     * Routes a drawer choice code from 1 to 14 to its screen, fragment or dialog. Code 4 and any
     * unmatched value do nothing beyond the drawer call below.
     */
    @SuppressLint("SimpleDateFormat")
    public void selectLanguage(Context context, int v) {
        // Runs before any branch, so every code reaches it, including 4 and values outside 1–14.
        drawerLayout.closeDrawers();

        if (v == 1) {

            // The click event is posted only when the "showclickevent" flag is set, and here it is
            // posted before the diet screen opens.
            if (prefs.getBoolean("showclickevent")) {

                postNutritionClickEventAlt();
            }
            // The stored ready-plan flag picks the screen. When set, DefalutAndCustomplanActivity
            // opens with "isFrom2" false; otherwise DietPlanDefalutActivity opens with "isFrom"
            // false.
            if (prefs.getBoolean(AppUtils.readyDietPlanKey)){
                Intent defalut_diet = new Intent(context, DefalutAndCustomplanActivity.class);
                defalut_diet.putExtra("isFrom2", false);
                context.startActivity(defalut_diet);
            }else {
                Intent defalut_diet = new Intent(context, DietPlanDefalutActivity.class);
                defalut_diet.putExtra("isFrom", false);
                context.startActivity(defalut_diet);


            }


        } else if (v == 2) {
            // Starts from this activity rather than the passed context, as code 10 also does.
            Intent v2 = new Intent(this, Activity_Bloglists.class);
            startActivity(v2);

        } else if (v == 3) {
            // A new AppServices instance replaces whatever R.id.container holds each time code 3
            // is chosen.
            AppServices fragment = new AppServices();
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment);
            transaction.commitNow();
        } else if (v == 4) {

        } else if (v == 5) {

            Intent i = new Intent(context, Activity_MyTraining.class);
            context.startActivity(i);

        } else if (v == 6) {
            Intent in= new Intent(context, Activity_Purchase.class );
            context.startActivity(in);

        } else if (v == 7) {
            Intent ina = new Intent(context, MaleAppstoreActivity.class );
            context.startActivity(ina);
        } else if (v == 8){
            Intent ninty = new Intent(context, ReminderMainActivity.class );
            context.startActivity(ninty);
        } else if (v == 9) {

            showLanguageDialog();


        } else if (v == 10) {
            Intent inmob = new Intent(this, Activity_Settings.class);
            startActivity(inmob);

        }else if (v == 11) {
            showRatingDialog();
        } else if (v == 12) {
            shareAppImage(context);
        } else if (v == 13) {
            showRestartDialog();
        } else if (v == 14) {
            Intent intent = new Intent(context, Activity_Invite.class);
            context.startActivity(intent);
            // Unlike code 1, the invite screen is started before the click event is posted.
            if (prefs.getBoolean("showclickevent")) {
                postReportClickEventAlt();
            }
        }
    }

    /**
     * Shows a prompt whose button opens the store listing for getPackageName(), so the link
     * follows whichever package is installed.
     */
    public final void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Acme Health recommends that please update to latest version for a seamless and enhanced performance of the app");
        builder.setPositiveButton("Update", (dialog, which) -> {
            // Code to navigate to app page in Play Store
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            dialog.dismiss();
        });
        builder.setCancelable(false);
        builder.show();
    }
    /**
     * Sends the two reminder dates to the server and clears the "SetReminder" flag once a response
     * with a body arrives.
     */
    public final void setReminder(String tDate, String uDate) {
        // Reads the token that fetchUserProfile saved.
        String saveddatatoken = prefs.getString(AppUtils.authTokenKey);

        String auth1 = "Bearer " + saveddatatoken;
        try {
            ApiService apiService = ApiClient.buildTertiaryClient ().create(ApiService.class);
            JSONObject jsonObject = new JSONObject();

            // Values are passed through unchanged; an org.json put with a null value removes the
            // key, so a null date is left out of the body.
            jsonObject.put("t_date", tDate);
            jsonObject.put("u_date", uDate);

            // The body is sent as JSON text together with the Bearer header.
            Call<UserRemider> call = apiService.updateReminder(jsonObject.toString(),auth1);
            call.enqueue(new Callback<UserRemider>() {
                @Override
                public void onResponse(Call<UserRemider> call, Response<UserRemider> response) {
                    try {
                        UserRemider jResponse = response.body();

                        boolean status = jResponse.getStatus();
                        // Runs only after jResponse.getStatus() has succeeded, so a null body or a
                        // null status leaves the "SetReminder" flag as it was.
                        prefs.putBoolean("SetReminder",!status);
                        Log.e("getStatus", String.valueOf(jResponse.getStatus()) );

                    } catch (Exception exa) {
                    }
                }

                // A network failure also leaves the "SetReminder" flag unchanged.
                @Override
                public void onFailure(Call<UserRemider> call, Throwable t) {
                }
            });

        } catch (JSONException e) {
            // Reached only if building the JSON fails, in which case no request is sent.
            e.printStackTrace();
        }
    }
    /**
     * Turns coordinates into country, state and city, saves them, and pushes them to the server.
     * It returns the country name, or null when no address is found or the lookup throws.
     */
    public String reverseGeocode(Context context, double latitude, double longitude) {
        String countryName = null;
        // The English locale makes the saved names come back in English whatever the device
        // language is.
        Locale l = new Locale("en");
        Geocoder geocoder = new Geocoder(context,l);
        try {
            // Asks for at most one address. This Geocoder call runs synchronously on the calling
            // thread.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                countryName = addresses.get(0).getCountryName();
                String stateName = addresses.get(0).getAdminArea();
                String cityName = addresses.get(0).getLocality();

                prefs.putString(AppUtils.countryIdKey,countryName);
                prefs.putString(AppUtils.stateIdKey,stateName);
                prefs.putString(AppUtils.cityIdKey,cityName);
                // Runs only when an address was found; on IOException or an empty result nothing
                // is saved or sent.
                updateUserLocation(countryName, stateName, cityName);
                countryName = addresses.get(0).getCountryName();

            }
        } catch (IOException e) {
        }
        return countryName;
    }

    /**
     * The result must be handled by an activity-result check that matches request code 9001.
     */
    public final void startSignInIntent() {
        Intent signInIntent = Auth.GoogleSignInApi
                .getSignInIntent(signInClient);
        startActivityForResult(signInIntent, 9001);

    }
    /**
     * Posts country, state and city to the server with the stored Bearer token. Any exception,
     * including one from the unused builder setup, is swallowed by the outer catch.
     */
    public final void updateUserLocation(String country, String state, String city) {

        try {
            // Reads the token that fetchUserProfile saved.
            String userLocationKey = prefs.getString(AppUtils.authTokenKey);
            String auth1 = "Bearer " + userLocationKey;
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            clientBuilder.addInterceptor(interceptor);
            OkHttpClient client = clientBuilder.build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            String womenkey = prefs.getString(AppUtils.newFemaleFitnessKey);
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();

            retrofitBuilder.baseUrl(womenkey); // the base url

            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());

            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));

            retrofitBuilder.client(client);

            // The built instance is not used; the request below goes through the shared client
            retrofitBuilder.build();

            ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);
            try {
                JSONObject jsonObject = new JSONObject();
                // A null argument removes its key, so a null city leaves the body with only
                // country and state.
                jsonObject.put("country", country);
                jsonObject.put("state", state);
                jsonObject.put("city", city);

                Call<UpdateLocation> call = apiService.updateLocation(jsonObject.toString(),auth1);
                call.enqueue(new Callback<UpdateLocation>() {
                    @Override
                    public void onResponse(Call<UpdateLocation> call, Response<UpdateLocation> response) {
                        try {
                            UpdateLocation jResponse = response.body();
                            Log.e("getStatusgetStatus", String.valueOf( jResponse.getStatus ().booleanValue()));
                            Log.e("getCountrygetCountry", String.valueOf( jResponse.getCountry ()));

                        } catch (Exception exa) {
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateLocation> call, Throwable t) {
                        // A network failure is only logged; the locally saved location from
                        // reverseGeocode stays as it is.
                        Log.e("response1", String.valueOf(t));
                    }
                });


            } catch (JSONException e) {
                e.printStackTrace ( );
            }



        } catch (Exception e) {
        }
    }





    /**
     * Gets a location for reverseGeocode. It uses the last known location when there is one, and
     * otherwise registers this activity for updates.
     */
    public void requestLocation() {
        // The request path is taken only when both the fine and the coarse permission are missing;
        // either one alone is enough to go on.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Uses request code 101. Below API 23 nothing is requested and the method simply
                // returns.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
            }
            // Nothing is fetched on this call, so the method has to run again after the permission
            // is granted.
            return;
        }
        lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiHelper);
        if (lastLocation != null) {
            reverseGeocode(this, lastLocation.getLatitude(), lastLocation.getLongitude());
        } else {
            // googleApiHelper is connected only when isConnected() reports false, which avoids a second connect
            // call.
            if (!googleApiHelper.isConnected()) {
                googleApiHelper.connect();
            }
            // Passes this activity, which implements LocationUpdateListener, together with locationRequest.
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiHelper, locationRequest, this);
        }
    }

    /**
     * Calls pj0.f.d on signInClient and, once a Status arrives, turns the loading state off.
     */
    public final void checkLocationSettings() {
        try {
            Auth.GoogleSignInApi.signOut(signInClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {


                    // Runs for every Status, whether the call succeeded or not.
                    invokeSetLoading(Bottom_HomenewActivity.this, false);


                }
            });
        } catch (Exception e) {
            e.printStackTrace ( );
        }

    }



    /**
     * Builds its own client against baseUrl instead of the shared ApiClient, then loads the
     * product keys, discount and prices into prefs.
     */
    public final void fetchPricing() {
        try {

            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            clientBuilder.addInterceptor(interceptor);
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            OkHttpClient client = clientBuilder.build();

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();

            // A null or malformed baseUrl makes the build fail, and the outer catch ends the
            // method silently with no request sent.
            retrofitBuilder.baseUrl(baseUrl); // the base url

            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));

            retrofitBuilder.client(client);

            ApiService apiService = retrofitBuilder.build().create(ApiService.class);

            // add token to headers
            String pricetoken = prefs.getString(AppUtils.authTokenKey);
            // Logs only whether the token is empty, never the token itself. A null token throws
            // here and the outer catch ends the method silently.
            Log.e("pricetoken", pricetoken.isEmpty() ? "empty" : "set");
            String auth1 = "Bearer " + pricetoken;


            Call<Pricedata> call = apiService.getPrice(auth1);
            call.enqueue(new Callback<Pricedata>() {
                @Override
                public void onResponse(Call<Pricedata> call, Response<Pricedata> response) {
                    try {

                        Log.e("priceresponse", String.valueOf(response.body()));
                        Pricedata jResponse = response.body();

                        jResponse.getStatus();
                        jResponse.getMessage();

                        String month_key = jResponse.getMonthKey();
                        String one_y_key = jResponse.getOneYearKey();
                        String life_t_key = jResponse.getLifetimeKey();

                        Log.e("month_key", month_key);
                        Log.e("one_y_key", one_y_key);
                        Log.e("life_t_key", life_t_key);

                        // The three product keys are saved before the discount is checked, so they
                        // stay stored even if a later step throws.
                        prefs.putString("sku_month", month_key);
                        prefs.putString("sku_year", one_y_key);
                        prefs.putString("sku_lifetime", life_t_key);

                        String dicount_txt = jResponse.getDiscount();
                        String dicount_txt1 = jResponse.getDiscount1();
                        // An empty discount stores the literal text "null" and hides the caption.
                        // A null discount throws instead and is only logged by the catch.
                        if (dicount_txt.isEmpty()){
                            prefs.putString("dicount_txt", "null");
                            captionTextView.setVisibility(View.GONE);
                        }else {
                            // A discount of "20" shows "20%off" and is stored together with the
                            // second discount value.
                            captionTextView.setText(dicount_txt+"%off");
                            prefs.putString("dicount_txt", dicount_txt);
                            prefs.putString("dicount_txt1", dicount_txt1);
                        }

                        String month_price = String.valueOf(jResponse.getMonthPrice());
                        String one_y_price = String.valueOf(jResponse.getOneYearPrice());
                        String life_t_priceStr1 = String.valueOf(jResponse.getLifetimePrice());
                        Log.e("month_price", month_price);
                        Log.e("one_y_price", one_y_price);
                        Log.e("life_t_price", life_t_priceStr1);

                        jResponse.getDisplayCurrency();
                        // Text that is not a number makes parseDouble throw; the catch logs it
                        // after all the prefs writes above have already happened.
                        double month_price1 = Double.parseDouble(String.valueOf(month_price));
                        double one_y_price1 = Double.parseDouble(String.valueOf(one_y_price));
                        double life_t_price1 = Double.parseDouble(String.valueOf(life_t_priceStr1));

                    } catch (Exception exa) {
                        Log.e("response12", String.valueOf(exa.getMessage()));
                    }
                }

                @Override
                public void onFailure(Call<Pricedata> call, Throwable t) {
                    // On failure the caption is hidden and the update runnable is rescheduled the
                    // same way loadNativeAd does it.
                    Log.e("response1", String.valueOf(t.getMessage()));
                    captionTextView.setVisibility(View.GONE);
                    getHandler(Bottom_HomenewActivity.this).removeCallbacks(getUpdateRunnable(Bottom_HomenewActivity.this));
                    getHandler(Bottom_HomenewActivity.this).postDelayed(getUpdateRunnable(Bottom_HomenewActivity.this), (getTimeLimit(Bottom_HomenewActivity.this)*1000));
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Turns a sign-in result into account fields and stored profile values. On a first login it
     * uploads the full profile, and in every case it refreshes the login state.
     */
    public final void handleSignInResult(GoogleSignInResult result) {
        Log.e("TAG", "handleSignInResult:" + result.isSuccess());

        // result.b() chooses between the signed-in path and refreshLoginState(false).
        if (result.isSuccess()) {

            googleAccount = result.getSignInAccount();
            appVersion = googleAccount.getDisplayName();
            givenName = googleAccount.getEmail();
            stateTokenA = googleAccount.getId();
            userId = String.valueOf(googleAccount.getPhotoUrl());
            stateTokenC = googleAccount.getGivenName();
            password = googleAccount.getFamilyName();


            // Read before anything else changes, so the flag reflects the state from before this
            // sign-in.
            boolean isLogin = prefs.getBoolean( AppUtils.isLoginKey);

            prefs.putString(AppUtils.userEmailKey,givenName);
            prefs.putString(AppUtils.userFirstNameKey,stateTokenC);
            prefs.putString(AppUtils.userLastNameKey,password);
            prefs.putString(AppUtils.userImageKey,userId);

            String firstNameValue = stateTokenC;
            String lastNameValue = password;
            String emailValue = givenName;
            String genderValue = prefs.getString(AppUtils.genderKey);
            // The stored integer age becomes text, so 25 becomes "25".
            String ageValue = String.valueOf(prefs.getInt(AppUtils.ageKey));

            String heightValue, weightValue;

            // The stored height is read the same way in both branches, so 170 becomes "170.0";
            // only the unit label depends on the flag.
            if (prefs.getBoolean( AppUtils.isCmKey)){
                heightValue = String.valueOf(prefs.getFloat(AppUtils.heightKey));
                heightUnit = "cm";
            }else {
                heightValue = String.valueOf(prefs.getFloat(AppUtils.heightKey));
                heightUnit = "ft";
            }

            if (prefs.getBoolean( AppUtils.isKgKey)){
                // The stored weight is an integer, so 70 becomes "70" whichever unit label is
                // chosen.
                weightValue = String.valueOf(prefs.getInt(AppUtils.weightKey));
                weightUnit = "kg";
            }else {
                weightValue = String.valueOf(prefs.getInt(AppUtils.weightKey));
                weightUnit = "lb";
            }
            weightUnit2 = weightUnit;

            String countryValue = prefs.getString(AppUtils.countryIdKey);
            String stateValue = prefs.getString(AppUtils.stateIdKey);
            String cityValue = prefs.getString(AppUtils.cityIdKey);
            String fcmTokenValue = prefs.getString(AppUtils.fcmTokenKey);
            String accountTokenValue = stateTokenA;
            String accountIdValue = userId;

            // The list's text form has its brackets removed, so [Legs, Back] becomes "Legs, Back".
            String goallistKey =  prefs.getList(AppUtils.goalListKey).toString().toString().replaceAll("\\[|\\]", "");

            // Only a first login uploads the profile; the empty strings fill the fields this
            // method does not collect.
            if (!isLogin) {
                updateUserProfileWithToken(firstNameValue, lastNameValue, emailValue, "", genderValue, ageValue, heightValue, weightValue, "", "", countryValue, stateValue, cityValue, fcmTokenValue, "", accountTokenValue, accountIdValue, goallistKey);
            }

            // Runs on every successful sign-in, whether or not the profile upload was made.
            refreshLoginState(true);
            updateUserInfo(appVersion, userId);
        } else {
            // Signed out, show unauthenticated UI.
            refreshLoginState(false);
        }
    }

/*
 * Serves as a home screen with a bottom tab bar. It wires the tab views so each one opens another
 * screen, and it shows the signed-in user's name and avatar or resets everything to a logged-out
 * state. It also reacts to connection and location callbacks and sends small authenticated JSON
 * requests. Views and the PrefsHelper are kept in static fields so that other code, such as
 * CoinCenterFragment and the static log helpers, can reach them. prefs and the layout fields must
 * therefore be assigned before setupBottomNavigation or refreshLoginState run. Most failures end
 * in empty catch blocks, so a missing view or a null field produces no visible error.
 */
    // Runnable that does nothing when run.
    public class IdleTask implements Runnable {
        public IdleTask() {}

        @Override
        public void run() {}
    }


    /**
     * Looks up the tab icons and labels and adapts the earn tab for purchased users, then installs
     * one click listener per tab container. Most tabs start their screen, call finish() so this
     * one is dropped from the back stack, and pass 0, 0 to overridePendingTransition so the switch
     * has no animation.
     */
    public void setupBottomNavigation() {
        final ImageView ivdiscover = (ImageView) findViewById(R.id.ivdiscover2);
        final ImageView ivprogress = (ImageView) findViewById(R.id.ivprogress2);
        // Writes the static coinImageView, replacing whatever view another instance stored there.
        coinImageView = (ImageView) findViewById(R.id.ivhome2);
        final ImageView ivearn = (ImageView) findViewById(R.id.ivearn2);
        final ImageView btncoin = (ImageView) findViewById(R.id.ivpurchase2);
        final TextView discovertext = (TextView) findViewById(R.id.tvdiscover);
        final TextView  ProgressText =    (TextView) findViewById(R.id.tvprogress);
        bannerTextView =  (TextView) findViewById(R.id.tvearn);
        final ImageView btncoini = (ImageView) findViewById(R.id.btncoin);
        // The same isPurchasedKey flag later picks the earn tab's destination. When it is set,
        // both the label and the icon switch to settings, so the text and the target stay
        // consistent.
        if (!prefs.getBoolean(AppUtils.isPurchasedKey)){
            bannerTextView.setText(getResources().getString(R.string.earn));
        }else {
            bannerTextView.setText(getResources().getString(R.string.settings));
            btncoini.setImageResource(R.drawable.ic_btnsetting);
        }

        final TextView purchasetext = (TextView) findViewById(R.id.tvpurchase);

        final TextView earntext = (TextView) findViewById(R.id.tvpurchase);

        // Runs after the lookup above, so the view is non-null here if the layout contains
        // ivhome2.
        this.coinImageView.setImageResource(R.drawable.btmround);

        // Diet tab: the click log is sent only when "showclickevent" is true. readyDietPlanKey
        // then chooses between the plan-choice screen and the default plan screen. The two screens
        // receive differently named boolean extras, "isFrom2" and "isFrom", both set to false.
        this.discoverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("showclickevent")) {
                    postNutritionClickEventAlt();
                }

                if (Bottom_HomenewActivity.prefs.getBoolean(AppUtils.readyDietPlanKey)) {

                    Intent intent = new Intent(Bottom_HomenewActivity.this, DefalutAndCustomplanActivity.class);
                    intent.putExtra("isFrom2", false);
                    startActivity(intent);
                    // finish() only schedules this activity's end, so the
                    // overridePendingTransition call after it still applies to this switch.
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    Intent intent = new Intent(Bottom_HomenewActivity.this, DietPlanDefalutActivity.class);
                    intent.putExtra("isFrom", false);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        });

        // Report tab: navigation happens first and the optional click log second. Because finish()
        // does not destroy the activity at once, Bottom_HomenewActivity.this is still usable for
        // the log call.
        this.navLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Bottom_HomenewActivity.this, Bottom_ReportActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
                if (prefs.getBoolean("showclickevent")) {
                    postReportClickEvent();
                }
            }
        });

        this.bannerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Earn tab: purchased users open Activity_Settings without finish(), so Back returns here.
        // Other users go to Bottom_EarnActivity and this screen closes. In both cases the click
        // log follows when "showclickevent" is set.
        this.earnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getBoolean(AppUtils.isPurchasedKey)){
                    Intent intent = new Intent(Bottom_HomenewActivity.this, Activity_Settings.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
                else {
                    Intent intent = new Intent(Bottom_HomenewActivity.this, Bottom_EarnActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                }
                if (prefs.getBoolean("showclickevent")) {
                    postEarnClickEvent();
                }
            }
        });

        // contentLayout is the tab that opens Bottom_DiscoverActivity, not discoverLayout, which
        // is wired to the diet screens.
        this.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Bottom_HomenewActivity.this, Bottom_DiscoverActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
                if (prefs.getBoolean("showclickevent")) {
                    postNutritionClickEvent();
                }
            }
        });
    }

    /**
     * Chooses one of three display states. forceGuest wins over everything. Otherwise a stored
     * Facebook login shows the saved name. Otherwise the stored user fields are cleared and the
     * screen shows the default avatar, the nickname and a "Login" label.
     */
    public final void refreshLoginState(boolean forceGuest) {

        if (forceGuest == true) {
            // In this branch isLoginKey is written as true and both layouts are shown, with
            // actionButton hidden.
            prefs.putBoolean(AppUtils.isLoginKey, true);
            this.bottomLayout.setVisibility(View.VISIBLE);
            this.loggedOutLayout.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.GONE);
        } else if (prefs.getBoolean(AppUtils.isFacebookLoginKey)) {
            try {
                String userimg = prefs.getString(AppUtils.userFbImageKey);
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                // First and last names are joined with no separator: "A" and "B" become "AB". If
                // either stored value were null, Java string concatenation would insert the text
                // null in its place.
                String userName = ""+prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userFbLastNameKey);
                Log.e("USERFBFIRSTNAME_KEY2", ""+prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userFbLastNameKey));
                this.userNameText.setText(userName);
                // CoinCenterFragment.profileNameView is static. If it is not set yet, the
                // exception lands in the empty catch, but userNameText was already updated one
                // line earlier.
                CoinCenterFragment.profileNameView.setText(userName);
            } catch (Exception e) {
            }
            // Placed outside the try, so the button is hidden even when the name update failed.
            actionButton.setVisibility(View.GONE);
        } else {
            // Removes the stored id, email and names before isLoginKey is set to false, so later
            // readers find no leftover user data alongside a logged-out flag.
            prefs.remove(AppUtils.userIdKey);
            prefs.remove(AppUtils.userEmailKey);
            prefs.remove(AppUtils.userFirstNameKey);
            prefs.remove(AppUtils.userLastNameKey);
            prefs.putBoolean(AppUtils.isLoginKey, false);


            this.loggedOutLayout.setVisibility(View.VISIBLE);
            this.bottomLayout.setVisibility(View.VISIBLE);
            try {
                // State 2 is set before the image load in both avatar paths here, while
                // updateUserInfo pairs state 1 with a plain background colour.
                avatarImageView.setState(2);
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                // Loads R.drawable.img_profile into avatarImageView through the chain started by
                // cp.u with the FitnessApplication instance, passing the tx options built above.
                Glide.with(FitnessApplication.getInstance())
                        .load(R.drawable.img_profile).apply(requestOptions).into(avatarImageView);
                actionButton.setText("Login");
                userNameText.setText(nickname);
                CoinCenterFragment.loginButton.setText("Login");
                CoinCenterFragment.profileNameView.setText(nickname);
            } catch (Exception e) {
            }
        }

    }

    /**
     * Sets the name on this screen and on CoinCenterFragment, then either loads pURL into the
     * avatar or falls back to a coloured placeholder. Each step has its own try, so a failure in
     * one does not stop the other.
     */
    public void updateUserInfo(String userName, String pURL) {
        try {
            this.userNameText.setText(userName);
            CoinCenterFragment.profileNameView.setText(userName);

        } catch (Exception e) {
        }
        // A null URL and the literal text "null" are treated alike. For example, pURL = "null"
        // skips the image load and takes the colorAccent placeholder branch.
        if (pURL != null && !pURL.equals("null")) {

            try {
                avatarImageView.setState(2);

                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                // Uses .s(pURL) where refreshLoginState uses .r with a drawable id, and the same
                // tx options as there.
                Glide.with(FitnessApplication.getInstance())
                        .load(pURL).apply(requestOptions).into(avatarImageView);

            } catch (Exception e) {
            }
        } else {
            try {
                avatarImageView.setState(1);
                avatarImageView.setAvatarBackgroundColor(getResources().getColor(R.color.colorAccent));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The toast is shown on every call. startResolutionForResult(this, 90000) runs only when
     * hasResolution() returns true, and a SendIntentException from it is printed and ignored.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Toast.makeText(this, "Connection Failed!", Toast.LENGTH_SHORT).show();

        if (connectionResult.hasResolution()) {
            try {
                // This is a request code you provide when calling startActivityForResult
                connectionResult.startResolutionForResult(this, 90000);
            } catch (IntentSender.SendIntentException e) {
                // Log the error.
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the location first, because the longitude is read back from lastLocation. Both
     * coordinates therefore come from the same object, and a null location throws before anything
     * is stored.
     */
    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        reverseGeocode(this, location.getLatitude(), lastLocation.getLongitude());

    }

    /**
     * Shows a toast only; the int argument is not read.
     */
    @Override
    public void onConnectionSuspended(int i) {
        Toast.makeText(this, "Connection Suspended!", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onConnected(Bundle bundle) {
    }


    /**
     * Builds a JSON body with the package name under "lVersion" and the version under "uVersion".
     * For example, ("a.b", "1.2") gives {"lVersion":"a.b","uVersion":"1.2"}. The body is sent with
     * a Bearer header built from the stored auth token.
     */
    public final void checkAppUpdate(String _packageName,String _version) {
        try {
            String authTokenKey =  prefs.getString(AppUtils.authTokenKey);

            // The qg8 client is given a jj8 interceptor set to jj8.a.BODY before it is built, so
            // the setting must come before clientBuilder.b().
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addInterceptor(logging);
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            OkHttpClient okClient = clientBuilder.build();

            // Base URL for the kq8.b builder comes from prefs under newFemaleFitnessKey.
            String newUrl= prefs.getString(AppUtils.newFemaleFitnessKey);

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(newUrl);



            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.client(okClient);
            builder.build();
            // The ApiService used for the call comes from ApiClient.buildTertiaryClient(), so its
            // base URL and client settings are whatever that method provides.
            ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lVersion",_packageName);
                jsonObject.put("uVersion",_version);
                Call<AppUpdateApi> response= apiService.getAppStatus(jsonObject.toString(),"Bearer "+authTokenKey);
                response.enqueue(new Callback<AppUpdateApi>() {
                    @Override
                    public void onResponse(Call<AppUpdateApi> call, Response<AppUpdateApi> response) {
                        try {
                            // Any exception while reading the status, including a null result from
                            // a(), lands in the empty catch, and no dialog is shown. Only a true
                            // status calls showUpdateDialog.
                            boolean status = response.body().getStatus();
                            Log.e("appupdate", String.valueOf(status));
                            if(status){
                                showUpdateDialog();
                            }
                        } catch (Exception e) {
                        }
                    }

                    // The failure callback is empty, so a network error leaves the screen
                    // unchanged with no log.
                    @Override
                    public void onFailure(Call<AppUpdateApi> call, Throwable t) {
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }catch (final Exception ignored){}
    }

    /**
     * Sends {"app_no": n}, with n taken from the "appnumber" int preference, to
     * logBlogSectionClick with the Bearer token. For example, appnumber 7 gives {"app_no":7}. The
     * other post methods below share this same structure and differ in the ApiService method and
     * the log tag.
     */
    public final void postNutritionClickEvent() {
        try {
            String authTokenKey =  prefs.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addInterceptor(logging);
            OkHttpClient okClient = clientBuilder.build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            String newUrl= prefs.getString(AppUtils.newFemaleFitnessKey);
            int appNumber = prefs.getInt("appnumber");
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(newUrl);

            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.client(okClient);
            // Unlike the sibling methods, this one takes its ApiService from the builder's own d()
            // result, so the request goes to the base URL read from newFemaleFitnessKey.
            ApiService apiService = builder.build().create(ApiService.class);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("app_no",appNumber);

                Call<PLANClickEvent> response= apiService.logBlogSectionClick(jsonObject.toString(),"Bearer "+authTokenKey);
                response.enqueue(new Callback<PLANClickEvent>() {
                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response",String.valueOf(response.body()));
                        if (response.body() == null) return;

                        // getStatus() is unboxed through booleanValue(), and this callback has no
                        // try block around it.
                        Log.e("Nutrationclickevent", String.valueOf(response.body().getStatus().booleanValue()));
                    }

                    @Override
                    public void onFailure(Call<PLANClickEvent> call, Throwable t) {
                        // The failure is only logged under "clickresponse", with no retry.
                        Log.e("clickresponse",String.valueOf(t));


                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }catch (final Exception ignored){}
    }

    /**
     * Same request shape as postNutritionClickEvent, sent to logEarnSectionClick and logged under
     * "Earnclickevent".
     */
    public final void postEarnClickEvent() {
        try {
            String authTokenKey =  prefs.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addInterceptor(logging);
            OkHttpClient okClient = clientBuilder.build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            String newUrl= prefs.getString(AppUtils.newFemaleFitnessKey);

            int appNumber = prefs.getInt("appnumber");
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(newUrl);


            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.client(okClient);
            builder.build();
            // The call goes through ApiClient.buildTertiaryClient() rather than the kq8.b builder
            // configured above.
            ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("app_no",appNumber);

                Call<PLANClickEvent> response= apiService.logEarnSectionClick(jsonObject.toString(),"Bearer "+authTokenKey);
                response.enqueue(new Callback<PLANClickEvent>() {
                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response",String.valueOf(response.body()));
                        if (response.body() == null) return;

                        Log.e("Earnclickevent", String.valueOf(response.body().getStatus().booleanValue()));
                    }

                    @Override
                    public void onFailure(Call<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse",String.valueOf(t));


                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }catch (final Exception ignored){}
    }

    /**
     * Sends the app number to reportClickEvent through the tertiary client and logs the status
     * under "Reportclickevent".
     */
    public final void postReportClickEvent() {
        try {
            String authTokenKey =  prefs.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addInterceptor(logging);
            OkHttpClient okClient = clientBuilder.build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            String newUrl= prefs.getString(AppUtils.newFemaleFitnessKey);

            // The same "appnumber" preference is read by every post method, so changing that key
            // affects all of them.
            int appNumber = prefs.getInt("appnumber");
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(newUrl);

            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.client(okClient);
            builder.build();
            ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("app_no",appNumber);

                Call<PLANClickEvent> response= apiService.reportClickEvent(jsonObject.toString(),"Bearer "+authTokenKey);
                response.enqueue(new Callback<PLANClickEvent>() {
                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response",String.valueOf(response.body()));
                        if (response.body() == null) return;

                        Log.e("Reportclickevent", String.valueOf(response.body().getStatus().booleanValue()));
                    }

                    @Override
                    public void onFailure(Call<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse",String.valueOf(t));


                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }catch (final Exception ignored){}
    }

    /**
     * Posts to logInviteEarnClick but logs under the "Reportclickevent" tag, so its log lines mix
     * with those of postReportClickEvent.
     */
    public final void postReportClickEventAlt() {
        try {
            String authTokenKey =  prefs.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addInterceptor(logging);
            OkHttpClient okClient = clientBuilder.build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            String newUrl= prefs.getString(AppUtils.newFemaleFitnessKey);

            int appNumber = prefs.getInt("appnumber");
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(newUrl);
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.client(okClient);
            builder.build();
            ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("app_no",appNumber);

                // Request and Authorization header are built exactly as in postReportClickEvent;
                // only the ApiService method differs.
                Call<PLANClickEvent> response= apiService.logInviteEarnClick(jsonObject.toString(),"Bearer "+authTokenKey);
                response.enqueue(new Callback<PLANClickEvent>() {
                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response",String.valueOf(response.body()));
                        if (response.body() == null) return;

                        Log.e("Reportclickevent", String.valueOf(response.body().getStatus().booleanValue()));
                    }

                    @Override
                    public void onFailure(Call<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse",String.valueOf(t));


                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }catch (final Exception ignored){}
    }

    /**
     * Posts to logNutritionPlanClick through the tertiary client and logs under
     * "Nutrationclickevent", the same tag postNutritionClickEvent uses for logBlogSectionClick.
     */
    public final void postNutritionClickEventAlt() {
        try {
            String authTokenKey =  prefs.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addInterceptor(logging);
            OkHttpClient okClient = clientBuilder.build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            String newUrl= prefs.getString(AppUtils.newFemaleFitnessKey);

            int appNumber = prefs.getInt("appnumber");
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(newUrl);

            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.client(okClient);
            builder.build();
            ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("app_no",appNumber);

                // The JSON body is passed as a string built by toString(), not as an object, which
                // matches how the sibling methods call their ApiService methods.
                Call<PLANClickEvent> response= apiService.logNutritionPlanClick(jsonObject.toString(),"Bearer "+authTokenKey);
                response.enqueue(new Callback<PLANClickEvent>() {
                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response",String.valueOf(response.body()));
                        if (response.body() == null) return;

                        Log.e("Nutrationclickevent", String.valueOf(response.body().getStatus().booleanValue()));
                    }

                    @Override
                    public void onFailure(Call<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse",String.valueOf(t));


                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }catch (final Exception ignored){}
    }

/*
 * Home screen activity that sends the user to other screens and handles what comes back to it. It
 * builds a bottom-sheet exit dialog and clears a fixed set of preference flags. It turns a target
 * key into a navigation action and passes activity results to a location request, attached
 * purchase fragments and Google sign-in. The back button first closes the drawer, then shows
 * either the exit dialog or the rating dialog. The static drawerLayout, appContext and prefs are
 * shared through the class, and exitDialog must be built by showExitDialog before onBackPressed
 * can show it.
 */
    /**
     * Only builds and wires the exit dialog and never shows it. Each call replaces exitDialog with
     * a new Dialog. Of the views it looks up, only the exit text and the close image get
     * listeners, which go to onExitConfirmClick and onExitCancelClick.
     */
    @SuppressLint("NewApi")
    public void showExitDialog() {
        // A null parent means the layout's root gets no parent layout params, so the window size
        // is set explicitly below.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_exit, (ViewGroup) null);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.localad2);
        TextView textView = (TextView) inflate.findViewById(R.id.btnexit);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.imgclose);
        ImageView imageView2 = (ImageView) inflate.findViewById(R.id.imageView);
        ImageView imageView3 = (ImageView) inflate.findViewById(R.id.imageView3);
        TextView textView2 = (TextView) inflate.findViewById(R.id.appname);
        HtmlTextView htmlTextView = (HtmlTextView) inflate.findViewById(R.id.appdesc);
        TextView textView3 = (TextView) inflate.findViewById(R.id.textView2);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.adframebottom);
        LinearLayout findViewById = (LinearLayout) inflate.findViewById(R.id.exitdailog);
        exitDialog = new Dialog(this, R.style.MaterialDialogSheet);
        exitDialog.setContentView(inflate);
        exitDialog.setCancelable(true);
        // The sheet spans the full
        // width and is only as tall as its content.
        exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gravity.BOTTOM anchors the dialog to the bottom edge like a sheet.
        exitDialog.getWindow().setGravity(Gravity.BOTTOM);
        textView.setOnClickListener(view -> onExitConfirmClick(view));

        imageView.setOnClickListener(view -> onExitCancelClick(view));
    }




    /**
     * Removes twenty-eight reset flags and the exit-dialog switch. EXIT_DIALOG_ENABLED is the key
     * onBackPressed reads to choose between the exit dialog and the rating dialog.
     */
    public void clearFlags() {
        prefs.remove(AppUtils.RESET_FLAG_1);
        prefs.remove(AppUtils.RESET_FLAG_2);
        prefs.remove(AppUtils.RESET_FLAG_3);
        prefs.remove(AppUtils.RESET_FLAG_4);
        prefs.remove(AppUtils.RESET_FLAG_5);
        prefs.remove(AppUtils.RESET_FLAG_6);
        prefs.remove(AppUtils.RESET_FLAG_7);
        prefs.remove(AppUtils.RESET_FLAG_8);
        prefs.remove(AppUtils.RESET_FLAG_9);
        prefs.remove(AppUtils.RESET_FLAG_10);
        prefs.remove(AppUtils.RESET_FLAG_11);
        prefs.remove(AppUtils.RESET_FLAG_12);
        prefs.remove(AppUtils.RESET_FLAG_13);
        prefs.remove(AppUtils.RESET_FLAG_14);
        prefs.remove(AppUtils.RESET_FLAG_15);
        prefs.remove(AppUtils.RESET_FLAG_16);
        prefs.remove(AppUtils.RESET_FLAG_17);
        prefs.remove(AppUtils.RESET_FLAG_18);
        prefs.remove(AppUtils.RESET_FLAG_19);
        prefs.remove(AppUtils.RESET_FLAG_20);
        prefs.remove(AppUtils.RESET_FLAG_21);
        prefs.remove(AppUtils.RESET_FLAG_22);
        prefs.remove(AppUtils.RESET_FLAG_23);
        prefs.remove(AppUtils.RESET_FLAG_24);
        prefs.remove(AppUtils.RESET_FLAG_25);
        prefs.remove(AppUtils.RESET_FLAG_26);
        prefs.remove(AppUtils.RESET_FLAG_27);
        prefs.remove(AppUtils.RESET_FLAG_28);
        prefs.remove(AppUtils.EXIT_DIALOG_ENABLED);
    }

    // Opens the screen for the given target key; "Mobile" and "Discover" also open the link.
    public void openScreen(String fragmentFlag, String linkUrl) {
        // A null key does nothing, and so does a key that matches no case, because default
        // returns.
        if (fragmentFlag != null) {
            switch (fragmentFlag) {
                // Breaks instead of returning, so it falls through to openStoreListing with linkUrl
                // and opens nothing else.
                case "Mobile":
                    break;
                case "Webview":
                case "Blog":
                    Intent intent4 = new Intent(appContext, Activity_webview.class);
                    intent4.putExtra("link", linkUrl);
                    startActivity(intent4);
                    return;
                // Finishing after the start drops this screen from the back stack, so back from
                // the report screen does not return here. Coin and Discover do the same.
                case "progress":
                    startActivity(new Intent(appContext, Bottom_ReportActivity.class));
                    finish();
                    return;
                case "DietPlan":
                    // The stored preference picks the diet screen: true opens the
                    // default-and-custom plan screen, otherwise the default plan screen. Each gets
                    // its own false extra.
                    if (prefs.getBoolean(AppUtils.USE_CUSTOM_DIET_PLAN)) {
                        Intent intent2 = new Intent(appContext, DefalutAndCustomplanActivity.class);
                        intent2.putExtra("isFrom2", false);
                        appContext.startActivity(intent2);
                        return;
                    } else {
                        Intent intent3 = new Intent(appContext, DietPlanDefalutActivity.class);
                        intent3.putExtra("isFrom", false);
                        appContext.startActivity(intent3);
                        return;
                    }
                case "Ads":
                    startActivity(new Intent(appContext, Activity_Purchase.class));
                    return;
                case "Coin":
                    startActivity(new Intent(appContext, Bottom_EarnActivity.class));
                    finish();
                    return;
                // The only case that both starts an activity and reaches openStoreListing: it
                // finishes this screen and then breaks out of the switch.
                case "Discover":
                    startActivity(new Intent(appContext, Bottom_DiscoverActivity.class));
                    finish();
                    break;
                case "reason1":
                    // The key itself ("reason1" or "reason2") is stored as the purchase reason.
                    // The discount dialog is shown and then the purchase screen is started.
                    prefs.putString(AppUtils.PURCHASE_REASON, fragmentFlag);
                    showDiscountDialog();
                    startActivity(new Intent(appContext, Activity_Purchase.class));
                    return;
                case "reason2":
                    prefs.putString(AppUtils.PURCHASE_REASON, fragmentFlag);
                    showDiscountPurchaseDialog();
                    startActivity(new Intent(appContext, Activity_Purchase.class));
                    return;
                case "Appstore":
                    startActivity(new Intent(appContext, MaleAppstoreActivity.class));
                    return;
                case "Premium":
                    startActivity(new Intent(appContext, Activity_Purchase.class));
                    return;
                case "NotLogin":
                    startActivity(new Intent(appContext, Activity_LoginScreen.class));
                    return;
                case "purchase":
                    startActivity(new Intent(appContext, Activity_Purchase.class));
                    return;
                default:
                    return;
            }
            // Reached only by the "Mobile" and "Discover" cases, since every other case returns.
            openStoreListing(linkUrl);
        }
    }

    /**
     * The steps run in a fixed order: IntentHelper processing, then request 1000, then forwarding
     * to purchase fragments, then sign-in handling for 9001. Each later step runs whatever the
     * earlier ones did.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception from processResult is dropped so the remaining dispatch still runs.
        try {
            LocationSettingsStates.fromIntent(data);
        } catch (Exception e) {
        }
        switch (requestCode) {
            // RESULT_OK calls requestLocation, and RESULT_CANCELED shows a toast. Any other result
            // code leaves the switch quietly.
            case 1000:
                if (resultCode != RESULT_OK) {
                    if (resultCode == RESULT_CANCELED) {
                        Toast.makeText(this, "Location Service not Enabled", Toast.LENGTH_SHORT).show();
                        break;
                    }
                } else {
                    requestLocation();
                    break;
                }
        }
        // Every attached PurchaseFragment gets the same result whatever the requestCode, so each
        // fragment must filter its own codes.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PurchaseFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        // The sign-in result is read only when the user is not yet logged in and the request code
        // is 9001. A result for 9001 after login is ignored here.
        if (!prefs.getBoolean(AppUtils.IS_LOGGED_IN) && requestCode == 9001) {
            handleSignInResult(Auth.GoogleSignInApi.getSignInResultFromIntent(data));
        }
    }

    /**
     * The steps are checked in order: an open drawer closes first, then the exit dialog is shown
     * if enabled, otherwise the rating dialog. super.onBackPressed is never called, so back alone
     * never finishes this screen.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        // 8388611 is Gravity.START, so only the start-side drawer counts as open.
        if (drawerLayout.isDrawerOpen(8388611)) {
            drawerLayout.closeDrawers();
        } else if (prefs.getBoolean(AppUtils.EXIT_DIALOG_ENABLED)) {
            exitDialog.show();
        }
        else {
            showRatingDialog();
        }



    }

/*
 * Builds the home screen and prepares what it needs at startup. onCreate reads the saved language,
 * opens the matching month database and the main database, and seeds the level rows. It then binds
 * the plan cards and the timer, shop and coin views, and hides paid-only extras once the purchase
 * flag is set. Next it starts the Google API client, the alarms and the background load task. It
 * routes a notification's extras to the matching screen, uploads or fetches the profile when a
 * base URL is known, and updates the daily visit streak that drives the reward and discount
 * dialogs.
 */
// Home screen. onCreate binds the views, opens the bundled databases, reads the saved
// user and language settings and routes notification extras to their screens.
// Members called here without a declaration are declared in the class's other parts:
//   void showTimerDialog2()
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
//   void openStoreListing(String)
//   void setupLoginViews()
//   class BackgroundLoadTask extends AsyncTask<Void, Void, Void>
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
        context = appContext;

        prefsStore = new PrefsStore(this);
        prefs = prefsStore;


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
        timerDialog = timerDialog1;

        // The language is read again and the locale applied again before the views are looked up.
        languageCode = prefsStore.getString(AppUtils.languageKey);
        AppUtils.setAppLocale(appContext, languageCode);
        appContext = Bottom_HomenewActivity.this;
        mainPlanScroll = findViewById(R.id.mainplanscroll);


        // The "donedone" flag is kept in skipClick.
        skipClick = prefsStore.getBoolean("donedone");
        shineView = findViewById(R.id.shine);
        shineView1 = findViewById(R.id.shine1);
        leftAnimView = shineView;
        bottomSheetView = shineView1;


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
        labelTextView = pProgressText;

        ImageView btnmenu1 = findViewById(R.id.btnmenu);
        TextView tv_points = findViewById(R.id.tv_points);


        RelativeLayout layfour = findViewById(R.id.layfour);
        laydiscover = findViewById(R.id.laydiscover);
        layprogress = findViewById(R.id.layprogress);
        layhome = findViewById(R.id.layhome);
        layearn = findViewById(R.id.layearn);
        laypurchase = findViewById(R.id.laypurchase);
        discoverLayout = laydiscover;
        navLayout = layprogress;
        bannerLayout = layhome;
        earnLayout = layearn;
        contentLayout = laypurchase;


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
        activityDbHelper = activityHelper;
        dayStore = progressDataHelper;
        historyStore = dietDataHelper;
        reportStore = exerciseRepository;
        recordStore = dietDataLoader;
        bindViews();
        bannerLayout2 = rateLayout;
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
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);

        builder.addConnectionCallbacks(Bottom_HomenewActivity.this);
        builder.addOnConnectionFailedListener(Bottom_HomenewActivity.this);
        builder.addApi(LocationServices.API);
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
                byte[] data = IOUtils.readInputStreamFully(open);
                BitmapFactory.decodeStream(open);
                Glide.with(appContext)
                        .asGif()
                        .load(data).into(timerIcon);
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
                showTimerDialog2();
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
                AppUtils.fetchApiConfig(FirebaseDatabase.getInstance().getReference(), prefsStore, this);

            }
        }


        // The background task is started once per onCreate.
        new BackgroundLoadTask().execute();


        // Lock icons of the plans

        lockImageOne = findViewById(R.id.imglock01);
        lockImageTwo = findViewById(R.id.imglock02);
        lockImageThree = findViewById(R.id.imglock03);
        bannerImage = lockImageOne;
        bannerImage2 = lockImageTwo;
        arrowImage = lockImageThree;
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
                            openStoreListing(mLink);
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

                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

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
        captionTextView = discountOfferText;
        // The second pricing fetch comes after discountOfferText is bound.
        fetchPricing();

        mainCoinsText = findViewById(R.id.tv_maincoins);
        statusText = bonusTextView = mainCoinsText;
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
            weightUnit = languageCode2;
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
                AppUtils.fetchApiConfig(FirebaseDatabase.getInstance().getReference(), prefsStore, this);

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
                    AppUtils.fetchApiConfig(FirebaseDatabase.getInstance().getReference(), prefsStore, this);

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
                    AppUtils.fetchApiConfig(FirebaseDatabase.getInstance().getReference(), prefsStore, this);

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

/*
 * Runs the main home screen. Its lifecycle callbacks copy the stored coin balance and the cached
 * timer text into static views shared with fragments, hide images according to purchase and plan
 * flags, and run a silent sign-in when the login flag is set. onResume also runs a version lookup
 * through the inner task and handles its result when it arrives. It then picks a month database file by
 * language, makes sure that database and a second one exist and are open, and seeds three default
 * entries. resetDatabases uses the same language mapping to delete the month database file and
 * empty every store. Most view updates sit in catch-all blocks, so a view that is not yet set is
 * skipped without an error.
 */
    @Override
    public void onDestroy() {

        // Dismissing a dialog that is still showing before the activity is destroyed keeps the
        // window manager from reporting a leaked window.
        if (exitDialog != null && exitDialog.isShowing()){
            exitDialog.dismiss();
        }

        super.onDestroy();

    }

    @Override
    public void onPause() {

        // The static views may still be null here, so any exception is swallowed and the coin
        // update below still runs.
        try {

            miniTimerText.setText(cachedText);
            counterText.setText(secondString);
            captionView.setText(cachedText);

        }catch (Exception ignored){

        }
        try {

            // Reads the balance and writes it to this activity's bonus view and to the static
            // labels of both fragments, so all of them show the same number.
            int coins = prefs.getInt( AppUtils.appCoinsKey);

            bonusTextView.setText( String.valueOf(coins));
            bonusTextView.setText( String.valueOf(coins));

            EarnFragment.coinsText.setText(String.valueOf(coins));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(coins));
        }catch (Exception ignored){

        }


        // Reached even when both blocks above fail, because each block catches its own exceptions.
        super.onPause();

    }

    @Override
    public void onResume() {

        // Read once here and reused near the end for statusText and the points label, so a balance
        // change made in between does not reach those two views; coinsText is read again later.
        int status = prefs.getInt( AppUtils.appCoinsKey);
        statusText.setText(String.valueOf(status));
        VersionCheckTask versionCheckTask = new VersionCheckTask() {
            @Override
            protected void onPostExecute(String appVer) {
            // Runs on the main thread once doInBackground finishes; appVer is
            // null when the lookup found nothing.
            String currentVersion = "1.0.3";
            // Strips a -DEBUG suffix so that only the plain version string is compared; with the
            // literal shown, the value stays 1.0.3.
            currentVersion = currentVersion.replace("-DEBUG","");

            // Receives the store version, which may be null, together with the local version
            // string.
            checkAppUpdate(appVer,currentVersion);

            if (appVer != null && !appVer.isEmpty()){

                appVer.equals(currentVersion);

            }
            }
        };
        versionCheckTask.execute();

        // One catch covers this whole block, so a failure at any step skips every later step in
        // it, including the locale and the fragment refresh. For example, a ClassCastException
        // when the scroll view's params are not RelativeLayout params would skip them all.
        try {

            if (connected){

                mainScrollView.setBackgroundColor(Color.TRANSPARENT);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainScrollView.getLayoutParams();
                layoutParams.setMargins(0,0,0,100);
                mainScrollView.setLayoutParams(layoutParams);

            }

            // A purchase hides all three images; each plan key below hides only its own image. For
            // example, plan2Key set alone hides bannerImage2 and leaves bannerImage and arrowImage
            // visible.
            if (prefs.getBoolean(AppUtils.isPurchasedKey)){

                bannerImage.setVisibility(View.GONE);
                bannerImage2.setVisibility(View.GONE);
                arrowImage.setVisibility(View.GONE);

            }

            if (prefs.getBoolean( AppUtils.plan1Key) ){

                try {

                    bannerImage.setVisibility(View.GONE);

                }catch (Exception ignored){

                }

            }

            if (prefs.getBoolean( AppUtils.plan2Key) ){

                try {

                    bannerImage2.setVisibility(View.GONE);

                }catch (Exception ignored){

                }

            }

            if (prefs.getBoolean( AppUtils.plan3Key) ){

                try {

                    arrowImage.setVisibility(View.GONE);

                }catch (Exception ignored){

                }

            }

            try {

                miniTimerText.setText(cachedText);
                counterText.setText(secondString);
                captionView.setText(cachedText);

            }catch (Exception ignored){

            }

            // setStatusBarColor exists only from API 21 on, and the system-bar-backgrounds flag is
            // needed for the color to take effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.scolor2));

            }

            // The stored language is applied again on every resume, so a change made elsewhere
            // takes effect when this screen returns.
            AppUtils.setAppLocale(this,prefs.getString(AppUtils.languageKey));

            int status_1 = prefs.getInt( AppUtils.appCoinsKey);

            bonusTextView.setText( String.valueOf(status_1));

            // The countdown starts only for users without a purchase.
            if (!prefs.getBoolean( AppUtils.isPurchasedKey)){

                startDefaultCountdown();

            }

            bonusTextView.setText( String.valueOf(status_1));

            EarnFragment.coinsText.setText(String.valueOf(status_1));

            CoinCenterFragment.pointsLabel.setText(String.valueOf(status_1));


        }catch (Exception ignored){

        }

        // Runs only when the login flag is stored. A result that is already done is handled at
        // once; otherwise the callback passes it to invokeHandleResult with this activity when it
        // arrives.
        if (prefs.getBoolean( AppUtils.isLoginKey)) {
            OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(signInClient);

            if (opr.isDone()) {
                Log.e("Login_Result", "Yayy!");
                handleSignInResult(opr.get());
            } else {
                opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                    @Override
                    public void onResult(GoogleSignInResult result) {

                        invokeHandleResult(Bottom_HomenewActivity.this,result);

                    }
                });

            }
        }

        try {

            // rateDoneKey controls two views the same way: when it is unset, the EarnFragment rate
            // row and bannerLayout2 both show, and once it is set both are hidden.
            if (!prefs.getBoolean( AppUtils.rateDoneKey)){

                EarnFragment.rateLayout.setVisibility(View.VISIBLE);

            }else {

                EarnFragment.rateLayout.setVisibility(View.GONE);

            }

            if (prefs.getBoolean( AppUtils.rateDoneKey)){

                bannerLayout2.setVisibility(View.GONE);

            }else {

                bannerLayout2.setVisibility(View.VISIBLE);

            }

            Log.e("APPCOINS_KEY",String.valueOf(status));
            statusText.setText(String.valueOf(status));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(status));

            CoinCenterFragment.pointsLabel.setText(String.valueOf(status));

            int status_12 = prefs.getInt( AppUtils.appCoinsKey);
            EarnFragment.coinsText.setText(String.valueOf(status_12));

        }catch (Exception ignored){

        }

        // Maps the language code to a month database name. For example, fr opens monthdata_fr.db,
        // while en and any unlisted code such as de fall back to monthdata.db.
        if (languageCode.equals("ar")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_ar.db");
        } else if (languageCode.equals("bn")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_bn.db");
        } else if (languageCode.equals("da")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_da.db");
        } else if (languageCode.equals("es")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_es.db");
        } else if (languageCode.equals("fa")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_fa.db");
        } else if (languageCode.equals("fr")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_fr.db");
        } else if (languageCode.equals("hi")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_hi.db");
        } else if (languageCode.equals("in")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_in.db");
        } else if (languageCode.equals("it")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_it.db");
        } else if (languageCode.equals("ko")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_ko.db");
        } else if (languageCode.equals("nl")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_nl.db");
        } else if (languageCode.equals("pa")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_pa.db");
        } else if (languageCode.equals("pl")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_pl.db");
        } else if (languageCode.equals("pt")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_pt.db");
        } else if (languageCode.equals("ru")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_ru.db");
        } else if (languageCode.equals("sv")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_sv.db");
        } else if (languageCode.equals("ta")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_tv.db");
        } else if (languageCode.equals("te")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_te.db");
        } else if (languageCode.equals("th")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_th.db");
        } else if (languageCode.equals("tr")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_tr.db");
        } else if (languageCode.equals("zh")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_zh.db");
        } else if (languageCode.equals("en")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata.db");
        } else {

            monthDbHelper = new MonthDataHelper(this, "monthdata.db");
        }

        try{

            // checkDataBase decides whether createDataBase must run. Create and open each have
            // their own catch, so the open is still attempted after a failed create.
            if(monthDbHelper.checkDataBase()){
                Log.e("TAG","Data Base Already Exists");
            }else{

                monthDbHelper.createDataBase();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            monthDbHelper.openDataBase();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The second database goes through the same check, create and open steps, with no
        // language-specific name passed.
        DatabaseHelper dbHelper = new DatabaseHelper(this);

        try{

            if(dbHelper.checkDataBase()){
                Log.e("TAG","Data Base Already Exists");
            }else{

                dbHelper.createDataBase();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            dbHelper.openDataBase();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Make sure the three default entries exist
        ActivityHelper activityHelper = new ActivityHelper(appContext);

        // An id of 0 counts as a missing entry, so insertEntry adds the entry with that number; a
        // non-zero id skips the insert, so repeated resumes leave existing entries alone.
        int id = activityHelper.getFirstEntryId();

        if (id == 0){

            activityHelper.insertEntry(1);

        }

        // Only the second and third checks are guarded, and they share one catch, so a failure in
        // the second skips the third.
        try {


            id = activityHelper.getSecondEntryId();

            if (id == 0){

                activityHelper.insertEntry(2);

            }


            id = activityHelper.getThirdEntryId();

            if (id == 0){

                activityHelper.insertEntry(3);

            }

        }catch (Exception e){
            e.printStackTrace();
        }

        // Called only after all of the work above has finished.
        super.onResume();
    }

    @Override
    public void onStart() {

        // Calls super first, then also fills the header and discount views, which onPause and
        // onResume do not touch.
        super.onStart();

        try {

            headerView.setText(cachedText);
            discountText.setText(secondString);
            miniTimerText.setText(cachedText);
            counterText.setText(secondString);
            captionView.setText(cachedText);

        }catch (Exception ignored){

        }

        try {

            int status = prefs.getInt( AppUtils.appCoinsKey);

            bonusTextView.setText( String.valueOf(status));
            bonusTextView.setText( String.valueOf(status));

            EarnFragment.coinsText.setText(String.valueOf(status));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(status));
        }catch (Exception ignored){

        }



        // Same silent sign-in as in onResume, so a start followed by a resume requests it twice.
        if (prefs.getBoolean( AppUtils.isLoginKey)) {
            OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(signInClient);

            if (opr.isDone()) {
                Log.e("Login_Result", "Yayy!");
                handleSignInResult(opr.get());
            } else {
                opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                    @Override
                    public void onResult(GoogleSignInResult result) {

                        invokeHandleResult(Bottom_HomenewActivity.this,result);

                    }
                });

            }
        }

    }

    @Override
    public void onStop() {

        // The shared client is disconnected before the superclass stop runs.
        googleApiHelper.disconnect();
        super.onStop();

    }

    // Reads the version published on the store page
    public class VersionCheckTask extends AsyncTask<String,String,String> {

        /**
         * Runs off the main thread. It loads this app's own store details page with an English
         * locale parameter, a timeout, a user agent and a referrer, then scans the page for the
         * version label.
         */
        @Override
        public String doInBackground(String... args) {
            String newVersion = null;
            try {

                Connection connection = Jsoup.connect("https://play.google.com/store/apps/details?id="
                        + Bottom_HomenewActivity.this.getPackageName() + "&hl=en");
                connection.timeout(30000);
                connection.userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
                connection.referrer("http://www.google.com");
                Element document = connection.get();
                if (document != null) {

                    // For every element whose own text contains Current Version, each sibling's
                    // own text overwrites newVersion. The result is therefore the last sibling of
                    // the last matching element: siblings with texts A and 2.1 give 2.1.
                    for (Element ele : document.getElementsContainingOwnText("Current Version")) {

                        if (ele.siblingElements() != null) {

                            for (Element node : ele.siblingElements()) {

                                newVersion = node.ownText();

                            }
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Null when an IOException occurs, when the document is null, or when no element
            // matches.
            return newVersion;
        }
    }

    /**
     * Deletes the month database file for the current language and empties every table and store.
     * It uses the same language codes as onResume, written as fixed absolute paths in the
     * package's databases directory.
     */
    public void resetDatabases(){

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

        databasePath = getDatabasePath(new File(databasePath).getName()).getPath();
        File file = new File(databasePath);

        // The file is deleted only if it exists, so a database that was never created goes
        // straight to the clearing steps.
        if (file.exists()){

            file.delete();
        }

        // activityDbHelper and the five stores are used without null checks, so they must be
        // assigned before this runs; nothing here is wrapped in a catch, so the first failure
        // stops every later clear.
        activityDbHelper.clearFirstTable();
        activityDbHelper.clearSecondTable();
        activityDbHelper.clearThirdTable();
        activityDbHelper.clearFourthTable();
        planStore.clear();
        dayStore.clear();
        historyStore.clear();
        reportStore.clear();
        recordStore.clear();

    }

/*
 * Shows the home screen's daily streak reward dialog, two discount offer dialogs and a feedback
 * form, and holds a background task that reads a version string from the app's store page. The
 * reward dialog reads a day counter from the shared PrefsStore, adds that day's coin reward to a
 * stored total, and starts the counter over after the seventh day. The feedback form fills five
 * option fields on the activity through checkbox clicks, and its submit button reads those fields
 * together with device details. The static appContext and prefs are read by these methods and need
 * to be assigned before any of them runs.
 */
    /* mTvcday1 corresponds to the first day, mTvcday2 to the second day, and so on till mTvcday7 for the seventh day.
     * Each day of the streak adds its reward to the coins and marks the days reached so far as counted. */

    public final void showDailyRewardDialog(final int dayNumber) {
        // Builds a fresh dialog on each call, draws the eight-cell check grid and the seven day
        // icons from the stored day counter, credits that day's coins once per call, then shows
        // it. The dayNumber argument is only logged; the day shown comes from prefs.
        Dialog dialog = new Dialog(Bottom_HomenewActivity.this);

        // A transparent window background lets the layout's own shape show through. requireNonNull
        // fails at once if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature has to run before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_daydailyreward);
        dialog.setCanceledOnTouchOutside(true);
        RecyclerView rvchk = (RecyclerView) dialog.findViewById(R.id.rvcheck);
        ArrayList<CheckdayModal> list = new ArrayList<>();
        // Count of streak days reached. A value outside 1 to 7 grants no coins and leaves the day
        // icons as the layout defines them.
        int dayCheckNum = prefs.getInt(AppUtils.dayCheckNumKey);
        Log.e("daynum", String.valueOf(dayNumber));
        // Eight cells are always built, whatever the counter. Cell i is checked when i is below
        // the counter, so a counter of 3 checks cells 0, 1 and 2.
        for (int i = 0; i < 8; i++) {
            CheckdayModal checkdayModal = new CheckdayModal();
            if (i < dayCheckNum) {
                checkdayModal.setIsCheck(true);
            }
            list.add(checkdayModal);
        }

        CheckdayAdapter adapter = new CheckdayAdapter(Bottom_HomenewActivity.this, list);
        // With three columns, eight cells fill two full rows and two cells of a third row.
        rvchk.setLayoutManager(new GridLayoutManager(Bottom_HomenewActivity.this, 3));
        rvchk.setAdapter(adapter);// set adapter on recyclerview
        TextView tvdetails = dialog.findViewById(R.id.tvdetails);

        dayIcon1 = dialog.findViewById(R.id.mTvcday1);
        badgeIconOne = dialog.findViewById(R.id.mTvcday2);
        badgeIconTwo = dialog.findViewById(R.id.mTvcday3);
        badgeIconThree = dialog.findViewById(R.id.mTvcday4);
        backgroundImage = dialog.findViewById(R.id.mTvcday5);
        dayIcon6 = dialog.findViewById(R.id.mTvcday6);
        dayIcon7 = dialog.findViewById(R.id.mTvcday7);
        // Each branch follows one pattern: set the reward, add it to the stored coins, save the
        // total, push it through updateCoins, show the reward and mark days 1 to N as counted.
        // Example for day 1 with 100 stored coins: 100 plus 20 gives 120, which is saved, while
        // the dialog shows 20.
        if (dayCheckNum == 1) {
            retryCount = 20;
            int coins = prefs.getInt(AppUtils.appCoinsKey) + retryCount;
            prefs.putInt(AppUtils.appCoinsKey, coins);
            AppUtils.updateCoins(appContext, String.valueOf(coins));
            int mTvcday1Id = R.drawable.days1_counting;
            dayIcon1.setImageResource(mTvcday1Id);
            int mTvcday2Id = R.drawable.days2_uncounting;
            badgeIconOne.setImageResource(mTvcday2Id);
            int mTvcday3Id = R.drawable.days3_uncounting;
            badgeIconTwo.setImageResource(mTvcday3Id);
            int mTvcday4Id = R.drawable.days4_uncounting;
            badgeIconThree.setImageResource(mTvcday4Id);
            int mTvcday5Id = R.drawable.days5_uncounting;
            backgroundImage.setImageResource(mTvcday5Id);
            int mTvcday6Id = R.drawable.days6_uncounting;
            dayIcon6.setImageResource(mTvcday6Id);
            int mTvcday7Id = R.drawable.days7_uncounting;
            dayIcon7.setImageResource(mTvcday7Id);
            tvdetails.setText(String.valueOf(retryCount));
        }
        // Rewards rise by ten a day from 20 to 60, then jump to 90 and 120 for days six and seven.
        if (dayCheckNum == 2) {
            retryCount = 30;
            int coins = prefs.getInt(AppUtils.appCoinsKey) + retryCount;
            prefs.putInt(AppUtils.appCoinsKey, coins);
            AppUtils.updateCoins(appContext, String.valueOf(coins));
            tvdetails.setText(String.valueOf(retryCount));
            int mTvcday1Id = R.drawable.days1_counting;
            dayIcon1.setImageResource(mTvcday1Id);
            int mTvcday2Id = R.drawable.days2_counting;
            badgeIconOne.setImageResource(mTvcday2Id);
            int mTvcday3Id = R.drawable.days3_uncounting;
            badgeIconTwo.setImageResource(mTvcday3Id);
            int mTvcday4Id = R.drawable.days4_uncounting;
            badgeIconThree.setImageResource(mTvcday4Id);
            int mTvcday5Id = R.drawable.days5_uncounting;
            backgroundImage.setImageResource(mTvcday5Id);
            int mTvcday6Id = R.drawable.days6_uncounting;
            dayIcon6.setImageResource(mTvcday6Id);
            int mTvcday7Id = R.drawable.days7_uncounting;
            dayIcon7.setImageResource(mTvcday7Id);
        }
        // From here the reward text is set from a literal rather than from retryCount. Both are
        // 40, so changing one means changing the other.
        if (dayCheckNum == 3) {
            retryCount = 40;
            tvdetails.setText(String.valueOf(40));
            int coins = prefs.getInt(AppUtils.appCoinsKey) + retryCount;
            prefs.putInt(AppUtils.appCoinsKey, coins);
            AppUtils.updateCoins(appContext, String.valueOf(coins));
            int mTvcday1Id = R.drawable.days1_counting;
            dayIcon1.setImageResource(mTvcday1Id);
            int mTvcday2Id = R.drawable.days2_counting;
            badgeIconOne.setImageResource(mTvcday2Id);
            int mTvcday3Id = R.drawable.days3_counting;
            badgeIconTwo.setImageResource(mTvcday3Id);
            int mTvcday4Id = R.drawable.days4_uncounting;
            badgeIconThree.setImageResource(mTvcday4Id);
            int mTvcday5Id = R.drawable.days5_uncounting;
            backgroundImage.setImageResource(mTvcday5Id);
            int mTvcday6Id = R.drawable.days6_uncounting;
            dayIcon6.setImageResource(mTvcday6Id);
            int mTvcday7Id = R.drawable.days7_uncounting;
            dayIcon7.setImageResource(mTvcday7Id);
        }
        if (dayCheckNum == 4) {
            retryCount = 50;
            tvdetails.setText(String.valueOf(50));
            int coins = prefs.getInt(AppUtils.appCoinsKey) + retryCount;
            prefs.putInt(AppUtils.appCoinsKey, coins);
            AppUtils.updateCoins(appContext, String.valueOf(coins));
            int mTvcday1Id = R.drawable.days1_counting;
            dayIcon1.setImageResource(mTvcday1Id);
            int mTvcday2Id = R.drawable.days2_counting;
            badgeIconOne.setImageResource(mTvcday2Id);
            int mTvcday3Id = R.drawable.days3_counting;
            badgeIconTwo.setImageResource(mTvcday3Id);
            int mTvcday4Id = R.drawable.days4_counting;
            badgeIconThree.setImageResource(mTvcday4Id);
            int mTvcday5Id = R.drawable.days5_uncounting;
            backgroundImage.setImageResource(mTvcday5Id);
            int mTvcday6Id = R.drawable.days6_uncounting;
            dayIcon6.setImageResource(mTvcday6Id);
            int mTvcday7Id = R.drawable.days7_uncounting;
            dayIcon7.setImageResource(mTvcday7Id);
        }
        if (dayCheckNum == 5) {
            retryCount = 60;
            tvdetails.setText(String.valueOf(60));
            int coins = prefs.getInt(AppUtils.appCoinsKey) + retryCount;
            prefs.putInt(AppUtils.appCoinsKey, coins);
            AppUtils.updateCoins(appContext, String.valueOf(coins));
            int mTvcday1Id = R.drawable.days1_counting;
            dayIcon1.setImageResource(mTvcday1Id);
            int mTvcday2Id = R.drawable.days2_counting;
            badgeIconOne.setImageResource(mTvcday2Id);
            int mTvcday3Id = R.drawable.days3_counting;
            badgeIconTwo.setImageResource(mTvcday3Id);
            int mTvcday4Id = R.drawable.days4_counting;
            badgeIconThree.setImageResource(mTvcday4Id);
            int mTvcday5Id = R.drawable.days5_counting;
            backgroundImage.setImageResource(mTvcday5Id);
            int mTvcday6Id = R.drawable.days6_uncounting;
            dayIcon6.setImageResource(mTvcday6Id);
            int mTvcday7Id = R.drawable.days7_uncounting;
            dayIcon7.setImageResource(mTvcday7Id);
        }
        if (dayCheckNum == 6) {
            retryCount = 90;
            tvdetails.setText(String.valueOf(90));
            int coins = prefs.getInt(AppUtils.appCoinsKey) + retryCount;
            prefs.putInt(AppUtils.appCoinsKey, coins);
            AppUtils.updateCoins(appContext, String.valueOf(coins));
            int mTvcday1Id = R.drawable.days1_counting;
            dayIcon1.setImageResource(mTvcday1Id);
            int mTvcday2Id = R.drawable.days2_counting;
            badgeIconOne.setImageResource(mTvcday2Id);
            int mTvcday3Id = R.drawable.days3_counting;
            badgeIconTwo.setImageResource(mTvcday3Id);
            int mTvcday4Id = R.drawable.days4_counting;
            badgeIconThree.setImageResource(mTvcday4Id);
            int mTvcday5Id = R.drawable.days5_counting;
            backgroundImage.setImageResource(mTvcday5Id);
            int mTvcday6Id = R.drawable.days6_counting;
            dayIcon6.setImageResource(mTvcday6Id);
            int mTvcday7Id = R.drawable.days7_uncounting;
            dayIcon7.setImageResource(mTvcday7Id);
        }
        // Last streak day: credits 120 and writes the counter back to 0 so counting starts over.
        if (dayCheckNum == 7) {
            retryCount = 120;
            tvdetails.setText(String.valueOf(120));
            int coins = prefs.getInt(AppUtils.appCoinsKey) + retryCount;
            prefs.putInt(AppUtils.appCoinsKey, coins);
            AppUtils.updateCoins(appContext, String.valueOf(coins));
            // dayCheckNum was read before this reset, so this dialog still shows all seven days
            // counted and a grid built from the old value of 7.
            prefs.putInt(AppUtils.dayCheckNumKey, 0);

            int mTvcday1Id = R.drawable.days1_counting;
            dayIcon1.setImageResource(mTvcday1Id);
            int mTvcday2Id = R.drawable.days2_counting;
            badgeIconOne.setImageResource(mTvcday2Id);
            int mTvcday3Id = R.drawable.days3_counting;
            badgeIconTwo.setImageResource(mTvcday3Id);
            int mTvcday4Id = R.drawable.days4_counting;
            badgeIconThree.setImageResource(mTvcday4Id);
            int mTvcday5Id = R.drawable.days5_counting;
            backgroundImage.setImageResource(mTvcday5Id);
            int mTvcday6Id = R.drawable.days6_counting;
            dayIcon6.setImageResource(mTvcday6Id);
            int mTvcday7Id = R.drawable.days7_counting;
            dayIcon7.setImageResource(mTvcday7Id);
        }
        dialog.setOnCancelListener(DialogInterface::cancel);
        // The animation style is set before show() so the dialog's entry animation uses it.
        dialog.getWindow().setWindowAnimations(R.style.DialogTheme);

        dialog.show();
    }

    /**
     * Shows a full-screen discount offer on this activity. Tapping the image opens
     * Activity_Purchase, and the cancel text only closes the dialog. Back and outside touches are
     * turned off, so the user has to tap one of those two views to leave.
     */
    public void showDiscountPurchaseDialog() {
        final Dialog dialog = new Dialog(Bottom_HomenewActivity.this);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_discount1);
        ImageView ivmain = (ImageView) dialog.findViewById(R.id.ivmain);
        TextView btncancel = (TextView) dialog.findViewById(R.id.tvcancel);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        ivmain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the purchase screen starts, so the offer is gone
                // when the user comes back.
                dialog.dismiss();
                Intent i= new Intent(Bottom_HomenewActivity.this, Activity_Purchase.class);
                startActivity(i);
            }
        });

        btncancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The window's current attributes are copied and widened to fill the parent in both
        // directions. They are applied only after show(), once the dialog's window exists.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }
    /**
     * Same offer flow as showDiscountPurchaseDialog, but with a different layout and built on the
     * static appContext. That context therefore has to be one that can host a dialog window, such
     * as an activity.
     */
    public void showDiscountDialog() {
        final Dialog dialog = new Dialog(appContext);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_discount);
        ImageView ivmain = (ImageView) dialog.findViewById(R.id.ivmain);
        TextView btncancel = (TextView) dialog.findViewById(R.id.tvcancel);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        ivmain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent i= new Intent(appContext, Activity_Purchase.class);
                startActivity(i);
            }
        });

        btncancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }
    /**
     * Builds the feedback form on appContext, stores it in alertDialog and shows it. Checkbox
     * clicks copy label text into the five option fields. Submit gathers those fields with the
     * typed text and device details, and close marks the feedback as skipped.
     */
    public void showFeedbackDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                appContext);
        LayoutInflater inflater = LayoutInflater.from(appContext);
        View feedView = inflater.inflate(R.layout.dialog_feedback, null);
        builder.setView(feedView);
        alertDialog = builder.create();
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        final EditText edt = (EditText) feedView
                .findViewById(R.id.customfeedback);
        final CheckBox checkBox1 = (CheckBox) feedView.findViewById(R.id.feed1);
        final CheckBox checkBox2 = (CheckBox) feedView.findViewById(R.id.feed2);
        final CheckBox checkBox3 = (CheckBox) feedView.findViewById(R.id.feed3);
        final CheckBox checkBox4 = (CheckBox) feedView.findViewById(R.id.feed4);
        final CheckBox checkBox5 = (CheckBox) feedView.findViewById(R.id.feed5);
        // The free-text box is forced visible, whatever the layout sets.
        edt.setVisibility(View.VISIBLE);
        cachedPhone = feedbackOption2 = feedbackOption3 = cachedEmail = feedbackOption5 = "";

        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A check writes the field and an uncheck clears it; the other four boxes behave
                // the same way.
                if (checkBox1.isChecked()) {
                    cachedPhone = checkBox1.getText().toString();
                } else {
                    cachedPhone = "";
                }
            }
        });
        checkBox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBox2.isChecked()) {
                    feedbackOption2 = checkBox2.getText().toString();
                } else {
                    feedbackOption2 = "";
                }
            }
        });
        checkBox3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBox3.isChecked()) {
                    feedbackOption3 = checkBox3.getText().toString();
                } else {
                    feedbackOption3 = "";
                }
            }
        });
        checkBox4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBox4.isChecked()) {
                    cachedEmail = checkBox4.getText().toString();
                } else {
                    cachedEmail = "";
                }
            }
        });

        checkBox5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBox5.isChecked()) {
                    feedbackOption5 = checkBox5.getText().toString();
                } else {
                    feedbackOption5 = "";
                }
            }
        });

        TextView submit = (TextView) feedView.findViewById(R.id.btnok);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit reads everything at click time, so the checkbox choices and text present
                // when it is tapped are what gets sent.
                Log.e("mUid", prefs.getString(AppUtils.userIdKey));
                String fb = edt.getText().toString();
                String base_email = prefs.getString(AppUtils.userEmailKey);
                String deviceId = prefs.getString("device_id");
                String android_build_brand = Build.BRAND;
                String android_build_prod = Build.DEVICE;
                String android_manufacturer = Build.MANUFACTURER;
                // A fixed version string, placed last in device_info. The result is brand, device,
                // manufacturer and this value, joined by a comma and a space.
                String VERSION_APP = "1.0.3";
                String device_info = android_build_brand + ", " + android_build_prod + ", " + android_manufacturer + ", " + VERSION_APP;
                // Holds the OS release string from Build.VERSION.RELEASE and is passed on as
                // androidversion.
                String SDK_INT = Build.VERSION.RELEASE;
                String feedbackEmail = base_email;
                String androidversion = SDK_INT;
                // The argument order must match sendFeedback's parameters: device id, device info,
                // OS release, stored email, the five option texts, then the typed feedback.
                sendFeedback(deviceId, device_info, androidversion, feedbackEmail,
                        cachedPhone, feedbackOption2, feedbackOption3, cachedEmail, feedbackOption5, fb);

                Log.e("mOp4", cachedEmail);
                Log.e("mOp5", feedbackOption5);

                getNavigator(Bottom_HomenewActivity.this).dismiss();
            }
        });
        TextView close = (TextView) feedView.findViewById(R.id.btnclose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close sets the static AppUtils.feedbackSkipped flag before dismissing, so code
                // elsewhere can tell that the user declined the form.
                AppUtils.feedbackSkipped = true;
                getNavigator(Bottom_HomenewActivity.this).dismiss();
            }
        });
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                AppUtils.feedbackSkipped = true;
            }
        });
        alertDialog.show();
    }

/*
 * Shows a language picker dialog over the home screen and applies the user's choice. The dialog is
 * built on the static appContext and inflates dialog_language. One radio button is bound per
 * supported language, and the button whose code matches the value saved under AppUtils.languageKey
 * in the static prefs store is checked. On submit, the first checked button decides the two-letter
 * code to save, the locale to apply through AppUtils.setAppLocale and the language name passed to
 * invokeFetchLanguage. This activity is then replaced by MaleAppstoreActivity. The radio fields
 * are assigned only while the dialog is being built, and the submit listener reads them back
 * later, so that build must come first.
 */
/**
 * Home activity that also registers itself as the GoogleApiHelper connection and
 * connection-failure listener and as an ActivityCallback, so those helpers can call back into the
 * same instance that hosts the language dialog.
 */
    /**
     * Builds the dialog, pre-checks the saved language, wires the submit button and shows it; the
     * whole body runs inside a try block, so an exception thrown while building stops before
     * show() is reached.
     */
    public void showLanguageDialog() {
        try {
            // Created on the static appContext, so it takes that context's window and theme rather
            // than this activity's.
            final Dialog d = new Dialog(appContext);
            // Objects.requireNonNull throws NullPointerException if the dialog has no window; a
            // color of 0 is fully transparent in Android's ARGB format, so only the layout's own
            // background is drawn.
            Objects.requireNonNull(d.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
            // Window features must be requested before content is added, which is why this call
            // comes ahead of setContentView.
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // With both flags on, a touch outside or the back key cancels the dialog, which runs
            // the cancel listener set below and stores nothing.
            d.setCanceledOnTouchOutside(true);
            d.setCancelable(true);
            // Inflates dialog_language; every findViewById below searches this content, so they
            // all have to run after this line.
            d.setContentView(evtevia.legpainexercise.fastlegpainrelief.exercise.R.layout.dialog_language);
            ((RelativeLayout) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.languagerelative)).setOnClickListener(new View.OnClickListener() {
                // Dismissing here does not cancel, so the cancel listener is not invoked for this
                // path.
                public void onClick(View view) {
                    d.dismiss();
                }
            });
            // The lookups go through the dialog, not the activity, because these ids belong to the
            // dialog's content view; looking them up on the activity would not find them.
            hindiRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rhindi);
            spanishRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.spanish);
            frenchRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rfrench);
            chineseRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rchinish);
            portugueseRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rpotugues);
            russianRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rrussian);
            arabicRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.aarbic);
            englishRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.renglish);
            thaiRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rthai);
            indonesianRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rindonesia);
            bengaliRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rbengali);
            danishRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rdanish);
            italianRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.ritalian);
            turkishRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rturkish);
            dutchRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rdutch);
            koreanRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rkorean);
            swedishRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rswedish);
            tamilRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rtamil);
            teluguRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rtelugu);
            punjabiRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rpunjabi);
            persianRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rpersian);
            polishRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rpolish);
            // The submit button's listener below performs the whole save-apply-navigate sequence.
            Button button = (Button) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.submitButton);

            // Pre-select the radio button of the currently saved language
            final String currentLang = prefs.getString(AppUtils.languageKey);
            // Compares the stored string against each AppUtils code constant in this fixed order
            // and checks only the first match; a stored value equal to none of them leaves every
            // button unchecked, and equals is called on the stored value, so it must not be null.
            if (currentLang.equals(AppUtils.langHindiCode)) {
                hindiRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langFrenchCode)) {
                frenchRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langSpanishCode)) {
                spanishRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langPortugueseCode)) {
                portugueseRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langRussianCode)) {
                russianRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langArabicCode)) {
                arabicRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langEnglishCode)) {
                englishRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langThaiCode)) {
                thaiRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langIndonesianCode)) {
                indonesianRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langBengaliCode)) {
                bengaliRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langDanishCode)) {
                danishRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langItalianCode)) {
                italianRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langTurkishCode)) {
                turkishRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langDutchCode)) {
                dutchRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langKoreanCode)) {
                koreanRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langSwedishCode)) {
                swedishRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langTamilCode)) {
                tamilRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langTeluguCode)) {
                teluguRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langPunjabiCode)) {
                punjabiRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langPersianCode)) {
                persianRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langPolishCode)) {
                polishRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langChineseCode)) {
                chineseRadio.setChecked(true);
            }


            // Save the chosen language, apply it and restart into the app store screen
            button.setOnClickListener(new View.OnClickListener() {
                // Checks the buttons in the order Hindi, French, Spanish, Portuguese, Russian,
                // Arabic, English, Thai, Indonesian, Bengali, Danish, Italian, Turkish, Dutch,
                // Korean, Swedish, Tamil, Punjabi, Persian, Polish, Chinese, Telugu, and acts only
                // on the first one found checked.
                public void onClick(View view) {
                    if (hindiRadio.isChecked()) {
                        // Each branch follows this pattern: remember the code in selectedLanguage,
                        // store the same code under languageKey, set appLanguageKey to true, apply
                        // the locale and pass a language name on. For example, with frenchRadio
                        // checked, "fr" is stored and applied and "french" is passed to
                        // invokeFetchLanguage.
                        selectedLanguage = "hi";
                        prefs.putString(AppUtils.languageKey, "hi");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        // The locale is set from selectedLanguage, which was assigned just above,
                        // so it always matches the code written to prefs in the same branch.
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        // The second argument is a lowercase language name, not the two-letter
                        // code stored above.
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "hindi");

                    } else if (frenchRadio.isChecked()) {
                        selectedLanguage = "fr";
                        prefs.putString(AppUtils.languageKey, "fr");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "french");

                    } else if (spanishRadio.isChecked()) {
                        selectedLanguage = "es";
                        prefs.putString(AppUtils.languageKey, "es");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "spanish");

                    } else if (portugueseRadio.isChecked()) {
                        selectedLanguage = "pt";
                        prefs.putString(AppUtils.languageKey, "pt");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "portuguese");

                    } else if (russianRadio.isChecked()) {
                        selectedLanguage = "ru";
                        prefs.putString(AppUtils.languageKey, "ru");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "russian");

                    } else if (arabicRadio.isChecked()) {
                        selectedLanguage = "ar";
                        prefs.putString(AppUtils.languageKey, "ar");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "aarbic");

                    } else if (englishRadio.isChecked()) {
                        // From this branch on, several branches call setAppLocale before writing
                        // appLanguageKey; the order differs between branches, but in each one both
                        // steps finish before invokeFetchLanguage is called.
                        selectedLanguage = "en";
                        prefs.putString(AppUtils.languageKey, "en");
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "english");

                    } else if (thaiRadio.isChecked()) {
                        selectedLanguage = "th";
                        prefs.putString(AppUtils.languageKey, "th");
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "thai");

                    } else if (indonesianRadio.isChecked()) {
                        selectedLanguage = "id";
                        prefs.putString(AppUtils.languageKey, "id");
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "indonesia");

                    } else if (bengaliRadio.isChecked()) {
                        selectedLanguage = "bn";
                        prefs.putString(AppUtils.languageKey, "bn");
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "bengoli");

                    } else if (danishRadio.isChecked()) {
                        selectedLanguage = "da";
                        prefs.putString(AppUtils.languageKey, "da");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "danish");

                    } else if (italianRadio.isChecked()) {
                        selectedLanguage = "it";
                        prefs.putString(AppUtils.languageKey, "it");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "italian");

                    } else if (turkishRadio.isChecked()) {
                        selectedLanguage = "tr";
                        prefs.putString(AppUtils.languageKey, "tr");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "turkish");

                    } else if (dutchRadio.isChecked()) {
                        selectedLanguage = "nl";
                        prefs.putString(AppUtils.languageKey, "nl");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "dutch");

                    } else if (koreanRadio.isChecked()) {
                        selectedLanguage = "ko";
                        prefs.putString(AppUtils.languageKey, "ko");
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "korean");

                    } else if (swedishRadio.isChecked()) {
                        selectedLanguage = "sv";
                        prefs.putString(AppUtils.languageKey, "sv");
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "swedish");

                    } else if (tamilRadio.isChecked()) {
                        selectedLanguage = "ta";
                        prefs.putString(AppUtils.languageKey, "ta");
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "tamil");

                    } else if (punjabiRadio.isChecked()) {
                        selectedLanguage = "pa";
                        prefs.putString(AppUtils.languageKey, "pa");
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "punjabi");

                    } else if (persianRadio.isChecked()) {
                        selectedLanguage = "fa";
                        prefs.putString(AppUtils.languageKey, "fa");
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "persian");

                    } else if (polishRadio.isChecked()) {
                        selectedLanguage = "pl";
                        prefs.putString(AppUtils.languageKey, "pl");
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "polish");

                    } else if (chineseRadio.isChecked()) {
                        selectedLanguage = "zh";
                        prefs.putString(AppUtils.languageKey, "zh");
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "chinese");

                    } else if (teluguRadio.isChecked()) {
                        selectedLanguage = "te";
                        prefs.putString(AppUtils.languageKey, "te");
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "telugu");
                    }

                    // The dialog is closed before the new screen starts and this activity
                    // finishes, so its window is not still showing on a finishing activity.
                    d.dismiss();

                    // Runs after the branches whatever their outcome, so with no button checked
                    // the app still moves to MaleAppstoreActivity without storing or applying a
                    // language.
                    Intent intent = new Intent(Bottom_HomenewActivity.this, MaleAppstoreActivity.class);
                    startActivity(intent);
                    // Finishing removes this instance from the back stack, so pressing back on the
                    // app store screen does not return to this one.
                    finish();
                }
            });
            // Cancelling by outside touch or the back key reaches this empty listener, so the
            // dialog simply closes and the saved language and the current screen stay as they
            // were.
            d.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialogInterface) {
                }
            });
            // Window animations are set on the already-configured window before show() so the
            // DialogTheme animation is used when the dialog appears.
            d.getWindow().setWindowAnimations(evtevia.legpainexercise.fastlegpainrelief.exercise.R.style.DialogTheme);
            // Displays the dialog only after the radio buttons, pre-selection and listeners are
            // all in place, so the first frame already shows the saved choice.
            d.show();
        } catch (Exception e) {

        }
    }

/*
 * Runs a home screen that rates the app, shows a countdown dialog, opens store links, sets up the
 * sign-in views and fills in four plan progress panels. The static fields hold shared state that
 * the inner listeners and tasks use: prefs, appContext and the views. prefs and appContext must be
 * set before showRatingDialog, showTimerDialog2 or setupLoginViews runs, because each of them uses
 * both at once. setupLoginViews picks one of three sign-in states from prefs and reflects it in
 * this screen and in CoinCenterFragment's static views. BackgroundLoadTask counts completed days
 * on a worker thread, then writes counts and percentages to the progress views on the UI thread.
 */
/**
 * Acts as the connection callbacks and the failure listener of GoogleApiHelper; setupLoginViews
 * passes this instance for both roles to the sign-in client builder.
 */
    /**
     * Builds nothing here; views and dialogs are set up only when the methods below are called.
     */
    public void onCreateContent(Bundle bundle) {

    }

    /**
     * Shows the rating dialog; picking any star count dismisses it, adds 100 coins, marks rating
     * as done and hides bannerLayout2, while the "next time" link closes the whole task.
     */
    public void showRatingDialog() {
        // Built on the static appContext rather than on this, so appContext must already be set to
        // a context that can host a window.
        popupDialog = new Dialog(appContext);
        // Makes the window background transparent so only the layout's own background shows;
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(popupDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.setContentView(R.layout.dialog_rateexperience);
        TextView closetextView = popupDialog.findViewById(R.id.btnclose);
        TextView textView1 = popupDialog.findViewById(R.id.btnok);
        TextView datetimex = popupDialog.findViewById(R.id.txtdesx);

        TextView mNextTime = popupDialog.findViewById(R.id.tvnexttime);
        final SmileyRatingView smileyRatingView = popupDialog.findViewById(R.id.smiley_view);
        final RatingBar ratingBar = popupDialog.findViewById(R.id.rating_bar);
        // Starts at zero so the first star the user taps counts as a change and fires the
        // listener.
        ratingBar.setRating((float) 0);

        mNextTime.setPaintFlags(mNextTime.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {

                //This Code is used for show different smile according rating selecte By user
                setClickCount(Bottom_HomenewActivity.this, (int) (v - 1.0F));
                Log.d("Rating", String.valueOf(getClickCount(Bottom_HomenewActivity.this)));
                smileyRatingView.setSmiley(getClickCount(Bottom_HomenewActivity.this));
                // Indices 0 to 3 (one to four stars) open the feedback dialog; index 4 (five
                // stars) opens the store instead. Every case adds the same 100 coins.
                switch (getClickCount(Bottom_HomenewActivity.this)) {
                    case 0: {
                        getPopupDialog(Bottom_HomenewActivity.this).dismiss();
                        showFeedbackDialog();
                        // Read-modify-write on the stored balance: for example, 250 becomes 350,
                        // which is saved locally and also passed to AppUtils.updateCoins.
                        int coin = prefs.getInt(AppUtils.appCoinsKey);
                        coin = coin + 100;
                        prefs.putInt(AppUtils.appCoinsKey, coin);
                        AppUtils.updateCoins(appContext, String.valueOf(coin));
                        // Marks rating as done and hides the banner, so the reward path runs once
                        // from this dialog.
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        bannerLayout2.setVisibility(View.GONE);
                        break;
                    }
                    case 1: {
                        getPopupDialog(Bottom_HomenewActivity.this).dismiss();
                        showFeedbackDialog();
                        int coin = prefs.getInt(AppUtils.appCoinsKey);
                        coin = coin + 100;
                        prefs.putInt(AppUtils.appCoinsKey, coin);
                        AppUtils.updateCoins(appContext, String.valueOf(coin));
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        bannerLayout2.setVisibility(View.GONE);
                        break;
                    }
                    case 2: {
                        getPopupDialog(Bottom_HomenewActivity.this).dismiss();
                        showFeedbackDialog();
                        int coin = prefs.getInt(AppUtils.appCoinsKey);
                        coin = coin + 100;
                        prefs.putInt(AppUtils.appCoinsKey, coin);
                        AppUtils.updateCoins(appContext, String.valueOf(coin));
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        bannerLayout2.setVisibility(View.GONE);
                        break;
                    }
                    case 3: {
                        getPopupDialog(Bottom_HomenewActivity.this).dismiss();
                        showFeedbackDialog();
                        int coin = prefs.getInt(AppUtils.appCoinsKey);
                        coin = coin + 100;
                        prefs.putInt(AppUtils.appCoinsKey, coin);
                        AppUtils.updateCoins(appContext, String.valueOf(coin));
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        bannerLayout2.setVisibility(View.GONE);
                        break;
                    }
                    case 4: {
                        getPopupDialog(Bottom_HomenewActivity.this).dismiss();
                        // The five-star case sends the user to the store listing instead of the
                        // feedback dialog.
                        openStoreListing();
                        int coin = prefs.getInt(AppUtils.appCoinsKey);
                        coin = coin + 100;
                        prefs.putInt(AppUtils.appCoinsKey, coin);
                        AppUtils.updateCoins(appContext, String.valueOf(coin));
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        bannerLayout2.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The "next time" link dismisses the dialog, finishes this activity, reports the time
        // through invokeReportLastTime, and then closes the task and the activities below it.
        mNextTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPopupDialog(Bottom_HomenewActivity.this).dismiss();
                finish();
                invokeReportLastTime(Bottom_HomenewActivity.this);
                finishAndRemoveTask();
                finishAffinity();
            }
        });
        closetextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records that the user closed the dialog by hand, as opposed to rating.
                AppUtils.rateDialogDismissed = true;
                getPopupDialog(Bottom_HomenewActivity.this).dismiss();
            }
        });

        // Back presses and outside taps cancel the dialog; they set the same dismissed flag as the
        // close button.
        popupDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                AppUtils.rateDialogDismissed = true;
            }
        });

        // Copies the window's current attributes and then overrides only the size: full width,
        // height fitted to content.
        WindowManager.LayoutParams mWindowParams = new WindowManager.LayoutParams();
        mWindowParams.copyFrom(popupDialog.getWindow().getAttributes());
        mWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        popupDialog.getWindow().setWindowAnimations(R.style.DialogTheme);
        popupDialog.show();

        // Applied after show(), when the window exists on screen, so the size overrides take
        // effect.
        popupDialog.getWindow().setAttributes(mWindowParams);
    }

    /**
     * Shows a small countdown dialog that the user can dismiss by tapping it, pressing back or
     * touching outside it.
     */
    public final void showTimerDialog2() {
        final Dialog d1 = new Dialog(appContext);
        Objects.requireNonNull(d1.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d1.setContentView(R.layout.timers1);
        d1.setCancelable(true);


        miniTimerText = (TextView) d1.findViewById(R.id.timemini1);
        counterText = (TextView) d1.findViewById(R.id.timersec1);

        // Only users who have not purchased get the countdown; for purchased users the timer views
        // are bound but never started here.
        if (!prefs.getBoolean(AppUtils.isPurchasedKey)) {
            startDefaultCountdown();
        }

        RelativeLayout mLayout = (RelativeLayout) d1.findViewById(R.id.timerslayout);
        // Tapping anywhere on the timer layout closes the dialog.
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d1.dismiss();


            }
        });


        d1.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialogInterface) {

            }
        });

        // A Dialog keeps a single cancel listener, so this one replaces the empty listener set
        // just above and dismisses the dialog on cancel.
        d1.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialogInterface) {
                dialogInterface.dismiss();

            }
        });
        // Touching outside the dialog cancels it, which goes through the cancel listener above.
        d1.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams mWindowParams = new WindowManager.LayoutParams();
        mWindowParams.copyFrom(d1.getWindow().getAttributes());
        // Both sizes wrap content, so the timer stays a compact box instead of spanning the screen
        // as the rating dialog does.
        mWindowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // The size attributes are set after show() for the same reason as in showRatingDialog.
        d1.getWindow().setWindowAnimations(R.style.DialogTheme);
        d1.show();

        d1.getWindow().setAttributes(mWindowParams);
    }





    /**
     * Opens the given URL with ACTION_VIEW; url must parse as a URI that some installed app can
     * handle.
     */
    public void openStoreListing(String url) {

        Uri uri = Uri.parse(url);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // If no installed activity can handle the intent, the user gets a long toast instead
            // of a crash.
            Toast.makeText(appContext, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }

    }




    /**
     * Looks up the sign-in views, builds the sign-in client and shows the name and button that fit
     * the stored sign-in state; it needs prefs set and the layout with these ids inflated.
     */
    public void setupLoginViews() {
        logoutButton = (ImageView) findViewById(R.id.btn_logout);
        GoogleSignInOptions gso = null;
        TextView worterrorTv = (TextView) findViewById(R.id.txtword);
        loggedOutLayout = (LinearLayout) findViewById(R.id.loginlayout);
        bottomLayout = (LinearLayout) findViewById(R.id.successlayout);
        userNameText = (TextView) findViewById(R.id.profilename1);
        avatarImageView = (AvatarImageView) findViewById(R.id.profile_image);

        LoginButton facebookloginButton = (LoginButton) findViewById(R.id.login_button);

        actionButton = (Button) findViewById(R.id.sign_in_button);

        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();


        try {
            // An empty stored nickname is replaced by "Login"; a null one stays null and is later
            // set as text. On an exception the nickname is left unchanged.
            nickname = prefs.getString("nickname");
            if (nickname != null && nickname.isEmpty()) {
                nickname = "Login";
            }
        } catch (Exception ex) {
        }


        // The client is built with this activity as both the connection callbacks and the failure
        // listener, and with the sign-in options created just above.
        GoogleApiClient.Builder signinbuider = new GoogleApiClient.Builder(this);
        signinbuider.addConnectionCallbacks(this).addOnConnectionFailedListener(this);
        signinbuider.addApi(Auth.GOOGLE_SIGN_IN_API, gso);
        signInClient = signinbuider.build();
        signInClient.connect();
        // Branch order gives priority: an app login wins over a Facebook login, and only when
        // neither flag is set is the Login button shown.
        if (prefs.getBoolean(AppUtils.isLoginKey)) {


            // First and last names are joined with no separator, so "Ann" and "Lee" show as
            // "AnnLee".
            String field = prefs.getString(AppUtils.userFirstNameKey) + prefs.getString(AppUtils.userLastNameKey);
            Log.e("username", prefs.getString(AppUtils.userFirstNameKey) + prefs.getString(AppUtils.userLastNameKey));
            Log.e("username", field);
            userNameText.setText(field);
            // CoinCenterFragment's static views may not exist yet; any exception from them is
            // ignored so this screen's setup can go on.
            try {
                CoinCenterFragment.profileNameView.setText(field);
                CoinCenterFragment.loginButton.setVisibility(View.GONE);
            } catch (Exception e) {
            }


            // The sign-in button is hidden whenever a login is stored.
            actionButton.setVisibility(View.GONE);

        } else if (prefs.getBoolean(AppUtils.isFacebookLoginKey)) {
            // The whole Facebook branch shares one try block, so a failure skips the rest of it,
            // but the button below is still hidden.
            try {
                String image = prefs.getString(AppUtils.userFbImageKey);
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

                String str = prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userFbLastNameKey);

                Log.e("USERFBFIRSTNAME_KEY1", prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userLastNameKey));

                userNameText.setText(str);
                CoinCenterFragment.loginButton.setVisibility(View.GONE);

                CoinCenterFragment.profileNameView.setText(str);

            } catch (Exception e) {
            }
            setProcessing(Bottom_HomenewActivity.this, true);
            actionButton.setVisibility(View.GONE);

        } else {

            // Logged-out state: the button reads "Login" and the stored nickname is shown as the
            // profile name here and in CoinCenterFragment.
            String usersignedin = "Login";
            actionButton.setText(usersignedin);
            actionButton.setVisibility(View.VISIBLE);
            userNameText.setText(nickname);

            try {
                CoinCenterFragment.loginButton.setText(usersignedin);

                CoinCenterFragment.profileNameView.setText(nickname);
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            } catch (Exception e) {
            }

        }

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the processing flag and sets the ad-loaded flag before starting sign-in;
                // sign-in starts only when no app login is stored.
                setProcessing(Bottom_HomenewActivity.this, false);
                setAdLoaded(Bottom_HomenewActivity.this, true);
                if (!prefs.getBoolean(AppUtils.isLoginKey)) {

                    startSignInIntent();

                }


            }
        });


        // The logout button runs the full logout only while isProcessing reports true; otherwise
        // it calls invokeResetState.
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isProcessing(Bottom_HomenewActivity.this)) {
                    runLogout(Bottom_HomenewActivity.this);
                } else {
                    invokeResetState(Bottom_HomenewActivity.this);
                }
            }
        });
    }

    /**
     * A Runnable whose run method does nothing.
     */
    public class NoOpRunnable implements Runnable {

        public NoOpRunnable() {
        }

        @Override
        public void run() {
        }
    }

    /**
     * Counts completed days for four groups in doInBackground and writes the results to the
     * progress views in onPostExecute, which runs on the UI thread after the background work is
     * done.
     */
    @SuppressLint("StaticFieldLeak")
    public class BackgroundLoadTask extends AsyncTask<Void, Void, Void> {



        /**
         * Override this method to perform a computation on a background thread. The
         * specified parameters are the parameters passed to {@link #execute}
         * by the caller of this task.
         * <p>
         * This method can call {@link #publishProgress} to publish updates
         * on the UI thread.
         *
         * @param voids The parameters of the task.
         * @return A result, defined by the subclass of this task.
         * @see #onPreExecute()
         * @see #onPostExecute
         * @see #publishProgress
         */
        @Override
        public Void doInBackground(Void... voids) {
            // Each of the four lists holds the day records of one group, taken from the database
            // by group numbers 1 to 4.
            MonthDatabase db = new MonthDatabase(Bottom_HomenewActivity.this);
            List<Daymodals> g1 = db.getDays(1);
            List<Daymodals> g2 = db.getDays(2);
            List<Daymodals> g3 = db.getDays(3);
            List<Daymodals> g4 = db.getDays(4);
            for (int i1 = 0; i1 < g1.size(); i1 ++) {
                // Turns the completion flag into a string and back, so the test below is true only
                // when that string reads "true".
                String purchaseState = String.valueOf(g1.get(i1).isCompleted());
                if (Boolean.valueOf(purchaseState).booleanValue()) {
                    pageIndex = pageIndex + 1;
                    // The swipe value counts only completed days, without the extra ones, and it
                    // is what the percentage in onPostExecute is computed from.
                    setSwipeStartX(Bottom_HomenewActivity.this, getSwipeStartX(Bottom_HomenewActivity.this) + 1);
                }
                // A completed day at index 2, 9, 16 or 23 adds one extra to the count: if days 0,
                // 1 and 2 are completed, pageIndex rises by 4 while the swipe value rises by 3.
                if (i1 == 2 || i1 == 9 || i1 == 16 || i1 == 23) {
                    if (Boolean.valueOf(purchaseState).booleanValue()) {
                        pageIndex = pageIndex + 1;
                    }

                }
            }
            // Group 2 follows the same rules, counting into pageCount and the Y start swipe value.
            for (int i1 = 0; i1 < g2.size(); i1 ++) {
                String purchaseState = String.valueOf(g2.get(i1).isCompleted());
                if (Boolean.valueOf(purchaseState).booleanValue()) {
                    pageCount = pageCount + 1;
                    setSwipeStartY(Bottom_HomenewActivity.this, getSwipeStartY(Bottom_HomenewActivity.this) + 1);
                }
                if (i1 == 2 || i1 == 9 || i1 == 16 || i1 == 23) {
                    if (Boolean.valueOf(purchaseState).booleanValue()) {
                        pageCount = pageCount + 1;
                    }

                }
            }
            // Group 3 follows the same rules, counting into touchCountC and the X end swipe value.
            for (int i1 = 0; i1 < g3.size(); i1 ++) {
                String purchaseState = String.valueOf(g3.get(i1).isCompleted());
                if (Boolean.valueOf(purchaseState).booleanValue()) {
                    touchCountC = touchCountC + 1;
                    setSwipeEndX(Bottom_HomenewActivity.this, getSwipeEndX(Bottom_HomenewActivity.this) + 1);
                }
                if (i1 == 2 || i1 == 9 || i1 == 16 || i1 == 23) {
                    if (Boolean.valueOf(purchaseState).booleanValue()) {
                        touchCountC = touchCountC + 1;
                    }

                }
            }

            // Group 4 follows the same rules, counting into touchCountD and the Y end swipe value.
            for (int i1 = 0; i1 < g4.size(); i1 ++) {
                String purchaseState = String.valueOf(g4.get(i1).isCompleted());
                if (Boolean.valueOf(purchaseState).booleanValue()) {
                    touchCountD = touchCountD + 1;
                    setSwipeEndY(Bottom_HomenewActivity.this, getSwipeEndY(Bottom_HomenewActivity.this) + 1);
                }
                if (i1 == 2 || i1 == 9 || i1 == 16 || i1 == 23) {
                    if (Boolean.valueOf(purchaseState).booleanValue()) {
                        touchCountD = touchCountD + 1;
                    }

                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void args) {
            super.onPostExecute(args);


            int mCal1 = Bottom_HomenewActivity.this.pageIndex;
            // The percentage is completed days times 100 over 24: for example, 6 completed days
            // give 25.0 % and 24 give 100.0 %.
            float mPer1 = getSwipeStartX(Bottom_HomenewActivity.this) * 100.0f / 24.0f;
            StringBuilder sb1 = new StringBuilder();
            sb1.append(mCal1);
            // The count shown includes the extra days, so 24 completed days including indices 2,
            // 9, 16 and 23 read "28/28 Days".
            sb1.append("/28 Days");
            getCountTextView(Bottom_HomenewActivity.this).setText(sb1.toString());
            // roundFloat is called with 1, the number of decimal places kept in the percentage
            // text.
            getHintTextView(Bottom_HomenewActivity.this).setText(String.valueOf(AppUtils.roundFloat(mPer1, 1) + " %"));
            getProgressBar3(Bottom_HomenewActivity.this).setProgress(mPer1);


            // The same steps are repeated for group 2, writing to the value, status and fourth
            // progress views.
            mCal1 = Bottom_HomenewActivity.this.pageCount;
            mPer1 = getSwipeStartY(Bottom_HomenewActivity.this) * 100.0f / 24.0f;
            sb1 = new StringBuilder();
            sb1.append(mCal1);
            sb1.append("/28 Days");
            getValueTextView(Bottom_HomenewActivity.this).setText(sb1.toString());
            getStatusTextView(Bottom_HomenewActivity.this).setText(AppUtils.roundFloat(mPer1, 1) + " %");
            getProgressBar4(Bottom_HomenewActivity.this).setProgress(mPer1);


            // The same steps are repeated for group 3, writing to the title, detail and first
            // progress views.
            mCal1 = Bottom_HomenewActivity.this.touchCountC;
            mPer1 = getSwipeEndX(Bottom_HomenewActivity.this) * 100.0f / 24.0f;
            sb1 = new StringBuilder();
            sb1.append(mCal1);
            sb1.append("/28 Days");
            getTitleTextView(Bottom_HomenewActivity.this).setText(sb1.toString());

            getDetailTextView(Bottom_HomenewActivity.this).setText(AppUtils.roundFloat(mPer1, 1) + " %");
            getProgressBar1(Bottom_HomenewActivity.this).setProgress(mPer1);

            Log.e("sb3sb3", sb1.toString());
            Log.e("mTvpprogress", String.valueOf(mPer1));

            // The same steps are repeated for group 4 with a fresh builder, writing to the
            // subtitle, label and second progress views.
            mCal1 = Bottom_HomenewActivity.this.touchCountD;
            mPer1 = getSwipeEndY(Bottom_HomenewActivity.this) * 100.0f / 24.0f;
            StringBuilder sb2 = new StringBuilder();
            sb2.append(mCal1);
            sb2.append("/28 Days");
            getSubtitleTextView(Bottom_HomenewActivity.this).setText(sb2.toString());
            getLabelTextView(Bottom_HomenewActivity.this).setText(AppUtils.roundFloat(mPer1, 1) + " %");
            getProgressBar2(Bottom_HomenewActivity.this).setProgress(mPer1);
            Log.e("sb4sb4", sb2.toString());
            Log.e("mTvpprogress", String.valueOf(mPer1));

        }
    }
}
