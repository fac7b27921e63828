/*
 * Handles taps on FeedBackActivity's submit button, routing each tap through
 * LimitClickAspectJ.aroundClick the same way the activity's own onClick does. When the aspect
 * proceeds, the body reads the activity's feedback text and shows the feedback_null toast if the
 * trimmed text is empty.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import com.rennofen.mall.R;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FeedbackSubmitClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The activity passed in the constructor; the static body reaches et_feedback and showToast
     * through it.
     */
    final FeedBackActivity this$0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FeedBackActivity.java", FeedbackSubmitClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.FeedbackSubmitClickListener", "android.view.View", "view",
                        "", "void"), 89);
    }

    FeedbackSubmitClickListener(FeedBackActivity activity) {
        this.this$0 = activity;
    }

    static final void onClick_aroundBody0(FeedbackSubmitClickListener listener, View v, JoinPoint point) {
        // Trimming makes whitespace-only input such as "   " count as empty.
        if(listener.this$0.et_feedback.getText().toString().trim().isEmpty()) {
            listener.this$0.showToast(listener.this$0.getString(R.string.feedback_null));
        }

    }

    @Override
    public void onClick(View v) {
        // 点击经切面处理后再执行 onClick_aroundBody0
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The order {this, v, point} must match the indices that
            // FeedbackSubmitClickListenerAjcClosure1.run casts.
            Object[] state = {this, v, point};
            aspect.aroundClick(new FeedbackSubmitClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any Throwable from the aspect on unwrapped.
            throw rethrow$(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
