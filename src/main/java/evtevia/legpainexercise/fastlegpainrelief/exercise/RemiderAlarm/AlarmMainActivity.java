/*
 * Shows a full-screen window with no title bar. It records whether the launching intent carried a
 * true "isshow" extra, and on first creation it puts a new AlarmFragment into the
 * sample_content_fragment container.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import unnamed.AlarmFragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

/*
 * Full-screen activity that hosts the alarm fragment.
 */
public class AlarmMainActivity extends AppCompatActivity {


    /**
     * Set only in onCreate from the "isshow" extra. It stays false when the intent has no extras,
     * and getBoolean also returns false when the key is absent.
     */
    public boolean show = false;

    public boolean getShow() {
        return show;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so the title and fullscreen
        // setup has to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.alarm_activity_main);
        Bundle bundle =   this.getIntent().getExtras();
        if(bundle!=null) {
          show  =  bundle.getBoolean("isshow");
        }else {
            show = false;
        }


        // After recreation the fragment manager restores the existing fragment, so replacing only
        // on a fresh start avoids stacking a second AlarmFragment.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.sample_content_fragment, new AlarmFragment());
            ft.commit();
        }


    }

}
