/*
 * Opens a post's detail screen when its header is tapped outside the avatar. onClick passes a
 * closure over onClick_aroundBody0 to LimitClickAspectJ.aroundClick, and the body runs when the
 * aspect proceeds. The body makes the same presenter.toGrassDetails call as the body, picture and
 * action-row listeners.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.runtime.reflect.Factory;

class GrowgrassHeadItemListener implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    final GrowgrassHeadAdapter adapter;

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyHomePageContract.java", GrowgrassHeadItemListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.MyHomePageContract$Presenter$7$2", "android.view.View", "view", "", "void"), 550);
    }

    GrowgrassHeadItemListener(GrowgrassHeadAdapter adapter) {
        this.adapter = adapter;
    }

    static final void onClick_aroundBody0(final GrowgrassHeadItemListener growgrassHeadItemListener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // toGrassDetails reads listType and the first file's type to pick the screen.
        growgrassHeadItemListener.adapter.presenter.toGrassDetails(growgrassHeadItemListener.adapter.model);
    }

    @Override
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.aroundClick(new GrowgrassHeadItemListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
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
