package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.facebook.login.m;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.gson.Gson;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DefalutAndCustomplanActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DietPlanDefalutActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import unnamed.ActivityCallback;
import unnamed.ActivityHelper;
import unnamed.AlertDialog;
import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiResponse2;
import unnamed.ApiService;
import unnamed.AppServices;
import unnamed.AppUtils;
import unnamed.AuthApi2;
import unnamed.BaseActivity;
import unnamed.BlogCommentResponse;
import unnamed.CallAdapterFactories;
import unnamed.CoinCenterFragment;
import unnamed.DietDataHelper;
import unnamed.DietDataLoader;
import unnamed.EarnFragment;
import unnamed.ExerciseRepository;
import unnamed.GoogleApiHelper;
import unnamed.GsonBuilder;
import unnamed.GsonConverterFactory;
import unnamed.HomeFragment;
import unnamed.HtmlElement;
import unnamed.HttpConnection;
import unnamed.HttpConnector;
import unnamed.LoggingInterceptor;
import unnamed.NativeAd;
import unnamed.NativeAdBase;
import unnamed.OkHttpClient;
import unnamed.PendingResult;
import unnamed.PlanStore;
import unnamed.PrefsStore;
import unnamed.ProgressDataHelper;
import unnamed.ResultCallback;
import unnamed.RetrofitBuilder;
import unnamed.SignInResult;

public class Activity_Home extends BaseActivity implements GoogleApiHelper.ConnectionCallbacks, GoogleApiHelper.ConnectionFailedListener, ActivityCallback {
    public static ViewPager viewPager;
    public static GoogleApiHelper googleApiClient;
    public static LinearLayout promoLayout;
    public static TextView coinsText;
    public static TextView coinsLabel;
    public static ImageView homeIcon;
    public static ImageView earnIcon;
    public static CommonTabLayout tabLayout;
    public static GoogleApiHelper adManager;
    public RadioButton persianRadio;
    public ImageView dayImage3;
    public ImageView dayImage7;
    public String accountId;
    public Context context;
    public String languageCode2;
    public PrefsStore preferences;
    public AlertDialog alertDialog;
    public ActivityHelper configRepository;
    public DietDataHelper analyticsTracker;
    public String finishAndLaunch;
    public ExerciseRepository dataHelperV;
    public DietDataLoader analyticsTracker2;
    public ProgressDataHelper dataHelperX;
    public PlanStore billingClient;
    public Dialog exitDialog;
    public Dialog loadingDialog;
    public RadioButton hindiRadio;
    public RadioButton chineseRadio;
    public String cachedUserId;
    public RadioButton radioOption9;
    public RadioButton bengaliRadio;
    public RelativeLayout bannerLayout;
    public RadioButton italianRadio;
    public TextView statusText;
    public RadioButton radioOption13;
    public RadioButton radioExtra;
    public String addressText;
    public String accountKey;
    public String userTypeId;
    public String country;
    public String accessToken;
    public String clientId;
    public String checkedOption2;

    public String checkedOption4;


    @Override
    public void onDestroy() {
        // Showing dialogs are dismissed before super.onDestroy() so no dialog window outlives the
        // activity.
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        if (this.exitDialog != null && this.exitDialog.isShowing()) {
            this.exitDialog.dismiss();
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        try {
            // The coin total is pushed to every counter on screen. Any exception, such as a
            // fragment view not yet created, is ignored so super.onPause() is always reached.
            int count = this.preferences.getInt(AppUtils.appCoinsKey);
            coinsLabel.setText(String.valueOf(count));
            coinsLabel.setText(String.valueOf(count));
            EarnFragment.coinsText.setText(String.valueOf(count));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(count));
        } catch (Exception e1) {
        }
        super.onPause();
    }

    // Reads the version published on the store page of this app.
    public class VersionCheckTask extends AsyncTask<String, String, String> {

