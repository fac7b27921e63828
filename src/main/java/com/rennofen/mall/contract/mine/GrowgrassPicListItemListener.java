/*
 * Opens the post's detail screen when any image cell of a multi-image post is tapped. Only the
 * adapter's post is passed, so which image was tapped does not change the result. onClick hands a
 * closure over onClick_aroundBody0 to LimitClickAspectJ.aroundClick, which runs it when the aspect
 * proceeds.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.runtime.reflect.Factory;

class GrowgrassPicListItemListener implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    final GrowgrassPicListAdapter adapter;

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyHomePageContract.java", GrowgrassPicListItemListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.MyHomePageContract$Presenter$8$1", "android.view.View", "view", "", "void"), 579);
    }

    GrowgrassPicListItemListener(GrowgrassPicListAdapter adapter) {
        this.adapter = adapter;
    }

    static final void onClick_aroundBody0(final GrowgrassPicListItemListener growgrassPicListItemListener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // toGrassDetails chooses between the special-detail route and the image or video activity.
        growgrassPicListItemListener.adapter.presenter.toGrassDetails(growgrassPicListItemListener.adapter.model);
    }

    @Override
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.aroundClick(new GrowgrassPicListItemListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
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
