// Stand-in for the fused location listener (Play services location, not served as a jar here).
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
