/*
 * Shows a list of goods for a search keyword: creation reads a title, keyword and optional module
 * item id from the launch extras, closes the screen if the keyword is empty, and then requests the
 * first load. Pull-to-refresh, load-more and the load service's reload action all go through
 * loadData. loadData forwards a refresh flag and the keyword to the presenter. The presenter
 * answers through showLoading, showContent and showError, and it supplies the one list or grid
 * adapter that sits inside a DelegateAdapter over a VirtualLayoutManager. Tapping an item opens
 * the goods detail screen, and share opens a share dialog and logs an analytics event.
 */
package com.rennofen.mall.ui.cart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.GoodsListContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.GoodsCategoryModel;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.ShopListModel;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.share.fragment.ShareGeneralFragment;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cydavo.umeng.UAppUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 商品列表
 */
@Route(path = "/goods/CommodityListActivity", extras = 200)
public class CommodityListActivity extends BaseTopActivity<GoodsListContract.View, GoodsListContract.Presenter> implements GoodsListContract.View{

    /**
     * Filled by CommodityListActivity_ViewBinding, which looks up each id and throws if the view
     * is absent.
     */
    @BindView(R.id.titlebar) CommonTitleBar titlebar;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    /** view */
    private VirtualLayoutManager layoutManager ;
    private DelegateAdapter delegateAdapter;
    /**
     * Holds the single adapter given to delegateAdapter; it stays null until the first
     * refreshAdapters call, which uses that null to tell the first display from later updates.
     */
    private List<DelegateAdapter.Adapter> adapters;

    /**
     * Required: initData closes the screen when it is empty, so loadData never runs without a
     * keyword.
     */
    private String searchKeyWords;//搜索Hit关键字
    private String title;
    private String moduleItemId;
    //列表和网格模式切换
    private boolean isListMode = true;

    @Override public int getLayoutId() {return R.layout.activity_commoditylist;}

