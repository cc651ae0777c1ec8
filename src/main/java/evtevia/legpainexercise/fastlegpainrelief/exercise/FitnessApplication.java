/*
 * Runs process-wide startup and offers shared helpers for ads and spoken output. onCreate stores
 * this instance as a static singleton and sets up analytics, the mobile ad SDKs, app-open ad
 * handling, the preference store, a consent request and several helper initializers. It then
 * starts a background thread that creates the text-to-speech engine. The static helpers show or
 * hide ad placeholders based on a stored purchase flag, and build a banner whose size depends on a
 * location id. speak and stop do nothing until the engine exists.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise;

import android.app.Application;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSettings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import evtevia.legpainexercise.fastlegpainrelief.exercise.webservice.AppOpenManager;

import java.util.Locale;

import unnamed.AppUtils;
import unnamed.AppInitializer;
import unnamed.ConsentRequest;
import unnamed.ConsentSdk;
import unnamed.PrefsStore;
import unnamed.SdkInitializer;
import unnamed.StartupTasks;

public class FitnessApplication extends Application {
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set in onCreate; getInstance returns null until that has run.
     */
    private static FitnessApplication fitnessApplication;
    public TextToSpeech textToSpeech;
    public AppOpenManager appOpenManager;
    /**
     * Created in onCreate. The static ad helpers read the purchase flag from it, so they must only
     * be called after the application has been created.
     */
    public static PrefsStore tinyDB;

    public static FitnessApplication getInstance() {
        return fitnessApplication;
    }

    /**
     * Hides the shimmer placeholder when the stored purchase flag is true and shows it otherwise;
     * GONE also removes it from layout.
     */
    public static void isAdLoader(ShimmerFrameLayout shimmerFrameLayout) {
        if (tinyDB.getBoolean(AppUtils.isPurchasedKey)) {
            shimmerFrameLayout.setVisibility(View.GONE);
        } else {
            shimmerFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule as isAdLoader, but the container that hosts the ad is toggled too; isAdLoader3
     * repeats this for a RelativeLayout container.
     */
    public static void isAdLoader2(ShimmerFrameLayout shimmerFrameLayout, LinearLayout adsLayout) {
        if (tinyDB.getBoolean(AppUtils.isPurchasedKey)) {
            adsLayout.setVisibility(View.GONE);
            shimmerFrameLayout.setVisibility(View.GONE);
        } else {
            adsLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    public static void isAdLoader3(ShimmerFrameLayout shimmerFrameLayout, RelativeLayout adsLayout) {
        if (tinyDB.getBoolean(AppUtils.isPurchasedKey)) {
            adsLayout.setVisibility(View.GONE);
            shimmerFrameLayout.setVisibility(View.GONE);
        } else {
            adsLayout.setVisibility(View.VISIBLE);
            shimmerFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the size from adLocationId: 2 gives a large banner, 3 a medium rectangle, 4 a full
     * banner, and any other value the standard banner. For example, 3 gives MEDIUM_RECTANGLE.
     * Exceptions during setup are printed and swallowed.
     */
    public static void showBanner(final Context context, final FrameLayout adMobView, int adLocationId) {
        try {
            final AdView mAdView = new AdView(context);

            if (adLocationId == 2) {
                mAdView.setAdSize(AdSize.LARGE_BANNER);
            } else if (adLocationId == 3) {
                mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            } else if (adLocationId == 4) {
                mAdView.setAdSize(AdSize.FULL_BANNER);
            } else {
                mAdView.setAdSize(AdSize.BANNER);
            }
            mAdView.setAdUnitId(AppUtils.emptyText1);

            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (adMobView != null)
                        adMobView.removeAllViews();
                    adMobView.addView(mAdView);
                    adMobView.setVisibility(View.VISIBLE);
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // Clears the container as soon as the request is sent, so no earlier ad stays on
            // screen while the new one loads.
            if (adMobView != null)
                adMobView.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void AdfailToast(String adId, String errorCode) {
    }

    /**
     * Runs on the thread started in onCreate, and the null check stops a second call from creating
     * another engine. The engine reports readiness through onInit, which hands the status to
     * language.
     */
    public final void Initialize() {
        try {
            if (textToSpeech == null) {
                textToSpeech = new TextToSpeech(FitnessApplication.getInstance(),
                        new TextToSpeech.OnInitListener() {
                            @Override
                            public void onInit(int status) {
                                language(status);
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires the engine to exist. It is created asynchronously, so calling this before
     * Initialize has run throws NullPointerException.
     */
    public Boolean isSpeaking() {
        return textToSpeech.isSpeaking();
    }

    public final void language(int status) {
        try {
            // The language is set only after successful initialization; otherwise the engine keeps
            // its default.
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech.setLanguage(Locale.US);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInstance works for the rest of startup, including the TTS
        // constructor called from the background thread.
        fitnessApplication = this;
        mFirebaseAnalytics=FirebaseAnalytics.getInstance(this);

        AppInitializer.init(this);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.d("admobinitialized", "true");
            }
        });
        appOpenManager = new AppOpenManager(this);
        StartupTasks.run();

        AdSettings.setTestMode(true);

        tinyDB = new PrefsStore(getApplicationContext());
        SdkInitializer.init(this);
        ConsentRequest.Builder builder = ConsentRequest.builder();
        builder.setEnabled(true);
        ConsentRequest request = builder.build();

        ConsentSdk.requestConsent(this, request);
        // Engine creation happens off the main thread, and until it finishes, speak and stop skip
        // their work.
        Thread call = new Thread(new Runnable() {
            @Override
            public void run() {
                Initialize();
            }
        });
        call.start();

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public void speak(String speak) {
        try {
            if (textToSpeech != null) {
                // Each call resets the rate to 0.9, slightly slower than the normal 1.0. QUEUE_ADD
                // appends the text after anything still being spoken instead of interrupting it.
                textToSpeech.setSpeechRate((float) 0.9);
                textToSpeech.speak(speak, TextToSpeech.QUEUE_ADD, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        try {
            if (textToSpeech != null)
                textToSpeech.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
