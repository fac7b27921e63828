/*
 * Handles the add-to-cart icon on a recommended goods row. onClick wraps the call in a closure and
 * passes it to LimitClickAspectJ's around advice. Only if that advice proceeds does handleClick
 * hand the row's model to the view's addCart.
 */
package com.rennofen.mall.contract.facial;

import android.view.View;

import com.rennofen.mall.model.cart.GoodsListModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BeautyCouponGoodsAddClickListener implements View.OnClickListener{

    /**
     * Static join-point descriptor, built once by the static initializer and shared by every
     * click.
     */
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0 = null;

    final GoodsListModel goodsListModel;

    final BeautyCouponGoodsAdapter adapter;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BeautyCouponGoodsContract.java", BeautyCouponGoodsAddClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.facial.BeautyCouponGoodsContract$Presenter$3$1", "android.view.View", "v", "", "void"), 137);
    }

    BeautyCouponGoodsAddClickListener(BeautyCouponGoodsAdapter beautyCouponGoodsAdapter, GoodsListModel goodsListModel) {
        this.adapter = beautyCouponGoodsAdapter;
        this.goodsListModel = goodsListModel;
    }

    @Override
    public void onClick(View view) {
        // The click is handed to the aspect's around advice, which decides whether handleClick runs
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Order must match the indexes that BeautyCouponGoodsAddClickClosure.run reads.
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick(new BeautyCouponGoodsAddClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows the caught throwable unchanged, checked or not. The return type only lets the
     * caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void handleClick(BeautyCouponGoodsAddClickListener whichClick, View view, JoinPoint joinPoint) {
        whichClick.adapter.presenter.getView().addCart(whichClick.goodsListModel);
    }
}
