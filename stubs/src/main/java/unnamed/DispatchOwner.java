// Stand-in for a library internal that unnamed/DispatchRunnable reads: the owner of the dispatch target.
package unnamed;

public class DispatchOwner {
    public Object target;
}
