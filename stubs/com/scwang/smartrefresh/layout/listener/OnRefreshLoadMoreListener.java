/* Stand-in for the SmartRefreshLayout library (not served for the support library): both callbacks under
   the full name. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.b.e;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener, e {
}
