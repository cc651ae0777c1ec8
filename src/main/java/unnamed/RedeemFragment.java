/*
 * Shows a redeem screen with a referral-code box and five workout tiles whose coin badges are
 * hidden once the app is bought or a reward is given. onViewCreated creates the shared PrefsStore
 * and WorkoutDbHelper that onResume, redeemCode and LevelLoadTask all read, so the view must exist
 * before any of them runs. Tapping a tile starts LevelLoadTask, which loads days from the database
 * off the main thread and opens Activity_Discoverexelist for the first day. The redeem button
 * passes non-blank text through submitCode to redeemCode, which posts it as JSON with a bearer
 * token and stores the coin count from a successful reply in preferences.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Discoverpage.Activity_Discoverexelist;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Referral_codes;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import com.google.gson.GsonBuilder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RedeemFragment extends Fragment {

    /**
     * Last text submitted through the redeem button, stored before the server call is made.
     */
    public String enteredCode;
    /**
     * Created in onViewCreated and null until then, so onResume and redeemCode rely on the view
     * having been created first.
     */
    public PrefsStore prefs;

    public Context context;
    public WorkoutDbHelper workoutDb;
    /**
     * Set to 1 by every tile click; LevelLoadTask has its own level field that shadows this one,
     * so the value sent to the next screen comes from the task, not from here.
     */
    public int level;
    public View rootView;
    public boolean levelSelected;
    public String levelName;
    /**
     * Workout ids of the first loaded day, written by LevelLoadTask just before it starts the next
     * screen.
     */
    public String workoutId;

    public LinearLayout levelLayout1,levelLayout2,levelLayout3,levelLayout4,levelLayout5;
    /**
     * Coin-day count from the last successful redeem reply.
     */
    public Integer rewardCode;

    /**
     * Coin badges on the five tiles; badge n is paired with the dReward4nGivenKey flag, e.g.
     * coinLayout1 with dReward41GivenKey, in both onViewCreated and onResume.
     */
    public RelativeLayout coinLayout1,coinLayout2,coinLayout3,coinLayout4,coinLayout5;


    /**
     * Builds the fragment with no arguments bundle; all state comes from preferences and the
     * database once the view exists.
     */
    public static RedeemFragment newInstance() {
        RedeemFragment fragment = new RedeemFragment();
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_redeem, container, false);
        return rootView;
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    // Hides the coin badges of rewards that were already given
    @Override
    public void onResume() {
        try {
            prefs.readValue(AppUtils.appCoinsKey);
        }catch (Exception ignored){}

        // The fragment lifecycle runs onViewCreated before onResume, so prefs and the badge
        // layouts are set here; rechecking on each resume reflects any reward flag set after the
        // view was built.
        if(prefs.getBoolean(AppUtils.dReward41GivenKey)) {
            coinLayout1.setVisibility(View.GONE);
        }
        if(prefs.getBoolean(AppUtils.dReward42GivenKey)) {
            coinLayout2.setVisibility(View.GONE);
        }
        if(prefs.getBoolean(AppUtils.dReward43GivenKey)) {
            coinLayout3.setVisibility(View.GONE);
        }
        if(prefs.getBoolean(AppUtils.dReward44GivenKey)) {
            coinLayout4.setVisibility(View.GONE);
        }
        if(prefs.getBoolean(AppUtils.dReward45GivenKey)) {
            coinLayout5.setVisibility(View.GONE);
        }
        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();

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
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getContext();
        // Every preference read in this fragment goes through this store, including those in
        // onResume and redeemCode.
        prefs = new PrefsStore(context);
        String mLanguage = prefs.getString(AppUtils.languageKey);
        // Applies the saved language before string resources are fetched for the tile names below.
        AppUtils.setAppLocale(context, mLanguage);
        prefs.getString(AppUtils.countryIdKey);
        prefs.getString(AppUtils.stateIdKey);
        prefs.getString(AppUtils.cityIdKey);
        final EditText editText=(EditText)view.findViewById(R.id.editcode);
        Button button=(Button)view.findViewById(R.id.btnredeem);

        CardView leglayout=(CardView)view.findViewById(R.id.legworkout_card);
        CardView armlayout=(CardView)view.findViewById(R.id.armworkout_card);
        CardView buttoklayout=(CardView)view.findViewById(R.id.buttokworkout_card);

        ImageView image1 , image2, image3;

        image1=(ImageView)view.findViewById(R.id.redeem_imglock1);
        image2=(ImageView)view.findViewById(R.id.redeem_imglock2);
        image3=(ImageView)view.findViewById(R.id.redeem_imglock3);
        prefs.getString(AppUtils.authTokenKey);

        RelativeLayout leg=(RelativeLayout) view.findViewById(R.id.lag_workout) ;
        RelativeLayout arm=(RelativeLayout) view.findViewById(R.id.armworkout);
        RelativeLayout shoulder=(RelativeLayout) view.findViewById(R.id.buttoksworkout);
        coinLayout1  = view.findViewById(R.id.coin_dislayout1);
        coinLayout2  = view.findViewById(R.id.coin_dislayout2);
        coinLayout3  = view.findViewById(R.id.coin_dislayout3);
        coinLayout4  = view.findViewById(R.id.coin_dislayout4);
        coinLayout5  = view.findViewById(R.id.coin_dislayout5);

        // A purchase hides all five badges at once; the per-reward checks that follow can only
        // hide more, never show a badge again.
        if(prefs.getBoolean(AppUtils.isPurchasedKey)){
            coinLayout1.setVisibility(View.GONE);
            coinLayout2.setVisibility(View.GONE);
            coinLayout3.setVisibility(View.GONE);
            coinLayout4.setVisibility(View.GONE);
            coinLayout5.setVisibility(View.GONE);
        }
        // Database helper that LevelLoadTask reaches through getWorkoutDb.
        workoutDb = new WorkoutDbHelper(context);
        if(prefs.getBoolean(AppUtils.dReward41GivenKey)) {
            coinLayout1.setVisibility(View.GONE);
        }
        if(prefs.getBoolean(AppUtils.dReward42GivenKey)) {
            coinLayout2.setVisibility(View.GONE);
        }
        if(prefs.getBoolean(AppUtils.dReward43GivenKey)) {
            coinLayout3.setVisibility(View.GONE);
        }
        if(prefs.getBoolean(AppUtils.dReward44GivenKey)) {
            coinLayout4.setVisibility(View.GONE);
        }
        if(prefs.getBoolean(AppUtils.dReward45GivenKey)) {
            coinLayout5.setVisibility(View.GONE);
        }

        levelLayout1 = (LinearLayout) view.findViewById(R.id.d1);
        levelLayout2 = (LinearLayout) view.findViewById(R.id.d2);
        levelLayout3 = (LinearLayout) view.findViewById(R.id.d3);
        levelLayout4 = (LinearLayout) view.findViewById(R.id.d4);
        levelLayout5 = (LinearLayout) view.findViewById(R.id.d5);
        // Each tile sets the same selection state and passes its own number, 61 to 65, as the task
        // level; for example the third tile runs LevelLoadTask(63, ...), so the next screen
        // receives level 63.
        levelLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelSelected = true;
                level = 1;
                levelName = context.getResources().getString(R.string.knee_replacement_n_post_surgery_n_workout);
                Log.e("mLevelmLevel", "mLevel");
                new LevelLoadTask(61, levelName).execute();
            }
        });

        levelLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelSelected = true;
                level = 1;
                levelName = context.getResources().getString(R.string.ligament_strength_workout);
                Log.e("mLevelmLevel", "mLevel");
                new LevelLoadTask(62, levelName).execute();
            }
        });

        levelLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelSelected = true;
                level = 1;
                levelName = context.getResources().getString(R.string.athlete_knee_workout);
                Log.e("mLevelmLevel", "mLevel");
                new LevelLoadTask(63, levelName).execute();
            }
        });

        levelLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelSelected = true;
                level = 1;
                levelName = context.getResources().getString(R.string.runner_knee_n_strength_workout);
                Log.e("mLevelmLevel", "mLevel");
                new LevelLoadTask(64, levelName).execute();
            }
        });

        levelLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelSelected = true;
                level = 1;
                levelName = context.getResources().getString(R.string.knee_physiotherapy);
                Log.e("mLevelmLevel", "mLevel");
                new LevelLoadTask(65, levelName).execute();
            }
        });


            // Requests the soft keyboard for the code box as an implicit request, which the system
            // may decline.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                enteredCode=editText.getText().toString();
                // Whitespace-only input counts as empty, e.g. "  " trims to "" and only shows the
                // toast; when text is present the untrimmed string is what gets sent.
                if (enteredCode.trim().equals("")){
                    Toast.makeText(getActivity(), "enter text", Toast.LENGTH_LONG).show();
                }
                else{
                    submitCode(RedeemFragment.this, enteredCode);
                 }
                }
        });
        }

    /**
     * Static bridge that forwards to the instance method with no extra checks.
     */
    public static void submitCode(RedeemFragment fragment, String enteredCode) {
        fragment.redeemCode(enteredCode);
    }

    // Sends the referral code to the server and stores the rewarded coins
    public final void redeemCode(String enteredCode) {
        // The token is read fresh on every call, so one saved after the screen opened is still
        // used.
        String token = prefs.getString(AppUtils.authTokenKey);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor localog = new HttpLoggingInterceptor();

        localog.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(localog);
        OkHttpClient okClient = httpClient.build();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        Retrofit.Builder builder =
                new Retrofit.Builder();
        builder.baseUrl("http://203.0.113.10:7077/");
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.client(okClient);
        builder.build();
        ApiService api = ApiClient.getClient().create(ApiService.class);
        try {
            // The body is a JSON string with a single referral_code key, sent alongside the token
            // as a Bearer authorization argument.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("referral_code", enteredCode);
            Call<Referral_codes> call = api.verifyReferralCode(jsonObject.toString(), "Bearer " + token);
            // enqueue runs the call asynchronously and Retrofit delivers the callback on Android's
            // main thread, so the toasts below can be shown directly.
            call.enqueue(new Callback<Referral_codes>() {
                @Override
                public void onResponse(Call<Referral_codes> call, Response<Referral_codes> response) {
                    try {
                        // body() is null for a non-success HTTP status and getSuccess() may be
                        // null; either throws inside the try and ends in the failure toast, while
                        // a reply with success false shows nothing at all.
                        Referral_codes baseResponse2 = response.body();
                        if (baseResponse2.getSuccess().booleanValue()) {
                            rewardCode = baseResponse2.getCoinDays();
                            Toast.makeText(getActivity(), "Your Promocode is successfully get rewarded", Toast.LENGTH_LONG).show();
                            // Stores the reply's coin days under appCoinsKey through the
                            // fragment's PrefsStore.
                            getPrefs(RedeemFragment.this).putInt(AppUtils.appCoinsKey,rewardCode);
                        }
                    } catch (Exception e) {
                        Toast.makeText(context, "Promocode could not be redeemed", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<Referral_codes> call, Throwable throwable) {
                    // Reached when the request could not complete, such as with no connection, not
                    // for error statuses returned by the server.
                    Toast.makeText(context, "Network error, Promocode not redeemed", Toast.LENGTH_LONG).show();
                }
            });

        } catch (JSONException e) {
            // Only building the JSON can throw here; in that case the network call is never
            // started.
            e.printStackTrace();
        }
    }

    /**
     * Static accessors let the anonymous callback and LevelLoadTask reach the fragment's store and
     * database helper.
     */
    public static PrefsStore getPrefs(RedeemFragment videoListFragment) {
        return videoListFragment.prefs;
    }
    public static WorkoutDbHelper getWorkoutDb(RedeemFragment videoListFragment){
        return videoListFragment.workoutDb;
    }

    /**
     * Loads a workout's days from the database and opens the exercise list for the first one; as
     * an inner class it uses the fragment's context and startActivity, so the fragment must still
     * be attached when it finishes.
     */
    public class LevelLoadTask extends AsyncTask<Void,Void,List<Daymodals>> {
        public int level;
        public String workoutName;

        public LevelLoadTask(int level, String workoutName) {
            this.level = level;
            this.workoutName = workoutName;
        }

        @Override
        public List<Daymodals> doInBackground(Void... voids) {
            // Runs off the main thread so the database query does not block the UI.
            return getWorkoutDb(RedeemFragment.this).loadDays(level);
        }

        @SuppressLint("NewApi")
        @Override
        public void onPostExecute(List<Daymodals> daysList) {
            // Runs on the main thread after the query, which is why the activity is started here
            // and not in doInBackground.
            super.onPostExecute(daysList);
            try {
                // The loop ends with break after the first day, so at most one activity is
                // started; an empty list starts nothing, and a null list throws and is logged
                // below.
                for (int i=0;i<daysList.size();i++) {
                    Daymodals days=new Daymodals();
                    Daymodals dayss=daysList.get(i);
                    days.setDay(dayss.getDay());
                    days.setStatus("true");
                    days.setProgress(dayss.getProgress());
                    days.setExercises(dayss.getExercises());
                    days.setWorkoutIds(dayss.getWorkoutIds());
                    workoutId = dayss.getWorkoutIds();
                    // String.valueOf yields "null" for a missing id, so the log call never
                    // receives a null message.
                    String mLevel = String.valueOf(workoutId);
                    Intent i1 = new Intent(context, Activity_Discoverexelist.class);
                    i1.putExtra("dname", workoutName);
                    i1.putExtra("dayprogrss", 0);
                    // This is the task's own level, 61 to 65, which shadows the fragment field set
                    // to 1 by the click.
                    i1.putExtra("level", level);
                    i1.putExtra("workoutids",workoutId);
                    Log.e("mLevel", mLevel);
                    startActivity(i1);
                    break;
                }
            }catch(Exception ex){
                ex.printStackTrace();
                Log.e("errors",String.valueOf(ex.getMessage()));
            }

        }
    }




}
