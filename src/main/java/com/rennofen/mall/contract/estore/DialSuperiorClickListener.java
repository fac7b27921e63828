/*
 * Click listener that opens the phone dialer with the presenter's superior mobile number. onClick
 * does not dial directly: it packs itself, the view and a join point into a
 * DialSuperiorClickClosure and passes that to LimitClickAspectJ's aroundClick, so onClickBody runs
 * only when that advice proceeds into the closure's run.
 */
package com.rennofen.mall.contract.estore;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DialSuperiorClickListener implements View.OnClickListener {

    final EStoreFansCircleContract.Presenter presenter;

    DialSuperiorClickListener(EStoreFansCircleContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, v, joinPoint};
            // the click is routed through the aspect's around advice, which runs onClickBody
            aspect.aroundClick(new DialSuperiorClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Describes onClick's execution signature; it is built once in the static initializer and
     * shared by every click's join point.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint;

    static {
        Factory factory = new Factory("EStoreFansCircleContract.java",
                DialSuperiorClickListener.class);
        onClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.estore.EStoreFansCircleContract$Presenter$6", "android.view.View", "v", "", "void"), 245);
    }

    static final void onClickBody(DialSuperiorClickListener _this, View v, JoinPoint joinPoint) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is read from superModel at click time, not at construction; ACTION_DIAL only
        // opens the dialer prefilled and does not place the call.
        intent.setData(Uri.parse("tel:" + _this.presenter.superModel.getMobile()));
        ActivityUtils.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
