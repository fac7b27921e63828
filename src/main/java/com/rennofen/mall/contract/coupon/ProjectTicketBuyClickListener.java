/*
 * Handles taps on a row's buy button by opening the coupon goods page through ARouter with the
 * coupon's type name, type money and activity money. onClick does not do that work itself: it
 * builds an AspectJ join point and hands a closure to LimitClickAspectJ.aroundClick, and the
 * closure calls onClick_aroundBody0, so the aspect decides whether and when the navigation
 * happens. The static initializer fills ajc$tjp_0 before any click.
 */
package com.rennofen.mall.contract.coupon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.coupon.MyProjectCouponEntity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProjectTicketBuyClickListener implements View.OnClickListener {
    final ProjectTicketListAdapter adapter;
    final MyProjectCouponEntity couponEntity;
    
    ProjectTicketBuyClickListener(ProjectTicketListAdapter adapter, MyProjectCouponEntity couponEntity) {
        this.adapter = adapter;
        this.couponEntity = couponEntity;
    }
    
    /**
     * Builds the static join-point data describing onClick; called from the static block.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MyProjectTicketListContract.java", ProjectTicketBuyClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.coupon.ProjectTicketBuyClickListener", "android.view.View", "v", "", "void"), 252);
    }
    
    /**
     * The first parameter is this listener, so adapter.couponEntity is the coupon bound with the
     * row.
     */
    static final void onClick_aroundBody0(ProjectTicketBuyClickListener adapter, View v, JoinPoint jp) {
        ARouter.getInstance().build("/facial/BeautyCouponGoodsActivity").withString("couponTitle", adapter.couponEntity.getTypeName()).withDouble("couponMoney", adapter.couponEntity.getTypeMoney()).withDouble("activityMoney", adapter.couponEntity.getActivityMoney()).navigation();
    }
    
    @Override
    public void onClick(View view) {
        try {
            // 点击逻辑交由切面包裹执行
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The order listener, view, join point must match the indexes the closure reads from
            // its state.
            Object[] args = new Object[] {this, view, joinPoint};
            aspect.aroundClick(new ProjectTicketBuyClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        } 
    }
    
    /**
     * The unchecked generic cast lets any Throwable from the aspect leave onClick unwrapped,
     * though onClick declares no checked exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable e) throws T {
        throw (T)e;
    }
    
    static {
        ajc$preClinit();
    }
    
    private static JoinPoint.StaticPart ajc$tjp_0;
    
}
