/*
 * Shows a dialog with the signed-in user's name, avatar and a QR code built from the content
 * string passed to newInstance, plus buttons that share or save the card. initView reads
 * everything from the arguments and UserSpHelper. The MVP load and display callbacks are empty, so
 * no request runs. Each share or save button hands the presenter the delete icon and the scroll
 * view along with its own mode number.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.InviteAMGuestQRCodeContract;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.share.ShareActions;
import com.rennofen.mall.util.QRUtils;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InviteAMGuestQRCodeFragment extends BaseDialogFragment<InviteAMGuestQRCodeContract.View, InviteAMGuestQRCodeContract.Presenter> implements InviteAMGuestQRCodeContract.View {


    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.civ_menberUrl)
    CircleImageView civMenberUrl;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.ll_save_picture)
    LinearLayout llSavePicture;
    @BindView(R.id.ll_share_way)
    LinearLayout llShareWay;
    @BindView(R.id.rl_qrcode)
    RelativeLayout rlQrcode;
    /**
     * QR payload from the arguments; stays null when there are no arguments, and showQrCode then
     * only shows a toast.
     */
    private String content;

    public static InviteAMGuestQRCodeFragment newInstance(String content) {
        InviteAMGuestQRCodeFragment fragment = new InviteAMGuestQRCodeFragment();
        fragment.setOutCancel(false);
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showContent(boolean pullToRefresh, List<GiftPackageListModel> data) {
        showGiftList(pullToRefresh, data);
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (null != bundle) {
            content = bundle.getString("content");
        }
        // Name and avatar come from the user stored by UserSpHelper, not from the arguments; the
        // avatar falls back to default_head.
        tvName.setText(UserSpHelper.getUser().getNikeName());
        ImageLoaderUtil.loadImageWithPlaceholder(UserSpHelper.getUser().getAvatarUrl(), civMenberUrl, R.mipmap.default_head);
        showQrCode(content);
        // Publishes this dialog through the static ShareActions.dialog field for code outside this
        // class.
        ShareActions.dialog=this;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }


    @Override
    public InviteAMGuestQRCodeContract.Presenter createPresenter() {
        return new InviteAMGuestQRCodeContract.Presenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    /**
     * Receives showContent's data but does nothing with it.
     */
    public void showGiftList(boolean pullToRefresh, List<GiftPackageListModel> data) {
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {

    }


    @Override
    public void loadData(boolean pullToRefresh) {

    }


    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite_amguest_qrcode;
    }


    /**
     * Empty or null content only raises a toast that the QR address must not be empty, and the
     * image stays unset. Otherwise a 250 by 250 bitmap is generated; any exception is printed and
     * the view keeps its previous image.
     */
    public void showQrCode(String qrContent) {
        if (StringUtils.isEmpty(qrContent)) {
            showToast("二维码地址不能为空");
            return;
        }
        try {
            Bitmap bitmap = QRUtils.getInstance().createQRCodeBitmap(qrContent, 250, 250);
            ivQrcode.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The three share buttons pass modes 2, 3 and 1 and leave the dialog open. Saving passes 0 and
     * dismisses right after the call returns, and iv_delete only closes. ivDelete and nsv go to
     * the presenter with every mode.
     */
    @OnClick({R.id.ll_wechat, R.id.ll_qq, R.id.ll_weixin, R.id.ll_save_picture, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:
                getPresenter().savePic(ivDelete, nsv, 2);
                break;
            case R.id.ll_qq:
                getPresenter().savePic(ivDelete, nsv, 3);
                break;
            case R.id.ll_weixin:
                getPresenter().savePic(ivDelete, nsv, 1);
                break;
            case R.id.ll_save_picture:
                getPresenter().savePic(ivDelete, nsv, 0);
                dismiss();
                break;
            case R.id.iv_delete:
                dismiss();
                break;
        }
    }
}
