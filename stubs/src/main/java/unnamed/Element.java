// Stand-in for a library internal that unnamed/SetProviderFactory names as a key type.
package unnamed;

public class Element {
}
