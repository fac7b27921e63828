/*
 * Shows a pull-to-refresh list of notice messages and marks a notice as read when it is tapped.
 * createPresenter supplies the MsgContract presenter, and loadData asks it for the notice list.
 * showContent and showError take the outcome, update the notices list and adapter, and switch the
 * load-state page through showLoadWithConvertor. Pull-to-refresh, the load-state reload action and
 * initData all call loadData(true), and load-more paging is switched off.
 */
package com.rennofen.mall.ui.message.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.message.MsgContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.message.NoticeMsgModel;
import com.rennofen.mall.ui.message.adapter.NoticeMsgAdapter;
import com.blankj.utilcode.util.SizeUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NoticeMsgFragment extends BaseTopFragment implements MsgContract.View {
    public static NoticeMsgFragment newInstance() {
        NoticeMsgFragment fragment = new NoticeMsgFragment();
        return fragment;
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private NoticeMsgAdapter adapter;
    private List<NoticeMsgModel.ContentBean> notices;

    @Override
    public int getLayoutId() {
        return R.layout.layout_ptr;
    }

    /**
     * Installs the load-state service over refreshLayout as a side effect of answering true; its
     * reload action runs loadData(true), the same full reload as a pull.
     */
    @Override
    protected boolean isMultiFragment() {
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View view) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        return true;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        // With load-more off, every caller of loadData in this fragment passes pullToRefresh true.
        setEnableLoadMore(false);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 10dp of top padding spaces the first notice from the top edge.
        recyclerView.setPadding(0, SizeUtils.dp2px(10.0F), 0, 0);
        // notices is handed to the adapter here; showNotices later edits this list in place and
        // then notifies the adapter.
        notices = new ArrayList<>();
        adapter = new NoticeMsgAdapter(notices);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                NoticeMsgModel.ContentBean msg = (NoticeMsgModel.ContentBean) data;
                // The tapped notice is flagged read and the presenter is asked for its detail by
                // id; notifyItemChanged comes last so that only this row rebinds and shows the new
                // read flag.
                msg.setIsRead(1);
                ((MsgContract.Presenter) getPresenter()).getNotifyDetail(msg.getId());
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
    }

    @NonNull
    public MsgContract.Presenter newPresenter() {
        return new MsgContract.Presenter<>();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Only a full reload shows load-state 1; other loads keep the current page visible.
        if (pullToRefresh) {
            showLoadWithConvertor(1);
        }
    }

    /**
     * On a full reload the list is cleared first, so results replace the old notices; otherwise
     * they are appended. Example: 5 notices shown, a refresh returning 3 leaves 3, while a
     * non-refresh call returning 3 gives 8.
     */
    public void showNotices(boolean pullToRefresh, List<NoticeMsgModel.ContentBean> references) {
        if (pullToRefresh) {
            notices.clear();
        }
        // A null or empty result shows state 2 only on a full reload; an empty later page leaves
        // the existing rows alone.
        if (references == null || references.size() == 0) {
            if (pullToRefresh) {
                showLoadWithConvertor(2);
            }
        } else {
            notices.addAll(references);
            adapter.notifyDataSetChanged();
            showLoadWithConvertor(4);
        }
        // Both indicators are stopped on every path, including an empty result, so the refresh
        // spinner ends whatever came back.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showContent(boolean refresh, Object data) {
        // data is cast without a check to a list of ContentBean; a list of another element type
        // only fails once its items are read as ContentBean.
        showNotices(refresh, (List<NoticeMsgModel.ContentBean>) data);
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {
        // Errors on a full reload show state 3; errors on other loads are ignored.
        if (pullToRefresh) {
            showLoadWithConvertor(3);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        ((MsgContract.Presenter) getPresenter()).getMsgNoticeList(pullToRefresh);
    }
}
