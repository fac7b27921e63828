/*
 * Opens the goods details screen for the grid entry at the position fixed when the listener is
 * built, and passes every click through LimitClickAspectJ first. onClick wraps this listener, the
 * clicked view and a join point made from the static clickJoinPoint into a
 * ModuleGoodsGridButtonClickListenerAjcClosure1 and hands it to aroundClick. When that closure
 * runs, it calls onClickBody. onClickBody reads the goods id from the goodsModelList reached
 * through the adapter's this$0 and starts GoodsDetailsActivity with that id under the goodsId key.
 */
package com.rennofen.mall.contract.main;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ModuleGoodsGridButtonClickListener implements View.OnClickListener {

    final ModuleGoodsGridAdapter adapter;

    final int position;

    ModuleGoodsGridButtonClickListener(ModuleGoodsGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Built once by the static initializer, so every click reuses one description of the onClick
     * signature.
     */
    private static  JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory =   new Factory("ModuleContract.java", ModuleGoodsGridButtonClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.main.ModuleGoodsGridButtonClickListener", "android.view.View", "v", "", "void"), 988);
    }
    static final void onClickBody(ModuleGoodsGridButtonClickListener clickListener, View view, JoinPoint pjp) {
        Bundle bundle=new Bundle();
        // The list is read when the click is handled, not when the listener is created, so the id
        // comes from whatever entry sits at position at that moment.
        bundle.putInt("goodsId", clickListener.adapter.this$0.goodsModelList.get(clickListener.position).getGoodsId());
        ActivityUtils.startActivity(bundle,
                clickListener.adapter.this$0.getView().getContextActivity(),
                GoodsDetailsActivity.class);
    }

    @Override
    public void onClick(View v) {
        try {
            ModuleGoodsGridButtonClickListenerAjcClosure1 ajcClosure = new ModuleGoodsGridButtonClickListenerAjcClosure1(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)});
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
