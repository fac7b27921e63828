/*
 * Fills the shared growgrass feed with the latest tab's data. Its banners become the head items
 * and the newest posts become the pages, both requested with TYPE_LATEST, and the two are combined
 * through the contract presenter's module adapters.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.support.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.rennofen.mall.contract.discovery.LatestGrowgrassContract;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.discovery.NewBannerBean;

import java.util.List;

/**
 * Community tab "latest": the banners, then the newest growgrass posts.
 */
public class LatestGrowgrassFragment extends GrowgrassFeedFragment<NewBannerBean> implements LatestGrowgrassContract.View {

    /**
     * Post list type of the newest posts, and the type of this tab's banners.
     */
    private static final int TYPE_LATEST = 1;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new LatestGrowgrassContract.Presenter();
    }

    /**
     * The cast holds because createPresenter returns this contract's presenter.
     */
    private LatestGrowgrassContract.Presenter presenter() {
        return (LatestGrowgrassContract.Presenter) getPresenter();
    }

    @Override
    protected void requestHeads(boolean pullToRefresh) {
        presenter().getDiscoveryModel(pullToRefresh, TYPE_LATEST);
    }

    @Override
    protected void requestPages(boolean pullToRefresh) {
        presenter().getGrowgrassTheme("", pullToRefresh, TYPE_LATEST);
    }

    @Override
    protected List<DelegateAdapter.Adapter> buildAdapters(List<NewBannerBean> heads, List<GrowgrassPageModel> pages) {
        // Heads and pages go to the presenter together, so the presenter's adapters set how
        // banners and posts are laid out in the feed.
        return presenter().initModuleAdapter(heads, pages);
    }
}
