// Stand-in for a library internal that unnamed/AppInfoFactory provides: app settings.
package unnamed;

public class AppSettings {
}
