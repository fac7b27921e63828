/*
 * Handles taps on a row's checkbox. onClick does not flip anything itself. It wraps the listener,
 * the view and a join point built from the static part into a closure and passes that to
 * LimitClickAspectJ.aroundClick. The flip in onClick_aroundBody0 happens only if that closure is
 * run. The body negates the bean's check flag and reports the captured position and bean to the
 * view.
 */
package com.rennofen.mall.contract.estore;

import android.view.View;

import com.rennofen.mall.model.estore.EStoreOfflineStoreModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UnBindStoreCheckClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final UnBindStoreAdapter adapter;
    final EStoreOfflineStoreModel.ContentBean entity;
    final int position;

    static {
        // Runs when the class loads, so ajc$tjp_0 is set before any onClick.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("EStoreUnBindStoreContract.java", UnBindStoreCheckClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.estore.UnBindStoreCheckClickListener", "android.view.View", "view", "", "void"), 252);
    }

    UnBindStoreCheckClickListener(UnBindStoreAdapter adapter, EStoreOfflineStoreModel.ContentBean contentBean, int position) {
        this.adapter = adapter;
        this.entity = contentBean;
        this.position = position;
    }

    /**
     * Flips first and then notifies, so onSelectStore sees the new flag.
     */
    static final void onClick_aroundBody0(UnBindStoreCheckClickListener listener, View view, JoinPoint joinPoint) {
        listener.entity.setCheck(!listener.entity.isCheck());
        listener.adapter.presenter.getView().onSelectStore(listener.position, listener.entity);
    }

    @Override
    public void onClick(View view) {
        try {
            // the click body runs through the woven aspect's around advice
            LimitClickAspectJ.aspectOf().aroundClick(new UnBindStoreCheckClickListenerAjcClosure1(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever aroundClick throws, checked or not, passes through rethrow$ unchanged.
            throw rethrow$(throwable);
        }
    }

    /**
     * Casting to T lets a checked Throwable be thrown without a throws clause, because generic
     * casts are unchecked. The return type exists only so callers can write throw; the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
