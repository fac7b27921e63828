/*
 * Opens the pickup-time picker when the time row is tapped, but only once a store is shown and
 * ticked. onClick passes a closure to LimitClickAspectJ.aroundClick, and doClick runs when that
 * closure is invoked. The picker is given a time window based on the breakfast type, plus the
 * package details' own times and the store's breakfast list. The chosen time comes back through
 * BreakfastOrderSubscribeTimeListener, which writes it into this holder and the presenter.
 */
package com.rennofen.mall.contract.life;

import android.view.View;

import com.rennofen.mall.ui.life.fragment.BreakfastSubscribeTimeFragmentNew;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BreakfastOrderSelectTimeClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BreakfastOrderAdapter parent;
    /**
     * Kept so the time callback can write the chosen time into this same row.
     */
    final BaseDelegateAdapter.BaseViewHolder holder;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BreakfastOrderContract.java", BreakfastOrderSelectTimeClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.life.BreakfastOrderSelectTimeClickListener",
                        "android.view.View", "v", "", "void"), 592);
    }

    BreakfastOrderSelectTimeClickListener(BreakfastOrderAdapter parent,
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
            // State order is listener, view, join point, matching the closure's reads.
            aspect.aroundClick(new BreakfastOrderSelectTimeClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    void doClick(View v, JoinPoint jp) {
        // Requires a loaded and ticked store; otherwise a toast asks for one and no picker opens.
        if (parent.presenter.storeDetailsEntity == null || !parent.presenter.isSelectStore) {
            parent.presenter.getView().showToast("请您先选择取餐门店");
            return;
        }

        // Type 1 uses the package's start and end times as the time window; other types use the
        // store's opening and closing hours. The picker is shown on the fragment manager supplied
        // by the view.
        BreakfastSubscribeTimeFragmentNew.newInstance(
                parent.presenter.type == 1 ? parent.presenter.setMealsBean.getStartTime()
                        : parent.presenter.storeDetailsEntity.getBusinessHoursOpen(),
                parent.presenter.type == 1 ? parent.presenter.setMealsBean.getEndTime()
                        : parent.presenter.storeDetailsEntity.getBusinessHoursClose(),
                parent.presenter.breakfastDetailsModel.getStartTime(),
                parent.presenter.breakfastDetailsModel.getEndTime(), "",
                parent.presenter.storeDetailsEntity.getLifeStoreBreakfastList(),
                new BreakfastOrderSubscribeTimeListener(this)).show(parent.presenter.getView().getManager());
    }

    /**
     * Throws any caught Throwable as it is, through the generic cast, so checked exceptions leave
     * onClick unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
