/*
 * Shows a shop's home page as stacked vlayout sections: an optional live-replay card, an optional
 * banner carousel, a title row and a goods grid. The presenter owns paging and requests. initData
 * hands it the arguments and sales ordering before the first load, and results arrive through
 * showContent for goods, showBanners and showLive. Each of these rebuilds the whole section list
 * in refreshAdapters from the banners and goodsList fields and the presenter's live model. Goods
 * pages accumulate in goodsList until a refresh clears it.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.StoreInfoContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.ShopInfoModel;
import com.rennofen.mall.model.live.LiveListModel;
import com.rennofen.mall.ui.live.holder.LiveReplayHolder;
import com.rennofen.mall.ui.live.utils.LiveUtils;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.ui.main.adpater.VBaseAdapter;
import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class StoreHomeFragment extends BaseTopFragment<StoreInfoContract.View, StoreInfoContract.Presenter> implements StoreInfoContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> adapters;

    /**
     * Filled by showBanners and read by both refreshAdapters and the banner section's bind.
     */
    private List<ShopInfoModel.ShopBannerBean> banners = new ArrayList<>();
    /**
     * The grid adapter keeps this same list instance, so clearing or appending here changes what
     * the grid binds after the next rebuild.
     */
    private List<GoodsListModel> goodsList = new ArrayList<>();

    public static StoreHomeFragment newInstance(int shopId) {
        StoreHomeFragment fragment = new StoreHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("shopId", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public StoreInfoContract.Presenter newPresenter() {
        return new StoreInfoContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }

    @Override
    public int getPageSize() {
        // Page size used in showGoods' no-more-data check: with 21 per page, page 2 expects at
        // least 42 goods loaded.
        return 21;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        // Load-more asks for the next page with refresh false, which keeps the goods already in
        // goodsList.
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });

        initRecyclerView();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments, no page parameters are set and nothing is requested.
        if (arguments == null) return;
        // Both presenter calls come before loadData(true), so the first request runs after the
        // presenter has read the arguments and set its sales ordering.
        getPresenter().getPageParams(arguments);
        getPresenter().initListBySales();
        loadData(true);
    }

    @Override
    public StoreInfoContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean refresh, List<GoodsListModel> data) {
        showGoods(refresh, data);
    }

    private void initRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Caps the pool at 40 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 40);

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Builds a fresh section list in a fixed order. The live card comes first if the presenter has
     * a live model, then the banner if any banners exist, then the title and goods grid, which are
     * always added. setAdapters replaces all sections at once.
     */
    private void refreshAdapters() {
        adapters = new ArrayList<>();
        if (getPresenter().getStoreLiveModel() != null) {
            adapters.add(createLiveAdapter());
        }


        if (banners != null && banners.size() != 0) {
            adapters.add(createBannerAdapter());
        }

        adapters.add(createTitleAdapter());

        adapters.add(createGoodsAdapter(goodsList));

        delegateAdapter.setAdapters(adapters);
    }

    private BaseDelegateAdapter createTitleAdapter() {
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        layoutHelper.setBgColor(getResources().getColor(R.color.color_ffffff));
        // A single white-background row whose bind adds nothing beyond the base binding.
        return new BaseDelegateAdapter(getContext(), layoutHelper, R.layout.adapter_store_title, 1, 20) {
            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
    }


    VBaseAdapter liveAdapter;

    /**
     * The first call builds and caches liveAdapter with the presenter's current live model. Later
     * calls return the cached adapter after notifyDataSetChanged and do not call setItem again.
     */
    private DelegateAdapter.Adapter createLiveAdapter() {
        if (liveAdapter != null) {
            liveAdapter.notifyDataSetChanged();
            return liveAdapter;
        }
        final SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        // 12 dp margins on the left and right, none above or below.
        layoutHelper.setMargin(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
        liveAdapter = new VBaseAdapter<LiveListModel>(getContext(), 66).setLayoutId(R.layout.adp_store_live).setLayoutHelper(layoutHelper).setHolderClass(LiveReplayHolder.class).setOnItemClickListener(new VBaseAdapter.OnItemClickListener<LiveListModel>() {

            @Override
            public void onItemClick(View v, int p, LiveListModel liveListModel) {
                // Tapping the card opens the live room for the bound LiveListModel.
                LiveUtils.openLiveRoom(liveListModel);
            }
        });
        liveAdapter.setItem(getPresenter().getStoreLiveModel());
        return liveAdapter;
    }

    private BaseDelegateAdapter createBannerAdapter() {
        final LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        // The row's width is 1.6666666 times its height, so a 1080 px wide row is about 648 px
        // tall.
        layoutHelper.setAspectRatio(1.6666666F);
        return new BaseDelegateAdapter(getContext(), layoutHelper, R.layout.adapter_store_banner, 1, 14) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                Banner bannerView = (Banner) holder.getView(R.id.banner);
                // refreshAdapters adds this section only when banners is non-empty. The bind still
                // hides the view if the list is empty when it binds.
                if (banners.size() == 0) {
                    bannerView.setVisibility(View.GONE);
                    return;
                }
                bannerView.setVisibility(View.VISIBLE);
                // setupBanner runs on every bind, giving the Banner a new image loader and
                // restarting it with the current list.
                setupBanner(bannerView, banners);
            }
        };
    }

    private DelegateAdapter.Adapter createGoodsAdapter(List<GoodsListModel> beanList) {
        final GridLayoutHelper layoutHelper = new GridLayoutHelper(3);
        layoutHelper.setAspectRatio(1.5806452F);
        layoutHelper.setBgColor(getResources().getColor(R.color.color_ffffff));
        layoutHelper.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
        layoutHelper.setVGap(SizeUtils.dp2px(4));
        layoutHelper.setHGap(SizeUtils.dp2px(4));
        // Three equal weights split the width into three columns, matching GridLayoutHelper(3).
        layoutHelper.setWeights(new float[]{33.3f, 33.3f, 33.3f});
        // beanList is passed both as the base source data and as the list the grid binds from, so
        // both refer to the fragment's goodsList.
        return new StoreGoodsGridAdapter(this, getContext(), layoutHelper, R.layout.adapter_recommend, beanList, 25, beanList);
    }

    private void setupBanner(Banner banner, List<ShopInfoModel.ShopBannerBean> bannerList) {
        banner.setBannerStyle(1);
        banner.setImageLoader(new StoreBannerImageLoader(this));
        banner.setImages(bannerList);
        banner.isAutoPlay(true);
        // Pages advance every 3000 ms while auto play is on.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        // start comes after the loader and images are set because it builds the pages from them.
        banner.start();
    }


    @Override
    public void setCurrentTab(int tabId) {
    }

    @Override
    public void showLoading(boolean isLoading) {
        // Only a true flag changes the load state; false leaves the current state in place.
        if (isLoading) {
            showLoadWithConvertor(1);
        }
    }

    public void showGoods(boolean refresh, List<GoodsListModel> tabList) {
        // A refresh drops earlier pages before appending. A null page is skipped but still
        // finishes the load-more below.
        if (refresh) {
            goodsList.clear();
        }
        if (tabList != null) {
            this.goodsList.addAll(tabList);
        }
        // resetNoMoreData clears any earlier flag so finishLoadMore can set it again. The flag is
        // true when fewer goods are held than pageNo times page size: on page 2 with 35 goods, 35
        // < 2 × 21 = 42, so no more pages are offered, while 42 goods keep load-more open.
        refreshLayout.resetNoMoreData();
        if (refresh) {
            refreshLayout.finishLoadMore(0, true, Boolean.valueOf(goodsList.size() < getPresenter().getPageNo() * getPageSize()));
        } else {
            refreshLayout.finishLoadMore(0, true, goodsList.size() < getPresenter().getPageNo() * getPageSize());
        }

        // The rebuild also picks up any live model or banners that arrived before this page.
        refreshAdapters();

        if (adapters.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }
    }

    @Override
    public void showError(boolean refresh, int errorCode, String errorMsg) {
        // Both indicators are stopped because the failed request may have been a refresh or a
        // load-more. The load state is left as it was.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void loadData(boolean refresh) {
        if (refresh) {
            // The live card is requested only on refresh, so load-more pages do not fetch it
            // again.
            getPresenter().requestStoreLive();
        }
        getPresenter().getCommodityList(refresh, "");
    }


    @Override
    public void changePriceView(boolean isByPrice) {
    }

    public void showBanners(List<ShopInfoModel.ShopBannerBean> bannerList) {
        // Null or empty lists are ignored, and non-empty ones are appended, so repeated calls add
        // up rather than replace.
        if (bannerList == null || bannerList.size() == 0) {
            return;
        }
        banners.addAll(bannerList);
        // When the fragment is not attached, the banners are only stored, and the next
        // refreshAdapters call, such as when goods arrive, shows them.
        if (isAdded()) {
            refreshAdapters();
        }
    }

    @Override
    public void showLive() {
        // refreshAdapters reads the new live model through getStoreLiveModel.
        refreshAdapters();
    }
}
