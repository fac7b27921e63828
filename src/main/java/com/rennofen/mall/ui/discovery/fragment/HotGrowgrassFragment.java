/*
 * Hot tab of the growgrass feed: the base class loads this tab's banners first and then the posts,
 * both with SORT_HOT. The presenter builds the banner and post sections together in one call.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.support.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.rennofen.mall.contract.discovery.HotGrowgrassContract;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.discovery.NewBannerBean;

import java.util.List;

/**
 * Community tab "hot": the banners, then the most liked growgrass posts.
 */
public class HotGrowgrassFragment extends GrowgrassFeedFragment<NewBannerBean> implements HotGrowgrassContract.View {

    /**
     * Post list order of the most liked posts, and the type of this tab's banners.
     */
    private static final int SORT_HOT = 2;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new HotGrowgrassContract.Presenter();
    }

    private HotGrowgrassContract.Presenter presenter() {
        return (HotGrowgrassContract.Presenter) getPresenter();
    }

    @Override
    protected void requestHeads(boolean pullToRefresh) {
        presenter().getDiscoveryModel(pullToRefresh, SORT_HOT);
    }

    @Override
    protected void requestPages(boolean pullToRefresh) {
        // Sends the same arguments on refresh and load more; only pullToRefresh differs.
        presenter().getGrowgrassTheme("", pullToRefresh, SORT_HOT);
    }

    @Override
    protected List<DelegateAdapter.Adapter> buildAdapters(List<NewBannerBean> heads, List<GrowgrassPageModel> pages) {
        // After a failed banner request the base class keeps heads unchanged, so on the first load
        // this receives null banners.
        return presenter().initModuleAdapter(heads, pages);
    }
}
