/*
 * Shows a paged, pull-to-refresh list of stores for either project coupons or cash coupons, with
 * three filter panels for city, brand and sort order that slide out over the list. Each panel is
 * inflated from a ViewStub into one SlidingLayer, and only one panel is visible at a time. A
 * filter choice is stored on the presenter and followed by loadData(true), and the presenter
 * answers through the contract's View callbacks such as showContent, showError, showAddressInfo
 * and showStoreBrand. RxBus events for coupon receipt, payment and login also trigger a full
 * reload. initData must create both StoreBrandAdapters before inflating the stubs, because
 * onInflate hands those adapters to the panel lists.
 */
package com.rennofen.mall.ui.coupon.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.rennofen.mall.contract.coupon.CouponAllProContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.cart.AddressSelectModel;
import com.rennofen.mall.model.coupon.CouponOrderEntity;
import com.rennofen.mall.model.coupon.StoreBrandEntity;
import com.rennofen.mall.ui.BrowserActivity;
import com.rennofen.mall.ui.coupon.SlidingLayer;
import com.rennofen.mall.ui.coupon.ThreeLevelLinkLayout;
import com.rennofen.mall.ui.coupon.adapter.StoreBrandAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cydavo.umeng.UAppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment side of the CouponAllProContract screen; it holds no list data itself, but builds the
 * presenter's adapters into the RecyclerView and mirrors filter state into the radio labels.
 */
