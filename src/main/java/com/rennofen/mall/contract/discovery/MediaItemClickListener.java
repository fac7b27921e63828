/*
 * Opens the media of a tapped card: image posts go to PhotoActivity, and other posts play their
 * first file full screen through JzvdStd. The listener stores the MediaAdapter and the position.
 * onClick passes a closure over the listener, the view and a join point to
 * LimitClickAspectJ.aroundClick, and MediaItemClickListenerClosure1 forwards that state to
 * onClickBody.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.rennofen.mall.ui.discovery.activity.PhotoActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MediaItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPoint = null;

    final MediaAdapter adapter;

    final int position;

    MediaItemClickListener(MediaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    // static join point describing onClick, handed to the click aspect
    private static void initClickPoint() {
        Factory factory = new Factory("GrowgrassDetailsContract.java", MediaItemClickListener.class);
        clickPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.GrowgrassDetailsContract$Presenter$19$1", "android.view.View", "view", "", "void"), 865);
    }

    static final void onClickBody(MediaItemClickListener listener, View view, JoinPoint joinPoint) {
        // Type 0 on the first file selects the photo viewer, and any other value is played as
        // video. The file list must be non-empty because get(0) is read first.
        if (listener.adapter.modules.get(listener.position).getCommunityFileList().get(0).getCommunityFileType() == 0) {
            Intent it = new Intent(listener.adapter.presenter.getView().getContextActivity(), PhotoActivity.class);
            // The viewer opens at index 0 of the image list that the presenter builds from the
            // post's files.
            it.putExtra("index", 0);
            it.putStringArrayListExtra("imgList", listener.adapter.presenter.getImageList(listener.adapter.modules.get(listener.position).getCommunityFileList()));
            listener.adapter.presenter.getView().getContextActivity().startActivity(it);
            return;
        }
        // Only the first file's community path is played; the other files are not used on this
        // path.
        JzvdStd.startFullscreen(listener.adapter.presenter.getView().getContextActivity(), JzvdStd.class, listener.adapter.modules.get(listener.position).getCommunityFileList().get(0).getCommunityPath(), "");
    }

    // the click body runs through the click aspect's around advice
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundClick(new MediaItemClickListenerClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initClickPoint();
    }
}
