/*
 * Shows a screen of seven badges and unlocks those the user has reached, based on a badge level
 * fetched from the server. onCreate inflates the layout, looks up the views, then calls
 * loadBadges, which sends an authorised request and handles the reply asynchronously. The reply
 * callback reads the level, grants a one-time coin reward for that level when no purchase flag is
 * set, and reveals badges one through that level. Coin totals and the per-level "already rewarded"
 * flags live in PrefsStore, so they persist across visits to this screen.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.badgesANDlederbord;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Badge;

import retrofit2.Call;
import retrofit2.Callback;
import unnamed.ApiClient;
import retrofit2.Response;
import unnamed.ApiService;
import androidx.appcompat.app.AppCompatActivity;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import com.google.gson.GsonBuilder;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import unnamed.AppUtils;
import unnamed.PrefsStore;
import retrofit2.Retrofit;

/**
 * Screen listing the badge tiers; badge n is shown unlocked exactly when the fetched level is at
 * least n, within the range one to seven.
 */
public class AllBadegeActivity extends AppCompatActivity {

    /**
     * Created at the start of onCreate and read again inside the network callback, so it must
     * exist before loadBadges runs.
     */
    public PrefsStore preferences;
    /**
     * Last level reported by the server; only the callback writes it, and only values one to seven
     * change the screen.
     */
    public int badgeLevel;
    /**
     * Padlock overlays, one per badge; unlocking badge n sets lockImage n to GONE so it no longer
     * takes up space.
     */
    public ImageView backButton,
    lockImage1,
    lockImage2,
    lockImage3,
    lockImage4,
    lockImage5,
    lockImage6,
    lockImage7;
    /**
     * Containers wrapping each badge; clearing their background is part of the unlocked look.
     */
    public LinearLayout badgeLayout1,
    badgeLayout2,
    badgeLayout3,
    badgeLayout4,
    badgeLayout5,
    badgeLayout6,
    badgeLayout7;
    /**
     * Badge icons; unlocking raises their alpha to fully opaque.
     */
    public ImageView badgeImage1,
    badgeImage2,
    badgeImage3,
    badgeImage4,
    badgeImage5,
    badgeImage6,
    badgeImage7;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before any findViewById call, because lookups against an uninflated
        // view tree find nothing.
        super.onCreate(savedInstanceState);

        // Must precede loadBadges, which reads the base URL and auth token from these preferences.
        preferences = new PrefsStore(AllBadegeActivity.this);
        setContentView(R.layout.fragment__badge1);

        lockImage1 = findViewById(R.id.lock1);
        lockImage2 = findViewById(R.id.lock2);
        lockImage3 = findViewById(R.id.lock3);
        lockImage4 = findViewById(R.id.lock4);
        lockImage5 = findViewById(R.id.lock5);
        lockImage6 = findViewById(R.id.lock6);
        lockImage7 = findViewById(R.id.lock7);

        badgeLayout1 = findViewById(R.id.linear1);
        badgeLayout2 = findViewById(R.id.linear2);
        badgeLayout3 = findViewById(R.id.linear3);
        badgeLayout4 = findViewById(R.id.linear4);
        badgeLayout5 = findViewById(R.id.linear5);
        badgeLayout6 = findViewById(R.id.linear6);
        badgeLayout7 = findViewById(R.id.linear7);


        backButton = findViewById(R.id.btnback);

        badgeImage1 = findViewById(R.id.badge_image1);
        badgeImage2 = findViewById(R.id.badge_image2);
        badgeImage3 = findViewById(R.id.badge_image3);
        badgeImage4 = findViewById(R.id.badge_image4);
        badgeImage5 = findViewById(R.id.badge_image5);
        badgeImage6 = findViewById(R.id.badge_image6);
        badgeImage7 = findViewById(R.id.badge_image7);

        // Called only after every view field is assigned, because the response callback writes to
        // those views.
        loadBadges();

