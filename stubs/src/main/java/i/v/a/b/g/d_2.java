package i.v.a.b.g;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.v.a.b.d.i_2;

/**
 * Stand-in for SmartRefreshLayout's OnRefreshListener under its obfuscated name (i.v.a.b.g.d):
 * b(layout) is onRefresh, so SmartRefreshLayout.setOnRefreshListener takes it.
 */
public interface d_2 extends OnRefreshListener {

    void b(i_2 refreshLayout);

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        b((i_2) refreshLayout);
    }
}
