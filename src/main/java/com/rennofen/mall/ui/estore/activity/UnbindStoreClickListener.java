/*
 * Click listener for the title bar's right text on the bind screen. Its body opens
 * EStoreUnBindStoreActivity with the owning activity's shopCode in a Bundle. onClick wraps the
 * view and the listener in a join point and a closure and passes them to
 * LimitClickAspectJ.aroundClick, instead of running the body itself.
 */
package com.rennofen.mall.ui.estore.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UnbindStoreClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final EStoreBindOfflineStoreActivity this$0;

    static {
        // Builds the static join-point part when the class loads, so it exists before the first
        // click.
        ajc$preClinit();
    }

    UnbindStoreClickListener(EStoreBindOfflineStoreActivity eStoreBindOfflineStoreActivity) {
        this.this$0 = eStoreBindOfflineStoreActivity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("EStoreBindOfflineStoreActivity.java", UnbindStoreClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "", "android.view.View", "view", "", "void"), 91);
    }

    static final void onClick_aroundBody0(UnbindStoreClickListener listener, View view, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        // Reads shopCode at click time, so the value is whatever the activity holds at that
        // moment.
        bundle.putString("shopCode", listener.this$0.shopCode);
        ActivityUtils.startActivity(bundle, EStoreUnBindStoreActivity.class);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            // the click body runs through the aspect's around advice
            LimitClickAspectJ.aspectOf().aroundClick(new UnbindStoreClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows any Throwable from the advice unchanged, including checked exceptions,
            // without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T has no effect at runtime, so the original throwable itself is thrown.
        throw (T) thrown;
    }
}
