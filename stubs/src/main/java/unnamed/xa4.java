// Stand-in for a library internal that unnamed/TimedReflectiveTask reads: a counter (e() is its value).
package unnamed;

public class xa4 {
    public long value;

    public long e() {
        return value;
    }
}
