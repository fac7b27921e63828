/*
 * Handles a tap on a saved item's row by opening GoodsDetailsActivity for that item, with the
 * click passed through LimitClickAspectJ.aroundClick first. onClick packs the listener, the view
 * and a join point into a CollectGoodsItemClickListenerAjcClosure1, whose run calls
 * onClick_aroundBody0 when the aspect proceeds. The static join-point part is set once when the
 * class initialises, so it is ready before the first click.
 */
package com.rennofen.mall.ui.mine.adapter;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.mine.CollectGoodsModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CollectGoodsItemClickListener implements View.OnClickListener {
    final MyCollectGoodsAdapter this$0;
    final CollectGoodsModel.ListBean val$goodsModel;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        CollectGoodsItemClickListener.ajc$preClinit();
    }

    CollectGoodsItemClickListener(MyCollectGoodsAdapter myCollectGoodsAdapter, CollectGoodsModel.ListBean listBean) {
        this.this$0 = myCollectGoodsAdapter;
        this.val$goodsModel = listBean;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyCollectGoodsAdapter.java", CollectGoodsItemClickListener.class);
        CollectGoodsItemClickListener.ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.adapter.CollectGoodsItemClickListener", "android.view.View", "v", "", "void"), 96);
    }

    // Opens the goods details page for the clicked item.
    static final void onClick_aroundBody0(CollectGoodsItemClickListener collectGoodsItemClickListener, View view, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        // The id goes into the extras under the key "goodsId", so whatever reads it in
        // GoodsDetailsActivity must use that same key.
        bundle.putInt("goodsId", collectGoodsItemClickListener.val$goodsModel.getGoodsId());
        // The fragment's activity serves as the context that starts the details page.
        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, collectGoodsItemClickListener.this$0.fragment.getActivity(), GoodsDetailsActivity.class);
    }

    // Runs the click body through the aspect's around advice.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.aroundClick(new CollectGoodsItemClickListenerAjcClosure1(state).linkClosureAndJoinPoint(0x11010));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Passes any Throwable on unchanged, checked ones included, because the unchecked cast lets it
     * leave onClick undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
