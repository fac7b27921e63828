/*
 * Connects MyCouponActivity's title bar, tab strip and pager fields to the views with matching
 * IDs, searching the decor view by default. unbind clears those fields and the target reference,
 * and throws if it is called again.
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

public class MyCouponActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind reads it into a local before nulling it so
     * the fields can still be cleared.
     */
    private MyCouponActivity target;

    @UiThread
    public MyCouponActivity_ViewBinding(MyCouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
        this.target = target;

        // Each required lookup throws when the view is absent or of the wrong class, so the coupon
        // layout must provide all three IDs.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.tabLayoutTop = Utils.findRequiredViewAsType(source, R.id.tabLayout_top, "field 'tabLayoutTop'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.tabLayoutTop = null;
        target.vp = null;
    }
}
