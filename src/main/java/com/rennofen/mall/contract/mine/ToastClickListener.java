/*
 * Handles a tap on a CollectStatAdapter row by showing a fixed toast through the presenter's view,
 * with the click passed through LimitClickAspectJ's around advice. onClick builds the join point
 * from the static part set when the class loads and hands a ToastClickClosure to aroundClick. The
 * closure then calls onClickBody, which does nothing but show the toast, so no screen opens.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ToastClickListener implements View.OnClickListener {

    final CollectStatAdapter adapter;

    ToastClickListener(CollectStatAdapter adapter) {
        this.adapter = adapter;
    }

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyCollectContract.java", ToastClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.MyCollectContract$Presenter$16$3", "android.view.View", "view", "", "void"), 809);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            ToastClickClosure anno = new ToastClickClosure(new Object[]{this, view, joinPoint});
            aspect.aroundClick(anno.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(ToastClickListener t, View v, JoinPoint joinPoint) {

        // The message tells the user that question details are not available yet; no navigation or
        // presenter request follows.
        t.adapter.presenter.getView().showToast("问答详情暂未开放，敬请期待");

    }

    // Rethrows the advice's throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
