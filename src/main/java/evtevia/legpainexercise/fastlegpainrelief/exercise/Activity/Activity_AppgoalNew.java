/*
 * Lets the user pick fitness goals by tapping toggle views, then sends their stored profile and
 * the chosen goals to a server. onCreate reads the "screen" extra and profile values from
 * PrefsStore, seeds the goal list, and gives each goal view a handler that adds or removes its
 * label in the shared selectedGoals list. The continue button saves that list to prefs and
 * flattens it to text. It then calls saveNicknameProfile when screen is "nickname" or
 * registerNewUser when it is "login". Each request posts a JSON body through ApiService and stores
 * the returned token and user id. The next activity starts right after the request is queued,
 * without waiting for the reply.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.firebase.iid.FirebaseInstanceId;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Usertoken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiService;
import unnamed.ApiClient;
import unnamed.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import unnamed.PrefsStore;
import retrofit2.Retrofit;

public class Activity_AppgoalNew extends AppCompatActivity {

    public TextView continueButton;
    /**
     * Each goal view pairs with a label field and a 0/1 flag below; the three are kept in step by
     * that view's click handler.
     */
    public TextView goal1View, goal2View, goal3View, goal8View, goal5View, goal6View, goal7View;
    public String goal1Label, goal2Label, goal3Label, shapeBodyGoal, bodyFlexibilityGoal, goal6Label, boostStaminaGoal;
    /**
     * A flag of 1 means that goal's label is currently in selectedGoals. goal1 starts at 1 because
     * onCreate adds its label before any tap, so the first tap on goal1 removes it.
     */
    public int goal1Selected = 1, goal2Selected = 0, goal3Selected = 0, shapeBodySelected = 0, flexibilitySelected = 0, goal6Selected = 0, staminaSelected = 0;
    public RoundCornerProgressBar progressBar;
    public String selectedGoalsText;
    /**
     * Holds labels in tap order, and this order is the order sent to the server. The
     * remove(Object) calls in the handlers drop only the first entry equal to the label.
     */
    public ArrayList<String> selectedGoals = new ArrayList();
    /**
     * screenName comes from the "screen" extra and picks which request the continue button sends.
     * It is also passed on to both the next and the previous screen.
     */
    public String screenName, nickname;
    public PrefsStore prefs;
    /**
     * onCreate overwrites these fields from PrefsStore in order. If one read throws, the exception
     * is swallowed, and that field and every later one keep these initial values.
     */
    public String firstName = "UYUYU", lastName = "YFYHTF", email = "ABC@gmail.com", height = "150", weight = "40", gender = "Male", mobileNumber = "", age = "25", userTypeId = "", paidStatus = "", country = "india", state = "", city = "", fcmToken = "yhtgfyhtf", facebook = "", google = "", userImage = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__appgoal);

        // API 23 and up supports getColor with a Theme and the light status bar flag, which draws
        // dark status icons. API 21–22 only gets the colour, and older versions are left
        // unchanged.
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        if (currentApiVersion >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.smalltxtcolor, getTheme()));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (currentApiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.smalltxtcolor));
        }

        setContentView(R.layout.activity__appgoal);

        // When there are no extras, or the read throws, screenName stays null.
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                screenName = bundle.getString("screen");

            }
        } catch (Exception r) {
        }
        prefs = new PrefsStore(this);


        goal1View = (TextView) findViewById(R.id.goal1);
        goal2View = (TextView) findViewById(R.id.goal2);
        goal3View = (TextView) findViewById(R.id.goal3);
        goal8View = (TextView) findViewById(R.id.goal8);
        goal5View = (TextView) findViewById(R.id.goal5);
        goal6View = (TextView) findViewById(R.id.goal6);
        goal7View = (TextView) findViewById(R.id.goal7);
        continueButton = (TextView) findViewById(R.id.btnconts);

        try {
            // Reads run one after another inside a single try, so the first failure skips all
            // remaining reads.
            nickname = prefs.getString("nickname");
            Log.e("nickname", nickname);
            firstName = prefs.getString(AppUtils.userFirstNameKey);
            Log.e("first_name", firstName);
            lastName = prefs.getString(AppUtils.userLastNameKey);
            Log.e("last_name", lastName);
            email = prefs.getString(AppUtils.userEmailKey);
            Log.e("email", email);
            gender = prefs.getString(AppUtils.genderKey);
            Log.e("gender", gender);
            // Age is stored as an int and turned into text because every request field is sent as
            // a string.
            age = String.valueOf(prefs.getInt(AppUtils.ageKey));
            Log.e("age", age);
            // The unit suffix follows the stored flag. For example, a stored height of 150 with
            // isCm true gives "150 cm", and with isCm false gives "150 ft".
            boolean isCm = prefs.getBoolean(AppUtils.isCmKey);
            if (isCm) {
                height = prefs.getValue(AppUtils.heightKey) + " cm";
            } else {
                height = prefs.getValue(AppUtils.heightKey) + " ft";
            }
            Log.e("height", height);
            boolean isKg = prefs.getBoolean(AppUtils.isKgKey);
            if (isKg) {
                // Weight works the same way from an int, so a stored 40 becomes "40 kg" when isKg
                // is true and "40 lb" otherwise.
                weight = prefs.getInt(AppUtils.weightKey) + " kg";
            } else {
                weight = prefs.getInt(AppUtils.weightKey) + " lb";
            }
            Log.e("weight", weight);
            fcmToken = prefs.getString(AppUtils.fcmTokenKey);
            facebook = "";
            // The user type id sent to the server is read from the meal type key.
            userTypeId = String.valueOf(prefs.getInt(AppUtils.mealTypeKey));
            Log.e("user_type_id", userTypeId);
            // Requests from this screen always send a paid status of "0".
            paidStatus = "0";
            google = prefs.getString(AppUtils.googleIdKey);
            Log.e("google", google);
            userImage = prefs.getString(AppUtils.userImageKey);
            Log.e("user_image", userImage);
            country = prefs.getString(AppUtils.countryIdKey);
            state = prefs.getString(AppUtils.stateIdKey);
            city = prefs.getString(AppUtils.cityIdKey);

            Log.e("country_id", country);
            Log.e("state_id", state);
            Log.e("city_id", city);
        } catch (Exception r) {
        }

        progressBar = findViewById(R.id.bprogressbar);
        progressBar.setProgress(80);


        // goal1's label is added here so the list matches goal1Selected starting at 1.
        goal1Label = goal1View.getText().toString();
        (selectedGoals).add(goal1Label);

        goal2Label = goal2View.getText().toString();
        // goal2 is marked selected to match its listed label, so the first tap on goal2 removes it.
        selectedGoals.add(goal2Label);
        goal2Selected = 1;
        goal2View.setBackground(getResources().getDrawable(R.drawable.goal_selected));
        goal2View.setTextColor(Color.WHITE);

        // Every goal handler follows the same toggle. A tap with the flag at 0 sets it to 1, shows
        // the selected drawable in white text and appends the label; a tap with the flag at 1
        // removes the label and restores the unselected look. The label is re-read from the view's
        // text when selecting, so the later removal uses the same string that was added.
        goal1View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (goal1Selected == 0) {
                    goal1Selected = 1;
                    goal1View.setBackground(getResources().getDrawable(R.drawable.goal_selected));
                    goal1Label = goal1View.getText().toString();
                    selectedGoals.add(goal1Label);
                    goal1View.setTextColor(Color.WHITE);
                    Log.e("goalistte", String.valueOf(selectedGoals));
                } else {
                    selectedGoals.remove(goal1Label);
                    goal1Selected = 0;
                    goal1View.setBackground(getResources().getDrawable(R.drawable.goal_unselect));
                    Log.e("goalistte", String.valueOf(selectedGoals));
                    goal1View.setTextColor(getResources().getColor(R.color.secondarycolor));
                }
            }
        });
        goal2View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (goal2Selected == 0) {
                    goal2Selected = 1;
                    goal2View.setBackground(getResources().getDrawable(R.drawable.goal_selected));
                    goal2Label = goal2View.getText().toString();
                    selectedGoals.add(goal2Label);
                    goal2View.setTextColor(Color.WHITE);
                    Log.e("goalistte", String.valueOf(selectedGoals));
                } else {
                    selectedGoals.remove(goal2Label);
                    goal2Selected = 0;
                    goal2View.setBackground(getResources().getDrawable(R.drawable.goal_unselect));
                    Log.e("goalistte", String.valueOf(selectedGoals));
                    goal2View.setTextColor(getResources().getColor(R.color.secondarycolor));
                }
            }
        });

        goal3View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (goal3Selected == 0) {
                    goal3Selected = 1;
                    goal3View.setBackground(getResources().getDrawable(R.drawable.goal_selected));
                    goal3Label = goal3View.getText().toString();
                    selectedGoals.add(goal3Label);
                    goal3View.setTextColor(Color.WHITE);
                    Log.e("goalistte", String.valueOf(selectedGoals));
                } else {
                    selectedGoals.remove(goal3Label);
                    goal3Selected = 0;
                    goal3View.setBackground(getResources().getDrawable(R.drawable.goal_unselect));
                    Log.e("goalistte", String.valueOf(selectedGoals));
                    goal3View.setTextColor(getResources().getColor(R.color.secondarycolor));
                }
            }
        });


        // goal8, goal5 and goal7 add fixed strings rather than the view's text, so their list
        // entries do not depend on the layout text.
        goal8View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shapeBodySelected == 0) {
                    shapeBodySelected = 1;
                    goal8View.setBackground(getResources().getDrawable(R.drawable.goal_selected));
                    shapeBodyGoal = "Shape your body";
                    selectedGoals.add(shapeBodyGoal);
                    goal8View.setTextColor(Color.WHITE);
                    Log.e("goalistte", String.valueOf(selectedGoals));
                } else {
                    selectedGoals.remove(shapeBodyGoal);
                    shapeBodySelected = 0;
                    goal8View.setBackground(getResources().getDrawable(R.drawable.goal_unselect));
                    Log.e("goalistte", String.valueOf(selectedGoals));
                    goal8View.setTextColor(getResources().getColor(R.color.secondarycolor));
                }
            }
        });

        goal5View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flexibilitySelected == 0) {
                    flexibilitySelected = 1;
                    goal5View.setBackground(getResources().getDrawable(R.drawable.goal_selected));
                    bodyFlexibilityGoal = "Body flexibility";
                    selectedGoals.add(bodyFlexibilityGoal);
                    goal5View.setTextColor(Color.WHITE);
                    Log.e("goalistte", String.valueOf(selectedGoals));
                } else {
                    selectedGoals.remove(bodyFlexibilityGoal);
                    flexibilitySelected = 0;
                    goal5View.setBackground(getResources().getDrawable(R.drawable.goal_unselect));
                    Log.e("goalistte", String.valueOf(selectedGoals));
                    goal5View.setTextColor(getResources().getColor(R.color.secondarycolor));
                }
            }
        });

        goal6View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goal6Selected == 0) {
                    goal6Selected = 1;
                    goal6View.setBackground(getResources().getDrawable(R.drawable.goal_selected));
                    goal6Label = goal6View.getText().toString();
                    selectedGoals.add(goal6Label);
                    goal6View.setTextColor(Color.WHITE);
                    Log.e("goalistte", String.valueOf(selectedGoals));
                } else {
                    selectedGoals.remove(goal6Label);
                    goal6Selected = 0;
                    goal6View.setBackground(getResources().getDrawable(R.drawable.goal_unselect));
                    Log.e("goalistte", String.valueOf(selectedGoals));
                    goal6View.setTextColor(getResources().getColor(R.color.secondarycolor));
                }
            }
        });

        goal7View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (staminaSelected == 0) {
                    staminaSelected = 1;
                    goal7View.setBackground(getResources().getDrawable(R.drawable.goal_selected));
                    boostStaminaGoal = "Boost stamina";
                    selectedGoals.add(boostStaminaGoal);
                    goal7View.setTextColor(Color.WHITE);
                    Log.e("goalistte", String.valueOf(selectedGoals));
                } else {
                    selectedGoals.remove(boostStaminaGoal);
                    staminaSelected = 0;
                    goal7View.setBackground(getResources().getDrawable(R.drawable.goal_unselect));
                    Log.e("goalistte", String.valueOf(selectedGoals));
                    goal7View.setTextColor(getResources().getColor(R.color.secondarycolor));
                }
            }
        });


        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The list is saved before any network call, so prefs keep the selection even if
                // the request later fails.
                prefs.putObject(AppUtils.goalListKey, selectedGoals);

                // Goals are sent as a comma separated list without brackets
                selectedGoalsText = selectedGoals.toString();
                // The regex strips every square bracket. For example, the list [A, B] gives "[A,
                // B]" and then "A, B", and an empty list gives an empty string.
                String goal = selectedGoalsText.toString().replaceAll("\\[|\\]", "");
                Log.e("texttext", String.valueOf(goal));

                // Only "nickname" and "login" lead anywhere. Any other value just saves the goals
                // and stays on this screen.
                if (screenName.equals("nickname")) {

                    // The returned token is not used here. The fcm_token sent is the one read from
                    // prefs in onCreate.
                    FirebaseInstanceId.getInstance().getToken();
                    saveNicknameProfile(nickname, mobileNumber, gender, age, height, weight, userTypeId, paidStatus, country, state, city, fcmToken, facebook, goal);

                    // Navigation starts as soon as the request is queued. The callback still
                    // writes the token and user id to prefs when the reply arrives after this
                    // screen is left.
                    Intent intent = new Intent(Activity_AppgoalNew.this, Activity_TimeNotifiaction.class);
                    intent.putExtra("screen", screenName);
                    startActivity(intent);

                } else if (screenName.equals("login")) {
                    registerNewUser(firstName, lastName, email, mobileNumber, gender, age, height, weight, userTypeId, paidStatus, country, state, city, fcmToken, facebook, google, userImage, goal);
                    // The login path goes to the same next screen with the same extra as the
                    // nickname path.
                    Intent intent = new Intent(Activity_AppgoalNew.this, Activity_TimeNotifiaction.class);
                    intent.putExtra("screen", screenName);
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, Activity_Details is started with the screen extra and a
        // right-slide animation, and this activity is finished.
        super.onBackPressed();
        Intent intent = new Intent(Activity_AppgoalNew.this, Activity_Details.class);
        intent.putExtra("screen", screenName);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        finish();
    }

    /**
     * Both requests use this for failures in parsing the reply and for transport failures. It logs
     * the throwable and shows a long toast.
     */
    private void reportProfileError(Throwable t) {
        Log.e("profile", "Profile request failed", t);
        Toast.makeText(getApplicationContext(), "Could not save your profile. Please check your connection.", Toast.LENGTH_LONG).show();
    }

    /**
     * Builds the profile JSON for the nickname path and posts it. Unlike registerNewUser, it sends
     * app_number, plain country, state and city keys, and duplicate heightP and weightP entries.
     * It sends no first name, last name or email.
     */
    public void saveNicknameProfile(String nickname, String mobile_number, String gender, String age, String height, String weight,
                                    String user_type_id, String paid_status, String country, String state, String city,
                                    String fcm_token, String facebook, String goals) {

        // The stored auth token goes out as a "Bearer " header and is replaced by the token in a
        // successful reply.
        String auth_token = prefs.getString(AppUtils.authTokenKey);
        // app_number is read from the "appnumber" pref and is sent only by this request.
        int app = prefs.getInt("appnumber");
        String baseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);

        // Built but not used; the service below comes from ApiClient
        Retrofit.Builder builder2 = new Retrofit.Builder();
        builder2.baseUrl(baseUrl);
        builder2.addConverterFactory(ScalarsConverterFactory.create());
        builder2.addConverterFactory(GsonConverterFactory.create());
        builder2.build();

        // Both request methods get their service from ApiClient's tertiary client and call the
        // same getUser endpoint.
        ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);

        try {
            JSONObject jsonObject = new JSONObject();
            // device_id comes straight from prefs rather than from a parameter.
            jsonObject.put("device_id", prefs.getString("device_id"));
            jsonObject.put("nickname", nickname);
            jsonObject.put("mobile_number", mobile_number);
            jsonObject.put("gender", gender);
            jsonObject.put("age", age);
            jsonObject.put("height", height);
            // heightP and weightP carry the same text as height and weight, for example "150 cm"
            // twice.
            jsonObject.put("heightP", height);
            jsonObject.put("weight", weight);
            jsonObject.put("weightP", weight);
            jsonObject.put("user_type_id", user_type_id);
            jsonObject.put("paid_status", paid_status);
            jsonObject.put("country", country);
            jsonObject.put("state", state);
            jsonObject.put("city", city);
            jsonObject.put("fcm_token", fcm_token);
            jsonObject.put("facebook", facebook);
            // google and user_image come from the activity's fields, not from this method's
            // parameters.
            jsonObject.put("google", google);
            jsonObject.put("user_image", userImage);
            jsonObject.put("app_number", app);
            jsonObject.put("goal", goals);

            String USER_JSON = jsonObject.toString();

            // The whole body is sent as one JSON string argument, and the auth header is built
            // from the stored token.
            Call<Usertoken> call = apiService.getUser(USER_JSON, "Bearer " + auth_token);

            call.enqueue(new Callback<Usertoken>() {
                @Override
                public void onResponse(Call<Usertoken> call, Response<Usertoken> response) {
                    try {
                        // For a non-success HTTP status Retrofit returns a null body, so the next
                        // line throws and the catch reports the error. Nothing is written to prefs
                        // in that case.
                        Usertoken usertoken = response.body();
                        Usertoken.Docs getdetails = usertoken.getDocs();
                        String name = getdetails.getNickname();

                        // The new token is stored before the user id, so if reading the id fails,
                        // prefs already hold the new token.
                        prefs.putString(AppUtils.authTokenKey, usertoken.token);

                        Usertoken.Docs.Referral rcode = getdetails.getReferral();
                        if (rcode != null) {
                            rcode.getCode();
                        }

                        // The server-assigned id is kept under authUserIdKey for later
                        // authenticated calls.
                        String userId = getdetails.getId();

                        prefs.putString(AppUtils.authUserIdKey, userId);

                        List<String> goalLists = getdetails.getGoal();
                        for (int i = 0; i < goalLists.size(); i++) {
                            String goals = goalLists.get(i);
                        }


                    } catch (Exception e) {
                        reportProfileError(e);
                    }
                }

                @Override
                public void onFailure(Call<Usertoken> call, Throwable t) {
                    // Network or conversion failures show the same message as a bad reply.
                    reportProfileError(t);
                }
            });

        } catch (JSONException e) {
            // If building the JSON fails, no request is sent and the user sees no message.
            e.printStackTrace();
        }


    }

    /**
     * Builds the profile JSON for the login path and posts it. It adds first and last name and
     * email, uses the country_id, state_id and city_id keys, and omits app_number and the
     * duplicated height and weight keys.
     */
    public void registerNewUser(String firstName, String last_name, String email, String mobile_number, String gender, String age,
                                String height, String weight, String user_type_id, String paid_status, String country_id, String state_id,
                                String city_id, String fcm_token, String facebook, String google, String user_image, String goal) {

        // Like the nickname path, it sends the stored token as a bearer header and overwrites it
        // with the token in the reply.
        String auth_token = prefs.getString(AppUtils.authTokenKey);
        String baseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);

        // Built but not used; the service below comes from ApiClient
        Retrofit.Builder builder2 = new Retrofit.Builder();
        builder2.baseUrl(baseUrl);
        builder2.addConverterFactory(ScalarsConverterFactory.create());
        builder2.addConverterFactory(GsonConverterFactory.create());
        builder2.build();

        ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);

        try {
            JSONObject jsonObject = new JSONObject();
            // device_id is again read from prefs instead of being passed in.
            jsonObject.put("device_id", prefs.getString("device_id"));
            jsonObject.put("first_name", firstName);
            jsonObject.put("last_name", last_name);
            jsonObject.put("email", email);
            jsonObject.put("mobile_number", mobile_number);
            jsonObject.put("gender", gender);
            jsonObject.put("age", age);
            jsonObject.put("height", height);
            jsonObject.put("weight", weight);
            jsonObject.put("user_type_id", user_type_id);
            jsonObject.put("paid_status", paid_status);
            jsonObject.put("country_id", country_id);
            jsonObject.put("state_id", state_id);
            jsonObject.put("city_id", city_id);
            jsonObject.put("fcm_token", fcm_token);
            jsonObject.put("facebook", facebook);
            jsonObject.put("google", google);
            jsonObject.put("user_image", user_image);
            // nickname has no parameter here and comes from the field filled in onCreate, so it
            // may be null if that read failed.
            jsonObject.put("nickname", nickname);
            jsonObject.put("goal", goal);

            // The same getUser call as the nickname path receives this differently shaped body.
            String USER_JSON = jsonObject.toString();

            Call<Usertoken> call = apiService.getUser(USER_JSON, "Bearer " + auth_token);


            call.enqueue(new Callback<Usertoken>() {
                @Override
                public void onResponse(Call<Usertoken> call, Response<Usertoken> response) {
                    try {
                        // A null body from an error status throws on the next line and is sent to
                        // reportProfileError.
                        Usertoken usertoken = response.body();
                        Usertoken.Docs getdetails = usertoken.getDocs();
                        String name = getdetails.getF_name();

                        // As in the nickname reply, the token is saved first and then the user id.
                        prefs.putString(AppUtils.authTokenKey, usertoken.token);

                        String userId = getdetails.getId();

                        prefs.putString(AppUtils.authUserIdKey, userId);

                        List<String> goalLists = getdetails.getGoal();
                        for (int i = 0; i < goalLists.size(); i++) {
                            String goals = goalLists.get(i);
                        }

                    } catch (Exception e) {
                        // Any failure while reading the reply ends here, so partial writes to
                        // prefs can remain.
                        reportProfileError(e);
                    }
                }

                @Override
                public void onFailure(Call<Usertoken> call, Throwable t) {
                    // Transport failures show the same toast as the nickname path.
                    reportProfileError(t);
                }
            });

        } catch (JSONException e) {
            // A JSON build failure only prints a stack trace, and no request is sent.
            e.printStackTrace();
        }


    }
}
