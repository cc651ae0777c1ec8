/*
 * Something identified by a string key, with callbacks for value changes and completion.
 */
package unnamed;

public interface Keyed {
    String getKey();

    interface ValueListener {
        void onValueChanged(Keyed keyed, String value);
    }

    interface CompletionCallback {
        void onComplete(Keyed keyed);
    }
}
