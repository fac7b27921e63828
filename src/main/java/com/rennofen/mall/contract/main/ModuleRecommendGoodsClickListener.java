/*
 * Opens the goods details screen for a recommended item, using the position stored at
 * construction, and passes each click through LimitClickAspectJ first. onClick wraps this
 * listener, the view and a join point from clickJoinPoint into a
 * ModuleRecommendGoodsClickListenerAjcClosure1 and gives it to aroundClick. Running that closure
 * reaches onClickBody. onClickBody reads the goods id from the presenter's goodsModelList via the
 * adapter and starts GoodsDetailsActivity with it in a Bundle under goodsId.
 */
package com.rennofen.mall.contract.main;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ModuleRecommendGoodsClickListener implements View.OnClickListener {

    final  ModuleRecommendGoodsAdapter adapter;

    final int position;
    ModuleRecommendGoodsClickListener (ModuleRecommendGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position=position;
    }
    /**
     * Set up once by the static initializer, so all clicks share one description of the onClick
     * signature.
     */
    private static  JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory =   new Factory("ModuleContract.java", ModuleRecommendGoodsClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.main.ModuleRecommendGoodsClickListener", "android.view.View", "v", "", "void"), 777);
    }

    static final void onClickBody(ModuleRecommendGoodsClickListener clickListener, View view, JoinPoint pjp) {
        Bundle bundle=new Bundle();
        // The position is resolved against the presenter's list when the tap is handled, so the id
        // is whichever entry is at that index then.
        bundle.putInt("goodsId", clickListener.adapter.presenter.goodsModelList.get(clickListener.position).getGoodsId());
        ActivityUtils.startActivity(bundle,
                clickListener.adapter.presenter.getView().getContextActivity(),
                GoodsDetailsActivity.class);
    }

    @Override
    public void onClick(View v) {
        try {
            ModuleRecommendGoodsClickListenerAjcClosure1 ajcClosure = new ModuleRecommendGoodsClickListenerAjcClosure1(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)});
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
