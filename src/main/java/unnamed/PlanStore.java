package unnamed;

import android.content.Context;

/**
 * The user's saved plans; the settings, report and completion screens only clear it.
 */
public class PlanStore extends LocalStore {

    public PlanStore(Context context) {
        super(context, "plans.db", new String[]{"plans"},
                "CREATE TABLE plans (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
    }

    public void clearPlans() {
        clearAll();
    }
}
