/*
 * Shows one store's details as a stacked list: a store header, then store coupons and platform
 * coupons, with each section built by the presenter as a separate adapter. initData reads the
 * store id and coordinates from the launching intent and calls loadData. loadData asks the
 * presenter for the store detail and for the store's user coupons. Results come back through
 * showContent, which rebuilds every section in order, or through showError. Pull-to-refresh and
 * the load-service reload both repeat loadData with pullToRefresh true.
 */
package com.rennofen.mall.ui.facial.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.facial.BeautyStoreDetailContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.facial.BeautyStoreModel;
import com.blankj.utilcode.util.ActivityUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺详情
 */
public class BeautyStoreDetailActivity extends BaseTopActivity
    implements BeautyStoreDetailContract.View {

  @BindView(R.id.titlebar)
  CommonTitleBar titlebar;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  /**
   * onClick reads storeModel, so its handler relies on a detail response having arrived before a
   * tap.
   */
  @BindView(R.id.bt_receive_now)
  Button btReceiveNow;
  private DelegateAdapter delegateAdapter;
  /**
   * Holds the section adapters in display order. It is cleared and refilled on each detail
   * response and then handed to delegateAdapter as a whole.
   */
  private List<DelegateAdapter.Adapter> delegateAdapters = new ArrayList<>();
  /**
   * storeId and the two coordinates are read once in initData and reused by every loadData call. A
   * missing key reads as 0 or 0.0, the Bundle defaults.
   */
  private int storeId;

  private BeautyStoreModel storeModel;
  private double longitude;
  private double latitude;


  @Override
  public int getLayoutId() {
    return R.layout.activity_beautystore_detail;
  }

  @Override
  @NonNull
  public MvpPresenter createPresenter() {
    return newPresenter();
  }

  @Override
  public void showContent(boolean pullToRefresh, BeautyStoreModel data) {
    showStoreDetail(pullToRefresh, (BeautyStoreModel) data);
  }

  @Override
  public void initView(@Nullable Bundle savedInstanceState) {
    setTitleBar(titlebar);
    initRecyclerView();
    setRefreshLayout(refreshLayout);
    setRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData(true);
      }
    });
    // Loading more is turned off, so only refresh and reload start loadData after the first load.
    setEnableLoadMore(false);
    // Tapping the load-service page runs the same full load as a pull-to-refresh.
    setLoadService(refreshLayout, new Callback.OnReloadListener() {
      @Override
      public void onReload(View v) {
        loadData(true);
      }
    }, App.getInstance().getLoadConvertor());
    btReceiveNow.setVisibility(View.GONE);
  }

  private void initRecyclerView() {
    // VirtualLayoutManager together with DelegateAdapter lets each section adapter bring its own
    // layout helper inside one RecyclerView.
    VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());

    recyclerView.setLayoutManager(layoutManager);
    // A dedicated pool holds up to 40 recycled views of view type 0, so scrolling past many items
    // of that type reuses them instead of inflating new ones.
    RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    recyclerView.setRecycledViewPool(viewPool);
    //设置最大存储
    viewPool.setMaxRecycledViews(0, 40);

    // With true, the view types that section adapters report are used as they are rather than
    // remapped per adapter, so the type-0 pool above is shared across sections.
    delegateAdapter = new DelegateAdapter(layoutManager, true);
    recyclerView.setAdapter(delegateAdapter);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    Intent intent = getIntent();
    // Without a launching intent or its extras there is no store id to query, so the screen closes
    // instead of loading.
    if (intent == null) {
      finish();
      return;
    }
    Bundle bundle = intent.getExtras();
    if (bundle == null) {
      finish();
      return;
    }
    storeId = bundle.getInt("storeId");
    longitude = bundle.getDouble("longitude");
    latitude = bundle.getDouble("latitude");
    // Passes true, the same flag refresh uses; loadData forwards it only to the coupon request.
    loadData(true);
  }

  @NonNull
  public BeautyStoreDetailContract.Presenter newPresenter() {
    return new BeautyStoreDetailContract.Presenter();
  }

  @Override
  public void showLoading(boolean pullToRefresh) {
    // Only a full load switches the load-service page; with false the visible content stays as it
    // is.
    if (pullToRefresh) {
      showLoadWithConvertor(1);
    }
  }

  /**
   * Rebuilds the whole list instead of patching it. The adapter list is cleared, then each section
   * is recreated from the new model in a fixed order: store view, store-coupon title, store
   * tickets, optional initToAll row, platform title, platform tickets, optional initToAll row.
   * pullToRefresh is not read here.
   */
  public void showStoreDetail(boolean pullToRefresh, BeautyStoreModel storeModel) {
    this.storeModel = storeModel;
    // Stops the refresh animation whichever way this load started.
    refreshLayout.finishRefresh();
    titlebar.getCenterTextView().setText(storeModel.getStoreInfo().getStoreName());
    delegateAdapters.clear();

    delegateAdapters.add(((BeautyStoreDetailContract.Presenter) getPresenter()).initStoreView(storeModel));
    delegateAdapters.add(((BeautyStoreDetailContract.Presenter) getPresenter()).initTitle(getResources().getString(R.string.store_cuoupon)));
    delegateAdapters.add(((BeautyStoreDetailContract.Presenter) getPresenter()).initTicket(storeModel, storeModel.getTicketList()));
    // An initToAll row is added only when the list it covers is non-empty; its flag is true for
    // store tickets and false for platform ones. For example, 2 store tickets and 0 platform
    // tickets give 6 sections.
    if (storeModel.getTicketList().size() > 0) {
      delegateAdapters.add(((BeautyStoreDetailContract.Presenter) getPresenter()).initToAll(true, storeId, storeModel.getTicketList()));
    }
    delegateAdapters.add(((BeautyStoreDetailContract.Presenter) getPresenter()).initTitle(getResources().getString(R.string.storeplatam_cuoupon)));
    delegateAdapters.add(((BeautyStoreDetailContract.Presenter) getPresenter()).initPlatformTicket(storeModel.getPlatformTicketList()));
    if (storeModel.getPlatformTicketList().size() > 0) {
      delegateAdapters.add(((BeautyStoreDetailContract.Presenter) getPresenter()).initToAll(false, storeId, storeModel.getPlatformTicketList()));
    }
    // setAdapters swaps in all the rebuilt sections in one step.
    delegateAdapter.setAdapters(delegateAdapters);
    showLoadWithConvertor(4);
  }

  @Override
  public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
    if (pullToRefresh) {
      showLoadWithConvertor(3);
    }
  }

  @Override
  public void canReceive(boolean bl) {
  }

  /**
   * Sends two presenter requests back to back using values set in initData, so it must not run
   * before initData.
   */
  @Override
  public void loadData(boolean pullToRefresh) {
    ((BeautyStoreDetailContract.Presenter) getPresenter()).findStoreDetailInfo(storeId, longitude, latitude);
    ((BeautyStoreDetailContract.Presenter) getPresenter()).getStoreUserCoupon(pullToRefresh, storeId);
  }

  @Override
  public FragmentManager getManager() {
    return getSupportFragmentManager();
  }


  /**
   * Passes the store info of the last loaded model, under the key storeOfflineInfo, to the
   * reservation screen.
   */
  @OnClick(R.id.bt_receive_now)
  public void onClick(View view) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("storeOfflineInfo", storeModel.getStoreInfo());
    ActivityUtils.startActivity(bundle, BeautyReservationActivity.class);
  }

}
