/*
 * Screen with five programme cards, reward-coin badges and a random blog teaser, which opens an
 * exercise list when a card is tapped. onCreateView inflates the layout. onViewCreated then binds
 * the views, creates the preference store and database helper, hides coin badges by purchase and
 * reward flags, fills the blog card and sets the card click handlers. onResume re-applies the
 * reward flags to the same views each time the screen returns. A tap starts a LevelLoadTask that
 * reads that programme's days from the database off the main thread and opens the list for the
 * first day; the inner classes reach fragment fields through static accessors.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Home;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BlogActivity.Activity_Blogdetails;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BlogActivity.Activity_Bloglists;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_HomenewActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Discoverpage.Activity_Discoverexelist;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class WorkoutLevelFragment extends Fragment {
    /**
     * Set by each card tap to that card's title and passed to the task it starts; the task keeps
     * its own copy.
     */
    public String levelName;
    /**
     * Created in onViewCreated; onResume reads it without a null check, relying on the Fragment
     * lifecycle running onViewCreated before onResume whenever a view exists.
     */
    public PrefsStore prefs;
    /**
     * Read from preferences in onViewCreated and, within this fragment, only logged.
     */
    public String baseUrl;
    public int selectedLevel;
    /**
     * Set in onViewCreated before any click listener is registered, so every LevelLoadTask finds
     * it set when it reads it on a worker thread.
     */
    public WorkoutDbHelper dbHelper;
    public boolean levelSelected;

    public RelativeLayout levelLayout5, workoutCard2, levelLayout1, workoutCard1, workoutCard6;
    public RelativeLayout levelLayout4, workoutCard12, workoutCard3;
    public RelativeLayout levelLayout2, workoutCard5, workoutCard7;
    public RelativeLayout workoutCard4, coinLayout1;
    public RelativeLayout levelLayout3, workoutCard11, workoutCard8;
    public RelativeLayout coinLayout2, coinLayout3, coinLayout4, coinLayout5, workoutCard13;
    public RelativeLayout workoutCard14, workoutCard9, exerciseRow12;
    public LinearLayout exerciseRow1, exerciseRow7, exerciseRow13;
    public LinearLayout exerciseRow2, exerciseRow8, exerciseRow14;
    public LinearLayout exerciseRow3, exerciseRow9, exerciseRow15;
    public LinearLayout exerciseRow4, exerciseRow10;
    public LinearLayout exerciseRow5, exerciseRow11;
    public LinearLayout exerciseRow6, workoutCard10;
    /**
     * Grows by one for each task whose day list was non-empty; nothing resets it during the
     * fragment's lifetime.
     */
    public int dayCounter = 0;
    /**
     * Holds the workout ids of the first day opened most recently; each LevelLoadTask overwrites
     * it.
     */
    public String workoutIds;
    /**
     * Set from getContext() in onViewCreated and read through contextOf by the click handlers and
     * the task.
     */
    public Context context;
    public View rootView;
    public ConnectivityManager connectivityManager;
    /**
     * Captured once in onViewCreated, so it is a snapshot and is not refreshed on resume.
     */
    public NetworkInfo networkInfo;

    @Override
    public void onResume() {
        super.onResume();
        // Purchasers skip the countdown. Their coin badges are hidden only in onViewCreated, which
        // is enough because visibility stays on the same view objects.
        if (!prefs.getBoolean(AppUtils.isPurchasedKey)) {
            Bottom_HomenewActivity.startDefaultCountdown();
        }
        if (networkInfo != null && networkInfo.isConnected()) {
        }

        // Re-checking the reward flags on every resume picks up badges unlocked since the view was
        // built; hiding an already hidden view changes nothing.
        if (prefs.getBoolean(AppUtils.dReward41GivenKey)) {
            coinLayout1.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward42GivenKey)) {
            coinLayout2.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward43GivenKey)) {
            coinLayout3.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward44GivenKey)) {
            coinLayout4.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward45GivenKey)) {
            coinLayout5.setVisibility(View.GONE);

        }
        // The rows below are not in R.layout.abc and are never looked up; unlocking a themed
        // programme sets their flags, so stop here instead of touching them.
        if (exerciseRow1 == null) {
            return;
        }
        // From here one flag can hide several views: dReward16 hides exerciseRow6 and
        // exerciseRow9, dReward20 hides exerciseRow5 and workoutCard11, and dReward26 hides
        // exerciseRow11 and exerciseRow12. Only exerciseRow1 is null-checked, so this block
        // expects all of these fields to be set together.
        if (prefs.getBoolean(AppUtils.dReward3GivenKey)) {
            exerciseRow1.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward2GivenKey)) {
            exerciseRow2.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward12GivenKey)) {
            exerciseRow3.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward7GivenKey)) {
            workoutCard1.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward9GivenKey)) {
            workoutCard2.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward8GivenKey)) {
            workoutCard3.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward6GivenKey)) {
            workoutCard4.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward10GivenKey)) {
            workoutCard5.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward26GivenKey)) {
            exerciseRow11.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward28GivenKey)) {
            exerciseRow4.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward20GivenKey)) {
            exerciseRow5.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward16GivenKey)) {
            exerciseRow6.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward5GivenKey)) {
            exerciseRow7.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward11GivenKey)) {
            exerciseRow8.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward16GivenKey)) {
            exerciseRow9.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward27GivenKey)) {
            exerciseRow10.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward20GivenKey)) {
            workoutCard11.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward22GivenKey)) {
            workoutCard12.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward25GivenKey)) {
            workoutCard13.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward14GivenKey)) {
            workoutCard14.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward26GivenKey)) {
            exerciseRow12.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward1GivenKey)) {
            workoutCard6.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward18GivenKey)) {
            workoutCard7.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward15GivenKey)) {
            workoutCard8.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward24GivenKey)) {
            workoutCard9.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward21GivenKey)) {
            exerciseRow13.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward19GivenKey)) {
            exerciseRow14.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward4GivenKey)) {
            exerciseRow15.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward23GivenKey)) {
            workoutCard10.setVisibility(View.GONE);

        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; rootView is kept so loadBlog can look views up later.
        rootView = inflater.inflate(R.layout.abc, container, false);
        return rootView;
    }

    public RelativeLayout blogDetailLayout;

    /**
     * Fills the blog card with one randomly chosen entry from the shared AppUtils.rewardItemList
     * and wires its two clicks, or hides the card when the list is empty. Both try/catch layers
     * only print the stack trace, so a missing view or a null list leaves the card in whatever
     * state it had reached.
     */
    public void loadBlog() {
        try {

            final ArrayList<BlogResponse.BlogItem> rewardItemList = AppUtils.rewardItemList;

            // Lookups go through rootView, so this must run after onCreateView; a missing view
            // leads to a NullPointerException that the outer catch prints.
            ImageView imgThumb = (ImageView) rootView.findViewById(R.id.imgthumb);
            TextView txtTitles = (TextView) rootView.findViewById(R.id.name);
            HtmlTextView txtDescriptions = (HtmlTextView) rootView.findViewById(R.id.descriptions);
            TextView txtTip = (TextView) rootView.findViewById(R.id.txttip);
            View tipView = rootView.findViewById(R.id.tipview);
            final TextView btnMore = (TextView) rootView.findViewById(R.id.btnmore);
            blogDetailLayout = (RelativeLayout) rootView.findViewById(R.id.blogdetail);

            if (rewardItemList.size() != 0) {
                try {
                    txtTip.setVisibility(View.VISIBLE);
                    tipView.setVisibility(View.VISIBLE);
                    blogDetailLayout.setVisibility(View.VISIBLE);
                    // Both bounds are inclusive: with 5 items randomInRange(0, 4) gives 0 to 4.
                    // With a single item randomInRange(0, 0) throws internally and falls back to
                    // 0, which is still a valid index.
                    int randomfirst = randomInRange(0, AppUtils.rewardItemList.size() - 1);

                    final BlogResponse.BlogItem d = rewardItemList.get(randomfirst);
                    // DiskCacheStrategy.ALL keeps both the source and the transformed image on
                    // disk. Passing the application instance to Glide ties the load to the
                    // application's lifecycle instead of this fragment's.
                    RequestOptions requestOptions = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(FitnessApplication.getInstance()).load(d.getImage()).apply(requestOptions).into(imgThumb);
                    txtTitles.setText(d.getTitle());
                    txtDescriptions.setHtml(d.getDescription());
                    txtDescriptions.setMaxLines(2);

                    // d is final so both listeners capture the chosen item; each call replaces the
                    // listeners set by any earlier call.
                    blogDetailLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(contextOf(WorkoutLevelFragment.this), Activity_Blogdetails.class);
                            // The detail screen receives only the item id under the key bid, not
                            // the fields already loaded here.
                            intent.putExtra("bid", d.getId());
                            startActivity(intent);
                        }
                    });

                    btnMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(contextOf(WorkoutLevelFragment.this), Activity_Bloglists.class);
                            startActivity(intent);
                            // Unlike the card click, this one also finishes the host activity
                            // after starting the list screen.
                            getActivity().finish();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Reached only when loadBlog runs on an empty list, because onViewCreated guards
                // its own call; a null list fails earlier at size() and goes to the outer catch.
                txtTip.setVisibility(View.GONE);
                tipView.setVisibility(View.GONE);
                blogDetailLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Static accessors let the anonymous listeners and LevelLoadTask read fragment fields;
     * contextOf returns null until onViewCreated has set context.
     */
    public static Context contextOf(WorkoutLevelFragment fragment) {
        return fragment.context;
    }

    public static WorkoutDbHelper dbOf(WorkoutLevelFragment fragment) {
        return fragment.dbHelper;
    }

    public static int dayCountOf(WorkoutLevelFragment fragment) {
        return fragment.dayCounter;
    }

    /**
     * Post-increment: with dayCounter at 0 it returns 0 and leaves the field at 1.
     */
    public static int incrementDayCount(WorkoutLevelFragment fragment) {
        return fragment.dayCounter++;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        // Queried once here; getActivity() is non-null during onViewCreated because the fragment
        // is attached.
        connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getActiveNetworkInfo();

        AppBarLayout appbar = view.findViewById(R.id.appbar);
        TextView toolbarText = (TextView) view.findViewById(R.id.tvtext);
        coinLayout1 = (RelativeLayout) view.findViewById(R.id.coin_dislayout1);
        coinLayout2 = (RelativeLayout) view.findViewById(R.id.coin_dislayout2);
        coinLayout3 = (RelativeLayout) view.findViewById(R.id.coin_dislayout3);
        coinLayout4 = (RelativeLayout) view.findViewById(R.id.coin_dislayout4);
        coinLayout5 = (RelativeLayout) view.findViewById(R.id.coin_dislayout5);

        // The store must exist before the flag checks below and before onResume, which uses it
        // unguarded.
        prefs = new PrefsStore(context);
        baseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);
        Log.e("BASEURL", baseUrl);
        // Purchase hides all five coin badges. Each reward flag below hides one badge, with
        // dReward41 to dReward45 mapping to badges 1 to 5 in order.
        if (prefs.getBoolean(AppUtils.isPurchasedKey)) {
            coinLayout1.setVisibility(View.GONE);
            coinLayout2.setVisibility(View.GONE);
            coinLayout3.setVisibility(View.GONE);
            coinLayout4.setVisibility(View.GONE);
            coinLayout5.setVisibility(View.GONE);
        }
        if (prefs.getBoolean(AppUtils.dReward41GivenKey)) {
            coinLayout1.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward42GivenKey)) {
            coinLayout2.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward43GivenKey)) {
            coinLayout3.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward44GivenKey)) {
            coinLayout4.setVisibility(View.GONE);

        }
        if (prefs.getBoolean(AppUtils.dReward45GivenKey)) {
            coinLayout5.setVisibility(View.GONE);

        }

        // The cast throws ClassCastException when the host is not Activity_Home; the catch only
        // prints it, and setup continues.
        try {
            ((Activity_Home) getActivity()).getTitleText();
        } catch (Exception e) {
            e.printStackTrace();
        }

        context = getContext();
        context = getContext();
        try {
            Bottom_HomenewActivity activity = (Bottom_HomenewActivity) getActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Created before the card listeners below, because every tap reads it in a background
        // task.
        dbHelper = new WorkoutDbHelper(context);

        // A null list and an empty list both skip loadBlog, leaving the blog views as they were
        // inflated.
        final ArrayList<BlogResponse.BlogItem> rewardItemList = AppUtils.rewardItemList;
        if (rewardItemList != null) {
            if (rewardItemList.size() != 0) {
                loadBlog();

            }
        }

        levelLayout1 = (RelativeLayout) view.findViewById(R.id.tv_di1);
        levelLayout2 = (RelativeLayout) view.findViewById(R.id.tv_di2);
        levelLayout3 = (RelativeLayout) view.findViewById(R.id.tv_di3);
        levelLayout4 = (RelativeLayout) view.findViewById(R.id.tv_di4);
        levelLayout5 = (RelativeLayout) view.findViewById(R.id.tv_di5);
        // All five handlers follow one pattern: mark a selection, set selectedLevel to 1, read the
        // card title from resources and start a LevelLoadTask with code 61 to 65 in card order.
        // The code, not selectedLevel, decides which days are loaded. Every tap starts a new task,
        // so quick repeated taps can open the list more than once.
        levelLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                levelSelected = true;
                selectedLevel = 1;
                levelName = contextOf(WorkoutLevelFragment.this).getResources().getString(R.string.knee_replacement_n_post_surgery_n_workout);
                Log.e("mLevelmLevel", "mLevel");
                new LevelLoadTask(61, levelName).execute();

            }
        });
        levelLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                levelSelected = true;
                selectedLevel = 1;
                levelName = contextOf(WorkoutLevelFragment.this).getResources().getString(R.string.ligament_strength_workout);
                Log.e("mLevelmLevel", "mLevel");
                new LevelLoadTask(62, levelName).execute();

            }
        });
        levelLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                levelSelected = true;
                selectedLevel = 1;
                levelName = contextOf(WorkoutLevelFragment.this).getResources().getString(R.string.athlete_knee_workout);
                Log.e("mLevelmLevel", "mLevel");
                new LevelLoadTask(63, levelName).execute();

            }
        });
        levelLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                levelSelected = true;
                selectedLevel = 1;
                levelName = contextOf(WorkoutLevelFragment.this).getResources().getString(R.string.runner_knee_n_strength_workout);
                Log.e("mLevelmLevel", "mLevel");
                new LevelLoadTask(64, levelName).execute();

            }
        });
        levelLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                levelSelected = true;
                selectedLevel = 1;
                levelName = contextOf(WorkoutLevelFragment.this).getResources().getString(R.string.knee_physiotherapy);
                Log.e("mLevelmLevel", "mLevel");
                new LevelLoadTask(65, levelName).execute();

            }
        });

    }

    /**
     * Returns a uniform value in [min, max], both ends inclusive: nextInt(max - min + 1) gives 0
     * to max - min, which is then shifted by min, so (2, 5) yields 2 to 5. When min >= max the
     * exception is caught here and 0 is returned, which equals min only when min is 0.
     */
    public final int randomInRange(int min, int max) {
        try {
            if (min >= max) {
                throw new IllegalArgumentException("max must be greater than min");
            }

            Random r = new Random();
            return r.nextInt((max - min) + 1) + min;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * LevelLoadTask Async Task
     * Loads the days of the selected level and opens the exercise list for them.
     */

    public class LevelLoadTask extends AsyncTask<Void, Void, List<Daymodals>> {
        /**
         * Shadows the fragment's levelName, so inside this task the name means the title passed to
         * the constructor.
         */
        public String levelName;
        /**
         * Database code of the programme, 61 to 65 from the card handlers; it is also sent to the
         * list screen as the level extra.
         */
        public int level;

        public LevelLoadTask(int lvl, String lName) {
            level = lvl;
            levelName = lName;

        }

        @Override
        public List<Daymodals> doInBackground(Void... params) {
            // Runs on a worker thread so the query stays off the main thread; the returned list
            // goes to onPostExecute on the main thread.
            return dbHelper.loadDays(level);
        }

        @SuppressLint("NewApi")
        @Override
        public void onPostExecute(List<Daymodals> daysList) {
            super.onPostExecute(daysList);
            // A null list throws at size() and an empty list runs no iteration; in both cases no
            // screen opens, and only the null case is logged.
            try {
                for (int i = 0; i < daysList.size(); i++) {
                    Daymodals day = new Daymodals();
                    Daymodals d = daysList.get(i);
                    // Adds one per opened list, because the break below ends the loop after the
                    // first row.
                    incrementDayCount(WorkoutLevelFragment.this);
                    dayCountOf(WorkoutLevelFragment.this);

                    day.setDayName(d.getDayName());
                    day.setStatus("true");
                    day.setCoins(d.getCoins());
                    day.setTime(d.getTime());
                    day.setWorkoutIds(d.getWorkoutIds());
                    // Only the first day's list is opened, as on the other discover screens.
                    workoutIds = d.getWorkoutIds();

                    // The list screen reads these keys: dname is the programme title, discoverdata
                    // a fixed marker, dayprogrss starts at 0, level is the database code and
                    // workoutids holds the first day's ids. The key spellings must match what the
                    // list screen reads.
                    Intent workoutIntent = new Intent(contextOf(WorkoutLevelFragment.this), Activity_Discoverexelist.class);
                    workoutIntent.putExtra("dname", levelName);
                    workoutIntent.putExtra("discoverdata", "discoverdata");
                    workoutIntent.putExtra("dayprogrss", 0);
                    workoutIntent.putExtra("level", level);
                    workoutIntent.putExtra("workoutids", workoutIds);
                    Log.e("mLevel", String.valueOf(workoutIds));
                    // If the fragment was detached while the query ran, startActivity throws
                    // IllegalStateException, which the catch below logs.
                    startActivity(workoutIntent);
                    break;

                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("errors", String.valueOf(e.getMessage()));
            }
        }
    }

}