    @NonNull @Override public GoodsListContract.Presenter createPresenter() {return providePresenter();}

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        setRefreshLayout(refreshLayout);
        // The pull-down handler passes true so the presenter treats it as a refresh, while the
        // pull-up handler passes false to load more.
        setRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh( @NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });

        // The load service wraps refreshLayout so that showLoadWithConvertor can swap state views
        // over it, and its reload action restarts with a refresh.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        // This order matters because initDelegateAdapter builds the DelegateAdapter from the
        // layoutManager that initRecyclerView creates.
        initRecyclerView();
        initDelegateAdapter();
    }

    @NonNull public GoodsListContract.Presenter providePresenter() {return new GoodsListContract.Presenter();}

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing intent or missing extras closes the screen before anything is loaded.
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        title = bundle.getString("title");
        searchKeyWords = bundle.getString("searchKeyWords");
        moduleItemId = bundle.getString("moduleItemId");
        if (StringUtils.isEmpty(searchKeyWords)) {finish();return;}
        // The title is optional; when it is empty, the title bar keeps the text from the layout.
        if (!StringUtils.isEmpty(title))titlebar.getCenterTextView().setText(title);
        // The right title-bar button is only kept when a module item id exists; action 4 asks the
        // presenter for that item's info and action 1 closes the screen.
        if (!StringUtils.isEmpty(moduleItemId)){
            setTitleBarClick(new CommonTitleBar.OnTitleBarListener() {
                @Override public void onClicked(View v, int action, String extra) {
                    if (action == 4){
                        getPresenter().getModuleItemInfo(moduleItemId);
                    } else if (action == 1) {
                        finish();
                    }}});
        }else{
            titlebar.getRightImageButton().setVisibility(View.GONE);
        }
        // The first load is a refresh, so showLoading switches the load state before data arrives.
        loadData(true);
    }
    //数据
    @Override
    public void loadData(boolean isRresh) {getPresenter().getCommodityListAddJson(isRresh,searchKeyWords);}

    @Override
    public void onItemClick(int pos, GoodsListModel bean, boolean showComment) {//列表/网格跳转商品详情
        // Passes the goods id and whether the detail screen should open with comments shown.
        Bundle bundle = new Bundle();
        bundle.putInt("goodsId", bean.getGoodsId());
        bundle.putBoolean("showComment",showComment);
        ActivityUtils.startActivity(bundle,this, GoodsDetailsActivity.class);
    }
    @Override
    public void share(HomeItemsBean itemsBean) {
        // The share link is built from the item id and subtitle, and the share title falls back to
        // the app name when the subtitle is empty. The analytics event records the same id and
        // subtitle.
        String imgUrl = itemsBean.getSrc();
        ShareGeneralFragment.newInstanceLoadingImage(this, H5Urls.getGoodsListUrl(itemsBean.getId(), itemsBean.getSubTitle()), StringUtils.isEmpty(itemsBean.getSubTitle()) ? getResources().getString(R.string.app_name) : itemsBean.getSubTitle(), itemsBean.getShareDesc(),  imgUrl, null)
                .show(this.getSupportFragmentManager());
        //友盟统计
        Map<String,Object> map = new HashMap<>();
        map.put("shareListId",String.valueOf(itemsBean.getId()));
        map.put("title",itemsBean.getSubTitle());
        UAppUtil.logEvent(this, "025",map);
    };

    @Override
    public void showContent(boolean isRefresh, List<GoodsListModel> data) {
        showGoodsList(isRefresh, data);
    }

    /**
     * Updates the adapter first, then ends load-more using the presenter's no-more-data flag.
     * After that it switches the load state by whether this batch is empty.
     */
    public void showGoodsList(boolean isRefresh, List<GoodsListModel> data) {
        refreshAdapters();
        // Clears any earlier no-more-data mark so that finishLoadMore can set it afresh from the
        // presenter, letting a refresh after the end allow loading more again.
        refreshLayout.resetNoMoreData();
        if (isRefresh){
            refreshLayout.finishLoadMore(0, true, getPresenter().isGoodsNoMoreData());
        }else {refreshLayout.finishLoadMore(0,true,getPresenter().isGoodsNoMoreData());}
        if (CollectionUtils.isEmpty(data)) showLoadWithConvertor(2);
        else showLoadWithConvertor(4);
    }

    @Override
    public void showError(boolean isRefresh, int errorCode, String msg) {
        // Both refresh and load-more are ended because the error may come from either. Only a
        // failed refresh replaces the content with the error state, so a failed load-more keeps
        // the items already shown.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (isRefresh) showLoadWithConvertor(3);
    }

    @Override
    public void showLoading(boolean isRefresh) {
        // Load-more leaves the current content visible and changes no state view.
        if (isRefresh) showLoadWithConvertor(1);
    }

    /**
     * This screen shows goods only, so the interface's store, price-sort, filter and category
     * callbacks are no-ops.
     */
    @Override
    public void showStoreData(boolean isRefresh, List<ShopListModel> data) {}

        /*******************************  RecyclerView*************************************/
    private void initRecyclerView() {
        // The VirtualLayoutManager must be on the RecyclerView before the DelegateAdapter built
        // with it is attached.
        layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps at most 10 recycled views of view type 0 in the shared pool.
        viewPool.setMaxRecycledViews(0, 10);

        recyclerView.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
    }

    private void initDelegateAdapter() {
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    private void bindAdapters() {
        BaseDelegateAdapter baseAdapter = isListMode ? getPresenter().initListAdapter() : getPresenter().initGridAdapter();
        adapters = new ArrayList<>();
        adapters.add(baseAdapter);
        delegateAdapter.setAdapters(adapters);
    }

    private void refreshAdapters() {
        // An adapter is fetched on every call but only installed the first time. Later calls
        // notify both the installed adapter and the delegate, so the presenter's adapter must
        // already hold the new data.
        BaseDelegateAdapter baseAdapter = isListMode ? getPresenter().initListAdapter() : getPresenter().initGridAdapter();
        if (adapters == null) {
            adapters = new ArrayList<>();
            adapters.add(baseAdapter);
            delegateAdapter.setAdapters(adapters);
        } else {
            adapters.get(0).notifyDataSetChanged();
            delegateAdapter.notifyDataSetChanged();
        }
    }

    @Override public void changePriceView(boolean isAsc) {}
    @Override public boolean setFilterListView(int pos) { return false; }
    @Override public boolean setFilterListView2(int type, int pos, int vType) {return false;}
    @Override public void showCategoryList(List<GoodsCategoryModel> mItems) {}
    /**
     * No top margin is applied to the list on this screen.
     */
    @Override public int listMarginTop() {return 0;}
}
