/* Stand-in for the SmartRefreshLayout library (not served for the support library): pull-down callback
   under its full name, taking the layout as RefreshLayout. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.b.d;

public interface OnRefreshListener extends d {
    void onRefresh(RefreshLayout refreshLayout);

    @Override
    default void onRefresh(j refreshLayout) {
        onRefresh((RefreshLayout) refreshLayout);
    }
}
