/*
 * Shows seven workout badges in a horizontal gallery and lets the user claim the one whose number
 * matches a stored badge key, paying its coin reward once. At creation it reads the stored key and
 * the total workout time, then checks seven stored claim flags in a fixed order; the last flag
 * that is set decides the large image and whether the workout, coin and current-time rows are
 * shown. Tapping gallery position i (0 to 6) fills in that badge's name, coin reward, workout-time
 * figure and the user's minutes, then compares the stored key with i + 1 to show the badge as
 * earned or not. A claim adds the reward to the stored coin total, passes the new total to
 * AppUtils.updateCoins and sets the flag, so later taps on that badge pay nothing. Back, from the
 * hardware key or the menu image, restarts the home screen in a fresh task.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_HomenewActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.util.concurrent.TimeUnit;

import unnamed.AppUtils;
import unnamed.BadgeAdapter;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.PrefsStore;

public class ActivityBatch extends AppCompatActivity {
    public Gallery gallery;
    public BadgeAdapter badgeAdapter;
    public ImageView imageView;
    public PrefsStore preferences;
    /**
     * Filled on each gallery tap with the tapped badge's name, coin reward and workout-time
     * figure.
     */
    public TextView batchname, coin, workout_time;
    /**
     * Seven unearned-badge drawables for the gallery adapter; index k is the image for badge k +
     * 1, the same badge the click listener handles at position k.
     */
    public int unselected[] = {R.drawable.unselactbadge1,R.drawable.unselactbadge2,R.drawable.unselactbadge3,R.drawable.unselactbadge4,R.drawable.unselactbadge5,R.drawable.unselactbadge6,R.drawable.unselactbadge7};
    /**
     * These three rows are hidden when the shown badge is earned and made visible when it is not.
     */
    public LinearLayout workoutlayout, coinLayout, currentLayout;
    public ImageView btnmenu;
    /**
     * Stored badge number as text, compared with "1" to "7" in both onCreate and the click
     * listener.
     */
    public String badgekey;
    public TextView current;
    @Override
    public void onBackPressed() {
        // The default back handling runs first, and the home screen is started after it, so
        // leaving this screen always ends on a fresh home task whatever the back stack held.
        super.onBackPressed();
        Intent d = new Intent(this, Bottom_HomenewActivity.class);
        d.putExtra("notificationcome", "false");
        // CLEAR_TASK only takes effect together with NEW_TASK (added next). The existing task is
        // cleared before home starts, so pressing back from home cannot return here.
        d.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        d.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(d);
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_batch);
        preferences = new PrefsStore(this);
        // Every badge check calls equals on this value, so a null here would throw
        // NullPointerException in onCreate.
        badgekey =  preferences.getString(AppUtils.badgeKey);
        Log.e("Badge_KEY",badgekey);
        gallery = (Gallery) findViewById(R.id.simpleGallery);
        imageView = (ImageView) findViewById(R.id.selectedImageView);

        badgeAdapter=new BadgeAdapter(getApplicationContext(),unselected);
        gallery.setAdapter(badgeAdapter);
        // Gallery spacing is in pixels, so items sit 10 px apart.
        gallery.setSpacing(10);

        batchname = (TextView) findViewById(R.id.batchname);
        workout_time = (TextView) findViewById(R.id.workout_time);
        coin = (TextView) findViewById(R.id.coinget);

        workoutlayout = (LinearLayout) findViewById(R.id.workout_layout);
        coinLayout = (LinearLayout) findViewById(R.id.coin_layout);

        current =  findViewById(R.id.current_time);
        currentLayout = (LinearLayout) findViewById(R.id.current_layout);

        // Total workout time in milliseconds, 0 when nothing is stored. For example, 185000 ms
        // gives minutes = 3 and seconds = 185 % 60 = 5. Only minutes reaches the screen, through
        // the current-time text set in the click listener.
        long millis = preferences.getLong(AppUtils.allProgressKey,0);
        // Declared final so the anonymous click listener below can capture it.
        final long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        final long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        Log.e("minutes",String.valueOf(minutes));
        Log.e("seconds",String.valueOf(seconds));


        btnmenu = (ImageView) findViewById(R.id.btnmenu);
        // The menu image uses the same back path as the hardware key, including the restart of
        // home.
        btnmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // The seven checks below are separate ifs, not else-ifs, so each one whose flag is set
        // overwrites the image and the rows' visibility, and the last set flag in order 1 to 7
        // wins. Example: with flags 1 and 2 set and key "2", block one shows unselactbadge1 with
        // the rows visible, then block two shows selectedbadge2 with the rows hidden. If no flag
        // is set, the image and rows keep their layout defaults.
        if(preferences.getBoolean(AppUtils.isNewBiezioKey))
        {
            // A key match means this badge is earned: show the selected image and hide the three
            // rows. Otherwise show the unearned image and the rows.
            if (badgekey.equals("1")) {
                imageView.setImageResource(R.drawable.selectedbadge1);

                workoutlayout.setVisibility(View.GONE);
                coinLayout.setVisibility(View.GONE);
                currentLayout.setVisibility(View.GONE);
            } else {

                imageView.setImageResource(R.drawable.unselactbadge1);

                workoutlayout.setVisibility(View.VISIBLE);
                coinLayout.setVisibility(View.VISIBLE);
                currentLayout.setVisibility(View.VISIBLE);
            }
        }

        if(preferences.getBoolean(AppUtils.isRisingKey))
        {
            if (badgekey.equals("2")) {
                // Each setImageResource replaces the previous image, so after this run of calls
                // the view shows selectedbadge2. The same holds in the later blocks, where the
                // highest-numbered call decides the image.
                imageView.setImageResource(R.drawable.selectedbadge1);
                imageView.setImageResource(R.drawable.selectedbadge2);
                workoutlayout.setVisibility(View.GONE);
                coinLayout.setVisibility(View.GONE);
                currentLayout.setVisibility(View.GONE);
            } else {

                imageView.setImageResource(R.drawable.unselactbadge2);

                workoutlayout.setVisibility(View.VISIBLE);
                coinLayout.setVisibility(View.VISIBLE);
                currentLayout.setVisibility(View.VISIBLE);
            }
        }

        if(preferences.getBoolean(AppUtils.isSeniorKey))
        {
            if (badgekey.equals("3")) {
                imageView.setImageResource(R.drawable.selectedbadge1);
                imageView.setImageResource(R.drawable.selectedbadge2);
                imageView.setImageResource(R.drawable.selectedbadge3);
                workoutlayout.setVisibility(View.GONE);
                coinLayout.setVisibility(View.GONE);
                currentLayout.setVisibility(View.GONE);
            } else {

                imageView.setImageResource(R.drawable.unselactbadge3);

                workoutlayout.setVisibility(View.VISIBLE);
                coinLayout.setVisibility(View.VISIBLE);
                currentLayout.setVisibility(View.VISIBLE);
            }
        }

        if(preferences.getBoolean(AppUtils.isTalentedKey))
        {
            if (badgekey.equals("4")) {
                imageView.setImageResource(R.drawable.selectedbadge1);
                imageView.setImageResource(R.drawable.selectedbadge2);
                imageView.setImageResource(R.drawable.selectedbadge3);
                imageView.setImageResource(R.drawable.selectedbadge4);
                workoutlayout.setVisibility(View.GONE);
                coinLayout.setVisibility(View.GONE);
                currentLayout.setVisibility(View.GONE);
            } else {

                imageView.setImageResource(R.drawable.unselactbadge4);

                workoutlayout.setVisibility(View.VISIBLE);
                coinLayout.setVisibility(View.VISIBLE);
                currentLayout.setVisibility(View.VISIBLE);
            }
        }

        if(preferences.getBoolean(AppUtils.isAdvanceZioKey))
        {
            if (badgekey.equals("5")) {
                imageView.setImageResource(R.drawable.selectedbadge1);
                imageView.setImageResource(R.drawable.selectedbadge2);
                imageView.setImageResource(R.drawable.selectedbadge3);
                imageView.setImageResource(R.drawable.selectedbadge4);
                imageView.setImageResource(R.drawable.selectedbadge5);
                workoutlayout.setVisibility(View.GONE);
                coinLayout.setVisibility(View.GONE);
                currentLayout.setVisibility(View.GONE);
            } else {

                imageView.setImageResource(R.drawable.unselactbadge5);

                workoutlayout.setVisibility(View.VISIBLE);
                coinLayout.setVisibility(View.VISIBLE);
                currentLayout.setVisibility(View.VISIBLE);
            }
        }

        if(preferences.getBoolean(AppUtils.isProZioKey))
        {
            if (badgekey.equals("6")) {
                imageView.setImageResource(R.drawable.selectedbadge1);
                imageView.setImageResource(R.drawable.selectedbadge2);
                imageView.setImageResource(R.drawable.selectedbadge3);
                imageView.setImageResource(R.drawable.selectedbadge4);
                imageView.setImageResource(R.drawable.selectedbadge5);
                imageView.setImageResource(R.drawable.selectedbadge6);
                workoutlayout.setVisibility(View.GONE);
                coinLayout.setVisibility(View.GONE);
                currentLayout.setVisibility(View.GONE);
            } else {

                imageView.setImageResource(R.drawable.unselactbadge6);

                workoutlayout.setVisibility(View.VISIBLE);
                coinLayout.setVisibility(View.VISIBLE);
                currentLayout.setVisibility(View.VISIBLE);
            }
        }
        // This is the last check, so when its flag is set it decides the opening state regardless
        // of the six checks above.
        if(preferences.getBoolean(AppUtils.isAthleteKey))
        {
            if (badgekey.equals("7")) {
                imageView.setImageResource(R.drawable.selectedbadge1);
                imageView.setImageResource(R.drawable.selectedbadge2);
                imageView.setImageResource(R.drawable.selectedbadge3);
                imageView.setImageResource(R.drawable.selectedbadge4);
                imageView.setImageResource(R.drawable.selectedbadge5);
                imageView.setImageResource(R.drawable.selectedbadge6);
                imageView.setImageResource(R.drawable.selectedbadge7);
                workoutlayout.setVisibility(View.GONE);
                coinLayout.setVisibility(View.GONE);
                currentLayout.setVisibility(View.GONE);
            } else {

                imageView.setImageResource(R.drawable.unselactbadge7);
                workoutlayout.setVisibility(View.VISIBLE);
                coinLayout.setVisibility(View.VISIBLE);
                currentLayout.setVisibility(View.VISIBLE);
            }
        }

        // Gallery positions 0 to 6 map to badges 1 to 7. Each if tests a different value of i, so
        // exactly one block runs for positions 0 to 6, and any other position changes nothing.
        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is badge 1: shown with a 100-coin reward, 10 in the workout-time row
                // and isNewBiezioKey as its paid-once flag.
                if (i ==0) {
                    Log.e("postion", String.valueOf(i));
                    batchname.setText("NewBie Zio");

                    coin.setText("100");
                    workout_time.setText("10");
                    batchname.setAllCaps(true);
                    // The cast narrows the long minute count to int; the value only changes once
                    // it passes Integer.MAX_VALUE minutes.
                    current.setText(String.valueOf((int) minutes));

                    // This claim path runs only when the stored key equals this badge's number.
                    // The name and figures above are set either way.
                    if(badgekey.equals("1"))
                    {
                        imageView.setImageResource(R.drawable.selectedbadge1);

                        workoutlayout.setVisibility(View.GONE);
                        coinLayout.setVisibility(View.GONE);
                        currentLayout.setVisibility(View.GONE);

                        // Coins are paid only while the flag is still false. The flag is set right
                        // after, whatever its old value, so a second tap finds it true and adds
                        // nothing. Example: a stored total of 250 becomes 350 on the first tap and
                        // stays 350 on later taps.
                        if(!preferences.getBoolean(AppUtils.isNewBiezioKey)) {
                            int totalcoins = 0;
                            int coinsearned = 100;
                            int coinValue = preferences.getInt(AppUtils.appCoinsKey);
                            // The new total is written to preferences and also passed to
                            // AppUtils.updateCoins as a decimal string, so both receive the same
                            // value.
                            totalcoins = coinValue + coinsearned;
                            preferences.putInt(AppUtils.appCoinsKey, totalcoins);
                            AppUtils.updateCoins(ActivityBatch.this, String.valueOf(totalcoins));
                        }
                        // This line is also reached when the flag was already true; it then
                        // rewrites the same value. onCreate reads this flag on the next launch.
                        preferences.putBoolean(AppUtils.isNewBiezioKey,true);


                    }
                    else {

                        // When the key does not match, badge 1 is shown unearned and the rows
                        // reveal the figures set above; nothing is paid or stored.
                        imageView.setImageResource(R.drawable.unselactbadge1);

                        workoutlayout.setVisibility(View.VISIBLE);
                        coinLayout.setVisibility(View.VISIBLE);
                        currentLayout.setVisibility(View.VISIBLE);
                    }
                }
                 // Position 1 is badge 2: 500 coins, workout time 30, with isRisingKey as the
                 // paid-once flag. It follows the same display and claim pattern as position 0.
                 if (i ==1 ) {
                     Log.e("postion", String.valueOf(i));
                    batchname.setText("Rising Zio");
                    batchname.setAllCaps(true);
                    coin.setText("500");
                    workout_time.setText("30");
                    current.setText(String.valueOf((int) minutes));

                    if(badgekey.equals("2")){

                        imageView.setImageResource(R.drawable.selectedbadge1);
                        imageView.setImageResource(R.drawable.selectedbadge2);
                        workoutlayout.setVisibility(View.GONE);
                        coinLayout.setVisibility(View.GONE);
                        currentLayout.setVisibility(View.GONE);
                        // Example: a stored total of 350 becomes 850 on the first claim of badge
                        // 2.
                        if(!preferences.getBoolean(AppUtils.isRisingKey)) {
                            int totalcoins = 0;
                            int coinsearned = 500;
                            int coinValue = preferences.getInt(AppUtils.appCoinsKey);
                            totalcoins = coinValue + coinsearned;
                            preferences.putInt(AppUtils.appCoinsKey, totalcoins);
                            AppUtils.updateCoins(ActivityBatch.this, String.valueOf(totalcoins));
                        }
                        preferences.putBoolean(AppUtils.isRisingKey,true);
                    }
                    else {

                        imageView.setImageResource(R.drawable.unselactbadge2);

                        workoutlayout.setVisibility(View.VISIBLE);
                        coinLayout.setVisibility(View.VISIBLE);
                        currentLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Position 2 is badge 3: 1000 coins, workout time 70, with isSeniorKey as the
                // paid-once flag.
                if (i ==2 ) {
                    Log.e("postion", String.valueOf(i));
                    batchname.setText("Senior Zio");
                    batchname.setAllCaps(true);
                    coin.setText("1000");
                    workout_time.setText("70");
                    current.setText(String.valueOf((int) minutes));

                    if(badgekey.equals("3")){
                        imageView.setImageResource(R.drawable.selectedbadge1);
                        imageView.setImageResource(R.drawable.selectedbadge2);
                        imageView.setImageResource(R.drawable.selectedbadge3);
                        workoutlayout.setVisibility(View.GONE);
                        coinLayout.setVisibility(View.GONE);
                        currentLayout.setVisibility(View.GONE);

                        // Example: a stored total of 850 becomes 1850 on the first claim of badge
                        // 3.
                        if(!preferences.getBoolean(AppUtils.isSeniorKey)) {
                            int totalcoins = 0;
                            int coinsearned = 1000;
                            int coinValue = preferences.getInt(AppUtils.appCoinsKey);
                            totalcoins = coinValue + coinsearned;
                            preferences.putInt(AppUtils.appCoinsKey, totalcoins);
                            AppUtils.updateCoins(ActivityBatch.this, String.valueOf(totalcoins));
                        }
                        preferences.putBoolean(AppUtils.isSeniorKey,true);
                        }else
                    {
                        imageView.setImageResource(R.drawable.unselactbadge3);

                        workoutlayout.setVisibility(View.VISIBLE);
                        coinLayout.setVisibility(View.VISIBLE);
                        currentLayout.setVisibility(View.VISIBLE);

                        }
                    }
                 // Position 3 is badge 4: 2000 coins, workout time 150, with isTalentedKey as the
                 // paid-once flag. Here the minutes are written before the name, which does not
                 // change the result.
                 if (i ==3) {
                     current.setText(String.valueOf((int) minutes));
                     Log.e("postion", String.valueOf(i));
                    batchname.setText("Telented Zio");
                    batchname.setAllCaps(true);
                    coin.setText("2000");
                    workout_time.setText("150");
                     if(badgekey.equals("4")){

                         imageView.setImageResource(R.drawable.selectedbadge1);
                         imageView.setImageResource(R.drawable.selectedbadge2);
                         imageView.setImageResource(R.drawable.selectedbadge3);
                         imageView.setImageResource(R.drawable.selectedbadge4);
                         workoutlayout.setVisibility(View.GONE);
                         coinLayout.setVisibility(View.GONE);
                         currentLayout.setVisibility(View.GONE);

                         // Example: a stored total of 1850 becomes 3850 on the first claim of
                         // badge 4.
                         if(!preferences.getBoolean(AppUtils.isTalentedKey)) {
                             int totalcoins = 0;
                             int coinsearned = 2000;
                             int coinValue = preferences.getInt(AppUtils.appCoinsKey);
                             totalcoins = coinValue + coinsearned;
                             preferences.putInt(AppUtils.appCoinsKey, totalcoins);
                             AppUtils.updateCoins(ActivityBatch.this, String.valueOf(totalcoins));
                         }
                         preferences.putBoolean(AppUtils.isTalentedKey,true);
                     }else
                     {

                         imageView.setImageResource(R.drawable.unselactbadge4);

                         workoutlayout.setVisibility(View.VISIBLE);
                         coinLayout.setVisibility(View.VISIBLE);
                         currentLayout.setVisibility(View.VISIBLE);

                     }
                }
                 // Position 4 is badge 5: 4000 coins, workout time 300, with isAdvanceZioKey as
                 // the paid-once flag.
                 if (i ==4) {
                     current.setText(String.valueOf((int) minutes));
                     Log.e("postion", String.valueOf(i));
                     batchname.setText("Advance Zio");
                     batchname.setAllCaps(true);
                     coin.setText("4000");
                     workout_time.setText("300");
                     if(badgekey.equals("5")){

                         imageView.setImageResource(R.drawable.selectedbadge1);
                         imageView.setImageResource(R.drawable.selectedbadge2);
                         imageView.setImageResource(R.drawable.selectedbadge3);
                         imageView.setImageResource(R.drawable.selectedbadge4);
                         imageView.setImageResource(R.drawable.selectedbadge5);
                         workoutlayout.setVisibility(View.GONE);
                         coinLayout.setVisibility(View.GONE);
                         currentLayout.setVisibility(View.GONE);

                         // Example: a stored total of 3850 becomes 7850 on the first claim of
                         // badge 5.
                         if(!preferences.getBoolean(AppUtils.isAdvanceZioKey)) {
                             int totalcoins = 0;
                             int coinsearned = 4000;
                             int coinValue = preferences.getInt(AppUtils.appCoinsKey);
                             totalcoins = coinValue + coinsearned;
                             preferences.putInt(AppUtils.appCoinsKey, totalcoins);
                             AppUtils.updateCoins(ActivityBatch.this, String.valueOf(totalcoins));
                         }
                         preferences.putBoolean(AppUtils.isAdvanceZioKey,true);
                     }else
                     {

                         imageView.setImageResource(R.drawable.unselactbadge5);

                         workoutlayout.setVisibility(View.VISIBLE);
                         coinLayout.setVisibility(View.VISIBLE);
                         currentLayout.setVisibility(View.VISIBLE);

                     }
                }
                 // Position 5 is badge 6: 8000 coins, workout time 600, with isProZioKey as the
                 // paid-once flag.
                 if (i ==5) {
                     current.setText(String.valueOf((int) minutes));
                     Log.e("postion", String.valueOf(i));
                     batchname.setText("Pro Zio");
                     batchname.setAllCaps(true);
                     coin.setText("8000");
                     workout_time.setText("600");
                     if(badgekey.equals("6")){

                         imageView.setImageResource(R.drawable.selectedbadge1);
                         imageView.setImageResource(R.drawable.selectedbadge2);
                         imageView.setImageResource(R.drawable.selectedbadge3);
                         imageView.setImageResource(R.drawable.selectedbadge4);
                         imageView.setImageResource(R.drawable.selectedbadge5);
                         imageView.setImageResource(R.drawable.selectedbadge6);
                         workoutlayout.setVisibility(View.GONE);
                         coinLayout.setVisibility(View.GONE);
                         currentLayout.setVisibility(View.GONE);

                         // Example: a stored total of 7850 becomes 15850 on the first claim of
                         // badge 6.
                         if(!preferences.getBoolean(AppUtils.isProZioKey)) {
                             int totalcoins = 0;
                             int coinsearned = 8000;
                             int coinValue = preferences.getInt(AppUtils.appCoinsKey);
                             totalcoins = coinValue + coinsearned;
                             preferences.putInt(AppUtils.appCoinsKey, totalcoins);
                             AppUtils.updateCoins(ActivityBatch.this, String.valueOf(totalcoins));
                         }
                         preferences.putBoolean(AppUtils.isProZioKey,true);
                     }else
                     {

                         imageView.setImageResource(R.drawable.unselactbadge6);

                         workoutlayout.setVisibility(View.VISIBLE);
                         coinLayout.setVisibility(View.VISIBLE);
                         currentLayout.setVisibility(View.VISIBLE);

                     }
                }
                 // Position 6 is badge 7: 16000 coins, workout time 1200, with isAthleteKey as the
                 // paid-once flag.
                 if (i ==6) {
                     current.setText(String.valueOf((int) minutes));
                     Log.e("postion", String.valueOf(i));
                     batchname.setText("Athlet Zio");
                     batchname.setAllCaps(true);
                     coin.setText("16000");
                     workout_time.setText("1200");
                     if(badgekey.equals("7")){

                         imageView.setImageResource(R.drawable.selectedbadge1);
                         imageView.setImageResource(R.drawable.selectedbadge2);
                         imageView.setImageResource(R.drawable.selectedbadge3);
                         imageView.setImageResource(R.drawable.selectedbadge4);
                         imageView.setImageResource(R.drawable.selectedbadge5);
                         imageView.setImageResource(R.drawable.selectedbadge6);
                         imageView.setImageResource(R.drawable.selectedbadge7);
                         workoutlayout.setVisibility(View.GONE);
                         coinLayout.setVisibility(View.GONE);
                         currentLayout.setVisibility(View.GONE);

                         // Starting from a stored total of 0, claiming all seven badges gives 100
                         // + 500 + 1000 + 2000 + 4000 + 8000 + 16000 = 31600 coins, well within
                         // int range.
                         if(!preferences.getBoolean(AppUtils.isAthleteKey)) {
                             int totalcoins = 0;
                             int coinsearned = 16000;
                             int coinValue = preferences.getInt(AppUtils.appCoinsKey);
                             totalcoins = coinValue + coinsearned;
                             preferences.putInt(AppUtils.appCoinsKey, totalcoins);
                             AppUtils.updateCoins(ActivityBatch.this, String.valueOf(totalcoins));
                         }
                         // onCreate checks this flag last, so once it is set, badge 7 decides the
                         // opening image and row visibility on every later launch.
                         preferences.putBoolean(AppUtils.isAthleteKey,true);
                     }else
                     {

                         imageView.setImageResource(R.drawable.unselactbadge7);
                         workoutlayout.setVisibility(View.VISIBLE);
                         coinLayout.setVisibility(View.VISIBLE);
                         currentLayout.setVisibility(View.VISIBLE);

                     }
                }
            }
        });
    }
}
