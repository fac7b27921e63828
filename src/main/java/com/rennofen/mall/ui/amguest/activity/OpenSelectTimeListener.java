/*
 * Opens SelectTimeActivity for a result when the balance screen's time icon is tapped, first
 * passing the click through LimitClickAspectJ. onClick builds a join point from the static
 * selectTimeJoinPoint and wraps the listener, view and join point in OpenSelectTimeClosure; the
 * closure calls openSelectTime only if the aspect proceeds. The picker's reply returns under
 * REQUEST_SELECT_TIME to AMGuestBalanceActivity.onActivityResult, which reads startTime and
 * endTime.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.mine.activity.SelectTimeActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 筛选时间
 */
class OpenSelectTimeListener implements View.OnClickListener {

    final AMGuestBalanceActivity activity;

    OpenSelectTimeListener(AMGuestBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 通过切面执行点击逻辑
        try {
            LimitClickAspectJ.aspectOf().aroundClick(new OpenSelectTimeClosure(new Object[]{this, v, Factory.makeJP(selectTimeJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void openSelectTime(OpenSelectTimeListener listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.activity, SelectTimeActivity.class);
        // Starting from the activity makes its onActivityResult receive the picker's extras.
        listener.activity.startActivityForResult(intent, AMGuestBalanceActivity.REQUEST_SELECT_TIME);
    }

    private static JoinPoint.StaticPart selectTimeJoinPoint;

    static {
        // Sets selectTimeJoinPoint during class initialization, before any click can build a join
        // point from it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AMGuestBalanceActivity.java", com.rennofen.mall.ui.amguest.activity.OpenSelectTimeListener.class);
        selectTimeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.amguest.activity.AMGuestBalanceActivity$5", "android.view.View", "view", "", "void"), 326);
    }

    /**
     * Rethrows the aspect's Throwable unwrapped, because onClick cannot declare checked
     * exceptions.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
