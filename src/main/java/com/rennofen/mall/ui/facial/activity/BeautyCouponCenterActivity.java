/*
 * Shows a paged list of coupons that can be filtered by brand, spending threshold, one of the
 * user's orders, keyword and city. The filter state lives in fields, and most filter changes end
 * in loadData(true). That call asks the presenter for the coupon page and, on a refresh, for the
 * money options and order coupons. The presenter answers through showContent, showMoneyList,
 * showOrderList and setLocalCity, and showContent rebuilds the list's module adapters. Each header
 * tab opens a dropdown dialog placed at the tab's screen position; if the money or order options
 * are not loaded yet, the tap fetches them with tag false and the callback opens the dropdown
 * instead.
 */
package com.rennofen.mall.ui.facial.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.facial.BeautyCouponCenterContract;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.model.cart.AddressSelectModel;
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.rennofen.mall.model.facial.OrderCouponModel;
import com.rennofen.mall.model.facial.ReceiveCouponModel;
import com.rennofen.mall.ui.facial.fragment.BeautyCouponMoneySelectFragment;
import com.rennofen.mall.ui.facial.fragment.BeautyCouponOrderSelectFragment;
import com.rennofen.mall.ui.facial.fragment.BeautyCouponOtherSelectFragment;
import com.rennofen.mall.ui.facial.fragment.CouponLocationSelectFragment;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.IconTextView;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract's View; the presenter from createPresenter does the data calls and
 * builds the adapters that fill the RecyclerView.
 */
