// Stand-in for a library internal that unnamed/PayloadConsumer hands events to.
package unnamed;

public interface SessionView {
    void handleEvent(Event event);
}
