/*
 * Routes each tap on the dialog's submit button through the around advice of LimitClickAspectJ.
 * onClick wraps the listener, the view and a join point into a closure. Only if the advice
 * proceeds does the closure call onClick_aroundBody0, which asks the dialog to receive the cards.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Submit-button listener; each click goes through aspect LimitClickAspectJ before receiveCards runs.
 */
class ReceiveCardClickListener implements View.OnClickListener{
    final ReceiveBeautyCardDialog dialog;

    ReceiveCardClickListener(ReceiveBeautyCardDialog dialog){
        this.dialog=dialog;
    }

    /**
     * Built once by the static block before any click, since every join point made in onClick
     * refers to it.
     */
    private static JoinPoint.StaticPart onClickPoint = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ReceiveBeautyCardDialog.java", ReceiveCardClickListener.class);
        onClickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.fragment.ReceiveBeautyCardDialog$1",
                        "android.view.View",
                        "v",
                        "",
                        "void"), 88);
    }

    /**
     * Runs only when the advice lets the click proceed.
     */
    static final void onClick_aroundBody0(ReceiveCardClickListener this1, View view, JoinPoint joinPoint) {
        //领取卡
        this1.dialog.receiveCards();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint onClickJoinPoint = Factory.makeJP(onClickPoint, this, this,
                    view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Index order matters: the closure reads the listener at 0, the view at 1 and the join
            // point at 2.
            Object[] state = {this,
                    view,
                    onClickJoinPoint};
            aspect.aroundClick(new ReceiveCardClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the advice throws, checked or not, leaves onClick unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows the advice's exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as it is; the return type
        // only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

}
