/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry here): called when the user
 * asks for the next page; the callee ends it with refreshLayout.finishLoadMore().
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
