/*
 * Shows the activity's explanation text for one card, with each click passed through
 * LimitClickAspectJ's around advice. onClick packs a join point, the listener and the view into a
 * DescClickAjcClosure1 for aroundClick. The body opens ActivityExplainFragment with the activity's
 * description, shown on the fragment manager that the view exposes through adapter.presenter.
 */
package com.rennofen.mall.contract.amguest;

import android.view.View;

import com.rennofen.mall.model.amguest.AMGuestActivityModel;
import com.rennofen.mall.ui.amguest.fragment.ActivityExplainFragment;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DescClickListener implements View.OnClickListener {

    final AMGuestActivityModel activityModel;
    final ActivityCenterAdapter adapter;

    DescClickListener(ActivityCenterAdapter adapter, AMGuestActivityModel activityModel) {
        this.adapter = adapter;
        this.activityModel = activityModel;
    }

    static {
        // The later field declaration has no initializer, so the join point set by preClinit is
        // kept.
        preClinit();
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    private static void preClinit() {
        Factory factory = new Factory("AMGuestCenterContract.java", DescClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.amguest.AMGuestCenterContract$Presenter$5$3", "android.view.View", "v", "", "void"), 399);
    }

    static final void onClick_aroundBody0(DescClickListener this_, View view, JoinPoint joinPoint) {
        // Reads the model given at bind time; the fragment is shown through the view's
        // getFragManger.
        ActivityExplainFragment.newInstance(this_.activityModel.getActDescr())
                .show(this_.adapter.presenter.getView().getFragManger());
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            aspect.aroundClick(new DescClickAjcClosure1(
                    new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Advice failures are rethrown unchanged through the generic helper.
            throw rethrow(throwable);
        }
    }

    // Rethrows the advice's Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
