/*
 * Handles a tap on a card's description. onClick wraps the call in a join point and a closure and
 * passes them to LimitClickAspectJ.aroundClick. The real body, onClick_aroundBody0, runs only if
 * that around advice proceeds, and it opens the explain fragment with the activity's description
 * text through the host view's fragment manager.
 */
package com.rennofen.mall.contract.amguest;

import android.view.View;

import com.rennofen.mall.model.amguest.AMGuestActivityModel;
import com.rennofen.mall.ui.amguest.fragment.ActivityExplainFragment;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ActivityCenterDescClickListener implements View.OnClickListener {
    /**
     * Static description of onClick's execution, created once in the static initializer before any
     * tap.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ActivityCenterCardAdapter adapter;
    final AMGuestActivityModel activityModel;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ActivityCenterContract.java", ActivityCenterDescClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.amguest.ActivityCenterDescClickListener",
                        "android.view.View", "v", "", "void"), 254);
    }

    ActivityCenterDescClickListener(final ActivityCenterCardAdapter adapter, final AMGuestActivityModel activityModel) {
        this.adapter = adapter;
        this.activityModel = activityModel;
    }

    static final void onClick_aroundBody0(ActivityCenterDescClickListener listener, View v, JoinPoint point) {
        ActivityExplainFragment.newInstance(listener.activityModel.getActDescr()).show(listener.adapter.presenter.getView().getFragManger());
    }

    @Override
    public void onClick(final View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundClick(new ActivityCenterDescClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Casting to the type parameter lets any Throwable, checked ones included, leave onClick
     * unwrapped. The RuntimeException return type lets the caller write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
