/*
 * Scrolls a RecyclerView so a given adapter position ends up in view, choosing between
 * smoothScrollToPosition and a pixel smoothScrollBy depending on where the target lies relative to
 * the attached children.
 */
package com.lanvozo.moudle_base.utils;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerviewUtil {

    /**
     * 滑动到指定位置
     */
    public static void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Example: with children at positions 10 to 15, a target of 12 takes the middle branch,
        // movePosition is 2, and scrolling by the third child's top moves position 12 to the top
        // edge.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见项之前，平滑滚动到此位置 但滚动到顶部
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见项之后且在最后一个可见项之前，
            // smoothScrollBy来滚动到指定位置
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                // getTop is measured from the RecyclerView's top, so scrolling by it brings the
                // item flush with the top.
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后，则调用smoothScrollToPosition将要跳转的位置滚动到可见位置
            mRecyclerView.smoothScrollToPosition(position);
        }

    }

    /**
     * 滑动到指定位置
     */
    public static void smoothMoveToPosition(RecyclerView mRecyclerView, final int position, int num) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // num widens the target by that many items: above the view it scrolls to position - num,
        // floored at 0 (position 3 with num 5 goes to 0); below the view it scrolls to position +
        // num, so items around the target show too.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见项之前，平滑滚动到此位置但滚动到顶部
            mRecyclerView.smoothScrollToPosition(Math.max(0, position - num));

        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见项之后且在最后一个可见项之前，
            // smoothScrollBy来滚动到指定位置
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后，则调用smoothScrollToPosition将要跳转的位置滚动到可见位置
            mRecyclerView.smoothScrollToPosition(position + num);

        }

    }


}
