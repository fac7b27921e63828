/*
 * Opens a linked good's detail screen when its row under a post is tapped. When the good's
 * goodsState is 0, it shows the goods_notopen message instead. onClick passes a closure over
 * onClick_aroundBody0 to LimitClickAspectJ.aroundClick, which runs it when the aspect proceeds.
 * The body looks the good up by the captured position in the adapter's model each time, so it
 * reads the goods list as it is at click time.
 */
package com.rennofen.mall.contract.mine;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.runtime.reflect.Factory;

class GrowgrassGoodsItemListener implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    final GrowgrassGoodsAdapter adapter;
    /**
     * Index into the post's goods list. With the count of 1 the presenter uses, it is always 0.
     */
    final int position;

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyHomePageContract.java", GrowgrassGoodsItemListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.MyHomePageContract$Presenter$10$1", "android.view.View", "view", "", "void"), 650);
    }

    GrowgrassGoodsItemListener(GrowgrassGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    static final void onClick_aroundBody0(final GrowgrassGoodsItemListener growgrassGoodsItemListener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // goodsState 0 ends the click with a toast and starts no activity.
        if (growgrassGoodsItemListener.adapter.model.getCommunityGoodsList().get(growgrassGoodsItemListener.position).getGoodsState() == 0) {
            growgrassGoodsItemListener.adapter.presenter.getView().showToast(growgrassGoodsItemListener.adapter.presenter.getView().getContextActivity().getString(R.string.goods_notopen));
            return;
        }
        Intent intent = new Intent(growgrassGoodsItemListener.adapter.presenter.getView().getContextActivity(), GoodsDetailsActivity.class);
        // GoodsDetailsActivity gets the good's goodsId and its communityId as extras with those
        // names.
        intent.putExtra("goodsId", growgrassGoodsItemListener.adapter.model.getCommunityGoodsList().get(growgrassGoodsItemListener.position).getGoodsId());
        intent.putExtra("communityId", growgrassGoodsItemListener.adapter.model.getCommunityGoodsList().get(growgrassGoodsItemListener.position).getCommunityId());
        growgrassGoodsItemListener.adapter.presenter.getView().getContextActivity().startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.aroundClick(new GrowgrassGoodsItemListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows the throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
