package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

/**
 * First-run entry: the welcome screen whose button opens the login screen with isFrom "Intro".
 */
public class Activity_introductionfirst extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introductionfirst);
        findViewById(R.id.btngetstarted).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Activity_introductionfirst.this, Activity_LoginScreen.class);
                intent.putExtra("isFrom", "Intro");
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                finish();
            }
        });
    }
}
