package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.Gson;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.badgesANDlederbord.AllBadegeActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Usertoken;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ActivityCallback;
import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.ApiService;
import unnamed.BaseActivity;
import unnamed.CallAdapterFactory;
import unnamed.GoogleFitClient;
import unnamed.GsonBuilder;
import unnamed.GsonConverterFactory;
import unnamed.HtmlElement;
import unnamed.HttpClient;
import unnamed.HttpConnection;
import unnamed.HttpConnector;
import unnamed.HttpLogInterceptor;
import unnamed.LastTimeResponse;
import unnamed.PrefKeys;
import unnamed.PrefsHelper;
import unnamed.Retrofit;
import unnamed.AlertDialogCompat;
import unnamed.SignInResult;

public class Activity_Home extends BaseActivity implements
        GoogleFitClient.ConnectionFailedListener,
        GoogleFitClient.ConnectionCallbacks, ActivityCallback {
    /**
     * Tab indices used by selectTab and the pager follow this order.
     */
    public static String[] defaultTabNames = { "Discover", "Progress",
            "Home", "Earn Rewards", "Purchase" };
    public String heightUnit, weightUnit, languageCode;
    public PrefsHelper preferences;
    public Context context;
    public RadioButton indonesianRadio, persianRadio, bengaliRadio;
    public String baseUrl, authHeader, cityName, cachedUserId, accessToken, checkedOption2, checkedOption3,
            checkedOption4, googleId, userImageUrl, heightPreference, weightPreference;
    public String logTag = "LoginActivity";
    public static GoogleFitClient fitClient;
    public AlertDialogCompat alertDialog;
    public String displayName2, familyName, accountId, displayName,
            givenName, givenName2, checkedOption2Text, checkedOption3Text;
    public GoogleSignInAccount googleAccount;
    public static TextView nameText;
    public TextView statusText;
    public ImageView dayImage1, dayImage2, dayImage4, dayImage5, dayImage7;

    /**
     * Reads the version shown next to "Current Version" on the Play Store page.
     */
    public class VersionCheckTask extends AsyncTask<String, String, String> {
        @Override
        public String doInBackground(String... params) {
            String latest = null;
            try {
                HttpConnection connector = HttpConnector.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en");
                // The value is in milliseconds: 30000 is 30 seconds.
                connector.timeout(30000);
                connector.userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
                connector.referrer("http://www.google.com");
                HtmlElement document = connector.get();
                Iterator<HtmlElement> version;
                if (document != null) {
                    Iterator<HtmlElement> divsIterator = document.getElementsContainingOwnText("Current Version").iterator();
                    while (divsIterator.hasNext()) {
                        HtmlElement divs = divsIterator.next();
                        if (divs.siblingElements() != null) {
                            version = divs.siblingElements().iterator();
                            while (version.hasNext()) {
                                HtmlElement specs = version.next();
                                // Each sibling overwrites latest, so the text of the last sibling
                                // of the last matching element is returned.
                                latest = specs.ownText();
                            }
                        }
                    }
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            // Returns null when the page has no "Current Version" text or the request throws
            // IOException.
            return latest;
        }
    }

    /**
     * Handles the result of the Google sign in.
     *
     * @param result the Google sign-in result
     */
    public final void handleSignInResult(SignInResult result) {
        // Reads result.isSuccess() unconditionally, so result must not be null.
        Log.e(logTag, "handleSignInResult:" + result.isSuccess());

        if (result.isSuccess()) {
            // Signed in successfully
            googleAccount = result.getSignInAccount();
            displayName = googleAccount.p();
            displayName2 = googleAccount.q();
            givenName = googleAccount.D();
            accountId = String.valueOf(googleAccount.K());
            givenName2 = googleAccount.C();
            familyName = googleAccount.z();
            boolean isLogin = preferences.getBoolean(PrefKeys.IS_LOGIN);
            preferences.putString(PrefKeys.GOOGLE_DISPLAY_NAME, displayName2);
            preferences.putString(PrefKeys.GOOGLE_GIVEN_NAME, givenName2);
            preferences.putString(PrefKeys.GOOGLE_FAMILY_NAME, familyName);
            preferences.putString(PrefKeys.GOOGLE_ACCOUNT_ID, accountId);

            String gender, age, height, weight, token, goalType;

            gender = preferences.getString(PrefKeys.GENDER);
            int ageInt = preferences.getInt(PrefKeys.AGE);
            age = String.valueOf(ageInt);
            // The stored height is read the same way in both branches; the flag only chooses the
            // unit label, cm or ft.
            if (preferences.getBoolean(PrefKeys.IS_HEIGHT_CM)) {
                double heightDouble = preferences.getDouble(PrefKeys.HEIGHT);
                height = String.valueOf(heightDouble);
                heightUnit = "cm";
            } else {
                double heightDouble = preferences.getDouble(PrefKeys.HEIGHT);
                height = String.valueOf(heightDouble);
                heightUnit = "ft";
            }

            // Weight is stored as an int; as with height, the flag only chooses kg or lb.
            if (preferences.getBoolean(PrefKeys.IS_WEIGHT_KG)) {
                int weightInt = preferences.getInt(PrefKeys.WEIGHT);
                weight = String.valueOf(weightInt);
                weightUnit = "kg";
            } else {
                int weightInt = preferences.getInt(PrefKeys.WEIGHT);
                weight = String.valueOf(weightInt);
                weightUnit = "lb";
            }


            String country = preferences.getString(PrefKeys.COUNTRY);
            String state = preferences.getString(PrefKeys.STATE);
            String city = preferences.getString(PrefKeys.CITY);
            token = preferences.getString(PrefKeys.FCM_TOKEN);

            // The list's string form loses its brackets, so a list printing as [a, b] is sent as
            // "a, b", and an empty list as "".
            goalType = preferences.getList(PrefKeys.GOALS).toString().toString().replaceAll("\\[|\\]", "");
            // Registration runs only while IS_LOGIN is false. The login state and profile below
            // are updated on every successful sign in.
            if (!isLogin) {
                registerWithGoogle(givenName2,
                        familyName,
                        displayName2, "",
                        gender, age, height, weight, "",
                        "", country, state, city, token, "", givenName, accountId, goalType);
            }

            updateLoginState(true);
            updateProfile(displayName, accountId);
        } else {
            updateLoginState(false);
        }
    }

    public final void sendLastLoginTime() {
        try {
            // Month comes first, hours are on a 12-hour clock with an AM/PM marker, and the
            // default time zone and locale apply.
            SimpleDateFormat formatter = new SimpleDateFormat("MM dd yyyy hh:mm:ss a");
            Date currentLocalTime = Calendar.getInstance().getTime();
            String formattedDate = formatter.format(currentLocalTime);
            Log.e("formattedDate", formattedDate);
            String lastlogintime = formattedDate;

            String token = preferences.getString(PrefKeys.AUTH_TOKEN);
            // Any exception before the call is queued, including one from reading the token, is
            // swallowed at the end of the method, and no time is sent.
            Log.e("tokentoken", String.valueOf(token.length()));
            // Authorisation goes in the header as "Bearer " followed by the stored auth token.
            final String headers = "Bearer " + token;
            HttpClient.HttpClientBuilder okHtpcClient = new HttpClient.HttpClientBuilder();
            HttpLogInterceptor interceptor1 = new HttpLogInterceptor();
            interceptor1.setLevel(HttpLogInterceptor.LogLevel.BODY);
            okHtpcClient.addInterceptor(interceptor1);
            HttpClient client1 = okHtpcClient.build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.c();
            Gson gson1 = gsonBuilder.create();

            String url = preferences.getString(PrefKeys.BASE_URL);
            Retrofit.Builder builder1 = new Retrofit.Builder();
            builder1.baseUrl(url);
            builder1.addCallAdapterFactory(CallAdapterFactory.create());
            builder1.addConverterFactory(GsonConverterFactory.create(gson1));
            builder1.client(client1);
            builder1.build();
            ApiService apiService1 = ApiClient.getRetrofit().create(ApiService.class);


            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("last_time", lastlogintime);
                apiService1.updateLastTime(jsonObject.toString(), headers).enqueue(new ApiCallback<LastTimeResponse>() {
                    @Override
                    public void onResponse(ApiCall<LastTimeResponse> call, ApiResponse<LastTimeResponse> response) {
                        try {
                            // The status is read but not used, and any exception from a missing
                            // body is ignored.
                            response.body().getStatus().booleanValue();
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onFailure(ApiCall<LastTimeResponse> call, Throwable t) {
                        Log.e("response1", String.valueOf(t));
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception ignored) {
        }
    }

    public static DrawerLayout drawerLayout;
    public static LinearLayout rightNavLayout;
    public LinearLayout discoverTab, earnTab, homeTab, purchaseTab, progressTab;
    public RelativeLayout bannerLayout;
    public static TextView discoverLabel, earnLabel, progressLabel, offerTextView, coinsText;
    public static ImageView discoverIcon, progressIcon, homeIcon, earnIcon, purchaseIcon;
    public static LinearLayout rateLayout;
    public static String nickname;
    public static ViewPager viewPager;
    public static TextView coinsLabel;
    /**
     * discoverTab, earnTab, homeTab, purchaseTab and progressTab are not looked up here, so they
     * must be assigned before this runs.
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
        // When HIDE_EARN is set, the Earn tab is relabelled Settings and the coin icon becomes the
        // settings icon.
        if (!preferences.getBoolean(PrefKeys.HIDE_EARN)) {
            earnLabel.setText(getResources().getString(R.string.earn));
        } else {
            earnLabel.setText(getResources().getString(R.string.settings));
            coinsImage.setImageResource(R.drawable.ic_btnsetting);
        }
        offerTextView = findViewById(R.id.tvpurchase);

        // Tabs map to fixed pager indices in the order of defaultTabNames: Discover 0, Progress 1,
        // Home 2, Earn 3, Purchase 4. selectTab and setCurrentItem must get the same index, or the
        // highlighted tab and the visible page disagree.
        discoverTab.setOnClickListener(view -> {
            Activity_Home.selectTab(0);
            Activity_Home.viewPager.setCurrentItem(0);
            PrefsHelper prefs = Activity_Home.getAppPrefs(Activity_Home.this);
            // Discover, Earn, Purchase and Progress refresh their data only when "showclickevent"
            // is true; Home never does.
            if (prefs.getBoolean("showclickevent")) {
                Activity_Home.refreshCommonData(Activity_Home.this);
            }
        });

        earnTab.setOnClickListener(view -> {
            Activity_Home.selectTab(3);
            Activity_Home.viewPager.setCurrentItem(3);
            PrefsHelper prefs = Activity_Home.getAppPrefs(Activity_Home.this);
            if (prefs.getBoolean("showclickevent")) {
                Activity_Home.refreshDisplay(Activity_Home.this);
            }
        });

        homeTab.setOnClickListener(view -> {
            Activity_Home.selectTab(2);
            Activity_Home.viewPager.setCurrentItem(2);

        });
        purchaseTab.setOnClickListener(view -> {
            Activity_Home.selectTab(4);
            Activity_Home.viewPager.setCurrentItem(4);

            PrefsHelper prefs = Activity_Home.getAppPrefs(Activity_Home.this);
            if (prefs.getBoolean("showclickevent")) {
                Activity_Home.loadPrices(Activity_Home.this);
            }
        });
        progressTab.setOnClickListener(view -> {
            Activity_Home.selectTab(1);
            Activity_Home.viewPager.setCurrentItem(1);
            PrefsHelper prefs = Activity_Home.getAppPrefs(Activity_Home.this);
            if (prefs.getBoolean("showclickevent")) {
                Activity_Home.updateLocation(Activity_Home.this);
            }
        });

    }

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
        // The leaderboard entry is shown only when HIDE_EARN is set, the reverse of the remove-ads
        // button below.
        if (preferences.getBoolean(PrefKeys.HIDE_EARN)) {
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
        // The rate entry stays hidden once IS_RATED is true.
        if (preferences.getBoolean(PrefKeys.IS_RATED)) {
            rateLayout.setVisibility(View.GONE);
        } else {
            rateLayout.setVisibility(View.VISIBLE);
        }
        if (!preferences.getBoolean(PrefKeys.HIDE_EARN)) {
            ivremoveAds.setVisibility(View.VISIBLE);
        } else {
            ivremoveAds.setVisibility(View.GONE);
        }

        TextView version = findViewById(R.id.version);
        // The version label reads Dev only when the stored base URL equals this exact string,
        // trailing slash included; any other value shows Prod.
        if (preferences.getString(PrefKeys.BASE_URL).equals("http://203.0.113.10:7077/")) {
            version.setText("Dev 1.0.3");
        } else {
            version.setText("Prod 1.0.3");
        }
        LinearLayout shareLayout = findViewById(R.id.llayshare);
        LinearLayout privacyPolicy = findViewById(R.id.llayrp);

        // With HIDE_EARN set, the remove-ads drawer entry is hidden as well as the remove-ads
        // button.
        if (preferences.getBoolean(PrefKeys.HIDE_EARN)) {
            removeAds.setVisibility(View.GONE);
        }

        myTrip.setOnClickListener(this::onMyTripClick);
        nearPlace.setOnClickListener(this::onNearPlaceClick);
        tipBoard.setOnClickListener(this::onTipClick);
        reportMode.setOnClickListener(this::onReportClick);
        covidInfo.setOnClickListener(this::onCovidClick);
        discoverModel.setOnClickListener(this::onDiscoverClick);
        customDesign.setOnClickListener(this::onCustomClick);
        removeAds.setOnClickListener(this::onRemoveAdsClick);
        about_us.setOnClickListener(this::onAboutUsClick);
        reminder.setOnClickListener(this::onReminderClick);
        logout.setOnClickListener(this::onLogoutClick);
        settingLayout.setOnClickListener(this::onSettingClick);
        rateLayout.setOnClickListener(this::onRateClick);
        shareLayout.setOnClickListener(this::onShareClick);
        privacyPolicy.setOnClickListener(this::onPrivacyPolicyClick);
        ivremoveAds.setOnClickListener(this::onRemoveAdsButtonClick);

        Button startButton = findViewById(R.id.redeem);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The redeem button opens index 4, the Purchase page, and highlights the same tab.
                Activity_Home.viewPager.setCurrentItem(4);
                Activity_Home.drawerLayout.f();
                Activity_Home.selectTab(4);
            }
        });

        TextView openSettingbutton = findViewById(R.id.tvsettings);
        openSettingbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSettingbutton.setOnClickListener(this::onSettingsClick);
            }

            private void onSettingsClick(View view) {
                handleDrawerItem(Activity_Home.this.context, 10);
            }
        });

    }

    public final Runnable refreshRunnable;

    public void openPlayStoreRating() {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        Intent goToPlayStore = new Intent(Intent.ACTION_VIEW, uri);
        // startActivity throws ActivityNotFoundException when no app can open the URI; a toast is
        // shown instead. context must be set for the toast.
        try {
            startActivity(goToPlayStore);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context,
                    "You don't have Google Play installed", Toast.LENGTH_LONG)
                    .show();
        }

    }


    public void showRestartDialog() {

        AlertDialogCompat.AlertDialogBuilder dialogBuilder = new AlertDialogCompat.AlertDialogBuilder(context);

        dialogBuilder.setMessage("Restart Progress ?");
        dialogBuilder.setPositiveButton("YES",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        try {
                            // Local data and preferences are cleared before the relaunch, so the
                            // new start sees an empty state.
                            clearLocalData();
                            clearPreferences();
                            // getLaunchIntentForPackage returns null when the package has no
                            // launcher entry. The exception is swallowed after the data is already
                            // cleared, and the activity is not relaunched.
                            Intent i = getPackageManager().getLaunchIntentForPackage(Activity_Home.this.getPackageName());
                            // CLEAR_TOP removes activities above an existing instance of the
                            // launch activity, and finish() then closes this one.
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
        AlertDialogCompat dialog = dialogBuilder.create();
        // The colours are applied in the show listener, once the dialog has built its buttons.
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


    public void registerUser(String nickName, String mobileNumber,
                             String gender, String age, String height, String weight,
                             String userTypeId, String paidStatus, String country,
                             String state, String city, String fcmToken,
                             String facebookId, String goah) {
        try {
            preferences.getString(PrefKeys.AUTH_TOKEN);
            int appNumber = preferences.getInt("appnumber");
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.c();
            Gson gson = gsonBuilder.create();
            HttpLogInterceptor interceptor = new HttpLogInterceptor();
            interceptor.setLevel(HttpLogInterceptor.LogLevel.BODY);
            Retrofit.Builder builder = new Retrofit.Builder();
            // This client uses the baseUrl field, not the BASE_URL preference read in
            // sendLastLoginTime.
            builder.baseUrl(baseUrl);
            builder.addCallAdapterFactory(CallAdapterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            HttpClient.HttpClientBuilder okHtpcClient = new HttpClient.HttpClientBuilder();
            okHtpcClient.addInterceptor(interceptor);
            HttpClient client = okHtpcClient.build();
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
            // heightP, weightP, google, user_image and langauge come from instance fields, not
            // from parameters, so they must be set before the call.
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
            // app_number is sent as an int; the other profile values are sent as strings.
            jsonObject.put("app_number", appNumber);
            jsonObject.put("goal", goah);
            jsonObject.put("langauge", languageCode);
            ApiCall<Usertoken> call = apiService.createUser(jsonObject.toString());
            call.enqueue(new ApiCallback<Usertoken>() {
                @Override
                public void onResponse(ApiCall<Usertoken> call, ApiResponse<Usertoken> response) {
                    try {

                        Usertoken resp1 = response.body();

                        Usertoken.Docs data = resp1.getDocs();

                        data.getNickname();
                        String utoken = resp1.token;
                        // The token, coins and user id are saved one after another. An exception
                        // part way, such as a null body, is swallowed and leaves only the earlier
                        // values saved.
                        Activity_Home.getAppPrefs(Activity_Home.this).putString(PrefKeys.AUTH_TOKEN, utoken);
                        int coind = data.getCoin();
                        Activity_Home.getAppPrefs(Activity_Home.this)
                                .putInt(PrefKeys.COINS, coind);
                        data.getReferral().getValue();
                        String userId = data.getId();
                        Activity_Home.getAppPrefs(Activity_Home.this).putString(PrefKeys.USER_ID, userId);

                        PrefsHelper prefs = Activity_Home.getAppPrefs(Activity_Home.this);

                        // Registration succeeded here, so the no-internet skip flag is cleared
                        // before the blog status is fetched with the new token.
                        prefs.putBoolean("skipnointernet", false);
                        String token2 = resp1.token;
                        fetchBlogStatus(token2);

                        List<String> goals = data.getGoal();
                        for (int i = 0; i < goals.size(); i++) {
                            String goalItem = goals.get(i);
                            Log.e("stringsstrings", String.valueOf(goals));


                        }


                    } catch (Exception ignored) {
                    }

                }

                // A failed request is ignored and nothing is stored.
                @Override
                public void onFailure(ApiCall<Usertoken> call, Throwable t) {
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
