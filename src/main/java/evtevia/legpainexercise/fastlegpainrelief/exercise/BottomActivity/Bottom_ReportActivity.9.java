package evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.login.widget.LoginButton;
import com.github.abdularis.civ.AvatarImageView;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.gson.Gson;
import com.shawnlin.numberpicker.NumberPicker;
import com.yugansh.tyagi.smileyrating.SmileyRatingView;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Settings;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.LanguageApi;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ProgressItem;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ProgressModal;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApiResponse2;
import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.ActivityCallback;
import unnamed.AuthApi2;
import unnamed.BaseActivity;
import unnamed.CacheStrategy;
import unnamed.CallAdapterFactories;
import unnamed.ChartFragment;
import unnamed.CoinCenterFragment;
import unnamed.DietDataLoader;
import unnamed.ExerciseRepository;
import unnamed.FragmentTransaction2;
import unnamed.GoogleApiHelper;
import unnamed.GsonConverterFactory;
import unnamed.HistoryStore;
import unnamed.HttpClient;
import unnamed.ImageLoader;
import unnamed.LoggingInterceptor;
import unnamed.PrefsStore;
import unnamed.ProgressAdapter;
import unnamed.RequestOptions;
import unnamed.RestClient;
import unnamed.AlertDialog;
import unnamed.GsonBuilder;

