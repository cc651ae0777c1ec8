/*
 * Stores each finished workout as one row of a SQLite table through LocalStore, which takes the
 * database name, the table list and the create statement. saveSession appends a row, and
 * getProgressList reads every row back into ProgressModal objects in the order the rows were
 * saved. getProgressCount and getCount both give the number of rows.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ProgressModal;

import java.util.ArrayList;

/**
 * The history of finished workouts that the report screens list.
 */
public class DietDataHelper extends LocalStore {

    public DietDataHelper(Context context) {
        // The id column autoincrements, so ordering by it follows the order saveSession wrote the
        // rows.
        super(context, "history.db", new String[]{"history"},
                "CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, time TEXT, duration INTEGER, calories REAL, dayname TEXT, level INTEGER)");
    }

    public void saveSession(String date, String time, int duration, float calories, String dayName, int level) {
        ContentValues values = new ContentValues();
        values.put("date", date);
        values.put("time", time);
        values.put("duration", duration);
        values.put("calories", calories);
        values.put("dayname", dayName);
        values.put("level", level);
        getWritableDatabase().insert("history", null, values);
    }

    /**
     * Oldest first; the report lists lay it out reversed, newest on top.
     */
    public ArrayList<ProgressModal> getProgressList() {
        ArrayList<ProgressModal> list = new ArrayList<>();
        // Try-with-resources closes the cursor even when a lookup throws; getColumnIndexOrThrow
        // fails on a column the table lacks instead of reading a wrong index.
        try (Cursor cursor = getReadableDatabase().query("history", null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                ProgressModal modal = new ProgressModal();
                modal.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                modal.setTime(cursor.getString(cursor.getColumnIndexOrThrow("time")));
                modal.setDuration(cursor.getInt(cursor.getColumnIndexOrThrow("duration")));
                modal.setCalories(cursor.getFloat(cursor.getColumnIndexOrThrow("calories")));
                modal.setDayName(cursor.getString(cursor.getColumnIndexOrThrow("dayname")));
                modal.setLevel(cursor.getInt(cursor.getColumnIndexOrThrow("level")));
                list.add(modal);
            }
        }
        return list;
    }

    public int getProgressCount() {
        return count("history", null);
    }

    /**
     * Delegates to getProgressCount, so both methods return the same number.
     */
    public int getCount() {
        return getProgressCount();
    }
}
