package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.List;

/**
 * The comment rows of AllCatagoreyWebview; the same rows as CommentListAdapter.
 */
public class BlogCommentAdapter extends CommentListAdapter {

    public BlogCommentAdapter(Context context, List<? extends BlogCommentListResponse.BlogComment> comments, Activity activity) {
        super(context, comments, activity);
    }
}
