/*
 * Shows the followed shops in a pull-to-refresh RecyclerView whose rows come from the presenter's
 * bean list. initData wires up the title bar, the refresh layout, the adapter, a reload handler
 * and the pull listeners, then asks for the first page. Every request goes through loadData to the
 * presenter's getFollowList. The presenter answers through showContent or showError. showList then
 * redraws the adapter, picks the load state and decides whether more pages may be loaded, and
 * cancelFollow hands a row to the presenter's delCollect.
 */
package com.rennofen.mall.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.ShopFollowContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.mine.ShopFollowModel;
import com.rennofen.mall.ui.mine.adapter.ShopFollowAdapter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

@Route(path = "/mine/ShopFollowActivity")
public class ShopFollowActivity extends BaseTopActivity implements ShopFollowContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Built in setupRecyclerView over the list from the presenter's getBeanList; showList redraws
     * it without handing it new rows.
     */
    private ShopFollowAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_followlist;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showContent(boolean refresh, List<ShopFollowModel> object) {
        showList(refresh, (List<ShopFollowModel>) object);
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter takes the presenter's list when it is built, so getPresenter must already
        // return the presenter by the time initData runs.
        adapter = new ShopFollowAdapter(this, ((ShopFollowContract.Presenter) getPresenter()).getBeanList());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Switches the load service to state 1 whatever the pullToRefresh flag says.
        showLoadWithConvertor(1);
    }

    /**
     * Redraws the rows and chooses state 4 for a non-empty list or state 2 for an empty one. It
     * then closes whichever refresh or load-more animation is running and sets load-more from the
     * page size.
     */
    public void showList(boolean isRefresh, List<ShopFollowModel> list) {
        adapter.notifyDataSetChanged();
        if (((ShopFollowContract.Presenter) getPresenter()).getBeanList().size() > 0)
            showLoadWithConvertor(4);
        else
            showLoadWithConvertor(2);
        if (isRefresh)//刷新
            refreshLayout.finishRefresh();
        else
            refreshLayout.finishLoadMore();
        // Pages hold 20 rows. With 40 rows load-more stays on, while 45 rows turn it off because
        // the last page came back short; an empty list gives 0 and also leaves it on.
        if (((ShopFollowContract.Presenter) getPresenter()).getBeanList().size() % 20 != 0)
            refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        else
            refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String message) {
        // A failed refresh shows state 3 over the list area, while a failed load-more keeps the
        // rows and only shows the message as a toast.
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            showToast(message);
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        ((ShopFollowContract.Presenter) getPresenter()).getFollowList(isRefresh);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        setRefreshLayout(refreshLayout);
        setupRecyclerView();
        // The reload callback puts state 1 back up and fetches again from the first page.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoading(false);
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        // Pulling down refreshes from the first page, and pulling up asks for the next one.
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
        // The first fetch runs as a refresh, so its result ends in finishRefresh or in the refresh
        // branch of showError.
        loadData(true);
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public ShopFollowContract.Presenter newPresenter() {
        return new ShopFollowContract.Presenter();
    }

    /**
     * Hands the chosen row to the presenter's delCollect.
     */
    public void cancelFollow(ShopFollowModel bean) {
        ((ShopFollowContract.Presenter) getPresenter()).delCollect(bean);
    }
}