        // The back arrow just delegates to the normal back behaviour, closing this screen.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Issues the badge request and returns at once; all UI and coin updates happen later in
     * onResponse, and any exception while setting up the call is printed rather than thrown.
     */
    public final void loadBadges(){
        try {

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);

            OkHttpClient client = httpClient.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            String newFemaleFitnessBaseUrl = preferences.getString(AppUtils.newFemaleFitnessKey);
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(newFemaleFitnessBaseUrl);
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofitBuilder.client(client);

            retrofitBuilder.build();

            ApiService apiService;

            // The service used for the call comes from ApiClient.buildTertiaryClient, so that
            // client's configuration decides where the request goes.
            apiService = ApiClient.buildTertiaryClient().create(ApiService.class);


//this is going to return call object
            final Call<Badge> call = apiService.getBadges(
                    "Bearer "+preferences.getString(AppUtils.authTokenKey)
            );



            // enqueue runs the request off the calling thread; Retrofit on Android delivers the
            // callback on the main thread, which lets onResponse touch views directly.
            call.enqueue(new Callback<Badge>() {
                @Override
                public void onResponse(Call<Badge> call, Response<Badge> response) {
                    try {
                        // Retrofit gives a null body for unsuccessful HTTP responses; the next
                        // line would then throw a NullPointerException, which the surrounding
                        // catch prints, leaving every badge as laid out.
                        Badge badge = response.body();
                        badgeLevel = badge.getBadge();

                        // Exactly one of the seven level branches can match. A level outside one
                        // to seven matches none, so nothing is unlocked and no coins are added.
                        if(badgeLevel == 1){
                            // Rewards are skipped entirely when the purchase flag is set; the
                            // badges below are still unlocked.
                            if(!preferences.getBoolean(AppUtils.isPurchasedKey)) {
                                // The per-level flag makes the reward one-time: it is set before
                                // the coins are added, so reopening this screen at the same level
                                // grants nothing more.
                                if(!preferences.getBoolean(AppUtils.isNewcomerKey)) {
                                    preferences.putBoolean(AppUtils.isNewcomerKey, true);
                                    // Read-modify-write of the stored coin total, e.g. 250 stored
                                    // coins become 350, which are saved and then passed as text to
                                    // AppUtils.updateCoins.
                                    int coins = preferences.getInt(AppUtils.appCoinsKey);
                                    coins+=100;
                                    preferences.putInt(AppUtils.appCoinsKey,coins);
                                    AppUtils.updateCoins(AllBadegeActivity.this,String.valueOf(coins));
                                }
                            }
                            // Level one reveals only the first badge.
                            badgeImage1.setAlpha(1.0f);
                            lockImage1.setVisibility(View.GONE);
                            badgeLayout1.setBackground(null);
                        }

                        // Only the reward tied to the exact current level is paid; a user whose
                        // first fetched level is 2 gets 500 coins, and the 100-coin level-one
                        // reward is not paid retroactively.
                        if(badgeLevel == 2){
                            if(!preferences.getBoolean(AppUtils.isPurchasedKey)) {
                                if(!preferences.getBoolean(AppUtils.isRisingKey)) {
                                    preferences.putBoolean(AppUtils.isRisingKey, true);
                                    int coins = preferences.getInt(AppUtils.appCoinsKey);
                                    // Rewards double from level two on: 500, 1000, 2000, 4000,
                                    // 8000, 16000.
                                    coins+=500;
                                    preferences.putInt(AppUtils.appCoinsKey,coins);
                                    AppUtils.updateCoins(AllBadegeActivity.this,String.valueOf(coins));
                                }
                            }
                            // Each higher level repeats the unlock steps for every lower badge, so
                            // the screen is correct even when the user first opens it at a high
                            // level.
                            badgeImage1.setAlpha(1.0f);
                            lockImage1.setVisibility(View.GONE);
                            badgeLayout1.setBackground(null);
                            badgeImage2.setAlpha(1.0f);
                            lockImage2.setVisibility(View.GONE);
                            badgeLayout2.setBackground(null);
                        }

                        // Level three pays 1000 coins; for example, a stored total of 250 becomes
                        // 1250.
                        if(badgeLevel == 3){
                            if(!preferences.getBoolean(AppUtils.isPurchasedKey)) {
                                if(!preferences.getBoolean(AppUtils.isSeniorKey)) {
                                    preferences.putBoolean(AppUtils.isSeniorKey, true);
                                    int coins = preferences.getInt(AppUtils.appCoinsKey);
                                    coins+=1000;
                                    preferences.putInt(AppUtils.appCoinsKey,coins);
                                    AppUtils.updateCoins(AllBadegeActivity.this,String.valueOf(coins));
                                }
                            }
                            badgeImage1.setAlpha(1.0f);
                            lockImage1.setVisibility(View.GONE);
                            badgeLayout1.setBackground(null);
                            badgeImage2.setAlpha(1.0f);
                            lockImage2.setVisibility(View.GONE);
                            badgeLayout2.setBackground(null);
                            badgeImage3.setAlpha(1.0f);
                            lockImage3.setVisibility(View.GONE);
                            badgeLayout3.setBackground(null);
                        }

                        // At level four the reward is 2000 coins, gated by its own flag key.
                        if(badgeLevel == 4){
                            if(!preferences.getBoolean(AppUtils.isPurchasedKey)) {
                                if(!preferences.getBoolean(AppUtils.isTalentedKey)) {
                                    preferences.putBoolean(AppUtils.isTalentedKey, true);
                                    int coins = preferences.getInt(AppUtils.appCoinsKey);
                                    coins+=2000;
                                    preferences.putInt(AppUtils.appCoinsKey,coins);
                                    AppUtils.updateCoins(AllBadegeActivity.this,String.valueOf(coins));
                                }
                            }
                            badgeImage1.setAlpha(1.0f);
                            lockImage1.setVisibility(View.GONE);
                            badgeLayout1.setBackground(null);
                            badgeImage2.setAlpha(1.0f);
                            lockImage2.setVisibility(View.GONE);
                            badgeLayout2.setBackground(null);
                            badgeImage3.setAlpha(1.0f);
                            lockImage3.setVisibility(View.GONE);
                            badgeLayout3.setBackground(null);
                            badgeImage4.setAlpha(1.0f);
                            lockImage4.setVisibility(View.GONE);
                            badgeLayout4.setBackground(null);
                        }

                        // Level five unlocks badges one to five and pays 4000 coins once.
                        if(badgeLevel == 5){
                            if(!preferences.getBoolean(AppUtils.isPurchasedKey)) {
                                if(!preferences.getBoolean(AppUtils.isAdvancedKey)) {
                                    preferences.putBoolean(AppUtils.isAdvancedKey, true);
                                    int coins = preferences.getInt(AppUtils.appCoinsKey);
                                    coins+=4000;
                                    preferences.putInt(AppUtils.appCoinsKey,coins);
                                    AppUtils.updateCoins(AllBadegeActivity.this,String.valueOf(coins));
                                }
                            }
                            badgeImage1.setAlpha(1.0f);
                            lockImage1.setVisibility(View.GONE);
                            badgeLayout1.setBackground(null);
                            badgeImage2.setAlpha(1.0f);
                            lockImage2.setVisibility(View.GONE);
                            badgeLayout2.setBackground(null);
                            badgeImage3.setAlpha(1.0f);
                            lockImage3.setVisibility(View.GONE);
                            badgeLayout3.setBackground(null);
                            badgeImage4.setAlpha(1.0f);
                            lockImage4.setVisibility(View.GONE);
                            badgeLayout4.setBackground(null);
                            badgeImage5.setAlpha(1.0f);
                            lockImage5.setVisibility(View.GONE);
                            badgeLayout5.setBackground(null);
                        }

                        // Level six pays 8000 coins once, then clears locks one to six.
                        if(badgeLevel == 6){
                            if(!preferences.getBoolean(AppUtils.isPurchasedKey)) {
                                if(!preferences.getBoolean(AppUtils.isProZioKey)) {
                                    preferences.putBoolean(AppUtils.isProZioKey, true);
                                    int coins = preferences.getInt(AppUtils.appCoinsKey);
                                    coins+=8000;
                                    preferences.putInt(AppUtils.appCoinsKey,coins);
                                    AppUtils.updateCoins(AllBadegeActivity.this,String.valueOf(coins));
                                }
                            }
                            badgeImage1.setAlpha(1.0f);
                            lockImage1.setVisibility(View.GONE);
                            badgeLayout1.setBackground(null);
                            badgeImage2.setAlpha(1.0f);
                            lockImage2.setVisibility(View.GONE);
                            badgeLayout2.setBackground(null);
                            badgeImage3.setAlpha(1.0f);
                            lockImage3.setVisibility(View.GONE);
                            badgeLayout3.setBackground(null);
                            badgeImage4.setAlpha(1.0f);
                            lockImage4.setVisibility(View.GONE);
                            badgeLayout4.setBackground(null);
                            badgeImage5.setAlpha(1.0f);
                            lockImage5.setVisibility(View.GONE);
                            badgeLayout5.setBackground(null);
                            badgeImage6.setAlpha(1.0f);
                            lockImage6.setVisibility(View.GONE);
                            badgeLayout6.setBackground(null);
                        }

                        // Highest tier: the reward is 16000 coins, and all seven badges are
                        // unlocked.
                        if(badgeLevel == 7){
                            if(!preferences.getBoolean(AppUtils.isPurchasedKey)) {
                                if(!preferences.getBoolean(AppUtils.isPurchasedKey)) {
                                    if(!preferences.getBoolean(AppUtils.isAthleteKey)) {
                                        preferences.putBoolean(AppUtils.isAthleteKey, true);
                                        // As in the other branches, the running total is stored as
                                        // an int.
                                        int coins = preferences.getInt(AppUtils.appCoinsKey);
                                        coins+=16000;
                                        preferences.putInt(AppUtils.appCoinsKey,coins);
                                        AppUtils.updateCoins(AllBadegeActivity.this,String.valueOf(coins));
                                    }
                                }
                            }
                            // All seven badges are revealed in order, matching the pattern of the
                            // lower levels.
                            badgeImage1.setAlpha(1.0f);
                            lockImage1.setVisibility(View.GONE);
                            badgeLayout1.setBackground(null);
                            badgeImage2.setAlpha(1.0f);
                            lockImage2.setVisibility(View.GONE);
                            badgeLayout2.setBackground(null);
                            badgeImage3.setAlpha(1.0f);
                            lockImage3.setVisibility(View.GONE);
                            badgeLayout3.setBackground(null);
                            badgeImage4.setAlpha(1.0f);
                            lockImage4.setVisibility(View.GONE);
                            badgeLayout4.setBackground(null);
                            badgeImage5.setAlpha(1.0f);
                            lockImage5.setVisibility(View.GONE);
                            badgeLayout5.setBackground(null);
                            badgeImage6.setAlpha(1.0f);
                            lockImage6.setVisibility(View.GONE);
                            badgeLayout6.setBackground(null);
                            badgeImage7.setAlpha(1.0f);
                            lockImage7.setVisibility(View.GONE);
                            badgeLayout7.setBackground(null);
                        }

                    }
                    catch (Exception exc){
                        // Any exception while handling the reply, including a null body, is only
                        // printed; badges already updated before the throw keep their new state.
                        exc.printStackTrace();
                    }
                }

                // A transport failure changes nothing, so the views keep the state the layout gave
                // them and no coins are granted.
                @Override
                public void onFailure(Call<Badge> call, Throwable t) {
                }
            });
        }
        catch (Exception exc){
            // Catches failures while building the clients or creating the call, such as an invalid
            // base URL from preferences; the activity stays open with the badges as laid out.
            exc.printStackTrace();
            exc.printStackTrace();
        }
    }
}
