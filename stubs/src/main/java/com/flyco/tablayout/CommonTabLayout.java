// Stand-in for FlycoTabLayout's CommonTabLayout (not served as a jar here): a row of icon+title tabs built from CustomTabEntity data, showing the current tab's selected icon.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends FrameLayout {

    private final LinearLayout row;
    private final List<CustomTabEntity> tabs = new ArrayList<>();
    private int currentTab;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * An empty list is accepted here and just leaves no tabs, whereas FlycoTabLayout throws an
     * IllegalStateException for a null or empty tab list; a null list fails at addAll.
     */
    public void setTabData(ArrayList<? extends CustomTabEntity> tabEntities) {
        tabs.clear();
        tabs.addAll(tabEntities);
        row.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.addView(new ImageView(getContext()));
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(tabs.get(i).getTabTitle());
            cell.addView(title);
            cell.setOnClickListener(v -> setCurrentTab(index));
            row.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        setCurrentTab(Math.min(currentTab, Math.max(0, tabs.size() - 1)));
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        for (int i = 0; i < row.getChildCount(); i++) {
            boolean on = i == currentTab;
            LinearLayout cell = (LinearLayout) row.getChildAt(i);
            int icon = on ? tabs.get(i).getTabSelectedIcon() : tabs.get(i).getTabUnselectedIcon();
            ImageView image = (ImageView) cell.getChildAt(0);
            if (icon != 0) {
                image.setImageResource(icon);
            }
            image.setVisibility(icon != 0 ? VISIBLE : GONE);
            cell.setSelected(on);
            cell.setAlpha(on ? 1f : 0.6f);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabs.size();
    }
}
