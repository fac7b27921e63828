/*
 * Opens the address editing screen for one AddressListAdapter row when its edit view is tapped.
 * onClick builds a join point from the static part prepared when the class loads. It packs this
 * listener, the view and that join point into an EditClickClosure and passes it to
 * LimitClickAspectJ.aroundClick. The body, onClickAroundBody0, runs only when the aspect proceeds
 * through the closure. It puts the row's AddressModel in a Bundle under "addressModel" and starts
 * AddressEditingActivity for a result.
 */
package com.rennofen.mall.contract.amguest;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.ui.amguest.activity.AddressEditingActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EditClickListener implements android.view.View.OnClickListener {

    // The click body runs through the click aspect with the prepared join point.
    @Override
    public void onClick(android.view.View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundClick(new EditClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect is rethrown as it is, checked or not, without being
            // wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Set once by preClinit in the static initializer, before any instance can be clicked.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final AddressListAdapter adapter;
    final int position;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("AddressManagmentContract.java", EditClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.rennofen.mall.contract.amguest.AddressManagmentContract$Presenter$2$1","android.view.View","v","","void"),129);
    }

    EditClickListener(AddressListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    static final void onClickAroundBody0(EditClickListener listener, android.view.View view, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        // The model is looked up at the position captured at bind time and must be Serializable to
        // go into the Bundle.
        bundle.putSerializable("addressModel", (Serializable) listener.adapter.beanList.get(listener.position));
        // 1000 is the request code that the view's activity receives back in onActivityResult.
        ActivityUtils.startActivityForResult(bundle, listener.adapter.presenter.getView().getContextActivity(), AddressEditingActivity.class, 1000);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
