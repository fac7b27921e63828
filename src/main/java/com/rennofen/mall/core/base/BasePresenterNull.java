/*
 * Null-object presenter base, where calls on the view do nothing when none is attached, plus a
 * string-resource helper.
 */
package com.rennofen.mall.core.base;

import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public class BasePresenterNull<V extends MvpView> extends MvpNullObjectBasePresenter<V> {

    public String getResourcesString(int id) {
        return StringUtils.getString(id);
    }
}
