/*
 * Shows a searchable, filterable product list as an MVP view. initData reads the newInstance
 * arguments and pushes them into the presenter through applyArguments, which either passes on a
 * filter string, switches to the sales tab, or loads the first page. Tab selections, filter-chip
 * clicks and category-strip taps each change presenter state, and results come back through
 * showContent, showStoreData and showCategoryList. Products appear through one DelegateAdapter
 * whose single child adapter is swapped between grid, list and store forms. storeMode decides
 * which search loadData starts and keeps the category strip hidden, while scroll callbacks show or
 * hide the strip and the back-to-top button.
 */
package com.rennofen.mall.ui.cart.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.GoodsListContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.cart.GoodsCategoryModel;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.ShopListModel;
import com.rennofen.mall.model.main.CommonTabEntity;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.cart.adapter.GoodsCategoryAdapter;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 商品列表 CommodityListFragment
 */
public class CommodityListFragment extends BaseTopFragment implements GoodsListContract.View {
    /**
     * Tab positions. They must match the order of tabTitleIds and both icon arrays, because
     * selectTab and setCurrentTab use them as indices.
     */
    public static final int TAB_SPIKE = 0;
    public static final int TAB_SYNTHESIS = 1;
    public static final int TAB_SALES = 2;
    public static final int TAB_PRICE = 3;
    public static final int TAB_STORE = 4;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.tv_selfsupport)
    TextView tvSelfsupport;
    @BindView(R.id.tv_fastdelivery)
    TextView tvFastdelivery;
    @BindView(R.id.tv_newproducts)
    TextView tvNewproducts;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_category)
    RecyclerView rv_category;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;

    /**
     * Created once over layoutManager; afterwards only its list of child adapters is replaced.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Holds the single goods adapter currently bound. It is rebuilt from scratch on each bind
     * rather than appended to.
     */
    private List<DelegateAdapter.Adapter> adapters;
    private VirtualLayoutManager layoutManager;
    /**
     * The next four fields copy the creation arguments; applyArguments may overwrite them later.
     */
    private String searchKeyWords;
    private boolean integralGoods;
    private int categoryId;
    private boolean beautyCard;
    private int[] tabTitleIds = new int[]{
            R.string.type_skipe,
            R.string.commodity_comprehensive,
            R.string.commodity_salesvolume,
            R.string.commodity_price,
            R.string.store
    };
    /**
     * TAB_PRICE (index 3) is the only tab with an icon, and 0 means no icon. changePriceView later
     * replaces that icon's image.
     */
    private int[] tabUnselectedIcons = new int[]{
            0,
            0,
            0,
            R.mipmap.jf_mr_icon,
            0,
    };
    private int[] tabSelectedIcons = new int[]{
            0,
            0,
            0,
            R.mipmap.jf_mr_icon,
            0,
    };
    /**
     * Filled once in initView from the three arrays above.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * false binds the presenter's grid adapter and true its list adapter.
     */
    private boolean listMode = false;
    /**
     * True only while TAB_STORE is selected. Every other tab clears it in selectTab, and it
     * switches loadData to the store search.
     */
    private boolean storeMode = false;
    /**
     * While true, the first category tap resets the presenter's category to 0 before applying the
     * tapped id. showCategoryList then preselects -1 instead of categoryId, and that first tap
     * clears the flag.
     */
    private boolean category2Search;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean pullToRefresh, List<GoodsListModel> data) {
        showGoodsList(pullToRefresh, data);
    }

    /**
     * Packs the options into arguments under the same keys that initData reads back. A null or
     * empty filterStr means no filter string is applied.
     */
    public static CommodityListFragment newInstance(String searchKeyWords, boolean isIntegralGoods, String filterStr, int categoryId, boolean beautyCard, boolean isCategory2Search) {

        CommodityListFragment fragment = new CommodityListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchKeyWords", searchKeyWords);
        bundle.putBoolean("isIntegralGoods", isIntegralGoods);
        bundle.putString("filterStr", filterStr);
        bundle.putInt("categoryId", categoryId);
        bundle.putBoolean("isBeautyCard", beautyCard);
        bundle.putBoolean("isCategory2Search", isCategory2Search);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Wires pull-to-refresh and retry to a first-page load and load-more to the next page. Builds
     * the five tabs with the comprehensive tab current, hides the spike tab unless a preference
     * enables it, then prepares the product list.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        setRefreshLayout(refreshLayout);

        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });

        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());

        // Uses one index across the title, selected-icon and unselected-icon arrays, so all three
        // must keep the same length.
        for (int i = 0; i < tabTitleIds.length; i++) {
            tabEntities.add(new CommonTabEntity(getString(tabTitleIds[i]), tabSelectedIcons[i], tabUnselectedIcons[i]));
        }
        tablayout.setTabData(tabEntities);
        tablayout.setCurrentTab(TAB_SYNTHESIS);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectTab(position);
            }

            // Reselecting a tab runs selectTab again only for the price tab, so repeated taps
            // there reach setPrice each time. Other tabs ignore reselection.
            @Override
            public void onTabReselect(int position) {
                if (position == TAB_PRICE) {
                    selectTab(position);
                }
            }
        });

        // Child 0 of the tab layout is its row of tab views, and that row's first child is the
        // spike tab (TAB_SPIKE = 0). It is hidden when SP_SPIKE_ACTIVITY is false or unset. The
        // null checks cover a row that has no children yet.
        if (!SPUtils.getInstance().getBoolean("SP_SPIKE_ACTIVITY", false)) {
            LinearLayout tabLayout = (LinearLayout) tablayout.getChildAt(0);
            if (tabLayout != null && tabLayout.getChildAt(0) != null) {
                tabLayout.getChildAt(0).setVisibility(View.GONE);
            }
        }

        // Must come before initDelegateAdapter, which builds the DelegateAdapter from the
        // layoutManager created here.
        setupRecyclerView();
        initDelegateAdapter();//绑定商品布局适配器

    }

    /**
     * Ignored in store mode so the store adapter stays bound. Otherwise it flips between list and
     * grid and rebinds, without the notifyDataSetChanged that bindGoodsAdapterAndNotify adds.
     */
    public void toggleListMode() {
        if (storeMode)
            return;
        listMode = !listMode;
        bindGoodsAdapter();
    }

    public boolean isListMode() {
        return listMode;
    }

    /**
     * Maps a filter type onto a tab: 1 is comprehensive, 2 is sales, 3 is price with
     * setPriceLow(true) and 4 is price with setPriceLow(false). It returns true when the type
     * matched; any other value leaves the tab unchanged and returns false.
     */
    @Override
    public boolean setFilterListView(int type) {
        boolean noInit = false;
        switch (type) {
            case 1:
                //综合
                tablayout.setCurrentTab(TAB_SYNTHESIS);
                noInit = true;

                break;
            case 2:
                //销量
                tablayout.setCurrentTab(TAB_SALES);
                noInit = true;
                break;
            case 3:
                ((GoodsListContract.Presenter) getPresenter()).setPriceLow(true);
                tablayout.setCurrentTab(TAB_PRICE);
                noInit = true;
                break;
            case 4:
                ((GoodsListContract.Presenter) getPresenter()).setPriceLow(false);
                tablayout.setCurrentTab(TAB_PRICE);
                noInit = true;
                break;
        }
        return noInit;
    }

    @Override
    public boolean setFilterListView2(int selfShop, int hour8, int newProd) {
        boolean noInit = false;
        if (selfShop == 1) {
            //自营
            tvSelfsupport.setSelected(!tvSelfsupport.isSelected());
            noInit = true;

        }
        if (hour8 == 1) {
            //8小时
            tvFastdelivery.setSelected(!tvFastdelivery.isSelected());
            noInit = true;

        }
        if (newProd == 1) {
            //新品
            tvNewproducts.setSelected(!tvNewproducts.isSelected());
            noInit = true;

        }


        return noInit;
    }

    /**
     * Every position first scrolls to the top, leaves store mode and shows the category strip.
     * Only TAB_STORE turns store mode back on and hides the strip again. A position outside 0–4
     * gets only that reset.
     */
    private void selectTab(int position) {
        recyclerView.scrollToPosition(0);
        storeMode = false;
        rv_category.setVisibility(View.VISIBLE);
        switch (position) {

            case TAB_SPIKE:
                //秒杀
                ((GoodsListContract.Presenter) getPresenter()).setSpike();

                break;
            case TAB_SYNTHESIS:
                //综合
                ((GoodsListContract.Presenter) getPresenter()).setSynList();

                break;
            case TAB_SALES:
                //销量
                ((GoodsListContract.Presenter) getPresenter()).setSalesList();

                break;
            case TAB_PRICE:
                ((GoodsListContract.Presenter) getPresenter()).setPrice();

                break;
            case TAB_STORE:
                storeMode = true;
                ((GoodsListContract.Presenter) getPresenter()).setStore();
                rv_category.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Receives the presenter's price order: true puts jg_d on the price tab, false puts jg_g_icon.
     */
    @Override
    public void changePriceView(boolean priceLow) {
        if (priceLow) {
            tablayout.getIconView(TAB_PRICE).setImageResource(R.mipmap.jg_d);

        } else {
            tablayout.getIconView(TAB_PRICE).setImageResource(R.mipmap.jg_g_icon);

        }
    }

    private void setupRecyclerView() {
        layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);

        //复用
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 5 recycled views of view type 0 in the pool.
        viewPool.setMaxRecycledViews(0, 5);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // rv_category is null once the bindings are cleared, so scroll callbacks arriving
                // late stop here.
                if (rv_category == null)
                    return;

                // When scrolling stops, the strip is hidden if the list is away from the top and
                // shown when it is at the top. Store mode leaves it hidden.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (storeMode)
                        return;
                    if (getDistance() > 0) {
                        rv_category.setVisibility(View.GONE);
                    } else {
                        rv_category.setVisibility(View.VISIBLE);

                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The back-to-top button follows the same distance test on every scroll step,
                // including in store mode.
                if (getDistance() > 0) {
                    ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    ivBackTop.setVisibility(View.GONE);
                }


                if (storeMode)
                    return;

                // A downward step (dy > 0) hides the strip. An upward or zero step shows it.
                if (dy > 0) {
                    rv_category.setVisibility(View.GONE);
                } else {
                    rv_category.setVisibility(View.VISIBLE);

                }
            }

            // Estimates the scrolled distance by assuming every item is as tall as the first
            // visible one. With position 3, height 200 px and top -50, it returns 3 × 200 − (−50)
            // = 650. If the first visible view is not found, it returns 0, so the list counts as
            // at the top.
            public int getDistance() {
                int position = layoutManager.findFirstVisibleItemPosition();

                View firstVisiableChildView = layoutManager.findViewByPosition(position);
                if (firstVisiableChildView == null) {
                    return 0;
                }

                int itemHeight = firstVisiableChildView.getHeight();
                return (position) * itemHeight - firstVisiableChildView.getTop();
            }
        });

        // Posted so it runs after layout, when rv_category has a real height. The refresh header
        // gets a top margin of twice that height and an inset start equal to it, pushing the
        // header below the strip. The cast assumes the header is a ClassicsHeader with margin
        // layout params.
        rv_category.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((ClassicsHeader) refreshLayout.getRefreshHeader()).getLayoutParams();
                marginLayoutParams.setMargins(0, listMarginTop() * 2, 0, 0);
                refreshLayout.setHeaderInsetStart(listMarginTop());
            }
        });

    }

    /**
     * Returns 0 until rv_category has been laid out.
     */
    @Override
    public int listMarginTop() {
        return rv_category.getHeight();
    }

    private void initDelegateAdapter() {
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Asks the presenter for a new list or grid adapter according to listMode and makes it the
     * only child, which also replaces a store adapter.
     */
    private void bindGoodsAdapter() {
        BaseDelegateAdapter adapter = listMode ? ((GoodsListContract.Presenter) getPresenter()).initListAdapter() : ((GoodsListContract.Presenter) getPresenter()).initGridAdapter();
        adapters = new ArrayList<>();
        adapters.add(adapter);
        delegateAdapter.setAdapters(adapters);

    }

    /**
     * Same as bindGoodsAdapter plus a full notifyDataSetChanged. showGoodsList calls this for
     * every page it receives.
     */
    private void bindGoodsAdapterAndNotify() {
        BaseDelegateAdapter adapter = listMode ? ((GoodsListContract.Presenter) getPresenter()).initListAdapter() : ((GoodsListContract.Presenter) getPresenter()).initGridAdapter();
        adapters = new ArrayList<>();
        adapters.add(adapter);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    /**
     * Returns without doing anything if there are no arguments. Flags default to false and the
     * category id to 0. After applying them, it asks the presenter for the category strip
     * contents.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        searchKeyWords = bundle.getString("searchKeyWords");
        integralGoods = bundle.getBoolean("isIntegralGoods", false);
        categoryId = bundle.getInt("categoryId");
        beautyCard = bundle.getBoolean("isBeautyCard", false);
        category2Search = bundle.getBoolean("isCategory2Search", false);
        String filterStr = bundle.getString("filterStr");
        applyArguments(searchKeyWords, integralGoods, filterStr, categoryId, beautyCard, category2Search);
        ((GoodsListContract.Presenter) getPresenter()).getGoodsCategoryList();
    }

    /**
     * Sets the category id and, if requested, integral mode on the presenter, then picks one start
     * path. A non-empty filterStr goes to the presenter; otherwise beautyCard selects the sales
     * tab and sales order; otherwise the first page loads. For example, filterStr null with
     * beautyCard true selects sales without calling loadData here.
     */
    public void applyArguments(String searchKeyWords, boolean isIntegralGoods, String filterStr, int categoryId, boolean beautyCard, boolean category2Search) {
        this.searchKeyWords = searchKeyWords;
        this.integralGoods = isIntegralGoods;
        this.categoryId = categoryId;
        this.beautyCard = beautyCard;
        this.category2Search = category2Search;
        ((GoodsListContract.Presenter) getPresenter()).setCategoryId(categoryId);
        if (integralGoods)
            ((GoodsListContract.Presenter) getPresenter()).setIntegralGoods();

        if (!StringUtils.isEmpty(filterStr)) {
            ((GoodsListContract.Presenter) getPresenter()).setfilterStr(filterStr);

        } else if (beautyCard) {
            // Sets the tab and the presenter's sales order together so the highlighted tab matches
            // the request.
            tablayout.setCurrentTab(TAB_SALES);
            ((GoodsListContract.Presenter) getPresenter()).setSalesList();

        } else {
            loadData(true);
        }
    }

    @NonNull
    public GoodsListContract.Presenter newPresenter() {
        return new GoodsListContract.Presenter();
    }

    /**
     * Drops repeat clicks on the same view that isFastDoubleClick catches. The three filter chips
     * toggle and pass their new state to the presenter, while the brand chip only toggles its own
     * look. Back-to-top scrolls to position 0, shows the strip outside store mode and hides
     * itself.
     */
    @OnClick({R.id.tv_brand, R.id.tv_newproducts, R.id.tv_fastdelivery, R.id.tv_selfsupport, R.id.iv_back_top})
    public void onWidgtClick(View view) {
        if(ClickUtils.isFastDoubleClick(view.getId()))
            return;
        switch (view.getId()) {
            case R.id.tv_selfsupport:
                tvSelfsupport.setSelected(!tvSelfsupport.isSelected());
                ((GoodsListContract.Presenter) getPresenter()).setSelfShop(tvSelfsupport.isSelected());

                break;
            case R.id.tv_fastdelivery:
                tvFastdelivery.setSelected(!tvFastdelivery.isSelected());
                ((GoodsListContract.Presenter) getPresenter()).setHour8(tvFastdelivery.isSelected());

                break;
            case R.id.tv_newproducts:
                tvNewproducts.setSelected(!tvNewproducts.isSelected());
                ((GoodsListContract.Presenter) getPresenter()).setNewProd(tvNewproducts.isSelected());

                break;
            case R.id.tv_brand:
                tvBrand.setSelected(!tvBrand.isSelected());
                break;

            case R.id.iv_back_top:
                recyclerView.scrollToPosition(0);
                if (!storeMode)
                    rv_category.setVisibility(View.VISIBLE);
                ivBackTop.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only first-page loads switch to load state 1; load-more leaves the current list on screen.
     */
    @Override
    public void showLoading(boolean pullToRefresh) {
        if (pullToRefresh) {
            showLoadWithConvertor(1);
        }
    }

    /**
     * Rebinds a fresh goods adapter on each delivery. resetNoMoreData runs first so an earlier
     * end-of-list state does not carry over. Load-more then ends with the presenter's no-more-data
     * flag, and a null or empty list gives state 2, otherwise state 4.
     */
    public void showGoodsList(boolean pullToRefresh, List<GoodsListModel> goodListModelList) {

        bindGoodsAdapterAndNotify();

        refreshLayout.resetNoMoreData();
        if (pullToRefresh) {
            refreshLayout.finishLoadMore(0, true, ((GoodsListContract.Presenter) getPresenter()).isGoodsNoMoreData());
        } else {
            refreshLayout.finishLoadMore(0, true, ((GoodsListContract.Presenter) getPresenter()).isGoodsNoMoreData());
        }

        if (CollectionUtils.isEmpty(goodListModelList)) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);

        }
    }

    /**
     * Stops both the refresh and load-more indicators. Only a first-page failure switches to state
     * 3.
     */
    @Override
    public void showError(boolean pullToRefresh, int errorMsgId, String errorDetailMsg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pullToRefresh) {
            showLoadWithConvertor(3);
        }
    }

    /**
     * pullToRefresh requests the first page and jumps to the top. storeMode chooses the store
     * search or the goods search, both using the current keywords.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        if (pullToRefresh)
            recyclerView.scrollToPosition(0);
        if (!storeMode)
            ((GoodsListContract.Presenter) getPresenter()).getCommodityList(pullToRefresh, this.searchKeyWords);
        else
            ((GoodsListContract.Presenter) getPresenter()).getStoreList(pullToRefresh, this.searchKeyWords);

    }

    /**
     * The store adapter is bound only for a non-empty result. With an empty result the previous
     * child adapter stays bound behind state 2.
     */
    @Override
    public void showStoreData(boolean pullToRefresh, List<ShopListModel> data) {
        refreshLayout.resetNoMoreData();

        if (pullToRefresh) {
            refreshLayout.finishLoadMore(0, true, ((GoodsListContract.Presenter) getPresenter()).isShopNoMoreData());
        } else {
            refreshLayout.finishLoadMore(0, true, ((GoodsListContract.Presenter) getPresenter()).isShopNoMoreData());
        }

        if (CollectionUtils.isEmpty(data)) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);

            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            adapters.add(((GoodsListContract.Presenter) getPresenter()).initStoreAdapter());
            delegateAdapter.setAdapters(adapters);
            delegateAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Changes the caller's list by inserting an "all" entry at index 0, which shifts every server
     * entry up by one. A tap clears the one-time category2Search reset, applies the tapped id to
     * the presenter, marks it selected and reloads page one.
     */
    @Override
    public void showCategoryList(List<GoodsCategoryModel> data) {
        GoodsCategoryModel category = new GoodsCategoryModel(getString(R.string.all));

        data.add(0, category);
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        //设置RecyclerView 水平滚动
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_category.setLayoutManager(mLayoutManager);
        //创建并设置Adapter
        GoodsCategoryAdapter categoryAdapter = new GoodsCategoryAdapter(data);
        categoryAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data, int type) {
                if (category2Search) {
                    ((GoodsListContract.Presenter) getPresenter()).setCategoryId(0);
                    category2Search = false;

                }
                GoodsCategoryModel goodsCategoryModel = (GoodsCategoryModel) data;
                ((GoodsListContract.Presenter) getPresenter()).setCategoryId(goodsCategoryModel.getId());
                categoryAdapter.setSelectedId(goodsCategoryModel.getId());
                loadData(true);
            }
        });
        // In category2Search mode the strip preselects -1 instead of categoryId.
        if (category2Search) {
            categoryAdapter.setSelectedId(-1);

        } else {
            categoryAdapter.setSelectedId(categoryId);

        }
        rv_category.setAdapter(categoryAdapter);
        // Scrolls the strip to the first entry whose id equals categoryId, or to index 0 if none
        // matches. For example, categoryId 7 found at index 3, after the inserted entry, scrolls
        // to 3.
        int current = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == categoryId) {
                current = i;
                break;
            }

        }
        rv_category.smoothScrollToPosition(current);

    }

    /**
     * Opens the detail screen for the tapped product, passing its id, the integral-goods flag from
     * the arguments and whether to show comments.
     */
    @Override
    public void onItemClick(int position, GoodsListModel goodslist, boolean isShowComment) {

        Bundle bundle = new Bundle();
        bundle.putInt("goodsId", goodslist.getGoodsId());
        bundle.putBoolean("isIntegralGoods", integralGoods);
        bundle.putBoolean("showComment", isShowComment);
        ActivityUtils.startActivity(bundle, getContextActivity(), GoodsDetailsActivity.class);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void share(HomeItemsBean item) {
    }


    /**
     * Layout that must contain every view id bound to the fields above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_commoditylist;
    }

}
