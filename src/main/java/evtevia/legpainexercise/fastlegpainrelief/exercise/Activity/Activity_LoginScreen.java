/*
 * Lets a user sign in with Google or Facebook, saves the profile details in PrefsStore, and then
 * opens a next screen chosen by the "isFrom" extra held in sourceScreen. The Google path runs from
 * the sign-in image through startGoogleSignIn and onActivityResult to handleSignInResult. That
 * method saves the account fields, calls registerUser if the stored login flag is off, and then
 * calls navigateAfterLogin. The Facebook path runs through the hidden LoginButton, whose callback
 * is registered with callbackManager and fed by onActivityResult, and then through a Graph "me"
 * request whose result is saved before navigating. updateLoginState keeps the stored login flag
 * and the two layouts in step, and onStart retries a silent Google sign-in whenever that flag is
 * set.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.github.abdularis.civ.AvatarImageView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_HomenewActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.LoginData;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.ApiClient;
import retrofit2.Response;
import unnamed.AuthApi;
import okhttp3.MultipartBody;
import com.google.android.gms.auth.api.Auth;
import androidx.appcompat.app.AppCompatActivity;
import com.facebook.CallbackManager;
import com.google.android.gms.common.ConnectionResult;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.api.OptionalPendingResult;
import unnamed.PrefsStore;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

/**
 * Implements OnConnectionFailedListener because onCreate passes this activity to enableAutoManage
 * as the listener for connection failures that cannot be resolved. The public fields are shared
 * state between the click handlers, the sign-in callbacks and the registerUser response.
 */
