/* Stand-in for the SmartRefreshLayout library (not served for the support library): short name of
   OnLoadMoreListener, whose callback takes the short layout type j. */
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public interface b extends OnLoadMoreListener {
    void onLoadMore(j refreshLayout);

    @Override
    default void onLoadMore(RefreshLayout refreshLayout) {
        onLoadMore((j) refreshLayout);
    }
}
