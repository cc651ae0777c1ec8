/*
 * Reads the days of a workout plan from the app's SQLite data. The constructor builds the database
 * helper, records the database directory in a shared static path and makes sure a discover.db file
 * exists there. loadWorkouts turns a numeric plan id into a table name through a fixed chain of
 * comparisons. It then reads every row of that table into WorkoutDay objects and closes the cursor
 * and the database before returning. Any exception is logged under a tag built from the id, and
 * the rows read so far are returned instead of the error.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WorkoutStore {
    /**
     * Gives a database that loadWorkouts opens on each call and closes again when that call ends.
     */
    public DatabaseHelper dbHelper;
    /**
     * Static, so all instances share one path and each new store overwrites it; it stays empty
     * until the first constructor runs.
     */
    @SuppressLint("SdCardPath")

    public static String databasePath="";
    /**
     * The helper is built before the path is computed, and any failure while opening the file
     * below propagates out of the constructor, because nothing here catches it.
     */
    public WorkoutStore(Context applicationContext) {
        dbHelper = new DatabaseHelper(applicationContext);
        // getParent of the helper database's file gives its directory; the trailing slash lets
        // file names be appended directly, as the next line does.
        databasePath = applicationContext.getDatabasePath(DatabaseHelper.NAME).getParent() + "/";
        // Opening with CREATE_IF_NECESSARY and closing at once only ensures that discover.db
        // exists in that directory. NO_LOCALIZED_COLLATORS skips setting up the locale collator.
        SQLiteDatabase.openDatabase(databasePath + "discover.db", null, SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS).close();
    }

    /**
     * Returns the days stored for plan id i in cursor order and never returns null. The list is
     * empty when the table is empty or the read fails at once, and partly filled when a later row
     * fails.
     */
    public List<WorkoutDay> loadWorkouts(final int i) {
        // Created outside the try so that the catch block can return whatever was gathered before
        // a failure.
        final ArrayList<WorkoutDay> days = new ArrayList<>();
        // The handler at the end catches Exception only, so an Error raised inside still reaches
        // the caller after the inner blocks have closed their resources.
        try {
            // Each plan id maps to the table that holds the days of that plan.
            String str = "fivemincardiohiitworkout";
            // The starting table name set above survives only for i = 67, the one value that
            // passes every test but the last. Ids 1 to 28 and 31 to 60 each select a different
            // table, and 61 to 66 repeat the tables of 1 to 6. Every other value, such as 0, 29,
            // 30 or 100, passes all the tests and ends at the innermost assignment.
            if (i != 1) {
                // Ids 1 to 28 follow the alphabetical order of their table names, which helps to
                // find the id that belongs to a given table.
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 5) {
                                if (i != 6) {
                                    if (i != 7) {
                                        if (i != 8) {
                                            if (i != 9) {
                                                if (i != 10) {
                                                    if (i != 11) {
                                                        if (i != 12) {
                                                            if (i != 13) {
                                                                if (i != 14) {
                                                                    if (i != 15) {
                                                                        if (i != 16) {
                                                                            if (i != 17) {
                                                                                if (i != 18) {
                                                                                    if (i != 19) {
                                                                                        if (i != 20) {
                                                                                            if (i != 21) {
                                                                                                if (i != 22) {
                                                                                                    if (i != 23) {
                                                                                                        if (i != 24) {
                                                                                                            if (i != 25) {
                                                                                                                if (i != 26) {
                                                                                                                    if (i != 27) {
                                                                                                                        // After 28 the next test jumps to 31, so 29 and 30
                                                                                                                        // fail every equality and fall through to the
                                                                                                                        // innermost default.
                                                                                                                        if (i != 28) {
                                                                                                                            // Ids 31 to 60 form ten groups of three levels. The
                                                                                                                            // group is (i - 31) / 3 and the level is (i - 31) %
                                                                                                                            // 3: for example, i = 44 gives 13, so group 4 (upper
                                                                                                                            // body, counting from 0) at level 1 (intermediate).
                                                                                                                            if (i != 31) {
                                                                                                                                if (i != 32) {
                                                                                                                                    if (i != 33) {
                                                                                                                                        if (i != 34) {
                                                                                                                                            if (i != 35) {
                                                                                                                                                if (i != 36) {
                                                                                                                                                    if (i != 37) {
                                                                                                                                                        if (i != 38) {
                                                                                                                                                            if (i != 39) {
                                                                                                                                                                if (i != 40) {
                                                                                                                                                                    if (i != 41) {
                                                                                                                                                                        if (i != 42) {
                                                                                                                                                                            if (i != 43) {
                                                                                                                                                                                if (i != 44) {
                                                                                                                                                                                    if (i != 45) {
                                                                                                                                                                                        if (i != 46) {
                                                                                                                                                                                            if (i != 47) {
                                                                                                                                                                                                if (i != 48) {
                                                                                                                                                                                                    if (i != 49) {
                                                                                                                                                                                                        if (i != 50) {
                                                                                                                                                                                                            if (i != 51) {
                                                                                                                                                                                                                if (i != 52) {
                                                                                                                                                                                                                    if (i != 53) {
                                                                                                                                                                                                                        if (i != 54) {
                                                                                                                                                                                                                            if (i != 55) {
                                                                                                                                                                                                                                if (i != 56) {
                                                                                                                                                                                                                                    if (i != 57) {
                                                                                                                                                                                                                                        if (i != 58) {
                                                                                                                                                                                                                                            if (i != 59) {
                                                                                                                                                                                                                                                if (i != 60) {
                                                                                                                                                                                                                                                    // Ids 61 to 66 map to the same six tables as ids 1
                                                                                                                                                                                                                                                    // to 6, in the same order.
                                                                                                                                                                                                                                                    if (i != 61) {
                                                                                                                                                                                                                                                        if (i != 62) {
                                                                                                                                                                                                                                                            if (i != 63) {
                                                                                                                                                                                                                                                                if (i != 64) {
                                                                                                                                                                                                                                                                    if (i != 65) {
                                                                                                                                                                                                                                                                        if (i != 66) {
                                                                                                                                                                                                                                                                            // For i = 67 this test fails and no assignment runs,
                                                                                                                                                                                                                                                                            // so str keeps the starting value it was given
                                                                                                                                                                                                                                                                            // before the chain, the same table as i = 7.
                                                                                                                                                                                                                                                                            if (i != 67) {
                                                                                                                                                                                                                                                                                // Reached only when i matches none of the tested
                                                                                                                                                                                                                                                                                // values, for example i = 29, 0 or 68; the default
                                                                                                                                                                                                                                                                                // is the same table as i = 1.
                                                                                                                                                                                                                                                                                str = "backpainworkout";
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                                            // Only i = 66 gets here, which repeats the table
                                                                                                                                                                                                                                                                            // chosen for 6.
                                                                                                                                                                                                                                                                            str = "fiveminbedtimerelaxworkout";
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                                        // Only i = 65, the repeat of id 5.
                                                                                                                                                                                                                                                                        str = "fatburningworkout";
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                                    // Only i = 64, the repeat of id 4.
                                                                                                                                                                                                                                                                    str = "conceiveandboostfertility";
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                                // Only i = 63, the repeat of id 3.
                                                                                                                                                                                                                                                                str = "bikinibody";
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                                            // Only i = 62, the repeat of id 2.
                                                                                                                                                                                                                                                            str = "beachbodyworkout";
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                                        // Only i = 61, the repeat of id 1.
                                                                                                                                                                                                                                                        str = "backpainworkout";
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                                    // Only i = 60, the advanced level of the last group,
                                                                                                                                                                                                                                                    // 58 to 60.
                                                                                                                                                                                                                                                    str = "flawlessadvance";
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                                // Only i = 59, the intermediate level of group 58 to
                                                                                                                                                                                                                                                // 60.
                                                                                                                                                                                                                                                str = "flawlessintermediate";
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                                            // Only i = 58, the first level of the last group.
                                                                                                                                                                                                                                            str = "flawlessbegginer";
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                                        // Only i = 57, the advanced level of group 55 to 57.
                                                                                                                                                                                                                                        str = "tonedarmadvance";
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                                    // Only i = 56, the middle level of group 55 to 57.
                                                                                                                                                                                                                                    str = "tonedarmintermediate";
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                // Only i = 55, the first level of group 55 to 57.
                                                                                                                                                                                                                                str = "tonedarmbegginer";
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                            // Only i = 54, the advanced level of group 52 to 54.
                                                                                                                                                                                                                            str = "sexysixadvance";
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                        // Only i = 53, the middle level of group 52 to 54.
                                                                                                                                                                                                                        str = "sexysixintermediate";
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                } else {
                                                                                                                                                                                                                    // Only i = 52, the first level of group 52 to 54.
                                                                                                                                                                                                                    str = "sexysixbegginer";
                                                                                                                                                                                                                }
                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                // Only i = 51, the advanced level of group 49 to 51.
                                                                                                                                                                                                                str = "bootypumpadvance";
                                                                                                                                                                                                            }
                                                                                                                                                                                                        } else {
                                                                                                                                                                                                            // Only i = 50, the middle level of group 49 to 51.
                                                                                                                                                                                                            str = "bootypumpintermediate";
                                                                                                                                                                                                        }
                                                                                                                                                                                                    } else {
                                                                                                                                                                                                        // Only i = 49, the first level of group 49 to 51.
                                                                                                                                                                                                        str = "bootypumpbegginer";
                                                                                                                                                                                                    }
                                                                                                                                                                                                } else {
                                                                                                                                                                                                    // Only i = 48, the advanced level of group 46 to 48.
                                                                                                                                                                                                    str = "leanlegsadvance";
                                                                                                                                                                                                }
                                                                                                                                                                                            } else {
                                                                                                                                                                                                // Only i = 47, the middle level of group 46 to 48.
                                                                                                                                                                                                str = "leanlegsintermediate";
                                                                                                                                                                                            }
                                                                                                                                                                                        } else {
                                                                                                                                                                                            // Only i = 46, the first level of group 46 to 48.
                                                                                                                                                                                            str = "leanlegsbegginer";
                                                                                                                                                                                        }
                                                                                                                                                                                    } else {
                                                                                                                                                                                        // Only i = 45, the advanced level of group 43 to 45.
                                                                                                                                                                                        str = "upperbodyadvance";
                                                                                                                                                                                    }
                                                                                                                                                                                } else {
                                                                                                                                                                                    // Only i = 44, the middle level of group 43 to 45,
                                                                                                                                                                                    // as in the worked example further up the chain.
                                                                                                                                                                                    str = "upperbodyintermediate";
                                                                                                                                                                                }
                                                                                                                                                                            } else {
                                                                                                                                                                                // Only i = 43, the first level of group 43 to 45.
                                                                                                                                                                                str = "upperbodybegginer";
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            // Only i = 42, the advanced level of group 40 to 42.
                                                                                                                                                                            str = "fullbodyadvance";
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        // Only i = 41, the middle level of group 40 to 42.
                                                                                                                                                                        str = "fullbodyintermediate";
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    // Only i = 40, the first level of group 40 to 42.
                                                                                                                                                                    str = "fullbodybegginer";
                                                                                                                                                                }
                                                                                                                                                            } else {
                                                                                                                                                                // Only i = 39, the advanced level of group 37 to 39.
                                                                                                                                                                str = "beautyliftadvance";
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            // Only i = 38, the middle level of group 37 to 39.
                                                                                                                                                            str = "beautyliftintermediate";
                                                                                                                                                        }
                                                                                                                                                    } else {
                                                                                                                                                        // Only i = 37, the first level of group 37 to 39.
                                                                                                                                                        str = "beautyliftbegginer";
                                                                                                                                                    }
                                                                                                                                                } else {
                                                                                                                                                    // Only i = 36, the advanced level of group 34 to 36.
                                                                                                                                                    str = "hotbellyadvance";
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                // Only i = 35, the middle level of group 34 to 36.
                                                                                                                                                str = "hotbellyintermediate";
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            // Only i = 34, the first level of group 34 to 36.
                                                                                                                                            str = "hotbellybegginer";
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        // Only i = 33, the advanced level of the first
                                                                                                                                        // group, 31 to 33.
                                                                                                                                        str = "lowerbodyadvance";
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    // Only i = 32, the middle level of the first group.
                                                                                                                                    str = "lowerbodyintermediate";
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                // Only i = 31, the first id after the gap at 29 and
                                                                                                                                // 30.
                                                                                                                                str = "lowerbodybegginer";
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            // Only i = 28, the last id of the first range.
                                                                                                                            str = "weightlossworkout";
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        // Only i = 27 selects this table.
                                                                                                                        str = "upperbodystretching";
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    // Only i = 26 selects this table.
                                                                                                                    str = "tabataworkout";
                                                                                                                }
                                                                                                            } else {
                                                                                                                // Only i = 25 selects this table.
                                                                                                                str = "superflexibilityworkout";
                                                                                                            }
                                                                                                        } else {
                                                                                                            // Only i = 24 selects this table.
                                                                                                            str = "prerunworkoutwarmup";
                                                                                                        }
                                                                                                    } else {
                                                                                                        // Only i = 23 selects this table.
                                                                                                        str = "prenatalworkout";
                                                                                                    }
                                                                                                } else {
                                                                                                    // Only i = 22 selects this table.
                                                                                                    str = "preexercisestretching";
                                                                                                }
                                                                                            } else {
                                                                                                // Only i = 21 selects this table.
                                                                                                str = "postruncooldownworkout";
                                                                                            }
                                                                                        } else {
                                                                                            // Only i = 20 selects this table.
                                                                                            str = "postexercisecooldownworkout";
                                                                                        }
                                                                                    } else {
                                                                                        // Only i = 19 selects this table.
                                                                                        str = "pcosworkout";
                                                                                    }
                                                                                } else {
                                                                                    // Only i = 18 selects this table.
                                                                                    str = "neckpainworkout";
                                                                                }
                                                                            } else {
                                                                                // Only i = 17 selects this table.
                                                                                str = "musclebuildingworkout";
                                                                            }
                                                                        } else {
                                                                            // Only i = 16 selects this table.
                                                                            str = "morningstretching";
                                                                        }
                                                                    } else {
                                                                        // Only i = 15 selects this table.
                                                                        str = "menstrualpainreliefworkout";
                                                                    }
                                                                } else {
                                                                    // Only i = 14 selects this table.
                                                                    str = "lowerbodystretching";
                                                                }
                                                            } else {
                                                                // Only i = 13 selects this table.
                                                                str = "lastlongerlibidoworkout";
                                                            }
                                                        } else {
                                                            // Only i = 12 selects this table.
                                                            str = "hourglassfigureworkout";
                                                        }
                                                    } else {
                                                        // Only i = 11 selects this table.
                                                        str = "fullbodystretching";
                                                    }
                                                } else {
                                                    // Only i = 10 selects this table.
                                                    str = "fiveminultimatedetoxworkout";
                                                }
                                            } else {
                                                // Only i = 9 selects this table.
                                                str = "fiveminstaminabossterworkout";
                                            }
                                        } else {
                                            // Only i = 8 selects this table.
                                            str = "fiveminmorningespressoworkout";
                                        }
                                    } else {
                                        // Only i = 7; this equals the starting value of str, which
                                        // i = 67 also keeps.
                                        str = "fivemincardiohiitworkout";
                                    }
                                } else {
                                    // Only i = 6 here; i = 66 reaches the same table further down.
                                    str = "fiveminbedtimerelaxworkout";
                                }
                            } else {
                                // Only i = 5 here; i = 65 reaches the same table.
                                str = "fatburningworkout";
                            }
                        } else {
                            // Only i = 4 here; i = 64 reaches the same table.
                            str = "conceiveandboostfertility";
                        }
                    } else {
                        // Only i = 3 here; i = 63 reaches the same table.
                        str = "bikinibody";
                    }
                } else {
                    // Only i = 2 here; i = 62 reaches the same table.
                    str = "beachbodyworkout";
                }
            } else {
                // Only i = 1 reaches this branch, but i = 61 and every unmatched id end on the
                // same table.
                str = "backpainworkout";
            }
            // str is always one of the literal names above, so the SQL text never holds i itself.
            // A table that is missing from the database makes rawQuery throw, and the outer catch
            // then returns an empty list.
            String query = "select * from " + str;
            // If opening the database fails, both inner blocks are skipped and the outer catch
            // logs the error and returns an empty list.
            SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
            // Does by hand what try-with-resources would do: the database is closed whether the
            // read succeeds or fails. A close that fails during an error is attached as
            // suppressed, so it does not hide the first error.
            try {
                // No selection arguments are passed because the statement has no placeholders.
                Cursor cursor = writableDatabase.rawQuery(query, null);
                try {
                    // moveToFirst is false for an empty table, so the loop never runs and an empty
                    // list is returned.
                    if (cursor.moveToFirst()) {
                        // The first row is read before moveToNext is checked, which is why
                        // moveToFirst has to guard the loop.
                        do {
                            WorkoutDay day = new WorkoutDay();
                            // Columns are looked up by name on each row, so their order in the
                            // table does not matter.
                            day.setDayName(cursor.getString(cursor.getColumnIndex("dayname")));
                            day.setProgress(cursor.getFloat(cursor.getColumnIndex("progress")));
                            // The ids are kept as the single stored string, without being split
                            // here.
                            day.setWorkoutIds(cursor.getString(cursor.getColumnIndex("workoutids")));
                            // Only a stored value of exactly 1 marks the day completed; 0, 2 or
                            // any other integer leaves it false.
                            if (cursor.getInt(cursor.getColumnIndex("daycompleted")) == 1) {
                                day.setDayCompleted(true);
                            } else {
                                day.setDayCompleted(false);
                            }
                            // Added only after every field is set, so a row that fails partway is
                            // left out of the returned list.
                            days.add(day);
                        } while (cursor.moveToNext());
                    }
                } catch (Throwable readError) {
                    // Closes the cursor before the error leaves this block, keeping the read error
                    // as the main cause.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable closeError) {
                            readError.addSuppressed(closeError);
                        }
                    }
                    // Rethrown so that the enclosing handler also closes the database and the
                    // outer catch can log the error.
                    throw readError;
                }
                // On the normal path the cursor is closed before the database it reads from.
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable queryError) {
                // Closes the database on any failure from the query, the row loop or the cursor
                // close.
                if (writableDatabase != null) {
                    try {
                        writableDatabase.close();
                    } catch (Throwable closeError) {
                        queryError.addSuppressed(closeError);
                    }
                }
                // Passes the error on to the outer catch, which logs it and returns the partial
                // list.
                throw queryError;
            }
            // A failing close here still reaches the outer catch, which then returns the fully
            // read list.
            if (writableDatabase != null) {
                writableDatabase.close();
            }
            // The list is returned only after both the cursor and the database are closed.
            return days;
        } catch (Exception e) {
            // Prints the stack trace to standard error as well as writing the log entry below.
            e.printStackTrace();
            // The tag carries the plan id; for example, i = 5 logs under dataerror5.
            String tag = "dataerror" + i;
            String message = Objects.toString(e.getMessage(), String.valueOf(e));
            // An exception with no message falls back to its text form, so this check passes and
            // the list is returned.
            Objects.requireNonNull(message);
            // Logged at error level under the tag for this id.
            Log.e(tag, message);
            // Returns the rows collected before the failure, so a caller cannot tell a failed read
            // from a short table by the result alone.
            return days;
        }
    }
}
