/*
 * Deletes one expired ticket. The adapter binds it to the cancel button of status 3 rows. The work
 * calls the presenter's deleteProTicketById with the coupon id, and that method's callback shows
 * the dialog, toasts and notifies the View. onClick wraps the call in a closure for
 * LimitClickAspectJ.aroundClick, so the aspect decides whether the request is sent.
 */
package com.rennofen.mall.contract.coupon;

import android.view.View;

import com.rennofen.mall.model.coupon.MyProjectCouponEntity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProjectTicketDeleteClickListener implements View.OnClickListener {
    final ProjectTicketListAdapter adapter;
    final MyProjectCouponEntity couponEntity;
    
    ProjectTicketDeleteClickListener(ProjectTicketListAdapter adapter, MyProjectCouponEntity couponEntity) {
        this.adapter = adapter;
        this.couponEntity = couponEntity;
    }
    
    private static void ajc$preClinit() {
        Factory factory = new Factory("MyProjectTicketListContract.java", ProjectTicketDeleteClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.coupon.ProjectTicketDeleteClickListener", "android.view.View", "view", "", "void"), 457);
    }
    
    static final void onClick_aroundBody0(ProjectTicketDeleteClickListener adapter, View v, JoinPoint jp) {
        // Only the ticket id goes to the server; the row is not removed from the list here.
        adapter.adapter.presenter.deleteProTicketById(adapter.couponEntity.getId());
    }
    
    @Override
    public void onClick(View view) {
        try {
            // 点击逻辑交由切面包裹执行
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = new Object[] {this, view, joinPoint};
            // The closure reads listener, view, join point in this order.
            aspect.aroundClick(new ProjectTicketDeleteClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        } 
    }
    
    /**
     * Rethrows the aspect's Throwable as it is, checked or not.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable e) throws T {
        throw (T)e;
    }
    
    static {
        ajc$preClinit();
    }
    
    private static JoinPoint.StaticPart ajc$tjp_0;
    
}
