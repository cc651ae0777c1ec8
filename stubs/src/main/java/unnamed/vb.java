// Stand-in for a library internal that unnamed/RemoteUserKey implements: a remote user identity.
package unnamed;

public interface vb {
}
