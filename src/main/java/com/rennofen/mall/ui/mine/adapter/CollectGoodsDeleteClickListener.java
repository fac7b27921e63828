/*
 * Handles a tap on a saved item's delete view by passing the click through
 * LimitClickAspectJ.aroundClick instead of running the body directly. onClick packs the listener,
 * the view and a join point into a CollectGoodsDeleteClickListenerAjcClosure1. When the aspect
 * proceeds, the closure calls onClick_aroundBody0, which asks the adapter's fragment to delete the
 * bound item and then closes that row's swipe layout. The static join-point part is built once
 * when the class initialises, so it is ready before the first click.
 */
package com.rennofen.mall.ui.mine.adapter;

import android.view.View;

import com.rennofen.mall.model.mine.CollectGoodsModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CollectGoodsDeleteClickListener implements View.OnClickListener {
    final MyCollectGoodsAdapter this$0;
    /**
     * The item and holder are captured when the row is bound, so a recycled row gets a fresh
     * listener carrying its current item.
     */
    final CollectGoodsModel.ListBean val$goodsModel;
    final MyCollectGoodsAdapter.ViewHolder val$viewHolder;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        CollectGoodsDeleteClickListener.ajc$preClinit();
    }

    CollectGoodsDeleteClickListener(MyCollectGoodsAdapter myCollectGoodsAdapter, CollectGoodsModel.ListBean listBean, MyCollectGoodsAdapter.ViewHolder viewHolder) {
        this.this$0 = myCollectGoodsAdapter;
        this.val$goodsModel = listBean;
        this.val$viewHolder = viewHolder;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyCollectGoodsAdapter.java", CollectGoodsDeleteClickListener.class);
        CollectGoodsDeleteClickListener.ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.adapter.CollectGoodsDeleteClickListener", "android.view.View", "v", "", "void"), 108);
    }

    // Deletes the collected item and closes its swipe menu.
    static final void onClick_aroundBody0(CollectGoodsDeleteClickListener adapter$2, View view, JoinPoint joinPoint) {
        adapter$2.this$0.fragment.deleteCollect(adapter$2.val$goodsModel);
        adapter$2.val$viewHolder.swipe.close();
    }

    // Runs the click body through the aspect's around advice.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(CollectGoodsDeleteClickListener.ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.aroundClick(new CollectGoodsDeleteClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws any Throwable unchanged, checked ones included, without onClick declaring them; the
     * unchecked cast to T has no runtime effect.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
