package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh, not served): the
 * layout as the refresh and load-more listeners see it. SmartRefreshLayout implements it.
 */
public interface RefreshLayout {

    /** Ends the refresh after the given milliseconds. */
    void finishRefresh(int delayed);
}
