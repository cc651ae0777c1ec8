package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ReportsFragment;

/**
 * The reports screen on its own: hosts ReportsFragment in a full-screen container.
 */
public class Activity_Reports extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        getSupportFragmentManager().beginTransaction().replace(container.getId(), new ReportsFragment()).commit();
    }
}
