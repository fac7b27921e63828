/*
 * Starts the course video when the play icon is tapped. onClick builds a join point from the
 * static part prepared when the class loads. It wraps this listener, the view and the join point
 * in a PlayClickClosure and passes it to LimitClickAspectJ.aroundClick. The body runs only when
 * the aspect proceeds through the closure. The icon and player it changes are the views
 * CourseVideoAdapter passed in at bind time.
 */
package com.rennofen.mall.contract.amguest;

import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PlayClickListener implements View.OnClickListener {

    // The click body runs through the click aspect with the prepared join point.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundClick(new PlayClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect is rethrown as it is, without being wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Set once by preClinit in the static initializer, before any click can reach onClick.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final CourseVideoAdapter adapter;
    final ImageView playIcon;
    final JzvdStd videoPlayer;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("CoursesDetailsContract.java", PlayClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.rennofen.mall.contract.amguest.CoursesDetailsContract$Presenter$1$2","android.view.View","v","","void"),87);
    }

    PlayClickListener(CourseVideoAdapter adapter, ImageView playIcon, JzvdStd videoPlayer) {
        this.adapter = adapter;
        this.playIcon = playIcon;
        this.videoPlayer = videoPlayer;
    }

    static final void onClickAroundBody0(PlayClickListener listener, View view, JoinPoint joinPoint) {
        // The icon is hidden and the player shown before playback starts, the same visibility
        // change JzvdEventListener makes on event 101.
        listener.playIcon.setVisibility(View.GONE);
        listener.videoPlayer.setVisibility(View.VISIBLE);
        listener.videoPlayer.startVideo();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
