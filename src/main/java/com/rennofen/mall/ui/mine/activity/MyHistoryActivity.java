/*
 * Shows a list of history items with pull-to-refresh and load-more, an edit mode with per-item
 * checks, select-all and batch delete, and a per-item button that opens LookAlikeActivity for that
 * item. The activity acts as the MyHistoryContract view: user actions go to the presenter, and
 * results come back through showLoading, showContent, showError, notifyItemChanged, onCheckAll and
 * changeEditView. historyList and historyAdapter are created in setupRecyclerView at the end of
 * initView, and updateList and changeEditView dereference both, so no result may arrive before
 * then.
 */
package com.rennofen.mall.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.MyHistoryContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.mine.HistoryItemModel;
import com.rennofen.mall.model.mine.HistoryModel;
import com.rennofen.mall.ui.cart.activity.LookAlikeActivity;
import com.rennofen.mall.ui.mine.adapter.MyHistoryAdapter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mine/MyHistoryActivity")
public class MyHistoryActivity extends BaseTopActivity implements MyHistoryContract.View {


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.bt_delete)
    Button btDelete;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;


    private MyHistoryAdapter historyAdapter;
    /**
     * This is the same list object the adapter displays and the presenter receives; updateList
     * changes it in place rather than replacing it, so the adapter always sees the current rows.
     */
    private List<HistoryItemModel> historyList;
    /**
     * Starts false; the title bar toggles it and changeEditView overwrites it, so both paths keep
     * one value.
     */
    private boolean editMode = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_history;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Delegates to newPresenter; every getPresenter() cast to MyHistoryContract.Presenter
        // below depends on that type being created here.
        return newPresenter();
    }

    @Override
    public void showContent(boolean isRefresh, List<HistoryItemModel> data) {
        updateList(isRefresh, (List<HistoryItemModel>) data);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        setRefreshLayout(refreshLayout);
        // Pull-to-refresh and the load-state reload both pass isRefresh true, so updateList
        // replaces the rows; load-more passes false, so new rows are appended.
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
        // Must run inside initView, because initData's loadData and every result handler use the
        // list and adapter created here.
        setupRecyclerView();

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
    }

    @NonNull
    public MyHistoryContract.Presenter newPresenter() {
        return new MyHistoryContract.Presenter();
    }

    @Override
    protected void onTitleBarRightClick(View v, int status, String title) {
        super.onTitleBarRightClick(v, status, title);
        // Only status 3 toggles edit mode; the base class has already handled the click for every
        // status.
        if (status == 3) {//操作按钮
            editMode = !editMode;
            changeEditView(editMode);
        }
    }

    @Override
    public void changeEditView(boolean editMode) {
        // Stores the mode as well as displaying it, so a call from the presenter and the title-bar
        // toggle cannot drift apart.
        this.editMode = editMode;
        if (editMode) {
            titlebar.getRightTextView().setText(R.string.finish);
            llBottom.setVisibility(View.VISIBLE);
        } else {
            titlebar.getRightTextView().setText(R.string.edit);
            llBottom.setVisibility(View.GONE);
        }
        historyAdapter.setEditMode(editMode);
    }

    @Override
    public void showLoading(boolean isRefresh) {
        // Only a refresh switches the page to a loading state; load-more relies on the refresh
        // layout's own footer.
        if (isRefresh) {
            showLoadWithConvertor(1);
        }
    }

    /**
     * Example: with three rows shown, a load-more that returns two gives five rows and takes the
     * non-empty branch; a refresh that returns none clears the list and takes the size-zero
     * branch.
     */
    public void updateList(boolean isRefresh, List<HistoryItemModel> historyList) {
        if (isRefresh) {
            refreshLayout.finishRefresh();
            this.historyList.clear();
        } else {
            refreshLayout.finishLoadMore();
        }
        this.historyList.addAll(historyList);
        historyAdapter.notifyDataSetChanged();
        // The check uses the whole list, not just the new batch, so an empty load-more page after
        // earlier rows still shows content.
        if (this.historyList.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }
    }

    @Override
    public void showError(boolean isRefresh, int code, String desc) {
        // Only a failed refresh replaces the page with the error state; a failed load-more just
        // stops the footer and keeps the rows on screen.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
        }

    }

    @Override
    public void loadData(boolean isRefresh) {
        ((MyHistoryContract.Presenter) getPresenter()).getHistoryList(isRefresh);
    }

    /**
     * RecyclerView设置
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyList = new ArrayList<>();
        historyAdapter = new MyHistoryAdapter(this, historyList, editMode);
        historyAdapter.setOnCheckChangeListener(new MyHistoryAdapter.OnCheckChangeListener() {
            @Override
            public void onCheckedChanged(List<HistoryItemModel> list, int position, boolean isChecked) {
                // A check change is forwarded only while the list is idle and not computing
                // layout; changes fired while rows are being bound or scrolled are dropped.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
                        || recyclerView.isComputingLayout()) {
                    return;
                }
                ((MyHistoryContract.Presenter) getPresenter()).childCheckChange(list, position, isChecked);
            }
        });
        // A single-row delete passes the shared list and the row position, and the presenter works
        // on that list.
        historyAdapter.setOnDeleteClickListener(new MyHistoryAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(List<HistoryItemModel> list, int position) {
                ((MyHistoryContract.Presenter) getPresenter()).delHistory(list, position);
            }
        });
        historyAdapter.setOnBtnClickListener(new MyHistoryAdapter.OnBtnClickListener() {
            @Override
            public void onBtnClick(HistoryModel item) {
                // The clicked model travels as a Serializable under the key "model", so
                // LookAlikeActivity must read it with that key.
                Bundle bundle = new Bundle();
                bundle.putSerializable("model", item);
                ActivityUtils.startActivity(bundle, LookAlikeActivity.class);
            }
        });
        recyclerView.setAdapter(historyAdapter);
    }

    @Override
    public void notifyItemChanged(int position) {
        // Lets the presenter redraw one row after changing its data in place, without rebinding
        // the whole list.
        historyAdapter.notifyItemChanged(position);
    }

    @Override
    public void onCheckAll(boolean isAllCheck) {
        // setChecked changes only the box's state and fires no click, so this does not loop back
        // into onWidgtClick and allCheckChange.
        cbAll.setChecked(isAllCheck);
    }

    @Override
    public void notifyDataSetChanged() {
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.cb_all, R.id.bt_delete})
    public void onWidgtClick(View view) {
        // Ignores a quick repeat click on the same view ID, on top of the debouncing listener
        // installed by the binding class.
        if (!ClickUtils.isFastDoubleClick(view.getId())) {
            switch (view.getId()) {
                case R.id.cb_all://全选
                    ((MyHistoryContract.Presenter) getPresenter()).allCheckChange(historyList);
                    break;
                case R.id.bt_delete://删除
                    ((MyHistoryContract.Presenter) getPresenter()).delHistoryList(historyList);
                    break;
            }
        }
    }
}
