package evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.abdularis.civ.AvatarImageView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.location.LocationRequest;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.customs.CustomSeekBar;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ProgressItem;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ProgressModal;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Weekgoalmodal;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ActivityCallback;
import unnamed.ActivityHelper;
import unnamed.AdListener2;
import unnamed.AdLoaderBuilder;
import unnamed.AdOptionsBuilder;
import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.AlertDialog;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.DietDataHelper;
import unnamed.DietDataLoader;
import unnamed.ExerciseRepository;
import unnamed.GoogleApiHelper;
import unnamed.NativeAd;
import unnamed.NativeAdImage;
import unnamed.PlanStore;
import unnamed.PrefsStore;
import unnamed.ProgressAdapter;
import unnamed.ProgressDataHelper;
import unnamed.ReportFragment;
import unnamed.UserProfile;

public class Bottom_ReportActivity extends BaseActivity implements GoogleApiHelper.ConnectionCallbacks, GoogleApiHelper.ConnectionFailedListener, ActivityCallback {
    public static PrefsStore prefs;
    public static RecyclerView goalRecycler;
    public static ReportFragment database;
    public static UserProfile calendar;
    public static ImageView homeIcon;
    public static TextView dateLabel;
    public static TextView earnLabel;
    public static TextView countText;
    public static GoogleApiHelper bannerAdLoader;
    public static LinearLayout loginLayout;
    public static LinearLayout adHolder;
    public static TextView emptyLabel;
    public static Button actionButton;
    public static AvatarImageView avatarImage;
    public static GoogleApiHelper googleApiClient;
    /**
     * Static, so every instance of this activity sees the same list. It is rebuilt only by
     * updateWeekDays.
     */
    public static List<Weekgoalmodal> weekGoals = new ArrayList<>();
    public RelativeLayout bmiScaleLayout;
    public ImageView iconImage;
    public CustomSeekBar bmiSeekBar;
    public String selectedText;
    public TextView bmiStatusText;
    public LinearLayout adLayout1;
    public TextView bmiValueText;
    public LinearLayout adLayout2;
    public boolean actionPending;
    public TextView bmiText;
    public FrameLayout adBannerFrame;
    public String enteredText;
    public LinearLayout hintLayout;
    public ShimmerFrameLayout shimmerContainer;
    public String pendingEmail;
    public int cmValue;
    public FrameLayout frameContainer;
    public GoogleSignInAccount signInAccount;
    public int feetValue;
    public LinearLayout bannerLayout;
    public Location lastLocation;
    public int heightInches;
    public LinearLayout bottomSectionLayout;
    public LocationRequest locationRequest;
    public int kgValue;
    public LinearLayout homeLayout;
    public RelativeLayout adLayout;
    public int lbValue;
    public LinearLayout bmiLayout;
    public String languageName;
    public LinearLayout discoverLayout;
    public String selectedLanguage;
    public boolean useLb;
    public ImageView checkImage;
    public RelativeLayout bottomLayout;
    public TextView titleText;
    public View dividerView;
    public boolean useFeet;
    public LinearLayout optionsLayout;
    public View secondShineView;
    public TextView progressLabel;
    public RadioButton hindiButton;
    public TextView progressValueText;
    public RadioButton frenchButton;
    public ArrayList<ProgressItem> progressItems;
    public RadioButton portugueseButton;
    public ProgressItem currentProgressItem;
    public RadioButton cmRadio;
    public RadioButton arabicButton;
    public RadioButton englishButton;
    public RadioButton feetRadio;
    public RadioButton indonesianButton;
    public RadioButton lbsRadio;
    public RadioButton bengaliButton;
    public RadioButton danishButton;
    public RelativeLayout goalLayout;
    public RadioButton italianButton;
    public RelativeLayout cardLayout;
    public RadioButton ageRadio;
    public TextView goalDayText;
    public RadioButton dutchButton;
    public TextView weightText;
    public RadioButton koreanButton;
    public TextView infoText;
    public RadioButton bmiRadio;
    public LinearLayout adCardLayout;
    public RadioButton goalRadio;
    public Context context;
    public RadioButton activityRadio;
    public DietDataHelper appNavigator;
    public RadioButton lbsDisplayValue;
    public DrawerLayout drawerLayout;
    public RadioButton persianButton;
    public RecyclerView recyclerView;
    public RadioButton polishButton;
    public CardView cardView;
    public RadioButton otherLanguageButton;
    public ImageView adsImage;
    public String currentLanguage;
    public TextView titleText2;
    public int selectedGoal;
    public AlertDialog alertDialog;
    public TextView dateText;
    public DietDataLoader goalStore;
    public RelativeLayout bannerAdLayout;
    public DietDataHelper dietHelper;
    public RelativeLayout emptyLayout;
    public ProgressDataHelper notesStore;
    public ImageView adIconImage;
    public PlanStore dataModel;
    public ImageView adContentImage;
    public ActivityHelper activityHelper;
    public TextView adDescriptionText;
    public ExerciseRepository exerciseRepository;
    public TextView adTitleText;
    public String titleValue;
    public TextView customAdTitleText;
    public String subtitleValue;
    public TextView averageLabel;
    public TextView durationLabel;
    public String messageValue;
    public TextView caloriesLabel;
    public TextView exerciseCountText;
    public String labelValue;
    public TextView statusText;
    public ImageView backButton;
    public String noteValue;
    public LinearLayout bmiCalcLayout;
    public String extraValue;
    public boolean useKg = true;
    public boolean useCm = true;
    /**
     * The seven spans add up to 100 (50+15+5+3+7+10+10).
     */
    public float firstSegmentSpan = 50.0f;
    public float secondSegmentSpan = 15.0f;
    public float thirdSegmentSpan = 5.0f;
    public float fourthSegmentSpan = 3.0f;
    public float fifthSegmentSpan = 7.0f;
    public float sixthSegmentSpan = 10.0f;
    public float seventhSegmentSpan = 10.0f;
    public boolean adsLoaded = false;
    public int animationDuration = 30;
    public final Handler handler = new Handler();
    /**
     * A single shared instance, so handler.removeCallbacks(reloadRunnable) cancels exactly what
     * was posted with it.
     */
    public final Runnable reloadRunnable = new DelayedSetup();
    public boolean isBusy = false;
    public String feedbackOption1 = "";
    public String feedbackOption2 = "";
    public String feedbackOption3 = "";
    public String feedbackOption4 = "";
    public String feedbackOption5 = "";

