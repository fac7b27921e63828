package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.a_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens product details for the linked product.
 */
class GoodsClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final GrowgrassGoodsAdapter adapter;
    final int position;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NewDiscoveryContract.java", GoodsClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.NewDiscoveryContract$Presenter$9$1",
                        "android.view.View", "view", "", "void"), 444);
    }

    GoodsClickListener(GrowgrassGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    static final void onClick_aroundBody0(GoodsClickListener listener, View v, JoinPoint joinPoint) {

        Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), GoodsDetailsActivity.class);
        intent.putExtra("goodsId", listener.adapter.model.getCommunityGoodsList().get(listener.position).getGoodsId());
        // The community id goes along with the goods id, so the product page knows which post it
        // came from.
        intent.putExtra("communityId", listener.adapter.model.getCommunityGoodsList().get(listener.position).getCommunityId());
        listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The click body runs through the click aspect's around advice.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            a_2 clickAspect = a_2.d();
            Object[] args = {this, v, joinPoint};
            // If the aspect does not call proceed, nothing opens.
            clickAspect.a(new GoodsClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
