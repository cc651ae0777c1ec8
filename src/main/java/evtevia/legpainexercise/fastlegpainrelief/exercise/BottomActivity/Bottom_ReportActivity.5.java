package evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Calenderview;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Home;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Purchase;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Share;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_weekgoal;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.customs.CustomSeekBar;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ProgressItem;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ProgressModal;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Weekgoalmodal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityCallback;
import unnamed.ApiDefinition;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CacheStrategy;
import unnamed.ChartFragment;
import unnamed.CoinCenterFragment;
import unnamed.DataCleaner;
import unnamed.DietDataHelper;
import unnamed.DietDataLoader;
import unnamed.ExerciseRepository;
import unnamed.FontLoader;
import unnamed.FragmentTransaction2;
import unnamed.GoalAdapter;
import unnamed.GoogleApiHelper;
import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.LocationApiProvider;
import unnamed.PlanStore;
import unnamed.PrefsStore;
import unnamed.ProgressAdapter;
import unnamed.ProgressDataHelper;
import unnamed.ViewUtils;

public class Bottom_ReportActivity extends BaseActivity
        implements GoogleApiHelper.ConnectionCallbacks, GoogleApiHelper.ConnectionFailedListener, ActivityCallback {
    public static PrefsStore prefs;
    public static RecyclerView goalRecycler;
    public static GoalAdapter goalAdapter;
    public static ImageView homeIcon;
    public static TextView emptyLabel;
    public static TextView countText;
    public static TextView nickname;
    public static GoogleApiHelper googleApiClient;
    public static List<Weekgoalmodal> weekGoals = new ArrayList<>();

    public Context context;
    public ImageView backButton;
    public TextView dateText, caloriesLabel, customAdDescText, adTitleText, adDescriptionText, customAdTitleText;
    public ImageView adIconImage, adContentImage, intentionImage;
    public TextView weightText, calculateText, bmiStatusText, bmiValueText, bmiText, counterText;
    public CustomSeekBar bmiSeekBar;
    public boolean animateProgress = true;
    public LinearLayout bmiLayout, adLayout2, categoryButton, hintLayout;
    public int mHcmvalue;
    public boolean isKg = true, hasGoal;
    public boolean isImperial;
    public int kgvalue, lbvalue;
    public RecyclerView recyclerView;

    public int mima = 30;
    public RelativeLayout adLayout, nativeAdsLayout, cardLayout, goalLayout, bmiScaleLayout, removeAdsLayout;
    public FrameLayout frameContainer;

    public RelativeLayout bottomLayout;
    public TextView totalCaloriesText, durationLabel, exerciseCountText, discountOfferText, goalDayText;
    public ArrayList<ProgressItem> progressItems;
    public CardView cardView;

    public LinearLayout adCardLayout;
    public ShimmerFrameLayout shimmerContainer;
    public FrameLayout adBannerFrame;

    public boolean adsLoaded = false;

    public ProgressDataHelper notesStore;
    public DietDataHelper historyManager;
    public PlanStore dataModel;
    public ExerciseRepository chartModel;

    public Location lastLocation;
    public int feetvalue, heightinches;
    public DrawerLayout drawerLayout;
    public ImageView menuIcon;

    public View shineView, secondShineView;

    public LinearLayout discoverLayout, bottomSectionLayout, homeLayout, earnCoinsLayout, purchaseLayout;

    public RadioButton language1, language2, language3, language5, transfer, activity;
    public String languageCode, defaultUserName, pendingEmail;
    public final Handler handler = new Handler();

    public DietDataLoader goalStore;
    public DietDataHelper appNavigator;

    public DataCleaner dataCleaner;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_report);

        // FLAG_TRANSLUCENT_STATUS is only set on KitKat, where a status bar colour cannot be set.
        // From Lollipop the flag is cleared and a transparent colour is used instead.
        int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.KITKAT && version < Build.VERSION_CODES.LOLLIPOP) {
            AppUtils.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }

        // Set flags according to current SDK version
        if (version >= Build.VERSION_CODES.KITKAT) {
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content draw under the status bar,
            // which the transparent colour below then shows through.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }

        if (version >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag must be cleared before setStatusBarColor; while it is set, the
            // colour is not applied.
            AppUtils.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        context = Bottom_ReportActivity.this;
        prefs=new PrefsStore(this);

        languageCode = prefs.getString(AppUtils.languageKey);
        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageCode);

        final CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsingToolbar);
        final Typeface custom_font = FontLoader.getFont(context, R.font.fontr_r);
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
        adIconImage = findViewById(R.id.custom_ad_icon_imageview);
        Button customAdActionButton = findViewById(R.id.customad_action_button);
        adTitleText = findViewById(R.id.customad_title_textview);
        adDescriptionText = findViewById(R.id.customad_describe_textview);

        nativeAdsLayout = findViewById(R.id.nativeads_layout);
        adContentImage = findViewById(R.id.customs_contentad_image);
        ImageView customAdIcon = findViewById(R.id.customs_ad_icon_imageview);
        customAdTitleText = findViewById(R.id.customs_ad_title_textview);
        customAdDescText = findViewById(R.id.customs_ad_describe_textview);

        TextView goalEditButton = findViewById(R.id.editgoal);
        goalEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent update = new Intent(getActivityContext(Bottom_ReportActivity.this), Activity_weekgoal.class);
                startActivity(update);
                // This screen is finished after opening the goal editor, so it is not left
                // underneath it.
                finish();
            }
        });

        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent update = new Intent(getActivityContext(Bottom_ReportActivity.this), Activity_Calenderview.class);
                startActivity(update);
            }
        });

        // Change CollapsingToolbar TitleColor on scroll event
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, final int verticalOffset) {
                // This is the toolbar height still visible, since verticalOffset is 0 when fully
                // expanded and negative when scrolling. For example, a height of 600 with an
                // offset of -500 leaves 100.
                int seekPosition = collapsingToolbarLayout.getHeight() + verticalOffset;

                // Below twice the scrim trigger height the toolbar counts as collapsed. The title
                // is then shown and the icons are tinted white; otherwise they are tinted black.
                if (seekPosition < ViewUtils.getScrimHeight(collapsingToolbarLayout) * 2) {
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
        secondShineView = findViewById(R.id.shine1);

        setupShineViews();

        ivShop.setBackgroundResource(R.drawable.storeiconblack);
        AnimationDrawable ivshop = (AnimationDrawable) ivShop.getBackground();
        ivshop.start();

        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent update = new Intent(getActivityContext(Bottom_ReportActivity.this), MaleAppstoreActivity.class);
                startActivity(update);
            }
        });

        // Both ivMenu and menuIcon look up R.id.ivmenu. The listener set on menuIcon further down
        // replaces this one, so this click handler does not stay in effect.
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                try {
                    // The drawer comes from a static field on Activity_Home. Any failure, such as
                    // that field not being set, is swallowed so the click does nothing.
                    Activity_Home.drawerLayout.openDrawer(Gravity.START);
                } catch (Exception ignored) {
                }
            }
        });

        RelativeLayout mybottomBlogLayout = findViewById(R.id.blog_Tip);
        mybottomBlogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean(AppUtils.isBlogAddedFirstKey)) {
                    Intent update = new Intent(Bottom_ReportActivity.this, Bottom_BlogActivity.class);
                    startActivity(update);
                } else {
                    String blogCatName = prefs.getString(AppUtils.blogCategoryNameKey);

                    openBlogCategory(Bottom_ReportActivity.this, blogCatName);
                }
            }
        });

        // This is the same view as blogImage, so the scroll listener's colour filter also applies
        // to it.
        intentionImage = findViewById(R.id.btnadtextblog);
        counterText = findViewById(R.id.txtcounter);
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
        // reverseLayout is true, so the last model is laid out at the top and the first at the
        // bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL, true));

        appNavigator = new DietDataHelper(context);
        // The progress list is only loaded when there is stored history. Otherwise the empty
        // message and image are shown instead of the list.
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
                Intent update = new Intent(getActivityContext(Bottom_ReportActivity.this), Activity_Calenderview.class);
                startActivity(update);
            }
        });

        weightText = findViewById(R.id.txtweight);
        calculateText = findViewById(R.id.btncalculate);

        bmiLayout = findViewById(R.id.adframe);
        bmiLayout.setVisibility(View.GONE);


        if (!prefs.getBoolean(AppUtils.adsOptionKey)) {
            scrollToBottom(context, bmiLayout);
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
                // The span count is set before the goal screen starts so that the screen can read
                // it.
                AppUtils.gridSpanCount = 3;
                Intent intent=new Intent(getActivityContext(Bottom_ReportActivity.this),Activity_weekgoal.class);
                startActivity(intent);
                finish();
            }
        });

        LinearLayout historyLayout = findViewById(R.id.layone);
        historyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent update = new Intent(getActivityContext(Bottom_ReportActivity.this),Activity_Calenderview.class);
                startActivity(update);
            }
        });

        goalDayText = findViewById(R.id.goalday);

        // A goalday of 0 means no weekly goal is set, so the setup card is shown. The label then
        // always reads "/0".
        if (prefs.getInt("goalday") == 0){
            cardLayout.setVisibility(View.VISIBLE);

            goalDayText.setText("/"+prefs.getInt("goalday"));
        } else {
            goalLayout.setVisibility(View.VISIBLE);
            cardLayout.setVisibility(View.GONE);

        }

        LinearLayout myLayout = findViewById(R.id.setweekgoalbtn);

        myLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public  void onClick(View view){
                Intent intent=new Intent(getActivityContext(Bottom_ReportActivity.this),Activity_weekgoal.class);
                startActivity(intent);
                finish();
            }

        });


        try{

            // The grid has seven columns, one per day of the week. weekGoals is a static list
            // shared with the adapter, so changes to it are seen on the next adapter refresh.
            goalRecycler.setLayoutManager(new GridLayoutManager(context, 7));
            goalAdapter = new GoalAdapter(context, weekGoals);
            goalRecycler.setAdapter(goalAdapter);

        } catch(Exception e){
        }


        // The calorie total is rounded to one decimal place, e.g. 123.46 shows as 123.5.
        totalCaloriesText.setText(String.valueOf(roundFloat(prefs.getFloat(AppUtils.totalKcalKey),1)));
        exerciseCountText.setText(String.valueOf(prefs.getInt(AppUtils.allExercisesKey)));

        long temp = prefs.getLong(AppUtils.allProgressKey, 0);

        // The total is in milliseconds. For 754000 ms this gives 12 minutes and 34 seconds, shown
        // as "12:34". Seconds are not zero-padded, so 605000 ms shows "10:5".
        long minutes = TimeUnit.MILLISECONDS.toMinutes(temp);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(temp) % 60;
        durationLabel.setText(minutes + ":" + seconds);

        Log.e("temptemp", String.valueOf(temp));

        // This fires only when the stored total is exactly 10 whole minutes. adsLoaded starts
        // false on each new instance, so it can fire on every onCreate while the total stays in
        // that minute.
        if ((minutes == 10) && (adsLoaded == false)){
            adsLoaded   = true;
            showInviteDialog();
        }


        // isCmKey selects how heightKey is stored. In centimetres it is a plain number, truncated
        // by the int cast, so 170.6 becomes 170.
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

            // The height is kept as a float in feet.inches form and split as text. For 5.11 the
            // string is "5.11", which gives 5 feet. String.valueOf on a float always includes a
            // decimal point for ordinary heights, so indexOf finds it.
            feetvalue = Integer.parseInt(mHinchvalue.substring(0, mHinchvalue.indexOf(".") ));

            // The digits after the point are read as whole inches, so 5.11 gives 11. This relies
            // on the value being written with that digit layout.
            heightinches = Integer.parseInt(mHinchvalue.substring(mHinchvalue.indexOf(".") ).replace(".",""));

            Log.e("mHinchvalue", String.valueOf(heightinches));
        }


        // weightKey holds a single int whose unit depends on isKgKey. The same number is shown as
        // kg or lb, with no conversion.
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
            ChartFragment yourFragment = new ChartFragment();

            FragmentTransaction2 transaction = getSupportFragmentManager().beginTransaction();
            // replace drops any fragment already in framechart2, so a recreated activity does not
            // stack two charts.
            transaction.replace(R.id.framechart2, yourFragment);
            transaction.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }


        // Hide Shared button if already purchased ads
        if (prefs.getBoolean(AppUtils.isPurchasedKey)) {
            cardView.setVisibility(View.GONE);
        }


        // These extra keys are the names Activity_Share reads, so they must stay spelled exactly
        // as they are.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String allcount = String.valueOf(prefs.getInt(AppUtils.allExercisesKey));
                getTotalLabel(Bottom_ReportActivity.this).setText(String.valueOf(roundFloat(prefs.getFloat(AppUtils.totalKcalKey),1)));

                long oldtime = prefs.getLong(AppUtils.allProgressKey,0);

                // Despite the name, this is minutes:seconds in the same format as durationLabel,
                // e.g. "12:34".
                String hours = (TimeUnit.MILLISECONDS.toMinutes(oldtime) + ":" + (TimeUnit.MILLISECONDS.toSeconds(oldtime) % 60));
                Intent update = new Intent(getActivityContext(Bottom_ReportActivity.this), Activity_Share.class);
                update.putExtra("calories", String.valueOf(roundFloat(prefs.getFloat(AppUtils.totalKcalKey),1)));
                update.putExtra("excercises", String.valueOf(allcount));
                update.putExtra("durations", hours);
                startActivity(update);

                // The goal data is reloaded only when the "showclickevent" preference is true.
                // This happens after the share screen has been started.
                if (prefs.getBoolean("showclickevent")) {
                    reloadGoalData(Bottom_ReportActivity.this);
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

        // A stored BMI of 0 means none has been calculated yet, so the calculate prompt is shown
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


        if (prefs.getBoolean(AppUtils.isLoginKey)) {
            hintLayout.setVisibility(View.GONE);
        } else {

            hintLayout.setVisibility(View.VISIBLE);
            hintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login is checked again at click time, because the user may have logged in
                    // after this listener was attached.
                    if (!prefs.getBoolean(AppUtils.isLoginKey)) {

                        refreshWeeks(Bottom_ReportActivity.this);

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

        // Any exception in these branches, for example from a static view that is not yet set,
        // skips the rest of the branch without notice.
        try {
            // Plain login takes precedence over Facebook login when both flags are set.
            if (prefs.getBoolean(AppUtils.isLoginKey)) {

                Log.e("username", prefs.getString(AppUtils.userFirstNameKey)+ prefs.getString(AppUtils.userLastNameKey));

                String set_name = prefs.getString(AppUtils.userFirstNameKey)
                        + prefs.getString(AppUtils.userLastNameKey);

                // nickname is a static field and is never assigned in this class. It must be set
                // elsewhere before this line, or the outer catch ends the branch here.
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
                ImageOptions options = new ImageOptions()
                        .setCacheStrategy(CacheStrategy.ALL);

                ImageLoader.with(FitnessApplication.getInstance())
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


        setupBottomNav();


        NavigationView navigationView = findViewById(R.id.navigation_view);
        drawerLayout = findViewById(R.id.drawer);

        menuIcon = findViewById(R.id.ivmenu);
        // This is the listener that stays on the menu icon, because it replaces the one set
        // earlier on the same view.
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

        fetchPricing();


        setupViews();


        countText = findViewById(R.id.tv_maincoins);
        ImageView imageView11 = findViewById(R.id.coins11);
        RelativeLayout rememberGoalsLayout = findViewById(R.id.laycoin);

        if (prefs.getBoolean(AppUtils.isPurchasedKey)) {
            countText.setVisibility(View.GONE);
            imageView11.setVisibility(View.GONE);
            rememberGoalsLayout.setVisibility(View.GONE);
        }


        dataCleaner = new DataCleaner(this);
        dataModel = new PlanStore(this);
        notesStore = new ProgressDataHelper(this);
        historyManager = new DietDataHelper(this);
        chartModel = new ExerciseRepository(this);
        goalStore = new DietDataLoader(this);

        GoogleApiHelper.Builder androidSdk = new GoogleApiHelper.Builder(this);
        androidSdk.addConnectionCallbacks(this);
        androidSdk.addConnectionFailedListener(this);
        ApiDefinition<ApiDefinition.ApiOptions.NoOptions> locationApi = LocationApiProvider.API;
        androidSdk.addApi(locationApi);
        googleApiClient = androidSdk.build();

        // build() is not expected to return null, but the toast covers that case if it does.
        if (googleApiClient != null) {
            googleApiClient.connect();
        } else {
            Toast.makeText(Bottom_ReportActivity.this, "Not Connected!", Toast.LENGTH_SHORT).show();
        }


        removeAdsLayout = findViewById(R.id.ad_rela);
        removeAdsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent update = new Intent(getActivityContext(Bottom_ReportActivity.this), Activity_Purchase.class);
                startActivity(update);

            }
        });
        // This looks up the same id as before, so the field keeps pointing at the same view.
        shimmerContainer = findViewById(R.id.shimmer_container);
        RelativeLayout bannerLayout = findViewById(R.id.banner1);
        frameContainer = findViewById(R.id.adframebanners);
        frameContainer.setVisibility(View.GONE);

        GoogleApiHelper.Builder mediaClient = new GoogleApiHelper.Builder(this);
        mediaClient.addConnectionCallbacks(this);
        mediaClient.addConnectionFailedListener(this);
        mediaClient.addApi(locationApi);
        // This replaces the client built above in the static field. Both clients were connected
        // and both report to this activity's callbacks.
        googleApiClient = mediaClient.build();

        if (googleApiClient != null) {
            googleApiClient.connect();
        } else {
            Toast.makeText(this, "Not Connected!", Toast.LENGTH_SHORT).show();
        }

        initLoginViews();
        int coins = prefs.getInt(AppUtils.appCoinsKey);
        countText.setText(String.valueOf(coins));

    }

    /**
     * The class is an inner class, so it keeps a reference to the activity until the task
     * finishes. The models are loaded in the background and the adapter is attached in
     * onPostExecute on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadProgressTask extends AsyncTask<Void,Void,Void> {

        public ArrayList<ProgressModal> progressModels;

        @Override
        public Void doInBackground(Void... params) {
            // The cast requires getModels to return an ArrayList at runtime; any other List type
            // throws ClassCastException here.
            progressModels = (ArrayList<ProgressModal>) getGoalAdapter(Bottom_ReportActivity.this).getModels();
            return null;
        }

        @Override
        public void onPostExecute(Void param) {
            super.onPostExecute(param);

            ProgressAdapter uadapter = new ProgressAdapter(getActivityContext(Bottom_ReportActivity.this),progressModels);
            getRecyclerView(Bottom_ReportActivity.this).setAdapter(uadapter);
        }
    }
}
