/* Stand-in for the SmartRefreshLayout library (not served for the support library): both callbacks. */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
