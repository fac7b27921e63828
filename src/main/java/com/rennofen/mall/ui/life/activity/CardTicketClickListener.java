/*
 * Opens the card ticket list at /life/card_ticket, but never directly. onClick makes a join point
 * from the static part built when the class loads, packs listener, view and join point into a
 * CardTicketClickClosure, and hands it to LimitClickAspectJ's aroundClick, which decides whether
 * the closure runs performClick.
 */
package com.rennofen.mall.ui.life.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CardTicketClickListener implements View.OnClickListener {

    final BreakfastPayResultActivity activity;

    CardTicketClickListener(BreakfastPayResultActivity activity) {
        this.activity = activity;
    }

    // The click is passed through the click aspect, which runs performClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            LimitClickAspectJ.aspectOf().aroundClick(new CardTicketClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever aroundClick throws leaves onClick as thrown, checked or not, without being
            // wrapped.
            throw rethrow(throwable);
        }
    }

    static final void performClick(CardTicketClickListener data, View v, JoinPoint joinPoint) {
        ARouter.getInstance().build("/life/card_ticket").navigation();
    }

    static {
        // Runs once when the class loads, so clickJoinPoint is set before any onClick passes it to
        // makeJP.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BreakfastPayResultActivity.java", CardTicketClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.life.activity.BreakfastPayResultActivity$1", "android.view.View", "v", "", "void"), 144);
    }

    // Rethrows the throwable unchanged, checked or not
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;
}
