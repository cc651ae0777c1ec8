/*
 * Reads and updates day and exercise rows in a per-language SQLite file chosen from the stored app
 * language. The constructor picks the helper's file name, resolves its real path and opens it
 * once; later queries go through dbHelper, and every method except getDays stores the helper's
 * connection in the shared database field before using it. Day rows sit in one of four tables
 * picked from a level number and are keyed by dayname, while exercise rows come from the single
 * workout table. getDays, getWorkoutIds, getLastWorkout and getWorkouts catch failures and return
 * empty or fallback results, while getWorkout and the four update methods let database errors
 * reach the caller.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.WorkoutModal;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MonthDatabase {
    /**
     * Source of the language code that selects the database file.
     */
    public PrefsStore preferences;
    /**
     * Holds whichever connection the most recent method obtained from dbHelper; getDays uses its
     * own local variable and leaves this field alone.
     */
    public SQLiteDatabase database;
    /**
     * Opens the per-language file; every query after construction asks this helper for its
     * connection.
     */
    public MonthDataHelper dbHelper;
    /**
     * Full path of the file the constructor opened, rebuilt from the helper's name so that it
     * matches the file the helper uses.
     */
    public String databaseFile;

    /**
     * Static, so each new instance overwrites it and all instances see the directory of the most
     * recent construction.
     */
    @SuppressLint("SdCardPath")
    public static String databasePath = "";

    /**
     * Maps each listed language code to its own file, e.g. "fr" gives monthdata_fr.db, and any
     * unlisted code such as "de" falls back to monthdata.db.
     */
    public MonthDatabase(Context context) {
        preferences = new PrefsStore(context);
        // The equals calls below need a non-null value here, or the constructor throws.
        String language = preferences.getString(AppUtils.languageKey);
        Log.e("NewDatabaseOperationslanguages", language);
        if (language.equals("ar")) {
            dbHelper = new MonthDataHelper(context, "monthdata_ar.db");
            databasePath = "/data/data/" + context.getPackageName() + "/" + "databases" + "/";
            databaseFile = databasePath + "monthdata_ar.db";
        }else if (language.equals("bn")) {
            dbHelper = new MonthDataHelper(context, "monthdata_bn.db");
            databasePath = "/data/data/" + context.getPackageName() + "/" + "databases" + "/";
            databaseFile = databasePath + "monthdata_bn.db";
        }else if (language.equals("da")) {
            dbHelper = new MonthDataHelper(context, "monthdata_da.db");
            databasePath = "/data/data/" + context.getPackageName() + "/" + "databases" + "/";
            databaseFile = databasePath + "monthdata_da.db";
        }else if (language.equals("es")) {
            dbHelper = new MonthDataHelper(context, "monthdata_es.db");
            databasePath = "/data/data/" + context.getPackageName() + "/" + "databases" + "/";
            databaseFile = databasePath + "monthdata_es.db";
        }else if (language.equals("fa")) {
            dbHelper = new MonthDataHelper(context, "monthdata_fa.db");
            databasePath = "/data/data/" + context.getPackageName() + "/" + "databases" + "/";
            databaseFile = databasePath + "monthdata_fa.db";
        }else if (language.equals("fr")) {
            dbHelper = new MonthDataHelper(context, "monthdata_fr.db");
            databasePath = "/data/data/" + context.getPackageName() + "/" + "databases" + "/";
            databaseFile = databasePath + "monthdata_fr.db";
        }else if (language.equals("hi")) {
            dbHelper = new MonthDataHelper(context, "monthdata_hi.db");
            databasePath = "/data/data/" + context.getPackageName() + "/" + "databases" + "/";
            databaseFile = databasePath + "monthdata_hi.db";
        }else if (language.equals("in")) {
            dbHelper = new MonthDataHelper(context, "monthdata_in.db");
            databasePath = "/data/data/" + context.getPackageName() + "/" + "databases" + "/";
            databaseFile = databasePath + "monthdata_in.db";
        }else if (language.equals("it")) {
            dbHelper = new MonthDataHelper(context, "monthdata_it.db");
            databasePath = "/data/data/" + context.getPackageName() + "/" + "databases" + "/";
            databaseFile = databasePath + "monthdata_it.db";
        }else if (language.equals("ko")) {
            dbHelper = new MonthDataHelper(context, "monthdata_ko.db");
            databasePath = "/data/data/" + context.getPackageName() + "/" + "databases" + "/";
            databaseFile = databasePath + "monthdata_ko.db";
        }else if (language.equals("nl")) {
            dbHelper = new MonthDataHelper(context, "monthdata_nl.db");
            databasePath = "/data/data/" + context.getPackageName() + "/" + "databases" + "/";
            databaseFile = databasePath + "monthdata_nl.db";
        }else if (language.equals("pa")) {
            dbHelper = new MonthDataHelper(context, "monthdata_pa.db");
            databasePath = "/data/data/" + context.getPackageName() + "/" + "databases" + "/";
            databaseFile = databasePath + "monthdata_pa.db";
        }else if (language.equals("pl")) {
            dbHelper = new MonthDataHelper(context, "monthdata_pl.db");
            databasePath = "/data/data/" + context.getPackageName() + "/" + "databases" + "/";
            databaseFile = databasePath + "monthdata_pl.db";
        }else if (language.equals("pt")) {
            dbHelper = new MonthDataHelper(context, "monthdata_pt.db");
            databasePath = "/data/data/" + context.getPackageName() + "/" + "databases" + "/";
            databaseFile = databasePath + "monthdata_pt.db";
        }else if (language.equals("ru")) {
            dbHelper = new MonthDataHelper(context, "monthdata_ru.db");
            databasePath = "/data/data/" + context.getPackageName() + "/" + "databases" + "/";
            databaseFile = databasePath + "monthdata_ru.db";
        }else if (language.equals("sv")) {
            dbHelper = new MonthDataHelper(context, "monthdata_sv.db");
            databasePath = "/data/data/" + context.getPackageName() + "/" + "databases" + "/";
            databaseFile = databasePath + "monthdata_sv.db";
        }else if (language.equals("ta")) {
            dbHelper = new MonthDataHelper(context, "monthdata_tv.db");
            databasePath = "/data/data/" + context.getPackageName() + "/" + "databases" + "/";
            databaseFile = databasePath + "monthdata_ta.db";
        }else if (language.equals("te")) {
            dbHelper = new MonthDataHelper(context, "monthdata_te.db");
            databasePath = "/data/data/" + context.getPackageName() + "/" + "databases" + "/";
            databaseFile = databasePath + "monthdata_te.db";
        }else if (language.equals("th")) {
            dbHelper = new MonthDataHelper(context, "monthdata_th.db");
            databasePath = "/data/data/" + context.getPackageName() + "/" + "databases" + "/";
            databaseFile = databasePath + "monthdata_th.db";
        }else if (language.equals("tr")) {
            dbHelper = new MonthDataHelper(context, "monthdata_tr.db");
            databasePath = "/data/data/" + context.getPackageName() + "/" + "databases" + "/";
            databaseFile = databasePath + "monthdata_tr.db";
        }else if (language.equals("zh")) {
            dbHelper = new MonthDataHelper(context, "monthdata_zh.db");
            databasePath = "/data/data/" + context.getPackageName() + "/" + "databases" + "/";
            databaseFile = databasePath + "monthdata_zh.db";
        }else {
            dbHelper = new MonthDataHelper(context, "monthdata.db");
            databasePath = "/data/data/" + context.getPackageName() + "/" + "databases" + "/";
            databaseFile = databasePath + "monthdata.db";
        }
        // Replaces the /data/data path built above with the directory Context.getDatabasePath
        // reports for the helper's name.
        databasePath = context.getDatabasePath(dbHelper.getDatabaseName()).getParent() + "/";
        // Rebuilt from the name the helper reports, so the file opened below follows the helper
        // rather than the string each branch set.
        databaseFile = databasePath + dbHelper.getDatabaseName();
        // CREATE_IF_NECESSARY makes an empty file if none exists yet, and NO_LOCALIZED_COLLATORS
        // skips the LOCALIZED collator setup.
        database = SQLiteDatabase.openDatabase(databaseFile, null, SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        // Every method takes the helper's connection before using the field, so this separate
        // one is closed here instead of leaking when the field is overwritten.
        database.close();
    }



    /**
     * Returns one Daymodals per row of the level's table, in cursor order; levels 2, 3 and 4 pick
     * intermediate, advanced and pro, and any other value, e.g. 1 or 7, picks beginner.
     */
    public List<Daymodals> getDays(int level) {
        List<Daymodals> list = new ArrayList<>();
        String tablename = "beginner";
        if (level == 2) {
            tablename = "intermediate";
        } else if (level == 3) {
            tablename = "advanced";
        } else if (level == 4) {
            tablename = "pro";
        }

        // Any failure is logged and swallowed, so the caller gets the rows read before it, or an
        // empty list.
        try {

            // tablename can only be one of the four fixed names above, which is what allows
            // joining it into the SQL text.
            String q = "select * from " + tablename;
            // Both resources close when the block ends, in reverse order: the cursor first, then
            // this connection.
            try (SQLiteDatabase database = dbHelper.getWritableDatabase();
                 Cursor c = database.rawQuery(q, null)) {

                // moveToFirst is false for an empty table, leaving the list empty; otherwise the
                // loop reads rows until moveToNext reports no further row.
                if (c.moveToFirst()) {
                    while (true) {
                        Daymodals exercise = new Daymodals();
                        exercise.setDayname(c.getString(c.getColumnIndex("dayname")));
                        exercise.setProgress(c.getFloat(c.getColumnIndex("progress")));
                        exercise.setWorkoutids(c.getString(c.getColumnIndex("workoutids")));
                        // Only the value 1 counts as completed; 0 or any other number, e.g. 2,
                        // gives false.
                        int donedata = c.getInt(c.getColumnIndex("daycompleted"));
                        if (donedata == 1) {
                            exercise.setCompleted(true);
                        } else {
                            exercise.setCompleted(false);
                        }
                        Log.e("donedata", String.valueOf(donedata));
                        list.add(exercise);
                        if (!c.moveToNext()) {
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("dataerrorlevel" + level, String.valueOf(e.getMessage()));
        }
        return list;
    }

    /**
     * Writes daycompleted on each row whose dayname matches exactly and returns true if at least
     * one row matched; the table comes from level as in getDays.
     */
    public boolean updateDayCompleted(String dayname, int daycompleted, int level) {
        String tablename = "beginner";
        if (level == 2) {
            tablename = "intermediate";
        } else if (level == 3) {
            tablename = "advanced";
        } else if (level == 4) {
            tablename = "pro";
        }

        // Database errors are not caught here and reach the caller.
        database = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("daycompleted", daycompleted);
        // The bound ? argument keeps dayname out of the SQL text, so quotes in a name need no
        // escaping.
        long count = database.update(tablename, values, "dayname = ? ", new String[]{dayname});

        // With duplicate daynames count can exceed 1 and the result is still true; zero means no
        // row had that name.
        if (count == 0) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Stores progress on matching day rows and reports whether any matched; getDays reads the
     * column back as a float, e.g. 40 becomes 40.0.
     */
    public boolean updateProgress(String dayname, int progress, int level) {
        String tablename = "beginner";
        if (level == 2) {
            tablename = "intermediate";
        } else if (level == 3) {
            tablename = "advanced";
        } else if (level == 4) {
            tablename = "pro";
        }
        database = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("progress", progress);
        long count = database.update(tablename, values, "dayname = ? ", new String[]{dayname});
        // True for one or more matched rows, false for none.
        boolean b = count != 0;
        Log.e("isupdated", String.valueOf(b));
        return b;
    }

    /**
     * Stores lastworkout on matching rows, which getLastWorkout reads back; returns false when no
     * row has that dayname.
     */
    public boolean updateLastWorkout(String dayname, int lastworkout, int level) {
        String tablename = "beginner";
        if (level == 2) {
            tablename = "intermediate";
        } else if (level == 3) {
            tablename = "advanced";
        } else if (level == 4) {
            tablename = "pro";
        }

        database = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("lastworkout", lastworkout);
        long count = database.update(tablename, values, "dayname = ? ", new String[]{dayname});

        if (count == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Replaces the workoutids string of matching rows; the affected-row count is only logged, so
     * callers cannot tell whether any row matched.
     */
    public void updateWorkoutIds(String dayname, String ids, int level) {
        String tablename = "beginner";
        if (level == 2) {
            tablename = "intermediate";
        } else if (level == 3) {
            tablename = "advanced";
        } else if (level == 4) {
            tablename = "pro";
        }
        database = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("workoutids", ids);
        long count = database.update(tablename, values, "dayname = ? ", new String[]{dayname});
        Log.e("LEVELsuccess5", String.valueOf(count));
        Log.e("LEVEL6", String.valueOf(level));
    }

    /**
     * Returns the workoutids of the first row matching dayname in the level's table.
     */
    public String getWorkoutIds(String dayname, int level) {

        try {
            String tablename = "beginner";
            if (level == 2) {
                tablename = "intermediate";
            } else if (level == 3) {
                tablename = "advanced";
            } else if (level == 4) {
                tablename = "pro";
            }
            database = dbHelper.getReadableDatabase();
            // Only dayname and workoutids are fetched, and the row is matched through a bound
            // argument.
            String[] columns = new String[]{"dayname", "workoutids"};
            String selection = "dayname=?";
            String[] selectionArgs = new String[]{dayname};
            Cursor cursor = database.query(tablename, columns, selection, selectionArgs, null, null, null, null);
            // moveToFirst's result is ignored; with no matching row the cursor stays before the
            // first row and the getString below throws.
            if (cursor != null) {
                cursor.moveToFirst();
            }

            String ids;
            // The finally closes the cursor before the value is returned or the exception leaves.
            try {
                ids = cursor.getString(cursor.getColumnIndex("workoutids"));
            } finally {
                cursor.close();
            }
            return ids;
        } catch (Exception e) {
            e.printStackTrace();
            return dayname;
        }
    }

    /**
     * Reads lastworkout of the first row matching dayname; a missing row or any other failure
     * gives 0, the same value a stored 0 gives.
     */
    public int getLastWorkout(String dayname, int level) {

        try {
            String tablename = "beginner";
            if (level == 2) {
                tablename = "intermediate";
            } else if (level == 3) {
                tablename = "advanced";
            } else if (level == 4) {
                tablename = "pro";
            }
            database = dbHelper.getReadableDatabase();
            String[] columns = new String[]{"dayname", "lastworkout"};
            String selection = "dayname=?";
            String[] selectionArgs = new String[]{dayname};
            Cursor cursor = database.query(tablename, columns, selection, selectionArgs, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
            }

            int lastworkout;
            try {
                lastworkout = cursor.getInt(cursor.getColumnIndex("lastworkout"));
            } finally {
                cursor.close();
            }
            return lastworkout;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Builds one WorkoutModal per row of the workout table, mapping counttype 1 to true and any
     * other value to false.
     */
    public List<WorkoutModal> getWorkouts() {

        List<WorkoutModal> list = new ArrayList<>();
        database = dbHelper.getReadableDatabase();
        if (database != null) {
            try {
                // Failures while reading are printed and swallowed; models built before the
                // failure stay in the list.
                Cursor cursor = database.rawQuery("select * from workout", null);
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        WorkoutModal workoutModal = new WorkoutModal();
                        // getColumnIndex looks columns up by name, so the mapping does not depend
                        // on column order in the workout table.
                        workoutModal.setId(cursor.getInt(cursor.getColumnIndex("id")));
                        workoutModal.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                        workoutModal.setDescription(cursor.getString(cursor.getColumnIndex("description")));

                        workoutModal.setTimeDefault(cursor.getInt(cursor.getColumnIndex("timeDefault")));

                        workoutModal.setYoutubevid(cursor.getString(cursor.getColumnIndex("video")));
                        workoutModal.setAnim(cursor.getString(cursor.getColumnIndex("anim")));


                        workoutModal.setCalories(cursor.getFloat(cursor.getColumnIndex("calories")));
                        workoutModal.setCalories51_75(cursor.getFloat(cursor.getColumnIndex("calories51_75")));
                        workoutModal.setCalories76_90(cursor.getFloat(cursor.getColumnIndex("calories76_90")));
                        workoutModal.setCalories90(cursor.getFloat(cursor.getColumnIndex("calories90")));


                        int counttype = cursor.getInt(cursor.getColumnIndex("counttype"));
                        if (counttype == 1) {
                            workoutModal.setCounttype(true);
                        } else {
                            workoutModal.setCounttype(false);
                        }

                        // Advancing before the add does not change the result, since the model is
                        // already filled.
                        cursor.moveToNext();
                        list.add(workoutModal);
                    }
                }
                cursor.close();
                // Closes the helper's connection after the read; each method asks dbHelper for a
                // connection again before using one.
                database.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Looks up the exercise whose id equals workoutid, bound as a string argument; with no match
     * the fresh WorkoutModal is returned with its default values.
     */
    public WorkoutModal getWorkout(String workoutid) {
        WorkoutModal workoutModal = new WorkoutModal();
        database = dbHelper.getReadableDatabase();
        if (database != null) {
            Cursor cursor = null;
            try {
                cursor = database.rawQuery("select * from workout where id = ?", new String[]{workoutid});
                if (cursor.moveToFirst()) {
                    // Each matching row overwrites the same model, so when ids repeat the last row
                    // wins.
                    while (!cursor.isAfterLast()) {

                        workoutModal.setId(cursor.getInt(cursor.getColumnIndex("id")));
                        workoutModal.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                        workoutModal.setDescription(cursor.getString(cursor.getColumnIndex("description")));

                        workoutModal.setTimeDefault(cursor.getInt(cursor.getColumnIndex("timeDefault")));

                        workoutModal.setYoutubevid(cursor.getString(cursor.getColumnIndex("video")));
                        workoutModal.setAnim(cursor.getString(cursor.getColumnIndex("anim")));

                        workoutModal.setCalories(cursor.getFloat(cursor.getColumnIndex("calories")));
                        Log.e("workoutModal", String.valueOf(cursor.getFloat(cursor.getColumnIndex("calories"))));
                        workoutModal.setCalories51_75(cursor.getFloat(cursor.getColumnIndex("calories51_75")));
                        workoutModal.setCalories76_90(cursor.getFloat(cursor.getColumnIndex("calories76_90")));
                        workoutModal.setCalories90(cursor.getFloat(cursor.getColumnIndex("calories90")));



                        int counttype = cursor.getInt(cursor.getColumnIndex("counttype"));
                        if (counttype == 1) {
                            workoutModal.setCounttype(true);
                        } else {
                            workoutModal.setCounttype(false);
                        }
                        cursor.moveToNext();

                    }
                }
                database.close();
                cursor.close();
            } finally {
                database.close();
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return workoutModal;
    }

}
