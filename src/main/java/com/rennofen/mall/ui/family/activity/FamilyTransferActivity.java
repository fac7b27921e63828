/*
 * Lists the family's members so that the admin can hand the admin role to one of them. The first
 * load, pull-to-refresh and the error page's reload all call loadData, which asks the presenter
 * for the family detail. The presenter answers through showContent or showError. Each successful
 * answer builds a new adapter. Tapping a row opens a confirmation dialog, and only its confirm
 * button calls updateFamilyAdmin with that member's id.
 */
package com.rennofen.mall.ui.family.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.family.FamilyTransferContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.family.FamilyCompositionModel;
import com.rennofen.mall.ui.family.adapter.FamilyTransferAdapter;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kingja.loadsir.callback.Callback;
import com.kongzue.dialog.v2.SelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * 家庭模块-移交管理员
 */
@Route(path = "/family/FamilyTransfer")
public class FamilyTransferActivity extends BaseTopActivity<FamilyTransferContract.View, FamilyTransferContract.Presenter> implements FamilyTransferContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Replaced on each successful load and null before the first one; showError checks it to
     * decide whether a list is already shown.
     */
    FamilyTransferAdapter adapter;

    @NonNull
    @Override
    public FamilyTransferContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_family_transfer;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The flag is not passed on, so each load fetches the whole family detail.
        loadData(true);
    }

    @NonNull
    public FamilyTransferContract.Presenter newPresenter() {
        return new FamilyTransferContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        setRefreshLayout(refreshLayout);
        // Paging is off because the whole member list comes back in one call.
        setEnableLoadMore(false);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        // Wraps the refresh layout in loading, empty and error pages, and the error page's reload
        // runs loadData again.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor(), new LoadingViewCallback(), new EmptyViewCallback(8, true), new ErrorViewCallback());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    public void showContent(boolean isPull, List<FamilyCompositionModel> result) {
        List<FamilyCompositionModel> list = (List<FamilyCompositionModel>) result;
        showMemberList(isPull, list);
    }

    @Override
    public void loadData(boolean isPullRefresh) {
        getPresenter().getFamilyDetail();
    }


    @Override
    public void showLoading(boolean active) {
        // showLoading(false) does nothing here; the page state is set afterwards by showMemberList
        // or showError.
        if (active) {
            showLoadWithConvertor(1);
        }
    }

    public void showMemberList(boolean isPullRefresh, List<FamilyCompositionModel> list) {
        // The refresh spinner is stopped before the list is rebuilt, on both the empty and the
        // non-empty path.
        refreshLayout.finishRefresh();
        // A new adapter drops the previous list, so the click listener must be set again each
        // time.
        adapter = new FamilyTransferAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<FamilyCompositionModel>() {
            @Override
            public void onItemClick(View view, int min, FamilyCompositionModel data, int position) {
                confirmTransferAdmin(data);

            }
        });
        // The page state follows the result: 4 for a non-empty list, 2 for an empty or null one.
        if (CollectionUtils.isNotEmpty(list)) {
            showLoadWithConvertor(4);
        } else {
            showLoadWithConvertor(2);
        }
    }

    @Override
    public void showError(boolean isPullRefresh, int errorCode, String errorMsg) {
        // On failure the refresh animation is stopped and the message shown as a toast; the list
        // already on screen stays, and with none the error page offers a reload.
        refreshLayout.finishRefresh();
        ToastUtils.showShort(errorMsg);
        showLoadWithConvertor(adapter != null && CollectionUtils.isNotEmpty(adapter.getInfos()) ? 4 : 3);
    }

    /**
     * 提示二次确认移交
     */
    private void confirmTransferAdmin(FamilyCompositionModel data) {
        // The first line names the chosen member and the second warns that the current admin gives
        // up the role. Nothing is sent unless "确定" is pressed.
        SelectDialog.show(this, "确定选择" + data.getNickName() + "为新管理员？", "您将自动放弃管理员身份",
                "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().updateFamilyAdmin(data.getMemberId());
                    }
                });
    }
}
