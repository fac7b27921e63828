/*
 * Closes the report screen when the title bar's back button is clicked. onClick wraps this
 * listener, the view and a join point in a closure and gives it to LimitClickAspectJ's
 * aroundClick. The closure's run calls onClickBody. The join-point part is created once at class
 * load and shared.
 */
package com.rennofen.mall.ui.live.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TipOffBackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPoint = null;
    final LiveTipOffActivity activity;

    static {
        TipOffBackClickListener.initJoinPoint();
    }

    TipOffBackClickListener(LiveTipOffActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("LiveTipOffActivity.java", TipOffBackClickListener.class);
        TipOffBackClickListener.clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.live.activity.TipOffBackClickListener", "android.view.View", "v", "", "void"), 52);
    }

    static final void onClickBody(TipOffBackClickListener listener, View view, JoinPoint joinPoint) {
        // Finishes the activity without submitting, and the selection is discarded with it.
        listener.activity.finish();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(TipOffBackClickListener.clickPoint, this, this, view);
            // the click body runs through the aspect's around advice
            LimitClickAspectJ.aspectOf().aroundClick(new TipOffBackClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        }
        catch(Throwable thrown) {
            // The advice's throwable is rethrown unchanged through the erased cast in rethrow.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
