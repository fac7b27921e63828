package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.rennofen.mall.model.cart.GoodsListModel;
import com.blankj.utilcode.aspectj.a_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click on a goods row. The click is passed through the aspect, which is expected to run the
 * closure's body; the actual work is in the static body method.
 */
class GoodsClickListener implements View.OnClickListener {
    final GoodsOrderAdapter adapter;
    final int position;

    GoodsClickListener(GoodsOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        // 点击交给切面处理，切面经闭包回调原始的点击逻辑
        try {
            // The join point records this listener as both this and target, with the clicked view
            // as its argument.
            JoinPoint joinPoint = Factory.makeJP(ProceedingJoinPoint, this, this, v);
            a_2 aspectj = a_2.d();
            aspectj.a(new GoodsClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any throwable unchanged without wrapping it, including checked ones.
            throw rethrow(throwable);
        }
    }

    private static JoinPoint.StaticPart ProceedingJoinPoint;

    static {
        Factory factory = new Factory("ReleaseGoodsContract.java", GoodsClickListener.class);
        ProceedingJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.ReleaseGoodsContract$Presenter$2$1", "android.view.View", "view", "", "void"), 131);
    }

    /**
     * The real click logic, called only through GoodsClickClosure; the join point argument is not
     * used.
     */
    static final void ReleaseGoodsActivity$2$1_onClick_body(GoodsClickListener ex, View v, JoinPoint ProceedingJoinPoint) {
        ((ReleaseGoodsContract.View) ex.adapter.presenter.getView()).setGoodsId((GoodsListModel) ex.adapter.goodsList.get(ex.position));
    }

    /**
     * Generic rethrow that lets a checked throwable leave onClick without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
