// Stand-in for a library internal that unnamed/IntTripleParcelCreator builds: three ints.
package unnamed;

public class IntTriple {
    public final int first;
    public final int second;
    public final int third;

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
