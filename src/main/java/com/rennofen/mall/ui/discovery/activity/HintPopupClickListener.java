/*
 * Handles clicks on the activity's title bar right button by showing a HintPopupWindow anchored to
 * that button. onClick wraps the call in a HintPopupClickClosure and hands it to
 * LimitClickAspectJ.aroundClick, so the popup appears only when the closure's run calls
 * showHintPopup. The static join point part is built once per class load and then combined with
 * each click's listener and view.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.view.View;

import com.rennofen.mall.weight.HintPopupWindow;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class HintPopupClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    /**
     * Kept so that the static showHintPopup can reach the activity and its titlebar through the
     * listener instance.
     */
    final GrowgrassDetailsVideoActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GrowgrassDetailsVideoActivity.java"
                , HintPopupClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution"
                , factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsVideoActivity$1", "android.view.View", "view", "", "void"), 132);
    }

    HintPopupClickListener(GrowgrassDetailsVideoActivity activity) {
        this.activity = activity;
    }

    final static void showHintPopup(
            HintPopupClickListener hintPopupClickListener
            , View view, JoinPoint jp) {
        // The popup is anchored to the title bar's right button rather than to the clicked view,
        // and the view and join point arguments are not consulted.
        new HintPopupWindow(hintPopupClickListener.activity, 2)
                .showPopupWindow(hintPopupClickListener.activity.titlebar.getRightImageButton());
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint jp = Factory.makeJP(onClickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The array order must match HintPopupClickClosure.run: listener, view, join point.
            AroundClosure closure = new HintPopupClickClosure(new Object[]{this, view, jp});
            aspect.aroundClick(closure
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Works the same as the activity's rethrow: the Throwable leaves onClick unchanged, without
     * being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
