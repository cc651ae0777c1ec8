// Stand-in for a library internal that unnamed/TimedReflectiveTask takes: the owner of reflective tasks.
package unnamed;

public class la4 {
}
