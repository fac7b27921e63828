/*
 * Looks up the shop discount row's five views by id, stores them in the holder's fields, and sets
 * them back to null on unbind; ButterKnife.bind in the holder's constructor creates this binding.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class CartAdapter$ChildShopDiscountViewHolder_ViewBinding implements Unbinder {
    private CartAdapter.ChildShopDiscountViewHolder target;

    @UiThread
    public CartAdapter$ChildShopDiscountViewHolder_ViewBinding(CartAdapter.ChildShopDiscountViewHolder target, View source) {
        // Each lookup throws if the row has no view with that id or the view has another type, so
        // the discount layout must contain all five.
        this.target = target;
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
        target.rlShow = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rlShow'", RelativeLayout.class);
        target.llChild = Utils.findRequiredViewAsType(source, R.id.ll_child, "field 'llChild'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Unbinding twice throws, because the first call already dropped the holder reference.
        CartAdapter.ChildShopDiscountViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind hit the check above.
        this.target = null;
        target.tvTag = null;
        target.tvDiscount = null;
        target.tvTo = null;
        target.rlShow = null;
        target.llChild = null;
    }
}
