package evtevia.legpainexercise.fastlegpainrelief.exercise.Discoverpage;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import unnamed.DiscoverFragment;
import unnamed.SecondTabFragment;
import unnamed.WorkoutLevelFragment;

/**
 * The discover screen on its own: hosts DiscoverFragment in a full-screen container, with the two
 * pages of the bottom bar's discover screen (themed workouts and the custom plan).
 */
public class Activity_Discover extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The discover fragment and its pages are rebuilt below each time, so none is restored here.
        super.onCreate(null);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        DiscoverFragment discover = DiscoverFragment.newInstance(null);
        discover.fragments.add(new WorkoutLevelFragment());
        discover.titles.add(getString(R.string.discover));
        discover.fragments.add(new SecondTabFragment());
        discover.titles.add(getString(R.string.customize_plan));
        getSupportFragmentManager().beginTransaction().replace(container.getId(), discover).commit();
    }
}
