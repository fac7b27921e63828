/*
 * Lists beauty stores in a paged, pull-to-refresh list with brand and location filters, driven by
 * a BeautyContract presenter. initView sets up the refresh layout, a virtual-layout RecyclerView
 * and the loading, empty and error views. initData registers the presenter's store adapter over
 * the shared stores list and asks the presenter for the location. Every fetch goes through
 * loadData, which passes the current brand type and keyword to the presenter. Results return
 * through showContent into updateStoreList, which either replaces or appends rows and then
 * switches the load state. The brand picker, RxBus address and reservation events, and
 * setLocalCity all feed the filters or trigger a reload from the first page.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.facial.BeautyContract;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.model.cart.AddressSelectModel;
import com.rennofen.mall.model.facial.StoreOfflineListModel;
import com.rennofen.mall.ui.BrowserActivity;
import com.rennofen.mall.ui.facial.activity.BeautyCouponCenterActivity;
import com.rennofen.mall.ui.facial.activity.FacialSearchActivity;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.blankj.utilcode.util.ActivityUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：美容门店列表
 */
public class BeautyFragment extends BaseTopFragment implements BeautyContract.View {
    @BindView(R.id.titlebar)
    MyCommonTitleBar titlebar;
    @BindView(R.id.et_search_keywords)
    TextView etSearchKeywords;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_brand)
    ImageView ivBrand;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.line_brand)
    TextView lineBrand;
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    @BindView(R.id.iv_city)
    ImageView ivCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.line_city)
    TextView lineCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.tv_mysubscribe)
    TextView tvMysubscribe;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;

    //自定义适配器布局
    private DelegateAdapter adapter;//容器
    /**
     * Index 0 holds the store adapter built by the presenter. updateStoreList notifies it by that
     * index.
     */
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();//子适配器

    // 门店数据
    private List<StoreOfflineListModel.ContentBean> stores = new ArrayList<>();
    /**
     * One object is kept for the whole fragment and updated in place by onAddressSelect. The same
     * instance is handed to the presenter and to the location picker, so all three share one
     * selection.
     */
    private AddressModel selectedAddress = new AddressModel();//门店筛选 选择地址
    private String searchKeyword;//搜索关键字
    /**
     * Stays null until a brand is chosen and is passed to the presenter as-is on every load.
     */
    private Integer storeType;//筛选的品牌类型

    @Override
    public MvpPresenter createPresenter() {
        // Delegates to newPresenter. Other methods cast getPresenter() to
        // BeautyContract.Presenter, so whatever is returned here must be of that type.
        return newPresenter();
    }

    @Override
    public void showContent(boolean isRefresh, List<StoreOfflineListModel.ContentBean> data) {
        updateStoreList(isRefresh, data);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        setupList();
    }

    private void setupList() {
        //VirtualLayoutManager：列表布局管理类 滚动是的回收复用
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);

        //用于存储多个类型视图,使其可回收利用
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Lets the shared pool keep up to 40 recycled holders of view type 0.
        viewPool.setMaxRecycledViews(0, 40);

        //设置 DelegateAdapter 代理适配器
        adapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(adapter);

        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down refresh reloads from the first page, while the load-more listener
                // below appends the next page.
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });

        // Wraps refreshLayout with the loading, empty and error views. A retry tapped on those
        // views reloads from the first page.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor(), new LoadingViewCallback(), new EmptyViewCallback(3, true), new ErrorViewCallback());

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 添加门店列表适配器
        adapters.add(((BeautyContract.Presenter) getPresenter()).initStoreListView(stores));
        // The presenter's adapter is built over the same stores list, so changes to stores in
        // updateStoreList are what change the rows shown.
        adapter.setAdapters(adapters);
        showLoading(true);
        ((BeautyContract.Presenter) getPresenter()).getLocation(true);

    }

    public BeautyContract.Presenter newPresenter() {
        return new BeautyContract.Presenter();
    }

    @Override
    public void showLoading(boolean show) {
        // Passing false does nothing here. The final state is set later by updateStoreList or
        // showError.
        if (show) {
            showLoadWithConvertor(1);
        }
    }

    /**
     * A reset clears stores and ends the refresh animation; otherwise only the load-more animation
     * ends and new rows are appended. Example: a refresh that returns 0 stores switches to state
     * 2, while a load-more that returns 0 switches to state 4 and keeps the earlier rows.
     */
    public void updateStoreList(boolean reset, List<StoreOfflineListModel.ContentBean> storeInformationList) {
        if (reset) {
            stores.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        stores.addAll(storeInformationList);
        // Both the store sub-adapter and the outer DelegateAdapter are notified, so the container
        // picks up the new item count.
        if (adapters != null && adapters.size() > 0) {
            adapters.get(0).notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        }

        // State 2 is used only for an empty first page. An empty later page still uses 4, because
        // earlier stores stay visible.
        if (storeInformationList != null && storeInformationList.size() == 0 && reset) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }
    }

    @Override
    public void showError(boolean show, int errorCode, String errorMessage) {
        // When show is true, the refresh ends and state 3 is shown. When false, only the load-more
        // animation ends and the current list stays.
        if (show) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void loadData(boolean reset) {
        ((BeautyContract.Presenter) getPresenter()).getStoreOfflineList(reset, storeType, searchKeyword);
    }

    /*
     * 筛选条件的选择地址
     */
    @Subscribe(tags = {@Tag("TAG_ADDRESS_SELECT_FACIAL")}, thread = EventThread.MAIN_THREAD)
    public void onAddressSelect(AddressModel model) {
        // The fields are copied into the existing selectedAddress rather than replacing it, so the
        // instance already given to the presenter and the picker sees the change.
        selectedAddress.setProvinceId(model.getProvinceId());
        selectedAddress.setProvinceStr(model.getProvinceStr());
        selectedAddress.setCityId(model.getCityId());
        selectedAddress.setCityStr(model.getCityStr());
        selectedAddress.setAreaId(model.getAreaId());
        selectedAddress.setStreetStr(model.getStreetStr());
        selectedAddress.setAreaInfo(model.getAreaInfo());

        // An id of -1 marks a level that was not chosen. Province -1 shows "all", city -1 shows
        // the province name, area -1 shows the city name, and otherwise the street string is
        // shown.
        if (selectedAddress.getProvinceId() == -1) {
            tvCity.setText(getResourceString(R.string.all));
        } else {
            if (selectedAddress.getCityId() == -1) {
                //选到省
                tvCity.setText(selectedAddress.getProvinceStr());
            } else {
                if (selectedAddress.getAreaId() == -1) {
                    //选到市
                    tvCity.setText(selectedAddress.getCityStr());
                } else {
                    tvCity.setText(selectedAddress.getStreetStr());
                }
            }
        }
        ((BeautyContract.Presenter) getPresenter()).setSelAddressModel(selectedAddress);
    }

    //搜索、筛选、优惠卷等点击
    @OnClick({R.id.et_search_keywords, R.id.ll_brand, R.id.ll_city, R.id.tv_mysubscribe, R.id.iv_coupon_rules})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search_keywords:
                //搜索
                ActivityUtils.startActivity(FacialSearchActivity.class);
                break;
            case R.id.iv_pic:
                //优惠卷领取
                ActivityUtils.startActivity(BeautyCouponCenterActivity.class);
                break;
            case R.id.ll_brand:
                //品牌
                int[] positionBrand = new int[2];
                // The on-screen position of the brand bar is passed to the picker together with
                // the presenter's brand list.
                llBrand.getLocationOnScreen(positionBrand);
                BeautyOtherSelectFragment fragmentBrand = BeautyOtherSelectFragment.newInstance(((BeautyContract.Presenter) getPresenter()).getBrandList(), positionBrand);
                fragmentBrand.setOnDismissListener(new BaseDialogFragment.OnDismissListener() {
                    @Override
                    public void onDismiss(Bundle bundle) {
                        // Each view is checked for null before use, because the views are nulled
                        // on unbind and the dismiss callback may run after that.
                        if (llBrand != null) {
                            llBrand.setSelected(false);
                        }
                        if (ivBrand != null) {
                            ivBrand.setSelected(false);
                        }
                        if (lineBrand != null) {
                            lineBrand.setVisibility(View.INVISIBLE);
                        }
                        // A null bundle means the picker closed with no choice, so only the
                        // highlight is reset.
                        if (bundle == null) {
                            return;
                        }
                        // The chosen brand comes back as an AddressSelectModel. Its areaId becomes
                        // the store type and its areaName becomes the label.
                        AddressSelectModel addressModel = (AddressSelectModel) bundle.getSerializable("brand");
                        // setStoreType also reloads the list from the first page.
                        setStoreType(addressModel.getAreaId());
                        tvBrand.setText(addressModel.getAreaName());
                    }
                });
                fragmentBrand.show(getChildFragmentManager());
                llBrand.setSelected(true);
                ivBrand.setSelected(true);
                break;
            case R.id.ll_city:
                //位置选择
                int[] positionCity = new int[2];
                llCity.getLocationOnScreen(positionCity);
                // The picker receives the shared selectedAddress. Its dismiss listener ignores the
                // bundle; address changes are applied in onAddressSelect instead.
                BeautyLocationSelectFragment fragmentCity = BeautyLocationSelectFragment.newInstance(selectedAddress, positionCity);
                fragmentCity.setOnDismissListener(new BaseDialogFragment.OnDismissListener() {
                    @Override
                    public void onDismiss(Bundle bundle) {
                        if (llCity != null) {
                            llCity.setSelected(false);
                        }
                        if (ivCity != null) {
                            ivCity.setSelected(false);
                        }
                        if (lineCity != null) {
                            lineCity.setVisibility(View.INVISIBLE);
                        }
                    }
                });
                fragmentCity.show(getChildFragmentManager());
                llCity.setSelected(true);
                ivCity.setSelected(true);
                break;
            case R.id.tv_mysubscribe:
                //我的领取
                ARouter.getInstance().build("/mine/MyBeautyCouponActivity").navigation();
                break;
            case R.id.iv_coupon_rules:
                //优惠卷规则
                BrowserActivity.openUrlWithTitle(getContextActivity(), H5Urls.ANSWER_99_URL, getString(R.string.tv_coupon_rules));
                break;
        }
    }

    @Override
    public void setStoreType(Integer storeType) {
        this.storeType = storeType;
        loadData(true);
    }

    @Override
    public void setLocalCity(String city) {
        tvCity.setText(city);
        loadData(true);
    }

    //预约成功刷新页面
    @Subscribe(tags = {@Tag("TAG_BACK_BEAUTY")}, thread = EventThread.MAIN_THREAD)
    public void onReservationSuccess(String str) {
        // The string payload is unused. Any event on this tag reloads the list from the first
        // page.
        loadData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_beauty;
    }
}
