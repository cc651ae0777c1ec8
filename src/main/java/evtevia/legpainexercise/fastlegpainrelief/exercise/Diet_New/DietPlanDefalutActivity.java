/*
 * Collects the user's height, weight, age, activity level and diet goal, and saves them in
 * PrefsStore. On submit it posts them to the diet-plan endpoint, then moves on to the second diet
 * screen. The same activity also runs the navigation drawer, the bottom bar, sign-in state,
 * rating, feedback, language choice and the progress reset. Spinner choices and the picker dialogs
 * write into fields and prefs, and submit reads the stored activity level and goal back, so prefs
 * are the hand-off between input and request. Network calls are queued with Retrofit, and their
 * callbacks write results back into prefs. Static views shared with CoinCenterFragment and
 * EarnFragment let sign-in and coin changes appear on those screens too.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New;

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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.github.abdularis.civ.AvatarImageView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.shawnlin.numberpicker.NumberPicker;
import com.yugansh.tyagi.smileyrating.SmileyRatingView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Invite;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_MyTraining;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Purchase;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Settings;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Appstart_Activity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BlogActivity.Activity_Bloglists;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_DiscoverActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_EarnActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_HomeActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_HomenewActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_ReportActivity;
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

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityHelper;
import androidx.appcompat.app.AlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.ApiClient;
import retrofit2.Response;
import unnamed.ApiService;
import com.google.firebase.database.FirebaseDatabase;
import unnamed.AppServices;
import unnamed.AppUtils;
import com.google.android.gms.auth.api.Auth;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import unnamed.CoinCenterFragment;
import com.google.android.gms.common.ConnectionResult;
import androidx.core.content.ContextCompat;
import unnamed.DefaultDietPlanResponse;
import unnamed.DietDataHelper;
import unnamed.DietDataLoader;
import unnamed.EarnFragment;
import unnamed.ExerciseRepository;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.GsonBuilder;
import retrofit2.converter.gson.GsonConverterFactory;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import unnamed.PlanStore;
import unnamed.PrefsStore;
import unnamed.ProgressDataHelper;
import unnamed.PurchaseFragment;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.api.ResultCallback;
import retrofit2.Retrofit;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

/**
 * One instance acts as the item listener for all five spinners and as the connection and location
 * listener for the location client. It is also the failure listener for the auto-managed sign-in
 * client. Because one listener serves every spinner, onItemSelected must tell the spinners apart
 * by the text of the selected item.
 */
