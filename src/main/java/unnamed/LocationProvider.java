package unnamed;

import android.content.pm.ApplicationInfo;
import android.location.Location;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The info argument is never read here.
 */
public final class LocationProvider implements LocationSource {

    /**
     * No location is available here, so an already completed task holding null is returned.
     */
    @Override
    public final Task<Location> fetchLocation(final ApplicationInfo info) {
        return Tasks.forResult(null);
    }
}
