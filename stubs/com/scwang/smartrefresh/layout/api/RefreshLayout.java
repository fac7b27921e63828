/* Stand-in for the SmartRefreshLayout library (not served for the support library): the refresh layout
   contract under its full name (its members are declared under the short name j, which callers also use). */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.a.j;

public interface RefreshLayout extends j {
}
