/*
 * Routes taps on OrderListActivity's clear icon through LimitClickAspectJ's around advice. The
 * static initializer builds the static join point part once per class load, before any click can
 * reach onClick, which reuses it to make a fresh join point per tap. When the advice runs
 * OrderListClearClosure, clearSearchText empties the search box, and the activity's text watcher
 * then hides the icon.
 */
package com.rennofen.mall.ui.cart.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the clear icon. The click goes to aspect LimitClickAspectJ wrapped in a closure, and the
 * text is cleared only when that closure runs.
 */
class OrderListClearListener implements View.OnClickListener {
    /**
     * The search box is read from this activity at click time, so its view binding must still be
     * in place.
     */
    final OrderListActivity activity;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    /**
     * Runs once from the static block and stores the shared static part that every onClick reads.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("OrderListActivity.java", OrderListClearListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.activity.OrderListActivity$4", "android.view.View", "v", "", "void"), 152);
    }

    OrderListClearListener(OrderListActivity orderListActivity) {
        this.activity = orderListActivity;
    }

    /**
     * Static so the closure can call it with the state it carries; clearing the Editable fires
     * afterTextChanged with length 0, which hides the clear icon.
     */
    static final void clearSearchText(OrderListClearListener orderListClearListener, View view, JoinPoint joinPoint) {
        orderListClearListener.activity.etSearchKeywords.getText().clear();
    }

    @Override
    public void onClick(View view) {
        try {
            // The join point records this listener as both its this and its target, and the tapped
            // view as its one argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.aroundClick(new OrderListClearClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked ones included, leaves onClick unwrapped.
            throw rethrow(throwable);
        }
    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape without being declared, and the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
