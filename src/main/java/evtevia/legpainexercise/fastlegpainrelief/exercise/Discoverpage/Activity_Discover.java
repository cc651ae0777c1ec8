package evtevia.legpainexercise.fastlegpainrelief.exercise.Discoverpage;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.DiscoverFragment;

/**
 * The discover screen on its own: hosts DiscoverFragment in a full-screen container.
 */
public class Activity_Discover extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        getSupportFragmentManager().beginTransaction().replace(container.getId(), DiscoverFragment.newInstance(null)).commit();
    }
}
