/*
 * Handles a tap on the unfollow button of a MemberInfoAdapter row by passing the click through
 * LimitClickAspectJ's around advice. onClick builds a join point from the static part prepared
 * when the class loads, wraps it with the listener and view in a CancelAttentionClickClosure, and
 * hands the linked closure to aroundClick. If the advice goes on, onClickBody makes the same
 * presenter.setAttention call with the post's member id that the follow listener makes.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelAttentionClickListener implements View.OnClickListener {

    final MemberInfoAdapter adapter;

    CancelAttentionClickListener(MemberInfoAdapter adapter) {
        this.adapter = adapter;
    }

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // The static initializer builds this once, so each click reuses one static part.
        Factory factory = new Factory("MyCollectContract.java", CancelAttentionClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.MyCollectContract$Presenter$8$2", "android.view.View", "view", "", "void"), 393);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            CancelAttentionClickClosure anno = new CancelAttentionClickClosure(new Object[]{this, view, joinPoint});
            aspect.aroundClick(anno.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(CancelAttentionClickListener a, View v, JoinPoint joinPoint) {
        //取消关注
        a.adapter.presenter.setAttention(a.adapter.growgrass.getCommunity().getMemberId());
    }

    // Rethrows the advice's throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
