/*
 * Handles clicks on the title bar's left button. onClick builds an AspectJ join point and hands
 * LimitClickAspectJ.aroundClick a closure whose run calls onClickAroundBody, which calls the
 * activity's confirmExit. Whether that body actually runs is up to the aspect.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LeftTitleClickListener implements View.OnClickListener {
    private static void ajc$preClinit() {
        Factory factory = new Factory("FTSpecialPublishActivity.java", LeftTitleClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.famousteacher.activity.FTSpecialPublishActivity$1", "android.view.View", "v", "", "void"), 125);
    }

    static final void onClickAroundBody(LeftTitleClickListener leftTitleClickListener, View v, JoinPoint joinPoint) {
        leftTitleClickListener.activity.confirmExit();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] states = {this, v, joinPoint};
            // linkClosureAndJoinPoint ties the join point to the closure before the closure is
            // passed to the aspect.
            aspect.aroundClick(new LeftTitleClickListenerAjcClosure1(states).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Rethrows any Throwable unwrapped, checked exceptions included; the unchecked cast to T lets
     * it pass through onClick's signature.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    final FTSpecialPublishActivity activity;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    LeftTitleClickListener(FTSpecialPublishActivity fTSpecialPublishActivity) {
        this.activity = fTSpecialPublishActivity;
    }
}
