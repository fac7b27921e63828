/*
 * Sends a click on a spec option to the presenter's checkChoose, passing the fragment's spec
 * count, a copy of the adapter's selected value ids and the fragment's SKU list. The click goes
 * through LimitClickAspectJ's around advice. onClick packs this listener, the view and a join
 * point into a StandardsCheckChooseListenerAjcClosure1, whose run calls onClickBody when the
 * advice proceeds. The static join-point part is built in the static block, before any instance
 * handles a click.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.view.View;

import com.rennofen.mall.contract.cart.StandardsContract;
import com.blankj.utilcode.aspectj.annotation.LimitClick;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Spec item click listener; the click is routed through the LimitClick aspect
class StandardsCheckChooseListener implements View.OnClickListener {
    static {
        initJoinPoints();
    }

    /**
     * Built once by initJoinPoints in the static block and reused for every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    final StandardsFragment fragment;

    private static void initJoinPoints() {
        Factory factory = new Factory("StandardsFragment.java", StandardsCheckChooseListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.fragment.StandardsCheckChooseListener", "android.view.View", "v", "", "void"), 410);
    }

    StandardsCheckChooseListener(StandardsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reads the fragment's package-private standardsAdapter, specList and skuList directly, so
     * showStandards must have set the adapter before a click arrives. The map's values are copied
     * into a new ArrayList before being handed to checkChoose.
     */
    static final void onClickBody(StandardsCheckChooseListener listener, View view, JoinPoint joinPoint) {
        Collection<Integer> values = listener.fragment.standardsAdapter.getSelectedValues().values();
        List<Integer> temp = new ArrayList<>(values);
        ((StandardsContract.Presenter) listener.fragment.getPresenter()).checkChoose(listener.fragment.specList.size(), temp, listener.fragment.skuList);
    }

    @Override
    @LimitClick(
            interval = -1L
    )
    public void onClick(View v) {
        try {
            // The state array order (listener, view, join point) must match the casts in the
            // closure's run method.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = new Object[]{this, v, joinPoint};
            aspect.aroundClick((new StandardsCheckChooseListenerAjcClosure1(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original Throwable unchanged, so a checked exception from
            // the advice leaves onClick without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a Throwable from the advice without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
