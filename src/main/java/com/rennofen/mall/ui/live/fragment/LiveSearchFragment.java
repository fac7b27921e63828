/*
 * Live search start page with two parts, both filled by the presenter. initData asks it for the
 * history words and the hot list, and it answers through initHistoryView and showLiveHotList. The
 * history is held here as a copy that the tag layout reads by position. Tapping a tag either hands
 * its label to the host or, in delete mode, asks the presenter to delete it and drops it locally.
 * The trash icon and the finish label switch delete mode on and off.
 */
package com.rennofen.mall.ui.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.live.LiveSearchContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.live.LiveListModel;
import com.rennofen.mall.model.main.SearchHistoryModel;
import com.rennofen.mall.ui.live.adapter.LiveSearchTopAdapter;
import com.rennofen.mall.ui.live.utils.LiveUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * First page of the live search: the signed-in user's search history and the hot live rooms. A
 * history word is put into the search box through the host's CallBackListener; in delete mode a
 * tapped word is removed instead. A hot room opens at once.
 */
public class LiveSearchFragment extends BaseTopFragment implements LiveSearchContract.View {

    @BindView(R.id.iv_history_del)
    ImageView ivHistoryDel;
    @BindView(R.id.tv_history_finish)
    TextView tvHistoryFinish;
    @BindView(R.id.flowlayout_history)
    TagFlowLayout flowlayoutHistory;
    @BindView(R.id.ll_history_hot)
    LinearLayout llHistoryHot;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set only when the host activity implements the interface; otherwise, outside delete mode,
     * tapping a word does nothing.
     */
    private CallBackListener callBackListener;
    /**
     * The tag adapter reads this list by position, so every change to it must be followed by
     * showHistories to keep the tags in step.
     */
    private final List<SearchHistoryModel> histories = new ArrayList<>();
    /**
     * True from a tap on the trash icon until a tap on finish.
     */
    private boolean deleteMode;
    /**
     * Built on the first hot-list result and only notified after that. Later results therefore
     * show only if the presenter refills the same list it handed over.
     */
    private LiveSearchTopAdapter hotAdapter;

    /**
     * The host screen's search box.
     */
    public interface CallBackListener {
        void setText(String keywords);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CallBackListener) {
            callBackListener = (CallBackListener) context;
        }
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new LiveSearchContract.Presenter();
    }

    /**
     * Casts the presenter made by createPresenter, which the base class returns as a plain
     * MvpPresenter.
     */
    private LiveSearchContract.Presenter presenter() {
        return (LiveSearchContract.Presenter) getPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_search;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        flowlayoutHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes histories, the same list the adapter was built on.
                SearchHistoryModel history = histories.get(position);
                if (deleteMode) {
                    // The delete request goes to the presenter, and the local copy and the tags
                    // update at once without waiting for a reload.
                    presenter().delHistoryById(history.getId());
                    histories.remove(position);
                    showHistories();
                } else if (callBackListener != null) {
                    callBackListener.setText(history.getLabelHistory());
                }
                // Returning true marks the tap as handled.
                return true;
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        presenter().getSearchHistoryKeyWords();
        presenter().requestLiveHotList();
    }

    @OnClick({R.id.iv_history_del, R.id.tv_history_finish})
    public void onClick(View view) {
        // Both views share this handler. The trash icon turns delete mode on and finish turns it
        // off; each hides itself and shows the other.
        deleteMode = view.getId() == R.id.iv_history_del;
        ivHistoryDel.setVisibility(deleteMode ? View.GONE : View.VISIBLE);
        tvHistoryFinish.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initHistoryView(List<SearchHistoryModel> historyModels) {
        // Copies into the held list instead of keeping the presenter's, so local removals leave
        // that list untouched.
        histories.clear();
        histories.addAll(historyModels);
        showHistories();
    }

    private void showHistories() {
        // A new adapter rebuilds every tag from the current list.
        flowlayoutHistory.setAdapter(new TagAdapter<SearchHistoryModel>(histories) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHistoryModel history) {
                View tag = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tongyong_text, parent, false);
                ((TextView) tag.findViewById(R.id.tv_item)).setText(history.getLabelHistory());
                // The shared item layout may carry a remark view, which is hidden when present;
                // the null check lets layouts without it work.
                View remark = tag.findViewById(R.id.tv_remark);
                if (remark != null) {
                    remark.setVisibility(View.GONE);
                }
                return tag;
            }
        });
    }

    @Override
    public void showLiveHotList() {
        if (hotAdapter == null) {
            hotAdapter = new LiveSearchTopAdapter(presenter().getLiveHotList());
            hotAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int viewType, Object data, int position) {
                    LiveUtils.openLiveRoom((LiveListModel) data);
                }
            });
            recyclerView.setAdapter(hotAdapter);
        } else {
            hotAdapter.notifyDataSetChanged();
        }
        // Checked on every update, so the block hides whenever the hot list is empty.
        llHistoryHot.setVisibility(presenter().getLiveHotList().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Left empty: results arrive through initHistoryView and showLiveHotList instead.
     */
    @Override
    public void showContent(boolean pullToRefresh, Object data) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }
}
