package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm.SixhourBroadcastManager;

/**
 * Receiver of the alarm the home screen sets 48 hours ahead: a missed-workout reminder that opens
 * the home screen.
 */
public class TwoDayBroadcastManager extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SixhourBroadcastManager.showReminder(context,
                "Hey " + SixhourBroadcastManager.userName(context) + " \uD83D\uDC4B",
                "You Have Missed Workout Since Two Days. Click Here");
    }
}
