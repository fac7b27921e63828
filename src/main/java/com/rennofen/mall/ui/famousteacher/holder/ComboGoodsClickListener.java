/*
 * Opens the goods details screen for one combo item, with each click first passed through the
 * LimitClickAspectJ aroundClick advice. onClick builds a join point from the static part prepared
 * in the class initializer and packs this listener, the view and the join point into a closure.
 * The closure calls onClickAroundBody only if the advice proceeds.
 */
package com.rennofen.mall.ui.famousteacher.holder;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ComboGoodsClickListener implements View.OnClickListener {
    /**
     * Set once by preClinit in the static initializer; onClick reads it, so it is ready before any
     * click can arrive.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    /**
     * The item whose ids are sent to the details screen.
     */
    final GrowgrassPageModel.CommunityCombos.CommunityComboGoodsListBean data;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("FTSpecialCombosHolder.java", ComboGoodsClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.famousteacher.holder.FTSpecialCombosHolder$1$1", "android.view.View", "v", "", "void"), 82);
    }

    ComboGoodsClickListener(ComboGoodsAdapter adapter, GrowgrassPageModel.CommunityCombos.CommunityComboGoodsListBean data) {
        this.data = data;
    }

    /**
     * Does the click's real work: the item's goods, sku and community ids go into a Bundle under
     * the keys goodsId, skuId and communityId, and ActivityUtils starts GoodsDetailsActivity with
     * that Bundle.
     */
    static final void onClickAroundBody(ComboGoodsClickListener parent, View v, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        bundle.putInt("goodsId", parent.data.getGoodsId());
        bundle.putInt("skuId", parent.data.getSkuId());
        bundle.putInt("communityId", parent.data.getCommunityId());
        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, GoodsDetailsActivity.class);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The order this, v, joinPoint must match the indexes
            // ComboGoodsClickListenerAjcClosure1.run reads back.
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.aroundClick(new ComboGoodsClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable from the advice without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
