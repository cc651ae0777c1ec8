/*
 * Holds one blog post for the screens and moves it between them as a Parcelable. writeToParcel and
 * the Parcel constructor write and read the same fields in the same order. Android uses CREATOR to
 * rebuild the object from a Parcel on the receiving side. The two image lists are final and grow
 * only through addImageName and addImageLink.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One post of the blog feed as the feed lists and the reading screen hold it; parcelable so the
 * feed can hand it to Activity_ShowBlogWebview.
 */
public class BlogModel implements Parcelable {

    private String id;
    private String name;
    private String blogName;
    private String description;
    private String link;
    private String image;
    private String createdAt;
    private String slug;
    private boolean liked;
    private int likeCount;
    private int commentCount;
    /**
     * Final and created empty with the object, so their getters never return null and the Parcel
     * constructor can read straight into them.
     */
    private final ArrayList<String> imageNames = new ArrayList<>();
    private final ArrayList<String> imageLinks = new ArrayList<>();

    public BlogModel() {
    }

    /**
     * Reads must match writeToParcel exactly: the strings id, name, blogName, description, link,
     * image, createdAt and slug, then liked as an int, then the two counts, then the two string
     * lists. Changing the order on one side only shifts every later value. For example, if the
     * liked read were dropped here, the likeCount int would be taken as liked.
     */
    protected BlogModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        blogName = in.readString();
        description = in.readString();
        link = in.readString();
        image = in.readString();
        createdAt = in.readString();
        slug = in.readString();
        // Booleans travel as ints: true is written as 1 and false as 0, and any nonzero value
        // reads back as true.
        liked = in.readInt() != 0;
        likeCount = in.readInt();
        commentCount = in.readInt();
        // readStringList appends into the existing lists, which are empty here because the object
        // is new.
        in.readStringList(imageNames);
        in.readStringList(imageLinks);
    }

    public static final Creator<BlogModel> CREATOR = new Creator<BlogModel>() {
        @Override
        public BlogModel createFromParcel(Parcel in) {
            return new BlogModel(in);
        }

        @Override
        public BlogModel[] newArray(int size) {
            return new BlogModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(blogName);
        dest.writeString(description);
        dest.writeString(link);
        dest.writeString(image);
        dest.writeString(createdAt);
        dest.writeString(slug);
        dest.writeInt(liked ? 1 : 0);
        dest.writeInt(likeCount);
        dest.writeInt(commentCount);
        dest.writeStringList(imageNames);
        dest.writeStringList(imageLinks);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBlogName() {
        return blogName;
    }

    public void setBlogName(String blogName) {
        this.blogName = blogName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it show in the model and
     * in the next parcel.
     */
    public List<String> getImageNames() {
        return imageNames;
    }

    public void addImageName(String imageName) {
        imageNames.add(imageName);
    }

    public List<String> getImageLinks() {
        return imageLinks;
    }

    public void addImageLink(String imageLink) {
        imageLinks.add(imageLink);
    }
}
