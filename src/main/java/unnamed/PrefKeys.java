package unnamed;

/**
 * The preference-key names as Activity_Home reads them; the keys themselves live in AppUtils.
 */
public class PrefKeys extends AppUtils {
}
