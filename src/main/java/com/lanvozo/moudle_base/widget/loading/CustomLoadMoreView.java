package com.lanvozo.moudle_base.widget.loading;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.lanvozo.moudle_base.R;

/**
 * The paging row at the end of a list: "loading", "failed, tap to retry" or "no more", from
 * layout view_custom_load_more.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
