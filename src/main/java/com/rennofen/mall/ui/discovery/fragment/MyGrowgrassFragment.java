/*
 * Shows one member's growgrass list, chosen by memberId and listType from the fragment arguments,
 * in a RecyclerView inside a pull-to-refresh layout. Refresh, load-more and reload all call
 * loadData, which asks the presenter for the list; the presenter answers through showListContent
 * or showListError. showListContent switches the load-state view, ends the gesture, decides
 * whether more pages may be loaded, rebuilds the module adapters from the presenter and reports
 * four counts to an optional CountListener. isMultiFragment installs the load-state views, and the
 * empty view depends on listType and on whether memberId is the current user.
 */
package com.rennofen.mall.ui.discovery.fragment;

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
import com.rennofen.mall.contract.mine.MyHomePageContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.mine.MemberInfo;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyGrowgrassFragment extends BaseTopFragment implements MyHomePageContract.View {

    /**
     * listType values. Both setListType and GrowgrassListByMember receive them. Only
     * LIST_TYPE_RELEASE (0) changes the views isMultiFragment installs.
     */
    public static final int LIST_TYPE_RELEASE = 0;
    public static final int LIST_TYPE_LIKE = 1;
    public static final int LIST_TYPE_COLLECT = 6;
    public static final int LIST_TYPE_COMMENT = 9;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    int memberId;
    /**
     * Filled from the arguments in initView. Until then it is 0, and memberId is 0 too.
     */
    int listType = 0;
    DelegateAdapter delegateAdapter;
    List<DelegateAdapter.Adapter> moduleAdapters;
    List<GrowgrassPageModel> pageModels;
    /**
     * Set only in newInstance and not stored in the arguments. A fragment created any other way
     * has no listener, and showListContent then skips the callback.
     */
    CountListener countListener;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean isRefresh, MemberInfo memberInfo) {
        handleMemberInfo(isRefresh, memberInfo);
    }

    /**
     * The ids go into the arguments bundle, where initView reads them back. Only the listener is
     * held directly on the instance.
     */
    public static MyGrowgrassFragment newInstance(int memberId, int listType, CountListener countListener ) {
        MyGrowgrassFragment myGrowgrassFragment = new MyGrowgrassFragment();
        myGrowgrassFragment.countListener = countListener;
        Bundle bundle = new Bundle();
        bundle.putInt("memberId", memberId);
        bundle.putInt("listType", listType);
        myGrowgrassFragment.setArguments(bundle);
        return myGrowgrassFragment;
    }

    /**
     * Wraps refreshLayout in the load-state service and always returns true. For listType 0, the
     * current user's own list gets EmptyViewCallback(2, true, true), and another member's list
     * gets the zckb_icon image with the homepage_empty text. Other list types pass only the
     * convertor, with no callback views. Every reload listener shows loading and then requests the
     * first page.
     */
    @Override
    protected boolean isMultiFragment() {
        if (listType == 0) {
            if (UserSpHelper.isCurrentUser(memberId)) {
                setLoadService(refreshLayout, new Callback.OnReloadListener() {
                            @Override
                            public void onReload(View v) {
                                showLoading(false);
                                loadData(true);
                            }
                        },
                        App.getInstance().getLoadConvertor(),
                        new LoadingViewCallback(),
                        new EmptyViewCallback(2, true, true),
                        new ErrorViewCallback());
            } else {
                setLoadService(refreshLayout, new Callback.OnReloadListener() {
                            @Override
                            public void onReload(View v) {
                                showLoading(false);
                                loadData(true);
                            }
                        },
                        App.getInstance().getLoadConvertor(),
                        new LoadingViewCallback(),
                        new EmptyViewCallback(R.mipmap.zckb_icon, R.string.homepage_empty, true),
                        new ErrorViewCallback());
            }
        } else {
            setLoadService(refreshLayout, new Callback.OnReloadListener() {
                        @Override
                        public void onReload(View v) {
                            showLoading(false);
                            loadData(true);
                        }
                    },
                    App.getInstance().getLoadConvertor()
            );
        }

        return true;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Reads the values newInstance stored. It also passes the list type to the presenter, the
        // same value that loadData later sends with each request.
        memberId = getArguments().getInt("memberId");
        listType = getArguments().getInt("listType");
        ((MyHomePageContract.Presenter) getPresenter()).setListType(listType);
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
        initRecyclerView();
    }

    private void initRecyclerView() {

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Lets the shared pool keep up to 40 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 40);

        delegateAdapter = new DelegateAdapter(layoutManager, true);

        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Shows the loading state before the first request, because the presenter answers later
        // through showListContent or showListError.
        showLoading(true);
        loadData(true);
    }

    @NonNull
    public MyHomePageContract.Presenter newPresenter() {
        return new MyHomePageContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }

    /**
     * Pull-to-refresh and reload pass true, and load-more passes false.
     */
    @Override
    public void loadData(boolean isRefresh) {
        ((MyHomePageContract.Presenter) getPresenter()).GrowgrassListByMember(memberId, listType, isRefresh);
    }

    public void handleMemberInfo(boolean isRefresh, MemberInfo memberInfo) {
    }

    @Override
    public void showListContent(boolean isRefresh, List<GrowgrassPageModel> pageModels) {
        this.pageModels = pageModels;
        // Passes 2 to showLoadWithConvertor for a null or empty list and 4 otherwise.
        if (pageModels == null || pageModels.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // A size that is not a multiple of 20 turns load-more off. For example, 35 gives 15, which
        // disables it, and 40 gives 0, which keeps it on. A null or empty list also leaves it on,
        // because null fails the first test and 0 % 20 is 0.
        if (pageModels != null && pageModels.size() % 20 != 0) {
            refreshLayout.setEnableLoadMore(false);//true表示开启 false关闭
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // Rebuilds even for an empty list, so old rows are replaced.
        updateModules(pageModels);
        if (this.countListener !=null){
            // The four counts are read from the presenter after each successful list result.
            this.countListener.countUpdate(((MyHomePageContract.Presenter) getPresenter()).getGrassCount(),
                    ((MyHomePageContract.Presenter) getPresenter()).getLikeCount(),
                    ((MyHomePageContract.Presenter) getPresenter()).getCommunityFamous(),
                    ((MyHomePageContract.Presenter) getPresenter()).getCollectFamous());
        }
    }

    private void updateModules(List<GrowgrassPageModel> pageModels) {
        // The presenter builds a new adapter list from pageModels. setAdapters replaces the
        // earlier adapters, and notifyDataSetChanged redraws all rows.
        moduleAdapters = ((MyHomePageContract.Presenter) getPresenter()).initModuleAdapter(pageModels);
        delegateAdapter.setAdapters(moduleAdapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showListError(boolean isRefresh, int errno, String msg) {
        // A failed refresh ends the gesture and passes 3 to showLoadWithConvertor. A failed
        // load-more keeps the rows already shown and only toasts msg.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            showToast(msg);
        }
    }

    @Override
    public void updateAdapter(List<GrowgrassPageModel> pageModels) {
        //刷新
        this.pageModels = pageModels;
        // Unlike showListContent, this path leaves the load state, the refresh gestures and the
        // load-more switch as they are.
        updateModules(pageModels);
    }

    @Override
    public FragmentManager getManager() {
        return getChildFragmentManager();
    }

    @Override
    public void showLoading(boolean clear) {
        // Ignores clear and always passes 1.
        showLoadWithConvertor(1);
    }

    @Override
    public void showError(boolean isRefresh, int errno, String msg) {
        showToast(msg);
    }

    public interface CountListener{
        /**
         * Called from showListContent with the presenter's four counts after each list result.
         */
        void countUpdate(int grassCount, int likeCount, int communityFamous, int collectFamous);
    }

}
