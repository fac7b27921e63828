/*
 * Switches between pre-order and made-now when tapped. onClick passes a closure to
 * LimitClickAspectJ.aroundClick, and doClick runs through that closure. Going to made-now clears
 * the pickup time and unticks the store. Going back to pre-order restores the icon and prompt and
 * clears the time. All of this changes presenter fields and holder views directly, with no list
 * refresh.
 */
package com.rennofen.mall.contract.life;

import android.view.View;
import android.widget.CheckBox;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BreakfastOrderMakeClickListener implements View.OnClickListener {
    /**
     * Static join-point part, set once in the static initializer below.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BreakfastOrderAdapter parent;
    final BaseDelegateAdapter.BaseViewHolder holder;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BreakfastOrderContract.java", BreakfastOrderMakeClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.life.BreakfastOrderMakeClickListener",
                        "android.view.View", "v", "", "void"), 615);
    }

    BreakfastOrderMakeClickListener(BreakfastOrderAdapter parent,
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
            // Packs listener, view and join point in the order the closure reads them back.
            aspect.aroundClick(new BreakfastOrderMakeClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    void doClick(View v, JoinPoint jp) {
        if (parent.presenter.makeType == 0) {
            parent.presenter.makeType = 1;
            holder.getView(R.id.iv_make).setBackgroundResource(R.mipmap.yy_no);
            // Made-now has no pickup time, so both the text and shopTime are emptied. Unticking
            // the store also means the time picker will refuse to open until a store is ticked
            // again.
            holder.setText(R.id.tv_select_time, "");
            parent.presenter.shopTime = "";
            ((CheckBox) holder.getView(R.id.cb_sel)).setChecked(false);
            parent.presenter.isSelectStore = false;
        } else {
            // Back to pre-order, the store stays unticked after an earlier switch, so it has to be
            // ticked again before a time can be picked.
            parent.presenter.makeType = 0;
            holder.getView(R.id.iv_make).setBackgroundResource(R.mipmap.yy_yes);
            holder.setText(R.id.tv_select_time, "请选择取餐时间");
            parent.presenter.shopTime = "";

        }
    }

    /**
     * Passes any caught Throwable through unchanged, using the generic cast, so the exception is
     * not wrapped on its way out of onClick.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
