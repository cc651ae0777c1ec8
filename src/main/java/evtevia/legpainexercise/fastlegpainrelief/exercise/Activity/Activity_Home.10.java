package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.login.widget.LoginButton;
import com.github.abdularis.civ.AvatarImageView;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.location.LocationRequest;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import java.io.IOException;

import unnamed.AlertDialog;
import unnamed.AuthApi2;
import unnamed.BaseActivity;
import unnamed.CacheStrategy;
import unnamed.ActivityCallback;
import unnamed.AppUtils;
import unnamed.CoinCenterFragment;
import unnamed.ContextCompat;
import unnamed.FragmentManager;
import unnamed.FragmentTabAdapter;
import unnamed.FusedLocationApi;
import unnamed.GoogleApiHelper;
import unnamed.HtmlElement;
import unnamed.HttpConnection;
import unnamed.HttpConnector;
import unnamed.ImageLoader;
import unnamed.LocationServices;
import unnamed.MonthDataHelper;
import unnamed.PrefsStore;
import unnamed.RequestOptions;

public class Activity_Home extends BaseActivity implements GoogleApiHelper.ConnectionCallbacks, GoogleApiHelper.ConnectionFailedListener, ActivityCallback {

    public MonthDataHelper adManager2;
    public boolean isLoading;

    public String heightCm, addressText,userPhoto;

    public static LinearLayout leftNavLayout, rightNavLayout;
    public static AvatarImageView avatarImage;
    public static Button actionButton;
    public static TextView nameText;
    public static String nickname;
    public ImageView dayImage4, dayImage5, dayImage6, dayImage7,logoIcon;
    public static GoogleApiHelper googleApiClient;
    public LottieAnimationView loadingAnimation;
    public Dialog cancelDialog;
    public static GoogleApiHelper adManager;

    public String authHeader, emailAddress, accountKey, accessToken,cityId,appCode,appKey;

    public Location lastLocation;
    public LocationRequest locationRequest;

    public PrefsStore preferences;

    public String pendingMessage;
    public RadioButton koreanRadio,punjabiRadio;
    public RelativeLayout bannerLayout;
    public String emailKey;
    public AlertDialog alertDialog;
    public TextView statusText;

    public String countryName;

