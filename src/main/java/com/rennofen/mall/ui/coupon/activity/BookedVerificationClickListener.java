package com.rennofen.mall.ui.coupon.activity;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.coupon.MyProTicketOrderDetailsEntity;
import com.rennofen.mall.util.RouteNavigator;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyProjectTicketOrderDetailsActivity$6 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MyProjectTicketOrderDetailsActivity activity;
    final MyProTicketOrderDetailsEntity dataBean;

    static {
        ajc$preClinit();
    }

    MyProjectTicketOrderDetailsActivity$6(MyProjectTicketOrderDetailsActivity myProjectTicketOrderDetailsActivity, MyProTicketOrderDetailsEntity myProTicketOrderDetailsEntity) {
        this.activity = myProjectTicketOrderDetailsActivity;
        this.dataBean = myProTicketOrderDetailsEntity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyProjectTicketOrderDetailsActivity.java", MyProjectTicketOrderDetailsActivity$6.class);
        // The signature string must match the real onClick, since the aspect reads its name and
        // parameters from this static part.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.coupon.activity.MyProjectTicketOrderDetailsActivity$6", "android.view.View", "view", "", "void"), 397);
    }

    // The click body is handed to the aspect, which decides whether it proceeds.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPointBinding = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspectOf = LimitClickAspectJ.aspectOf();
            Object[] objects = new Object[]{this, view, joinPointBinding};
            // The body only runs if the aspect calls back into the closure; if it does not, the
            // click does nothing at all.
            aspectOf.aroundClick(new MyProjectTicketOrderDetailsActivity$6$AjcClosure1(objects).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    static final void onClick_aroundBody0(MyProjectTicketOrderDetailsActivity$6 myProjectTicketOrderDetailsActivity$6, View view, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        // The id and type come from the activity while the rest comes from the order entity; the
        // keys must match what the verification screen reads.
        bundle.putInt("id", myProjectTicketOrderDetailsActivity$6.activity.id);
        bundle.putString("storeName", myProjectTicketOrderDetailsActivity$6.dataBean.getStoreName());
        bundle.putString("icon", myProjectTicketOrderDetailsActivity$6.dataBean.getTicketIcon());
        bundle.putString("name", myProjectTicketOrderDetailsActivity$6.dataBean.getTypeName());
        bundle.putDouble("money", myProjectTicketOrderDetailsActivity$6.dataBean.getTypeMoney());
        bundle.putInt("type", myProjectTicketOrderDetailsActivity$6.activity.type);
        bundle.putString("urlCode", myProjectTicketOrderDetailsActivity$6.dataBean.getUrlCode());
        bundle.putString("verificationCode", myProjectTicketOrderDetailsActivity$6.dataBean.getVerificationCode());
        // For type 12 the expiry shown is the service end time; for other types it is the ticket's
        // past time.
        bundle.putString("pastTime", myProjectTicketOrderDetailsActivity$6.activity.type == 12 ? myProjectTicketOrderDetailsActivity$6.dataBean.getServiceEndTime() : myProjectTicketOrderDetailsActivity$6.dataBean.getPastTime());
        RouteNavigator.navigate(myProjectTicketOrderDetailsActivity$6.activity, "/coupon/verification_service", bundle);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable from the aspect escape onClick, which cannot
        // declare it.
        throw (T) thrown;
    }
}
