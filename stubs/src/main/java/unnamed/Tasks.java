// Stand-in for a library internal that unnamed/LocationProvider calls: makes completed tasks.
package unnamed;

public class Tasks {
    public static <T> Task<T> immediate(T result) {
        return new Task<>(result);
    }
}
