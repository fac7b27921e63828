/*
 * Submits the chosen report reason when the submit button is clicked. onClick packs this listener,
 * the view and a join point into a closure for LimitClickAspectJ's aroundClick, and the closure's
 * run calls onClickBody. The body reads the activity's selectedIndex and reasons list, so the
 * activity must have built that list before a submit can send anything.
 */
package com.rennofen.mall.ui.live.activity;

import android.view.View;

import com.rennofen.mall.contract.live.LiveTipOffContract;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ClickUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TipOffSubmitClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPoint = null;
    final LiveTipOffActivity activity;

    static {
        TipOffSubmitClickListener.initJoinPoint();
    }

    TipOffSubmitClickListener(LiveTipOffActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("LiveTipOffActivity.java", TipOffSubmitClickListener.class);
        TipOffSubmitClickListener.clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.live.activity.TipOffSubmitClickListener", "android.view.View", "v", "", "void"), 58);
    }

    static final void onClickBody(TipOffSubmitClickListener listener, View view, JoinPoint joinPoint) {
        // When ClickUtils.isFastDoubleClick() returns true the click is dropped before anything is sent.
        if(ClickUtils.isFastDoubleClick()) {
            return;
        }

        // No request is made until a row has been tapped. After that, the index and its text are
        // passed together, for example index 0 with the first reason added in initData.
        if(listener.activity.selectedIndex >= 0) {
            ((LiveTipOffContract.Presenter) listener.activity.getPresenter()).getLiveTipOff(listener.activity.selectedIndex, listener.activity.reasons.get(listener.activity.selectedIndex));
        }
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(TipOffSubmitClickListener.clickPoint, this, this, view);
            // the click body runs through the aspect's around advice
            LimitClickAspectJ.aspectOf().aroundClick(new TipOffSubmitClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        }
        catch(Throwable thrown) {
            // Any throwable from the advice escapes unchanged through the erased cast in rethrow.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
