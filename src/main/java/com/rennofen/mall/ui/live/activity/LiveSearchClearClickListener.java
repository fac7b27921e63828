/*
 * Clears the search field when the delete icon is clicked. onClick wraps this listener, the view
 * and a join point in a closure and hands it to LimitClickAspectJ's aroundClick. The closure's run
 * calls onClickBody. The join-point part is created once at class load.
 */
package com.rennofen.mall.ui.live.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LiveSearchClearClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPoint = null;
    final LiveSearchActivity activity;

    static {
        LiveSearchClearClickListener.initJoinPoint();
    }

    LiveSearchClearClickListener(LiveSearchActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("LiveSearchActivity.java", LiveSearchClearClickListener.class);
        LiveSearchClearClickListener.clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.live.activity.LiveSearchClearClickListener", "android.view.View", "v", "", "void"), 85);
    }

    static final void onClickBody(LiveSearchClearClickListener listener, View view, JoinPoint joinPoint) {
        // Clearing the Editable fires the activity's text watcher, which hides the icon. The
        // keyword field and the visible fragment stay as they are.
        listener.activity.etSearchKeywords.getText().clear();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(LiveSearchClearClickListener.clickPoint, this, this, view);
            // the click body runs through the aspect's around advice
            LimitClickAspectJ.aspectOf().aroundClick(new LiveSearchClearClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        }
        catch(Throwable thrown) {
            // Rethrows the advice's throwable as-is, checked or unchecked, through the erased cast
            // in rethrow.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
