/*
 * Shows one shop's goods as a two-column grid with pull-to-refresh and paged load-more, in one of
 * two modes: browsing, which loads the first page at once, or search, which waits for a term from
 * setSearchText. initView wires the refresh layout, the grid adapter and the load-state service.
 * initData reads the shop code and mode from the arguments. Every fetch goes through loadData to
 * the presenter, whose results come back through showContent or showError. The goods list is
 * handed to the adapter once, so showContent clears and appends it in place and then notifies the
 * adapter.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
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
import com.rennofen.mall.weight.EstoreSearchView;
import com.blankj.utilcode.util.SizeUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class EStoreHomeGoodsFragment extends BaseTopFragment implements EStoreHomeFragmentContract.SearchView,
        EStoreHomeFragmentContract.View {


    /**
     * Argument keys that newInstance writes and initData reads back, so both sides must use the
     * same constants.
     */
    private static final String SHOP_CODE_KEY = "shopCode";
    private static final String SEARCH_KEY = "search";


    private DelegateAdapter delegateAdapter;
    private BaseDelegateAdapter<GoodsListModel> goodsAdapter;

    @BindView(R.id.esv)
    EstoreSearchView esv;

    private String shopCode;
    private String searchText;
    /**
     * Backing list passed by reference to the adapter in initView; it is only mutated in place,
     * never reassigned, or the grid would stop reflecting new data.
     */
    private List<GoodsListModel> goods = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * True when opened for search. initData then skips the first load and disables
     * pull-to-refresh, reload taps on the state view are ignored, and showLoading also switches to
     * load status 1.
     */
    private boolean searching = false;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Browsing-mode factory, the same as newInstance(shopCode, false).
     */
    public static EStoreHomeGoodsFragment newInstance(String shopCode) {
        return newInstance(shopCode, false);
    }

    /**
     * The only shown way to supply the arguments initData depends on; a fragment built without
     * them fails when getArguments() is dereferenced.
     */
    public static EStoreHomeGoodsFragment newInstance(String shopCode, boolean search) {
        EStoreHomeGoodsFragment fragment = new EStoreHomeGoodsFragment();
        Bundle args = new Bundle();
        args.putString(SHOP_CODE_KEY, shopCode);
        args.putBoolean(SEARCH_KEY, search);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Keeps load-more from firing while the first page doesn't fill the screen, so a short
        // page doesn't immediately request another.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // false makes showContent append the result; the refresh listener below passes
                // true so the list is replaced instead.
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
        helper.setAutoExpand(false);
        helper.setBgColor(getResources().getColor(R.color.color_f3f3f3));
        helper.setVGap(SizeUtils.dp2px(5.0F));
        helper.setHGap(SizeUtils.dp2px(5.0F));
        // The adapter receives the same goods instance that showContent edits, so
        // notifyDataSetChanged there is what makes changes visible.
        goodsAdapter = new RecommendGoodsAdapter(getContextActivity(), helper, R.layout.item_estore_home_goods, goods, 666);
        goodsAdapter.setOnItemClickLitener(new BaseDelegateAdapter.OnItemClickLitener<GoodsListModel>() {
            @Override
            public void onItemClick(View v, GoodsListModel goodsListModel, int position) {
                super.onItemClick(v, goodsListModel, position);
                // Opens the goods detail route with the tapped item's id and this fragment's shop
                // code; greenChannel skips ARouter's interceptors for this navigation.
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
        // A tap on the load-state view reloads from the first page, except in search mode, where
        // results come only from setSearchText.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (!searching) {
                    showLoadWithConvertor(1);
                    loadData(true);
                }
            }
        }, App.getInstance().getLoadConvertor());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        shopCode = getArguments().getString(SHOP_CODE_KEY);
        searching = getArguments().getBoolean(SEARCH_KEY);
        if (!searching) {
            loadData(true);
        } else {
            // Search mode starts at status 2 with pull-to-refresh off until a term arrives.
            refreshLayout.setEnableRefresh(false);
            showLoadWithConvertor(2);
        }
    }

    @Override
    public void setSearchText(String search) {
        this.searchText = search;
        loadData(true);
    }

    @Override
    public void loadData(boolean needRefresh) {
        ((EStoreHomeFragmentContract.Presenter) presenter).loadGoodsData(needRefresh, shopCode, searchText);
    }



    @Override
    public void showContent(boolean needRefresh, Object response) {
        // A refresh with no response shows status 2 and returns early, leaving the current list
        // and adapter untouched.
        if (needRefresh && response == null) {
            showLoadWithConvertor(2);
            return;
        }
        List<GoodsListModel> p = (List<GoodsListModel>) response;
        // Refresh clears the list before adding, so the new first page replaces everything;
        // load-more keeps existing items and appends.
        if (needRefresh) {
            goods.clear();
            showLoadWithConvertor(4);
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore(true);
        }
        goods.addAll(p);
        // A page shorter than 30 items counts as the last. For example, 30 items keeps load-more
        // on, 12 turns it off, and a later refresh returning 30 turns it back on.
        refreshLayout.setNoMoreData(p.size() < 30);
        // Checked after adding, so an empty first page ends at status 2 even though status 4 was
        // set just above.
        if (goods.size() == 0) {
            showLoadWithConvertor(2);
        }
        goodsAdapter.notifyDataSetChanged();
    }



    public EStoreHomeFragmentContract.Presenter newPresenter() {
        return new EStoreHomeFragmentContract.Presenter();
    }

    @Override
    public void showLoading(boolean isLoading) {
        super.showLoading(isLoading);
        // Adds status 1 on top of the base loading handling, but only in search mode.
        if (isLoading && searching) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showError(boolean showErrView, int errorCode, String errorMessage) {
        // With showErrView the status 3 view is shown; otherwise only the load-more footer is
        // finished and reported as successful.
        if (showErrView) {
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_estore_goods;
    }

    @Override
    public FragmentManager getFragManager() {
        return getFragmentManager();
    }
}
