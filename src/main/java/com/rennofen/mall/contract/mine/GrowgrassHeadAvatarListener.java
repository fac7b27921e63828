/*
 * Opens the home page of a post's author when the avatar in the post header is tapped. onClick
 * passes a closure over onClick_aroundBody0 to LimitClickAspectJ.aroundClick, which runs it when
 * the aspect proceeds. The header adapter attaches this listener only on its old path, where
 * presenter is set, because the body reaches the activity through presenter.getView().
 */
package com.rennofen.mall.contract.mine;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.util.RouteNavigator;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.runtime.reflect.Factory;

class GrowgrassHeadAvatarListener implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    final GrowgrassHeadAdapter adapter;

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyHomePageContract.java", GrowgrassHeadAvatarListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.MyHomePageContract$Presenter$7$1", "android.view.View", "view", "", "void"), 542);
    }

    GrowgrassHeadAvatarListener(GrowgrassHeadAdapter adapter) {
        this.adapter = adapter;
    }

    static final void onClick_aroundBody0(final GrowgrassHeadAvatarListener growgrassHeadAvatarListener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        // The author's member id goes into the Bundle under "memberId", and RouteNavigator opens
        // "/mine/MyHomePageActivity" with it, from the presenter's activity.
        bundle.putInt("memberId", growgrassHeadAvatarListener.adapter.model.getCommunity().getMemberId());
        RouteNavigator.navigate(growgrassHeadAvatarListener.adapter.presenter.getView().getContextActivity(), "/mine/MyHomePageActivity", bundle);
    }

    @Override
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.aroundClick(new GrowgrassHeadAvatarListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows the throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
