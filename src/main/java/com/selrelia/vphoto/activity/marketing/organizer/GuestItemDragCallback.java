/*
 * Lets a RecyclerView reorder GuestAdapter rows by long-press drag. ItemTouchHelper calls onMove
 * each time the dragged row passes another row, and each call swaps that pair in the adapter, so a
 * long drag becomes a chain of swaps. clearView then reports the finished order once through the
 * adapter's listener. Swiping is turned off, so the swipe settings here have no effect.
 */
package com.selrelia.vphoto.activity.marketing.organizer;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class GuestItemDragCallback extends ItemTouchHelper.Callback {
    private static final String TAG = "Callback";
    private GuestAdapter mAdapter;

    public GuestItemDragCallback(GuestAdapter adapter) {
        this.mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Swipe flags are declared, but isItemViewSwipeEnabled returns false, so no swipe starts
        // and onSwiped is not reached.
        int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int targetPosition = target.getAbsoluteAdapterPosition();//得到目标位置
        int fromPosition = viewHolder.getAbsoluteAdapterPosition();
        // Positions are read on every call because earlier swaps in the same drag have already
        // changed them.
        mAdapter.changeItem(fromPosition, targetPosition);
        // Returning true tells ItemTouchHelper the move happened, so the dragged view keeps
        // tracking its new position.
        return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs when the drag ends and the row settles, so the listener sees the final order rather
        // than each intermediate swap.
        mAdapter.onItemChangeListener.onChange();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // do nothing
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * 动画执行的时间
     */
    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        // Length in milliseconds of the settle animation after release.
        return 200;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return 5000;
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return 0.5f;
    }

    @Override
    public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
        // The dragged row must cover 60% of another row before onMove is called for that pair.
        return 0.6f;
    }
}
