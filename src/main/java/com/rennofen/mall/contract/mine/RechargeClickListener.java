/*
 * Starts RechargeCardActivity with the card type id of the tapped row when its recharge button is
 * pressed; the adapter shows that button only for cards with status 2. The tap goes through
 * LimitClickAspectJ's around advice with a closure over this listener, the view and a join point.
 * The join point's static part is built once when the class loads.
 */
package com.rennofen.mall.contract.mine;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.model.mine.OneCardModel;
import com.rennofen.mall.ui.mine.activity.RechargeCardActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RechargeClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final OneCardAdapter adapter;
    final int position;

    static {
        // Runs once at class load, before any click can use onClickStaticPart.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("OneCardOpenContract.java", RechargeClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.OneCardOpenContract$Presenter$3$3",
                        "android.view.View", "view", "", "void"), 194);
    }

    RechargeClickListener(OneCardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Only cardId is passed here, while the open flow also passes quota.
     */
    static final void onClickAroundBody(RechargeClickListener listener, View view, JoinPoint point) {
        Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), RechargeCardActivity.class);
        intent.putExtra("cardId", ((OneCardModel)listener.adapter.modules.get(listener.position)).getTypeOneCard().getId());
        listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
    }

    // 点击事件交给切面环绕处理，由切面决定是否执行 onClickAroundBody
    @Override
    public void onClick(View view) {
        try {
            // A fresh join point per click, with this listener as this and target and the view as
            // the argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundClick(new RechargeClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged, checked ones included, through sneakyThrow's
            // generic cast.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
