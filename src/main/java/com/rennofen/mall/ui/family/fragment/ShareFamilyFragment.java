/*
 * Shows a bottom action-sheet dialog for sharing a family. newInstance puts the family model into
 * the arguments, and initData reads it back to build the share link. onClick then acts on the
 * tapped row: it shares a web link with a bundled bitmap to the Umeng WEIXIN or WEIXIN_CIRCLE
 * platform, routes to the QR or link page, or cancels. After any click that gets past the
 * double-click check, the dialog dismisses itself.
 */
package com.rennofen.mall.ui.family.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.DefaultContract;
import com.rennofen.mall.model.family.FamilyDetailModel;
import com.rennofen.mall.share.ShareActions;
import com.rennofen.mall.util.RouteNavigator;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareFamilyFragment extends BaseDialogFragment implements DefaultContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_qrcode)
    LinearLayout llQrcode;
    @BindView(R.id.ll_url)
    LinearLayout llUrl;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Set only by initData when a family is present, then reused by both web-link share branches.
     */
    String shareUrl;
    /**
     * Rebuilt on every share click, so no builder state carries over between clicks.
     */
    ShareAction shareAction;
    FamilyDetailModel familyDetail;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The "family" key here must match the key initData reads, or the dialog finds no family.
     */
    public static ShareFamilyFragment newInstance(FamilyDetailModel familyDetail) {
        ShareFamilyFragment fragment = new ShareFamilyFragment();
        fragment.setShowBottom(true);
        Bundle args = new Bundle();
        args.putParcelable("family", familyDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }


    @Override
    public int getLayoutId() {
        return R.layout.frag_share_family;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With no arguments at all, the dialog closes itself straight away instead of showing.
        if (getArguments() == null) {
            dismiss();
            return;
        }
        familyDetail = getArguments().getParcelable("family");
        // A missing family leaves shareUrl unset but keeps the dialog open.
        if (familyDetail == null) {
            return;
        }
        // The link combines the family id with the admin's nick name, so getAdminComposition must
        // be non-null at this point.
        shareUrl = H5Urls.getAijiaUrl(familyDetail.getId(),familyDetail.getAdminComposition().getNickName());
    }

    public DefaultContract.Presenter newPresenter() {
        return new DefaultContract.Presenter();
    }

    @OnClick({R.id.ll_weixin, R.id.ll_wechat, R.id.ll_qrcode, R.id.ll_url, R.id.tv_cancel})
    public void onClick(View view) {
        // Drops rapid repeat taps before the switch runs, in addition to the debouncing listeners
        // set by the binding class.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_weixin:
                // For the chat share, the title and description are separate strings, with a
                // bitmap decoded from a bundled mipmap.
                shareAction = ShareActions.buildWebLinkBitmap(getContextActivity(),
                        shareUrl,
                        "组建我的家",
                        "我在星河商城创建了我的家，加入家庭与我共享家庭特权吧！",
                        ImageUtils.getBitmap(R.mipmap.bg_family_my),
                        null
                    );
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                break;
            case R.id.ll_wechat:
                // For the timeline share, the full sentence goes in the title slot and a single
                // space goes in the description slot.
                shareAction = ShareActions.buildWebLinkBitmap(getContextActivity(),
                        shareUrl,
                        "我在星河商城创建了我的家，加入家庭与我共享家庭特权吧！"," ",
                        ImageUtils.getBitmap(R.mipmap.bg_family_my),
                        null
                );
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                break;
            case R.id.ll_qrcode:
                // Only a route path is passed, so the target page gets no family data from here.
                RouteNavigator.navigate("/family/ShareFamilyQR");
                break;
            case R.id.ll_url:
                RouteNavigator.navigate("/family/ShareFamilyLink");
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
        // Every click that passes the double-click check closes the dialog once its action has
        // started.
        dismiss();
    }

}
