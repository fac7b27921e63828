/*
 * Opens order details for one goods line when its row is tapped. onClick does not navigate
 * directly: it builds a join point from ajc$tjp_0 and hands a closure holding the listener, view
 * and join point to LimitClickAspectJ's aroundClick. When that closure runs, it calls
 * onClick_aroundBody0, so whether a tap navigates is decided inside aroundClick.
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

class TransitOrderGoodsClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final TransitOrderGoodsAdapter this$1;
    final OrderItemModel.GoodsOrderItemListBean val$goodsItem;

    static {
        // Built once when the class loads and shared by every instance; each click creates a fresh
        // join point from it.
        Factory factory = new Factory("FamilyExpressTransitFragment.java", TransitOrderGoodsClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.family.fragment.TransitOrderGoodsClickListener", "android.view.View", "v", "", "void"), 404);
    }

    TransitOrderGoodsClickListener(final TransitOrderGoodsAdapter this$1, OrderItemModel.GoodsOrderItemListBean val$goodsItem) {
        this.this$1 = this$1;
        this.val$goodsItem = val$goodsItem;
    }

    static final void onClick_aroundBody0(TransitOrderGoodsClickListener transitOrderGoodsClickListener, View v, JoinPoint joinPoint) {
        // Goods type 8 never navigates, and neither does an order whose client channel
        // isClientChannel rejects.
        if (transitOrderGoodsClickListener.val$goodsItem.getGoodsType() == 8) {
            return;
        }
        if (!App.getInstance().isClientChannel(transitOrderGoodsClickListener.this$1.val$orderItemModel.getClientChannel())) {
            return;
        }
        Bundle bundle = new Bundle();
        // Only the goods order number is passed, under the key "goodsOrderNo".
        bundle.putString("goodsOrderNo", transitOrderGoodsClickListener.val$goodsItem.getGoodsOrderNo());
        ActivityUtils.startActivity(bundle, transitOrderGoodsClickListener.this$1.this$0.getContextActivity(), OrderDetailsActivity.class);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            // The array order listener, view, join point must match the indexes the closure's run
            // method reads.
            LimitClickAspectJ.aspectOf().aroundClick(new TransitOrderGoodsClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    /**
     * Rethrows any Throwable unchanged through an unchecked generic cast, so checked exceptions
     * from aroundClick leave onClick without wrapping. The return type lets callers write it after
     * throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
