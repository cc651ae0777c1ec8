/*
 * Shows one focus plan with three level cards and a promotional banner. onCreate reads the plan
 * name, three level numbers, an image index and a banner key from the launching Intent into
 * fields. It then starts loadBanners, styles the collapsing toolbar and hides the level locks
 * based on purchase or reward flags in PrefsStore. Tapping a card runs LoadDaysTask, which reads
 * that level's days from WorkoutDbHelper off the main thread and opens Activity_Discoverexelist
 * for the first day. onResume repeats the reward checks against the same level fields, so onCreate
 * must set those fields before any lock is judged.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Discoverpage.Activity_Discoverexelist;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.FocusBanner;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import unnamed.ApiClient;
import retrofit2.Response;
import unnamed.ApiService;
import unnamed.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.core.content.res.ResourcesCompat;
import com.google.gson.GsonBuilder;
import com.bumptech.glide.Glide;
import okhttp3.logging.HttpLoggingInterceptor;
import unnamed.MonthDatabase;
import okhttp3.OkHttpClient;
import unnamed.PrefsStore;
import com.bumptech.glide.request.RequestOptions;
import androidx.core.view.ViewCompat;
import unnamed.WorkoutDbHelper;

public class Activity_Focusplan extends AppCompatActivity {
    /**
     * Level numbers copied from the Intent extras. Each card passes its own level to LoadDaysTask.
     * intermediatelevel and advancelevel also decide which reward flag can hide imglock01 and
     * imglock02. imagelevel picks the header image and is also forwarded to the next screen.
     */
    public int beginnerlevel,intermediatelevel, advancelevel,imagelevel;
    public ImageView imglock01, imglock02, focusImage;
    /**
     * workoutids is overwritten by LoadDaysTask with the ids of the day it opens. fragmentName
     * controls the back stack pop in onBackPressed. focusBannerImage is sent as the plan value of
     * the banner request.
     */
    public String workoutids,planname,fragmentName, focusBannerImage;
    public WorkoutDbHelper myhelper;
    public PrefsStore prefs;
    /**
     * Counts the LoadDaysTask results that reached a day row. It is shared by all three cards and
     * is never reset while this activity lives.
     */
    public int DoneCount ;
    /**
     * Opens the URL with ACTION_VIEW. If no installed app can handle it, startActivity throws
     * ActivityNotFoundException and a long toast is shown instead of the app crashing.
     */
    public void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException exp) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Sends {"plan": plan} as a JSON string to getBannerPlans. When the list arrives, it loads the
     * banner image into focusImage and points that view's click at the banner link. enqueue makes
     * this asynchronous, so the method returns at once. focusImage must already be bound, which
     * onCreate does before calling it.
     */
    public final void loadBanners(String plan) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(loggingInterceptor);
        OkHttpClient client = httpClient.build();

        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();

        builder.create();
        String data = prefs.getString(AppUtils.newFemaleFitnessKey);
        ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // With org.json, putting a null value removes the key, so a null plan makes the
            // request body {}.
            jsonObject.put("plan", plan);
            Call<List<FocusBanner>> callback = apiService.getBannerPlans(jsonObject.toString());
            // On Android, Retrofit delivers these callbacks on the main thread, which Glide.into
            // and setOnClickListener on a view require.
            callback.enqueue(new Callback<List<FocusBanner>>() {

                @Override
                public void onFailure(Call<List<FocusBanner>> call, Throwable t) {
                    // Network and parse failures are only logged, so focusImage keeps whatever the
                    // layout gave it.
                    Log.e("dietresponse",String.valueOf(t));
                }

                @Override
                public void onResponse(Call<List<FocusBanner>> call, Response<List<FocusBanner>> response) {
                    Log.e("response",String.valueOf(response.body()));
                    final List<FocusBanner> banners = response.body();
                    // Retrofit returns a null body for non-success responses. Returning here
                    // leaves the banner view untouched.
                    if (banners == null) {
                        return;
                    }
                    // Every banner targets the same focusImage, so each pass replaces the previous
                    // Glide request and click listener. With three banners, only the third stays
                    // shown and clickable. An empty list changes nothing.
                    for(int i=0;i<banners.size();i++) {
                        String image = banners.get(i).getImage();
                        Log.e("dietresponseimage",String.valueOf(image));


                        RequestOptions options = new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL);
                        // Glide is bound to the application context, not to this activity, so the
                        // load does not follow the activity's lifecycle. The image name is
                        // appended to a fixed base path. DiskCacheStrategy.ALL keeps both the
                        // source and the resized image on disk.
                        Glide
                                .with(FitnessApplication.getInstance())
                                .load("https://media.example/banner/"+image)
                                .apply(options)
                                .into(focusImage);
                        // The anonymous listener can capture only effectively final locals, so the
                        // loop index is copied. A click later opens that banner's link through
                        // openUrl.
                        final int index = i;
                        focusImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openUrl(banners.get(index).getLink());
                            }
                        });
                    }
                }
            });


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (fragmentName != null){
            if (fragmentName.equals("fragment")) {
                getSupportFragmentManager().popBackStack();

            }
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__focusplanlist);
        // prefs must exist before the locale is applied and before loadBanners and the lock checks
        // read from it.
        prefs = new PrefsStore(this);
        String language = prefs.getString(AppUtils.languageKey);
        AppUtils.setAppLocale(this, language);
        // The cards are cast from CardView, a FrameLayout subclass, to FrameLayout. Only their
        // click listeners are used below.
        FrameLayout CardView01 = (CardView) findViewById(R.id.laycardone1);
        TextView BTTlExe = (TextView) findViewById(R.id.tvbttlexe);
        TextView BTTlKcal = (TextView) findViewById(R.id.tvbttlkcal);
        TextView BTTlTime = (TextView) findViewById(R.id.tvbttltime);
        TextView TVdays = (TextView) findViewById(R.id.tvbcdays);
        TextView TVProgress = (TextView) findViewById(R.id.tvbprogress);
        RoundCornerProgressBar bprogressbar = findViewById(R.id.bprogressbar);
        FrameLayout CardView02 = (CardView) findViewById(R.id.laycardone2);
        TextView TVitexe = (TextView) findViewById(R.id.tvittlexe);
        TextView TVikal = (TextView) findViewById(R.id.tvittlkcal);
        TextView TVitTime = (TextView) findViewById(R.id.tvittltime);
        TextView TVidays = (TextView) findViewById(R.id.tvicdays);
        TextView TViProgress = (TextView) findViewById(R.id.tviprogress);
        RoundCornerProgressBar iprogressbar = findViewById(R.id.iprogressbar);
        FrameLayout CardView03 = (CardView) findViewById(R.id.laycardone3);
        TextView TVaExe = (TextView) findViewById(R.id.tvattlexe);
        TextView TVaKcal = (TextView) findViewById(R.id.tvattlkcal);
        TextView TVaTime = (TextView) findViewById(R.id.tvattltime);
        TextView TVAdays = (TextView) findViewById(R.id.tvacdays);
        TextView TVAProog = (TextView) findViewById(R.id.tvaprogress);
        RoundCornerProgressBar aprogressbar = findViewById(R.id.aprogressbar);
        ImageView btnmenu = findViewById(R.id.btnmenu);
        LinearLayout ivback = findViewById(R.id.ivback1);
        final ImageView headerimage = findViewById(R.id.ivback);
        focusImage = findViewById(R.id.focusimages);
        // The custom back button goes through onBackPressed, so it applies the same fragment pop
        // as the system back key.
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });



        new MonthDatabase(this);
        TextView tv_points = findViewById(R.id.tv_points);
        // All extras are optional. Without a bundle, the level fields stay 0 and planname and
        // focusBannerImage stay null. getInt also returns 0 for a single missing key, which
        // matches no image index and no reward level checked below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            planname = bundle.getString("dname");
            bundle.getInt("dayprogrss");
            bundle.getInt("level");
            beginnerlevel = bundle.getInt("beginerlevel");
            intermediatelevel = bundle.getInt("intermediatelevel");
            advancelevel = bundle.getInt("advancelevel");
            imagelevel = bundle.getInt("imagelevel");
            fragmentName = bundle.getString("fragment");
            focusBannerImage = bundle.getString("focusbanner_image");
            Log.e("begginerlevel",String.valueOf(beginnerlevel));
            Log.e("intermediateleval",String.valueOf(intermediatelevel));
            Log.e("advancelevel",String.valueOf(advancelevel));
            try {
                boolean lastCompeleted = bundle.getBoolean("lastcomplete");
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        // Called after the extras are read, so focusBannerImage holds the launch value rather than
        // null.
        loadBanners(focusBannerImage);

        TextView tvname = (TextView) findViewById(R.id.plamnames);
        tvname.setText(planname);
        final TextView tvtext = (TextView) findViewById(R.id.tvtext);
        tvtext.setText(planname);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        final CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);

        // Both the expanded and collapsed titles end up with the fontr_r font. The background,
        // content scrim and status bar scrim all use scolor2, so the bar shows one color while it
        // collapses.
        Typeface newFont = ResourcesCompat.getFont(this, R.font.fontr_r);
        collapsingToolbar.setExpandedTitleTypeface(Typeface.create(collapsingToolbar.getExpandedTitleTypeface(),
                Typeface.BOLD));
        collapsingToolbar.setCollapsedTitleTypeface(newFont);
        collapsingToolbar.setExpandedTitleTypeface(newFont);

        collapsingToolbar.setBackgroundResource(R.color.scolor2);
        collapsingToolbar.setContentScrimResource(R.color.scolor2);
        collapsingToolbar.setStatusBarScrimResource(R.color.scolor2);

        final ImageView img = findViewById(R.id.ivshop);
        final AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // verticalOffset is 0 when the bar is fully expanded and grows negative as it
                // collapses. Example: height 600 and minimum height 150 give a threshold of 300.
                // An offset of -350 leaves 250, which is below 300, so the collapsed branch shows
                // tvtext. An offset of -200 leaves 400, which hides it.
                if (collapsingToolbar.getHeight() + verticalOffset < 2 * ViewCompat.getMinimumHeight(collapsingToolbar)) {
                    headerimage.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                    collapsingToolbar.setCollapsedTitleTextAppearance(R.style.AppBarExpanded);
                    tvtext.setVisibility(View.VISIBLE);
                } else {
                    headerimage.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                    collapsingToolbar.setExpandedTitleTextAppearance(R.style.AppBarExpanded);
                    tvtext.setVisibility(View.GONE);
                }
            }
        });

        // storeicons must be an animation-list drawable, because getBackground is cast to
        // AnimationDrawable and the cast would throw otherwise.
        img.setBackgroundResource(R.drawable.storeicons);

        AnimationDrawable frameAnimation = (AnimationDrawable) img.getBackground();
        frameAnimation.start();

        // myhelper is created before any card listener is attached, because LoadDaysTask reads it
        // from its background thread.
        myhelper = new WorkoutDbHelper(this);
        final ImageView ivimg = findViewById(R.id.ivdiscoverimg1);
        // imagelevel n from 1 to 10 shows emptyImageIds[n-1]. For example, 4 shows index 3. Any
        // other value, including the default 0, leaves ivimg as the layout set it.
        if(imagelevel==1){
            ivimg.setImageResource(AppUtils.emptyImageIds[0]);
        }
        else if(imagelevel==2){
            ivimg.setImageResource(AppUtils.emptyImageIds[1]);
        }
        else if(imagelevel==3){
            ivimg.setImageResource(AppUtils.emptyImageIds[2]);
        }
        else if(imagelevel==4){
            ivimg.setImageResource(AppUtils.emptyImageIds[3]);
        }
        else if(imagelevel==5){
            ivimg.setImageResource(AppUtils.emptyImageIds[4]);
        }
        else if(imagelevel==6){
            ivimg.setImageResource(AppUtils.emptyImageIds[5]);
        }
        else if(imagelevel==7){
            ivimg.setImageResource(AppUtils.emptyImageIds[6]);
        }
        else if(imagelevel==8){
            ivimg.setImageResource(AppUtils.emptyImageIds[7]);
        }
        else if(imagelevel==9){
            ivimg.setImageResource(AppUtils.emptyImageIds[8]);
        }
        else if(imagelevel==10){
            ivimg.setImageResource(AppUtils.emptyImageIds[9]);
        }
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Activity_Focusplan.this, MaleAppstoreActivity.class);
                startActivity(i);

            }
        });

        imglock01 = (ImageView) findViewById(R.id.imglock01);
        imglock02 = (ImageView) findViewById(R.id.imglock02);

        // A purchase hides both locks whatever the level numbers are. The reward checks below can
        // only hide locks, never show them again.
        if(prefs.getBoolean(AppUtils.isPurchasedKey)){
            imglock01.setVisibility(View.GONE);
            imglock02.setVisibility(View.GONE);
        }
        // Hide the lock of a level whose reward has already been granted
        if(intermediatelevel==32&& prefs.getBoolean(AppUtils.fReward32GivenKey)) {
            try {
                imglock01.setVisibility(View.GONE);

            } catch (Exception e) {
            }

        }
        // imglock01 follows intermediatelevel and imglock02 follows advancelevel. Each check needs
        // both the exact level number and its stored flag. For example, advancelevel 33 with
        // fReward33GivenKey true hides imglock02, while 33 with the flag false leaves it shown.
        if(advancelevel==33&& prefs.getBoolean(AppUtils.fReward33GivenKey)) {
            try {
                imglock02.setVisibility(View.GONE);

            } catch (Exception e) {
            }

        }
        if(intermediatelevel==35&& prefs.getBoolean(AppUtils.fReward35GivenKey)) {
            try {
                imglock01.setVisibility(View.GONE);

            } catch (Exception e) {
            }

        }
        if(advancelevel==36&& prefs.getBoolean(AppUtils.fReward36GivenKey)) {
            try {
                imglock02.setVisibility(View.GONE);

            } catch (Exception e) {
            }

        }
        if(intermediatelevel==38&& prefs.getBoolean(AppUtils.fReward38GivenKey)) {
            try {
                imglock01.setVisibility(View.GONE);

            } catch (Exception e) {
            }

        }
        if(advancelevel==39&& prefs.getBoolean(AppUtils.fReward39GivenKey)) {
            try {
                imglock02.setVisibility(View.GONE);

            } catch (Exception e) {
            }

        }
        if(intermediatelevel==41&& prefs.getBoolean(AppUtils.fReward41GivenKey)) {
            try {
                imglock01.setVisibility(View.GONE);

            } catch (Exception e) {
            }

        }
        if(advancelevel==42&& prefs.getBoolean(AppUtils.fReward42GivenKey)) {
            try {
                imglock02.setVisibility(View.GONE);

            } catch (Exception e) {
            }

        }
        if(intermediatelevel==44&& prefs.getBoolean(AppUtils.fReward44GivenKey)) {
            try {
                imglock01.setVisibility(View.GONE);

            } catch (Exception e) {
            }
        }
        if(advancelevel==45&& prefs.getBoolean(AppUtils.fReward45GivenKey)) {
            try {
                imglock02.setVisibility(View.GONE);

            } catch (Exception e) {
            }
        }
        if(intermediatelevel==47&& prefs.getBoolean(AppUtils.fReward47GivenKey)) {
            try {
                imglock01.setVisibility(View.GONE);

            } catch (Exception e) {
            }
        }
        if(advancelevel==48&& prefs.getBoolean(AppUtils.fReward48GivenKey)) {
            try {
                imglock02.setVisibility(View.GONE);

            } catch (Exception e) {
            }
        }
        if(intermediatelevel==50&& prefs.getBoolean(AppUtils.fReward50GivenKey)) {
            try {
                imglock01.setVisibility(View.GONE);

            } catch (Exception e) {
            }
        }
        if(advancelevel==51&& prefs.getBoolean(AppUtils.fReward51GivenKey)) {
            try {
                imglock02.setVisibility(View.GONE);

            } catch (Exception e) {
            }
        }
        if(intermediatelevel==53&& prefs.getBoolean(AppUtils.fReward53GivenKey)) {
            try {
                imglock01.setVisibility(View.GONE);

            } catch (Exception e) {
            }
        }
        if(advancelevel==54&& prefs.getBoolean(AppUtils.fReward54GivenKey)) {
            try {
                imglock02.setVisibility(View.GONE);

            } catch (Exception e) {
            }
        }
        if(intermediatelevel==55&& prefs.getBoolean(AppUtils.fReward56GivenKey)) {
            try {
                imglock01.setVisibility(View.GONE);

            } catch (Exception e) {
            }

        }
        if(advancelevel==56&& prefs.getBoolean(AppUtils.fReward57GivenKey)) {
            try {
                imglock02.setVisibility(View.GONE);

            } catch (Exception e) {
            }

        }
        if(intermediatelevel==57&& prefs.getBoolean(AppUtils.fReward59GivenKey)) {
            try {
                imglock01.setVisibility(View.GONE);

            } catch (Exception e) {
            }

        }
        if(advancelevel==58&& prefs.getBoolean(AppUtils.fReward60GivenKey)) {
            try {
                imglock02.setVisibility(View.GONE);

            } catch (Exception e) {
            }

        }
        if(intermediatelevel==59&& prefs.getBoolean(AppUtils.fReward59GivenKey)) {
            try {
                imglock01.setVisibility(View.GONE);

            } catch (Exception e) {
            }

        }
        if(advancelevel==60&& prefs.getBoolean(AppUtils.fReward60GivenKey)) {
            try {
                imglock02.setVisibility(View.GONE);

            } catch (Exception e) {
            }

        }

        // Each card starts a fresh LoadDaysTask with its own level, because an AsyncTask instance
        // can be executed only once.
        CardView01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new LoadDaysTask(beginnerlevel,planname).execute();

            }
        });
        CardView02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new LoadDaysTask(intermediatelevel,planname).execute();

            }
        });
        CardView03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new LoadDaysTask(advancelevel,planname).execute();

            }
        });


    }
    /**
     * Reads one level's days from WorkoutDbHelper on a background thread, then opens
     * Activity_Discoverexelist on the main thread. When the result arrives, it reads planname and
     * imagelevel from the enclosing activity. It also writes workoutids and DoneCount back to the
     * activity.
     */
    public class LoadDaysTask extends AsyncTask<Void, Void, List<Daymodals>> {
        public int level;

        public LoadDaysTask(int level, String planname) {
            this.level = level;

        }
        @Override
        public List<Daymodals> doInBackground(Void... arg0) {
            // Runs off the main thread, so this step must only query the database and never touch
            // views.
            return myhelper.getDaysByLevel(this.level);
        }

        @Override
        @SuppressLint("NewApi")
        public void onPostExecute(List<Daymodals> myList) {
            super.onPostExecute(myList);

            // A null list throws inside the try and is only logged. An empty list skips the loop,
            // so nothing opens and DoneCount stays the same.
            try {
                for (int i = 0; i < myList.size(); i++) {
                    Daymodals May = myList.get(i);

                    Daymodals modal = new Daymodals();

                    // Incremented once per run; the loop ends after the first row.
                    DoneCount++;
                    int DONECOUNT = DoneCount;
                    modal.setDayId(May.getDayId());
                    modal.setStatus("true");
                    modal.setDayName(May.getDayName());
                    modal.setDayLevel(May.getDayLevel());
                    modal.setWorkoutIds(May.getWorkoutIds());
                    // The ids are kept on the activity as well as sent in the Intent, so the field
                    // holds the first day's ids of the most recently tapped card.
                    workoutids = May.getWorkoutIds();
                    // Only the first row's Intent is started, then the loop ends. It carries that
                    // row's workout ids, the level and imagelevel, with dayprogrss fixed at 0.
                    Intent intent = new Intent(Activity_Focusplan.this, Activity_Discoverexelist.class);
                    intent.putExtra("dname", planname);
                    intent.putExtra("dayprogrss", 0);
                    intent.putExtra("level", level);
                    intent.putExtra("workoutids",workoutids);
                    Log.e("mLevel",String.valueOf(workoutids));
                    intent.putExtra("imagelevel",imagelevel);
                    startActivity(intent);
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("errors",String.valueOf(e.getMessage()));
            }
        }
    }

    @Override
    public void onResume() {
        prefs.getInt(AppUtils.appCoinsKey);
        super.onResume();
        if(intermediatelevel==32 && prefs.getBoolean(AppUtils.fReward32GivenKey)) {
            try {
                imglock01.setVisibility(View.GONE);

            } catch (Exception e) {
            }
        }
        if(advancelevel==33&&  prefs.getBoolean(AppUtils.fReward33GivenKey)) {
            try {
                imglock02.setVisibility(View.GONE);

            } catch (Exception e) {
            }

        }
        if(intermediatelevel==35&&  prefs.getBoolean(AppUtils.fReward35GivenKey)) {
            try {
                imglock01.setVisibility(View.GONE);

            } catch (Exception e) {
            }

        }
        if(advancelevel==36&&  prefs.getBoolean(AppUtils.fReward36GivenKey)) {
            try {
                imglock02.setVisibility(View.GONE);

            } catch (Exception e) {
            }

        }
        if(intermediatelevel==38&&  prefs.getBoolean(AppUtils.fReward38GivenKey)) {
            try {
                imglock01.setVisibility(View.GONE);

            } catch (Exception e) {
            }

        }
        if(advancelevel==39&&  prefs.getBoolean(AppUtils.fReward39GivenKey)) {
            try {
                imglock02.setVisibility(View.GONE);

            } catch (Exception e) {
            }

        }
        if(intermediatelevel==41&&  prefs.getBoolean(AppUtils.fReward41GivenKey)) {
            try {
                imglock01.setVisibility(View.GONE);

            } catch (Exception e) {
            }

        }
        if(advancelevel==42&&  prefs.getBoolean(AppUtils.fReward42GivenKey)) {
            try {
                imglock02.setVisibility(View.GONE);

            } catch (Exception e) {
            }

        }
        if(intermediatelevel==44&&  prefs.getBoolean(AppUtils.fReward44GivenKey)) {
            try {
                imglock01.setVisibility(View.GONE);

            } catch (Exception e) {
            }
        }
        if(advancelevel==45&&  prefs.getBoolean(AppUtils.fReward45GivenKey)) {
            try {
                imglock02.setVisibility(View.GONE);

            } catch (Exception e) {
            }
        }
        if(intermediatelevel==47&&  prefs.getBoolean(AppUtils.fReward47GivenKey)) {
            try {
                imglock01.setVisibility(View.GONE);

            } catch (Exception e) {
            }
        }
        if(advancelevel==48&&  prefs.getBoolean(AppUtils.fReward48GivenKey)) {
            try {
                imglock02.setVisibility(View.GONE);

            } catch (Exception e) {
            }
        }
        if(intermediatelevel==50&&  prefs.getBoolean(AppUtils.fReward50GivenKey)) {
            try {
                imglock01.setVisibility(View.GONE);

            } catch (Exception e) {
            }
        }
        if(advancelevel==51&&  prefs.getBoolean(AppUtils.fReward51GivenKey)) {
            try {
                imglock02.setVisibility(View.GONE);

            } catch (Exception e) {
            }
        }
        if(intermediatelevel==53&&  prefs.getBoolean(AppUtils.fReward53GivenKey)) {
            try {
                imglock01.setVisibility(View.GONE);

            } catch (Exception e) {
            }
        }
        if(advancelevel==54&&  prefs.getBoolean(AppUtils.fReward54GivenKey)) {
            try {
                imglock02.setVisibility(View.GONE);

            } catch (Exception e) {
            }
        }
        if(intermediatelevel==56&&  prefs.getBoolean(AppUtils.fReward56GivenKey)) {
            try {
                imglock01.setVisibility(View.GONE);

            } catch (Exception e) {
            }

        }
        if(advancelevel==57&&  prefs.getBoolean(AppUtils.fReward57GivenKey)) {
            try {
                imglock02.setVisibility(View.GONE);

            } catch (Exception e) {
            }

        }
        if(intermediatelevel==59&&  prefs.getBoolean(AppUtils.fReward59GivenKey)) {
            try {
                imglock01.setVisibility(View.GONE);

            } catch (Exception e) {
            }

        }
        if(advancelevel==60&&  prefs.getBoolean(AppUtils.fReward60GivenKey)) {
            try {
                imglock02.setVisibility(View.GONE);

            } catch (Exception e) {
            }

        }

    }

}
