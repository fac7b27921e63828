/*
 * Shows a share sheet pinned to the bottom of the screen. It offers four social platforms, an
 * optional QR-code entry, copy-URL and close. The factories fill the share action, URL and title
 * fields directly, while the sheet title and QR flag travel through arguments that initView reads.
 * A tap goes through onClick, which filters repeat taps and then either closes the sheet or asks
 * for storage permission. Once permission is granted, onPermittedClick shares, posts a QR event or
 * copies the URL, and then dismisses. A TAG_SHARE_SUCCESS event on RxBus also closes the sheet.
 */
package com.rennofen.mall.share.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.share.ShareActions;
import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

public class ShareGeneralFragment extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    ImageView       ivClose;
    @BindView(R.id.ll_weixin)
    LinearLayout    ll_weixin;
    @BindView(R.id.ll_qq)
    LinearLayout    ll_qq;
    @BindView(R.id.ll_weibo)
    LinearLayout    ll_weibo;
    @BindView(R.id.ll_wechat)
    LinearLayout    ll_wechat;
    @BindView(R.id.ll_qrcode)
    LinearLayout    ll_qrcode;
    @BindView(R.id.ll_url)
    LinearLayout    ll_url;
    @BindView(R.id.tv_title)
    TextView        tv_title;
    /**
     * Null until a factory sets it. In newInstanceLoadingImage it is set only later by the Glide
     * callback, so onPermittedClick must tolerate null.
     */
    private   ShareAction shareAction;
    private   String      shareTitle;
    private   String      shareUrl;

    /**
     * Set only from the isShareQRCode argument, so the QR entry stays hidden for every factory
     * except newInstanceWithTitle.
     */
    private boolean showQrCode;

    /**
     * No arguments are set, so the title stays "" and the QR entry is hidden. shareUrl stays null
     * for copy-URL.
     */
    public static ShareGeneralFragment newInstance(ShareAction shareAction) {
        ShareGeneralFragment fragment = new ShareGeneralFragment();
        fragment.shareAction = shareAction;
        return fragment;
    }

    /**
     * The two bundle keys here must match the keys read in initView.
     */
    public static ShareGeneralFragment newInstanceWithTitle(ShareAction shareAction, String title, boolean isShareQRCode) {
        ShareGeneralFragment fragment = new ShareGeneralFragment();
        fragment.shareAction = shareAction;
        Bundle bundle = new Bundle();
        bundle.putString("shareBoxTitle", title);
        bundle.putBoolean("isShareQRCode", isShareQRCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns before the image has loaded. If the load never succeeds, shareAction stays null, and
     * platform taps do nothing while copy-URL still works.
     */
    public static ShareGeneralFragment newInstanceLoadingImage(final Activity activity, final String url, final String title,
                                                               final String description, String imageUrl, final UMShareListener listener) {
        final ShareGeneralFragment fragment = new ShareGeneralFragment();
        fragment.shareUrl = url;
        Glide.with(activity).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                fragment.shareAction = ShareActions.buildWebLinkBitmap(activity, url, title, description, resource, listener);
            }
        });
        return fragment;
    }

    /**
     * Unlike newInstanceLoadingImage, the bitmap is already available, so the action is built at
     * once.
     */
    public static ShareGeneralFragment newInstanceWithBitmap(Activity activity, String url, String title, String description, Bitmap bitmap, UMShareListener listener) {
        ShareGeneralFragment fragment = new ShareGeneralFragment();
        fragment.shareAction = ShareActions.buildWebLinkBitmap(activity, url, title, description, bitmap, listener);
        fragment.shareUrl = url;
        return fragment;
    }

    public static ShareGeneralFragment newInstanceWithoutImage(Activity activity, String url, String title, String description, UMShareListener listener) {
        ShareGeneralFragment fragment = new ShareGeneralFragment();
        fragment.shareAction = ShareActions.buildWebLink(activity, url, title, description, listener);
        fragment.shareUrl = url;
        return fragment;
    }

    /**
     * "Copy URL" copies the url of the factories that take one; newInstance and
     * newInstanceWithTitle have none to copy.
     */
    public static ShareGeneralFragment newInstanceWithTexts(ShareAction shareAction, String shareTitle, String shareUrl) {
        ShareGeneralFragment fragment = new ShareGeneralFragment();
        fragment.shareAction = shareAction;
        fragment.shareTitle = shareTitle;
        fragment.shareUrl = shareUrl;
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawableResource(R.drawable.shape_video_dialog);
            DisplayMetrics dm = new DisplayMetrics();
            // When detached, the themed background is still applied but the window keeps its
            // default size and position.
            if (getActivity() == null) return;
            WindowManager windowManager = getActivity().getWindowManager();
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getMetrics(dm);
                // Anchors the window to the bottom edge at full width, with height wrapping the
                // content, to get an action-sheet layout.
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                WindowManager wmm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                Point point = new Point();
                wmm.getDefaultDisplay().getSize(point);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(lp);

            }
        }
    }

    private String shareBoxTitle = "";

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Only newInstanceWithTitle sets arguments. With any other factory, shareBoxTitle
            // keeps its "" default and showQrCode stays false.
            shareBoxTitle = arguments.getString("shareBoxTitle");
            showQrCode = arguments.getBoolean("isShareQRCode");
        }

        tv_title.setText(shareBoxTitle);
        ll_qrcode.setVisibility(showQrCode ? View.VISIBLE : View.GONE);

        // Overwrites the static ShareActions.dialog field with this instance, so the most recently
        // initialised sheet is the one stored there.
        ShareActions.dialog = this;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (shareTitle != null && shareTitle.equals("")) {
        }
        if (shareUrl != null && shareUrl.equals("")) {
        }
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter<>();
    }

    @OnClick({R.id.ll_weixin, R.id.ll_qq, R.id.ll_weibo, R.id.ll_wechat, R.id.ll_qrcode, R.id.ll_url, R.id.iv_close})
    public void onClick(View view) {
        // Taps on the same view id that come too quickly are dropped here before any permission
        // request starts. This is on top of the debouncing listener set up by the binding.
        if (ClickUtils.isFastDoubleClick(view.getId())) return;
        // The close button skips this check, so closing works whether or not permission is
        // granted. Other taps are handled once permission is granted.
        if (view.getId() == R.id.iv_close) dismiss();
        else requestStoragePermission(view);
    }

    private void onPermittedClick(View view) {
        // Nothing to share yet, for example while the Glide factory is still loading, so a
        // platform tap leaves the dialog open. Copying the URL needs no share action.
        if (shareAction == null && view.getId() != R.id.ll_url) return;
        // ll_weixin shares to WEIXIN, while ll_wechat shares to WEIXIN_CIRCLE. setPlatform changes
        // the one shared action before each share.
        switch (view.getId()) {
            case R.id.ll_weixin:
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                break;
            case R.id.ll_qq:
                shareAction.setPlatform(SHARE_MEDIA.QQ).share();
                break;
            case R.id.ll_weibo:
                shareAction.setPlatform(SHARE_MEDIA.SINA).share();
                break;
            case R.id.ll_wechat:
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                break;
            case R.id.ll_qrcode:
                // The QR option does not share anything itself. It posts an empty string under
                // TAG_QRCODE_SHARE for a subscriber to handle, and the sheet then closes.
                RxBus.get().post("TAG_QRCODE_SHARE", "");
                break;
            case R.id.ll_url:
                //复制URL
                if (copyToClipboard(shareUrl)) {
                    showToast(getString(R.string.copy_url_success));
                } else {
                    showToast(getString(R.string.copy_url_error));
                }
                break;
        }
        // Reached for every handled id.
        dismiss();
    }

    /**
     * 复制内容到剪切板
     */
    private boolean copyToClipboard(String copyStr) {
        // Any exception, such as a null getActivity() after the fragment is detached, makes this
        // return false, so the caller shows the error toast instead of crashing.
        try {
            ClipboardManager clip = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData cliData = ClipData.newPlainText("Label", copyStr);
            clip.setPrimaryClip(cliData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Subscribe(tags = {@Tag("TAG_SHARE_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void onDismissDialog(Boolean state) {
        dismiss();
    }

    /**
     * Holds the last result from RxPermissions and starts false. The tap is handled when the
     * result arrives: at once when both permissions are already granted, otherwise once the user
     * grants them.
     */
    boolean        storagePermitted = false;
    // 分享之前先申请权限
    private void requestStoragePermission(final View view) {
        // RxPermissions emits true only if both permissions are granted. If either is denied, the
        // tap is dropped and the sheet stays open.
        RxPermissions permissions = new RxPermissions(getActivity());
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        storagePermitted = granted;
                        if (granted) {
                            onPermittedClick(view);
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
        return R.layout.fragment_share_general;
    }
}
