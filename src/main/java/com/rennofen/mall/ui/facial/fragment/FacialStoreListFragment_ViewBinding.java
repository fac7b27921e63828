/*
 * Fills FacialStoreListFragment's recyclerView and refreshLayout fields from its layout, throwing
 * a descriptive error if either id is missing or has the wrong type. unbind clears both fields.
 * Because the stored target is nulled first, a second unbind throws IllegalStateException instead
 * of touching the fragment again.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FacialStoreListFragment_ViewBinding implements Unbinder {
    private FacialStoreListFragment target;

    @UiThread
    public FacialStoreListFragment_ViewBinding(FacialStoreListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FacialStoreListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
