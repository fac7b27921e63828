/*
 * Opens the bind-card agreement page when the agreement text on BindOneCardActivity is tapped.
 * onClick builds a join point from the static part prepared in the class initializer. It wraps the
 * listener, the view and that join point in a closure for LimitClickAspectJ.aroundClick. When the
 * closure runs, it calls onClick_aroundBody0, which opens H5Urls.ANSWER_82_URL in BrowserActivity
 * with the bind-card protocol string as the title.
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
 * 功能描述： 绑定eCard
 */
class OneCardAgreementClickListener implements View.OnClickListener {

    /**
     * Filled once by the static initializer and shared by all instances.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    final BindOneCardActivity activity;

    static {
        initJoinPoints();
    }

    OneCardAgreementClickListener(BindOneCardActivity bindActivity) {
        this.activity = bindActivity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BindOneCardActivity.java", OneCardAgreementClickListener.class);
        // Describes this listener's onClick(View) method; the same description serves every click.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.OneCardAgreementClickListener", "android.view.View", "view", "", "void"), 108);
    }

    static final void onClick_aroundBody0(OneCardAgreementClickListener listener, View view, JoinPoint joinPoint) {
        // The title comes from the activity's resources, so it follows the app's current language.
        BrowserActivity.openUrlWithTitle(listener.activity, H5Urls.ANSWER_82_URL, listener.activity.getResourceString(R.string.bing_card_protocol));
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The page opens only if the aspect runs the closure.
            aspect.aroundClick(new OneCardAgreementClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows anything from aroundClick unchanged, checked exceptions included.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
