/*
 * Shows a leaderboard screen. When the view is created it reads preferences, marks the layout as
 * online or offline, shows a loading dialog and starts an asynchronous request. A response fills
 * the user's name, rank, coins and workout time, refills static parallel lists from the entries
 * and hands them to a fresh adapter for the RecyclerView. A failed request dismisses the dialog
 * and posts loadLeaderboard again through the handler after refreshIntervalSeconds, until the view
 * is destroyed. Rows show coins, a name with fallbacks, a rank taken from list position and a time
 * formatted from milliseconds.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

public class LeaderboardFragment extends Fragment {
    public LinearLayout leaderboardLayout;
    public RelativeLayout noInternetLayout;
    public RelativeLayout dataNotFoundLayout;
    /**
     * Created in onCreateView. loadLeaderboard reads the auth token and the base URL key from it,
     * so calling loadLeaderboard earlier throws into its outer catch.
     */
    public PrefsStore prefs;
    /**
     * Set by showLoadingDialog; it can stay null if that method fails early, which is why most
     * dismiss calls check it first.
     */
    public Dialog loadingDialog;

    public RecyclerView recyclerView;
    public TextView usernameText;
    public TextView coinsText;
    public TextView rankText;
    public TextView workoutTimeText;
    // create mutable array list for teh username workouttime aand coins count

    public static ArrayList<Integer> ranks = new ArrayList<>();
    /**
     * These static lists, together with ranks above, are shared by every instance of the fragment.
     * onResponse clears and refills them, and the adapter receives these same list objects, not
     * copies. extraValues is passed to the adapter but never written in this class.
     */
    public static ArrayList<String> names = new ArrayList<>();
    public static ArrayList<String> coinCounts = new ArrayList<>();
    public static ArrayList<String> workoutTimes = new ArrayList<>();
    public static ArrayList<String> extraValues = new ArrayList<>();
    public static ArrayList<String> avatars = new ArrayList<>();


    // Handler for auto-refreshing the fragment
    public final Handler handler = new Handler();

    // Runnable for refreshing the fragment
    public final Runnable refreshTask = new RefreshTask();

    // Interval in seconds for refreshing the fragment
    public int refreshIntervalSeconds = 30; // Default interval is 30 seconds

    public LeaderboardFragment() {
        // Required empty public constructor
    }
    public static LeaderboardFragment newInstance() {
        LeaderboardFragment fragment = new LeaderboardFragment();
        return fragment;
    }

    /**
     * Sends one leaderboard request and handles the result in callbacks. Retrofit on Android
     * delivers these callbacks on the main thread, so they can touch the views directly.
     */
    public final void loadLeaderboard() {
        try {
            String token = prefs.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

            // Set log level to BODY
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            // Add the interceptor to the client builder
            httpClient.addInterceptor(logging);
            OkHttpClient client = httpClient.build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            String baseurl=prefs.getString(AppUtils.newFemaleFitnessKey);
            Retrofit retrofit = new Retrofit.Builder()

                    .baseUrl(baseurl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .build();

            // The request is sent through the client from ApiClient.buildTertiaryClient. If that
            // returns null, create throws and the outer catch dismisses the dialog.
            Retrofit retrofitBuilder = ApiClient.buildTertiaryClient();
            ApiService apiService = retrofitBuilder.create(ApiService.class);
            // For example, a stored token abc produces the value "Bearer abc".
            String bearerToken= "Bearer " +token;
            apiService.getLeaderBoard(bearerToken).enqueue(new Callback<LeaderboardResponse>() {
                @Override
                public void onFailure(Call<LeaderboardResponse> call, Throwable t) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // Removing the pending task first keeps at most one refresh queued, so
                    // repeated failures do not stack timers. The repost is skipped once the view
                    // is gone, and only this failure path ever schedules a refresh; the default 30
                    // seconds gives a 30000 ms delay.
                    handler.removeCallbacks(refreshTask);
                    if (getView() != null) {
                        handler.postDelayed(refreshTask, refreshIntervalSeconds * 1000);
                    }

                    Log.e("leaderbordlist_error", String.valueOf(t));
                }

                @Override
                public void onResponse(Call<LeaderboardResponse> call, Response<LeaderboardResponse> response) {
                    try {
                        // For a non-2xx response the body is null, so the first getter throws. The
                        // catch then only dismisses the dialog, and no refresh is scheduled.
                        LeaderboardResponse temResponse = response.body();
                        Log.e("responseresponse", String.valueOf(response.body()));
                        usernameText.setText(temResponse.getUsername());
                        rankText.setText(String.valueOf("#" + temResponse.getRank()));
                        String workoutTime = String.valueOf(temResponse.getWorkoutTime());

                        // The workout time is treated as milliseconds. If its text is not a whole
                        // number, parseLong throws after the username and rank are already set,
                        // leaving coins, time and the list unchanged.
                        long millis = Long.parseLong(workoutTime);
                        coinsText.setText(String.valueOf(temResponse.getCoins()));
                        // Worked example: 3723000 ms gives 1 hour, 62 - 60 = 2 minutes and 3723 -
                        // 3720 = 3 seconds, shown as 01:02:03. Hours are not wrapped and %02d is
                        // only a minimum width, so 100 hours prints 100:00:00.
                        String people = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millis), TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)), TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
                        System.out.println(people);
                        workoutTimeText.setText("WorkoutTime:-" + people);

                        List<LeaderboardResponse.Entry> temp = temResponse.getEntries();
                        // Clearing before the loop keeps rows from an earlier response out of the
                        // new list. Because the lists are static, every instance sees the new
                        // contents.
                        ranks.clear();
                        names.clear();
                        coinCounts.clear();
                        workoutTimes.clear();
                        avatars.clear();
                        // The null test in the loop condition skips the loop when entries are
                        // missing, so the lists stay empty.
                        for (int i = 0; temp != null && i < temp.size(); i++) {
                            int rank_list = temp.get(i).getRank();
                            ranks.add(rank_list);
                            String name_list = String.valueOf(temp.get(i).getName());
                            names.add(name_list);
                            String coins_list = String.valueOf(temp.get(i).getCoins());
                            coinCounts.add(coins_list);
                            String workoutTime_list = String.valueOf(temp.get(i).getWorkoutTime());
                            workoutTimes.add(workoutTime_list);
                            avatars.add(temp.get(i).getAvatar());
                        }

                        // Only a null entry list shows the not-found layout; an empty but non-null
                        // list shows the leaderboard with zero rows.
                        if (temp == null) {
                            dataNotFoundLayout.setVisibility(View.VISIBLE);
                            leaderboardLayout.setVisibility(View.GONE);
                        } else {
                            dataNotFoundLayout.setVisibility(View.GONE);
                            leaderboardLayout.setVisibility(View.VISIBLE);
                        }
                        // A new adapter is built on every response rather than updating the old
                        // one, and it holds the static lists themselves.
                        LeaderboardAdapter leaderboardAdapter = new LeaderboardAdapter(
                                getContext(), ranks, names, coinCounts, workoutTimes, extraValues,avatars);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                                RecyclerView.VERTICAL, false));
                        recyclerView.setAdapter(leaderboardAdapter);

                        loadingDialog.dismiss();
                    } catch (Exception e) {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        e.printStackTrace();
                    }

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows a transparent, untitled dialog that plays the looping loader animation. Any
     * failure is printed, and the dialog may then never appear.
     */
    public void showLoadingDialog() {
        try {
            loadingDialog = new Dialog(getContext());
            Objects.requireNonNull(loadingDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // This must come before setContentView, because Android refuses window features
            // requested after content has been added.
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.dialog_adloading);
            LinearLayout mainLinearLayout = loadingDialog.findViewById(R.id.mainlay);
            mainLinearLayout.setBackground(null);
            TextView textViewTitle = loadingDialog.findViewById(R.id.txttitle);
            LottieAnimationView lottieAnimationView = loadingDialog.findViewById(R.id.lotti);
            lottieAnimationView.setVisibility(View.GONE);
            LottieAnimationView lottieAnimationView2 = loadingDialog.findViewById(R.id.lotti2);
            lottieAnimationView2.setVisibility(View.VISIBLE);
            textViewTitle.setText("Loading...");
            lottieAnimationView2.setAnimation("loader.json");
            lottieAnimationView2.playAnimation();
            lottieAnimationView2.loop(true);
            // Copying the current attributes first keeps every other window setting and changes
            // only the width and height so the window wraps its content.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(loadingDialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            loadingDialog.getWindow().setAttributes(layoutParams);
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment__week, container, false);
        recyclerView = view.findViewById(R.id.recycleview);
        rankText = view.findViewById(R.id.ranks);
        usernameText = view.findViewById(R.id.username);
        workoutTimeText = view.findViewById(R.id.workouttimes);
        coinsText = view.findViewById(R.id.user_coins);
        // This has to exist before loadLeaderboard runs at the end of this method, because that
        // call reads the token from it.
        prefs = new PrefsStore(getContext());
        leaderboardLayout = view.findViewById(R.id.leaderbord);
        noInternetLayout = view.findViewById(R.id.noiternets);
        dataNotFoundLayout = view.findViewById(R.id.dataisnotfound);
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network and a known but disconnected one are both shown as having no
        // internet.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // The dialog is shown whatever the network state, and loadLeaderboard is still called when
        // offline. In that case its failure callback dismisses the dialog and schedules a retry.
        showLoadingDialog();
        if (activeNetwork != null) {
            if (activeNetwork.isConnected()) {
                leaderboardLayout.setVisibility(View.VISIBLE);
                noInternetLayout.setVisibility(View.GONE);
            } else {
                leaderboardLayout.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);
            }
        } else {
            leaderboardLayout.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }


        loadLeaderboard();

        // Return the root view for this fragment
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a queued refresh so it cannot run after the views are released. A request
        // already in flight can still complete, but its failure path reposts only while getView is
        // non-null.
        handler.removeCallbacks(refreshTask);
    }


    // Define a task for refreshing the fragment
    public class RefreshTask implements Runnable {
        @Override
        public void run() {
            // Each run starts one request; the next run is posted only if that request fails.
            loadLeaderboard();
        }
    }

    /**
     * Binds rows from parallel lists by position. The lists must stay index-aligned, because each
     * bind reads the same index from several of them.
     */
    public class LeaderboardAdapter extends RecyclerView.Adapter<LeaderboardAdapter.ViewHolder> {
        public ArrayList<Integer> ranks=new ArrayList<>();
        public ArrayList<String> names=new ArrayList<>();
        public ArrayList<String> coinCounts=new ArrayList<>();;
        public ArrayList<String> workoutTimes=new ArrayList<>();
        public ArrayList<String> extraValues=new ArrayList<>();
        public Context context;
        /**
         * The avatars argument is stored in extraValues and the extraValues argument is not
         * stored; getItemCount counts the stored list.
         */
        public LeaderboardAdapter(Context context, ArrayList<Integer> ranks, ArrayList<String> names,
                                  ArrayList<String> coinCounts, ArrayList<String> workoutTimes, ArrayList<String> extraValues,ArrayList<String> avatars) {
            this.context = context;
            this.ranks = ranks;
            this.names = names;
            this.coinCounts = coinCounts;
            this.workoutTimes = workoutTimes;
            this.extraValues = avatars;
            LayoutInflater.from(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each holder looks up its four text views once here, so binding does not search the
            // row layout again.
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.custom_spinner_items1, parent, false);
            LeaderboardAdapter.ViewHolder holder = new LeaderboardAdapter.ViewHolder(view);
            RelativeLayout cardLayout=view.findViewById(R.id.cardlay);
            holder.nameText=view.findViewById(R.id.username);
            holder.coinsText = view.findViewById(R.id.user_coin);
            holder.rankText = view.findViewById(R.id.rank);
            holder.timeText = view.findViewById(R.id.workouttimes);
            ImageView image_1=view.findViewById(R.id.image1);
            ImageView image_2=view.findViewById(R.id.image2);
            ImageView image_3=view.findViewById(R.id.image3);
            ImageView image_4=view.findViewById(R.id.image4);

            ImageView image_5=view.findViewById(R.id.image5);
            ImageView image_6=view.findViewById(R.id.image6);
            ImageView image_7=view.findViewById(R.id.image7);
            return holder;
        }

        /**
         * Any exception while binding is swallowed, leaving the row with whatever it showed
         * before, except the time, which is cleared.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            try {
                // The coins view shows the entry's coins, while the rank view below shows
                // position plus one.
                holder.coinsText.setText(String.valueOf(coinCounts.get(position)));
                Log.e("fdnsmklfndlskfnd",String.valueOf(ranks.get(position)));
                // The name falls back in order: UNKNOW when name and coins are both empty, the
                // coins text when the name is the text null, otherwise the name.
                if (names.get(position).isEmpty()&&coinCounts.get(position).isEmpty()) {
                    holder.nameText.setText("UNKNOW");
                }
                else {
                    // Catches names stored from a null via String.valueOf.
                    if (names.get(position).equals("null")) {
                        holder.nameText.setText(String.valueOf( coinCounts.get(position)));
                    }else {
                        holder.nameText.setText(String.valueOf( names.get(position)));
                    }
                }
                int rankNumber = position + 1;
                String rank_1 = String.valueOf(rankNumber);
                holder.rankText.setText("#" + rank_1);
                // Values come from String.valueOf of each entry's workout time, so a null time
                // arrives as the text null. parseLong then throws and control lands in the catch
                // that blanks the time. Valid values use the same format as the header, for
                // example 3723000 becomes 01:02:03.
                long timetest = Long.parseLong(workoutTimes.get(position));
                String people = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(timetest), TimeUnit.MILLISECONDS.toMinutes(timetest) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timetest)), TimeUnit.MILLISECONDS.toSeconds(timetest) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timetest)));
                System.out.println(people);
                holder.timeText.setText(String.valueOf(people));
                Log.e("timessssss", String.valueOf(people));
            } catch (Exception e) {
                holder.timeText.setText("");
            }
        }


        @Override
        public int getItemViewType(int position) {

            // Defers to the base class, so every row shares one view type and one layout.
            return super.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            // onResponse adds one avatar per entry in the same loop that fills the other lists, so
            // this count equals the entry count and every position is valid in those lists.
            return extraValues.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            /**
             * These fields are assigned in onCreateViewHolder, not in the constructor.
             */
            public TextView nameText;
            public TextView timeText;
            public TextView coinsText;
            public TextView rankText;


            public ViewHolder(View itemView) {
                super(itemView);
            }

        }
    }
}
