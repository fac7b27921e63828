/*
 * Lists a shop's goods below a four-tab sort bar, with pull-to-refresh and load-more. initView
 * wires the refresh callbacks, the load service, the tabs and the list. initData passes the
 * arguments to the presenter and starts the first load; reloadForShop does the same with a new
 * shop id. Tab selections go to the presenter's filterList. Results come back through showContent
 * or showError, which end the animations and then rebuild the DelegateAdapter or switch the
 * load-service state. changePriceView and setCurrentTab let the presenter change the price icon
 * and the selected tab.
 */
package com.rennofen.mall.ui.live.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.live.PlayerGoodsContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.main.CommonTabEntity;
import com.blankj.utilcode.util.CollectionUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class PlayerGoodsFragment extends BaseTopFragment<PlayerGoodsContract.View, PlayerGoodsContract.Presenter> implements PlayerGoodsContract.View {

    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private DelegateAdapter adapter;

    /**
     * The three arrays are read together by tab position in initView, so they must all have the
     * same length. Position 2 is the only tab with an icon, and it uses the same icon for both
     * states.
     */
    private int[] tabTitles = new int[]{R.string.recommend, R.string.commodity_salesvolume,
            R.string.commodity_price, R.string.newproducts};
    private int[] tabSelectedIcons = new int[]{0, 0, R.mipmap.jf_mr_icon, 0};
    private int[] tabUnselectedIcons = new int[]{0, 0, R.mipmap.jf_mr_icon, 0};
    /**
     * initView fills this once from the three arrays, and setTabData then reads it.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    public PlayerGoodsContract.Presenter newPresenter() {
        return new PlayerGoodsContract.Presenter();
    }

    @Override
    public PlayerGoodsContract.Presenter createPresenter() {
        return newPresenter();
    }

    public static PlayerGoodsFragment newInstance(int shopId) {
        PlayerGoodsFragment fragment = new PlayerGoodsFragment();
        Bundle bundle = new Bundle();
        // Only the shop id is stored. initData passes the whole bundle to the presenter's
        // getPageParams.
        bundle.putInt("shopId", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);

        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                PlayerGoodsFragment.this.loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                PlayerGoodsFragment.this.loadData(false);
            }
        });

        // The reload callback runs a full refresh load, the same as a pull-down.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                PlayerGoodsFragment.this.loadData(true);
            }
        }, App.getInstance().getLoadConvertor());

        for (int i = 0; i < tabTitles.length; i++) {
            // For tab i, the title comes from tabTitles[i] and the icons from the matching icon
            // slots. For example, i = 2 gives the price tab with jf_mr_icon for both states.
            tabEntities.add(new CommonTabEntity(getString(tabTitles[i]), tabUnselectedIcons[i], tabSelectedIcons[i]));
        }
        tablayout.setTabData(tabEntities);

        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                getPresenter().filterList(position);
            }

            @Override
            public void onTabReselect(int position) {
                //切换重置当前项回调
                if (position==2) {
                    getPresenter().filterList(position);
                }
            }
        });

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        layoutManager.setRecycleOffset(100);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 40);

        adapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();

        // With no arguments nothing loads until reloadForShop is called.
        if (bundle == null) {
            return;
        }
        //shopId
        getPresenter().getPageParams(bundle);
        loadData(true);
    }

    @Override
    public void loadData(boolean isPullToRefresh) {
        showLoading(isPullToRefresh);
        getPresenter().requestGoodsList(isPullToRefresh);
    }

    @Override
    public void showLoading(boolean isRefresh) {
        if (isRefresh)
            showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean isPullToRefresh, Object result) {
        refreshLayout.resetNoMoreData();
        if (isPullToRefresh) {
            // Both branches pass the same values: no delay, success, and the presenter's
            // no-more-data flag. A pull-to-refresh result is also ended through finishLoadMore
            // here, and the flag decides whether load-more stays available.
            refreshLayout.finishLoadMore(0, true, Boolean.valueOf(getPresenter().isListNoMoreData()));
        } else {
            refreshLayout.finishLoadMore(0, true, getPresenter().isListNoMoreData());
        }
        // The adapter is cleared and notified before the new adapters are set, then notified
        // again, so each result replaces the whole list.
        if (CollectionUtils.isNotEmpty(getPresenter().getGoodsList())) {
            adapter.clear();
            adapter.notifyDataSetChanged();

            adapter.setAdapters(getPresenter().initListAdatper());

            adapter.notifyDataSetChanged();
            recyclerView.requestLayout();
            showLoadWithConvertor(4);

        } else {
            //没有数据
            showLoadWithConvertor(2);
        }
    }

    @Override
    public void showError(boolean isPullToRefresh , int code, String errorMsg) {
        // Both animations are finished whichever one ran. The failure state appears only when a
        // refresh fails with no goods loaded.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (isPullToRefresh) {
            if (CollectionUtils.isEmpty(getPresenter().getGoodsList()))
                showLoadWithConvertor(3);
        }
    }

    @Override
    public void changePriceView(boolean needUp) {
        if (needUp) {
            tablayout.getIconView(2).setImageResource(R.mipmap.jg_d);
        } else {
            tablayout.getIconView(2).setImageResource(R.mipmap.jg_g_icon);
        }
    }

    @Override
    public void setCurrentTab(int tabIndex) {
        // filterList is called directly here, as well as from the tab listener's callbacks.
        tablayout.setCurrentTab(tabIndex);
        getPresenter().filterList(tabIndex);
    }

    /**
     * Sets the shop on the presenter and forces a refresh load, so this also works when initData
     * returned early without arguments.
     */
    public void reloadForShop(int shopId) {
        getPresenter().setShopId(shopId);
        loadData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_live_player_goods;
    }
}
