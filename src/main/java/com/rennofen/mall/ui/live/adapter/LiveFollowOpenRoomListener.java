/*
 * Opens a followed live room when its cover or goods image is tapped. onClick sends a closure
 * holding this listener, the view and the static join point through the click-limiting aspect's
 * aroundClick. onClickBody parses the model's broadcast id as an int and passes it to
 * LiveUtils.openLiveRoomById. The join point is built once in the static initializer.
 */
package com.rennofen.mall.ui.live.adapter;

import android.view.View;

import com.rennofen.mall.model.live.LivePlayerModel;
import com.rennofen.mall.ui.live.utils.LiveUtils;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LiveFollowOpenRoomListener implements View.OnClickListener {

    static {
        // Sets openRoomClickJoinPoint at class load, so it exists before the first tap.
        initJoinPoints();
    }

    static final void onClickBody(LiveFollowOpenRoomListener liveFollowOpenRoomListener, View view, JoinPoint joinPoint) {

        // A null or non-numeric id makes parseInt throw NumberFormatException; the catch prints it
        // and no room opens. For example, "105" opens room 105, while "abc" only logs a stack
        // trace.
        try {
            LiveUtils.openLiveRoomById(Integer.parseInt(liveFollowOpenRoomListener.data.getLiveBroadcastId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The adapter is stored but never read here; data is the row model captured at bind time.
     */
    final LiveFollowAdapter adapter;
    final LivePlayerModel data;

    private static JoinPoint.StaticPart openRoomClickJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("LiveFollowAdapter.java", LiveFollowOpenRoomListener.class);
        // Tells the aspect this join point is execution of an onClick taking one View v and
        // returning void, on the named class.
        openRoomClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.live.adapter.LiveFollowAdapter$1", "android.view.View", "v", "", "void"), 78);
    }

    LiveFollowOpenRoomListener(LiveFollowAdapter adapter, LivePlayerModel data) {
        this.adapter = adapter;
        this.data = data;
    }

    // Routes the click through the click-limiting aspect.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(openRoomClickJoinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // aroundClick receives the closure; the room opens only when the closure's run calls
            // onClickBody.
            aspect.aroundClick(new LiveFollowOpenRoomListenerAjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast rethrows the original throwable unchanged, checked or not, without a
        // throws clause.
        throw (T) thrown;
    }
}
