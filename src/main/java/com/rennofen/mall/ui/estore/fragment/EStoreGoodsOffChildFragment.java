/*
 * Shows one category's goods for the off-sale screen in a pull-to-refresh list. The category id
 * comes from the arguments and is given to the presenter before the first load. The presenter
 * turns each result into a grid adapter, and it also receives the ids already selected in the
 * parent page, so checks survive a reload. RxBus events reload the list whenever its category is
 * affected.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.EstoreOffGoodsContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.core.base.fragmentManager.IFragmentManager;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.blankj.utilcode.util.CollectionUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EStoreGoodsOffChildFragment extends BaseTopFragment implements EstoreOffGoodsContract.View  {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private DelegateAdapter delegateAdapter;
    /**
     * Category this page shows; it is also the key used to fetch this page's stored selection from
     * the parent.
     */
    private int categoryId;


    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void showContent(boolean isPull, List<GoodsListModel> data) {
        showGoodsList(isPull, data);
    }

    public static EStoreGoodsOffChildFragment newInstance(int categoryId) {
        final EStoreGoodsOffChildFragment fragment = new EStoreGoodsOffChildFragment();
        final Bundle args = new Bundle();
        args.putInt("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isMultiFragment() {
        // Its reload action repeats the first load as a pull refresh.
        setLoadService(new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor(), new LoadingViewCallback(), new EmptyViewCallback(5,true), new ErrorViewCallback());
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        // Only pull-to-refresh is enabled, with no load-more paging.
        setEnableLoadMore(false);
        setRefreshListener(refreshLayout -> onPullRefresh(refreshLayout));
        setupRecyclerView();
    }

    private void onPullRefresh(RefreshLayout refreshLayout) {
        loadData(true);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments, the page never loads.
        if (arguments==null)return;
        categoryId = arguments.getInt("categoryId");
        ((EstoreOffGoodsContract.Presenter)getPresenter()).setGoodsCategoryId(categoryId);
        loadData(true);
    }

    @NonNull
    public EstoreOffGoodsContract.Presenter buildPresenter() {
        return new EstoreOffGoodsContract.Presenter();
    }


    private void setupRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        // With no item animator, notifyItemChanged redraws a toggled item without a change
        // animation.
        recyclerView.setItemAnimator(null);
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // A private pool that keeps at most four recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 4);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }


    @Override
    public void showLoading(boolean isPull) {
        if (isPull){
            showLoadWithConvertor(1);
        }
    }


    public void showGoodsList(boolean isRefresh, List<GoodsListModel> recommendGoods) {
        refreshLayout.finishRefresh();
        // An empty or null result switches to the empty state and leaves the previous adapters in
        // place behind it.
        if (CollectionUtils.isEmpty(recommendGoods)){
            showLoadWithConvertor(2);
        }else {
            showLoadWithConvertor(4);
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            // The parent's function returns null for a category with no selections, so the
            // presenter may receive null here.
            List<Integer> selectedGoodsIds = IFragmentManager.getInstance().invokeFunction("type_estore_off_selected", String.valueOf(categoryId), List.class);
            DelegateAdapter.Adapter gridAdapter = ((EstoreOffGoodsContract.Presenter)getPresenter()).initGridAdapter(recommendGoods,selectedGoodsIds);
            adapters.add(gridAdapter);
            delegateAdapter.setAdapters(adapters);
            delegateAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showError(boolean isPull, int code, String errorMsg) {
        // The refresh indicator is stopped on errors too, not only on success.
        refreshLayout.finishRefresh();
        showLoadWithConvertor(3);
    }


    /**
     * 刷新列表数据
     * @param isPull 是否下拉刷新
     */
    @Override
    public void loadData(boolean isPull){
        ((EstoreOffGoodsContract.Presenter)getPresenter()).getMyEstoreSaleGoods(isPull);
    }

    @Override
    public void notifyItemChanged(int position) {
        // Lets the presenter redraw a single toggled item without rebuilding the adapter.
        delegateAdapter.notifyItemChanged(position) ;
    }

    @Subscribe(tags = {@Tag("TAG_ESTORE_CHANGE_REFRESH")},thread = EventThread.MAIN_THREAD)
    public void refreshData(String ids) {
        // ids is a comma-separated list of category ids. Example: "3,7" reloads the pages for
        // categories 3 and 7, and a page whose id is 0 reloads on every such event.
        String[] idArr = ids.split(",");
        List<String> idList = Arrays.asList(idArr);
        if (idList.contains(String.valueOf(categoryId))||(categoryId==0)){
            loadData(true);
        }
    }

    @Subscribe(tags = {@Tag("TAG_ESTORE_GOODS_OFF_SELECT")},thread = EventThread.MAIN_THREAD)
    public void selectRefreshData(String id) {
        // Reloads only on an exact match between the posted id and this page's category id.
        if (TextUtils.equals(id, String.valueOf(categoryId))){
            loadData(true);
        }
    }
}
