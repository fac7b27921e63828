/*
 * Shows the user's integral balance and the income and spending totals for a date range. Below
 * them, two MyIntegralModelFragment pages, "all" and "already used", sit in a tabbed ViewPager.
 * loadData asks MyIntegralContract.Presenter for totals over the range padded to whole days. The
 * view callbacks showContent, getTotalMoney and showError show the results. Clicks go to the
 * separate listener classes wired up in initView and initData. A range picked in
 * SelectTimeActivity returns through onActivityResult, which reloads the totals and passes the
 * range to both fragments. A TAG_BALANCE_PAY bus event shows a notice and refreshes everything.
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
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.MyIntegralContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.mine.MyIntegralModel;
import com.rennofen.mall.model.mine.OneCardTotalReordModel;
import com.rennofen.mall.ui.mine.fragment.MyIntegralModelFragment;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.CommonTabAdapter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kongzue.dialog.v2.MessageDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * description:(我的积分)
 */
@Route(path = "/mine/MyIntegralActivity")
public class MyIntegralActivity extends BaseTopActivity implements View.OnClickListener, MyIntegralContract.View{
    /**
     * Shared with IntegralSelectTimeClickListener. onActivityResult reads the range only when it
     * sees this value.
     */
    public static final int REQUEST_SELECT_TIME = 1;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @BindView(R.id.titlebar) CommonTitleBar titlebar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.iv_gz)
    TextView iv_gz;
    @BindView(R.id.iv_give)
    TextView iv_give;

    @BindView(R.id.iv_select_time) ImageView iv_select_time;
    @BindView(R.id.tv_money) TextView tv_money;
    @BindView(R.id.tv_income) TextView tv_income;
    @BindView(R.id.tv_expenditure) TextView tv_expenditure;

    /**
     * Created in initData and dereferenced by onActivityResult and onBalancePay, so neither of
     * those may run before initData.
     */
    MyIntegralModelFragment allFragment;
    MyIntegralModelFragment usedFragment;
    /**
     * Default lower bound. getTotalMoney compares against this exact string to show the "all"
     * label, so the two must change together.
     */
    private String startTime = "2000-01-01";
    /**
     * Today's date as yyyy-MM-dd, taken when the activity instance is constructed.
     */
    private String endTime = formatDate(new Date());
    /**
     * Last balance set by showUsableCredit and read by IntegralGiveClickListener. It is 0 until
     * the first result arrives.
     */
    int usableCredit;

    static {
        ajc$preClinit();
    }

    // Static join point describing the execution of onClick(View)
    private static void ajc$preClinit() {
        Factory factory = new Factory("MyIntegralActivity.java", MyIntegralActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.MyIntegralActivity", "android.view.View", "view",
                        "", "void"), 184);
    }

    @NonNull
    @Override
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean pullToRefresh, MyIntegralModel object) {
        // Passes on to showUsableCredit, which also switches the loading state.
        showUsableCredit(pullToRefresh, (MyIntegralModel) object);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myintegral;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // Each listener keeps this activity so it can reach its fields and fragment manager.
        titlebar.getLeftImageButton().setOnClickListener(new IntegralBackClickListener(this));
        iv_gz.setOnClickListener(new IntegralGoodsClickListener(this));
        iv_give.setOnClickListener(new IntegralGiveClickListener(this));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(false);
        CommonTabAdapter adapter = new CommonTabAdapter(getSupportFragmentManager());
        // By the tab titles added below, argument 0 backs the "all" page and 4 backs the "already
        // used" page.
        allFragment = MyIntegralModelFragment.newInstance(0);
        usedFragment = MyIntegralModelFragment.newInstance(4);
        adapter.addFragment(allFragment, StringUtils.getString(R.string.all));
        adapter.addFragment(usedFragment, StringUtils.getString(R.string.already_used));
        viewpager.setAdapter(adapter);
        viewpager.setPageTransformer(true, ViewUtils.createDepthPageTransformer());
        tabLayout.setupWithViewPager(viewpager);
        // A limit of 1 keeps the neighbouring page alive, so with two pages both fragments stay
        // created.
        viewpager.setOffscreenPageLimit(1);
        iv_select_time.setOnClickListener(new IntegralSelectTimeClickListener(this));
        // The give button becomes visible only for prerogative users. Otherwise its visibility
        // stays as the layout sets it.
        if(UserSpHelper.getUser().isPrerogative())
            iv_give.setVisibility(View.VISIBLE);
    }

    private String formatDate(Date date) {
        // yyyy-MM-dd matches the form of the default startTime and of the day bounds added in
        // loadData.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null Intent are checked. A null Intent leaves the
        // current range and totals as they were.
        if(requestCode == REQUEST_SELECT_TIME && data != null){
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            // The totals and both pages get the same new range, so the header and the lists show
            // one period.
            loadData(true);
            allFragment.setTimeRange(startTime, endTime);
            usedFragment.setTimeRange(startTime, endTime);
        }
    }

    @NonNull
    public MyIntegralContract.Presenter newPresenter(){
        return new MyIntegralContract.Presenter();
    }

    @Override
    public void getTotalMoney(OneCardTotalReordModel model) {
        // An exact match on the default start means no range was chosen, so the label reads "all".
        // Otherwise it shows the start, the go_to text, then the end.
        if(startTime.equals("2000-01-01")){
            tv_money.setText(getString(R.string.all));
        }else {
            tv_money.setText(startTime + getString(R.string.go_to) + endTime);
        }
        // Credits are turned into strings by concatenation before they are put into the format
        // text.
        tv_income.setText(String.format(getString(R.string.to_obtain_integral), ""+model.getIncomeCredit()));
        tv_expenditure.setText(String.format(getString(R.string.consumption_integral), ""+model.getSpendingCredit()));

    }

    // Runs the click body through the aspect's around advice
    @Override
    public void onClick(View v){
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The slot order must match the indices read in MyIntegralActivityAjcClosure1.run.
            Object[] state = {this, v, point};
            aspect.aroundClick(new MyIntegralActivityAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(MyIntegralActivity activity, View view, JoinPoint point) {
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        showLoadWithConvertor(1);
    }

    /**
     * Stores the balance for the giving dialog, then shows it. pullToRefresh is not used here.
     */
    public void showUsableCredit(boolean pullToRefresh, MyIntegralModel model) {
        showLoadWithConvertor(4);
        usableCredit = model.getUsableCredit();
        tv_integral.setText(String.valueOf(usableCredit));
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String msg) {
        // Switches the load state, then shows the presenter's message as a toast.
        showLoadWithConvertor(3);
        showToast(msg);
    }

    /**
     * Pads the range to whole days. A range from D1 to D2 is sent as D1 00:00:00 to D2 23:59:59,
     * so all of D2 counts.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        ((MyIntegralContract.Presenter) getPresenter()).getOneCardTotalReord();
        ((MyIntegralContract.Presenter) getPresenter()).getOneCardTotalReord(startTime + " 00:00:00", endTime + " 23:59:59");
    }

    /**
     * Bus subscriber for TAG_BALANCE_PAY, delivered on the main thread so it can show a dialog and
     * touch views. The money argument is not used.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD,
            tags = {@Tag("TAG_BALANCE_PAY")}
    )
    public void onBalancePay(String money){
        // The dialog's click handler is empty; pressing its button runs no code of this class.
        MessageDialog.show(this, "温馨提示", "恭喜你！积分已经赠送成功，快去通知好友兑换商品吧!", "知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        //支付完毕 重新加载最新数据
        loadData(true);
        // Both pages reload as well, which needs the fragments from initData to exist already.
        allFragment.loadData(true);
        usedFragment.loadData(true);
    }

    /**
     * Erased-cast rethrow, so the Throwable from the advice leaves onClick as it is.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
