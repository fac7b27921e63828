/*
 * Opens goods details for one goods item of a post when it is clicked. onClick builds a JoinPoint
 * from the class-wide static part and passes a GrowgrassGoodsClickClosure to
 * LimitClickAspectJ.aroundClick, which decides whether the body runs. The body reads the item at
 * the stored position and either shows a goods_notopen toast or starts GoodsDetailsActivity.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GrowgrassGoodsClickListener implements View.OnClickListener {


    final GrowgrassGoodsAdapter adapter;
    /**
     * Index into adapter.model.getCommunityGoodsList(); the list is read when clicked, not when
     * bound.
     */
    final int position;

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GrowgrassDetailsContract.java", GrowgrassGoodsClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.GrowgrassDetailsContract$Presenter$10$2", "android.view.View", "view", "", "void"), 629);
    }

    GrowgrassGoodsClickListener(GrowgrassGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * A goods state of 0 only shows the goods_notopen toast. Any other state starts
     * GoodsDetailsActivity with the item's "goodsId" and "communityId" extras. Each get(position)
     * reads the list again, so all three lookups must see the same list.
     */
    static final void onClickBody(GrowgrassGoodsClickListener listener, View view, JoinPoint point) {
        if (listener.adapter.model.getCommunityGoodsList().get(listener.position).getGoodsState() == 0) {
            listener.adapter.presenter.getView().showToast(listener.adapter.presenter.getView().getContextActivity().getString(R.string.goods_notopen));
        } else {
            Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), GoodsDetailsActivity.class);
            intent.putExtra("goodsId", listener.adapter.model.getCommunityGoodsList().get(listener.position).getGoodsId());
            intent.putExtra("communityId", listener.adapter.model.getCommunityGoodsList().get(listener.position).getCommunityId());
            listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The click body runs through the click aspect's around advice
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The slot order must match the casts in GrowgrassGoodsClickClosure.run.
            Object[] state = {this, view, point};
            aspect.aroundClick(new GrowgrassGoodsClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Always throws. The generic T lets checked Throwables from the advice pass through onClick
     * unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
