/*
 * Connects MyBeautyCouponActivity's title bar, top tab strip and pager fields to the views with
 * matching IDs in a view tree, and clears them again on unbind. The one-argument constructor
 * searches the window's decor view. unbind may run only once: a second call finds target already
 * null and throws.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class MyBeautyCouponActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which nulls it and uses that null to reject a repeated unbind.
     */
    private MyBeautyCouponActivity target;

    @UiThread
    public MyBeautyCouponActivity_ViewBinding(MyBeautyCouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBeautyCouponActivity_ViewBinding(MyBeautyCouponActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the ID is missing from the tree or the view is
        // not the expected class, so the layout must contain all three views.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.tabLayoutTop = Utils.findRequiredViewAsType(source, R.id.tabLayout_top, "field 'tabLayoutTop'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBeautyCouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.tabLayoutTop = null;
        target.vp = null;
    }
}
