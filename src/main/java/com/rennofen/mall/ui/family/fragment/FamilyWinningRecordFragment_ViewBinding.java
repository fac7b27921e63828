/*
 * Looks up the winning-record fragment's recycler view and refresh layout by id and writes them
 * into its fields; unbind sets them back to null. No listeners are attached, so unbind only clears
 * fields. A second unbind call throws IllegalStateException because target is already null.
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

public class FamilyWinningRecordFragment_ViewBinding implements Unbinder {
    private FamilyWinningRecordFragment target;

    @UiThread
    public FamilyWinningRecordFragment_ViewBinding(FamilyWinningRecordFragment target, View source) {
        this.target = target;

        // Either lookup throws if its id is missing from the inflated view or belongs to a view of
        // another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyWinningRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
