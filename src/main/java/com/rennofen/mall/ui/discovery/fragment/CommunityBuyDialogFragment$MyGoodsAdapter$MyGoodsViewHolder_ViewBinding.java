/*
 * Binds and releases the four views of a goods row. The constructor looks each id up in the row
 * view and stores it on the holder, and unbind clears those holder fields so the holder no longer
 * refers to the views.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class CommunityBuyDialogFragment$MyGoodsAdapter$MyGoodsViewHolder_ViewBinding implements Unbinder {
    private CommunityBuyDialogFragment.MyGoodsAdapter.MyGoodsViewHolder target;

    @UiThread
    public CommunityBuyDialogFragment$MyGoodsAdapter$MyGoodsViewHolder_ViewBinding(CommunityBuyDialogFragment.MyGoodsAdapter.MyGoodsViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: a layout without one of these ids, or with a view of another
        // type under it, makes binding fail, and the quoted text names the field in that error.
        target.iv_goods_img = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'iv_goods_img'", ImageView.class);
        target.tv_goods_text = Utils.findRequiredViewAsType(source, R.id.tv_goods_text, "field 'tv_goods_text'", TextView.class);
        target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
        target.iv_addcart = Utils.findRequiredViewAsType(source, R.id.iv_addcart, "field 'iv_addcart'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityBuyDialogFragment.MyGoodsAdapter.MyGoodsViewHolder target = this.target;
        // A second unbind throws, because the first one already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_goods_img = null;
        target.tv_goods_text = null;
        target.tv_goods_price = null;
        target.iv_addcart = null;
    }
}
