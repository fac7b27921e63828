/*
 * Shows one cash coupon fetched by the presenter and lets the user get it. initView hides the get
 * button and wraps llContent in a load service whose retry calls loadData; initData then asks the
 * presenter for the coupon by couponCode. The presenter answers through showLoading, showContent
 * or showError, and showContent fills the card and reveals the button when a coupon arrives and
 * isSubscribe is false. onClick reads the coupon back from the presenter, not from the views, then
 * either shows a CouponReceiveOrderFragment or routes to the goods list.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.coupon.CouponCashDetailsContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.coupon.CouponCashDetailsEntity;
import com.rennofen.mall.model.coupon.CouponCashEntity;
import com.rennofen.mall.ui.coupon.fragment.CouponReceiveOrderFragment;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.SimpleDateFormat;

/**
 * describe：代金券详情, the cash coupon whose code the caller passes under "couponCode"
 **/
@Route(path = "/coupon/couponCashDetails")
public class CouponCashDetailsActivity extends BaseTopActivity<CouponCashDetailsContract.View, CouponCashDetailsContract.Presenter>
        implements CouponCashDetailsContract.View {

    @Autowired
    String couponCode;
    /**
     * Set by the goods details gifts: the coupon comes with the goods, so it has no get button.
     */
    @Autowired
    boolean isSubscribe;

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.img_goodsIamge)
    ImageView imgGoodsIamge;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.tv_coupon_reminder)
    TextView tvCouponReminder;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.tv_project_endtime)
    TextView tvProjectEndtime;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;

    @NonNull
    @Override
    public CouponCashDetailsContract.Presenter createPresenter() {
        return new CouponCashDetailsContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_coupon_cash_details;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        titleBar.getCenterTextView().setText(R.string.coupon_cash_details);
        // Stays hidden until showContent has a coupon and isSubscribe is false.
        tvReceiver.setVisibility(View.GONE);
        // The retry callback reloads with pullToRefresh true, but loadData does not read that
        // flag.
        setLoadService(llContent, v -> loadData(true), App.getInstance().getLoadConvertor(),
                new LoadingViewCallback(), new EmptyViewCallback(), new ErrorViewCallback());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Every call issues the same request, with couponCode as injected from the intent.
        getPresenter().getCouponCashDetails(couponCode);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean pullToRefresh, CouponCashDetailsEntity data) {
        // The load state is switched before the null check, so a response without a coupon still
        // changes it and then returns with no view filled.
        showLoadWithConvertor(4);
        CouponCashEntity coupon = data == null ? null : data.getCoupon();
        if (coupon == null) {
            return;
        }
        imgGoodsIamge.setImageResource(R.mipmap.cash_list);
        // The cast drops any fraction, so a worth of 9.9 is shown as 9; the reminder below
        // truncates consPrice the same way.
        tvCouponMoney.setText(String.valueOf((int) coupon.getCouponWorth()));
        tvCouponReminder.setText(StringUtils.getString(R.string.ticket_reminder_new, (int) coupon.getConsPrice()));
        tvProjectTitle.setText(coupon.getCouponName());
        // If either date string is empty, validity is given in days: day 0 picks the
        // coupon_validday_long text, any other count such as 7 is formatted into coupon_validday.
        if (StringUtils.isEmpty(coupon.getStartTime()) || StringUtils.isEmpty(coupon.getEndTime())) {
            if (coupon.getDay() == 0) {
                tvProjectEndtime.setText(StringUtils.getString(R.string.coupon_validday_long));
            } else {
                tvProjectEndtime.setText(StringUtils.getString(R.string.coupon_validday, coupon.getDay()));
            }
        } else {
            // Both dates are parsed with the TimeUtils default pattern and shown again as
            // yyyy.MM.dd, joined by a hyphen after the term_of_validity label.
            SimpleDateFormat formatY_M_D = new SimpleDateFormat("yyyy.MM.dd");
            String startTime = TimeUtils.millis2String(TimeUtils.string2Millis(coupon.getStartTime()), formatY_M_D);
            String endTime = TimeUtils.millis2String(TimeUtils.string2Millis(coupon.getEndTime()), formatY_M_D);
            tvProjectEndtime.setText(StringUtils.getString(R.string.term_of_validity) + "：" + startTime + "-" + endTime);
        }
        if (!isSubscribe) {
            tvReceiver.setVisibility(View.VISIBLE);
            // The label follows isCanReceive, coupon_receiver when true and shopping_collection
            // otherwise; onClick branches on the same flag, so text and action match.
            tvReceiver.setText(coupon.isCanReceive() ? R.string.coupon_receiver : R.string.shopping_collection);
        }
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // Shows the error state and toasts errorMsg; the load service's retry then calls loadData
        // again.
        showLoadWithConvertor(3);
        showToast(errorMsg);
    }

    /**
     * Gets the shown coupon as the store lists do: straight away when it can be received,
     * otherwise from the goods that reach its spend threshold.
     */
    @OnClick(R.id.tv_receiver)
    public void onClick(View view) {
        // Reads the entity kept by the presenter, so a tap before any response, or after one
        // without a coupon, does nothing.
        CouponCashDetailsEntity entity = getPresenter().getCashDetailsEntity();
        if (entity == null || entity.getCoupon() == null) {
            return;
        }
        CouponCashEntity coupon = entity.getCoupon();
        if (coupon.isCanReceive()) {
            // Passes false where the project screen passes true, together with the coupon's id,
            // consPrice and code.
            CouponReceiveOrderFragment.newInstance(false, coupon.getId(), coupon.getConsPrice(), coupon.getCouponCode())
                    .show(getSupportFragmentManager());
        } else {
            // Routes by path with the coupon's name, worth and consPrice as the extras
            // couponTitle, couponMoney and activityMoney.
            ARouter.getInstance().build("/facial/BeautyCouponGoodsActivity")
                    .withString("couponTitle", coupon.getCouponName())
                    .withDouble("couponMoney", coupon.getCouponWorth())
                    .withDouble("activityMoney", coupon.getConsPrice())
                    .navigation();
        }
    }
}
