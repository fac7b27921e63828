/*
 * Contract a presenter can use on its view: the host activity, toast output, an RxLifecycle
 * provider to bind streams to the lifecycle, and a fragment manager.
 */
package com.rennofen.mall.core.base;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * @获取Activity
 * @展示Toast
 */

public interface BaseView extends MvpView {
    public Activity getContextActivity();

    public void showToast(String errMsg);

    /**
     * 获取Activity生命周期.Lifecycle.on(ActivityEvent)
     *
     * @return LifecycleProvider
     */
    LifecycleProvider getLifecycleProvider();

    FragmentManager getFragmentManagerByView();

}
