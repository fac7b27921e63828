/*
 * Opens the coupon goods screen from a gifted coupon order when the view is clicked, sending the
 * coupon's type name, money and activity money as extras. onClick wraps itself, the view and a
 * join point in GiftedCouponGoodsClickListenerAjcClosure1 and passes that to
 * LimitClickAspectJ.aroundClick, which decides whether the closure runs. When it runs, the closure
 * calls the static onClick_aroundBody0 to do the routing. ajc$tjp_0 is shared by all instances and
 * built once at class load.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.coupon.MyProTicketOrderDetailsEntity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GiftedCouponGoodsClickListener implements View.OnClickListener {
    /**
     * Set by ajc$preClinit from the static initializer, so it is filled before any click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MyProjectTicketOrderDetailsActivity activity;
    /**
     * Read when the click is handled, so the extras reflect the entity at that time, not at
     * construction.
     */
    final MyProTicketOrderDetailsEntity dataBean;

    GiftedCouponGoodsClickListener(MyProjectTicketOrderDetailsActivity activity, MyProTicketOrderDetailsEntity dataBean) {
        this.activity = activity;
        this.dataBean = dataBean;
    }

    @Override
    public void onClick(View view) {
        try {
            // Records this listener as both executing object and target, with the view as the only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ clickAspect = LimitClickAspectJ.aspectOf();
            GiftedCouponGoodsClickListenerAjcClosure1 closure = new GiftedCouponGoodsClickListenerAjcClosure1(new Object[]{this, view, joinPoint});
            clickAspect.aroundClick(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked and unchecked throwables from the aspect or routing pass out unchanged
            // through rethrow$.
            throw rethrow$(throwable);
        }
    }

    static final void onClick_aroundBody0(GiftedCouponGoodsClickListener listener, View view, JoinPoint joinPoint) {
        // The path and the keys "couponTitle", "couponMoney" and "activityMoney" must match what
        // the target screen reads, with both amounts as doubles.
        ARouter.getInstance().build("/facial/BeautyCouponGoodsActivity").withString("couponTitle", listener.dataBean.getTypeName()).withDouble("couponMoney", listener.dataBean.getMoney()).withDouble("activityMoney", listener.dataBean.getActivityMoney()).navigation();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyProjectTicketOrderDetailsActivity.java", GiftedCouponGoodsClickListener.class);
        // Describes a public ("1") void onClick(View view) on this class.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.coupon.activity.GiftedCouponGoodsClickListener", "android.view.View", "view", "", "void"), 540);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs before the first onClick, which needs ajc$tjp_0.
        ajc$preClinit();
    }
}
