// Stand-in for a library internal that unnamed/TimedReflectiveTask writes into: a message whose builder (a) takes a long with M().
package unnamed;

public class di2 {
    public static class a {
        public long value;

        public a M(long value) {
            this.value = value;
            return this;
        }
    }
}
