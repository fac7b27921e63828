/*
 * Handles a tap on the follow button of a MemberInfoAdapter row by passing the click through
 * LimitClickAspectJ's around advice. onClick builds a join point from the static part prepared
 * when the class loads, packs it with the listener and view into an AttentionClickClosure, and
 * hands the linked closure to aroundClick. If the advice goes on, the closure calls onClickBody,
 * which asks the adapter's presenter to set attention for the post's member id.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AttentionClickListener implements View.OnClickListener {

    final MemberInfoAdapter adapter;

    AttentionClickListener(MemberInfoAdapter adapter) {
        this.adapter = adapter;
    }

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // The static initializer builds this once, so every click reuses the same static part
        // instead of rebuilding the signature.
        Factory factory = new Factory("MyCollectContract.java", AttentionClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.MyCollectContract$Presenter$8$1", "android.view.View", "view", "", "void"), 387);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            AttentionClickClosure anno = new AttentionClickClosure(new Object[]{this, view, joinPoint});
            aspect.aroundClick(anno.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(AttentionClickListener a, View v, JoinPoint joinPoint) {
        //关注
        a.adapter.presenter.setAttention(a.adapter.growgrass.getCommunity().getMemberId());
    }

    // Rethrows the advice's throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
