/*
 * Opens the photo viewer when a picked picture is tapped. The click goes through the
 * LimitClickAspectJ around advice with a closure, and that closure may run handlePicClick. The
 * handler starts PhotoActivity with the tapped position under "index" and the adapter's whole list
 * under "imgList".
 */
package com.rennofen.mall.contract.cart;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.PhotoActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReturnApplyPicClickListener implements View.OnClickListener {
    /**
     * Static description of the onClick execution, set once by the static initializer and reused
     * for every join point this listener makes.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ReturnApplyPicAdapter adapter;
    final int position;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ReturnApplyContract.java", ReturnApplyPicClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.cart.ReturnApplyContract$Presenter$3$2", "android.view.View", "view", "", "void"), 251);
    }

    ReturnApplyPicClickListener(ReturnApplyPicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    static final void handlePicClick(ReturnApplyPicClickListener listener, View view, JoinPoint joinPoint) {
        Intent i = new Intent(listener.adapter.presenter.getView().getContextActivity(), PhotoActivity.class);
        i.putExtra("index", listener.position);
        // The adapter's untyped list is passed as a string list; it holds the picked picture
        // paths.
        i.putStringArrayListExtra("imgList", listener.adapter.list);
        listener.adapter.presenter.getView().getContextActivity().startActivity(i);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The aspect decides whether the closure runs handlePicClick
            aspect.aroundClick(new ReturnApplyPicClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    /**
     * Throws the caught Throwable as it is; the unchecked cast lets checked exceptions pass out of
     * onClick without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
