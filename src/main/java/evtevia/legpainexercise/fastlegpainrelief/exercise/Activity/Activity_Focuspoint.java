/*
 * Shows four focus-area buttons and highlights whichever one is tapped. onCreate colors the status
 * bar, binds the buttons and sends each tap to selectFocus with a fixed position from 0 to 3.
 * selectFocus restyles all four buttons so the tapped one looks selected and the other three look
 * unselected. No button looks selected until the first tap.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import androidx.appcompat.app.AppCompatActivity;

public class Activity_Focuspoint extends AppCompatActivity {
    /**
     * Positions 0 to 3 in selectFocus refer to these fields in order, not to the view ids.
     */
    public Button btnFocus01,btnFocus02,btnFocus03,btnFocus04;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarColor exists only from API 21. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed
        // for the window to draw that color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(R.color.scolor2));
        }
        setContentView(R.layout.layout_focus);
        // The view ids do not follow position order: textView3 is position 0, textView6 is 1,
        // textView5 is 2 and textView4 is 3.
        btnFocus01 = (Button)findViewById(R.id.textView3);
        btnFocus02 = (Button)findViewById(R.id.textView6);
        btnFocus03 = (Button)findViewById(R.id.textView5);
        btnFocus04 =(Button)findViewById(R.id.textView4);
        btnFocus01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectFocus(0);
            }
        });
        btnFocus02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectFocus(1);

            }
        });
        btnFocus03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectFocus(2);

            }
        });
        btnFocus04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectFocus(3);

            }
        });

    }
    /**
     * Sets every button on each call. The button at position gets focuselect with white text, and
     * the rest get focusunselect with tbtncolor text. A position outside 0 to 3 changes nothing.
     * The choice lives only in these view styles and is not stored anywhere.
     */
    public void selectFocus(int position) {
        if (position==0){
            btnFocus01.setTextColor(Color.WHITE);
            btnFocus01.setBackgroundResource(R.drawable.focuselect);
            btnFocus02.setBackgroundResource(R.drawable.focusunselect);
            btnFocus02.setTextColor(getResources().getColor(R.color.tbtncolor));
            btnFocus03.setBackgroundResource(R.drawable.focusunselect);
            btnFocus03.setTextColor(getResources().getColor(R.color.tbtncolor));
            btnFocus04.setBackgroundResource(R.drawable.focusunselect);
            btnFocus04.setTextColor(getResources().getColor(R.color.tbtncolor));
        }
        else if (position==1){
            btnFocus01.setBackgroundResource(R.drawable.focusunselect);
            btnFocus01.setTextColor(getResources().getColor(R.color.tbtncolor));
            btnFocus02.setTextColor(Color.WHITE);
            btnFocus02.setBackgroundResource(R.drawable.focuselect);
            btnFocus03.setBackgroundResource(R.drawable.focusunselect);
            btnFocus03.setTextColor(getResources().getColor(R.color.tbtncolor));
            btnFocus04.setBackgroundResource(R.drawable.focusunselect);
            btnFocus04.setTextColor(getResources().getColor(R.color.tbtncolor));
        }
        else if (position==2){
            btnFocus01.setBackgroundResource(R.drawable.focusunselect);
            btnFocus01.setTextColor(getResources().getColor(R.color.tbtncolor));
            btnFocus02.setBackgroundResource(R.drawable.focusunselect);
            btnFocus02.setTextColor(getResources().getColor(R.color.tbtncolor));
            btnFocus03.setTextColor(Color.WHITE);
            btnFocus03.setBackgroundResource(R.drawable.focuselect);
            btnFocus04.setBackgroundResource(R.drawable.focusunselect);
            btnFocus04.setTextColor(getResources().getColor(R.color.tbtncolor));
        }
        else if (position==3){
            // This branch touches the buttons in a different order, but each still gets exactly
            // one style, so the result follows the same pattern as the other branches.
            btnFocus01.setBackgroundResource(R.drawable.focusunselect);
            btnFocus01.setTextColor(getResources().getColor(R.color.tbtncolor));
            btnFocus04.setTextColor(Color.WHITE);
            btnFocus04.setBackgroundResource(R.drawable.focuselect);
            btnFocus03.setBackgroundResource(R.drawable.focusunselect);
            btnFocus03.setTextColor(getResources().getColor(R.color.tbtncolor));
            btnFocus02.setBackgroundResource(R.drawable.focusunselect);
            btnFocus02.setTextColor(getResources().getColor(R.color.tbtncolor));
        }
    }
}
