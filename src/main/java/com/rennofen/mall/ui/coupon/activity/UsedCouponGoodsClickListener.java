/*
 * Opens the /facial/BeautyCouponGoodsActivity route through ARouter, passing the coupon's type
 * name, money and activity money from the order entity. A click goes to
 * LimitClickAspectJ.aroundClick wrapped in a UsedCouponGoodsClickListenerAjcClosure1. The
 * closure's run calls onClick_aroundBody0, which builds the route and navigates to it.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.coupon.MyProTicketOrderDetailsEntity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UsedCouponGoodsClickListener implements View.OnClickListener {
    /**
     * Filled by the static block before any instance exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MyProjectTicketOrderDetailsActivity activity;
    final MyProTicketOrderDetailsEntity dataBean;

    static {
        ajc$preClinit();
    }

    UsedCouponGoodsClickListener(MyProjectTicketOrderDetailsActivity myProjectTicketOrderDetailsActivity, MyProTicketOrderDetailsEntity myProTicketOrderDetailsEntity) {
        this.activity = myProjectTicketOrderDetailsActivity;
        this.dataBean = myProTicketOrderDetailsEntity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyProjectTicketOrderDetailsActivity.java", UsedCouponGoodsClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.coupon.activity.UsedCouponGoodsClickListener", "android.view.View", "view", "", "void"), 447);
    }

    // The click body is handed to the aspect, which decides whether it proceeds.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPointBinding = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // These positions are read back by UsedCouponGoodsClickListenerAjcClosure1.run as 0
            // for the listener, 1 for View and 2 for JoinPoint.
            Object[] objects = new Object[]{this, view, joinPointBinding};
            aspect.aroundClick(new UsedCouponGoodsClickListenerAjcClosure1(objects).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    static final void onClick_aroundBody0(UsedCouponGoodsClickListener usedCouponGoodsClickListener, View view, JoinPoint joinPoint) {
        // The extra keys and their types (one String and two doubles) are the contract with the
        // route's screen, so change them on both sides together.
        ARouter.getInstance().build("/facial/BeautyCouponGoodsActivity").withString("couponTitle", usedCouponGoodsClickListener.dataBean.getTypeName()).withDouble("couponMoney", usedCouponGoodsClickListener.dataBean.getMoney()).withDouble("activityMoney", usedCouponGoodsClickListener.dataBean.getActivityMoney()).navigation();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Throws the given throwable itself; the RuntimeException return type only lets callers
        // write throw rethrow$(th).
        throw (T) thrown;
    }
}
