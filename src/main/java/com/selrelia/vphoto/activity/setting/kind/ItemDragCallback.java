/*
 * Lets the kind list be reordered by long-press drag. Each step of a drag swaps two rows in the
 * KindAdapter's data through changeItem. When the finger lifts, clearView fires the adapter's
 * onItemChangeListener so the new order can be saved. The first row is held in place, and swiping
 * is turned off.
 */
package com.selrelia.vphoto.activity.setting.kind;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDragCallback extends ItemTouchHelper.Callback {

    private static final String TAG = "Callback";
    /**
     * Its onItemChangeListener must already be set when a drag ends, because clearView calls it
     * directly.
     */
    private KindAdapter mAdapter;

    public ItemDragCallback(KindAdapter adapter) {
        mAdapter = adapter;

    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Swipe directions are declared, but isItemViewSwipeEnabled returns false, so only up and
        // down drags take effect.
        int dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlag = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlag, swipeFlag);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return 0.5f;
    }

    @Override
    public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        //动画时长
        return 200;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder srcVH, @NonNull RecyclerView.ViewHolder targetVH) {

        int targetIndex = targetVH.getAbsoluteAdapterPosition();
        int viewHolderIndex = srcVH.getAbsoluteAdapterPosition();
        // Position 0 is pinned, so a move from or onto it is refused. Dragging row 3 to the top
        // therefore stops after the swaps 3↔2 and 2↔1.
        if (targetIndex == 0 || viewHolderIndex == 0) {
            return false;
        }
        //数据交换
        mAdapter.changeItem(viewHolderIndex, targetIndex);
        return true;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return 5000;
    }

    @Override
    public float getMoveThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        // A dragged row must cover 60% of a neighbour before onMove is asked to swap them.
        return 0.6f;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        //回调更新
        mAdapter.onItemChangeListener.onChange();
    }

}
