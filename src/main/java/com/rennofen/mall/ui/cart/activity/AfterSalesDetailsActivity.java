/*
 * Shows one after-sales return order. It reads the order number and type from the launch extras
 * and asks the presenter for the return detail. The presenter answers through showLoading,
 * showContent or showError, and showContent hands the model to showReturnDetail, which keeps it in
 * returnDetail for the click handlers. That method fills the text fields, the goods list and a
 * status-dependent set of panels and buttons; when a logistics number exists, a second presenter
 * request fills the latest track through setExpressDetail. Statuses 3, 4 and 7 start a countdown
 * to the cancel time whose finish reloads the page, the timer is cancelled on destroy, and a
 * TAG_ORDER_DELETE event closes the screen.
 */
package com.rennofen.mall.ui.cart.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.AfterSalesContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.ExpressDetailModel;
import com.rennofen.mall.model.cart.ReturnDetailModel;
import com.rennofen.mall.ui.cart.adapter.ReturnDetailGoodsAdapter;
import com.rennofen.mall.ui.tim.ChatLauncher;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.FullyLinearLayoutManager;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.kongzue.dialog.v2.SelectDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：AfterSalesDetailsActivity 售后详情
 */
public class AfterSalesDetailsActivity extends BaseTopActivity<AfterSalesContract.View<Object>, AfterSalesContract.Presenter<Object>> implements AfterSalesContract.View<Object> {
    /**
     * The view fields below are injected by ButterKnife.bind in onCreate, which runs after
     * super.onCreate returns.
     */
    @BindView(R.id.bt_aftersales_again)
    Button btAftersalesAgain;
    @BindView(R.id.bt_aftersales_cancel)
    Button btAftersalesCancel;
    @BindView(R.id.bt_aftersales_close)
    Button btAftersalesClose;
    @BindView(R.id.bt_aftersales_update)
    Button btAftersalesUpdate;
    @BindView(R.id.bt_copy)
    Button btCopy;
    @BindView(R.id.bt_intervention)
    Button btIntervention;
    @BindView(R.id.bt_returns_goods)
    Button btReturnsGoods;
    @BindView(R.id.iv_to)
    ImageView ivTo;
    @BindView(R.id.ll_apply_success)
    LinearLayout llApplySuccess;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_call_phone)
    LinearLayout llCallPhone;
    @BindView(R.id.ll_connect_service)
    LinearLayout llConnectService;
    @BindView(R.id.ll_logistics)
    LinearLayout llLogistics;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.ll_sales_agree)
    LinearLayout llSalesAgree;
    @BindView(R.id.ll_sales_receive)
    LinearLayout llSalesReceive;
    @BindView(R.id.ll_sales_refuse)
    LinearLayout llSalesRefuse;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_aftersales_info)
    TextView tvAftersalesInfo;
    @BindView(R.id.tv_aftersales_money)
    TextView tvAftersalesMoney;
    @BindView(R.id.tv_aftersales_no)
    TextView tvAftersalesNo;
    @BindView(R.id.tv_aftersales_reason)
    TextView tvAftersalesReason;
    @BindView(R.id.tv_aftersales_time)
    TextView tvAftersalesTime;
    @BindView(R.id.tv_apply_state)
    TextView tvApplyState;
    @BindView(R.id.tv_logistics_info)
    TextView tvLogisticsInfo;
    @BindView(R.id.tv_logistics_time)
    TextView tvLogisticsTime;
    @BindView(R.id.tv_pay_state)
    TextView tvPayState;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;
    @BindView(R.id.tv_sales_address)
    TextView tvSalesAddress;
    @BindView(R.id.tv_sales_userinfo)
    TextView tvSalesUserinfo;
    @BindView(R.id.tv_talk_history)
    TextView tvTalkHistory;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Key of the return order, read once from the launch extras and reused for every reload and
     * for cancelReturnOrder.
     */
    private String returnOrderNo;
    /**
     * Read with Bundle.getInt, so it is 0 when the extra is absent; it is passed to the presenter
     * unchanged.
     */
    private int orderType;
    /**
     * Goods shown in the list, cleared and refilled on each showReturnDetail. It is
     * package-private because AfterSalesLogisticsClickListener reads its first item's image; the
     * modify and re-apply buttons read the first item's skuId.
     */
    List<ReturnDetailModel.ReturnOrderItemBean> returnItems = new ArrayList<>();
    /**
     * Last loaded model, null until the first successful load, which is why onClick returns early
     * while it is null.
     */
    private ReturnDetailModel returnDetail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aftersales_detail;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The load service covers scrollView; reload in the error state refetches with
        // pullToRefresh true so the loading state shows again.
        setLoadService(scrollView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing intent or missing extras close the screen before any request, since there is
        // no order number to query.
        if (intent == null) {
            finish();
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        returnOrderNo = bundle.getString("returnOrderNo");
        orderType = bundle.getInt("orderType");
        loadData(true);
    }

    @Override
    @NonNull
    public AfterSalesContract.Presenter<Object> createPresenter() {
        // newPresenter returns the raw Presenter type, accepted here through an unchecked
        // conversion.
        return newPresenter();
    }

    @NonNull
    public AfterSalesContract.Presenter newPresenter() {
        return new AfterSalesContract.Presenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Only loads made with pullToRefresh true switch the load service to state 1; other loads
        // leave the screen as it is.
        if (pullToRefresh) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {
        // The cast is unchecked, so a data object of any other type throws ClassCastException
        // here.
        showReturnDetail(pullToRefresh, (ReturnDetailModel) data);

    }

    /**
     * Fills the whole page from one model: the common text fields, the goods list, the status
     * panels and buttons, then the logistics entry. It runs again on every reload, so each step
     * rebuilds its part instead of adding to it.
     */
    public void showReturnDetail(boolean pullToRefresh, final ReturnDetailModel data) {
        showLoadWithConvertor(4);
        this.returnDetail = data;
        // A null or empty description is formatted as an empty string rather than the text null.
        tvAftersalesInfo.setText(getString(R.string.aftersales_info, StringUtils.isEmpty(data.getReturnDesc()) ? "" : data.getReturnDesc()));
        tvAftersalesReason.setText(getString(R.string.aftersales_reason, data.getReturnReason()));
        tvAftersalesMoney.setText(getString(R.string.aftersales_money, ViewUtils.formatTwoDecimalsDown(data.getReturnPrice())));
        tvAftersalesTime.setText(getString(R.string.aftersales_time, data.getCreateTime()));
        tvAftersalesNo.setText(getString(R.string.aftersales_no, data.getReturnOrderNo()));
        returnItems.clear();
        // A new layout manager and adapter are set on every load, replacing the previous ones.
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(AfterSalesDetailsActivity.this));
        // The item list is preferred; the single returnOrderItem is the fallback, and with neither
        // the list stays empty. Example: empty list plus a returnOrderItem gives one row.
        if (CollectionUtils.isNotEmpty(data.getReturnOrderItemList())) {
            returnItems.addAll(data.getReturnOrderItemList());
        } else {
            if (data.getReturnOrderItem() != null) {
                returnItems.add(data.getReturnOrderItem());
            }
        }
        ReturnDetailGoodsAdapter goodsAdapter = new ReturnDetailGoodsAdapter(returnItems);
        goodsAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<ReturnDetailModel.ReturnOrderItemBean>() {
            @Override
            public void onItemClick(View view, int viewType, ReturnDetailModel.ReturnOrderItemBean data, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("goodsId", data.getGoodsId());
                bundle.putBoolean("isIntegralGoods", false);
                bundle.putBoolean("showComment", false);
                ActivityUtils.startActivity(bundle, getContextActivity(), GoodsDetailsActivity.class);
            }
        });
        recyclerView.setAdapter(goodsAdapter);

        // Every status-dependent view is hidden first and each case below re-shows only its own;
        // otherwise a reload with a new status would leave panels from the previous status
        // visible.
        btIntervention.setVisibility(View.GONE);
        btReturnsGoods.setVisibility(View.GONE);
        btAftersalesUpdate.setVisibility(View.GONE);
        btAftersalesCancel.setVisibility(View.GONE);
        btAftersalesClose.setVisibility(View.GONE);
        btAftersalesAgain.setVisibility(View.GONE);
        llApplySuccess.setVisibility(View.GONE);
        llSalesAgree.setVisibility(View.GONE);
        llSalesReceive.setVisibility(View.GONE);
        llSalesRefuse.setVisibility(View.GONE);
        llLogistics.setVisibility(View.GONE);
        // The status code comes from the presenter, not straight from the model. Codes outside 0
        // to 7 match no case, so every status panel stays hidden and tvPayState, tvApplyState and
        // tvTime keep their previous text.
        switch (getPresenter().getReturnStatus(returnDetail)) {
            // Codes 0 and 1 share one layout: creation time, the apply-success panel, and the
            // cancel and modify buttons.
            case 0:
            case 1:
                // 申请中
                tvPayState.setText(R.string.apply_success_title);
                tvTime.setText(returnDetail.getCreateTime());
                tvTime.setVisibility(View.VISIBLE);
                tvApplyState.setText(R.string.apply_success);
                llApplySuccess.setVisibility(View.VISIBLE);
                btAftersalesCancel.setVisibility(View.VISIBLE);
                btAftersalesUpdate.setVisibility(View.VISIBLE);
                break;
            // Status 2 ends with the refund amount text in tvApplyState and shows no buttons or
            // panels.
            case 2:
                tvPayState.setText(R.string.sales_agree_title);
                tvApplyState.setText(R.string.sales_agree);
                tvTime.setText(returnDetail.getUpdateTime());
                tvTime.setVisibility(View.VISIBLE);
                tvApplyState.setText(getString(R.string.aftersales_finish, ViewUtils.formatTwoDecimalsDown(data.getReturnPrice())));
                break;
            case 3:
                // 同意
                tvPayState.setText(R.string.sales_agree_title);
                tvTime.setText(returnDetail.getShopOpinionTime());
                tvTime.setVisibility(View.VISIBLE);
                // Seconds from now until cancelTime, using a 1000 ms unit; a cancel time now or in
                // the past gives zero or less and hides tvTime instead of counting. Example: a
                // cancelTime 90 seconds ahead gives 90, so startCountdown(90) runs a 90000 ms
                // timer.
                remainingTime = TimeUtils.getTimeSpanByNow(TimeUtils.string2Date(data.getCancelTime()), 1000);
                if (remainingTime > 0) {
                    startCountdown(remainingTime);
                } else {
                    tvTime.setVisibility(View.GONE);
                }
                tvApplyState.setText(R.string.sales_agree);
                // On agreement the user can enter return logistics or cancel, and sees the shop's
                // return contact and address.
                btReturnsGoods.setVisibility(View.VISIBLE);
                btAftersalesCancel.setVisibility(View.VISIBLE);

                llSalesAgree.setVisibility(View.VISIBLE);
                tvSalesUserinfo.setText(returnDetail.getLogisticsShopUserName() + "    " + returnDetail.getLogisticsShopPhone());
                tvSalesAddress.setText(returnDetail.getLogisticsShopAddress());
                break;
            case 4:
                // 商家拒绝退款
                tvPayState.setText(R.string.sales_refuse_title);
                tvApplyState.setText(R.string.sales_refuse);
                tvTime.setText(returnDetail.getShopOpinionTime());
                tvTime.setVisibility(View.VISIBLE);
                // Same countdown rule as status 3.
                remainingTime = TimeUtils.getTimeSpanByNow(TimeUtils.string2Date(data.getCancelTime()), 1000);
                if (remainingTime > 0) {
                    startCountdown(remainingTime);
                } else {
                    tvTime.setVisibility(View.GONE);
                }
                // Refusal shows the shop's remark and offers re-apply or cancel.
                llSalesRefuse.setVisibility(View.VISIBLE);
                tvRefuseReason.setText(data.getShopRemark());
                btAftersalesAgain.setVisibility(View.VISIBLE);
                btAftersalesCancel.setVisibility(View.VISIBLE);
                break;
            case 5:
                // 商家确认收货
                tvPayState.setText(R.string.sales_receive_title);
                tvTime.setText(returnDetail.getUpdateTime());
                tvTime.setVisibility(View.VISIBLE);
                tvApplyState.setText(R.string.sales_receive);
                btAftersalesCancel.setVisibility(View.VISIBLE);

                llSalesReceive.setVisibility(View.VISIBLE);
                break;
            case 6:
                // 已完成
                tvPayState.setText(R.string.aftersales_finish_title);
                tvTime.setText(returnDetail.getUpdateTime());
                tvTime.setVisibility(View.VISIBLE);
                tvApplyState.setText(getString(R.string.aftersales_finish, ViewUtils.formatTwoDecimalsDown(data.getReturnPrice())));
                break;
            case 7:
                // 商家拒绝收货
                tvPayState.setText(R.string.sales_refuse_title);
                tvApplyState.setText(R.string.sales_refuse);
                tvTime.setText(returnDetail.getShopOpinionTime());
                tvTime.setVisibility(View.VISIBLE);
                remainingTime = TimeUtils.getTimeSpanByNow(TimeUtils.string2Date(data.getCancelTime()), 1000);
                if (remainingTime > 0) {
                    startCountdown(remainingTime);
                } else {
                    tvTime.setVisibility(View.GONE);
                }
                llSalesRefuse.setVisibility(View.VISIBLE);
                // Unlike status 4, the reason shown is the shop's check-goods remark, not its
                // general remark.
                tvRefuseReason.setText(data.getShopCheckGoodsRemark());
                btAftersalesAgain.setVisibility(View.VISIBLE);
                btAftersalesCancel.setVisibility(View.VISIBLE);
                break;
        }
        // Runs after the switch for every status, so the logistics row depends only on whether a
        // logistics number exists.
        showLogisticsEntry(returnDetail);
    }

    /**
     * 物流详情入口
     *
     * @param data
     */
    public void showLogisticsEntry(ReturnDetailModel data) {
        // A null or empty logistics number hides the row. Otherwise each load binds a new listener
        // to this model and sends a new express request, whose answer arrives in setExpressDetail.
        if (StringUtils.isEmpty(data.getLogisticsOrderNo())) {
            llLogistics.setVisibility(View.GONE);
        } else {
            llLogistics.setVisibility(View.VISIBLE);
            llLogistics.setOnClickListener(new AfterSalesLogisticsClickListener(this, data));
            getPresenter().getExpressDetail(data.getLogisticsOrderNo());
        }
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {
        // Errors on loads without pullToRefresh are ignored and the current page stays; only
        // pull-to-refresh loads show load-service state 3.
        if (pullToRefresh) {
            showLoadWithConvertor(3);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Every reload, whether from the reload button, the countdown finish or the logistics
        // result, queries by the order number and type read at launch.
        getPresenter().getReturnOrderById(pullToRefresh, returnOrderNo, orderType);
    }

    /**
     * At most one timer runs at a time, because startCountdown cancels the previous one before
     * assigning a new one.
     */
    private CountDownTimer countdownTimer;
    /**
     * Seconds to cancelTime as last computed in showReturnDetail.
     */
    private long remainingTime;

    /**
     * Takes seconds, not milliseconds; ticks once a second. A previous timer is cancelled
     * here, so each reload that reaches a countdown status replaces it.
     */
    public void startCountdown(Long mss) {
        cancelCountdown();
        // Example: mss 90 gives a 90000 ms timer that ticks about every second.
        countdownTimer = new CountDownTimer(mss * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                if (tvTime != null) {
                    // Each tick re-shows tvTime and writes the remaining time through the
                    // order_time format, so the countdown replaces the time set in the status
                    // switch.
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(getContextActivity().getResources().getString(R.string.order_time, TimeUtils.q(millisUntilFinished)));
                }
            }

            public void onFinish() {
                // A finishing or destroyed activity skips onFinish, so no reload starts for a
                // closed screen.
                if (!ActivityUtils.isActivityAlive(AfterSalesDetailsActivity.this)) {
                    return;
                }
                // The timeout title shows only until the reload below returns and showReturnDetail
                // sets tvPayState again for the new status.
                tvPayState.setText(R.string.aftersales_timeout);
                tvTime.setVisibility(View.GONE);
                loadData(true);
            }
        }.start();
    }

    public void cancelCountdown() {
        // Does nothing when no timer was ever created; the reference is kept after cancel.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops ticks and the finish reload from reaching views of a destroyed activity.
        cancelCountdown();
        super.onDestroy();
    }

    @OnClick({R.id.bt_aftersales_update, R.id.bt_aftersales_cancel, R.id.bt_aftersales_again,
            R.id.bt_copy, R.id.bt_aftersales_close, R.id.bt_intervention, R.id.ll_call_phone,
            R.id.tv_talk_history, R.id.bt_returns_goods, R.id.ll_connect_service})
    public void onClick(View view) {
        // Taps before the first successful load are ignored, since most branches read
        // returnDetail.
        if (returnDetail == null) return;
        // Repeated taps on the same view id within ClickUtils' double-click window are dropped.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_returns_goods:
                // 退货物流
                Bundle bundles = new Bundle();
                bundles.putString("returnOrderNo", returnDetail.getReturnOrderNo());
                // Request code 1000 is matched in onActivityResult, which then reloads the page.
                ActivityUtils.startActivityForResult(bundles, getContextActivity(), AfterSalesLogisticsActivity.class, 1000);
                break;
            case R.id.bt_copy:
                // 复制
                ClipboardUtils.copyText(returnDetail.getLogisticsShopUserName() + "    " + returnDetail.getLogisticsShopPhone() + "    " + returnDetail.getLogisticsShopAddress());
                showToast(getResources().getString(R.string.copy_success));
                break;
            case R.id.bt_intervention:
                // 平台介入
                showToast(getResourceString(R.string.no_open));
                break;
            case R.id.ll_call_phone:
                // ACTION_DIAL only opens the dialer with the shop phone filled in; the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);//跳转到拨号界面，同时传递电话号码
                Uri data = Uri.parse("tel:" + returnDetail.getShopPhone());
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.tv_talk_history:
                Bundle argBundle = new Bundle();
                argBundle.putString("returnOrderNo", returnDetail.getReturnOrderNo());
                ActivityUtils.startActivity(argBundle, getContextActivity(), ConsultHistoryActivity.class);
                break;
            case R.id.ll_connect_service:
                ChatLauncher.openShopChat(returnDetail.getShopId(), returnDetail.getShopName());
                break;
            case R.id.bt_aftersales_cancel:
                // 取消申请
                SelectDialog.show(this, getString(R.string.tips), getString(R.string.aftersales_cancel_info), getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().cancelReturnOrder(returnOrderNo);
                    }
                }, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setCanCancel(true);
                break;
            case R.id.bt_aftersales_close:
                // 关闭售后
                SelectDialog.show(this, getString(R.string.tips), getString(R.string.aftersales_close_info), getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().cancelReturnOrder(returnOrderNo);
                    }
                }, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setCanCancel(true);
                break;
            case R.id.bt_aftersales_again:
            case R.id.bt_aftersales_update:
                // 修改申请 && 重新申请
                Bundle bundle = new Bundle();
                bundle.putString("orderNo", returnDetail.getGoodsOrderNo());
                if (CollectionUtils.isNotEmpty(returnItems)) {
                    bundle.putInt("skuId", returnItems.get(0).getSkuId());
                }
                ActivityUtils.startActivity(bundle, getContextActivity(), ReturnApplyActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the logistics screen started with code 1000 triggers a reload; resultCode is not
        // checked, so backing out also reloads.
        if (requestCode == 1000) {
            loadData(true);
        }
    }

    @Override
    public void setExpressDetail(ExpressDetailModel data) {
        // No express data or an empty track list leaves tvLogisticsInfo and tvLogisticsTime as
        // they were.
        if (data == null || data.getExpressVo() == null || data.getExpressVo().getList().size() == 0) {
            return;
        }
        // Only the first track entry is shown.
        ExpressDetailModel.ExpressVoBean.ListBean firstExpress = data.getExpressVo().getList().get(0);
        tvLogisticsInfo.setText(firstExpress.getStatus());
        tvLogisticsTime.setText(firstExpress.getTime());
    }

    /**
     * Any TAG_ORDER_DELETE event closes this screen, whatever orderNo it carries.
     */
    @Subscribe(tags = {@Tag("TAG_ORDER_DELETE")}, thread = EventThread.MAIN_THREAD)
    public void onOrderListUpdate(String orderNo) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields and the OnClick handler; it needs the content view in place, so it
        // follows super.onCreate.
        ButterKnife.bind(this);
    }
}