    public Bottom_ReportActivity() {
        new ArrayList<>();
    }

    public class DelayedSetup implements Runnable {
        public DelayedSetup() {
        }

        @Override
        public void run() {
            scrollToBottom(context, adLayout1);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadProgressTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<ProgressModal> progressModels;

        @Override
        public Void doInBackground(Void... voidArr) {
            // The cast requires c() to return an ArrayList; any other List type fails here with
            // ClassCastException.
            this.progressModels = (ArrayList) appNavigator.c();
            return null;
        }

        @Override
        public void onPostExecute(Void r3) {
            super.onPostExecute(r3);
            // Runs on the main thread, so the adapter is attached only after the background load
            // has finished.
            recyclerView.setAdapter(new ProgressAdapter(context, this.progressModels));
        }
    }

    @SuppressLint("WrongConstant")
    public static void bindUnifiedAdView(NativeAd nativeAd, NativeContentAdView nativeContentAdView) {
        nativeContentAdView.setHeadlineView(nativeContentAdView.findViewById(R.id.ad_title_textview));
        nativeContentAdView.setImageView(nativeContentAdView.findViewById(R.id.contentad_image));
        nativeContentAdView.setBodyView(nativeContentAdView.findViewById(R.id.ad_describe_textview));
        nativeContentAdView.setCallToActionView(nativeContentAdView.findViewById(R.id.ad_action_button));
        nativeContentAdView.setLogoView(nativeContentAdView.findViewById(R.id.ad_icon_imageview));
        ((TextView) nativeContentAdView.getHeadlineView()).setText(nativeAd.e());
        ((TextView) nativeContentAdView.getBodyView()).setText(nativeAd.c());
        ((TextView) nativeContentAdView.getCallToActionView()).setText(nativeAd.d());
        List<NativeAdImage.Image> images = nativeAd.f();
        // Only the first image is shown. With no images, the image view keeps whatever drawable it
        // already had.
        if (images.size() > 0) {
            ((ImageView) nativeContentAdView.getImageView()).setImageDrawable(images.get(0).a());
        }
        NativeAdImage.Image logo = nativeAd.g();
        if (logo == null) {
            // 4 is View.INVISIBLE: the logo slot keeps its space, so the layout does not shift
            // when an ad has no logo.
            nativeContentAdView.getLogoView().setVisibility(4);
        } else {
            ((ImageView) nativeContentAdView.getLogoView()).setImageDrawable(logo.a());
            // 0 is View.VISIBLE. It is set explicitly in case this view was made invisible by an
            // earlier ad.
            nativeContentAdView.getLogoView().setVisibility(0);
        }
        // Called after every asset view is registered and filled, so the ad is bound to complete
        // views.
        nativeContentAdView.setNativeAd(nativeAd);
    }

