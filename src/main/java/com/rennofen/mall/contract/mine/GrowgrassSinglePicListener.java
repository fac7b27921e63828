/*
 * Opens the post's detail screen when the single image of a one-file post is tapped. onClick
 * passes a closure over onClick_aroundBody0 to LimitClickAspectJ.aroundClick, and the body runs
 * when the aspect proceeds. The body forwards the adapter's post to presenter.toGrassDetails.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.runtime.reflect.Factory;

class GrowgrassSinglePicListener implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    final GrowgrassSinglePicAdapter adapter;

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyHomePageContract.java", GrowgrassSinglePicListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.MyHomePageContract$Presenter$9$1", "android.view.View", "view", "", "void"), 631);
    }

    GrowgrassSinglePicListener(GrowgrassSinglePicAdapter adapter) {
        this.adapter = adapter;
    }

    static final void onClick_aroundBody0(final GrowgrassSinglePicListener growgrassSinglePicListener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // For a one-file post, the file toGrassDetails reads is the one shown here.
        growgrassSinglePicListener.adapter.presenter.toGrassDetails(growgrassSinglePicListener.adapter.model);
    }

    @Override
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.aroundClick(new GrowgrassSinglePicListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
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
