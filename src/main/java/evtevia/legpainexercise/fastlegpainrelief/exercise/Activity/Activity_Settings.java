/*
 * Settings screen for the workout app: it lays out setting rows, shows the stored profile (gender,
 * height, weight, age) and the Google or Facebook login state, and sends each row to a dialog,
 * another screen or a system intent. Two Google API clients live side by side: fitClient, built in
 * onCreate for sign-in and used for silent sign-in and sign-out, and fitApiClient, built by
 * connectGoogleFit when the Fit switch is turned on. Sign-in results pass through handleSignIn
 * into setFitConnected, which updates the name and avatar here and on static views of
 * Activity_Home and CoinCenterFragment. Rating, feedback, ads and the progress reset also start
 * from this screen.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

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
import android.graphics.Paint;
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

import com.facebook.login.LoginManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.abdularis.civ.AvatarImageView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.yugansh.tyagi.smileyrating.SmileyRatingView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm.ReminderMainActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.RateModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.ApiClient;
import retrofit2.Response;
import unnamed.ApiService;
import unnamed.ActivityHelper;
import androidx.appcompat.app.AlertDialog;
import unnamed.AppUtils;
import com.google.android.gms.auth.api.Auth;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import unnamed.CoinCenterFragment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.fitness.result.DailyTotalResult;
import com.google.android.gms.fitness.data.DataSource;
import unnamed.DietDataHelper;
import unnamed.DietDataLoader;
import unnamed.ExerciseRepository;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.common.api.GoogleApiClient;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.api.OptionalPendingResult;
import unnamed.PlanStore;
import unnamed.PrefsStore;
import unnamed.ProgressDataHelper;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

/**
 * The activity itself is passed to enableAutoManage for fitClient as its connection-failure
 * listener, so onConnectionFailed below runs when that sign-in client cannot connect; onConnected
 * and onConnectionSuspended turn the Fit switch and the stored Fit flag on or off.
 */
