/*
 * Drives the app's home screen. onCreate wires up the navigation drawer, the dashboard cards, the
 * week-day strip, the goal panel and the progress panels, opens the bundled month and exercise
 * databases, schedules a reminder alarm, creates the notification channel and routes a
 * notification tap through its launch extras. Account state starts with a Google silent sign-in in
 * onStart, passes through handleSignInResult to loginUser and, for unknown users, to registerUser;
 * the outcome is kept in PrefsStore and mirrored by updateLoginUi. Most screens read and write the
 * shared PrefsStore, so onResume re-reads it to refresh the week strip, the goal day and the three
 * level progress rings. The blog-count, device-token and feedback posts all go through the same
 * form-encoded Retrofit client.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.abdularis.civ.AvatarImageView;
import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.AppUpdaterUtils;
import com.github.javiersantos.appupdater.enums.AppUpdaterError;
import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;
import com.github.javiersantos.appupdater.objects.Update;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.smarteist.autoimageslider.SliderView;
import com.yugansh.tyagi.smileyrating.SmileyRatingView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BlogActivity.Activity_Blogdetails;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BlogActivity.Activity_Bloglists;
import evtevia.legpainexercise.fastlegpainrelief.exercise.DietActivity.activity.Activity_Dietplans;
import evtevia.legpainexercise.fastlegpainrelief.exercise.DietActivity.activity.Activity_Userdietlist;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Discoverpage.Activity_Discover;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm.BroadcastManager1111;
import evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm.ReminderMainActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.LoginData;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.RegisterData;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Weekgoalmodal;

import java.io.File;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import unnamed.ActivityHelper;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.ApiClient;
import retrofit2.Response;
import unnamed.AppUtils;
import androidx.appcompat.app.AlertDialog;
import unnamed.AuthApi;
import unnamed.BannerSliderAdapter;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.BlogRepository;
import unnamed.BlogResponse;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.common.ConnectionResult;
import unnamed.DatabaseHelper;
import unnamed.DateCursor;
import unnamed.DietDataHelper;
import unnamed.DietDataLoader;
import unnamed.ExerciseRepository;
import okhttp3.FormBody;
import unnamed.GoalAdapter;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.auth.api.Auth;
import com.bumptech.glide.Glide;
import unnamed.MonthDataHelper;
import com.google.android.gms.ads.nativead.NativeAd;
import unnamed.NavigationAdapter;
import unnamed.NotificationHelper;
import com.google.android.gms.common.api.OptionalPendingResult;
import unnamed.PlanStore;
import unnamed.PrefsStore;
import unnamed.ProgressDataHelper;
import com.google.android.gms.common.api.ResultCallback;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

/**
 * Registered as the drawer's item listener and as the Google API client's connection callbacks.
 * The callback bodies are empty, so all sign-in handling runs through onStart, signIn and
 * onActivityResult.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public NavigationView navigationView;

    /**
     * Rebuilt from ApiClient.buildSecondaryClient() at the start of every network method, so each
     * post uses a service instance created in that method rather than one kept from onCreate.
     */
    public AuthApi apiService;

    public LinearLayout successLayout;
    public LinearLayout loginLayout;
    public AvatarImageView profileImage;
    public TextView profileName;
    public ActivityHelper goalHelper;
    public TextView daysLeft,daysLeft1,daysLeft2;
    public TextView percentScore,percentScore1,percentScore2;
    public CircularProgressBar progress,progress1,progress2;
    /**
     * Chooses the logout path: true sends the logout button to facebookLogout, false sends it to
     * googleSignOut. The sign-in button sets it back to false before each Google sign-in.
     */
    public boolean loginPending = false;
    public boolean signInRequested;
    /**
     * These account strings are filled from the Google account in handleSignInResult and read back
     * by the registration branch of loginUser, so they hold values only after a successful
     * sign-in.
     */
    public String email;
    public String socialId;
    public String idToken;
    public String userId;
    public String displayName;
    public String logTag = "LoginActivity";
    public String googleId;
    /**
     * Cleared by clearLocalData during a progress restart, together with the other helper stores
     * created in onCreate.
     */
    public ProgressDataHelper discountPrefs;

    /**
     * Built in setupLogin and needed by onStart, signIn and googleSignOut, so setupLogin must run
     * in onCreate before any of them.
     */
    public GoogleApiClient googleApiClient;
    public GoogleSignInAccount googleAccount;
    public ImageView signInButton;
    public ImageView logoutButton;
    /**
     * Request code that ties startActivityForResult in signIn to the check in onActivityResult;
     * results with any other code are ignored there.
     */
    private static final int RC_SIGN_IN = 9001;

    /**
     * Alias for this activity, used inside anonymous listeners and passed to helpers and adapters
     * as their context.
     */
    public MainActivity self;
    /**
     * Shared key-value store behind almost every state on this screen: login flags, the purchase
     * flag, progress totals, goal day, diet date, week start value and the rate-prompt flag.
     */
    public PrefsStore prefs;
    public RelativeLayout cardView,cardView1,cardView2;
    public Handler rateHandler;
    public Runnable rateRunnable;

    public ImageView adButton;

    ArrayList<BlogResponse.BlogItem> rewardItemList=new ArrayList<>();
    public TextView adCounterText;
    public MonthDataHelper monthDataDb;
    /**
     * Built once by showExitDialog during onCreate and only shown later by onBackPressed, so it
     * exists before the first back press can reach it.
     */
    public Dialog exitDialog;
    public Dialog rateDialog;
    /**
     * Labels for the feedback checklist, loaded from the feedlist string array near the end of
     * onCreate. showFeedbackDialog indexes into it by the position the user clicks.
     */
    public String[] feedbackOptions;
    public AlertDialog feedbackDialog;
    public Handler flipHandler;
    public Runnable flipRunnable;
    /**
     * Seven day entries for the week strip, one per offset from -3 to 3. dayGridAdapter holds this
     * same list object, so refreshWeekDays refills it in place instead of replacing it.
     */
    public List<Weekgoalmodal> weekGoals = new ArrayList<>();
    public GoalAdapter dayGridAdapter;
    public DateCursor weekDate;
    public NotificationHelper weekHelper;
    public PlanStore progressHelper;
    public DietDataHelper calendarHelper;
    public ExerciseRepository reportHelper;
    public DietDataLoader notifHelper;
    public RelativeLayout goalLayout, setGoalLayout;
    public TextView goalDayText;
    /**
     * Reset to false in onStart and onStop, and set to true by a tap on any of the three level
     * cards.
     */
    public boolean started = false;
    public ImageView menuButton;
    public DrawerLayout drawer;
    /**
     * Zero-based star choice from the rate dialog. A five-star bar value becomes 4, and only 4
     * leads to the store page.
     */
    public int rating;
    public String language;
    /**
     * Feedback labels in the order the user ticked them, not in list order. Cleared each time the
     * feedback dialog opens, so earlier ticks never carry over.
     */
    public ArrayList<String> selectedFeedback = new ArrayList<>();
    Handler handler = new Handler();
    public BannerSliderAdapter bpAdapter;

    /**
     * Parses date with pattern, adds days and formats the result back with the same pattern. An
     * empty date, or one that fails to parse, leaves the calendar at the current moment, so the
     * result is counted from now. Adding by DAY_OF_YEAR rolls into the next month or year as
     * needed: day 30 of a 30-day month plus 3 gives day 3 of the following month.
     */
    @SuppressLint("SimpleDateFormat")
    public static String addDaysToDate(String date, String pattern, int days) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        if (!date.isEmpty()) {
            try {
                calendar.setTime(format.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        calendar.add(Calendar.DAY_OF_YEAR, days);
        Log.e("after 3 days", format.format(new Date(calendar.getTimeInMillis())));
        return format.format(new Date(calendar.getTimeInMillis()));
    }

    /**
     * Fills a native ad view in a fixed order. It registers each asset view from the ad_content
     * layout, copies the headline, body and call-to-action text, sets the first image and the
     * icon, and only then hands the ad to the view with setNativeAd, so the view registers against
     * assets that are already in place.
     */
    @SuppressLint("WrongConstant")
    public static void populateNativeAd(NativeAd nativeAd, NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_title_textview));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.ad_describe_textview));
        adView.setCallToActionView(adView.findViewById(R.id.ad_action_button));
        adView.setLogoView(adView.findViewById(R.id.ad_icon_imageview));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((TextView) adView.getCallToActionView()).setBackgroundResource(R.drawable.gradbtn2);
        List<NativeAd.Image> images = nativeAd.getImages();
        // An ad may arrive with no images. The image view then keeps whatever the layout gives it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        NativeAd.Image logo = nativeAd.getIcon();
        // INVISIBLE rather than GONE keeps the icon's space, so the rest of the ad does not shift
        // when an ad has no icon.
        if (logo == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logo.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * Re-renders a numeric string through Integer, which drops leading zeros: a day of "07"
     * becomes "7". Any non-numeric text throws NumberFormatException to the caller.
     */
    public static String toNumberString(String value) {
        return Integer.valueOf(value).toString();
    }

    /**
     * Rounds half-up to scale decimal places through BigDecimal: 3.25f with scale 1 gives 3.3, and
     * 3.24f gives 3.2. The float is widened to double first, so a value that is not exact in
     * binary rounds from its widened form.
     */
    public static float roundFloat(float value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Sets up the whole screen in one pass. setContentView must come before every findViewById,
     * and prefs must exist before its first read. The Google client built by setupLogin must be in
     * place before onStart runs its silent sign-in.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light-status-bar flag exists only from API 23, so older devices skip it and keep the
        // default status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setContentView(R.layout.activity_drawermain);

        prefs = new PrefsStore(this);

        FitnessApplication application = FitnessApplication.getInstance();

        self = this;

        menuButton = (ImageView) findViewById(R.id.btnmenu);
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        drawer = (DrawerLayout) findViewById(R.id.drawer);
        navigationView.setNavigationItemSelectedListener(this);

        // These helper stores are kept in fields so that clearLocalData can wipe each of them
        // during a progress restart.
        goalHelper = new ActivityHelper(self);
        weekHelper = new NotificationHelper(self);

        progressHelper = new PlanStore(self);
        discountPrefs= new ProgressDataHelper(this);
        calendarHelper = new DietDataHelper(self);
        reportHelper = new ExerciseRepository(self);
        notifHelper = new DietDataLoader(self);


        RelativeLayout week_plans = (RelativeLayout) findViewById(R.id.wwekplans);
        ImageView bottomlayout = (ImageView) findViewById(R.id.bottomlay);

        // The drawer's item list. NavigationAdapter receives the drawer and this activity, so it
        // can close the drawer and call back into this screen.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rvnav);
        recyclerView.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new NavigationAdapter(self, drawer, self));

        // The discover card and the add-more button both open the discover screen and leave this
        // activity on the back stack.
        RelativeLayout cardview = (RelativeLayout) findViewById(R.id.dpcardview);
        ImageView button = (ImageView) findViewById(R.id.addmorebtn);
        RelativeLayout cpcardview= (RelativeLayout) findViewById(R.id.cpcardview);
        cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent n = new Intent(MainActivity.this, Activity_Discover.class);
                startActivity(n);
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent n = new Intent(MainActivity.this, Activity_Discover.class);
                startActivity(n);
            }
        });
        // Opening the training screen also finishes this activity, which removes it from the back
        // stack.
        cpcardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent n = new Intent(MainActivity.this, Activity_MyTraining.class);
                startActivity(n);
                self.finish();
            }
        });

        // The week-plan card opens the calendar view, the same screen as the lay1 row further
        // down.
        week_plans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent a = new Intent(MainActivity.this, Activity_Calenderview.class);
                startActivity(a);
            }
        });

        bottomlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToPremiumPlan = new Intent(MainActivity.this, Activity_Purchase.class);
                startActivity(goToPremiumPlan);
            }
        });

        //purchased
        if (prefs.getBoolean(AppUtils.isPurchasedKey)) {
            bottomlayout.setVisibility(View.GONE);

        }


        // Google sign-in and logout
        setupLogin();


        menuButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                drawer.openDrawer(GravityCompat.START);
            }
        });

        // Checks the store for a newer version and shows a dialog only when one is available.
        // Errors reported to onFailed are only logged, and any exception thrown while setting up
        // the check is caught, so onCreate continues either way.
        try {
            AppUpdaterUtils appUpdaterUtils = new AppUpdaterUtils(this)
                    .withListener(new AppUpdaterUtils.UpdateListener() {
                        @Override
                        public void onSuccess(Update update, Boolean isUpdateAvailable) {
                            if (isUpdateAvailable) {
                                new AppUpdater(MainActivity.this)
                                        .setTitleOnUpdateAvailable("New Features available")
                                        .setUpdateFrom(UpdateFrom.GOOGLE_PLAY)
                                        .setDisplay(Display.DIALOG)
                                        .setButtonDoNotShowAgain(null)
                                        .start();
                            }

                        }

                        @Override
                        public void onFailed(AppUpdaterError error) {
                            Log.d("AppUpdater Error", "Something went wrong");
                        }
                    });
            appUpdaterUtils.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Discount
        LinearLayout disslider = (LinearLayout)findViewById(R.id.slidelayout);
        ShimmerFrameLayout presentLoader = findViewById(R.id.slideloader);

        SliderView sliderView = findViewById(R.id.imageSlider);


        //exit dialog
        showExitDialog();
        //
        weekDate =  DateCursor.getToday();
        // The stored fdow value decides how far DateCursor.shift moves today's cursor before the
        // strip is built: 1 shifts by 3, 2 by 4 and 3 by 2. Any other value, including the 0 of an
        // unset key, leaves the cursor on today.
        int i=prefs.getInt("fdow");


        if(weekDate!=null){
            if(i==1){
                weekDate = weekDate.shift(3);
            }else if(i==2){
                weekDate = weekDate.shift(4);
            }else if(i==3){
                weekDate = weekDate.shift(2);
            }
            //for showing the custom days
        }
        // Builds seven entries for offsets -3 through 3 around the cursor, matching the
        // seven-column grid set up later. Each date string is parsed as yyyy-MM-dd, reduced to its
        // two-digit day and stripped of a leading zero, so a day written 09 becomes the label 9.
        for (int w = -3; w<=3; w++) {
            Weekgoalmodal list = new Weekgoalmodal();
            String datelong = (String) DateFormat.format("dd", parseDate(String.valueOf(weekDate!=null?weekDate.getDateString(w):null)));
            Log.e("dates", datelong);
            list.setName(toNumberString(datelong));
            weekGoals.add(list);

        }

        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

        String today = dateFormat.format(date); // Now use today date.
        String today3 = addDaysToDate(today, "dd-MM-yyyy", 3);
        // Stores the dates two and five days after today, in dd-MM-yyyy form, under the two
        // reminder keys. This runs every time the home screen is created, so both dates move
        // forward with each launch.
        prefs.putString(AppUtils.twoDayReminderKey,addDaysToDate(today, "dd-MM-yyyy", 2));
        prefs.putString(AppUtils.fiveDayReminderKey, addDaysToDate(today, "dd-MM-yyyy", 5));
        //
        goalLayout=(RelativeLayout)findViewById(R.id.goallayout);
        setGoalLayout=(RelativeLayout)findViewById(R.id.setgoallayout);

        //
        TextView setgoalbtn=(TextView)findViewById(R.id.btnsetgoals);
        TextView totalexes=(TextView)findViewById(R.id.totalexes);
        TextView totalkcal=(TextView)findViewById(R.id.totalkcal);
        TextView totaltime=(TextView)findViewById(R.id.totaltime);


        LinearLayout lay1=(LinearLayout)findViewById(R.id.layone);
        lay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent n =new Intent(MainActivity.this,Activity_Calenderview.class);
                startActivity(n);


            }
        });

        // Opening history finishes this activity, as the training card and menu positions 3 and 5
        // do.
        LinearLayout btnhistory=(LinearLayout)findViewById(R.id.btnhistory);
        btnhistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent n =new Intent(MainActivity.this,Activity_Reports.class);
                startActivity(n);
                finish();

            }
        });

        TextView btnmore=(TextView)findViewById(R.id.btnmore) ;

        btnmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent n =new Intent(MainActivity.this,Activity_Bloglists.class);
                startActivity(n);


            }
        });



        //reward

        adButton = (ImageView)findViewById(R.id.btnadtext);
        ImageView storeButton=(ImageView)findViewById(R.id.ivbtnstore);
        adCounterText=(TextView)findViewById(R.id.txtcounter);
        //appstore
        storeButton.setBackgroundResource(R.drawable.storeicons);
        // The store and covid icons get animation-list drawables as their backgrounds. The
        // backgrounds are cast to AnimationDrawable and started at once, so the icons animate as
        // soon as the screen shows.
        AnimationDrawable animateImg = (AnimationDrawable)storeButton.getBackground();
        animateImg.start();

        //covid
        ImageView covidButton=(ImageView)findViewById(R.id.ivcovid);
        covidButton.setBackgroundResource(R.drawable.covidanim);
        AnimationDrawable animateImg1 = (AnimationDrawable)covidButton.getBackground();
        animateImg1.start();

        //reward
        adCounterText.setVisibility(View.GONE);
        // The blog badge starts hidden, and the button shows its idle image until fetchAdsCount
        // finds more blogs than were last seen.
        adButton.setBackgroundResource(R.drawable.ic_off);

        // The fetch is asynchronous; the badge and the button image may change later from its
        // callback, after onCreate has returned.
        fetchAdsCount();

        // A tap clears the badge and the stored new-blog count, then records the current
        // BlogRepository item count as seen. The next fetchAdsCount compares the server list
        // against this size. The size comes from BlogRepository, not from the fetched list, so it
        // reflects whatever that repository holds at the moment of the tap.
        adButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adCounterText.setVisibility(View.GONE);
                adButton.setBackgroundResource(R.drawable.ic_off);
                prefs.putInt(AppUtils.newBlogsKey,0);
                Intent inews = new Intent(MainActivity.this, Activity_Bloglists.class);
                startActivity(inews);
                prefs.putInt(AppUtils.blogSizesKey, BlogRepository.getItems().size());

            }
        });
        //storebutton
        storeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inews = new Intent(MainActivity.this, MaleAppstoreActivity.class);
                startActivity(inews);

            }
        });




        // The saved language is applied to the app locale and also selects which month database
        // file MonthDataHelper opens. A code with no branch below, including an empty one, falls
        // back to monthdata.db.
        language = prefs.getString(AppUtils.languageKey);
        AppUtils.setAppLocale(self, language);

        if (language.equals("ar")) {
            monthDataDb = new MonthDataHelper(this, "monthdata_ar.db");
        } else if (language.equals("bn")) {
            monthDataDb = new MonthDataHelper(this, "monthdata_bn.db");
        } else if (language.equals("da")) {
            monthDataDb = new MonthDataHelper(this, "monthdata_da.db");
        } else if (language.equals("es")) {
            monthDataDb = new MonthDataHelper(this, "monthdata_es.db");
        } else if (language.equals("fa")) {
            monthDataDb = new MonthDataHelper(this, "monthdata_fa.db");
        } else if (language.equals("fr")) {
            monthDataDb = new MonthDataHelper(this, "monthdata_fr.db");
        } else if (language.equals("hi")) {
            monthDataDb = new MonthDataHelper(this, "monthdata_hi.db");
        } else if (language.equals("in")) {
            monthDataDb = new MonthDataHelper(this, "monthdata_in.db");
        } else if (language.equals("it")) {
            monthDataDb = new MonthDataHelper(this, "monthdata_it.db");
        } else if (language.equals("ko")) {
            monthDataDb = new MonthDataHelper(this, "monthdata_ko.db");
        } else if (language.equals("nl")) {
            monthDataDb = new MonthDataHelper(this, "monthdata_nl.db");
        } else if (language.equals("pa")) {
            monthDataDb = new MonthDataHelper(this, "monthdata_pa.db");
        } else if (language.equals("pl")) {
            monthDataDb = new MonthDataHelper(this, "monthdata_pl.db");
        } else if (language.equals("pt")) {
            monthDataDb = new MonthDataHelper(this, "monthdata_pt.db");
        } else if (language.equals("ru")) {
            monthDataDb = new MonthDataHelper(this, "monthdata_ru.db");
        } else if (language.equals("sv")) {
            monthDataDb = new MonthDataHelper(this, "monthdata_sv.db");
        } else if (language.equals("ta")) {
            monthDataDb = new MonthDataHelper(this, "monthdata_tv.db");
        } else if (language.equals("te")) {
            monthDataDb = new MonthDataHelper(this, "monthdata_te.db");
        } else if (language.equals("th")) {
            monthDataDb = new MonthDataHelper(this, "monthdata_th.db");
        } else if (language.equals("tr")) {
            monthDataDb = new MonthDataHelper(this, "monthdata_tr.db");
        } else if (language.equals("zh")) {
            monthDataDb = new MonthDataHelper(this, "monthdata_zh.db");
        } else {
            monthDataDb = new MonthDataHelper(this, "monthdata.db");
        }

        // The check-or-create step and the open step sit in separate try blocks. A failure while
        // creating the month database is logged, and the open is still attempted.
        try {
            if (monthDataDb.checkDatabase()) {
                Log.e(logTag, "Data Base Already Exists");
            } else {
                monthDataDb.createDatabase();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        try {
            monthDataDb.openDatabase();
        } catch (Exception e) {

            e.printStackTrace();
        }

        // The exercise database goes through the same check, create and open sequence as the month
        // database, with the same separate error handling.
        DatabaseHelper db = new DatabaseHelper(self);

        try {
            if (db.checkDatabase()) {
                Log.e(logTag, "Data Base Already Exists");
            } else {
                db.createDatabase();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        try {
            db.openDatabase();

        } catch (Exception e) {

            e.printStackTrace();
        }

        RecyclerView goalrecycler = (RecyclerView)findViewById(R.id.goalrecycler);
        goalDayText = (TextView)findViewById(R.id.goalday);

        // A goal day of 0 means no weekly goal is set, so the set-goal prompt shows. Otherwise the
        // goal panel replaces the prompt, and refreshGoalDay, called from onResume, writes the
        // count.
        if (prefs.getInt("goalday") == 0) {

            setGoalLayout.setVisibility(View.VISIBLE);
            goalDayText.setText("/"+prefs.getInt("goalday"));

        } else {

            goalLayout.setVisibility(View.VISIBLE);
            setGoalLayout.setVisibility(View.GONE);

        }

        totalexes.setText(String.valueOf(prefs.getInt(AppUtils.allExercisesKey)));
        totalkcal.setText(String.valueOf(roundFloat(prefs.getFloat(AppUtils.totalKcalKey), 1)));
        // Total workout time is stored in milliseconds and shown as whole minutes and leftover
        // seconds, without zero padding. For example, 125000 ms gives 2 minutes and 5 seconds,
        // shown as 2:5.
        long millis = prefs.getLong(AppUtils.allProgressKey,0);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis));
        totaltime.setText(""+minutes + ":" + seconds);

        // The rate prompt opens by itself only if three things hold: it has not been completed
        // before, it has not been dismissed in this process, and total workout time is between 6
        // and 50 whole minutes. It is posted to run 2 seconds later, and onDestroy removes the
        // callback if the activity goes away first.
        if(prefs.getBoolean(AppUtils.rateDialogKey)==false&&!AppUtils.rateDialogClosed&&minutes>5&&minutes<=50){
            rateHandler = new Handler();
            rateRunnable = new Runnable() {
                @Override
                public void run() {
                    showRateDialog();
                }
            };
            rateHandler.postDelayed(rateRunnable, 2000);
        }


        ///week

        LinearLayout setweek=(LinearLayout)findViewById(R.id.setweekgoalbtn);
        setweek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent x =new Intent(MainActivity.this,Activity_weekgoal.class);
                startActivity(x);
            }
        });

        // Arms the reminder alarm each time this screen is created. scheduleReminderAlarm explains
        // why repeated calls replace the alarm rather than adding new ones.
        scheduleReminderAlarm();

        // bindMainViews must run before onResume, because updateProgressViews writes into the text
        // views and rings that it looks up.
        bindMainViews();
        setupDietCard();
        setupMenuItems();

        FrameLayout middleadslayout=(FrameLayout)findViewById(R.id.adframerect);
        application.showBanner(self,middleadslayout,3);

        // Loaded before any feedback dialog can open, since showFeedbackDialog reads these labels
        // by index.
        feedbackOptions = getResources().getStringArray(R.array.feedlist);

        setgoalbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent x= new Intent(MainActivity.this,Activity_weekgoal.class);
                startActivity(x);

            }
        });


        // Seven columns put the seven week entries in a single row. The adapter keeps a reference
        // to weekGoals, which refreshWeekDays later refills.
        goalrecycler.setLayoutManager(new GridLayoutManager(self,7));
        dayGridAdapter= new GoalAdapter(self,weekGoals);
        goalrecycler.setAdapter(dayGridAdapter);
        // Seeds each of the three ActivityHelper status slots with its own index when the slot
        // reads as 0, so existing values are kept. Only the first check sits outside the try: an
        // exception there is not caught here, while one in the second or third check is logged.
        ActivityHelper currentHelper = new ActivityHelper(self);
        if(currentHelper.getStatus1()==0){
            currentHelper.setStatus(1);
        }
        try {
            if(currentHelper.getStatus2()==0){
                currentHelper.setStatus(2);
            }
            if(currentHelper.getStatus3()==0){
                currentHelper.setStatus(3);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        // Applies the same seeding to four NotificationHelper slots. All four checks sit inside
        // one try, so an exception stops the checks that remain.
        NotificationHelper currentHelper3 = new NotificationHelper((Context)self);
        try {



            if(currentHelper3.getSlot1()==0){
                currentHelper3.setSlot(1);
            }
            if(currentHelper3.getSlot2()==0){
                currentHelper3.setSlot(2);
            }
            if(currentHelper3.getSlot3()==0){
                currentHelper3.setSlot(3);
            }
            if(currentHelper3.getSlot4()==0){
                currentHelper3.setSlot(4);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        // Notification channels exist only from API 26. The vibration pattern alternates off and
        // on durations in milliseconds, starting with a 100 ms delay. Creating a channel whose id
        // already exists does not add a second channel, so this runs on every launch without
        // piling up channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationManager mNotificationManager =

                    (NotificationManager) self.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel("cellulite_channel", "Cellulite Notification", importance);
            notificationChannel.setDescription("simple notification channel");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        // Any extras on the launching intent are treated as a notification tap. normalLaunch is
        // cleared, and the type in mNotificationtype picks the target, with mLink serving as the
        // URL, the blog id or the page link. A missing type makes the string switch throw
        // NullPointerException, which the surrounding catch logs, and the home screen stays as
        // built. An unknown type matches no case and opens nothing.
        Intent uiintent = getIntent();
        if (uiintent.getExtras() != null) {
            try {
                Bundle extras = uiintent.getExtras();

                if (extras != null) {

                    AppUtils.normalLaunch = false;

                    String typ = extras.getString("mNotificationtype");
                    String linkx = extras.getString("mLink");
                    String typo = extras.getString("mDefaulteType");

                    switch (typ) {
                        // Default hands off to openNotificationTarget, using the secondary type in
                        // mDefaulteType, which repeats the cases below.
                        case "Default":
                            openNotificationTarget(typo, linkx);
                            break;
                        case "Mobile":
                            openUrl(linkx);
                            break;
                        // Chooses between the two diet pages by comparing the stored diet date
                        // with today, written as dd-MMM-yyyy with an English locale so month names
                        // match whatever the app language is. A match opens the user's diet list;
                        // anything else opens the plan chooser. Both get a true flag, while the
                        // in-app routes pass false.
                        case "Web":

                            java.util.Date date1 = Calendar.getInstance().getTime();
                            SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd-MMM-yyyy", new Locale("en"));
                            String today1 = dateFormat2.format(date1); // Now use today date.
                            String dateshow = prefs.getString(AppUtils.addDateKey);

                            if (dateshow.isEmpty() || !dateshow.equals(today1)) {
                                Intent imainpage = new Intent(this, Activity_Dietplans.class);
                                imainpage.putExtra("isFrom", true);
                                startActivity(imainpage);

                            } else {
                                Intent imainpage = new Intent(this, Activity_Userdietlist.class);
                                imainpage.putExtra("isFrom2", true);
                                startActivity(imainpage);
                            }

                            break;

                        case "Webview":

                            Intent webpage = new Intent(this, Activity_webview.class);
                            webpage.putExtra("link", linkx);
                            startActivity(webpage);
                            break;


                        case "Blog":
                            Intent blog = new Intent(this, Activity_Blogdetails.class);
                            blog.putExtra("bid", linkx);
                            startActivity(blog);

                            break;

                        // Premium and Ads both lead to the purchase screen.
                        case "Premium":
                            Intent startstart = new Intent(self, Activity_Purchase.class);
                            startActivity(startstart);
                            break;

                        case "Ads":
                            Intent startstar = new Intent(self, Activity_Purchase.class);
                            startActivity(startstar);
                            break;


                    }

                }
            } catch (Exception e) {

                e.printStackTrace();

            }
        }

        // Topic subscription and device-token registration run last, after the screen is fully
        // built.
        subscribeToNews();
    }

    /**
     * Posts an empty blog_id to fetch the blog list, caches the list in AppUtils.rewardItemList
     * and compares its size with the count last stored under blogSizesKey. An empty body or a
     * network failure leaves the badge as it was. For example, a stored 10 with 13 fetched items
     * stores 3 new blogs, starts the badge animation and shows 3. A stored 15 with 12 items first
     * lowers the stored count to 12, then finds nothing new and resets the new-blog count to 0.
     */
    @SuppressLint("WrongConstant")
    public void fetchAdsCount() {
        try {
            apiService = ApiClient.buildSecondaryClient().create(AuthApi.class);

            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.add("blog_id", "");

            FormBody postData = formBuilder.build();
            apiService.fetchBlogs(postData).enqueue(new Callback<BlogResponse>() {
                @Override
                public void onResponse(Call<BlogResponse> call, Response<BlogResponse> response) {
                    BlogResponse postResponse = response.body();
                    if (postResponse == null) {
                        return;
                    }
                    BlogResponse res = postResponse;
                    ArrayList<BlogResponse.BlogItem> mList = res.blogs;
                    AppUtils.rewardItemList=mList;
                    final int blogsize=prefs.getInt(AppUtils.blogSizesKey);

                    // The first fetch, seen as a stored 0, only records the size, and a list that
                    // has shrunk lowers the stored size; neither case shows a badge. blogsize
                    // keeps the value read before this write, so the first fetch skips the
                    // comparison below.
                    if(blogsize==0||blogsize>mList.size()){
                        prefs.putInt(AppUtils.blogSizesKey, mList.size());
                    }
                    if(blogsize!=0){
                        // Re-read here because the write above may have just lowered the stored
                        // size.
                        if(prefs.getInt(AppUtils.blogSizesKey)!=0){
                            int sizes= prefs.getInt(AppUtils.blogSizesKey);
                            if(mList.size()>sizes){
                                int diff= mList.size()-sizes;
                                prefs.putInt(AppUtils.newBlogsKey,diff);

                                adButton.setBackgroundResource(R.drawable.adsanimationtwo);
                                AnimationDrawable animateImg = (AnimationDrawable)adButton.getBackground();
                                animateImg.start();
                                adCounterText.setVisibility(View.VISIBLE);
                                adCounterText.setText(String.valueOf(diff));
                            }else {
                                prefs.putInt(AppUtils.newBlogsKey,0);
                                adButton.setBackgroundResource(R.drawable.ic_off);
                            }
                        }

                    }

                }
                @Override
                public void onFailure(Call<BlogResponse> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The diet card uses the same date test as the notification routes. A stored diet date equal
     * to today opens the user's diet list; anything else, including an empty value, opens the plan
     * chooser. Either way the flag passed is false.
     */
    public void setupDietCard() {
        RelativeLayout nycard=(RelativeLayout)findViewById(R.id.nbcardview);
        nycard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                java.util.Date date = Calendar.getInstance().getTime();
                SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd-MMM-yyyy",new Locale("en"));
                String today = dateFormat1.format(date); // Now use today date.
                String dates = prefs.getString(AppUtils.addDateKey);

                if(dates.isEmpty()||!dates.equals(today)){
                    Intent imainpage = new Intent(MainActivity.this,Activity_Dietplans.class);
                    imainpage.putExtra("isFrom",false);
                    startActivity(imainpage);
                }else{
                    Intent imainpage = new Intent(MainActivity.this,Activity_Userdietlist.class);
                    imainpage.putExtra("isFrom2",false);
                    startActivity(imainpage);
                }

            }
        });
    }

    /**
     * Maps a fixed position to an action for the home menu rows wired in setupMenuItems; position
     * 0 and any unlisted number do nothing. Positions 3 and 5 also finish this activity. Position
     * 11 opens a dialog, 12 starts a share intent and 13 opens a dialog, rather than starting a
     * screen of this app. Position 9 uses this activity's own startActivity rather than the
     * context passed in.
     */
    public void openMenuItem(Context context, int position) {
        if (position==1){

            String dates = prefs.getString(AppUtils.addDateKey);
            Date date = Calendar.getInstance().getTime();
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy", new Locale("en"));
            String today = formatter.format(date);

            if(dates.isEmpty()||!dates.equals(today)){
                Intent intent1 = new Intent(context,Activity_Dietplans.class);
                intent1.putExtra("isFrom",false);
                context.startActivity(intent1);
            }else{
                Intent intent1 = new Intent(context,Activity_Userdietlist.class);
                intent1.putExtra("isFrom2",false);
                context.startActivity(intent1);
            }



        }else if (position==2){

            Intent intent1 = new Intent(context, Activity_Bloglists.class);
            context.startActivity(intent1);


        }
        else if (position==3){
            Intent intent1 = new Intent(context, Activity_Reports.class);
            context.startActivity(intent1);
            finish();
        }
        else if (position==4){

            Intent intent1 = new Intent(context, Activity_Discover.class);
            context.startActivity(intent1);
        }

        else if (position==5){

            Intent intent1 = new Intent(context, Activity_MyTraining.class);
            context.startActivity(intent1);
            finish();

        }



        else if (position==6){

            Intent intent1 = new Intent(context, Activity_Purchase.class);
            context.startActivity(intent1);
        }
        else if (position==7){

            Intent intent1 = new Intent(context, MaleAppstoreActivity.class);
            context.startActivity(intent1);
        }

        else if (position==8){

            Intent intent1 = new Intent(context, ReminderMainActivity.class);
            context.startActivity(intent1);
        }

        else if (position==9){

            // Asks the platform's text-to-speech setup to install voice data. A device with no
            // handler for that action raises ActivityNotFoundException and gets a short toast
            // instead.
            try {
                Intent intent = new Intent();
                intent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(MainActivity.this, "Oops! The function is not available in your device.", Toast.LENGTH_SHORT).show();
            }

        }
        else if (position==10){

            Intent intent1 = new Intent(context, Activity_Settings.class);
            context.startActivity(intent1);
        }
        else if (position==11){

            showRateDialog();
        }
        else if (position==12) {

            shareApp(context);
        }else if (position==13) {



            showRestartDialog();
        }else if (position==14) {

            Intent intent1 = new Intent(context, Activity_Invite.class);
            context.startActivity(intent1);
        }


    }


    /**
     * On success, copies the account into fields: googleId gets the display name, userId the photo
     * URL as text (the string null when there is none), displayName the given name, idToken the
     * family name and socialId the account id. The server login is posted only when prefs do not
     * already mark the user as logged in and an email is present. updateLoginUi(true) then sets
     * that mark, so later silent sign-ins skip the post. On failure it shows the logged-out state
     * and clears stored user data.
     */
    public final void handleSignInResult(GoogleSignInResult result) {

        Log.e(logTag, "handleSignInResult:" + result.isSuccess());
        if(result.isSuccess()) {
            googleAccount = result.getSignInAccount();
            googleId = googleAccount.getDisplayName();
            email = googleAccount.getEmail();
            socialId = googleAccount.getId();
            userId = String.valueOf(googleAccount.getPhotoUrl());
            displayName = googleAccount.getGivenName();
            idToken=googleAccount.getFamilyName();

            if(!prefs.getBoolean(AppUtils.isLoginKey)){

                if(email!=null){
                    String token=prefs.getString(AppUtils.fcmTokenKey);
                    loginUser(email,"",socialId,token);

                }
            }

            // The signed-in UI is shown at once, before the login post answers. A null body or a
            // network failure from that post later reverses it through updateLoginUi(false).
            updateLoginUi(true);
            showProfile(googleId,userId);
        } else {
            updateLoginUi(false);
        }

    }

    /**
     * Ends the Facebook session and shows the logged-out state, which also clears the stored user
     * keys.
     */
    public final void facebookLogout() {
        LoginManager.getInstance().logOut();
        updateLoginUi(false);
    }

    /**
     * Keeps isLoginKey, the two layouts and the avatar in step. Signing out removes the four
     * stored user keys and restores the default profile image, using avatar state 2 for images as
     * showProfile does. Glide is given the application instance, so the image load is not tied to
     * this activity's lifecycle.
     */
    public final void updateLoginUi(boolean signedIn) {
        if (signedIn) {
            prefs.putBoolean(AppUtils.isLoginKey,true);
            loginLayout.setVisibility(View.GONE);
            successLayout.setVisibility(View.VISIBLE);

        } else {
            prefs.remove(AppUtils.userIdKey);
            prefs.remove(AppUtils.userEmailKey);
            prefs.remove(AppUtils.userFirstNameKey);
            prefs.remove(AppUtils.userLastNameKey);

            prefs.putBoolean(AppUtils.isLoginKey,false);
            successLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);

            profileImage.setState(2);
            RequestOptions diskCacheStrategyOption = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(FitnessApplication.getInstance())
                    .load(R.drawable.img_profile)
                    .apply(diskCacheStrategyOption)
                    .into(profileImage);

        }
    }

    /**
     * Looks up the account views and builds the Google client with the email scope.
     * enableAutoManage ties the client's connect and disconnect to this activity's lifecycle and
     * reports failures to onConnectionFailed. This has to run in onCreate, because onStart passes
     * the client to silentSignIn.
     */
    public void setupLogin() {
        logoutButton = (ImageView) findViewById(R.id.btn_logout);
        TextView wordText = (TextView) findViewById(R.id.txtword);
        loginLayout = (LinearLayout) findViewById(R.id.loginlayout);
        successLayout = (LinearLayout) findViewById(R.id.successlayout);
        profileName = (TextView) findViewById(R.id.profilename);
        profileImage = (AvatarImageView) findViewById(R.id.profile_image);
        LoginButton loginButton = (LoginButton) findViewById(R.id.login_button);
        signInButton = (ImageView) findViewById(R.id.sign_in_button);

        GoogleSignInOptions.Builder optionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        optionsBuilder.requestEmail();
        GoogleSignInOptions options = optionsBuilder.build();

        GoogleApiClient.Builder clientBuilder = new GoogleApiClient.Builder(this);
        clientBuilder.enableAutoManage(this, this);
        clientBuilder.addApi(Auth.GOOGLE_SIGN_IN_API, options);
        googleApiClient = clientBuilder.build();

        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginPending = false;
                signInRequested = true;
                signIn();
            }
        });

        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginPending) {
                    facebookLogout();
                } else {
                    googleSignOut();
                }
            }
        });
    }

    /**
     * The result comes back through onActivityResult with RC_SIGN_IN.
     */
    public final void signIn() {
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(googleApiClient), RC_SIGN_IN);
    }

    /**
     * The UI switches to logged-out only when sign-out reports back through the callback. An
     * exception thrown while making the call is logged, and the UI is left unchanged.
     */
    public final void googleSignOut() {
        try {
            Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    updateLoginUi(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only results tagged RC_SIGN_IN are turned into a sign-in result; results with other request
     * codes just reach the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            handleSignInResult(Auth.GoogleSignInApi.getSignInResultFromIntent(data));
        }
    }

    /**
     * Tries a silent Google sign-in on every start. A result that is already available is handled
     * inline; otherwise it arrives through the callback. Either way handleSignInResult runs, so a
     * failed silent sign-in also resets the UI to logged-out.
     */
    @Override
    public void onStart() {
        started = false;
        super.onStart();
        OptionalPendingResult<GoogleSignInResult> pendingResult = Auth.GoogleSignInApi.silentSignIn(googleApiClient);
        if (pendingResult.isDone()) {
            Log.e(logTag, "Yayy!");
            handleSignInResult(pendingResult.get());
        } else {
            pendingResult.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                @Override
                public void onResult(GoogleSignInResult result) {
                    handleSignInResult(result);
                }
            });
        }
    }

    @Override
    public void onStop() {
        started = false;
        super.onStop();
    }

    /**
     * Posts the email, the two social ids and the stored FCM token as a form. A null body or a
     * network failure resets the UI to logged-out. A status of the string false calls registerUser
     * with the locally stored profile; any other status stores the returned user identity and
     * hands the profile fields to saveUserProfile.
     */
    @SuppressLint("WrongConstant")
    public void loginUser(String userEmail, String facebookId, String googleUserId, String fcmToken) {
        try {
            apiService = ApiClient.buildSecondaryClient().create(AuthApi.class);
            FormBody.Builder formBuilder = new FormBody.Builder();

            formBuilder.add("email", userEmail);
            formBuilder.add("facebook_id", facebookId);
            formBuilder.add("google_id", googleUserId);
            formBuilder.add("fcm_token", fcmToken);

            FormBody postData = formBuilder.build();
            apiService.login(postData).enqueue(new Callback<LoginData>() {
                @Override
                public void onResponse(Call<LoginData> call, Response<LoginData> response) {
                    LoginData loginData = response.body();
                    if (loginData == null) {
                        updateLoginUi(false);
                        return;
                    }
                    LoginData.Datalist datalist = loginData.dataist;
                    if (loginData.status.equals("false")) {
                        // no account yet: register with the locally stored profile
                        String gender = prefs.getString(AppUtils.genderKey);
                        String age = String.valueOf(prefs.getInt(AppUtils.ageKey));
                        // Height and weight are sent with their unit suffix, the same form
                        // saveUserProfile parses back. A stored 170.0 with the cm flag set goes
                        // out as 170.0 cm, and a stored 70 with the kg flag unset goes out as 70
                        // lb.
                        String height = prefs.getBoolean(AppUtils.isCmKey)
                                ? prefs.getFloat(AppUtils.heightKey) + " cm"
                                : prefs.getFloat(AppUtils.heightKey) + " ft";
                        String weight = prefs.getBoolean(AppUtils.isKgKey)
                                ? prefs.getInt(AppUtils.weightKey) + " kg"
                                : prefs.getInt(AppUtils.weightKey) + " lb";
                        String dietType = String.valueOf(prefs.getInt(AppUtils.dietTypeKey));
                        String country = prefs.getString(AppUtils.countryKey);
                        String state = prefs.getString(AppUtils.stateKey);
                        String city = prefs.getString(AppUtils.cityKey);
                        String token = prefs.getString(AppUtils.fcmTokenKey);
                        // The given name, family name and email come from fields that
                        // handleSignInResult filled. The mobile number and paid status are sent as
                        // 0, and the Facebook id is sent empty.
                        registerUser(displayName, idToken, email, "0", gender, age, height, weight, dietType, "0",
                                country, state, city, token, "", socialId, userId);
                    } else {
                        // The server's id, email and names replace the local user keys before the
                        // profile fields are parsed.
                        prefs.putString(AppUtils.userIdKey, datalist.getUserId());
                        prefs.putString(AppUtils.userEmailKey, datalist.getEmail());
                        prefs.putString(AppUtils.userFirstNameKey, datalist.getFirstName());
                        prefs.putString(AppUtils.userLastNameKey, datalist.getLastName());
                        saveUserProfile(datalist.getUserId(), datalist.getAge(), datalist.getGender(),
                                datalist.getHeight(), datalist.getWeight(), datalist.getDietType());
                    }
                }
                @Override
                public void onFailure(Call<LoginData> call, Throwable t) {
                    updateLoginUi(false);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the full profile as a form. Only a status of the string true stores the new user id
     * along with the names and email passed in. Any other status shows a toast, while a null body
     * or a network failure is ignored, leaving prefs as they were.
     */
    @SuppressLint("WrongConstant")
    public void registerUser(String firstName, String lastName, String userEmail, String mobileNumber, String gender,
            String age, String height, String weight, String userTypeId, String paidStatus, String countryId,
            String stateId, String cityId, String fcmToken, String facebook, String google, String userImage) {
        try {
            apiService = ApiClient.buildSecondaryClient().create(AuthApi.class);
            FormBody.Builder formBuilder = new FormBody.Builder();

            formBuilder.add("first_name", firstName);
            formBuilder.add("last_name", lastName);
            formBuilder.add("email", userEmail);
            formBuilder.add("mobile_number", mobileNumber);
            formBuilder.add("gender", gender);
            formBuilder.add("age", age);
            formBuilder.add("height", height);
            formBuilder.add("weight", weight);
            formBuilder.add("user_type_id", userTypeId);
            formBuilder.add("paid_status", paidStatus);
            formBuilder.add("country_id", countryId);
            formBuilder.add("state_id", stateId);
            formBuilder.add("city_id", cityId);
            formBuilder.add("fcm_token", fcmToken);
            formBuilder.add("facebook", facebook);
            formBuilder.add("google", google);
            formBuilder.add("user_image", userImage);

            FormBody postData = formBuilder.build();
            apiService.register(postData).enqueue(new Callback<RegisterData>() {
                @Override
                public void onResponse(Call<RegisterData> call, Response<RegisterData> response) {
                    RegisterData registerData = response.body();
                    if (registerData == null) {
                        return;
                    }
                    RegisterData.Datalist datalist = registerData.dataist;
                    // The stored names and email come from this method's own arguments, not from
                    // the response.
                    if (registerData.status.equals("true")) {
                        prefs.putString(AppUtils.userIdKey, datalist.getUserId());
                        prefs.putString(AppUtils.userEmailKey, userEmail);
                        prefs.putString(AppUtils.userFirstNameKey, firstName);
                        prefs.putString(AppUtils.userLastNameKey, lastName);
                    } else {
                        Toast.makeText(MainActivity.this, "Login Failed", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<RegisterData> call, Throwable t) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the server's profile strings into typed prefs, parsing the units out of height and
     * weight. Everything runs in one try, so a parse error stops at that point and only the values
     * already written are kept; the error is logged. Diet labels other than the three known ones
     * leave the stored diet type untouched.
     */
    public void saveUserProfile(String id, String age, String gender, String height, String weight, String dietType) {
        try {
            prefs.putString(AppUtils.userIdKey, id);
            prefs.putInt(AppUtils.ageKey, Integer.parseInt(age));
            prefs.putString(AppUtils.genderKey, gender);
            if (height.contains("cm")) {
                prefs.putBoolean(AppUtils.isCmKey, true);
                String value = height.replace(" cm", "");
                prefs.putFloat(AppUtils.heightKey, Float.parseFloat(value));
            } else {
                // height in feet arrives as "feet.inches ft"
                int dot = height.indexOf(".");
                // Traced for 5.11 ft: the dot is at index 1, so feet is 5. The tail .11 ft loses
                // its dot and unit to give 11, and the stored value is 5.11. Without a dot,
                // indexOf returns -1 and substring throws, which the catch logs.
                int feet = Integer.parseInt(height.substring(0, dot));
                int inches = Integer.parseInt(height.substring(dot).replace(".", "").replace(" ft", ""));
                prefs.putBoolean(AppUtils.isCmKey, false);
                String value = feet + "." + inches;
                prefs.putFloat(AppUtils.heightKey, Float.parseFloat(value));
            }
            // Any weight without kg is treated as pounds. A value such as 70 kg is stored as 70
            // with the kg flag set.
            if (weight.contains("kg")) {
                prefs.putBoolean(AppUtils.isKgKey, true);
                String value = weight.replace(" kg", "");
                prefs.putInt(AppUtils.weightKey, Integer.parseInt(value));
            } else {
                prefs.putBoolean(AppUtils.isKgKey, false);
                String value = weight.replace(" lb", "");
                prefs.putInt(AppUtils.weightKey, Integer.parseInt(value));
            }
            if (dietType.equals("Veg")) {
                prefs.putInt(AppUtils.dietTypeKey, 1);
            } else if (dietType.equals("Non-Veg")) {
                prefs.putInt(AppUtils.dietTypeKey, 2);
            } else if (dietType.equals("Vegan")) {
                prefs.putInt(AppUtils.dietTypeKey, 3);
            }
        } catch (Exception e) {
            Log.e("ploginerror", "" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Binds each home menu row to an openMenuItem position. The covid row and the btncovid button
     * both use 14, which opens the invite screen. Buyers do not see the row at position 6, which
     * opens the purchase screen.
     */
    public void setupMenuItems() {
        LinearLayout menuMt = (LinearLayout)findViewById(R.id.llaymt);
        LinearLayout menuNp = (LinearLayout)findViewById(R.id.llaynp);
        LinearLayout menuTip = (LinearLayout)findViewById(R.id.llaytip);
        LinearLayout menuReport = (LinearLayout)findViewById(R.id.llayreport);
        LinearLayout menuCovid = (LinearLayout)findViewById(R.id.llaycovid);
        LinearLayout menuDiscover = (LinearLayout)findViewById(R.id.llaydiscover);
        LinearLayout menuCustom = (LinearLayout)findViewById(R.id.llaycustom);
        LinearLayout menuRa = (LinearLayout)findViewById(R.id.llayra);
        LinearLayout menuAs = (LinearLayout)findViewById(R.id.llayas);
        LinearLayout menuRemind = (LinearLayout)findViewById(R.id.llayremind);
        LinearLayout menuLo = (LinearLayout)findViewById(R.id.llaylo);
        LinearLayout menuSetting = (LinearLayout)findViewById(R.id.llaysetting);
        LinearLayout menuRate = (LinearLayout)findViewById(R.id.llayrate);
        LinearLayout menuShare = (LinearLayout)findViewById(R.id.llayshare);
        LinearLayout menuRp = (LinearLayout)findViewById(R.id.llayrp);

        LinearLayout btn=(LinearLayout)findViewById(R.id.btncovid);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenuItem(self,14);

            }
        });

        //purchased
        if (prefs.getBoolean(AppUtils.isPurchasedKey)) {
            menuRa.setVisibility(View.GONE);

        }



        menuMt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenuItem(self, 0);
            }
        });

        menuNp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenuItem(self, 1);
            }
        });

        menuTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenuItem(self, 2);
            }
        });

        menuReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenuItem(self, 3);
            }
        });

        menuCovid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenuItem(self, 14);
            }
        });

        menuDiscover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenuItem(self, 4);
            }
        });

        menuCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenuItem(self, 5);
            }
        });

        menuRa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenuItem(self, 6);
            }
        });

        menuAs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenuItem(self, 7);
            }
        });

        menuRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenuItem(self, 8);
            }
        });

        menuLo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenuItem(self, 9);
            }
        });

        menuSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenuItem(self, 10);
            }
        });

        menuRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenuItem(self, 11);
            }
        });

        menuShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenuItem(self, 12);
            }
        });

        menuRp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenuItem(self, 13);
            }
        });
    }


    /**
     * Loads the photo into the avatar when one exists. The check against the text null matches how
     * handleSignInResult turns a missing photo URL into a string. Without a photo, the avatar
     * switches to state 1 and shows the first character of the name on the accent colour. A null
     * or empty name throws inside the try and is only logged.
     */
    public void showProfile(String name, String photo){

        profileName.setText(name);

        if(photo!=null&&!photo.equals("null")){
            profileImage.setState(2);
            RequestOptions diskCacheStrategyOption = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(FitnessApplication.getInstance())
                    .load(photo)
                    .apply(diskCacheStrategyOption)
                    .into(profileImage);

        }else{
            try {
                profileImage.setState(1);
                profileImage.setAvatarBackgroundColor(getResources().getColor(R.color.colorAccent));
                String letter=name.substring(0, 1);
                profileImage.setText(letter);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false for every item, so no drawer menu item is shown as selected and none triggers
     * an action here.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Starts a plain-text ACTION_SEND through the context passed in, carrying a fixed share
     * message with the app's store listing.
     */
    public void shareApp(Context context) {
        context.getPackageName();
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT, "1 Leg Pain relief  - Workout at: https://play.google.com/store/apps/details?id=evtevia.legpainexercise.fastlegpainrelief.exercise");
        i.setType("text/plain");
        context.startActivity(i);
    }

    /**
     * These connection callbacks of the auto-managed Google client do nothing; sign-in results are
     * handled elsewhere.
     */
    @Override
    public void onConnectionFailed(ConnectionResult e) {
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    /**
     * Confirms a full progress reset. YES wipes the databases and helper stores through
     * clearLocalData and removes the progress and diet keys through resetPreferences. It then
     * restarts from the package's launch intent with FLAG_ACTIVITY_CLEAR_TOP and finishes this
     * activity, so the screens rebuild from the emptied state. NO only closes the dialog.
     */
    public void showRestartDialog() {


        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage("Restart Progress ?");
        dialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                //clear progress
                clearLocalData();

                resetPreferences();

                Intent i = self.getPackageManager()
                        .getLaunchIntentForPackage( self.getPackageName() );
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                self.startActivity(i);
                self.finish();

            }
        });
        dialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        final AlertDialog b = dialogBuilder.create();

        // Dialog buttons exist only once the dialog is shown, so their colours are set in the show
        // listener. -2 and -1 are DialogInterface's ids for the negative and positive buttons.
        b.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                b.getButton(-2).setTextColor(self.getResources().getColor(R.color.tbtncolor));

                b.getButton(-1).setTextColor(self.getResources().getColor(R.color.tbtncolor));
            }
        });
        b.show();
    }

    /**
     * Sets a one-shot wake-up alarm 120000 ms, two minutes, ahead that broadcasts to
     * BroadcastManager1111. Using request code 1 with FLAG_UPDATE_CURRENT gives an equal
     * PendingIntent each time, so AlarmManager replaces the earlier alarm instead of adding one
     * per launch. API 23 and up use setExactAndAllowWhileIdle so the alarm can fire in idle mode;
     * 19 to 22 use setExact and older versions plain set. FLAG_IMMUTABLE is added only on the
     * branch where that flag exists.
     */
    public void scheduleReminderAlarm() {
        //call Alarm Broadcast manager
        GregorianCalendar gcalendar = new GregorianCalendar();
        long currenttime = gcalendar.getTimeInMillis();
        currenttime += 1000 * 120;

        Intent alarmintent= new Intent(self, BroadcastManager1111.class);
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >=23)
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, currenttime, PendingIntent.getBroadcast(self, 1, alarmintent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        else if (sdkVersion >=19)
            am.setExact(AlarmManager.RTC_WAKEUP, currenttime, PendingIntent.getBroadcast(self, 1, alarmintent, PendingIntent.FLAG_UPDATE_CURRENT));
        else
            am.set(AlarmManager.RTC_WAKEUP, currenttime, PendingIntent.getBroadcast(self, 1, alarmintent, PendingIntent.FLAG_UPDATE_CURRENT));

    }

    /**
     * Removes the overall totals, the diet date and plan keys, and every per-level key for
     * progress, days left, completion, date and day count. Login, purchase, profile and language
     * keys are kept.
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
        prefs.remove(AppUtils.lv1ProgressKey);
        prefs.remove(AppUtils.lv2ProgressKey);
        prefs.remove(AppUtils.lv3ProgressKey);
        prefs.remove(AppUtils.lv1CompletedKey);
        prefs.remove(AppUtils.lv2CompletedKey);
        prefs.remove(AppUtils.lv3CompletedKey);
        prefs.remove(AppUtils.lv1DateKey);
        prefs.remove(AppUtils.lv2DateKey);
        prefs.remove(AppUtils.lv3DateKey);
        prefs.remove(AppUtils.lv1DayCountKey);
        prefs.remove(AppUtils.lv2DayCountKey);
        prefs.remove(AppUtils.lv3DayCountKey);
        prefs.remove(AppUtils.dietPlanKey);
        prefs.remove(AppUtils.dietDayKey);
        prefs.remove(AppUtils.dietListKey);
        prefs.remove(AppUtils.dietWeekKey);
    }

    /**
     * Deletes the default month database file by its absolute path, then the current language's
     * month database by name, so both copies go when they differ. The helper stores created in
     * onCreate are then cleared one by one.
     */
    public void clearLocalData() {
        File monthData = new File("/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata.db");
        if (monthData.exists()) {
            monthData.delete();
        }
        deleteDatabase(monthDataDb.getDatabaseName());
        goalHelper.clearStatus1();
        goalHelper.clearStatus2();
        goalHelper.clearStatus3();

        weekHelper.clearSlot1();
        weekHelper.clearSlot2();
        weekHelper.clearSlot3();
        calendarHelper.clearData();
        reportHelper.clearExercises();
        notifHelper.clearDietData();
        progressHelper.clearPlans();
        discountPrefs.clearProgress();
    }

    /**
     * Handles the secondary type carried in mDefaulteType with the same routing as the
     * launch-extra switch in onCreate, minus the Default case. A null type does nothing, and an
     * unknown type matches no case.
     */
    public void openNotificationTarget(String otyp,String olink){

        if(otyp!=null){

            switch (otyp) {

                case "Mobile":
                    openUrl(olink);
                    break;

                case "Web":

                    java.util.Date date1 = Calendar.getInstance().getTime();
                    SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd-MMM-yyyy", new Locale("en"));
                    String today1 = dateFormat2.format(date1); // Now use today date.
                    String dateshow = prefs.getString(AppUtils.addDateKey);

                    if (dateshow.isEmpty() || !dateshow.equals(today1)) {
                        Intent imainpage = new Intent(this, Activity_Dietplans.class);
                        imainpage.putExtra("isFrom", true);
                        startActivity(imainpage);

                    } else {
                        Intent imainpage = new Intent(this, Activity_Userdietlist.class);
                        imainpage.putExtra("isFrom2", true);
                        startActivity(imainpage);
                    }



                    break;

                case "Webview":

                    Intent webpage = new Intent(this, Activity_webview.class);
                    webpage.putExtra("link", olink);
                    startActivity(webpage);
                    break;


                case "Blog":
                    Intent blog = new Intent(this, Activity_Blogdetails.class);
                    blog.putExtra("bid", olink);
                    startActivity(blog);

                    break;

                case "Premium":
                    Intent startstart = new Intent(self, Activity_Purchase.class);
                    startActivity(startstart);
                    break;

                case "Ads":
                    Intent startstar = new Intent(self, Activity_Purchase.class);
                    startActivity(startstar);
                    break;




            }
        }

    }

    /**
     * Opens the link with any app that handles ACTION_VIEW. With no such app installed, a toast is
     * shown instead of a crash.
     */
    public void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens this app's store listing, built from getPackageName(), so the user can rate it. The
     * rate dialog reaches it through its five-star path.
     */
    public void openRatePage() {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the exit sheet, anchored to the bottom, once and keeps it in exitDialog for
     * onBackPressed. The native ad is requested while the sheet is built, so it can already be in
     * place when the sheet first opens. Exit dismisses the sheet and finishes this activity; the
     * close icon only dismisses it.
     */
    @SuppressLint("NewApi")
    public void showExitDialog() {
        final View mCustomDialog = getLayoutInflater().inflate(R.layout.dialog_exit, null);
        final RelativeLayout localad = (RelativeLayout) mCustomDialog.findViewById(R.id.localad2);
        final TextView exitBtn = (TextView) mCustomDialog.findViewById(R.id.btnexit);
        final ImageView closeBtn = (ImageView) mCustomDialog.findViewById(R.id.imgclose);
        final ImageView appRat1 = (ImageView) mCustomDialog.findViewById(R.id.imageView);
        final ImageView appRat2 = (ImageView) mCustomDialog.findViewById(R.id.imageView3);
        final TextView appN1 = (TextView) mCustomDialog.findViewById(R.id.appname);
        final HtmlTextView appDes1 = (HtmlTextView) mCustomDialog.findViewById(R.id.appdesc);
        final TextView textupdate = (TextView) mCustomDialog.findViewById(R.id.textView2);
        LinearLayout adcontainer=(LinearLayout)mCustomDialog.findViewById(R.id.adframebottom);
        loadNativeAd(this,adcontainer);


        exitDialog = new Dialog(self, R.style.MaterialDialogSheet);
        exitDialog.setContentView(mCustomDialog);
        exitDialog.setCancelable(true);
        exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        exitDialog.getWindow().setGravity(Gravity.BOTTOM);

        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                finish();
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });




    }

    /**
     * Back closes an open drawer first. Otherwise it shows the exit sheet rather than leaving, so
     * back never finishes the activity by itself.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(Gravity.LEFT)) {
            drawer.closeDrawers();
        } else {
            exitDialog.show();

        }
    }
    /**
     * Removes the pending automatic rate prompt and dismisses any dialogs still on screen before
     * the window goes away. This keeps a callback from showing a dialog for a finished activity
     * and keeps a shown dialog from outliving its window.
     */
    @Override
    public void onDestroy() {
        if(rateHandler!=null&&rateRunnable!=null){
            rateHandler.removeCallbacks(rateRunnable);
        }
        if(rateDialog != null && rateDialog.isShowing()) {
            rateDialog.dismiss();
        }
        if(feedbackDialog != null && feedbackDialog.isShowing()) {
            feedbackDialog.dismiss();
        }
        if(flipHandler!=null&&flipRunnable!=null){
            flipHandler.removeCallbacks(flipRunnable);
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();

    }
    /**
     * Re-reads prefs each time the screen returns, since other screens change the week start, the
     * goal day and the level progress. These calls run before super.onResume(), and all three rely
     * on views bound in onCreate.
     */
    @Override
    public void onResume() {


        refreshWeekDays();
        refreshGoalDay();
        updateProgressViews();

        if(bpAdapter!=null){
            bpAdapter.resume();
        }
        super.onResume();
    }

    /**
     * Builds a fresh rate dialog on each call and keeps it in rateDialog for onDestroy. OK with
     * five stars marks rating as done and opens the store page; OK with fewer stars switches to
     * the feedback dialog. Closing or cancelling sets the static rateDialogClosed flag, which
     * stops the automatic prompt until the process ends.
     */
    public void showRateDialog() {

        rateDialog = new Dialog(this);
        rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.setContentView(R.layout.dialog_rateexperience);

        TextView yesButton = (TextView) rateDialog.findViewById(R.id.btnok);
        TextView noButton = (TextView) rateDialog.findViewById(R.id.btnclose);
        TextView descText = (TextView) rateDialog.findViewById(R.id.txtdesx);
        SmileyRatingView smiley_view = rateDialog.findViewById(R.id.smiley_view);
        RatingBar rating_bar = rateDialog.findViewById(R.id.rating_bar);
        rating_bar.setRating(0);

        descText.setText("Do you like this App ?");


        rating_bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float newRating, boolean fromUser) {
                // A bar value of 1 to 5 stars maps to 0 to 4 for the smiley and the captions. A
                // value of 0 gives -1, which matches no caption case, so the text stays as it was.
                rating = (int) (newRating - 1);
                Log.d("Rating", String.valueOf(rating));

                smiley_view.setSmiley(rating);

                switch(rating) {
                    case 0:

                        descText.setText("Hated it");
                        break;
                    case 1:

                        descText.setText("Disliked it!");
                        break;
                    case 2:

                        descText.setText("It's Ok");
                        break;
                    case 3:

                        descText.setText("Liked it!");
                        break;
                    case 4:

                        descText.setText("Loved it");
                        break;

                }

            }
        });

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rating==4) {

                    rateDialog.dismiss();
                    // Setting this key stops the automatic prompt on every later launch, unlike
                    // rateDialogClosed, which lasts only for the process.
                    prefs.putBoolean(AppUtils.rateDialogKey, true);
                    openRatePage();
                }else{
                    rateDialog.dismiss();
                    showFeedbackDialog();
                }

            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.rateDialogClosed = true;
                rateDialog.dismiss();

            }
        });
        rateDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                AppUtils.rateDialogClosed = true;
            }
        });

        // The full-width layout is applied after show(), once the dialog window is in use. The
        // existing attributes are copied first, so only the width and height change.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        lp.copyFrom(rateDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        rateDialog.show();

        rateDialog.getWindow().setAttributes(lp);
    }


    /**
     * Opens a checklist of feedback labels with the free-text box visible from the start. The
     * txtothers view is hidden here, and its click handler would swap it for the text box with a
     * zoom-in animation. SUBMIT gathers up to five ticked labels in tick order, plus the comment
     * and the stored user id, and passes them to submitFeedback. CANCEL or cancelling sets
     * rateDialogClosed, as the rate dialog does.
     */
    public void showFeedbackDialog() {
        final AlertDialog.Builder feedbackDialogBuilder = new AlertDialog.Builder(this, R.style.MaterialThemeDialog);
        final View feedView = LayoutInflater.from(this).inflate(R.layout.content_feedbox, null);
        feedbackDialogBuilder.setView(feedView);
        final TextView txt = (TextView) feedView.findViewById(R.id.txtothers);
        final EditText customfeedback = (EditText) feedView.findViewById(R.id.customfeedback);
        txt.setVisibility(View.GONE);
        customfeedback.setVisibility(View.VISIBLE);
        txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                txt.setVisibility(View.GONE);
                customfeedback.setVisibility(View.VISIBLE);
                Animation anim = AnimationUtils.loadAnimation(MainActivity.this, R.anim.zoom_in);
                customfeedback.startAnimation(anim);

            }
        });
        // Five initial check states, all unticked, one for each checklist row.
        final boolean[] feedlist = {false, false, false, false,false};
        selectedFeedback.clear();
        feedbackDialogBuilder.setTitle("Your Feedback is useful");
        feedbackDialogBuilder.setMultiChoiceItems(feedbackOptions, feedlist, new DialogInterface.OnMultiChoiceClickListener() {


            @Override
            public void onClick(DialogInterface dialog, int index, boolean isChecked) {

                if (isChecked) {
                    selectedFeedback.add(feedbackOptions[index]);

                } else {
                    selectedFeedback.remove(feedbackOptions[index]);
                }
            }
        });

        feedbackDialogBuilder.setPositiveButton("SUBMIT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                dialog.dismiss();

                String mOption1="";
                String mOption2="";
                String mOption3="";
                String mOption4="";
                String mOption5="";
                // Each selected label goes into the slot matching its tick order. With three
                // ticks, option1 to option3 get the labels, and option4 and option5 stay empty
                // strings.
                if(selectedFeedback.size()!=0){

                    mOption1 = selectedFeedback.get(0);
                }

                if(selectedFeedback.size()==2){

                    mOption2 = selectedFeedback.get(1);
                }

                if(selectedFeedback.size()==3){

                    mOption2 = selectedFeedback.get(1);
                    mOption3 = selectedFeedback.get(2);
                }

                if(selectedFeedback.size()==4){

                    mOption2 = selectedFeedback.get(1);
                    mOption3 = selectedFeedback.get(2);
                    mOption4 = selectedFeedback.get(3);
                }

                if(selectedFeedback.size()==5){

                    mOption2 = selectedFeedback.get(1);
                    mOption3 = selectedFeedback.get(2);
                    mOption4 = selectedFeedback.get(3);
                    mOption5 = selectedFeedback.get(4);
                }

                String muserid=prefs.getString(AppUtils.userIdKey);
                String mcomment=customfeedback.getText().toString();

                submitFeedback(mOption1,mOption2,mOption3,mOption4,mOption5,mcomment,muserid);

            }
        });
        feedbackDialogBuilder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                AppUtils.rateDialogClosed = true;
                dialog.dismiss();

            }
        });

        feedbackDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                AppUtils.rateDialogClosed = true;
            }
        });
        feedbackDialog = feedbackDialogBuilder.create();
        feedbackDialog.show();
    }

    /**
     * Requests one native ad for the ad unit id in AppUtils.emptyText3. When it loads, it makes
     * the container visible and replaces the container's children with a filled ad_content view.
     * Image assets are requested as drawables rather than URLs, which populateNativeAd relies on.
     * The context must be an Activity, since its layout inflater is reached through a cast. A
     * failed load is only logged.
     */
    public void loadNativeAd(final Context context, final LinearLayout container){

        AdLoader.Builder adBuilder = new AdLoader.Builder(context, AppUtils.emptyText3);

        NativeAd.OnNativeAdLoadedListener nativeAdListener=new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                container.setVisibility(View.VISIBLE);
                NativeContentAdView adView = (NativeContentAdView) ((Activity)context).getLayoutInflater()
                        .inflate(R.layout.ad_content, null);
                populateNativeAd(nativeAd, adView);

                // Clearing first keeps a single ad view in the container if an ad loads more than
                // once.
                container.removeAllViews();
                container.addView(adView);
            }

        };

        adBuilder.forNativeAd(nativeAdListener);

        NativeAdOptions.Builder reqBuilder= new NativeAdOptions.Builder();
        VideoOptions.Builder optionsBuilder = new VideoOptions.Builder();
        reqBuilder.setReturnUrlsForImageAssets(false);
        reqBuilder.setVideoOptions(optionsBuilder.build());

        adBuilder.withNativeAdOptions(reqBuilder.build());

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("error", "Failed to load native ad:: "+errorCode);
            }
        };
        adBuilder.withAdListener(adListener);
        adBuilder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Posts the five options, the comment and the user id; the fifth option goes out under the
     * other field. Any server response, whatever its body, marks the rate prompt as done and shows
     * a toast. A network failure changes nothing, so the automatic prompt can come back on a later
     * launch.
     */
    @SuppressLint("WrongConstant")
    public void submitFeedback(String mOption1, String mOption2,String mOption3,String mOption4,String mOption5,String mcomment,String muser) {
        try {
            apiService = ApiClient.buildSecondaryClient().create(AuthApi.class);
            FormBody.Builder formBuilder = new FormBody.Builder();

            formBuilder.add("option1", mOption1);
            formBuilder.add("option2", mOption2);
            formBuilder.add("option3", mOption3);
            formBuilder.add("option4", mOption4);
            formBuilder.add("other", mOption5);
            formBuilder.add("comment", mcomment);
            formBuilder.add("user_id", muser);

            FormBody postData = formBuilder.build();
            apiService.sendFeedback(postData).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String postResponse = response.body();

                    prefs.putBoolean(AppUtils.rateDialogKey, true);
                    Toast.makeText(MainActivity.this, "Feedback Submitted", Toast.LENGTH_SHORT).show();

                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the three level cards together with their days-left text, percent text and ring for
     * updateProgressViews, starts the discount flipper and wires up the info cards. Buyers lose
     * the two lock icons and the discount card. A tap on a level card only sets started.
     */
    public void bindMainViews(){


        cardView = (RelativeLayout) findViewById(R.id.cardview);
        daysLeft = (TextView)findViewById(R.id.mdaysLeft);
        percentScore = (TextView)findViewById(R.id.mpercentScore);
        progress = (CircularProgressBar)findViewById(R.id.mprogress);

        cardView1 = (RelativeLayout) findViewById(R.id.cardview1);
        daysLeft1 = (TextView)findViewById(R.id.mdaysLeft1);
        percentScore1 = (TextView)findViewById(R.id.mpercentScore1);
        progress1 = (CircularProgressBar)findViewById(R.id.mprogress1);

        ImageView imglockone=(ImageView)findViewById(R.id.imglock1);

        cardView2 = (RelativeLayout) findViewById(R.id.cardview2);
        daysLeft2 = (TextView)findViewById(R.id.mdaysLeft2);
        percentScore2 = (TextView)findViewById(R.id.mpercentScore2);
        progress2 = (CircularProgressBar)findViewById(R.id.mprogress2);
        ImageView imglocktwo=(ImageView)findViewById(R.id.imglock2);


        //home infocard
        LinearLayout injurelay = (LinearLayout)findViewById(R.id.btninfo);
        LinearLayout nutrilay = (LinearLayout)findViewById(R.id.btninfo1);
        LinearLayout precaulay = (LinearLayout)findViewById(R.id.btninfo3);

        ViewFlipper viewFlipper  = (ViewFlipper) findViewById(R.id.disflipperid);
        viewFlipper.startFlipping();
        final RelativeLayout carddiscount = (RelativeLayout) findViewById(R.id.carddiscount);
        carddiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent n = new Intent(MainActivity.this,Activity_Purchase.class);
                startActivity(n);

            }
        });
        //purchased
        if (prefs.getBoolean(AppUtils.isPurchasedKey)) {
            imglockone.setVisibility(View.GONE);
            imglocktwo.setVisibility(View.GONE);
            carddiscount.setVisibility(View.GONE);
        }


        // The three info cards open the same screen, with pos and imgnum set to 0, 1 and 2 in
        // turn.
        injurelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent n = new Intent(MainActivity.this,Activity_Allinfos.class);
                n.putExtra("pos",0);
                n.putExtra("imgnum",0);
                startActivity(n);
            }
        });

        nutrilay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent n = new Intent(MainActivity.this,Activity_Allinfos.class);
                n.putExtra("pos",1);
                n.putExtra("imgnum",1);
                startActivity(n);
            }
        });

        precaulay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent n = new Intent(MainActivity.this,Activity_Allinfos.class);
                n.putExtra("pos",2);
                n.putExtra("imgnum",2);
                startActivity(n);
            }
        });





        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!started){
                    started = true;

                }

            }
        });
        cardView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!started){
                    started = true;

                }

            }
        });
        cardView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!started){
                    started = true;

                }

            }
        });



    }


    /**
     * Subscribes to the news topic and, if a token is already available, registers it once per
     * process. The static deviceTokenSent flag is set only after a server response. getToken can
     * return null before a token exists, and then nothing is sent.
     */
    public final void subscribeToNews() {
        FirebaseMessaging.getInstance().subscribeToTopic("news");
        Log.d("AndroidBash", "Subscribed");
        String token = FirebaseInstanceId.getInstance().getToken();
        if(token!=null){
            if(!AppUtils.deviceTokenSent){
                registerDeviceToken(token);
            }

            Log.d("AndroidBash", token);

        }

    }

    /**
     * Posts the token with the device id stored under device_id and a description built from the
     * brand, device and manufacturer plus a fixed version label. Any response sets
     * deviceTokenSent, so subscribeToNews stops sending it again. A failure leaves the flag unset,
     * so the next creation of this screen tries again.
     */
    @SuppressLint({"WrongConstant","HardwareIds"})
    public void registerDeviceToken(String token) {
        try {
            apiService = ApiClient.buildSecondaryClient().create(AuthApi.class);

            String mdevice= prefs.getString("device_id");

            String mdetails= Build.BRAND + ", "
                    + Build.DEVICE + ", "
                    + Build.MANUFACTURER + ", "
                    + "1.0.3";


            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.add("device_token",token);
            formBuilder.add("device_id",mdevice);
            formBuilder.add("device_info",mdetails);

            FormBody postData = formBuilder.build();
            Log.e("Deviceid",mdevice);
            apiService.registerDevice(postData).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String postResponse = response.body();

                    AppUtils.deviceTokenSent=true;

                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Once a goal day is stored, swaps the set-goal prompt for the goal panel and shows the count
     * as /n, for example /5. A value of 0 changes nothing and keeps the layout chosen in onCreate.
     */
    public void refreshGoalDay(){
        if(prefs.getInt("goalday")!=0){
            goalLayout.setVisibility(View.VISIBLE);
            setGoalLayout.setVisibility(View.GONE);
            goalDayText.setText("/"+prefs.getInt("goalday"));


        }
    }
    /**
     * Rebuilds the week strip from today's cursor with the same fdow shifts as onCreate, but only
     * when fdow is non-zero; with 0, the list built in onCreate stays. The list is cleared before
     * it is refilled, so it keeps exactly seven entries, and the adapter is then told to redraw.
     */
    public void refreshWeekDays(){
        weekDate =  DateCursor.getToday();
        int i=prefs.getInt("fdow");

        if(i!=0){
            if(weekDate!=null){
                if(i==1){
                    weekDate = weekDate.shift(3);
                }else if(i==2){
                    weekDate = weekDate.shift(4);
                }else if(i==3){
                    weekDate = weekDate.shift(2);
                }
            //for showing the custom days
            }
            weekGoals.clear();
            for (int w = -3; w<=3; w++) {
                Weekgoalmodal list = new Weekgoalmodal();
                String datelong = (String) DateFormat.format("dd", parseDate(String.valueOf(weekDate!=null?weekDate.getDateString(w):null)));
                Log.e("dates", datelong);
                list.setName(toNumberString(datelong));
                weekGoals.add(list);

            }
            try {
                dayGridAdapter.notifyDataSetChanged();

            } catch (Exception e) {
                e.printStackTrace();
            }


        }


    }
    /**
     * Writes each level's percent, days-left text and ring value from prefs. The ring and the
     * percent text read the same key, so they always agree. Only level 2 falls back to 28 days
     * left when its stored text is empty; levels 1 and 3 append the suffix to whatever is stored.
     */
    public void updateProgressViews(){
        //option1
        percentScore.setVisibility(View.VISIBLE);
        String scoreprog = prefs.getInt(AppUtils.allDayProgressKey)+"%";
        String daysL = prefs.getString(AppUtils.dayLeftKey)+" days left";
        daysLeft.setText(daysL);
        percentScore.setText(scoreprog);

        progress.setProgressBarColor(getResources().getColor(R.color.homeprogresscolor));
        progress.setProgress(prefs.getInt(AppUtils.allDayProgressKey));

        //option2
        percentScore1.setVisibility(View.VISIBLE);
        String scoreprog22 = prefs.getInt(AppUtils.lv2AllDayProgressKey)+"%";
        String daysL1 = prefs.getString(AppUtils.dayLv2LeftKey).isEmpty()?"28 days left":prefs.getString(AppUtils.dayLv2LeftKey)+" days left";
        daysLeft1.setText(daysL1);
        percentScore1.setText(scoreprog22);
        progress1.setProgress(prefs.getInt(AppUtils.lv2AllDayProgressKey));
        progress1.setProgressBarColor(getResources().getColor(R.color.homeprogresscolor));

        //option3
        percentScore2.setVisibility(View.VISIBLE);
        String scoreprog3 = prefs.getInt(AppUtils.lv3AllDayProgressKey)+"%";
        String daysL2 = prefs.getString(AppUtils.dayLv3LeftKey)+" days left";
        daysLeft2.setText(daysL2);
        percentScore2.setText(scoreprog3);

        progress2.setProgress(prefs.getInt(AppUtils.lv3AllDayProgressKey));
        progress2.setProgressBarColor(getResources().getColor(R.color.homeprogresscolor));



    }
    /**
     * Parses a yyyy-MM-dd string such as a DateCursor date string. Anything else, including the
     * text null, is logged and returns null.
     */
    public Date parseDate(String date) {

        final String inputFormat = "yyyy-MM-dd";
        SimpleDateFormat inputParser = new SimpleDateFormat(inputFormat);
        Date parsed = null;
        try {
            parsed = inputParser.parse(date);
            System.out.println(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parsed;
    }

}
