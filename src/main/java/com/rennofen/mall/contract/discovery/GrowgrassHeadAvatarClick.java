/*
 * Opens the author's home page when a post header's avatar is tapped. onClick passes a
 * GrowgrassHeadAvatarClickAjcClosure1 to LimitClickAspectJ.aroundClick, and the closure's run
 * calls handleClick.
 */
package com.rennofen.mall.contract.discovery;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.util.RouteNavigator;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GrowgrassHeadAvatarClick implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final GrowgrassHeadAdapter adapter;

    GrowgrassHeadAvatarClick(GrowgrassHeadAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Puts the post author's id under memberId and navigates to the /mine/MyHomePageActivity route
     * through RouteNavigator, with the presenter's view activity as context. It works with any
     * presenter, since nothing is cast.
     */
    static final void handleClick(GrowgrassHeadAvatarClick click, View view, JoinPoint point) {
        Bundle bundle = new Bundle();
        bundle.putInt("memberId", click.adapter.model.getCommunity().getMemberId());
        RouteNavigator.navigate(click.adapter.presenter.getView().getContextActivity(), "/mine/MyHomePageActivity", bundle);
    }

    @Override
    public void onClick(View view) {
        // 经由点击切面执行点击处理
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, point};
            // The aspect decides whether the closure, and so handleClick, runs.
            aspect.aroundClick(new GrowgrassHeadAvatarClickAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Runs once from the static block; onClick reuses the static part for each join point.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("GrowgrassCollectContract.java", GrowgrassHeadAvatarClick.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.GrowgrassCollectContract$Presenter$4$1", "android.view.View", "view", "", "void"), 245);
    }

    static {
        initJoinPoints();
    }
}
