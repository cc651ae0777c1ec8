package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Customplan.customdesign.Customplan1Activity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

/**
 * The custom-plan category pager: one page that opens the exercise catalogue, for the plan "pname"
 * when the screen was opened to edit one.
 */
public class CategoryPagerAdapter extends FragmentPagerAdapter {
    public boolean update;
    public String planName;

    public CategoryPagerAdapter(FragmentManager fm, boolean update, String planName) {
        super(fm);
        this.update = update;
        this.planName = planName;
    }

    @Override
    public Fragment getItem(int position) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putBoolean("update", update);
        args.putString("pname", planName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return 1;
    }

    public static class CategoryFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setGravity(Gravity.CENTER);
            view.setText(R.string.customize_plan);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), Customplan1Activity.class);
                    if (getArguments() != null && getArguments().getBoolean("update")) {
                        intent.putExtra("pname", getArguments().getString("pname"));
                    }
                    startActivity(intent);
                }
            });
            return view;
        }
    }
}
