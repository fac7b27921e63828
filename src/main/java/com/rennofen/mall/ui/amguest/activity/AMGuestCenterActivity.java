/*
 * Drives the member center screen: a profile header with level, four promotion progress rows,
 * real-time totals with monthly figures, and two lists of activities and courses, plus the
 * withdrawal flow. Each onResume calls loadData, which asks the presenter for center data. The
 * result returns through showContent into bindModel, which stores centerModel and fans it out to
 * showCenterInfo, bindProgress, showAmGuestData and the two DelegateAdapters that
 * initRecyclerViews creates in initView. Tapping withdrawal asks the presenter for balance info;
 * getWithdrawlsInfo then picks a toast, a dialog or the bank card screen. The dialog's confirm
 * leads on to findCertificationInfo.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.AMGuestCenterContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.MemberModel;
import com.rennofen.mall.model.amguest.AMGuestCenterModel;
import com.rennofen.mall.model.amguest.ExaminationModel;
import com.rennofen.mall.model.mine.IdentityModel;
import com.rennofen.mall.model.mine.WithdrawlsInfoModel;
import com.rennofen.mall.ui.BrowserActivity;
import com.rennofen.mall.ui.mine.activity.BindBankCardActivity;
import com.rennofen.mall.ui.mine.activity.BindBankCardNumberActivity;
import com.rennofen.mall.ui.mine.activity.IdentityVerificationActivity;
import com.rennofen.mall.ui.mine.activity.IdentityVerificationResultActivity;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.MyRecyclerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.kongzue.dialog.v2.SelectDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The route path registers this screen for ARouter navigation; the class acts as the contract
 * View, so the presenter reports results through the overridden callbacks below.
 */
