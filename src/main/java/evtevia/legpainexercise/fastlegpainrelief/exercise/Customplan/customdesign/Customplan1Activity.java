/*
 * Shows a screen where the user picks one of ten workout categories from a horizontal strip and
 * sees that category's exercises in a vertical list. The first five rows are open; later rows are
 * gated by a purchase flag, a per-category reward flag and a coin balance, all read from
 * PrefsStore. Tapping a category starts three WorkoutLevelTask runs, one per level number; each
 * loads that level's days and hands every day's JSON id list to a WorkoutIdTask, which parses the
 * ids into the shared workoutIds field and installs a fresh ExerciseAdapter over them.
 * ExerciseAdapter looks up each id in MonthDatabase as a row binds, and on a tap either opens
 * Activity_Exercisedetail or shows a coin dialog that can spend 200 coins to unlock the category.
 * onCreate must run first: it builds workoutStore and monthDatabase, which the tasks and adapter
 * read, and starts a banner ad whose failures schedule a retry 30 seconds later.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Customplan.customdesign;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Exercisedetail;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_MyTraining;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Purchase;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_EarnActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.WorkoutModal;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import unnamed.MonthDataHelper;
import unnamed.PrefsStore;
import com.google.android.gms.ads.AdListener;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import unnamed.AppUtils;
import com.google.gson.reflect.TypeToken;
import unnamed.WorkoutStore;
import unnamed.WorkoutDay;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.DatabaseHelper;
import com.bumptech.glide.request.RequestOptions;
import unnamed.MonthDatabase;

/**
 * The fields below are shared on purpose. The adapters and tasks are inner classes, so they read
 * and overwrite workoutIds, workoutDays, currentWorkout, monthDatabase and exerciseAdapter
 * directly instead of receiving copies. A write made by one of them is seen by all the others.
 */
public class Customplan1Activity extends AppCompatActivity {
    /**
     * Holds the banner only after one loads. loadBannerAd empties it right after each request and
     * adds the AdView in onAdLoaded, so between those two points it has no children.
     */
    public FrameLayout adFrame;
    /**
     * exerciseRecycler is given a new ExerciseAdapter each time a WorkoutIdTask reports, so its
     * rows are replaced rather than updated in place. categoryRecycler keeps one CategoryAdapter
     * for the life of the screen.
     */
    public RecyclerView exerciseRecycler, categoryRecycler;
    /**
     * Stays null until the first WorkoutIdTask posts its adapter to the UI thread, and each later
     * post replaces it. onResume depends on its try block for the null case.
     */
    public ExerciseAdapter exerciseAdapter;

    /**
     * Made visible when a banner loads and hidden when a load fails, so the bar around the ad
     * shows only while an ad is present.
     */
    public LinearLayout bottomBar;
    /**
     * Placeholder shown while the first banner request is pending. Both the loaded and the failed
     * callbacks hide it, and nothing here shows it again before a retry.
     */
    public ShimmerFrameLayout shimmerContainer;
    /**
     * Chosen in onCreate from languageCode, so the asset database it opens matches the language
     * just applied. It is created and opened in onCreate and read nowhere else in this class.
     */
    public MonthDataHelper monthDataHelper;
    /**
     * Read from PrefsStore under AppUtils.languageKey. It picks both the app locale and the
     * monthdata file, and the chain of equals calls in onCreate needs it to be non-null.
     */
    public String languageCode;
    public PrefsStore prefs;

    /* MonthDatabase */
    public WorkoutStore workoutStore;
    /**
     * Read on a background thread by WorkoutIdTask and on the UI thread by ExerciseAdapter. The
     * adapter's constructor and every row bind assign a new MonthDatabase to this same field,
     * because the adapter has no field of that name.
     */
    public MonthDatabase monthDatabase;

    /**
     * Set from the "pname" extra when the screen is opened with extras. It is forwarded to every
     * new ExerciseAdapter, which passes it on to the detail screen under the same key.
     */
    public String planName;

    public int selectedLevel;

    /**
     * Index into categories of the highlighted chip. CategoryAdapter writes it on a tap and
     * compares against it on every bind. Its default of 0 matches the levels 31 to 33 that
     * onCreate loads for the first category.
     */
    public int selectedCategory;

    /* For Load 10 Category */
    public ArrayList<String> categories = new ArrayList<>(Arrays.asList("Lower Body Burn Workout",
            "Hot Belly Fat Burn  Workout", "Beauty Breast life Workout",
            "Full Body HIIT Workout", "Upper Body Burn Workout", "Lean Legs workout", "Booty Pump JenoLo Workout", "Sexy sixpack Abs Workout", "Toned Arm workout", "Flawlees Back Workout"));

    /**
     * Turns a day's workout-id string, a JSON array such as ["a","b"], into a List<String> with
     * Gson. The anonymous TypeToken subclass keeps the List<String> element type that erasure
     * would otherwise drop. A null input returns null, and malformed JSON makes Gson throw, which
     * the caller's catch block absorbs.
     */
    public static List<String> parseIdList(String string) {
        if (string == null) return null;
        Gson gson = new Gson();
        Type type = new TypeToken<List<String>>() {}.getType();
        return gson.fromJson(string, type);
    }

    /**
     * Replaced wholesale by every WorkoutIdTask with the ids it parsed.
     * ExerciseAdapter.onBindViewHolder reads this field rather than the list it was given, so rows
     * always look up ids in the list from the most recent task.
     */
    public List<String> workoutIds = new ArrayList<>();

    /**
     * Reassigned on every row bind, so it holds the workout of the last row bound. The click
     * listeners log its title, which can therefore belong to a different row than the one tapped.
     */
    public WorkoutModal currentWorkout;


    /**
     * Every WorkoutIdTask appends one WorkoutDay per id here, and nothing in this class clears it.
     * Entries from earlier category taps therefore stay in the list.
     */
    public List<WorkoutDay> workoutDays = new ArrayList<>();
    /**
     * Holds the raw JSON id string of the most recent day handled in
     * WorkoutLevelTask.onPostExecute.
     */
    public String currentWorkoutName;

    /**
     * Incremented once per day across every WorkoutLevelTask run and never reset here. For
     * example, if each of the three start-up levels held 30 days, it would reach 90 before any
     * tap.
     */
    public int loadedCount;
    /**
     * Set to true whenever the launching Intent carries any extras at all, even without a "pname"
     * entry. It is forwarded to each ExerciseAdapter and on to the detail screen as the "update"
     * extra.
     */
    public boolean isUpdate = false;

