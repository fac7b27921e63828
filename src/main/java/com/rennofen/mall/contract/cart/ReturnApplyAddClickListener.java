/*
 * Handles a tap on the picture grid's add tile. onClick packs the listener, view and a join point
 * into a closure and hands it to the LimitClickAspectJ around advice, which may run
 * handleAddClick; that handler asks the presenter's view to show its dialog.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReturnApplyAddClickListener implements View.OnClickListener {
    /**
     * Static description of the onClick execution, built once by the static initializer before any
     * click can create a join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ReturnApplyPicAdapter adapter;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ReturnApplyContract.java", ReturnApplyAddClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.cart.ReturnApplyContract$Presenter$3$1", "android.view.View", "view", "", "void"), 241);
    }

    ReturnApplyAddClickListener(ReturnApplyPicAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Reaches the view through adapter.presenter, so a view must still be attached to the
     * presenter when the click runs.
     */
    static final void handleAddClick(ReturnApplyAddClickListener listener, View view, JoinPoint joinPoint) {
        listener.adapter.presenter.getView().showDialog();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The aspect decides whether the closure runs handleAddClick
            aspect.aroundClick(new ReturnApplyAddClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    /**
     * Throws the caught Throwable as it is, without wrapping; the unchecked cast lets checked
     * exceptions pass out of onClick, and the RuntimeException return type only exists so callers
     * can write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
