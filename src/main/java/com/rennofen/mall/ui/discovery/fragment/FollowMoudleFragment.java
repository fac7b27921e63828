/*
 * Older follow page: one list of posts from followed members, with pull to refresh and load more
 * both going to loadData. The presenter answers in showContent or showError; each answer ends the
 * running indicator and showContent rebuilds every section from the list it receives. The follow
 * flags are changed in place by updateAdapter, with no new request.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.discovery.FollowMoudleContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.discovery.DiscoveryModel;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.util.UserSpHelper;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 发现 -- 关注: the posts of the members the user follows, 20 a page.
 */
@Deprecated
public class FollowMoudleFragment extends BaseTopFragment implements FollowMoudleContract.View {
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the sections from initModuleAdapter; replaced whole on each showContent.
     */
    DelegateAdapter adapter;
    DiscoveryModel discoveryModel;
    /**
     * Last list shown; updateAdapter toggles flags on these objects.
     */
    List<GrowgrassPageModel> pageList;

    public static FollowMoudleFragment newInstance(DiscoveryModel discoveryModel, int modulePosition) {
        FollowMoudleFragment fragment = new FollowMoudleFragment();
        Bundle bundle = new Bundle();
        // Only the module is stored; initData reads it back under the same key.
        bundle.putSerializable("dataBean", discoveryModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_module;
    }

    @Override
    public MvpPresenter createPresenter() {
        return new FollowMoudleContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        recyclerView = mRootView.findViewById(R.id.recyclerView);
        refreshLayout = mRootView.findViewById(R.id.refreshLayout);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Without arguments discoveryModel stays null, and loadData then sends 0 as its id.
            discoveryModel = (DiscoveryModel) getArguments().getSerializable("dataBean");
        }
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        ((FollowMoudleContract.Presenter) getPresenter()).getGrowgrassTheme(UserSpHelper.getUser().getId(),
                discoveryModel == null ? 0 : discoveryModel.getId(), pullToRefresh);
    }

    @Override
    public void showContent(boolean pullToRefresh, List<GrowgrassPageModel> list) {
        pageList = list;
        // Ends whichever indicator started the request, so its spinner stops.
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // 每页20条，不足一页时关闭加载更多
        refreshLayout.setEnableLoadMore(list != null && list.size() % 20 == 0);
        // Every section is rebuilt from the list as given, so it must hold all posts to show, not
        // only the new page.
        adapter.setAdapters(((FollowMoudleContract.Presenter) getPresenter()).initModuleAdapter(list));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {
        // Stops the same indicator as showContent would, so a failed load does not leave it
        // running.
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        showToast(msg);
    }

    /**
     * Flips the follow flag on every post by that member.
     */
    @Override
    public void updateAdapter(int followMemberId) {
        if (pageList == null) {
            return;
        }
        for (GrowgrassPageModel page : pageList) {
            if (page.getCommunity().getMemberId() == followMemberId) {
                // 0 becomes 1 and any other value becomes 0; the list is redrawn from the changed
                // objects with no new request.
                page.setIsAttention(page.getIsAttention() == 0 ? 1 : 0);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.RecycledViewPool getViewPool() {
        // The RecyclerView's own pool, as no custom pool is set here.
        return recyclerView.getRecycledViewPool();
    }
}
