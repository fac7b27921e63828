/*
 * Click listener for the title bar's right text that opens EStoreManagerStoreActivity with the
 * owning activity's shopCode. The click runs only through LimitClickAspectJ's around advice.
 * onClick packs the listener, view and a join point into a ManageStoreClickListenerAjcClosure1 and
 * passes it to aroundClick. When the advice proceeds, the closure calls onClick_aroundBody0, which
 * performs the navigation.
 */
package com.rennofen.mall.ui.estore.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ManageStoreClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused to create each click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final EStoreAmStoreActivity this$0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("EStoreAmStoreActivity.java", ManageStoreClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.estore.activity.ManageStoreClickListener", "android.view.View",
                "view", "", "void"), 116);
    }

    ManageStoreClickListener(EStoreAmStoreActivity activity) {
        this$0 = activity;
    }

    // Opens the store management screen for the current shop code
    static final void onClick_aroundBody0(ManageStoreClickListener listener, View view, JoinPoint point) {
        Bundle bundle = new Bundle();
        bundle.putString("shopCode", listener.this$0.shopCode);
        ActivityUtils.startActivity(bundle, EStoreManagerStoreActivity.class);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, point};
            aspect.aroundClick(new ManageStoreClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // rethrow$ casts unchecked, so any throwable from the advice, checked or not, leaves
            // onClick unchanged rather than wrapped.
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
