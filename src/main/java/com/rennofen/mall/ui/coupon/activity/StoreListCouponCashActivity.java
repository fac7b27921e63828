/*
 * Lets the user pick a store for a coupon, filtering by category, brand and region, sorting by
 * distance or popularity, and searching by text. Every filter, sort and search edits the one
 * shared request mHomeStoreReq and asks the presenter for a refreshed list; results come back
 * through showContent, showError, showStoreCategory, showAddressInfo and showStoreBrand. initData
 * inflates the three filter panels and starts location, and the location callback fills in
 * coordinates and triggers the first loadData. Choosing a store posts it on RxBus and closes the
 * screen.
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
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/coupon/storeListCouponCash")
public class StoreListCouponCashActivity extends BaseTopActivity<StoreListCouponCashContract.View, StoreListCouponCashContract.Presenter> implements ViewStub.OnInflateListener, StoreListCouponCashContract.View {

    /**
     * Filled from the launch extra by the ARouter injector and handed to the presenter on every
     * loadData.
     */
    @Autowired
    boolean isDetail;
    /**
     * Same source as isDetail; passed to the presenter before each full reload in loadData.
     */
    @Autowired
    String couponCode;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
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
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.store_sliding_menu)
    SlidingLayer mSlidingLayer;
    @BindView(R.id.store_shadow_view)
    View mShadowView;
    @BindView(R.id.store_city_view)
    ViewStub mViewStubCity;
    @BindView(R.id.store_category_view)
    ViewStub mViewStubCategory;
    @BindView(R.id.store_brand_view)
    ViewStub mViewStubBrand;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    private StoreBrandAdapter mStoreBrandAdapter;
    private StoreCategoryAdapter mStoreCategoryAdapter;
    /**
     * Set only when the city panel inflates; showAddressInfo drops region data while it is still
     * null.
     */
    private ThreeLevelLinkLayout mThreeLevelLinkLayout;
    /**
     * One request carries search text, sort, category, brand, region, coordinates and paging.
     * Every store-list request here sends this same instance, so a value set for one filter stays
     * in effect for later requests.
     */
    private HomeStoreReq mHomeStoreReq = new HomeStoreReq();

    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> mAdapters;
    /**
     * All stores shown so far: cleared on a refresh result, grown on each load-more, then handed
     * whole to the presenter to build the list sections.
     */
    private List<StoreCouponCashEntity> mStoreEntityList = new ArrayList<>();
    /**
     * Province entry picked at level 1, into which later city and area picks are written; null
     * until the first province pick.
     */
    private AddressInfoEntity mSelectAddressEntity;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        // 返回
        titleBar.getLeftTextView().setOnClickListener(new CouponCashBackClickListener(this));
        // The title bar's right text runs the same search as the keyboard's search key.
        titleBar.getRightTextView().setOnClickListener(new CouponCashSearchClickListener(this));

        // 刷新
        setRefreshLayout(refreshLayout);
        // Pull-to-refresh and the load-service retry both reload everything through
        // loadData(true); load-more asks only for more of the store list with the same request.
        setRefreshListener(refreshLayout -> loadData(true));
        // 上拉加载
        setLoadMoreListener(refreshLayout -> {
            getPresenter().getStoreList(false, mHomeStoreReq);
        });
        // 占位图相关
        setLoadService(refreshLayout, v -> loadData(true), App.getInstance().getLoadConvertor());

        initRecyclerView();

        initSlidingLayer();

        // Only the search action key is consumed; other editor actions return false and keep their
        // default handling.
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitSearch();
                    return true;
                }
                return false;
            }
        });
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the request's condition equal to the typed text on every edit, so a sort
                // or filter chosen before pressing search already carries it.
                mHomeStoreReq.setCondition(s.toString());
            }
        });
    }

    /**
     * Shared by the keyboard search key and the title-bar search click. It sets the condition
     * again from the field, then requests a refreshed list.
     */
    final void submitSearch() {
        KeyboardUtils.hideSoftInput(this);
        mHomeStoreReq.setCondition(mEditSearch.getText().toString());
        getPresenter().getStoreList(true, mHomeStoreReq);
    }

    /**
     * Category, brand and city tabs open the sliding layer and show only their own panel; because
     * initData has already inflated the stubs, setVisibility on a stub changes its inflated panel.
     * Distance and popularity close the layer, set sorting to 1 or 2 and refetch; the shadow view
     * only closes the layer. The keyboard is hidden first in every case.
     */
    @OnClick({R.id.rd_category, R.id.rd_brand, R.id.rd_city, R.id.rd_distance, R.id.rd_sales_volume, R.id.store_shadow_view})
    public void onClick(View view) {
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.rd_category: // 分类
                if (mSlidingLayer.isClosed()) {
                    mSlidingLayer.openLayer(true);
                }
                mViewStubCategory.setVisibility(View.VISIBLE);
                mViewStubBrand.setVisibility(View.GONE);
                mViewStubCity.setVisibility(View.GONE);
                break;
            case R.id.rd_brand: // 品牌
                if (mSlidingLayer.isClosed()) {
                    mSlidingLayer.openLayer(true);
                }
                mViewStubBrand.setVisibility(View.VISIBLE);
                mViewStubCategory.setVisibility(View.GONE);
                mViewStubCity.setVisibility(View.GONE);
                break;
            case R.id.rd_city: // 地区
                if (mSlidingLayer.isClosed()) {
                    mSlidingLayer.openLayer(true);
                }
                mViewStubCity.setVisibility(View.VISIBLE);
                mViewStubCategory.setVisibility(View.GONE);
                mViewStubBrand.setVisibility(View.GONE);
                break;
            case R.id.rd_distance: // 距离
                if (mSlidingLayer.isOpened()) {
                    mSlidingLayer.closeLayer(true);
                }
                mHomeStoreReq.setSorting(1);
                getPresenter().getStoreList(true, mHomeStoreReq);
                break;
            case R.id.rd_sales_volume: // 人气
                if (mSlidingLayer.isOpened()) {
                    mSlidingLayer.closeLayer(true);
                }
                mHomeStoreReq.setSorting(2);
                getPresenter().getStoreList(true, mHomeStoreReq);
                break;
            case R.id.store_shadow_view:
                if (mSlidingLayer.isOpened()) {
                    mSlidingLayer.closeLayer(true);
                }
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_store_list;
    }

    private void initSlidingLayer() {
        // Skipped when the bound layer is null.
        if (mSlidingLayer != null) {
            mSlidingLayer.setStickTo(-3);
            // With zero shadow size and no drawable the layer draws no edge shadow; the dimmed
            // backdrop is mShadowView, which InteractListener drives.
            mSlidingLayer.setShadowSize(0);
            mSlidingLayer.setShadowDrawable(null);
            mSlidingLayer.setOnInteractListener(new InteractListener());
        }
    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        // 设置回收复用池大小
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Caps recycled holders of view type 0 at four, in a pool owned by this list.
        viewPool.setMaxRecycledViews(0, 4);

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Adapters must exist before the stubs inflate, because onInflate attaches them to the
        // panels' RecyclerViews right away.
        initCategoryAdapter();
        initBrandAdapter();

        // Each inflate listener is registered before inflate(), the call that fires onInflate; all
        // three panels are built up front rather than on first tap.
        mViewStubCategory.setOnInflateListener(this);
        mViewStubCategory.inflate();
        mViewStubBrand.setOnInflateListener(this);
        mViewStubBrand.inflate();
        mViewStubCity.setOnInflateListener(this);
        mViewStubCity.inflate();

        // No store data is requested here; the first loadData comes from location() once the
        // presenter reports a position.
        getPresenter().startLocation();
    }

    @Override
    public void location() {
        // Coordinates are sent as strings built from the presenter's location info.
        mHomeStoreReq.setLongitude(String.valueOf(getPresenter().getLocationInfo().getLongitude()));
        mHomeStoreReq.setLatitude(String.valueOf(getPresenter().getLocationInfo().getLatitude()));
        loadData(true);
    }

    private void initCategoryAdapter() {
        mStoreCategoryAdapter = new StoreCategoryAdapter(this, new ArrayList<>());
        // A category with id 0 clears the category filter (null) but is still marked checked; any
        // other id filters by it. The tab label then shows the chosen name.
        mStoreCategoryAdapter.setOnItemClickListener((view, i) -> {
            mSlidingLayer.toggle();
            StoreCategoryEntity item = mStoreCategoryAdapter.getItem(i);
            mHomeStoreReq.setStoreCategoryId(item.getId() != 0 ? item.getId() : null);
            mStoreCategoryAdapter.setCheckId(item.getId());
            getPresenter().getStoreList(true, mHomeStoreReq);
            mRbCategory.setText(item.getName());
        });
    }

    private void initBrandAdapter() {
        mStoreBrandAdapter = new StoreBrandAdapter(this, new ArrayList<>());
        // Same rule as categories: id 0 removes the brand filter, any other id sets it, and the
        // tab shows the name.
        mStoreBrandAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int i) {
                mSlidingLayer.toggle();
                StoreBrandEntity item = mStoreBrandAdapter.getItem(i);
                mStoreBrandAdapter.setCheckId(item.getId());
                mHomeStoreReq.setBrandId(item.getId() == 0 ? null : item.getId());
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
    public void showLoading(boolean refresh) {
        // Only a refresh shows the loading state; load-more shows nothing here.
        if (refresh) showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean refresh, List<StoreCouponCashEntity> dataList) {
        // A refresh result replaces everything: the stored list and the delegate adapter's
        // sections are cleared and the refresh spinner stops.
        if (refresh) {
            mStoreEntityList.clear();
            delegateAdapter.clear();
            refreshLayout.finishRefresh();
        } else {
            // The third argument marks no more data when fewer stores than a page arrived: with
            // page size 10, a result of 7, or a null or empty list counted as 0, stops further
            // loading, while 10 leaves it on.
            refreshLayout.finishLoadMore(0, true, (CollectionUtils.isEmpty(dataList) ? 0 : dataList.size()) < mHomeStoreReq.getPageSize());
        }
        // A null list adds nothing, so the empty check below then depends only on earlier pages.
        if (dataList != null) mStoreEntityList.addAll(dataList);
        // An empty total takes a different load-service state than a filled one; only the filled
        // path rebuilds and redraws every section from the whole accumulated list.
        if (mStoreEntityList.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
            List<DelegateAdapter.Adapter> list = getPresenter().initList(mStoreEntityList);
            delegateAdapter.setAdapters(list);
            for (DelegateAdapter.Adapter adapter : list) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showError(boolean refresh, int code, String message) {
        // A failed refresh stops the spinner and switches the load-service state; a failed
        // load-more keeps the stores already shown, lowers page and pageNo by one each and shows
        // the message as a toast.
        if (refresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            mHomeStoreReq.setPage(mHomeStoreReq.getPage() - 1);
            mHomeStoreReq.setPageNo(mHomeStoreReq.getPageNo() - 1);
            showToast(message);
        }
    }

    @Override
    public void loadData(boolean refresh) {
        // Coupon code and detail flag reach the presenter before the store list is requested.
        // Categories, level-1 regions and the unfiltered brand list are fetched on every call, so
        // a pull-to-refresh reloads the filter panels too.
        getPresenter().setCouponCode(couponCode);
        getPresenter().isDetail(isDetail);
        getPresenter().getStoreList(refresh, mHomeStoreReq);
        getPresenter().getStoreCategory(refresh);
        getPresenter().getStoreAddressInfo(1);
        getPresenter().getStoreBrandList();
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        // Dispatches on the stub's id so each panel gets its own setup; any other id is ignored.
        int id = stub.getId();
        if (id == R.id.store_category_view) {
            initStubCategory(inflated);
        } else if (id == R.id.store_brand_view) {
            initStubBrand(inflated);
        } else if (id == R.id.store_city_view) {
            initStubCity(inflated);
        }
    }

    private void initStubCategory(View inflated) {
        RecyclerView rvStub = inflated.findViewById(R.id.rv_stub);
        rvStub.setNestedScrollingEnabled(false);
        rvStub.setLayoutManager(new LinearLayoutManager(this));
        rvStub.setAdapter(mStoreCategoryAdapter);
    }

    private void initStubBrand(View inflated) {
        RecyclerView rvStub = inflated.findViewById(R.id.rv_stub);

        rvStub.setNestedScrollingEnabled(false);
        rvStub.setLayoutManager(new LinearLayoutManager(this));
        rvStub.setAdapter(mStoreBrandAdapter);
    }

    private void initStubCity(View inflated) {
        // Hides the city panel right after inflation; since the stub already holds its inflated
        // view, this call hides the panel itself.
        mViewStubCity.setVisibility(View.GONE);
        mThreeLevelLinkLayout = inflated.findViewById(R.id.threeLevelLinkLayout);
        mThreeLevelLinkLayout.setOnThreeLevelLinkListener(new ThreeLevelLinkLayout.OnThreeLevelLinkListener<AddressInfoEntity>() {
            @Override
            public void onItemClick(int level, View layout, AddressInfoEntity mEntity) {
                switch (level) {
                    case 3:
                        // Reads mSelectAddressEntity, so a province must have been picked first.
                        // Area id 0 keeps province and city but drops the area filter, and brands
                        // are reloaded for the chosen region.
                        mSlidingLayer.toggle();
                        mSelectAddressEntity.setAreaInfo(mEntity);
                        mThreeLevelLinkLayout.setCheckId(level, mSelectAddressEntity.getAreaId());
                        mRbCity.setText(mSelectAddressEntity.getAreaName());
                        mHomeStoreReq.setProvinceId(mSelectAddressEntity.getProvinceId());
                        mHomeStoreReq.setCityId(mSelectAddressEntity.getCityId());
                        mHomeStoreReq.setAreaId(mEntity.getAreaId() != 0 ? mSelectAddressEntity.getAreaId() : null);
                        getPresenter().getStoreList(true, mHomeStoreReq);

                        getPresenter().getStoreBrandList(mSelectAddressEntity.getProvinceId(), mSelectAddressEntity.getCityId(), mSelectAddressEntity.getAreaId());
                        break;
                    case 2:
                        // Any earlier area choice is reset before the new city is stored.
                        mSelectAddressEntity.setAreaInfo(new AddressInfoEntity());
                        mSelectAddressEntity.setCityInfo(mEntity);
                        mThreeLevelLinkLayout.setCheckId(level, mSelectAddressEntity.getCityId());
                        if (mEntity.getCityId() == 0) {
                            mHomeStoreReq.setProvinceId(mSelectAddressEntity.getProvinceId());
                            mHomeStoreReq.setCityId(null);
                            mHomeStoreReq.setAreaId(null);
                            mSlidingLayer.toggle();
                            mRbCity.setText(mSelectAddressEntity.getCityName());
                            getPresenter().getStoreList(true, mHomeStoreReq);
                            getPresenter().getStoreBrandList(mSelectAddressEntity.getProvinceId(), 0, 0);
                            break;
                        }
                        getPresenter().getStoreAddressInfo(3, mSelectAddressEntity.getProvinceId(), mSelectAddressEntity.getCityId());
                        break;
                    case 1:
                        // The picked province entry itself becomes the selection, so later
                        // setCityInfo and setAreaInfo calls write into this list item.
                        mSelectAddressEntity = mEntity;
                        mThreeLevelLinkLayout.setCheckId(level, mSelectAddressEntity.getProvinceId());
                        if (mEntity.getProvinceId() == 0) {
                            // The entry with id 0 clears every region filter and reloads brands
                            // without a region.
                            mHomeStoreReq.setProvinceId(null);
                            mHomeStoreReq.setCityId(null);
                            mHomeStoreReq.setAreaId(null);
                            mSlidingLayer.toggle();
                            mRbCity.setText(mSelectAddressEntity.getProvinceName());
                            getPresenter().getStoreList(true, mHomeStoreReq);
                            getPresenter().getStoreBrandList();
                            break;
                        }
                        getPresenter().getStoreAddressInfo(2, mSelectAddressEntity.getProvinceId());
                        break;
                }
            }

            @Override
            public void bindDataForView(int level, TextView textView, AddressInfoEntity mEntity, int mCheckId) {
                switch (level) {
                    case 1:
                        textView.setText(mEntity.getProvinceName());
                        textView.setTextColor(mCheckId == mEntity.getProvinceId() ? ActivityCompat.getColor(getContextActivity(), R.color.color_C8A063) :
                                ActivityCompat.getColor(getContextActivity(), R.color.color_202020));
                        break;
                    case 2:
                        textView.setText(mEntity.getCityName());
                        textView.setTextColor(mCheckId == mEntity.getCityId() ? ActivityCompat.getColor(getContextActivity(), R.color.color_C8A063) :
                                ActivityCompat.getColor(getContextActivity(), R.color.color_202020));
                        break;
                    case 3:
                        textView.setText(mEntity.getAreaName());
                        textView.setTextColor(mCheckId == mEntity.getAreaId() ? ActivityCompat.getColor(getContextActivity(), R.color.color_C8A063) :
                                ActivityCompat.getColor(getContextActivity(), R.color.color_202020));
                        break;
                }
            }
        });
    }

    @Override
    public void showStoreCategory(boolean refresh, List<StoreCategoryEntity> mEntityList) {
        mStoreCategoryAdapter.setDataListChanged(mEntityList);
    }

    @Override
    public void showAddressInfo(int level, List<AddressInfoEntity> mEntityList) {
        // Region results that arrive before the city panel inflates are dropped.
        if (mThreeLevelLinkLayout != null) {
            // Prepends an entry with id 0 at the matching level, which onItemClick treats as no
            // filter at that level. The list passed in gets this entry added, so it must be
            // mutable.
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
            mEntityList.add(0, addressInfoEntity);
            mThreeLevelLinkLayout.setDataListChanged(level, mEntityList);
        }
    }

    @Override
    public void showStoreBrand(List<StoreBrandEntity> mEntityList) {
        mStoreBrandAdapter.setDataListChanged(mEntityList);
    }

    @Override
    public void onSelectStore(StoreCouponCashEntity coupon) {
        // Hands the chosen store to RxBus subscribers of this string tag, then closes the screen.
        RxBus.get().post("TAG_SUBSCRIBE_CASH_STORE_SEL", coupon);
        finish();
    }

    /**
     * Keeps the backdrop in step with the layer: shown when opening starts, hidden once fully
     * closed; the other callbacks do nothing.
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
