/*
 * Posts a workout reminder whenever its alarm broadcast arrives, with the same content scheme as
 * the thirty-minute receiver. onReceive builds the PrefsStore and then calls showNotification with
 * day 2. That call reads the nickname or first name and draws a random title and description from
 * string-array resources into a collapsed custom layout. Below Android O a fixed-text framework
 * notification is posted; from O the shared high-importance channel shows the custom view. Tapping
 * opens Bottom_HomenewActivity with notificationcome set to "false".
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

import java.util.Random;

import unnamed.AppUtils;
import unnamed.PrefsStore;
import androidx.core.app.NotificationCompat;

public class BroadcastManagerFive extends BroadcastReceiver {
    /**
     * Set in onReceive just before showNotification, which reads the nickname and first name
     * through it.
     */
    public PrefsStore preferences;
    public String[] titles;
    public String[] descriptions;

    /**
     * The result is inclusive at both ends: with (0, 2), nextInt(3) returns 0, 1 or 2 before min 0
     * is added. When min is not below max it throws IllegalArgumentException, which the callers
     * catch.
     */
    public final int randomInt(int min, int max) {
        if (min >= max) {
            throw new IllegalArgumentException("max must be greater than min");
        }
        Random r = new Random();
        return r.nextInt((max - min) + 1) + min;
    }

    /**
     * day 2, as passed from onReceive, takes the first title branch; both branches produce "Hey ",
     * the name and an emoji surrogate pair.
     */
    @SuppressLint("WrongConstant")
    public final void showNotification(Context mContext, int day)
    {

        String nickName = preferences.getString("nickname");
        // The value is trimmed before the check, so a nickname of only spaces counts as blank and
        // the first name is used instead.
        if (nickName.trim().equals("")){
            nickName = preferences.getString(AppUtils.userFirstNameKey);
        }
        String title ;
        if (day==2){
            title = "Hey " + nickName + '\uD83D'+ '\uDC4B';
        }
        else {
            title = "Hey " + nickName + '\uD83D'+ '\uDC4B' ;
        }
        RemoteViews view = new RemoteViews(mContext.getPackageName(),
                R.layout.notification_collapsed);
        titles = mContext.getResources().getStringArray(R.array.Notificationtitles);
        descriptions = mContext.getResources().getStringArray(R.array.describe);
        // Pick a random title and description, falling back to the second entry
        StringBuilder grp = new StringBuilder();
        try {
            // The random index ranges from 0 to length - 1, so every entry in the array can be
            // picked.
            int no1 = randomInt(0, titles.length - 1);
            grp.append(titles[no1]);
        }
        catch (Exception e){
            e.printStackTrace();
            grp.append(titles[1]);
        }
        StringBuilder grp1 = new StringBuilder();
        try {
            int no2 = randomInt(0, descriptions.length - 1);
            grp1.append(descriptions[no2]);
        }
        catch (Exception e){
            e.printStackTrace();
            grp1.append(descriptions[1]);
        }
        // The greeting and the random title share the title view, joined by one space; the
        // description view gets the random description.
        view.setTextViewText(R.id.tvtitle, title +" "+ grp);
        view.setTextViewText(R.id.notificationdrsc, grp1);
        // On older platforms the custom layout filled above is dropped, and the fixed title and
        // text in this branch are shown instead.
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
                    .setContentTitle("Hey! it's 1 Leg Pain relief  Workout time")
                    .setContentText("Let's do 1 Leg Pain relief  Exercise today.")
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .build();

            assert notificationManager != null;
            // Posting with id 0 replaces any reminder from this app's receivers that is still
            // visible.
            notificationManager.notify(0, builder1);
        }
        else {
            Intent myIntent = new Intent(mContext, Bottom_HomenewActivity.class);
            myIntent.setAction(Intent.ACTION_MAIN);
            myIntent.putExtra("notificationcome","false");
            myIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // This channel id is shared with the other receivers, so creating it here leaves a
            // single channel in the app's settings.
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
            // The custom content view holds the personalized greeting and random lines, and the
            // content text is the greeting alone.
            builder.setCustomContentView(view);
            builder.setContentTitle("Hey! it's 1 Leg Pain relief  Workout time");

            builder.setContentText(title);
            // This overrides the earlier DEFAULT_ALL, so the builder only requests the default
            // sound.
            builder.setDefaults(Notification.DEFAULT_SOUND);

            notificationManager.notify(0, builder.build());

        }
    }
    @Override
    public void onReceive(Context context, Intent intent) {
       try {
           Intent myIntent = new Intent(context, Bottom_HomenewActivity.class);

           // Must precede showNotification, which reads preferences without checking it for null.
           preferences =  new PrefsStore(context);
           // Any failure here is caught below and only logged, so the broadcast ends without a
           // notification.
           showNotification(context,2);
       }catch (Exception e){
           Log.i("date", "error == " + e.getMessage());
       }

    }
}
