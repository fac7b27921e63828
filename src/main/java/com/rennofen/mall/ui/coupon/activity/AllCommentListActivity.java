/*
 * Loads a project's comments page by page through the presenter and shows them in a vlayout list
 * inside a pull-to-refresh layout. load records the requested page and asks for PAGE_SIZE items.
 * showCommentData or showCommentDataError then ends the refresh and load-more states. Pages are
 * appended, with page 1 replacing the list, and each success rebuilds the adapters from the full
 * list.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.coupon.AllCommentListContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.coupon.MineCommentEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import java.util.ArrayList;
import java.util.List;

/**
 * describe：全部点评, the comments of the project whose id the caller passes under "id"
 **/
@Route(path = "/coupon/AllCommentList")
public class AllCommentListActivity extends BaseTopActivity<AllCommentListContract.View, AllCommentListContract.Presenter>
    implements AllCommentListContract.View {

  /**
   * A reply shorter than this marks the end of the data.
   */
  private static final int PAGE_SIZE = 20;

  @BindView(R.id.title_bar)
  CommonTitleBar titlebar;
  @BindView(R.id.recyclerView)
  RecyclerView recComment;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  private DelegateAdapter delegateAdapter;
  private final List<MineCommentEntity> mComments = new ArrayList<>();
  /**
   * page is the page last asked for, and loadedPage the last one that arrived. An error sets page
   * back so the next load more asks for the same page again.
   */
  private int page = 1;
  private int loadedPage = 1;

  @Override
  public int getLayoutId() {
    return R.layout.act_my_comment_list;
  }

  @Override
  public void initView(@Nullable Bundle savedInstanceState) {
    setTitleBar(titlebar);
    titlebar.getCenterTextView().setText(R.string.comment);
    setRefreshLayout(refreshLayout);
    // A pull restarts at page 1; the old list is cleared only when that reply arrives.
    setRefreshListener(refreshLayout -> load(1));
    setLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        load(page + 1);
      }
    });
    VirtualLayoutManager manager = new VirtualLayoutManager(getContextActivity());
    recComment.setLayoutManager(manager);
    delegateAdapter = new DelegateAdapter(manager, true);
    recComment.setAdapter(delegateAdapter);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    load(1);
  }

  private void load(int page) {
    this.page = page;
    // A missing "id" extra requests project 0.
    getPresenter().getDetailCommentList(getIntent().getIntExtra("id", 0), page, PAGE_SIZE);
  }

  @NonNull
  @Override
  public AllCommentListContract.Presenter createPresenter() {
    return new AllCommentListContract.Presenter();
  }

  @Override
  public void showCommentData(List<MineCommentEntity> commentData) {
    refreshLayout.finishRefresh();
    // Example: with PAGE_SIZE 20, a reply of 7 items, or null, flags no more data and load more
    // stops. A full 20 items leaves it on.
    refreshLayout.finishLoadMore(0, true, commentData == null || commentData.size() < PAGE_SIZE);
    loadedPage = page;
    // Page 1 replaces the list, so a refresh drops earlier pages only once new data has arrived.
    if (page == 1) {
      mComments.clear();
    }
    if (commentData != null) {
      mComments.addAll(commentData);
    }
    // The presenter builds adapters for the whole list each time, not just the new page.
    delegateAdapter.setAdapters(getPresenter().initCommentList(mComments));
  }

  @Override
  public void showCommentDataError(String error) {
    // Example: page 2 has loaded, load more asks for page 3, and the request fails. page goes back
    // to 2, so the next load more asks for page 3 again.
    page = loadedPage;
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    showToast(error);
  }
}
