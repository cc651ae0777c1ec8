// Stand-in for a library internal that unnamed/LocationProvider implements.
package unnamed;

import android.content.pm.ApplicationInfo;
import android.location.Location;
import com.google.android.gms.tasks.Task;

public interface LocationSource {
    Task<Location> fetchLocation(ApplicationInfo info);
}
