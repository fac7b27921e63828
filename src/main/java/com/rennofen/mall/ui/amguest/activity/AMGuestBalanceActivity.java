/*
 * Runs the member balance screen: it shows usable and total balance, a donut chart of four amount
 * categories, and income and spending totals for a chosen date range, while four tab fragments
 * list the records. initData starts the first load and builds the tabs, and the presenter replies
 * through the View callbacks showContent, getTotalMoney, getWithdrawlsInfo and
 * findCertificationInfo. startTime and endTime are shared state: onActivityResult replaces them
 * when the time picker returns, then passes them to loadData and to each fragment. Clicks on the
 * two buttons and the time icon first pass through LimitClickAspectJ before handleClick or the
 * picker launcher runs. Any event tagged TAG_MYBALANCE_REFRESH reloads the totals.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import com.rennofen.mall.contract.amguest.AMGuestBalanceContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.MemberModel;
import com.rennofen.mall.model.mine.IdentityModel;
import com.rennofen.mall.model.mine.MyBalanceModel;
import com.rennofen.mall.model.mine.OneCardTotalReordModel;
import com.rennofen.mall.model.mine.WithdrawlsInfoModel;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.mine.activity.BindBankCardActivity;
import com.rennofen.mall.ui.mine.activity.BindBankCardNumberActivity;
import com.rennofen.mall.ui.mine.activity.IdentityVerificationActivity;
import com.rennofen.mall.ui.mine.activity.IdentityVerificationResultActivity;
import com.rennofen.mall.ui.mine.fragment.MyBalanceModelFragment;
import com.rennofen.mall.ui.mine.fragment.MyFreezeBalanceModelFragment;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.CommonTabAdapter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/amk/AMGuestBalanceActivity")
public class AMGuestBalanceActivity extends BaseTopActivity implements View.OnClickListener, AMGuestBalanceContract.View {

    /**
     * Static description of the onClick execution, built once in the static initializer and
     * combined with each click's target and view to make a runtime join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        // Must run during class initialization so clickJoinPoint is set before the first onClick
        // builds a join point from it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AMGuestBalanceActivity.java", AMGuestBalanceActivity.class);
        // Describes the execution of an onClick method that takes a View named view and returns
        // void; the aspect sees this signature through the join point.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.amguest.activity.AMGuestBalanceActivity", "android.view.View", "view", "", "void"), 117);
    }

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
    @BindView(R.id.tv_usebalance)
    TextView tv_usebalance;
    @BindView(R.id.iv_select_time)
    ImageView iv_select_time;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_expenditure)
    TextView tv_expenditure;
    @BindView(R.id.mChart)
    PieChart mChart;

    /**
     * Latest balance from showBalance, assigned only when the model is non-null, so a null reply
     * keeps the previous value.
     */
    MyBalanceModel balanceModel;

    /**
     * Request code passed by OpenSelectTimeListener to startActivityForResult and matched again in
     * onActivityResult.
     */
    public static final int REQUEST_SELECT_TIME = 1;

    /**
     * The value "2000-01-01" also marks that no range was picked: getTotalMoney shows the "all"
     * label while startTime still equals it.
     */
    private String startTime = "2000-01-01";
    /**
     * Set to today's date when the activity is constructed, so the default query spans from
     * 2000-01-01 00:00:00 to today at 23:59:59.
     */
    private String endTime = formatDate(new Date());

    boolean firstLoad = true;

    /**
     * Kept in fields so onActivityResult can pass a new range to them; they stay null until
     * initData has run.
     */
    MyBalanceModelFragment allFragment;
    MyBalanceModelFragment arrivalFragment;
    MyBalanceModelFragment usedFragment;
    MyFreezeBalanceModelFragment waitFragment;

    /**
     * Returns a new presenter on each call; createPresenter delegates here.
     */
    @NonNull
    public AMGuestBalanceContract.Presenter newPresenter() {
        return new AMGuestBalanceContract.Presenter();
    }

    @NonNull
    @Override
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean isRefresh, MyBalanceModel model) {
        showBalance(isRefresh, model);
    }

    /**
     * Does the click work once the aspect lets the click proceed. rl_gz returns to MainActivity
     * with position 0, and rl_tx asks the presenter for withdrawal info. Any other view id does
     * nothing.
     */
    static final void handleClick(AMGuestBalanceActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.rl_gz:
                Intent intent = new Intent(activity, MainActivity.class);
                // CLEAR_TOP finishes the activities above an existing MainActivity, and SINGLE_TOP
                // lets that instance receive the intent instead of being recreated.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("position", 0);
                activity.startActivity(intent);
                break;
            case R.id.rl_tx:  //提现
                ((AMGuestBalanceContract.Presenter) activity.getPresenter()).getWithdrawlsInfo();
                break;
        }
    }

    /**
     * 监听
     */
    @OnClick({R.id.rl_gz, R.id.rl_tx})
    @Override
    public void onClick(View view) {
        // 通过切面执行点击逻辑
        try {
            // The aspect from LimitClickAspectJ.aspectOf() decides whether handleClick runs. If it does not proceed,
            // the click is silently dropped.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            // The closure's run reads this array by index 0, 1 and 2 as activity, view and join
            // point, so the element order here must match.
            LimitClickAspectJ.aspectOf().aroundClick(new AMGuestBalanceActivityAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever aroundClick throws, checked exceptions included, without wrapping,
            // because onClick cannot declare checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The label shows "all" while the default start date is in effect; otherwise it joins
     * startTime, the go_to string and endTime. Income and spending are each formatted with
     * ViewUtils.formatMoney and placed into their format strings.
     */
    @Override
    public void getTotalMoney(OneCardTotalReordModel oneCardTotalReordModel) {
        if (startTime.equals("2000-01-01")) {
            tv_money.setText(getString(R.string.all));
        } else {
            tv_money.setText(startTime + getString(R.string.go_to) + endTime);
        }
        // The "" + prefix makes the formatted amount a String argument for String.format.
        tv_income.setText(String.format(getString(R.string.income), "" + ViewUtils.formatMoney(oneCardTotalReordModel.getIncomeMoney())));
        tv_expenditure.setText(String.format(getString(R.string.expenditure), "" + ViewUtils.formatMoney(oneCardTotalReordModel.getSpendingMoney())));
    }

    /**
     * Gates a withdrawal. A usable balance below 100 shows a toast. A certification value other
     * than 1 shows a dialog whose text depends on -1, 0 or 2. A certified member without a bank
     * card is prompted to bind one. Otherwise BindBankCardActivity opens. For example, 99.99 gives
     * the toast, and 150 with certification 1 and a card opens BindBankCardActivity.
     */
    @Override
    public void getWithdrawlsInfo(WithdrawlsInfoModel withdrawlsInfoModel) {
        // The cached user is updated with the certified name before any check, so the update
        // happens even when the withdrawal is refused.
        MemberModel memberModel = UserSpHelper.getUser();
        memberModel.setRealName(withdrawlsInfoModel.getCertificationUserName());
        SPUtils.getInstance().put("SP_USER", memberModel);
        if (withdrawlsInfoModel.getUsableBalance() < 100) {
            showToast(getString(R.string.withdrawal_less));
        } else {
            // For a value outside -1, 0 and 2, no branch below sets the message or button text,
            // yet the dialog is still shown.
            if (withdrawlsInfoModel.getCertification() != 1) {
                String saftMsg = "";
                String sureStr = "";
                if (withdrawlsInfoModel.getCertification() == -1) {
                    saftMsg = getString(R.string.realname_dialog);
                    sureStr = getString(R.string.go_realname);
                } else if (withdrawlsInfoModel.getCertification() == 0) {
                    saftMsg = getString(R.string.realname_dialog_audit);
                    sureStr = getString(R.string.go_realname_audit);
                } else if (withdrawlsInfoModel.getCertification() == 2) {
                    saftMsg = getString(R.string.realname_dialog_failure);
                    sureStr = getString(R.string.go_realname_failure);
                }
                com.kongzue.dialog.v2.SelectDialog.show(AMGuestBalanceActivity.this, getString(R.string.tips), saftMsg, sureStr,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((AMGuestBalanceContract.Presenter) getPresenter()).findCertificationByMemberId();
                            }
                        }, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setCanCancel(true);
            } else if (withdrawlsInfoModel.getMemberBankCard() == null) {
                com.kongzue.dialog.v2.SelectDialog.show(AMGuestBalanceActivity.this, getString(R.string.tips), getString(R.string.blancard_dialog),
                        getString(R.string.go_blancard), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityUtils.startActivity(AMGuestBalanceActivity.this, BindBankCardNumberActivity.class);
                            }
                        }, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setCanCancel(true);
            } else {
                Intent intent = new Intent(AMGuestBalanceActivity.this, BindBankCardActivity.class);
                // BindBankCardActivity receives type 2 and the usable balance as extras.
                intent.putExtra("type", 2);
                intent.putExtra("usableBalance", withdrawlsInfoModel.getUsableBalance());
                startActivity(intent);
            }
        }
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Loading state code 1; showBalance switches to 4 and showError to 3.
        showLoadWithConvertor(1);
    }

    /**
     * Sets state 4 first, so the loading state ends even when model is null and the method returns
     * early. When all four amounts are 0.0, a single entry of 1 is used so the ring still draws,
     * and setupPieData then picks emptyColors. For example, team 0, activity 0, straight 5 and
     * indirect 0 gives four entries, three of them zero-width.
     */
    public void showBalance(boolean indicator, MyBalanceModel model) {
        showLoadWithConvertor(4);

        if (model == null)
            return;

        balanceModel = model;

        // tv_integral gets the usable balance and tv_usebalance gets the total balance.
        tv_integral.setText(ViewUtils.formatMoney(model.getUsableBalance()));
        tv_usebalance.setText(ViewUtils.formatMoney(model.getTotalBalance()));

        // Cleared so each load replaces the entries instead of appending to them.
        pieEntries.clear();
        if (model.getAmTeam() == 0.0 && model.getAmActivity() == 0.0 && model.getAmStraight() == 0.0 && model.getAmIndirect() == 0.0) {
            pieEntries.add(new PieEntry(1));
        } else {
            pieEntries.add(new PieEntry((float) model.getAmTeam()));
            pieEntries.add(new PieEntry((float) model.getAmActivity()));
            pieEntries.add(new PieEntry((float) model.getAmStraight()));
            pieEntries.add(new PieEntry((float) model.getAmIndirect()));
        }

        setupChart();
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {
        // Switches to state 3 and shows the message from the error callback.
        showLoadWithConvertor(3);
        showToast(msg);
    }

    /**
     * The ranged request pads the date-only bounds to whole days, for example startTime + "
     * 00:00:00" through endTime + " 23:59:59".
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        ((AMGuestBalanceContract.Presenter) getPresenter()).getOneCardTotalReord();
        ((AMGuestBalanceContract.Presenter) getPresenter()).getOneCardTotalReord(startTime + " 00:00:00", endTime + " 23:59:59");
    }


    /**
     * Filled once in initView; the order of colors matches the entry order in showBalance: team,
     * activity, straight, indirect.
     */
    ArrayList<Integer> emptyColors = new ArrayList<>();
    ArrayList<Integer> colors = new ArrayList<>();

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar( titlebar);
        colors.add(Color.parseColor("#FF0D86"));
        colors.add(Color.parseColor("#FFFF7B0F"));
        colors.add(Color.parseColor("#FFEBE035"));
        colors.add(Color.parseColor("#FF359AEF"));
        emptyColors.add(Color.parseColor("#FF999999"));
    }


    /**
     * Configures a donut chart: the hole covers 90 percent of the radius, and there are no labels,
     * legend, description, rotation or tap highlight. It then loads the data and animates both
     * axes over 1000 ms. Exceptions are printed and swallowed, so a chart failure leaves the rest
     * of the screen working.
     */
    private void setupChart() {
        try {

            mChart.setHoleColor(Color.rgb(255, 255, 255));
            mChart.setHoleRadius(90f);
            mChart.setHighlightPerTapEnabled(false);

            mChart.setDrawCenterText(false);
            mChart.setDrawEntryLabels(false);

            mChart.setDrawHoleEnabled(true);
            mChart.setRotationAngle(0);

            mChart.setDescription(null);

            mChart.setRotationEnabled(false);
            setupPieData();
            // Animation starts after setupPieData so the new data is what animates.
            mChart.animateXY(1000, 1000);
            mChart.getLegend().setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the palette by entry count: more than one entry uses the four category colours, and
     * a single entry uses emptyColors. Both paths append HoloBlue to a copy, so the shared lists
     * do not grow on each reload.
     */
    private void setupPieData() {

        try {
            PieDataSet pieDataSet = new PieDataSet(pieEntries, "");

            // A size of 1 only comes from the all-zero placeholder built in showBalance.
            if (pieEntries.size() > 1) {
                ArrayList<Integer> pieColors = new ArrayList<>(colors);
                pieColors.add(com.github.mikephil.charting.utils.ColorTemplate.getHoloBlue());
                pieDataSet.setColors(pieColors);

            } else {
                ArrayList<Integer> pieEmptyColors = new ArrayList<>(emptyColors);
                pieEmptyColors.add(com.github.mikephil.charting.utils.ColorTemplate.getHoloBlue());
                pieDataSet.setColors(pieEmptyColors);

            }

            PieData pieData = new PieData(pieDataSet);
            // Slices carry no value text.
            pieData.setDrawValues(false);

            mChart.setData(pieData);
            // Clears any highlight left over from earlier data.
            mChart.highlightValues(null);
            mChart.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Filled by showBalance and read by setupPieData, where the PieDataSet is built directly on
     * this list.
     */
    ArrayList<PieEntry> pieEntries = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_amguestbalance;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Starts the totals request before the tabs and fragments are built.
        loadData(false);

        CommonTabAdapter commonTabAdapter = new CommonTabAdapter(getSupportFragmentManager());
        // Each fragment receives a type code through newInstance; 0 here, with 6 and 2 below.
        allFragment = MyBalanceModelFragment.newInstance(0);//type 0 所有
        arrivalFragment = MyBalanceModelFragment.newInstance(6);
        usedFragment = MyBalanceModelFragment.newInstance(2);
        waitFragment = MyFreezeBalanceModelFragment.newInstance(0);

        // Tabs appear in the order all, arrival, wait, used, which differs from the order the
        // fragments were created in.
        commonTabAdapter.addFragment(allFragment, StringUtils.getString(R.string.all));
        commonTabAdapter.addFragment(arrivalFragment, StringUtils.getString(R.string.arrival_account));
        commonTabAdapter.addFragment(waitFragment, StringUtils.getString(R.string.wait_account));
        commonTabAdapter.addFragment(usedFragment, StringUtils.getString(R.string.already_used));

        viewpager.setAdapter(commonTabAdapter);  //给Viewpager设置适配器
        viewpager.setPageTransformer(true, ViewUtils.createDepthPageTransformer());
        tabLayout.setupWithViewPager(viewpager);   //将TabLayout和ViewPager关联起来

        // A limit of 3 keeps all four pages created, so every fragment is alive when setTimeRange
        // or setDateRange is called.
        viewpager.setOffscreenPageLimit(3);

        iv_select_time.setOnClickListener(new OpenSelectTimeListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null data intent leaves the range unchanged; resultCode is not examined.
        if (requestCode == REQUEST_SELECT_TIME && data != null) {
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            loadData(true);
            // The fragments were created in initData, so they are non-null here. The
            // frozen-balance fragment takes the same range through setDateRange.
            allFragment.setTimeRange(startTime, endTime);
            arrivalFragment.setTimeRange(startTime, endTime);
            usedFragment.setTimeRange(startTime, endTime);
            waitFragment.setDateRange(startTime, endTime);
        }
    }

    /**
     * 定义日期的格式
     */
    private String formatDate(Date date) {
        // Uses the default locale and time zone and gives a zero-padded year-month-day string that
        // the range labels and queries concatenate directly.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * A null model opens the verification form; otherwise the result screen opens with the model
     * under "identityModel".
     */
    @Override
    public void findCertificationInfo(IdentityModel identityModel) {
        if (identityModel == null) {
            startActivity(new Intent(this, IdentityVerificationActivity.class));
        } else {
            Intent intent = new Intent(this, IdentityVerificationResultActivity.class);
            intent.putExtra("identityModel", identityModel);
            startActivity(intent);
        }
    }

    //消息回调接收消息
    @Subscribe(tags = {@Tag("TAG_MYBALANCE_REFRESH")}, thread = EventThread.MAIN_THREAD)
    public void onCartRefresh(Boolean orderSuccess) {
        // Any event on TAG_MYBALANCE_REFRESH reloads the totals on the main thread; the tab
        // fragments are not refreshed by this call.
        loadData(false);
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape a method that declares none. The
     * RuntimeException return type only lets callers write "throw sneakyThrow(...)"; the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
