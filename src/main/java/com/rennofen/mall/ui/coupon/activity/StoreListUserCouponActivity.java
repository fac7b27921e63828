/*
 * Lists stores for the coupon whose code came with the launching intent, and lets the user narrow
 * them by category, brand and region or sort them by distance or sales. Every filter and sort
 * edits the one shared request mHomeStoreReq and then asks the presenter for the store list, so
 * earlier choices stay in effect alongside new ones. The presenter answers through the View
 * callbacks: showContent and showError drive the list and the refresh layout, while
 * showStoreCategory, showStoreBrand and showAddressInfo fill three filter panels held in ViewStubs
 * inside a sliding layer. A store passed to onSelectStore is posted on RxBus and the screen
 * closes.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.coupon.StoreListCouponCashContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.coupon.AddressInfoEntity;
import com.rennofen.mall.model.coupon.HomeStoreReq;
import com.rennofen.mall.model.coupon.StoreBrandEntity;
import com.rennofen.mall.model.coupon.StoreCategoryEntity;
import com.rennofen.mall.model.coupon.StoreCouponCashEntity;
import com.rennofen.mall.ui.coupon.SlidingLayer;
import com.rennofen.mall.ui.coupon.ThreeLevelLinkLayout;
import com.rennofen.mall.ui.coupon.adapter.RecyclerBaseAdapter;
import com.rennofen.mall.ui.coupon.adapter.StoreBrandAdapter;
import com.rennofen.mall.ui.coupon.adapter.StoreCategoryAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.CollectionUtils;
import com.hwangjr.rxbus.RxBus;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydavo.umeng.UAppUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券门店列表页
 */
