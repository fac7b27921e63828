/*
 * Activity that shows a store self-pickup theme page, chosen by pageId, as the view of a
 * ModuleContract presenter. initView wires the title bar, share button, pull-to-refresh, load-more
 * and reload actions to loadData. initData gives the presenter theme type 3 and the pageId. The
 * presenter calls back showContent, showError, setBottomListView and similar methods, and the
 * activity refills its DelegateAdapter from adapter lists that the presenter holds.
 */
package com.rennofen.mall.ui.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.main.ModuleContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.model.main.HomeModulesBean;
import com.rennofen.mall.model.main.HomeScrollModel;
import com.rennofen.mall.weight.VerticalScrollLayout;
import com.blankj.utilcode.util.CollectionUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.youth.banner.Banner;

import java.util.List;

/**
 * 门店自提
 */
@Route(path = "/main/ThemeStoreSelfDeliveryActivity", extras = 200)
public class ThemeStoreSelfDeliveryActivity extends BaseTopActivity<ModuleContract.View, ModuleContract.Presenter> implements ModuleContract.View {
    /**
     * Filled from the intent by the ARouter syringe and may be null.
     */
    @Autowired
    String pageId;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in setupRecyclerView from initView; only notifyAdapter checks it for null.
     */
    private DelegateAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_theme_list;
    }

    @NonNull
    @Override
    public ModuleContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean pullToRefresh, List<HomeModulesBean> data) {
        showModuleList(pullToRefresh, data);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("门店自提");
        // The listener reads pageId and the fragment manager only when clicked, not when it is
        // created.
        titlebar.getRightImageButton().setOnClickListener(new ShareClickListener(this));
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
        // A reload from the load-service page always does a full refresh, like pull-to-refresh.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        setupRecyclerView();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getPresenter().setThemeType(3);
        getPresenter().setModuleByPageId(pageId);
    }

    private void setupRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // With no item animator, the adapter swaps in showModuleList redraw without animation.
        recyclerView.setItemAnimator(null);
        // View type 0 keeps at most 5 recycled views in this pool, which the presenter can reach
        // through getViewPool.
        viewPool.setMaxRecycledViews(0, 5);
        // The true flag is vlayout's consistent-item-type mode.
        adapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Only a pull-to-refresh shows the loading state; a load-more keeps the current list on
        // screen.
        if (pullToRefresh) {
            showLoadWithConvertor(1);
        }
    }

    /**
     * Ends whichever gesture started the load, then reads the modules from the presenter rather
     * than from the argument.
     */
    public void showModuleList(boolean pullToRefresh, List<HomeModulesBean> modules) {
        if (pullToRefresh) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        if (CollectionUtils.isNotEmpty(getPresenter().getModulesList())) {
            // Old delegates are cleared and the change is published before the presenter's fresh
            // adapters are installed.
            adapter.clear();
            adapter.notifyDataSetChanged();
            adapter.setAdapters(getPresenter().initAdatper());
            adapter.notifyDataSetChanged();
            recyclerView.requestLayout();
            // Convertor states as used here: 1 while loading, 2 when empty, 3 on error, 4 once
            // content is shown.
            showLoadWithConvertor(4);
        } else {
            showLoadWithConvertor(2);
        }
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String errorMsg) {
        // Both are finished because the error may follow either a refresh or a load-more.
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
        showLoadWithConvertor(3);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().loadListData(pullToRefresh);
    }

    @NonNull
    public ModuleContract.Presenter newPresenter() {
        return new ModuleContract.Presenter();
    }

    @Override
    public void setHomeScrollList(List<HomeScrollModel> dataList) {

    }

    @Override
    public void setTitleBarChanage(boolean isChangeColor) {

    }

    @Override
    public void setTextScroll(VerticalScrollLayout scrollLayout) {

    }


    @Override
    public void setBanner(Banner banner, List<HomeItemsBean> list) {

    }

    @Override
    public void setBottomListView(boolean isCouponGoods, boolean nextPage) {
        refreshLayout.resetNoMoreData();
        if (isCouponGoods)
            refreshLayout.finishLoadMore(0, true, Boolean.valueOf(nextPage));
        else
            refreshLayout.finishLoadMore(0, true, nextPage);
        // The presenter builds the goods adapter for coupon or self-pickup goods, then the full
        // adapter list is installed again.
        getPresenter().initGoodsStoreSelfAdpter(isCouponGoods);
        adapter.setAdapters(getPresenter().getAdapterList());
    }

    @Override
    public void setBgColor(String pageBgColor) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        refreshLayout.setBackgroundColor(Color.parseColor(pageBgColor));
    }

    @Override
    public void getBottomListData(boolean isLoadMore) {
        // Marks the goods query as self-pickup before fetching.
        getPresenter().setGoodsSelfPickup();
        getPresenter().getGoodsList(isLoadMore);
    }

    @Override
    public RecyclerView.RecycledViewPool getViewPool() {
        return recyclerView.getRecycledViewPool();
    }

    @Override
    public FragmentManager getSupportFragManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void notifyAdapter() {
        // Skips the call if it comes before setupRecyclerView has created the adapter.
        if (adapter == null) return;
        adapter.notifyDataSetChanged();
    }
}
