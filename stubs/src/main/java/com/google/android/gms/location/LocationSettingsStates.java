// Stand-in for the location settings states (Play services location, not served as a jar here): location is on.
package com.google.android.gms.location;

import android.content.Intent;

public final class LocationSettingsStates {
    public static LocationSettingsStates fromIntent(Intent intent) {
        return new LocationSettingsStates();
    }

    public boolean isLocationUsable() {
        return true;
    }
}
