/*
 * Shows one order's details. It reads goodsOrderNo and isFamilyOrder from the launching intent,
 * asks the presenter for the order, and renders it when showContent delivers it. Rendering goes
 * through refreshAdapters, which rebuilds the goods list adapter and rebinds every header, amount
 * and button view from orderItem. The view callbacks setExpressDetail, showPickupQR,
 * showOrderReturnApply and onTimersFinish update the screen from further results. The helper
 * adapter and listeners read orderItem, isFamilyOrder and hasExpressDetail directly, and RxBus
 * events either reload the order or close the screen.
 */
package com.rennofen.mall.ui.cart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.OrderContract;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.CartDiscountActivityRuleModel;
import com.rennofen.mall.model.cart.CouponRefundInfoModel;
import com.rennofen.mall.model.cart.ExpressDetailModel;
import com.rennofen.mall.model.cart.OrderItemModel;
import com.rennofen.mall.ui.cart.fragment.OrderReturnApplyFragment;
import com.rennofen.mall.ui.cart.fragment.PickupQRFragment;
import com.rennofen.mall.ui.cart.fragment.PickupSuccessFragment;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsActivity extends BaseTopActivity implements OrderContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_to)
    ImageView ivTo;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_pickup)
    TextView tvPickup;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;
    @BindView(R.id.tv_recipient)
    TextView tvRecipient;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.ll_logistics)
    LinearLayout llLogistics;
    @BindView(R.id.tv_logistics_info)
    TextView tvLogisticsInfo;
    @BindView(R.id.tv_logistics_time)
    TextView tvLogisticsTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.tv_goods_amount)
    TextView tvGoodsAmount;
    @BindView(R.id.ll_goods_amount)
    LinearLayout llGoodsAmount;
    @BindView(R.id.tv_carriage)
    TextView tvCarriage;
    @BindView(R.id.ll_carriage)
    LinearLayout llCarriage;
    @BindView(R.id.tv_cutnow)
    TextView tvCutnow;
    @BindView(R.id.ll_cutnow)
    LinearLayout llCutnow;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.tv_myt)
    TextView tvMyt;
    @BindView(R.id.ll_myt)
    LinearLayout llMyt;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.bt_coupon)
    Button bt_coupon;
    @BindView(R.id.tv_bj)
    TextView tvBj;
    @BindView(R.id.ll_bj)
    LinearLayout llBj;
    @BindView(R.id.tv_orderno)
    TextView tvOrderno;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_dotime)
    TextView tvOrderDotime;
    @BindView(R.id.tv_order_remarks)
    TextView tvOrderRemarks;
    @BindView(R.id.tv_order_paystatus)
    TextView tvOrderPaystatus;
    @BindView(R.id.tv_order_paytype)
    TextView tvOrderPaytype;
    @BindView(R.id.tv_order_paytime)
    TextView tvOrderPaytime;
    @BindView(R.id.tv_countmoney)
    TextView tvCountmoney;
    @BindView(R.id.bt_copy)
    Button btCopy;
    @BindView(R.id.bt_del)
    Button btDel;
    @BindView(R.id.bt_info)
    Button btInfo;
    @BindView(R.id.ll_orderinfo)
    LinearLayout llOrderinfo;
    @BindView(R.id.tv_pay_state)
    TextView tvPayState;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_after_sales)
    Button btAfterSales;
    @BindView(R.id.bt_returns)
    Button btReturns;
    @BindView(R.id.bt_logistics)
    Button btLogistics;
    @BindView(R.id.bt_share)
    Button btShare;
    @BindView(R.id.bt_pay)
    Button btPay;
    @BindView(R.id.bt_toshipped)
    Button btToshipped;
    @BindView(R.id.bt_confim_received)
    Button btConfimReceived;
    @BindView(R.id.bt_gocomment)
    Button btGocomment;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.bt_service)
    Button btService;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.bt_returns_money)
    Button btReturnsMoney;
    @BindView(R.id.ll_idcard)
    LinearLayout ll_idcard;
    @BindView(R.id.ll_idcard_up)
    LinearLayout ll_idcard_up;
    @BindView(R.id.ll_idcard_finish)
    LinearLayout ll_idcard_finish;
    @BindView(R.id.bt_tocoupon)
    Button btTocoupon;
    @BindView(R.id.tv_coupontime)
    TextView tv_coupontime;
    @BindView(R.id.ll_tocoupon)
    LinearLayout llTocoupon;
    @BindView(R.id.bt_topickup)
    Button btTopickup;
    // 积分商品使用
    @BindView(R.id.tv_integral_balance)
    TextView tvIntegralBalance;
    @BindView(R.id.tv_integral_money)
    TextView tvIntegralMoney;
    @BindView(R.id.ll_integarl_amk)
    LinearLayout llIntegarlAmk;
    @BindView(R.id.ll_integral_goods)
    LinearLayout llIntegralGoods;
    @BindView(R.id.tv_integarl_amk)
    TextView tvIntegarlAmk;
    @BindView(R.id.tv_integarl_amount)
    TextView tvIntegarlAmount;
    @BindView(R.id.ll_integarl_amount)
    LinearLayout llIntegarlAmount;
    @BindView(R.id.tv_integarl_count)
    TextView tvIntegarlCount;
    @BindView(R.id.tv_integarl_money)
    TextView tvIntegarlMoney;
    @BindView(R.id.ll_integarl_money)
    LinearLayout llIntegarlMoney;
    @BindView(R.id.bt_estore_gift_returns_money)
    Button btEstoreGiftReturnsMoney;
    @BindView(R.id.ll_estore_gift_return)
    LinearLayout llEstoreGiftReturn;

    private String goodsOrderNo;
    /**
     * The order currently on screen. It is null until the first showContent, which is why onClick
     * returns early while it is null. It is package-private so GoodsAdapter and the click
     * listeners can read it.
     */
    OrderItemModel orderItem;
    /**
     * Set once tracking detail with at least one entry has been shown; LogisticsClickListener
     * ignores clicks until then.
     */
    boolean hasExpressDetail;
    /**
     * Adapters currently held by delegateAdapter, kept so refreshAdapters can remove them before
     * adding new ones.
     */
    private List<DelegateAdapter.Adapter> adapterList;

    private DelegateAdapter delegateAdapter;

    /**
     * Sum of the per-item credits. It is computed in buildAdapters and read by bindAmounts in the
     * same pass.
     */
    private int totalCredits;
    /**
     * Taken from the launch bundle. Family orders show neither the per-row after-sales row nor the
     * gift return button.
     */
    boolean isFamilyOrder;


    @Override
    public int getLayoutId() {
        return R.layout.activity_orderdetails;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {
        // The data is cast to OrderItemModel, and pullToRefresh is passed on as updateOrder's
        // success argument.
        updateOrder(pullToRefresh, (OrderItemModel) data);


    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {

    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        setupRecyclerView();
        // All action buttons start hidden, and the presenter's setStatusViewButtonClick later
        // shows the ones the order's state allows.
        btCancel.setVisibility(View.GONE);
        btDel.setVisibility(View.GONE);
        btAfterSales.setVisibility(View.GONE);
        btReturns.setVisibility(View.GONE);
        btLogistics.setVisibility(View.GONE);
        btShare.setVisibility(View.GONE);
        btPay.setVisibility(View.GONE);
        btToshipped.setVisibility(View.GONE);
        btConfimReceived.setVisibility(View.GONE);
        btTopickup.setVisibility(View.GONE);
        llIntegarlAmk.setVisibility(View.GONE);
        llEstoreGiftReturn.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Uses a VirtualLayoutManager with a DelegateAdapter so that the goods list can be supplied as
     * a delegate adapter built for each order.
     */
    private void setupRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);

        //设置回收复用池大小
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 40);

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Swaps in a fresh goods adapter and rebinds every other view, because buildAdapters binds the
     * header, amounts and gift return button as a side effect. It is called for each new order and
     * again when the timers finish.
     */
    private void refreshAdapters() {
        delegateAdapter.removeAdapters(adapterList);
        delegateAdapter.notifyDataSetChanged();
        // 处理适配器
        adapterList = buildAdapters(orderItem);
        delegateAdapter.setAdapters(adapterList);
        delegateAdapter.notifyDataSetChanged();

        // Requests a new layout after the adapter swap so the list is measured again.
        recyclerView.requestLayout();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without an intent or extras there is no order number to load, so the screen closes.
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        goodsOrderNo = bundle.getString("goodsOrderNo");
        isFamilyOrder = bundle.getBoolean("isFamilyOrder", false);
        // The first load passes true; the reloads triggered by events and by pickup pass false.
        loadData(true);
    }

    @NonNull
    public OrderContract.Presenter<OrderItemModel> newPresenter() {
        return new OrderContract.Presenter<>();
    }

    /**
     * 显示信息
     */
    public void updateOrder(boolean success, OrderItemModel orderModel) {
        // Must be stored before refreshAdapters, because buildAdapters, bindAmounts and the goods
        // adapter read this field rather than only their argument.
        this.orderItem = orderModel;
        // 处理适配器
        refreshAdapters();

    }

    @Override
    public void loadData(boolean pullToRefresh) {
        ((OrderContract.Presenter<OrderItemModel>) getPresenter()).getOrderDetails(pullToRefresh, goodsOrderNo);
    }

    /**
     * Rebuilds the adapter list and, along the way, binds the order header, amounts and gift
     * return button. totalCredits is reset and summed first because bindAmounts reads it. This sum
     * uses each item's total price, while the goods rows use the same rate choice on each item's
     * original price.
     */
    public List<DelegateAdapter.Adapter> buildAdapters(OrderItemModel data) {
        // 计算积分数量
        totalCredits = 0;
        for (int i = 0; i < data.getGoodsOrderItemList().size(); i++) {
            OrderItemModel.GoodsOrderItemListBean goodsItem = data.getGoodsOrderItemList().get(i);
            // 有积分活动时按活动积分率计算
            if (orderItem.getGoodsOrderActivityCredit() != null) {
                // Each item rounds up on its own before the sum. With credit rate 10, totals of
                // 12.25 and 3.5 give ceil(122.5) = 123 plus 35, so 158.
                totalCredits += (int) Math.ceil(goodsItem.getTotalPrice() * (orderItem.getGoodsOrderActivityCredit().getCreditRate() * 1f));
            } else {
                totalCredits += (int) Math.ceil(goodsItem.getTotalPrice() * orderItem.getCreditsPercent());
            }

        }
        List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();
        bindOrderView(data);
        adapterList.add(createGoodsAdapter(data.getGoodsOrderItemList()));
        bindAmounts(data);
        bindGiftReturnButton();
        return adapterList;
    }

    /**
     * Fills the status area, action buttons, countdown, recipient or store block, logistics row
     * and shop name.
     */
    public void bindOrderView(OrderItemModel data) {
        ((OrderContract.Presenter<OrderItemModel>) getPresenter()).setStatusViewButtonClick(data, tvPayState, btCancel, btDel, btAfterSales, btReturns, btReturnsMoney, btLogistics, btShare, btPay, btToshipped, btConfimReceived, btGocomment, btService, btTopickup, true, llCoupon, bt_coupon, tv_coupontime, ll_idcard, ll_idcard_up, ll_idcard_finish, App.getInstance().isClientChannel(orderItem.getClientChannel()), llTocoupon, btTocoupon);
        // This runs after the presenter set button visibility, so for statuses 1, 2 and 3 both
        // return buttons end up hidden whatever the presenter chose.
        if (data.getStatus() == 1 || data.getStatus() == 2 || data.getStatus() == 3) {
            btReturns.setVisibility(View.GONE);
            btReturnsMoney.setVisibility(View.GONE);
        }
        ((OrderContract.Presenter<OrderItemModel>) getPresenter()).setCountDownTimer(orderItem, tvPayState, btPay, tvTime, null);
        bindLogistics(data);
        // Order type 9 shows the store as recipient, with a span holding a pickup address tag and
        // the store address. It reads getGoodsOrderStore without a null check, so that object must
        // be present for this type.
        if (data.getOrderType() == 9) {
            tvRecipient.setText(getContextActivity().getString(R.string.recipient_store, data.getGoodsOrderStore().getStoreName()));
            tvMobile.setText(data.getGoodsOrderStore().getStorePhone());
            SpanUtils spanUtils = SpanUtils.with(tvAdress)
                    .append("  " + getResources().getString(R.string.pickup_address) + "  ")
                    .setBackgroundColor(getResources().getColor(R.color.color_FF0D86))
                    .d(10)
                    .setForegroundColor(getResources().getColor(R.color.color_ffffff))
                    .setFontSize(12, true)
                    .append("  " + data.getGoodsOrderStore().getStoreAddress());
            // Below status 3 a pickup hint is appended in a link colour. onClick opens the pickup
            // map from rl under the same condition.
            if (orderItem.getStatus() < 3) {
                spanUtils.append("  " + getResources().getString(R.string.order_topickup) + "  ")
                        .setForegroundColor(getResources().getColor(R.color.color_2878FF));
            }
            spanUtils.create();
        } else {
            tvRecipient.setText(getContextActivity().getString(R.string.recipient, data.getReceiveUserName()));
            tvMobile.setText(data.getReceiveUserMobile());
            tvAdress.setText(data.getReceiveGoodsAddress());
        }
        tvGroup.setText(data.getShopName());
    }

    /**
     * Shows the tracking row only when a logistics number exists, then requests the express detail
     * for it. The row's listener opens the details only after setExpressDetail has filled the row.
     */
    public void bindLogistics(OrderItemModel data) {
        // 物流单号存在展示物流信息
        if (!StringUtils.isEmpty(data.getLogisticsOrderNo())) {
            llLogistics.setOnClickListener(new LogisticsClickListener(this, data));
            llLogistics.setVisibility(View.VISIBLE);

            ((OrderContract.Presenter<OrderItemModel>) getPresenter()).getExpressDetail(data.getLogisticsOrderNo());
        } else {
            llLogistics.setVisibility(View.GONE);
        }
    }

    /**
     * Order-level return button for type 10 orders, which GoodsAdapter excludes from per-row
     * after-sales. The status set and labels match the row logic in GoodsAdapter. The first goods
     * item supplies the return state and the click target, so a type 10 order must carry at least
     * one item.
     */
    private void bindGiftReturnButton() {
        // 家族订单或非类型 10 的订单不显示退款按钮
        if (isFamilyOrder || orderItem.getOrderType() != 10) {
            llEstoreGiftReturn.setVisibility(View.GONE);
            return;
        }
        if (orderItem.getStatus() == 1 || orderItem.getStatus() == 2 || orderItem.getStatus() == 3 || orderItem.getStatus() == 20 || orderItem.getStatus() == 21 || orderItem.getStatus() == 22 || orderItem.getStatus() == 30 || orderItem.getStatus() == 100) {
            llEstoreGiftReturn.setVisibility(View.VISIBLE);
            final OrderItemModel.GoodsOrderItemListBean goodsItem = orderItem.getGoodsOrderItemList().get(0);

            if (goodsItem.isReturnX()) {

                switch (goodsItem.getReturnStatus()) {
                    case 1:
                        btEstoreGiftReturnsMoney.setText(R.string.aftersales_returning);
                        break;
                    case 2:
                        btEstoreGiftReturnsMoney.setText(R.string.aftersales_return_failed);
                        break;
                    case 10:
                        btEstoreGiftReturnsMoney.setText(R.string.aftersales_intervention);
                        break;
                    case 11:
                        btEstoreGiftReturnsMoney.setText(R.string.aftersales_support_seller);
                        break;
                    case 12:
                        btEstoreGiftReturnsMoney.setText(R.string.aftersales_support_buyer);
                        break;
                    case 20:
                        btEstoreGiftReturnsMoney.setText(R.string.aftersales_success);
                        break;
                }
            } else {
                // 订单状态为已结束就隐藏按钮
                if (orderItem.getStatus() == 30) {
                    llEstoreGiftReturn.setVisibility(View.GONE);
                }
            }
            btEstoreGiftReturnsMoney.setOnClickListener(new AfterSalesClickListener(this, goodsItem));
        }

    }

    @Override
    public void setExpressDetail(ExpressDetailModel data) {
        // With no tracking entry it returns and leaves hasExpressDetail unchanged. Otherwise it
        // shows the status and time of the first entry in the list.
        if (data == null || data.getExpressVo() == null || data.getExpressVo().getList().size() == 0) {
            return;
        }
        ExpressDetailModel.ExpressVoBean.ListBean listBean = data.getExpressVo().getList().get(0);
        tvLogisticsInfo.setText(listBean.getStatus());
        tvLogisticsTime.setText(listBean.getTime());
        hasExpressDetail = true;
    }

    @Override
    public void showPickupQR(final String goodsOrderNo, final String qrStr) {
        // When the dialog is dismissed, a null result means there is nothing to do. Any other
        // result shows the pickup success dialog and reloads the order.
        PickupQRFragment.newInstance(goodsOrderNo, qrStr, new BaseDialogFragment.OnDismissListener() {
            @Override
            public void onDismiss(Bundle result) {
                if (result == null) {
                    return;
                }
                PickupSuccessFragment.newInstance19(goodsOrderNo, qrStr).show(getSupportFragmentManager());
                loadData(false);
            }
        }).show(getSupportFragmentManager());

    }

    /**
     * One white, linearly laid out row per goods entry. 21 is passed as the adapter's view type.
     */
    public BaseDelegateAdapter createGoodsAdapter(List<OrderItemModel.GoodsOrderItemListBean> goodsList) {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        layoutHelper.setBgColor(getContextActivity().getResources().getColor(R.color.color_ffffff));

        BaseDelegateAdapter adapter = new GoodsAdapter(this, getContextActivity(), layoutHelper, R.layout.adapter_orderlist_goods, goodsList.size(), 21, goodsList);
        return adapter;
    }

    /**
     * Orders with a coupon first ask the presenter for coupon refund info, and
     * showOrderReturnApply opens the apply dialog with that info. Other orders open
     * ReturnApplyActivity directly with the goods order number and the SKU id.
     */
    void jumpToAfterSales(OrderItemModel.GoodsOrderItemListBean orderGoods) {
        if (orderItem.getGoodsOrderCoupon() != null) {
            ((OrderContract.Presenter<OrderItemModel>) getPresenter()).getCouponRefundInfo(orderItem.getPlatformOrderNo(), orderGoods.getGoodsOrderNo(), orderGoods.getSkuId());
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderGoods.getGoodsOrderNo());
        // 申请售后使用商品 sku id
        bundle.putInt("skuId", orderGoods.getSkuId());
        ActivityUtils.startActivity(bundle, getContextActivity(), ReturnApplyActivity.class);
    }

    @Override
    public void showOrderReturnApply(String goodsOrderNo, int skuId, CouponRefundInfoModel couponRefundInfoModel) {
        OrderReturnApplyFragment.newInstance(goodsOrderNo, skuId, couponRefundInfoModel).show(getSupportFragmentManager());
    }

    /**
     * Fills the price and order info block. Credits goods replace the goods amount with
     * totalCredits and show the payable as credits plus money, which relies on buildAdapters
     * having computed totalCredits first.
     */
    public void bindAmounts(OrderItemModel data) {
        // 基础金额
        tvGoodsAmount.setText(getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(data.getGoodsPrice())));
        // 运费
        tvCarriage.setText(getString(R.string.add_money, ViewUtils.formatTwoDecimalsDown(data.getFreightPrice())));

        // Discounts from every activity are summed, and the cut row is shown only when the sum is
        // above zero. For example, 5 and 3.5 give 8.5 before formatting.
        if (data.getGoodsOrderDiscountActivityList() != null && data.getGoodsOrderDiscountActivityList().size() > 0) {
            // 多个活动金额
            double discountMoney = 0;
            for (CartDiscountActivityRuleModel cartDiscountActivityRuleModel : data.getGoodsOrderDiscountActivityList()) {
                discountMoney += cartDiscountActivityRuleModel.getDiscountMoney();
            }
            // 活动金额
            if (discountMoney > 0) {
                tvCutnow.setText(getString(R.string.cut_money, ViewUtils.formatTwoDecimalsDown(discountMoney)));
                llCutnow.setVisibility(View.VISIBLE);
            }
        }
        // 兑换商品显示积分 + 金额
        if (orderItem.isCreditsGoods()) {
            // 总积分
            tvGoodsAmount.setText(getResources().getString(R.string.integarl_amk, totalCredits));
            // 应付金额 = 积分 + 金额
            tvCountmoney.setText(data.getCredits() + getString(R.string.integral) + " + " + getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(data.getPayPrice())));
            // 会员积分优惠计算
            if (UserSpHelper.getUser().getAmGuestTypes() > 0 && data.getGoodsOrderActivityCredit() != null) {
                // 优惠积分金额
                int discountCreditMoney = (int) ((double) (data.getGoodsOrderActivityCredit().getDataRate() * 1f / (data.getGoodsOrderActivityCredit().getCreditRate() * 1f)) * totalCredits - totalCredits);
                // 总积分
                tvGoodsAmount.setText(getResources().getString(R.string.integarl_amk, totalCredits));
                // 会员积分优惠
                llIntegarlAmk.setVisibility(View.VISIBLE);
                // The member discount is (dataRate / creditRate) × totalCredits − totalCredits,
                // truncated to an int. For example, dataRate 15, creditRate 10 and 200 credits
                // give 1.5 × 200 − 200 = 100. It applies only when getAmGuestTypes is above zero
                // and the order has a credit activity.
                tvIntegarlAmk.setText(getResources().getString(R.string.order_amk_yh, discountCreditMoney));
            }

        } else {
            // 应付金额
            tvCountmoney.setText(getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(data.getPayPrice())));
        }

        // Pay type 3 shows the card row with getOneCardDiscountMoney. Pay type 8 shows the myt row
        // with the same amount, but only when it is above zero.
        switch (data.getPayType()) {
            case 3:
                // 一卡通优惠金额
                tvCard.setText(getString(R.string.cut_money, ViewUtils.formatTwoDecimalsDown(data.getOneCardDiscountMoney())));
                llCard.setVisibility(View.VISIBLE);
                break;
            case 8:
                // myt 优惠金额
                if (data.getOneCardDiscountMoney() > 0) {
                    tvMyt.setText(getString(R.string.cut_money, ViewUtils.formatTwoDecimalsDown(data.getOneCardDiscountMoney())));
                    llMyt.setVisibility(View.VISIBLE);
                } else {
                    llMyt.setVisibility(View.GONE);
                }

                break;
            default:
                break;
        }

        //bJ优惠
        if (data.getDiscountMoney() != null) {
            // Shown only when the order carries a discount object, with that object's real
            // discount price.
            tvBj.setText(getString(R.string.cut_money, ViewUtils.formatTwoDecimalsDown(data.getDiscountMoney().getRealDiscountPrice())));
            llBj.setVisibility(View.VISIBLE);
        }
        tvOrderno.setText(getContextActivity().getString(R.string.order_no, data.getGoodsOrderNo()));
        tvOrderDotime.setText(getContextActivity().getString(R.string.order_dotime, data.getCreateTime()));
        // An empty or null leave message is shown as an empty remark.
        tvOrderRemarks.setText(getString(R.string.order_remarks, StringUtils.isEmpty(data.getMemberLeaveMessage()) ? "" : data.getMemberLeaveMessage()));
        // Unpaid orders hide pay time and pay type here, but the status check below sets the final
        // visibility. Status 0 or 30 hides them, and any other status shows them again.
        if (orderItem.getPayStatus() == 1) {
            tvOrderPaystatus.setText(getString(R.string.order_paystatus, getString(R.string.order_pay_already)));
        } else {
            tvOrderPaystatus.setText(getString(R.string.order_paystatus, getString(R.string.order_pay_not)));
            tvOrderPaytime.setVisibility(View.GONE);
            tvOrderPaytype.setVisibility(View.GONE);
        }
        if (orderItem.getStatus() == 0 || orderItem.getStatus() == 30) {
            tvOrderPaytime.setVisibility(View.GONE);
            tvOrderPaytype.setVisibility(View.GONE);
        } else {
            tvOrderPaytime.setVisibility(View.VISIBLE);
            tvOrderPaytype.setVisibility(View.VISIBLE);
            tvOrderPaytime.setText(getContextActivity().getString(R.string.order_paytime, data.getPayTime()));
            // The pay type indexes the pay_type string array directly, so it must lie within the
            // array's bounds.
            String pay = getResources().getStringArray(R.array.pay_type)[data.getPayType()];
            // Credits goods prefix the payment name with the credits label and a plus sign.
            if (orderItem.isCreditsGoods()) {
                // 支付类型 - 如果是兑换商品，支付类型再前缀增加积分 ＋ 支付类型
                pay = getContextActivity().getString(R.string.integral) + "+" + pay;
            }
            tvOrderPaytype.setText(getContextActivity().getString(R.string.order_paytype, pay));
        }
    }

    @OnClick({R.id.bt_copy, R.id.bt_del, R.id.ll_group, R.id.rl})
    public void onClick(View view) {
        // Clicks before the first order arrives do nothing, and quick repeat clicks on the same
        // view id are ignored.
        if (orderItem == null) {
            return;
        }
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_copy:
                ClipboardUtils.copyText(orderItem.getGoodsOrderNo());
                showToast(getString(R.string.copy_success));
                break;
            case R.id.bt_del:
                ((OrderContract.Presenter<OrderItemModel>) getPresenter()).delGoodsOrder(orderItem);
                break;
            case R.id.ll_group:
                Bundle bundle = new Bundle();
                bundle.putInt("shopId", orderItem.getShopId());
                ActivityUtils.startActivity(bundle, getContextActivity(), StoreActivity.class);
                break;
            case R.id.rl:
                // 到店自提
                if (orderItem.getOrderType() == 9 && orderItem.getStatus() < 3) {
                    Bundle bundlePickupMap = new Bundle();
                    bundlePickupMap.putString("goodsOrderNo", orderItem.getGoodsOrderNo());
                    bundlePickupMap.putSerializable("orderStore", orderItem.getGoodsOrderStore());
                    ActivityUtils.startActivity(bundlePickupMap, this, PickupMapActivity.class);
                }
                break;
            default:

                break;
        }
    }

    @Subscribe(
            tags = {@Tag("TAG_ORDER_LIST_REFRESH")},
            thread = EventThread.MAIN_THREAD
    )

    public void onOrderRefresh(String result) {
        // A list refresh event reloads this order with pullToRefresh false.
        loadData(false);

    }

    @Subscribe(
            tags = {@Tag("TAG_ORDER_DELETE")},
            thread = EventThread.MAIN_THREAD
    )

    public void onOrderDelete(String result) {

        // The event's string is not read; any delete event closes the screen.
        finish();

    }

    @Subscribe(
            tags = {@Tag("TAG_PAY_SUCCESS")},
            thread = EventThread.MAIN_THREAD
    )

    public void onPaySuccess(String result) {

        // Any pay success event closes the screen without reading its string.
        finish();
    }

    @Override
    public void onTimersFinish() {
        // When the timers finish, every view is rebound from the current orderItem without
        // reloading it.
        refreshAdapters();

    }

    @Subscribe(
            tags = {@Tag("TAG_PAY_UPLOAD_IDCARD")},
            thread = EventThread.MAIN_THREAD
    )
    public void onUploadSuccess(String result) {
        // Reloads the order after an upload event.
        loadData(false);

    }

}
