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
import unnamed.BaseActivity;
import unnamed.BillingProcessor;
import unnamed.ConnectionResult;
import unnamed.ContextCompat;
import unnamed.GoogleApiHelper;
import unnamed.IntentHelper;
import unnamed.LocationListener;
import unnamed.LocationServices;
import unnamed.PermissionRequester;
import unnamed.PrefsStore;
import unnamed.PurchaseListener;
import unnamed.ResultCallback;
import unnamed.SettingsRequest;
import unnamed.SettingsResult;

public class PremiumScreen extends BaseActivity implements GoogleApiHelper.ConnectionCallbacks, GoogleApiHelper.OnConnectionFailedListener, LocationListener, BillingProcessor.BillingHandler
{
    public BillingProcessor billingProcessor;
    public RelativeLayout noInternetLayout, contentLayout;

    // never assigned, so the geocoder lookups below always fail and are caught
    public Location currentLocation;
    public List<Address> addresses;
    public Geocoder geocoder;
    public GoogleApiHelper googleApiClient;
    public LocationRequest locationRequest;
    public Location location;
    public boolean loginChecked;

    public int selectedPlan = 2;
    public String screenName;
    public LinearLayout skipLayout;
    public LinearLayout planOneLayout, planTwoLayout, planThreeLayout;
    public TextView onePriceView,twoPriceView,discountPriceView,threePriceView;

    public PrefsStore prefs;
    @Override
    public void onBillingError(int errorCode, Throwable error) {
        Log.d("iabv3", "onBillingError: " + Integer.toString(errorCode));
    }

    @Override
    @SuppressWarnings("MissingPermission")
    public void onConnected(Bundle bundle)
    {
        checkLocationSettings();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result)
    {
        Toast.makeText(this, "Connection Failed!", Toast.LENGTH_SHORT).show();


        if(result.C())
        {
            try{
                result.F(this, 90000);
            }catch(IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
        else {
            Log.i("Current Location", "Location services connection failed with code " + result.p());
        }
    }

    public void skip(View v)
    {
        Intent intent = new Intent(PremiumScreen.this, Activity_Thankyouscreen2.class);
        intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        showToast("hello");
        finish();
    }
    @Override
    public void onLocationChanged(Location location)
    {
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


            if (prefs.getBoolean(AppUtils.isLoginKey) || loginChecked) {
                if (selectedPlan == 1) {
                    if (billingProcessor.C()) {
                        billingProcessor.O(this, "");
                    }
                } else if (selectedPlan == 2) {
                    if (billingProcessor.C()) {
                        billingProcessor.O(this, "");
                    }
                }else if (selectedPlan == 3) {
                    if (billingProcessor.y()) {
                        billingProcessor.H(this, "femalefitness_lifetime");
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
            e.printStackTrace();
        }
    }
    @Override
    public void onProductPurchased(String productId, PurchaseListener details) {
        Log.d("iabv3",productId);
        clearStoredValues();
        try {
            Log.d("iabv3","Description : " + details.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        prefs.putBoolean(AppUtils.isPurchasedKey,true);
        Intent i = new Intent(PremiumScreen.this, MaleAppstoreActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    @Override
    public void onPurchaseHistoryRestored() {
        showToast("onPurchaseHistoryRestored");

        for(String sku : billingProcessor.D())
            Log.d("iabv3", "Owned Managed Product: " + sku);
        for(String sku : billingProcessor.E())
            Log.d("iabv3", "Owned Subscription: " + sku);
    }
    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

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
        if(ContextCompat.a(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.a(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            return;
        }

        location = LocationServices.d.a(googleApiClient);

        if(location == null)
        {
            Log.i("Current Location", "No data for location found");

            if(!googleApiClient.isConnected())
            {
                googleApiClient.connect();
            }

            LocationServices.d.b(googleApiClient, locationRequest, this);
        }
        else
        {
            getCountryFromLocation(this, location.getLatitude(), location.getLongitude());
        }
    }


    public void checkLocationSettings()
    {
        locationRequest = new LocationRequest();
        locationRequest.z(10 * 1000);
        locationRequest.q(1 * 1000);
        // high accuracy priority
        locationRequest.C(100);

        SettingsRequest.Builder builder = new SettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);

        LocationServices.e.a(googleApiClient, builder.build()).f(new ResultCallback<SettingsResult>() {
            @Override
            public void a(SettingsResult result)
            {
                Status status = result.getStatus();
                result.getSettingsStates();

                switch(status.p())
                {
                    // settings satisfied
                    case 0:
                        requestLocation();
                        break;

                    // settings can be fixed by asking the user
                    case 6:
                        try
                        {
                            status.D(PremiumScreen.this, 1000);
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

        AppUtils.gridSpanCount = 2;

        if (!billingProcessor.u(requestCode, resultCode, intent)) {
            super.onActivityResult(requestCode, resultCode, intent);
        }
        IntentHelper.fromIntent(intent);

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
        setContentView(R.layout.premiumscreen2);


        /*********
         * FullScreen
         *************
         */
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            AppUtils.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AppUtils.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

/*******Full ScreeN************/
        String base64Key = getString(R.string.base64key);
        prefs = new PrefsStore(this);



        try
        {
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

        final GoogleApiHelper.ApiClientBuilder builder = new GoogleApiHelper.ApiClientBuilder(this);

        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);

        builder.addApi(LocationServices.c);


        googleApiClient = builder.build();

        if(googleApiClient != null)
        {
            googleApiClient.connect();
        }
        else
        {
            Toast.makeText(this, "Not Connected!", Toast.LENGTH_SHORT).show();
        }


        billingProcessor = new BillingProcessor(this, base64Key, this);
        billingProcessor.v();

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
           if (ContextCompat.a(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                   && ContextCompat.a(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
               PermissionRequester.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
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



        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buyClick(view);
            }
        });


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
                    billingProcessor.O(PremiumScreen.this, "");

                } else {
                    Intent iLogin = new Intent(PremiumScreen.this, Activity_LoginScreen.class);
                    iLogin.putExtra("isFrom", "primium");
                    startActivity(iLogin);
                    finish();
                }


            }
        });

        planTwoLayout.setBackgroundResource(R.drawable.purchase_gradbtn);
        twoPriceView.setTextColor(Color.WHITE);
        discountPriceView.setTextColor(Color.WHITE);
        tvtwotxt.setTextColor(Color.WHITE);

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
                    billingProcessor.H(PremiumScreen.this, "femalefitness_lifetime");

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
                    billingProcessor.O(PremiumScreen.this, "");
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
            billingProcessor.K();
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
        if (requestCode == 101) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.a(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        && ContextCompat.a(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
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

        if (ContextCompat.a(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.a(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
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
    }

    @Override
    public void onStop()
    {
        googleApiClient.disconnect();
        super.onStop();
    }
}
