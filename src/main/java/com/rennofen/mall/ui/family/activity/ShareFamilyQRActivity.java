/*
 * Shows the family admin's avatar and nickname, the member count, and a QR code with a logo in its
 * centre. The load flow matches the link screen: initData asks the presenter for the details, and
 * the showFamily callback reads the presenter's model to fill the views. showFamily then calls
 * showQrCode, which reads the model again. For that reason showQrCode assumes a non-null model and
 * a non-null admin composition and should only be reached after the null check.
 */
package com.rennofen.mall.ui.family.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.family.ShareFamilyContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.util.QRUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * @Description: 分享家庭二维码
 */
@Route(path= "/family/ShareFamilyQR")
public class ShareFamilyQRActivity extends BaseTopActivity<ShareFamilyContract.View, ShareFamilyContract.Presenter>
        implements  ShareFamilyContract.View{

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.iv_yq1)
    ImageView ivYq1;
    @BindView(R.id.iv_yq2)
    ImageView ivYq2;
    @BindView(R.id.iv_yq3)
    ImageView ivYq3;

    @NonNull
    @Override
    public ShareFamilyContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getPresenter().getFamilyDetail();
    }

    @NonNull
    public ShareFamilyContract.Presenter newPresenter() {
        return new ShareFamilyContract.Presenter();
    }

    @Override
    public void showFamily() {
        // Returns before any view is touched when no model is held; showQrCode depends on this
        // check having passed.
        if(getPresenter().getFamilyDetailModel()==null){return;}
        // The corner radius is 2dp converted to pixels for the current screen density, and
        // default_head is the fallback image passed to the loader.
        ImageLoaderUtil.loadCornerImage(getPresenter().getFamilyDetailModel().getAdminComposition().getAvatalUrl(), ivPic, SizeUtils.dp2px(2.0f), R.mipmap.default_head);
        tvName.setText(getPresenter().getFamilyDetailModel().getAdminComposition().getNickName());
        // Appends the "人" suffix to the count, so a count of 3 displays as "3人".
        tvNum.setText(getPresenter().getFamilyDetailModel().getCompositionCount()+"人");
        showQrCode();
    }

    /**
     * Builds the share URL from the family id and the admin nickname, then renders it as a 250 by
     * 250 QR bitmap with the family_shae_logo image embedded.
     */
    public void showQrCode(){
        String content = H5Urls.getAijiaUrl(getPresenter().getFamilyDetailModel().getId(),
                getPresenter().getFamilyDetailModel().getAdminComposition().getNickName());
        // TextUtils.isEmpty treats both null and "" as empty; in either case a toast is shown and
        // ivQrcode keeps its current image.
        if(TextUtils.isEmpty(content)){
            showToast(getResourceString(R.string.qrcode_no_empty));
        }else{
            try {
                Bitmap logoBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.family_shae_logo);
                Bitmap bitmap = QRUtils.getInstance().createQRCodeWithLogo(content, 250, 250, logoBmp);
                ivQrcode.setImageBitmap(bitmap);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_family_share_qr;
    }
}
