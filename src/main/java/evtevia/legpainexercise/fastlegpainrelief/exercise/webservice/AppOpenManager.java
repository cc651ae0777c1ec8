/*
 * Registers itself on the application's activity lifecycle when constructed, and only
 * onActivityStarted does anything. Each start either shows the ad cached by an earlier load and
 * clears it, or begins a load when none is cached; isLoading keeps at most one load running at a
 * time. So the first start after launch only fetches, and an ad appears on a later start once the
 * load has succeeded.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.webservice;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import unnamed.AppUtils;

/**
 * Shows an app-open ad when an activity of the app comes to the front, once one has loaded.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds at most one loaded ad. It is set by the load callback and cleared once shown.
     */
    private AppOpenAd appOpenAd;
    private boolean isLoading;

    public AppOpenManager(FitnessApplication application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    private void fetchAd(Activity activity) {
        if (isLoading) {
            return;
        }
        // Set before the load and cleared in both callbacks. A failed load therefore allows a new
        // attempt on the next activity start.
        isLoading = true;
        // The starting activity serves as the context for the load, and the ad unit id comes from
        // AppUtils.emptyText1.
        AppOpenAd.load(activity, AppUtils.emptyText1, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        isLoading = false;
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        isLoading = false;
                    }
                });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (appOpenAd != null) {
            appOpenAd.show(activity);
            // Cleared right after show, so the same ad is never shown twice and the next start
            // fetches a fresh one.
            appOpenAd = null;
        } else {
            fetchAd(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
