/*
 * Presenter base adding a helper that resolves a string resource id through the utility library.
 */
package com.rennofen.mall.core.base;

import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public class BasePresenter<V extends MvpView> extends MvpBasePresenter<V> {

    public String getResourcesString(int id) {
        return StringUtils.getString(id);
    }
}
