package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.yugansh.tyagi.smileyrating.SmileyRatingView;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore.modal.TestDatalist;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore.modal.TestDatamodel;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore.modal.TestSubcatdata;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.AllApp_Activity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BlogActivity.Activity_Bloglists;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DefalutAndCustomplanActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DietPlanDefalutActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm.ReminderMainActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Usertoken;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import unnamed.AlertDialogCompat;
import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.ApiService;
import unnamed.ActivityCallback;
import unnamed.ApiClient;
import unnamed.AuthApi;
import unnamed.AuthApi2;
import unnamed.BaseActivity;
import unnamed.CallAdapterFactory;
import unnamed.EarnFragment;
import unnamed.FragmentTransaction2;
import unnamed.GoogleFitClient;
import unnamed.JsonConverterFactory;
import unnamed.HtmlElement;
import unnamed.PageConnection;
import unnamed.PageFetcher;
import unnamed.MultipartForm;
import unnamed.PrefKeys;
import unnamed.PrefsHelper;
import unnamed.ReportsFragment;
import unnamed.StatusCallback;
import unnamed.RetrofitFactory;

public class Activity_Home extends BaseActivity implements GoogleFitClient.ConnectionFailedListener, GoogleFitClient.ConnectionCallbacks, ActivityCallback {
    public static ViewPager viewPager;
    public static DrawerLayout drawerLayout;
    /**
     * Provides google api client instance
     */
    public static GoogleFitClient googleApiClient;
    public static LinearLayout promoLayout;
    public static TextView titleView;
    public static ImageView homeIcon;
    public static ImageView earnIcon;
    public static GoogleFitClient adManager;
    public String heightUnit;
    public String weightUnit;
    public ImageView dayImage;
    public ImageView dayImage2;
    public ImageView dayImage3;
    public String authToken;
    public Location lastLocation;
    public Context context;
    public String languageCode2;
    public PrefsHelper preferences;
    public Dialog languageDialog;
    public AlertDialogCompat alertDialog;
    public AuthApi apiService;
    public String appVersion;
    public ImageView adTextButton;
    public TextView labelText;
    public Dialog loadingDialog;
    public RadioButton englishRadio;
    public RadioButton dutchRadio;
    public RelativeLayout bannerLayout;
    public RadioButton arabicRadio;
    public RadioButton koreanRadio;
    public RadioButton radioDefault;
    public LottieAnimationView loadingAnimation;
    public RadioButton radioMax;
    public String userId;
    public RadioButton radioExtra;
    public String userTypeId;
    public String country;
    public String state;
    public String city;
    public String age;
    public String accessToken;
    public String appNumber;
    public String authToken2;
    public final Runnable refreshRunnable;
    public String strCountry;

    // Reads the version listed on the store page of this app.
    public class VersionCheckTask extends AsyncTask<String, String, String> {

