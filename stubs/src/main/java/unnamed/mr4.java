// Stand-in for a library internal that unnamed/SetProviderFactory2 names as a type argument.
package unnamed;

public class mr4 {
}
