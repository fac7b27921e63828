/*
 * Click listener for a followed-shop row. On click it opens StoreActivity, started from the
 * adapter's activity, with the captured shop's id in a Bundle under "shopId". onClick wraps the
 * body in FollowShopItemClickListenerAjcClosure1 together with a join point and passes it to
 * LimitClickAspectJ.aroundClick. The body runs only if that call proceeds the closure. The model
 * is fixed at construction, so each bound row gets its own listener instance.
 */
package com.rennofen.mall.ui.mine.adapter;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.mine.ShopFollowModel;
import com.rennofen.mall.ui.cart.activity.StoreActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FollowShopItemClickListener implements View.OnClickListener {
    /**
     * Static description of the onClick execution. It is set once in the static initializer and
     * read on every click to build the join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ShopFollowAdapter val$adapter;
    final ShopFollowModel val$goodsModel;



    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ShopFollowAdapter.java", FollowShopItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.adapter.FollowShopItemClickListener", "android.view.View", "v", "", "void"), 63);
    }

    FollowShopItemClickListener(ShopFollowAdapter shopFollowAdapter, ShopFollowModel shopFollowModel) {
        this.val$adapter = shopFollowAdapter;
        this.val$goodsModel = shopFollowModel;
    }

    /**
     * The id is stored with putInt, so the receiving screen must read it as an int under the same
     * "shopId" key.
     */
    static final void onClick_aroundBody0(FollowShopItemClickListener followShopItemClickListener, View view, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        bundle.putInt("shopId", followShopItemClickListener.val$goodsModel.getShopId());
        ActivityUtils.startActivity(bundle, followShopItemClickListener.val$adapter.activity, StoreActivity.class);
    }

    @Override
    public void onClick(View view) {
        try {
            // The body is wrapped in a closure and handed to LimitClickAspectJ's instance, so whether and when
            // it runs depends on that code.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new FollowShopItemClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648);
            aspect.aroundClick(proceedingJoinPoint);
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    /**
     * Passes any Throwable thrown through the aspect on unchanged, checked ones included, since
     * the cast to the generic T is unchecked.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
