/*
 * Drives the blog screens against the BackendServer. Before each test, setup pauses the
 * choreographer, registers a user, stores its token and runs the last onboarding screen, so the
 * user already follows one category. Tests open Bottom_BlogActivity or a category activity, find
 * the fragment they need and click rows and dialogs. They then read either the views or the
 * backend's JSON state through post() and followers(). until polls while letting replies reach the
 * main thread. waitForReplies is for refused calls that should change nothing, so it just waits a
 * fixed time before the check.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Settings;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Thankyouscreen2;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Blog.Activity_ShowBlogWebview;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Blog.AllCategoryList_Activity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Blog.All_catinsideActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Blog.CatagorywiseBlogActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_BlogActivity;
import stubs.backend.BackendServer;
import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.BlogCommentListResponse;
import unnamed.BlogFeedFragment;
import unnamed.CommentListAdapter;
import unnamed.ExploreFragment;
import unnamed.FollowingFragment;
import unnamed.PrefsStore;

/**
 * Blog: a new user who finished onboarding follows the configured category ("Leg Pain", 7 posts in the
 * stand-in backend) and opens the blog screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BlogTest {
    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // With the choreographer paused, frames run only when the looper is idled, and that is how
        // every helper here moves the UI forward.
        ShadowChoreographer.setPaused(true);
        backend = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // The tertiary client registers the user directly, and the token it returns is what the
        // blog calls send afterwards.
        String token = ApiClient.buildTertiaryClient().create(ApiService.class)
                .createUser("{\"device_id\":\"blog-test\"}").execute().body().token;
        new PrefsStore(app).putString(AppUtils.authTokenKey, token);
        // The onboarding's last screen follows the category named in the remote config.
        Robolectric.buildActivity(Activity_Thankyouscreen2.class).setup();
        // Setup returns only once the backend records exactly one follower of the category, so
        // every test starts from that follow.
        until(() -> followers("Leg Pain") == 1);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void feedListsThePostsAndLoadsTheNextPageOnScroll() {
        BlogFeedFragment feed = fragment(openBlog(), BlogFeedFragment.class);
        // Five posts a page; every fourth row is an ad row, so five posts take six rows.
        until(() -> feed.blogs.size() == 5 && feed.recyclerView.getChildCount() == 6);
        // The first row is post p1, and its description text holds the stored HTML tags as they
        // are.
        assertEquals("<p>Hold each stretch for thirty seconds and breathe slowly.</p>", text(row(feed.recyclerView, 0), R.id.blogdescription));

        NestedScrollView scroll = feed.nestedScrollView;
        // Scrolling to the bottom of the scroll view's content triggers the next page; page 2
        // brings the remaining two posts, making seven.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        until(() -> feed.blogs.size() == 7);
        assertEquals(2, feed.page);
        assertEquals("Choosing shoes for leg pain", feed.blogs.get(6).getBlogName());
    }

    @Test
    public void aPostOpensWithItsText() throws Exception {
        BlogFeedFragment feed = fragment(openBlog(), BlogFeedFragment.class);
        until(() -> feed.recyclerView.getChildCount() > 0);
        while (shadowOf(app).getNextStartedActivity() != null) ;
        row(feed.recyclerView, 0).findViewById(R.id.nameofblog).performClick();

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity_ShowBlogWebview.class.getName(), intent.getComponent().getClassName());
        Activity_ShowBlogWebview reader = Robolectric.buildActivity(Activity_ShowBlogWebview.class, intent).setup().get();
        String url = shadowOf(reader.webView).getLastLoadedUrl();
        // The reader loads the backend's base URL plus "blog/" and the post id; fetching that URL
        // directly confirms the page holds the post text.
        assertEquals(backend.getBaseUrl() + "blog/p1", url);
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page, page.contains("Hold each stretch for thirty seconds"));
    }

    @Test
    public void aLikeRaisesTheCountAndACommentAppearsInTheList() {
        BlogFeedFragment feed = fragment(openBlog(), BlogFeedFragment.class);
        until(() -> feed.recyclerView.getChildCount() > 0);
        View row = row(feed.recyclerView, 0);
        assertEquals("Write a Comment", text(row, R.id.addComment));

        row.findViewById(R.id.likebutton).performClick();
        // The like is confirmed in the backend's likedBy list first; then the row's addComment
        // label, which read "Write a Comment" before, shows the like count.
        until(() -> post("p1").getAsJsonArray("likedBy").size() == 1);
        assertEquals("1 Likes", text(row, R.id.addComment));

        row.findViewById(R.id.addComment).performClick();
        // The comment dialog is the latest one shown; its input reuses the addComment id, so it is
        // looked up in the dialog, not in the row.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.addComment)).setText("Helped my calves");
        dialog.findViewById(R.id.sendcomment).performClick();
        RecyclerView comments = dialog.findViewById(R.id.commentrecyclerview);
        // One row in the dialog's list means the posted comment was read back; its text is checked
        // both on screen and in the backend state.
        until(() -> comments.getChildCount() == 1);
        assertTrue(comments.getChildAt(0).toString(), allText(comments.getChildAt(0)).contains("Helped my calves"));
        assertEquals("Helped my calves", post("p1").getAsJsonArray("comments").get(0).getAsJsonObject().get("text").getAsString());
    }

    @Test
    public void aCommentTheFeedsServerRefusesKeepsItsText() {
        BlogFeedFragment feed = fragment(openBlog(), BlogFeedFragment.class);
        until(() -> feed.recyclerView.getChildCount() > 0);
        // Both the stored token and the fragment's token field are set to a value the backend
        // refuses.
        new PrefsStore(app).putString(AppUtils.authTokenKey, "expired");
        feed.token = "expired";
        row(feed.recyclerView, 0).findViewById(R.id.addComment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.addComment);
        input.setText("Helped my calves");
        dialog.findViewById(R.id.sendcomment).performClick();
        waitForReplies();
        // After the refusal, the input keeps the typed text and the post's comment list on the
        // backend stays empty.
        assertEquals("Helped my calves", input.getText().toString());
        assertEquals(0, post("p1").getAsJsonArray("comments").size());
    }

    @Test
    public void aLikeAndUnlikeRefusedForAnExpiredTokenLeaveTheFeedOpen() {
        BlogFeedFragment feed = fragment(openBlog(), BlogFeedFragment.class);
        until(() -> feed.recyclerView.getChildCount() > 0);
        new PrefsStore(app).putString(AppUtils.authTokenKey, "expired");
        feed.token = "expired";
        View row = row(feed.recyclerView, 0);
        row.findViewById(R.id.likebutton).performClick();
        // The two taps send a like and then an unlike; both are refused, so likedBy stays empty
        // and the feed keeps its five loaded posts.
        row.findViewById(R.id.likebutton).performClick();
        waitForReplies();
        assertEquals(0, post("p1").getAsJsonArray("likedBy").size());
        assertEquals(5, feed.blogs.size());
    }

    @Test
    public void aCategoryRefusedForAnExpiredTokenOpensEmpty() {
        new PrefsStore(app).putString(AppUtils.authTokenKey, "expired");
        // The category name goes in the "catagory" extra, spelled as the activities read it.
        Intent intent = new Intent(app, CatagorywiseBlogActivity.class).putExtra("catagory", "Knee Care");
        CatagorywiseBlogActivity posts = Robolectric.buildActivity(CatagorywiseBlogActivity.class, intent).setup().get();
        RecyclerView list = posts.findViewById(R.id.catagorywiserecycler);
        waitForReplies();
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void aCategoryScreenRefusedForAnExpiredTokenOpensEmpty() {
        new PrefsStore(app).putString(AppUtils.authTokenKey, "expired");
        Intent intent = new Intent(app, All_catinsideActivity.class).putExtra("catagory", "Knee Care");
        All_catinsideActivity posts = Robolectric.buildActivity(All_catinsideActivity.class, intent).setup().get();
        waitForReplies();
        assertEquals(0, posts.recyclerView.getChildCount());
    }

    @Test
    public void aCommentTheCategoryScreensServerRefusesKeepsItsText() {
        Intent intent = new Intent(app, All_catinsideActivity.class).putExtra("catagory", "Knee Care");
        All_catinsideActivity posts = Robolectric.buildActivity(All_catinsideActivity.class, intent).setup().get();
        // The category holds one post, p3, so one row means the listing arrived with a valid
        // token; the token is expired only after that, for the comment.
        until(() -> posts.recyclerView.getChildCount() == 1);
        new PrefsStore(app).putString(AppUtils.authTokenKey, "expired");
        row(posts.recyclerView, 0).findViewById(R.id.addComment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.addComment);
        input.setText("My knees feel better");
        dialog.findViewById(R.id.sendcomment).performClick();
        waitForReplies();
        assertEquals("My knees feel better", input.getText().toString());
        assertEquals(0, post("p3").getAsJsonArray("comments").size());
    }

    @Test
    public void aPostWhosePictureFailsToDownloadIsNotShared() {
        Intent intent = new Intent(app, All_catinsideActivity.class).putExtra("catagory", "Knee Care");
        All_catinsideActivity posts = Robolectric.buildActivity(All_catinsideActivity.class, intent).setup().get();
        until(() -> posts.recyclerView.getChildCount() == 1);
        // Pointing the blog image base at a path the backend does not serve makes the picture
        // download fail.
        new PrefsStore(app).putString(AppUtils.blogApiImageKey, backend.getBaseUrl() + "gone/");
        while (shadowOf(app).getNextStartedActivity() != null) ;
        row(posts.recyclerView, 0).findViewById(R.id.sharebutton1111).performClick();
        waitForReplies();
        // Every activity started after the share tap is checked, and none may be a share chooser.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertFalse(started.toString(), Intent.ACTION_CHOOSER.equals(started.getAction()));
        }
    }

    @Test
    public void aCommentWriterWithoutAPictureShowsNoneInARowThatShowedOne() throws Exception {
        // A real 4×4 PNG file gives the first comment a picture that loads; the second comment has
        // no image field at all.
        File png = File.createTempFile("writer", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BlogCommentListResponse.Comment[] comments = new Gson().fromJson("[{\"name\":\"Ann\",\"image\":\"" + png.getPath()
                + "\",\"text\":\"Nice\"},{\"name\":\"Bob\",\"text\":\"Thanks\"}]", BlogCommentListResponse.Comment[].class);
        // Binding both comments to the same holder shows that a row reused from a writer with a
        // picture ends with no drawable for one without.
        CommentListAdapter adapter = new CommentListAdapter(app, Arrays.asList(comments), null);
        CommentListAdapter.CommentViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        // The picture view is taken as the first child of the item layout.
        ImageView picture = (ImageView) ((ViewGroup) holder.itemView).getChildAt(0);
        adapter.onBindViewHolder(holder, 0);
        assertNotNull(picture.getDrawable());
        adapter.onBindViewHolder(holder, 1);
        assertNull(picture.getDrawable());
    }

    @Test
    public void followingACategoryShowsItsPostsUnderFollowing() {
        Bottom_BlogActivity blog = openBlog();
        // Tab 1 is the explore tab; its category list holds three categories, and the second row
        // is the one followed here.
        blog.tabLayout.getTabAt(1).select();
        ExploreFragment explore = fragment(blog, ExploreFragment.class);
        // categoryRecycler, blogCategoryName and followButton are static fields of
        // ExploreFragment, so they are read through the class.
        until(() -> ExploreFragment.categoryRecycler.getChildCount() == 3);
        row(ExploreFragment.categoryRecycler, 1).findViewById(R.id.mCatagorydetail).performClick();
        until(() -> "Knee Care".contentEquals(ExploreFragment.blogCategoryName.getText()) && explore.followLayout.getVisibility() == View.VISIBLE);
        ExploreFragment.followButton.performClick();
        until(() -> followers("Knee Care") == 1);

        blog = openBlog();
        blog.tabLayout.getTabAt(2).select();
        FollowingFragment following = fragment(blog, FollowingFragment.class);
        RecyclerView followed = following.getView().findViewById(R.id.followingrecycler);
        // The new blog screen's following tab lists both followed categories, the one from setup
        // and the new one; the row is picked by name, not by position.
        until(() -> followed.getChildCount() == 2);
        while (shadowOf(app).getNextStartedActivity() != null) ;
        View knee = "Knee Care".equals(text(row(followed, 0), R.id.nameofcatagory)) ? row(followed, 0) : row(followed, 1);
        knee.findViewById(R.id.mCatagorydetail).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("Knee Care", intent.getStringExtra("catagory"));
        CatagorywiseBlogActivity posts = Robolectric.buildActivity(CatagorywiseBlogActivity.class, intent).setup().get();
        RecyclerView list = posts.findViewById(R.id.catagorywiserecycler);
        until(() -> list.getChildCount() == 1);
        // The category screen opened from the following tab lists the followed category's one
        // post, found by part of its text.
        assertTrue(allText(row(list, 0)), allText(row(list, 0)).contains("Tighten the thigh"));
    }

    @Test
    public void aSearchFindsACategoryByPartOfItsNameAndAnEmptySearchHidesTheResults() {
        Bottom_BlogActivity blog = openBlog();
        blog.tabLayout.getTabAt(1).select();
        ExploreFragment explore = fragment(blog, ExploreFragment.class);
        // The explore tab lists all seven posts before the search. setQuery with false does not
        // submit, so the results come from the text change alone.
        until(() -> ExploreFragment.blogRecycler.getChildCount() == 7);
        explore.searchView.setQuery("knee", false);
        until(() -> explore.searchResultsList.getAdapter().getCount() == 1);
        assertEquals("Knee Care", explore.searchResultsList.getAdapter().getItem(0));
        assertEquals(View.VISIBLE, explore.searchResultsList.getVisibility());

        explore.searchView.setQuery("", false);
        idle();
        // One idle after the query is cleared is enough for the results list to be hidden.
        assertEquals(View.GONE, explore.searchResultsList.getVisibility());
    }

    @Test
    public void aClickEventTheServerAnswersWithAnErrorLeavesTheScreenRunning() {
        Bottom_BlogActivity blog = openBlog();
        // The click goes to a path the server does not serve: it answers 404, and the reply has no body.
        new PrefsStore(app).putString(AppUtils.newFemaleFitnessKey, backend.getBaseUrl() + "gone/");
        ShadowLog.clear();
        blog.sendDietClick();
        // Once the reply is handled, the screen logs it under the "response" tag, and the screen
        // must still be running afterwards.
        until(() -> !ShadowLog.getLogsForTag("response").isEmpty());
        assertFalse(blog.isFinishing());
    }

    @Test
    public void theSettingsLabelInTheDrawerOpensTheSettingsOnTheFirstTap() {
        Bottom_BlogActivity blog = openBlog();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        blog.findViewById(R.id.tvsettings).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity_Settings.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void aFollowTheServerAnswersWithAnErrorLeavesTheCategoriesOpen() {
        AllCategoryList_Activity list = Robolectric.buildActivity(AllCategoryList_Activity.class).setup().get();
        RecyclerView grid = list.findViewById(R.id.all_catrecycler);
        until(() -> grid.getChildCount() == 3);
        // Changing the base URL after the grid has loaded makes only the follow request hit a path
        // the server answers with 404.
        new PrefsStore(app).putString(AppUtils.newFemaleFitnessKey, backend.getBaseUrl() + "gone/");
        row(grid, 1).findViewById(R.id.addfollowtext).performClick();
        waitForReplies();
        assertFalse(list.isFinishing());
    }

    /**
     * Builds the blog screen and idles once, so its pager fragments are attached before a test
     * looks for them.
     */
    private Bottom_BlogActivity openBlog() {
        Bottom_BlogActivity blog = Robolectric.buildActivity(Bottom_BlogActivity.class).setup().get();
        idle();
        return blog;
    }

    /**
     * Idles first, so a tab just selected has created its view. Then it returns the fragment of
     * the given type whose view sits directly in the activity's view pager, skipping instances
     * attached elsewhere.
     */
    private static <T extends Fragment> T fragment(Bottom_BlogActivity blog, Class<T> type) {
        idle();
        for (Fragment f : blog.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null && f.getView().getParent() == blog.viewPager) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in the pager");
    }

    private static View row(RecyclerView list, int i) {
        return list.getChildAt(i);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Gathers the text of every TextView below a view, depth first and one per line, so assertions
     * can search a row without knowing its layout.
     */
    private static String allText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder s = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) s.append(allText(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    /**
     * Looks up a post by its _id in the backend's blog state, and fails with that id if it is
     * absent.
     */
    private JsonObject post(String id) {
        for (JsonElement e : backend.state().getAsJsonObject("blog").getAsJsonArray("posts")) {
            if (e.getAsJsonObject().get("_id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new AssertionError(id);
    }

    /**
     * Counts a category's followers in the backend's blog state, and fails with the category name
     * if it is absent.
     */
    private int followers(String category) {
        for (JsonElement e : backend.state().getAsJsonObject("blog").getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("name").getAsString().equals(category)) return c.getAsJsonArray("followers").size();
        }
        throw new AssertionError(category);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets replies that change nothing visible reach the main thread (2 s). */
    private static void waitForReplies() {
        long end = System.currentTimeMillis() + 2000;
        // The condition turns true only when the clock passes the end, so until keeps idling the
        // looper every 50 ms for the whole 2 s, well inside its 30 s limit.
        until(() -> System.currentTimeMillis() > end);
    }

    /** Lets the backend's replies reach the main thread until the condition holds (30 s at most). */
    private static void until(BooleanSupplier condition) {
        // The condition is checked before the first sleep, so one that already holds costs no
        // wait. Each round sleeps 50 ms of real time and then runs 100 ms of looper time, and 600
        // rounds give the 30 s limit.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
