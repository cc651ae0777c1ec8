// Stand-in for AndroidX AppCompatActivity (not served as a jar here): a FragmentActivity whose support action bar is a set Toolbar or the window's own action bar.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar mSupportActionBar;

    public AppCompatActivity() {
    }

    public void setSupportActionBar(Toolbar toolbar) {
        mSupportActionBar = toolbar != null ? new ActionBar(this, toolbar, null) : null;
    }

    public ActionBar getSupportActionBar() {
        if (mSupportActionBar == null && getActionBar() != null) {
            mSupportActionBar = new ActionBar(this, null, getActionBar());
        }
        return mSupportActionBar;
    }
}
