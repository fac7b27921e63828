/*
 * Handles a click on the share control by passing it through LimitClickAspectJ; when the aspect
 * proceeds, ShareClickClosure calls onClickAroundBody. That body asks the browser to open
 * BrowserActivity with a share flag, handing startActivityInterceptor LoginMobileActivity and the
 * current login state.
 */
package com.rennofen.mall.ui;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShareClickListener implements View.OnClickListener {
    final BrowserActivity browser;
    private static JoinPoint.StaticPart joinPoint = null;


    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BrowserActivity.java", ShareClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.ShareClickListener", "android.view.View", "v", "", "void"), 147);
    }

    ShareClickListener(BrowserActivity browserActivity) {
        this.browser = browserActivity;
    }

    static final void onClickAroundBody(ShareClickListener ajc$this, View v, JoinPoint joinPoint) {
        Bundle data = new Bundle();
        // The flag is stored as the string "1", not a boolean, so the receiving side has to read
        // it with getString.
        data.putString("share", "1");
        // Login state is read at click time, so a login finished between clicks is seen on the
        // next one.
        ajc$this.browser.startActivityInterceptor("com.rennofen.mall.ui.BrowserActivity", data, LoginMobileActivity.class, UserSpHelper.isLoggedIn());
    }

    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            aspect.aroundClick(
                    new ShareClickClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
