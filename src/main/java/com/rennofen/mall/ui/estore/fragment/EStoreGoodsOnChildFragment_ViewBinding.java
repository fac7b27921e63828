/*
 * Binds the two views that the target needs from an inflated layout and later releases them. The
 * constructor finds the RecyclerView and SmartRefreshLayout by id, checks their types and assigns
 * them to the target's fields. unbind nulls those fields and the stored target.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EStoreGoodsOnChildFragment_ViewBinding implements Unbinder {
    private EStoreGoodsOnChildFragment target;

    @UiThread
    public EStoreGoodsOnChildFragment_ViewBinding(EStoreGoodsOnChildFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EStoreGoodsOnChildFragment target = this.target;
        // The stored target acts as the bound flag, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
