package evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.github.abdularis.civ.AvatarImageView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.location.LocationRequest;
import com.google.gson.Gson;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Settings;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DefalutAndCustomplanActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DietPlanDefalutActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.customs.CustomSeekBar;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Pricedata;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ProgressItem;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ProgressModal;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Weekgoalmodal;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityCallback;
import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiResponse2;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CacheStrategy;
import unnamed.CallAdapterFactories;
import unnamed.CoinCenterFragment;
import unnamed.GoogleApiHelper;
import unnamed.GsonBuilder;
import unnamed.GsonConverterFactory;
import unnamed.ImageLoader;
import unnamed.LoggingInterceptor;
import unnamed.OkHttpClient;
import unnamed.PlanStore;
import unnamed.PrefsStore;
import unnamed.ProgressAdapter;
import unnamed.RequestOptions;
import unnamed.RetrofitBuilder;
import unnamed.SignInResult;
import unnamed.ApiService;
import unnamed.UserProfile;

/**
 * Report tab screen: shows the BMI bar, reflects login state, loads pricing and wires the bottom
 * navigation. Static views are reassigned in setupBottomNav and shared with other screens.
 */
public class Bottom_ReportActivity extends BaseActivity implements
        GoogleApiHelper.ConnectionFailedListener, GoogleApiHelper.ConnectionCallbacks, ActivityCallback {

    public static PrefsStore prefs;
    public static UserProfile calendar;
    public static TextView earnLabel;

    public static Button actionButton;
    public static List<Weekgoalmodal> weekGoals = new ArrayList<>();
    public static TextView dateLabel;
    public static ImageView homeIcon;
    public static LinearLayout loginLayout;
    public static LinearLayout adHolder;
    public static AvatarImageView avatarImage;
    public static TextView emptyLabel;
    public GoogleSignInAccount signInAccount;
    public ArrayList<ProgressItem> progressItems;
    public ProgressItem currentProgressItem;
    /**
     * barHeight is the divisor for every chart segment. The six sizes below (15+3+7+5+10+10) add
     * up to 50, so changing one means rebalancing the others to keep the bar full.
     */
    public float barHeight = 50;
    public float midProgress = 15;
    public float blueShare = 3;
    public float barWidth = 7;
    public float minProgress = 5;
    public float cornerRadius = 10;
    public float cardRadius = 10;
    public CustomSeekBar bmiSeekBar;

    public TextView bmiStatusText;
    public TextView bmiValueText;
    public TextView discountText;
    public Context context;
    public TextView rangeLabel;
    public int lbValue;
    public String heightUnit;
    public String defaultUserName;
    public LinearLayout bottomSectionLayout;
    public LinearLayout discoverLayout;
    public LinearLayout bmiLayout;
    public LinearLayout homeLayout;
    public LocationRequest locationRequest;
    public Location lastLocation;
    public final Handler handler = new Handler();
    public RadioButton koreanButton;
    public RelativeLayout adLayout;
    public String heightUnit2;
    public String feedbackOption3 = "";
    public PlanStore dataModel;
    public String pendingEmail;
    public LinearLayout bannerLayout;
    public String accessToken;
    public String accountPhotoUrl;
    public String accountName;
    public String accountId;
    public String accountDisplayId;

    /**
     * Resets the highlighted label and drops the reference, so a second call does nothing until
     * another label is selected.
     */
    public final void clearSelectedTab() {
        TextView view = this.rangeLabel;
        if (view != null) {
            view.setBackground(null);
            this.rangeLabel.setTextColor(Color.BLACK);
            this.rangeLabel = null;
        }
    }

    public class DelayedSetup implements Runnable {
        public DelayedSetup() {
        }

        @Override
        public void run() {
            Bottom_ReportActivity d = Bottom_ReportActivity.this;
            d.scrollToBottom(Bottom_ReportActivity.getActivityContext(d), d.polishRadio);
        }
    }

    @SuppressLint({"StaticFieldLeak"})
    public class LoadProgressTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<ProgressModal> progressModels;

        @Override
        public Void doInBackground(Void... args) {
            progressModels = (ArrayList<ProgressModal>) Bottom_ReportActivity.getGoalAdapter(Bottom_ReportActivity.this).getProgressList();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            ProgressAdapter adapter = new ProgressAdapter(getActivityContext(Bottom_ReportActivity.this), progressModels);
            getRecyclerView(Bottom_ReportActivity.this).setAdapter(adapter);
        }
    }

    public final void fetchPricing() {

        try {

            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

            LoggingInterceptor logInterceptor = new LoggingInterceptor();
            logInterceptor.d(LoggingInterceptor.LogLevel.BODY);
            clientBuilder.a(logInterceptor);

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.c();

            Gson gson = gsonBuilder.b();

            OkHttpClient client = clientBuilder.b();
            String url = prefs.getString(AppUtils.KEY_BASE_URL);

            RetrofitBuilder.Builder retrofitBuilder = new RetrofitBuilder.Builder();
            retrofitBuilder.b(url);
            retrofitBuilder.a(CallAdapterFactories.f());
            retrofitBuilder.a(GsonConverterFactory.g(gson));
            retrofitBuilder.f(client);

            RetrofitBuilder cartAdapter = retrofitBuilder.d();
            ApiService apiService = cartAdapter.b(ApiService.class);


            String loginToken = prefs.getString(AppUtils.KEY_LOGIN_TOKEN);

            // The stored login token is sent as a bearer Authorization header.
            ApiCall<Pricedata> cartResponse = apiService.getPriceData("Bearer " + loginToken);

            cartResponse.K(new ApiCallback<Pricedata>() {
                @Override
                public void a(ApiCall<Pricedata> call2, Throwable th) {
                    // A failed request only hides the discount label and leaves stored sku and
                    // discount keys as they were.
                    Log.e("response1", String.valueOf(th.getMessage()));
                    discountText.setVisibility(View.GONE);
                }

                @Override
                public void b(ApiCall<Pricedata> call2, ApiResponse2<Pricedata> response) {
                    try {
                        Log.e("priceresponse", String.valueOf(response.a()));
                        Pricedata model = response.a();

                        model.getId();
                        model.getStatus();
                        String monthKey = model.getMonthKey();
                        String one_y_key = model.getYearKey();
                        String life_t_key = model.getLifetimeKey();

                        Log.e("month_key", monthKey);
                        Log.e("one_y_key", one_y_key);
                        Log.e("life_t_key", life_t_key);


                        // The three sku keys are stored before the discount text is read. An
                        // exception further down still leaves them saved.
                        prefs.putString("sku_month", monthKey);
                        prefs.putString("sku_year", one_y_key);
                        prefs.putString("sku_lifetime", life_t_key);


                        String offer_txt = model.getDiscountText();
                        String offer_txt1 = model.getDiscountText1();

                        if (offer_txt.isEmpty()) {
                            // An empty discount is stored as the literal text "null" rather than
                            // by removing the key. Only a non-empty discount writes dicount_txt1.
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
     * Updates this screen and the static views in CoinCenterFragment for one of three states:
     * signed in, Facebook login, or signed out.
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
                        .g(CacheStrategy.a);

                // First and last name are joined with no separator, so "A" and "B" show as "AB".
                String USERFBFIRSTNAME_KEY2 = prefs.getString(AppUtils.KEY_FB_FIRST_NAME) + prefs.getString(AppUtils.KEY_FB_LAST_NAME);
                Log.e("USERFBFIRSTNAME_KEY2", prefs.getString(AppUtils.KEY_FB_FIRST_NAME) + prefs.getString(AppUtils.KEY_FB_LAST_NAME));

                emptyLabel.setText(USERFBFIRSTNAME_KEY2);
                CoinCenterFragment.profileNameView.setText(USERFBFIRSTNAME_KEY2);


            } catch (Exception ignored) {

            }

            actionButton.setVisibility(View.GONE);


        } else {


            // Signing out clears the stored account keys and the login flag, so the next
            // successful sign-in registers the user again.
            prefs.remove(AppUtils.KEY_USER_ID);
            prefs.remove(AppUtils.KEY_ACCOUNT_EMAIL);
            prefs.remove(AppUtils.KEY_ACCESS_TOKEN);
            prefs.remove(AppUtils.KEY_ACCOUNT_PHOTO_URL);

            prefs.putBoolean(AppUtils.KEY_IS_LOGGED_IN, false);
            adHolder.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.VISIBLE);

            try {
                avatarImage.setState(2);
                RequestOptions requestOptions = new RequestOptions()
                        .g(CacheStrategy.a);
                ImageLoader.u(FitnessApplication.getInstance()).r(R.drawable.img_profile).b(requestOptions).H0(avatarImage);

                actionButton.setText("Login");

                emptyLabel.setText(defaultUserName);
                CoinCenterFragment.loginButton.setText("Login");
                CoinCenterFragment.profileNameView.setText(defaultUserName);

            } catch (Exception ignored) {
            }

        }
    }

    /**
     * A successful result stores the account details and updates the UI. A failed result is
     * handled as a sign-out.
     */
    public final void onSignInResult(SignInResult result) {
        Log.e("TAG", "handleSignInResult:" + result.b());
        if (result.b()) {
            signInAccount = result.a();
            accountName = signInAccount.p();
            heightUnit2 = signInAccount.q();
            accountId = signInAccount.D();
            accountDisplayId = String.valueOf(signInAccount.K());
            accessToken = signInAccount.C();
            accountPhotoUrl = signInAccount.z();


            // Read the flag before updateLoginUi(true) sets it. This ordering makes registerUser
            // run only when no sign-in had been recorded yet.
            boolean isLogin = prefs.getBoolean(AppUtils.KEY_IS_LOGGED_IN);


            prefs.putString(AppUtils.KEY_ACCOUNT_EMAIL, heightUnit2);
            prefs.putString(AppUtils.KEY_ACCESS_TOKEN, accessToken);
            prefs.putString(AppUtils.KEY_ACCOUNT_PHOTO_URL, accountPhotoUrl);
            prefs.putString(AppUtils.KEY_ACCOUNT_DISPLAY_ID, accountDisplayId);

            String code = heightUnit2;


            String tvgender = prefs.getString(AppUtils.KEY_GENDER);


            String tvage = String.valueOf(prefs.getInt(AppUtils.KEY_AGE));

            String tvheight = "";

            // Both branches read the same stored float and differ only in the unit label. The same
            // holds for weight below, read as an int.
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
                pendingEmail = "kg";
            } else {

                tvweight = String.valueOf(prefs.getInt(AppUtils.KEY_WEIGHT));
                pendingEmail = "lb";
            }


            String countryId = prefs.getString(AppUtils.KEY_COUNTRY_ID);
            String stateId = prefs.getString(AppUtils.KEY_STATE_ID);
            String cityId = prefs.getString(AppUtils.KEY_CITY_ID);


            String fcmtoken = prefs.getString(AppUtils.KEY_FCM_TOKEN);


            String disc_id = accountId;
            String plan = accountDisplayId;


            // The list's text form loses its brackets here, so [1, 3] is sent as "1, 3".
            String goal_list = prefs.getList(AppUtils.KEY_GOAL_LIST).toString().toString().replaceAll("\\[|\\]", "");


            // Only register the profile on the first sign-in
            if (!isLogin) {

                registerUser(accessToken, accountPhotoUrl, code, "", tvgender, tvage, tvheight, tvweight, "", "", countryId, stateId, cityId, fcmtoken, "", disc_id, plan, goal_list);

            }

            updateLoginUi(true);
            // The display id is passed as the image source for both avatars.
            updateProfileUi(accountName, accountDisplayId);


        } else {
            updateLoginUi(false);
        }
    }

    public void updateProfileUi(String str, String str2) {

        // Failures on either screen's views are ignored, so a missing CoinCenterFragment view does
        // not stop the avatar update below.
        try {

            emptyLabel.setText(str);
            CoinCenterFragment.profileNameView.setText(str);


        } catch (Exception ignored) {

        }

        // A null display id reaches here as the text "null" because String.valueOf on a null
        // object returns that word. So both spellings fall through to the plain avatar branch.
        if (str2 != null && !str2.equals("null")) {
            try {


                avatarImage.setState(2);

                CoinCenterFragment.profileAvatar.setState(2);

                RequestOptions requestOptions = new RequestOptions()
                        .g(CacheStrategy.a);
                ImageLoader.u(FitnessApplication.getInstance()).s(str2).b(requestOptions).H0(avatarImage);


                ImageLoader.u(FitnessApplication.getInstance()).s(str2).b(requestOptions).H0(CoinCenterFragment.profileAvatar);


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
     * Builds the six-colour BMI bar and shows the stored BMI with its category.
     */
    public final void setupProgressChart() {
        // The bar is enabled only while its segments and progress are set, and left disabled at
        // the end so it cannot be dragged.
        this.bmiSeekBar.setEnabled(true);
        this.progressItems = new ArrayList<>();
        ProgressItem progressItem = new ProgressItem();
        this.currentProgressItem = progressItem;

        // Each segment's width is its value over barHeight as a percentage: 15/50 gives 30, then 3
        // gives 6, 7 gives 14, 5 gives 10, 10 gives 20 and 10 gives 20, so the six parts total
        // exactly 100.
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


        // The bar takes an int, so 24.9 shows at 24. The text below keeps the full float.
        bmiSeekBar.setProgress((int) roundedValue1);

        bmiValueText.setText(String.valueOf(roundedValue1));


        TextView statusView = null;
        String status = null;

        // Values in the gaps between ranges, such as 15.5, 18.95 or 25.05, match no branch, the
        // same as values above 50.
        if (roundedValue1 >= 0.0f && roundedValue1 <= 15.0f) {
            // Severely Underweight
            statusView = bmiStatusText;
            status = "Severely Underweight";
        } else if (roundedValue1 >= 16.0f && roundedValue1 <= 18.9f) {
            //Underweight
            statusView = bmiStatusText;
            status = "Underweight";
        } else if (roundedValue1 >= 19.0f && roundedValue1 <= 25.0f) {
            // Normal (Healthy Weight)
            statusView = bmiStatusText;
            status = "Normal (Healthy Weight)";
        } else if (roundedValue1 >= 25.1f && roundedValue1 <= 30.0f) {
            // Overweight
            statusView = bmiStatusText;
            status = "Overweight";
        } else if (roundedValue1 >= 30.1f && roundedValue1 <= 40.0f) {
            // Obese
            statusView = bmiStatusText;
            status = "Obese";
        } else if (roundedValue1 >= 40.1f && roundedValue1 <= 50.0f) {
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

        this.bmiSeekBar.invalidate();

        this.bmiSeekBar.setEnabled(false);

    }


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
        // The same flag decides the label here and the destination in the bmiLayout click handler
        // below.
        if (!prefs.getBoolean(AppUtils.KEY_SHOW_SETTINGS_TAB)) {
            earnLabel.setText(this.getResources().getString(R.string.earn));
        } else {
            earnLabel.setText(this.getResources().getString(R.string.settings));
            btnSetting.setImageResource(R.drawable.ic_btnsetting);
        }

        TextView coinText = findViewById(R.id.tvpurchase);
        homeIcon.setImageResource(R.drawable.btmround);


        dateLabel.setTextColor(getResources().getColor(R.color.tbtncolor));


        bannerLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                if (prefs.getBoolean("showclickevent")) {

                    refreshFooter(Bottom_ReportActivity.this);

                }

                if (prefs.getBoolean(AppUtils.KEY_CUSTOM_PLAN)) {
                    Intent intent = new Intent(Bottom_ReportActivity.this, DefalutAndCustomplanActivity.class);
                    intent.putExtra("isFrom2", false);
                    startActivity(intent);
                    finish();
                    // Every tab switch finishes this screen and turns off the transition
                    // animation, so screens replace each other in place instead of stacking.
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

        // This is the current tab, so a tap only refreshes and never navigates.
        bottomSectionLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (prefs.getBoolean("showclickevent")) {

                    refreshChart(Bottom_ReportActivity.this);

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


        bmiLayout.setOnClickListener(new View.OnClickListener() {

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
                // finish() does not end this method, so the refresh below still runs after the new
                // screen has been started.
                if (prefs.getBoolean("showclickevent")) {
                    refreshStats(Bottom_ReportActivity.this);
                }


            }
        });

        discoverLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Bottom_ReportActivity.this, Bottom_DiscoverActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);

                if (prefs.getBoolean("showclickevent")) {
                    refreshGoals(Bottom_ReportActivity.this);
                }
            }
        });
    }
}
