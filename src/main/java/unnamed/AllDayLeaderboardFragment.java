/*
 * Fetches the day's leaderboard with the stored auth token and fills both the header fields and a
 * RecyclerView from one response. loadLeaderboard runs once from onCreateView; its callback
 * refills the shared entries list, toggles which of the board, no-data and no-internet layouts is
 * visible, and notifies the adapter. DayAdapter is an inner class that reads that same list
 * directly, and the list is changed only inside the callback, right before notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The day's leaderboard (user/lBDay): the user's own rank, coins and workout time today above
 * the board, best first, with the user's row marked.
 */
public class AllDayLeaderboardFragment extends Fragment {
    public LinearLayout leaderboardLayout;
    public RelativeLayout noInternetLayout;
    public RelativeLayout dataNotFoundLayout;
    public RecyclerView recyclerView;
    public TextView usernameText, coinsText, rankText, workoutTimeText;
    public PrefsStore prefs;
    /**
     * Final so the adapter and the callback always share one list; it starts empty, so the board
     * shows no rows until a response arrives.
     */
    public final List<LeaderboardResponse.Entry> entries = new ArrayList<>();

    public AllDayLeaderboardFragment() {
    }

    public static AllDayLeaderboardFragment newInstance() {
        return new AllDayLeaderboardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment__week, container, false);
        recyclerView = view.findViewById(R.id.recycleview);
        rankText = view.findViewById(R.id.ranks);
        usernameText = view.findViewById(R.id.username);
        workoutTimeText = view.findViewById(R.id.workouttimes);
        coinsText = view.findViewById(R.id.user_coins);
        leaderboardLayout = view.findViewById(R.id.leaderbord);
        noInternetLayout = view.findViewById(R.id.noiternets);
        dataNotFoundLayout = view.findViewById(R.id.dataisnotfound);
        prefs = new PrefsStore(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new DayAdapter(getContext()));
        loadLeaderboard();
        return view;
    }

    public static String formatTime(long millis) {
        // Hours are not wrapped at 24 while minutes and seconds take the remainder: 3,725,000 ms
        // gives 01:02:05 and 90,000,000 ms gives 25:00:00.
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) % 60, TimeUnit.MILLISECONDS.toSeconds(millis) % 60);
    }

    public void loadLeaderboard() {
        // A new client and service are built on each call, and the token is read from PrefsStore
        // at this moment and sent as a Bearer header.
        ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);
        apiService.getLeaderboardDay("Bearer " + prefs.getString(AppUtils.authTokenKey)).enqueue(new Callback<LeaderboardResponse>() {
            @Override
            public void onResponse(Call<LeaderboardResponse> call, Response<LeaderboardResponse> response) {
                LeaderboardResponse board = response.body();
                // Retrofit gives a null body for non-success responses, and getView is null once
                // the fragment's view is gone; in both cases the callback returns without touching
                // any layout, so the screen keeps its earlier state.
                if (board == null || getView() == null) {
                    return;
                }
                usernameText.setText(board.getUsername());
                rankText.setText("#" + board.getRank());
                coinsText.setText(String.valueOf(board.getCoins()));
                workoutTimeText.setText("WorkoutTime:-" + formatTime(board.getWorkoutTime()));
                // Cleared before refilling so a repeated load replaces rows instead of appending
                // them; a null entry list leaves the board empty.
                entries.clear();
                if (board.getEntries() != null) {
                    entries.addAll(board.getEntries());
                }
                noInternetLayout.setVisibility(View.GONE);
                // With zero entries the no-data layout replaces the list, even though the header
                // fields above were already filled from the same response.
                dataNotFoundLayout.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
                leaderboardLayout.setVisibility(entries.isEmpty() ? View.GONE : View.VISIBLE);
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<LeaderboardResponse> call, Throwable t) {
                // Only transport failures land here; the data-not-found layout keeps whatever
                // visibility it had.
                Log.e("lbday_error", String.valueOf(t));
                if (getView() != null) {
                    leaderboardLayout.setVisibility(View.GONE);
                    noInternetLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public class DayAdapter extends RecyclerView.Adapter<DayAdapter.ViewHolder> {
        public final Context context;

        public DayAdapter(Context context) {
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_spinner_items1, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            LeaderboardResponse.Entry entry = entries.get(position);
            holder.rankText.setText("#" + entry.getRank());
            // A null or empty name shows the placeholder text instead of a blank row.
            holder.nameText.setText(entry.getName() == null || entry.getName().isEmpty() ? "UNKNOW" : entry.getName());
            holder.coinsText.setText(String.valueOf(entry.getCoins()));
            holder.timeText.setText(formatTime(entry.getWorkoutTime()));
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView nameText, coinsText, rankText, timeText;

            public ViewHolder(View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.username);
                coinsText = itemView.findViewById(R.id.user_coin);
                rankText = itemView.findViewById(R.id.rank);
                timeText = itemView.findViewById(R.id.workouttimes);
            }
        }
    }
}
