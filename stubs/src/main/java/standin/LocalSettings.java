// Stand-in support (no library of its own): reads signin.properties through the class loader, the local values
// that the Play services, Facebook, Firebase and Install Referrer stand-ins hand back. Missing keys take the default.
package standin;

import java.io.InputStream;
import java.util.Properties;

public final class LocalSettings {
    private static Properties properties;

    private LocalSettings() {
    }

    private static synchronized Properties load() {
        if (properties == null) {
            properties = new Properties();
            try (InputStream in = LocalSettings.class.getClassLoader().getResourceAsStream("signin.properties")) {
                if (in != null) {
                    properties.load(in);
                }
            } catch (Exception ignored) {
            }
        }
        return properties;
    }

    public static String get(String key, String fallback) {
        String value = load().getProperty(key);
        return value == null ? fallback : value.trim();
    }

    public static int getInt(String key, int fallback) {
        try {
            return Integer.parseInt(get(key, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static double getDouble(String key, double fallback) {
        try {
            return Double.parseDouble(get(key, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
