/*
 * Lists the shops the user follows. The presenter owns both the list and the paging, and the
 * fragment only asks for pages and redraws. Refresh, load-more and the LoadSir retry all call
 * loadData, which passes the flag on to getStoreCollectList. When an answer comes, showContent
 * redraws from the presenter's list and ignores its data argument. showError handles a failed
 * refresh differently from a failed load-more. The views are looked up in initView, so nothing
 * here works before it has run.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.MyCollectStoreContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.mine.ShopFollowModel;
import com.rennofen.mall.ui.cart.activity.StoreActivity;
import com.rennofen.mall.ui.mine.adapter.ShopCollectStoreAdapter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Lists the shops the user follows, with pull-to-refresh and load-more over the presenter-held
 * list; a row opens its shop.
 */
public class MyCollectStoreFragment extends BaseTopFragment<MyCollectStoreContract.View, MyCollectStoreContract.Presenter>
        implements MyCollectStoreContract.View {

    /**
     * Looked up from mRootView in initView and null until then.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    private ShopCollectStoreAdapter adapter;

    @NonNull
    @Override
    public MyCollectStoreContract.Presenter createPresenter() {
        return new MyCollectStoreContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }

    /**
     * The list registers its refresh layout (the layout's root) with LoadSir in initView, so the
     * page handed to the host is LoadSir's wrapper.
     */
    @Override
    protected boolean isMultiFragment() {
        return true;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        refreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        setRefreshLayout(refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadData(false);
            }
        });
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter shares the presenter's list, which the presenter fills page by page.
        adapter = new ShopCollectStoreAdapter(getPresenter().getBeanList());
        adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                Intent intent = new Intent(getActivity(), StoreActivity.class);
                intent.putExtra("shopId", ((ShopFollowModel) data).getShopId());
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        showLoadWithConvertor(1);
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The presenter decides from the flag whether to start again or fetch the next page.
        getPresenter().getStoreCollectList(pullToRefresh);
    }

    @Override
    public void showContent(boolean pullToRefresh, List<ShopFollowModel> data) {
        adapter.notifyDataSetChanged();
        // State 4 when the presenter's list has any rows, otherwise state 2.
        showLoadWithConvertor(getPresenter().getBeanList().size() > 0 ? 4 : 2);
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // A failed refresh switches the page to state 3. A failed load-more keeps the rows on
        // screen and shows the message as a toast.
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            showToast(errorMsg);
        }
    }
}
