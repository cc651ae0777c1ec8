/*
 * Shows one diet entry at a time, with its image, name and HTML description, taken from parallel
 * lists passed in the launching Intent. onCreate reads those lists and the starting index and
 * renders that entry. The previous and next listeners each move currentIndex by one and render
 * again. Images load through Glide from a base URL kept in PrefsStore joined with each entry's
 * relative path.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.util.ArrayList;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import unnamed.PrefsStore;
import com.bumptech.glide.Glide;
import unnamed.AppUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.request.RequestOptions;

public class DietDetailsActivity extends AppCompatActivity {
    /**
     * names, descriptions and imageUrls are read at the same index, so they must have the same
     * length and order.
     */
    public ArrayList<String> names;
    public ArrayList<String> descriptions;
    public ArrayList<String> imageUrls;
    public ImageView dietImage;
    public TextView nameText;
    public HtmlTextView descText;
    public String positionText;
    public RelativeLayout prevButton, nextButton;
    /**
     * Index of the entry on screen; it is the only state the two button listeners share.
     */
    public int currentIndex;
    public PrefsStore prefsStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet_details);


        Intent intent = getIntent();
        // These keys must match the ones the caller used, including "descripation".
        names = intent.getStringArrayListExtra("name");
        imageUrls = intent.getStringArrayListExtra("image");

        ArrayList<String> lstCalories = intent.getStringArrayListExtra("calories");
        descriptions = intent.getStringArrayListExtra("descripation");
        positionText = intent.getStringExtra("position");
        Log.e("postion", String.valueOf(positionText));
        dietImage = findViewById(R.id.dietimg);
        nameText = findViewById(R.id.txtname);
        descText = findViewById(R.id.txtdesc);
        RelativeLayout fbnative = (RelativeLayout) findViewById(R.id.fbnative);
        prevButton = findViewById(R.id.prevexcer);
        nextButton = findViewById(R.id.nextexcer);

        // "position" arrives as a string; a missing or non-numeric value makes parseInt throw, and
        // onCreate fails.
        currentIndex = Integer.parseInt(positionText);

        prefsStore=new PrefsStore(this);
        String arraylist = intent.getStringExtra("arraylist");
        // DiskCacheStrategy.ALL keeps images in Glide's disk cache, so returning to an entry can
        // skip another download.
        RequestOptions imageRequest = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        // The image base is read from preferences again on every load, here and in both listeners.
        String imageBaseUrl=prefsStore.getString(AppUtils.foodApiImageKey);
        Glide.with(DietDetailsActivity.this).
                load(imageBaseUrl + imageUrls.get(currentIndex)).
                apply(imageRequest).
                into(dietImage);
        nameText.setText(names.get(currentIndex));
        // Html.fromHtml turns the description markup into styled text for the view.
        Spanned htmlSpan = Html.fromHtml(descriptions.get(currentIndex));
        descText.setText(htmlSpan);

        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // At the first entry a press only hides this button and leaves the index
                // unchanged.
                if (currentIndex == 0) {
                    prevButton.setVisibility(View.GONE);
                } else {
                    // The button is hidden before the step from index 1 to 0, so it is already
                    // gone when the first entry appears.
                    if (currentIndex == 1) {
                        prevButton.setVisibility(View.GONE);
                    }
                    // After stepping back there is always a later entry, so next is shown again.
                    nextButton.setVisibility(View.VISIBLE);
                    currentIndex = currentIndex - 1;
                    RequestOptions imageRequest = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                    String imageBaseUrl=prefsStore.getString(AppUtils.foodApiImageKey);
                    Glide.with(DietDetailsActivity.this).
                            load(imageBaseUrl + imageUrls.get(currentIndex)).
                            apply(imageRequest).
                            into(dietImage);
                    nameText.setText(names.get(currentIndex));
                    Spanned htmlSpan = Html.fromHtml(descriptions.get(currentIndex));
                    descText.setText(htmlSpan);
                }

            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This mirrors the previous button: at the last index a press only hides next.
                if (currentIndex == names.size() - 1) {
                    nextButton.setVisibility(View.GONE);

                } else {
                    // Example: with 5 names, a press at index 3 moves to 4, the last entry, so
                    // next is hidden now.
                    if (currentIndex == names.size() - 2) {
                        nextButton.setVisibility(View.GONE);
                    }
                    // After stepping forward an earlier entry exists, so previous is shown again.
                    prevButton.setVisibility(View.VISIBLE);
                    currentIndex = currentIndex + 1;
                    RequestOptions imageRequest = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                    String imageBaseUrl=prefsStore.getString(AppUtils.foodApiImageKey);
                    Glide.with(DietDetailsActivity.this).
                            load(imageBaseUrl + imageUrls.get(currentIndex)).
                            apply(imageRequest).
                            into(dietImage);

                    // The name and description update from the same index as the image so all
                    // three stay on one entry.
                    nameText.setText(names.get(currentIndex));
                    Spanned htmlSpan = Html.fromHtml(descriptions.get(currentIndex));
                    descText.setText(htmlSpan);
                }
            }
        });

    }
}
