/*
 * Finds the message screen's title bar, tab layout and pager in a view tree and assigns them to
 * the activity's fields. unbind nulls them again and only works once. Each lookup throws if its id
 * is missing.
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

public class FamilyMsgActivity_ViewBinding implements Unbinder {
    private FamilyMsgActivity target;

    @UiThread
    public FamilyMsgActivity_ViewBinding(FamilyMsgActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilyMsgActivity_ViewBinding(FamilyMsgActivity target, View view) {
        this.target = target;

        // None of these views gets a click listener, so unbind has only fields to clear.
        target.titlebar = Utils.findRequiredViewAsType(view, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(view, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyMsgActivity target = this.target;
        // Throws when unbind is called a second time after target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.tabLayout = null;
        target.vp = null;
    }
}
