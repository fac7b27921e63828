/*
 * Shows the details of one e-store order. initData reads goodsOrderNo from the launching intent,
 * and loadData asks the OrderContract presenter for that order; the result comes back through
 * showContent. setOrderItem stores the model in orderItemModel, and refreshAdapters rebuilds the
 * goods list. On the way, buildAdapters also fills the status, address, logistics and amount
 * views. The package's goods adapter and click listeners read orderItemModel and expressLoaded
 * directly from this activity, so the model must be set before any of them run. Bus events, the
 * payment countdown and the pickup dialog each trigger a reload, a rebuild or closing the screen.
 */
package com.rennofen.mall.ui.estore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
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
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.OrderContract;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.CartDiscountActivityRuleModel;
import com.rennofen.mall.model.cart.CouponRefundInfoModel;
import com.rennofen.mall.model.cart.ExpressDetailModel;
import com.rennofen.mall.model.cart.OrderItemModel;
import com.rennofen.mall.ui.cart.activity.StoreActivity;
import com.rennofen.mall.ui.cart.fragment.PickupQRFragment;
import com.rennofen.mall.ui.cart.fragment.PickupSuccessFragment;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.AddressUtils;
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

/**
 * 订单详情
 */

public class EStoreOrderDetailsActivity extends BaseTopActivity implements OrderContract.View {

    /**
     * Latest order from the presenter. It is null until the first showContent, which is why
     * onClick checks it. OrderDetailsGoodsAdapter and the click listeners read it straight from
     * this field.
     */
    OrderItemModel orderItemModel;
    /**
     * Set only after setExpressDetail has shown a tracking entry. Until then, clicks on the
     * logistics row do nothing.
     */
    boolean expressLoaded;

    /**
     * Top-level adapter on recyclerView, created once in setupRecyclerView. Its sub-adapters are
     * replaced as a whole by refreshAdapters.
     */
    private DelegateAdapter adapter;
    /**
     * Sub-adapters currently set on adapter. They are kept so refreshAdapters can remove them
     * before adding a freshly built list.
     */
    private List<DelegateAdapter.Adapter> adapterList;

