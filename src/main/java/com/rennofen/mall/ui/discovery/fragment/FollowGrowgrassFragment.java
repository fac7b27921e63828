/*
 * Follow tab of the growgrass feed: the base class loads the followed members first, then the
 * posts, and this class names those two requests and puts the members' sections above the posts'
 * sections. It also gives the contract its child fragment manager and the list's view pool.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.rennofen.mall.contract.discovery.FollowGrowgrassContract;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.mine.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Community tab "follow": the members the user follows, then the posts of followed members.
 */
public class FollowGrowgrassFragment extends GrowgrassFeedFragment<UserInfoModel> implements FollowGrowgrassContract.View {

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new FollowGrowgrassContract.Presenter();
    }

    private FollowGrowgrassContract.Presenter presenter() {
        // createPresenter is typed as MvpPresenter, so the contract's own requests need this cast.
        return (FollowGrowgrassContract.Presenter) getPresenter();
    }

    @Override
    protected void requestHeads(boolean pullToRefresh) {
        presenter().getAttentionList(pullToRefresh);
    }

    @Override
    protected void requestPages(boolean pullToRefresh) {
        // Refresh and load more send the same arguments; only pullToRefresh differs.
        presenter().getGrowgrassTheme("", pullToRefresh, 0);
    }

    @Override
    protected List<DelegateAdapter.Adapter> buildAdapters(List<UserInfoModel> heads, List<GrowgrassPageModel> pages) {
        // Copied into a new list so appending the post sections leaves the presenter's list
        // unchanged.
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>(presenter().initAttentionAdapter(heads));
        adapters.addAll(presenter().initModuleAdapter(pages));
        return adapters;
    }

    @Override
    public FragmentManager getManager() {
        // Child manager, scoped to this fragment rather than to the activity.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerView.RecycledViewPool getViewPool() {
        // The pool the base class sets in initView, keeping up to 40 views of type 0; it is null
        // before initView runs.
        return recyclerView.getRecycledViewPool();
    }
}
