/*
 * Builds the app's settings screen, which reads the stored profile, unit, login, purchase and
 * rating flags from PrefsStore and renders them, then wires each settings row to a dialog, an
 * external intent or another activity. Account state is shared in three places: the preferences,
 * the static views and client on Activity_Home, and the static views on CoinCenterFragment.
 * Sign-in, logout and Fit toggles write to all of them. The Fit switch builds a new client and
 * stores it in Activity_Home.googleApiClient, and background tasks then read and insert History
 * data. Ads alternate between a native ad and a banner through the shared AppUtils.cachedFlagX3
 * flag. The rating flow sends low scores to a feedback form that posts JSON, and sends the top
 * score to a store-rating prompt. onViewCreated must run before any listener or onResume, because
 * it creates context, preferences and every bound view.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.abdularis.civ.AvatarImageView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.yugansh.tyagi.smileyrating.SmileyRatingView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Home;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_MyProfile;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Purchase;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_webview;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_HomenewActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm.ReminderMainActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.RateModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.result.DailyTotalResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Also acts as a connection listener. Its onConnected, onConnectionSuspended and
 * onConnectionFailed copy the connection state into fitSwitch and the googleFitKey preference. The
 * client built in connectGoogleFit registers separate anonymous callbacks instead of these, so the
 * two sets of handlers can diverge.
 */
