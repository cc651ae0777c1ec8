/*
 * Drives the home screen: four workout level cards with progress read from MonthDatabase, lock
 * icons hidden by stored purchase and plan flags, a banner slider filled by a Retrofit request,
 * and a repeating five-minute countdown that awards coins when it ends. onCreateView binds the
 * views and click handlers, then starts StatsLoader and loadBanners. StatsLoader counts completed
 * days off the main thread and fills the level labels in onPostExecute, while the callback of
 * loadBanners fills the slider. The countdown, its text and the views it writes to live in static
 * fields, so one timer keeps running across fragment instances and the static callbacks reach the
 * views without a fragment reference. onStart, onResume and onPause copy the latest minutes and
 * seconds strings into whichever of those views are bound.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.smarteist.autoimageslider.SliderView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_FourPlanList;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Home;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_MyTraining;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Banner;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.IOUtils;
import com.rd.draw.controller.DrawController;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {
    /**
     * Static so the static timer methods can read coins and the purchase flag; replaced on each
     * onCreateView, and created from the application instance by startCountdown when no view has
     * been made yet.
     */
    public static PrefsStore prefs;
    /**
     * Completed entries per level, the numerator of the percentage; float so that done * 100 / 24
     * divides in floating point, e.g. 10 gives 41.67 rather than 41.
     */
    public float level1Done=0,level2Done=0,level3Done=0,level4Done=0;
    public static ImageView timerIcon,shopIcon,menuIcon;
    public TextView level1Days,level1Progress,level2Days,level2Progress,level3Days,level3Progress,level4Days,level4Progress;
    public RoundCornerProgressBar level1Bar,level2Bar,level3Bar,level4Bar;
    /**
     * Numbers for the "x/28 Days" labels; unlike the Done fields these get one extra increment for
     * each completed entry at index 2, 9, 16 or 23.
     */
    public int level1Count=0,level2Count=0,level3Count=0,level4Count=0;
    public MonthDatabase database;
    public LinearLayout slideLayout;
    public ShimmerFrameLayout slideLoader;
    public SliderView imageSlider;


    /**
     * Context used by the countdown callbacks, Glide and the custom-training click; set to the
     * fragment's context in onCreateView, or to the application instance when the timer starts
     * first.
     */
    public static Context appContext;
    /**
     * dialogMinutes and dialogSeconds are rebound to each newly opened timer dialog, miniMinutes
     * and miniSeconds to this view's small timer display.
     */
    public static TextView dialogMinutes,miniMinutes;
    public static TextView dialogSeconds,miniSeconds;
    public static TextView minutesText;
    public ConnectivityManager connectivityManager;
    public NetworkInfo activeNetwork;

    public ImageView lockIcon1,lockIcon2,lockIcon3;

    public boolean isDone;
    public static NestedScrollView mainScroll;
    /**
     * The one shared countdown; null means none is running, which is the only state in which
     * startTimer creates one.
     */
    public static CountDownTimer countDownTimer;
    public static long remainingMillis;
    /**
     * Two-digit strings written on every tick and copied into the views by the lifecycle
     * callbacks; null before the first tick.
     */
    public static String minutes;
    public static String seconds;
    public RelativeLayout customLayout;
    /**
     * Built in onCreateView and shown by the static showTimerDoneDialog when a countdown ends.
     */
    public static Dialog timerDoneDialog;
    /**
     * Read only in the countdown's onFinish, inside a try, so a null here is printed and ignored
     * there.
     */
    public static ProgressBar confettiProgress;
    public static ImageView confettiView;
    public static AssetManager assetManager;

    /**
     * One catch covers all three calls, so when dialogMinutes is still null because no timer
     * dialog was opened, the remaining updates are skipped too.
     */
    @Override
    public void onPause() {
        try {
            dialogMinutes.setText(minutes);
            dialogSeconds.setText(seconds);
            minutesText.setText(minutes);
        }catch (Exception e){

        }
        super.onPause();
    }

    /**
     * Re-applies the layout change and lock rules from onCreateView so that flags stored while the
     * fragment was paused show on return, then refreshes the countdown text.
     */
    @Override
    public void onResume() {
        // The stored "donedone" flag clears the scroll background and sets a 100-pixel bottom
        // margin; the cast requires mainScroll's parent to be a RelativeLayout.
        if (isDone){
            mainScroll.setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainScroll.getLayoutParams();
            params.setMargins(0, 0, 0, 100); // substitute parameters for left, top, right, bottom
            mainScroll.setLayoutParams(params);
        }



        // A purchase hides all three locks; otherwise each plan key hides only its own, so a lock
        // stays visible only when neither flag is set for it.
        if (prefs.getBoolean(AppUtils.isPurchasedKey)){
            lockIcon1.setVisibility(View.GONE);
            lockIcon2.setVisibility(View.GONE);
            lockIcon3.setVisibility(View.GONE);
        }

        if (prefs.getBoolean(AppUtils.plan1Key)){
            try {
                lockIcon1.setVisibility(View.GONE);

            }catch (Exception ignored){

            }
        }
        if (prefs.getBoolean(AppUtils.plan2Key)){
            try {
                lockIcon2.setVisibility(View.GONE);

            }catch (Exception ignored){

            }
        }
        if (prefs.getBoolean(AppUtils.plan3Key)){
            try {
                lockIcon3.setVisibility(View.GONE);

            }catch (Exception ignored){

            }
        }


        try {
            dialogMinutes.setText(minutes);
            dialogSeconds.setText(seconds);
            minutesText.setText(minutes);
        }catch (Exception e){

        }
        super.onResume();
    }

    /**
     * Runs after onCreateView has bound miniMinutes and miniSeconds, so the small timer is filled
     * first; the dialog and minutesText updates after it are skipped together if any of those is
     * null.
     */
    @Override
    public void onStart() {

        super.onStart();
        try {
            miniMinutes.setText(minutes);
            miniSeconds.setText(seconds);

            dialogMinutes.setText(minutes);
            dialogSeconds.setText(seconds);
            minutesText.setText(minutes);
        }catch (Exception e){

        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Order matters below: prefs must exist before any flag is read, the counters are zeroed
        // just before StatsLoader starts, and the slider views are bound before loadBanners so its
        // callback can find them.
        final View view = inflater.inflate(R.layout.activity_changehome, container, false);
        prefs = new PrefsStore(getContext());
        // Network state is sampled once here and only decides the slider's initial visibility
        // further down.
        connectivityManager =(ConnectivityManager)getActivity(). getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Built once per view creation and kept static, so a countdown that ends later can show it
        // with no fragment reference.
        timerDoneDialog = new Dialog(getActivity());
        Objects.requireNonNull(timerDoneDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        timerDoneDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        timerDoneDialog.setContentView(R.layout.dialog_timerdone);
        final String savedLang = prefs.getString(AppUtils.languageKey);
        AppUtils.setAppLocale(getContext(), savedLang);
        appContext=getContext();
        mainScroll=view.findViewById(R.id.mainplanscroll);
        // Kept as a field so onResume can re-apply the same margin change.
        isDone = prefs.getBoolean("donedone");
        if (isDone){
            mainScroll.setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainScroll.getLayoutParams();
            params.setMargins(0, 0, 0, 100); // substitute parameters for left, top, right, bottom
            mainScroll.setLayoutParams(params);
        }
        menuIcon=view.findViewById(R.id.ivmenu);
        shopIcon=view.findViewById(R.id.ivshop);
        Log.e("languageslanguages", savedLang);

        RelativeLayout layoutone =  view.findViewById(R.id.layone);
        final TextView textbutexe =  view.findViewById(R.id.tvbttlexe);
        final TextView texbuttkcal =  view.findViewById(R.id.tvbttlkcal);
        final TextView textbuttime =  view.findViewById(R.id.tvbttltime);
        timerIcon =  view.findViewById(R.id.ivtimer);
        level1Days =  view.findViewById(R.id.tvbcdays);
        level1Progress =  view.findViewById(R.id.tvbprogress);
        level1Bar =  view.findViewById(R.id.bprogressbar);

        RelativeLayout layoutwo =  view.findViewById(R.id.laytwo);
        final TextView textitexe =  view.findViewById(R.id.tvittlexe);
        final TextView texitkcal =  view.findViewById(R.id.tvittlkcal);
        final TextView textitime =  view.findViewById(R.id.tvittltime);
        level2Days =  view.findViewById(R.id.tvicdays);
        level2Progress =  view.findViewById(R.id.tviprogress);
        level2Bar =  view.findViewById(R.id.iprogressbar);


        RelativeLayout laythre =  view.findViewById(R.id.laythree);
        final TextView textaexe =  view.findViewById(R.id.tvattlexe);
        final TextView textakcal =  view.findViewById(R.id.tvattlkcal);
        final TextView textatime =  view.findViewById(R.id.tvattltime);
        level3Days =  view.findViewById(R.id.tvacdays);
        level4Days =  view.findViewById(R.id.tvpcdays);
        level3Progress =  view.findViewById(R.id.tvaprogress);
        level3Bar =  view.findViewById(R.id.aprogressbar);
        level4Bar =  view.findViewById(R.id.Pprogressbar);
        level4Progress =  view.findViewById(R.id.tvpprogress);
        final ImageView menu_btn =  view.findViewById(R.id.btnmenu);


        database = new MonthDatabase(getContext());
        final TextView plusPoints =  view.findViewById(R.id.tv_points);
        final RelativeLayout layfour =  view.findViewById(R.id.layfour);
        final ImageView plusstore =  view.findViewById(R.id.ivbtnstore);

        customLayout=view.findViewById(R.id.customlayout);
        customLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent customActivity=new Intent(getContext(), Activity_MyTraining.class);
                appContext.startActivity(customActivity);

            }
        });

        // Each file under anims/butt_bridge is read fully into bytes and handed to Glide as a GIF;
        // every load targets timerIcon, so the last listed file is the one left showing. A missing
        // folder or unreadable file is printed and skipped.
        AssetManager assets = appContext.getAssets();
        try {
            String[] files = assets.list("anims/butt_bridge");
            for (String file : files) {
                InputStream is = assets.open("anims/butt_bridge/" + file);
                byte[] bytes = IOUtils.toByteArray(is);
                BitmapFactory.decodeStream(is);
                is.close();
                Glide.with(appContext).asGif().load(bytes).into(timerIcon);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        // The cast requires storeicons to be an animation-list drawable; start() then plays its
        // frames on the shop icon.
        shopIcon.setBackgroundResource(R.drawable.storeicons);
        AnimationDrawable animationdrawable = (AnimationDrawable) shopIcon.getBackground();
        animationdrawable.start();

        shopIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent photoactivity = new Intent(getContext(), MaleAppstoreActivity.class);
                startActivity(photoactivity);
            }
        });
        menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                try {
                    // Opens the drawer held statically by Activity_Home; if it is not set, the
                    // exception is swallowed and the tap does nothing.
                    Activity_Home.drawerLayout.openDrawer(Gravity.START);
                }catch (Exception e){

                }
            }
        });

        // Only unpurchased users get the countdown; if one is already running, startTimer leaves
        // it as is, so a recreated fragment shows the existing timer.
        if (!prefs.getBoolean(AppUtils.isPurchasedKey)) {
            startTimer();
        }
        miniMinutes=view.findViewById(R.id.miniuts1);
        miniSeconds=view.findViewById(R.id.second1);

        // The timer icon, the only way to open the timer dialog, is hidden once purchased.
        if (prefs.getBoolean(AppUtils.isPurchasedKey)){
            timerIcon.setVisibility(View.GONE);
        }else {
            timerIcon.setVisibility(View.VISIBLE);
        }
        timerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTimerDialog();
            }
        });
        level1Count=0;level2Count=0;level3Count=0;level4Count=0;
        level1Done=0;level2Done=0;level3Done=0;level4Done=0;
        // Reads database in the background and writes the level labels bound above when it
        // finishes.
        new StatsLoader().execute();
        lockIcon1=view.findViewById(R.id.imglock01);
        lockIcon2=view.findViewById(R.id.imglock02);
        lockIcon3=view.findViewById(R.id.imglock03);


        // Same lock rules as onResume, applied at first display.
        if (prefs.getBoolean(AppUtils.isPurchasedKey)){
            lockIcon1.setVisibility(View.GONE);
            lockIcon2.setVisibility(View.GONE);
            lockIcon3.setVisibility(View.GONE);
        }

        if (prefs.getBoolean(AppUtils.plan1Key)){
            try {
                lockIcon1.setVisibility(View.GONE);

            }catch (Exception ignored){

            }
        }
        if (prefs.getBoolean(AppUtils.plan2Key)){
            try {
                lockIcon2.setVisibility(View.GONE);

            }catch (Exception ignored){

            }
        }
        if (prefs.getBoolean(AppUtils.plan3Key)){
            try {
                lockIcon3.setVisibility(View.GONE);

            }catch (Exception ignored){

            }
        }

        // Each level card stores its number under homePlanKey and also passes it as the "level"
        // extra, 1 to 4 in card order.
        layoutone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.putInt(AppUtils.homePlanKey, 1);
                Intent planlist = new Intent(getContext(), Activity_FourPlanList.class);
                planlist.putExtra("level", 1);
                startActivity(planlist);

            }
        });

        layoutwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.putInt(AppUtils.homePlanKey, 2);
                Intent planlist = new Intent(getContext(), Activity_FourPlanList.class);
                planlist.putExtra("level", 2);
                startActivity(planlist);

            }
        });

        laythre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.putInt(AppUtils.homePlanKey, 3);
                Intent planlist = new Intent(getContext(), Activity_FourPlanList.class);
                planlist.putExtra("level", 3);
                startActivity(planlist);

            }
        });

        layfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.putInt(AppUtils.homePlanKey, 4);
                Intent planlist = new Intent(getContext(), Activity_FourPlanList.class);
                planlist.putExtra("level", 4);
                startActivity(planlist);

            }
        });

        slideLayout=view.findViewById(R.id.slidelayout);
        slideLoader=view.findViewById(R.id.slideloader);
        imageSlider=view.findViewById(R.id.imageSlider);
        // Auto-cycling starts before any adapter exists; loadBanners sets the adapter and restarts
        // cycling when banners arrive.
        imageSlider.setIndicatorSelectedColor(Color.WHITE);
        imageSlider.setIndicatorUnselectedColor(Color.GRAY);
        imageSlider.startAutoCycle();

        // Only a connected active network shows the shimmer loader and slider; otherwise both are
        // hidden, but loadBanners still runs and a successful response makes the slider visible
        // again.
        if (activeNetwork != null) {
            if (activeNetwork.isConnected()) {
                Log.e("Available","Available");
                slideLoader.setVisibility(View.VISIBLE);
                imageSlider.setVisibility(View.VISIBLE);
            } else {
                slideLoader.setVisibility(View.GONE);
                imageSlider.setVisibility(View.GONE);
                Log.e("No internet","No internet");
            }
        } else {
            // not connected to the internet
            slideLoader.setVisibility(View.GONE);
            imageSlider.setVisibility(View.GONE);

        }

        loadBanners();
        return view;
    }





    /**
     * Shows the dialog built in onCreateView. Tapping the coin area dismisses it, and later ticks
     * of the restarted countdown dismiss it too. Anything thrown, such as when no dialog was built
     * yet, is swallowed.
     */
    public static void showTimerDoneDialog(){
        try {

            RelativeLayout coinLay = timerDoneDialog.findViewById(R.id.timer_coin);
            coinLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    timerDoneDialog.dismiss();
                }
            });
            timerDoneDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface arg0) {
                }
            });
            timerDoneDialog.getWindow().setWindowAnimations(
                    R.style.DialogTheme);
            timerDoneDialog.show();
        }catch (Exception e){

        }
    }

    /**
     * Builds a new timer dialog on every call and rebinds the static dialogMinutes and
     * dialogSeconds to it, so the running countdown's ticks update the newest dialog.
     */
    public final void openTimerDialog(){
        final Dialog dialog = new Dialog(getActivity());
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.timers1);
        dialog.setCancelable(true);
        dialogMinutes=dialog.findViewById(R.id.timemini1);
        dialogSeconds=dialog.findViewById(R.id.timersec1);

        // Starts the countdown if none exists yet, so opening the dialog always shows a running
        // timer for unpurchased users.
        if (! prefs.getBoolean(AppUtils.isPurchasedKey)) {
            startTimer();
        }
        RelativeLayout iimterDonelay;

        iimterDonelay=dialog.findViewById(R.id.timerslayout);

        // Tapping the timer layout, tapping outside or pressing back closes the dialog.
        iimterDonelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog1) {
                dialog.dismiss();
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        // Copies the window's current attributes so only width and height change, and applies them
        // after show() so the wrap-content size holds for the shown window.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setWindowAnimations(
                R.style.DialogTheme);
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }
    /**
     * Creates a countdown only when none exists, so calls from onCreateView, openTimerDialog and
     * onFinish never stack timers. Five minutes becomes 5 * 60 * 1000 = 300000 ms.
     */
    public static void startTimer(){
        if (countDownTimer==null){
            final String minutesString=String.valueOf(5);
            if (!minutesString.equals("") && minutesString.length() > 0){
                final int noOfMinutes = Integer.parseInt(minutesString) * 60 * 1000;
                startCountdown(noOfMinutes);
            }
        }


    }

    // counts down the given milliseconds and shows the remaining minutes and seconds
    public static void startCountdown(final int noOfMinutes) {
        // Activity_Home starts the timer before this fragment's view may exist; its finish needs the prefs.
        if (prefs == null) {
            prefs = new PrefsStore(FitnessApplication.getInstance());
        }
        if (appContext == null) {
            appContext = FitnessApplication.getInstance();
        }

        // Ticks every 1000 ms; the timer is stored in the static field before start(), so
        // startTimer treats it as running from here on.
        countDownTimer = new CountDownTimer(noOfMinutes, 1000) {

            @Override
            public void onFinish() {
                // Each finished countdown adds 10 coins, e.g. 40 stored becomes 50, saved locally
                // and also passed as a string to AppUtils.updateCoins.
                final int updatedCoins=prefs.getInt(AppUtils.appCoinsKey)+10;
                prefs.putInt(AppUtils.appCoinsKey,updatedCoins);
                AppUtils.updateCoins(appContext,String.valueOf(updatedCoins));
                // Cleared before the restart below, otherwise startTimer would see the finished
                // timer and start nothing.
                countDownTimer=null;
                // Unpurchased users get a new five-minute countdown plus the done dialog; after a
                // purchase the cycle ends here.
                if (!prefs.getBoolean(AppUtils.isPurchasedKey)) {
                    startTimer();
                    showTimerDoneDialog();
                }
                // Runs whatever the purchase state; seconds still holds the last tick's value,
                // which becomes the progress bar's maximum.
                try {
                    confettiView.setVisibility(View.VISIBLE);
                    confettiProgress.setMax(Integer.parseInt(seconds));
                    String[] files = assetManager.list("anims/confetti");
                    for (String file : files) {
                        InputStream is = assetManager.open("anims/confetti/" + file);
                        byte[] bytes = IOUtils.toByteArray(is);
                        BitmapFactory.decodeStream(is);
                        is.close();
                        Glide.with(appContext).asGif().load(bytes).into(confettiView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTick(final long millisUntilFinished) {
                // Stores the remaining time, then splits it into an "hh:mm:ss" log string and the
                // two-digit minutes and seconds strings.
                HomeFragment.remainingMillis = millisUntilFinished;
                @SuppressLint("DefaultLocale") String times = String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(HomeFragment.remainingMillis),
                        TimeUnit.MILLISECONDS.toMinutes(HomeFragment.remainingMillis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(HomeFragment.remainingMillis)),
                        TimeUnit.MILLISECONDS.toSeconds(HomeFragment.remainingMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(HomeFragment.remainingMillis)));
                // Minutes within the hour and seconds within the minute, zero-padded: 125000 ms
                // gives hours 0, minutes 2, seconds 125 - 120 = 5, so "00:02:05", "02" and "05".
                minutes = String.format("%02d",
                        (TimeUnit.MILLISECONDS.toMinutes(HomeFragment.remainingMillis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(HomeFragment.remainingMillis))));
                seconds= String.format("%02d",
                        (TimeUnit.MILLISECONDS.toSeconds(HomeFragment.remainingMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(HomeFragment.remainingMillis))));
                Log.e("times1",times);
                Log.e("minia1",minutes);
                Log.e("sec1",seconds);
                // On a restarted five-minute countdown, seconds first reads "50" about ten seconds
                // in, around 04:50, so a done dialog still open from the previous finish closes
                // then.
                if (seconds.equals("50")){
                    try {
                        if (timerDoneDialog.isShowing()){
                            timerDoneDialog.dismiss();
                        }
                    }catch (Exception ignored){

                    }
                }
                try {
                    dialogMinutes.setText(minutes);
                    dialogSeconds.setText(seconds);
                    minutesText.setText(minutes);
                    // Also dismisses it on every tick from 01:59 down to 01:00; a null view before
                    // this line skips the check for that tick.
                    if (minutes.equals("01")){
                        timerDoneDialog.dismiss();
                    }
                }catch (Exception e){

                }
            }
        }.start();
    }


    /**
     * Sends a JSON string body {"anum": appNumber, "mode": "banner"} with a "Bearer " header built
     * from the stored token. Retrofit runs the callback later on the main thread, so the slider
     * fields must already be bound.
     */
    public void loadBanners() {
        prefs.getString(AppUtils.isTalentedKey);
        final String authToken = prefs.getString(AppUtils.authTokenKey);
        final int appNumber = prefs.getInt("appnumber");
        final ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);
        try {
            final JSONObject bannerObject = new JSONObject();
            bannerObject.put("anum", appNumber);

            bannerObject.put("mode", "banner");
            final Call<List<Banner>> call = apiService.getBanners(bannerObject.toString(), "Bearer " + authToken);
            call.enqueue(new Callback<List<Banner>>() {
                @Override
                public void onFailure(Call<List<Banner>> call, Throwable t) {
                    Log.e("response1banner", String.valueOf(t));
                }

                @Override
                public void onResponse(Call<List<Banner>> call, Response<List<Banner>> response) {
                    // A null body throws at size() and the catch drops the whole response; an
                    // empty list runs no loop, leaving the slider as the network check set it.
                    try {
                        final List<Banner> bannerResponse = response.body();
                        final ArrayList<Banner> listOfBanners = new ArrayList<>();
                        final String[] mUrls = new String[bannerResponse.size()];
                        for (int i = 0; i < bannerResponse.size(); i++) {
                            mUrls[i] = bannerResponse.get(i).getDefaultType();
                            Log.e("getDefaultType", String.valueOf(bannerResponse.get(i).getDefaultType()));
                            // After a purchase, banners whose default type is "Ads" are left out;
                            // otherwise every banner is kept. Kept banners are also appended to
                            // the shared AppUtils.bannerList.
                            if (prefs.getBoolean(AppUtils.isPurchasedKey)){
                                if (!bannerResponse.get(i).getDefaultType().equals("Ads")){
                                    AppUtils.bannerList.add(bannerResponse.get(i));
                                    listOfBanners.add(bannerResponse.get(i));
                                }
                            }else {
                                AppUtils.bannerList.add(bannerResponse.get(i));
                                listOfBanners.add(bannerResponse.get(i));

                            }

                            // This setup runs inside the loop, once per banner, each time with the
                            // list built so far, so the final pass shows every kept banner,
                            // scrolling every three seconds.
                            if (slideLayout!=null){
                                slideLayout.setVisibility(View.VISIBLE);

                            }
                            slideLoader.setVisibility(View.GONE);
                            imageSlider.setVisibility(View.VISIBLE);
                            final BannerSliderAdapter adapter = new BannerSliderAdapter(appContext,listOfBanners);
                            imageSlider.setAutoCycleDirection(0);
                            imageSlider.setSliderAdapter(adapter);
                            imageSlider.setVisibility(View.VISIBLE);
                            imageSlider.setAutoCycleDirection(0);
                            imageSlider.setSliderAdapter(adapter);
                            imageSlider.setScrollTimeInSec(3); //set scroll delay in seconds
                            imageSlider.setAutoCycle(true);
                            imageSlider.startAutoCycle();
                            // Tapping an indicator dot jumps to that page and refreshes the
                            // adapter; a failure there is only printed.
                            imageSlider.setOnIndicatorClickListener(new DrawController.ClickListener() {
                                @Override
                                public void onIndicatorClicked(int i) {
                                    imageSlider.setCurrentPagePosition(i);
                                    try {
                                        adapter.notifyDataSetChanged();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            });

                        }
                    }catch (Exception e){

                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns a plain new fragment; no arguments Bundle is attached.
     */
    public static HomeFragment newInstance(final int index, final DrawerLayout mDrawerLayout) {
        return new HomeFragment();
    }

    /**
     * The totals add onto the instance fields, which onCreateView resets to zero, so run this
     * loader once per reset or the labels double.
     */
    @SuppressLint("StaticFieldLeak")
    public class StatsLoader extends AsyncTask<Void,Void,Void> {
        @Override
        public Void doInBackground(Void... voids) {
            // Each level's entries come from database.getDays with level 1 to 4; the four loops
            // differ only in which counters they update.
            final List<Daymodals> daymodalsList11 = database.getDays(1);
            final List<Daymodals> daymodalsList22 = database.getDays(2);
            final List<Daymodals> daymodalsList33 = database.getDays(3);
            final List<Daymodals> daymodalsList44 = database.getDays(4);

            // With 10 completed entries including indices 2 and 9, level1Done ends at 10 and
            // level1Count at 12.
            for (int i1 = 0; i1 < daymodalsList11.size(); i1++) {
                final boolean day = daymodalsList11.get(i1).isCompleted();
                if (day) {
                    level1Count++;
                    level1Done = level1Done + 1;
                }

                // these days count twice
                if (i1 == 2 || i1 == 9 || i1 == 16 || i1 == 23) {
                    if (day) {
                        level1Count++;
                    }
                }

            }
            for (int i1 = 0; i1 < daymodalsList22.size(); i1++) {
                final boolean day = daymodalsList22.get(i1).isCompleted();
                if (day) {
                    level2Count++;
                    level2Done = level2Done + 1;
                }

                if (i1 == 2 || i1 == 9 || i1 == 16 || i1 == 23) {
                    if (day) {
                        level2Count++;
                    }
                }

            }

            for (int i1 = 0; i1 < daymodalsList33.size(); i1++) {
                final boolean day = daymodalsList33.get(i1).isCompleted();
                if (day) {
                    level3Count++;
                    level3Done = level3Done + 1;
                }

                if (i1 == 2 || i1 == 9 || i1 == 16 || i1 == 23) {
                    if (day) {
                        level3Count++;

                    }
                }
            }
            for (int i1 = 0; i1 < daymodalsList44.size(); i1++) {
                final boolean day = daymodalsList44.get(i1).isCompleted();
                if (day) {
                    level4Count++;
                    level4Done = level4Done + 1;
                }

                if (i1 == 2 || i1 == 9 || i1 == 16 || i1 == 23) {
                    if (day) {
                        level4Count++;
                    }
                }
            }


            return null;
        }

        /**
         * Runs on the main thread after doInBackground, so the level views may be written here.
         */
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The label uses Count over 28 and the percentage uses Done over 24; 24 completed
            // entries that include the four bonus indices give "28/28 Days" and 100 %.
            level1Days.setText(level1Count + "/" + 28 + " Days");
            // 10 done gives 1000 / 24 = 41.67, which is passed to AppUtils.roundFloat with 1 for
            // the text and used unrounded for the bar.
            final float level1Perc = (level1Done *100/24);
            level1Progress.setText(AppUtils.roundFloat(level1Perc, 1) + " %");
            level1Bar.setProgress(level1Perc);


            level2Days.setText(level2Count + "/" + 28 + " Days");
            final float level2Perc = (level2Done *100/24);
            level2Progress.setText(AppUtils.roundFloat(level2Perc, 1) + " %");
            level2Bar.setProgress(level2Perc);

            // Levels 3 and 4 build the same "x/28 Days" label with a StringBuilder.
            final StringBuilder sb3 = new StringBuilder();
            sb3.append(level3Count);
            sb3.append("/");
            sb3.append(28);
            sb3.append(" Days");
            level3Days.setText(sb3.toString());
            final float level3Perc = (level3Done *100/24);
            level3Progress.setText(AppUtils.roundFloat(level3Perc, 1) + " %");
            level3Bar.setProgress(level3Perc);

            Log.e("sb3sb3", String.valueOf(sb3));
            Log.e("mTvpprogress", String.valueOf(level3Perc));

            final StringBuilder sb4 = new StringBuilder();
            sb4.append(level4Count);
            sb4.append("/");
            sb4.append(28);
            sb4.append(" Days");
            level4Days.setText(sb4.toString());
            final float level4Perc = (level4Done *100/24);
            level4Progress.setText(AppUtils.roundFloat(level4Perc, 1) + " %");
            level4Bar.setProgress(level4Perc);

            Log.e("sb4sb4", String.valueOf(sb4));
            Log.e("mTvpprogress", String.valueOf(level4Perc));
        }
    }

}
