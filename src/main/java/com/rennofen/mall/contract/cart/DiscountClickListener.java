/*
 * Handles taps on BuyInfoAdapter's ll_bj row. onClick wraps the tap in an AspectJ join point and a
 * DiscountClickClosure, then hands both to LimitClickAspectJ's aroundClick. onClickBody runs only
 * when that advice proceeds the closure, and it opens OrderDiscountFragment for the adapter's shop
 * cart, passing the presenter's balance for that cart and a DiscountDismissListener that writes
 * the choice back.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import com.rennofen.mall.ui.cart.fragment.OrderDiscountFragment;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DiscountClickListener implements View.OnClickListener {
    /**
     * Set once in the static initializer before any onClick can run, and shared by all instances.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final BuyInfoAdapter outer;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("OrderConfirmContract.java", DiscountClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.cart.DiscountClickListener", "android.view.View", "v", "", "void"), 808);
    }

    DiscountClickListener(BuyInfoAdapter adapter) {
        this.outer = adapter;
    }

    static final void onClickBody(DiscountClickListener listener, View v, JoinPoint joinPoint) {
        // The dialog is shown on the view's fragment manager, and its result comes back only
        // through the DiscountDismissListener created here.
        OrderDiscountFragment.newInstance(listener.outer.presenter.getBjMoneyBalance(listener.outer.shopCartListBean), listener.outer.shopCartListBean, new DiscountDismissListener(listener)).show(listener.outer.presenter.getView().getFragManager());
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
            // The click body runs as a closure through the woven around advice.
            LimitClickAspectJ.aspectOf().aroundClick(new DiscountClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * T is erased at runtime, so the cast has no effect and the original throwable leaves onClick
     * unchanged, even when it is checked. The RuntimeException return type only lets the caller
     * write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
