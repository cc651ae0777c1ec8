package unnamed;

import java.util.ArrayList;

/**
 * The blog posts last fetched (AppUtils.rewardItemList, filled by the blog list request).
 */
public class BlogRepository {

    public static ArrayList<BlogResponse.BlogItem> getItems() {
        return AppUtils.rewardItemList != null ? AppUtils.rewardItemList : new ArrayList<BlogResponse.BlogItem>();
    }
}
