/*
 * Looks up the express screen's title bar, tab strip and pager by id and stores them in the
 * activity's fields. unbind clears them again. Each lookup is required, so a missing id or a wrong
 * view type fails when the binding is built. unbind may run only once.
 */
package com.rennofen.mall.ui.family.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class FamilyExpressActivity_ViewBinding implements Unbinder {
    private FamilyExpressActivity activity;

    @UiThread
    public FamilyExpressActivity_ViewBinding(FamilyExpressActivity target) {
        // Uses the window's decor view as the search root, so any id in the content layout is
        // reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilyExpressActivity_ViewBinding(FamilyExpressActivity target, View source) {
        this.activity = target;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyExpressActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a repeated unbind throws at the check above.
        this.activity = null;
        target.titlebar = null;
        target.tabLayout = null;
        target.vp = null;
    }
}
