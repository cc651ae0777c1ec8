/*
 * Shows a premium screen where a logged-in user picks one of three plans and buys it through a
 * BillingProcessor, while looking up the device's country, state and city in the background.
 * onCreate checks connectivity to choose which layout is shown, connects a GoogleApiClient for
 * location services and initializes billing. Once the client connects, checkLocationSettings
 * checks location settings, possibly through a resolution dialog whose result returns to
 * onActivityResult. requestLocation then gets a fix, and getCountryFromLocation stores the
 * geocoded names in PrefsStore. A completed purchase sets the purchased flag and restarts the task
 * at the app store screen.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import unnamed.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.common.ConnectionResult;
import androidx.core.content.ContextCompat;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import androidx.core.app.ActivityCompat;
import unnamed.PrefsStore;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

/**
 * The activity passes itself as the listener for client connection events, location updates and
 * billing events, so all of those callbacks land in the methods below.
 */
public class PremiumScreen extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener, BillingProcessor.IBillingHandler
{
    /**
     * Created and initialized in onCreate and released in onDestroy; onActivityResult offers every
     * result to it first.
     */
    public BillingProcessor billingProcessor;
    /**
     * After onCreate's connectivity check, exactly one of these two layouts is visible.
     */
    public RelativeLayout noInternetLayout, contentLayout;

    // never assigned, so the geocoder lookups below always fail and are caught
    public Location currentLocation;
    public List<Address> addresses;
    public Geocoder geocoder;
    public GoogleApiClient googleApiClient;
    /**
     * Rebuilt on each checkLocationSettings call, and requestLocation passes it to
     * requestLocationUpdates, so requestLocation relies on a settings check having run first.
     */
    public LocationRequest locationRequest;
    /**
     * Holds either the last known location or the latest update delivered to onLocationChanged.
     */
    public Location location;
    /**
     * buyClick accepts this flag in place of the stored login key.
     */
    public boolean loginChecked;

    /**
     * Plans 1 and 2 start a subscription flow and plan 3 starts a one-time purchase; the default
     * of 2 matches the plan two highlight applied in onCreate.
     */
    public int selectedPlan = 2;
    /**
     * Read from the "screen" extra in onCreate and forwarded to the thank-you and notification
     * screens; it stays null when the extra is absent.
     */
    public String screenName;
    public LinearLayout skipLayout;
    public LinearLayout planOneLayout, planTwoLayout, planThreeLayout;
    public TextView onePriceView,twoPriceView,discountPriceView,threePriceView;

    /**
     * Created in onCreate before any other use; it holds the login flag, the purchased flag and
     * the geocoded location strings.
     */
    public PrefsStore prefs;
    @Override
    public void onBillingError(int errorCode, Throwable error) {
        // Billing errors are only logged; the user sees no message.
        Log.d("iabv3", "onBillingError: " + Integer.toString(errorCode));
    }

