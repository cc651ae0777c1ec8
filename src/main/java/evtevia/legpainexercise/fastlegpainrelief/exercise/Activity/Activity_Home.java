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
import unnamed.FragmentTabAdapter;
import unnamed.PrefsStore;
import unnamed.GoogleApiHelper;
import unnamed.ImageLoader;
import unnamed.CallAdapterFactories;
import unnamed.CoinCenterFragment;
import unnamed.AppUtils;
import unnamed.DietDataLoader;
import unnamed.ApiService;
import unnamed.LoggingInterceptor;
import unnamed.ApiResponse2;
import unnamed.ApiClient;
import unnamed.RetrofitBuilder;
import unnamed.CacheStrategy;
import unnamed.AuthApi;
import unnamed.ProgressDataHelper;
import unnamed.GsonConverterFactory;
import unnamed.AlertDialog;
import unnamed.OkHttpClient;
import unnamed.BaseActivity;
import unnamed.ActivityHelper;
import unnamed.PlanStore;
import unnamed.ApiCall;
import unnamed.RequestOptions;
import unnamed.ActivityCallback;
import unnamed.DietDataHelper;
import unnamed.GsonBuilder;
import unnamed.ApiCallback;
import unnamed.w30;
import unnamed.ExerciseRepository;
import unnamed.FragmentManager;
import unnamed.SignInResult;

/**
 * Home screen holding the tab pager and the drawer. Drawer clicks forward a fixed item index to
 * handleDrawerItem. Views are kept in static fields so the static setSelectedTab can reach them.
 */
public class Activity_Home extends BaseActivity implements GoogleApiHelper.ConnectionCallbacks, GoogleApiHelper.ConnectionFailedListener, ActivityCallback {

    /**
     * Body of refreshRunnable; run() does nothing.
     */
    public class NoOpRunnable implements Runnable {

        @Override
        public void run() {

        }
    }

    /**
     * Reads the count, fragments and titles from tabFragments and tabTitleList on every call. Both
     * lists must hold the same number of entries in the same order, or v and g will disagree on an
     * index.
     */
    public class HomePagerAdapter extends FragmentTabAdapter {

