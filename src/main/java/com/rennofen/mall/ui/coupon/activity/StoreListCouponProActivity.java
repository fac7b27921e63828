/*
 * Screen for choosing a store from a paged list. The list is filtered by category, brand, search
 * text and a province/city/district picker shown in a sliding layer, and sorted by distance or
 * sales volume. Every filter accumulates in one shared HomeStoreReq, which each getStoreList call
 * sends to the presenter; results return through the contract callbacks showContent,
 * showStoreCategory, showStoreBrand and showAddressInfo. initData builds the adapters before
 * inflating the three stubs and then starts location; location() triggers the first full loadData.
 * Picking a store posts it on RxBus and finishes the screen.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.rennofen.mall.contract.coupon.StoreListCouponProContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.coupon.AddressInfoEntity;
import com.rennofen.mall.model.coupon.HomeStoreEntity;
import com.rennofen.mall.model.coupon.HomeStoreReq;
import com.rennofen.mall.model.coupon.StoreBrandEntity;
import com.rennofen.mall.model.coupon.StoreCategoryEntity;
import com.rennofen.mall.ui.coupon.SlidingLayer;
import com.rennofen.mall.ui.coupon.ThreeLevelLinkLayout;
import com.rennofen.mall.ui.coupon.adapter.RecyclerBaseAdapter;
import com.rennofen.mall.ui.coupon.adapter.StoreBrandAdapter;
import com.rennofen.mall.ui.coupon.adapter.StoreCategoryAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.hwangjr.rxbus.RxBus;
import com.kingja.loadsir.callback.Callback.OnReloadListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/coupon/storeListCouponPro")
public class StoreListCouponProActivity extends BaseTopActivity<StoreListCouponProContract.View, StoreListCouponProContract.Presenter>
        implements ViewStub.OnInflateListener, StoreListCouponProContract.View {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rd_category)
    RadioButton mRbCategory;
    @BindView(R.id.rd_brand)
    RadioButton mRbBrand;
    @BindView(R.id.rd_city)
    RadioButton mRbCity;
    @BindView(R.id.rd_sales_volume)
    RadioButton mRbSalesVolume;
    @BindView(R.id.rd_distance)
    RadioButton mRbDistance;
    @BindView(R.id.store_shadow_view)
    View mShadowView;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.store_sliding_menu)
    SlidingLayer mSlidingLayer;
    @BindView(R.id.store_category_view)
    ViewStub mViewStubCategory;
    @BindView(R.id.store_brand_view)
    ViewStub mViewStubBrand;
    @BindView(R.id.store_city_view)
    ViewStub mViewStubCity;

    /**
     * Filled from the Intent extra of the same name by the ARouter injector; loadData copies it
     * into the request before each full load.
     */
    @Autowired
    int serviceId;

    /**
     * Filled from the Intent by the injector; loadData forwards it to the presenter before
     * requesting data.
     */
    @Autowired
    boolean isDetail;

    private ThreeLevelLinkLayout mThreeLevelLinkLayout;

    private StoreCategoryAdapter mStoreCategoryAdapter;
    private StoreBrandAdapter mStoreBrandAdapter;
    /**
     * Address picked so far in the three-level picker. Level 1 replaces it, and levels 2 and 3 add
     * city and area info to it, so those levels rely on level 1 having run first.
     */
    private AddressInfoEntity mSelectAddressEntity;
    /**
     * One request object shared by every load: sort, filters, search text, coordinates and paging
     * persist across calls until something overwrites them.
     */
    private HomeStoreReq mHomeStoreReq = new HomeStoreReq();
    /**
     * Rows accumulated across pages; a refresh clears it and a load-more appends to it.
     */
    private List<HomeStoreEntity> mStoreEntityList = new ArrayList<>();
    private DelegateAdapter delegateAdapter;
    /**
     * Set through isNext by the presenter; decides whether a pull-up sends another request.
     */
    private boolean isLoadMore;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        // The left and right title texts use the throttled listener classes, which finish the
        // screen or call submitSearch.
        titleBar.getLeftTextView().setOnClickListener(new CouponProBackClickListener(this));
        titleBar.getRightTextView().setOnClickListener(new CouponProSearchClickListener(this));
        setRefreshLayout(refreshLayout);
        setRefreshListener(refreshLayout -> {
            loadData(true);
        });
        setLoadMoreListener(refreshLayout -> {
            // When the presenter has reported no next page, the load-more gesture is ended at once
            // and no request is sent.
            if (isLoadMore) {
                // Passes false, so no loading view appears. showError decrements the page if this
                // request fails.
                getPresenter().getStoreList(false, mHomeStoreReq);
            } else {
                refreshLayout.finishLoadMore();
            }
        });
        setLoadService(refreshLayout, new OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());

        initRecyclerView();
        initSlidingLayer();

        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action submits; other actions return false, so the default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitSearch();
                    return true;
                }
                return false;
            }
        });

        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the condition in step with typing, so later requests such as a filter
                // change also carry the current search text.
                mHomeStoreReq.setCondition(editable.toString());
            }
        });

    }

    /**
     * Package-private so the search click listener can call it. It hides the keyboard, re-reads
     * the box text and requests the list with the loading flag set.
     */
    final void submitSearch() {
        KeyboardUtils.hideSoftInput(this);
        mHomeStoreReq.setCondition(mEditSearch.getText().toString());
        getPresenter().getStoreList(true, mHomeStoreReq);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_store_list;
    }

    @OnClick({R.id.rd_category, R.id.rd_brand, R.id.rd_city, R.id.rd_sales_volume, R.id.rd_distance})
    public void onClick(View v) {
        // Filter tabs toggle the sliding layer and leave only the matching stub visible. Sort tabs
        // set sorting 1 for distance or 2 for sales volume and reload.
        KeyboardUtils.hideSoftInput(this);
        switch (v.getId()) {
            case R.id.rd_category:
                mSlidingLayer.toggle();
                // The stubs are inflated in initData, and after inflation a ViewStub forwards
                // setVisibility to its inflated view, so these calls show and hide the panels.
                mViewStubCategory.setVisibility(View.VISIBLE);
                mViewStubBrand.setVisibility(View.GONE);
                mViewStubCity.setVisibility(View.GONE);
                break;
            case R.id.rd_brand:
                mSlidingLayer.toggle();
                mViewStubBrand.setVisibility(View.VISIBLE);
                mViewStubCategory.setVisibility(View.GONE);
                mViewStubCity.setVisibility(View.GONE);
                break;
            case R.id.rd_city:
                mSlidingLayer.toggle();
                mViewStubCity.setVisibility(View.VISIBLE);
                mViewStubCategory.setVisibility(View.GONE);
                mViewStubBrand.setVisibility(View.GONE);
                break;
            case R.id.rd_distance:
                mHomeStoreReq.setSorting(1);
                getPresenter().getStoreList(true, mHomeStoreReq);
                break;
            case R.id.rd_sales_volume:
                mHomeStoreReq.setSorting(2);
                getPresenter().getStoreList(true, mHomeStoreReq);
                break;
        }
    }

    /**
     * 初始化侧滑菜单
     */
    private void initSlidingLayer() {
        if (mSlidingLayer != null) {
            mSlidingLayer.setStickTo(-3);
            mSlidingLayer.setShadowSize(0);
            mSlidingLayer.setShadowDrawable(null);
            // The interact listener shows the shadow view when the layer starts opening and hides
            // it once the layer has closed.
            mSlidingLayer.setOnInteractListener(new InteractListener());
        }
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        // Caps the shared pool at 40 recycled views for view type 0 only.
        recycledViewPool.setMaxRecycledViews(0, 40);

        delegateAdapter = new DelegateAdapter(layoutManager, true);

        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapters must exist first, because ViewStub.inflate calls onInflate synchronously
        // and that callback attaches these adapters to the stub lists.
        initCategoryAdapter();
        initBrandAdapter();
        mViewStubCategory.setOnInflateListener(this);
        // Every stub is inflated up front rather than on first open; initStubCity hides the city
        // panel itself right after inflation.
        mViewStubCategory.inflate();
        mViewStubBrand.setOnInflateListener(this);
        mViewStubBrand.inflate();
        mViewStubCity.setOnInflateListener(this);
        mViewStubCity.inflate();
        // No data is requested here; the first loadData runs in location() once the presenter
        // reports a position.
        getPresenter().startLocation();
    }

    @Override
    public void location() {
        // Called by the presenter after locating; coordinates are stored as strings in the request
        // before the full reload.
        mHomeStoreReq.setLongitude(String.valueOf(getPresenter().getLocationInfo().getLongitude()));
        mHomeStoreReq.setLatitude(String.valueOf(getPresenter().getLocationInfo().getLatitude()));
        loadData(true);
    }

    private void initCategoryAdapter() {
        mStoreCategoryAdapter = new StoreCategoryAdapter(this, new ArrayList<>());

        mStoreCategoryAdapter.setOnItemClickListener((view, position) -> {
            mSlidingLayer.toggle();
            StoreCategoryEntity entity = mStoreCategoryAdapter.getItem(position);
            // An id of 0 clears the category filter by sending null rather than 0.
            mHomeStoreReq.setStoreCategoryId(entity.getId() != 0 ? entity.getId() : null);
            mStoreCategoryAdapter.setCheckId(entity.getId());
            getPresenter().getStoreList(true, mHomeStoreReq);
            // The category tab's label changes to the chosen name.
            mRbCategory.setText(entity.getName());
        });
    }

    private void initBrandAdapter() {
        mStoreBrandAdapter = new StoreBrandAdapter(this, new ArrayList<>());

        mStoreBrandAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mSlidingLayer.toggle();
                StoreBrandEntity entity = mStoreBrandAdapter.getItem(position);
                mStoreBrandAdapter.setCheckId(entity.getId());
                // As with categories, a brand id of 0 clears the filter by sending null.
                mHomeStoreReq.setBrandId(entity.getId() != 0 ? entity.getId() : null);
                getPresenter().getStoreList(true, mHomeStoreReq);
                mRbBrand.setText(entity.getName());
            }
        });
    }

    @Override
    @NonNull
    public StoreListCouponProContract.Presenter createPresenter() {
        return new StoreListCouponProContract.Presenter();
    }

    @Override
    public void showLoading(boolean showLoadingView) {
        // false shows nothing, so silent loads and pull gestures keep the current content on
        // screen.
        if (showLoadingView) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showContent(boolean isRefresh, List<HomeStoreEntity> entityList) {
        // A refresh replaces all rows and a load-more appends to them. Either way the presenter
        // rebuilds adapters for the whole accumulated list, and those adapters replace the
        // DelegateAdapter's set.
        if (isRefresh) {
            mStoreEntityList.clear();
            delegateAdapter.clear();
            refreshLayout.finishRefresh();
        } else {
            // Marks no more data when a page comes back shorter than the page size. With page size
            // 10, a null or empty result counts as 0 and seven rows count as 7; both are below 10,
            // so loading ends. Exactly 10 rows leave load-more open.
            refreshLayout.finishLoadMore(0, true, (CollectionUtils.isEmpty(entityList) ? 0 : entityList.size()) < mHomeStoreReq.getPageSize());
        }
        // A null result adds nothing; if nothing has accumulated, the empty state is shown instead
        // of the list.
        if (entityList != null) {
            mStoreEntityList.addAll(entityList);
        }
        if (mStoreEntityList.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
            List<DelegateAdapter.Adapter> adapterList = getPresenter().initList(mStoreEntityList);
            delegateAdapter.setAdapters(adapterList);
            // Every rebuilt sub-adapter is notified so that all sections redraw.
            for (DelegateAdapter.Adapter adapter : adapterList) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showError(boolean isRefresh, int code, String errMsg) {
        // A failed refresh switches to the error state. A failed load-more keeps the rows, steps
        // the page back by one (page 3 becomes 2) and shows the message as a toast.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            int page = mHomeStoreReq.getPage() - 1;
            mHomeStoreReq.setPage(page);
            showToast(errMsg);
        }
    }

    @Override
    public void loadData(boolean showLoading) {
        // Full reload, also used by pull-to-refresh and the reload callback. The service id and
        // detail flag are set first, then the store list, categories, level-1 addresses and brands
        // are requested.
        mHomeStoreReq.setServiceId(serviceId);
        getPresenter().isDetail(isDetail);
        getPresenter().getStoreList(showLoading, mHomeStoreReq);
        getPresenter().getStoreCategory(showLoading);
        getPresenter().getStoreAddressInfo(1);
        getPresenter().getStoreBrandList();
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        // All three stubs share this listener, so it dispatches by stub id. It runs inside each
        // inflate() call in initData.
        int viewStubViewId = stub.getId();
        if (viewStubViewId == R.id.store_category_view) {
            initStubCategory(inflated);
        } else if (viewStubViewId == R.id.store_brand_view) {
            initStubBrand(inflated);
        } else if (viewStubViewId == R.id.store_city_view) {
            initStubCity(inflated);
        }
    }

    private void initStubCategory(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.rv_stub);
        // Both list stubs contain an rv_stub list. Nested scrolling is disabled so its scrolls are
        // not dispatched to nested-scrolling parents.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mStoreCategoryAdapter);
    }

    private void initStubBrand(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.rv_stub);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mStoreBrandAdapter);
    }

    private void initStubCity(View view) {
        // Hides the city picker until its tab is tapped. mThreeLevelLinkLayout is assigned here,
        // and showAddressInfo drops any results that arrive before this runs.
        mViewStubCity.setVisibility(View.GONE);
        mThreeLevelLinkLayout = view.findViewById(R.id.threeLevelLinkLayout);
        mThreeLevelLinkLayout.setOnThreeLevelLinkListener(new ThreeLevelLinkLayout.OnThreeLevelLinkListener<AddressInfoEntity>() {
            @Override
            public void onItemClick(int level, View view, AddressInfoEntity addressInfoEntity) {
                // Stays null. Level 3 sends it as the area when the district id is 0.
                Integer areaId = null;
                switch (level) {
                    // Level 1 starts a new selection. Province id 0, the "all" row added by
                    // showAddressInfo, clears every region filter, closes the layer and reloads
                    // stores and brands. Any other province fetches its cities instead of
                    // reloading.
                    case 1:
                        mSelectAddressEntity = addressInfoEntity;
                        mThreeLevelLinkLayout.setCheckId(level, mSelectAddressEntity.getProvinceId());
                        if (addressInfoEntity.getProvinceId() == 0) {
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
                    case 2:
                        // Level 2 resets any earlier district and records the city. City id 0
                        // filters by province alone; any other city fetches its districts instead.
                        mSelectAddressEntity.setAreaInfo(new AddressInfoEntity());
                        mSelectAddressEntity.setCityInfo(addressInfoEntity);
                        mThreeLevelLinkLayout.setCheckId(level, mSelectAddressEntity.getCityId());
                        if (addressInfoEntity.getCityId() == 0) {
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
                    case 3:
                        // Level 3 always closes the layer and reloads. For example, province 11,
                        // city 1101 and district 0 send area null, so the filter stays at city
                        // level. The brand request still receives the raw ids, including 0.
                        mSlidingLayer.toggle();
                        mSelectAddressEntity.setAreaInfo(addressInfoEntity);
                        mThreeLevelLinkLayout.setCheckId(level, mSelectAddressEntity.getAreaId());
                        mRbCity.setText(mSelectAddressEntity.getAreaName());
                        mHomeStoreReq.setProvinceId(mSelectAddressEntity.getProvinceId());
                        mHomeStoreReq.setCityId(mSelectAddressEntity.getCityId());
                        mHomeStoreReq.setAreaId(addressInfoEntity.getAreaId() != 0 ? Integer.valueOf(mSelectAddressEntity.getAreaId()) : areaId);
                        getPresenter().getStoreList(true, mHomeStoreReq);
                        getPresenter().getStoreBrandList(mSelectAddressEntity.getProvinceId(), mSelectAddressEntity.getCityId(), mSelectAddressEntity.getAreaId());
                        break;
                }
            }

            @Override
            public void bindDataForView(int level, TextView textView, AddressInfoEntity addressInfoEntity, int selectId) {
                // Labels each row by level and uses color_C8A063 when the row's id equals the
                // column's selected id, otherwise color_202020.
                switch (level) {
                    case 1:
                        textView.setText(addressInfoEntity.getProvinceName());
                        textView.setTextColor(selectId == addressInfoEntity.getProvinceId() ? ActivityCompat.getColor(getContextActivity(), R.color.color_C8A063) : ActivityCompat.getColor(getContextActivity(), R.color.color_202020));
                        break;
                    case 2:
                        textView.setText(addressInfoEntity.getCityName());
                        textView.setTextColor(selectId == addressInfoEntity.getCityId() ? ActivityCompat.getColor(getContextActivity(), R.color.color_C8A063) : ActivityCompat.getColor(getContextActivity(), R.color.color_202020));
                        break;
                    case 3:
                        textView.setText(addressInfoEntity.getAreaName());
                        textView.setTextColor(selectId == addressInfoEntity.getAreaId() ? ActivityCompat.getColor(getContextActivity(), R.color.color_C8A063) : ActivityCompat.getColor(getContextActivity(), R.color.color_202020));
                        break;
                }
            }
        });
    }

    @Override
    public void showStoreCategory(boolean isRefresh, List<StoreCategoryEntity> storeCategory) {
        mStoreCategoryAdapter.setDataListChanged(storeCategory);
    }

    @Override
    public void showAddressInfo(int level, List<AddressInfoEntity> addressList) {
        // Adds an "all" row with id 0 at the front of the given level's list, which onItemClick
        // treats as clearing that level. The caller's list is modified in place.
        if (mThreeLevelLinkLayout != null) {
            AddressInfoEntity addressInfoEntity = new AddressInfoEntity();
            switch (level) {
                case 1:
                    addressInfoEntity.setProvinceName(getResourceString(R.string.all_country));
                    addressInfoEntity.setProvinceId(0);
                    break;
                case 2:
                    addressInfoEntity.setCityName(getResourceString(R.string.all_city));
                    addressInfoEntity.setCityId(0);
                    break;
                case 3:
                    addressInfoEntity.setAreaName(getResourceString(R.string.all_district));
                    addressInfoEntity.setAreaId(0);
                    break;
            }
            addressList.add(0, addressInfoEntity);
            mThreeLevelLinkLayout.setDataListChanged(level, addressList);
        }
    }

    @Override
    public void showStoreBrand(List<StoreBrandEntity> storeBrandList) {
        mStoreBrandAdapter.setDataListChanged(storeBrandList);
    }

    @Override
    public void onSelectStore(HomeStoreEntity entity) {
        // Posts the chosen store under this RxBus tag for its subscribers, then closes the screen.
        RxBus.get().post("TAG_SUBSCRIBE_PRO_STORE_SEL", entity);
        StoreListCouponProActivity.this.finish();
    }

    @Override
    public void isNext(boolean isLoadMore) {
        // The presenter reports whether another page exists; the load-more listener reads this
        // flag.
        this.isLoadMore = isLoadMore;
    }

    /**
     * Only the open and closed events do anything: the shadow view appears as the layer starts
     * opening and disappears once it has fully closed.
     */
    private class InteractListener implements SlidingLayer.OnInteractListener {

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

}
