// Stand-in for a library internal that unnamed/LongSeries extends.
package unnamed;

public interface Series<T> {
}
