/*
 * Starts a refund from two places. Built with the activity, it refunds the loaded pay result;
 * built with a card ticket adapter and model, it refunds that one ticket. Both send the click
 * through LimitClickAspectJ inside a RefundClickClosure, whose run picks the body by whether
 * adapter is null. Two static join point parts are made when the class loads, one per place, and
 * onClick picks between them by the same test.
 */
package com.rennofen.mall.ui.life.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.life.LifeCardTicketModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handles the refund link, which is visible only for orders with isReservation 0. On a card ticket
 * row (LifeCardTicketAdapter) the click goes through the click aspect and then checks the refund
 * deadline.
 */
class RefundClickListener implements View.OnClickListener {

    /**
     * Only one of activity and adapter is set, by whichever constructor ran, and model goes with
     * adapter.
     */
    BreakfastPayResultActivity activity;
    LifeCardTicketAdapter adapter;
    LifeCardTicketModel model;

    RefundClickListener(BreakfastPayResultActivity activity) {
        this.activity = activity;
    }

    RefundClickListener(LifeCardTicketAdapter adapter, LifeCardTicketModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    // The click is passed through the click aspect, which runs performClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(adapter != null ? cardTicketJoinPoint : clickJoinPoint, this, this, view);
            LimitClickAspectJ.aspectOf().aroundClick(new RefundClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Nothing happens while payResult is null. With more than one ticket (getNum() of 3, say), the
     * card ticket list opens so one can be picked. Otherwise /life/apply_refund gets the whole
     * payResult as the serializable extra data.
     */
    static final void performClick(RefundClickListener data, View v, JoinPoint joinPoint) {

        if (data.activity.payResult != null) {
            if (data.activity.payResult.getNum() > 1) {
                ARouter.getInstance().build("/life/card_ticket").navigation();
            } else {
                ARouter.getInstance()
                        .build("/life/apply_refund")
                        .withSerializable("data", data.activity.payResult)
                        .navigation();
            }
        }
    }

    /**
     * Asks canRefund on the adapter's activity about this row's model. If it is allowed,
     * /life/apply_refund gets the model as data; otherwise a toast states the refund cutoff and
     * nothing opens.
     */
    @SuppressWarnings("all")
    static final void onClickAroundBody(RefundClickListener listener, View v, JoinPoint point) {

        if (listener.adapter.activity.canRefund(listener.model)) {
            ARouter.getInstance().build("/life/apply_refund")
                    .withSerializable("data", listener.model)
                    .navigation();
        } else {
            listener.adapter.activity.showToast("抱歉，取餐时间前一天18：00以后不可以退款");
        }

    }

    static {
        // Runs once when the class loads, so both static parts exist before onClick chooses one.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BreakfastPayResultActivity.java", RefundClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.life.activity.BreakfastPayResultActivity$2", "android.view.View", "v", "", "void"), 151);
        // A second Factory gives the static part used for card ticket row clicks.
        factory = new Factory("LifeCardTicketActivity.java", RefundClickListener.class);
        cardTicketJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.life.activity.LifeCardTicketActivity$5$3",
                        "android.view.View", "v", "", "void"),
                237);
    }

    // Rethrows the throwable unchanged, checked or not
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;
    private static JoinPoint.StaticPart cardTicketJoinPoint;
}
