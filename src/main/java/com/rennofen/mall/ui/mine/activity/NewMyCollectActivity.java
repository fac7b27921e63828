/*
 * Lists collected goods in a RecyclerView with refresh and load more. The presenter owns the item
 * list: the adapter is built from its getBeanList(), loadData asks it for items through
 * getCollectGoods, and results come back through showContent or showError. showContent passes no
 * items to the adapter; it redraws, then reads the size from getBeanList() to choose the
 * load-service view and the load-more switch. deleteCollect hands a single item to the presenter's
 * delCollect.
 */
package com.rennofen.mall.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.NewMyCollectContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.mine.CollectGoodsModel;
import com.rennofen.mall.ui.mine.adapter.NewMyCollectGoodsAdapter;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 新版本  我的收藏
 */
public class NewMyCollectActivity extends BaseTopActivity implements NewMyCollectContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initRecyclerView. showContent uses it without a null check, so initView has to
     * run before any result arrives.
     */
    private NewMyCollectGoodsAdapter adapter;

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_mycollect;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        setRefreshLayout(refreshLayout);
        // Refresh and load more both go through loadData and differ only in isRefresh.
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
        initRecyclerView();
        // The reload callback on the empty or error view shows loading again and reloads with
        // isRefresh true.
        setLoadService(refreshLayout,
                new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        showLoading(false);
                        loadData(true);
                    }
                }, App.getInstance().getLoadConvertor(),
                new LoadingViewCallback(),
                new EmptyViewCallback(R.mipmap.collect_icon, R.string.empty_collect),
                new ErrorViewCallback());
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
        // The adapter receives the presenter and the list from getBeanList(); this screen never
        // hands it another list later.
        adapter = new NewMyCollectGoodsAdapter((NewMyCollectContract.Presenter) getPresenter(),
                ((NewMyCollectContract.Presenter) getPresenter()).getBeanList()); // 收藏的商品
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //相当于页面第一次加载
        showLoading(true);
        // showLoading puts the loading view up first, and then the first request starts.
        loadData(true);
    }

    /**
     * 新建Presenter
     */
    @NonNull
    public NewMyCollectContract.Presenter newPresenter() {
        return new NewMyCollectContract.Presenter();
    }

    @Override
    public void showLoading(boolean isRefresh) {
        // Passes 1 to the load service whatever isRefresh is.
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean isRefresh, Object data) {
            // The data argument is ignored. After the redraw, a nonzero size from the presenter's
            // list passes 4 to the load service, and a size of zero passes 2.
            adapter.notifyDataSetChanged();
            if (((NewMyCollectContract.Presenter) getPresenter()).getBeanList().size() > 0) {
                showLoadWithConvertor(4);
            } else {
                showLoadWithConvertor(2);
            }
            if (isRefresh) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
            //是否可以加载更多
            if (((NewMyCollectContract.Presenter) getPresenter()).getBeanList().size() % 20 != 0) {
                // Reached when the total size is not a multiple of 20. For example, 45 items turn
                // load more off, while 40 items or 0 items (0 % 20 == 0) take the else branch and
                // keep it on.
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
    }

    @Override
    public void showError(boolean isRefresh, int errorCode, String message) {
        // A failed refresh passes 3 to the load service; a failed load more keeps the items
        // already shown and only shows a toast.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            showToast(message);
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        ((NewMyCollectContract.Presenter) getPresenter()).getCollectGoods(isRefresh);
    }

    /**
     * Left empty, so a request to update one position has no effect on this screen.
     */
    @Override
    public void updateAdapter(int position) {
    }

    /**
     * Forwards the given item to the presenter's delCollect without changing the adapter or the
     * list here.
     */
    public void deleteCollect(CollectGoodsModel.ListBean model) {
         ((NewMyCollectContract.Presenter) getPresenter()).delCollect(model);
    }

}