        @Override
        public String doInBackground(String... strings) {
            // Stays null when the request fails or no element contains "Current Version"; callers
            // must handle a null result.
            String latestVersion = null;
            try {
                // The hl=en parameter asks for the English page, so the "Current Version" label
                // searched for below can match.
                PageConnection connection = PageFetcher.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en");
                // Timeout is in milliseconds: 30000 is 30 seconds.
                connection.timeout(30000);
                connection.userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
                connection.referrer("http://www.google.com");

                HtmlElement doc = connection.get();
                if (doc != null) {
                    // Every sibling of every matching element is read in turn, so the result is
                    // the text of the last sibling of the last match.
                    for (HtmlElement v : doc.elementsContainingText("Current Version")) {
                        if (v.siblings() != null) {
                            Iterator<HtmlElement> iterator = v.siblings().iterator();
                            while (iterator.hasNext()) {
                                latestVersion = iterator.next().text();
                            }
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return latestVersion;
        }
    }

    /**
     * Height and weight units and the language come from fields, not parameters, so set them
     * before calling. Any exception is caught here and never reaches the caller.
     */
    public void registerUser(String firstName, String lastName, String email, String mobileNumber, String gender, String age, String height,
                             String weight, String userTypeId, String paidStatus, String country, String state, String city, String fcmToken, String facebook, String google, String userImage, String goal) {


        try {
            Log.e("country_id1",country);
            Log.e("state_id1",state);
            Log.e("city_id1",city);

            String bearerToken = preferences.getString(PrefKeys.authTokenKey);
            int abc = preferences.getInt("appnumber");
            String baseUrl = preferences.getString(PrefKeys.newFemaleFitnessKey);


            RetrofitFactory.Builder builder = new RetrofitFactory.Builder();
            builder.baseUrl(baseUrl);
            builder.addCallAdapterFactory(CallAdapterFactory.create());
            builder.addConverterFactory(JsonConverterFactory.create());
            builder.build();
            ApiService service = ApiClient.buildTertiaryClient().create(ApiService.class);

            try {
                JSONObject object = new JSONObject();
                object.put("device_id", preferences.getString("device_id"));
                object.put("first_name", firstName);
                object.put("last_name", lastName);
                object.put("email", email);
                object.put("mobile_number", mobileNumber);
                object.put("gender", gender);
                object.put("age", age);
                object.put("height", height);
                object.put("heightP", heightUnit);
                object.put("weight", weight);
                object.put("weightP", weightUnit);
                object.put("user_type_id", userTypeId);
                object.put("paid_status", paidStatus);
                object.put("country", country);
                object.put("state", state);
                object.put("city", city);
                object.put("fcm_token", fcmToken);
                object.put("facebook", facebook);
                object.put("google", google);
                object.put("user_image", userImage);
                object.put("goal", goal);
                // These keys are the request's wire format; renaming one changes what the server
                // receives.
                object.put("langauge", languageCode2);
                object.put("app_number", abc);
                object.put("skip",false);


                // The stored auth token is sent with a "Bearer " prefix.
                ApiCall<Usertoken> userCall = service.getUser(object.toString(), "Bearer " + bearerToken);
                userCall.enqueue(new ApiCallback<Usertoken>() {
                    @Override
                    public void onSuccess(ApiCall<Usertoken> call, ApiResponse<Usertoken> response) {

                        Usertoken userdata = null;

                        try {

                            // A null body or missing docs throws here and is swallowed, leaving
                            // the stored token, coins and user id unchanged.
                            userdata = response.body();
                            Usertoken.Docs data = userdata.getDocs();
                            String Username = data.getF_name();
                            // The new token is stored before getToken receives it, so later reads
                            // of authTokenKey see the same value.
                            getPrefsHelper(Activity_Home.this).putString(PrefKeys.authTokenKey, userdata.token);

                            int getCoin = data.getCoin();
                            getPrefsHelper(Activity_Home.this).putInt(PrefKeys.appCoinsKey, getCoin);
                            String id = data.getId();
                            getPrefsHelper(Activity_Home.this).putString(PrefKeys.authUserIdKey, id);
                            List<String> goalID = data.getGoal();
                            for (int j = 0; j < goalID.size(); j++) {
                                String string =goalID.get(j);
                                Log.e("stringsstrings", String.valueOf(goalID));
                            }

                            Log.e("getCountry", String.valueOf(data.getGoogle()));

                            Log.e("stringsstrings", String.valueOf(id));

                            getToken(userdata.token);


                        } catch (Exception e) {

                        }
                    }

                    // Failures are ignored, so nothing is stored and no retry happens.
                    @Override
                    public void onFailure(ApiCall<Usertoken> call, Throwable t) {
                    }
                });


            } catch (JSONException  e) {
                e.printStackTrace();
            }
        }catch (Exception e){

        }
    }




    /**
     * The dialog cannot be cancelled, so the only way to leave it is the Update button, which
     * opens the store entry for this package.
     */
    public final void showUpdateDialog() {


        AlertDialogCompat.Builder alertDialogBuilder = new AlertDialogCompat.Builder(this);
        alertDialogBuilder.setMessage("Dr.Zio recommends that please update to latest version for a seamless and enhanced performance of the app");
        alertDialogBuilder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                dialog.dismiss();
            }
        });
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.show();
    }

