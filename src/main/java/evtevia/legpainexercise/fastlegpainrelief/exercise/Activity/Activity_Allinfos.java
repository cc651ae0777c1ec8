/*
 * Shows a detail screen for one of three training levels. The "pos" extra picks the title and the
 * "imgnum" extra picks the header image, each as an index into its own array, while a fixed string
 * resource fills the description. A banner ad is requested in onCreate, and its container stays
 * hidden until the ad network reports a load; only then is the ad view attached. The same adView
 * field is released in onDestroy, so the ad created in loadBannerAd lives as long as the activity
 * does.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import com.bumptech.glide.Glide;
import unnamed.AppUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.request.RequestOptions;

public class Activity_Allinfos extends AppCompatActivity {

    public AdView adView;
    public TextView nameText, descText;
    public ImageView dietImage;
    /**
     * Indexed by the "pos" extra. Valid indexes are 0 to 2; a larger value throws
     * ArrayIndexOutOfBoundsException in onCreate.
     */
    public String[] levelNames = {"Beginner Level","Intermediate Level","Advanced Level"};
    /**
     * Indexed separately by "imgnum", so the image and the title can come from different levels.
     * For example, pos 0 with imgnum 2 shows "Beginner Level" over the third drawable.
     */
    public int[] imageResIds = {R.drawable.img_beginplan1, R.drawable.img_intermplan1, R.drawable.img_advanceplan1};

    public int position;
    public int imageNumber;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            // adView is null only if onCreate did not reach loadBannerAd. Destroying it releases
            // the ad resources held for this activity.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(8192);
        }
        setContentView(R.layout.activity_allinfos);
        Bundle bundle = getIntent().getExtras();
        // Without extras, both indexes keep their default of 0, so the screen falls back to the
        // first level and the first image.
        if (bundle != null) {
            this.position = bundle.getInt("pos");
            this.imageNumber = bundle.getInt("imgnum");
        }
        this.dietImage = (ImageView) findViewById(R.id.dietimg);
        this.nameText = (TextView) findViewById(R.id.txtname);
        this.descText = (TextView) findViewById(R.id.txtdesc);
        Button button = (Button) findViewById(R.id.btnstart);
        ImageView closeBtn = (ImageView) findViewById(R.id.btnclose);
        final LinearLayout banner_container = (LinearLayout) findViewById(R.id.banner_container);
        // The banner takes no space until an ad has loaded.
        banner_container.setVisibility(View.GONE);
        loadBannerAd(this, banner_container);
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // Glide ties a request to the context it is given, so passing the application instance
        // makes this load follow the application's lifetime rather than this screen's.
        Glide.with(FitnessApplication.getInstance()).load(this.imageResIds[this.imageNumber]).apply(requestOptions).into(this.dietImage);
        this.nameText.setText(this.levelNames[this.position]);
        this.descText.setText(getString(R.string.infoxt));
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the close icon through the same back handling as the system back key.
                Activity_Allinfos.this.onBackPressed();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void loadBannerAd(Context mContext, LinearLayout banner_container) {
        // Assigned to the field before loading, so onDestroy can release it even if no ad ever
        // arrives.
        adView = new AdView(mContext,AppUtils.emptyText6, AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // The container is shown and the view attached only here. On error nothing is
                // added, so the container stays gone.
                banner_container.setVisibility(View.VISIBLE);
                banner_container.addView(adView);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        adView.loadAd();
    }
}
