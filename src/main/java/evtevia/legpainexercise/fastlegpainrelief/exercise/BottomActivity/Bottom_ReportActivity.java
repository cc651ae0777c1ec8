/*
 * Runs the report tab of a workout app: it shows total calories, exercise count and time, a weekly
 * goal strip, a weight and BMI card with a coloured scale, a progress history list and several ad
 * slots, and it hosts the side drawer. onCreate binds the views, reads units and values from prefs
 * into fields, starts either SDK ads or server-listed ads depending on a pref, builds the location
 * and sign-in API clients, and wires the bottom tabs and the drawer rows. onResume reads the same
 * prefs again so that changes made on other screens show up when the user returns. The static
 * fields (prefs, weekGoals, goalAdapter, the login views and the API clients) are assigned in
 * onCreate, so updateWeekDays and any static use must come after it. The dialogs for BMI, weight,
 * language, rating, feedback and restart write back into prefs, and small Retrofit calls send
 * profile, location, language, feedback and click events to the backend.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.abdularis.civ.AvatarImageView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.location.LocationRequest;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.customs.CustomSeekBar;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ProgressItem;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ProgressModal;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Weekgoalmodal;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ActivityCallback;
import unnamed.ActivityHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import androidx.appcompat.app.AlertDialog;
import unnamed.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.DietDataHelper;
import unnamed.DietDataLoader;
import unnamed.ExerciseRepository;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import unnamed.PlanStore;
import unnamed.PrefsStore;
import unnamed.ProgressAdapter;
import unnamed.ProgressDataHelper;
import com.google.android.gms.ads.formats.NativeContentAd;
import org.joda.time.LocalDate;
import android.Manifest;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Environment;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import androidx.core.content.FileProvider;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Invite;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_MyTraining;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Purchase;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Settings;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BlogActivity.Activity_Bloglists;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DefalutAndCustomplanActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DietPlanDefalutActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm.ReminderMainActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.RateModel;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.UpdateLocation;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Usertoken;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.ApiClient;
import com.google.android.gms.common.ConnectionResult;
import retrofit2.Response;
import unnamed.ApiService;
import com.google.android.gms.auth.api.Auth;
import unnamed.BlogFollowResponse;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import com.google.android.gms.ads.formats.NativeContentAd;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.gms.location.FusedLocationProviderApi;
import okhttp3.OkHttpClient;
import com.google.gson.GsonBuilder;
import retrofit2.converter.gson.GsonConverterFactory;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationListener;
import okhttp3.logging.HttpLoggingInterceptor;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.AdLoader;
import unnamed.AppServices;
import androidx.core.content.ContextCompat;
import com.google.android.gms.location.LocationSettingsStates;
import retrofit2.Retrofit;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.ads.VideoOptions;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Pricedata;
import retrofit2.Response;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.CoinCenterFragment;
import com.google.gson.GsonBuilder;
import retrofit2.converter.gson.GsonConverterFactory;
import com.bumptech.glide.Glide;
import okhttp3.OkHttpClient;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import androidx.fragment.app.Fragment;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.AdsClick;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.AdsDisplayLink;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.PLANClickEvent;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.location.LocationSettingsStates;
import unnamed.PurchaseFragment;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Calenderview;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Home;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Share;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_weekgoal;
import java.util.concurrent.TimeUnit;
import com.google.android.gms.common.api.Api;
import unnamed.ChartFragment;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;
import unnamed.GoalAdapter;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.location.LocationServices;
import androidx.core.view.ViewCompat;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import com.shawnlin.numberpicker.NumberPicker;
import java.util.Objects;
import unnamed.AppUtils;
import androidx.appcompat.app.AlertDialog;
import android.view.Window;
import android.graphics.Paint;
import android.widget.RatingBar;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.yugansh.tyagi.smileyrating.SmileyRatingView;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.LanguageApi;
import retrofit2.Retrofit;
import evtevia.legpainexercise.fastlegpainrelief.exercise.badgesANDlederbord.AllBadegeActivity;

/**
 * Implements the GoogleApiClient connection callbacks for both its location client and its sign-in
 * client, and LocationListener so that a fresh fix reaches onLocationChanged when loadLastLocation
 * finds no cached location.
 */
public class Bottom_ReportActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ActivityCallback, LocationListener {
    /**
     * Prefs wrapper created in onCreate. It is static so updateWeekDays and the network callbacks
     * can reach it through the class, and any static use before onCreate sees null.
     */
    public static PrefsStore prefs;
    public static RecyclerView goalRecycler;
    /**
     * Anchor day for the seven-day strip. updateWeekDays resets it to today on every call and then
     * moves it within the current week according to the fdow pref.
     */
    public static LocalDate calendar;
    public static ImageView homeIcon;
    public static TextView dateLabel;
    public static TextView earnLabel;
    /**
     * Coin counter. It is found in onCreate and set from appCoinsKey there and again in onResume,
     * so coins earned on other screens appear on return.
     */
    public static TextView countText;
    /**
     * Holds the Google sign-in client built in setupLoginViews. The same object is also stored in
     * signInApiClient, which is the field that launchGoogleSignIn and signOutGoogleClient actually
     * read.
     */
    public static GoogleApiClient bannerAdLoader;
    /**
     * Login-area views found in setupLoginViews. updateLoginUi and updateProfileUi draw the
     * logged-in and logged-out states on them, so those methods need setupLoginViews to have run
     * first.
     */
    public static LinearLayout loginLayout;
    public static LinearLayout adHolder;
    public static TextView emptyLabel;
    public static Button actionButton;
    public static AvatarImageView avatarImage;
    /**
     * Location client. onCreate builds one, then disconnects it and replaces it with a second one;
     * loadLastLocation and onDestroy both use whichever client is current in this field.
     */
    public static GoogleApiClient googleApiClient;
    /**
     * Backing list for goalAdapter. updateWeekDays clears and refills this same list in place,
     * which keeps the adapter built over it in onCreate in step with the new labels.
     */
    public static List<Weekgoalmodal> weekGoals = new ArrayList<>();
    public RelativeLayout bmiScaleLayout;
    public ImageView iconImage;
    /**
     * Segmented BMI bar. setupProgressChart gives it six coloured segments and moves its thumb to
     * the stored BMI, enabling it only while it is being updated.
     */
    public CustomSeekBar bmiSeekBar;
    public String selectedText;
    /**
     * Category label under the BMI bar, such as Normal or Obese. setupProgressChart picks the text
     * from the BMI range.
     */
    public TextView bmiStatusText;
    /**
     * Same view as bmiLayout (R.id.adframe), assigned in onCreate. The retry runnable reloads the
     * content ad into this field, so it must point at the content-ad frame.
     */
    public LinearLayout adLayout1;
    public TextView bmiValueText;
    /**
     * Container for the SDK native banner. loadNativeAd clears it and adds the freshly inflated
     * banner view when an ad arrives.
     */
    public LinearLayout adLayout2;
    public boolean actionPending;
    public TextView bmiText;
    public FrameLayout adBannerFrame;
    public String enteredText;
    public LinearLayout hintLayout;
    /**
     * Shimmer placeholder shown in the banner slot until the native banner either loads or fails;
     * both outcomes hide it.
     */
    public ShimmerFrameLayout shimmerContainer;
    public String pendingEmail;
    /**
     * Height in centimetres, taken from prefs or from the cm picker. The BMI calculation reads it,
     * and it is saved back to prefs only when it is non-zero.
     */
    public int cmValue;
    public FrameLayout frameContainer;
    public GoogleSignInAccount signInAccount;
    /**
     * Whole feet of the height. It is filled from the stored feet.inches float in onResume or from
     * the feet picker, and the calculate button derives it from cmValue when the dialog works in
     * centimetres.
     */
    public int feetValue;
    public LinearLayout bannerLayout;
    /**
     * Last location used for geocoding; set by loadLastLocation from the cached fix and by
     * onLocationChanged from each update.
     */
    public Location lastLocation;
    public int heightInches;
    public LinearLayout bottomSectionLayout;
    /**
     * Request settings passed when loadLastLocation asks for updates. onCreate fills it with the
     * library defaults from LocationRequest.create().
     */
    public LocationRequest locationRequest;
    /**
     * Weight in kilograms, taken from prefs or from the kg pickers in the BMI and weight dialogs.
     * A zero value stops the weight from being saved.
     */
    public int kgValue;
    public LinearLayout homeLayout;
    public RelativeLayout adLayout;
    public int lbValue;
    public LinearLayout bmiLayout;
    public String languageName;
    public LinearLayout discoverLayout;
    public String selectedLanguage;
    public boolean useLb;
    public ImageView checkImage;
    public RelativeLayout bottomLayout;
    public TextView titleText;
    public View dividerView;
    public boolean useFeet;
    public LinearLayout optionsLayout;
    public View secondShineView;
    public TextView progressLabel;
    public RadioButton hindiButton;
    public TextView progressValueText;
    public RadioButton frenchButton;
    /**
     * Segment list handed to bmiSeekBar. Each setupProgressChart call builds a new list, so the
     * bar never collects duplicate segments.
     */
    public ArrayList<ProgressItem> progressItems;
    public RadioButton portugueseButton;
    /**
     * Scratch reference that setupProgressChart reuses for each new segment before adding it to
     * progressItems.
     */
    public ProgressItem currentProgressItem;
    public RadioButton cmRadio;
    public RadioButton arabicButton;
    public RadioButton englishButton;
    public RadioButton feetRadio;
    public RadioButton indonesianButton;
    public RadioButton lbsRadio;
    public RadioButton bengaliButton;
    public RadioButton danishButton;
    public RelativeLayout goalLayout;
    public RadioButton italianButton;
    public RelativeLayout cardLayout;
    public RadioButton ageRadio;
    public TextView goalDayText;
    public RadioButton dutchButton;
    public TextView weightText;
    public RadioButton koreanButton;
    public TextView infoText;
    public RadioButton bmiRadio;
    public LinearLayout adCardLayout;
    public RadioButton goalRadio;
    /**
     * Set to this activity in onCreate. The ad loaders cast it to Activity to get a layout
     * inflater, so it must keep pointing at an Activity.
     */
    public Context context;
    public RadioButton activityRadio;
    /**
     * Progress store. getCount decides whether the history list loads or the empty message shows,
     * and LoadProgressTask reads its list in the background.
     */
    public DietDataHelper appNavigator;
    public RadioButton lbsDisplayValue;
    public DrawerLayout drawerLayout;
    public RadioButton persianButton;
    public RecyclerView recyclerView;
    public RadioButton polishButton;
    public CardView cardView;
    public RadioButton otherLanguageButton;
    public ImageView adsImage;
    public String currentLanguage;
    public TextView titleText2;
    /**
     * Index chosen on the rating bar, stars minus one, so five stars give 4. The rating switch
     * branches on it.
     */
    public int selectedGoal;
    public AlertDialog alertDialog;
    public TextView dateText;
    /**
     * Data helpers created in onCreate. resetDatabase clears each one after deleting the language
     * database file.
     */
    public DietDataLoader goalStore;
    public RelativeLayout bannerAdLayout;
    public DietDataHelper dietHelper;
    public RelativeLayout emptyLayout;
    public ProgressDataHelper notesStore;
    public ImageView adIconImage;
    public PlanStore dataModel;
    public ImageView adContentImage;
    public ActivityHelper activityHelper;
    public TextView adDescriptionText;
    public ExerciseRepository exerciseRepository;
    public TextView adTitleText;
    public String titleValue;
    public TextView customAdTitleText;
    public String subtitleValue;
    public TextView averageLabel;
    public TextView durationLabel;
    public String messageValue;
    public TextView caloriesLabel;
    public TextView exerciseCountText;
    public String labelValue;
    public TextView statusText;
    public ImageView backButton;
    public String noteValue;
    public LinearLayout bmiCalcLayout;
    public String extraValue;
    public boolean useKg = true;
    public boolean useCm = true;
    public float firstSegmentSpan = 50.0f;
    public float secondSegmentSpan = 15.0f;
    public float thirdSegmentSpan = 5.0f;
    public float fourthSegmentSpan = 3.0f;
    public float fifthSegmentSpan = 7.0f;
    public float sixthSegmentSpan = 10.0f;
    public float seventhSegmentSpan = 10.0f;
    /**
     * Guards showInviteDialog in onCreate. It starts false for each new instance, so the invite
     * can appear every time the screen is created while the total time reads 10 minutes.
     */
    public boolean adsLoaded = false;
    /**
     * Used in seconds as the retry delay for a failed content ad: the value 30 becomes
     * postDelayed(..., 30000).
     */
    public int animationDuration = 30;
    /**
     * Created while the activity is constructed on the main thread, so the posted retry runs on
     * the main thread where views may be touched.
     */
    public final Handler handler = new Handler();
    /**
     * One shared instance, so removeCallbacks in the ad failure listener and in onDestroy can
     * cancel a pending retry before another is posted or after the screen is gone.
     */
    public final Runnable reloadRunnable = new DelayedSetup();
    /**
     * True after setupLoginViews finds a Facebook login. The logout icon then calls
     * signOutFacebook instead of the Google sign-out; the sign-in button clears it.
     */
    public boolean isBusy = false;
    /**
     * Texts of the five feedback check boxes, or empty while unchecked. onRatingDismissed resets
     * all five when the form opens, and sendFeedback posts them as option1 to option5.
     */
    public String feedbackOption1 = "";
    public String feedbackOption2 = "";
    public String feedbackOption3 = "";
    public String feedbackOption4 = "";
    public String feedbackOption5 = "";
    public static GoogleApiClient signInApiClient;
    /**
     * Unit strings set in onSignInResult ("cm" or "ft", and "kg" or "lb"). submitUserProfile sends
     * them as heightP and weightP, so they must be set before it is called.
     */
    public String heightUnit;
    public String weightUnit;
    /**
     * Saved language code read in onCreate. resetDatabase picks the database file name from it and
     * submitUserProfile sends it with the profile.
     */
    public String languageCode;
    /**
     * Set to !isKg just before a BMI calculation. poundsToKg converts only while it is true, so
     * kilograms pass through unchanged.
     */
    public boolean isWeightInPounds;
    public TextView discountOfferText;
    public TextView cmOptionLabel;
    public TextView kgOptionLabel;
    public RadioButton germanButton;
    /**
     * Widths of the BMI bar segments in the same units as barHeight (50): 15, 3, 7, 5, 10 and 10
     * from midProgress through cardRadius. setupProgressChart turns them into shares of 30, 6, 14,
     * 10, 20 and 20 percent.
     */
    public float midProgress = 15.0F;
    public String extraText1 = "";
    public String extraText2 = "";
    public String extraText3 = "";
    public String extraText4 = "";
    public String extraText5 = "";
    /**
     * Total span the segment widths are divided by. With the six widths adding to 50, the six
     * percentage shares add to exactly 100.
     */
    public float barHeight = 50;
    public float blueShare = 3;
    public float barWidth = 7;
    public float minProgress = 5;
    public float cornerRadius = 10;
    public float cardRadius = 10;
    /**
     * Alias of discountOfferText, set in onCreate. fetchPricing fills it with the discount text or
     * hides it, so it must be assigned before fetchPricing runs.
     */
    public TextView discountText;
    /**
     * Weight-unit option currently highlighted. highlightKgOption stores it here and
     * clearSelectedTab resets its look and nulls it, so only one of kg and lb appears selected.
     */
    public TextView rangeLabel;
    /**
     * Name shown while logged out: the nickname pref, or "Login" when that pref is empty. It is
     * set in setupLoginViews at the end of onCreate and stays null until then.
     */
    public String defaultUserName;
    public String heightUnit2;
    public String accessToken;
    public String accountPhotoUrl;
    public String accountName;
    public String accountId;
    public String accountDisplayId;
    /**
     * Rate row in the drawer. setupViews hides it once rateDoneKey is set, and the rating dialog
     * hides it after any rating.
     */
    public LinearLayout bottomBarLayout;

    // Image ad
    public RelativeLayout imageAdLayout;
    /**
     * Seven-column adapter over weekGoals. onCreate creates it inside a try, and updateWeekDays
     * and onResume notify it after the list changes.
     */
    public static GoalAdapter goalAdapter;
    public static TextView nickname;
    public TextView customAdDescText;
    public ImageView intentionImage;
    public TextView calculateText, counterText;
    /**
     * True while the BMI dialog works in centimetres. It is set from isCmKey in onCreate and by
     * the cm and inch switches, and the calculate button checks it to derive feet and inches from
     * cmValue.
     */
    public boolean animateProgress = true;
    public LinearLayout categoryButton;
    public int mHcmvalue;
    /**
     * isKg marks kilograms. hasGoal is set true wherever pounds are chosen and false with
     * kilograms, and the calculate and close buttons use it to pick the pound value.
     */
    public boolean isKg = true, hasGoal;
    /**
     * True when height is kept in feet and inches. The calculate button saves a feet.inches height
     * only while it is set and the feet value is non-zero.
     */
    public boolean isImperial;
    public int kgvalue, lbvalue;

    public int mima = 30;
    public RelativeLayout nativeAdsLayout, removeAdsLayout;
    public TextView totalCaloriesText;
    public DietDataHelper historyManager;
    public ExerciseRepository chartModel;
    /**
     * Feet and inches parsed in onCreate from the stored height. onResume parses the same value
     * again into feetValue and heightInches, which the dialogs read.
     */
    public int feetvalue, heightinches;
    public ImageView menuIcon;

    public View shineView;

    public LinearLayout earnCoinsLayout, purchaseLayout;

    public RadioButton language1, language2, language3, language5, transfer, activity;
    /**
     * Path chosen by resetDatabase from the language code. Only its file name is used, resolved
     * through getDatabasePath.
     */
    public String databasePath;
    public boolean isLb;
    public ActivityHelper dataCleaner;
    public boolean isCm = true;
    /**
     * The feedback AlertDialog built in onRatingDismissed. Its OK and close buttons dismiss it
     * through this field.
     */
    public AlertDialog activeFragment;
    public TextView adTitleText2;
    public RadioButton spanishButton, chineseButton, russianButton, thaiButton, turkishButton, swedishButton, tamilButton, teluguButton, punjabiButton;
  public RadioButton goalRadio1;
  public RadioButton goalRadio2;
  public boolean adLoaded;
  public LinearLayout shareButton;
    public static TextView tvearn;
    public static LinearLayout adHolder1;
    public static TextView nametext;
    public boolean isLoaded;
    public String adsLink;
    public RadioButton adOption1;
    public RadioButton adOption2;
    public TextView emptyText;
    public DrawerLayout drawer;
    public String date = "";

    public Bottom_ReportActivity() {
        new ArrayList<>();
    }

