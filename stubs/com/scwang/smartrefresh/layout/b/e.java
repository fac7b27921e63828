/* Stand-in for the SmartRefreshLayout library (not served for the support library): both callbacks under
   the short name (OnRefreshLoadMoreListener under the full name). */
package com.scwang.smartrefresh.layout.b;

public interface e extends d, b {
}
