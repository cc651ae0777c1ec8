package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Reply of blog/getComment/{id}. Callers read the list both as Comment and as BlogComment rows, so it is
 * kept raw and filled with Comment objects (a Comment is a BlogComment).
 */
public class BlogCommentListResponse {
    @SerializedName("comments")
    @JsonAdapter(CommentsReader.class)
    public ArrayList comments;

    public static class BlogComment {
        @SerializedName("text")
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class Comment extends BlogComment {
        @SerializedName("name")
        private String name;
        @SerializedName("image")
        private String image;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }

    public static class CommentsReader implements JsonDeserializer<ArrayList<Comment>> {
        @Override
        public ArrayList<Comment> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return context.deserialize(json, new TypeToken<ArrayList<Comment>>() {
            }.getType());
        }
    }
}