    @Override
    @SuppressWarnings("MissingPermission")
    public void onConnected(Bundle bundle)
    {
        // The location chain starts here because the settings check and the location calls need a
        // connected client.
        checkLocationSettings();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result)
    {
        Toast.makeText(this, "Connection Failed!", Toast.LENGTH_SHORT).show();


        if(result.hasResolution())
        {
            try{
                // Request code 9000 has no branch of its own in onActivityResult, so its result
                // only reaches the billing handler and super.
                result.startResolutionForResult(this, 9000);
            }catch(IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
        else {
            Log.i("Current Location", "Location services connection failed with code " + result.getErrorCode());
        }
    }

    public void skip(View v)
    {
        // Clears activities above the thank-you screen and finishes this one; unlike the
        // skipLayout listener, it does not forward the "screen" extra.
        Intent intent = new Intent(PremiumScreen.this, Activity_Thankyouscreen2.class);
        intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        showToast("hello");
        finish();
    }
    @Override
    public void onLocationChanged(Location location)
    {
        // The new fix is stored before geocoding so that later reads of location see the most
        // recent update.
        this.location = location;
        getCountryFromLocation(this, this.location.getLatitude(), this.location.getLongitude());
    }

    @Override
    public void onConnectionSuspended(int i)
    {
        Toast.makeText(this, "Connection Suspended!", Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onBillingInitialized() {
        Log.d("iabv3", "onBillingInitialized: " +"Sucess");
    }
    public void buyClick(final View v) {
        try {


            // Purchasing needs either the stored login flag or loginChecked; otherwise the user is
            // sent to the login screen with an "isFrom" extra and this screen finishes.
            if (prefs.getBoolean(AppUtils.isLoginKey) || loginChecked) {
                if (selectedPlan == 1) {
                    // Each branch starts a flow only if its support check passes, so on an
                    // unsupported device the click does nothing; plans 1 and 2 make the same
                    // subscribe call.
                    if (billingProcessor.isSubscriptionUpdateSupported()) {
                        billingProcessor.subscribe(this, "");
                    }
                } else if (selectedPlan == 2) {
                    if (billingProcessor.isSubscriptionUpdateSupported()) {
                        billingProcessor.subscribe(this, "");
                    }
                }else if (selectedPlan == 3) {
                    if (billingProcessor.isOneTimePurchaseSupported()) {
                        billingProcessor.purchase(this, "femalefitness_lifetime");
                    }
                }
            }
            else
            {
                Intent iLogin = new Intent(PremiumScreen.this, Activity_LoginScreen.class);

                iLogin.putExtra("isFrom", "primium");
                startActivity(iLogin);
                finish();
            }

        } catch (Exception e) {
            // Any exception from the billing calls is printed and swallowed, leaving the screen as
            // it was.
            e.printStackTrace();
        }
    }
    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        Log.d("iabv3",productId);
        // The shared AppUtils values are reset before the purchase is recorded and the screen is
        // left.
        clearStoredValues();
        try {
            // Only the log line is guarded, so a failure while describing details cannot stop the
            // purchased flag from being saved.
            Log.d("iabv3","Description : " + details.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The flag is persisted before navigation so the next screen can already read it.
        prefs.putBoolean(AppUtils.isPurchasedKey,true);
        Intent i = new Intent(PremiumScreen.this, MaleAppstoreActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the existing task's activities, so Back from
        // the app store screen cannot return here.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    @Override
    public void onPurchaseHistoryRestored() {
        showToast("onPurchaseHistoryRestored");

        // Restored purchases are only listed in the log; no preference is updated here.
        for(String sku : billingProcessor.listOwnedProducts())
            Log.d("iabv3", "Owned Managed Product: " + sku);
        for(String sku : billingProcessor.listOwnedSubscriptions())
            Log.d("iabv3", "Owned Subscription: " + sku);
    }
    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Resets nine static string fields shared through AppUtils to empty strings; the purchase
     * callback calls it, so every screen reading these fields sees the cleared values afterwards.
     */
    public void clearStoredValues() {
        AppUtils.firstStoredValue = "";
        AppUtils.secondStoredValue =  "";
        AppUtils.thirdStoredValue = "";
        AppUtils.fourthStoredValue = "";
        AppUtils.fifthStoredValue = "";
        AppUtils.ninthStoredValue = "";
        AppUtils.sixthStoredValue = "";
        AppUtils.eighthStoredValue = "";
        AppUtils.seventhStoredValue =  "";
    }

    /**
     * Asks the Geocoder for at most one address; when one is found it stores country, admin area
     * and locality under the AppUtils keys and returns the country name. With no result or an
     * IOException it returns null and leaves prefs unchanged.
     */
    public String getCountryFromLocation(Context context, double latitude, double longitude)
    {
        String countryName = null;
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try
        {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if(addresses != null && !addresses.isEmpty())
            {
                countryName = addresses.get(0).getCountryName();

                String state = addresses.get(0).getAdminArea();
                String city = addresses.get(0).getLocality();

                prefs.putString(AppUtils.countryIdKey, countryName);
                prefs.putString(AppUtils.stateIdKey, state);
                prefs.putString(AppUtils.cityIdKey, city);

                countryName = addresses.get(0).getCountryName();
            }
        }
        catch(IOException e)
        {

        }
        return countryName;
    }

    @SuppressWarnings("MissingPermission")
    public void requestLocation()
    {
        // The lookup goes ahead when either fine or coarse permission is granted and stops only
        // when both are denied.
        if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            return;
        }

        // The fused provider may have no cached fix, for example right after location was enabled,
        // so null is handled below.
        location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);

        if(location == null)
        {
            Log.i("Current Location", "No data for location found");

            if(!googleApiClient.isConnected())
            {
                googleApiClient.connect();
            }

            // Registers this activity for updates at the intervals set in checkLocationSettings;
            // each update runs onLocationChanged, which geocodes and stores the place names.
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        }
        else
        {
            // With a cached fix, the place names are geocoded and stored at once without waiting
            // for updates.
            getCountryFromLocation(this, location.getLatitude(), location.getLongitude());
        }
    }


    public void checkLocationSettings()
    {
        locationRequest = new LocationRequest();
        // Updates are wanted every 10 * 1000 = 10000 ms but may arrive as often as every 1 * 1000
        // = 1000 ms.
        locationRequest.setInterval(10 * 1000);
        locationRequest.setFastestInterval(1 * 1000);
        // high accuracy priority
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);

        LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build()).setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result)
            {
                Status status = result.getStatus();
                result.getLocationSettingsStates();

                // Status codes other than the two handled below do nothing, so no location lookup
                // happens in that case.
                switch(status.getStatusCode())
                {
                    // settings satisfied
                    case 0:
                        requestLocation();
                        break;

                    // settings can be fixed by asking the user
                    case 6:
                        try
                        {
                            // Request code 1000 ties the dialog's outcome to the branch in
                            // onActivityResult that retries requestLocation.
                            status.startResolutionForResult(PremiumScreen.this, 1000);
                        }
                        catch(IntentSender.SendIntentException ex)
                        {

                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Every activity result, from billing or not, resets the shared grid span count to 2.
        AppUtils.gridSpanCount = 2;

        // Billing gets the result first; only results it does not consume go to super, and the
        // location checks below run in either case.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, intent)) {
            super.onActivityResult(requestCode, resultCode, intent);
        }
        if (intent != null) {
            LocationSettingsStates.fromIntent(intent);
        }

        // On RESULT_OK the user has just enabled the required settings, so the location lookup is
        // retried; on cancel only a toast is shown.
        if(requestCode == 1000)
        {
            switch(resultCode)
            {
                case Activity.RESULT_OK:
                    requestLocation();
                    break;

                case Activity.RESULT_CANCELED:
                    Toast.makeText(this, "Location Service not Enabled", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity by default; the notification screen
        // is then started with screenName and a slide-out animation.
        super.onBackPressed();
        Intent intent = new Intent(PremiumScreen.this, Activity_TimeNotifiaction.class);
        intent.putExtra("screen",screenName);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.premiumscreen2);


        /*********
         * FullScreen
         *************
         */
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            // On API 23 and up this sets dark status bar icons; the KitKat block below ORs its
            // flags onto the current value so this flag is kept.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            AppUtils.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets the content draw under the status
            // bar.
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and up the translucent flag is cleared and the status bar made
            // transparent, so the content drawn beneath shows through.
            AppUtils.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

/*******Full ScreeN************/
        String base64Key = getString(R.string.base64key);
        // prefs must exist before the click listeners and location callbacks below can use it.
        prefs = new PrefsStore(this);



        try
        {
            // If reading extras throws, the exception is swallowed and screenName stays null.
            Bundle extras = getIntent().getExtras();
            if(extras != null)
            {
                screenName = extras.getString("screen");
            }
        }
        catch(Exception ex)
        {
        }
        noInternetLayout = (RelativeLayout) findViewById(R.id.noiternets);
        contentLayout = (RelativeLayout) findViewById(R.id.relatives);

        ConnectivityManager connManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connManager.getActiveNetworkInfo();

        // A null NetworkInfo means no active network and is treated the same as a network that is
        // present but not connected.
        if (netInfo != null) {

            if (netInfo.isConnected()) {
                contentLayout.setVisibility(View.VISIBLE);
                noInternetLayout.setVisibility(View.GONE);
            } else {
                contentLayout.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);
            }

        } else {
            contentLayout.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }

        final GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);

        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);

        builder.addApi(LocationServices.API);


        // connect below triggers onConnected, which starts the location settings check and lookup
        // chain.
        googleApiClient = builder.build();

        if(googleApiClient != null)
        {
            googleApiClient.connect();
        }
        else
        {
            Toast.makeText(this, "Not Connected!", Toast.LENGTH_SHORT).show();
        }


        // initialize starts the billing setup; onBillingInitialized or onBillingError reports the
        // outcome.
        billingProcessor = new BillingProcessor(this, base64Key, this);
        billingProcessor.initialize();

        planOneLayout = (LinearLayout) findViewById(R.id.pbtn1);
        planTwoLayout = (LinearLayout) findViewById(R.id.pbtn2);
        planThreeLayout = (LinearLayout) findViewById(R.id.pbtn3);

        onePriceView = (TextView) findViewById(R.id.tvoneprice);
        twoPriceView = (TextView) findViewById(R.id.tvtwoprice);
        discountPriceView = (TextView) findViewById(R.id.tvdiscountprice);
        threePriceView = (TextView) findViewById(R.id.tvthreeprice);

        TextView seventrialView = (TextView) findViewById(R.id.seventrial);
        TextView tvonetxt = (TextView) findViewById(R.id.tmptxt1);

        TextView tvtwotxt = (TextView) findViewById(R.id.tmptxt2);
        final TextView tvthreetxt = (TextView) findViewById(R.id.tmptxt3);
        final TextView tvtriallimit = (TextView) findViewById(R.id.tmptxt7);

        skipLayout = (LinearLayout) findViewById(R.id.txt_skip);

        // Unlike skip, this listener forwards screenName to the thank-you screen.
        skipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                intent = new Intent(PremiumScreen.this, Activity_Thankyouscreen2.class);
                intent.putExtra("screen", screenName);
                intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

            }
        });
        prefs.getString(AppUtils.countryIdKey);

       try {
           if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                   && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
               // Request code 101 is matched in onRequestPermissionsResult.
               ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
           } else {
               addresses = geocoder.getFromLocation(currentLocation.getLatitude(), currentLocation.getLongitude(), 10);
               Address returnedAddress = addresses.get(0);

           }

       }
       catch (Exception e)
       {
           e.printStackTrace();
       }

