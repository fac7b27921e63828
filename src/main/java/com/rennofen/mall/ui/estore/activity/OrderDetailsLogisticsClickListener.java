/*
 * Handles a click on the logistics row. onClick wraps the click in a join point for
 * LimitClickAspectJ.aroundClick, whose closure then calls handleClick. handleClick does nothing
 * until the activity's expressLoaded flag is set. Once it is set, it opens the logistics details
 * with the tracking number, the company, and the first goods item's image and order number.
 */
package com.rennofen.mall.ui.estore.activity;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.cart.OrderItemModel;
import com.rennofen.mall.ui.cart.activity.LogisticsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OrderDetailsLogisticsClickListener
        implements View.OnClickListener {
    // onClick 连接点的静态信息
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final EStoreOrderDetailsActivity activity;
    /**
     * The order captured when bindLogistics ran. Each rebind creates a new listener with the
     * current model.
     */
    final OrderItemModel orderItemModel;

    static {
        ajc$preClinit();
    }

    OrderDetailsLogisticsClickListener(EStoreOrderDetailsActivity activity, OrderItemModel orderItemModel) {
        this.activity = activity;
        this.orderItemModel = orderItemModel;
    }

    // 初始化 onClick 方法执行的连接点
    private static void ajc$preClinit() {
        Factory factory = new Factory("EStoreOrderDetailsActivity.java", OrderDetailsLogisticsClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.estore.activity.OrderDetailsLogisticsClickListener", "android.view.View", "v", "", "void"), 375);
    }

    static final void handleClick(OrderDetailsLogisticsClickListener listener, View v, JoinPoint joinPoint) {
        // Until a tracking entry has been shown, the click is ignored.
        if (!listener.activity.expressLoaded)
            return;
        Bundle data = new Bundle();
        data.putString("LogisticsOrderNo", listener.orderItemModel.getLogisticsOrderNo());
        data.putString("LogisticsCompanyName", listener.orderItemModel.getLogisticsCompanyName());
        // The first goods item stands for the whole shipment, so the order needs at least one
        // item.
        data.putString("GoodsImg", listener.orderItemModel.getGoodsOrderItemList().get(0).getImageUrl());
        data.putString("goodsOrderNo", listener.orderItemModel.getGoodsOrderItemList().get(0).getGoodsOrderNo());
        ActivityUtils.startActivity(data, listener.activity.getContextActivity(), LogisticsDetailsActivity.class);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The closure carries this listener, the view and the join point in the order run
            // casts them.
            aspect.aroundClick(new OrderDetailsLogisticsClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // aroundClick declares Throwable, so rethrow passes it on unchanged without onClick
            // declaring it.
            throw rethrow(throwable);
        }

    }

    // 不经包装地重新抛出异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
