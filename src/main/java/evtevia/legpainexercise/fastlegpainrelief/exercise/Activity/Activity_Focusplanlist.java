/*
 * Shows the activity__focusplanlist2 layout and adds no listeners or data of its own.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.os.Bundle;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import androidx.appcompat.app.AppCompatActivity;

public class Activity_Focusplanlist extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__focusplanlist2);
    }
}
