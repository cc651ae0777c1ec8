// Stand-in for a library internal that unnamed/AppInfoFactory, ConfigFactory, ManagerFactory and ServiceFactory implement.
package unnamed;

public interface Provider extends InjectionProvider<Object> {
}
