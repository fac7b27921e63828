/*
 * Routes a tap on a child label through LimitClickAspectJ's around advice before opening that
 * child's goods list. onClick wraps itself, the view and a join point built from the shared static
 * part into a ChildClickClosure. onClickBody runs only if the advice proceeds, and then asks the
 * presenter's view for the goods list of the child's label and id.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import com.rennofen.mall.model.cart.StoreClassifyModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChildClickListener implements View.OnClickListener {

    final StoreClassifyModel.ChildrenBean childrenBean;
    final ChildAdapter adapter;

    ChildClickListener(ChildAdapter adapter, StoreClassifyModel.ChildrenBean childrenBean) {
        this.adapter = adapter;
        this.childrenBean = childrenBean;
    }

    /**
     * Filled once by the static initializer when the class loads, so every click reuses the same
     * static join point.
     */
    private static JoinPoint.StaticPart clickPoint = null;

    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View v) {
        try {
            // 点击经由切面的环绕通知执行
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The array order must match the indices that ChildClickClosure.run reads: listener,
            // view, join point.
            aspect.aroundClick(new ChildClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("StoreClassifyContract.java", ChildClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.cart.StoreClassifyContract$Presenter$3$1", "android.view.View", "v", "", "void"), 116);
    }

    static final void onClickBody(ChildClickListener _this, View v, JoinPoint joinPoint) {
        // The name argument is always empty here; the child's label and id select the list.
        _this.adapter.presenter.getView().
                toGoodsList(_this.childrenBean.getLabel(), "", _this.childrenBean.getId());
    }

    /**
     * The generic cast is erased, so the original Throwable, checked or not, leaves onClick as-is
     * instead of being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
