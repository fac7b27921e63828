/*
 * Lists offline stores that can be bound to a shop code and lets the user filter them by search
 * text, by category and by a three-level province/city/district picker. The user ticks stores and
 * submits the ticked set. Fetching is requested from the presenter, which answers through
 * showContent, showStoreCategory, showAddressInfo, showAmShopCodeCount and showError. Filters are
 * pushed into the presenter through setters before a fresh first page is requested. boundStores
 * holds the ticked stores across pages and filters and is mirrored into the presenter after every
 * change. Both filter panels share one sliding layer and are inflated from view stubs in initData.
 */
package com.rennofen.mall.ui.estore.activity;

import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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
import com.rennofen.mall.contract.estore.EStoreAmStoreContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.coupon.AddressInfoEntity;
import com.rennofen.mall.model.coupon.StoreCategoryEntity;
import com.rennofen.mall.model.estore.AmStoreBindReq;
import com.rennofen.mall.model.estore.EStoreOfflineStoreModel;
import com.rennofen.mall.ui.coupon.SlidingLayer;
import com.rennofen.mall.ui.coupon.ThreeLevelLinkLayout;
import com.rennofen.mall.ui.coupon.adapter.StoreCategoryAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.CollectionUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Route(path = "/estore/store")
public class EStoreAmStoreActivity extends BaseTopActivity implements ViewStub.OnInflateListener, EStoreAmStoreContract.View {

