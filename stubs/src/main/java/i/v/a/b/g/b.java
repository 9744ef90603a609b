package i.v.a.b.g;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import i.v.a.b.d.i_2;

/**
 * Stand-in for SmartRefreshLayout's OnLoadMoreListener under its obfuscated name (i.v.a.b.g.b):
 * a(layout) is onLoadMore, so SmartRefreshLayout.setOnLoadMoreListener takes it.
 */
public interface b extends OnLoadMoreListener {

    void a(i_2 refreshLayout);

    @Override
    default void onLoadMore(RefreshLayout refreshLayout) {
        a((i_2) refreshLayout);
    }
}
