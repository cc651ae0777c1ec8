/*
 * Serves as a home screen with a bottom tab bar. It wires the tab views so each one opens another
 * screen, and it shows the signed-in user's name and avatar or resets everything to a logged-out
 * state. It also reacts to connection and location callbacks and sends small authenticated JSON
 * requests. Views and the PrefsHelper are kept in static fields so that other code, such as
 * CoinCenterFragment and the static log helpers, can reach them. prefs and the layout fields must
 * therefore be assigned before setupBottomNavigation or refreshLoginState run. Most failures end
 * in empty catch blocks, so a missing view or a null field produces no visible error.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import com.github.abdularis.civ.AvatarImageView;
import com.google.gson.Gson;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Settings;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DefalutAndCustomplanActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DietPlanDefalutActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.AppUpdateApi;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.PLANClickEvent;

import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.CoinCenterFragment;
import unnamed.PrefKeys;
import unnamed.PrefsHelper;
import unnamed.bm0;
import unnamed.cp;
import unnamed.cr8;
import unnamed.jj8;
import unnamed.jl0;
import unnamed.jq8;
import unnamed.kq8;
import unnamed.kr;
import unnamed.pq8;
import unnamed.qg8;
import unnamed.r;
import unnamed.tp8;
import unnamed.tx;
import unnamed.uk5;
import unnamed.vm6;
import unnamed.vp8;

public class Bottom_HomenewActivity extends r implements bm0.c, bm0.b, uk5 {


    /**
     * Static, so the last assignment is shared by every instance. refreshLoginState hides it in
     * the guest and Facebook branches and relabels it in the logged-out branch.
     */
    public static Button actionButton;
    public static AvatarImageView avatarImageView;
    /**
     * Every method here reads preferences through this static field. setupBottomNavigation has no
     * catch around its reads, so a null prefs throws there, while the request methods fail
     * silently inside their outer catch.
     */
    public static PrefsHelper prefs;
    public static ImageView adImage;
    public static Context appContext;
    public static TextView discountText;
    public static TextView counterText;
    public static ImageView coinImageView;
    public static TextView bannerTextView;
    public static TextView statusText;
    public static LinearLayout bottomLayout;
    public static LinearLayout loggedOutLayout;
    public static TextView userNameText;
    public RadioButton firstOptionRadio;
    /**
     * Display name used in the logged-out branch of refreshLoginState, for both this screen and
     * CoinCenterFragment.
     */
    public String nickname;
    public String accountEmail;
    public TextView titleView;
    /**
     * Overwritten by S0 on every location callback and then read back for the longitude.
     */
    public Location lastLocation;
    public String lastName;
    public String contactEmail;
    public ImageView iconImage;
    public String appVersion;
    public ConnectivityManager connectivityManager;
    /**
     * The five tab containers, navLayout through contentLayout included, get their click listeners
     * only in setupBottomNavigation, which needs them to be non-null when it runs.
     */
    public LinearLayout discoverLayout;
    public LinearLayout navLayout;
    public LinearLayout bannerLayout;
    public LinearLayout earnLayout;
    public LinearLayout contentLayout;
    public RadioButton fourthOptionRadio;
    public RadioButton fifthOptionRadio;
    public RadioButton chineseRadio;
    public RadioButton portugueseRadio;
    public RadioButton eighthOptionRadio;
    public ImageView backgroundImage;
    public String baseUrl;
    public float progressValue = 0.0F;
    public String lastNamegoogle = "YFYHTF";
    public String emailGoogle = "ABC@gmail.com";
    public String defaultAmountA = "150";
    public String ageValue = "40";
    public String timeUnit = "tfr";

    // Runnable that does nothing when run.
    public class IdleTask implements Runnable {
        public IdleTask() {}

        @Override
        public void run() {}
    }


    /**
     * Looks up the tab icons and labels and adapts the earn tab for purchased users, then installs
     * one click listener per tab container. Most tabs start their screen, call finish() so this
     * one is dropped from the back stack, and pass 0, 0 to overridePendingTransition so the switch
     * has no animation.
     */
    public void setupBottomNavigation() {
        final ImageView ivdiscover = (ImageView) findViewById(R.id.ivdiscover2);
        final ImageView ivprogress = (ImageView) findViewById(R.id.ivprogress2);
        // Writes the static coinImageView, replacing whatever view another instance stored there.
        coinImageView = (ImageView) findViewById(R.id.ivhome2);
        final ImageView ivearn = (ImageView) findViewById(R.id.ivearn2);
        final ImageView btncoin = (ImageView) findViewById(R.id.ivpurchase2);
        final TextView discovertext = (TextView) findViewById(R.id.tvdiscover);
        final TextView  ProgressText =    (TextView) findViewById(R.id.tvprogress);
        bannerTextView =  (TextView) findViewById(R.id.tvearn);
        final ImageView btncoini = (ImageView) findViewById(R.id.btncoin);
        // The same isPurchasedKey flag later picks the earn tab's destination. When it is set,
        // both the label and the icon switch to settings, so the text and the target stay
        // consistent.
        if (!prefs.getBoolean(PrefKeys.isPurchasedKey)){
            bannerTextView.setText(getResources().getString(R.string.earn));
        }else {
            bannerTextView.setText(getResources().getString(R.string.settings));
            btncoini.setImageResource(R.drawable.ic_btnsetting);
        }

        final TextView purchasetext = (TextView) findViewById(R.id.tvpurchase);

        final TextView earntext = (TextView) findViewById(R.id.tvpurchase);

        // Runs after the lookup above, so the view is non-null here if the layout contains
        // ivhome2.
        this.coinImageView.setImageResource(R.drawable.btmround);

        // Diet tab: the click log is sent only when "showclickevent" is true. readyDietPlanKey
        // then chooses between the plan-choice screen and the default plan screen. The two screens
        // receive differently named boolean extras, "isFrom2" and "isFrom", both set to false.
        this.discoverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prefs.getBoolean("showclickevent")) {
                    Bottom_HomenewActivity.logDietTabClick(Bottom_HomenewActivity.this);
                }

                if (Bottom_HomenewActivity.prefs.getBoolean(PrefKeys.readyDietPlanKey)) {

                    Intent intent = new Intent(Bottom_HomenewActivity.this, DefalutAndCustomplanActivity.class);
                    intent.putExtra("isFrom2", false);
                    startActivity(intent);
                    // finish() only schedules this activity's end, so the
                    // overridePendingTransition call after it still applies to this switch.
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    Intent intent = new Intent(Bottom_HomenewActivity.this, DietPlanDefalutActivity.class);
                    intent.putExtra("isFrom", false);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        });

        // Report tab: navigation happens first and the optional click log second. Because finish()
        // does not destroy the activity at once, Bottom_HomenewActivity.this is still usable for
        // the log call.
        this.navLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Bottom_HomenewActivity.this, Bottom_ReportActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
                if (prefs.getBoolean("showclickevent")) {
                    Bottom_HomenewActivity.logReportTabClick(Bottom_HomenewActivity.this);
                }
            }
        });

        this.bannerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Earn tab: purchased users open Activity_Settings without finish(), so Back returns here.
        // Other users go to Bottom_EarnActivity and this screen closes. In both cases the click
        // log follows when "showclickevent" is set.
        this.earnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(prefs.getBoolean(PrefKeys.isPurchasedKey)){
                    Intent intent = new Intent(Bottom_HomenewActivity.this, Activity_Settings.class);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
                else {
                    Intent intent = new Intent(Bottom_HomenewActivity.this, Bottom_EarnActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                }
                if (prefs.getBoolean("showclickevent")) {
                    Bottom_HomenewActivity.logEarnTabClick(Bottom_HomenewActivity.this);
                }
            }
        });

        // contentLayout is the tab that opens Bottom_DiscoverActivity, not discoverLayout, which
        // is wired to the diet screens.
        this.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Bottom_HomenewActivity.this, Bottom_DiscoverActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(0, 0);
                if (prefs.getBoolean("showclickevent")) {
                    Bottom_HomenewActivity.logDiscoverTabClick(Bottom_HomenewActivity.this);
                }
            }
        });
    }

    /**
     * Chooses one of three display states. forceGuest wins over everything. Otherwise a stored
     * Facebook login shows the saved name. Otherwise the stored user fields are cleared and the
     * screen shows the default avatar, the nickname and a "Login" label.
     */
    public final void refreshLoginState(boolean forceGuest) {

        if (forceGuest == true) {
            // In this branch isLoginKey is written as true and both layouts are shown, with
            // actionButton hidden.
            prefs.putBoolean(PrefKeys.isLoginKey, true);
            this.bottomLayout.setVisibility(View.VISIBLE);
            this.loggedOutLayout.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.GONE);
        } else if (prefs.getBoolean(PrefKeys.isFacebookLoginKey)) {
            try {
                String userimg = prefs.getString(PrefKeys.userFbImageKey);
                tx requestOptions = new tx().g(kr.a);
                // First and last names are joined with no separator: "A" and "B" become "AB". If
                // either stored value were null, Java string concatenation would insert the text
                // null in its place.
                String userName = ""+prefs.getString(PrefKeys.userFbFirstNameKey) + prefs.getString(PrefKeys.userFbLastNameKey);
                Log.e("USERFBFIRSTNAME_KEY2", ""+prefs.getString(PrefKeys.userFbFirstNameKey) + prefs.getString(PrefKeys.userFbLastNameKey));
                this.userNameText.setText(userName);
                // CoinCenterFragment.profileNameView is static. If it is not set yet, the
                // exception lands in the empty catch, but userNameText was already updated one
                // line earlier.
                CoinCenterFragment.profileNameView.setText(userName);
            } catch (Exception e) {
            }
            // Placed outside the try, so the button is hidden even when the name update failed.
            actionButton.setVisibility(View.GONE);
        } else {
            // Removes the stored id, email and names before isLoginKey is set to false, so later
            // readers find no leftover user data alongside a logged-out flag.
            prefs.remove(PrefKeys.userIdKey);
            prefs.remove(PrefKeys.userEmailKey);
            prefs.remove(PrefKeys.userFirstNameKey);
            prefs.remove(PrefKeys.userLastNameKey);
            prefs.putBoolean(PrefKeys.isLoginKey, false);


            this.loggedOutLayout.setVisibility(View.VISIBLE);
            this.bottomLayout.setVisibility(View.VISIBLE);
            try {
                // State 2 is set before the image load in both avatar paths here, while
                // updateUserInfo pairs state 1 with a plain background colour.
                avatarImageView.setState(2);
                tx requestOptions = new tx().g(kr.a);
                // Loads R.drawable.img_profile into avatarImageView through the chain started by
                // cp.u with the FitnessApplication instance, passing the tx options built above.
                cp.u(FitnessApplication.getInstance())
                        .r(R.drawable.img_profile).b(requestOptions).H0(avatarImageView);
                actionButton.setText("Login");
                userNameText.setText(nickname);
                CoinCenterFragment.loginButton.setText("Login");
                CoinCenterFragment.profileNameView.setText(nickname);
            } catch (Exception e) {
            }
        }

    }

    /**
     * Sets the name on this screen and on CoinCenterFragment, then either loads pURL into the
     * avatar or falls back to a coloured placeholder. Each step has its own try, so a failure in
     * one does not stop the other.
     */
    public void updateUserInfo(String userName, String pURL) {
        try {
            this.userNameText.setText(userName);
            CoinCenterFragment.profileNameView.setText(userName);

        } catch (Exception e) {
        }
        // A null URL and the literal text "null" are treated alike. For example, pURL = "null"
        // skips the image load and takes the colorAccent placeholder branch.
        if (pURL != null && !pURL.equals("null")) {

            try {
                avatarImageView.setState(2);

                tx requestOptions = new tx().g(kr.a);
                // Uses .s(pURL) where refreshLoginState uses .r with a drawable id, and the same
                // tx options as there.
                cp.u(FitnessApplication.getInstance())
                        .s(pURL).b(requestOptions).H0(avatarImageView);

            } catch (Exception e) {
            }
        } else {
            try {
                avatarImageView.setState(1);
                avatarImageView.setAvatarBackgroundColor(getResources().getColor(R.color.colorAccent));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The toast is shown on every call. F(this, 90000) runs only when C() returns true, and a
     * SendIntentException from it is printed and otherwise ignored.
     */
    @Override
    public void Q0(jl0 connectionResult) {
        Toast.makeText(this, "Connection Failed!", Toast.LENGTH_SHORT).show();

        if (connectionResult.C()) {
            try {
                // This is a request code you provide when calling startActivityForResult
                connectionResult.F(this, 90000);
            } catch (IntentSender.SendIntentException e) {
                // Log the error.
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the location first, because the longitude is read back from lastLocation. Both
     * coordinates therefore come from the same object, and a null location throws before anything
     * is stored.
     */
    @Override
    public void S0(Location location) {
        lastLocation = location;
        reverseGeocode(this, location.getLatitude(), lastLocation.getLongitude());

    }

    /**
     * Shows a toast only; the int argument is not read.
     */
    @Override
    public void U(int i) {
        Toast.makeText(this, "Connection Suspended!", Toast.LENGTH_SHORT).show();

    }


    /**
     * Builds a JSON body with the package name under "lVersion" and the version under "uVersion".
     * For example, ("a.b", "1.2") gives {"lVersion":"a.b","uVersion":"1.2"}. The body is sent with
     * a Bearer header built from the stored auth token.
     */
    public final void checkAppUpdate(String _packageName,String _version) {
        try {
            String authTokenKey =  prefs.getString(PrefKeys.authTokenKey);

            // The qg8 client is given a jj8 interceptor set to jj8.a.BODY before it is built, so
            // the setting must come before clientBuilder.b().
            qg8.a clientBuilder = new qg8.a();
            jj8 logging = new jj8();
            logging.d(jj8.a.BODY);
            clientBuilder.a(logging);
            vm6 gsonBuilder = new vm6();
            gsonBuilder.c();
            Gson gson = gsonBuilder.b();
            qg8 okClient = clientBuilder.b();

            // Base URL for the kq8.b builder comes from prefs under newFemaleFitnessKey.
            String newUrl= prefs.getString(PrefKeys.newFemaleFitnessKey);

            kq8.b builder = new kq8.b();
            builder.b(newUrl);



            builder.a(cr8.f());
            builder.a(pq8.g(gson));
            builder.f(okClient);
            builder.d();
            // The ApiService used for the call comes from ApiClient.buildTertiaryClient(), so its
            // base URL and client settings are whatever that method provides.
            ApiService apiService = ApiClient.buildTertiaryClient().b(ApiService.class);

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lVersion",_packageName);
                jsonObject.put("uVersion",_version);
                tp8<AppUpdateApi> response= apiService.getAppStatus(jsonObject.toString(),"Bearer "+authTokenKey);
                response.K(new vp8<AppUpdateApi>() {
                    @Override
                    public void b(tp8<AppUpdateApi> call, jq8<AppUpdateApi> response) {
                        try {
                            // Any exception while reading the status, including a null result from
                            // a(), lands in the empty catch, and no dialog is shown. Only a true
                            // status calls showAppAdd.
                            boolean status = response.a().getStatus();
                            Log.e("appupdate", String.valueOf(status));
                            if(status){
                                Bottom_HomenewActivity.showAppAdd(Bottom_HomenewActivity.this);
                            }
                        } catch (Exception e) {
                        }
                    }

                    // The failure callback is empty, so a network error leaves the screen
                    // unchanged with no log.
                    @Override
                    public void a(tp8<AppUpdateApi> call, Throwable t) {
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }catch (final Exception ignored){}
    }

    /**
     * Sends {"app_no": n}, with n taken from the "appnumber" int preference, to
     * logBlogSectionClick with the Bearer token. For example, appnumber 7 gives {"app_no":7}. The
     * other post methods below share this same structure and differ in the ApiService method and
     * the log tag.
     */
    public final void postNutritionClickEvent() {
        try {
            String authTokenKey =  prefs.getString(PrefKeys.authTokenKey);
            qg8.a clientBuilder = new qg8.a();
            jj8 logging = new jj8();
            logging.d(jj8.a.BODY);
            clientBuilder.a(logging);
            qg8 okClient = clientBuilder.b();
            vm6 gsonBuilder = new vm6();
            gsonBuilder.c();
            Gson gson = gsonBuilder.b();

            String newUrl= prefs.getString(PrefKeys.newFemaleFitnessKey);
            int appNumber = prefs.getInt("appnumber");
            kq8.b builder = new kq8.b();
            builder.b(newUrl);

            builder.a(cr8.f());
            builder.a(pq8.g(gson));
            builder.f(okClient);
            // Unlike the sibling methods, this one takes its ApiService from the builder's own d()
            // result, so the request goes to the base URL read from newFemaleFitnessKey.
            ApiService apiService = builder.d().b(ApiService.class);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("app_no",appNumber);

                tp8<PLANClickEvent> response= apiService.logBlogSectionClick(jsonObject.toString(),"Bearer "+authTokenKey);
                response.K(new vp8<PLANClickEvent>() {
                    @Override
                    public void b(tp8<PLANClickEvent> call, jq8<PLANClickEvent> response) {
                        Log.e("response",String.valueOf(response.a()));

                        // getStatus() is unboxed through booleanValue(), and this callback has no
                        // try block around it.
                        Log.e("Nutrationclickevent", String.valueOf(response.a().getStatus().booleanValue()));
                    }

                    @Override
                    public void a(tp8<PLANClickEvent> call, Throwable t) {
                        // The failure is only logged under "clickresponse", with no retry.
                        Log.e("clickresponse",String.valueOf(t));


                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }catch (final Exception ignored){}
    }

    /**
     * Same request shape as postNutritionClickEvent, sent to logEarnSectionClick and logged under
     * "Earnclickevent".
     */
    public final void postEarnClickEvent() {
        try {
            String authTokenKey =  prefs.getString(PrefKeys.authTokenKey);
            qg8.a clientBuilder = new qg8.a();
            jj8 logging = new jj8();
            logging.d(jj8.a.BODY);
            clientBuilder.a(logging);
            qg8 okClient = clientBuilder.b();
            vm6 gsonBuilder = new vm6();
            gsonBuilder.c();
            Gson gson = gsonBuilder.b();

            String newUrl= prefs.getString(PrefKeys.newFemaleFitnessKey);

            int appNumber = prefs.getInt("appnumber");
            kq8.b builder = new kq8.b();
            builder.b(newUrl);


            builder.a(cr8.f());
            builder.a(pq8.g(gson));
            builder.f(okClient);
            builder.d();
            // The call goes through ApiClient.buildTertiaryClient() rather than the kq8.b builder
            // configured above.
            ApiService apiService = ApiClient.buildTertiaryClient().b(ApiService.class);

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("app_no",appNumber);

                tp8<PLANClickEvent> response= apiService.logEarnSectionClick(jsonObject.toString(),"Bearer "+authTokenKey);
                response.K(new vp8<PLANClickEvent>() {
                    @Override
                    public void b(tp8<PLANClickEvent> call, jq8<PLANClickEvent> response) {
                        Log.e("response",String.valueOf(response.a()));

                        Log.e("Earnclickevent", String.valueOf(response.a().getStatus().booleanValue()));
                    }

                    @Override
                    public void a(tp8<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse",String.valueOf(t));


                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }catch (final Exception ignored){}
    }

    /**
     * Sends the app number to reportClickEvent through the tertiary client and logs the status
     * under "Reportclickevent".
     */
    public final void postReportClickEvent() {
        try {
            String authTokenKey =  prefs.getString(PrefKeys.authTokenKey);
            qg8.a clientBuilder = new qg8.a();
            jj8 logging = new jj8();
            logging.d(jj8.a.BODY);
            clientBuilder.a(logging);
            qg8 okClient = clientBuilder.b();
            vm6 gsonBuilder = new vm6();
            gsonBuilder.c();
            Gson gson = gsonBuilder.b();

            String newUrl= prefs.getString(PrefKeys.newFemaleFitnessKey);

            // The same "appnumber" preference is read by every post method, so changing that key
            // affects all of them.
            int appNumber = prefs.getInt("appnumber");
            kq8.b builder = new kq8.b();
            builder.b(newUrl);

            builder.a(cr8.f());
            builder.a(pq8.g(gson));
            builder.f(okClient);
            builder.d();
            ApiService apiService = ApiClient.buildTertiaryClient().b(ApiService.class);

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("app_no",appNumber);

                tp8<PLANClickEvent> response= apiService.reportClickEvent(jsonObject.toString(),"Bearer "+authTokenKey);
                response.K(new vp8<PLANClickEvent>() {
                    @Override
                    public void b(tp8<PLANClickEvent> call, jq8<PLANClickEvent> response) {
                        Log.e("response",String.valueOf(response.a()));

                        Log.e("Reportclickevent", String.valueOf(response.a().getStatus().booleanValue()));
                    }

                    @Override
                    public void a(tp8<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse",String.valueOf(t));


                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }catch (final Exception ignored){}
    }

    /**
     * Posts to logInviteEarnClick but logs under the "Reportclickevent" tag, so its log lines mix
     * with those of postReportClickEvent.
     */
    public final void postReportClickEventAlt() {
        try {
            String authTokenKey =  prefs.getString(PrefKeys.authTokenKey);
            qg8.a clientBuilder = new qg8.a();
            jj8 logging = new jj8();
            logging.d(jj8.a.BODY);
            clientBuilder.a(logging);
            qg8 okClient = clientBuilder.b();
            vm6 gsonBuilder = new vm6();
            gsonBuilder.c();
            Gson gson = gsonBuilder.b();

            String newUrl= prefs.getString(PrefKeys.newFemaleFitnessKey);

            int appNumber = prefs.getInt("appnumber");
            kq8.b builder = new kq8.b();
            builder.b(newUrl);
            builder.a(cr8.f());
            builder.a(pq8.g(gson));
            builder.f(okClient);
            builder.d();
            ApiService apiService = ApiClient.buildTertiaryClient().b(ApiService.class);

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("app_no",appNumber);

                // Request and Authorization header are built exactly as in postReportClickEvent;
                // only the ApiService method differs.
                tp8<PLANClickEvent> response= apiService.logInviteEarnClick(jsonObject.toString(),"Bearer "+authTokenKey);
                response.K(new vp8<PLANClickEvent>() {
                    @Override
                    public void b(tp8<PLANClickEvent> call, jq8<PLANClickEvent> response) {
                        Log.e("response",String.valueOf(response.a()));

                        Log.e("Reportclickevent", String.valueOf(response.a().getStatus().booleanValue()));
                    }

                    @Override
                    public void a(tp8<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse",String.valueOf(t));


                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }catch (final Exception ignored){}
    }

    /**
     * Posts to logNutritionPlanClick through the tertiary client and logs under
     * "Nutrationclickevent", the same tag postNutritionClickEvent uses for logBlogSectionClick.
     */
    public final void postNutritionClickEventAlt() {
        try {
            String authTokenKey =  prefs.getString(PrefKeys.authTokenKey);
            qg8.a clientBuilder = new qg8.a();
            jj8 logging = new jj8();
            logging.d(jj8.a.BODY);
            clientBuilder.a(logging);
            qg8 okClient = clientBuilder.b();
            vm6 gsonBuilder = new vm6();
            gsonBuilder.c();
            Gson gson = gsonBuilder.b();

            String newUrl= prefs.getString(PrefKeys.newFemaleFitnessKey);

            int appNumber = prefs.getInt("appnumber");
            kq8.b builder = new kq8.b();
            builder.b(newUrl);

            builder.a(cr8.f());
            builder.a(pq8.g(gson));
            builder.f(okClient);
            builder.d();
            ApiService apiService = ApiClient.buildTertiaryClient().b(ApiService.class);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("app_no",appNumber);

                // The JSON body is passed as a string built by toString(), not as an object, which
                // matches how the sibling methods call their ApiService methods.
                tp8<PLANClickEvent> response= apiService.logNutritionPlanClick(jsonObject.toString(),"Bearer "+authTokenKey);
                response.K(new vp8<PLANClickEvent>() {
                    @Override
                    public void b(tp8<PLANClickEvent> call, jq8<PLANClickEvent> response) {
                        Log.e("response",String.valueOf(response.a()));

                        Log.e("Nutrationclickevent", String.valueOf(response.a().getStatus().booleanValue()));
                    }

                    @Override
                    public void a(tp8<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse",String.valueOf(t));


                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }catch (final Exception ignored){}
    }


}
