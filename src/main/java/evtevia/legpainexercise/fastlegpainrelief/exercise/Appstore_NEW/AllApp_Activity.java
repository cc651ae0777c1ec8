package evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW;

/**
 * The drawer's "all apps" entry: the same store, every category as a tab.
 */
public class AllApp_Activity extends MaleAppstoreActivity {
}
