package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens discover.db, the database of the discover and focus programmes, in the app's databases
 * folder. A file that has no tables yet is filled from the bundled script assets/discover.sql.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String NAME = "discover.db";
    public static final String SCRIPT = "discover.sql";
    public final Context context;

    public DatabaseHelper(Context context) {
        super(context, NAME, null, 1);
        this.context = context;
        context.getDatabasePath(NAME).getParentFile().mkdirs();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        MonthDataHelper.runScript(context, db, SCRIPT);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean checkDataBase() {
        return context.getDatabasePath(NAME).exists();
    }

    public boolean checkDatabase() {
        return checkDataBase();
    }

    public boolean databaseExists() {
        return checkDataBase();
    }

    public boolean exists() {
        return checkDataBase();
    }

    /**
     * Creates the file from the script when it is new; the connection stays open for the readers.
     */
    public void createDataBase() {
        getWritableDatabase();
    }

    public void createDatabase() {
        createDataBase();
    }

    public void create() {
        createDataBase();
    }

    public void openDataBase() {
        getWritableDatabase();
    }

    public void openDatabase() {
        openDataBase();
    }

    public void open() {
        openDataBase();
    }
}
