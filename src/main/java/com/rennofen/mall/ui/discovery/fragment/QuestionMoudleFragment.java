/*
 * Shows one paged list of community posts, either for a discovery module or for a member. The
 * arguments decide the mode: a "dataBean" model selects theme loading by its id and label type;
 * otherwise memberId and type select the member list. loadData asks the presenter for a page, and
 * the results return through showContent or showError. These update the load state and stop the
 * refresh or load-more indicator. On success, the recycler view's sub-adapters are replaced with
 * those the presenter builds.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.discovery.QuestionMoudleContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.discovery.DiscoveryModel;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@Deprecated
public class QuestionMoudleFragment extends BaseTopFragment implements QuestionMoudleContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Non-null only for fragments made with newInstance; loadData uses it to choose the theme
     * request over the member request.
     */
    DiscoveryModel model;
    DelegateAdapter adapter;
    List<DelegateAdapter.Adapter> moduleAdapters;
    /**
     * memberId and type are read from the arguments even in theme mode, where they are absent and
     * become 0.
     */
    int memberId;
    int type;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void showContent(boolean loadMore, List<GrowgrassPageModel> content) {
        renderPage(loadMore, content);
    }

    public static QuestionMoudleFragment newInstance(DiscoveryModel model, int modulePosition) {
        QuestionMoudleFragment fragment = new QuestionMoudleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", model);
        bundle.putInt("modulePosition", modulePosition);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Puts no dataBean, so initData leaves model null and loading goes by memberId and type.
     */
    public static QuestionMoudleFragment newMemberInstance(int memberId, int type) {
        QuestionMoudleFragment fragment = new QuestionMoudleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("memberId", memberId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isMultiFragment() {
        // A reload from the load-state views shows the loading state and asks for the first page
        // again.
        setLoadService(new Callback.OnReloadListener() {
                           @Override
                           public void onReload(View v) {
                               showLoading(false);
                               loadData(true);
                           }
                       }
                , App.getInstance().getLoadConvertor());
        return true;
    }


    @Override
    public RecyclerView.RecycledViewPool getViewPool() {
        return recyclerView.getRecycledViewPool();
    }

    @Override
    public void showLoading(boolean loadMore) {
        // 1: loading state
        showLoadWithConvertor(1);
    }

    /**
     * A true flag finishes the refresh indicator and false the load-more one; within this class,
     * true comes from initData, reload and pull-to-refresh, and false from load-more. For example,
     * 20 or 40 items enable load-more, 35 disables it, an empty list (0 % 20 == 0) enables it, and
     * a null list disables it.
     */
    public void renderPage(boolean loadMore, List<GrowgrassPageModel> productList) {
        // 4: content, 2: empty
        if (productList != null && productList.size() != 0) {
            showLoadWithConvertor(4);
        } else {
            showLoadWithConvertor(2);
        }
        if (loadMore) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // only a full page of 20 items can be followed by another page
        if (productList != null && productList.size() % 20 == 0) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
        updateModules(productList);
    }


    /**
     * A failed first page or refresh swaps the content for the error state. A failed load-more
     * only shows the message and leaves the loaded items visible.
     */
    @Override
    public void showError(boolean loadMore, int code, String msg) {
        if (loadMore) {
            refreshLayout.finishRefresh();
            // 3: error state
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            showToast(msg);
        }
    }

    @Override
    public void loadData(boolean loadMore) {
        // Whether model is set is all that picks the request; memberId and type are ignored in
        // theme mode.
        if (model == null) {
            ((QuestionMoudleContract.Presenter) getPresenter()).GrowgrassListToMember(memberId, type, loadMore);
        } else {
            ((QuestionMoudleContract.Presenter) getPresenter()).getGrowgrassTheme(model.getId(), model.getLabelType(), loadMore);
        }
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        setupRecyclerView();
        // Pull-to-refresh asks for the first page with true, while load-more continues with false.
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
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // getSerializable gives null when dataBean is absent, which is how fragments made by
        // newMemberInstance end up in member mode.
        model = (DiscoveryModel) bundle.getSerializable("dataBean");
        memberId = bundle.getInt("memberId");
        type = bundle.getInt("type");
        // Every fragment that has arguments requests its first page as soon as its data is
        // initialised.
        loadData(true);
    }

    public QuestionMoudleContract.Presenter newPresenter() {
        return new QuestionMoudleContract.Presenter();
    }

    /**
     * A fresh pool replaces the default one and keeps up to 40 scrolled-off views of view type 0,
     * so more of them can be reused.
     */
    private void setupRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 40);
        adapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces every sub-adapter with the list the presenter builds from this page and redraws it
     * all, so adapters from a previous call are dropped.
     */
    private void updateModules(List<GrowgrassPageModel> productList) {
        moduleAdapters = ((QuestionMoudleContract.Presenter) getPresenter()).initModuleAdapter(productList);
        adapter.setAdapters(moduleAdapters);
        adapter.notifyDataSetChanged();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_module;
    }

}
