/*
 * Lists reward activities for one state in a pull-to-refresh RecyclerView laid out by vlayout's
 * VirtualLayoutManager. initData reads the "state" argument, hands it to the presenter and
 * requests the first page, and the presenter reports back through showLoading, showContent and
 * showError, each carrying whether the request was a refresh. updateList accumulates pages in
 * models and rebuilds the delegate adapters from the whole list each time. Page-level screens come
 * from showLoadWithConvertor: code 1 while a refresh loads, 3 on a failed refresh, 2 for an empty
 * list and 4 once items exist.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.ActivityRewardNoContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.amguest.AMGuestActivityModel;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ActivityRewardNoFragment extends BaseTopFragment implements ActivityRewardNoContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Replaced with a new list on every non-empty update rather than appended to.
     */
    List<DelegateAdapter.Adapter> adapters;
    DelegateAdapter adapter;
    /**
     * Cleared on refresh and appended on load-more, so it always holds every page loaded since the
     * last refresh.
     */
    List<AMGuestActivityModel> models;
    /**
     * Comes from the arguments; if the bundle is null it stays 0 and no load is requested at all.
     */
    int state;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // initData, loadData and updateList cast getPresenter() to
        // ActivityRewardNoContract.Presenter, so this must keep returning that type.
        return newPresenter();
    }

    @NonNull
    public ActivityRewardNoContract.Presenter newPresenter() {
        return new ActivityRewardNoContract.Presenter();
    }

    @Override
    public void showContent(boolean isRefresh, List<AMGuestActivityModel> object) {
        updateList(isRefresh, object);
    }

    @Override
    public void showLoading(boolean isRefresh) {
        // Only a refresh swaps in the page-level loading screen; load-more shows nothing here.
        if(isRefresh){
            showLoadWithConvertor(1);

        }
    }

    @Override
    public void showError(boolean isRefresh, int code, String error) {
        // Both indicators are stopped whichever request failed; only a failed refresh replaces the
        // page with the error screen, while a failed load-more keeps the loaded items visible.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if(isRefresh){
            showLoadWithConvertor(3);
        }
    }


    @Override
    public FragmentManager getFragManger() {
        // Child dialogs and fragments opened for this list are scoped to this fragment rather than
        // to its host.
        return getChildFragmentManager();
    }

    public static ActivityRewardNoFragment newInstance(int state) {
        ActivityRewardNoFragment fragment = new ActivityRewardNoFragment();
        Bundle args = new Bundle();
        args.putInt("state", state);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isMultiFragment() {
        // Registers the load service as a side effect, so tapping reload on an error or empty
        // screen requests a fresh first page.
        setLoadService(new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The refresh layout and both listeners are registered with the base class; pull-down
        // calls loadData(true), pull-up calls loadData(false).
        setRefreshLayout(refreshLayout);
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

        // Creates adapter and models, which updateList uses, so this must run before the presenter
        // delivers any content.
        setupRecyclerView();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle == null)
            return;
        // The state is given to the presenter here and also passed again on every getAmkRewardList
        // call.
        state = bundle.getInt("state");
        ((ActivityRewardNoContract.Presenter) getPresenter()).setState(state);
        loadData(true);
    }

    /**
     * Shared by the first load, pull-to-refresh and the reload listener (true) and by load-more
     * (false).
     */
    @Override
    public void loadData(boolean isRefresh) {
        ((ActivityRewardNoContract.Presenter) getPresenter()).getAmkRewardList(isRefresh, state);
    }

    /**
     * 设置VirtualLayout的LayoutManager、Adapter等
     */
    private void setupRecyclerView() {
        //创建VirtualLayoutManager对象
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        //设置给RecyclerView
        recyclerView.setLayoutManager(layoutManager);

        //设置RecycledViewPool，让不同的适配器中的view能够共用
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Only view type 0 gets its cap raised to 40 recycled views; other types keep
        // RecyclerView's default of 5.
        viewPool.setMaxRecycledViews(0, 40);

        //创建DelegateAdapter对象 并给RecyclerView
        adapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(adapter);

        // Starts empty, so a load-more arriving before any refresh simply appends to nothing.
        models = new ArrayList<>();
    }

    /**
     * 更新显示
     *
     * @param isRefresh
     * @param hoList
     */
    public void updateList(boolean isRefresh, List<AMGuestActivityModel> hoList) {
        // For example a refresh with 10 items leaves 10, a following load-more with 10 gives 20,
        // and a refresh with 0 leaves an empty list.
        if (isRefresh)
            models.clear();
        models.addAll(hoList);
        // Only an empty total shows the empty screen; a load-more returning nothing to a non-empty
        // list goes to the else branch and rebuilds the same items.
        if (models.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            adapters = new ArrayList<>();
            // The presenter builds adapters from the full models list, so every update recreates
            // adapters for all items, not just the new page.
            adapters.addAll(((ActivityRewardNoContract.Presenter) getPresenter()).initAdapter(models));
            adapter.setAdapters(adapters);
            showLoadWithConvertor(4);
        }

        // Both indicators are finished on every update, whichever kind of request produced it.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

}
