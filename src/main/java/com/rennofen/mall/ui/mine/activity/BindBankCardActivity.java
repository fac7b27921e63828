/*
 * Lists the user's bound bank cards through a vlayout DelegateAdapter whose section adapters come
 * from the presenter. The type and usableBalance extras are read once and passed on every
 * findBankCardInfo call, so the presenter's rows know whether a tap shows details or withdraws.
 * The list loads on open and again when TAG_BINDBANKCARD_SUCCESS arrives, and each result replaces
 * every adapter. Errors are toasted and the current list is kept.
 */
package com.rennofen.mall.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.BindBankCardContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.mine.BankCardModel;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * description：我的银行卡. Lists the bound cards; type 1 opens a card's details, type 2 withdraws to
 * the tapped card with the usable balance passed in.
 */
public class BindBankCardActivity extends BaseTopActivity<BindBankCardContract.View, BindBankCardContract.Presenter>
        implements BindBankCardContract.View {

    CommonTitleBar titlebar;
    RecyclerView recyclerView;

    /**
     * Its adapters are replaced as a whole in showContent, never updated in place.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * From the "type" extra: 1 manages cards, 2 picks a card to withdraw to.
     */
    private int type;
    /**
     * Balance available for withdrawal, 0 when the extra is missing; it is only passed on to the
     * presenter.
     */
    private double usableBalance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_bankcard;
    }

    @NonNull
    @Override
    public BindBankCardContract.Presenter createPresenter() {
        return new BindBankCardContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("我的银行卡");
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The second argument is passed straight to vlayout's DelegateAdapter constructor with the
        // layout manager the recycler uses.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra means 1, the card-management mode.
        type = getIntent().getIntExtra("type", 1);
        usableBalance = getIntent().getDoubleExtra("usableBalance", 0);
        loadData(true);
    }

    /**
     * A newly bound card is listed once the bind flow ends.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("TAG_BINDBANKCARD_SUCCESS")})
    public void onBankCardBound(Boolean bound) {
        // The Boolean payload is ignored; any post on the tag reloads the cards.
        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // type and usableBalance go with every request, because the presenter builds the rows' tap
        // behaviour from them.
        getPresenter().findBankCardInfo(type, usableBalance);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    @Override
    public void showContent(boolean pullToRefresh, List<BankCardModel> data) {
        // The presenter builds fresh adapters from the returned list each time, and the full set
        // replaces the old one.
        delegateAdapter.setAdapters(getPresenter().initModuleAdapter(data));
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        showToast(errorMsg);
    }
}
