/*
 * Handles taps on the video dialog's close icon by routing them through LimitClickAspectJ's around
 * advice. onClick packs the listener, the view and a join point, built from the static part set up
 * in the static initializer, into a closure. When the aspect proceeds, the closure calls
 * onClick_aroundBody0, which dismisses the dialog.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VideoCloseClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer before any click; each onClick builds its join point from
     * it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final VideoDetailsDialog dialog;

    VideoCloseClickListener(VideoDetailsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, joinPoint};
            // the click body runs through the aspect's around advice
            aspect.aroundClick(new VideoCloseClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClick_aroundBody0(VideoCloseClickListener this2, View view, JoinPoint processCtx) {
    this2.dialog.dismiss();
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("VideoDetailsDialog.java", VideoCloseClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.discovery.fragment.VideoCloseClickListener", "android.view.View", "view", "", "void"), 75);
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included, because the cast to T is erased at
     * runtime; the return type only exists so that callers can write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
