/*
 * Stores the exercises of the user's own training plans in a single SQLite table through
 * LocalStore, with each row tagged by its plan name. addExercise flattens an Allexercises into a
 * row. getAllExercises rebuilds Allexercises objects for every row of every plan, and
 * clearExercises empties the table. Grouping by plan is left to callers, who can read each
 * object's plan name.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Allexercises;

import java.util.ArrayList;
import java.util.List;

/**
 * The exercises of the user's own training plans ("My training"), grouped by plan name.
 */
public class ExerciseRepository extends LocalStore {

    public ExerciseRepository(Context context) {
        // There is no uniqueness constraint, so adding the same exercise to a plan twice stores
        // two rows.
        super(context, "mytraining.db", new String[]{"exercises"},
                "CREATE TABLE exercises (id INTEGER PRIMARY KEY AUTOINCREMENT, planname TEXT, name TEXT, description TEXT, calories TEXT, time INTEGER, thumbnail TEXT, video TEXT, youtube TEXT, counttype INTEGER)");
    }

    /**
     * Adds one exercise to the named plan (the add-exercise list calls it).
     */
    public void addExercise(String planName, Allexercises exercise) {
        ContentValues values = new ContentValues();
        values.put("planname", planName);
        values.put("name", exercise.getExercisename());
        values.put("description", exercise.getDescription());
        values.put("calories", exercise.getCalories());
        values.put("time", exercise.getTime());
        values.put("thumbnail", exercise.getThumbnail());
        values.put("video", exercise.getVideo());
        values.put("youtube", exercise.getYoutubeVideo());
        // SQLite has no boolean column, so count type is stored as 1 or 0.
        values.put("counttype", exercise.isCountType() ? 1 : 0);
        getWritableDatabase().insert("exercises", null, values);
    }

    /**
     * In the order they were added.
     */
    public List<Allexercises> getAllExercises() {
        List<Allexercises> list = new ArrayList<>();
        // Ordered by the autoincrement id, which follows insertion order across all plans mixed
        // together.
        try (Cursor cursor = getReadableDatabase().query("exercises", null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                Allexercises exercise = new Allexercises();
                exercise.setPlanname(cursor.getString(cursor.getColumnIndexOrThrow("planname")));
                exercise.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                exercise.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
                exercise.setCalories(cursor.getString(cursor.getColumnIndexOrThrow("calories")));
                exercise.setTime(cursor.getInt(cursor.getColumnIndexOrThrow("time")));
                exercise.setThumbnail(cursor.getString(cursor.getColumnIndexOrThrow("thumbnail")));
                exercise.setVideo(cursor.getString(cursor.getColumnIndexOrThrow("video")));
                exercise.setYoutubeVideo(cursor.getString(cursor.getColumnIndexOrThrow("youtube")));
                // Only a stored 1 reads back as true.
                exercise.setCountType(cursor.getInt(cursor.getColumnIndexOrThrow("counttype")) == 1);
                list.add(exercise);
            }
        }
        return list;
    }

    public void clearExercises() {
        // Removes the rows of every plan, not just one plan.
        clearAll();
    }
}
