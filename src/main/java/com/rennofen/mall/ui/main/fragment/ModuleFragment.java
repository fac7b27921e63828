/*
 * Shows one page of a home screen as a stack of module adapters inside a vlayout DelegateAdapter,
 * with a ModuleContract presenter doing the loading. newInstance puts the page model and its
 * position into the arguments, and initData reads them back, takes the parent fragment as banner
 * and scroll callback, and hands the page to the presenter. initView wires pull-to-refresh,
 * load-more and reload: the first page refreshes through its parent HomeFragment, and every other
 * case goes through loadData. The presenter answers through the View methods, which fill the
 * adapter and switch the load state. Scrolling and visibility changes pause or resume the banner
 * and text flipper and report the first visible position to the parent.
 */
package com.rennofen.mall.ui.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.main.ModuleContract;
import com.rennofen.mall.contract.main.BannerCallback;
import com.rennofen.mall.contract.main.PayResultListener;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.model.main.HomeModulesBean;
import com.rennofen.mall.model.main.HomePageModel;
import com.rennofen.mall.model.main.HomeScrollModel;
import com.rennofen.mall.weight.VerticalScrollLayout;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cydavo.umeng.UAppUtil;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModuleFragment extends BaseTopFragment implements ModuleContract.View {


    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;

    //首页类型
    private HomePageModel pageModel;
    /**
     * Holds one child adapter per module. It is created in initRecyclerView and stays null before
     * that, which notifyAdapter checks for.
     */
    private DelegateAdapter delegateAdapter;

    /**
     * Set only by setBanner and null until the presenter supplies one, so every use checks for
     * null first.
     */
    Banner banner;
    VerticalScrollLayout verticalScrollLayout;
    private BannerCallback bannerCallback;
    /**
     * The parent fragment cast to PayResultListener. updateScrollState sends it
     * onPayStatus(modulePosition, first visible position, titleBarVisible).
     */
    private PayResultListener scrollCallback;
    /**
     * Index of this page among the parent's pages. 0 refreshes through the parent and is the only
     * page that requests the bottom list.
     */
    private int modulePosition;
    /**
     * Starts as color_f3f3f3 in initView and is replaced by setBgColor. It is public so code
     * outside this class can read it.
     */
    public int bgColor;

    /**
     * Starts true until setTitleBarChanage changes it, and is forwarded with every scroll report.
     */
    private boolean titleBarVisible = true;

    /**
     * The model goes both into the field and into the arguments Bundle. The field does not survive
     * fragment recreation, so initData restores it from "dataBean".
     */
    public static ModuleFragment newInstance(HomePageModel pageModel,int position) {
        ModuleFragment fragment = new ModuleFragment();
        fragment.pageModel = pageModel;
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", pageModel);
        bundle.putInt("modulePosition", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    public HomePageModel getPageModel() {
        return pageModel;
    }

    @Override
    public ModuleContract.Presenter createPresenter() {
        return buildPresenter();
    }

    /**
     * createPresenter delegates here, so overriding this method changes which presenter the
     * fragment uses.
     */
    public ModuleContract.Presenter buildPresenter() {
        return new ModuleContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The first page asks the parent to reload with false and closes the refresh
                // indicator after 1000 ms without waiting for the result. Other pages reload their
                // own list as a refresh.
                if (modulePosition == 0) {//首页，请求所有
                    if (getParentFragment() instanceof HomeFragment) {
                        ((HomeFragment) getParentFragment()).loadData(false);
                    }
                    refreshLayout.finishRefresh(1000);
                } else {
                    loadData(true);
                }
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more passes false, so showModules and showError end the load-more indicator
                // rather than the refresh one.
                loadData(false);
            }
        });
        // Tapping reload on a load-state page reloads as a full refresh, which can show the
        // loading state again.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);

            }
        }, App.getInstance().getLoadConvertor());
        initRecyclerView();

        // The recycler is made transparent so whatever is behind it shows through.
        bgColor = getResources().getColor(R.color.color_f3f3f3);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.transparent));

    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        Bundle arguments = getArguments();
        // With no arguments or no model, the method returns early, the presenter never gets a
        // module, and both callbacks stay null.
        if (arguments == null) {
            return;
        }
        pageModel = (HomePageModel) arguments.getSerializable("dataBean");
        if (pageModel == null) {
            return;
        }
        modulePosition = arguments.getInt("modulePosition");
        // A parent that does not implement these interfaces throws ClassCastException here. A null
        // parent leaves both callbacks null.
        bannerCallback = (BannerCallback) getParentFragment();
        scrollCallback = (PayResultListener) getParentFragment();
        ((ModuleContract.Presenter) getPresenter()).setThemeType(0);
        ((ModuleContract.Presenter) getPresenter()).setModulePosition(modulePosition);
        ((ModuleContract.Presenter) getPresenter()).setModule(pageModel);
    }

    /**
     * 刷新滚动状态
     */
    private void updateScrollState() {
        // Banner autoplay runs only while the first visible position is 0 or below. For example, a
        // first visible position of 3 stops autoplay and reports (modulePosition, 3,
        // titleBarVisible). An empty list gives -1, which also starts autoplay.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int fistVisiPos = layoutManager.findFirstVisibleItemPosition();
            if (fistVisiPos > 0) {
                if (banner != null) {
                    banner.stopAutoPlay();
                }
            } else {
                if (banner != null) {
                    banner.startAutoPlay();
                }
            }
            if (scrollCallback != null) {
                scrollCallback.onPayStatus(modulePosition, fistVisiPos, titleBarVisible);
            }
        }
    }

    private void initRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        layoutManager.setRecycleOffset(100);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 100 recycled views of view type 0 in this fragment's own pool. getViewPool
        // exposes the pool to the presenter.
        viewPool.setMaxRecycledViews(0, 100);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll event re-evaluates banner autoplay and reports the position to the
                // parent.
                updateScrollState();
                // The back-to-top button shows as soon as the list has moved past its very top.
                if (getDistance() > 0) {
                    ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    ivBackTop.setVisibility(View.GONE);
                }
            }

            /**获取Recyclerview滚动的距离*/
            public int getDistance() {
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                View childAt = layoutManager.findViewByPosition(firstVisibleItemPosition);
                if (childAt != null) {
                    int itemHeight = childAt.getHeight();
                    // Estimates the offset as position times the first visible item's height,
                    // minus its top. For example, position 2, height 300 and top -50 gives 650. At
                    // position 0 with top 0 the result is 0.
                    return firstVisibleItemPosition * itemHeight - childAt.getTop();
                }
                return 0;
            }

        });
    }

    @Override
    public RecyclerView.RecycledViewPool getViewPool() {
        return recyclerView.getRecycledViewPool();
    }

    @Override
    public FragmentManager getSupportFragManager() {
        return getChildFragmentManager();
    }

    @Override
    public void notifyAdapter() {
        if (delegateAdapter == null) {
            return;
        }
        delegateAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back_top})
    public void onWidgtClick(View view) {
        // Repeated taps within ClickUtils' double-click window are ignored.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        if (view.getId() == R.id.iv_back_top) {
            recyclerView.scrollToPosition(0);
            // The button is hidden right away. The jump also triggers onScrolled, which recomputes
            // its visibility.
            ivBackTop.setVisibility(View.GONE);
        }
    }


    @Override
    public void setBanner(Banner banner, final List<HomeItemsBean> items) {
        // The banner is stored so that scrolling and visibility changes can toggle its autoplay.
        // The parent gets the banner and items before it is configured here.
        this.banner = banner;
        if (bannerCallback != null) {
            bannerCallback.onBannerData(modulePosition, banner, items);
        }
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner passes back each element given to setImages, so every path is a
                // HomeItemsBean from items.
                HomeItemsBean itemsBean = (HomeItemsBean) path;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoaderUtil.loadImageWithPlaceholder(itemsBean.getSrc(), imageView, R.drawable.default_loading);
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Map<String, Object> map = new HashMap<>();
                // position indexes items, so each page selection logs that item's id and image
                // URL.
                map.put("bannerId", items.get(position).getId());
                map.put("imgUrl", items.get(position).getSrc());
                UAppUtil.logEvent(getActivity(), "045", map);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Images and settings are applied before start, which is called last to begin display and
        // autoplay.
        banner.setImages(items);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.setBannerStyle(1);
        banner.start();
    }


    @Override
    public void setHomeScrollList(List<HomeScrollModel> homeTextScrollList) {

    }

    @Override
    public void setTitleBarChanage(boolean visible) {
        // Only stored here. It reaches the parent with the next updateScrollState call.
        titleBarVisible = visible;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (banner != null) {
            banner.startAutoPlay();
        }
        if (verticalScrollLayout != null) {
            verticalScrollLayout.startFlipping();
        }
        // Reports the scroll state immediately, so the parent syncs with this page as soon as it
        // becomes visible.
        updateScrollState();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (banner != null) {
            banner.stopAutoPlay();
        }
        if (verticalScrollLayout != null) {
            verticalScrollLayout.stopFlipping();
        }
    }


    @Override
    public void loadData(boolean isRefresh) {
        ((ModuleContract.Presenter) getPresenter()).loadListData(isRefresh);
    }

    @Override
    public void showLoading(boolean isRefresh) {
        // Only a refresh shows loading state 1. Load-more relies on the refresh layout's footer.
        if (isRefresh) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showContent(boolean isRefresh, List<HomeModulesBean> rows) {
        showModules(isRefresh, rows);
    }


    public void showModules(boolean isRefresh, List<HomeModulesBean> modules) {
        if (isRefresh) {
            // Ends whichever indicator matches the request type.
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        // Checks the presenter's modules list: content gives state 4, and an empty or null list
        // gives state 2.
        if (CollectionUtils.isNotEmpty(((ModuleContract.Presenter) getPresenter()).getModulesList())) {
            // Old child adapters are cleared and the change is announced before the new set from
            // initAdatper replaces them.
            delegateAdapter.clear();
            delegateAdapter.notifyDataSetChanged();
            List<DelegateAdapter.Adapter> adapters = ((ModuleContract.Presenter) getPresenter()).initAdatper();
            delegateAdapter.setAdapters(adapters);
            delegateAdapter.notifyDataSetChanged();
            recyclerView.requestLayout();
            showLoadWithConvertor(4);
        } else {
            showLoadWithConvertor(2);
        }
    }

    @Override
    public void showError(boolean isRefresh, int errCode, String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The error state (3) is shown only for a refresh that left no adapters. Otherwise the
        // existing content stays on screen.
        if (isRefresh && CollectionUtils.isEmpty(((ModuleContract.Presenter) getPresenter()).getAdapterList())) {
            showLoadWithConvertor(3);
        }
    }

    @Override
    public void setBottomListView(boolean isRefresh, boolean hasMore) {
        // Clears any earlier no-more-data flag, then ends load-more with no delay, passing hasMore
        // as the third argument.
        refreshLayout.resetNoMoreData();
        if (isRefresh) {
            refreshLayout.finishLoadMore(0, true, Boolean.valueOf(hasMore));
        } else {
            refreshLayout.finishLoadMore(0, true, hasMore);
        }
        ((ModuleContract.Presenter) getPresenter()).initHomeTitle(isRefresh);
        /*底部更多列表赋值*/
        ((ModuleContract.Presenter) getPresenter()).changeBottomListView(isRefresh);
        // After the presenter builds the title and the bottom list, its full adapter list replaces
        // the delegate's adapters.
        delegateAdapter.setAdapters(((ModuleContract.Presenter) getPresenter()).getAdapterList());
    }

    @Override
    public void getBottomListData(boolean isRefresh) {
        // Pages other than the first get no bottom list. They mark no more data and end both
        // indicators, so load-more stops.
        if(modulePosition!=0){
            //只有首页的刷新底部列表
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        ((ModuleContract.Presenter) getPresenter()).requestBottomListData(isRefresh);
    }

    @Override
    public void setTextScroll(VerticalScrollLayout verticalScrollLayout) {
        this.verticalScrollLayout = verticalScrollLayout;
    }

    /**
     * 设置背景颜色
     * @param bgColor
     */
    @Override
    public void setBgColor(String bgColor) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. After
        // parsing, the parent is asked to update the background for this page.
        this.bgColor = Color.parseColor(bgColor);
        ((HomeFragment)getParentFragment()).updateBackground(modulePosition);
    }

    @Override
    public void onDestroyView() {
        // Drops the child adapters and the refresh layout's children before the base class tears
        // down the view.
        if(delegateAdapter!=null){
            delegateAdapter.clear();
        }
        if (refreshLayout != null) {
            refreshLayout.removeAllViews();
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_module;
    }
}
