/*
 * Home screen activity that sends the user to other screens and handles what comes back to it. It
 * builds a bottom-sheet exit dialog and clears a fixed set of preference flags. It turns a target
 * key into a navigation action and passes activity results to a location request, attached
 * purchase fragments and Google sign-in. The back button first closes the drawer, then shows
 * either the exit dialog or the rating dialog. The static drawerLayout, appContext and prefs are
 * shared through the class, and exitDialog must be built by showExitDialog before onBackPressed
 * can show it.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.location.LocationRequest;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_LoginScreen;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Purchase;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_webview;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DefalutAndCustomplanActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DietPlanDefalutActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import unnamed.AuthApi2;
import unnamed.BaseActivity;
import unnamed.GoogleFitClient;
import unnamed.MonthDataHelper;
import unnamed.PrefKeys;
import unnamed.PrefsHelper;
import unnamed.PurchaseFragment;
import unnamed.ActivityCallback;
import unnamed.IntentHelper;

public class Bottom_HomenewActivity extends BaseActivity implements GoogleFitClient.ConnectionFailedListener, GoogleFitClient.ConnectionCallbacks, ActivityCallback {
    /**
     * Static, so every instance and any other class reaching it shares one drawer; onBackPressed
     * checks whether its start drawer is open.
     */
    public static DrawerLayout drawerLayout;

    /**
     * Used as the context for every Intent in openScreen, and for startActivity in the diet-plan
     * branches.
     */
    public static Context appContext;
    public static PrefsHelper prefs;
    public TextView titleView;
    public MonthDataHelper adCallback;
    public View bottomSheetView;
    public RadioButton radioOptionH;
    public GoogleSignInAccount googleAccount;
    public RadioButton arabicRadio;
    public RadioButton englishRadio;
    public RadioButton eleventhOptionRadio;
    public RadioButton bengaliRadio;
    public RadioButton dutchRadio;
    public RadioButton danishRadio;
    public LocationRequest locationRequest;
    /**
     * Set only by showExitDialog and shown only by onBackPressed when EXIT_DIALOG_ENABLED is set,
     * so the build has to come first.
     */
    public Dialog exitDialog;

    /**
     * Only builds and wires the exit dialog and never shows it. Each call replaces exitDialog with
     * a new Dialog. Of the views it looks up, only the exit text and the close image get
     * listeners, which go to onExitClicked and onDismissClicked.
     */
    @SuppressLint("NewApi")
    public void showExitDialog() {
        // A null parent means the layout's root gets no parent layout params, so the window size
        // is set explicitly below.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_exit, (ViewGroup) null);
        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.localad2);
        TextView textView = (TextView) inflate.findViewById(R.id.btnexit);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.imgclose);
        ImageView imageView2 = (ImageView) inflate.findViewById(R.id.imageView);
        ImageView imageView3 = (ImageView) inflate.findViewById(R.id.imageView3);
        TextView textView2 = (TextView) inflate.findViewById(R.id.appname);
        HtmlTextView htmlTextView = (HtmlTextView) inflate.findViewById(R.id.appdesc);
        TextView textView3 = (TextView) inflate.findViewById(R.id.textView2);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.adframebottom);
        LinearLayout findViewById = (LinearLayout) inflate.findViewById(R.id.exitdailog);
        exitDialog = new Dialog(this, R.style.MaterialDialogSheet);
        exitDialog.setContentView(inflate);
        exitDialog.setCancelable(true);
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT constants, so the sheet spans the full
        // width and is only as tall as its content.
        exitDialog.getWindow().setLayout(-1, -2);
        // 80 is Gravity.BOTTOM, which anchors the dialog to the bottom edge like a sheet.
        exitDialog.getWindow().setGravity(80);
        textView.setOnClickListener(view -> onExitClicked(view));

        imageView.setOnClickListener(view -> onDismissClicked(view));
    }




    /**
     * Removes twenty-eight reset flags and the exit-dialog switch. EXIT_DIALOG_ENABLED is the key
     * onBackPressed reads to choose between the exit dialog and the rating dialog.
     */
    public void clearFlags() {
        prefs.remove(PrefKeys.RESET_FLAG_1);
        prefs.remove(PrefKeys.RESET_FLAG_2);
        prefs.remove(PrefKeys.RESET_FLAG_3);
        prefs.remove(PrefKeys.RESET_FLAG_4);
        prefs.remove(PrefKeys.RESET_FLAG_5);
        prefs.remove(PrefKeys.RESET_FLAG_6);
        prefs.remove(PrefKeys.RESET_FLAG_7);
        prefs.remove(PrefKeys.RESET_FLAG_8);
        prefs.remove(PrefKeys.RESET_FLAG_9);
        prefs.remove(PrefKeys.RESET_FLAG_10);
        prefs.remove(PrefKeys.RESET_FLAG_11);
        prefs.remove(PrefKeys.RESET_FLAG_12);
        prefs.remove(PrefKeys.RESET_FLAG_13);
        prefs.remove(PrefKeys.RESET_FLAG_14);
        prefs.remove(PrefKeys.RESET_FLAG_15);
        prefs.remove(PrefKeys.RESET_FLAG_16);
        prefs.remove(PrefKeys.RESET_FLAG_17);
        prefs.remove(PrefKeys.RESET_FLAG_18);
        prefs.remove(PrefKeys.RESET_FLAG_19);
        prefs.remove(PrefKeys.RESET_FLAG_20);
        prefs.remove(PrefKeys.RESET_FLAG_21);
        prefs.remove(PrefKeys.RESET_FLAG_22);
        prefs.remove(PrefKeys.RESET_FLAG_23);
        prefs.remove(PrefKeys.RESET_FLAG_24);
        prefs.remove(PrefKeys.RESET_FLAG_25);
        prefs.remove(PrefKeys.RESET_FLAG_26);
        prefs.remove(PrefKeys.RESET_FLAG_27);
        prefs.remove(PrefKeys.RESET_FLAG_28);
        prefs.remove(PrefKeys.EXIT_DIALOG_ENABLED);
    }

    // Opens the screen for the given target key; "Mobile" and "Discover" also open the link.
    public void openScreen(String fragmentFlag, String linkUrl) {
        // A null key does nothing, and so does a key that matches no case, because default
        // returns.
        if (fragmentFlag != null) {
            switch (fragmentFlag) {
                // Breaks instead of returning, so it falls through to openStoreLink with linkUrl
                // and opens nothing else.
                case "Mobile":
                    break;
                case "Webview":
                case "Blog":
                    Intent intent4 = new Intent(appContext, Activity_webview.class);
                    intent4.putExtra("link", linkUrl);
                    startActivity(intent4);
                    return;
                // Finishing after the start drops this screen from the back stack, so back from
                // the report screen does not return here. Coin and Discover do the same.
                case "progress":
                    startActivity(new Intent(appContext, Bottom_ReportActivity.class));
                    finish();
                    return;
                case "DietPlan":
                    // The stored preference picks the diet screen: true opens the
                    // default-and-custom plan screen, otherwise the default plan screen. Each gets
                    // its own false extra.
                    if (prefs.getBoolean(PrefKeys.USE_CUSTOM_DIET_PLAN)) {
                        Intent intent2 = new Intent(appContext, DefalutAndCustomplanActivity.class);
                        intent2.putExtra("isFrom2", false);
                        appContext.startActivity(intent2);
                        return;
                    } else {
                        Intent intent3 = new Intent(appContext, DietPlanDefalutActivity.class);
                        intent3.putExtra("isFrom", false);
                        appContext.startActivity(intent3);
                        return;
                    }
                case "Ads":
                    startActivity(new Intent(appContext, Activity_Purchase.class));
                    return;
                case "Coin":
                    startActivity(new Intent(appContext, Bottom_EarnActivity.class));
                    finish();
                    return;
                // The only case that both starts an activity and reaches openStoreLink: it
                // finishes this screen and then breaks out of the switch.
                case "Discover":
                    startActivity(new Intent(appContext, Bottom_DiscoverActivity.class));
                    finish();
                    break;
                case "reason1":
                    // The key itself ("reason1" or "reason2") is stored as the purchase reason.
                    // The discount dialog is shown and then the purchase screen is started.
                    prefs.putString(PrefKeys.PURCHASE_REASON, fragmentFlag);
                    showDiscountDialog();
                    startActivity(new Intent(appContext, Activity_Purchase.class));
                    return;
                case "reason2":
                    prefs.putString(PrefKeys.PURCHASE_REASON, fragmentFlag);
                    showDiscountPurchaseDialog();
                    startActivity(new Intent(appContext, Activity_Purchase.class));
                    return;
                case "Appstore":
                    startActivity(new Intent(appContext, MaleAppstoreActivity.class));
                    return;
                case "Premium":
                    startActivity(new Intent(appContext, Activity_Purchase.class));
                    return;
                case "NotLogin":
                    startActivity(new Intent(appContext, Activity_LoginScreen.class));
                    return;
                case "purchase":
                    startActivity(new Intent(appContext, Activity_Purchase.class));
                    return;
                default:
                    return;
            }
            // Reached only by the "Mobile" and "Discover" cases, since every other case returns.
            openStoreLink(linkUrl);
        }
    }

    /**
     * The steps run in a fixed order: IntentHelper processing, then request 1000, then forwarding
     * to purchase fragments, then sign-in handling for 9001. Each later step runs whatever the
     * earlier ones did.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception from processResult is dropped so the remaining dispatch still runs.
        try {
            IntentHelper.processResult(data);
        } catch (Exception e) {
        }
        switch (requestCode) {
            // RESULT_OK calls requestLocation, and RESULT_CANCELED shows a toast. Any other result
            // code leaves the switch quietly.
            case 1000:
                if (resultCode != RESULT_OK) {
                    if (resultCode == RESULT_CANCELED) {
                        Toast.makeText(this, "Location Service not Enabled", Toast.LENGTH_SHORT).show();
                        break;
                    }
                } else {
                    requestLocation();
                    break;
                }
        }
        // Every attached PurchaseFragment gets the same result whatever the requestCode, so each
        // fragment must filter its own codes.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PurchaseFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        // The sign-in result is read only when the user is not yet logged in and the request code
        // is 9001. A result for 9001 after login is ignored here.
        if (!prefs.getBoolean(PrefKeys.IS_LOGGED_IN) && requestCode == 9001) {
            handleSignInResult(AuthApi2.signInApi.getSignInResult(data));
        }
    }

    /**
     * The steps are checked in order: an open drawer closes first, then the exit dialog is shown
     * if enabled, otherwise the rating dialog. super.onBackPressed is never called, so back alone
     * never finishes this screen.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        // 8388611 is Gravity.START, so only the start-side drawer counts as open.
        if (drawerLayout.isDrawerOpen(8388611)) {
            drawerLayout.closeDrawers();
        } else if (prefs.getBoolean(PrefKeys.EXIT_DIALOG_ENABLED)) {
            exitDialog.show();
        }
        else {
            showRatingDialog();
        }



    }


}
