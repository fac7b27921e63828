/*
 * Deletes a frozen order's coupon through MyProjectTicketOrderDetailsActivity's presenter when
 * clicked. The click is wrapped in FrozenDeleteClickListenerAjcClosure1 and handed to
 * LimitClickAspectJ.aroundClick. Only a run of that closure reaches onClick_aroundBody0, which
 * picks the delete call. The pick reads activity.type at click time, which the autowired injector
 * sets from the intent's "type" extra.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.view.View;

import com.rennofen.mall.model.coupon.MyProTicketOrderDetailsEntity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FrozenDeleteClickListener implements View.OnClickListener {
    /**
     * Assigned once by ajc$preClinit in the static initializer, before any click reaches makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MyProjectTicketOrderDetailsActivity activity;
    final MyProTicketOrderDetailsEntity dataBean;

    FrozenDeleteClickListener(MyProjectTicketOrderDetailsActivity activity, MyProTicketOrderDetailsEntity dataBean) {
        this.activity = activity;
        this.dataBean = dataBean;
    }

    @Override
    public void onClick(View view) {
        try {
            // Names this listener as executing object and target, and the view as the only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ clickAspect = LimitClickAspectJ.aspectOf();
            FrozenDeleteClickListenerAjcClosure1 closure = new FrozenDeleteClickListenerAjcClosure1(new Object[]{this, view, joinPoint});
            clickAspect.aroundClick(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows the aspect's or delete call's throwable without wrapping, checked ones
            // included.
            throw rethrow$(throwable);
        }
    }

    static final void onClick_aroundBody0(FrozenDeleteClickListener listener, View view, JoinPoint joinPoint) {
        // Type 12 deletes by the entity's verification code. Any other type deletes by its id.
        if(listener.activity.type == 12) {
            listener.activity.getPresenter().deleteCouponCashByVerifyCode(listener.dataBean.getVerificationCode());
        } else {
            listener.activity.getPresenter().deleteProTicketById(listener.dataBean.getId());
        }

    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyProjectTicketOrderDetailsActivity.java", FrozenDeleteClickListener.class);
        // Describes a public ("1") void onClick(View view) on this class.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.coupon.activity.FrozenDeleteClickListener", "android.view.View", "view", "", "void"), 585);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }
}
