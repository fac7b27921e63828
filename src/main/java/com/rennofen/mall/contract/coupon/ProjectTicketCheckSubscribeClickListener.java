/*
 * Opens the verification service page for a status 1 row. A Bundle carries the coupon's id, store
 * name, icon, type name, type money, past time, url code and verification code through
 * RouteNavigator. The type field is the 10 or 11 the adapter picked from the ticket type and
 * passes on unchanged. onClick hands the work to LimitClickAspectJ.aroundClick inside a closure
 * that calls onClick_aroundBody0, and the static initializer sets ajc$tjp_0 before the first tap.
 */
package com.rennofen.mall.contract.coupon;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.coupon.MyProjectCouponEntity;
import com.rennofen.mall.util.RouteNavigator;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProjectTicketCheckSubscribeClickListener implements View.OnClickListener {
    final ProjectTicketListAdapter adapter;
    final MyProjectCouponEntity couponEntity;
    final int type;
    
    ProjectTicketCheckSubscribeClickListener(ProjectTicketListAdapter adapter, MyProjectCouponEntity couponEntity, int type) {
        this.adapter = adapter;
        this.couponEntity = couponEntity;
        this.type = type;
    }
    
    /**
     * Prepares the static join-point data for onClick once, when the class initializes.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MyProjectTicketListContract.java", ProjectTicketCheckSubscribeClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.coupon.ProjectTicketCheckSubscribeClickListener", "android.view.View", "view", "", "void"), 357);
    }
    
    /**
     * The adapter parameter is this listener; adapter.adapter.presenter is the list presenter,
     * whose View supplies the activity used to navigate.
     */
    static final void onClick_aroundBody0(ProjectTicketCheckSubscribeClickListener adapter, View v, JoinPoint jp) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", adapter.couponEntity.getId());
        bundle.putString("storeName", adapter.couponEntity.getStoreName());
        bundle.putString("icon", adapter.couponEntity.getTicketIcon());
        bundle.putString("name", adapter.couponEntity.getTypeName());
        bundle.putDouble("money", adapter.couponEntity.getTypeMoney());
        bundle.putString("pastTime", adapter.couponEntity.getPastTime());
        // Ticket type 3 rows pass 11 here and other rows pass 10.
        bundle.putInt("type", adapter.type);
        bundle.putString("urlCode", adapter.couponEntity.getUrlCode());
        bundle.putString("verificationCode", adapter.couponEntity.getVerificationCode());
        RouteNavigator.navigate(adapter.adapter.presenter.getView().getContextActivity(), "/coupon/verification_service", bundle);
    }
    
    @Override
    public void onClick(View view) {
        try {
            // 点击逻辑交由切面包裹执行
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Packed as listener, view, join point, the order the closure expects.
            Object[] args = new Object[] {this, view, joinPoint};
            aspect.aroundClick(new ProjectTicketCheckSubscribeClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        } 
    }
    
    /**
     * Rethrows any Throwable unchanged by casting it to an inferred unchecked type.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable e) throws T {
        throw (T)e;
    }
    
    static {
        ajc$preClinit();
    }
    
    private static JoinPoint.StaticPart ajc$tjp_0;
    
}
