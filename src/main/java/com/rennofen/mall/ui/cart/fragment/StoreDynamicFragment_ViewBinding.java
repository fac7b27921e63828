/*
 * Binds the two views of StoreDynamicFragment from the inflated layout by id and clears them again
 * on unbind. findRequiredViewAsType fails when a view with that id is missing or has another type,
 * so the layout must contain both ids with these types.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreDynamicFragment_ViewBinding implements Unbinder {
    private StoreDynamicFragment target;

    @UiThread
    public StoreDynamicFragment_ViewBinding(StoreDynamicFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreDynamicFragment target = this.target;
        // unbind may run only once. A second call finds target null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