        TextView buyBtn = (TextView) findViewById(R.id.buybtn);



        // The buy button delegates to buyClick, which acts on whatever selectedPlan the plan taps
        // last set.
        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buyClick(view);
            }
        });


        // When logged in, a tap highlights plan one, sets selectedPlan to 1 and starts the
        // subscription flow at once, without the support check that buyClick applies.
        planOneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                if (prefs.getBoolean(AppUtils.isLoginKey)) {


                    tvthreetxt.setTextColor(getResources().getColor(R.color.btitlecolor));
                    threePriceView.setTextColor(getResources().getColor(R.color.btitlecolor));
                    tvtriallimit.setTextColor(Color.BLACK);

                    planOneLayout.setBackgroundResource(R.drawable.purchase_gradbtn);
                    planTwoLayout.setBackgroundResource(R.drawable.purchase_unselectbtn);
                    planThreeLayout.setBackgroundResource(R.drawable.purchase_unselectbtn);

                    tvonetxt.setTextColor(Color.WHITE);
                    onePriceView.setTextColor(Color.WHITE);

                    tvtwotxt.setTextColor(Color.BLACK);
                    twoPriceView.setTextColor(Color.BLACK);

                    tvthreetxt.setTextColor(Color.BLACK);
                    threePriceView.setTextColor(Color.BLACK);


                    selectedPlan = 1;
                    billingProcessor.subscribe(PremiumScreen.this, "");

                } else {
                    Intent iLogin = new Intent(PremiumScreen.this, Activity_LoginScreen.class);
                    iLogin.putExtra("isFrom", "primium");
                    startActivity(iLogin);
                    finish();
                }


            }
        });

        // Plan two is highlighted at start to match the default selectedPlan of 2.
        planTwoLayout.setBackgroundResource(R.drawable.purchase_gradbtn);
        twoPriceView.setTextColor(Color.WHITE);
        discountPriceView.setTextColor(Color.WHITE);
        tvtwotxt.setTextColor(Color.WHITE);

        // When logged in, a tap on this layout highlights planThreeLayout, sets selectedPlan to 3
        // and starts the one-time purchase at once.
        planTwoLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                if (prefs.getBoolean(AppUtils.isLoginKey)) {
                    tvonetxt.setTextColor(getResources().getColor(R.color.btitlecolor));
                    onePriceView.setTextColor(getResources().getColor(R.color.btitlecolor));


                    planOneLayout.setBackgroundResource(R.drawable.purchase_unselectbtn);
                    planTwoLayout.setBackgroundResource(R.drawable.purchase_unselectbtn);

                    planThreeLayout.setBackgroundResource(R.drawable.purchase_gradbtn);
                    selectedPlan = 3;
                    billingProcessor.purchase(PremiumScreen.this, "femalefitness_lifetime");

                    tvthreetxt.setTextColor(Color.WHITE);
                    threePriceView.setTextColor(Color.WHITE);
                    tvtriallimit.setTextColor(Color.BLACK);
                } else {
                    Intent iLogin = new Intent(PremiumScreen.this, Activity_LoginScreen.class);
                    iLogin.putExtra("isFrom", "primium");
                    startActivity(iLogin);
                    finish();
                }

            }


        });


        // When logged in, a tap on this layout highlights planTwoLayout, sets selectedPlan to 2
        // and starts the subscription flow at once.
        planThreeLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean(AppUtils.isLoginKey)) {


                    tvtwotxt.setTextColor(Color.WHITE);
                    twoPriceView.setTextColor(Color.WHITE);
                    tvthreetxt.setTextColor(getResources().getColor(R.color.btitlecolor));
                    threePriceView.setTextColor(getResources().getColor(R.color.btitlecolor));


                    tvtriallimit.setTextColor(Color.WHITE);
                    planOneLayout.setBackgroundResource(R.drawable.purchase_unselectbtn);
                    planTwoLayout.setBackgroundResource(R.drawable.purchase_gradbtn);
                    planThreeLayout.setBackgroundResource(R.drawable.purchase_unselectbtn);

                    selectedPlan = 2;
                    billingProcessor.subscribe(PremiumScreen.this, "");
                    tvonetxt.setTextColor(getResources().getColor(R.color.btitlecolor));
                    onePriceView.setTextColor(getResources().getColor(R.color.btitlecolor));

                } else {
                    Intent iLogin = new Intent(PremiumScreen.this, Activity_LoginScreen.class);
                    iLogin.putExtra("isFrom", "primium");
                    startActivity(iLogin);
                    finish();
                }


            }
        });
    }

    @Override
    public void onDestroy()
    {
        if (billingProcessor != null) {
            // Releasing here unbinds billing when the activity goes away; onCreate creates a new
            // processor on each creation.
            billingProcessor.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }



    @Override
    @SuppressLint("SetTextI18n")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 101 from onCreate is handled here; any other request code goes to super.
        if (requestCode == 101) {

            // Only the first result, the fine location permission, is checked before the lookup.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                try {
                    addresses = geocoder.getFromLocation(currentLocation.getLatitude(), currentLocation.getLongitude(), 10);
                    Address returnedAddress = addresses.get(0);
                    returnedAddress.getCountryName();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Returns early unless fine or coarse location permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {

            addresses = geocoder.getFromLocation(currentLocation.getLatitude(), currentLocation.getLongitude(), 10);
            Address returnedAddress = addresses.get(0);
            returnedAddress.getCountryName();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Connecting on each start fires onConnected again, so the settings check and location
        // lookup rerun whenever the activity becomes visible.
        googleApiClient.connect();
    }

    @Override
    public void onStop()
    {
        // Disconnecting on stop pairs with connect in onStart, so the client is not connected
        // while the activity is hidden.
        googleApiClient.disconnect();
        super.onStop();
    }
}
