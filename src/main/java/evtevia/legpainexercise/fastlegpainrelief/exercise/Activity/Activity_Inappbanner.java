/*
 * Shows a full-screen banner image for ten seconds, then sends the user to the home screen unless
 * they close it or tap through first. onCreate reads the image path and a tap target (type and
 * link) from the intent extras. It starts the countdown and loads the image with Glide, prefixing
 * the path with a value from PrefsStore. A tap routes by type to an external URL, a diet screen, a
 * blog, the home screen, an in-app web view, the training screen or a toast. Blog and Webview taps
 * pause the countdown, and onResume restarts it using the shared remainingMillis and
 * openedExternal fields.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import evtevia.legpainexercise.fastlegpainrelief.exercise.BlogActivity.Activity_Blogdetails;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_HomenewActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.DietActivity.activity.Activity_Dietplans;
import evtevia.legpainexercise.fastlegpainrelief.exercise.DietActivity.activity.Activity_Userdietlist;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import unnamed.PrefsStore;
import com.bumptech.glide.request.RequestOptions;

public class Activity_Inappbanner extends AppCompatActivity {

    /**
     * Filled from the "imglink", "datatype" and "datalink" extras; they stay null when the intent
     * carries no extras.
     */
    public String mImglink;
    public String mDatatype;
    public String mDatalink;
    public PrefsStore settings;
    public CountDownTimer countDownTimer;
    public TextView timerText;
    /**
     * Last value recorded by the running countdown, used to resume the countdown after returning
     * from Blog or Webview.
     */
    public long remainingMillis;
    /**
     * Set when the first countdown finishes, so that a later onResume of this instance routes home
     * again instead of showing the banner.
     */
    public boolean closeOnResume = false;
    /**
     * Set only by Blog and Webview taps; onResume uses it to decide whether to rebuild the
     * countdown.
     */
    public boolean openedExternal;

    /**
     * Hands the link to whatever app handles ACTION_VIEW for the URI; when none does,
     * startActivity throws ActivityNotFoundException and a toast is shown instead.
     */
    public void openUrl(String openUrl) {
        Uri uri = Uri.parse(openUrl);
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(launchBrowser);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns only the seconds within the current minute, zero-padded to two digits: 9400 ms gives
     * 9 minus 0, so "09"; 65000 ms gives 65 minus 60, so "05".
     */
    @SuppressLint("DefaultLocale")
    public final String formatTime(long millis) {
        return String.format("%02d",
           TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );
    }

    /**
     * Shared exit for back, the close button and timer expiry: opens home with notificationcome
     * set to "false". FLAG_ACTIVITY_CLEAR_TOP drops any activities above an existing home
     * instance, and finish removes the banner.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Activity_Inappbanner.this,Bottom_HomenewActivity.class);
        intent.putExtra("notificationcome", "false");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inappbanner);
        settings = new PrefsStore(Activity_Inappbanner.this);

        Bundle bundleLink = getIntent().getExtras();
        if (bundleLink != null) {
            mImglink = bundleLink.getString("imglink");
            mDatatype = bundleLink.getString("datatype");
            mDatalink = bundleLink.getString("datalink");
            Log.e("mImglink", mImglink);
            Log.e("mDatatype", mDatatype);
            Log.e("mDatalink", mDatalink);
        }

        ImageView iv_add = (ImageView) findViewById(R.id.adimage);
        LinearLayout btnclose = (LinearLayout) findViewById(R.id.btnclose);
        timerText = (TextView) findViewById(R.id.txtcount);

        // Ten seconds in one-second steps; the first tick comes right at start with about 10000
        // ms, so the label begins at "(10)". Each tick saves the remaining time so a Blog or
        // Webview return can resume from it.
        countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;
                timerText.setText("(" + formatTime(millisUntilFinished) + ")");
            }

            @Override
            public void onFinish() {
                onBackPressed();
                // Set after onBackPressed has already finished the activity, so it only matters if
                // this same instance is resumed again.
                closeOnResume = true;
            }
        };
        countDownTimer.start();

        // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded image on disk.
        // Binding Glide to the application ties the request to the application's lifecycle, not
        // this activity's.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        String star = settings.getString(AppUtils.bannerApiImageKey);
        Glide.with(FitnessApplication.getInstance()).load(star + mImglink).apply(options).into(iv_add);


        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling first keeps further ticks or onFinish from running while the activity
                // is being finished.
                countDownTimer.cancel();
                onBackPressed();
            }
        });

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A null mDatatype makes the switch throw NullPointerException. The catch swallows
                // it, so the tap then does nothing. Only Blog and Webview stop the countdown; for
                // Mobile, Web, Default and Customizeplan it is cancelled and not resumed; for
                // the other targets it keeps running and later sends the user home.
                try {
                    Intent i;
                    switch (mDatatype) {
                        case "Mobile":
                            countDownTimer.cancel();
                            openUrl(mDatalink);
                            break;
                        case "Web":
                            countDownTimer.cancel();
                            // Picks a diet screen by date: today is formatted as dd-MMM-yyyy with
                            // English month names. Only an exact match with the stored addDate
                            // opens the user's diet list; an empty or different value opens the
                            // diet plans screen.
                            String addDate = settings.getString(AppUtils.addDateKey);
                            Date c = Calendar.getInstance().getTime();
                            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", new Locale("en"));
                            String formattedDate = df.format(c);

                            if (addDate.isEmpty() || !addDate.equals(formattedDate)) {
                                i = new Intent(Activity_Inappbanner.this, Activity_Dietplans.class);
                                i.putExtra("isFrom", true);
                                startActivity(i);
                            } else {
                                i = new Intent(Activity_Inappbanner.this, Activity_Userdietlist.class);
                                i.putExtra("isFrom2", true);
                                startActivity(i);
                            }
                            break;
                        case "Blog":
                            openedExternal = true;
                            countDownTimer.cancel();
                            i = new Intent(Activity_Inappbanner.this, Activity_Blogdetails.class);
                            i.putExtra("bid", mDatalink);
                            startActivity(i);
                            break;
                        case "Default":
                            countDownTimer.cancel();
                            i = new Intent(Activity_Inappbanner.this, Bottom_HomenewActivity.class);
                            i.putExtra("notificationcome", "false");
                            startActivity(i);
                            break;
                        case "Webview":
                            openedExternal = true;
                            countDownTimer.cancel();
                            i = new Intent(Activity_Inappbanner.this, Activity_webview.class);
                            i.putExtra("link",mDatalink);
                            startActivity(i);
                            break;
                        case "Customizeplan":
                            countDownTimer.cancel();
                            i = new Intent(Activity_Inappbanner.this, Activity_MyTraining.class);
                            startActivity(i);
                            break;
                        case "Ads":
                            // Only shows the link text as a short toast.
                            Toast.makeText(Activity_Inappbanner.this, mDatalink, Toast.LENGTH_SHORT).show();
                            break;
                    }
                } catch (Exception e) {

                }

            }
        });


    }

    @Override
    public void onDestroy() {
        // Keeps the timer from calling onBackPressed or touching timerText after the activity is
        // gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(closeOnResume) {
            onBackPressed();
            finish();
        }
        // openedExternal is only set inside the switch on mDatatype, so mDatatype is non-null
        // here. openedExternal is never reset, so every later resume cancels the running timer and
        // restarts from the value the running timer last recorded.
        if(openedExternal && (mDatatype.equals("Webview") || mDatatype.equals ("Blog"))) {
            countDownTimer.cancel();
            // The replacement runs for whatever was left, for example 6200 ms if the last tick
            // recorded that, still ticking each second. On expiry it goes home directly and does
            // not set closeOnResume.
            countDownTimer = new CountDownTimer(remainingMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    remainingMillis = millisUntilFinished;
                    timerText.setText("(" + formatTime(millisUntilFinished) + ")");
                }

                @Override
                public void onFinish() {
                    onBackPressed();
                    finish();
                }
            };
            countDownTimer.start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // Nothing here pauses the countdown, so for types that leave it running it keeps counting
        // while the activity is hidden.
        super.onStop();
    }

}
