/*
 * Opens a goods item from a post's goods row, or reports that it is off sale. onClick packs this
 * listener, the view and a join point into a GrowgrassGoodsClickAjcClosure1 for
 * LimitClickAspectJ.aroundClick. The closure's run calls handleClick.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GrowgrassGoodsClick implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final GrowgrassGoodsAdapter adapter;
    /**
     * Index into the post's goods list, fixed when the row was bound.
     */
    final int position;

    GrowgrassGoodsClick(GrowgrassGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * goodsState 0 shows the goods_notopen toast and opens nothing. Any other state starts
     * GoodsDetailsActivity with the entry's goodsId and communityId. Both branches cast the
     * presenter's view to GrowgrassCollectContract.View.
     */
    static final void handleClick(GrowgrassGoodsClick click, View view, JoinPoint point) {
        //判断 商品已下架
        if (click.adapter.model.getCommunityGoodsList().get(click.position).getGoodsState() == 0) {
            ((GrowgrassCollectContract.View) click.adapter.presenter.getView()).showToast(((GrowgrassCollectContract.View) click.adapter.presenter.getView()).getContextActivity().getString(R.string.goods_notopen));
        } else {
            Intent intent = new Intent(click.adapter.presenter.getView().getContextActivity(), GoodsDetailsActivity.class);
            intent.putExtra("goodsId", click.adapter.model.getCommunityGoodsList().get(click.position).getGoodsId());
            intent.putExtra("communityId", click.adapter.model.getCommunityGoodsList().get(click.position).getCommunityId());
            ((GrowgrassCollectContract.View) click.adapter.presenter.getView()).getContextActivity().startActivity(intent);
        }

    }

    @Override
    public void onClick(View view) {
        // 经由点击切面执行点击处理
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, point};
            // The aspect receives the closure and decides whether handleClick runs.
            aspect.aroundClick(new GrowgrassGoodsClickAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Lets a checked Throwable from the aspect leave onClick without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Called once from the static block before any instance handles a click.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("GrowgrassCollectContract.java", GrowgrassGoodsClick.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.GrowgrassCollectContract$Presenter$7$1", "android.view.View", "view", "", "void"), 384);
    }

    static {
        initJoinPoints();
    }
}
