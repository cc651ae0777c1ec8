/*
 * Adds a nested "uule" bundle of scaled location fields to the given Bundle, and leaves the Bundle
 * untouched when the location is null.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;

import javax.annotation.Nullable;

public final class LocationParams implements BundleFiller
{
  @Nullable
  public final Location location;

  public LocationParams(@Nullable Location location)
  {
    this.location = location;
  }

  @Override
  public final void fillBundle(Object param)
  {
    Bundle bundle = (Bundle) param;
    if (location != null)
    {
      Bundle localBundle = new Bundle();
      localBundle.putFloat("radius", location.getAccuracy() * 1000.0F);
      localBundle.putLong("time", location.getTime() * 1000L);
      double latitudeVal = location.getLatitude();
      // Degrees become integer units of 1e-7, truncated toward zero, e.g. 12.5 gives 125000000 and
      // -122.25 gives -1222500000; radius and time are scaled by 1000.
      localBundle.putLong("lat", (long)(latitudeVal * 10000000.0D));
      double longitudeVal = location.getLongitude();
      localBundle.putLong("long", (long)(longitudeVal * 10000000.0D));
      bundle.putBundle("uule", localBundle);
    }
  }
}
