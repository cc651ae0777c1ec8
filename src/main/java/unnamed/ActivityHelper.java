/*
 * Keeps two SQLite tables in activity.db through LocalStore: one row per month plan that has been
 * set up, and a progress value per day name and level. In this file, plan rows are inserted only
 * by addPlan, which calls countPlan first, so the insert-style aliases all go through that one
 * check-then-insert path. Progress rows are written by updating first and inserting only when no
 * row matched. resetPlanDays reaches a second store, MonthDatabase, through the held context.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Which month plans (1 to 3) the home screens have set up, and the progress saved for a plan day
 * when a workout is completed. The screens reach the same rows under several method names; every
 * clear or reset method empties both tables, and the home screen sets the plan rows up again;
 * resetDays also sets the days of the month plan database back to not done.
 */
public class ActivityHelper extends LocalStore {
    /**
     * Kept so resetPlanDays can open MonthDatabase; the same context also goes to the LocalStore
     * constructor.
     */
    private final Context context;

    public ActivityHelper(Context context) {
        // The column names in these CREATE statements must match the strings used by the queries
        // and ContentValues below.
        super(context, "activity.db", new String[]{"plans", "dayprogress"},
                "CREATE TABLE plans (id INTEGER PRIMARY KEY AUTOINCREMENT, plan INTEGER)",
                "CREATE TABLE dayprogress (id INTEGER PRIMARY KEY AUTOINCREMENT, dayname TEXT, progress INTEGER, level INTEGER)");
        this.context = context;
    }

    /**
     * Adds the row of a plan unless it is there already.
     */
    public void addPlan(int plan) {
        // The plan column has no unique constraint, so this check is what keeps at most one row
        // per plan; countPlan gives 0 or 1 while rows come in only through here.
        if (countPlan(plan) == 0) {
            ContentValues values = new ContentValues();
            values.put("plan", plan);
            getWritableDatabase().insert("plans", null, values);
        }
    }

    public int countPlan(int plan) {
        return count("plans", "plan = ?", String.valueOf(plan));
    }