    /**
     * Retry target for a failed content ad. It reloads into adLayout1, which onCreate points at
     * the BMI ad frame, using the context field, so it must only run after onCreate has set both.
     */
    public class DelayedSetup implements Runnable {
        public DelayedSetup() {
        }

        @Override
        public void run() {
            loadNativeContentAd(context, adLayout1);
        }
    }

    /**
     * Reads the progress list off the main thread, then builds the history adapter in
     * onPostExecute, which runs on the main thread where touching recyclerView is allowed.
     * onCreate and onResume each start a fresh task, because an AsyncTask instance can run only
     * once.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadProgressTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<ProgressModal> progressModels;

        @Override
        public Void doInBackground(Void... voidArr) {
            // The raw cast accepts whatever List getProgressList returns; the object must really
            // be an ArrayList, or a ClassCastException stops the background work.
            this.progressModels = (ArrayList) appNavigator.getProgressList();
            return null;
        }

        @Override
        public void onPostExecute(Void r3) {
            super.onPostExecute(r3);
            // A new adapter replaces the old one on each run, so the list always shows the latest
            // progress rows in the reversed vertical layout set up in onCreate.
            recyclerView.setAdapter(new ProgressAdapter(context, this.progressModels));
        }
    }

    /**
     * Fills an inflated content-ad layout from a NativeContentAd. Each asset view is registered
     * with the ad view first, its text or image is then set, and setNativeAd comes last so the SDK
     * attaches the ad to views that are already filled.
     */
    @SuppressLint("WrongConstant")
    public static void bindUnifiedAdView(NativeContentAd nativeAd, NativeContentAdView nativeContentAdView) {
        nativeContentAdView.setHeadlineView(nativeContentAdView.findViewById(R.id.ad_title_textview));
        nativeContentAdView.setImageView(nativeContentAdView.findViewById(R.id.contentad_image));
        nativeContentAdView.setBodyView(nativeContentAdView.findViewById(R.id.ad_describe_textview));
        nativeContentAdView.setCallToActionView(nativeContentAdView.findViewById(R.id.ad_action_button));
        nativeContentAdView.setLogoView(nativeContentAdView.findViewById(R.id.ad_icon_imageview));
        ((TextView) nativeContentAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) nativeContentAdView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) nativeContentAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // Only the first image is shown. An ad with an empty image list leaves the image view as
        // it was.
        List<NativeAd.Image> images = nativeAd.getImages();
        if (images.size() > 0) {
            ((ImageView) nativeContentAdView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        NativeAd.Image logo = nativeAd.getLogo();
        if (logo == null) {
            // The logo slot keeps its space, so the layout does not shift
            // when an ad has no logo.
            nativeContentAdView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) nativeContentAdView.getLogoView()).setImageDrawable(logo.getDrawable());
            // VISIBLE is set explicitly in case this view was made invisible by an
            // earlier ad.
            nativeContentAdView.getLogoView().setVisibility(View.VISIBLE);
        }
        nativeContentAdView.setNativeAd(nativeAd);
    }

    /**
     * Same binding for a UnifiedNativeAd into the banner layout, but with no image view: only the
     * headline, the body, the action button and the icon in the logo slot.
     */
    @SuppressLint("WrongConstant")
    public static void bindNativeAdView(UnifiedNativeAd nativeAd, NativeContentAdView nativeContentAdView) {
        nativeContentAdView.setHeadlineView(nativeContentAdView.findViewById(R.id.ad_title_textview));
        nativeContentAdView.setBodyView(nativeContentAdView.findViewById(R.id.ad_describe_textview));
        nativeContentAdView.setCallToActionView(nativeContentAdView.findViewById(R.id.ad_action_button));
        nativeContentAdView.setLogoView(nativeContentAdView.findViewById(R.id.ad_icon_imageview));
        ((TextView) nativeContentAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) nativeContentAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) nativeContentAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // The unified ad's icon fills the logo slot, with the same INVISIBLE and VISIBLE handling
        // as in the content-ad binder.
        NativeAd.Image logo = nativeAd.getIcon();
        if (logo == null) {
            nativeContentAdView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) nativeContentAdView.getLogoView()).setImageDrawable(logo.getDrawable());
            nativeContentAdView.getLogoView().setVisibility(View.VISIBLE);
        }
        nativeContentAdView.setNativeAd(nativeAd);
    }

    /**
     * Drops leading zeros from a day number: "07" becomes "7". A non-numeric string throws
     * NumberFormatException.
     */
    public static String parseDayNumber(String str) {
        return new Integer(str).toString();
    }

    /**
     * Rounds half-up to i2 decimal places. BigDecimal.valueOf goes through the decimal string of
     * the double, so 23.456f with i2 = 1 gives 23.5 and 2.25f gives 2.3. NaN or infinity make
     * valueOf throw, and the method then returns 0.
     */
    public static float roundFloat(float f2, int i2) {
        try {
            return BigDecimal.valueOf(f2).setScale(i2, BigDecimal.ROUND_HALF_UP).floatValue();
        } catch (Exception e2) {
            e2.printStackTrace();
            return 0.0f;
        }
    }

    /**
     * Parses a yyyy-MM-dd string in the default time zone. A string that does not match returns
     * null after the stack trace is printed.
     */
    public static Date parseDate(String str) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(str);
            System.out.println(date);
            return date;
        } catch (ParseException e2) {
            e2.printStackTrace();
            return date;
        }
    }

    /**
     * Rebuilds the seven labels of the weekly goal strip and does nothing when the fdow pref is 0.
     * Otherwise today is moved within its Monday-to-Sunday week: fdow 1 picks Wednesday, 2
     * Thursday, 3 Tuesday, and any other value keeps today. Taking three days on each side then
     * gives Sunday to Saturday for 1, Monday to Sunday for 2 and Saturday to Friday for 3. It
     * needs prefs and goalAdapter from onCreate.
     */
    public static void updateWeekDays() {
        calendar = LocalDate.now();
        if (prefs.getInt("fdow") != 0) {
            int f2 = prefs.getInt("fdow");
            if (calendar != null) {
                if (f2 == 1) {
                    // withDayOfWeek stays inside the current ISO week, so on a Saturday with fdow
                    // 1 the anchor moves back to that week's Wednesday rather than forward.
                    calendar = calendar.withDayOfWeek(3);
                } else if (f2 == 2) {
                    calendar = calendar.withDayOfWeek(4);
                } else if (f2 == 3) {
                    calendar = calendar.withDayOfWeek(2);
                }
            }
            weekGoals.clear();
            // Seven days centred on the chosen first day of the week
            for (int i2 = -3; i2 <= 3; i2++) {
                Weekgoalmodal weekgoalmodal = new Weekgoalmodal();
                LocalDate userProfile = calendar;
                // LocalDate.toString gives yyyy-MM-dd, which parseDate reads back; the "dd"
                // pattern then gives two digits, so the fifth day of a month becomes "05" and
                // parseDayNumber turns it into "5".
                String obj = DateFormat.format("dd", parseDate(String.valueOf(userProfile != null ? userProfile.plusDays(i2) : null))).toString();
                Log.e("dates ", obj);
                weekgoalmodal.setName(parseDayNumber(obj));
                weekGoals.add(weekgoalmodal);
            }
            goalAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each onTabNClick forwards one drawer row to navigateTo with its index. setupViews wires the
     * rows to these methods, and onTab6Select serves the remove-ads button with the same index 6
     * as onTab6Click.
     */
    private void onTab5Click(View view) {
        navigateTo(this.context, 5);
    }

    private void onTab6Click(View view) {
        navigateTo(this.context, 6);
    }

    private void onTab7Click(View view) {
        navigateTo(this.context, 7);
    }

    private void onTab8Click(View view) {
        navigateTo(this.context, 8);
    }

    private void onTab0Click(View view) {
        navigateTo(this.context, 0);
    }

    private void onTab1Click(View view) {
        navigateTo(this.context, 1);
    }

    private void onTab9Click(View view) {
        navigateTo(this.context, 9);
    }

    private void onTab10Click(View view) {
        navigateTo(this.context, 10);
    }

    private void onTab11Click(View view) {
        navigateTo(this.context, 11);
    }

    private void onTab12Click(View view) {
        navigateTo(this.context, 12);
    }

    private void onTab13Click(View view) {
        navigateTo(this.context, 13);
    }

    private void onTab6Select(View view) {
        navigateTo(this.context, 6);
    }

    private void onTab2Click(View view) {
        navigateTo(this.context, 2);
    }

    private void onTab3Click(View view) {
        navigateTo(this.context, 3);
    }

    private void onTab14Click(View view) {
        navigateTo(this.context, 14);
    }

    private void onTab4Click(View view) {
        navigateTo(this.context, 4);
    }

    /**
     * Opens this app's store listing, built from the package name. The five-star case of the
     * rating dialog reaches it.
     */
    public void onRatingSuccess() {
        Uri parse = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            // This is shown when no app can handle the store link.
            Toast.makeText(this.context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks before wiping progress. YES runs resetDatabase, then resetPreferences, then relaunches
     * the launcher activity and finishes this one. An exception in any step is swallowed and skips
     * the steps after it, which leaves this screen open.
     */
    public void showRestartDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.context);
        alertDialogBuilder.setMessage("Restart Progress ?");
        alertDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i2) {
                dialogInterface.dismiss();
                try {
                    resetDatabase();
                    resetPreferences();
                    Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(getPackageName());
                    // With FLAG_ACTIVITY_CLEAR_TOP, activities above the
                    // relaunched launcher activity are removed from the task and the app restarts
                    // from its entry screen.
                    launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(launchIntentForPackage);
                    finish();
                } catch (Exception unused) {
                }
            }
        });
        alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i2) {
                dialogInterface.dismiss();
            }
        });
        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // getButton returns the buttons only once the dialog is shown, so the colour is
                // applied in onShow; -2 is the negative button and -1 the positive one.
                dialog.getButton(-2).setTextColor(getResources().getColor(R.color.tbtncolor));
                dialog.getButton(-1).setTextColor(getResources().getColor(R.color.tbtncolor));
            }
        });
        dialog.show();
    }

    /**
     * Loads one unified native ad into linearLayout, with the shimmer placeholder shown until the
     * SDK answers. On success the shimmer goes away, the ad card and the container are shown, a
     * fresh banner view is bound and AppUtils.nativeAdLoaded is set. Unlike loadNativeContentAd,
     * it schedules no retry when loading fails.
     */
    public void loadNativeAd(final Context context, final LinearLayout linearLayout, final ShimmerFrameLayout shimmerFrameLayout) {
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, AppUtils.emptyText3);
        adLoaderBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                shimmerFrameLayout.setVisibility(View.GONE);
                adCardLayout.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.VISIBLE);
                // The cast requires context to be an Activity. Inflating with a null parent means
                // the banner's root layout params come from addView below.
                NativeContentAdView nativeContentAdView = (NativeContentAdView) ((Activity) context).getLayoutInflater().inflate(R.layout.ad_native_banner, null);
                bindNativeAdView(nativeAd, nativeContentAdView);
                // Clearing first keeps a later load from stacking a second ad view in the same
                // container.
                linearLayout.removeAllViews();
                linearLayout.addView(nativeContentAdView);
                AppUtils.nativeAdLoaded = true;
            }
        });
        NativeAdOptions.Builder adRequestConfigBuilder = new NativeAdOptions.Builder();
        VideoOptions.Builder adOptionsBuilder = new VideoOptions.Builder();
        // Video ads in this slot start with sound on.
        adOptionsBuilder.setStartMuted(false);
        adRequestConfigBuilder.setVideoOptions(adOptionsBuilder.build());
        adLoaderBuilder.withNativeAdOptions(adRequestConfigBuilder.build());
        adLoaderBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i2) {
                // On failure, both the placeholder and the ad card collapse, while
                // linearLayout keeps its previous visibility.
                shimmerFrameLayout.setVisibility(View.GONE);
                adCardLayout.setVisibility(View.GONE);
                Log.e("error", "Failed to load native ad:: " + i2);
                FitnessApplication.AdfailToast("MainActivity Small Native", String.valueOf(i2));
            }
        });
        adLoaderBuilder.build().loadAd(new AdRequest.Builder().build());
    }



    /**
     * Posts the geocoded country, state and city as a JSON string, with the stored token as a
     * Bearer header. The call runs asynchronously, the response is only logged, and any exception,
     * including one from a missing body, is swallowed.
     */
    public final void sendUserLocation(String countryId, String stateId, String cityId) {
        try {
            String token = prefs.getString(AppUtils.authTokenKey);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            httpClient.addInterceptor(loggingInterceptor);

            OkHttpClient client = httpClient.build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            String baseUrl = prefs.getString(AppUtils.baseUrlKey);

            Retrofit.Builder retrofit = new Retrofit.Builder();
            retrofit.baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client);
            retrofit.build();

            // The service comes from the shared ApiClient.getRetrofit() instance, so that client's
            // base URL and converters decide where this request goes.
            ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);

            try {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("country", countryId);
                jsonObject1.put("state", stateId);
                jsonObject1.put("city", cityId);


                // updateLocation takes the body as a plain string, so the JSON object is
                // serialised with toString first.
                Call<UpdateLocation> apiCall = apiService.updateLocation(jsonObject1.toString(), "Bearer " + token);
                apiCall.enqueue(new Callback<UpdateLocation>() {
                    @Override
                    public void onResponse(Call<UpdateLocation> call, Response<UpdateLocation> response) {

                        try {
                            UpdateLocation mendata = response.body();

                            Log.e("getStatusgetStatus", String.valueOf(mendata.getStatus().booleanValue()));
                            Log.e("getCountrygetCountry", String.valueOf(mendata.getCountry()));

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


    /**
     * Logs out of the Facebook SDK and clears KEY_IS_FB_LOGIN before the redraw.
     * updateLoginUi(false) checks that flag, so clearing it first makes it take the logged-out
     * branch instead of showing the Facebook name again.
     */
    public final void signOutFacebook() {
        LoginManager.getInstance().logOut();
        prefs.putBoolean(AppUtils.KEY_IS_FB_LOGIN, false);
        updateLoginUi(false);
    }

    /**
     * Marks a weight-unit option as selected and remembers it in both kgOptionLabel and
     * rangeLabel. clearSelectedTab later un-highlights it through rangeLabel.
     */
    public final void highlightKgOption(TextView textView) {
        kgOptionLabel = textView;
        rangeLabel = textView;
        textView.setBackground(getResources().getDrawable(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.switchselectedbg));

        kgOptionLabel.setTextColor(Color.WHITE);
    }

    /**
     * Resets the height-unit option last highlighted by highlightCmOption. A null label means
     * nothing is selected yet, and then the call does nothing.
     */
    public final void clearUnitSelection() {
        TextView textView = cmOptionLabel;
        if (textView != null) {
            textView.setBackground(null);
            cmOptionLabel.setTextColor(Color.BLACK);
            cmOptionLabel = null;
        }
    }

    /**
     * Counterpart of highlightKgOption for the cm and inch switch. Callers run clearUnitSelection
     * first, so only one option looks selected at a time.
     */
    public final void highlightCmOption(TextView textView) {
        cmOptionLabel = textView;
        textView.setBackground(getResources().getDrawable(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.switchselectedbg));

        cmOptionLabel.setTextColor(Color.WHITE);
    }

    // Converts feet and inches to meters.
    public float feetInchesToMeters(float feet, float inches) {
        // 5 ft 7 in gives 5 + 7/12 = 5.583 ft, and 5.583 / 3.28 = 1.702 m.
        double totalFeet = feet + inches / 12.0F;
        float inMeters = (float) (totalFeet / 3.28);
        toPercent(inMeters);
        return inMeters;
    }

    // Converts pounds to kilograms when the weight is entered in pounds.
    public float poundsToKg(float weight) {
        // Converts only while isWeightInPounds is set; in kilogram mode the value passes through
        // unchanged, so callers can route either unit through here. 150 lb gives 150 × 0.453592 =
        // 68.04 kg.
        if (isWeightInPounds) {
            weight = (float) (((double) weight) * 0.453592);
        }
        return weight;
    }

    /**
     * A successful response sets the blog flag. An error status or a failure leaves it unset, so the
     * follow can be sent again later.
     */
    public final void followBlogCategory(String catdata) {
        try {
            String token = prefs.getString(AppUtils.authTokenKey);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            httpClient.addInterceptor(loggingInterceptor);

            httpClient.build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            gsonBuilder.create();


            try {
                ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);

                JSONObject jsonObject = new JSONObject();

                // The body is {"cat": name}, where the name is what the blog tip click read from
                // blogCategoryNameKey.
                jsonObject.put("cat", catdata);

                Call<List<BlogFollowResponse>> call = apiService.addBlogFollow(jsonObject.toString(), "Bearer " + token);
                call.enqueue(new Callback<List<BlogFollowResponse>>() {

                    @Override
                    public void onResponse(Call<List<BlogFollowResponse>> call, final Response<List<BlogFollowResponse>> response) {
                        // Any 2xx status counts as followed, whatever the list holds. Once the
                        // flag is set, the blog tip opens the blog screen directly on later taps.
                        if (!response.isSuccessful()) return;
                        Bottom_ReportActivity.prefs.putBoolean(AppUtils.isBlogAddedFirstKey, true);
                    }

                    @Override
                    public void onFailure(Call<List<BlogFollowResponse>> call, Throwable t) {

                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {

        }
    }

    /**
     * Shared by both API clients. When Play services offers a fix, it launches the resolution with
     * request code 90000; otherwise only the toast appears.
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
     * Posts rating feedback as a JSON string: device id, app number, email, device details, OS
     * version, the five option texts and the free comment. No token is sent, and neither the
     * response nor a failure changes any state.
     */
    @SuppressLint("WrongConstant")
    public void sendFeedback(String DeviceUUid, String deviceName, String deviceOSVersion, String user_email, String option1, String option2, String option3, String option4, String option5, String comment) {
        try {

            String baseUrlnew = prefs.getString(AppUtils.baseUrlKey);
            int appNumber = prefs.getInt("appnumber");

            Retrofit.Builder retrofit = new Retrofit.Builder();
            retrofit.baseUrl(baseUrlnew)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();


            // The request goes through the shared ApiClient.getRetrofit() instance, so that client
            // decides the target address.
            ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("device_id", DeviceUUid);
            jsonObject.put("app", String.valueOf(appNumber));
            jsonObject.put("user_email", user_email);
            jsonObject.put("device_name", deviceName);
            jsonObject.put("android_version", deviceOSVersion);
            jsonObject.put("option1", option1);
            jsonObject.put("option2", option2);
            jsonObject.put("option3", option3);
            jsonObject.put("option4", option4);
            jsonObject.put("option5", option5);
            jsonObject.put("comment", comment);

            Call<RateModel> apiCall = apiService.submitRating(jsonObject.toString());
            apiCall.enqueue(new Callback<RateModel>() {
                @Override
                public void onResponse(Call<RateModel> call, Response<RateModel> response) {
                    try {

                        RateModel mendata = response.body();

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
     * Writes the bundled share picture as Share1.png in the public Pictures folder, then shares it
     * with a line of text through a FileProvider URI under the authority packageName +
     * ".provider", which must match the provider declared for the app. A failed write is only
     * logged, and the chooser still opens with the URI.
     */
    public void shareAppImage(Context mContext) {
        Bitmap icon = BitmapFactory.decodeResource(mContext.getResources(), evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.share_image);

        String pathofBmp =
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES) + "/Share1.png";
        File f = new File(pathofBmp);

        try {
            OutputStream fOut = new FileOutputStream(f);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            icon.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", f);

        Intent share = new Intent(Intent.ACTION_SEND);
        // NEW_TASK lets the chooser start even when mContext is not an Activity.
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.putExtra(Intent.EXTRA_TEXT, "1 Leg Pain relief  - Workout at: https://play.google.com/store/apps/details?id=evtevia.legpainexercise.fastlegpainrelief.exercise");
        share.setType("image/*");
        mContext.startActivity(Intent.createChooser(share, "Share with"));

    }

    /**
     * Registers the signed-in user. It builds a JSON body from the arguments plus the device id,
     * heightUnit, weightUnit, languageCode and the app number, and sends it with the stored Bearer
     * token. On success it stores the returned token, coin count and user id; a missing body or
     * docs throws inside the try before anything is stored.
     */
    public void submitUserProfile(String firstname, String lastname, String email, String mobile_number, String gender, String age, String height, String weight, String userTypeId, String paidStatus, String country, String state, String city, String fcm_token, String facebook, String google, String image, String goal) {
        try {
            Log.e("country_id1", country);
            Log.e("state_id1", state);
            Log.e("city_id1", city);
            String token = prefs.getString(AppUtils.authTokenKey);
            int appNumber = prefs.getInt("appnumber");
            String baseUrlnew = prefs.getString(AppUtils.baseUrlKey);

            Retrofit.Builder retrofit = new Retrofit.Builder();
            retrofit.baseUrl(baseUrlnew)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);


            try {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("device_id", prefs.getString("device_id"));
                jsonObject1.put("first_name", firstname);
                jsonObject1.put("last_name", lastname);
                jsonObject1.put("email", email);
                jsonObject1.put("mobile_number", mobile_number);
                jsonObject1.put("gender", gender);
                jsonObject1.put("age", age);
                jsonObject1.put("height", height);
                // heightUnit and weightUnit are the fields onSignInResult sets just before it
                // calls here, so this method relies on that order.
                jsonObject1.put("heightP", heightUnit);
                jsonObject1.put("weight", weight);
                jsonObject1.put("weightP", weightUnit);
                jsonObject1.put("user_type_id", userTypeId);
                jsonObject1.put("paid_status", paidStatus);
                jsonObject1.put("country", country);
                jsonObject1.put("state", state);
                jsonObject1.put("city", city);
                jsonObject1.put("fcm_token", fcm_token);
                jsonObject1.put("facebook", facebook);
                jsonObject1.put("google", google);
                jsonObject1.put("user_image", image);
                jsonObject1.put("goal", goal);
                jsonObject1.put("langauge", languageCode);
                jsonObject1.put("app_number", appNumber);
                jsonObject1.put("skip", false);


                Call<Usertoken> apiCall = apiService.getUser(jsonObject1.toString(), "Bearer " + token);
                apiCall.enqueue(new Callback<Usertoken>() {
                    @Override
                    public void onResponse(Call<Usertoken> call, Response<Usertoken> response) {

                        try {

                            Usertoken mendata = response.body();
                            Usertoken.Docs docs = mendata.getDocs();
                            String f_name = docs.getF_name();
                            // The token returned here replaces the stored one, and later requests
                            // send it as their Bearer header.
                            Bottom_ReportActivity.prefs.putString(AppUtils.authTokenKey, mendata.token);
                            int mycoins = docs.getCoin();
                            Bottom_ReportActivity.prefs.putInt(AppUtils.appCoinsKey, mycoins);

                            String id = docs.getId();
                            Bottom_ReportActivity.prefs.putString(AppUtils.authUserIdKey, id);
                            List<String> get_goal = docs.getGoal();
                            for (int j = 0; j < get_goal.size(); j++) {
                                String strings = get_goal.get(j);
                                Log.e("stringsstrings", String.valueOf(get_goal));

                            }

                            Log.e("getCountry", String.valueOf(docs.getGoogle()));
                            Log.e("stringsstrings", String.valueOf(id));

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

    /**
     * Runs the left_right animation on both shine views and restarts it from onAnimationEnd, so
     * the sweep loops for as long as the views live. Both views share one Animation object and its
     * single listener.
     */
    public final void startArrowAnimation() {
        final Animation animation = AnimationUtils.loadAnimation(this, evtevia.legpainexercise.fastlegpainrelief.exercise.R.anim.left_right);

        dividerView.startAnimation(animation);
        secondShineView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dividerView.startAnimation(animation);
                secondShineView.startAnimation(animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Receives updates requested by loadLastLocation when no cached fix existed. Each delivered
     * fix is geocoded, saved to prefs and posted to the server.
     */
    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        getCountryFromCoordinates(this, location.getLatitude(), lastLocation.getLongitude());
    }


    /**
     * Drawer dispatcher: it closes the drawer, then acts on the row index. 1 opens a diet plan
     * screen, 2 the blogs, 3 swaps AppServices into the container, 5 training, 6 purchase, 7 the
     * app store screen, 8 reminders, 9 the language dialog, 10 settings, 11 rating, 12 share, 13
     * restart and 14 invite. Index 0, like 4, only closes the drawer.
     */
    @SuppressLint("SimpleDateFormat")
    public void navigateTo(Context mContent, int i) {
        drawerLayout.closeDrawers();

        if (i == 1) {
            // Click tracking is sent only while the showclickevent pref is on; every tracker call
            // in this class sits behind the same gate.
            if (prefs.getBoolean("showclickevent")) {
                trackNutritionClickAlt();
            }
            if (prefs.getBoolean(AppUtils.readyDietPlanKey)) {
                Intent androidActivity = new Intent(mContent, DefalutAndCustomplanActivity.class);
                androidActivity.putExtra("isFrom2", false);
                mContent.startActivity(androidActivity);

            } else {
                Intent intent = new Intent(mContent, DietPlanDefalutActivity.class);
                intent.putExtra("isFrom", false);
                mContent.startActivity(intent);

            }

        } else if (i == 2) {

            Intent intent = new Intent(this, Activity_Bloglists.class);
            startActivity(intent);

        } else if (i == 3) {

            AppServices notificationFragment = new AppServices();
            FragmentTransaction notificationTransaction = getSupportFragmentManager().beginTransaction();
            // The fragment replaces whatever is in R.id.container without a back-stack entry, so
            // Back does not undo the swap.
            notificationTransaction.replace(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.container, notificationFragment);
            notificationTransaction.commit();

        } else if (i == 4) {

            // Item 4 has no action.

        } else if (i == 5) {
            Intent intent = new Intent(mContent, Activity_MyTraining.class);
            mContent.startActivity(intent);

        } else if (i == 6) {

            Intent intent = new Intent(mContent, Activity_Purchase.class);
            mContent.startActivity(intent);


        } else if (i == 7) {


            Intent intent = new Intent(mContent, MaleAppstoreActivity.class);
            mContent.startActivity(intent);


        } else if (i == 8) {

            Intent intent = new Intent(mContent, ReminderMainActivity.class);
            mContent.startActivity(intent);


        } else if (i == 9) {

            showLanguageDialog();


        } else if (i == 10) {

            Intent intent = new Intent(this, Activity_Settings.class);
            startActivity(intent);

        } else if (i == 11) {
            showRatingDialog();

        } else if (i == 12) {
            shareAppImage(mContent);

        } else if (i == 13) {

            showRestartDialog();


        } else if (i == 14) {
            Intent intent1 = new Intent(mContent, Activity_Invite.class);
            // For this row, tracking runs after the invite screen starts and reports through
            // trackReportClickAlt.
            mContent.startActivity(intent1);
            if (prefs.getBoolean("showclickevent")) {
                trackReportClickAlt();
            }


        }

    }

    /**
     * Loads one native content ad into adContainer and shows the container on success. On failure
     * it schedules reloadRunnable, which calls this method again with adLayout1, so failures keep
     * retrying every animationDuration seconds until one loads or onDestroy removes the callback.
     */
    public void loadNativeContentAd(final Context context, final LinearLayout adContainer) {
        AdLoader.Builder builder = new AdLoader.Builder(context, AppUtils.nativeAdUnitId);
        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd contentAd) {
                adContainer.setVisibility(View.VISIBLE);
                // Inflated fresh for each load with a null parent; the cast needs an Activity
                // context.
                NativeContentAdView adView = (NativeContentAdView) ((Activity) context)
                        .getLayoutInflater()
                        .inflate(evtevia.legpainexercise.fastlegpainrelief.exercise.R.layout.ad_content, null);
                bindUnifiedAdView(contentAd, adView);
                adContainer.removeAllViews();
                adContainer.addView(adView);

            }
        });
        NativeAdOptions.Builder adConfigBuilder = new NativeAdOptions.Builder();
        VideoOptions.Builder videoConfigBuilder = new VideoOptions.Builder();
        videoConfigBuilder.setStartMuted(false);

        adConfigBuilder.setVideoOptions(videoConfigBuilder.build());
        builder.withNativeAdOptions(adConfigBuilder.build());


        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Retry loading the ad after the configured delay.
                handler.removeCallbacks(reloadRunnable);
                // The removeCallbacks just above keeps at most one retry pending; with
                // animationDuration 30 the delay is 30000 ms.
                handler.postDelayed(reloadRunnable, animationDuration * 1000);
                Log.e("error", "Failed to load native ad:: " + errorCode);
            }
        });
        builder.build().loadAd(new AdRequest.Builder().build());

    }

    // Converts centimeters to feet.
    public String cmToFeetString(int i) {
        // 170 cm gives 170 / 30.48 = 5.577 feet, returned as the float's text "5.577428".
        double cm = (float) i;
        return String.valueOf((float) (cm / 30.48));
    }

    /**
     * Opens the Google sign-in screen with request code 9001, and onActivityResult passes that
     * result to onSignInResult. signInApiClient must already be built by setupLoginViews.
     */
    public final void launchGoogleSignIn() {
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(signInApiClient), 9001);
    }

    /**
     * Both clients report a suspension here with the same toast, and nothing reconnects them.
     */
    @Override
    public void onConnectionSuspended(int id) {
        Toast.makeText(this, "Connection Suspended!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Signs out through the sign-in client. The logged-out UI is drawn in the result callback once
     * sign-out completes, not right away; an exception from the call is logged and the UI stays as
     * it was.
     */
    public final void signOutGoogleClient() {
        try {
            Auth.GoogleSignInApi.signOut(signInApiClient).setResultCallback(new ResultCallback<com.google.android.gms.common.api.Status>() {
                @Override
                public void onResult(com.google.android.gms.common.api.Status status) {
                    updateLoginUi(false);
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverse-geocodes one address with an English locale, so the names come back in English
     * whatever the app language is. On a hit it saves country, state and city to prefs, posts them
     * with sendUserLocation and returns the country name. No result, or an IOException, returns
     * null and saves nothing. Geocoder does its lookup on the calling thread.
     */
    public String getCountryFromCoordinates(Context context, double latitiude, double longitude) {
        Locale locale_en = new Locale("en");

        Geocoder geocoder = new Geocoder(context, locale_en);
        String user_country = null;
        try {
            List<Address> addresses_en = geocoder.getFromLocation(
                    latitiude,
                    longitude,
                    1);

            if (addresses_en != null && !addresses_en.isEmpty()) {
                String country = addresses_en.get(0).getCountryName();
                // State is the address's admin area and city its locality; either can be null for
                // some places, and the null is then stored and sent as is.
                String state = addresses_en.get(0).getAdminArea();
                String city = addresses_en.get(0).getLocality();
                prefs.putString(AppUtils.countryIdKey, country);
                prefs.putString(AppUtils.stateIdKey, state);
                prefs.putString(AppUtils.cityIdKey, city);
                sendUserLocation(country, state, city);

                user_country = addresses_en.get(0).getCountryName();
            }

        } catch (IOException e) {
        }

        return user_country;
    }

    /**
     * Gets a location for geocoding. Without location permission it asks for storage and location
     * permissions (request code 101, API 23 and up) and returns. With permission it uses the
     * cached last fix if there is one; otherwise it connects the client if needed and registers
     * this activity for updates, which arrive in onLocationChanged.
     */
    public void loadLastLocation() {
        // The request is made only when fine and coarse location are both denied; holding either
        // one is enough to go on.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        101);
            }
            return;
        }


        FusedLocationProviderApi fusedLocationProviderClient = LocationServices.FusedLocationApi;

        // Returns null when the provider has no fix yet, which sends the code into the update
        // request below.
        Location location = fusedLocationProviderClient.getLastLocation(googleApiClient);
        lastLocation = location;

        if (location != null) {
            getCountryFromCoordinates(this, location.getLatitude(), lastLocation.getLongitude());
        } else {
            if (!googleApiClient.isConnected()) {
                googleApiClient.connect();
            }
            fusedLocationProviderClient.requestLocationUpdates(googleApiClient, locationRequest, this);
        }

    }

    /**
     * Un-highlights the weight-unit option stored in rangeLabel and forgets it. It does nothing
     * when no option is stored.
     */
    public final void clearSelectedTab() {
        TextView view = this.rangeLabel;
        if (view != null) {
            view.setBackground(null);
            this.rangeLabel.setTextColor(Color.BLACK);
            this.rangeLabel = null;
        }
    }

    /**
     * Fetches subscription pricing with the login token. On success it stores the month, year and
     * lifetime product keys under sku_month, sku_year and sku_lifetime and drives the discount
     * label, while the prices are only logged. A network failure hides the label; an exception
     * while reading the body is logged and leaves the label as it was.
     */
    public final void fetchPricing() {

        try {

            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addInterceptor(logInterceptor);

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();

            Gson gson = gsonBuilder.create();

            OkHttpClient client = clientBuilder.build();
            String url = prefs.getString(AppUtils.KEY_BASE_URL);

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(url);
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofitBuilder.client(client);

            Retrofit cartAdapter = retrofitBuilder.build();
            ApiService apiService = cartAdapter.create(ApiService.class);


            String loginToken = prefs.getString(AppUtils.KEY_LOGIN_TOKEN);

            Call<Pricedata> cartResponse = apiService.getPriceData("Bearer " + loginToken);

            cartResponse.enqueue(new Callback<Pricedata>() {
                @Override
                public void onFailure(Call<Pricedata> call2, Throwable th) {
                    Log.e("response1", String.valueOf(th.getMessage()));
                    discountText.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(Call<Pricedata> call2, Response<Pricedata> response) {
                    try {
                        Log.e("priceresponse", String.valueOf(response.body()));
                        Pricedata model = response.body();

                        model.getId();
                        model.getStatus();
                        String monthKey = model.getMonthKey();
                        String one_y_key = model.getYearKey();
                        String life_t_key = model.getLifetimeKey();

                        Log.e("month_key", monthKey);
                        Log.e("one_y_key", one_y_key);
                        Log.e("life_t_key", life_t_key);


                        prefs.putString("sku_month", monthKey);
                        prefs.putString("sku_year", one_y_key);
                        prefs.putString("sku_lifetime", life_t_key);


                        String offer_txt = model.getDiscountText();
                        String offer_txt1 = model.getDiscountText1();

                        // An empty discount stores the literal string "null" as a marker and hides
                        // the label. Otherwise a discount of "20" shows as "20%off", and both
                        // discount texts are stored.
                        if (offer_txt.isEmpty()) {
                            prefs.putString("dicount_txt", "null");
                            discountText.setVisibility(View.GONE);
                        } else {
                            discountText.setText(offer_txt + "%off");
                            prefs.putString("dicount_txt", offer_txt);
                            prefs.putString("dicount_txt1", offer_txt1);
                        }


                        String month_price = String.valueOf(model.getMonthPrice());
                        String one_y_price = String.valueOf(model.getYearPrice());
                        String life_t_price = String.valueOf(model.getLifetimePrice());

                        Log.e("month_price", month_price);
                        Log.e("one_y_price", one_y_price);
                        Log.e("life_t_price", life_t_price);

                    } catch (Exception e) {
                        Log.e("response12", String.valueOf(e.getMessage()));
                    }
                }
            });

        } catch (Exception e) {

        }


    }

    /**
     * Redraws the login area in one of three states. true marks the user logged in and shows the
     * success layout without the sign-in button. false with the Facebook flag shows the stored
     * Facebook name. false otherwise removes the stored account keys, marks the user logged out
     * and resets the avatar, button text and name to their defaults.
     */
    public final void updateLoginUi(boolean isLoggedIn) {
        if (isLoggedIn) {


            prefs.putBoolean(AppUtils.KEY_IS_LOGGED_IN, true);
            loginLayout.setVisibility(View.VISIBLE);
            adHolder.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.GONE);

        } else if (prefs.getBoolean(AppUtils.KEY_IS_FB_LOGIN)) {
            try {
                prefs.getString(AppUtils.KEY_FB_USER_NAME);
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                // First and last names are joined with no separator, so "First" and "Last" show as
                // "FirstLast".
                String USERFBFIRSTNAME_KEY2 = prefs.getString(AppUtils.KEY_FB_FIRST_NAME) + prefs.getString(AppUtils.KEY_FB_LAST_NAME);
                Log.e("USERFBFIRSTNAME_KEY2", prefs.getString(AppUtils.KEY_FB_FIRST_NAME) + prefs.getString(AppUtils.KEY_FB_LAST_NAME));

                emptyLabel.setText(USERFBFIRSTNAME_KEY2);
                // CoinCenterFragment's static views are used directly. If they are not set, the
                // exception is caught after the local label has already changed.
                CoinCenterFragment.profileNameView.setText(USERFBFIRSTNAME_KEY2);


            } catch (Exception ignored) {

            }

            actionButton.setVisibility(View.GONE);


        } else {


            prefs.remove(AppUtils.KEY_USER_ID);
            prefs.remove(AppUtils.KEY_ACCOUNT_EMAIL);
            prefs.remove(AppUtils.KEY_ACCESS_TOKEN);
            prefs.remove(AppUtils.KEY_ACCOUNT_PHOTO_URL);

            prefs.putBoolean(AppUtils.KEY_IS_LOGGED_IN, false);
            adHolder.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.VISIBLE);

            try {
                // State 2 is used wherever a picture is loaded into an avatar, and state 1 where
                // only a background colour is set.
                avatarImage.setState(2);
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(FitnessApplication.getInstance()).load(R.drawable.img_profile).apply(requestOptions).into(avatarImage);

                actionButton.setText("Login");

                emptyLabel.setText(defaultUserName);
                CoinCenterFragment.loginButton.setText("Login");
                CoinCenterFragment.profileNameView.setText(defaultUserName);

            } catch (Exception ignored) {
            }

        }
    }

    /**
     * Handles the Google sign-in result. On success it copies the account details into fields and
     * prefs, gathers profile data from prefs (gender, age, height and unit, weight and unit,
     * location, FCM token and goals), registers the profile on the first sign-in and shows the
     * logged-in UI with name and photo. On failure it shows the logged-out UI.
     */
    public final void onSignInResult(GoogleSignInResult result) {
        Log.e("TAG", "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            signInAccount = result.getSignInAccount();
            accountName = signInAccount.getDisplayName();
            // heightUnit2 receives the email, accessToken the given name and accountPhotoUrl the
            // family name; submitUserProfile gets them as the email, first name and last name.
            heightUnit2 = signInAccount.getEmail();
            accountId = signInAccount.getId();
            accountDisplayId = String.valueOf(signInAccount.getPhotoUrl());
            accessToken = signInAccount.getGivenName();
            accountPhotoUrl = signInAccount.getFamilyName();


            // Read before anything is stored, so a first sign-in is still detected even though
            // updateLoginUi(true) sets this flag further down.
            boolean isLogin = prefs.getBoolean(AppUtils.KEY_IS_LOGGED_IN);


            prefs.putString(AppUtils.KEY_ACCOUNT_EMAIL, heightUnit2);
            prefs.putString(AppUtils.KEY_ACCESS_TOKEN, accessToken);
            prefs.putString(AppUtils.KEY_ACCOUNT_PHOTO_URL, accountPhotoUrl);
            prefs.putString(AppUtils.KEY_ACCOUNT_DISPLAY_ID, accountDisplayId);

            String code = heightUnit2;


            String tvgender = prefs.getString(AppUtils.KEY_GENDER);


            String tvage = String.valueOf(prefs.getInt(AppUtils.KEY_AGE));

            String tvheight = "";

            // Both branches send the stored float and differ only in the unit label, so 5 ft 7 in
            // goes out as "5.7" with unit "ft".
            if (prefs.getBoolean(AppUtils.KEY_HEIGHT_IN_CM)) {
                tvheight = String.valueOf(prefs.getFloat(AppUtils.KEY_HEIGHT));
                heightUnit = "cm";
            } else {
                tvheight = String.valueOf(prefs.getFloat(AppUtils.KEY_HEIGHT));
                heightUnit = "ft";
            }


            String tvweight = "";

            if (prefs.getBoolean(AppUtils.KEY_WEIGHT_IN_KG)) {
                tvweight = String.valueOf(prefs.getInt(AppUtils.KEY_WEIGHT));
                // pendingEmail carries the weight unit here and is copied into weightUnit for
                // submitUserProfile.
                pendingEmail = "kg";
            } else {

                tvweight = String.valueOf(prefs.getInt(AppUtils.KEY_WEIGHT));
                pendingEmail = "lb";
            }
            weightUnit = pendingEmail;


            String countryId = prefs.getString(AppUtils.KEY_COUNTRY_ID);
            String stateId = prefs.getString(AppUtils.KEY_STATE_ID);
            String cityId = prefs.getString(AppUtils.KEY_CITY_ID);


            String fcmtoken = prefs.getString(AppUtils.KEY_FCM_TOKEN);


            String disc_id = accountId;
            // disc_id is the account id and plan the photo URL text; they fill the google and
            // user_image fields of the profile.
            String plan = accountDisplayId;


            // List.toString gives "[a, b]", and removing the brackets sends "a, b".
            String goal_list = prefs.getList(AppUtils.KEY_GOAL_LIST).toString().toString().replaceAll("\\[|\\]", "");


            // Only register the profile on the first sign-in
            if (!isLogin) {

                submitUserProfile(accessToken, accountPhotoUrl, code, "", tvgender, tvage, tvheight, tvweight, "", "", countryId, stateId, cityId, fcmtoken, "", disc_id, plan, goal_list);

            }

            updateLoginUi(true);
            // accountDisplayId came from String.valueOf, so a missing photo arrives as the text
            // "null", which updateProfileUi treats the same as no photo.
            updateProfileUi(accountName, accountDisplayId);


        } else {
            updateLoginUi(false);
        }
    }

    /**
     * Shows the name in the local label and in the coin-centre header, then sets the avatars. A
     * real URL loads the photo into both avatars, while null or the text "null" switches both to a
     * plain accent-coloured background.
     */
    public void updateProfileUi(String str, String str2) {

        try {

            emptyLabel.setText(str);
            CoinCenterFragment.profileNameView.setText(str);


        } catch (Exception ignored) {

        }

        if (str2 != null && !str2.equals("null")) {
            try {


                avatarImage.setState(2);

                CoinCenterFragment.profileAvatar.setState(2);

                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(FitnessApplication.getInstance()).load(str2).apply(requestOptions).into(avatarImage);


                Glide.with(FitnessApplication.getInstance()).load(str2).apply(requestOptions).into(CoinCenterFragment.profileAvatar);


            } catch (Exception ignored) {

            }


        } else {
            try {

                avatarImage.setState(1);

                CoinCenterFragment.profileAvatar.setState(1);

                avatarImage.setAvatarBackgroundColor(getResources().getColor(R.color.colorAccent));
                CoinCenterFragment.profileAvatar.setAvatarBackgroundColor(getResources().getColor(R.color.colorAccent));


            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }


    /**
     * Builds the six-colour BMI scale and places the stored BMI on it. Each share is width /
     * barHeight × 100: 15/50 gives 30%, 3/50 6%, 7/50 14%, 5/50 10%, and 10/50 twice 20%, violet
     * through red. The bar is enabled only while it is being updated and disabled afterwards, so
     * the user cannot drag it.
     */
    public final void setupProgressChart() {
        this.bmiSeekBar.setEnabled(true);
        // A new list on each call, so repeated calls from onCreate, onResume and the BMI dialog
        // replace the segments rather than adding to them.
        this.progressItems = new ArrayList<>();
        ProgressItem progressItem = new ProgressItem();
        this.currentProgressItem = progressItem;

        this.currentProgressItem.progressItemPercentage = (this.midProgress / this.barHeight) * 100.0f;
        this.currentProgressItem.color = R.color.violet;
        this.progressItems.add(this.currentProgressItem);
        ProgressItem progressItem2 = new ProgressItem();
        this.currentProgressItem = progressItem2;
        this.currentProgressItem.progressItemPercentage = (float) (((double) this.blueShare) / ((double) this.barHeight)) * 100.0f;
        this.currentProgressItem.color = R.color.blue;
        this.progressItems.add(this.currentProgressItem);
        ProgressItem progressItem3 = new ProgressItem();
        this.currentProgressItem = progressItem3;
        this.currentProgressItem.progressItemPercentage = (float) (((double) this.barWidth) / ((double) this.barHeight)) * 100.0f;
        this.currentProgressItem.color = R.color.green;
        this.progressItems.add(this.currentProgressItem);
        ProgressItem progressItem4 = new ProgressItem();
        this.currentProgressItem = progressItem4;
        this.currentProgressItem.progressItemPercentage = (this.minProgress / this.barHeight) * 100.0f;
        this.currentProgressItem.color = R.color.yellow;
        this.progressItems.add(this.currentProgressItem);
        ProgressItem progressItem5 = new ProgressItem();
        this.currentProgressItem = progressItem5;
        this.currentProgressItem.progressItemPercentage = (this.cornerRadius / this.barHeight) * 100.0f;
        this.currentProgressItem.color = R.color.orange;
        this.progressItems.add(this.currentProgressItem);
        ProgressItem progressItem6 = new ProgressItem();
        this.currentProgressItem = progressItem6;
        this.currentProgressItem.progressItemPercentage = (this.cardRadius / this.barHeight) * 100.0f;
        this.currentProgressItem.color = R.color.red;
        this.progressItems.add(this.currentProgressItem);


        this.bmiSeekBar.setProgressItems(this.progressItems);


        float roundedValue1 = prefs.getFloat(AppUtils.KEY_BMI);


        // The cast truncates, so a BMI of 23.47 puts the thumb at 23.
        bmiSeekBar.setProgress((int) roundedValue1);

        bmiValueText.setText(String.valueOf(roundedValue1));


        // Range edges: 16 starts Underweight, 19 through 25 is Normal, just above 25 is
        // Overweight, above 30 Obese and above 40 Severely Obese, so 23.47 lands in Normal. A
        // negative or NaN value also matches no range.
        TextView statusView = null;
        String status = null;

        // Values above 50 match no branch.
        if (roundedValue1 >= 0.0f && roundedValue1 < 16.0f) {
            // Severely Underweight
            statusView = bmiStatusText;
            status = "Severely Underweight";
        } else if (roundedValue1 >= 16.0f && roundedValue1 < 19.0f) {
            //Underweight
            statusView = bmiStatusText;
            status = "Underweight";
        } else if (roundedValue1 >= 19.0f && roundedValue1 <= 25.0f) {
            // Normal (Healthy Weight)
            statusView = bmiStatusText;
            status = "Normal (Healthy Weight)";
        } else if (roundedValue1 > 25.0f && roundedValue1 <= 30.0f) {
            // Overweight
            statusView = bmiStatusText;
            status = "Overweight";
        } else if (roundedValue1 > 30.0f && roundedValue1 <= 40.0f) {
            // Obese
            statusView = bmiStatusText;
            status = "Obese";
        } else if (roundedValue1 > 40.0f && roundedValue1 <= 50.0f) {
            //Severely Obese
            statusView = bmiStatusText;
            status = "Severely Obese";
        }

        // A value outside every range leaves statusView null and ends in the toast
        try {
            statusView.setText(status);
        } catch (Exception e) {
            e.printStackTrace();

            Toast.makeText(context, "Please Add Valid Data", Toast.LENGTH_SHORT).show();

        }

        // invalidate redraws the bar with the new segments and position before it is locked again.
        this.bmiSeekBar.invalidate();

        this.bmiSeekBar.setEnabled(false);

    }


    /**
     * Wires the five bottom tabs. The report tab gets the accent colour, and tapping it only
     * reports a click. Every other tab starts its screen, finishes this one and turns off the
     * transition, so switching tabs looks like an in-place swap. The earn tab becomes a settings
     * tab when KEY_SHOW_SETTINGS_TAB is on. The tab layouts must be found before this runs.
     */
    public void setupBottomNav() {

        ImageView discoverIcon = findViewById(R.id.ivdiscover2);
        ImageView dateTabIcon = findViewById(R.id.ivprogress2);
        homeIcon = findViewById(R.id.ivhome2);
        ImageView earnTabIcon = findViewById(R.id.ivearn2);
        ImageView coinIcon = findViewById(R.id.ivpurchase2);

        TextView discoverText = findViewById(R.id.tvdiscover);
        dateLabel = findViewById(R.id.tvprogress);
        earnLabel = findViewById(R.id.tvearn);
        ImageView btnSetting = findViewById(R.id.btncoin);
        // The label and icon set here must agree with the earn tab's click handler, which checks
        // the same pref to choose between the settings and earning screens.
        if (!prefs.getBoolean(AppUtils.KEY_SHOW_SETTINGS_TAB)) {
            earnLabel.setText(this.getResources().getString(R.string.earn));
        } else {
            earnLabel.setText(this.getResources().getString(R.string.settings));
            btnSetting.setImageResource(R.drawable.ic_btnsetting);
        }

        TextView coinText = findViewById(R.id.tvpurchase);
        homeIcon.setImageResource(R.drawable.btmround);


        dateLabel.setTextColor(getResources().getColor(R.color.tbtncolor));


        // This tab checks KEY_CUSTOM_PLAN to choose the diet screen, while the drawer's diet row
        // checks readyDietPlanKey.
        discoverLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                if (prefs.getBoolean("showclickevent")) {

                    trackNutritionClickAlt();

                }

                if (prefs.getBoolean(AppUtils.KEY_CUSTOM_PLAN)) {
                    Intent intent = new Intent(Bottom_ReportActivity.this, DefalutAndCustomplanActivity.class);
                    intent.putExtra("isFrom2", false);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    Intent intent = new Intent(Bottom_ReportActivity.this, DietPlanDefalutActivity.class);
                    intent.putExtra("isFrom", false);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        });

        // This screen's own tab: a tap only reports the click, because the report screen is
        // already open.
        bottomSectionLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (prefs.getBoolean("showclickevent")) {

                    trackReportClick();

                }


            }
        });

        homeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Bottom_ReportActivity.this, Bottom_HomenewActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            }
        });


        earnCoinsLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (prefs.getBoolean(AppUtils.KEY_SHOW_SETTINGS_TAB)) {
                    Intent intent = new Intent(Bottom_ReportActivity.this, Activity_Settings.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    Intent intent = new Intent(Bottom_ReportActivity.this, Bottom_EarnActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                }
                if (prefs.getBoolean("showclickevent")) {
                    trackEarnClick();
                }


            }
        });

        // The purchase tab opens the discover screen and reports through trackNutritionClick.
        purchaseLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Bottom_ReportActivity.this, Bottom_DiscoverActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);

                if (prefs.getBoolean("showclickevent")) {
                    trackNutritionClick();
                }
            }
        });
    }

    /**
     * super finishes this activity, and the home tab is then started explicitly, so Back from this
     * tab lands on the home screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, Bottom_HomenewActivity.class));
        finish();
    }

    /**
     * Posts {"app_no": n} to the blog-section click endpoint with the Bearer token and only logs
     * the returned status. This tracker sends through a client built here from KEY_BASE_URL with a
     * body-logging OkHttp client. Any exception is swallowed, so tracking does not interrupt the
     * tap that triggered it.
     */
    public final void trackNutritionClick() {

        String accessToken = null;
        try {
            accessToken = prefs.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
            OkHttpClient okHttpClient = httpClient.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            String BaseUrl = prefs.getString(AppUtils.KEY_BASE_URL);

            int appNumber = prefs.getInt("appnumber");

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(BaseUrl);
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.client(okHttpClient);
            Retrofit retrofit = builder.build();
            ApiService service = retrofit.create(ApiService.class);

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("app_no", appNumber);

                Call<PLANClickEvent> call = service.logBlogSectionClick(jsonObject.toString(), "Bearer " + accessToken);

                call.enqueue(new Callback<PLANClickEvent>() {
                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        // A null body, as on an error status, ends the callback here before
                        // getStatus is read; the other trackers do the same.
                        if (response.body() == null) return;
                        Boolean success = response.body().getStatus();
                        Log.e("Nutrationclickevent", String.valueOf(success.booleanValue()));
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
            // Handle exception silently
        }
    }


    /**
     * Same shape as trackNutritionClick, but it posts to the earn-section endpoint through
     * ApiClient.buildTertiaryClient(). The earn tab calls it after its screen has started.
     */
    public final void trackEarnClick() {

        String accessToken = null;
        try {
            accessToken = prefs.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
            OkHttpClient okHttpClient = httpClient.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            String BaseUrl = prefs.getString(AppUtils.KEY_BASE_URL);

            int appNumber = prefs.getInt("appnumber");

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(BaseUrl);
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.client(okHttpClient);
            builder.build();
            Retrofit retrofit1 = ApiClient.buildTertiaryClient();
            ApiService service  = retrofit1.create(ApiService.class);

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("app_no", appNumber);

                Call<PLANClickEvent> call = service.logEarnSectionClick(jsonObject.toString(), "Bearer " + accessToken);

                call.enqueue(new Callback<PLANClickEvent>() {
                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        if (response.body() == null) return;
                        Boolean success = response.body().getStatus();
                        Log.e("Earnclickevent", String.valueOf(success.booleanValue()));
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
            // Handle exception silently
        }
    }


    /**
     * Reports a tap on this screen's own tab through reportClickEvent, using the tertiary client.
     */
    public final void trackReportClick() {

        String accessToken = null;
        try {
            accessToken = prefs.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
            OkHttpClient okHttpClient = httpClient.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            String BaseUrl = prefs.getString(AppUtils.KEY_BASE_URL);

            int appNumber = prefs.getInt("appnumber");

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(BaseUrl);
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.client(okHttpClient);
            builder.build();
            Retrofit retrofit1 = ApiClient.buildTertiaryClient();
            ApiService service  = retrofit1.create(ApiService.class);

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("app_no", appNumber);

                Call<PLANClickEvent> call = service.reportClickEvent(jsonObject.toString(), "Bearer " + accessToken);

                call.enqueue(new Callback<PLANClickEvent>() {
                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        if (response.body() == null) return;
                        Boolean success = response.body().getStatus();
                        Log.e("Reportclickevent", String.valueOf(success.booleanValue()));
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
            // Handle exception silently
        }
    }

    /**
     * Reports the share card tap through logShareAppClick and the tertiary client; it is called
     * after Activity_Share has been started.
     */
    public final void trackShareClick() {

        String accessToken = null;

        accessToken = prefs.getString(AppUtils.authTokenKey);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(logging);
        OkHttpClient okHttpClient = httpClient.build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();

        String BaseUrl = prefs.getString(AppUtils.KEY_BASE_URL);

        int appNumber = prefs.getInt("appnumber");

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(BaseUrl);
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.client(okHttpClient);
        builder.build();
        Retrofit retrofit1 = ApiClient.buildTertiaryClient();
        ApiService service  = retrofit1.create(ApiService.class);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_no", appNumber);

            Call<PLANClickEvent> call = service.logShareAppClick(jsonObject.toString(), "Bearer "+accessToken);

            call.enqueue(new Callback<PLANClickEvent>() {
                @Override
                public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                    Log.e("response", String.valueOf(response.body()));
                    if (response.body() == null) return;
                    Boolean success = response.body().getStatus();
                    Log.e("Shareclickevent", String.valueOf(success.booleanValue()));
                }

                @Override
                public void onFailure(Call<PLANClickEvent> call, Throwable t) {
                    Log.e("clickresponse", String.valueOf(t));
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the drawer's invite row through logReportSectionClick and the tertiary client.
     */
    public final void trackReportClickAlt() {

        String accessToken = null;
        try {
            accessToken = prefs.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
            OkHttpClient okHttpClient = httpClient.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            String BaseUrl = prefs.getString(AppUtils.KEY_BASE_URL);

            int appNumber = prefs.getInt("appnumber");

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(BaseUrl);
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.client(okHttpClient);
            builder.build();
            Retrofit retrofit1 = ApiClient.buildTertiaryClient();
            ApiService service  = retrofit1.create(ApiService.class);

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("app_no", appNumber);

                Call<PLANClickEvent> call = service.logReportSectionClick(jsonObject.toString(), "Bearer " + accessToken);

                call.enqueue(new Callback<PLANClickEvent>() {
                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        if (response.body() == null) return;
                        Boolean success = response.body().getStatus();
                        Log.e("Reportclickevent", String.valueOf(success.booleanValue()));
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
            // Handle exception silently
        }
    }

    /**
     * Reports diet plan opens from the drawer and from the discover tab through
     * logNutritionPlanClick.
     */
    public final void trackNutritionClickAlt() {

        String accessToken = null;
        try {
            accessToken = prefs.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
            OkHttpClient okHttpClient = httpClient.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            String BaseUrl = prefs.getString(AppUtils.KEY_BASE_URL);

            int appNumber = prefs.getInt("appnumber");

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(BaseUrl);
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.client(okHttpClient);
            builder.build();
            Retrofit retrofit1 = ApiClient.buildTertiaryClient();
            ApiService service  = retrofit1.create(ApiService.class);

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("app_no", appNumber);

                Call<PLANClickEvent> call = service.logNutritionPlanClick(jsonObject.toString(), "Bearer " + accessToken);

                call.enqueue(new Callback<PLANClickEvent>() {
                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        if (response.body() == null) return;
                        Boolean success = response.body().getStatus();
                        Log.e("Nutrationclickevent", String.valueOf(success.booleanValue()));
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
            // Handle exception silently
        }
    }

    /**
     * Reports a tap on a server-listed ad, sending that ad's id as app_no with no token. The
     * result is ignored and failures are dropped.
     */
    public final void trackAdClick(String appNo) {
        String BaseUrl = prefs.getString(AppUtils.KEY_BASE_URL);

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(BaseUrl);
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.build();
        Retrofit retrofit1 = ApiClient.buildTertiaryClient();
        ApiService service  = retrofit1.create(ApiService.class);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_no", appNo);

            Call<AdsClick> call = service.recordAdClick(jsonObject.toString());

            call.enqueue(new Callback<AdsClick>() {
                @Override
                public void onResponse(Call<AdsClick> call, Response<AdsClick> response) {
                    try {
                        boolean success = response.body().getSuccess();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<AdsClick> call, Throwable t) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches server-listed banner ads for this app number and shows them in the custom banner
     * slot. The loop writes every ad into the same views, so with three ads the slot ends up
     * showing the third, and the click listener from the last pass reports that ad's id. An empty
     * list leaves the slot untouched; a null body throws inside the try and is ignored.
     */
    public final void loadBannerAds() {
        String BaseUrl = prefs.getString(AppUtils.KEY_BASE_URL);

        int appNumber = prefs.getInt("appnumber");

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(BaseUrl);
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.build();
        Retrofit retrofit1 = ApiClient.buildTertiaryClient();
        ApiService service  = retrofit1.create(ApiService.class);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_no", appNumber);

            Call<AdsDisplayLink> call = service.getAdsForCategory(jsonObject.toString(), "banner");

            call.enqueue(new Callback<AdsDisplayLink>() {
                @Override
                public void onResponse(Call<AdsDisplayLink> call, Response<AdsDisplayLink> response) {
                    try {
                        Log.e("response", String.valueOf(response.body()));

                        List<AdsDisplayLink.Ad> adsList = response.body().getAds();

                        for (int i = 0; i < adsList.size(); i++) {
                            String adtype = adsList.get(i).getAdType();
                            adsList.get(i).getId();
                            Log.e("ad_typeresponse", String.valueOf(adtype));

                            bannerAdLayout.setVisibility(View.VISIBLE);
                            adTitleText.setText(adsList.get(i).getAdName());
                            adDescriptionText.setText(adsList.get(i).getAdDescription());

                            // Image URLs are the stored image base URL plus the ad's image path;
                            // DiskCacheStrategy.NONE skips Glide's disk cache for these pictures.
                            String imageUrl = prefs.getString(AppUtils.KEY_IMAGE_BASE_URL);

                            RequestOptions cropOptions = new RequestOptions();
                            cropOptions = cropOptions.diskCacheStrategy(DiskCacheStrategy.NONE);

                            Glide.with(context)
                                    .load(imageUrl + adsList.get(i).getImage())
                                    .apply(cropOptions)
                                    .into(adIconImage);

                            // finalI gives the listener an effectively final copy of the index,
                            // which Java requires for use inside the anonymous class.
                            int finalI = i;
                            bannerAdLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    trackAdClick(adsList.get(finalI).getId());
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Handle exception silently
                    }
                }

                @Override
                public void onFailure(Call<AdsDisplayLink> call, Throwable t) {
                    Log.e("responseerror", String.valueOf(t));
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as loadBannerAds for the "image" category. It fills the larger slot with a
     * picture, a name and a description, and the last ad in the list stays shown.
     */
    public final void loadImageAds() {
        String BaseUrl = prefs.getString(AppUtils.KEY_BASE_URL);

        int appNumber = prefs.getInt("appnumber");

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(BaseUrl);
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.build();
        Retrofit retrofit1 = ApiClient.buildTertiaryClient();
        ApiService service  = retrofit1.create(ApiService.class);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_no", appNumber);

            Call<AdsDisplayLink> call = service.getAdsForCategory(jsonObject.toString(), "image");

            call.enqueue(new Callback<AdsDisplayLink>() {
                @Override
                public void onResponse(Call<AdsDisplayLink> call, Response<AdsDisplayLink> response) {
                    try {
                        Log.e("response", String.valueOf(response.body()));

                        List<AdsDisplayLink.Ad> adsList = response.body().getAds();

                        for (int i = 0; i < adsList.size(); i++) {
                            String adtype = adsList.get(i).getAdType();
                            adsList.get(i).getId();
                            Log.e("ad_typeresponse", String.valueOf(adtype));

                            imageAdLayout.setVisibility(View.VISIBLE);
                            customAdTitleText.setText(adsList.get(i).getAdDescription());
                            averageLabel.setText(adsList.get(i).getAdName());
                            String imageUrl = prefs.getString(AppUtils.KEY_IMAGE_BASE_URL);

                            RequestOptions cropOptions = new RequestOptions();
                            cropOptions = cropOptions.diskCacheStrategy(DiskCacheStrategy.NONE);

                            Glide.with(context)
                                    .load(imageUrl + adsList.get(i).getImage())
                                    .apply(cropOptions)
                                    .into(adContentImage);

                            int finalI = i;
                            imageAdLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    trackAdClick(adsList.get(finalI).getId());
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Handle exception silently
                    }
                }

                @Override
                public void onFailure(Call<AdsDisplayLink> call, Throwable t) {
                    Log.e("responseerror", String.valueOf(t));
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

        /**
         * Routes results by request code. 1000, the location settings request, retries
         * loadLastLocation on OK and shows a toast on cancel. Every result is also passed to each
         * PurchaseFragment, and 9001 is the Google sign-in result.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent intent) {
            super.onActivityResult(requestCode, resultCode, intent);
            LocationSettingsStates.fromIntent(intent);
            if (requestCode == 1000) {
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        loadLastLocation();
                        break;
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(this, "Location Service not Enabled", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }

            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            // Each PurchaseFragment in the manager receives the result with the codes unchanged,
            // whatever the request was.
            for (Fragment fragment : fragments) {
                if (fragment instanceof PurchaseFragment) {
                    fragment.onActivityResult(requestCode, resultCode, intent);
                }
            }
            // The sign-in result is used only while KEY_IS_LOGGED_IN is false. updateLoginUi(true)
            // sets that flag, so a repeated result after login is ignored.
            if (!prefs.getBoolean(AppUtils.KEY_IS_LOGGED_IN)) {
                // Google sign-in result
                if (requestCode == 9001) {
                    GoogleSignInResult gsSignInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
                    onSignInResult(gsSignInResult);
                }
            }
        }


    /**
     * Builds the report screen in a set order: window and status bar, prefs and locale, toolbar
     * and header views, ads, history, weekly goals, totals, height and weight, the chart fragment,
     * the BMI card, the login hint, the tabs and drawer, pricing, the API clients, then the login
     * views and coins. prefs is created before any pref read, and the tab layouts are found just
     * before setupBottomNav uses them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_report);

        int version = Build.VERSION.SDK_INT;
        // On API 19 and 20 the status bar is made translucent. From 21 that flag is cleared again
        // and the bar colour set to transparent, while the layout-fullscreen flags let the content
        // draw behind the bar.
        if (version >= Build.VERSION_CODES.KITKAT && version < Build.VERSION_CODES.LOLLIPOP) {
            AppUtils.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }

        // Set flags according to current SDK version
        if (version >= Build.VERSION_CODES.KITKAT) {
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }

        if (version >= Build.VERSION_CODES.LOLLIPOP) {
            AppUtils.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        context = Bottom_ReportActivity.this;
        // prefs is static, so this assignment also serves updateWeekDays and the network
        // callbacks.
        prefs=new PrefsStore(this);

        languageCode = prefs.getString(AppUtils.languageKey);
        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageCode);

        final CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsingToolbar);
        final Typeface custom_font = ResourcesCompat.getFont(context, R.font.fontr_r);
        collapsingToolbarLayout.setCollapsedTitleTypeface(custom_font);
        collapsingToolbarLayout.setExpandedTitleTypeface(custom_font);
        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.BLACK);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.AppBarExpanded);
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.AppBarCollapsed);

        collapsingToolbarLayout.setBackgroundResource(R.color.scolor2);
        collapsingToolbarLayout.setContentScrimResource(R.color.scolor2);
        collapsingToolbarLayout.setStatusBarScrimResource(R.color.scolor2);

        final TextView tvText = findViewById(R.id.tvtext);
        final AppBarLayout appbar = findViewById(R.id.appbar);
        final ImageView ivMenu = findViewById(R.id.ivmenu);
        final ImageView blogImage = findViewById(R.id.btnadtextblog);
        final ImageView ivShop = findViewById(R.id.ivshop);

        bottomLayout = findViewById(R.id.ivshop1);
        cardView = findViewById(R.id.btnshare);

        caloriesLabel = findViewById(R.id.historyadd);
        backButton = findViewById(R.id.historyimage);
        dateText = findViewById(R.id.history_button);
        adLayout = findViewById(R.id.custom_nativeads);
        // bannerAdLayout and adLayout name the same custom ad view, and loadBannerAds fills it.
        bannerAdLayout = adLayout;
        adIconImage = findViewById(R.id.custom_ad_icon_imageview);
        Button customAdActionButton = findViewById(R.id.customad_action_button);
        adTitleText = findViewById(R.id.customad_title_textview);
        adDescriptionText = findViewById(R.id.customad_describe_textview);

        nativeAdsLayout = findViewById(R.id.nativeads_layout);
        // imageAdLayout, and averageLabel below, are aliases of the second custom ad slot and its
        // description view, which loadImageAds fills.
        imageAdLayout = nativeAdsLayout;
        adContentImage = findViewById(R.id.customs_contentad_image);
        ImageView customAdIcon = findViewById(R.id.customs_ad_icon_imageview);
        customAdTitleText = findViewById(R.id.customs_ad_title_textview);
        customAdDescText = findViewById(R.id.customs_ad_describe_textview);
        averageLabel = customAdDescText;

        TextView goalEditButton = findViewById(R.id.editgoal);
        goalEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goal editing finishes this screen, so it is created again, re-reading the goals,
                // when it is opened next.
                Intent update = new Intent(context, Activity_weekgoal.class);
                startActivity(update);
                finish();
            }
        });

        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent update = new Intent(context, Activity_Calenderview.class);
                startActivity(update);
            }
        });

        // Change CollapsingToolbar TitleColor on scroll event
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, final int verticalOffset) {
                // Visible toolbar height is the full height plus the negative offset. With a 600
                // px toolbar, a minimum height of 150 and an offset of −350, 250 is under 300, so
                // the collapsed look applies: title shown and icons white.
                int seekPosition = collapsingToolbarLayout.getHeight() + verticalOffset;

                if (seekPosition < ViewCompat.getMinimumHeight(collapsingToolbarLayout) * 2) {
                    tvText.setTextColor(Color.WHITE);
                    ivMenu.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                    blogImage.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                    tvText.setVisibility(View.VISIBLE);
                } else {
                    tvText.setVisibility(View.GONE);
                    tvText.setTextColor(Color.WHITE);
                    ivMenu.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
                    blogImage.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
                }
            }
        });

        shineView = findViewById(R.id.shine);
        dividerView = shineView;
        secondShineView = findViewById(R.id.shine1);

        startArrowAnimation();

        ivShop.setBackgroundResource(R.drawable.storeiconblack);
        // The drawable set just above must be an AnimationDrawable for this cast to work; start()
        // then plays its frames.
        AnimationDrawable ivshop = (AnimationDrawable) ivShop.getBackground();
        ivshop.start();

        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent update = new Intent(context, MaleAppstoreActivity.class);
                startActivity(update);
            }
        });

        ivMenu.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                try {
                    Activity_Home.drawerLayout.openDrawer(Gravity.START);
                } catch (Exception ignored) {
                }
            }
        });

        RelativeLayout mybottomBlogLayout = findViewById(R.id.blog_Tip);
        mybottomBlogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a successful follow sets isBlogAddedFirstKey, later taps open the blog
                // screen; until then each tap only sends the follow request.
                if (prefs.getBoolean(AppUtils.isBlogAddedFirstKey)) {
                    Intent update = new Intent(Bottom_ReportActivity.this, Bottom_BlogActivity.class);
                    startActivity(update);
                } else {
                    String blogCatName = prefs.getString(AppUtils.blogCategoryNameKey);

                    followBlogCategory(blogCatName);
                }
            }
        });

        intentionImage = findViewById(R.id.btnadtextblog);
        counterText = findViewById(R.id.txtcounter);
        adsImage = intentionImage;
        titleText = counterText;
        // The new-blog counter starts hidden with the idle icon; onResume switches both when
        // newBlogsKey is 1.
        counterText.setVisibility(View.GONE);
        intentionImage.setBackgroundResource(R.drawable.ic_off);

        totalCaloriesText = findViewById(R.id.txttotalcal);
        durationLabel = findViewById(R.id.txtexcertime);
        exerciseCountText = findViewById(R.id.txtexcecount);
        categoryButton = findViewById(R.id.btcalbmi);

        bmiScaleLayout = findViewById(R.id.bmiscalelay);
        bmiSeekBar = findViewById(R.id.bmiseekBar);

        bmiStatusText = findViewById(R.id.wght2);
        bmiValueText = findViewById(R.id.wght4);
        bmiText = findViewById(R.id.txtbmi);
        hintLayout = findViewById(R.id.templayer2);

        LinearLayout addWeight = findViewById(R.id.btnaddweight);

        recyclerView = findViewById(R.id.reportdata);
        // reverseLayout true draws the adapter's first item at the bottom of the list.
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL, true));

        appNavigator = new DietDataHelper(context);
        // getCount decides between loading the history and showing the empty message, and onResume
        // repeats the same check.
        if(appNavigator.getCount() != 0) {
            new LoadProgressTask().execute();
            caloriesLabel.setVisibility(View.GONE);
            backButton.setVisibility(View.GONE);
        }else{
            caloriesLabel.setText("Your History is empty");
            backButton.setVisibility(View.VISIBLE);
        }

        LinearLayout btnhistory =findViewById(R.id.btnhistory);
        btnhistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent update = new Intent(context, Activity_Calenderview.class);
                startActivity(update);
            }
        });

        weightText = findViewById(R.id.txtweight);
        calculateText = findViewById(R.id.btncalculate);

        bmiLayout = findViewById(R.id.adframe);
        adLayout1 = bmiLayout;
        // Hidden until an ad loads into it; adLayout1 points at the same view so that retries load
        // into this frame.
        bmiLayout.setVisibility(View.GONE);


        // adsOptionKey chooses between SDK ads and server-listed ads, here for the first slot and
        // again below for the second.
        if (!prefs.getBoolean(AppUtils.adsOptionKey)) {
            loadNativeContentAd(context, bmiLayout);
        } else {
            loadImageAds();
        }


        adCardLayout = findViewById(R.id.adcard1);
        shimmerContainer = findViewById(R.id.shimmer_container);
        adLayout2 = findViewById(R.id.adframe2);
        adBannerFrame = findViewById(R.id.adframebanner);


        if (!prefs.getBoolean(AppUtils.adsOptionKey)) {
            adBannerFrame.setVisibility(View.GONE);
            loadNativeAd(context, adLayout2, shimmerContainer);
        } else {

            loadBannerAds();
        }


        goalLayout = findViewById(R.id.goallayout);
        cardLayout = findViewById(R.id.setgoallayout);

        TextView createWeekButton =findViewById(R.id.btnsetgoals);
        goalRecycler= (RecyclerView) findViewById(R.id.goalrecycler);

        createWeekButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // gridSpanCount is a static in AppUtils set before opening the goal screen; only
                // this button sets it to 3.
                AppUtils.gridSpanCount = 3;
                Intent intent=new Intent(context,Activity_weekgoal.class);
                startActivity(intent);
                finish();
            }
        });

        LinearLayout historyLayout = findViewById(R.id.layone);
        historyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent update = new Intent(context,Activity_Calenderview.class);
                startActivity(update);
            }
        });

        goalDayText = findViewById(R.id.goalday);

        // A goalday of 0 means no weekly goal yet, so the set-goal card shows instead of the
        // strip. Otherwise the strip shows and the label reads "/n", for example "/4".
        if (prefs.getInt("goalday") == 0){
            cardLayout.setVisibility(View.VISIBLE);

            goalDayText.setText("/"+prefs.getInt("goalday"));
        } else {
            goalLayout.setVisibility(View.VISIBLE);
            cardLayout.setVisibility(View.GONE);
            goalDayText.setText("/"+prefs.getInt("goalday"));

        }

        LinearLayout myLayout = findViewById(R.id.setweekgoalbtn);

        myLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public  void onClick(View view){
                Intent intent=new Intent(context,Activity_weekgoal.class);
                startActivity(intent);
                finish();
            }

        });


        try{

            // Seven columns give one row for the seven days that updateWeekDays fills.
            goalRecycler.setLayoutManager(new GridLayoutManager(context, 7));
            goalAdapter = new GoalAdapter(context, weekGoals);
            goalRecycler.setAdapter(goalAdapter);

        } catch(Exception e){
        }


        // Calories are rounded to one decimal place, so 123.46 shows as 123.5.
        totalCaloriesText.setText(String.valueOf(roundFloat(prefs.getFloat(AppUtils.totalKcalKey),1)));
        exerciseCountText.setText(String.valueOf(prefs.getInt(AppUtils.allExercisesKey)));

        long temp = prefs.getLong(AppUtils.allProgressKey, 0);

        // allProgressKey holds milliseconds: 125000 gives 2 minutes and 5 seconds, shown as "2:5"
        // because seconds are not zero-padded here.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(temp);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(temp) % 60;
        durationLabel.setText(minutes + ":" + seconds);

        Log.e("temptemp", String.valueOf(temp));

        // The invite dialog appears when the total reads 10 minutes, that is from 600000 to 659999
        // ms.
        if ((minutes == 10) && (adsLoaded == false)){
            adsLoaded   = true;
            showInviteDialog();
        }


        // isCmKey picks how the stored height is read: whole centimetres, or a float whose digits
        // after the point are inches.
        if (prefs.getBoolean(AppUtils.isCmKey)) {
            animateProgress = true;
            isImperial = false;
            mHcmvalue = (int) prefs.getFloat(AppUtils.heightKey);

            Log.e("mHcmvalue", String.valueOf(mHcmvalue));

        } else {
            animateProgress = false;
            isImperial = true;

            // Height is stored as feet.inches
            String mHinchvalue = String.valueOf(prefs.getFloat(AppUtils.heightKey));

            // For 5 ft 7 in the text is "5.7": the part before the point gives 5 feet and the part
            // after it gives 7 inches.
            feetvalue = Integer.parseInt(mHinchvalue.substring(0, mHinchvalue.indexOf(".") ));

            heightinches = Integer.parseInt(mHinchvalue.substring(mHinchvalue.indexOf(".") ).replace(".",""));

            Log.e("mHinchvalue", String.valueOf(heightinches));
        }


        // The same weightKey int holds kilograms or pounds; isKgKey says which, and the branches
        // set isKg and hasGoal as opposites.
        if (prefs.getBoolean(AppUtils.isKgKey)) {
            isKg = true;
            hasGoal = false;
            kgvalue = prefs.getInt(AppUtils.weightKey);
            weightText.setText(kgvalue + " kg");

        } else {
            hasGoal = true;
            isKg = false;
            lbvalue = prefs.getInt(AppUtils.weightKey);
            weightText.setText(lbvalue + " lb");
        }

        try {
            FrameLayout chartFrame = findViewById(R.id.framechart2);
            // The chart fragment replaces whatever is in framechart2; showWeightDialog swaps in a
            // new one after a weight change.
            ChartFragment yourFragment = new ChartFragment();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.framechart2, yourFragment);
            transaction.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Hide Shared button if already purchased ads
        if (prefs.getBoolean(AppUtils.isPurchasedKey)) {
            cardView.setVisibility(View.GONE);
        }


        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The share screen receives calories, exercise count and duration, all as strings.
                String allcount = String.valueOf(prefs.getInt(AppUtils.allExercisesKey));
                totalCaloriesText.setText(String.valueOf(roundFloat(prefs.getFloat(AppUtils.totalKcalKey),1)));

                long oldtime = prefs.getLong(AppUtils.allProgressKey,0);

                // Despite the name, this is minutes:seconds with two-digit seconds, e.g. "21:05".
                String hours = String.format(Locale.ENGLISH, "%d:%02d", TimeUnit.MILLISECONDS.toMinutes(oldtime), TimeUnit.MILLISECONDS.toSeconds(oldtime) % 60);
                Intent update = new Intent(context, Activity_Share.class);
                update.putExtra("calories", String.valueOf(roundFloat(prefs.getFloat(AppUtils.totalKcalKey),1)));
                update.putExtra("excercises", String.valueOf(allcount));
                update.putExtra("durations", hours);
                startActivity(update);

                if (prefs.getBoolean("showclickevent")) {
                    trackShareClick();
                }
            }
        });

        categoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBmiDialog();
            }
        });

        calculateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBmiDialog();
            }
        });

        float bmi = prefs.getFloat(AppUtils.bmiKey);

        // A stored BMI of 0 means none has been calculated yet, so the calculate button shows
        // instead of the scale.
        if (bmi != 0) {

            calculateText.setVisibility(View.GONE);
            bmiScaleLayout.setVisibility(View.VISIBLE);
            bmiText.setText(String.valueOf(prefs.getFloat(AppUtils.bmiKey)) + " KG/M²");
            setupProgressChart();

        } else {
            bmiScaleLayout.setVisibility(View.GONE);
            calculateText.setVisibility(View.VISIBLE);
        }


        // The login hint shows only while not logged in, and tapping it starts Google sign-in.
        if (prefs.getBoolean(AppUtils.isLoginKey)) {
            hintLayout.setVisibility(View.GONE);
        } else {

            hintLayout.setVisibility(View.VISIBLE);
            hintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again at tap time, since a sign-in may have finished after this
                    // listener was set.
                    if (!prefs.getBoolean(AppUtils.isLoginKey)) {

                        launchGoogleSignIn();

                    }
                }
            });

        }


        addWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWeightDialog();
            }
        });

        try {
            // Three login states are checked in order: app login, Facebook login, then none. Each
            // writes into CoinCenterFragment's static views, and the outer try swallows failures
            // when those views are not set.
            if (prefs.getBoolean(AppUtils.isLoginKey)) {

                Log.e("username", prefs.getString(AppUtils.userFirstNameKey)+ prefs.getString(AppUtils.userLastNameKey));

                String set_name = prefs.getString(AppUtils.userFirstNameKey)
                        + prefs.getString(AppUtils.userLastNameKey);

                nickname.setText(set_name);

                try {
                    CoinCenterFragment.profileNameView.setText(
                            prefs.getString(AppUtils.userFirstNameKey)
                                    + prefs.getString(AppUtils.userLastNameKey));
                } catch (Exception ignored) {
                }

                CoinCenterFragment.loginButton.setText("Logout");
                CoinCenterFragment.loginButton.setVisibility(View.GONE);

            } else if (prefs.getBoolean(AppUtils.isFacebookLoginKey)) {

                String set_name = prefs.getString(AppUtils.userFbFirstNameKey)
                        + prefs.getString(AppUtils.userFbLastNameKey);

                Log.e("coinUSERFBFIRSTNAME1", prefs.getString(AppUtils.userFbFirstNameKey)
                        + prefs.getString(AppUtils.userLastNameKey));

                Log.e("username", set_name);
                try {
                    CoinCenterFragment.profileNameView.setText(set_name);
                } catch (Exception ignored) {
                }

                CoinCenterFragment.loginButton.setText("Logout");
                CoinCenterFragment.loginButton.setVisibility(View.GONE);

            } else {
                CoinCenterFragment.loginButton.setText(context.getResources().getString(R.string.login));
                CoinCenterFragment.profileNameView.setText(defaultUserName);
                CoinCenterFragment.profileAvatar.setState(2);
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                Glide.with(FitnessApplication.getInstance())
                        .load(R.drawable.img_profile)
                        .apply(options)
                        .into(CoinCenterFragment.profileAvatar);

                CoinCenterFragment.loginButton.setVisibility(View.VISIBLE);

            }
        } catch (Exception ignored) {
        }

        discoverLayout = findViewById(R.id.laydiscover);
        bottomSectionLayout = findViewById(R.id.layprogress);
        homeLayout = findViewById(R.id.layhome);
        earnCoinsLayout = findViewById(R.id.layearn);
        purchaseLayout = findViewById(R.id.laypurchase);
        RelativeLayout relativeLayout1 = findViewById(R.id.relativebottom1);
        RelativeLayout relativeLayout2 = findViewById(R.id.relativebottom2);
        RelativeLayout relativeLayout3 = findViewById(R.id.relativebottom3);
        RelativeLayout relativeLayout4 = findViewById(R.id.relativebottom4);
        RelativeLayout relativeLayout5 = findViewById(R.id.relativebottom5);


        // Must come after the findViewById calls above, because setupBottomNav attaches listeners
        // to those layouts.
        setupBottomNav();


        NavigationView navigationView = findViewById(R.id.navigation_view);
        drawerLayout = findViewById(R.id.drawer);

        menuIcon = findViewById(R.id.ivmenu);
        menuIcon.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                try {
                    drawerLayout.openDrawer(Gravity.START);
                    Log.e("START", "START");

                } catch (Exception e) {
                    Log.e("STARTno", "STARTno");
                }
            }
        });

        discountOfferText = findViewById(R.id.discout_offer);
        discountText = discountOfferText;

        // Needs discountText assigned just above, since the pricing callback shows or hides it.
        fetchPricing();


        // Wires the drawer rows; it reads isPurchasedKey and rateDoneKey to decide which rows to
        // hide.
        setupViews();


        countText = findViewById(R.id.tv_maincoins);
        ImageView imageView11 = findViewById(R.id.coins11);
        RelativeLayout rememberGoalsLayout = findViewById(R.id.laycoin);

        // A purchase hides the coin counter, its icon and the coin layout.
        if (prefs.getBoolean(AppUtils.isPurchasedKey)) {
            countText.setVisibility(View.GONE);
            imageView11.setVisibility(View.GONE);
            rememberGoalsLayout.setVisibility(View.GONE);
        }


        dataCleaner = new ActivityHelper(this);
        dataModel = new PlanStore(this);
        notesStore = new ProgressDataHelper(this);
        historyManager = new DietDataHelper(this);
        chartModel = new ExerciseRepository(this);
        goalStore = new DietDataLoader(this);
        // Default request settings; loadLastLocation passes them when it asks for updates.
        locationRequest = LocationRequest.create();

        GoogleApiClient.Builder androidSdk = new GoogleApiClient.Builder(this);
        androidSdk.addConnectionCallbacks(this);
        androidSdk.addOnConnectionFailedListener(this);
        Api<Api.ApiOptions.NoOptions> locationApi = LocationServices.API;
        androidSdk.addApi(locationApi);
        googleApiClient = androidSdk.build();

        if (googleApiClient != null) {
            googleApiClient.connect();
        } else {
            Toast.makeText(Bottom_ReportActivity.this, "Not Connected!", Toast.LENGTH_SHORT).show();
        }


        removeAdsLayout = findViewById(R.id.ad_rela);
        removeAdsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent update = new Intent(context, Activity_Purchase.class);
                startActivity(update);

            }
        });
        shimmerContainer = findViewById(R.id.shimmer_container);
        RelativeLayout bannerLayout = findViewById(R.id.banner1);
        frameContainer = findViewById(R.id.adframebanners);
        frameContainer.setVisibility(View.GONE);

        GoogleApiClient.Builder mediaClient = new GoogleApiClient.Builder(this);
        mediaClient.addConnectionCallbacks(this);
        mediaClient.addOnConnectionFailedListener(this);
        mediaClient.addApi(locationApi);
        // The client built above is disconnected before this one replaces it in the static field.
        googleApiClient.disconnect();
        googleApiClient = mediaClient.build();

        if (googleApiClient != null) {
            googleApiClient.connect();
        } else {
            Toast.makeText(this, "Not Connected!", Toast.LENGTH_SHORT).show();
        }

        // Builds the sign-in client and the login views; launchGoogleSignIn and the logout icon
        // depend on what it sets.
        setupLoginViews();
        int coins = prefs.getInt(AppUtils.appCoinsKey);
        countText.setText(String.valueOf(coins));

    }

    /**
     * Cancels any pending ad retry so it cannot run after the screen is gone, and disconnects the
     * current location client only when this activity is among its connection callbacks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(reloadRunnable);
        if (googleApiClient != null && googleApiClient.isConnectionCallbacksRegistered(this)) {
            googleApiClient.disconnect();
        }
    }

    /**
     * Rebuilds the week strip on pause as well, in addition to onStart and onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        updateWeekDays();
    }

    /**
     * Refreshes what other screens may have changed: coins, history, the blog badge, the login
     * hint, the BMI card, the week strip, and the height and weight fields with the weight label.
     * super.onResume is called last.
     */
    @Override
    public void onResume() {

        int coin = prefs.getInt(AppUtils.appCoinsKey);
        countText.setText(String.valueOf(coin));

        if (appNavigator.getCount() != 0) {

            new LoadProgressTask().execute();

            caloriesLabel.setVisibility(View.GONE);
            backButton.setVisibility(View.GONE);
        } else {
            caloriesLabel.setText("Your History is empty");

            backButton.setVisibility(View.VISIBLE);
        }



        // Any value other than 1 is written back as 0 and shows the idle icon.
        if (prefs.getInt(AppUtils.newBlogsKey) == 1) {
            adsImage.setBackgroundResource(R.drawable.adsanimationtwo);
            AnimationDrawable frameAnimation = (AnimationDrawable) adsImage.getBackground();
            frameAnimation.start();
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(String.valueOf(1));
        } else {
            titleText.setVisibility(View.GONE);
            prefs.putInt(AppUtils.newBlogsKey, 0);

            adsImage.setBackgroundResource(R.drawable.ic_off);
        }

        // USER LOGIN STATE CHECK
        {
            if (prefs.getBoolean(AppUtils.isLoginKey)) {
                hintLayout.setVisibility(View.GONE);
            } else {
                hintLayout.setVisibility(View.VISIBLE);
            }
        }

// UPDATE UI FOR BMI CALCULATION
        {
            // Same BMI card logic as in onCreate; it runs again so a BMI saved elsewhere appears
            // on return.
            if (prefs.getFloat(AppUtils.bmiKey) != 0f) {

                calculateText.setVisibility(View.GONE);
                bmiScaleLayout.setVisibility(View.VISIBLE);
                bmiText.setText(String.valueOf(prefs.getFloat(AppUtils.bmiKey)) + " " + "KG/M\u00B2");
                setupProgressChart();
            } else {
                bmiScaleLayout.setVisibility(View.GONE);
                calculateText.setVisibility(View.VISIBLE);
            }

            // Notifies first; updateWeekDays just below refills weekGoals and notifies again when
            // fdow is set.
            goalAdapter.notifyDataSetChanged();
        }

        updateWeekDays();

        {
            // Parses the height into cmValue, or into feetValue and heightInches, which are the
            // fields the BMI dialog presets its pickers from.
            if (prefs.getBoolean(AppUtils.isCmKey)) {
                isCm = true;
                isImperial = false;
                cmValue = (int) prefs.getFloat(AppUtils.heightKey);
            } else {
                isCm = false;
                isImperial = true;
                // الطول بالقدم والبوصة مخزن كعدد عشري: الجزء الصحيح للقدم وما بعد الفاصلة للبوصة
                String feetIN = String.valueOf(prefs.getFloat(AppUtils.heightKey));
                int dotIndex = feetIN.indexOf(".");
                feetValue = Integer.parseInt(feetIN.substring(0, dotIndex));
                heightInches = Integer.parseInt(feetIN.substring(dotIndex).replace(".", ""));

            }

            // Sets isKg and isLb from isKgKey; hasGoal keeps whatever value onCreate or a dialog
            // gave it.
            if (prefs.getBoolean(AppUtils.isKgKey)) {
                isKg = true;
                isLb = false;
                kgValue = prefs.getInt(AppUtils.weightKey);
                weightText.setText(kgValue + " kg");
            } else {
                isLb = true;
                isKg = false;
                lbValue = prefs.getInt(AppUtils.weightKey);
                weightText.setText(lbValue + " lb");

            }
        }

        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        updateWeekDays();
    }

    @Override
    public void onStop() {


        super.onStop();
    }


    /**
     * مسح مفاتيح التقدم والإعدادات المخزونة
     */
    public void resetPreferences() {

        // مسح مفاتيح التقدم اليومي
        prefs.remove(AppUtils.allProgressKey);
        // Only progress, level, day, diet and rating keys are removed; units, height, weight, BMI,
        // language and login keys stay as they are.
        prefs.remove(AppUtils.allExercisesKey);
        prefs.remove(AppUtils.totalKcalKey);
        prefs.remove(AppUtils.addDateKey);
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

        // مفاتيح المستوى B
        prefs.remove(AppUtils.dayClickBlv1Key);
        prefs.remove(AppUtils.dayClickBlv2Key);
        prefs.remove(AppUtils.dayClickBlv3Key);
        prefs.remove(AppUtils.dayLeftBlv1Key);
        prefs.remove(AppUtils.dayLeftBlv2Key);
        prefs.remove(AppUtils.dayLeftBlv3Key);
        prefs.remove(AppUtils.allDayProgressBlv1Key);
        prefs.remove(AppUtils.allDayProgressBlv2Key);
        prefs.remove(AppUtils.allDayProgressBlv3Key);

        // مفاتيح التمارين/الوجبات
        prefs.remove(AppUtils.aLevelKey);
        prefs.remove(AppUtils.bLevelKey);
        prefs.remove(AppUtils.addedFixDietKey);
        prefs.remove(AppUtils.fixDiet1Key);

        // مفاتيح التقييم/التوصيات
        prefs.remove(AppUtils.rateNumKey);
        prefs.remove(AppUtils.rateDoneKey);


    }

    /**
     * حذف قاعدة البيانات الخاصة باللغة الحالية
     * ثم مسح بيانات المساعدات.
     */
    public void resetDatabase() {

        // languageCode comes from onCreate. Most codes map to a file named after them, so "fr"
        // gives monthdata_fr.db, and an unmatched code uses monthdata.db.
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


        // Only the file name is kept: getDatabasePath resolves it inside this app's own database
        // folder, so the folder written in the string does not matter.
        File file = getDatabasePath(new File(databasePath).getName());
        if (file.exists()) {

            file.delete();
        }

        // مسح بيانات المساعدات المختلفة
        dataCleaner.clearExerciseData();
        dataCleaner.clearProgressData();
        dataCleaner.clearHistoryData();
        dataCleaner.clearGoalData();

        historyManager.reset();

        chartModel.clear();

        goalStore.clear();

        notesStore.clear();

        dataModel.clear();
    }

    /**
     * Opens the height and weight dialog. The pickers write straight into cmValue, feetValue,
     * heightInches, kgValue and lbValue, and the unit switches set animateProgress, isImperial,
     * isKg and hasGoal, so those field changes remain even if the dialog is closed without
     * calculating. Calculate converts the values, computes and stores the BMI, saves non-zero
     * height and weight, and redraws the card.
     */
    public void showBmiDialog() {
        final Dialog d = new Dialog(this.context);
        // A transparent window background lets the layout's own background shape show.
        d.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // FEATURE_NO_TITLE must be requested before setContentView, or Android
        // throws.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_bmidata);
        final NumberPicker cmpicker = d.findViewById(R.id.cmpicker);
        final NumberPicker ftpicker = d.findViewById(R.id.ftpicker);
        final NumberPicker inchpicker = d.findViewById(R.id.inchpicker);
        LinearLayout laycminch = d.findViewById(R.id.switchcminch);
        final TextView cm = laycminch.findViewById(R.id.btcm);
        final TextView inch = laycminch.findViewById(R.id.btinch);
        final LinearLayout laycm = d.findViewById(R.id.cmlayout);
        final LinearLayout layinch = d.findViewById(R.id.inchlayout);
        final NumberPicker kgpicker = d.findViewById(R.id.kgpicker);
        final NumberPicker lbpicker = d.findViewById(R.id.lbsbpicker);
        LinearLayout layKGLB = d.findViewById(R.id.laykglb);
        final TextView kg = layKGLB.findViewById(R.id.btkgs);
        final TextView lb = layKGLB.findViewById(R.id.btlbs);
        final LinearLayout layKG = d.findViewById(R.id.laykgs);
        final LinearLayout layLB = d.findViewById(R.id.laylbs);
        TextView calculate = d.findViewById(R.id.calculate);


        cmpicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker npkr, int PreValue, int RenewedValue) {
                cmValue = RenewedValue;
            }
        });
        ftpicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                feetValue = newVal;
            }
        });
        inchpicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                heightInches = newVal;
            }
        });
        // Opens in the unit last used: animateProgress true shows the cm picker preset to cmValue,
        // otherwise the feet and inch pickers preset to the parsed height.
        if (this.animateProgress) {
            clearUnitSelection();
            highlightCmOption(cm);
            laycm.setVisibility(View.VISIBLE);
            layinch.setVisibility(View.GONE);
            cmpicker.setValue(this.cmValue);
        } else {
            clearUnitSelection();
            highlightCmOption(inch);
            laycm.setVisibility(View.GONE);
            layinch.setVisibility(View.VISIBLE);
            ftpicker.setValue(this.feetValue);
            inchpicker.setValue(this.heightInches);
        }

        cm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isImperial = false;
                animateProgress = true;
                clearUnitSelection();
                highlightCmOption(cm);
                laycm.setVisibility(View.VISIBLE);
                layinch.setVisibility(View.GONE);


            }
        });
        inch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                animateProgress = false;
                isImperial = true;
                clearUnitSelection();
                highlightCmOption(inch);
                laycm.setVisibility(View.GONE);
                layinch.setVisibility(View.VISIBLE);


            }
        });
        kgpicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                kgValue = newVal;
            }
        });
        lbpicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                lbValue = newVal;
            }
        });
        // The weight unit follows isKg, and the matching picker is preset to the current value.
        if (this.isKg) {
            clearSelectedTab();
            highlightKgOption(kg);
            layKG.setVisibility(View.VISIBLE);
            layLB.setVisibility(View.GONE);
            kgpicker.setValue(this.kgValue);
        } else {
            clearSelectedTab();
            highlightKgOption(lb);
            layKG.setVisibility(View.GONE);
            layLB.setVisibility(View.VISIBLE);
            lbpicker.setValue(this.lbValue);
        }
        kg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hasGoal = false;
                isKg = true;
                clearSelectedTab();
                highlightKgOption(kg);
                layKG.setVisibility(View.VISIBLE);
                layLB.setVisibility(View.GONE);
            }
        });
        lb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isKg = false;
                hasGoal = true;
                clearSelectedTab();
                highlightKgOption(lb);
                layKG.setVisibility(View.GONE);
                layLB.setVisibility(View.VISIBLE);


            }
        });
        calculate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (animateProgress) {
                    // split the converted height into its whole and fractional parts
                    String rs = String.valueOf(roundFloat(Float.parseFloat(Bottom_ReportActivity.this.cmToFeetString(cmValue)), 1));
                    // String.valueOf of a finite float always has a decimal point.
                    // Whole feet, then the inches left over: 170 cm gives 5 ft 7 in.
                    int decPoint = rs.indexOf(".");
                    feetValue = (int) (cmValue / 30.48f);
                    // Inches left over are rounded: 170 / 2.54 = 66.93, minus 60 for 5 feet, gives
                    // 6.93, which rounds to 7.
                    heightInches = Math.round(cmValue / 2.54f - feetValue * 12);
                }
                // poundsToKg reads this flag, so it must be set before the BMI lines below.
                isWeightInPounds = !isKg;
                if (isKg) {
                    // Kilogram path: 5 ft 7 in gives 1.702 m, and 68 kg / 1.702² = 68 / 2.897 =
                    // 23.47, rounded to two places and stored.
                    float bmi = roundFloat(Bottom_ReportActivity.this.getBMI(Bottom_ReportActivity.this.feetInchesToMeters(feetValue, heightInches), Bottom_ReportActivity.this.poundsToKg(kgValue)), 2);
                    prefs.setFloat(AppUtils.bmiKey, bmi);
                    // A zero result, such as from a zero height, hides the scale instead of
                    // drawing it.
                    if (prefs.getFloat(AppUtils.bmiKey) != 0.0f) {
                        bmiScaleLayout.setVisibility(View.VISIBLE);
                        bmiText.setText(String.valueOf(bmi) + " KG/M²");
                        setupProgressChart();
                    } else {
                        bmiScaleLayout.setVisibility(View.GONE);
                    }
                } else if (hasGoal) {
                    // Pound path: 150 lb becomes 68.04 kg before the same formula, giving the same
                    // 23.5 area BMI for a 5 ft 7 in height.
                    float bmi = roundFloat(Bottom_ReportActivity.this.getBMI(Bottom_ReportActivity.this.feetInchesToMeters(feetValue, heightInches), Bottom_ReportActivity.this.poundsToKg(lbValue)), 2);
                    prefs.setFloat(AppUtils.bmiKey, bmi);
                    if (prefs.getFloat(AppUtils.bmiKey) != 0.0f) {
                        bmiScaleLayout.setVisibility(View.VISIBLE);
                        bmiText.setText(String.valueOf(bmi) + " KG/M²");
                        setupProgressChart();
                    } else {
                        bmiScaleLayout.setVisibility(View.GONE);
                    }
                }
                // Height is saved only when the chosen unit has a non-zero value, so an untouched
                // zero picker leaves the stored height alone.
                if (animateProgress && cmValue != 0) {
                    prefs.setBoolean(AppUtils.isCmKey,true);
                    prefs.setFloat(AppUtils.heightKey,cmValue);

                } else if(isImperial && feetValue != 0){
                    prefs.setBoolean(AppUtils.isCmKey,false);
                    // Feet and inches are joined as text: 5 and 7 make "5.7", parsed to 5.7f, the
                    // form that onResume splits again.
                    String value = feetValue+"."+heightInches;
                    prefs.setFloat(AppUtils.heightKey,Float.parseFloat(value));
                } if (isKg && kgValue != 0) {
                    prefs.setBoolean(AppUtils.isKgKey,true);
                    prefs.setInt(AppUtils.weightKey,kgValue);
                    weightText.setText(kgValue + " kg");

                } else if (hasGoal && lbValue != 0) {
                    prefs.setBoolean(AppUtils.isKgKey,false);
                    prefs.setInt(AppUtils.weightKey,lbValue);
                    weightText.setText(lbValue + " lb");

                }
                calculateText.setVisibility(View.GONE);
                d.dismiss();
            }
        });

        // -1 is MATCH_PARENT and -2 WRAP_CONTENT; the attributes are applied after show(), when
        // the dialog window is in place.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(d.getWindow().getAttributes());
        params.width = -1;
        params.height = -2;
        d.show();
        d.getWindow().setAttributes(params);
    }

    /**
     * Opens the feedback form shown after a rating below five stars. Check boxes store their label
     * text in feedbackOption1 to 5 or clear them; OK sends everything through sendFeedback, while
     * close or cancel only set AppUtils.feedbackDismissed.
     */
    public void onRatingDismissed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_feedback, null);
        builder.setView(view);
        this.activeFragment = builder.create();
        Objects.requireNonNull(this.activeFragment.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        final EditText customFeedback = view.findViewById(R.id.customfeedback);
        final CheckBox feed1 = view.findViewById(R.id.feed1);
        final CheckBox feed2 = view.findViewById(R.id.feed2);
        final CheckBox feed3 = view.findViewById(R.id.feed3);
        final CheckBox feed4 = view.findViewById(R.id.feed4);
        final CheckBox feed5 = view.findViewById(R.id.feed5);
        customFeedback.setVisibility(View.VISIBLE);
        // The options are reset each time, so answers from an earlier form are not sent again.
        feedbackOption1 = feedbackOption2 = feedbackOption3 = feedbackOption4 = feedbackOption5 = "";
        feed1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (feed1.isChecked()) {
                    feedbackOption1 = feed1.getText().toString();
                } else {
                    feedbackOption1 = "";
                }
            }
        });
        feed2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (feed2.isChecked()) {
                    feedbackOption2 = feed2.getText().toString();
                } else {
                    feedbackOption2 = "";
                }
            }
        });
        feed3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (feed3.isChecked()) {
                    feedbackOption3 = feed3.getText().toString();
                } else {
                    feedbackOption3 = "";
                }
            }
        });
        feed4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (feed4.isChecked()) {
                    feedbackOption4 = feed4.getText().toString();
                } else {
                    feedbackOption4 = "";
                }
            }
        });
        feed5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (feed5.isChecked()) {
                    feedbackOption5 = feed5.getText().toString();
                } else {
                    feedbackOption5 = "";
                }
            }
        });
        ((TextView) view.findViewById(R.id.btnok)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Log.e("mUid", prefs.getString(AppUtils.userIdKey));
                String mfeedback = customFeedback.getText().toString();
                String mEmail = prefs.getString(AppUtils.userEmailKey);
                String mMobId = prefs.getString("device_id");
                // Device details are brand, device and manufacturer joined with commas, followed
                // by a fixed app version string.
                String mdetails = Build.BRAND + ", " + Build.DEVICE + ", " + Build.MANUFACTURER + ", " + "1.0.3";
                String mos = Build.VERSION.RELEASE;
                sendFeedback(mMobId, mdetails, mos, mEmail, feedbackOption1, feedbackOption2, feedbackOption3, feedbackOption4, feedbackOption5, mfeedback);
                Log.e("mOp4", feedbackOption4);
                Log.e("mOp5", feedbackOption5);
                activeFragment.dismiss();
            }
        });
        ((TextView) view.findViewById(R.id.btnclose)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AppUtils.feedbackDismissed = true;
                activeFragment.dismiss();
            }
        });
        // The cancel listener is set on the created dialog before show().
        this.activeFragment.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                AppUtils.feedbackDismissed = true;
            }
        });
        this.activeFragment.show();
    }

    /**
     * Shows the invite prompt. Its button cancels the dialog and opens the invite screen, and
     * other ways of closing it do nothing further.
     */
    public void showInviteDialog() {

        final Dialog d = new Dialog(this.context);
        Objects.requireNonNull(d.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_invitefriend);

        ((TextView) d.findViewById(R.id.btninvite)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                d.cancel();
                Intent pic = new Intent(context, Activity_Invite.class);
                startActivity(pic);
            }
        });
        d.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(d.getWindow().getAttributes());
        params.width = -1;
        params.height = -2;
        d.show();
        d.getWindow().setAttributes(params);
    }

    /**
     * Language picker. It binds one radio button per language, checks the one matching the saved
     * code, and on Done saves the first checked language, applies its locale, reports it through
     * updateLanguage, then opens the app store screen and finishes this activity. Any exception
     * while building the dialog is swallowed and no dialog appears.
     */
    public void showLanguageDialog() {
        try {
            final Dialog dialog = new Dialog(this.context);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_language);
            ((RelativeLayout) dialog.findViewById(R.id.languagerelative)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Tapping the outer layout closes the dialog without saving.
                    dialog.dismiss();
                }
            });
            this.hindiButton = (RadioButton) dialog.findViewById(R.id.rhindi);
            this.spanishButton = (RadioButton) dialog.findViewById(R.id.spanish);
            this.frenchButton = (RadioButton) dialog.findViewById(R.id.rfrench);
            this.chineseButton = (RadioButton) dialog.findViewById(R.id.rchinish);
            this.portugueseButton = (RadioButton) dialog.findViewById(R.id.rpotugues);
            this.russianButton = (RadioButton) dialog.findViewById(R.id.rrussian);
            this.arabicButton = (RadioButton) dialog.findViewById(R.id.aarbic);
            this.englishButton = (RadioButton) dialog.findViewById(R.id.renglish);
            this.thaiButton = (RadioButton) dialog.findViewById(R.id.rthai);
            this.indonesianButton = (RadioButton) dialog.findViewById(R.id.rindonesia);
            this.bengaliButton = (RadioButton) dialog.findViewById(R.id.rbengali);
            this.danishButton = (RadioButton) dialog.findViewById(R.id.rdanish);
            this.italianButton = (RadioButton) dialog.findViewById(R.id.ritalian);
            this.turkishButton = (RadioButton) dialog.findViewById(R.id.rturkish);
            this.dutchButton = (RadioButton) dialog.findViewById(R.id.rdutch);
            this.koreanButton = (RadioButton) dialog.findViewById(R.id.rkorean);
            this.swedishButton = (RadioButton) dialog.findViewById(R.id.rswedish);
            this.tamilButton = (RadioButton) dialog.findViewById(R.id.rtamil);
            this.teluguButton = (RadioButton) dialog.findViewById(R.id.rtelugu);
            this.punjabiButton = (RadioButton) dialog.findViewById(R.id.rpunjabi);
            this.persianButton = (RadioButton) dialog.findViewById(R.id.rpersian);
            this.polishButton = (RadioButton) dialog.findViewById(R.id.rpolish);
            final Button doneButton = (Button) dialog.findViewById(R.id.submitButton);
            // Pre-select the radio button of the saved language
            String langCode = prefs.getString(AppUtils.languageKey);
            if (langCode.equals(AppUtils.langHindiCode)) {
                hindiButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langFrenchCode)) {
                frenchButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langSpanishCode)) {
                spanishButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langPortugueseCode)) {
                portugueseButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langRussianCode)) {
                russianButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langArabicCode)) {
                arabicButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langEnglishCode)) {
                englishButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langThaiCode)) {
                thaiButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langIndonesianCode)) {
                indonesianButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langBengaliCode)) {
                bengaliButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langDanishCode)) {
                danishButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langItalianCode)) {
                italianButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langTurkishCode)) {
                turkishButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langDutchCode)) {
                dutchButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langKoreanCode)) {
                koreanButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langSwedishCode)) {
                swedishButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langTamilCode)) {
                tamilButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langTeluguCode)) {
                teluguButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langPunjabiCode)) {
                punjabiButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langPersianCode)) {
                persianButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langPolishCode)) {
                polishButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langChineseCode)) {
                chineseButton.setChecked(true);
            }

            doneButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Buttons are tested in a fixed order. With none checked nothing is saved, but
                    // the dialog still closes and moves on to the app store screen.
                    if (hindiButton.isChecked()) {
                        languageName = "hi";
                        prefs.putString(AppUtils.languageKey, "hi");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        // updateLanguage receives a language name, not the code, so "hi" is
                        // reported as "hindi".
                        updateLanguage("hindi");
                    } else if (frenchButton.isChecked()) {
                        languageName = "fr";
                        prefs.putString(AppUtils.languageKey, "fr");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        updateLanguage("french");
                    } else if (spanishButton.isChecked()) {
                        languageName = "es";
                        prefs.putString(AppUtils.languageKey, "es");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        updateLanguage("spanish");
                    } else if (portugueseButton.isChecked()) {
                        languageName = "pt";
                        prefs.putString(AppUtils.languageKey, "pt");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        updateLanguage("portuguese");
                    } else if (russianButton.isChecked()) {
                        languageName = "ru";
                        prefs.putString(AppUtils.languageKey, "ru");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        updateLanguage("russian");
                    } else if (arabicButton.isChecked()) {
                        languageName = "ar";
                        prefs.putString(AppUtils.languageKey, "ar");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        updateLanguage("aarbic");
                    } else if (englishButton.isChecked()) {
                        languageName = "en";
                        prefs.putString(AppUtils.languageKey, "en");
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        updateLanguage("english");
                    } else if (thaiButton.isChecked()) {
                        languageName = "th";
                        prefs.putString(AppUtils.languageKey, "th");
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        updateLanguage("thai");
                    } else if (indonesianButton.isChecked()) {
                        languageName = "id";
                        prefs.putString(AppUtils.languageKey, "id");
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        updateLanguage("indonesia");
                    } else if (bengaliButton.isChecked()) {
                        languageName = "bn";
                        prefs.putString(AppUtils.languageKey, "bn");
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        updateLanguage("bengoli");
                    } else if (danishButton.isChecked()) {
                        languageName = "da";
                        prefs.putString(AppUtils.languageKey, "da");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        updateLanguage("danish");
                    } else if (italianButton.isChecked()) {
                        languageName = "it";
                        prefs.putString(AppUtils.languageKey, "it");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        updateLanguage("italian");
                    } else if (turkishButton.isChecked()) {
                        languageName = "tr";
                        prefs.putString(AppUtils.languageKey, "tr");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        updateLanguage("turkish");
                    } else if (dutchButton.isChecked()) {
                        languageName = "nl";
                        prefs.putString(AppUtils.languageKey, "nl");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        updateLanguage("dutch");
                    } else if (koreanButton.isChecked()) {
                        languageName = "ko";
                        prefs.putString(AppUtils.languageKey, "ko");
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        updateLanguage("korean");
                    } else if (swedishButton.isChecked()) {
                        languageName = "sv";
                        prefs.putString(AppUtils.languageKey, "sv");
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        updateLanguage("swedish");
                    } else if (tamilButton.isChecked()) {
                        languageName = "ta";
                        prefs.putString(AppUtils.languageKey, "ta");
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        updateLanguage("tamil");
                    } else if (punjabiButton.isChecked()) {
                        languageName = "pa";
                        prefs.putString(AppUtils.languageKey, "pa");
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        updateLanguage("punjabi");
                    } else if (persianButton.isChecked()) {
                        languageName = "fa";
                        prefs.putString(AppUtils.languageKey, "fa");
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        updateLanguage("persian");
                    } else if (polishButton.isChecked()) {
                        languageName = "pl";
                        prefs.putString(AppUtils.languageKey, "pl");
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        updateLanguage("polish");
                    } else if (chineseButton.isChecked()) {
                        languageName = "zh";
                        prefs.putString(AppUtils.languageKey, "zh");
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        updateLanguage("chinese");
                    } else if (teluguButton.isChecked()) {
                        languageName = "te";
                        prefs.putString(AppUtils.languageKey, "te");
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        updateLanguage("telugu");
                    }
                    dialog.dismiss();
                    Intent i = new Intent(Bottom_ReportActivity.this, MaleAppstoreActivity.class);
                    startActivity(i);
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
   * Rating prompt with a smiley face that follows the stars. Any star change acts at once: it
   * closes the dialog, marks the rating as done and hides the drawer's rate row. "Next time" only
   * closes the dialog, while close or cancel also set AppUtils.rateDialogClosed.
   */
  public void showRatingDialog() {
    final Dialog dialog = new Dialog(context);
    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0x00000000));
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_rateexperience);

    TextView btnOk = dialog.findViewById(R.id.btnok);
    TextView btnClose = dialog.findViewById(R.id.btnclose);
    TextView txtdesx = dialog.findViewById(R.id.txtdesx);
    TextView tvnexttime = dialog.findViewById(R.id.tvnexttime);
    final SmileyRatingView smiley_view = dialog.findViewById(R.id.smiley_view);


    RatingBar rating_bar = dialog.findViewById(R.id.rating_bar);
    rating_bar.setRating(0);

    tvnexttime.setPaintFlags(tvnexttime.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    rating_bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
      @Override
      public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Stars 1 to 5 become 0 to 4, matching the smiley faces; a reset to 0 stars gives -1,
        // which no case handles, so nothing happens.
        selectedGoal = (int) (rating - 1);
        Log.d("Rating", String.valueOf(selectedGoal));
        smiley_view.setSmiley(selectedGoal);
        int selectedWeek2 = selectedGoal;
        // Any rating rewards 100 coins; only the top rating takes the success path
        switch (selectedWeek2) {
          case 0: ;
            dialog.dismiss();
            onRatingDismissed();
            int coins = prefs.getInt(AppUtils.appCoinsKey);
            coins = coins + 100;
            prefs.putInt(AppUtils.appCoinsKey, coins);
            // The new total goes both to prefs and through AppUtils.updateCoins, so 250 coins
            // become 350 in both places.
            AppUtils.updateCoins(context, String.valueOf(coins));
            prefs.putBoolean(AppUtils.rateDoneKey, true);
            bottomBarLayout.setVisibility(View.GONE);
            break;

          case 1: ;
            dialog.dismiss();
            onRatingDismissed();
            int coins1 = prefs.getInt(AppUtils.appCoinsKey);
            coins1 = coins1 + 100;
            prefs.putInt(AppUtils.appCoinsKey, coins1);
            AppUtils.updateCoins(context, String.valueOf(coins1));
            prefs.putBoolean(AppUtils.rateDoneKey, true);
            bottomBarLayout.setVisibility(View.GONE);
            break;

          case 2: ;
            dialog.dismiss();
            onRatingDismissed();
            int coins2 = prefs.getInt(AppUtils.appCoinsKey);
            coins2 = coins2 + 100;
            prefs.putInt(AppUtils.appCoinsKey, coins2);
            AppUtils.updateCoins(context, String.valueOf(coins2));
            prefs.putBoolean(AppUtils.rateDoneKey, true);
            bottomBarLayout.setVisibility(View.GONE);
            break;

          case 3: ;
            dialog.dismiss();
            onRatingDismissed();
            int coins3 = prefs.getInt(AppUtils.appCoinsKey);
            coins3 = coins3 + 100;
            prefs.putInt(AppUtils.appCoinsKey, coins3);
            AppUtils.updateCoins(context, String.valueOf(coins3));
            prefs.putBoolean(AppUtils.rateDoneKey, true);
            bottomBarLayout.setVisibility(View.GONE);
            break;

          case 4: ;
            dialog.dismiss();
            onRatingSuccess();
            int coins4 = prefs.getInt(AppUtils.appCoinsKey);
            coins4 = coins4 + 100;
            prefs.putInt(AppUtils.appCoinsKey, coins4);
            AppUtils.updateCoins(context, String.valueOf(coins4));
            prefs.putBoolean(AppUtils.rateDoneKey, true);
            bottomBarLayout.setVisibility(View.GONE);
            break;

        }
      }
    });

    tvnexttime.setOnClickListener(new View.OnClickListener() {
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

    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
    Window window = dialog.getWindow();
    lp.copyFrom(window.getAttributes());
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    dialog.getWindow().setWindowAnimations(R.style.DialogTheme);
    dialog.show();
    dialog.getWindow().setAttributes(lp);
  }

  /**
   * Weight-only editor. The pickers write kgValue and lbValue, the unit buttons switch isKg and
   * hasGoal and preview the picked value on the weight label, and close saves the picked weight
   * when the current unit's value is non-zero, then reloads the chart fragment.
   */
  public void showWeightDialog() {

    final Dialog dialog = new Dialog(context);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_weightchang);

    final TextView btnClose = dialog.findViewById(R.id.btnclose);
    final NumberPicker kgpicker = dialog.findViewById(R.id.kgpicker);
    final NumberPicker lbsbpicker = dialog.findViewById(R.id.lbsbpicker);
    LinearLayout laykglb = dialog.findViewById(R.id.laykglb);
    final TextView btkgs = laykglb.findViewById(R.id.btkgs);
    final TextView btlbs = laykglb.findViewById(R.id.btlbs);

    final LinearLayout laykgs = dialog.findViewById(R.id.laykgs);
    final LinearLayout laylbs = dialog.findViewById(R.id.laylbs);

    kgpicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
      @Override
      public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        kgValue = newVal;
      }
    });

    lbsbpicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
      @Override
      public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        lbValue = newVal;
      }
    });


    if (isKg) {

      clearSelectedTab();
      highlightKgOption(btkgs);
      laykgs.setVisibility(View.VISIBLE);
      laylbs.setVisibility(View.GONE);

      laylbs.setVisibility(View.GONE);
      // The picker opens on the saved weight from kgValue or lbValue.
      kgpicker.setValue(kgValue);
    } else {
      clearSelectedTab();
      highlightKgOption(btlbs);

      laykgs.setVisibility(View.GONE);
      laylbs.setVisibility(View.VISIBLE);
      lbsbpicker.setValue(lbValue);
    }

    btkgs.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        Bottom_ReportActivity.this.hasGoal = false;
        Bottom_ReportActivity.this.isKg = true;
        clearSelectedTab();
        highlightKgOption(btkgs);
        laykgs.setVisibility(View.VISIBLE);
        laylbs.setVisibility(View.GONE);
        weightText.setText(String.valueOf(kgpicker.getValue()) + " kg");
      }
    });

    btlbs.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        Bottom_ReportActivity.this.isKg = false;
        Bottom_ReportActivity.this.hasGoal = true;

        clearSelectedTab();
        highlightKgOption(btlbs);
        laykgs.setVisibility(View.GONE);
        laylbs.setVisibility(View.VISIBLE);
        weightText.setText(String.valueOf(lbsbpicker.getValue()) + " lb");
      }
    });

    btnClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The zero check reads the field, which the picker listener updates, while the saved
        // number is read from the picker itself.
        if (Bottom_ReportActivity.this.isKg && kgValue != 0) {
          prefs.putBoolean(AppUtils.isKgKey, true);
          prefs.putInt(AppUtils.weightKey, kgpicker.getValue());
          weightText.setText(String.valueOf(kgpicker.getValue()) + " kg");

        } else if (Bottom_ReportActivity.this.hasGoal && lbValue != 0) {
          prefs.putBoolean(AppUtils.isKgKey, false);
          prefs.putInt(AppUtils.weightKey, lbsbpicker.getValue());
          weightText.setText(String.valueOf(lbsbpicker.getValue()) + " lb");

        }
        // A new ChartFragment is swapped in so the chart redraws with the saved weight. A commit
        // after the state has been saved throws IllegalStateException, which is caught and skips
        // the redraw.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        try {

          transaction.replace(R.id.framechart2, new ChartFragment());
          transaction.commit();
        } catch (IllegalStateException p) {
        }

        dialog.dismiss();
      }
    });


    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
    Window window = dialog.getWindow();
    lp.copyFrom(window.getAttributes());
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    dialog.show();
    dialog.getWindow().setAttributes(lp);
  }

  /**
   * Finds the drawer's login views, builds the Google sign-in client with the email scope, and
   * draws one of three states: app login (name, no sign-in button), Facebook login (photo and
   * name, isBusy set) or logged out (Login button and default name). The sign-in button starts
   * Google sign-in, and the logout icon signs out of Facebook or Google depending on isBusy.
   */
  public void setupLoginViews() {

    iconImage = findViewById(R.id.btn_logout);
    TextView txtword = findViewById(R.id.txtword);
    loginLayout = findViewById(R.id.loginlayout);
    adHolder = findViewById(R.id.successlayout);
    emptyLabel = findViewById(R.id.profilename1);
    avatarImage = findViewById(R.id.profile_image);
    LoginButton loginButton = findViewById(R.id.login_button);
    actionButton = findViewById(R.id.sign_in_button);
    GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
    builder.requestEmail();
    GoogleSignInOptions options = builder.build();

    try {

      defaultUserName = prefs.getString("nickname");
      if (defaultUserName.isEmpty()) defaultUserName = "Login";
    } catch (Exception e) {
    }

    GoogleApiClient.Builder clientBuilder = new GoogleApiClient.Builder(this);
    clientBuilder.addConnectionCallbacks(this).addOnConnectionFailedListener(this);
    clientBuilder.addApi(Auth.GOOGLE_SIGN_IN_API, options);
    bannerAdLoader = clientBuilder.build();
    // Both static fields point at this sign-in client; launchGoogleSignIn and signOutGoogleClient
    // use signInApiClient.
    signInApiClient = bannerAdLoader;
    if (prefs.getBoolean(AppUtils.isLoginKey)) {
      Log.e("username", prefs.getString(AppUtils.userFirstNameKey) + prefs.getString(AppUtils.userLastNameKey));

      String username = prefs.getString(AppUtils.userFirstNameKey) + prefs.getString(AppUtils.userLastNameKey);
      Log.e("username", username);
      emptyLabel.setText(username);

      try {

        CoinCenterFragment.profileNameView.setText(prefs.getString(AppUtils.userFirstNameKey) + prefs.getString(AppUtils.userLastNameKey));
        CoinCenterFragment.loginButton.setVisibility(View.GONE);
      } catch (Exception e) {

      }
      actionButton.setVisibility(View.GONE);


    } else if (prefs.getBoolean(AppUtils.isFacebookLoginKey)) {
      try {
        String profilepic = prefs.getString(AppUtils.userFbImageKey);
        RequestOptions options1 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // Activity_Settings.avatarView is a static of another screen; when it is not set, the
        // exception skips the rest of this block, including the name label.
        Glide.with(FitnessApplication.getInstance()).load(profilepic).apply(options1).into(Activity_Settings.avatarView);

        CoinCenterFragment.profileAvatar.setState(2);
        Glide.with(FitnessApplication.getInstance()).load(profilepic).apply(options1).into(CoinCenterFragment.profileAvatar);

        String username = prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userFbLastNameKey);
        Log.e("USERFBFIRSTNAME_KEY1", prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userLastNameKey));

        emptyLabel.setText(username);
        CoinCenterFragment.loginButton.setVisibility(View.GONE);
        CoinCenterFragment.profileNameView.setText(username);
      } catch (Exception e) {

      }
      isBusy = true;
      actionButton.setVisibility(View.GONE);
    } else {
      actionButton.setText("Login");
      actionButton.setVisibility(View.VISIBLE);
      emptyLabel.setText(defaultUserName);
      try {
        CoinCenterFragment.loginButton.setText("Login");
        CoinCenterFragment.profileNameView.setText(defaultUserName);
        CoinCenterFragment.profileAvatar.setState(2);
        RequestOptions options1 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(FitnessApplication.getInstance()).load(R.drawable.img_profile).apply(options1).into(CoinCenterFragment.profileAvatar);

      } catch (Exception e) {

      }
    }

    actionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // isBusy is cleared on every tap, so after a sign-in started here the logout icon takes
        // the Google path.
        isBusy = false;
        adLoaded = true;
        if (!prefs.getBoolean(AppUtils.isLoginKey))
          launchGoogleSignIn();
      }
    });


    iconImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (isBusy) {
          signOutFacebook();
        } else {
          signOutGoogleClient();
        }
      }
    });
  }

  /**
   * Reports the chosen language name to the server with the Bearer token through
   * ApiClient.buildTertiaryClient(). The response is only logged and failures are ignored. The
   * language dialog calls it right after the locale is applied.
   */
  public final void updateLanguage(String languageCode) {
    String auth = prefs.getString(AppUtils.authTokenKey);
    OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    httpClient.addInterceptor(loggingInterceptor);
    OkHttpClient client = httpClient.build();

    GsonBuilder gsonBuilder = new GsonBuilder();
    gsonBuilder.setLenient();
    Gson gson = gsonBuilder.create();

    Retrofit.Builder builder = new Retrofit.Builder();
    builder.baseUrl(prefs.getString(AppUtils.newFemaleFitnessKey)).
        addConverterFactory(ScalarsConverterFactory.create()).
        addConverterFactory(GsonConverterFactory.create(gson)).
        client(client).
        build();

    // The request itself goes through the shared API client
    ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("language", languageCode);

      Call<LanguageApi> call = apiService.changeLanguage(jsonObject.toString(), "Bearer " + auth);
      call.enqueue(new Callback<LanguageApi>() {
        @Override
        public void onResponse(Call<LanguageApi> call, Response<LanguageApi> response) {
          try {
            LanguageApi userData = response.body();
            Log.e("Languageresponse", String.valueOf(userData.getStatus().booleanValue()));
            Log.e("LanguageresponsegetData", String.valueOf(userData.getData()));

          } catch (Exception e) {

          }
        }

        @Override
        public void onFailure(Call<LanguageApi> call, Throwable t) {
          Log.e("response1", String.valueOf(t));
        }
      });
    } catch (JSONException e1) {
      e1.printStackTrace();
    }

  }

    /**
     * Wires the drawer. Buyers see the leaderboard row instead of the covid row, and the reverse
     * otherwise. The rate row hides once rated, the remove-ads and ra rows hide once purchased,
     * and a Dev or Prod label is chosen from the stored base URL. Each row then maps to navigateTo
     * through the onTab methods.
     */
    public void setupViews() {
        TextView coinsText = (TextView) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.tvcoins);
        LinearLayout mt = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llaymt);
        LinearLayout np = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llaynp);
        LinearLayout tip = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llaytip);
        LinearLayout report = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llayreport);
        LinearLayout covid = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llaycovid);
        LinearLayout discover = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llaydiscover);
        LinearLayout custom = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llaycustom);
        LinearLayout ra = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llayra);
        LinearLayout as = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llayas);
        LinearLayout des = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llayremind);
        LinearLayout lo = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llaylo);
        LinearLayout sett = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llaysetting);
        LinearLayout rk = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llayleaderbord);
        if (prefs.getBoolean(AppUtils.isPurchasedKey)) {
            rk.setVisibility(View.VISIBLE);
            covid.setVisibility(View.GONE);
        } else {
            rk.setVisibility(View.GONE);
            covid.setVisibility(View.VISIBLE);
        }
        rk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Bottom_ReportActivity.this, AllBadegeActivity.class);
                Bottom_ReportActivity.this.startActivity(intent);
            }
        });


        this.bottomBarLayout = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llayrate);
        RelativeLayout btrmaoveads = (RelativeLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.btnremoveads);
        if (prefs.getBoolean(AppUtils.rateDoneKey)) {
            this.bottomBarLayout.setVisibility(View.GONE);
        } else {
            this.bottomBarLayout.setVisibility(View.VISIBLE);
        }
        if (!prefs.getBoolean(AppUtils.isPurchasedKey)) {
            btrmaoveads.setVisibility(View.VISIBLE);
        } else {
            btrmaoveads.setVisibility(View.GONE);
        }
        TextView version = (TextView) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.version);
        String check_base_url = prefs.getString(AppUtils.newFemaleFitnessKey);
        // Dev is shown only for one fixed base URL; any other stored value shows Prod.
        if (check_base_url.equals("http://203.0.113.10:7077/")) {
            version.setText("Dev 1.0.3");
        } else {
            version.setText("Prod 1.0.3");
        }
        LinearLayout share = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llayshare);
        LinearLayout rp = (LinearLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.llayrp);
        if (prefs.getBoolean(AppUtils.isPurchasedKey)) {
            ra.setVisibility(View.GONE);
        }
        // Row-to-index map: mt 0, np 1, tip 2, report 3, covid 14, discover 4, custom 5, ra 6, as
        // 7, remind 8, lo 9, setting 10, rate 11, share 12, rp 13, remove-ads 6.
        mt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab0Click(v);
            }
        });
        np.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab1Click(v);
            }
        });
        tip.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab2Click(v);
            }
        });
        report.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab3Click(v);
            }
        });
        covid.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab14Click(v);
            }
        });
        discover.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab4Click(v);
            }
        });
        custom.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab5Click(v);
            }
        });
        ra.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab6Click(v);
            }
        });
        as.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab7Click(v);
            }
        });
        des.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab8Click(v);
            }
        });
        lo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab9Click(v);
            }
        });

        sett.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab10Click(v);
            }
        });
        this.bottomBarLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab11Click(v);
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab12Click(v);
            }
        });
        rp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab13Click(v);
            }
        });
        btrmaoveads.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bottom_ReportActivity.this.onTab6Select(v);
            }
        });
        ((Button) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.redeem)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Redeem opens the discover screen, finishes this one and closes the drawer.
                Intent intent = new Intent(Bottom_ReportActivity.this, Bottom_DiscoverActivity.class);
                Bottom_ReportActivity.this.startActivity(intent);
                Bottom_ReportActivity.this.finish();
                Bottom_ReportActivity.this.drawerLayout.closeDrawers();
            }
        });


        TextView setting = (TextView) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.tvsettings);
        setting.setOnClickListener(new View.OnClickListener() {
            private void onSettingsClick(View view) {
                Bottom_ReportActivity activity = Bottom_ReportActivity.this;
                activity.navigateTo(activity.context, 10);
            }

            public void onClick(View v) {
                onSettingsClick(v);
            }
        });
    }

    /**
     * Weight in kilograms over height in metres squared: 68 / (1.70 × 1.70) = 23.53. A zero height
     * gives infinity, which roundFloat turns into 0.
     */
    public float getBMI(float height, float weight) {
        return weight / (height * height);
    }

    /**
     * Scales by 100 and truncates toward zero, so 1.7022 gives 170.0.
     */
    public final float toPercent(float perc) {
        return (float) ((int) (perc * 100.0f));
    }

    /**
     * Nothing runs when either client connects; loadLastLocation connects the location client
     * itself when it needs a fix.
     */
    @Override
    public void onConnected(Bundle bundle) {
    }
}
