/*
 * Every method, configure, prepare and release, throws NullPointerException when called.
 */
package unnamed;

public class ConfigurableComponent {
    public void configure(Config config) {
        throw null;
    }

    public void prepare() {
        throw null;
    }

    public void release() {
        throw null;
    }
}
