/*
 * Shows coupons that can be received for an order and lets the user narrow them with two dropdown
 * pickers, one for location and one labelled by brand. initData reads the pay amount and order
 * number from the launching intent and asks the presenter for a location. Each load sends the
 * filter fields (payMoney, areaId, cityName, onlyAvailable, couponStatus) to the presenter, whose
 * results come back through showContent or showError. getCoupon asks the presenter to receive a
 * coupon, and getMakeAppointment then broadcasts a refresh, opens the user's coupon screen and
 * closes this one.
 */
package com.rennofen.mall.ui.facial.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.ReceiveOrderCouponContract;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.model.cart.AddressSelectModel;
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.rennofen.mall.ui.facial.fragment.BeautyCouponOtherSelectFragment;
import com.rennofen.mall.ui.facial.fragment.CouponLocationSelectFragment;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * Serves as the contract's view on top of BaseTopActivity, and createPresenter hands out the
 * presenter built by newPresenter.
 */
public class ReceiveOrderCouponActivity extends BaseTopActivity<ReceiveOrderCouponContract.View, ReceiveOrderCouponContract.Presenter> implements ReceiveOrderCouponContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.iv_city)
    ImageView iv_city;
    @BindView(R.id.ll_city)
    LinearLayout ll_city;
    @BindView(R.id.tv_brand)
    TextView tv_brand;
    @BindView(R.id.iv_brand)
    ImageView iv_brand;
    @BindView(R.id.ll_brand)
    LinearLayout ll_brand;

    /**
     * Created in initRecyclerView. Its list of sub-adapters is replaced on every showCoupons call.
     */
    DelegateAdapter delegateAdapter;
    List<DelegateAdapter.Adapter> adapters;
    /**
     * Holds the latest list passed to showCoupons. Each call replaces it rather than appending to
     * it.
     */
    List<BeautyCouponModel.ContentBean> coupons;
    /**
     * Area filter, starting at 0. Only onAreaSelected changes it, and that also reloads the list.
     */
    private Integer areaId = 0;
    /**
     * Read from the "payMoney" extra, defaulting to 0. It is sent with every load and with every
     * coupon receipt.
     */
    private double payMoney = 0;
    /**
     * Passed unchanged to every findReservationCoupon call; no shown code changes it.
     */
    private boolean onlyAvailable = false;
    private String cityName = "";
    /**
     * Sent as is with every load, like onlyAvailable.
     */
    private int couponStatus = 2;
    /**
     * Starts as an empty model, so the location picker always receives an instance.
     * onAddressSelect updates it field by field instead of replacing it.
     */
    private AddressModel selectedAddress = new AddressModel();
    /**
     * Null when the "orderNumber" extra is missing; passed with payMoney when a coupon is
     * received.
     */
    private String orderNumber;

    @NonNull
    @Override
    public ReceiveOrderCouponContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean onRefresh, List<BeautyCouponModel.ContentBean> data) {
        showCoupons(onRefresh, data);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Ignores pullToRefresh and always shows load state 1.
        showLoadWithConvertor(1);
    }

    /**
     * Stores the page, picks the load state, ends the refresh or load-more gesture, then rebuilds
     * the adapters.
     */
    public void showCoupons(boolean onRefresh, List<BeautyCouponModel.ContentBean> coupons) {
        this.coupons = coupons;
        // A null or empty list selects state 2, and any item selects state 4.
        if(coupons == null || coupons.size() == 0){
            showLoadWithConvertor(2);
        }else{
            showLoadWithConvertor(4);
        }

        // Ends whichever gesture started the request, as reported by onRefresh.
        if (onRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // Load-more stays on only when the list size is a multiple of 20. For example, 15 items
        // give 15 % 20 = 15, so it turns off, while 20 or 40 give 0, so it stays on. A null list
        // or an empty one (0 % 20 = 0) also leaves it on.
        if (coupons != null && (coupons.size()%20) != 0) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

        refreshAdapters(coupons);
    }

    /**
     * Asks the presenter for a new set of module adapters built from data and swaps them into
     * delegateAdapter. initRecyclerView must have run first, or delegateAdapter is null.
     */
    private void refreshAdapters(List<BeautyCouponModel.ContentBean> data) {
        adapters = getPresenter().initModuleAdapter(data);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean onRefresh, int errorCode, String msg) {
        // A failed load-more switches the page to state 3, while a failed refresh keeps the
        // current content and only shows msg as a toast.
        if (!onRefresh) {
            showLoadWithConvertor(3);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void loadData(boolean showPageLoading) {
        // The same flag selects the page loading state here and goes to the presenter as its first
        // argument. Pull, reload, area change and city change pass true; load-more passes false.
        if (showPageLoading){
            showLoadWithConvertor(1);
        }

        getPresenter().findReservationCoupon(showPageLoading, payMoney,
                areaId, cityName, onlyAvailable, couponStatus);
    }

    @Override
    public void initView(@Nullable Bundle state) {
        setTitleBar(titlebar);
        // The load service's reload action shows state 1 and refetches with showPageLoading set to
        // true.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoading(false);
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        setRefreshLayout(refreshLayout);
        initRecyclerView();

        // Both gestures go through loadData: refresh passes true and load-more passes false.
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
    }

    @Override
    public void initData(@Nullable Bundle state) {
        payMoney = getIntent().getDoubleExtra("payMoney", 0);
        orderNumber = getIntent().getStringExtra("orderNumber");
        // No load starts here. setLocalCity starts one when a city is reported to it.
        getPresenter().getLocation(true);

    }

    /**
     * Both headers open a dropdown fragment at the header's screen position. The header and its
     * arrow stay selected while the dropdown is open, and its dismiss listener clears them.
     */
    @OnClick({R.id.ll_city, R.id.ll_brand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_city:
                int[] location = new int[2];
                // The header's on-screen coordinates are passed to the fragment together with
                // selectedAddress.
                ll_city.getLocationOnScreen(location);
                location[1] = location[1] + 0;
                CouponLocationSelectFragment fragment = CouponLocationSelectFragment.newInstance(selectedAddress, location);
                fragment.setOnDismissListener(new BaseDialogFragment.OnDismissListener() {
                    @Override
                    public void onDismiss(Bundle bundle) {
                        // The null checks matter because dismiss can arrive after unbind has set
                        // these fields to null.
                        if (ll_city != null) {
                            ll_city.setSelected(false);
                        }
                        if (iv_city != null) {
                            iv_city.setSelected(false);
                        }
                    }
                });
                fragment.show(getSupportFragmentManager());
                ll_city.setSelected(true);
                iv_city.setSelected(true);
                break;
            case R.id.ll_brand:
                int[] brandLocation = new int[2];
                ll_brand.getLocationOnScreen(brandLocation);
                brandLocation[1] = brandLocation[1] + 0;
                // The brand options come from whatever list the presenter holds at the moment of
                // the click.
                BeautyCouponOtherSelectFragment brandFragment = BeautyCouponOtherSelectFragment.newInstance(getPresenter().getBrandList(), brandLocation);
                brandFragment.setOnDismissListener(new BaseDialogFragment.OnDismissListener() {
                    @Override
                    public void onDismiss(Bundle bundle) {
                        if (ll_brand != null) {
                            ll_brand.setSelected(false);
                        }
                        if (iv_brand != null) {
                            iv_brand.setSelected(false);
                        }

                        // A null bundle means the picker closed without a choice, so the filter
                        // and the label stay unchanged.
                        if (bundle == null) {
                            return;
                        }
                        // The choice is read as an AddressSelectModel under "brand". Its areaId
                        // becomes the areaId filter through onAreaSelected, which reloads, and its
                        // areaName becomes the label.
                        AddressSelectModel brandModel = (AddressSelectModel) bundle.getSerializable("brand");
                        onAreaSelected(brandModel.getAreaId());
                        tv_brand.setText(brandModel.getAreaName());
                    }
                });
                brandFragment.show(getSupportFragmentManager());
                ll_brand.setSelected(true);
                iv_brand.setSelected(true);
                break;
        }
    }

    /**
     * Hands the model to the presenter without reloading.
     */
    public void setSelectedAddress(AddressModel selectedAddress) {
        getPresenter().setSelAddressModel(selectedAddress);
    }

    /**
     * Receives RxBus events posted with this tag and runs them on the main thread.
     */
    @Subscribe(
            tags = {
                    @Tag("TAG_ADDRESS_SELECT_FACIAL")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onAddressSelect(AddressModel addressModel) {
        selectedAddress.setProvinceId(addressModel.getProvinceId());
        selectedAddress.setProvinceStr(addressModel.getProvinceStr());
        selectedAddress.setCityId(addressModel.getCityId());
        selectedAddress.setCityStr(addressModel.getCityStr());
        selectedAddress.setAreaId(addressModel.getAreaId());
        selectedAddress.setStreetStr(addressModel.getStreetStr());
        selectedAddress.setAreaInfo(addressModel.getAreaInfo());
        // The label shows the most specific level that is set, with -1 meaning unset. Province -1
        // shows the fixed label; province 3 with city -1 shows the province name; a set city with
        // area -1 shows the city name; anything else shows the street string.
        if (selectedAddress.getProvinceId() == -1) {
            tv_city.setText("全部");
        } else if (selectedAddress.getCityId() == -1) {
            tv_city.setText(selectedAddress.getProvinceStr());
        } else if (selectedAddress.getAreaId() == -1) {
            tv_city.setText(selectedAddress.getCityStr());
        } else {
            tv_city.setText(selectedAddress.getStreetStr());
        }
        // The presenter receives the incoming event model, not selectedAddress. areaId and the
        // list are left untouched here.
        setSelectedAddress(addressModel);
    }

    /**
     * Replaces the area filter and reloads as a refresh.
     */
    public void onAreaSelected(Integer selectedAreaId) {
        areaId = selectedAreaId;
        loadData(true);
    }

    @NonNull
    public ReceiveOrderCouponContract.Presenter newPresenter() {
        return new ReceiveOrderCouponContract.Presenter();
    }

    private void initRecyclerView() {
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
    public int getLayoutId() {
        return R.layout.activity_receive_order_coupon;
    }

    /**
     * Stores the reported city for later loads, shows it on the city header and starts a
     * refreshing load.
     */
    @Override
    public void setLocalCity(String cityName) {
        this.cityName = cityName;
        tv_city.setText(cityName);
        loadData(true);
    }

    @Override
    public FragmentManager getManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void getCoupon(int couponId) {
        // Uses the payMoney and orderNumber taken from the intent in initData.
        getPresenter().receiveReservationCoupon(payMoney, orderNumber, couponId);
    }


    @Override
    public void getMakeAppointment() {
        // Posts on TAG_ORDER_LIST_REFRESH before leaving, so subscribers to that tag can reload.
        // It then opens the coupon screen with position 1 and finishes this activity.
        RxBus.get().post("TAG_ORDER_LIST_REFRESH", "");
        showToast(getString(R.string.get_success));
        ARouter.getInstance().build("/mine/MyBeautyCouponActivity")
                .withInt("position",1)
                .navigation();
        finish();
    }


}
