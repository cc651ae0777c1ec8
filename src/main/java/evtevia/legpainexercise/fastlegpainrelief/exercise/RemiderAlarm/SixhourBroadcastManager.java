/*
 * Turns an alarm broadcast into a workout reminder notification. onReceive builds a title from
 * userName and passes it, with a fixed body, to showReminder. showReminder is static, so other
 * receivers can post through the same channel and notification id. userName reads the stored
 * nickname and falls back to the stored first name. showReminder creates the channel, wraps a
 * launch of the home screen in a pending intent, and posts the notification.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.core.app.NotificationCompat;

import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_HomenewActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import unnamed.AppUtils;
import unnamed.PrefsStore;

/**
 * Receiver of the alarm the home screen sets six hours ahead: a come-back reminder that opens the
 * home screen.
 */
public class SixhourBroadcastManager extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The title places whatever userName returns, unchanged, between the greeting and an
        // escaped character, so an empty name still produces a title.
        showReminder(context, "Hey " + userName(context) + " \uD83D\uDC4B It's Time to  Workout",
                "Your leg pain relief workout is waiting. Click here.");
    }

    /**
     * Returns the nickname unless it is empty or only whitespace, in which case it returns the
     * value under AppUtils.userFirstNameKey instead; that fallback is not checked and may itself
     * be empty.
     */
    public static String userName(Context context) {
        PrefsStore prefs = new PrefsStore(context);
        String name = prefs.getString("nickname");
        if (name.trim().equals("")) {
            name = prefs.getString(AppUtils.userFirstNameKey);
        }
        return name;
    }

    /**
     * Posts the reminder on the channel and id the other reminder receivers use; tapping it opens
     * the home screen.
     */
    public static void showReminder(Context context, String title, String text) {
        Intent main = new Intent(context, Bottom_HomenewActivity.class);
        main.putExtra("notificationcome", "false");
        main.setAction(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from a receiver's context, not
        // from an activity.
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The request code is always 0, so every reminder shares one pending intent identity.
        // FLAG_IMMUTABLE is required by the platform for apps targeting Android 12 or later.
        PendingIntent pi = PendingIntent.getActivity(context, 0, main, PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "my_channel_id_01";
        NotificationChannel channel = new NotificationChannel(channelId, "My Notifications", NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("Channel description");
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
        channel.enableVibration(true);
        // This runs on every reminder. Creating a channel whose id already exists changes nothing
        // except its name and description, so the light, vibration and importance set here only
        // take effect on the first creation.
        notificationManager.createNotificationChannel(channel);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setAutoCancel(true);
        builder.setContentIntent(pi);
        builder.setWhen(System.currentTimeMillis());
        builder.setSmallIcon(R.drawable.ic_c_notiocns);
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setDefaults(Notification.DEFAULT_SOUND);
        // The fixed id 0 makes each new reminder replace the one before it, including reminders
        // from other receivers using this method, rather than stacking them.
        notificationManager.notify(0, builder.build());
    }
}
