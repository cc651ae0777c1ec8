/*
 * Drives the earn-coins screen: a collapsing header with the profile and coin balance, an
 * Earn/Redeem tab pager, a navigation drawer and a bottom tab bar that switches to sibling screens
 * by starting them and finishing this one. Coins live in PrefsStore under AppUtils.COINS_KEY;
 * rating, sharing and rewarded videos add to them locally, a server registration reply can
 * overwrite them, and onResume copies the balance into several static text views. Google sign-in
 * state is kept in GOOGLE_LOGIN_KEY: onStart and onResume run a silent sign-in whose result flows
 * through handleSignInResult into applyLoginState and the header. Server calls send a bearer token
 * from prefs and mostly just log their replies, with many failures ending in empty catch blocks.
 * The drawer, restart and rating actions depend on views and helpers that onCreate assigns, so
 * they only work once onCreate has finished.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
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

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.abdularis.civ.AvatarImageView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.smarteist.autoimageslider.SliderView;
import com.yugansh.tyagi.smileyrating.SmileyRatingView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_ChangeHome;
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
import evtevia.legpainexercise.fastlegpainrelief.exercise.badgesANDlederbord.BadgeAndLeaderbordActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.LanguageApi;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.PLANClickEvent;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Pricedata;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.RateModel;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.UpdateLocation;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Usertoken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityCallback;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import androidx.appcompat.app.AlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.ApiClient;
import retrofit2.Response;
import unnamed.ApiService;
import unnamed.AppUtils;
import com.google.android.gms.auth.api.Auth;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.BlogCategoryResponse;
import unnamed.BlogFollowResponse;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import com.facebook.CallbackManager;
import com.google.android.gms.common.ConnectionResult;
import unnamed.DietDataHelper;
import unnamed.DietDataLoader;
import unnamed.EarnFragment;
import unnamed.ExerciseRepository;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.GsonBuilder;
import retrofit2.converter.gson.GsonConverterFactory;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.location.LocationServices;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import unnamed.PlanStore;
import unnamed.PrefsStore;
import unnamed.ProgressDataHelper;
import unnamed.RedeemFragment;
import com.bumptech.glide.request.RequestOptions;
import retrofit2.Retrofit;
import com.google.android.gms.common.api.ResultCallback;
import unnamed.ActivityHelper;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import unnamed.SheetDialog;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.util.IOUtils;
import androidx.core.view.ViewCompat;

public class Bottom_EarnActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, ActivityCallback {
    /**
     * Static view references shared by every instance of this screen: whichever instance ran
     * onCreate last owns them, and they stay referenced after that instance finishes.
     * centerCoinsText and mainCoinsText are refreshed from COINS_KEY in onResume.
     */
    public static TextView centerCoinsText;
    public static TextView profileNameText;
    public static AvatarImageView profileAvatar;
    public static TextView loginButtonText;
    /**
     * Earn tab icon and label, assigned and highlighted in setupBottomNavigation; when the user
     * has purchased, the label shows the settings text instead.
     */
    public static ImageView earnIcon;
    public static TextView earnLabel;
    public static TextView mainCoinsText;
    /**
     * Location-services client, built and connected in onCreate and disconnected in onStop; its
     * connection callbacks and failures come back to this activity.
     */
    public static GoogleApiClient googleApiClient;
    /**
     * Containers of the login card; applyLoginState switches their visibility together with
     * signInButton.
     */
    public static LinearLayout loginLayout, successLayout;
    public static TextView profileNameLabel;
    /**
     * Google sign-in button, assigned in setupLoginViews; onCreate and applyLoginState hide it for
     * signed-in users and show it with a login label otherwise.
     */
    public static Button signInButton;
    public static AvatarImageView profileImageView;
    /**
     * Account fields copied from the latest successful Google sign-in by handleSignInResult.
     * photoUrl is built with String.valueOf, so it holds the text "null" when the account has no
     * photo.
     */
    public String displayName;
    public String accountEmail;
    public String accountId;
    public String photoUrl;
    public String givenName;
    public String familyName;
    /**
     * Preference store for coins, login flags, token, base URL and the profile values sent to the
     * server; created in onCreate before anything reads it, so no method here may run earlier.
     */
    public PrefsStore prefs;
    public CallbackManager callbackManager;
    /**
     * Unit labels, "cm" or "ft" and "kg" or "lb", chosen in handleSignInResult from the stored
     * unit flags and read by registerUser for heightP and weightP, so they must be set before
     * registerUser runs.
     */
    public String heightUnit;
    public String weightUnit;
    public boolean signInRequested;
    /**
     * This activity itself, stored in onCreate before the dialogs, ads and intents that take it as
     * their Context.
     */
    public Context activityContext;
    /**
     * Spinner dialog built once by initAdLoadingDialog and reused each time the watch-ad button
     * has to wait for an ad.
     */
    public Dialog adLoadingDialog;
    public RewardedAd rewardedAd;
    /**
     * Outcome of the latest rewarded-ad load: adLoaded becomes true on success and adLoadFailed on
     * failure; the watch-ad handler reads adLoadFailed to show a retry message instead of waiting.
     */
    public boolean adLoaded;
    public boolean adLoadFailed;
    /**
     * Pending 3-second and 2-second ad checks posted by the watch-ad handler; they are fields so
     * the loading dialog's cancel listener can remove them.
     */
    public Handler adTimeoutHandler;
    public Runnable adTimeoutRunnable;
    public Handler tryAgainHandler;
    public Runnable tryAgainRunnable;
    /**
     * Completed rewarded videos, copied from AD_COUNT_KEY; the watch-ad handler re-reads the
     * preference before comparing with the limit of 5.
     */
    public int adWatchCount;
    /**
     * Shows "Completed n/5 video" after each earned reward.
     */
    public TextView adCountText;
    /**
     * Bottom sheet created by initExitSheet and shown by the four earn rows in onCreate.
     */
    public SheetDialog exitSheetDialog;
    public DrawerLayout mDrawer;
    /**
     * Blog indicator icon (R.id.btnadtext) and its counter badge; onResume animates them when
     * BLOG_BADGE_KEY is 1, and tapping them resets the badge to 0.
     */
    public ImageView adIcon;
    public TextView adCounterText;
    public ImageView badgeIcon;
    /**
     * Name shown to a signed-out user, read from the "nickname" preference with a login label as
     * fallback when it is empty.
     */
    public String nickname;
    /**
     * Language code read from LANGUAGE_KEY in onCreate; it selects the month database file in
     * clearLocalMonthData and is sent with registerUser.
     */
    public String languageCode;
    /**
     * Bottom tab containers, assigned in onCreate just before setupBottomNavigation attaches their
     * click handlers; calling that method earlier would hit null fields.
     */
    public LinearLayout discoverTab;
    public LinearLayout progressTab;
    public LinearLayout homeTab;
    public LinearLayout earnTab;
    public LinearLayout purchaseTab;
    public ImageView menuIcon;
    /**
     * Discount badge in the drawer, filled or hidden by the fetchPricing callback.
     */
    public TextView discountText;
    /**
     * Drawer row for rating the app; hidden when RATED_KEY is true and again right after a rating
     * in showRateDialog.
     */
    public LinearLayout rateLayout;
    /**
     * Radio buttons of the language dialog, looked up again each time showLanguageDialog builds a
     * new dialog, so they refer to the latest dialog's views.
     */
    public RadioButton hindiRadio,
            frenchRadio,
            chineseRadio,
            portugueseRadio,
            russianRadio,
            arabicRadio,
            englishRadio,
            thaiRadio,
            indonesianRadio,
            spanishRadio,
            bengaliRadio,
            danishRadio,
            italianRadio,
            turkishRadio,
            dutchRadio,
            koreanRadio,
            swedishRadio,
            tamilRadio,
            teluguRadio,
            punjabiRadio,
            persianRadio,
            polishRadio;
    /**
     * Google sign-in client built with enableAutoManage in onCreate; used for the sign-in intent,
     * silent sign-in and sign-out. It stays null if building it failed.
     */
    public GoogleApiClient signInClient;
    public GoogleSignInAccount googleSignInAccount;
    /**
     * Tab titles and fragments kept in matching order; TabPagerAdapter reads position i from both
     * lists, so an entry added to one needs its partner at the same index in the other.
     */
    public ArrayList<String> tabTitles = new ArrayList<>();
    public ArrayList<Fragment> tabFragments = new ArrayList<>();
    /**
     * The logout handler takes the Facebook path when this is true or FACEBOOK_LOGIN_KEY is set;
     * tapping the Google sign-in button resets it to false.
     */
    public boolean usingFacebookLogin = false;
    /**
     * Code chosen in the language dialog and passed to AppUtils.setLocale.
     */
    public String selectedLanguage;
    /**
     * Star rating minus one, truncated to an int, so 1 to 5 stars become 0 to 4 for the smiley
     * view and the switch in showRateDialog.
     */
    public int ratingValue;
    /**
     * Feedback form created by showFeedbackDialog; kept as a field so its Done and close buttons
     * can dismiss it.
     */
    public AlertDialog feedbackDialog;
    /**
     * Local data helpers created at the end of onCreate; clearLocalMonthData resets or clears each
     * of them when progress is restarted.
     */
    public ActivityHelper progressReward;
    public DietDataHelper dietDataHelper;
    public ExerciseRepository exerciseRepository;
    public DietDataLoader dietDataLoader;
    public ProgressDataHelper progressDataHelper;
    public PlanStore planStore;
    /**
     * Tapping this area opens the purchase screen; the banner frame inside starts hidden.
     */
    public RelativeLayout adRelativeLayout;
    public FrameLayout adFrameLayout;
    /**
     * Most recent fix passed to onLocationChanged.
     */
    public Location currentLocation;
    public ImageView logoutIcon;
    /**
     * Path of the month database chosen from languageCode by clearLocalMonthData.
     */
    public String localDbPath;
    /**
     * Two views that share one looping shine animation started by startShineAnimation.
     */
    public View shineView;
    public View shineViewAlt;
    /**
     * Blog category names appended by checkSelectedCategory from the server's list.
     */
    public ArrayList<String> categoryNames;
    /**
     * Text of each feedback checkbox while it is checked, empty otherwise; they start as empty
     * strings, so sendFeedback sends "" for options that were never ticked.
     */
    public String feedbackOption1;
    public String feedbackOption2;
    public String feedbackOption3;
    public String feedbackOption4;
    public String feedbackOption5;

    /**
     * Initialises plain fields before onCreate; views and prefs are not available yet at this
     * point.
     */
    public Bottom_EarnActivity() {
        new Handler();
        categoryNames = new ArrayList<>();
        feedbackOption1 = "";
        feedbackOption2 = "";
        feedbackOption3 = "";
        feedbackOption4 = "";
        feedbackOption5 = "";
    }

    /**
     * Drawer click helpers, each forwarding a fixed action id to handleMenuAction. The id decides
     * the action, not the helper name; onRemoveAdsClick and onPurchaseClick share id 6, which
     * opens the purchase screen.
     */
    private void onMonthlyClick(View view) {
        handleMenuAction(activityContext, 0);
    }

    private void onNutritionClick(View view) {
        handleMenuAction(activityContext, 1);
    }

    private void onLanguageClick(View view) {
        handleMenuAction(activityContext, 9);
    }

    private void onSettingsClick(View view) {
        handleMenuAction(activityContext, 10);
    }

    private void onRateClick(View view) {
        handleMenuAction(activityContext, 11);
    }

    private void onShareClick(View view) {
        handleMenuAction(activityContext, 12);
    }

    private void onRestartClick(View view) {
        handleMenuAction(activityContext, 13);
    }

    private void onInviteClick(View view) {
        handleMenuAction(activityContext, 14);
    }

    private void onRemoveAdsClick(View view) {
        handleMenuAction(activityContext, 6);
    }

    private void onBlogClick(View view) {
        handleMenuAction(activityContext, 2);
    }

    private void onReportClick(View view) {
        handleMenuAction(activityContext, 3);
    }

    private void onDiscoverClick(View view) {
        handleMenuAction(activityContext, 4);
    }

    private void onMyTrainingClick(View view) {
        handleMenuAction(activityContext, 5);
    }

    private void onPurchaseClick(View view) {
        handleMenuAction(activityContext, 6);
    }

    private void onAppstoreClick(View view) {
        handleMenuAction(activityContext, 7);
    }

    private void onReminderClick(View view) {
        handleMenuAction(activityContext, 8);
    }

    /**
     * Called for both Google API clients, since this activity is their failure listener. When Play
     * services offers a fix, it launches the resolution screen with request code 90000, whose
     * result arrives in onActivityResult.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Toast.makeText(this, "Connection Failed!", Toast.LENGTH_SHORT).show();
        if (connectionResult.hasResolution()) {
            try {
                // startResolutionForResult throws SendIntentException if the pending resolution
                // was cancelled; it is printed and the screen keeps working without the client.
                connectionResult.startResolutionForResult(this, 90000);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Remembers the fix and reverse-geocodes it; when an address is found, country, state and city
     * are stored in prefs and sent to the server.
     */
    @Override
    public void onLocationChanged(Location location) {
        currentLocation = location;
        reverseGeocodeLocation(this, location.getLatitude(), currentLocation.getLongitude());
    }

    /**
     * Informs the user only; the client reconnects on its own and nothing here retries.
     */
    @Override
    public void onConnectionSuspended(int cause) {
        Toast.makeText(this, "Connection Suspended!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    /**
     * Builds the reusable loading dialog for rewarded ads. requestWindowFeature has to come before
     * setContentView, because Android rejects window features once content is set.
     */
    public void initAdLoadingDialog() {
        adLoadingDialog = new Dialog(activityContext);
        Objects.requireNonNull(adLoadingDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside taps do not dismiss it, but the back key still cancels it, which fires the
        // cancel listener below.
        adLoadingDialog.setCanceledOnTouchOutside(false);
        adLoadingDialog.setContentView(R.layout.dialog_adloading);
        LottieAnimationView animationView = adLoadingDialog.findViewById(R.id.lotti);
        // Plays the looping Lottie animation from assets while the dialog is visible.
        animationView.setAnimation("adloadanim.json");
        animationView.playAnimation();
        animationView.loop(true);
        // Copies the current window attributes and changes only the size, so the dialog wraps the
        // animation instead of taking the default dialog width.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(adLoadingDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        adLoadingDialog.getWindow().setAttributes(lp);
        // Removing both pending checks on cancel stops a late check from showing the ad after the
        // user has backed out of the wait.
        adLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (adTimeoutHandler != null) {
                    adTimeoutHandler.removeCallbacks(adTimeoutRunnable);
                }
                if (tryAgainHandler != null) {
                    tryAgainHandler.removeCallbacks(tryAgainRunnable);
                }
            }
        });
    }

    /**
     * Wipes local workout progress for a restart: picks the month database file for the current
     * language, deletes it if present, resets ActivityHelper's progress, history, streak and
     * totals, clears the other data helpers and resets the blog indicator. It uses helpers created
     * at the end of onCreate, so it must run after onCreate.
     */
    public void clearLocalMonthData() {
        // Each language has its own month database
        if (languageCode.equals("ar")) {
            localDbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ar.db";
        } else if (languageCode.equals("bn")) {
            localDbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_bn.db";
        } else if (languageCode.equals("da")) {
            localDbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_da.db";
        } else if (languageCode.equals("es")) {
            localDbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_es.db";
        } else if (languageCode.equals("fa")) {
            localDbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_fa.db";
        } else if (languageCode.equals("fr")) {
            localDbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_fr.db";
        } else if (languageCode.equals("hi")) {
            localDbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_hi.db";
        } else if (languageCode.equals("in")) {
            localDbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_in.db";
        } else if (languageCode.equals("it")) {
            localDbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_it.db";
        } else if (languageCode.equals("ko")) {
            localDbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ko.db";
        } else if (languageCode.equals("nl")) {
            localDbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_nl.db";
        } else if (languageCode.equals("pa")) {
            localDbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_pa.db";
        } else if (languageCode.equals("pl")) {
            localDbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_pl.db";
        } else if (languageCode.equals("pt")) {
            localDbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_pt.db";
        } else if (languageCode.equals("ru")) {
            localDbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ru.db";
        } else if (languageCode.equals("sv")) {
            localDbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_sv.db";
        } else if (languageCode.equals("ta")) {
            localDbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_tv.db";
        } else if (languageCode.equals("te")) {
            localDbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_te.db";
        } else if (languageCode.equals("th")) {
            localDbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_th.db";
        } else if (languageCode.equals("tr")) {
            localDbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_tr.db";
        } else if (languageCode.equals("zh")) {
            localDbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_zh.db";
        } else {
            // Codes not listed above fall back to the base database file name.
            localDbPath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata.db";
        }

        // The file is removed only when it exists; the helper resets below run whether or not a
        // file was found.
        File dbFile = new File(localDbPath);
        if (dbFile.exists()) {
            dbFile.delete();
        }
        progressReward.resetProgress();
        progressReward.resetHistory();
        progressReward.resetStreak();
        progressReward.resetTotals();
        dietDataHelper.clearAll();
        exerciseRepository.clearAll();
        dietDataLoader.clearAll();
        progressDataHelper.clearAll();
        planStore.clearAll();
        // Re-binds the blog indicator: the badge is hidden, and its click now follows the stored
        // category directly with fetchCategoryItems instead of the server lookup that the blog tip
        // area uses.
        adIcon = findViewById(R.id.btnadtext);
        adCounterText = findViewById(R.id.txtcounter);
        adCounterText.setVisibility(View.GONE);
        adIcon.setBackgroundResource(R.drawable.ic_off);
        adIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adCounterText.setVisibility(View.GONE);
                adIcon.setBackgroundResource(R.drawable.ic_off);
                // Tapping clears the badge value in prefs, so onResume shows the plain icon
                // afterwards.
                prefs.putInt(AppUtils.BLOG_BADGE_KEY, 0);
                // Once a category is followed, the blog screen opens; before that, the tap only
                // sends the follow request and stays here.
                if (prefs.getBoolean(AppUtils.BLOG_FOLLOWED_KEY)) {
                    Intent intent = new Intent(Bottom_EarnActivity.this, Bottom_BlogActivity.class);
                    startActivity(intent);
                } else {
                    String categoryName = prefs.getString(AppUtils.BLOG_CATEGORY_KEY);
                    fetchCategoryItems(categoryName);
                }
            }
        });
    }

    /**
     * Removes the twenty-eight progress keys and RATED_KEY, so after a restart the rate row in the
     * drawer becomes visible again the next time setupMenuItems runs.
     */
    public void clearStoredPreferences() {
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
        prefs.remove(AppUtils.RATED_KEY);
    }

    /**
     * Follows blog category cat on the server by posting {"cat": cat} with the bearer token. A
     * successful HTTP status sets BLOG_FOLLOWED_KEY, after which the blog tip and indicator open
     * the blog screen directly; failures and exceptions leave the flag unchanged and are not
     * reported.
     */
    public final void fetchCategoryItems(String cat) {
        try {
            // The stored token is read at call time, so a token replaced by registerUser is used
            // by the next request.
            String token = prefs.getString(AppUtils.TOKEN_KEY);
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
            httpClient.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            gsonBuilder.create();
            try {
                ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);

                JSONObject reqObject = new JSONObject();
                reqObject.put("cat", cat);
                // The JSON body is sent as a string built from the request object, with "Bearer "
                // prepended to the stored token.
                apiService.addBlogFollow(reqObject.toString(), "Bearer " + token).enqueue(new Callback<List<BlogFollowResponse>>() {
                    @Override
                    public void onResponse(Call<List<BlogFollowResponse>> call, Response<List<BlogFollowResponse>> response) {
                        // Only a 2xx response marks the category as followed; the response body is
                        // not inspected.
                        if (!response.isSuccessful()) return;
                        prefs.putBoolean(AppUtils.BLOG_FOLLOWED_KEY, true);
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
     * Fetches the user's category list; each returned name is appended to categoryNames, and each
     * entry whose name equals the stored BLOG_CATEGORY_KEY is followed through fetchCategoryItems.
     * The blog tip area calls it while BLOG_FOLLOWED_KEY is still false.
     */
    public void checkSelectedCategory() {
        String token = prefs.getString(AppUtils.TOKEN_KEY);

        try {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
            httpClient.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            gsonBuilder.create();

            ApiClient.buildTertiaryClient().create(ApiService.class).getAllUserCategories("Bearer " + token).enqueue(new Callback<BlogCategoryResponse>() {
                @Override
                public void onResponse(Call<BlogCategoryResponse> call, Response<BlogCategoryResponse> response) {
                    try {
                        // A null body or null category list throws here, and the empty catch ends
                        // the callback without following anything.
                        ArrayList<BlogCategoryResponse.Category> categories = (ArrayList) response.body().categories;

                        String[] categoryArray = new String[categories.size()];

                        for (int i = 0; i < categories.size(); i++) {
                            categoryNames.add(categories.get(i).getName());

                            Log.e("dataname", categories.get(i).getName());

                            // The stored category is re-read for each item; a stored "Yoga"
                            // matched against a returned "Yoga" triggers one follow request per
                            // matching entry, so duplicate names send duplicate requests.
                            String categoryName = prefs.getString(AppUtils.BLOG_CATEGORY_KEY);
                            if (categories.get(i).getName().equals(categoryName)) {
                                Log.e("datanamesta", "success");
                                fetchCategoryItems(categories.get(i).getName());
                            }
                        }
                    } catch (Exception ex) {
                    }
                }

                @Override
                public void onFailure(Call<BlogCategoryResponse> call, Throwable t) {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Starts loading a fresh rewarded ad unless one is already loaded, so repeated calls from
     * onCreate and onRewardedAdClosed do not throw away a ready ad. The result is reported later
     * through adLoaded and adLoadFailed.
     */
    public final void loadRewardedAd() {
        if (rewardedAd == null || !rewardedAd.isLoaded()) {
            rewardedAd = new RewardedAd(activityContext, AppUtils.REWARDED_AD_ID);

            RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
                @Override
                public void onRewardedAdLoaded() {
                    adLoaded = true;
                }

                @Override
                public void onRewardedAdFailedToLoad(LoadAdError adError) {
                    super.onRewardedAdFailedToLoad(adError);
                    adLoadFailed = true;
                }
            };
            // loadAd returns at once; the callback above fires when loading completes, possibly
            // after the user has already tapped the button.
            rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        }
    }

    /**
     * Shows the current rewarded ad when it is loaded and otherwise does nothing. It dereferences
     * rewardedAd directly, so callers check it for null first, as the watch-ad handler does.
     */
    public final void showRewardedAd() {
        if (rewardedAd.isLoaded()) {

            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    int coinscurrent = prefs.getInt(AppUtils.COINS_KEY);
                    coinscurrent = coinscurrent + 5;
                    prefs.putInt(AppUtils.COINS_KEY, coinscurrent);
                    int adcount = prefs.getInt(AppUtils.AD_COUNT_KEY);
                    adcount = adcount + 1;
                    prefs.putInt(AppUtils.AD_COUNT_KEY, adcount);
                    String adcounttext = "Completed " + adcount + "/5 video";
                    adCountText.setText(adcounttext);
                }

                @Override
                public void onRewardedAdOpened() {
                }

                @Override
                public void onRewardedAdFailedToShow(AdError adError) {
                    super.onRewardedAdFailedToShow(adError);
                    // A show failure only produces a message; no reward is added and no reload is
                    // started from here.
                    Toast.makeText(activityContext, "Please Wait There is No Ad To Show", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onRewardedAdClosed() {
                    loadRewardedAd();
                }
            };
            // activityContext is this activity, so the cast to Activity holds.
            rewardedAd.show((Activity) activityContext, adCallback);
        }
    }

    /**
     * Ends the Facebook session through LoginManager, then refreshes the login card through
     * applyLoginState(false).
     */
    public final void logOutFacebook() {
        LoginManager.getInstance().logOut();
        applyLoginState(false);
    }

    /**
     * Builds the screen in a fixed order: prefs and locale, header, tabs, ads, login views, pager,
     * bottom navigation, drawer and finally the data helpers. Later blocks read fields assigned by
     * earlier ones, so moving a block can leave a field null when its listener or helper first
     * runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_earn);

        // activityContext is set before any dialog, ad or intent is built from it.
        activityContext = this;
        prefs = new PrefsStore(this);
        // The stored language code drives the locale now and the month database choice in
        // clearLocalMonthData later.
        languageCode = prefs.getString(AppUtils.LANGUAGE_KEY);
        AppUtils.setLocale(activityContext, languageCode);

        // Titles and fragments are added in the same order: index 0 is Earn, index 1 is Redeem.
        tabTitles.add(activityContext.getResources().getString(R.string.earn));
        tabTitles.add(activityContext.getResources().getString(R.string.redeem));

        tabFragments.add(EarnFragment.newInstance(centerCoinsText, signInClient));
        tabFragments.add(RedeemFragment.newInstance());


        profileNameText = findViewById(R.id.profilename);
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsingToolbar);
        // The same font is used for the collapsed and expanded title so the title does not change
        // typeface while collapsing.
        Typeface updatedfont = ResourcesCompat.getFont(activityContext, R.font.fontr_r);
        collapsingToolbarLayout.setCollapsedTitleTypeface(updatedfont);
        collapsingToolbarLayout.setExpandedTitleTypeface(updatedfont);

        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.BLACK);
        collapsingToolbarLayout.setBackgroundResource(R.color.scolor2);
        collapsingToolbarLayout.setContentScrimResource(R.color.scolor2);
        collapsingToolbarLayout.setStatusBarScrimResource(R.color.scolor2);

        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.AppBarExpanded);
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.AppBarCollapsed);

        AppBarLayout appBarLayout = findViewById(R.id.appbar);

        ImageView iconMenu = findViewById(R.id.ivmenu);
        ImageView actionMenuIcon = findViewById(R.id.btnadtext);
        ImageView shopIcon = findViewById(R.id.ivshop);
        TextView toolbarTitle = findViewById(R.id.tvtext);


        // Recolours the toolbar icons and shows or hides the title as the app bar scrolls.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Collapsed means the visible height has dropped below twice the toolbar's minimum
                // height. verticalOffset is 0 fully expanded and negative while scrolled; with a
                // 600 px layout and a 150 px minimum the limit is 300, so an offset of -301 gives
                // 299 and counts as collapsed.
                boolean isCollapsed = collapsingToolbarLayout.getHeight() + verticalOffset < 2 * ViewCompat.getMinimumHeight(collapsingToolbarLayout);

                // Collapsed: white icons and a visible title over the scrim. Expanded: black icons
                // and no title.
                if (isCollapsed) {
                    toolbarTitle.setTextColor(Color.WHITE);
                    iconMenu.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                    actionMenuIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

                    toolbarTitle.setVisibility(View.VISIBLE);
                } else {
                    toolbarTitle.setTextColor(Color.WHITE);
                    iconMenu.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
                    actionMenuIcon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);

                    toolbarTitle.setVisibility(View.GONE);
                }
            }
        });


        mainCoinsText = findViewById(R.id.tv_maincoins);
        ImageView mainCoinsIcon = findViewById(R.id.coins11);
        RelativeLayout mainCoinsLayout = findViewById(R.id.laycoin);

        // Users who purchased see no coin counter in the header.
        if (prefs.getBoolean(AppUtils.PURCHASED_KEY)) {
            mainCoinsText.setVisibility(View.GONE);
            mainCoinsIcon.setVisibility(View.GONE);
            mainCoinsLayout.setVisibility(View.GONE);
        }

        RelativeLayout blogRedirecArea = findViewById(R.id.blog_Tip);
        // The blog tip clears the blog badge, then opens the blog if a category is already
        // followed; otherwise it asks the server for categories and follows the stored one,
        // without opening the blog on this tap.
        blogRedirecArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adCounterText.setVisibility(View.GONE);
                adIcon.setBackgroundResource(R.drawable.ic_off);
                prefs.putInt(AppUtils.BLOG_BADGE_KEY, 0);
                if (prefs.getBoolean(AppUtils.BLOG_FOLLOWED_KEY)) {
                    Intent intent = new Intent(Bottom_EarnActivity.this, Bottom_BlogActivity.class);
                    startActivity(intent);
                } else {
                    checkSelectedCategory();
                }
            }
        });

        // Starts the coin frame animation on the badge button; the try block keeps a missing view
        // or a background that is not an AnimationDrawable from stopping onCreate.
        try {
            badgeIcon = findViewById(R.id.btnbadge);
            badgeIcon.setBackgroundResource(R.drawable.coinanimation);
            AnimationDrawable coinAnimation = (AnimationDrawable) badgeIcon.getBackground();
            coinAnimation.start();

            badgeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The animated badge leads to the badges and leaderboard screen.
                    Intent intent = new Intent(activityContext, BadgeAndLeaderbordActivity.class);
                    startActivity(intent);
                }
            });
        } catch (Exception ex) {
        }

        // Loads the files under assets/anims/storegif as GIFs into the shop icon. Each Glide load
        // into the same ImageView replaces the previous request, so with several files the last
        // one listed stays shown.
        final AssetManager assetManager = activityContext.getAssets();

        InputStream inputStream;

        byte[] bytes;
        try {
            String[] list;

            list = assetManager.list("anims/storegif");

            for (String f_name : list) {
                inputStream = assetManager.open("anims/storegif" + "/" + f_name);
                bytes = IOUtils.readInputStreamFully(inputStream);
                BitmapFactory.decodeStream(inputStream);
                Glide.with(activityContext)
                        .asGif()
                        .load(bytes)
                        .into(shopIcon);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        shopIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shop icon opens the app store screen.
                Intent intent = new Intent(activityContext, MaleAppstoreActivity.class);
                startActivity(intent);
            }
        });
        iconMenu.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                try {
                    mDrawer.openDrawer(Gravity.START);
                } catch (Exception e) {
                }
            }
        });

        // The ad area leads to the purchase screen; the banner frame below starts hidden.
        adRelativeLayout = findViewById(R.id.ad_rela);
        adRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activityContext, Activity_Purchase.class);
                startActivity(intent);
            }
        });

        ShimmerFrameLayout container = (ShimmerFrameLayout) findViewById(R.id.shimmer_container);
        RelativeLayout bannerContainer = (RelativeLayout) findViewById(R.id.banner1);
        adFrameLayout = findViewById(R.id.adframebanner);
        adFrameLayout.setVisibility(View.GONE);

        // Location client with this activity as both connection and failure listener; connected
        // here and disconnected in onStop.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);

        googleApiClient = builder.build();

        if (googleApiClient != null)
            googleApiClient.connect();
        else
            Toast.makeText(Bottom_EarnActivity.this, "Not Connected!", Toast.LENGTH_SHORT).show();

        // Google sign-in client that requests the email address. enableAutoManage ties its
        // connection to this activity's lifecycle and routes unresolved failures to
        // onConnectionFailed; if building throws, signInClient stays null.
        try {
            GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
            gsoBuilder.requestEmail();
            GoogleSignInOptions gso = gsoBuilder.build();
            GoogleApiClient.Builder builder1 = new GoogleApiClient.Builder(this);
            builder1.enableAutoManage(this, this);
            builder1.addApi(Auth.GOOGLE_SIGN_IN_API, gso);
            signInClient = builder1.build();
        } catch (Exception ex) {
        }
        // The blog indicator starts hidden; onResume decides from BLOG_BADGE_KEY whether to show
        // it.
        adIcon = findViewById(R.id.btnadtext);
        adCounterText = findViewById(R.id.txtcounter);
        adCounterText.setVisibility(View.GONE);
        adIcon.setBackgroundResource(R.drawable.ic_off);


        // Assigns signInButton, loginLayout, successLayout, profileImageView and the sign-in and
        // logout handlers; signInButton must be set before the login-state block below uses it.
        setupLoginViews();

        profileNameLabel = findViewById(R.id.profilename11);

        Log.e("sdnsnsnfdbfn", String.valueOf(mainCoinsIcon));

        centerCoinsText = findViewById(R.id.tv_cointcenterpoints);
        centerCoinsText.setText(String.valueOf(mainCoinsIcon));
        loginButtonText = findViewById(R.id.btnlogin);
        profileAvatar = findViewById(R.id.profile_image);

        // Signed-out display name: the stored nickname, or the localised login label when it is
        // empty; on an exception the previous value is kept.
        try {
            nickname = prefs.getString("nickname");

            if (nickname.isEmpty()) {
                nickname = activityContext.getResources().getString(R.string.login);
            }
        } catch (Exception ex) {

        }
        // Shine views must be assigned before startShineAnimation starts them.
        shineView = findViewById(R.id.shine);
        shineViewAlt = findViewById(R.id.shine1);

        startShineAnimation();

        // Chooses the header from the stored login flags: Google first, then Facebook, then signed
        // out. Names are given name and family name joined with no space, so "Ann" and "Lee" show
        // as "AnnLee"; signed-in users get both login buttons hidden.
        try {
            if (prefs.getBoolean(AppUtils.GOOGLE_LOGIN_KEY)) {
                Log.e("username", prefs.getString(AppUtils.GOOGLE_FIRST_NAME_KEY) + prefs.getString(AppUtils.GOOGLE_LAST_NAME_KEY));

                String username = prefs.getString(AppUtils.GOOGLE_FIRST_NAME_KEY) + prefs.getString(AppUtils.GOOGLE_LAST_NAME_KEY);
                profileNameLabel.setText(username);
                try {
                    profileNameText.setText(prefs.getString(AppUtils.GOOGLE_FIRST_NAME_KEY) + prefs.getString(AppUtils.GOOGLE_LAST_NAME_KEY));
                } catch (Exception exception) {

                }
                loginButtonText.setText("Logout");
                signInButton.setText("Logout");
                signInButton.setVisibility(View.GONE);
                loginButtonText.setVisibility(View.GONE);
            } else if (prefs.getBoolean(AppUtils.FACEBOOK_LOGIN_KEY)) {
                String username = prefs.getString(AppUtils.FB_FIRST_NAME_KEY) + prefs.getString(AppUtils.FB_LAST_NAME_KEY);
                Log.e("coinUSERFBFIRSTNAME1", prefs.getString(AppUtils.FB_FIRST_NAME_KEY) + prefs.getString(AppUtils.GOOGLE_LAST_NAME_KEY));
                Log.e("username", username);
                profileNameLabel.setText(username);

                try {
                    profileNameText.setText(username);
                    profileNameLabel.setText(username);
                } catch (Exception ex) {

                }
                loginButtonText.setText("Logout");
                signInButton.setText("Logout");
                signInButton.setVisibility(View.GONE);
                loginButtonText.setVisibility(View.GONE);
            } else {
                loginButtonText.setText(activityContext.getResources().getString(R.string.login));
                profileNameText.setText(nickname);

                profileAvatar.setState(2);
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Glide.with(FitnessApplication.getInstance())
                        .load(R.drawable.img_profile)
                        .apply(options)
                        .into(profileAvatar);

                signInButton.setText(activityContext.getResources().getString(R.string.login));
                profileNameLabel.setText(nickname);
                loginButtonText.setVisibility(View.VISIBLE);
                signInButton.setVisibility(View.VISIBLE);
            }

        } catch (Exception ex) {
        }

        // The header login text starts Google sign-in directly, without the already-signed-in
        // check that the sign-in button makes.
        loginButtonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGoogleSignIn();
            }
        });

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        LinearLayout invitLayout = findViewById(R.id.layinvite);
        LinearLayout rateAppLayout = findViewById(R.id.layrate);
        LinearLayout watchAdLayout = findViewById(R.id.laywatchad);
        LinearLayout shareAppLayout = findViewById(R.id.layshare);

        // Prepares the exit sheet, reads the ad count, builds the loading dialog and preloads an
        // ad, so the buttons wired below find everything they use.
        initExitSheet();

        adWatchCount = prefs.getInt(AppUtils.AD_COUNT_KEY);

        initAdLoadingDialog();

        loadRewardedAd();
        TextView invitText = findViewById(R.id.btninvite);
        TextView watchAdText = findViewById(R.id.btnwatchad);
        TextView shareText = findViewById(R.id.btnshare);
        TextView rateText = findViewById(R.id.btnrate);
        // Counter text updated by onUserEarnedReward; assigned before any ad can be shown.
        adCountText = findViewById(R.id.tvadcount);

        // Rating from the earn list adds 5 coins before the store page is opened, so the coins
        // stay added even when no app can open the link; 10 coins become 15.
        rateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int coinscurrent = prefs.getInt(AppUtils.COINS_KEY);
                coinscurrent = coinscurrent + 5;
                prefs.putInt(AppUtils.COINS_KEY, coinscurrent);
                openPlayStoreListing();
            }
        });
        // The invite text opens the invite screen and gives no coins here.
        invitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activityContext, Activity_Invite.class);
                startActivity(intent);
            }
        });
        // Decides between showing, refusing and waiting, based on the stored count and the preload
        // state from loadRewardedAd.
        watchAdText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-read because onUserEarnedReward raises AD_COUNT_KEY; below 5 an ad may run,
                // at 5 or more the tap is refused.
                adWatchCount = prefs.getInt(AppUtils.AD_COUNT_KEY);
                if (adWatchCount < 5) {
                    if (rewardedAd != null && rewardedAd.isLoaded()) {
                        showRewardedAd();
                    } else if (adLoadFailed) {
                        Toast.makeText(activityContext, "Please Try After Some Time", Toast.LENGTH_SHORT).show();
                    } else {
                        if (adLoadingDialog != null) {
                            // Give the ad time to load, then retry once more before giving up
                            adLoadingDialog.show();
                            // First check 3 seconds after the tap and a second one 2 seconds
                            // later, so the wait is about 5 seconds at most; an ad that becomes
                            // ready at 4 seconds is caught by the second check.
                            adTimeoutHandler = new Handler(Looper.getMainLooper());
                            adTimeoutRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd != null && rewardedAd.isLoaded()) {
                                        adLoadingDialog.dismiss();
                                        showRewardedAd();
                                    } else {
                                        // Final check; it dismisses the dialog before showing
                                        // either the ad or the retry message.
                                        tryAgainHandler = new Handler(Looper.getMainLooper());
                                        tryAgainRunnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                adLoadingDialog.dismiss();
                                                if (rewardedAd != null && rewardedAd.isLoaded()) {
                                                    showRewardedAd();
                                                } else {
                                                    Toast.makeText(activityContext, "Please Try After Some Time", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        };
                                        tryAgainHandler.postDelayed(tryAgainRunnable, 2000);
                                    }
                                }
                            };
                            adTimeoutHandler.postDelayed(adTimeoutRunnable, 3000);
                        }
                    }
                } else {
                    // The count has reached 5, so no further ads are offered from this screen.
                    Toast.makeText(activityContext, "Please Try Tomorrow", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Sharing adds 5 coins first; if writing the share image fails, shareAppImage returns
        // early but the coins stay added.
        shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int coinscurrent = prefs.getInt(AppUtils.COINS_KEY);
                coinscurrent = coinscurrent + 5;
                prefs.putInt(AppUtils.COINS_KEY, coinscurrent);
                shareAppImage(activityContext);
            }
        });

        TabLayout tabLayout = (TabLayout) findViewById(R.id.catetab);
        try {
            // The adapter hands out the two prebuilt fragments and setupWithViewPager takes tab
            // labels from getPageTitle; an exception here leaves the pager empty instead of
            // stopping onCreate.
            viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
            tabLayout.setupWithViewPager(viewPager);
        } catch (Exception ex) {
        }

        try {

            // Reads the nickname again with the same fallback as earlier in onCreate.
            nickname = prefs.getString("nickname");

            if (nickname.isEmpty()) {
                nickname = activityContext.getResources().getString(R.string.login);
            }
        } catch (Exception ex) {

        }
        // The four earn rows open the exit sheet; the individual earn actions sit on their text
        // buttons wired above.
        invitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitSheetDialog.show();
            }
        });

        rateAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitSheetDialog.show();
            }
        });

        shareAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitSheetDialog.show();
            }
        });

        watchAdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitSheetDialog.show();
            }
        });

        // Bottom tabs must be found before setupBottomNavigation, which attaches handlers to these
        // fields.
        discoverTab = findViewById(R.id.laydiscover);
        progressTab = findViewById(R.id.layprogress);
        homeTab = findViewById(R.id.layhome);
        earnTab = findViewById(R.id.layearn);
        purchaseTab = findViewById(R.id.laypurchase);

        RelativeLayout relativeBottom1 = findViewById(R.id.relativebottom1);
        RelativeLayout relativeBottom2 = findViewById(R.id.relativebottom2);
        RelativeLayout relativeBottom3 = findViewById(R.id.relativebottom3);
        RelativeLayout relativeBottom4 = findViewById(R.id.relativebottom4);
        RelativeLayout relativeBottom5 = findViewById(R.id.relativebottom5);

        setupBottomNavigation();

        NavigationView navigationView = findViewById(R.id.navigation_view);
        mDrawer = findViewById(R.id.drawer);
        menuIcon = findViewById(R.id.ivmenu);

        // menuIcon is the same R.id.ivmenu view as iconMenu, so this listener replaces the one set
        // earlier and is the one that runs; mDrawer is assigned just above it.
        menuIcon.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                try {
                    mDrawer.openDrawer(Gravity.START);
                    Log.e("START", "START");
                } catch (Exception e) {
                    Log.e("STARTno", "STARTno");
                }
            }
        });

        // discountText must exist before fetchPricing, whose callback shows or hides it.
        discountText = findViewById(R.id.discout_offer);
        fetchPricing();
        setupMenuItems();

        mainCoinsText = findViewById(R.id.tv_maincoins);

        // Purchased users also lose the coin counter row in the header.
        if (prefs.getBoolean(AppUtils.PURCHASED_KEY)) {
            mainCoinsText.setVisibility(View.GONE);
            mainCoinsLayout.setVisibility(View.GONE);
        }

        // Header balance at creation; onResume refreshes it after coins change elsewhere.
        int coinscurrent1 = prefs.getInt(AppUtils.COINS_KEY);
        mainCoinsText.setText(String.valueOf(coinscurrent1));

        // Data helpers are created last; nothing earlier in onCreate uses them, and
        // clearLocalMonthData, which clears them, can only be reached from the restart dialog once
        // the screen is up.
        progressReward = new ActivityHelper(this);
        progressDataHelper = new ProgressDataHelper(this);
        planStore = new PlanStore(this);
        dietDataHelper = new DietDataHelper(this);
        exerciseRepository = new ExerciseRepository(this);
        dietDataLoader = new DietDataLoader(this);
    }

    @SuppressLint("NewApi")
    public void initExitSheet() {
        View sheetView = getLayoutInflater().inflate(R.layout.dialog_exit, null);
        exitSheetDialog = new SheetDialog(activityContext, R.style.SheetDialog);
        exitSheetDialog.setContentView(sheetView);
        ImageView close = sheetView.findViewById(R.id.imgclose);
        SliderView sliderView = sheetView.findViewById(R.id.imageSlider);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitSheetDialog.dismiss();
            }
        });
    }

    /**
     * Writes the bundled share image as a PNG into the public Pictures folder, replacing any
     * earlier Share1.png, then offers it with a store text through a chooser. A failed write
     * returns before anything is shared.
     */
    public void shareAppImage(Context context) {
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.share_image);
        String bitmapPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Share1.png";
        File newFile = new File(bitmapPath);
        // try-with-resources closes the stream again after the explicit close; closing a
        // FileOutputStream twice has no further effect.
        try (OutputStream out = new FileOutputStream(newFile)) {
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The authority is the package name plus ".provider" and has to match the app's declared
        // FileProvider, whose paths must cover this folder; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", newFile);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start even when context is not an Activity.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        // The text carries the app name and its store link; the image travels in EXTRA_STREAM
        // under an image MIME type.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "1 Leg Pain relief  - Workout at: https://play.google.com/store/apps/details?id=evtevia.legpainexercise.fastlegpainrelief.exercise");
        shareIntent.setType("image/*");
        context.startActivity(Intent.createChooser(shareIntent, "Share with"));
    }

    /**
     * Looks up one address for the coordinates with English place names, stores country, state and
     * city in prefs, where handleSignInResult later picks them up for registration, and sends them
     * to the server. Returns the country name, or null when no address is found or the lookup
     * throws IOException; getFromLocation blocks until the lookup finishes.
     */
    public String reverseGeocodeLocation(Context context, double latitude, double longitude) {
        Locale currentLocale = new Locale("en");
        Geocoder geocoder = new Geocoder(context, currentLocale);
        String selectedCountry = null;
        try {
            // Only the first match is requested; a null or empty list skips the storing and
            // upload.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                String tmCountry = addresses.get(0).getCountryName();
                String tmState = addresses.get(0).getAdminArea();
                String tmCity = addresses.get(0).getLocality();

                prefs.putString(AppUtils.COUNTRY_KEY, tmCountry);
                prefs.putString(AppUtils.STATE_KEY, tmState);
                prefs.putString(AppUtils.CITY_KEY, tmCity);

                updateUserLocation(tmCountry, tmState, tmCity);

                selectedCountry = addresses.get(0).getCountryName();
            }
        } catch (IOException e) {
        }
        return selectedCountry;
    }

    /**
     * Posts country, state and city as JSON with the bearer token; the reply is only logged. A
     * stored base URL that Retrofit cannot parse throws before the request is built, and the outer
     * catch drops it without a message.
     */
    public final void updateUserLocation(String country, String state, String city) {
        try {
            String token = prefs.getString(AppUtils.TOKEN_KEY);
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
            OkHttpClient okClient = httpClient.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            String baseUrl = prefs.getString(AppUtils.BASE_URL_KEY);

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(baseUrl);
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofitBuilder.client(okClient);
            retrofitBuilder.build();

            ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);

            try {
                JSONObject reqObject = new JSONObject();
                reqObject.put("country", country);
                reqObject.put("state", state);
                reqObject.put("city", city);
                apiService.updateLocation(reqObject.toString(), "Bearer " + token).enqueue(new Callback<UpdateLocation>() {
                    @Override
                    public void onResponse(Call<UpdateLocation> call, Response<UpdateLocation> response) {

                        try {
                            // A null body throws on getStatus, and the empty catch ends the
                            // callback.
                            UpdateLocation registerUserResponse = response.body();

                            boolean status = registerUserResponse.getStatus();
                            Log.e("getStatusgetStatus", String.valueOf(status));

                            Log.e("getCountrygetCountry", String.valueOf(registerUserResponse.getCountry()));

                        } catch (Exception ex) {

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
     * Finds the login card views and fills them from the stored login flags in the same Google,
     * Facebook, signed-out order as onCreate, then wires the sign-in and logout buttons. Inside
     * each try block the first failing update skips the updates after it.
     */
    public void setupLoginViews() {
        logoutIcon = findViewById(R.id.btn_logout);
        TextView loginText = findViewById(R.id.txtword);
        loginLayout = findViewById(R.id.loginlayout);

        successLayout = findViewById(R.id.successlayout);

        profileNameLabel = findViewById(R.id.profilename11);
        profileImageView = findViewById(R.id.profile_image);

        LoginButton facebookLoginButton = findViewById(R.id.login_button);
        signInButton = findViewById(R.id.sign_in_button);

        // Same nickname read as in onCreate, but the fallback here is the fixed text "Login"
        // rather than the localised label.
        try {
            nickname = prefs.getString("nickname");

            if (nickname.isEmpty()) {
                nickname = "Login";
            }
        } catch (Exception ex) {

        }

        if (prefs.getBoolean(AppUtils.GOOGLE_LOGIN_KEY)) {
            Log.e("username", prefs.getString(AppUtils.GOOGLE_FIRST_NAME_KEY) + prefs.getString(AppUtils.GOOGLE_LAST_NAME_KEY));

            String username = prefs.getString(AppUtils.GOOGLE_FIRST_NAME_KEY) + prefs.getString(AppUtils.GOOGLE_LAST_NAME_KEY);

            Log.e("username", username);

            profileNameLabel.setText(username);
            try {
                profileNameText.setText(prefs.getString(AppUtils.GOOGLE_FIRST_NAME_KEY) + prefs.getString(AppUtils.GOOGLE_LAST_NAME_KEY));
                loginButtonText.setVisibility(View.GONE);
            } catch (Exception exception) {

            }
            signInButton.setVisibility(View.GONE);

        } else if (prefs.getBoolean(AppUtils.FACEBOOK_LOGIN_KEY)) {
            // The Facebook photo goes both to the settings screen's static avatar view and to the
            // header avatar; if the settings view is not available, the exception skips the rest
            // of this block, including the name updates.
            try {
                String photourl = prefs.getString(AppUtils.FB_PHOTO_KEY);
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Glide.with(FitnessApplication.getInstance())
                        .load(photourl)
                        .apply(options)
                        .into(Activity_Settings.avatarView);

                profileAvatar.setState(2);
                Glide.with(FitnessApplication.getInstance())
                        .load(photourl)
                        .apply(options)
                        .into(profileAvatar);


                String username = prefs.getString(AppUtils.FB_FIRST_NAME_KEY) + prefs.getString(AppUtils.FB_LAST_NAME_KEY);
                Log.e("USERFBFIRSTNAME_KEY1", prefs.getString(AppUtils.FB_FIRST_NAME_KEY) + prefs.getString(AppUtils.GOOGLE_LAST_NAME_KEY));
                profileNameLabel.setText(username);

                loginButtonText.setVisibility(View.GONE);

                profileNameText.setText(username);
                profileNameLabel.setText(username);
            } catch (Exception ex) {

            }
            signInButton.setVisibility(View.GONE);
        } else {
            // Signed out: the sign-in button is shown with a login label and the default profile
            // image is loaded into the header avatar.
            signInButton.setText("Login");
            signInButton.setVisibility(View.VISIBLE);
            profileNameLabel.setText(nickname);
            try {
                loginButtonText.setText("Login");
                profileNameText.setText(nickname);

                profileAvatar.setState(2);
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Glide.with(FitnessApplication.getInstance())
                        .load(R.drawable.img_profile)
                        .apply(options)
                        .into(profileAvatar);
            } catch (Exception ex) {

            }
        }

        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the attempt as Google so the logout handler does not take the Facebook
                // path.
                usingFacebookLogin = false;
                signInRequested = true;

                // Google sign-in starts only when no Google login is stored.
                if (!prefs.getBoolean(AppUtils.GOOGLE_LOGIN_KEY)) {
                    startGoogleSignIn();
                }
            }
        });
        // Facebook logout when a Facebook login is flagged, Google sign-out otherwise; both end in
        // applyLoginState(false).
        logoutIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (usingFacebookLogin || prefs.getBoolean(AppUtils.FACEBOOK_LOGIN_KEY)) {
                    logOutFacebook();
                } else {
                    signOutGoogle();
                }
            }
        });
    }

    /**
     * Handles results only while no Google login is stored. Request code 9001 matches
     * startGoogleSignIn and is parsed as a Google sign-in result; other codes go to the Facebook
     * CallbackManager when one exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (!prefs.getBoolean(AppUtils.GOOGLE_LOGIN_KEY)) {
            if (requestCode == 9001) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
                handleSignInResult(result);
            } else {
                if (callbackManager == null) return;
                callbackManager.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    /**
     * Back leaves for the home tab screen and finishes this one, so the earn screen does not stay
     * on the back stack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, Bottom_HomenewActivity.class));
        finish();
    }

    /**
     * On success, copies the account fields into this activity and prefs, gathers the stored
     * profile (gender, age, height, weight, location, FCM token, goals) and registers the user
     * with the server if no Google login was recorded yet, then marks the user signed in and
     * refreshes the header. On failure it falls back to applyLoginState(false).
     */
    public final void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            googleSignInAccount = result.getSignInAccount();

            displayName = Objects.requireNonNull(googleSignInAccount).getDisplayName();
            accountEmail = googleSignInAccount.getEmail();
            accountId = googleSignInAccount.getId();
            // String.valueOf turns a missing photo URI into the text "null", which
            // updateProfileHeader treats as no photo.
            photoUrl = String.valueOf(googleSignInAccount.getPhotoUrl());
            givenName = googleSignInAccount.getGivenName();
            familyName = googleSignInAccount.getFamilyName();

            // Read before applyLoginState(true) sets the flag, so only the first successful
            // sign-in registers; the silent sign-ins in onStart and onResume see true and skip
            // registration.
            boolean isregister = prefs.getBoolean(AppUtils.GOOGLE_LOGIN_KEY);
            prefs.putString(AppUtils.USER_EMAIL_KEY, accountEmail);
            prefs.putString(AppUtils.GOOGLE_FIRST_NAME_KEY, givenName);
            prefs.putString(AppUtils.GOOGLE_LAST_NAME_KEY, familyName);
            prefs.putString(AppUtils.GOOGLE_PHOTO_KEY, photoUrl);


            String finalAccountEmail = accountEmail;
            String finalGender = prefs.getString(AppUtils.GENDER_KEY);
            String finalAge = String.valueOf(prefs.getInt(AppUtils.AGE_KEY));
            String finalHeight1, finalWeight1;
            // Both branches read the same stored number; only the unit label differs. Height is a
            // float, so 170 is sent as "170.0", while weight is an int such as "65" paired with
            // "kg" or "lb".
            if (prefs.getBoolean(AppUtils.HEIGHT_CM_KEY)) {
                finalHeight1 = String.valueOf(prefs.getFloat(AppUtils.HEIGHT_KEY));
                heightUnit = "cm";
            } else {
                finalHeight1 = String.valueOf(prefs.getFloat(AppUtils.HEIGHT_KEY));
                heightUnit = "ft";
            }
            if (prefs.getBoolean(AppUtils.WEIGHT_KG_KEY)) {
                finalWeight1 = String.valueOf(prefs.getInt(AppUtils.WEIGHT_KEY));
                weightUnit = "kg";
            } else {
                finalWeight1 = String.valueOf(prefs.getInt(AppUtils.WEIGHT_KEY));
                weightUnit = "lb";
            }

            // Location values written earlier by reverseGeocodeLocation; if no fix has been
            // geocoded yet, whatever the store returns for missing keys is sent.
            String finalCountry = prefs.getString(AppUtils.COUNTRY_KEY);
            String finalState = prefs.getString(AppUtils.STATE_KEY);
            String finalCity = prefs.getString(AppUtils.CITY_KEY);
            String finalFcmToken = prefs.getString(AppUtils.FCM_TOKEN_KEY);
            String googleId = accountId;
            String userImage = photoUrl;
            // The goals list is turned into text and its square brackets stripped, so
            // [Flexibility, Strength] becomes "Flexibility, Strength".
            String finalGoal = prefs.getList(AppUtils.GOALS_KEY).toString().toString().replaceAll("\\[|\\]", "");


            if (!isregister) {
                // Empty strings fill the phone, user type, paid status and Facebook id parameters
                // for a Google registration.
                registerUser(givenName, familyName, finalAccountEmail, "", finalGender,
                        finalAge, finalHeight1, finalWeight1, "", "", finalCountry, finalState, finalCity,
                        finalFcmToken, "", googleId, userImage, finalGoal
                );
            }
            // The sign-in flag is written before the header update, so a later silent sign-in
            // treats this user as registered.
            applyLoginState(true);
            updateProfileHeader(displayName, photoUrl);
        } else {
            applyLoginState(false);
        }
    }

    /**
     * Launches the Google account picker; the result returns to onActivityResult under request
     * code 9001, so the two numbers have to stay equal.
     */
    public final void startGoogleSignIn() {
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(signInClient), 9001);
    }

    /**
     * Signs out through the Google client and resets the login card in the result callback; an
     * exception while starting the sign-out is printed and the views stay as they were.
     */
    public final void signOutGoogle() {
        try {
            Auth.GoogleSignInApi.signOut(signInClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    applyLoginState(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a login outcome to prefs and views. true stores the Google flag and hides the sign-in
     * button. false keeps a Facebook user's names on screen; for anyone else it removes the stored
     * uid, email and Google names, clears the Google flag and restores the default avatar and
     * nickname.
     */
    public final void applyLoginState(boolean loggedIn) {
        if (loggedIn) {
            prefs.putBoolean(AppUtils.GOOGLE_LOGIN_KEY, true);
            loginLayout.setVisibility(View.VISIBLE);
            successLayout.setVisibility(View.VISIBLE);
            signInButton.setVisibility(View.GONE);
        } else if (prefs.getBoolean(AppUtils.FACEBOOK_LOGIN_KEY)) {
            try {
                prefs.getString(AppUtils.FB_PHOTO_KEY);
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

                String username = prefs.getString(AppUtils.FB_FIRST_NAME_KEY) + prefs.getString(AppUtils.FB_LAST_NAME_KEY);
                Log.e("USERFBFIRSTNAME_KEY2", prefs.getString(AppUtils.FB_FIRST_NAME_KEY) + prefs.getString(AppUtils.FB_LAST_NAME_KEY));
                profileNameLabel.setText(username);
                profileNameText.setText(username);
            } catch (Exception ex) {

            }

            signInButton.setVisibility(View.GONE);

        } else {
            // Removing these keys means the next registration and the feedback form read no stored
            // email or Google names.
            prefs.remove(AppUtils.USER_UID_KEY);
            prefs.remove(AppUtils.USER_EMAIL_KEY);
            prefs.remove(AppUtils.GOOGLE_FIRST_NAME_KEY);
            prefs.remove(AppUtils.GOOGLE_LAST_NAME_KEY);

            prefs.putBoolean(AppUtils.GOOGLE_LOGIN_KEY, false);
            successLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.VISIBLE);

            try {
                profileImageView.setState(2);
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Glide.with(FitnessApplication.getInstance())
                        .load(R.drawable.img_profile)
                        .apply(options)
                        .into(profileImageView);
                signInButton.setText("Login");
                profileNameLabel.setText(nickname);

                loginButtonText.setText("Login");
                profileNameText.setText(nickname);
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Registers or updates the user on the server with profile, device and app data, using
     * heightUnit and weightUnit set by the caller. From a readable reply it stores the server's
     * token, coin balance and user id; 40 local coins become 15 if the server reports 15. Failures
     * and null bodies leave prefs untouched.
     */
    public void registerUser(String firstName, String lastName, String email, String phoneNumber, String gender, String age, String height, String weight,
                             String userType, String paidStatus, String country, String state, String city, String fcmToken, String facebookId, String googleId,
                             String userImage, String goal) {
        String token = prefs.getString(AppUtils.TOKEN_KEY);
        prefs.getString(AppUtils.BASE_URL_KEY);

        // App number and device id come from prefs under literal keys and identify this app and
        // device to the server.
        int appnumber = prefs.getInt("appnumber");
        ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);
        try {
            JSONObject reqObject = new JSONObject();
            reqObject.put("device_id", prefs.getString("device_id"));
            reqObject.put("first_name", firstName);
            reqObject.put("last_name", lastName);
            reqObject.put("email", email);
            reqObject.put("mobile_number", phoneNumber);
            reqObject.put("gender", gender);
            reqObject.put("age", age);
            reqObject.put("height", height);
            reqObject.put("heightP", heightUnit);
            reqObject.put("weight", weight);
            reqObject.put("weightP", weightUnit);
            reqObject.put("user_type_id", userType);
            reqObject.put("paid_status", paidStatus);
            reqObject.put("country", country);
            reqObject.put("state", state);
            reqObject.put("city", city);
            reqObject.put("fcm_token", fcmToken);
            reqObject.put("facebook", facebookId);
            reqObject.put("google", googleId);
            reqObject.put("user_image", userImage);
            reqObject.put("goal", goal);
            reqObject.put("langauge", languageCode);
            reqObject.put("app_number", appnumber);
            reqObject.put("skip", false);

            // The token used for this request is read before the call; the reply may replace it
            // below.
            apiService.getUser(reqObject.toString(), "Bearer " + token).enqueue(new Callback<Usertoken>() {
                @Override
                public void onResponse(Call<Usertoken> call, Response<Usertoken> response) {
                    try {
                        Usertoken usertoken = response.body();

                        Usertoken.Docs usertoken1 = usertoken.getDocs();
                        usertoken1.getId();

                        // Fields are stored one at a time, so an exception partway through keeps
                        // the ones already written.
                        prefs.putString(AppUtils.TOKEN_KEY, usertoken.token);


                        int coins = usertoken1.getCoin();
                        prefs.putInt(AppUtils.COINS_KEY, coins);

                        String userId = usertoken1.getId();

                        prefs.putString(AppUtils.USER_ID_KEY, userId);

                        List<String> goals = usertoken1.getGoal();

                        for (int i = 0; i < goals.size(); i++) {
                            String goalText = goals.get(i);
                        }

                        usertoken1.getId();
                    } catch (Exception ex) {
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
     * For a stored Google login, refreshes the account with a silent sign-in; a cached result is
     * handled at once, otherwise the callback handles it later. Both paths reach
     * handleSignInResult, which skips registration because the flag is already set.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (prefs.getBoolean(AppUtils.GOOGLE_LOGIN_KEY)) {
            try {
                FirebaseInstanceId.getInstance().getToken();

                // Reuse a cached sign-in when possible, otherwise wait for the silent sign-in
                OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(signInClient);

                if (opr.isDone()) {
                    Log.e("Login_Result", "Yayy!");

                    handleSignInResult(opr.get());

                } else {
                    opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                        @Override
                        public void onResult(GoogleSignInResult googleSignInResult) {
                            handleSignInResult(googleSignInResult);
                        }
                    });
                }
            } catch (Exception exception) {

            }
        }
    }

    /**
     * Shows name1 in both name views, plus the photo when imageUrl is a real URL; otherwise
     * switches the avatar to initial-letter mode, so "Kim Lee" shows "K". An empty name makes
     * substring throw, and the catch leaves the avatar without text.
     */
    public void updateProfileHeader(String name1, String imageUrl) {
        profileNameLabel.setText(name1);
        profileNameText.setText(name1);
        if (imageUrl != null && !imageUrl.equals("null")) {
            profileAvatar.setState(2);
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(FitnessApplication.getInstance())
                    .load(imageUrl)
                    .apply(options)
                    .into(profileAvatar);
        } else {

            try {
                profileAvatar.setState(1);
                profileAvatar.setAvatarBackgroundColor(getResources().getColor(R.color.endColor));
                String text = name1.substring(0, 1);
                profileAvatar.setText(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        FirebaseInstanceId.getInstance().getToken();
    }

    /**
     * Refreshes what may have changed while the screen was away: coin counts here, in EarnFragment
     * and in Activity_ChangeHome (static views), the blog badge, and the Google session.
     * Everything is in one try, so if one of those static views is null, the later steps,
     * including the silent sign-in, are skipped for this resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            int coinscurrent1 = prefs.getInt(AppUtils.COINS_KEY);
            mainCoinsText.setText(String.valueOf(coinscurrent1));

            // A badge value of 1 animates the indicator and shows "1"; any other value is reset to
            // 0 with the plain icon.
            if (prefs.getInt(AppUtils.BLOG_BADGE_KEY) == 1) {
                adIcon.setBackgroundResource(R.drawable.adsanimationtwo);
                AnimationDrawable indicatorAnimation = (AnimationDrawable) adIcon.getBackground();
                indicatorAnimation.start();
                adCounterText.setVisibility(View.VISIBLE);
                adCounterText.setText(String.valueOf(1));
            } else {
                adCounterText.setVisibility(View.GONE);
                prefs.putInt(AppUtils.BLOG_BADGE_KEY, 0);
                adIcon.setBackgroundResource(R.drawable.ic_off);
            }

            FirebaseInstanceId.getInstance().getToken();

            int coinscurrent = prefs.getInt(AppUtils.COINS_KEY);
            centerCoinsText.setText(String.valueOf(coinscurrent));
            Log.e("centercoin", String.valueOf(coinscurrent));


            // These static views belong to other screens; they must already exist for the update
            // to land.
            EarnFragment.coinsText.setText(String.valueOf(coinscurrent));
            Activity_ChangeHome.pointsText.setText(String.valueOf(coinscurrent));

            // Same silent sign-in as onStart, repeated on each resume so the header matches the
            // current account.
            if (prefs.getBoolean(AppUtils.GOOGLE_LOGIN_KEY)) {
                OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(signInClient);

                if (opr.isDone()) {
                    Log.e("Login_Result", "Yayy!");

                    handleSignInResult(opr.get());

                } else {
                    opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                        @Override
                        public void onResult(GoogleSignInResult googleSignInResult) {
                            handleSignInResult(googleSignInResult);
                        }
                    });
                }

            }
        } catch (Exception ex) {
        }
    }

    /**
     * Disconnects the location client that onCreate connected; this happens before super.onStop.
     */
    @Override
    public void onStop() {
        googleApiClient.disconnect();
        super.onStop();
    }

    /**
     * Shows the language picker with the stored language preselected. Submit stores the first
     * checked language code, sets LANGUAGE_CHANGED_KEY, applies the locale and reports the
     * language name to the server, then opens MaleAppstoreActivity and finishes this screen
     * whether or not a language was checked. Setup errors are swallowed, so the dialog just does
     * not appear.
     */
    public void showLanguageDialog() {
        try {
            Dialog dialog = new Dialog(activityContext);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_language);
            RelativeLayout close = dialog.findViewById(R.id.languagerelative);
            // Tapping this area closes the dialog without saving anything.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            hindiRadio =     dialog.findViewById(R.id.rhindi);
            spanishRadio =     dialog.findViewById(R.id.spanish);
            frenchRadio =     dialog.findViewById(R.id.rfrench);
            chineseRadio =     dialog.findViewById(R.id.rchinish);

            portugueseRadio =     dialog.findViewById(R.id.rpotugues);
            russianRadio =     dialog.findViewById(R.id.rrussian);
            arabicRadio =     dialog.findViewById(R.id.aarbic);
            englishRadio =     dialog.findViewById(R.id.renglish);
            thaiRadio =     dialog.findViewById(R.id.rthai);
            indonesianRadio =     dialog.findViewById(R.id.rindonesia);
            bengaliRadio =     dialog.findViewById(R.id.rbengali);
            danishRadio =     dialog.findViewById(R.id.rdanish);
            italianRadio =     dialog.findViewById(R.id.ritalian);
            turkishRadio =     dialog.findViewById(R.id.rturkish);
            dutchRadio =     dialog.findViewById(R.id.rdutch);
            koreanRadio =     dialog.findViewById(R.id.rkorean);
            swedishRadio =     dialog.findViewById(R.id.rswedish);
            tamilRadio =     dialog.findViewById(R.id.rtamil);
            teluguRadio =     dialog.findViewById(R.id.rtelugu);
            punjabiRadio =     dialog.findViewById(R.id.rpunjabi);
            persianRadio =     dialog.findViewById(R.id.rpersian);
            polishRadio =     dialog.findViewById(R.id.rpolish);

            Button submitButton = dialog.findViewById(R.id.submitButton);

            String langua = prefs.getString(AppUtils.LANGUAGE_KEY);

            // Preselection compares with AppUtils language constants; a stored code that matches
            // none leaves the dialog in its layout's default state.
            if (langua.equals(AppUtils.LANG_HINDI)){
                hindiRadio.setChecked(true);
            } else if (langua.equals(AppUtils.LANG_FRENCH)){
                frenchRadio.setChecked(true);
            } else if (langua.equals(AppUtils.LANG_SPANISH)){
                spanishRadio.setChecked(true);
            } else if (langua.equals(AppUtils.LANG_PORTUGUESE)){
                portugueseRadio.setChecked(true);
            } else if (langua.equals(AppUtils.LANG_RUSSIAN)){
                russianRadio.setChecked(true);
            } else if (langua.equals(AppUtils.LANG_ARABIC)){
                arabicRadio.setChecked(true);
            } else if (langua.equals(AppUtils.LANG_ENGLISH)){
                englishRadio.setChecked(true);
            } else if (langua.equals(AppUtils.LANG_THAI)){
                thaiRadio.setChecked(true);
            } else if (langua.equals(AppUtils.LANG_INDONESIAN)){
                indonesianRadio.setChecked(true);
            } else if (langua.equals(AppUtils.LANG_BENGALI)){
                bengaliRadio.setChecked(true);
            } else if (langua.equals(AppUtils.LANG_DANISH)){
                danishRadio.setChecked(true);
            } else if (langua.equals(AppUtils.LANG_ITALIAN)){
                italianRadio.setChecked(true);
            } else if (langua.equals(AppUtils.LANG_TURKISH)){
                turkishRadio.setChecked(true);
            } else if (langua.equals(AppUtils.LANG_DUTCH)){
                dutchRadio.setChecked(true);
            } else if (langua.equals(AppUtils.LANG_KOREAN)){
                koreanRadio.setChecked(true);
            } else if (langua.equals(AppUtils.LANG_SWEDISH)){
                swedishRadio.setChecked(true);
            } else if (langua.equals(AppUtils.LANG_TAMIL)){
                tamilRadio.setChecked(true);
            } else if (langua.equals(AppUtils.LANG_TELUGU)){
                teluguRadio.setChecked(true);
            } else if (langua.equals(AppUtils.LANG_PUNJABI)){
                punjabiRadio.setChecked(true);
            } else if (langua.equals(AppUtils.LANG_PERSIAN)){
                persianRadio.setChecked(true);
            } else if (langua.equals(AppUtils.LANG_POLISH)){
                polishRadio.setChecked(true);
            } else if (langua.equals(AppUtils.LANG_CHINESE)){
                chineseRadio.setChecked(true);
            }

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in this fixed order and the first checked button wins; prefs get
                    // a code such as "hi" while the server gets a lowercase name such as "hindi".
                    if (hindiRadio.isChecked()) {
                        selectedLanguage = ("hi");
                        prefs.putString(AppUtils.LANGUAGE_KEY, "hi");
                        prefs.putBoolean(AppUtils.LANGUAGE_CHANGED_KEY, true);
                        AppUtils.setLocale(activityContext, selectedLanguage);
                        postLanguageChange("hindi");

                    }else if (frenchRadio.isChecked()) {
                        selectedLanguage = ("fr");
                        prefs.putString(AppUtils.LANGUAGE_KEY, "fr");
                        prefs.putBoolean(AppUtils.LANGUAGE_CHANGED_KEY, true);
                        AppUtils.setLocale(activityContext, selectedLanguage);
                        postLanguageChange("french");

                    }else if (spanishRadio.isChecked()) {
                        selectedLanguage = ("es");
                        prefs.putString(AppUtils.LANGUAGE_KEY, "es");
                        prefs.putBoolean(AppUtils.LANGUAGE_CHANGED_KEY, true);
                        AppUtils.setLocale(activityContext, selectedLanguage);
                        postLanguageChange("spanish");
                    }else if (portugueseRadio.isChecked()) {
                        selectedLanguage = ("pt");
                        prefs.putString(AppUtils.LANGUAGE_KEY, "pt");
                        prefs.putBoolean(AppUtils.LANGUAGE_CHANGED_KEY, true);
                        AppUtils.setLocale(activityContext, selectedLanguage);
                        postLanguageChange("portuguese");
                    }else if (russianRadio.isChecked()) {
                        selectedLanguage = ("ru");
                        prefs.putString(AppUtils.LANGUAGE_KEY, "ru");
                        prefs.putBoolean(AppUtils.LANGUAGE_CHANGED_KEY, true);
                        AppUtils.setLocale(activityContext, selectedLanguage);
                        postLanguageChange("russian");
                    }else if (arabicRadio.isChecked()) {
                        selectedLanguage = ("ar");
                        prefs.putString(AppUtils.LANGUAGE_KEY, "ar");
                        prefs.putBoolean(AppUtils.LANGUAGE_CHANGED_KEY, true);
                        AppUtils.setLocale(activityContext, selectedLanguage);
                        postLanguageChange("aarbic");
                    }else if (englishRadio.isChecked()) {
                        selectedLanguage = ("en");
                        prefs.putString(AppUtils.LANGUAGE_KEY, "en");
                        AppUtils.setLocale(activityContext, selectedLanguage);
                        prefs.putBoolean(AppUtils.LANGUAGE_CHANGED_KEY, true);
                        postLanguageChange("english");
                    }else if (thaiRadio.isChecked()) {
                        selectedLanguage = ("th");
                        prefs.putString(AppUtils.LANGUAGE_KEY, "th");
                        AppUtils.setLocale(activityContext, selectedLanguage);
                        prefs.putBoolean(AppUtils.LANGUAGE_CHANGED_KEY, true);
                        postLanguageChange("thai");
                    }else if (indonesianRadio.isChecked()) {
                        selectedLanguage = ("id");
                        prefs.putString(AppUtils.LANGUAGE_KEY, "id");
                        AppUtils.setLocale(activityContext, selectedLanguage);
                        prefs.putBoolean(AppUtils.LANGUAGE_CHANGED_KEY, true);
                        postLanguageChange("indonesia");
                    }else if (bengaliRadio.isChecked()) {
                        selectedLanguage = ("bn");
                        prefs.putString(AppUtils.LANGUAGE_KEY, "bn");
                        prefs.putBoolean(AppUtils.LANGUAGE_CHANGED_KEY, true);
                        AppUtils.setLocale(activityContext, selectedLanguage);
                        postLanguageChange("bengoli");
                    }else if (danishRadio.isChecked()) {
                        selectedLanguage = ("da");
                        prefs.putString(AppUtils.LANGUAGE_KEY, "da");
                        prefs.putBoolean(AppUtils.LANGUAGE_CHANGED_KEY, true);
                        AppUtils.setLocale(activityContext, selectedLanguage);
                        postLanguageChange("danish");
                    }else if (italianRadio.isChecked()) {
                        selectedLanguage = ("it");
                        prefs.putString(AppUtils.LANGUAGE_KEY, "it");
                        prefs.putBoolean(AppUtils.LANGUAGE_CHANGED_KEY, true);
                        AppUtils.setLocale(activityContext, selectedLanguage);
                        postLanguageChange("italian");
                    }else if (turkishRadio.isChecked()) {
                        selectedLanguage = ("tr");
                        prefs.putString(AppUtils.LANGUAGE_KEY, "tr");
                        prefs.putBoolean(AppUtils.LANGUAGE_CHANGED_KEY, true);
                        AppUtils.setLocale(activityContext, selectedLanguage);
                        postLanguageChange("turkish");
                    }else if (dutchRadio.isChecked()) {
                        selectedLanguage = ("nl");
                        prefs.putString(AppUtils.LANGUAGE_KEY, "nl");
                        prefs.putBoolean(AppUtils.LANGUAGE_CHANGED_KEY, true);
                        AppUtils.setLocale(activityContext, selectedLanguage);
                        postLanguageChange("dutch");
                    }else if (koreanRadio.isChecked()) {
                        selectedLanguage = ("ko");
                        prefs.putString(AppUtils.LANGUAGE_KEY, "ko");
                        AppUtils.setLocale(activityContext, selectedLanguage);
                        prefs.putBoolean(AppUtils.LANGUAGE_CHANGED_KEY, true);
                        postLanguageChange("korean");
                    }else if (swedishRadio.isChecked()) {
                        selectedLanguage = ("sv");
                        prefs.putString(AppUtils.LANGUAGE_KEY, "sv");
                        AppUtils.setLocale(activityContext, selectedLanguage);
                        prefs.putBoolean(AppUtils.LANGUAGE_CHANGED_KEY, true);
                        postLanguageChange("swedish");
                    }else if (tamilRadio.isChecked()) {
                        selectedLanguage = ("ta");
                        prefs.putString(AppUtils.LANGUAGE_KEY, "ta");
                        AppUtils.setLocale(activityContext, selectedLanguage);
                        prefs.putBoolean(AppUtils.LANGUAGE_CHANGED_KEY, true);
                        postLanguageChange("tamil");
                    }else if (punjabiRadio.isChecked()) {
                        selectedLanguage = ("pa");
                        prefs.putString(AppUtils.LANGUAGE_KEY, "pa");
                        AppUtils.setLocale(activityContext, selectedLanguage);
                        prefs.putBoolean(AppUtils.LANGUAGE_CHANGED_KEY, true);
                        postLanguageChange("punjabi");
                    }else if (persianRadio.isChecked()) {
                        selectedLanguage = ("fa");
                        prefs.putString(AppUtils.LANGUAGE_KEY, "fa");
                        AppUtils.setLocale(activityContext, selectedLanguage);
                        prefs.putBoolean(AppUtils.LANGUAGE_CHANGED_KEY, true);
                        postLanguageChange("persian");
                    }else if (polishRadio.isChecked()) {
                        selectedLanguage = ("pl");
                        prefs.putString(AppUtils.LANGUAGE_KEY, "pl");
                        AppUtils.setLocale(activityContext, selectedLanguage);
                        prefs.putBoolean(AppUtils.LANGUAGE_CHANGED_KEY, true);
                        postLanguageChange("polish");
                    }else if (chineseRadio.isChecked()) {
                        selectedLanguage = ("zh");
                        prefs.putString(AppUtils.LANGUAGE_KEY, "zh");
                        AppUtils.setLocale(activityContext, selectedLanguage);
                        prefs.putBoolean(AppUtils.LANGUAGE_CHANGED_KEY, true);
                        postLanguageChange("chinese");
                    }else if (teluguRadio.isChecked()) {
                        selectedLanguage = ("te");
                        prefs.putString(AppUtils.LANGUAGE_KEY, "te");
                        AppUtils.setLocale(activityContext, selectedLanguage);
                        prefs.putBoolean(AppUtils.LANGUAGE_CHANGED_KEY, true);
                        postLanguageChange("telugu");
                    }

                    // Reached after every branch, including when nothing is checked, so submitting
                    // always leaves this screen for the app store screen.
                    dialog.dismiss();
                    Intent intent = new Intent(Bottom_EarnActivity.this, MaleAppstoreActivity.class);
                    startActivity(intent);
                    finish();
                }
            });

            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });

            // Window animations come from the DialogTheme style; they are set just before show.
            dialog.getWindow().setWindowAnimations(R.style.DialogTheme);
            dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Pager adapter over the activity's tabFragments and tabTitles; it returns the prebuilt
     * fragment instances instead of creating new ones.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        @SuppressLint("WrongConstant")
        public TabPagerAdapter(FragmentManager manager) {
            // 1 is FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the visible
            // page reaches resumed, the others are held at started.
            super(manager, 1);
        }

        @Override
        public int getCount() {
            // Two pages after onCreate; a position past the end of either list would throw
            // IndexOutOfBoundsException in getItem or getPageTitle.
            return tabFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 2) {
                Log.e("postion", String.valueOf(position));
            }
            Log.e("postionpostion", String.valueOf(position));

            return tabFragments.get(position);
        }

        @Override
        public String getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }

    /**
     * Reports the chosen language name as {"language": name} with the bearer token; the reply is
     * only logged.
     */
    public final void postLanguageChange(String languse) {
        String token = prefs.getString(AppUtils.TOKEN_KEY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(logging);
        OkHttpClient okClient = httpClient.build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        String baseUrl = prefs.getString(AppUtils.BASE_URL_KEY);

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.client(okClient);
        retrofitBuilder.build();

        ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);

        try {
            JSONObject reqObject = new JSONObject();
            reqObject.put("language", languse);

            apiService.changeLanguage(reqObject.toString(), "Bearer " + token).enqueue(new Callback<LanguageApi>() {
                @Override
                public void onResponse(Call<LanguageApi> call, Response<LanguageApi> response) {
                    try {
                        LanguageApi bookingResponse = response.body();

                        boolean status = bookingResponse.getStatus();
                        Log.e("Languageresponse", String.valueOf(status));

                        Log.e("LanguageresponsegetData", String.valueOf(bookingResponse.getData()));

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
     * Posts {"app_no": appnumber} to reportClickEvent with the bearer token and logs the returned
     * status. Its only caller, the progress tab, sends it when the "showclickevent" preference is
     * true.
     */
    public final void postReportClickEvent() {
        try {
            String token = prefs.getString(AppUtils.TOKEN_KEY);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
            OkHttpClient okClient = httpClient.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            String baseUrl = prefs.getString(AppUtils.BASE_URL_KEY);
            int appnumber = prefs.getInt("appnumber");

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(baseUrl);
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofitBuilder.client(okClient);
            retrofitBuilder.build();

            ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);

            try {
                JSONObject reqObject = new JSONObject();
                reqObject.put("app_no", appnumber);

                apiService.reportClickEvent(reqObject.toString(), "Bearer " + token).enqueue(new Callback<PLANClickEvent>() {
                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        // A null body, as on a non-2xx response, returns before getStatus is
                        // called.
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
        } catch (Exception ignored) {
        }
    }

    /**
     * Same request shape, sent to logInviteEarnClick from menu action 14.
     */
    public final void postInviteClickEvent() {
        try {
            String token = prefs.getString(AppUtils.TOKEN_KEY);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
            OkHttpClient okClient = httpClient.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            String baseUrl = prefs.getString(AppUtils.BASE_URL_KEY);
            int appnumber = prefs.getInt("appnumber");

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(baseUrl);
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofitBuilder.client(okClient);
            retrofitBuilder.build();

            ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);

            try {
                JSONObject reqObject = new JSONObject();
                reqObject.put("app_no", appnumber);

                apiService.logInviteEarnClick(reqObject.toString(), "Bearer " + token).enqueue(new Callback<PLANClickEvent>() {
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
        } catch (Exception ignored) {
        }
    }

    /**
     * Same request shape, sent to logNutritionPlanClick from the discover tab and from menu action
     * 1, both of which open the diet screens.
     */
    public final void postDietClickEvent() {
        try {
            String token = prefs.getString(AppUtils.TOKEN_KEY);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
            OkHttpClient okClient = httpClient.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            String baseUrl = prefs.getString(AppUtils.BASE_URL_KEY);
            int appnumber = prefs.getInt("appnumber");

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(baseUrl);
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofitBuilder.client(okClient);
            retrofitBuilder.build();

            ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);

            try {
                JSONObject reqObject = new JSONObject();
                reqObject.put("app_no", appnumber);

                apiService.logNutritionPlanClick(reqObject.toString(), "Bearer " + token).enqueue(new Callback<PLANClickEvent>() {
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
        } catch (Exception ignored) {
        }
    }

    /**
     * Same request shape, sent to logBlogSectionClick from the purchase tab; unlike the other
     * click events, it sends through a Retrofit client built here on the stored base URL instead
     * of ApiClient.
     */
    public final void postNutritionClickEvent() {
        try {
            String token = prefs.getString(AppUtils.TOKEN_KEY);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
            OkHttpClient okClient = httpClient.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            String baseUrl = prefs.getString(AppUtils.BASE_URL_KEY);
            int appnumber = prefs.getInt("appnumber");

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(baseUrl);
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofitBuilder.client(okClient);
            ApiService apiService = retrofitBuilder.build().create(ApiService.class);

            try {
                JSONObject reqObject = new JSONObject();
                reqObject.put("app_no", appnumber);

                apiService.logBlogSectionClick(reqObject.toString(), "Bearer " + token).enqueue(new Callback<PLANClickEvent>() {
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
        } catch (Exception ignored) {
        }
    }

    /**
     * Same request shape, sent to logEarnSectionClick when the Earn tab, which is this screen, is
     * tapped.
     */
    public final void postEarnClickEvent() {
        try {
            String token = prefs.getString(AppUtils.TOKEN_KEY);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
            OkHttpClient okClient = httpClient.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            String baseUrl = prefs.getString(AppUtils.BASE_URL_KEY);
            int appnumber = prefs.getInt("appnumber");

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(baseUrl);
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofitBuilder.client(okClient);
            retrofitBuilder.build();

            ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);

            try {
                JSONObject reqObject = new JSONObject();
                reqObject.put("app_no", appnumber);

                apiService.logEarnSectionClick(reqObject.toString(), "Bearer " + token).enqueue(new Callback<PLANClickEvent>() {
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
        } catch (Exception ignored) {
        }
    }

    /**
     * Fetches plan prices through a Retrofit client built on the stored base URL. On success it
     * stores the month, year and lifetime product keys and shows the discount badge; an empty
     * discount hides the badge and stores the text "null". A network failure also hides the badge,
     * while an unreadable body is only logged and leaves the badge as laid out.
     */
    public final void fetchPricing() {

        try {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            OkHttpClient okClient = httpClient.build();

            String baseUrl = prefs.getString(AppUtils.BASE_URL_KEY);
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(baseUrl);
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofitBuilder.client(okClient);
            ApiService apiService = retrofitBuilder.build().create(ApiService.class);

            String token = prefs.getString(AppUtils.TOKEN_KEY);
            apiService.getPriceData("Bearer " + token).enqueue(new Callback<Pricedata>() {
                @Override
                public void onResponse(Call<Pricedata> call, Response<Pricedata> response) {
                    try {
                        Log.e("priceresponse", String.valueOf(response.body()));
                        Pricedata pricedata = response.body();

                        pricedata.isLevelOn();
                        pricedata.getUnlockAllId();

                        String month_key = pricedata.getMonthKey();
                        String one_y_key = pricedata.getYearKey();
                        String life_t_key = pricedata.getLifetimeKey();

                        Log.e("month_key", month_key);
                        Log.e("one_y_key", one_y_key);
                        Log.e("life_t_key", life_t_key);

                        // Product keys are stored under literal preference names, not AppUtils
                        // constants, so readers must use the same spelling.
                        prefs.putString("sku_month", month_key);
                        prefs.putString("sku_year", one_y_key);
                        prefs.putString("sku_lifetime", life_t_key);

                        String dicount_txt = pricedata.getDiscountText();
                        String dicount_txt1 = pricedata.getDiscountText1();

                        if (dicount_txt.isEmpty()) {
                            prefs.putString("dicount_txt", "null");
                            discountText.setVisibility(View.GONE);
                        } else {
                            // A discount of "30" is shown as "30%off"; the second discount text is
                            // stored only alongside a non-empty first one.
                            discountText.setText(dicount_txt + "%off");
                            prefs.putString("dicount_txt", dicount_txt);
                            prefs.putString("dicount_txt1", dicount_txt1);
                        }

                        // Prices are only logged here, not stored.
                        String price_m = String.valueOf(pricedata.getMonthPrice());
                        String price_y = String.valueOf(pricedata.getYearPrice());
                        String price_l = String.valueOf(pricedata.getLifetimePrice());

                        Log.e("month_price", price_m);
                        Log.e("one_y_price", price_y);
                        Log.e("life_t_price", price_l);
                    } catch (Exception ex) {
                        Log.e("response12", String.valueOf(ex.getMessage()));
                    }
                }

                @Override
                public void onFailure(Call<Pricedata> call, Throwable t) {
                    Log.e("response1", String.valueOf(t.getMessage()));
                    discountText.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Opens this app's store page, built from the package name, with ACTION_VIEW; when no app can
     * handle the link, a long toast replaces the crash.
     */
    public void openPlayStoreListing() {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activityContext, "You don't have Google Play installed",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Both shine views play the same Animation object, so they run in step, and onAnimationEnd
     * restarts it, keeping the shine looping while the screen lives.
     */
    public final void startShineAnimation() {
        Animation shineAnimation = AnimationUtils.loadAnimation(this, R.anim.left_right);
        shineView.startAnimation(shineAnimation);
        shineViewAlt.startAnimation(shineAnimation);

        // Restart the shine on both views each time it finishes
        shineAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                shineView.startAnimation(shineAnimation);
                shineViewAlt.startAnimation(shineAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Highlights the Earn tab and wires the bottom bar. Tabs that leave start the target and
     * finish this activity with transitions turned off, so screens switch in place instead of
     * stacking; tapping Earn only sends its click event. It needs the tab fields assigned in
     * onCreate.
     */
    public void setupBottomNavigation() {
        ImageView discoverIcon = (ImageView) findViewById(R.id.ivdiscover2);
        ImageView progressIcon = (ImageView) findViewById(R.id.ivprogress2);
        ImageView homeIcon = (ImageView) findViewById(R.id.ivhome2);
        earnIcon = (ImageView) findViewById(R.id.ivearn2);
        ImageView purchaseIcon = (ImageView) findViewById(R.id.ivpurchase2);

        TextView discoverLabel = (TextView) findViewById(R.id.tvdiscover);
        TextView progressLabel = (TextView) findViewById(R.id.tvprogress);
        earnLabel = (TextView) findViewById(R.id.tvearn);
        ImageView earnIcon1 = (ImageView) findViewById(R.id.btncoin);

        // For purchased users the Earn slot is labelled as settings with the settings icon, while
        // the tab's click still does what Earn does here.
        if (!prefs.getBoolean(AppUtils.PURCHASED_KEY)) {
            earnLabel.setText(getResources().getString(R.string.earn));
        } else {
            earnLabel.setText(getResources().getString(R.string.settings));
            earnIcon1.setImageResource(R.drawable.ic_btnsetting);

        }
        TextView purchaseLabel = (TextView) findViewById(R.id.tvpurchase);

        earnIcon.setImageResource(R.drawable.btmround);
        earnLabel.setTextColor(getResources().getColor(R.color.tbtncolor));

        discoverTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("showclickevent")) {
                    postDietClickEvent();
                }
                // CUSTOM_PLAN_KEY chooses between the default-and-custom plan screen and the
                // default plan screen, each started with a false flag extra under its own key.
                if (prefs.getBoolean(AppUtils.CUSTOM_PLAN_KEY)) {
                    Intent intent = new Intent(Bottom_EarnActivity.this, DefalutAndCustomplanActivity.class);
                    intent.putExtra("isFrom2",false);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    Intent intent = new Intent(Bottom_EarnActivity.this, DietPlanDefalutActivity.class);
                    intent.putExtra("isFrom",false);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        });

        progressTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Bottom_EarnActivity.this, Bottom_ReportActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
                // finish() only schedules the close, so the event request below is still sent.
                if (prefs.getBoolean("showclickevent")) {
                    postReportClickEvent();
                }
            }
        });

        homeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Bottom_EarnActivity.this, Bottom_HomenewActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
            }
        });

        earnTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean("showclickevent")) {
                    postEarnClickEvent();
                }
            }
        });

        purchaseTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Bottom_EarnActivity.this, Bottom_DiscoverActivity.class);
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
     * Configures the drawer: row visibility from purchase and rating state, the build label, and
     * one click handler per row through the click helpers into handleMenuAction.
     */
    public void setupMenuItems() {
        TextView coinstext = (TextView) findViewById(R.id.tvcoins);

        LinearLayout monthlyLayout = (LinearLayout) findViewById(R.id.llaymt);
        LinearLayout nutritionLayout = (LinearLayout) findViewById(R.id.llaynp);
        LinearLayout tipsLayout = (LinearLayout) findViewById(R.id.llaytip);
        LinearLayout reportLayout = (LinearLayout) findViewById(R.id.llayreport);
        LinearLayout appstoreLayout = (LinearLayout) findViewById(R.id.llaycovid);
        LinearLayout discoverLayout = (LinearLayout) findViewById(R.id.llaydiscover);
        LinearLayout trainingLayout = (LinearLayout) findViewById(R.id.llaycustom);
        LinearLayout purchaseLayout = (LinearLayout) findViewById(R.id.llayra);
        LinearLayout inviteLayout = (LinearLayout) findViewById(R.id.llayas);
        LinearLayout reminderLayout = (LinearLayout) findViewById(R.id.llayremind);
        LinearLayout removeLayout = (LinearLayout) findViewById(R.id.llaylo);
        LinearLayout laysetting = (LinearLayout) findViewById(R.id.llaysetting);
        LinearLayout leaderboardLayout = (LinearLayout) findViewById(R.id.llayleaderbord);
        // Purchased users get the leaderboard row in place of the app store row.
        if (prefs.getBoolean(AppUtils.PURCHASED_KEY)) {
            leaderboardLayout.setVisibility(View.VISIBLE);
            appstoreLayout.setVisibility(View.GONE);
        } else {
            leaderboardLayout.setVisibility(View.GONE);
            appstoreLayout.setVisibility(View.VISIBLE);
        }
        leaderboardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Bottom_EarnActivity.this, AllBadegeActivity.class);
                startActivity(intent);
            }
        });
        rateLayout = (LinearLayout) findViewById(R.id.llayrate);

        RelativeLayout relativeLayoutRemove = (RelativeLayout) findViewById(R.id.btnremoveads);

        // A rating already given keeps the rate row hidden.
        if (prefs.getBoolean(AppUtils.RATED_KEY)) {
            rateLayout.setVisibility(View.GONE);
        } else {
            rateLayout.setVisibility(View.VISIBLE);
        }
        if (!prefs.getBoolean(AppUtils.PURCHASED_KEY)) {
            relativeLayoutRemove.setVisibility(View.VISIBLE);
        } else {
            relativeLayoutRemove.setVisibility(View.GONE);
        }

        TextView version = (TextView) findViewById(R.id.version);
        // The label reads Dev or Prod by comparing the stored base URL with a fixed development
        // address.
        if (prefs.getString(AppUtils.BASE_URL_KEY).equals("http://203.0.113.10:7077/")) {
            version.setText("Dev 1.0.3");
        } else {
            version.setText("Prod 1.0.3");
        }

        LinearLayout shareLayout = (LinearLayout) findViewById(R.id.llayshare);
        LinearLayout reportLayout1 = (LinearLayout) findViewById(R.id.llayrp);


        // Purchased users also lose the purchase row.
        if (prefs.getBoolean(AppUtils.PURCHASED_KEY)) {
            purchaseLayout.setVisibility(View.GONE);
        }

        // Rows map to actions through the helper they call: llaycovid calls onInviteClick (id 14,
        // invite screen), llayas calls onAppstoreClick (id 7, app store), llaylo calls
        // onLanguageClick (id 9, language dialog) and llayrp calls onRestartClick (id 13, restart
        // prompt).
        monthlyLayout.setOnClickListener((View.OnClickListener) view -> {
            onMonthlyClick(view);
        });
        nutritionLayout.setOnClickListener((View.OnClickListener) view -> {
            onNutritionClick(view);
        });
        tipsLayout.setOnClickListener((View.OnClickListener) view -> {
            onBlogClick(view);
        });
        reportLayout.setOnClickListener((View.OnClickListener) view -> {
            onReportClick(view);
        });
        appstoreLayout.setOnClickListener((View.OnClickListener) view -> {
            onInviteClick(view);
        });
        discoverLayout.setOnClickListener((View.OnClickListener) view -> {
            onDiscoverClick(view);
        });

        trainingLayout.setOnClickListener((View.OnClickListener) view -> {
            onMyTrainingClick(view);
        });
        purchaseLayout.setOnClickListener((View.OnClickListener) view -> {
            onPurchaseClick(view);
        });
        inviteLayout.setOnClickListener((View.OnClickListener) view -> {
            onAppstoreClick(view);
        });
        reminderLayout.setOnClickListener((View.OnClickListener) view -> {
            onReminderClick(view);
        });
        removeLayout.setOnClickListener((View.OnClickListener) view -> {
            onLanguageClick(view);
        });
        laysetting.setOnClickListener((View.OnClickListener) view -> {
            onSettingsClick(view);
        });
        rateLayout.setOnClickListener((View.OnClickListener) view -> {
            onRateClick(view);
        });
        shareLayout.setOnClickListener((View.OnClickListener) view -> {
            onShareClick(view);
        });
        reportLayout1.setOnClickListener((View.OnClickListener) view -> {
            onRestartClick(view);
        });
        relativeLayoutRemove.setOnClickListener((View.OnClickListener) view -> {
            onRemoveAdsClick(view);
        });
        // The redeem button opens Bottom_DiscoverActivity, closes the drawer and finishes this
        // screen.
        Button button = findViewById(R.id.redeem);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Bottom_EarnActivity.this, Bottom_DiscoverActivity.class);
                startActivity(intent);
                mDrawer.closeDrawers();
                finish();
            }
        });

        TextView settings = (TextView) findViewById(R.id.tvsettings);
        // The first tap opens settings and swaps in a lambda listener that does the same, so later
        // taps behave identically.
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleMenuAction(activityContext, 10);
                settings.setOnClickListener(view -> {
                    handleMenuAction(activityContext, 10);
                });
            }
        });
    }

    /**
     * Star rating dialog. A rating that maps to 0 through 4 rewards 100 coins, sets RATED_KEY,
     * hides the drawer rate row and closes the dialog; 0 to 3 then open the feedback form and 4
     * (five stars) opens the store page. "Next time" only closes; the close button and a cancel
     * also set AppUtils.rateDialogClosed.
     */
    public void showRateDialog() {
        Dialog dialog = new Dialog(activityContext);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rateexperience);

        TextView ratenow = dialog.findViewById(R.id.btnok);
        TextView rateclose = dialog.findViewById(R.id.btnclose);
        TextView descreption = dialog.findViewById(R.id.txtdesx);
        TextView nexttime = dialog.findViewById(R.id.tvnexttime);
        SmileyRatingView smileyView = dialog.findViewById(R.id.smiley_view);
        RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.rating_bar);
        // Reset before the listener is attached, so this call does not trigger a reward.
        ratingBar.setRating(0);

        // Underlines "next time" so it reads as a link.
        nexttime.setPaintFlags(nexttime.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Stars minus one, truncated toward zero: 3 stars give 2, 2.5 stars give 1, and 0
                // stars give -1, which matches no case below, so nothing is rewarded.
                ratingValue = (int) (v -1);
                Log.d("Rating", String.valueOf(ratingValue));
                smileyView.setSmiley(ratingValue);
                switch (ratingValue) {
                    case 0:
                        dialog.dismiss();
                        showFeedbackDialog();
                        // 100 coins per rating, so 50 become 150; AppUtils.updateCoins receives
                        // the new total as text after the local balance is saved.
                        int coinscurrent = prefs.getInt(AppUtils.COINS_KEY);
                        coinscurrent = coinscurrent + 100;
                        prefs.putInt(AppUtils.COINS_KEY, coinscurrent);
                        AppUtils.updateCoins(activityContext, String.valueOf(coinscurrent));
                        prefs.putBoolean(AppUtils.RATED_KEY, true);

                        rateLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        dialog.dismiss();
                        showFeedbackDialog();
                        coinscurrent = prefs.getInt(AppUtils.COINS_KEY);
                        coinscurrent = coinscurrent + 100;
                        prefs.putInt(AppUtils.COINS_KEY, coinscurrent);
                        AppUtils.updateCoins(activityContext, String.valueOf(coinscurrent));
                        prefs.putBoolean(AppUtils.RATED_KEY, true);

                        rateLayout.setVisibility(View.GONE);
                        break;
                    case 2:
                        dialog.dismiss();
                        showFeedbackDialog();
                        coinscurrent = prefs.getInt(AppUtils.COINS_KEY);
                        coinscurrent = coinscurrent + 100;
                        prefs.putInt(AppUtils.COINS_KEY, coinscurrent);
                        AppUtils.updateCoins(activityContext, String.valueOf(coinscurrent));
                        prefs.putBoolean(AppUtils.RATED_KEY, true);

                        rateLayout.setVisibility(View.GONE);
                        break;
                    case 3:
                        dialog.dismiss();
                        showFeedbackDialog();
                        coinscurrent = prefs.getInt(AppUtils.COINS_KEY);
                        coinscurrent = coinscurrent + 100;
                        prefs.putInt(AppUtils.COINS_KEY, coinscurrent);
                        AppUtils.updateCoins(activityContext, String.valueOf(coinscurrent));
                        prefs.putBoolean(AppUtils.RATED_KEY, true);

                        rateLayout.setVisibility(View.GONE);
                        break;
                    case 4:
                        dialog.dismiss();
                        // Five stars skip the feedback form and open the store page instead.
                        openPlayStoreListing();
                        int coinscurrent1 = prefs.getInt(AppUtils.COINS_KEY);
                        coinscurrent1 = coinscurrent1 + 100;
                        prefs.putInt(AppUtils.COINS_KEY, coinscurrent1);
                        AppUtils.updateCoins(activityContext, String.valueOf(coinscurrent1));
                        prefs.putBoolean(AppUtils.RATED_KEY, true);

                        rateLayout.setVisibility(View.GONE);
                        break;
                }
            }
        });


        nexttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        rateclose.setOnClickListener(new View.OnClickListener() {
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
        // Only the size of the copied attributes changes: full width, content height; they are
        // applied after show.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setWindowAnimations(R.style.DialogTheme);
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Posts device details, the five option texts and the free comment to submitRating without a
     * bearer token; the reply is ignored and errors are swallowed. Empty strings mark options that
     * were not ticked.
     */
    @SuppressLint("WrongConstant")
    public void sendFeedback(String edtDeviceID, String edtModel, String edtAndroidVersion, String edtMail, String mOp1, String mOp2, String mOp3, String mOp4, String mOp5, String edtComment1) {
        try {
            prefs.getString(AppUtils.BASE_URL_KEY);

            int appnumber = prefs.getInt("appnumber");
            ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);

            JSONObject reqObject = new JSONObject();
            reqObject.put("device_id", edtDeviceID);
            // The app number is sent as text here, while the click events send it as a number.
            reqObject.put("app", String.valueOf(appnumber));
            reqObject.put("user_email", edtMail);
            reqObject.put("device_name", edtModel);
            reqObject.put("android_version", edtAndroidVersion);
            reqObject.put("option1", mOp1);
            reqObject.put("option2", mOp2);
            reqObject.put("option3", mOp3);
            reqObject.put("option4", mOp4);
            reqObject.put("option5", mOp5);
            reqObject.put("comment", edtComment1);
            apiService.submitRating(reqObject.toString()).enqueue(new Callback<RateModel>() {
                @Override
                public void onResponse(Call<RateModel> call, Response<RateModel> response) {
                    try {
                        RateModel registerUserResponse = response.body();

                    } catch (Exception ex) {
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
     * Feedback form with five checkboxes and a comment box. Each checkbox click stores its label
     * in the matching feedbackOption field while checked; Done sends them with device details
     * through sendFeedback. Closing or cancelling sets AppUtils.rateDialogClosed.
     */
    public void showFeedbackDialog() {
        AlertDialog.Builder feedbackDialogBuilder = new AlertDialog.Builder(activityContext);
        LayoutInflater inflater = LayoutInflater.from(activityContext);
        final View inviteFrdPopupView = inflater.inflate(R.layout.dialog_feedback, null);
        feedbackDialogBuilder.setView(inviteFrdPopupView);
        feedbackDialog = feedbackDialogBuilder.create();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        Objects.requireNonNull(feedbackDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final EditText edtComment = (EditText) inviteFrdPopupView
                .findViewById(R.id.customfeedback);
        final CheckBox mOp1 = (CheckBox) inviteFrdPopupView
                .findViewById(R.id.feed1);
        final CheckBox mOp2 = (CheckBox) inviteFrdPopupView
                .findViewById(R.id.feed2);
        final CheckBox mOp3 = (CheckBox) inviteFrdPopupView
                .findViewById(R.id.feed3);
        final CheckBox mOp4 = (CheckBox) inviteFrdPopupView
                .findViewById(R.id.feed4);
        final CheckBox mOp5 = (CheckBox) inviteFrdPopupView
                .findViewById(R.id.feed5);
        edtComment.setVisibility(View.VISIBLE);

        mOp1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Cleared first, so unticking sends an empty string rather than the earlier label.
                feedbackOption1 = "";
                if (mOp1.isChecked()) {
                    feedbackOption1 = mOp1.getText().toString();

                }

            }
        });
        mOp2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                feedbackOption2 = "";
                if (mOp2.isChecked()) {
                    feedbackOption2 = mOp2.getText().toString();

                }

            }
        });
        mOp3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                feedbackOption3 = "";
                if (mOp3.isChecked()) {
                    feedbackOption3 = mOp3.getText().toString();

                }

            }
        });
        mOp4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                feedbackOption4 = "";
                if (mOp4.isChecked()) {
                    feedbackOption4 = mOp4.getText().toString();

                }

            }
        });
        mOp5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                feedbackOption5 = "";
                if (mOp5.isChecked()) {
                    feedbackOption5 = mOp5.getText().toString();

                }

            }
        });
        TextView done = (TextView) inviteFrdPopupView
                .findViewById(R.id.btnok);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("mUid", prefs.getString(AppUtils.USER_UID_KEY));
                String edtComment1 = edtComment.getText().toString();
                String edtMail = prefs.getString(AppUtils.USER_EMAIL_KEY);
                String edtDeviceID = prefs.getString("device_id");
                // Device description: brand, device and manufacturer followed by the app version
                // string, comma-separated.
                String edtModel = Build.BRAND + ", " + Build.DEVICE + ", " + Build.MANUFACTURER + ", " + "1.0.3";
                String edtAndroidVersion = Build.VERSION.RELEASE;
                sendFeedback(edtDeviceID, edtModel, edtAndroidVersion, edtMail,
                        feedbackOption1, feedbackOption2, feedbackOption3, feedbackOption4, feedbackOption5, edtComment1);
                Log.e("mOp4", feedbackOption4);
                Log.e("mOp5", feedbackOption5);
                feedbackDialog.dismiss();
            }
        });
        TextView closeButton = (TextView) inviteFrdPopupView
                .findViewById(R.id.btnclose);
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AppUtils.rateDialogClosed = true;
                feedbackDialog.dismiss();
            }
        });


        feedbackDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface paramDialogInterface) {

                AppUtils.rateDialogClosed = true;
            }
        });

        feedbackDialog.show();
    }

    /**
     * Dispatcher for drawer actions: closes the drawer, then acts on id. 1 opens the diet screens
     * by CUSTOM_PLAN_KEY, 2 the blog list, 5 my training, 6 purchase, 7 the app store, 8
     * reminders, 9 the language dialog, 10 settings, 11 the rate dialog, 12 sharing, 13 the
     * restart prompt and 14 the invite screen. It starts screens without finishing this one.
     */
    @SuppressLint("SimpleDateFormat")
    public void handleMenuAction(Context context, int id) {
        mDrawer.closeDrawers();
        if (id == 1) {
            // The diet click event is sent only when "showclickevent" is true, matching the
            // discover tab.
            if (prefs.getBoolean("showclickevent")) {
                postDietClickEvent();
            }
            if (prefs.getBoolean(AppUtils.CUSTOM_PLAN_KEY)) {
                Intent intent = new Intent(context, DefalutAndCustomplanActivity.class);
                intent.putExtra("isFrom2",false);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, DietPlanDefalutActivity.class);
                intent.putExtra("isFrom",false);
                context.startActivity(intent);
            }
        } else if (id == 2) {
            Intent intent = new Intent(Bottom_EarnActivity.this, Activity_Bloglists.class);
            startActivity(intent);
        } else if (id == 3) {
        } else if (id == 4) {
        } else if (id == 5) {
            Intent intent = new Intent(context, Activity_MyTraining.class);
            context.startActivity(intent);
        } else if (id == 6) {
            Intent intent = new Intent(context, Activity_Purchase.class);
            context.startActivity(intent);
        } else if (id == 7) {
            Intent intent = new Intent(context, MaleAppstoreActivity.class);
            context.startActivity(intent);
        } else if (id == 8) {
            Intent intent = new Intent(context, ReminderMainActivity.class);
            context.startActivity(intent);
        } else if (id == 9) {
            showLanguageDialog();
        } else if (id == 10) {
            Intent intent = new Intent(Bottom_EarnActivity.this, Activity_Settings.class);
            startActivity(intent);
        } else if (id == 11) {
            showRateDialog();
        } else if (id == 12) {
            shareAppImage(context);
        } else if (id == 13) {
            showRestartDialog();
        } else if (id == 14) {
            Intent intent = new Intent(context, Activity_Invite.class);
            context.startActivity(intent);
            // The invite event is posted after the screen is started and only when
            // "showclickevent" is true.
            if (prefs.getBoolean("showclickevent")) {
                postInviteClickEvent();
            }
        }
    }

    /**
     * Confirms a progress restart. YES deletes the month database and local progress, removes the
     * stored progress keys, relaunches the app's launcher activity with CLEAR_TOP and finishes
     * this screen; an exception stops the sequence without a message, possibly after part of the
     * data is already cleared.
     */
    public void showRestartDialog() {
        AlertDialog.Builder restartPopup = new AlertDialog.Builder(activityContext);
        restartPopup.setMessage("Restart Progress ?");
        restartPopup.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                try {
                    // Local data goes first, then the preference keys, so the relaunched app
                    // starts from an empty state.
                    clearLocalMonthData();
                    clearStoredPreferences();
                    // getLaunchIntentForPackage returns the app's launcher entry; if it is null,
                    // the flag call throws and the catch leaves this screen open.
                    Intent mStartActivity = getPackageManager().getLaunchIntentForPackage(getPackageName());
                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mStartActivity);
                    finish();
                } catch (Exception e) {

                }
            }
        });
        restartPopup.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        final AlertDialog applyPopupDialog = restartPopup.create();
        // Button colours are set in onShow because AlertDialog.getButton returns the buttons only
        // after the dialog has been shown.
        applyPopupDialog.setOnShowListener( new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                applyPopupDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.tbtncolor));
                applyPopupDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.tbtncolor));
            }
        });
        applyPopupDialog.show();
    }
}
