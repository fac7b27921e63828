/*
 * Shows one card: its header details, income and expenditure totals for a chosen day range, and
 * three record tabs. initData takes the card from the "dataBean" intent extra, fills the header,
 * builds the tabs and asks the presenter for totals, which come back through getTotalMoney. The
 * range is held in startTime and endTime. The time picker's result replaces both, reloads the
 * totals and passes the range to each record fragment. Each of the three button listeners runs its
 * click body through LimitClickAspectJ's around advice by way of a matching closure class, so the
 * body runs only when that advice proceeds.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.OneCardInfoContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.mine.OneCardModel;
import com.rennofen.mall.model.mine.OneCardTotalReordModel;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.mine.fragment.OneCardRecordFragment;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.CommonTabAdapter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OneCardInfoActivity extends BaseTopActivity implements OneCardInfoContract.View {
    /**
     * Request code that links the time picker started by SelectTimeClickListener to its result in
     * onActivityResult.
     */
    public static final int REQUEST_SELECT_TIME = 1;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.ll_card)
    LinearLayout ll_card;
    @BindView(R.id.civ_menberUrl)
    CircleImageView civ_menberUrl;
    @BindView(R.id.tv_cardName)
    TextView tv_cardName;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.btn_use)
    Button btn_use;
    @BindView(R.id.btn_recharge)
    Button btn_recharge;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.iv_select_time)
    ImageView iv_select_time;

    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_expenditure)
    TextView tv_expenditure;

    /**
     * The default start acts as a marker: while startTime still equals it, getTotalMoney shows the
     * "all" label instead of a range. It is kept in yyyy-MM-dd form, the form loadData expects.
     */
    private String startTime = "2000-01-01";
    /**
     * Today's date at construction, so the default range runs from the marker day up to now.
     */
    private String endTime = formatDate(new Date());

    /**
     * Set once in initData from the intent and null when no card was passed; the listeners, the
     * tabs and loadData all need it to be non-null.
     */
    OneCardModel oneCardModel;
    /**
     * All three fragments are created only in initData after the card check, and onActivityResult
     * pushes each new range into them.
     */
    OneCardRecordFragment allRecordFragment;
    OneCardRecordFragment rechargeRecordFragment;
    OneCardRecordFragment consumptionRecordFragment;

    /**
     * Returns the OneCardInfoContract.Presenter that loadData later casts getPresenter() to.
     */
    @android.support.annotation.NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The loading, content and error callbacks are left empty, so these states change nothing on
     * this screen.
     */
    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showContent(boolean pullToRefresh, Object model) {

    }

    @Override
    public void showError(boolean pullToRefresh, int type, String msg) {

    }

    /**
     * Presenter callback with the totals for the current range. The label reads "all" for the
     * default start; otherwise it shows the start, the go_to text and the end. Both sums go
     * through ViewUtils.formatMoney.
     */
    @Override
    public void getTotalMoney(OneCardTotalReordModel model) {
        if (startTime.equals("2000-01-01")) {
            tv_money.setText(getString(R.string.all));
        } else {
            tv_money.setText(startTime + getString(R.string.go_to) + endTime);
        }
        tv_income.setText(String.format(getString(R.string.income), "" + ViewUtils.formatMoney(model.getIncomeMoney())));
        tv_expenditure.setText(String.format(getString(R.string.expenditure), "" + ViewUtils.formatMoney(model.getSpendingMoney())));
    }

    /**
     * Asks the presenter for this card's totals. Appending 00:00:00 and 23:59:59 widens the day
     * strings so both end days are covered in full. Needs oneCardModel to be set, and both callers
     * check this first.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        ((OneCardInfoContract.Presenter) getPresenter())
                .getOneCardTotalReord(oneCardModel.getTypeOneCard().getId(), startTime + " 00:00:00", endTime + " 23:59:59");
    }


    /**
     * Listener for the use button. onClick builds a join point and passes a HomeClosure to
     * LimitClickAspectJ.aroundClick, so onClickBody runs only if that advice proceeds the closure.
     */
    static class HomeClickListener implements View.OnClickListener {
        /**
         * Static description of onClick, filled by the static initializer before any instance
         * exists and reused for every click's join point.
         */
        private static JoinPoint.StaticPart onClickStaticPart = null;
        final OneCardInfoActivity outerActivity;

        HomeClickListener(OneCardInfoActivity activity) {
            outerActivity = activity;
        }

        @Override
        public void onClick(View view) {
            // The click body runs through the click aspect's around advice
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
                LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
                // The array order (listener, view, join point) must match the casts in
                // HomeClosure.run, which reads the array back as its state.
                ProceedingJoinPoint proceedingJoinPoint = new HomeClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648);
                aspect.aroundClick(proceedingJoinPoint);
            } catch (Throwable throwable) {
                // Rethrows whatever the advice threw, checked or not, without wrapping it, because
                // onClick cannot declare checked exceptions.
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Opens MainActivity with CLEAR_TOP and SINGLE_TOP. An instance already in the task is
         * brought to the top and gets the intent, and the activities above it are finished. The
         * extra "position" is set to 0.
         */
        static final void onClickBody(HomeClickListener homeClickListener, View view, JoinPoint joinPoint) {
            Intent intent = new Intent(homeClickListener.outerActivity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("position", 0);
            homeClickListener.outerActivity.startActivity(intent);
        }

        /**
         * Builds the static part for an onClick(View) method-execution join point; the static
         * block runs it once, when the class loads.
         */
        private static void initJoinPoint() {
            Factory factory = new Factory("OneCardInfoActivity.java", HomeClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.OneCardInfoActivity$3", "android.view.View", "view", "", "void"), 200);
        }

        /**
         * The unchecked cast to T is erased, so this throws any Throwable unwrapped. It never
         * returns; the RuntimeException return type only lets callers write throw.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        static {
            initJoinPoint();
        }
    }

    /**
     * Listener for the recharge button, run through the aspect in the same way as
     * HomeClickListener but with a RechargeClosure.
     */
    static class RechargeClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart onClickStaticPart = null;
        final OneCardInfoActivity outerActivity;

        RechargeClickListener(OneCardInfoActivity activity) {
            outerActivity = activity;
        }

        @Override
        public void onClick(View view) {
            // The click body runs through the click aspect's around advice
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
                LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
                // The state order must match the casts in RechargeClosure.run.
                ProceedingJoinPoint proceedingJoinPoint = new RechargeClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648);
                aspect.aroundClick(proceedingJoinPoint);
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Opens RechargeCardActivity with the card's id as "cardId". oneCardModel is non-null here
         * because this listener is attached only in bindCardInfo, which runs after the card check.
         */
        static final void onClickBody(RechargeClickListener rechargeClickListener, View view, JoinPoint joinPoint) {
            Intent intent = new Intent(rechargeClickListener.outerActivity, RechargeCardActivity.class);
            intent.putExtra("cardId", rechargeClickListener.outerActivity.oneCardModel.getTypeOneCard().getId());
            rechargeClickListener.outerActivity.startActivity(intent);
        }

        private static void initJoinPoint() {
            Factory factory = new Factory("OneCardInfoActivity.java", RechargeClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.OneCardInfoActivity$4", "android.view.View", "view", "", "void"), 209);
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        static {
            initJoinPoint();
        }
    }

    /**
     * Listener for the time picker icon, run through the aspect like the others but with a
     * SelectTimeClosure.
     */
    static class SelectTimeClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart onClickStaticPart = null;
        final OneCardInfoActivity outerActivity;

        SelectTimeClickListener(OneCardInfoActivity activity) {
            outerActivity = activity;
        }

        @Override
        public void onClick(View view) {
            // The click body runs through the click aspect's around advice
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
                LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
                // The state order must match the casts in SelectTimeClosure.run.
                ProceedingJoinPoint proceedingJoinPoint = new SelectTimeClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648);
                aspect.aroundClick(proceedingJoinPoint);
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Starts SelectTimeActivity for a result under REQUEST_SELECT_TIME; the chosen range comes
         * back in onActivityResult.
         */
        static final void onClickBody(SelectTimeClickListener selectTimeClickListener, View view, JoinPoint joinPoint) {
            Intent intent = new Intent(selectTimeClickListener.outerActivity, SelectTimeActivity.class);
            selectTimeClickListener.outerActivity.startActivityForResult(intent, REQUEST_SELECT_TIME);
        }

        private static void initJoinPoint() {
            Factory factory = new Factory("OneCardInfoActivity.java", SelectTimeClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.OneCardInfoActivity$1", "android.view.View", "view", "", "void"), 136);
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        static {
            initJoinPoint();
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // Attached whether or not a card was passed; without a card, onActivityResult ignores the
        // picker's result.
        iv_select_time.setOnClickListener(new SelectTimeClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code, the presence of data and a card are checked. resultCode is not
        // looked at. Without a card there are no totals or tabs to reload.
        if (requestCode == REQUEST_SELECT_TIME && data != null && oneCardModel != null) {
            // Both extras replace the range as given. They must be day strings, because loadData
            // appends a time of day to each.
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            loadData(true);

            // The fragments exist at this point because initData creates them past the same card
            // check.
            allRecordFragment.setTimeRange(startTime, endTime);
            rechargeRecordFragment.setTimeRange(startTime, endTime);
            consumptionRecordFragment.setTimeRange(startTime, endTime);
        }
    }

    /**
     * 格式化日期
     */
    private String formatDate(Date date) {
        // Uses the same day pattern as startTime, so endTime fits what loadData and getTotalMoney
        // expect. Formats with the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//格式化时间
        return sdf.format(date);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        oneCardModel = (OneCardModel) getIntent().getSerializableExtra("dataBean");
        // Header details and the use/recharge buttons are bound only when the intent carried a
        // card. The record tabs and the totals below need the card's id too, so without a card
        // they are not set up and the screen stays empty.
        if (oneCardModel != null) {
            bindCardInfo();
        } else {
            return;
        }

        CommonTabAdapter commonTabAdapter = new CommonTabAdapter(getSupportFragmentManager());

        // All three tabs share one card id. The second argument picks the record type: 0 for all,
        // 1 for recharge and 2 for consumption, matching the tab titles added below.
        allRecordFragment = OneCardRecordFragment.newInstance(oneCardModel.getTypeOneCard().getId(), 0);
        rechargeRecordFragment = OneCardRecordFragment.newInstance(oneCardModel.getTypeOneCard().getId(), 1);
        consumptionRecordFragment = OneCardRecordFragment.newInstance(oneCardModel.getTypeOneCard().getId(), 2);

        commonTabAdapter.addFragment(allRecordFragment, StringUtils.getString(R.string.all));
        commonTabAdapter.addFragment(rechargeRecordFragment, StringUtils.getString(R.string.recharge));
        commonTabAdapter.addFragment(consumptionRecordFragment, StringUtils.getString(R.string.consumption));

        viewpager.setAdapter(commonTabAdapter);
        viewpager.setPageTransformer(true, ViewUtils.createDepthPageTransformer());
        tabLayout.setupWithViewPager(viewpager);
        // With three pages, a limit of 2 keeps every fragment alive beside the visible one, so
        // none is torn down while it is off screen.
        viewpager.setOffscreenPageLimit(2);

        // First totals request, for the default range.
        loadData(false);
    }

    /**
     * Fills the card header and attaches the use and recharge listeners; initData calls it only
     * when oneCardModel is set.
     */
    public void bindCardInfo() {
        // Glide loads the card background asynchronously, and this target sets it on ll_card once
        // the image is ready.
        SimpleTarget<Drawable> simpleTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                ll_card.setBackground(resource);
            }
        };
        Glide.with(this).load(oneCardModel.getTypeOneCard().getAppBackUrl()).into(simpleTarget);

        // The avatar comes from the stored user, not from the card, with default_loading as the
        // placeholder.
        ImageLoaderUtil.loadImageWithPlaceholder(UserSpHelper.getUser().getAvatarUrl(), civ_menberUrl, R.drawable.default_loading);

        tv_cardName.setText(oneCardModel.getTypeOneCard().getCardTypeName());
        // The discount is multiplied by 10 before formatting; for example, 0.85 becomes 8.5.
        tv_discount.setText(String.format(StringUtils.getString(R.string.onecard_discount), oneCardModel.getTypeOneCard().getDiscount() * 10.0));
        // The balance is formatted by ViewUtils.formatMoney and passed as a string argument to
        // balance_value2.
        tv_balance.setText(getString(R.string.balance_value2, "" + ViewUtils.formatMoney(oneCardModel.getBalance())));
        btn_use.setOnClickListener(new HomeClickListener(this));
        btn_recharge.setOnClickListener(new RechargeClickListener(this));
    }

    @android.support.annotation.NonNull
    public OneCardInfoContract.Presenter newPresenter() {
        return new OneCardInfoContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_onecardinfo;
    }
}
