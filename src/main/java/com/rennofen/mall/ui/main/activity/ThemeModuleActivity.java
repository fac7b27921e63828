/*
 * Shows a themed goods page whose modules come from ModuleContract.Presenter, laid out by a
 * vlayout DelegateAdapter inside a SmartRefreshLayout. initView wires the title bar clicks and the
 * refresh, load-more and reload hooks, and each hook calls loadData and so the presenter. initData
 * then passes the routed pageId and column to the presenter. The presenter answers through the
 * view methods: showModules rebuilds the adapters, setBottomListView installs the goods list
 * adapters, and showError and showLoading switch the load state. The recycler's view pool and the
 * fragment manager are lent to the presenter through getViewPool and getSupportFragManager.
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
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.rennofen.mall.weight.VerticalScrollLayout;
import com.blankj.utilcode.util.CollectionUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.List;

/**
 * 商品主题页
 */
@Route(path = "/main/ModuleActivity", extras = 200)
public class ThemeModuleActivity extends BaseTopActivity implements ModuleContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private DelegateAdapter adapter;
    @BindView(R.id.title_bar)
    MyCommonTitleBar titleBar;


    /**
     * Filled from the intent extra pageId and null when absent; the share click reads it again at
     * click time.
     */
    @Autowired
    String pageId;
    /**
     * Defaults to 2; an int extra named column overrides it, and initData hands the result to the
     * presenter.
     */
    @Autowired
    int column=2;


    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        // Every getPresenter call in this class casts to ModuleContract.Presenter, which holds
        // because this returns newPresenter's instance.
        return newPresenter();
    }

    @NonNull
    public ModuleContract.Presenter newPresenter() {
        return new ModuleContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        // Back, search and share clicks each go through a separate listener that holds this
        // activity.
        titleBar.getLeftTextView().setOnClickListener(new ThemeBackClickListener(this));
        titleBar.getCenterCustomView().setOnClickListener(new ThemeSearchClickListener(this));
        titleBar.getRightImageButton().setOnClickListener(new ThemeShareClickListener(this));
        setRefreshLayout(refreshLayout);
        // Pull-down passes isRefresh true and load-more passes false, both into the presenter's
        // loadListData; a reload tap on a load-state page also passes true.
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
        // Must run before any data arrives, since showModules and setBottomListView use adapter
        // without a null check.
        setupRecyclerView();
    }

    /**
     * 初始化adapter
     */
    private void setupRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        layoutManager.setRecycleOffset(100);

        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Views of type 0 are kept up to 40 in this pool, and this same pool object is what
        // getViewPool returns to the presenter.
        viewPool.setMaxRecycledViews(0, 40);

        // Starts empty; adapter lists from the presenter are installed later by showModules and
        // setBottomListView.
        adapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Fixed values -1 and 1 and the routed column are handed over before setModuleByPageId
     * receives pageId, which is null if the intent lacked it.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((ModuleContract.Presenter) getPresenter()).setModulePosition(-1);
        ((ModuleContract.Presenter) getPresenter()).setThemeType(1);
        ((ModuleContract.Presenter) getPresenter()).setColumn(column);
        ((ModuleContract.Presenter) getPresenter()).setModuleByPageId(pageId);
    }

    @Override
    public void showContent(boolean isRefresh, List<HomeModulesBean> data) {
        // Delegates to showModules with the same refresh flag and list.
        showModules(isRefresh, (List<HomeModulesBean>) data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_module;
    }

    /**
     * This page makes no change for the banner, title-bar, scroll-list or text-scroll callbacks,
     * so these four overrides stay empty.
     */
    @Override
    public void setBanner(Banner banner, List<HomeItemsBean> list) {

    }

    @Override
    public void setTitleBarChanage(boolean showTitle) {

    }

    @Override
    public void setHomeScrollList(List<HomeScrollModel> list) {

    }

    @Override
    public void setTextScroll(VerticalScrollLayout tvScroll) {

    }

    /**
     * parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws IllegalArgumentException
     * otherwise, so an unparsable value fails at the first call and no view changes; for #FF8800,
     * all four targets get the same opaque orange.
     */
    @Override
    public void setBgColor(String bgColor) {
        refreshLayout.setBackgroundColor(Color.parseColor(bgColor));
        titleBar.setBottomLineColor(Color.parseColor(bgColor));
        titleBar.setBackgroundColor(Color.parseColor(bgColor));
        titleBar.setStatusBarColor(Color.parseColor(bgColor));
    }

    @Override
    public void setBottomListView(boolean haveModule, boolean addOner) {
        // Clears any earlier no-more-data state before the new flag is applied.
        refreshLayout.resetNoMoreData();
        if (haveModule) {
            // Ends load-more at once (delay 0) as a success, with addOner as the new no-more-data
            // flag.
            refreshLayout.finishLoadMore(0, true, Boolean.valueOf(addOner));
        } else {
            refreshLayout.finishLoadMore(0, true, addOner);
        }
        ((ModuleContract.Presenter) getPresenter()).initGoodsThemeAdapter(haveModule);
        // setAdapters replaces the DelegateAdapter's whole current list with the contents of
        // getAdapterList.
        adapter.setAdapters(((ModuleContract.Presenter) getPresenter()).getAdapterList());
    }

    @Override
    public void getBottomListData(boolean isRefresh) {
        ((ModuleContract.Presenter) getPresenter()).getGoodsList(isRefresh);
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
        // Guards calls that arrive before setupRecyclerView has created the adapter.
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(boolean isRefresh) {
        // Only a refresh switches to the loading state; a load-more call changes nothing here.
        if (isRefresh) {
            showLoadWithConvertor(1);
        }
    }

    /**
     * 商品模块
     */
    public void showModules(boolean isRefresh, List<HomeModulesBean> modulesBeans) {
        // The indicator that gets finished must match the kind of request, so a refresh never
        // leaves the load-more footer running or the reverse.
        if (isRefresh) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }

        // The choice between content and the empty state reads the presenter's module list.
        if (CollectionUtils.isNotEmpty(((ModuleContract.Presenter) getPresenter()).getModulesList())) {
            // Old adapters are cleared and notified before the new set is installed, then the
            // recycler is asked to lay out again for it.
            adapter.clear();
            adapter.notifyDataSetChanged();
            adapter.setAdapters(((ModuleContract.Presenter) getPresenter()).initAdatper());
            adapter.notifyDataSetChanged();
            recyclerView.requestLayout();
            showLoadWithConvertor(4);
        } else {
            showLoadWithConvertor(2);
        }
    }

    @Override
    public void showError(boolean isRefresh, int errorCode, String msg) {
        // Both indicators are stopped because the failed request's kind is not used here; only a
        // failed refresh replaces the page with the error state.
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
        if (isRefresh) {
            showLoadWithConvertor(3);
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        ((ModuleContract.Presenter) getPresenter()).loadListData(isRefresh);
    }
}
