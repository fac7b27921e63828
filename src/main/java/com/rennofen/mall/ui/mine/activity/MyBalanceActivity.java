/*
 * Shows the member's balance figures, an income and expenditure summary for a date range, and four
 * tabbed record lists, and gates the withdraw action behind balance, identity and bank-card
 * checks. Taps on the eye, rl_gz and rl_tx views reach onClick through the ViewBinding listeners,
 * while the select-time icon uses BalanceSelectTimeClickListener. Both paths wrap the click in a
 * join point and pass it to LimitClickAspectJ.aroundClick, whose closure calls back into a static
 * handler. The presenter answers through showContent, getTotalMoney, getWithdrawlsInfo and
 * findCertificationInfo. startTime and endTime are shared state: loadData sends them to the
 * presenter, and onActivityResult replaces them and pushes them into the fragments.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.MyBalanceContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.MemberModel;
import com.rennofen.mall.model.mine.IdentityModel;
import com.rennofen.mall.model.mine.MyBalanceModel;
import com.rennofen.mall.model.mine.OneCardTotalReordModel;
import com.rennofen.mall.model.mine.WithdrawlsInfoModel;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.mine.fragment.MyBalanceModelFragment;
import com.rennofen.mall.ui.mine.fragment.MyFreezeBalanceModelFragment;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.CommonTabAdapter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 余额
 *
 */
@Route(path = "/mine/MyBalanceActivity")
public class MyBalanceActivity extends BaseTopActivity implements View.OnClickListener, MyBalanceContract.View {

    /**
     * Built once in the static initializer; each click combines it with this instance and the view
     * to make a fresh JoinPoint.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.rl_gz)
    RelativeLayout rl_gz;

    @BindView(R.id.rl_tx)
    RelativeLayout rl_tx;

    @BindView(R.id.tv_integral)
    TextView tv_integral;

    @BindView(R.id.iv_eye)
    ImageView iv_eye;

    @BindView(R.id.tv_usebalance)
    TextView tv_usebalance;

    @BindView(R.id.tv_amtotalbalance)
    TextView tv_amtotalbalance;

    @BindView(R.id.tv_cardtotalbalance)
    TextView tv_cardtotalbalance;

    @BindView(R.id.iv_select_time)
    ImageView iv_select_time;

    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.tv_income)
    TextView tv_income;

    @BindView(R.id.tv_expenditure)
    TextView tv_expenditure;


    /**
     * True means the real figures are on screen. An eye tap masks them when it is true and sets it
     * to false, and restores them when it is false.
     */
    boolean balanceHidden=true;
    /**
     * Last non-null model passed to showBalance, kept so the eye toggle can restore the figures;
     * it stays null until the first load.
     */
    MyBalanceModel balanceModel;

    /**
     * Must equal the literal request code used by BalanceSelectTimeClickListener.openSelectTime.
     */
    public static final int REQUEST_SELECT_TIME = 1;

    /**
     * This start value acts as the "all time" marker: getTotalMoney shows R.string.all for as long
     * as startTime still equals it.
     */
    private String startTime = "2000-01-01";
    /**
     * Set to today's date, formatted as yyyy-MM-dd, when the instance is constructed.
     */
    private String endTime = formatDate(new Date());
    /**
     * Kept so onActivityResult can push a new range into them; they are null until initData runs.
     */
    MyBalanceModelFragment allFragment;
    MyBalanceModelFragment arrivalFragment;
    MyBalanceModelFragment alreadyUsedFragment;
    MyFreezeBalanceModelFragment waitAccountFragment;

    static {
        initJoinPoints();
    }

