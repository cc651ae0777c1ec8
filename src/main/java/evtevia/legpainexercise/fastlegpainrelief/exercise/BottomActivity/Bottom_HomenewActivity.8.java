/*
 * Shows the home screen's daily streak reward dialog, two discount offer dialogs and a feedback
 * form, and holds a background task that reads a version string from the app's store page. The
 * reward dialog reads a day counter from the shared PrefsStore, adds that day's coin reward to a
 * stored total, and starts the counter over after the seventh day. The feedback form fills five
 * option fields on the activity through checkbox clicks, and its submit button reads those fields
 * together with device details. The static appContext and prefs are read by these methods and need
 * to be assigned before any of them runs.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Purchase;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.CheckdayModal;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import unnamed.AlertDialog;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CheckdayAdapter;
import unnamed.GoogleApiHelper;
import unnamed.HtmlElement;
import unnamed.HttpConnection;
import unnamed.HttpConnector;
import unnamed.PlanStore;
import unnamed.PrefsStore;
import unnamed.ActivityCallback;

/**
 * Fields below are public and several are static, so the reward, discount and feedback code share
 * them with each other and with any code that holds the class or an instance of it.
 */
public class Bottom_HomenewActivity extends BaseActivity
        implements GoogleApiHelper.ConnectionCallbacks,
        GoogleApiHelper.ConnectionFailedListener, ActivityCallback {

    /**
     * Context used by showDiscountDialog, showFeedbackDialog and the coin update in the reward
     * dialog. Being static, it is shared by every instance, and none of the methods here assign
     * it.
     */
    public static Context appContext;

    /**
     * Holds the feedback dialog built in showFeedbackDialog. Each call replaces it with a new one.
     */
    public AlertDialog alertDialog;

    /**
     * The reward dialog looks these up again on every call, so afterwards they point at that
     * dialog's views. dayIcon1 is day one, badgeIconOne to badgeIconThree are days two to four,
     * backgroundImage is day five, and dayIcon6 and dayIcon7 are days six and seven.
     */
    public ImageView logoImage, backgroundImage, dayIcon1, dayIcon6, dayIcon7,
            badgeIconOne, badgeIconTwo, badgeIconThree;

    public RadioButton radioOption1, bengaliRadio, danishRadio, italianRadio;

    public static TextView statusText;
    /**
     * Set by the reward dialog to the coins granted for the current day (20, 30, 40, 50, 60, 90 or
     * 120). It keeps its previous value when the day counter matches no branch.
     */
    public int retryCount;
    public String ageValue = "40", defaultAmountA = "150";
    public PlanStore analyticsTracker;
    public boolean feedbackSent = false;
    /**
     * Static store that holds the coin total, the day counter, and the user id, email and device
     * id read in this class.
     */
    public static PrefsStore prefs;
    /**
     * Filled by the feedback checkboxes with the label text of each box that gets checked, and
     * sent on submit. An empty string means that option was never checked.
     */
    public String cachedPhone = "", feedbackOption2 = "", feedbackOption3 = "", cachedEmail = "", feedbackOption5 = "";

    /* mTvcday1 corresponds to the first day, mTvcday2 to the second day, and so on till mTvcday7 for the seventh day.
     * Each day of the streak adds its reward to the coins and marks the days reached so far as counted. */

    public final void showDailyRewardDialog(final int dayNumber) {
        // Builds a fresh dialog on each call, draws the eight-cell check grid and the seven day
        // icons from the stored day counter, credits that day's coins once per call, then shows
        // it. The dayNumber argument is only logged; the day shown comes from prefs.
        Dialog dialog = new Dialog(Bottom_HomenewActivity.this);

        // A transparent window background lets the layout's own shape show through. requireNonNull
        // fails at once if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature has to run before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_daydailyreward);
        dialog.setCanceledOnTouchOutside(true);
        RecyclerView rvchk = (RecyclerView) dialog.findViewById(R.id.rvcheck);
        ArrayList<CheckdayModal> list = new ArrayList<>();
        // Count of streak days reached. A value outside 1 to 7 grants no coins and leaves the day
        // icons as the layout defines them.
        int dayCheckNum = prefs.getInt(AppUtils.dayCheckNumKey);
        Log.e("daynum", String.valueOf(dayNumber));
        // Eight cells are always built, whatever the counter. Cell i is checked when i is below
        // the counter, so a counter of 3 checks cells 0, 1 and 2.
        for (int i = 0; i < 8; i++) {
            CheckdayModal checkdayModal = new CheckdayModal();
            if (i < dayCheckNum) {
                checkdayModal.setIsCheck(true);
            }
            list.add(checkdayModal);
        }

        CheckdayAdapter adapter = new CheckdayAdapter(Bottom_HomenewActivity.this, list);
        // With three columns, eight cells fill two full rows and two cells of a third row.
        rvchk.setLayoutManager(new GridLayoutManager(Bottom_HomenewActivity.this, 3));
        rvchk.setAdapter(adapter);// set adapter on recyclerview
        TextView tvdetails = dialog.findViewById(R.id.tvdetails);

        dayIcon1 = dialog.findViewById(R.id.mTvcday1);
        badgeIconOne = dialog.findViewById(R.id.mTvcday2);
        badgeIconTwo = dialog.findViewById(R.id.mTvcday3);
        badgeIconThree = dialog.findViewById(R.id.mTvcday4);
        backgroundImage = dialog.findViewById(R.id.mTvcday5);
        dayIcon6 = dialog.findViewById(R.id.mTvcday6);
        dayIcon7 = dialog.findViewById(R.id.mTvcday7);
        // Each branch follows one pattern: set the reward, add it to the stored coins, save the
        // total, push it through updateCoins, show the reward and mark days 1 to N as counted.
        // Example for day 1 with 100 stored coins: 100 plus 20 gives 120, which is saved, while
        // the dialog shows 20.
        if (dayCheckNum == 1) {
            retryCount = 20;
            int coins = prefs.getInt(AppUtils.appCoinsKey) + retryCount;
            prefs.putInt(AppUtils.appCoinsKey, coins);
            AppUtils.updateCoins(appContext, String.valueOf(coins));
            int mTvcday1Id = R.drawable.days1_counting;
            dayIcon1.setImageResource(mTvcday1Id);
            int mTvcday2Id = R.drawable.days2_uncounting;
            badgeIconOne.setImageResource(mTvcday2Id);
            int mTvcday3Id = R.drawable.days3_uncounting;
            badgeIconTwo.setImageResource(mTvcday3Id);
            int mTvcday4Id = R.drawable.days4_uncounting;
            badgeIconThree.setImageResource(mTvcday4Id);
            int mTvcday5Id = R.drawable.days5_uncounting;
            backgroundImage.setImageResource(mTvcday5Id);
            int mTvcday6Id = R.drawable.days6_uncounting;
            dayIcon6.setImageResource(mTvcday6Id);
            int mTvcday7Id = R.drawable.days7_uncounting;
            dayIcon7.setImageResource(mTvcday7Id);
            tvdetails.setText(String.valueOf(retryCount));
        }
        // Rewards rise by ten a day from 20 to 60, then jump to 90 and 120 for days six and seven.
        if (dayCheckNum == 2) {
            retryCount = 30;
            int coins = prefs.getInt(AppUtils.appCoinsKey) + retryCount;
            prefs.putInt(AppUtils.appCoinsKey, coins);
            AppUtils.updateCoins(appContext, String.valueOf(coins));
            tvdetails.setText(String.valueOf(retryCount));
            int mTvcday1Id = R.drawable.days1_counting;
            dayIcon1.setImageResource(mTvcday1Id);
            int mTvcday2Id = R.drawable.days2_counting;
            badgeIconOne.setImageResource(mTvcday2Id);
            int mTvcday3Id = R.drawable.days3_uncounting;
            badgeIconTwo.setImageResource(mTvcday3Id);
            int mTvcday4Id = R.drawable.days4_uncounting;
            badgeIconThree.setImageResource(mTvcday4Id);
            int mTvcday5Id = R.drawable.days5_uncounting;
            backgroundImage.setImageResource(mTvcday5Id);
            int mTvcday6Id = R.drawable.days6_uncounting;
            dayIcon6.setImageResource(mTvcday6Id);
            int mTvcday7Id = R.drawable.days7_uncounting;
            dayIcon7.setImageResource(mTvcday7Id);
        }
        // From here the reward text is set from a literal rather than from retryCount. Both are
        // 40, so changing one means changing the other.
        if (dayCheckNum == 3) {
            retryCount = 40;
            tvdetails.setText(String.valueOf(40));
            int coins = prefs.getInt(AppUtils.appCoinsKey) + retryCount;
            prefs.putInt(AppUtils.appCoinsKey, coins);
            AppUtils.updateCoins(appContext, String.valueOf(coins));
            int mTvcday1Id = R.drawable.days1_counting;
            dayIcon1.setImageResource(mTvcday1Id);
            int mTvcday2Id = R.drawable.days2_counting;
            badgeIconOne.setImageResource(mTvcday2Id);
            int mTvcday3Id = R.drawable.days3_counting;
            badgeIconTwo.setImageResource(mTvcday3Id);
            int mTvcday4Id = R.drawable.days4_uncounting;
            badgeIconThree.setImageResource(mTvcday4Id);
            int mTvcday5Id = R.drawable.days5_uncounting;
            backgroundImage.setImageResource(mTvcday5Id);
            int mTvcday6Id = R.drawable.days6_uncounting;
            dayIcon6.setImageResource(mTvcday6Id);
            int mTvcday7Id = R.drawable.days7_uncounting;
            dayIcon7.setImageResource(mTvcday7Id);
        }
        if (dayCheckNum == 4) {
            retryCount = 50;
            tvdetails.setText(String.valueOf(50));
            int coins = prefs.getInt(AppUtils.appCoinsKey) + retryCount;
            prefs.putInt(AppUtils.appCoinsKey, coins);
            AppUtils.updateCoins(appContext, String.valueOf(coins));
            int mTvcday1Id = R.drawable.days1_counting;
            dayIcon1.setImageResource(mTvcday1Id);
            int mTvcday2Id = R.drawable.days2_counting;
            badgeIconOne.setImageResource(mTvcday2Id);
            int mTvcday3Id = R.drawable.days3_counting;
            badgeIconTwo.setImageResource(mTvcday3Id);
            int mTvcday4Id = R.drawable.days4_counting;
            badgeIconThree.setImageResource(mTvcday4Id);
            int mTvcday5Id = R.drawable.days5_uncounting;
            backgroundImage.setImageResource(mTvcday5Id);
            int mTvcday6Id = R.drawable.days6_uncounting;
            dayIcon6.setImageResource(mTvcday6Id);
            int mTvcday7Id = R.drawable.days7_uncounting;
            dayIcon7.setImageResource(mTvcday7Id);
        }
        if (dayCheckNum == 5) {
            retryCount = 60;
            tvdetails.setText(String.valueOf(60));
            int coins = prefs.getInt(AppUtils.appCoinsKey) + retryCount;
            prefs.putInt(AppUtils.appCoinsKey, coins);
            AppUtils.updateCoins(appContext, String.valueOf(coins));
            int mTvcday1Id = R.drawable.days1_counting;
            dayIcon1.setImageResource(mTvcday1Id);
            int mTvcday2Id = R.drawable.days2_counting;
            badgeIconOne.setImageResource(mTvcday2Id);
            int mTvcday3Id = R.drawable.days3_counting;
            badgeIconTwo.setImageResource(mTvcday3Id);
            int mTvcday4Id = R.drawable.days4_counting;
            badgeIconThree.setImageResource(mTvcday4Id);
            int mTvcday5Id = R.drawable.days5_counting;
            backgroundImage.setImageResource(mTvcday5Id);
            int mTvcday6Id = R.drawable.days6_uncounting;
            dayIcon6.setImageResource(mTvcday6Id);
            int mTvcday7Id = R.drawable.days7_uncounting;
            dayIcon7.setImageResource(mTvcday7Id);
        }
        if (dayCheckNum == 6) {
            retryCount = 90;
            tvdetails.setText(String.valueOf(90));
            int coins = prefs.getInt(AppUtils.appCoinsKey) + retryCount;
            prefs.putInt(AppUtils.appCoinsKey, coins);
            AppUtils.updateCoins(appContext, String.valueOf(coins));
            int mTvcday1Id = R.drawable.days1_counting;
            dayIcon1.setImageResource(mTvcday1Id);
            int mTvcday2Id = R.drawable.days2_counting;
            badgeIconOne.setImageResource(mTvcday2Id);
            int mTvcday3Id = R.drawable.days3_counting;
            badgeIconTwo.setImageResource(mTvcday3Id);
            int mTvcday4Id = R.drawable.days4_counting;
            badgeIconThree.setImageResource(mTvcday4Id);
            int mTvcday5Id = R.drawable.days5_counting;
            backgroundImage.setImageResource(mTvcday5Id);
            int mTvcday6Id = R.drawable.days6_counting;
            dayIcon6.setImageResource(mTvcday6Id);
            int mTvcday7Id = R.drawable.days7_uncounting;
            dayIcon7.setImageResource(mTvcday7Id);
        }
        // Last streak day: credits 120 and writes the counter back to 0 so counting starts over.
        if (dayCheckNum == 7) {
            retryCount = 120;
            tvdetails.setText(String.valueOf(120));
            int coins = prefs.getInt(AppUtils.appCoinsKey) + retryCount;
            prefs.putInt(AppUtils.appCoinsKey, coins);
            AppUtils.updateCoins(appContext, String.valueOf(coins));
            // dayCheckNum was read before this reset, so this dialog still shows all seven days
            // counted and a grid built from the old value of 7.
            prefs.putInt(AppUtils.dayCheckNumKey, 0);

            int mTvcday1Id = R.drawable.days1_counting;
            dayIcon1.setImageResource(mTvcday1Id);
            int mTvcday2Id = R.drawable.days2_counting;
            badgeIconOne.setImageResource(mTvcday2Id);
            int mTvcday3Id = R.drawable.days3_counting;
            badgeIconTwo.setImageResource(mTvcday3Id);
            int mTvcday4Id = R.drawable.days4_counting;
            badgeIconThree.setImageResource(mTvcday4Id);
            int mTvcday5Id = R.drawable.days5_counting;
            backgroundImage.setImageResource(mTvcday5Id);
            int mTvcday6Id = R.drawable.days6_counting;
            dayIcon6.setImageResource(mTvcday6Id);
            int mTvcday7Id = R.drawable.days7_counting;
            dayIcon7.setImageResource(mTvcday7Id);
        }
        dialog.setOnCancelListener(DialogInterface::cancel);
        // The animation style is set before show() so the dialog's entry animation uses it.
        dialog.getWindow().setWindowAnimations(R.style.DialogTheme);

        dialog.show();
    }


    /**
     * Fetches the app's store listing off the main thread and returns a version string, or null.
     */
    public class VersionCheckTask extends AsyncTask<String, String, String> {


        /**
         * Loads the store page for this package name with a 30-second timeout, a fixed
         * desktop-browser user agent and a referrer, then walks the elements matched by the
         * selector text. Every child of every match overwrites newVersion, so the result is the
         * text of the last child of the last match. An IOException is printed and null is
         * returned, and no match also gives null.
         */
        @Override
        public String doInBackground(String... params) {
            String newVersion = null;
            try {
                HttpConnection connector = HttpConnector.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en");
                connector.setTimeout(30000);
                connector.setUserAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
                connector.setReferrer("http://www.google.com");
                HtmlElement document = connector.get();
                if (document != null) {
                    for (HtmlElement element : document.select("Current Version")) {
                        if (element.children() != null) {
                            for (HtmlElement e : element.children()) {
                                newVersion = e.text();
                            }
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return newVersion;
        }


    }

    /**
     * Shows a full-screen discount offer on this activity. Tapping the image opens
     * Activity_Purchase, and the cancel text only closes the dialog. Back and outside touches are
     * turned off, so the user has to tap one of those two views to leave.
     */
    public void showDiscountPurchaseDialog() {
        final Dialog dialog = new Dialog(Bottom_HomenewActivity.this);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_discount1);
        ImageView ivmain = (ImageView) dialog.findViewById(R.id.ivmain);
        TextView btncancel = (TextView) dialog.findViewById(R.id.tvcancel);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        ivmain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the purchase screen starts, so the offer is gone
                // when the user comes back.
                dialog.dismiss();
                Intent i= new Intent(Bottom_HomenewActivity.this, Activity_Purchase.class);
                startActivity(i);
            }
        });

        btncancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The window's current attributes are copied and widened to fill the parent in both
        // directions. They are applied only after show(), once the dialog's window exists.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }
    /**
     * Same offer flow as showDiscountPurchaseDialog, but with a different layout and built on the
     * static appContext. That context therefore has to be one that can host a dialog window, such
     * as an activity.
     */
    public void showDiscountDialog() {
        final Dialog dialog = new Dialog(appContext);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_discount);
        ImageView ivmain = (ImageView) dialog.findViewById(R.id.ivmain);
        TextView btncancel = (TextView) dialog.findViewById(R.id.tvcancel);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        ivmain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent i= new Intent(appContext, Activity_Purchase.class);
                startActivity(i);
            }
        });

        btncancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }
    /**
     * Builds the feedback form on appContext, stores it in alertDialog and shows it. Checkbox
     * clicks copy label text into the five option fields. Submit gathers those fields with the
     * typed text and device details, and close marks the feedback as skipped.
     */
    public void showFeedbackDialog() {
        AlertDialog.AlertDialogBuilder builder = new AlertDialog.AlertDialogBuilder(
                appContext);
        LayoutInflater inflater = LayoutInflater.from(appContext);
        View feedView = inflater.inflate(R.layout.dialog_feedback, null);
        builder.setView(feedView);
        alertDialog = builder.create();
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        final EditText edt = (EditText) feedView
                .findViewById(R.id.customfeedback);
        final CheckBox checkBox1 = (CheckBox) feedView.findViewById(R.id.feed1);
        final CheckBox checkBox2 = (CheckBox) feedView.findViewById(R.id.feed2);
        final CheckBox checkBox3 = (CheckBox) feedView.findViewById(R.id.feed3);
        final CheckBox checkBox4 = (CheckBox) feedView.findViewById(R.id.feed4);
        final CheckBox checkBox5 = (CheckBox) feedView.findViewById(R.id.feed5);
        // The free-text box is forced visible, whatever the layout sets.
        edt.setVisibility(View.VISIBLE);

        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a check writes the field. Unchecking leaves the stored text in place, so a
                // box that was checked and then cleared is still sent; the other four boxes behave
                // the same way.
                if (checkBox1.isChecked()) {
                    cachedPhone = checkBox1.getText().toString();
                }
            }
        });
        checkBox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBox2.isChecked()) {
                    feedbackOption2 = checkBox2.getText().toString();
                }
            }
        });
        checkBox3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBox3.isChecked()) {
                    feedbackOption3 = checkBox3.getText().toString();
                }
            }
        });
        checkBox4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBox4.isChecked()) {
                    cachedEmail = checkBox4.getText().toString();
                }
            }
        });

        checkBox5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBox5.isChecked()) {
                    feedbackOption5 = checkBox5.getText().toString();
                }
            }
        });

        TextView submit = (TextView) feedView.findViewById(R.id.btnok);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit reads everything at click time, so the checkbox choices and text present
                // when it is tapped are what gets sent.
                Log.e("mUid", prefs.getString(AppUtils.userIdKey));
                String fb = edt.getText().toString();
                String base_email = prefs.getString(AppUtils.userEmailKey);
                String deviceId = prefs.getString("device_id");
                String android_build_brand = Build.BRAND;
                String android_build_prod = Build.DEVICE;
                String android_manufacturer = Build.MANUFACTURER;
                // A fixed version string, placed last in device_info. The result is brand, device,
                // manufacturer and this value, joined by a comma and a space.
                String VERSION_APP = "1.0.3";
                String device_info = android_build_brand + ", " + android_build_prod + ", " + android_manufacturer + ", " + VERSION_APP;
                // Holds the OS release string from Build.VERSION.RELEASE and is passed on as
                // androidversion.
                String SDK_INT = Build.VERSION.RELEASE;
                String feedbackEmail = base_email;
                String androidversion = SDK_INT;
                // The argument order must match sendFeedback's parameters: device id, device info,
                // OS release, stored email, the five option texts, then the typed feedback.
                sendFeedback(deviceId, device_info, androidversion, feedbackEmail,
                        cachedPhone, feedbackOption2, feedbackOption3, cachedEmail, feedbackOption5, fb);

                Log.e("mOp4", cachedEmail);
                Log.e("mOp5", feedbackOption5);

                getNavigator(Bottom_HomenewActivity.this).dismiss();
            }
        });
        TextView close = (TextView) feedView.findViewById(R.id.btnclose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close sets the static AppUtils.feedbackSkipped flag before dismissing, so code
                // elsewhere can tell that the user declined the form.
                AppUtils.feedbackSkipped = true;
                getNavigator(Bottom_HomenewActivity.this).dismiss();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                AppUtils.feedbackSkipped = true;
            }
        });
        alertDialog.show();
    }

    /**
     * A Runnable whose run does nothing, so posting or running it has no effect.
     */
    public class NoOpRunnable implements Runnable {
        @Override
        public void run() {
        }
    }
}
