/*
 * Toggles whether the shown store is ticked when its checkbox is tapped. onClick passes a closure
 * to LimitClickAspectJ.aroundClick, and doClick runs through that closure. doClick flips
 * isSelectStore and the checkbox together, clears the pickup time, then asks the presenter to
 * reprice so the store id is added to or dropped from the price request.
 */
package com.rennofen.mall.contract.life;

import android.view.View;
import android.widget.CheckBox;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BreakfastOrderStoreCheckClickListener implements View.OnClickListener {
    /**
     * Static join-point part, filled once by the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BreakfastOrderAdapter parent;
    final BaseDelegateAdapter.BaseViewHolder holder;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BreakfastOrderContract.java", BreakfastOrderStoreCheckClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.life.BreakfastOrderStoreCheckClickListener",
                        "android.view.View", "v", "", "void"), 514);
    }

    BreakfastOrderStoreCheckClickListener(BreakfastOrderAdapter parent,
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
            // The closure reads listener, view and join point in this packing order.
            aspect.aroundClick(new BreakfastOrderStoreCheckClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    void doClick(View v, JoinPoint jp) {
        // Ticking also forces pre-order and its icon. Unticking changes only the flag and the box,
        // leaving makeType as it was.
        if (parent.presenter.isSelectStore) {
            parent.presenter.isSelectStore = false;
            ((CheckBox) holder.getView(R.id.cb_sel)).setChecked(false);
        } else {
            parent.presenter.isSelectStore = true;
            ((CheckBox) holder.getView(R.id.cb_sel)).setChecked(true);
            parent.presenter.makeType = 0;
            holder.getView(R.id.iv_make).setBackgroundResource(R.mipmap.yy_yes);
        }
        // In both cases the pickup time and its prompt are reset, so a new time must be picked.
        // Pricing then sends the store id only if the store is now ticked.
        holder.setText(R.id.tv_select_time, "请选择取餐时间");
        parent.presenter.shopTime = "";
        parent.presenter.lifeOrderConfirm();
    }

    /**
     * Rethrows the caught Throwable unchanged through the generic cast, so checked exceptions are
     * not wrapped on their way out of onClick.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
