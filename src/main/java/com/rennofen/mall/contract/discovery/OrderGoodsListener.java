/*
 * Handles clicks on the order-goods text in the goods header. onClick routes the click through
 * LimitClickAspectJ.aroundClick with an OrderGoodsClosure; the body, run only if the advice
 * proceeds, applies the same 10-item and single-item limits as AddGoodsListener and then opens
 * SelectOrderGoodsActivity for result, passing the goods list and the combination count.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.discovery.activity.SelectOrderGoodsActivity;
import com.rennofen.mall.weight.MsgDialog;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OrderGoodsListener implements View.OnClickListener {
    /**
     * Shared join-point metadata, built once in the static initializer.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ReleaseGoodsHeaderAdapter outer;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("TeacherReleaseContract.java", OrderGoodsListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.TeacherReleaseContract$Presenter$6$2", "android.view.View", "view", "", "void"), 491);
    }

    OrderGoodsListener(ReleaseGoodsHeaderAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // OrderGoodsClosure.run expects this exact order.
            Object[] closureState = {this, view, joinPoint};
            aspect.aroundClick(new OrderGoodsClosure(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable from the advice without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(OrderGoodsListener listener, View view, JoinPoint joinPoint) {
        // size already includes combinations, e.g. 8 goods and 2 combinations reach 10 and block
        // the selection.
        if (listener.outer.size == 10) {
            MsgDialog.showDialog(listener.outer.presenter.getView().getContextActivity(), listener.outer.presenter.getView().getContextActivity().getString(R.string.release_goods_error, "10"), listener.outer.presenter.getView().getContextActivity().getString(R.string.knows));
            return;
        }
        // With isAddGoods false, any single existing goods or combination blocks it.
        if ((!listener.outer.presenter.isAddGoods) && (listener.outer.size != 0)) {
            MsgDialog.showDialog(listener.outer.presenter.getView().getContextActivity(), listener.outer.presenter.getView().getContextActivity().getString(R.string.release_goods_error, "1"), listener.outer.presenter.getView().getContextActivity().getString(R.string.knows));
            return;
        }
        Intent intent = new Intent(listener.outer.presenter.getView().getContextActivity(), SelectOrderGoodsActivity.class);
        intent.putExtra("goodsList", listener.outer.goodsList);
        // combinationSize travels with the goods so the opened screen also receives the
        // combination count.
        intent.putExtra("combinationSize", listener.outer.combinationSize);
        // Request code 102 separates this result from 100 for added goods and 103 for
        // combinations.
        listener.outer.presenter.getView().getContextActivity().startActivityForResult(intent, 102);
    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
