/*
 * Handles a click on a goods row. onClick wraps the click in a join point and passes a closure to
 * LimitClickAspectJ.aroundClick. When the aspect lets it proceed, the closure calls handleClick.
 * handleClick ignores gift items and orders from a client channel that App does not accept.
 * Gift-package orders open the package detail in watch mode, and every other order opens the goods
 * detail.
 */
package com.rennofen.mall.ui.estore.activity;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.App;
import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.model.cart.OrderItemModel;
import com.rennofen.mall.ui.amguest.activity.GiftPackageDetailActivity;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OrderDetailsGoodsClickListener
        implements View.OnClickListener {
    // onClick 连接点的静态信息
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final OrderDetailsGoodsAdapter adapter;
    final OrderItemModel.GoodsOrderItemListBean goodsItem;
    /**
     * Index into adapter.goodsList. handleClick reads the goods id from that entry rather than
     * from goodsItem.
     */
    final int position;

    static {
        // Builds the join point's static part once, when the class loads.
        ajc$preClinit();
    }

    OrderDetailsGoodsClickListener(OrderDetailsGoodsAdapter adapter, OrderItemModel.GoodsOrderItemListBean goodsItem, int position) {
        this.adapter = adapter;
        this.goodsItem = goodsItem;
        this.position = position;
    }

    // 初始化 onClick 方法执行的连接点
    private static void ajc$preClinit() {
        Factory factory = new Factory("EStoreOrderDetailsActivity.java", OrderDetailsGoodsClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.estore.activity.OrderDetailsGoodsClickListener", "android.view.View", "v", "", "void"), 482);
    }

    static final void handleClick(OrderDetailsGoodsClickListener listener, View v, JoinPoint joinPoint) {

            // Gift items (goods type 3) do nothing when tapped.
            if (listener.goodsItem.getGoodsType() == 3) {
                return;
            }
            // Orders whose client channel App.isClientChannel rejects do nothing when tapped.
            if (!App.getInstance().isClientChannel(listener.adapter.activity.orderItemModel.getClientChannel())) {
                return;
            }
            if (listener.adapter.activity.orderItemModel.getOrderType() == 8) {
                // A gift-package order without package data does nothing. Otherwise the name, code
                // and image are copied into a fresh model for the detail screen.
                if (listener.adapter.activity.orderItemModel.getGoodsOrderAmGuest() == null)
                    return;
                GiftPackageListModel bean = new GiftPackageListModel();
                bean.setPackCode(listener.adapter.activity.orderItemModel.getGoodsOrderAmGuest().getPackCode());
                bean.setPackImg(listener.adapter.activity.orderItemModel.getGoodsOrderAmGuest().getPackImg());
                bean.setPackName(listener.adapter.activity.orderItemModel.getGoodsOrderAmGuest().getPackName());
                Bundle b = new Bundle();
                b.putSerializable("giftPackageBean", bean);
                // Opens the package detail flagged for viewing only.
                b.putBoolean("isWatch", true);
                ActivityUtils.startActivity(b, listener.adapter.activity.getContextActivity(), GiftPackageDetailActivity.class);
                return;
            }
            // Every remaining case opens the goods detail screen for the row's goods id.
            Bundle bundle = new Bundle();
            bundle.putInt("goodsId",
                    ((OrderItemModel.GoodsOrderItemListBean) listener.adapter.goodsList.get(listener.position)).getGoodsId());
            ActivityUtils.startActivity(bundle, listener.adapter.activity.getContextActivity(), GoodsDetailsActivity.class);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick(new OrderDetailsGoodsClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // aroundClick declares Throwable, so rethrow passes it on unchanged, checked or not,
            // without onClick declaring it.
            throw rethrow(throwable);
        }

    }

    // 不经包装地重新抛出异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
