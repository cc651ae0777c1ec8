/*
 * Gson fills these fields from the reply's JSON keys named in the SerializedName annotations. The
 * top level holds the caller's own standing, and entries holds one Entry per listed user with the
 * same rank, coins and workout time keys plus name and avatar.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of user/leaderBoard and user/lBDay: the caller's rank, coins and workout time (ms) and the board,
 * best first.
 */
public class LeaderboardResponse {
    /**
     * A key missing from the reply leaves its field at the Java default: 0 for numbers and null
     * for the username and the entries list.
     */
    @SerializedName("rank")
    private int rank;
    @SerializedName("username")
    private String username;
    @SerializedName("coins")
    private int coins;
    /**
     * Held as a long, like Entry.workoutTime, so totals above Integer.MAX_VALUE milliseconds
     * (about 24.8 days) still fit.
     */
    @SerializedName("workout_time")
    private long workoutTime;
    @SerializedName("entries")
    private List<Entry> entries;

    public int getRank() {
        return rank;
    }

    public String getUsername() {
        return username;
    }

    public int getCoins() {
        return coins;
    }

    public long getWorkoutTime() {
        return workoutTime;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public static class Entry {
        @SerializedName("rank")
        private int rank;
        @SerializedName("name")
        private String name;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("coins")
        private int coins;
        @SerializedName("workout_time")
        private long workoutTime;

        public int getRank() {
            return rank;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getCoins() {
            return coins;
        }

        public long getWorkoutTime() {
            return workoutTime;
        }
    }
}
