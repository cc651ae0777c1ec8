/*
 * Records which reminder slots are set, one row per slot number in the slots table of
 * notification.db, created through LocalStore. setSlot inserts only when getSlot counts 0 rows, so
 * a slot set only through it counts 0 or 1. The methods do not limit slot numbers to 1 through 4,
 * and LocalStore's clearAll empties the table.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;

/**
 * Which of the four weekly reminder slots have been set up; the home and settings screens fill
 * them once and the restart clears them.
 */
public class NotificationHelper extends LocalStore {

    public NotificationHelper(Context context) {
        super(context, "notification.db", new String[]{"slots"},
                "CREATE TABLE slots (id INTEGER PRIMARY KEY AUTOINCREMENT, slot INTEGER)");
    }

    /**
     * The row count for the slot, read as a flag: 0 means not set.
     */
    public int getSlot(int slot) {
        return count("slots", "slot = ?", String.valueOf(slot));
    }

    public void setSlot(int slot) {
        if (getSlot(slot) == 0) {
            ContentValues values = new ContentValues();
            values.put("slot", slot);
            getWritableDatabase().insert("slots", null, values);
        }
    }

    /**
     * Deletes every row with that number, and does nothing when there is none.
     */
    public void clearSlot(int slot) {
        getWritableDatabase().delete("slots", "slot = ?", new String[]{String.valueOf(slot)});
    }

    public int getSlot1() {
        return getSlot(1);
    }

    public int getSlot2() {
        return getSlot(2);
    }

    public int getSlot3() {
        return getSlot(3);
    }

    public int getSlot4() {
        return getSlot(4);
    }

    public void clearSlot1() {
        clearSlot(1);
    }

    public void clearSlot2() {
        clearSlot(2);
    }

    public void clearSlot3() {
        clearSlot(3);
    }
}
