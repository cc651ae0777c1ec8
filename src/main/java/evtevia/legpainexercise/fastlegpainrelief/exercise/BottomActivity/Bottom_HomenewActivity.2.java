/*
 * Runs the home screen's side drawer and a set of reminder, sharing, rating and profile actions.
 * bindViews looks up the drawer rows by id and sets which rows show, based on purchase and rating
 * flags in the shared PrefsStore. It then sends each row to its own handler. Two alarm methods
 * each schedule a one-shot broadcast, one six hours ahead and one two days ahead. sendFeedback,
 * saveUserProfile and updateUserProfileWithToken each build a JSON body and hand it to ApiService.
 * The two profile calls write the returned token, coin count and user id back into prefs, and most
 * of the shared state lives in static fields seen by every instance.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.gson.Gson;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm.SixhourBroadcastManager;
import evtevia.legpainexercise.fastlegpainrelief.exercise.badgesANDlederbord.AllBadegeActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.RateModel;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Usertoken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import unnamed.PrefsStore;
import unnamed.bm0;
import unnamed.cr8;
import unnamed.AppUtils;
import unnamed.ApiService;
import unnamed.jj8;
import unnamed.jq8;
import unnamed.ApiClient;
import unnamed.kq8;
import unnamed.pq8;
import unnamed.q;
import unnamed.qg8;
import unnamed.r;
import unnamed.tp8;
import unnamed.TwoDayBroadcastManager;
import unnamed.uk5;
import unnamed.vm6;
import unnamed.vp8;

/**
 * Extends r and implements bm0.c, bm0.b and uk5. Drawer wiring, alarms, sharing, the restart
 * dialog and the network requests all sit in this one class and share the fields below.
 */
