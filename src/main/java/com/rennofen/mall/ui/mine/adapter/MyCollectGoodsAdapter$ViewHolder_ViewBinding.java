/*
 * Binds each view field of MyCollectGoodsAdapter.ViewHolder to its view in an inflated row, and
 * clears those fields again on unbind. ButterKnife.bind in the holder's constructor finds this
 * class by appending _ViewBinding to the holder's class name, which is why the name carries the $
 * of the nested class. The ids and fields here must stay in step with the @BindView fields and
 * with the row layout, so a new field has to be added to both the constructor and unbind.
 */
package com.rennofen.mall.ui.mine.adapter;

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

public class MyCollectGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null, which marks the binding as cleared.
     */
    private MyCollectGoodsAdapter.ViewHolder target;

    @UiThread
    public MyCollectGoodsAdapter$ViewHolder_ViewBinding(MyCollectGoodsAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup is required: if an id is missing from the row view, findRequiredViewAsType
        // throws, and the quoted field name is used in its error message.
        viewHolder.tvDelete = Utils.findRequiredViewAsType(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        viewHolder.ivPic = Utils.findRequiredViewAsType(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        viewHolder.ivName = Utils.findRequiredViewAsType(view, R.id.iv_name, "field 'ivName'", TextView.class);
        viewHolder.tvPoint = Utils.findRequiredViewAsType(view, R.id.tv_point, "field 'tvPoint'", TextView.class);
        viewHolder.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
        viewHolder.tvActive = Utils.findRequiredViewAsType(view, R.id.tv_active, "field 'tvActive'", TextView.class);
        viewHolder.ll = Utils.findRequiredViewAsType(view, R.id.ll, "field 'll'", LinearLayout.class);
        viewHolder.tvIntegralPrice = Utils.findRequiredViewAsType(view, R.id.tv_integral_price, "field 'tvIntegralPrice'", TextView.class);
        viewHolder.llIntegralPrice = Utils.findRequiredViewAsType(view, R.id.ll_integral_price, "field 'llIntegralPrice'", LinearLayout.class);
        viewHolder.llPrice = Utils.findRequiredViewAsType(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        viewHolder.tvSelfstore = Utils.findRequiredViewAsType(view, R.id.tv_selfstore, "field 'tvSelfstore'", TextView.class);
        viewHolder.tvSelfpickup = Utils.findRequiredViewAsType(view, R.id.tv_selfpickup, "field 'tvSelfpickup'", TextView.class);
        viewHolder.tvPlantCommentNum = Utils.findRequiredViewAsType(view, R.id.tv_plantCommentNum, "field 'tvPlantCommentNum'", TextView.class);
        viewHolder.rlItem = Utils.findRequiredViewAsType(view, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
        // This uses the same R.id.swipe that the adapter returns from getSwipeLayoutResourceId.
        viewHolder.swipe = Utils.findRequiredViewAsType(view, R.id.swipe, "field 'swipe'", SwipeLayout.class);
        viewHolder.llChild = Utils.findRequiredViewAsType(view, R.id.ll_child, "field 'llChild'", LinearLayout.class);
        viewHolder.tvUngoods = Utils.findRequiredViewAsType(view, R.id.tv_ungoods, "field 'tvUngoods'", TextView.class);
        viewHolder.tvTag = Utils.findRequiredViewAsType(view, R.id.tv_tag, "field 'tvTag'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyCollectGoodsAdapter.ViewHolder viewHolder = this.target;
        // A second unbind call lands here and throws, so each binding can be cleared only once.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Nulling the fields lets the holder drop its references to the row's views.
            viewHolder.tvDelete = null;
            viewHolder.ivPic = null;
            viewHolder.ivName = null;
            viewHolder.tvPoint = null;
            viewHolder.tvPrice = null;
            viewHolder.tvActive = null;
            viewHolder.ll = null;
            viewHolder.tvIntegralPrice = null;
            viewHolder.llIntegralPrice = null;
            viewHolder.llPrice = null;
            viewHolder.tvSelfstore = null;
            viewHolder.tvSelfpickup = null;
            viewHolder.tvPlantCommentNum = null;
            viewHolder.rlItem = null;
            viewHolder.swipe = null;
            viewHolder.llChild = null;
            viewHolder.tvUngoods = null;
            viewHolder.tvTag = null;
        }
    }
}
