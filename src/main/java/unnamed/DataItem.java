package unnamed;

/**
 * One post of the user's blog feed as FollowingFragment reads BlogCommentResponse.data.
 */
public class DataItem {
}
