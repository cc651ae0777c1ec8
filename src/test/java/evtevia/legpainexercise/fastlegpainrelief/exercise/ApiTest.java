/*
 * Exercises the app's ApiService, built by ApiClient.getClient(), against the BackendServer
 * started before each test and stopped after it. The one test registers a user and stores its
 * token. It then calls AppUtils.updateCoins and waits for the new balance to reach the prefs.
 * Finally it likes a post and reads the count back from the category listing.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Usertoken;
import stubs.backend.BackendServer;
import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.BlogListResponse;
import unnamed.PrefsStore;

/**
 * The app's backend calls through its own ApiClient and ApiService, answered by the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void createsAUserUpdatesItsCoinsAndCountsALike() throws Exception {
        ApiService api = ApiClient.getClient().create(ApiService.class);
        JSONObject profile = new JSONObject().put("device_id", "110abc110").put("nickname", "BEA").put("goal", "Burn fat");
        // createUser takes the profile as a JSON string; a new user is expected to come back with
        // a token, a referral code and zero coins.
        Usertoken created = api.createUser(profile.toString()).execute().body();
        assertFalse(created.token.isEmpty());
        assertFalse(created.getDocs().getReferral().getCode().isEmpty());
        assertEquals(0, (int) created.getDocs().getCoin());
        String bearer = "Bearer " + created.token;

        PrefsStore prefs = new PrefsStore(app);
        // The token is stored before AppUtils.updateCoins is called, and the test later expects
        // the backend's record for this user to hold the new balance.
        prefs.putString(AppUtils.authTokenKey, created.token);
        AppUtils.updateCoins(app, "250");
        // The balance arrives asynchronously. The loop polls up to 50 times, each time sleeping
        // 100 ms and then running queued main-looper tasks, which gives it about five seconds to
        // reach 250.
        for (int i = 0; i < 50 && prefs.getInt(AppUtils.appCoinsKey) != 250; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(250, prefs.getInt(AppUtils.appCoinsKey));
        assertEquals(250, (int) api.checkUserExists(bearer).execute().body().getUser().getCoins());

        // The like count is compared to the count read just before, so the test holds whatever
        // value the backend's data starts post p1 at.
        int likes = likes(api, bearer);
        assertEquals(likes + 1, api.likeBlog("p1", "{\"update\":\"true\"}", bearer).execute().body().getLikes());
        assertEquals(likes + 1, likes(api, bearer));
    }

    /**
     * Finds post p1 in the "Leg Pain" listing and returns its like count; if the post is absent,
     * the test fails rather than returning a default.
     */
    private static int likes(ApiService api, String bearer) throws Exception {
        for (BlogListResponse post : api.getBlogsByCategoryName("Leg Pain", bearer).execute().body()) {
            if (post.getId().equals("p1")) {
                return post.getLikes();
            }
        }
        throw new AssertionError("post p1 not listed");
    }
}
