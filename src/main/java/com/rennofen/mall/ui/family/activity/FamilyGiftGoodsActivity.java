/*
 * Shows a paged list of goods kept in the presenter's own list, with pull-to-refresh, load-more
 * and a reload view, and opens a goods' details on a row tap. The adapter is built once around the
 * presenter's getList(), so showContent only sets the page state and notifies the adapter after
 * the presenter has filled that list. The class extends BaseTopActivity without type arguments, so
 * each presenter call needs a cast to FamilyGiftContract.Presenter.
 */
package com.rennofen.mall.ui.family.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.family.FamilyGiftContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.family.adapter.CommodityListAdapter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Family gift goods ("/family/FamilyGift"): the goods that the family gift search returns, page by
 * page; a row opens the goods details.
 */
public class FamilyGiftGoodsActivity extends BaseTopActivity implements FamilyGiftContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created once in initView from the presenter's list; showContent and the refresh paths only
     * notify it.
     */
    private CommodityListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_family_gift;
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        // Returns the typed presenter from newPresenter under the plain MvpPresenter signature the
        // untyped base class declares.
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

        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());

        // getPresenter() must already return the presenter here, because the adapter takes its
        // list when constructed.
        adapter = new CommodityListAdapter(((FamilyGiftContract.Presenter) getPresenter()).getList());
        adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<GoodsListModel>() {
            @Override
            public void onItemClick(View view, int viewType, GoodsListModel data, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("goodsId", data.getGoodsId());
                // Only the goods id is passed; GoodsDetailsActivity is started by class, not by
                // route.
                ActivityUtils.startActivity(bundle, GoodsDetailsActivity.class);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
    }

    @Override
    public void loadData(boolean firstPage) {
        ((FamilyGiftContract.Presenter) getPresenter()).getFamilyGiftList(firstPage);
    }

    @Override
    public void showLoading(boolean firstPage) {
        // Only a first-page load sets state 1; a load-more keeps the rows on screen.
        if (firstPage) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showContent(boolean firstPage, Object data) {
        // Clears any earlier no-more-data flag first, so after a refresh the next line can turn
        // the footer back on, or off again when isListNoMoreData is true.
        refreshLayout.resetNoMoreData();
        refreshLayout.finishLoadMore(0, true, ((FamilyGiftContract.Presenter) getPresenter()).isListNoMoreData());
        // The state follows the whole list, not this page; example: a load-more that adds nothing
        // to 20 kept rows still shows state 4.
        if (CollectionUtils.isNotEmpty(((FamilyGiftContract.Presenter) getPresenter()).getList())) {
            showLoadWithConvertor(4);
        } else {
            showLoadWithConvertor(2);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean firstPage, int type, String msg) {
        // Both animations are stopped, since firstPage alone does not tell a pull from the first
        // load.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failure replaces the screen only on a first-page load with an empty list; otherwise
        // the rows stay and no message is shown.
        if (firstPage && CollectionUtils.isEmpty(((FamilyGiftContract.Presenter) getPresenter()).getList())) {
            showLoadWithConvertor(3);
        }
    }
}
