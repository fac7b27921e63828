/*
 * Opens the phone dialer with the telephone number of the tapped store, through the presenter's
 * callPhone. The store is looked up in storeList when clicked, by the row position captured at
 * bind. Each click is routed through LimitClickAspectJ.aroundClick using a closure that calls
 * onClickBody, and the static part describing onClick is prepared in the static initializer.
 */
package com.rennofen.mall.contract.life;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BreakfastStorePhoneClickListener implements View.OnClickListener {
    /**
     * Describes the execution of onClick. It is set once during class initialization and shared by
     * all instances.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final BreakfastStoreItemAdapter adapter;
    /**
     * The row index from bind time, used to pick the store whose number is dialled.
     */
    final int position;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BreakfastDetailsContract.java", BreakfastStorePhoneClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.life.BreakfastStorePhoneClickListener",
                "android.view.View", "v", "", "void"), 300);
    }

    BreakfastStorePhoneClickListener(BreakfastStoreItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    static final void onClickBody(BreakfastStorePhoneClickListener listener, View view, JoinPoint joinPoint) {
        // The number is read at click time, and callPhone puts it in a "tel:" URI for ACTION_DIAL.
        listener.adapter.presenter.callPhone(listener.adapter.presenter.storeList.getContent().get(listener.position).getStoreTelephone());
    }

    // The click is handed to the click aspect, which runs onClickBody through the closure.
    @Override
    public void onClick(View view) {
        try {
            // The join point names this listener as the executing object and the target, and the
            // clicked view as the argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The closure casts index 0 to the listener, 1 to the view and 2 to the join point, so
            // this order is required.
            Object[] state = {this, view, joinPoint};
            aspect.aroundClick(new BreakfastStorePhoneClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // Whatever the aspect throws is thrown on as is, because onClick has no checked throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets the original throwable escape unchecked. The RuntimeException
        // return type only enables "throw rethrow(...)".
        throw (T) thrown;
    }
}
