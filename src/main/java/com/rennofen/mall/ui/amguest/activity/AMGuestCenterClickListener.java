/*
 * Handles taps on the member center's right title view. Each click is wrapped in a join point and
 * a closure and passed to LimitClickAspectJ's around advice. When the advice proceeds, the closure
 * calls onClickBody. That body does nothing until centerModel is loaded. It then opens
 * UpdatePidActivity when isUpdatePid is 0 and shows the updatepid_out toast otherwise.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.view.View;

import com.rennofen.mall.R;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AMGuestCenterClickListener implements View.OnClickListener {

    final AMGuestCenterActivity outer;
    /**
     * Built once in the static initializer and shared by every click to create that click's join
     * point.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AMGuestCenterActivity.java", AMGuestCenterClickListener.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.amguest.activity.AMGuestCenterActivity$1", "android.view.View", "view", "", "void"), 188);
    }
    AMGuestCenterClickListener(AMGuestCenterActivity amGuestCenterActivity) {
        outer = amGuestCenterActivity;
    }

    /**
     * Static so that the closure can call it with the listener passed in its state array.
     */
    static final void onClickBody(AMGuestCenterClickListener amGuestCenterClickListener, View view, JoinPoint joinPoint) {
        if (amGuestCenterClickListener.outer.centerModel == null) {
            return;
        }
        if (amGuestCenterClickListener.outer.centerModel.getIsUpdatePid() == 0) {
            ActivityUtils.startActivity(UpdatePidActivity.class);
        } else {
            amGuestCenterClickListener.outer.showToast(amGuestCenterClickListener.outer.getString(R.string.updatepid_out));
        }

    }

    @Override
    public void onClick(View view) {
        try {
            // The click body runs through the click-limiting around advice
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            LimitClickAspectJ limitClickAspectJ = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, point};
            AMGuestCenterClickClosure closure = new AMGuestCenterClickClosure(state);
            // The advice's proceed calls closure.run with this state; if the advice does not
            // proceed, the click body is skipped.
            ProceedingJoinPoint proceedingJoinPoint = closure.linkClosureAndJoinPoint(69648);
            limitClickAspectJ.aroundClick(proceedingJoinPoint);
        } catch (Throwable throwable) {
            // Lets errors from the advice escape onClick unwrapped, even though onClick declares
            // no checked exceptions.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
