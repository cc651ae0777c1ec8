// Stand-in for a library internal that unnamed/BlackNode builds on: a red-black tree node (a() left, f() right, e() red).
package unnamed;

public interface yb6<K, V> {
    enum a {
        RED, BLACK
    }

    K getKey();

    V getValue();

    yb6<K, V> a();

    yb6<K, V> f();

    boolean e();

    int size();
}
