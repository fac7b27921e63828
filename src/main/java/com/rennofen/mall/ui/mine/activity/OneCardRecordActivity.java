/*
 * Shows the transaction records of one card: three tabs of OneCardRecordFragment filtered by type
 * 0, 1 and 2, and a header with the date range and the income and spending totals. initData reads
 * the card from the intent extra dataBean, builds the tabs and requests the totals from the
 * presenter; the totals arrive through showContent. Tapping the time icon opens
 * SelectTimeActivity. Its result replaces startTime and endTime, reloads the totals and passes the
 * new range to every tab.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.OneCardTopRecordContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.mine.OneCardModel;
import com.rennofen.mall.model.mine.OneCardTotalReordModel;
import com.rennofen.mall.ui.mine.fragment.OneCardRecordFragment;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.CommonTabAdapter;
import com.blankj.utilcode.util.StringUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *  一卡通流水页面
 */

public class OneCardRecordActivity extends BaseTopActivity<OneCardTopRecordContract.View, OneCardTopRecordContract.Presenter> implements OneCardTopRecordContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.iv_select_time)
    ImageView iv_select_time;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_income)
    TextView tv_income; //总收入
    @BindView(R.id.tv_expenditure)
    TextView tv_expenditure;//总支出

    /**
     * Kept as fields so onActivityResult can push a new date range to each tab.
     */
    OneCardRecordFragment allFragment;
    OneCardRecordFragment rechargeFragment;
    OneCardRecordFragment consumptionFragment;


    /**
     * Set from the intent in initData; loadData reads its id, so it must be set before any load.
     */
    OneCardModel oneCardModel;

    @Override
    @NonNull
    public OneCardTopRecordContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override


    public void showContent(boolean pullToRefresh, OneCardTotalReordModel data) {
        showTotals(pullToRefresh, (OneCardTotalReordModel) data);
    }
    public void showTotals(boolean pullToRefresh, OneCardTotalReordModel data) {
        // The default start 2000-01-01 is shown as the all label; any other start shows the start
        // date, the go_to text and the end date.
        if (startTime.equals("2000-01-01")){
            tv_money.setText(getString(R.string.all));
        }else {
            tv_money.setText(startTime+getString(R.string.go_to)+endTime);
        }

        // Both amounts are formatted by formatTwoDecimalsDown before they fill the income and
        // expenditure string templates.
        tv_income.setText(String.format(getString(R.string.income),""+ViewUtils.formatTwoDecimalsDown(data.getIncomeMoney())));
        tv_expenditure.setText(String.format(getString(R.string.expenditure),""+ViewUtils.formatTwoDecimalsDown(data.getSpendingMoney())));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_onecard_record;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        iv_select_time.setOnClickListener(new SelectTimeClickListener(this));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The caller must put a serializable OneCardModel under dataBean; if the extra is missing,
        // the next lines throw.
        oneCardModel = (OneCardModel) getIntent().getSerializableExtra("dataBean");

        final CommonTabAdapter adapter = new CommonTabAdapter(getSupportFragmentManager());
        // All three tabs use the same card id and differ only in the type argument 0, 1 or 2,
        // which matches the all, recharge and consumption tab titles added below.
        allFragment = OneCardRecordFragment.newInstance(oneCardModel.getTypeOneCard().getId(),0);
        rechargeFragment = OneCardRecordFragment.newInstance(oneCardModel.getTypeOneCard().getId(),1);
        consumptionFragment = OneCardRecordFragment.newInstance(oneCardModel.getTypeOneCard().getId(),2);

        adapter.addFragment(allFragment, StringUtils.getString(R.string.all));
        adapter.addFragment(rechargeFragment, StringUtils.getString(R.string.recharge));
        adapter.addFragment(consumptionFragment, StringUtils.getString(R.string.consumption));

        viewpager.setAdapter(adapter);
        viewpager.setPageTransformer(true, ViewUtils.createDepthPageTransformer());
        tabLayout.setupWithViewPager(viewpager);
        // Keeps the two pages next to the current one alive, so none of the three tabs is
        // destroyed while swiping.
        viewpager.setOffscreenPageLimit(2);

        // Totals load after the tabs are set up, using the default range from 2000-01-01 to the
        // creation date.
        loadData(false);
    }

    /**
     * Shows no loading indicator while the totals load.
     */
    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String message) {
        // Errors appear only as a toast; the header keeps its earlier text.
        showToast(message);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The dates are widened to whole days: a one-day range, for example, sends that day at
        // 00:00:00 and 23:59:59.
        getPresenter().getOneCardTotalReord(oneCardModel.getTypeOneCard().getId(),startTime+" 00:00:00",endTime+" 23:59:59");

    }

    @NonNull
    public OneCardTopRecordContract.Presenter newPresenter() {
        return new OneCardTopRecordContract.Presenter();
    }
    /**
     * The request code that onActivityResult checks for the time picker.
     */
    public static final int requestCodeSelectTime = 1;

    /**
     * The default range runs from 2000-01-01 to the day the activity was created, because field
     * initializers run at construction.
     */
    private String startTime = "2000-01-01";
    private String endTime = formatDate(new Date());
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null data are checked, not the result code.
        if (requestCode == requestCodeSelectTime && data != null) {
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            // Reloads the header totals first, then gives each tab the same range to filter its
            // own list.
            loadData(true);
            allFragment.setTimeRange(startTime,endTime);
            rechargeFragment.setTimeRange(startTime,endTime);
            consumptionFragment.setTimeRange(startTime,endTime);
        }
    }
    /**
     * 时间转化为字符串
     */
    private String formatDate(Date date) {
        // A new formatter is made on each call; the yyyy-MM-dd pattern matches the date compared
        // in showTotals and the dates sent with time suffixes in loadData.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }
}
