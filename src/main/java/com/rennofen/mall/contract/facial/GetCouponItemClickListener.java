/*
 * Handles a click on a similar-goods grid cell. Each click is wrapped as a join point and closure
 * and handed to LimitClickAspectJ.aroundClick, which decides whether to proceed. When the closure
 * runs, onClickAroundBody tells the presenter's view which position and model were clicked.
 */
package com.rennofen.mall.contract.facial;

import android.view.View;

import com.rennofen.mall.model.cart.GoodsListModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GetCouponItemClickListener implements View.OnClickListener {

    /**
     * Built once by the static initializer and shared by every instance. It describes the onClick
     * execution used in each join point.
     */
    private static JoinPoint.StaticPart clickJoinPointPart = null;
    final GetCouponContract.Presenter presenter;
    final int position;
    final GoodsListModel goodsModel;

    static {
        initJoinPointParts();
    }

    private static void initJoinPointParts() {
        Factory factory;
        clickJoinPointPart = (factory = new Factory("GetCouponContract.java", GetCouponItemClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.facial.GetCouponContract$Presenter$7", "android.view.View",
                "v", "", "void"), 375);
    }

    GetCouponItemClickListener(GetCouponContract.Presenter presenter, int position, GoodsListModel goodsModel) {
        this.presenter = presenter;
        this.position = position;
        this.goodsModel = goodsModel;
    }

    /**
     * The real click body. It forwards position and model to View.onItemClick with isMoreClicked
     * set to false.
     */
    static final void onClickAroundBody(GetCouponItemClickListener listener, View view, JoinPoint point) {
        listener.presenter.getView().onItemClick(listener.position, listener.goodsModel, false);
    }

    // Click handling is routed through the click aspect, which then runs onClickAroundBody.
    @Override
    public void onClick(View v){
        try {
            // The listener is passed as both this and target, and the clicked view as the only
            // argument.
            JoinPoint point = Factory.makeJP(clickJoinPointPart, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The order listener, view, join point must match the indexes
            // GetCouponItemClickClosure.run reads.
            Object[] state = {this, v, point};
            aspect.aroundClick(new GetCouponItemClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The aspect call is declared to throw Throwable, and rethrow passes it on unchanged
            // instead of wrapping it.
            throw rethrow(throwable);
        }
    }

    /**
     * The generic throws clause lets any Throwable, checked or not, be thrown without declaring
     * it. The RuntimeException return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
