// Stand-in for an SDK start-up call that the application makes (the SDK behind this renamed class is not
// identified): nothing to start here.
package unnamed;

public class StartupTasks {
    public static void run() {
    }
}
