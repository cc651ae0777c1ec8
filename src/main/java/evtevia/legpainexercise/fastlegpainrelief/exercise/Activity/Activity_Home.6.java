package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore.modal.CategoryData;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore.modal.Testcatdata;
import evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm.SixhourBroadcastManager;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.CheckdayModal;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.RateModel;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Objects;
import org.json.JSONObject;
import unnamed.ActivityCallback;
import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApiResponse2;
import unnamed.ApiService;
import unnamed.AppDialog;
import unnamed.AppUtils;
import unnamed.AuthApi;
import unnamed.BaseActivity;
import unnamed.BlogCategoryResponse;
import unnamed.CallAdapterFactories;
import unnamed.CheckdayAdapter;
import unnamed.FortyEightHourBroadcastManager;
import unnamed.GoogleApiHelper;
import unnamed.HttpClient;
import unnamed.JsonBuilder;
import unnamed.JsonConverterFactory;
import unnamed.LoggingInterceptor;
import unnamed.PrefsStore;
import unnamed.RetrofitBuilder;

/**
 * Home screen activity. It shows the daily streak reward and discount dialogs, sends category,
 * explore and feedback requests, and schedules the 6-hour and 48-hour reminder alarms. The icon
 * and helper fields are static, so every instance of this activity shares them.
 */
public class Activity_Home extends BaseActivity implements GoogleApiHelper.ConnectionCallbacks, GoogleApiHelper.ConnectionFailedListener, ActivityCallback {

    public static ImageView homeIcon;
    public static ImageView earnIcon;
    public static GoogleApiHelper adManager;

    public ImageView  dayImage1,dayImage2,dayImage3,dayImage4,dayImage5,dayImage6,dayImage7;
    public String accountId;
    public String authToken;
    public Context context;
    public PrefsStore preferences;
    public AppDialog appDialog;
    public AuthApi apiService;
    public Dialog cancelDialog;
    public int retryCount;
    public boolean isLoading;
    public RadioButton firstRadioButton;
    public FrameLayout frameLayout;
    public RadioButton secondRadioButton;
    public TextView textView;
    public RadioButton thirdRadioButton;
    public LottieAnimationView lottieAnimationView;
    public int countValue;

    /**
     * Runnable with an empty body; running it has no side effects.
     */
    public class NoOpRunnable implements Runnable {
        public NoOpRunnable() {
        }

        @Override
        public void run() {

        }
    }

    /**
     * The day argument is only logged. The stored streak count under dayCheckNumKey alone decides
     * the reward and which day images are shown as reached. Coins are credited each time this
     * method runs, before the dialog is shown, not when the user dismisses it.
     */
    public final void showDailyRewardDialog(int day) {
        Dialog dialog = new Dialog(this);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_daydailyreward);
        dialog.setCanceledOnTouchOutside(true);
        RecyclerView rvcheck=dialog.findViewById(R.id.rvcheck);
        ArrayList<CheckdayModal> plist = new ArrayList<>();
        // The first dayitemcheck of the eight list items are marked checked. For example, a count
        // of 3 checks items 0 to 2 and leaves items 3 to 7 unchecked.
        int dayitemcheck = preferences.getInt(AppUtils.dayCheckNumKey);
        Log.e("daynum",String.valueOf(day));
        // Always eight items, whatever the stored count, so a count of 8 or more checks all of
        // them and 0 checks none.
        for (int j = 0; j < 8; j++) {
            CheckdayModal modal = new CheckdayModal();
            if(j<dayitemcheck)
            {
                modal.setIsCheck(true);
            }
            plist.add(modal);
        }
        CheckdayAdapter checkdayAdapter=new CheckdayAdapter(this, plist);
        // With three columns, the eight items lay out as rows of 3, 3 and 2.
        rvcheck.setLayoutManager(new GridLayoutManager(this, 3));
        rvcheck.setAdapter(checkdayAdapter);


