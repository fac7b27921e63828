/*
 * Handles a tap on the popup's publish action. onClick pairs the static join point, prepared when
 * the class loads, with this listener and the view. It wraps them in a closure and hands that to
 * the click-limiting aspect's aroundClick. When the closure runs, onClickBody starts the release
 * screen with type 2 and then asks the popup to close after its delay.
 */
package com.rennofen.mall.ui.live.adapter;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.NewReleaseActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommunityGrassPublishListener implements View.OnClickListener {

    static {
        // Runs once at class load, so publishClickJoinPoint is set before any onClick can build a
        // join point from it.
        initJoinPoints();
    }

    /**
     * Builds the intent from the popup's context with the int extra type set to 2; the popup is
     * asked to close only after the start call returns.
     */
    static final void onClickBody(CommunityGrassPublishListener communityGrassPublishListener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(communityGrassPublishListener.popup.getContext(), NewReleaseActivity.class);
        intent.putExtra("type", 2);
        ActivityUtils.startActivity(intent);
        communityGrassPublishListener.popup.dismissDelayed();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CommunityGrassPopup.java", CommunityGrassPublishListener.class);
        // Describes the join point the aspect sees: execution of an onClick that takes one View
        // named v and returns void, declared on the named class.
        publishClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.live.adapter.CommunityGrassPopup$1", "android.view.View", "v", "", "void"), 40);
    }

    /**
     * The popup that supplies the context for the intent and is closed after the click.
     */
    final CommunityGrassPopup popup;

    private static JoinPoint.StaticPart publishClickJoinPoint;

    CommunityGrassPublishListener(CommunityGrassPopup popup) {
        this.popup = popup;
    }

    // Routes the click through the click-limiting aspect.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(publishClickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The closure holds this, the view and the join point; onClickBody runs only when the
            // aspect runs that closure.
            aspect.aroundClick(new CommunityGrassPublishListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable from the aspect leave onClick, which
        // declares none, without wrapping it; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
