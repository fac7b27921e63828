/*
 * Lowers the breakfast quantity when the minus button is tapped, never below 1. onClick sends the
 * call through LimitClickAspectJ.aroundClick as a closure, and doClick runs when the closure is
 * invoked. doClick updates the count text and minus icon in this holder, then asks the presenter
 * to reprice.
 */
package com.rennofen.mall.contract.life;

import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BreakfastOrderReduceClickListener implements View.OnClickListener {
    /**
     * Static join-point part, created once when the class initialises.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BreakfastOrderAdapter parent;
    final BaseDelegateAdapter.BaseViewHolder holder;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BreakfastOrderContract.java", BreakfastOrderReduceClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.life.BreakfastOrderReduceClickListener",
                        "android.view.View", "v", "", "void"), 642);
    }

    BreakfastOrderReduceClickListener(BreakfastOrderAdapter parent,
            BaseDelegateAdapter.BaseViewHolder holder) {
        this.parent = parent;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The closure's run method expects listener, view and join point in this order.
            aspect.aroundClick(new BreakfastOrderReduceClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    void doClick(View v, JoinPoint jp) {
        // The count never drops below 1. A tap at 1 leaves it at 1 but still rewrites the views
        // and reprices.
        if (parent.presenter.orderNumber > 1) {
            parent.presenter.orderNumber--;
        }
        holder.setText(R.id.tv_number, parent.presenter.orderNumber + "");
        // Example: from 2 the count becomes 1 and the minus button gets its inactive icon; from 3
        // it becomes 2 and keeps the active icon.
        if (parent.presenter.orderNumber == 1) {
            holder.getView(R.id.iv_Reduction).setBackgroundResource(R.mipmap.num_zero);
        } else {
            holder.getView(R.id.iv_Reduction).setBackgroundResource(R.mipmap.num_jian);
        }
        // Repricing uses the updated orderNumber. The price rows change when the response
        // refreshes the list.
        parent.presenter.lifeOrderConfirm();
    }

    /**
     * Rethrows whatever was caught, checked or not, through the generic cast, so nothing is
     * wrapped on its way out of onClick.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
