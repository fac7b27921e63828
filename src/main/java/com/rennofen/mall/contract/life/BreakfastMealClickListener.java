/*
 * Handles a tap on a package chip. onClick builds a join point and packs itself, the view and that
 * join point into a closure, then passes the closure to LimitClickAspectJ.aroundClick; doClick
 * runs only when the aspect invokes that closure. doClick refuses the change for free breakfasts.
 * Otherwise it makes the tapped package current, clears the store choice and asks the presenter to
 * reload stores and reprice.
 */
package com.rennofen.mall.contract.life;

import android.view.View;

import com.rennofen.mall.model.life.BreakfastLifePackageModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BreakfastMealClickListener implements View.OnClickListener {
    /**
     * Join point static part, filled once by the static initializer and shared by every click on
     * every instance.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BreakfastMealAdapter adapter;
    final BreakfastLifePackageModel.BreakfastsBean data;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BreakfastOrderContract.java", BreakfastMealClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.life.BreakfastMealClickListener",
                        "android.view.View", "v", "", "void"), 354);
    }

    BreakfastMealClickListener(BreakfastMealAdapter adapter,
            BreakfastLifePackageModel.BreakfastsBean data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The state array order (listener, view, join point) must match the order the
            // closure's run method reads it back in.
            aspect.aroundClick(new BreakfastMealClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    void doClick(View v, JoinPoint jp) {
        // A free breakfast keeps its package fixed, so only a toast is shown and presenter state
        // is untouched.
        if (adapter.presenter.isFree) {
            adapter.presenter.getView().showToast("免费早餐不可修改套餐");
            return;
        }
        adapter.presenter.setMealsBean = data;
        adapter.presenter.isSelectStore = false;
        // The store list depends on the package, so the shown store and its tick are dropped
        // first. findStore then refills storeDetailsEntity, and lifeOrderConfirm prices with store
        // id 0 because isSelectStore is now false.
        adapter.presenter.storeDetailsEntity = null;
        adapter.presenter.findStore();
        adapter.presenter.lifeOrderConfirm();
    }

    /**
     * Throws the caught Throwable unchanged, checked or not, by casting it to the type parameter.
     * The RuntimeException return type lets onClick write the call as a throw statement.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
