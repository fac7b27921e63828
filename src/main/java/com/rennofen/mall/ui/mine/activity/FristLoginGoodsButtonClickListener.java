/*
 * Opens the goods details screen for a row's item when that row's button is tapped. onClick wraps
 * the listener, view and join point in FristLoginGoodsButtonClickClosure and hands it to
 * LimitClickAspectJ's around advice. handleClick runs only if the advice proceeds. It looks up the
 * item by the stored position in the activity's current goodsList at click time.
 */
package com.rennofen.mall.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FristLoginGoodsButtonClickListener implements View.OnClickListener {
    /**
     * Built once in the static block and shared by all instances; each click makes its own
     * JoinPoint from it.
     */
    private static JoinPoint.StaticPart clickPoint = null;
    final FristLoginGoodsAdapter adapter;
    final int position;

    static {
        Factory factory = new Factory("FristLoginGoodsActivity.java", FristLoginGoodsButtonClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.FristLoginGoodsActivity$6$2", "android.view.View", "v", "", "void"), 243);
    }

    FristLoginGoodsButtonClickListener(FristLoginGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The advice decides whether this click proceeds; when it does, the closure calls
            // handleClick with this listener and the view.
            aspect.aroundClick(new FristLoginGoodsButtonClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    //点击处理，由切面经 FristLoginGoodsButtonClickClosure 调用
    static final void handleClick(FristLoginGoodsButtonClickListener listener, View v, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        // The details screen receives the item's goods id and isIntegralGoods set to true.
        bundle.putInt("goodsId", listener.adapter.activity.goodsList.get(listener.position).getGoodsId());
        bundle.putBoolean("isIntegralGoods", true);
        ActivityUtils.startActivity(bundle, listener.adapter.activity.getContextActivity(), GoodsDetailsActivity.class);
    }

    //原样抛出切面中的异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows whatever the advice threw without wrapping; the inferred RuntimeException type
        // lets onClick declare no checked exceptions.
        throw (T) thrown;
    }
}
