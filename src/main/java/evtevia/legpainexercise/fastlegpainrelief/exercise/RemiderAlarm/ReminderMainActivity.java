package evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import unnamed.AlarmFragment;

/**
 * The reminder screen opened from the drawer, settings and the completion screen: it shows the
 * daily reminder (AlarmFragment).
 */
public class ReminderMainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarm_activity_main);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.sample_content_fragment, new AlarmFragment())
                    .commit();
        }
    }
}
