/*
 * Handles a tap on a collected item's delete control. onClick packs the listener, the view and a
 * join point into a closure and hands them to the LimitClickAspectJ around advice. handleClick
 * runs only if that advice proceeds: it asks the adapter's presenter to delete the collection
 * entry, then closes the row's swipe layout. The static join-point description is built once when
 * the class loads and is reused by every click.
 */
package com.rennofen.mall.ui.mine.adapter;

import android.view.View;

import com.rennofen.mall.model.mine.CollectGoodsModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NewCollectGoodsDeleteClickListener implements View.OnClickListener {
    final CollectGoodsModel.ListBean goodsModel;
    final NewMyCollectGoodsAdapter.ViewHolder viewHolder;
    final NewMyCollectGoodsAdapter adapter;
    /**
     * Static description of the onClick execution, filled by preClinit during class initialisation
     * and shared by all instances, so it is always set before any click can arrive.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("NewMyCollectGoodsAdapter.java", NewCollectGoodsDeleteClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.adapter.NewCollectGoodsDeleteClickListener", "android.view.View", "v", "", "void"),
                114);
    }

    NewCollectGoodsDeleteClickListener(NewMyCollectGoodsAdapter adapter, CollectGoodsModel.ListBean goodsModel, NewMyCollectGoodsAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.goodsModel = goodsModel;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        try {
            // The per-click join point carries this listener as both this and target, plus the
            // clicked view.
            JoinPoint joinPoint = Factory.makeJP(NewCollectGoodsDeleteClickListener.joinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The state array order is listener, view, join point, which must match the casts in
            // NewCollectGoodsDeleteClickListenerAjcClosure1.run.
            org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = new NewCollectGoodsDeleteClickListenerAjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
            aspect.aroundClick(proceedingJoinPoint);
        } catch (Throwable undeclared) {
            // Any throwable from the advice, checked or not, leaves onClick as it is, without
            // being wrapped.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable from the advice without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void handleClick(NewCollectGoodsDeleteClickListener this$0, View v, org.aspectj.lang.JoinPoint aspectJ) {


        // The delete request goes through the adapter's presenter first, and only then is the
        // swipe closed so the revealed delete control slides back.
        this$0.adapter.presenter.delCollect(this$0.goodsModel);
        this$0.viewHolder.swipe.close();
    }
}
