/*
 * Increments the breakfast quantity when the plus button is tapped. onClick wraps the call in a
 * join point and closure and hands it to LimitClickAspectJ.aroundClick; doClick runs when the
 * aspect calls that closure. doClick raises orderNumber, updates the count text and minus icon in
 * place, then asks the presenter to reprice.
 */
package com.rennofen.mall.contract.life;

import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BreakfastOrderAddClickListener implements View.OnClickListener {
    /**
     * Static join-point part, created once per class when the class initialises.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BreakfastOrderAdapter parent;
    final BaseDelegateAdapter.BaseViewHolder holder;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BreakfastOrderContract.java", BreakfastOrderAddClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.life.BreakfastOrderAddClickListener",
                        "android.view.View", "v", "", "void"), 633);
    }

    BreakfastOrderAddClickListener(BreakfastOrderAdapter parent,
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
            // The closure reads its state back in this same order: listener, view, join point.
            aspect.aroundClick(new BreakfastOrderAddClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    void doClick(View v, JoinPoint jp) {
        // There is no upper bound on this side. Only the reduce listener keeps the count at 1 or
        // more.
        parent.presenter.orderNumber++;
        holder.setText(R.id.tv_number, parent.presenter.orderNumber + "");
        // After any increment the count is at least 2, so the minus button always gets its active
        // icon here.
        holder.getView(R.id.iv_Reduction).setBackgroundResource(R.mipmap.num_jian);
        // Repricing uses the new orderNumber. The price rows change once the response triggers a
        // list refresh.
        parent.presenter.lifeOrderConfirm();
    }

    /**
     * Throws any caught Throwable as it is, through the generic cast, so a checked exception
     * leaves onClick without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
