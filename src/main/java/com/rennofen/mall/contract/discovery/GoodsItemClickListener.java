/*
 * Each instance is bound to exactly one adapter by its constructor, and the other adapter field
 * stays null. Both onClick and onClickBody branch on growgrassAdapter != null, so that single
 * check decides which join point and closure are used and which list the goods id is read from.
 * The id is passed to the next screen under the "goodsId" extra, and position indexes whichever
 * list applies.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens the goods details screen for the tapped position, via the click aspect. Serves the post
 * details' goods (GoodsAdapter) and the question module's linked goods (GrowgrassGoodsAdapter,
 * through GoodsItemClickClosure).
 */
class GoodsItemClickListener implements View.OnClickListener {
    /**
     * Join point for the GoodsAdapter path; clickJoinPoint below serves the GrowgrassGoodsAdapter
     * path. Both are set once in the static initializer, before any click.
     */
    private static JoinPoint.StaticPart clickPoint = null;
    private static JoinPoint.StaticPart clickJoinPoint;

    /**
     * Not final because each constructor sets only one of the two adapter fields; the one it
     * leaves alone stays null.
     */
    GoodsAdapter adapter;
    GrowgrassGoodsAdapter growgrassAdapter;

    final int position;

    GoodsItemClickListener(GoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    GoodsItemClickListener(GrowgrassGoodsAdapter adapter, int position) {
        this.growgrassAdapter = adapter;
        this.position = position;
    }

    // static join point describing onClick, handed to the click aspect
    private static void initClickPoint() {
        Factory factory = new Factory("GrowgrassDetailsContract.java", GoodsItemClickListener.class);
        clickPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.GrowgrassDetailsContract$Presenter$16$1", "android.view.View", "view", "", "void"), 766);
        // A second Factory is built because this join point is described against a different
        // source file name than the first one.
        clickJoinPoint = (factory = new Factory("QuestionMoudleContract.java", GoodsItemClickListener.class)).makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.QuestionMoudleContract$Presenter$6$1", "android.view.View", "view", "", "void"), 278);
    }

    static final void onClickBody(GoodsItemClickListener listener,View view, JoinPoint joinPoint) {
        // GrowgrassGoodsAdapter path: the id comes from the model's community goods list at the
        // stored position, read when tapped rather than when bound.
        if (listener.growgrassAdapter != null) {
            Intent intent = new Intent(listener.growgrassAdapter.presenter.getView().getContextActivity(), GoodsDetailsActivity.class);
            intent.putExtra("goodsId", listener.growgrassAdapter.model.getCommunityGoodsList().get(listener.position).getGoodsId());
            listener.growgrassAdapter.presenter.getView().getContextActivity().startActivity(intent);
            return;
        }
        // Otherwise adapter must be set; the element is cast to GoodsDetailsModel, as GoodsAdapter
        // does when binding.
        Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), GoodsDetailsActivity.class);
        intent.putExtra("goodsId", ((GoodsDetailsModel) listener.adapter.goods.get(listener.position)).getGoodsId());
        listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
    }

    // the click body runs through the click aspect's around advice
    @Override
    public void onClick(View view) {
        try {
            // Same branch as in onClickBody, so each path pairs its own join point with its own
            // closure class.
            if (growgrassAdapter != null) {
                LimitClickAspectJ.aspectOf().aroundClick(new GoodsItemClickClosure(new Object[]{this, view, Factory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
                return;
            }
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundClick(new GoodsItemClickListenerClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initClickPoint();
    }
}
