/*
 * Opens media from a post's image grid. Each listener holds its GrowgrassBodyAdapter and the
 * tapped file's position. A type-0 file opens PhotoActivity over the paths of every file in the
 * post, and any other type plays that file's path full screen in a JzvdStd player. The body runs
 * only when LimitClickAspectJ.aroundClick runs ImageClickListenerAjcClosure1.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.rennofen.mall.ui.discovery.activity.PhotoActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ImageClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final GrowgrassBodyAdapter adapter;
    /**
     * Index into the post's community file list; it is also the start index handed to
     * PhotoActivity.
     */
    final int position;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NewDiscoveryContract.java", ImageClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.NewDiscoveryContract$Presenter$8$1",
                        "android.view.View", "view", "", "void"), 416);
    }

    ImageClickListener(GrowgrassBodyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    static final void onClick_aroundBody0(ImageClickListener listener, View v, JoinPoint joinPoint) {

        // The tapped file's own type decides, so a post can mix both branches.
        if (listener.adapter.model.getCommunityFileList().get(listener.position).getCommunityFileType() == 0) {
            Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), PhotoActivity.class);
            // index and imgList stay aligned because getImageList keeps every file in order,
            // videos included. For files [image, video, image], tapping position 2 opens the
            // gallery at entry 2, the third file.
            intent.putExtra("index", listener.position);
            intent.putStringArrayListExtra("imgList", ((NewDiscoveryContract.Presenter) listener.adapter.presenter).getImageList(listener.adapter.model.getCommunityFileList()));
            listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
        } else {
            JzvdStd.startFullscreen(listener.adapter.presenter.getView().getContextActivity(),
                    JzvdStd.class,
                    listener.adapter.model.getCommunityFileList().get(listener.position).getCommunityPath(),
                    "");
        }
    }

    @Override
    public void onClick(View v) {
        // The click body runs through the click aspect's around advice.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ clickAspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, v, joinPoint};
            clickAspect.aroundClick(new ImageClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows without wrapping, so checked exceptions thrown inside the closure reach the caller
     * unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
