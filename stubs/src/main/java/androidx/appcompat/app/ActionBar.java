// Stand-in for AndroidX ActionBar (not served as a jar here): display options applied to the Toolbar set with setSupportActionBar, or to the window's framework action bar.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class ActionBar {
    private final Activity mActivity;
    private final Toolbar mToolbar;
    private final android.app.ActionBar mFrameworkBar;

    ActionBar(Activity activity, Toolbar toolbar, android.app.ActionBar frameworkBar) {
        mActivity = activity;
        mToolbar = toolbar;
        mFrameworkBar = frameworkBar;
        if (toolbar != null && toolbar.getTitle() == null) toolbar.setTitle(activity.getTitle());
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        if (mFrameworkBar != null) {
            mFrameworkBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        } else if (!showHomeAsUp) {
            mToolbar.setNavigationIcon(null);
        }
    }

    public void setDisplayShowHomeEnabled(boolean showHome) {
        if (mFrameworkBar != null) mFrameworkBar.setDisplayShowHomeEnabled(showHome);
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        if (mFrameworkBar != null) {
            mFrameworkBar.setDisplayShowTitleEnabled(showTitle);
        } else {
            mToolbar.setTitle(showTitle ? mActivity.getTitle() : null);
        }
    }
}
