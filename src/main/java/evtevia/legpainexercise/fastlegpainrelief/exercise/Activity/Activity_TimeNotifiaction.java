/*
 * Lets the user choose a reminder time on a TimePicker shown in 12-hour mode, with the progress
 * bar filled to 100. Pressing the button reads the picked hour and minute and converts them to a
 * 12-hour value with an AM/PM label. It logs the formatted time and fills a Calendar with today's
 * date at the picked time. Back returns to Activity_InfoUserDetails in a cleared task, carrying
 * the screen extra.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.util.Calendar;

import androidx.appcompat.app.AppCompatActivity;
import unnamed.PrefsStore;

public class Activity_TimeNotifiaction extends AppCompatActivity {
    public TimePicker timePicker;
    public TextView timeButton;
    public String amPm;
    public int hour, minute, second;
    public int currentHour, currentMinute;
    public String currentAmPm;
    public String timeText;
    public RoundCornerProgressBar progressBar;
    public String screenName;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(Activity_TimeNotifiaction.this, Activity_InfoUserDetails.class);
        intent.putExtra("screen",screenName);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // CLEAR_TASK only takes effect alongside NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 23 and later the bar also gets dark icons through the light status bar flag; on
        // 21 and 22 only the color is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.smalltxtcolor, getTheme()));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        else
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                getWindow().setStatusBarColor(getResources().getColor(R.color.smalltxtcolor));
        }
        setContentView(R.layout.activity__time_notifiaction);
        try { Bundle extras=getIntent().getExtras();
            if (extras!= null)
                screenName=extras.getString("screen");
        } catch (Exception e) {}
        timePicker = findViewById(R.id.timePicker1);
        // This changes only the display; the picker still reports hours from 0 to 23.
        timePicker.setIs24HourView(false);
        timeButton = findViewById(R.id.btntime);
        progressBar=findViewById(R.id.bprogressbar);
        progressBar.setProgress(100);
        PrefsStore preferences = new PrefsStore(this);

        timeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // read the time chosen in the picker
                if (Build.VERSION.SDK_INT >= 23 ){
                    // getHour exists from API 23; older devices use getCurrentHour, which gives
                    // the same 0 to 23 value.
                    hour = timePicker.getHour();
                    minute = timePicker.getMinute();
                    second = 0 ;
                } else {
                    hour = timePicker.getCurrentHour();
                    minute = timePicker.getCurrentMinute();
                    second = 0 ;
                }
                // AM or PM text
                if (hour > 12) {
                    amPm = "PM";
                    hour = hour - 12;
                } else {
                    amPm = "AM";
                }
                if (hour == 12) amPm = "PM";
                if (hour == 0) hour = 12;
                // For example, 19:05 is formatted as "07:05:00" with amPm "PM".
                timeText = String.format("%02d:%02d:%02d", hour, minute, second);
                Log.e("usertime",timeText);
                // Repeats the same 12-hour conversion into the current fields.
                currentHour = timePicker.getCurrentHour();
                currentMinute = timePicker.getCurrentMinute();
                // AM or PM text
                if (currentHour > 12) {
                    currentAmPm = "PM";
                    currentHour = currentHour - 12;
                } else {
                    currentAmPm = "AM";
                }
                if (currentHour == 12) currentAmPm = "PM";
                if (currentHour == 0) currentHour = 12;
                Calendar calendar = Calendar.getInstance();
                // Uses the raw 0 to 23 picker hour, because HOUR_OF_DAY expects 24-hour time; the
                // converted hour would be wrong after noon.
                calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
            }

        });
    }
}
