/*
 * Handles a tap on one coupon row. It marks that coupon as the only selected item in the shared
 * list, records it on the presenter, and reports it to the view. The click first goes through the
 * around advice of LimitClickAspectJ. The closure class then calls back into onClickBody, which
 * holds the selection logic.
 */
package com.rennofen.mall.contract.facial;

import android.view.View;

import com.rennofen.mall.contract.facial.SelectBeautyCouponContract.Presenter;
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

class SelectBeautyCouponClickListener implements View.OnClickListener {
    /**
     * Static join point describing onClick; the static initializer builds it once, and each click
     * reuses it to make that click's join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final BaseDelegateAdapter adapter;
    final List list;
    final Presenter presenter;
    final int position;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SelectBeautyCouponContract.java", SelectBeautyCouponClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.rennofen.mall.contract.facial.SelectBeautyCouponContract$Presenter$4$1",
                "android.view.View", "v", "", "void"), 288);
    }

    SelectBeautyCouponClickListener(BaseDelegateAdapter baseDelegateAdapter, List list, Presenter presenter, int i) {
        this.adapter = baseDelegateAdapter;
        this.list = list;
        this.presenter = presenter;
        this.position = i;
    }

    /**
     * Precondition: position and a non-negative mPosition must be valid indexes into list.
     * Example: mPosition is 2 and position 5 is tapped, so item 2 is cleared, item 5 is set,
     * mPosition becomes 5 and the adapter refreshes. Tapping an already selected item skips the
     * refresh.
     */
    static final void onClickBody(SelectBeautyCouponClickListener listener, View view, JoinPoint joinPoint) {
        listener.presenter.mSelectBeautyCoupon = (BeautyCouponModel.ContentBean) listener.list.get(listener.position);
        if (!((BeautyCouponModel.ContentBean) listener.list.get(listener.position)).isSelected()) {
            // 取消上一个选中项
            if (listener.presenter.mPosition != -1) {
                ((BeautyCouponModel.ContentBean) listener.list.get(listener.presenter.mPosition)).setSelected(false);
            }
            // Recording the new index is what lets the next tap clear this row; left unchanged,
            // two rows could be flagged as selected.
            listener.presenter.mPosition = listener.position;
            ((BeautyCouponModel.ContentBean) listener.list.get(listener.position)).setSelected(true);
            listener.adapter.notifyDataSetChanged();
        }
        // Runs on every tap, including a repeat tap on the coupon that is already selected.
        listener.presenter.getView().selectBeautyCoupon((BeautyCouponModel.ContentBean) listener.list.get(listener.position));
    }

    @Override
    public void onClick(View v) {
        // 点击经切面转发, 由 onClickBody 执行选中逻辑
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] objs = {this, v, joinPoint};
            // The advice receives the closure, and onClickBody runs only if the advice proceeds
            // with it.
            aspect.aroundClick(new SelectBeautyCouponClickListenerAjcClosure1(objs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it, because the cast to T
     * is erased; the RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
