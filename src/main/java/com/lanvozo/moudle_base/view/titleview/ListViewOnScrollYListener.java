package com.lanvozo.moudle_base.view.titleview;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Scroll listener for a ListView that reports how far the list has scrolled from its top, in
 * pixels: the heights of the rows above the first visible one plus how far that row is scrolled.
 */
public abstract class ListViewOnScrollYListener implements AbsListView.OnScrollListener {
    private final ListView listView;
    private final android.util.SparseIntArray rowHeights = new android.util.SparseIntArray();

    public ListViewOnScrollYListener(ListView listView) {
        this.listView = listView;
    }

    protected abstract void onScrollY(int scrolledY);

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        for (int i = 0; i < listView.getChildCount(); i++) {
            View child = listView.getChildAt(i);
            rowHeights.put(firstVisibleItem + i, child.getHeight());
        }
        View first = listView.getChildAt(0);
        if (first == null) {
            return;
        }
        int scrolled = -first.getTop();
        for (int i = 0; i < firstVisibleItem; i++) {
            scrolled += rowHeights.get(i, first.getHeight());
        }
        onScrollY(scrolled);
    }
}
