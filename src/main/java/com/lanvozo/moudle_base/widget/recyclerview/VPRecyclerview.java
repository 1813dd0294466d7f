/*
 * A horizontal RecyclerView that behaves like a one-item-per-screen pager. It snaps each fling to
 * a single item and reports page changes to an optional listener. The page is read only after
 * scrolling settles and is cached in position, so onPagerChage fires once per new page;
 * onScrollStateChanged is forwarded for every state change. Two-finger touches are never
 * intercepted, so child views still receive them.
 */
package com.lanvozo.moudle_base.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class VPRecyclerview extends RecyclerView {
    public VPRecyclerview(Context context) {
        super(context);
        init();
    }

    public VPRecyclerview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // A horizontal LinearLayoutManager plus the PagerSnapHelper below gives page-by-page
        // snapping; the getters later cast to LinearLayoutManager, relying on this setup.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(HORIZONTAL);
        setLayoutManager(linearLayoutManager);
        // Up to six detached item views stay cached and bound, so paging back and forth nearby can
        // skip rebinding.
        setItemViewCacheSize(6);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(this);
        addItemDecoration(new DividerItemDecoration(getContext(),HORIZONTAL));
        this.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                LayoutManager layoutManager = recyclerView.getLayoutManager();
                if(layoutManager instanceof LinearLayoutManager){
                    int first =  ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition counts partly visible items, so the page is only
                    // read once scrolling is idle and the snap has settled. Because position starts
                    // at 0, the first page never triggers onPagerChage.
                    if (newState == SCROLL_STATE_IDLE && position != first) {
                        position = first;
                        if(onpagerChageListener != null)onpagerChageListener.onPagerChage(VPRecyclerview.this.position);
                    }
                }
                // Runs for every state, after the page check, so on reaching idle onPagerChage
                // reaches the listener before onScrollStateChanged.
                if(onpagerChageListener!= null)onpagerChageListener.onScrollStateChanged(recyclerView, newState);
                super.onScrollStateChanged(recyclerView, newState);
            }


        });
    }
    /**
     * The last page reported to the listener; only the scroll listener updates it.
     */
    private int position = 0;
    /**
     * Jumps straight to the item through the layout manager, with no animation.
     */
    public void setOnPagerPosition(int position){
        getLayoutManager().scrollToPosition(position);
    }
    /**
     * Reads the live first visible item rather than the cached position, so mid-scroll it can
     * return a partly visible page.
     */
    public int getOnPagerPosition(){
         return ((LinearLayoutManager)getLayoutManager()).findFirstVisibleItemPosition();

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With exactly two pointers the parent declines to intercept, leaving the gesture to the
        // touched child view.
        if(ev.getPointerCount() == 2){
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface onPagerChageListener {
        void onPagerChage(int position);
        void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState);
    }

    private onPagerChageListener onpagerChageListener;

    public void setOnPagerChageListener(onPagerChageListener onpagerChageListener) {
        this.onpagerChageListener = onpagerChageListener;
    }
}
