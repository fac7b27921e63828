/*
 * Shows one list of GrowgrassPageModel items, loaded through the presenter, in a
 * VirtualLayoutManager RecyclerView inside a SmartRefreshLayout with pull-to-refresh and
 * load-more. An instance runs in one of two modes: with a DiscoveryModel it requests a theme list,
 * and with only memberId and type it requests a member's list; loadData picks the mode by whether
 * discoveryModel is null. The presenter answers through showContent, showError and setBanner, and
 * showPages sets the load state, ends the pending refresh or load-more and rebuilds the adapters.
 * The summed scroll offset and titleBarChanged go to the parent's PayResultListener with
 * modulePosition, and the banner's autoplay follows the page's visibility.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.discovery.GrowgrassModuleContract;
import com.rennofen.mall.contract.main.BannerCallback;
import com.rennofen.mall.contract.main.PayResultListener;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.DiscoveryModel;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

@Deprecated
public class GrowgrassModuleFragment extends BaseTopFragment implements GrowgrassModuleContract.View {
    /**
     * Index within the parent pager, sent with every banner and scroll report; member-mode
     * instances lack the key, so getInt leaves it 0.
     */
    private int modulePosition;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    DelegateAdapter adapter;
    List<DelegateAdapter.Adapter> adapters;
    DiscoveryModel discoveryModel;
    private BannerCallback bannerCallback;
    Banner banner;
    private PayResultListener scrollCallback;
    int memberId;
    int type;
    /**
     * Replaced, not appended to, on each showPages call, and edited in place by updateAdapter.
     */
    List<GrowgrassPageModel> pageList; //缓存页面数据

    /**
     * Running sum of vertical scroll deltas: scrolling down 120 and back 30 leaves 90.
     */
    private int scrollOffset = 0;
    /**
     * Sent as the status of each scroll report, and reset in onVisible from whether this page has
     * banners.
     */
    private boolean titleBarChanged = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_module;
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean refresh, Object data) {
        // Unchecked cast, so data must be a list of GrowgrassPageModel or null.
        List<GrowgrassPageModel> pageList = (List<GrowgrassPageModel>) data;
        showPages(refresh, pageList);
    }

    public static GrowgrassModuleFragment newInstance(DiscoveryModel discoveryModel, int modulePosition) {
        GrowgrassModuleFragment fragment = new GrowgrassModuleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", discoveryModel);
        bundle.putInt("modulePosition", modulePosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * No "dataBean" is stored, so discoveryModel stays null and loadData uses the member request.
     */
    public static GrowgrassModuleFragment newInstance(int memberId, int type) {
        GrowgrassModuleFragment fragment = new GrowgrassModuleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("memberId", memberId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isMultiFragment() {
        // The reload action shows loading and requests the first page again.
        setLoadService((Callback.OnReloadListener) view -> {
            GrowgrassModuleFragment.this.showLoading(false);
            loadData(true);
        }, App.getInstance().getLoadConvertor());
        return true;
    }

    @Override
    public RecyclerView.RecycledViewPool getViewPool() {
        // Returns the pool set up in initRecyclerView, so the views must already be bound.
        return recyclerView.getRecycledViewPool();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        showLoadWithConvertor(1);
    }

    public void showPages(boolean refresh, List<GrowgrassPageModel> list) {
        pageList = list;
        // An empty list with no banners gives state 2; an empty list with banners gives state 4
        // and a toast; any items give state 4.
        if ((list == null || list.size() == 0) && (discoveryModel == null || discoveryModel.getBannerList() == null || discoveryModel.getBannerList().size() == 0)) {
            showLoadWithConvertor(2);
        } else {
            if (list == null || list.size() == 0) {
                showLoadWithConvertor(4);
                showToast(getString(R.string.list_null));
            } else {
                showLoadWithConvertor(4);
            }
        }
        // Ends only the action that is pending, matching the refresh flag passed to loadData.
        if (refresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

        // 每页20条，不足一页时关闭加载更多
        if (list == null || list.size() % 20 != 0) {
            // 35 items leave remainder 15 and switch load-more off; 40 items leave 0 and keep it
            // on.
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        bindModuleAdapter(list);
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {
        // A failed pull-to-refresh with no banners gives the full-page state 3; any other failure
        // ends the pending action, shows msg and keeps what is on screen.
        if (pullToRefresh && (discoveryModel == null || discoveryModel.getBannerList() == null || discoveryModel.getBannerList().size() == 0)) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            if (pullToRefresh) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
            showToast(msg);
        }

    }

    @Override
    public void updateAdapter(int memberId) {
        // Before any page is shown nothing changes; afterwards every item by that member flips
        // isAttention between 0 and 1, so two posts by one member both flip.
        if (pageList != null) {
            for (int i = 0; i < pageList.size(); i++) {
                if (pageList.get(i).getCommunity().getMemberId() == memberId) {
                    if (pageList.get(i).getIsAttention() == 0) {
                        pageList.get(i).setIsAttention(1);
                    } else {
                        pageList.get(i).setIsAttention(0);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadData(boolean refresh) {
        // Page size and paging are left to the presenter; refresh only tells it whether to start
        // over.
        if (discoveryModel == null) {
            ((GrowgrassModuleContract.Presenter) getPresenter()).GrowgrassListToMember(memberId, type, refresh);
        } else {
            ((GrowgrassModuleContract.Presenter) getPresenter()).getGrowgrassTheme(discoveryModel.getId(), discoveryModel.getLabelType(), refresh);
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The refresh layout is registered with the base class before its listeners are attached.
        setRefreshLayout(refreshLayout);
        initRecyclerView();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // Keys missing in one mode read back as null or 0, which is what sends member-mode
        // instances to the member request.
        discoveryModel = (DiscoveryModel) args.getSerializable("dataBean");
        modulePosition = args.getInt("modulePosition");
        memberId = args.getInt("memberId");
        type = args.getInt("type");

        // The parent must implement both interfaces or these casts throw.
        bannerCallback = (BannerCallback) getParentFragment();
        scrollCallback = (PayResultListener) getParentFragment();
        // The first load always runs as a refresh, so showPages ends it with finishRefresh.
        loadData(true);
    }

    public GrowgrassModuleContract.Presenter newPresenter() {
        return new GrowgrassModuleContract.Presenter();
    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        // A pool of its own keeps up to 40 recycled views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 40);
        adapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set on the first drag and not cleared here, so scrolling before any drag is summed
            // but not reported.
            boolean isDragging = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        isDragging = true;
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Summed on every scroll event, whether or not it is reported below.
                scrollOffset = scrollOffset + dy;
                if (scrollCallback != null && isDragging) {
                    scrollCallback.onPayStatus(modulePosition, scrollOffset, titleBarChanged);
                }
            }
        });
    }

    @Override
    public void setBanner(Banner banner, DiscoveryModel discoveryModel) {
        this.banner = banner;
        // Replaces the model from the arguments, so later banner and title checks use this one.
        this.discoveryModel = discoveryModel;
        if (bannerCallback != null) {
            bannerCallback.onBannerData(modulePosition, banner, discoveryModel.getBannerList());
        }
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Images arrive as BannerBean items from the banner list and show default_loading
                // until getBeforeImage loads.
                ImageLoaderUtil.loadImage(((DiscoveryModel.BannerBean) path).getBeforeImage(), imageView, R.drawable.default_loading);
            }
        });
        //设置图片集合
        banner.setImages(discoveryModel.getBannerList());
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    private void bindModuleAdapter(List<GrowgrassPageModel> list) {
        // The presenter builds the whole adapter list from the model and page list, and
        // setAdapters replaces the previous list.
        adapters = ((GrowgrassModuleContract.Presenter) getPresenter()).initModuleAdapter(discoveryModel, list);
        adapter.setAdapters(adapters);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setTitleBarChanage(boolean isChanged) {
        titleBarChanged = isChanged;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Restarts autoplay and re-sends this page's banner so the parent shows it again after a
        // page switch.
        if (banner != null) {
            banner.startAutoPlay();
            if (bannerCallback != null && discoveryModel != null && discoveryModel.getBannerList() != null) {
                bannerCallback.onBannerData(modulePosition, banner, discoveryModel.getBannerList());
            }
        }
        // Only a page with banners reports status true, which lets the parent keep the tab strip
        // transparent until the scroll passes its threshold.
        if (discoveryModel != null && discoveryModel.getBannerList() != null && discoveryModel.getBannerList().size() != 0) {
            setTitleBarChanage(true);
        } else {
            setTitleBarChanage(false);
        }
        if (scrollCallback != null) {
            // Re-sends the saved offset so the parent restyles the tab strip for this page right
            // away.
            scrollCallback.onPayStatus(modulePosition, scrollOffset, titleBarChanged);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (banner != null) {
            // Stops autoplay while hidden; onVisible starts it again.
            banner.stopAutoPlay();
        }
    }
}
