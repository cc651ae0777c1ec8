package unnamed;

import com.google.android.gms.location.LocationListener;

/**
 * Implemented by the screens that ask the fused location provider for updates with themselves as
 * the listener (onLocationChanged).
 */
public interface ActivityCallback extends LocationListener {
}
