/*
 * Shows a paged, pull-to-refresh list of family lucky-draw activities together with the family's
 * points total, and opens a chosen draw by its activity code. Pull-to-refresh, the state-page
 * reload and every onResume call loadData(true); load-more calls loadData(false), and the
 * presenter answers through showLoading, showContent, showError and showFamilyIntegral. The
 * adapter is handed the presenter's getLuckDrawList() result once and never given data again.
 * updateList only calls notifyDataSetChanged, so the rows follow whatever that list holds.
 */
package com.rennofen.mall.ui.family.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.family.FamilyLuckyDrawListContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.family.FamilyLuckDrawModel;
import com.rennofen.mall.ui.family.adapter.FamilyLuckyDrawListAdapter;
import com.rennofen.mall.util.RouteNavigator;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * Opened through ARouter by this path string; no extras are read on arrival.
 */
@Route(path = "/family/FamilyLuckyDrawList")
public class FamilyLuckyDrawListActivity extends BaseTopActivity<FamilyLuckyDrawListContract.View, FamilyLuckyDrawListContract.Presenter> implements FamilyLuckyDrawListContract.View {


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created once in initView, before any page has been requested, so it starts from whatever the
     * presenter's list holds at that moment.
     */
    private FamilyLuckyDrawListAdapter luckyDrawAdapter;
    @BindView(R.id.tv_family_integral)
    TextView tvFamilyIntegral;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        setRefreshLayout(refreshLayout);
        // Refresh asks for the first page again (true); load-more below asks for the following
        // page (false).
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
        // Wraps refreshLayout in a load service, so error or empty pages can cover the list, and a
        // tap on them reloads the first page.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The data argument that later reaches showContent is never passed here, so the presenter
        // must keep this same list filled for rows to appear.
        luckyDrawAdapter = new FamilyLuckyDrawListAdapter(getPresenter().getLuckDrawList());
        luckyDrawAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<FamilyLuckDrawModel>() {
            @Override
            public void onItemClick(View v, int viewType, FamilyLuckDrawModel model, int position) {
                // The target screen identifies the draw only by actCode, so the model's code is
                // the one value carried across.
                ARouter.getInstance().build("/family/FamilyLuckyDraw")
                        .withString("actCode",model.getActCode())
                        .navigation();
            }
        });
        recyclerView.setAdapter(luckyDrawAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display as well as on every return, which is why initData is empty; the
        // points total and the first page are both reloaded each time.
        getPresenter().getFamilyDetail();
        loadData(true);
    }

    @OnClick({R.id.tv_history})
    public void onClick(View v){
        // Drops a second tap that comes in quick succession, on top of the debouncing in the
        // binding.
        if(ClickUtils.isFastDoubleClick()) return;
        switch (v.getId()){
            case R.id.tv_history:
                RouteNavigator.navigate("/family/FamilyIntegralHistory");
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    @NonNull
    public FamilyLuckyDrawListContract.Presenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public FamilyLuckyDrawListContract.Presenter newPresenter() {
        return new FamilyLuckyDrawListContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_family_luck_draw_list;
    }

    @Override
    public void loadData(boolean isRefresh) {
        getPresenter().getFamilyLuckyDrawList(isRefresh);
    }

    @Override
    public void showLoading(boolean isRefresh) {
        // The loading page is shown only for a refresh with nothing on screen. Load-more, or a
        // refresh over existing rows, keeps the list visible and relies on the refresh header and
        // footer.
        if(isRefresh&& CollectionUtils.isEmpty(getPresenter().getLuckDrawList()))
           showLoadWithConvertor(1);
    }

    public void updateList(boolean isRefresh, List<FamilyLuckDrawModel> data) {
        // Clears an earlier no-more-data state before finishing, so a refresh after the last page
        // has been reached can load more again.
        refreshLayout.resetNoMoreData();
        if(isRefresh){
            // the boxed value selects the Boolean overload
            refreshLayout.finishLoadMore(0,true,Boolean.valueOf(getPresenter().isListNoMoreData()));
        }else {
            // Zero delay, success, and the presenter's flag deciding whether the footer switches
            // to no-more-data.
            refreshLayout.finishLoadMore(0,true,getPresenter().isListNoMoreData());
        }
        // The page state is picked from the presenter's list, not from the data argument: a
        // non-empty list shows one state, an empty one the other.
        if(CollectionUtils.isNotEmpty(getPresenter().getLuckDrawList())){
            showLoadWithConvertor(4);
        }else {
            showLoadWithConvertor(2);
        }
        luckyDrawAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean isRefresh, int code, String error) {
        // Both indicators are stopped because the failed call may have come from either refresh or
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The error page replaces the screen only when a refresh failed with no rows shown;
        // otherwise the old rows stay in place.
        if(isRefresh&&CollectionUtils.isEmpty(getPresenter().getLuckDrawList())){
            showLoadWithConvertor(3);
        }
    }

    @Override
    public void showContent(boolean isRefresh, List<FamilyLuckDrawModel> data) {
        updateList(isRefresh,(List<FamilyLuckDrawModel>) data);
    }

    @Override
    public void showFamilyIntegral(long integral) {
        // The points value is shown as plain decimal digits with no formatting.
        tvFamilyIntegral.setText(String.valueOf(integral));
    }
}
