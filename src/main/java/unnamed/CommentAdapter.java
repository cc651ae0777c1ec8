package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/**
 * The comment rows of the category reading screens; the same rows as CommentListAdapter.
 */
public class CommentAdapter extends CommentListAdapter {

    public CommentAdapter(Context context, List<? extends BlogCommentListResponse.BlogComment> comments, Activity activity) {
        super(context, comments, activity);
    }
}
