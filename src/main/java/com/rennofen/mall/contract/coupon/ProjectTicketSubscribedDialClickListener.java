/*
 * Opens the dialer with the store telephone for a status 1 row, whose contact button stays unless
 * the store name is empty. The intent is ACTION_DIAL, which fills in the number without calling.
 * The work runs only through the closure passed to LimitClickAspectJ.aroundClick, and ajc$tjp_0 is
 * set by the static initializer.
 */
package com.rennofen.mall.contract.coupon;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.rennofen.mall.model.coupon.MyProjectCouponEntity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProjectTicketSubscribedDialClickListener implements View.OnClickListener {
    final ProjectTicketListAdapter adapter;
    final MyProjectCouponEntity couponEntity;
    
    ProjectTicketSubscribedDialClickListener(ProjectTicketListAdapter adapter, MyProjectCouponEntity couponEntity) {
        this.adapter = adapter;
        this.couponEntity = couponEntity;
    }
    
    private static void ajc$preClinit() {
        Factory factory = new Factory("MyProjectTicketListContract.java", ProjectTicketSubscribedDialClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.coupon.ProjectTicketSubscribedDialClickListener", "android.view.View", "view", "", "void"), 348);
    }
    
    /**
     * adapter here is this listener, holding the row's coupon.
     */
    static final void onClick_aroundBody0(ProjectTicketSubscribedDialClickListener adapter, View v, JoinPoint jp) {
        Intent intent = new Intent("android.intent.action.DIAL");
        // The number is joined raw after tel:, so a telephone 0123456 gives tel:0123456.
        Uri data = Uri.parse("tel:" + adapter.couponEntity.getStoreTelephone());
        intent.setData(data);
        ActivityUtils.startActivity(intent);
    }
    
    @Override
    public void onClick(View view) {
        try {
            // 点击逻辑交由切面包裹执行
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Array order must match the closure's state indexes.
            Object[] args = new Object[] {this, view, joinPoint};
            aspect.aroundClick(new ProjectTicketSubscribedDialClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        } 
    }
    
    /**
     * Lets the aspect's Throwable escape onClick unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable e) throws T {
        throw (T)e;
    }
    
    static {
        ajc$preClinit();
    }
    
    private static JoinPoint.StaticPart ajc$tjp_0;
    
}
