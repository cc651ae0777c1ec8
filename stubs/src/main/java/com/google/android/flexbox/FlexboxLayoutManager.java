// Stand-in for Flexbox's FlexboxLayoutManager (not served as a jar here): lays a RecyclerView's items out in rows that wrap to the next line when full, starting at the left (ROW, FLEX_START).
package com.google.android.flexbox;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int flexDirection = FlexDirection.ROW;
    private int justifyContent = JustifyContent.FLEX_START;

    public FlexboxLayoutManager(Context context) {
    }

    /**
     * The direction is stored but never read by flow, so items always run left to right in
     * wrapping rows, unlike Flexbox, which honours the other directions.
     */
    public void setFlexDirection(int flexDirection) {
        this.flexDirection = flexDirection;
        requestLayout();
    }

    public int getFlexDirection() {
        return flexDirection;
    }

    /**
     * Like the direction, this value is ignored by layout, so rows always start at the left edge
     * whatever justification is set.
     */
    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    public int getJustifyContent() {
        return justifyContent;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int[] onMeasureItems(RecyclerView recyclerView, int widthSpec, int heightSpec) {
        int padX = recyclerView.getPaddingLeft() + recyclerView.getPaddingRight();
        int padY = recyclerView.getPaddingTop() + recyclerView.getPaddingBottom();
        int avail = View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : View.MeasureSpec.getSize(widthSpec) - padX;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                measureChildWithMargins(child, 0, 0);
            }
        }
        int[] extent = flow(recyclerView, avail, 0, 0, false);
        return new int[]{extent[0] + padX, extent[1] + padY};
    }

    @Override
    public void onLayoutItems(RecyclerView recyclerView) {
        int avail = recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
        flow(recyclerView, avail, recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), true);
    }

    // Walks the items row by row; places them when layout is true. Returns {widest row, total height}.
    private int[] flow(RecyclerView rv, int avail, int left, int top, boolean layout) {
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int widest = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > 0 && x + w > avail) {
                y += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            if (layout) {
                int cl = left + x + lp.leftMargin;
                int ct = top + y + lp.topMargin;
                layoutDecorated(child, cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            }
            x += w;
            lineHeight = Math.max(lineHeight, h);
            widest = Math.max(widest, x);
        }
        return new int[]{widest, y + lineHeight};
    }
}