public class Bottom_HomenewActivity extends r implements
        bm0.c,
        bm0.b,
        uk5 {

    /**
     * Static, so every instance and any other class holding this screen share one store. bindViews
     * and all three requests read it without a null check, so it must be assigned before any of
     * them runs.
     */
    public static PrefsStore prefs;
    public static ImageView menuIcon;
    public static ImageView coinIcon;
    /**
     * Static context used for the store-link toast, the restart dialog builder and
     * navigateToSection, so it must be set before those paths run.
     */
    public static Context context;
    public static TextView userNameText;
    public static TextView userEmailText;
    public static TextView captionText;
    public static String coinData;
    public static long timeLeft;
    public static ImageView userImageView;
    public static AssetManager assetManager;
    public static ImageView bannerImage;
    public static TextView statusText;
    public static TextView coinsText;
    /**
     * Static drawer reference; the redeem click calls f on it, so it must be assigned by the time
     * that button can be tapped.
     */
    public static DrawerLayout drawerLayout;
    public static LinearLayout rateLayout;
    public static LinearLayout nativeAdLayout;
    public static TextView titleText;
    public RadioButton radioButtonOne;
    public String displayName;
    public String userEmail;
    public Dialog dialog;
    public q alertDialog;
    public boolean adsLoaded;
    /**
     * heightUnit is sent as heightP only by updateUserProfileWithToken, while saveUserProfile
     * sends heightUnit2 instead.
     */
    public String heightUnit;
    /**
     * weightUnit2 is sent as weightP only by updateUserProfileWithToken, while saveUserProfile
     * sends weightUnit.
     */
    public String weightUnit2;
    public TextView headerText;
    public String languageCode;
    public View leftAnimView;
    /**
     * saveUserProfile uses this as its server address; sendFeedback and updateUserProfileWithToken
     * read their server URL from prefs instead.
     */
    public String baseUrl;
    public View bottomSheetView;
    public ImageView profileImage;
    public String heightUnit2;
    public String weightUnit;
    public RadioButton radioButtonTwo;
    public RadioButton radioButtonThree;
    public String loginActivityName = "LoginActivity";
    public String defaultAge = "25";
    public String defaultCountry = "india";
    public String fbKeyOne = "tfr";
    /**
     * Sent as the google value by saveUserProfile; updateUserProfileWithToken sends its own google
     * parameter instead.
     */
    public String google = "223333333";
    /**
     * Sent as user_image by saveUserProfile; it stays as the initial value unless other code
     * assigns it.
     */
    public String userImage = "";
    public boolean adLoaded = false;
    public String textOne = "";
    public String textTwo = "";

    /**
     * Finds views by id, so the activity's layout must already be set. It also reads purchase,
     * rating and server-URL values from prefs, so prefs must be assigned first.
     */
    public void bindViews() {

// -------------Drower Layout bind function ------BEGAN-------------------

        coinsText = findViewById(R.id.tvcoins);




        LinearLayout llaymt = findViewById(R.id.llaymt);
        LinearLayout llaynp = findViewById(R.id.llaynp);
        LinearLayout llaytip = findViewById(R.id.llaytip);
        LinearLayout llayreport = findViewById(R.id.llayreport);

        LinearLayout llaycovid = findViewById(R.id.llaycovid);

        LinearLayout llaydiscover = findViewById(R.id.llaydiscover);
        LinearLayout llaycustom = findViewById(R.id.llaycustom);
        LinearLayout llayra = findViewById(R.id.llayra);
        LinearLayout llayas = findViewById(R.id.llayas);
        LinearLayout llayremind = findViewById(R.id.llayremind);
        LinearLayout llaylo = findViewById(R.id.llaylo);
        LinearLayout llaysetting = findViewById(R.id.llaysetting);
        LinearLayout llayleaderbord = findViewById(R.id.llayleaderbord);

        // The leaderboard row and the covid row always get opposite visibility; a purchased user
        // sees the leaderboard, everyone else sees the covid row.
        if(prefs.getBoolean(AppUtils.isPurchasedKey) == true){
            llayleaderbord.setVisibility(View.VISIBLE);
            llaycovid.setVisibility(View.GONE);
        }else{
            llayleaderbord.setVisibility(View.GONE);
            llaycovid.setVisibility(View.VISIBLE);
        }

        llayleaderbord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Bottom_HomenewActivity.this, AllBadegeActivity.class);
                startActivity(intent);

            }
        });

        rateLayout = findViewById(R.id.llayrate);
        RelativeLayout btnremoveads = findViewById(R.id.btnremoveads);
        // Once the rate-done flag is true, the rate row is hidden on every later bind, so the user
        // is not asked again.
        if (prefs.getBoolean(AppUtils.rateDoneKey)) {
            rateLayout.setVisibility(View.GONE);
        } else {
            rateLayout.setVisibility(View.VISIBLE);
        }

        // The remove-ads button shows only while the purchase flag is false.
        if (prefs.getBoolean(AppUtils.isPurchasedKey)) {
            btnremoveads.setVisibility(View.GONE);
        } else {
            btnremoveads.setVisibility(View.VISIBLE);
        }

        TextView txtversion = findViewById(R.id.version);
        // Picks the version label by exact string match. Only the fixed development address,
        // character for character with its trailing slash, gives the Dev label; any other stored
        // URL gives Prod.
        String serverURL = prefs.getString(AppUtils.newFemaleFitnessKey);

        if (serverURL.equals("http://203.0.113.10:7077/")){
            txtversion.setText("Dev 1.0.3");
        }else{
            txtversion.setText("Prod 1.0.3");
        }


        LinearLayout llayshare = findViewById(R.id.llayshare);
        LinearLayout llayrp = findViewById(R.id.llayrp);

        // There is no else branch, so for an unpurchased user llayra keeps the visibility given by
        // the layout.
        if (prefs.getBoolean(AppUtils.isPurchasedKey)) {
            llayra.setVisibility(View.GONE);
        }

        // Listeners are set whatever the visibility, so a hidden row keeps its handler and works
        // again if made visible later.
        llaymt.setOnClickListener(this::onHomeClicked);
        llaynp.setOnClickListener(this::onOptionOneClicked);
        llaytip.setOnClickListener(this::onOptionTwoClicked);
        llayreport.setOnClickListener(this::onOptionThreeClicked);
        llaycovid.setOnClickListener(this::onOptionFourteenClicked);


        llaydiscover.setOnClickListener(this::onOptionFourClicked);
        llaycustom.setOnClickListener(this::onOptionFiveClicked);
        llayra.setOnClickListener(this::onOptionSixClicked);
        llayas.setOnClickListener(this::onOptionSevenClicked);
        llayremind.setOnClickListener(this::onOptionEightClicked);
        llaylo.setOnClickListener(this::onOptionNineClicked);
        llaysetting.setOnClickListener(this::onOptionTenClicked);
        rateLayout.setOnClickListener(this::onOptionElevenClicked);
        llayshare.setOnClickListener(this::onOptionTwelveClicked);
        llayrp.setOnClickListener(this::onOptionThirteenClicked);
        btnremoveads.setOnClickListener(this::onOptionSixSecondClicked);

        Button redeem = findViewById(R.id.redeem);
        redeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the discover screen and finishes this one before calling f on the static
                // drawerLayout. If drawerLayout is still null at that point, the click throws
                // after navigation has started.
                Intent intent = new Intent(Bottom_HomenewActivity.this, Bottom_DiscoverActivity.class);
                startActivity(intent);
                finish();
                drawerLayout.f();

            }
        });


        TextView logout = findViewById(R.id.tvsettings);
        // The first tap only installs the listener that opens the settings section.
        logout.setOnClickListener(new View.OnClickListener() {
            private void openSettings(View view) {
                // Navigates through navigateToSection using the static context and section number
                // 10.
                navigateToSection(context, 10);
            }

            @Override
            public void onClick(View v) {
                logout.setOnClickListener(view -> openSettings(view));
            }
        });




    }


    // -------------Drower Layout bind function -----END--------------------

    public void scheduleSixHourAlarm() {

        // The target is the current wall-clock time plus 21600000 ms, which is 6 × 3600 × 1000. A
        // call at 09:00 therefore fires at 15:00.
        GregorianCalendar calendar = new GregorianCalendar();
        // six hours from now
        long timeInAdvance = calendar.getTimeInMillis() + 21600000L;


        Log.e("6oclockalaramtimetime", String.valueOf(timeInAdvance));
        //Finally, we need to get ready an <Intent> and use it with a <PendingIntent> and <AlarmManager>:
        Intent intent = new Intent(this, SixhourBroadcastManager.class);
        // The action, category and receiver class, together with request code 1, decide which
        // PendingIntent is matched. Calling again therefore reuses the same PendingIntent, and the
        // new alarm replaces the pending one, so at most one six-hour alarm is queued.
        intent.setAction("ALARM");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("ID", 1);
        AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        PendingIntent alarmIntent;
        //RTC_WAKEUP stands for the time type: it will trigger alarm based on "wall-clock time" while waking-up your device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From M upward the PendingIntent is immutable, and setExactAndAllowWhileIdle lets it
            // fire even while the device is idle.
            alarmIntent = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_IMMUTABLE);
            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInAdvance, alarmIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmIntent = PendingIntent.getBroadcast(this, 1, intent, 0);
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, timeInAdvance, alarmIntent);
        } else {
            alarmIntent = PendingIntent.getBroadcast(this, 1, intent, 0);
            alarmMgr.set(AlarmManager.RTC_WAKEUP, timeInAdvance, alarmIntent);
        }
    }


    public void openStoreListing() {

        // The store link is built from this app's own package name, so it follows whichever
        // package is installed.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }


    public void scheduleTwoDayAlarm() {

        // The target is now plus 172800000 ms, which is 2 × 24 × 3600 × 1000, or 48 hours. A call
        // at 09:00 fires at 09:00 two days later.
        GregorianCalendar calendar = new GregorianCalendar();
        // two days from now
        long timeInAdvance = calendar.getTimeInMillis() + 172800000L;


        Log.e("timetime", String.valueOf(timeInAdvance));
        //Finally, we need to get ready an <Intent> and use it with a <PendingIntent> and <AlarmManager>:
        Intent intent = new Intent(this, TwoDayBroadcastManager.class);
        intent.setAction("ALARM");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The intent targets TwoDayBroadcastManager, so even though it shares request code 1 with
        // the six-hour alarm, the two PendingIntents differ and both alarms can be pending at
        // once.
        intent.putExtra("ID", 1);
        AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        PendingIntent alarmIntent;
        //RTC_WAKEUP stands for the time type: it will trigger alarm based on "wall-clock time" while waking-up your device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmIntent = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_IMMUTABLE);
            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInAdvance, alarmIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmIntent = PendingIntent.getBroadcast(this, 1, intent, 0);
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, timeInAdvance, alarmIntent);
        } else {
            alarmIntent = PendingIntent.getBroadcast(this, 1, intent, 0);
            alarmMgr.set(AlarmManager.RTC_WAKEUP, timeInAdvance, alarmIntent);
        }
    }


    public void shareAppImage(Context context) {

        // The share picture is decoded from resources on every call.
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.share_image);
        File file;
        // Always writes the same file in the public Pictures directory, so each share overwrites
        // the previous Share1.png.
        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES) + "/Share1.png";
        OutputStream out;
        file = new File(path);
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 does not change the output.
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The authority (package name plus .provider) must match a FileProvider declared for this
        // app, and the Pictures path must be among its configured paths, or getUriForFile throws.
        Uri U_path = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra(Intent.EXTRA_STREAM, U_path);
        i.putExtra(Intent.EXTRA_TEXT,
                "1 Leg Pain relief  - Workout at: https://play.google.com/store/apps/details?id=" +
                        "evtevia.legpainexercise.fastlegpainrelief.exercise");
        // Typed as any image, so receivers get the picture through EXTRA_STREAM and the store link
        // through EXTRA_TEXT.
        i.setType("image/*");

        Intent chooser = Intent.createChooser(i, "Share with");
        context.startActivity(chooser);


    }

    public void showRestartDialog() {

        // Built on the static context, so that must refer to a live activity when the dialog is
        // shown.
        q.a builder = new q.a(context);
        builder.g("Restart Progress ?");

        builder.m("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // YES closes the dialog first, then calls resetDatabases and clearFlags before
                // relaunching, so the relaunched screen starts after both have run.
                dialog.dismiss();

                try {

                    resetDatabases();
                    clearFlags();

                    // Reopens this package's launch activity with CLEAR_TOP, which removes
                    // activities above it if it is already in the stack, and then finish closes
                    // this screen. Any exception along the way, including from the two reset
                    // calls, is caught, and the user stays on the current screen.
                    Intent mStartActivity = getPackageManager().
                            getLaunchIntentForPackage(getPackageName());
                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mStartActivity);
                    finish();

                } catch (Exception e) {
                }
            }
        });

        builder.i("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        final q dialog = builder.a();
        // The listener is attached before show, so both button colors are set to tbtncolor each
        // time the dialog appears.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                dialog.e(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.tbtncolor));
                dialog.e(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.tbtncolor));
            }
        });
        dialog.show();


    }


    //Rating

    @SuppressLint("WrongConstant")
    public void sendFeedback(
            final String deviceId,
            final String deviceName,
            final String androidVersion,
            final String userEmail,
            final String option1,
            final String option2,
            final String option3,
            final String option4,
            final String option5,
            final String comment
    ) {

        try {

            // Server URL and app number come from prefs. The app number is sent as a string, so 7
            // becomes "7" under the app key.
            String serverURL = prefs.getString(AppUtils.newFemaleFitnessKey);
            int appid = prefs.getInt("appnumber");

            kq8.b builder = new kq8.b();
            builder.b(serverURL);
            builder.a(cr8.f());
            builder.a(pq8.f());
            builder.d();

            // The ApiService used for the request comes from ApiClient.buildTertiaryClient.
            ApiService api = ApiClient.buildTertiaryClient().b(ApiService.class);

            // Key names must match what the server expects. JSONObject.put removes a key whose
            // value is null, so a null argument leaves that field out of the body.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("device_id", deviceId);
            jsonObject.put("app", String.valueOf(appid));
            jsonObject.put("user_email", userEmail);
            jsonObject.put("device_name", deviceName);
            jsonObject.put("android_version", androidVersion);
            jsonObject.put("option1", option1);
            jsonObject.put("option2", option2);
            jsonObject.put("option3", option3);
            jsonObject.put("option4", option4);
            jsonObject.put("option5", option5);
            jsonObject.put("comment", comment);

            // The body goes out as one JSON string. Neither callback body changes a field or a
            // pref, so the caller gets no sign of success or failure.
            tp8<RateModel> call = api.submitRating(jsonObject.toString()) ;
            call.K(new vp8<RateModel>() {
                @Override
                public void b(tp8<RateModel> call, jq8<RateModel> response) {
                    try {
                        RateModel res = response.a();



                    } catch (Exception e) {

                    }

                }

                @Override
                public void a(tp8<RateModel> call, Throwable t) {

                }
            });

        } catch (Exception e) {

        }


    }

    /**
     * Plays left_right on both views and restarts it on both from onAnimationEnd, so the loop
     * never stops on its own. leftAnimView and bottomSheetView must both be set before this is
     * called.
     */
    public final void startBlinkAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.left_right);
        leftAnimView.startAnimation(animation);
        bottomSheetView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) { }
            @Override
            public void onAnimationRepeat(Animation arg0) { }
            @Override
            public void onAnimationEnd(Animation arg0) {
                // Both views share one Animation object, so restarting both on the single end
                // event keeps them in step on every cycle.
                leftAnimView.startAnimation(animation);
                bottomSheetView.startAnimation(animation);
            }
        });
    }


    /**
     * Builds its own client from the baseUrl field with a Gson converter and an interceptor set to
     * BODY, then sends the body through fetchUser. Several values come from fields rather than
     * parameters: heightUnit2, weightUnit, google, userImage and languageCode.
     */
    public void saveUserProfile(String first_name, String last_name,
                             String nickname, String mobile_number,
                             String gender, String age,
                             String height, String weight,
                             String user_type_id, String paid_status,
                             String country, String state,
                             String city, String fcm_token,
                             String facebook, String goal){
        try {
            String authToken = prefs.getString(AppUtils.authTokenKey);
            int appid = prefs.getInt("appnumber");

            vm6 gsonBuilder = new vm6();
            gsonBuilder.c();
            Gson gson = gsonBuilder.b();

            jj8 interceptor = new jj8();
            interceptor.d(jj8.a.BODY);

            kq8.b builder = new kq8.b();
            builder.b(baseUrl);
            builder.a(cr8.f());
            builder.a(pq8.g(gson));

            qg8.a client = new qg8.a();
            client.a(interceptor);
            builder.f(client.b());

            ApiService api = builder.d().b(ApiService.class);

            JSONObject jsonObject = new JSONObject();
            // device_id is read from prefs rather than passed in, so it must have been stored
            // earlier.
            jsonObject.put("device_id", prefs.getString("device_id"));
            jsonObject.put("first_name", first_name);
            jsonObject.put("last_name", last_name);
            jsonObject.put("nickname", nickname);
            jsonObject.put("mobile_number", mobile_number);
            jsonObject.put("gender", gender);
            jsonObject.put("age", age);
            jsonObject.put("height", height);
            // This method sends heightUnit2 and weightUnit as the unit fields, while
            // updateUserProfileWithToken sends heightUnit and weightUnit2, so both pairs must be
            // kept set.
            jsonObject.put("heightP", heightUnit2);
            jsonObject.put("weight", weight);
            jsonObject.put("weightP", weightUnit);
            jsonObject.put("user_type_id", user_type_id);
            jsonObject.put("paid_status", paid_status);
            jsonObject.put("country", country);
            jsonObject.put("state", state);
            jsonObject.put("city", city);
            jsonObject.put("fcm_token", fcm_token);
            jsonObject.put("facebook", facebook);
            jsonObject.put("google", google);
            jsonObject.put("user_image", userImage);
            // app_number is sent as a number here, while sendFeedback sends its app number as a
            // string.
            jsonObject.put("app_number", appid);
            jsonObject.put("goal", goal);
            jsonObject.put("langauge", languageCode);


            tp8<Usertoken> call = api.fetchUser(jsonObject.toString());
            call.K(new vp8<Usertoken>() {
                @Override
                public void b(tp8<Usertoken> call, jq8<Usertoken> response) {

                    try {
                        Usertoken data = response.a();


                        Usertoken.Docs docs = data.getDocs();
                        String name = docs.getNickname();
                        // The returned token replaces the stored auth token, which
                        // updateUserProfileWithToken later sends in its Bearer header.
                        prefs.putString(AppUtils.authTokenKey, data.token);


                        int coin = docs.getCoin();
                        prefs.putInt(AppUtils.appCoinsKey, coin);


                        // Order matters here. The token and coins are already saved, so if the
                        // referral is null and this line throws, those two stay stored while the
                        // user id and skipnointernet are never written.
                        docs.getReferral().getRank();


                        String user_id = docs.getId();
                        prefs.putString(AppUtils.authUserIdKey, user_id);
                        // skipnointernet is set to false only when every step above succeeded.
                        prefs.putBoolean("skipnointernet", false);

                        String status = data.token;

                        List<String> goal = docs.getGoal();
                        // Logs the whole goal list once per element, so a three-item list is
                        // logged three times.
                        for (int i = 0; i < goal.size(); i++) {
                            String str = goal.get(i);
                            Log.e("stringsstrings", String.valueOf(goal));
                        }


                    } catch (Exception e) {

                    }
                }

                @Override
                public void a(tp8<Usertoken> call, Throwable t) {

                }
            });



        } catch (JSONException e) {
            e.printStackTrace();
        }


    }




    //Update Profile External function...

    public void updateUserProfileWithToken(String first_name, String last_name,
                                           String email, String mobile_number,
                                           String gender, String age,
                                           String height, String weight,
                                           String user_type_id, String paid_status,
                                           String country, String state,
                                           String city, String fcm_token,
                                           String facebook, String google,
                                           String user_image, String goal){

        // Sends the profile through getUser on the tertiary client, using the stored token as a
        // Bearer header. Unlike saveUserProfile, it takes google, user_image and email as
        // parameters. On success it saves the returned token, coins and user id.
        try {
            // Logs the location values before any request is built.
            Log.e("country_id1", country);
            Log.e("state_id1", state);
            Log.e("city_id1", city);

            // The stored token is sent with a Bearer prefix, so a stored abc becomes the header
            // value "Bearer abc".
            String authToken = prefs.getString(AppUtils.authTokenKey);
            String serverURL = prefs.getString(AppUtils.newFemaleFitnessKey);
            int appid = prefs.getInt("appnumber");

            kq8.b builder = new kq8.b();
            builder.b(serverURL);
            builder.a(cr8.f());
            builder.a(pq8.f());
            builder.d();

            ApiService api = ApiClient.buildTertiaryClient().b(ApiService.class);

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("device_id", prefs.getString("device_id"));
                jsonObject.put("first_name", first_name);
                jsonObject.put("last_name", last_name);
                jsonObject.put("email", email);
                jsonObject.put("mobile_number", mobile_number);
                jsonObject.put("gender", gender);
                jsonObject.put("age", age);
                jsonObject.put("height", height);
                // This method sends the heightUnit and weightUnit2 pair, the opposite of
                // saveUserProfile.
                jsonObject.put("heightP", heightUnit);
                jsonObject.put("weight", weight);
                jsonObject.put("weightP", weightUnit2);
                jsonObject.put("user_type_id", user_type_id);
                jsonObject.put("paid_status", paid_status);
                jsonObject.put("country", country);
                jsonObject.put("state", state);
                jsonObject.put("city", city);
                jsonObject.put("fcm_token", fcm_token);
                jsonObject.put("facebook", facebook);
                jsonObject.put("google", google);
                jsonObject.put("user_image", user_image);
                jsonObject.put("goal", goal);
                jsonObject.put("langauge", languageCode);
                jsonObject.put("app_number", appid);
                // skip is always false in this request.
                jsonObject.put("skip", false);

                tp8<Usertoken> call = api.getUser(jsonObject.toString(), "Bearer " + authToken);
                call.K(new vp8<Usertoken>() {
                    @Override
                    public void b(tp8<Usertoken> call, jq8<Usertoken> response) {

                        try {
                            Usertoken data = response.a();

                            Usertoken.Docs docs = data.getDocs();
                            String name = docs.getF_name();
                            // The token returned by the server replaces the stored one, so the
                            // next call sends the new token.
                            prefs.putString(AppUtils.authTokenKey, data.token);


                            int coin = docs.getCoin();
                            prefs.putInt(AppUtils.appCoinsKey, coin);

                            String user_id = docs.getId();
                            prefs.putString(AppUtils.authUserIdKey, user_id);


                            List<String> goal = docs.getGoal();
                            for (int i = 0; i < goal.size(); i++) {
                                String str = goal.get(i);
                                Log.e("stringsstrings", String.valueOf(goal));
                            }

                            // The value logged under getCountry comes from getGoogle on the
                            // response, not from the country parameter.
                            String country = docs.getGoogle();
                            Log.e("getCountry", String.valueOf(country));

                            Log.e("stringsstrings", String.valueOf(user_id));

                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void a(tp8<Usertoken> call, Throwable t) {

                    }
                });

            } catch (JSONException e) {
                // Only a JSON build failure is printed here; the outer catch takes any other
                // exception, and in either case the method returns without error.
                e.printStackTrace();
            }

        }catch (Exception e){

        }


    }

}
