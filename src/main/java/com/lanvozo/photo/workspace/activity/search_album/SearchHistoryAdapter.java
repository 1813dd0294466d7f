/*
 * Binds a list of past search terms to a recycler list: the base adapter builds one row from
 * layoutResId for each term and calls convert to fill it.
 */
package com.lanvozo.photo.workspace.activity.search_album;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvozo.moudle_base.base.BaseRecyclerAdapter;
import com.lanvozo.photo.R;

import java.util.List;

/**
 * One chip per past search term.
 */
public class SearchHistoryAdapter extends BaseRecyclerAdapter<String, BaseViewHolder> {

    public SearchHistoryAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The row layout passed to the constructor must contain a tv_history view, because each
        // term's text is written there.
        helper.setText(R.id.tv_history, item);
    }
}
