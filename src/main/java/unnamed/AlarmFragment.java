/*
 * Lets the user pick a daily reminder time, arms or cancels one AlarmManager broadcast through the
 * static helpers, and stores the choice in PrefsStore as 12-hour text that showState reads back
 * into the label. Each button changes the alarm first and the stored text second, then calls
 * showState, so the label follows the stored value and never queries AlarmManager.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm.GoalBroadcastManager;

import java.util.Calendar;

/**
 * The daily workout reminder: picking a time arms GoalBroadcastManager for that time (it re-arms
 * itself every day after), turning it off cancels it.
 */
public class AlarmFragment extends Fragment {
    public TimePicker timePicker;
    public TextView stateText;
    public PrefsStore prefsStore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_alarm, container, false);
        prefsStore = new PrefsStore(getActivity());
        timePicker = rootView.findViewById(R.id.timePicker1);
        // Only the picker's display is 12-hour; getHour still returns 0 to 23, which the click
        // handler relies on.
        timePicker.setIs24HourView(false);
        stateText = rootView.findViewById(R.id.tvremindertime);
        showState();

        rootView.findViewById(R.id.btntime).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int hour = timePicker.getHour();
                int minute = timePicker.getMinute();
                scheduleDailyReminder(getActivity(), hour, minute);
                String amPm = hour >= 12 ? "pm" : "am";
                // Converts 0–23 to 1–12 for the stored text: 0 gives 12 am, 12 gives 12 pm, 15
                // gives 3 pm, so 15:05 is stored as "03:05:00 pm".
                int hour12 = hour == 0 ? 12 : (hour > 12 ? hour - 12 : hour);
                prefsStore.putString(AppUtils.userTimeKey, String.format("%02d:%02d:%02d", hour12, minute, 0) + " " + amPm);
                prefsStore.putBoolean("SetReminder", true);
                showState();
            }
        });
        rootView.findViewById(R.id.btnreminderoff).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelDailyReminder(getActivity());
                prefsStore.remove(AppUtils.userTimeKey);
                showState();
            }
        });
        return rootView;
    }

    public void showState() {
        String time = prefsStore.getString(AppUtils.userTimeKey);
        // The label follows only the stored text: an empty value reads as off, anything else is
        // shown after "Reminder at ".
        stateText.setText(time.isEmpty() ? "Reminder off" : "Reminder at " + time);
    }

    /**
     * Same intent and request code as GoalBroadcastManager's daily re-arm, so both address one
     * pending alarm.
     */
    public static PendingIntent reminderIntent(Context context) {
        Intent intent = new Intent(context, GoalBroadcastManager.class);
        intent.setAction("ALARM");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("ID", 1);
        // PendingIntent matching ignores extras, so with request code 1 every call returns the
        // same pending intent; that is how cancelDailyReminder finds the alarm, and why scheduling
        // again replaces rather than adds one.
        return PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Arms the reminder for the next time the clock shows hour:minute (today, or tomorrow when that
     * time has passed).
     */
    public static void scheduleDailyReminder(Context context, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Seconds and millis are zeroed first, so picking the current minute always lands at or
        // before now and moves to tomorrow; at 09:30, picking 08:00 gives tomorrow 08:00 while
        // 10:00 stays today.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // From API 31 the exact call throws a SecurityException unless exact alarms are allowed,
        // so the code falls back to the inexact call, which the system may deliver late.
        if (Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), reminderIntent(context));
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), reminderIntent(context));
        }
    }

    public static void cancelDailyReminder(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = reminderIntent(context);
        alarmManager.cancel(pendingIntent);
        // The pending intent itself is also cancelled, so the next reminderIntent call builds a
        // fresh one.
        pendingIntent.cancel();
    }
}
