/*
 * Checks the badge and leaderboard screens against the state kept by the BackendServer. Setup
 * registers a user through the tertiary client and stores its token. finishWorkouts writes workout
 * totals into the prefs and sends them with AppUtils.syncExerciseProgress. me() finds that user's
 * record in the backend state, so tests can wait there for the badge level, coins or workout time.
 * Screens are built with Robolectric, and await runs the main looper until their asynchronous
 * replies have been applied.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.ActivityBatch;
import evtevia.legpainexercise.fastlegpainrelief.exercise.badgesANDlederbord.AllBadegeActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.badgesANDlederbord.BadgeAndLeaderbordActivity;
import stubs.backend.BackendServer;
import unnamed.AllDayLeaderboardFragment;
import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.LeaderboardFragment;
import unnamed.PrefsStore;

/**
 * Badges earned from the workouts the backend has been told about, and the leaderboards of all time and of the day.
 */
@RunWith(RobolectricTestRunner.class)
public class BadgesTest {
    private BackendServer backend;
    private Application app;
    private PrefsStore prefs;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        prefs = new PrefsStore(app);
        // The user the onboarding registers on the backend, with the token it keeps.
        JSONObject profile = new JSONObject().put("device_id", "device-dana").put("nickname", "Dana");
        // getUser with this profile returns the registered user's token, which the app code reads
        // from the prefs for its later calls.
        String token = ApiClient.buildTertiaryClient().create(ApiService.class).getUser(profile.toString(), "Bearer ").execute().body().token;
        prefs.putString(AppUtils.authTokenKey, token);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void workoutsRaiseTheBadgeLevelAndTheBadgeScreenUnlocksThoseAndCreditsTheirCoinsOnce() {
        // The totals the workout runner leaves after a dozen exercises (one hour), sent as it sends them.
        finishWorkouts(12, 3600000L);
        // The backend derives the badge level from the synced totals; twelve exercises and one
        // hour are expected to give level 3.
        await(() -> me().get("badge").getAsInt() == 3);

        AllBadegeActivity badges = Robolectric.buildActivity(AllBadegeActivity.class).setup().get();
        // Waiting for the third lock to hide means the screen has applied the backend's level
        // before all seven badges are compared.
        await(() -> badges.lockImage3.getVisibility() == View.GONE);
        View[] locks = {badges.lockImage1, badges.lockImage2, badges.lockImage3, badges.lockImage4, badges.lockImage5,
                badges.lockImage6, badges.lockImage7};
        View[] images = {badges.badgeImage1, badges.badgeImage2, badges.badgeImage3, badges.badgeImage4, badges.badgeImage5,
                badges.badgeImage6, badges.badgeImage7};
        // Badges up to the earned level show no lock and full opacity; each later badge keeps its
        // lock and an alpha of 0.3.
        for (int i = 0; i < 7; i++) {
            assertEquals("badge " + (i + 1), i < 3 ? View.GONE : View.VISIBLE, locks[i].getVisibility());
            assertEquals("badge " + (i + 1), i < 3 ? 1f : 0.3f, images[i].getAlpha(), 0.01f);
        }
        // Starting from zero coins, unlocking levels 1 to 3 is expected to credit 1000 in all,
        // both in the prefs and on the backend.
        assertEquals(1000, prefs.getInt(AppUtils.appCoinsKey));
        await(() -> me().get("coin").getAsInt() == 1000);

        // Opening the screen again shows the same badges and credits nothing more.
        AllBadegeActivity again = Robolectric.buildActivity(AllBadegeActivity.class).setup().get();
        await(() -> again.lockImage3.getVisibility() == View.GONE);
        // The extra idle lets any second credit run before the balance is read, so paying the same
        // levels twice would show as more than 1000.
        idle();
        assertEquals(View.VISIBLE, again.lockImage4.getVisibility());
        assertEquals(1000, prefs.getInt(AppUtils.appCoinsKey));

        // The next level pays its own reward once.
        finishWorkouts(20, 4000000L);
        // The balance going from 1000 to 3000 means level 4 alone pays 2000, while levels 1 to 3
        // are not paid again.
        await(() -> me().get("badge").getAsInt() == 4);
        AllBadegeActivity fourth = Robolectric.buildActivity(AllBadegeActivity.class).setup().get();
        await(() -> fourth.lockImage4.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, fourth.lockImage5.getVisibility());
        assertEquals(3000, prefs.getInt(AppUtils.appCoinsKey));
    }

