/*
 * Shows the outcome of a breakfast order payment. initData asks the presenter for the details of
 * orderNo. The reply reaches showContent, which stores it in payResult and fills the page from the
 * first order in its list. If that order has a coupon id, a second presenter call fetches cash
 * coupon or project ticket details, and the matching callback reveals the coupon panel. initView
 * wires six click listeners, each holding this activity, and posts a payment-success event on
 * RxBus.
 */
package com.rennofen.mall.ui.life.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.life.BreakfastPayResultContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.coupon.CouponCashDetailsEntity;
import com.rennofen.mall.model.coupon.ProjectDetailEntity;
import com.rennofen.mall.model.life.LifePayResultModel;
import com.hwangjr.rxbus.RxBus;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Description:预定支付详情页
 */

@Route(path = "/life/BreakfastPayResult")
public class BreakfastPayResultActivity  extends BaseTopActivity<BreakfastPayResultContract.View, BreakfastPayResultContract.Presenter> implements BreakfastPayResultContract.View {

    /**
     * Order number handed over by the route. initData passes it unchanged to the presenter, so a
     * null here reaches getLifeOrderDetails as null.
     */
    @Autowired
    public String orderNo;//订单号
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.iv_breakfast_result)
    ImageView iv_breakfast_result;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_ExpiredTime)
    LinearLayout ll_ExpiredTime;
    @BindView(R.id.tv_see)
    TextView tv_see;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_amount_payable)
    TextView tv_amount_payable;
    @BindView(R.id.ll_coupun_title)
    LinearLayout ll_coupun_title;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_refund)
    TextView tv_refund;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.tv_coupon_name)
    TextView tv_coupon_name;
    @BindView(R.id.tv_coupon_hint)
    TextView tv_coupon_hint;
    @BindView(R.id.tv_coupon_money)
    TextView tv_coupon_money;
    @BindView(R.id.btn_coupon_see)
    Button btn_coupon_see;
    @BindView(R.id.tv_coupon_see)
    TextView tv_coupon_see;
    @BindView(R.id.btn_yy)
    Button btn_yy;

    /**
     * Last result given to showPayResult, and null until the first one arrives. The refund,
     * reserve and coupon-details listeners read it through their activity field at click time, and
     * refund and reserve do nothing while it is null.
     */
    LifePayResultModel payResult;



    @NonNull
    @Override
    public BreakfastPayResultContract.Presenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public BreakfastPayResultContract.Presenter newPresenter() {
        return new BreakfastPayResultContract.Presenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // The same loading state is used whether or not the load is a pull to refresh.
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean pullToRefresh, LifePayResultModel data) {
        showPayResult(pullToRefresh,data);
    }

    @Override
    public void showError(boolean pullToRefresh, int errorType, String errorMsg) {
        // A failed request only shows its message as a toast, and the views keep whatever they
        // already showed.
        showToast(errorMsg);
    }

    /**
     * Everything shown comes from element 0 of getLifeOrderList, so an empty list throws
     * IndexOutOfBoundsException on the first read. pullToRefresh is not used.
     */
    public void showPayResult(boolean pullToRefresh,LifePayResultModel payResult) {
        this.payResult = payResult;
        // isReservation 0 shows five views (the two texts, the expiry row, the refund link and the
        // reserve button) and fills the expiry time. Any other value hides the same five and
        // leaves tv_time as it was.
        if ( payResult.getLifeOrderList().get(0).getIsReservation()==0) {
            tv_text1.setVisibility(View.VISIBLE);
            tv_text2.setVisibility(View.VISIBLE);
            ll_ExpiredTime.setVisibility(View.VISIBLE);

            tv_refund.setVisibility(View.VISIBLE);
            btn_yy.setVisibility(View.VISIBLE);
            tv_time.setText(payResult.getLifeOrderList().get(0).getBreakfastCouponExpiredTime());
        }else {
            tv_text1.setVisibility(View.GONE);
            tv_text2.setVisibility(View.GONE);
            ll_ExpiredTime.setVisibility(View.GONE);

            tv_refund.setVisibility(View.GONE);
            btn_yy.setVisibility(View.GONE);
        }

        tv_order.setText(payResult.getLifeOrderList().get(0).getOrderNo());
        tv_amount_payable.setText(payResult.getLifeOrderList().get(0).getBreakfastCouponStartTime());

        // An empty coupon id counts as no coupon. With an id, type 1 asks for cash coupon details
        // and any other type asks for project ticket details; for example, id "12" with type 2
        // calls getProjectDetailsData with "12".
        if (payResult.getLifeOrderList().get(0).getCouponId()!=null&&!payResult.getLifeOrderList().get(0).getCouponId().equals("")) {//优惠券
            if (payResult.getLifeOrderList().get(0).getCouponType()==1){
                getPresenter().getCouponCashDetails(payResult.getLifeOrderList().get(0).getCouponId()+"");
            }else {
                getPresenter().getProjectDetailsData(payResult.getLifeOrderList().get(0).getCouponId()+"");
            }

        }else {
            // When there is a coupon id, the panel is not touched here. Only the detail callbacks
            // below make it visible, so it keeps its layout state if that request fails.
            ll_coupun_title.setVisibility(View.GONE);
            ll_coupon.setVisibility(View.GONE);

        }
    }

    /**
     * Left empty, because the only request is the one made in initData.
     */
    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_breakfast_payresult;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // Each listener keeps this activity so it can read payResult when clicked, not when wired.
        tv_see.setOnClickListener(new CardTicketClickListener(this));
        tv_refund.setOnClickListener(new RefundClickListener(this));
        btn_submit.setOnClickListener(new ReturnToLifeClickListener(this));
        btn_yy.setOnClickListener(new ReserveClickListener(this));
        btn_coupon_see.setOnClickListener(new CouponDetailsClickListener(this));
        tv_coupon_see.setOnClickListener(new MyCouponClickListener(this));

        // Posted on every initView, before the order details are requested, to RxBus subscribers
        // of this tag.
        RxBus.get().post("TAG_LIFE_PAYSUCCESS","");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getPresenter().getLifeOrderDetails(orderNo);
    }

    @Override
    public void getCouponCashDetails(CouponCashDetailsEntity couponInfo) {
        // Answer to the presenter's getCouponCashDetails. It shows the coupon panel and fills it
        // from getCoupon(); for example, consPrice 50 and couponWorth 10 give "购物满50可免费领券" and
        // "¥10".
        ll_coupun_title.setVisibility(View.VISIBLE);
        ll_coupon.setVisibility(View.VISIBLE);
        ImageLoaderUtil.loadImageWithPlaceholder(couponInfo.getCoupon().getThumImg(),iv_pic,R.mipmap.default_head);
        tv_coupon_name.setText(couponInfo.getCoupon().getCouponName());
        tv_coupon_hint.setText("购物满"+couponInfo.getCoupon().getConsPrice()+"可免费领券");
        tv_coupon_money.setText("¥"+couponInfo.getCoupon().getCouponWorth());
    }

    @Override
    public void getProjectDetailsData(ProjectDetailEntity projectDetailEntity) {
        // Fills the same panel from the project ticket instead: icon, title, actionMoney in the
        // hint, and money after the ¥ sign.
        ll_coupun_title.setVisibility(View.VISIBLE);
        ll_coupon.setVisibility(View.VISIBLE);
        ImageLoaderUtil.loadImageWithPlaceholder(projectDetailEntity.getProjectTicket().getIcon(),iv_pic,R.mipmap.default_head);
        tv_coupon_name.setText(projectDetailEntity.getProjectTicket().getTitle());
        tv_coupon_hint.setText("购物满"+projectDetailEntity.getProjectTicket().getActionMoney()+"可免费领券");
        tv_coupon_money.setText("¥"+projectDetailEntity.getProjectTicket().getMoney());
    }

}
