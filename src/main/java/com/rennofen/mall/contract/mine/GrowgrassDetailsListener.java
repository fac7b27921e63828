/*
 * Opens a post's detail screen when its action row is tapped anywhere outside the controls, which
 * have their own listeners. onClick hands a closure over onClick_aroundBody0 to
 * LimitClickAspectJ.aroundClick, and the body runs when the aspect proceeds. The body only
 * forwards the adapter's post to presenter.toGrassDetails.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.runtime.reflect.Factory;

//进入详情
class GrowgrassDetailsListener implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    final GrowgrassBottomAdapter adapter;

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyHomePageContract.java", GrowgrassDetailsListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.MyHomePageContract$Presenter$11$6", "android.view.View", "view", "", "void"), 797);
    }

    GrowgrassDetailsListener(GrowgrassBottomAdapter adapter) {
        this.adapter = adapter;
    }

    static final void onClick_aroundBody0(final GrowgrassDetailsListener growgrassDetailsListener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // toGrassDetails chooses the screen from listType and the first file's type. Unless the
        // list type is 6 or 9, the post must have at least one file.
        growgrassDetailsListener.adapter.presenter.toGrassDetails(growgrassDetailsListener.adapter.model);
    }

    @Override
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.aroundClick(new GrowgrassDetailsListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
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
