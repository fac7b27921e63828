/*
 * Handles a tap on one category cell by sending the tapped model's id to the presenter's view
 * through setType. onClick does not do that work itself. It builds a join point and a closure
 * holding this listener, the view and the join point, then hands them to LimitClickAspectJ's
 * aroundClick, which decides whether onClick_aroundBody0 runs. The static block must fill
 * ajc$tjp_0 before any click, because every join point is made from it.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.rennofen.mall.model.discovery.DiscoveryModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReleaseCategoryItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ReleaseCategoryAdapter this$1;
    final int val$position;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ReleaseCategoryContract.java", ReleaseCategoryItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.ReleaseCategoryItemClickListener", "android.view.View", "view", "", "void"), 88);
    }

    ReleaseCategoryItemClickListener(ReleaseCategoryAdapter adapter, int i) {
        this.this$1 = adapter;
        this.val$position = i;
    }

    static final void onClick_aroundBody0(ReleaseCategoryItemClickListener listener, View view, JoinPoint joinPoint) {
        // The position was captured when the cell was bound, so it indexes the adapter's
        // val$modules list, not a fresh copy.
        listener.this$1.this$0.getView().setType(((DiscoveryModel) listener.this$1.val$modules.get(listener.val$position)).getId());
    }

    @Override
    public void onClick(View view) {
        // The body is not called directly. It is wrapped in a closure and handed to the aspect
        // from LimitClickAspectJ.aspectOf(), and that call controls whether onClickAroundBody0 runs.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            ReleaseCategoryItemClickListenerAjcClosure1 closure = new ReleaseCategoryItemClickListenerAjcClosure1(new Object[]{this, view, joinPoint});
            aspect.aroundClick(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow$ lets any throwable from the aspect, checked ones included, leave onClick
            // even though onClick declares none.
            throw rethrow$(throwable);
        }
    }

    // Rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
