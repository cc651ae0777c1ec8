package unnamed;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Common part of the app's own small SQLite stores (plan rows, workout history, diet entries, my
 * training): one database file per store, created with the given CREATE TABLE statements.
 */
public class LocalStore extends SQLiteOpenHelper {

    private final String[] createStatements;
    private final String[] tables;

    public LocalStore(Context context, String name, String[] tables, String... createStatements) {
        super(context, name, null, 1);
        this.tables = tables;
        this.createStatements = createStatements;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String statement : createStatements) {
            db.execSQL(statement);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public int count(String table, String selection, String... selectionArgs) {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), table, selection, selectionArgs);
    }

    /**
     * Deletes every row of every table of this store.
     */
    public void clearAll() {
        SQLiteDatabase db = getWritableDatabase();
        for (String table : tables) {
            db.delete(table, null, null);
        }
    }

    public void clear() {
        clearAll();
    }

    public void reset() {
        clearAll();
    }

    public void clearData() {
        clearAll();
    }
}
