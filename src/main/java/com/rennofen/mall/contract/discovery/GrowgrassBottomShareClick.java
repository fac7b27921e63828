/*
 * Opens the share sheet for a post from its bottom bar. A tap runs through
 * LimitClickAspectJ.aroundClick with a GrowgrassBottomShareClickAjcClosure1, whose run calls
 * handleClick. Posts with status 1 get a ShareGeneralFragment shown on the view's FragmentManager,
 * with the first file as the preview. Other statuses get only a share_growgrass_error toast.
 */
package com.rennofen.mall.contract.discovery;

import android.graphics.Bitmap;
import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.share.fragment.ShareGeneralFragment;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GrowgrassBottomShareClick implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final GrowgrassBottomAdapter adapter;

    GrowgrassBottomShareClick(GrowgrassBottomAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The share link is SEEDING_SHARE_URL followed by the community id, so id 42 gives that base
     * plus "42"; title and text come from the post. The listener from getShareListener reports a
     * share action once sharing succeeds. The view must be a GrowgrassCollectContract.View and the
     * presenter a GrowgrassCollectContract.Presenter.
     */
    static final void handleClick(GrowgrassBottomShareClick click, View view, JoinPoint point) {
        //分享

        if (click.adapter.model.getCommunity().getStatus() == 1) {
            // File type 0 passes the first file's path for the fragment to load as an image. Any
            // other type takes a frame from that video first.
            if (click.adapter.model.getCommunityFileList().get(0).getCommunityFileType() == 0) {
                //0表示图片，1表示视频

                ShareGeneralFragment.newInstanceLoadingImage(((GrowgrassCollectContract.View) click.adapter.presenter.getView()).getContextActivity(), H5Urls.SEEDING_SHARE_URL + click.adapter.model.getCommunity().getId(), click.adapter.model.getCommunity().getTitle()
                        , click.adapter.model.getCommunity().getCommunityText(), click.adapter.model.getCommunityFileList().get(0).getCommunityPath(), ((GrowgrassCollectContract.Presenter) click.adapter.presenter).getShareListener(click.adapter.model.getCommunity().getId()))
                        .show(((GrowgrassCollectContract.View) click.adapter.presenter.getView()).getManager());
            } else {
                // The frame is read from the video path here in handleClick, before the fragment
                // exists, and handed over as a Bitmap.
                Bitmap url = ViewUtils.getVideoFrame(click.adapter.model.getCommunityFileList().get(0).getCommunityPath());
                ShareGeneralFragment.newInstanceWithBitmap(((GrowgrassCollectContract.View) click.adapter.presenter.getView()).getContextActivity(), H5Urls.SEEDING_SHARE_URL + click.adapter.model.getCommunity().getId(), click.adapter.model.getCommunity().getTitle()
                        , click.adapter.model.getCommunity().getCommunityText(), url, ((GrowgrassCollectContract.Presenter) click.adapter.presenter).getShareListener(click.adapter.model.getCommunity().getId()))
                        .show(((GrowgrassCollectContract.View) click.adapter.presenter.getView()).getManager());
            }
        } else {
            ((GrowgrassCollectContract.View) click.adapter.presenter.getView()).showToast(((GrowgrassCollectContract.View) click.adapter.presenter.getView()).getContextActivity().getString(R.string.share_growgrass_error));
        }


    }

    @Override
    public void onClick(View view) {
        // 经由点击切面执行点击处理
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, point};
            // The aspect decides whether handleClick runs.
            aspect.aroundClick(new GrowgrassBottomShareClickAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Built once in the static block; onClick reuses it for each join point.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("GrowgrassCollectContract.java", GrowgrassBottomShareClick.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.GrowgrassCollectContract$Presenter$8$3", "android.view.View", "view", "", "void"), 451);
    }

    static {
        initJoinPoints();
    }
}
