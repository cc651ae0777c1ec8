/*
 * Keeps the set of ticked food ids in a one-column SQLite table through LocalStore. addId records
 * an id, removeId forgets it, and getSavedIds lists them all so the boxes can be ticked again.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

/**
 * Ids of the category foods ticked in the custom diet plan, so their boxes stay ticked when the
 * list is shown again.
 */
public class DietStore extends LocalStore {

    public DietStore(Context context) {
        super(context, "dietids.db", new String[]{"ids"},
                "CREATE TABLE ids (foodid TEXT PRIMARY KEY)");
    }

    public void addId(String foodId) {
        ContentValues values = new ContentValues();
        values.put("foodid", foodId);
        // foodid is the primary key and CONFLICT_IGNORE skips the insert when the id is already
        // stored, so ticking the same food twice keeps a single row.
        getWritableDatabase().insertWithOnConflict("ids", null, values, android.database.sqlite.SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void removeId(String foodId) {
        getWritableDatabase().delete("ids", "foodid = ?", new String[]{foodId});
    }

    public ArrayList<String> getSavedIds() {
        ArrayList<String> ids = new ArrayList<>();
        // No order is given, so the ids come back in whatever order SQLite returns them.
        try (Cursor cursor = getReadableDatabase().query("ids", new String[]{"foodid"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        }
        return ids;
    }
}
