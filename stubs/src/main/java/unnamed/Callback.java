// Stand-in for a library internal that unnamed/ListenerHost bounds its type with (not retrofit2.Callback, which the screens import).
package unnamed;

public interface Callback {
}
