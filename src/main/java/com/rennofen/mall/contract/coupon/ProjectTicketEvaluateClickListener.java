/*
 * Opens the publish-evaluation page for a used coupon that has no comment yet (status 2 with
 * isComment 0). It passes the coupon id, service id, an empty string, the type name and the ticket
 * icon to RouteNavigator.navigateToPublishEvaluation, using the presenter View's activity. onClick
 * defers to LimitClickAspectJ.aroundClick with a closure that calls onClick_aroundBody0. The
 * static initializer sets ajc$tjp_0 first.
 */
package com.rennofen.mall.contract.coupon;

import android.view.View;

import com.rennofen.mall.model.coupon.MyProjectCouponEntity;
import com.rennofen.mall.util.RouteNavigator;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProjectTicketEvaluateClickListener implements View.OnClickListener {
    final ProjectTicketListAdapter adapter;
    final MyProjectCouponEntity couponEntity;
    
    ProjectTicketEvaluateClickListener(ProjectTicketListAdapter adapter, MyProjectCouponEntity couponEntity) {
        this.adapter = adapter;
        this.couponEntity = couponEntity;
    }
    
    private static void ajc$preClinit() {
        Factory factory = new Factory("MyProjectTicketListContract.java", ProjectTicketEvaluateClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.coupon.ProjectTicketEvaluateClickListener", "android.view.View", "view", "", "void"), 390);
    }
    
    static final void onClick_aroundBody0(ProjectTicketEvaluateClickListener adapter, View v, JoinPoint jp) {
        // Here adapter is this listener; the third argument is always passed as an empty string.
        RouteNavigator.navigateToPublishEvaluation(adapter.adapter.presenter.getView().getContextActivity(), adapter.couponEntity.getId(), adapter.couponEntity.getServiceId(), "", adapter.couponEntity.getTypeName(), adapter.couponEntity.getTicketIcon());
    }
    
    @Override
    public void onClick(View view) {
        try {
            // 点击逻辑交由切面包裹执行
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Array order matches the closure's state reads.
            Object[] args = new Object[] {this, view, joinPoint};
            aspect.aroundClick(new ProjectTicketEvaluateClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        } 
    }
    
    /**
     * Rethrows the Throwable without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable e) throws T {
        throw (T)e;
    }
    
    static {
        ajc$preClinit();
    }
    
    private static JoinPoint.StaticPart ajc$tjp_0;
    
}
