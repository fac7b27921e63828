/*
 * Shows an anchor's live items in a three-column grid with pull-to-refresh and load-more. initData
 * and reloadForAnchor start loads through the presenter. The results come back through showContent
 * and showError, which end the animations and pick a load-service state depending on whether the
 * presenter's list is empty. The LiveOpusAdapter receives the presenter's list once, in initView,
 * and later results only notify it. Tapping an item opens that item's live room through LiveUtils.
 */
package com.rennofen.mall.ui.live.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.live.LiveOpusContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.live.LiveListModel;
import com.rennofen.mall.ui.live.adapter.LiveOpusAdapter;
import com.rennofen.mall.ui.live.utils.LiveUtils;
import com.rennofen.mall.weight.decoration.GridSpacingItemDecoration;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class PlayerOpusFragment extends BaseTopFragment<LiveOpusContract.View, LiveOpusContract.Presenter> implements LiveOpusContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private LiveOpusAdapter adapter;

    @Override
    public LiveOpusContract.Presenter createPresenter() {
        return newPresenter();
    }

    public static PlayerOpusFragment newInstance(String anchorCode) {
        PlayerOpusFragment fragment = new PlayerOpusFragment();
        Bundle bundle = new Bundle();
        // Only the anchor code is stored. initData passes the whole bundle to the presenter's
        // getPageParams.
        bundle.putString("anchorCode", anchorCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }

    @Override
    protected boolean isMultiFragment() {
        // Besides returning true, this registers the load service on refreshLayout. Its reload
        // callback runs a full refresh load.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                PlayerOpusFragment.this.loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        return true;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                PlayerOpusFragment.this.loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                PlayerOpusFragment.this.loadData(false);
            }
        });

        // The adapter receives the presenter's list only here. showContent never gives it a new
        // list; it only calls notifyDataSetChanged.
        adapter = new LiveOpusAdapter(getPresenter().getLiveList());
        adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<LiveListModel>() {
            @Override
            public void onItemClick(View view, int viewType, LiveListModel data, int position) {
                LiveUtils.openLiveRoom(data);
            }
        });
        // The grid and its spacing decoration use the same span count, 3. The padding adds another
        // 4 dp around the whole list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(4.0F), true));
        recyclerView.setAdapter(adapter);
        recyclerView.setPadding(SizeUtils.dp2px(4.0F), SizeUtils.dp2px(4.0F), SizeUtils.dp2px(4.0F), SizeUtils.dp2px(4.0F));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();

        if (bundle == null) {
            return;
        }
        getPresenter().getPageParams(bundle);
        loadData(true);
    }

    public LiveOpusContract.Presenter newPresenter() {
        return new LiveOpusContract.Presenter();
    }

    @Override
    public void loadData(boolean isPullToRefresh) {
        // A load-more leaves the grid as it is, because showLoading acts only on a refresh.
        showLoading(isPullToRefresh);
        getPresenter().requestLiveList(isPullToRefresh);
    }

    @Override
    public void showLoading(boolean isRefresh) {
        if (isRefresh)
            showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean isPullToRefresh, Object data) {
        refreshLayout.resetNoMoreData();
        if (isPullToRefresh) {
            // Both branches make the same call: no delay, success, and the presenter's
            // no-more-data flag. A refresh is also ended through finishLoadMore, and the flag
            // decides whether load-more stays available.
            refreshLayout.finishLoadMore(0, true, Boolean.valueOf(getPresenter().isListNoMoreData()));
        } else {
            refreshLayout.finishLoadMore(0, true, getPresenter().isListNoMoreData());
        }

        // Unlike the goods list, nothing is rebuilt here. The existing adapter is told its data
        // changed.
        if (CollectionUtils.isNotEmpty(getPresenter().getLiveList())) {
            adapter.notifyDataSetChanged();
            recyclerView.requestLayout();
            showLoadWithConvertor(4);

        } else {
            //没有数据
            showLoadWithConvertor(2);
        }
    }

    @Override
    public void showError(boolean isPullToRefresh , int code, String errorMsg) {
        // The failure state appears only when a refresh fails and the presenter's list is empty.
        // Otherwise the current items stay visible.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (isPullToRefresh) {
            if (CollectionUtils.isEmpty(getPresenter().getLiveList()))
                showLoadWithConvertor(3);
        }
    }

    public void reloadForAnchor(String anchorCode) {
        // Sets the new anchor on the presenter and forces a refresh load, which also covers the
        // case where initData had no arguments.
        getPresenter().setAnchorCode(anchorCode);
        loadData(true);
    }
}
