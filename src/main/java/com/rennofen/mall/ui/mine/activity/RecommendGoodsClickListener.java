/*
 * Opens the goods details screen for one recommended item, passing its goods id in a Bundle under
 * "goodsId". onClick does not run that step itself. It packs the listener, the view and a join
 * point into a RecommendGoodsClickListenerAjcClosure1 and passes it to
 * LimitClickAspectJ.aroundClick. The closure's run then calls onClick_aroundBody0.
 */
package com.rennofen.mall.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RecommendGoodsClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final GoodsListModel model;
    final NewBehaviorDataActivity.RecommendAdapter adapter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NewBehaviorDataActivity.java", RecommendGoodsClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.RecommendGoodsClickListener", "android.view.View", "v", "", "void"), 483);
    }

    RecommendGoodsClickListener(NewBehaviorDataActivity.RecommendAdapter adapter, GoodsListModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    /**
     * Static so the closure can call it with the listener passed in as self.
     */
    static final void onClick_aroundBody0(RecommendGoodsClickListener self, View v, JoinPoint jp) {
        Bundle b = new Bundle();
        b.putInt("goodsId", self.model.getGoodsId());
        ActivityUtils.startActivity(b, GoodsDetailsActivity.class);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The order this, v, joinPoint must match the indexes the closure reads from state.
            Object[] state = new Object[]{this, v, joinPoint};
            aspect.aroundClick(new RecommendGoodsClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // onClick cannot declare checked exceptions, so any throwable from aroundClick is
            // passed on unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    // 以非受检方式重新抛出切面中的异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
