/*
 * Click listener for a ticket's QR image that sends every click through an AspectJ around advice
 * before the real body opens the ticket dialog. onClick builds a join point from the static part
 * set up at class load and hands a QrClickClosure to the aspect. The body runs only when the
 * advice runs that closure.
 */
package com.rennofen.mall.ui.life.activity;

import android.view.View;

import com.rennofen.mall.model.life.LifeCardTicketModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QrClickListener implements View.OnClickListener {

    final LifeCardTicketAdapter adapter;
    final LifeCardTicketModel model;

    QrClickListener(LifeCardTicketAdapter adapter, LifeCardTicketModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    // Routes the click through the click aspect's around advice.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundClick(new QrClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LifeCardTicketActivity.java", QrClickListener.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.life.activity.LifeCardTicketActivity$5$2",
                        "android.view.View", "v", "", "void"),
                231);
    }

    @SuppressWarnings("all")
    static final void onClickAroundBody(QrClickListener listener, View v, JoinPoint point) {
        // Goes from the listener to the adapter to the activity and opens the dialog for this
        // listener's ticket.
        listener.adapter.activity.showUserTickets(listener.model);
    }

    // Rethrows any throwable from the advice without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
