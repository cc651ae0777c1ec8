package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of AuthApi.fetchBlogs: the latest posts.
 */
public class BlogResponse {
    @SerializedName("blogs")
    public ArrayList<BlogItem> blogs;

    public static class BlogItem {
        @SerializedName("_id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("description")
        private String description;
        @SerializedName("image")
        private String image;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }
    }
}
