/*
 * Binds the five views of BreakfastOrderActivity into its fields and clears them again on unbind.
 * The one-argument constructor searches the activity's decor view, and the two-argument one
 * searches any given root. Each lookup fails when the id is missing or when the view has a
 * different type.
 */
package com.rennofen.mall.ui.life.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class BreakfastOrderActivity_ViewBinding implements Unbinder {
    private BreakfastOrderActivity target;

    @UiThread
    public BreakfastOrderActivity_ViewBinding(BreakfastOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BreakfastOrderActivity_ViewBinding(BreakfastOrderActivity target, View source) {
        this.target = target;

        // The quoted field name appears only in the failure message of a lookup.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
        target.tv_payPrice = Utils.findRequiredViewAsType(source, R.id.tv_payPrice, "field 'tv_payPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BreakfastOrderActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so this binding cannot be used again.
        this.target = null;

        target.titlebar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.tv_pay = null;
        target.tv_payPrice = null;
    }
}
