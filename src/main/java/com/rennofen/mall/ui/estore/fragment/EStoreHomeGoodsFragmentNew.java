/*
 * Shows a shop's goods in a two-column grid with fixed-ratio cells, refresh and paged load-more.
 * The shop code and search term come from the arguments and can be replaced later through
 * setShopCode and setSearchKeyword. initData and each setter reload the first page, and loadData
 * does nothing while the shop code is empty. Results arrive through showContent into a goods list
 * shared with the adapter, and showError ends any running refresh or load-more.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.EStoreHomeFragmentContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.ui.estore.adapter.RecommendGoodsAdapter;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.weight.CustomScrollViewPager;
import com.blankj.utilcode.util.SizeUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class EStoreHomeGoodsFragmentNew extends BaseTopFragment implements EStoreHomeFragmentContract.View {


    private static final String SHOP_CODE_KEY = "shopCode";
    private static final String SEARCH_KEY = "search";


    private DelegateAdapter delegateAdapter;
    private BaseDelegateAdapter<GoodsListModel> goodsAdapter;

    private CustomScrollViewPager viewPager;
    private String shopCode;
    private String searchText;
    private List<GoodsListModel> goods = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public static EStoreHomeGoodsFragmentNew newInstance(String shopCode) {
        // Defaults the search term to an empty string, so the first load has no filter.
        return newInstance(shopCode, "");
    }

    /**
     * The search term is stored as a string argument here, while EStoreHomeGoodsFragment stores a
     * boolean mode under the same key.
     */
    public static EStoreHomeGoodsFragmentNew newInstance(String shopCode, String search) {
        EStoreHomeGoodsFragmentNew fragment = new EStoreHomeGoodsFragmentNew();
        Bundle args = new Bundle();
        args.putString(SHOP_CODE_KEY, shopCode);
        args.putString(SEARCH_KEY, search);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        recyclerView.setPadding(SizeUtils.dp2px(12.0F), SizeUtils.dp2px(12.0F), SizeUtils.dp2px(12.0F), SizeUtils.dp2px(12.0F));
        recyclerView.setBackgroundColor(getResources().getColor(R.color.color_f3f3f3));
        GridLayoutHelper helper = new GridLayoutHelper(2);
        // Gives every grid cell the same aspect ratio, so cell height follows the column width
        // rather than the item content.
        helper.setAspectRatio(1.2777778f);
        helper.setAutoExpand(false);
        helper.setBgColor(getResources().getColor(R.color.color_f3f3f3));
        helper.setVGap(SizeUtils.dp2px(5.0F));
        helper.setHGap(SizeUtils.dp2px(5.0F));
        // Uses a different item layout from EStoreHomeGoodsFragment, with the same shared goods
        // list.
        goodsAdapter = new RecommendGoodsAdapter(getContextActivity(), helper, R.layout.adapter_recommend_new , goods, 666);
        goodsAdapter.setOnItemClickLitener(new BaseDelegateAdapter.OnItemClickLitener<GoodsListModel>() {
            @Override
            public void onItemClick(View v, GoodsListModel goodsListModel, int position) {
                super.onItemClick(v, goodsListModel, position);
                ARouter.getInstance().build("/goods/GoodsDetailsActivity")
                        .withInt("goodsId", goodsListModel.getGoodsId())
                        .withString("shopCode", shopCode)
                        .greenChannel().navigation();
            }
        });
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        delegateAdapter.addAdapter(goodsAdapter);
        recyclerView.setLayoutManager(virtualLayoutManager);
        recyclerView.setAdapter(delegateAdapter);
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reload from the state view always fetches the first page; unlike the other goods
                // fragment, no mode blocks it.
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        shopCode = getArguments().getString(SHOP_CODE_KEY);
        searchText = getArguments().getString(SEARCH_KEY);
        // Loads immediately; if the arguments held an empty shop code, loadData returns and
        // nothing is fetched until setShopCode.
        loadData(true);
    }

    /**
     * Replaces the term and reloads from the first page; nothing is fetched unless a shop code is
     * already set.
     */
    public void setSearchKeyword(String key) {
        searchText = key;
        loadData(true);
    }

    /**
     * Re-targets the grid to another shop; the old items stay on screen until the new first page
     * arrives and showContent clears them.
     */
    public void setShopCode(String code) {
        shopCode = code;
        loadData(true);
    }

    @Override
    public void loadData(boolean needRefresh) {
        // Makes every entry point a no-op without a shop. For example, newInstance(null) followed
        // by setSearchKeyword("x") stores the term but fetches nothing.
        if (TextUtils.isEmpty(shopCode))return;
        ((EStoreHomeFragmentContract.Presenter) presenter).loadGoodsData(needRefresh, shopCode, searchText);
    }



    @Override
    public void showContent(boolean needRefresh, Object response) {
        // A null response is treated as an empty page: on refresh the list ends empty at status 2,
        // and on load-more the footer finishes with no more data.
        List<GoodsListModel> p = response == null ? new ArrayList<GoodsListModel>() : (List<GoodsListModel>) response;
        if (needRefresh) {
            goods.clear();
            showLoadWithConvertor(4);
            refreshLayout.finishRefresh();
        } else {
            // Finishes the footer without delay, reports success, and marks no more data when the
            // page had fewer than 30 items; a 12-item page therefore ends paging.
            refreshLayout.finishLoadMore(0,true,p.size() < 30);
        }
        goods.addAll(p);
        if (goods.size() == 0) {
            showLoadWithConvertor(2);
        }
        goodsAdapter.notifyDataSetChanged();
    }



    public EStoreHomeFragmentContract.Presenter newPresenter() {
        return new EStoreHomeFragmentContract.Presenter();
    }

    @Override
    public void showError(boolean showErrView, int errorCode, String errorMessage) {
        // Ends the refresh and load-more animation whether or not the error view is shown.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(false);
        // Status 3 appears only when the presenter asks for it; otherwise the previous items stay
        // visible.
        if (showErrView) {
            showLoadWithConvertor(3);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_estore_goods;
    }

    public void setViewPager(CustomScrollViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public FragmentManager getFragManager() {
        return getFragmentManager();
    }
}
