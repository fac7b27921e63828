package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.a_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens the goods detail page for the tapped row, through the advice wrapper.
 */
class GoodsItemClickListener implements View.OnClickListener {
    final GrowgrassGoodsAdapter adapter;
    final int position;

    GoodsItemClickListener(GrowgrassGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    static {
        // Sets the join point that onClick needs before any click happens.
        initJoinPoint();
    }

    @Override
    public void onClick(View view) {
        try {
            a_2.d().a(new GoodsItemClickClosure(new Object[]{this, view, Factory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void initJoinPoint() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("QuestionMoudleContract.java", GoodsItemClickListener.class)).makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.QuestionMoudleContract$Presenter$6$1", "android.view.View", "view", "", "void"), 278);
    }

    final static void onClickBody(GoodsItemClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), GoodsDetailsActivity.class);
        // The goods id is the only extra the detail page receives.
        intent.putExtra("goodsId", listener.adapter.model.getCommunityGoodsList().get(listener.position).getGoodsId());
        listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
    }

    // Rethrows whatever the advice throws without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;
}
