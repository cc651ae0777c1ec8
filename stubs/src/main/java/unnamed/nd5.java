// Stand-in for a library internal that unnamed/MessageLiteBuilder extends: a lite message or builder.
package unnamed;

public interface nd5 {
}
