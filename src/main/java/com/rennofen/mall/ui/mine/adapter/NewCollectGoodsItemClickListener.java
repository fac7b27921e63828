/*
 * Handles a tap on a collected item's row. onClick routes the click through the LimitClickAspectJ
 * around advice, and handleClick runs only when that advice proceeds. If the goods state is 0,
 * handleClick shows a short toast; otherwise it opens GoodsDetailsActivity with the goods id in a
 * Bundle. The join-point description is built once in the static initialiser and shared by all
 * clicks.
 */
package com.rennofen.mall.ui.mine.adapter;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.model.mine.CollectGoodsModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ToastUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NewCollectGoodsItemClickListener implements View.OnClickListener {
    final CollectGoodsModel.ListBean goodsModel;
    final NewMyCollectGoodsAdapter adapter;
    /**
     * Set once by preClinit when the class initialises, then read by every onClick to build its
     * join point.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("NewMyCollectGoodsAdapter.java", NewCollectGoodsItemClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.adapter.NewCollectGoodsItemClickListener", "android.view.View", "v", "", "void"),
                98);
    }

    NewCollectGoodsItemClickListener(NewMyCollectGoodsAdapter adapter, CollectGoodsModel.ListBean goodsModel) {
        this.adapter = adapter;
        this.goodsModel = goodsModel;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(NewCollectGoodsItemClickListener.joinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The state array order is listener, view, join point, which
            // NewCollectGoodsItemClickListenerAjcClosure1.run casts back in that same order.
            org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint = new NewCollectGoodsItemClickListenerAjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648);
            aspect.aroundClick(proceedingJoinPoint);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable from the advice without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void handleClick(NewCollectGoodsItemClickListener this$0, View v, org.aspectj.lang.JoinPoint aspectJ) {

        // A goods state of 0 is the case the adapter draws grey with tvUngoods visible; here it
        // blocks navigation and shows R.string.ungoods instead.
        if (this$0.goodsModel.getGoodsState() == 0){
            ToastUtils.showShort(R.string.ungoods);
            return;
        }

        Bundle bundle = new Bundle();
        // Any other state value, for example 1, reaches this point; the detail screen receives the
        // id under the key "goodsId".
        bundle.putInt("goodsId", this$0.goodsModel.getGoodsId());
        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, GoodsDetailsActivity.class);
    }
}
