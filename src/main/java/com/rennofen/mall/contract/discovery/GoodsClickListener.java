/*
 * Handles goods taps in two places, chosen by which constructor built the listener. A post's goods
 * row opens GoodsDetailsActivity, and a picker row hands the chosen goods to the view. Each
 * constructor sets only one of adapter and orderAdapter, and onClick picks the join point and the
 * closure from that.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens product details for the linked product. On a goods row of the release screen's goods
 * picker (GoodsOrderAdapter) it hands the tapped goods to the view instead.
 */
class GoodsClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Join point for the picker path, built in the same static initializer from a second Factory.
     */
    private static JoinPoint.StaticPart orderJoinPoint;

    GrowgrassGoodsAdapter adapter;
    GoodsOrderAdapter orderAdapter;
    /**
     * Index of the tapped goods, either into the post's community goods list or into the picker's
     * goodsList, depending on the constructor.
     */
    final int position;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NewDiscoveryContract.java", GoodsClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.NewDiscoveryContract$Presenter$9$1",
                        "android.view.View", "view", "", "void"), 444);
        // A second Factory is made because this join point is described with a different source
        // file name.
        factory = new Factory("ReleaseGoodsContract.java", GoodsClickListener.class);
        orderJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.ReleaseGoodsContract$Presenter$2$1", "android.view.View", "view", "", "void"), 131);
    }

    GoodsClickListener(GrowgrassGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    GoodsClickListener(GoodsOrderAdapter adapter, int position) {
        this.orderAdapter = adapter;
        this.position = position;
    }

    /**
     * The real click logic of a goods picker row, called only through GoodsClickClosure; the join
     * point argument is not used.
     */
    static final void ReleaseGoodsActivity$2$1_onClick_body(GoodsClickListener ex, View v, JoinPoint ProceedingJoinPoint) {
        // position must be within goodsList, and the element is cast to GoodsListModel before it
        // is passed to setGoodsId.
        ex.orderAdapter.presenter.getView().setGoodsId((GoodsListModel) ex.orderAdapter.goodsList.get(ex.position));
    }

    static final void onClick_aroundBody0(GoodsClickListener listener, View v, JoinPoint joinPoint) {

        // Both extras come from the same community goods entry at position: its goods id and its
        // community id.
        Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), GoodsDetailsActivity.class);
        intent.putExtra("goodsId", listener.adapter.model.getCommunityGoodsList().get(listener.position).getGoodsId());
        intent.putExtra("communityId", listener.adapter.model.getCommunityGoodsList().get(listener.position).getCommunityId());
        listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The click body runs through the click aspect's around advice.
        try {
            // orderAdapter is non-null only after the picker constructor. It then selects
            // orderJoinPoint and GoodsClickClosure; otherwise the post path uses ajc$tjp_0 and
            // GoodsClickListenerAjcClosure1.
            JoinPoint joinPoint = Factory.makeJP(orderAdapter != null ? orderJoinPoint : ajc$tjp_0, this, this, v);
            LimitClickAspectJ clickAspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, v, joinPoint};
            clickAspect.aroundClick((orderAdapter != null ? new GoodsClickClosure(args) : new GoodsClickListenerAjcClosure1(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows the caught Throwable as is; the unchecked cast is erased, so checked exceptions
     * pass through unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
