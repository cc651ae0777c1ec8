/*
 * Posts a fixed "time to workout" reminder that names the user whenever its alarm broadcast
 * arrives. onReceive creates the PrefsStore and then calls showNotification, which reads the
 * nickname, or the first name when the nickname is blank, to build the title. Unlike the
 * random-text receivers, the collapsed layout always shows that title with one fixed
 * missed-workout line. Below Android O only the title is posted through the framework builder;
 * from O the shared high-importance channel and the custom view are used. Id 0 makes each post
 * replace the previous reminder.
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
import android.util.Log;
import android.widget.RemoteViews;

import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_HomenewActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.AppUtils;
import unnamed.PrefsStore;
import androidx.core.app.NotificationCompat;

public class CustomAlaram extends BroadcastReceiver {
    /**
     * Created in onReceive; showNotification reads the name keys through it, so it must be set
     * first.
     */
    public PrefsStore preferences;

    /**
     * Both branches of the day check give the same title, so the 0 passed from onReceive and the
     * value 1 produce identical text.
     */
    @SuppressLint("WrongConstant")
    public final void showNotification(Context mContext, int day)
    {

        String nickName = preferences.getString("nickname");
        // A blank or whitespace-only nickname is replaced by the stored first name before the
        // title is built.
        if (nickName.trim().equals("")){
            nickName = preferences.getString(AppUtils.userFirstNameKey);
        }
        String title ;
        if (day==1){{
            title = "Hey " + nickName + "\ud83d\udc4bIt's Time to  Workout";
        }
        }
        else {
            title = "Hey " + nickName + "\ud83d\udc4bIt's Time to  Workout";
        }

        RemoteViews view = new RemoteViews(mContext.getPackageName(),
                R.layout.notification_collapsed);


        // The title view gets the full greeting, and the second line is a fixed prompt rather than
        // text drawn from resources.
        view.setTextViewText(R.id.tvtitle, title);
        view.setTextViewText(R.id.notificationdrsc, " Missed your  today's workout ? Click Here.");

        // Below O no custom view is attached, and the notification carries the title alone with no
        // content text.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent myIntent = new Intent(mContext, Bottom_HomenewActivity.class);
            myIntent.putExtra("notificationcome","false");
            myIntent.setAction(Intent.ACTION_MAIN);
            myIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Notification builder1 = new Notification.Builder(mContext)
                    .setContentIntent(PendingIntent.getActivity(mContext, 0, myIntent, 0))
                    .setAutoCancel(true)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.ic_c_notiocns)
                    .setContentTitle(title)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .build();

            assert notificationManager != null;
            // The shared id 0 means this replaces any reminder already shown by the app's
            // receivers.
            notificationManager.notify(0, builder1);
        }
        else {
            Intent myIntent = new Intent(mContext, Bottom_HomenewActivity.class);
            myIntent.putExtra("notificationcome","false");
            myIntent.setAction(Intent.ACTION_MAIN);
            myIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // Same channel id and settings as the other reminder receivers, so all of them share
            // one channel.
            String channelId = "my_channel_id_01";
            NotificationChannel channel = new NotificationChannel(channelId, "My Notifications", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Channel description");
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            channel.enableVibration(true);
            assert notificationManager != null;
            notificationManager.createNotificationChannel(channel);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, channelId);
            builder.setAutoCancel(true);
            builder.setContentIntent(PendingIntent.getActivity(mContext, 0,myIntent, PendingIntent.FLAG_IMMUTABLE));
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setAutoCancel(true);
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(R.drawable.ic_c_notiocns);
            // On O and later the custom layout with the title and fixed prompt is what the
            // collapsed notification shows.
            builder.setCustomContentView(view);
            builder.setContentTitle(title);
            // This replaces the DEFAULT_ALL set above, so only the default sound is requested from
            // the builder.
            builder.setDefaults(Notification.DEFAULT_SOUND);

            notificationManager.notify(0, builder.build());

        }
    }

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
       // Any exception from preference access or posting is caught below and logged under tag
       // "date".
       try {preferences =  new PrefsStore(context);
           Intent myIntent = new Intent(context, Bottom_HomenewActivity.class);
           Calendar c = Calendar.getInstance();
           Date todayDate = c.getTime();
           SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
           String formattedDate = df.format(todayDate);
          // Passing 0 selects the else branch of the title check.
          showNotification(context,0);
       }catch (Exception e){
           Log.i("date", "error == " + e.getMessage());
       }

    }
}
