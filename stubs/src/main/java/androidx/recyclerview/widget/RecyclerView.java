// Stand-in for AndroidX RecyclerView (not served as a jar here): a ViewGroup that creates and binds one item view per adapter position (no recycling), lets its LayoutManager measure and place them, and scrolls along the layout manager's axis.
package androidx.recyclerview.widget;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewRootImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int INVALID_TYPE = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final ArrayList<ViewHolder> mHolders = new ArrayList<>();
    private final ArrayList<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final ArrayList<OnItemTouchListener> mItemTouchListeners = new ArrayList<>();
    private OnItemTouchListener mActiveItemTouchListener;
    private boolean mDirty;
    private boolean mInMeasure;
    private boolean mHasFixedSize;
    private boolean mLaidOut;
    private int mPendingScrollPosition = NO_POSITION;
    private int mMaxScrollX;
    private int mMaxScrollY;
    private int mScrollState = SCROLL_STATE_IDLE;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private int mDownScrollX;
    private int mDownScrollY;
    private boolean mDragging;
    int mLastWidthSpec;
    int mLastHeightSpec;
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            markDirty();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            markDirty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            markDirty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            markDirty();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            markDirty();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            // As on Android, views are touched only from the thread that made them.
            throw new ViewRootImpl.CalledFromWrongThreadException("Only the original thread that created a view hierarchy can touch its views.");
        }
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            for (ViewHolder holder : mHolders) mAdapter.onViewRecycled(holder);
            mAdapter.onDetachedFromRecyclerView(this);
        }
        mHolders.clear();
        removeAllViews();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            adapter.onAttachedToRecyclerView(this);
        }
        markDirty();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layout == mLayout) return;
        if (layout != null && layout.mRecyclerView != null) {
            throw new IllegalArgumentException("LayoutManager " + layout + " is already attached to a RecyclerView");
        }
        if (mLayout != null) mLayout.mRecyclerView = null;
        mLayout = layout;
        if (layout != null) layout.mRecyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // The flag is only stored and is never read by this stub. In the real RecyclerView, a
        // fixed size lets adapter changes skip a full requestLayout.
        mHasFixedSize = hasFixedSize;
    }

    public boolean hasFixedSize() {
        return mHasFixedSize;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        mScrollListeners.remove(listener);
    }

    public void clearOnScrollListeners() {
        mScrollListeners.clear();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        mItemTouchListeners.add(listener);
    }

    public void removeOnItemTouchListener(OnItemTouchListener listener) {
        mItemTouchListeners.remove(listener);
        if (mActiveItemTouchListener == listener) mActiveItemTouchListener = null;
    }

    public int getScrollState() {
        return mScrollState;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        consumePendingUpdates();
        // After the rebind, every adapter position has an attached holder, so any in-range
        // position returns one. The real class returns null for positions with no attached view or
        // while adapter updates are pending.
        return position >= 0 && position < mHolders.size() ? mHolders.get(position) : null;
    }

    public ViewHolder findViewHolderForLayoutPosition(int position) {
        return findViewHolderForAdapterPosition(position);
    }

    public ViewHolder getChildViewHolder(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof LayoutParams ? ((LayoutParams) lp).mViewHolder : null;
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float cx = x + getScrollX();
            float cy = y + getScrollY();
            if (cx >= child.getLeft() && cx <= child.getRight() && cy >= child.getTop() && cy <= child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    public void scrollToPosition(int position) {
        // This stub handles the scroll itself, and its LayoutManager.scrollToPosition calls back
        // into it. The real RecyclerView does the reverse and delegates to the LayoutManager.
        if (mDirty || !mLaidOut || isLayoutRequested()) {
            mPendingScrollPosition = position;
            requestLayout();
        } else {
            applyScrollToPosition(position);
        }
    }

    public void smoothScrollToPosition(int position) {
        setScrollState(SCROLL_STATE_SETTLING);
        // The scroll jumps at once and fires SETTLING then IDLE synchronously. The real class
        // animates through the LayoutManager and reports IDLE only when the animation ends.
        scrollToPosition(position);
        setScrollState(SCROLL_STATE_IDLE);
    }

    @Override
    public void scrollBy(int x, int y) {
        applyScroll(getScrollX() + x, getScrollY() + y);
    }

    /**
     * Every adapter notification ends up here, whatever its range, and later rebinds all items.
     * The real class rebinds only the affected positions and can animate the change.
     */
    void markDirty() {
        mDirty = true;
        requestLayout();
        invalidate();
    }

    private void consumePendingUpdates() {
        for (int guard = 0; mDirty && guard < 5; guard++) {
            mDirty = false;
            populate();
        }
    }

    @SuppressWarnings("unchecked")
    private void populate() {
        Adapter adapter = mAdapter;
        int count = adapter != null ? adapter.getItemCount() : 0;
        for (int position = 0; position < count; position++) {
            int type = adapter.getItemViewType(position);
            ViewHolder holder = position < mHolders.size() ? mHolders.get(position) : null;
            if (holder == null || holder.mItemViewType != type) {
                ViewHolder fresh = adapter.createViewHolder(this, type);
                if (holder != null) {
                    removeViewInLayout(holder.itemView);
                    adapter.onViewRecycled(holder);
                    mHolders.set(position, fresh);
                } else {
                    mHolders.add(fresh);
                }
                addViewInLayout(fresh.itemView, position, layoutParamsFor(fresh), true);
                holder = fresh;
            }
            adapter.bindViewHolder(holder, position);
            layoutParamsFor(holder).mViewHolder = holder;
        }
        while (mHolders.size() > count) {
            ViewHolder holder = mHolders.remove(mHolders.size() - 1);
            removeViewInLayout(holder.itemView);
            holder.mPosition = NO_POSITION;
            if (adapter != null) adapter.onViewRecycled(holder);
        }
        if (!mInMeasure) {
            requestLayout();
            invalidate();
        }
    }

    private LayoutParams layoutParamsFor(ViewHolder holder) {
        ViewGroup.LayoutParams p = holder.itemView.getLayoutParams();
        LayoutParams lp;
        if (p instanceof LayoutParams) {
            lp = (LayoutParams) p;
        } else {
            lp = p == null ? (LayoutParams) generateDefaultLayoutParams() : (LayoutParams) generateLayoutParams(p);
            holder.itemView.setLayoutParams(lp);
        }
        lp.mViewHolder = holder;
        return lp;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return mLayout != null ? mLayout.generateDefaultLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) return new LayoutParams((MarginLayoutParams) p);
        return new LayoutParams(p);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        mInMeasure = true;
        try {
            consumePendingUpdates();
        } finally {
            mInMeasure = false;
        }
        mLastWidthSpec = widthSpec;
        mLastHeightSpec = heightSpec;
        int[] size = mLayout != null ? mLayout.onMeasureItems(this, widthSpec, heightSpec)
                : measureLines(VERTICAL, 1, widthSpec, heightSpec);
        setMeasuredDimension(resolveSize(size[0], widthSpec), resolveSize(size[1], heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mDirty) {
            measure(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY));
        }
        boolean reverse = false;
        if (mLayout != null) {
            mLayout.onLayoutItems(this);
            reverse = mLayout instanceof LinearLayoutManager && ((LinearLayoutManager) mLayout).getReverseLayout();
        } else {
            layoutLines(VERTICAL, 1, false);
        }
        int right = 0;
        int bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            right = Math.max(right, child.getRight() + lp.rightMargin);
            bottom = Math.max(bottom, child.getBottom() + lp.bottomMargin);
        }
        mMaxScrollX = canScrollX() ? Math.max(0, right + getPaddingRight() - getWidth()) : 0;
        mMaxScrollY = canScrollY() ? Math.max(0, bottom + getPaddingBottom() - getHeight()) : 0;
        boolean first = !mLaidOut;
        mLaidOut = true;
        if (mPendingScrollPosition != NO_POSITION) {
            int position = mPendingScrollPosition;
            mPendingScrollPosition = NO_POSITION;
            applyScrollToPosition(position);
        } else if (first && reverse) {
            applyScroll(mMaxScrollX, mMaxScrollY);
        } else {
            applyScroll(getScrollX(), getScrollY());
        }
    }

    private boolean canScrollX() {
        return mLayout != null && mLayout.canScrollHorizontally();
    }

    private boolean canScrollY() {
        return mLayout == null || mLayout.canScrollVertically();
    }

    private void applyScrollToPosition(int position) {
        if (position < 0 || position >= mHolders.size()) return;
        View child = mHolders.get(position).itemView;
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        if (canScrollX()) {
            applyScroll(child.getLeft() - lp.leftMargin - getPaddingLeft(), 0);
        } else {
            applyScroll(0, child.getTop() - lp.topMargin - getPaddingTop());
        }
    }

    private void applyScroll(int x, int y) {
        x = Math.max(0, Math.min(x, mMaxScrollX));
        y = Math.max(0, Math.min(y, mMaxScrollY));
        int dx = x - getScrollX();
        int dy = y - getScrollY();
        if (dx == 0 && dy == 0) return;
        super.scrollTo(x, y);
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) listener.onScrolled(this, dx, dy);
    }

    private void setScrollState(int state) {
        if (state == mScrollState) return;
        mScrollState = state;
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) listener.onScrollStateChanged(this, state);
    }

    @Override
    protected int computeVerticalScrollRange() {
        return getHeight() + mMaxScrollY;
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return getWidth() + mMaxScrollX;
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return getScrollX();
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        return getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) mActiveItemTouchListener = null;
        if (mActiveItemTouchListener == null) {
            for (OnItemTouchListener listener : mItemTouchListeners) {
                if (listener.onInterceptTouchEvent(this, e)) {
                    mActiveItemTouchListener = listener;
                    return true;
                }
            }
        } else {
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            startTouch(e);
        } else if (action == MotionEvent.ACTION_MOVE) {
            checkStartDrag(e);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mDragging = false;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (mActiveItemTouchListener != null) {
            mActiveItemTouchListener.onTouchEvent(this, e);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) mActiveItemTouchListener = null;
            return true;
        }
        if (mMaxScrollX == 0 && mMaxScrollY == 0) return false;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startTouch(e);
                return true;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(e);
                if (mDragging) {
                    applyScroll(mDownScrollX - (int) (e.getX() - mDownX), mDownScrollY - (int) (e.getY() - mDownY));
                }
                return true;
            // Releasing a drag stops the scroll dead, with no fling. The state goes straight from
            // DRAGGING to IDLE, not through SETTLING as in the real class.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                setScrollState(SCROLL_STATE_IDLE);
                return true;
            default:
                return true;
        }
    }

    private void startTouch(MotionEvent e) {
        mDownX = e.getX();
        mDownY = e.getY();
        mDownScrollX = getScrollX();
        mDownScrollY = getScrollY();
        mDragging = false;
    }

    private void checkStartDrag(MotionEvent e) {
        if (mDragging) return;
        float dx = Math.abs(e.getX() - mDownX);
        float dy = Math.abs(e.getY() - mDownY);
        if ((mMaxScrollX > 0 && dx > mTouchSlop && dx > dy) || (mMaxScrollY > 0 && dy > mTouchSlop && dy > dx)) {
            mDragging = true;
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            setScrollState(SCROLL_STATE_DRAGGING);
        }
    }

    // Shared by the layout managers: lines (rows when VERTICAL, columns when HORIZONTAL) of `span` equal cells.
    int[] measureLines(int orientation, int span, int widthSpec, int heightSpec) {
        boolean vertical = orientation == VERTICAL;
        int padCross = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int padMain = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossAvail = Math.max(0, MeasureSpec.getSize(crossSpec) - padCross);
        int crossMode = MeasureSpec.getMode(crossSpec);
        int mainAvail = Math.max(0, MeasureSpec.getSize(mainSpec) - padMain);
        int mainMode = MeasureSpec.getMode(mainSpec);
        int main = 0;
        int cross = 0;
        int count = getChildCount();
        for (int start = 0; start < count; start += span) {
            int line = 0;
            int lineCross = 0;
            for (int k = 0; k < span && start + k < count; k++) {
                View child = getChildAt(start + k);
                if (child.getVisibility() == GONE) continue;
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int crossMargins = vertical ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
                int mainMargins = vertical ? lp.topMargin + lp.bottomMargin : lp.leftMargin + lp.rightMargin;
                int cell = span == 1 ? crossAvail : crossAvail * (k + 1) / span - crossAvail * k / span;
                int cellMode = span == 1 || crossMode == MeasureSpec.UNSPECIFIED ? crossMode : MeasureSpec.EXACTLY;
                int cs = childSpec(cell, cellMode, crossMargins, vertical ? lp.width : lp.height, false);
                int ms = childSpec(mainAvail, mainMode, mainMargins, vertical ? lp.height : lp.width, true);
                if (vertical) {
                    child.measure(cs, ms);
                } else {
                    child.measure(ms, cs);
                }
                line = Math.max(line, (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth()) + mainMargins);
                lineCross += (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + crossMargins;
            }
            main += line;
            cross = Math.max(cross, lineCross);
        }
        return vertical ? new int[]{cross + padCross, main + padMain} : new int[]{main + padMain, cross + padCross};
    }

    void layoutLines(int orientation, int span, boolean reverse) {
        boolean vertical = orientation == VERTICAL;
        int crossStart = vertical ? getPaddingLeft() : getPaddingTop();
        int crossAvail = vertical ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        int mainStart = vertical ? getPaddingTop() : getPaddingLeft();
        int mainViewport = vertical ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int lines = (count + span - 1) / span;
        int[] lineSize = new int[lines];
        int total = 0;
        for (int line = 0; line < lines; line++) {
            for (int i = line * span; i < Math.min(count, (line + 1) * span); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) continue;
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int size = vertical ? child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
                        : child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                lineSize[line] = Math.max(lineSize[line], size);
            }
            total += lineSize[line];
        }
        int pos = mainStart + (reverse ? Math.max(0, mainViewport - total) : 0);
        for (int j = 0; j < lines; j++) {
            int line = reverse ? lines - 1 - j : j;
            for (int k = 0; k < span && line * span + k < count; k++) {
                View child = getChildAt(line * span + k);
                if (child.getVisibility() == GONE) continue;
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int c0 = crossStart + (span == 1 ? 0 : crossAvail * k / span) + (vertical ? lp.leftMargin : lp.topMargin);
                int m0 = pos + (vertical ? lp.topMargin : lp.leftMargin);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                if (vertical) {
                    child.layout(c0, m0, c0 + w, m0 + h);
                } else {
                    child.layout(m0, c0, m0 + w, c0 + h);
                }
            }
            pos += lineSize[line];
        }
    }

    static int childSpec(int avail, int mode, int margins, int dimension, boolean scrollAxis) {
        int size = Math.max(0, avail - margins);
        if (dimension >= 0) return MeasureSpec.makeMeasureSpec(dimension, MeasureSpec.EXACTLY);
        if (scrollAxis) {
            if (dimension == LayoutParams.MATCH_PARENT && mode != MeasureSpec.UNSPECIFIED) {
                return MeasureSpec.makeMeasureSpec(size, mode);
            }
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (dimension == LayoutParams.MATCH_PARENT && mode == MeasureSpec.EXACTLY) {
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        ViewHolder mViewHolder;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType = INVALID_TYPE;
        long mItemId = NO_ID;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mPosition;
        }

        public final int getLayoutPosition() {
            // The layout position equals the adapter position here. The real class can tell them
            // apart while adapter updates are pending before the next layout.
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        public final long getItemId() {
            return mItemId;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{" + Integer.toHexString(hashCode()) + " position=" + mPosition + "}";
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> mObservers = new ArrayList<>();
        private boolean mHasStableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void setHasStableIds(boolean hasStableIds) {
            if (!mObservers.isEmpty()) {
                throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
            }
            mHasStableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return mHasStableIds;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created.");
            }
            holder.mItemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.mPosition = position;
            if (mHasStableIds) holder.mItemId = getItemId(position);
            // Payloads are always empty here, even after notifyItemChanged(position, payload). The
            // real class can pass the queued payloads on to onBindViewHolder.
            onBindViewHolder(holder, position, Collections.emptyList());
        }

        public void onViewRecycled(VH holder) {
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.remove(observer);
        }

        public final boolean hasObservers() {
            return !mObservers.isEmpty();
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) o.onChanged();
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemChanged(int position, Object payload) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) o.onItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) o.onItemRangeChanged(positionStart, itemCount);
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) o.onItemRangeInserted(positionStart, itemCount);
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) o.onItemRangeRemoved(positionStart, itemCount);
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) o.onItemRangeMoved(fromPosition, toPosition, 1);
        }
    }

    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        public abstract LayoutParams generateDefaultLayoutParams();

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        public void scrollToPosition(int position) {
            if (mRecyclerView != null) mRecyclerView.scrollToPosition(position);
        }

        public void requestLayout() {
            if (mRecyclerView != null) mRecyclerView.requestLayout();
        }

        public int getChildCount() {
            return mRecyclerView != null ? mRecyclerView.getChildCount() : 0;
        }

        public View getChildAt(int index) {
            return mRecyclerView != null ? mRecyclerView.getChildAt(index) : null;
        }

        public int getItemCount() {
            Adapter adapter = mRecyclerView != null ? mRecyclerView.getAdapter() : null;
            return adapter != null ? adapter.getItemCount() : 0;
        }

        public int getWidth() {
            return mRecyclerView != null ? mRecyclerView.getWidth() : 0;
        }

        public int getHeight() {
            return mRecyclerView != null ? mRecyclerView.getHeight() : 0;
        }

        public int getPaddingLeft() {
            return mRecyclerView != null ? mRecyclerView.getPaddingLeft() : 0;
        }

        public int getPaddingTop() {
            return mRecyclerView != null ? mRecyclerView.getPaddingTop() : 0;
        }

        public int getPaddingRight() {
            return mRecyclerView != null ? mRecyclerView.getPaddingRight() : 0;
        }

        public int getPaddingBottom() {
            return mRecyclerView != null ? mRecyclerView.getPaddingBottom() : 0;
        }

        // Measures a child against the RecyclerView's current measure specs, unbounded along the scroll axis.
        public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
            // No item-decoration insets are added, unlike in the real method, because this stub
            // has no ItemDecoration support.
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            RecyclerView rv = mRecyclerView;
            int ws = childSpec(MeasureSpec.getSize(rv.mLastWidthSpec) - rv.getPaddingLeft() - rv.getPaddingRight() - widthUsed,
                    MeasureSpec.getMode(rv.mLastWidthSpec), lp.leftMargin + lp.rightMargin, lp.width, canScrollHorizontally());
            int hs = childSpec(MeasureSpec.getSize(rv.mLastHeightSpec) - rv.getPaddingTop() - rv.getPaddingBottom() - heightUsed,
                    MeasureSpec.getMode(rv.mLastHeightSpec), lp.topMargin + lp.bottomMargin, lp.height, canScrollVertically());
            child.measure(ws, hs);
        }

        public void layoutDecorated(View child, int left, int top, int right, int bottom) {
            child.layout(left, top, right, bottom);
        }

        // Stand-in hook: measure every item view; returns the wanted {width, height} including padding.
        public int[] onMeasureItems(RecyclerView recyclerView, int widthSpec, int heightSpec) {
            return recyclerView.measureLines(VERTICAL, 1, widthSpec, heightSpec);
        }

        // Stand-in hook: place every item view (content coordinates; the RecyclerView scrolls over them).
        public void onLayoutItems(RecyclerView recyclerView) {
            recyclerView.layoutLines(VERTICAL, 1, false);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        /**
         * This stub never calls this method, because requestDisallowInterceptTouchEvent is not
         * forwarded to item touch listeners as it is in the real class.
         */
        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }
}
