/*
 * Binds MoneyRewardFragment's recyclerView and refreshLayout fields to views found by id in
 * source, failing if either view is missing. unbind nulls both fields and may run only once.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoneyRewardFragment_ViewBinding implements Unbinder {
    private MoneyRewardFragment target;

    @UiThread
    public MoneyRewardFragment_ViewBinding(MoneyRewardFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoneyRewardFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
