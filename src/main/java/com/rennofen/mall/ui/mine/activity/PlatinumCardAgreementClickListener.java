/*
 * Opens the bind-card agreement page when the agreement text on BindPlatinumCardActivity is
 * tapped. onClick creates a join point from the static part built in the class initializer. It
 * passes a closure holding the listener, the view and that join point to
 * LimitClickAspectJ.aroundClick. The closure calls onClick_aroundBody0, which opens
 * H5Urls.ANSWER_82_URL in BrowserActivity titled with the bind-card protocol string. This is the
 * same page and title that OneCardAgreementClickListener opens.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.ui.BrowserActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 功能描述： 绑定账号
 */
class PlatinumCardAgreementClickListener implements View.OnClickListener {

    /**
     * Set once during class initialisation and reused by every instance.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    /**
     * 绑定账号
     */
    final BindPlatinumCardActivity activity;

    static {
        initJoinPoints();
    }

    PlatinumCardAgreementClickListener(BindPlatinumCardActivity bindActivity) {
        this.activity = bindActivity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BindPlatinumCardActivity.java", PlatinumCardAgreementClickListener.class);
        // Describes onClick(View) returning void, for the join points created per click.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.PlatinumCardAgreementClickListener", "android.view.View", "view", "", "void"), 104);
    }


    static final void onClick_aroundBody0(PlatinumCardAgreementClickListener listener, View view, JoinPoint joinPoint) {
        // The URL and the title resource are the same ones used for the eCard agreement, so
        // changing them here does not change that screen.
        BrowserActivity.openUrlWithTitle(listener.activity, H5Urls.ANSWER_82_URL, listener.activity.getResourceString(R.string.bing_card_protocol));
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Opening the page depends on the aspect invoking the closure.
            aspect.aroundClick(new PlatinumCardAgreementClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any Throwable from aroundClick on unchanged.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
