/*
 * Handles taps on FacialFragment's city area in the title bar. Each tap is passed to
 * LimitClickAspectJ's around advice, wrapped in a closure. When the advice runs the closure,
 * onClick_aroundBody0 makes sure the fragment has an address object and opens
 * LocationSelectFragment with it in the fragment's child manager. The picker gets the fragment's
 * own AddressModel, the same object onAddressSelect later writes into.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.view.View;

import com.rennofen.mall.model.cart.AddressModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LocationClickListener implements View.OnClickListener {
    /**
     * Describes this click join point; the static initializer builds it once, before any tap.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final FacialFragment fragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FacialFragment.java", LocationClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.facial.fragment.FacialFragment$1",
                        "android.view.View", "v", "", "void"), 69);
    }

    LocationClickListener(FacialFragment fragment) {
        this.fragment = fragment;
    }

    static final void onClick_aroundBody0(LocationClickListener listener, View view, JoinPoint joinPoint) {
        // Creates the shared address lazily on the first tap, so FacialFragment.address is null
        // until then.
        if (listener.fragment.address == null)
            listener.fragment.address = new AddressModel();
        LocationSelectFragment.newInstance(listener.fragment.address)
                .show(listener.fragment.getChildFragmentManager());
    }

    @Override
    public void onClick(View view) {
        // the click body runs through the aspect's around advice
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, joinPoint};
            // Whether the body runs is decided by the aspect; the closure carries this listener,
            // the view and the join point.
            aspect.aroundClick(new LocationClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable from the advice without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable pass through a method that declares none, so
        // this method never returns normally.
        throw (T) thrown;
    }
}
