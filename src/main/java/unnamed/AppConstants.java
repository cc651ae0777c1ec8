package unnamed;

/**
 * Keys and ids that the application class reads; the same values as AppUtils holds.
 */
public class AppConstants {
    public static final String isPurchasedKey = "ispurchesd";
    public static final String emptyText1 = "";
}
