/*
 * Starts the subscription flow for a status 0 coupon by opening the subscribe page through
 * ARouter. It sends the store, ticket and service ids, the url and verification codes, the type
 * name, start time, order number and gift flag. onClick wraps onClick_aroundBody0 in a closure for
 * LimitClickAspectJ.aroundClick, and the static initializer prepares the join-point data before
 * the first tap.
 */
package com.rennofen.mall.contract.coupon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.coupon.MyProjectCouponEntity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProjectTicketSubscribeClickListener implements View.OnClickListener {
    final ProjectTicketListAdapter adapter;
    final MyProjectCouponEntity couponEntity;
    
    ProjectTicketSubscribeClickListener(ProjectTicketListAdapter adapter, MyProjectCouponEntity couponEntity) {
        this.adapter = adapter;
        this.couponEntity = couponEntity;
    }
    
    private static void ajc$preClinit() {
        Factory factory = new Factory("MyProjectTicketListContract.java", ProjectTicketSubscribeClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.coupon.ProjectTicketSubscribeClickListener", "android.view.View", "view", "", "void"), 318);
    }
    
    static final void onClick_aroundBody0(ProjectTicketSubscribeClickListener adapter, View v, JoinPoint jp) {
        // The verification code goes under the key verifyCode here, while the check-subscribe
        // listener's Bundle uses verificationCode.
        ARouter.getInstance().build("/coupon/subscribeCouponPro").withInt("storeId", adapter.couponEntity.getStoreInfoId()).withInt("ticketId", adapter.couponEntity.getId()).withInt("serviceId", adapter.couponEntity.getServiceId()).withString("urlCode", adapter.couponEntity.getUrlCode()).withString("verifyCode", adapter.couponEntity.getVerificationCode()).withString("name", adapter.couponEntity.getTypeName()).withString("startTime", adapter.couponEntity.getStartTime()).withString("orderNo", adapter.couponEntity.getOrderNumber()).withBoolean("isGift", adapter.couponEntity.isGift()).navigation();
    }
    
    @Override
    public void onClick(View view) {
        try {
            // 点击逻辑交由切面包裹执行
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Listener, view, join point: the order the closure unpacks.
            Object[] args = new Object[] {this, view, joinPoint};
            aspect.aroundClick(new ProjectTicketSubscribeClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        } 
    }
    
    /**
     * Rethrows without wrapping, checked or not.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable e) throws T {
        throw (T)e;
    }
    
    static {
        ajc$preClinit();
    }
    
    private static JoinPoint.StaticPart ajc$tjp_0;
    
}
