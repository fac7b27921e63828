/*
 * Handles clicks on the add-goods button of the goods header. onClick wraps the click in a join
 * point and hands an AddGoodsClosure to LimitClickAspectJ.aroundClick; onClickBody, reached only
 * when the advice proceeds, checks the same item limits as the other header listeners and then
 * opens ReleaseGoodsActivity for result with the current goods list.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.discovery.activity.ReleaseGoodsActivity;
import com.rennofen.mall.weight.MsgDialog;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddGoodsListener implements View.OnClickListener {
    /**
     * Shared join-point metadata, set once by the static initializer before any instance exists.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ReleaseGoodsHeaderAdapter outer;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("TeacherReleaseContract.java", AddGoodsListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.TeacherReleaseContract$Presenter$6$1", "android.view.View", "view", "", "void"), 474);
    }

    AddGoodsListener(ReleaseGoodsHeaderAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Read back by index in AddGoodsClosure.run.
            Object[] closureState = {this, view, joinPoint};
            aspect.aroundClick(new AddGoodsClosure(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the advice throws without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(AddGoodsListener listener, View view, JoinPoint joinPoint) {
        // size is goods plus combinations, so 7 goods and 3 combinations already hit the limit of
        // 10.
        if (listener.outer.size == 10) {
            MsgDialog.showDialog(listener.outer.presenter.getView().getContextActivity(), listener.outer.presenter.getView().getContextActivity().getString(R.string.release_goods_error, "10"), listener.outer.presenter.getView().getContextActivity().getString(R.string.knows));
            return;
        }
        // In single-item mode any existing goods or combination blocks the add; only size 0
        // passes.
        if ((!listener.outer.presenter.isAddGoods) && (listener.outer.size != 0)) {
            MsgDialog.showDialog(listener.outer.presenter.getView().getContextActivity(), listener.outer.presenter.getView().getContextActivity().getString(R.string.release_goods_error, "1"), listener.outer.presenter.getView().getContextActivity().getString(R.string.knows));
            return;
        }
        Intent intent = new Intent(listener.outer.presenter.getView().getContextActivity(), ReleaseGoodsActivity.class);
        intent.putExtra("goodsList", listener.outer.goodsList);
        // Request code 100 marks this as the goods-selection result.
        listener.outer.presenter.getView().getContextActivity().startActivityForResult(intent, 100);
    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
