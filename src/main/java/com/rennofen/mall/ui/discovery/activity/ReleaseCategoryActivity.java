/*
 * Shows a pull-to-refresh list of release categories and returns the picked id to the caller.
 * initView wires the title bar, the load-state service and the refresh listener, then builds the
 * recycler view. initData, a reload and each pull all call loadData, which asks the presenter for
 * categories of the intent's type. showContent hands the label model to onLabelsLoaded, which ends
 * the refresh and installs the presenter-built adapters. setType puts the chosen id into a result
 * intent and finishes.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.content.Intent;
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
import com.rennofen.mall.contract.discovery.ReleaseCategoryContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.discovery.DiscoveryLabelModel;
import com.rennofen.mall.model.discovery.DiscoveryModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ReleaseCategoryActivity extends BaseTopActivity
        implements View.OnClickListener, ReleaseCategoryContract.View{
    /**
     * Static description of onClick, filled once per class load by the static block and wrapped
     * into a fresh join point on each click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    DelegateAdapter delegateAdapter;
    List<DelegateAdapter.Adapter> adapters;
    /**
     * Category type from the "type" extra, default 0, sent with every category request.
     */
    private int type;

    static {
        initJoinPoints();
    }

    // Static join point describing the execution of onClick(View)
    private static void initJoinPoints() {
        Factory factory = new Factory("ReleaseCategoryActivity.java", ReleaseCategoryActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.discovery.activity.ReleaseCategoryActivity",
                        "android.view.View", "view", "", "void"), 52);
    }

    @Override
    @NonNull
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public ReleaseCategoryContract.Presenter newPresenter() {
        return  new ReleaseCategoryContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_category;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // A reload from the load service sends the same request as a pull-to-refresh.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(false);
            }
        }, App.getInstance().getLoadConvertor());
        // Read before loadData can run from initData, so the very first request already carries
        // the intended type.
        type = getIntent().getIntExtra("type",0);
        setRefreshLayout(refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        // Only pull-down refresh is enabled, and each pull fetches the whole list again.
        refreshLayout.setEnableLoadMore(false);
        initRecyclerView();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(false);
    }

    @Override
    public void showLoading(boolean isRefresh) {

        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean isRefresh, DiscoveryLabelModel data) {
        onLabelsLoaded(isRefresh, data);
    }

    @Override
    public void showError(boolean isRefresh, int errorCode, String massage) {

        // The error code and message are not shown; only the load state changes.
        showLoadWithConvertor(3);
    }

    @Override
    public void loadData(boolean isRefresh) {
        ((ReleaseCategoryContract.Presenter) getPresenter()).getCategoryModel(type);
    }

    public void onLabelsLoaded(boolean isRefresh, DiscoveryLabelModel model) {
        refreshLayout.finishRefresh();
        // The raw cast treats model.getData() as a list of DiscoveryModel items for the presenter.
        setAdapterModules((List) model.getData());

        showLoadWithConvertor(4);
    }

    private void setAdapterModules(List<DiscoveryModel> data) {

        // The presenter builds a new adapter set on each load, and it replaces the previous set,
        // so refreshed data never piles up.
        adapters = ((ReleaseCategoryContract.Presenter) getPresenter()).initModuleAdapter(data);
        delegateAdapter.setAdapters(adapters);
        recyclerView.requestLayout();
        delegateAdapter.notifyDataSetChanged();

    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 40);

        delegateAdapter = new DelegateAdapter(layoutManager, true);

        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public RecyclerView.RecycledViewPool getViewPool() {
        return recyclerView.getRecycledViewPool();
    }

    @Override
    public void setType(int id) {
        // The chosen id goes back under "id" with RESULT_OK, and the screen closes at once.
        Intent mIntent = new Intent();
        mIntent.putExtra("id",id);
        // 设置结果，并进行传送
        this.setResult(RESULT_OK, mIntent);
        finish();
    }

    static final void handleClick(ReleaseCategoryActivity activity, View v, JoinPoint point) {
    }

    // The click is dispatched through the woven aspect advice, which then runs handleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, v, point};
            // The state array order (activity, view, join point) must match the casts in
            // ReleaseCategoryActivityClickClosure.run.
            aspect.aroundClick(new ReleaseCategoryActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked exceptions from the advice pass through unwrapped thanks to the unchecked
            // generic cast in rethrow.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
