/*
 * Shows a shop's income records in a paged, pull-to-refresh list, in one of two modes chosen by
 * the KEY_ACTIVITY_TYPE extra. Online mode adds summary totals, a pay-type filter and paging.
 * Branch mode shows a single total and one page. initView reads the mode, wires refresh, load-more
 * and reload to loadData, and builds the adapter; initData then starts the first load. loadData
 * builds the request map from the shared filter fields (year, month, payTypeList, discountType)
 * plus page, and hands it to loadOnlineIncome or loadBranchIncome, whose callbacks feed updateList
 * and the total views. Both pickers change those filter fields and then start a fresh refresh.
 */
package com.rennofen.mall.ui.estore.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.SimpleCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.estore.EStoreMyShopMoneyModel;
import com.rennofen.mall.model.estore.ShopAchievementModel;
import com.rennofen.mall.ui.discovery.record.widget.HalfSpaceItemDecoration;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.MyMoneyItemInfoView;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under this path so it can be opened by path; the mode still has to
 * arrive as an int extra under KEY_ACTIVITY_TYPE.
 */
@Route(path = "/estore/shopincome")
public class EStoreMyMoneyShowActivity extends BaseTopActivity {
    /**
     * Intent extra key holding TYPE_ONLINE_SHOP or TYPE_BRANCH_SHOP; when the key is missing,
     * initView falls back to TYPE_ONLINE_SHOP.
     */
    public static final String KEY_ACTIVITY_TYPE = "KEY_ACTIVITY_TYPE";

