/*
 * Shows a thank-you screen that greets the user by nickname or by full name, with a progress bar
 * and one button. Depending on a stored reward flag, the button leads either to PremiumScreen or
 * to Activity_Thankyouscreen2. The "screen" extra received at launch is passed on unchanged by
 * every outgoing intent, including the one Back starts.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import unnamed.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.PrefsStore;

public class Activity_Thankyouscreen extends AppCompatActivity {
    public RoundCornerProgressBar progressBar;
    public TextView userNameView;
    public TextView customizeButton;
    public String screenName;
    public PrefsStore prefs;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, Back opens Activity_TimeNotifiaction in a cleared task,
        // so no earlier screen is left below it.
        Intent it = new Intent(this, Activity_TimeNotifiaction.class);
        it.putExtra("screen", screenName);
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // CLEAR_TASK only takes effect alongside NEW_TASK.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(it);
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__thankyouscreen);
        // On API 23 and later, the light-status-bar flag is also set so status icons draw dark.
        // Lollipop devices below that only get the colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.smalltxtcolor,getTheme()));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.smalltxtcolor));
        }
        prefs = new PrefsStore(this);
        userNameView = findViewById(R.id.username);
        try {
            String nickname = prefs.getString("nickname");
            // An empty nickname falls back to the first and last names joined by one space. Any
            // exception from these lookups leaves the layout's own text in place.
            if (nickname.isEmpty()) {
                String first_name = prefs.getString(AppUtils.userFirstNameKey);
                Log.e("first_name", first_name);
                String last_name = prefs.getString(AppUtils.userLastNameKey);
                userNameView.setText(first_name + " " + last_name);
            } else {
                userNameView.setText(nickname);
            }
        } catch (Exception e) {
        }
        progressBar = findViewById(R.id.bprogressbar);

        try {
            // screenName stays null when the activity was started without extras.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null)
                screenName = bundle.getString("screen");
        } catch (Exception e) {
        }
        progressBar.setProgress(140);
        customizeButton = findViewById(R.id.btncostomize);
        customizeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the reward flag, the button opens PremiumScreen. With the flag, it opens
                // Activity_Thankyouscreen2 using CLEAR_TOP. Both branches slide left and finish
                // this screen.
                if (!prefs.getBoolean(AppUtils.fReward54GivenKey)) {
                    Intent it = new Intent(Activity_Thankyouscreen.this, PremiumScreen.class);
                    it.putExtra("screen", screenName);
                    startActivity(it);
                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                    finish();
                } else {
                    Intent it = new Intent(Activity_Thankyouscreen.this, Activity_Thankyouscreen2.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    it.putExtra("screen", screenName);
                    startActivity(it);
                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                    finish();
                }
            }
        });
    }
}
