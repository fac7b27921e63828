/*
 * Handles taps on the record screen's time icon by sending them through AspectJ around advice. A
 * static join point built once when the class loads is combined on each click with this listener
 * and the view into a SelectTimeClickClosure, which is handed to LimitClickAspectJ. When the
 * advice proceeds, onClickBody opens SelectTimeActivity for a result.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectTimeClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    SelectTimeClickListener(OneCardRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * The activity this listener was created for; onClickBody uses it as the context and as the
     * activity that waits for the result.
     */
    final OneCardRecordActivity activity;



    // 初始化onClick的连接点
    private static void initJoinPoints() {
        Factory factory = new Factory("OneCardRecordActivity.java", SelectTimeClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.OneCardRecordActivity$1", "android.view.View", "view", "", "void"), 100);
    }

    // 点击的实际逻辑
    static final void onClickBody(SelectTimeClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.activity, SelectTimeActivity.class);
        // Uses requestCodeSelectTime so that OneCardRecordActivity.onActivityResult applies the
        // chosen start and end dates.
        listener.activity.startActivityForResult(intent, OneCardRecordActivity.requestCodeSelectTime);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // A new state array, join point and closure are built for every click; only
            // onClickJoinPoint is shared.
            Object[] state = {this, view, joinPoint};
            aspect.aroundClick(new SelectTimeClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Rethrows whatever the advice throws, unchanged; the generic cast keeps checked types out of
     * the checked-exception rules for onClick.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
