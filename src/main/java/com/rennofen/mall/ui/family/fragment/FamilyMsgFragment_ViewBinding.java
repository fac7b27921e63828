/*
 * Looks up FamilyMsgFragment's recycler view and refresh layout by id and stores them in its
 * fields. unbind sets both fields back to null, and a second unbind throws because target is
 * already cleared. No click listeners are attached, so nothing else needs undoing.
 */
package com.rennofen.mall.ui.family.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FamilyMsgFragment_ViewBinding implements Unbinder {
    private FamilyMsgFragment target;

    @UiThread
    public FamilyMsgFragment_ViewBinding(FamilyMsgFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the inflated view or belongs to a view of
        // another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyMsgFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
