// Stand-in for a library internal that unnamed/ResponseData returns: a response status.
package unnamed;

public class zm3 {
}