    // Static join point describing onClick, handed to the click aspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("MyBalanceActivity.java", MyBalanceActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.MyBalanceActivity", "android.view.View", "view",
                "", "void"), 101);
    }

    @NonNull
    @Override
    public MyBalanceContract.Presenter createPresenter() {
        return new MyBalanceContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mybalance;
    }

    @Override
    public void showContent(boolean pullToRefresh, MyBalanceModel data) {
        showBalance(pullToRefresh, data);
    }

    /**
     * Invoked from BalanceClickClosure.run once the aspect proceeds, and dispatches on the tapped
     * view's id; the join point argument is not read.
     */
    static final void handleViewClick(MyBalanceActivity activity, View view, JoinPoint joinPoint) {

        switch (view.getId()) {
            case R.id.iv_eye:
                // Masking writes "****" into all four fields. total_balance is a format string
                // whose single placeholder receives either the mask or the formatted total.
                if (activity.balanceHidden) {
                    activity.tv_integral.setText("****");
                    activity.tv_usebalance.setText(String.format(activity.getString(R.string.total_balance), "****"));
                    activity.tv_amtotalbalance.setText("****");
                    activity.tv_cardtotalbalance.setText("****");
                    activity.balanceHidden=false;
                }else {
                    if (activity.balanceModel != null) {
                        activity.tv_integral.setText("" + ViewUtils.formatTwoDecimalsDown(activity.balanceModel.getUsableBalance()));
                        activity.tv_usebalance.setText(String.format(activity.getString(R.string.total_balance), "" + ViewUtils.formatTwoDecimalsDown(activity.balanceModel.getTotalBalance())));
                        activity.tv_amtotalbalance.setText("" + ViewUtils.formatTwoDecimalsDown(activity.balanceModel.getAmSeeding()));
                        activity.tv_cardtotalbalance.setText("" + ViewUtils.formatTwoDecimalsDown(activity.balanceModel.getCardTotalBalance()));
                    }else {
                        activity.tv_integral.setText("");
                        activity.tv_usebalance.setText("");
                        activity.tv_amtotalbalance.setText("");
                        activity.tv_cardtotalbalance.setText("");
                    }

                    activity.balanceHidden=true;
                }

                break;
            case R.id.rl_gz:
                Intent intent = new Intent(activity, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP finishes any activities above an existing MainActivity
                // and delivers this intent to that instance, so no second instance is created;
                // position 0 is passed as an extra.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("position", 0);
                activity.startActivity(intent);
                break;
            // Only a request is sent here; the withdraw decision is made when the presenter calls
            // back getWithdrawlsInfo.
            case R.id.rl_tx:
                ((MyBalanceContract.Presenter) activity.getPresenter()).getWithdrawlsInfo();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_eye,R.id.rl_tx,R.id.rl_gz})
    @Override
    public void onClick(View view) {
        // The click runs through the aspect's around advice, which then calls handleViewClick.
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The element order (activity, view, join point) must match the casts in
            // BalanceClickClosure.run.
            Object[] state = {this, view, joinPoint};
            aspect.aroundClick(new BalanceClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // sneakyThrow lets any checked throwable from the advice propagate unwrapped, even
            // though onClick declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void getTotalMoney(OneCardTotalReordModel oneCardTotalReordModel) {
        // While the start is still the all-time marker the label reads R.string.all; otherwise it
        // reads start, then R.string.go_to, then end.
        if (startTime.equals("2000-01-01")) {
            tv_money.setText(getString(R.string.all));
        } else {
            tv_money.setText(startTime + getString(R.string.go_to) + endTime);
        }
        tv_income.setText(String.format(getString(R.string.income), ""+ViewUtils.formatTwoDecimalsDown(oneCardTotalReordModel.getIncomeMoney())));
        tv_expenditure.setText(String.format(getString(R.string.expenditure), ""+ViewUtils.formatTwoDecimalsDown(oneCardTotalReordModel.getSpendingMoney())));
    }

    @Override
    public void getWithdrawlsInfo(WithdrawlsInfoModel info) {
        // The real name from the withdraw info is written into the cached user under "SP_USER"
        // before any check, so the cache is updated whatever the outcome.
        MemberModel memberModel = UserSpHelper.getUser();
        memberModel.setRealName(info.getCertificationUserName());
        SPUtils.getInstance().put("SP_USER", memberModel);
        // The threshold is inclusive: a usable balance of 99.99 gets the toast, while 100 goes on
        // to the certification check.
        if (info.getUsableBalance() < 100) {
            showToast(getString(R.string.withdrawal_less));
        } else {
            // Any certification value other than 1 shows the dialog. The values -1, 0 and 2 each
            // pick their own texts, and any other value leaves both strings empty.
            if (info.getCertification() != 1) {
                String msg = "";
                String positiveButtonText = "";
                if (info.getCertification() == -1) {
                    msg = getString(R.string.realname_dialog);
                    positiveButtonText = getString(R.string.go_realname);
                } else if (info.getCertification() == 0) {
                    msg = getString(R.string.realname_dialog_audit);
                    positiveButtonText = getString(R.string.go_realname_audit);
                } else if (info.getCertification() == 2) {
                    msg = getString(R.string.realname_dialog_failure);
                    positiveButtonText = getString(R.string.go_realname_failure);
                }
                // The positive button asks the presenter for the certification record, which comes
                // back in findCertificationInfo; the cancel button does nothing.
                com.kongzue.dialog.v2.SelectDialog.show(this, getString(R.string.tips),
                        msg,
                        positiveButtonText,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((MyBalanceContract.Presenter) getPresenter()).findCertificationByMemberId();
                            }
                        },
                        getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }
                ).setCanCancel(true);
            } else {
                // Despite its name, this ends true only when a bank card is bound, and that case
                // leads straight to the withdraw screen.
                boolean isNull = true;
                if (info.getMemberBankCard() == null) {
                    //没绑定银行卡
                    isNull = false;
                }
                if (isNull) {
                    //绑定了银行卡 去提现
                    Intent intent = new Intent(this, BindBankCardActivity.class);
                    // The usable balance is passed on so the next screen receives the amount
                    // already fetched here.
                    intent.putExtra("type", 2);
                    intent.putExtra("usableBalance", info.getUsableBalance());
                    startActivity(intent);
                } else {
                    // With no card bound, the dialog offers BindBankCardNumberActivity instead.
                    com.kongzue.dialog.v2.SelectDialog.show(this, getString(R.string.tips),
                            getString(R.string.blancard_dialog),
                            getString(R.string.go_blancard),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityUtils.startActivity(MyBalanceActivity.this, BindBankCardNumberActivity.class);
                                }
                            },
                            getString(R.string.cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }
                    ).setCanCancel(true);

                }

            }
        }
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        showLoadWithConvertor(1);
    }

    public void showBalance(boolean pullToRefresh, MyBalanceModel balanceModel) {
        // The loading state is updated before the null check. A null model returns early and
        // leaves the fields and balanceModel as they were.
        showLoadWithConvertor(4);
        if (balanceModel==null){
            return;
        }
        // Stored so that the eye toggle can restore these figures after masking them.
        this.balanceModel=balanceModel;
        tv_integral.setText("" + ViewUtils.formatTwoDecimalsDown(balanceModel.getUsableBalance()));
        tv_usebalance.setText(String.format(getString(R.string.total_balance),"" + ViewUtils.formatTwoDecimalsDown(balanceModel.getTotalBalance())));
        tv_amtotalbalance.setText("" + ViewUtils.formatTwoDecimalsDown(balanceModel.getAmSeeding()));
        tv_cardtotalbalance.setText("" + ViewUtils.formatTwoDecimalsDown(balanceModel.getCardTotalBalance()));
    }

    @Override
    public void showError(boolean pullToRefresh, int returnCode, String msg) {
        showLoadWithConvertor(3);
        showToast(msg);
    }

    /**
     * Sends two requests: one without arguments, and one for the chosen range. The range gets "
     * 00:00:00" on the start and " 23:59:59" on the end, so both boundary days are covered in
     * full.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        ((MyBalanceContract.Presenter) getPresenter()).getOneCardTotalReord();
        ((MyBalanceContract.Presenter) getPresenter()).getOneCardTotalReord(startTime + " 00:00:00", endTime + " 23:59:59");
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Requests are sent before the fragments exist; their callbacks only touch views bound
        // before initData.
        loadData(false);
        CommonTabAdapter adapter = new CommonTabAdapter(getSupportFragmentManager());
        allFragment = MyBalanceModelFragment.newInstance(0);
        // Pages appear in addFragment order (all, arrival, waiting, used), which differs from the
        // order of creation here.
        arrivalFragment = MyBalanceModelFragment.newInstance(6);
        alreadyUsedFragment = MyBalanceModelFragment.newInstance(2);
        waitAccountFragment = MyFreezeBalanceModelFragment.newInstance(0);
        adapter.addFragment(allFragment, StringUtils.getString(R.string.all));
        adapter.addFragment(arrivalFragment, StringUtils.getString(R.string.arrival_account));
        adapter.addFragment(waitAccountFragment, StringUtils.getString(R.string.wait_account));
        adapter.addFragment(alreadyUsedFragment, StringUtils.getString(R.string.already_used));
        viewpager.setAdapter(adapter);
        viewpager.setPageTransformer(true, ViewUtils.createDepthPageTransformer());
        tabLayout.setupWithViewPager(viewpager);
        // With a limit of 3, all four pages stay alive, so the range updates in onActivityResult
        // reach created fragments.
        viewpager.setOffscreenPageLimit(3);
        // Select-time clicks go through BalanceSelectTimeClickListener and its aspect wrapper, not the
        // ButterKnife @OnClick path.
        iv_select_time.setOnClickListener(new BalanceSelectTimeClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any result carrying data under this request code replaces
        // both ends of the range.
        if (requestCode == REQUEST_SELECT_TIME && data != null) {
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            loadData(true);
            allFragment.setTimeRange(startTime, endTime);
            arrivalFragment.setTimeRange(startTime, endTime);
            alreadyUsedFragment.setTimeRange(startTime, endTime);
            // The freeze-balance fragment receives the range through setDateRange, while the other
            // three use setTimeRange.
            waitAccountFragment.setDateRange(startTime, endTime);
        }
    }

    private String formatDate(Date now) {
        // A new formatter is made on each call, using the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(now);
    }

    @Override
    public void findCertificationInfo(IdentityModel model) {
        // A null record means no certification exists yet, so the verification form opens;
        // otherwise the record is passed as the "identityModel" extra to the result screen.
        if (model == null) {
            Intent intent = new Intent(this, IdentityVerificationActivity.class);
            startActivity(intent);
        } else {
            Intent resultIntent = new Intent(this, IdentityVerificationResultActivity.class);
            resultIntent.putExtra("identityModel", model);
            startActivity(resultIntent);
        }
    }

    /**
     * RxBus subscriber for "TAG_MYBALANCE_REFRESH" on the main thread. It reloads with the current
     * range and ignores its argument.
     */
    @Subscribe(tags = {@Tag("TAG_MYBALANCE_REFRESH")}, thread = EventThread.MAIN_THREAD)
    public void onCartRefresh(Boolean isEntrusted) {
        loadData(false);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and erasure makes the cast
        // unchecked, so the original throwable is rethrown as it is.
        throw (T) thrown;
    }
}
