/*
 * Routes a tap on a category header through LimitClickAspectJ's around advice before opening that
 * category's goods list. onClick packs itself, the view and a join point into a GroupClickClosure;
 * onClickBody runs only if the advice proceeds. It then reads the category label and id from the
 * adapter's model.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GroupClickListener implements View.OnClickListener {

    /**
     * Filled once by the static initializer when the class loads, so every click reuses the same
     * static join point.
     */
    private static JoinPoint.StaticPart clickPoint = null;

    static {
        initJoinPoints();
    }

    final GroupAdapter adapter;

    GroupClickListener(GroupAdapter groupAdapter) {
        this.adapter = groupAdapter;
    }

    @Override
    public void onClick(View v) {
        try {
            // 点击经由切面的环绕通知执行
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The array order must match the indices that GroupClickClosure.run reads: listener,
            // view, join point.
            aspect.aroundClick(new GroupClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("StoreClassifyContract.java", GroupClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.cart.StoreClassifyContract$Presenter$2$1", "android.view.View", "v", "", "void"), 95);
    }

    static final void onClickBody(GroupClickListener _this, View v, JoinPoint joinPoint) {
        // The name argument is always empty; the category's label and id select the list.
        _this.adapter.presenter.getView().
                toGoodsList(_this.adapter.model.getLabel(), "", _this.adapter.model.getId());
    }

    /**
     * The generic cast is erased, so the original Throwable leaves onClick unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
