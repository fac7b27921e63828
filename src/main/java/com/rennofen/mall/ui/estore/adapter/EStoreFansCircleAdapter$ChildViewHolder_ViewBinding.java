/*
 * Wires the four action TextViews of a fans-circle child row into a ChildViewHolder and later
 * detaches them. The constructor looks up each view by id in the row's root view and stores it on
 * the holder; unbind may run only once, dropping its own holder reference first and then nulling
 * every field.
 */
package com.rennofen.mall.ui.estore.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class EStoreFansCircleAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; it becomes null after unbind, which is how a second unbind call is
     * detected.
     */
    private EStoreFansCircleAdapter.ChildViewHolder target;

    @UiThread
    public EStoreFansCircleAdapter$ChildViewHolder_ViewBinding(EStoreFansCircleAdapter.ChildViewHolder target, View source) {
        this.target = target;

        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EStoreFansCircleAdapter.ChildViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.tvMsg = null;
        target.tvRemark = null;
        target.tvStore = null;
    }
}
