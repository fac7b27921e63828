/*
 * Shows the beauty card through a vlayout DelegateAdapter whose section adapters come from the
 * presenter. Loading happens in two steps: findMerryCard delivers the card to showContent, which
 * stores it and asks for goods. showContentList then builds the whole list from the stored card
 * and those goods, so getGoodsSearch is only started once a card has arrived. beautyCardModel also
 * decides the full-page states: the loading and error pages only replace the screen while no card
 * has been received. Pull-to-refresh, the reload button and two RxBus tags all lead back to
 * loadData.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.BeautyCardContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.mine.BeautyCardModel;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * description：美丽卡. The card with its balance, a goods strip and the gift vouchers it can be given
 * as; the list is built once the card and the goods have both arrived.
 */
@Route(path = "/mine/BeautyCardActivity")
public class BeautyCardActivity extends BaseTopActivity<BeautyCardContract.View, BeautyCardContract.Presenter>
        implements BeautyCardContract.View {

    CommonTitleBar titlebar;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    /**
     * Holds the section adapters from the presenter; each successful load replaces them all.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * One pool for the recycler, which getViewPool also hands out so views can be reused across
     * sections.
     */
    private final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    /**
     * Null until the first card arrives, and it stays set after that. While it is null, loading
     * and errors take over the whole page; once set, old content stays on screen.
     */
    private BeautyCardModel beautyCardModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_card;
    }

    @NonNull
    @Override
    public BeautyCardContract.Presenter createPresenter() {
        return new BeautyCardContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("美丽卡");
        // The right title text opens BeautyCardRecordActivity with the card's detail records.
        titlebar.getRightTextView().setText("明细");
        titlebar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BeautyCardActivity.this, BeautyCardRecordActivity.class));
            }
        });
        // Pull-to-refresh and the load-service reload both call loadData(true), which is the same
        // path as the first load.
        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        // Only pull-down refresh is used, because the list is rebuilt in full each time rather
        // than paged.
        setEnableLoadMore(false);
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Set when the user has just received a card from a friend.
        if (getIntent().getBooleanExtra("isShowMsg", false)) {
            showToast(getResourceString(R.string.get_success));
        }
        // The first load counts as pull-to-refresh, so showLoading can put up the full-page
        // loading state while no card exists.
        loadData(true);
    }

    /**
     * A gift sent or a withdrawal made changes the balance.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("TAG_BEAUTYCARD_GIVING_SUCCESS"), @Tag("TAG_BEAUTY_BEAUTY_REFRESH")})
    public void onCardChanged(String message) {
        // Uses false so a refresh started by an event never puts the full-page loading over
        // content already shown.
        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().findMerryCard(pullToRefresh);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // On the first open, pullToRefresh is true and no card exists, so the full-page state is
        // shown. On a later pull the card is set, so only the refresh header moves.
        if (pullToRefresh && beautyCardModel == null) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showContent(boolean pullToRefresh, BeautyCardModel data) {
        // The card is stored before the goods request, because showContentList builds the list
        // from this field.
        beautyCardModel = data;
        getPresenter().getGoodsSearch();
    }

    @Override
    public void showContentList(List<GoodsListModel> data) {
        // Stops the refresh header and clears the full-page state before the new adapters replace
        // the old ones.
        refreshLayout.finishRefresh();
        showLoadWithConvertor(4);
        // The whole adapter list is replaced, not appended to, so a refresh never duplicates
        // sections.
        delegateAdapter.setAdapters(getPresenter().initModuleAdapter(beautyCardModel, data));
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // The header is stopped on any failure. The error page appears only if no card was ever
        // received; otherwise the last list stays.
        refreshLayout.finishRefresh();
        showToast(errorMsg);
        if (beautyCardModel == null) {
            showLoadWithConvertor(3);
        }
    }

    @Override
    public RecyclerView.RecycledViewPool getViewPool() {
        // Returns the same pool that the recycler uses, so views built elsewhere for this list
        // share its cache.
        return viewPool;
    }

    @Override
    public FragmentManager getMyFragmentManager() {
        // Gives the contract's users the support fragment manager, so fragments can be shown from
        // outside the activity.
        return getSupportFragmentManager();
    }
}
