/*
 * Handles a tap on a goods row. Once the aspect proceeds, a logged-in user goes to the goods
 * details screen with that row's goodsId, and anyone else is passed to the login check with page
 * type 3. Each click wraps the listener, the view and a fresh join point in a closure handed to
 * the aspect's aroundClick.
 */
package com.rennofen.mall.contract.cart;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GrowgrassGoodsItemListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final GrowgrassGoodsAdapter adapter;
    final int position;

    static {
        // Runs at class load, so the join-point description exists before any click.
        initStaticParts();
    }

    // 点击切面使用的连接点描述
    private static void initStaticParts() {
        Factory factory = new Factory("ProductCommentContract.java", GrowgrassGoodsItemListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.cart.ProductCommentContract$Presenter$3$1",
                        "android.view.View", "view", "", "void"), 187);
    }

    GrowgrassGoodsItemListener(GrowgrassGoodsAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    // 点击交由切面处理，再执行 onClickBody
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The order must match the casts in the closure's run.
            Object[] state = {this, view, point};
            aspect.aroundClick(new GrowgrassGoodsItemAjcClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable passes unchanged through rethrow, checked or not.
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(GrowgrassGoodsItemListener listener, View view, JoinPoint aspectjSJP){
        if (UserSpHelper.isLoggedIn()) {

            Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(),
                    GoodsDetailsActivity.class);
            // The id is read at click time from the saved position, so the goods list must still
            // have an entry at that index.
            intent.putExtra("goodsId", listener.adapter.model.getCommunityGoodsList().get(listener.position).getGoodsId());
            listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
        }else{
            listener.adapter.presenter.getView().checkUserLoginToPage(3);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
