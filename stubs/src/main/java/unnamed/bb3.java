// Stand-in for a library internal that unnamed/ResponseData returns: an optional value.
package unnamed;

public class bb3<T> {
}
