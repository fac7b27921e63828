/* Stand-in for the SmartRefreshLayout library (not served for the support library): short name of
   OnRefreshListener, whose callback takes the short layout type j. */
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface d extends OnRefreshListener {
    void onRefresh(j refreshLayout);

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        onRefresh((j) refreshLayout);
    }
}
