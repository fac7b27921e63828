/*
 * Shows the user's 种草币 balance above a pageable list, and decides what a withdrawal tap leads to.
 * initData and every pull-to-refresh go through loadData, which sends two independent presenter
 * requests: one for the balance and one for the list. Their answers come back separately, through
 * showContent and showListContent, so either can arrive first or fail alone. Load-more requests
 * only the list. A tap on the withdraw row fetches withdrawal info. getWithdrawlsInfo turns that
 * info into a toast, a dialog or the bank-card page, and its identity dialog ends in
 * findCertificationInfo.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.GrowgrassBalanceContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.amguest.TeamSaleModel;
import com.rennofen.mall.model.mine.IdentityModel;
import com.rennofen.mall.model.mine.MyBalanceModel;
import com.rennofen.mall.model.mine.WithdrawlsInfoModel;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的种草币: the balance, its withdrawal (identity and bank card first, as on the balance page) and
 * the list of what came in.
 */
@Route(path = "/mine/GrowgrassBalanceActivity")
public class GrowgrassBalanceActivity extends BaseTopActivity implements GrowgrassBalanceContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds the list's sub-adapters on the virtual layout manager; showListContent replaces them
     * all on each list result.
     */
    private DelegateAdapter delegateAdapter;

    @NonNull
    @Override
    public GrowgrassBalanceContract.Presenter createPresenter() {
        return new GrowgrassBalanceContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_growgrass_balance;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        setRefreshLayout(refreshLayout);
        // A pull reloads both the balance and the list, not just the list.
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        // Load-more skips the balance request and passes false, so the presenter treats it as a
        // further page, with the same null arguments as loadData.
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ((GrowgrassBalanceContract.Presenter) getPresenter()).findTeamSale(null, null, false);
            }
        });
        VirtualLayoutManager manager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // Built on the same manager that the RecyclerView uses, as the sub-adapters' layout
        // helpers are laid out by that manager.
        delegateAdapter = new DelegateAdapter(manager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first load is sent as a refresh, the same as a pull.
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        ((GrowgrassBalanceContract.Presenter) getPresenter()).getOneCardTotalReord();
        ((GrowgrassBalanceContract.Presenter) getPresenter()).findTeamSale(null, null, pullToRefresh);
    }

    /**
     * Only fetches the withdrawal info; the decision is made when the presenter answers in
     * getWithdrawlsInfo.
     */
    @OnClick(R.id.rl_tx)
    public void onClick(View view) {
        ((GrowgrassBalanceContract.Presenter) getPresenter()).getWithdrawlsInfo();
    }

    /**
     * Left empty: no loading state is shown beyond the refresh layout's own indicator.
     */
    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    @Override
    public void showContent(boolean pullToRefresh, MyBalanceModel model) {
        // A null model leaves the previous balance text on screen.
        if (model != null) {
            tv_integral.setText(ViewUtils.formatMoney(model.getUsableBalance()));
        }
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * Ends both indicators, then marks no more data when the page is the last one or holds fewer
     * than 20 items; for example, 12 items stops further load-more. The adapters are rebuilt by
     * the presenter from this result's content.
     */
    @Override
    public void showListContent(boolean pullToRefresh, TeamSaleModel list) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(0, true, list.isLast() || list.getContent().size() < 20);
        delegateAdapter.setAdapters(((GrowgrassBalanceContract.Presenter) getPresenter()).initModuleAdapter(list.getContent()));
    }

    /**
     * Both indicators are ended so that neither keeps spinning after a failed page.
     */
    @Override
    public void showListError(boolean pullToRefresh, int code, String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        showToast(msg);
    }

    /**
     * Checks run in a fixed order and only the first failing one acts. A balance below 100 gives a
     * toast. Any certification value other than 1 opens the identity dialog. A missing bank card
     * opens the bind-card dialog. Otherwise the card page opens. For example, a balance of 150
     * with certification 1 and no card reaches the bind-card dialog.
     */
    @Override
    public void getWithdrawlsInfo(WithdrawlsInfoModel info) {
        if (info.getUsableBalance() < 100) {
            showToast(getString(R.string.withdrawal_less));
        } else if (info.getCertification() != 1) {
            String msg = "";
            String sure = "";
            // Each of the codes -1, 0 and 2 picks its own message and button text.
            if (info.getCertification() == -1) {
                msg = getString(R.string.realname_dialog);
                sure = getString(R.string.go_realname);
            } else if (info.getCertification() == 0) {
                msg = getString(R.string.realname_dialog_audit);
                sure = getString(R.string.go_realname_audit);
            } else if (info.getCertification() == 2) {
                msg = getString(R.string.realname_dialog_failure);
                sure = getString(R.string.go_realname_failure);
            }
            // Confirming asks the presenter for the identity record, which comes back in
            // findCertificationInfo; cancel has no listener, and the dialog may be dismissed.
            com.kongzue.dialog.v2.SelectDialog.show(this, getString(R.string.tips), msg, sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ((GrowgrassBalanceContract.Presenter) getPresenter()).findCertificationByMemberId();
                }
            }, getString(R.string.cancel), null).setCanCancel(true);
        } else if (info.getMemberBankCard() == null) {
            com.kongzue.dialog.v2.SelectDialog.show(this, getString(R.string.tips), getString(R.string.blancard_dialog), getString(R.string.go_blancard),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityUtils.startActivity(GrowgrassBalanceActivity.this, BindBankCardNumberActivity.class);
                        }
                    }, getString(R.string.cancel), null).setCanCancel(true);
        } else {
            // Type 2 and the usable balance travel as extras to the card page.
            Intent intent = new Intent(this, BindBankCardActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("usableBalance", info.getUsableBalance());
            startActivity(intent);
        }
    }

    @Override
    public void findCertificationInfo(IdentityModel identityModel) {
        // With no record the form opens; with a record, its result page opens and is given that
        // record.
        if (identityModel == null) {
            startActivity(new Intent(this, IdentityVerificationActivity.class));
        } else {
            startActivity(new Intent(this, IdentityVerificationResultActivity.class).putExtra("identityModel", identityModel));
        }
    }
}
