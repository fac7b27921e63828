/*
 * Paged two-column grid of gift packages. The presenter owns the list and the paging state, and
 * the adapter shares that list. Pull-to-refresh loads the first page and load-more loads the next.
 * showContent closes the load-more footer using the presenter's no-more-data flag, picks the load
 * state and redraws the grid. Tapping a package opens the goods detail screen for its pack code.
 */
package com.rennofen.mall.ui.family.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.family.FamilyGiftContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.ui.estore.activity.EStoreSelGoodsDetailActivity;
import com.rennofen.mall.ui.family.adapter.GiftPackageAdapter;
import com.rennofen.mall.weight.decoration.GridSpacingItemDecoration;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

@Deprecated
public class FamilyGiftActivity extends BaseTopActivity implements FamilyGiftContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private GiftPackageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_family_gift;
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public FamilyGiftContract.Presenter newPresenter() {
        return new FamilyGiftContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);

        setRefreshLayout(refreshLayout);
        // Refresh asks for the first page and load-more for the next, so the presenter decides
        // from the flag whether to replace or append.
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

        // Tapping the load-service state page reloads from the first page.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());

        // The adapter shares the presenter's list, so redrawing in showContent shows whatever the
        // presenter appended or replaced.
        adapter = new GiftPackageAdapter(((FamilyGiftContract.Presenter) getPresenter()).getList());
        adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<GiftPackageListModel>() {
            @Override
            public void onItemClick(View view, int viewType, GiftPackageListModel data, int position) {
                Bundle bundle = new Bundle();
                // The detail screen is given only the pack code, under the key "packCode", which
                // it must read under the same name.
                bundle.putString("packCode", data.getPackCode());
                ActivityUtils.startActivity(bundle, EStoreSelGoodsDetailActivity.class);
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // The spacing decoration uses a span count of 2 to match the grid's two columns, with 5dp
        // spacing.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, SizeUtils.dp2px(5f), true));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
    }

    @Override
    public void loadData(boolean firstPage) {
        ((FamilyGiftContract.Presenter) getPresenter()).loadAmkGiftPackageList(firstPage);
    }

    @Override
    public void showLoading(boolean firstPage) {
        if (firstPage) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showContent(boolean firstPage, Object data) {
        // Clearing the old no-more-data state first means a refresh after reaching the last page
        // can offer load-more again, until the flag below sets it back.
        refreshLayout.resetNoMoreData();
        if (firstPage) {
            // Both branches finish load-more with no delay, as a success, and with the presenter's
            // no-more-data flag; when the flag is true the footer stops offering further pages.
            refreshLayout.finishLoadMore(0, true, Boolean.valueOf(((FamilyGiftContract.Presenter) getPresenter()).isListNoMoreData()));
        } else {
            refreshLayout.finishLoadMore(0, true, ((FamilyGiftContract.Presenter) getPresenter()).isListNoMoreData());
        }
        // A non-empty list selects load state 4 and an empty one state 2.
        if (CollectionUtils.isNotEmpty(((FamilyGiftContract.Presenter) getPresenter()).getList())) {
            showLoadWithConvertor(4);
        } else {
            showLoadWithConvertor(2);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean firstPage, int type, String msg) {
        // Both gestures are finished so neither spinner stays running after a failure.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The error state page is shown only when a first-page load fails with an empty list; a
        // failed next page keeps the loaded packages visible.
        if (firstPage && CollectionUtils.isEmpty(((FamilyGiftContract.Presenter) getPresenter()).getList())) {
            showLoadWithConvertor(3);
        }
    }
}
