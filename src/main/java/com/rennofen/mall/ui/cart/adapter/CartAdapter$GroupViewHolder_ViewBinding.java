/*
 * Looks up the shop header's check box, name text and container by id into the holder's fields and
 * sets them back to null on unbind; ButterKnife.bind in the holder's constructor creates this
 * binding.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class CartAdapter$GroupViewHolder_ViewBinding implements Unbinder {
    private CartAdapter.GroupViewHolder target;

    @UiThread
    public CartAdapter$GroupViewHolder_ViewBinding(CartAdapter.GroupViewHolder target, View source) {
        // Each required lookup throws if the id is absent or the view has another type.
        this.target = target;
        target.cbGroup = Utils.findRequiredViewAsType(source, R.id.cb_group, "field 'cbGroup'", CheckBox.class);
        target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
        target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // A second unbind throws, since the first one cleared target.
        CartAdapter.GroupViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.cbGroup = null;
        target.tvGroup = null;
        target.llGroup = null;
    }
}
