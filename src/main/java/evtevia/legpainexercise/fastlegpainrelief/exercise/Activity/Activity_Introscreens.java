/*
 * Runs a four-page introduction in a ViewPager. Each page is an IntroFragment built for an index
 * from 0 to 3 and kept in the fragments list that the adapter serves from. A dot indicator follows
 * the selected page, and the next button reads "CONTINUE" on the last page and "NEXT" elsewhere.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.util.ArrayList;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import unnamed.IntroFragment;

public class Activity_Introscreens extends AppCompatActivity {

    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The light status bar flag exists only from API 23. It replaces the decor view's
        // visibility flags rather than adding to them.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }
        setContentView(R.layout.layout_introscreen);

        viewPager = findViewById(R.id.viewPager);
        final TextView skip = findViewById(R.id.tvskip);
        final TextView next = findViewById(R.id.tvnxt);
        final PageIndicatorView pageIndicatorView = findViewById(R.id.pageIndicatorView);


        // Indexes must stay 0 to 3 and in order, since the adapter returns list positions and
        // onPageSelected treats position 3 as the last page.
        fragments.add(IntroFragment.newInstance(0));
        fragments.add(IntroFragment.newInstance(1));
        fragments.add(IntroFragment.newInstance(2));
        fragments.add(IntroFragment.newInstance(3));

        viewPager.setAdapter(new IntroPagerAdapter(getSupportFragmentManager()));

        // Taking the count from the list keeps the dots in step with getCount.
        pageIndicatorView.setCount(fragments.size());
        viewPager.setCurrentItem(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                pageIndicatorView.setSelection(position);
                viewPager.setCurrentItem(position);
                if (position == 3) {
                    next.setText("CONTINUE");
                } else {
                    next.setText("NEXT");
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Advances one page; on the last page the target becomes 4, which ViewPager clamps
                // to the last index, so the tap has no effect.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        });

        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


    }


    @SuppressLint("WrongConstant")
    public class IntroPagerAdapter extends FragmentPagerAdapter {
        public IntroPagerAdapter(FragmentManager fm) {

            // The value 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
            // the visible page is resumed while its neighbours stay started. Passing the literal
            // instead of the constant is what the WrongConstant suppression covers.
            super(fm, 1);
        }

        @Override
        public int getCount() {
            // Pages come straight from the outer fragments list, so adding to it before setAdapter
            // is what defines the pages.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public String getPageTitle(int position) {
            return titles.get(position);
        }
    }


}
