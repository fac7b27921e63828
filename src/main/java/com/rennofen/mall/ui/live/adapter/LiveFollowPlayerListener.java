/*
 * Opens the anchor's player home when a followed row itself is tapped. onClick passes a closure
 * holding this listener, the view and the static join point to the click-limiting aspect.
 * onClickBody routes to /live/LivePlayerHome with the model's anchorCode as a string extra. The
 * join point is prepared once when the class loads.
 */
package com.rennofen.mall.ui.live.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.live.LivePlayerModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LiveFollowPlayerListener implements View.OnClickListener {

    static {
        // Sets playerClickJoinPoint at class load, before the first tap.
        initJoinPoints();
    }

    /**
     * The anchor code is read at tap time from the model captured at bind, not from the adapter's
     * list.
     */
    static final void onClickBody(LiveFollowPlayerListener liveFollowPlayerListener, View view, JoinPoint joinPoint) {
        ARouter.getInstance().build("/live/LivePlayerHome").withString("anchorCode", liveFollowPlayerListener.data.getAnchorCode()).navigation();
    }

    /**
     * The adapter reference is stored but not read; data is the row model whose anchor code is
     * sent.
     */
    final LiveFollowAdapter adapter;
    final LivePlayerModel data;

    private static JoinPoint.StaticPart playerClickJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("LiveFollowAdapter.java", LiveFollowPlayerListener.class);
        // Tells the aspect this join point is execution of an onClick with a single View parameter
        // v and a void return, on the named class.
        playerClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.live.adapter.LiveFollowAdapter$3", "android.view.View", "v", "", "void"), 98);
    }

    LiveFollowPlayerListener(LiveFollowAdapter adapter, LivePlayerModel data) {
        this.adapter = adapter;
        this.data = data;
    }

    // Routes the click through the click-limiting aspect.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(playerClickJoinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Navigation happens only if aroundClick runs the closure, which holds this, v and the
            // join point in that order.
            aspect.aroundClick(new LiveFollowPlayerListenerAjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws the caught throwable as is, so checked exceptions pass through onClick without
        // wrapping.
        throw (T) thrown;
    }
}
