/*
 * Runs the earn screen, where the user collects coins kept in PrefsStore and passed on through
 * AppUtils.updateCoins. onViewCreated reads the saved counters, draws the seven-day check-in grid
 * and wires the buttons. Taps then lead into three reward paths: video ads capped at ten per day,
 * a one-time star rating that leads to feedback or the Play listing, and sharing, which sets a
 * flag that starts a cooldown timer the next time the view is built. Google sign-in uses a
 * GoogleApiClient passed to newInstance or taken from the host, and a successful first sign-in
 * logs the account in with the server or registers it. onDestroyView cancels the timer, the
 * pending ad checks and the native-ad retry.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.abdularis.civ.AvatarImageView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.firebase.iid.FirebaseInstanceId;
import com.smarteist.autoimageslider.SliderView;
import com.yugansh.tyagi.smileyrating.SmileyRatingView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Home;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Invite;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_EarnActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.CheckdayModal;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.LoginData;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.RateModel;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.RegisterData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import androidx.appcompat.app.AlertDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.CallbackManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Most state sits in public fields shared by the lifecycle callbacks, click listeners and ad or
 * network callbacks. Many methods therefore assume onViewCreated has already set prefs,
 * appContext, the dialogs and the views; calling them earlier would hit null fields.
 */
public class EarnFragment extends Fragment {

    /**
     * Only the sign-in client is stored on the new instance. The TextView parameter is not stored,
     * because onViewCreated assigns the static nameText from the layout. A client that is null
     * here is replaced in onCreateView.
     */
    public static EarnFragment newInstance(TextView nameText, GoogleApiClient signInClient) {

        EarnFragment earnFragment = new EarnFragment();

        earnFragment.signInClient = signInClient;

        return earnFragment;
    }