    public void initViews() {
        logoIcon = findViewById(R.id.btn_logout);
        TextView headerTitle = findViewById(R.id.txtword);

        leftNavLayout = findViewById(R.id.loginlayout);
        rightNavLayout = findViewById(R.id.successlayout);
        nameText = findViewById(R.id.profilename1);
        avatarImage = findViewById(R.id.profile_image);
        LoginButton loginButton = findViewById(R.id.login_button);
        actionButton = findViewById(R.id.sign_in_button);
        GoogleSignInOptions.a gsoBuilder = new GoogleSignInOptions.a(
                GoogleSignInOptions.t);
        gsoBuilder.b();
        final GoogleSignInOptions gso = gsoBuilder.a();
        try {
            nickname = preferences.getString("nickname");
            // Any exception in this block is swallowed, so nickname keeps whatever value it held
            // before; an empty stored value becomes "Login".
            if (nickname.isEmpty()) {
                nickname = "Login";
            }
        } catch (Exception ignored) {
        }
        GoogleApiHelper.ApiClientBuilder builder = new GoogleApiHelper.ApiClientBuilder(this);
        builder.enableAutoManage(this, this);
        builder.addApi(AuthApi2.SIGN_IN_API, gso);
        googleApiClient = builder.build();

        // The account login flag is checked before the Facebook flag, so when both are set the
        // account name is shown and the Facebook picture is not loaded.
        if (preferences.getBoolean(AppUtils.isLoginKey)) {
            // First and last names are joined with no separator, e.g. "Ann" + "Lee" shows as
            // "AnnLee".
            final String nameTxt = preferences.getString(AppUtils.userFirstNameKey) + preferences.getString(AppUtils.userLastNameKey);
            Log.e("username", preferences.getString(AppUtils.userFirstNameKey) + preferences.getString(AppUtils.userLastNameKey));
            Log.e("username", nameTxt);
            nameText.setText(nameTxt);
            // CoinCenterFragment's static views are updated inside a try so a failure there cannot
            // stop actionButton from being hidden below.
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
            // One failure in this try skips every later step, including setting nameText; hiding
            // actionButton is outside the try so it always runs.
            try {
                final String imageurl = preferences.getString(AppUtils.userFbImageKey);
                RequestOptions options = new RequestOptions().diskCacheStrategy(CacheStrategy.ALL);
                ImageLoader.with(FitnessApplication.getInstance()).load(imageurl).apply(options).into(Activity_Settings.avatarView);

                CoinCenterFragment.profileAvatar.setState(2);
                ImageLoader.with(FitnessApplication.getInstance()).load(imageurl).apply(options).into(CoinCenterFragment.profileAvatar);
                final String nameTxt = preferences.getString(AppUtils.userFbFirstNameKey) + preferences.getString(AppUtils.userFbLastNameKey);
                Log.e("USERFBFIRSTNAME_KEY1", preferences.getString(AppUtils.userFbFirstNameKey) + preferences.getString(AppUtils.userLastNameKey));
                nameText.setText(nameTxt);
                CoinCenterFragment.loginButton.setVisibility(View.GONE);
                CoinCenterFragment.profileNameView.setText(nameTxt);
            } catch (Exception ignored) {
            }
            actionButton.setVisibility(View.GONE);
        } else {
            actionButton.setText("Login");
            actionButton.setVisibility(View.VISIBLE);
            nameText.setText(nickname);
            try {
                CoinCenterFragment.loginButton.setText("Login");
                CoinCenterFragment.profileNameView.setText(nickname);
                CoinCenterFragment.profileAvatar.setState(2);
                RequestOptions options = new RequestOptions().diskCacheStrategy(CacheStrategy.ALL);
                ImageLoader.with(FitnessApplication.getInstance()).loadResource(R.drawable.img_profile).apply(options).into(CoinCenterFragment.profileAvatar);
            } catch (Exception ignored) {
            }
        }
        // The click first clears the signed-in flag and marks loading done; the user data refresh
        // runs only when the account login flag is false.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSignedIn(Activity_Home.this, false);
                setLoaded(Activity_Home.this, true);
                if (!getAppPrefs(Activity_Home.this).getBoolean(AppUtils.isLoginKey)) {
                    refreshUserData(Activity_Home.this);
                }

            }

        });
        // The same icon either updates the header or resets state, depending on whether this
        // activity is currently signed in.
        logoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSignedIn(Activity_Home.this)) {
                    updateHeader(Activity_Home.this);
                }else {
                    resetState(Activity_Home.this);
                }
            }
        });
    }

    @Override
    public void onCreate2(Bundle filePath) {

    }

    /**
     * run() does nothing; this is for callers that need a Runnable without any effect.
     */
    public class NoOpRunnable implements Runnable {
        public NoOpRunnable() {
        }

        @Override
        public void run() {
        }
    }

    // Uses the last known location if there is one, otherwise asks for location updates.
    public void requestLastLocation() {
        // Permission is requested only when both fine and coarse location are missing; either one
        // granted is enough to go on. The request also asks for storage access, with request code
        // 101.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Runtime permission requests exist from API 23 on; below that nothing is requested
            // here.
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
            }
        } else {
            FusedLocationApi api = LocationServices.fusedLocationApi;
            // The last known location is read through adManager, not through googleApiClient built
            // in initViews.
            lastLocation = api.getLastLocation(adManager);
            Location userLocation = lastLocation;
            if (userLocation != null) {
                // Returning here means updates are registered only when no last location is known.
                getCountryFromLocation(this, userLocation.getLatitude(), lastLocation.getLongitude());
                return;
            }

            // The client is connected before registering for updates, and this activity is passed
            // as the update listener.
            if (!adManager.isConnected()) {
                adManager.connect();
            }

            api.requestLocationUpdates(adManager, locationRequest, this);
        }


    }

    /**
     * Sets the header for three states: connected, Facebook login, or signed out. The Facebook
     * flag is only read here, never changed.
     */
    public final void updateLoginState(boolean connected) {

        if (connected) {
            preferences.putBoolean(AppUtils.isLoginKey, true);
            leftNavLayout.setVisibility(View.VISIBLE);
            rightNavLayout.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.GONE);
        } else if (preferences.getBoolean(AppUtils.isFacebookLoginKey)) {
            try {
                String imageurl = preferences.getString(AppUtils.userFbImageKey);
                CoinCenterFragment.profileAvatar.setState(2);
                RequestOptions options = new RequestOptions().diskCacheStrategy(CacheStrategy.ALL);
                ImageLoader.with(FitnessApplication.getInstance()).load(imageurl).apply(options).into(CoinCenterFragment.profileAvatar);
                ImageLoader.with(FitnessApplication.getInstance()).load(imageurl).apply(options)
                        .into(Activity_Settings.avatarView);

                final String nameTxt = preferences.getString(AppUtils.userFbFirstNameKey) + preferences.getString(AppUtils.userFbLastNameKey);
                Log.e("USERFBFIRSTNAME_KEY2", preferences.getString(AppUtils.userFbFirstNameKey) + preferences.getString(AppUtils.userFbLastNameKey));
                nameText.setText(nameTxt);
                CoinCenterFragment.profileNameView.setText(nameTxt);
            } catch (Exception ignored) {
            }
            actionButton.setVisibility(View.GONE);

        } else {
            // Signing out removes the stored id, email and names but keeps the nickname, so
            // nameText falls back to it below.
            preferences.remove(AppUtils.userIdKey);
            preferences.remove(AppUtils.userEmailKey);
            preferences.remove(AppUtils.userFirstNameKey);
            preferences.remove(AppUtils.userLastNameKey);
            preferences.putBoolean(AppUtils.isLoginKey, false);
            // Both layouts are made visible in the signed-out branch as well as the connected one.
            rightNavLayout.setVisibility(View.VISIBLE);
            leftNavLayout.setVisibility(View.VISIBLE);
            try {
                avatarImage.setState(2);
                RequestOptions options = new RequestOptions().diskCacheStrategy(CacheStrategy.ALL);
                ImageLoader.with(FitnessApplication.getInstance()).loadResource(R.drawable.img_profile).apply(options).into(avatarImage);
                actionButton.setText("Login");
                nameText.setText(nickname);
                CoinCenterFragment.loginButton.setText("Login");
                CoinCenterFragment.profileNameView.setText(nickname);
                CoinCenterFragment.profileAvatar.setState(2);
                ImageLoader.with(FitnessApplication.getInstance()).loadResource(R.drawable.img_profile).apply(options).into(CoinCenterFragment.profileAvatar);

            } catch (Exception ignored) {
            }
        }
    }

    // Reads the version shown on the app's Play Store page.
    public class VersionCheckTask extends AsyncTask<String, String, String> {

        @Override
        public String doInBackground(String... value) {
            // Stays null when the page cannot be read or has no "Current Version" text; if several
            // siblings match, the last one's text wins.
            String newVersion = null;
            try {

                // hl=en asks for the English page so the "Current Version" label can be matched.
                HttpConnection connection = HttpConnector.connect("https://play" + ".google.com/store/apps/details?id=" + getPackageName() + "&hl=en");
                // Timeout is in milliseconds: 30000 is 30 seconds.
                connection.timeout(30000);
                connection.userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
                connection.referrer("http://www.google.com");
                HtmlElement document = connection.get();
                if (document != null) {
                    for (HtmlElement el : document.getElementsContainingOwnText("Current Version")) {
                        if (el.siblingElements() != null) {
                            for (HtmlElement col : el.siblingElements()) {
                                newVersion = col.ownText();
                            }
                        }
                    }

                }

            } catch (IOException e1) {
                e1.printStackTrace();
            }
            return newVersion;
        }
    }


    public class HomePagerAdapter extends FragmentTabAdapter {

        /**
         * The lint warning is suppressed because the second super argument is a plain int literal.
         */
        @SuppressLint("WrongConstant")
        public HomePagerAdapter(FragmentManager homeActivity) {
            super(homeActivity, 1);
        }

        @Override
        public int getCount() {
            // Count, items and titles come from separate lists, so getTabFragments and
            // getTabTitleList must keep the same size and order for each index i.
            return getTabFragments(Activity_Home.this).size();
        }

        @Override
        public Fragment getItem(int i) {
            return (Fragment) getTabFragments(Activity_Home.this).get(i);
        }

        @Override
        public String getPageTitle(int i) {
            return (String) getTabTitleList(Activity_Home.this).get(i);
        }
    }
}
