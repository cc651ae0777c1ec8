/*
 * Keeps the foods added to a custom diet plan as rows of a SQLite table managed through
 * LocalStore. saveEntry inserts one row per food with every value as text. loadItems reads all
 * rows back in insertion order and maps each one onto a ContentItem, putting food data into its
 * title, cover, author, summary, genre and rating fields. clearDietData empties the store.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * The foods the user added to a custom diet plan, by date. loadItems gives them as ContentItem
 * rows: title = date, coverUrl = image, author = name, summary = description, genre = serving,
 * rating = calorie text.
 */
public class DietDataLoader extends LocalStore {

    public DietDataLoader(Context context) {
        super(context, "diet.db", new String[]{"diet"},
                "CREATE TABLE diet (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, image TEXT, calorietext TEXT, foodid TEXT, name TEXT, description TEXT, serving TEXT, calories TEXT)");
    }

    public void saveEntry(String date, String image, String calorieText, String foodId, String name, String description, String serving, String calories) {
        ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("image", image);
        values.put("calorietext", calorieText);
        values.put("foodid", foodId);
        values.put("name", name);
        values.put("description", description);
        values.put("serving", serving);
        values.put("calories", calories);
        getWritableDatabase().insert("diet", null, values);
    }

    public List<ContentItem> loadItems() {
        List<ContentItem> items = new ArrayList<>();
        // Ordering by the autoincrement id returns foods in the order saveEntry added them.
        try (Cursor cursor = getReadableDatabase().query("diet", null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                ContentItem item = new ContentItem();
                item.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                item.setCoverUrl(cursor.getString(cursor.getColumnIndexOrThrow("image")));
                item.setAuthor(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                item.setSummary(cursor.getString(cursor.getColumnIndexOrThrow("description")));
                item.setGenre(cursor.getString(cursor.getColumnIndexOrThrow("serving")));
                // Rating is filled from the calorietext column, the display text, not from the
                // calories column.
                item.setRating(cursor.getString(cursor.getColumnIndexOrThrow("calorietext")));
                items.add(item);
            }
        }
        return items;
    }

    public void clearDietData() {
        // Empties the store through LocalStore.clearAll.
        clearAll();
    }
}
