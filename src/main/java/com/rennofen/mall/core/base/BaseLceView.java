/*
 * View contract for loading, content and error states, each marking whether pull-to-refresh
 * triggered it, all on the UI thread.
 */
package com.rennofen.mall.core.base;

import android.support.annotation.UiThread;
import android.support.v4.app.FragmentManager;

public interface BaseLceView<M> extends BaseView {

    @UiThread
    void showLoading(boolean pullToRefresh);

    @UiThread
    void showContent(boolean pullToRefresh, M data);

    @UiThread
    void showError(boolean pullToRefresh, int errorCode, String errorMsg);

    @UiThread
    void loadData(boolean pullToRefresh);

    @Override
    FragmentManager getFragmentManagerByView();
}
