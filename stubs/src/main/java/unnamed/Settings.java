// Stand-in for a library internal that unnamed/ConfigFactory provides: settings.
package unnamed;

public class Settings {
}