        @SuppressLint("WrongConstant")
        public HomePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, 1);
        }

        @Override
        public int e() {
            return getTabFragments(Activity_Home.this).size();
        } // return the number of fragments to show

        @Override
        public Fragment v(int index) {
            return (Fragment) getTabFragments(Activity_Home.this).get(index);
        }

        @Override
        public String g(int index) {
            return (String) getTabTitleList(Activity_Home.this).get(index);
        }
    }

    public static Activity homeActivity;
    public static ViewPager viewPager;
    public static DrawerLayout drawerLayout;
    public static LinearLayout leftNavLayout;
    public static LinearLayout rightNavLayout;
    public static AvatarImageView avatarImage;
    public static TextView nameText;
    public static Button btn;
    public static String nickname;
    public static GoogleApiHelper googleApiClient;
    public static LinearLayout adLayout;
    public static TextView titleView;
    public static TextView discoverLabel;
    public static TextView earnLabel;
    public static TextView purchaseLabel;
    public static TextView progressLabel;
    public static TextView offerTextView;
    public static TextView coinsText;
    public static ImageView discoverIcon;
    public static ImageView earnIcon;
    public static ImageView homeIcon;
    public static ImageView purchaseIcon;
    public static ImageView progressIcon;
    public static CommonTabLayout tabLayout;
    public static GoogleApiHelper secondaryApiClient;
    public static String[] defaultTabNames = {"Discover", "Progress", "Home", "Earn Rewards", "Purchase"};
    public String accessToken;
    public RadioButton radioButton21;
    public String authHeader;
    public RadioButton radioButton22;
    public LinearLayout contentLayout;
    public String languageCode;
    public ImageView dayImage1;
    public boolean isLoading;
    public ImageView dayImage2;
    public ImageView dayImage3;
    public GoogleSignInAccount googleSignInAccount;
    public ImageView dayImage4;
    public String givenName;
    public ImageView dayImage5;
    public String familyName;
    public ImageView dayImage6;
    public String displayName;
    public ImageView dayImage7;
    public String accountId;
    public String cityId;
    public String profileImage;
    public Location lastLocation;
    public String userTypeId;
    public LocationRequest locationRequest;
    public Context context;
    public String finishAndLaunch;
    public PrefsStore preferences;
    public LinearLayout navItemLayout1;
    public Dialog progressDialog;
    public LinearLayout navItemLayout2;
    public int retryCount;
    public LinearLayout navItemLayout3;
    public AlertDialog homeNavigator;
    public LinearLayout navItemLayout4;
    public AuthApi apiService;
    public LinearLayout navItemLayout5;
    public ActivityHelper configRepository;
    public DietDataHelper analyticsTracker;
    public String pendingMessage;
    public ExerciseRepository exerciseRepository;
    public DietDataLoader dietDataLoader;
    public ProgressDataHelper progressDataHelper;
    public PlanStore planStore;
    public Dialog exitDialog;
    public ImageView menuImage;
    public TextView messageText;
    public Dialog cancelDialog;
    public Dialog loadingDialog;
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
    public RelativeLayout bannerLayout;
    public RadioButton radioButton12;
    public FrameLayout adFrameBanner;
    public RadioButton radioButton13;
    public TextView statusText;
    public RadioButton radioButton14;
    public RadioButton radioButton15;
    public RadioButton radioButton16;
    public RadioButton radioButton17;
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
    public ArrayList<Fragment> tabFragments = new ArrayList<>();
    public boolean isSignedIn = false;
    public String logTag = "LoginActivity";
    public ArrayList<w30> languageItems = new ArrayList<>();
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
    public final Handler mainhandler = new Handler();
    /**
     * Final, so each removeCallbacks call matches the same instance that was posted earlier.
     */
    public final Runnable refreshRunnable = new NoOpRunnable();
    public String emailHint = "";
    public String weightUnit = "";
    public String heightUnit = "";
    public String appCode = "";
    public String clientId = "";

    /**
     * finish() only schedules the end of the activity, so sendLastLoginTime still runs after it
     * within this same click.
     */
    private void onExitConfirmClick(View view) {
        exitDialog.dismiss();
        finish();
        sendLastLoginTime();
    }

    private void onDismissClick(View view) {
        exitDialog.dismiss();
    }

    private void onOption0Click(View view) {
        handleDrawerItem(context, 0);
    }

    /**
     * Highlights the label and shows the indicator of the selected bottom tab,
     * hiding the indicator that was visible before.
     */
    public static void setSelectedTab(int position) {
        // position must be 0 to 4. It indexes defaultTabNames (Discover, Progress, Home, Earn
        // Rewards, Purchase), and the branches below follow that order: 1 is Progress, 3 is Earn,
        // 4 is Purchase. homeActivity and all the static views must already be assigned, since
        // homeActivity supplies resources and the animation context.
        titleView.setText(defaultTabNames[position]);
        tabLayout.setCurrentTab(position);
        ImageView otherIcon1 = null;
        ImageView otherIcon4;
        ImageView otherIcon2;
        ImageView otherIcon3;
        ImageView selectedIcon;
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
        // Only the first visible indicator among the other four is hidden. The chain leaves one
        // indicator on screen only if at most one was visible before the call.
        if (otherIcon1.getVisibility() == View.VISIBLE) {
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
        selectedIcon.setAnimation(AnimationUtils.loadAnimation(homeActivity, R.anim.btmslide_in_top));
        selectedIcon.setVisibility(View.VISIBLE);
    }

    private void onOption1Click(View view) {
        handleDrawerItem(context, 1);
    }

    private void onOption9Click(View view) {
        handleDrawerItem(context, 9);
    }

    public static TextView getMessageText(Activity_Home activityHome) {
        return activityHome.messageText;
    }

    public static void runTrackGeneralClick(Activity_Home activityHome) {
        activityHome.trackGeneralClick();
    }

    private void onOption10Click(View view) {
        handleDrawerItem(context, 10);
    }

    public static void runTrackReportClick(Activity_Home activityHome) {
        activityHome.trackReportClick();
    }

    public static void runTrackEarnClick(Activity_Home activityHome) {
        activityHome.trackEarnClick();
    }

    private void onOption11Click(View view) {
        handleDrawerItem(context, 11);
    }

    public static void runTrackNutritionClick(Activity_Home activityHome) {
        activityHome.trackNutritionClick();
    }

    private void onOption12Click(View view) {
        handleDrawerItem(context, 12);
    }

    public static void runUpdateLanguageOnServer(Activity_Home activityHome, String languageCode) {
        activityHome.updateLanguageOnServer(languageCode);
    }

    private void onOption13Click(View view) {
        handleDrawerItem(context, 13);
    }

    public static void runSendLastLoginTime(Activity_Home activityHome) {
        activityHome.sendLastLoginTime();
    }

    public static boolean isSignedIn(Activity_Home activityHome) {
        return activityHome.isSignedIn;
    }

    /**
     * Returns the value it was given, so a caller can assign and test in one expression.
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

    public static void runRequestCredentialHint(Activity_Home activityHome) {
        activityHome.requestCredentialHint();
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

    public static ArrayList getTabTitleList(Activity_Home activityHome) {
        return activityHome.tabTitleList;
    }

    private void onOption5Click(View view) {
        handleDrawerItem(context, 5);
    }

    public static PrefsStore getPreferences(Activity_Home activityHome) {
        return activityHome.preferences;
    }

    public static void runHandleSignInResult(Activity_Home activityHome, SignInResult result) {
        activityHome.handleSignInResult(result);
    }

    /**
     * Routes to drawer item 6, the same item as onOption6Click.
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

    public static void runShowUpdateDialog(Activity_Home activityHome) {
        activityHome.showUpdateDialog();
    }

    public static Dialog getLoadingDialog(Activity_Home activityHome) {
        return activityHome.loadingDialog;
    }

    /**
     * Builds a new client on every call, with body-level logging. It fetches prices using the
     * stored auth token as a Bearer header. A response caches the SKU keys and discount text in
     * preferences, while a failed request schedules a delayed post of refreshRunnable.
     */
    public final void loadPricing() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            LoggingInterceptor logging = new LoggingInterceptor();
            logging.d(LoggingInterceptor.LogLevel.BODY);
            builder.a(logging);
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.c();
            Gson gson = gsonBuilder.b();
            OkHttpClient client = builder.b();
            RetrofitBuilder.Builder builder2 = new RetrofitBuilder.Builder();
            builder2.b(baseUrl);
            builder2.a(CallAdapterFactories.f());
            builder2.a(GsonConverterFactory.g(gson));
            builder2.f(client);
            ApiService priceService = builder2.d().b(ApiService.class);
            String authToken = preferences.getString(AppUtils.authTokenKey);
            String authToken2 = "Bearer " + authToken;
            priceService.getPrices(authToken2).K(new ApiCallback<Pricedata>() {
                @Override
                public void a(ApiCall<Pricedata> call, Throwable th) {
                    Log.e("response1", String.valueOf(th.getMessage()));
                    // Removing the pending post first keeps at most one delayed post queued,
                    // however many failures arrive.
                    mainhandler.removeCallbacks(refreshRunnable);
                    // The delay is in milliseconds: the default currentIndex of 30 gives 30 * 1000
                    // = 30000 ms. refreshRunnable is a NoOpRunnable, so what runs after the delay
                    // is its empty run().
                    mainhandler.postDelayed(refreshRunnable, currentIndex * 1000);
                }

                @Override
                public void b(ApiCall<Pricedata> call, ApiResponse2<Pricedata> response) {
                    try {
                        Log.e("priceresponse", String.valueOf(response.a()));
                        Pricedata body = response.a();
                        body.getStatus();
                        body.getMessage();
                        String month_key = body.getMonthKey();
                        String one_y_key = body.getOneYearKey();
                        String life_t_key = body.getLifetimeKey();

                        // android.util.Log throws NullPointerException on a null message. A
                        // missing key therefore ends this block here, before anything is stored,
                        // and goes to the catch below.
                        Log.e("month_key", month_key);
                        Log.e("one_y_key", one_y_key);
                        Log.e("life_t_key", life_t_key);

                        // The SKU keys are saved before the discount and price handling. An
                        // exception further down still leaves these three written.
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

                        // An empty discount stores the literal string "null" rather than removing
                        // the key. It also leaves dicount_txt1 as it was from any earlier
                        // response.
                        if (dicount_txt.isEmpty()) {
                            preferences.putString("dicount_txt", "null");
                            statusText.setVisibility(View.GONE);
                        } else {
                            // The raw text gets "%off" appended, so "20" becomes "20%off".
                            statusText.setText(dicount_txt + "%off");
                            preferences.putString("dicount_txt", dicount_txt);
                            preferences.putString("dicount_txt1", dicount_txt1);
                        }
                        body.getYearlyTrialText();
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
     * Updates the name and avatar both here and in CoinCenterFragment. Each try block swallows its
     * own exceptions, so a failing view in one block does not stop the blocks after it.
     */
    public void updateProfile(String name, String image) {
        try {
            // nameText is set before the fragment view, so a failure on the CoinCenterFragment
            // view still leaves nameText updated.
            nameText.setText(name);
            CoinCenterFragment.profileNameView.setText(name);
        } catch (Exception unused) {
        }
        // Both null and the literal string "null" count as no photo, which shows the placeholder
        // avatar with the accent background.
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
            avatarImage.setState(2);
            CoinCenterFragment.profileAvatar.setState(2);
            RequestOptions requestOptions = new RequestOptions().g(CacheStrategy.DEFAULT);
            ImageLoader.u(FitnessApplication.getInstance()).s(image).b(requestOptions).H0(avatarImage);
            ImageLoader.u(FitnessApplication.getInstance()).s(image).b(requestOptions).H0(CoinCenterFragment.profileAvatar);
        } catch (Exception unused3) {
        }
    }

    /**
     * Sends the language code as a JSON string body, so "en" gives {"language":"en"}, with the
     * stored auth token as a Bearer header. Failures are only logged, and nothing is retried or
     * shown.
     */
    public final void updateLanguageOnServer(String languageCode) {
        String token = preferences.getString(AppUtils.authTokenKey);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        LoggingInterceptor logging = new LoggingInterceptor();
        logging.d(LoggingInterceptor.LogLevel.BODY);
        builder.a(logging);
        OkHttpClient okHttpClient = builder.b();

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.c();
        Gson gson = gsonBuilder.b();

        String baseUrl = preferences.getString(AppUtils.newFemaleFitnessKey);
        RetrofitBuilder.Builder builder2 = new RetrofitBuilder.Builder();
        builder2.b(baseUrl);
        builder2.a(CallAdapterFactories.f());
        builder2.a(GsonConverterFactory.g(gson));
        builder2.f(okHttpClient);
        builder2.d();
        ApiService languageService = ApiClient.buildTertiaryClient().b(ApiService.class);

        try {
            JSONObject dataObj = new JSONObject();
            dataObj.put("language", languageCode);
            String param = dataObj.toString();

            languageService.updateLanguage(param, "Bearer " + token).K(new ApiCallback<LanguageApi>() {
                @Override
                public void a(ApiCall<LanguageApi> call, Throwable th) {
                    Log.e("response1", String.valueOf(th));
                }

                @Override
                public void b(ApiCall<LanguageApi> call, ApiResponse2<LanguageApi> response) {
                    try {
                        LanguageApi mResponseDATA = response.a();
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
}
