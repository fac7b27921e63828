/*
 * Shows a paged, filterable list of offline stores, with a search box, category, brand and
 * three-level region panels in a sliding layer, and two sort buttons. The activity keeps no filter
 * state of its own: each input is pushed into the contract's Presenter through a setter, then
 * getStoreList(true) fetches again from the start. The Presenter calls back showContent,
 * showLoading, showError, showStoreCategory and showAddressInfo. initData must build both list
 * adapters before inflating the three ViewStubs, and it must inflate the region stub before
 * loadData, so the stub callbacks and showAddressInfo find their targets.
 */
package com.rennofen.mall.ui.estore.activity;

import android.content.Intent;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.EStoreHomeOffStoreListContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.coupon.AddressInfoEntity;
import com.rennofen.mall.model.coupon.StoreCategoryEntity;
import com.rennofen.mall.model.estore.EStoreOfflineStoreModel;
import com.rennofen.mall.ui.coupon.SlidingLayer;
import com.rennofen.mall.ui.coupon.ThreeLevelLinkLayout;
import com.rennofen.mall.ui.coupon.adapter.RecyclerBaseAdapter;
import com.rennofen.mall.ui.coupon.adapter.StoreCategoryAdapter;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 线下门店列表页
 */
@Route(path = "/coupon/home_estore")
public class EStoreHomeOffStoreListActivity extends BaseTopActivity implements ViewStub.OnInflateListener, EStoreHomeOffStoreListContract.View {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rd_category)
    RadioButton mRbCategory;
    @BindView(R.id.rd_brand)
    RadioButton mRbBrand;
    @BindView(R.id.rd_distance)
    RadioButton mRbDistance;
    @BindView(R.id.rd_sales_volume)
    RadioButton mRbSalesVolume;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.store_sliding_menu)
    SlidingLayer mSlidingLayer;
    @BindView(R.id.store_shadow_view)
    View mShadowView;
    @BindView(R.id.store_category_view)
    ViewStub mViewStubCategory;
    @BindView(R.id.store_brand_view)
    ViewStub mViewStubBrand;
    @BindView(R.id.store_city_view)
    ViewStub mViewStubCity;

    /**
     * Filters read from the launching Intent in initView. They stay null if there is no Intent,
     * and they become 0 when the extra is missing, so later checks test both.
     */
    Integer categoryId;
    Integer storeType;
    String searchKey;
    private DelegateAdapter delegateAdapter;
    /**
     * Stores gathered across pages. A refresh clears the list, a load-more appends to it, and the
     * whole list is handed to the Presenter each time it is shown.
     */
    private List<EStoreOfflineStoreModel.ContentBean> storeList = new ArrayList<>();
    /**
     * Starts empty and is filled later by showStoreCategory. The brand adapter instead gets a
     * fixed list in initBrandAdapter.
     */
    private StoreCategoryAdapter categoryAdapter;
    private StoreCategoryAdapter brandAdapter;
    private ThreeLevelLinkLayout threeLevelLinkLayout;
    /**
     * Region choice built up step by step. A level-1 click sets it, and level-2 and level-3 clicks
     * add city and area info to that same object, so those levels assume a province was picked
     * first.
     */
    private AddressInfoEntity addressInfo;

    @Override
    public int getLayoutId() {
        return R.layout.act_estore_home_offstore_list;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // newPresenter builds the contract's Presenter that every getPresenter() cast in this
        // class relies on.
        return newPresenter();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void showContent(boolean pullToRefresh, List<EStoreOfflineStoreModel.ContentBean> data) {
        showStoreList(pullToRefresh, data);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        // Wires the back text to finish() and the refresh layout to the pull and load-more
        // handlers. It then registers a LoadSir reload that repeats the full first-page load.
        setTitleBar(titleBar);
        mEditSearch.setHint("请输入门店搜索");
        titleBar.getLeftTextView().setOnClickListener(v -> onBackClick(v));

        // A pull refresh goes through loadData(true), which also refetches categories and
        // provinces. A load-more asks only for the next store page.
        setRefreshLayout(refreshLayout);
        //允许下拉刷新
        setRefreshListener(refreshLayout -> refresh(refreshLayout));
        //允许上拉加载
        setLoadMoreListener(refreshLayout -> loadMore(refreshLayout));

        setLoadService(refreshLayout, new com.kingja.loadsir.callback.Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());

        initRecyclerView();
        initSlidingLayer();

        // Only the keyboard's search action starts a fetch. Other editor actions return false, so
        // the system handles them.
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchStores();
                    return true;
                }
                return false;
            }
        });

        // Each edit updates the Presenter's search condition but does not fetch. Any later fetch
        // (search, sort, filter or refresh) uses the text present at that moment.
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).setCondition(s.toString());
            }
        });

        // getIntExtra falls back to 0, and 0 is treated below as "no filter", so the Presenter is
        // only given nonzero values.
        Intent intent = this.getIntent();
        if (intent != null) {
            searchKey = intent.getStringExtra("searchKey");
            categoryId = intent.getIntExtra("categoryId", 0);
            storeType = intent.getIntExtra("storeType", 0);
        }
        // Fills the box and sets the condition together, because setText also fires the
        // TextWatcher.
        if (!StringUtils.isEmpty(searchKey)) {
            mEditSearch.setText(searchKey);
            ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).setCondition(mEditSearch.getText().toString());
        }

        if (categoryId != null && categoryId != 0) {

            ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).setStoreCategoryId(categoryId);
        }

        if (storeType != null && storeType != 0) {

            ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).setStoreType(storeType);
        }

        // Relabels the sales-volume sort button. Clicking it still sends sorting value 2.
        mRbSalesVolume.setText("服务次数");
    }

    /**
     * Back text in the title bar: closes the page even if the sliding layer is open. The hardware
     * back key instead closes the layer first.
     */
    private void onBackClick(View v) {

        finish();
    }

    /**
     * 下拉刷新数据
     */
    private void refresh(RefreshLayout refreshLayout) {
        // Resets to the first page and reloads all three data sets, not just the stores.
        loadData(true);
    }

    /**
     * 上拉加载更多
     */
    private void loadMore(RefreshLayout refreshLayout) {
        ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).getStoreList(false);
    }

    /**
     * 根据关键词 去搜索门店
     */
    private void searchStores() {
        // Hides the keyboard, then fetches from the first page using the condition the TextWatcher
        // already stored.
        KeyboardUtils.hideSoftInput(this);
        ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).getStoreList(true);
    }


    /**
     * Turns off the layer's drawn shadow. The dimming comes from mShadowView, which
     * InteractListener shows and hides as the layer opens and closes.
     */
    private void initSlidingLayer() {
        if (mSlidingLayer != null) {
            mSlidingLayer.setStickTo(-3);
            mSlidingLayer.setShadowSize(0);
            mSlidingLayer.setShadowDrawable(null);
            mSlidingLayer.setOnInteractListener(new InteractListener());
        }
    }

    private void initRecyclerView() {

        // A vlayout manager paired with a DelegateAdapter whose second argument, true, lets item
        // view types be shared among sub-adapters.
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Caps the shared pool at two recycled views for view type 0.
        viewPool.setMaxRecycledViews(0, 2);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Every button first dismisses the keyboard. Filter buttons open the layer and show only their
     * own panel, sort buttons close it and refetch, and the shadow closes it.
     */
    @OnClick({R.id.rd_category, R.id.rd_brand, R.id.tv_city, R.id.rd_distance, R.id.rd_sales_volume, R.id.store_shadow_view})
    public void onClick(View view) {

        KeyboardUtils.hideSoftInput(this);

        switch (view.getId()) {
            case R.id.rd_category:
                if (mSlidingLayer.isClosed()) {
                    mSlidingLayer.openLayer(true);
                }
                // The stubs were inflated in initData, so per ViewStub's framework behaviour
                // setVisibility now shows or hides the inflated panel instead of inflating again.
                mViewStubCategory.setVisibility(View.VISIBLE);
                mViewStubBrand.setVisibility(View.GONE);
                mViewStubCity.setVisibility(View.GONE);
                break;
            case R.id.rd_brand:
                if (mSlidingLayer.isClosed()) {
                    mSlidingLayer.openLayer(true);
                }
                mViewStubBrand.setVisibility(View.VISIBLE);
                mViewStubCategory.setVisibility(View.GONE);
                mViewStubCity.setVisibility(View.GONE);
                break;
            case R.id.tv_city:
                if (mSlidingLayer.isClosed()) {
                    mSlidingLayer.openLayer(true);
                }
                mViewStubCity.setVisibility(View.VISIBLE);
                mViewStubCategory.setVisibility(View.GONE);
                mViewStubBrand.setVisibility(View.GONE);
                break;
            // Sorting 1 for distance and 2 for the relabelled sales button. Either one restarts
            // the list from its first page with the other filters kept.
            case R.id.rd_distance:
                if (mSlidingLayer.isOpened()) {
                    mSlidingLayer.closeLayer(true);
                }
                ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).setSorting(1);
                ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).getStoreList(true);
                break;
            case R.id.rd_sales_volume:
                if (mSlidingLayer.isOpened()) {
                    mSlidingLayer.closeLayer(true);
                }
                ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).setSorting(2);
                ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).getStoreList(true);
                break;
            // After closing, this falls through to the default case, which does nothing more.
            case R.id.store_shadow_view:
                if (mSlidingLayer.isOpened()) {
                    mSlidingLayer.closeLayer(true);
                }
            default:
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapters must exist before inflate(), because onInflate hands them straight to the
        // stub RecyclerViews.
        initCategoryAdapter();
        initBrandAdapter();

        // Each inflate() calls onInflate at once. The region stub also hides itself there, so all
        // panels start hidden.
        mViewStubCategory.setOnInflateListener(this);
        mViewStubCategory.inflate();

        mViewStubBrand.setOnInflateListener(this);
        mViewStubBrand.inflate();

        mViewStubCity.setOnInflateListener(this);
        mViewStubCity.inflate();

        // Labels the region button with the Presenter's located city before any region is chosen.
        showLocationInfo(((EStoreHomeOffStoreListContract.Presenter) getPresenter()).getLocationInfo().getCity());

        // Runs after the region stub is inflated, so the level-1 list that arrives in
        // showAddressInfo has a layout to land in.
        loadData(true);
    }

    /**
     * Empty until showStoreCategory supplies entries. A click is handled by onCategorySelected.
     */
    private void initCategoryAdapter() {
        List<StoreCategoryEntity> categoryEntityList = new ArrayList<>();
        categoryAdapter = new StoreCategoryAdapter(this, categoryEntityList);
        categoryAdapter.setOnItemClickListener((view, position) -> onCategorySelected(view, position));
    }

    // 点击分类列表条目 点击查询对应分类的门店
    private void onCategorySelected(View v, int position) {

        // Closes the panel (it was open to allow the tap), then applies the choice. Id 0 means all
        // categories and clears the filter by passing null.
        mSlidingLayer.toggle();
        StoreCategoryEntity entity = categoryAdapter.getItem(position);
        ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).setStoreCategoryId(entity.getId() == 0 ? null : Integer.valueOf(entity.getId()));
        // Marks the picked row as checked in the adapter, then refetches from page one and shows
        // the name on the category button.
        categoryAdapter.setCheckId(entity.getId());
        ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).getStoreList(true);
        mRbCategory.setText(entity.getName());
    }

    /**
     * Builds a fixed local brand list with ids 0 to 4, where id 0 is "全部品牌" and maps to a null
     * brand filter.
     */
    private void initBrandAdapter() {
        final List<StoreCategoryEntity> entityList = new ArrayList<>();

        for (int i = 0; i < 5; i++) {
            StoreCategoryEntity entity = new StoreCategoryEntity();
            entity.setId(i);
            if (i == 0) entity.setName("全部品牌");
            if (i == 1) entity.setName("样例品牌甲");
            if (i == 2) entity.setName("样例品牌乙");
            if (i == 3) entity.setName("样例品牌丙");
            if (i == 4) entity.setName("样例品牌丁");
            entityList.add(entity);
        }

        brandAdapter = new StoreCategoryAdapter(this, entityList);
        brandAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                mSlidingLayer.toggle();
                // Reads the entry from the captured local list, not from the adapter, since the
                // adapter was built from that same list and never reloaded here.
                StoreCategoryEntity entity = entityList.get(position);
                brandAdapter.setCheckId(entity.getId());
                ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).setBrandId(entity.getId() == 0 ? null : Integer.valueOf(entity.getId()));
                ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).getStoreList(true);
                mRbBrand.setText(entityList.get(position).getName());
            }
        });
    }

    /**
     * Used by createPresenter. Each call returns a new contract Presenter.
     */
    @NonNull
    public EStoreHomeOffStoreListContract.Presenter newPresenter() {
        return new EStoreHomeOffStoreListContract.Presenter();
    }

    @Override
    public void showLocationInfo(String locationInfo) {
        mTvCity.setText(locationInfo);
    }

    /**
     * Only a refresh or first load changes the page-level load state (code 1). A load-more relies
     * on the refresh layout's footer instead.
     */
    @Override
    public void showLoading(boolean pullToRefresh) {
        if (pullToRefresh) {
            showLoadWithConvertor(1);
        }
    }

    /**
     * Merges a fetched page into the visible list. This is the shared path for showContent.
     */
    public void showStoreList(boolean pullToRefresh, List<EStoreOfflineStoreModel.ContentBean> list) {

        // A refresh drops the old stores and sub-adapters before adding the new page, and stops
        // the pull animation.
        if (pullToRefresh) {
            storeList.clear();
            delegateAdapter.clear();
            refreshLayout.finishRefresh();
        } else {
            /*是否全部加载完毕*/
            boolean loadMoreIsFinish = (CollectionUtils.isEmpty(list) ? 0 : list.size()) < ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).getEStoreOfflineStoreReq().getPageSize();
            // With no more data when the page came back short. For example, pageSize 10 and 4
            // items gives 4 < 10, so the footer reports no more. Exactly 10 items still allows
            // another load-more.
            refreshLayout.finishLoadMore(0, true, loadMoreIsFinish);
        }

        storeList.addAll(list);
        // Load state 2 when nothing has gathered. Otherwise state 4, and the list view is rebuilt.
        if (storeList.size() == 0)
            showLoadWithConvertor(2);
        else {
            showLoadWithConvertor(4);

            // The Presenter builds one sub-adapter over the full accumulated list. It replaces any
            // earlier one, so each page rebuilds the whole list instead of appending a section.
            BaseDelegateAdapter delegateAdapter = ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).initStoreListView(storeList);
            this.delegateAdapter.setAdapters(Collections.singletonList(delegateAdapter));
            this.delegateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(boolean pullToRefresh, int errorType, String errorInfo) {
        // A failed refresh sets load state 3 and stops the pull animation, and paging is left
        // alone.
        if (pullToRefresh) {
            showLoadWithConvertor(3);
            refreshLayout.finishRefresh();
        } else {
            // A failed load-more stops the footer and lowers the page number on the Presenter's
            // shared request by one, for example from 3 to 2.
            refreshLayout.finishLoadMore();
            ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).getEStoreOfflineStoreReq().setPage(((EStoreHomeOffStoreListContract.Presenter) getPresenter()).getEStoreOfflineStoreReq().getPage() - 1);
        }
    }

    /**
     * Asks for stores, categories and the level-1 region list. Each reply comes back through its
     * own show callback.
     */
    @Override
    public void loadData(boolean isRefresh) {
        ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).getStoreList(isRefresh);
        ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).getStoreCategory(isRefresh);
        ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).getStoreAddressInfo(1);
    }

    /**
     * Sends each inflated stub to its setup by stub id. Any other stub is ignored.
     */
    @Override
    public void onInflate(ViewStub stub, View inflated) {
        int id = stub.getId();
        if (id == R.id.store_category_view) {
            initCategoryStub(inflated);
        } else if (id == R.id.store_brand_view) {
            initBrandStub(inflated);
        } else if (id == R.id.store_city_view) {
            initCityStub(inflated);
        }
    }

    /**
     * Sets up the category panel's list. Nested scrolling is off so it scrolls on its own inside
     * the sliding layer.
     */
    private void initCategoryStub(View inflated) {
        RecyclerView recyclerView = (RecyclerView) inflated.findViewById(R.id.rv_stub);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(categoryAdapter);
    }

    /**
     * Same setup as the category panel, but bound to the fixed brand adapter.
     */
    private void initBrandStub(View inflated) {
        RecyclerView recyclerView = (RecyclerView) inflated.findViewById(R.id.rv_stub);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(brandAdapter);
    }

    /**
     * Hides the region panel as soon as it is inflated and registers the click and bind callbacks
     * for its three levels.
     */
    private void initCityStub(View inflated) {
        mViewStubCity.setVisibility(View.GONE);
        threeLevelLinkLayout = (ThreeLevelLinkLayout) inflated.findViewById(R.id.threeLevelLinkLayout);
        threeLevelLinkLayout.setOnThreeLevelLinkListener(new ThreeLevelLinkLayout.OnThreeLevelLinkListener<AddressInfoEntity>() {
            @Override
            public void onItemClick(final int level, final View view, final AddressInfoEntity infoEntity) {
                // Levels 1 to 3 are province, city and area. An entry with id 0 is the "whole"
                // entry that showAddressInfo adds, and choosing it stops the drill-down and
                // filters at the level above.
                switch (level) {
                    case 1:
                        // A real province loads its cities (type 2). Picking "全国" clears all three
                        // region filters, closes the layer and refetches.
                        addressInfo = infoEntity;
                        threeLevelLinkLayout.setCheckId(level, addressInfo.getProvinceId());
                        if (infoEntity.getProvinceId() != 0) {
                            ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).getStoreAddressInfo(2, addressInfo.getProvinceId());
                        } else {
                            ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).setProvinceId(null);
                            ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).setCityId(null);
                            ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).setAreaId(null);
                            mSlidingLayer.toggle();
                            mTvCity.setText(addressInfo.getProvinceName());
                            ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).getStoreList(true);

                        }
                        break;
                    case 2:
                        // Clears any earlier area before taking the city. A real city then loads
                        // its areas (type 3), and "全城" filters by province alone.
                        addressInfo.setAreaInfo(new AddressInfoEntity());
                        addressInfo.setCityInfo(infoEntity);
                        threeLevelLinkLayout.setCheckId(level, addressInfo.getCityId());
                        if (infoEntity.getCityId() != 0) {
                            ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).getStoreAddressInfo(3, addressInfo.getProvinceId(), addressInfo.getCityId());
                        } else {
                            ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).setProvinceId(addressInfo.getProvinceId());
                            ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).setCityId(null);
                            ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).setAreaId(null);
                            mSlidingLayer.toggle();
                            mTvCity.setText(addressInfo.getCityName());
                            ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).getStoreList(true);
                        }
                        break;
                    // The last level always closes the layer and refetches. The area filter
                    // becomes null for the "全区" entry (id 0), and the province and city filters
                    // are kept.
                    case 3:
                        mSlidingLayer.toggle();
                        addressInfo.setAreaInfo(infoEntity);
                        threeLevelLinkLayout.setCheckId(level, addressInfo.getAreaId());
                        mTvCity.setText(addressInfo.getAreaName());
                        ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).setProvinceId(addressInfo.getProvinceId());
                        ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).setCityId(addressInfo.getCityId());
                        ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).setAreaId(infoEntity.getAreaId() != 0 ? Integer.valueOf(addressInfo.getAreaId()) : null);
                        ((EStoreHomeOffStoreListContract.Presenter) getPresenter()).getStoreList(true);
                        break;
                    default:
                        break;
                }
            }

            // Shows the name for the row's level and colours it color_C8A063 when its id equals
            // that level's checked id, otherwise color_333333.
            @Override
            public void bindDataForView(int level, TextView textView, AddressInfoEntity postEntity, int checkId) {
                switch (level) {
                    case 1:
                        textView.setText(postEntity.getProvinceName());
                        textView.setTextColor(checkId == postEntity.getProvinceId() ? ActivityCompat.getColor(getContextActivity(), R.color.color_C8A063) : ActivityCompat.getColor(getContextActivity(), R.color.color_333333));
                        break;
                    case 2:
                        textView.setText(postEntity.getCityName());
                        textView.setTextColor(checkId == postEntity.getCityId() ? ActivityCompat.getColor(getContextActivity(), R.color.color_C8A063) : ActivityCompat.getColor(getContextActivity(), R.color.color_333333));
                        break;
                    case 3:
                        textView.setText(postEntity.getAreaName());
                        textView.setTextColor(checkId == postEntity.getAreaId() ? ActivityCompat.getColor(getContextActivity(), R.color.color_C8A063) : ActivityCompat.getColor(getContextActivity(), R.color.color_333333));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void showStoreCategory(boolean isRefresh, List<StoreCategoryEntity> list) {
        // Replaces the category panel's rows with each reply. The "全部" row, if any, must come from
        // the Presenter, since none is added here.
        categoryAdapter.setDataListChanged(list);
    }

    /**
     * Adds a "whole" entry with id 0 at the top of the list before passing it on. For example,
     * type 1 puts "全国" above the provinces. The incoming list is changed in place.
     */
    @Override
    public void showAddressInfo(int type, List<AddressInfoEntity> list) {
        // Replies that arrive before the region panel is inflated are dropped.
        if (threeLevelLinkLayout != null) {

            AddressInfoEntity entity = new AddressInfoEntity();
            switch (type) {
                case 1:
                    entity.setProvinceName("全国");
                    entity.setProvinceId(0);
                    break;
                case 2:
                    entity.setCityName("全城");
                    entity.setCityId(0);
                    break;
                case 3:
                    entity.setAreaName("全区");
                    entity.setAreaId(0);
                    break;
                default:
                    break;
            }

            list.add(0, entity);
            threeLevelLinkLayout.setDataListChanged(type, list);
        }
    }

    @Override
    public void onBackPressed() {

        // Closes an open sliding layer instead of leaving the page. Only a second press, with the
        // layer closed, runs the default back handling.
        if (mSlidingLayer != null && mSlidingLayer.isOpened())
            mSlidingLayer.closeLayer(true);
        else super.onBackPressed();
    }

    /**
     * Ties the dimming view to the layer: it appears when opening starts and hides only once
     * closing has finished. The other callbacks do nothing.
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
        public void onOpened() {
        }

        @Override
        public void onClose() {
        }

        @Override
        public void onClosed() {
            mShadowView.setVisibility(View.GONE);
        }

        @Override
        public void onPreviewShowed() {
        }
    }
}
