/*
 * Fills the ViewHolder's view fields from a row layout and clears them again. The constructor
 * looks up each id under the given root view and casts it to the field's type, passing the quoted
 * field name for use in error messages. unbind nulls the stored target and then every field.
 * ButterKnife.bind in the ViewHolder constructor locates this class by its name, so a binding is
 * created once per holder.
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

public class NewMyCollectGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. It becomes null after unbind, which is how a second
     * unbind is detected.
     */
    private NewMyCollectGoodsAdapter.ViewHolder target;

    @UiThread
    public NewMyCollectGoodsAdapter$ViewHolder_ViewBinding(NewMyCollectGoodsAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another class throws, so the row layout must contain all
        // eighteen ids below with these exact view types.
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", TextView.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tvActive'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.tvIntegralPrice = Utils.findRequiredViewAsType(source, R.id.tv_integral_price, "field 'tvIntegralPrice'", TextView.class);
        target.llIntegralPrice = Utils.findRequiredViewAsType(source, R.id.ll_integral_price, "field 'llIntegralPrice'", LinearLayout.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.tvSelfstore = Utils.findRequiredViewAsType(source, R.id.tv_selfstore, "field 'tvSelfstore'", TextView.class);
        target.tvSelfpickup = Utils.findRequiredViewAsType(source, R.id.tv_selfpickup, "field 'tvSelfpickup'", TextView.class);
        target.tvPlantCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_plantCommentNum, "field 'tvPlantCommentNum'", TextView.class);
        target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
        // The same R.id.swipe is returned by the adapter's getSwipeLayoutResourceId, so this field
        // and the swipe item manager refer to one SwipeLayout.
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeLayout.class);
        target.llChild = Utils.findRequiredViewAsType(source, R.id.ll_child, "field 'llChild'", LinearLayout.class);
        target.tvUngoods = Utils.findRequiredViewAsType(source, R.id.tv_ungoods, "field 'tvUngoods'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMyCollectGoodsAdapter.ViewHolder target = this.target;
        // A second unbind throws rather than doing nothing, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the holder even while the fields are being nulled.
        this.target = null;

        // Nulling each field lets the holder release the row's views; any later access to these
        // fields gives null.
        target.tvDelete = null;
        target.ivPic = null;
        target.ivName = null;
        target.tvPoint = null;
        target.tvPrice = null;
        target.tvActive = null;
        target.ll = null;
        target.tvIntegralPrice = null;
        target.llIntegralPrice = null;
        target.llPrice = null;
        target.tvSelfstore = null;
        target.tvSelfpickup = null;
        target.tvPlantCommentNum = null;
        target.rlItem = null;
        target.swipe = null;
        target.llChild = null;
        target.tvUngoods = null;
        target.tvTag = null;
    }
}