    /**
     * The row id of a plan, 0 when it has none.
     */
    public int getEntryId(int plan) {
        // Rows are ordered by id, so with duplicates the oldest row wins; AUTOINCREMENT ids start
        // at 1, which lets 0 mean no row.
        try (Cursor cursor = getReadableDatabase().query("plans", new String[]{"id"}, "plan = ?", new String[]{String.valueOf(plan)}, null, null, "id")) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public void saveDayProgress(String dayName, int progress, int level) {
        ContentValues values = new ContentValues();
        values.put("progress", progress);
        // Only progress is in values at this point, so a matched row keeps its name and level, and
        // every row matching both keys gets the new progress.
        int updated = getWritableDatabase().update("dayprogress", values, "dayname = ? AND level = ?", new String[]{dayName, String.valueOf(level)});
        // When nothing matched, name and level are added to the same values and a row is inserted.
        // For example, the first save of "Day 1" at level 3 with 40 inserts a row, and a later
        // save with 70 updates it to 70.
        if (updated == 0) {
            values.put("dayname", dayName);
            values.put("level", level);
            getWritableDatabase().insert("dayprogress", null, values);
        }
    }

    public void insertPlan(int plan) {
        addPlan(plan);
    }

    public void insertEntry(int plan) {
        addPlan(plan);
    }

    public void fillDefaults(int plan) {
        addPlan(plan);
    }

    public void setStatus(int plan) {
        addPlan(plan);
    }

    public void setStep(int plan) {
        addPlan(plan);
    }

    /**
     * The numbered getters down to getStep3 are aliases of countPlan for plan 1, 2 or 3.
     */
    public int getPlanOneCount() {
        return countPlan(1);
    }

    public int getPlanTwoCount() {
        return countPlan(2);
    }

    public int getPlanThreeCount() {
        return countPlan(3);
    }

    public int countFirst() {
        return countPlan(1);
    }

    public int countSecond() {
        return countPlan(2);
    }

    public int countThird() {
        return countPlan(3);
    }

    public int getStatus1() {
        return countPlan(1);
    }

    public int getStatus2() {
        return countPlan(2);
    }

    public int getStatus3() {
        return countPlan(3);
    }

    public int getStep1() {
        return countPlan(1);
    }

    public int getStep2() {
        return countPlan(2);
    }

    public int getStep3() {
        return countPlan(3);
    }

    /**
     * The three id getters give 0 when their plan has no row.
     */
    public int getFirstEntryId() {
        return getEntryId(1);
    }

    public int getSecondEntryId() {
        return getEntryId(2);
    }

    public int getThirdEntryId() {
        return getEntryId(3);
    }

    public void clearStatus1() {
        // Unlike the clear and reset aliases, this removes just the plan 1 row and leaves
        // dayprogress untouched; the next two methods do the same for plans 2 and 3.
        getWritableDatabase().delete("plans", "plan = ?", new String[]{"1"});
    }

    public void clearStatus2() {
        getWritableDatabase().delete("plans", "plan = ?", new String[]{"2"});
    }

    public void clearStatus3() {
        getWritableDatabase().delete("plans", "plan = ?", new String[]{"3"});
    }

    public void clearFirstTable() {
        clearAll();
    }

    public void clearSecondTable() {
        clearAll();
    }

    public void clearThirdTable() {
        clearAll();
    }

    public void clearFourthTable() {
        clearAll();
    }

    public void resetFirstTable() {
        clearAll();
    }

    public void resetSecondTable() {
        clearAll();
    }

    public void resetThirdTable() {
        clearAll();
    }

    public void resetFourthTable() {
        clearAll();
    }

    public void clearActivityTable() {
        clearAll();
    }

    public void clearDayTable() {
        clearAll();
    }

    public void clearExerciseData() {
        clearAll();
    }

    public void clearGoalData() {
        clearAll();
    }

    public void clearHistoryData() {
        clearAll();
    }

    public void clearHistoryTable() {
        clearAll();
    }

    public void clearProgressData() {
        clearAll();
    }

    public void clearRecordTable() {
        clearAll();
    }

    public void deleteAllDays() {
        clearAll();
    }

    public void deleteAllExercises() {
        clearAll();
    }

    public void deleteAllHistory() {
        clearAll();
    }

    public void deleteAllProgress() {
        clearAll();
    }

    public void resetCounts() {
        clearAll();
    }

    public void resetDays() {
        // The activity tables are emptied before the month-plan days are reset.
        clearAll();
        resetPlanDays();
    }

    /**
     * Sets every day of the four month-plan levels back to not done, with no progress.
     */
    public void resetPlanDays() {
        ContentValues values = new ContentValues();
        values.put("daycompleted", 0);
        values.put("progress", 0);
        values.put("lastworkout", 0);
        // A new MonthDatabase is built on each call, and its helper's writable database is used
        // directly.
        SQLiteDatabase db = new MonthDatabase(context).dbHelper.getWritableDatabase();
        // A null where clause updates every row, so each of the four level tables needs the
        // daycompleted, progress and lastworkout columns.
        for (String level : new String[]{"beginner", "intermediate", "advanced", "pro"}) {
            db.update(level, values, null, null);
        }
    }

    /**
     * Like the other reset aliases, this empties both activity tables but, unlike resetDays,
     * leaves MonthDatabase unchanged.
     */
    public void resetExercises() {
        clearAll();
    }

    public void resetGoals() {
        clearAll();
    }

    public void resetHistory() {
        clearAll();
    }

    public void resetWeeks() {
        clearAll();
    }

    public void resetProgress() {
        clearAll();
    }

    public void resetStreak() {
        clearAll();
    }

    public void resetTotals() {
        clearAll();
    }
}
