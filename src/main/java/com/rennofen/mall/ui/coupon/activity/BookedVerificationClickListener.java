/*
 * Opens the verification-service screen for the order shown by
 * MyProjectTicketOrderDetailsActivity. A click goes to LimitClickAspectJ.aroundClick with a
 * BookedVerificationClickListenerAjcClosure1, whose run calls onClick_aroundBody0. That body fills
 * a Bundle from the activity's id and type and from the order entity. It then passes the Bundle to
 * RouteNavigator.navigate for the route /coupon/verification_service.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.coupon.MyProTicketOrderDetailsEntity;
import com.rennofen.mall.util.RouteNavigator;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BookedVerificationClickListener implements View.OnClickListener {
    /**
     * Filled by the static block before any instance exists, so makeJP in onClick gets a set
     * value.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MyProjectTicketOrderDetailsActivity activity;
    final MyProTicketOrderDetailsEntity dataBean;

    static {
        ajc$preClinit();
    }

    BookedVerificationClickListener(MyProjectTicketOrderDetailsActivity myProjectTicketOrderDetailsActivity, MyProTicketOrderDetailsEntity myProTicketOrderDetailsEntity) {
        this.activity = myProjectTicketOrderDetailsActivity;
        this.dataBean = myProTicketOrderDetailsEntity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyProjectTicketOrderDetailsActivity.java", BookedVerificationClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.coupon.activity.BookedVerificationClickListener", "android.view.View", "view", "", "void"), 397);
    }

    // The click body is handed to the aspect, which decides whether it proceeds.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPointBinding = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Order must match BookedVerificationClickListenerAjcClosure1.run, which casts slot 0
            // to this listener, slot 1 to View and slot 2 to JoinPoint.
            Object[] objects = new Object[]{this, view, joinPointBinding};
            aspect.aroundClick(new BookedVerificationClickListenerAjcClosure1(objects).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    static final void onClick_aroundBody0(BookedVerificationClickListener bookedVerificationClickListener, View view, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        // id and type come from the activity's fields as they stand when the click body runs;
        // every other value comes from the entity.
        bundle.putInt("id", bookedVerificationClickListener.activity.id);
        bundle.putString("storeName", bookedVerificationClickListener.dataBean.getStoreName());
        bundle.putString("icon", bookedVerificationClickListener.dataBean.getTicketIcon());
        bundle.putString("name", bookedVerificationClickListener.dataBean.getTypeName());
        bundle.putDouble("money", bookedVerificationClickListener.dataBean.getTypeMoney());
        bundle.putInt("type", bookedVerificationClickListener.activity.type);
        bundle.putString("urlCode", bookedVerificationClickListener.dataBean.getUrlCode());
        bundle.putString("verificationCode", bookedVerificationClickListener.dataBean.getVerificationCode());
        // The pastTime value depends on activity.type: when it is 12 the entity's service end time
        // is sent, and for any other value, such as 11, its past time is sent instead.
        bundle.putString("pastTime", bookedVerificationClickListener.activity.type == 12 ? bookedVerificationClickListener.dataBean.getServiceEndTime() : bookedVerificationClickListener.dataBean.getPastTime());
        // The Bundle keys above are the hand-off to the screen behind this route, so a key renamed
        // here must also be renamed where that screen reads it.
        RouteNavigator.navigate(bookedVerificationClickListener.activity, "/coupon/verification_service", bundle);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
