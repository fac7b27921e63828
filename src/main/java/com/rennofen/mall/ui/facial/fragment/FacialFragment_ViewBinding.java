/*
 * Binds FacialFragment's titlebar and vp fields to views found by id in the inflated layout. It
 * fails with a descriptive error if a view is missing or has the wrong type. unbind nulls those
 * fields once; because target is cleared first, a second call throws IllegalStateException.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.MyCommonTitleBar;

public class FacialFragment_ViewBinding implements Unbinder {
    private FacialFragment target;

    @UiThread
    public FacialFragment_ViewBinding(FacialFragment target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyCommonTitleBar.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FacialFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.vp = null;
    }
}
