/*
 * Connects GrowgrassSearchListFragment's title bar, tab strip and pager fields to views in an
 * inflated layout, and clears them again on unbind.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.FollowViewPager;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.rennofen.mall.weight.MySlidingTabLayout;

public class GrowgrassSearchListFragment_ViewBinding implements Unbinder {
    private GrowgrassSearchListFragment target;

    @UiThread
    public GrowgrassSearchListFragment_ViewBinding(GrowgrassSearchListFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type, and the quoted
        // field name goes into that error.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyCommonTitleBar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", MySlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", FollowViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GrowgrassSearchListFragment target = this.target;
        // A second unbind throws instead of clearing twice. target is dropped first so the binding
        // holds no reference to the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
