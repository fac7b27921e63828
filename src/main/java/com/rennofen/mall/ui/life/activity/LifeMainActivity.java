/*
 * Shows the life-services main page: a pull-to-refresh, vlayout-based list of home modules plus a
 * sliding three-level region menu that filters the list. initView wires the refresh, load-more and
 * reload callbacks to loadData, builds the RecyclerView, and inflates the city menu at once so its
 * listener exists before any address data arrives. initData then passes the page id to the
 * presenter, requests the province list and the current city, and loads the first page. The
 * presenter answers through the LifeMainContract.View callbacks (showContent, showAddressInfo,
 * showError, notifyAdapter, loadMoreNoData). The activity decides what to render by reading
 * presenter state such as the module list.
 */
package com.rennofen.mall.ui.life.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.life.LifeMainContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.coupon.AddressInfoEntity;
import com.rennofen.mall.model.main.HomeModulesBean;
import com.rennofen.mall.ui.coupon.SlidingLayer;
import com.rennofen.mall.ui.coupon.ThreeLevelLinkLayout;
import com.rennofen.mall.ui.main.activity.SearchActivity;
import com.rennofen.mall.util.RouteNavigator;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * Registered under the /life/main route so it can be opened by path; initData reads a pageId extra
 * from the launching intent.
 */
