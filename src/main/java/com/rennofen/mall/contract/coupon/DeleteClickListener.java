/*
 * Deletes one coupon by its verify code when the row's bt_cancel_order button is tapped. onClick
 * wraps the listener, the view and a new join point in a DeleteClickClosure and passes it to
 * LimitClickAspectJ.aroundClick. handleDeleteClick runs only when the aspect proceeds into that
 * closure.
 */
package com.rennofen.mall.contract.coupon;

import android.view.View;

import com.rennofen.mall.model.coupon.CouponCashEntity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for deleting a coupon, routed through aspect LimitClickAspectJ and DeleteClickClosure. It is
 * attached only to expired rows.
 */
class DeleteClickListener implements View.OnClickListener {
    /**
     * Filled once by the static block below; the block must follow this null initializer, since
     * static initializers run in text order.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final MyCouponCashListContract.Presenter presenter;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("MyCouponCashListContract.java", DeleteClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.coupon" +
                        ".MyCouponCashListContract$Presenter$4$6", "android.view.View", "v", "", "void"), 418);
    }

    final CouponCashEntity cashEntity;

    DeleteClickListener(MyCouponCashListContract.Presenter presenter, CouponCashEntity cashEntity) {
        this.presenter = presenter;
        this.cashEntity = cashEntity;
    }


    static final void handleDeleteClick(DeleteClickListener listener, View view, JoinPoint joinPoint) {
        // The presenter shows a wait dialog, calls the delete API and, on success, reloads page
        // one of the list.
        listener.presenter.deleteCouponCashByVerifyCode(listener.cashEntity.getVerifyCode());
    }

    @Override
    public void onClick(View v) {
        try {
            // The join point records this listener as both this and target, and the clicked view
            // as its only argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] objects = {this, v, joinPoint};
            aspect.aroundClick(new DeleteClickClosure(objects).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Passes the throwable on unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
