/*
 * Binds the views of a ShopFollowAdapter.ViewHolder and later clears them. The constructor finds
 * each field's view in the row by id and casts it to the field's type, so the row layout must hold
 * all seven ids with matching types. If one is absent, Utils.findRequiredViewAsType fails with a
 * message naming the field. unbind first drops the holder reference and then nulls each field, and
 * it can succeed only once.
 */
package com.rennofen.mall.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.daimajia.swipe.SwipeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopFollowAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ShopFollowAdapter.ViewHolder target;

    @UiThread
    public ShopFollowAdapter$ViewHolder_ViewBinding(ShopFollowAdapter.ViewHolder target, View source) {
        // The holder is kept so that unbind can clear the same fields later.
        this.target = target;
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        // ivPic is bound to the id iv_red_icon, not to an id matching the field name.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_red_icon, "field 'ivPic'", CircleImageView.class);
        target.tv_shopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tv_shopname'", TextView.class);
        target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
        target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeLayout.class);
        target.llChild = Utils.findRequiredViewAsType(source, R.id.ll_child, "field 'llChild'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShopFollowAdapter.ViewHolder target = this.target;
        // A second unbind call throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDelete = null;
        target.ivPic = null;
        target.tv_shopname = null;
        target.tv_goods_name = null;
        target.rlItem = null;
        target.swipe = null;
        target.llChild = null;
    }
}
