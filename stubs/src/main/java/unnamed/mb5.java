// Stand-in for a library internal that unnamed/MessageLiteBuilder takes: an extension registry.
package unnamed;

public class mb5 {
}