public class BeautyCouponCenterActivity extends BaseTopActivity<BeautyCouponCenterContract.View, BeautyCouponCenterContract.Presenter> implements BeautyCouponCenterContract.View {
    @BindView(R.id.titlebar)
    MyCommonTitleBar titlebar;
    @BindView(R.id.et_search_keywords)
    public EditText mSearchEt;
    @BindView(R.id.tv_brand)
    TextView tv_brand;
    @BindView(R.id.tv_conditions)
    TextView tv_conditions;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ic_et_del)
    public IconTextView mIcEtDel;
    @BindView(R.id.ll_brand)
    LinearLayout ll_brand;
    @BindView(R.id.ll_conditions)
    LinearLayout ll_conditions;
    @BindView(R.id.ll_order)
    LinearLayout ll_order;
    @BindView(R.id.iv_brand)
    ImageView iv_brand;
    @BindView(R.id.iv_conditions)
    ImageView iv_conditions;
    @BindView(R.id.iv_order)
    ImageView iv_order;
    @BindView(R.id.ll_city)
    LinearLayout ll_city;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.iv_city)
    ImageView iv_city;

    /**
     * Starts at 0 and is replaced by the numeric areaId picked in the brand dropdown.
     */
    private Integer brandId = 0;
    /**
     * Sent together with moneyFilterActive: applyMoneyFilter(-1) resets this to 0 and turns the
     * flag off, while setMoney from the order tab changes only the amount and leaves the flag as
     * it was.
     */
    private double money = 0D;
    private boolean moneyFilterActive = false;
    private String keyword = "";
    /**
     * One shared instance: onAddressSelect writes into it in place, and the same object goes to
     * the city dropdown and to the presenter.
     */
    private AddressModel address = new AddressModel();
    /**
     * Set to 1 when a money option is picked and 2 when an order is picked, just before the reload
     * that sends it to findReservationCoupon.
     */
    private int couponType = 1;

    DelegateAdapter delegateAdapter;
    List<DelegateAdapter.Adapter> moduleAdapters;
    List<BeautyCouponModel.ContentBean> contentBeans;


    /**
     * Both lists stay null until the presenter's first callback; a null or empty list makes its
     * tab fetch data instead of opening a dropdown.
     */
    List<OrderCouponModel> orderCoupons;
    List<Double> moneyOptions;

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_coupon_center;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The retry action of the load-state view shows the loading state and reloads from page
        // one.
        setLoadService(refreshLayout, v -> {
            showLoading(false);
            loadData(true);
        }, App.getInstance().getLoadConvertor());
        setRefreshLayout(refreshLayout);
        initRecyclerView();

        // Pull-down passes true and load-more passes false; showContent and showError use that
        // flag to choose which footer or header to finish.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });

        titlebar.getLeftCustomView().setOnClickListener(new LeftClickListener(this));

        titlebar.getRightCustomView().setOnClickListener(new RulesClickListener(this));

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the trimmed text is non-empty.
                mIcEtDel.setVisibility(!TextUtils.isEmpty(mSearchEt.getText().toString().trim()) ? View.VISIBLE : View.GONE);
                // Every edit reloads from page one, including deleting the last character, which
                // resets the keyword to empty; a non-blank keyword is stored untrimmed.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    keyword = mSearchEt.getText().toString();
                    loadData(true);
                } else {
                    keyword = "";
                    loadData(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search action and the hardware search key are both consumed (return
                // true) even when the box is blank, but only non-blank text hides the keyboard and
                // reloads.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    if (!TextUtils.isEmpty(mSearchEt.getText().toString().trim())) {
                        InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                        manager.hideSoftInputFromWindow(mSearchEt.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        keyword = mSearchEt.getText().toString();
                        loadData(true);
                    }
                    return true;
                }
                return false;
            }
        });

        mIcEtDel.setOnClickListener(new ClearClickListener(this));
    }

    @OnClick({R.id.ll_brand, R.id.ll_conditions, R.id.ll_order, R.id.ll_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_brand:
                // The tab's on-screen coordinates are handed to the dropdown so it can be placed
                // relative to the tab.
                int[] location = new int[2];
                ll_brand.getLocationOnScreen(location);

                BeautyCouponOtherSelectFragment fragment = BeautyCouponOtherSelectFragment.newInstance(getPresenter().getBrandList(), location);
                fragment.setOnDismissListener(new BaseDialogFragment.OnDismissListener() {
                    @Override
                    public void onDismiss(Bundle bundle) {
                        // On dismissal the highlight is always cleared; a null bundle means
                        // nothing was picked, so the filters stay unchanged.
                        if (null != ll_brand)
                            ll_brand.setSelected(false);
                        if (null != iv_brand)
                            iv_brand.setSelected(false);
                        if (null == bundle) {
                            return;
                        }
                        AddressSelectModel dataDTO = (AddressSelectModel) bundle.getSerializable("brand");
                        // Integer.valueOf throws NumberFormatException if areaId is not numeric;
                        // setBrandId reloads before the label is updated.
                        setBrandId(Integer.valueOf(dataDTO.getAreaId()));
                        tv_brand.setText(dataDTO.getAreaName());
                    }
                });
                fragment.show(getSupportFragmentManager());

                // The tab and its arrow stay selected while the dropdown is open; every dismissal
                // path clears them.
                ll_brand.setSelected(true);
                iv_brand.setSelected(true);

                break;
            case R.id.ll_conditions:
                // With no options yet, findActivityMoney(false) is called; showMoneyList then sees
                // tag false and opens this same dropdown once the data arrives.
                if (null == moneyOptions || moneyOptions.size() == 0) {
                    getPresenter().findActivityMoney(false);
                    break;
                }
                int[] conditionsLocation = new int[2];
                ll_conditions.getLocationOnScreen(conditionsLocation);
                conditionsLocation[1] += 0;
                BeautyCouponMoneySelectFragment moneyFragment = BeautyCouponMoneySelectFragment.newInstance(this.moneyOptions, conditionsLocation);
                moneyFragment.setOnDismissListener(bundle -> {
                    if (null != ll_conditions)
                        ll_conditions.setSelected(false);
                    if (null != iv_conditions)
                        iv_conditions.setSelected(false);
                    if (null == bundle) {
                        return;
                    }
                    // The type is set before applyMoneyFilter, because that call reloads at once
                    // with the current field values.
                    couponType = 1;

                    // The money dropdown returns its value under the key "brand"; it is unboxed
                    // when passed to applyMoneyFilter.
                    Double money = (Double) bundle.getSerializable("brand");
                    applyMoneyFilter(money);
                });
                moneyFragment.show(getSupportFragmentManager());

                ll_conditions.setSelected(true);
                iv_conditions.setSelected(true);

                break;
            case R.id.ll_order:
                if (null == orderCoupons || orderCoupons.size() == 0) {
                    // Passing tag false makes showOrderList open the order dropdown when the
                    // orders arrive.
                    getPresenter().goodsOrderCoupon(false, 0D, null);
                    break;
                }
                int[] orderLocation = new int[2];
                ll_order.getLocationOnScreen(orderLocation);
                orderLocation[1] += 0;
                BeautyCouponOrderSelectFragment orderFragment = BeautyCouponOrderSelectFragment.newInstance(this.orderCoupons, orderLocation);
                orderFragment.setOnDismissListener(bundle -> {
                    if (null != ll_order)
                        ll_order.setSelected(false);
                    if (null != iv_order)
                        iv_order.setSelected(false);
                    if (null == bundle) {
                        return;
                    }
                    couponType = 2;
                    OrderCouponModel orderModel = (OrderCouponModel) bundle.getSerializable("order");
                    // setMoney reloads using the order's total price as the amount and leaves
                    // moneyFilterActive untouched.
                    setMoney(orderModel.getTotalPrice());
                    // The label comes from the first item of the first goods order, so both lists
                    // must be non-empty or get(0) throws IndexOutOfBoundsException.
                    OrderCouponModel.GoodsOrderBean goodsOrderBean = orderModel.getGoodsOrderList().get(0);
                    OrderCouponModel.GoodsOrderItemBean goodsOrderItemBean = goodsOrderBean.getGoodsOrderItemList().get(0);
                    tv_order.setText(goodsOrderItemBean.getGoodsName());
                });
                orderFragment.show(getSupportFragmentManager());

                ll_order.setSelected(true);
                iv_order.setSelected(true);

                break;
            case R.id.ll_city:
                int[] cityLocation = new int[2];
                ll_city.getLocationOnScreen(cityLocation);
                CouponLocationSelectFragment cityFragment = CouponLocationSelectFragment.newInstance(address, cityLocation);
                // This dismissal only clears the highlight; the chosen address is applied in
                // onAddressSelect when the bus event arrives.
                cityFragment.setOnDismissListener(bundle -> {
                    if (null != ll_city)
                        ll_city.setSelected(false);
                    if (null != iv_city)
                        iv_city.setSelected(false);
                });
                cityFragment.show(getSupportFragmentManager());
                ll_city.setSelected(true);
                iv_city.setSelected(true);

                break;
        }
    }

    /**
     * Receives the address-select bus event on the main thread and copies its fields into the
     * existing address object rather than replacing it.
     */
    @Subscribe(tags = {@Tag("TAG_ADDRESS_SELECT_FACIAL")}, thread = EventThread.MAIN_THREAD)
    public void onAddressSelect(AddressModel dataDTO) {
        address.setProvinceId(dataDTO.getProvinceId());
        address.setProvinceStr(dataDTO.getProvinceStr());
        address.setCityId(dataDTO.getCityId());
        address.setCityStr(dataDTO.getCityStr());
        address.setAreaId(dataDTO.getAreaId());
        address.setStreetStr(dataDTO.getStreetStr());
        address.setAreaInfo(dataDTO.getAreaInfo());
        // A level of -1 means "all" at that level, so the label shows the most specific level that
        // is set. For example, province 5, city 12 and area -1 shows the city name, while province
        // -1 shows "全部". No reload happens here; the address goes to the presenter instead.
        if (address.getProvinceId() == -1) {
            tv_city.setText("全部");
        } else if (address.getCityId() == -1) {
            tv_city.setText(address.getProvinceStr());
        } else if (address.getAreaId() == -1) {
            tv_city.setText(address.getCityStr());
        } else {
            tv_city.setText(address.getStreetStr());
        }

        getPresenter().setSelAddressModel(address);
    }

    /**
     * 设置品牌筛选
     *
     * @param brandId
     */
    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
        loadData(true);
    }

    /**
     * 设置消费金额筛选
     *
     * @param consumeConditionsMoney
     */
    public void applyMoneyFilter(double consumeConditionsMoney) {
        // -1 is the "unlimited" sentinel and is compared exactly. For example, -1 gives money 0,
        // flag off and the unlimited label, while 100 gives money 100, flag on and a "满…元可领" label
        // built from formatTrimmedNumber(100).
        if (consumeConditionsMoney == -1D) {
            money = 0D;
            moneyFilterActive = false;
            tv_conditions.setText(getResourceString(R.string.unlimited));
        } else {
            money = consumeConditionsMoney;
            moneyFilterActive = true;
            tv_conditions.setText("满" + ViewUtils.formatTrimmedNumber(consumeConditionsMoney) + "元可领");
        }
        loadData(true);
    }

    /**
     * 设置消费金额
     *
     * @param money
     */
    public void setMoney(double money) {
        // Changes only the amount, so a money filter turned on earlier stays on.
        this.money = money;
        loadData(true);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // No coupon load starts here; the coupon list loads when setLocalCity is called with the
        // city and runs loadData(true).
        getPresenter().getLocation(true);
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String message) {
        // A failed refresh replaces the content with load state 3; a failed load-more keeps the
        // list, stops the footer and shows the message as a toast.
        if (pullToRefresh)
            showLoadWithConvertor(3);
        else {
            refreshLayout.finishLoadMore();
            showToast(message);
        }
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Ignores pullToRefresh and always shows load state 1.
        showLoadWithConvertor(1);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // A refresh also refetches money options and, only when logged in, order coupons with tag
        // true, so their callbacks update the data and the banner without opening dropdowns.
        if (pullToRefresh) {
            showLoadWithConvertor(1);
            getPresenter().findActivityMoney(true);
            if (UserSpHelper.isLoggedIn()) {
                getPresenter().goodsOrderCoupon(true, 0D, null);
            }
        }
        // Every call, refresh or load-more, sends the current filter fields to the coupon query.
        getPresenter().findReservationCoupon(pullToRefresh, money, brandId, keyword, moneyFilterActive, couponType);
    }

    @Override
    public void showContent(boolean pullToRefresh, List<BeautyCouponModel.ContentBean> datalist) {
        this.contentBeans = datalist;
        // A null or empty list shows load state 2 (state 4 otherwise), but the size check further
        // down still calls datalist.size().
        if (null == datalist || datalist.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }

        if (pullToRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

        // Load-more stays on only when the count is a multiple of 20. For example, 35 turns it
        // off, while 40 or 0 leave it on.
        if (datalist.size() % 20 != 0) {//可判断是否全部加载完毕
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

        updateModules(datalist);
    }

    private void updateModules(List<BeautyCouponModel.ContentBean> datalist) {
        // The presenter builds a new set of module adapters from the list each time, and
        // setAdapters plus notifyDataSetChanged redraws the whole list.
        moduleAdapters = getPresenter().initModuleAdapter(datalist);

        delegateAdapter.setAdapters(moduleAdapters);

        delegateAdapter.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BeautyCouponCenterContract.Presenter createPresenter() {
        return new BeautyCouponCenterContract.Presenter();
    }

    private void initRecyclerView() {
        // sets up the RecyclerView
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        // A dedicated pool keeps up to 40 recycled views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 40);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public FragmentManager getManager() {
        // Gives the presenter the support FragmentManager.
        return getSupportFragmentManager();
    }


    @Override
    public void showOrderList(boolean tag,List<OrderCouponModel> datas) {
        this.orderCoupons = datas;
        // The list is stored before updateReceiveTitle because the banner needs both orderCoupons
        // and moneyOptions.
        updateReceiveTitle();
        if (!tag) {
            int[] location = new int[2];
            ll_order.getLocationOnScreen(location);
            location[1] += 0;
            BeautyCouponOrderSelectFragment fragment = BeautyCouponOrderSelectFragment.newInstance(this.orderCoupons, location);
            fragment.setOnDismissListener(bundle -> {
                if (null != ll_order)
                    ll_order.setSelected(false);
                if (null != iv_order)
                    iv_order.setSelected(false);
                if (null == bundle) {
                    return;
                }
                couponType = 2;
                OrderCouponModel orderModel = (OrderCouponModel) bundle.getSerializable("order");
                setMoney(orderModel.getTotalPrice());
                OrderCouponModel.GoodsOrderBean goodsOrderBean = orderModel.getGoodsOrderList().get(0);
                OrderCouponModel.GoodsOrderItemBean goodsOrderItemBean = goodsOrderBean.getGoodsOrderItemList().get(0);
                tv_order.setText(goodsOrderItemBean.getGoodsName());
            });
            fragment.show(getSupportFragmentManager());

            ll_order.setSelected(true);
            iv_order.setSelected(true);
        }
    }

    @Override
    public void setLocalCity(String city) {
        // Sets the label and starts a reload from page one.
        tv_city.setText(city);
        loadData(true);
    }

    @Override
    public void showMoneyList(boolean tag,List<Double> datas) {
        this.moneyOptions = datas;
        updateReceiveTitle();
        if (! tag) {
            int[] location = new int[2];
            ll_conditions.getLocationOnScreen(location);
            location[1] += 0;
            BeautyCouponMoneySelectFragment fragment = BeautyCouponMoneySelectFragment.newInstance(this.moneyOptions, location);
            fragment.setOnDismissListener(bundle -> {
                if (null != ll_conditions)
                    ll_conditions.setSelected(false);
                if (null != iv_conditions)
                    iv_conditions.setSelected(false);
                if (null == bundle) {
                    return;
                }
                couponType = 1;

                Double money = (Double) bundle.getSerializable("brand");
                applyMoneyFilter(money);
            });
            fragment.show(getSupportFragmentManager());

            ll_conditions.setSelected(true);
            iv_conditions.setSelected(true);
        }
    }

    /**
     * Once this list is non-empty, updateReceiveTitle returns at once, so the banner is built only
     * once per activity instance and later refreshes do not change it.
     */
    List<ReceiveCouponModel> receiveCoupons = new ArrayList<>();
    public void updateReceiveTitle() {
        if(null != receiveCoupons && receiveCoupons.size() != 0) {
            return;
        }
        // Nothing can be built until both the order coupons and the money options have arrived; an
        // empty result leaves the list empty, so a later call tries again.
        if(null == orderCoupons || orderCoupons.size() == 0 || null == moneyOptions || moneyOptions.size() == 0){
            return;
        }
        // For each order, max is the largest money option not above the order coupon's pay money,
        // and isExistZero records that the 0 option qualified. For example, options [0, 50, 100]
        // with pay money 80 give max 50, and pay money 20 gives max 0 with isExistZero true.
        for (int i = 0; i < orderCoupons.size(); i++) {
            OrderCouponModel itemDTO = orderCoupons.get(i);
            double max = 0D;
            boolean isExistZero = false;
            for (int j = 0; j < moneyOptions.size(); j++) {
                Double moneyDTO = moneyOptions.get(j);
                if(itemDTO.getGoodsOrderCoupon().getPayMoney() >= moneyDTO){
                    if(max < moneyDTO){
                        max = moneyDTO;
                    }
                    if(moneyDTO == 0D){
                        isExistZero = true;
                    }
                }
            }

            // Orders are counted per threshold; an order whose max stayed 0 starts a new group
            // only if a 0 option actually qualified, otherwise no threshold fits and it is
            // skipped.
            boolean get = false;
            for (int j = 0; j < receiveCoupons.size(); j++) {
                ReceiveCouponModel receiveCoupon = receiveCoupons.get(j);
                if(receiveCoupon.getMoney() == max){
                    receiveCoupon.setNum(receiveCoupon.getNum()+1);
                    get = true;
                    break;
                }
            }

            if(!get && (max != 0D || (max==0D && isExistZero))){
                ReceiveCouponModel receiveCoupon = new ReceiveCouponModel();
                receiveCoupon.setMoney(max);
                receiveCoupon.setNum(1);
                receiveCoupons.add(receiveCoupon);
            }
        }

        // Builds the prefix "待领取：" followed by one "N张满X元可领券" entry per group, where X comes from
        // formatTrimmedNumber. Entries are joined by "，" and the last one ends with "。"; the
        // banner is shown only when at least one group exists.
        if(null != receiveCoupons && receiveCoupons.size() != 0){
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("待领取：");
            for (int i = 0; i < receiveCoupons.size(); i++) {
                ReceiveCouponModel itemDTO = receiveCoupons.get(i);
                stringBuffer.append(itemDTO.getNum()+"张满"+ ViewUtils.formatTrimmedNumber(itemDTO.getMoney())+"元可领券");
                if(i == receiveCoupons.size()-1){
                    stringBuffer.append("。");
                } else {
                    stringBuffer.append("，");
                }
            }
            tv_title_text.setText(stringBuffer.toString());
            tv_title_text.setSelected(true);
            ll_title_text.setVisibility(View.VISIBLE);
        } else {
            ll_title_text.setVisibility(View.GONE);
        }
    }

    /**
     * Bound by ButterKnife along with the other views, even though they are declared after the
     * method that uses them.
     */
    @BindView(R.id.ll_title_text)
    LinearLayout ll_title_text;
    @BindView(R.id.tv_title_text)
    TextView tv_title_text;

}