public class SettingsFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Set in onCreateView to the inflated fragment_setting layout and passed to StatusBarHelper
     * for tinting.
     */
    public View rootView;
    public String[] appLanguages;
    /**
     * Kept as a field because the star listener, the OK, close and later buttons, and the cancel
     * listener must all dismiss this same dialog instance.
     */
    public Dialog experienceDialog;
    /**
     * Captured in onViewCreated. Dialogs, toasts and the ad loaders read it, so none of them work
     * before that method has run.
     */
    public Context context;
    /**
     * Holds the account from the last successful sign-in result; processSignIn reads all profile
     * fields from it.
     */
    public GoogleSignInAccount googleAccount;
    public TextView ageText;
    public TextView appLanguageText;

    /**
     * Loads one native content ad into linearLayout. The success listener casts context2 to
     * Activity to get an inflater, so callers must pass an Activity context. On success it hides
     * the shimmer placeholder, shows the container, replaces its children with the filled ad view
     * and sets cachedFlagX3 to true. The next onViewCreated therefore takes the banner path. On
     * failure it hides the shimmer, logs the error code and reports it through
     * FitnessApplication.AdfailToast, leaving linearLayout's visibility unchanged.
     */
    public static void loadNativeAd(final Context context2, final LinearLayout linearLayout, final ShimmerFrameLayout shimmerFrameLayout) {
        AdLoader.Builder builder = new AdLoader.Builder(context2, AppUtils.emptyText3);
        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd nativeAd) {
                shimmerFrameLayout.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                // Inflated with a null parent, so the layout's root params are not applied until
                // addView below attaches it.
                NativeContentAdView view = (NativeContentAdView) ((Activity) context2).getLayoutInflater().inflate(R.layout.ad_native_banner, null);
                SettingsFragment.populateNativeAdView(nativeAd, view);
                // Clears earlier children first so repeated loads never stack two ads in the
                // container.
                linearLayout.removeAllViews();
                linearLayout.addView(view);
                AppUtils.cachedFlagX3 = true;
            }
        });
        // Video assets are configured to start with sound on; the options are attached to the
        // loader before the request is sent.
        NativeAdOptions.Builder builder2 = new NativeAdOptions.Builder();
        VideoOptions.Builder builder3 = new VideoOptions.Builder();
        builder3.setStartMuted(false);
        builder2.setVideoOptions(builder3.build());
        builder.withNativeAdOptions(builder2.build());
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                shimmerFrameLayout.setVisibility(View.GONE);
                Log.e("error", "Failed to load native ad:: " + i);
                FitnessApplication.AdfailToast("MainActivity Small Native", String.valueOf(i));
            }
        });
        // Only starts the request. Both listeners run later, after this method has returned.
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    @SuppressLint("WrongConstant")
    public static void populateNativeAdView(NativeContentAd nativeAd, NativeContentAdView nativeContentAdView) {
        nativeContentAdView.setHeadlineView(nativeContentAdView.findViewById(R.id.ad_title_textview));
        nativeContentAdView.setBodyView(nativeContentAdView.findViewById(R.id.ad_describe_textview));
        nativeContentAdView.setCallToActionView(nativeContentAdView.findViewById(R.id.ad_action_button));
        nativeContentAdView.setLogoView(nativeContentAdView.findViewById(R.id.ad_icon_imageview));
        ((TextView) nativeContentAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) nativeContentAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) nativeContentAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        NativeAd.Image logo = nativeAd.getLogo();
        if (logo == null) {
            // INVISIBLE keeps the logo's space when the ad has none.
            nativeContentAdView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) nativeContentAdView.getLogoView()).setImageDrawable(logo.getDrawable());
            nativeContentAdView.getLogoView().setVisibility(View.VISIBLE);
        }
        nativeContentAdView.setNativeAd(nativeAd);
    }

    /**
     * These row layouts are found in onViewCreated and given listeners in setClickListeners, so
     * they must be bound before that method is called.
     */
    public LinearLayout soundOptionLayout;
    public LinearLayout reminderLayout;
    public LinearLayout testVoiceLayout;
    public LinearLayout voiceLanguageLayout;
    public LinearLayout downloadTtsLayout;
    public LinearLayout deviceTtsLayout;
    public LinearLayout languageLayout;
    public LinearLayout resetLayout;
    public LinearLayout rateLayout;
    public LinearLayout shareLayout;
    public LinearLayout privacyLayout;
    public LinearLayout removeAdsLayout;
    /**
     * Mirrors the googleFitKey preference. It is set from the preference before its listener is
     * attached, so restoring the state does not trigger a connect.
     */
    public Switch fitSwitch;
    /**
     * Application singleton used by testVoice to check whether speech is playing and to speak the
     * test sentence.
     */
    public FitnessApplication fitnessApp;
    /**
     * Despite its name, processSignIn stores the account's display name here, and showProfile
     * shows it as the profile name.
     */
    public String googleId;
    public String googleEmail;
    /**
     * The account photo URL as text. String.valueOf turns a missing URL into the literal "null",
     * which showProfile checks for.
     */
    public String accountCode;
    /**
     * The account's given name, logged after sign-in.
     */
    public String displayName;
    /**
     * Star rating minus one, so whole ratings of 1 to 5 stars map to 0 to 4. It is not reset
     * between dialogs, so the OK button sees the last value set.
     */
    public int ratingValue;
    public AvatarImageView profileImage;
    public LinearLayout profileLogoutLayout;
    public LinearLayout logoutLayout;
    public TextView logoutText;
    public TextView profileNameText;
    /**
     * Created in onViewCreated from context. Every listener and lifecycle method in this class
     * reads or writes flags through it.
     */
    public PrefsStore preferences;
    ArrayList<RateModel> rateModelList = new ArrayList<>();
    public Dialog rateDialog;
    /**
     * Shown on the app-language row. It is kept only in this field, so a new fragment instance
     * starts again at "Default".
     */
    public String selectedAppLanguage = "Default";
    /**
     * Shown on the voice-language row and changed by onVoiceLanguageSelected; like the app
     * language, it is not persisted.
     */
    public String selectedVoiceLanguage = "Default";
    public AlertDialog feedbackDialog;
    /**
     * The five option fields hold the label of each checked feedback box, or "" when unchecked,
     * and are sent as option1 to option5.
     */
    public String feedbackOption1 = "";
    public String feedbackOption2 = "";
    public String feedbackOption3 = "";
    public String feedbackOption4 = "";
    public String feedbackOption5 = "";
    public TextView heightText;
    public ImageView maleImage;
    public TextView genderText;
    public TextView weightText;
    public String[] voiceLanguages;
    public TextView voiceLanguageText;

    /**
     * Runs insertStepData on a background thread, because that method blocks on await while the
     * History API insert completes.
     */
    public class InsertStepsTask extends AsyncTask<Void, Void, Void> {
        public InsertStepsTask() {
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            insertStepData();
            return null;
        }
    }

    /**
     * Reads today's step total from the shared Activity_Home client on a background thread and
     * logs it.
     */
    public class StepCountTask extends AsyncTask<Object, Object, Long> {
        public StepCountTask() {
        }

        @Override
        public Long doInBackground(Object... objArr) {
            long j;
            // Blocks this worker thread for up to 30 seconds waiting for the daily total.
            DailyTotalResult dataReadResult = Fitness.HistoryApi.readDailyTotal(Activity_Home.googleApiClient, DataType.TYPE_STEP_COUNT_DELTA).await(30, TimeUnit.SECONDS);
            if (dataReadResult.getStatus().isSuccess()) {
                DataSet dataSet = dataReadResult.getTotal();
                // A null or empty total counts as zero steps, the same as a failed read.
                if (dataSet == null || dataSet.isEmpty()) {
                    j = 0;
                } else {
                    // Takes only the first data point; a daily total set holds the aggregated
                    // value there.
                    j = dataSet.getDataPoints().get(0).getValue(Field.FIELD_STEPS).asInt();
                }
            } else {
                Log.w("TAG", "There was a problem getting the step count.");
                j = 0;
            }
            return Long.valueOf(j);
        }

        @Override
        public void onPostExecute(Long l) {
            super.onPostExecute(l);
            Log.i("TAG", "Total steps: " + l);
        }
    }

    //region Fit Total
    public class FitTotalTask extends AsyncTask<Object, Object, Float> {
        public FitTotalTask() {
        }

        @Override
        public Float doInBackground(Object... objArr) {
            float f;
            // Also waits at most 30 seconds on the shared client.
            DailyTotalResult dataReadResult = Fitness.HistoryApi.readDailyTotal(Activity_Home.googleApiClient, DataType.TYPE_DISTANCE_DELTA).await(30, TimeUnit.SECONDS);
            if (dataReadResult.getStatus().isSuccess()) {
                DataSet dataSet = dataReadResult.getTotal();
                if (dataSet == null || dataSet.isEmpty()) {
                    f = 0.0f;
                } else {
                    f = dataSet.getDataPoints().get(0).getValue(Field.FIELD_DISTANCE).asFloat();
                }
            } else {
                Log.w("TAG", "There was a problem getting the step count.");
                f = 0.0f;
            }
            return Float.valueOf(f);
        }

        @Override
        public void onPostExecute(Float f) {
            super.onPostExecute(f);
            Log.i("TAG", "Total steps: " + f);
        }
    }
    //endregion

    public SettingsFragment() {
    }

    /**
     * Both arguments are ignored; callers receive a plain instance, and the client and drawer are
     * read later from Activity_Home's static fields.
     */
    public static SettingsFragment newInstance(GoogleApiClient googleApiClient, DrawerLayout drawerLayout) {
        SettingsFragment fragment = new SettingsFragment();
        return fragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        preferences = new PrefsStore(context);
        String[] feedList = getResources().getStringArray(R.array.feedlist);
        ActivityHelper activityHelper = new ActivityHelper(context);
        NotificationHelper notificationHelper = new NotificationHelper(context);
        ProgressDataHelper progressDataHelper = new ProgressDataHelper(context);
        PlanStore planStore = new PlanStore(context);
        DietDataHelper dietDataHelper = new DietDataHelper(context);
        ExerciseRepository exerciseList = new ExerciseRepository(context);
        DietDataLoader dietDataLoader = new DietDataLoader(context);
        fitnessApp = FitnessApplication.getInstance();
        LinearLayout myprofileLayout = view.findViewById(R.id.btmyprofile);
        this.soundOptionLayout = view.findViewById(R.id.btsoundop);
        this.reminderLayout = view.findViewById(R.id.btreminder);
        this.testVoiceLayout = view.findViewById(R.id.bttest);
        this.voiceLanguageLayout = view.findViewById(R.id.btnvoicelan);
        this.downloadTtsLayout = view.findViewById(R.id.btndowntts);
        this.deviceTtsLayout = view.findViewById(R.id.btndevicetts);
        this.languageLayout = view.findViewById(R.id.btnlanguage);
        this.resetLayout = view.findViewById(R.id.btnreset);
        this.removeAdsLayout = view.findViewById(R.id.btnremoveads);
        this.rateLayout = view.findViewById(R.id.btnrate);
        ImageView ivmenu = view.findViewById(R.id.ivmenu);
        ivmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the drawer held in Activity_Home's static drawerLayout, which must already
                // be set by the hosting activity.
                Activity_Home.drawerLayout.openDrawer(8388611);
            }
        });
        fitSwitch = (Switch) view.findViewById(R.id.fitswitch);
        // Restored before the change listener is attached at the end of this method, so this
        // setChecked does not start a Google Fit connect.
        if (preferences.getBoolean(AppUtils.googleFitKey)) {
            fitSwitch.setChecked(true);
        } else {
            fitSwitch.setChecked(false);
        }
        this.logoutLayout = view.findViewById(R.id.btnlogouts);
        this.profileLogoutLayout = view.findViewById(R.id.btmylogoutprofile);


        // A Google login (isLoginKey) and a Facebook login (isFacebookLoginKey) both show the
        // profile and logout rows; with neither, both rows are hidden.
        if (preferences.getBoolean(AppUtils.isLoginKey)) {
            this.profileLogoutLayout.setVisibility(View.VISIBLE);
            this.logoutLayout.setVisibility(View.VISIBLE);
        } else if (preferences.getBoolean(AppUtils.isFacebookLoginKey)) {
            this.profileLogoutLayout.setVisibility(View.VISIBLE);
            this.logoutLayout.setVisibility(View.VISIBLE);
        } else {
            this.profileLogoutLayout.setVisibility(View.GONE);
            this.logoutLayout.setVisibility(View.GONE);

        }
        // The rate row disappears once any rating has been given, because every star choice writes
        // rateDoneKey.
        if (preferences.getBoolean(AppUtils.rateDoneKey)) {
            this.rateLayout.setVisibility(View.GONE);
        } else {
            this.rateLayout.setVisibility(View.VISIBLE);
        }


        ImageView adtextview = view.findViewById(R.id.btnadtext);
        AppBarLayout appBarLayout = view.findViewById(R.id.appbar);
        TextView tvtextview = view.findViewById(R.id.tvtext);
        final CollapsingToolbarLayout collapsingToolbarLayout = view.findViewById(R.id.collapsingToolbar);
        Typeface typeface = ResourcesCompat.getFont(Objects.requireNonNull(getContext()), R.font.fontr_r);
        collapsingToolbarLayout.setCollapsedTitleTypeface(typeface);
        collapsingToolbarLayout.setExpandedTitleTypeface(typeface);

        // Tints the menu icon white while the toolbar is collapsed and black while it is expanded.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBar, int verticalOffset) {
                // Switches the icon tint when the visible toolbar height drops below twice its
                // minimum height. For example, with a height of 400 and a minimum of 150 the
                // threshold is 300: an offset of -120 leaves 280, so the icon turns white, while
                // an offset of -50 leaves 350, so it turns black.
                if (collapsingToolbarLayout.getHeight() + verticalOffset < 2 * ViewCompat.getMinimumHeight(collapsingToolbarLayout)) {
                    ivmenu.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                } else {
                    ivmenu.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
                }
            }
        });

        this.maleImage = view.findViewById(R.id.ivmale);
        this.genderText = view.findViewById(R.id.text_gender);
        this.weightText = view.findViewById(R.id.weight_user);
        this.ageText = view.findViewById(R.id.age_user);
        this.heightText = view.findViewById(R.id.height_user);

        String gender = preferences.getString(AppUtils.genderKey);
        Log.e("gender", gender);


        // Only the exact string "Male" picks the male image; any other stored value, including a
        // different case, shows the female one.
        if (gender.equals("Male")) {
            maleImage.setImageResource(R.drawable.img_smale);
        } else {
            maleImage.setImageResource(R.drawable.img_sfemale);

        }
        genderText.setText(gender);
        // No conversion happens here: the stored number is shown with a unit chosen by the flag,
        // so a stored 70 reads "70 kg" or "70 lb".
        if (preferences.getBoolean(AppUtils.isKgKey)) {
            weightText.setText((preferences.getInt(AppUtils.weightKey)) + " kg");
        } else {
            weightText.setText((preferences.getInt(AppUtils.weightKey)) + " lb");
        }
        int age = preferences.getInt(AppUtils.ageKey);
        ageText.setText(String.valueOf(age));
        // Height is stored as a float, so a stored 5.5 with the cm flag off is shown as "5.5 ft".
        if (preferences.getBoolean(AppUtils.isCmKey)) {
            heightText.setText((preferences.getFloat(AppUtils.heightKey)) + " cm");
        } else {
            heightText.setText((preferences.getFloat(AppUtils.heightKey)) + " ft");
        }


        ((ImageView) view.findViewById(R.id.ivshop)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingsFragment.this.getContext(), MaleAppstoreActivity.class);
                SettingsFragment.this.startActivity(intent);

            }
        });
        this.profileNameText = (TextView) view.findViewById(R.id.profilename);
        this.profileImage = (AvatarImageView) view.findViewById(R.id.profile_image);
        ((LinearLayout) view.findViewById(R.id.btcoine)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingsFragment.this.context, CoinCenterFragment.class);
                SettingsFragment.this.startActivity(intent);
            }
        });
        this.shareLayout = (LinearLayout) view.findViewById(R.id.btnshare);
        this.privacyLayout = (LinearLayout) view.findViewById(R.id.btnprivacy);
        this.voiceLanguages = getResources().getStringArray(R.array.voicelanguage);
        this.appLanguages = getResources().getStringArray(R.array.applanguage);
        this.voiceLanguageText = (TextView) view.findViewById(R.id.txtvoicelan);
        this.appLanguageText = (TextView) view.findViewById(R.id.txtapplan);
        this.voiceLanguageText.setText(this.selectedVoiceLanguage);
        this.appLanguageText.setText(this.selectedAppLanguage);
        final ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_container);
        final LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.adframe);
        final FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.adframe4);
        // Picks the ad format from the shared flag. A loaded native ad sets it true and a loaded
        // banner sets it false, so successful loads alternate formats on each visit. A failed load
        // leaves the flag, and therefore the next choice, unchanged.
        FitnessApplication.isAdLoader(shimmerFrameLayout);
        if (AppUtils.cachedFlagX3) {
            linearLayout.setVisibility(View.GONE);
            loadBannerAd(this.context, frameLayout, shimmerFrameLayout);
        } else {
            frameLayout.setVisibility(View.GONE);
            loadNativeAd(this.context, linearLayout, shimmerFrameLayout);
        }
        ((TextView) view.findViewById(R.id.txtversion)).setText("Version 1.0.3");
        // The remove-ads row shows only while the purchase flag is false.
        if (!preferences.getBoolean(AppUtils.isPurchasedKey)) {
            this.removeAdsLayout.setVisibility(View.VISIBLE);
        } else {
            this.removeAdsLayout.setVisibility(View.GONE);
        }
        // For a Facebook login, loads the stored picture URL into the avatar and builds the name
        // by joining first and last name with no space, so "Ann" and "Lee" become "AnnLee".
        if (!preferences.getBoolean(AppUtils.isFacebookLoginKey)) {
            this.profileLogoutLayout.setVisibility(View.GONE);
        } else {
            String facebook_Image = preferences.getString(AppUtils.userFbImageKey);
            this.profileLogoutLayout.setVisibility(View.VISIBLE);
            CoinCenterFragment.profileAvatar.setState(2);
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(FitnessApplication.getInstance()).load(facebook_Image).apply(requestOptions).into(this.profileImage);
            String NAME = preferences.getString(AppUtils.userFbFirstNameKey) + preferences.getString(AppUtils.userFbLastNameKey);
            Log.e("coinUSERFBFIRSTNAME", preferences.getString(AppUtils.userFbFirstNameKey) + preferences.getString(AppUtils.userFbLastNameKey));
            // The name is also pushed into static views on Activity_Home and CoinCenterFragment,
            // which may not exist yet. Any exception here is ignored, so the remaining lines of
            // this block are skipped silently.
            try {
                this.profileNameText.setText(NAME);
                Activity_Home.nameText.setText(NAME);
                CoinCenterFragment.profileNameView.setText(NAME);
                CoinCenterFragment.loginButton.setVisibility(View.GONE);
                Activity_Home.actionButton.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }

        }
        // Must follow the view lookups above, because it attaches listeners to those row fields.
        setClickListeners();
        this.profileNameText = (TextView) view.findViewById(R.id.profilename);
        this.profileImage = (AvatarImageView) view.findViewById(R.id.profile_image);
        this.logoutText = (TextView) view.findViewById(R.id.btnlogut);
        // The row and its text share one handler. A Google login goes to showLogoutConfirm, which
        // revokes access; anything else goes to showLogoutDialog, which logs out of Facebook and
        // clears stored user data.
        this.logoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SettingsFragment.this.preferences.getBoolean(AppUtils.isLoginKey)) {
                    SettingsFragment.this.showLogoutConfirm();
                } else {
                    SettingsFragment.this.showLogoutDialog();
                }
            }
        });
        this.logoutText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SettingsFragment.this.preferences.getBoolean(AppUtils.isLoginKey)) {
                    SettingsFragment.this.showLogoutConfirm();
                } else {
                    SettingsFragment.this.showLogoutDialog();
                }
            }
        });

        // Toggling on builds and connects a new client. connect is asynchronous, so the
        // isConnected check right after it sees the state at that moment, and the onConnected
        // callback in connectGoogleFit writes true later. Toggling off writes false immediately.
        // disconnectFit may later write true again if disabling fails.
        this.fitSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    connectGoogleFit();
                    if (Activity_Home.googleApiClient.isConnected()) {
                        Log.e("TAG", "Googlefit connecteddd");
                        SettingsFragment.this.preferences.putBoolean(AppUtils.googleFitKey, true);

                    } else {
                        SettingsFragment.this.preferences.putBoolean(AppUtils.googleFitKey, false);
                    }
                } else {
                    SettingsFragment.this.disconnectFit();
                    SettingsFragment.this.preferences.putBoolean(AppUtils.googleFitKey, false);
                }
            }
        });

    }


    /**
     * On success, copies the account fields and refreshes the profile UI with
     * updateProfileUi(true) followed by showProfile. On failure, updateProfileUi(false) runs,
     * which keeps a Facebook session but otherwise clears the stored user keys and resets the
     * shared headers to the logged-out state.
     */
    public final void processSignIn(GoogleSignInResult result) {
        if (result.isSuccess()) {
            this.googleAccount = result.getSignInAccount();
            // requireNonNull throws at once if a successful result carries no account, so the
            // field reads below cannot see a null account.
            this.googleId = Objects.requireNonNull(this.googleAccount).getDisplayName();
            this.googleEmail = this.googleAccount.getEmail();
            this.googleAccount.getId();
            this.accountCode = String.valueOf(this.googleAccount.getPhotoUrl());
            this.displayName = this.googleAccount.getGivenName();
            Log.e("GFirstname", this.displayName);
            this.googleAccount.getFamilyName();
            if (!(this.preferences.getBoolean(AppUtils.isLoginKey) || this.googleEmail == null)) {
                this.preferences.getString(AppUtils.fcmTokenKey);
            }
            updateProfileUi(true);
            showProfile(this.googleId, this.accountCode);
        } else {
            updateProfileUi(false);
        }
    }

    /**
     * Shows str as the name. With no photo, either null or the text "null", it switches the avatar
     * to a letter badge using the first character. An empty name makes substring throw, which is
     * caught and printed, leaving the badge without a letter. With a photo URL, Glide loads it
     * into the avatar.
     */
    public void showProfile(String str, String str2) {
        this.profileNameText.setText(str);
        if (str2 == null || str2.equals("null")) {
            try {
                this.profileImage.setState(1);
                this.profileImage.setAvatarBackgroundColor(getResources().getColor(R.color.endColor));
                this.profileImage.setText(str.substring(0, 1));
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            this.profileImage.setState(2);
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(FitnessApplication.getInstance()).load(str2).apply(requestOptions).into(this.profileImage);
        }

    }

    /**
     * With true, it shows the stored first and last name joined with no space. With false and a
     * Facebook login, it repeats the Facebook profile fill from onViewCreated. With false and no
     * Facebook login, it removes the stored id, email and names, clears isLoginKey and restores
     * the logged-out header on Activity_Home and CoinCenterFragment.
     */
    public final void updateProfileUi(boolean z) {

        if (z) {
            String USERNAME = preferences.getString(AppUtils.userFirstNameKey) + preferences.getString(AppUtils.userLastNameKey);
            try {
                this.profileNameText.setText(USERNAME);
            } catch (Exception ignored) {
            }
        } else if (preferences.getBoolean(AppUtils.isFacebookLoginKey)) {
            String facebook_Image = preferences.getString(AppUtils.userFbImageKey);
            this.profileLogoutLayout.setVisibility(View.VISIBLE);
            CoinCenterFragment.profileAvatar.setState(2);
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(FitnessApplication.getInstance()).load(facebook_Image).apply(requestOptions).into(this.profileImage);
            String NAME = preferences.getString(AppUtils.userFbFirstNameKey) + preferences.getString(AppUtils.userFbLastNameKey);
            Log.e("coinUSERFBFIRSTNAME", preferences.getString(AppUtils.userFbFirstNameKey) + preferences.getString(AppUtils.userFbLastNameKey));
            try {
                this.profileNameText.setText(NAME);
                Activity_Home.nameText.setText(NAME);
                CoinCenterFragment.profileNameView.setText(NAME);
                CoinCenterFragment.loginButton.setVisibility(View.GONE);
                Activity_Home.actionButton.setVisibility(View.GONE);


            } catch (Exception ignored) {
            }
        } else {
            this.preferences.remove(AppUtils.userIdKey);
            this.preferences.remove(AppUtils.userEmailKey);
            this.preferences.remove(AppUtils.userFirstNameKey);
            this.preferences.remove(AppUtils.userLastNameKey);
            this.preferences.putBoolean(AppUtils.isLoginKey, false);

            // These two Activity_Home layouts are set visible outside the try, so unlike the lines
            // below they are not protected from a missing static view.
            Activity_Home.rightNavLayout.setVisibility(View.VISIBLE);
            Activity_Home.leftNavLayout.setVisibility(View.VISIBLE);
            // The static views may belong to screens that are not alive; any exception is ignored
            // and the rest of the reset is skipped.
            try {
                Activity_Home.avatarImage.setState(2);
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Glide.with(FitnessApplication.getInstance()).load(R.drawable.img_profile).apply(requestOptions).into(Activity_Home.avatarImage);
                Activity_Home.actionButton.setText("Log in");
                Activity_Home.actionButton.setVisibility(View.VISIBLE);
                CoinCenterFragment.loginButton.setVisibility(View.VISIBLE);
                Activity_Home.nameText.setText(Activity_Home.nickname);
                CoinCenterFragment.loginButton.setText("Log in");
                CoinCenterFragment.profileNameView.setText(Activity_Home.nickname);
                CoinCenterFragment.profileAvatar.setState(2);
                Glide.with(FitnessApplication.getInstance()).load(R.drawable.img_profile).apply(requestOptions).into(CoinCenterFragment.profileAvatar);


            } catch (Exception ignored) {
            }
        }

    }

    @Override
    public void onStart() {

        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);

        // Handles only request code 9001, and only while no Google login is stored; every other
        // result is left to the base class.
        if (!this.preferences.getBoolean(AppUtils.isLoginKey) && i == 9001) {

            processSignIn(Auth.GoogleSignInApi.getSignInResultFromIntent(intent));

        }

    }


    /**
     * Speaks the test sentence only if nothing is already playing, but shows the question dialog
     * either way. Both buttons just dismiss it, so the answer is not recorded.
     */
    public void testVoice() {
        if (!this.fitnessApp.isSpeaking()) {
            this.fitnessApp.speak("Did you hear the test voice?");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Did you hear the test voice?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Button colours are set in the show listener because the dialog's buttons are
                // only available once it is shown.
                alert.getButton(-2).setTextColor(SettingsFragment.this.getResources().getColor(R.color.tbtncolor));
                alert.getButton(-1).setTextColor(SettingsFragment.this.getResources().getColor(R.color.tbtncolor));
            }
        });
        alert.show();
    }

    /**
     * The label changes at once, and the dismissal is posted 500 ms later on the thread that
     * created the Handler.
     */
    private void onVoiceLanguageSelected(DialogInterface dialog, int position) {
        new Handler().postDelayed(dialog::dismiss, 500);
        this.selectedVoiceLanguage = this.voiceLanguages[position];
        this.voiceLanguageText.setText(this.selectedVoiceLanguage);
        // position indexes voiceLanguages, the same array the dialog was built from, so it is
        // always in range.
        Toast.makeText(context, "Position: " + position + " Value: " + this.voiceLanguages[position], Toast.LENGTH_LONG).show();
    }

    /**
     * The initial checked item is always index 0, whatever was chosen before, because the
     * selection is kept only in selectedAppLanguage. Choosing an item updates the label and field
     * at once and dismisses the dialog 500 ms later.
     */
    public void showLanguageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getContext()), R.style.MaterialThemeDialog);
        builder.setSingleChoiceItems(this.appLanguages, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                SettingsFragment.this.selectedAppLanguage = SettingsFragment.this.appLanguages[which];
                SettingsFragment.this.appLanguageText.setText(SettingsFragment.this.selectedAppLanguage);
                Toast.makeText(SettingsFragment.this.context, "Position: " + which + " Value: " + SettingsFragment.this.appLanguages[which], Toast.LENGTH_LONG).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, 500);
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Builds the feedback form from dialog_feedback and keeps it in feedbackDialog so its buttons
     * can dismiss it.
     */
    public void showFeedbackDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View customView = LayoutInflater.from(context).inflate(R.layout.dialog_feedback, null);
        builder.setView(customView);
        this.feedbackDialog = builder.create();
        // A transparent window background lets the custom layout's own shape show through.
        Objects.requireNonNull(this.feedbackDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

        EditText feedText = customView.findViewById(R.id.customfeedback);

        CheckBox first_feed = customView.findViewById(R.id.feed1);
        CheckBox second_feed = customView.findViewById(R.id.feed2);
        CheckBox third_feed = customView.findViewById(R.id.feed3);
        CheckBox four_feed = customView.findViewById(R.id.feed4);
        CheckBox five_feed = customView.findViewById(R.id.feed5);
        feedText.setVisibility(View.VISIBLE);
        feedbackOption1 = feedbackOption2 = feedbackOption3 = feedbackOption4 = feedbackOption5 = "";
        // Each box records its label when checked. Unchecking clears its
        // field, and all five fields start empty.
        first_feed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (first_feed.isChecked()) {
                    feedbackOption1 = first_feed.getText().toString();
                } else {
                    feedbackOption1 = "";
                }
            }
        });

        second_feed.setOnClickListener(new View.OnClickListener() {
            @Override
            public  void  onClick(View view){
                if (second_feed.isChecked()) {

                    feedbackOption2  = second_feed.getText().toString();
                } else {
                    feedbackOption2 = "";
                }
            }
        });
        third_feed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (third_feed.isChecked()) {
                    feedbackOption3 = third_feed.getText().toString();

                } else {
                    feedbackOption3 = "";
                }
            }
        });
        four_feed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (four_feed.isChecked()) {

                    feedbackOption4 = four_feed.getText().toString();

                } else {
                    feedbackOption4 = "";
                }
            }
        });
        five_feed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (five_feed.isChecked()) {

                    feedbackOption5 = five_feed.getText().toString();

                } else {
                    feedbackOption5 = "";
                }
            }
        });


        ((TextView) customView.findViewById(R.id.btnok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submits the free text, the stored email and device id, and a device string such
                // as "brand, device, manufacturer, 1.0.3" together with the five options.
                // sendRating is asynchronous, so the dialog closes without waiting for the server.
                Log.e("mUid", SettingsFragment.this.preferences.getString(AppUtils.userIdKey));
                String feedback = feedText.getText().toString();
                String email = SettingsFragment.this.preferences.getString(AppUtils.userEmailKey);
                String deviceId = SettingsFragment.this.preferences.getString("device_id");
                String deviceName = Build.BRAND + ", " + Build.DEVICE + ", " + Build.MANUFACTURER + ", 1.0.3";
                String androidVersion = Build.VERSION.RELEASE;
                SettingsFragment.this.sendRating(deviceId, deviceName, androidVersion, email, feedbackOption1,feedbackOption2,feedbackOption3,feedbackOption4,feedbackOption5, feedback);
                Log.e("mOp4",feedbackOption4);
                Log.e("mOp5",feedbackOption5);
                SettingsFragment.this.feedbackDialog.dismiss();
            }
        });
        ((TextView) customView.findViewById(R.id.btnclose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing, like cancelling below, sets the shared cachedFlagW0; submitting with OK
                // does not.
                AppUtils.cachedFlagW0 = true;
                SettingsFragment.this.feedbackDialog.dismiss();
            }
        });
        this.feedbackDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                AppUtils.cachedFlagW0 = true;
            }
        });
        this.feedbackDialog.show();
    }


    /**
     * Logout path for a Google login. YES hides both rows at once and starts revokeAccess through
     * disconnectGoogleFit, whose callback later runs updateProfileUi(false) to clear the stored
     * user data.
     */
    public void showLogoutConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("Are you sure ?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                disconnectGoogleFit();
                SettingsFragment.this.profileLogoutLayout.setVisibility(View.GONE);
                SettingsFragment.this.logoutLayout.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Colours are applied in onShow because the buttons are only available once the
                // dialog is shown.
                alert.getButton(-2).setTextColor(SettingsFragment.this.getResources().getColor(R.color.themegreen));
                alert.getButton(-1).setTextColor(SettingsFragment.this.getResources().getColor(R.color.themegreen));
            }
        });
        alert.show();
    }

    /**
     * Logout path for a Facebook login. YES ends the Facebook session, clears both login flags and
     * the stored id, email and names, and resets the shared headers in the same way as
     * updateProfileUi(false).
     */
    public void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Are you sure ?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Facebook log-out
                com.facebook.login.LoginManager.getInstance().logOut();
                SettingsFragment.this.preferences.putBoolean(AppUtils.isFacebookLoginKey, false);
                SettingsFragment.this.profileLogoutLayout.setVisibility(View.GONE);
                SettingsFragment.this.logoutLayout.setVisibility(View.GONE);
                SettingsFragment.this.preferences.remove(AppUtils.userIdKey);
                SettingsFragment.this.preferences.remove(AppUtils.userEmailKey);
                SettingsFragment.this.preferences.remove(AppUtils.userFirstNameKey);
                SettingsFragment.this.preferences.remove(AppUtils.userLastNameKey);
                SettingsFragment.this.preferences.putBoolean(AppUtils.isLoginKey, false);
                Activity_Home.rightNavLayout.setVisibility(View.VISIBLE);
                Activity_Home.leftNavLayout.setVisibility(View.VISIBLE);
                // The static header views may not exist; any exception is ignored and the
                // remaining resets are skipped, while the dialog is still dismissed below.
                try {
                    Activity_Home.avatarImage.setState(2);
                    RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                    Glide.with(FitnessApplication.getInstance()).load(R.drawable.img_profile).apply(requestOptions).into(Activity_Home.avatarImage);
                    Activity_Home.actionButton.setText("Log in");
                    Activity_Home.actionButton.setVisibility(View.VISIBLE);
                    CoinCenterFragment.loginButton.setVisibility(View.VISIBLE);
                    Activity_Home.nameText.setText(Activity_Home.nickname);
                    CoinCenterFragment.loginButton.setText("Log in");
                    CoinCenterFragment.profileNameView.setText(Activity_Home.nickname);
                    CoinCenterFragment.profileAvatar.setState(2);
                    Glide.with(FitnessApplication.getInstance()).load(R.drawable.img_profile).apply(requestOptions).into(CoinCenterFragment.profileAvatar);
                } catch (Exception ignored) {
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                alert.getButton(-2).setTextColor(SettingsFragment.this.getResources().getColor(R.color.themegreen));
                alert.getButton(-1).setTextColor(SettingsFragment.this.getResources().getColor(R.color.themegreen));
            }
        });
        alert.show();
    }

    /**
     * Revokes the app's Google access through the shared client. The callback runs
     * updateProfileUi(false) whatever status comes back. An exception while issuing the call is
     * printed, and then no UI reset happens.
     */
    public final void disconnectGoogleFit() {
        try {
            Auth.GoogleSignInApi.revokeAccess(Activity_Home.googleApiClient).setResultCallback(new ResultCallback<com.google.android.gms.common.api.Status>() {
                @Override
                public void onResult(com.google.android.gms.common.api.Status status) {
                    SettingsFragment.this.updateProfileUi(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new client with the History and Config APIs and the activity-read scope on the
     * default account, stores it in Activity_Home.googleApiClient and connects. On connect it
     * writes googleFitKey true, checks the switch, starts StepCountTask and InsertStepsTask, and
     * shows a toast.
     */
    public final void connectGoogleFit() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getContext());
        builder.addApi(Fitness.HISTORY_API);
        builder.addApi(Fitness.CONFIG_API);
        builder.addScope(new Scope("https://www.googleapis.com/auth/fitness.activity.read"));
        builder.useDefaultAccount();
        builder.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnectionSuspended(int cause) {
                // Cause codes 2 and 1 are logged with the messages shown; any other cause is
                // ignored.
                if (cause == 2) {
                    Log.i("TAG", "Connection lost.  Cause: Network Lost.");
                } else if (cause == 1) {
                    Log.i("TAG", "Connection lost.  Reason: Service Disconnected");
                }
            }

            @Override
            public void onConnected(Bundle bundle) {
                SettingsFragment.this.preferences.putBoolean(AppUtils.googleFitKey, true);
                SettingsFragment.this.fitSwitch.setChecked(true);
                new StepCountTask().execute();
                new InsertStepsTask().execute();
                Toast.makeText(SettingsFragment.this.getContext(), "Google Fit is Successfully Connected", Toast.LENGTH_LONG).show();
            }
        });
        // Auto-management ties the client's connect and disconnect to the hosting activity's
        // lifecycle. On failure it shows a toast, opens Bottom_HomenewActivity with
        // "notificationcome" set to "false" and writes googleFitKey false.
        builder.enableAutoManage(getActivity(), 1, new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(ConnectionResult connectionResult) {
                Log.i("TAG", "Google Play services connection failed. Cause: " + connectionResult.toString());
                Toast.makeText(SettingsFragment.this.getContext(),
                        "Exception while connecting to Google Play services, might be because you didn't allow access",
                        1).show();
                Intent intent = new Intent(SettingsFragment.this.getContext(), Bottom_HomenewActivity.class);
                intent.putExtra("notificationcome", "false");
                SettingsFragment.this.startActivity(intent);
                SettingsFragment.this.preferences.putBoolean(AppUtils.googleFitKey, false);
                SettingsFragment.this.fitSwitch.setChecked(true);
            }
        });
        (Activity_Home.googleApiClient = builder.build()).connect();
    }

    /**
     * A null client does nothing. A client that is not connected only logs and returns, leaving
     * the caller's write of false as the final value. Otherwise it calls disableFit, and the
     * result writes false and toasts on success, or writes true and toasts an error on failure.
     */
    public void disconnectFit() {
        GoogleApiClient client = Activity_Home.googleApiClient;
        if (client != null) {
            if (!client.isConnected()) {
                Log.e("TAG", "Google Fit wasn't connected");
                return;
            }
            Fitness.ConfigApi.disableFit(Activity_Home.googleApiClient).setResultCallback(new ResultCallback<com.google.android.gms.common.api.Status>() {
                @Override
                public void onResult(com.google.android.gms.common.api.Status status) {
                    if (status.isSuccess()) {
                        Log.e("TAG", "Google Fit disabled");
                        SettingsFragment.this.preferences.putBoolean(AppUtils.googleFitKey, false);
                        Toast.makeText(SettingsFragment.this.getActivity(), "Google Fit is Successfully Disconnected", Toast.LENGTH_LONG).show();
                    } else {
                        Log.e("TAG", "Google Fit wasn't disabled " + status);
                        SettingsFragment.this.preferences.putBoolean(AppUtils.googleFitKey, true);
                        Toast.makeText(SettingsFragment.this.getContext(), "Error!!! \nGoogle Fit is not Disconnected", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    // Inserts a step data point for the last hour into the History API and waits for the result.
    public void insertStepData() {
        // The window ends now and starts one hour earlier; for example, a call at 10:00 covers
        // 09:00 to 10:00.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        long endTime = calendar.getTimeInMillis();
        calendar.add(Calendar.HOUR_OF_DAY, -1);
        long startTime = calendar.getTimeInMillis();
        Log.e("start", String.valueOf(startTime));
        Log.e("endTime", String.valueOf(endTime));
        // The data source is registered under this app's package with the distance-delta type, so
        // the point below carries FIELD_DISTANCE.
        DataSource.Builder sourceBuilder = new DataSource.Builder();
        sourceBuilder.setAppPackageName(getContext());
        sourceBuilder.setDataType(DataType.TYPE_DISTANCE_DELTA);
        sourceBuilder.setStreamName("TAG - step count");
        sourceBuilder.setType(0);
        DataSet dataSet = DataSet.create(sourceBuilder.build());
        DataPoint dataPoint = dataSet.createDataPoint();
        dataPoint.setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS);
        // Each call adds one fixed distance value of 0.1 for the whole hour.
        dataPoint.getValue(Field.FIELD_DISTANCE).setFloat(0.1F);
        dataSet.add(dataPoint);
        Log.i("TAG", "Inserting the dataset in the History API.");
        // Blocks the calling thread for up to 1000 minutes waiting for the insert. On success it
        // starts FitTotalTask to read back the day's distance total.
        if (!Fitness.HistoryApi.insertData(Activity_Home.googleApiClient, dataSet).await(1000L, TimeUnit.MINUTES).isSuccess()) {
            Log.i("TAG", "There was a problem inserting the dataset.");
        } else {
            Log.i("TAG", "Data insert was successful!");
            new FitTotalTask().execute();
        }
    }

    /**
     * Decodes the share_image drawable, writes it as a full-quality PNG named Share1.png in the
     * public Pictures directory, overwriting any earlier copy, and shares it with a text line
     * through a chooser.
     */
    public void shareApp(Context context2) {
        Bitmap bitmap = BitmapFactory.decodeResource(context2.getResources(), R.drawable.share_image);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Share1.png");
        // A failed write is only printed; the share still goes ahead with the URI below, even if
        // the file was not written.
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The authority is the package name plus ".provider", so a FileProvider with that exact
        // authority must be declared for this to resolve.
        Uri uri = FileProvider.getUriForFile(context2, context2.getPackageName() + ".provider", file);
        Intent intent = new Intent("android.intent.action.SEND");
        // NEW_TASK lets the chooser start from whatever context is passed in, not only from an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.putExtra("android.intent.extra.TEXT", "1 Leg Pain relief  - Workout at: https://play.google.com/store/apps/details?id=com.example.fitnessapp");
        intent.setType("image/*");
        context2.startActivity(Intent.createChooser(intent, "Share with"));
    }

    /**
     * Opens the store listing page for this app's own package name. If no app can handle the VIEW
     * intent, a toast is shown instead of crashing.
     */
    public void openPlayStoreRating() {
        Activity activity = getActivity();
        Objects.requireNonNull(activity);
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        Intent myAppLinkToMarket = new Intent("android.intent.action.VIEW", uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Always opens with the first voice language checked; the choice is handled by
     * onVoiceLanguageSelected.
     */
    public void showVoiceLanguageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MaterialThemeDialog);
        int selectedIndex = 0;
        builder.setSingleChoiceItems(this.voiceLanguages, selectedIndex, (dialogInterface, i1) -> onVoiceLanguageSelected(dialogInterface, i1));
        AlertDialog alert = builder.create();
        alert.show();
    }

    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public void showVoiceMuteDialog() {
        // Shows the three voice switches loaded from preferences. Each switch is restored before
        // its listener is attached, so opening the dialog writes nothing.
        Dialog dialog = new Dialog(this.context);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        // FEATURE_NO_TITLE is requested before setContentView, as the platform
        // requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_mutevoice);

        Switch mutevoiceswitch = dialog.findViewById(R.id.switchmute);
        Switch guidevoiceswitch = dialog.findViewById(R.id.switchguidevoice);
        Switch tipsvoiceswitch = dialog.findViewById(R.id.switchtipsvoice);

        ((TextView) dialog.findViewById(R.id.txtdialok)).setOnClickListener(view -> dialog.dismiss());


        if (preferences.getBoolean(AppUtils.isMuteKey)) {
            mutevoiceswitch.setChecked(true);
        } else {
            mutevoiceswitch.setChecked(false);
        }
        if (preferences.getBoolean(AppUtils.isGuideKey)) {
            guidevoiceswitch.setChecked(true);
        } else {
            guidevoiceswitch.setChecked(false);
        }
        if (preferences.getBoolean(AppUtils.isTipsKey)) {
            tipsvoiceswitch.setChecked(true);
        } else {
            tipsvoiceswitch.setChecked(false);
        }

        // The lambdas forward to the helper methods. Because those helpers call setChecked on
        // other switches, their listeners can fire in a chain.
        mutevoiceswitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                updateMuteSwitches(mutevoiceswitch, guidevoiceswitch, tipsvoiceswitch, buttonView, isChecked));

        guidevoiceswitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                updateGuideVoiceSwitch(guidevoiceswitch, mutevoiceswitch, buttonView, isChecked));

        tipsvoiceswitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                updateTipsVoiceSwitch(tipsvoiceswitch, mutevoiceswitch, buttonView, isChecked));

        // The copied attributes are applied only after show, when the dialog's window is attached.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = -1;
        lp.height = -2;
        dialog.show();
        Objects.requireNonNull(dialog.getWindow()).setAttributes(lp);
    }

    /**
     * Muting turns guide and tips off, and unmuting turns both on, with every flag written. For
     * example, unmuting sets guide to true, which fires updateGuideVoiceSwitch. That listener
     * finds mute already false, so it only writes isGuideKey true.
     */
    private void updateMuteSwitches(Switch muteSwitch, Switch guideSwitch, Switch tipsSwitch, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            muteSwitch.setChecked(true);
            guideSwitch.setChecked(false);
            tipsSwitch.setChecked(false);
            preferences.putBoolean(AppUtils.isMuteKey, true);
            preferences.putBoolean(AppUtils.isGuideKey, false);
            preferences.putBoolean(AppUtils.isTipsKey, false);
        } else {
            muteSwitch.setChecked(false);
            guideSwitch.setChecked(true);
            tipsSwitch.setChecked(true);
            preferences.putBoolean(AppUtils.isMuteKey, false);
            preferences.putBoolean(AppUtils.isGuideKey, true);
            preferences.putBoolean(AppUtils.isTipsKey, true);
        }
    }

    /**
     * Turning guide on while muted unchecks mute, which fires updateMuteSwitches(false) and turns
     * tips on as well. Starting from all muted, switching guide on therefore ends with mute off
     * and both guide and tips on. Turning guide off writes only its own flag.
     */
    private void updateGuideVoiceSwitch(Switch guideSwitch, Switch muteSwitch, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            guideSwitch.setChecked(true);
            if (muteSwitch.isChecked()) {
                muteSwitch.setChecked(false);
                preferences.putBoolean(AppUtils.isMuteKey, false);
            }
            preferences.putBoolean(AppUtils.isGuideKey, true);
        } else {
            guideSwitch.setChecked(false);
            preferences.putBoolean(AppUtils.isGuideKey, false);
        }
    }

    /**
     * Mirrors updateGuideVoiceSwitch for tips. Clearing mute here also fires
     * updateMuteSwitches(false), which turns guide on too.
     */
    private void updateTipsVoiceSwitch(Switch tipsSwitch, Switch muteSwitch, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            tipsSwitch.setChecked(true);
            if (muteSwitch.isChecked()) {
                muteSwitch.setChecked(false);
                preferences.putBoolean(AppUtils.isMuteKey, false);
            }
            preferences.putBoolean(AppUtils.isTipsKey, true);
        } else {
            tipsSwitch.setChecked(false);
            preferences.putBoolean(AppUtils.isTipsKey, false);
        }
    }

    /**
     * Shows the star and smiley dialog. Any star change closes it and sends the user on: ratings 0
     * to 3 open the feedback form, 4 opens the store-rating prompt, and each of these writes
     * rateDoneKey. Close and cancel set cachedFlagW0, while "next time" only dismisses the dialog.
     */
    public void showRateExperienceDialog() {
        this.experienceDialog = new Dialog(this.context);
        Objects.requireNonNull(this.experienceDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        this.experienceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.experienceDialog.setContentView(R.layout.dialog_rateexperience);
        final TextView okButton = this.experienceDialog.findViewById(R.id.btnok);
        final TextView closeButton = this.experienceDialog.findViewById(R.id.btnclose);
        final TextView desText = this.experienceDialog.findViewById(R.id.txtdesx);
        final TextView nextText = this.experienceDialog.findViewById(R.id.tvnexttime);
        final SmileyRatingView smileyRatingView = this.experienceDialog.findViewById(R.id.smiley_view);
        final RatingBar ratingBar = this.experienceDialog.findViewById(R.id.rating_bar);

        // Reset before the listener is attached, so this call does not trigger the switch below.
        ratingBar.setRating(0.0f);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar changedBar, float rating, boolean fromUser) {
                // Casting truncates toward zero, so 3 stars give 2 ("It's Ok"), 5 stars give 4,
                // and 2.5 stars would give 1. Zero stars give -1, which falls to the default case
                // and does nothing.
                SettingsFragment.this.ratingValue = (int) (rating - 1.0f);
                Log.d("Rating", String.valueOf(SettingsFragment.this.ratingValue));
                smileyRatingView.setSmiley(SettingsFragment.this.ratingValue);

                switch (SettingsFragment.this.ratingValue) {
                    case 0:
                        SettingsFragment.this.experienceDialog.dismiss();
                        SettingsFragment.this.showFeedbackDialog();
                        desText.setText("Hated it");
                        SettingsFragment.this.preferences.putBoolean(AppUtils.rateDoneKey, true);
                        return;
                    case 1:
                        SettingsFragment.this.experienceDialog.dismiss();
                        SettingsFragment.this.showFeedbackDialog();
                        desText.setText("Disliked it!");
                        SettingsFragment.this.preferences.putBoolean(AppUtils.rateDoneKey, true);
                        return;
                    case 2:
                        SettingsFragment.this.experienceDialog.dismiss();
                        SettingsFragment.this.showFeedbackDialog();
                        desText.setText("It's Ok");
                        SettingsFragment.this.preferences.putBoolean(AppUtils.rateDoneKey, true);
                        return;
                    case 3:
                        SettingsFragment.this.experienceDialog.dismiss();
                        SettingsFragment.this.showFeedbackDialog();
                        desText.setText("Liked it!");
                        SettingsFragment.this.preferences.putBoolean(AppUtils.rateDoneKey, true);
                        return;
                    case 4:
                        SettingsFragment.this.experienceDialog.dismiss();
                        SettingsFragment.this.showRateDialog();
                        desText.setText("Loved it");
                        SettingsFragment.this.preferences.putBoolean(AppUtils.rateDoneKey, true);
                        return;
                    default:
                        return;
                }
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the value from the last star change. If no star was touched, the field
                // still holds its previous value, starting at 0, so OK opens feedback unless a
                // 5-star rating was set.
                if (SettingsFragment.this.ratingValue == 4) {
                    SettingsFragment.this.experienceDialog.dismiss();
                    SettingsFragment.this.showRateDialog();
                } else {
                    SettingsFragment.this.experienceDialog.dismiss();
                    SettingsFragment.this.showFeedbackDialog();
                }
            }
        });
        nextText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsFragment.this.experienceDialog.dismiss();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.cachedFlagW0 = true;
                SettingsFragment.this.experienceDialog.dismiss();
            }
        });
        this.experienceDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                AppUtils.cachedFlagW0 = true;
            }
        });
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(this.experienceDialog.getWindow().getAttributes());
        lp.width = -1;
        lp.height = -2;
        this.experienceDialog.show();
        Objects.requireNonNull(this.experienceDialog.getWindow()).setAttributes(lp);
    }

    /**
     * Store-rating prompt. "Rate us" dismisses it and opens the store page; close only dismisses
     * it. Its width and height are applied after show, as in the other custom dialogs.
     */
    public void showRateDialog() {
        this.rateDialog = new Dialog(context);
        Objects.requireNonNull(this.rateDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        this.rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.rateDialog.setContentView(R.layout.dialog_rateonplay);
        TextView rateUs = (TextView) this.rateDialog.findViewById(R.id.btnrateus);
        TextView close = (TextView) this.rateDialog.findViewById(R.id.btnclose);
        rateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsFragment.this.rateDialog.dismiss();
                SettingsFragment.this.openPlayStoreRating();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsFragment.this.rateDialog.dismiss();
            }
        });
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(this.rateDialog.getWindow().getAttributes());
        lp.width = -1;
        lp.height = -2;
        this.rateDialog.show();
        Objects.requireNonNull(this.rateDialog.getWindow()).setAttributes(lp);
    }

    /**
     * Attaches a handler to each row found in onViewCreated, so it must run after those lookups.
     * The reset row and the rate row both start the rating flow, or show a toast once rateDoneKey
     * is set.
     */
    public void setClickListeners() {
        this.profileLogoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingsFragment.this.context, Activity_MyProfile.class);
                SettingsFragment.this.startActivity(intent);
            }
        });
        this.soundOptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsFragment.this.showVoiceMuteDialog();
            }
        });
        this.reminderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingsFragment.this.context, ReminderMainActivity.class);
                SettingsFragment.this.startActivity(intent);
            }
        });
        this.testVoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsFragment.this.testVoice();
            }
        });
        this.voiceLanguageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsFragment.this.showVoiceLanguageDialog();
            }
        });
        this.downloadTtsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent installIntent = new Intent();
                    // Asks the device's text-to-speech engine to install its voice data. If no
                    // activity handles the action, a toast is shown.
                    installIntent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
                    installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    SettingsFragment.this.startActivity(installIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(SettingsFragment.this.context, "Oops! The function is not available in your device.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.deviceTtsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent checkIntent = new Intent();
                    // Opens the system text-to-speech settings screen by action name, with the
                    // same toast if it is unavailable.
                    checkIntent.setAction("com.android.settings.TTS_SETTINGS");
                    checkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    SettingsFragment.this.startActivity(checkIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(SettingsFragment.this.context, "Oops! The function is not available in your device.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.languageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsFragment.this.showLanguageDialog();
            }
        });
        this.resetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SettingsFragment.this.preferences.getBoolean(AppUtils.rateDoneKey)) {
                    SettingsFragment.this.showRateExperienceDialog();
                } else {
                    Toast.makeText(SettingsFragment.this.getContext(), "You have already evaluate this app", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.removeAdsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingsFragment.this.context, Activity_Purchase.class);
                SettingsFragment.this.startActivity(intent);
            }
        });
        this.rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SettingsFragment.this.preferences.getBoolean(AppUtils.rateDoneKey)) {
                    SettingsFragment.this.showRateExperienceDialog();
                } else {
                    Toast.makeText(SettingsFragment.this.getContext(), "you have already evaluate this app", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsFragment.this.shareApp(SettingsFragment.this.context);
            }
        });
        this.privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingsFragment.this.context, Activity_webview.class);
                // Activity_webview receives the policy address in the "link" extra.
                intent.putExtra("link", "http://app-maker.example/privacy-policy/");
                SettingsFragment.this.startActivity(intent);
            }
        });
    }

    /**
     * With a Google login, it tries a silent sign-in on the shared client and passes the result to
     * processSignIn, either right away if it is done or through a callback. A Facebook login shows
     * both rows. With neither, only the profile row is hidden and the logout row keeps its state
     * from onViewCreated.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.preferences.getBoolean(AppUtils.isLoginKey)) {
            OptionalPendingResult<GoogleSignInResult> pendingResult = Auth.GoogleSignInApi.silentSignIn(Activity_Home.googleApiClient);
            if (pendingResult.isDone()) {
                Log.e("Login_Result", "Yayy!");
                processSignIn(pendingResult.get());
            } else {
                pendingResult.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                    @Override
                    public void onResult(GoogleSignInResult result) {
                        processSignIn(result);
                    }
                });
            }
            this.profileLogoutLayout.setVisibility(View.VISIBLE);
            this.logoutLayout.setVisibility(View.VISIBLE);
        } else if (this.preferences.getBoolean(AppUtils.isFacebookLoginKey)) {
            this.profileLogoutLayout.setVisibility(View.VISIBLE);
            this.logoutLayout.setVisibility(View.VISIBLE);
        } else {
            this.profileLogoutLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned view itself.
        rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        new StatusBarHelper(this).tint(this, rootView, R.color.scolor2);
        return rootView;
    }

    /**
     * Marks Fit as connected and calls insertStepData directly on the thread that delivers this
     * callback.
     */
    @Override
    public void onConnected(Bundle bundle) {
        Log.e("HistoryAPI", "onConnected");
        this.fitSwitch.setChecked(true);
        this.preferences.putBoolean(AppUtils.googleFitKey, true);
        insertStepData();
    }

    /**
     * A suspension is treated as disconnected: the switch is unchecked and the flag written false.
     */
    @Override
    public void onConnectionSuspended(int i) {
        this.fitSwitch.setChecked(false);
        preferences.putBoolean(AppUtils.googleFitKey, false);
        Log.e("HistoryAPI", "onConnectionSuspended");
    }

    @SuppressLint("WrongConstant")
    public void sendRating(String deviceId, String deviceName, String androidVersion, String userEmail, String rate_one,String rate_two, String rate_three,String rate_four, String rate_five, String comment) {
        try {
            String BASE_URL = this.preferences.getString(AppUtils.newFemaleFitnessKey);
            int appNumber = this.preferences.getInt("appnumber");
            // This client is built but not used; the request goes through ApiClient.
            Retrofit.Builder restBuilder = new Retrofit.Builder();
            restBuilder.baseUrl(BASE_URL);
            restBuilder.addConverterFactory(ScalarsConverterFactory.create());
            restBuilder.addConverterFactory(GsonConverterFactory.create());
            restBuilder.build();

            ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("device_id", deviceId);
            jSONObject.put("app", String.valueOf(appNumber));
            jSONObject.put("user_email", userEmail);
            jSONObject.put("device_name", deviceName);
            jSONObject.put("android_version", androidVersion);
            jSONObject.put("option1", rate_one);
            jSONObject.put("option2", rate_two);
            jSONObject.put("option3",rate_three);
            jSONObject.put("option4",rate_four);
            jSONObject.put("option5",rate_five);
            jSONObject.put("comment", comment);
            // enqueue returns at once, and the callbacks run later on the main thread.
            apiService.submitRating(jSONObject.toString()).enqueue(new Callback<RateModel>() {
                @Override
                public void onResponse(Call<RateModel> call, Response<RateModel> response) {
                    try {
                        RateModel rateModel = response.body();
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onFailure(Call<RateModel> call, Throwable th) {
                }
            });
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        this.fitSwitch.setChecked(false);
        preferences.putBoolean(AppUtils.googleFitKey, false);
        Log.e("HistoryAPI", "onConnectionFailed");
    }



    /**
     * Creates a standard banner and requests it. On success the frame's children are replaced with
     * the banner, the frame is shown and cachedFlagX3 is set false, so the next visit loads a
     * native ad. On failure only the shimmer is hidden, and the frame keeps the visibility it
     * already had.
     */
    public void loadBannerAd(Context context, FrameLayout frameLayout, ShimmerFrameLayout shimmerFrameLayout) {
        try {
            final AdView adView = new AdView(context);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AppUtils.emptyText1);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    shimmerFrameLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    FrameLayout frameLayout2 = frameLayout;
                    if (frameLayout2 != null) {
                        frameLayout2.removeAllViews();
                    }
                    frameLayout.addView(adView);
                    frameLayout.setVisibility(View.VISIBLE);
                    AppUtils.cachedFlagX3 = false;
                }
            });
            adView.loadAd(new AdRequest.Builder().build());
            // Runs right after loadAd is requested and before any callback, so the frame is
            // emptied while the banner is still loading.
            FrameLayout frameLayout2 = frameLayout;
            if (frameLayout2 != null) {
                frameLayout2.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
