/*
 * Shows one post with a video player, author avatar, follow and collect icons, counts, text and a
 * linked-goods strip, and routes taps to a presenter, dialogs or other screens. initData reads the
 * post passed in the intent under "growgrassBean" and draws it at once. It then asks the presenter
 * to reload the post by community id and records a reading action; setGrowgrass later replaces the
 * model and redraws. Clicks on the views listed in @OnClick go through onClick, which hands a
 * closure to LimitClickAspectJ; that closure calls the static handleClick with the activity, view
 * and join point. The growgrassPage field is shared by all these paths, and each one dereferences
 * it.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.discovery.GrowgrassDetailsVideoContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.share.fragment.ShareGeneralFragment;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.discovery.fragment.VideoDetailsDialog;
import com.rennofen.mall.util.RouteNavigator;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.LoadingDialog;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ToastUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @Describe 种草详情页
 */
public class GrowgrassDetailsVideoActivity extends BaseTopActivity
        implements View.OnClickListener, GrowgrassDetailsVideoContract.View {
    /**
     * Static description of onClick, built once in the static block and combined with each click's
     * target and view by Factory.makeJP.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.videoplayer)
    JzvdStd videoplayer;
    @BindView(R.id.memberUrl)
    CircleImageView memberUrl;
    @BindView(R.id.iv_gz)
    ImageView iv_gz;
    @BindView(R.id.iv_Fabulous)
    ImageView iv_Fabulous;
    @BindView(R.id.tv_Fabulous)
    TextView tv_Fabulous;
    @BindView(R.id.iv_comment)
    ImageView iv_comment;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.iv_shape)
    ImageView iv_shape;
    @BindView(R.id.tv_shape)
    TextView tv_shape;
    @BindView(R.id.iv_goods_img)
    ImageView iv_goods_img;
    @BindView(R.id.tv_goods_num)
    TextView tv_goods_num;
    @BindView(R.id.tv_communityText)
    TextView tv_communityText;
    @BindView(R.id.tv_buynow)
    TextView tv_buynow;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.rl_buynow)
    RelativeLayout rl_buynow;

    /**
     * Model of the shown post: set from the intent in initData, and replaced by setGrowgrass only
     * when the presenter delivers a non-null value.
     */
    GrowgrassPageModel growgrassPage;

    private static void initJoinPoints() {
        Factory factory = new Factory("GrowgrassDetailsVideoActivity.java", GrowgrassDetailsVideoActivity.class);
        // The signature is described by strings that match the public onClick(View) of this class
        // returning void.
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsVideoActivity",
                        "android.view.View", "view", "", "void"), 186);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // The presenter returned here is the one getPresenter returns later, where it is cast to
        // the contract's Presenter at each use.
        return createPresenterInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_growgrass_detailsvideo;
    }

    @Override
    public void showLoading(boolean toTop) {
        // The three view-state callbacks pass codes 1, 4 and 3 to showLoadWithConvertor, and none
        // of them reads toTop or data.
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean toTop, Object data) {
        showLoadWithConvertor(4);
    }

    @Override
    public void showError(boolean toTop, int errorCode, String message) {
        // On error the loading dialog is closed as well, and the message is shown in a short
        // toast.
        showLoadWithConvertor(3);
        LoadingDialog.dismissLoadDialog();
        ToastUtils.showShort(message);
    }

    /**
     * Ignores refresh and always reloads by the id of the post currently held, so growgrassPage
     * and its community must already be set.
     */
    @Override
    public void loadData(boolean refresh) {
        ((GrowgrassDetailsVideoContract.Presenter) getPresenter()).getGrowgrassById(growgrassPage.getCommunity().getId());
    }

    @Override
    public void setGrowgrass(GrowgrassPageModel growgrassPage) {
        LoadingDialog.dismissLoadDialog();
        // A null result leaves the current model and screen as they are, but the loading dialog
        // has still been dismissed.
        if (growgrassPage != null) {
            this.growgrassPage = growgrassPage;
            refreshMedia();
        }
    }

    @Override
    public void initView(@Nullable Bundle state) {
        setTitleBar(titlebar);
        // The title bar's right button uses its own listener class, which opens the hint popup
        // through the same click aspect.
        titlebar.getRightImageButton().setOnClickListener(new HintPopupClickListener(GrowgrassDetailsVideoActivity.this));
    }

    @Override
    public void initData(@Nullable Bundle state) {
        // Order matters: the model must be read before refreshMedia, loadData and recordReading,
        // which all dereference it.
        growgrassPage = (GrowgrassPageModel) getIntent().getSerializableExtra("growgrassBean");
        refreshMedia();
        loadData(false);
        recordReading();
    }

    public void refreshMedia() {
        // Only the first file in the list is used, both as the player source and as its thumbnail;
        // with a null or empty list the player is not set up, and the avatar load inside this
        // check is skipped too.
        if (growgrassPage.getCommunityFileList() != null && growgrassPage.getCommunityFileList().size() != 0) {
            videoplayer.setUp(growgrassPage.getCommunityFileList().get(0).getCommunityPath()
                    , "", 0);
            ImageLoaderUtil.loadImage(growgrassPage.getCommunityFileList().get(0).getCommunityPath(), videoplayer.thumbImageView);
            ImageLoaderUtil.loadImageWithPlaceholder(growgrassPage.getMemberUrl(), memberUrl, R.drawable.default_loading);
        }
        // Runs whether or not there is media, so the icons, counts and goods always reflect the
        // current model.
        refreshDetails();
    }

    public void refreshDetails() {
        // A flag of 0 picks gz_red_icon and any other value picks ygz_head_icon; the collection
        // flag below works the same way with star_icon and red_star_icon.
        if (growgrassPage.getIsAttention() == 0) {
            iv_gz.setBackgroundResource(R.mipmap.gz_red_icon);
        } else {
            iv_gz.setBackgroundResource(R.mipmap.ygz_head_icon);
        }
        if (growgrassPage.getIsCollection() == 0) {
            iv_Fabulous.setBackgroundResource(R.mipmap.star_icon);
        } else {
            iv_Fabulous.setBackgroundResource(R.mipmap.red_star_icon);
        }
        // Appending "" turns each value into a string for setText; a null community text would
        // show as "null".
        tv_Fabulous.setText(growgrassPage.getCommunity().getCollectionAmount() + "");
        tv_comment.setText(growgrassPage.getCommunity().getCommentAmount() + "");
        tv_shape.setText(growgrassPage.getCommunity().getShareAmount() + "");
        tv_communityText.setText(growgrassPage.getCommunity().getCommunityText() + "");

        // With no goods, the thumbnail and the buy strip are hidden. Otherwise the first goods'
        // image is loaded and tv_goods_num shows the list size; for example, 3 goods shows "3".
        if (growgrassPage.getCommunityGoodsList() == null || growgrassPage.getCommunityGoodsList().size() == 0) {
            iv_goods_img.setVisibility(View.GONE);
            rl_buynow.setVisibility(View.GONE);
        } else {
            ImageLoaderUtil.loadImageWithPlaceholder(growgrassPage.getCommunityGoodsList().get(0).getGoodsUrl(), iv_goods_img, R.drawable.default_loading);
            tv_goods_num.setText(growgrassPage.getCommunityGoodsList().size() + "");
            iv_goods_img.setVisibility(View.VISIBLE);
            rl_buynow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Click handling body, run through the click aspect from {@link #onClick(View)}.
     */
    static final void handleClick(GrowgrassDetailsVideoActivity activity, View view, JoinPoint joinPoint) {
        // Branches on the clicked view's id, and every case except share reads
        // activity.growgrassPage.
        switch (view.getId()) {
            case R.id.iv_gz:
                ((GrowgrassDetailsVideoContract.Presenter) activity.getPresenter())
                        .setAttention(activity.growgrassPage.getCommunity().getMemberId());
                break;
            case R.id.iv_Fabulous:
                activity.likeGrowgrass();
                break;
            // The comment icon opens VideoDetailsDialog with mode 1, the text and bottom bar open
            // it with 0, and buying from several goods opens it with 2.
            case R.id.iv_comment:
                VideoDetailsDialog.show2(activity.getSupportFragmentManager(), activity.growgrassPage
                        , 1);
                break;
            case R.id.tv_communityText:
            case R.id.ll_bottom:
                VideoDetailsDialog.show2(activity.getSupportFragmentManager(), activity.growgrassPage
                        , 0);
                break;
            case R.id.iv_shape:
                activity.showToast(activity.getResourceString(R.string.no_open));
                break;
            // With no goods nothing happens. With exactly one goods whose state is 0, a toast
            // replaces navigation; any other single goods opens GoodsDetailsActivity with goodsId
            // and communityId. Two or more goods open the dialog in mode 2.
            case R.id.rl_buynow:
                if (activity.growgrassPage.getCommunityGoodsList() == null || activity.growgrassPage.getCommunityGoodsList().size() == 0)
                    return;
                else if (activity.growgrassPage.getCommunityGoodsList().size() == 1) {
                    if (activity.growgrassPage.getCommunityGoodsList().get(0).getGoodsState() == 0) {
                        activity.showToast(activity.getString(R.string.goods_notopen));
                        return;
                    }
                    Intent intent = new Intent(activity, GoodsDetailsActivity.class);
                    intent.putExtra("goodsId", activity.growgrassPage.getCommunityGoodsList().get(0).getGoodsId());
                    intent.putExtra("communityId", activity.growgrassPage.getCommunity().getId());
                    activity.startActivity(intent);
                } else {
                    VideoDetailsDialog.show2(activity.getSupportFragmentManager(), activity.growgrassPage
                            , 2);
                }
                break;
            // The avatar routes to "/mine/MyHomePageActivity", passing the post's member id in a
            // Bundle under "memberId".
            case R.id.memberUrl:
                Bundle bundle = new Bundle();
                bundle.putInt("memberId", activity.growgrassPage.getCommunity().getMemberId());
                RouteNavigator.navigate(activity.getContextActivity(), "/mine/MyHomePageActivity", bundle);
                break;
            default:
                break;
        }
    }

    @Override
    @OnClick({R.id.tv_communityText, R.id.iv_gz, R.id.ll_bottom
            , R.id.iv_Fabulous, R.id.iv_comment, R.id.iv_shape, R.id.rl_buynow, R.id.memberUrl})
    public void onClick(View view) {
        // Packs the activity, view and a fresh join point into a HandleClickClosure in that order,
        // because HandleClickClosure.run reads state[0], state[1] and state[2] by position;
        // handleClick runs only when the aspect invokes the closure's run.
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundClick(new HandleClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable, including a checked one raised from the aspect, leave
            // onClick unchanged and unwrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * 种草点赞
     */
    public void likeGrowgrass() {
        // Sends a user action of type 2 for this post and the user from UserSpHelper;
        // recordReading below builds the same model with type 0 and sends it through
        // setUserReading instead.
        UserActionModel userActionModel = new UserActionModel();
        userActionModel.setActionType(2);
        userActionModel.setActionTypeId(growgrassPage.getCommunity().getId());
        userActionModel.setMemberId(UserSpHelper.getUser().getId());
        ((GrowgrassDetailsVideoContract.Presenter) getPresenter()).setUserAction(userActionModel);
    }

    /**
     * 浏览历史
     */
    public void recordReading() {
        UserActionModel userActionModel = new UserActionModel();
        userActionModel.setActionType(0);
        userActionModel.setActionTypeId(growgrassPage.getCommunity().getId());
        userActionModel.setMemberId(UserSpHelper.getUser().getId());
        ((GrowgrassDetailsVideoContract.Presenter) getPresenter()).setUserReading(userActionModel);
    }

    @NonNull
    public GrowgrassDetailsVideoContract.Presenter createPresenterInstance() {
        return new GrowgrassDetailsVideoContract.Presenter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every Jzvd player whenever the screen is paused, so playback does not continue
        // in the background.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is taken by the player and the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Subscribe(
            tags = {
                    @Tag("TAG_BECOME_AMGUEST")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onGrowgrassShare(Boolean isShareCodeLoaded) {
        // Sharing proceeds only when the post's status is 1; otherwise a toast is shown. If the
        // first file's type is 0, its path is shared as the image; any other type shares a frame
        // taken from the video at that path by ViewUtils.getVideoFrame.
        if (growgrassPage.getCommunity().getStatus() == 1) {
            if (growgrassPage.getCommunityFileList().get(0).getCommunityFileType() == 0) {
                // Both branches build the link as SEEDING_SHARE_URL followed by the community id,
                // and both take a share listener from the presenter for that same id.
                ShareGeneralFragment.newInstanceLoadingImage(this, H5Urls.SEEDING_SHARE_URL + growgrassPage.getCommunity().getId()
                        , growgrassPage.getCommunity().getTitle()
                        , growgrassPage.getCommunity().getCommunityText()
                        , growgrassPage.getCommunityFileList().get(0).getCommunityPath()
                        , ((GrowgrassDetailsVideoContract.Presenter) getPresenter()).getShareListener(growgrassPage.getCommunity().getId()))
                        .show(getSupportFragmentManager());
            } else {
                ShareGeneralFragment.newInstanceWithBitmap(this, H5Urls.SEEDING_SHARE_URL + growgrassPage.getCommunity().getId()
                        , growgrassPage.getCommunity().getTitle()
                        , growgrassPage.getCommunity().getCommunityText()
                        , ViewUtils.getVideoFrame(growgrassPage.getCommunityFileList().get(0).getCommunityPath())
                        , ((GrowgrassDetailsVideoContract.Presenter) getPresenter()).getShareListener(growgrassPage.getCommunity().getId())).show(getSupportFragmentManager());
            }
        } else {
            showToast(getString(R.string.share_growgrass_error));
        }
    }

    /**
     * Throws the argument as it is; the unchecked cast to T means no checked exception has to be
     * declared, and the RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
