/*
 * Click handler for goods rows that does not act directly. It builds a join point and hands a
 * closure to LimitClickAspectJ's around advice. When that advice proceeds, ItemClickClosure runs
 * onClickBody, which reports the captured position and model to the presenter's view.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import com.rennofen.mall.model.cart.GoodsListModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ItemClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    final int position;
    final GoodsListModel goodsModel;
    final GoodsListContract.Presenter presenter;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("GoodsListContract.java", ItemClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.cart.GoodsListContract$Presenter$9",
                        "android.view.View", "v", "", "void"), 523);
    }

    ItemClickListener(GoodsListContract.Presenter presenter, int position, GoodsListModel model) {
        this.presenter = presenter;
        this.position = position;
        this.goodsModel = model;
    }

    // 点击真正的处理逻辑，由切面通过 ItemClickClosure 回调
    static final void onClickBody(ItemClickListener itemClickListener, View view, JoinPoint joinPoint) {
        // Always reports hasGoods as false.
        itemClickListener.presenter.getView().onItemClick(itemClickListener.position, itemClickListener.goodsModel, false);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // ItemClickClosure.run reads these back by index, so the order this, view, joinPoint
            // must stay as it is.
            Object[] state = {this, view, joinPoint};
            aspect.aroundClick(new ItemClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Uses an unchecked generic cast, so any Throwable, checked ones included, is thrown without
     * being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