        TextView tvdetails = dialog.findViewById(R.id.tvdetails);
        dayImage1 = dialog.findViewById(R.id.mTvcday1);
        dayImage2 = dialog.findViewById(R.id.mTvcday2);
        dayImage3 = dialog.findViewById(R.id.mTvcday3);
        dayImage4 = dialog.findViewById(R.id.mTvcday4);
        dayImage5 = dialog.findViewById(R.id.mTvcday5);
        dayImage6 = dialog.findViewById(R.id.mTvcday6);
        dayImage7 = dialog.findViewById(R.id.mTvcday7);
        // Each streak day adds its reward to the stored coins and marks the days reached so far
        if(dayitemcheck==1)
        {
            // retryCount holds the reward just granted, and the dialog text shows it.
            retryCount=20;
            int coins= preferences.getInt(AppUtils.appCoinsKey);
            // For example, 100 stored coins on day 1 become 120. The new total is written to prefs
            // and also passed on through updateCoins.
            int tot =coins+retryCount;
            preferences.putInt(AppUtils.appCoinsKey,tot);
            AppUtils.updateCoins(context,String.valueOf(tot));
            dayImage1.setImageResource(R.drawable.days1_counting);
            dayImage2.setImageResource(R.drawable.days2_uncounting);
            dayImage3.setImageResource(R.drawable.days3_uncounting);
            dayImage4.setImageResource(R.drawable.days4_uncounting);
            dayImage5.setImageResource(R.drawable.days5_uncounting);
            dayImage6.setImageResource(R.drawable.days6_uncounting);
            dayImage7.setImageResource(R.drawable.days7_uncounting);
            tvdetails.setText(String.valueOf(retryCount));
        }
        if(dayitemcheck==2)
        {
            retryCount=30;
            int coins= preferences.getInt(AppUtils.appCoinsKey);
            int tot =coins+retryCount;
            preferences.putInt(AppUtils.appCoinsKey,tot);
            AppUtils.updateCoins(context,String.valueOf(tot));
            tvdetails.setText(String.valueOf(retryCount));

            dayImage1.setImageResource(R.drawable.days1_counting);
            dayImage2.setImageResource(R.drawable.days2_counting);
            dayImage3.setImageResource(R.drawable.days3_uncounting);
            dayImage4.setImageResource(R.drawable.days4_uncounting);
            dayImage5.setImageResource(R.drawable.days5_uncounting);
            dayImage6.setImageResource(R.drawable.days6_uncounting);
            dayImage7.setImageResource(R.drawable.days7_uncounting);
        }
        if (dayitemcheck == 3) {
            retryCount = 40;
            tvdetails.setText(String.valueOf(40));
            int coins= preferences.getInt(AppUtils.appCoinsKey);
            int tot =coins+retryCount;
            preferences.putInt(AppUtils.appCoinsKey,tot);
            AppUtils.updateCoins(context,String.valueOf(tot));
            dayImage1.setImageResource(R.drawable.days1_counting);
            dayImage2.setImageResource(R.drawable.days2_counting);
            dayImage3.setImageResource(R.drawable.days3_counting);
            dayImage4.setImageResource(R.drawable.days4_uncounting);
            dayImage5.setImageResource(R.drawable.days5_uncounting);
            dayImage6.setImageResource(R.drawable.days6_uncounting);
            dayImage7.setImageResource(R.drawable.days7_uncounting);
        }
        if(dayitemcheck==4)
        {
            retryCount=50;
            tvdetails.setText(String.valueOf(50));
            int coins= preferences.getInt(AppUtils.appCoinsKey);
            int tot =coins+retryCount;
            preferences.putInt(AppUtils.appCoinsKey,tot);
            AppUtils.updateCoins(context,String.valueOf(tot));
            dayImage1.setImageResource(R.drawable.days1_counting);
            dayImage2.setImageResource(R.drawable.days2_counting);
            dayImage3.setImageResource(R.drawable.days3_counting);
            dayImage4.setImageResource(R.drawable.days4_counting);
            dayImage5.setImageResource(R.drawable.days5_uncounting);
            dayImage6.setImageResource(R.drawable.days6_uncounting);
            dayImage7.setImageResource(R.drawable.days7_uncounting);
        }
        if (dayitemcheck == 5) {
            retryCount = 60;
            tvdetails.setText(String.valueOf(60));
            int coins= preferences.getInt(AppUtils.appCoinsKey);
            int tot =coins+retryCount;
            preferences.putInt(AppUtils.appCoinsKey,tot);
            AppUtils.updateCoins(context,String.valueOf(tot));
            dayImage1.setImageResource(R.drawable.days1_counting);
            dayImage2.setImageResource(R.drawable.days2_counting);
            dayImage3.setImageResource(R.drawable.days3_counting);
            dayImage4.setImageResource(R.drawable.days4_counting);
            dayImage5.setImageResource(R.drawable.days5_counting);
            dayImage6.setImageResource(R.drawable.days6_uncounting);
            dayImage7.setImageResource(R.drawable.days7_uncounting);
        }
        if (dayitemcheck == 6) {
            retryCount = 90;
            tvdetails.setText(String.valueOf(90));
            int coins= preferences.getInt(AppUtils.appCoinsKey);
            int tot =coins+retryCount;
            preferences.putInt(AppUtils.appCoinsKey,tot);
            AppUtils.updateCoins(context,String.valueOf(tot));

            dayImage1.setImageResource(R.drawable.days1_counting);
            dayImage2.setImageResource(R.drawable.days2_counting);
            dayImage3.setImageResource(R.drawable.days3_counting);
            dayImage4.setImageResource(R.drawable.days4_counting);
            dayImage5.setImageResource(R.drawable.days5_counting);
            dayImage6.setImageResource(R.drawable.days6_counting);
            dayImage7.setImageResource(R.drawable.days7_uncounting);
        }
        if(dayitemcheck==7)
        {
            retryCount=120;
            tvdetails.setText(String.valueOf(120));
            int coins= preferences.getInt(AppUtils.appCoinsKey);
            int tot =coins+retryCount;
            preferences.putInt(AppUtils.appCoinsKey,tot);
            AppUtils.updateCoins(context,String.valueOf(tot));
            // Day 7 closes the cycle. Resetting the count to 0 lets the next streak start again
            // from day 1.
            preferences.putInt(AppUtils.dayCheckNumKey,0);
            dayImage1.setImageResource(R.drawable.days1_counting);
            dayImage2.setImageResource(R.drawable.days2_counting);
            dayImage3.setImageResource(R.drawable.days3_counting);
            dayImage4.setImageResource(R.drawable.days4_counting);
            dayImage5.setImageResource(R.drawable.days5_counting);
            dayImage6.setImageResource(R.drawable.days6_counting);
            dayImage7.setImageResource(R.drawable.days7_counting);
        }

