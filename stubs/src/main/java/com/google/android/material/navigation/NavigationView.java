// Stand-in for Material Components NavigationView (not served as a jar here): shows its header layouts (app:headerLayout) and menu rows (app:menu) and reports row taps to its listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

public class NavigationView extends FrameLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private final LinearLayout headers;
    private final LinearLayout rows;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        headers = new LinearLayout(context);
        headers.setOrientation(LinearLayout.VERTICAL);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        content.addView(headers);
        content.addView(rows);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(content);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                int res = attrs.getAttributeResourceValue(i, 0);
                if (res == 0) {
                    continue;
                }
                if ("headerLayout".equals(attrs.getAttributeName(i))) {
                    inflateHeaderView(res);
                } else if ("menu".equals(attrs.getAttributeName(i))) {
                    inflateMenu(res);
                }
            }
        }
    }

    public void inflateMenu(int resId) {
        new MenuInflater(getContext()).inflate(resId, menu);
        buildRows();
    }

    public Menu getMenu() {
        return menu;
    }

    public View inflateHeaderView(int layoutRes) {
        View header = LayoutInflater.from(getContext()).inflate(layoutRes, headers, false);
        headers.addView(header);
        return header;
    }

    public int getHeaderCount() {
        return headers.getChildCount();
    }

    public View getHeaderView(int index) {
        return headers.getChildAt(index);
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Rows are built only from inflateMenu, so a later setVisible, setTitle or setIcon on a menu
     * item leaves the rows as they were; Material's NavigationView updates them.
     */
    private void buildRows() {
        rows.removeAllViews();
        addRows(menu);
    }

    private void addRows(Menu source) {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        for (int i = 0; i < source.size(); i++) {
            final MenuItem item = source.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            row.setCompoundDrawablePadding(pad);
            row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
            rows.addView(row);
            // A sub-menu's title becomes a dimmed row that takes no taps, followed by its items at
            // the same indent, where Material shows a subheader.
            if (item.hasSubMenu()) {
                row.setAlpha(0.6f);
                addRows(item.getSubMenu());
            } else {
                row.setOnClickListener(v -> select(item));
            }
        }
    }

    /**
     * Checks the item, but no row shows the checked state, unlike Material, which highlights the
     * checked row.
     */
    private void select(MenuItem item) {
        if (listener != null && listener.onNavigationItemSelected(item) && item.isCheckable()) {
            item.setChecked(true);
        }
    }
}
