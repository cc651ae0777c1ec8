// Stand-in for a library internal that unnamed/LocationProvider returns: a task that holds its result.
package unnamed;

public class Task<T> {
    public final T result;

    public Task(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
