// Stand-in for a library internal that unnamed/DispatchRunnable posts and unnamed/PayloadConsumer hands on.
package unnamed;

public class Event {
}
