/*
 * Opens SelectTimeActivity for a result when the time-select icon is clicked.
 * MyIntegralActivity.onActivityResult checks REQUEST_SELECT_TIME before it reads the startTime and
 * endTime extras, so the two must use the same code. The click goes through a closure passed to
 * LimitClickAspectJ.aroundClick, and the body runs only when that advice proceeds.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class IntegralSelectTimeClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MyIntegralActivity activity;

    static {
        ajc$preClinit();
    }

    // Static join point describing the execution of onClick(View)
    private static void ajc$preClinit() {
        Factory factory = new Factory("MyIntegralActivity.java", IntegralSelectTimeClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.IntegralSelectTimeClickListener", "android.view.View", "view",
                        "", "void"), 139);
    }

    IntegralSelectTimeClickListener(MyIntegralActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(IntegralSelectTimeClickListener listener, View view, JoinPoint point) {
        Intent intent = new Intent(listener.activity, SelectTimeActivity.class);
        // Started for a result from the activity itself, so the reply comes back in
        // MyIntegralActivity.onActivityResult.
        listener.activity.startActivityForResult(intent, MyIntegralActivity.REQUEST_SELECT_TIME);
    }

    // Runs the click body through the aspect's around advice
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // This order must match the indices read in IntegralSelectTimeClickListenerAjcClosure1.run.
            Object[] state = {this, view, point};
            aspect.aroundClick(new IntegralSelectTimeClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Same sneaky rethrow as in the sibling listeners: the Throwable passes through unchanged,
     * with no wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
