/*
 * Opens the answer page in a BrowserFragment dialog when the top section's rules image is clicked,
 * routing the click first through LimitClickAspectJ's around advice. The join-point static part is
 * built once at class load. Each click builds a join point, packs it with the listener and view
 * into a TopViewClickClosure, and passes that to aroundClick. onClickBody runs only if the advice
 * proceeds.
 */
package com.rennofen.mall.contract.facial;

import com.rennofen.mall.H5Urls;
import com.rennofen.mall.ui.BrowserFragment;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TopViewClickListener implements android.view.View.OnClickListener {
    /**
     * Shared by all instances and set once by the static initializer before any click can occur.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("BeautyCouponContract.java", TopViewClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.facial.BeautyCouponContract$Presenter$4$1", "android.view.View", "v", "", "void"), 179);
    }

    static {
        initJoinPoints();
    }

    TopViewClickListener(BeautyCouponTopAdapter adapter) {
        this.adapter = adapter;
    }

    private final BeautyCouponTopAdapter adapter;

    static final void onClickBody(final TopViewClickListener topViewClickListener, android.view.View v, JoinPoint joinPoint) {

        {
            // Uses the presenter's mFragmentManager as it is at click time; if setFragmentManager
            // was never called, this passes null to show.
            BrowserFragment.newInstance3(H5Urls.ANSWER_99_URL).show(topViewClickListener.adapter.presenter.mFragmentManager);
        }

    }

    @Override
    public void onClick(android.view.View view) {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(clickJoinPoint, this, this, view);

            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // This order must match the indices TopViewClickClosure.run reads: listener, view,
            // join point.
            Object[] state = new Object[]{this, view, thisJoinPoint};
            TopViewClickClosure closure = new TopViewClickClosure(state);
            aspect.aroundClick(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything thrown by the advice or the body is rethrown unchecked and unwrapped, so
            // callers see the original throwable.
            throw sneakyThrow(throwable);

        }

    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
