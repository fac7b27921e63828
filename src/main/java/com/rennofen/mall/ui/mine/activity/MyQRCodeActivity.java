/*
 * Shows the member's avatar, nickname and a QR code drawn from the MyInfoModel passed in the
 * launching intent. initView finds the four views and sets the title. initData then fills them, so
 * it relies on initView having run first. The avatar is loaded as a circle, and the QR address is
 * encoded to a bitmap through QRUtils.
 */
package com.rennofen.mall.ui.mine.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.MyQRCodeContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.mine.MyInfoModel;
import com.rennofen.mall.util.QRUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * description：我的二维码. Shows the member's avatar, nickname and the code of the member's QR address.
 */
public class MyQRCodeActivity extends BaseTopActivity<MyQRCodeContract.View, MyQRCodeContract.Presenter>
        implements MyQRCodeContract.View {

    /**
     * Found by id in initView and null until then.
     */
    CommonTitleBar titlebar;
    ImageView iv_head;
    TextView tv_nikeName;
    ImageView iv_qrcode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_qrcode;
    }

    @NonNull
    @Override
    public MyQRCodeContract.Presenter createPresenter() {
        return new MyQRCodeContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        iv_head = (ImageView) findViewById(R.id.iv_head);
        tv_nikeName = (TextView) findViewById(R.id.tv_nikeName);
        iv_qrcode = (ImageView) findViewById(R.id.iv_qrcode);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("我的二维码");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // If the extra is absent, the method returns before touching any view, so the screen keeps
        // its layout defaults.
        MyInfoModel info = (MyInfoModel) getIntent().getSerializableExtra("MyInfoModel");
        if (info == null) {
            return;
        }
        ImageLoaderUtil.loadCircleImage(info.getAvatarUrl(), iv_head);
        tv_nikeName.setText(info.getNikeName());
        // No address means no code to draw; the image keeps its layout picture.
        if (!TextUtils.isEmpty(info.getQrcodeAddressUrl())) {
            try {
                // The code is drawn at 250 by 250, the two numbers being the width and height
                // handed to createQRCode.
                Bitmap bitmap = QRUtils.getInstance().createQRCode(info.getQrcodeAddressUrl(), 250, 250);
                iv_qrcode.setImageBitmap(bitmap);
            } catch (Exception e) {
                // A code that cannot be encoded leaves the layout picture in place.
            }
        }
    }
}
