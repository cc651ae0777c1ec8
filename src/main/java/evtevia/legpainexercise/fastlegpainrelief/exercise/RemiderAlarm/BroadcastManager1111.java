/*
 * Posts a missed-workout reminder when the alarm broadcast arrives on one of two stored reminder
 * dates. onReceive formats today as a day-month-year string and compares it with the two-day and
 * five-day dates kept in PrefsStore. For each match it calls showMissedWorkoutNotification with 2
 * or 5. That method builds a notification that opens MainActivity as a launcher entry: below
 * Android O it uses the framework builder, and from O onward a high-importance channel with
 * NotificationCompat. Both branches post with id 0, so each new reminder replaces the one already
 * shown.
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
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.MainActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.AppUtils;
import unnamed.PrefsStore;
import androidx.core.app.NotificationCompat;

public class BroadcastManager1111 extends BroadcastReceiver {
    /**
     * Recreated from the context on every onReceive. The notification method never reads it; only
     * the date checks in onReceive do.
     */
    public PrefsStore preferences;

    /**
     * days only selects the body text: exactly 2 gives the two-day wording, and any other value,
     * such as the 5 passed from onReceive, gives the five-day wording.
     */
    @SuppressLint("WrongConstant")
    public final void showMissedWorkoutNotification(Context mContext,int days)
    {
        String description = "";
        if (days==2) {
            description="You Have Missed Workout Since Two Days. Click Here";
        }
        else {
            description="You Have Missed Workout Since Five Days. Click Here";
        }
        // Below API 26 channels do not exist, so the framework builder is used with PendingIntent
        // flags 0. From O onward the intent is wrapped with FLAG_IMMUTABLE.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {


            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent myIntent = new Intent(mContext, MainActivity.class);
            myIntent.setAction(Intent.ACTION_MAIN);
            myIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Notification builder1 = new Notification.Builder(mContext)
                    .setContentIntent(PendingIntent.getActivity(mContext, 0, myIntent, 0))
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.ic_c_notiocns)
                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.app_icon))
                    .setContentTitle("Hey! it's Aciditygas Workout time")
                    .setContentText(description)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .build();
            assert notificationManager != null;
            // The fixed id 0 means a later notify call from this receiver replaces this
            // notification rather than adding a second one.
            notificationManager.notify(0, builder1);
        }
        else {
            Intent myIntent = new Intent(mContext, MainActivity.class);
            myIntent.setAction(Intent.ACTION_MAIN);
            myIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // The other reminder receivers use this same channel id and settings, so all of them
            // post into one channel.
            String channelId = "my_channel_id_01";
            NotificationChannel channel = new NotificationChannel(channelId, "My Notifications", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Channel description");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            channel.enableVibration(true);
            assert notificationManager != null;
            // This runs on every post; when the id already exists, the system keeps one channel
            // under that id rather than adding another.
            notificationManager.createNotificationChannel(channel);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, channelId);
            builder.setAutoCancel(true);
            builder.setContentIntent(PendingIntent.getActivity(mContext, 0,myIntent, PendingIntent.FLAG_IMMUTABLE));
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setAutoCancel(true);
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(R.drawable.ic_c_notiocns);
            builder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.app_icon));
            builder.setContentTitle("Hey! it's Aciditygas Workout time");

            builder.setContentText(description);
            // This call replaces the DEFAULT_ALL set a few lines above, so only the default sound
            // applies from the builder. Lights and vibration come from the channel settings
            // instead.
            builder.setDefaults(Notification.DEFAULT_SOUND);

            notificationManager.notify(0, builder.build());

        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
       // Any exception thrown here, for example while reading preferences, is only logged under
       // tag "date", and no notification is posted.
       try {
           preferences =  new PrefsStore(context);
           Intent myIntent = new Intent(context, MainActivity.class);
           Calendar c = Calendar.getInstance();
           Date todayDate = c.getTime();

           // Remind only on the stored two-day and five-day dates
           SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
           // Stored reminder dates must use the same dd-MM-yyyy pattern (zero-padded day and
           // month, four-digit year) to match by plain string equality.
           String formattedDate = df.format(todayDate);
           if (formattedDate.equals(preferences.getString(AppUtils.twoDayReminderKey))){
               showMissedWorkoutNotification(context,2);
           }
           // This is not an else-if, so both checks run. If both keys hold today's date, two
           // notifications are posted with id 0 and the five-day one remains.
           if (formattedDate.equals(preferences.getString(AppUtils.fiveDayReminderKey))){
               showMissedWorkoutNotification(context,5);
           }


       }catch (Exception e){
           Log.i("date", "error == " + e.getMessage());
       }
    }
}
