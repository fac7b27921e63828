/*
 * Shows one category's goods as a grid with pull-to-refresh and load-more, rebuilding the grid
 * adapter each time a page arrives. newInstance puts the category id in the arguments. initData
 * hands it to the presenter and issues the first refresh load. Pull-down calls loadData(true) and
 * pull-up calls loadData(false); both go through the presenter, which answers through
 * showEstoreSelectGoods, showLoading or showError. Bus events and search also end in a refresh
 * load, and all of them share the accumulated goodsList.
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
import com.rennofen.mall.contract.estore.EstoreOnGoodsContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.core.base.fragmentManager.IFragmentManager;
import com.rennofen.mall.model.cart.GoodsCategoryModel;
import com.rennofen.mall.model.cart.GoodsListModel;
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
import java.util.Collections;
import java.util.List;

public class EStoreGoodsOnChildFragment extends BaseTopFragment<EstoreOnGoodsContract.View, EstoreOnGoodsContract.Presenter> implements EstoreOnGoodsContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Category shown by this page; it stays 0 when initData finds no arguments, and a value of 0
     * makes refreshData reload on every change event.
     */
    private int categoryId;
    private DelegateAdapter delegateAdapter;
    /**
     * Pages accumulate here: a refresh result replaces the contents and a load-more result is
     * appended.
     */
    List<GoodsListModel> goodsList = new ArrayList<>();

    public static EStoreGoodsOnChildFragment newInstance(int categoryId) {
        Bundle bundle = new Bundle();
        bundle.putInt("categoryId", categoryId);
        EStoreGoodsOnChildFragment fragment = new EStoreGoodsOnChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Besides answering true, this attaches the load-state overlay to refreshLayout so that a
     * retry tap reloads from the first page; refreshLayout must therefore already be bound when
     * this runs.
     */
    @Override
    protected boolean isMultiFragment() {
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View view) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        return true;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        setRefreshListener(this::onRefreshAction);
        setLoadMoreListener(this::onLoadMoreAction);
        initRecyclerView();
    }

    private void onRefreshAction(RefreshLayout refreshLayout) {
        loadData(true);
    }

    private void onLoadMoreAction(RefreshLayout refreshLayout) {
        loadData(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }

    @NonNull
    @Override
    public EstoreOnGoodsContract.Presenter createPresenter() {
        return newPresenter();
    }


    /**
     * Without arguments it returns early, so no presenter category is set and nothing loads. The
     * category is set before the first load because loadData passes only the refresh flag and
     * relies on the presenter holding it.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle == null)
            return;
        categoryId = bundle.getInt("categoryId");
        getPresenter().setGoodsCategoryId(categoryId);
        loadData(true);
    }

    @NonNull
    public EstoreOnGoodsContract.Presenter newPresenter() {
        return new EstoreOnGoodsContract.Presenter();
    }

    /**
     * Uses the virtual layout manager with a DelegateAdapter whose sub-adapters are swapped in
     * later by showEstoreSelectGoods. With the item animator off, notifyItemChanged redraws in
     * place without a change animation. The private pool keeps at most 4 recycled views of view
     * type 0.
     */
    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(null);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 4);

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    public void showGoodsCategories(boolean isRefresh, List<GoodsCategoryModel> entityList) {

    }

    @Override
    public void showEstoreSelectGoods(boolean isRefresh, List<GoodsListModel> entityList) {
        // A refresh empties both the list and the adapter before appending, so the new first page
        // is not added to stale items.
        if (isRefresh) {
            goodsList.clear();
            delegateAdapter.clear();
            refreshLayout.finishRefresh();
        } else {
            // Load-more marks "no more data" when the page has fewer than 20 items, and a null or
            // empty page counts as 0. For example, 12 items gives true and 20 gives false.
            refreshLayout.finishLoadMore(0,true, (CollectionUtils.isEmpty(entityList) ? 0 : entityList.size()) < 20);
        }
        goodsList.addAll(entityList);
        // An empty accumulated list switches to load state 2; otherwise state 4 is shown and the
        // grid is rebuilt.
        if (goodsList.size() == 0){
            showLoadWithConvertor(2);
        }else {
            showLoadWithConvertor(4);
            // Asks the shared fragment-manager registry for this category's selected goods ids,
            // keyed by the category as a string. It then replaces every sub-adapter with one grid
            // adapter built from that selection and the whole goodsList.
            List goodsIdList = IFragmentManager.getInstance().invokeFunction("type_estore_on_selected", String.valueOf(categoryId), List.class);
            delegateAdapter.setAdapters(Collections.singletonList(getPresenter().initGridAdapter(goodsIdList, goodsList)));
            delegateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The position is forwarded unchanged, so it must be a position in the DelegateAdapter's
     * combined item range.
     */
    @Override
    public void notifyItemChanged(int position) {
        delegateAdapter.notifyItemChanged(position);
    }

    /**
     * Only a refresh shows load state 1; a load-more keeps the current list on screen.
     */
    @Override
    public void showLoading(boolean isRefresh) {
        if (isRefresh) {
            showLoadWithConvertor(1);
        }
    }

    /**
     * A failed refresh stops the header and shows load state 3, while a failed load-more only
     * stops the footer and keeps what is loaded.
     */
    @Override
    public void showError(boolean isRefresh, int page, String msg) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else
            refreshLayout.finishLoadMore();
    }

    @Override
    public void showContent(boolean isRefresh, List<GoodsCategoryModel> entityList) {
        showGoodsCategories(isRefresh, entityList);
    }

    @Override
    public void loadData(boolean isRefresh) {
        getPresenter().getMyEstoreSelectGoodsList(isRefresh);
    }

    /**
     * The event carries comma-separated category ids: "3,7,12" reloads the page for category 7 but
     * not the one for 5. A page whose categoryId is 0 reloads for any event. The parameter shadows
     * the field, hence this.categoryId.
     */
    @Subscribe(tags = {@Tag("TAG_ESTORE_CHANGE_REFRESH")}, thread = EventThread.MAIN_THREAD)
    public void refreshData(String categoryId) {
        if (Arrays.asList(categoryId.split(",")).contains(String.valueOf(this.categoryId)) || this.categoryId == 0) {
            loadData(true);
        }
    }

    @Subscribe(tags = {@Tag("TAG_ESTORE_GOODS_ON_SELECT")}, thread = EventThread.MAIN_THREAD)
    public void selectRefreshData(String tab) {
        // Reloads only when the tab string exactly equals this category id, so "07" does not match
        // 7.
        if (TextUtils.equals(tab, String.valueOf(categoryId))) {
            loadData(true);
        }
    }

    /**
     * The search text is stored in the presenter first, so the refresh load that follows uses it.
     */
    public void search(String searchText) {
        getPresenter().setGoodsSearchText(searchText);
        loadData(true);
    }

}
