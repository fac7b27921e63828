/*
 * Shows a gift beauty coupon in a bottom-sheet dialog and lets the user share it to WeChat chat or
 * Moments through a share action supplied by the caller. newInstance stores the share action and
 * coupon on the instance. initView copies the coupon into the views and registers the dialog in
 * ShareActions.dialog. A share click first requests storage access through RxPermissions, and only
 * a grant reaches onPermittedClick, which sets pendingDismiss and starts the share. The next
 * onStart sees that flag and closes the dialog.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.Manifest;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.rennofen.mall.share.ShareActions;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

public class GiftBeautyCouponDialogFragment extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_coupon_type)
    TextView tvCouponType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Both of these are plain fields, not arguments, so they are null if the framework recreates
     * the fragment. initView then skips filling the views, and a share click closes the dialog.
     */
    private BeautyCouponModel.ContentBean couponContent;
    private ShareAction shareAction;
    /**
     * Set just before a share starts and cleared by onStart. The dialog is therefore not closed
     * from the click itself but the next time the fragment starts.
     */
    private boolean pendingDismiss;
    private boolean storagePermissionGranted = false;

    /**
     * No Bundle is set, so the coupon and share action live only on this instance.
     */
    public static GiftBeautyCouponDialogFragment newInstance(ShareAction action, BeautyCouponModel.ContentBean beauty) {
        GiftBeautyCouponDialogFragment dialog = new GiftBeautyCouponDialogFragment();
        dialog.shareAction = action;
        dialog.couponContent = beauty;
        return dialog;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gift_beauty_coupon;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is used without a null check, so this relies on the fragment being shown as
        // a dialog.
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawableResource(R.drawable.shape_video_dialog);
            DisplayMetrics dm = new DisplayMetrics();
            if (null != getActivity()) {
                WindowManager m = getActivity().getWindowManager();
                if (null != m) {
                    m.getDefaultDisplay().getMetrics(dm);
                    // Anchors the window to the bottom of the screen, spanning the full width with
                    // a height that wraps its content.
                    WindowManager.LayoutParams p = dialogWindow.getAttributes();
                    p.gravity = Gravity.BOTTOM;
                    p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    Point point = new Point();
                    WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                    windowManager.getDefaultDisplay().getSize(point);
                    p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    dialogWindow.setAttributes(p);
                }
            }
        }
        // Runs after the window setup, so a start that follows a share closes the dialog once.
        // Clearing the flag keeps later starts from closing it again.
        if (pendingDismiss) {
            dismiss();
            pendingDismiss = false;
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Stores this instance in a static field of ShareActions on every initView, so the field
        // always points at the dialog whose views were built most recently.
        ShareActions.dialog = this;
        if (couponContent != null) {
            // Concatenating with "" passes a String, so setText never treats a numeric amount as a
            // string resource id.
            tvMoney.setText(couponContent.getTicketMoney() + "");
            tvName.setText(couponContent.getServiceName());
            // A positive brand id marks a brand coupon: the remark names the brand, and the tag,
            // amount and type text switch to the brand colour resource. A zero or negative id is
            // shown as a universal coupon with the layout's default colours.
            if (couponContent.getBrandId() > 0) {
                tvCouponType.setText(R.string.brand_coupon);
                tvRemark.setText(String.format(getString(R.string.tv_brand_store), couponContent.getBrandName()));
                tvTag.setTextColor(getResources().getColor(R.color.color_FF7B0F));
                tvMoney.setTextColor(getResources().getColor(R.color.color_FF7B0F));
                tvCouponType.setTextColor(getResources().getColor(R.color.color_FF7B0F));
            } else {
                tvCouponType.setText(R.string.universal_coupon);
                tvRemark.setText(getString(R.string.tv_all_beauty_store));
            }
            // The validity line is filled only when both times are non-empty; otherwise tvTime
            // keeps the text from the layout. Each time is cut at its first space and only the
            // first part is kept, e.g. start "A B" and end "C D" give "A至C".
            if (!StringUtils.isEmpty(couponContent.getStartTime()) && !StringUtils.isEmpty(couponContent.getEndTime())) {
                String[] startTimes = couponContent.getStartTime().split(" ");
                String[] endTimes = couponContent.getEndTime().split(" ");
                if (startTimes != null && startTimes.length > 0 && endTimes != null && endTimes.length > 0) {
                    tvTime.setText(startTimes[0] + "至" + endTimes[0]);
                } else {
                    tvTime.setText(getString(R.string.long_effective));
                }
            }
        }
    }

    @Override
    public MvpPresenter createPresenter() {
        // A plain BasePresenter is enough, since nothing in this dialog calls its presenter.
        return new BasePresenter<>();
    }

    @OnClick({R.id.iv_close, R.id.ll_weixin, R.id.ll_wechat})
    public void onViewClicked(View view) {
        // ClickUtils.isFastDoubleClick is used here to drop repeated clicks on the same view id.
        if (ClickUtils.isFastDoubleClick(view.getId())) return;
        // Closing needs no storage permission, and without a share action, as after recreation,
        // the dialog can only close.
        if (view.getId() == R.id.iv_close || shareAction == null) dismiss();
        else checkStoragePermission(view);
    }

    /**
     * Only the two share rows are handled here: ll_wechat shares to WEIXIN_CIRCLE and ll_weixin to
     * WEIXIN. Any other id does nothing. The flag is set before share() so it is already in place
     * when the fragment next starts.
     */
    private void onPermittedClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:
                pendingDismiss = true;
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                break;
            case R.id.ll_weixin:
                pendingDismiss = true;
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                break;
        }
    }

    /**
     * The click is handled from the permission callback once access has been granted, so the
     * first click acts as soon as the user allows it.
     */
    private void checkStoragePermission(final View view) {
        // Both storage permissions are requested together, and RxPermissions emits true only if
        // all of them are granted. A denial just records false, which leaves the dialog open with
        // nothing shared.
        new RxPermissions(getActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        storagePermissionGranted = granted;
                        if (granted) {
                            onPermittedClick(view);
                        }
                    }
                });
    }

}
