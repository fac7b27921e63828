/*
 * Shows the screen after a coupon is received, in one of two modes chosen by isProOrCash: project
 * ticket (true) or cash coupon (false). initView sets labels and visibility for the mode. initData
 * then asks the presenter for details by myCouponProId or verifyCode, and for user info when
 * needed. The presenter calls back showProjectDetails, showCashDetails or showUserInfo, which fill
 * the views and store startTime, orderNumber and isGift. The subscribe button later sends those
 * stored values to one of two booking routes, so what it sends depends on the details having
 * arrived first.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.coupon.CouponReceiveSuccessContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.coupon.CouponCashDetailsEntity;
import com.rennofen.mall.model.coupon.CouponCashEntity;
import com.rennofen.mall.model.coupon.MyProTicketOrderDetailsEntity;
import com.rennofen.mall.model.mine.UserInfoModel;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.util.HtmlUtils;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hwangjr.rxbus.RxBus;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.SimpleDateFormat;

@Route(path = "/coupon/couponReceiveSuccess")
public class CouponReceiveSuccessActivity extends BaseTopActivity<CouponReceiveSuccessContract.View, CouponReceiveSuccessContract.Presenter> implements CouponReceiveSuccessContract.View {

    /**
     * Filled from the extra of the same name by ARouter injection. It stays false when the extra
     * is absent, which selects cash-coupon mode everywhere in this class.
     */
    @Autowired
    boolean isProOrCash;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.iv_success)
    ImageView ivSuccess;
    @BindView(R.id.tv_success_coupon)
    TextView tvSuccessCoupon;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_state)
    TextView tvStoreState;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.img_goodsIamge)
    ImageView imgGoodsIamge;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.tv_coupon_reminder)
    TextView tvCouponReminder;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_project_endtime)
    TextView tvProjectEndtime;
    @BindView(R.id.tv_project_price)
    TextView tvProjectPrice;
    @BindView(R.id.tv_project_state)
    TextView tvProjectState;

    @Autowired
    int serviceId;
    /**
     * Used only in project mode, as the key passed to the presenter to load ticket details.
     */
    @Autowired
    int myCouponProId;
    /**
     * In cash mode this both loads the coupon details and is forwarded unchanged to the cash
     * subscription route.
     */
    @Autowired
    String verifyCode;
    @BindView(R.id.tv_back_home)
    TextView tvBackHome;
    @BindView(R.id.tv_now_subscribe)
    TextView tvNowSubscribe;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    /**
     * startTime, orderNumber and isGift are copied from the last details callback and read only by
     * onClick. They stay null or false until details load. orderNumber is set only in project
     * mode.
     */
    private String startTime;
    private String orderNumber;
    private boolean isGift;
    @BindView(R.id.tv_goto_estore)
    TextView tvGotoEstore;
    /**
     * Sent as orderNo on the cash subscription route, in place of orderNumber.
     */
    @Autowired
    String platformOrderNo;

    @NonNull
    @Override
    public CouponReceiveSuccessContract.Presenter createPresenter() {
        return new CouponReceiveSuccessContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_coupon_receivesuccess;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Posted with an empty payload each time initView runs, so RxBus subscribers to this tag
        // learn a coupon was received.
        RxBus.get().post("TAG_COUPON_RECEIVE_SUCCESS", "");
        setTitleBar(titleBar);
        // The title bar's right text opens the user's coupon list through
        // ViewMyCouponClickListener, which also finishes this screen.
        titleBar.getRightTextView().setOnClickListener(new ViewMyCouponClickListener(this));
        // Project mode shows the store row and hides the money and reminder views. Cash mode does
        // the reverse, so exactly one of these groups is visible.
        if (isProOrCash) {
            titleBar.getRightTextView().setText(R.string.coupon_my_pro);
            tvSuccessCoupon.setText(R.string.coupon_success_pro);
            llStore.setVisibility(View.VISIBLE);
            tvCouponMoney.setVisibility(View.GONE);
            tvCouponReminder.setVisibility(View.GONE);
        } else {
            titleBar.getRightTextView().setText(R.string.coupon_my_cash);
            tvSuccessCoupon.setText(R.string.coupon_success_cash);
            llStore.setVisibility(View.GONE);
            tvCouponMoney.setVisibility(View.VISIBLE);
            tvCouponReminder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // loadData ignores its isRefresh flag, so the first load and any later load do the same
        // work.
        loadData(true);
    }

    @Override
    public void loadData(boolean isRefresh) {
        if (isProOrCash) {
            getPresenter().getMyProjectTicketDetailsData(myCouponProId);
        } else {
            getPresenter().getCouponCashDetails(verifyCode);
        }
        // The flag is read from SharedPreferences under the current user's uuid. User info is
        // requested only when the flag is missing or false. Otherwise showUserInfo is not
        // triggered here, and tvGotoEstore keeps its layout visibility.
        boolean userinfo = SPUtils.getInstance().getBoolean(UserSpHelper.getUser().getUuid(), false);
        if (!userinfo) {
            getPresenter().getUserInfo();
        }
    }

    @Override
    public void showProjectDetails(MyProTicketOrderDetailsEntity entity) {
        tvTag.setVisibility(View.VISIBLE);
        // Ticket type 3 shows the store's own name with the store tag. Any other type shows the
        // platform-general name and the platform tag.
        if (entity.getTicketType()==3){
            tvStoreName.setText(entity.getStoreName());
            tvTag.setText(StringUtils.getString(R.string.project_store));
        }else {
            tvStoreName.setText(StringUtils.getString(R.string.project_platform_general));
            tvTag.setText(StringUtils.getString(R.string.project_platform));
        }
        ImageLoaderUtil.loadCornerImage(entity.getTicketIcon(), imgGoodsIamge, 2, R.mipmap.default_load);
        tvProjectTitle.setText(entity.getTypeName());
        // If either date is empty, the text falls back to a day count. A validDay of 0 shows the
        // long-term string. For example, 30 is formatted into coupon_validday.
        if (StringUtils.isEmpty(entity.getCreateTime()) || StringUtils.isEmpty(entity.getEndTime())) {
            if (entity.getValidDay() == 0) {
                tvProjectEndtime.setText(StringUtils.getString(R.string.coupon_validday_long));
            } else {
                tvProjectEndtime.setText(StringUtils.getString(R.string.coupon_validday, entity.getValidDay()));
            }
        } else {
            SimpleDateFormat formatY_M_D = new SimpleDateFormat("yyyy-MM-dd");
            String startTime = entity.getCreateTime();
            // Each date is parsed as yyyy-MM-dd and formatted back, which drops any time part.
            // When parsing gives a non-positive value, the raw string is shown unchanged.
            long stime = TimeUtils.string2Millis(entity.getCreateTime(), formatY_M_D);
            if (stime > 0) {
                startTime = TimeUtils.millis2String(stime, formatY_M_D);
            }
            String endTime = entity.getEndTime();
            long etime = TimeUtils.string2Millis(entity.getEndTime(), formatY_M_D);
            if (etime > 0) {
                endTime = TimeUtils.millis2String(etime, formatY_M_D);
            }
            // The dates are wrapped by HtmlUtils, appended to the validity label and rendered with
            // Html.fromHtml.
            tvProjectEndtime.setText(Html.fromHtml(StringUtils.getString(R.string.term_of_validity) + HtmlUtils.toHtml("", startTime + "" + endTime)));
        }
        // The market price uses typeMoney formatted by ViewUtils.formatMoney.
        tvProjectPrice.setText(StringUtils.getString(R.string.coupon_market_price, ViewUtils.formatMoney(entity.getTypeMoney())));

        startTime = entity.getStartTime();
        orderNumber = entity.getOrderNumber();
        // isGift is true only when the entity's gift flag is exactly 1. Any other value counts as
        // not a gift.
        isGift = entity.getIsGift() == 1 ? true : false;
    }

    @Override
    public void showCashDetails(CouponCashDetailsEntity entity) {
        // The cash icon is set before the null check, so it shows even when the response has no
        // coupon. In that case all other views keep their current content.
        imgGoodsIamge.setImageResource(R.mipmap.cash_list);

        CouponCashEntity coupon = entity.getCoupon();
        if (coupon == null) {
            return;
        }
        tvProjectState.setVisibility(View.VISIBLE);
        // The worth is cast to int, which truncates: 9.9 is shown as "9". The minimum spend below
        // is truncated the same way.
        tvCouponMoney.setText(String.valueOf((int) coupon.getCouponWorth()));
        tvCouponReminder.setText(StringUtils.getString(R.string.ticket_reminder_new, (int) coupon.getConsPrice()));
        tvProjectTitle.setText(coupon.getCouponName());

        if (StringUtils.isEmpty(coupon.getStartTime()) || StringUtils.isEmpty(coupon.getEndTime())) {
            if (coupon.getDay() == 0) {
                tvProjectEndtime.setText(StringUtils.getString(R.string.coupon_validday_long));
            } else {
                tvProjectEndtime.setText(StringUtils.getString(R.string.coupon_validday, coupon.getDay()));
            }
        } else {
            // Here the dates are parsed with TimeUtils' default pattern, not yyyy-MM-dd, and shown
            // as yyyy.MM.dd joined by "-".
            SimpleDateFormat formatY_M_D = new SimpleDateFormat("yyyy.MM.dd");
            String startTime = TimeUtils.millis2String(TimeUtils.string2Millis(coupon.getStartTime()), formatY_M_D);
            String endTime = TimeUtils.millis2String(TimeUtils.string2Millis(coupon.getEndTime()), formatY_M_D);
            tvProjectEndtime.setText(Html.fromHtml(StringUtils.getString(R.string.term_of_validity) + HtmlUtils.toHtml("", startTime + "-" + endTime)));
        }
        tvProjectPrice.setText(String.format("", StringUtils.getString(R.string.coupon_deduct), String.valueOf((int) coupon.getCouponWorth())));
        // Only startTime and isGift are refreshed in cash mode. Cash subscription sends
        // platformOrderNo instead of orderNumber.
        startTime = coupon.getStartTime();
        isGift = coupon.isGift();
    }

    /**
     * The loading, content and error callbacks leave the screen unchanged.
     */
    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showContent(boolean pullToRefresh, @NonNull Object data) {

    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, @NonNull String msg) {

    }

    @Override
    public void showUserInfo(UserInfoModel data) {
        //如果是e店管理员则展示按钮进入e店管理
        tvGotoEstore.setVisibility(data.isShouAmGuestShop()?View.VISIBLE:View.GONE);
    }

    @OnClick({R.id.tv_back_home, R.id.tv_now_subscribe, R.id.tv_goto_estore})
    public void onClick(View view) {
        // Opens MainActivity with position 0, then closes this screen.
        if (view.getId() == R.id.tv_back_home) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", 0);
            ActivityUtils.startActivity(bundle, MainActivity.class);
            finish();
        } else if (view.getId() == R.id.tv_now_subscribe) {
            if (isProOrCash) {
                // Project mode reads the entity cached by the presenter. If details have not
                // arrived, the method returns before finish(), so the screen stays open.
                MyProTicketOrderDetailsEntity entity = getPresenter().getProjectDetailEntity();
                if (entity == null)
                    return;
                ARouter.getInstance().build("/coupon/subscribeCouponPro")
                        .withInt("storeId", entity.getStoreInfoId())
                        .withInt("ticketId", entity.getId())
                        .withInt("serviceId", entity.getServiceId())
                        .withString("urlCode", entity.getUrlCode())
                        .withString("verifyCode", entity.getVerificationCode())
                        .withString("name", entity.getTypeName())
                        .withString("startTime", startTime)
                        .withString("orderNo", orderNumber)
                        .withBoolean("isGift", isGift)
                        .navigation();
            } else {
                // Cash mode navigates even if details never loaded. It then passes whatever the
                // presenter returns, and startTime may still be null.
                ARouter.getInstance().build("/coupon/subscribeCouponCash")
                        .withString("verifyCode",verifyCode)
                        .withString("couponCode", getPresenter().getCouponCode())
                        .withString("couponName", getPresenter().getCouponName())
                        .withString("startTime", startTime)
                        .withString("orderNo", platformOrderNo)
                        .withBoolean("isGift", isGift)
                        .navigation();
            }
            // Runs after either subscription route, so this screen closes once booking starts.
            finish();
        }else if (view.getId() == R.id.tv_goto_estore) {
            // Unlike the other two buttons, this one leaves the screen open under the e-store
            // manager screen.
            ARouter.getInstance().build("/estore/manager")
                    .navigation();
        }
    }
}