@SuppressWarnings("deprecation")
public class Activity_LoginScreen extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code passed to startActivityForResult for the Google intent. onActivityResult sends
     * only this code to handleSignInResult and forwards every other code to the Facebook
     * callbackManager.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Set in handleSignInResult and read later by the registerUser response. photoUrl comes from
     * String.valueOf on the photo Uri, so an account without a photo yields the four-letter text
     * "null" rather than a null reference.
     */
    public String email, googleId, photoUrl;
    /**
     * sourceScreen holds the "isFrom" extra and stays null when the intent has no extras. It is
     * compared case-sensitively with "reports", "purchase", "primium", "Intro" and "intro" in
     * several places.
     */
    public String accountId, familyName, givenName, sourceScreen;
    /**
     * Filled from the Graph response in onCompleted. A field missing from the response keeps its
     * earlier value, which is null on a fresh instance.
     */
    public String fbId, fbFirstName, fbLastName, fbEmail, fbBirthday, fbGender;
    public URL fbPictureUrl;
    public RoundCornerProgressBar progressBar;
    public GoogleApiClient googleApiClient;
    public LinearLayout loginLayout, successLayout, skipLayout;
    public TextView profileName, logoutButton;
    public AvatarImageView profileImage;
    public GoogleSignInAccount googleAccount;
    public PrefsStore sessionManager;
    /**
     * Chooses which sign-out logoutButton runs. It is set true only after a Facebook success and
     * reset to false when the Google image is clicked.
     */
    public boolean facebookLogin = false;
    public ImageView facebookLoginIcon, continueAsGuestButton;
    public LoginButton facebookLoginButton;
    public String logTag = "LoginActivity";
    public AuthApi apiService;
    public CallbackManager callbackManager;
    /**
     * Read once in onCreate and never reassigned, so onResume and the click handlers all test the
     * network state captured when the screen was created.
     */
    public NetworkInfo networkInfo;
    public boolean signingIn;
    /**
     * Every use checks for null and isShowing before calling dismiss, so the calls do nothing
     * while no dialog is shown.
     */
    public Dialog progressDialog;

    @SuppressLint("WrongConstant")
    public void registerUser(String emails, String facebook_id, String google_id, String fcmToken) {
        try {
            // A fresh AuthApi is created from the secondary client on every call.
            apiService = ApiClient.buildSecondaryClient().create(AuthApi.class);
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
            // FORM makes the body multipart/form-data, with each addFormDataPart below sent as a
            // plain text field.
            multipartBuilder.setType(MultipartBody.FORM);
            multipartBuilder.addFormDataPart("email", emails);
            multipartBuilder.addFormDataPart("facebook_id", facebook_id);
            multipartBuilder.addFormDataPart("google_id", google_id);
            multipartBuilder.addFormDataPart("fcm_token", fcmToken);
            MultipartBody requestBody = multipartBuilder.build();
            Call<LoginData> call = apiService.login(requestBody);

            call.enqueue(new Callback<LoginData>() {

                @Override
                public void onFailure(Call<LoginData> call, Throwable t) {
                    // On a transport failure nothing is stored and no navigation happens, so the
                    // user stays on the login screen.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

                // If status is "false", the Google id, photo and the server's names are kept
                // locally and the screen does not navigate. Any other status stores the server's
                // user id, email and names, then routes by sourceScreen.
                // It does not route when handleSignInResult has already navigated and finished
                // this screen.
                @Override
                public void onResponse(Call<LoginData> call, Response<LoginData> response) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // If the body, its data list or its status is null, the dereferences below
                        // throw. The empty catch at the end absorbs this, so nothing is stored and
                        // the screen does not navigate.
                        LoginData loginData = response.body();
                        LoginData.Datalist datalist = loginData.dataist;
                        String statuss = loginData.status;
                        Log.e("logintsttus", statuss);
                        if (statuss.equals("false")) {
                            String gender = "", age = "", height = "", weight = "", bmi = "";
                            String countryid = "", stateid = "", cityid = "", fcmtoken = "";
                            String gid = "", profile = "";
                            String gname = givenName, lname = familyName, mail = email;
                            gender = sessionManager.getString(AppUtils.genderKey);
                            age = String.valueOf(sessionManager.getInt(AppUtils.ageKey));
                            // The unit suffix follows the stored isCmKey flag. For example, a
                            // stored 170.0 with the flag set gives "170.0 cm", and with the flag
                            // clear gives "170.0 ft".
                            if (sessionManager.getBoolean(AppUtils.isCmKey)) {
                                height = sessionManager.getFloat(AppUtils.heightKey) + " cm";
                            } else {
                                height = sessionManager.getFloat(AppUtils.heightKey) + " ft";
                            }
                            if (sessionManager.getBoolean(AppUtils.isKgKey)) {
                                // The weight is stored as an int. For example, 70 with isKgKey
                                // clear becomes "70 lb".
                                weight = sessionManager.getInt(AppUtils.weightKey) + " kg";
                            } else {
                                weight = sessionManager.getInt(AppUtils.weightKey) + " lb";
                            }
                            bmi = String.valueOf(sessionManager.getInt(AppUtils.mealTypeKey));
                            countryid = sessionManager.getString(AppUtils.countryIdKey);
                            stateid = sessionManager.getString(AppUtils.stateIdKey);
                            cityid = sessionManager.getString(AppUtils.cityIdKey);
                            fcmtoken = sessionManager.getString(AppUtils.fcmTokenKey);

                            gid = googleId;
                            profile = photoUrl;
                            //save google values to local database
                            sessionManager.putString(AppUtils.googleIdKey, googleId);
                            sessionManager.putString(AppUtils.userImageKey, photoUrl);

                            sessionManager.putString(AppUtils.userFirstNameKey, datalist.getFirstName());
                            sessionManager.putString(AppUtils.userLastNameKey, datalist.getLastName());
                        } else {
                            // The server's user id and email replace the local values, and the
                            // email replaces the one handleSignInResult stored from the Google
                            // account.
                            sessionManager.putString(AppUtils.userIdKey, datalist.getUserId());
                            sessionManager.putString(AppUtils.userEmailKey, datalist.getEmail());
                            sessionManager.putString(AppUtils.userFirstNameKey, datalist.getFirstName());
                            sessionManager.putString(AppUtils.userLastNameKey, datalist.getLastName());
                            String userid = datalist.getUserId(),
                                    gender = datalist.getGender(),
                                    age = datalist.getAge(),
                                    height = datalist.getHeight(),
                                    weight = datalist.getWeight(),
                                    isActivated = datalist.getIsActivated(),
                                    createdAt = datalist.getCreatedAt();

                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            if (isFinishing()) {
                                return;
                            }
                            // Same routing as navigateAfterLogin, except that "Intro" opens
                            // Activity_Details with screen "login" and CLEAR_TOP, and the other
                            // sources follow the same targets and extras.
                            if (sourceScreen.equals("reports")) {
                                Intent i = new Intent(Activity_LoginScreen.this, Bottom_HomenewActivity.class);
                                startActivity(i);
                                finish();
                            } else if (sourceScreen.equals("purchase")) {
                                Intent i = new Intent(Activity_LoginScreen.this, Activity_Purchase.class);
                                i.putExtra("proceed", true);
                                startActivity(i);
                                finish();
                            } else if (sourceScreen.equals("primium")) {
                                Intent i = new Intent(Activity_LoginScreen.this, Bottom_HomenewActivity.class);
                                i.putExtra("proceed", true);
                                startActivity(i);
                                finish();
                            } else if (sourceScreen.equals("Intro")) {
                                Intent intent = new Intent(Activity_LoginScreen.this, Activity_Details.class);
                                intent.putExtra("screen", "login");
                                // CLEAR_TOP removes any activities above an existing
                                // Activity_Details in the task instead of stacking a second copy.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent i = new Intent(Activity_LoginScreen.this, Bottom_HomenewActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                                finish();
                            }

                        }
                    } catch (Exception e) {

                    }
                }

            });
        } catch (Exception e) {
            // Reached only if building or enqueuing the request throws. In that case no callback
            // runs and the dialog is left as it was.
            e.printStackTrace();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets up the window, reads the extras and wires every listener. setContentView must come
        // before the findViewById calls, and sessionManager is created here before onStart reads
        // it.
        super.onCreate(savedInstanceState);
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentApiVersion >= Build.VERSION_CODES.M) {
            // Asks for dark status bar icons on Android M and later, so they stay readable on the
            // light background.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // On KitKat only, the status bar is made translucent. On Lollipop and later that flag is
        // cleared again and a transparent colour is used instead; together with LAYOUT_FULLSCREEN
        // below, the content draws behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            AppUtils.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Uses OR with the current visibility so the light status bar flag set above is kept
            // rather than overwritten.
            getWindow().getDecorView().setSystemUiVisibility(
                    getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AppUtils.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.content_loginscreen);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active. Both null and a network
        // that is not connected lead to the "No internet" toast below.
        networkInfo = connectivityManager.getActiveNetworkInfo();
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Bundle.getString returns null when "isFrom" is absent, which leaves sourceScreen
                // null.
                sourceScreen = bundle.getString("isFrom");
                Log.e("isFrom", sourceScreen);
                sourceScreen = bundle.getString("isFrom");
            }
        } catch (Exception e) {
        }
        if (networkInfo != null) {
            if (!networkInfo.isConnected()) {
                Toast.makeText(this, "No internet", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "No internet", Toast.LENGTH_SHORT).show();
        }
        progressBar = (RoundCornerProgressBar) findViewById(R.id.bprogressbar);
        progressBar.setProgress(40);
        callbackManager = CallbackManager.Factory.create();

        skipLayout = (LinearLayout) findViewById(R.id.txt_skip);
        logoutButton = (TextView) findViewById(R.id.btn_logout);


        FitnessApplication instance = FitnessApplication.getInstance();
        sessionManager = new PrefsStore(this);
        // Sets both flags to true every time this screen is created, whatever their earlier
        // values.
        sessionManager.putBoolean(AppUtils.isGuideKey, true);
        sessionManager.putBoolean(AppUtils.isTipsKey, true);

        TextView txt_word = (TextView) findViewById(R.id.txtword);

        loginLayout = (LinearLayout) findViewById(R.id.loginlayout);
        successLayout = (LinearLayout) findViewById(R.id.successlayout);
        profileName = (TextView) findViewById(R.id.profilename);
        profileImage = (AvatarImageView) findViewById(R.id.profile_image);

        TextView btncondition = (TextView) findViewById(R.id.btncondition);
        TextView btnprivacy = (TextView) findViewById(R.id.btnprivacy);

        btnprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Type 1 selects the privacy policy text, and any other value selects the terms
                // text.
                showPolicyDialog(1);

            }
        });

        btncondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPolicyDialog(2);
            }
        });


        facebookLoginButton = (LoginButton) findViewById(R.id.login_button);
        // setHeight takes pixels, so the hidden Facebook button is 100 px tall.
        facebookLoginButton.setHeight(100);
        facebookLoginButton.setTextColor(Color.WHITE);

        // Removes the Facebook logo drawable and, together with zero padding below, leaves a
        // text-only button.
        facebookLoginButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // Signs out of whichever provider last succeeded in this instance. Because facebookLogin
        // starts false, Google sign-out runs unless a Facebook login has completed here.
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (facebookLogin) {
                    signOutFacebook();
                } else {
                    signOutGoogle();
                }
            }
        });
        facebookLoginButton.setCompoundDrawablePadding(0);

        ((ImageView) findViewById(R.id.sign_in_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the provider choice before launching Google, so a later logout goes to
                // Google sign-out.
                facebookLogin = false;
                signingIn = true;

                if (networkInfo != null) {
                    if (networkInfo.isConnected()) {
                        startGoogleSignIn();
                    } else {
                        Toast.makeText(Activity_LoginScreen.this, "No internet", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Activity_LoginScreen.this, "No internet", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        // Adds the email scope so the signed-in account can return an address through getEmail.
        gsoBuilder.requestEmail();
        GoogleSignInOptions gso = gsoBuilder.build();

        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        // enableAutoManage needs a FragmentActivity, which AppCompatActivity is. It connects the
        // client in onStart and disconnects it in onStop, and reports failures it cannot resolve
        // to onConnectionFailed.
        builder.enableAutoManage(this /* FragmentActivity */,
                this);
        builder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);
        googleApiClient = builder.build();

        // Registered with callbackManager further down. It is only invoked when onActivityResult
        // forwards the Facebook login result to that manager.
        final FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {
                Toast.makeText(Activity_LoginScreen.this, "Fails", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(FacebookException e) {
                e.printStackTrace();
                Toast.makeText(Activity_LoginScreen.this, "Fails", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(LoginResult loginResults) {

                signingIn = false;
                facebookLogin = true;

                successLayout.setVisibility(View.GONE);

                // The me request runs asynchronously, so the fields are saved and navigation
                // happens only once onCompleted returns.
                GraphRequest graphRequest = GraphRequest.newMeRequest(loginResults.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {

                        Log.e(logTag, object.toString());
                        Log.e(logTag, response.toString());

                        try {
                            fbId = object.getString("id");
                            // The picture URL is built from the user id with a fixed 500 by 500
                            // size, so it needs no extra Graph field.
                            fbPictureUrl = new URL("https://graph.facebook.com/" + fbId + "/picture?width=500&height=500");
                            if (object.has("first_name"))
                                fbFirstName = object.getString("first_name");
                            if (object.has("last_name"))
                                fbLastName = object.getString("last_name");
                            if (object.has("email"))
                                fbEmail = object.getString("email");
                            if (object.has("birthday"))
                                fbBirthday = object.getString("birthday");
                            if (object.has("gender"))
                                fbGender = object.getString(AppUtils.genderKey);
                            if (object.has("location")) {
                                String location = object.getString("location");
                                Log.e("location", location);
                            }

                            Log.e("profilePicture", String.valueOf(fbPictureUrl));
                            // Saved under Facebook-specific keys, apart from the Google keys. A
                            // field the response left out is stored as whatever the field already
                            // held, which starts as null.
                            sessionManager.putString(AppUtils.userFbEmailKey, fbEmail);
                            sessionManager.putString(AppUtils.userFbFirstNameKey, fbFirstName);
                            sessionManager.putString(AppUtils.userFbLastNameKey, fbLastName);
                            sessionManager.putString(AppUtils.userFbImageKey, fbPictureUrl.toString());
                            sessionManager.putBoolean(AppUtils.isFacebookLoginKey, true);
                            updateLoginState(true);
                            // A missing name shows as the text "null"; for example, a first name
                            // "Ann" with no last name displays as "Ann null".
                            String name = fbFirstName + " " + fbLastName;
                            showProfile(name, fbPictureUrl.toString());

                            Toast.makeText(Activity_LoginScreen.this, "Your Login is Successfull", Toast.LENGTH_LONG).show();
                            navigateAfterLogin();
                        } catch (JSONException | MalformedURLException e) {
                            e.printStackTrace();
                            Toast.makeText(Activity_LoginScreen.this, "Fails", Toast.LENGTH_LONG).show();
                        }

                    }
                });
                Bundle params = new Bundle();
                // Lists the profile fields the Graph request returns. Fields the user did not
                // grant can be left out, which is why the reads above check has() first.
                params.putString("fields", "id, first_name, last_name, email, birthday, gender , location");
                graphRequest.setParameters(params);
                graphRequest.executeAsync();
            }

        };

        continueAsGuestButton = (ImageView) findViewById(R.id.continueasguest);

        facebookLoginIcon = (ImageView) findViewById(R.id.fb_login);
        facebookLoginIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (networkInfo != null) {
                    if (networkInfo.isConnected()) {
                        // Delegates to the hidden SDK LoginButton, so the custom icon starts the
                        // standard Facebook login with the permissions set below.
                        facebookLoginButton.performClick();
                    } else {
                        Toast.makeText(Activity_LoginScreen.this, "No internet", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Activity_LoginScreen.this, "No internet", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Read permissions requested at login time. They decide which of the fields requested
        // above can come back.
        facebookLoginButton.setReadPermissions("email", "user_birthday", "user_posts", "user_location");
        facebookLoginButton.registerCallback(callbackManager, facebookCallback);

        // "reports", "purchase" and "primium" show Skip and hide the guest button, while lowercase
        // "intro" does the reverse; any other value keeps the layout defaults. A null sourceScreen
        // throws here, the catch absorbs it, and the defaults stay.
        try {
            if (sourceScreen.equals("reports")) {
                skipLayout.setVisibility(View.VISIBLE);
                continueAsGuestButton.setVisibility(View.GONE);
            } else if (sourceScreen.equals("purchase")) {
                skipLayout.setVisibility(View.VISIBLE);
                continueAsGuestButton.setVisibility(View.GONE);
            } else if (sourceScreen.equals("primium")) {
                skipLayout.setVisibility(View.VISIBLE);
                continueAsGuestButton.setVisibility(View.GONE);
            } else if (sourceScreen.equals("intro")) {
                skipLayout.setVisibility(View.GONE);
                continueAsGuestButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
        // Skip routes much like navigateAfterLogin, with differences. It adds notificationcome
        // "false" for reports and primium, and "Intro" opens NicknameActivity. The default branch
        // opens Activity_InfoUserDetails without finish(), so Back returns to this screen.
        skipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sourceScreen.equals("reports")) {
                    Intent i = new Intent(Activity_LoginScreen.this, Bottom_HomenewActivity.class);
                    i.putExtra("notificationcome", "false");
                    startActivity(i);
                    finish();
                } else if (sourceScreen.equals("purchase")) {
                    Intent i = new Intent(Activity_LoginScreen.this, Activity_Purchase.class);
                    i.putExtra("proceed", true);
                    startActivity(i);
                    finish();
                } else if (sourceScreen.equals("primium")) {
                    Intent i = new Intent(Activity_LoginScreen.this, Bottom_HomenewActivity.class);
                    i.putExtra("notificationcome", "false");
                    i.putExtra("proceed", true);
                    startActivity(i);
                    finish();
                } else if (sourceScreen.equals("Intro")) {
                    Intent intent = new Intent(Activity_LoginScreen.this, NicknameActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    Intent i = new Intent(Activity_LoginScreen.this, Activity_InfoUserDetails.class);
                    i.putExtra("screen","nickname");
                    startActivity(i);
                }

            }
        });
        // Always opens Activity_InfoUserDetails in "nickname" mode and keeps this screen on the
        // back stack.
        continueAsGuestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Activity_LoginScreen.this, Activity_InfoUserDetails.class);
                i.putExtra("screen","nickname");
                startActivity(i);
            }
        });
    }

    /**
     * Logs out of the Facebook SDK first, then clears the stored login flag and shows the login
     * layout again.
     */
    public final void signOutFacebook() {
        LoginManager.getInstance().logOut();
        updateLoginState(false);
    }

    public final void startGoogleSignIn() {
        // The intent comes from the client built in onCreate, and its result returns to
        // onActivityResult under RC_SIGN_IN.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    public final void signOutGoogle() {

        // signOut is asynchronous, so the login flag and layouts change only when the result
        // callback runs, not on return.
        Auth.GoogleSignInApi.signOut(googleApiClient)
                .setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(Status status) {
                        updateLoginState(false);
                    }
                });
    }

    /**
     * true stores the login flag and hides both layouts, relying on navigation to leave the
     * screen. false clears the flag, shows the login layout and resets the avatar to the default
     * drawable.
     */
    public final void updateLoginState(boolean loggedIn) {

        if (loggedIn) {
            try {
                //login logic on main page
                sessionManager.putBoolean(AppUtils.isLoginKey, true);
                loginLayout.setVisibility(View.GONE);
                successLayout.setVisibility(View.GONE);

                //stop loader
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                e.printStackTrace();
            }
        } else {
            sessionManager.putBoolean(AppUtils.isLoginKey, false);
            successLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            // state 2: show the loaded image
            profileImage.setState(2);
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Glide is bound to the application context, so the load follows the application
            // lifecycle rather than this activity's.
            Glide.with(FitnessApplication.getInstance()).load(R.drawable.img_profile).apply(options).into(profileImage);
        }
    }

    /**
     * Shows a name and avatar. The avatar is an initial letter when there is no image URL, or the
     * loaded image otherwise.
     */
    public void showProfile(String displayName, String imageurl) {
        profileName.setText(displayName);

        // Checks the text "null" as well as null, because photoUrl is built with String.valueOf
        // and turns a missing Uri into that text.
        if (imageurl == null || imageurl.equals("null")) {
            try {
                // state 1: show the initial letter
                profileImage.setState(1);
                profileImage.setAvatarBackgroundColor(getResources().getColor(R.color.colorAccent));
                // Takes the first character, so "Alex" shows "A". An empty name throws here, and
                // the catch leaves the avatar as it was.
                String fName = displayName.substring(0, 1);
                profileImage.setText(fName);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // state 2: show the loaded image
            profileImage.setState(2);
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(FitnessApplication.getInstance()).load(imageurl).apply(options).into(profileImage);

        }
    }

    /**
     * Called from onActivityResult after an interactive sign-in, and from onStart after a silent
     * one. On success it stores the account and always navigates; on failure it shows the login
     * layout.
     */
    public final void handleSignInResult(GoogleSignInResult result) {
        Log.e(logTag, "handleSignInResult:" + result.isSuccess());
        // For status code 7 the screen is marked logged in and the method returns. No account
        // fields are read and no navigation happens.
        if (result.getStatus().getStatusCode() == 7) {
            //network not connected.. work offline."
            updateLoginState(true);
            return;
        }
        if (result.isSuccess()) {
            // Signed in successfully, show authenticated UI.
            // initialize the GoogleSignInAccount
            googleAccount = result.getSignInAccount();
            // get the username
            accountId = googleAccount.getDisplayName();

            //get the user's email address

            email = googleAccount.getEmail();
            // get the userId
            googleId = googleAccount.getId();
            // Get the profile photo's URL
            photoUrl = String.valueOf(googleAccount.getPhotoUrl());
            givenName = googleAccount.getGivenName();// To get first name
            familyName = googleAccount.getFamilyName(); // To get last name
            Log.e("Gprofilepicurl,", photoUrl);
            // Saved before registerUser runs, so a server response with status "false" later
            // replaces the first and last names stored here.
            sessionManager.putString(AppUtils.userEmailKey, email);
            sessionManager.putString(AppUtils.userFirstNameKey, givenName);
            sessionManager.putString(AppUtils.userLastNameKey, familyName);
            sessionManager.putString(AppUtils.userImageKey, photoUrl);
            sessionManager.putString(AppUtils.googleIdKey, googleId);
            // Registers only when the stored login flag is off. A silent sign-in from onStart
            // happens only when the flag is on, so it never sends a request. A null email also
            // skips registration.
            if (!sessionManager.getBoolean(AppUtils.isLoginKey)) {
                if (email != null) {
                    String fcmToken = sessionManager.getString(AppUtils.fcmTokenKey);
                    registerUser(email, "", googleId, fcmToken);
                }
            }
            // navigateAfterLogin calls finish(), but finish() only takes effect after this method
            // returns, so the toast, updateLoginState and showProfile below still run on this
            // instance. Navigation also does not wait for the registerUser response, whose success
            // callback then finds this screen finishing and does not navigate again.
            navigateAfterLogin();

            Toast.makeText(this, "Your Login is Successfull", Toast.LENGTH_LONG).show();
            updateLoginState(true);
            showProfile(accountId, photoUrl);
        } else {
            // Signed out, show unauthenticated UI.
            updateLoginState(false);
        }
    }

    /**
     * Builds a full-width, untitled dialog each time it is called. Type 1 shows the privacy policy
     * and any other value shows the terms of service; OK dismisses it.
     */
    public void showPolicyDialog(int type) {

        final Dialog dialog = new Dialog(this);
        // requireNonNull throws if the dialog has no window. The transparent background lets the
        // layout's own shape show through.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A window feature must be requested before content is set, so this call has to stay ahead
        // of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_privacypolicy);

        TextView title = (TextView) dialog.findViewById(R.id.txttitle);
        TextView description = (TextView) dialog.findViewById(R.id.txtdescription);
        if (type == 1) {
            title.setText("Privacy Policy");
            description.setText(getResources().getString(R.string.policytxt));
        } else {
            title.setText("Terms of service");
            description.setText(getResources().getString(R.string.termstxt));
        }
        TextView btnok = (TextView) dialog.findViewById(R.id.btnok);
        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copies the current window attributes so that only the width and height change.
        // MATCH_PARENT makes the dialog span the screen width, and the result is applied once the
        // dialog is shown.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Routes after a Facebook or Google login. For "Intro" it opens Activity_InfoUserDetails with
     * screen "login", where the registerUser response opens Activity_Details. A null sourceScreen
     * throws inside the try and is absorbed, so the user stays on this screen.
     */
    public void navigateAfterLogin() {
        //stop dialog
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            if (sourceScreen.equals("reports")) {
                Intent i = new Intent(this, Bottom_HomenewActivity.class);
                startActivity(i);
                finish();
            } else if (sourceScreen.equals("purchase")) {
                Intent i = new Intent(this, Activity_Purchase.class);
                i.putExtra("proceed", true);
                startActivity(i);
                finish();
            } else if (sourceScreen.equals("primium")) {
                Intent i = new Intent(this, Bottom_HomenewActivity.class);
                i.putExtra("proceed", true);
                startActivity(i);
                finish();
            } else if (sourceScreen.equals("Intro")) {
                Intent intent = new Intent(this, Activity_InfoUserDetails.class);
                intent.putExtra("screen","login");
                startActivity(intent);
                finish();
            } else {
                Intent i = new Intent(this, Bottom_HomenewActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else {
            // Pass the activity result back to the Facebook SDK
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Back is blocked with a toast for "reports", "purchase" and "primium". Any other source goes
     * to the introduction screen with a slide animation. A null sourceScreen throws, the catch
     * absorbs it, and Back does nothing.
     */
    @Override
    public void onBackPressed() {

        try {
            if (sourceScreen.equals("reports")) {
                Toast.makeText(this, "Please sign in first!!", Toast.LENGTH_SHORT).show();

            } else if (sourceScreen.equals("purchase")) {
                Toast.makeText(this, "Please sign in first!!", Toast.LENGTH_SHORT).show();
            } else if (sourceScreen.equals("primium")) {
                Toast.makeText(this, "Please sign in first!!", Toast.LENGTH_SHORT).show();
            } else {
                startActivity(new Intent(this, Activity_introductionfirst.class));
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                finish();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Failures reported by the auto-managed client are ignored here, so the screen shows no
     * message for them.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // sessionManager is created in onCreate, which always runs before onStart. When the stored
        // login flag is set, a OptionalPendingResult is obtained and handed to handleSignInResult, either
        // immediately or through the callback, depending on pendingResult.isDone(). On success that
        // navigates away from this screen.
        if (sessionManager.getBoolean(AppUtils.isLoginKey)) {
            // Runs on every onStart while the flag is set, including each return to this screen.
            // Each success therefore navigates away again.
            OptionalPendingResult<GoogleSignInResult> pendingResult = Auth.GoogleSignInApi.silentSignIn(googleApiClient);
            if (pendingResult.isDone()) {
                Log.e("Login_Result", "Yayy!");
                handleSignInResult(pendingResult.get());
            } else {
                pendingResult.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                    @Override
                    public void onResult(GoogleSignInResult googleSignInResult) {
                        handleSignInResult(googleSignInResult);
                    }
                });
            }

        }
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
    public void onResume() {
        super.onResume();
        // Uses the snapshot taken in onCreate. Because onResume follows onCreate at startup, an
        // offline first launch shows the "No internet" toast twice.
        if (networkInfo != null) {
            if (!networkInfo.isConnected()) {
                Toast.makeText(this, "No internet", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "No internet", Toast.LENGTH_SHORT).show();
        }
    }


}