public class DietPlanDefalutActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * These view references are static, so every instance of this activity shares them. Each new
     * instance overwrites them with its own views in setupLoginViews, setupBottomBar or onCreate.
     */
    public static AvatarImageView profileAvatar;
    /**
     * Location client. onCreate assigns it twice and keeps the second client. requestLocation
     * reads and connects that client, and onStop disconnects it.
     */
    public static GoogleApiClient locationClient;
    public static DrawerLayout drawerLayout;
    public static ImageView discoverIcon;
    public static TextView discoverLabel;
    public static TextView earnLabel;
    public static TextView mainCoinsText;
    public static TextView coinsText;
    /**
     * Google sign-in client built in setupLoginViews with enableAutoManage, so Play services
     * connects and disconnects it with this activity's lifecycle. launchSignIn, revokeGoogleAccess
     * and the silentSignIn in onResume all use it.
     */
    public static GoogleApiClient signInClient;
    public static LinearLayout loginLayout;
    public static LinearLayout successLayout;
    public static TextView profileNameText;
    public static Button signInButton;
    /**
     * Labels of the activity-level spinner. onItemSelected compares the selected text with these
     * exact strings, so a label edited here without the matching equals check means that level is
     * never stored.
     */
    public static final  String[] paths = {"no excercise", "excercise 1-3 times/week", "excercise 4-5 times/week", "daily excercise or 3-4 intense excercise", "intense 7 times/week or physical work"};
    /**
     * Labels of the goal spinner. onItemSelected maps positions 0 to 4 to goal codes 1 to 5, again
     * by matching this text, so the same editing rule applies.
     */
    public static final  String[] paths1 = {"Loss", "Maintain", "Gain","low Fat","low Sugar"};
    /**
     * Labels of the weight-unit spinner. onItemSelected has no branch for them, so picking one
     * changes nothing stored.
     */
    public static final  String[] paths2 = {"kg", "Lb"};
    /**
     * Labels of the height-unit spinner. Like the weight units, they reach onItemSelected but
     * match no branch there.
     */
    public static final  String[] paths3 = {"ft/inch", "cm"};

    /**
     * Request code matched in onActivityResult. A RESULT_OK under it calls requestLocation again,
     * and a cancel shows a toast.
     */
    private static final int REQUEST_LOCATION = 1000;
    /**
     * Request code for the Google sign-in intent. launchSignIn starts it, and onActivityResult
     * handles it while the user is not logged in.
     */
    private static final int RC_SIGN_IN = 9001;

    public Spinner s, goalSpinner, genderSpinner, weightUnitSpinner, heightUnitSpinner;
    /**
     * Goal code 1 to 5 from the goal spinner. Submit reads the copy stored under goalKey, not this
     * field.
     */
    public int goalCode;
    /**
     * Multiplier picked on the activity spinner. Submit reads phyActivityKey from prefs instead of
     * this field, so the stored value is the one that gets posted.
     */
    public double activityLevel;
    public EditText heightInput, weightInput, ageInput;
    /**
     * Texts read from the inputs on submit. onCreate replaces gender with the value stored under
     * genderKey, and that stored value is what gets sent.
     */
    public String heightText = "", weightText = "", ageText = "", gender = "male";
    public Button submitButton;
    /**
     * Preference store created early in onCreate. Almost every method reads or writes through it,
     * so nothing here may run before onCreate has assigned it.
     */
    public PrefsStore prefs;
    public ImageView backButton;
    /**
     * kg or lb tab currently highlighted in the weight dialog, or null. clearWeightTab resets it
     * before another tab is selected.
     */
    public TextView selectedWeightTab;
    /**
     * Picker values kept between openings of the weight dialog. The first opening shows 60 kg, or
     * 130 lb if pounds is active.
     */
    public int weightKg = 60;
    public int weightLb = 130;
    /**
     * One-element array behind the gender spinner, so the spinner only ever offers the stored
     * gender.
     */
    public String[] genderz = new String[1];
    /**
     * cm or ft tab currently highlighted in the height dialog, or null.
     */
    public TextView heightUnitTab;
    /**
     * Height picker values kept between openings. The first opening shows 160 cm, or 5 ft 0 in
     * when feet is active.
     */
    public int heightCm = 160, heightFt = 5, heightInch = 0;
    public CardView heightCard, weightCard;
    public Context context;
    public LinearLayout discoverLayout;
    public LinearLayout progressLayout, homeLayout, earnLayout, purchaseLayout;
    /**
     * Created in onCreate. resetAppData resets it together with the other helpers.
     */
    public DietDataLoader syncManager;
    public ImageView menuButton;
    public TextView discountText;
    /**
     * Drawer rate entry. It is hidden while rateDoneKey is true and shown again after
     * resetPreferences removes that key.
     */
    public LinearLayout rateLayout;

    /**
     * Radio buttons of the language dialog. showLanguageDialog binds them again each time it runs.
     */
    public RadioButton hindiRadio;
    public RadioButton frenchRadio;
    public RadioButton chineseRadio;
    public RadioButton portugueseRadio;
    public RadioButton russianRadio;
    public RadioButton arabicRadio;
    public RadioButton englishRadio;
    public RadioButton thaiRadio;
    public RadioButton indonesianRadio;
    public RadioButton spanishRadio;
    public RadioButton bengaliRadio;
    public RadioButton danishRadio;
    public RadioButton italianRadio;
    public RadioButton turkishRadio;
    public RadioButton dutchRadio;
    public RadioButton koreanRadio;
    public RadioButton swedishRadio;
    public RadioButton tamilRadio;
    public RadioButton teluguRadio;
    public RadioButton punjabiRadio;
    public RadioButton persianRadio;
    public RadioButton polishRadio;

    /**
     * Two-letter code chosen in the language dialog. It is written here and to languageKey before
     * the locale is applied.
     */
    public String languageCode;
    /**
     * Rating from the rate dialog, stored as stars minus one. One to five stars give 0 to 4.
     */
    public int rating;
    /**
     * The feedback dialog currently in use. Its OK and close buttons dismiss it through
     * getFeedbackDialog.
     */
    public AlertDialog feedbackDialog;
    /**
     * Reset helpers created near the end of onCreate and reset together in resetAppData. They stay
     * null until onCreate reaches that point.
     */
    public ActivityHelper dbResetter;
    public DietDataHelper cacheResetter;
    public ExerciseRepository prefsResetter;
    public ProgressDataHelper alarmResetter;
    public PlanStore sessionResetter;
    /**
     * Google account details copied in handleSignInResult. accountPhotoUrl comes from
     * String.valueOf, so it holds the text "null" when the account has no photo.
     */
    public String accountDisplayName;
    public String accountEmail;
    public String accountId;
    public String accountPhotoUrl;
    public String accountGivenName;
    public String accountFamilyName;
    public ImageView logoutButton;
    /**
     * Name shown when nobody is signed in. It is the stored nickname, or "Login" when that is
     * empty.
     */
    public String userNickname;
    /**
     * Picks the logout path: true signs out of Facebook, false revokes Google access. The sign-in
     * button sets it back to false.
     */
    public boolean facebookLogin = false;
    public boolean signInRequested;
    /**
     * Unit labels sent as heightP and weightP by registerUser. handleSignInResult sets them from
     * isCmKey and isKgKey just before registering.
     */
    public String heightUnitLabel;
    public String weightUnitLabel;
    public GoogleSignInAccount signedInAccount;
    /**
     * Latest known position, from getLastLocation in requestLocation or from onLocationChanged.
     */
    public Location lastLocation;
    public LocationRequest locationRequest;
    /**
     * Language code that resetAppData reads from prefs to pick the database file. registerUser
     * also sends it.
     */
    public String language;
    public String databasePath;
    /**
     * Checkbox texts of the feedback dialog. An empty string means unchecked and is sent as an
     * empty option.
     */
    public String feedbackOption1 = "";
    public String feedbackOption2 = "";
    public String feedbackOption3 = "";
    public String feedbackOption4 = "";
    public String feedbackOption5 = "";
    /**
     * Unit flags for the pickers. The tab handlers keep cm and feet opposite, and kg and pounds
     * opposite. They start in cm and kg.
     */
    public boolean heightInCm = true;
    public boolean heightInFeet;
    public boolean weightInKg = true;
    public boolean weightInPounds;


    /**
     * Each handler below passes a fixed action code to onMenuAction. The code decides what
     * happens, not the handler's name. Code 11 here shows the rate dialog.
     */
    private void onRateClick(View view) {
        onMenuAction(context, 11);
    }

    /**
     * Code 12 writes the share image and opens the share chooser.
     */
    private void onShareClick(View view) {
        onMenuAction(context, 12);
    }

    /**
     * Code 13 shows the restart-progress dialog. setupDrawerItems wires this to the privacy-policy
     * entry.
     */
    private void onRestartClick(View view) {
        onMenuAction(context, 13);
    }

    /**
     * Code 6 opens the purchase screen. The remove-ads button uses it.
     */
    private void onPurchaseClick(View view) {
        onMenuAction(context, 6);
    }

    /**
     * Code 2 opens the blog list.
     */
    private void onBlogClick(View view) {
        onMenuAction(context, 2);
    }

    /**
     * Code 3 replaces the container contents with a new AppServices fragment.
     */
    private void onFragmentClick(View view) {
        onMenuAction(context, 3);
    }

    /**
     * Code 14 opens the invite screen and, when the showclickevent pref is set, reports the click.
     */
    private void onInviteClick(View view) {
        onMenuAction(context, 14);
    }

    /**
     * Code 4 only closes the drawer.
     */
    private void onDiscoverClick(View view) {
        onMenuAction(context, 4);
    }

    /**
     * Code 5 opens My Training.
     */
    private void onMyTrainingClick(View view) {
        onMenuAction(context, 5);
    }

    /**
     * Also code 6, so the drawer entry wired here opens the purchase screen, like onPurchaseClick.
     */
    private void onCustomClick(View view) {
        onMenuAction(context, 6);
    }

    /**
     * Code 7 opens the app store screen. The about-us entry is wired to it.
     */
    private void onAppstoreClick(View view) {
        onMenuAction(context, 7);
    }

    /**
     * Code 8 opens the reminder screen.
     */
    private void onReminderClick(View view) {
        onMenuAction(context, 8);
    }

    /**
     * Codes 0 and 1 only close the drawer.
     */
    private void onTrainingClick(View view) {
        onMenuAction(context, 0);
    }

    private void onNutritionClick(View view) {
        onMenuAction(context, 1);
    }

    /**
     * Code 9 shows the language dialog.
     */
    private void onLanguageClick(View view) {
        onMenuAction(context, 9);
    }

    /**
     * Code 10 opens the settings screen.
     */
    private void onSettingsClick(View view) {
        onMenuAction(context, 10);
    }


    /**
     * Logs out of Facebook, then runs the signed-out branch of updateSignInState. That branch
     * checks isFacebookLoginKey in prefs to decide which name and views to show.
     */
    public final void signOutFacebook() {
        LoginManager.getInstance().logOut();
        updateSignInState(false);
    }

    /**
     * Clears the highlight on the current height tab and forgets it. Does nothing when no tab is
     * selected.
     */
    public final void clearHeightTab() {
        if (heightUnitTab != null) {
            heightUnitTab.setBackground(null);
            heightUnitTab.setTextColor(getResources().getColor(R.color.headercolor));
            heightUnitTab = null;
        }
    }

    /**
     * Highlights the given tab with the selected background and white text. Callers clear the old
     * tab first, so only one tab looks selected.
     */
    public final void selectHeightTab(TextView tabView) {
        heightUnitTab = tabView;
        heightUnitTab.setBackground(getResources().getDrawable(R.drawable.switchselectedbg));
        heightUnitTab.setTextColor(Color.WHITE);
    }

    /**
     * Weight counterpart of clearHeightTab. Does nothing when no tab is selected.
     */
    public final void clearWeightTab() {
        if (selectedWeightTab != null) {
            selectedWeightTab.setBackground(null);
            selectedWeightTab.setTextColor(getResources().getColor(R.color.headercolor));
            selectedWeightTab = null;
        }
    }

    /**
     * Remembers and highlights the given kg or lb tab. Call clearWeightTab first so the old tab
     * loses its highlight.
     */
    public final void selectWeightTab(TextView tabView) {
        selectedWeightTab = tabView;
        selectedWeightTab.setBackground(getResources().getDrawable(R.drawable.switchselectedbg));
        selectedWeightTab.setTextColor(Color.WHITE);
    }

    /**
     * Revokes this app's Google access asynchronously. When the result arrives, the screen
     * switches to signed-out whatever the status is. An exception thrown while starting the call
     * is only printed, and the state stays as it was.
     */
    public final void revokeGoogleAccess() {
        try {
            Auth.GoogleSignInApi.revokeAccess(signInClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    applySignInState(DietPlanDefalutActivity.this, false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the server that the invite entry was tapped, sending the stored app number and the
     * bearer token. It is called only from action 14, and only when the showclickevent pref is
     * true. Every failure ends in a log line or an empty catch.
     */
    public final void reportClickEvent() {
        try {
            // Token saved by registerUser, sent as "Bearer " followed by the token.
            String sAuthToken = prefs.getString(AppUtils.authTokenKey);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor mLoggingInterceptor = new HttpLoggingInterceptor();
            mLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(mLoggingInterceptor);
            httpClient.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            gsonBuilder.create();

            prefs.getString(AppUtils.newFemaleFitnessKey);
            int appnumber = prefs.getInt("appnumber");

            // The request goes through the shared service from ApiClient.getClient(). The OkHttp
            // and Gson objects built above are not used by it.
            ApiService client1 = ApiClient.getClient().create(ApiService.class);

            try {
                JSONObject paramObject = new JSONObject();
                paramObject.put("app_no", appnumber);

                Call<PLANClickEvent> call = client1.logNutritionPlanClick(paramObject.toString(), "Bearer " + sAuthToken);

                // Queued asynchronously. Both callbacks only log, and a null body returns before
                // its status is read.
                call.enqueue(new Callback<PLANClickEvent>() {
                    @Override
                    public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        if (response.body() == null) return;
                        Log.e("Reportclickevent", String.valueOf(response.body().getStatus().booleanValue()));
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
     * Applies the signed-in or signed-out state to the drawer header and CoinCenterFragment.
     * Signed in sets isLoginKey and hides the sign-in button. Signed out keeps the name of a
     * stored Facebook login; otherwise it removes the Google user fields, clears isLoginKey and
     * brings back the placeholder avatar and the nickname.
     */
    public final void updateSignInState(boolean isSignedIn) {

        if (isSignedIn) {
            prefs.putBoolean(AppUtils.isLoginKey, true);
            loginLayout.setVisibility(View.VISIBLE);
            successLayout.setVisibility(View.VISIBLE);
            signInButton.setVisibility(View.GONE);
        } else {
            // The Facebook branch leaves every stored login flag unchanged and only refreshes the
            // displayed name.
            if (prefs.getBoolean(AppUtils.isFacebookLoginKey)) {
                try {
                    String imgUrl = prefs.getString(AppUtils.userFbImageKey);
                    RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                    // First and last names are joined with no separator, the same way as in the
                    // other name displays.
                    String username1 = prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userFbLastNameKey);

                    Log.e("USERFBFIRSTNAME_KEY2", prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userFbLastNameKey));
                    profileNameText.setText(username1);
                    // CoinCenterFragment's static views may not be bound yet. The catch stops a
                    // null view from aborting the rest of the method, though the remaining lines
                    // in this block are skipped.
                    CoinCenterFragment.profileNameView.setText(username1);
                } catch (Exception e) {

                }
                signInButton.setVisibility(View.GONE);

            } else {

                // Removes the Google profile fields that handleSignInResult wrote, so later
                // screens and setupLoginViews see a logged-out user.
                prefs.remove(AppUtils.userIdKey);
                prefs.remove(AppUtils.userEmailKey);
                prefs.remove(AppUtils.userFirstNameKey);
                prefs.remove(AppUtils.userLastNameKey);
                prefs.putBoolean(AppUtils.isLoginKey, false);
                successLayout.setVisibility(View.VISIBLE);
                loginLayout.setVisibility(View.VISIBLE);
                signInButton.setVisibility(View.VISIBLE);
                try {
                    // State 2 is the state used with image content in this class, here the bundled
                    // placeholder picture.
                    profileAvatar.setState(2);
                    RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(FitnessApplication.getInstance())
                            .load(R.drawable.img_profile)
                            .apply(requestOptions)
                            .into(profileAvatar);

                    signInButton.setText("Login");
                    profileNameText.setText(userNickname);

                    CoinCenterFragment.loginButton.setText("Login");
                    CoinCenterFragment.profileNameView.setText(userNickname);
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Wipes the user's progress. It deletes the month database file for the stored language, then
     * resets four tables and every helper store. The restart dialog runs it before
     * resetPreferences. The helpers come from onCreate, so calling this earlier throws a
     * NullPointerException.
     */
    public void resetAppData() {

        // The chain below maps the stored language code to its database file. Any code not listed,
        // English included, falls through to monthdata.db.
        this.language = prefs.getString(AppUtils.languageKey);
        if (this.language.equals("ar")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ar.db";
        } else if (this.language.equals("bn")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_bn.db";
        } else if (this.language.equals("da")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_da.db";
        } else if (this.language.equals("es")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_es.db";
        } else if (this.language.equals("fa")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_fa.db";
        } else if (this.language.equals("fr")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_fr.db";
        } else if (this.language.equals("hi")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_hi.db";
        } else if (this.language.equals("in")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_in.db";
        } else if (this.language.equals("it")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_it.db";
        } else if (this.language.equals("ko")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ko.db";
        } else if (this.language.equals("nl")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_nl.db";
        } else if (this.language.equals("pa")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_pa.db";
        } else if (this.language.equals("pl")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_pl.db";
        } else if (this.language.equals("pt")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_pt.db";
        } else if (this.language.equals("ru")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ru.db";
        } else if (this.language.equals("sv")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_sv.db";
        } else if (this.language.equals("ta")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_tv.db";
        } else if (this.language.equals("te")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_te.db";
        } else if (this.language.equals("th")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_th.db";
        } else if (this.language.equals("tr")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_tr.db";
        } else if (this.language.equals("zh")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_zh.db";
        } else {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata.db";

        }

        // The file is deleted only if it exists. The helper resets below run in either case.
        File databaseFile = new File(databasePath);
        if (databaseFile.exists()) {
            databaseFile.delete();
        }

        dbResetter.resetFirstTable();
        dbResetter.resetSecondTable();
        dbResetter.resetThirdTable();
        dbResetter.resetFourthTable();
        cacheResetter.reset();
        prefsResetter.reset();
        syncManager.reset();
        alarmResetter.reset();
        sessionResetter.reset();

    }


    /**
     * Posts the entered diet data to the diet-plan endpoint, then stores the returned BMR and the
     * w25, w5 and w1 values as ints. If no base URL is stored yet, it only asks AppUtils to fetch
     * the API config from Firebase and queues nothing. That call's data is therefore not posted.
     */
    public final void postDietData(String heightValue, String weightValue, String ageValue, String genderValue, Double phyActivity, int goalValue) {

        String liveUrl = prefs.getString(AppUtils.newFemaleFitnessKey);

        // An empty stored URL means the config has not been loaded. This path sends no request.
        if (liveUrl.isEmpty()) {

            AppUtils.fetchApiConfig(FirebaseDatabase.getInstance().getReference(), prefs, DietPlanDefalutActivity.this);

        } else {

            String au = prefs.getString(AppUtils.authTokenKey);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor mLoggingInterceptor = new HttpLoggingInterceptor();
            mLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(mLoggingInterceptor);
            OkHttpClient client = httpClient.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            // The stored URL must be a valid base URL ending in '/'. Retrofit's baseUrl throws
            // otherwise, and this method has no catch around it.
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(liveUrl);
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.client(client);
            builder.build();

            Log.e("height", String.valueOf(heightValue));
            Log.e("weight", String.valueOf(weightValue));
            Log.e("age", String.valueOf(ageValue));
            Log.e("physact", String.valueOf(phyActivity));
            Log.e("goal", String.valueOf(goalValue));

            // The actual request uses the shared ApiClient service. The Retrofit builder above
            // does not take part in it.
            ApiService client1 = ApiClient.getClient().create(ApiService.class);

            try {
                // The body fields are the raw input texts. A value set through a picker dialog
                // therefore carries its unit suffix, for example "170 cm" or "72 kg". A value
                // loaded in onCreate is a bare number such as "160.0".
                JSONObject paramObject = new JSONObject();
                paramObject.put("height", heightValue);
                paramObject.put("weight", weightValue);
                paramObject.put("age", ageValue);
                paramObject.put("gender", genderValue);
                paramObject.put("phy_activity", phyActivity);
                paramObject.put("goal", goalValue);

                Call<DefaultDietPlanResponse> call = client1.setDietPlan(paramObject.toString(), "Bearer " + au);

                // Runs after the submit handler has already moved on to the next screen. The
                // stored values therefore land in prefs some time after navigation.
                call.enqueue(new Callback<DefaultDietPlanResponse>() {
                    @Override
                    public void onResponse(Call<DefaultDietPlanResponse> call, Response<DefaultDietPlanResponse> response) {
                        try {
                            DefaultDietPlanResponse setDietModelResponse = response.body();

                            Log.e("BMR", String.valueOf(setDietModelResponse.bmr));
                            Log.e("w25", String.valueOf(setDietModelResponse.w25));
                            Log.e("w5", String.valueOf(setDietModelResponse.w5));
                            Log.e("w1", String.valueOf(setDietModelResponse.w1));

                            // A null field throws when it is unboxed for putInt, and the catch
                            // stops at that point. With a null w5, for example, bmr and w25 are
                            // already saved while w5 and w1 keep their old values. A null body
                            // skips all four.
                            Integer BMR = setDietModelResponse.bmr;
                            Integer w25 = setDietModelResponse.w25;
                            Integer w5 = setDietModelResponse.w5;
                            Integer w1 = setDietModelResponse.w1;

                            prefs.putInt(AppUtils.bmrKey, BMR);
                            prefs.putInt(AppUtils.w25Key, w25);
                            prefs.putInt(AppUtils.w5Key, w5);
                            prefs.putInt(AppUtils.w1Key, w1);

                        } catch (Exception e) {
                        }

                    }

                    // A network failure only logs. Prefs keep the values from any earlier success.
                    @Override
                    public void onFailure(Call<DefaultDietPlanResponse> call, Throwable t) {
                        Log.e("dietresponse", String.valueOf(t));
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Shows the given name and photo in both the drawer header and CoinCenterFragment. imgUri is
     * compared with the text "null" because handleSignInResult builds it with String.valueOf,
     * which turns a missing photo into that text.
     */
    public void updateProfileView(String personName, String imgUri) {
        try {
            profileNameText.setText(personName);
            CoinCenterFragment.profileNameView.setText(personName);
        } catch (Exception e) {

        }
        if (imgUri != null && !imgUri.equals("null")) {
            try {
                profileAvatar.setState(2);
                CoinCenterFragment.profileAvatar.setState(2);
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                // Glide is bound to the application instance, not to this activity, so these loads
                // are not tied to the activity's lifecycle.
                Glide.with(FitnessApplication.getInstance())
                        .load(imgUri)
                        .apply(requestOptions)
                        .into(profileAvatar);

                Glide.with(FitnessApplication.getInstance())
                        .load(imgUri)
                        .apply(requestOptions)
                        .into(CoinCenterFragment.profileAvatar);
            } catch (Exception e) {

            }

        } else {
            // Without a photo, both avatars switch to state 1 with the accent background colour.
            try {
                profileAvatar.setState(1);
                CoinCenterFragment.profileAvatar.setState(1);
                profileAvatar.setAvatarBackgroundColor(getResources().getColor(R.color.colorAccent));
                CoinCenterFragment.profileAvatar.setAvatarBackgroundColor(getResources().getColor(R.color.colorAccent));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Shows the weight picker. Moving a picker only updates weightKg or weightLb; nothing is saved
     * until close, which stores the value for whichever unit flag is set. Example: with kg active
     * and the picker moved to 72, close stores isKgKey true and weightKey 72, and the weight field
     * shows "72 kg".
     */
    public void showWeightDialog() {
        final Dialog dialog1 = new Dialog(DietPlanDefalutActivity.this);
        // requestWindowFeature has to come before setContentView, the order kept here. The
        // transparent background lets the layout draw its own shape.
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.dialog_weightchang);

        TextView closeButton = (TextView) dialog1.findViewById(R.id.btnclose);
        final NumberPicker kgNumberPicker = (NumberPicker) dialog1.findViewById(R.id.kgpicker);
        final NumberPicker lbNumberPicker = (NumberPicker) dialog1.findViewById(R.id.lbsbpicker);
        final LinearLayout laykglb = (LinearLayout) dialog1.findViewById(R.id.laykglb);
        final TextView l1 = ((TextView) laykglb.findViewById(R.id.btkgs));
        final TextView l2 = ((TextView) laykglb.findViewById(R.id.btlbs));
        final LinearLayout layoutKgs = (LinearLayout) dialog1.findViewById(R.id.laykgs);
        final LinearLayout layoutLbs = (LinearLayout) dialog1.findViewById(R.id.laylbs);


        // Each change overwrites the kept value at once. Reopening the dialog therefore starts
        // from the last value picked, even if it was never saved.
        kgNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setWeightKg(DietPlanDefalutActivity.this, newVal);
            }
        });

        lbNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setWeightLb(DietPlanDefalutActivity.this, newVal);
            }
        });

        // Reopens on the unit that was last active. clearWeightTab runs first because
        // selectedWeightTab may still point at a tab in an earlier dialog.
        if (weightInKg) {
            clearWeightTab();
            selectWeightTab(l1);
            layoutKgs.setVisibility(View.VISIBLE);
            layoutLbs.setVisibility(View.GONE);
            kgNumberPicker.setValue(weightKg);
        } else {
            clearWeightTab();
            selectWeightTab(l2);
            layoutKgs.setVisibility(View.GONE);
            layoutLbs.setVisibility(View.VISIBLE);
            lbNumberPicker.setValue(weightLb);
        }

        // Each tab sets both unit flags, so exactly one is true, which is what the close handler
        // tests.
        l1.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setWeightInPounds(DietPlanDefalutActivity.this, false);
                setWeightInKg(DietPlanDefalutActivity.this, true);
                resetWeightSelection(DietPlanDefalutActivity.this);
                selectWeightSelection(DietPlanDefalutActivity.this, l1);
                layoutKgs.setVisibility(View.VISIBLE);
                layoutLbs.setVisibility(View.GONE);
            }
        });

        l2.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setWeightInKg(DietPlanDefalutActivity.this, false);
                setWeightInPounds(DietPlanDefalutActivity.this, true);
                resetWeightSelection(DietPlanDefalutActivity.this);
                selectWeightSelection(DietPlanDefalutActivity.this, l2);
                layoutKgs.setVisibility(View.GONE);
                layoutLbs.setVisibility(View.VISIBLE);
            }
        });


        // Saves only a non-zero value for the active unit. With 0, the dialog still closes and the
        // previous weight stays stored.
        closeButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isWeightInKg(DietPlanDefalutActivity.this) && getWeightKg(DietPlanDefalutActivity.this) !=0) {
                    prefs.putBoolean(AppUtils.isKgKey, true);
                    prefs.putInt(AppUtils.weightKey, getWeightKg(DietPlanDefalutActivity.this));
                    weightInput.setText(getWeightKg(DietPlanDefalutActivity.this) + " kg");
                } else if (isWeightInPounds(DietPlanDefalutActivity.this) && getWeightLb(DietPlanDefalutActivity.this) !=0) {
                    prefs.putBoolean(AppUtils.isKgKey, false);
                    prefs.putInt(AppUtils.weightKey, getWeightLb(DietPlanDefalutActivity.this));
                    weightInput.setText(getWeightLb(DietPlanDefalutActivity.this) + " lb");
                }
                dialog1.dismiss();
            }
        });

        // Copies the window's current attributes so that only the width and height change. They
        // are applied to the window after show.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog1.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog1.show();

        dialog1.getWindow().setAttributes(lp);
    }

    /**
     * Builds and shows the feedback dialog. OK collects the free text, the stored email and device
     * id, a device description and the five checkbox values, and passes them to sendFeedback.
     * sendFeedback only queues the request, so the dialog closes without waiting for the server.
     */
    public void showFeedbackDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_feedback, null);
        builder.setView(dialogLayout);

        feedbackDialog = builder.create();
        // getWindow is available once create has run. The transparent background lets the custom
        // layout's shape show.
        feedbackDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final EditText feedback = (EditText) dialogLayout.findViewById(R.id.customfeedback);
        final CheckBox option1 = (CheckBox) dialogLayout.findViewById(R.id.feed1);
        final CheckBox option2 = (CheckBox) dialogLayout.findViewById(R.id.feed2);
        final CheckBox option3 = (CheckBox) dialogLayout.findViewById(R.id.feed3);
        final CheckBox option4 = (CheckBox) dialogLayout.findViewById(R.id.feed4);
        final CheckBox option5 = (CheckBox) dialogLayout.findViewById(R.id.feed5);


        // The free-text box is made visible on every opening.
        feedback.setVisibility(View.VISIBLE);
        feedbackOption1 = feedbackOption2 = feedbackOption3 = feedbackOption4 = feedbackOption5 = "";


        // Each option field starts empty and takes the checkbox text when the box becomes checked.
        // Unchecking the box clears it again, and the fields are cleared again for
        // later dialogs on this activity.
        option1.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (option1.isChecked()) {
                    feedbackOption1 = option1.getText().toString();
                } else {
                    feedbackOption1 = "";
                }
            }
        });

        option2.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (option2.isChecked()) {
                    feedbackOption2 = option2.getText().toString();
                } else {
                    feedbackOption2 = "";
                }
            }
        });

        option3.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (option3.isChecked()) {
                    feedbackOption3 = option3.getText().toString();
                } else {
                    feedbackOption3 = "";
                }
            }
        });
        option4.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (option4.isChecked()) {
                    feedbackOption4 = option4.getText().toString();
                } else {
                    feedbackOption4 = "";
                }
            }
        });
        option5.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (option5.isChecked()) {
                    feedbackOption5 = option5.getText().toString();
                } else {
                    feedbackOption5 = "";
                }
            }
        });


        TextView okButton = (TextView) dialogLayout.findViewById(R.id.btnok);
        okButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("mUid", prefs.getString(AppUtils.userIdKey));

                String mFeedback = feedback.getText().toString();
                String mEmail = prefs.getString(AppUtils.userEmailKey);

                String mDeviceID = prefs.getString("device_id");
                // The device description is brand, device and manufacturer joined by ", ",
                // followed by a fixed version string.
                String mDeviceName = Build.BRAND + ", " + Build.DEVICE + ", " + Build.MANUFACTURER + ", " + "1.0.3";
                String mDeviceVersion = Build.VERSION.RELEASE;

                sendFeedback(mDeviceID, mDeviceName, mDeviceVersion, mEmail, feedbackOption1, feedbackOption2, feedbackOption3, feedbackOption4, feedbackOption5, mFeedback);

                Log.e("mOp4", feedbackOption4);
                Log.e("mOp5", feedbackOption5);

                // Dismisses through the static getter, which returns the dialog made by the latest
                // call to showFeedbackDialog.
                getFeedbackDialog(DietPlanDefalutActivity.this).dismiss();
            }
        });

        TextView closeButton = (TextView) dialogLayout.findViewById(R.id.btnclose);
        closeButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records in AppUtils that the user closed the dialog. A cancel, such as a back
                // press, sets the same flag below; OK does not.
                AppUtils.dialogClosed = true;
                getFeedbackDialog(DietPlanDefalutActivity.this).dismiss();
            }
        });

        feedbackDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                AppUtils.dialogClosed = true;
            }
        });

        feedbackDialog.show();

    }

    /**
     * Posts the device details, email, five options and comment to the rating endpoint without an
     * auth header. The response body is read and then ignored. Every failure, including a bad URL
     * or a JSON error, is swallowed, so the caller cannot tell whether anything was sent.
     */
    @SuppressLint("WrongConstant")
    public void sendFeedback(String mDeviceID, String mDeviceName, String mDeviceVersion, String mEmail, String mOption1, String mOption2, String mOption3, String mOption4, String mOption5, String mComment) {

        try {

            // If the stored base URL is empty or malformed, baseUrl throws into the outer catch
            // and nothing is sent.
            String liveUrl = prefs.getString(AppUtils.newFemaleFitnessKey);
            int appnumber = prefs.getInt("appnumber");

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(liveUrl);
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.build();

            ApiService client = ApiClient.getClient().create(ApiService.class);

            JSONObject paramObject = new JSONObject();
            paramObject.put("device_id", mDeviceID);
            // The app number goes as a string here, while reportClickEvent and registerUser send
            // it as a number.
            paramObject.put("app", String.valueOf(appnumber));
            paramObject.put("user_email", mEmail);
            paramObject.put("device_name", mDeviceName);
            paramObject.put("android_version", mDeviceVersion);
            paramObject.put("option1", mOption1);
            paramObject.put("option2", mOption2);
            paramObject.put("option3", mOption3);
            paramObject.put("option4", mOption4);
            paramObject.put("option5", mOption5);
            paramObject.put("comment", mComment);
            Call<RateModel> call = client.submitRating(paramObject.toString());

            call.enqueue(new Callback<RateModel>() {
                @Override
                public void onResponse(Call<RateModel> call, Response<RateModel> response) {
                    try {
                        RateModel rateModal = response.body();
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
     * Shows the star rating dialog with a smiley preview. The first rating change closes it,
     * awards 100 coins, marks the rating done and hides the drawer entry. One to four stars then
     * open the feedback dialog, and five stars open the store listing.
     */
    public void showRateDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rateexperience);

        TextView okButton = (TextView) dialog.findViewById(R.id.btnok);
        TextView closeButton = (TextView) dialog.findViewById(R.id.btnclose);

        TextView description = (TextView) dialog.findViewById(R.id.txtdesx);
        TextView tvnexttime = (TextView) dialog.findViewById(R.id.tvnexttime);
        final SmileyRatingView smileyRatingView = (SmileyRatingView) dialog.findViewById(R.id.smiley_view);
        RatingBar smileyRatingBar = (RatingBar) dialog.findViewById(R.id.rating_bar);
        // Starting at zero means any first tap counts as a change and fires the listener.
        smileyRatingBar.setRating(0);
        tvnexttime.setPaintFlags(tvnexttime.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        smileyRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float ratingValue, boolean b) {
                // Stars become an index from 0: five stars give 4 and one star gives 0. A fraction
                // truncates toward zero, so 2.5 stars gives 1. Clearing to 0 stars gives -1, which
                // matches no case and awards nothing.
                setRating(DietPlanDefalutActivity.this, (int) (ratingValue - 1.0F));
                Log.d("Rating", String.valueOf(getRating(DietPlanDefalutActivity.this)));
                // The same index picks the smiley face, so the face and the branch taken stay in
                // step.
                smileyRatingView.setSmiley(getRating(DietPlanDefalutActivity.this));

                switch (getRating(DietPlanDefalutActivity.this)) {

                    // Cases 0 to 3 differ only in variable names. Each dismisses, shows feedback,
                    // adds 100 coins and syncs them through AppUtils.updateCoins, then sets
                    // rateDoneKey and hides the drawer entry. Example: 250 stored coins become
                    // 350.
                    case 0:
                        dialog.dismiss();
                        showFeedbackDialog();
                        int newCoins = prefs.getInt(AppUtils.appCoinsKey) + 100;
                        prefs.putInt(AppUtils.appCoinsKey, newCoins);
                        AppUtils.updateCoins(context, String.valueOf(newCoins));
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        rateLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        dialog.dismiss();
                        showFeedbackDialog();
                        int newCoins1 = prefs.getInt(AppUtils.appCoinsKey) + 100;
                        prefs.putInt(AppUtils.appCoinsKey, newCoins1);
                        AppUtils.updateCoins(context, String.valueOf(newCoins1));
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        rateLayout.setVisibility(View.GONE);
                        break;

                    case 2:
                        dialog.dismiss();
                        showFeedbackDialog();
                        int newCoins2 = prefs.getInt(AppUtils.appCoinsKey) + 100;
                        prefs.putInt(AppUtils.appCoinsKey, newCoins2);
                        AppUtils.updateCoins(context, String.valueOf(newCoins2));
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        rateLayout.setVisibility(View.GONE);
                        break;
                    case 3:
                        dialog.dismiss();
                        showFeedbackDialog();
                        int newCoins3 = prefs.getInt(AppUtils.appCoinsKey) + 100;
                        prefs.putInt(AppUtils.appCoinsKey, newCoins3);
                        AppUtils.updateCoins(context, String.valueOf(newCoins3));
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        rateLayout.setVisibility(View.GONE);
                        break;

                    // Five stars lead to the store listing instead of feedback. The coin award and
                    // rateDoneKey are the same as in the other cases.
                    case 4:
                        dialog.dismiss();
                        openStoreListing();
                        int newCoins4 = prefs.getInt(AppUtils.appCoinsKey) + 100;
                        prefs.putInt(AppUtils.appCoinsKey, newCoins4);
                        AppUtils.updateCoins(context, String.valueOf(newCoins4));
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        rateLayout.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // "Next time" only dismisses. Unlike close, it leaves AppUtils.dialogClosed unchanged.
        tvnexttime.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        closeButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppUtils.dialogClosed = true;
                dialog.dismiss();

            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

                AppUtils.dialogClosed = true;

            }
        });
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setWindowAnimations(R.style.DialogTheme);
        dialog.show();

        dialog.getWindow().setAttributes(lp);
    }


    /**
     * Turns coordinates into an address with an English-locale Geocoder. It stores country, state
     * and city in prefs and posts them through updateLocation. It returns the country name, or
     * null when the lookup finds nothing or throws IOException.
     */
    public String resolveCountry(Context context, double latitude, double longitude) {
        String countryName = null;
        Locale locale = new Locale("en");
        Geocoder gcd = new Geocoder(context, locale);
        List<Address> addresses;

        try {
            // Only the first result is used, and at most one is requested.
            addresses = gcd.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                String country = addresses.get(0).getCountryName();
                String stateName = addresses.get(0).getAdminArea();
                String cityName = addresses.get(0).getLocality();

                // Admin area and locality are stored and sent exactly as returned, which may be
                // null for some places.
                prefs.putString(AppUtils.countryIdKey, country);
                prefs.putString(AppUtils.stateIdKey, stateName);
                prefs.putString(AppUtils.cityIdKey, cityName);
                updateLocation(country, stateName, cityName);
                countryName = addresses.get(0).getCountryName();
            }
        } catch (IOException e) {
        }
        return countryName;
    }

    /**
     * Gets a position for resolveCountry. Without fine or coarse location permission, it requests
     * storage and location permissions together under request code 101 and returns, so a later
     * call is needed once permission is granted.
     */
    public void requestLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Runtime permission requests exist only from Android 6.0 (M). On older versions the
            // method simply returns.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
            }
            return;
        }
        FusedLocationProviderApi fusedLocationApi = LocationServices.FusedLocationApi;
        // getLastLocation returns null when no fix is cached. In that case updates are requested,
        // and onLocationChanged does the geocoding later.
        lastLocation = fusedLocationApi.getLastLocation(locationClient);

        if (lastLocation != null) {
            resolveCountry(this, lastLocation.getLatitude(), lastLocation.getLongitude());
        } else {
            if (!locationClient.isConnected()) {
                locationClient.connect();
            }

            fusedLocationApi.requestLocationUpdates(locationClient, locationRequest, this);
        }
    }


    /**
     * Binds the drawer's login views and builds the Google sign-in client. It then fills the
     * header and CoinCenterFragment for one of three states: Google login (isLoginKey), a stored
     * Facebook login, or nobody signed in. Last, it wires the sign-in and logout buttons.
     */
    public void setupLoginViews() {

        logoutButton = (ImageView) findViewById(R.id.btn_logout);
        TextView txtword = (TextView) findViewById(R.id.txtword);

        loginLayout = (LinearLayout) findViewById(R.id.loginlayout);
        successLayout = (LinearLayout) findViewById(R.id.successlayout);
        profileNameText = (TextView) findViewById(R.id.profilename1);
        profileAvatar = (AvatarImageView) findViewById(R.id.profile_image);
        LoginButton loginButton = (LoginButton) findViewById(R.id.login_button);

        signInButton = (Button) findViewById(R.id.sign_in_button);


        // Sign-in asks for the default profile plus email. handleSignInResult stores these.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        try {
            // An empty stored nickname falls back to the text "Login".
            userNickname = prefs.getString("nickname");
            if (userNickname.isEmpty()) {
                userNickname = "Login";
            }
        } catch (Exception e) {
        }

        GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(this);
        // enableAutoManage ties the client to this activity. Building a second auto-managed client
        // with the same id in one activity throws, so this method must run only once per instance.
        apiClientBuilder.enableAutoManage(this, this);
        apiClientBuilder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);
        signInClient = apiClientBuilder.build();


        // Google login is checked first, so it takes priority when both login flags are set.
        if (prefs.getBoolean(AppUtils.isLoginKey)) {

            Log.e("username",prefs.getString(AppUtils.userFirstNameKey)+ prefs.getString(AppUtils.userLastNameKey));

            String username = prefs.getString(AppUtils.userFirstNameKey)+ prefs.getString(AppUtils.userLastNameKey);
            Log.e("username",username);
            profileNameText.setText(username);

            try {

                CoinCenterFragment.profileNameView.setText(prefs.getString(AppUtils.userFirstNameKey)+ prefs.getString(AppUtils.userLastNameKey));
                CoinCenterFragment.loginButton.setVisibility(View.GONE);

            } catch (Exception e) {

            }

            signInButton.setVisibility(View.GONE);

        } else if (prefs.getBoolean(AppUtils.isFacebookLoginKey)) {
            try {
                String imgUrl = prefs.getString(AppUtils.userFbImageKey);
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

                // All the Facebook-state updates share one try. If any step fails, for example a
                // static avatar that is not bound yet, the remaining name updates in the block are
                // skipped.
                Glide.with(FitnessApplication.getInstance())
                        .load(imgUrl)
                        .apply(requestOptions)
                        .into(Activity_Settings.avatarView);

                CoinCenterFragment.profileAvatar.setState(2);
                Glide.with(FitnessApplication.getInstance())
                        .load(imgUrl)
                        .apply(requestOptions)
                        .into(CoinCenterFragment.profileAvatar);

                String username1 = prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userFbLastNameKey);

                Log.e("USERFBFIRSTNAME_KEY1", prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userLastNameKey));
                profileNameText.setText(username1);

                CoinCenterFragment.loginButton.setVisibility(View.GONE);

                CoinCenterFragment.profileNameView.setText(username1);
            } catch (Exception e) {

            }
            signInButton.setVisibility(View.GONE);

        } else {

            signInButton.setText("Login");
            signInButton.setVisibility(View.VISIBLE);
            profileNameText.setText(userNickname);

            try {

                CoinCenterFragment.loginButton.setText("Login");
                CoinCenterFragment.profileNameView.setText(userNickname);
                CoinCenterFragment.profileAvatar.setState(2);
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

                Glide.with(FitnessApplication.getInstance())
                        .load(R.drawable.img_profile)
                        .apply(requestOptions)
                        .into(CoinCenterFragment.profileAvatar);

            } catch (Exception e) {
            }
        }

        // Starts Google sign-in only when not already logged in. The result comes back to
        // onActivityResult under RC_SIGN_IN.
        signInButton.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View view) {
                setFacebookLogin(DietPlanDefalutActivity.this, false);
                setSignInRequested(DietPlanDefalutActivity.this, true);
                if (!prefs.getBoolean(AppUtils.isLoginKey)) {
                    startSignIn(DietPlanDefalutActivity.this);
                }
            }
        });

        // Logout takes the Facebook path only while facebookLogin is true; otherwise it revokes
        // Google access. Both paths end in updateSignInState(false).
        logoutButton.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (isFacebookLogin(DietPlanDefalutActivity.this)) {
                    requestFacebookSignOut(DietPlanDefalutActivity.this);
                } else {
                    revokeAccess(DietPlanDefalutActivity.this);
                }
            }
        });
    }


    /**
     * Writes the bundled share image as a PNG into the public Pictures folder, then shares it with
     * a link through a chooser. The FileProvider authority is the package name plus ".provider"
     * and must match the provider the app declares. If writing fails, the error is printed and
     * sharing still goes ahead.
     */
    public void shareImage(Context context) {
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_image);
        String pathofBmp = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + "Share1" + ".png";
        File file = new File(pathofBmp);
        FileOutputStream outputStream2 = null;
        try {
            outputStream2 = new FileOutputStream(file);
            // The quality value is ignored for PNG, which is lossless.
            icon.compress(Bitmap.CompressFormat.PNG, 100, outputStream2);
            outputStream2.flush();
            outputStream2.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String authority = context.getPackageName() + ".provider";
        Uri uri = FileProvider.getUriForFile(context, authority, file);
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        // NEW_TASK lets startActivity work even when the given context is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        String shareBody = "1 Height Increase - Workout at: https://play.google.com/store/apps/details?id=evtevia.heightincreaseexercise.tallerexercise.heightincreaseworkout";
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
        intent.setType("image/*");
        context.startActivity(Intent.createChooser(intent, "Share with"));
    }

    /**
     * Fetches pricing with its own Retrofit client and stores the three product keys and the
     * discount in prefs. When a discount is set it shows a label such as "20%off". A failed call,
     * a null body or a missing field hides the label. An invalid base URL ends in the outer catch,
     * and no request is made.
     */
    public final void fetchPricing() {
        try {

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor mLoggingInterceptor = new HttpLoggingInterceptor();
            mLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            httpClient.addInterceptor(mLoggingInterceptor);

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            OkHttpClient client = httpClient.build();

            String liveUrl = prefs.getString(AppUtils.newFemaleFitnessKey);
            Retrofit.Builder builder = new Retrofit.Builder();
            // baseUrl requires a valid URL ending in '/'. Otherwise it throws and the outer catch
            // drops the request, leaving the label as laid out.
            builder.baseUrl(liveUrl);
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.client(client);

            ApiService client1 = builder.build().create(ApiService.class);

            String au = prefs.getString(AppUtils.authTokenKey);
            // only whether a token is present is logged, never the token itself
            Log.e("pricetoken", String.valueOf(au.isEmpty()));

            Call<Pricedata> call = client1.getPriceData("Bearer " + au);

            call.enqueue(new Callback<Pricedata>() {
                @Override
                public void onResponse(Call<Pricedata> call, Response<Pricedata> response) {
                    try {
                        Log.e("priceresponse", String.valueOf(response.body()));

                        Pricedata pricingresponse = response.body();
                        pricingresponse.getStatus();
                        pricingresponse.getMessage();
                        String mMonth = pricingresponse.getMonthKey();
                        String mYear = pricingresponse.getYearKey();
                        String mLifetime = pricingresponse.getLifetimeKey();
                        Log.e("month_key", mMonth);
                        Log.e("one_y_key", mYear);
                        Log.e("life_t_key", mLifetime);

                        // Product keys are stored under literal key names, not AppUtils constants,
                        // so any reader must use the same spellings.
                        prefs.putString("sku_month", mMonth);
                        prefs.putString("sku_year", mYear);
                        prefs.putString("sku_lifetime", mLifetime);

                        String discount = pricingresponse.getDiscount();
                        String discount1 = pricingresponse.getDiscountText();
                        // An empty discount is stored as the text "null", so readers compare with
                        // that text instead of testing for empty. A null discount throws here and
                        // the catch hides the label.
                        if (discount.isEmpty()) {
                            prefs.putString("dicount_txt", "null");
                            discountText.setVisibility(View.GONE);

                        } else {
                            // Example: discount "20" shows "20%off". The second discount text is
                            // stored only in this branch.
                            discountText.setText(discount + "%off");
                            prefs.putString("dicount_txt", discount);

                            prefs.putString("dicount_txt1", discount1);
                        }

                        // Prices are only logged and are not stored.
                        String month_price = String.valueOf(pricingresponse.getMonthPrice());
                        String year_price = String.valueOf(pricingresponse.getYearPrice());
                        String life_price = String.valueOf(pricingresponse.getLifetimePrice());

                        Log.e("month_price", month_price);
                        Log.e("one_y_price", year_price);
                        Log.e("life_t_price", life_price);


                    } catch (Exception e) {
                        Log.e("response12", String.valueOf(e.getMessage()));
                        discountText.setVisibility(View.GONE);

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
     * Posts country, state and city with the stored token. The response is only logged, and a null
     * body or status throws inside the try and is ignored.
     */
    public final void updateLocation(String mcountry, String mstate, String mcity) {

        try {

            String sAuthToken = prefs.getString(AppUtils.authTokenKey);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            HttpLoggingInterceptor mLoggingInterceptor = new HttpLoggingInterceptor();
            mLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(mLoggingInterceptor);
            httpClient.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            gsonBuilder.create();

            prefs.getString(AppUtils.newFemaleFitnessKey);

            ApiService client2 = ApiClient.getClient().create(ApiService.class);
            try {
                JSONObject paramObject = new JSONObject();
                paramObject.put("country", mcountry);
                paramObject.put("state", mstate);
                paramObject.put("city", mcity);

                Call<UpdateLocation> call = client2.updateLocation(paramObject.toString(), "Bearer " + sAuthToken);

                call.enqueue(new Callback<UpdateLocation>() {
                    @Override
                    public void onResponse(Call<UpdateLocation> call, Response<UpdateLocation> response) {
                        try {

                            UpdateLocation updateLocation = response.body();

                            Log.e("getStatusgetStatus", String.valueOf(updateLocation.getStatus().booleanValue()));
                            Log.e("getCountrygetCountry", String.valueOf(updateLocation.getCountry()));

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
     * Shows the language picker with the stored language pre-checked. Submit stores the chosen
     * code, sets appLanguageKey, applies the locale and reports a language name to the server. It
     * then starts Appstart_Activity and finishes this screen, so the new locale is used by fresh
     * views. An exception while building the dialog is swallowed, and no dialog appears.
     */
    public void showLanguageDialog() {
        try {

            final Dialog d = new Dialog(context);
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.dialog_language);
            hindiRadio = (RadioButton) d.findViewById(R.id.rhindi);
            spanishRadio = (RadioButton) d.findViewById(R.id.spanish);
            // Tapping the outer layout dismisses the dialog without changing anything.
            RelativeLayout Rl = (RelativeLayout) d.findViewById(R.id.languagerelative);
            Rl.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    d.dismiss();
                }
            });
            frenchRadio = (RadioButton) d.findViewById(R.id.rfrench);
            chineseRadio = (RadioButton) d.findViewById(R.id.rchinish);
            portugueseRadio = (RadioButton) d.findViewById(R.id.rpotugues);
            russianRadio = (RadioButton) d.findViewById(R.id.rrussian);
            arabicRadio = (RadioButton) d.findViewById(R.id.aarbic);
            englishRadio = (RadioButton) d.findViewById(R.id.renglish);
            thaiRadio = (RadioButton) d.findViewById(R.id.rthai);
            indonesianRadio = (RadioButton) d.findViewById(R.id.rindonesia);
            bengaliRadio = (RadioButton) d.findViewById(R.id.rbengali);
            danishRadio = (RadioButton) d.findViewById(R.id.rdanish);
            italianRadio = (RadioButton) d.findViewById(R.id.ritalian);
            turkishRadio = (RadioButton) d.findViewById(R.id.rturkish);
            dutchRadio = (RadioButton) d.findViewById(R.id.rdutch);
            koreanRadio = (RadioButton) d.findViewById(R.id.rkorean);
            swedishRadio = (RadioButton) d.findViewById(R.id.rswedish);
            tamilRadio = (RadioButton) d.findViewById(R.id.rtamil);
            teluguRadio = (RadioButton) d.findViewById(R.id.rtelugu);
            punjabiRadio = (RadioButton) d.findViewById(R.id.rpunjabi);
            persianRadio = (RadioButton) d.findViewById(R.id.rpersian);
            polishRadio = (RadioButton) d.findViewById(R.id.rpolish);
            Button languageset = (Button) d.findViewById(R.id.submitButton);

            // The stored code is compared with AppUtils constants. A code that matches none leaves
            // every radio unchecked.
            String preferences = prefs.getString(AppUtils.languageKey);

            if (preferences.equals(AppUtils.langHindiCode)) {

                hindiRadio.setChecked(true);

            } else if (preferences.equals(AppUtils.langFrenchCode)) {

                frenchRadio.setChecked(true);

            } else if (preferences.equals(AppUtils.langSpanishCode)) {

                spanishRadio.setChecked(true);

            } else if (preferences.equals(AppUtils.langPortugueseCode)) {

                portugueseRadio.setChecked(true);

            } else if (preferences.equals(AppUtils.langRussianCode)) {

                russianRadio.setChecked(true);

            } else if (preferences.equals(AppUtils.langArabicCode)) {

                arabicRadio.setChecked(true);

            } else if (preferences.equals(AppUtils.langEnglishCode)) {

                englishRadio.setChecked(true);

            } else if (preferences.equals(AppUtils.langThaiCode)) {

                thaiRadio.setChecked(true);

            } else if (preferences.equals(AppUtils.langIndonesianCode)) {

                indonesianRadio.setChecked(true);

            } else if (preferences.equals(AppUtils.langBengaliCode)) {

                bengaliRadio.setChecked(true);

            } else if (preferences.equals(AppUtils.langDanishCode)) {

                danishRadio.setChecked(true);

            } else if (preferences.equals(AppUtils.langItalianCode)) {

                italianRadio.setChecked(true);

            } else if (preferences.equals(AppUtils.langTurkishCode)) {

                turkishRadio.setChecked(true);

            } else if (preferences.equals(AppUtils.langDutchCode)) {

                dutchRadio.setChecked(true);

            } else if (preferences.equals(AppUtils.langKoreanCode)) {

                koreanRadio.setChecked(true);

            } else if (preferences.equals(AppUtils.langSwedishCode)) {

                swedishRadio.setChecked(true);

            } else if (preferences.equals(AppUtils.langTamilCode)) {

                tamilRadio.setChecked(true);

            } else if (preferences.equals(AppUtils.langTeluguCode)) {

                teluguRadio.setChecked(true);

            } else if (preferences.equals(AppUtils.langPunjabiCode)) {

                punjabiRadio.setChecked(true);

            } else if (preferences.equals(AppUtils.langPersianCode)) {

                persianRadio.setChecked(true);

            } else if (preferences.equals(AppUtils.langPolishCode)) {

                polishRadio.setChecked(true);

            } else if (preferences.equals(AppUtils.langChineseCode)) {

                chineseRadio.setChecked(true);

            }


            languageset.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Each branch writes the code to the field and to prefs and sends a lowercase
                    // English name, for example "hi" with "hindi". The name strings are exactly
                    // what updateLanguage sends, so keep their spellings as they are.
                    if (hindiRadio.isChecked()) {

                        languageCode = "hi";
                        prefs.putString(AppUtils.languageKey, "hi");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(DietPlanDefalutActivity.this, languageCode);
                        setLanguage(DietPlanDefalutActivity.this, "hindi");
                    } else if (frenchRadio.isChecked()) {

                        languageCode = "fr";
                        prefs.putString(AppUtils.languageKey, "fr");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(DietPlanDefalutActivity.this, languageCode);
                        setLanguage(DietPlanDefalutActivity.this, "french");
                    } else if (spanishRadio.isChecked()) {

                        languageCode = "es";
                        prefs.putString(AppUtils.languageKey, "es");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(DietPlanDefalutActivity.this, languageCode);
                        setLanguage(DietPlanDefalutActivity.this, "spanish");
                    } else if (portugueseRadio.isChecked()) {

                        languageCode = "pt";
                        prefs.putString(AppUtils.languageKey, "pt");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(DietPlanDefalutActivity.this, languageCode);
                        setLanguage(DietPlanDefalutActivity.this, "portuguese");
                    } else if (russianRadio.isChecked()) {

                        languageCode = "ru";
                        prefs.putString(AppUtils.languageKey, "ru");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(DietPlanDefalutActivity.this, languageCode);
                        setLanguage(DietPlanDefalutActivity.this, "russian");
                    } else if (arabicRadio.isChecked()) {

                        languageCode = "ar";
                        prefs.putString(AppUtils.languageKey, "ar");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(DietPlanDefalutActivity.this, languageCode);
                        setLanguage(DietPlanDefalutActivity.this, "aarbic");
                    } else if (englishRadio.isChecked()) {

                        languageCode = "en";
                        prefs.putString(AppUtils.languageKey, "en");
                        AppUtils.setAppLocale(DietPlanDefalutActivity.this, languageCode);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(DietPlanDefalutActivity.this, "english");
                    } else if (thaiRadio.isChecked()) {

                        languageCode = "th";
                        prefs.putString(AppUtils.languageKey, "th");
                        AppUtils.setAppLocale(DietPlanDefalutActivity.this, languageCode);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(DietPlanDefalutActivity.this, "thai");
                    } else if (indonesianRadio.isChecked()) {

                        languageCode = "id";
                        prefs.putString(AppUtils.languageKey, "id");
                        AppUtils.setAppLocale(DietPlanDefalutActivity.this, languageCode);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(DietPlanDefalutActivity.this, "indonesia");
                    } else if (bengaliRadio.isChecked()) {

                        languageCode = "bn";
                        prefs.putString(AppUtils.languageKey, "bn");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(DietPlanDefalutActivity.this, languageCode);
                        setLanguage(DietPlanDefalutActivity.this, "bengoli");
                    } else if (danishRadio.isChecked()) {

                        languageCode = "da";
                        prefs.putString(AppUtils.languageKey, "da");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(DietPlanDefalutActivity.this, languageCode);
                        setLanguage(DietPlanDefalutActivity.this, "danish");
                    } else if (italianRadio.isChecked()) {

                        languageCode = "it";
                        prefs.putString(AppUtils.languageKey, "it");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(DietPlanDefalutActivity.this, languageCode);
                        setLanguage(DietPlanDefalutActivity.this, "italian");
                    } else if (turkishRadio.isChecked()) {

                        languageCode = "tr";
                        prefs.putString(AppUtils.languageKey, "tr");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(DietPlanDefalutActivity.this, languageCode);
                        setLanguage(DietPlanDefalutActivity.this, "turkish");
                    } else if (dutchRadio.isChecked()) {

                        languageCode = "nl";
                        prefs.putString(AppUtils.languageKey, "nl");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(DietPlanDefalutActivity.this, languageCode);
                        setLanguage(DietPlanDefalutActivity.this, "dutch");
                    } else if (koreanRadio.isChecked()) {

                        languageCode = "ko";
                        prefs.putString(AppUtils.languageKey, "ko");
                        AppUtils.setAppLocale(DietPlanDefalutActivity.this, languageCode);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(DietPlanDefalutActivity.this, "korean");
                    } else if (swedishRadio.isChecked()) {

                        languageCode = "sv";
                        prefs.putString(AppUtils.languageKey, "sv");
                        AppUtils.setAppLocale(DietPlanDefalutActivity.this, languageCode);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(DietPlanDefalutActivity.this, "swedish");
                    } else if (tamilRadio.isChecked()) {

                        languageCode = "ta";
                        prefs.putString(AppUtils.languageKey, "ta");
                        AppUtils.setAppLocale(DietPlanDefalutActivity.this, languageCode);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(DietPlanDefalutActivity.this, "tamil");
                    } else if (punjabiRadio.isChecked()) {

                        languageCode = "pa";
                        prefs.putString(AppUtils.languageKey, "pa");
                        AppUtils.setAppLocale(DietPlanDefalutActivity.this, languageCode);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(DietPlanDefalutActivity.this, "punjabi");
                    } else if (persianRadio.isChecked()) {

                        languageCode = "fa";
                        prefs.putString(AppUtils.languageKey, "fa");
                        AppUtils.setAppLocale(DietPlanDefalutActivity.this, languageCode);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(DietPlanDefalutActivity.this, "persian");
                    } else if (polishRadio.isChecked()) {

                        languageCode = "pl";
                        prefs.putString(AppUtils.languageKey, "pl");
                        AppUtils.setAppLocale(DietPlanDefalutActivity.this, languageCode);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(DietPlanDefalutActivity.this, "polish");
                    } else if (chineseRadio.isChecked()) {

                        languageCode = "zh";
                        prefs.putString(AppUtils.languageKey, "zh");
                        AppUtils.setAppLocale(DietPlanDefalutActivity.this, languageCode);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(DietPlanDefalutActivity.this, "chinese");
                    } else if (teluguRadio.isChecked()) {

                        languageCode = "te";
                        prefs.putString(AppUtils.languageKey, "te");
                        AppUtils.setAppLocale(DietPlanDefalutActivity.this, languageCode);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(DietPlanDefalutActivity.this, "telugu");
                    }
                    // Runs even when no radio is checked, so the app restarts with the language
                    // unchanged.
                    d.dismiss();
                    // The request from setLanguage is only queued, so it may still be in flight
                    // when this activity finishes.
                    Intent a = new Intent(DietPlanDefalutActivity.this, Appstart_Activity.class);
                    startActivity(a);
                    finish();

                }
            });

            d.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                }
            });
            d.getWindow().setWindowAnimations(R.style.DialogTheme);
            d.show();

        } catch (Exception w) {

        }
    }

    /**
     * Registers the signed-in user with the server. It sends the profile, body data, location, FCM
     * token and the unit labels in heightUnitLabel and weightUnitLabel, so those must be set
     * first, as handleSignInResult does. On success it stores the returned token, coin count and
     * user id; the goal list is only logged. Errors at every stage are swallowed.
     */
    public void registerUser(String first_name, String last_name, String email, String mobile_number, String gender, String age, String height, String weight, String user_type_id, String paid_status, String country, String state, String city, String fcm_token, String facebook, String google, String user_image, String goal) {
        try {

            Log.e("country_id1", country);
            Log.e("state_id1", state);
            Log.e("city_id1", city);

            String sAuthToken = prefs.getString(AppUtils.authTokenKey);

            int appnumber = prefs.getInt("appnumber");
            prefs.getString(AppUtils.newFemaleFitnessKey);

            ApiService client1 = ApiClient.getClient().create(ApiService.class);
            try {

                JSONObject paramObject = new JSONObject();
                paramObject.put("device_id", prefs.getString("device_id"));
                paramObject.put("first_name", first_name);
                paramObject.put("last_name", last_name);
                paramObject.put("email", email);
                paramObject.put("mobile_number", mobile_number);
                paramObject.put("gender", gender);
                paramObject.put("age", age);
                paramObject.put("height", height);
                paramObject.put("heightP", heightUnitLabel);
                paramObject.put("weight", weight);
                paramObject.put("weightP", weightUnitLabel);
                paramObject.put("user_type_id", user_type_id);
                paramObject.put("paid_status", paid_status);
                paramObject.put("country", country);
                paramObject.put("state", state);
                paramObject.put("city", city);
                paramObject.put("fcm_token", fcm_token);
                paramObject.put("facebook", facebook);
                paramObject.put("google", google);
                paramObject.put("user_image", user_image);
                paramObject.put("goal", goal);
                // org.json removes a key put with a null value, so this key is left out while
                // this.language is null.
                paramObject.put("langauge", this.language);
                paramObject.put("app_number", appnumber);
                paramObject.put("skip", false);

                Call<Usertoken> call = client1.getUser(paramObject.toString(), "Bearer " + sAuthToken);


                call.enqueue(new Callback<Usertoken>() {
                    @Override
                    public void onResponse(Call<Usertoken> call, Response<Usertoken> response) {
                        try {

                            Usertoken registerResponseModel = response.body();

                            Usertoken.Docs userData = registerResponseModel.getDocs();
                            userData.getBirthdate();

                            // The returned token replaces the stored one and becomes the bearer
                            // value for later calls.
                            prefs.putString(AppUtils.authTokenKey, registerResponseModel.token);

                            // The server's coin count overwrites the local one.
                            int appCoins = userData.getCoin();
                            prefs.putInt(AppUtils.appCoinsKey, appCoins);

                            String userid = userData.getId();
                            prefs.putString(AppUtils.authUserIdKey, userid);

                            List<String> str = userData.getGoal();
                            for (int i = 0; i < str.size(); i++) {
                                String strings = str.get(i);

                                Log.e("stringsstrings", String.valueOf(str));

                            }

                            Log.e("getCountry", String.valueOf(userData.getCountry()));
                            Log.e("stringsstrings", String.valueOf(userid));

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
     * Opens the Google account picker. The result returns to onActivityResult with RC_SIGN_IN.
     */
    public final void launchSignIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(signInClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }


    /**
     * Handles results in three steps, in order. First, location-settings results under
     * REQUEST_LOCATION. Second, every result is passed to each attached PurchaseFragment. Third,
     * Google sign-in while not yet logged in. The request code from onConnectionFailed's
     * resolution matches none of these branches.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            LocationSettingsStates.fromIntent(data);
        }
        switch (requestCode) {
            case REQUEST_LOCATION:
                switch (resultCode) {
                    case Activity.RESULT_OK: {
                        requestLocation();
                        break;
                    }
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(this, "Location Service not Enabled", Toast.LENGTH_SHORT).show();
                        break;
                    default: {
                        break;
                    }
                }
                break;
        }

        // Each result is passed on, whatever its code, to every attached PurchaseFragment.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof PurchaseFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

        // Checked only while not logged in, so a sign-in result arriving after a login has been
        // stored is ignored.
        if (!prefs.getBoolean(AppUtils.isLoginKey)) {
            if (requestCode == RC_SIGN_IN) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handleSignInResult(result);
            }
        }
    }


    /**
     * super.onBackPressed finishes this activity, then the home screen is started explicitly. Back
     * therefore leads to Bottom_HomenewActivity rather than whatever screen came before.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent a = new Intent(DietPlanDefalutActivity.this, Bottom_HomenewActivity.class);
        startActivity(a);
        finish();
    }

    /**
     * Sets up the whole screen. It covers the status bar, spinners, bottom bar, drawer, inputs
     * filled from prefs, and the dialogs on the cards and inputs. It also wires submit, fetches
     * pricing, creates the reset helpers, connects the location client and sets up the login
     * views. Order matters: prefs must exist before anything reads it, setupDrawerItems binds
     * coinsText and rateLayout that onResume uses, and setupLoginViews builds the sign-in client
     * that onResume needs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diet_defalutactivity1);

        context = this;

        // setStatusBarColor needs API 21, hence the check. onResume repeats it.
        if( Build.VERSION.SDK_INT >= 21){

            Window window = getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(getResources().getColor(R.color.scolor2));

        }

        heightCard = (CardView) findViewById(R.id.heightcard);
        weightCard = (CardView) findViewById(R.id.weightcard);

        prefs = new PrefsStore(this);


        s = (Spinner) findViewById(R.id.spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, paths);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        s.setAdapter(adapter);

        // A spinner reports its initial position 0 once laid out. Opening the screen therefore
        // stores activity level 1.0 and goal 1 through onItemSelected.
        s.setOnItemSelectedListener(this);


        // The stored gender is what submit sends. The gender spinner only displays it.
        gender = prefs.getString(AppUtils.genderKey);
        Log.e("gender",gender);


        discoverLayout = (LinearLayout) findViewById(R.id.laydiscover);
        progressLayout = (LinearLayout) findViewById(R.id.layprogress);
        homeLayout = (LinearLayout) findViewById(R.id.layhome);
        earnLayout = (LinearLayout) findViewById(R.id.layearn);
        purchaseLayout = (LinearLayout) findViewById(R.id.laypurchase);

        // Discover is the tab highlighted by setupBottomBar, and tapping it does nothing.
        discoverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Tab switches start the target, finish this screen and turn off the transition animation.
        progressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(DietPlanDefalutActivity.this, Bottom_ReportActivity.class);
                startActivity(i);
                finish();
                overridePendingTransition(0,0);
            }
        });

        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(DietPlanDefalutActivity.this, Bottom_HomenewActivity.class);
                startActivity(i);
                finish();
                overridePendingTransition(0,0);
            }
        });


        // In custom mode this tab opens settings and keeps this screen on the back stack.
        // Otherwise it opens Earn and finishes.
        earnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean(AppUtils.isCustomKey)) {
                    Intent i = new Intent(DietPlanDefalutActivity.this, Activity_Settings.class);
                    startActivity(i);
                    overridePendingTransition(0,0);
                } else {

                    Intent i = new Intent(DietPlanDefalutActivity.this, Bottom_EarnActivity.class);
                    startActivity(i);
                    finish();
                    overridePendingTransition(0,0);
                }
            }
        });

        // This tab opens Bottom_DiscoverActivity and finishes this screen.
        purchaseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    Intent i = new Intent(DietPlanDefalutActivity.this, Bottom_DiscoverActivity.class);
                    startActivity(i);
                    finish();
                    overridePendingTransition(0,0);

            }
        });


        goalSpinner = (Spinner) findViewById(R.id.goalspinner);
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, paths1);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        goalSpinner.setAdapter(adapter1);
        goalSpinner.setOnItemSelectedListener(this);

        genderSpinner = (Spinner) findViewById(R.id.genderspinner);
        // Only the stored gender is offered, so the gender spinner cannot change it.
        genderz[0] = gender;
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, genderz);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(adapter2);
        genderSpinner.setOnItemSelectedListener(this);

        weightUnitSpinner = (Spinner) findViewById(R.id.weightspinner);
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, paths2);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        weightUnitSpinner.setAdapter(adapter3);
        weightUnitSpinner.setOnItemSelectedListener(this);

        heightUnitSpinner = (Spinner) findViewById(R.id.heightspinner);
        ArrayAdapter<String> adapter4 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, paths3);
        adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        heightUnitSpinner.setAdapter(adapter4);
        heightUnitSpinner.setOnItemSelectedListener(this);

        // This is the same view id that menuButton is bound to later. Its listener is replaced
        // there by one that opens the drawer.
        backButton = (ImageView) findViewById(R.id.btnback);

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        heightInput = (EditText) findViewById(R.id.edittextheight);
        weightInput = (EditText) findViewById(R.id.edittextweight);
        ageInput = (EditText) findViewById(R.id.edittextage);


        // Shows the stored float's text with no unit, so 160.0f appears as "160.0". Both branches
        // read the same key.
        if (prefs.getBoolean(AppUtils.isCmKey)) {

            heightText = String.valueOf(prefs.getFloat(AppUtils.heightKey));
            heightInput.setText(heightText);

        } else {

            heightText = String.valueOf(prefs.getFloat(AppUtils.heightKey));
            heightInput.setText(heightText);

        }

        Log.e("height", heightText);


        // Weight is stored as an int and shown without a unit. Both branches read the same key.
        if (prefs.getBoolean(AppUtils.isKgKey)) {

            weightText = String.valueOf(prefs.getInt(AppUtils.weightKey));
            weightInput.setText(weightText);

        } else {

            weightText = String.valueOf(prefs.getInt(AppUtils.weightKey));
            weightInput.setText(weightText);
        }
        // Age is read as an int, so an unset age shows getInt's default.
        ageText = String.valueOf(prefs.getInt(AppUtils.ageKey));
        Log.e("age", ageText);
        ageInput.setText(ageText);


        submitButton = (Button) findViewById(R.id.submit);


        // Reads the current input texts plus the stored activity level and goal, queues the diet
        // request, and goes straight on to DietPlanDefalutsecondActivity. The request completes
        // after this screen is gone, and its BMR values reach prefs only then.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heightText = heightInput.getText().toString();
                weightText = weightInput.getText().toString();
                ageText = ageInput.getText().toString();
                if (gender.equals("Male")) {
                    gender = "Male";
                }

                // The activity level defaults to 0.0 when none has been stored.
                Double phyActivity = prefs.getDouble(AppUtils.phyActivityKey, 0.0d);
                int goal = prefs.getInt(AppUtils.goalKey);
                submitDietData(DietPlanDefalutActivity.this,heightText, weightText, ageText, gender, phyActivity, goal);
                Intent i = new Intent(DietPlanDefalutActivity.this,DietPlanDefalutsecondActivity.class);
                startActivity(i);
                finish();
                overridePendingTransition(0,0);

            }
        });

        // Both the cards and the input fields open the picker dialogs.
        heightCard.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHeightDialog();
            }
        });


        weightCard.setOnClickListener( new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showWeightDialog();
            }
        });

        heightInput.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    showHeightDialog();
            }
        });
        weightInput.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                    showWeightDialog();
            }
        });

        // Updates CoinCenterFragment for the stored login state. The whole block shares one try,
        // so the first view that is not bound skips every update after it.
        try {
            if (prefs.getBoolean(AppUtils.isLoginKey)) {

                Log.e("username", prefs.getString(AppUtils.userFirstNameKey) + prefs.getString(AppUtils.userLastNameKey));
                String username = prefs.getString(AppUtils.userFirstNameKey) + prefs.getString(AppUtils.userLastNameKey);
                profileNameText.setText(username);
                try {
                    CoinCenterFragment.profileNameView.setText(prefs.getString(AppUtils.userFirstNameKey) + prefs.getString(AppUtils.userLastNameKey));

                } catch (Exception e) {

                }
                CoinCenterFragment.loginButton.setText("Logout");
                CoinCenterFragment.loginButton.setVisibility(View.GONE);

            } else if (prefs.getBoolean(AppUtils.isFacebookLoginKey)) {
                String username1 = prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userFbLastNameKey);
                Log.e("coinUSERFBFIRSTNAME1", prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userLastNameKey));

                Log.e("username", username1);

                try {
                    CoinCenterFragment.profileNameView.setText(username1);

                } catch (Exception e) {

                }
                CoinCenterFragment.loginButton.setText("Logout");
                CoinCenterFragment.loginButton.setVisibility(View.GONE);

            } else {

                CoinCenterFragment.loginButton.setText(context.getResources().getString(R.string.login));

                CoinCenterFragment.profileNameView.setText(userNickname);
                CoinCenterFragment.profileAvatar.setState(2);
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(FitnessApplication.getInstance())
                        .load(R.drawable.img_profile)
                        .apply(requestOptions)
                        .into(CoinCenterFragment.profileAvatar);

                CoinCenterFragment.loginButton.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {

        }

        // The bottom layouts are looked up again. The listeners set earlier stay on the same
        // views.
        discoverLayout = (LinearLayout) findViewById(R.id.laydiscover);
        progressLayout = (LinearLayout) findViewById(R.id.layprogress);
        homeLayout = (LinearLayout) findViewById(R.id.layhome);
        earnLayout = (LinearLayout) findViewById(R.id.layearn);
        purchaseLayout = (LinearLayout) findViewById(R.id.laypurchase);

        RelativeLayout r1 = (RelativeLayout) findViewById(R.id.relativebottom1);
        RelativeLayout r2 = (RelativeLayout) findViewById(R.id.relativebottom2);
        RelativeLayout r3 = (RelativeLayout) findViewById(R.id.relativebottom3);
        RelativeLayout r4 = (RelativeLayout) findViewById(R.id.relativebottom4);
        RelativeLayout r5 = (RelativeLayout) findViewById(R.id.relativebottom5);

        // Must run after prefs exists, since it reads isCustomKey.
        setupBottomBar();

        // drawerLayout must be bound before any drawer action, because onMenuAction closes it
        // first.
        NavigationView nav = (NavigationView) findViewById(R.id.navigation_view);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        menuButton = (ImageView) findViewById(R.id.btnback);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                try {
                    drawerLayout.openDrawer(8388611);
                    Log.e("START", "START");
                } catch (Exception e) {
                    Log.e("STARTno", "STARTno");
                }
            }
        });


        discountText = (TextView) findViewById(R.id.discout_offer);

        // Runs after discountText is bound, because the pricing callbacks change it.
        fetchPricing();
        setupDrawerItems();
        mainCoinsText = (TextView) findViewById(R.id.tv_maincoins);
        ImageView coins = (ImageView) findViewById(R.id.coins11);
        RelativeLayout laycoin = (RelativeLayout) findViewById(R.id.laycoin);

        // Custom mode hides the coin counter, its icon and its container.
        if(prefs.getBoolean(AppUtils.isCustomKey)){
            mainCoinsText.setVisibility(View.GONE);
            coins.setVisibility(View.GONE);
            laycoin.setVisibility(View.GONE);
        }

        // Reset helpers used by resetAppData. They must exist before the restart dialog can be
        // used.
        dbResetter = new ActivityHelper(DietPlanDefalutActivity.this);
        alarmResetter = new ProgressDataHelper(DietPlanDefalutActivity.this);
        sessionResetter = new PlanStore(DietPlanDefalutActivity.this);
        cacheResetter = new DietDataHelper(DietPlanDefalutActivity.this);
        prefsResetter = new ExerciseRepository(DietPlanDefalutActivity.this);
        syncManager = new DietDataLoader(DietPlanDefalutActivity.this);

        // A first location client is built and connected here. The block below replaces it with a
        // second one.
        GoogleApiClient.Builder apiClientBuilder=new GoogleApiClient.Builder(DietPlanDefalutActivity.this);
        apiClientBuilder.addConnectionCallbacks(this);
        apiClientBuilder.addOnConnectionFailedListener(this);
        apiClientBuilder.addApi(LocationServices.API);
        GoogleApiClient apiClient= apiClientBuilder.build();
        locationClient = apiClient;

        if (apiClient != null) {
            apiClient.connect();
        } else {
            Toast.makeText(this, "Not Connected!", Toast.LENGTH_SHORT).show();
        }


        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);
        GoogleApiClient apiClient1 = builder.build();
        // The first client is disconnected. Only the second stays in the static field used by
        // requestLocation and onStop.
        apiClient.disconnect();
        locationClient = apiClient1;
        if (apiClient1 != null) {
            apiClient1.connect();
        } else {
            Toast.makeText(this, "Not Connected!", Toast.LENGTH_SHORT).show();
        }

        // Binds the login views and builds the Google sign-in client that onResume uses for silent
        // sign-in.
        setupLoginViews();

        // Shows the stored coin count in the top counter.
        int oldCoins = prefs.getInt(AppUtils.appCoinsKey);
        mainCoinsText.setText(String.valueOf(oldCoins));

    }


    /**
     * All five spinners share this listener, so position alone is ambiguous, and each case
     * compares the item text to tell the activity spinner from the goal spinner. Activity
     * positions 0 to 4 store 1.0, 1.375, 1.55, 1.725 and 1.9 under phyActivityKey. Goal positions
     * 0 to 4 store codes 1 to 5 under goalKey. Gender and unit items match no branch.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                Log.e("item", (String) parent.getItemAtPosition(position));

                final String item = (String) parent.getItemAtPosition(position);

                if (item.equals("no excercise")) {
                    activityLevel = 1.0;
                    Log.e("phy_activity", String.valueOf(1.0));
                    prefs.putDouble(AppUtils.phyActivityKey, activityLevel);

                } else if (item.equals("Loss")) {
                    goalCode = 1;
                    Log.e("goals", String.valueOf(1));
                    prefs.putInt(AppUtils.goalKey, goalCode);

                }
                break;
            case 1:
                Log.e("item", (String) parent.getItemAtPosition(position));
                final String item1 = (String) parent.getItemAtPosition(position);

                if (item1.equals("excercise 1-3 times/week")) {
                    activityLevel = 1.375;
                    Log.e("phy_activity", String.valueOf(1.375));
                    prefs.putDouble(AppUtils.phyActivityKey, activityLevel);

                } else if (item1.equals("Maintain")) {
                    goalCode = 2;
                    Log.e("goals", String.valueOf(2));
                    prefs.putInt(AppUtils.goalKey, goalCode);
                }

                break;
            case 2:
                Log.e("item", (String) parent.getItemAtPosition(position));

                final String item2 = (String) parent.getItemAtPosition(position);

                if (item2.equals("excercise 4-5 times/week")) {

                    activityLevel = 1.55;
                    Log.e("phy_activity", String.valueOf(1.0));
                    prefs.putDouble(AppUtils.phyActivityKey, activityLevel);

                } else if (item2.equals("Gain")) {
                    goalCode = 3;
                    Log.e("goals", String.valueOf(3));
                    prefs.putInt(AppUtils.goalKey, goalCode);
                }
                break;

            case 3:
                Log.e("item", (String) parent.getItemAtPosition(position));

                final String item3 = (String) parent.getItemAtPosition(position);

                // For this level, prefs receive 1.725, which is the value submit reads.
                if (item3.equals("daily excercise or 3-4 intense excercise")) {

                    activityLevel = 1.0;
                    prefs.putDouble(AppUtils.phyActivityKey, 1.725);
                    Log.e("phy_activity", String.valueOf(activityLevel));

                } else if (item3.equals("low Fat")) {
                    goalCode = 4;
                    Log.e("goals", String.valueOf(4));
                    prefs.putInt(AppUtils.goalKey, goalCode);
                }
                break;

            case 4:
                Log.e("item", (String) parent.getItemAtPosition(position));

                final String item4 = (String) parent.getItemAtPosition(position);

                // For this level, prefs receive 1.9, which is the value submit reads.
                if (item4.equals("intense 7 times/week or physical work")) {

                    activityLevel = 1.0;
                    prefs.putDouble(AppUtils.phyActivityKey, 1.9);
                    Log.e("phy_activity", String.valueOf(activityLevel));

                } else if (item4.equals("low Sugar")) {
                    goalCode = 5;
                    Log.e("goals", String.valueOf(5));
                    prefs.putInt(AppUtils.goalKey, goalCode);
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }


    /**
     * Pushes the coin count to the drawer, EarnFragment and CoinCenterFragment before pausing. One
     * try covers every update, so the first static view that is not bound skips the rest.
     */
    @Override
    public void onPause() {
        try {
            int oldCoins = prefs.getInt(AppUtils.appCoinsKey);
            coinsText.setText(String.valueOf(oldCoins));
            coinsText.setText(String.valueOf(oldCoins));
            EarnFragment.coinsText.setText(String.valueOf(oldCoins));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(oldCoins));
        } catch (Exception e) {

        }
        super.onPause();
    }


    /**
     * Refreshes state each time the screen returns. It updates the coin labels, status bar colour,
     * app locale, the default timer outside custom mode, and the week dates and goal adapter in
     * AppServices. It then renews Google sign-in silently when logged in and shows or hides the
     * rate entry. super.onResume is called last.
     */
    @Override
    public void onResume() {
        try {
            int oldCoins = prefs.getInt(AppUtils.appCoinsKey);
            mainCoinsText.setText(String.valueOf(oldCoins));
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(this.getResources().getColor(R.color.scolor2));
            }

            // Applies the language stored in prefs again on every resume.
            AppUtils.setAppLocale(DietPlanDefalutActivity.this, prefs.getString(AppUtils.languageKey));
            int oldCoins1 = prefs.getInt(AppUtils.appCoinsKey);

            coinsText.setText(String.valueOf(oldCoins1));
            if (!prefs.getBoolean(AppUtils.isCustomKey)) {
                Bottom_HomeActivity.startDefaultTimer();
            }
            coinsText.setText(String.valueOf(oldCoins1));
            EarnFragment.coinsText.setText(String.valueOf(oldCoins1));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(oldCoins1));
            AppServices.refreshDates();
            AppServices.weekgoaladapter.notifyDataChanged();

        } catch (Exception e) {

        }

        // silentSignIn may finish at once from cached credentials or later through the callback.
        // Both paths reach handleSignInResult, which stores the profile again but skips
        // registerUser because isLoginKey is already true.
        if (prefs.getBoolean(AppUtils.isLoginKey)) {
            OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(signInClient);
            if (opr.isDone()) {
                Log.e("Login_Result", "Yayy!");
                GoogleSignInResult result = opr.get();
                handleSignInResult(result);
            } else {
                opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                    @Override
                    public void onResult(GoogleSignInResult result) {
                        deliverSignInResult(DietPlanDefalutActivity.this, result);
                    }
                });
            }
        }
        // Rate entry visibility follows rateDoneKey, so a rating given on another screen also
        // hides it here.
        try {
            if (prefs.getBoolean(AppUtils.rateDoneKey)) {
                rateLayout.setVisibility(View.GONE);
            } else {
                rateLayout.setVisibility(View.VISIBLE);
            }
            int oldCoins3 = prefs.getInt(AppUtils.appCoinsKey);
            Log.e("APPCOINS_KEY", String.valueOf(oldCoins3));
            mainCoinsText.setText(String.valueOf(oldCoins3));

            CoinCenterFragment.pointsLabel.setText(String.valueOf(oldCoins3));

            CoinCenterFragment.pointsLabel.setText(String.valueOf(oldCoins3));
            int oldCoins2 = prefs.getInt(AppUtils.appCoinsKey);
            EarnFragment.coinsText.setText(String.valueOf(oldCoins2));
        } catch (Exception e) {

        }

        super.onResume();
    }

    /**
     * Disconnects the location client when the screen stops. requestLocation connects it again
     * when it needs updates.
     */
    @Override
    public void onStop() {
        locationClient.disconnect();
        super.onStop();
    }


    /**
     * Reports the chosen language name to the server with the bearer token, and only logs the
     * response. The base URL in prefs must be valid: baseUrl throws otherwise, and only the JSON
     * step below is guarded.
     */
    public final void updateLanguage(String language) {

        String sAuthToken = prefs.getString(AppUtils.authTokenKey);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        HttpLoggingInterceptor mLoggingInterceptor = new HttpLoggingInterceptor();
        mLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(mLoggingInterceptor);
        OkHttpClient client1 = httpClient.build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();

        String liveUrl = prefs.getString(AppUtils.newFemaleFitnessKey);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(liveUrl);
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.client(client1);
        builder.build();

        ApiService client2 = ApiClient.getClient().create(ApiService.class);

        try {
            JSONObject paramObject = new JSONObject();
            paramObject.put("language", language);

            Call<LanguageApi> call = client2.updateLanguage(paramObject.toString(), "Bearer " + sAuthToken);

            call.enqueue(new Callback<LanguageApi>() {
                @Override
                public void onResponse(Call<LanguageApi> call, Response<LanguageApi> response) {
                    try {

                        LanguageApi languageResponseModel = response.body();

                        Log.e("Languageresponse", String.valueOf(languageResponseModel.getStatus().booleanValue()));
                        Log.e("LanguageresponsegetData", String.valueOf(languageResponseModel.getData()));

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
     * On success, copies the Google profile into fields and prefs and registers the user with the
     * server the first time. It then marks the user signed in and refreshes the header. On
     * failure, it switches to signed-out. result must not be null.
     */
    public final void handleSignInResult(GoogleSignInResult result) {
        Log.e("TAG", "handleSignInResult:" + result.isSuccess());
        if (result.isSuccess()) {
            signedInAccount = result.getSignInAccount();
            accountDisplayName = signedInAccount.getDisplayName();
            accountEmail = signedInAccount.getEmail();
            accountId = signedInAccount.getId();
            // String.valueOf turns a missing photo Uri into the text "null", which
            // updateProfileView checks for.
            accountPhotoUrl = String.valueOf(signedInAccount.getPhotoUrl());
            accountGivenName = signedInAccount.getGivenName();
            accountFamilyName = signedInAccount.getFamilyName();

            boolean isLogIn = prefs.getBoolean(AppUtils.isLoginKey);
            prefs.putString(AppUtils.userEmailKey, accountEmail);
            prefs.putString(AppUtils.userFirstNameKey, accountGivenName);
            prefs.putString(AppUtils.userLastNameKey, accountFamilyName);
            prefs.putString(AppUtils.userImageKey, accountPhotoUrl);

            String firstName = accountGivenName;
            String lastName = accountFamilyName;
            String email = accountEmail;
            String gender = prefs.getString(AppUtils.genderKey);
            String age = String.valueOf(prefs.getInt(AppUtils.ageKey));

            String height;
            // Height and weight come from the same keys in both unit branches. Only the label sent
            // with them changes.
            if (prefs.getBoolean(AppUtils.isCmKey)) {
                height = String.valueOf(prefs.getFloat(AppUtils.heightKey));
                heightUnitLabel = "cm";
            } else {
                height = String.valueOf(prefs.getFloat(AppUtils.heightKey));
                heightUnitLabel = "ft";
            }

            String weight;
            if (prefs.getBoolean(AppUtils.isKgKey)) {
                weight = String.valueOf(prefs.getInt(AppUtils.weightKey));
                weightUnitLabel = "kg";
            } else {
                weight = String.valueOf(prefs.getInt(AppUtils.weightKey));
                weightUnitLabel = "lb";
            }

            String country = prefs.getString(AppUtils.countryIdKey);
            String state = prefs.getString(AppUtils.stateIdKey);
            String city = prefs.getString(AppUtils.cityIdKey);
            String fcm_token = prefs.getString(AppUtils.fcmTokenKey);
            String google = accountId;
            String user_image = accountPhotoUrl;
            // The goal list is printed and its brackets removed. A list of "a" and "b" prints "[a,
            // b]" and is sent as "a, b".
            String goals = prefs.getListString(AppUtils.goalListKey).toString().replaceAll("\\[|\\]", "");


            // isLogIn was read before any write here, so registration happens only while
            // isLoginKey is still false.
            if (!isLogIn) {
                registerUser(firstName, lastName, email, "", gender, age, height, weight, "", "", country, state, city, fcm_token, "", google, user_image, goals);
            }
            updateSignInState(true);
            updateProfileView(accountDisplayName, accountPhotoUrl);
        } else {
            updateSignInState(false);
        }
    }


    /**
     * Binds every drawer entry and shows or hides entries for custom mode and the rate state. It
     * labels the build Dev or Prod from the stored base URL. Each entry is connected to an
     * onMenuAction code through the small handlers at the top of the class.
     */
    public void setupDrawerItems() {

        coinsText = (TextView) findViewById(R.id.tvcoins);

        LinearLayout myTraining = (LinearLayout) findViewById(R.id.llaymt);
        LinearLayout nutritionProgram = (LinearLayout) findViewById(R.id.llaynp);
        LinearLayout fitnessTips = (LinearLayout) findViewById(R.id.llaytip);
        LinearLayout workoutReport = (LinearLayout) findViewById(R.id.llayreport);

        LinearLayout covid = (LinearLayout) findViewById(R.id.llaycovid);
        LinearLayout discover = (LinearLayout) findViewById(R.id.llaydiscover);

        LinearLayout llaycustom = (LinearLayout) findViewById(R.id.llaycustom);

        LinearLayout rateUs = (LinearLayout) findViewById(R.id.llayra);

        LinearLayout aboutUs = (LinearLayout) findViewById(R.id.llayas);
        LinearLayout llayreminder = (LinearLayout) findViewById(R.id.llayremind);

        LinearLayout lloLanguage = (LinearLayout) findViewById(R.id.llaylo);
        LinearLayout setting = (LinearLayout) findViewById(R.id.llaysetting);
        LinearLayout llayLeaderBord = (LinearLayout) findViewById(R.id.llayleaderbord);
        // Custom mode shows the leaderboard entry and hides the invite entry. Other modes do the
        // reverse.
        if (prefs.getBoolean(AppUtils.isCustomKey)) {
            llayLeaderBord.setVisibility(View.VISIBLE);
            covid.setVisibility(View.GONE);
        } else {
            llayLeaderBord.setVisibility(View.GONE);
            covid.setVisibility(View.VISIBLE);
        }
        llayLeaderBord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AllBadegeActivity.class);
                startActivity(intent);

            }
        });

        rateLayout = (LinearLayout) findViewById(R.id.llayrate);
        RelativeLayout btnremoveads = (RelativeLayout) findViewById(R.id.btnremoveads);

        if (prefs.getBoolean(AppUtils.rateDoneKey)) {
            rateLayout.setVisibility(View.GONE);
        } else {
            rateLayout.setVisibility(View.VISIBLE);
        }
        if (!prefs.getBoolean(AppUtils.isCustomKey)) {
            btnremoveads.setVisibility(android.view.View.VISIBLE);
        } else {
            btnremoveads.setVisibility(android.view.View.GONE);
        }


        TextView version = (TextView) findViewById(R.id.version);

        String remoteUrlValueId = prefs.getString(AppUtils.newFemaleFitnessKey);
        // The label comes from an exact comparison with one fixed server URL. Any other stored
        // URL, including an empty one, shows Prod.
        if (remoteUrlValueId.equals("http://203.0.113.10:7077/")) {
            version.setText("Dev " + "1.0.3");
        } else {
            version.setText("Prod " + "1.0.3");
        }


        LinearLayout shareApp = (LinearLayout) findViewById(R.id.llayshare);
        LinearLayout privacyPolicy = (LinearLayout) findViewById(R.id.llayrp);

        // Custom mode also hides the rate-us entry.
        if (prefs.getBoolean(AppUtils.isCustomKey)) {
            rateUs.setVisibility(View.GONE);
        }

        myTraining.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTrainingClick(v);
            }
        });

        nutritionProgram.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNutritionClick(v);
            }
        });

        fitnessTips.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBlogClick(v);
            }
        });

        workoutReport.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFragmentClick(v);
            }
        });

        // This entry goes through onInviteClick, code 14.
        covid.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInviteClick(v);
            }
        });

        discover.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDiscoverClick(v);
            }
        });

        llaycustom.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMyTrainingClick(v);
            }
        });

        // The rate-us entry goes through onCustomClick, code 6, which opens the purchase screen.
        // The rate dialog itself is reached from rateLayout below.
        rateUs.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCustomClick(v);
            }
        });


        aboutUs.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAppstoreClick(v);
            }
        });

        llayreminder.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReminderClick(v);
            }
        });

        lloLanguage.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLanguageClick(v);
            }
        });

        setting.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSettingsClick(v);
            }
        });

        rateLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRateClick(v);
            }
        });

        shareApp.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShareClick(v);
            }
        });

        // The privacy-policy entry goes through onRestartClick, code 13, which shows the restart
        // dialog.
        privacyPolicy.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRestartClick(v);
            }
        });
        btnremoveads.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPurchaseClick(v);
            }
        });
        Button redeem = (Button) findViewById(R.id.redeem);
        // Redeem opens Bottom_DiscoverActivity, finishes this screen and then closes the drawer.
        redeem.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Bottom_DiscoverActivity.class);
                startActivity(intent);
                finish();
                drawerLayout.closeDrawers();
            }
        });

        // the first tap opens the settings and installs the listener used for later taps
        final TextView settingDrawerAnchor = (TextView) findViewById(R.id.tvsettings);
        settingDrawerAnchor.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                settingDrawerAnchor.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        DietPlanDefalutActivity.this.onMenuAction(DietPlanDefalutActivity.this.context, 10);
                    }
                });
                DietPlanDefalutActivity.this.onMenuAction(DietPlanDefalutActivity.this.context, 10);
            }
        });

    }


    /**
     * Binds the bottom bar icons and labels, keeping discoverIcon, discoverLabel and earnLabel in
     * static fields. In custom mode it swaps the earn label and coin icon for settings. It
     * highlights the discover tab as the current one.
     */
    public void setupBottomBar() {

        discoverIcon = (ImageView) findViewById(R.id.ivdiscover2);
        ImageView progressIcon = (ImageView) findViewById(R.id.ivprogress2);

        ImageView homeIcon = (ImageView) findViewById(R.id.ivhome2);

        ImageView earnIcon = (ImageView) findViewById(R.id.ivearn2);
        ImageView shopIcon = (ImageView) findViewById(R.id.ivpurchase2);
        discoverLabel = (TextView) findViewById(R.id.tvdiscover);
        TextView progressLabel = (TextView) findViewById(R.id.tvprogress);

        earnLabel = (TextView) findViewById(R.id.tvearn);
        ImageView btncoin = (ImageView) findViewById(R.id.btncoin);

        if (!prefs.getBoolean(AppUtils.isCustomKey)) {
            earnLabel.setText(getResources().getString(R.string.earn));
        } else {
            earnLabel.setText(getResources().getString(R.string.settings));
            btncoin.setImageResource(R.drawable.ic_btnsetting);
        }
        TextView shopLabel = (TextView) findViewById(R.id.tvpurchase);

        discoverIcon.setImageResource(R.drawable.btmround);
        discoverLabel.setTextColor(getResources().getColor(R.color.tbtncolor));
    }

    /**
     * Opens this app's store page with an https link. If no activity can handle the link, a toast
     * appears instead.
     */
    public void openStoreListing() {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Asks before wiping progress. YES runs resetAppData and resetPreferences, relaunches the
     * app's launch activity with CLEAR_TOP and finishes this one. Any exception there is
     * swallowed, possibly after only part of the reset has run.
     */
    public void showRestartDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Restart Progress ?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                try {
                    resetAppData();
                    resetPreferences();
                    Intent i = getPackageManager().
                            getLaunchIntentForPackage(getPackageName());
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                } catch (Exception e) {

                }
            }
        });

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        final AlertDialog dialog = builder.create();

        // Dialog buttons exist only once the dialog is shown, so their colour is set in the show
        // listener.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button btnNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                btnNegative.setTextColor(getResources().getColor(R.color.tbtncolor));

                Button btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                btnPositive.setTextColor(getResources().getColor(R.color.tbtncolor));

            }
        });
        dialog.show();
    }


    /**
     * Removes the progress, day, level, diet and rating keys. Removing rateDoneKey brings the rate
     * entry back and lets a new rating award coins again.
     */
    public void resetPreferences() {

        prefs.remove(AppUtils.allProgressKey);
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
        prefs.remove(AppUtils.dayClickBlv1Key);
        prefs.remove(AppUtils.dayClickBlv2Key);
        prefs.remove(AppUtils.dayClickBlv3Key);
        prefs.remove(AppUtils.dayLeftBlv1Key);
        prefs.remove(AppUtils.dayLeftBlv2Key);
        prefs.remove(AppUtils.dayLeftBlv3Key);
        prefs.remove(AppUtils.allDayProgressBlv1Key);
        prefs.remove(AppUtils.allDayProgressBlv2Key);
        prefs.remove(AppUtils.allDayProgressBlv3Key);
        prefs.remove(AppUtils.aLevelKey);
        prefs.remove(AppUtils.bLevelKey);
        prefs.remove(AppUtils.addedFixDietKey);
        prefs.remove(AppUtils.fixDiet1Key);
        prefs.remove(AppUtils.rateNumKey);
        prefs.remove(AppUtils.rateDoneKey);

    }


    /**
     * Connecting alone does nothing. A position is fetched only when requestLocation runs.
     */
    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {
        Toast.makeText(this, "Connection Suspended!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a toast and, when Play services offers a resolution, starts it with request code
     * 90000. onActivityResult does not treat that code as REQUEST_LOCATION.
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
     * Stores the new fix and geocodes it. Each update causes a Geocoder lookup, prefs writes and a
     * location post.
     */
    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        resolveCountry(this, location.getLatitude(), lastLocation.getLongitude());
    }

    /**
     * Dispatches drawer actions: it closes the drawer, then acts on the code. Codes 0, 1 and 4 do
     * nothing more. Codes 2, 5, 6, 7, 8, 10 and 14 start activities; 3 swaps in a fragment; 9, 11
     * and 13 show dialogs; 12 shares. Any other code only closes the drawer.
     */
    @SuppressLint("SimpleDateFormat")
    public void onMenuAction(Context context, int i) {
        drawerLayout.closeDrawers();
        switch (i) {
            case 0:
            case 1:
                break;
            case 2:
                startActivity(new Intent(context, Activity_Bloglists.class));
                break;
            case 3:
                // Committed without addToBackStack, so pressing back does not remove the fragment.
                AppServices fragment = new AppServices();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, fragment);
                transaction.commit();
                break;
            case 4:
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
                showLanguageDialog();

                break;
            case 10:
                startActivity(new Intent(context, Activity_Settings.class));
                break;
            case 11:
                showRateDialog();
                break;
            case 12:
                shareImage(context);
                break;
            case 13:
                showRestartDialog();

                break;
            case 14:
                context.startActivity(new Intent(context, Activity_Invite.class));
                // The invite screen opens either way. The click is reported only when the
                // showclickevent pref is true.
                if (prefs.getBoolean("showclickevent")) {
                    reportClickEvent();
                }
        }
    }


    /**
     * Shows the height picker. The pickers update heightCm, heightFt and heightInch. Close saves
     * cm as a float, or feet and inches joined as ft.inch text and parsed: 5 ft 11 in gives
     * "5.11", stored as 5.11f and shown as "5.11 ft". A cm value of zero, or zero feet, saves
     * nothing.
     */
    public void showHeightDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_heightchang);

        TextView closeButton = (TextView) dialog.findViewById(R.id.btnclose);
        final NumberPicker cmNumberPicker = (NumberPicker) dialog.findViewById(R.id.cmpicker);
        final NumberPicker ftNumberPicker = (NumberPicker) dialog.findViewById(R.id.ftpicker);
        final NumberPicker inchNumberPicker = (NumberPicker) dialog.findViewById(R.id.inchpicker);
        final LinearLayout switchcminch = (LinearLayout) dialog.findViewById(R.id.switchcminch);

        final TextView ctt = ((TextView) switchcminch.findViewById(R.id.btcm));
        final TextView ftt = ((TextView) switchcminch.findViewById(R.id.btinch));
        final LinearLayout cmLayout = (LinearLayout) dialog.findViewById(R.id.cmlayout);
        final LinearLayout inchLayout = (LinearLayout) dialog.findViewById(R.id.inchlayout);

        // Each change overwrites the kept value at once, so reopening starts from the last pick
        // even when it was never saved.
        cmNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setHeightCm(DietPlanDefalutActivity.this, newVal);
            }
        });

        ftNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setHeightFt(DietPlanDefalutActivity.this, newVal);
            }
        });

        inchNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setHeightInch(DietPlanDefalutActivity.this, newVal);
            }
        });


        // Reopens on the last active unit. clearHeightTab runs first because heightUnitTab may
        // still point at a tab from an earlier dialog.
        if (heightInCm) {
            clearHeightTab();
            selectHeightTab(ctt);
            cmLayout.setVisibility(View.VISIBLE);
            inchLayout.setVisibility(View.GONE);
            cmNumberPicker.setValue(heightCm);
        } else {
            clearHeightTab();
            selectHeightTab(ftt);
            cmLayout.setVisibility(View.GONE);
            inchLayout.setVisibility(View.VISIBLE);
            ftNumberPicker.setValue(heightFt);
            inchNumberPicker.setValue(heightInch);
        }

        // Each tab sets both unit flags, so exactly one is true when close tests them.
        ctt.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setHeightInFeet(DietPlanDefalutActivity.this, false);
                setHeightInCm(DietPlanDefalutActivity.this, true);
                resetHeightSelection(DietPlanDefalutActivity.this);
                selectHeightSelection(DietPlanDefalutActivity.this, ctt);

                cmLayout.setVisibility(View.VISIBLE);
                inchLayout.setVisibility(View.GONE);
            }
        });

        ftt.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setHeightInCm(DietPlanDefalutActivity.this, false);
                setHeightInFeet(DietPlanDefalutActivity.this, true);
                resetHeightSelection(DietPlanDefalutActivity.this);
                selectHeightSelection(DietPlanDefalutActivity.this, ftt);

                cmLayout.setVisibility(View.GONE);
                inchLayout.setVisibility(View.VISIBLE);
            }
        });


        closeButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saves only a non-zero value for the active unit. Otherwise the dialog closes and
                // the stored height is kept.
                if (isHeightInCm(DietPlanDefalutActivity.this) && getHeightCm(DietPlanDefalutActivity.this) !=0) {
                    prefs.putBoolean(AppUtils.isCmKey, true);
                    prefs.putFloat(AppUtils.heightKey, getHeightCm(DietPlanDefalutActivity.this));
                    heightInput.setText(getHeightCm(DietPlanDefalutActivity.this) + " cm");
                } else if (isHeightInFeet(DietPlanDefalutActivity.this) && getHeightFt(DietPlanDefalutActivity.this) !=0) {
                    prefs.putBoolean(AppUtils.isCmKey, false);
                    // Joins feet and inches with a dot and parses the text as a float. With 5 ft
                    // and 7 in the text is "5.7", stored as 5.7f.
                    String heightDisplay = getHeightFt(DietPlanDefalutActivity.this) + "." + getHeightInch(DietPlanDefalutActivity.this);
                    prefs.putFloat(AppUtils.heightKey, Float.parseFloat(heightDisplay));
                    heightInput.setText(heightDisplay + " ft");
                }
                dialog.dismiss();
            }
        });

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.show();

        dialog.getWindow().setAttributes(lp);

    }


    /**
     * These static accessors give the anonymous listeners a named way to read and write this
     * instance's fields. Each setter returns the value it stored.
     */
    public static int getHeightInch(DietPlanDefalutActivity dietPlanDefalutActivity) {
        return dietPlanDefalutActivity.heightInch;
    }

    public static int setHeightInch(DietPlanDefalutActivity dietPlanDefalutActivity, int newVal) {
        dietPlanDefalutActivity.heightInch = newVal;
        return newVal;
    }

    public static boolean isHeightInFeet(DietPlanDefalutActivity dietPlanDefalutActivity) {
        return dietPlanDefalutActivity.heightInFeet;
    }

    public static boolean setHeightInFeet(DietPlanDefalutActivity dietPlanDefalutActivity, boolean z) {
        dietPlanDefalutActivity.heightInFeet = z;
        return z;
    }

    public static boolean isHeightInCm(DietPlanDefalutActivity dietPlanDefalutActivity) {
        return dietPlanDefalutActivity.heightInCm;
    }

    public static boolean setHeightInCm(DietPlanDefalutActivity dietPlanDefalutActivity, boolean z) {
        dietPlanDefalutActivity.heightInCm = z;
        return z;
    }

    /**
     * Used by the cm and ft tab listeners to clear the previous highlight.
     */
    public static void resetHeightSelection(DietPlanDefalutActivity dietPlanDefalutActivity) {
        dietPlanDefalutActivity.clearHeightTab();
    }

    public static void selectHeightSelection(DietPlanDefalutActivity dietPlanDefalutActivity, TextView textView) {
        dietPlanDefalutActivity.selectHeightTab(textView);
    }

    /**
     * Read by the logout listener to choose between Facebook sign-out and Google revoke.
     */
    public static boolean isFacebookLogin(DietPlanDefalutActivity dietPlanDefalutActivity) {
        return dietPlanDefalutActivity.facebookLogin;
    }

    public static boolean setFacebookLogin(DietPlanDefalutActivity dietPlanDefalutActivity, boolean z) {
        dietPlanDefalutActivity.facebookLogin = z;
        return z;
    }

    public static boolean setSignInRequested(DietPlanDefalutActivity dietPlanDefalutActivity, boolean z) {
        dietPlanDefalutActivity.signInRequested = z;
        return z;
    }

    /**
     * Used by the sign-in button, which calls it only when not already logged in.
     */
    public static void startSignIn(DietPlanDefalutActivity dietPlanDefalutActivity) {
        dietPlanDefalutActivity.launchSignIn();
    }

    public static int getRating(DietPlanDefalutActivity dietPlanDefalutActivity) {
        return dietPlanDefalutActivity.rating;
    }

    public static void requestFacebookSignOut(DietPlanDefalutActivity dietPlanDefalutActivity) {
        dietPlanDefalutActivity.signOutFacebook();
    }

    /**
     * Stores the index from the rate dialog, 0 to 4 for one to five stars, or -1 when the rating
     * is cleared.
     */
    public static int setRating(DietPlanDefalutActivity dietPlanDefalutActivity, int i) {
        dietPlanDefalutActivity.rating = i;
        return i;
    }

    public static void revokeAccess(DietPlanDefalutActivity dietPlanDefalutActivity) {
        dietPlanDefalutActivity.revokeGoogleAccess();
    }

    /**
     * Used from the revoke callback to switch the screen to signed-out.
     */
    public static void applySignInState(DietPlanDefalutActivity dietPlanDefalutActivity, boolean z) {
        dietPlanDefalutActivity.updateSignInState(z);
    }

    /**
     * Used from the silentSignIn callback in onResume.
     */
    public static void deliverSignInResult(DietPlanDefalutActivity dietPlanDefalutActivity, GoogleSignInResult result) {
        dietPlanDefalutActivity.handleSignInResult(result);
    }

    /**
     * Returns the dialog from the most recent showFeedbackDialog, or null before the first call.
     */
    public static AlertDialog getFeedbackDialog(DietPlanDefalutActivity dietPlanDefalutActivity) {
        return dietPlanDefalutActivity.feedbackDialog;
    }

    public static int getWeightKg(DietPlanDefalutActivity dietPlanDefalutActivity) {
        return dietPlanDefalutActivity.weightKg;
    }

    /**
     * Called on each kg picker change. The value is saved to prefs only by the close button.
     */
    public static int setWeightKg(DietPlanDefalutActivity dietPlanDefalutActivity, int i) {
        dietPlanDefalutActivity.weightKg = i;
        return i;
    }

    public static int getWeightLb(DietPlanDefalutActivity dietPlanDefalutActivity) {
        return dietPlanDefalutActivity.weightLb;
    }

    public static int setWeightLb(DietPlanDefalutActivity dietPlanDefalutActivity, int i) {
        dietPlanDefalutActivity.weightLb = i;
        return i;
    }

    public static boolean isWeightInPounds(DietPlanDefalutActivity dietPlanDefalutActivity) {
        return dietPlanDefalutActivity.weightInPounds;
    }

    public static boolean setWeightInPounds(DietPlanDefalutActivity dietPlanDefalutActivity, boolean z) {
        dietPlanDefalutActivity.weightInPounds = z;
        return z;
    }

    public static boolean isWeightInKg(DietPlanDefalutActivity dietPlanDefalutActivity) {
        return dietPlanDefalutActivity.weightInKg;
    }

    public static boolean setWeightInKg(DietPlanDefalutActivity dietPlanDefalutActivity, boolean z) {
        dietPlanDefalutActivity.weightInKg = z;
        return z;
    }

    /**
     * Used by the kg and lb tab listeners to clear the previous highlight.
     */
    public static void resetWeightSelection(DietPlanDefalutActivity dietPlanDefalutActivity) {
        dietPlanDefalutActivity.clearWeightTab();
    }

    public static void selectWeightSelection(DietPlanDefalutActivity dietPlanDefalutActivity, TextView textView) {
        dietPlanDefalutActivity.selectWeightTab(textView);
    }

    /**
     * Used by the submit button. postDietData only queues the request.
     */
    public static void submitDietData(DietPlanDefalutActivity dietPlanDefalutActivity, String height, String weight, String age, String gender, Double phyActivity, int goal) {
        dietPlanDefalutActivity.postDietData(height, weight, age, gender, phyActivity, goal);
    }

    /**
     * Called from the language dialog with a lowercase language name.
     */
    public static void setLanguage(DietPlanDefalutActivity dietPlanDefalutActivity, String language) {
        dietPlanDefalutActivity.updateLanguage(language);
    }

    /**
     * Read by the height dialog's close handler, which saves it only when non-zero.
     */
    public static int getHeightCm(DietPlanDefalutActivity dietPlanDefalutActivity) {
        return dietPlanDefalutActivity.heightCm;
    }

    public static int setHeightCm(DietPlanDefalutActivity dietPlanDefalutActivity, int newVal) {
        dietPlanDefalutActivity.heightCm = newVal;
        return newVal;
    }

    public static int getHeightFt(DietPlanDefalutActivity dietPlanDefalutActivity) {
        return dietPlanDefalutActivity.heightFt;
    }

    /**
     * Called on each feet picker change. Close uses it as the whole-number part of the ft.inch
     * value.
     */
    public static int setHeightFt(DietPlanDefalutActivity dietPlanDefalutActivity, int newVal) {
        dietPlanDefalutActivity.heightFt = newVal;
        return newVal;
    }

}
