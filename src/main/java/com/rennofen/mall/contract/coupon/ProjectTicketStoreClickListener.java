/*
 * Opens the store detail page through ARouter when a row's store name is tapped. The adapter
 * attaches it to each bound row, whatever the ticket type, so the id check decides whether
 * anything happens. onClick passes a closure to LimitClickAspectJ.aroundClick, which leads to
 * onClick_aroundBody0, and the static initializer sets ajc$tjp_0 before the first tap.
 */
package com.rennofen.mall.contract.coupon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.coupon.MyProjectCouponEntity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProjectTicketStoreClickListener implements View.OnClickListener {
    final ProjectTicketListAdapter adapter;
    final MyProjectCouponEntity couponEntity;
    
    ProjectTicketStoreClickListener(ProjectTicketListAdapter adapter, MyProjectCouponEntity couponEntity) {
        this.adapter = adapter;
        this.couponEntity = couponEntity;
    }
    
    private static void ajc$preClinit() {
        Factory factory = new Factory("MyProjectTicketListContract.java", ProjectTicketStoreClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.coupon.ProjectTicketStoreClickListener", "android.view.View", "v", "", "void"), 193);
    }
    
    /**
     * adapter here is this listener, holding the row's coupon.
     */
    static final void onClick_aroundBody0(ProjectTicketStoreClickListener adapter, View v, JoinPoint jp) {
        // With storeInfoId 0 or below, for example on a platform ticket row, the tap does nothing.
        if (adapter.couponEntity.getStoreInfoId() > 0) {
            ARouter.getInstance().build("/coupon/StoreDetails").withInt("storeId", adapter.couponEntity.getStoreInfoId()).navigation();
        }
    }
    
    @Override
    public void onClick(View view) {
        try {
            // 点击逻辑交由切面包裹执行
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The closure reads listener, view, join point in this order.
            Object[] args = new Object[] {this, view, joinPoint};
            aspect.aroundClick(new ProjectTicketStoreClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        } 
    }
    
    /**
     * Passes any Throwable on as it is.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable e) throws T {
        throw (T)e;
    }
    
    static {
        ajc$preClinit();
    }
    
    private static JoinPoint.StaticPart ajc$tjp_0;
    
}