        dialog.setOnCancelListener(DialogInterface::cancel);
        // The animation style is set before show() so that it applies to this showing.
        dialog.getWindow().setWindowAnimations(R.style.DialogTheme);
        dialog.show();
    }

    @SuppressLint("WrongConstant")
    public void loadCategories() {
        try {
            // A new client is built on every call. The failure callback and any exception in the
            // response handler are silently dropped.
            apiService = ApiClient.buildPrimaryClient().create(AuthApi.class);
            apiService.getCategories().enqueue(new ApiCallback<CategoryData>() {
                @Override
                public void onResponse(ApiCall<CategoryData> call, ApiResponse2<CategoryData> response) {
                    try {
                        // A missing body or list throws here and is swallowed, so no subcategory
                        // requests are made.
                        ArrayList<CategoryData.Datalist> list = response.body().dataist;
                        // The list is passed through prepareList before it is read, so the order
                        // and content of the loop come from its result.
                        CategoryData.Datalist.prepareList(list);
                        Testcatdata testcatdata = new Testcatdata();
                        ArrayList arrayList = new ArrayList();

                        // An empty list makes no subcategory calls. Each category name is appended
                        // to the shared AppUtils.stringList.
                        for (int j = 0; j < list.size(); j++) {

                            CategoryData.Datalist datalist = list.get(j);
                            testcatdata.setId(datalist.getId());
                            testcatdata.setName(datalist.getName());
                            AppUtils.stringList.add(datalist.getName());

                            arrayList.add(testcatdata);

                            // Only the last category passes true to loadSubcategories; every
                            // earlier one passes false.
                            if (j == list.size() - 1) {
                                loadSubcategories(datalist.getId(), datalist.getName(), true);

                            } else {
                                loadSubcategories(datalist.getId(), datalist.getName(), false);
                            }
                        }

                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(ApiCall<CategoryData> call, Throwable t) {

                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }
    public void scheduleSixHourAlarm() {
        long when = new GregorianCalendar().getTimeInMillis();

        // 21600000 ms is 6 × 60 × 60 × 1000, which is six hours from now in wall-clock time.
        when = when + (21600000); // set Alarm after 6 hour

        Log.e("6oclockalaramtimetime", String.valueOf(when));

        Intent intentAlarm = new Intent(this, SixhourBroadcastManager.class);
        intentAlarm.setAction("ALARM");
        intentAlarm.addCategory(Intent.CATEGORY_DEFAULT);
        // Request code 1 with the same receiver, action and category gives the same PendingIntent
        // each time. Scheduling again replaces the pending six-hour alarm instead of adding a
        // second one.
        intentAlarm.putExtra("ID", 1);


        AlarmManager alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);

        // Before API 19, set() fires at the exact time. From API 19, set() may be deferred, so
        // setExact() is used. From API 23, setExactAndAllowWhileIdle() lets the alarm fire during
        // Doze.
        if (Build.VERSION.SDK_INT < 19) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, when, PendingIntent.getBroadcast(this, 1, intentAlarm, 0));
        } else if (Build.VERSION.SDK_INT < 23) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, when, PendingIntent.getBroadcast(this, 1, intentAlarm, 0));
        } else {
            // Newer platforms require an explicit mutability flag, so this branch passes
            // FLAG_IMMUTABLE. The older branches pass 0.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, when, PendingIntent.getBroadcast(this, 1, intentAlarm, PendingIntent.FLAG_IMMUTABLE));
        }
    }

    /**
     * Full-screen discount dialog. Back presses and outside taps do not close it; only the two
     * views in the layout have handlers.
     */
    public void showDiscountDialogOne() {
        cancelDialog = new Dialog(this);
        Objects.requireNonNull(cancelDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cancelDialog.setContentView(R.layout.dialog_discount1);
        ImageView ivmain = cancelDialog.findViewById(R.id.ivmain);
        TextView tvcancel = cancelDialog.findViewById(R.id.tvcancel);
        cancelDialog.setCancelable(false);
        cancelDialog.setCanceledOnTouchOutside(false);
        ivmain.setOnClickListener(view -> {
            getPurchaseDialog(Activity_Home.this).dismiss();
            // Tapping the main image opens the purchase screen.
            Intent intent = new Intent(Activity_Home.this, Activity_Purchase.class);
            startActivity(intent);
        });

        tvcancel.setOnClickListener(view -> getPurchaseDialog(Activity_Home.this).dismiss());

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The layout params are copied from the current window attributes, so only width and
        // height change and the other window settings stay as they are.
        layoutParams.copyFrom(cancelDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        cancelDialog.show();
        // The size is applied after show(), once the dialog window is laid out, so that the
        // full-screen width and height take effect.
        cancelDialog.getWindow().setAttributes(layoutParams);
    }

    public void fetchExploreData() {
        try {
            HttpClient.Builder httpClient = new HttpClient.Builder();
            LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
            loggingInterceptor.setLevel(LoggingInterceptor.LogLevel.BODY);
            httpClient.addInterceptor(loggingInterceptor);
            HttpClient client = httpClient.build();
            JsonBuilder gsonBuilder = new JsonBuilder();
            gsonBuilder.configure();
            Gson gson = gsonBuilder.create();

            String baseUrl = preferences.getString(AppUtils.newFemaleFitnessKey);
            RetrofitBuilder.Builder retrofitBuilder = new RetrofitBuilder.Builder();
            retrofitBuilder.baseUrl(baseUrl);
            retrofitBuilder.addCallAdapterFactory(CallAdapterFactories.create());
            retrofitBuilder.addConverterFactory(JsonConverterFactory.create(gson));
            retrofitBuilder.client(client);
            retrofitBuilder.build();

            // The token is sent as a Bearer Authorization value. The response is only logged, and
            // failures are logged under the exploreerror tags.
            ApiClient.buildTertiaryClient().create(ApiService.class).getAllUserCategories("Bearer " + authToken).enqueue(new ApiCallback<BlogCategoryResponse>() {
                @Override
                public void onResponse(ApiCall<BlogCategoryResponse> call, ApiResponse2<BlogCategoryResponse> response) {
                    try {
                        Log.d("TAG", "" + response.raw());
                    } catch (Exception e) {
                        Log.e("exploreerror1", String.valueOf(e));
                    }
                }

                @Override
                public void onFailure(ApiCall<BlogCategoryResponse> call, Throwable t) {
                    Log.e("exploreerror2", String.valueOf(t));
                }
            });
        } catch (Exception ignored) {

        }
    }

    public void scheduleFortyEightHourAlarm() {
        long when = new GregorianCalendar().getTimeInMillis();

        // 172800000 ms is 48 × 60 × 60 × 1000, which is two days from now in wall-clock time.
        when = when + (172800000); // set Alarm after 48 hour

        Log.e("timetime", String.valueOf(when));

        Intent intentAlarm = new Intent(this, FortyEightHourBroadcastManager.class);
        intentAlarm.setAction("ALARM");
        intentAlarm.addCategory(Intent.CATEGORY_DEFAULT);
        // This uses the same request code 1 as the six-hour alarm. The receiver class differs, so
        // the PendingIntents stay distinct, and each alarm replaces only its own earlier schedule.
        intentAlarm.putExtra("ID", 1);


        AlarmManager alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);

        // The version branches match the six-hour alarm: inexact-safe set() below 19, setExact()
        // up to 22, then setExactAndAllowWhileIdle() with FLAG_IMMUTABLE.
        if (Build.VERSION.SDK_INT < 19) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, when, PendingIntent.getBroadcast(this, 1, intentAlarm, 0));
        } else if (Build.VERSION.SDK_INT < 23) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, when, PendingIntent.getBroadcast(this, 1, intentAlarm, 0));
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, when, PendingIntent.getBroadcast(this, 1, intentAlarm, PendingIntent.FLAG_IMMUTABLE));
        }
    }

    /**
     * Same behaviour as showDiscountDialogOne, but it inflates the dialog_discount layout.
     */
    public void showDiscountDialog() {
        cancelDialog = new Dialog(this);
        Objects.requireNonNull(cancelDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cancelDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cancelDialog.setContentView(R.layout.dialog_discount);
        ImageView ivmain = cancelDialog.findViewById(R.id.ivmain);
        TextView tvcancel = cancelDialog.findViewById(R.id.tvcancel);
        cancelDialog.setCancelable(false);
        cancelDialog.setCanceledOnTouchOutside(false);
        ivmain.setOnClickListener(view -> {
            getPurchaseDialog(Activity_Home.this).dismiss();
            Intent intent = new Intent(Activity_Home.this, Activity_Purchase.class);
            startActivity(intent);
        });

        tvcancel.setOnClickListener(view -> getPurchaseDialog(Activity_Home.this).dismiss());

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(cancelDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        cancelDialog.show();
        cancelDialog.getWindow().setAttributes(layoutParams);
    }

    @SuppressLint("WrongConstant")
    public void submitFeedback(String deviceId, String deviceName, String androidVersion, String userEmail, String option1, String option2, String option3, String option4, String option5, String comment) {
        try {
            String baseUrl = preferences.getString(AppUtils.newFemaleFitnessKey);
            // The stored app number is sent as a string under the "app" key.
            int appNumber = preferences.getInt("appnumber");
            RetrofitBuilder.Builder retrofitBuilder = new RetrofitBuilder.Builder();
            retrofitBuilder.baseUrl(baseUrl);
            retrofitBuilder.addCallAdapterFactory(CallAdapterFactories.create());
            retrofitBuilder.addConverterFactory(JsonConverterFactory.create());
            retrofitBuilder.build();

            ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);

            // A JSONException from put() jumps to the outer catch, so no request is sent at all.
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("device_id", deviceId);
            jsonObject1.put("app", String.valueOf(appNumber));
            jsonObject1.put("user_email", userEmail);
            jsonObject1.put("device_name", deviceName);
            jsonObject1.put("android_version", androidVersion);
            jsonObject1.put("option1", option1);
            jsonObject1.put("option2", option2);
            jsonObject1.put("option3", option3);
            jsonObject1.put("option4", option4);
            jsonObject1.put("option5", option5);
            jsonObject1.put("comment", comment);

            apiService.submitRating(jsonObject1.toString()).enqueue(new ApiCallback<RateModel>() {
                @Override
                public void onResponse(ApiCall<RateModel> call, ApiResponse2<RateModel> response) {
                    try {
                        RateModel rateModel = response.body();
                    } catch (Exception ignored) {

                    }
                }

                @Override
                public void onFailure(ApiCall<RateModel> call, Throwable t) {

                }
            });
        } catch (Exception ignored) {

        }

    }

}
