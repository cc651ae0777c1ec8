/*
 * Shows the referral screen: it displays the stored referral count and the coin total derived from
 * it, lets the user redeem a typed code, and shares the user's own referral code. onCreate
 * requests permissions, styles the status bar, applies the saved language, then wires every
 * button. Redeeming goes through redeemCode, which posts the code with the stored auth token and,
 * on a successful reply, saves the returned coin value to preferences. Sharing goes either through
 * shareImage, which writes a bundled image to public storage and opens a chooser, or through
 * fixed-package text intents that each fall back to a toast.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Referral_codes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.PrefsStore;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import androidx.appcompat.app.AppCompatActivity;
import retrofit2.Call;
import com.google.gson.GsonBuilder;
import retrofit2.Callback;

public class Activity_Invite extends AppCompatActivity {
    /**
     * Last text read from the code field when redeem is clicked; redeemCode receives it exactly as
     * typed, surrounding spaces included.
     */
    public String entredcode;
    /**
     * Preference store assigned in onCreate; it supplies the language, referral count, referral
     * code and auth token, and receives the redeemed coin value.
     */
    public PrefsStore prefs;


    /**
     * Coin value from the most recent successful redemption; it mirrors what redeemCode wrote
     * under appCoinsKey and stays 0 until then.
     */
    public int coins;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);

        // ****** Multiple Permission Request Code Generate Start

        int Permission_All = 101;
        String[] Permissions = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, };
        // From Marshmallow on, the four permissions are requested together under request code 101;
        // older versions grant them at install, so no runtime request is made there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(Permissions, Permission_All);
        }

        // Order matters: each setSystemUiVisibility call replaces the whole flag set, so from
        // KitKat on the call below keeps the flags already set and adds the layout flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Only KitKat up to just before Lollipop gets a translucent status bar through the window
        // flag.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)) {
            AppUtils.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN); }
        // From Lollipop the translucent flag is cleared again and the status bar is coloured
        // transparent instead, so the layout flags set above let content draw behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AppUtils.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        prefs =new PrefsStore(this);
        String language =prefs.getString(AppUtils.languageKey);
        AppUtils.setAppLocale(this, language);

        // Besides AppUtils.setAppLocale, the locale becomes the JVM default and is written into
        // this Activity's resource configuration, so text loaded from resources after this point
        // uses the saved language.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        prefs = new PrefsStore(this);
        Button btninvite = findViewById(R.id.btninvite);
        btninvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage(Activity_Invite.this);
            }
        });
        int coincount= prefs.getInt(AppUtils.referredCountKey);
        TextView person=findViewById(R.id.person);
        person.setText(String.valueOf(coincount));

        TextView count_coin=findViewById(R.id.count_coin);

        // Each referral is shown as worth 500 coins: a stored count of 3 shows "3" in the person
        // label and "1500" here. The product is a plain int, so counts above 4,294,967 would wrap.
        count_coin.setText(String.valueOf(coincount*500));
        String countryid = prefs.getString(AppUtils.countryIdKey);
        String stateid =  prefs.getString(AppUtils.stateIdKey);
        String cityid =  prefs.getString(AppUtils.cityIdKey);
        ImageView backmenu = (ImageView) findViewById(R.id.backmenu);
        LinearLayout backmenu1 = (LinearLayout) findViewById(R.id.backmenu1);
        backmenu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        EditText editcode = (EditText) findViewById(R.id.editcode);
        InputMethodManager imm = (InputMethodManager) Activity_Invite.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editcode, InputMethodManager.SHOW_IMPLICIT);

        Button btnredeem = (Button) findViewById(R.id.btnredeem);
        btnredeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entredcode = editcode.getText().toString();
                // Blank or whitespace-only input stops here with a toast; any other text goes to
                // redeemCode untrimmed, so " AB1 " is sent with its spaces.
                if (entredcode.trim().equals("")) {
                    Toast.makeText(Activity_Invite.this, "enter text", Toast.LENGTH_LONG).show();
                } else {
                    redeemCode(entredcode);
                }

            }
        });
        ImageView ivwhatsapp = findViewById(R.id.ivwhatsapp);

        ImageView ivinsta = findViewById(R.id.ivinsta);

        ImageView ivfb = findViewById(R.id.ivfb);

        ImageView ivtweet = findViewById(R.id.ivtweet);


        ImageView ivshare = findViewById(R.id.ivshare);
        ivshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage(Activity_Invite.this);
            }
        });
        // The four app buttons build the same plain-text message with the stored referral code and
        // the store link, each aimed at one fixed package; if that app is absent, startActivity
        // throws ActivityNotFoundException and a toast replaces the share.
        ivwhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.setPackage("com.whatsapp");
                // The referral code is read at click time, not in onCreate, so a code saved while
                // this screen is open is the one sent.
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Your Refferal Code : "+prefs.getString(AppUtils.userReferralKey)+"\n1 Leg Pain relief : https://play.google.com/store/apps/details?id=evtevia.legpainexercise.fastlegpainrelief.exercise");

                try {
                    startActivity(sendIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Activity_Invite.this, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                }
            }


        });

        ivinsta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.setPackage("com.instagram.android");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Your Refferal Code : "+prefs.getString(AppUtils.userReferralKey)+"\n1 Leg Pain relief : https://play.google.com/store/apps/details?id=evtevia.legpainexercise.fastlegpainrelief.exercise");

                try {
                    startActivity(sendIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Activity_Invite.this, "Instagram have not been installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ivfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.setPackage("com.facebook.katana");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Your Refferal Code : "+prefs.getString(AppUtils.userReferralKey)+"\n1 Leg Pain relief : https://play.google.com/store/apps/details?id=evtevia.legpainexercise.fastlegpainrelief.exercise");

                try {
                    startActivity(sendIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Activity_Invite.this, "Facebook have not been installed.", Toast.LENGTH_SHORT).show();
                }

            }
        });

        ivtweet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.setPackage("com.twitter");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Your Refferal Code : "+prefs.getString(AppUtils.userReferralKey)+"\n1 Leg Pain relief : https://play.google.com/store/apps/details?id=evtevia.legpainexercise.fastlegpainrelief.exercise");

                try {
                    startActivity(sendIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Activity_Invite.this, "Twitter have not been installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Posts the code for verification and applies the result asynchronously. The body is a JSON
     * string, so code "AB1" is sent as {"referral_code":"AB1"}, with "Bearer " plus the stored
     * token as the second argument. enqueue returns at once; the outcome arrives in one of the two
     * callbacks, which Retrofit on Android runs on the main thread, so showing toasts there is
     * allowed.
     */
    public final void redeemCode(final String entredcode) {

        String token = prefs.getString(AppUtils.authTokenKey);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        clientBuilder.addInterceptor(logging);
        OkHttpClient client2 = clientBuilder.build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();

        // built but not used; the request goes through ApiClient below
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("http://203.0.113.10:7077/");
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.client(client2);
        retrofitBuilder.build();

        // The ApiService proxy is created from this ApiClient instance, so its base URL and
        // converters decide where the call goes and how the Referral_codes reply is parsed.
        Retrofit retrofit2 = ApiClient.buildTertiaryClient();


        ApiService api = retrofit2.create(ApiService.class);
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("referral_code", entredcode);
            Call<Referral_codes> call = api.verifyReferralCode(jsonObject.toString(),"Bearer "+ token);
            call.enqueue(new Callback<Referral_codes>() {
                @Override
                public void onResponse(Call<Referral_codes> call, Response<Referral_codes> response) {
                    try {
                        // Any exception while reading the result, including a null getStatus(), is
                        // caught here and a message is shown.
                        Referral_codes referral_codes = response.body();
                        Log.e("getMessage",referral_codes.getSuccess().booleanValue()+"");
                        // Only a true success flag stores coins and confirms; a false flag ends
                        // with no toast at all, and a null body or null flag throws and lands in
                        // the catch below.
                        if (referral_codes.getSuccess().booleanValue()) {
                            coins =referral_codes.getCoinDays();
                            // putInt overwrites the stored value with getCoinDays rather than
                            // adding to it, so redeeming a code worth 30 after one worth 10 leaves
                            // 30.
                            prefs.putInt(AppUtils.appCoinsKey, coins);
                            Toast.makeText(Activity_Invite.this, "Your Promocode is successfully get rewarded", Toast.LENGTH_LONG).show();
                        }

                    } catch (Exception e) {
                        Toast.makeText(Activity_Invite.this, "Promocode could not be redeemed", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<Referral_codes> call, Throwable t) {
                    // onFailure covers transport problems such as no connection or a timeout; a
                    // reply with an error status still reaches onResponse, where body() is null
                    // and the catch there shows its message.
                    Toast.makeText(Activity_Invite.this, "Network error, Promocode not redeemed", Toast.LENGTH_LONG).show();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes the bundled share image to Share1.png in the public Pictures directory, overwriting
     * any earlier copy, and opens a chooser that sends that file plus the referral text. PNG is
     * lossless, so the quality argument 100 has no effect.
     */
    public  void shareImage(Context context) {
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.share_image);
        String dir = "";
        // Store image to default external storage directory
        dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Share1.png";

        File file = new File(dir);
        // If decoding or writing fails, the error is only printed and the share still goes ahead
        // with whatever the file holds.
        try (OutputStream out = new FileOutputStream(file)) {
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The authority is the package name plus ".provider"; it must match a FileProvider
        // declared for the app whose paths cover the Pictures directory, or getUriForFile throws
        // IllegalArgumentException.
        Uri photoURI = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // NEW_TASK lets startActivity work even when the context passed in is not an Activity.
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Your Refferal Code : "+prefs.getString(AppUtils.userReferralKey)+"\n1 Leg Pain relief : https://play.google.com/store/apps/details?id=evtevia.legpainexercise.fastlegpainrelief.exercise");
        // With an image type, receivers treat EXTRA_STREAM as the main content; the EXTRA_TEXT
        // message travels along, but each receiving app decides whether to show it.
        shareIntent.setType("image/*");
        context.startActivity(Intent.createChooser(shareIntent, "Share with"));
    }

}
