/*
 * Connects GrowgrassSearchModelFragment's recycler view and refresh layout fields to an inflated
 * layout, and clears them on unbind.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GrowgrassSearchModelFragment_ViewBinding implements Unbinder {
    private GrowgrassSearchModelFragment target;

    @UiThread
    public GrowgrassSearchModelFragment_ViewBinding(GrowgrassSearchModelFragment target, View source) {
        this.target = target;

        // A missing id or a wrong view type fails the lookup, and the error names the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GrowgrassSearchModelFragment target = this.target;
        // Unbinding twice throws. Clearing this.target first means the binding stops referencing
        // the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, both fields read null until the fragment is bound again.
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