    /**
     * initView and loadData treat any value other than TYPE_ONLINE_SHOP as branch mode, but the
     * adapter's convert binds rows only for these two exact values.
     */
    public static final int TYPE_ONLINE_SHOP = 0;
    public static final int TYPE_BRANCH_SHOP = 1;

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_totalBalance)
    TextView tv_totalBalance;
    @BindView(R.id.tv_teamBalance)
    TextView tv_teamBalance;
    @BindView(R.id.tv_cardTotal)
    TextView tv_cardTotal;
    @BindView(R.id.tv_shopBalance)
    TextView tv_shopBalance;
    @BindView(R.id.tv_subShopBalance)
    TextView tv_subShopBalance;
    @BindView(R.id.tv_shareBalance)
    TextView tv_shareBalance;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.rb_time)
    RadioButton rbTime;
    @BindView(R.id.rb_paytype)
    RadioButton rbPaytype;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Read once in initView, then read again by the adapter on every bind and by loadData on every
     * request.
     */
    private int activityType = TYPE_ONLINE_SHOP; //网店或分店

    /**
     * Backing list shared with the adapter and changed in place: cleared on a successful refresh,
     * appended to on load-more. The adapter only sees the changes after notifyDataSetChanged.
     */
    private List<EStoreMyShopMoneyModel> dataList = new ArrayList<>();
    private BaseAdapter<EStoreMyShopMoneyModel> adapter;

    /**
     * Null until the first tap on rbTime; initTimePicker builds it once.
     */
    private TimePickerView timePicker;
    private OptionsPickerView optionPicker;
    /**
     * year stays 0 until a month is picked in the time picker, and while it is 0 loadData sends no
     * date range, so the list shows all dates ("全部").
     */
    private int year;
    /**
     * 1-based month (January is 1), set together with year in onTimeSelect.
     */
    private int month;
    /**
     * 1-based page number sent with each request; reset to 1 on refresh and incremented before
     * each load-more.
     */
    private int page = 1;

    /**
     * Parallel lists: index i of payTypeNames labels the filter value at index i of payTypeValues,
     * and index 0 (全部) maps to null, meaning no filter.
     */
    private LinkedList<String> payTypeNames;
    private LinkedList<Object> payTypeValues;
    /**
     * Put into the request as payTypeList only when non-null; set from payTypeValues by the
     * pay-type picker.
     */
    private Object payTypeList;
    /**
     * Put into the request as discountType only when non-null; it is set only in the pay-type
     * picker callback.
     */
    private Object discountType;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // A plain BasePresenter; the requests are made from the activity itself through
        // ApiRequests.
        return new BasePresenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Load-more is not offered while the rows don't fill the screen, so a short first page
        // does not pull page 2 by itself.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        Intent intent = getIntent();
        // Without an intent or extras the screen closes at once, and the rest of setup, including
        // the adapter, is skipped.
        if (intent == null) {
            finish();
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        // A missing extra gives online mode.
        activityType = bundle.getInt(KEY_ACTIVITY_TYPE, TYPE_ONLINE_SHOP);
        if (activityType == TYPE_ONLINE_SHOP) {
            titlebar.getCenterTextView().setText("我的网店业绩");
            llTop.setVisibility(View.VISIBLE);
        } else {
            // Branch mode hides the summary block and the pay-type filter and turns load-more off,
            // so it only ever shows the first page.
            titlebar.getCenterTextView().setText("我的分店业绩");
            llTop.setVisibility(View.GONE);
            rbPaytype.setVisibility(View.INVISIBLE);
            refreshLayout.setEnableLoadMore(false);
        }
        setTitleBar(titlebar);
        setTitleBarClick(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title-bar action 1 closes the screen; other actions are ignored.
                if (action == 1) {
                    finish();
                }
            }
        });

        // A pull-down restarts from page 1.
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });

        // A pull-up asks for the next page.
        setLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        // Reload taps on the state views shown through showLoadWithConvertor also restart from
        // page 1.
        setLoadService(refreshLayout, new com.kingja.loadsir.callback.Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());

        // 首次加载前的占位条目
        dataList.add(new EStoreMyShopMoneyModel());
        // Five empty models give the list rows before the first response; the first successful
        // refresh clears them along with the old data.
        dataList.add(new EStoreMyShopMoneyModel());
        dataList.add(new EStoreMyShopMoneyModel());
        dataList.add(new EStoreMyShopMoneyModel());
        dataList.add(new EStoreMyShopMoneyModel());
        // convert binds one record, and which rows it shows depends on activityType at each bind.
        adapter = new BaseAdapter<EStoreMyShopMoneyModel>(dataList, R.layout.item_estore_my_money_show) {
            @Override
            protected void convert(BaseHolder holder, EStoreMyShopMoneyModel model) {

                holder.setText(R.id.tv_name, model.getMemberName());
                CircleImageView iv_head = holder.getView(R.id.iv_head);
                ImageLoaderUtil.loadImage(model.getMemberUrl(), iv_head, R.mipmap.default_head);

                MyMoneyItemInfoView mmiiv_name = holder.getView(R.id.mmiiv_name);
                MyMoneyItemInfoView mmiiv_order = holder.getView(R.id.mmiiv_order);
                MyMoneyItemInfoView mmiiv_order_source = holder.getView(R.id.mmiiv_order_source);
                MyMoneyItemInfoView mmiiv_count = holder.getView(R.id.mmiiv_count);
                MyMoneyItemInfoView mmiiv_pay_time = holder.getView(R.id.mmiiv_pay_time);
                MyMoneyItemInfoView mmiiv_pay_type = holder.getView(R.id.mmiiv_pay_type);
                MyMoneyItemInfoView mmiiv_refund_amount = holder.getView(R.id.mmiiv_refund_amount);
                MyMoneyItemInfoView mmiiv_monry_all = holder.getView(R.id.mmiiv_monry_all);
                MyMoneyItemInfoView mmiiv_profit = holder.getView(R.id.mmiiv_profit);

                // Online mode first makes every row visible, since a recycled holder may still
                // carry GONE from an earlier bind. It then hides the order-number and refund rows
                // per record.
                if (activityType == TYPE_ONLINE_SHOP) {
                    mmiiv_name.setVisibility(View.VISIBLE);
                    mmiiv_order.setVisibility(View.VISIBLE);
                    mmiiv_order_source.setVisibility(View.VISIBLE);
                    mmiiv_count.setVisibility(View.VISIBLE);
                    mmiiv_pay_time.setVisibility(View.VISIBLE);
                    mmiiv_pay_type.setVisibility(View.VISIBLE);
                    mmiiv_refund_amount.setVisibility(View.VISIBLE);
                    mmiiv_monry_all.setVisibility(View.VISIBLE);
                    mmiiv_profit.setVisibility(View.VISIBLE);

                    mmiiv_name.setRightValue(model.getAmGuestShopName());
                    if (!TextUtils.isEmpty(model.getAmGuestShopOrderNo())) {
                        mmiiv_order.setVisibility(View.VISIBLE);
                        mmiiv_order.setRightValue(model.getAmGuestShopOrderNo());
                    } else {
                        mmiiv_order.setVisibility(View.GONE);
                    }
                    // Type 0 is labelled as a shop order; every other value as a platform order.
                    if (model.getType() == 0) {
                        mmiiv_order_source.setRightValue("网店订单");
                    } else {
                        mmiiv_order_source.setRightValue("平台订单");
                    }
                    mmiiv_count.setRightValue(model.getGoodsNum() + "件");
                    mmiiv_pay_time.setRightValue(model.getPayTime());

                    String payType = model.getPayType();
                    double totalPrice = model.getPayPrice();
                    // Discount type 4 appends the card label to the pay type and adds the total
                    // discount to the paid amount. For example, payPrice 80.0 with
                    // totalDiscountMoney 20.0 gives a paid row built from 100.0 instead of 80.0.
                    if (model.getDiscountType() == 4) {
                        payType += "+铂金卡";
                        totalPrice += model.getTotalDiscountMoney();
                    }
                    mmiiv_pay_type.setRightValue(payType);
                    // A zero refund hides the row; a nonzero refund shows it, formatted by
                    // formatTwoDecimalsFloor.
                    if (model.getRefundPrice() == 0) {
                        mmiiv_refund_amount.setRightValue("¥0");
                        mmiiv_refund_amount.setVisibility(View.GONE);
                    } else {
                        mmiiv_refund_amount.setRightValue("¥" + ViewUtils.formatTwoDecimalsFloor(model.getRefundPrice()));
                        mmiiv_refund_amount.setVisibility(View.VISIBLE);
                    }

                    mmiiv_monry_all.setLeftTips("实付款:");
                    mmiiv_monry_all.setRightValue("¥" + ViewUtils.formatTwoDecimalsFloor(totalPrice));
                    // Order status 10 labels the gain as share income; any other status labels it
                    // as estimated income.
                    if (model.getOrderStstus() == 10) {
                        mmiiv_profit.setLeftTips("分享收益");
                    } else {
                        mmiiv_profit.setLeftTips("预估收益");
                    }
                    mmiiv_profit.setRightValue("¥" + ViewUtils.formatTwoDecimalsFloor(model.getGainMoney()));
                } else if (activityType == TYPE_BRANCH_SHOP) {
                    mmiiv_name.setVisibility(View.VISIBLE);
                    mmiiv_order.setVisibility(View.GONE);
                    mmiiv_order_source.setVisibility(View.GONE);
                    mmiiv_count.setVisibility(View.GONE);
                    mmiiv_pay_time.setVisibility(View.GONE);
                    mmiiv_pay_type.setVisibility(View.GONE);
                    mmiiv_refund_amount.setVisibility(View.GONE);
                    mmiiv_monry_all.setVisibility(View.VISIBLE);
                    mmiiv_profit.setVisibility(View.GONE);

                    mmiiv_name.setRightValue(model.getAmGuestShopName());
                    mmiiv_monry_all.setLeftTips("分店业绩:");
                    mmiiv_monry_all.setRightValue("¥" + ViewUtils.formatTwoDecimalsFloor(model.getPayPrice()));
                }
            }

        };
        // 10 dp serves as both the item spacing and the top padding; the sides and bottom use 12
        // dp.
        int grid = SizeUtils.dp2px(10);
        recyclerView.addItemDecoration(new HalfSpaceItemDecoration(grid));
        recyclerView.setPadding(SizeUtils.dp2px(12), grid, SizeUtils.dp2px(12), SizeUtils.dp2px(12));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Starts at 全部 to match year being 0, which means no date range.
        rbTime.setText("全部");
        // Built here rather than lazily because onClick shows optionPicker without building it
        // first.
        initPayTypePicker();
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first load runs as a refresh, so page starts at 1.
        loadData(true);
    }

    /**
     * Builds request parameters from the current filters and page, then dispatches on
     * activityType. Load-more raises page before the request, so page 2 becomes 3; the online
     * error path rolls it back.
     */
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, Object> params = new HashMap<>();
        // Null filters are left out of the map rather than sent as null.
        if (payTypeList != null) {
            params.put("payTypeList", payTypeList);
        }
        if (discountType != null) {
            params.put("discountType", discountType);
        }
        if (year > 0) {
            // Covers the whole chosen month: from the 1st at 00:00:00 to the day returned by
            // TimeUtils.getDaysOfMonth(year, month) at 23:59:59. The month is not zero-padded, so
            // March 2024 gives "2024-3-01 00:00:00 ". The start string keeps its trailing space.
            params.put("startDate", year + "-" + month + "-01 00:00:00 ");
            params.put("endDate", year + "-" + month + "-" + TimeUtils.getDaysOfMonth(year, month) + " 23:59:59");
        }
        // page is sent with every request; for example, a second load-more after a refresh sends
        // 3.
        params.put("page", page);
        // Any type other than TYPE_ONLINE_SHOP takes the branch request.
        if (activityType == TYPE_ONLINE_SHOP) {
            loadOnlineIncome(isRefresh, params);
        } else {
            loadBranchIncome(isRefresh, params);
        }

    }

    /**
     * Posts params as a JSON body to the branch-income endpoint, tied to the activity's lifecycle
     * provider. On success it updates only tvMoney from billMoney, then passes the bill list to
     * updateList.
     */
    public void loadBranchIncome(boolean isRefresh, Map<String, Object> params) {
        ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBranchIncome(
                ApiRequests.toJsonBody(params)), getLifecycleProvider(), new SimpleCallback<BaseModel<ShopAchievementModel>>() {
            @Override
            public void onNext(BaseModel<ShopAchievementModel> data) {
                if (data.getData() != null)
                    tvMoney.setText("¥ " + ViewUtils.formatTwoDecimalsDown(data.getData().getBillMoney()));
                updateList(isRefresh, data.getData() == null ? null : data.getData().getGoodsShopIncomeBillList());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                super.onError(throwable);
                // Load-more is off in branch mode, so only refresh failures switch the state view,
                // here to state 3.
                if (isRefresh) {
                    showLoadWithConvertor(3);
                }
                showToast(throwable.message);
            }
        });
    }

    /**
     * Same request flow as the branch version, against the online-shop endpoint; it also fills the
     * summary and handles load-more failures.
     */
    public void loadOnlineIncome(boolean isRefresh, Map<String, Object> params) {
        ApiRequests.getHttpManager().request(ApiRequests.getApiService().getOnlineShopIncome(
                ApiRequests.toJsonBody(params)), getLifecycleProvider(), new SimpleCallback<BaseModel<ShopAchievementModel>>() {
            @Override
            public void onNext(BaseModel<ShopAchievementModel> data) {
                // Summary totals are updated only on refresh; load-more pages just append rows.
                if (isRefresh) {
                    showSummary(data.getData());
                }
                updateList(isRefresh, data.getData() == null ? null : data.getData().getGoodsShopIncomeBillList());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                super.onError(throwable);
                if (isRefresh) {
                    showLoadWithConvertor(3);
                } else {
                    // Undoes loadData's increment so the next pull-up asks for the same page
                    // again, and ends the load-more animation as failed.
                    page--;
                    refreshLayout.finishLoadMore(false);
                }
                showToast(throwable.message);
            }
        });
    }

    /**
     * Fills the top summary views from one payload. tv_teamBalance shows Alipay plus WeChat, so
     * 30.5 and 12.25 are formatted from 42.75.
     */
    public void showSummary(ShopAchievementModel data) {
        // A null payload leaves the previous totals on screen, and updateList then gets a null list.
        if (data != null) {
            tv_totalBalance.setText("¥ " + ViewUtils.formatTwoDecimalsDown(data.getTotalPayPrice()));  //总额
            tv_teamBalance.setText("¥ " + ViewUtils.formatTwoDecimalsDown(data.getAliPayPrice() + data.getWechatPayPrice()));  //支付宝+微信
            tv_cardTotal.setText("¥ " + ViewUtils.formatTwoDecimalsDown(data.getBalancePayPrice()));  //余额
            tv_order.setText("¥ " + ViewUtils.formatTwoDecimalsDown(data.getMerryCardPayPrice()));
            tv_shopBalance.setText("¥ " + ViewUtils.formatTwoDecimalsDown(data.getOneCardPayPrice()));  //一卡通
            tv_subShopBalance.setText("¥ " + ViewUtils.formatTwoDecimalsDown(data.getPlatinumCardPayPrice()));  //铂金卡
            // Order count, shown as a plain number with no currency sign.
            tv_shareBalance.setText("" + data.getOrderTotal());  //订单总数
            tvMoney.setText("¥ " + ViewUtils.formatTwoDecimalsDown(data.getBillMoney()));
        }
    }

    /**
     * Merges one page of results into dataList and moves the refresh layout and state view to
     * match.
     */
    public void updateList(boolean isRefresh, List<EStoreMyShopMoneyModel> list) {
        // A null list on refresh shows the empty state and keeps the old rows. On load-more a null
        // list ends loading with no more data.
        if (null == list) {
            if (isRefresh) {
                showLoadWithConvertor(2);
            } else {
                refreshLayout.finishLoadMore(true);
                refreshLayout.setNoMoreData(true);
            }
            return;
        }

        // A refresh replaces all rows, placeholders included, and switches the state view to 4
        // before ending the refresh animation.
        if (isRefresh) {
            dataList.clear();
            showLoadWithConvertor(4);
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore(true);
        }

        dataList.addAll(list);

        // 本页不足10条时传入true
        refreshLayout.setNoMoreData(!(list.size() >= 10));

        // If the list is still empty after merging, for example when a refresh returns an empty
        // list, state 2 is shown instead of the rows.
        if (dataList.size() == 0) {
            showLoadWithConvertor(2);
        }

        // Redraws every row; this is needed because dataList was changed in place.
        adapter.notifyDataSetChanged();
    }


    private void initTimePicker() {
        // Built lazily on first tap; year and month stay 0 ("all dates") until a month is picked.
        if (timePicker != null) {
            return;
        }
        // Calendar.MONTH is 0-based, so +1 gives 1 to 12; the -1 in endDate converts it back for
        // Calendar.set.
        int nowYear = TimeUtils.getValueByCalendarField(Calendar.YEAR);
        int nowMonth = TimeUtils.getValueByCalendarField(Calendar.MONTH) + 1;

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The selectable range runs from 1 January 2013 (month 0 in Calendar.set) to today.
        startDate.set(2013, 0, 1);
        endDate.set(nowYear, nowMonth - 1, TimeUtils.getValueByCalendarField(Calendar.DAY_OF_MONTH));

        //时间选择器
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stores the 1-based year and month for loadData, labels the button (for example
                // 2024-3), then reloads from page 1.
                year = TimeUtils.getValueByCalendarField(date, Calendar.YEAR);
                month = TimeUtils.getValueByCalendarField(date, Calendar.MONTH) + 1;
                rbTime.setText(year + "-" + month);
                loadData(true);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .setOutSideCancelable(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setTitleText("请选择时间")
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.color_C8A063))
                .setCancelColor(getResources().getColor(R.color.color_666666))
                .build();

        // Unchecks the button whenever the picker closes, whether or not a value was picked.
        timePicker.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
            @Override
            public void onDismiss(Object v) {
                rbTime.setChecked(false);
            }
        });
    }

    /**
     * Builds the pay-type option picker once, from the parallel name and value lists.
     */
    private void initPayTypePicker() {
        payTypeNames = new LinkedList<>();
        payTypeNames.add("全部");
        payTypeNames.add("现金支付");
        payTypeNames.add("美域通支付");
        payTypeNames.add("一卡通支付");

        payTypeValues = new LinkedList<>();
        payTypeValues.add(null);
        // Each non-null value is an Integer array that goes into the request map as payTypeList.
        payTypeValues.add(new Integer[]{1, 2, 4});
        payTypeValues.add(new Integer[]{8});
        payTypeValues.add(new Integer[]{3});

        optionPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                rbPaytype.setText(payTypeNames.get(options1));
                // Index 0 clears both filters; indices 1 to 3 set payTypeList from payTypeValues
                // and clear discountType.
                if (options1 == 0) {
                    payTypeList = null;
                    discountType = null;
                } else if (options1 == 4) {
                    payTypeList = "";
                    discountType = payTypeValues.get(options1);
                } else {
                    payTypeList = payTypeValues.get(options1);
                    discountType = null;
                }

                // Every confirmed selection reloads from page 1, even when the current option is
                // picked again.
                loadData(true);
            }
        })
                .setItemVisibleCount(5)
                .setTitleText("请选择支付方式")
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.color_C8A063))
                .setCancelColor(getResources().getColor(R.color.color_666666))
                .build();
        optionPicker.setPicker(payTypeNames);
        // Preselects 全部, matching the null filters at start.
        optionPicker.setSelectOptions(0);

        // Like the time picker, unchecks its button when it closes.
        optionPicker.setOnDismissListener(new com.bigkoo.pickerview.listener.OnDismissListener() {
            @Override
            public void onDismiss(Object v) {
                rbPaytype.setChecked(false);
            }
        });
    }


    /**
     * ButterKnife routes clicks on both radio buttons here.
     */
    @OnClick({R.id.rb_time, R.id.rb_paytype})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_time: {
                // Builds the time picker on first use; later calls return early and the same
                // instance is shown.
                initTimePicker();
                timePicker.show();
                break;
            }
            case R.id.rb_paytype: {
                optionPicker.show();
                break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        // The layout whose ids the binding class looks up.
        return R.layout.activity_my_money_show;
    }

}