@Deprecated
public class CouponAllProFragment extends BaseTopFragment<CouponAllProContract.View, CouponAllProContract.Presenter>
        implements  ViewStub.OnInflateListener, CouponAllProContract.View{
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rd_city)
    RadioButton rdCity;
    @BindView(R.id.rd_brand)
    RadioButton rdBrand;
    @BindView(R.id.rd_integrated)
    RadioButton rdIntegrated;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_coupon_project)
    TextView tvCouponProject;
    @BindView(R.id.tv_coupon_cash)
    TextView tvCouponCash;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_fliter)
    LinearLayout llFliter;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.store_sliding_menu)
    SlidingLayer mSlidingLayer;
    @BindView(R.id.store_shadow_view)
    View mShadowView;
    @BindView(R.id.tv_user_receive)
    TextView tvUserReceive;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    /**
     * Placeholders for the three filter panels; initData inflates each one once, and afterwards
     * the matching mViewStub*View field holds the real panel.
     */
    @BindView(R.id.store_city_view)
    ViewStub mViewStubCity;
    @BindView(R.id.store_brand_view)
    ViewStub mViewStubBrand;
    @BindView(R.id.store_integrated_view)
    ViewStub mViewStubIntegrated;
    @BindView(R.id.titlebar)
    MyCommonTitleBar titlebar;

    /**
     * Set by onInflate during initData; onClick and InteractListener.onClosed change their
     * visibility and assume all three have been set.
     */
    private View mViewStubCityView;
    private View mViewStubBrandView;
    private View mViewStubIntegratedView;
    /**
     * Province/city picker inside the city panel; it stays null until the city stub is inflated,
     * which is why showAddressInfo checks it.
     */
    private ThreeLevelLinkLayout mThreeLevelLinkLayout;
    private DelegateAdapter delegateAdapter;
    /**
     * The same StoreBrandAdapter class serves two lists: this one holds brands, and the next one
     * holds the sort options, whose ids double as sorting values.
     */
    private StoreBrandAdapter mStoreBrandAdapter;
    private StoreBrandAdapter mStoreIntegratedAdapter;

    /**
     * Stores the entity under "couponProject"; initData passes getArguments() to the presenter's
     * getBundleData to read it back.
     */
    public static CouponAllProFragment newInstance(CouponOrderEntity couponOrderEntity) {
        
        Bundle args = new Bundle();
        args.putSerializable("couponProject", couponOrderEntity);
        CouponAllProFragment fragment = new CouponAllProFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets no arguments, so getArguments() returns null, and that null is what initData passes to
     * getBundleData.
     */
    public static CouponAllProFragment newInstance() {
        return new CouponAllProFragment();
    }

    /**
     * RxBus subscriber delivered on the main thread; the string payload is ignored and the list
     * reloads from the first page.
     */
    @Subscribe(tags = {@Tag("TAG_COUPON_RECEIVE_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void onMessageEvent(String event) {
        loadData(true);
    }

    @Subscribe(tags = {@Tag("TAG_PAY_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void onPaySuccess(String event) {
        loadData(true);
    }
    /**
     * Performs the same three calls as pull-to-refresh and reload: the province list (level 1),
     * the brand list, and then the coupon list.
     */
    @Subscribe(tags = {@Tag("TAG_LOGIN_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void onLoginSuccess(String event) {
        getPresenter().getStoreAddressInfo(1);
        getPresenter().getStoreBrandList(0, 0);
        loadData(true);
    }
    @Override
    public int getLayoutId() {
        return R.layout.frag_coupon_allpro;
    }

    /**
     * Wires the title bar, refresh and load-more, the LoadSir state views, the list and the search
     * box; the filter panels are set up later, in initData.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        titlebar.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Left title text opens a fixed H5 help page; the right title text navigates
                // through ARouter to the "/coupon/MyCoupon" route.
                BrowserActivity.openUrl(getActivity(), H5Urls.ANSWER_83_URL);
            }
        });
        titlebar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/coupon/MyCoupon").navigation();
            }
        });
        
        // Pull-to-refresh also re-fetches the province and brand filter lists, so the panels
        // refresh together with the list.
        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPresenter().getStoreAddressInfo(1);
                getPresenter().getStoreBrandList(0, 0);
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        // The load service wraps refreshLayout, so the loading, empty and error callbacks replace
        // the list area; its reload button performs the same three calls as a pull-to-refresh.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getPresenter().getStoreAddressInfo(1);
                getPresenter().getStoreBrandList(0, 0);
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor(), new LoadingViewCallback(), new EmptyViewCallback(), new ErrorViewCallback());

        // The vlayout manager lets the DelegateAdapter stack the presenter's sub-adapters; the
        // shared pool keeps up to 10 recycled views of view type 0.
        VirtualLayoutManager mLayoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        
        // Starts with no sub-adapters; showContent installs them through setAdapters each time
        // data arrives.
        delegateAdapter = new DelegateAdapter(mLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        // Reacts only to hardware-style Enter events. The search runs on ACTION_UP, while both
        // DOWN and UP return true so neither reaches the default handling. A null event, as an IME
        // action button may send, falls through to return false.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null) {
                    switch (event.getKeyCode()) {
                        case KeyEvent.KEYCODE_ENTER:
                            if (event.getAction() == KeyEvent.ACTION_UP) {
                                // The trimmed text becomes the presenter's search key before
                                // reloading; for example, "  spa " is searched as "spa".
                                getPresenter().setSearchKey(etSearch.getText().toString().trim());
                                KeyboardUtils.hideSoftInput(etSearch);
                                loadData(true);
                            }

                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires when the box becomes empty, for example after deleting the last character,
                // so the list reloads with an empty search key without the user pressing Enter.
                if (s.length() == 0) {
                    getPresenter().setSearchKey(etSearch.getText().toString().trim());
                    loadData(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Order matters: the adapters must exist before the stubs inflate, because onInflate attaches
     * them to the panel lists, and changeCouponList calls mStoreIntegratedAdapter.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        this.initSlidingLayer();

        this.initIntegratedAdapter();

        this.initBrandAdapter();

        // The listener is registered before inflate() because ViewStub calls onInflate
        // synchronously inside inflate(); registering it afterwards would leave the panel fields
        // null.
        mViewStubCity.setOnInflateListener(this);
        mViewStubCity.inflate();

        mViewStubIntegrated.setOnInflateListener(this);
        mViewStubIntegrated.inflate();

        mViewStubBrand.setOnInflateListener(this);
        mViewStubBrand.inflate();

        // The bundle is read before the first load, so any order entity passed to newInstance is
        // available to the presenter.
        getPresenter().getBundleData(getArguments());

        // Starts on the cash tab; this call also sets the cash sort options and issues the first
        // loadData(true).
        changeCouponList(false);
        getPresenter().getStoreAddressInfo(1);
        getPresenter().getStoreBrandList(0, 0);


    }

    @Override
    @NonNull
    public CouponAllProContract.Presenter createPresenter() {
        return new CouponAllProContract.Presenter();
    }


    /**
     * Closes an open filter panel when the fragment is hidden, so it is not still open when the
     * user returns.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();

        if (mSlidingLayer != null && mSlidingLayer.isOpened()) {
            mSlidingLayer.closeLayer(true);
        }
    }

    /**
     * Each filter radio follows three cases. If the layer is closed, it opens and shows that
     * radio's panel. If that panel is already showing, it closes. Otherwise it swaps to that panel
     * without closing. For example, with the brand panel open, tapping city hides brand and shows
     * city.
     */
    @OnClick({R.id.tv_coupon_project, R.id.tv_coupon_cash, R.id.tv_search,
            R.id.rd_city, R.id.rd_brand, R.id.rd_integrated, R.id.store_shadow_view})
    public void onClick(View v) {

        if (v.getId() == R.id.rd_city) {
            //城市筛选器
            if (mSlidingLayer.isClosed()) {
                mSlidingLayer.openLayer(true);
                mViewStubCityView.setVisibility(View.VISIBLE);
                mViewStubBrandView.setVisibility(View.GONE);
                mViewStubIntegratedView.setVisibility(View.GONE);
            } else if (mViewStubCityView.getVisibility() == View.VISIBLE) {
                mSlidingLayer.closeLayer(true);
            } else {
                mViewStubCityView.setVisibility(View.VISIBLE);
                mViewStubBrandView.setVisibility(View.GONE);
                mViewStubIntegratedView.setVisibility(View.GONE);
            }

        } else if (v.getId() == R.id.rd_brand) {
            //品牌筛选器
            if (mSlidingLayer.isClosed()) {
                mSlidingLayer.openLayer(true);
                mViewStubBrandView.setVisibility(View.VISIBLE);
                mViewStubCityView.setVisibility(View.GONE);
                mViewStubIntegratedView.setVisibility(View.GONE);
            } else if (mViewStubBrandView.getVisibility() == View.VISIBLE) {
                mSlidingLayer.closeLayer(true);
            } else {
                mViewStubBrandView.setVisibility(View.VISIBLE);
                mViewStubCityView.setVisibility(View.GONE);
                mViewStubIntegratedView.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.rd_integrated) {
            //综合排序筛选器
            if (mSlidingLayer.isClosed()) {
                mSlidingLayer.openLayer(true);
                mViewStubIntegratedView.setVisibility(View.VISIBLE);
                mViewStubCityView.setVisibility(View.GONE);
                mViewStubBrandView.setVisibility(View.GONE);
            } else if (mViewStubIntegratedView.getVisibility() == View.VISIBLE) {
                mSlidingLayer.closeLayer(true);
            } else {
                mViewStubIntegratedView.setVisibility(View.VISIBLE);
                mViewStubBrandView.setVisibility(View.GONE);
                mViewStubCityView.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.tv_coupon_project) {
            //显示项目券卡包
            changeCouponList(true);

            if (mSlidingLayer != null && mSlidingLayer.isOpened()) {
                mSlidingLayer.closeLayer(true);
            }
        } else if (v.getId() == R.id.tv_coupon_cash) {
            //显示现金券卡包
            changeCouponList(false);
            if (mSlidingLayer != null && mSlidingLayer.isOpened()) {
                mSlidingLayer.closeLayer(true);
            }
        } else if (v.getId() == R.id.tv_search) {
            // The label hides to reveal the EditText beneath it, which then takes focus and the
            // soft keyboard.
            tvSearch.setVisibility(View.GONE);
            etSearch.requestFocus();
            etSearch.requestLayout();
            KeyboardUtils.showSoftInput(etSearch);

        } else if (v.getId() == R.id.store_shadow_view) {
            // The dim overlay is visible only while the layer is open, so a tap on it closes the
            // layer.
            mSlidingLayer.toggle();

        }
    }


    /**
     * Only a refresh shows the full-page loading state; during load-more the footer spinner is the
     * only indicator.
     */
    @Override
    public void showLoading(boolean isRefresh) {
        if (isRefresh) {
            showLoadWithConvertor(1);
        }
    }

    /**
     * Rebuilds the sub-adapters from the presenter on every response, refresh or load-more.
     * adapters.get(0) requires initList to return at least one adapter.
     */
    @Override
    public void showContent(boolean isRefresh, List list) {

        List<DelegateAdapter.Adapter> adapters = getPresenter().initList();
        delegateAdapter.setAdapters(adapters);
        adapters.get(0).notifyDataSetChanged();
        delegateAdapter.notifyDataSetChanged();
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            // The third argument marks no more data when a page returns fewer items than the page
            // size; for example, with a page size of 10, a page of 7 items ends paging.
            refreshLayout.finishLoadMore(0, true, (CollectionUtils.isEmpty(list) ? 0 : list.size()) < getPresenter().getPojectApiAttr().getPageSize());
        }

        // State 2 is used only when a refresh comes back null or empty; an empty load-more page
        // keeps the existing list shown under state 4.
        if (isRefresh && (list == null || list.size() == 0)) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }
    }


    /**
     * 改变项目券与现金券的UI
     */
    public void changeCouponList(boolean isPro) {


        if (isPro) {
            tvCouponProject.setTextColor(getResources().getColor(R.color.color_fe8100));
            tvCouponCash.setTextColor(getResources().getColor(R.color.color_333333));
            mStoreIntegratedAdapter.setDataListChanged(getStoreIntegratedEntities());
            UAppUtil.logEvent(getActivity(), "013", null);
        } else {
            tvCouponProject.setTextColor(getResources().getColor(R.color.color_333333));
            tvCouponCash.setTextColor(getResources().getColor(R.color.color_fe8100));
            mStoreIntegratedAdapter.setDataListChanged(getCashStoreIntegratedEntities());
            // Cash has no option with id 1, so a sorting of 1 carried over from the project tab is
            // reset to 0 and the radio label reset to match. getSorting can be null, so it is
            // checked before the comparison.
            if (getPresenter().getSorting() != null && getPresenter().getSorting() == 1) {
                mStoreIntegratedAdapter.setCheckId(0);
                rdIntegrated.setText("综合");
                getPresenter().setSorting(0);
            }
            UAppUtil.logEvent(getActivity(), "011", null);
        }
        // The type is recorded after the UI update and before loadData, so the reload uses the new
        // type.
        getPresenter().setProOrCash(isPro);
        loadData(true);
    }

    @Override
    public void receiveCashSuccess(String userId) {

    }

    @Override
    public void receiveProSuccess(int couponId) {

    }

    /**
     * Reveals the order bar with the order number and the pay money, which
     * ViewUtils.formatTwoDecimalsDown formats to two decimals.
     */
    @Override
    public void showOrderInfo(CouponOrderEntity couponOrderEntity) {
        rlOrder.setVisibility(View.VISIBLE);
        tvOrderNo.setText(getString(R.string.coupon_order_no, couponOrderEntity.getOrderNo()));
        tvOrderPrice.setText(getString(R.string.coupon_count, ViewUtils.formatTwoDecimalsDown(couponOrderEntity.getPayMoney())));

    }

    @Override
    public FragmentManager getFragManager() {
        return getChildFragmentManager();
    }


    /**
     * lv is the picker level, 1 for provinces and 2 for cities; data is dropped if the city panel
     * has not been inflated yet.
     */
    @Override
    public void showAddressInfo(int lv, List<AddressSelectModel> addressSelectModels) {
        if (mThreeLevelLinkLayout != null) {
            mThreeLevelLinkLayout.setDataListChanged(lv, addressSelectModels);
        }
    }

    /**
     * Inserts an "all" entry with id 0 at the head of the caller's list, so that list must be
     * mutable. Id 0 matches what resetStoreBrand sets as the brand filter and check id.
     */
    @Override
    public void showStoreBrand(List<StoreBrandEntity> storeBrandEntites) {
        if (mStoreBrandAdapter != null) {
            StoreBrandEntity otherEntity = new StoreBrandEntity();
            otherEntity.setName("全部");
            otherEntity.setId(0);
            storeBrandEntites.add(0, otherEntity);
            mStoreBrandAdapter.setDataListChanged(storeBrandEntites);
        }
    }

    @Override
    public void showLocationInfo(String info) {
        rdCity.setText(info);
    }

    /**
     * A count above zero is shown in the order text; zero or a negative value hides it.
     */
    @Override
    public void showNoReceiveOrder(int payOrderNum) {
        if (payOrderNum > 0) {
            tvOrder.setText(getString(R.string.coupon_free_get, payOrderNum));
            tvOrder.setVisibility(View.VISIBLE);
        } else {
            tvOrder.setVisibility(View.GONE);
        }

    }

    /**
     * A failed refresh shows error state 3. A failed load-more keeps the current list, lowers the
     * presenter's page by one (for example 3 to 2) and shows the message as a toast.
     */
    @Override
    public void showError(boolean isRefresh, int errorCode, String errorInfo) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            getPresenter().getPojectApiAttr().setPage(getPresenter().getPojectApiAttr().getPage() - 1);
            showToast(errorInfo);
        }
    }

    /**
     * The not-received-coupon query always runs first, so every reload, even a load-more, also
     * refreshes the order text.
     */
    @Override
    public void loadData(boolean isRefresh) {
        getPresenter().findNotReceiveCoupon();
        getPresenter().loadData(isRefresh);
    }

    /**
     * 初始化slidinglayer
     */
    private void initSlidingLayer() {
        if (mSlidingLayer != null) {

            mSlidingLayer.setStickTo(-3);
            mSlidingLayer.setShadowSize(0);
            mSlidingLayer.setShadowDrawable(null);
            mSlidingLayer.setOnInteractListener(new InteractListener());
        }
    }

    /**
     * 初始化综合排序的adapter
     */
    private void initIntegratedAdapter() {
        mStoreIntegratedAdapter = new StoreBrandAdapter(getContextActivity(), new ArrayList<StoreBrandEntity>());
        mStoreIntegratedAdapter.setOnItemClickListener((v, lv) -> {
            mSlidingLayer.toggle();
            StoreBrandEntity brandEntity = mStoreIntegratedAdapter.getItem(lv);
            if (brandEntity == null) {
                return;
            }
            mStoreIntegratedAdapter.setCheckId(brandEntity.getId());
            rdIntegrated.setText(brandEntity.getRemark());
            getPresenter().setSorting(brandEntity.getId());
            loadData(true);
        });

    }

    /**
     * Project sort options; each id equals its loop index (0, 1, 2), and that id is the sorting
     * value sent to the presenter.
     */
    @NonNull
    private List<StoreBrandEntity> getStoreIntegratedEntities() {
        StoreBrandEntity brandEntity;
        List<StoreBrandEntity> intgEntities = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            brandEntity = new StoreBrandEntity();
            brandEntity.setId(i);
            if (i == 0) {
                brandEntity.setName("综合排序");
                brandEntity.setRemark("综合");
            } else if (i == 1) {
                brandEntity.setName("距离优先");
                brandEntity.setRemark("距离");
            } else if (i == 2) {
                brandEntity.setName("销量优先");
                brandEntity.setRemark("销量");
            }

            intgEntities.add(brandEntity);

        }
        return intgEntities;
    }

    /**
     * Cash sort options; the ids are set explicitly to 0 and 2 rather than the index, so the sales
     * option keeps the same sorting value as in the project list.
     */
    @NonNull
    private List<StoreBrandEntity> getCashStoreIntegratedEntities() {
        StoreBrandEntity brandEntity;
        List<StoreBrandEntity> intgEntities = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            brandEntity = new StoreBrandEntity();

            if (i == 0) {
                brandEntity.setName("综合排序");
                brandEntity.setRemark("综合");
                brandEntity.setId(0);
            } else if (i == 1) {
                brandEntity.setName("销量优先");
                brandEntity.setRemark("销量");
                brandEntity.setId(2);
            }

            intgEntities.add(brandEntity);

        }
        return intgEntities;
    }

    /**
     * Works like the sort adapter, but the entity's id becomes the brand filter and its name
     * becomes the radio label; id 0 is the "all" entry added by showStoreBrand.
     */
    private void initBrandAdapter() {
        mStoreBrandAdapter = new StoreBrandAdapter(getContextActivity(), new ArrayList<StoreBrandEntity>());
        mStoreBrandAdapter.setOnItemClickListener((View v, int lv) -> {
            mSlidingLayer.toggle();
            StoreBrandEntity brandEntity = mStoreBrandAdapter.getItem(lv);
            if (brandEntity == null) {
                return;
            }
            mStoreBrandAdapter.setCheckId(brandEntity.getId());
            rdBrand.setText(brandEntity.getName());
            getPresenter().setBrandId(brandEntity.getId());
            loadData(true);
        });
    }

    /**
     * Dispatches on the stub's id, which identifies each ViewStub whether or not the inflated root
     * uses the same id.
     */
    @Override
    public void onInflate(ViewStub stub, View inflated) {
        int id = stub.getId();
        if (id == R.id.store_city_view) {
            initStubCity(inflated);
        } else if (id == R.id.store_brand_view) {
            initStubBrand(inflated);
        } else if (id == R.id.store_integrated_view) {
            initStubIntegrated(inflated);
        }
    }

    /**
     * 初始化综合排序
     */
    private void initStubIntegrated(View view) {
        this.mViewStubIntegratedView = view;
        mViewStubIntegratedView.setVisibility(View.GONE);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_stub);
        recyclerView.setPadding(ScreenUtils.getScreenWidth() / 5, 0, 0, 0);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mStoreIntegratedAdapter);

    }

    /**
     * 品牌数据
     */
    private void initStubBrand(View view) {
        this.mViewStubBrandView = view;
        mViewStubBrandView.setVisibility(View.GONE);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_stub);
        // The brand list is indented two fifths of the screen width, for example 432px on a 1080px
        // screen.
        recyclerView.setPadding(ScreenUtils.getScreenWidth() / 5 * 2, 0, 0, 0);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mStoreBrandAdapter);
    }

    /**
     * 初始化城市三级联动
     */
    private void initStubCity(View view) {
        this.mViewStubCityView = view;
        mViewStubCityView.setVisibility(View.GONE);
        mThreeLevelLinkLayout = (ThreeLevelLinkLayout) view.findViewById(R.id.threeLevelLinkLayout);
        mThreeLevelLinkLayout.setOnThreeLevelLinkListener(new ThreeLevelLinkLayout.OnThreeLevelLinkListener<AddressSelectModel>() {
            // Remembered across taps inside this listener; it stays 0 until a province is tapped,
            // so a city picked before any province tap sends a null province.
            int curProvinceId = 0;

            @Override
            public void onItemClick(int lv, View view, AddressSelectModel selectModel) {
                switch (lv) {
                    case 1:
                        curProvinceId = selectModel.getProvinceId();
                        mThreeLevelLinkLayout.setCheckId(lv, curProvinceId);
                        getPresenter().getStoreAddressInfo(2, curProvinceId);
                        break;
                    case 2:
                        mSlidingLayer.toggle();
                        mThreeLevelLinkLayout.setCheckId(lv, selectModel.getCityId());
                        rdCity.setText(selectModel.getCityName());
                        // Id 0 is mapped to null, so it is sent to the presenter as no province or
                        // no city filter.
                        getPresenter().setProvince(curProvinceId != 0 ? curProvinceId : null);
                        getPresenter().setCity(selectModel.getCityId() != 0 ? selectModel.getCityId() : null);
                        // The brand filter is cleared and the brand list re-fetched before the
                        // reload, so the list does not run with a brand chosen for the previous
                        // city.
                        resetStoreBrand();
                        loadData(true);

                        break;
                }
            }

            @Override
            public void bindDataForView(int lv, TextView tv, AddressSelectModel addressSelectModel, int itemObjId) {
                switch (lv) {
                    case 1:
                        tv.setText(addressSelectModel.getProvinceName());
                        tv.setTextColor(itemObjId == addressSelectModel.getProvinceId()
                                ? ActivityCompat.getColor(CouponAllProFragment.this.getContextActivity(), R.color.color_C8A063)
                                : ActivityCompat.getColor(CouponAllProFragment.this.getContextActivity(), R.color.color_202020));
                        break;
                    case 2:
                        tv.setText(addressSelectModel.getCityName());
                        tv.setTextColor(itemObjId == addressSelectModel.getCityId()
                                ? ActivityCompat.getColor(CouponAllProFragment.this.getContextActivity(), R.color.color_C8A063)
                                : ActivityCompat.getColor(CouponAllProFragment.this.getContextActivity(), R.color.color_202020));
                        break;
                }
            }
        });
    }

    /**
     * Sets the brand filter back to 0, the same id as the "all" entry, then asks the presenter for
     * a new brand list through its no-argument call.
     */
    private void resetStoreBrand() {
        getPresenter().setBrandId(0);
        if (mStoreBrandAdapter != null) {
            mStoreBrandAdapter.setCheckId(0);
        }
        rdBrand.setText("全部品牌");
        getPresenter().getStoreBrandList();
    }


    /**
     * slidinglayer 的监听事件
     */
    private class InteractListener implements SlidingLayer.OnInteractListener {

        @Override
        public void onOpen() {
            mShadowView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClose() {
            mShadowView.setVisibility(View.GONE);
        }

        @Override
        public void onOpened() {

        }

        @Override
        public void onShowPreview() {

        }

        @Override
        public void onClosed() {
            mViewStubCityView.setVisibility(View.GONE);
            mViewStubBrandView.setVisibility(View.GONE);
            mViewStubIntegratedView.setVisibility(View.GONE);
        }

        @Override
        public void onPreviewShowed() {

        }
    }
}
