/*
 * Posts a goal reminder notification on each broadcast and then re-arms itself for the same time
 * the next day, forming a daily chain. onReceive creates the PrefsStore that showGoalNotification
 * reads the name from, posts the notification, then calls scheduleNextAlarm, which points
 * AlarmManager back at this receiver 24 hours later. The notification code mirrors
 * ForonedayBroadcastManager and shares its channel id and notification id 0, so the two reminders
 * replace each other. The chain only starts once a first broadcast reaches onReceive.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_HomenewActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import unnamed.AppUtils;
import unnamed.PrefsStore;
import androidx.core.app.NotificationCompat;

public class GoalBroadcastManager extends BroadcastReceiver {
    /**
     * Assigned in onReceive; showGoalNotification needs it to be set first.
     */
    public PrefsStore prefs;

    public void scheduleNextAlarm(Context context) {

        GregorianCalendar mCalendar = new GregorianCalendar();
        // 86400000 ms is 24 × 60 × 60 × 1000, one day after now. For example, a broadcast handled
        // at 08:05 schedules the next one for 08:05 the following day, so the time follows the
        // actual delivery rather than the previous target.
        long mMsAlarm = mCalendar.getTimeInMillis() + 86400000L;

        // Action, component and category decide PendingIntent identity, but extras do not. Each
        // reschedule with request code 1 therefore replaces the pending alarm instead of adding a
        // second one.
        Intent intent = new Intent(context, GoalBroadcastManager.class);
        intent.setAction("ALARM");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("ID", 1);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // API 23 and later need the allow-while-idle variant to fire during Doze, and
        // FLAG_IMMUTABLE only exists from that level, so the older branches pass 0. API 19–22 use
        // setExact because plain set may be batched and delayed there.
        if (Build.VERSION.SDK_INT >= 23) {
            // Wakes up the device in Doze Mode
            alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP, mMsAlarm, PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_IMMUTABLE));
        } else if (Build.VERSION.SDK_INT >= 19) {
            // Wakes up the device in Idle Mode
            alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP, mMsAlarm, PendingIntent.getBroadcast(context, 1, intent, 0));
        } else {
            // Old APIs
            alarmManager.set(
                    AlarmManager.RTC_WAKEUP, mMsAlarm, PendingIntent.getBroadcast(context, 1, intent, 0));
        }
    }

    @SuppressLint("WrongConstant")
    public final void showGoalNotification(Context context, int Typeme) {

        String wish;
        // A blank or whitespace-only nickname falls back to the stored first name.
        String mUsername = prefs.getString("nickname");
        if ((mUsername.trim().equals(""))) {
            mUsername = prefs.getString(AppUtils.userFirstNameKey);
        }
        if (Typeme == 1) {
            wish = "Hey " + mUsername + "👋" + "It's Time to  Workout";
        } else {
            wish = "Hey " + mUsername + "👋" + "It's Time to  Workout";
        }
        // Only the O-and-later branch attaches this layout, with its goal-specific second line.
        RemoteViews contentView = new RemoteViews(context.getPackageName(),
                R.layout.notification_collapsed);

        contentView.setTextViewText(R.id.tvtitle, wish);
        contentView.setTextViewText(R.id.notificationdrsc, "Missed your workout? Check your goal here. click");

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            NotificationManager mNM = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            Intent main = new Intent(context,
                    Bottom_HomenewActivity.class);
            main.putExtra("notificationcome", "false");
            main.setAction(Intent.ACTION_MAIN);
            main.addCategory(Intent.CATEGORY_LAUNCHER);
            // Needed because the activity is started from a receiver context, not from an
            // activity.
            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            PendingIntent pi = PendingIntent.getActivity(context, 0, main,
                    0);
            Notification notic = new Notification.Builder(context)
                    .setContentIntent(pi)
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.ic_c_notiocns)
                    .setContentTitle(wish)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .build();


            if (mNM != null) {
                // Id 0 is shared with the workout reminder, so whichever notification posts last
                // is the one shown.
                mNM.notify(0, notic);
            } else {
                // Nothing in onReceive catches this, so the broadcast fails before
                // scheduleNextAlarm runs and the daily chain stops.
                throw new AssertionError();
            }
        } else {

            Intent main = new Intent(context,
                    Bottom_HomenewActivity.class);
            main.putExtra("notificationcome", "false");
            main.setAction(Intent.ACTION_MAIN);
            main.addCategory(Intent.CATEGORY_LAUNCHER);
            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            PendingIntent pi = PendingIntent.getActivity(context, 0, main,
                    PendingIntent.FLAG_IMMUTABLE);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String CHANNEL_ID = "my_channel_id_01";

            // Same channel id and settings as the workout reminder; re-creating an existing
            // channel leaves the user's settings in place.
            NotificationChannel notificationChannel = new NotificationChannel(
                    CHANNEL_ID,
                    "My Notifications",
                    NotificationManager.IMPORTANCE_HIGH);

            // Configure the notification channel.
            notificationChannel.setDescription("Channel description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            // Timings in milliseconds: 0 delay, 1000 on, 500 off, 1000 on.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            } else {
                throw new AssertionError();
            }

            // Must match the channel registered above for the notification to show on O and later.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setContentIntent(pi);
            notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setWhen(System.currentTimeMillis());

            notificationBuilder.setSmallIcon(R.drawable.ic_c_notiocns);

            notificationBuilder.setCustomContentView(contentView);
            notificationBuilder.setContentTitle(wish);
            notificationBuilder.setDefaults(Notification.DEFAULT_SOUND);


            Notification notification = notificationBuilder.build();
            // Replaces any notification with id 0 from either receiver.
            notificationManager.notify(/*notification id*/0, notification);

        }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {

        // Must be assigned before showGoalNotification, which reads the name from it.
        prefs = new PrefsStore(context);
        Intent mInent = new Intent(context,
                Bottom_HomenewActivity.class);

        Calendar cal1 = Calendar.getInstance();
        Date currentDatetime = cal1.getTime();
        DateFormat date = new SimpleDateFormat("dd-MM-yyyy");
        String localTime = date.format(currentDatetime);
        int typem = 1;

        // Posting comes before rescheduling, and there is no try block or wake lock here, so if
        // posting throws, no next alarm is set.
        showGoalNotification(context, typem);
        // Re-arms this receiver for 24 hours from now, which keeps the reminder daily.
        scheduleNextAlarm(context);

    }
}
