/*
 * Hosts the coin-center screen: it shows the user's coin balance, login state and avatar, and an
 * earn and a redeem tab in a ViewPager. It also offers rate, share, invite and watch-a-rewarded-ad
 * actions that credit coins. Coin totals, login flags, names and the ad count live in PrefsStore;
 * handlers read and write them there, then push the balance into static TextViews held by this
 * class, Activity_Home, EarnFragment and Activity_ChangeHome. onCreateView inflates the layout,
 * onViewCreated creates prefs and wires the views and dialogs, and onStart and onResume depend on
 * that having run. Google sign-in, silent or interactive, ends in processSignInResult, which
 * stores the account, sends the profile to the server on first login through submitUserProfile,
 * and updates the header.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.github.abdularis.civ.AvatarImageView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.smarteist.autoimageslider.SliderView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_ChangeHome;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Home;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Invite;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.badgesANDlederbord.BadgeAndLeaderbordActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Usertoken;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.util.IOUtils;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.CallbackManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CoinCenterFragment extends Fragment implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * Created in onViewCreated; onStart, onResume and most click handlers dereference it, so none
     * of them may run before the view has been created.
     */
    public PrefsStore prefs;
    /**
     * Static so other classes and later lifecycle calls can reach the balance label; it is
     * reassigned each time onViewCreated runs and so holds the view from the latest creation.
     */
    public static TextView pointsLabel;
    public String language;
    /**
     * Main-thread handlers for the two-stage wait while a rewarded ad loads: timeoutRunnable runs
     * after 3000 ms and, if the ad is still not ready, schedules retryRunnable 2000 ms later. Both
     * are recreated on each wait and removed when the loading dialog is cancelled.
     */
    public Handler timeoutHandler;
    public Handler retryHandler;
    public Context context;
    public View rootView;
    public ImageView adImageView;
    public TextView adCounterView,adCountView;
    /**
     * Set by the load callbacks in loadRewardedAd. adFailedToLoad is reset to false at the start
     * of each new load, and the watch-ad click uses it to give up at once instead of showing the
     * loading dialog.
     */
    public boolean adLoadSucceeded;
    public boolean adFailedToLoad;
    public ImageView badgeButton;
    /**
     * Request code for the interactive Google sign-in started by loginButton; onActivityResult
     * uses it to tell that result apart from the ones it forwards to callbackManager.
     */
    static final int RC_SIGN_IN2 = 9001;
    public RewardedAd rewardedAd;
    public Dialog adLoadingDialog;
    public GoogleSignInAccount signInAccount;
    public CallbackManager callbackManager;
    /**
     * Copy of the persisted rewarded-ad count; it is re-read from prefs on every watch-ad click
     * and compared against the cap of 5.
     */
    public int dailyAdCount;

    /**
     * Filled by processSignInResult: userId gets the display name, accountName the email,
     * accountIdToken the account id, accountNumericId the photo URL as text, givenName the given
     * name and emailAddress the family name.
     */
    public String userId;
    public String accountName;
    public String accountIdToken;
    public String accountNumericId;
    public String givenName;
    public String emailAddress;
    /**
     * Set by processSignInResult to cm or ft and kg or lb just before it calls submitUserProfile,
     * which sends them as heightP and weightP, so they have to be assigned before that call.
     */
    public String heightUnit,weightUnit;
    /**
     * Guest display name: the stored nickname value, or the localized login string when that value
     * is empty; shown in the header whenever no login is stored.
     */
    public String nickname;
    public Runnable timeoutRunnable;
    public Runnable retryRunnable;
    public SheetDialog exitDialog;
    /**
     * Parallel lists read by CoinPagerAdapter: the title at index i labels the fragment at index
     * i, so both have to be appended in the same order.
     */
    public ArrayList<String> tabTitles = new ArrayList<>();
    public ArrayList<Fragment> tabFragments = new ArrayList<>();
    /**
     * Static like pointsLabel so updateSignInUi and updateProfileAvatar reach the current header
     * views; reassigned on each onViewCreated.
     */
    public static TextView profileNameView,loginButton;
    public static AvatarImageView profileAvatar;
    /**
     * Returns a fresh fragment; the state it needs is built later in onViewCreated from prefs and
     * Activity_Home's static fields.
     */
    public static CoinCenterFragment newInstance(GoogleApiClient mGoogleApiHelper, DrawerLayout sideMenu, int sd) {
        CoinCenterFragment homeFragment = new CoinCenterFragment();
        return homeFragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        FirebaseInstanceId.getInstance().getToken();
    }

    @Override
    public void onResume() {
        super.onResume();
        try{
            // A stored newBlogsKey of 1 marks pending new content: the ad icon plays its frame
            // animation and the counter shows 1. Any other value hides the counter, rewrites the
            // key to 0 and shows the idle icon. The whole method sits in one try block, so an
            // exception in any step silently skips every step after it.
            if(prefs.getInt(AppUtils.newBlogsKey) == 1){
                adImageView.setBackgroundResource(R.drawable.adsanimationtwo);
                AnimationDrawable walkAnim = (AnimationDrawable) adImageView.getBackground();
                walkAnim.start();
                adCounterView.setVisibility(View.VISIBLE);
                adCounterView.setText(String.valueOf(1));
            }
            else {
                adCounterView.setVisibility(View.GONE);
                prefs.putInt(AppUtils.newBlogsKey,0);
                adImageView.setBackgroundResource(R.drawable.ic_off);
            }

            FirebaseInstanceId.getInstance().getToken();
            // Re-reads the balance from prefs and writes it into all five coin labels, so a change
            // made on another screen or by an ad reward appears when this fragment resumes.
            int updateReferralCoins = prefs.getInt(AppUtils.appCoinsKey);
            Activity_Home.coinsLabel.setText(String.valueOf(updateReferralCoins));
            pointsLabel.setText(String.valueOf(updateReferralCoins));
            Log.e("centercoin",String.valueOf(updateReferralCoins));
            Activity_Home.coinsText.setText(String.valueOf(updateReferralCoins));
            EarnFragment.coinsText.setText(String.valueOf(updateReferralCoins));
            Activity_ChangeHome.pointsText.setText(String.valueOf(updateReferralCoins));

            // Only a user already marked as logged in is re-checked. silentSignIn may finish at
            // once (opr.isDone) or later through the callback, and both paths end in
            // processSignInResult.
            if(prefs.getBoolean(AppUtils.isLoginKey)){

                OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(Activity_Home.googleApiClient);
                if (opr.isDone()) {
                    Log.e("Login_Result","Yayy!");
                    GoogleSignInResult result = opr.get();
                    processSignInResult(result);
                } else {
                    opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                        @Override
                        public void onResult(GoogleSignInResult result) {
                            processSignInResult(result);
                        }
                    });
                }
            }

        }
        catch (Exception e){

        }
    }

    /**
     * Builds, but does not show, the dialog used while the watch-ad click waits for a rewarded ad;
     * onViewCreated calls it once before any click can show it.
     */
    public void setupAdLoadingDialog() {
        adLoadingDialog = new Dialog(context);
        Objects.requireNonNull(adLoadingDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The no-title feature has to be requested before setContentView, which is why this call
        // comes before the layout is set.
        adLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside does not dismiss the dialog, but the back key can still cancel it, and
        // a cancel triggers the listener below.
        adLoadingDialog.setCanceledOnTouchOutside(false);
        adLoadingDialog.setContentView(R.layout.dialog_adloading);

        LottieAnimationView animationView = adLoadingDialog.findViewById(R.id.lotti);
        animationView.setAnimation("adloadanim.json");
        animationView.playAnimation();
        animationView.loop(true);

        // Copies the current window attributes and changes only the size to wrap content, so the
        // dialog fits the animation instead of filling the width.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(adLoadingDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        adLoadingDialog.getWindow().setAttributes(layoutParams);

        // Cancelling removes both pending runnables so no ad opens after the user backed out; the
        // null checks cover a cancel that happens before any wait was scheduled.
        adLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (timeoutHandler != null) {
                    timeoutHandler.removeCallbacks(timeoutRunnable);
                }
                if (retryHandler != null) {
                    retryHandler.removeCallbacks(retryRunnable);
                }
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();

        // Same silent sign-in check as onResume, run when the fragment starts; prefs is already
        // set because onViewCreated runs before onStart. Any exception is caught and ignored.
        if(prefs.getBoolean(AppUtils.isLoginKey)){

            try {
                FirebaseInstanceId.getInstance().getToken();

                OptionalPendingResult<GoogleSignInResult> opr = Auth.GoogleSignInApi.silentSignIn(Activity_Home.googleApiClient);
                if (opr.isDone()) {
                    Log.e("Login_Result", "Yayy!");
                    GoogleSignInResult result = opr.get();
                    processSignInResult(result);
                } else {
                    opr.setResultCallback(new ResultCallback<GoogleSignInResult>() {
                        @Override
                        public void onResult(GoogleSignInResult result) {
                            processSignInResult(result);
                        }
                    });
                }
            } catch (Exception e) {

            }
        }

    }



    /**
     * Builds the bottom sheet that the invite, rate, share and watch-ad rows all open; only the
     * close image is wired here, and it dismisses the sheet.
     */
    @SuppressLint("NewApi")
    public void setupExitDialog() {
        View customView = getLayoutInflater().inflate(R.layout.dialog_exit, null);
        exitDialog = new SheetDialog(context, R.style.SheetDialog);
        exitDialog.setContentView(customView);

        ImageView closeImage = customView.findViewById(R.id.imgclose);
        SliderView sliderView;
        sliderView = customView.findViewById(R.id.imageSlider);

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
            }
        });

    }

    /**
     * Opens this app's store details page with a view intent; when no activity can handle it,
     * startActivity throws ActivityNotFoundException and a toast is shown instead of crashing.
     */
    public void openPlayStorePage() {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Central setup: creates context and prefs and applies the saved locale. It then builds the
     * tab lists, toolbar styling, icons, header login state, both dialogs, the first rewarded-ad
     * load, all click handlers and the pager. context and prefs come first because nearly every
     * later step uses them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        prefs = new PrefsStore(context);
        language = prefs.getString(AppUtils.languageKey);
        AppUtils.setAppLocale(context,language);
        tabTitles.add(getActivity().getResources().getString(R.string.earn));
        tabTitles.add(getActivity().getResources().getString(R.string.redeem));

        // Earn is added at index 0 and Redeem at index 1, matching the order of the titles added
        // above.
        tabFragments.add(EarnFragment.newInstance(pointsLabel, Activity_Home.googleApiClient));
        tabFragments.add(RedeemFragment.newInstance());

        profileNameView = view.findViewById(R.id.profilename);

        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout)view.findViewById(R.id.collapsingToolbar);
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.fontr_r);
        collapsingToolbarLayout.setCollapsedTitleTypeface(typeface);
        collapsingToolbarLayout.setExpandedTitleTypeface(typeface);
        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.BLACK);
        collapsingToolbarLayout.setBackgroundResource(R.color.scolor2);
        collapsingToolbarLayout.setContentScrimResource(R.color.scolor2);
        collapsingToolbarLayout.setStatusBarScrimResource(R.color.scolor2);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.AppBarExpanded);
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.AppBarCollapsed);
        AppBarLayout appbar = (AppBarLayout)view.findViewById(R.id.appbar);
        ImageView menuIcon = view.findViewById(R.id.ivmenu);
        ImageView adTextIcon = view.findViewById(R.id.btnadtext);
        ImageView shopIcon = view.findViewById(R.id.ivshop);
        TextView mTitle = view.findViewById(R.id.tvtext);


        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Switches the header to its collapsed look once the visible toolbar height drops
                // below twice the minimum height. Example: height 600 and minimum 56 give a
                // threshold of 112; at verticalOffset -500 the remaining 100 is below it, so the
                // icons turn white and the title shows; at -400, with 200 left, the icons stay
                // black and the title is hidden.
                if ((collapsingToolbarLayout.getHeight() + verticalOffset) < (ViewCompat.getMinimumHeight(collapsingToolbarLayout) * 2)) {
                    mTitle.setTextColor(Color.WHITE);
                    menuIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                    adTextIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                    mTitle.setVisibility(View.VISIBLE);
                } else {
                    mTitle.setTextColor(Color.WHITE);
                    menuIcon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
                    adTextIcon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
                    mTitle.setVisibility(View.GONE);
                }
            }
        });



        // The badge button plays its frame animation and opens BadgeAndLeaderbordActivity; the try
        // block ignores any failure here so the rest of setup still runs.
        try {
            badgeButton = view.findViewById(R.id.btnbadge);
            badgeButton.setBackgroundResource(R.drawable.coinanimation);
            AnimationDrawable walkAnim = (AnimationDrawable) badgeButton.getBackground();
            walkAnim.start();
            badgeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), BadgeAndLeaderbordActivity.class);
                    startActivity(intent);
                }
            });

        } catch (Exception e) {

        }


        // Loads each file under anims/storegif as a GIF into the same shopIcon. With several
        // files, each later Glide request into that view replaces the earlier one, so the icon
        // ends up showing the last file listed. A failure is logged and leaves the icon without
        // its GIF.
        AssetManager manager = context.getAssets();
        try {
            String[] fileList = manager.list("anims/storegif");

            for (String binFile : fileList) {
                InputStream is = manager.open("anims/storegif/" + binFile);
                byte[] bytes = IOUtils.readInputStreamFully(is);
                Bitmap bimage = BitmapFactory.decodeStream(is);
                Glide.with(context).asGif().load(bytes).into(shopIcon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        shopIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MaleAppstoreActivity.class);
                startActivity(intent);
            }
        });


        // Opens Activity_Home's drawer from the start edge; any exception thrown while doing so is
        // swallowed.
        menuIcon.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {

                try{
                    Activity_Home.drawerLayout.openDrawer(Gravity.START);
                }
                catch (Exception e){}

            }
        });

        // btnadtext is the same view as adTextIcon above, so the collapse tint and this click
        // share it. A tap clears the pending-content marker by writing newBlogsKey 0, hides the
        // counter and moves Activity_Home's pager and tab to position 0.
        adImageView = view.findViewById(R.id.btnadtext);
            adCounterView = view.findViewById(R.id.txtcounter);
            adCounterView.setVisibility(View.GONE);
            adImageView.setBackgroundResource(R.drawable.ic_off);
            adImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adCounterView.setVisibility(View.GONE);
                    adImageView.setBackgroundResource(R.drawable.ic_off);
                    prefs.putInt(AppUtils.newBlogsKey,0);
                    Activity_Home.viewPager.setCurrentItem(0);
                    Activity_Home.selectTab(0);

                }
            });

            // Shows the stored coin balance in the header label. It also caches the login button
            // and avatar in their static fields, because the login-state branch below uses them.
            int referralCoins = prefs.getInt(AppUtils.appCoinsKey);
            Log.e("sdnsnsnfdbfn",String.valueOf(referralCoins));
            pointsLabel = view.findViewById(R.id.tv_cointcenterpoints);
            pointsLabel.setText(String.valueOf(referralCoins));
            loginButton = view.findViewById(R.id.btnlogin);
            profileAvatar = view.findViewById(R.id.profile_image);


        try {
            // Falls back to the localized login string when the stored nickname is empty; if
            // reading it throws, the catch leaves nickname as it was.
            nickname =   prefs.getString("nickname");

            if (nickname.isEmpty()) {
                nickname = getActivity().getResources().getString(R.string.login);
            }
        }
        catch (Exception e){

        }


        // Three header states. Google login shows first and last name joined with no separator
        // (Ann and Lee give AnnLee) and hides both login buttons. Facebook login does the same
        // with the Facebook name keys. Otherwise the guest nickname, the default avatar and
        // visible login buttons appear.
        if(prefs.getBoolean(AppUtils.isLoginKey)){
            Log.e("username",prefs.getString(AppUtils.userFirstNameKey) + prefs.getString(AppUtils.userLastNameKey));
            String myAge = prefs.getString(AppUtils.userFirstNameKey) + prefs.getString(AppUtils.userLastNameKey);
            Log.e("username",myAge);
            Activity_Home.nameText.setText(myAge);

            try {
                profileNameView.setText(prefs.getString(AppUtils.userFirstNameKey) + prefs.getString(AppUtils.userLastNameKey));
            }
            catch (Exception e){

            }

            Activity_Home.actionButton.setVisibility(View.GONE);
            loginButton.setVisibility(View.GONE);
        }
        else if(prefs.getBoolean(AppUtils.isFacebookLoginKey)){
            String fullname = prefs.getString(AppUtils.userFbFirstNameKey)+ prefs.getString(AppUtils.userFbLastNameKey);
            Log.e("coinUSERFBFIRSTNAME1",prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userLastNameKey));
            Log.e("username",fullname);
            Activity_Home.nameText.setText(fullname);
            try {
                profileNameView.setText(fullname);
            }
            catch (Exception e){

            }
            Activity_Home.actionButton.setVisibility(View.GONE);
            loginButton.setVisibility(View.GONE);
        }
        else {
            loginButton.setText(getActivity().getResources().getString(R.string.login));
            profileNameView.setText(nickname);
            profileAvatar.setState(2);
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(FitnessApplication.getInstance())
                    .load(R.drawable.img_profile)
                    .apply(requestOptions)
                    .into(profileAvatar);
            Activity_Home.actionButton.setText(getActivity().getResources().getString(R.string.login));
            Activity_Home.nameText.setText(nickname);
            loginButton.setVisibility(View.VISIBLE);
            Activity_Home.actionButton.setVisibility(View.VISIBLE);
        }




        // For a logged-in user a tap only resets the avatar to the default image. Otherwise it
        // starts the Google sign-in screen, whose result comes back to onActivityResult under
        // RC_SIGN_IN2.
        loginButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(prefs.getBoolean(AppUtils.isLoginKey)) {
                            profileAvatar.setState(2);
                            RequestOptions requestOptions = new RequestOptions()
                                     .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                            Glide.with(FitnessApplication.getInstance())
                                    .load(R.drawable.img_profile)
                                    .apply(requestOptions)
                                    .into(profileAvatar);

                        }
                        else {
                            Intent intent = Auth.GoogleSignInApi.getSignInIntent(Activity_Home.googleApiClient);
                            startActivityForResult(intent, RC_SIGN_IN2);
                        }




                    }
                });

        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewpager);

        LinearLayout earnLayout = view.findViewById(R.id.layoutearn);
        LinearLayout redeemLayout = view.findViewById(R.id.layoutredeem);
        LinearLayout inviteLayout = view.findViewById(R.id.layinvite);
        LinearLayout rateLayout = view.findViewById(R.id.layrate);
        LinearLayout watchaddLayout = view.findViewById(R.id.laywatchad);
        LinearLayout shareLayout = view.findViewById(R.id.layshare);
        // The dialogs are built before any click handler can show them, and the first rewarded-ad
        // load starts now, so an ad may already be loaded by the time the user taps watch.
        setupExitDialog();
        dailyAdCount = prefs.getInt(AppUtils.rewardAdCountKey);
        setupAdLoadingDialog();
        loadRewardedAd();
        TextView inviteButton = view.findViewById(R.id.btninvite);
        TextView watchaddButton = view.findViewById(R.id.btnwatchad);
        TextView shareButton = view.findViewById(R.id.btnshare);
        TextView rateButton = view.findViewById(R.id.btnrate);
         adCountView = view.findViewById(R.id.tvadcount);

        // Credits 5 coins as soon as the button is tapped, then opens the store page; a balance of
        // 20 becomes 25. The labels are not refreshed here; onResume shows the new total when the
        // user returns.
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int referralCoins = prefs.getInt(AppUtils.appCoinsKey);
                int updateReferralCoins = referralCoins + 5;
                prefs.putInt(AppUtils.appCoinsKey,updateReferralCoins);
                openPlayStorePage();
            }
        });



        inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), Activity_Invite.class);
                startActivity(intent);
            }
        });


        // With 4 ads recorded a tap proceeds, and a reward raises the count to 5, after which
        // every tap shows the try-tomorrow toast. Below the cap a loaded ad is shown at once.
        // After a failed load the tap restarts loading and asks the user to retry. Otherwise the
        // loading dialog is shown while the code waits.
        watchaddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailyAdCount = prefs.getInt(AppUtils.rewardAdCountKey);
                if(dailyAdCount < 5) {
                    if (rewardedAd != null && rewardedAd.isLoaded()) {
                        showRewardedAdIfReady();
                    } else {
                        if (adFailedToLoad) {
                            loadRewardedAd();
                            Toast.makeText(context,"Please Try After Some Time",Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Waits up to 5 seconds in two steps: after 3000 ms a ready ad is shown;
                        // if none is ready, a retry 2000 ms later closes the dialog and shows
                        // either the ad or a retry toast. The handlers and runnables are kept in
                        // fields so that cancelling the dialog can remove them.
                        if (adLoadingDialog != null) {
                            adLoadingDialog.show();
                            timeoutHandler = new Handler(Looper.getMainLooper());
                            timeoutRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    if (rewardedAd != null && rewardedAd.isLoaded()) {
                                        adLoadingDialog.dismiss();
                                        showRewardedAdIfReady();
                                    } else {
                                        retryHandler = new Handler(Looper.getMainLooper());
                                        retryRunnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                adLoadingDialog.dismiss();
                                                if (rewardedAd != null && rewardedAd.isLoaded()) {
                                                    showRewardedAdIfReady();
                                                } else {
                                                    Toast.makeText(context,"Please Try After Some Time",Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        };

                                        retryHandler.postDelayed(retryRunnable, 2000);
                                    }
                                }
                            };
                            timeoutHandler.postDelayed(timeoutRunnable, 3000);
                        }
                    }
                }
                else {
                    Toast.makeText(context,"Please Try Tomorrow",Toast.LENGTH_SHORT).show();
                }
                }
        });

        // Same 5-coin credit as the rate button, given on the tap, then hands off to
        // shareReferralCode with the fragment's context.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int referralCoins = prefs.getInt(AppUtils.appCoinsKey);
                int updateReferralCoins = referralCoins + 5;
                prefs.putInt(AppUtils.appCoinsKey,updateReferralCoins);
                shareReferralCode(getContext());
            }
        });


            // The adapter gets the child fragment manager because the earn and redeem pages are
            // nested inside this fragment; any failure here leaves the pager without tabs.
            TabLayout tabLayout = view.findViewById(R.id.catetab);
            try {
                viewPager.setAdapter(new CoinPagerAdapter(getChildFragmentManager()));
                tabLayout.setupWithViewPager(viewPager);
            } catch (Exception e) {

            }


        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();




        try {
            nickname =   prefs.getString("nickname");

            if (nickname.isEmpty()) {
                nickname = getActivity().getResources().getString(R.string.login);
            }
        }
        catch (Exception e){

        }

        // Tapping any of the four rows (invite, rate, share, watch ad) opens the same bottom
        // sheet; the separate buttons wired above perform the actual actions.
        inviteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.show();
            }
        });



        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.show();
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.show();
            }
        });

        watchaddLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.show();
            }
        });




    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Handled only while no Google login is stored: the sign-in request code is parsed into a
     * GoogleSignInResult and processed, and every other code is passed to callbackManager for the
     * Facebook SDK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(!prefs.getBoolean(AppUtils.isLoginKey)) {
            if (requestCode == RC_SIGN_IN2) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                processSignInResult(result);
            } else {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }



    /**
     * Posts the profile as a JSON string with a bearer token and, when a response arrives, stores
     * the returned token, coin balance and user id. Arguments are mapped by position: the first
     * three go to first_name, last_name and email, which matches processSignInResult passing first
     * name, last name and email in that order. heightUnit, weightUnit and language come from
     * fields, so they have to be set beforehand.
     */
    public void submitUserProfile(String name, String email, String name1, String phone, String gender, String age, String heightP, String weightP, String userType, String paid, String c, String s, String ci, String fcmToken, String fb, String google, String userImage, String goal) {
        final String authToken = prefs.getString(AppUtils.authTokenKey);
        final int appNumber = prefs.getInt("appnumber");
        String appKey = prefs.getString(AppUtils.newFemaleFitnessKey);

        final ApiService getService = ApiClient.buildTertiaryClient().create(ApiService.class);

        try {
            final JSONObject jsonBody = new JSONObject();
            jsonBody.put("device_id", prefs.getString("device_id"));
            jsonBody.put("first_name", name);
            jsonBody.put("last_name", email);
            jsonBody.put("email", name1);
            jsonBody.put("mobile_number", phone);
            jsonBody.put("gender", gender);
            jsonBody.put("age", age);
            jsonBody.put("height", heightP);
            jsonBody.put("heightP",heightUnit);
            jsonBody.put("weight", weightP);
            jsonBody.put("weightP",weightUnit);
            jsonBody.put("user_type_id", userType);
            jsonBody.put("paid_status", paid);
            jsonBody.put("country", c);
            jsonBody.put("state", s);
            jsonBody.put("city", ci);
            jsonBody.put("fcm_token", fcmToken);
            jsonBody.put("facebook", fb);
            jsonBody.put("google", google);
            jsonBody.put("user_image", userImage);
            jsonBody.put("goal", goal);
            jsonBody.put("langauge",language);
            jsonBody.put("app_number", appNumber);
            jsonBody.put("skip", false);

            Call<Usertoken> tertiaryModelCall = getService.getUser(jsonBody.toString(), "Bearer " + authToken);
            tertiaryModelCall.enqueue(new Callback<Usertoken>() {
                @Override
                public void onResponse(Call<Usertoken> call, Response<Usertoken> response) {
                    // Any problem reading the body, such as a missing body or docs, is caught and
                    // ignored. The token is saved before the coins and user id, so a failure
                    // partway through can leave only part of the data written.
                    try {
                        Usertoken usertoken = response.body();

                        Usertoken.Docs docs = usertoken.getDocs();
                        String firstName = docs.getF_name();
                        prefs.putString(AppUtils.authTokenKey,usertoken.token);
                        int coinsInt = docs.getCoin();
                        prefs.putInt(AppUtils.appCoinsKey,coinsInt);
                        String userId = docs.getId();
                        prefs.putString(AppUtils.authUserIdKey,userId);

                        List<String> results = docs.getGoal();
                        for(int i = 0; i < results.size(); i++)
                        {
                            String goalData = results.get(i);
                        }
                        String userName = docs.getF_name();
                    }
                    catch (Exception e){

                    }


                }

                // Network failures are ignored, so prefs keep the previous token and balance.
                @Override
                public void onFailure(Call<Usertoken> call, Throwable t) {

                }
            });

            //End of App data submission.

        } catch (final JSONException e) {
            // If building the body throws, the request is never sent and only the stack trace is
            // logged.
            e.printStackTrace();
        }


    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }


    /**
     * Only inflates the layout and passes it to StatusBarHelper for tinting; the returned rootView
     * is the view onViewCreated later receives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_coincenter,container,false);
        new StatusBarHelper(this).tint(this,rootView,R.color.scolor2);
        return rootView;
    }

    /**
     * Serves tabFragments in list order, with titles from tabTitles. getCount equals the fragment
     * list size, so with the two pages added in onViewCreated the valid positions are 0 and 1.
     */
    public class CoinPagerAdapter extends FragmentPagerAdapter {

        @SuppressLint("WrongConstant")
        public CoinPagerAdapter(FragmentManager fm) {
            super(fm, 1);
        }

        @Override
        public Fragment getItem(int position) {
            if(position == 2){
                Log.e("postion", String.valueOf(position));
            }
            Log.e("postionpostion", String.valueOf(position));
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            return tabFragments.size();
        }

        @Override
        public String getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }
    /**
     * On success it copies the Google account into fields and prefs and gathers the stored profile
     * values. It sends them to the server only if no login was stored yet, then marks the UI as
     * logged in and sets the avatar. On failure updateSignInUi(false) switches to the Facebook or
     * guest view.
     */
    public final void processSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {

            GoogleSignInAccount acct = result.getSignInAccount();
            this.signInAccount = acct;
             userId = Objects.requireNonNull(acct).getDisplayName();
            accountName = acct.getEmail();
            accountIdToken = acct.getId();
            // String.valueOf turns a missing photo URL into the text null, which
            // updateProfileAvatar checks for so that it shows an initial instead of loading an
            // image.
            accountNumericId = String.valueOf(acct.getPhotoUrl());
            givenName = acct.getGivenName();
            emailAddress = acct.getFamilyName();
            // Read before updateSignInUi(true) sets the flag, so the server call happens only on
            // the first successful sign-in, not on each silent re-check from onStart or onResume.
            boolean isUserLoggedIn = prefs.getBoolean(AppUtils.isLoginKey);
            /// storing user details
            prefs.putString(AppUtils.userEmailKey,accountName);
            prefs.putString(AppUtils.userFirstNameKey,givenName);
            prefs.putString(AppUtils.userLastNameKey,emailAddress);
            prefs.putString(AppUtils.userImageKey,accountNumericId);
            String firstName = givenName;
            String lastName = emailAddress;
            String email = accountName;
            String mobile = "";
            String gender = prefs.getString(AppUtils.genderKey);
            String age = String.valueOf(prefs.getInt(AppUtils.ageKey));
            String height = null;
            // Height is the stored float in both branches; only the unit label depends on isCmKey.
            // Weight below is likewise the stored int, with a kg or lb label.
            if (prefs.getBoolean(AppUtils.isCmKey)) {
                height = String.valueOf(prefs.getFloat(AppUtils.heightKey));
                heightUnit = "cm";

            }
            else {
                height = String.valueOf(prefs.getFloat(AppUtils.heightKey));
                heightUnit = "ft";
            }
            String weight = null;
            if (prefs.getBoolean(AppUtils.isKgKey)) {
                weight = String.valueOf(prefs.getInt(AppUtils.weightKey));
                weightUnit = "kg";

            }
            else {
                weight = String.valueOf(prefs.getInt(AppUtils.weightKey));
                weightUnit = "lb";
            }
            String userTypeId = "";
            String isPaid = "";
            String country = prefs.getString(AppUtils.countryIdKey);
            String state = prefs.getString(AppUtils.stateIdKey);
            String city = prefs.getString(AppUtils.cityIdKey);
            String fcmToken = prefs.getString(AppUtils.fcmTokenKey);
            String facebook = "";
            String google = accountIdToken;
            String userImage = accountNumericId;
            // Strips every [ and ] from the list's string form, so a form like [a, b] becomes a, b
            // before it is sent as the goal field.
            String goal = prefs.getList(AppUtils.goalListKey).toString().toString().replaceAll("\\[|\\]","");


            if(!isUserLoggedIn) {
                submitUserProfile(firstName, lastName, email, mobile, gender, age, height, weight, userTypeId, isPaid, country, state, city, fcmToken, facebook, google, userImage, goal);
            }



            updateSignInUi(true);

            updateProfileAvatar(userId,accountNumericId);
        } else {
            updateSignInUi(false);
        }
    }

    /**
     * Starts a new load only when there is no ad or the current one is not ready, so calling it
     * while an ad is loaded keeps that ad. Clearing adFailedToLoad first makes the new attempt
     * count as pending until its callback reports.
     */
    public final void loadRewardedAd() {
        if (rewardedAd == null || !rewardedAd.isLoaded()) {
            adFailedToLoad = false;
            rewardedAd = new RewardedAd(context, AppUtils.emptyText4);
            RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {

                @Override
                public void onRewardedAdLoaded() {
                    adLoadSucceeded = true;
                }

                @Override
                public void onRewardedAdFailedToLoad(LoadAdError adError) {
                    super.onRewardedAdFailedToLoad(adError);
                    adFailedToLoad = true;
                }
            };
            rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        }
    }

    /**
     * Sends the stored referral code and the store link as plain text through ACTION_SEND, started
     * from the passed context rather than from the fragment.
     */
    public void shareReferralCode(Context context) {
        final String appPackageName = context.getPackageName();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Your Refferal Code : " + prefs.getString(AppUtils.userReferralKey) + "\n" + "1 Leg Pain relief : https://play.google.com/store/apps/details?id=evtevia.legpainexercise.fastlegpainrelief.exercise");
        sendIntent.setType("text/plain");
        context.startActivity(sendIntent);
    }

    /**
     * Does nothing if the ad is not loaded. The cast requires context to be an Activity, which is
     * the case when the fragment is attached to its hosting activity.
     */
    public final void showRewardedAdIfReady() {
        if (rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback =
                    new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            // Ad opened.
                        }

                        // Closing the ad starts loading the next one, so a later tap may find an
                        // ad ready.
                        @Override
                        public void onRewardedAdClosed() {
                            // Ad closed.
                            loadRewardedAd();
                        }

                        // Each earned reward adds 5 coins and raises the persisted ad count, then
                        // shows progress: a count going from 2 to 3 displays Completed 3/5 video.
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            int referralCoins = prefs.getInt(AppUtils.appCoinsKey);
                            int updateReferralCoins = referralCoins + 5;
                            prefs.putInt(AppUtils.appCoinsKey,updateReferralCoins);

                            int updateRewardedAdCount = prefs.getInt(AppUtils.rewardAdCountKey) + 1;
                            prefs.putInt(AppUtils.rewardAdCountKey,updateRewardedAdCount);
                            String text = "Completed " + updateRewardedAdCount +"/5 video";
                            adCountView.setText(text);

                        }

                        // Reloads after the toast, so the next tap starts from a fresh attempt
                        // instead of the ad that failed.
                        @Override
                        public void onRewardedAdFailedToShow(AdError adError) {
                            super.onRewardedAdFailedToShow(adError);
                            Toast.makeText(context,"Please Wait There is No Ad To Show",Toast.LENGTH_SHORT).show();
                            loadRewardedAd();
                        }
                    };
            rewardedAd.show((Activity)context, adCallback);
        }
    }

    /**
     * true stores the Google login flag and shows the stored name. false switches to the Facebook
     * profile when that flag is set; otherwise it removes the stored identity keys, clears the
     * login flag and restores the guest texts. Because a failed silent sign-in lands here with
     * false, a Google login that cannot be refreshed is cleared unless a Facebook login is stored.
     */
    public final void updateSignInUi(boolean isLogin) {
        if (isLogin) {

            prefs.putBoolean(AppUtils.isLoginKey,true);
            loginButton.setVisibility(View.GONE);
            Log.e("username",prefs.getString(AppUtils.userFirstNameKey) + prefs.getString(AppUtils.userLastNameKey));
            String fullname = prefs.getString(AppUtils.userFirstNameKey) + prefs.getString(AppUtils.userLastNameKey);
            try{
                Activity_Home.nameText.setText(fullname);
                profileNameView.setText(prefs.getString(AppUtils.userFirstNameKey) + prefs.getString(AppUtils.userLastNameKey));
            }
            catch (Exception e){

            }

        } else if(prefs.getBoolean(AppUtils.isFacebookLoginKey)) {
            String fbImage = prefs.getString(AppUtils.userFbImageKey);
            profileAvatar.setState(2);
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(FitnessApplication.getInstance())
                    .load(fbImage)
                    .apply(requestOptions)
                    .into(profileAvatar);
            String fullname = prefs.getString(AppUtils.userFbFirstNameKey)+ prefs.getString(AppUtils.userFbLastNameKey);
            Log.e("coinUSERFBFIRSTNAME",prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userFbLastNameKey));
            try{
                Activity_Home.nameText.setText(fullname);
                profileNameView.setText(fullname);
                loginButton.setVisibility(View.GONE);
                Activity_Home.actionButton.setVisibility(View.GONE);
            }
            catch (Exception e){

            }
        }
        else {
            loginButton.setVisibility(View.VISIBLE);
            Activity_Home.actionButton.setVisibility(View.VISIBLE);
            prefs.remove(AppUtils.userIdKey);
            prefs.remove(AppUtils.userEmailKey);
            prefs.remove(AppUtils.userFirstNameKey);
            prefs.remove(AppUtils.userLastNameKey);
            prefs.putBoolean(AppUtils.isLoginKey,false);
            loginButton.setText("Log in");
            profileNameView.setText(nickname);
            Activity_Home.nameText.setText(nickname);
            Activity_Home.actionButton.setText("Log in");
        }
    }

    /**
     * Sets the name, then either an initial or a loaded image. With no photo (null or the text
     * null) the avatar switches to state 1 and shows the first character, so Ann Lee gives A; an
     * empty name makes substring throw, which is caught and logged. Otherwise it switches to state
     * 2 and Glide loads the URL.
     */
    public void updateProfileAvatar(String username, String imageUrl) {

        profileNameView.setText(username);
        if (imageUrl == null || imageUrl.equals("null")) {

            try {
                profileAvatar.setState(1);
                profileAvatar.setAvatarBackgroundColor(getResources().getColor(R.color.endColor));
                String profileName = username.substring(0, 1);
                profileAvatar.setText(profileName);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } else {
            profileAvatar.setState(2);
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            Glide.with(FitnessApplication.getInstance())
                    .load(imageUrl)
                    .apply(requestOptions)
                    .into(profileAvatar);
        }
    }

}