@Route(path = "/life/main")
public class LifeMainActivity extends BaseTopActivity implements ViewStub.OnInflateListener, LifeMainContract.View {


    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.title_bar)
    MyCommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.store_shadow_view)
    View mShadowView;
    /**
     * Holds the city menu layout. After inflate, setVisibility calls on this stub are forwarded by
     * ViewStub to the inflated menu, which onClick and bindCityView rely on.
     */
    @BindView(R.id.store_city_view)
    ViewStub mViewStubCity;
    @BindView(R.id.store_sliding_menu)
    SlidingLayer mSlidingLayer;

    /**
     * Set in bindCityView and null until the stub inflates; showAddressInfo checks it before
     * pushing data.
     */
    private ThreeLevelLinkLayout threeLevelLinkLayout;
    /**
     * Province picked at level 1. A level-2 click attaches the chosen city to this object, so it
     * assumes a level-1 click came first.
     */
    private AddressInfoEntity addressInfo;
    private DelegateAdapter delegateAdapter;
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Delegates to newPresenter, so the rest of the class can cast getPresenter() to
        // LifeMainContract.Presenter.
        return newPresenter();
    }

    @Override
    public void showContent(boolean isRefresh, List<HomeModulesBean> o) {
        showHomeModules(isRefresh, (List<HomeModulesBean>) o);

    }

    @NonNull
    public LifeMainContract.Presenter newPresenter() {
        return new LifeMainContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_life_main;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        // Action 1 closes the screen and action 4 opens the card-and-ticket route; other actions
        // are ignored.
        titleBar.setListener1((view, action, extra) -> {
            if (action == 1) {
                finish();
            } else if (action == 4) {
                RouteNavigator.navigate("/life/card_ticket");
            }
        });
        setRefreshLayout(refreshLayout);
        // Pull-down refresh and the load-state reload both restart from the first page (isRefresh
        // true), while pull-up load-more asks for the next page.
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
        setupRecyclerView();
        setupSlidingLayer();
        // The listener must be registered before inflate, otherwise onInflate never runs and the
        // region menu is never bound.
        mViewStubCity.setOnInflateListener(this);
        // Inflating now, rather than on the first tap, gives showAddressInfo a target when the
        // province list requested in initData arrives. The menu top margin passed next is the
        // title bar height plus the status bar height, e.g. 48 + 24 = 72 px.
        mViewStubCity.inflate();
        ((LifeMainContract.Presenter) getPresenter())
                .setMenuMarginTop(titleBar.getTitleBarHeight() + StatusBarUtils.getStatusBarHeight(this));
    }

    /**
     * 城市选择侧滑菜单
     */
    private void setupSlidingLayer() {
        // Null-guarded. The values -3, zero shadow size and no shadow drawable are passed as
        // given, and InteractListener ties the dimming overlay to the layer's open and close
        // events.
        if (null != mSlidingLayer) {
            mSlidingLayer.setStickTo(-3);
            mSlidingLayer.setShadowSize(0);
            mSlidingLayer.setShadowDrawable(null);
            mSlidingLayer.setOnInteractListener(new InteractListener());
        }
    }

    /**
     * One VirtualLayoutManager feeds a DelegateAdapter whose sub-adapters are later supplied by
     * the presenter, with a dedicated view pool the presenter can reach through getViewPool.
     */
    private void setupRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        layoutManager.setRecycleOffset(100);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Up to 40 recycled views of type 0 are kept in the pool, so scrolling through many
        // modules of that type reuses holders instead of inflating new ones.
        viewPool.setMaxRecycledViews(0, 40);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The title bar turns white once the first module is off screen or scrolled past a
                // third of its height. For a 300 px first view, top -120 gives 120 > 100, so the
                // bar is white, while top -90 keeps it transparent.
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstPosition > 0) {
                    titleBar.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
                } else {
                    View firstView = layoutManager.findViewByPosition(firstPosition);
                    // findViewByPosition can return null, for example while layout is in progress;
                    // the color is then left unchanged.
                    if (firstView != null) {
                        int height = firstView.getHeight();
                        int scrolled = Math.abs(firstView.getTop());
                        if (scrolled > height / 3) {
                            titleBar.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
                        } else {
                            titleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                        }

                    }
                }

            }
        });
    }

    /**
     * Shows the dimming overlay as the layer starts opening and hides it as closing starts; the
     * other callbacks do nothing.
     */
    private class InteractListener implements SlidingLayer.OnInteractListener {

        @Override
        public void onClose() {
            mShadowView.setVisibility(View.GONE);
        }

        @Override
        public void onClosed() {
        }

        @Override
        public void onOpen() {
            mShadowView.setVisibility(View.VISIBLE);

        }

        @Override
        public void onOpened() {
        }

        @Override
        public void onPreviewShowed() {
        }

        @Override
        public void onShowPreview() {

        }
    }
    /**
     * Order matters: pageId reaches the presenter before the first load, then the province list
     * (level 1) is requested, the located city is shown and resolved by name, and only then is
     * page one loaded.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((LifeMainContract.Presenter) getPresenter()).setPageId(getIntent().getStringExtra("pageId"));
        ((LifeMainContract.Presenter) getPresenter()).getStoreAddressInfo(1);
        showLocation(((LifeMainContract.Presenter) getPresenter()).getLocationInfo().getCity());
        ((LifeMainContract.Presenter) getPresenter())
                .getAddressInfoByName(((LifeMainContract.Presenter) getPresenter()).getLocationInfo().getCity());
        loadData(true);

    }

    @Override
    public void loadData(boolean isRefresh) {
        ((LifeMainContract.Presenter) getPresenter()).getLifeMain(isRefresh);
    }
    /**
     * Exposes the pool set up in setupRecyclerView so the presenter's sub-adapters can share view
     * holders.
     */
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
        // Ignores calls that arrive before setupRecyclerView has created the adapter.
        if (delegateAdapter == null) return;
        delegateAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_city, R.id.store_shadow_view, R.id.tv_search})
    public void onClick(View v) {
        // tv_city opens the layer with animation when it is closed and shows the inflated menu,
        // otherwise it toggles the layer. Tapping the shadow toggles it closed, and tv_search
        // opens SearchActivity.
        switch (v.getId()) {

            case R.id.tv_city:
                if (mSlidingLayer.isClosed()) {
                    mSlidingLayer.openLayer(true);
                    mViewStubCity.setVisibility(View.VISIBLE);
                } else {
                    mSlidingLayer.toggle();
                }

                break;
            case R.id.store_shadow_view:
                mSlidingLayer.toggle();
                break;
            case R.id.tv_search:
                ActivityUtils.startActivity(getContextActivity(), SearchActivity.class);
                break;
        }

    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        // Only the city stub is handled; any other stub reporting to this listener is ignored.
        if (stub.getId() == R.id.store_city_view) {
            bindCityView(inflated);
        }
    }

    /**
     * 绑定城市选择菜单
     */
    private void bindCityView(View inflated) {
        // Hides the menu right after inflation; onClick makes it visible again when the layer is
        // opened.
        mViewStubCity.setVisibility(View.GONE);
        threeLevelLinkLayout = inflated.findViewById(R.id.threeLevelLinkLayout);
        threeLevelLinkLayout.setOnThreeLevelLinkListener(new ThreeLevelLinkLayout.OnThreeLevelLinkListener<AddressInfoEntity>() {
            @Override
            public void onItemClick(int level, View v, AddressInfoEntity item) {

                // Level 1 picks a province and level 2 a city; level-3 clicks have no effect here.
                switch (level) {
                    case 1:
                        addressInfo = item;
                        threeLevelLinkLayout.setCheckId(level, addressInfo.getProvinceId());
                        // Id 0 is the entry that showAddressInfo puts at the front of the list. It
                        // clears all three filters, closes the layer, shows that entry's name and
                        // reloads page one.
                        if (item.getProvinceId() == 0) {
                            ((LifeMainContract.Presenter) getPresenter()).setProvinceId(null);
                            ((LifeMainContract.Presenter) getPresenter()).setCityId(null);
                            ((LifeMainContract.Presenter) getPresenter()).setAreaId(null);
                            mSlidingLayer.toggle();
                            tvCity.setText(addressInfo.getProvinceName());
                            ((LifeMainContract.Presenter) getPresenter()).getDataList(true);
                            break;
                        }
                        ((LifeMainContract.Presenter) getPresenter()).getStoreAddressInfo(2, addressInfo.getProvinceId());
                        break;
                    case 2:
                        mSlidingLayer.toggle();
                        // Clears any earlier area choice before storing the city, so an old area
                        // id is never combined with the new city.
                        addressInfo.setAreaInfo(new AddressInfoEntity());
                        addressInfo.setCityInfo(item);
                        threeLevelLinkLayout.setCheckId(level, addressInfo.getCityId());
                        // City id 0 keeps only the province filter and clears city and area.
                        if (item.getCityId() == 0) {
                            ((LifeMainContract.Presenter) getPresenter()).setProvinceId(addressInfo.getProvinceId());
                            ((LifeMainContract.Presenter) getPresenter()).setCityId(null);
                            ((LifeMainContract.Presenter) getPresenter()).setAreaId(null);

                            mSlidingLayer.toggle();
                            tvCity.setText(addressInfo.getCityName());
                            ((LifeMainContract.Presenter) getPresenter()).getDataList(true);
                            break;
                        }
                        // For a real city the filters become province plus city. Area is sent as
                        // null when the clicked item's area id is 0. Page one then reloads.
                        tvCity.setText(addressInfo.getCityName());
                        ((LifeMainContract.Presenter) getPresenter()).setProvinceId(addressInfo.getProvinceId());
                        ((LifeMainContract.Presenter) getPresenter()).setCityId(addressInfo.getCityId());
                        ((LifeMainContract.Presenter) getPresenter()).setAreaId(item.getAreaId()==0 ? null : addressInfo.getAreaId());
                        ((LifeMainContract.Presenter) getPresenter()).getDataList(true);
                        break;
                }
            }

            @Override
            public void bindDataForView(int level, TextView textView, AddressInfoEntity item, int checkedId) {
                // Highlights the row whose id for that level equals checkedId, which onItemClick
                // sets through setCheckId. For example, checkedId 5 at level 1 colors only the
                // province with id 5.
                switch (level) {
                    case 1:
                        textView.setText(item.getProvinceName());
                        textView.setTextColor(checkedId == item.getProvinceId() ? ActivityCompat.getColor(getContextActivity(), R.color.color_C8A063) : ActivityCompat.getColor(getContextActivity(), R.color.color_333333));
                        break;
                    case 2:
                        textView.setText(item.getCityName());
                        textView.setTextColor(checkedId == item.getCityId() ? ActivityCompat.getColor(getContextActivity(), R.color.color_C8A063) : ActivityCompat.getColor(getContextActivity(), R.color.color_333333));

                        break;
                    case 3:
                        textView.setText(item.getAreaName());
                        textView.setTextColor(checkedId == item.getAreaId() ? ActivityCompat.getColor(getContextActivity(), R.color.color_C8A063) : ActivityCompat.getColor(getContextActivity(), R.color.color_333333));

                        break;
                }
            }
        });
    }

    @Override
    public void showAddressInfo(int level, List<AddressInfoEntity> list) {
        // Data that arrives before the menu is bound is dropped.
        if (threeLevelLinkLayout != null) {
            switch (level) {
                case 1:
                    // For provinces, an entry with id 0 is inserted at the front; onItemClick
                    // treats id 0 as clearing every region filter. This changes the caller's list,
                    // which must therefore be modifiable.
                    AddressInfoEntity infoEntity = new AddressInfoEntity();
                    infoEntity.setProvinceName("全国");
                    infoEntity.setProvinceId(0);
                    list.add(0, infoEntity);
                    break;
            }
            threeLevelLinkLayout.setDataListChanged(level, list);
        }
    }

    @Override
    public void showLoading(boolean show) {
        // Only turns the loading state on; showHomeModules and showError move it to another state.
        if (show) showLoadWithConvertor(1);
    }

    @Override
    public void showError(boolean isRefresh, int errorCode, String msg) {
        // Both indicators are stopped because the failed request may have been either a refresh or
        // a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The error screen replaces the content only when a refresh fails with nothing loaded. A
        // failed load-more keeps the current list and only shows the toast.
        if (isRefresh && CollectionUtils.isEmpty(((LifeMainContract.Presenter) getPresenter()).getAdapterList())) {
            showLoadWithConvertor(3);
        }
        showToast(msg);
    }

    /**
     * Stops the indicator that matches the request, then renders from the presenter's module list
     * rather than the list argument. A non-empty list rebuilds the sub-adapters from initAdatper
     * and shows content; an empty one switches to load state 2.
     */
    public void showHomeModules(boolean isRefresh, List<HomeModulesBean> list) {
        if (isRefresh) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        if (CollectionUtils.isNotEmpty(((LifeMainContract.Presenter) getPresenter()).getModulesList())) {
            // The old sub-adapters are removed and the view is notified before the new set is
            // installed; requestLayout then lays the list out with the new set.
            delegateAdapter.clear();
            delegateAdapter.notifyDataSetChanged();
            delegateAdapter.setAdapters(((LifeMainContract.Presenter) getPresenter()).initAdatper());
            delegateAdapter.notifyDataSetChanged();
            recyclerView.requestLayout();
            showLoadWithConvertor(4);
        } else {
            showLoadWithConvertor(2);
        }


    }

    @Override
    public void showLocation(String name) {
        tvCity.setText(name);
    }

    @Override
    public void loadMoreNoData(boolean isNodaata) {
        // Clears the no-more-data flag first so a later page can enable loading again. It then
        // ends load-more at once with success and sets the flag from isNodaata.
        refreshLayout.resetNoMoreData();
        refreshLayout.finishLoadMore(0, true, isNodaata);
    }
}
