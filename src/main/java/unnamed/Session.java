package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The blog screens' local store of the posts the user liked and the ids marked favourite (liked
 * posts on the reading screen, followed categories), kept as lists in the app's preferences.
 * payload is what an ad display reports for the session.
 */
public class Session {

    private static final String LIKED_KEY = "blog_liked_ids";
    private static final String FAVORITES_KEY = "blog_favorite_ids";

    public Object payload = "";
    private final PrefsStore prefs;

    public Session(Context context) {
        prefs = new PrefsStore(context);
    }

    public ArrayList<String> getLikedIds() {
        return prefs.getList(LIKED_KEY);
    }

    public void addLike(String id) {
        add(LIKED_KEY, id);
    }

    public void removeLike(String id) {
        remove(LIKED_KEY, id);
    }

    public ArrayList<String> getLikedBlogs() {
        return getLikedIds();
    }

    public void addLikedBlog(String id) {
        addLike(id);
    }

    public void removeLikedBlog(String id) {
        removeLike(id);
    }

    public ArrayList<String> getFavorites() {
        return prefs.getList(FAVORITES_KEY);
    }

    public void addFavorite(String id) {
        add(FAVORITES_KEY, id);
    }

    public void removeFavorite(String id) {
        remove(FAVORITES_KEY, id);
    }

    private void add(String key, String id) {
        ArrayList<String> ids = prefs.getList(key);
        if (!ids.contains(id)) {
            ids.add(id);
            prefs.putList(key, ids);
        }
    }

    private void remove(String key, String id) {
        ArrayList<String> ids = prefs.getList(key);
        if (ids.remove(id)) {
            prefs.putList(key, ids);
        }
    }
}
