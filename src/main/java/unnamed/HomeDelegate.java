package unnamed;

/**
 * Placeholder type of Activity_Home's unused homeDelegate field; the commit assigns and calls nothing on it.
 */
public class HomeDelegate {
}
