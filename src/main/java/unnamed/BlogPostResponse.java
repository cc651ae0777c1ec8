/*
 * Gson model of one post from the feed of followed categories. Gson fills the private fields from
 * the annotated keys, and the getters hand them back unchanged: null, or false for liked, when a
 * key is missing.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One post of blog/displayBlog (the feed of the categories the user follows).
 */
public class BlogPostResponse {
    @SerializedName("_id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("link")
    private String link;
    /**
     * A single image field sits beside the images list below; the reply sends them as separate
     * keys.
     */
    @SerializedName("image")
    private String image;
    @SerializedName("slug")
    private String slug;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("liked")
    private boolean liked;
    @SerializedName("images")
    private List<ImageEntry> images;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getImage() {
        return image;
    }

    public String getSlug() {
        return slug;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public boolean getLiked() {
        return liked;
    }

    public List<ImageEntry> getImages() {
        return images;
    }

    /**
     * Each entry pairs an image name with its link, the same two values BlogModel keeps in its
     * imageNames and imageLinks lists.
     */
    public static class ImageEntry {
        @SerializedName("image_name")
        private String imageName;
        @SerializedName("image_link")
        private String imageLink;

        public String getImageName() {
            return imageName;
        }

        public String getImageLink() {
            return imageLink;
        }
    }
}