@Route(path = "/coupon/StoreListUserCoupon")
public class StoreListUserCouponActivity extends BaseTopActivity<StoreListCouponCashContract.View, StoreListCouponCashContract.Presenter> implements ViewStub.OnInflateListener, StoreListCouponCashContract.View {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rd_category)
    RadioButton mRbCategory;
    @BindView(R.id.rd_brand)
    RadioButton mRbBrand;
    @BindView(R.id.rd_city)
    RadioButton mRbCity;
    @BindView(R.id.rd_distance)
    RadioButton mRbDistance;
    @BindView(R.id.rd_sales_volume)
    RadioButton mRbSalesVolume;
    @BindView(R.id.store_sliding_menu)
    SlidingLayer mSlidingLayer;
    @BindView(R.id.store_category_view)
    ViewStub mViewStubCategory;
    @BindView(R.id.store_brand_view)
    ViewStub mViewStubBrand;
    @BindView(R.id.store_city_view)
    ViewStub mViewStubCity;
    @BindView(R.id.store_shadow_view)
    View mShadowView;

    /**
     * Filled from the launching intent's "couponCode" extra by the ARouter injector, and handed to
     * the presenter on every loadData call.
     */
    @Autowired
    String couponCode;

    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> mAdapters;

    /**
     * One request object shared by every filter, sort, paging and location change; each handler
     * sets only its own fields, so the other fields keep their earlier values in later queries.
     */
    private HomeStoreReq mHomeStoreReq = new HomeStoreReq();
    /**
     * Stores gathered from a refresh and the load-more pages after it; cleared only when a refresh
     * result arrives.
     */
    private List<StoreCouponCashEntity> mStoreEntityList = new ArrayList<>();

    private StoreCategoryAdapter mStoreCategoryAdapter;
    private StoreBrandAdapter mStoreBrandAdapter;
    private ThreeLevelLinkLayout mThreeLevelLinkLayout;
    /**
     * Province picked at level 1, later given the chosen city and area through setCityInfo and
     * setAreaInfo; levels 2 and 3 read their ids from it.
     */
    private AddressInfoEntity mSelectAddressEntity;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        //标题
        setTitleBar(titleBar);
        // The left title text closes the screen, with the click routed through
        // UserCouponBackClickListener.
        titleBar.getLeftTextView().setOnClickListener(new UserCouponBackClickListener(this));

        //刷新
        setRefreshLayout(refreshLayout);
        // Pull-to-refresh reloads stores, categories and regions; load-more asks only for more
        // stores, without the loading overlay.
        setRefreshListener(refreshLayout -> loadData(true));
        setLoadMoreListener(refreshLayout -> getPresenter().getStoreList(false, mHomeStoreReq));
        // Retrying from the load-state page repeats the full reload.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());

        // 店铺列表
        initRecyclerView();
        // 侧滑菜单
        initSlidingLayer();

        // Reports an analytics event carrying the stored user's mobile number.
        Map<String,Object> map = new HashMap<>();
        map.put("phone",UserSpHelper.getUserInfo().getMobile());
        UAppUtil.logEvent(this,"016",map);
    }

    @OnClick({R.id.rd_category, R.id.rd_brand, R.id.rd_city, R.id.rd_distance, R.id.rd_sales_volume, R.id.store_shadow_view})
    public void onClick(View view) {
        int id = view.getId();
        // Each filter button opens the layer if needed and shows its panel while hiding the other
        // two; setVisibility on a stub works here because initData has already inflated all three,
        // and an inflated ViewStub passes visibility on to its inflated view.
        if (id == R.id.rd_category) {
            if (mSlidingLayer.isClosed()) mSlidingLayer.openLayer(true);
            mViewStubCategory.setVisibility(View.VISIBLE);
            mViewStubBrand.setVisibility(View.GONE);
            mViewStubCity.setVisibility(View.GONE);
        } else if (id == R.id.rd_brand) {
            if (mSlidingLayer.isClosed()) mSlidingLayer.openLayer(true);
            mViewStubBrand.setVisibility(View.VISIBLE);
            mViewStubCategory.setVisibility(View.GONE);
            mViewStubCity.setVisibility(View.GONE);
        } else if (id == R.id.rd_city) {
            if (mSlidingLayer.isClosed()) mSlidingLayer.openLayer(true);
            mViewStubCity.setVisibility(View.VISIBLE);
            mViewStubCategory.setVisibility(View.GONE);
            mViewStubBrand.setVisibility(View.GONE);
        } else if (id == R.id.rd_distance) {
            if (mSlidingLayer.isOpened()) mSlidingLayer.closeLayer(true);
            mHomeStoreReq.setSorting(1);
            getPresenter().getStoreList(true, mHomeStoreReq);
        } else if (id == R.id.rd_sales_volume) {
            if (mSlidingLayer.isOpened()) mSlidingLayer.closeLayer(true);
            mHomeStoreReq.setSorting(2);
            getPresenter().getStoreList(true, mHomeStoreReq);
        } else if (id == R.id.store_shadow_view) {
            if (mSlidingLayer.isOpened()) mSlidingLayer.closeLayer(true);
        }
    }

    /**
     * 侧滑菜单
     */
    private void initSlidingLayer() {
        if (mSlidingLayer != null) {
            mSlidingLayer.setStickTo(-3);
            mSlidingLayer.setShadowSize(0);
            mSlidingLayer.setShadowDrawable(null);
            mSlidingLayer.setOnInteractListener(new InteractListener(false));
        }
    }

    /**
     * The shadow is shown as soon as opening starts and hidden only once the layer has fully
     * closed, so it covers the list for as long as a panel can be seen.
     */
    private class InteractListener implements SlidingLayer.OnInteractListener {
        // Constructor --------------------------------------------------------------
        InteractListener(boolean animate) {
        }

        // OnInteractListener methods ------------------------------------------------

        @Override
        public void onOpen() {
            mShadowView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onShowPreview() {
        }

        @Override
        public void onClose() {
        }

        @Override
        public void onOpened() {
        }

        @Override
        public void onPreviewShowed() {
        }

        @Override
        public void onClosed() {
            mShadowView.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Caps the pool at 4 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 4);
        // The delegate adapter stays empty until showContent fills it with sub-adapters built by
        // the presenter.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The filter adapters must exist before the stubs inflate, because onInflate attaches them
        // to the panel lists.
        initCategoryAdapter();
        initBrandAdapter();
        loadData(true);
        // Each inflate listener is set before its inflate call, otherwise onInflate would not run
        // and the panel would get no adapter or listener.
        mViewStubCategory.setOnInflateListener(this);
        mViewStubCategory.inflate();
        mViewStubBrand.setOnInflateListener(this);
        mViewStubBrand.inflate();
        mViewStubCity.setOnInflateListener(this);
        mViewStubCity.inflate();
    }

    /**
     * Called through the View contract once the presenter has a location; copies longitude and
     * latitude into the shared request as strings and reloads everything.
     */
    @Override
    public void location() {
        mHomeStoreReq.setLongitude(String.valueOf(getPresenter().getLocationInfo().getLongitude()));
        mHomeStoreReq.setLatitude(String.valueOf(getPresenter().getLocationInfo().getLatitude()));
        loadData(true);
    }

    private void initCategoryAdapter() {
        mStoreCategoryAdapter = new StoreCategoryAdapter(this, new ArrayList<>());
        mStoreCategoryAdapter.setOnItemClickListener((view, position) -> {
            mSlidingLayer.toggle();
            StoreCategoryEntity item = mStoreCategoryAdapter.getItem(position);
            // A category id of 0 clears the category filter by sending null; any other id filters
            // by it. The tapped id is marked checked and its name shown on the category button.
            mHomeStoreReq.setStoreCategoryId(item.getId() != 0 ? item.getId() : null);
            mStoreCategoryAdapter.setCheckId(item.getId());
            getPresenter().getStoreList(true, mHomeStoreReq);
            mRbCategory.setText(item.getName());
        });
    }

    private void initBrandAdapter() {
        mStoreBrandAdapter = new StoreBrandAdapter(this, new ArrayList<>());
        mStoreBrandAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Toggling the layer hides the panel the tap came from; the brand id is sent
                // exactly as the item holds it.
                mSlidingLayer.toggle();
                StoreBrandEntity item = mStoreBrandAdapter.getItem(position);
                mStoreBrandAdapter.setCheckId(item.getId());
                mHomeStoreReq.setBrandId(item.getId());
                getPresenter().getStoreList(true, mHomeStoreReq);
                mRbBrand.setText(item.getName());
            }
        });
    }

    @NonNull
    @Override
    public StoreListCouponCashContract.Presenter createPresenter() {
        return new StoreListCouponCashContract.Presenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Only a refresh shows load state 1; a load-more keeps the current list on screen.
        if (pullToRefresh) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showContent(boolean refresh, List<StoreCouponCashEntity> list) {
        // A refresh drops the gathered list and the delegate's sub-adapters, and ends the
        // pull-to-refresh animation.
        if (refresh) {
            mStoreEntityList.clear();
            delegateAdapter.clear();
            refreshLayout.finishRefresh();
        } else {
            // For load-more, a page shorter than the page size marks the end of data: with
            // pageSize 10, a page of 7 gives 7 < 10, so no further load-more is offered; a null or
            // empty page counts as 0.
            int size = CollectionUtils.isEmpty(list) ? 0 : list.size();
            refreshLayout.finishLoadMore(0, true, size < mHomeStoreReq.getPageSize());
        }
        if (list != null) mStoreEntityList.addAll(list);
        // With nothing gathered, load state 2 is shown; otherwise state 4, and the presenter
        // rebuilds all sub-adapters from the full list, each notified so the rows redraw.
        if (mStoreEntityList.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
            List<DelegateAdapter.Adapter> list_adapter = getPresenter().initListNormal(mStoreEntityList);
            delegateAdapter.setAdapters(list_adapter);
            for (DelegateAdapter.Adapter adapter : list_adapter) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showError(boolean refresh, int code, String msg) {
        // A failed refresh shows load state 3. A failed load-more keeps the list and steps both
        // page and pageNo back by one, keeping the two counters in step.
        if (refresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            mHomeStoreReq.setPage(mHomeStoreReq.getPage() - 1);
            mHomeStoreReq.setPageNo(mHomeStoreReq.getPageNo() - 1);
        }
    }

    @Override
    public void loadData(boolean showLoading) {

        // The coupon code is set on the presenter before any request is sent.
        getPresenter().setCouponCode(couponCode);

        getPresenter().getStoreList(showLoading, mHomeStoreReq);
        getPresenter().getStoreCategory(showLoading);
        // Region loading always starts again at level 1, the province list.
        getPresenter().getStoreAddressInfo(1);
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        // All three stubs share this listener, so the stub's id picks which panel to set up.
        int id = stub.getId();
        if (id == R.id.store_category_view) {
            initStubCategory(inflated);
        } else if (id == R.id.store_brand_view) {
            initStubBrand(inflated);
        } else if (id == R.id.store_city_view) {
            initStubCity(inflated);
        }
    }

    /**
     * The category and brand panels both use the list rv_stub but get different adapters; nested
     * scrolling is off inside the sliding panel.
     */
    private void initStubCategory(View inflated) {
        RecyclerView stubRecyclerView = inflated.findViewById(R.id.rv_stub);
        stubRecyclerView.setNestedScrollingEnabled(false);
        stubRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        stubRecyclerView.setAdapter(mStoreCategoryAdapter);
    }

    private void initStubBrand(View inflated) {
        RecyclerView stubRecyclerView = inflated.findViewById(R.id.rv_stub);
        stubRecyclerView.setNestedScrollingEnabled(false);
        stubRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        stubRecyclerView.setAdapter(mStoreBrandAdapter);
    }

    private void initStubCity(View inflated) {
        // The city panel starts hidden; the stub has already inflated, so this hides the inflated
        // view.
        mViewStubCity.setVisibility(View.GONE);
        mThreeLevelLinkLayout = inflated.findViewById(R.id.threeLevelLinkLayout);
        mThreeLevelLinkLayout.setOnThreeLevelLinkListener(new ThreeLevelLinkLayout.OnThreeLevelLinkListener<AddressInfoEntity>() {

            @Override
            public void onItemClick(int level, View view, AddressInfoEntity data) {
                // Level 1 is a province, 2 a city, 3 an area; id 0 at each level is the "all"
                // entry added by showAddressInfo. Choosing "all" ends the selection at that level
                // and queries with the finer ids null, while choosing a real province or city
                // requests the next level's list instead of querying stores.
                switch (level) {
                    case 1: // 选择省
                        mSelectAddressEntity = data;
                        mThreeLevelLinkLayout.setCheckId(level, mSelectAddressEntity.getProvinceId());
                        // All provinces: clear every region filter, close the layer, and reload
                        // stores and brands with no region.
                        if (data.getProvinceId() == 0) {
                            mHomeStoreReq.setProvinceId(null);
                            mHomeStoreReq.setCityId(null);
                            mHomeStoreReq.setAreaId(null);
                            mSlidingLayer.toggle();
                            mRbCity.setText(mSelectAddressEntity.getProvinceName());
                            getPresenter().getStoreList(true, mHomeStoreReq);
                            getPresenter().getStoreBrandList();
                        } else {
                            getPresenter().getStoreAddressInfo(2, mSelectAddressEntity.getProvinceId());
                        }
                        break;
                    case 2:  // 选择市
                        // Picking a city resets any earlier area by giving it a fresh empty area
                        // entry.
                        mSelectAddressEntity.setAreaInfo(new AddressInfoEntity());
                        mSelectAddressEntity.setCityInfo(data);
                        mThreeLevelLinkLayout.setCheckId(level, mSelectAddressEntity.getCityId());
                        // All cities of the province: filter by province only, passing 0 for city
                        // and area to the brand request.
                        if (data.getCityId() == 0) {
                            mHomeStoreReq.setProvinceId(mSelectAddressEntity.getProvinceId());
                            mHomeStoreReq.setCityId(null);
                            mHomeStoreReq.setAreaId(null);
                            mSlidingLayer.toggle();
                            mRbCity.setText(mSelectAddressEntity.getCityName());
                            getPresenter().getStoreList(true, mHomeStoreReq);
                            getPresenter().getStoreBrandList(mSelectAddressEntity.getProvinceId(), 0, 0);
                        } else {
                            getPresenter().getStoreAddressInfo(3, mSelectAddressEntity.getProvinceId(), mSelectAddressEntity.getCityId());
                        }
                        break;
                    case 3:  // 选择区
                        // An area pick always ends the selection; area 0 sends a null area id so
                        // the filter covers the whole city, while the brand request still gets the
                        // area id as it is.
                        mSlidingLayer.toggle();
                        mSelectAddressEntity.setAreaInfo(data);
                        mThreeLevelLinkLayout.setCheckId(level, mSelectAddressEntity.getAreaId());
                        mRbCity.setText(mSelectAddressEntity.getAreaName());
                        mHomeStoreReq.setProvinceId(mSelectAddressEntity.getProvinceId());
                        mHomeStoreReq.setCityId(mSelectAddressEntity.getCityId());
                        mHomeStoreReq.setAreaId(data.getAreaId() != 0 ? mSelectAddressEntity.getAreaId() : null);
                        getPresenter().getStoreList(true, mHomeStoreReq);
                        getPresenter().getStoreBrandList(mSelectAddressEntity.getProvinceId(), mSelectAddressEntity.getCityId(), mSelectAddressEntity.getAreaId());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void bindDataForView(int level, TextView item, AddressInfoEntity data, int checkId) {
                switch (level) {
                    case 1:
                        item.setText(data.getProvinceName());
                        // The entry whose id equals the level's checked id is drawn in
                        // color_C8A063, all others in color_202020.
                        item.setTextColor(checkId == data.getProvinceId() ?
                                ActivityCompat.getColor(getContextActivity(), R.color.color_C8A063) :
                                ActivityCompat.getColor(getContextActivity(), R.color.color_202020));
                        break;
                    case 2:
                        item.setText(data.getCityName());
                        item.setTextColor(checkId == data.getCityId() ?
                                ActivityCompat.getColor(getContextActivity(), R.color.color_C8A063) :
                                ActivityCompat.getColor(getContextActivity(), R.color.color_202020));
                        break;
                    case 3:
                        item.setText(data.getAreaName());
                        item.setTextColor(checkId == data.getAreaId() ?
                                ActivityCompat.getColor(getContextActivity(), R.color.color_C8A063) :
                                ActivityCompat.getColor(getContextActivity(), R.color.color_202020));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void showStoreCategory(boolean isUp, List<StoreCategoryEntity> datas) {
        mStoreCategoryAdapter.setDataListChanged(datas);
    }

    @Override
    public void showAddressInfo(int level, List<AddressInfoEntity> datas) {
        // Region responses are dropped until the city panel has inflated and set
        // mThreeLevelLinkLayout.
        if (mThreeLevelLinkLayout != null) {
            // Builds an "all" entry with id 0 for the given level from the all_country, all_city
            // or all_district string and puts it first in the received list, which is changed in
            // place; onItemClick treats id 0 as no filter at that level. For any other level the
            // entry stays blank but is still added.
            AddressInfoEntity allData = new AddressInfoEntity();
            switch (level) {
                case 1:
                    allData.setProvinceName(getResourceString(R.string.all_country));
                    allData.setProvinceId(0);
                    break;
                case 2:
                    allData.setCityName(getResourceString(R.string.all_city));
                    allData.setCityId(0);
                    break;
                case 3:
                    allData.setAreaName(getResourceString(R.string.all_district));
                    allData.setAreaId(0);
                    break;
                default:
                    break;
            }
            datas.add(0, allData);
            mThreeLevelLinkLayout.setDataListChanged(level, datas);
        }
    }

    @Override
    public void showStoreBrand(List<StoreBrandEntity> datas) {
        mStoreBrandAdapter.setDataListChanged(datas);
    }

    @Override
    public void onSelectStore(StoreCouponCashEntity store) {
        // Sends the chosen store to RxBus subscribers under "TAG_SUBSCRIBE_CASH_STORE_SEL", then
        // closes the screen.
        RxBus.get().post("TAG_SUBSCRIBE_CASH_STORE_SEL", store);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_store_list_user_coupon;
    }

}
