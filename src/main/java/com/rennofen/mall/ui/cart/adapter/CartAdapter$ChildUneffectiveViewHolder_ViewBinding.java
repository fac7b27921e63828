/*
 * Looks up the invalid goods row's seven views by id, including its SwipeLayout, stores them in
 * the holder's fields, and sets them back to null on unbind; ButterKnife.bind in the holder's
 * constructor creates this binding.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.daimajia.swipe.SwipeLayout;

public class CartAdapter$ChildUneffectiveViewHolder_ViewBinding implements Unbinder {
    private CartAdapter.ChildUneffectiveViewHolder target;

    @UiThread
    public CartAdapter$ChildUneffectiveViewHolder_ViewBinding(CartAdapter.ChildUneffectiveViewHolder target, View source) {
        // Every lookup is required: a missing id or a view of another type throws, so the invalid
        // row layout must keep all seven ids, including R.id.swipe, which the adapter's
        // getSwipeLayoutResourceId also names.
        this.target = target;
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeLayout'", SwipeLayout.class);
        target.llChild = Utils.findRequiredViewAsType(source, R.id.ll_child, "field 'llChild'", LinearLayout.class);
        target.rlShow = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rlShow'", RelativeLayout.class);
        target.tvFind = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'tvFind'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // A second unbind throws, since the first one set target to null.
        CartAdapter.ChildUneffectiveViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After this the holder's fields are null, so binding data to it again would throw.
        target.tvDelete = null;
        target.ivPic = null;
        target.tvTitle = null;
        target.swipeLayout = null;
        target.llChild = null;
        target.rlShow = null;
        target.tvFind = null;
    }
}
