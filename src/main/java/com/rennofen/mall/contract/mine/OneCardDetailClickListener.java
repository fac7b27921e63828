/*
 * Handles a tap on a whole card row by passing it through LimitClickAspectJ's around advice, which
 * receives a closure that runs onClickAroundBody if it proceeds. onClickAroundBody opens
 * MyOneCardActivity with the row's model for cards with status 2; other rows do nothing. The join
 * point's static part is built once when the class loads and reused for every click.
 */
package com.rennofen.mall.contract.mine;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.model.mine.OneCardModel;
import com.rennofen.mall.ui.mine.activity.MyOneCardActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OneCardDetailClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final OneCardAdapter adapter;
    final int position;

    static {
        // Runs once when the class loads, before any instance exists, so onClickStaticPart is set
        // before the first click.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("OneCardOpenContract.java", OneCardDetailClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.OneCardOpenContract$Presenter$3$4",
                        "android.view.View", "view", "", "void"), 202);
    }

    OneCardDetailClickListener(OneCardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The model is cast to Serializable for the extra, so an OneCardModel that is not Serializable
     * throws ClassCastException here.
     */
    static final void onClickAroundBody(OneCardDetailClickListener listener, View view, JoinPoint point) {
        if (((OneCardModel)listener.adapter.modules.get(listener.position)).getStatus() == 2){
            Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), MyOneCardActivity.class);
            intent.putExtra("dataBean", (Serializable) listener.adapter.modules.get(listener.position));
            listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
        }
    }

    // 点击事件交给切面环绕处理，由切面决定是否执行 onClickAroundBody
    @Override
    public void onClick(View view) {
        try {
            // Each click builds a new join point with this listener as both this and target and
            // the view as its only argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundClick(new OneCardDetailClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged, checked ones included; the generic cast in
            // sneakyThrow lets it leave onClick without a throws clause or wrapping.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