    public void showRateDialog() {
        languageDialog = new Dialog(context);
        Window window = languageDialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        languageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        languageDialog.setContentView(R.layout.dialog_rateexperience);

        TextView submit = (TextView) languageDialog.findViewById(R.id.btnok);
        TextView closepopup = (TextView) languageDialog.findViewById(R.id.btnclose);
        TextView txtExprienc = (TextView) languageDialog.findViewById(R.id.txtdesx);
        TextView nextTime = (TextView) languageDialog.findViewById(R.id.tvnexttime);
        SmileyRatingView smileyRatingView = (SmileyRatingView) languageDialog.findViewById(R.id.smiley_view);

        RatingBar ratingBar = (RatingBar) languageDialog.findViewById(R.id.rating_bar);
        // The rating is reset before the listener is attached, so this reset does not trigger a
        // reward.
        ratingBar.setRating(0);

        nextTime.setPaintFlags(nextTime.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Maps stars to a zero-based index: 5 stars gives 4 and 1 star gives 0. The cast
                // truncates, so 3.5 gives 2. A rating of 0 gives -1, which matches no case below.
                setSelectedTab(Activity_Home.this, (int) (rating - 1));
                Log.d("Rating", String.valueOf(getSelectedTab(Activity_Home.this)));
                smileyRatingView.setSmiley(getSelectedTab(Activity_Home.this));

                // Any rating rewards 100 coins; only the top rating opens the store page.
                switch (getSelectedTab(Activity_Home.this)) {
                    case 0:
                        getProgressDialog(Activity_Home.this).dismiss();
                        showFeedbackDialog();

                        int getAppCoinsFeedback = getPrefsHelper(Activity_Home.this).getInt(PrefKeys.appCoinsKey);
                        // Adds to the stored balance: 250 coins becomes 350. The new total is
                        // stored locally and also passed to PrefKeys.updateCoins.
                        int updateCoins = getAppCoinsFeedback + 100;
                        getPrefsHelper(Activity_Home.this).putInt(PrefKeys.appCoinsKey, updateCoins);
                        PrefKeys.updateCoins(context, String.valueOf(updateCoins));
                        // Marking the rating as done and hiding both rate entry points keeps the
                        // prompt from being offered again.
                        getPrefsHelper(Activity_Home.this).putBoolean(PrefKeys.rateDoneKey, true);
                        promoLayout.setVisibility(View.GONE);
                        EarnFragment.rateLayout.setVisibility(View.GONE);


                        break;
                    case 1:

                        getProgressDialog(Activity_Home.this).dismiss();
                        showFeedbackDialog();

                        int getAppCoinsFeedback2 = getPrefsHelper(Activity_Home.this).getInt(PrefKeys.appCoinsKey);
                        int updateCoins2 = getAppCoinsFeedback2 + 100;
                        getPrefsHelper(Activity_Home.this).putInt(PrefKeys.appCoinsKey, updateCoins2);
                        PrefKeys.updateCoins(context, String.valueOf(updateCoins2));
                        getPrefsHelper(Activity_Home.this).putBoolean(PrefKeys.rateDoneKey, true);

                        promoLayout.setVisibility(View.GONE);
                        EarnFragment.rateLayout.setVisibility(View.GONE);

                        break;
                    case 2:

                        getProgressDialog(Activity_Home.this).dismiss();
                        showFeedbackDialog();

                        int getAppCoins = getPrefsHelper(Activity_Home.this).getInt(PrefKeys.appCoinsKey);
                        int updateCoins3 = getAppCoins + 100;
                        getPrefsHelper(Activity_Home.this).putInt(PrefKeys.appCoinsKey, updateCoins3);
                        PrefKeys.updateCoins(context, String.valueOf(updateCoins3));
                        getPrefsHelper(Activity_Home.this).putBoolean(PrefKeys.rateDoneKey, true);

                        promoLayout.setVisibility(View.GONE);
                        EarnFragment.rateLayout.setVisibility(View.GONE);

                        break;

                    case 3:

                        getProgressDialog(Activity_Home.this).dismiss();
                        showFeedbackDialog();

                        int getAppCoinsFeedback4 = getPrefsHelper(Activity_Home.this).getInt(PrefKeys.appCoinsKey);
                        int updateCoins4 = getAppCoinsFeedback4 + 100;
                        getPrefsHelper(Activity_Home.this).putInt(PrefKeys.appCoinsKey, updateCoins4);
                        PrefKeys.updateCoins(context, String.valueOf(updateCoins4));
                        getPrefsHelper(Activity_Home.this).putBoolean(PrefKeys.rateDoneKey, true);
                        promoLayout.setVisibility(View.GONE);
                        EarnFragment.rateLayout.setVisibility(View.GONE);
                        break;

                    case 4:
                        getProgressDialog(Activity_Home.this).dismiss();
                        // Only this case opens the store page; the lower ratings show the feedback
                        // dialog instead.
                        openPlayStoreRating();
                        int getAppCoinsFeedback5 = getPrefsHelper(Activity_Home.this).getInt(PrefKeys.appCoinsKey);
                        int updateCoins5 = getAppCoinsFeedback5 + 100;
                        getPrefsHelper(Activity_Home.this).putInt(PrefKeys.appCoinsKey, updateCoins5);
                        PrefKeys.updateCoins(context, String.valueOf(updateCoins5));
                        getPrefsHelper(Activity_Home.this).putBoolean(PrefKeys.rateDoneKey, true);
                        promoLayout.setVisibility(View.GONE);
                        EarnFragment.rateLayout.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // "Next time" leaves the app rather than just closing the dialog: it finishes this
        // activity, its task and its affinity.
        nextTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProgressDialog(Activity_Home.this).dismiss();
                finish();
                performExit(Activity_Home.this);
                finishAndRemoveTask();
                finishAffinity();
            }
        });