    @BindView(R.id.store_sliding_menu)
    SlidingLayer mSlidingLayer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.titlebar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_selected_num)
    TextView tvSelectNum;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_search)
    EditText mEditSearch;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rd_city)
    RadioButton mRbCity;
    @BindView(R.id.store_shadow_view)
    View mShadowView;
    @BindView(R.id.store_category_view)
    ViewStub mViewStubCategory;
    @BindView(R.id.store_city_view)
    ViewStub mViewStubCity;
    @BindView(R.id.rd_category)
    RadioButton mRbCategory;

    /**
     * Read from the "shopCode" intent extra in initData and stays null when there are no extras.
     * It is passed to the presenter, stamped on every bind request, and read directly by
     * ManageStoreClickListener, so it cannot be private.
     */
    String shopCode;
    private DelegateAdapter delegateAdapter;
    /**
     * Accumulates pages for display: cleared on a refresh, appended on a load-more, and handed
     * whole to presenter.initList on every render.
     */
    private List<EStoreOfflineStoreModel.ContentBean> storeList = new ArrayList<>();
    /**
     * Ticked stores, at most one entry per store id because onSelectStore checks isBound first.
     * renderStoreList never touches it, so ticks survive refreshes, paging and filter changes
     * until a submit succeeds or an unbind event arrives.
     */
    private List<AmStoreBindReq> boundStores = new ArrayList<>();
    private ThreeLevelLinkLayout cityLinkLayout;
    /**
     * Holds the province entity clicked at level 1, which levels 2 and 3 then mutate with
     * setCityInfo and setAreaInfo. Levels 2 and 3 dereference it, so they depend on a level-1
     * click having happened first.
     */
    private AddressInfoEntity selectedAddress;
    private StoreCategoryAdapter categoryAdapter;
    /**
     * categoryView and cityView are assigned only by the onInflate callbacks. onClick dereferences
     * both, so both stubs must be inflated (initData does this) before either filter button is
     * tapped.
     */
    private View categoryView;
    private View cityView;

    @NonNull
    @Override
    public EStoreAmStoreContract.Presenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public EStoreAmStoreContract.Presenter newPresenter() {
        return new EStoreAmStoreContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        // The right title text opens the store management screen; the click goes through an
        // around-advice wrapper in ManageStoreClickListener.
        titleBar.getRightTextView().setOnClickListener(new ManageStoreClickListener(this));

        setRefreshLayout(refreshLayout);
        // A pull-to-refresh reloads everything through loadData(true), while a load-more only asks
        // for the next store page.
        setRefreshListener(this::onRefresh2);
        setLoadMoreListener(this::loadMoreData);
        // Tapping the error or empty page retries the same full reload as pull-to-refresh.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());

        setupRecyclerView();
        setupSlidingLayer();

        mEditSearch.setOnEditorActionListener(this::onEditorAction);
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every edit updates the presenter's search condition, but nothing is fetched until
            // the keyboard search action, or a category or area change, requests a fresh list.
            @Override
            public void afterTextChanged(Editable s) {
                ((EStoreAmStoreContract.Presenter) getPresenter()).setCondition(s.toString());
            }
        });
    }

    private void onRefresh2(@NonNull RefreshLayout refreshLayout) {
        loadData(true);
    }

    private void loadMoreData(@NonNull RefreshLayout refreshLayout) {
        ((EStoreAmStoreContract.Presenter) getPresenter()).getStoreOfflineList(false);
    }

    /**
     * Consumes only the IME search action. Returning false for other actions leaves them to the
     * default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchStores();
            return true;
        }
        return false;
    }

    private void searchStores() {
        // Hides the keyboard before requesting the first page for the current search condition.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        ((EStoreAmStoreContract.Presenter) getPresenter()).getStoreOfflineList(true);
    }

    private void setupSlidingLayer() {
        if (mSlidingLayer != null) {
            // stick to the top edge
            mSlidingLayer.setStickTo(-3);
            // The layer's own shadow is turned off. Dimming comes from mShadowView instead, which
            // InteractListener shows and hides.
            mSlidingLayer.setShadowSize(0);
            mSlidingLayer.setShadowDrawable(null);
            mSlidingLayer.setOnInteractListener(new InteractListener());
        }
    }

    /**
     * The city and category buttons share one layer. If the layer is closed, tapping a button
     * opens it showing that button's panel. If it is open with that panel already visible, the tap
     * closes it. If it is open on the other panel, the tap swaps panels without closing. Example:
     * closed, tap city opens city; tap category swaps to category; tap category again closes.
     */
    @OnClick({R.id.rd_city, R.id.rd_category, R.id.store_shadow_view, R.id.btn_submit})
    public void onClick(View v) {
        if (v.getId() == R.id.rd_city) {
            if (mSlidingLayer.isClosed()) {
                mSlidingLayer.openLayer(true);
                cityView.setVisibility(View.VISIBLE);
                categoryView.setVisibility(View.GONE);
            } else {
                if (cityView.getVisibility() == View.VISIBLE) {
                    mSlidingLayer.closeLayer(true);
                } else {
                    cityView.setVisibility(View.VISIBLE);
                    categoryView.setVisibility(View.GONE);
                }
            }
        } else if (v.getId() == R.id.rd_category) {
            if (mSlidingLayer.isClosed()) {
                mSlidingLayer.openLayer(true);
                categoryView.setVisibility(View.VISIBLE);
                cityView.setVisibility(View.GONE);
            } else {
                if (categoryView.getVisibility() == View.VISIBLE) {
                    mSlidingLayer.closeLayer(true);
                } else {
                    categoryView.setVisibility(View.VISIBLE);
                    cityView.setVisibility(View.GONE);
                }
            }
        } else if (v.getId() == R.id.store_shadow_view) {
            // The shadow is visible only while the layer is open (see InteractListener), so
            // tapping it in practice closes the layer.
            mSlidingLayer.toggle();
        } else if (v.getId() == R.id.btn_submit) {
            // With nothing ticked, a toast is shown and no save request is made.
            if (CollectionUtils.isEmpty(boundStores)) {
                showToast("请勾选您要绑定的门店");
                return;
            }

            ((EStoreAmStoreContract.Presenter) getPresenter()).saveAmShopStore(boundStores);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Extras may be null when the screen is started without arguments, leaving shopCode null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            shopCode = bundle.getString("shopCode");
        }
        // Must come before the category stub is inflated. inflate() calls onInflate synchronously,
        // and setupCategoryView attaches categoryAdapter, which would still be null if this ran
        // later.
        setupCategoryAdapter();
        // The listener is registered before inflate() so that the onInflate callback actually
        // fires for each stub.
        mViewStubCategory.setOnInflateListener(this);
        mViewStubCategory.inflate();

        mViewStubCity.setOnInflateListener(this);
        mViewStubCity.inflate();

        ((EStoreAmStoreContract.Presenter) getPresenter()).setShopCode(shopCode);
        // The presenter already has the shop code here, so the first batch of requests carries it.
        loadData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_estore_amstore;
    }

    private void setupRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, the notifyItemChanged in onSelectStore redraws the row without a
        // change animation.
        recyclerView.setItemAnimator(null);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps at most two recycled views of view type 0 in this list's pool.
        viewPool.setMaxRecycledViews(0, 2);
        //设置适配器
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * On a refresh, it clears both the cached list and the adapter, then ends the refresh spinner.
     * On a load-more, it ends the footer and flags no more data when the page is shorter than the
     * page size. Example: page size 10 with 7 rows returned sets no-more-data; 10 rows returned
     * leaves paging open. The whole accumulated list is then rebuilt into sub-adapters and every
     * one is notified.
     */
    public void renderStoreList(boolean isRefresh, List<EStoreOfflineStoreModel.ContentBean> list) {
        if (isRefresh) {
            storeList.clear();
            delegateAdapter.clear();
            refreshLayout.finishRefresh();
        } else {
            int size = CollectionUtils.isEmpty(list) ? 0 : list.size();
            // A null or empty page counts as size 0, which is always below the page size and so
            // ends paging.
            boolean isNoMoreData = size < ((EStoreAmStoreContract.Presenter) getPresenter()).getEStoreOfflineStoreReq().getPageSize();
            refreshLayout.finishLoadMore(0, true, isNoMoreData);
        }

        storeList.addAll(list);

        // After merging, an empty list shows the convertor's state 2; anything else shows state 4
        // and the rows.
        if (storeList.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
            List<DelegateAdapter.Adapter> delegateAdapters = ((EStoreAmStoreContract.Presenter) getPresenter()).initList(storeList);
            delegateAdapter.setAdapters(delegateAdapters);
            for (DelegateAdapter.Adapter adapter : delegateAdapters) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Issues four requests: categories, level-1 addresses, the bound-store count and the store
     * page. Only the level-1 address request ignores isRefresh.
     */
    @Override
    public void loadData(boolean isRefresh) {
        ((EStoreAmStoreContract.Presenter) getPresenter()).getStoreCategory(isRefresh);
        ((EStoreAmStoreContract.Presenter) getPresenter()).getStoreAddressInfo(1);
        ((EStoreAmStoreContract.Presenter) getPresenter()).findByAmShopCodeCount(isRefresh);
        ((EStoreAmStoreContract.Presenter) getPresenter()).getStoreOfflineList(isRefresh);
    }

    @Override
    public void showLoading(boolean isRefresh) {
        // Only a refresh swaps the page to the loading state; a load-more keeps the current rows
        // on screen.
        if (isRefresh) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showContent(boolean isRefresh, List<EStoreOfflineStoreModel.ContentBean> data) {
        renderStoreList(isRefresh, data);
    }

    /**
     * On a refresh, it shows the error state and stops the spinner. On a load-more, it stops the
     * footer and steps the request's page number back by one (page 3 becomes 2), so the next
     * load-more asks for the same page again.
     */
    @Override
    public void showError(boolean isRefresh, int errorCode, String message) {
        if (isRefresh) {
            showLoadWithConvertor(3);
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
            ((EStoreAmStoreContract.Presenter) getPresenter()).getEStoreOfflineStoreReq().setPage(((EStoreAmStoreContract.Presenter) getPresenter()).getEStoreOfflineStoreReq().getPage() - 1);
        }
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        // Both stubs share this listener, so the stub id decides which panel is being set up.
        int viewId = stub.getId();
        if (viewId == R.id.store_category_view) {
            setupCategoryView(inflated);
        } else if (viewId == R.id.store_city_view) {
            setupCityView(inflated);
        }
    }

    private void setupCategoryView(View view) {
        categoryView = view;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_stub);

        // Nested scrolling is turned off on the category list inside the sliding panel.
        recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(categoryAdapter);
    }

    private void setupCategoryAdapter() {
        categoryAdapter = new StoreCategoryAdapter(this, new ArrayList<StoreCategoryEntity>());
        categoryAdapter.setOnItemClickListener(this::onCategoryItemClick);
    }

    /**
     * Closes the layer, applies the category and requests a fresh first page. An id of 0 is sent
     * to the presenter as null, which clears the category filter, while 0 is still stored as the
     * checked id so that entry is highlighted.
     */
    private void onCategoryItemClick(View view, int position) {
        mSlidingLayer.toggle();
        StoreCategoryEntity item = categoryAdapter.getItem(position);
        ((EStoreAmStoreContract.Presenter) getPresenter()).setStoreCategoryId(item.getId() != 0 ? item.getId() : null);
        categoryAdapter.setCheckId(item.getId());
        ((EStoreAmStoreContract.Presenter) getPresenter()).getStoreOfflineList(true);
        mRbCategory.setText(item.getName());
    }

    @Override
    public void showStoreCategory(boolean isRefresh, List<StoreCategoryEntity> result) {
        // Replaces the category list shown in the panel with the fetched result.
        categoryAdapter.setDataListChanged(result);
    }

    /**
     * Wires the three-level picker. Level 1 is province, level 2 city, level 3 district. At every
     * level, id 0 is the "all" entry that showAddressInfo prepends. At levels 1 and 2 that entry
     * applies the filter so far, and any other entry fetches the next level instead of filtering.
     */
    private void setupCityView(View view) {
        cityView = view;
        cityLinkLayout = (ThreeLevelLinkLayout) view.findViewById(R.id.threeLevelLinkLayout);
        cityLinkLayout.setOnThreeLevelLinkListener(new ThreeLevelLinkLayout.OnThreeLevelLinkListener<AddressInfoEntity>() {
            @Override
            public void onItemClick(int position, View v, AddressInfoEntity data) {
                switch (position) {
                    case 1:
                        // The clicked province entity itself becomes selectedAddress, so the city
                        // and district choices that follow are written into that same object.
                        selectedAddress = data;
                        cityLinkLayout.setCheckId(position, selectedAddress.getProvinceId());
                        // The "all country" entry clears province, city and area, closes the layer
                        // and reloads the list.
                        if (data.getProvinceId() == 0) {
                            ((EStoreAmStoreContract.Presenter) getPresenter()).setProvinceId(null);
                            ((EStoreAmStoreContract.Presenter) getPresenter()).setCityId(null);
                            ((EStoreAmStoreContract.Presenter) getPresenter()).setAreaId(null);
                            mSlidingLayer.toggle();
                            mRbCity.setText(selectedAddress.getProvinceName());
                            ((EStoreAmStoreContract.Presenter) getPresenter()).getStoreOfflineList(true);
                        } else {
                            ((EStoreAmStoreContract.Presenter) getPresenter()).getStoreAddressInfo(2, selectedAddress.getProvinceId());
                        }
                        break;
                    case 2:
                        // The area is reset before the new city is stored so that a district from
                        // a previous city is not kept.
                        selectedAddress.setAreaInfo(new AddressInfoEntity());
                        selectedAddress.setCityInfo(data);
                        cityLinkLayout.setCheckId(position, selectedAddress.getCityId());
                        // The "all city" entry filters by the chosen province only.
                        if (data.getCityId() == 0) {
                            ((EStoreAmStoreContract.Presenter) getPresenter()).setProvinceId(selectedAddress.getProvinceId());
                            ((EStoreAmStoreContract.Presenter) getPresenter()).setCityId(null);
                            ((EStoreAmStoreContract.Presenter) getPresenter()).setAreaId(null);
                            mSlidingLayer.toggle();
                            mRbCity.setText(selectedAddress.getCityName());
                            ((EStoreAmStoreContract.Presenter) getPresenter()).getStoreOfflineList(true);
                        } else {
                            ((EStoreAmStoreContract.Presenter) getPresenter()).getStoreAddressInfo(3, selectedAddress.getProvinceId(), selectedAddress.getCityId());
                        }
                        break;
                    case 3:
                        // A district click always closes the layer and applies province, city and
                        // area.
                        mSlidingLayer.toggle();
                        selectedAddress.setAreaInfo(data);
                        cityLinkLayout.setCheckId(position, selectedAddress.getAreaId());
                        mRbCity.setText(selectedAddress.getAreaName());
                        ((EStoreAmStoreContract.Presenter) getPresenter()).setProvinceId(selectedAddress.getProvinceId());
                        ((EStoreAmStoreContract.Presenter) getPresenter()).setCityId(selectedAddress.getCityId());
                        ((EStoreAmStoreContract.Presenter) getPresenter()).setAreaId(data.getAreaId() != 0 ? selectedAddress.getAreaId() : null);
                        ((EStoreAmStoreContract.Presenter) getPresenter()).getStoreOfflineList(true);
                        break;
                }
            }

            @Override
            public void bindDataForView(int position, TextView v, AddressInfoEntity data, int checkedId) {
                switch (position) {
                    case 1:
                        v.setText(data.getProvinceName());
                        v.setTextColor(checkedId == data.getProvinceId() ?
                                ActivityCompat.getColor(getContextActivity(), R.color.color_C8A063) :
                                ActivityCompat.getColor(getContextActivity(), R.color.color_202020));
                        break;
                    case 2:
                        v.setText(data.getCityName());
                        v.setTextColor(checkedId == data.getCityId() ?
                                ActivityCompat.getColor(getContextActivity(), R.color.color_C8A063) :
                                ActivityCompat.getColor(getContextActivity(), R.color.color_202020));
                        break;
                    case 3:
                        v.setText(data.getAreaName());
                        v.setTextColor(checkedId == data.getAreaId() ?
                                ActivityCompat.getColor(getContextActivity(), R.color.color_C8A063) :
                                ActivityCompat.getColor(getContextActivity(), R.color.color_202020));
                        break;
                }
            }
        });
    }

    /**
     * Shows the shadow view as soon as the layer starts opening and hides it once it has fully
     * closed. The remaining callbacks do nothing.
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

    @Override
    public void onSelectStore(int position, EStoreOfflineStoreModel.ContentBean storeBean) {
        delegateAdapter.notifyItemChanged(position);
        if (storeBean.isCheck()) {
            if (!isBound(storeBean)) {
                AmStoreBindReq req = new AmStoreBindReq();
                req.setAmShopCode(shopCode);
                req.setStoreId(storeBean.getStoreInfoId());
                req.setStoreName(storeBean.getStoreName());
                // The member id comes from the currently stored user.
                req.setMemberId(UserSpHelper.getUser().getId());
                boundStores.add(req);
            }
        } else {
            if (isBound(storeBean)) {
                // Removal goes through the iterator because removing from boundStores inside a
                // for-each loop would throw ConcurrentModificationException.
                Iterator<AmStoreBindReq> iterator = boundStores.iterator();
                while (iterator.hasNext()) {
                    AmStoreBindReq next = iterator.next();
                    if (next.getStoreId() == storeBean.getStoreInfoId()) {
                        iterator.remove();
                    }
                }
            }
        }

        ((EStoreAmStoreContract.Presenter) getPresenter()).setAmStoresSelectData(boundStores);
        tvSelectNum.setText(getString(R.string.selected_off_store_num, boundStores.size()));
    }

    /**
     * Linear scan by store id; stores are matched by id, not by object.
     */
    private boolean isBound(EStoreOfflineStoreModel.ContentBean storeBean) {
        for (AmStoreBindReq req : boundStores) {
            if (req.getStoreId() == storeBean.getStoreInfoId()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showLocationInfo(String name) {
        mRbCity.setText(name);
    }

    @Override
    public void onSubmitSuccess() {
        boundStores.clear();
        ((EStoreAmStoreContract.Presenter) getPresenter()).setAmStoresSelectData(boundStores);
        tvSelectNum.setText(getString(R.string.selected_off_store_num, boundStores.size()));
        ((EStoreAmStoreContract.Presenter) getPresenter()).findByAmShopCodeCount(true);
        ((EStoreAmStoreContract.Presenter) getPresenter()).getStoreOfflineList(true);
    }

    @Override
    public void showAmShopCodeCount(boolean isRefresh, int count) {
        tvTotalNum.setText(getString(R.string.binding_store_total, count));
    }

    /**
     * Prepends an "all" entry with id 0 for the given level before handing the list to the picker;
     * onItemClick treats that id as "no filter". Results that arrive before the city stub is
     * inflated are dropped.
     */
    @Override
    public void showAddressInfo(int position, List<AddressInfoEntity> results) {
        if (cityLinkLayout != null) {
            AddressInfoEntity defaultCityInfo = new AddressInfoEntity();
            switch (position) {
                case 1:
                    defaultCityInfo.setProvinceName(getResourceString(R.string.all_country));
                    defaultCityInfo.setProvinceId(0);
                    break;
                case 2:
                    defaultCityInfo.setCityName(getResourceString(R.string.all_city));
                    defaultCityInfo.setCityId(0);
                    break;
                case 3:
                    defaultCityInfo.setAreaName(getResourceString(R.string.all_district));
                    defaultCityInfo.setAreaId(0);
                    break;
            }
            // Inserting at index 0 changes the caller's list, so it must be a mutable list.
            results.add(0, defaultCityInfo);
            cityLinkLayout.setDataListChanged(position, results);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter layer and only leaves the screen when the layer is
        // already closed.
        if (mSlidingLayer != null && mSlidingLayer.isOpened()) {
            mSlidingLayer.closeLayer(true);
        } else {
            super.onBackPressed();
        }
    }

    // 订阅解绑关联门店的消息
    @Subscribe(tags = {@Tag("TAG_ESTORE_STORE_UNBIND_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void unbindSuccess(String msg) {
        // Clears the ticked set and the count label, mirrors the empty set to the presenter, then
        // reloads everything, including the bound count.
        boundStores.clear();
        tvSelectNum.setText(getString(R.string.selected_off_store_num, boundStores.size()));
        ((EStoreAmStoreContract.Presenter) getPresenter()).setAmStoresSelectData(boundStores);
        loadData(true);
    }

}
