/*
 * Looks up the goods row's twelve views by id, among them the check box, the AmountView stepper
 * and the SwipeLayout, stores them in the holder's fields, and sets them back to null on unbind;
 * ButterKnife.bind in the holder's constructor creates this binding.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.AmountView;
import com.daimajia.swipe.SwipeLayout;

public class CartAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    private CartAdapter.ChildViewHolder target;

    @UiThread
    public CartAdapter$ChildViewHolder_ViewBinding(CartAdapter.ChildViewHolder target, View source) {
        // Each lookup throws if the id is missing or holds another view type, so the goods row
        // layout must contain every id below.
        this.target = target;
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.cbChild = Utils.findRequiredViewAsType(source, R.id.cb_child, "field 'cbChild'", CheckBox.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", AmountView.class);
        // The swipe layout is found under R.id.swipe, the same id getSwipeLayoutResourceId gives
        // the swipe item manager.
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeLayout'", SwipeLayout.class);
        target.llChild = Utils.findRequiredViewAsType(source, R.id.ll_child, "field 'llChild'", LinearLayout.class);
        target.rlShow = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rlShow'", RelativeLayout.class);
        // The tax and freight labels are required like the rest, even though setData hides them
        // for most rows.
        target.tv_has_tax = Utils.findRequiredViewAsType(source, R.id.tv_has_tax, "field 'tv_has_tax'", TextView.class);
        target.tv_has_freight = Utils.findRequiredViewAsType(source, R.id.tv_has_freight, "field 'tv_has_freight'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // A second unbind throws instead of clearing an already cleared holder.
        CartAdapter.ChildViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Once cleared, setData on this holder would fail on the first null field.
        target.tvDelete = null;
        target.cbChild = null;
        target.ivPic = null;
        target.tvTitle = null;
        target.tvType = null;
        target.tvPrice = null;
        target.amount = null;
        target.swipeLayout = null;
        target.llChild = null;
        target.rlShow = null;
        target.tv_has_tax = null;
        target.tv_has_freight = null;
    }
}