        // Both the close button and a cancel by back press or outside touch set rateDialogClosed.
        closepopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefKeys.rateDialogClosed = true;
                getProgressDialog(Activity_Home.this).dismiss();

            }
        });
        languageDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                PrefKeys.rateDialogClosed = true;
            }
        });


        // The current window attributes are copied so that only the width and height change; the
        // dialog then spans the full screen width.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(languageDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        languageDialog.getWindow().setWindowAnimations(R.style.DialogTheme);
        languageDialog.show();
        // The layout params are applied after show(), once the dialog window is on screen.
        languageDialog.getWindow().setAttributes(layoutParams);

    }


    @SuppressLint("WrongConstant")
    public void loadSubcategories(String catId, final String catname, final boolean isOpen) {
        try {
            String app_id = preferences.getString(PrefKeys.appstoreAppIdKey);
            apiService = ApiClient.buildPrimaryClient().create(AuthApi.class);

            MultipartForm.Builder b = new MultipartForm.Builder();
            b.setType(MultipartForm.FORM);
            b.addPart("cat_id", catId);
            b.addPart("app_id", app_id);

            MultipartForm bodyz = b.build();
            apiService.fetchSubcategories(bodyz).enqueue(new ApiCallback<TestDatamodel>() {
                @Override
                public void onSuccess(ApiCall<TestDatamodel> call, ApiResponse<TestDatamodel> response) {

                    TestDatamodel datamodel = null;
                    try {

                        datamodel = response.body();
                        ArrayList<TestSubcatdata> dataList = datamodel.dataist;
                        // The list is not cleared here, so each call adds to whatever earlier
                        // calls left. A bad entry is skipped by the inner catch without stopping
                        // the loop.
                        for (int i = 0; i < dataList.size(); i++) {
                            try {
                                TestSubcatdata testSubcatdata = dataList.get(i);

                                TestDatalist testDatalist2 = new TestDatalist();
                                testDatalist2.setCategoryName(catname);
                                testDatalist2.setSubcategoryId(testSubcatdata.subcatid);
                                testDatalist2.setSubcategoryName(testSubcatdata.subcatname);

                                Gson gson2 = new Gson();
                                // The subcategory data is kept as a JSON string, because
                                // TestDatalist stores it as text.
                                String object2 = gson2.toJson(testSubcatdata.subcatdata);
                                testDatalist2.setData(object2);

                                PrefKeys.testDataList.add(testDatalist2);

                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                        }

                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(ApiCall<TestDatamodel> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Builds the daily reward dialog and cancels it right away.
    public void showDailyRewardDialog2(int popahaID) {


        loadingDialog = new Dialog(context);
        Window window = loadingDialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        loadingDialog.setContentView(R.layout.dialog_dailyreward);

        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });

        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });


        loadingDialog.getWindow().setWindowAnimations(R.style.DialogTheme);
        loadingDialog.cancel();

    }


    @SuppressLint("SimpleDateFormat")
    public void handleDrawerItem(Context context, int position) {

        drawerLayout.f();

        switch (position) {
            case 1:


                // Click tracking runs only when the "showclickevent" flag is stored as true.
                if (preferences.getBoolean("showclickevent")) {
                    trackDietPlanClick();
                }


                // Users with a ready diet plan go to the plan chooser; everyone else goes to the
                // default plan screen.
                if (preferences.getBoolean(PrefKeys.readyDietPlanKey)) {
                    Intent intent = new Intent(context, DefalutAndCustomplanActivity.class);
                    intent.putExtra("isFrom2", false);
                    context.startActivity(intent);
                } else {
                    Intent abc = new Intent(context, DietPlanDefalutActivity.class);

                    abc.putExtra("isFrom", false);
                    context.startActivity(abc);
                }


                break;


            case 2:


                titleView.setText("Daily Tips");
                labelText.setVisibility(View.GONE);
                adTextButton.setBackgroundResource(R.drawable.ic_off);

                startActivity(new Intent(this, Activity_Bloglists.class));


                break;

            case 3:

                ReportsFragment SECOND_fragment = new ReportsFragment();
                FragmentTransaction2 transaction2 = getSupportFragmentManager().beginTransaction();
                transaction2.replace(R.id.container, SECOND_fragment);
                transaction2.commit();

                break;


            case 4:
                // Tab selection and the pager are both set to index 1 so the two stay in step.
                selectTab(1);
                viewPager.setCurrentItem(1);

                break;

            case 5:

                context.startActivity(new Intent(context, Activity_MyTraining.class));

                break;

            case 6:
                context.startActivity(new Intent(context, Activity_Purchase.class));

                break;

            case 7:
                context.startActivity(new Intent(context, AllApp_Activity.class));
                break;
            case 8:

                context.startActivity(new Intent(context, ReminderMainActivity.class));

                break;
            case 9:
                showLanguageDialog();
                break;

            case 10:


                titleView.setText("Settings");


                Intent abc = new Intent(this, Activity_Settings.class);
                startActivity(abc);

                break;

            case 11:
                showRateDialog();
                break;

            case 12:
                shareImage(context);
                break;
            case 13:

                showRestartDialog();

                break;

            case 14:

                context.startActivity(new Intent(context, Activity_Invite.class));

                if (preferences.getBoolean("showclickevent")) {

                    trackReportClickAlt();
                }
                break;
        }

    }


    public final void startSignIn() {
        // The sign-in result returns through onActivityResult with request code 9001.
        startActivityForResult(AuthApi2.signInApi.getSignInIntent(googleApiClient), 9001);
    }


    /**
     * If no installed app can open the URL, a toast is shown instead of letting
     * ActivityNotFoundException escape.
     */
    public void openPlayStoreUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException exp) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Reverse-geocodes to at most one address. On a match, it stores the country, state and city,
     * sends them through uploadLocation, and returns the country name; any of these values may be
     * null. Returns null when there is no address or an IOException occurs.
     */
    public String getCountryFromLocation(Context context, double lat, double lng) {

        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        String country = null;


        try {
            List<Address> addressList = geocoder.getFromLocation(lat, lng, 1);

            if (addressList != null && !addressList.isEmpty()) {
                String countryName = addressList.get(0).getCountryName();

                String getAdminArea = addressList.get(0).getAdminArea();
                String getLcality = addressList.get(0).getLocality();

                preferences.putString(PrefKeys.countryIdKey, countryName);
                preferences.putString(PrefKeys.stateIdKey, getAdminArea);
                preferences.putString(PrefKeys.cityIdKey, getLcality);


                uploadLocation(countryName, getAdminArea, getLcality);

                country = addressList.get(0).getCountryName();

            }

        } catch (IOException e) {
        }

        return country;
    }



    /**
     * The loading state is cleared only when the sign-out result arrives; an exception thrown
     * while making the call is only logged.
     */
    public final void disableAutoSignIn() {
        try {
            AuthApi2.signInApi.disableAutoSignIn(googleApiClient).setResultCallback(new StatusCallback<com.google.android.gms.common.api.Status>() {
                @Override
                public void onResult(com.google.android.gms.common.api.Status status) {
                    setLoading(Activity_Home.this, false);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
