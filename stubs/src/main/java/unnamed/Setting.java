// Stand-in for a library internal that unnamed/StringSetting extends: a stored setting with a default.
package unnamed;

public abstract class Setting {
    public final SettingStore store;
    public final String key;
    public final Object defaultValue;
    public final boolean cached;
    public final Object fallback;

    public Setting(SettingStore store, String key, Object defaultValue, boolean cached, Object fallback) {
        this.store = store;
        this.key = key;
        this.defaultValue = defaultValue;
        this.cached = cached;
        this.fallback = fallback;
    }

    public abstract Object coerce(Object value);
}
