package unnamed;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The legacy home's progress tab once the user follows a blog category; it shows the same chart
 * and history.
 */
public class ProgressFragmentAlt extends ProgressFragment {

    public static ProgressFragmentAlt newInstance(DrawerLayout drawerLayout) {
        ProgressFragmentAlt fragment = new ProgressFragmentAlt();
        fragment.drawerLayout = drawerLayout;
        return fragment;
    }
}
