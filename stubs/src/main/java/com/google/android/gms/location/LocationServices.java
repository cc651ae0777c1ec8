// Stand-in for the Play services location entry points (Play services location, not served as a jar here): the
// location is the one of signin.properties (location.lat, location.lon); a location request gets it once, later on
// the main thread. The settings check always reports location as usable.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import standin.LocalSettings;
import standin.MainThread;

public final class LocationServices {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override
        public Location getLastLocation(GoogleApiClient client) {
            return localLocation();
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                           final LocationListener listener) {
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLocationChanged(localLocation());
                }
            });
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    };

    public static final SettingsApi SettingsApi = new SettingsApi() {
        @Override
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
            return PendingResults.immediatePendingResult(
                    new LocationSettingsResult(Status.RESULT_SUCCESS, new LocationSettingsStates()));
        }
    };

    private LocationServices() {
    }

    private static Location localLocation() {
        Location location = new Location("fused");
        location.setLatitude(LocalSettings.getDouble("location.lat", 37.4220));
        location.setLongitude(LocalSettings.getDouble("location.lon", -122.0840));
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
