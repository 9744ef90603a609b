package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener (not served): called on pull-up at the end of the content. */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