public class Bottom_ReportActivity extends BaseActivity
    implements GoogleApiHelper.ConnectionCallbacks,
        GoogleApiHelper.ConnectionFailedListener, ActivityCallback {
  public static PrefsStore prefs;
  public static GoogleApiHelper bannerAdLoader;
  public static LinearLayout loginLayout;
  public static LinearLayout adHolder;
  public static TextView emptyLabel;
  public static Button actionButton;
  public static AvatarImageView avatarImage;
  public int animationDuration = 30;
  public ImageView iconImage;
  public RadioButton goalRadio;
  public RadioButton activityRadio;
  public LinearLayout bottomBarLayout;
  public TextView averageLabel;
  public TextView caloriesLabel;
  public LinearLayout bottomSectionLayout;
  public LinearLayout homeLayout;
  public boolean isKg = true;
  public Context context;
  public TextView customAdTitleText;
  public RadioButton goalRadio1;
  public RadioButton lbsDisplayValue;
  public RadioButton goalRadio2;
  public boolean adLoaded;
  public DietDataLoader goalStore;
  public int selectedGoal;
  public LinearLayout shareButton;
  public HistoryStore historyManager;
  public ArrayList<ProgressItem> progressItems;
  public ExerciseRepository chartModel;
  public String defaultUserName;
  public int kgValue;
  public int lbValue;
  public AlertDialog activeFragment;
  /**
   * One instance is reused, so the same runnable can be posted and removed again.
   */
  public final Runnable reloadRunnable = new DelayedSetup();
  public String languageCode;
  public RadioButton feetRadio;
  public RadioButton lbsRadio;
  public FrameLayout frameContainer;
  public ImageView adContentImage;
  public String languageName;
  public RadioButton persianButton;
  public RadioButton polishButton;
  public String pendingEmail;
  public String accountPhotoUrl;
  public boolean isBusy = false;
  public String accessToken;
  public ImageView backButton;

  public void showRatingDialog() {
    final Dialog dialog = new Dialog(context);
    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0x00000000));
    // The title feature has to be requested before setContentView, or Android throws.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_rateexperience);

    TextView btnOk = dialog.findViewById(R.id.btnok);
    TextView btnClose = dialog.findViewById(R.id.btnclose);
    TextView txtdesx = dialog.findViewById(R.id.txtdesx);
    TextView tvnexttime = dialog.findViewById(R.id.tvnexttime);
    final SmileyRatingView smiley_view = dialog.findViewById(R.id.smiley_view);


    RatingBar rating_bar = dialog.findViewById(R.id.rating_bar);
    // This runs before the change listener is attached, so resetting to zero never triggers a
    // reward.
    rating_bar.setRating(0);

    tvnexttime.setPaintFlags(tvnexttime.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    rating_bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
      @Override
      public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Stars 1 to 5 map to indices 0 to 4. A cleared bar (0 stars) gives -1, which matches no
        // case, so nothing is awarded or dismissed.
        setSelectedWeek (Bottom_ReportActivity.this,(int) (rating - 1));
        Log.d("Rating", String.valueOf(getSelectedWeek (Bottom_ReportActivity.this)));
        smiley_view.setSmiley(getSelectedWeek (Bottom_ReportActivity.this));
        int selectedWeek2 = getSelectedWeek (Bottom_ReportActivity.this);
        // Any rating rewards 100 coins; only the top rating takes the success path
        switch (selectedWeek2) {
          case 0: ;
            dialog.dismiss();
            onRatingDismissed();
            int coins = prefs.getInt(AppUtils.appCoinsKey);
            coins = coins + 100;
            prefs.putInt(AppUtils.appCoinsKey, coins);
            AppUtils.updateCoins(getActivityContext(Bottom_ReportActivity.this), String.valueOf(coins));
            prefs.putBoolean(AppUtils.rateDoneKey, true);
            // Hides the bottom bar once a rating has been recorded.
            bottomBarLayout.setVisibility(View.GONE);
            break;

          case 1: ;
            dialog.dismiss();
            onRatingDismissed();
            int coins1 = prefs.getInt(AppUtils.appCoinsKey);
            coins1 = coins1 + 100;
            prefs.putInt(AppUtils.appCoinsKey, coins1);
            AppUtils.updateCoins(getActivityContext(Bottom_ReportActivity.this), String.valueOf(coins1));
            prefs.putBoolean(AppUtils.rateDoneKey, true);
            bottomBarLayout.setVisibility(View.GONE);
            break;

          case 2: ;
            dialog.dismiss();
            onRatingDismissed();
            int coins2 = prefs.getInt(AppUtils.appCoinsKey);
            coins2 = coins2 + 100;
            prefs.putInt(AppUtils.appCoinsKey, coins2);
            AppUtils.updateCoins(getActivityContext(Bottom_ReportActivity.this), String.valueOf(coins2));
            prefs.putBoolean(AppUtils.rateDoneKey, true);
            bottomBarLayout.setVisibility(View.GONE);
            break;

          case 3: ;
            dialog.dismiss();
            onRatingDismissed();
            int coins3 = prefs.getInt(AppUtils.appCoinsKey);
            coins3 = coins3 + 100;
            prefs.putInt(AppUtils.appCoinsKey, coins3);
            AppUtils.updateCoins(getActivityContext(Bottom_ReportActivity.this), String.valueOf(coins3));
            prefs.putBoolean(AppUtils.rateDoneKey, true);
            bottomBarLayout.setVisibility(View.GONE);
            break;

          // Only a full five-star rating reaches onRatingSuccess. Every other rating still pays
          // the same 100 coins and sets rateDoneKey, so the dialog's reward does not depend on the
          // score.
          case 4: ;
            dialog.dismiss();
            onRatingSuccess();
            int coins4 = prefs.getInt(AppUtils.appCoinsKey);
            coins4 = coins4 + 100;
            prefs.putInt(AppUtils.appCoinsKey, coins4);
            AppUtils.updateCoins(getActivityContext(Bottom_ReportActivity.this), String.valueOf(coins4));
            prefs.putBoolean(AppUtils.rateDoneKey, true);
            bottomBarLayout.setVisibility(View.GONE);
            break;

        }
      }
    });

    // Dismissing this way leaves AppUtils.rateDialogClosed unset, unlike the close button and
    // cancel. dismiss() does not fire the OnCancelListener.
    tvnexttime.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    btnClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppUtils.rateDialogClosed = true;
        dialog.dismiss();
      }
    });

    // Back press or an outside touch cancels the dialog, so it counts the same as the close
    // button.
    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        AppUtils.rateDialogClosed = true;
      }
    });

    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
    Window window = dialog.getWindow();
    // Copies the current attributes so only width and height change. They are applied after show()
    // so the window exists when the size is set.
    lp.copyFrom(window.getAttributes());
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    // Uses the DialogTheme animations for opening and closing.
    dialog.getWindow().setWindowAnimations(R.style.DialogTheme);
    dialog.show();
    dialog.getWindow().setAttributes(lp);
  }

  public void showWeightDialog() {

    final Dialog dialog = new Dialog(context);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.dialog_weightchang);

    final TextView btnClose = dialog.findViewById(R.id.btnclose);
    final NumberPicker kgpicker = dialog.findViewById(R.id.kgpicker);
    final NumberPicker lbsbpicker = dialog.findViewById(R.id.lbsbpicker);
    LinearLayout laykglb = dialog.findViewById(R.id.laykglb);
    final TextView btkgs = laykglb.findViewById(R.id.btkgs);
    final TextView btlbs = laykglb.findViewById(R.id.btlbs);

    final LinearLayout laykgs = dialog.findViewById(R.id.laykgs);
    final LinearLayout laylbs = dialog.findViewById(R.id.laylbs);

    // Every scroll writes the value at once, so the close handler reads the last picked kg value,
    // not kgValue.
    kgpicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
      @Override
      public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        setGoalIndex(Bottom_ReportActivity.this,newVal);
      }
    });

    lbsbpicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
      @Override
      public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        setStreakDays(Bottom_ReportActivity.this,newVal);
      }
    });


    // The dialog opens in the unit chosen by isKg, with the picker set to the stored kgValue or
    // lbValue.
    if (isKg) {

      clearSelectedTab();
      highlightKgOption(btkgs);
      laykgs.setVisibility(View.VISIBLE);
      laylbs.setVisibility(View.GONE);

      laylbs.setVisibility(View.GONE);
      kgpicker.setValue(kgValue);
    } else {
      clearSelectedTab();
      highlightKgOption(btlbs);

      laykgs.setVisibility(View.GONE);
      laylbs.setVisibility(View.VISIBLE);
      lbsbpicker.setValue(lbValue);
    }

    btkgs.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Tapping kg sets showIntro and clears hasGoal, and tapping lb does the opposite. The
        // close handler relies on exactly one of the two being true.
        setHasGoal(Bottom_ReportActivity.this,false);
        setShowIntro(Bottom_ReportActivity.this,true);
        refreshWeekView(Bottom_ReportActivity.this);
        updateLabelView(Bottom_ReportActivity.this,btkgs);
        laykgs.setVisibility(View.VISIBLE);
        laylbs.setVisibility(View.GONE);
        getCountLabel(Bottom_ReportActivity.this).setText(String.valueOf(kgpicker.getValue()) + " kg");
      }
    });

    btlbs.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        setShowIntro(Bottom_ReportActivity.this,false);
        setHasGoal(Bottom_ReportActivity.this,true);

        refreshWeekView(Bottom_ReportActivity.this);
        updateLabelView(Bottom_ReportActivity.this,btlbs);
        laykgs.setVisibility(View.GONE);
        laylbs.setVisibility(View.VISIBLE);
        getCountLabel(Bottom_ReportActivity.this).setText(String.valueOf(lbsbpicker.getValue()) + " lb");
      }
    });

    btnClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The unit flags decide what is saved. isShowIntro means kg and isHasGoal means lb. A
        // picker value of 0 in the chosen unit saves nothing, and neither the unit nor the weight
        // is written.
        if (isShowIntro(Bottom_ReportActivity.this) && getGoalIndex(Bottom_ReportActivity.this) != 0) {
          prefs.putBoolean(AppUtils.isKgKey, true);
          prefs.putInt(AppUtils.weightKey, kgpicker.getValue());
          getCountLabel(Bottom_ReportActivity.this).setText(String.valueOf(kgpicker.getValue()) + " kg");

        } else if (isHasGoal(Bottom_ReportActivity.this) && getStreakDays(Bottom_ReportActivity.this) != 0) {
          prefs.putBoolean(AppUtils.isKgKey, false);
          prefs.putInt(AppUtils.weightKey, lbsbpicker.getValue());
          getCountLabel(Bottom_ReportActivity.this).setText(String.valueOf(lbsbpicker.getValue()) + " lb");

        }
        FragmentTransaction2 transaction = getSupportFragmentManager().beginTransaction();

        try {

          // If the activity state is already saved, commit throws IllegalStateException. It is
          // swallowed, so the chart is not refreshed, but the dialog is still dismissed below.
          transaction.replace(R.id.framechart2, new ChartFragment());
          transaction.commit();
        } catch (IllegalStateException p) {
        }

        dialog.dismiss();
      }
    });


    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
    Window window = dialog.getWindow();
    lp.copyFrom(window.getAttributes());
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    // As in the rating dialog, the full-width size is applied only after the window is shown.
    dialog.show();
    dialog.getWindow().setAttributes(lp);
  }

  /**
   * Being an inner class, the task holds the activity until it finishes.
   */
  @SuppressLint("StaticFieldLeak")
  public class LoadProgressTask extends AsyncTask<Void, Void, Void> {
    public ArrayList<ProgressModal> progressModels;

    /**
     * Runs off the main thread. The list is only handed to the RecyclerView in onPostExecute,
     * which runs on the UI thread.
     */
    @Override
    public Void doInBackground(Void... params) {
      progressModels = (ArrayList<ProgressModal>) getGoalAdapter(Bottom_ReportActivity.this).getProgressList();
      return null;
    }

    @Override
    public void onPostExecute(Void result) {
      super.onPostExecute(result);
      ProgressAdapter goalAdapter = new ProgressAdapter(getActivityContext(Bottom_ReportActivity.this), progressModels);
      getRecyclerView(Bottom_ReportActivity.this).setAdapter(goalAdapter);
    }
  }

  public class DelayedSetup implements Runnable {
    public DelayedSetup() {
    }

    @Override
    public void run() {
      // Posted through reloadRunnable so the scroll runs later, not inline.
      scrollToBottom(getActivityContext(Bottom_ReportActivity.this), adLayout1);
    }
  }

  public void setupLoginViews() {

    iconImage = findViewById(R.id.btn_logout);
    TextView txtword = findViewById(R.id.txtword);
    loginLayout = findViewById(R.id.loginlayout);
    adHolder = findViewById(R.id.successlayout);
    emptyLabel = findViewById(R.id.profilename1);
    avatarImage = findViewById(R.id.profile_image);
    LoginButton loginButton = findViewById(R.id.login_button);
    actionButton = findViewById(R.id.sign_in_button);
    GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
    builder.requestEmail();
    GoogleSignInOptions options = builder.build();

    // Any exception while reading the nickname is swallowed and leaves defaultUserName as it was.
    // An empty nickname falls back to "Login".
    try {

      defaultUserName = prefs.getString("nickname");
      if (defaultUserName.isEmpty()) defaultUserName = "Login";
    } catch (Exception e) {
    }

    GoogleApiHelper.ApiClientBuilder clientBuilder = new GoogleApiHelper.ApiClientBuilder(this);
    clientBuilder.addCallbacks(this, this);
    clientBuilder.addApi(AuthApi2.SIGN_IN_API, options);
    bannerAdLoader = clientBuilder.build();
    // Plain login is checked before Facebook login, so if both flags are set, the plain login's
    // names are shown.
    if (prefs.getBoolean(AppUtils.isLoginKey)) {
      Log.e("username", prefs.getString(AppUtils.userFirstNameKey) + prefs.getString(AppUtils.userLastNameKey));

      String username = prefs.getString(AppUtils.userFirstNameKey) + prefs.getString(AppUtils.userLastNameKey);
      Log.e("username", username);
      emptyLabel.setText(username);

      // The CoinCenterFragment views are static and may not exist yet. A failure here only skips
      // those updates, and the sign-in button is still hidden below.
      try {

        CoinCenterFragment.profileNameView.setText(prefs.getString(AppUtils.userFirstNameKey) + prefs.getString(AppUtils.userLastNameKey));
        CoinCenterFragment.loginButton.setVisibility(View.GONE);
      } catch (Exception e) {

      }
      actionButton.setVisibility(View.GONE);


    } else if (prefs.getBoolean(AppUtils.isFacebookLoginKey)) {
      // Any failure, such as an unset avatar view, skips every remaining label update in this
      // block. The sign-in button is still hidden after it.
      try {
        String profilepic = prefs.getString(AppUtils.userFbImageKey);
        RequestOptions options1 = new RequestOptions().diskCacheStrategy(CacheStrategy.DEFAULT);
        ImageLoader.with(FitnessApplication.getInstance()).load(profilepic).apply(options1).into(Activity_Settings.avatarView);

        CoinCenterFragment.profileAvatar.setState(2);
        ImageLoader.with(FitnessApplication.getInstance()).load(profilepic).apply(options1).into(CoinCenterFragment.profileAvatar);

        String username = prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userFbLastNameKey);
        Log.e("USERFBFIRSTNAME_KEY1", prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userLastNameKey));

        emptyLabel.setText(username);
        CoinCenterFragment.loginButton.setVisibility(View.GONE);
        CoinCenterFragment.profileNameView.setText(username);
      } catch (Exception e) {

      }
      actionButton.setVisibility(View.GONE);
    } else {
      actionButton.setText("Login");
      actionButton.setVisibility(View.VISIBLE);
      emptyLabel.setText(defaultUserName);
      try {
        CoinCenterFragment.loginButton.setText("Login");
        CoinCenterFragment.profileNameView.setText(defaultUserName);
        CoinCenterFragment.profileAvatar.setState(2);
        RequestOptions options1 = new RequestOptions().diskCacheStrategy(CacheStrategy.DEFAULT);
        ImageLoader.with(FitnessApplication.getInstance()).loadResource(R.drawable.img_profile).apply(options1).into(CoinCenterFragment.profileAvatar);

      } catch (Exception e) {

      }
    }

    actionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        setRestarting(Bottom_ReportActivity.this,false);
        setAdLoaded(Bottom_ReportActivity.this,true);
        // refreshWeeks runs only while no plain login is recorded. The two flags are set in either
        // case.
        if (!prefs.getBoolean(AppUtils.isLoginKey))
          refreshWeeks (Bottom_ReportActivity.this);
      }
    });


    iconImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The flag set to false by the sign-in button picks which refresh runs here.
        if (isRestarting(Bottom_ReportActivity.this)) {
          refreshProgress(Bottom_ReportActivity.this);
        } else {
          refreshSummary(Bottom_ReportActivity.this);
        }
      }
    });
  }

  public final void updateLanguage(String languageCode) {
    String auth = prefs.getString(AppUtils.authTokenKey);
    HttpClient.Builder httpClient = new HttpClient.Builder();
    LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
    loggingInterceptor.setLevel(LoggingInterceptor.LogLevel.BODY);
    httpClient.addInterceptor(loggingInterceptor);
    HttpClient client = httpClient.build();

    GsonBuilder gsonBuilder = new GsonBuilder();
    gsonBuilder.setLenient();
    Gson gson = gsonBuilder.create();

    RestClient.Builder builder = new RestClient.Builder();
    builder.baseUrl(prefs.getString(AppUtils.newFemaleFitnessKey)).
        addCallAdapterFactory(CallAdapterFactories.create()).
        addConverterFactory(GsonConverterFactory.create(gson)).
        client(client).
        build();

    // The request itself goes through the shared API client
    ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);
    try {
      JSONObject jsonObject = new JSONObject();
      // Body sent is {"language": "<code>"}, with the token from prefs as a Bearer header.
      jsonObject.put("language", languageCode);

      ApiCall<LanguageApi> call = apiService.changeLanguage(jsonObject.toString(), "Bearer " + auth);
      call.enqueue(new ApiCallback<LanguageApi>() {
        @Override
        public void onResponse(ApiCall<LanguageApi> call, ApiResponse2<LanguageApi> response) {
          // A missing body or a null status makes this throw. The error is swallowed, so a failed
          // change only shows up as missing log lines.
          try {
            LanguageApi userData = response.body();
            Log.e("Languageresponse", String.valueOf(userData.getStatus().booleanValue()));
            Log.e("LanguageresponsegetData", String.valueOf(userData.getData()));

          } catch (Exception e) {

          }
        }

        @Override
        public void onFailure(ApiCall<LanguageApi> call, Throwable t) {
          Log.e("response1", String.valueOf(t));
        }
      });
    } catch (JSONException e1) {
      e1.printStackTrace();
    }

  }

}
