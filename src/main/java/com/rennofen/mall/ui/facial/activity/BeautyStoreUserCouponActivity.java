/*
 * Lists a store's coupons in a list with a single section. initData takes the store id, a title
 * and a coupon list from the launching extras, shows the title, and hands the list to one section
 * adapter that the presenter builds. showCoupons changes that same list object in place and
 * notifies the adapters. loadData asks the presenter for the store's coupons. Refresh and
 * load-more listeners are registered, but initView turns both gestures off.
 */
package com.rennofen.mall.ui.facial.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.facial.BeautyStoreUserCouponContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class BeautyStoreUserCouponActivity extends BaseTopActivity
    implements BeautyStoreUserCouponContract.View {

  @BindView(R.id.titlebar)
  CommonTitleBar titlebar;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;

  private DelegateAdapter delegateAdapter;
  private List<DelegateAdapter.Adapter> delegateAdapters = new ArrayList<>();
  /**
   * The list object from the extras is passed to initUserConpon. After that, showCoupons only
   * changes it in place and never reassigns it.
   */
  private List<BeautyCouponModel.ContentBean> couponList;

  private int storeId;

  @Override
  public int getLayoutId() {
    return R.layout.activity_beautycoupon_store;
  }

  @Override
  @NonNull
  public MvpPresenter createPresenter() {
    return newPresenter();
  }

  @Override
  public void showContent(boolean pullToRefresh, List<BeautyCouponModel.ContentBean> data) {
    showCoupons(pullToRefresh, (List<BeautyCouponModel.ContentBean>) data);
  }

  @Override
  public void initView(@Nullable Bundle savedInstanceState) {
    setTitleBar(titlebar);
    setRefreshLayout(refreshLayout);
    // Refresh passes true, which empties the list first, while load-more passes false, which
    // appends; see showCoupons.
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
    initRecyclerView();
    // Both gestures are switched off after their listeners are set, so a load starts only from the
    // load-service reload or from a direct loadData call.
    refreshLayout.setEnableRefresh(false);
    refreshLayout.setEnableLoadMore(false);
  }

  private void initRecyclerView() {
    VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());

    recyclerView.setLayoutManager(layoutManager);
    // Allows up to 40 recycled views of view type 0 in this list's own pool.
    RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    recyclerView.setRecycledViewPool(viewPool);
    //设置最大存储
    viewPool.setMaxRecycledViews(0, 40);

    delegateAdapter = new DelegateAdapter(layoutManager, true);
    recyclerView.setAdapter(delegateAdapter);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    Intent intent = getIntent();
    if (intent == null) {
      finish();
      return;
    }
    Bundle bundle = intent.getExtras();
    if (bundle == null) {
      finish();
      return;
    }
    // getInt falls back to 0 when the key is missing. The serializable extra is cast to the coupon
    // list type without a check.
    storeId = bundle.getInt("storeId");
    String title = bundle.getString("title");
    couponList = (List<BeautyCouponModel.ContentBean>) bundle.getSerializable("list");
    titlebar.getCenterTextView().setText(title);
    // Exactly one section is added, and showCoupons relies on this when it notifies index 0.
    delegateAdapters.add(((BeautyStoreUserCouponContract.Presenter) getPresenter()).initUserConpon(couponList));
    delegateAdapter.setAdapters(delegateAdapters);
    // The list passed in is shown at once, with no request made.
    showLoadWithConvertor(4);
  }

  @NonNull
  public BeautyStoreUserCouponContract.Presenter newPresenter() {
    return new BeautyStoreUserCouponContract.Presenter();
  }

  @Override
  public void showLoading(boolean pullToRefresh) {
    if (pullToRefresh) {
      showLoadWithConvertor(1);
    }
  }

  /**
   * With pullToRefresh true the list is emptied before appending, so it holds only the new
   * results; with false the new items go after the existing ones. For example, 10 shown plus 5
   * received gives 15 on load-more and 5 on refresh.
   */
  public void showCoupons(boolean pullToRefresh, List<BeautyCouponModel.ContentBean> contentBeans) {
    if (pullToRefresh) {
      couponList.clear();
    }
    couponList.addAll(contentBeans);
    // Both the section and the outer DelegateAdapter are notified, because the section's item
    // count may have changed.
    delegateAdapters.get(0).notifyDataSetChanged();
    delegateAdapter.notifyDataSetChanged();
    showLoadWithConvertor(4);
  }

  @Override
  public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
    if (pullToRefresh) {
      showLoadWithConvertor(3);
    }
  }

  /**
   * Forwards the flag to the presenter together with the store id read in initData.
   */
  @Override
  public void loadData(boolean pullToRefresh) {
    ((BeautyStoreUserCouponContract.Presenter) getPresenter()).getStoreUserCoupon(pullToRefresh, storeId);
  }

  @Override
  public FragmentManager getManager() {
    return getSupportFragmentManager();
  }
}
