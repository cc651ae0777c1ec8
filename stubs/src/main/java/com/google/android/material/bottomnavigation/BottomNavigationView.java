// Stand-in for Material Components BottomNavigationView (not served as a jar here): inflates its menu (app:menu), shows one icon+title item per entry and reports taps to its listener.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomNavigationView extends FrameLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private final LinearLayout itemBar;
    private OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
        itemBar = new LinearLayout(context);
        itemBar.setOrientation(LinearLayout.HORIZONTAL);
        addView(itemBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("menu".equals(attrs.getAttributeName(i))) {
                    int res = attrs.getAttributeResourceValue(i, 0);
                    if (res != 0) {
                        inflateMenu(res);
                    }
                }
            }
        }
    }

    /**
     * Takes any number of items and checks the first one; Material's menu throws
     * IllegalArgumentException once it gets more than five items.
     */
    public void inflateMenu(int resId) {
        new MenuInflater(getContext()).inflate(resId, menu);
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setCheckable(true).setChecked(i == 0);
        }
        buildItemViews();
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedItemId() {
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isChecked()) {
                return menu.getItem(i).getItemId();
            }
        }
        return 0;
    }

    public void setSelectedItemId(int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item != null) {
            select(item);
        }
    }

    private void select(MenuItem item) {
        if (listener == null || listener.onNavigationItemSelected(item) || item.isChecked()) {
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setChecked(menu.getItem(i) == item);
            }
        }
        refreshItemViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rebuilds the cells only when the item count differs, so a changed title or icon on a
        // menu item keeps its old cell; Material's view picks up such menu changes.
        if (itemBar.getChildCount() != menu.size()) {
            buildItemViews();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void buildItemViews() {
        itemBar.removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(item.getIcon());
            TextView title = new TextView(getContext());
            title.setText(item.getTitle());
            title.setGravity(Gravity.CENTER);
            cell.addView(icon);
            cell.addView(title);
            cell.setOnClickListener(v -> select(item));
            itemBar.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        refreshItemViews();
    }

    /**
     * The checked cell is marked only by its selected state and full alpha, the others by 0.6
     * alpha; no icon or text tint is applied as Material does.
     */
    private void refreshItemViews() {
        for (int i = 0; i < itemBar.getChildCount() && i < menu.size(); i++) {
            boolean checked = menu.getItem(i).isChecked();
            itemBar.getChildAt(i).setSelected(checked);
            itemBar.getChildAt(i).setAlpha(checked ? 1f : 0.6f);
        }
    }
}