    /**
     * Finishes this screen through the default back handling and then starts Activity_MyTraining.
     * The system back key, the toolbar arrow and a cancelled dialog all route here, so each of
     * them lands on the training list. Starting an activity from one that is finishing is allowed,
     * which is why this order works.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(Customplan1Activity.this, Activity_MyTraining.class));

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, since every view field comes from
        // it.
        setContentView(R.layout.activity_customplan1);
        /*for status bar */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from API 21, hence the version check. The
            // draw-system-bar-backgrounds flag is needed for the window to paint that color.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.scolor2));
        }
        // Both stores are built before the WorkoutLevelTask runs at the end of this method,
        // because those tasks and the adapters they install read them.
        workoutStore = new WorkoutStore(this);
        monthDatabase = new MonthDatabase(this);
        categoryRecycler = findViewById(R.id.cate_recycle);
        exerciseRecycler = findViewById(R.id.diet_recyclerviews);
        
        shimmerContainer = findViewById(R.id.shimmer_container);
        adFrame = findViewById(R.id.adframe4);
        
        FitnessApplication.isAdLoader(shimmerContainer);
        bottomBar = findViewById(R.id.bottombar);
        
        // The retry fields adDelaySeconds, handler and adRetryRunnable are declared further down
        // but initialized when the object is constructed. They therefore already exist here if
        // this first request fails.
        loadBannerAd(Customplan1Activity.this, adFrame, shimmerContainer, bottomBar);
        // A layout manager is set up front so the list can lay out before the first adapter
        // arrives. Each WorkoutIdTask sets a new one anyway.
        exerciseRecycler.setLayoutManager(new LinearLayoutManager(Customplan1Activity.this, RecyclerView.VERTICAL, false));
        Bundle extras = getIntent().getExtras();
        // planName and isUpdate change only when extras exist. Otherwise planName stays null and
        // isUpdate stays false, and both are forwarded to the detail screen as they are.
        if (extras != null) {
            planName = extras.getString("pname");
            isUpdate = true;
        }

        // The adapter keeps the same categories list object, so the strip and the names passed to
        // the tasks come from one source.
        CategoryAdapter categoryAdapter = new CategoryAdapter(Customplan1Activity.this, categories);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(Customplan1Activity.this, RecyclerView.HORIZONTAL, false));
        categoryRecycler.setAdapter(categoryAdapter);
        /*MonthData*/
        prefs = new PrefsStore(this);
        languageCode = prefs.getString(AppUtils.languageKey);
        AppUtils.setAppLocale(this, languageCode);
        // Each listed code opens its own asset database file. Any other code falls through to
        // monthdata.db in the final else.
        if (languageCode.equals("ar")) {
            monthDataHelper = new MonthDataHelper(this, "monthdata_ar.db");
        } else if (languageCode.equals("bn")) {
            monthDataHelper = new MonthDataHelper(this, "monthdata_bn.db");
        } else if (languageCode.equals("da")) {
            monthDataHelper = new MonthDataHelper(this, "monthdata_da.db");
        } else if (languageCode.equals("es")) {
            monthDataHelper = new MonthDataHelper(this, "monthdata_es.db");
        } else if (languageCode.equals("fa")) {
            monthDataHelper = new MonthDataHelper(this, "monthdata_fa.db");
        } else if (languageCode.equals("fr")) {
            monthDataHelper = new MonthDataHelper(this, "monthdata_fr.db");
        } else if (languageCode.equals("hi")) {
            monthDataHelper = new MonthDataHelper(this, "monthdata_hi.db");
        } else if (languageCode.equals("in")) {
            monthDataHelper = new MonthDataHelper(this, "monthdata_in.db");
        } else if (languageCode.equals("it")) {
            monthDataHelper = new MonthDataHelper(this, "monthdata_it.db");
        } else if (languageCode.equals("ko")) {
            monthDataHelper = new MonthDataHelper(this, "monthdata_ko.db");
        } else if (languageCode.equals("nl")) {
            monthDataHelper = new MonthDataHelper(this, "monthdata_nl.db");
        } else if (languageCode.equals("pa")) {
            monthDataHelper = new MonthDataHelper(this, "monthdata_pa.db");
        } else if (languageCode.equals("pl")) {
            monthDataHelper = new MonthDataHelper(this, "monthdata_pl.db");
        } else if (languageCode.equals("pt")) {
            monthDataHelper = new MonthDataHelper(this, "monthdata_pt.db");
        } else if (languageCode.equals("ru")) {
            monthDataHelper = new MonthDataHelper(this, "monthdata_ru.db");
        } else if (languageCode.equals("sv")) {
            monthDataHelper = new MonthDataHelper(this, "monthdata_sv.db");
        } else if (languageCode.equals("ta")) {
            monthDataHelper = new MonthDataHelper(this, "monthdata_tv.db");
        } else if (languageCode.equals("te")) {
            monthDataHelper = new MonthDataHelper(this, "monthdata_te.db");
        } else if (languageCode.equals("th")) {
            monthDataHelper = new MonthDataHelper(this, "monthdata_th.db");
        } else if (languageCode.equals("tr")) {
            monthDataHelper = new MonthDataHelper(this, "monthdata_tr.db");
        } else if (languageCode.equals("zh")) {
            monthDataHelper = new MonthDataHelper(this, "monthdata_zh.db");
        } else {
            monthDataHelper = new MonthDataHelper(this, "monthdata.db");
        }

        try {
            // Creates the database only when exists() reports it missing. Any failure is printed
            // and ignored, and open() below is still attempted.
            if (monthDataHelper.exists()) {
                Log.e("TAG", "Data Base Already Exists");
            } else {
                monthDataHelper.create(); //create db here..
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // open() must follow the exists/create step so the file is there to open. Its failure
            // is likewise only printed.
            monthDataHelper.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // DatabaseHelper follows the same check, create, then open order as monthDataHelper, with
        // errors printed and otherwise ignored. The local db is not kept once onCreate returns.
        DatabaseHelper db = new DatabaseHelper(this);
        try {
            if (db.exists()) {
                Log.e("TAG", "Data Base Already Exists");
            } else {
                db.create(); //create db here..
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            db.open();
        } catch (Exception e) {
            e.printStackTrace();
        }




        // Loads the first category at start-up the same way a tap on its chip would. 31, 32 and 33
        // are firstLevels[0], secondLevels[0] and thirdLevels[0], paired with the name at
        // categories.get(0).
        WorkoutLevelTask workoutLevelTask = new WorkoutLevelTask(31, "Lower Body Burn Workout");
        // AsyncTask.execute runs tasks one after another on a single background thread. These
        // three load in the order 31, 32, 33, and their onPostExecute calls then queue
        // WorkoutIdTask runs behind whatever is already waiting.
        workoutLevelTask.execute();

        WorkoutLevelTask workoutLevelTask1 = new WorkoutLevelTask(32, "Lower Body Burn Workout");
        workoutLevelTask1.execute();

        WorkoutLevelTask workoutLevelTask2 = new WorkoutLevelTask(33, "Lower Body Burn Workout");
        workoutLevelTask2.execute();

        ImageView btnback = findViewById(R.id.btnback);
        // The toolbar arrow reuses onBackPressed, so it also opens Activity_MyTraining.
        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


    }
    @Override
    public void onResume() {
        super.onResume();
        try {

            // Rebinding on return re-reads the purchase flag, the reward flags and the coin count,
            // so lock icons reflect changes made on the purchase, earn or detail screens. Before
            // any WorkoutIdTask has posted an adapter the field is null and this call throws; the
            // empty catch absorbs that.
            exerciseAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    ;


    /**
     * Builds a new AdView on every call, first or retry, and requests a banner. Its callbacks
     * either swap the banner into frameLayout or schedule another call of this method through
     * handler. Any exception during setup is printed, and the screen carries on without an ad.
     */
    public void loadBannerAd(final Context context, final FrameLayout frameLayout, final ShimmerFrameLayout shimmerFrameLayout, LinearLayout linearLayout) {
        try {


            // A new AdView per call means a retry never reuses a view that already failed.
            final AdView bannerAdView = new AdView(context);
            bannerAdView.setAdSize(AdSize.BANNER);
            bannerAdView.setAdUnitId(AppUtils.bannerAdUnitId);
            bannerAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    if (frameLayout != null) {
                        // Removes any earlier banner so only the newest AdView sits in the frame.
                        frameLayout.removeAllViews();
                    }
                    ;
                    frameLayout.addView(bannerAdView);
                    // The frame and the bottom bar become visible together, undoing what an
                    // earlier failure hid.
                    frameLayout.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // On failure the placeholder and the bottom bar are hidden, and a retry is
                    // scheduled below.
                    shimmerFrameLayout.setVisibility(View.GONE);
                    super.onAdFailedToLoad(i);
                    linearLayout.setVisibility(View.GONE);
                    // Removing any pending retry first keeps at most one queued, so repeated
                    // failures never stack several loads.
                    handler.removeCallbacks(adRetryRunnable);
                    // With adDelaySeconds at 30 the delay is 30 * 1000 = 30,000 ms. The retry
                    // calls loadBannerAd again with the activity's own views.
                    handler.postDelayed(adRetryRunnable, (adDelaySeconds * 1000));
                }
            });
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            // loadAd returns at once and its callbacks arrive later, so the frame is emptied here
            // before onAdLoaded can add the banner.
            bannerAdView.loadAd(adRequest);
            if (frameLayout != null) {
                frameLayout.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public int adDelaySeconds = 30;
    /**
     * Created with the no-argument constructor while the activity object is built, so it uses the
     * Looper of that thread. Retries therefore run on the UI thread, where the views may be
     * touched.
     */
    public final Handler handler = new Handler();
    /**
     * A single shared instance, so the removeCallbacks call in the failure callback can find and
     * drop a retry that is already posted.
     */
    public final Runnable adRetryRunnable = new AdRetryRunnable();

    public class AdRetryRunnable implements Runnable {
        @Override
        public void run() {
            // Passes the activity's own fields rather than arguments, so each retry targets the
            // same frame, placeholder and bar as the first request.
            loadBannerAd(Customplan1Activity.this, adFrame, shimmerContainer, bottomBar);
        }
    }
    /*custom adapter for category */
    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
        public ArrayList<String> categories;
        public Context context;

        /**
         * Level numbers per category index, three per category: index i maps to 31+3i, 32+3i and
         * 33+3i. For example, index 2 gives 37, 38 and 39. The trailing commas add no elements, so
         * each array has ten entries, one per category.
         */
        public int[] firstLevels = { 31, 34, 37, 40, 43, 46, 49, 52, 55, 58,  };
        public int[] secondLevels = { 32, 35, 38, 41, 44, 47, 50, 53, 56, 59,  };
        public int[] thirdLevels = { 33, 36, 39, 42, 45, 48, 51, 54, 57, 60};

        /**
         * Keeps the given list itself, so this adapter and the activity share one categories
         * object.
         */
        public CategoryAdapter(Context context, ArrayList<String> categories) {
            this.categories = categories;
            this.context = context;

        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each chip inflates item_dietcategories. The holder's two views are looked up here
            // rather than in the holder's constructor.
            View view = LayoutInflater.from(context).inflate(R.layout.item_dietcategories, parent, false);
            CategoryViewHolder viewHolder = new CategoryViewHolder(view);
            viewHolder.cardLayout = view.findViewById(R.id.cardlay);
            viewHolder.titleText = view.findViewById(R.id.cattitle);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(CategoryViewHolder holder, int position) {
            holder.titleText.setText(categories.get(position));
            // The listener is rebuilt on each bind and captures this bind's position. The full
            // redraw triggered below rebinds every chip, so no listener keeps an old position.
            holder.cardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Recording the index before notifyDataSetChanged lets the redraw move the
                    // highlight to the tapped chip.
                    selectedCategory = position;
                    notifyDataSetChanged();
                    String catname = categories.get(position);
                    Log.e("catname", catname);
                    // Starts three tasks, one per level, each tagged with the tapped category's
                    // name. For example, tapping index 9 starts levels 58, 59 and 60 with
                    // "Flawlees Back Workout".
                    new WorkoutLevelTask(firstLevels[position], catname).execute();
                    new WorkoutLevelTask(secondLevels[position], catname).execute();
                    new WorkoutLevelTask(thirdLevels[position], catname).execute();

                    Log.e("index", String.valueOf(selectedCategory));
                }
            });
            // Only the chip at selectedCategory gets white text on the gradient; every other chip
            // is reset explicitly. The reset matters because recycled views keep the styling from
            // their last bind.
            if (selectedCategory == position) {
                holder.titleText.setTextColor(Color.WHITE);
                holder.titleText.setBackgroundResource(R.drawable.gradbtn);
            } else {
                holder.titleText.setTextColor(context.getResources().getColor(R.color.headercolor));
                holder.titleText.setBackgroundResource(R.drawable.cat_unselected);
            }
        }


        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            // A null list yields an empty strip instead of an exception.
            return categories == null ? 0 : categories.size();
        }

        public class CategoryViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout cardLayout;
            public TextView titleText;

            public CategoryViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Lists the exercises of one category, given as workout ids. Each bind fetches a workout from
     * MonthDatabase and sets the row's lock icon. Four views per row (layout, title, add button,
     * image) each carry the same open-or-gate click rule, keyed on workoutName and row position.
     */
    public class ExerciseAdapter extends RecyclerView.Adapter<ExerciseAdapter.ExerciseViewHolder> {
        /**
         * isUpdate and planName shadow the activity fields of the same names. The click listeners
         * read these copies, captured when the adapter was built.
         */
        public boolean isUpdate = false;
        public String planName;
        public final Context context;
        public List<String> workoutIds;
        /**
         * balance and coins hold the last numbers computed by showCoinDialog. showUnlockDialog
         * writes balance but uses a local coins.
         */
        public int balance, coins;
        /**
         * The most recently built coin or unlock dialog. onBindViewHolder dismisses it through
         * this reference.
         */
        public Dialog dialog;
        public PrefsStore prefs;
        /**
         * The category name this adapter was built for, compared against ten literals to pick a
         * reward key. If it matches none of them while the purchased flag is false, no row gets
         * lock handling and no tap does anything.
         */
        public String workoutName;

        /**
         * The ids list is kept by reference. getItemCount sizes the adapter from it, while
         * onBindViewHolder reads the activity's workoutIds field.
         */
        public ExerciseAdapter(Context context, List<String> workoutIds, int level, boolean isUpdate, String planName, String workoutName) {
            this.context = context;
            this.workoutIds = workoutIds;
            this.isUpdate = isUpdate;
            this.planName = planName;
            // The adapter has no monthDatabase field, so this assigns the activity's field,
            // replacing the instance WorkoutIdTask reads.
            monthDatabase = new MonthDatabase(context);
            prefs = new PrefsStore(context);
            this.workoutName = workoutName;
        }

        @Override
        public ExerciseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because RecyclerView adds the row to the parent
            // itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_excerciselist1, parent, false);
            return new ExerciseViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ExerciseViewHolder holder, final int position) {
            // A new WorkoutDay per bind carries this row's detail extras. Each click listener
            // below captures its own instance, so a tap sends the data of the row it was bound to.
            WorkoutDay data = new WorkoutDay();
            Log.e("workoutidlist", String.valueOf(Customplan1Activity.this.workoutIds));
            monthDatabase = new MonthDatabase(context);
            // Another new MonthDatabase replaces the activity field on every bind. The id comes
            // from the activity's workoutIds at this position, so position must be below that
            // list's size.
            currentWorkout = monthDatabase.getWorkout(Customplan1Activity.this.workoutIds.get(position));
            Log.e("excerciseData", String.valueOf(data.getTitle()));

            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            // Glide first loads the anim string as a model. loadImages then tries the asset folder
            // Images/<anim> and a raw resource of the same name on the same ImageView, so
            // whichever of these sets the view last is what shows.
            Glide.with(context).load(currentWorkout.getAnim()).apply(requestOptions).into(holder.image);
            loadImages(holder.image, currentWorkout.getAnim());
            holder.titleText.setText(currentWorkout.getTitle());
            // The WorkoutDay is filled from the workout. Reps are fixed at "10", and image and
            // anim both hold the anim name. Calories and count type are not set here, so those
            // extras carry what a fresh WorkoutDay holds.
            data.setTitle(currentWorkout.getTitle());
            data.setTime(String.valueOf(currentWorkout.getTimeDefault()));
            Log.e("timestimes1", String.valueOf(currentWorkout.getTimeDefault()));
            data.setReps(String.valueOf(10));
            data.setImage(currentWorkout.getAnim());
            data.setAnim(currentWorkout.getAnim());
            data.setDescription(currentWorkout.getDescription());
            data.setYoutube(currentWorkout.getYoutubevid());
            // Locking applies only while the purchased flag is false. When the flag is true this
            // block is skipped, and lockIcon keeps whatever visibility its layout or a previous
            // bind left on the recycled holder.
            if (!prefs.getBoolean(AppUtils.isPurchasedKey)) { // if is not purchased
                // Starts true, so a workoutName matching none of the ten names counts as unlocked
                // and skips the gate below.
                boolean showLock1 = true;
                // Each branch reads the reward flag for its category, from customizeReward1Key for
                // the first name to customizeReward10Key for the tenth. A set flag hides the lock
                // and an unset one shows it; the position rule below then overrides the unset
                // case.
                if (workoutName.equals("Lower Body Burn Workout")) {
                    showLock1 = prefs.getBoolean(AppUtils.customizeReward1Key);
                    if (showLock1 == true) {
                        holder.lockIcon.setVisibility(View.GONE);
                    } else {
                        holder.lockIcon.setVisibility(View.VISIBLE);
                    }
                } else if (workoutName.equals("Hot Belly Fat Burn  Workout")) {
                    // The second name keeps its double space so it equals the categories entry; it
                    // reads customizeReward2Key.
                    showLock1 = prefs.getBoolean(AppUtils.customizeReward2Key);
                    if (showLock1 == true) {
                        holder.lockIcon.setVisibility(View.GONE);
                    } else {
                        holder.lockIcon.setVisibility(View.VISIBLE);
                    }
                } else if (workoutName.equals("Beauty Breast life Workout")) {
                    showLock1 = prefs.getBoolean(AppUtils.customizeReward3Key);
                    if (showLock1 == true) {
                        holder.lockIcon.setVisibility(View.GONE);
                    } else {
                        holder.lockIcon.setVisibility(View.VISIBLE);
                    }
                } else if (workoutName.equals("Full Body HIIT Workout")) {
                    showLock1 = prefs.getBoolean(AppUtils.customizeReward4Key);
                    if (showLock1 == true) {
                        holder.lockIcon.setVisibility(View.GONE);
                    } else {
                        holder.lockIcon.setVisibility(View.VISIBLE);
                    }
                } else if (workoutName.equals("Upper Body Burn Workout")) {
                    // The fifth category reads customizeReward5Key. Changing the display text in
                    // categories without changing this literal would leave the category unmatched.
                    showLock1 = prefs.getBoolean(AppUtils.customizeReward5Key);
                    if (showLock1 == true) {
                        holder.lockIcon.setVisibility(View.GONE);
                    } else {
                        holder.lockIcon.setVisibility(View.VISIBLE);
                    }
                } else if (workoutName.equals("Lean Legs workout")) {
                    showLock1 = prefs.getBoolean(AppUtils.customizeReward6Key);
                    if (showLock1 == true) {
                        holder.lockIcon.setVisibility(View.GONE);
                    } else {
                        holder.lockIcon.setVisibility(View.VISIBLE);
                    }
                } else if (workoutName.equals("Booty Pump JenoLo Workout")) {
                    showLock1 = prefs.getBoolean(AppUtils.customizeReward7Key);
                    if (showLock1 == true) {
                        holder.lockIcon.setVisibility(View.GONE);
                    } else {
                        holder.lockIcon.setVisibility(View.VISIBLE);
                    }
                } else if (workoutName.equals("Sexy sixpack Abs Workout")) {
                    showLock1 = prefs.getBoolean(AppUtils.customizeReward8Key);
                    if (showLock1 == true) {
                        holder.lockIcon.setVisibility(View.GONE);
                    } else {
                        holder.lockIcon.setVisibility(View.VISIBLE);
                    }
                } else if (workoutName.equals("Toned Arm workout")) {
                    showLock1 = prefs.getBoolean(AppUtils.customizeReward9Key);
                    if (showLock1 == true) {
                        holder.lockIcon.setVisibility(View.GONE);
                    } else {
                        holder.lockIcon.setVisibility(View.VISIBLE);
                    }
                } else if (workoutName.equals("Flawlees Back Workout")) {
                    // The tenth and last category reads customizeReward10Key. No else follows, so
                    // an unmatched name leaves showLock1 at its true default.
                    showLock1 = prefs.getBoolean(AppUtils.customizeReward10Key);
                    if (showLock1 == true) {
                        holder.lockIcon.setVisibility(View.GONE);
                    } else {
                        holder.lockIcon.setVisibility(View.VISIBLE);
                    }
                }

                // Runs only when the category matched a name above and its reward flag is unset.
                // Rows 0 to 4 lose the lock and rows 5 onward show it; for example, position 4
                // hides it and position 5 shows it.
                if (showLock1 != true) {
                    if (position < 5) {
                        holder.lockIcon.setVisibility(View.GONE);
                    } else {
                        holder.lockIcon.setVisibility(View.VISIBLE);
                    }
                    // Every such bind then opens a dialog chosen by a 200-coin threshold: 199
                    // coins opens showUnlockDialog, 200 or more opens showCoinDialog.
                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);

                    if (mcoins < 200) {
                        showUnlockDialog();
                    } else if (mcoins >= 200) {
                        showCoinDialog();
                    }
                    // Reaching this point means workoutName equalled one of the ten names, so one
                    // branch here always matches and the dialog opened just above is dismissed at
                    // once. dismiss does not run the dialog's cancel listener, so onBackPressed is
                    // not triggered.
                    if (workoutName.equals("Lower Body Burn Workout")) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } else if (workoutName.equals("Hot Belly Fat Burn  Workout")) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } else if (workoutName.equals("Beauty Breast life Workout")) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } else if (workoutName.equals("Full Body HIIT Workout")) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } else if (workoutName.equals("Upper Body Burn Workout")) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } else if (workoutName.equals("Lean Legs workout")) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } else if (workoutName.equals("Booty Pump JenoLo Workout")) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } else if (workoutName.equals("Sexy sixpack Abs Workout")) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } else if (workoutName.equals("Toned Arm workout")) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } else if (workoutName.equals("Flawlees Back Workout")) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }


            }
            // Row layout tap. When the purchased flag is false and workoutName matches a category,
            // rows 0 to 4 open Activity_Exercisedetail directly. Rows 5 onward open it only if
            // that category's reward flag is set; otherwise a coin dialog is chosen by a 100-coin
            // threshold. When the flag is true nothing in this listener runs, so the tap does
            // nothing.
            holder.exerciseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!prefs.getBoolean(AppUtils.isPurchasedKey)) { // if is not purchased
                        // These ten blocks are separate ifs, but at most one can run, because
                        // workoutName equals at most one literal.
                        if (workoutName.equals("Lower Body Burn Workout")) {
                            // Rows 0 to 4 are free in every category, matching the lock rule in
                            // onBindViewHolder and the j < 5 rule in WorkoutIdTask.
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                // Activity_Exercisedetail reads these keys. mvideolink carries the
                                // same image value as mThumblink.
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                // update and pname pass this adapter's isUpdate and planName
                                // through unchanged.
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                // This flag for the first category is set by the watch-ad button
                                // in showCoinDialog, after 200 coins are spent.
                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward1Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    // The threshold here is 100, while bind uses 200. With 150
                                    // coins a tap opens showCoinDialog, which displays a balance
                                    // of 150 - 200 = -50.
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    // Once the reward flag is set, rows 5 onward open exactly as
                                    // rows 0 to 4 do.
                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        // Second category, with its double space. Its gated rows check
                        // customizeReward2Key; for example, position 5 with 40 coins opens
                        // showUnlockDialog.
                        if (workoutName.equals("Hot Belly Fat Burn  Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward2Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        // Third category. Rows 5 onward need customizeReward3Key; for example,
                        // position 6 with exactly 100 coins opens showCoinDialog.
                        if (workoutName.equals("Beauty Breast life Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward3Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        // Fourth category, gated by customizeReward4Key. Position 0 opens details
                        // even when that flag has never been set.
                        if (workoutName.equals("Full Body HIIT Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward4Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        // Fifth category, gated by customizeReward5Key. The same extras as every
                        // other branch go to the detail screen.
                        if (workoutName.equals("Upper Body Burn Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward5Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        // Sixth category, gated by customizeReward6Key. With 99 coins at position
                        // 9, showUnlockDialog shows 1 coin still needed.
                        if (workoutName.equals("Lean Legs workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward6Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        // Seventh category, gated by customizeReward7Key.
                        if (workoutName.equals("Booty Pump JenoLo Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward7Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        // Eighth category, gated by customizeReward8Key. Position 4 is the last
                        // free row.
                        if (workoutName.equals("Sexy sixpack Abs Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward8Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        // Ninth category, gated by customizeReward9Key.
                        if (workoutName.equals("Toned Arm workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward9Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        // Tenth category, gated by customizeReward10Key. It is the last block; an
                        // unmatched name falls through all ten and nothing opens.
                        if (workoutName.equals("Flawlees Back Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward10Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                    }

                }
            });
            // Title tap applies the same rule as the row layout listener, block for block. A
            // change to the gating has to be made in all four listeners of this method to keep
            // them in step.
            holder.titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!prefs.getBoolean(AppUtils.isPurchasedKey)) { // if is not purchased
                        // Same first-category rule as on the layout: rows 0 to 4 open details, and
                        // later rows depend on customizeReward1Key and the 100-coin threshold.
                        if (workoutName.equals("Lower Body Burn Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                // Read at tap time rather than at bind, so a flag set through the
                                // coin dialog takes effect on the next tap even before the rows
                                // rebind.
                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward1Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        // Second category on the title, keyed by customizeReward2Key, with the
                        // same literal including its double space.
                        if (workoutName.equals("Hot Belly Fat Burn  Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward2Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        if (workoutName.equals("Beauty Breast life Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward3Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        if (workoutName.equals("Full Body HIIT Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward4Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        if (workoutName.equals("Upper Body Burn Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward5Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        // Sixth category on the title, keyed by customizeReward6Key.
                        if (workoutName.equals("Lean Legs workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward6Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        if (workoutName.equals("Booty Pump JenoLo Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward7Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        if (workoutName.equals("Sexy sixpack Abs Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward8Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        if (workoutName.equals("Toned Arm workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward9Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        // Tenth category on the title, keyed by customizeReward10Key.
                        if (workoutName.equals("Flawlees Back Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward10Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                    }

                }
            });
            // Add button tap, the third copy of the gating. This listener only opens the detail
            // screen or a coin dialog; nothing here adds the exercise to a plan.
            holder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!prefs.getBoolean(AppUtils.isPurchasedKey)) { // if is not purchased
                        // First category: rows 0 to 4 open details, and rows 5 onward check
                        // customizeReward1Key before opening.
                        if (workoutName.equals("Lower Body Burn Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                // Unset flag with 250 coins opens showCoinDialog; with 60 coins,
                                // showUnlockDialog shows 40 still needed.
                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward1Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        if (workoutName.equals("Hot Belly Fat Burn  Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward2Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        if (workoutName.equals("Beauty Breast life Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward3Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        if (workoutName.equals("Full Body HIIT Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward4Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        if (workoutName.equals("Upper Body Burn Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward5Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        // Sixth category on the add button, gated by customizeReward6Key.
                        if (workoutName.equals("Lean Legs workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward6Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        if (workoutName.equals("Booty Pump JenoLo Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward7Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        if (workoutName.equals("Sexy sixpack Abs Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward8Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        if (workoutName.equals("Toned Arm workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward9Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        if (workoutName.equals("Flawlees Back Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward10Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                    }
                }

            });
            // Image tap, the fourth copy of the same open-or-gate rule. Its branches mirror the
            // layout listener's exactly.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!prefs.getBoolean(AppUtils.isPurchasedKey)) { // if is not purchased
                        // First category: rows 0 to 4 open details, and later rows are gated by
                        // customizeReward1Key.
                        if (workoutName.equals("Lower Body Burn Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                // As in the other listeners, the coin dialogs shown from here read
                                // the coin balance again when they open.
                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward1Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        if (workoutName.equals("Hot Belly Fat Burn  Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward2Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        if (workoutName.equals("Beauty Breast life Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward3Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        if (workoutName.equals("Full Body HIIT Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward4Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        if (workoutName.equals("Upper Body Burn Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward5Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        if (workoutName.equals("Lean Legs workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward6Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        // Seventh category on the image, gated by customizeReward7Key.
                        if (workoutName.equals("Booty Pump JenoLo Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward7Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        if (workoutName.equals("Sexy sixpack Abs Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward8Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        if (workoutName.equals("Toned Arm workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward9Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                        if (workoutName.equals("Flawlees Back Workout")) {
                            if (position < 5) {
                                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                intent.putExtra("mname", data.getTitle());
                                intent.putExtra("mThumblink", data.getImage());
                                intent.putExtra("mdesc", data.getDescription());
                                intent.putExtra("mCalorie", data.getCalories());
                                intent.putExtra("mvideolink", data.getImage());

                                intent.putExtra("myoutube", data.getYoutube());
                                intent.putExtra("mCounttype", data.getCountType());
                                intent.putExtra("update", isUpdate);
                                intent.putExtra("pname", planName);
                                context.startActivity(intent);
                                Log.e("data.getTitle()", String.valueOf(currentWorkout.getTitle()));
                            } else {

                                boolean showLock1 = prefs.getBoolean(AppUtils.customizeReward10Key);
                                if (showLock1 != true) {
                                    int mcoins = prefs.getInt(AppUtils.appCoinsKey);
                                    if (mcoins < 100) {
                                        showUnlockDialog();
                                    } else if (mcoins >= 100) {
                                        showCoinDialog();
                                    }
                                } else {

                                    Intent intent = new Intent(context, Activity_Exercisedetail.class);
                                    intent.putExtra("mname", data.getTitle());
                                    intent.putExtra("mThumblink", data.getImage());
                                    intent.putExtra("mdesc", data.getDescription());
                                    intent.putExtra("mCalorie", data.getCalories());
                                    intent.putExtra("mvideolink", data.getImage());

                                    intent.putExtra("myoutube", data.getYoutube());
                                    intent.putExtra("mCounttype", data.getCountType());
                                    intent.putExtra("update", isUpdate);
                                    intent.putExtra("pname", planName);
                                    context.startActivity(intent);
                                }

                            }

                        }
                    }
                }

            });
        }


        /**
         * Lists the asset folder Images/<name>. For each file it decodes a Bitmap and hands it to
         * Glide, then sets a raw-resource URI for name on the same view. With several files, the
         * last one processed wins. Any exception is printed and the view keeps what it had.
         */
        public void loadImages(ImageView imageView, String name) {
            AssetManager assetManager = context.getAssets();

            try {
                String[] files = assetManager.list("Images/" + name);

                for (String file : files) {
                    InputStream inputStream = assetManager.open("Images/" + name + "/" + file);

                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                    Glide.with(context).load(bitmap).apply(requestOptions).into(imageView);
                    String uri = "android.resource://" + context.getPackageName() + "/raw/" + name;
                    Log.e("imagename", uri);
                    imageView.setImageURI(Uri.parse(uri));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // Sized from the list passed to the constructor, which was the activity's workoutIds
            // object at that moment.
            return workoutIds.size();
        }



        /**
         * Full-screen dialog for a user with enough coins. It shows the current coins, the fixed
         * cost of 200, what would remain, and the yearly price saved under "sku_year". Its
         * watch-ad button spends the coins and unlocks the category; its purchase button opens
         * Activity_Purchase.
         */
        public void showCoinDialog() {
            dialog = new Dialog(context, R.style.FullScreenDialogStyle);
            dialog.setContentView(R.layout.dialog_ads);
            // Touches outside do not close it. The back key cancels it, which routes to the
            // activity's onBackPressed.
            dialog.setCanceledOnTouchOutside(false);
            LinearLayout btnwatchad = dialog.findViewById(R.id.btnwatchad);
            LinearLayout btnpurchase = dialog.findViewById(R.id.btnpurchase);
            TextView your_coin = dialog.findViewById(R.id.your_coin);
            TextView plan_coin = dialog.findViewById(R.id.plan_coin);
            TextView balance_coin = dialog.findViewById(R.id.balance_coin);

            // Stored in the adapter's coins field and used for the display. For example, 350 coins
            // shows a balance of 150.
            coins = prefs.getInt(AppUtils.appCoinsKey);
            your_coin.setText(String.valueOf(coins));
            plan_coin.setText(String.valueOf(200));
            // subtract the 200 coins the plan costs
            balance = coins - 200;
            balance_coin.setText(String.valueOf(balance));
            final TextView seventrials1 = dialog.findViewById(R.id.seventrials1);
            String yearprice = prefs.getString("sku_year");
            // The trial line is built from a literal English sentence plus the stored price,
            // whereas showUnlockDialog builds its line from string resources.
            seventrials1.setText(" 7 days trial , then "+yearprice +" /year." + "\n cancel anytime during the trial");

            btnpurchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Activity_Purchase.class);
                    // startActivity resolves to the activity's method because the adapter is an
                    // inner class. The dialog stays open underneath the new screen.
                    startActivity(intent);
                }
            });
            btnwatchad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Coins are re-read at click time, so the current stored balance is what gets
                    // reduced; for example, 260 becomes 60.
                    coins = prefs.getInt(AppUtils.appCoinsKey);
                    balance = coins - 200;
                    prefs.setInt(AppUtils.appCoinsKey, balance);

                    // The new balance is saved locally through setInt and also passed to
                    // AppUtils.updateCoins as a string.
                    AppUtils.updateCoins(context, String.valueOf(balance));
                    // notifyDataSetChanged only schedules a rebind on the next layout pass. The
                    // reward flag written below is therefore already stored when the rows rebind
                    // and clear their locks.
                    notifyDataSetChanged();

                    // Uses the same name-to-key mapping as onBindViewHolder. The dialog closes
                    // only when workoutName matches one of the ten names.
                    if (workoutName.equals("Lower Body Burn Workout")) {
                        prefs.setBoolean(AppUtils.customizeReward1Key, true);
                        dialog.dismiss();
                    } else if (workoutName.equals("Hot Belly Fat Burn  Workout")) {
                        prefs.setBoolean(AppUtils.customizeReward2Key, true);

                        dialog.dismiss();
                    } else if (workoutName.equals("Beauty Breast life Workout")) {
                        prefs.setBoolean(AppUtils.customizeReward3Key, true);

                        dialog.dismiss();
                    } else if (workoutName.equals("Full Body HIIT Workout")) {
                        prefs.setBoolean(AppUtils.customizeReward4Key, true);

                        dialog.dismiss();
                    } else if (workoutName.equals("Upper Body Burn Workout")) {
                        prefs.setBoolean(AppUtils.customizeReward5Key, true);

                        dialog.dismiss();
                    } else if (workoutName.equals("Lean Legs workout")) {
                        prefs.setBoolean(AppUtils.customizeReward6Key, true);

                        dialog.dismiss();
                    } else if (workoutName.equals("Booty Pump JenoLo Workout")) {
                        prefs.setBoolean(AppUtils.customizeReward7Key, true);

                        dialog.dismiss();
                    } else if (workoutName.equals("Sexy sixpack Abs Workout")) {
                        prefs.setBoolean(AppUtils.customizeReward8Key, true);

                        dialog.dismiss();
                    } else if (workoutName.equals("Toned Arm workout")) {
                        prefs.setBoolean(AppUtils.customizeReward9Key, true);

                        dialog.dismiss();
                    } else if (workoutName.equals("Flawlees Back Workout")) {
                        prefs.setBoolean(AppUtils.customizeReward10Key, true);

                        dialog.dismiss();
                    }

                }
            });

            // Cancelling, e.g. with the back key, leaves the whole screen through onBackPressed
            // and lands on Activity_MyTraining.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    onBackPressed();
                }
            });
            // Copies the window's current attributes, then widens them to match_parent in both
            // directions.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

            dialog.show();
            // The enlarged attributes are applied after show(), once the dialog's window has been
            // set up and displayed.
            dialog.getWindow().setAttributes(layoutParams);


        }

        /**
         * Dialog for a user without enough coins. It shows the current coins, a target of 100 and
         * how many more are needed, with buttons that open Bottom_EarnActivity or
         * Activity_Purchase. It writes no stored values.
         */
        public void showUnlockDialog() {

            dialog = new Dialog(context, R.style.FullScreenDialogStyle);
            dialog.setContentView(R.layout.dialog_ads1);
            dialog.setCanceledOnTouchOutside(false);
            LinearLayout btnwatchad = dialog.findViewById(R.id.btnwatchads);
            LinearLayout btnpurchase = dialog.findViewById(R.id.btnpurchase);
            TextView your_coin = dialog.findViewById(R.id.your_coin);
            TextView plan_coin = dialog.findViewById(R.id.plan_coin);
            TextView balance_coin = dialog.findViewById(R.id.balance_coin);

            // A local coins shadows the adapter's field, so only balance is left behind in the
            // adapter.
            int coins = prefs.getInt(AppUtils.appCoinsKey);
            your_coin.setText(String.valueOf(coins));
            plan_coin.setText(String.valueOf(100));
            // Here balance means coins still missing: a user with 40 coins sees 100 - 40 = 60.
            // Because binds call this dialog for anything below 200, a user with 150 coins sees
            // -50.
            balance = 100 - coins;
            final TextView seventrial = dialog.findViewById(R.id.seventrials);
            String yearprice = prefs.getString("sku_year");
            // Joins the localized trial prefix, the stored yearly price, the localized year word
            // and the cancellation line.
            seventrial.setText(getResources().getString(R.string.free_7_day_trial) + yearprice + "/" +
                    getResources().getString(R.string.year) + "\n" + getResources().getString(R.string.cancel_anytime_during_the_trial));

            balance_coin.setText(String.valueOf(balance));
            final TextView needcoins1 = dialog.findViewById(R.id.needcoin);
            // Puts balance between the localized "need" prefix and the coins word, then the unlock
            // line on a new line; with 40 coins the number shown is 60.
            needcoins1.setText(getResources().getString(R.string.your_need_coin) + balance + " " + getResources().getString(R.string.coins)+"\n"+ getResources().getString(R.string.to_unlock));

            btnwatchad.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Bottom_EarnActivity.class);
                    // The "notificationcome" extra is the string "false", not a boolean.
                    intent.putExtra("notificationcome", "false");
                    startActivity(intent);
                }
            });
            btnpurchase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Activity_Purchase.class);
                    startActivity(intent);
                }
            });
            // As in showCoinDialog, cancelling leaves the screen through the activity's
            // onBackPressed.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    onBackPressed();
                }
            });
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);

        }

        /**
         * Looks up the five row views once per holder so every bind can reuse them.
         */
        public class ExerciseViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout exerciseLayout;
            public TextView titleText;
            public ImageView image, lockIcon, addButton;

            public ExerciseViewHolder(@NonNull View itemView) {
                super(itemView);
                exerciseLayout = itemView.findViewById(R.id.custom_excerlayout);
                titleText = itemView.findViewById(R.id.excetitle);
                image = itemView.findViewById(R.id.exceimage);
                lockIcon = itemView.findViewById(R.id.imglocks1);
                addButton = itemView.findViewById(R.id.addbtn);

            }
        }

        @Override
        public int getItemViewType(int position) {
            // A single constant view type, so any recycled row can be rebound at any position.
            return 1;
        }
    }
    /*for break list work as a 1,2,3 */
    public class WorkoutLevelTask extends AsyncTask<Void, Void, List<WorkoutDay>> {
        /**
         * Level number passed to workoutStore.loadWorkouts; the category arrays supply values from
         * 31 to 60.
         */
        public int level;
        /**
         * Category name carried to each WorkoutIdTask, and from there into the adapter's
         * workoutName.
         */
        public String categoryName;

        public WorkoutLevelTask(int level, String categoryName) {
            this.level = level;
            Log.e("begginerListlevels", String.valueOf(level));
            this.categoryName = categoryName;
        }

        @Override
        public List<WorkoutDay> doInBackground(Void... voids) {

            // Runs on the background thread. workoutStore must have been built in onCreate before
            // execute() is called.
            return workoutStore.loadWorkouts(level);
        }

        @SuppressLint("NewApi")
        @Override
        public void onPostExecute(List<WorkoutDay> workoutDays) {
            super.onPostExecute(workoutDays);
            try {
                // A null result throws on size(). The catch then logs the message, and no
                // WorkoutIdTask starts for this level.
                for (int i = 0; i < workoutDays.size(); i++) {
                    WorkoutDay database = new WorkoutDay();
                    WorkoutDay workoutDay = workoutDays.get(i);
                    // Counts each day handled, across all levels and taps.
                    loadedCount++;
                    database.setId(workoutDay.getId());
                    database.setChecked("true");
                    database.setTimeDefault(workoutDay.getTime());
                    database.setCalories51_75(workoutDay.getCalories51_75());
                    database.setWorkoutId(workoutDay.getWorkoutId());
                    // WorkoutIdTask keeps its own copy of this id, so each task parses its own day.
                    currentWorkoutName = workoutDay.getWorkoutId();
                    Log.e("workid", currentWorkoutName);
                    WorkoutIdTask workoutIdTask = new WorkoutIdTask(currentWorkoutName, categoryName);
                    // Starts one WorkoutIdTask per day on the same serial executor. Each task
                    // installs its own adapter, so the list finally shows the ids of whichever
                    // day's task finishes last.
                    workoutIdTask.execute();

                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("errors", String.valueOf(e.getMessage()));
            }
        }

    }
    /*for break list work as a 1,2,3 */
    public class WorkoutIdTask extends AsyncTask<Void, Void, List<WorkoutDay>> {
        public String categoryName;
        private final String dayWorkoutId;

        public WorkoutIdTask(String currentWorkoutName, String categoryName) {
            this.dayWorkoutId = currentWorkoutName;
            this.categoryName = categoryName;
        }

        @Override
        public List<WorkoutDay> doInBackground(Void... voids) {
            try {
                // Writes the activity's shared workoutIds field from a background thread. The
                // adapters created below, and every later bind, read this same list.
                workoutIds = parseIdList(dayWorkoutId); // parse the JSON id list
                // A null parse result makes size() throw. The empty catch then ends the loop
                // silently, and the method returns workoutDays as it stands.
                for (int j = 0; j < workoutIds.size(); j++) {
                    WorkoutDay data = new WorkoutDay();
                    Log.e("workoutidlist", String.valueOf(workoutIds));
                    // This local currentWorkout shadows the activity field. Each id is looked up
                    // through the shared monthDatabase on the background thread.
                    WorkoutModal currentWorkout = monthDatabase.getWorkout(workoutIds.get(j));
                    data.setTitle(currentWorkout.getTitle());
                    data.setTime(String.valueOf(currentWorkout.getTimeDefault()));
                    Log.e("timestimes", String.valueOf(currentWorkout.getTimeDefault()));
                    // Reps are fixed at "10" for every exercise, as in onBindViewHolder.
                    data.setReps(String.valueOf(10));
                    data.setImage(currentWorkout.getAnim());
                    data.setAnim(currentWorkout.getAnim());
                    data.setDescription(currentWorkout.getDescription());
                    data.setYoutube(currentWorkout.getYoutubevid());


                    // Lock state follows the adapter's five-free rule: when not purchased, j from
                    // 0 to 4 is unlocked and j from 5 onward is locked (j=5 gives true). When
                    // purchased, every index is unlocked. The flag is set on the fetched
                    // WorkoutModal, not on data.
                    if (!prefs.getBoolean(AppUtils.isPurchasedKey)) {
                        if (j >= 5) {
                            currentWorkout.setLocked(true);
                        } else {
                            currentWorkout.setLocked(false);
                        }
                    } else {
                        currentWorkout.setLocked(false);
                    }
                    // Appends to the activity's workoutDays, which all tasks share.
                    workoutDays.add(data);
                    // The list's views may be touched only on the UI thread, not on this one.
                    runOnUiThread(() -> {
                        exerciseRecycler.setLayoutManager(new LinearLayoutManager(Customplan1Activity.this, RecyclerView.VERTICAL, false));
                        // Each id posts another adapter build, so a list of n ids schedules n
                        // replacements, plus one more from onPostExecute. All of them read the
                        // same workoutIds list.
                        exerciseAdapter = new ExerciseAdapter(Customplan1Activity.this, workoutIds, selectedLevel, isUpdate, planName, categoryName);
                        exerciseRecycler.setAdapter(exerciseAdapter);
                    });
                }
            } catch (Exception e) {
            }
            // Returns the shared list, which onPostExecute receives under a parameter name that
            // shadows the field.
            return workoutDays;
        }

        @Override
        public void onPostExecute(List<WorkoutDay> workoutDays) {
            super.onPostExecute(workoutDays);

            // Runs on the UI thread and installs one final adapter for this task's categoryName,
            // after whatever the loop posted.
            exerciseRecycler.setLayoutManager(new LinearLayoutManager(Customplan1Activity.this, RecyclerView.VERTICAL, false));
            // Held only in a local, so the exerciseAdapter field is not updated here. The field
            // can therefore point to an adapter other than the one attached, and onResume
            // refreshes the field's adapter.
            ExerciseAdapter exerciseAdapter1 = new ExerciseAdapter(Customplan1Activity.this, workoutIds, selectedLevel, isUpdate, planName, categoryName);
            exerciseRecycler.setAdapter(exerciseAdapter1);
        }
    }

}
