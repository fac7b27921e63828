/* Stand-in for the SmartRefreshLayout library (not served for the support library): the refresh layout
   contract under its short name j; RefreshLayout is the same contract under its full name. The short member
   names are the ones the callers use (c() finishes a refresh, d() a load-more, ...). */
package com.scwang.smartrefresh.layout.a;

import android.view.View;

import com.scwang.smartrefresh.layout.b.b;
import com.scwang.smartrefresh.layout.b.d;
import com.scwang.smartrefresh.layout.b.e;

public interface j {
    j setOnRefreshListener(d listener);

    j setOnLoadMoreListener(b listener);

    j setOnRefreshLoadMoreListener(e listener);

    j a(d listener);

    j a(b listener);

    j a(e listener);

    View getRefreshHeader();

    View getRefreshFooter();

    /** finishRefresh */
    j finishRefresh();

    j c();

    /** finishRefresh(delayed) */
    j c(int delayed);

    /** Ends the refresh and then sets whether there is more to load. */
    j finishRefresh(int delayed, boolean success, Boolean noMoreData);

    /** finishRefresh(success) */
    j u(boolean success);

    /** finishLoadMore */
    j finishLoadMore();

    j d();

    /** finishLoadMore(success) */
    j v(boolean success);

    j finishLoadMore(int delayed, boolean success, boolean noMoreData);

    /** finishLoadMore(delayed, success, noMoreData) */
    j a(int delayed, boolean success, boolean noMoreData);

    /** setNoMoreData */
    j t(boolean noMoreData);

    /** resetNoMoreData */
    j b();

    j setEnableLoadMore(boolean enabled);

    /** setEnableLoadMore */
    j b(boolean enabled);

    /** setEnableRefresh */
    j c(boolean enabled);

    /** setEnableLoadMoreWhenContentNotFull */
    j f(boolean enabled);

    /** setEnableAutoLoadMore */
    j k(boolean enabled);

    /** setHeaderInsetStart (pixels) */
    j e(float inset);

    void setVisibility(int visibility);

    void setBackgroundColor(int color);
}
