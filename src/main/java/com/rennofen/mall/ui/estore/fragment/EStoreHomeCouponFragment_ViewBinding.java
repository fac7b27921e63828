/*
 * Binds the coupon page's three views from an inflated layout and later releases them. The
 * constructor finds the RecyclerView, SmartRefreshLayout and search view by id and assigns them,
 * type-checked, to the target's fields. unbind nulls all three fields and forgets the target. Each
 * view id must exist in the layout, or binding fails for that field.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.EstoreSearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EStoreHomeCouponFragment_ViewBinding implements Unbinder {
    private EStoreHomeCouponFragment target;

    @UiThread
    public EStoreHomeCouponFragment_ViewBinding(EStoreHomeCouponFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.esv = Utils.findRequiredViewAsType(source, R.id.esv, "field 'esv'", EstoreSearchView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EStoreHomeCouponFragment target = this.target;
        // The stored target doubles as the bound flag, so a repeated unbind throws instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.esv = null;
    }
}
