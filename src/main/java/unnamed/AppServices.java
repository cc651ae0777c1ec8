/*
 * Runs a reports screen as a fragment: exercise totals read from preferences, a history list
 * loaded off the main thread through DietDataHelper, a seven-day goal strip, a BMI scale, weight
 * and BMI dialogs, a chart child fragment, and ad slots. onViewCreated must run first, because it
 * creates pref, helper and the week adapter that onResume, onStart, onPause and refreshDates use.
 * The dialogs share the unit flags and the height and weight fields with onViewCreated and
 * onResume, and save them back into pref when the user confirms. Ads come from the Google Mobile
 * Ads SDK when CUSTOM_ADS is false, and otherwise from the app's own server through Retrofit calls
 * that fill custom layouts. mHandler and mRunnable keep retrying the content ad until it loads or
 * the view is destroyed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.shawnlin.numberpicker.NumberPicker;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Calenderview;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Home;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Invite;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_LoginScreen;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Share;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_weekgoal;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.customs.CustomSeekBar;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.AdsClick;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.AdsDisplayLink;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.PLANClickEvent;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ProgressItem;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ProgressModal;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Weekgoalmodal;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.joda.time.LocalDate;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class AppServices extends Fragment {

    /**
     * Static and replaced on every onViewCreated; the static refreshDates reads it, so it must be
     * set before any refreshDates call.
     */
    public static PrefsStore pref;
    public static RecyclerView weekgoalrecycle;
    public static GoalAdapter weekgoaladapter;
    /**
     * The anchor day of the week strip; refreshDates sets it to today and then moves it to a
     * weekday chosen by the "fdow" preference.
     */
    public static LocalDate cal;
    /**
     * The list given to GoalAdapter in onViewCreated; refreshDates clears it and refills it with
     * seven day entries before notifying the adapter.
     */
    public static List<Weekgoalmodal> weeks = new ArrayList<>();
    public RelativeLayout goallayout, setgoallayout;
    public TextView goalday;
    public TextView weight_textview, calculate;
    public LinearLayout adcard1;
    public View rootView;
    public Context mContext;
    public DietDataHelper helper;
    public RecyclerView reportData;
    public CardView sharecard;
    public ImageView blogicon;
    public TextView counttxt;
    public TextView history_button;
    public RelativeLayout customNativeAds, nativeads_layout;
    public ImageView customad_iconview, customs_ad_iconview;
    public TextView customad_desc_textview, customad_title_textview, customs_ad_title_textview,
            totalcal_textview, customs_ad_desc_textview, exectime_textview, historyadd, excecount_textview;
    public ImageView empty_imageview;
    public LinearLayout bt_bmi;
    public RelativeLayout bmi_scale_layout;
    public CustomSeekBar seekBar;
    public TextView weight2;
    public LinearLayout adframe;
    public TextView weight4;
    public LinearLayout adframe2;
    public TextView bmi_value;
    public FrameLayout adframebanner;
    public LinearLayout temp_layer2;
    public ShimmerFrameLayout shimmerFrameLayout;
    /**
     * Height and weight in the unit currently selected: mHcm in whole centimetres, mHft and mHin
     * in feet and inches, kgvalue and lbvalue as whole numbers. They are loaded from pref, changed
     * by the dialog pickers, and saved back on calculate or close.
     */
    public int mHcm, mHft, mHin, kgvalue, lbvalue;
    /**
     * Each unit flag is the opposite of its partner (islbs of iskg, isInch of iscm); every
     * assignment in this class sets both members of a pair together.
     */
    public boolean islbs, isInch;
    /**
     * The highlighted height-unit tab; selectedTab2 tracks the weight-unit tab on its own, so the
     * two tab groups never clear each other's highlight.
     */
    public TextView selectedTab;
    public TextView selectedTab2;
    public ArrayList<ProgressItem> progressItemList;
    public ProgressItem mProgressItem;
    public boolean iskg = true;
    public boolean iscm = true;
    /**
     * Widths of the coloured BMI scale segments on a 0 to levelMax scale; 15 + 3 + 7 + 5 + 10 + 10
     * = 50, so the six segments fill the whole bar.
     */
    public float levelMax = 50, level = 15, level_low = 5, level_mid = 3, level_high = 7, level_top = 10, level_950 = 10;
    /**
     * Makes sure the invite dialog opens at most once per fragment instance; a new instance starts
     * at false again.
     */
    public boolean hasInvited = false;
    /**
     * Converted to milliseconds wherever it is posted: 30 * 1000 = 30000 ms between content ad
     * attempts.
     */
    public int delayToShowAdFailureInSeconds = 30;
    public final Handler mHandler = new Handler();
    /**
     * Reloads the content ad when it is posted; loadBannerAd and a failed content ad both schedule
     * it, and onDestroyView removes it.
     */
    public final Runnable mRunnable = new MyRunnable();
    /**
     * Set on the first visible call of setUserVisibleHint; it picks which of that method's two
     * branches runs.
     */
    public boolean isVisited = false;


    public AppServices() {
    }

    public static AppServices create(DrawerLayout drawerLayout) {
        AppServices fragment = new AppServices();
        return fragment;
    }

    /**
     * Delegates to create, so both factory methods give an identical new fragment with no
     * arguments bundle.
     */
    public static AppServices newInstance(DrawerLayout drawerLayout) {
        return create(drawerLayout);
    }

    /**
     * Binds the asset views of the ad_content layout to the ad by id, fills headline, body, call
     * to action, first image and icon, and then registers the ad.
     */
    @SuppressLint("WrongConstant")
    public static void populateContentAd(NativeAd nativeAd, NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_title_textview));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.ad_describe_textview));
        adView.setCallToActionView(adView.findViewById(R.id.ad_action_button));
        adView.setLogoView(adView.findViewById(R.id.ad_icon_imageview));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // Only the first image is shown; with an empty list the image view keeps whatever the
        // layout inflated.
        List<NativeAd.Image> images = nativeAd.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logo = nativeAd.getIcon();
        if (logo == null) {
            // INVISIBLE keeps a missing icon's space in the layout.
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logo.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Called last so the ad is registered with asset views that are already assigned and
        // filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Same binding as populateContentAd but without an image view; the call-to-action view is cast
     * to Button, so in ad_native_banner that id must be a Button.
     */
    @SuppressLint("WrongConstant")
    public static void populateBannerAd(NativeAd nativeAd, NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_title_textview));
        adView.setBodyView(adView.findViewById(R.id.ad_describe_textview));
        adView.setCallToActionView(adView.findViewById(R.id.ad_action_button));
        adView.setLogoView(adView.findViewById(R.id.ad_icon_imageview));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        NativeAd.Image logo = nativeAd.getIcon();
        if (logo == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logo.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    public interface Listener {
    }

    public static void setListener(Listener listener) {
    }

    /**
     * Drops leading zeros from a numeric string, for example "05" becomes "5"; a non-numeric
     * string throws NumberFormatException to the caller.
     */
    public static String toIntString(String number) {
        Integer num = new Integer(number);
        return num.toString();
    }

    /**
     * Rounding mode 4 is BigDecimal.ROUND_HALF_UP, so 23.46 at one place gives 23.5. NaN or
     * infinite input makes BigDecimal.valueOf throw, and the method then returns 0.
     */
    public static float roundFloat(float value, int decimalPlace) {
        float result = 0;
        try {
            BigDecimal bigDecimal = BigDecimal.valueOf(value);
            bigDecimal = bigDecimal.setScale(decimalPlace, 4);
            result = bigDecimal.floatValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Parses the "yyyy-MM-dd" form that Joda's LocalDate.toString produces; on a parse failure it
     * prints the trace and returns null.
     */
    public static Date parseDate(String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date2 = null;
        try {
            date2 = inputFormat.parse(date);
            System.out.println(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date2;
    }

    /**
     * Recomputes the week strip on pause too, so the strip is current whenever the fragment comes
     * back.
     */
    @Override
    public void onPause() {
        super.onPause();
        refreshDates();
    }

    /**
     * Repeats the checks from onViewCreated so that history, login state, BMI, height and weight
     * changed on other screens show when the user returns.
     */
    @Override
    public void onResume() {

        // With a non-zero count the history reloads in the background and the empty-state text and
        // image hide; with zero the empty-state message is shown.
        if (helper.getProgressCount() != 0) {
            new LoadData().execute();
            historyadd.setVisibility(GONE);
            empty_imageview.setVisibility(GONE);

        } else {

            historyadd.setText("Your History is empty");
            empty_imageview.setVisibility(VISIBLE);
        }


        // A count of exactly 1 shows the animated icon and a "1" badge; any other value hides the
        // badge and stores 0.
        if (AppServices.pref.getInt(AppUtils.BLOG_COUNT) == 1) {
            blogicon.setBackgroundResource(R.drawable.adsanimationtwo);
            AnimationDrawable frameAnimation = (AnimationDrawable) blogicon.getBackground();
            // Start the animation
            frameAnimation.start();
            counttxt.setVisibility(VISIBLE);
            String cnt = String.valueOf(1);

            counttxt.setText(cnt);

        } else {
            counttxt.setVisibility(GONE);
            pref.setInt(AppUtils.BLOG_COUNT, 0);
            blogicon.setBackgroundResource(R.drawable.ic_off);
        }


        // A logged-in user sees no overlay; otherwise temp_layer2 covers part of the screen and,
        // as set in onViewCreated, opens the login screen.
        if (pref.getBoolean(AppUtils.IS_LOGIN)) {
            temp_layer2.setVisibility(GONE);

        } else {
            temp_layer2.setVisibility(VISIBLE);
        }

        // A stored BMI of 0 means no BMI has been calculated, so the calculate button shows
        // instead of the scale.
        if (AppServices.pref.getFloat(AppUtils.BMI) != 0.0) {
            calculate.setVisibility(GONE);
            bmi_scale_layout.setVisibility(VISIBLE);
            bmi_value.setText(AppServices.pref.getFloat(AppUtils.BMI) + " KG/M²");
            setProdileChnages();
        } else {
            bmi_scale_layout.setVisibility(GONE);
            calculate.setVisibility(VISIBLE);
        }
        weekgoaladapter.notifyDataChanged();
        refreshDates();

        // height conversion
        if (AppServices.pref.getBoolean(AppUtils.IS_HEIGHT_CM)) {
            iscm = true;
            isInch = false;
            mHcm = (int) AppServices.pref.getFloat(AppUtils.HEIGHT);

        } else {
            iscm = false;
            isInch = true;

            String value = String.valueOf(AppServices.pref.getFloat(AppUtils.HEIGHT));
            int dotIndex = value.indexOf(".");

            mHft = Integer.parseInt(value.substring(0, dotIndex));
            mHin = Integer.parseInt(value.substring(dotIndex).replace(".", ""));
        }
        // weight conversion

        if (AppServices.pref.getBoolean(AppUtils.IS_WEIGHT_KG)) {
            iskg = true;
            islbs = false;
            kgvalue = AppServices.pref.getInt(AppUtils.WEIGHT);
            weight_textview.setText(kgvalue + " kg");
        } else {
            islbs = true;
            iskg = false;
            lbvalue = AppServices.pref.getInt(AppUtils.WEIGHT);
            weight_textview.setText(lbvalue + " lb");
        }
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        refreshDates();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a pending content ad retry so that mRunnable does not run against a view that no
        // longer exists.
        mHandler.removeCallbacks(mRunnable);
    }

    /**
     * Standard BMI, kilograms over metres squared: 70 kg at 1.70 m gives 70 / 2.89 = 24.22.
     */
    public float calculateBmi(float lessthanM, float kg) {

        return kg / (lessthanM * lessthanM);
    }

    /**
     * Converts to total feet, then to metres by dividing by 3.28: 5 ft 7 in gives 5.583 / 3.28 =
     * 1.702 m.
     */
    public float feetInchesToMeters(float feet, float inches) {

        double temp = (feet + (inches / 12));
        temp = temp / 3.28;
        float ft = (float) temp;
        truncate(ft);
        return ft;
    }

    /**
     * Scales by 100 and truncates toward zero, so 1.7022 gives 170.
     */
    public final float truncate(float number) {
        int truncated = (int) (number * 100);
        return truncated;
    }

    /**
     * 170 cm gives about 5.577 feet, returned as a string.
     */
    public String cmToFeet(int mCms) {
        float temp = (float) (mCms / 30.48); // divide by the centimetres in a foot to get feet
        return String.valueOf(temp);
    }

    /**
     * Decides by the islbs field, not by the argument: in pound mode 154 becomes 154 * 0.453592 =
     * 69.85 kg, and in kg mode the value passes through unchanged.
     */
    public float convertToKg(float value) {
        float kg;
        if (islbs) {

            kg = (float) (value * 0.453592);

            return kg;
        } else {
            kg = value;
        }
        return kg;
    }


    /**
     * Wires up every view and reads all stored values. pref must be created first, because almost
     * every following step reads it. helper must exist before the history check, and the week
     * adapter before any refreshDates call from onStart.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        pref = new PrefsStore(mContext);

        CollapsingToolbarLayout collapseLayout = view.findViewById(R.id.collapsingToolbar);

        // Uses the same font for the collapsed and the expanded title, so the title keeps its
        // typeface while the bar scrolls.
        Typeface font = ResourcesCompat.getFont(getContext(), R.font.fontr_r);
        collapseLayout.setCollapsedTitleTypeface(font);
        collapseLayout.setExpandedTitleTypeface(font);

        collapseLayout.setCollapsedTitleTextColor(Color.BLACK);
        collapseLayout.setExpandedTitleTextAppearance(R.style.AppBarExpanded);
        collapseLayout.setCollapsedTitleTextAppearance(R.style.AppBarCollapsed);
        collapseLayout.setBackgroundResource(R.color.scolor2);
        collapseLayout.setContentScrimResource(R.color.scolor2);
        collapseLayout.setStatusBarScrimResource(R.color.scolor2);

        TextView titleText = view.findViewById(R.id.tvtext);
        final AppBarLayout appBarLayout = view.findViewById(R.id.appbar);
        final ImageView menuicon = view.findViewById(R.id.ivmenu);
        final ImageView bi_button = view.findViewById(R.id.btnadtextblog);


        ImageView shopicon = view.findViewById(R.id.ivshop);
        sharecard = view.findViewById(R.id.btnshare);
        historyadd = view.findViewById(R.id.historyadd);
        empty_imageview = view.findViewById(R.id.historyimage);

        history_button = view.findViewById(R.id.history_button);
        customNativeAds = view.findViewById(R.id.custom_nativeads);
        customad_iconview = view.findViewById(R.id.custom_ad_icon_imageview);
        Button customad_act_btn = view.findViewById(R.id.customad_action_button);

        customad_title_textview = view.findViewById(R.id.customad_title_textview);
        customad_desc_textview = view.findViewById(R.id.customad_describe_textview);
        nativeads_layout = view.findViewById(R.id.nativeads_layout);
        customs_ad_iconview = view.findViewById(R.id.customs_contentad_image);
        ImageView customs_ad_icon = view.findViewById(R.id.customs_ad_icon_imageview);

        customs_ad_title_textview = view.findViewById(R.id.customs_ad_title_textview);
        customs_ad_desc_textview = view.findViewById(R.id.customs_ad_describe_textview);

        history_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), Activity_Calenderview.class);
                getActivity().startActivity(intent);
            }
        });

        // Sets collapsed styling once the visible bar height falls below twice its minimum height.
        // For example, with height 600 and minimum 150, an offset of -350 leaves 250, which is
        // under 300, so the title shows and the icons turn white.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int toolbarHeight = (collapseLayout.getHeight() + verticalOffset);
                if (toolbarHeight < ViewCompat.getMinimumHeight(collapseLayout) * 2) {
                    titleText.setTextColor(Color.WHITE);
                    menuicon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                    bi_button.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                    titleText.setVisibility(VISIBLE);


                } else {
                    titleText.setVisibility(GONE);
                    titleText.setTextColor(Color.WHITE);
                    menuicon.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
                    bi_button.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);

                }
            }
        });

        // The store icon's background is a frame animation, started once here.
        shopicon.setBackgroundResource(R.drawable.storeiconblack);
        AnimationDrawable frameAnimation = (AnimationDrawable) shopicon.getBackground();
        frameAnimation.start();


        shopicon.setOnClickListener((View.OnClickListener) view1 -> {
            Intent intent = new Intent(mContext, MaleAppstoreActivity.class);
            startActivity(intent);

        });
        menuicon.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                // The drawer lives as a static in Activity_Home; any exception from it, such as an
                // unset drawer, is ignored, so the tap then does nothing.
                try {
                    Activity_Home.drawerLayout.openDrawer(Gravity.START);
                } catch (Exception e) {
                }
            }
        });


        RelativeLayout ad_tip_layout = view.findViewById(R.id.blog_Tip);
        blogicon = view.findViewById(R.id.btnadtextblog);

        counttxt = view.findViewById(R.id.txtcounter);
        counttxt.setVisibility(GONE);
        blogicon.setBackgroundResource(R.drawable.ic_off);
        blogicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the host activity to its first tab, both in the tab selector and in the
                // pager.
                Activity_Home.selectTab(0);
                Activity_Home.viewPager.setCurrentItem(0);
            }
        });



        totalcal_textview = view.findViewById(R.id.txttotalcal);
        exectime_textview = view.findViewById(R.id.txtexcertime);
        excecount_textview = view.findViewById(R.id.txtexcecount);
        bt_bmi = view.findViewById(R.id.btcalbmi);
        bmi_scale_layout = view.findViewById(R.id.bmiscalelay);
        seekBar = view.findViewById(R.id.bmiseekBar);
        weight2 = view.findViewById(R.id.wght2);
        weight4 = view.findViewById(R.id.wght4);
        bmi_value = view.findViewById(R.id.txtbmi);
        temp_layer2 = view.findViewById(R.id.templayer2);
        LinearLayout btnaddweight = view.findViewById(R.id.btnaddweight);
        reportData = view.findViewById(R.id.reportdata);
        // reverseLayout is true, so the adapter's first item sits at the bottom and its last item
        // at the top.
        reportData.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true));

        helper = new DietDataHelper(getContext());

        if (helper.getProgressCount() != 0) {
            new LoadData().execute();
            historyadd.setVisibility(GONE);
            empty_imageview.setVisibility(GONE);

        } else {

            historyadd.setText("Your History is empty");
            empty_imageview.setVisibility(VISIBLE);
        }


        LinearLayout btnhistory = view.findViewById(R.id.btnhistory);

        btnhistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, Activity_Calenderview.class);
                startActivity(intent);

            }
        });


        weight_textview = view.findViewById(R.id.txtweight);
        calculate = view.findViewById(R.id.btncalculate);

        adframe = view.findViewById(R.id.adframe);
        // Stays hidden until a content ad actually loads into it.
        adframe.setVisibility(GONE);

        // CUSTOM_ADS false uses Google Mobile Ads; true fills the custom layouts from the app's
        // own server instead.
        if (pref.getBoolean(AppUtils.CUSTOM_ADS) == false) {
            loadContentAd(mContext, adframe);
        } else {
            callfirstnative();
        }

        adcard1 = view.findViewById(R.id.adcard1);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_container);
        adframe2 = view.findViewById(R.id.adframe2);
        adframebanner = view.findViewById(R.id.adframebanner);
        if (pref.getBoolean(AppUtils.CUSTOM_ADS) == false) {
            // loadBannerNext alternates the lower slot between a native ad and a banner: a loaded
            // native ad sets it true and a loaded banner sets it false, so the switch happens only
            // after a success.
            if (AppUtils.loadBannerNext) {
                adframe2.setVisibility(View.GONE);
                loadBannerAd(mContext, adframebanner, shimmerFrameLayout);

            } else {

                adframebanner.setVisibility(GONE);

                loadNativeAd(mContext, adframe2, shimmerFrameLayout);
            }
        } else {

            callfirstbanner();

        }

        goallayout = view.findViewById(R.id.goallayout);
        setgoallayout = view.findViewById(R.id.setgoallayout);
        TextView setgoal_button = view.findViewById(R.id.btnsetgoals);
        weekgoalrecycle = view.findViewById(R.id.goalrecycler);


        setgoal_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.weekGoalSource = 3;
                Intent intent = new Intent(mContext, Activity_weekgoal.class);
                startActivity(intent);
            }
        });


        LinearLayout layone = view.findViewById(R.id.layone);
        layone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, Activity_Calenderview.class);
                startActivity(intent);
            }
        });
        goalday = view.findViewById(R.id.goalday);
        // A goal of 0 means none is set, so the set-goal prompt shows; otherwise the goal layout
        // shows the goal as "/N".
        if (pref.getInt("goalday") == 0) {
            setgoallayout.setVisibility(VISIBLE);

            String goalday2 = "/" + pref.getInt("goalday");
            goalday.setText(goalday2);
        } else {

            goallayout.setVisibility(VISIBLE);
            setgoallayout.setVisibility(GONE);
            goalday.setText("/" + pref.getInt("goalday"));

        }

        LinearLayout setweekgoal = view.findViewById(R.id.setweekgoalbtn);
        setweekgoal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, Activity_weekgoal.class);
                startActivity(intent);

            }
        });

        try {
            // Seven columns, so the seven entries that refreshDates builds fill one row.
            weekgoalrecycle.setLayoutManager(new GridLayoutManager(mContext, 7));

            weekgoaladapter = new GoalAdapter(mContext, weeks);

            weekgoalrecycle.setAdapter(weekgoaladapter);
        } catch (Exception e) {
        }


        // Total calories are shown to one decimal, half up: 123.46 shows as 123.5.
        totalcal_textview.setText(String.valueOf(roundFloat(pref.getFloat(AppUtils.TOTAL_CALORIES), 1)));

        String excercises = String.valueOf(pref.getInt(AppUtils.EXERCISE_COUNT));

        excecount_textview.setText(excercises);

        // Duration is split into whole minutes and the remaining seconds: 187000 ms gives 3 and 7,
        // shown as "3:7".
        long timeMill = pref.getLong(AppUtils.EXERCISE_DURATION, 0);
        long min = TimeUnit.MILLISECONDS.toMinutes(timeMill);
        long sec = TimeUnit.MILLISECONDS.toSeconds(timeMill) % 60;

        exectime_textview.setText(min + ":" + sec);

        Log.e("temptemp", String.valueOf(timeMill));
        // Opens only when the whole-minute total is exactly 10, that is between 600000 and 659999
        // ms, and only once per instance.
        if (min == 10 && !hasInvited) {
            hasInvited = true;
            showInviteDialog();
        }


        if (pref.getBoolean(AppUtils.IS_HEIGHT_CM)) {
            iscm = true;
            isInch = false;
            mHcm = (int) pref.getFloat(AppUtils.HEIGHT);

            Log.e("mHcmvalue", String.valueOf(mHcm));

        } else {
            iscm = false;
            isInch = true;

            String value = String.valueOf(pref.getFloat(AppUtils.HEIGHT));
            int dotIndex = value.indexOf(".");

            mHft = Integer.parseInt(value.substring(0, dotIndex));
            mHin = Integer.parseInt(value.substring(dotIndex).replace(".", ""));
            Log.e("mHinchvalue", String.valueOf(mHin));

        }
        // weight conversion
        if (pref.getBoolean(AppUtils.IS_WEIGHT_KG)) {
            iskg = true;
            islbs = false;
            kgvalue = pref.getInt(AppUtils.WEIGHT);
            weight_textview.setText(kgvalue + " kg");

        } else {
            islbs = true;
            iskg = false;
            lbvalue = pref.getInt(AppUtils.WEIGHT);
            weight_textview.setText(lbvalue + " lb");
        }


        try {
            FrameLayout frameLayout = view.findViewById(R.id.framechart2);

            // Hosts the chart as a child fragment in framechart2; showWeightDialog replaces it
            // after a weight is saved.
            ChartFragment fragment = new ChartFragment();
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

            // Replaces any chart kept from an earlier view. Later weight changes replace it in the same
            // container.
            fragmentTransaction.replace(R.id.framechart2, fragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Reads fresh totals from pref on each tap and passes them to Activity_Share as strings
        // under the keys "calories", "excercises" and "durations".
        sharecard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String excercises = String.valueOf(pref.getInt(AppUtils.EXERCISE_COUNT));

                totalcal_textview.setText(String.valueOf(roundFloat(pref.getFloat(AppUtils.TOTAL_CALORIES), 1)));
                long timeMill = pref.getLong(AppUtils.EXERCISE_DURATION, 0);
                long min = TimeUnit.MILLISECONDS.toMinutes(timeMill);
                long sec = TimeUnit.MILLISECONDS.toSeconds(timeMill) % 60;

                String duration = min + ":" + sec;
                Intent intent = new Intent(getActivity(), Activity_Share.class);

                intent.putExtra("calories", String.valueOf(roundFloat(pref.getFloat(AppUtils.TOTAL_CALORIES), 1)));
                intent.putExtra("excercises", String.valueOf(excercises));
                intent.putExtra("durations", duration);
                startActivity(intent);
                // The share click is reported to the server only when the "showclickevent"
                // preference is true.
                if (pref.getBoolean("showclickevent")) {
                    sendShareClick();
                }

            }
        });


        // The BMI row and the calculate button open the same dialog.
        bt_bmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showBmiDialog();
            }
        });

        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBmiDialog();
            }
        });

        if (pref.getFloat(AppUtils.BMI) != 0.0) {
            calculate.setVisibility(GONE);
            bmi_scale_layout.setVisibility(VISIBLE);
            bmi_value.setText(pref.getFloat(AppUtils.BMI) + " KG/M²");
            setProdileChnages();
        } else {
            bmi_scale_layout.setVisibility(GONE);
            calculate.setVisibility(VISIBLE);
        }

        if (pref.getBoolean(AppUtils.IS_LOGIN)) {
            temp_layer2.setVisibility(GONE);
        } else {
            temp_layer2.setVisibility(VISIBLE);

            // Tells the login screen it was opened from here through the "isFrom" extra.
            temp_layer2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent j = new Intent(getContext(), Activity_LoginScreen.class);
                    j.putExtra("isFrom", "reports");
                    startActivity(j);
                }
            });
        }


        btnaddweight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showWeightDialog();
            }
        });


    }

    /**
     * Inflates without attaching to the container, because the fragment manager adds the returned
     * view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.activity_reports, container, false);
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.setup(this, rootView, R.color.scolor2);
        return rootView;
    }


    /**
     * Lets the user pick height in cm or ft/in and weight in kg or lb, then computes BMI, stores
     * BMI, height and weight in pref and refreshes the scale.
     */
    public void showBmiDialog() {

        final Dialog dialog = new Dialog(getContext());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature has to run before setContentView, because window features cannot
        // change once content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bmidata);
        NumberPicker picker_cm = dialog.findViewById(R.id.cmpicker);
        NumberPicker picker_feet = dialog.findViewById(R.id.ftpicker);
        NumberPicker picker_inch = dialog.findViewById(R.id.inchpicker);


        LinearLayout kgorLb = dialog.findViewById(R.id.switchcminch);

        TextView bt_cm = kgorLb.findViewById(R.id.btcm);
        TextView bt_inch = kgorLb.findViewById(R.id.btinch);


        LinearLayout cmlay = dialog.findViewById(R.id.cmlayout);
        LinearLayout inchlay = dialog.findViewById(R.id.inchlayout);

        // weight

        NumberPicker picker_kg = dialog.findViewById(R.id.kgpicker);
        NumberPicker picker_lb = dialog.findViewById(R.id.lbsbpicker);


        LinearLayout KgorlbHeader = dialog.findViewById(R.id.laykglb);

        TextView bt_kg = KgorlbHeader.findViewById(R.id.btkgs);
        TextView bt_lb = KgorlbHeader.findViewById(R.id.btlbs);


        LinearLayout Laykg = dialog.findViewById(R.id.laykgs);
        LinearLayout laylbs = dialog.findViewById(R.id.laylbs);

        TextView calculate = dialog.findViewById(R.id.calculate);

        // Each picker writes straight into the shared fields, so a scrolled value stays in the
        // field even if the dialog is closed without calculating, and it becomes the starting
        // value the next time.
        picker_cm.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mHcm = newVal;
            }
        });

        picker_feet.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mHft = newVal;
            }
        });


        picker_inch.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mHin = newVal;

            }
        });


        // Opens on the unit last used and preloads that unit's picker with the current value.
        if (iscm) {
            removeSelection();
            highlightTabs(bt_cm);
            cmlay.setVisibility(VISIBLE);
            inchlay.setVisibility(GONE);
            picker_cm.setValue(mHcm);
        } else {
            removeSelection();
            highlightTabs(bt_inch);
            cmlay.setVisibility(GONE);
            inchlay.setVisibility(VISIBLE);
            picker_feet.setValue(mHft);
            picker_inch.setValue(mHin);


        }

        // Switching unit only flips the flags and swaps the visible picker; the number already
        // picked is not converted to the other unit.
        bt_cm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isInch = false;

                iscm = true;
                removeSelection();
                highlightTabs(bt_cm);
                cmlay.setVisibility(VISIBLE);
                inchlay.setVisibility(GONE);
            }
        });


        bt_inch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                iscm = false;
                isInch = true;
                removeSelection();
                highlightTabs(bt_inch);
                cmlay.setVisibility(GONE);
                inchlay.setVisibility(VISIBLE);
            }
        });


        picker_kg.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                kgvalue = newVal;

            }
        });

        picker_lb.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                lbvalue = newVal;

            }
        });


        if (iskg) {
            removeSelectionlb();
            highlightTabslb(bt_kg);
            Laykg.setVisibility(VISIBLE);
            laylbs.setVisibility(GONE);
            picker_kg.setValue(kgvalue);
        } else {
            removeSelectionlb();
            highlightTabslb(bt_lb);
            Laykg.setVisibility(GONE);
            laylbs.setVisibility(VISIBLE);
            picker_lb.setValue(lbvalue);
        }


        bt_kg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                islbs = false;
                iskg = true;
                removeSelectionlb();
                highlightTabslb(bt_kg);
                Laykg.setVisibility(VISIBLE);
                laylbs.setVisibility(GONE);
            }
        });


        bt_lb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iskg = false;

                islbs = true;
                removeSelectionlb();
                highlightTabslb(bt_lb);
                Laykg.setVisibility(GONE);
                laylbs.setVisibility(VISIBLE);

            }
        });

        // Always computes BMI from feet and inches: a centimetre height is first turned into feet
        // and inches, so both unit choices share one path.
        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (iscm) {

                    // convert the centimetre height into feet, rounded to one decimal
                    String getValueTemp = String.valueOf(roundFloat(Float.parseFloat(cmToFeet(mHcm)), 1));
                    // the digits before the dot become feet, the digits after it inches
                    int cInI = getValueTemp.indexOf(".");

                    // Whole feet, then the inches left over: mHcm 170 gives 5 ft 7 in.
                    mHft = (int) (mHcm / 30.48f);
                    String in = getValueTemp.substring(cInI).replace(".", "");
                    mHin = Math.round(mHcm / 2.54f - mHft * 12);
                }

                // BMI calculation from the kilogram value
                if (iskg) {

                    // 5 ft 7 in gives 1.702 m; with 70 kg the BMI is 70 / 2.897 = 24.16, rounded
                    // to two places.
                    float lessexm = feetInchesToMeters(mHft, mHin);

                    float kg = convertToKg(kgvalue);
                    //finally passing values to the calculate function
                    float bmi = roundFloat(calculateBmi(lessexm, kg), 2);

                    // BMI is stored before it is checked. A height of 0 metres makes the division
                    // infinite or NaN, roundFloat returns 0 for that, and the scale then hides.
                    pref.setFloat(AppUtils.BMI, bmi);

                    if (pref.getFloat(AppUtils.BMI) != 0.0) {

                        bmi_scale_layout.setVisibility(VISIBLE);

                        bmi_value.setText(bmi + " KG/M²");
                        setProdileChnages();
                    } else {
                        bmi_scale_layout.setVisibility(GONE);
                    }
                }
                //here we are adding BMi when isLBS is true.
                else if (islbs) {
                    // Same path with pounds: convertToKg turns lbvalue into kilograms because
                    // islbs is true here.
                    float lessexm = feetInchesToMeters(mHft, mHin);


                    float kg = convertToKg(lbvalue);
                    float bmi = roundFloat(calculateBmi(lessexm, kg), 2);

                    pref.setFloat(AppUtils.BMI, bmi);

                    if (pref.getFloat(AppUtils.BMI) != 0.0) {
                        bmi_scale_layout.setVisibility(VISIBLE);

                        bmi_value.setText(bmi + " KG/M²");
                        setProdileChnages();
                    } else {
                        bmi_scale_layout.setVisibility(GONE);
                    }
                }
                // Adding Height values

                if (iscm == true && mHcm != 0) {
                    pref.setBoolean(AppUtils.IS_HEIGHT_CM, true);
                    pref.setFloat(AppUtils.HEIGHT, (float) mHcm);

                } else if (isInch == true && mHft != 0) {
                    pref.setBoolean(AppUtils.IS_HEIGHT_CM, false);

                    // here we are saving value of ft & Inch
                    String feetinch = mHft + "." + mHin;
                    pref.setFloat(AppUtils.HEIGHT, Float.parseFloat(feetinch));


                }


                // Adding Weight values
                if (iskg && kgvalue != 0) {
                    pref.setBoolean(AppUtils.IS_WEIGHT_KG, true);
                    pref.setInt(AppUtils.WEIGHT, kgvalue);
                    weight_textview.setText(kgvalue + " kg");

                } else if (islbs && lbvalue != 0) {
                    pref.setBoolean(AppUtils.IS_WEIGHT_KG, false);
                    pref.setInt(AppUtils.WEIGHT, lbvalue);
                    weight_textview.setText(lbvalue + " lb");

                }


                // Refers to the fragment's own calculate button, because the dialog's local
                // calculate view shadows the field inside this listener.
                AppServices.this.calculate.setVisibility(GONE);
                dialog.dismiss();

            }
        });


        // Copies the window attributes so only width and height change; they are applied after
        // show() so the full-width size takes effect on the shown window.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Clears the highlight of the height tab last chosen; with nothing selected it does nothing.
     */
    public final void removeSelection() {
        if (selectedTab != null) {
            selectedTab.setBackground(null);
            selectedTab.setTextColor(Color.BLACK); // Change text color to black
            selectedTab = null; // Reset the selected tab
        }
    }

    /**
     * Marks the given height tab as the selected one with the selected background and white text.
     */
    public final void highlightTabs(TextView tab) {
        selectedTab = tab;
        selectedTab.setBackground(getResources().getDrawable(R.drawable.switchselectedbg)); // Set background for selected tab
        selectedTab.setTextColor(Color.WHITE); // Change text color to white
    }

    /**
     * Weight-tab version of removeSelection; it uses selectedTab2, so the height tab's highlight
     * is untouched.
     */
    public final void removeSelectionlb() {
        if (selectedTab2 != null) {
            selectedTab2.setBackground(null);
            selectedTab2.setTextColor(Color.BLACK); // Change text color to black
            selectedTab2 = null; // Reset the selected tab
        }
    }

    /**
     * Weight-tab version of highlightTabs, recorded in selectedTab2.
     */
    public final void highlightTabslb(TextView tab) {
        selectedTab2 = tab;
        selectedTab2.setBackground(getResources().getDrawable(R.drawable.switchselectedbg)); // Set background for selected tab
        selectedTab2.setTextColor(Color.WHITE); // Change text color to white
    }

    /**
     * Shows a full-width, untitled dialog whose button opens the invite screen.
     */
    public void showInviteDialog() {

        final Dialog dialog = new Dialog(getContext());
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_invitefriend);


        TextView bt_invite = dialog.findViewById(R.id.btninvite);
        bt_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is cancelled before the invite screen starts, so it is gone when the
                // user comes back.
                dialog.cancel();
                Intent intent = new Intent(getActivity(), Activity_Invite.class);
                startActivity(intent);

            }

        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
            }
        });

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Edits only the weight: the pickers update kgvalue and lbvalue, the unit tabs preview the
     * value on the main screen, and close saves it and rebuilds the chart.
     */
    public void showWeightDialog() {

        final Dialog dialog = new Dialog(getContext());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_weightchang);

        // weight
        TextView bt_close = dialog.findViewById(R.id.btnclose);
        NumberPicker picker_kg = dialog.findViewById(R.id.kgpicker);
        NumberPicker picker_lb = dialog.findViewById(R.id.lbsbpicker);


        LinearLayout KgorlbHeader = dialog.findViewById(R.id.laykglb);

        TextView bt_kg = KgorlbHeader.findViewById(R.id.btkgs);
        TextView bt_lb = KgorlbHeader.findViewById(R.id.btlbs);


        LinearLayout Laykg = dialog.findViewById(R.id.laykgs);
        LinearLayout laylbs = dialog.findViewById(R.id.laylbs);




        picker_kg.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                kgvalue = newVal;

            }
        });

        picker_lb.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                lbvalue = newVal;

            }
        });


        // Opens on the current unit with that unit's picker set to the current value.
        if (iskg) {
            removeSelectionlb();
            highlightTabslb(bt_kg);
            Laykg.setVisibility(VISIBLE);

            laylbs.setVisibility(GONE);
            laylbs.setVisibility(GONE);
            picker_kg.setValue(kgvalue);
        } else {
            removeSelectionlb();
            highlightTabslb(bt_lb);
            Laykg.setVisibility(GONE);
            laylbs.setVisibility(VISIBLE);
            picker_lb.setValue(lbvalue);
        }


        bt_kg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                islbs = false;
                iskg = true;
                removeSelectionlb();
                highlightTabslb(bt_kg);
                Laykg.setVisibility(VISIBLE);
                laylbs.setVisibility(GONE);

                // Shows the picker's value on the main screen at once, before anything is saved;
                // only the close button writes to pref.
                weight_textview.setText(picker_kg.getValue() + " kg");

            }
        });


        bt_lb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iskg = false;

                islbs = true;
                removeSelectionlb();
                highlightTabslb(bt_lb);
                Laykg.setVisibility(GONE);
                laylbs.setVisibility(VISIBLE);

                weight_textview.setText(picker_lb.getValue() + " lb");

            }
        });





        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The zero check uses the field, but the value saved and shown is read from the
                // picker itself.
                if (iskg && kgvalue != 0) {
                    pref.setBoolean(AppUtils.IS_WEIGHT_KG, true);
                    pref.setInt(AppUtils.WEIGHT, picker_kg.getValue());
                    weight_textview.setText(picker_kg.getValue() + " kg");

                } else if (islbs && lbvalue != 0) {
                    pref.setBoolean(AppUtils.IS_WEIGHT_KG, false);
                    pref.setInt(AppUtils.WEIGHT, picker_lb.getValue());
                    weight_textview.setText(picker_lb.getValue() + " lb");

                }
                // A new ChartFragment replaces the old one so the chart redraws from the saved
                // weight; if commit throws IllegalStateException, for example after the state is
                // saved, the chart is simply not refreshed.
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                try {
                    fragmentTransaction.replace(R.id.framechart2, new ChartFragment());
                    fragmentTransaction.commit();
                } catch (IllegalStateException e) {

                }
                dialog.dismiss();

            }
        });


        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }


    /**
     * Reads the progress list on a background thread and sets a new ProgressAdapter on the main
     * thread once it is done.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadData extends AsyncTask<Void, Void, Void> {
        public ArrayList<ProgressModal> progressModels;

        @Override
        public Void doInBackground(Void... voids) {
            // Runs off the main thread; progressModels is handed to onPostExecute through the
            // field.
            progressModels = helper.getProgressList();

            return null;
        }

        @Override
        public void onPostExecute(Void v) {
            super.onPostExecute(v);
            // Runs on the main thread; each load replaces the whole adapter instead of updating
            // the old one.
            ProgressAdapter adapter = new ProgressAdapter(getContext(), progressModels);
            reportData.setAdapter(adapter);
        }
    }

    /**
     * Requests a native ad for the lower slot with a shimmer placeholder; success fills
     * ad_native_banner into frameLayout, failure hides both the card and the shimmer.
     */
    public void loadNativeAd(final Context context, final LinearLayout frameLayout, final ShimmerFrameLayout shimmerFrameLayout) {

        AdLoader.Builder builder = new AdLoader.Builder(context, AppUtils.NATIVE_AD_ID);

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                shimmerFrameLayout.setVisibility(View.GONE);
                adcard1.setVisibility(View.VISIBLE);

                frameLayout.setVisibility(VISIBLE);

                // context must be an Activity for the cast; the view is inflated with no parent
                // and attached below.
                NativeContentAdView adView = (NativeContentAdView) ((Activity) context).getLayoutInflater().inflate(R.layout.ad_native_banner, (ViewGroup) null);
                populateBannerAd(nativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
                // The next time the screen is built, the lower slot loads a banner instead.
                AppUtils.loadBannerNext = true;


            }
        });

        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder();
        VideoOptions.Builder videoOptions = new VideoOptions.Builder();
        // Video ads start with sound on.
        videoOptions.setStartMuted(false);
        adOptions.setVideoOptions(videoOptions.build());
        builder.withNativeAdOptions(adOptions.build());

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

                shimmerFrameLayout.setVisibility(View.GONE);
                adcard1.setVisibility(View.GONE);
                Log.e("error", "Failed to load native ad:: " + errorCode);
                // Reports the failure through FitnessApplication with a label and the error code.
                FitnessApplication.AdfailToast("MainActivity Small Native", String.valueOf(errorCode));


            }
        });

        builder.build().loadAd(new AdRequest.Builder().build());


    }


    /**
     * Creates a standard banner for the lower slot and also schedules the first content ad attempt
     * for adframe after the delay.
     */
    public void loadBannerAd(final Context context, final FrameLayout frameLayout, final ShimmerFrameLayout shimmerFrameLayout) {
        try {
            final AdView adView = new AdView(context);

            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AppUtils.BANNER_AD_ID);

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);

                    adcard1.setVisibility(View.GONE);
                    shimmerFrameLayout.setVisibility(View.GONE);

                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    shimmerFrameLayout.setVisibility(View.GONE);
                    // Clears any previous ad so only the new banner stays in the frame.
                    if (frameLayout != null) {
                        frameLayout.removeAllViews();
                    }
                    frameLayout.addView(adView);
                    adcard1.setVisibility(View.VISIBLE);

                    frameLayout.setVisibility(VISIBLE);
                    // The next time the screen is built, the lower slot loads a native ad instead.
                    AppUtils.loadBannerNext = false;

                }
            });

            adView.loadAd(new AdRequest.Builder().build());
            // load the content ad into adframe after the delay
            mHandler.removeCallbacks(mRunnable);
            // 30 * 1000 = 30000 ms until mRunnable first loads the content ad.
            mHandler.postDelayed(mRunnable, this.delayToShowAdFailureInSeconds * 1000);

            // Empties the frame right after the request, so an old ad is not left showing while
            // the new one loads.
            if (frameLayout != null) {
                frameLayout.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Requests a native ad into adframe via the ad_content layout; success shows the frame,
     * failure schedules another try through mRunnable.
     */
    public void loadContentAd(final Context context, final LinearLayout frameLayout) {
        AdLoader.Builder builder = new AdLoader.Builder(context, AppUtils.NATIVE_AD_ID);

        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // adframe was hidden in onViewCreated; it becomes visible only here, on a
                // successful load.
                frameLayout.setVisibility(VISIBLE);

                NativeContentAdView adView = (NativeContentAdView) ((Activity) context).getLayoutInflater().inflate(R.layout.ad_content, (ViewGroup) null);

                populateContentAd(nativeAd, adView);
                frameLayout.removeAllViews();

                frameLayout.addView(adView);

            }
        });

        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder();
        VideoOptions.Builder videoOptions = new VideoOptions.Builder();
        videoOptions.setStartMuted(false);
        adOptions.setVideoOptions(videoOptions.build());
        builder.withNativeAdOptions(adOptions.build());

        builder.withAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mHandler.removeCallbacks(mRunnable);
                // A failed content ad reschedules mRunnable, and mRunnable calls this method
                // again. So it keeps retrying every 30 seconds until a load succeeds.
                // It stops too once the view is destroyed.
                // removeCallbacks keeps this to a single pending retry even when the banner path
                // has already posted one.
                if (getView() != null) {
                    mHandler.postDelayed(mRunnable, delayToShowAdFailureInSeconds * 1000);
                }
                Log.e("error", "Failed to load native ad:: " + errorCode);
            }
        });

        builder.build().loadAd(new AdRequest.Builder().build());
    }

    // Loads the content ad into adframe again when posted on mHandler
    public class MyRunnable implements Runnable {
        public MyRunnable() {

        }

        @Override
        public void run() {
            // Uses the mContext and adframe fields set in onViewCreated, so the first run must
            // come after that.
            loadContentAd(mContext, adframe);
        }
    }


    /**
     * Asks the server for "image" ads for this app number and shows them in nativeads_layout; a
     * tap reports the ad's id through sendAdClick.
     */
    public final void callfirstnative() {
        String baseURL = pref.getString(AppUtils.BASE_URL);


        // The app number sent to the server is stored in pref under "appnumber".
        int appno = pref.getInt("appnumber");

        // create Retrofit builder
        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .baseUrl(baseURL)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create());


        // build retrofit object with help of retrofit builder
        builder.build();

        // call to API service class using interface
        ApiService myRequest = ApiClient.getInstance().create(ApiService.class);


        try {

            JSONObject jsonBody = new JSONObject();
            // The request body is a JSON string of the form {"app_no": appno}.
            jsonBody.put("app_no", appno);

            Call<AdsDisplayLink> call = myRequest.getAdsForCategory(jsonBody.toString(), "image");
            call.enqueue(new Callback<AdsDisplayLink>() {
                @Override
                public void onResponse(Call<AdsDisplayLink> call, Response<AdsDisplayLink> response) {
                    try {
                        Log.e("response", String.valueOf(response.body()));
                        // A null body throws here and the empty catch swallows it, so nothing is
                        // shown.
                        List<AdsDisplayLink.Ad> ad = response.body().getAds();

                        // Each ad overwrites the same views and click listener, so the last ad in
                        // the list is the one left showing; with an empty list the layout stays
                        // hidden.
                        for (int i = 0; i < ad.size(); i++) {


                            String ad_types = ad.get(i).getAdType();
                            ad.get(i).getId();
                            Log.e("ad_typeresponse", String.valueOf(ad_types));
                            nativeads_layout.setVisibility(VISIBLE);


                            customs_ad_desc_textview.setText(ad.get(i).getAdDescription());

                            customs_ad_title_textview.setText(ad.get(i).getAdName());


                            // The image address is the stored IMAGE_URL prefix followed by the
                            // ad's image name; Glide caches it on disk.
                            String imageUrl = pref.getString(AppUtils.IMAGE_URL);
                            RequestOptions requestOptions = new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL);

                            Glide.with(getActivity())
                                    .load(imageUrl + ad.get(i).getImage())
                                    .apply(requestOptions)
                                    .into(customs_ad_iconview);

                            // An effectively final copy of i, so the inner click listener can
                            // capture the index.
                            int ind = i;
                            nativeads_layout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    sendAdClick(ad.get(ind).getId());

                                }
                            });

                        }


                    } catch (Exception e) {

                    }


                }

                @Override
                public void onFailure(Call<AdsDisplayLink> call, Throwable t) {
                    // A failed request is only logged; the custom layout stays hidden.
                    Log.e("responseerror", String.valueOf(t));
                }
            });


        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as callfirstnative but for "banner" ads, shown in customNativeAds with the
     * customad_ views.
     */
    public final void callfirstbanner() {

        String baseURL = pref.getString(AppUtils.BASE_URL);


        int appno = pref.getInt("appnumber");

        // create Retrofit builder

        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .baseUrl(baseURL)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create());


        // build retrofit object with help of retrofit builder
        builder.build();

        // call to API service class using interface
        ApiService myRequest = ApiClient.getInstance().create(ApiService.class);

        try {

            JSONObject jsonBody = new JSONObject();
            jsonBody.put("app_no", appno);


            // Asks for the "banner" category with the same {"app_no": appno} body.
            Call<AdsDisplayLink> call = myRequest.getAdsForCategory(jsonBody.toString(), "banner");
            call.enqueue(new Callback<AdsDisplayLink>() {
                @Override
                public void onResponse(Call<AdsDisplayLink> call, Response<AdsDisplayLink> response) {

                    try {
                        Log.e("response", String.valueOf(response.body()));
                        List<AdsDisplayLink.Ad> ad = response.body().getAds();


                        // As in callfirstnative, the last ad in the list wins, and an empty list
                        // leaves customNativeAds hidden.
                        for (int i = 0; i < ad.size(); i++) {


                            String ad_types = ad.get(i).getAdType();
                            ad.get(i).getId();
                            Log.e("ad_typeresponse", String.valueOf(ad_types));
                            customNativeAds.setVisibility(VISIBLE);


                            customad_title_textview.setText(ad.get(i).getAdName());
                            customad_desc_textview.setText(ad.get(i).getAdDescription());

                            String imageUrl = pref.getString(AppUtils.IMAGE_URL);
                            RequestOptions requestOptions = new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL);

                            Glide.with(getActivity())
                                    .load(imageUrl + ad.get(i).getImage())
                                    .apply(requestOptions)
                                    .into(customad_iconview);

                            // The captured index makes a tap report the id of the ad that is
                            // shown.
                            int ind = i;
                            customNativeAds.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    sendAdClick(ad.get(ind).getId());
                                }
                            });

                        }


                    } catch (Exception e) {

                    }


                }

                @Override
                public void onFailure(Call<AdsDisplayLink> call, Throwable t) {
                    Log.e("responseerror", String.valueOf(t));
                }
            });


        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a tap on a custom ad by posting the ad's id in a JSON body; the result is not used
     * on screen.
     */
    public final void sendAdClick(String adid) {
        String baseURL = pref.getString(AppUtils.BASE_URL);

        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .baseUrl(baseURL)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create());

        // build retrofit object with help of retrofit builder
        builder.build();

        // call to API service class using interface
        ApiService myRequest = ApiClient.getInstance().create(ApiService.class);

        try {

            JSONObject jsonBody = new JSONObject();
            jsonBody.put("app_no", adid);


            Call<AdsClick> call = myRequest.recordAdClick(jsonBody.toString());
            call.enqueue(new Callback<AdsClick>() {
                @Override
                public void onResponse(Call<AdsClick> call, Response<AdsClick> response) {
                    try {
                        response.body().getSuccess().booleanValue();
                    } catch (Exception e) {

                    }


                }

                @Override
                public void onFailure(Call<AdsClick> call, Throwable t) {

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a share tap for this app number with the stored token as a Bearer credential; the
     * outcome is only logged.
     */
    public final void sendShareClick() {

        String token = pref.getString(AppUtils.TOKEN);


        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        httpClient.addInterceptor(httpLoggingInterceptor);
        OkHttpClient client = httpClient.build();

        GsonBuilder gson = new GsonBuilder();
        // Lenient parsing accepts slightly malformed JSON in responses.
        gson.setLenient();
        Gson gsonBuilder = gson.create();

        String baseURL = pref.getString(AppUtils.BASE_URL);


        int appno = pref.getInt("appnumber");

        Retrofit.Builder builder =
                new Retrofit.Builder()
                        .baseUrl(baseURL)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(gsonBuilder));
        builder.client(client);


        // build retrofit object with help of retrofit builder
        builder.build();

        // call to API service class using interface
        ApiService myRequest = ApiClient.getInstance().create(ApiService.class);


        try {

            JSONObject jsonBody = new JSONObject();
            jsonBody.put("app_no", appno);

            // The stored token is sent as "Bearer <token>".
            token = "Bearer " + token;

            Call<PLANClickEvent> call = myRequest.logShareAppClick(jsonBody.toString(), token);
            call.enqueue(new Callback<PLANClickEvent>() {
                @Override
                public void onResponse(Call<PLANClickEvent> call, Response<PLANClickEvent> response) {

                    Log.e("response", String.valueOf(response.body()));

                    // false when the body is null, so a missing body logs as failure instead of
                    // throwing.
                    boolean isSuccess = response.body() != null && response.body().getStatus();
                    Log.e("Shareclickevent", String.valueOf(isSuccess));

                }

                @Override
                public void onFailure(Call<PLANClickEvent> call, Throwable t) {
                    Log.e("clickresponse", String.valueOf(t));
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds the seven-day strip around an anchor weekday. withDayOfWeek moves within today's
     * Monday-to-Sunday week, and the strip then runs from three days before the anchor to three
     * days after.
     */
    public static void refreshDates() {

        cal = LocalDate.now();
        // An fdow of 0 leaves weeks and the adapter as they are.
        if (pref.getInt("fdow") != 0) {

            int start_day = pref.getInt("fdow");

            if (cal != null) {

                // Joda counts Monday as 1. So fdow 1 anchors on Wednesday and spans Sunday to
                // Saturday, 2 anchors on Thursday for Monday to Sunday, and 3 anchors on Tuesday
                // for Saturday to Friday; any other non-zero value keeps today as the centre.
                if (start_day == 1) {
                    cal = cal.withDayOfWeek(3);

                } else if (start_day == 2) {

                    cal = cal.withDayOfWeek(4);

                } else if (start_day == 3) {

                    cal = cal.withDayOfWeek(2);
                }
            }


            weeks.clear();
            // i runs from -3 to 3, exactly seven entries, one per grid column.
            for (int i = -3; i <= 3; i++) {
                Weekgoalmodal sampleModal = new Weekgoalmodal();
                String date = String.valueOf(cal != null ? cal.plusDays(i) : null);
                // The round trip through a string gives a two-digit day of month; toIntString then
                // trims it, so "05" becomes "5".
                String day = (String) DateFormat.format("dd", parseDate(date));
                Log.e("dates ", day);
                sampleModal.setName(toIntString(day));


                weeks.add(sampleModal);
            }
            // Called after the list is rebuilt so the grid shows the new days.
            weekgoaladapter.notifyDataChanged();

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first true call marks the fragment visited and refreshes. After that, every call,
        // true or false, refreshes the week dates and re-commits the detach-and-attach transaction.
        if (isVisibleToUser && !isVisited) {

            isVisited = true;
            weekgoaladapter.notifyDataChanged();

            refreshDates();

            // Before the fragment is attached there is no manager, and only the refresh runs.
            if (getFragmentManager() != null) {
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                // Detaching and re-attaching in one transaction tears down and rebuilds the view,
                // so onCreateView and onViewCreated run again and reload every value.
                ft.detach(this);
                ft.attach(this);
                ft.commit();
            }

            Log.e("isVisited", "visible");



        } else if (isVisited) {
            Log.e("alreadyisVisited", "alreadyisVisited");

            weekgoaladapter.notifyDataChanged();
            refreshDates();
            if (getFragmentManager() != null) {
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.detach(this);
                ft.attach(this);
                ft.commit();
            }
        }
    }

    /**
     * Builds the six coloured segments of the BMI bar, places the thumb at the stored BMI and
     * labels its category; the bar ends disabled so the user cannot drag it.
     */
    public final void setProdileChnages() {
        seekBar.setEnabled(true);


        progressItemList = new ArrayList<>();
        mProgressItem = new ProgressItem();

        // 15 / 50 * 100 = 30 percent for the first segment.
        mProgressItem.progressItemPercentage = (level / levelMax) * 100;
        mProgressItem.color = R.color.violet;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();

        // 3 / 50 * 100 = 6 percent; the segment ends, summed over a 0 to 50 scale, fall at 15, 18,
        // 25, 30, 40 and 50.
        mProgressItem.progressItemPercentage = (float) ((double) level_mid / (double) levelMax) * 100;
        mProgressItem.color = R.color.blue;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        // 7 / 50 * 100 = 14 percent.
        mProgressItem.progressItemPercentage = (float) ((double) level_high / (double) levelMax) * 100;
        mProgressItem.color = R.color.green;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        // 5 / 50 * 100 = 10 percent.
        mProgressItem.progressItemPercentage = (level_low / levelMax) * 100;
        mProgressItem.color = R.color.yellow;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        // 10 / 50 * 100 = 20 percent.
        mProgressItem.progressItemPercentage = (level_top / levelMax) * 100;
        mProgressItem.color = R.color.orange;
        progressItemList.add(mProgressItem);

        mProgressItem = new ProgressItem();
        // 10 / 50 * 100 = 20 percent; all six add up to 100.
        mProgressItem.progressItemPercentage = (level_950 / levelMax) * 100;
        mProgressItem.color = R.color.red;
        progressItemList.add(mProgressItem);

        seekBar.setProgressItems(progressItemList);

        float tempbmi = pref.getFloat(AppUtils.BMI);

        // The progress takes the whole part only: 24.16 places the thumb at 24, while weight4
        // shows the exact value.
        seekBar.setProgress((int) tempbmi);
        weight4.setText(String.valueOf(tempbmi));
        // stays null when the value falls outside every range
        TextView bmiTextView = null;
        String bmimessage = null;

        // The bounds alternate between inclusive and exclusive: 16.0 is Underweight, 25.0 is still
        // Normal and 25.01 is Overweight.
        if (tempbmi >= 0.0F && tempbmi < 16.0F) {
            bmiTextView = weight2;
            bmimessage = "Severely Underweight";
        } else if (tempbmi >= 16.0F && tempbmi < 19.0F) {
            bmiTextView = weight2;
            bmimessage = "Underweight";
        } else if (tempbmi >= 19.0F && tempbmi <= 25.0F) {
            bmiTextView = weight2;
            bmimessage = "Normal (Healthy Weight)";
        } else if (tempbmi > 25.0F && tempbmi <= 30.0F) {
            bmiTextView = weight2;
            bmimessage = "Overweight";
        } else if (tempbmi > 30.0F && tempbmi <= 40.0F) {
            bmiTextView = weight2;
            bmimessage = "Obese";
        } else if (tempbmi > 40.0F && tempbmi <= 50.0F) {
            bmiTextView = weight2;
            bmimessage = "Severely Obese";
        }

        // bmiTextView is always weight2 when set; below 0 or above 50 it stays null, setText throws and the
        // catch shows the toast instead of a label.
        try {
            bmiTextView.setText(bmimessage);
        } catch (Exception e) {
            e.printStackTrace();

            Toast.makeText(getContext(), "Please Add Valid Data", Toast.LENGTH_SHORT).show();
        }

        // Redraws with the new segments while the bar is still enabled, then disables it.
        seekBar.invalidate();
        seekBar.setEnabled(false);
    }

}