        @Override
        public String doInBackground(String... params) {
            String newVersion = null;
            try {
                // The store page is requested in English so that the "Current Version" label below
                // can be found.
                HttpConnection connection = HttpConnector.connect("https://play.google.com/store/apps/details?id=" + Activity_Home.this.getPackageName() + "&hl=en");
                connection.timeout(30000);
                connection.userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
                connection.referrer("http://www.google.com");
                HtmlElement document = connection.get();
                if (document != null) {
                    // If no element contains "Current Version", newVersion stays null and the task
                    // returns null.
                    for (HtmlElement ver : document.elementsContainingText("Current Version")) {
                        if (ver.siblingElements() != null) {
                            Iterator<HtmlElement> it = ver.siblingElements().iterator();
                            while (it.hasNext()) {
                                // Each assignment overwrites the last, so the result is the own
                                // text of the final sibling of the final matching element.
                                newVersion = it.next().ownText();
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


    @Override
    public void onResume() {
        AsyncTask versionCheckTask = new VersionCheckTask();
        try {
            // get() waits for the background fetch, so the rest of onResume runs only after the
            // store page has loaded, failed, or hit the 30 second timeout. latestVersion is null
            // when the fetch failed or nothing matched, and checkAppUpdate receives it even then.
            String latestVersion = (String) versionCheckTask.execute(new String[0]).get();
            // replace strips a "-DEBUG" suffix so the string can be compared with the store
            // version.
            String currentVersion = "1.0.3".replace("-DEBUG", "");
            checkAppUpdate(latestVersion, currentVersion);
            if (latestVersion != null && !latestVersion.isEmpty()) {
                latestVersion.equals(currentVersion);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e2) {
            e2.printStackTrace();
        }
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                // Integer.MIN_VALUE is the window flag that lets the window draw the system bar
                // backgrounds; setStatusBarColor has no visible effect without it.
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(getResources().getColor(R.color.scolor2));
            }
            // The saved locale is applied before the counters and views are refreshed.
            AppUtils.setAppLocale(this, this.preferences.getString(AppUtils.languageKey));
            int count = this.preferences.getInt(AppUtils.appCoinsKey);
            coinsLabel.setText(String.valueOf(count));
            // The home timer starts only for users who have not purchased.
            if (!this.preferences.getBoolean(AppUtils.isPurchasedKey)) {
                HomeFragment.startTimer();
            }
            coinsLabel.setText(String.valueOf(count));
            EarnFragment.coinsText.setText(String.valueOf(count));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(count));
            AppServices.refreshViews();
            AppServices.controller.refresh();
        } catch (Exception e) {
        }

        if (this.preferences.getBoolean(AppUtils.isLoginKey)) {
            // A result that is already done is handled at once. Otherwise the callback handles it
            // later, once sign-in finishes.
            PendingResult<SignInResult> pendingResult = AuthApi2.signInApi.silentSignIn(googleApiClient);
            if (pendingResult.isDone()) {
                Log.e("Login_Result", "Yayy!");
                handleSignInResult(pendingResult.get());
            } else {
                pendingResult.setResultCallback(new ResultCallback<SignInResult>() {
                    @Override
                    public void onResult(SignInResult googleSignInResult) {
                        Activity_Home.handleResult(Activity_Home.this, googleSignInResult);
                    }
                });
            }
        }
        try {
            // 8 is View.GONE and 0 is View.VISIBLE. Both the rate row and the promo block hide
            // once rating is done.
            if (this.preferences.getBoolean(AppUtils.rateDoneKey)) {
                EarnFragment.rateLayout.setVisibility(8);
            } else {
                EarnFragment.rateLayout.setVisibility(0);
            }
            if (this.preferences.getBoolean(AppUtils.rateDoneKey)) {
                promoLayout.setVisibility(8);
            } else {
                promoLayout.setVisibility(0);
            }
            int count2 = this.preferences.getInt(AppUtils.appCoinsKey);
            Log.e("APPCOINS_KEY", String.valueOf(count2));
            coinsText.setText(String.valueOf(count2));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(count2));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(count2));
            EarnFragment.coinsText.setText(String.valueOf(this.preferences.getInt(AppUtils.appCoinsKey)));
        } catch (Exception e2) {
        }
        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
        try {
            // The coin counters refresh here as well. Failures are ignored so the sign-in check
            // below still runs.
            int count = this.preferences.getInt(AppUtils.appCoinsKey);
            coinsLabel.setText(String.valueOf(count));
            coinsLabel.setText(String.valueOf(count));
            EarnFragment.coinsText.setText(String.valueOf(count));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(count));
        } catch (Exception e) {
        }
        // Silent sign-in is attempted only when the stored login flag is true.
        if (this.preferences.getBoolean(AppUtils.isLoginKey)) {
            PendingResult<SignInResult> pendingResult = AuthApi2.signInApi.silentSignIn(googleApiClient);
            if (pendingResult.isDone()) {
                Log.e("Login_Result", "Yayy!");
                handleSignInResult(pendingResult.get());
                // Returning here means the result callback is registered only when silent sign-in
                // is still pending.
                return;
            }
            pendingResult.setResultCallback(new ResultCallback<SignInResult>() {
                @Override
                public void onResult(SignInResult googleSignInResult) {
                    Activity_Home.handleResult(Activity_Home.this, googleSignInResult);
                }
            });
        }
    }


    @Override
    public void onStop() {
        // adManager is disconnected on every stop.
        adManager.disconnect();
        super.onStop();
    }

    public void handleNavigation(String url, String apiUrl) {
        // A null url does nothing, and an unrecognised value matches no case and also does
        // nothing.
        if (url == null) {
            return;
        }
        switch (url) {
            case "Premium":
                startActivity(new Intent(this, Activity_Purchase.class));
                break;
            case "purchase":
                startActivity(new Intent(this, Activity_Purchase.class));
                break;

            case "reason1":
                // The chosen reason string is saved under reasonKey before the dialog is shown and
                // the purchase screen opens.
                preferences.putString(AppUtils.reasonKey, url);
                showDiscountDialog();
                // start purchase screen
                startActivity(new Intent(this, Activity_Purchase.class));
                break;

            case "reason2":
                preferences.putString(AppUtils.reasonKey, url);
                showDiscountDialogOne();
                startActivity(new Intent(this, Activity_Purchase.class));
                break;

            case "Discover":
                // The tab bar and the pager get the same index so they stay in step. The tab and
                // page for a given target must use the same number.
                selectTab(1);
                viewPager.setCurrentItem(1);
                // falls through to the store link as well
            case "Mobile":
                openPlayStoreUrl(apiUrl);
                break;
            case "Coin":
                selectTab(4);
                viewPager.setCurrentItem(4);

                break;
            case "progress":
                selectTab(3);
                viewPager.setCurrentItem(3);

                break;
            case "Blog":
                // Blog and Webview both pass apiUrl to Activity_webview under the "link" extra.
                Intent blogIntent = new Intent(this, Activity_webview.class);
                blogIntent.putExtra("link", apiUrl);
                startActivity(blogIntent);
                break;
            case "DietPlan":
                // This uses the context field, not this, so context must be set before this case
                // can run.
                if (preferences.getBoolean(AppUtils.readyDietPlanKey)) {
                    context.startActivity(new Intent(context, DefalutAndCustomplanActivity.class)
                            .putExtra("isFrom2", false));
                } else {
                    context.startActivity(new Intent(context, DietPlanDefalutActivity.class)
                            .putExtra("isFrom", false));
                }
                break;
            case "Ads":
                startActivity(new Intent(this, Activity_Purchase.class));
                break;

            case "NotLogin":
                startActivity(new Intent(context, Activity_LoginScreen.class)
                );
                break;
            case "Webview":
                Intent webView = new Intent(this, Activity_webview.class);
                webView.putExtra("link", apiUrl);
                startActivity(webView);
                break;
            case "Appstore":
                Intent appstoreIntent = new Intent(this, MaleAppstoreActivity.class);
                startActivity(appstoreIntent);
                break;


        }
    }

    public final void logout() {
        m.e().m();
        updateLoginState(false);
    }

    // Deletes the month database for the current language and clears the stored data.
    public void clearLocalData() {
        // languageCode2 must be set before this call, or equals() throws. Any code not listed,
        // such as "en", uses the plain monthdata.db. For example, "fr" selects monthdata_fr.db.
        if (languageCode2.equals("ar")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ar.db";
        } else if (languageCode2.equals("bn")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_bn.db";
        } else if (languageCode2.equals("da")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_da.db";
        } else if (languageCode2.equals("es")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_es.db";
        } else if (languageCode2.equals("fa")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_fa.db";
        } else if (languageCode2.equals("fr")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_fr.db";
        } else if (languageCode2.equals("hi")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_hi.db";
        } else if (languageCode2.equals("in")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_in.db";
        } else if (languageCode2.equals("it")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_it.db";
        } else if (languageCode2.equals("ko")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ko.db";
        } else if (languageCode2.equals("nl")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_nl.db";
        } else if (languageCode2.equals("pa")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_pa.db";
        } else if (languageCode2.equals("pl")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_pl.db";
        } else if (languageCode2.equals("pt")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_pt.db";
        } else if (languageCode2.equals("ru")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ru.db";
        } else if (languageCode2.equals("sv")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_sv.db";
        } else if (languageCode2.equals("ta")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ta.db";
        } else if (languageCode2.equals("te")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_te.db";
        } else if (languageCode2.equals("th")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_th.db";
        } else if (languageCode2.equals("tr")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_tr.db";
        } else if (languageCode2.equals("zh")) {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_zh.db";
        } else {
            this.addressText = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata.db";
        }
        File file = new File(this.addressText);
        // A missing file is skipped. The result of delete() is ignored, and the resets below run
        // either way.
        if (file.exists()) {
            file.delete();
        }
        // These resets run even if no database file existed.
        this.configRepository.resetDays();
        this.configRepository.resetExercises();
        this.configRepository.resetHistory();
        this.configRepository.resetCounts();
        this.analyticsTracker.clearData();
        this.dataHelperV.clearData();
        this.analyticsTracker2.clearData();
        this.dataHelperX.clearData();
        this.billingClient.clearData();
    }

    @SuppressLint({"WrongConstant"})
    public void fetchBlogStatus(final String token) {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            LoggingInterceptor logging = new LoggingInterceptor();
            // BODY level logs full request and response bodies, including the bearer token header.
            logging.setLevel(LoggingInterceptor.LogLevel.BODY);
            builder.addInterceptor(logging);
            OkHttpClient okHttpClient = builder.build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Lenient parsing lets Gson accept JSON that is not strictly well-formed.
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            // The base URL comes from preferences, so it must already be stored before this call.
            String baseUrl = this.preferences.getString(AppUtils.newFemaleFitnessKey);
            RetrofitBuilder.Builder retrofitBuilder = new RetrofitBuilder.Builder();
            retrofitBuilder.baseUrl(baseUrl);
            retrofitBuilder.addFactory(CallAdapterFactories.create());
            retrofitBuilder.addFactory(GsonConverterFactory.create(gson));
            retrofitBuilder.client(okHttpClient);
            retrofitBuilder.build().create(ApiService.class).getBlogComments("Bearer " + token).enqueue(new ApiCallback<BlogCommentResponse>() {
                @Override
                public void onResponse(ApiCall<BlogCommentResponse> call, ApiResponse2<BlogCommentResponse> response) {
                    try {
                        Log.e("dfggf111111111", "" + response.code());
                        // A null body or null data throws here, and the catch below swallows it,
                        // so isBlogAddedFirstKey keeps its previous value.
                        ArrayList<Object> blogCommentList = (ArrayList) response.body().data;
                        blogCommentList.size();
                        // An empty list stores false and a non-empty list stores true.
                        if (blogCommentList.isEmpty()) {
                            Log.e("isEmpty", "isEmpty");
                            Activity_Home.getAppPrefs(Activity_Home.this).putBoolean(AppUtils.isBlogAddedFirstKey, false);
                            return;
                        }
                        Log.e("isEmptynot", "isEmptynot");
                        Activity_Home.getAppPrefs(Activity_Home.this).putBoolean(AppUtils.isBlogAddedFirstKey, true);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(ApiCall<BlogCommentResponse> call, Throwable th) {
                    // A failed call only logs, so isBlogAddedFirstKey is left unchanged.
                    Log.e("blog", th.toString());
                }
            });
        } catch (Exception e) {
        }
    }

    @SuppressLint({"WrongConstant"})
    public void populateNativeAd(Context context, NativeAd nativeAd, NativeContentAdView adView) {
        // The asset views must be registered before the getters below are cast and filled.
        adView.setHeadlineView(adView.findViewById(R.id.ad_title_textview));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.ad_describe_textview));
        adView.setCallToActionView(adView.findViewById(R.id.ad_action_button));
        adView.setLogoView(adView.findViewById(R.id.ad_icon_imageview));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((TextView) adView.getCallToActionView()).setBackgroundResource(R.drawable.gradbtn);
        ((TextView) adView.findViewById(R.id.ad_action_button1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button ends the whole task and then runs the exit handling, rather than
                // dismissing the ad.
                Activity_Home.this.finishAndRemoveTask();
                Activity_Home.performExit(Activity_Home.this);
            }
        });
        List<NativeAdBase.AdImage> images = nativeAd.getImages();
        // With no images, the image view keeps whatever it showed before.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        NativeAdBase.AdImage icon = nativeAd.getLogo();
        if (icon == null) {
            // 4 is View.INVISIBLE, so the logo slot keeps its space when the ad has no logo.
            adView.getLogoView().setVisibility(4);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(icon.getDrawable());
            adView.getLogoView().setVisibility(0);
        }
        // This is called last, after every asset view has been bound and filled.
        adView.setNativeAd(nativeAd);
    }
}
