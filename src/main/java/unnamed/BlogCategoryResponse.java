/*
 * Gson model holding the category list. Each Category carries the server's fields plus a local
 * selected flag that holds the screen's own choice state.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of blog/allUserCat: every blog category with its follower count and whether the user follows it.
 */
public class BlogCategoryResponse {
    @SerializedName("categories")
    public ArrayList<Category> categories;

    public static class Category {
        @SerializedName("_id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("title")
        private String title;
        @SerializedName("followers")
        private int followers;
        @SerializedName("status")
        private boolean status;
        /**
         * Marked transient, so Gson neither reads nor writes it. It starts false on every parsed
         * Category and changes only through setSelected, apart from the server's status.
         */
        private transient boolean selected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public int getFollowers() {
            return followers;
        }

        public boolean getStatus() {
            return status;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
