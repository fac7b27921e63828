/*
 * Opens the goods details screen for the goods model captured when a list row was bound, and
 * passes every click through LimitClickAspectJ first. onClick packs this listener, the view and a
 * join point from clickJoinPoint into a ModuleGoodsListClickListenerAjcClosure1 for aroundClick,
 * and running that closure calls onClickBody. onClickBody puts the model's goods id in a Bundle
 * under goodsId and starts GoodsDetailsActivity from the presenter view's context activity.
 */
package com.rennofen.mall.contract.main;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ModuleGoodsListClickListener implements View.OnClickListener {

    final  ModuleGoodsListAdapter adapter;

    /**
     * Kept as the model itself rather than a position, so the id sent matches the row as bound
     * even if the presenter's list changes later.
     */
    final GoodsListModel bean;
    ModuleGoodsListClickListener (ModuleGoodsListAdapter adapter, GoodsListModel bean) {
        this.adapter = adapter;
        this.bean=bean;
    }
    private static  JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Made once at class load, so each click builds its join point from this shared static
        // part.
        Factory factory =   new Factory("ModuleContract.java", ModuleGoodsListClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.main.ModuleGoodsListClickListener", "android.view.View", "v", "", "void"), 922);
    }

    static final void onClickBody(ModuleGoodsListClickListener clickListener, View view, JoinPoint pjp) {
        Bundle bundle=new Bundle();
        bundle.putInt("goodsId",clickListener.bean.getGoodsId());
        ActivityUtils.startActivity(bundle,
                clickListener.adapter.presenter.getView().getContextActivity(),
                GoodsDetailsActivity.class);
    }

    @Override
    public void onClick(View v) {
        try {
            ModuleGoodsListClickListenerAjcClosure1 ajcClosure = new ModuleGoodsListClickListenerAjcClosure1(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)});
            // The click aspect decides whether onClickBody runs
            LimitClickAspectJ.aspectOf().aroundClick(ajcClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
