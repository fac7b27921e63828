/*
 * Handles a tap on a goods row by opening OrderDetailsActivity for that goods order, flagged as a
 * family order. onClick does not navigate directly. It builds a join point and hands a closure to
 * LimitClickAspectJ.aroundClick. The closure then calls onClick_aroundBody0 with the listener, the
 * view and the join point.
 */
package com.rennofen.mall.ui.family.fragment;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.App;
import com.rennofen.mall.model.cart.OrderItemModel;
import com.rennofen.mall.ui.cart.activity.OrderDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShareOrderGoodsClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ShareOrderGoodsAdapter this$1;
    final OrderItemModel.GoodsOrderItemListBean val$goodsItem;

    static {
        ajc$preClinit();
    }

    /**
     * Describes onClick's signature for the join point. It is built once, when the class loads.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("FamilyExpressShareFragment.java", ShareOrderGoodsClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.family.fragment.ShareOrderGoodsClickListener", "android.view.View", "v", "", "void"), 403);
    }

    ShareOrderGoodsClickListener(ShareOrderGoodsAdapter shareOrderGoodsAdapter, OrderItemModel.GoodsOrderItemListBean goodsOrderItemListBean) {
        this.this$1 = shareOrderGoodsAdapter;
        this.val$goodsItem = goodsOrderItemListBean;
    }

    /**
     * Stops for goods type 8, or when App.isClientChannel is false for the order's channel.
     * Otherwise it starts the details screen with goodsOrderNo and isFamilyOrder set to true.
     */
    static final void onClick_aroundBody0(ShareOrderGoodsClickListener this$2, View v, JoinPoint joinPoint) {
        if (this$2.val$goodsItem.getGoodsType() == 8 || !App.getInstance().isClientChannel(this$2.this$1.val$orderItemModel.getClientChannel())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("goodsOrderNo", this$2.val$goodsItem.getGoodsOrderNo());
        bundle.putBoolean("isFamilyOrder", true);
        ActivityUtils.startActivity(bundle, this$2.this$1.this$0.getContextActivity(), OrderDetailsActivity.class);
    }

    @Override
    public void onClick(View view) {
        try {
            // The click goes through the LimitClickAspectJ aspect before the navigation body runs.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The array order must match the indexes the closure reads: listener at 0, view at 1,
            // join point at 2.
            Object[] args = {this,view,joinPoint};
            aspect.aroundClick(new ShareOrderGoodsClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape without a throws clause. The
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
