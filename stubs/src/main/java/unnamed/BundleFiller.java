// Stand-in for a library internal that unnamed/LocationParams implements: puts values into a Bundle.
package unnamed;

public interface BundleFiller {
    void fillBundle(Object bundle);
}
