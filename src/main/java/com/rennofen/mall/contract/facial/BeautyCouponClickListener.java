/*
 * Handles a click on a coupon card by passing it through LimitClickAspectJ's around advice before
 * opening BeautyCouponGoodsActivity with the card's ContentBean. onClick builds a join point from
 * the static part created once in the static initializer. It then packs the listener, view and
 * join point into a BeautyCouponClickClosure and hands that to aroundClick. The navigation in
 * onClickBody happens only if the advice proceeds through that closure.
 */
package com.rennofen.mall.contract.facial;

import android.os.Bundle;

import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.rennofen.mall.ui.facial.activity.BeautyCouponGoodsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BeautyCouponClickListener implements android.view.View.OnClickListener {
    /**
     * Created once when the class loads and shared by every instance; it describes the onClick
     * method execution to the aspect.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("BeautyCouponContract.java", BeautyCouponClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.facial.BeautyCouponContract$Presenter$6$1", "android.view.View", "v", "", "void"), 232);
    }

    static {
        initJoinPoints();
    }

    BeautyCouponClickListener(BeautyCouponAdapter adapter, BeautyCouponModel.ContentBean contentBean) {
        this.adapter = adapter;
        this.contentBean = contentBean;
    }

    private final BeautyCouponAdapter adapter;
    private final BeautyCouponModel.ContentBean contentBean;

    static final void onClickBody(final BeautyCouponClickListener beautyCouponClickListener, android.view.View v, JoinPoint joinPoint) {

        {
            Bundle bundle = new Bundle();
            // The bean is stored as Serializable under the key contentBean, so it must be
            // serializable for the bundle to be written.
            bundle.putSerializable("contentBean", beautyCouponClickListener.contentBean);
            ActivityUtils.startActivity(bundle, beautyCouponClickListener.adapter.presenter.getView().getContextActivity(), BeautyCouponGoodsActivity.class);
        }

    }

    @Override
    public void onClick(android.view.View view) {
        try {
            JoinPoint thisJoinPoint = Factory.makeJP(clickJoinPoint, this, this, view);

            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // This order must match the indices BeautyCouponClickClosure.run reads: listener,
            // view, join point.
            Object[] state = new Object[]{this, view, thisJoinPoint};
            BeautyCouponClickClosure closure = new BeautyCouponClickClosure(state);
            aspect.aroundClick(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything thrown by the advice or the body, checked or not, is rethrown unchanged
            // rather than wrapped.
            throw sneakyThrow(throwable);

        }

    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
