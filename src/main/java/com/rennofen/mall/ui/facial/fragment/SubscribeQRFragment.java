/*
 * Shows a dialog with a QR-code image and a formatted verification number for a subscription.
 * newInstance puts the code and the image URL into the arguments. initData reads them, loads the
 * image with a placeholder drawable and fills in the number text. No presenter logic is needed, so
 * a plain BasePresenter is used, and the close icon only dismisses.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class SubscribeQRFragment extends BaseDialogFragment {
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_subscribeno)
    TextView tvSubscribeno;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Both are filled from the arguments in initData; either stays null if its key is missing.
     */
    String verificationCode;
    String urlCode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subscribe_qr;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }
    public static SubscribeQRFragment newInstance(String verificationCode,String  urlCode) {
        SubscribeQRFragment dialogFragment = new SubscribeQRFragment();
        Bundle bundle = new Bundle();
        bundle.putString("verificationCode", verificationCode);
        bundle.putString("urlCode", urlCode);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // With no arguments there is nothing to display, so the dialog closes.
        if (bundle == null) {
            dismiss();
            return;
        }
        verificationCode = bundle.getString("verificationCode");
        urlCode = bundle.getString("urlCode");
        // The placeholder drawable shows while the image at urlCode loads.
        ImageLoaderUtil.loadImage(urlCode, ivQrcode, R.drawable.default_loading);
        // subscribe_no is a format string whose slot receives the verification code.
        tvSubscribeno.setText(getString(R.string.subscribe_no,verificationCode));
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        dismiss();
    }
}
