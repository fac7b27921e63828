/*
 * Handles a click on the refresh control by passing it through LimitClickAspectJ, which decides
 * whether to proceed. When it does, RefreshClickClosure calls onClickAroundBody, which reloads the
 * browser page. The static join-point description is built once when the class loads and reused
 * for every click.
 */
package com.rennofen.mall.ui;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RefreshClickListener implements View.OnClickListener {
    final BrowserActivity browser;
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BrowserActivity.java", RefreshClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.RefreshClickListener", "android.view.View", "v", "", "void"), 141);
    }

    RefreshClickListener(BrowserActivity browserActivity) {
        this.browser = browserActivity;
    }

    static final void onClickAroundBody(RefreshClickListener ajc$this, View v, JoinPoint joinPoint) {
        ajc$this.browser.reloadPage();
    }

    public void onClick(View v) {
        try {
            // Pairs the shared static description with this listener and the clicked view for this
            // one click.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            aspect.aroundClick(
                    new RefreshClickClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Casting through an unchecked type parameter lets any Throwable, checked ones included, leave
     * onClick unwrapped despite its missing throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
