/*
 * Shows a page of theme modules in a pull-to-refresh list driven by a ModuleContract presenter.
 * initView wires the title bar's share button, the refresh, load-more and reload listeners, and
 * the RecyclerView. initData hands the presenter the routed pageId and a theme type. The presenter
 * then calls back through the View methods. renderModules and setBottomListView install the
 * presenter's sub-adapters into a single DelegateAdapter, and loading, results and errors each end
 * in a showLoadWithConvertor call with a state number.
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
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.main.ModuleContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.model.main.HomeModulesBean;
import com.rennofen.mall.model.main.HomeScrollModel;
import com.rennofen.mall.share.ShareActions;
import com.rennofen.mall.share.fragment.ShareGeneralFragment;
import com.rennofen.mall.weight.VerticalScrollLayout;
import com.blankj.utilcode.util.CollectionUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.youth.banner.Banner;

import java.util.List;

@Route(path = "/main/ThemeAmkStrictSelectActivity", extras = 200)
public class ThemeAmkStrictSelectActivity extends BaseTopActivity implements ModuleContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private DelegateAdapter delegateAdapter;
    /**
     * Set by the ARouter injector from the "pageId" extra, and null if that extra is absent. It
     * feeds both the presenter and the share link.
     */
    @Autowired
    String pageId;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Every later cast of getPresenter() to ModuleContract.Presenter depends on this returning
        // that type.
        return newPresenter();
    }

    @Override
    public void showContent(boolean pullUp, List<HomeModulesBean> o) {
        List<HomeModulesBean> bean = (List<HomeModulesBean>) o;
        renderModules(pullUp, bean);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("398严选");
        titlebar.getRightImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared URL is built from pageId, so whatever pageId holds, null included,
                // goes straight into H5Urls.getSelectiveListUrl.
                ShareGeneralFragment.newInstance(ShareActions.buildWebLink(getContextActivity(), H5Urls.getSelectiveListUrl(pageId), "严选匠心，礼遇甄心", "网店小主为您准备了非常多的惊喜，快去小主的网店瞅瞅吧~", null)).show(getSupportFragmentManager());
            }
        });
        setRefreshLayout(refreshLayout);
        // Refresh and reload call loadData(true), while load-more calls loadData(false).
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
        // renderModules and setBottomListView use delegateAdapter without a null check, so this
        // must run before any data callback arrives.
        setupRecyclerView();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((ModuleContract.Presenter) getPresenter()).setThemeType(2);
        ((ModuleContract.Presenter) getPresenter()).setModuleByPageId(pageId);
    }

    private void setupRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // With no item animator, the notifyDataSetChanged calls made later redraw without change
        // animations.
        recyclerView.setItemAnimator(null);
        // Caps recycled holders of view type 0 at five in the pool that getViewPool hands out.
        viewPool.setMaxRecycledViews(0, 5);
        //设置适配器
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void showLoading(boolean pullUp) {
        // Only a pull-down load switches to loading state 1; load-more adds nothing here.
        if (pullUp) {
            showLoadWithConvertor(1);
        }
    }

    public void renderModules(boolean pullUp, List<HomeModulesBean> modulesBeans) {
        // The indicator matching this load is closed first, even when the result turns out empty.
        if (pullUp) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        // Content comes from the presenter's module list, not from the modulesBeans argument. A
        // non-empty list clears the adapter, rebuilds it from initAdatper and shows state 4. An
        // empty list shows state 2 and leaves the previous adapters in place.
        if (CollectionUtils.isNotEmpty(((ModuleContract.Presenter) getPresenter()).getModulesList())) {
            delegateAdapter.clear();
            delegateAdapter.notifyDataSetChanged();
            delegateAdapter.setAdapters(((ModuleContract.Presenter) getPresenter()).initAdatper());
            delegateAdapter.notifyDataSetChanged();
            recyclerView.requestLayout();
            showLoadWithConvertor(4);
        } else {
            showLoadWithConvertor(2);
        }
    }


    @Override
    public void showError(boolean pullUp, int page, String msg) {
        // Both indicators are closed whichever load failed, then state 3 is shown; pullUp, page
        // and msg do not change the outcome.
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
        showLoadWithConvertor(3);
    }

    @Override
    public void loadData(boolean pullUp) {
        ((ModuleContract.Presenter) getPresenter()).loadListData(pullUp);
    }

    @NonNull
    public ModuleContract.Presenter newPresenter() {
        return new ModuleContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_theme_list;
    }

    @Override
    public void setBottomListView(boolean pullup, boolean hasMore) {
        // Clears any no-more-data footer state, then ends load-more with no delay. After that it
        // has the presenter build the bottom goods adapter and reinstalls the presenter's whole
        // adapter list.
        refreshLayout.resetNoMoreData();
        if (pullup) {
            refreshLayout.finishLoadMore(0, true, Boolean.valueOf(hasMore));
        } else {
            refreshLayout.finishLoadMore(0, true, hasMore);
        }
        ((ModuleContract.Presenter) getPresenter()).initGoodsAmkStrictSelectAdapter(pullup);
        delegateAdapter.setAdapters(((ModuleContract.Presenter) getPresenter()).getAdapterList());
    }

    @Override
    public void setBgColor(String colorStr) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, for
        // example one without a leading '#'.
        refreshLayout.setBackgroundColor(Color.parseColor(colorStr));
    }

    /**
     * Forwards to the presenter's gift package request with showLoadView unchanged.
     */
    @Override
    public void getBottomListData(boolean showLoadView) {
        ((ModuleContract.Presenter) getPresenter()).getGiftPackageList(showLoadView);
    }

    /**
     * This screen does nothing for banner, text-scroll, scroll-list or title-bar-focus callbacks.
     */
    @Override
    public void setBanner(Banner banner, List<HomeItemsBean> data) {

    }

    @Override
    public void setTextScroll(VerticalScrollLayout contentList) {

    }

    @Override
    public RecyclerView.RecycledViewPool getViewPool() {
        // Returns the pool installed in setupRecyclerView, including its cap for type 0.
        return recyclerView.getRecycledViewPool();
    }

    @Override
    public void setHomeScrollList(List<HomeScrollModel> homeScrollData) {

    }

    @Override
    public FragmentManager getSupportFragManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void notifyAdapter() {
        // Guarded because delegateAdapter stays null until setupRecyclerView runs inside initView.
        if (delegateAdapter == null) {
            return;
        }
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void setTitleBarChanage(boolean hasFoucs) {

    }
}
