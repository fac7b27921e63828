/*
 * Handles taps on a recommended goods cell by opening the goods details screen with that item's
 * id. onClick does not navigate directly: it builds an AspectJ join point and hands a closure to
 * LimitClickAspectJ's aroundClick advice. Navigation happens only when that advice proceeds into
 * onClickAdvice. The static part describing the onClick join point is built once, when the class
 * initialises.
 */
package com.rennofen.mall.contract.mine;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MineRecommendClickListener implements View.OnClickListener {
    // Join point of onClick, handed to the aspect's around advice
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Supplies both the goods list and the presenter, and through the presenter the activity used
     * when the click fires.
     */
    final MineRecommendAdapter adapter;
    /**
     * Cell position captured at bind time; the item is looked up only at click time, so the click
     * opens whatever sits at that index then.
     */
    final int position;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MineContract.java", MineRecommendClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.MineContract$Presenter$5$1",
                        "android.view.View", "v", "", "void"), 252);
    }

    MineRecommendClickListener(MineRecommendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Runs when the advice lets the click through: it reads the goods id at the stored position,
     * stores it in a bundle under goodsId, and starts GoodsDetailsActivity from the view's
     * activity.
     */
    static final void onClickAdvice(MineRecommendClickListener listener, View v, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        bundle.putInt("goodsId", ((GoodsListModel) listener.adapter.beanList.get(listener.position)).getGoodsId());
        ActivityUtils.startActivity(bundle, listener.adapter.presenter.getView().getContextActivity(), GoodsDetailsActivity.class);
    }

    @Override
    public void onClick(View v) {
        try {
            // The join point records this listener as both this and target, with the clicked view
            // as its single argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The argument array holds listener, view and join point at indexes 0, 1 and 2, the
            // same order MineRecommendClickClosure.run reads them back.
            aspect.aroundClick(new MineRecommendClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked or not, propagates as is instead of being
            // wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
