// Stand-in for AndroidX ItemTouchHelper (not served as a jar here): after startDrag, moving the pointer over another item asks the Callback to move the dragged item there; lifting ends the drag.
package androidx.recyclerview.widget;

import android.view.MotionEvent;
import android.view.View;

public class ItemTouchHelper {
    public static final int UP = 1;
    public static final int DOWN = 1 << 1;
    public static final int LEFT = 1 << 2;
    public static final int RIGHT = 1 << 3;
    public static final int START = LEFT << 2;
    public static final int END = RIGHT << 2;
    public static final int ACTION_STATE_IDLE = 0;
    public static final int ACTION_STATE_SWIPE = 1;
    public static final int ACTION_STATE_DRAG = 2;

    public abstract static class Callback {
        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                RecyclerView.ViewHolder target);

        /**
         * Never called in this stub, which detects no swipes, unlike AndroidX.
         */
        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        /**
         * Never read in this stub, so a long press starts no drag, unlike AndroidX.
         */
        public boolean isLongPressDragEnabled() {
            return true;
        }

        public boolean isItemViewSwipeEnabled() {
            return true;
        }

        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        }

        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        }

        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return makeFlag(ACTION_STATE_IDLE, swipeFlags | dragFlags) | makeFlag(ACTION_STATE_SWIPE, swipeFlags)
                    | makeFlag(ACTION_STATE_DRAG, dragFlags);
        }

        public static int makeFlag(int actionState, int directions) {
            return directions << (actionState * 8);
        }
    }

    private final Callback mCallback;
    private RecyclerView mRecyclerView;
    private int mSelectedPosition = RecyclerView.NO_POSITION;
    private final RecyclerView.OnItemTouchListener mTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            return mSelectedPosition != RecyclerView.NO_POSITION;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                moveTo(rv, e.getX(), e.getY());
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                RecyclerView.ViewHolder selected = rv.findViewHolderForAdapterPosition(mSelectedPosition);
                mSelectedPosition = RecyclerView.NO_POSITION;
                if (selected != null) mCallback.clearView(rv, selected);
                mCallback.onSelectedChanged(null, ACTION_STATE_IDLE);
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    };

    public ItemTouchHelper(Callback callback) {
        mCallback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView == recyclerView) return;
        if (mRecyclerView != null) mRecyclerView.removeOnItemTouchListener(mTouchListener);
        mRecyclerView = recyclerView;
        if (recyclerView != null) recyclerView.addOnItemTouchListener(mTouchListener);
    }

    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        if (mRecyclerView == null || viewHolder.itemView.getParent() != mRecyclerView) return;
        int dragFlags = mCallback.getMovementFlags(mRecyclerView, viewHolder) >> (ACTION_STATE_DRAG * 8);
        if ((dragFlags & 0xff) == 0) return;
        mSelectedPosition = viewHolder.getAdapterPosition();
        mCallback.onSelectedChanged(viewHolder, ACTION_STATE_DRAG);
    }

    /**
     * The dragged view is neither translated nor drawn here, and onMove is called once the pointer
     * is over any other item, unlike AndroidX, which moves the view and chooses targets by
     * overlap.
     */
    private void moveTo(RecyclerView rv, float x, float y) {
        RecyclerView.ViewHolder selected = rv.findViewHolderForAdapterPosition(mSelectedPosition);
        View under = rv.findChildViewUnder(x, y);
        if (under == null) return;
        RecyclerView.ViewHolder target = rv.getChildViewHolder(under);
        if (target == null || selected == null || target == selected) return;
        int targetPosition = target.getAdapterPosition();
        if (targetPosition != RecyclerView.NO_POSITION && mCallback.onMove(rv, selected, target)) {
            mSelectedPosition = targetPosition;
        }
    }
}
