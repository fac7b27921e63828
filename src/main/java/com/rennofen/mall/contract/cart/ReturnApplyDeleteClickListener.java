/*
 * Removes a picked picture when its delete icon is tapped. onClick routes the call through the
 * LimitClickAspectJ around advice with a closure, and that closure may run handleDeleteClick. The
 * handler removes the entry at the bind-time position from the adapter's list and passes the same
 * list object to the view's updateView.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReturnApplyDeleteClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ReturnApplyPicAdapter adapter;
    /**
     * Adapter position from the bind that created this listener, also used as the index into
     * adapter.list.
     */
    final int position;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ReturnApplyContract.java", ReturnApplyDeleteClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.cart.ReturnApplyContract$Presenter$3$3", "android.view.View", "view", "", "void"), 260);
    }

    ReturnApplyDeleteClickListener(ReturnApplyPicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    static final void handleDeleteClick(ReturnApplyDeleteClickListener listener, View view, JoinPoint joinPoint) {
        // The int field selects the remove(int) overload, so this removes by index and the
        // position must still be within the list.
        listener.adapter.list.remove(listener.position);
        listener.adapter.presenter.getView().updateView(listener.adapter.list);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The aspect decides whether the closure runs handleDeleteClick
            aspect.aroundClick(new ReturnApplyDeleteClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    /**
     * Throws the caught Throwable unchanged; the unchecked cast lets checked exceptions leave
     * onClick, and the return type only allows the throw rethrow(...) form.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
