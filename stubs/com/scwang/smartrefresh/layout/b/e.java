/* Stand-in for the SmartRefreshLayout library (not served for the support library): short name of
   OnRefreshLoadMoreListener. */
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface e extends d, b, OnRefreshLoadMoreListener {
}
