// Stand-in for a library internal that unnamed/StringSetting takes: where settings are stored.
package unnamed;

public class SettingStore {
}
