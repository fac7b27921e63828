/*
 * Shows the user's team screen: a header with avatar, level badge and direct and indirect member
 * counts, above four tabbed pages whose balance line and date filter follow the selected tab.
 * initData reads the starting tab from the "position" extra and calls loadData(true). The
 * presenter answers through showContent, which binds the header, builds the tabs and then calls
 * loadData(false) for the month's sales totals; those arrive in getTotalMoney. The fields
 * currentMonth, currentYear, startDate, endDate and isMonthMode are shared by the tab listener and
 * the two pickers: the screening row opens one picker or the other, and a pick either reloads
 * totals or pushes the new range into the fragments.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.AMGuestTeamContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.amguest.TeamDataModel;
import com.rennofen.mall.model.amguest.TeamRewardModel;
import com.rennofen.mall.ui.amguest.fragment.AMGuestTeamModelFragment;
import com.rennofen.mall.ui.amguest.fragment.AMGuestTeamRewardsFragment;
import com.rennofen.mall.util.DateUtils;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.CommonTabAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.StringUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Describe:我的团队
 */
public class AMGuestTeamActivity extends BaseTopActivity implements View.OnClickListener, AMGuestTeamContract.View {
    /**
     * State code that showLoading passes to showLoadWithConvertor; bindTeamData and showError pass
     * the literal codes 4 and 3 instead.
     */
    public static final int LOADING_STATE = 1;

    /**
     * Static join point part for onClick(View), filled in once by ajc$preClinit when the class
     * loads and reused on every click to build the JoinPoint given to the aspect.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the onClick(View) method signature once, so each click only has to pair it with the
     * current target and argument.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("AMGuestTeamActivity.java", AMGuestTeamActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.amguest.activity.AMGuestTeamActivity", "android.view.View", "view", "", "void"), 129);
    }

    /**
     * Delegates to newPresenter so the base class holds the concrete AMGuestTeamContract.Presenter
     * that loadData later casts getPresenter() back to.
     */
    @NonNull
    @Override
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Presenter callback for the team header request; bindTeamData does all the binding and also
     * starts the follow-up sales request.
     */
    @Override
    public void showContent(boolean pullToRefresh, TeamDataModel data) {
        bindTeamData(pullToRefresh, data);
    }


