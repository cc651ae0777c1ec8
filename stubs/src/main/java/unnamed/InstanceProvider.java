// Stand-in for a library internal that unnamed/SetProviderFactory implements.
package unnamed;

public interface InstanceProvider extends InjectionProvider<Object> {
}
