/* Stand-in for the SmartRefreshLayout library (not served for the support library): pull-up callback
   under its short name (OnLoadMoreListener is the same callback under its full name). */
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.j;

public interface b {
    void onLoadMore(j refreshLayout);
}
