/*
 * Handles a click on one combo goods item by opening the goods details screen, with the goods, SKU
 * and community ids of the bound bean as extras. The click does not run directly: onClick builds a
 * join point from the static part set up at class load and passes a closure to LimitClickAspectJ's
 * around advice. The navigation itself sits in onClickBody. Any Throwable from that chain is
 * rethrown unchecked.
 */
package com.rennofen.mall.ui.famousteacher.adapter;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;
import com.rennofen.mall.model.discovery.CombinationModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Item click: opens the goods details of this combo goods.
 */
class ComboGoodsItemClickListener implements View.OnClickListener {
    /**
     * Static join point description for onClick; filled once by ajc$preClinit in the static
     * initializer, before any onClick can read it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final FTSpecialComsItemAdapter this$0;
    final CombinationModel.CommunityComboGoodsListBean val$data;

    static {
        ajc$preClinit();
    }

    ComboGoodsItemClickListener(FTSpecialComsItemAdapter this$0, CombinationModel.CommunityComboGoodsListBean val$data) {
        this.this$0 = this$0;
        this.val$data = val$data;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FTSpecialComsItemAdapter.java", ComboGoodsItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.famousteacher.adapter.ComboGoodsItemClickListener", "android.view.View", "v", "", "void"), 46);
    }

    /**
     * All three ids come from val$data, so each listener opens the goods it was created with;
     * ActivityUtils starts the activity with the bundle as its extras.
     */
    static final void onClickBody(ComboGoodsItemClickListener listener, View v, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        bundle.putInt("goodsId", listener.val$data.getGoodsId());
        bundle.putInt("skuId", listener.val$data.getSkuId());
        bundle.putInt("communityId", listener.val$data.getCommunityId());
        ActivityUtils.startActivity(bundle, GoodsDetailsActivity.class);
    }

    @Override
    public void onClick(View v) {
        try {
            // The click body runs through the click aspect's around advice.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            // The listener, the view and the join point are packed in this order into the array
            // handed to the closure.
            Object[] state = {this, v, joinPoint};
            LimitClickAspectJ.aspectOf().aroundClick(new ComboGoodsItemClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * T is erased, so the cast is not checked at run time; this lets a checked Throwable leave
     * onClick, which declares none, without being wrapped. The return type only lets the caller
     * write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
