/*
 * Handles a tap on a goods row by passing it through the LimitClickAspectJ around advice, in the
 * same shape as AddCartClickListener. onClick builds a join point from the static part made when
 * the class loads and wraps itself, the view and that join point in a GoodsClickClosure. If the
 * advice proceeds, handleClick either shows a not-open toast or starts GoodsDetailsActivity for
 * the row's goods.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GoodsClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CommunityBuyDialogFragment.MyGoodsAdapter adapter;
    final GrowgrassPageModel.GoodsBean model;

    static {
        preClinit();
    }

    GoodsClickListener(CommunityBuyDialogFragment.MyGoodsAdapter adapter, GrowgrassPageModel.GoodsBean model) {
        this.adapter = adapter;
        this.model = model;
    }

    static final void handleClick(GoodsClickListener listener, View v, JoinPoint joinPoint) {
        // A goods state of 0 stops here with a toast and opens nothing; any other state goes on to
        // the details screen.
        if (listener.model.getGoodsState() == 0) {
            listener.adapter.getFragment().showToast(listener.adapter.getFragment().getString(R.string.goods_notopen));
            return;
        }
        Intent intent = new Intent(listener.adapter.getFragment().getActivity(), GoodsDetailsActivity.class);
        intent.putExtra("goodsId", listener.model.getGoodsId());
        // The community id comes from the fragment's page model, so this needs initData to have
        // stored pageModel.
        intent.putExtra("communityId", listener.adapter.getFragment().pageModel.getCommunity().getId());
        listener.adapter.getFragment().startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // the click runs through the aspect's around advice, which may throw any Throwable
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The order listener, view, join point must match the indexes GoodsClickClosure reads.
            Object[] state = new Object[]{this, v, joinPoint};
            aspect.aroundClick(new GoodsClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable from the advice leave onClick without a throws
     * clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void preClinit() {
        Factory factory = new Factory("CommunityBuyDialogFragment.java", GoodsClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.discovery.fragment.CommunityBuyDialogFragment$MyGoodsAdapter$2", "android.view.View", "view", "", "void"), 132);
    }
}
