/*
 * Wraps one SharedPreferences instance: the typed getters pass fixed defaults, every put writes
 * with apply, and several methods only forward to getString, getList, putString or putList.
 * Doubles and lists have no native type here, so both are stored as strings and must be read back
 * through getDouble and getList.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's preference store: typed reads and writes on the default SharedPreferences file of the
 * package. Missing keys read as "", 0, 0f, false or an empty list. Lists are kept as one string
 * joined with LIST_SEPARATOR.
 */
public class PrefsStore {

    private static final String LIST_SEPARATOR = "‚‗‚";
    private final SharedPreferences preferences;

    public PrefsStore(Context context) {
        // Falls back to the given context when the application context is null; either one opens
        // the same default file of the package.
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public String getPref(String key) {
        return getString(key);
    }

    /**
     * Any stored value as text, whatever type it was written with; "" when the key is missing.
     */
    public String getValue(String key) {
        // getAll is used instead of getString, which throws ClassCastException when the key holds
        // a non-string; an int 5 comes back as "5" here.
        Object value = preferences.getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public void readValue(String key) {
        getValue(key);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public float getFloat(String key) {
        return preferences.getFloat(key, 0f);
    }

    /**
     * Reads a double written by putDouble, or any number written with another type (height is
     * written as a float).
     */
    public double getDouble(String key, double defaultValue) {
        Object value = preferences.getAll().get(key);
        // Floats, ints and longs written by the other puts end here; a float 170.5 stored by
        // putFloat returns 170.5.
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            // Strings from putDouble are parsed, so "72.5" gives 72.5; text that is not a number,
            // including a stored boolean, gives defaultValue.
            return value == null ? defaultValue : Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public double getDouble(String key) {
        return getDouble(key, 0);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    /** How many of these flags are stored as true. */
    public int countTrue(String... keys) {
        // Missing keys count as false; with flags a and c true and b unset, countTrue(a, b, c) is
        // 2.
        int n = 0;
        for (String key : keys) {
            if (getBoolean(key)) {
                n++;
            }
        }
        return n;
    }

    public ArrayList<String> getList(String key) {
        String joined = preferences.getString(key, "");
        if (TextUtils.isEmpty(joined)) {
            return new ArrayList<>();
        }
        // Copied into an ArrayList because Arrays.asList is fixed-size, so callers can add and
        // remove items. Items must not contain the separator, or they read back split.
        return new ArrayList<>(Arrays.asList(TextUtils.split(joined, LIST_SEPARATOR)));
    }

    public ArrayList<String> getStringList(String key) {
        return getList(key);
    }

    public ArrayList<String> getListString(String key) {
        return getList(key);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // read right after a put already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public void setString(String key, String value) {
        putString(key, value);
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void setInt(String key, int value) {
        putInt(key, value);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    public void setFloat(String key, float value) {
        putFloat(key, value);
    }

    public void putDouble(String key, double value) {
        // Stored as text such as "72.5"; reading this key with getFloat throws ClassCastException,
        // so use getDouble.
        putString(key, String.valueOf(value));
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public void putList(String key, ArrayList<String> values) {
        putString(key, TextUtils.join(LIST_SEPARATOR, values));
    }

    public void putStringList(String key, ArrayList<String> values) {
        putList(key, values);
    }

    public void putObject(String key, ArrayList<String> values) {
        putList(key, values);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
