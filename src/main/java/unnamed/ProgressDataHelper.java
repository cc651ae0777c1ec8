/*
 * Stores each level that has been set up as a row in the levels table of progress.db. The
 * countLevel methods pass the level as the bound value of the "level = ?" selection, and
 * clearProgress empties the store.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;

/**
 * One row per month-plan level that the home screen has set up (levels 1 to 3).
 */
public class ProgressDataHelper extends LocalStore {

    public ProgressDataHelper(Context context) {
        super(context, "progress.db", new String[]{"levels"},
                "CREATE TABLE levels (id INTEGER PRIMARY KEY AUTOINCREMENT, level INTEGER)");
    }

    /**
     * Nothing checks for duplicates: inserting level 2 twice leaves two rows for level 2.
     */
    public void insertLevel(int level) {
        ContentValues values = new ContentValues();
        values.put("level", level);
        getWritableDatabase().insert("levels", null, values);
    }

    public int countLevel(int level) {
        return count("levels", "level = ?", String.valueOf(level));
    }

    public int countLevelOne() {
        return countLevel(1);
    }

    public int countLevelTwo() {
        return countLevel(2);
    }

    public int countLevelThree() {
        return countLevel(3);
    }

    public void clearProgress() {
        clearAll();
    }
}
