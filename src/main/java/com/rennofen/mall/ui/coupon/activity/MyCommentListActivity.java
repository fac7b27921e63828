/*
 * Shows the user's own comments as a list with pull-to-refresh and load-more. initView wires the
 * title bar, the refresh layout and the load-state service, and initData asks the presenter for
 * the first data. The presenter answers through showContent or showError. The refreshFlag field
 * records which gesture started the request and decides how each answer is handled.
 * mMineCommentEntities holds every comment shown so far, and the presenter turns it into vlayout
 * sub-adapters.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.coupon.MyCommentListContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.coupon.MineCommentEntity;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.blankj.utilcode.util.CollectionUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：我的点评
 **/
@Route(path = "/coupon/my_comment")
public class MyCommentListActivity extends BaseTopActivity<MyCommentListContract.View, MyCommentListContract.Presenter>
    implements MyCommentListContract.View {

  @BindView(R.id.title_bar)
  CommonTitleBar  titlebar;
  @BindView(R.id.recyclerView)
  RecyclerView    recComment;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  private DelegateAdapter             delegateAdapter;
  private List<DelegateAdapter.Adapter> mAdapters;
  /**
   * Holds the full list currently shown; each change is drawn by rebuilding all sub-adapters from
   * it in setAdapters.
   */
  private List<MineCommentEntity> mMineCommentEntities = new ArrayList<>();

  private final static int ACTION_REFRESH = 100;
  private final static int ACTION_LOAD_MORE = 110;
  /**
   * Starts at 0, so requests made before any gesture, such as initData or a reload, take the
   * default branches. Only the refresh and load-more listeners set it, and nothing clears it, so a
   * later reload uses the branch of the last gesture.
   */
  private int refreshFlag;

  @Override
  public int getLayoutId() {
    return R.layout.act_my_comment_list;
  }

  @Override
  public void initView(@Nullable Bundle savedInstanceState) {
    setTitleBar(titlebar);
    setRefreshLayout(refreshLayout);
    setRefreshListener(refreshLayout -> {
      refreshFlag = ACTION_REFRESH;
      loadData(true);
    });
    setLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshFlag = ACTION_LOAD_MORE;
        loadData(false);
      }
    });
    // A reload from the load-state page shows the loading state and then fetches again as a
    // refresh.
    setLoadService(refreshLayout, new Callback.OnReloadListener() {
      @Override
      public void onReload(View v) {
        showLoading(true);
        loadData(true);
      }
    }, App.getInstance().getLoadConvertor(), new LoadingViewCallback(), new EmptyViewCallback(), new ErrorViewCallback());
    initRecyclerView();
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    loadData(true);
  }

  @NonNull
  @Override
  public MyCommentListContract.Presenter createPresenter() {
    return new MyCommentListContract.Presenter();
  }

  private void initRecyclerView() {
    VirtualLayoutManager manager = new VirtualLayoutManager(getContextActivity());
    recComment.setLayoutManager(manager);
    RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
    recComment.setRecycledViewPool(pool);
    // Keeps up to five recycled views of view type 0 in the pool.
    pool.setMaxRecycledViews(0, 5);

    // The true flag lets sub-adapters with the same item type share a view type, so the shared
    // pool can reuse views across them.
    delegateAdapter = new DelegateAdapter(manager, true);
    recComment.setAdapter(delegateAdapter);
  }


  @Override
  public void showLoading(boolean isRefresh) {
    showLoadWithConvertor(1);
  }

  @Override
  public void showContent(boolean isRefresh, List<MineCommentEntity> items) {
    switch (refreshFlag) {
      case ACTION_LOAD_MORE:
        // Ends the load-more as a success, and a page with fewer than 20 items marks that there is
        // no more data. For example, 12 items or a null page (counted as 0) both stop further
        // load-more, while exactly 20 items leave it on.
        refreshLayout.finishLoadMore(0, true, (CollectionUtils.isEmpty(items) ? 0 : items.size()) < 20);
        // Appends to the list being shown; a null page adds nothing.
        if (items != null) {
          mMineCommentEntities.addAll(items);
        }
        setAdapters();
        break;
      case ACTION_REFRESH:
        refreshLayout.finishRefresh();
        // An empty or null refresh result keeps the old list on screen and only ends the refresh.
        if (items != null && items.size() > 0) {
          mMineCommentEntities = items;
          setAdapters();
        }
        break;
      default:
        // With no gesture flag, the answer sets the whole-page state: an empty result switches to
        // convertor state 2, and otherwise state 4 is shown before the list is filled.
        if (items == null || items.size() == 0) {
          showLoadWithConvertor(2);
          return;
        }
        showLoadWithConvertor(4);
        mMineCommentEntities = items;
        setAdapters();
        break;
    }
  }

  private void setAdapters() {
    mAdapters = getPresenter().initList(mMineCommentEntities);
    delegateAdapter.setAdapters(mAdapters);
  }

  @Override
  public void showError(boolean isRefresh, int errorCode, String msg) {
    switch (refreshFlag) {
      case ACTION_REFRESH:
        refreshLayout.finishRefresh();
        break;
      case ACTION_LOAD_MORE:
        refreshLayout.finishLoadMore();
        // Moves the presenter's page number back by one after a failed load-more, so the page
        // counter does not step past a page that did not load.
        getPresenter().setPageNo(getPresenter().getPageNo() - 1);
        break;
      default:
        // A failure with no gesture flag replaces the page with convertor state 3.
        showLoadWithConvertor(3);
        break;
    }
  }

  @Override
  public void loadData(boolean isRefresh) {
    getPresenter().getMineCommentList(isRefresh);
  }

}
