/*
 * Maps an integer exercise type to one of many fixed table names, then reads or updates per-day
 * rows in that table of the discover.db SQLite database. Every public method repeats the same
 * mapping chain, selects rows by the dayname column, and gets its connection from the
 * DatabaseHelper. The update methods and the single-day reads store the handle they get in the
 * shared database field. The three update methods each change one column (daycompleted, progress
 * or lastworkout) and report whether any row matched. loadDays turns a whole table into Daymodals
 * objects, while getLastWorkout and getWorkoutIds read one column of the first matching row. The
 * constructor must run first, since it builds the helper and sets the static DB_PATH.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Instances are not tied to one program: each call picks its table from its exerciseType argument,
 * so one helper can serve every table listed in the chains below.
 */
public class WorkoutDbHelper {

    /**
     * Source of the connections used by every method after construction; each method asks it for a
     * writable or readable database instead of reusing the handle opened in the constructor.
     */
    public DatabaseHelper dbHelper;
    /**
     * Holds the last handle assigned: first the one opened directly in the constructor, then
     * whatever dbHelper returns each time an update or single-day read runs. loadDays uses its own
     * local handle and leaves this field as it was.
     */
    public SQLiteDatabase database;
    /**
     * Static, so all instances share it and each new construction overwrites it with the directory
     * built from that context's package name; it is empty until the first constructor call.
     */
    @SuppressLint("SdCardPath")
    public static String DB_PATH = "";

