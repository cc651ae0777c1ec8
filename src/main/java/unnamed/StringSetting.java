/*
 * A Setting whose coerce keeps String values and turns anything else, null included, into null.
 */
package unnamed;

public final class StringSetting extends Setting {
    public StringSetting(SettingStore preferencesStore, String key, String defaultValue, boolean isEncrypted) {
        super(preferencesStore, key, defaultValue, isEncrypted, null);
    }

    @Override
    public final Object coerce(Object object) {
        if (object instanceof String) {
            return (String) object;
        }
        return null;

    }
}
