/*
 * Opens a preview of one media entry from the release grid. The click passes through
 * LimitClickAspectJ.aroundClick with a PreviewImageClosure; the body, run only if the advice
 * proceeds, shows images in PhotoActivity starting at the tapped index and plays anything else
 * fullscreen with JzvdStd.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.rennofen.mall.ui.discovery.activity.PhotoActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PreviewImageListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ReleaseImageAdapter outer;
    /**
     * Index of the tapped entry in the adapter's list.
     */
    final int position;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("TeacherReleaseContract.java", PreviewImageListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.TeacherReleaseContract$Presenter$4$2", "android.view.View", "view", "", "void"), 378);
    }

    PreviewImageListener(ReleaseImageAdapter outer, int i) {
        this.outer = outer;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // PreviewImageClosure.run reads these back by index.
            Object[] closureState = {this, view, joinPoint};
            aspect.aroundClick(new PreviewImageClosure(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(PreviewImageListener listener, View view, JoinPoint joinPoint) {
        // fileType 0 means images; PhotoActivity gets the whole list plus the start index, e.g.
        // tapping the third image sends index 2.
        if (listener.outer.fileType == 0) {
            Intent intent = new Intent(((TeacherReleaseContract.View) listener.outer.presenter.getView()).getContextActivity(), PhotoActivity.class);
            intent.putExtra("index", listener.position);
            intent.putStringArrayListExtra("imgList", listener.outer.list);
            ((TeacherReleaseContract.View) listener.outer.presenter.getView()).getContextActivity().startActivity(intent);
            // Returning here keeps the video branch from also running for images.
            return;
        }
        // Any non-zero fileType plays the single path at position, with an empty title.
        JzvdStd.startFullscreen(((TeacherReleaseContract.View) listener.outer.presenter.getView()).getContextActivity(), JzvdStd.class, (String) listener.outer.list.get(listener.position), "");

    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
