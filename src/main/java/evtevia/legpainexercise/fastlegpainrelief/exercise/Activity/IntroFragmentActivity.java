/*
 * Shows the intro screen by inflating the activity_intro_fragment layout in onCreate; the class
 * adds no behaviour of its own beyond that.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.os.Bundle;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import androidx.appcompat.app.AppCompatActivity;

public class IntroFragmentActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_fragment);
    }
}