@Route(path = "/amk/AMGuestCenterActivity")
public class AMGuestCenterActivity extends BaseTopActivity<AMGuestCenterContract.View, AMGuestCenterContract.Presenter> implements AMGuestCenterContract.View {
    @BindView(R.id.tv_toIndirectNum)
    TextView tv_toIndirectNum;
    @BindView(R.id.tv_toStraightNum)
    TextView tv_toStraightNum;
    @BindView(R.id.tv_toCount)
    TextView tv_toCount;
    @BindView(R.id.tv_toMoney)
    TextView tv_toMoney;
    @BindView(R.id.tv_pv)
    TextView tv_pv;
    @BindView(R.id.tv_monthPv)
    TextView tv_monthPv;
    @BindView(R.id.tv_uv)
    TextView tv_uv;
    @BindView(R.id.tv_monthUv)
    TextView tv_monthUv;
    @BindView(R.id.iv_amguest_icon)
    ImageView iv_amguest_icon;
    @BindView(R.id.civ_menberUrl)
    CircleImageView civ_menberUrl;
    @BindView(R.id.tv_Name)
    TextView tv_Name;
    @BindView(R.id.tv_amguest_text)
    TextView tv_amguest_text;
    @BindView(R.id.iv_privilege)
    ImageView iv_privilege;
    @BindView(R.id.tv_monthIndirectNum)
    TextView tv_monthIndirectNum;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_monthStraightNum)
    TextView tv_monthStraightNum;
    @BindView(R.id.tv_monthCount)
    TextView tv_monthCount;
    @BindView(R.id.tv_monthMoney)
    TextView tv_monthMoney;
    /**
     * Shows the model's amTotal, cut to two decimals in showCenterInfo.
     */
    @BindView(R.id.direct_balance)
    TextView direct_balance;
    @BindView(R.id.sales_team_progesss)
    ProgressBar sales_team_progesss;
    @BindView(R.id.personal_selling_progesss)
    ProgressBar personal_selling_progesss;
    @BindView(R.id.pushdirect_progesss)
    ProgressBar pushdirect_progesss;
    @BindView(R.id.pushbetween_progesss)
    ProgressBar pushbetween_progesss;


    @BindView(R.id.pushdirect_total)
    TextView pushdirect_total;
    @BindView(R.id.pushdirect_value)
    TextView pushdirect_value;
    @BindView(R.id.pushdirect_remaining)
    TextView pushdirect_remaining;
    @BindView(R.id.pushbetween_total)
    TextView pushbetween_total;
    @BindView(R.id.pushbetween_value)
    TextView pushbetween_value;
    @BindView(R.id.pushbetween_remaining)
    TextView pushbetween_remaining;
    @BindView(R.id.personal_selling_total)
    TextView personal_selling_total;
    @BindView(R.id.personal_selling_value)
    TextView personal_selling_value;
    @BindView(R.id.personal_selling_remaining)
    TextView personal_selling_remaining;
    @BindView(R.id.sales_team_total)
    TextView sales_team_total;
    @BindView(R.id.sales_team_value)
    TextView sales_team_value;
    @BindView(R.id.sales_team_remaining)
    TextView sales_team_remaining;
    @BindView(R.id.ll_withdrawal)
    LinearLayout ll_withdrawal;
    /**
     * Its width adds a fixed offset to each value label's left margin in positionValueLabel.
     */
    @BindView(R.id.rl_valuewidth)
    RelativeLayout rl_valuewidth;
    @BindView(R.id.ll_promotion)
    LinearLayout ll_promotion;


    @BindView(R.id.more_course)
    TextView more_course;
    @BindView(R.id.course_recyclerView)
    MyRecyclerView course_recyclerView;
    /**
     * Built in initRecyclerViews; its sub-adapters come from courseItems, which bindModel fills
     * only on the first load and reuses afterwards.
     */
    DelegateAdapter courseAdapter;
    List<DelegateAdapter.Adapter> courseItems;
    /**
     * Null until the first data arrives; click handlers that need it do nothing while it is null,
     * and loadData uses its nullness to choose the presenter flag.
     */
    AMGuestCenterModel centerModel;
    @BindView(R.id.tv_promotion_title)
    TextView promotion_title;
    @BindView(R.id.title_right)
    LinearLayout title_right;


    @BindView(R.id.more_activities)
    TextView more_activities;
    @BindView(R.id.activities_recyclerView)
    MyRecyclerView activities_recyclerView;
    /**
     * Same lifecycle as courseAdapter, fed from activityItems.
     */
    DelegateAdapter activityAdapter;
    List<DelegateAdapter.Adapter> activityItems;
    @BindView(R.id.more_data)
    TextView more_data;
    @BindView(R.id.that_promotion)
    TextView that_promotion;

    @NonNull
    @Override
    public AMGuestCenterContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_amguest_center;
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showContent(boolean isRefresh, AMGuestCenterModel data) {
        bindModel(isRefresh, data);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // Taps on the title bar's right view go through AMGuestCenterClickListener, which ignores
        // them until centerModel is loaded.
        titlebar.getRightCustomView().setOnClickListener(new AMGuestCenterClickListener(this));
        // Must run before any data is bound, because bindModel calls setAdapters on both adapters
        // created here.
        initRecyclerViews();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only the examination request starts here; the center data is requested from onResume
        // through loadData.
        getPresenter().getExamination();
    }


    /**
     * Several ids share a destination. Cases that read centerModel are skipped while it is null,
     * except the ones that attach it as the "data" extra.
     */
    @OnClick({R.id.civ_menberUrl, R.id.iv_amguest_icon, R.id.ll_amguest_level, R.id.ll_withdrawal, R.id.ll_personal_selling,
            R.id.ll_myteam, R.id.ll_sales_team, R.id.ll_pushdirect, R.id.ll_pushbetween, R.id.ll_toIndirectNum, R.id.ll_toStraightNum, R.id.ll_toMoney,
            R.id.ll_privilege, R.id.more_course, R.id.more_activities, R.id.more_data, R.id.that_promotion, R.id.iv_share_amguest})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.civ_menberUrl:
            case R.id.ll_amguest_level:
            case R.id.iv_amguest_icon: {
                Intent intent = new Intent(this, PromotionNoticeActivity.class);
                intent.putExtra("data", centerModel);
                startActivity(intent);
            }
            break;
            case R.id.ll_personal_selling:
                ActivityUtils.startActivity(AMGuestTeamActivity.class);
                break;
            case R.id.ll_myteam:
                ActivityUtils.startActivity(AMGuestTeamActivity.class);
                break;
            case R.id.ll_sales_team:
                ActivityUtils.startActivity(AMGuestTeamActivity.class);
                break;
            // Opens the member list with straight and indirect counts and position 1, the same as
            // ll_toStraightNum.
            case R.id.ll_pushdirect:
                if(centerModel != null) {
                    Intent intent=new Intent(this,MyAMGuestActivity.class);
                    intent.putExtra("straightNum",centerModel.getStraightNum());
                    intent.putExtra("indirectNum",centerModel.getIndirectNum());
                    intent.putExtra("position",1);
                    startActivity(intent);
                }
                break;
            // Same screen as ll_pushdirect, but without a position extra.
            case R.id.ll_pushbetween:
                if (centerModel != null) {
                    Intent intent = new Intent(this, MyAMGuestActivity.class);
                    intent.putExtra("straightNum", centerModel.getStraightNum());
                    intent.putExtra("indirectNum", centerModel.getIndirectNum());
                    startActivity(intent);
                }
                break;

            // Same screen with position 2.
            case R.id.ll_toIndirectNum:

                if(centerModel != null) {
                    Intent intent=new Intent(this,MyAMGuestActivity.class);
                    intent.putExtra("straightNum",centerModel.getStraightNum());
                    intent.putExtra("indirectNum",centerModel.getIndirectNum());
                    intent.putExtra("position",2);
                    startActivity(intent);
                }
                break;
            case R.id.ll_toStraightNum:
                if(centerModel != null) {
                    Intent intent=new Intent(this,MyAMGuestActivity.class);
                    intent.putExtra("straightNum",centerModel.getStraightNum());
                    intent.putExtra("indirectNum",centerModel.getIndirectNum());
                    intent.putExtra("position",1);
                    startActivity(intent);
                }
                break;
            case R.id.ll_toMoney:
                ActivityUtils.startActivity(AMGuestTeamActivity.class);
                break;
            // Withdrawal first goes to the presenter; the decision is made once the balance info
            // comes back in getWithdrawlsInfo.
            case R.id.ll_withdrawal:
                getPresenter().getWithdrawlsInfo();
                break;
            case R.id.ll_privilege:
                if (centerModel != null) {
                    // The privilege list opens only when isPrivileged is 1; for any other value
                    // the tap does nothing.
                    if (centerModel.getIsPrivileged() == 1)
                        ActivityUtils.startActivity(PrivilegeListActivity.class);
                }
                break;
            case R.id.more_course:

                ActivityUtils.startActivity(CoursesListActivity.class);
                break;
            case R.id.more_activities:
                ActivityUtils.startActivity(ActivityCenterActivity.class);
                break;
            case R.id.more_data:
                Intent intent = new Intent(this, DataCenterActivity.class);
                intent.putExtra("data", centerModel);
                startActivity(intent);
                break;
            case R.id.that_promotion:
                BrowserActivity.openUrlWithTitle(this, H5Urls.ANSWER_98_URL, getString(R.string.that_promotion));
                break;
            case R.id.iv_share_amguest:
                // AMGuestActivity is started with jumpType 0 in its bundle.
                Bundle bundle = new Bundle();
                bundle.putInt("jumpType", 0);
                ActivityUtils.startActivity(bundle, getContextActivity(), AMGuestActivity.class);
                break;
        }
    }


    /**
     * Fills the totals row as plain numbers, while money values are cut to two decimals by
     * formatTwoDecimalsDown. Each monthly value is wrapped in the data_month template.
     */
    public void showAmGuestData(AMGuestCenterModel.AmGuestDataBean data) {
        tv_toIndirectNum.setText(String.valueOf(data.getToIndirectNum()));
        tv_toStraightNum.setText(String.valueOf(data.getToStraightNum()));
        tv_pv.setText(String.valueOf(data.getPv()));
        tv_toCount.setText(String.valueOf(data.getToCount()));
        tv_toMoney.setText(ViewUtils.formatTwoDecimalsDown(data.getToMoney()));
        tv_uv.setText(String.valueOf(data.getUv()));

        //月字段
        tv_monthIndirectNum.setText(getString(R.string.data_month, String.valueOf(data.getMonthIndirectNum())));
        tv_monthStraightNum.setText(getString(R.string.data_month, String.valueOf(data.getMonthStraightNum())));
        tv_monthCount.setText(getString(R.string.data_month, String.valueOf(data.getMonthCount())));
        tv_monthMoney.setText(getString(R.string.data_month, ViewUtils.formatTwoDecimalsDown(data.getMonthMoney())));
        tv_monthPv.setText(getString(R.string.data_month, String.valueOf(data.getMonthPv())));
        tv_monthUv.setText(getString(R.string.data_month, String.valueOf(data.getMonthUv())));

    }


    /**
     * Reads pid from centerModel but everything else from model, so centerModel must already point
     * to the same data; bindModel assigns it before calling this.
     */
    public void showCenterInfo(AMGuestCenterModel model) {
        // The right title view is shown only when pid is 0.
        if (centerModel.getPid() != 0) {
            title_right.setVisibility(View.GONE);
        } else {
            title_right.setVisibility(View.VISIBLE);
        }
        ImageLoaderUtil.loadImageWithPlaceholder(model.getAvatarUrl(), civ_menberUrl, R.mipmap.default_head);
        tv_Name.setText(model.getNikeName());
        if (model.getIsPrivileged() == 1) {
            iv_privilege.setVisibility(View.VISIBLE);
        } else {
            iv_privilege.setVisibility(View.GONE);
        }


        // Levels 1 and 2 set the icon and label, and name the next tier in the promotion title.
        // Level 3 sets only the icon and label, and its promotion block is hidden in bindProgress.
        // Any other level changes none of these views.
        if (model.getLevel() == 1) {
            iv_amguest_icon.setImageResource(R.mipmap.platinum);
            tv_amguest_text.setText(getString(R.string.platinum_amguest));
            promotion_title.setText(getString(R.string.promotion_title, getString(R.string.crystal)));
        } else if (model.getLevel() == 2) {
            iv_amguest_icon.setImageResource(R.mipmap.crystal);
            tv_amguest_text.setText(getString(R.string.crystal_amguest));
            promotion_title.setText(getString(R.string.promotion_title, getString(R.string.diamond)));
        } else if (model.getLevel() == 3) {
            iv_amguest_icon.setImageResource(R.mipmap.diamond);
            tv_amguest_text.setText(getString(R.string.diamond_amguest));
        }
        direct_balance.setText(ViewUtils.formatTwoDecimalsDown(model.getAmTotal()));


    }


    public void bindModel(boolean isRefresh, AMGuestCenterModel model) {
        // Assigned first because showCenterInfo reads centerModel rather than its argument.
        centerModel = model;
        showLoadWithConvertor(4);
        // The header, progress rows and totals are rebound on every call.
        showCenterInfo(model);
        bindProgress(model);
        showAmGuestData(model.getAmGuestRealDataVo());
        // The activity list is built from the first model only. Later refreshes hand the same
        // sub-adapters back to activityAdapter, so this list keeps its first-load content.
        if (activityItems == null) {
            activityItems = new ArrayList<>();
            List<DelegateAdapter.Adapter> adapterList = getPresenter().initAdapter(model.getAmGuestActivity(), 2);
            activityItems.addAll(adapterList);
        }
        activityAdapter.setAdapters(activityItems);
        activityAdapter.notifyDataSetChanged();

        // Same rule for the course list: built once, reused after that.
        if (courseItems == null) {
            courseItems = new ArrayList<>();
            List<DelegateAdapter.Adapter> adapterList = getPresenter().initAdapter(model.getAmGuestSchool());
            courseItems.addAll(adapterList);
        }
        courseAdapter.setAdapters(courseItems);
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUpgradeDialog(ExaminationModel model) {
        // Returns at once when amGuestTypes is 0. Otherwise the loop returns at the first exam
        // whose type is at or below the current one and is not yet taken.
        if (model.getAmGuestTypes() == 0) {
            return;
        }
        for (int i = 0; i < model.getAmExaminationList().size(); i++) {
            ExaminationModel.ExaminationBean bean = model.getAmExaminationList().get(i);
            if (model.getAmGuestTypes() >= bean.getAmGuestTypes() && !bean.isExamination()) {
                return;
            }
        }
    }

    @Override
    public void showError(boolean isRefresh, int errType, String msg) {
        showToast(msg);
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Passes true only before the first model arrives, and false on later reloads; the
        // isRefresh argument is not consulted.
        if (centerModel == null) {
            getPresenter().getAmGuestInfo(true);
        } else {
            getPresenter().getAmGuestInfo(false);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the front, so the figures update after coming
        // back from the withdrawal or verification screens.
        loadData(true);
    }


    /**
     * Each list gets its own VirtualLayoutManager, view pool and DelegateAdapter. Each pool keeps
     * at most 2 recycled views of view type 0.
     */
    private void initRecyclerViews() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        activities_recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        activities_recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 2);
        // The true flag tells the vlayout DelegateAdapter that sub-adapters share item view types.
        activityAdapter = new DelegateAdapter(layoutManager, true);
        activities_recyclerView.setAdapter(activityAdapter);

        VirtualLayoutManager layoutManager1 = new VirtualLayoutManager(getContextActivity());
        course_recyclerView.setLayoutManager(layoutManager1);
        RecyclerView.RecycledViewPool viewPool1 = new RecyclerView.RecycledViewPool();
        course_recyclerView.setRecycledViewPool(viewPool1);
        viewPool1.setMaxRecycledViews(0, 2);
        courseAdapter = new DelegateAdapter(layoutManager1, true);
        course_recyclerView.setAdapter(courseAdapter);
    }

    @NonNull
    public AMGuestCenterContract.Presenter newPresenter() {
        return new AMGuestCenterContract.Presenter();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public FragmentManager getFragManger() {
        return this.getSupportFragmentManager();
    }

    /**
     * Picks a unit tier by size. Above 10000 it divides by 10000 into format_wan, above 100 it
     * divides by 1000 into format_k, and otherwise it uses format_yuan unchanged. Whole results
     * print with no decimals and others print with two. Examples: 25000 gives 2.5, printed "2.50";
     * 30000 gives "3". Exactly 10000 falls into the second tier; 99.5 gives "99.50".
     */
    public String formatAmount(double amount) {
        String str;
        if (amount > 10000) {
            amount = ViewUtils.dividePrecise(amount, 10000);
            if (amount % 1 == 0) {
                str = getString(R.string.format_wan, new DecimalFormat("0").format(amount));
            } else {
                str = getString(R.string.format_wan, new DecimalFormat("0.00").format(amount));
            }
        } else if (amount > 100) {
            amount = ViewUtils.dividePrecise(amount, 1000);
            if (amount % 1 == 0) {
                str = getString(R.string.format_k, new DecimalFormat("0").format(amount));
            } else {
                str = getString(R.string.format_k, new DecimalFormat("0.00").format(amount));
            }
        } else {
            if (amount % 1 == 0) {
                str = getString(R.string.format_yuan, new DecimalFormat("0").format(amount));
            } else {
                str = getString(R.string.format_yuan, new DecimalFormat("0.00").format(amount));
            }
        }
        return str;
    }

    /**
     * Same tiers as formatAmount, except that non-whole results in the two upper tiers use
     * String.valueOf, so 25000 prints "2.5" instead of "2.50". Amounts of 100 or less still get
     * two decimals.
     */
    public String formatAmountPlain(double amount) {
        String str;
        if (amount > 10000) {
            amount = ViewUtils.dividePrecise(amount, 10000);
            if (amount % 1 == 0) {
                str = getString(R.string.format_wan, new DecimalFormat("0").format(amount));
            } else {
                str = getString(R.string.format_wan, String.valueOf(amount));
            }
        } else if (amount > 100) {
            amount = ViewUtils.dividePrecise(amount, 1000);
            if (amount % 1 == 0) {
                str = getString(R.string.format_k, new DecimalFormat("0").format(amount));
            } else {
                str = getString(R.string.format_k, String.valueOf(amount));
            }
        } else {
            if (amount % 1 == 0) {
                str = getString(R.string.format_yuan, new DecimalFormat("0").format(amount));
            } else {
                str = getString(R.string.format_yuan, new DecimalFormat("0.00").format(amount));
            }
        }

        return str;
    }

    /**
     * Fills the four promotion rows: fill percentage, current value, target and what remains, then
     * positions each value label once layout is done.
     */
    private void bindProgress(AMGuestCenterModel model) {
        // The whole promotion block is hidden at level 3 and shown for every other level.
        if (model.getLevel() == 3) {
            ll_promotion.setVisibility(View.GONE);
        } else {
            ll_promotion.setVisibility(View.VISIBLE);
        }
        // Integer percentages: 3 direct members against a rule of 10 gives 300/10 = 30. Money rows
        // cast after the division, so 250.5 against 1000 gives 25.05 and then 25. Values past the
        // target exceed 100, and ProgressBar clamps them to its max.
        pushdirect_progesss.setProgress((model.getStraightNum() * 100 / model.getStraightNumRule()));
        pushbetween_progesss.setProgress((model.getTeamNum() * 100 / model.getTeamNumRule()));
        personal_selling_progesss.setProgress((int) (model.getSaleMoney() * 100 / model.getSaleMoneyRule()));
        sales_team_progesss.setProgress((int) (model.getTeamSaleMoney() * 100 / model.getTeamSaleMoneyRule()));


        // Value labels show current counts through the existing_people template and money through
        // formatAmountPlain.
        pushdirect_value.setText(getString(R.string.existing_people, String.valueOf(model.getStraightNum())));
        pushbetween_value.setText(getString(R.string.existing_people, String.valueOf(model.getTeamNum())));
        personal_selling_value.setText(formatAmountPlain(model.getSaleMoney()));
        sales_team_value.setText(formatAmountPlain(model.getTeamSaleMoney()));

        pushdirect_total.setText(getString(R.string.existing_people, String.valueOf(model.getStraightNumRule())));
        pushbetween_total.setText(getString(R.string.existing_people, String.valueOf(model.getTeamNumRule())));
        personal_selling_total.setText(formatAmountPlain(model.getSaleMoneyRule()));
        sales_team_total.setText(formatAmountPlain(model.getTeamSaleMoneyRule()));

        // When the target is met, the row shows "complete" in grey. Otherwise it shows the gap:
        // rule 10 minus 3 gives "7". For money rows the gap is computed with subtractPrecise and
        // shown with formatAmount.
        if (model.getStraightNum() >= model.getStraightNumRule()) {
            pushdirect_remaining.setText(getString(R.string.complete));
            pushdirect_remaining.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            pushdirect_remaining.setText(getString(R.string.only_need_people, String.valueOf(model.getStraightNumRule() - model.getStraightNum())));
        }
        if (model.getTeamNum() >= model.getTeamNumRule()) {
            pushbetween_remaining.setText(getString(R.string.complete));
            pushbetween_remaining.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            pushbetween_remaining.setText(getString(R.string.only_need_people, String.valueOf(model.getTeamNumRule() - model.getTeamNum())));
        }
        if (model.getSaleMoney() >= model.getSaleMoneyRule()) {
            personal_selling_remaining.setText(getString(R.string.complete));
            personal_selling_remaining.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            personal_selling_remaining.setText(getString(R.string.only_need_money, formatAmount(ViewUtils.subtractPrecise(model.getSaleMoneyRule(), model.getSaleMoney()))));
        }
        if (model.getTeamSaleMoney() >= model.getTeamSaleMoneyRule()) {
            sales_team_remaining.setText(getString(R.string.complete));
            sales_team_remaining.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            sales_team_remaining.setText(getString(R.string.only_need_money, formatAmount(ViewUtils.subtractPrecise(model.getTeamSaleMoneyRule(), model.getTeamSaleMoney()))));
        }

        // Posted so that positioning runs after layout, when getWidth on the bar and label returns
        // real sizes instead of 0.
        pushdirect_value.post(new Runnable() {
            @Override
            public void run() {
                positionValueLabel(pushdirect_value, pushdirect_progesss);
            }
        });
        pushbetween_value.post(new Runnable() {
            @Override
            public void run() {
                positionValueLabel(pushbetween_value, pushbetween_progesss);
            }
        });
        personal_selling_value.post(new Runnable() {
            @Override
            public void run() {
                positionValueLabel(personal_selling_value, personal_selling_progesss);
            }
        });
        sales_team_value.post(new Runnable() {
            @Override
            public void run() {
                positionValueLabel(sales_team_value, sales_team_progesss);
            }
        });
    }

    /**
     * A full bar switches to the filled drawable and hides the label. Otherwise the label's left
     * margin is set so that it sits near the fill edge, shifted by three twentieths of
     * rl_valuewidth.
     */
    public void positionValueLabel(TextView textView, ProgressBar progressBar) {
        if (progressBar.getProgress() == 100) {
            progressBar.setBackgroundResource(R.drawable.myprogressbar_ff3c9d);
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.myprogressbar_ff3c9d));
            textView.setVisibility(View.INVISIBLE);
            return;
        }

        int w = progressBar.getWidth();
        Log.e("w=====", w + "");
        int tw = textView.getWidth();
        // Integer math before the offset: a bar 600 wide at 30 percent with a 100-wide label gives
        // 600*30/100 = 180, minus 40, so 140.
        int margin = (int) (w * progressBar.getProgress() / 100 - tw * 0.4);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        // Adds 3/20 of the container width: a container 800 wide adds 120, making the margin 260.
        margin = margin + (int) (rl_valuewidth.getWidth() / 20.0 * 3);
        params.leftMargin = margin;
        textView.setLayoutParams(params);
    }

    @Override
    public void getWithdrawlsInfo(WithdrawlsInfoModel model) {
        // The certified name is saved into the cached user under "SP_USER" before any check,
        // whatever branch follows.
        MemberModel memberModel = UserSpHelper.getUser();
        memberModel.setRealName(model.getCertificationUserName());
        SPUtils.getInstance().put("SP_USER", memberModel);
        // The checks run in order: balance below 100, then certification state, then bank card.
        // Only the first failing check is reported.
        if (model.getUsableBalance() < 100) {
            showToast(getString(R.string.withdrawal_less));
        } else if (model.getCertification() != 1) {
            // Certification -1, 0 and 2 each pick their own message and button text. Any other
            // value that is not 1 leaves both strings empty.
            String dialogStr = "";
            String positiveStr = "";
            if (model.getCertification() == -1) {
                dialogStr = getString(R.string.realname_dialog);
                positiveStr = getString(R.string.go_realname);
            } else if (model.getCertification() == 0) {
                dialogStr = getString(R.string.realname_dialog_audit);
                positiveStr = getString(R.string.go_realname_audit);
            } else if (model.getCertification() == 2) {
                dialogStr = getString(R.string.realname_dialog_failure);
                positiveStr = getString(R.string.go_realname_failure);
            }
            SelectDialog.show(this, getString(R.string.tips), dialogStr, positiveStr, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Confirming fetches the certification record; the result comes back in
                    // findCertificationInfo.
                    getPresenter().findCertificationByMemberId();
                }
            }, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            }).setCanCancel(true);
        } else if (model.getMemberBankCard() == null) {
            SelectDialog.show(this, getString(R.string.tips), getString(R.string.blancard_dialog), getString(R.string.go_blancard),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ActivityUtils.startActivity(AMGuestCenterActivity.this, BindBankCardNumberActivity.class);
                        }
                    }, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    }).setCanCancel(true);
        } else {
            // Every check passed: the bank card screen opens with type 2 and the usable balance.
            Intent intent = new Intent(this, BindBankCardActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("usableBalance", model.getUsableBalance());
            startActivity(intent);
        }
    }

    @Override
    public void findCertificationInfo(IdentityModel identityModel) {
        // With no certification record, the verification form opens; otherwise the result screen
        // opens with the record as an extra.
        if (identityModel == null) {
            startActivity(new Intent(this, IdentityVerificationActivity.class));
        } else {
            Intent intent = new Intent(this, IdentityVerificationResultActivity.class);
            intent.putExtra("identityModel", identityModel);
            startActivity(intent);
        }
    }
}
