/*
 * Customer-service bottom dialog. It reads two URLs from its arguments, shows the service image, a
 * styled phone line and an underlined help link. The save button requests storage permissions,
 * then Glide loads serviceUrl as a bitmap, and saveBitmap writes it as a JPEG into a gallery
 * folder on external storage and broadcasts a media scan. The phone text opens the dialer, the
 * link opens a help page in BrowserActivity, and the close icon dismisses.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.ui.BrowserActivity;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CustomerServicelFragment extends BaseDialogFragment {

    @BindView(R.id.avatarUrl)
    CircleImageView avatarUrl;
    @BindView(R.id.iv_Customer_service)
    ImageView iv_Customer_service;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_link)
    TextView tvLink;

    String headUrl;
    String serviceUrl;

    /**
     * Both URLs travel in the arguments Bundle so initData can read them after the fragment is
     * recreated.
     */
    public static CustomerServicelFragment newInstance(String headUrl, String serviceUrl) {
        CustomerServicelFragment personalCentreFragment = new CustomerServicelFragment();
        Bundle bundle = new Bundle();
        bundle.putString("headUrl", headUrl);
        bundle.putString("serviceUrl", serviceUrl);
        personalCentreFragment.setArguments(bundle);
        return personalCentreFragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments nothing is loaded and serviceUrl stays null, which the save path later
        // loads.
        if (arguments == null) return;
        headUrl = arguments.getString("headUrl");
        serviceUrl = arguments.getString("serviceUrl");
        ImageLoaderUtil.loadImage(serviceUrl, iv_Customer_service, R.mipmap.custom_service);
        // Builds two spans on tvPhone: a dark grey label followed by the number, underlined in
        // orange.
        SpanUtils.with(tvPhone).append("客服电话：").setForegroundColor(Color.parseColor("#333333"))
                .append("400-1234567").setUnderline().setForegroundColor(Color.parseColor("#EB8715")).create();

        tvLink.setText(ViewUtils.underlineSpan("查看优选商城客服联系流程"));
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @OnClick({R.id.btn_service, R.id.tv_phone, R.id.iv_close, R.id.tv_link})
    public void onClick(View v) {
        // Repeated fast clicks on the same id are dropped here, on top of the debouncing listener
        // installed by the binding.
        if (ClickUtils.isFastDoubleClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.btn_service:
                downloadServiceImage();
                break;
            case R.id.tv_phone:
                PhoneUtils.dial("400-1234567");
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_link:
                BrowserActivity.openUrl(getContextActivity(), "https://help.example/answer.html?id=106&appSystem=110");
                break;
        }
    }

    /**
     * 保存图片
     */
    public void saveBitmap(Bitmap bitmap) {
        // Saves into a "gallery" folder at the external storage root; mkdir creates only that last
        // level and its result is not checked.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "gallery";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        // Naming by current milliseconds gives each save its own file unless two saves fall in the
        // same millisecond.
        File imgFilePath = new File(file, System.currentTimeMillis() + ".jpg");
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imgFilePath));
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            // Reached only when compress, flush and close raise no IOException; on failure the
            // stack trace is printed and neither the toast nor the scan broadcast happens.
            showToast(getString(R.string.imgload_success));
            //刷新相册
            Uri uri = Uri.fromFile(imgFilePath);
            // The scan broadcast asks the media scanner to index the new file so gallery apps can
            // list it.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            getActivity().sendBroadcast(intent);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void downloadServiceImage() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // RxPermissions emits true only when every requested permission is granted.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // Loads serviceUrl as set in initData; the bitmap is saved when Glide
                            // delivers it, unless the dialog has been closed by then.
                            Glide.with(getActivity()).asBitmap().load(serviceUrl).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (!isAdded()) return;
                                    saveBitmap(resource);
                                }
                            });
                        } else {
                            // Any denied permission shows a toast and skips the download.
                            showToast(StringUtils.getString(R.string.permissions_toast));
                        }
                    }
                });
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_service;
    }
}