    /**
     * Order matters here: the helper is built and DB_PATH is filled before openDatabase reads
     * DB_PATH, so the file name below is joined to the path of this context and not of an earlier
     * one.
     */
    public WorkoutDbHelper(Context context) {
        dbHelper = new DatabaseHelper(context);
        // With a package named p.q the directory becomes /data/data/p.q/databases/ and the file
        // opened below is /data/data/p.q/databases/discover.db.
        DB_PATH = context.getDatabasePath(DatabaseHelper.NAME).getParent() + "/";

        // CREATE_IF_NECESSARY makes SQLite create an empty file when none exists instead of
        // failing, and NO_LOCALIZED_COLLATORS skips the Android locale collator setup. If the file
        // cannot be opened, the SQLiteException leaves the constructor and no instance is built.
        database = SQLiteDatabase.openDatabase(DB_PATH + "discover.db", null, SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        // Every method takes the helper's connection before using the field, so this separate
        // one is closed here instead of leaking when the field is overwritten.
        database.close();
    }

    /**
     * Writes isCompleted into the daycompleted column of every row whose dayname equals the
     * argument and returns true when at least one row changed. For example, a call with type 5
     * targets fatburningworkout. loadDays later treats the value as completed only when it is
     * exactly 1, so any other number stored here shows as not completed.
     */
    public boolean updateDayCompleted(String dayname, int isCompleted, int exerciseType) {

        // Default table, kept when exerciseType matches no branch: 29 and 30, zero, negatives and
        // anything above 65 all act like type 1 and write to backpainworkout.
        String tableName = "backpainworkout";

        // The branches test the same argument in turn, so at most one assignment runs. The same
        // chain appears in every method of this class, so a table added or renamed here must be
        // changed in the other five copies, or reads and writes for that type will reach different
        // tables.
        if (exerciseType == 1) {
            tableName = "backpainworkout";
        } else if (exerciseType == 2) {
            tableName = "beachbodyworkout";
        } else if (exerciseType == 3) {
            tableName = "bikinibody";
        } else if (exerciseType == 4) {
            tableName = "conceiveandboostfertility";
        } else if (exerciseType == 5) {
            tableName = "fatburningworkout";
        } else if (exerciseType == 6) {
            tableName = "fiveminbedtimerelaxworkout";
        } else if (exerciseType == 7) {
            tableName = "fivemincardiohiitworkout";
        } else if (exerciseType == 8) {
            tableName = "fiveminmorningespressoworkout";
        } else if (exerciseType == 9) {
            tableName = "fiveminstaminabossterworkout";
        } else if (exerciseType == 10) {
            tableName = "fiveminultimatedetoxworkout";
        } else if (exerciseType == 11) {
            tableName = "fullbodystretching";
        } else if (exerciseType == 12) {
            tableName = "hourglassfigureworkout";
        } else if (exerciseType == 13) {
            tableName = "lastlongerlibidoworkout";
        } else if (exerciseType == 14) {
            tableName = "lowerbodystretching";
        } else if (exerciseType == 15) {
            tableName = "menstrualpainreliefworkout";
        } else if (exerciseType == 16) {
            tableName = "morningstretching";
        } else if (exerciseType == 17) {
            tableName = "musclebuildingworkout";
        } else if (exerciseType == 18) {
            tableName = "neckpainworkout";
        } else if (exerciseType == 19) {
            tableName = "pcosworkout";
        } else if (exerciseType == 20) {
            tableName = "postexercisecooldownworkout";
        } else if (exerciseType == 21) {
            tableName = "postruncooldownworkout";
        } else if (exerciseType == 22) {
            tableName = "preexercisestretching";
        } else if (exerciseType == 23) {
            tableName = "prenatalworkout";
        } else if (exerciseType == 24) {
            tableName = "prerunworkoutwarmup";
        } else if (exerciseType == 25) {
            tableName = "superflexibilityworkout";
        } else if (exerciseType == 26) {
            tableName = "tabataworkout";
        } else if (exerciseType == 27) {
            tableName = "upperbodystretching";
        } else if (exerciseType == 28) {
            tableName = "weightlossworkout";
        } else if (exerciseType == 31) {
            tableName = "lowerbodybegginer";
        } else if (exerciseType == 32) {
            tableName = "lowerbodyintermediate";
        } else if (exerciseType == 33) {
            tableName = "lowerbodyadvance";
        } else if (exerciseType == 34) {
            tableName = "hotbellybegginer";
        } else if (exerciseType == 35) {
            tableName = "hotbellyintermediate";
        } else if (exerciseType == 36) {
            tableName = "hotbellyadvance";
        } else if (exerciseType == 37) {
            tableName = "beautyliftbegginer";
        } else if (exerciseType == 38) {
            tableName = "beautyliftintermediate";
        } else if (exerciseType == 39) {
            tableName = "beautyliftadvance";
        } else if (exerciseType == 40) {
            tableName = "fullbodybegginer";
        } else if (exerciseType == 41) {
            tableName = "fullbodyintermediate";
        } else if (exerciseType == 42) {
            tableName = "fullbodyadvance";
        } else if (exerciseType == 43) {
            tableName = "upperbodybegginer";
        } else if (exerciseType == 44) {
            tableName = "upperbodyintermediate";
        } else if (exerciseType == 45) {
            tableName = "upperbodyadvance";
        } else if (exerciseType == 46) {
            tableName = "leanlegsbegginer";
        } else if (exerciseType == 47) {
            tableName = "leanlegsintermediate";
        } else if (exerciseType == 48) {
            tableName = "leanlegsadvance";
        } else if (exerciseType == 49) {
            tableName = "bootypumpbegginer";
        } else if (exerciseType == 50) {
            tableName = "bootypumpintermediate";
        } else if (exerciseType == 51) {
            tableName = "bootypumpadvance";
        } else if (exerciseType == 52) {
            tableName = "sexysixbegginer";
        } else if (exerciseType == 53) {
            tableName = "sexysixintermediate";
        } else if (exerciseType == 54) {
            tableName = "sexysixadvance";
        } else if (exerciseType == 55) {
            tableName = "tonedarmbegginer";
        } else if (exerciseType == 56) {
            tableName = "tonedarmintermediate";
        } else if (exerciseType == 57) {
            tableName = "tonedarmadvance";
        } else if (exerciseType == 58) {
            tableName = "flawlessbegginer";
        } else if (exerciseType == 59) {
            tableName = "flawlessintermediate";
        } else if (exerciseType == 60) {
            tableName = "flawlessadvance";
        } else if (exerciseType == 61) {
            // Types 61 to 65 select the unique_ tables. Every string here must match a table in
            // discover.db exactly. update throws an SQLiteException for an unknown table instead
            // of returning false, and this method does not catch it.
            tableName = "unique_kneereplacementpost";
        } else if (exerciseType == 62) {
            tableName = "unique_ligamnetstrength";
        } else if (exerciseType == 63) {
            tableName = "unique_athleteknee";
        } else if (exerciseType == 64) {
            tableName = "unique_runnerknee";
        } else if (exerciseType == 65) {
            tableName = "unique_kneephysiotherapy";
        }

        // Replaces the shared database field with the handle the helper returns, so later code on
        // this instance that reads the field sees this handle.
        database = dbHelper.getWritableDatabase();
        // A fresh ContentValues per call holds only the one column to change, so the other columns
        // of the matched rows keep their values.
        ContentValues values = new ContentValues();
        values.put("daycompleted", isCompleted);
        // The day name is bound as a ? argument and not joined into the SQL, so quotes or spaces
        // in it are matched as plain text. update returns the number of rows changed. When no row
        // has that dayname it returns 0 and the method gives false. When the dayname occurs twice,
        // both rows are updated and the method still gives true.
        if (database.update(tableName, values, "dayname" + " = ? ", new String[]{dayname}) == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same flow as updateDayCompleted but writes the progress column. The value is stored as an
     * int while loadDays reads the column back with getFloat, so a stored 3 comes back as 3.0.
     */
    public boolean updateProgress(String dayname, int progress, int exerciseType) {

        // Same fallback as the other methods: unmatched types, including 29 and 30, update
        // backpainworkout.
        String tableName = "backpainworkout";

        if (exerciseType == 1) {
            tableName = "backpainworkout";
        } else if (exerciseType == 2) {
            tableName = "beachbodyworkout";
        } else if (exerciseType == 3) {
            tableName = "bikinibody";
        } else if (exerciseType == 4) {
            tableName = "conceiveandboostfertility";
        } else if (exerciseType == 5) {
            tableName = "fatburningworkout";
        } else if (exerciseType == 6) {
            tableName = "fiveminbedtimerelaxworkout";
        } else if (exerciseType == 7) {
            tableName = "fivemincardiohiitworkout";
        } else if (exerciseType == 8) {
            tableName = "fiveminmorningespressoworkout";
        } else if (exerciseType == 9) {
            tableName = "fiveminstaminabossterworkout";
        } else if (exerciseType == 10) {
            tableName = "fiveminultimatedetoxworkout";
        } else if (exerciseType == 11) {
            tableName = "fullbodystretching";
        } else if (exerciseType == 12) {
            tableName = "hourglassfigureworkout";
        } else if (exerciseType == 13) {
            tableName = "lastlongerlibidoworkout";
        } else if (exerciseType == 14) {
            tableName = "lowerbodystretching";
        } else if (exerciseType == 15) {
            tableName = "menstrualpainreliefworkout";
        } else if (exerciseType == 16) {
            tableName = "morningstretching";
        } else if (exerciseType == 17) {
            tableName = "musclebuildingworkout";
        } else if (exerciseType == 18) {
            tableName = "neckpainworkout";
        } else if (exerciseType == 19) {
            tableName = "pcosworkout";
        } else if (exerciseType == 20) {
            tableName = "postexercisecooldownworkout";
        } else if (exerciseType == 21) {
            tableName = "postruncooldownworkout";
        } else if (exerciseType == 22) {
            tableName = "preexercisestretching";
        } else if (exerciseType == 23) {
            tableName = "prenatalworkout";
        } else if (exerciseType == 24) {
            tableName = "prerunworkoutwarmup";
        } else if (exerciseType == 25) {
            tableName = "superflexibilityworkout";
        } else if (exerciseType == 26) {
            tableName = "tabataworkout";
        } else if (exerciseType == 27) {
            tableName = "upperbodystretching";
        } else if (exerciseType == 28) {
            tableName = "weightlossworkout";
        } else if (exerciseType == 31) {
            tableName = "lowerbodybegginer";
        } else if (exerciseType == 32) {
            tableName = "lowerbodyintermediate";
        } else if (exerciseType == 33) {
            tableName = "lowerbodyadvance";
        } else if (exerciseType == 34) {
            tableName = "hotbellybegginer";
        } else if (exerciseType == 35) {
            tableName = "hotbellyintermediate";
        } else if (exerciseType == 36) {
            tableName = "hotbellyadvance";
        } else if (exerciseType == 37) {
            tableName = "beautyliftbegginer";
        } else if (exerciseType == 38) {
            tableName = "beautyliftintermediate";
        } else if (exerciseType == 39) {
            tableName = "beautyliftadvance";
        } else if (exerciseType == 40) {
            tableName = "fullbodybegginer";
        } else if (exerciseType == 41) {
            tableName = "fullbodyintermediate";
        } else if (exerciseType == 42) {
            tableName = "fullbodyadvance";
        } else if (exerciseType == 43) {
            tableName = "upperbodybegginer";
        } else if (exerciseType == 44) {
            tableName = "upperbodyintermediate";
        } else if (exerciseType == 45) {
            tableName = "upperbodyadvance";
        } else if (exerciseType == 46) {
            tableName = "leanlegsbegginer";
        } else if (exerciseType == 47) {
            tableName = "leanlegsintermediate";
        } else if (exerciseType == 48) {
            tableName = "leanlegsadvance";
        } else if (exerciseType == 49) {
            tableName = "bootypumpbegginer";
        } else if (exerciseType == 50) {
            tableName = "bootypumpintermediate";
        } else if (exerciseType == 51) {
            tableName = "bootypumpadvance";
        } else if (exerciseType == 52) {
            tableName = "sexysixbegginer";
        } else if (exerciseType == 53) {
            tableName = "sexysixintermediate";
        } else if (exerciseType == 54) {
            tableName = "sexysixadvance";
        } else if (exerciseType == 55) {
            tableName = "tonedarmbegginer";
        } else if (exerciseType == 56) {
            tableName = "tonedarmintermediate";
        } else if (exerciseType == 57) {
            tableName = "tonedarmadvance";
        } else if (exerciseType == 58) {
            tableName = "flawlessbegginer";
        } else if (exerciseType == 59) {
            tableName = "flawlessintermediate";
        } else if (exerciseType == 60) {
            tableName = "flawlessadvance";
        } else if (exerciseType == 61) {
            tableName = "unique_kneereplacementpost";
        } else if (exerciseType == 62) {
            tableName = "unique_ligamnetstrength";
        } else if (exerciseType == 63) {
            tableName = "unique_athleteknee";
        } else if (exerciseType == 64) {
            tableName = "unique_runnerknee";
        } else if (exerciseType == 65) {
            tableName = "unique_kneephysiotherapy";
        }

        database = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        // No range check is made, so negative or very large progress values are written exactly as
        // given.
        values.put("progress", progress);
        // A false return means no row in the chosen table carried this dayname. Nothing is
        // inserted in that case, so every day row must already exist before its progress can be
        // recorded.
        if (database.update(tableName, values, "dayname" + " = ? ", new String[]{dayname}) == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Writes the lastworkout column for the matching day. getLastWorkout reads the same column
     * through the same dayname lookup, so the value written here for a type and day is what
     * getLastWorkout returns for that type and day.
     */
    public boolean updateLastWorkout(String dayname, int lastworkout, int exerciseType) {

        // Unmatched types fall back to backpainworkout here as well, so a bad type silently writes
        // into that table.
        String tableName = "backpainworkout";

        if (exerciseType == 1) {
            tableName = "backpainworkout";
        } else if (exerciseType == 2) {
            tableName = "beachbodyworkout";
        } else if (exerciseType == 3) {
            tableName = "bikinibody";
        } else if (exerciseType == 4) {
            tableName = "conceiveandboostfertility";
        } else if (exerciseType == 5) {
            tableName = "fatburningworkout";
        } else if (exerciseType == 6) {
            tableName = "fiveminbedtimerelaxworkout";
        } else if (exerciseType == 7) {
            tableName = "fivemincardiohiitworkout";
        } else if (exerciseType == 8) {
            tableName = "fiveminmorningespressoworkout";
        } else if (exerciseType == 9) {
            tableName = "fiveminstaminabossterworkout";
        } else if (exerciseType == 10) {
            tableName = "fiveminultimatedetoxworkout";
        } else if (exerciseType == 11) {
            tableName = "fullbodystretching";
        } else if (exerciseType == 12) {
            tableName = "hourglassfigureworkout";
        } else if (exerciseType == 13) {
            tableName = "lastlongerlibidoworkout";
        } else if (exerciseType == 14) {
            tableName = "lowerbodystretching";
        } else if (exerciseType == 15) {
            tableName = "menstrualpainreliefworkout";
        } else if (exerciseType == 16) {
            tableName = "morningstretching";
        } else if (exerciseType == 17) {
            tableName = "musclebuildingworkout";
        } else if (exerciseType == 18) {
            tableName = "neckpainworkout";
        } else if (exerciseType == 19) {
            tableName = "pcosworkout";
        } else if (exerciseType == 20) {
            tableName = "postexercisecooldownworkout";
        } else if (exerciseType == 21) {
            tableName = "postruncooldownworkout";
        } else if (exerciseType == 22) {
            tableName = "preexercisestretching";
        } else if (exerciseType == 23) {
            tableName = "prenatalworkout";
        } else if (exerciseType == 24) {
            tableName = "prerunworkoutwarmup";
        } else if (exerciseType == 25) {
            tableName = "superflexibilityworkout";
        } else if (exerciseType == 26) {
            tableName = "tabataworkout";
        } else if (exerciseType == 27) {
            tableName = "upperbodystretching";
        } else if (exerciseType == 28) {
            tableName = "weightlossworkout";
        } else if (exerciseType == 31) {
            tableName = "lowerbodybegginer";
        } else if (exerciseType == 32) {
            tableName = "lowerbodyintermediate";
        } else if (exerciseType == 33) {
            tableName = "lowerbodyadvance";
        } else if (exerciseType == 34) {
            tableName = "hotbellybegginer";
        } else if (exerciseType == 35) {
            tableName = "hotbellyintermediate";
        } else if (exerciseType == 36) {
            tableName = "hotbellyadvance";
        } else if (exerciseType == 37) {
            tableName = "beautyliftbegginer";
        } else if (exerciseType == 38) {
            tableName = "beautyliftintermediate";
        } else if (exerciseType == 39) {
            tableName = "beautyliftadvance";
        } else if (exerciseType == 40) {
            tableName = "fullbodybegginer";
        } else if (exerciseType == 41) {
            tableName = "fullbodyintermediate";
        } else if (exerciseType == 42) {
            tableName = "fullbodyadvance";
        } else if (exerciseType == 43) {
            tableName = "upperbodybegginer";
        } else if (exerciseType == 44) {
            tableName = "upperbodyintermediate";
        } else if (exerciseType == 45) {
            tableName = "upperbodyadvance";
        } else if (exerciseType == 46) {
            tableName = "leanlegsbegginer";
        } else if (exerciseType == 47) {
            tableName = "leanlegsintermediate";
        } else if (exerciseType == 48) {
            tableName = "leanlegsadvance";
        } else if (exerciseType == 49) {
            tableName = "bootypumpbegginer";
        } else if (exerciseType == 50) {
            tableName = "bootypumpintermediate";
        } else if (exerciseType == 51) {
            tableName = "bootypumpadvance";
        } else if (exerciseType == 52) {
            tableName = "sexysixbegginer";
        } else if (exerciseType == 53) {
            tableName = "sexysixintermediate";
        } else if (exerciseType == 54) {
            tableName = "sexysixadvance";
        } else if (exerciseType == 55) {
            tableName = "tonedarmbegginer";
        } else if (exerciseType == 56) {
            tableName = "tonedarmintermediate";
        } else if (exerciseType == 57) {
            tableName = "tonedarmadvance";
        } else if (exerciseType == 58) {
            tableName = "flawlessbegginer";
        } else if (exerciseType == 59) {
            tableName = "flawlessintermediate";
        } else if (exerciseType == 60) {
            tableName = "flawlessadvance";
        } else if (exerciseType == 61) {
            tableName = "unique_kneereplacementpost";
        } else if (exerciseType == 62) {
            tableName = "unique_ligamnetstrength";
        } else if (exerciseType == 63) {
            tableName = "unique_athleteknee";
        } else if (exerciseType == 64) {
            tableName = "unique_runnerknee";
        } else if (exerciseType == 65) {
            tableName = "unique_kneephysiotherapy";
        }

        database = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The int is stored unchanged; nothing checks it against the number of ids held in
        // workoutids.
        values.put("lastworkout", lastworkout);
        // An unknown table throws out of this method because nothing here catches it, while an
        // unknown dayname only returns false.
        if (database.update(tableName, values, "dayname" + " = ? ", new String[]{dayname}) == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds one Daymodals per row of the chosen table, in whatever order the query returns, since
     * no ORDER BY is given. It never returns null. An empty table or an exception before the first
     * row yields an empty list. An exception later in the loop yields the rows built before it.
     */
    public List<Daymodals> loadDays(int exerciseType) {
        // Created before the try so that rows added before an exception are still returned by the
        // final line.
        List<Daymodals> mostPopular = new ArrayList<>();
        // Everything below, including the query and the row reads, runs inside this try, so a
        // failure reaches the catch instead of the caller, unlike in the three update methods.
        try {

            // Same fallback table as elsewhere; types 29, 30 and out-of-range values list the
            // backpainworkout rows.
            String tableName = "backpainworkout";

            if (exerciseType == 1) {
                tableName = "backpainworkout";
            } else if (exerciseType == 2) {
                tableName = "beachbodyworkout";
            } else if (exerciseType == 3) {
                tableName = "bikinibody";
            } else if (exerciseType == 4) {
                tableName = "conceiveandboostfertility";
            } else if (exerciseType == 5) {
                tableName = "fatburningworkout";
            } else if (exerciseType == 6) {
                tableName = "fiveminbedtimerelaxworkout";
            } else if (exerciseType == 7) {
                tableName = "fivemincardiohiitworkout";
            } else if (exerciseType == 8) {
                tableName = "fiveminmorningespressoworkout";
            } else if (exerciseType == 9) {
                tableName = "fiveminstaminabossterworkout";
            } else if (exerciseType == 10) {
                tableName = "fiveminultimatedetoxworkout";
            } else if (exerciseType == 11) {
                tableName = "fullbodystretching";
            } else if (exerciseType == 12) {
                tableName = "hourglassfigureworkout";
            } else if (exerciseType == 13) {
                tableName = "lastlongerlibidoworkout";
            } else if (exerciseType == 14) {
                tableName = "lowerbodystretching";
            } else if (exerciseType == 15) {
                tableName = "menstrualpainreliefworkout";
            } else if (exerciseType == 16) {
                tableName = "morningstretching";
            } else if (exerciseType == 17) {
                tableName = "musclebuildingworkout";
            } else if (exerciseType == 18) {
                tableName = "neckpainworkout";
            } else if (exerciseType == 19) {
                tableName = "pcosworkout";
            } else if (exerciseType == 20) {
                tableName = "postexercisecooldownworkout";
            } else if (exerciseType == 21) {
                tableName = "postruncooldownworkout";
            } else if (exerciseType == 22) {
                tableName = "preexercisestretching";
            } else if (exerciseType == 23) {
                tableName = "prenatalworkout";
            } else if (exerciseType == 24) {
                tableName = "prerunworkoutwarmup";
            } else if (exerciseType == 25) {
                tableName = "superflexibilityworkout";
            } else if (exerciseType == 26) {
                tableName = "tabataworkout";
            } else if (exerciseType == 27) {
                tableName = "upperbodystretching";
            } else if (exerciseType == 28) {
                tableName = "weightlossworkout";
            } else if (exerciseType == 31) {
                tableName = "lowerbodybegginer";
            } else if (exerciseType == 32) {
                tableName = "lowerbodyintermediate";
            } else if (exerciseType == 33) {
                tableName = "lowerbodyadvance";
            } else if (exerciseType == 34) {
                tableName = "hotbellybegginer";
            } else if (exerciseType == 35) {
                tableName = "hotbellyintermediate";
            } else if (exerciseType == 36) {
                tableName = "hotbellyadvance";
            } else if (exerciseType == 37) {
                tableName = "beautyliftbegginer";
            } else if (exerciseType == 38) {
                tableName = "beautyliftintermediate";
            } else if (exerciseType == 39) {
                tableName = "beautyliftadvance";
            } else if (exerciseType == 40) {
                tableName = "fullbodybegginer";
            } else if (exerciseType == 41) {
                tableName = "fullbodyintermediate";
            } else if (exerciseType == 42) {
                tableName = "fullbodyadvance";
            } else if (exerciseType == 43) {
                tableName = "upperbodybegginer";
            } else if (exerciseType == 44) {
                tableName = "upperbodyintermediate";
            } else if (exerciseType == 45) {
                tableName = "upperbodyadvance";
            } else if (exerciseType == 46) {
                tableName = "leanlegsbegginer";
            } else if (exerciseType == 47) {
                tableName = "leanlegsintermediate";
            } else if (exerciseType == 48) {
                tableName = "leanlegsadvance";
            } else if (exerciseType == 49) {
                tableName = "bootypumpbegginer";
            } else if (exerciseType == 50) {
                tableName = "bootypumpintermediate";
            } else if (exerciseType == 51) {
                tableName = "bootypumpadvance";
            } else if (exerciseType == 52) {
                tableName = "sexysixbegginer";
            } else if (exerciseType == 53) {
                tableName = "sexysixintermediate";
            } else if (exerciseType == 54) {
                tableName = "sexysixadvance";
            } else if (exerciseType == 55) {
                tableName = "tonedarmbegginer";
            } else if (exerciseType == 56) {
                tableName = "tonedarmintermediate";
            } else if (exerciseType == 57) {
                tableName = "tonedarmadvance";
            } else if (exerciseType == 58) {
                tableName = "flawlessbegginer";
            } else if (exerciseType == 59) {
                tableName = "flawlessintermediate";
            } else if (exerciseType == 60) {
                tableName = "flawlessadvance";
            } else if (exerciseType == 61) {
                tableName = "unique_kneereplacementpost";
            } else if (exerciseType == 62) {
                tableName = "unique_ligamnetstrength";
            } else if (exerciseType == 63) {
                tableName = "unique_athleteknee";
            } else if (exerciseType == 64) {
                tableName = "unique_runnerknee";
            } else if (exerciseType == 65) {
                tableName = "unique_kneephysiotherapy";
            }

            // The table name is joined into the SQL text because SQLite cannot bind identifiers as
            // ? arguments. It always comes from the fixed names above, never from caller text.
            final String query = "select * from " + tableName;

            // Try-with-resources closes the cursor and then this local database handle when the
            // loop ends or throws. The handle is taken from the helper, not from the shared
            // database field.
            try (SQLiteDatabase db = dbHelper.getWritableDatabase();
                 Cursor cursor = db.rawQuery(query, null)) {
                // moveToFirst returns false for an empty table, so the do-while is skipped and the
                // list stays empty.
                if (cursor.moveToFirst()) {
                    do {
                        // Each row gets its own new object, so list entries share no state with
                        // one another.
                        Daymodals movie = new Daymodals();
                        // getColumnIndex returns -1 for a missing column, and reading index -1
                        // throws. The catch below then ends the loop, so a table lacking any of
                        // the four columns gives an empty or partial list.
                        movie.setDayName(cursor.getString(cursor.getColumnIndex("dayname")));
                        // progress is read as a float even though updateProgress writes an int.
                        movie.setProgress(cursor.getFloat(cursor.getColumnIndex("progress")));
                        // workoutids is copied as raw text; getWorkoutIds returns the same column
                        // for a single day.
                        movie.setWorkoutIds(cursor.getString(cursor.getColumnIndex("workoutids")));
                        // getInt returns 0 for a NULL daycompleted, which the test below then
                        // reads as not completed.
                        int integer = cursor.getInt(cursor.getColumnIndex("daycompleted"));
                        // Only an exact 1 counts as completed; 0, 2 or a negative value all map to
                        // false.
                        if (integer == 1) {
                            movie.setDayCompleted(true);
                        } else {
                            movie.setDayCompleted(false);
                        }
                        mostPopular.add(movie);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            // The stack trace is printed and the method still returns the partly filled list
            // instead of rethrowing.
            e.printStackTrace();
            // The log tag carries the type, so a failure for type 5 is logged under dataerror5,
            // which tells apart failures per table.
            Log.e("dataerror" + exerciseType, String.valueOf(e.getMessage()));
        }
        return mostPopular;
    }

    /**
     * Returns the lastworkout value of the first row whose dayname equals scheduleName, or 0 when
     * the lookup fails for any reason, including when no row matches. Callers cannot tell a stored
     * 0 from a failure.
     */
    public int getLastWorkout(String scheduleName, int exerciseType) {
        try {

            // Unmatched types read from backpainworkout, so a bad type returns that table's value
            // for the same day name, or 0 if it has none.
            String tableName = "backpainworkout";

            if (exerciseType == 1) {
                tableName = "backpainworkout";
            } else if (exerciseType == 2) {
                tableName = "beachbodyworkout";
            } else if (exerciseType == 3) {
                tableName = "bikinibody";
            } else if (exerciseType == 4) {
                tableName = "conceiveandboostfertility";
            } else if (exerciseType == 5) {
                tableName = "fatburningworkout";
            } else if (exerciseType == 6) {
                tableName = "fiveminbedtimerelaxworkout";
            } else if (exerciseType == 7) {
                tableName = "fivemincardiohiitworkout";
            } else if (exerciseType == 8) {
                tableName = "fiveminmorningespressoworkout";
            } else if (exerciseType == 9) {
                tableName = "fiveminstaminabossterworkout";
            } else if (exerciseType == 10) {
                tableName = "fiveminultimatedetoxworkout";
            } else if (exerciseType == 11) {
                tableName = "fullbodystretching";
            } else if (exerciseType == 12) {
                tableName = "hourglassfigureworkout";
            } else if (exerciseType == 13) {
                tableName = "lastlongerlibidoworkout";
            } else if (exerciseType == 14) {
                tableName = "lowerbodystretching";
            } else if (exerciseType == 15) {
                tableName = "menstrualpainreliefworkout";
            } else if (exerciseType == 16) {
                tableName = "morningstretching";
            } else if (exerciseType == 17) {
                tableName = "musclebuildingworkout";
            } else if (exerciseType == 18) {
                tableName = "neckpainworkout";
            } else if (exerciseType == 19) {
                tableName = "pcosworkout";
            } else if (exerciseType == 20) {
                tableName = "postexercisecooldownworkout";
            } else if (exerciseType == 21) {
                tableName = "postruncooldownworkout";
            } else if (exerciseType == 22) {
                tableName = "preexercisestretching";
            } else if (exerciseType == 23) {
                tableName = "prenatalworkout";
            } else if (exerciseType == 24) {
                tableName = "prerunworkoutwarmup";
            } else if (exerciseType == 25) {
                tableName = "superflexibilityworkout";
            } else if (exerciseType == 26) {
                tableName = "tabataworkout";
            } else if (exerciseType == 27) {
                tableName = "upperbodystretching";
            } else if (exerciseType == 28) {
                tableName = "weightlossworkout";
            } else if (exerciseType == 31) {
                tableName = "lowerbodybegginer";
            } else if (exerciseType == 32) {
                tableName = "lowerbodyintermediate";
            } else if (exerciseType == 33) {
                tableName = "lowerbodyadvance";
            } else if (exerciseType == 34) {
                tableName = "hotbellybegginer";
            } else if (exerciseType == 35) {
                tableName = "hotbellyintermediate";
            } else if (exerciseType == 36) {
                tableName = "hotbellyadvance";
            } else if (exerciseType == 37) {
                tableName = "beautyliftbegginer";
            } else if (exerciseType == 38) {
                tableName = "beautyliftintermediate";
            } else if (exerciseType == 39) {
                tableName = "beautyliftadvance";
            } else if (exerciseType == 40) {
                tableName = "fullbodybegginer";
            } else if (exerciseType == 41) {
                tableName = "fullbodyintermediate";
            } else if (exerciseType == 42) {
                tableName = "fullbodyadvance";
            } else if (exerciseType == 43) {
                tableName = "upperbodybegginer";
            } else if (exerciseType == 44) {
                tableName = "upperbodyintermediate";
            } else if (exerciseType == 45) {
                tableName = "upperbodyadvance";
            } else if (exerciseType == 46) {
                tableName = "leanlegsbegginer";
            } else if (exerciseType == 47) {
                tableName = "leanlegsintermediate";
            } else if (exerciseType == 48) {
                tableName = "leanlegsadvance";
            } else if (exerciseType == 49) {
                tableName = "bootypumpbegginer";
            } else if (exerciseType == 50) {
                tableName = "bootypumpintermediate";
            } else if (exerciseType == 51) {
                tableName = "bootypumpadvance";
            } else if (exerciseType == 52) {
                tableName = "sexysixbegginer";
            } else if (exerciseType == 53) {
                tableName = "sexysixintermediate";
            } else if (exerciseType == 54) {
                tableName = "sexysixadvance";
            } else if (exerciseType == 55) {
                tableName = "tonedarmbegginer";
            } else if (exerciseType == 56) {
                tableName = "tonedarmintermediate";
            } else if (exerciseType == 57) {
                tableName = "tonedarmadvance";
            } else if (exerciseType == 58) {
                tableName = "flawlessbegginer";
            } else if (exerciseType == 59) {
                tableName = "flawlessintermediate";
            } else if (exerciseType == 60) {
                tableName = "flawlessadvance";
            } else if (exerciseType == 61) {
                tableName = "unique_kneereplacementpost";
            } else if (exerciseType == 62) {
                tableName = "unique_ligamnetstrength";
            } else if (exerciseType == 63) {
                tableName = "unique_athleteknee";
            } else if (exerciseType == 64) {
                tableName = "unique_runnerknee";
            } else if (exerciseType == 65) {
                tableName = "unique_kneephysiotherapy";
            }
            // Takes a readable handle from the helper and stores it in the shared field, replacing
            // whatever handle a previous call left there.
            database = dbHelper.getReadableDatabase();
            // The name is passed as a bound argument below, so it is compared as plain text and
            // never parsed as SQL.
            String queryString = "dayname" + "=?";
            // With no limit every matching row is returned, but only the first is read below, so a
            // duplicated day name resolves to whichever of its rows SQLite yields first.
            Cursor cursor = database.query(tableName, // a. table
                    new String[]{"dayname", "lastworkout"}, // b. column names
                    queryString, // c. selection
                    new String[]{scheduleName}, // d. selection args
                    null, // e. group by
                    null, // f. having
                    null, // g. order by
                    null); // h. limit
            // The boolean from moveToFirst is not checked. When nothing matches, the cursor stays
            // before the first row, the read below throws, and the catch returns 0.
            if (cursor != null) {
                cursor.moveToFirst();
            }
            // getInt yields 0 for a NULL lastworkout, the same number as the failure result. A
            // missing lastworkout column gives index -1, which throws into the catch.
            int lastWorkout;
            try {
                lastWorkout = cursor.getInt(cursor.getColumnIndex("lastworkout"));
            } finally {
                cursor.close();
            }
            // Reached only when a matching row was read, so any non-zero result came from the
            // table itself.
            return lastWorkout;
        } catch (Exception e) {
            e.printStackTrace();
            // Zero doubles as the error result, so an unknown table, a missing day or a missing
            // column all look like a day whose lastworkout is 0.
            return 0;
        }
    }

    /**
     * Returns the workoutids text of the first row whose dayname equals scheduleName. Any failure,
     * including no matching row, returns scheduleName itself instead of null. A caller that splits
     * or parses the result then gets the day name in place of an id list.
     */
    public String getWorkoutIds(String scheduleName, int exerciseType) {
        try {
            // Same fallback as the other methods: types 29, 30 and values outside the listed ones
            // read backpainworkout.
            String tableName = "backpainworkout";
            if (exerciseType == 1) {
                tableName = "backpainworkout";
            } else if (exerciseType == 2) {
                tableName = "beachbodyworkout";
            } else if (exerciseType == 3) {
                tableName = "bikinibody";
            } else if (exerciseType == 4) {
                tableName = "conceiveandboostfertility";
            } else if (exerciseType == 5) {
                tableName = "fatburningworkout";
            } else if (exerciseType == 6) {
                tableName = "fiveminbedtimerelaxworkout";
            } else if (exerciseType == 7) {
                tableName = "fivemincardiohiitworkout";
            } else if (exerciseType == 8) {
                tableName = "fiveminmorningespressoworkout";
            } else if (exerciseType == 9) {
                tableName = "fiveminstaminabossterworkout";
            } else if (exerciseType == 10) {
                tableName = "fiveminultimatedetoxworkout";
            } else if (exerciseType == 11) {
                tableName = "fullbodystretching";
            } else if (exerciseType == 12) {
                tableName = "hourglassfigureworkout";
            } else if (exerciseType == 13) {
                tableName = "lastlongerlibidoworkout";
            } else if (exerciseType == 14) {
                tableName = "lowerbodystretching";
            } else if (exerciseType == 15) {
                tableName = "menstrualpainreliefworkout";
            } else if (exerciseType == 16) {
                tableName = "morningstretching";
            } else if (exerciseType == 17) {
                tableName = "musclebuildingworkout";
            } else if (exerciseType == 18) {
                tableName = "neckpainworkout";
            } else if (exerciseType == 19) {
                tableName = "pcosworkout";
            } else if (exerciseType == 20) {
                tableName = "postexercisecooldownworkout";
            } else if (exerciseType == 21) {
                tableName = "postruncooldownworkout";
            } else if (exerciseType == 22) {
                tableName = "preexercisestretching";
            } else if (exerciseType == 23) {
                tableName = "prenatalworkout";
            } else if (exerciseType == 24) {
                tableName = "prerunworkoutwarmup";
            } else if (exerciseType == 25) {
                tableName = "superflexibilityworkout";
            } else if (exerciseType == 26) {
                tableName = "tabataworkout";
            } else if (exerciseType == 27) {
                tableName = "upperbodystretching";
            } else if (exerciseType == 28) {
                tableName = "weightlossworkout";
            } else if (exerciseType == 31) {
                tableName = "lowerbodybegginer";
            } else if (exerciseType == 32) {
                tableName = "lowerbodyintermediate";
            } else if (exerciseType == 33) {
                tableName = "lowerbodyadvance";
            } else if (exerciseType == 34) {
                tableName = "hotbellybegginer";
            } else if (exerciseType == 35) {
                tableName = "hotbellyintermediate";
            } else if (exerciseType == 36) {
                tableName = "hotbellyadvance";
            } else if (exerciseType == 37) {
                tableName = "beautyliftbegginer";
            } else if (exerciseType == 38) {
                tableName = "beautyliftintermediate";
            } else if (exerciseType == 39) {
                tableName = "beautyliftadvance";
            } else if (exerciseType == 40) {
                tableName = "fullbodybegginer";
            } else if (exerciseType == 41) {
                tableName = "fullbodyintermediate";
            } else if (exerciseType == 42) {
                tableName = "fullbodyadvance";
            } else if (exerciseType == 43) {
                tableName = "upperbodybegginer";
            } else if (exerciseType == 44) {
                tableName = "upperbodyintermediate";
            } else if (exerciseType == 45) {
                tableName = "upperbodyadvance";
            } else if (exerciseType == 46) {
                tableName = "leanlegsbegginer";
            } else if (exerciseType == 47) {
                tableName = "leanlegsintermediate";
            } else if (exerciseType == 48) {
                tableName = "leanlegsadvance";
            } else if (exerciseType == 49) {
                tableName = "bootypumpbegginer";
            } else if (exerciseType == 50) {
                tableName = "bootypumpintermediate";
            } else if (exerciseType == 51) {
                tableName = "bootypumpadvance";
            } else if (exerciseType == 52) {
                tableName = "sexysixbegginer";
            } else if (exerciseType == 53) {
                tableName = "sexysixintermediate";
            } else if (exerciseType == 54) {
                tableName = "sexysixadvance";
            } else if (exerciseType == 55) {
                tableName = "tonedarmbegginer";
            } else if (exerciseType == 56) {
                tableName = "tonedarmintermediate";
            } else if (exerciseType == 57) {
                tableName = "tonedarmadvance";
            } else if (exerciseType == 58) {
                tableName = "flawlessbegginer";
            } else if (exerciseType == 59) {
                tableName = "flawlessintermediate";
            } else if (exerciseType == 60) {
                tableName = "flawlessadvance";
            } else if (exerciseType == 61) {
                tableName = "unique_kneereplacementpost";
            } else if (exerciseType == 62) {
                tableName = "unique_ligamnetstrength";
            } else if (exerciseType == 63) {
                tableName = "unique_athleteknee";
            } else if (exerciseType == 64) {
                tableName = "unique_runnerknee";
            } else if (exerciseType == 65) {
                tableName = "unique_kneephysiotherapy";
            }
            // Stores the helper's readable handle in the shared field, as getLastWorkout does.
            database = dbHelper.getReadableDatabase();
            String queryString = "dayname" + "=?";
            // Only dayname and workoutids are requested. As in getLastWorkout, a duplicated day
            // name resolves to the first row returned.
            Cursor cursor = database.query(tableName, // a. table
                    new String[]{"dayname", "workoutids"}, // b. column names
                    queryString, // c. selection
                    new String[]{scheduleName}, // d. selection args
                    null, // e. group by
                    null, // f. having
                    null, // g. order by
                    null); // h. limit
            // A no-match result is again left to the read below, which throws on an empty cursor
            // and sends control to the catch.
            if (cursor != null) {
                cursor.moveToFirst();
            }
            // A NULL workoutids value comes back as null instead of triggering the fallback, since
            // getString returns null for a NULL column and does not throw.
            String actWO_IDS;
            try {
                actWO_IDS = cursor.getString(cursor.getColumnIndex("workoutids"));
            } finally {
                cursor.close();
            }
            // The returned text is exactly what the column holds, with no splitting or trimming.
            return actWO_IDS;
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback is the input name, so a lookup for a missing day named D returns D.
            return scheduleName;
        }
    }

    /**
     * The days of one programme, as loadDays gives them; the completion and focus screens ask for
     * them under these names.
     */
    public List<Daymodals> getDays(int exerciseType) {
        return loadDays(exerciseType);
    }

    public List<Daymodals> getDaysByLevel(int exerciseType) {
        return loadDays(exerciseType);
    }

    /**
     * Stores a day's id list in the same table getWorkoutIds reads (the modify screen saves a new
     * order here).
     */
    public boolean updateWorkoutIds(String dayname, String ids, int exerciseType) {
        String[] tables = {"backpainworkout", "backpainworkout", "beachbodyworkout", "bikinibody", "conceiveandboostfertility",
                "fatburningworkout", "fiveminbedtimerelaxworkout", "fivemincardiohiitworkout", "fiveminmorningespressoworkout",
                "fiveminstaminabossterworkout", "fiveminultimatedetoxworkout", "fullbodystretching", "hourglassfigureworkout",
                "lastlongerlibidoworkout", "lowerbodystretching", "menstrualpainreliefworkout", "morningstretching",
                "musclebuildingworkout", "neckpainworkout", "pcosworkout", "postexercisecooldownworkout", "postruncooldownworkout",
                "preexercisestretching", "prenatalworkout", "prerunworkoutwarmup", "superflexibilityworkout", "tabataworkout",
                "upperbodystretching", "weightlossworkout", "backpainworkout", "backpainworkout",
                "lowerbodybegginer", "lowerbodyintermediate", "lowerbodyadvance", "hotbellybegginer", "hotbellyintermediate",
                "hotbellyadvance", "beautyliftbegginer", "beautyliftintermediate", "beautyliftadvance", "fullbodybegginer",
                "fullbodyintermediate", "fullbodyadvance", "upperbodybegginer", "upperbodyintermediate", "upperbodyadvance",
                "leanlegsbegginer", "leanlegsintermediate", "leanlegsadvance", "bootypumpbegginer", "bootypumpintermediate",
                "bootypumpadvance", "sexysixbegginer", "sexysixintermediate", "sexysixadvance", "tonedarmbegginer",
                "tonedarmintermediate", "tonedarmadvance", "flawlessbegginer", "flawlessintermediate", "flawlessadvance",
                "unique_kneereplacementpost", "unique_ligamnetstrength", "unique_athleteknee", "unique_runnerknee",
                "unique_kneephysiotherapy"};
        String tableName = exerciseType > 0 && exerciseType < tables.length ? tables[exerciseType] : tables[0];
        database = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("workoutids", ids);
        return database.update(tableName, values, "dayname = ? ", new String[]{dayname}) > 0;
    }
}