    public View rootView;
    public Dialog coinDialog;
    public AuthApi apiService;
    public Context appContext;
    public TextView watchAdButton, youtubeButton, instagramButton, facebookButton, twitterButton, adCountText;
    public Dialog exitDialog;
    /**
     * These views are static, so they belong to whichever instance ran onViewCreated last.
     * onResume, the star listener, setLoggedIn and updateProfile write to them directly rather
     * than through rootView.
     */
    public static LinearLayout rateLayout;
    public static TextView loginButton, nameText, coinsText;
    public static AvatarImageView avatarView;
    /**
     * Refreshed from shareCheckKey on each tap of a social-link button.
     */
    public int shareCount;
    /**
     * timeText holds the HH:MM:SS label of the latest tick. minutesText and secondsText hold that
     * tick's minute and second parts, which onResume stores. savedMinutes and savedSeconds are the
     * values read back in onViewCreated, and each falls back to "10" when empty.
     */
    public String timeText;
    public String minutesText;
    public String secondsText;
    public String savedMinutes;
    public String savedSeconds;
    /**
     * The last tick's remaining milliseconds. The timer's formatting reads this field and
     * millisUntilFinished interchangeably, because both hold the same value during a tick.
     */
    public long remainingMillis;
    public String nickname;
    public TextView shareButton;
    public LinearLayout shareLayout;
    /**
     * Static and shared by all instances. startShareCountdown starts a new timer only while this
     * is null. onFinish and onDestroyView set it back to null, so the next view can start a fresh
     * countdown.
     */
    public static CountDownTimer countDownTimer;
    /**
     * Interstitial built by loadRewardedVideo. It shows itself as soon as it loads, and it grants
     * 150 coins when it is closed.
     */
    public InterstitialAd rewardedAd;
    /**
     * Rewarded ad played by showRewardVideo for 300 coins. The tap handlers and the delayed checks
     * test it for null and isLoaded before they show it.
     */
    public RewardedAd rewardedVideo;
    public Dialog rateExperienceDialog;
    public int rating;
    public Dialog rateOnPlayDialog;
    /**
     * When true, the watch button calls loadRewardedVideo at once and the watch layout shows a
     * try-later toast. Neither then shows the timed loading dialog.
     */
    public boolean adRequested;
    public Dialog adLoadingDialog;
    /**
     * Created in onViewCreated. onStart, onResume and every listener read through it, and
     * onViewCreated runs before them in the fragment lifecycle.
     */
    public PrefsStore prefs;
    /**
     * The timeout and retry handler/runnable pairs of the loading dialog. They are kept in fields
     * so the dialog's cancel listener and onDestroyView can remove whichever runnables are still
     * pending.
     */
    public Handler retryHandler;
    public Runnable retryRunnable;
    public Handler adTimeoutHandler;
    public Runnable adTimeoutRunnable;
    /**
     * Request code given to startActivityForResult for Google sign-in. onActivityResult matches it
     * to send that result to handleSignInResult; any other request code goes to callbackManager.
     */
    private static final int RC_SIGN_IN = 9001;
    public AlertDialog rateFeedbackDialog;
    /**
     * shareReward holds the shareCheckKey value read by shareApp. adRetryDelay is in seconds, so a
     * failed native-ad load is retried after 30 × 1000 = 30000 ms.
     */
    public int shareReward, adRetryDelay = 30;
    /**
     * One final handler and runnable serve every native-ad retry. loadNativeAd can therefore
     * remove a pending retry before it posts a new one, so at most one retry waits at a time.
     */
    public final Handler adRetryHandler = new Handler();
    public final Runnable adRetryRunnable = new AdRetryTask();
    /**
     * Container for the native ad. It starts hidden and becomes visible only when an ad arrives.
     */
    public LinearLayout adFrame;
    /**
     * Each option holds its checkbox's text while the box is checked and an empty string
     * otherwise. submitFeedback sends the five values as option1 to option5.
     */
    public String feedbackOption1 = "";
    public String feedbackOption2 = "";
    public String feedbackOption3 = "";
    public String feedbackOption4 = "";
    public String feedbackOption5 = "";
    //Google Api
    public GoogleApiClient signInClient;
    /**
     * handleSignInResult fills these account fields, and the registration branch of loginUser
     * reads them back. photoUrl can hold the text "null", because String.valueOf of a null Uri
     * gives that string.
     */
    public GoogleSignInAccount googleAccount;
    public String googleUserId;
    public String email;
    public String googleId;
    public String photoUrl;
    public String firstName;
    public String lastName;
    /**
     * Receives every activity result whose request code is not RC_SIGN_IN.
     */
    public CallbackManager callbackManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout here; finding the views and wiring the listeners happen in
        // onViewCreated, once the view exists.
        rootView = inflater.inflate(R.layout.fragment_earn, container, false);
        // The earn screen builds its client after it makes this fragment, and a fragment the
        // system recreates did not come from newInstance.
        if (signInClient == null) {
            signInClient = getActivity() instanceof Bottom_EarnActivity ? ((Bottom_EarnActivity) getActivity()).signInClient : Activity_Home.googleApiClient;
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setup Views ids
        appContext = getContext();
        // prefs must exist before anything below, because the counters, the grid, the labels and
        // every listener read through it.
        prefs = new PrefsStore(getContext());
        prefs.getInt(AppUtils.rewardAdCountKey);
        // Both dialogs are built with appContext, so they must be created after it is assigned
        // above. They are built once here and reused by later taps.
        createAdLoadingDialog();
        createExitDialog();
        adFrame = view.findViewById(R.id.adframe);
        // The frame stays hidden unless loadNativeAd receives an ad, so no empty space shows when
        // no ad loads.
        adFrame.setVisibility(View.GONE);
        loadNativeAd(getActivity(), adFrame);
        final TextView btninvite = view.findViewById(R.id.btninvite);
        watchAdButton = view.findViewById(R.id.btnwatchad);
        shareButton = view.findViewById(R.id.btnshare);
        final TextView btnrate = view.findViewById(R.id.btnrate);
        adCountText = view.findViewById(R.id.tvadcount);
        LinearLayout layinvite = view.findViewById(R.id.layinvite);
        rateLayout = view.findViewById(R.id.layrate);
        LinearLayout laywatchad = view.findViewById(R.id.laywatchad);
        shareLayout = view.findViewById(R.id.layshare);
        // Progress label. For example, a stored count of 4 gives "Completed 4/10 video". The ten
        // matches the daily limit checked by both watch handlers.
        String adCount = "Completed " + prefs.getInt(AppUtils.rewardAdCountKey) + "/10 video";
        adCountText.setText(adCount);
        youtubeButton = view.findViewById(R.id.subscribe);
        instagramButton = view.findViewById(R.id.follow1);
        facebookButton = view.findViewById(R.id.follow2);
        twitterButton = view.findViewById(R.id.follow3);
        LinearLayout laybtshop = view.findViewById(R.id.laybtshop);
        RelativeLayout ivyoutube = view.findViewById(R.id.ivyoutube);
        RelativeLayout ivinsta = view.findViewById(R.id.ivinsta);
        RelativeLayout ivfb = view.findViewById(R.id.ivfb);
        RelativeLayout ivtw = view.findViewById(R.id.ivtweet);
        loginButton = view.findViewById(R.id.btnlogin);
        nameText = view.findViewById(R.id.profilename);
        avatarView = view.findViewById(R.id.profile_image);
        coinsText = view.findViewById(R.id.tvusercoin);
        TextView mdayText = view.findViewById(R.id.tvcdaynum);
        TextView btShop = view.findViewById(R.id.tvbtstore);
        RecyclerView rvCheck = view.findViewById(R.id.rvcheck);
        ArrayList<CheckdayModal> checkList = new ArrayList<>();

        //set Image as per day checkin
        int dayNum = prefs.getInt(AppUtils.dayCheckNumKey);
        Log.e("daynum", String.valueOf(dayNum));
        // Builds exactly seven check-in cells and marks the first dayNum of them. With dayNum 3,
        // cells 0 to 2 are checked and cells 3 to 6 are not; 0 leaves all unchecked, and 7 or more
        // checks all seven.
        for (int i = 0; i < 7; i++) {
            CheckdayModal checkdayModal = new CheckdayModal();
            if (i < dayNum) {
                checkdayModal.setIsCheck(true);
            }
            checkList.add(checkdayModal);
        }

        Log.e("daynum", String.valueOf(dayNum));

        // cDay is today's day of the year and lDay is the one stored under lastVisit2Key. The
        // check further down compares only these numbers, so day 40 of one year and day 40 of the
        // next count as the same day.
        int cDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        int lDay = prefs.getInt(AppUtils.lastVisit2Key);
        int coin = prefs.getInt(AppUtils.appCoinsKey);
        coinsText.setText(String.valueOf(coin));

        // saved share cooldown in minutes
        FirebaseInstanceId.getInstance().getToken();
        // The timer stores only the minute field of the latest tick, so a countdown left at
        // 00:07:45 resumes as a 7-minute one. An empty value falls back to "10", which
        // startShareCountdown turns into 10 × 60 × 1000 = 600000 ms.
        savedMinutes = prefs.getString(AppUtils.timerKey);
        if (savedMinutes.isEmpty()) {
            savedMinutes = String.valueOf(10);
        }
        Log.e("rferf", savedMinutes);
        // Read with the same "10" fallback, but the countdown length is computed from savedMinutes
        // alone.
        savedSeconds = prefs.getString(AppUtils.timer2Key);
        if (savedSeconds.isEmpty()) {
            savedSeconds = String.valueOf(10);
        }
        // The nickname replaces the account name while logged out and after sign-out, and it
        // defaults to "Login" when empty. If the read throws, the catch leaves the field null.
        try {
            nickname = prefs.getString("nickname");
            if (nickname.isEmpty()) {
                nickname = "Login";
            }
        } catch (Exception ignored) {
        }

        mdayText.setText("Checked in " + dayNum + " days");

        CheckdayAdapter adapter = new CheckdayAdapter(getContext(), checkList);
        // Six columns, so the seven cells wrap into one full row of six and a second row holding
        // one cell.
        rvCheck.setLayoutManager(new GridLayoutManager(getContext(), 6));
        rvCheck.setAdapter(adapter);

        // Google sign-in options
        new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();

        //not logged in: show the default profile
        if (!prefs.getBoolean(AppUtils.isLoginKey)) {
            // Logged-out state: login label, nickname and the bundled default avatar. Avatar state
            // 2 is the image mode that Glide loads into; updateProfile uses state 1 for the
            // initial letter.
            loginButton.setText("Login");
            nameText.setText(nickname);
            avatarView.setState(2);
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(FitnessApplication.getInstance()).load(R.drawable.img_profile).apply(options).into(avatarView);
        }

        //google api check for login and logout google
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button both signs in and signs out, depending on isLoginKey. On sign-out the
                // avatar is reset here at once, while setLoggedIn(false) runs later from the
                // sign-out callback.
                if (prefs.getBoolean(AppUtils.isLoginKey)) {
                    signOut();
                    avatarView.setState(2);
                    RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(FitnessApplication.getInstance()).load(R.drawable.img_profile).apply(options).into(avatarView);
                } else {
                    // The chosen account comes back through onActivityResult with RC_SIGN_IN, and
                    // from there goes to handleSignInResult.
                    Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(signInClient);
                    startActivityForResult(signInIntent, RC_SIGN_IN);
                }
            }
        });

        LinearLayout  laytoadd = view.findViewById(R.id.layremoveadd);

        // The shop layout and the shop label open the same store activity.
        laybtshop.setOnClickListener(v -> {
            Intent intent2 = new Intent(getContext(), MaleAppstoreActivity.class);
            startActivity(intent2);
        });
        btShop.setOnClickListener(v -> {
            Intent intent3 = new Intent(getContext(), MaleAppstoreActivity.class);
            startActivity(intent3);
        });

        // Rating is offered only until rateDoneKey is set. The star listener sets it as soon as
        // any value from one to five stars is picked, so the reward can be earned once.
        btnrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!prefs.getBoolean(AppUtils.rateDoneKey)) {
                    showRateExperienceDialog();
                } else {
                    Toast.makeText(getContext(), "You have already evaluate this app", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btninvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getContext(), Activity_Invite.class);
                startActivity(intent1);
            }
        });

        // reset the video count when the day changed and check-ins exist
        dayNum = prefs.getInt(AppUtils.dayCheckNumKey);
        // Resets the daily video counter when the stored visit day differs from today and at least
        // one check-in exists. Example: stored day 40, today 41, dayNum 2 sets the count to 0.
        // With dayNum 0 the count is kept even on a new day.
        if (lDay != cDay && dayNum != 0) {
            prefs.putInt(AppUtils.rewardAdCountKey, 0);
        }

        // On click for video
        watchAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label goes back to "Watch Video" on every tap, before the daily limit is
                // checked.
                watchAdButton.setText("Watch Video");
                // Up to ten completed videos a day. Rewards from either the rewarded video or the
                // interstitial raise the count, and the day-change check above clears it.
                if (prefs.getInt(AppUtils.rewardAdCountKey) < 10) {
                    if (rewardedVideo != null && rewardedVideo.isLoaded()) {
                        showRewardVideo();
                    } else {
                        // In this branch the interstitial from loadRewardedVideo is requested. It
                        // shows itself once loaded, so no loading dialog is used.
                        if (adRequested) {
                            loadRewardedVideo(getActivity());
                        } else {

                            // Waits for the rewarded video with the loading dialog showing. A
                            // first check runs after 3000 ms. If the ad is still not loaded, a
                            // second check runs 2000 ms later, about 5 seconds in all, and it
                            // either plays the ad or falls back to the interstitial. Each path
                            // dismisses the dialog first.
                            if (adLoadingDialog != null) {

                                adLoadingDialog.show();

                                adTimeoutHandler = new Handler();
                                adTimeoutRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        if (rewardedVideo != null && rewardedVideo.isLoaded()) {
                                            adLoadingDialog.dismiss();
                                            showRewardVideo();
                                        } else {
                                            // A new handler and runnable are created on every pass
                                            // and overwrite the fields. Only the latest pair can
                                            // therefore be removed by the dialog's cancel listener
                                            // or by onDestroyView.
                                            retryHandler = new Handler();
                                            retryRunnable = new Runnable() {
                                                @Override
                                                public void run() {
                                                    adLoadingDialog.dismiss();
                                                    if (rewardedVideo != null && rewardedVideo.isLoaded()) {
                                                        showRewardVideo();
                                                    } else {
                                                        loadRewardedVideo(getActivity());
                                                    }
                                                }
                                            };
                                            retryHandler.postDelayed(retryRunnable, 2000);
                                        }
                                    }
                                };
                                adTimeoutHandler.postDelayed(adTimeoutRunnable, 3000);
                            }
                        }
                    }
                } else {
                    Toast.makeText(appContext, "Please Try Tomorrow", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // On click for share button
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shareApp sets shareDoneKey before it opens the share sheet. The cooldown timer
                // itself does not start here; it starts when onViewCreated next finds the flag
                // set.
                shareApp(getContext());
                shareButton.setText("Share");
            }
        });

        String setInviteText = "1 Leg Pain relief  - Workout at: https://play.google.com/store/apps/details?id=com.example.exerciseapp";
        // youtube
        youtubeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
                Calendar calendar = Calendar.getInstance();

                // Today
                Date todayDate = calendar.getTime();
                // Today and tomorrow are formatted with the same "dd-MMM-yyyy" pattern, one
                // calendar day apart.
                String todayAsString = dateFormat.format(todayDate);

                // Tomorrow
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                Date tomorrowDate = calendar.getTime();
                String tomorrowAsString = dateFormat.format(tomorrowDate);


                Log.e("todayAsString", todayAsString);
                Log.e("tomorrowAsString", tomorrowAsString);

                System.out.println(todayAsString);
                System.out.println(tomorrowAsString);

                // Because the two dates are a day apart, their strings always differ, so
                // followDateKey is removed on every tap. All eight social-link handlers, text
                // buttons and icons alike, repeat these steps and differ only in the page they
                // open.
                if (!todayAsString.equals(tomorrowAsString)) {
                    prefs.remove(AppUtils.followDateKey);
                }
                // Reads shareCheckKey into the shareCount field before the page opens.
                shareCount = prefs.getInt(AppUtils.shareCheckKey);

                Uri uri = Uri.parse("https://www.youtube.com/channel/examplechannel");
                // An ACTION_VIEW intent with a web URI. Android opens the page in whichever
                // installed app or browser handles that link.
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent1);
            }
        });
        // instagram
        instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
                Calendar calendar = Calendar.getInstance();

                // Today
                Date todayDate = calendar.getTime();
                String todayAsString = dateFormat.format(todayDate);

                // Tomorrow
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                Date tomorrowDate = calendar.getTime();
                String tomorrowAsString = dateFormat.format(tomorrowDate);


                Log.e("todayAsString", todayAsString);
                Log.e("tomorrowAsString", tomorrowAsString);

                System.out.println(todayAsString);
                System.out.println(tomorrowAsString);

                if (!todayAsString.equals(tomorrowAsString)) {
                    prefs.remove(AppUtils.followDateKey);
                }
                shareCount = prefs.getInt(AppUtils.shareCheckKey);

                Uri uri = Uri.parse("https://www.instagram.com/exampleapp/");
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent1);
            }
        });
        // facebook
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
                Calendar calendar = Calendar.getInstance();

                // Today
                Date todayDate = calendar.getTime();
                String todayAsString = dateFormat.format(todayDate);

                // Tomorrow
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                Date tomorrowDate = calendar.getTime();
                String tomorrowAsString = dateFormat.format(tomorrowDate);


                Log.e("todayAsString", todayAsString);
                Log.e("tomorrowAsString", tomorrowAsString);

                System.out.println(todayAsString);
                System.out.println(tomorrowAsString);

                if (!todayAsString.equals(tomorrowAsString)) {
                    prefs.remove(AppUtils.followDateKey);
                }
                shareCount = prefs.getInt(AppUtils.shareCheckKey);

                Uri uri = Uri.parse("https://www.facebook.com/exampleapp.profile");
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent1);
            }
        });
        // twitter

        twitterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
                Calendar calendar = Calendar.getInstance();

                // Today
                Date todayDate = calendar.getTime();
                String todayAsString = dateFormat.format(todayDate);

                // Tomorrow
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                Date tomorrowDate = calendar.getTime();
                String tomorrowAsString = dateFormat.format(tomorrowDate);


                Log.e("todayAsString", todayAsString);
                Log.e("tomorrowAsString", tomorrowAsString);

                System.out.println(todayAsString);
                System.out.println(tomorrowAsString);

                if (!todayAsString.equals(tomorrowAsString)) {
                    prefs.remove(AppUtils.followDateKey);
                }
                shareCount = prefs.getInt(AppUtils.shareCheckKey);

                Uri uri = Uri.parse("https://twitter.com/exampleapp");
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent1);
            }
        });

        // The icon layouts carry the same handlers as the text buttons beside them: clear
        // followDateKey, refresh shareCount, then open the page.
        ivyoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
                Calendar calendar = Calendar.getInstance();

                // Today
                Date todayDate = calendar.getTime();
                String todayAsString = dateFormat.format(todayDate);

                // Tomorrow
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                Date tomorrowDate = calendar.getTime();
                String tomorrowAsString = dateFormat.format(tomorrowDate);


                Log.e("todayAsString", todayAsString);
                Log.e("tomorrowAsString", tomorrowAsString);

                System.out.println(todayAsString);
                System.out.println(tomorrowAsString);

                if (!todayAsString.equals(tomorrowAsString)) {
                    prefs.remove(AppUtils.followDateKey);
                }
                shareCount = prefs.getInt(AppUtils.shareCheckKey);

                Uri uri = Uri.parse("https://www.youtube.com/channel/examplechannel");
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent1);
            }
        });
        ivinsta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
                Calendar calendar = Calendar.getInstance();

                // Today
                Date todayDate = calendar.getTime();
                String todayAsString = dateFormat.format(todayDate);

                // Tomorrow
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                Date tomorrowDate = calendar.getTime();
                String tomorrowAsString = dateFormat.format(tomorrowDate);


                Log.e("todayAsString", todayAsString);
                Log.e("tomorrowAsString", tomorrowAsString);

                System.out.println(todayAsString);
                System.out.println(tomorrowAsString);

                if (!todayAsString.equals(tomorrowAsString)) {
                    prefs.remove(AppUtils.followDateKey);
                }
                shareCount = prefs.getInt(AppUtils.shareCheckKey);

                Uri uri = Uri.parse("https://www.instagram.com/exampleapp/");
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent1);
            }
        });
        ivfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
                Calendar calendar = Calendar.getInstance();

                // Today
                Date todayDate = calendar.getTime();
                String todayAsString = dateFormat.format(todayDate);

                // Tomorrow
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                Date tomorrowDate = calendar.getTime();
                String tomorrowAsString = dateFormat.format(tomorrowDate);


                Log.e("todayAsString", todayAsString);
                Log.e("tomorrowAsString", tomorrowAsString);

                System.out.println(todayAsString);
                System.out.println(tomorrowAsString);

                if (!todayAsString.equals(tomorrowAsString)) {
                    prefs.remove(AppUtils.followDateKey);
                }
                shareCount = prefs.getInt(AppUtils.shareCheckKey);

                Uri uri = Uri.parse("https://www.facebook.com/exampleapp");
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent1);
            }
        });
        ivtw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
                Calendar calendar = Calendar.getInstance();

                // Today
                Date todayDate = calendar.getTime();
                String todayAsString = dateFormat.format(todayDate);

                // Tomorrow
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                Date tomorrowDate = calendar.getTime();
                String tomorrowAsString = dateFormat.format(tomorrowDate);


                Log.e("todayAsString", todayAsString);
                Log.e("tomorrowAsString", tomorrowAsString);

                System.out.println(todayAsString);
                System.out.println(tomorrowAsString);

                if (!todayAsString.equals(tomorrowAsString)) {
                    prefs.remove(AppUtils.followDateKey);
                }
                shareCount = prefs.getInt(AppUtils.shareCheckKey);

                Uri uri = Uri.parse("https://twitter.com/exampleapp");
                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent1);
            }
        });

        // The invite layout opens the same invite activity as the invite button.
        layinvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getContext(), Activity_Invite.class);
                startActivity(intent1);
            }
        });
        // Visibility follows rateDoneKey. onResume repeats this check, so the layout hides once a
        // rating has been given.
        if (!prefs.getBoolean(AppUtils.rateDoneKey)) {
            rateLayout.setVisibility(View.VISIBLE);

        } else {
            rateLayout.setVisibility(View.GONE);
        }
        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!prefs.getBoolean(AppUtils.rateDoneKey)) {
                    showRateExperienceDialog();
                } else {
                    Toast.makeText(getContext(), "you have already evaluate this app", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // While shareDoneKey is still true, each new view build resumes the cooldown from
        // savedMinutes. The timer's onFinish clears the flag, after which the button simply reads
        // "Share".
        if (prefs.getBoolean(AppUtils.shareDoneKey)) {
            startShareCountdown();
        } else {
            shareButton.setText("Share");
        }
        // watchVideoKey is set by both reward callbacks. Until then the button is given the
        // default label.
        if (!prefs.getBoolean(AppUtils.watchVideoKey)) {
            watchAdButton.setText("Watch Video");
        }
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp(getContext());
            }
        });
        laywatchad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                watchAdButton.setText("Watch Video");
                // Same flow as the watch button, without the interstitial fallback. When
                // adRequested is true, or the rewarded video is still missing after about 5
                // seconds, a "Please Try After Some Time" toast appears instead.
                if (prefs.getInt(AppUtils.rewardAdCountKey) < 10) {
                    if (rewardedVideo != null && rewardedVideo.isLoaded()) {
                        showRewardVideo();
                    } else {
                        if (adRequested) {
                            Toast.makeText(appContext, "Please Try After Some Time", Toast.LENGTH_SHORT).show();
                        } else {

                            if (adLoadingDialog != null) {
                                adLoadingDialog.show();

                                adTimeoutHandler = new Handler();
                                adTimeoutRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        if (rewardedVideo != null && rewardedVideo.isLoaded()) {
                                            adLoadingDialog.dismiss();
                                            showRewardVideo();
                                        } else {
                                            retryHandler = new Handler();
                                            retryRunnable = new Runnable() {
                                                @Override
                                                public void run() {
                                                    adLoadingDialog.dismiss();
                                                    if (rewardedVideo != null && rewardedVideo.isLoaded()) {
                                                        showRewardVideo();
                                                    } else {
                                                        Toast.makeText(appContext, "Please Try After Some Time", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            };
                                            retryHandler.postDelayed(retryRunnable, 2000);
                                        }
                                    }
                                };
                                adTimeoutHandler.postDelayed(adTimeoutRunnable, 3000);
                            }
                        }
                    }
                } else {
                    Toast.makeText(appContext, "Please Try Tomorrow", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Plays the rewarded video only if it is loaded. The reward is granted in onUserEarnedReward,
     * not on close, and the open and close callbacks do nothing. A failure to show falls back to
     * requesting the interstitial through loadRewardedVideo.
     */
    public final void showRewardVideo() {
        if (rewardedVideo.isLoaded()) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdClosed() {
                }

                @Override
                public void onRewardedAdOpened() {
                }

                @Override
                public void onRewardedAdFailedToShow(AdError adError) {
                    super.onRewardedAdFailedToShow(adError);
                    loadRewardedVideo(getActivity());
                }

                @Override
                public void onUserEarnedReward(RewardItem reward) {
                    // Adds 300 coins, saves them locally and passes the new total to
                    // AppUtils.updateCoins as text. For example, 1200 stored becomes 1500 in prefs
                    // and "1500" in the update call.
                    int coin = prefs.getInt(AppUtils.appCoinsKey) + 300;
                    prefs.putInt((AppUtils.appCoinsKey), coin);
                    AppUtils.updateCoins(appContext, String.valueOf(coin));
                    // Raises the daily count and refreshes the label. For example, 9 becomes 10,
                    // shown as "Completed 10/10 video", after which both tap handlers answer
                    // "Please Try Tomorrow".
                    int adCount = prefs.getInt(AppUtils.rewardAdCountKey) + 1;
                    prefs.putInt(AppUtils.rewardAdCountKey, adCount);
                    String adCount2 = "Completed " + adCount + "/10 video";
                    adCountText.setText(adCount2);
                    showCoinDialog(300, "Thank you for watching video");
                    prefs.putBoolean((AppUtils.watchVideoKey), true);

                }
            };
            // appContext comes from getContext() in onViewCreated and is cast to Activity here.
            // The fragment's context must therefore be an Activity, or the cast throws
            // ClassCastException.
            rewardedVideo.show((Activity) appContext, adCallback);
        }
    }


    // Google sign Method
    public final void signOut() {
        try {
            // The login state is cleared in the result callback, not when the call returns. If the
            // sign-out call itself throws, the trace is printed and isLoginKey stays as it was.
            Auth.GoogleSignInApi.signOut(signInClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    setLoggedIn(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // shows the coins that were earned

    public void showCoinDialog(int coins, String Details) {
        // A new dialog is built on each call. tvdetails shows the coin amount as text and
        // coindetails shows the message, for example "300" and "Thank you for watching video".
        coinDialog = new Dialog(appContext);
        coinDialog.setCancelable(true);
        coinDialog.setCanceledOnTouchOutside(true);
        Objects.requireNonNull(coinDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        coinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        coinDialog.setContentView(R.layout.dialog_coinget);
        TextView tvDetails = coinDialog.findViewById(R.id.tvdetails);

        tvDetails.setText(String.valueOf(coins));
        TextView coinDetails = coinDialog.findViewById(R.id.coindetails);

        coinDetails.setText(String.valueOf(Details));

        coinDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(coinDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width and height are applied after show(), so the window ends up as wide as the
        // screen and as tall as its content.
        coinDialog.show();
        coinDialog.getWindow().setAttributes(lp);
    }

    // Start Share App Counter
    public void startShareCountdown() {
        // The share layout becomes unclickable before the timer is even checked, so a second share
        // cannot start while a cooldown is pending.
        shareLayout.setClickable(false);
        // Starts a countdown only if none is running, because a second timer would also write the
        // label and the saved minutes. "10" becomes 10 × 60 × 1000 = 600000 ms. Text that is not a
        // number makes parseInt throw NumberFormatException, which nothing here catches.
        if (countDownTimer == null) {
            String mins = String.valueOf(savedMinutes);
            if (!mins.equals("")) {
                if (mins.length() > 0) {
                    startCountDownTimer((Integer.parseInt(mins) * 60 * 1000));
                }
            }
        }
    }

    // close dialog
    private void dismissExitDialog(View view) {
        // Only dismisses the dialog; the view argument exists to fit the lambda in
        // createExitDialog.
        exitDialog.dismiss();
    }

    // Exit Dialog
    @SuppressLint("NewApi")
    public void createExitDialog() {
        // Builds a full-width dialog anchored to the bottom of the screen in the
        // MaterialDialogSheet style. Of the inflated views, only the close icon gets a listener,
        // and it dismisses the dialog.
        View view = getLayoutInflater().inflate(R.layout.dialog_exit, null);
        TextView btnExit = view.findViewById(R.id.btnexit);
        ImageView imgClose = view.findViewById(R.id.imgclose);
        SliderView sliderView = view.findViewById(R.id.imageSlider);
        exitDialog = new Dialog(appContext, R.style.MaterialDialogSheet);
        exitDialog.setContentView(view);
        exitDialog.setCancelable(true);
        Objects.requireNonNull(exitDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        exitDialog.getWindow().setGravity(Gravity.BOTTOM);
        imgClose.setOnClickListener(view1 -> dismissExitDialog(view1));
    }

    // Share cooldown timer; shows the remaining time on the share button
    public final void startCountDownTimer(int sT) {
        // Ticks every 1000 ms. Each tick stores the remaining time, rewrites the share label and
        // saves the minute part, so a reopened screen can resume from it.
        countDownTimer = new CountDownTimer(sT, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainingMillis = millisUntilFinished;

                // Hours, then minutes within the hour, then seconds within the minute. For
                // example, 3,725,000 ms is 3725 s, giving hours 1, minutes 62 − 60 = 2 and seconds
                // 3725 − 3720 = 5, so the label reads "01:02:05".
                timeText = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),

                        (TimeUnit.MILLISECONDS.toMinutes(remainingMillis) -

                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(remainingMillis))),

                        (TimeUnit.MILLISECONDS.toSeconds(remainingMillis) -

                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remainingMillis))));


                // The same minute and second parts as in the label, zero-padded to two digits.
                // They are kept in fields so onResume can store them.
                minutesText = String.format("%02d", (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished))));
                secondsText = String.format("%02d", (TimeUnit.MILLISECONDS.toSeconds(remainingMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remainingMillis))));
                Log.e("times11", timeText);
                Log.e("mini", minutesText);
                shareButton.setText(timeText);
                // Only the minute field within the hour is saved. At 00:07:45, "07" is stored and
                // later parsed as a 7-minute countdown; the hours and the remaining seconds are
                // not kept.
                prefs.putString(AppUtils.timerKey, minutesText);
                Log.e("mini", minutesText);

            }

            @Override
            public void onFinish() {
                // Clears the share flag, restores the label and nulls the static timer, so a later
                // shareApp followed by a view build can start a new cooldown.
                prefs.putBoolean(AppUtils.shareDoneKey, false);
                shareButton.setText("Share");
                countDownTimer = null;
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Requests the Firebase instance token, as onResume and onViewCreated also do; the
        // returned value is not kept here.
        FirebaseInstanceId.getInstance().getToken();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The whole body is in one try block whose catch ignores the exception, so any failure
            // silently skips the remaining steps. The last tick's minute and second parts are
            // stored first, and only once the timer has ticked at least once.
            int coin = prefs.getInt(AppUtils.appCoinsKey);
            FirebaseInstanceId.getInstance().getToken();
            if (minutesText != null && secondsText != null) {
                prefs.putString(AppUtils.timerKey, minutesText);
                Log.e("mini", minutesText);
                prefs.putString(AppUtils.timer2Key, secondsText);
                Log.e("mini", secondsText);
            }
            if (!prefs.getBoolean(AppUtils.rateDoneKey)) {
                rateLayout.setVisibility(View.VISIBLE);

            } else {
                rateLayout.setVisibility(View.GONE);
            }
            // Keeps the home screen's promo view in step with rateDoneKey, hidden once rated. It
            // reads a static field of Activity_Home.
            if (prefs.getBoolean(AppUtils.rateDoneKey)) {
                Activity_Home.promoLayout.setVisibility(View.GONE);
            } else {
                Activity_Home.promoLayout.setVisibility(View.VISIBLE);
            }
            String adCount = "Completed " + prefs.getInt(AppUtils.rewardAdCountKey) + "/10 video";
            adCountText.setText(adCount);

            coin = prefs.getInt(AppUtils.appCoinsKey);
            coinsText.setText(String.valueOf(coin));
            // Both coin labels are refreshed from prefs, because the reward callbacks, the star
            // listener and other screens change the stored total.
            Activity_Home.coinsLabel.setText(String.valueOf(coin));
            Activity_Home.coinsLabel.setText(String.valueOf(coin));
            if (prefs.getBoolean(AppUtils.isLoginKey)) {
                // Silent sign-in either finishes at once, in which case it is handled now, or
                // reports later through the callback. handleSignInResult calls loginUser only
                // while isLoginKey is false, so repeating it after onStart updates the profile
                // again without a second server login.
                OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(signInClient);
                if (opr.isDone()) {
                    Log.e("Login_Result1", "Yayy!");
                    handleSignInResult(opr.get());
                } else {
                    opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                        @Override
                        public void onResult(GoogleSignInResult googleSignInResult) {
                            handleSignInResult(googleSignInResult);
                        }
                    });
                }
            }
        } catch (Exception ignored) {
        }
    }

    // prepares the video ad; closing it grants coins
    public void loadRewardedVideo(final Context context) {
        // Returns early only when an interstitial is already loaded. Otherwise a new
        // InterstitialAd replaces the field on every call, including while an earlier one is still
        // loading.
        if (rewardedAd != null) {
            if (rewardedAd.isLoaded()) {
                return;
            }
        }
        // The ad unit id comes from AppUtils.emptyText2.
        rewardedAd = new InterstitialAd(context);
        rewardedAd.setAdUnitId(AppUtils.emptyText2);
        rewardedAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The ad is shown the moment it loads, so calling this method is enough to display
                // it and callers need no separate show step.
                rewardedAd.show();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // A failed load only shows a toast. Nothing retries, so a later tap has to request
                // again.
                Toast.makeText(getContext(), "Pleasee Wait There is No Ad To Show", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdClosed() {
                // Closing the interstitial grants the reward: 150 coins and one step toward the
                // daily limit of ten. For example, 500 stored becomes 650. The Context passed into
                // this method is the one used for the coin update.
                int coin = prefs.getInt(AppUtils.appCoinsKey) + 150;
                prefs.putInt((AppUtils.appCoinsKey), coin);
                AppUtils.updateCoins(context, String.valueOf(coin));
                int adCount = prefs.getInt(AppUtils.rewardAdCountKey) + 1;
                prefs.putInt(AppUtils.rewardAdCountKey, adCount);
                String adCount2 = "Completed " + adCount + "/10 video";
                adCountText.setText(adCount2);
                showCoinDialog(150, "watching video");

                prefs.putBoolean((AppUtils.watchVideoKey), true);

            }
        });
        rewardedAd.loadAd(new AdRequest.Builder().build());

    }

    //Create ad loading dialog
    public void createAdLoadingDialog() {
        // Built once per view in onViewCreated and reused by every watch tap. Touches outside the
        // dialog do not close it, but the back key cancels it, and the cancel listener below then
        // removes the pending checks.
        adLoadingDialog = new Dialog(appContext);

        Objects.requireNonNull(adLoadingDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adLoadingDialog.setCanceledOnTouchOutside(false);
        adLoadingDialog.setContentView(R.layout.dialog_adloading);
        LottieAnimationView animationView = adLoadingDialog.findViewById(R.id.lotti);
        animationView.setAnimation("adloadanim.json");
        animationView.playAnimation();
        animationView.loop(true);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(adLoadingDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        adLoadingDialog.getWindow().setAttributes(lp);
        // Removes both pending runnables so a cancelled dialog does not later show an ad or load
        // the interstitial. Whichever handler is still null is skipped.
        adLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (adTimeoutHandler != null) {
                    adTimeoutHandler.removeCallbacks(adTimeoutRunnable);
                }
                if (retryHandler != null) {
                    retryHandler.removeCallbacks(retryRunnable);
                }
            }
        });
    }

    // restores an earlier Google sign-in
    @Override
    public void onStart() {
        super.onStart();
        // prefs is set in onViewCreated, which runs before onStart. Exceptions from the silent
        // sign-in are caught and ignored, leaving the logged-out profile on screen.
        if (prefs.getBoolean(AppUtils.isLoginKey)) {
            try {
                OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(signInClient);
                if (opr.isDone()) {
                    Log.e("Login_Result", "Yayy!");
                    handleSignInResult(opr.get());

                } else {
                    opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                        @Override
                        public void onResult(GoogleSignInResult googleSignInResult) {
                            handleSignInResult(googleSignInResult);
                        }
                    });
                }
            } catch (Exception e) {
            }
        }
    }


    //feedback dialog
    public void showFeedbackDialog() {
        View dialogView;
        // A new dialog is built on each call, with the custom text field shown. The five
        // checkboxes write their state into the feedbackOption fields. OK submits and dismisses;
        // close or cancel set AppUtils.rateDialogClosed.
        AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
        LayoutInflater inflater = LayoutInflater.from(appContext);
        dialogView = inflater.inflate(R.layout.dialog_feedback, null);
        builder.setView(dialogView);
        rateFeedbackDialog = builder.create();
        Objects.requireNonNull(rateFeedbackDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        EditText customfeedback = dialogView.findViewById(R.id.customfeedback);
        CheckBox feed1 = dialogView.findViewById(R.id.feed1);
        CheckBox feed2 = dialogView.findViewById(R.id.feed2);
        CheckBox feed3 = dialogView.findViewById(R.id.feed3);
        CheckBox feed4 = dialogView.findViewById(R.id.feed4);
        CheckBox feed5 = dialogView.findViewById(R.id.feed5);

        customfeedback.setVisibility(View.VISIBLE);

        // for feedback option
        feed1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checked box stores its own label text as the option value; unchecking it
                // stores an empty string.
                if (feed1.isChecked()) {
                    feedbackOption1 = feed1.getText().toString();
                } else {
                    feedbackOption1 = "";
                }
            }
        });

        feed2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (feed2.isChecked()) {
                    feedbackOption2 = feed2.getText().toString();
                } else {
                    feedbackOption2 = "";
                }
            }
        });
        feed3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (feed3.isChecked()) {
                    feedbackOption3 = feed3.getText().toString();
                } else {
                    feedbackOption3 = "";
                }
            }
        });
        feed4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (feed4.isChecked()) {
                    feedbackOption4 = feed4.getText().toString();
                } else {
                    feedbackOption4 = "";
                }
            }
        });

        feed5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (feed5.isChecked()) {
                    feedbackOption5 = feed5.getText().toString();
                } else {
                    feedbackOption5 = "";
                }
            }
        });

        TextView dialogButton = dialogView.findViewById(R.id.btnok);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored user id is read and only logged. The email and the device id sent to
                // the server come from prefs.
                String mUid = prefs.getString(AppUtils.userIdKey);
                Log.e("mUid", mUid);
                String fedtext = customfeedback.getText().toString();
                String email = prefs.getString(AppUtils.userEmailKey);
                String deviceid = prefs.getString("device_id");
                // Brand, device and manufacturer joined by ", ", plus a fixed suffix. The request
                // is sent asynchronously and the dialog is dismissed without waiting for a reply.
                String devicename = Build.BRAND + ", " + Build.DEVICE + ", " + Build.MANUFACTURER + ", 1.0.3";
                String androidversion = Build.VERSION.RELEASE;
                submitFeedback(deviceid, devicename, androidversion, email, feedbackOption1, feedbackOption2,
                        feedbackOption3, feedbackOption4, feedbackOption5, fedtext);
                Log.e("mOp4", feedbackOption4);
                Log.e("mOp5", feedbackOption5);

                rateFeedbackDialog.dismiss();

            }
        });

        TextView dialogCloseButton = dialogView.findViewById(R.id.btnclose);
        dialogCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close and cancel both set the shared AppUtils.rateDialogClosed flag, which code
                // outside this class reads as shown elsewhere.
                AppUtils.rateDialogClosed = true;
                rateFeedbackDialog.dismiss();
            }
        });
        rateFeedbackDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                AppUtils.rateDialogClosed = true;
            }
        });
        rateFeedbackDialog.show();
    }

    @SuppressLint({"WrongConstant"})
    public void submitFeedback(String deviceid, String devicename, String androidversion, String email,
                               String fop1, String fop2, String fop3, String fop4, String fop5, String fedtext) {
        String BASE_URL = prefs.getString(AppUtils.newFemaleFitnessKey);
        // The stored appnumber is sent as text in the "app" field. The request goes through the
        // client from ApiClient.buildTertiaryClient, with the JSON object serialised to a string
        // as the body.
        int appnumber = prefs.getInt("appnumber");
        new Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
        ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("device_id", deviceid);
            requestBody.put("app", String.valueOf(appnumber));
            requestBody.put("user_email", email);
            requestBody.put("device_name", devicename);
            requestBody.put("android_version", androidversion);
            requestBody.put("option1", fop1);
            requestBody.put("option2", fop2);
            requestBody.put("option3", fop3);
            requestBody.put("option4", fop4);
            requestBody.put("option5", fop5);
            requestBody.put("comment", fedtext);

            // The response body is read and left unused, and failures are ignored. A JSONException
            // from put is caught by the outer handler, so nothing is sent in that case.
            apiService.submitRating(requestBody.toString()).enqueue(new Callback<RateModel>() {
                @Override
                public void onResponse(Call<RateModel> call, Response<RateModel> response) {
                    try {
                        RateModel data = response.body();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<RateModel> call, Throwable t) {
                }
            });
        } catch (Exception e) {
        }
    }

    // fills the native ad view
    @SuppressLint("WrongConstant")
    public void populateNativeAd(UnifiedNativeAd nativeAd, NativeContentAdView CustomBannerAdView) {
        // The views are registered with the ad view before setNativeAd is called. The casts below
        // require the layout's views to be a TextView, a TextView, a Button and an ImageView.
        CustomBannerAdView.setHeadlineView(CustomBannerAdView.findViewById(R.id.ad_title_textview));
        CustomBannerAdView.setBodyView(CustomBannerAdView.findViewById(R.id.ad_describe_textview));
        CustomBannerAdView.setCallToActionView(CustomBannerAdView.findViewById(R.id.ad_action_button));
        CustomBannerAdView.setLogoView(CustomBannerAdView.findViewById(R.id.ad_icon_imageview));
        ((TextView) CustomBannerAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) CustomBannerAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) CustomBannerAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        NativeAd.Image icon = nativeAd.getIcon();
        // Without an icon the logo view becomes INVISIBLE, not GONE, so its space in the layout is
        // kept.
        if (icon == null) {
            CustomBannerAdView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) CustomBannerAdView.getLogoView()).setImageDrawable(icon.getDrawable());
            CustomBannerAdView.getLogoView().setVisibility(View.VISIBLE);
        }
        CustomBannerAdView.setNativeAd(nativeAd);
    }

    //Create Rate Dialog
    public void showRateExperienceDialog() {
        rateExperienceDialog = new Dialog(appContext);
        Objects.requireNonNull(rateExperienceDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rateExperienceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateExperienceDialog.setContentView(R.layout.dialog_rateexperience);
        TextView btnOk = rateExperienceDialog.findViewById(R.id.btnok);
        TextView btnClose = rateExperienceDialog.findViewById(R.id.btnclose);
        TextView txtDesx = rateExperienceDialog.findViewById(R.id.txtdesx);
        TextView nxtTime = rateExperienceDialog.findViewById(R.id.tvnexttime);
        SmileyRatingView smileyRatingView = rateExperienceDialog.findViewById(R.id.smiley_view);
        RatingBar ratingBar = rateExperienceDialog.findViewById(R.id.rating_bar);
        // The rating is reset before the listener is attached, so this initial value causes no
        // callback.
        ratingBar.setRating(0.0f);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating2, boolean fromUser) {
                // Stars become a zero-based score: 1 star gives 0 and 5 stars give 4. The cast
                // truncates, so 3.5 stars gives 2. Going back to 0 stars gives −1, which matches
                // no case and only moves the smiley.
                rating = (int) (rating2 - 1.0f);
                Log.d("Rating", String.valueOf(rating));

                smileyRatingView.setSmiley(rating);

                // Every case grants 100 coins, sets rateDoneKey and hides the rate layout, so the
                // reward can be earned only once. Cases 0 to 3 open the feedback dialog. Case 4
                // opens the Play listing directly. Only case 0 also refreshes coinsText; for the
                // others the label updates on the next onResume.
                switch (rating) {
                    case 0:
                        rateExperienceDialog.dismiss();
                        showFeedbackDialog();
                        int coin = prefs.getInt(AppUtils.appCoinsKey) + 100;
                        prefs.putInt((AppUtils.appCoinsKey), coin);
                        AppUtils.updateCoins(appContext, String.valueOf(coin));
                        coinsText.setText(String.valueOf(coin));
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        rateLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        rateExperienceDialog.dismiss();
                        showFeedbackDialog();
                        coin = prefs.getInt(AppUtils.appCoinsKey) + 100;
                        prefs.putInt((AppUtils.appCoinsKey), coin);
                        AppUtils.updateCoins(appContext, String.valueOf(coin));
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        rateLayout.setVisibility(View.GONE);
                        break;
                    case 2:
                        rateExperienceDialog.dismiss();
                        showFeedbackDialog();
                        coin = prefs.getInt(AppUtils.appCoinsKey) + 100;
                        prefs.putInt((AppUtils.appCoinsKey), coin);
                        AppUtils.updateCoins(appContext, String.valueOf(coin));
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        rateLayout.setVisibility(View.GONE);
                        break;
                    case 3:
                        rateExperienceDialog.dismiss();
                        showFeedbackDialog();
                        coin = prefs.getInt(AppUtils.appCoinsKey) + 100;
                        prefs.putInt((AppUtils.appCoinsKey), coin);
                        AppUtils.updateCoins(appContext, String.valueOf(coin));
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        rateLayout.setVisibility(View.GONE);
                        break;
                    // The top score skips feedback and goes straight to openPlayStore after the
                    // coins are saved.
                    case 4:
                        rateExperienceDialog.dismiss();
                        coin = prefs.getInt(AppUtils.appCoinsKey) + 100;
                        prefs.putInt((AppUtils.appCoinsKey), coin);
                        AppUtils.updateCoins(appContext, String.valueOf(coin));
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        openPlayStore();
                        rateLayout.setVisibility(View.GONE);
                        break;
                }
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK uses the last score the listener stored. A 4 leads to the rate-on-Play
                // dialog; any other value, including the field's starting 0 or a −1, leads to
                // feedback. This path grants no coins.
                if (rating == 4) {
                    rateExperienceDialog.dismiss();
                    showRateOnPlayDialog();
                } else {
                    rateExperienceDialog.dismiss();
                    showFeedbackDialog();
                }
            }
        });
        // "Next time" only dismisses. Unlike close and cancel, it does not set
        // AppUtils.rateDialogClosed.
        nxtTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateExperienceDialog.dismiss();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.rateDialogClosed = true;
                rateExperienceDialog.dismiss();
            }
        });
        rateExperienceDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                AppUtils.rateDialogClosed = true;
            }
        });
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(rateExperienceDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        rateExperienceDialog.show();
        rateExperienceDialog.getWindow().setAttributes(lp);
    }

    //Create Rate App on play store Dialog
    public void showRateOnPlayDialog() {
        rateOnPlayDialog = new Dialog(getContext());
        Objects.requireNonNull(rateOnPlayDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rateOnPlayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateOnPlayDialog.setContentView(R.layout.dialog_rateonplay);
        TextView btnRateUs = rateOnPlayDialog.findViewById(R.id.btnrateus);
        TextView btnClose = rateOnPlayDialog.findViewById(R.id.btnclose);
        btnRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateOnPlayDialog.dismiss();
                // rateDialogKey is saved before the store opens, so it is recorded even when no
                // store app is found.
                prefs.putBoolean(AppUtils.rateDialogKey, true);
                openPlayStore();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.rateDialogClosed = true;
                rateOnPlayDialog.dismiss();
            }
        });
        rateOnPlayDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                AppUtils.rateDialogClosed = true;
            }
        });
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(rateOnPlayDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        rateOnPlayDialog.show();
        rateOnPlayDialog.getWindow().setAttributes(lp);
    }

    //Open play store
    public void openPlayStore() {
        // The listing URI is built from this app's own package name. If no activity can handle it,
        // the exception is caught and a long toast is shown instead.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appContext.getPackageName());
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(viewIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(appContext, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    //share App Intent
    public void shareApp(Context context) {
        // shareCheckKey is read here only for the log. The share flag is written before the intent
        // is sent, so even an abandoned share starts the cooldown when the view is next built.
        shareReward = prefs.getInt(AppUtils.shareCheckKey);
        Log.e("shareapp", String.valueOf(shareReward));
        prefs.putBoolean((AppUtils.shareDoneKey), true);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "1 Leg Pain relief : https://play.google.com/store/apps/details?id=com.example.exerciseapp");
        intent.setType("text/plain");
        // A plain-text ACTION_SEND is started directly on the given context, without a chooser.
        // The context must be able to start activities, as getContext() here can.
        context.startActivity(intent);
    }

    @SuppressLint("WrongConstant")
    public void registerUser(String fistname, String lastname, String email, String password,
                             String gender, String age, String height, String weight,
                             String mealtype, String age_range, String countryname,
                             String statename, String cityname, String fcmToken, String facebook,
                             String googleid, String photo, String btntxt, String inviteCode) {

        // Sends the registration as a multipart form through ApiClient.buildSecondaryClient. Some
        // parameters land under other field names: inviteCode under nickname, btntxt under goal,
        // age_range under paid_status and mealtype under user_type. The password parameter is not
        // part of the form.
        try {
            String deviceId = prefs.getString("device_id");
            Log.e("deviceid", deviceId);
            Retrofit retrofitForm = ApiClient.buildSecondaryClient();
            apiService = Objects.requireNonNull(retrofitForm).create(AuthApi.class);
            MultipartBody.Builder formBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            formBuilder.addFormDataPart("device_id", deviceId);
            formBuilder.addFormDataPart("first_name", fistname);
            formBuilder.addFormDataPart("last_name", lastname);
            formBuilder.addFormDataPart("email", email);
            formBuilder.addFormDataPart("nickname", inviteCode);
            formBuilder.addFormDataPart("goal", btntxt);
            formBuilder.addFormDataPart("image", photo);
            formBuilder.addFormDataPart("mobile_number", "");
            formBuilder.addFormDataPart("gender", gender);
            formBuilder.addFormDataPart("age", age);
            formBuilder.addFormDataPart("height", height);
            formBuilder.addFormDataPart("weight", weight);
            formBuilder.addFormDataPart("paid_status", age_range);
            formBuilder.addFormDataPart("facebook", facebook);
            formBuilder.addFormDataPart("google", googleid);
            formBuilder.addFormDataPart("user_type", mealtype);
            formBuilder.addFormDataPart("countryname", countryname);
            formBuilder.addFormDataPart("statename", statename);
            formBuilder.addFormDataPart("cityname", cityname);
            formBuilder.addFormDataPart("fcm_token", fcmToken);
            // The datetime, login time and mobile number fields are sent as empty strings.
            formBuilder.addFormDataPart("insert_datetime", "");
            formBuilder.addFormDataPart("login_time", "");
            MultipartBody formBody = formBuilder.build();
            apiService.register(formBody).enqueue(new Callback<RegisterData>() {
                @Override
                public void onResponse(Call<RegisterData> call, Response<RegisterData> response) {
                    Log.e("responseresponse", String.valueOf(response));
                    RegisterData data = response.body();
                    try {
                        RegisterData.Datalist dataist = data.dataist;
                        Log.e("registerstatus", data.status);
                        // Only a status of "true" saves the new id, email and names. Any other
                        // status leaves prefs unchanged, and a null body throws inside the try,
                        // where the exception is ignored.
                        if (data.status.equals("true")) {
                            prefs.putString(AppUtils.userIdKey, dataist.getId());
                            prefs.putString(AppUtils.userEmailKey, email);
                            prefs.putString(AppUtils.userFirstNameKey, fistname);
                            prefs.putString(AppUtils.userLastNameKey, lastname);
                        }
                    } catch (Exception e) {
                    }

                }

                @Override
                public void onFailure(Call<RegisterData> call, Throwable t) {
                    Log.e("registerfail", String.valueOf(t.getMessage()));

                }
            });
        } catch (Exception e) {
            Log.e("registerfail", String.valueOf(e.getMessage()));

            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Google results go to handleSignInResult; every other request code is passed to
        // callbackManager.
        if (requestCode == RC_SIGN_IN) {
            handleSignInResult(Auth.GoogleSignInApi.getSignInResultFromIntent(data));
        } else {

            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

    }

    public final void handleSignInResult(GoogleSignInResult result) {

        // Signed in successfully, show authenticated UI.
        if (result.isSuccess()) {

            // loginDoneKey is set on the first successful sign-in and never cleared here, since
            // setLoggedIn(false) does not touch it.
            if (!prefs.getBoolean(AppUtils.loginDoneKey)) {
                prefs.putBoolean(AppUtils.loginDoneKey, true);
            }
            GoogleSignInAccount googleSignInAccount = result.getSignInAccount();
            googleAccount = googleSignInAccount;
            // A successful result without an account makes requireNonNull throw
            // NullPointerException before any field is set from it.
            Objects.requireNonNull(googleSignInAccount);
            googleUserId = googleSignInAccount.getDisplayName();
            email = googleAccount.getEmail();
            googleId = googleAccount.getId();
            // String.valueOf turns a missing photo into the text "null", which updateProfile
            // treats as no photo.
            photoUrl = String.valueOf(googleAccount.getPhotoUrl());
            firstName = googleAccount.getGivenName();
            lastName = googleAccount.getFamilyName();
            // The server login runs only on the first sign-in, while isLoginKey is still false, so
            // later silent sign-ins make no network call. A null email skips the login but still
            // marks the user as logged in below.
            if (!prefs.getBoolean(AppUtils.isLoginKey)) {
                if (email != null) {
                    String fcmtoken = prefs.getString(AppUtils.fcmTokenKey);
                    loginUser(email, "", googleId, fcmtoken);
                }
            }
            // setLoggedIn(true) runs right after loginUser is enqueued, so isLoginKey is true
            // before the server answers. A null body or a failed request then calls
            // setLoggedIn(false) from loginUser's callback.
            setLoggedIn(true);
            updateProfile(googleUserId, photoUrl);
        } else {
            setLoggedIn(false);
        }

    }

    public void updateProfile(String name, String photoUrl) {
        nameText.setText(name);
        // Without a photo, the avatar shows the first letter of the name on the endColor
        // background; for example, "Sam" shows "S". An empty or null name throws in substring and
        // is caught, leaving the avatar in state 1 with no letter.
        if (photoUrl == null || photoUrl.equals("null")) {
            try {
                avatarView.setState(1);
                avatarView.setAvatarBackgroundColor(getResources().getColor(R.color.endColor));
                String firstLetter = name.substring(0, 1);
                avatarView.setText(firstLetter);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            avatarView.setState(2);
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(FitnessApplication.getInstance()).load(photoUrl).apply(options).into(avatarView);
        }
    }

    /**
     * true only sets the flag and the label. false removes the stored user id, email and names,
     * but keeps body data such as age, height and weight, and puts the nickname back in place of
     * the name.
     */
    public final void setLoggedIn(boolean val) {
        if (val) {
            prefs.putBoolean(AppUtils.isLoginKey, true);
            loginButton.setText("Log Out");

        } else {
            prefs.remove(AppUtils.userIdKey);
            prefs.remove(AppUtils.userEmailKey);
            prefs.remove(AppUtils.userFirstNameKey);
            prefs.remove(AppUtils.userLastNameKey);
            prefs.putBoolean(AppUtils.isLoginKey, false);
            loginButton.setText("Log in");
            nameText.setText(nickname);
        }
    }

    public void loadNativeAd(final Context context, final LinearLayout container) {
        try {
            // The ad unit id comes from AppUtils.emptyText3. Each loaded ad replaces the
            // container's contents, and the container becomes visible only then. The loaded
            // callback casts the context to Activity to inflate the layout.
            AdLoader.Builder builder = new AdLoader.Builder(context, AppUtils.emptyText3);
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                    container.setVisibility(View.VISIBLE);
                    NativeContentAdView adView = (NativeContentAdView) ((Activity) context).getLayoutInflater().inflate(R.layout.ad_native_custombanner, null);
                    populateNativeAd(nativeAd, adView);
                    container.removeAllViews();
                    container.addView(adView);

                }
            });
            NativeAdOptions.Builder requestConfigBuilder = new NativeAdOptions.Builder();
            VideoOptions.Builder options = new VideoOptions.Builder();
            // Video native ads start with sound on.
            options.setStartMuted(false);
            requestConfigBuilder.setVideoOptions(options.build());
            builder.withNativeAdOptions(requestConfigBuilder.build());
            AdListener adListener = (new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    // A failed load clears any pending retry before posting a new one 30 s later.
                    // Failures therefore keep retrying every adRetryDelay seconds until a load
                    // succeeds or onDestroyView removes the runnable.
                    Log.e("error", "Failed to load native ad:: " + i);

                    // Remove any previously scheduled retry attempts
                    adRetryHandler.removeCallbacks(adRetryRunnable);

                    // Schedule a new retry attempt after the specified delay
                    adRetryHandler.postDelayed(adRetryRunnable, adRetryDelay * 1000);
                }
            });
            builder.withAdListener(adListener);
            builder.build().loadAd(new AdRequest.Builder().build());
        } catch (Exception ignored) {
        }

    }

    /**
     * An inner class so it can call loadNativeAd with this fragment's adFrame. getActivity() is
     * evaluated only when the retry runs.
     */
    public class AdRetryTask implements Runnable {
        public AdRetryTask() {
        }

        @Override
        public void run() {
            loadNativeAd(getActivity(), adFrame);
        }
    }


    /**
     * Logs the account in with the server using a multipart form of email, Facebook id, Google id
     * and FCM token. A known account saves the returned profile; a "false" status registers the
     * account from locally stored profile data. A null body or a network failure calls
     * setLoggedIn(false).
     */
    @SuppressLint("WrongConstant")
    public void loginUser(final String email, String fbid, final String googleId, String fcmtoken) {

        try {
            Retrofit retrofitForm = ApiClient.buildSecondaryClient();
            apiService = Objects.requireNonNull(retrofitForm).create(AuthApi.class);
            MultipartBody.Builder formBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            formBuilder.addFormDataPart("email", email);
            formBuilder.addFormDataPart("facebook_id", fbid);
            formBuilder.addFormDataPart("google_id", googleId);
            formBuilder.addFormDataPart("fcm_token", fcmtoken);
            MultipartBody formBody = formBuilder.build();
            apiService.login(formBody).enqueue(new Callback<LoginData>() {
                @Override
                public void onResponse(Call<LoginData> call, Response<LoginData> response) {
                    LoginData data = response.body();
                    // A response without a body, for example an HTTP error status, logs the user
                    // out locally.
                    if (data == null) {
                        setLoggedIn(false);
                        return;
                    }
                    LoginData.Datalist dataist = data.dataist;
                    // A "false" status sends the user to registration. Height and weight are
                    // rebuilt from prefs in the form saveProfile parses: for example, 5.7 stored
                    // with isCmKey false gives "5.7 ft", and 70 with isKgKey true gives "70 kg".
                    if (data.status.equals("false")) {
                        // Call other service for registration
                        String fistname = firstName;
                        String lastname = lastName;
                        String useremail = EarnFragment.this.email;
                        String gender = prefs.getString(AppUtils.genderKey);
                        String age = String.valueOf(prefs.getInt(AppUtils.ageKey));
                        String height;
                        boolean isCm = prefs.getBoolean(AppUtils.isCmKey);
                        if (isCm) {
                            height = prefs.getFloat(AppUtils.heightKey) + " cm";
                        } else {
                            height = prefs.getFloat(AppUtils.heightKey) + " ft";
                        }
                        String weight;
                        boolean isKg = prefs.getBoolean(AppUtils.isKgKey);
                        if (isKg) {
                            weight = prefs.getInt(AppUtils.weightKey) + " kg";
                        } else {
                            weight = prefs.getInt(AppUtils.weightKey) + " lb";
                        }
                        String mealtype = String.valueOf(prefs.getInt(AppUtils.mealTypeKey));
                        String agerange = "0";
                        String countryname = prefs.getString(AppUtils.countryIdKey);
                        String statename = prefs.getString(AppUtils.stateIdKey);
                        String cityname = prefs.getString(AppUtils.cityIdKey);
                        String fcmtoken = prefs.getString(AppUtils.fcmTokenKey);
                        String facebook = "";
                        String photo = photoUrl;
                        String googleid = EarnFragment.this.googleId;
                        // The goal is a fixed text, and the nickname travels as the invite code.
                        // registerUser maps both to other form fields.
                        String btntxt = "belly fay";
                        String Inviteedcode = nickname;
                        registerUser(fistname, lastname, useremail, "0", gender, age, height, weight, mealtype, agerange, countryname, statename, cityname, fcmtoken, facebook, googleid, photo, btntxt, Inviteedcode);
                    } else {
                        // A known account gets its id, email and names saved right away. The
                        // remaining profile strings are then parsed and stored by saveProfile.
                        prefs.putString(AppUtils.userIdKey, dataist.getUserId());
                        prefs.putString(AppUtils.userEmailKey, dataist.getEmail());
                        prefs.putString(AppUtils.userFirstNameKey, dataist.getFirstName());
                        prefs.putString(AppUtils.userLastNameKey, dataist.getLastName());
                        String userid = dataist.getUserId();
                        String age = dataist.getAge();
                        String gender = dataist.getGender();
                        String height = dataist.getHeight();
                        String weight = dataist.getWeight();
                        String meal = dataist.getMealType();
                        saveProfile(userid, age, gender, height, weight, meal);
                    }
                }

                @Override
                public void onFailure(Call<LoginData> call, Throwable t) {
                    setLoggedIn(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stores a server profile, parsing the unit suffixes. "170 cm" sets isCmKey and stores 170.0.
     * "5.7 ft" splits at the dot into 5 and 7, then stores 5.7; "5.11 ft" stores 5.11. "70 kg" and
     * "154 lb" store 70 and 154 with isKgKey set to match.
     */
    public void saveProfile(String userid, String age, String gender, String height, String weight, String meal) {
        try {
            prefs.putString(AppUtils.userIdKey, (userid));
            prefs.putInt(AppUtils.ageKey, (Integer.parseInt(age)));
            prefs.putString(AppUtils.genderKey, (gender));
            if (height.contains("cm")) {
                prefs.putBoolean(AppUtils.isCmKey, true);
                String height2 = height.replace(" cm", "");
                prefs.putFloat(AppUtils.heightKey, (Float.parseFloat(height2)));
            } else {
                // A feet height without a dot makes indexOf return −1, so substring throws. The
                // catch then logs the error, while the id, age and gender written above stay
                // saved.
                int pos1 = height.indexOf(".");
                int ft = Integer.parseInt(height.substring(0, pos1));
                String str2 = height.substring(pos1);
                String f2 = str2.replace(".", "");
                String f3 = f2.replace(" ft", "");
                int in = Integer.parseInt(f3);

                prefs.putBoolean(AppUtils.isCmKey, false);

                String totalH = ft + "." + in;
                prefs.putFloat(AppUtils.heightKey, (Float.parseFloat(totalH)));
            }
            // The weight must be a whole number. "70.5 kg" throws in parseInt and is caught, after
            // isKgKey and the height have already been written.
            if (weight.contains("kg")) {
                prefs.putBoolean(AppUtils.isKgKey, true);
                String weight2 = weight.replace(" kg", "");
                prefs.putInt(AppUtils.weightKey, (Integer.parseInt(weight2)));
            } else {
                prefs.putBoolean(AppUtils.isKgKey, false);
                String weight2 = weight.replace(" lb", "");
                prefs.putInt(AppUtils.weightKey, (Integer.parseInt(weight2)));
            }
            // Only "Veg", "Non-Veg" and "Vegan" map to 1, 2 and 3. Any other meal text leaves
            // mealTypeKey unchanged.
            if (meal.equals("Veg")) {
                prefs.putInt(AppUtils.mealTypeKey, 1);
            } else if (meal.equals("Non-Veg")) {
                prefs.putInt(AppUtils.mealTypeKey, 2);
            } else if (meal.equals("Vegan")) {
                prefs.putInt(AppUtils.mealTypeKey, 3);
            }
        } catch (Exception e) {
            Log.e("ploginerror", "" + e.getMessage());
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The static timer is cancelled and nulled, so the next onViewCreated can start a fresh
        // countdown. The pending loading-dialog checks and the native-ad retry are removed, so
        // none of them runs against the destroyed view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (adTimeoutHandler != null) {
            adTimeoutHandler.removeCallbacks(adTimeoutRunnable);
        }
        if (retryHandler != null) {
            retryHandler.removeCallbacks(retryRunnable);
        }
        adRetryHandler.removeCallbacks(adRetryRunnable);
        super.onDestroyView();
    }
}
