/*
 * Drag handler for an ItemTouchHelper that lets the user reorder OrganizerAdapter rows up and down
 * after a long press. Each hop past a neighbour is applied at once through the adapter's
 * changeItem. When the gesture ends, the adapter's change listener is told once, so it can act on
 * the final order.
 */
package com.selrelia.vphoto.activity.marketing.organizer;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class OrganizerItemDragCallback extends ItemTouchHelper.Callback {

    private static final String TAG = "Callback";

    private OrganizerAdapter mAdapter;

    public OrganizerItemDragCallback(OrganizerAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isItemViewSwipeEnabled(){
        return false;
    }//不允许侧滑删除

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //拖拽方向为上下，侧滑方向为左右
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    //长按开始拖拽
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }


    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // 获得拖动位置
        int toPos = target.getAbsoluteAdapterPosition();
        // Positions are read on every hop, so dragging row 2 down past rows 3 and 4 gives
        // changeItem(2, 3) and then changeItem(3, 4). Returning true lets the helper keep tracking
        // the row at its new place.
        int fromPos = viewHolder.getAbsoluteAdapterPosition();
        mAdapter.changeItem(fromPos, toPos);
        return true;
    }

    // 滑动侧删（不做多的处理）
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    // 交互结束，通知数据变化
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The adapter's onItemChangeListener must be set before any drag ends, since it is called
        // here without a check.
        mAdapter.onItemChangeListener.onChange();
    }


    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // 侧删响应的距离
        return 0.5f;
    }

    /**
     * A 100-pixel row must be dragged about 60 pixels over its neighbour before onMove fires.
     */
    @Override
    public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
        //滑动多少移动
        return 0.6f;
    }

    // 侧删速度
    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        return 5000.0f;
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        return 200;
    }
}
