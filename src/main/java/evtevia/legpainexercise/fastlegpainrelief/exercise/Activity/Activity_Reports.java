package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.AppServices;

/**
 * The reports screen on its own: hosts the AppServices report fragment in a full-screen container.
 */
public class Activity_Reports extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        getSupportFragmentManager().beginTransaction().replace(container.getId(), new AppServices()).commit();
    }
}
