/*
 * Opens an after-sales screen for one goods row. onClick wraps each click in a join point and
 * passes a closure to LimitClickAspectJ.aroundClick. When the aspect lets the call proceed, the
 * closure calls handleClick. handleClick opens the after-sales details for an item already in
 * return, and the return application otherwise.
 */
package com.rennofen.mall.ui.estore.activity;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.cart.OrderItemModel;
import com.rennofen.mall.ui.cart.activity.AfterSalesDetailsActivity;
import com.rennofen.mall.ui.cart.activity.ReturnApplyActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OrderDetailsAfterSalesClickListener
        implements View.OnClickListener {
    // onClick 连接点的静态信息
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final OrderDetailsGoodsAdapter adapter;
    final OrderItemModel.GoodsOrderItemListBean goodsItem;

    static {
        // Builds the join point's static part once, when the class loads, so that every onClick
        // can reuse it.
        ajc$preClinit();
    }

    OrderDetailsAfterSalesClickListener(OrderDetailsGoodsAdapter adapter, OrderItemModel.GoodsOrderItemListBean goodsItem) {
        this.adapter = adapter;
        this.goodsItem = goodsItem;
    }

    // 初始化 onClick 方法执行的连接点
    private static void ajc$preClinit() {
        Factory factory = new Factory("EStoreOrderDetailsActivity.java", OrderDetailsAfterSalesClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.estore.activity.OrderDetailsAfterSalesClickListener", "android.view.View", "v", "", "void"), 570);
    }

    static final void handleClick(OrderDetailsAfterSalesClickListener listener, View v, JoinPoint joinPoint) {

        // Items already in return pass their return order number and the order type, read through
        // the adapter's activity. Other items pass their order number and skuId so a new return
        // can be requested.
        if (listener.goodsItem.isReturnX()) {
            Bundle extras = new Bundle();
            extras.putString("returnOrderNo", listener.goodsItem.getReturnOrderNo());
            extras.putInt("orderType", listener.adapter.activity.orderItemModel.getOrderType());
            ActivityUtils.startActivity(extras, listener.adapter.activity.getContextActivity(), AfterSalesDetailsActivity.class);
        } else {
            Bundle extras = new Bundle();
            extras.putString("orderNo", listener.goodsItem.getGoodsOrderNo());
            extras.putInt("skuId", listener.goodsItem.getSkuId());
            ActivityUtils.startActivity(extras, listener.adapter.activity.getContextActivity(), ReturnApplyActivity.class);

        }
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The closure holds this listener, the view and the join point, in the order its run
            // method casts them.
            aspect.aroundClick(new OrderDetailsAfterSalesClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // aroundClick declares Throwable. rethrow passes it on unchanged, checked or not,
            // because onClick cannot declare it.
            throw rethrow(throwable);
        }

    }

    // 不经包装地重新抛出异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
