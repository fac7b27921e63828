/*
 * Handles a tap on a goods row's add-cart icon by passing it through the LimitClickAspectJ around
 * advice instead of acting directly. onClick builds a join point from the static part prepared
 * once when the class loads, then wraps itself, the view and that join point in a closure for the
 * aspect. If the advice proceeds, handleClick hands the row's goods to the fragment's add-cart
 * listener.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.view.View;

import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddCartClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CommunityBuyDialogFragment.MyGoodsAdapter adapter;
    final GrowgrassPageModel.GoodsBean model;

    static {
        preClinit();
    }

    AddCartClickListener(CommunityBuyDialogFragment.MyGoodsAdapter adapter, GrowgrassPageModel.GoodsBean model) {
        this.adapter = adapter;
        this.model = model;
    }

    static final void handleClick(AddCartClickListener listener, View v, JoinPoint joinPoint) {
        // With no listener set on the fragment, the click is dropped without effect.
        if (listener.adapter.getFragment().addCartListener != null) {
            listener.adapter.getFragment().addCartListener.onAddCartClick(listener.model);
        }
    }

    @Override
    public void onClick(View v) {
        // the click runs through the aspect's around advice, which may throw any Throwable
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The order listener, view, join point must match the indexes AddCartClickClosure
            // reads.
            Object[] state = new Object[]{this, v, joinPoint};
            aspect.aroundClick(new AddCartClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable from the advice, checked or not, leave onClick
     * without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void preClinit() {
        Factory factory = new Factory("CommunityBuyDialogFragment.java", AddCartClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.discovery.fragment.CommunityBuyDialogFragment$MyGoodsAdapter$1", "android.view.View", "view", "", "void"), 124);
    }
}
