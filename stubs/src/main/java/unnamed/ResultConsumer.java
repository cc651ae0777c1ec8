// Stand-in for a library internal that unnamed/PayloadConsumer implements: a one-argument callback.
package unnamed;

public interface ResultConsumer {
    void accept(Object value);
}
