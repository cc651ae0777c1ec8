// Stand-in for a library internal that unnamed/ListenerHost takes: session settings.
package unnamed;

public class Settings2 {
}
