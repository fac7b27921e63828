/*
 * Looks up the invalid-section header's three views by id into the holder's fields and sets them
 * back to null on unbind; ButterKnife.bind in the holder's constructor creates this binding.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class CartAdapter$GroupUneffectiveViewHolder_ViewBinding implements Unbinder {
    private CartAdapter.GroupUneffectiveViewHolder target;

    @UiThread
    public CartAdapter$GroupUneffectiveViewHolder_ViewBinding(CartAdapter.GroupUneffectiveViewHolder target, View source) {
        // A missing id or a view of another type throws, so the header layout must contain all
        // three.
        this.target = target;
        target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
        target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
        target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Calling unbind a second time throws because target is already null.
        CartAdapter.GroupUneffectiveViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvGroup = null;
        target.tvClear = null;
        target.llGroup = null;
    }
}
