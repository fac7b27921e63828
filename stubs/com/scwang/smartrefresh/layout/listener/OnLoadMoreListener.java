/* Stand-in for the SmartRefreshLayout library (not served for the support library): pull-up callback
   under its full name, taking the layout as RefreshLayout. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.b.b;

public interface OnLoadMoreListener extends b {
    void onLoadMore(RefreshLayout refreshLayout);

    @Override
    default void onLoadMore(j refreshLayout) {
        onLoadMore((RefreshLayout) refreshLayout);
    }
}
