// Stand-in for a library internal that unnamed/JavascriptSessionEnder implements: a one-argument callback.
package unnamed;

public interface Consumer {
    void accept(Object value);
}
