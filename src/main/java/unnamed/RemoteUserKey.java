/*
 * Key that wraps a platform MediaSessionManager.RemoteUserInfo, built either from package name,
 * pid and uid or from an existing instance. Equality is delegated to the wrapped object, and the
 * hash is taken from a7.b.
 */
package unnamed;

import android.media.session.MediaSessionManager;

public final class RemoteUserKey implements vb {
  public final MediaSessionManager.RemoteUserInfo userInfo;

  public RemoteUserKey(String packageName, int pid, int uid) {
    this.userInfo = new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
  }

  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof RemoteUserKey)) {
      return false;
    }
    // Two keys are equal exactly when their wrapped RemoteUserInfo objects are equal, whichever
    // constructor made them.
    return this.userInfo.equals(((RemoteUserKey) obj).userInfo);
  }

  public int hashCode() {
    return a7.b(this.userInfo);
  }

  public RemoteUserKey(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
    this.userInfo = remoteUserInfo;
  }
}
