package com.rennofen.mall.ui.life.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.life.LifeCardTicketModel;
import com.blankj.utilcode.aspectj.a_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the refund button; the click goes through the click aspect and then checks the
 * refund deadline.
 */
class RefundClickListener implements View.OnClickListener {

    final LifeCardTicketAdapter adapter;
    final LifeCardTicketModel model;

    RefundClickListener(LifeCardTicketAdapter adapter, LifeCardTicketModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    // Routes the click through the click aspect's around advice.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            a_2 aspect = a_2.d();
            Object[] state = {this, v, point};
            aspect.a(new RefundClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Must be set by the static block before the first click, because onClick passes it to makeJP.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LifeCardTicketActivity.java", RefundClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.life.activity.LifeCardTicketActivity$5$3",
                        "android.view.View", "v", "", "void"),
                237);
    }

    /**
     * Opens the refund form with the whole model only while canRefund holds. Otherwise it shows
     * the deadline message, which also appears for rows that have no shop.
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

    // Rethrows any throwable from the advice without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
