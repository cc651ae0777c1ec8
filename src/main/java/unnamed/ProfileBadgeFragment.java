/*
 * Shows a profile header (name, avatar, login button, coin count) above a panel of seven badge
 * slots, and runs Google sign-in with a server login behind it. onCreateView reads the stored
 * badge level, unlocks slots 1 through that level and credits that level's one-time coin bonus;
 * the view-all click repeats this and also reveals the badge icons. Interactive sign-in (via
 * onActivityResult) and silent sign-in (in onStart and onResume) both end in handleSignInResult.
 * That method may call loginWithServer, which either registers the user or saves the returned
 * profile. State is shared through prefsStore and through static views of this and other screens.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.github.abdularis.civ.AvatarImageView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_BadgeandLeaderbord;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_ChangeHome;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Home;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.LoginData;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.RegisterData;

/**
 * googleClient must be set, by newInstance or from the host activity in onCreateView, before any
 * sign-in, silent sign-in or sign-out call runs.
 */
public class ProfileBadgeFragment extends Fragment implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Used by the sign-in intent, both silent sign-ins and callSignOut.
     */
    public GoogleApiClient googleClient;
    /**
     * Request code that onActivityResult matches to recognise the reply to the sign-in intent
     * started from the login button.
     */
    private static final int RC_SIGN_IN = 9001;
    public PrefsStore prefsStore;
    /**
     * Holds the last successful account; it is set only in handleSignInResult and is never cleared
     * on sign-out.
     */
    public GoogleSignInAccount acct;
    /**
     * Filled in handleSignInResult; the register branch of loginWithServer reads first_name,
     * last_name, Email, Gid and PhotoUrl later, so they describe the last account seen. PhotoUrl
     * is the text "null" when the account has no photo.
     */
    public String DisPlayName, Email, Gid, PhotoUrl, first_name, last_name;
    /**
     * Static, so updateLoginUi and showProfile write to the views of whichever instance ran
     * onCreateView last, even after that view is gone.
     */
    public static TextView loginButton;
    public static TextView Profilename;
    public static AvatarImageView ProfilePic;
    public AuthApi authApi;

    /**
     * Set in onResume from the stored coin count.
     */
    public TextView points;

    /**
     * Stored nickname, or "Login" when it is empty; shown as the profile name while logged out,
     * and sent as the nickname when registering.
     */
    public String name1;


    public CardView badgecard;
    public TextView viewall;
    public LinearLayout myar;
    /**
     * Badge icons, one per reached level. They are made visible only by the level 1 to 3 blocks in
     * onCreateView and by the view-all click.
     */
    public ImageView badgezio_1, badgezio_2, badgezio_3, badgezio_4, badgezio_5, badgezio_6,badgezio_7;
    /**
     * A slot counts as unlocked when badge_image n is fully opaque, lock n is gone and linear n
     * has no background. Every level block applies this to slots 1 through its own level.
     */
    public ImageView lock1, lock2, lock3, lock4, lock5, lock6,lock7;
    /**
     * Badge level as a string, compared only with "1" to "7". Any other value unlocks nothing and
     * credits no bonus.
     */
    public String badge;
    public LinearLayout linear1, linear2, linear3, linear4, linear5, linear6, linear7;
    public ImageView badge_image1, badge_image2, badge_image3, badge_image4, badge_image5, badge_image6, badge_image7;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment__badge1, container, false);

        // Created here, because onStart and onResume use it and run after onCreateView in the
        // fragment lifecycle.
        prefsStore = new PrefsStore(getContext());
        // A fragment the system recreates did not come from newInstance.
        if (googleClient == null) {
            // The cast requires the host to be Activity_BadgeandLeaderbord; any other host throws
            // ClassCastException here.
            googleClient = ((Activity_BadgeandLeaderbord) getActivity()).client;
        }

        badge = prefsStore.getString(AppUtils.badgeKey);
        Log.e("Badge_KEY", badge);

        loginButton = (TextView) view.findViewById(R.id.btnlogin5);
        Profilename = (TextView) view.findViewById(R.id.profilename5);
        ProfilePic = (AvatarImageView) view.findViewById(R.id.profile_image5);
        points = (TextView) view.findViewById(R.id.tv_points1);

        // Any exception in this block is swallowed and leaves name1 unchanged, which on a new
        // instance is null.
        try {

            name1 = prefsStore.getString("nickname");
            if (name1.isEmpty()) {
                name1 = "Login";
            }
        } catch (Exception e) {
        }


        // Logged out: show the login label, the nickname or its fallback, and a placeholder
        // picture. This file pairs state 2 with an image load and state 1 with an initial letter.
        if (!prefsStore.getBoolean(AppUtils.isLoginKey)) {
            loginButton.setText("Login");
            Profilename.setText(name1);
            ProfilePic.setState(2);

            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            // Loading through the application context ties the request to the application's
            // lifecycle rather than this fragment's.
            Glide.with(FitnessApplication.getInstance())
                    .load(R.drawable.img_profile)
                    .apply(options)
                    .into(ProfilePic);
        } else {
            // Activity_Home.actionButton is a static view, so it must already have been set by
            // that screen.
            Activity_Home.actionButton.setVisibility(View.GONE);
        }

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored flag, not the live Google state, decides whether a click signs out or
                // starts sign-in.
                if (prefsStore.getBoolean(AppUtils.isLoginKey)) {

                    // Sign-out finishes asynchronously and resets the login UI in its callback,
                    // while the avatar below is swapped at once.
                    callSignOut();

                    ProfilePic.setState(2);
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL);

                    Glide.with(FitnessApplication.getInstance())
                            .load(R.drawable.login_icons)
                            .apply(options)
                            .into(ProfilePic);

                } else {

                    // The result comes back to onActivityResult under RC_SIGN_IN.
                    Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleClient);
                    startActivityForResult(signInIntent, RC_SIGN_IN);
                }
            }
        });


        badgecard = (CardView) view.findViewById(R.id.badgecard);
        viewall = (TextView) view.findViewById(R.id.viewall);
        myar = (LinearLayout) view.findViewById(R.id.myar);
        badgezio_1 = (ImageView) view.findViewById(R.id.badgezio_1);
        badgezio_2 = (ImageView) view.findViewById(R.id.badgezio_2);
        badgezio_3 = (ImageView) view.findViewById(R.id.badgezio_3);
        badgezio_4 = (ImageView) view.findViewById(R.id.badgezio_4);
        badgezio_5 = (ImageView) view.findViewById(R.id.badgezio_5);
        badgezio_6 = (ImageView) view.findViewById(R.id.badgezio_6);
        badgezio_7 = (ImageView) view.findViewById(R.id.badgezio_7);


        lock1 = (ImageView) view.findViewById(R.id.lock1);
        lock2 = (ImageView) view.findViewById(R.id.lock2);
        lock3 = (ImageView) view.findViewById(R.id.lock3);
        lock4 = (ImageView) view.findViewById(R.id.lock4);
        lock5 = (ImageView) view.findViewById(R.id.lock5);
        lock6 = (ImageView) view.findViewById(R.id.lock6);
        lock7 = (ImageView) view.findViewById(R.id.lock7);

        linear1 = (LinearLayout) view.findViewById(R.id.linear1);
        linear2 = (LinearLayout) view.findViewById(R.id.linear2);
        linear3 = (LinearLayout) view.findViewById(R.id.linear3);
        linear4 = (LinearLayout) view.findViewById(R.id.linear4);
        linear5 = (LinearLayout) view.findViewById(R.id.linear5);
        linear6 = (LinearLayout) view.findViewById(R.id.linear6);
        linear7 = (LinearLayout) view.findViewById(R.id.linear7);

        badge_image1 = (ImageView) view.findViewById(R.id.badge_image1);
        badge_image2 = (ImageView) view.findViewById(R.id.badge_image2);
        badge_image3 = (ImageView) view.findViewById(R.id.badge_image3);
        badge_image4 = (ImageView) view.findViewById(R.id.badge_image4);
        badge_image5 = (ImageView) view.findViewById(R.id.badge_image5);
        badge_image6 = (ImageView) view.findViewById(R.id.badge_image6);
        badge_image7 = (ImageView) view.findViewById(R.id.badge_image7);

        // each badge level unlocks its images and grants its coin bonus only once
        if (badge.equals("1")) {
            myar.setVisibility(View.VISIBLE);
            badgecard.setVisibility(View.VISIBLE);
            badgezio_1.setVisibility(View.VISIBLE);

            // The flag is set before the coins are stored. Example: 250 stored coins on the first
            // view of level 1 become 350, and "350" is passed to AppUtils.updateCoins.
            if (!prefsStore.getBoolean(AppUtils.isNewBiezioKey)) {
                prefsStore.putBoolean(AppUtils.isNewBiezioKey, true);
                // This local int hides the points TextView field inside the block.
                int points = prefsStore.getInt(AppUtils.appCoinsKey);
                points += 100;
                prefsStore.putInt(AppUtils.appCoinsKey, points);

                String amount = String.valueOf(points);
                AppUtils.updateCoins(getContext(), amount);
            }



            badge_image1.setAlpha(1.0f);
            lock1.setVisibility(View.GONE);
            linear1.setBackground(null);


        }
        // Level 2 credits 500; from level 3 the bonus doubles each level: 1000, 2000, 4000, 8000
        // and 16000 for levels 3 to 7.
        if (badge.equals("2")) {
            myar.setVisibility(View.VISIBLE);
            badgecard.setVisibility(View.VISIBLE);
            if (!prefsStore.getBoolean(AppUtils.isRisingKey)) {
                prefsStore.putBoolean(AppUtils.isRisingKey, true);
                int points = prefsStore.getInt(AppUtils.appCoinsKey);
                points += 500;
                prefsStore.putInt(AppUtils.appCoinsKey, points);

                String amount = String.valueOf(points);
                AppUtils.updateCoins(getContext(), amount);
            }

            badgezio_1.setVisibility(View.VISIBLE);
            badgezio_2.setVisibility(View.VISIBLE);


            badge_image1.setAlpha(1.0f);
            lock1.setVisibility(View.GONE);
            linear1.setBackground(null);

            badge_image2.setAlpha(1.0f);
            lock2.setVisibility(View.GONE);
            linear2.setBackground(null);
        }
        if (badge.equals("3")) {
            if (!prefsStore.getBoolean(AppUtils.isSeniorKey)) {
                prefsStore.putBoolean(AppUtils.isSeniorKey, true);
                int points = prefsStore.getInt(AppUtils.appCoinsKey);
                points += 1000;
                prefsStore.putInt(AppUtils.appCoinsKey, points);

                String amount = String.valueOf(points);
                AppUtils.updateCoins(getContext(), amount);
            }

            badgecard.setVisibility(View.VISIBLE);
            myar.setVisibility(View.VISIBLE);
            badgezio_1.setVisibility(View.VISIBLE);
            badgezio_2.setVisibility(View.VISIBLE);
            badgezio_3.setVisibility(View.VISIBLE);
            // Only level 3 makes the view-all link visible here; for every other level its
            // visibility comes from the layout.
            viewall.setVisibility(View.VISIBLE);

            badge_image1.setAlpha(1.0f);
            lock1.setVisibility(View.GONE);
            linear1.setBackground(null);

            badge_image2.setAlpha(1.0f);
            lock2.setVisibility(View.GONE);
            linear2.setBackground(null);

            badge_image3.setAlpha(1.0f);
            lock3.setVisibility(View.GONE);
            linear3.setBackground(null);
        }

        // Levels 4 to 7 unlock their slots but change no panel or icon visibility here; badgezio_4
        // to badgezio_7 are shown only by the view-all click.
        if (badge.equals("4")) {
            if (!prefsStore.getBoolean(AppUtils.isTalentedKey)) {
                prefsStore.putBoolean(AppUtils.isTalentedKey, true);
                int points = prefsStore.getInt(AppUtils.appCoinsKey);
                points += 2000;
                prefsStore.putInt(AppUtils.appCoinsKey, points);

                String amount = String.valueOf(points);
                AppUtils.updateCoins(getContext(), amount);
            }

            badge_image1.setAlpha(1.0f);
            lock1.setVisibility(View.GONE);
            linear1.setBackground(null);

            badge_image2.setAlpha(1.0f);
            lock2.setVisibility(View.GONE);
            linear2.setBackground(null);

            badge_image3.setAlpha(1.0f);
            lock3.setVisibility(View.GONE);
            linear3.setBackground(null);

            badge_image4.setAlpha(1.0f);
            lock4.setVisibility(View.GONE);
            linear4.setBackground(null);
        }
        if (badge.equals("5")) {
            if (!prefsStore.getBoolean(AppUtils.isAdvanceZioKey)) {
                prefsStore.putBoolean(AppUtils.isAdvanceZioKey, true);
                int points = prefsStore.getInt(AppUtils.appCoinsKey);
                points += 4000;
                prefsStore.putInt(AppUtils.appCoinsKey, points);

                String amount = String.valueOf(points);
                AppUtils.updateCoins(getContext(), amount);
            }


            badge_image1.setAlpha(1.0f);
            lock1.setVisibility(View.GONE);
            linear1.setBackground(null);

            badge_image2.setAlpha(1.0f);
            lock2.setVisibility(View.GONE);
            linear2.setBackground(null);

            badge_image3.setAlpha(1.0f);
            lock3.setVisibility(View.GONE);
            linear3.setBackground(null);

            badge_image4.setAlpha(1.0f);
            lock4.setVisibility(View.GONE);
            linear4.setBackground(null);

            badge_image5.setAlpha(1.0f);
            lock5.setVisibility(View.GONE);
            linear5.setBackground(null);
        }
        if (badge.equals("6")) {
            if (!prefsStore.getBoolean(AppUtils.isProZioKey)) {
                prefsStore.putBoolean(AppUtils.isProZioKey, true);
                int points = prefsStore.getInt(AppUtils.appCoinsKey);
                points += 8000;
                prefsStore.putInt(AppUtils.appCoinsKey, points);

                String amount = String.valueOf(points);
                AppUtils.updateCoins(getContext(), amount);
            }

            badge_image1.setAlpha(1.0f);
            lock1.setVisibility(View.GONE);
            linear1.setBackground(null);

            badge_image2.setAlpha(1.0f);
            lock2.setVisibility(View.GONE);
            linear2.setBackground(null);

            badge_image3.setAlpha(1.0f);
            lock3.setVisibility(View.GONE);
            linear3.setBackground(null);

            badge_image4.setAlpha(1.0f);
            lock4.setVisibility(View.GONE);
            linear4.setBackground(null);

            badge_image5.setAlpha(1.0f);
            lock5.setVisibility(View.GONE);
            linear5.setBackground(null);

            badge_image6.setAlpha(1.0f);
            lock6.setVisibility(View.GONE);
            linear6.setBackground(null);

        }
        // Only the bonus of the currently stored level is credited, so a level that was never the
        // stored one while this view was built earns nothing here.
        if (badge.equals("7")) {

            if (!prefsStore.getBoolean(AppUtils.isAthleteKey)) {
                prefsStore.putBoolean(AppUtils.isAthleteKey, true);
                int points = prefsStore.getInt(AppUtils.appCoinsKey);
                points += 16000;
                prefsStore.putInt(AppUtils.appCoinsKey, points);

                String amount = String.valueOf(points);
                AppUtils.updateCoins(getContext(), amount);
            }

            badge_image1.setAlpha(1.0f);
            lock1.setVisibility(View.GONE);
            linear1.setBackground(null);

            badge_image2.setAlpha(1.0f);
            lock2.setVisibility(View.GONE);
            linear2.setBackground(null);

            badge_image3.setAlpha(1.0f);
            lock3.setVisibility(View.GONE);
            linear3.setBackground(null);

            badge_image4.setAlpha(1.0f);
            lock4.setVisibility(View.GONE);
            linear4.setBackground(null);

            badge_image5.setAlpha(1.0f);
            lock5.setVisibility(View.GONE);
            linear5.setBackground(null);

            badge_image6.setAlpha(1.0f);
            lock6.setVisibility(View.GONE);
            linear6.setBackground(null);

            badge_image7.setAlpha(1.0f);
            lock7.setVisibility(View.GONE);
            linear7.setBackground(null);

        }

        viewall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides itself, then reruns the block for the stored level, this time also showing
                // the panels and the icons from badgezio_1 up to that level.
                viewall.setVisibility(View.GONE);

                // badge was read in onCreateView and is not reread, so a level stored after the
                // view was built is not reflected until the view is recreated.
                if (badge.equals("1")) {
                    myar.setVisibility(View.VISIBLE);
                    badgecard.setVisibility(View.VISIBLE);
                    badgezio_1.setVisibility(View.VISIBLE);
                    // onCreateView has already set this level's flag, so this check normally finds
                    // it true and adds no coins a second time.
                    if (!prefsStore.getBoolean(AppUtils.isNewBiezioKey)) {
                        prefsStore.putBoolean(AppUtils.isNewBiezioKey, true);
                        int points = prefsStore.getInt(AppUtils.appCoinsKey);
                        points += 100;
                        prefsStore.putInt(AppUtils.appCoinsKey, points);

                        String amount = String.valueOf(points);
                        AppUtils.updateCoins(getContext(), amount);
                    }

                    badge_image1.setAlpha(1.0f);
                    lock1.setVisibility(View.GONE);
                    linear1.setBackground(null);


                }
                if (badge.equals("2")) {
                    badgecard.setVisibility(View.VISIBLE);
                    myar.setVisibility(View.VISIBLE);
                    badgezio_1.setVisibility(View.VISIBLE);
                    badgezio_2.setVisibility(View.VISIBLE);

                    if (!prefsStore.getBoolean(AppUtils.isRisingKey)) {
                        prefsStore.putBoolean(AppUtils.isRisingKey, true);
                        int points = prefsStore.getInt(AppUtils.appCoinsKey);
                        points += 500;
                        prefsStore.putInt(AppUtils.appCoinsKey, points);

                        String amount = String.valueOf(points);
                        AppUtils.updateCoins(getContext(), amount);
                    }


                    badge_image1.setAlpha(1.0f);
                    lock1.setVisibility(View.GONE);
                    linear1.setBackground(null);

                    badge_image2.setAlpha(1.0f);
                    lock2.setVisibility(View.GONE);
                    linear2.setBackground(null);
                }
                if (badge.equals("3")) {
                    badgecard.setVisibility(View.VISIBLE);
                    myar.setVisibility(View.VISIBLE);
                    badgezio_1.setVisibility(View.VISIBLE);
                    badgezio_2.setVisibility(View.VISIBLE);
                    badgezio_3.setVisibility(View.VISIBLE);

                    if (!prefsStore.getBoolean(AppUtils.isSeniorKey)) {
                        prefsStore.putBoolean(AppUtils.isSeniorKey, true);
                        int points = prefsStore.getInt(AppUtils.appCoinsKey);
                        points += 1000;
                        prefsStore.putInt(AppUtils.appCoinsKey, points);

                        String amount = String.valueOf(points);
                        AppUtils.updateCoins(getContext(), amount);
                    }

                    badge_image1.setAlpha(1.0f);
                    lock1.setVisibility(View.GONE);
                    linear1.setBackground(null);

                    badge_image2.setAlpha(1.0f);
                    lock2.setVisibility(View.GONE);
                    linear2.setBackground(null);

                    badge_image3.setAlpha(1.0f);
                    lock3.setVisibility(View.GONE);
                    linear3.setBackground(null);
                }

                if (badge.equals("4")) {
                    badgecard.setVisibility(View.VISIBLE);
                    myar.setVisibility(View.VISIBLE);
                    badgezio_1.setVisibility(View.VISIBLE);
                    badgezio_2.setVisibility(View.VISIBLE);
                    badgezio_3.setVisibility(View.VISIBLE);
                    badgezio_4.setVisibility(View.VISIBLE);

                    if (!prefsStore.getBoolean(AppUtils.isTalentedKey)) {
                        prefsStore.putBoolean(AppUtils.isTalentedKey, true);
                        int points = prefsStore.getInt(AppUtils.appCoinsKey);
                        points += 2000;
                        prefsStore.putInt(AppUtils.appCoinsKey, points);

                        String amount = String.valueOf(points);
                        AppUtils.updateCoins(getContext(), amount);
                    }


                    badge_image1.setAlpha(1.0f);
                    lock1.setVisibility(View.GONE);
                    linear1.setBackground(null);

                    badge_image2.setAlpha(1.0f);
                    lock2.setVisibility(View.GONE);
                    linear2.setBackground(null);

                    badge_image3.setAlpha(1.0f);
                    lock3.setVisibility(View.GONE);
                    linear3.setBackground(null);

                    badge_image4.setAlpha(1.0f);
                    lock4.setVisibility(View.GONE);
                    linear4.setBackground(null);
                }
                if (badge.equals("5")) {
                    badgecard.setVisibility(View.VISIBLE);
                    myar.setVisibility(View.VISIBLE);
                    badgecard.setVisibility(View.VISIBLE);
                    badgezio_1.setVisibility(View.VISIBLE);
                    badgezio_2.setVisibility(View.VISIBLE);
                    badgezio_3.setVisibility(View.VISIBLE);
                    badgezio_4.setVisibility(View.VISIBLE);
                    badgezio_5.setVisibility(View.VISIBLE);
                    if (!prefsStore.getBoolean(AppUtils.isAdvanceZioKey)) {
                        prefsStore.putBoolean(AppUtils.isAdvanceZioKey, true);
                        int points = prefsStore.getInt(AppUtils.appCoinsKey);
                        points += 4000;
                        prefsStore.putInt(AppUtils.appCoinsKey, points);

                        String amount = String.valueOf(points);
                        AppUtils.updateCoins(getContext(), amount);
                    }

                    badge_image1.setAlpha(1.0f);
                    lock1.setVisibility(View.GONE);
                    linear1.setBackground(null);

                    badge_image2.setAlpha(1.0f);
                    lock2.setVisibility(View.GONE);
                    linear2.setBackground(null);

                    badge_image3.setAlpha(1.0f);
                    lock3.setVisibility(View.GONE);
                    linear3.setBackground(null);

                    badge_image4.setAlpha(1.0f);
                    lock4.setVisibility(View.GONE);
                    linear4.setBackground(null);

                    badge_image5.setAlpha(1.0f);
                    lock5.setVisibility(View.GONE);
                    linear5.setBackground(null);
                }
                if (badge.equals("6")) {
                    badgecard.setVisibility(View.VISIBLE);
                    myar.setVisibility(View.VISIBLE);
                    badgezio_1.setVisibility(View.VISIBLE);
                    badgezio_2.setVisibility(View.VISIBLE);
                    badgezio_3.setVisibility(View.VISIBLE);
                    badgezio_4.setVisibility(View.VISIBLE);
                    badgezio_5.setVisibility(View.VISIBLE);
                    badgezio_6.setVisibility(View.VISIBLE);

                    if (!prefsStore.getBoolean(AppUtils.isProZioKey)) {
                        prefsStore.putBoolean(AppUtils.isProZioKey, true);
                        int points = prefsStore.getInt(AppUtils.appCoinsKey);
                        points += 8000;
                        prefsStore.putInt(AppUtils.appCoinsKey, points);

                        String amount = String.valueOf(points);
                        AppUtils.updateCoins(getContext(), amount);
                    }


                    badge_image1.setAlpha(1.0f);
                    lock1.setVisibility(View.GONE);
                    linear1.setBackground(null);

                    badge_image2.setAlpha(1.0f);
                    lock2.setVisibility(View.GONE);
                    linear2.setBackground(null);

                    badge_image3.setAlpha(1.0f);
                    lock3.setVisibility(View.GONE);
                    linear3.setBackground(null);

                    badge_image4.setAlpha(1.0f);
                    lock4.setVisibility(View.GONE);
                    linear4.setBackground(null);

                    badge_image5.setAlpha(1.0f);
                    lock5.setVisibility(View.GONE);
                    linear5.setBackground(null);

                    badge_image6.setAlpha(1.0f);
                    lock6.setVisibility(View.GONE);
                    linear6.setBackground(null);

                }

                // Level 7 reveals all seven icons and unlocks all seven slots.
                if (badge.equals("7")) {
                    badgecard.setVisibility(View.VISIBLE);
                    myar.setVisibility(View.VISIBLE);
                    badgezio_1.setVisibility(View.VISIBLE);
                    badgezio_2.setVisibility(View.VISIBLE);
                    badgezio_3.setVisibility(View.VISIBLE);
                    badgezio_4.setVisibility(View.VISIBLE);
                    badgezio_5.setVisibility(View.VISIBLE);
                    badgezio_6.setVisibility(View.VISIBLE);
                    badgezio_7.setVisibility(View.VISIBLE);

                    if (!prefsStore.getBoolean(AppUtils.isAthleteKey)) {
                        prefsStore.putBoolean(AppUtils.isAthleteKey, true);
                        int points = prefsStore.getInt(AppUtils.appCoinsKey);
                        points += 16000;
                        prefsStore.putInt(AppUtils.appCoinsKey, points);

                        String amount = String.valueOf(points);
                        AppUtils.updateCoins(getContext(), amount);
                    }


                    badge_image1.setAlpha(1.0f);
                    lock1.setVisibility(View.GONE);
                    linear1.setBackground(null);

                    badge_image2.setAlpha(1.0f);
                    lock2.setVisibility(View.GONE);
                    linear2.setBackground(null);

                    badge_image3.setAlpha(1.0f);
                    lock3.setVisibility(View.GONE);
                    linear3.setBackground(null);

                    badge_image4.setAlpha(1.0f);
                    lock4.setVisibility(View.GONE);
                    linear4.setBackground(null);

                    badge_image5.setAlpha(1.0f);
                    lock5.setVisibility(View.GONE);
                    linear5.setBackground(null);

                    badge_image6.setAlpha(1.0f);
                    lock6.setVisibility(View.GONE);
                    linear6.setBackground(null);

                    badge_image7.setAlpha(1.0f);
                    lock7.setVisibility(View.GONE);
                    linear7.setBackground(null);

                }


            }
        });
        return view;
    }

    /**
     * googleClient is kept only in a field, not in the arguments Bundle, so it is set only on
     * instances created here.
     * A recreated instance takes its screen's client in onCreateView.
     */
    public static ProfileBadgeFragment newInstance(GoogleApiClient googleClient) {
        ProfileBadgeFragment fragment = new ProfileBadgeFragment();
        fragment.googleClient = googleClient;
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Pushes coins into this fragment's view and the static coin views of Activity_Home
            // and Activity_ChangeHome. If any of these throws, the catch also skips the silent
            // sign-in below.
            int amount = prefsStore.getInt(AppUtils.appCoinsKey);
            points.setText(String.valueOf(amount));
            Activity_Home.coinsText.setText(String.valueOf(amount));
            Activity_ChangeHome.pointsText.setText(String.valueOf(amount));

            // Runs only while the stored flag says logged in. onStart does the same, so on a
            // normal start handleSignInResult can run twice, once from each.
            if (prefsStore.getBoolean(AppUtils.isLoginKey)) {
                OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(googleClient);
                if (opr.isDone()) {
                    // cached credentials are valid, so the result is available at once
                    Log.e("Login_Result", "Yayy!");

                    GoogleSignInResult result = opr.get();
                    handleSignInResult(result);
                } else {
                    // otherwise wait for the silent sign-in to finish
                    opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                        @Override
                        public void onResult(GoogleSignInResult signInResult) {

                            handleSignInResult(signInResult);
                        }
                    });
                }
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Same silent sign-in as in onResume; any exception it raises is swallowed.
        if (prefsStore.getBoolean(AppUtils.isLoginKey)) {

            try {
                OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(googleClient);
                if (opr.isDone()) {
                    // cached credentials are valid, so the result is available at once
                    Log.e("Login_Result", "Yayy!");

                    GoogleSignInResult result = opr.get();
                    handleSignInResult(result);
                } else {
                    // otherwise wait for the silent sign-in to finish
                    opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                        @Override
                        public void onResult(GoogleSignInResult signInResult) {

                            handleSignInResult(signInResult);
                        }
                    });
                }
            } catch (Exception e) {
            }
        }
    }

    @SuppressLint("WrongConstant")
    public void loginWithServer(String email, String facebook, String google, String fcm_token) {
        try {
            authApi = ApiClient.getLoginClient().create(AuthApi.class);

            MultipartBody.Builder formbody = new MultipartBody.Builder();
            formbody.setType(MultipartBody.FORM);

            formbody.addFormDataPart("email", email);
            formbody.addFormDataPart("facebook_id", facebook);
            formbody.addFormDataPart("google_id", google);
            formbody.addFormDataPart("fcm_token", fcm_token);

            final MultipartBody requestbody = formbody.build();

            // enqueue returns at once. By the time this callback runs, handleSignInResult has
            // already set the login flag through updateLoginUi(true); a null body or a network
            // failure resets it through updateLoginUi(false).
            authApi.login(requestbody).enqueue(new Callback<LoginData>() {
                @Override
                public void onResponse(Call<LoginData> call, Response<LoginData> api_response) {

                    LoginData profileResponse = api_response.body();
                    // Retrofit gives a null body for a non-2xx reply, so that case is treated like
                    // a failed login.
                    if (profileResponse == null) {
                        updateLoginUi(false);
                        return;
                    }
                    LoginData.Datalist datalist = profileResponse.dataist;
                    if (profileResponse.status.equals("false")) {
                        // no account on the server yet: register one from the local profile
                        String Gender = prefsStore.getString(AppUtils.genderKey);
                        String Age = String.valueOf(prefsStore.getInt(AppUtils.ageKey));
                        String Height;
                        // Height is sent with its unit; for example, a stored 170.0 with the cm
                        // flag becomes "170.0 cm". saveProfileData parses these same formats back.
                        if (prefsStore.getBoolean(AppUtils.isCmKey)) {
                            Height = prefsStore.getFloat(AppUtils.heightKey) + " cm";
                        } else {
                            Height = prefsStore.getFloat(AppUtils.heightKey) + " ft";
                        }
                        String Weight;
                        if (prefsStore.getBoolean(AppUtils.isKgKey)) {
                            Weight = prefsStore.getInt(AppUtils.weightKey) + " kg";
                        } else {
                            Weight = prefsStore.getInt(AppUtils.weightKey) + " lb";
                        }
                        // The meal type goes out as its stored number, which saveProfileData sets
                        // from Veg, Non-Veg or Vegan, and registerUser sends it as user_type_id.
                        String Meal = String.valueOf(prefsStore.getInt(AppUtils.mealTypeKey));
                        String country_id = prefsStore.getString(AppUtils.countryIdKey);
                        String state_id = prefsStore.getString(AppUtils.stateIdKey);
                        String city_id = prefsStore.getString(AppUtils.cityIdKey);
                        String Fcm_token = prefsStore.getString(AppUtils.fcmTokenKey);

                        // Mobile number and paid status are sent as "0" and the Facebook id as
                        // empty. The names, Email, Gid and PhotoUrl come from the fields set by
                        // the last handleSignInResult.
                        registerUser(first_name, last_name, Email, "0", Gender, Age, Height, Weight,
                                Meal, "0", country_id, state_id, city_id, Fcm_token, "", Gid, PhotoUrl);

                    } else {
                        // Known user: store the returned identity, then the body details through
                        // saveProfileData, which writes the user id again along with the parsed
                        // values.
                        prefsStore.putString(AppUtils.userIdKey, datalist.getUserId());
                        prefsStore.putString(AppUtils.userEmailKey, datalist.getEmail());
                        prefsStore.putString(AppUtils.userFirstNameKey, datalist.getFirstName());
                        prefsStore.putString(AppUtils.userLastNameKey, datalist.getLastName());
                        String user_id = datalist.getUserId();
                        String Age = datalist.getAge();
                        String Gender = datalist.getGender();
                        String Height = datalist.getHeight();
                        String Weight = datalist.getWeight();
                        String Meal_type = datalist.getMealType();
                        saveProfileData(user_id, Age, Gender, Height, Weight, Meal_type);

                    }
                }

                @Override
                public void onFailure(Call<LoginData> call, Throwable t) {
                    updateLoginUi(false);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    public void registerUser(String first_name, String last_name, String user_email, String mobileNumber,
                             String Gender, String Age, String Height, String Weight, String Meal, String paidStatus,
                             String country_id, String state_id, String city_id, String Fcm_token, String Facebook,
                             String Google, String User_Image) {
        try {

            // The device id is read under a literal key, not an AppUtils constant.
            String device_id = prefsStore.getString("device_id");
            authApi = ApiClient.getRegisterClient().create(AuthApi.class);

            MultipartBody.Builder formbody = new MultipartBody.Builder();
            formbody.setType(MultipartBody.FORM);
            formbody.addFormDataPart("device_id", device_id);
            formbody.addFormDataPart("first_name", first_name);
            formbody.addFormDataPart("last_name", last_name);
            formbody.addFormDataPart("email", user_email);
            formbody.addFormDataPart("mobile_number", mobileNumber);
            formbody.addFormDataPart("gender", Gender);
            formbody.addFormDataPart("age", Age);
            formbody.addFormDataPart("height", Height);
            formbody.addFormDataPart("weight", Weight);
            formbody.addFormDataPart("user_type_id", Meal);
            formbody.addFormDataPart("paid_status", paidStatus);
            formbody.addFormDataPart("country_id", country_id);
            formbody.addFormDataPart("state_id", state_id);
            formbody.addFormDataPart("city_id", city_id);
            formbody.addFormDataPart("fcm_token", Fcm_token);
            formbody.addFormDataPart("facebook", Facebook);
            formbody.addFormDataPart("google", Google);
            formbody.addFormDataPart("user_image", User_Image);
            // name1 is sent as the nickname, so it is "Login" when no nickname was stored.
            formbody.addFormDataPart("nickname", name1);
            formbody.addFormDataPart("goal", "goal");


            final MultipartBody requestbody = formbody.build();

            authApi.register(requestbody).enqueue(new Callback<RegisterData>() {
                @Override
                public void onResponse(Call<RegisterData> call, Response<RegisterData> api_response) {

                    RegisterData profileResponse = api_response.body();
                    if (profileResponse == null) {
                        return;
                    }
                    RegisterData.Datalist dataist = profileResponse.dataist;
                    Log.e("registerstatus", profileResponse.status);
                    Log.e("dataist", String.valueOf(dataist));
                    if (profileResponse.status.equals("true")) {
                        Log.e("registerstatus", profileResponse.status);

                    } else {
                        Log.e("registerstaaatus", profileResponse.status);
                    }
                }

                @Override
                public void onFailure(Call<RegisterData> call, Throwable t) {
                    Log.e("registerfail", String.valueOf(t.getMessage()));

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Shared end point for interactive and silent sign-in. A success fills the account fields and
     * shows the profile; anything else goes to the logged-out UI.
     */
    public final void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            // Signed in successfully, show authenticated UI.

            if (!prefsStore.getBoolean(AppUtils.loginDoneKey)) {
                prefsStore.getInt(AppUtils.appCoinsKey);

                prefsStore.putBoolean(AppUtils.loginDoneKey, true);
            }

            acct = result.getSignInAccount();
            DisPlayName = acct.getDisplayName();
            Email = acct.getEmail();
            Gid = acct.getId();
            // String.valueOf on a null photo Uri yields the text "null", which is why showProfile
            // checks for that string.
            PhotoUrl = String.valueOf(acct.getPhotoUrl());

            first_name = acct.getGivenName();
            last_name = acct.getFamilyName();

            // Only a sign-in made while the stored flag is false reaches the server. Silent
            // sign-ins run only when the flag is true, so they never call loginWithServer.
            if (!prefsStore.getBoolean(AppUtils.isLoginKey) && Email != null) {
                String fcmToken = prefsStore.getString(AppUtils.fcmTokenKey);
                loginWithServer(Email, "", Gid, fcmToken);
            }

            // The flag is set now, before the server replies.
            updateLoginUi(true);
            showProfile(DisPlayName, PhotoUrl);
        } else {
            // Signed out, show unauthenticated UI.
            updateLoginUi(false);
        }
    }

    /**
     * The UI is reset only after Google reports the sign-out. An exception is printed and leaves
     * the UI as it was.
     */
    public final void callSignOut() {
        try {
            Auth.GoogleSignInApi.signOut(googleClient)
                    .setResultCallback(new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                            updateLoginUi(false);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes the login flag and mirrors it on the static login buttons of this fragment and
     * CoinCenterFragment; both static views must be set before this runs.
     */
    public final void updateLoginUi(boolean signedIn) {

        if (signedIn) {
            prefsStore.putBoolean(AppUtils.isLoginKey, true);
            CoinCenterFragment.loginButton.setVisibility(View.GONE);
            loginButton.setVisibility(View.GONE);
        } else {

            // Signing out clears the stored identity but keeps the age, height, weight and meal
            // values that saveProfileData wrote.
            prefsStore.remove(AppUtils.userIdKey);
            prefsStore.remove(AppUtils.userEmailKey);
            prefsStore.remove(AppUtils.userFirstNameKey);
            prefsStore.remove(AppUtils.userLastNameKey);
            prefsStore.putBoolean(AppUtils.isLoginKey, false);
            CoinCenterFragment.loginButton.setText("Log in");
            CoinCenterFragment.loginButton.setVisibility(View.VISIBLE);
            loginButton.setText("Log in");
            loginButton.setVisibility(View.VISIBLE);
            // Restores the nickname or its fallback; the avatar is left as it was.
            Profilename.setText(name1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes are passed only to the superclass.
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the sign-in intent
        if (requestCode == RC_SIGN_IN) {
            // An unsuccessful result takes the signed-out branch of handleSignInResult.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    public void showProfile(String name, String photoUrl) {

        // The name is set only on this fragment, but the avatar is set on both this fragment and
        // CoinCenterFragment.
        Profilename.setText(name);

        // Both a null photoUrl and the text "null" mean no photo.
        if (photoUrl != null && !photoUrl.equals("null")) {
            CoinCenterFragment.profileAvatar.setState(2);

            // DiskCacheStrategy.ALL caches both the downloaded original and the resized result, so
            // later loads of the same URL can be served from disk.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(FitnessApplication.getInstance())
                    .load(photoUrl)
                    .apply(options)
                    .into(CoinCenterFragment.profileAvatar);


            ProfilePic.setState(2);
            Glide.with(FitnessApplication.getInstance())
                    .load(photoUrl)
                    .apply(options)
                    .into(ProfilePic);

        } else {
            // An empty or null name makes substring throw. The catch then leaves both avatars in
            // state 1 with the colour set but no letter.
            try {

                // Without a photo, both avatars show the name's first letter on the endColor
                // background.
                CoinCenterFragment.profileAvatar.setState(1);
                CoinCenterFragment.profileAvatar.setAvatarBackgroundColor(getResources().getColor(R.color.endColor));

                ProfilePic.setState(1);
                ProfilePic.setAvatarBackgroundColor(getResources().getColor(R.color.endColor));

                // initial of the name shown in place of a photo
                String text = name.substring(0, 1);
                CoinCenterFragment.profileAvatar.setText(text);

                ProfilePic.setText(text);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses the server's profile strings into typed preference values. Any parse failure jumps to
     * the catch, so the fields after the failing one keep their previous stored values.
     */
    public void saveProfileData(String user_id, String Age, String Gender, String Height, String Weight, String Meal_type) {
        try {

            prefsStore.putString(AppUtils.userIdKey, user_id);

            // Age must be an integer string; for example, "30" stores 30.
            prefsStore.putInt(AppUtils.ageKey, Integer.parseInt(Age));
            prefsStore.putString(AppUtils.genderKey, Gender);

            // For example, "170 cm" loses " cm" and is stored as 170.0f with the cm flag set to
            // true.
            if (Height.contains("cm")) {
                prefsStore.putBoolean(AppUtils.isCmKey, true);

                String userPrefHeight = Height.replace(" cm", "");

                prefsStore.putFloat(AppUtils.heightKey, Float.parseFloat(userPrefHeight));
            } else {

                // Feet form: in "5.7 ft" the dot is at index 1, giving 5 feet and, from ".7 ft", 7
                // inches, rebuilt as "5.7" and stored as 5.7f. A value with no dot gives index -1,
                // so substring throws.
                int indexOfDot = Height.indexOf(".");
                int userPrefHeightFt = Integer.parseInt(Height.substring(0, indexOfDot));
                int userPrefHeightInch = Integer.parseInt(Height.substring(indexOfDot).replace(".", "").replace(" ft", ""));

                prefsStore.putBoolean(AppUtils.isCmKey, false);
                String heightInch = userPrefHeightFt + "." + userPrefHeightInch;


                prefsStore.putFloat(AppUtils.heightKey, Float.parseFloat(heightInch));
            }

            // "70 kg" stores 70 with the kg flag. Anything else is read as pounds after removing "
            // lb", and must then be an integer string.
            if (Weight.contains("kg")) {
                prefsStore.putBoolean(AppUtils.isKgKey, true);

                String userPrefWeight = Weight.replace(" kg", "");

                prefsStore.putInt(AppUtils.weightKey, Integer.parseInt(userPrefWeight));
            } else {

                prefsStore.putBoolean(AppUtils.isKgKey, false);
                String userPrefWeightLb = Weight.replace(" lb", "");

                prefsStore.putInt(AppUtils.weightKey, Integer.parseInt(userPrefWeightLb));
            }

            // Veg, Non-Veg and Vegan map to 1, 2 and 3; any other text leaves the stored meal type
            // unchanged.
            if (Meal_type.equals("Veg")) {
                int meal = 1;
                prefsStore.putInt(AppUtils.mealTypeKey, meal);
            } else if (Meal_type.equals("Non-Veg")) {
                int meal = 2;
                prefsStore.putInt(AppUtils.mealTypeKey, meal);
            } else if (Meal_type.equals("Vegan")) {
                int meal = 3;
                prefsStore.putInt(AppUtils.mealTypeKey, meal);
            }


        } catch (Exception e) {
            Log.e("ploginerror", "" + e.getMessage());
            e.printStackTrace();
        }
    }


}
