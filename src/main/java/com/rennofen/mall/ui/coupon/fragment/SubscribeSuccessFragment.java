/*
 * A dialog shown after a successful reservation displays a code image and offers two exits.
 * newInstance packs the image url, verify code, ids and type into the arguments and attaches the
 * dismiss listener. initData unpacks them and either loads the url image or draws a QR code from
 * the verify code. Both buttons navigate through ARouter and then dismiss the dialog.
 */
package com.rennofen.mall.ui.coupon.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.util.QRUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.HashMap;
import java.util.Map;

public class SubscribeSuccessFragment extends BaseDialogFragment {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Copied from the arguments in initData; until then all five are null or 0.
     */
    private String urlCode;
    private String verifyCode;
    private int couponId;
    private int ticketId;
    private int type;

    public static SubscribeSuccessFragment newInstance(String urlCode, String verifyCode, int couponId, int ticketId, int type, OnDismissListener onDismissListener) {
        SubscribeSuccessFragment dialog = new SubscribeSuccessFragment();
        Bundle b = new Bundle();
        b.putString("urlCode", urlCode);
        b.putString("verifyCode", verifyCode);
        b.putInt("couponId", couponId);
        b.putInt("ticketId", ticketId);
        b.putInt("type", type);
        dialog.setArguments(b);
        // Applied here, so each dialog gets the outside-cancel flag false and the caller's dismiss
        // listener before it is shown.
        dialog.setOutCancel(false);
        dialog.setOnDismissListener(onDismissListener);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_subscribe_success;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle b = getArguments();
        if (b != null) {
            urlCode = b.getString("urlCode");
            verifyCode = b.getString("verifyCode");
            couponId = b.getInt("couponId");
            ticketId = b.getInt("ticketId");
            type = b.getInt("type");
            // A url image takes priority; when both strings are empty, ivPic keeps whatever the
            // layout sets.
            if (!StringUtils.isEmpty(urlCode)) {
                ImageLoaderUtil.loadImage(urlCode, ivPic);
            } else if (!StringUtils.isEmpty(verifyCode)) {
                // no image url: render the verify code as a QR image locally
                Map<String, String> maps = new HashMap<>();
                // The QR payload is JSON holding the code under "value" plus a codeFlag, e.g.
                // verify code 123 gives an object with value "123" and codeFlag
                // "reservation_ticket".
                maps.put("value", verifyCode);
                maps.put("codeFlag", "reservation_ticket");
                Gson gson = new Gson();
                String json = gson.toJson(maps);
                ivPic.setImageBitmap(getQR(json));
            }

        }
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public int getDialogStyle() {
        return R.style.NormalDialogStyle;
    }

    @OnClick({R.id.btn_main, R.id.btn_service})
    public void onClick(View view) {
        // The main button returns to the main screen; the other opens the ticket order detail with
        // couponId as "id" and the stored type.
        if (view.getId() == R.id.btn_main) {
            ARouter.getInstance().build("/app/MainActivity").navigation();
            dismiss();
        } else if (view.getId() == R.id.btn_service) {
            ARouter.getInstance().build("/coupon/my_pro_ticket_order_detail").withInt("id", couponId).withInt("type", type).navigation();
            dismiss();
        }
    }

    /**
     * Encodes the text as a 250 by 250 QR bitmap; any exception is printed and null is returned,
     * which leaves the image view empty.
     */
    public Bitmap getQR(String uri) {
        Bitmap bitmap = null;
        try {
            bitmap = QRUtils.getInstance().createQRCode(uri, 250, 250);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
