/*
 * Shares a post from its bottom bar, or shows a toast when the post's status is not 1. For status
 * 1 it builds a ShareGeneralFragment whose link is SEEDING_SHARE_URL followed by the community id,
 * with the post's title and text. It shows the fragment through the view's FragmentManager. The
 * presenter's share listener reports a completed share back to the server. As elsewhere, onClick
 * routes the body through LimitClickAspectJ.aroundClick with a closure.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.share.fragment.ShareGeneralFragment;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FollowGrowgrassBottomShareClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Bottom adapter supplying the presenter and the post to share.
     */
    final  FollowGrowgrassBottomAdapter owner;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FollowGrowgrassContract.java", FollowGrowgrassBottomShareClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.FollowGrowgrassBottomShareClickListener",
                "android.view.View", "view", "", "void"), 631);
    }

    FollowGrowgrassBottomShareClickListener(FollowGrowgrassBottomAdapter owner) {
        this.owner = owner;
    }

    static final void onClick_aroundBody0(FollowGrowgrassBottomShareClickListener listener, View view, JoinPoint point) {
        FollowGrowgrassBottomAdapter owner = listener.owner;
        // Any status other than 1 ends with the share_growgrass_error toast and no fragment.
        if (owner.model.getCommunity().getStatus() == 1) {
            // File type 0 passes the first file's path as an image to load. Other types pass a
            // frame taken from that path by ViewUtils.getVideoFrame during the click. For example,
            // community id 57 gives the link SEEDING_SHARE_URL + "57" in both branches.
            if (owner.model.getCommunityFileList().get(0).getCommunityFileType() == 0) {
                ShareGeneralFragment.newInstanceLoadingImage(owner.presenter.getView().getContextActivity(),
                        H5Urls.SEEDING_SHARE_URL + owner.model.getCommunity().getId(), owner.model.getCommunity().getTitle(), owner.model.getCommunity().getCommunityText(),
                        owner.model.getCommunityFileList().get(0).getCommunityPath(), owner.presenter.getShareListener(owner.model.getCommunity().getId())).show(owner.presenter.getView().getManager());
            } else {
                ShareGeneralFragment.newInstanceWithBitmap(owner.presenter.getView().getContextActivity(),
                        H5Urls.SEEDING_SHARE_URL + owner.model.getCommunity().getId(), owner.model.getCommunity().getTitle(), owner.model.getCommunity().getCommunityText(),
                        ViewUtils.getVideoFrame(owner.model.getCommunityFileList().get(0).getCommunityPath()),
                        owner.presenter.getShareListener(owner.model.getCommunity().getId())).show(owner.presenter.getView().getManager());
            }
        } else {
            owner.presenter.getView().showToast(owner.presenter.getView().getContextActivity().getString(R.string.share_growgrass_error));
        }
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, point};
            // The share body runs only when the advice calls the closure.
            aspect.aroundClick(new FollowGrowgrassBottomShareClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows whatever the advice throws, checked or not, without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
