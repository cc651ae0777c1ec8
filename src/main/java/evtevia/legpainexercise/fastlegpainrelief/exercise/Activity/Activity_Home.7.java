package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.io.File;
import java.util.Objects;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import unnamed.AdListener2;
import unnamed.GoogleApiHelper;
import unnamed.AdLoaderBuilder;
import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.AppUtils;
import unnamed.NativeAd;
import unnamed.LoadAdError;
import unnamed.AlertDialog;
import unnamed.BaseActivity;
import unnamed.AdOptionsBuilder;
import unnamed.ActivityCallback;

public class Activity_Home extends BaseActivity implements GoogleApiHelper.ConnectionCallbacks,
        GoogleApiHelper.OnConnectionFailedListener, ActivityCallback {

    public Context context;

    public AlertDialog dialog;
    public String currency;

    public int currentIndex;

    /*feedback option*/
    public String checkedOption1, checkedOption2, checkedOption3, checkedOption4,
            checkedOption5;
    public RadioButton radioButton;


    public String accessToken, emailAddress;
    public String appKey;
    public static GoogleApiHelper adManager;
    public TextView statusText;



    /**
     * The context field must be set before this call, because the builder and the inflater both
     * use it.
     */
    public void showFeedbackDialog() {
        AlertDialog.AlertDialogBuilder builder = new AlertDialog.AlertDialogBuilder(this.context);
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.dialog_feedback, null);
        builder.setView(inflate);
        dialog = builder.create();
        // Colour 0 is fully transparent, so only the inflated layout's own background is drawn.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        final EditText editText = inflate.findViewById(R.id.customfeedback);
        final CheckBox checkBox1 = inflate.findViewById(R.id.feed1);
        final CheckBox checkBox2 = inflate.findViewById(R.id.feed2);
        final CheckBox checkBox3 = inflate.findViewById(R.id.feed3);
        final CheckBox checkBox4 = inflate.findViewById(R.id.feed4);
        final CheckBox checkBox5 = inflate.findViewById(R.id.feed5);
        editText.setVisibility(View.VISIBLE);
        checkBox1.setOnClickListener(new View.OnClickListener() {

            // A checked box stores its label. Unchecking leaves the earlier value in place, and an
            // untouched box stays null.
            public void onClick(View view) {
                if (checkBox1.isChecked()) {
                    checkedOption1 = checkBox1.getText().toString();
                }
            }
        });
        checkBox2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (checkBox2.isChecked()) {
                    checkedOption2 = checkBox2.getText().toString();
                }
            }
        });
        checkBox3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (checkBox3.isChecked()) {
                    checkedOption3 = checkBox3.getText().toString();
                }
            }
        });
        checkBox4.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (checkBox4.isChecked()) {
                    checkedOption4 = checkBox4.getText().toString();
                }
            }
        });
        checkBox5.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (checkBox5.isChecked()) {
                    checkedOption5 = checkBox5.getText().toString();
                }
            }
        });
        TextView textView = inflate.findViewById(R.id.btnok);
        textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                Log.e("mUid", getAppPrefs((Activity_Home.this)).getString(AppUtils.userIdKey));
                // Despite its name, mUid holds the free text typed into the feedback field.
                String mUid = editText.getText().toString();
                String mEmail = getAppPrefs((Activity_Home.this)).getString(AppUtils.userEmailKey);
                String mInfo = getAppPrefs(Activity_Home.this).getString("device_id");
                // The trailing ", 1.0.3" is fixed text and does not follow the installed build.
                String mDevice = android.os.Build.BRAND + ", " + android.os.Build.DEVICE + ", " + android.os.Build.MANUFACTURER +
                        ", 1.0.3";
                String mVersion = Build.VERSION.RELEASE;
                submitFeedback(mInfo, mDevice, mVersion, mEmail, checkedOption1, checkedOption2, checkedOption3, checkedOption4, checkedOption5, mUid);
                Log.e("mOp4", checkedOption4);
                Log.e("mOp5", checkedOption5);
                getHomeNavigator((Activity_Home.this)).dismiss();
            }
        });
        TextView textView2 = inflate.findViewById(R.id.btnclose);
        textView2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Close and cancel both mark feedback as closed. The OK path submits but never
                // sets this flag.
                AppUtils.feedbackClosed = true;
                getHomeNavigator((Activity_Home.this)).dismiss();
            }

        });

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {

                AppUtils.feedbackClosed = true;
            }

        });
        this.dialog.show();
    }
    public void loadNativeAd(final Context context, LinearLayout linearLayout, LinearLayout linearLayout2) {
        final LinearLayout linearLayout3 = linearLayout;
        final LinearLayout linearLayout4 = linearLayout2;
        AdLoaderBuilder.Builder builder = new AdLoaderBuilder.Builder(context, AppUtils.emptyText3);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                linearLayout3.setVisibility(View.VISIBLE);
                // The cast requires the context passed in to be an Activity. The layout's root
                // must be a NativeContentAdView.
                NativeContentAdView nativeContentAdView = (NativeContentAdView) ((Activity) context).getLayoutInflater().inflate(R.layout.ad_contentbackbottom, null);
                populateNativeAd(context, nativeAd, nativeContentAdView);
                // Old children are cleared first, so a repeated load replaces the previous ad
                // instead of stacking it.
                linearLayout3.removeAllViews();
                linearLayout3.addView(nativeContentAdView);
                // linearLayout2 acts as the fallback view. It is hidden once an ad is shown and
                // made visible again on load failure.
                linearLayout4.setVisibility(View.GONE);
            }
        });
        AdRequestBuilder.Builder builder2 = new AdRequestBuilder.Builder();
        AdOptionsBuilder.Builder builder3 = new AdOptionsBuilder.Builder();
        builder3.setRequestMultipleImages(false);
        builder2.setAdOptions(builder3.build());
        builder.withAdRequestConfig(builder2.build());
        builder.withAdListener(new AdListener2() {
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("error to load native ad:: ");
                stringBuilder.append(loadAdError.getMessage());
                Log.e("error", stringBuilder.toString());
                linearLayout4.setVisibility(View.VISIBLE);
            }
        });
        builder.build().loadAd(new AdRequest.Builder().build());
    }
    public void shareImage(Context context) {

        Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.share_image);

        String imagePath = null;

        java.io.File file = null;

        // Every share writes to the same Share1.png in the public Pictures directory, so each call
        // overwrites the previous image.
        imagePath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES) + "/Share1" + ".png";
        file = new File(imagePath);
        try {
            java.io.OutputStream fout = null;
            fout = new java.io.FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            icon.compress(Bitmap.CompressFormat.PNG, 100, fout);
            fout.flush();
            fout.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The authority must equal the package name plus ".provider" and must cover the Pictures
        // directory. Otherwise getUriForFile throws IllegalArgumentException instead of returning
        // a URI.
        Uri photoURI = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // NEW_TASK lets this start from a Context that is not an Activity.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
        shareIntent.putExtra(
                android.content.Intent.EXTRA_TEXT,
                "1 Leg Pain relief  - Workout at: https://play.google.com/store/apps/details?id=evtevia.legpainexercise.fastlegpainrelief.exercise");
        shareIntent.setType("image/*");
        context.startActivity(Intent.createChooser(shareIntent, "Share with"));
    }
}
