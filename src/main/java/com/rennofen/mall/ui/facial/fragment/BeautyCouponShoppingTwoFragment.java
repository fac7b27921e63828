/*
 * Shows a dialog offering either a beauty service ticket or a discount coupon, both read from one
 * VolumeDetailsModel, and routes the user to a claim screen or a detail screen. newInstance packs
 * the model and an order number into the fragment arguments and calls setOutCancel(false).
 * initData reads the arguments back and chooses the service-ticket layout when
 * getUserProjectTicket() is non-null, otherwise the coupon layout, then fills the bound views.
 * onClick repeats the same ticket-or-coupon test to pick the route. The volumeDetails and
 * platformOrderNo fields are set in initData and read in onClick, so the click routes depend on
 * initData having stored them first.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.model.cart.VolumeDetailsModel;
import com.rennofen.mall.util.DateUtils;
import com.bumptech.glide.Glide;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

/**
 * 功能：服务卷和优惠卷领取弹窗
 */
public class BeautyCouponShoppingTwoFragment extends BaseDialogFragment {
    /**
     * Filled from the "model" argument in initData. onClick reads it again to decide between the
     * ticket route and the coupon route and to take the ids it sends.
     */
    private VolumeDetailsModel volumeDetails;
    /**
     * Sent only on the cash coupon claim route as "orderNo". The service-ticket route sends the
     * ticket's own order number instead.
     */
    private String platformOrderNo;//订单号

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_txt)
    TextView tvTxt;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_shop_tip)
    TextView tvShopTip;
    @BindView(R.id.tv_moery)
    TextView tvMoery;
    @BindView(R.id.tv_moery_two)
    TextView tvMoeryTwo;

    @BindView(R.id.tv_moery_allowance)
    TextView tvMeryAllowance;//优惠金额
    @BindView(R.id.tv_tip_allowance)
    TextView tvTipAllowance;//使用门槛
    @BindView(R.id.rl_allowance)
    RelativeLayout rlAllowance;//优惠布局

    /**
     * The keys "model" and "platformOrderNo" must match the keys initData reads. The model is
     * stored as a Serializable, so VolumeDetailsModel has to stay serializable.
     */
    public static BeautyCouponShoppingTwoFragment newInstance(VolumeDetailsModel volumeDetails, String platformOrderNo) {
        BeautyCouponShoppingTwoFragment fragment = new BeautyCouponShoppingTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", volumeDetails);
        bundle.putString("platformOrderNo", platformOrderNo);
        fragment.setArguments(bundle);
        fragment.setOutCancel(false);
        return fragment;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_beautycoupon_get_two;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With no arguments the dialog dismisses itself and binds no data at all.
        Bundle bundle = getArguments();
        if (bundle == null) {
            dismiss();
            return;
        }

        tvTxt.setSelected(true);
        // The cast gives null if the "model" key is absent. In that case neither branch below runs
        // and the layout keeps its default contents.
        volumeDetails = (VolumeDetailsModel) bundle.getSerializable("model");
        platformOrderNo = bundle.getString("platformOrderNo");

        if (volumeDetails != null) {
            // The service ticket takes priority. When both a ticket and a coupon are present, only
            // the ticket is shown, and onClick likewise routes only the ticket.
            if (volumeDetails.getUserProjectTicket() != null) {
                //服务卷
                rlAllowance.setVisibility(View.GONE);
                ivIcon.setVisibility(View.VISIBLE);

                VolumeDetailsModel.UserProjectTicketBean userProjectTicket = volumeDetails.getUserProjectTicket();
                tvTitle.setText(getString(R.string.beauty_project_title));
                //美容服务卷类型
                if (userProjectTicket.getTicketType() == 1) {
                    tvTxt.setText(getString(R.string.beauty_project_txt_two));
                } else if (userProjectTicket.getTicketType() == 2) {
                    if (userProjectTicket.getBrandName() != null) {
                        // Example: "BrandA,BrandB" splits into 2 parts and gets the generic text,
                        // while "BrandA" gives 1 part and is formatted into beauty_project_txt. A
                        // trailing comma, as in "BrandA,", still counts as 1 because split drops
                        // trailing empty strings.
                        int length = userProjectTicket.getBrandName().split(",").length;//查看是否拥有多个品牌
                        if (length == 1) {
                            tvTxt.setText(getString(R.string.beauty_project_txt, userProjectTicket.getBrandName()));
                        } else {
                            tvTxt.setText(getString(R.string.beauty_project_txt_two));
                        }
                    } else {
                        tvTxt.setText(getString(R.string.beauty_project_txt_two));
                    }
                } else {
                    tvTxt.setText(userProjectTicket.getStoreName());
                }
                tvContent.setText(userProjectTicket.getTypeName());
                tvShopTip.setVisibility(View.GONE);
                tvMoery.setVisibility(View.GONE);
                tvMoeryTwo.setVisibility(View.VISIBLE);

                // The ticket amount is the beauty_moery prefix joined directly to typeMoney. It
                // appears in tvMoeryTwo, while the tvMoery slot used by coupons is hidden.
                tvMoeryTwo.setText(getString(R.string.beauty_moery) + userProjectTicket.getTypeMoney());
                // A validDay of 0 selects the long-term text. Otherwise the raw start and end time
                // strings are shown without any formatting.
                if (userProjectTicket.getValidDay()==0){
                    tvTimer.setText("有效期：长期有效");
                }else {
                    tvTimer.setText("有效期：" + userProjectTicket.getStartTime() + "至" + userProjectTicket.getEndTime());
                }
                // A store count of 0 picks the alternative tip. Any other count is turned into a
                // string and formatted into beauty_tip.
                if (userProjectTicket.getUseAbleStoreCount() == 0) {
                    tvTip.setText(getString(R.string.beauty_tip_two));
                } else {
                    tvTip.setText(getString(R.string.beauty_tip, userProjectTicket.getUseAbleStoreCount() + ""));
                }
                // Glide.with(this) ties the image request to this fragment's lifecycle, so the
                // load is dropped if the dialog goes away first.
                Glide.with(this).load(userProjectTicket.getTicketIcon()).into(ivIcon);

            } else if (volumeDetails.getCoupon() != null) {
                //优惠卷
                rlAllowance.setVisibility(View.VISIBLE);
                ivIcon.setVisibility(View.GONE);

                // Coupon data is nested in two levels. The outer CouponBeanX holds the store
                // count, verify code and cash coupon id; the inner CouponBean holds the name,
                // worth, threshold, image and times.
                VolumeDetailsModel.CouponBeanX.CouponBean couponBeanX = volumeDetails.getCoupon().getCoupon();
                tvTitle.setText(getString(R.string.beauty_voucher_title));
                tvTxt.setText(getString(R.string.beauty_project_txt_two));

                tvShopTip.setVisibility(View.VISIBLE);
                tvMoery.setVisibility(View.VISIBLE);
                tvMoeryTwo.setVisibility(View.GONE);

                tvMeryAllowance.setText(couponBeanX.getCouponWorth() + "");
                Glide.with(this).load(couponBeanX.getThumImg()).into(ivIcon);
                // The usage threshold consPrice is turned into a string and formatted into
                // beauty_discount_moery_order.
                tvTipAllowance.setText(getString(R.string.beauty_discount_moery_order, couponBeanX.getConsPrice() + ""));
                tvContent.setText(couponBeanX.getCouponName());
                tvMoery.setText(getString(R.string.beauty_discount_moery) + couponBeanX.getCouponWorth() + "");

                if (volumeDetails.getCoupon().getUseAbleStoreCount() == 0) {
                    tvTip.setText(getString(R.string.beauty_tip_two));
                } else {
                    tvTip.setText(getString(R.string.beauty_tip, volumeDetails.getCoupon().getUseAbleStoreCount() + ""));
                }
                // Unlike the ticket branch, the coupon start and end times go through
                // DateUtils.toDateString, and there is no long-term case.
                tvTimer.setText("有效期：" + DateUtils.toDateString(couponBeanX.getStartTime()) + "至" + DateUtils.toDateString(couponBeanX.getEndTime()));
            }
        }

    }

    /**
     * 服务卷领取跳转页面
     */
    private void subscribeProTicket(VolumeDetailsModel.UserProjectTicketBean projectTicketBean) {
        //美容服务卷领取
        ARouter.getInstance().build("/coupon/subscribeCouponPro")
                .withInt("storeId", projectTicketBean.getStoreInfoId())
                .withInt("ticketId", projectTicketBean.getId())
                .withInt("serviceId", projectTicketBean.getServiceId())
                .withString("urlCode", projectTicketBean.getUrlCode())
                .withString("verifyCode", projectTicketBean.getVerificationCode())
                .withString("name", projectTicketBean.getTypeName())
                .withString("startTime", projectTicketBean.getStartTime())
                .withString("orderNo", projectTicketBean.getOrderNumber())
                .withBoolean("isGift", projectTicketBean.getIsGift() == 1)
                .navigation();

    }

    /**
     * 优惠卷领取跳转页面
     */
    private void subscribeCashCoupon(VolumeDetailsModel.CouponBeanX couponBeanX) {
        // The coupon claim route takes the verify code from the outer CouponBeanX but the code,
        // name and start time from the inner coupon. It uses the dialog's order number and always
        // sends isGift as false.
        ARouter.getInstance().build("/coupon/subscribeCouponCash")
                .withString("verifyCode", couponBeanX.getVerifyCode())
                .withString("couponCode", couponBeanX.getCoupon().getCouponCode())
                .withString("couponName", couponBeanX.getCoupon().getCouponName())
                .withString("startTime", couponBeanX.getCoupon().getStartTime())
                .withString("orderNo", platformOrderNo)
                .withBoolean("isGift", false)
                .navigation();
    }

    /**
     * All three ids are handled here. The binding class wraps each listener in a debouncing
     * listener before it calls this method.
     */
    @OnClick({R.id.iv_close, R.id.bt_receive, R.id.rl_detail})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.bt_receive:
                //领取按钮
                if (volumeDetails.getUserProjectTicket() != null) {
                    //美容服务卷领取
                    subscribeProTicket(volumeDetails.getUserProjectTicket());
                } else {
                    // Any click where no service ticket is present is treated as a coupon claim.
                    subscribeCashCoupon(volumeDetails.getCoupon());
                }
                // The dialog closes right after the navigation request, whichever route was taken.
                dismiss();
                break;
            case R.id.rl_detail:
                //详细 切换页面
                if (volumeDetails.getUserProjectTicket() != null) {
                    // The detail type code is 10 for service tickets, and 11 when the ticket type
                    // is 3. Coupons below use 12 together with the cash coupon id. All cases open
                    // the same detail route.
                    int type = 10;
                    if (volumeDetails.getUserProjectTicket().getTicketType() == 3) {
                        type = 11;
                    }
                    ARouter.getInstance().build("/coupon/my_pro_ticket_order_detail")
                            .withInt("id", volumeDetails.getUserProjectTicket().getId())
                            .withInt("type", type)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/coupon/my_pro_ticket_order_detail")
                            .withInt("id", volumeDetails.getCoupon().getCashCouponId())
                            .withInt("type", 12)
                            .navigation();
                }
                dismiss();
                break;
        }
    }

    @Override
    public int getDialogStyle() {
        // Supplies the window style that the base dialog fragment applies to this dialog.
        return R.style.ActionSheetDialogStyle;
    }
}
