/*
 * Handles the add-to-cart click for one goods item of a post. onClick wraps the click in a
 * JoinPoint and passes a GrowgrassGoodsAddCartClosure to LimitClickAspectJ.aroundClick, which
 * decides whether onClickBody runs. The body shows a goods_notopen toast for a zero goods state,
 * and otherwise hands the item to the view's addCart.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.rennofen.mall.R;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GrowgrassGoodsAddCartListener implements View.OnClickListener {
    final GrowgrassGoodsAdapter adapter;
    /**
     * Index into the adapter's community goods list, read at click time, so it names whatever item
     * sits there when clicked.
     */
    final int position;

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GrowgrassDetailsContract.java", GrowgrassGoodsAddCartListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.GrowgrassDetailsContract$Presenter$10$1", "android.view.View", "view", "", "void"), 618);
    }

    GrowgrassGoodsAddCartListener(GrowgrassGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * presenter.getView() is cast to GrowgrassDetailsContract.View to reach addCart; a view of
     * another type throws ClassCastException.
     */
    static final void onClickBody(GrowgrassGoodsAddCartListener listener, View view, JoinPoint point) {
        if (listener.adapter.model.getCommunityGoodsList().get(listener.position).getGoodsState() == 0) {
            listener.adapter.presenter.getView().showToast(listener.adapter.presenter.getView().getContextActivity().getString(R.string.goods_notopen));
        } else {
            //加入购物车
            ((GrowgrassDetailsContract.View) listener.adapter.presenter.getView()).addCart(listener.adapter.model.getCommunityGoodsList().get(listener.position));
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The click body runs through the click aspect's around advice
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The order must match the casts in GrowgrassGoodsAddCartClosure.run.
            Object[] state = {this, view, point};
            aspect.aroundClick(new GrowgrassGoodsAddCartClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Always throws; it lets checked Throwables from the advice leave onClick without being
     * declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
