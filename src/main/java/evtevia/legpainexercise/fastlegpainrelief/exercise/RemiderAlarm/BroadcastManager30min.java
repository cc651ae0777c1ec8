/*
 * Posts a workout reminder with a personalized greeting and random text each time its alarm
 * broadcast arrives. onReceive first creates the PrefsStore that showNotification reads, so that
 * order is required. showNotification builds a greeting from the stored nickname, or from the
 * first name when the nickname is blank. It picks one random entry each from the
 * Notificationtitles and describe string arrays through randomInt and writes them into a collapsed
 * custom layout. Below Android O a plain notification with fixed wording is posted instead; from O
 * the shared high-importance channel and the custom view are used.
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
import java.util.Random;

import unnamed.AppUtils;
import unnamed.PrefsStore;
import androidx.core.app.NotificationCompat;

public class BroadcastManager30min extends BroadcastReceiver {
    /**
     * Assigned in onReceive before showNotification runs. showNotification dereferences it
     * immediately, so it must be set before that method is called.
     */
    public PrefsStore preferences;
    /**
     * Reloaded from string-array resources on every showNotification call, and then indexed by
     * randomInt results.
     */
    public String[] titles;
    public String[] descriptions;

    /**
     * Returns a value in min..max inclusive. nextInt(max - min + 1) yields 0..max-min, and min is
     * then added; for example, (0, 4) gives nextInt(5) plus 0, so any of 0 to 4. Equal bounds
     * throw, so a one-entry array sends the callers into their catch blocks.
     */
    public final int randomInt(int min, int max) {
        if (min >= max) {
            throw new IllegalArgumentException("max must be greater than min");
        }
        Random r = new Random();
        return r.nextInt((max - min) + 1) + min;
    }

    /**
     * Both branches of the day check build the same greeting: "Hey ", then the name, then an emoji
     * given as a surrogate pair of chars. Each char is appended to the string in turn.
     */
    @SuppressLint("WrongConstant")
    public final void showNotification(Context mContext, int day)
    {

        String nickName = preferences.getString("nickname");
        // A nickname that is empty or contains only spaces falls back to the stored first name.
        if (nickName.trim().equals("")){
            nickName = preferences.getString(AppUtils.userFirstNameKey);
        }
        String title ;
        if (day==2){
            title = "Hey " + nickName + '\uD83D'+ '\uDC4B' ;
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
            // Passing length - 1 as the upper bound keeps the inclusive random index inside the
            // array; for example, 5 titles give an index from 0 to 4.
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
        // The layout title is the greeting, a space and the random title; the second text view
        // gets the random description.
        view.setTextViewText(R.id.tvtitle, title +" "+ grp);
        view.setTextViewText(R.id.notificationdrsc, grp1);
        // Below O, the custom view built above is not attached, so the fixed title and text below
        // are what the user sees.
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
            // Id 0 is shared with the other reminder receivers, so a new reminder replaces
            // whichever one is showing.
            notificationManager.notify(0, builder1);
        }
        else {
            Intent myIntent = new Intent(mContext, Bottom_HomenewActivity.class);
            myIntent.putExtra("notificationcome","false");
            myIntent.setAction(Intent.ACTION_MAIN);
            myIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            // This is the same channel id, name and settings used by the other reminder receivers.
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
            // The collapsed layout carries the random title and description, while the content
            // text set below is the greeting alone.
            builder.setCustomContentView(view);
            builder.setContentTitle("Hey! it's 1 Leg Pain relief  Workout time");

            builder.setContentText(title);
            // This replaces the DEFAULT_ALL set earlier, leaving only the default sound; vibration
            // and lights come from the channel.
            builder.setDefaults(Notification.DEFAULT_SOUND);

            notificationManager.notify(0, builder.build());

        }
    }

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
       // An exception raised while building or posting the notification is caught and logged under
       // tag "date" without retrying.
       try {
           preferences =  new PrefsStore(context);
           Intent myIntent = new Intent(context, Bottom_HomenewActivity.class);
           Calendar c = Calendar.getInstance();
           Date todayDate = c.getTime();

           SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
           String formattedDate = df.format(todayDate);
          // Passing 0 makes the title choice take its else branch.
          showNotification(context,0);
       }catch (Exception e){
           Log.i("date", "error == " + e.getMessage());
       }

    }
}
