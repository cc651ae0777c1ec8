/*
 * Builds a display list from the saved diet entries: each entry's title serves as its date, and a
 * DietHeader is inserted whenever that title differs from the previous entry's. The mixed rows go
 * to DietAdapter along with the plain entries, and an empty-state label shows when there are none.
 * Back always finishes the screen and first opens the home screen when isFrom2 was set.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.DietActivity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_HomenewActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.util.ArrayList;

import unnamed.ContentItem;
import unnamed.ContentMetadata;
import unnamed.DietAdapter;
import unnamed.DietDataLoader;
import unnamed.DietHeader;

/**
 * The user's saved diet list (DietDataLoader), a date heading before each day's foods. Opened
 * from the in-app banner and the legacy home once food was added today; "isFrom2" true makes
 * back lead to the home screen.
 */
public class Activity_Userdietlist extends AppCompatActivity {

    /**
     * Read once in onCreate from the launching intent; false when the extra is missing.
     */
    public boolean isFrom2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userdietlist);
        isFrom2 = getIntent().getBooleanExtra("isFrom2", false);

        ImageView backButton = findViewById(R.id.btnback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        TextView emptyText = findViewById(R.id.noplan);
        RecyclerView recyclerView = findViewById(R.id.dietrecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        ArrayList<ContentItem> items = new ArrayList<>(new DietDataLoader(this).loadItems());
        ArrayList<ContentMetadata> rows = new ArrayList<>();
        // Titles A, A, B yield header A, item, item, header B, item; a date that comes back after
        // a different one gets a second header.
        String lastDate = null;
        for (ContentItem item : items) {
            if (lastDate == null || !lastDate.equals(item.getTitle())) {
                lastDate = item.getTitle();
                rows.add(new DietHeader(lastDate));
            }
            rows.add(item);
        }
        // Visible only when the loader returned no entries, since every entry adds at least one
        // row.
        emptyText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setAdapter(new DietAdapter(this, rows, false, items));
    }

    @Override
    public void onBackPressed() {
        // The home screen is started after the default back handling and before finish, so it is
        // the screen left in front.
        super.onBackPressed();
        if (isFrom2) {
            startActivity(new Intent(Activity_Userdietlist.this, Bottom_HomenewActivity.class));
        }
        finish();
    }
}
