// Stand-in for a library internal that unnamed/DispatchRunnable posts to: one bus per target, keeping what was posted.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class EventBus {
    public static final Map<Object, EventBus> BUSES = new WeakHashMap<>();
    public final List<Event> posted = new ArrayList<>();

    public static synchronized EventBus from(Object target) {
        EventBus bus = BUSES.get(target);
        if (bus == null) {
            bus = new EventBus();
            BUSES.put(target, bus);
        }
        return bus;
    }

    public synchronized void post(Event event) {
        posted.add(event);
    }
}
