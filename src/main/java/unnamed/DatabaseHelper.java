package unnamed;

import android.content.Context;

/**
 * Opens discover.db, the database of the discover and focus programmes, in the app's databases
 * folder. A file that has no tables yet is filled from the bundled script assets/discover.sql;
 * opening and checking work as for the month plans.
 */
public class DatabaseHelper extends MonthDataHelper {

    public static final String NAME = "discover.db";
    public static final String SCRIPT = "discover.sql";

    public DatabaseHelper(Context context) {
        super(context, NAME, SCRIPT);
    }
}
