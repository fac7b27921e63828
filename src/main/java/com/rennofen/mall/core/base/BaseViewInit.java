/*
 * Setup hooks a screen supplies: its layout resource, whether it joins EventBus dispatch, and view
 * setup and data loading, each given the saved state bundle.
 */
package com.rennofen.mall.core.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

public interface BaseViewInit {
    /**
     * 返回contentView
     */
    @LayoutRes
    int getLayoutId();

    /**
     * 是否注册事件分发
     *
     * @return true绑定EventBus事件分发
     */
    boolean isRegisterEventBus();

    /**
     * 初始化View控件
     */
    void initView(@Nullable Bundle savedInstanceState);

    /**
     * 初始化数据，每个页面用到的数据，在这里请求
     */
    void initData(@Nullable Bundle savedInstanceState);
}