    /**
     * Order number taken from the intent extras. Every presenter load and reload uses it.
     */
    private String goodsOrderNo;
    /**
     * Sum of the per-item credit amounts. buildAdapters recomputes it from zero before
     * bindOrderAmounts reads it for the credit totals.
     */
    private int integralTotal;

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_recipient)
    TextView tvRecipient;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.ll_logistics)
    LinearLayout llLogistics;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @BindView(R.id.tv_goods_amount)
    TextView tvGoodsAmount;
    @BindView(R.id.ll_goods_amount)
    LinearLayout llGoodsAmount;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.tv_carriage)
    TextView tvCarriage;
    @BindView(R.id.ll_carriage)
    LinearLayout llCarriage;
    @BindView(R.id.tv_cutnow)
    TextView tvCutnow;
    @BindView(R.id.ll_cutnow)
    LinearLayout llCutnow;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_integarl_amk)
    AppCompatTextView tvIntegarlAmk;
    @BindView(R.id.ll_integarl_amk)
    LinearLayout llIntegarlAmk;
    @BindView(R.id.tv_integarl_money)
    TextView tvIntegarlMoney;
    @BindView(R.id.ll_integarl_money)
    LinearLayout llIntegarlMoney;
    @BindView(R.id.tv_integarl_count)
    TextView tvIntegarlCount;
    @BindView(R.id.ll_integral_goods)
    LinearLayout llIntegralGoods;
    @BindView(R.id.ll_orderinfo)
    LinearLayout llOrderinfo;
    @BindView(R.id.tv_myt)
    TextView tvMyt;
    @BindView(R.id.ll_myt)
    LinearLayout llMyt;
    @BindView(R.id.tv_bj)
    TextView tvBj;
    @BindView(R.id.ll_bj)
    LinearLayout llBj;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.ll_idcard)
    LinearLayout llIdcard;
    @BindView(R.id.tv_integarl_amount)
    TextView tvIntegarlAmount;
    @BindView(R.id.ll_integarl_amount)
    LinearLayout llIntegarlAmount;
    @BindView(R.id.tv_integral_balance)
    TextView tvIntegralBalance;
    @BindView(R.id.tv_integral_money)
    TextView tvIntegralMoney;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.tv_countmoney)
    TextView tvCountmoney;


    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.ll_card)
    LinearLayout llCard;

    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_orderno)
    TextView tvOrderno;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.tv_pay_state)
    TextView tvPayState;
    @BindView(R.id.tv_order_remarks)
    TextView tvOrderRemarks;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_logistics_info)
    TextView tvLogisticsInfo;
    @BindView(R.id.tv_logistics_time)
    TextView tvLogisticsTime;
    @BindView(R.id.bt_notify_pay)
    Button btNotifyPay;
    @BindView(R.id.bt_notify_deliver)
    Button btNotifyDeliver;
    @BindView(R.id.tv_pickup)
    TextView tvPickup;
    @BindView(R.id.tv_order_paystatus)
    TextView tvOrderPaystatus;
    @BindView(R.id.tv_order_paytime)
    TextView tvOrderPaytime;
    @BindView(R.id.tv_order_dotime)
    TextView tvOrderDotime;
    @BindView(R.id.tv_order_paytype)
    TextView tvOrderPaytype;
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;
    @BindView(R.id.bt_copy)
    Button btCopy;


    @Override
    public int getLayoutId() {
        return R.layout.act_estore_orderdetails;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
      // Returns the presenter from newPresenter; later calls cast getPresenter back to
      // OrderContract.Presenter.
      return   newPresenter();
    }

    @Override
    public void showLoading(boolean loading) {

    }

    @Override
    public void showContent(boolean requestResult, Object model) {
        // The presenter's result must be an OrderItemModel, because it is cast without a check.
        // The request flag is handed on, but setOrderItem does not use it.
        setOrderItem(requestResult, (OrderItemModel) model);
    }

    @Override
    public void showError(boolean requestResult, int errorCode, String errorMessage) {
    }

    @Override
    public void showOrderReturnApply(String orderNo, int orderType, CouponRefundInfoModel refundInfoModel) {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        setupRecyclerView();

        // These three rows start hidden. bindOrderStatus and bindOrderAmounts only ever make them
        // visible, and only for orders that match.
        btNotifyPay.setVisibility(View.GONE);
        btNotifyDeliver.setVisibility(View.GONE);
        llIntegarlAmk.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void setupRecyclerView() {

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);

        // 设置回收复用池大小
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Caps this list's private pool at 40 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 40);

        // 设置适配器
        adapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Removes the current sub-adapters, builds new ones from orderItemModel and lays the list out
     * again. buildAdapters rebinds the header and amount views at the same time, so this one call
     * redraws the whole order. orderItemModel must be non-null here, because buildAdapters
     * dereferences it.
     */
    private void refreshAdapters() {
        adapter.removeAdapters(adapterList);
        adapter.notifyDataSetChanged();

        adapterList = buildAdapters(orderItemModel);
        adapter.setAdapters(adapterList);
        adapter.notifyDataSetChanged();

        recyclerView.requestLayout();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // With no intent or no extras there is no order number to load, so the screen closes
        // before any request is made.
        if (intent==null) {
            finish();
            return;
        }
        Bundle bundle  = intent.getExtras();
        if (bundle==null){
            finish();
            return;
        }

        goodsOrderNo = bundle.getString("goodsOrderNo");
        loadData(false);
    }

    @NonNull
    public OrderContract.Presenter<OrderItemModel> newPresenter() {
        return new OrderContract.Presenter<OrderItemModel>();
    }


    public void setOrderItem(boolean pullToRefresh, OrderItemModel model) {
        // The field is assigned first because buildAdapters, bindOrderStatus and the goods adapter
        // read orderItemModel rather than a parameter.
        this.orderItemModel = model;
        refreshAdapters();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        ((OrderContract.Presenter) getPresenter()).getEStoreOrderDetails(goodsOrderNo);
    }

    @Override
    public void setExpressDetail(ExpressDetailModel model) {
        // Only the first tracking entry is shown. A null model, missing express data or an empty
        // list leaves the row text and expressLoaded unchanged.
        if (model == null
                || model.getExpressVo() == null
                || model.getExpressVo().getList().size() == 0)
            return;


        ExpressDetailModel.ExpressVoBean.ListBean listBean = model.getExpressVo().getList().get(0);

        tvLogisticsInfo.setText(listBean.getStatus());
        tvLogisticsTime.setText(listBean.getTime());
        expressLoaded = true;
    }

    @Override
    public void showPickupQR(String orderNo, String pickupStr) {
        // Shows the pickup QR dialog. When the dialog is dismissed with a result bundle, the
        // success dialog is shown and the order reloads. A null bundle means it closed without a
        // result, and nothing further happens.
        PickupQRFragment.newInstance(orderNo, pickupStr, new BaseDialogFragment.OnDismissListener() {
            @Override
            public void onDismiss(Bundle data) {
                if (data == null) return;
                PickupSuccessFragment.newInstance19(orderNo, pickupStr)
                        .show(getSupportFragmentManager());
                loadData(false);
            }
        }).show(getSupportFragmentManager());

    }

    /**
     * 构建 Adapter
     *
     * @param item
     */
    public List<DelegateAdapter.Adapter> buildAdapters(OrderItemModel item) {
        // Reset to zero so that repeated rebuilds do not accumulate. Each item's total price is
        // multiplied by the credit activity's rate when there is one, otherwise by
        // getCreditsPercent, then rounded up per item before summing. For example, a totalPrice of
        // 12.5 at rate 3 gives ceil(37.5) = 38.
        integralTotal = 0;
        for (int i = 0; i < item.getGoodsOrderItemList().size(); i++) {
            OrderItemModel.GoodsOrderItemListBean goodsBean = item.getGoodsOrderItemList().get(i);
            if (orderItemModel.getGoodsOrderActivityCredit() != null) {
                integralTotal += (int) Math.ceil(goodsBean.getTotalPrice() * (orderItemModel.getGoodsOrderActivityCredit().getCreditRate() * 1.0f));
            } else {
                integralTotal += (int) Math.ceil(goodsBean.getTotalPrice() * orderItemModel.getCreditsPercent());
            }
        }

        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

        // Binds the status header, countdown, logistics row and recipient block. These are views
        // outside the list, so this is a side effect of building the adapters.
        bindOrderStatus(item);

        BaseDelegateAdapter goodsAdapter = createGoodsAdapter(item.getGoodsOrderItemList());
        adapters.add(goodsAdapter);

        // Must run after the loop above, because the credit-goods amounts read integralTotal.
        bindOrderAmounts(item);

        return adapters;
    }

    public void bindOrderStatus(OrderItemModel item) {
        // Each known status code gets its own label. Code 0 also reveals the urge-pay button and
        // code 1 the urge-deliver button. Any other code leaves the previous label text in place.
        switch (orderItemModel.getStatus()) {
            case 10:
                tvPayState.setText(R.string.order_deal);
                break;
            case 30://取消
                tvPayState.setText(R.string.order_close_tran);
                break;
            case 20: // 退货中
                tvPayState.setText(R.string.order_returning);
                break;
            case 21: // 退货完成
                tvPayState.setText(R.string.order_returned);
                break;
            case 22: // 退货失败
                tvPayState.setText(R.string.order_rerundfailed);
                break;
            case 0:
                tvPayState.setText(R.string.order_pendingpay);
                btNotifyPay.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvPayState.setText(R.string.order_tobeshipped);
                btNotifyDeliver.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvPayState.setText(R.string.order_tobereceived);
                break;
            case 3:
                tvPayState.setText(R.string.order_tocomment);
                break;
        }

        ((OrderContract.Presenter) getPresenter()).setCountDownTimer(orderItemModel, tvPayState, null, tvTime, null);
        // Shows the logistics row only when there is a logistics number; the tracking text then
        // arrives later through setExpressDetail.
        bindLogistics(item);

        // Order type 9 shows the store's name, phone and a highlighted pickup-address tag in place
        // of the buyer's delivery details.
        if (item.getOrderType() == 9) {
            tvRecipient.setText(getContextActivity().getString(R.string.recipient_store, item.getGoodsOrderStore().getStoreName()));
            tvMobile.setText(item.getGoodsOrderStore().getStorePhone());
            SpanUtils.with(tvAdress).append("  " + getResources().getString(R.string.pickup_address) + "  ")
                    .setBackgroundColor(getResources().getColor(R.color.color_FF0D86)).d(10)
                    .setForegroundColor(getResources().getColor(R.color.color_ffffff)).setFontSize(12, true)
                    .append("  " + item.getGoodsOrderStore().getStoreAddress()).create();
        } else {
            tvRecipient.setText(getContextActivity().getString(R.string.recipient, item.getReceiveUserName()));
            // Masks the middle four digits of an eleven-digit run. For example, 12345678901
            // becomes 123****8901. A string without such a run is shown unchanged.
            String usrphone = item.getReceiveUserMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tvMobile.setText(usrphone);
            String address = AddressUtils.formatAddress(item.getReceiveGoodsAddress());
            tvAdress.setText(address);
        }
        tvGroup.setText(item.getShopName());
    }

    /**
     * When a logistics number exists, the row is made clickable, shown, and an express lookup is
     * requested. Otherwise the row is hidden. The parameter shadows the field of the same name.
     */
    public void bindLogistics(OrderItemModel orderItemModel) {
        if (!StringUtils.isEmpty(orderItemModel.getLogisticsOrderNo())) {
            llLogistics.setOnClickListener(new OrderDetailsLogisticsClickListener(this, orderItemModel));
            llLogistics.setVisibility(View.VISIBLE);
            ((OrderContract.Presenter) getPresenter()).getExpressDetail(orderItemModel.getLogisticsOrderNo());
        } else {
            llLogistics.setVisibility(View.GONE);
        }

    }

    /**
     * One row per goods item on a white linear section, using adapter_orderlist_goods and view
     * type 21. The adapter keeps the list and reads each item from it as rows bind.
     */
    public BaseDelegateAdapter createGoodsAdapter(final List<OrderItemModel.GoodsOrderItemListBean> goodsItems) {
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        layoutHelper.setBgColor(getContextActivity().getResources().getColor(R.color.color_ffffff));

        return new OrderDetailsGoodsAdapter(
                this,
                getContextActivity(),
                layoutHelper,
                R.layout.adapter_orderlist_goods,
                goodsItems.size(), 21,
                goodsItems);

    }

    public void bindOrderAmounts(OrderItemModel model) {

        // Every money value below is shown with two decimals, rounded down by
        // ViewUtils.formatTwoDecimalsDown.
        tvGoodsAmount.setText(getString(R.string.cart_money,
                ViewUtils.formatTwoDecimalsDown(model.getGoodsPrice())));
        tvCarriage.setText(getString(R.string.add_money,
                ViewUtils.formatTwoDecimalsDown(model.getFreightPrice())));
        if (model.getGoodsOrderDiscountActivityList() != null
                && model.getGoodsOrderDiscountActivityList().size() > 0) {

            // Adds up the discount money of every discount activity. The cut row is revealed only
            // when that sum is above zero.
            double discountTotal = 0;
            for (CartDiscountActivityRuleModel ruleModel : model.getGoodsOrderDiscountActivityList()) {
                discountTotal += ruleModel.getDiscountMoney();
            }
            if (discountTotal > 0) {
                tvCutnow.setText(getString(R.string.cut_money,
                        ViewUtils.formatTwoDecimalsDown(discountTotal)));
                llCutnow.setVisibility(View.VISIBLE);
            }
        }
        // Credit orders replace the goods amount with integralTotal in credits, and show the total
        // as credits plus the cash payPrice.
        if (orderItemModel.isCreditsGoods()) {
            tvGoodsAmount.setText(getResources().getString(R.string.integarl_amk, integralTotal));
            tvCountmoney.setText(model.getCredits() + getString(R.string.integral)
                    + " + " + getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(model.getPayPrice())));
            // The discount row appears only for users whose getAmGuestTypes is above 0 and only
            // when a credit activity exists. The figure is (dataRate / creditRate) × integralTotal
            // − integralTotal, truncated to int. For example, dataRate 15, creditRate 10 and
            // integralTotal 200 give 1.5 × 200 − 200 = 100.
            if (UserSpHelper.getUser().getAmGuestTypes() > 0//是傲客
                    && model.getGoodsOrderActivityCredit() != null) {//有积分活动时显示优惠
                int total = 0;
                total = (int) ((double) ((model.getGoodsOrderActivityCredit().getDataRate() * 1.0f)
                        / (model.getGoodsOrderActivityCredit().getCreditRate() * 1.0f)) * integralTotal - integralTotal);

                tvGoodsAmount.setText(getResources().getString(R.string.integarl_amk, integralTotal));
                llIntegarlAmk.setVisibility(View.VISIBLE);
                tvIntegarlAmk.setText(getResources().getString(R.string.order_amk_yh, total));
            }
        } else {
            tvCountmoney.setText(getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(model.getPayPrice())));
        }

        // Pay types 3 and 8 each show getOneCardDiscountMoney in their own row. Any other pay type
        // shows neither row.
        switch (model.getPayType()) {
            case 3:
                tvCard.setText(getString(R.string.cut_money, ViewUtils.formatTwoDecimalsDown(model.getOneCardDiscountMoney())));
                llCard.setVisibility(View.VISIBLE);
                break;
            case 8:
                tvMyt.setText(getString(R.string.cut_money, ViewUtils.formatTwoDecimalsDown(model.getOneCardDiscountMoney())));
                llMyt.setVisibility(View.VISIBLE);
                break;
        }
        // A present discount object reveals its row with the real discount price.
        if (model.getDiscountMoney() != null) {
            tvBj.setText(getString(R.string.cut_money,
                    ViewUtils.formatTwoDecimalsDown(model.getDiscountMoney().getRealDiscountPrice())));
            llBj.setVisibility(View.VISIBLE);
        }
        tvOrderno.setText(getContextActivity().getString(R.string.order_no, model.getGoodsOrderNo()));
        tvOrderDotime.setText(getContextActivity().getString(R.string.order_dotime, model.getCreateTime()));
        tvOrderRemarks.setText(getString(R.string.order_remarks,
                StringUtils.isEmpty(model.getMemberLeaveMessage())
                        ? "" : model.getMemberLeaveMessage()));
        //付款状态
        if (orderItemModel.getPayStatus() == 1) {
            tvOrderPaystatus.setText(getString(R.string.order_paystatus, getString(R.string.order_pay_already)));
        } else {
            tvOrderPaystatus.setText(getString(R.string.order_paystatus, getString(R.string.order_pay_not)));
            tvOrderPaytime.setVisibility(View.GONE);
            tvOrderPaytype.setVisibility(View.GONE);
        }
        // This check runs after the pay-status check, so it sets the final visibility of pay time
        // and pay type. Statuses 0 and 30 hide both; every other status shows them, whatever
        // payStatus is.
        if (orderItemModel.getStatus() == 0 || orderItemModel.getStatus() == 30) {
            tvOrderPaytime.setVisibility(View.GONE);
            tvOrderPaytype.setVisibility(View.GONE);
        } else {
            tvOrderPaytime.setVisibility(View.VISIBLE);
            tvOrderPaytype.setVisibility(View.VISIBLE);

            tvOrderPaytime.setText(getContextActivity().getString(R.string.order_paytime,
                    model.getPayTime()));
            String[] payTypeStrings = getResources().getStringArray(R.array.pay_type);
            // The pay type number is used directly as the index into the pay_type string array.
            // Credit orders get the credit label prefixed.
            String payType = payTypeStrings[model.getPayType()];
            if (orderItemModel.isCreditsGoods()) {
                payType = getContextActivity().getString(R.string.integral) + "+" + payType;
            }
            tvOrderPaytype.setText(getContextActivity().getString(R.string.order_paytype,
                    payType));
        }
    }

    /**
     * 等待支付的计时器完成
     */
    @Override
    public void onTimersFinish() {
        // Rebuilds every view from the stored model once the countdown ends, without sending a new
        // request.
        refreshAdapters();
    }

    @OnClick({
            R.id.bt_notify_pay,
            R.id.bt_notify_deliver,
            R.id.ll_group,
            R.id.bt_copy,
            2131297800
    })
    public void onClick(View view) {
        // Clicks that arrive before the first order loads are ignored. So are clicks on the same
        // view that ClickUtils judges too fast.
        if (orderItemModel == null)
            return;
        if (ClickUtils.isFastDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.bt_notify_pay: // 催付款
                ((OrderContract.Presenter) getPresenter()).orderUrgePay(orderItemModel.getGoodsOrderNo());
                break;
            case R.id.bt_notify_deliver: // 催发货
                ((OrderContract.Presenter) getPresenter()).orderUrgeSend(orderItemModel.getGoodsOrderNo());
                break;
            case R.id.ll_group:
                // Opens the shop page for the order's shopId.
                Bundle extras = new Bundle();
                extras.putInt("shopId",
                        orderItemModel.getShopId());
                ActivityUtils.startActivity(extras, getContextActivity(), StoreActivity.class);
                break;
            case R.id.bt_copy:
                // Copies the order number to the clipboard and confirms with a toast.
                ClipboardUtils.copyText(orderItemModel.getGoodsOrderNo());
                showToast(getString(R.string.copy_success));
                break;
        }
    }

    /**
     * 刷新订单
     */
    @Subscribe(
            tags = {@Tag("TAG_ORDER_LIST_REFRESH")},
            thread = EventThread.MAIN_THREAD
    )
    public void onOrderRefresh(String data) {
        // Reloads the order when the order list signals a refresh; the true flag has no effect in
        // loadData.
        loadData(true);
    }

    @Subscribe(
            tags = {@Tag("TAG_ORDER_DELETE")},
            thread = EventThread.MAIN_THREAD
    )
    public void onOrderDelete(String data) {
        // A deleted order leaves nothing to show, so the screen closes.
        finish();
    }

    @Subscribe(
            tags = {@Tag("TAG_PAY_SUCCESS")},
            thread = EventThread.MAIN_THREAD
    )
    public void onPaySuccess(String data) {
        // A completed payment also closes the screen.
        finish();
    }

    /**
     * 证件上传成功后刷新订单
     */
    @Subscribe(
            tags = {@Tag("TAG_PAY_UPLOAD_IDCARD")},
            thread = EventThread.MAIN_THREAD
    )
    public void onUploadSuccess(String data) {
        // Reloads after the ID document upload succeeds, so the refreshed order is shown.
        loadData(true);
    }
}
