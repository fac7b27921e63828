/*
 * Opens the breakfast store list screen when the store-count label is tapped, and passes the
 * presenter's breakfast type as the "type" extra. Each click goes through
 * LimitClickAspectJ.aroundClick. That call receives a closure whose run calls onClickBody. The
 * static part that describes onClick is built in the static initializer, so it exists before any
 * click can use it.
 */
package com.rennofen.mall.contract.life;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BreakfastAllStoresClickListener implements View.OnClickListener {
    /**
     * Describes the execution of onClick. It is assigned once by ajc$preClinit during class
     * initialization and is shared by every instance.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * The presenter behind this adapter supplies the type. The type is read when the click
     * happens, not when the listener is built, so a later setType call is seen.
     */
    final BreakfastStoreTitleAdapter adapter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BreakfastDetailsContract.java", BreakfastAllStoresClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.life.BreakfastAllStoresClickListener",
                "android.view.View", "v", "", "void"), 274);
    }

    BreakfastAllStoresClickListener(BreakfastStoreTitleAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Does the actual navigation, routing to /life/BreakfastStore with the presenter's current
     * type.
     */
    static final void onClickBody(BreakfastAllStoresClickListener listener, View view, JoinPoint joinPoint) {
        ARouter.getInstance().build("/life/BreakfastStore").withInt("type", listener.adapter.presenter.type).navigation();
    }

    // The click is handed to the click aspect, which runs onClickBody through the closure.
    @Override
    public void onClick(View view) {
        try {
            // The join point records this listener as both the executing object and the target,
            // with the clicked view as its only argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The closure's run casts index 0 to the listener, 1 to the view and 2 to the join
            // point, so this order must not change.
            Object[] state = {this, view, joinPoint};
            aspect.aroundClick(new BreakfastAllStoresClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // Whatever the aspect throws, checked or not, is thrown on unchanged rather than
            // wrapped, because onClick cannot declare checked exceptions.
            throw rethrow(undeclared);
        }
    }

    /**
     * The cast to T is erased, so the given throwable itself is thrown without a checked-exception
     * declaration at the call site. The RuntimeException return type only lets callers write
     * "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
