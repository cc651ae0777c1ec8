// Stand-in for a library internal that unnamed/LifecycleAdapter takes: the lifecycle owner.
package unnamed;

public class Owner {
}
