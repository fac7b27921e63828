/*
 * Reacts to the button on a coupon row. onClick passes a closure to LimitClickAspectJ's around
 * advice, and handleClick runs only if that advice proceeds. Before a coupon is received,
 * handleClick stores the row index on the presenter and requests the coupon. Afterwards, it puts
 * the reservation id into the model and opens BeautyReservationActivity.
 */
package com.rennofen.mall.contract.facial;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.cart.BuyCouponModel;
import com.rennofen.mall.ui.facial.activity.BeautyReservationActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BeautyCouponDialogClickListener implements View.OnClickListener{
	

    /**
     * Static join-point descriptor, built once by the static initializer and reused by every
     * click.
     */
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0 = null;

    final BeautyCouponDialogAdapter adapter;
    final BuyCouponModel buyCouponModel;
    final int position;
    
    static {
        initJoinPoints();
    }
    
    private static void initJoinPoints() {
        Factory factory = new Factory("BeautyCouponDialogContract.java", BeautyCouponDialogClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.facial.BeautyCouponDialogContract$Presenter$4$1", "android.view.View", "v", "", "void"), 166);
    }
    
    BeautyCouponDialogClickListener(BeautyCouponDialogAdapter beautyCouponDialogAdapter,int position, BuyCouponModel buyCouponModel) {
        this.adapter = beautyCouponDialogAdapter;
        this.position = position;
        this.buyCouponModel = buyCouponModel;
    }

    @Override
    public void onClick(View view) {
        // The click is handed to the aspect's around advice, which decides whether handleClick runs
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Element order must match the indexes that BeautyCouponDialogClickClosure.run reads:
            // listener, view, join point.
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick(new BeautyCouponDialogClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws the caught throwable unchanged, checked or not, through an unchecked generic cast.
     * The RuntimeException return type only lets the caller write throw; nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void handleClick(BeautyCouponDialogClickListener whichClick, View view, JoinPoint joinPoint) {
        if (!whichClick.adapter.presenter.isGetSuccess){
            // Stored before the request, so the success callback can report this row to
            // getCouponSuccess.
            whichClick.adapter.presenter.mPosition = whichClick.position;
            whichClick.adapter.presenter.getCoupon(whichClick.adapter.presenter.mOrderNumber,
                    whichClick.adapter.presenter.mMoney,
                    whichClick.buyCouponModel.getId(),
                    whichClick.buyCouponModel.getServiceTypeId());
        } else {
            // Overwrites the id of the model held in the shared list with the id returned on
            // receive, before the model is serialized into the bundle.
            whichClick.buyCouponModel.setId(whichClick.adapter.presenter.myReservationId);
            Bundle bundle = new Bundle();
            bundle.putSerializable("buyCouponModel",  whichClick.buyCouponModel);
            ActivityUtils.startActivity(bundle, whichClick.adapter.presenter.getView().getContextActivity(), BeautyReservationActivity.class);
            whichClick.adapter.presenter.getView().goReversation();
        }
    }
}
