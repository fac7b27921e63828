/*
 * Opens the pickup map for the store whose address was tapped, handing it the whole store entity.
 * The store is read from the presenter's storeList at click time, using the row position captured
 * at bind. Clicks pass through LimitClickAspectJ.aroundClick via a closure that calls onClickBody,
 * and the static part describing onClick is set up in the static initializer.
 */
package com.rennofen.mall.contract.life;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.ui.cart.activity.PickupMapActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BreakfastStoreMapClickListener implements View.OnClickListener {
    /**
     * Describes the execution of onClick. It is assigned once when the class initializes.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final BreakfastStoreItemAdapter adapter;
    /**
     * The row index from bind time. It selects the store from storeList when clicked.
     */
    final int position;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BreakfastDetailsContract.java", BreakfastStoreMapClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.life.BreakfastStoreMapClickListener",
                "android.view.View", "v", "", "void"), 306);
    }

    BreakfastStoreMapClickListener(BreakfastStoreItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    static final void onClickBody(BreakfastStoreMapClickListener listener, View view, JoinPoint joinPoint) {
        // A latitude or longitude of exactly 0.0 counts as missing, and the tap does nothing. For
        // example, (31.2, 0.0) opens no map, while (31.2, 121.5) does.
        if ((listener.adapter.presenter.storeList.getContent().get(listener.position).getLatitude() == 0.0D) || (listener.adapter.presenter.storeList.getContent().get(listener.position).getLongitude() == 0.0D)) {
            return;
        }
        Bundle bundle = new Bundle();
        // The whole store entity goes into the bundle as a Serializable under "couponStoreDetail".
        bundle.putSerializable("couponStoreDetail", listener.adapter.presenter.storeList.getContent().get(listener.position));
        // Starts PickupMapActivity with that bundle as its extras.
        ActivityUtils.startActivity(bundle, PickupMapActivity.class);
    }

    // The click is handed to the click aspect, which runs onClickBody through the closure.
    @Override
    public void onClick(View view) {
        try {
            // The join point records this listener as the executing object and the target, with
            // the clicked view as its only argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The closure reads the listener, view and join point by index 0, 1 and 2, so this
            // order must be kept.
            Object[] state = {this, view, joinPoint};
            aspect.aroundClick(new BreakfastStoreMapClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // Throwables from the aspect propagate unchanged rather than wrapped.
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Relies on type erasure to throw any throwable unchecked. The declared return type only
        // exists so callers can write "throw".
        throw (T) thrown;
    }
}
