package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens one month-plan database (monthdata.db or monthdata_<lang>.db) in the app's databases
 * folder. A file that has no tables yet is filled from the bundled script assets/monthdata.sql,
 * the same content for every language.
 */
public class MonthDataHelper extends SQLiteOpenHelper {

    public static final String SCRIPT = "monthdata.sql";
    public final Context context;
    public final String name;
    private final String script;

    public MonthDataHelper(Context context, String name) {
        this(context, name, SCRIPT);
    }

    protected MonthDataHelper(Context context, String name, String script) {
        super(context, name, null, 1);
        this.context = context;
        this.name = name;
        this.script = script;
        context.getDatabasePath(name).getParentFile().mkdirs();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        runScript(context, db, script);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Runs every statement of an asset script. Lines starting with "--" are skipped, and a
     * statement ends with ";" at the end of a line.
     */
    public static void runScript(Context context, SQLiteDatabase db, String asset) {
        String script;
        try (InputStream in = context.getAssets().open(asset)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            script = out.toString("UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException("Missing database script " + asset, e);
        }
        StringBuilder statement = new StringBuilder();
        for (String line : script.split("\n")) {
            String trimmed = line.trim();
            if (trimmed.isEmpty() || trimmed.startsWith("--")) {
                continue;
            }
            statement.append(trimmed).append('\n');
            if (trimmed.endsWith(";")) {
                db.execSQL(statement.toString());
                statement.setLength(0);
            }
        }
    }

    public boolean checkDataBase() {
        return context.getDatabasePath(name).exists();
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
