/*
 * Opens the home page of the head comment's author when its avatar is tapped. onClick does not
 * navigate directly. It packs this listener, the view and a join point into a closure and hands it
 * to LimitClickAspectJ's aroundClick, and onClick_aroundBody0 runs only if that advice proceeds
 * through the closure.
 */
package com.rennofen.mall.contract.discovery;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.util.RouteNavigator;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReplyListHeadAvatarClickListener implements View.OnClickListener {

    /**
     * Static description of the onClick method-execution join point, built once when the class
     * loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final ReplyListHeadAdapter adapter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ReplyListContract.java", ReplyListHeadAvatarClickListener.class);
        ajc$tjp_0 =
                factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                        "com.rennofen.mall.contract.discovery.ReplyListHeadAvatarClickListener",
                        "android.view.View", "view", "", "void"), 192);
    }

    /**
     * Holds the adapter so it can read the author's member id and the presenter's View at click
     * time.
     */
    ReplyListHeadAvatarClickListener(ReplyListHeadAdapter adapter) {
        this.adapter = adapter;
    }

    static final void onClick_aroundBody0(ReplyListHeadAvatarClickListener ajc$this, View view, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        // The member id is read from the adapter's current communityComment when the click
        // happens.
        bundle.putInt("memberId", ajc$this.adapter.communityComment.getMemberId());
        RouteNavigator.navigate(ajc$this.adapter.presenter.getView().getContextActivity(),
                "/mine/MyHomePageActivity", bundle);
    }

    @Override
    public void onClick(View view) {
        // The click body runs through the click aspect's around advice
        try {
            // Each click builds a new join point bound to this listener and the clicked view.
            JoinPoint onClickJoinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, onClickJoinPoint};
            // The order of the args array, {listener, view, joinPoint}, must match the order the
            // closure's run unpacks.
            aspect.aroundClick(new ReplyListHeadAvatarClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever the advice throws, checked or not, is rethrown unchanged, because onClick
            // cannot declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The generic cast lets a checked Throwable escape without being wrapped. The return type
     * exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

 }
