/*
 * Posts a "time to workout" reminder notification whenever this receiver gets a broadcast.
 * onReceive takes a screen wake lock, creates the PrefsStore that showWorkoutNotification reads
 * the user's name from, posts the notification, and releases the lock in a finally block.
 * showWorkoutNotification builds a plain notification below Android O, and on O and later a
 * channel-based one with a custom collapsed layout; both open Bottom_HomenewActivity when tapped.
 * This receiver schedules no further alarm itself.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;
import android.widget.RemoteViews;

import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_HomenewActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.AppUtils;
import unnamed.PrefsStore;
import androidx.core.app.NotificationCompat;

public class ForonedayBroadcastManager extends BroadcastReceiver {
    /**
     * Set by onReceive; showWorkoutNotification dereferences it, so calling that method before
     * onReceive has run throws NullPointerException.
     */
    public PrefsStore prefs;
    public PowerManager.WakeLock wakeLock;

    @SuppressLint("WrongConstant")
    public final void showWorkoutNotification(Context context, int Typeme) {
        String wish;
        // The nickname wins; a nickname that trims to empty, such as "  ", falls back to the
        // stored first name.
        String mUsername = prefs.getString("nickname");
        if ((mUsername.trim().equals(""))) {
            mUsername = prefs.getString(AppUtils.userFirstNameKey);
        }
        if (Typeme == 1) {
            wish = "Hey " + mUsername + "👋" + "It's Time to  Workout";
        } else {
            wish = "Hey " + mUsername + "👋" + "It's Time to  Workout";
        }
        // Only the Android O branch attaches this custom layout; the older branch shows just the
        // title text.
        RemoteViews contentView = new RemoteViews(context.getPackageName(),
                R.layout.notification_collapsed);

        contentView.setTextViewText(R.id.tvtitle, wish);
        contentView.setTextViewText(R.id.notificationdrsc, "Open App Now, Earn Coins, Get Free Plan");

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            NotificationManager mNM = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            Intent main = new Intent(context,
                    Bottom_HomenewActivity.class);
            main.putExtra("notificationcome", "false");
            main.setAction(Intent.ACTION_MAIN);
            main.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK is required to start an activity from a receiver's context, which is not an
            // activity.
            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Request code 0 with the same intent resolves to the same PendingIntent on every
            // call, so repeat notifications reuse it.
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
                // The fixed id 0 means a newer reminder replaces the one still showing instead of
                // stacking; GoalBroadcastManager posts with the same id.
                mNM.notify(0, notic);
            } else {
                // AssertionError is an Error, so onReceive's catch of Exception does not swallow
                // it, though its finally still releases the wake lock.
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

            // The channel is created on every call; for an id that already exists, the system
            // keeps the user's importance, light and vibration settings and only updates the name
            // and description.
            NotificationChannel notificationChannel = new NotificationChannel(
                    CHANNEL_ID,
                    "My Notifications",
                    NotificationManager.IMPORTANCE_HIGH);

            // Configure the notification channel.
            notificationChannel.setDescription("Channel description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            // Pattern in milliseconds: wait 0, vibrate 1000, pause 500, vibrate 1000.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            } else {
                throw new AssertionError();
            }

            // The builder must use the CHANNEL_ID that was just registered, or the notification
            // will not appear on O and later.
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
            // Uses the same id 0 as the pre-O branch, so only one reminder is visible at a time.
            notificationManager.notify(/*notification id*/0, notification);

        }
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            // Get the power manager
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

            // Create a wake lock
            if (pm != null) {
                // A new lock object is created on each broadcast and stored in the field, so the
                // finally block can release it.
                this.wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "wakeup_alarm");
            }

            // Acquire the wake lock
            if (wakeLock != null && wakeLock.isHeld() == false) {
                this.wakeLock.acquire();
            }


            // Must be assigned before showWorkoutNotification runs, because that method reads the
            // names from it.
            prefs = new PrefsStore(context);
            Intent mInent = new Intent(context,
                    Bottom_HomenewActivity.class);

            Calendar cal1 = Calendar.getInstance();
            Date currentDatetime = cal1.getTime();
            DateFormat date = new SimpleDateFormat("dd-MM-yyyy");
            String localTime = date.format(currentDatetime);
            int typem = 1;

            showWorkoutNotification(context, typem);

        } catch (Exception e) {
            // Failures are only logged; in that case the broadcast ends without a notification.
            Log.i("date", "error == " + e.getMessage());
        } finally {
            // Runs on success, after a logged exception, and on an uncaught Error alike, so the
            // wake lock never outlives this call.
            if (wakeLock != null && wakeLock.isHeld()) {
                this.wakeLock.release();
            }
        }
    }
}
