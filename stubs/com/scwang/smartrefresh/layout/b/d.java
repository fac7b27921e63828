/* Stand-in for the SmartRefreshLayout library (not served for the support library): pull-down callback
   under its short name (OnRefreshListener is the same callback under its full name). */
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.j;

public interface d {
    void onRefresh(j refreshLayout);
}
