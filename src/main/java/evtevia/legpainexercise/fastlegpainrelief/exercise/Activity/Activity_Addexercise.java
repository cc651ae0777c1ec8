/*
 * Lists every workout stored in MonthDatabase as a row in a vertical RecyclerView and loads a
 * banner ad while a shimmer placeholder shows. onCreate reads an optional "pname" extra and starts
 * the ad load. It then turns each WorkoutModal into an Allexercises item and passes the list, the
 * extra flag and the package name to ExerciseAdapter. Back, from the key or the back icon, opens
 * the home screen with notificationcome set to "false".
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_HomenewActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Allexercises;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.WorkoutModal;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import unnamed.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.ExerciseAdapter;
import unnamed.MonthDatabase;
import unnamed.PrefsStore;

public class Activity_Addexercise extends AppCompatActivity
{
    public String packageName;

    /**
     * Becomes true only when the launching intent carries extras; it is passed to the adapter
     * together with packageName.
     */
    public boolean getExtras = false;
    public PrefsStore preferences;
    /**
     * Starts empty and is only appended to in onCreate, so it ends up holding exactly one row per
     * stored workout.
     */
    public List<Allexercises> allexercises = new ArrayList();
    public List<WorkoutModal> workoutModalslist = new ArrayList();
    public MonthDatabase workoutRepository;

    public Activity_Addexercise() {
    }

    /**
     * Builds a banner-size AdView and starts loading it. The container is emptied right after
     * loadAd, and the ad is added only in onAdLoaded, so a failed load leaves the container empty.
     * The shimmer is hidden on both success and failure. An exception during setup is printed, and
     * the shimmer then keeps its current state.
     */
    public void loadBannerAd(Context context, FrameLayout adContainer, final ShimmerFrameLayout shimmerLayout) {
        try {
            final AdView adView = new AdView(context);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AppUtils.emptyText1);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    shimmerLayout.setVisibility(View.GONE);
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    shimmerLayout.setVisibility(View.GONE);
                    if (adContainer != null)
                        adContainer.removeAllViews();
                    adContainer.addView(adView);
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
            if (adContainer != null)
                adContainer.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts the home screen with notificationcome set to "false" in place of the default back
     * behaviour. No flags are added and finish is not called, so this activity stays on the back
     * stack beneath home.
     */
    public void onBackPressed() {
        Intent histroy = new Intent(this, Bottom_HomenewActivity.class);
        histroy.putExtra("notificationcome", "false");
        startActivity(histroy);
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The light status bar flag (dark icons) exists only from API 23 (M), so older versions
        // skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setContentView(R.layout.activity_addexercise);
        preferences = new PrefsStore(this);
        RecyclerView rcallexercise = (RecyclerView) findViewById(R.id.rcallexercise);

        ImageView btnback = (ImageView) findViewById(R.id.ic_back);

        btnback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Activity_Addexercise.this.onBackPressed();
            }
        });
        this.workoutRepository = new MonthDatabase(this);
        // Extras are optional. Without them, packageName stays null and getExtras stays false, and
        // the adapter receives those values.
        Bundle bundle1 = getIntent().getExtras();
        if (bundle1 != null) {
            packageName = bundle1.getString("pname");
            getExtras = true;
        }
        ShimmerFrameLayout shimmerLayout = findViewById(R.id.shimmer_container);
        final FrameLayout adContainer = findViewById(R.id.adframe4);

        FitnessApplication.isAdLoader(shimmerLayout);

        loadBannerAd(Activity_Addexercise.this, adContainer, shimmerLayout);

        rcallexercise.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        String[] allexezioname = getResources().getStringArray(R.array.All_exercise);
        String[] vidoeurl1 = getResources().getStringArray(R.array.allexe_youtubevid);
        String[] allexedscription = getResources().getStringArray(R.array.allexeexedesc);
        String[] calories = getResources().getStringArray(R.array.allexecalorie);

        if (preferences.getBoolean(AppUtils.isKgKey)) {
            int currentWeight = preferences.getInt(AppUtils.weightKey);
            if (currentWeight < 51) {
                calories = getResources().getStringArray(R.array.allexecalorie);
            } else if (currentWeight > 51 && currentWeight < 76) {
                calories = getResources().getStringArray(R.array.allexe51_75calorie);
            } else if (currentWeight > 75 && currentWeight < 90) {
                calories = getResources().getStringArray(R.array.allexe76_90calorie);
            } else if (currentWeight > 90) {
                calories = getResources().getStringArray(R.array.allexe_90calorie);
            }
        } else {
            int currentWeight = preferences.getInt(AppUtils.weightKey);
            if (currentWeight < 112) {
                calories = getResources().getStringArray(R.array.allexecalorie);
            } else if (currentWeight > 112 && currentWeight < 167) {
                calories = getResources().getStringArray(R.array.allexe51_75calorie);
            } else if (currentWeight > 167 && currentWeight < 198) {
                calories = getResources().getStringArray(R.array.allexe76_90calorie);
            } else if (currentWeight > 198) {
                calories = getResources().getStringArray(R.array.allexe_90calorie);
            }
        }


        TypedArray allexe_video1 = getResources().obtainTypedArray(R.array.allexe_vids);

        TypedArray allexe_img = getResources().obtainTypedArray(R.array.allexe_thumbimg);
        allexe_video1.recycle();
        allexe_img.recycle();


        // Replaces the empty list with the repository's workouts; each workout becomes one row, in
        // the same order.
        this.workoutModalslist = this.workoutRepository.getWorkouts();

        for (int j = 0; j < this.workoutModalslist.size(); j++) {
            WorkoutModal singleexemodal = this.workoutModalslist.get(j);
            Allexercises allexercises1 = new Allexercises();
            String usernamewithsundhi = singleexemodal.getTitle();
            allexercises1.setName(usernamewithsundhi.toUpperCase());
            allexercises1.setTime(singleexemodal.getTimeDefault());
            // The same anim value is used as both the video and the thumbnail.
            allexercises1.setVideo(singleexemodal.getAnim());
            allexercises1.setThumbnail(singleexemodal.getAnim());
            // The stored calories are divided by 60 as a float and then converted to text: 90
            // gives "1.5" and 45 gives "0.75".
            allexercises1.setCalories(String.valueOf(singleexemodal.getCalories() / 60.0f));
            allexercises1.setYoutubeVideo(singleexemodal.getYoutubevid());
            allexercises1.setDescription(singleexemodal.getDescription());
            allexercises1.setCountType(singleexemodal.isCounttype());


            this.allexercises.add(allexercises1);
        }
        // The adapter receives the activity as context, the finished row list, and the extra flag
        // and package name read from the intent.
        ExerciseAdapter exerciseAdapter = new ExerciseAdapter(Activity_Addexercise.this, allexercises,  getExtras, packageName);
        rcallexercise.setAdapter(exerciseAdapter);

    }
}
