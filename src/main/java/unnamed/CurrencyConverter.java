package unnamed;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Price conversion for the purchase tab. Stands in for the currency-conversion library the tab
 * used (not identified, and not served): no exchange rates are fetched, so only an amount already
 * in the wanted currency converts; any other pair reports an error with the amount unchanged.
 */
public class CurrencyConverter {
    public interface Callback {
        void onValueCalculated(Double value, Exception e);
    }

    public static void calculate(double value, String fromCurrency, String toCurrency, Callback callback) {
        if (fromCurrency != null && fromCurrency.equalsIgnoreCase(toCurrency)) {
            callback.onValueCalculated(value, null);
        } else {
            callback.onValueCalculated(value, new IllegalStateException("No exchange rate from " + fromCurrency + " to " + toCurrency));
        }
    }

    /** The amount with the currency's symbol, e.g. "$4.99" for USD; a bad code gives the plain number. */
    public static String formatCurrencyValue(String currencyCode, Double value) {
        if (value == null) {
            return "";
        }
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        try {
            format.setCurrency(Currency.getInstance(currencyCode));
        } catch (Exception e) {
            return String.valueOf(value);
        }
        return format.format(value);
    }
}
