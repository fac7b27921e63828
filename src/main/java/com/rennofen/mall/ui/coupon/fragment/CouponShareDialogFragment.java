/*
 * Shows a coupon card in a full-width dialog at the bottom of the screen and shares it to the
 * WEIXIN or WEIXIN_CIRCLE platform. newInstance stores the ShareAction and one coupon entity in
 * fields. initView fills the card from whichever entity was given, checking the project coupon
 * first. A tap on a share row first asks for storage permission. Only after the grant does it
 * choose the platform, set isShare and call share. When the dialog starts again after the share
 * screen, onStart sees isShare and dismisses the dialog.
 */
package com.rennofen.mall.ui.coupon.fragment;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.model.coupon.CouponCashEntity;
import com.rennofen.mall.model.coupon.MyProjectCouponEntity;
import com.rennofen.mall.share.ShareActions;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;

public class CouponShareDialogFragment extends BaseDialogFragment {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_coupon_type)
    TextView tvCouponType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_user_area)
    TextView tvUserArea;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Set just before share() is called and read by the next onStart, which closes the dialog and
     * resets the flag.
     */
    private boolean isShare;

    /**
     * Held only in a field, not in arguments, so it is null if the system recreates the fragment;
     * onViewClicked checks for that.
     */
    private ShareAction action;
    /**
     * Records whether the latest permission request was granted.
     */
    private boolean permissions = false;
    /**
     * Only one of this field and mCouponCashEntity is set, depending on which newInstance was
     * used.
     */
    private MyProjectCouponEntity mProTicketEntity;
    private CouponCashEntity mCouponCashEntity;

    public static CouponShareDialogFragment newInstance(ShareAction action, MyProjectCouponEntity mProTicketEntity) {
        CouponShareDialogFragment fragment = new CouponShareDialogFragment();
        fragment.action = action;
        fragment.mProTicketEntity = mProTicketEntity;
        return fragment;
    }

    public static CouponShareDialogFragment newInstance(ShareAction action, CouponCashEntity mCouponCashEntity) {
        CouponShareDialogFragment fragment = new CouponShareDialogFragment();
        fragment.action = action;
        fragment.mCouponCashEntity = mCouponCashEntity;
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window layout is applied on every start: it is anchored at the bottom, fills the full
        // width and wraps its content in height.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.shape_video_dialog);
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                WindowManager windowManager = getActivity().getWindowManager();
                if (windowManager != null) {
                    windowManager.getDefaultDisplay().getMetrics(dm);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                    wm.getDefaultDisplay().getSize(new Point());
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(lp);
                }
            }
        }
        // Reaching this with isShare set means the user has come back from the share screen, so
        // the dialog closes.
        if (isShare) {
            dismiss();
            isShare = false;
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Each initView overwrites ShareActions.dialog, so it always holds the share dialog
        // created most recently.
        ShareActions.dialog = this;
        tvTag.setTextColor(getResources().getColor(R.color.color_FF7B0F));
        tvMoney.setTextColor(getResources().getColor(R.color.color_FF7B0F));
        tvCouponType.setTextColor(getResources().getColor(R.color.color_FF7B0F));
        tvUserArea.setVisibility(View.VISIBLE);
        if (mProTicketEntity != null) {
            // 设置优惠券面额
            tvMoney.setText(String.valueOf((int) mProTicketEntity.getTypeMoney()));
            tvName.setText(mProTicketEntity.getTypeName());
            // A ticketType of 3 gets the store wording with the store name filled in; any other
            // value gets the platform wording.
            if (mProTicketEntity.getTicketType() == 3) {
                tvCouponType.setText(getResourceString(R.string.project_store));
                tvRemark.setText(String.format(getString(R.string.tv_brand_store), mProTicketEntity.getStoreName()));
            } else {
                tvCouponType.setText(getResourceString(R.string.project_platform));
                tvRemark.setText(getString(R.string.tv_all_beauty_store));
            }
            // 设置优惠券有效期
            if (StringUtils.isEmpty(mProTicketEntity.getStartTime()) || StringUtils.isEmpty(mProTicketEntity.getEndTime())) {
                if (mProTicketEntity.getValidDay() == 0) {
                    tvTime.setText(getResourceString(R.string.long_effective));
                } else {
                    tvTime.setText(StringUtils.getString(R.string.coupon_user_v, mProTicketEntity.getValidDay()));
                }
            } else {
                tvTime.setText(mProTicketEntity.getStartTime() + "至" + mProTicketEntity.getEndTime());
            }
        } else if (mCouponCashEntity != null) {
            // 设置优惠券面额
            tvMoney.setText(String.valueOf((int) mCouponCashEntity.getCouponWorth()));
            tvName.setText(mCouponCashEntity.getCouponName());
            tvCouponType.setText(getResourceString(R.string.my_coupon_cash));
            tvRemark.setText(getString(R.string.cash_coupon_hint));
            // 设置优惠券有效期
            if (StringUtils.isEmpty(mCouponCashEntity.getStartTime()) || StringUtils.isEmpty(mCouponCashEntity.getEndTime())) {
                if (mCouponCashEntity.getDay() == 0) {
                    tvTime.setText(getString(R.string.long_effective));
                } else {
                    tvTime.setText(StringUtils.getString(R.string.coupon_user_v, mCouponCashEntity.getDay()));
                }
            } else {
                // Both dates are parsed with TimeUtils' default pattern, reformatted as
                // year.month.day and joined by "--".
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                tvTime.setText(String.format("%s--%s", TimeUtils.date2String(TimeUtils.string2Date(mCouponCashEntity.getStartTime()), sdf), TimeUtils.date2String(TimeUtils.string2Date(mCouponCashEntity.getEndTime()), sdf)));
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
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
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @OnClick({R.id.iv_close, R.id.ll_weixin, R.id.ll_wechat})
    public void onViewClicked(View view) {
        // A second guard on top of the binding's debouncing: a repeat tap on the same id within
        // ClickUtils' interval is dropped.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        // The click is handled once the grant arrives through the permission callback; the close
        // button is not gated, and without a share action, as after recreation, a tap only closes.
        if (view.getId() == R.id.iv_close || action == null) {
            dismiss();
            return;
        }
        requestPermissions(view);
    }

    /**
     * Runs only after permission is granted. ll_weixin shares to WEIXIN, ll_wechat to
     * WEIXIN_CIRCLE, and any other id does nothing. isShare is set before share() so that onStart
     * can close the dialog when the user comes back.
     */
    private void onPermittedClick(View view) {
        switch (view.getId()) {
            case R.id.ll_weixin:
                isShare = true;
                action.setPlatform(SHARE_MEDIA.WEIXIN).share();
                break;
            case R.id.ll_wechat:
                isShare = true;
                action.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                break;
        }
    }

    /**
     * Asks for storage read and write access and handles the click once it is granted.
     */
    private void requestPermissions(final View view) {
        // request emits a single Boolean, which is true only if both storage permissions are
        // granted. If either is refused, nothing is shared and the dialog stays open.
        new RxPermissions(getContextActivity())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            permissions = true;
                            onPermittedClick(view);
                        } else {
                            permissions = false;
                        }
                    }
                });
    }
}
