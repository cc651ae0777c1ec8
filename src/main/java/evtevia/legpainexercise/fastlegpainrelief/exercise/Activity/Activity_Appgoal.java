/*
 * Drives the goal-selection step of profile setup, where seven tappable labels toggle their texts
 * in and out of an ordered list; the first two start out selected. onCreate first loads the saved
 * profile from PrefsStore into fields, formatting height and weight with their units. The continue
 * button saves the list and turns it into a bracketed string. Then, depending on the "screen"
 * extra, it either posts the profile as a multipart form through Retrofit and opens the
 * notification-time screen, or opens that screen directly. Back returns to Activity_Details,
 * passing the same "screen" extra along.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.firebase.iid.FirebaseInstanceId;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Coindata;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.PrefsStore;
import unnamed.AppUtils;
import retrofit2.Response;
import unnamed.ApiClient;
import unnamed.AuthApi;
import okhttp3.MultipartBody;
import androidx.appcompat.app.AppCompatActivity;
import retrofit2.Call;
import retrofit2.Callback;

public class Activity_Appgoal extends AppCompatActivity {

    public AuthApi profileApi;
    public PrefsStore sessionManager;
    public TextView continueButton;
    public TextView goal3View;
    public TextView goal8View;
    public TextView goal5View;
    public TextView goal6View;
    public TextView goal7View;
    public String goal1Text;
    public int goal1Selected;
    public TextView goal1View;
    public int goal2Selected;
    public String goal2Text;
    public TextView goal2View;
    public int goal3Selected;
    public String goal3Text;
    public int goal8Selected;
    public String goal8Text;
    public int goal5Selected;
    public String goal5Text;
    public int goal6Selected;
    public String goal6Text;
    public int goal7Selected;
    public String goal7Text;
    public String goalString;
    public ArrayList<String> selectedGoals;
    public String nickname;
    public String firstName;
    public String lastName;
    public String email;
    public String height;
    public String weight;
    public String gender;
    public String age;
    public String userTypeId;
    public String paidStatus;
    public String countryId;
    public String stateId;
    public String cityId;
    public RoundCornerProgressBar progressBar;
    public String screen;
    public String fcmToken;
    public String googleId;
    public String userImage;

    {
        // Defaults for the profile fields. onCreate overwrites them from preferences, and any
        // field not yet reached when a read throws keeps its value from here. Each goalNSelected
        // flag is 1 while that label's text is in selectedGoals and 0 otherwise; goals 1 and 2
        // start at 1 because onCreate adds their texts before any tap.
        selectedGoals = new ArrayList<>();
        goal1Selected = 1;
        goal2Selected = 1;
        goal3Selected = 0;
        goal8Selected = 0;
        goal5Selected = 0;
        goal6Selected = 0;
        goal7Selected = 0;
        firstName = "UYUYU";
        lastName = "YFYHTF";
        email = "user@mail.example";
        height = "150";
        weight = "40";
        gender = "Male";
        age = "25";
        userTypeId = "";
        paidStatus = "";
        countryId = "india";
        stateId = "";
        cityId = "";
        fcmToken = "yhtgfyhtf";
        googleId = "";
        userImage = "";
    }

    @SuppressLint({"WrongConstant", "HardwareIds"})
    public void registerUser(final String device_token, String gender, String age, String height, String weight, String goalstring, String usertypeid, String paid, final String countryid, String stateid, String cityid, String nickname) {
        // Builds the request and queues it asynchronously, so the method returns before the server
        // answers. An exception while building, such as the NullPointerException from
        // requireNonNull when no client is returned, is caught and logged below.
        try {
            sessionManager.getInt(AppUtils.appCoinsKey);
            Call<Coindata> call;
            profileApi = Objects.requireNonNull(ApiClient.getClient()).create(AuthApi.class);
            final String androidId = sessionManager.getString("device_id");
            // Joins the three Build values in the order brand, device, manufacturer, separated by
            // ", ", and appends a fixed suffix.
            String device_info = Build.BRAND + ", " + Build.DEVICE + ", " + Build.MANUFACTURER + ", 1.0.3";
            // The coin, reffer_code, totaltime and badge parts are sent as empty strings. The goal
            // part carries the bracketed list text built by the continue button.
            MultipartBody formBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("device_token", device_token).addFormDataPart("device_id", androidId).addFormDataPart("device_info", device_info).addFormDataPart("coin", "").addFormDataPart("reffer_code", "").addFormDataPart("totaltime", "").addFormDataPart("badge", "").addFormDataPart("nickname", nickname).addFormDataPart("gender", gender).addFormDataPart("age", age).addFormDataPart("height", height).addFormDataPart("weight", weight).addFormDataPart("goal", goalstring).addFormDataPart("user_type_id", usertypeid).addFormDataPart("paid_status", paid).build();
            Log.e("androidId", String.valueOf(androidId));
            Log.e("sb", String.valueOf(device_info));
            Log.e("nickname", String.valueOf(nickname));
            Log.e("gender", String.valueOf(gender));
            Log.e("age", String.valueOf(age));
            Log.e("height", String.valueOf(height));
            Log.e("weight", String.valueOf(weight));
            Log.e("s", String.valueOf(goalstring));
            Log.e("paid_status", String.valueOf(paid));
            Log.e("user_type_id", String.valueOf(usertypeid));
            call=profileApi.registerProfile(formBody);
            call.enqueue(new Callback<Coindata>() {
                @Override
                public void onResponse(Call<Coindata> call, Response<Coindata> response) {
                    // Parsing runs inside a try, so a missing body or a non-numeric coin value
                    // cannot crash the callback; any such error is dropped.
                    try {
                        Log.e("response", String.valueOf(response));
                        Integer.parseInt(response.body().dataist.getCoin());
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<Coindata> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            Log.e("erroe", String.valueOf(e));
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity. The explicit start that follows opens
        // Activity_Details as a new instance instead of relying on the back stack, carrying the
        // same "screen" value.
        super.onBackPressed();
        Intent intent = new Intent(Activity_Appgoal.this, Activity_Details.class);
        intent.putExtra("screen", screen);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 23 the theme-aware getColor overload is used, and on API 21 and 22 the older
        // overload. Below 21 the status bar colour is left unchanged.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.smalltxtcolor, getTheme()));
            getWindow().getDecorView().setSystemUiVisibility(8192);
        } else if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.smalltxtcolor));
        }
        setContentView(R.layout.activity__appgoal);
        try {
            // This extra decides which branch the continue button takes.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                screen = extras.getString("screen");
            }
        } catch (Exception e) {
        }
        sessionManager = new PrefsStore(this);
        goal1View = findViewById(R.id.goal1);
        goal2View = findViewById(R.id.goal2);
        goal3View = findViewById(R.id.goal3);
        goal8View = findViewById(R.id.goal8);
        goal5View = findViewById(R.id.goal5);
        goal6View = findViewById(R.id.goal6);
        goal7View = findViewById(R.id.goal7);
        continueButton = findViewById(R.id.btnconts);
        // Each value is read and logged in turn. Because there is a single catch, one failing read
        // skips every later assignment, and those fields keep their initializer defaults.
        try {
            nickname = sessionManager.getString("nickname");
            Log.e("nickname", nickname);
            firstName = sessionManager.getString(AppUtils.userFirstNameKey);
            Log.e("first_name", firstName);
            lastName = sessionManager.getString(AppUtils.userLastNameKey);
            Log.e("last_name", lastName);
            email = sessionManager.getString(AppUtils.userEmailKey);
            Log.e("email", email);
            gender = sessionManager.getString(AppUtils.genderKey);
            Log.e("gender", gender);
            // Age is stored as an int and sent as text; for example, 25 becomes "25".
            age = String.valueOf(sessionManager.getInt(AppUtils.ageKey));
            Log.e("age", age);
            // Height keeps the float's text form plus a unit chosen by the cm flag. For example,
            // 150.0f gives "150.0 cm", or "150.0 ft" when the flag is false.
            if (sessionManager.getBoolean(AppUtils.isCmKey)) {
                height = sessionManager.getFloat(AppUtils.heightKey) + " cm";
            } else {
                height = sessionManager.getFloat(AppUtils.heightKey)+ " ft";
            }
            Log.e("height", height);
            if (sessionManager.getBoolean(AppUtils.isKgKey)) {
                // Weight is read as an int, so 40 gives "40 kg", or "40 lb" when the kg flag is
                // false.
                weight = sessionManager.getInt(AppUtils.weightKey) + " kg";
            } else {
                weight = sessionManager.getInt(AppUtils.weightKey) + " lb";
            }
            Log.e("weight", weight);
            fcmToken = sessionManager.getString(AppUtils.fcmTokenKey);
            // The user type id is the int stored under mealTypeKey, converted to text.
            userTypeId = String.valueOf(sessionManager.getInt(AppUtils.mealTypeKey));
            Log.e("user_type_id", userTypeId);
            // Paid status is fixed at "0" for this flow.
            paidStatus = "0";
            googleId = sessionManager.getString(AppUtils.googleIdKey);
            Log.e("google", googleId);
            userImage = sessionManager.getString(AppUtils.userImageKey);
            Log.e("user_image", userImage);
            countryId = sessionManager.getString(AppUtils.countryIdKey);
            stateId = sessionManager.getString(AppUtils.stateIdKey);
            cityId = sessionManager.getString(AppUtils.cityIdKey);
            Log.e("country_id", countryId);
            Log.e("state_id", stateId);
            Log.e("city_id", cityId);
        } catch (Exception e2) {
        }
        progressBar = findViewById(R.id.bprogressbar);
        progressBar.setProgress(80);
        // Pre-selects the first two goals by adding their label texts to the list, which matches
        // their flags of 1. As a result, the first tap on either of them removes it.
        goal1Text = goal1View.getText().toString();
        selectedGoals.add(goal1Text);
        goal2Text = goal2View.getText().toString();
        selectedGoals.add(goal2Text);
        goal1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flag 0 means the label is not in the list. Selecting re-reads the label text,
                // appends it and applies the selected style; deselecting removes the text stored
                // at selection. Trace: the list starts as [G1, G2]; tapping goal3 gives [G1, G2,
                // G3]; tapping goal1 gives [G2, G3]; tapping goal1 again gives [G2, G3, G1]. So
                // list order follows tap order. Each listener below repeats this pattern with its
                // own flag, text field and view.
                if (goal1Selected == 0) {
                    goal1Selected = 1;
                    goal1View.setBackground(getResources().getDrawable(R.drawable.goal_selected));
                    goal1Text = goal1View.getText().toString();
                    selectedGoals.add(goal1Text);
                    goal1View.setTextColor(Color.WHITE);
                    Log.e("goalistte", String.valueOf(selectedGoals));
                    return;
                }
                // ArrayList.remove(Object) drops the first equal string. If two labels share the
                // same text, deselecting either one removes whichever copy comes first.
                selectedGoals.remove(goal1Text);
                goal1Selected = 0;
                goal1View.setBackground(getResources().getDrawable(R.drawable.goal_unselect));
                Log.e("goalistte", String.valueOf(selectedGoals));
                goal1View.setTextColor(getResources().getColor(R.color.secondarycolor));
            }
        });
        goal2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goal2Selected == 0) {
                    goal2Selected = 1;
                    goal2View.setBackground(getResources().getDrawable(R.drawable.goal_selected));
                    goal2Text = goal2View.getText().toString();
                    selectedGoals.add(goal2Text);
                    goal2View.setTextColor(Color.WHITE);
                    Log.e("goalistte", String.valueOf(selectedGoals));
                    return;
                }
                selectedGoals.remove(goal2Text);
                goal2Selected = 0;
                goal2View.setBackground(getResources().getDrawable(R.drawable.goal_unselect));
                Log.e("goalistte", String.valueOf(selectedGoals));
                goal2View.setTextColor(getResources().getColor(R.color.secondarycolor));
            }
        });
        // Same toggle for goal3, which starts unselected.
        goal3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goal3Selected == 0) {
                    goal3Selected = 1;
                    goal3View.setBackground(getResources().getDrawable(R.drawable.goal_selected));
                    goal3Text = goal3View.getText().toString();
                    selectedGoals.add(goal3Text);
                    goal3View.setTextColor(Color.WHITE);
                    Log.e("goalistte", String.valueOf(selectedGoals));
                    return;
                }
                selectedGoals.remove(goal3Text);
                goal3Selected = 0;
                goal3View.setBackground(getResources().getDrawable(R.drawable.goal_unselect));
                Log.e("goalistte", String.valueOf(selectedGoals));
                goal3View.setTextColor(getResources().getColor(R.color.secondarycolor));
            }
        });
        // Same toggle for the goal8 label, which starts unselected.
        goal8View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goal8Selected == 0) {
                    goal8Selected = 1;
                    goal8View.setBackground(getResources().getDrawable(R.drawable.goal_selected));
                    goal8Text = goal8View.getText().toString();
                    selectedGoals.add(goal8Text);
                    goal8View.setTextColor(Color.WHITE);
                    Log.e("goalistte", String.valueOf(selectedGoals));
                    return;
                }
                selectedGoals.remove(goal8Text);
                goal8Selected = 0;
                goal8View.setBackground(getResources().getDrawable(R.drawable.goal_unselect));
                Log.e("goalistte", String.valueOf(selectedGoals));
                goal8View.setTextColor(getResources().getColor(R.color.secondarycolor));
            }
        });
        goal5View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goal5Selected == 0) {
                    goal5Selected = 1;
                    goal5View.setBackground(getResources().getDrawable(R.drawable.goal_selected));
                    goal5Text = goal5View.getText().toString();
                    selectedGoals.add(goal5Text);
                    goal5View.setTextColor(Color.WHITE);
                    Log.e("goalistte", String.valueOf(selectedGoals));
                    return;
                }
                selectedGoals.remove(goal5Text);
                goal5Selected = 0;
                goal5View.setBackground(getResources().getDrawable(R.drawable.goal_unselect));
                Log.e("goalistte", String.valueOf(selectedGoals));
                goal5View.setTextColor(getResources().getColor(R.color.secondarycolor));
            }
        });
        goal6View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goal6Selected == 0) {
                    goal6Selected = 1;
                    goal6View.setBackground(getResources().getDrawable(R.drawable.goal_selected));
                    goal6Text = goal6View.getText().toString();
                    selectedGoals.add(goal6Text);
                    goal6View.setTextColor(Color.WHITE);
                    Log.e("goalistte", String.valueOf(selectedGoals));
                    return;
                }
                selectedGoals.remove(goal6Text);
                goal6Selected = 0;
                goal6View.setBackground(getResources().getDrawable(R.drawable.goal_unselect));
                Log.e("goalistte", String.valueOf(selectedGoals));
                goal6View.setTextColor(getResources().getColor(R.color.secondarycolor));
            }
        });
        goal7View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goal7Selected == 0) {
                    goal7Selected = 1;
                    goal7View.setBackground(getResources().getDrawable(R.drawable.goal_selected));
                    goal7Text = goal7View.getText().toString();
                    selectedGoals.add(goal7Text);
                    goal7View.setTextColor(Color.WHITE);
                    Log.e("goalistte", String.valueOf(selectedGoals));
                    return;
                }
                selectedGoals.remove(goal7Text);
                goal7Selected = 0;
                goal7View.setBackground(getResources().getDrawable(R.drawable.goal_unselect));
                Log.e("goalistte", String.valueOf(selectedGoals));
                goal7View.setTextColor(getResources().getColor(R.color.secondarycolor));
            }
        });
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is saved before the branch, so it is stored for every "screen" value.
                sessionManager.putList(AppUtils.goalListKey, selectedGoals);
                // ArrayList.toString wraps the items in brackets, separated by ", ". For example,
                // the items "Lose weight" and "Build strength" give "[Lose weight, Build
                // strength]", and an empty list gives "[]".
                goalString = selectedGoals.toString();
                Log.e("goal_string", String.valueOf(goalString));
                // Only the "nickname" flow registers the profile with the server. "login" goes
                // straight on, and any other value leaves the user on this screen.
                if (screen.equals("nickname")) {
                    String deviceToken = FirebaseInstanceId.getInstance().getToken();
                    // The token may not exist yet; the form is then sent with it empty, as login does.
                    if (deviceToken == null) {
                        deviceToken = "";
                    }
                    // registerUser only queues the request, so the next screen opens right away,
                    // whatever the server result.
                    registerUser(deviceToken, gender, age, height, weight, goalString, userTypeId, paidStatus, countryId, stateId, cityId, nickname);
                    Intent intent = new Intent(Activity_Appgoal.this, Activity_TimeNotifiaction.class);
                    intent.putExtra("screen", screen);
                    startActivity(intent);
                } else if (screen.equals("login")) {
                    Intent intent = new Intent(Activity_Appgoal.this, Activity_TimeNotifiaction.class);
                    intent.putExtra("screen", screen);
                    startActivity(intent);
                }
            }
        });
    }
}