    @SuppressLint("WrongConstant")
    public static void bindNativeAdView(NativeAd nativeAd, NativeContentAdView nativeContentAdView) {
        nativeContentAdView.setHeadlineView(nativeContentAdView.findViewById(R.id.ad_title_textview));
        nativeContentAdView.setBodyView(nativeContentAdView.findViewById(R.id.ad_describe_textview));
        nativeContentAdView.setCallToActionView(nativeContentAdView.findViewById(R.id.ad_action_button));
        nativeContentAdView.setLogoView(nativeContentAdView.findViewById(R.id.ad_icon_imageview));
        ((TextView) nativeContentAdView.getHeadlineView()).setText(nativeAd.e());
        ((TextView) nativeContentAdView.getBodyView()).setText(nativeAd.c());
        ((Button) nativeContentAdView.getCallToActionView()).setText(nativeAd.d());
        NativeAdImage.Image logo = nativeAd.g();
        if (logo == null) {
            nativeContentAdView.getLogoView().setVisibility(4);
        } else {
            ((ImageView) nativeContentAdView.getLogoView()).setImageDrawable(logo.a());
            nativeContentAdView.getLogoView().setVisibility(0);
        }
        nativeContentAdView.setNativeAd(nativeAd);
    }

    public static String parseDayNumber(String str) {
        // Strips leading zeros, so "05" becomes "5". Text that is not an integer throws
        // NumberFormatException, which is not caught here.
        return new Integer(str).toString();
    }

    public static float roundFloat(float f2, int i2) {
        try {
            // The float is widened to double before rounding. For example, 2.345f becomes
            // 2.3450000286102295, which rounds half-up at scale 2 to 2.35. NaN or an infinite
            // value makes BigDecimal.valueOf throw, and that case returns 0.0f.
            return BigDecimal.valueOf(f2).setScale(i2, BigDecimal.ROUND_HALF_UP).floatValue();
        } catch (Exception e2) {
            e2.printStackTrace();
            return 0.0f;
        }
    }

    public static Date parseDate(String str) {
        // Uses the default locale and time zone. SimpleDateFormat is lenient by default, so an
        // out-of-range month or day rolls over instead of failing.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(str);
            System.out.println(date);
            return date;
        } catch (ParseException e2) {
            e2.printStackTrace();
            // On a parse failure, date is still null, so the caller receives null.
            return date;
        }
    }

    /**
     * Needs prefs and database to be assigned before it is called. A zero "fdow" value skips the
     * whole rebuild and leaves weekGoals untouched.
     */
    public static void updateWeekDays() {
        calendar = UserProfile.q();
        if (prefs.f("fdow") != 0) {
            int f2 = prefs.f("fdow");
            if (calendar != null) {
                // Values 1, 2 and 3 each pick a different argument for s(). Any other non-zero
                // value keeps q()'s result unchanged.
                if (f2 == 1) {
                    calendar = calendar.s(3);
                } else if (f2 == 2) {
                    calendar = calendar.s(4);
                } else if (f2 == 3) {
                    calendar = calendar.s(2);
                }
            }
            // weekGoals is static and shared, so it is cleared before refilling. This keeps it at
            // exactly seven entries.
            weekGoals.clear();
            // Seven days centred on the chosen first day of the week
            for (int i2 = -3; i2 <= 3; i2++) {
                Weekgoalmodal weekgoalmodal = new Weekgoalmodal();
                UserProfile userProfile = calendar;
                // The "dd" pattern yields a two-digit day such as "07", and parseDayNumber turns
                // it into "7".
                String obj = DateFormat.format("dd", parseDate(String.valueOf(userProfile != null ? userProfile.r(i2) : null))).toString();
                Log.e("dates ", obj);
                weekgoalmodal.setName(parseDayNumber(obj));
                weekGoals.add(weekgoalmodal);
            }
            // This is called only after all seven entries have been added.
            database.k();
        }
    }

    private void onTab5Click(View view) {
        selectItem(this.context, 5);
    }

    private void onTab6Click(View view) {
        selectItem(this.context, 6);
    }

    private void onTab7Click(View view) {
        selectItem(this.context, 7);
    }

    private void onTab8Click(View view) {
        selectItem(this.context, 8);
    }

    private void onTab0Click(View view) {
        selectItem(this.context, 0);
    }

    private void onTab1Click(View view) {
        selectItem(this.context, 1);
    }

    private void onTab9Click(View view) {
        selectItem(this.context, 9);
    }

    private void onTab10Click(View view) {
        selectItem(this.context, 10);
    }

