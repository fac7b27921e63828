/* Stand-in for the SmartRefreshLayout library (not served for the support library): pull-down callback,
   taking the layout as RefreshLayout. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
