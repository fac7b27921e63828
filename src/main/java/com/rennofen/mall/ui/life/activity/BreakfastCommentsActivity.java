/*
 * Shows a paged list of comments for the breakfast type given in the "type" extra, drawn by an
 * inline adapter over commentList. initData reads the type and asks the presenter for the first
 * page. Pull-to-refresh and the reload view ask again from the start, and load-more asks for the
 * next page. The presenter answers through showContent or showError. commentList is the one list
 * the adapter draws, so it is cleared only when a refresh result arrives and is appended to
 * otherwise.
 */
package com.rennofen.mall.ui.life.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.life.BreakfastCommentsContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.life.LifeCommentModel;
import com.rennofen.mall.ui.coupon.adapter.RecyclerBaseAdapter;
import com.rennofen.mall.ui.coupon.adapter.ViewHolder;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * description：早餐评价. All comments on one breakfast kind ("type"), page by page, each with its
 * five-star score.
 */
public class BreakfastCommentsActivity extends BaseTopActivity<BreakfastCommentsContract.View, BreakfastCommentsContract.Presenter>
        implements BreakfastCommentsContract.View {
    /**
     * The five star views, left to right; each index is compared with the score when an item is
     * bound.
     */
    private static final int[] STAR_IDS = {R.id.iv_star1, R.id.iv_star2, R.id.iv_star3, R.id.iv_star4, R.id.iv_star5};

    CommonTitleBar titlebar;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    private final List<LifeCommentModel> commentList = new ArrayList<>();
    private RecyclerBaseAdapter<LifeCommentModel> adapter;
    /**
     * Breakfast type sent with every request; 0 when the extra is missing.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @NonNull
    @Override
    public BreakfastCommentsContract.Presenter createPresenter() {
        return new BreakfastCommentsContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("早餐评价");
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
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerBaseAdapter<LifeCommentModel>(this, commentList) {
            @Override
            protected void bindDataForView(ViewHolder holder, LifeCommentModel item, int position) {
                ImageLoaderUtil.loadCircleImage(item.getMemberUrl(), (ImageView) holder.getView(R.id.iv_pic));
                holder.setText(R.id.tv_memberName, item.getMemberName());
                holder.setText(R.id.tv_time, item.getCreateTime());
                holder.setText(R.id.tv_text, item.getText());
                // Stars fill from the left up to the score.
                for (int i = 0; i < STAR_IDS.length; i++) {
                    // A score of 3 gives dj_icon to indexes 0, 1 and 2 and mrdj_icon to 3 and 4; a
                    // score of 0 or less leaves all five unfilled, and 5 or more fills all.
                    holder.getView(STAR_IDS[i]).setBackgroundResource(item.getScore() > i ? R.mipmap.dj_icon : R.mipmap.mrdj_icon);
                }
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.adapter_breakfast_commentitem, parent, false));
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        // State 1 is shown before the first request goes out.
        showLoadWithConvertor(1);
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The type is sent again on every call; pullToRefresh marks a first-page request as
        // against a load-more one.
        getPresenter().getCommentsList(pullToRefresh, type);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    /**
     * data is the page just received.
     */
    @Override
    public void showContent(boolean pullToRefresh, List<LifeCommentModel> data) {
        // A refresh result replaces the list and a load-more result is appended; each branch stops
        // only its own spinner.
        if (pullToRefresh) {
            commentList.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // A null page adds nothing but still ends the spinner and updates the load state.
        if (data != null) {
            commentList.addAll(data);
        }
        adapter.notifyDataSetChanged();
        // Load-more stays on only after a full page of 20 or more: a page of 20 keeps it on, while
        // a page of 7 or a null page turns it off, since no further page is expected.
        setEnableLoadMore(data != null && data.size() >= 20);
        // State 2 is shown when nothing at all is listed and state 4 otherwise; the count covers
        // the whole list, so an empty later page still shows the earlier items.
        showLoadWithConvertor(commentList.isEmpty() ? 2 : 4);
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // A failed refresh replaces the list with state 3; a failed load-more keeps what is shown
        // and only toasts the message.
        if (pullToRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            showToast(errorMsg);
        }
    }
}