    private void onTab11Click(View view) {
        selectItem(this.context, 11);
    }

    private void onTab12Click(View view) {
        selectItem(this.context, 12);
    }

    private void onTab13Click(View view) {
        selectItem(this.context, 13);
    }

    /**
     * Selects the same item as onTab6Click.
     */
    private void onTab6Select(View view) {
        selectItem(this.context, 6);
    }

    private void onTab2Click(View view) {
        selectItem(this.context, 2);
    }

    private void onTab3Click(View view) {
        selectItem(this.context, 3);
    }

    private void onTab14Click(View view) {
        selectItem(this.context, 14);
    }

    private void onTab4Click(View view) {
        selectItem(this.context, 4);
    }

    public void onRatingSuccess() {
        Uri parse = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            // 1 is Toast.LENGTH_LONG. This is shown when no app can handle the store link.
            Toast.makeText(this.context, "You don't have Google Play installed", 1).show();
        }
    }

    public void showRestartDialog() {
        AlertDialog.AlertDialogBuilder alertDialogBuilder = new AlertDialog.AlertDialogBuilder(this.context);
        alertDialogBuilder.g("Restart Progress ?");
        alertDialogBuilder.m("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i2) {
                dialogInterface.dismiss();
                try {
                    // The database is reset first, then the preferences, and only then is the app
                    // relaunched. Any exception here is swallowed, leaving the dialog dismissed
                    // and this activity still open.
                    resetDatabase();
                    resetPreferences();
                    Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(getPackageName());
                    // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so activities above the
                    // relaunched launcher activity are removed from the task and the app restarts
                    // from its entry screen.
                    launchIntentForPackage.addFlags(67108864);
                    startActivity(launchIntentForPackage);
                    finish();
                } catch (Exception unused) {
                }
            }
        });
        alertDialogBuilder.i("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i2) {
                dialogInterface.dismiss();
            }
        });
        final AlertDialog dialog = alertDialogBuilder.a();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // -2 and -1 match DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE. Colors are
                // set in the show listener, once the dialog is being shown.
                dialog.e(-2).setTextColor(getResources().getColor(R.color.tbtncolor));
                dialog.e(-1).setTextColor(getResources().getColor(R.color.tbtncolor));
            }
        });
        dialog.show();
    }

    /**
     * context must be an Activity, because it is cast to one to get the layout inflater. The
     * shimmer is hidden on both success and failure.
     */
    public void loadNativeAd(final Context context, final LinearLayout linearLayout, final ShimmerFrameLayout shimmerFrameLayout) {
        AdLoaderBuilder.Builder adLoaderBuilder = new AdLoaderBuilder.Builder(context, AppUtils.emptyText3);
        adLoaderBuilder.c(new NativeAd.NativeAdBuilderListener() {
            @Override
            public void d(NativeAd nativeAd) {
                shimmerFrameLayout.setVisibility(8);
                adCardLayout.setVisibility(0);
                linearLayout.setVisibility(0);
                NativeContentAdView nativeContentAdView = (NativeContentAdView) ((Activity) context).getLayoutInflater().inflate(R.layout.ad_native_banner, null);
                bindNativeAdView(nativeAd, nativeContentAdView);
                // Clears any earlier ad first, so repeated loads replace it instead of stacking
                // views.
                linearLayout.removeAllViews();
                linearLayout.addView(nativeContentAdView);
                // App-wide flag, set only when an ad has actually been bound.
                AppUtils.nativeAdLoaded = true;
            }
        });
        AdRequestBuilder.AdRequestConfigBuilder adRequestConfigBuilder = new AdRequestBuilder.AdRequestConfigBuilder();
        AdOptionsBuilder.Builder adOptionsBuilder = new AdOptionsBuilder.Builder();
        adOptionsBuilder.b(false);
        adRequestConfigBuilder.f(adOptionsBuilder.a());
        adLoaderBuilder.g(adRequestConfigBuilder.a());
        adLoaderBuilder.f(new AdListener2() {
            @Override
            public void onAdFailedToLoad(int i2) {
                // 8 is View.GONE. On failure, both the placeholder and the ad card collapse, while
                // linearLayout keeps its previous visibility.
                shimmerFrameLayout.setVisibility(8);
                adCardLayout.setVisibility(8);
                Log.e("error", "Failed to load native ad:: " + i2);
                FitnessApplication.AdfailToast("MainActivity Small Native", String.valueOf(i2));
            }
        });
        // The request is sent only after the ad listener, options and failure listener are
        // attached, so no callback is missed.
        adLoaderBuilder.a().a(new AdRequest.AdRequestBuilder().d());
    }
}
