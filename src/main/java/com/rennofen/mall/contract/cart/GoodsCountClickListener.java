/*
 * Opens the order goods sheet when the goods count is tapped, with each click passing through
 * LimitClickAspectJ's around advice. The join-point static part is built once at class load.
 * onClick wraps listener, view and a per-click join point in a GoodsCountClickClosure for
 * aroundClick. When the advice proceeds, onClickBody builds the fragment from the adapter's state.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import com.rennofen.mall.ui.cart.fragment.OrderConfirmGoodsFragment;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

class GoodsCountClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;

    final GoodsCountAdapter adapter;

    static {
        initJoinPoints();
    }

    GoodsCountClickListener(GoodsCountAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Passes the adapter's goods list, the presenter's isIntegralGoods flag and the total from the
     * most recent bind. The sheet is shown on the view's fragment manager.
     */
    static final void onClickBody(GoodsCountClickListener goodsCountClickListener, View v, JoinPoint point){
        OrderConfirmGoodsFragment.newInstance(goodsCountClickListener.adapter.cartGoodsListModelList, goodsCountClickListener.adapter.presenter
                .isIntegralGoods, goodsCountClickListener.adapter.total).show(goodsCountClickListener.adapter.presenter
                .getView().getFragManager());
    }

    @Override
    public void onClick(View view) {
        try {
            // The click body runs through the aspect's around advice.
            JoinPoint point = Factory.makeJP(staticPart, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {
                    this, view, point
            };
            // State order [this, view, point] must match the casts in GoodsCountClickClosure.run.
            aspect.aroundClick(new GoodsCountClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("OrderConfirmContract.java", GoodsCountClickListener.class);
        MethodSignature signature = factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.cart.OrderConfirmContract$Presenter$6$1",  "android.view.View", "v", "", "void");
        JoinPoint.StaticPart method_execution = factory.makeSJP(JoinPoint.METHOD_EXECUTION, signature, 613);
        staticPart = method_execution;
    }

    /**
     * Throws the caught Throwable unchecked, so checked exceptions from the advice leave onClick
     * unwrapped.
     */
    private static  <T extends Throwable>RuntimeException rethrow(Throwable th) throws T {
        //noinspection unchecked
        throw (T) th;
    }
}
