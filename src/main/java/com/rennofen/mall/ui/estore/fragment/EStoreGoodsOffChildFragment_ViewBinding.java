/*
 * Binds the two views that the target needs from an inflated layout and later releases them. The
 * constructor finds the RecyclerView and SmartRefreshLayout by id, checks their types and writes
 * them into the target's fields. unbind nulls those fields and its own target reference.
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

public class EStoreGoodsOffChildFragment_ViewBinding implements Unbinder {
    private EStoreGoodsOffChildFragment target;

    @UiThread
    public EStoreGoodsOffChildFragment_ViewBinding(EStoreGoodsOffChildFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EStoreGoodsOffChildFragment target = this.target;
        // The target reference doubles as a bound flag, so a second unbind throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
