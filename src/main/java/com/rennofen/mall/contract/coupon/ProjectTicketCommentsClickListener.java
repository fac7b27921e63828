/*
 * Opens the full comment list for the service behind a used coupon that already has a comment. The
 * adapter binds it in status 2 when isComment is not 0. The Bundle's id is the coupon's service
 * id, not its ticket id. The tap is routed through LimitClickAspectJ.aroundClick as a closure that
 * calls onClick_aroundBody0, and ajc$tjp_0 is set by the static initializer first.
 */
package com.rennofen.mall.contract.coupon;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.coupon.MyProjectCouponEntity;
import com.rennofen.mall.util.RouteNavigator;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProjectTicketCommentsClickListener implements View.OnClickListener {
    final ProjectTicketListAdapter adapter;
    final MyProjectCouponEntity couponEntity;
    
    ProjectTicketCommentsClickListener(ProjectTicketListAdapter adapter, MyProjectCouponEntity couponEntity) {
        this.adapter = adapter;
        this.couponEntity = couponEntity;
    }
    
    private static void ajc$preClinit() {
        Factory factory = new Factory("MyProjectTicketListContract.java", ProjectTicketCommentsClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.coupon.ProjectTicketCommentsClickListener", "android.view.View", "view", "", "void"), 401);
    }
    
    /**
     * The adapter parameter is this listener; adapter.adapter.presenter gives the View's activity
     * for navigation.
     */
    static final void onClick_aroundBody0(ProjectTicketCommentsClickListener adapter, View v, JoinPoint jp) {
        Bundle bundle = new Bundle();
        // The page receives getServiceId under the key id.
        bundle.putInt("id", adapter.couponEntity.getServiceId());
        RouteNavigator.navigate(adapter.adapter.presenter.getView().getContextActivity(), "/coupon/AllCommentList", bundle);
    }
    
    @Override
    public void onClick(View view) {
        try {
            // 点击逻辑交由切面包裹执行
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Array order must match the state indexes the closure reads.
            Object[] args = new Object[] {this, view, joinPoint};
            aspect.aroundClick(new ProjectTicketCommentsClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        } 
    }
    
    /**
     * Lets a checked Throwable pass out of onClick without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable e) throws T {
        throw (T)e;
    }
    
    static {
        ajc$preClinit();
    }
    
    private static JoinPoint.StaticPart ajc$tjp_0;
    
}
