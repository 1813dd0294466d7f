/*
 * Stand-in for SmartRefreshLayout 1.x (not served by any registry here): what a refresh/load-more
 * container offers its listeners and callers.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Also turns load-more on. */
    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Ends a refresh started by the user. */
    RefreshLayout finishRefresh();

    /** Ends a load-more started by the user. */
    RefreshLayout finishLoadMore();

    boolean isRefreshing();

    boolean isLoading();
}
