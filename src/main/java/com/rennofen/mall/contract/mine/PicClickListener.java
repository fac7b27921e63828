/*
 * Opens the media a PicAdapter tile shows when it is tapped, routing the click through
 * LimitClickAspectJ's around advice by way of a PicClickClosure. onClickBody looks up the file at
 * the captured position. Type 0 opens PhotoActivity over the presenter's image list, starting at
 * that index, and any other type plays the file's path in JzvdStd full screen.
 */
package com.rennofen.mall.contract.mine;

import android.content.Intent;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.rennofen.mall.ui.discovery.activity.PhotoActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PicClickListener implements View.OnClickListener {

    final PicAdapter adapter;
    final int position;

    PicClickListener(PicAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyCollectContract.java", PicClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.CollectGrowgrassBodyAdapter$1", "android.view.View", "view", "", "void"), 437);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            PicClickClosure anno = new PicClickClosure(new Object[]{this, view, joinPoint});
            aspect.aroundClick(anno.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * c.position was fixed at bind time, so if the file list changes without a rebind it can point
     * to a different file or past the end.
     */
    static final void onClickBody(PicClickListener c, View v, JoinPoint joinPoint) {

        if (c.adapter.growgrass.getCommunityFileList().get(c.position).getCommunityFileType() == 0) {

            // 查看大图浏览
            Intent intent = new Intent(c.adapter.presenter.getView().getContextActivity(), PhotoActivity.class);
            // The captured position goes as "index", together with the list that the presenter
            // builds from the post's whole file list.
            intent.putExtra("index", c.position);
            intent.putStringArrayListExtra("imgList", c.adapter.presenter.getImageList(c.adapter.growgrass.getCommunityFileList()));
            c.adapter.presenter.getView().getContextActivity().startActivity(intent);
        } else {
            // Any file type other than 0 is played from its path in JzvdStd's full-screen player,
            // started from the presenter view's activity.
            JzvdStd.startFullscreen(c.adapter.presenter.getView().getContextActivity(), JzvdStd.class, c.adapter.growgrass.getCommunityFileList().get(c.position).getCommunityPath(), "");
        }
    }

    // Rethrows the advice's throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
