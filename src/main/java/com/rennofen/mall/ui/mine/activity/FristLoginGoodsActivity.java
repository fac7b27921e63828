/*
 * Shows a paged list of integral goods under a header, with pull-to-refresh and load-more.
 * loadGoods sets the page and fixed filters on searchModel and posts the search. On success it
 * fills goodsList, then refreshUi updates the footer, the load state and the adapters. goodsList
 * is read by position from FristLoginGoodsAdapter and its click listeners. If a load-more fails,
 * its page number is rolled back so the same page is requested again.
 */
package com.rennofen.mall.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.base.DefaultContract;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.GoodsSearchModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 新人礼商品列表
 */
public class FristLoginGoodsActivity extends BaseTopActivity implements DefaultContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;     //代理布局适配器

    private List<DelegateAdapter.Adapter> adapters;        //适配器集合
    /**
     * Reused across requests; its page number is the paging cursor that loadGoods advances and
     * rolls back.
     */
    GoodsSearchModel searchModel = new GoodsSearchModel();
    /**
     * The goods adapter and click listeners read this same instance. initRecyclerView replaces it
     * before any adapter exists; after that it is only cleared and appended to.
     */
    List<GoodsListModel> goodsList = new ArrayList<>();

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public DefaultContract.Presenter newPresenter() {
        return new DefaultContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_theme_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("新人礼");
        // INVISIBLE hides the right button but keeps its space.
        titlebar.getRightImageButton().setVisibility(View.INVISIBLE);
        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadGoods(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadGoods(false);
            }
        });
        // The load service wraps the refresh layout, and its retry action reloads from the first
        // page.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadGoods(true);
            }
        }, App.getInstance().getLoadConvertor());
        initRecyclerView();
    }

    private void initRecyclerView() {
        layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Caps the shared pool at 5 recycled views for view type 0.
        viewPool.setMaxRecycledViews(0, 5);

        recyclerView.setBackgroundResource(R.color.color_F07157);

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        goodsList = new ArrayList<>();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Shows the first load state before the request, so the screen is not blank while page 1
        // loads.
        showLoadWithConvertor(1);
        loadGoods(true);
    }

    public void loadGoods(final boolean pullToRefresh) {
        // A refresh always restarts at page 1; a load-more advances one page past the last page
        // requested.
        if (pullToRefresh) {
            searchModel.setPageNo(1);
        } else {
            searchModel.setPageNo(searchModel.getPageNo() + 1);
        }
        // Fixed query: 20 per page, sort type 2, prices 15 to 30, integral goods only. These are
        // set again on every call, so every page uses the same query.
        searchModel.setPageSize(20);
        searchModel.setSortType(2);
        searchModel.setStartPrice(15);
        searchModel.setEndPrice(30);
        searchModel.setIntegralGoods(1);
        ApiRequests.getHttpManager().request(ApiRequests.getApiService().searchGoods(ApiRequests.toJsonBody(searchModel.getIntegralGoodsSearchMap())), getLifecycleProvider(), new RequestCallback<BaseModel<List<GoodsListModel>>>() {
            @Override
            public void onNext(BaseModel<List<GoodsListModel>> ret) {
                // The old list is cleared only when a response arrives, so a failed refresh keeps
                // the earlier goods on screen.
                if (pullToRefresh) {
                    goodsList.clear();
                }
                // An empty page marks the end of the data. After a refresh it also leaves
                // goodsList empty, which refreshUi shows as the empty state.
                if (CollectionUtils.isEmpty(ret.getData())) { //暂无更多
                    refreshUi(pullToRefresh, true);
                } else {
                    goodsList.addAll(ret.getData());
                    // More data is assumed only while every page so far came back full. On page 2
                    // with 35 goods, 35 < 40, so noMoreData is true. On page 1 with 20 goods, 20
                    // >= 20, so load-more stays open.
                    refreshUi(pullToRefresh, goodsList.size() >= searchModel.getPageNo() * 20 ? false : true);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                ToastUtils.showShort(e.message);
                // Undoes this load-more's increment, so the next attempt asks for the same page; a
                // failed page 3 leaves the cursor at 2.
                if (!pullToRefresh) {
                    searchModel.setPageNo(searchModel.getPageNo() - 1);
                }
                // The error state replaces the list only when nothing is loaded; otherwise the
                // goods stay visible and only the toast appears.
                if (goodsList.size() == 0) {
                    showLoadWithConvertor(3);
                }
                // Both are finished because the callback does not know which gesture started the
                // request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void start(Disposable disposable) {

            }
        });
    }

    public void refreshUi(boolean pullToRefresh, boolean noMoreData) {
        //请求成功
        refreshLayout.resetNoMoreData();
        if (pullToRefresh) {
            // A zero delay finishes at once and sets the footer's no-more-data state from the
            // flag.
            refreshLayout.finishLoadMore(0, true, Boolean.valueOf(noMoreData)); //如果没有更多数据，noMoreData传true，有更多传false
        } else {
            refreshLayout.finishLoadMore(0, true, noMoreData);
        }
        if (goodsList.size() > 0) {
            showLoadWithConvertor(4);
        } else {
            showLoadWithConvertor(2);
        }
        // The header and goods adapters are created once, in that order, on the first successful
        // response. Later updates rely on the goods adapter being at index 1.
        if (adapters == null) {
            adapters = new ArrayList<>();
            adapters.add(createHeaderAdapter());
            adapters.add(createGoodsAdapter());
            delegateAdapter.setAdapters(adapters);
        } else {
            adapters.get(1).notifyDataSetChanged();
            delegateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 头部
     */
    public BaseDelegateAdapter createHeaderAdapter() {
        LinearLayoutHelper headerLayoutHelper = new LinearLayoutHelper();
        // The override only calls super, so the header shows its layout as inflated, with nothing
        // bound per position.
        BaseDelegateAdapter headerAdapter = new BaseDelegateAdapter(getContextActivity(), headerLayoutHelper, R.layout.adp_fristlogin_top, 1, 2) {
            @Override
            public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        return headerAdapter;
    }

    /**
     * 商品列表
     */
    public BaseDelegateAdapter createGoodsAdapter() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // 12dp side padding and 8dp gaps between goods rows.
        linearLayoutHelper.setPadding(SizeUtils.dp2px(12.0F), 0, SizeUtils.dp2px(12.0F), 0);
        linearLayoutHelper.setDividerHeight(SizeUtils.dp2px(8.0F));
        // The adapter gets goodsList itself, so goods added later appear after
        // notifyDataSetChanged without rebuilding the adapter.
        BaseDelegateAdapter actimgAdapter = new FristLoginGoodsAdapter(this, getContextActivity(), linearLayoutHelper, R.layout.adp_firstlogin_goods, goodsList, 1);
        return actimgAdapter;
    }
}
