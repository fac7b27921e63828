/*
 * Opens the publish-evaluation screen for the order via
 * RouteNavigator.navigateToPublishEvaluation. It passes the activity plus the entity's id, service
 * id, type name and ticket icon, with an empty string in the fourth position. The click reaches
 * that call only through LimitClickAspectJ.aroundClick. The aspect receives a
 * UsedEvaluateClickListenerAjcClosure1, whose run calls onClick_aroundBody0.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.view.View;

import com.rennofen.mall.model.coupon.MyProTicketOrderDetailsEntity;
import com.rennofen.mall.util.RouteNavigator;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UsedEvaluateClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MyProjectTicketOrderDetailsActivity activity;
    /**
     * Read when the click body runs, not when the listener is built.
     */
    final MyProTicketOrderDetailsEntity dataBean;

    static {
        ajc$preClinit();
    }

    UsedEvaluateClickListener(MyProjectTicketOrderDetailsActivity myProjectTicketOrderDetailsActivity, MyProTicketOrderDetailsEntity myProTicketOrderDetailsEntity) {
        this.activity = myProjectTicketOrderDetailsActivity;
        this.dataBean = myProTicketOrderDetailsEntity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyProjectTicketOrderDetailsActivity.java", UsedEvaluateClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.coupon.activity.UsedEvaluateClickListener", "android.view.View", "view", "", "void"), 459);
    }

    // The click body is handed to the aspect, which decides whether it proceeds.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPointBinding = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Order must match UsedEvaluateClickListenerAjcClosure1.run: listener, then View, then
            // JoinPoint.
            Object[] objects = new Object[]{this, view, joinPointBinding};
            aspect.aroundClick(new UsedEvaluateClickListenerAjcClosure1(objects).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    static final void onClick_aroundBody0(UsedEvaluateClickListener usedEvaluateClickListener, View view, JoinPoint joinPoint) {
        // Arguments are positional: id, service id, the empty string, type name, then icon, so
        // swapping two of the String slots would still compile but send the wrong values.
        RouteNavigator.navigateToPublishEvaluation(usedEvaluateClickListener.activity, usedEvaluateClickListener.dataBean.getId(), usedEvaluateClickListener.dataBean.getServiceId(), "", usedEvaluateClickListener.dataBean.getTypeName(), usedEvaluateClickListener.dataBean.getTicketIcon());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The generic cast does nothing at run time, so the original throwable propagates
        // unwrapped.
        throw (T) thrown;
    }
}
