/*
 * Loads the price layout and logs the Currency of the default locale; if Currency.getInstance
 * rejects that locale, it builds and logs a fixed Locale instead.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.os.Bundle;
import android.util.Log;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.util.Currency;
import java.util.Locale;

import androidx.appcompat.app.AppCompatActivity;

public class PriceApiActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_api);

        try {
            // Currency.getInstance throws IllegalArgumentException when the locale's country has
            // no ISO 4217 currency, such as a locale with no country.
            Currency currency = Currency.getInstance(Locale.getDefault());
            Log.e("locale11", String.valueOf(currency));
        } catch (NullPointerException | IllegalArgumentException e) {
            Locale aLocale = new Locale("hi", "IND");
            Log.e("locale3444", String.valueOf(aLocale));
        }
    }
}
