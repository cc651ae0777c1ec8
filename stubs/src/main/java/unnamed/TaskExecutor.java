// Stand-in for a library internal that the factories in unnamed provide: the task executor.
package unnamed;

public interface TaskExecutor {
}
