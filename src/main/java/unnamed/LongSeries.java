/*
 * A Series of Long that also reads values as primitive longs by index.
 */
package unnamed;

public interface LongSeries extends Series<Long> {
    long valueAt(int index);

    LongSeries slice(int capacity);
}
