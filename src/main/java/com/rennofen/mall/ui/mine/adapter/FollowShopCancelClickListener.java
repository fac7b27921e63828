/*
 * Click listener for the delete button of a followed-shop row. On click it asks the adapter's
 * activity to cancel the follow of the captured shop model, then closes every open swipe item
 * through the adapter's item manager. The body is not run directly: onClick gives it, with a join
 * point, to LimitClickAspectJ.aroundClick. If the aspect proceeds,
 * FollowShopCancelClickListenerAjcClosure1 calls onClick_aroundBody0 with the stored listener,
 * view and join point.
 */
package com.rennofen.mall.ui.mine.adapter;

import android.view.View;

import com.rennofen.mall.model.mine.ShopFollowModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FollowShopCancelClickListener implements View.OnClickListener {
    /**
     * Built once by ajc$preClinit in the static initializer and shared by all instances.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ShopFollowAdapter val$adapter;
    final ShopFollowModel val$goodsModel;



    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ShopFollowAdapter.java", FollowShopCancelClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.adapter.FollowShopCancelClickListener", "android.view.View", "v", "", "void"), 75);
    }

    FollowShopCancelClickListener(ShopFollowAdapter shopFollowAdapter, ShopFollowModel shopFollowModel) {
        this.val$adapter = shopFollowAdapter;
        this.val$goodsModel = shopFollowModel;
    }

    /**
     * The cancel call runs first. closeAllItems then collapses every swiped-open row in the list,
     * not only this one.
     */
    static final void onClick_aroundBody0(FollowShopCancelClickListener followShopCancelClickListener, View view, JoinPoint joinPoint) {
        followShopCancelClickListener.val$adapter.activity.cancelFollow(followShopCancelClickListener.val$goodsModel);
        followShopCancelClickListener.val$adapter.mItemManger.closeAllItems();
    }

    @Override
    public void onClick(View view) {
        try {
            // The click is packed with its join point and passed to LimitClickAspectJ's instance instead of
            // running the body directly.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new FollowShopCancelClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648);
            aspect.aroundClick(proceedingJoinPoint);
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    /**
     * Rethrows any Throwable from the aspect as it is, checked exceptions included, because the
     * cast to T is unchecked. The return type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
