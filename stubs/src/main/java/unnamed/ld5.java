// Stand-in for a library internal that unnamed/MessageLiteBuilder builds: a lite message.
package unnamed;

public interface ld5 {
}
