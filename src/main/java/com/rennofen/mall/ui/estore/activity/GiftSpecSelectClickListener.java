/*
 * Handles clicks inside the spec picker dialog. Each onClick is wrapped as a join point and passed
 * to LimitClickAspectJ's around advice along with a closure, and the real body runs in
 * onClick_aroundBody0 only when that closure is invoked. The body chooses its action by the
 * clicked view's tag: a spec bean confirms that spec and opens order confirmation, and an Integer
 * moves the presenter's selection and price. It writes directly into the activity's giftSpecId and
 * reads its packDetails.
 */
package com.rennofen.mall.ui.estore.activity;

import android.view.View;

import com.rennofen.mall.model.amguest.GiftPkgDetailsModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 规格选择弹窗的点击监听
 */
class GiftSpecSelectClickListener implements View.OnClickListener {
    /**
     * Static description of the onClick join point, built once when the class loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final EStoreSelGoodsDetailActivity activity;

    static {
        // Runs in the static initializer so ajc$tjp_0 is ready before any click.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("EStoreSelGoodsDetailActivity.java", GiftSpecSelectClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.estore.activity.GiftSpecSelectClickListener",
                "android.view.View", "v", "", "void"), 286);
    }

    GiftSpecSelectClickListener(EStoreSelGoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // onClick goes through the LimitClickAspectJ aspect, which decides whether the original body runs
        // through the closure.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The argument slots are this, v and the join point, in the order the closure unpacks
            // them. If the advice does not proceed, the click body never runs.
            aspect.aroundClick(new GiftSpecSelectClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // rethrow$ throws the caught Throwable as it is, so checked exceptions are not
            // wrapped.
            throw rethrow$(undeclared$);
        }
    }

    static final void onClick_aroundBody0(GiftSpecSelectClickListener giftSpecSelectClickListener, View v, JoinPoint joinPoint) {
        // A null view and tags of any other type are ignored.
        if (v == null) return;
         if (v.getTag() instanceof GiftPkgDetailsModel.SpecListBean) {//选中规格后直接下单
            GiftPkgDetailsModel.SpecListBean specItem = (GiftPkgDetailsModel.SpecListBean) v.getTag();
            giftSpecSelectClickListener.activity.giftSpecId = specItem.getId();
            giftSpecSelectClickListener.activity.goToOrderConfirm();
         } else if (v.getTag() instanceof Integer) {//规格列表
            giftSpecSelectClickListener.activity.getPresenter().setStandardsPosition((Integer) v.getTag());
            giftSpecSelectClickListener.activity.getPresenter().setFlowPosition(giftSpecSelectClickListener.activity.getPresenter().getStandardsPosition());
            // The Integer tag must be a valid index into packDetails' spec list, because the new
            // price is read at that position.
            giftSpecSelectClickListener.activity.getPresenter().setTvPrice(giftSpecSelectClickListener.activity.packDetails.getSpecList().get(giftSpecSelectClickListener.activity.getPresenter().getStandardsPosition()).getTotalPrice());
        }
    }

    // 将受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
