// Stand-in for a library internal that unnamed/Releasable extends.
package unnamed;

public interface Lifecycle {
}
