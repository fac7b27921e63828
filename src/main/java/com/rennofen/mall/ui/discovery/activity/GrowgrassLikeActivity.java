/*
 * Shows a paged list of notices of one kind, chosen by the int extra "type", with pull-to-refresh
 * and load-more. The title is the system notice string for 0, the like string for 1 and the
 * comment string for 2. initData wires the title bar, refresh layout, recycler view and load-state
 * service, then loads the first page; each load goes through the presenter's
 * getNoticeFindByMemberId. Results arrive in showContent, which forwards to showNotices, or in
 * showError. showNotices sets the load state, ends the running animation, decides whether more
 * pages can exist and rebuilds the adapters through the presenter.
 */
package com.rennofen.mall.ui.discovery.activity;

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
import com.rennofen.mall.contract.discovery.GrowgrassLikeContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.discovery.NoticeModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GrowgrassLikeActivity extends BaseTopActivity
    implements View.OnClickListener, GrowgrassLikeContract.View {

  /**
   * Static part for the woven onClick, set by the static block when the class loads.
   */
  private static JoinPoint.StaticPart onClickJoinPoint = null;

  @BindView(R.id.all_read)
  TextView all_read;
  /**
   * Read from the intent in initData; a missing extra leaves it at 0.
   */
  int type;//1代表点赞，2代表评论
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  @BindView(R.id.titlebar)
  CommonTitleBar titlebar;

  /**
   * Created once in initRecyclerView; refreshAdapter swaps its child adapters on each result.
   */
  DelegateAdapter delegateAdapter;
  /**
   * Holds the latest list given to showNotices, replaced as a whole on every load.
   */
  List<NoticeModel.NoticeBean> notices;
  List<DelegateAdapter.Adapter> adapters;

  static {
    ajc$preClinit();
  }

  // Join point for onClick, used by the click aspect.
  private static void ajc$preClinit() {
    Factory factory = new Factory("GrowgrassLikeActivity.java", GrowgrassLikeActivity.class);
    onClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.discovery.activity.GrowgrassLikeActivity", "android.view.View", "view", "", "void"), 58);
  }

  @NonNull
  @Override
  public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
    return newPresenter();
  }

  @NonNull
  public GrowgrassLikeContract.Presenter newPresenter() {
    return new GrowgrassLikeContract.Presenter();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_growgrasslike;
  }

  @Override
  public void initView(@Nullable Bundle savedInstanceState) {
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    setTitleBar(titlebar);
    setRefreshLayout(refreshLayout);
    initRecyclerView();
    // A reload from the load-state screen shows loading and fetches the first page again.
    setLoadService(refreshLayout, new Callback.OnReloadListener() {
      @Override
      public void onReload(View v) {
        showLoading(false);
        loadData(true);
      }
    }, App.getInstance().getLoadConvertor());
    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(true);
      }

      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadData(false);
      }
    });
    // The listener reads type only when clicked, so assigning type after this line still gives it
    // the intent's value.
    all_read.setOnClickListener(new AllReadClickListener(this));
    // Without the extra the default 0 applies, which selects the system notice title and is also
    // the type sent to the presenter.
    type = getIntent().getIntExtra("type", 0);
    if (type == 0) {
      titlebar.getCenterTextView().setText(getString(R.string.system_notice));
    } else if (type == 1) {
      titlebar.getCenterTextView().setText(getString(R.string.like));
    } else if (type == 2) {
      titlebar.getCenterTextView().setText(getString(R.string.comment));
    }
    // Runs after type is set, so the first request uses the intent's type.
    loadData(true);
  }

  private void initRecyclerView() {
    VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
    recyclerView.setLayoutManager(layoutManager);
    RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    recyclerView.setRecycledViewPool(viewPool);
    // Lets the pool keep up to 40 spare holders of view type 0.
    viewPool.setMaxRecycledViews(0, 40);
    delegateAdapter = new DelegateAdapter(layoutManager, true);
    recyclerView.setAdapter(delegateAdapter);
  }

  @Override
  public void loadData(boolean isRefresh) {
    ((GrowgrassLikeContract.Presenter) getPresenter()).getNoticeFindByMemberId(type, isRefresh);
  }

  // Woven click entry: routes the call through the click aspect.
  @Override
  public void onClick(View v) {
    try {
      JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      Object[] args = {this, v, joinPoint};
      aspect.aroundClick(new GrowgrassLikeOnClickClosure(args).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  static final void handleClick(GrowgrassLikeActivity activity, View v, JoinPoint joinPoint) {
  }

  @Override
  public void showContent(boolean isRefresh, List<NoticeModel.NoticeBean> data) {
    showNotices(isRefresh, data);
  }

  /**
   * Example: a 20-item page keeps load-more on and a 13-item page turns it off; an empty list
   * shows load state 2 but, since 0 % 20 is 0, leaves load-more on.
   */
  public void showNotices(boolean isRefreshing, List<NoticeModel.NoticeBean> list) {
    notices = list;
    // Null or empty selects load state 2 and anything else state 4, the codes understood by
    // showLoadWithConvertor.
    if (list == null || list.size() == 0) {
      showLoadWithConvertor(2);
    } else {
      showLoadWithConvertor(4);
    }
    // Ends only the animation that the load started: refresh for a first-page load, load-more
    // otherwise.
    if (isRefreshing) {
      refreshLayout.finishRefresh();
    } else {
      refreshLayout.finishLoadMore();
    }
    // Pages hold 20 items; a count that is not a multiple of 20 means the last page was reached,
    // so load-more is turned off. A null list is treated as the last page too.
    if (list == null || list.size() % 20 != 0) {
      refreshLayout.setEnableLoadMore(false);
    } else {
      refreshLayout.setEnableLoadMore(true);
    }
    // The list is rebuilt from this list alone, so each call replaces what was shown before.
    refreshAdapter(list);
  }

  @Override
  public void showLoading(boolean loading) {
    // Ignores the flag and always shows load state 1.
    showLoadWithConvertor(1);
  }

  /**
   * Replaces all child adapters with the presenter's new ones built for the current type, then
   * redraws the whole list.
   */
  private void refreshAdapter(List<NoticeModel.NoticeBean> datas) {
    adapters = ((GrowgrassLikeContract.Presenter) getPresenter()).initModuleAdapter(type, datas);
    delegateAdapter.setAdapters(adapters);
    delegateAdapter.notifyDataSetChanged();
  }

  @Override
  public void updateAdapter(int position) {
  }

  /**
   * A failed first-page load switches the screen to load state 3; a failed load-more keeps the
   * list on screen and only shows errorMsg as a toast.
   */
  @Override
  public void showError(boolean isRefreshing, int error, String errorMsg) {
    if (isRefreshing) {
      refreshLayout.finishRefresh();
      showLoadWithConvertor(3);
    } else {
      refreshLayout.finishLoadMore();
      showToast(errorMsg);
    }
  }

  /**
   * Rethrows any Throwable unchanged, checked ones included; the return type only lets onClick
   * write throw.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
