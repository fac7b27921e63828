/*
 * Shows a bottom action sheet for one community post and picks which rows appear from whether the
 * logged-in user wrote the post and from the post's status. initView reads the serialized model,
 * prepares one ShareAction for the two WeChat rows, and sets the visibility of every row. onClick
 * then shares, passes the click to the caller's listener, or does nothing, and always dismisses
 * the sheet afterwards. The ShareAction is built in one of three ways depending on the first
 * attached file. In the bitmap case it is assigned later by a callback, so it can still be null
 * when a share row is tapped.
 */
package com.rennofen.mall.ui.famousteacher.frag;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.core.base.BaseTopDialogFragment;
import com.rennofen.mall.core.base.DefaultContract;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.share.ShareActions;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.CollectionUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * description : 特殊内容操作弹层
 */

public class FTSpecialOperationFragment extends BaseTopDialogFragment implements DefaultContract.View {

    /**
     * Read from the arguments in initView and null before that; the click paths only read it
     * indirectly through shareAction.
     */
    private GrowgrassPageModel pageModel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;

    /**
     * Null until initView assigns it, and in the bitmap branch until the load callback runs;
     * onClick checks for null before sharing, so an early tap only dismisses.
     */
    private ShareAction shareAction;
    @BindView(R.id.ll_cancel_check)
    LinearLayout llCancelCheck;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_bhyy)
    LinearLayout llBhyy;
    @BindView(R.id.ll_ztxg)
    LinearLayout llZtxg;
    @BindView(R.id.ll_yczs)
    LinearLayout llYczs;
    @BindView(R.id.ll_gkzs)
    LinearLayout llGkzs;
    @BindView(R.id.ll_sczt)
    LinearLayout llSczt;

    /**
     * Receives clicks on the six management rows, but not on the two share rows or tvCancel; when
     * it is null those clicks only dismiss the sheet.
     */
    private View.OnClickListener clickListener;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_ft_special_operation;
    }

    /**
     * The model is passed as an argument, which initView reads, so it is restored if the system
     * recreates the fragment; the listener is only a field and is null then.
     */
    public static FTSpecialOperationFragment newInstance(GrowgrassPageModel model, View.OnClickListener clickListener) {
        FTSpecialOperationFragment fragment = new FTSpecialOperationFragment();
        fragment.setShowBottom(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pageModel", model);
        fragment.setArguments(bundle);
        fragment.clickListener = clickListener;
        return fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Assumes the fragment came from newInstance; otherwise getArguments returns null and this
        // line throws.
        pageModel = (GrowgrassPageModel) getArguments().getSerializable("pageModel");
        // With no attached files the post is shared as a plain web link to its detail page, with
        // no thumbnail.
        if (CollectionUtils.isEmpty(pageModel.getCommunityFileList())) {
            shareAction = ShareActions.buildWebLink(getContextActivity(), H5Urls.getSubjectDetailUrl((long) pageModel.getCommunity().getId()), pageModel.getCommunity().getTitle(), pageModel.getCommunity().getCommunityText(), null);
        } else if (pageModel.getCommunityFileList().get(0).getCommunityFileType() == 0) {
            // When the first file's type is 0, that file's path is passed as the thumbnail source
            // for the same link, title and text.
            shareAction = ShareActions.buildWebLinkThumb(getContextActivity(), H5Urls.getSubjectDetailUrl((long) pageModel.getCommunity().getId()), pageModel.getCommunity().getTitle(), pageModel.getCommunity().getCommunityText(), pageModel.getCommunityFileList().get(0).getCommunityPath(), null);
        } else {
            // Other file types: load the first file as a bitmap and share it as the thumbnail
            ImageLoaderUtil.loadVideoFrameBitmap(getContext(), pageModel.getCommunityFileList().get(0).getCommunityPath(), 0, new ImageLoaderUtil.ImageRequestListener<Bitmap>() {
                @Override
                public void onImageRequestFinish(Bitmap bitmap) {
                    // Only the thumbnail differs from the other branches; the link, title and text
                    // come from the same community fields.
                    shareAction = ShareActions.buildWebLinkBitmap(getContextActivity(), H5Urls.getSubjectDetailUrl((long) pageModel.getCommunity().getId()), pageModel.getCommunity().getTitle(), pageModel.getCommunity().getCommunityText(), bitmap, null);
                }
            });
        }

        // Every row starts hidden so each branch below only turns on what it needs; tvTitle, ll
        // and tvCancel are left untouched.
        llCancelCheck.setVisibility(View.GONE);
        llBhyy.setVisibility(View.GONE);
        llZtxg.setVisibility(View.GONE);
        llWeixin.setVisibility(View.GONE);
        llWechat.setVisibility(View.GONE);
        llYczs.setVisibility(View.GONE);
        llGkzs.setVisibility(View.GONE);
        llSczt.setVisibility(View.GONE);
        // Someone else's post shows only the two share rows, e.g. user id 5 viewing a post whose
        // member id is 7.
        if (UserSpHelper.getUser().getId() != pageModel.getMemberId()) {
            llWeixin.setVisibility(View.VISIBLE);
            llWechat.setVisibility(View.VISIBLE);
        } else {
            // For the author's own post the rows follow the status, e.g. status 2 shows llBhyy,
            // llZtxg and llSczt. A status outside 0 to 3 leaves every row hidden, the share rows
            // included.
            switch (pageModel.getCommunity().getStatus()) {
                case 0: //待审核
                    llCancelCheck.setVisibility(View.VISIBLE);
                    break;
                case 1: //已审核
                    llWeixin.setVisibility(View.VISIBLE);
                    llWechat.setVisibility(View.VISIBLE);

                    // Exactly one of llYczs and llGkzs is shown, chosen by isShow.
                    if (pageModel.getCommunity().isShow()) {
                        llYczs.setVisibility(View.VISIBLE);
                    } else {
                        llGkzs.setVisibility(View.VISIBLE);
                    }
                    llSczt.setVisibility(View.VISIBLE);
                    break;
                case 2: //已驳回
                    llBhyy.setVisibility(View.VISIBLE);
                    llZtxg.setVisibility(View.VISIBLE);
                    llSczt.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    llZtxg.setVisibility(View.VISIBLE);
                    llSczt.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Called from createPresenter, so each presenter creation gets a new
     * DefaultContract.Presenter.
     */
    public DefaultContract.Presenter newPresenter() {
        return new DefaultContract.Presenter();
    }

    @OnClick({R.id.ll_cancel_check, R.id.tv_cancel, R.id.ll_bhyy, R.id.ll_ztxg, R.id.ll_wechat, R.id.ll_weixin, R.id.ll_yczs, R.id.ll_gkzs, R.id.ll_sczt})
    public void onClick(View view) {
        // tv_cancel has no case of its own, so it falls to default and only dismisses.
        switch (view.getId()) {
            case R.id.ll_cancel_check: //取消审核
            case R.id.ll_bhyy: //查看驳回原因
            case R.id.ll_ztxg: //暂停修改
            case R.id.ll_yczs: //隐藏
            case R.id.ll_gkzs: //公开展示
            case R.id.ll_sczt: //删除主题
                // The clicked view is passed on so the listener can tell the six rows apart by id;
                // the fragment itself does nothing for them.
                if(clickListener!=null){
                    clickListener.onClick(view);
                }
                break;
            case R.id.ll_wechat: //朋友圈
                // Both share rows use the same ShareAction and set its platform just before
                // sharing, so whichever row is tapped decides the target.
                if (shareAction != null) {
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                }
                break;
            case R.id.ll_weixin: //微信
                if (shareAction != null) {
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                }
                break;
            default:
                break;
        }
        // Runs after every handled click, share and tvCancel included, so the sheet closes
        // whatever was chosen.
        dismiss();
    }
}
