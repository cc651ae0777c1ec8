package evtevia.legpainexercise.fastlegpainrelief.exercise.DietActivity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_HomenewActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import unnamed.AppUtils;
import unnamed.CustomDietPlanFragment;
import unnamed.PrefsStore;

/**
 * Today's food choice, opened from the in-app banner and the legacy home when nothing was added
 * today: it hosts CustomDietPlanFragment. "isFrom" true (a banner or notification) makes back
 * lead to the home screen.
 */
public class Activity_Dietplans extends AppCompatActivity {

    public boolean isFrom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dietplans);
        isFrom = getIntent().getBooleanExtra("isFrom", false);

        ImageView backButton = findViewById(R.id.btnback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        int bmr = new PrefsStore(this).getInt(AppUtils.bmrKey);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.dietcontainer, CustomDietPlanFragment.newInstance(1, bmr, bmr))
                .commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isFrom) {
            startActivity(new Intent(Activity_Dietplans.this, Bottom_HomenewActivity.class));
        }
        finish();
    }
}