public class Activity_Settings extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    /**
     * Clickable rows found in onCreate. Their listeners are attached in setupClickListeners or
     * directly in onCreate, so every one of them must be assigned before those calls.
     */
    public LinearLayout soundOptionLayout, reminderLayout, testVoiceLayout, voiceLanguageLayout, downloadTtsLayout,
            deviceTtsLayout, languageLayout, resetLayout, rateLayout, shareLayout, privacyLayout, feedbackLayout,
            removeAdsLayout;

    /**
     * Item lists for the two single-choice dialogs, loaded from string-array resources in
     * onCreate. The index the dialog reports is used directly as an index into these arrays.
     */
    public String[] voiceLanguages, appLanguages;
    /**
     * Labels shown until the user picks from a dialog. A pick is kept only in these fields and the
     * matching TextView; nothing in this class writes it to preferences, so every new instance
     * starts again from "Default".
     */
    public String voiceLanguage = "Default", appLanguage = "Default";
    /**
     * One slot per feedback checkbox. Each slot holds the checkbox's text while it is checked and
     * "" otherwise. All are reset to "" whenever the feedback dialog opens, and they are sent in
     * order as option1 to option5.
     */
    public String feedbackOption1 = "", feedbackOption2 = "", feedbackOption3 = "", feedbackOption4 = "", feedbackOption5 = "";
    public TextView ageText, heightText, heightUnitText, weightText, weightUnitText, genderText, voiceLanguageText, appLanguageText, accountIdView;
    /**
     * Replaced on each showFeedbackDialog call. The OK and close buttons read it through
     * getFeedbackDialog, so they always dismiss the dialog that was opened last.
     */
    public AlertDialog feedbackDialog;
    /**
     * The reset helpers from here to historyReset are created in onCreate and used only by
     * resetProgress, which calls reset methods on each of them.
     */
    public ActivityHelper progressReset;
    public ProgressDataHelper planReset;
    public FitnessApplication app;
    public PlanStore statsReset;
    public DietDataHelper workoutReset;
    public ExerciseRepository exerciseReset;
    public DietDataLoader historyReset;
    /**
     * Sign-in client, rebuilt in every onCreate. Because it is static, the last settings instance
     * created owns the value that onResume, revokeFitAccess and the sign-out callbacks use.
     */
    public static GoogleApiClient fitClient;
    /**
     * Fitness client. It stays null until connectGoogleFit runs, which happens only when the Fit
     * switch is turned on. getFitApiClient and disconnectGoogleFit both read this field.
     */
    public GoogleApiClient fitApiClient;
    public PrefsStore prefs;
    /**
     * Profile avatar. It is static, so code outside this instance can reach it. State 2 is used
     * whenever a Glide image is loaded into it; state 1 is used when an initial letter is drawn
     * instead.
     */
    public static AvatarImageView avatarView;
    public LinearLayout profileLayout, logoutLayout;
    public ImageView genderIcon;
    public Switch fitSwitch;
    /**
     * Filled by handleSignIn from the Google account. accountCode is the photo URL passed through
     * String.valueOf, so a missing URL becomes the text "null", which updateUserLocation checks
     * for.
     */
    public String accountId, accountEmail, firstName, gender, accountCode;
    public GoogleSignInAccount googleAccount;
    public TextView profileNameText;
    /**
     * Rating bar value minus one, so ratings of 1 to 5 stars give 0 to 4. It chooses the branch in
     * the rating dialog's switch.
     */
    public int selectedSmiley;
    /**
     * Rate dialog currently built by showRateDialog. The rating listener and the close links reach
     * it through getRateDialog.
     */
    public Dialog rateDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarColor exists only from API 21, so the status bar is tinted only on those
        // versions. The draw-system-bar-backgrounds flag must be set for the color to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.scolor2));
        }
        // The layout must be inflated before any findViewById call below, or those lookups return
        // null.
        setContentView(R.layout.activity_setting);
        // Preference wrapper read throughout the activity. It is created first, because later
        // steps in onCreate read login, profile and purchase keys from it.
        prefs = new PrefsStore(this);
        String[] customArray = getResources().getStringArray(R.array.feedlist);

        progressReset = new ActivityHelper(this);
        planReset = new ProgressDataHelper(this);
        statsReset = new PlanStore(this);


        workoutReset = new DietDataHelper(this);
        exerciseReset = new ExerciseRepository(this);
        historyReset = new DietDataLoader(this);
        app = FitnessApplication.getInstance();

        LinearLayout myProfileLayout = findViewById(R.id.btmyprofile);
        soundOptionLayout = findViewById(R.id.btsoundop);
        reminderLayout = findViewById(R.id.btreminder);
        testVoiceLayout = findViewById(R.id.bttest);
        voiceLanguageLayout = findViewById(R.id.btnvoicelan);
        downloadTtsLayout = findViewById(R.id.btndowntts);
        deviceTtsLayout = findViewById(R.id.btndevicetts);
        languageLayout = findViewById(R.id.btnlanguage);
        resetLayout = findViewById(R.id.btnreset);
        removeAdsLayout = findViewById(R.id.btnremoveads);
        rateLayout = findViewById(R.id.btnrate);
        feedbackLayout = findViewById(R.id.btnfeedback);
        shareLayout = findViewById(R.id.btnshare);
        privacyLayout = findViewById(R.id.btnprivacy);

        // Both arrays must be loaded before showVoiceDialog or showLanguageDialog can run, since
        // those dialogs index into them.
        voiceLanguages = getResources().getStringArray(R.array.voicelanguage);
        appLanguages = getResources().getStringArray(R.array.applanguage);

        logoutLayout = findViewById(R.id.btnlogouts);
        voiceLanguageText = findViewById(R.id.txtvoicelan);
        appLanguageText = findViewById(R.id.txtapplan);
        // The language labels start with the "Default" field values.
        voiceLanguageText.setText(voiceLanguage);
        appLanguageText.setText(appLanguage);

        fitSwitch = findViewById(R.id.fitswitch);
        profileLayout = findViewById(R.id.btmylogoutprofile);
        // The profile and logout rows appear when either the Google login flag or the Facebook
        // login flag is set, and are hidden when neither is.
        if (prefs.getBoolean(AppUtils.isLoginKey)) {
            profileLayout.setVisibility(View.VISIBLE);
            logoutLayout.setVisibility(View.VISIBLE);

        } else if (prefs.getBoolean(AppUtils.isFacebookLoginKey)) {
            profileLayout.setVisibility(View.VISIBLE);
            logoutLayout.setVisibility(View.VISIBLE);
        } else {
            profileLayout.setVisibility(View.GONE);
            logoutLayout.setVisibility(View.GONE);
        }

        // The switch is set from the stored flag before its listener is attached further down.
        // That order means this initial setChecked does not start a Fit connection.
        if (prefs.getBoolean(AppUtils.googleFitKey)) {
            fitSwitch.setChecked(true);
        } else {
            fitSwitch.setChecked(false);
        }

        // Sign-in options ask for the email in addition to the default sign-in. enableAutoManage
        // connects and disconnects the client with the activity's lifecycle and sends failures to
        // this activity's onConnectionFailed.
        GoogleSignInOptions.Builder signInBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        signInBuilder.requestEmail();
        GoogleSignInOptions googleOptions = signInBuilder.build();
        GoogleApiClient.Builder fitnessBuilder = new GoogleApiClient.Builder(this);
        fitnessBuilder.enableAutoManage(this, this);
        fitnessBuilder.addApi(Auth.GOOGLE_SIGN_IN_API, googleOptions);
        fitClient = fitnessBuilder.build();

        profileNameText = findViewById(R.id.profilename);
        avatarView = (AvatarImageView) findViewById(R.id.profile_image);
        // Facebook login shows the stored picture and name. The name is the stored first name
        // followed directly by the last name, with no space between them.
        if (prefs.getBoolean(AppUtils.isFacebookLoginKey)) {
            String mImageUrls = prefs.getString(AppUtils.userFbImageKey);
            profileLayout.setVisibility(View.VISIBLE);
            avatarView.setState(2);
            // Glide caches both the original and transformed image on disk, so reopening the
            // screen does not download the picture again.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(app).load(mImageUrls).apply(options).into(avatarView);
            String fullName = prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userFbLastNameKey);
            Log.e("coinUSERFBFIRSTNAME", prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userFbLastNameKey));
            // The views of Activity_Home and CoinCenterFragment are reached through static fields.
            // Any exception while updating them is caught and ignored, so onCreate continues and
            // the rest of the screen is still set up.
            try {
                profileNameText.setText(fullName);
                Activity_Home.nameText.setText(fullName);
                CoinCenterFragment.profileNameView.setText(fullName);
                CoinCenterFragment.loginButton.setVisibility(View.GONE);
                Activity_Home.actionButton.setVisibility(View.GONE);
            } catch (Exception e) {

            }
        } else {
            profileLayout.setVisibility(View.GONE);
        }


        genderIcon = (ImageView) findViewById(R.id.ivmale);
        genderText = (TextView) findViewById(R.id.text_gender);
        weightText = (TextView) findViewById(R.id.weight_user);
        ageText = (TextView) findViewById(R.id.age_user);
        heightText = (TextView) findViewById(R.id.height_user);
        heightUnitText = (TextView) findViewById(R.id.height_user1);

        //---- display user details---//
        gender = prefs.getString(AppUtils.genderKey);
        Log.e("gender", gender);

        // Only the exact text "Male" shows the male icon. Any other stored value, including an
        // empty one, shows the female icon.
        if (gender.equals("Male"))
            genderIcon.setImageResource(R.drawable.img_smale);
        else
            genderIcon.setImageResource(R.drawable.img_sfemale);

        genderText.setText(gender);

        weightUnitText = (TextView) findViewById(R.id.weight_user1);


        // Both branches display the same stored float unchanged; only the unit label differs. For
        // example, 5.6 shows as "5.6 FT" when the centimetre flag is off.
        if (prefs.getBoolean(AppUtils.isCmKey)) {
            heightText.setText("" + prefs.getFloat(AppUtils.heightKey));
            heightUnitText.setText(" CM");
        } else {
            heightText.setText("" + prefs.getFloat(AppUtils.heightKey));
            heightUnitText.setText(" FT");
        }

        //-- weight--//
        if (prefs.getBoolean(AppUtils.isKgKey)) {
            // Weight is stored as an int and shown as is, with "Kg" or "Lb" chosen by the kilogram
            // flag.
            weightText.setText("" + prefs.getInt(AppUtils.weightKey));
            weightUnitText.setText("Kg");
        } else {
            weightText.setText("" + prefs.getInt(AppUtils.weightKey));
            weightUnitText.setText("Lb");
        }
        int age = prefs.getInt(AppUtils.ageKey);
        ageText.setText(String.valueOf("" + age));

        // When the switch is turned on, connectFit starts an asynchronous connect(), which returns
        // before the connection finishes. The isConnected check therefore reflects the state at
        // that moment, and the builder's onConnected callback later stores true and re-checks the
        // switch.
        fitSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    connectFit(Activity_Settings.this);
                    if (getFitApiClient(Activity_Settings.this).isConnected()) {
                        Log.e("TAG", "Googlefit connecteddd");
                        prefs.putBoolean(AppUtils.googleFitKey, true);
                    } else {
                        prefs.putBoolean(AppUtils.googleFitKey, false);
                    }

                } else {
                    // When the switch is turned off, false is stored right away.
                    // disconnectGoogleFit's result callback may later overwrite this with true if
                    // disabling Fit fails.
                    disconnectGoogleFit();
                    prefs.putBoolean(AppUtils.googleFitKey, false);
                }
            }
        });

        ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_container);
        LinearLayout nativeAdLayout = findViewById(R.id.adframe);
        FrameLayout fl_adplaceholder4 = findViewById(R.id.adframe4);

        FitnessApplication.isAdLoader(shimmerContainer);

        // AppUtils.loadBannerNext chooses which ad type to load. A successful native load sets it
        // to true and a successful banner load sets it to false, so when loads succeed, successive
        // openings alternate between native and banner.
        if (AppUtils.loadBannerNext) {
            nativeAdLayout.setVisibility(View.GONE);
            loadBannerAd(this, fl_adplaceholder4, shimmerContainer);

        } else {
            fl_adplaceholder4.setVisibility(View.GONE);
            loadNativeAd(this, nativeAdLayout, shimmerContainer);
        }

        // The version label is fixed text; the same version also appears in the device string sent
        // with feedback.
        TextView txtversion = findViewById(R.id.txtversion);
        String versionname = "1.0.3";
        txtversion.setText("Version " + versionname);

        //---offer price----//

        TextView txtdiscout = findViewById(R.id.discout_offerprice);
        // The stored discount text "null" hides the badge. Any other value is shown with "% off"
        // added, so "30" displays as "30% off".
        String offerprice = prefs.getString("dicount_txt");
        if (offerprice.equals("null")) {
            txtdiscout.setVisibility(View.GONE);
            txtdiscout.setBackgroundColor(Color.TRANSPARENT);
        } else {
            txtdiscout.setText(offerprice + "% off");
        }

        // The remove-ads row appears only while the purchased flag is false.
        if (!(prefs.getBoolean(AppUtils.isPurchasedKey))) { //for show Remove ads button
            removeAdsLayout.setVisibility(View.VISIBLE);
        } else {
            removeAdsLayout.setVisibility(View.GONE);
        }

        ImageView ivback = findViewById(R.id.ivmenu);
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Settings.this.onBackPressed();

            }
        });

        // This must run after all row fields are assigned above, because it attaches a listener to
        // each of them.
        setupClickListeners();

        // Once a rating has been recorded, the rate row stays hidden. The click handler checks the
        // same flag again and shows a toast instead of the dialog.
        if(prefs.getBoolean(AppUtils.rateDoneKey)) {
            rateLayout.setVisibility(View.GONE);
        }
        else {
            rateLayout.setVisibility(View.VISIBLE);
        }
        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!prefs.getBoolean(AppUtils.rateDoneKey)) {
                    showRateDialog();
                }else {
                    Toast.makeText(Activity_Settings.this,"you have already evaluate this app",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Both logout views use the same choice. With a Google login, showLogoutConfirm signs out
        // through fitClient; otherwise showLogoutDialog performs the Facebook logout.
        logoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean(AppUtils.isLoginKey)) {
                    showLogoutConfirm();
                } else {
                    showLogoutDialog();
                }
            }
        });

        // A second clickable view for the same logout action, found by its own id.
        accountIdView=findViewById(R.id.btnlogut);

        accountIdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean(AppUtils.isLoginKey)) {
                    showLogoutConfirm();
                } else {
                    showLogoutDialog();
                }
            }
        });
    }

    public static void connectFit(Activity_Settings settings) {
        // Static entry point used from the switch listener; it simply calls connectGoogleFit on
        // the given instance.
        settings.connectGoogleFit();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the Google login flag is checked here. With a Facebook-only login, the profile row
        // is hidden while the activity is paused.
        if (!prefs.getBoolean(AppUtils.isLoginKey)) {
            profileLayout.setVisibility(View.GONE);
        } else {
            profileLayout.setVisibility(View.VISIBLE);
        }

        // The profile fields are redrawn from preferences with the same rules as in onCreate: the
        // gender icon from the exact "Male" match, the height unit from the centimetre flag, the
        // weight unit from the kilogram flag.
        gender = prefs.getString(AppUtils.genderKey);
        Log.e("gender", gender);

        if (gender.equals("Male"))
            genderIcon.setImageResource(R.drawable.img_smale);
        else
            genderIcon.setImageResource(R.drawable.img_sfemale);

        genderText.setText(gender);

        if (prefs.getBoolean(AppUtils.isCmKey)) {
            heightText.setText("" + prefs.getFloat(AppUtils.heightKey));
            heightUnitText.setText(" CM");
        } else {
            heightText.setText("" + prefs.getFloat(AppUtils.heightKey));
            heightUnitText.setText(" FT");
        }

        //-- weight--//
        if (prefs.getBoolean(AppUtils.isKgKey)) {
            weightText.setText("" + prefs.getInt(AppUtils.weightKey));
            weightUnitText.setText("Kg");
        } else {
            weightText.setText("" + prefs.getInt(AppUtils.weightKey));
            weightUnitText.setText("Lb");
        }
        int age = prefs.getInt(AppUtils.ageKey);
        ageText.setText(String.valueOf("" + age));
    }

    @Override
    public void onResume() {
        super.onResume();


        // With a Google login, silentSignIn tries to restore the account without showing any UI.
        // Whether the result is immediate or arrives later through the callback, it ends up in
        // handleSignIn.
        if (prefs.getBoolean(AppUtils.isLoginKey)) {
            OptionalPendingResult<GoogleSignInResult> pendingResult = Auth.GoogleSignInApi.silentSignIn(fitClient);

            if (pendingResult.isDone()) {
                Log.e("Login_Result", "Yayy!");
                // There's immediate result available.
                handleSignIn(pendingResult.get());
            } else {
                // No immediate result; wait for the async callback.
                pendingResult.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                    @Override
                    public void onResult(GoogleSignInResult result) {
                        applySignInResult(Activity_Settings.this, result);
                    }
                });
            }
            // The profile row is shown whenever the Google login flag is set, even before the
            // silent sign-in result arrives.
            profileLayout.setVisibility(View.VISIBLE);

        } else if (prefs.getBoolean(AppUtils.isFacebookLoginKey)) {
            profileLayout.setVisibility(View.VISIBLE);

        } else {
            profileLayout.setVisibility(View.GONE);
        }

        // Values are redrawn on every resume, so profile changes made while another screen was on
        // top appear when the user returns here.
        gender = prefs.getString(AppUtils.genderKey);
        Log.e("gender", gender);

        if (gender.equals("Male"))
            genderIcon.setImageResource(R.drawable.img_smale);
        else
            genderIcon.setImageResource(R.drawable.img_sfemale);

        genderText.setText(gender);

        if (prefs.getBoolean(AppUtils.isCmKey)) {
            heightText.setText("" + prefs.getFloat(AppUtils.heightKey));
            heightUnitText.setText(" CM");
        } else {
            heightText.setText("" + prefs.getFloat(AppUtils.heightKey));
            heightUnitText.setText(" FT");
        }
        //-- weight--//
        if (prefs.getBoolean(AppUtils.isKgKey)) {
            weightText.setText("" + prefs.getInt(AppUtils.weightKey));
            weightUnitText.setText("Kg");
        } else {
            weightText.setText("" + prefs.getInt(AppUtils.weightKey));
            weightUnitText.setText("Lb");
        }

        int age = prefs.getInt(AppUtils.ageKey);
        ageText.setText(String.valueOf("" + age));
    }

    /**
     * Signs out the sign-in client. The callback calls setFitConnected(false) whatever the status
     * is, which clears the stored Google user keys and resets the other screens unless the
     * Facebook flag is set. A thrown exception is only printed.
     */
    public final void revokeFitAccess() {
        try {
            Auth.GoogleSignInApi.signOut(fitClient).setResultCallback(
                    new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                            updateFitConnected(Activity_Settings.this, false);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static wrappers like this one and the two below let anonymous classes call instance methods
     * through an explicit activity reference.
     */
    public static void revokeAccess(Activity_Settings settings) {
        settings.revokeFitAccess();
    }

    public static void updateFitConnected(Activity_Settings settings, boolean connected) {
        settings.setFitConnected(connected);
    }

    public static void applySignInResult(Activity_Settings settings, GoogleSignInResult signInResult) {
        settings.handleSignIn(signInResult);
    }


    /**
     * On success, the account's display name, email, given name and photo URL are read into
     * fields, and the profile name and avatar are updated. On failure, setFitConnected(false) runs
     * its logout or Facebook branch.
     */
    public final void handleSignIn(GoogleSignInResult result) {
        if (result.isSuccess()) {
            googleAccount = result.getSignInAccount();
            // A successful result is still checked for an account here; if there is none, a
            // NullPointerException is thrown.
            Objects.requireNonNull(googleAccount);
            accountId = googleAccount.getDisplayName();
            accountEmail = googleAccount.getEmail();
            googleAccount.getId();
            // String.valueOf turns a null photo URL into the text "null" instead of null, which is
            // the case updateUserLocation tests for.
            accountCode = String.valueOf(googleAccount.getPhotoUrl());
            firstName = googleAccount.getGivenName();
            Log.e("GFirstname", firstName);
            googleAccount.getFamilyName();
            if (!(prefs.getBoolean(AppUtils.isLoginKey)) && accountEmail != null) {
                prefs.getString(AppUtils.fcmTokenKey);
            }
            // Order matters: setFitConnected(true) first sets the name from the stored first and
            // last names, and updateUserLocation then overwrites it with the Google display name.
            setFitConnected(true);
            updateUserLocation(accountId, accountCode);

        } else {
            setFitConnected(false);
        }
    }

    /**
     * Despite its parameter name, location is used as an image URL. With a real URL the image is
     * loaded through Glide; otherwise the avatar shows the name's first letter on a solid
     * background.
     */
    public void updateUserLocation(String name, String location) {
        profileNameText.setText(name);
        if (location != null && !location.equals("null")) {
            String mImageUrlx = location;
            avatarView.setState(2);
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(app).load(mImageUrlx).apply(options).into(avatarView);
        } else {
            try {
                avatarView.setState(1);
                avatarView.setAvatarBackgroundColor(getResources().getColor(R.color.endColor));
                // The first character becomes the avatar text, so "Sam" shows "S". An empty name
                // makes substring throw, which is caught and printed.
                String name1 = name.substring(0, 1);
                avatarView.setText(name1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Connected: the name is shown from the stored first and last names. Not connected: a Facebook
     * login shows the Facebook profile; without one, the stored Google user is cleared and the
     * other screens go back to the logged-out state.
     */
    public final void setFitConnected(boolean connectionSuccess) {
        if (connectionSuccess) {
            String firstname = prefs.getString(AppUtils.userFirstNameKey);
            String lastname = prefs.getString(AppUtils.userLastNameKey);
            // The first and last names are joined with no separator between them.
            String userName = firstname + lastname;
            try {
                profileNameText.setText(userName);
            } catch (Exception e) {

            }
        } else {

            if (prefs.getBoolean(AppUtils.isFacebookLoginKey)) {//for facebook
                String mImageUrl = prefs.getString(AppUtils.userFbImageKey);
                profileLayout.setVisibility(View.VISIBLE);
                avatarView.setState(2);
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(app).load(mImageUrl).apply(options).into(avatarView);
                String fullName = prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userFbLastNameKey);
                Log.e("coinUSERFBFIRSTNAME", prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userFbLastNameKey));

                try {
                    profileNameText.setText(fullName);
                    Activity_Home.nameText.setText(fullName);
                    CoinCenterFragment.profileNameView.setText(fullName);
                    CoinCenterFragment.loginButton.setVisibility(View.GONE);
                    Activity_Home.actionButton.setVisibility(View.GONE);
                } catch (Exception e) {

                }
            } else {
                // Local Google logout: the user id, email and name keys are removed, the login
                // flag is cleared, and Activity_Home and CoinCenterFragment go back to the default
                // picture, "Log in" buttons and the nickname. Exceptions from those static views
                // are ignored.
                try {
                    prefs.remove(AppUtils.userIdKey);
                    prefs.remove(AppUtils.userEmailKey);
                    prefs.remove(AppUtils.userFirstNameKey);
                    prefs.remove(AppUtils.userLastNameKey);
                    prefs.putBoolean(AppUtils.isLoginKey, false);

                    Activity_Home.rightNavLayout.setVisibility(View.VISIBLE);
                    Activity_Home.leftNavLayout.setVisibility(View.VISIBLE);

                    Activity_Home.avatarImage.setState(2);
                    RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(app).load(R.drawable.img_profile).apply(options).into(Activity_Home.avatarImage);
                    Activity_Home.actionButton.setText("Log in");
                    Activity_Home.actionButton.setVisibility(View.VISIBLE);
                    CoinCenterFragment.loginButton.setVisibility(View.VISIBLE);
                    Activity_Home.nameText.setText(Activity_Home.nickname);
                    CoinCenterFragment.loginButton.setText("Log in");
                    CoinCenterFragment.profileNameView.setText(Activity_Home.nickname);
                    avatarView.setState(2);
                    Glide.with(app).load(R.drawable.img_profile).apply(options).into(avatarView);

                } catch (Exception e) {

                }

            }
        }
    }

    /**
     * Reads today's step total in the background. The blocking await waits up to 30 seconds, which
     * is only allowed off the main thread. The total stays 0 if the call fails or returns no data.
     */
    public class StepCountTask extends AsyncTask<Object, Object, Long> {
        @Override
        public Long doInBackground(Object... params) {
            long total = 0;
            DailyTotalResult totalResult = Fitness.HistoryApi.readDailyTotal(
                    getFitApiClient(Activity_Settings.this), DataType.TYPE_STEP_COUNT_DELTA).await(30L, TimeUnit.SECONDS);
            if (totalResult.getStatus().isSuccess()) {
                DataSet totalSet = totalResult.getTotal();
                if (totalSet != null && !totalSet.isEmpty()) {
                    // The daily total comes back as a data set, and the step count is read from
                    // its first data point.
                    total = totalSet.getDataPoints().get(0).getValue(Field.FIELD_STEPS).asInt();
                }
            } else {
                Log.w("TAG", "There was a problem getting the step count.");
            }
            return total;
        }

        @Override
        public void onPostExecute(Long total) {
            super.onPostExecute(total);
            Log.i("TAG", "Total steps: " + total);
        }
    }

    /**
     * Same flow as StepCountTask, but it reads the daily distance total as a float from the
     * distance field.
     */
    public class DistanceTask extends AsyncTask<Object, Object, Float> {
        @Override
        public Float doInBackground(Object... params) {
            float total = 0;
            DailyTotalResult totalResult = Fitness.HistoryApi.readDailyTotal(
                    getFitApiClient(Activity_Settings.this), DataType.TYPE_DISTANCE_DELTA).await(30L, TimeUnit.SECONDS);
            if (totalResult.getStatus().isSuccess()) {
                DataSet totalSet = totalResult.getTotal();
                if (totalSet != null && !totalSet.isEmpty()) {
                    total = totalSet.getDataPoints().get(0).getValue(Field.FIELD_DISTANCE).asFloat();
                }
            } else {
                Log.w("TAG", "There was a problem getting the step count.");
            }
            return total;
        }

        @Override
        public void onPostExecute(Float total) {
            super.onPostExecute(total);
            Log.i("TAG", "Total steps: " + total);
        }
    }

    /**
     * Runs insertStepData on a background thread, because that method blocks on await.
     */
    public class InsertHistoryTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... params) {
            insertStepData();
            return null;
        }
    }

    /**
     * Builds a single distance data point covering the last hour and inserts it through
     * fitApiClient. On success it starts DistanceTask to read the daily total back.
     */
    public void insertStepData() {

        Calendar cal = Calendar.getInstance();
        Date now = new Date();
        cal.setTime(now);
        long endTime = cal.getTimeInMillis();
        // Subtracting one hour sets the window, so a call at 10:00:00 writes an interval from
        // 09:00:00 to 10:00:00.
        cal.add(Calendar.HOUR_OF_DAY, -1);
        long startTime = cal.getTimeInMillis();

        Log.e("start", String.valueOf(startTime));
        Log.e("endTime", String.valueOf(endTime));

        DataSource.Builder dataSourceBuilder = new DataSource.Builder();
        dataSourceBuilder.setAppPackageName(this);
        dataSourceBuilder.setDataType(DataType.TYPE_DISTANCE_DELTA);
        dataSourceBuilder.setStreamName("TAG - step count");
        dataSourceBuilder.setType(0);
        DataSource dataSource = dataSourceBuilder.build();

        // The stored value is written into the distance field, since the data source's type is
        // distance delta.
        float mStepCount = 0.1f;
        DataSet dataSet = DataSet.create(dataSource);
        DataPoint dataPoint = dataSet.createDataPoint();
        dataPoint.setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS);
        dataPoint.getValue(Field.FIELD_DISTANCE).setFloat(mStepCount);
        dataSet.add(dataPoint);

        // Then, invoke the History API to insert the data.
        Log.i("TAG", "Inserting the dataset in the History API.");
        // await blocks the calling thread until the insert finishes or the timeout passes. A
        // failed status logs a message and returns before the read-back.
        Status insertStatus =
                Fitness.HistoryApi.insertData(fitApiClient, dataSet)
                        .await(1000L, TimeUnit.MINUTES);

        if (!insertStatus.isSuccess()) {
            Log.i("TAG", "There was a problem inserting the dataset.");
            return;
        }

        // At this point, the data has been inserted and can be read.
        Log.i("TAG", "Data insert was successful!");

        new DistanceTask().execute();
    }

    @Override
    public void onStart() {
        super.onStart();
        // On start, only the Google login flag decides whether the profile row is visible.
        if (!prefs.getBoolean(AppUtils.isLoginKey)) {
            profileLayout.setVisibility(View.GONE);
        } else {
            profileLayout.setVisibility(View.VISIBLE);
        }
    }

    // Connection to GoogleFit
    public final void connectGoogleFit() {
        // Only one auto-managed client can be registered per id on an activity, so the previous
        // client's auto-management is stopped before a new client is built with the same id, 1.
        if (fitApiClient != null) {
            fitApiClient.stopAutoManage(this);
        }
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        // The client uses the Recording and History APIs, the activity-read scope and the device's
        // default account.
        builder.addApi(Fitness.RECORDING_API);
        builder.addApi(Fitness.HISTORY_API);
        builder.addScope(new Scope("https://www.googleapis.com/auth/fitness.activity.read"));
        builder.useDefaultAccount();
        builder.addConnectionCallbacks(
                new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnectionSuspended(int i) {
                        // 2: network lost, 1: service disconnected
                        if (i == 2) {
                            Log.i("TAG", "Connection lost.  Cause: Network Lost.");
                        } else if (i == 1) {
                            Log.i("TAG", "Connection lost.  Reason: Service Disconnected");
                        }
                    }

                    @Override
                    public void onConnected(Bundle bundle) {
                        // At this point we can start using Fitness API
                        prefs.putBoolean(AppUtils.googleFitKey, true);
                        // onConnected runs on the main thread. setChecked(true) on a switch that
                        // is already checked does not fire its listener again, so no second
                        // connect starts; the step read and the insert run as background tasks.
                        fitSwitch.setChecked(true);
                        new StepCountTask().execute();
                        new InsertHistoryTask().execute();
                        Toast.makeText(Activity_Settings.this, "Google Fit is Successfully Connected", Toast.LENGTH_LONG).show();
                    }
                }
        );
        // A connection failure shows a toast, starts a new instance of this screen, finishes the
        // current one and stores the Fit flag as false.
        builder.enableAutoManage(this, 1, new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(ConnectionResult result) {
                Log.i("TAG", "Google Play services connection failed. Cause: " +
                        result.toString());
                Toast.makeText(Activity_Settings.this, "Google Play services connection failed", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Activity_Settings.this, Activity_Settings.class);
                startActivity(intent);
                finish();
                prefs.putBoolean(AppUtils.googleFitKey, false);
                fitSwitch.setChecked(true);
            }
        });

        // connect() returns at once; the outcome arrives through the callbacks registered above.
        fitApiClient = builder.build();
        fitApiClient.connect();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Sign-in result
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 9001 are handled, and only while the Google login flag is
        // off. They are turned into a sign-in result and passed to handleSignIn.
        if (!(prefs.getBoolean(AppUtils.isLoginKey)) && requestCode == 9001) {
            handleSignIn(Auth.GoogleSignInApi.getSignInResultFromIntent(data));
        }
    }

    // Client used to sync data to Google Fit
    public static GoogleApiClient getFitApiClient(Activity_Settings activity_settings) {
        // Returns null until connectGoogleFit has run, so StepCountTask, DistanceTask and the
        // switch listener depend on that call having happened first.
        return activity_settings.fitApiClient;
    }

    // Disconnect from Google Fit
    public void disconnectGoogleFit() {
        // Does nothing when the client was never built or is not connected. Otherwise disableFit
        // runs, and its callback stores false on success or true on failure, with a toast in each
        // case.
        if (fitApiClient != null) {
            if (!fitApiClient.isConnected()) {
                Log.e("TAG", "Google Fit wasn't connected");
                return;
            }
            Fitness.ConfigApi.disableFit(fitApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    if (status.isSuccess()) {
                        Log.e("TAG", "Google Fit disabled");
                        prefs.putBoolean(AppUtils.googleFitKey, false);
                        Toast.makeText(Activity_Settings.this, "Google Fit is Successfully Disconnected", Toast.LENGTH_LONG).show();
                    } else {
                        Log.e("TAG", "Google Fit wasn't disabled " + status);
                        prefs.putBoolean(AppUtils.googleFitKey, true);
                        Toast.makeText(Activity_Settings.this, "Error!!! \nGoogle Fit is not Disconnected", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.e("HistoryAPI", "onConnected");
        fitSwitch.setChecked(true);
        prefs.putBoolean(AppUtils.googleFitKey, true);
        insertStepData();
    }

    @Override
    public void onConnectionSuspended(int i) {
        fitSwitch.setChecked(false);
        prefs.putBoolean(AppUtils.googleFitKey, false);
        Log.e("HistoryAPI", "onConnectionSuspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        fitSwitch.setChecked(false);
        prefs.putBoolean(AppUtils.googleFitKey, false);
        Log.e("HistoryAPI", "onConnectionFailed");
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    public void setupClickListeners() {

        // Opening the profile editor also finishes this screen, so returning from it does not come
        // back here.
        profileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent resetIntent = new Intent(Activity_Settings.this, Activity_MyProfile.class);
                startActivity(resetIntent);
                finish();
            }
        });

        soundOptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dialog with the mute, guide-voice and tips-voice switches.
                showMuteDialog();
            }
        });

        reminderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reminder screen opens on top, and this screen stays in the back stack.
                Intent resetIntent = new Intent(Activity_Settings.this, ReminderMainActivity.class);
                startActivity(resetIntent);
            }
        });

        testVoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playTestVoice();
            }
        });

        voiceLanguageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVoiceDialog();
            }
        });

        downloadTtsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Asks a text-to-speech engine to install voice data. If no activity handles
                    // the action, ActivityNotFoundException is caught and a toast is shown
                    // instead.
                    Intent installTTSIntent = new Intent();
                    installTTSIntent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
                    installTTSIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(installTTSIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(Activity_Settings.this, "Oops! The function is not available in your device.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        deviceTtsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the system text-to-speech settings, with the same fallback toast when
                    // no activity handles the action.
                    Intent ttsSettingsIntent = new Intent();
                    ttsSettingsIntent.setAction("com.android.settings.TTS_SETTINGS");
                    ttsSettingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(ttsSettingsIntent);

                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(Activity_Settings.this, "Oops! The function is not available in your device.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        languageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLanguageDialog();
            }
        });

        resetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation before wiping progress; the wipe itself happens in
                // showRestartDialog.
                showRestartDialog();
            }
        });

        removeAdsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the purchase screen. The row is visible only while the purchased flag is
                // false.
                Intent removeAdsIntent = new Intent(Activity_Settings.this, Activity_Purchase.class);
                startActivity(removeAdsIntent);
            }
        });

        feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFeedbackDialog();
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity passes itself as the Context for the share flow.
                Activity_Settings activity = Activity_Settings.this;
                activity.shareImage(activity);
            }
        });

        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web view screen gets the page address in the "link" extra and a "setting"
                // marker extra.
                Intent intent = new Intent(Activity_Settings.this, Activity_webview.class);
                intent.putExtra("link", "https://fitness-app.example/app-purchase-policy/");
                intent.putExtra("setting", "setting");
                startActivity(intent);
            }
        });
    }

    /**
     * Writes the bundled share image as Share1.png in the public Pictures folder, overwriting any
     * earlier copy, then shares it together with a store link through a chooser.
     */
    public void shareImage(Context mContext) {
        Bitmap icon = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.share_image);
        String shareBody = "1 Leg Pain relief  - Workout at: https://play.google.com/store/apps/details?id=evtevia.legpainexercise.fastlegpainrelief.exercise";
        String pathofBmp = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Share1.png";
        File f = new File(pathofBmp);

        try (FileOutputStream fout = new FileOutputStream(f)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            icon.compress(Bitmap.CompressFormat.PNG, 100, fout); // saving the Bitmap to a file as PNG
            fout.flush();
            fout.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The file is exposed through a FileProvider whose authority is the package name plus
        // ".provider", which must match the provider declared in the manifest.
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", f);

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.putExtra(Intent.EXTRA_TEXT, shareBody);

        share.setType("image/*");
        mContext.startActivity(Intent.createChooser(share, "Share with"));
    }

    public static String[] getAppLanguages(Activity_Settings activity_settings) {
        return activity_settings.appLanguages;
    }

    public static TextView getAppLanguageText(Activity_Settings activity_settings) {
        return activity_settings.appLanguageText;
    }

    public static String[] getVoiceLanguages(Activity_Settings activity_settings) {
        return activity_settings.voiceLanguages;
    }

    public static TextView getVoiceLanguageText(Activity_Settings activity_settings) {
        return activity_settings.voiceLanguageText;
    }

    public static int getSelectedSmiley(Activity_Settings activity_settings) {
        // The getters and setter here let anonymous listeners read and write activity state
        // through an explicit instance.
        return activity_settings.selectedSmiley;
    }

    /**
     * Returns the value it stored, so the call can be used inside an expression.
     */
    public static int setSelectedSmiley(Activity_Settings activity_settings, int i) {
        activity_settings.selectedSmiley = i;
        return i;
    }

    public static AlertDialog getFeedbackDialog(Activity_Settings activity_settings) {
        return activity_settings.feedbackDialog;
    }

    public static Dialog getRateDialog(Activity_Settings activity_settings) {
        return activity_settings.rateDialog;
    }

    public static LinearLayout getRateLayout(Activity_Settings settings) {
        return settings.rateLayout;
    }

    public static LinearLayout getLogoutLayout(Activity_Settings activity_settings) {
        return activity_settings.logoutLayout;
    }

    /**
     * The first item is always preselected, whatever was picked last time. A tap updates
     * appLanguage and its label, shows a toast with the index and value, and dismisses the dialog
     * 500 ms later.
     */
    public void showLanguageDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.MaterialThemeDialog);
        dialogBuilder.setSingleChoiceItems(appLanguages, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, final int selectedIndex) {

                appLanguage = getAppLanguages(Activity_Settings.this)[selectedIndex];
                getAppLanguageText(Activity_Settings.this).setText(appLanguage);
                Toast.makeText(Activity_Settings.this, "Position: " + selectedIndex + " Value: " + getAppLanguages(Activity_Settings.this)[selectedIndex], Toast.LENGTH_LONG).show();
                // new Handler() binds to the looper of the current thread, here the main thread,
                // so the delayed dismiss runs on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, 500);
            }
        });
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Builds a JSON body from the device details, the email, five option strings and the comment,
     * adds the stored app number, and posts it with Retrofit. The response is read but not used,
     * and every exception is swallowed.
     */
    @SuppressLint("WrongConstant")
    public void sendFeedback(String deviceId, String deviceName, String androidVersion, String email, String options, String options1, String options2, String options3, String options4, String comment) {
        try {

            String retrieveToken = prefs.getString(AppUtils.newFemaleFitnessKey);
            int appNumber = prefs.getInt("appnumber");

            ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("device_id", deviceId);
            jsonParams.put("app", String.valueOf(appNumber));
            jsonParams.put("user_email", email);
            jsonParams.put("device_name", deviceName);
            jsonParams.put("android_version", androidVersion);
            // The parameters map in order to option1 through option5: options goes to option1 and
            // options4 goes to option5.
            jsonParams.put("option1", options);
            jsonParams.put("option2", options1);
            jsonParams.put("option3", options2);
            jsonParams.put("option4", options3);
            jsonParams.put("option5", options4);
            jsonParams.put("comment", comment);

            // enqueue sends the request off the main thread and returns at once, so the feedback
            // dialog can be dismissed right after this call.
            apiService.submitRating(jsonParams.toString()).enqueue(new Callback<RateModel>() {
                @Override
                public void onResponse(Call<RateModel> call, Response<RateModel> response) {
                    try {
                        RateModel mUserResponse = response.body();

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
     * Builds a new feedback dialog every time it is called. The checkboxes fill the option slots,
     * OK sends the feedback and dismisses, and both the close button and a cancel set
     * AppUtils.feedbackDialogClosed.
     */
    public void showFeedbackDialog() {
        AlertDialog.Builder dialogbuilder;
        dialogbuilder = new AlertDialog.Builder(Activity_Settings.this);
        View dialogView = LayoutInflater.from(Activity_Settings.this).inflate(R.layout.dialog_feedback, null);
        dialogbuilder.setView(dialogView);

        feedbackDialog = dialogbuilder.create();
        // The window's default background is replaced with a transparent one, so only the inflated
        // layout is visible. requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(feedbackDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        EditText feedbackEdit = (EditText) dialogView.findViewById(R.id.customfeedback);
        CheckBox checkBox1 = (CheckBox) dialogView.findViewById(R.id.feed1);
        CheckBox checkBox2 = (CheckBox) dialogView.findViewById(R.id.feed2);
        CheckBox checkBox3 = (CheckBox) dialogView.findViewById(R.id.feed3);
        CheckBox checkBox4 = (CheckBox) dialogView.findViewById(R.id.feed4);
        CheckBox checkBox5 = (CheckBox) dialogView.findViewById(R.id.feed5);

        feedbackEdit.setVisibility(View.VISIBLE);
        // Clears any selections left from an earlier dialog, so a new dialog starts with all five
        // slots empty to match its unchecked boxes.
        feedbackOption1 = feedbackOption2 = feedbackOption3 = feedbackOption4 = feedbackOption5 = "";

        // A click listener runs after the box has toggled, so isChecked already gives the new
        // state.
        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBox1.isChecked()) {
                    feedbackOption1 = checkBox1.getText().toString();
                } else {
                    feedbackOption1 = "";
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
                    feedbackOption4 = checkBox4.getText().toString();
                } else {
                    feedbackOption4 = "";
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

        TextView btnok = (TextView) dialogView.findViewById(R.id.btnok);
        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The OK path gathers the stored user id, email and device id, the typed comment
                // and the OS release before sending.
                String mUid = prefs.getString(AppUtils.userIdKey);
                Log.e("mUid", mUid);
                String comment = feedbackEdit.getText().toString();
                String userEmail = prefs.getString(AppUtils.userEmailKey);
                String deviceId = prefs.getString("device_id");
                // The device string joins brand, device and manufacturer with the fixed app
                // version, giving a form such as "brand, device, maker, 1.0.3".
                String deviceName = Build.BRAND + ", " + Build.DEVICE + ", " + Build.MANUFACTURER + ", 1.0.3";
                String androidVersion = Build.VERSION.RELEASE;

                sendFeedback(deviceId, deviceName, androidVersion, userEmail, feedbackOption1, feedbackOption2, feedbackOption3, feedbackOption4, feedbackOption5, comment);
                Log.e("mOp4", feedbackOption4);
                Log.e("mOp5", feedbackOption5);


                getFeedbackDialog(Activity_Settings.this).dismiss();
            }
        });

        TextView btnclose = (TextView) dialogView.findViewById(R.id.btnclose);
        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button and a cancel (back key or outside touch) both set this flag;
                // the OK button does not.
                AppUtils.feedbackDialogClosed = true;
                getFeedbackDialog(Activity_Settings.this).dismiss();
            }
        });
        feedbackDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                AppUtils.feedbackDialogClosed = true;
            }
        });
        feedbackDialog.show();
    }


    /**
     * Shows the rating dialog. The chosen rating picks a smiley, then the dialog closes and the
     * flow continues: 1 to 4 stars open the feedback dialog and 5 stars open the store page. In
     * every handled case the rating is recorded and the rate row is hidden.
     */
    public void showRateDialog() {
        rateDialog = new Dialog(this);
        rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.setContentView(R.layout.dialog_rateexperience);
        TextView btnok = (TextView) rateDialog.findViewById(R.id.btnok);
        TextView btnclose = (TextView) rateDialog.findViewById(R.id.btnclose);
        TextView textViewDescription = (TextView) rateDialog.findViewById(R.id.txtdesx);
        final SmileyRatingView smileyRatingView = rateDialog.findViewById(R.id.smiley_view);
        RatingBar ratingbar = (RatingBar) rateDialog.findViewById(R.id.rating_bar);

        // The rating is reset before the listener is attached, so this call does not go through
        // the switch below.
        ratingbar.setRating(0);
        ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                // Subtracting one and casting gives 0 to 4 for 1 to 5 stars. A fractional rating
                // is truncated, so 2.5 gives 1, and a rating of 0 gives -1, which matches no case.
                setSelectedSmiley(Activity_Settings.this, (int) (rating - 1.0F));
                Log.d("Rating", String.valueOf(getSelectedSmiley(Activity_Settings.this)));
                smileyRatingView.setSmiley(getSelectedSmiley(Activity_Settings.this));

                switch (getSelectedSmiley(Activity_Settings.this)) {
                    case 0:
                        // Case 0 hides the rate row twice; the result is the same as in cases 1 to
                        // 3.
                        getRateDialog(Activity_Settings.this).dismiss();
                        showFeedbackDialog();
                        getRateLayout(Activity_Settings.this).setVisibility(View.GONE);
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        getRateLayout(Activity_Settings.this).setVisibility(View.GONE);
                        break;

                    case 1:
                        getRateDialog(Activity_Settings.this).dismiss();
                        showFeedbackDialog();
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        getRateLayout(Activity_Settings.this).setVisibility(View.GONE);
                        break;

                    case 2:
                        getRateDialog(Activity_Settings.this).dismiss();
                        showFeedbackDialog();
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        getRateLayout(Activity_Settings.this).setVisibility(View.GONE);
                        break;

                    case 3:
                        getRateDialog(Activity_Settings.this).dismiss();
                        showFeedbackDialog();
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        getRateLayout(Activity_Settings.this).setVisibility(View.GONE);
                        break;

                    case 4:
                        getRateDialog(Activity_Settings.this).dismiss();
                        openPlayStore();
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        getRateLayout(Activity_Settings.this).setVisibility(View.GONE);
                        break;
                }
            }

        });

        TextView tvnexttime = (TextView) rateDialog.findViewById(R.id.tvnexttime);
        // OR-ing the underline flag into the existing flags keeps the other paint flags.
        tvnexttime.setPaintFlags(tvnexttime.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvnexttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "Next time" only closes the dialog; the rated flag stays unset, so the row
                // remains.
                getRateDialog(Activity_Settings.this).dismiss();
            }
        });

        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getRateDialog(Activity_Settings.this).dismiss();
            }
        });

        // The window's current attributes are copied so that only width and height change. The
        // dialog then fills the screen width, and the attributes are applied after show().
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(rateDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        rateDialog.show();
        rateDialog.getWindow().setAttributes(layoutParams);
    }

    public void openPlayStore() {
        // The store page address is built from this app's package name, so the same code works for
        // any package id.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(playStoreIntent);
        } catch (ActivityNotFoundException e) {
            // When no app can open the address, startActivity throws ActivityNotFoundException,
            // which becomes a toast.
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same single-choice flow as the language dialog, except that the 500 ms dismiss is scheduled
     * before voiceLanguage and its label are updated.
     */
    public void showVoiceDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.MaterialThemeDialog);
        dialogBuilder.setSingleChoiceItems(voiceLanguages, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, final int selectedIndex) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, 500);
                voiceLanguage = getVoiceLanguages(Activity_Settings.this)[selectedIndex];
                getVoiceLanguageText(Activity_Settings.this).setText(voiceLanguage);
                Toast.makeText(Activity_Settings.this, "Position: " + selectedIndex + " Value: " + getVoiceLanguages(Activity_Settings.this)[selectedIndex], Toast.LENGTH_LONG).show();
            }
        });
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    public void showMuteDialog() {
        final Dialog dialogD = new Dialog(this);
        // The transparent background and the missing title leave only the dialog_mutevoice layout
        // visible.
        dialogD.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogD.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogD.setCanceledOnTouchOutside(true);
        dialogD.setContentView(R.layout.dialog_mutevoice);

        Switch switch_mute = dialogD.findViewById(R.id.switchmute);
        Switch switch_guide_voice = dialogD.findViewById(R.id.switchguidevoice);
        Switch switch_tips_voice = dialogD.findViewById(R.id.switchtipsvoice);


        TextView tv_btnok = dialogD.findViewById(R.id.txtdialok);
        tv_btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogD.dismiss();
            }
        });

        // The switches are set from preferences before any listener is attached, so this setup
        // writes nothing back.
        if (prefs.getBoolean(AppUtils.isMuteKey)) {
            switch_mute.setChecked(true);
        } else {
            switch_mute.setChecked(false);
        }

        if (prefs.getBoolean(AppUtils.isGuideKey)) {
            switch_guide_voice.setChecked(true);
        } else {
            switch_guide_voice.setChecked(false);
        }

        if (prefs.getBoolean(AppUtils.isTipsKey)) {
            switch_tips_voice.setChecked(true);
        } else {
            switch_tips_voice.setChecked(false);
        }

        // Turning mute on turns guide and tips off, and turning it off turns both back on. Those
        // setChecked calls fire the other two listeners, which write the same values again.
        switch_mute.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    switch_mute.setChecked(true);
                    switch_guide_voice.setChecked(false);
                    switch_tips_voice.setChecked(false);
                    prefs.putBoolean(AppUtils.isMuteKey, true);
                    prefs.putBoolean(AppUtils.isGuideKey, false);
                    prefs.putBoolean(AppUtils.isTipsKey, false);
                } else {
                    switch_mute.setChecked(false);
                    switch_guide_voice.setChecked(true);
                    switch_tips_voice.setChecked(true);
                    prefs.putBoolean(AppUtils.isMuteKey, false);
                    prefs.putBoolean(AppUtils.isGuideKey, true);
                    prefs.putBoolean(AppUtils.isTipsKey, true);
                }

            }
        });

        switch_guide_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Turning guide on while mute is checked unchecks mute. Mute's listener then turns
                // both guide and tips on, so tips also comes back on. Turning both voices off does
                // not turn mute on.
                if (isChecked) {
                    switch_guide_voice.setChecked(true);
                    if (switch_mute.isChecked()) {
                        switch_mute.setChecked(false);
                        prefs.putBoolean(AppUtils.isMuteKey, false);
                    }
                    prefs.putBoolean(AppUtils.isGuideKey, true);
                } else {
                    switch_guide_voice.setChecked(false);
                    prefs.putBoolean(AppUtils.isGuideKey, false);
                }
            }
        });

        switch_tips_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Mirrors the guide-voice listener: turning tips on while muted unmutes, and that
                // also turns guide on again.
                if (isChecked) {
                    switch_tips_voice.setChecked(true);
                    if (switch_mute.isChecked()) {
                        switch_mute.setChecked(false);
                        prefs.putBoolean(AppUtils.isMuteKey, false);
                    }
                    prefs.putBoolean(AppUtils.isTipsKey, true);

                } else {
                    switch_tips_voice.setChecked(false);
                    prefs.putBoolean(AppUtils.isTipsKey, false);

                }
            }
        });

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialogD.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogD.show();
        dialogD.getWindow().setAttributes(layoutParams);
    }

    /**
     * Facebook logout. After confirmation it logs out of the Facebook SDK, clears both login flags
     * and the stored user keys, hides the profile and logout rows, and resets the static views on
     * the other screens. Exceptions in that last step are ignored.
     */
    public void showLogoutDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage("Are you sure ?");
        builder1.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                LoginManager.getInstance().logOut();
                prefs.putBoolean(AppUtils.isFacebookLoginKey, false);
                profileLayout.setVisibility(View.GONE);
                getLogoutLayout(Activity_Settings.this).setVisibility(View.GONE);
                prefs.remove(AppUtils.userIdKey);
                prefs.remove(AppUtils.userEmailKey);
                prefs.remove(AppUtils.userFirstNameKey);
                prefs.remove(AppUtils.userLastNameKey);
                prefs.putBoolean(AppUtils.isLoginKey, false);
                // These two visibility calls sit outside the try, so the nav layouts are shown
                // before the avatar and button reset begins.
                Activity_Home.rightNavLayout.setVisibility(View.VISIBLE);
                Activity_Home.leftNavLayout.setVisibility(View.VISIBLE);
                try {
                    Activity_Home.avatarImage.setState(2);
                    RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(FitnessApplication.getInstance()).load(R.drawable.img_profile).apply(options).into(Activity_Home.avatarImage);
                    Activity_Home.actionButton.setText("Log in");
                    Activity_Home.actionButton.setVisibility(View.VISIBLE);
                    CoinCenterFragment.loginButton.setVisibility(View.VISIBLE);
                    Activity_Home.nameText.setText(Activity_Home.nickname);
                    CoinCenterFragment.loginButton.setText("Log in");
                    CoinCenterFragment.profileNameView.setText(Activity_Home.nickname);
                    avatarView.setState(2);
                    Glide.with(FitnessApplication.getInstance()).load(R.drawable.img_profile).apply(options).into(avatarView);
                } catch (Exception e) {

                }
                dialog.dismiss();
            }
        });

        builder1.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        final AlertDialog alert11 = builder1.create();
        // getButton returns the buttons only once the dialog has been created and shown, so the
        // colors are applied in the OnShowListener.
        alert11.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                alert11.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.themegreen));
                alert11.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.themegreen));
            }
        });
        alert11.show();
    }

    /**
     * Confirm dialog for the full reset: YES clears the data helpers and preference keys, then
     * restarts the app from its launch intent. Any exception in that sequence is swallowed and the
     * screen stays open.
     */
    public void showRestartDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage("Restart Progress ?");

        builder1.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                try {
                    dialog.dismiss();
                    // The helper data is reset before the preference keys are removed, and both
                    // happen before the relaunch, so the new launch sees empty progress.
                    resetProgress();
                    clearPreferences();
                    Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                    // CLEAR_TOP removes the activities above the launch activity if it is already
                    // in the task; finish() then closes this screen.
                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mStartActivity);
                    finish();

                } catch (Exception exception) {

                }

            }
        });

        builder1.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        final AlertDialog alert11 = builder1.create();

        alert11.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                alert11.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.tbtncolor));
                alert11.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.tbtncolor));
            }
        });

        alert11.show();
    }


    public void playTestVoice() {
        // A new utterance starts only when nothing is being spoken. The question dialog appears
        // either way, and both answers just dismiss it.
        if (!app.isSpeaking()) {
            app.speak("Did you hear the test voice?");
        }

        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage("Did you hear the test voice?");

        builder1.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder1.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        final AlertDialog alert11 = builder1.create();

        alert11.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                alert11.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.themegreen));
                alert11.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.themegreen));
            }
        });
        alert11.show();
    }

    /**
     * Google logout. YES calls revokeAccess, which signs out asynchronously, and hides the profile
     * and logout rows right away instead of waiting for the sign-out callback.
     */
    public void showLogoutConfirm() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage("Are you sure ?");
        builder1.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                revokeAccess(Activity_Settings.this);
                profileLayout.setVisibility(View.GONE);
                getLogoutLayout(Activity_Settings.this).setVisibility(View.GONE);
                dialog.dismiss();
            }
        });

        builder1.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                dialog.dismiss();
            }
        });
        final AlertDialog alert11 = builder1.create();
        alert11.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                alert11.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.tbtncolor));
                alert11.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.tbtncolor));
            }
        });

        alert11.show();
    }

    /**
     * Loads a standard banner with the unit id from AppUtils.emptyText1. On failure the shimmer
     * placeholder is hidden; on success the banner replaces the container's contents, is shown,
     * and the next visit is set to load a native ad.
     */
    public void loadBannerAd(final Context context, final FrameLayout lnAd, ShimmerFrameLayout shimmerFrameLayout) {

        try {
            final AdView adView = new AdView(context);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AppUtils.emptyText1);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    shimmerFrameLayout.setVisibility(View.GONE);
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    if (lnAd != null) {
                        lnAd.removeAllViews();
                    }
                    lnAd.addView(adView);
                    lnAd.setVisibility(View.VISIBLE);
                    AppUtils.loadBannerNext = false;
                }
            });

            AdRequest adRequest = new AdRequest.Builder().build();
            // loadAd is asynchronous, so the container is emptied here while the request is still
            // pending, and the banner is added only later in onAdLoaded.
            adView.loadAd(adRequest);

            if (lnAd != null) {
                lnAd.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads a native ad with the unit id from AppUtils.emptyText3. The context must be an
     * Activity, because its layout inflater is taken through a cast. A successful load swaps the
     * shimmer for the inflated ad view and sets the next visit to load a banner.
     */
    public static void loadNativeAd(final Context context, final LinearLayout nativeAdLayout, final ShimmerFrameLayout shimmerFrameLayout) {

        AdLoader.Builder builder = new AdLoader.Builder(context, AppUtils.emptyText3);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {

                shimmerFrameLayout.setVisibility(View.GONE);
                nativeAdLayout.setVisibility(View.VISIBLE);

                // The ad layout is inflated without a parent, because it is added to
                // nativeAdLayout only after binding.
                NativeContentAdView adView = (NativeContentAdView) ((Activity) context)
                        .getLayoutInflater()
                        .inflate(R.layout.ad_native_banner, null);

                bindNativeAdViews(unifiedNativeAd, adView);
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(adView);
                AppUtils.loadBannerNext = true;
            }
        });

        NativeAdOptions.Builder adRequest = new NativeAdOptions.Builder();
        VideoOptions.Builder adOptions = new VideoOptions.Builder();
        boolean startMuted = false;
        // Video in the ad starts with sound, since startMuted is false.
        adOptions.setStartMuted(startMuted);
        adRequest.setVideoOptions(adOptions.build());
        builder.withNativeAdOptions(adRequest.build());

        // The static listener class holds only the shimmer view, not the activity.
        final NativeAddeventListener adeventListener = new NativeAddeventListener(shimmerFrameLayout);
        builder.withAdListener(adeventListener);

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers the headline, body, call-to-action and icon views, fills them from the ad, and
     * hides the icon view when the ad has no icon. setNativeAd is called last, after all asset
     * views are registered.
     */
    @SuppressLint("WrongConstant")
    public static void bindNativeAdViews(NativeAd nativeAd, NativeContentAdView adView) {

        // Set the ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_title_textview));
        adView.setBodyView(adView.findViewById(R.id.ad_describe_textview));
        adView.setCallToActionView(adView.findViewById(R.id.ad_action_button));
        adView.setLogoView(adView.findViewById(R.id.ad_icon_imageview));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // The logo may be missing, so check before showing it.
        NativeAd.Image logoImage = nativeAd.getIcon();

        if (logoImage == null) {
            // INVISIBLE keeps the icon's space in the layout, so the other ad views keep their
            // positions.
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Native ad failure listener: it hides the shimmer placeholder, logs the error code and
     * reports it to FitnessApplication.AdfailToast with a fixed label.
     */
    private static class NativeAddeventListener extends AdListener {
        ShimmerFrameLayout shimmerFrameLayout;

        public NativeAddeventListener(ShimmerFrameLayout shimmerFrameLayout) {
            this.shimmerFrameLayout = shimmerFrameLayout;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            shimmerFrameLayout.setVisibility(View.GONE);
            Log.e("error", "Failed to load native ad:: " + errorCode);

            FitnessApplication.AdfailToast("MainActivity Small Native", String.valueOf(errorCode));
        }
    }

    /**
     * Calls the reset methods of every data helper created in onCreate. The days, weeks, goals and
     * history of progressReset are each reset by a separate call.
     */
    public void resetProgress() {
        progressReset.resetDays();
        progressReset.resetWeeks();
        progressReset.resetGoals();
        progressReset.resetHistory();
        workoutReset.reset();
        exerciseReset.reset();
        historyReset.reset();

        planReset.reset();
        statsReset.reset();
    }

    /**
     * Removes the progress, day-counter, calorie, level and diet keys. Keys not listed here, such
     * as the login, purchase, gender and mute keys, are kept after a reset.
     */
    public void clearPreferences() {
        prefs.remove(AppUtils.allProgressKey);
        prefs.remove(AppUtils.allExercisesKey);
        prefs.remove(AppUtils.allDayProgressKey);
        prefs.remove(AppUtils.lv2AllDayProgressKey);
        prefs.remove(AppUtils.lv3AllDayProgressKey);
        prefs.remove(AppUtils.dayLeftKey);
        prefs.remove(AppUtils.dayLv2LeftKey);
        prefs.remove(AppUtils.dayLv3LeftKey);
        prefs.remove(AppUtils.dayClickKey);
        prefs.remove(AppUtils.alv2DayClickKey);
        prefs.remove(AppUtils.alv3DayClickKey);
        prefs.remove(AppUtils.totalKcalKey);
        prefs.remove(AppUtils.addDateKey);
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
    }
}
