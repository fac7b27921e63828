/*
 * Handles a click on the popup's order entry. Each click builds a JoinPoint from the static part
 * ajc$tjp_0 and passes a closure over this listener, the view and that point to
 * LimitClickAspectJ.aroundClick. The real work sits in onClickBody: it reports true to the popup's
 * listener and schedules the delayed dismiss. onClick never calls onClickBody itself and reaches
 * it only through that closure.
 */
package com.rennofen.mall.ui.famousteacher.adapter;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OrderEntryClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final FTSelGoodsPopup this$0;

    static {
        // Fills ajc$tjp_0 once, at class load, so it is set before any click needs it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("FTSelGoodsPopup.java", OrderEntryClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.famousteacher.adapter.OrderEntryClickListener",
                "android.view.View", "v", "", "void"), 43);
    }

    OrderEntryClickListener(FTSelGoodsPopup popup) {
        this$0 = popup;
    }

    static final void onClickBody(OrderEntryClickListener clickListener, View view, JoinPoint point) {
        if (clickListener.this$0.listener != null) {
            clickListener.this$0.listener.onSelGoods(true);
        }
        clickListener.this$0.dismissDelayed();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] os = {this, view, point};
            // The click body runs through the aspect's around advice.
            aspect.aroundClick(new OrderEntryClickListenerAjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws any caught Throwable unwrapped, checked ones included, because the cast to T is
     * erased at runtime. The return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
