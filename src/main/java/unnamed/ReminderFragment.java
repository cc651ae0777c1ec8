/*
 * Shows a 12-hour time picker and saves the chosen time when its button is tapped. It also records
 * the moment of the tap and opens the thank-you screen. If a network is connected at that point,
 * it either uploads both times or sets the "SetReminder" preference to true. The fields hold state
 * that onCreateView, the click handler and uploadReminder all share. Preferences are the only
 * place where the result of an upload shows.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Thankyouscreen2;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.UserRemider;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReminderFragment extends Fragment {
    public TimePicker timePicker;
    public TextView timeButton;
    public int hour, minute, second;
    public String amPm;
    public String formattedTime, currentTime;
    public ConnectivityManager connectivityManager;
    public NetworkInfo networkInfo;
    /**
     * Starts empty and is replaced in onCreateView by the stored value. Whether a tap uploads
     * depends on whether this value is empty.
     */
    public String remindertime = "";
    public PrefsStore prefsStore;
    /**
     * Passed on unchanged as the "screen" extra to the thank-you activity.
     */
    public String screen;
    public RoundCornerProgressBar progressBar;

    /**
     * Returns a new fragment with no arguments bundle set.
     */
    public static ReminderFragment newInstance(String some_string) {
        return new ReminderFragment();
    }

    /**
     * A static route into uploadReminder on the given fragment, which the click handler calls with
     * ReminderFragment.this.
     */
    public static void scheduleReminder(ReminderFragment addBmiFragment, String
            formattedTime, String currentTime) {
        addBmiFragment.uploadReminder(formattedTime, currentTime);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching, because the fragment framework attaches the view
        // that is returned.
        View rootView = inflater.inflate(R.layout.activity__time_notifiaction, container, false);

        timePicker = rootView.findViewById(R.id.timePicker1);
        timePicker.setIs24HourView(false);
        timeButton = rootView.findViewById(R.id.btntime);
        connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Network state is read here and read again in the click handler, so the upload
        // decision uses the state at click time.
        networkInfo = connectivityManager.getActiveNetworkInfo();
        progressBar = rootView.findViewById(R.id.bprogressbar);
        progressBar.setProgress(100);
        prefsStore = new PrefsStore(getActivity());
        // This is read once per view creation. A change to the preference is only seen the next
        // time the view is built.
        remindertime = prefsStore.getString(AppUtils.newFemaleFitnessKey);

        timeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // getHour and getMinute need API 23; below that, hour and minute keep their
                // earlier values, so there they are read with getCurrentHour and getCurrentMinute.
                if (Build.VERSION.SDK_INT >= 23) {
                    hour = timePicker.getHour();
                    minute = timePicker.getMinute();
                    second = 0;
                } else {
                    hour = timePicker.getCurrentHour();
                    minute = timePicker.getCurrentMinute();
                    second = 0;
                }
                // Converts the picker's 0-23 hour to a 12-hour form, e.g. 13:05 becomes "01:05:00
                // pm". Hour 12 stays 12 and hour 0 becomes 12 am.
                if (hour >= 12) {
                    amPm = "pm";
                    if (hour > 12) {
                        hour = hour - 12;
                    }
                } else {
                    amPm = "am";
                }
                if (hour == 0) hour = 12;
                formattedTime = String.format("%02d:%02d:%02d", hour, minute, second) + " " + amPm;
                // The time is saved before the network check, so it is kept even when the device
                // is offline.
                prefsStore.putString(AppUtils.userTimeKey, formattedTime);
                Log.e("usertime", formattedTime);
                Calendar c = Calendar.getInstance();
                Date date = c.getTime();
                // Month-day-year followed by the 12-hour time and an AM/PM marker, in the default
                // locale.
                SimpleDateFormat format = new SimpleDateFormat("MM-dd-yyyy hh:mm:ss a");
                currentTime = format.format(date);
                Log.e("userCurrenttime", currentTime);
                // The thank-you screen is started before the upload decision. The upload runs
                // asynchronously and does not wait on that screen.
                Intent intent = new Intent(getActivity(), Activity_Thankyouscreen2.class);

                intent.putExtra("screen", screen);

                startActivity(intent);

                networkInfo = connectivityManager.getActiveNetworkInfo();
                // With no active network, nothing is uploaded and "SetReminder" is left as it was.
                if (networkInfo != null) {
                    if (networkInfo.isConnected()) {

                        //call api here
                        if (!remindertime.isEmpty()) {
                            scheduleReminder(ReminderFragment.this, formattedTime, currentTime);

                        } else {
                            prefsStore.putBoolean("SetReminder", true);
                        }
                    }
                }

            }
        });
        return rootView;
    }

    /**
     * Builds a JSON body with the two strings and sends it with a bearer token from preferences.
     * enqueue returns at once, and a callback later sets "SetReminder". It is false only when the
     * server replies with a status of true, and true on a network failure, on a false status or on
     * any exception while reading the body.
     */
    public final void uploadReminder(String formattedTime, String currentTime) {
        String token = prefsStore.getString(AppUtils.authTokenKey);

        try {
            ApiService apiService = ApiClient.getInstance().create(ApiService.class);
            JSONObject jsonObject = new JSONObject();
            // t_date holds the chosen 12-hour time, and u_date holds the time of the tap.
            jsonObject.put("t_date", formattedTime);
            jsonObject.put("u_date", currentTime);
            Call<UserRemider> scheduleReminder = apiService.updateReminder(jsonObject.toString(), "Bearer " + token);
            scheduleReminder.enqueue(new Callback<UserRemider>() {

                @Override
                public void onFailure(Call<UserRemider> call, Throwable t) {
                    prefsStore.putBoolean("SetReminder", true);
                }

                @Override
                public void onResponse(Call<UserRemider> call, final Response<UserRemider> response2) {
                    try {
                        UserRemider mDisplayResponse = response2.body();
                        // Unboxing throws if the body or its status is null; the catch below then
                        // marks the reminder as not yet sent.
                        prefsStore.putBoolean("SetReminder", !mDisplayResponse.getStatus().booleanValue());

                        Log.e("getStatus", String.valueOf(mDisplayResponse.getStatus()));
                    } catch (Exception e) {
                        prefsStore.putBoolean("SetReminder", true);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