    /**
     * Builds a new SimpleDateFormat on each call, using the default locale and time zone, so no
     * formatter instance is shared between calls.
     */
    private String formatDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }


    /**
     * Callback for the monthly sales request made by loadData(false). A null reply is replaced
     * with an empty model, so the getters below have an object to read and later tab switches pass
     * their null checks. Only tabs 0 to 2 write tv_money; while the rewards tab is selected, the
     * text set by the tab listener is left as it is.
     */
    @Override
    public void getTotalMoney(TeamRewardModel data) {
        rewardData = data;
        if (data == null) {
            rewardData = new TeamRewardModel();
        }

        // Each sales tab reads its own figure from the same model: position 0 the straight, 1 the
        // indirect and 2 the seeding sale money, matching the order in which setupTabs adds the
        // fragments.
        if (tabLayout.getSelectedTabPosition() == 0) {
            tv_money.setText(getString(R.string.binding_sales_balance, ViewUtils.formatTwoDecimalsDown(rewardData.getStraightSaleMoney())));
        } else if (tabLayout.getSelectedTabPosition() == 1) {
            tv_money.setText(getString(R.string.promote_sales_balance, ViewUtils.formatTwoDecimalsDown(rewardData.getIndirectSaleMoney())));
        } else if (tabLayout.getSelectedTabPosition() == 2) {
            tv_money.setText(getString(R.string.external_promotion_balance, ViewUtils.formatTwoDecimalsDown(rewardData.getSeedingSaleMoney())));
        }
    }

    /**
     * Wraps the click in a JoinPoint and hands a closure to LimitClickAspectJ.aroundClick;
     * handleClick runs only when the closure's run is invoked.
     */
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ.aspectOf().aroundClick(new AMGuestTeamActivityAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Body of onClick run by the click aspect; the activity itself handles no clicks
    static final void handleClick(AMGuestTeamActivity activity, View view, JoinPoint joinPoint) {
    }

    /**
     * Ignores pullToRefresh and shows the same loading state for every request.
     */
    @Override
    public void showLoading(boolean pullToRefresh) {
        showLoadWithConvertor(LOADING_STATE);
    }

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Header row; tapping it opens MyAMGuestActivity through TeamHeadClickListener once teamData
     * has been set.
     */
    @BindView(R.id.my_head)
    LinearLayout my_head;
    @BindView(R.id.civ_menberUrl)
    CircleImageView civ_menberUrl;
    @BindView(R.id.iv_amguest_icon)
    ImageView iv_amguest_icon;
    @BindView(R.id.tv_Name)
    TextView tv_Name;

    @BindView(R.id.pushdirect_num)
    TextView pushdirect_num;
    @BindView(R.id.pushbetween_num)
    TextView pushbetween_num;

    /**
     * Date filter row; TeamScreeningClickListener opens the month or the year picker from it,
     * depending on isMonthMode.
     */
    @BindView(R.id.rl_screening)
    RelativeLayout rl_screening;
    /**
     * Hidden while the rewards tab is selected and shown for the three sales tabs.
     */
    @BindView(R.id.ll_team_title)
    LinearLayout ll_team_title;
    /**
     * Shows currentMonth on the sales tabs and currentYear on the rewards tab.
     */
    @BindView(R.id.tv_date)
    TextView tv_date;
    /**
     * Holds the balance line on sales tabs, or the level and rate sentence on the rewards tab.
     */
    @BindView(R.id.tv_money)
    TextView tv_money;

    /**
     * Set by bindTeamData. It is package-private so TeamHeadClickListener can read it; that
     * listener and the rewards branch of the tab listener both do nothing while it is null.
     */
    TeamDataModel teamData;
    /**
     * Last totals from getTotalMoney; it is null until the first reply, and a sales tab selected
     * before then leaves tv_money unchanged.
     */
    private TeamRewardModel rewardData;

    /**
     * 开始时间
     */
    private String startDate = DateUtils.formatDate(DateUtils.getFirstDayOfMonth(new Date()), "yyyy-MM-dd");
    /**
     * 结束时间
     */
    private String endDate = DateUtils.formatDate(DateUtils.getLastDayOfMonth(new Date()), "yyyy-MM-dd");

    /**
     * All four fragments are created in setupTabs; the month picker pushes the date range into the
     * three sales fragments and the year picker pushes the year into the rewards fragment.
     */
    AMGuestTeamModelFragment bindingSalesFragment;       //绑定销售
    AMGuestTeamModelFragment promoteSalesFragment;       //推广销售
    AMGuestTeamModelFragment externalPromotionFragment;       //外部推广
    AMGuestTeamRewardsFragment rewardsFragment;       //团队奖励

    //月份选择、年份选择
    private String currentMonth = DateUtils.formatDate(new Date(), "yyyy-MM");
    /**
     * Like currentMonth, this starts from the device's current date and changes only when the year
     * picker is used.
     */
    private String currentYear = DateUtils.formatDate(new Date(), "yyyy");
    /**
     * Both pickers are built once in initView and shown by TeamScreeningClickListener.
     */
    TimePickerView monthPicker;
    TimePickerView yearPicker;
    /**
     * True while a sales tab (0 to 2) is selected and false on the rewards tab (3); it starts true
     * because tab 0 is selected before any tab event fires.
     */
    boolean isMonthMode = true;
    /**
     * Tab to open first, taken from the "position" extra with a default of 0; setupTabs applies it
     * last.
     */
    int tabPosition = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_amguest_team;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The pickers are built here, before any data arrives, because the screening listener
        // shows them directly.
        setTitleBar(titlebar);

        initMonthPicker();
        initYearPicker();

        rl_screening.setOnClickListener(new TeamScreeningClickListener(this));

        my_head.setOnClickListener(new TeamHeadClickListener(this));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only the header request starts here; the sales request follows from bindTeamData once
        // the header is bound.
        tabPosition=getIntent().getIntExtra("position",0);
        loadData(true);

    }


    /**
     * 绑定团队信息
     */
    public void bindTeamData(boolean pullToRefresh, TeamDataModel model) {
        // Stores the model and rebuilds the tabs before filling the header. Level 1, 2 and 3
        // choose the platinum, crystal and diamond badge and title; any other level leaves the
        // badge and title as they were.
        showLoadWithConvertor(4);
        teamData = model;

        // The tabs are built from the header reply, so the fragments the pickers use exist only
        // after a header load has succeeded.
        setupTabs(teamData.getLevel());

        ImageLoaderUtil.loadImageWithPlaceholder(teamData.getAvatarUrl(), civ_menberUrl, R.mipmap.default_head);

        // Both counts fill the same R.string.already format, each with its own number.
        pushdirect_num.setText(getString(R.string.already, teamData.getStraightNum()));
        pushbetween_num.setText(getString(R.string.already, teamData.getIndirectNum()));

        if (teamData.getLevel() == 1) {
            iv_amguest_icon.setImageResource(R.mipmap.mine_bj);
            tv_Name.setText(getString(R.string.platinum_amguest));
        } else if (teamData.getLevel() == 2) {
            iv_amguest_icon.setImageResource(R.mipmap.mine_sj);
            tv_Name.setText(getString(R.string.crystal_amguest));
        } else if (teamData.getLevel() == 3) {
            iv_amguest_icon.setImageResource(R.mipmap.mine_zs);
            tv_Name.setText(getString(R.string.diamond_amguest));
        }

        // Requests the current month's totals, which come back through getTotalMoney and fill
        // tv_money for the selected tab.
        loadData(false);

    }

    @Override
    public void showError(boolean pullToRefresh, int pageCode, String msg) {
        // Passes state 3 to the convertor and shows the presenter's message as a toast.
        showLoadWithConvertor(3);
        showToast(msg);
    }

    @Override
    public void loadData(boolean isTeamHead) {
        // true asks the presenter for the team header; false asks for the sales of currentMonth as
        // "yyyy-MM" text. The cast is needed because getPresenter() returns the base presenter
        // type.
        if (isTeamHead) {
            ((AMGuestTeamContract.Presenter) getPresenter()).findTeamHeadler();
        } else {
            ((AMGuestTeamContract.Presenter) getPresenter()).findMonthSale(currentMonth);
        }
    }

    public void setupTabs(int level) {
        //设置tab数据
        CommonTabAdapter adapter = new CommonTabAdapter(getSupportFragmentManager());
            bindingSalesFragment = AMGuestTeamModelFragment.newInstance(7);
            promoteSalesFragment = AMGuestTeamModelFragment.newInstance(8);
            externalPromotionFragment = AMGuestTeamModelFragment.newInstance(12);
            rewardsFragment = AMGuestTeamRewardsFragment.newInstance();
            adapter.addFragment(bindingSalesFragment, StringUtils.getString(R.string.binding_sales));
            adapter.addFragment(promoteSalesFragment, StringUtils.getString(R.string.promote_sales));
            adapter.addFragment(externalPromotionFragment, StringUtils.getString(R.string.external_promotion));
            adapter.addFragment(rewardsFragment, StringUtils.getString(R.string.team_rewards));

        viewpager.setAdapter(adapter);
        viewpager.setPageTransformer(true, ViewUtils.createDepthPageTransformer());
        tabLayout.setupWithViewPager(viewpager);
        // The offscreen limit equals the page count, so none of the four pages is destroyed when
        // switching tabs.
        viewpager.setOffscreenPageLimit(adapter.getCount());

        // The date label starts in month mode, matching isMonthMode's initial true.
        tv_date.setText(currentMonth);
        // On each selection, the first part sets the date label, the title row and the picker
        // mode, and the second part rewrites tv_money for the new tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 3) {
                    tv_date.setText(currentYear);
                    ll_team_title.setVisibility(View.GONE);
                    isMonthMode = false;
                } else {
                    tv_date.setText(currentMonth);
                    ll_team_title.setVisibility(View.VISIBLE);
                    isMonthMode = true;
                }

                if (tab.getPosition() == 0) {
                    // Before the first getTotalMoney reply there is nothing to show, so tv_money
                    // keeps its previous text.
                    if (rewardData == null)
                        return;

                    tv_money.setText(getString(R.string.binding_sales_balance, ViewUtils.formatTwoDecimalsDown(rewardData.getStraightSaleMoney())));

                } else if (tab.getPosition() == 1) {
                    if (rewardData == null)
                        return;

                    tv_money.setText(getString(R.string.promote_sales_balance, ViewUtils.formatTwoDecimalsDown(rewardData.getIndirectSaleMoney())));

                } else if (tab.getPosition() == 2) {
                    if (rewardData == null)
                        return;

                    tv_money.setText(getString(R.string.external_promotion_balance, ViewUtils.formatTwoDecimalsDown(rewardData.getSeedingSaleMoney())));

                } else if (tab.getPosition() == 3) {
                    // The rewards line needs the level and rate from teamData, so it is skipped
                    // until the header has loaded.
                    if (teamData == null) {
                        return;
                    }
                    // Stays empty for levels other than 1 to 3, so the sentence then starts with
                    // the team sales text.
                    String levelStr = "";
                    if (teamData.getLevel() == 1) {
                        levelStr = getString(R.string.platinum_amguest);
                    } else if (teamData.getLevel() == 2) {
                        levelStr = getString(R.string.crystal_amguest);
                    } else if (teamData.getLevel() == 3) {
                        levelStr = getString(R.string.diamond_amguest);
                    }

                    // The rate is multiplied by 100.0 and added as a double, so a rate of 0.5
                    // gives "50.0%".
                    String allStr = levelStr + getString(R.string.get_team_sales) + teamData.getCrrentTeamRate() * 100.0 + "%" + getString(R.string.reward);

                    SpannableString spannableString = new SpannableString(allStr);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFFF0D86"));
                    // Colours the text from fixed index 13 up to two characters before the end;
                    // the start is inclusive and the end exclusive.
                    spannableString.setSpan(foregroundColorSpan, 13, allStr.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    tv_money.setText(spannableString);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Selects the requested tab after the listener is attached, so a non-zero position runs
        // onTabSelected; position 0 is already selected and relies on the defaults set above.
        viewpager.setCurrentItem(tabPosition);
    }

    @NonNull
    public AMGuestTeamContract.Presenter newPresenter() {
        // Returns a new presenter on each call; createPresenter is its caller here.
        return new AMGuestTeamContract.Presenter();
    }

    /**
     * 时间选择
     */
    private void initMonthPicker() {
        // Shows only the year and month columns. On a pick, the first and last days of that month
        // become the yyyy-MM-dd range, currentMonth and the label change, totals are reloaded, and
        // the same range goes to all three sales fragments; these are created only in setupTabs.
        monthPicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startDate = DateUtils.formatDate(DateUtils.getFirstDayOfMonth(date), "yyyy-MM-dd");
                endDate = DateUtils.formatDate(DateUtils.getLastDayOfMonth(date), "yyyy-MM-dd");
                currentMonth = DateUtils.formatDate(date, "yyyy-MM");
                tv_date.setText(currentMonth);
                loadData(false);
                bindingSalesFragment.setDateRange(startDate, endDate);
                promoteSalesFragment.setDateRange(startDate, endDate);
                externalPromotionFragment.setDateRange(startDate, endDate);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).isDialog(true).setSubmitColor(getResources().getColor(R.color.color_FF0D86)).setCancelColor(R.color.color_FF0D86).build();

        // Stretches the dialog content to full width at the bottom and makes the window slide in
        // from the bottom; it is skipped when the picker has no dialog.
        Dialog mDialog = monthPicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            monthPicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    private void initYearPicker() {
        // Shows only the year column. A pick updates currentYear and the label and hands the year
        // to the rewards fragment, which is created only in setupTabs; no totals request is made.
        yearPicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                currentYear = DateUtils.formatDate(date, "yyyy");
                tv_date.setText(currentYear);
                rewardsFragment.setYear(currentYear);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setType(new boolean[]{true, false, false, false, false, false}).isDialog(true).setSubmitColor(getResources().getColor(R.color.color_FF0D86)).setCancelColor(R.color.color_FF0D86).build();

        Dialog mDialog = yearPicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            yearPicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Unlike the month picker, this one also sizes the window to full width with
                // content height.
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * The cast to T is erased at run time, so the original throwable is rethrown unchanged; the
     * RuntimeException return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
