/*
 * Handles a click on a receive-coupon row. The click is handed as a join point and closure to
 * LimitClickAspectJ.aroundClick, which decides whether to proceed. When it runs, an unchecked row
 * becomes the single selection: its flag is set, the previous row's flag is cleared, the
 * presenter's index and checkModel move to it, and the view is given the updated modules.
 */
package com.rennofen.mall.contract.facial;

import android.view.View;

import com.rennofen.mall.model.facial.OrderCouponModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReceiveCouponItemClickListener  implements View.OnClickListener{

    /**
     * Built once in the static initializer and shared by all instances. It describes the onClick
     * execution used for each join point.
     */
    private static JoinPoint.StaticPart clickJoinPointPart = null;
    final ReceiveCouponAdapter adapter;
    final OrderCouponModel data;
    final int position;

    static {
        initJoinPointParts();
    }

    private static void initJoinPointParts() {
        Factory factory;
        clickJoinPointPart = (factory = new Factory("ReceiveCouponContract.java", ReceiveCouponItemClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.facial.ReceiveCouponContract$Presenter$2$1",
                "android.view.View", "view", "", "void"), 130);
    }

    ReceiveCouponItemClickListener(ReceiveCouponAdapter adapter, OrderCouponModel data, int position) {
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }

    static final void onClickAroundBody(ReceiveCouponItemClickListener listener, View view, JoinPoint point) {
        // Clicking the row that is already checked does nothing, so the selection can move but
        // never be cleared.
        if (!listener.data.isCheck()) {

            // The new row is checked first, then the row at the old index is unchecked. With index
            // 0 checked and row 2 clicked, row 2 becomes checked, row 0 unchecked, and index
            // becomes 2.
            listener.adapter.modules.get(listener.position).setCheck(true);
            listener.adapter.modules.get(listener.adapter.presenter.index).setCheck(false);

            listener.adapter.presenter.index = listener.position;
            listener.adapter.presenter.checkModel = listener.adapter.modules.get(listener.position);
            // showContent receives false and the adapter's modules, now carrying the new check
            // flags.
            listener.adapter.presenter.getView().showContent(false, listener.adapter.modules);

        }
    }

    // Click handling is routed through the click aspect, which then runs onClickAroundBody.
    @Override
    public void onClick(View v){
        try {
            // The listener is both this and target, and the clicked view is the argument.
            JoinPoint point = Factory.makeJP(clickJoinPointPart, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The order listener, view, join point must match the indexes
            // ReceiveCouponItemClickClosure.run reads.
            Object[] state = {this, v, point};
            aspect.aroundClick(new ReceiveCouponItemClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever the aspect throws passes on unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * The generic throws clause lets a checked Throwable leave onClick without being declared or
     * wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
