/*
 * Starts sharing a post when the share icon on its action row is tapped. onClick passes a closure
 * over onClick_aroundBody0 to LimitClickAspectJ.aroundClick, and the body runs when the aspect
 * proceeds. The body leaves everything to presenter.share, which, outside list types 6 and 9,
 * refuses posts whose status is not 1.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.runtime.reflect.Factory;

//分享
class GrowgrassShareListener implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    final GrowgrassBottomAdapter adapter;

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyHomePageContract.java", GrowgrassShareListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.MyHomePageContract$Presenter$11$4", "android.view.View", "view", "", "void"), 771);
    }

    GrowgrassShareListener(GrowgrassBottomAdapter adapter) {
        this.adapter = adapter;
    }

    static final void onClick_aroundBody0(final GrowgrassShareListener growgrassShareListener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // share reads the first file's type and path, so the post must have at least one file.
        growgrassShareListener.adapter.presenter.share(growgrassShareListener.adapter.model);
    }

    @Override
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.aroundClick(new GrowgrassShareListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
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
