/*
 * Click listener for the collect button of a store row, holding the adapter and the store item it
 * was built for. Its body asks the adapter's presenter to collect that store by its shop code.
 * onClick does not run that body itself: it packs the body with a join point and passes it to
 * LimitClickAspectJ.aroundClick, which decides whether the body proceeds. The static join point
 * description is built once when the class loads and is reused by every click.
 */
package com.rennofen.mall.ui.mine.adapter;

import android.view.View;

import com.rennofen.mall.model.estore.EStoreInfoModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EStoreCollectClickListener implements View.OnClickListener {
    /**
     * Static description of the onClick execution. The static initializer fills it through
     * ajc$preClinit before any instance exists, so every click can use it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MyCollectEStoreAdapter val$adapter;
    final EStoreInfoModel val$data;


    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyCollectEStoreAdapter.java", EStoreCollectClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.adapter.EStoreCollectClickListener", "android.view.View", "v", "", "void"), 42);
    }

    EStoreCollectClickListener(MyCollectEStoreAdapter myCollectEStoreAdapter, EStoreInfoModel eStoreInfoModel) {
        this.val$adapter = myCollectEStoreAdapter;
        this.val$data = eStoreInfoModel;
    }

    /**
     * The real click body. It is reached only through the closure when the aspect proceeds, and it
     * passes true together with the captured store's shop code to the presenter's collection call.
     */
    static final void onClick_aroundBody0(EStoreCollectClickListener eStoreCollectClickListener, View view, JoinPoint joinPoint) {
        eStoreCollectClickListener.val$adapter.presenter.collection(true, eStoreCollectClickListener.val$data.getShopCode());
    }

    @Override
    public void onClick(View view) {
        try {
            // Builds the join point and hands the closure to LimitClickAspectJ's instance instead of running the
            // body directly.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new EStoreCollectClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648);
            aspect.aroundClick(proceedingJoinPoint);
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    /**
     * Throws the caught Throwable unchanged, checked ones included, without wrapping it. The
     * unchecked cast to the generic T lets onClick, which declares no checked exceptions, pass on
     * anything the aspect throws.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