    @Test
    public void theBadgeScreenShowsEveryBadgeUpToTheFourthLevelAsEarned() {
        finishWorkouts(20, 3600000L);
        await(() -> me().get("badge").getAsInt() == 4);
        BadgeAndLeaderbordActivity board = Robolectric.buildActivity(BadgeAndLeaderbordActivity.class).setup().get();
        // badgeLevel is set once the backend's reply has been handled, so the drawables are
        // compared only after that.
        await(() -> board.badgeLevel == 4);
        // Levels 3 and 4 show their selected drawable and level 5 its unselected one, matched by
        // the resource each drawable was created from.
        int[] views = {R.id.badgezio_3, R.id.badgezio_4, R.id.badgezio_5};
        int[] shown = {R.drawable.selectedbadge3, R.drawable.selectedbadge4, R.drawable.unselactbadge5};
        for (int i = 0; i < views.length; i++) {
            assertEquals(shown[i], shadowOf(((ImageView) board.findViewById(views[i])).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tappingTheEarnedBadgeInTheGalleryCreditsItsCoinsOnce() {
        // With badge 1 stored locally and 250 coins, two taps on the first gallery item are
        // expected to add 100 only once, giving 350.
        prefs.putString(AppUtils.badgeKey, "1");
        prefs.putInt(AppUtils.appCoinsKey, 250);
        ActivityBatch batch = Robolectric.buildActivity(ActivityBatch.class).setup().get();
        batch.gallery.performItemClick(null, 0, 0);
        batch.gallery.performItemClick(null, 0, 0);
        assertEquals(350, prefs.getInt(AppUtils.appCoinsKey));
        await(() -> me().get("coin").getAsInt() == 350);
    }

    @Test
    public void leaderboardListsTheBackendsUsersByScoreForAllTimeAndForTheDay() {
        finishWorkouts(12, 3600000L);
        // Waiting until the backend records the hour means this user is ranked with its new time
        // when the boards load.
        await(() -> me().get("workout_time").getAsLong() == 3600000L);

        BadgeAndLeaderbordActivity board = Robolectric.buildActivity(BadgeAndLeaderbordActivity.class).setup().get();
        LeaderboardFragment allTime = (LeaderboardFragment) board.fragments.get(0);
        AllDayLeaderboardFragment today = (AllDayLeaderboardFragment) board.fragments.get(1);
        // Each list should hold four rows: the three users the backend already has plus this one.
        await(() -> allTime.recyclerView.getChildCount() == 4 && today.recyclerView.getChildCount() == 4);

        // All time: Asha 1:30 h, Dana 1 h, Ben 45 min, Chen 15 min (the seed players and this user).
        assertEquals(List.of("Asha", "Dana", "Ben", "Chen"), names(allTime.recyclerView));
        assertEquals("#2", allTime.rankText.getText().toString());
        assertEquals("Dana", allTime.usernameText.getText().toString());
        assertEquals("WorkoutTime:-01:00:00", allTime.workoutTimeText.getText().toString());

        // Today only Dana has trained; the others follow by coins.
        assertEquals(List.of("Dana", "Chen", "Asha", "Ben"), names(today.recyclerView));
        // On the day board this user ranks first, as the only one with workout time today.
        assertEquals("#1", today.rankText.getText().toString());
    }

    /**
     * Uses the same prefs keys the workout runner fills, at 4.5 kcal per exercise, and sends the
     * coin balance read from the prefs along with the totals.
     */
    private void finishWorkouts(int exercises, long millis) {
        prefs.putInt(AppUtils.allExercisesKey, exercises);
        prefs.putLong(AppUtils.allProgressKey, millis);
        prefs.putFloat(AppUtils.totalKcalKey, exercises * 4.5f);
        AppUtils.syncExerciseProgress(app, String.valueOf(prefs.getInt(AppUtils.appCoinsKey)), String.valueOf(millis),
                String.valueOf(exercises), String.valueOf(exercises * 4.5f));
    }

    /**
     * Finds this test's user in the backend's users array by nickname, and fails if the
     * registration never reached the backend.
     */
    private JsonObject me() {
        for (JsonElement e : backend.state().getAsJsonArray("users")) {
            if ("Dana".equals(e.getAsJsonObject().get("nickname").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("Dana is not registered");
    }

    /**
     * Reads the username of each laid-out row in order, which is the ranking as displayed.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.username)).getText().toString());
        }
        return names;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Runs the main looper until the backend's replies have been handled and the condition holds.
     */
    private static void await(BooleanSupplier condition) {
        // Polls up to 100 times. Each round runs 100 ms of looper time and then sleeps 50 ms of
        // real time so the backend's replies can arrive. A last idle runs any work the final check
        // queued, and then the condition must hold.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
        assertTrue(condition.getAsBoolean());
    }
}
