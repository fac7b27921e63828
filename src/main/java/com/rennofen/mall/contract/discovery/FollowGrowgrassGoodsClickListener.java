/*
 * Opens GoodsDetailsActivity for a tapped goods entry, passing its goodsId and communityId, or
 * shows the goods_notopen toast when the entry's goods state is 0. onClick wraps the listener, the
 * view and a join point in a closure and hands it to LimitClickAspectJ.aroundClick, which reaches
 * onClick_aroundBody0 through the closure.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FollowGrowgrassGoodsClickListener implements View.OnClickListener {
    /**
     * Join point description shared by every instance, filled in when the class loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Index into the post's goods list, fixed at bind time.
     */
    final  int position;
    final  FollowGrowgrassGoodsAdapter owner;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FollowGrowgrassContract.java", FollowGrowgrassGoodsClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.FollowGrowgrassGoodsClickListener",
                "android.view.View", "view", "", "void"), 564);
    }

    FollowGrowgrassGoodsClickListener(FollowGrowgrassGoodsAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    static final void onClick_aroundBody0(FollowGrowgrassGoodsClickListener listener, View view, JoinPoint point) {
        // State 0 stops with the toast; any other value opens the detail screen.
        if (listener.owner.model.getCommunityGoodsList().get(listener.position).getGoodsState() == 0) {
            listener.owner.presenter.getView().showToast(listener.owner.presenter.getView().getContextActivity().getString(R.string.goods_notopen));
        } else {
            Intent intent = new Intent(listener.owner.presenter.getView().getContextActivity(), GoodsDetailsActivity.class);
            intent.putExtra("goodsId", listener.owner.model.getCommunityGoodsList().get(listener.position).getGoodsId());
            intent.putExtra("communityId", listener.owner.model.getCommunityGoodsList().get(listener.position).getCommunityId());
            listener.owner.presenter.getView().getContextActivity().startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, point};
            // The body runs only when the advice calls the closure.
            aspect.aroundClick(new FollowGrowgrassGoodsClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows checked and unchecked throwables alike, unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
