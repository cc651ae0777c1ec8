/*
 * Collects a nickname on an upper-casing text field and then moves on to Activity_Details.
 * onCreate colours the status bar for the API level, looks up the views, creates prefsStore and
 * attaches a click handler to the btnname text view. That handler reads the field, puts the text
 * into prefsStore under "nickname", and then either shows a toast for blank input or opens
 * Activity_Details with screen=nickname and finishes. Pressing back instead opens
 * Activity_LoginScreen with isFrom=Intro.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import unnamed.PrefsStore;

public class NicknameActivity extends AppCompatActivity {

    public RoundCornerProgressBar progressBar;
    public PrefsStore prefsStore;
    public String strname;
    public EditText guest_name;
    public TextView mbtnname;

    @Override
    public void onBackPressed() {
        // The superclass call runs first, so this screen is finishing when the login screen
        // starts; the slide-out-right animation then plays for that new screen.
        super.onBackPressed();
        Intent intent = new Intent(NicknameActivity.this, Activity_LoginScreen.class);
        intent.putExtra("isFrom", "Intro");
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname);
        // On API 23 and later the theme-aware getColor is used and the light-status-bar flag asks
        // for dark icons; on 21–22 only the colour is set; below 21 nothing changes.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.smalltxtcolor, getTheme()));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.smalltxtcolor));
        }
        progressBar = (RoundCornerProgressBar) findViewById(R.id.bprogressbar);
        guest_name = (EditText) findViewById(R.id.guest_name);
        guest_name.getBackground().mutate().setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_ATOP);
        guest_name.setClickable(true);
        guest_name.setBackgroundResource(android.R.color.transparent);
        guest_name.setAllCaps(true);
        // setAllCaps only changes how text is shown, while this filter turns typed letters into
        // upper case, so the text read on click is upper case too.
        guest_name.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        guest_name.requestFocus();
        prefsStore = new PrefsStore(this);
        progressBar.setProgress(20);
        mbtnname = (TextView) findViewById(R.id.btnname);
        mbtnname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strname = guest_name.getText().toString();
                prefsStore.put("nickname", strname);
                // Trimming means whitespace-only input, such as "   ", counts as empty, so the
                // toast shows and the user stays on this screen.
                if (strname.trim().equals("")) {
                    Toast.makeText(NicknameActivity.this, "enter Nickname", Toast.LENGTH_LONG).show();
                } else {
                    Intent mGoToExerciseDetails = new Intent(NicknameActivity.this, Activity_Details.class);
                    mGoToExerciseDetails.putExtra("screen", "nickname");
                    startActivity(mGoToExerciseDetails);
                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                    // Finishing removes this screen, so going back from Activity_Details does not
                    // return here.
                    finish();
                }
            }
        });
    }
}
