/*
 * Builds its layout in code: a chart 180 dp tall above a vertical history list. Each onResume
 * opens DietDataHelper and reads the progress list twice, once for the chart and once for a new
 * ProgressAdapter. It then closes the helper, so coming back to the tab shows fresh data.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The progress tab of the legacy home: the chart of the last seven days above the workout
 * history.
 */
public class ProgressFragment extends Fragment {
    public DrawerLayout drawerLayout;
    public ChartFragment.ChartView chartView;
    public RecyclerView historyView;

    /**
     * Used by the system to re-create the fragment; drawerLayout then stays null, because
     * newInstance is not called.
     */
    public ProgressFragment() {
    }

    public static ProgressFragment newInstance(DrawerLayout drawerLayout) {
        ProgressFragment fragment = new ProgressFragment();
        fragment.drawerLayout = drawerLayout;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        chartView = new ChartFragment.ChartView(getContext());
        root.addView(chartView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (180 * getResources().getDisplayMetrics().density)));
        historyView = new RecyclerView(getContext());
        // Reverse layout draws the list's last item at the top.
        historyView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true));
        root.addView(historyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        DietDataHelper history = new DietDataHelper(getContext());
        chartView.load(history.getProgressList());
        historyView.setAdapter(new ProgressAdapter(getContext(), history.getProgressList()));
        history.close();
    }
}
