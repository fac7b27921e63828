/*
 * Shows a paged list of comments for one GrowgrassPageModel passed in through the fragment
 * arguments. initData reads the model and requests the first page. Pull-to-refresh, load-more and
 * the load service's reload all go through loadData to the presenter's getCommentList. The
 * presenter answers through showContent or showError, and showComments turns each page into
 * vlayout module adapters through the presenter's initModuleAdapter. The empty-state text also
 * works as a link that opens CommentListActivity for the same model.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.discovery.CommentDialogContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.discovery.CommentListModel;
import com.rennofen.mall.model.discovery.CommentPageModel;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.discovery.activity.CommentListActivity;
import com.rennofen.mall.weight.LoadingDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class CommentDialogFragment extends BaseTopFragment<CommentDialogContract.View, CommentDialogContract.Presenter> implements CommentDialogContract.View{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_null)
    TextView tv_null;
    /**
     * Set in initData from the arguments and read by loadData and the empty-text click, so both
     * rely on initData having run first.
     */
    GrowgrassPageModel growgrassModel;
    DelegateAdapter adapter;
    /**
     * Replaced as a whole on each applyModuleAdapters call rather than appended to.
     */
    List<DelegateAdapter.Adapter> moduleAdapters;
    @NonNull
    @Override
    public CommentDialogContract.Presenter createPresenter() {
        return newPresenter();
    }

    public static CommentDialogFragment newInstance(GrowgrassPageModel dataBean) {
        CommentDialogFragment commentDialogFragment = new CommentDialogFragment();
        Bundle bundle = new Bundle();
        // The model is stored under "dataBean", the same key initData reads back, so the two keys
        // must change together.
        bundle.putSerializable("dataBean",dataBean);
        commentDialogFragment.setArguments(bundle);
        return commentDialogFragment;
    }

    @Override
    public void showLoading(boolean isRefresh) {
        // isRefresh is ignored here, so first loads and load-more both show load state 1.
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean isRefresh, CommentPageModel data) {
        showComments(isRefresh,data);
    }
    public void showComments(boolean isRefresh, CommentPageModel data) {
        // A missing or empty page hides the list and shows tv_null instead, and a non-empty page
        // reverses that.
        if (data == null || data.getData() == null || data.getData().size() == 0) {
            tv_null.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }else {
            tv_null.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
        // Whichever indicator started this request is stopped before the early return below, so a
        // null page still ends the spinner.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // Null data stops here without touching the adapters, so the previous rows stay; an empty
        // list goes on.
        if (data == null || data.getData() == null) {
            showLoadWithConvertor(4);
            return;
        }
        // A page size not divisible by 20 counts as the last page: 35 items turns load-more off,
        // while 20 or 40 leaves it on, and so does an empty list, since 0 % 20 is 0.
        if (data.getData().size() % 20 != 0) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        applyModuleAdapters(data.getData());
        showLoadWithConvertor(4);
    }

    /**
     * Gets a new adapter list from the presenter, swaps it in whole and redraws; adapter must
     * already exist, which setupRecyclerView ensures.
     */
    private void applyModuleAdapters(List<CommentListModel> datas) {
        moduleAdapters = getPresenter().initModuleAdapter(datas);
        adapter.setAdapters(moduleAdapters);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean isRefresh, int errorCode, String msg) {
        // A failed refresh switches the area to load state 3, where the reload callback from
        // initView can retry; a failed load-more keeps the current rows and only toasts msg and
        // closes LoadingDialog.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            ToastUtils.showShort(msg);
            LoadingDialog.dismissLoadDialog();
        }

    }

    @Override
    public void loadData(boolean isRefresh) {
        getPresenter().getCommentList(growgrassModel,isRefresh);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        setupRecyclerView();
        // The load service wraps refreshLayout, and its reload always restarts from the first
        // page.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        // Tapping the empty-state text hands the same model to CommentListActivity under the
        // "dataBean" extra.
        tv_null.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CommentListActivity.class);
                intent.putExtra("dataBean",growgrassModel);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // getArguments is non-null only when the fragment was built with newInstance; otherwise
        // this line throws a NullPointerException.
        growgrassModel = (GrowgrassPageModel) getArguments().getSerializable("dataBean");
        loadData(true);
    }

    @NonNull
    public CommentDialogContract.Presenter newPresenter() {
        return new CommentDialogContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment_dialog;
    }

    private void setupRecyclerView() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);

        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 40 recycled views of view type 0 in a pool owned by this RecyclerView.
        viewPool.setMaxRecycledViews(0, 40);

        // The adapter starts empty, and rows appear only once applyModuleAdapters gives it module
        // adapters.
        adapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(adapter);
    }


}
