/*
 * Shows the family's badges in a three-column grid, with a header giving the number of completed
 * badges. The presenter owns the badge list, and the adapter wraps that same list. After the
 * presenter fetches, showContent walks the list, counts completed badges, picks the header image
 * and chooses between the empty hint and the info block. It then sets the load state and redraws
 * the grid. Data is requested from initData and from the load-service reload callback, because
 * pull-to-refresh and load-more are both switched off.
 */
package com.rennofen.mall.ui.family.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.family.FamilyBadgeContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.family.FamilyBadgeModel;
import com.rennofen.mall.ui.family.adapter.FamilyBadgeAdapter;
import com.rennofen.mall.ui.family.fragment.FamilyBadgeDetailsFragment;
import com.blankj.utilcode.util.CollectionUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

@Route(path = "/family/FamilyBadge")
public class FamilyBadgeActivity extends BaseTopActivity
        implements FamilyBadgeContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_badge_bg)
    ImageView ivBadgeBg;
    @BindView(R.id.tv_complete_size)
    TextView tvCompleteSize;
    @BindView(R.id.tv_badge_empty)
    TextView tvBadgeEmpty;
    @BindView(R.id.ll_badge_info)
    LinearLayout llBadgeInfo;


    private FamilyBadgeAdapter adapter;
    /**
     * Count of completed badges, raised by applyBadgeBackground during showContent; it is shown in
     * tvCompleteSize and decides between the empty hint and the info block.
     */
    private int completeCount = 0;


    @Override
    public int getLayoutId() {
        return R.layout.act_family_badge;
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public FamilyBadgeContract.Presenter newPresenter() {
        return new FamilyBadgeContract.Presenter();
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
        // With both gestures disabled, the only load triggers are initData and the reload callback
        // below.
        setEnableLoadMore(false);
        setEnableRefresh(false);
        // Tapping the load-service state page (error or empty) reloads the first page.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View view) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        // The adapter holds the presenter's own list, so the presenter fills it and
        // notifyDataSetChanged in showContent is enough to redraw.
        adapter = new FamilyBadgeAdapter(((FamilyBadgeContract.Presenter) getPresenter()).getList());
        adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<FamilyBadgeModel>() {
            @Override
            public void onItemClick(View view, int viewType, FamilyBadgeModel data, int position) {
                // Items whose isNotPage() is true ignore taps; every other item opens a details
                // fragment for that badge.
                if (!data.isNotPage()) {
                    FamilyBadgeDetailsFragment.newInstance(data).show(getSupportFragmentManager());
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Hidden until showContent knows whether any badge is complete.
        tvBadgeEmpty.setVisibility(View.GONE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
    }

    @Override
    public void loadData(boolean firstPage) {
        ((FamilyBadgeContract.Presenter) getPresenter()).getFamilyBadgeList(firstPage);
    }

    @Override
    public void showLoading(boolean firstPage) {
        // Only first-page loads switch to load state 1; other loads keep the current screen.
        if (firstPage) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showContent(boolean firstPage, Object data) {
        refreshLayout.resetNoMoreData();
        refreshLayout.finishRefresh();
        // Badge types 1 to 5 each map to their own background image; other types are skipped and
        // never counted. Because each completed item overwrites the header image, the last
        // completed badge in list order wins. For example, if types 1 and 3 are complete, the
        // count is 2 and the image is bg_badge_3_bg.
        for (FamilyBadgeModel item : ((FamilyBadgeContract.Presenter) getPresenter()).getList()) {
            switch (item.getBadgeType()) {
                case 1:
                    applyBadgeBackground(item, R.mipmap.bg_badge_1_bg);
                    break;
                case 2:
                    applyBadgeBackground(item, R.mipmap.bg_badge_2_bg);
                    break;
                case 3:
                    applyBadgeBackground(item, R.mipmap.bg_badge_3_bg);
                    break;
                case 4:
                    applyBadgeBackground(item, R.mipmap.bg_badge_4_bg);
                    break;
                case 5:
                    applyBadgeBackground(item, R.mipmap.bg_badge_5_bg);
                    break;
            }
        }
        tvCompleteSize.setText(completeCount + "");
        // With no completed badges, the placeholder is set as the view's background, not its
        // image, and the empty hint replaces the info block.
        if (completeCount == 0) {
            ivBadgeBg.setBackgroundResource(R.mipmap.bg_badge_1_not_bg);
            tvBadgeEmpty.setVisibility(View.VISIBLE);
            llBadgeInfo.setVisibility(View.GONE);
        } else {
            tvBadgeEmpty.setVisibility(View.GONE);
            llBadgeInfo.setVisibility(View.VISIBLE);
        }
        // A non-empty list selects load state 4 and an empty one state 2, so an empty result shows
        // the empty state rather than a blank grid.
        if (CollectionUtils.isNotEmpty(((FamilyBadgeContract.Presenter) getPresenter()).getList())) {
            showLoadWithConvertor(4);
        } else {
            showLoadWithConvertor(2);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Any non-zero isComplete counts as complete: it raises completeCount and sets the header
     * image to resId.
     */
    public void applyBadgeBackground(FamilyBadgeModel item, int resId) {
        if (item.getIsComplete() != 0) {
            completeCount++;
            ivBadgeBg.setImageResource(resId);
        }
    }

    @Override
    public void showError(boolean firstPage, int type, String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The error state page appears only when a first-page load fails with nothing to show;
        // otherwise the existing badges stay on screen.
        if (firstPage && CollectionUtils.isEmpty(((FamilyBadgeContract.Presenter) getPresenter()).getList())) {
            showLoadWithConvertor(3);
        }
    }
}
