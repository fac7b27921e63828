/*
 * Handles taps on the balance page's select-time icon by routing them through LimitClickAspectJ's
 * around advice. onClick builds a join point from the static part prepared at class load and packs
 * listener, view and join point into a SelectTimeClickClosure. It hands that closure to
 * aroundClick, and when the advice proceeds the closure calls openSelectTime, which opens the date
 * picker for a result.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BalanceSelectTimeClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * The owning activity: it starts the picker here and later receives the chosen range in its
     * onActivityResult.
     */
    final MyBalanceActivity activity;

    BalanceSelectTimeClickListener(MyBalanceActivity activity) {
        this.activity = activity;
    }

    static {
        initJoinPoints();
    }

    // Static join point describing onClick, handed to the click aspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("MyBalanceActivity.java", BalanceSelectTimeClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.BalanceSelectTimeClickListener", "android.view.View", "view", "", "void"), 261);
    }

    static final void openSelectTime(BalanceSelectTimeClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.activity, SelectTimeActivity.class);
        // Request code 1 matches MyBalanceActivity.REQUEST_SELECT_TIME, so the returned range is
        // applied there.
        listener.activity.startActivityForResult(intent, 1);
    }

    @Override
    public void onClick(View view) {
        // The click runs through the aspect's around advice, which then calls openSelectTime.
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundClick(new SelectTimeClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
