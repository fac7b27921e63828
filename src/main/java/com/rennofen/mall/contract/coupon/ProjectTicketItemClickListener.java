/*
 * Handles a tap anywhere on a row by opening the ticket order detail page through ARouter with the
 * coupon id and a type value. The type is 11 for ticket type 3 rows and 10 for the others, as the
 * adapter chose it. The adapter sets this listener after its status switch for each bound row. The
 * tap runs only through the closure given to LimitClickAspectJ.aroundClick, and ajc$tjp_0 is set
 * by the static initializer before the first tap.
 */
package com.rennofen.mall.contract.coupon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.coupon.MyProjectCouponEntity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProjectTicketItemClickListener implements View.OnClickListener {
    final ProjectTicketListAdapter adapter;
    final MyProjectCouponEntity couponEntity;
    /**
     * 10 or 11, fixed when the row is bound.
     */
    final int type;
    
    ProjectTicketItemClickListener(ProjectTicketListAdapter adapter, MyProjectCouponEntity couponEntity, int type) {
        this.adapter = adapter;
        this.couponEntity = couponEntity;
        this.type = type;
    }
    
    private static void ajc$preClinit() {
        Factory factory = new Factory("MyProjectTicketListContract.java", ProjectTicketItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.coupon.ProjectTicketItemClickListener", "android.view.View", "view", "", "void"), 611);
    }
    
    /**
     * adapter here is this listener; its couponEntity and type reach the detail page as id and
     * type.
     */
    static final void onClick_aroundBody0(ProjectTicketItemClickListener adapter, View v, JoinPoint jp) {
        ARouter.getInstance().build("/coupon/my_pro_ticket_order_detail").withInt("id", adapter.couponEntity.getId()).withInt("type", adapter.type).navigation();
    }
    
    @Override
    public void onClick(View view) {
        try {
            // 点击逻辑交由切面包裹执行
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Order must match the closure's state indexes.
            Object[] args = new Object[] {this, view, joinPoint};
            aspect.aroundClick(new ProjectTicketItemClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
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
