package com.rennofen.mall.ui.discovery.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.discovery.NewBannerBean;
import com.rennofen.mall.ui.LoginMobileActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * Growgrass feed page of the community tabs: a head part (banners or followed members) loaded
 * first, then the posts, 20 a page, all in one vlayout list with pull to refresh and load more.
 * Subclasses name the requests and build the sections through their contract's presenter.
 *
 * @param <H> type of the head items
 */
public abstract class GrowgrassFeedFragment<H> extends BaseTopFragment {

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    DelegateAdapter delegateAdapter;
    /**
     * Stays from the last good head answer, or null if none came yet. showError does not clear it.
     */
    List<H> heads;
    /**
     * Replaced, not appended, on every page answer.
     */
    List<GrowgrassPageModel> pages;

    /**
     * Loads the head part; its answer comes to showContent or showError.
     */
    protected abstract void requestHeads(boolean pullToRefresh);

    /**
     * Loads a page of posts; its answer comes to showListContent or showListError.
     */
    protected abstract void requestPages(boolean pullToRefresh);

    /**
     * Called on every post answer with the current heads and pages. Either may be null.
     */
    protected abstract List<DelegateAdapter.Adapter> buildAdapters(List<H> heads, List<GrowgrassPageModel> pages);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_growgrass_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        refreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        // A pool owned by this list, so getViewPool can hand it to the sections.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 40 spare views of view type 0. Other types keep the pool's default limit.
        viewPool.setMaxRecycledViews(0, 40);
        // true lets sections with the same item type share view types, so their views recycle
        // across sections.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Refresh reloads the head part first, then the posts.
                loadData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Loading more fetches posts only; the head part is kept.
                requestPages(false);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
    }

    public void loadData(boolean pullToRefresh) {
        // Posts are only requested after the head answer or error, so heads are in place when the
        // list is built.
        requestHeads(pullToRefresh);
    }

    /**
     * The head part is in; the posts load next.
     */
    public void showContent(boolean pullToRefresh, List<H> data) {
        heads = data;
        // The flag is passed on so the post answer finishes the same refresh or load more.
        requestPages(pullToRefresh);
    }

    /**
     * Without a head part the posts still load.
     */
    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // heads keeps its earlier value, or stays null on the first load.
        requestPages(pullToRefresh);
    }

    /**
     * A page short of 20 posts is the last one, so loading more stops.
     */
    public void showListContent(boolean pullToRefresh, List<GrowgrassPageModel> list) {
        pages = list;
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // Load more stays on only for a full, non-empty page: 40 posts keep it on, 35 or 0 turn it
        // off.
        refreshLayout.setEnableLoadMore(list != null && list.size() % 20 == 0 && list.size() > 0);
        // An empty refresh shows an empty list without a message. Only an empty load more shows
        // the toast.
        if ((list == null || list.isEmpty()) && !pullToRefresh) {
            showToast(getString(R.string.list_null));
        }
        bindAdapters();
    }

    public void showListError(boolean pullToRefresh, int errorCode, String errorMsg) {
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // pages and the sections stay as they were.
        showToast(errorMsg);
    }

    public void updateAdapter(List<GrowgrassPageModel> list) {
        // Replaces the posts and rebuilds all sections, heads included.
        pages = list;
        bindAdapters();
    }

    /**
     * Flips the follow flag of every post by that member, since one author can have several.
     */
    public void updateAdapter(int memberId) {
        // No posts have come yet, so there is nothing to flip.
        if (pages == null) {
            return;
        }
        for (GrowgrassPageModel page : pages) {
            if (page.getCommunity().getMemberId() == memberId) {
                // Any value other than 0 becomes 0, so after a flip the flag is 0 or 1.
                page.setIsAttention(page.getIsAttention() == 0 ? 1 : 0);
            }
        }
        delegateAdapter.notifyDataSetChanged();
    }

    public void setBanner(Banner banner, List<NewBannerBean> list) {
        banner.setBannerStyle(1);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each item of list is a NewBannerBean, so the cast holds for the images set
                // below.
                ImageLoaderUtil.loadImageWithPlaceholder(((NewBannerBean) path).getBeforeImage(), imageView, R.drawable.default_loading);
            }
        });
        banner.setImages(list);
        banner.isAutoPlay(true);
        // Turns every 3000 ms.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.start();
    }

    /**
     * Actions that need a signed-in user send a signed-out one to the login page.
     */
    public void checkUserLoginToPage(int which) {
        // Goes to login whatever the value of which.
        ActivityUtils.startActivity(LoginMobileActivity.class);
    }

    private void bindAdapters() {
        // Rebuilt from both lists each time, so a new head or post answer refreshes the whole
        // page.
        delegateAdapter.setAdapters(buildAdapters(heads, pages));
        delegateAdapter.notifyDataSetChanged();
    }
}
