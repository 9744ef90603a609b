package i.v.a.b.d;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout under its obfuscated name (i.v.a.b.d.i): the
 * type the obfuscated listeners receive. SmartRefreshLayout implements it.
 */
public interface i_2 extends RefreshLayout {
}
