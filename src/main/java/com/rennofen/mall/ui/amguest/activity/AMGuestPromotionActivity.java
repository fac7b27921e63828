/*
 * Shows the member's progress toward the next level. The presenter delivers an AMGuestCenterModel
 * through showContent, and renderPromotion fills four rows (straight count, team count, sale
 * money, team sale money). Each row gets a current value, a target, a remaining text and a
 * progress bar. The value labels are moved later by posted runnables that call
 * alignValueToProgress, because bar widths are only known after layout. initData starts the data
 * request and attaches an AgentWeb page inside ll_content, and the lifecycle overrides forward
 * resume, pause and destroy to that page.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.AMGuestPromotionContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.amguest.AMGuestCenterModel;
import com.rennofen.mall.util.ViewUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.just.agentweb.AgentWeb;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.DecimalFormat;

@Route(path = "/amk/AMGuestPromotionActivity")
public class AMGuestPromotionActivity extends BaseTopActivity implements AMGuestPromotionContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_promotion_title)
    TextView promotion_title;
    @BindView(R.id.pushdirect_value)
    TextView pushdirect_value;
    @BindView(R.id.pushdirect_total)
    TextView pushdirect_total;
    @BindView(R.id.pushdirect_remaining)
    TextView pushdirect_remaining;
    @BindView(R.id.pushdirect_progesss)
    ProgressBar pushdirect_progesss;
    @BindView(R.id.pushbetween_value)
    TextView pushbetween_value;
    @BindView(R.id.pushbetween_total)
    TextView pushbetween_total;
    @BindView(R.id.pushbetween_remaining)
    TextView pushbetween_remaining;
    @BindView(R.id.pushbetween_progesss)
    ProgressBar pushbetween_progesss;
    @BindView(R.id.personal_selling_value)
    TextView personal_selling_value;
    @BindView(R.id.personal_selling_total)
    TextView personal_selling_total;
    @BindView(R.id.personal_selling_remaining)
    TextView personal_selling_remaining;
    @BindView(R.id.personal_selling_progesss)
    ProgressBar personal_selling_progesss;
    @BindView(R.id.sales_team_value)
    TextView sales_team_value;
    @BindView(R.id.sales_team_total)
    TextView sales_team_total;
    @BindView(R.id.sales_team_remaining)
    TextView sales_team_remaining;
    @BindView(R.id.sales_team_progesss)
    ProgressBar sales_team_progesss;
    @BindView(R.id.rl_valuewidth)
    RelativeLayout rl_valuewidth;
    @BindView(R.id.ll_promotion)
    LinearLayout ll_promotion;
    @BindView(R.id.iv_desc)
    ImageView iv_desc;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    /**
     * Holds the most recent model passed to updateGuestInfo; it is only written here.
     */
    AMGuestCenterModel guestCenterModel;

    /**
     * Null until initData builds it, which is why every lifecycle override checks it before
     * forwarding.
     */
    AgentWeb agentWeb;


    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        // Delegating to newPresenter makes the presenter an AMGuestPromotionContract.Presenter,
        // which loadData relies on when it casts getPresenter().
        return newPresenter();
    }

    @Override
    public void showContent(boolean pullToRefresh, AMGuestCenterModel data) {
        updateGuestInfo(pullToRefresh, data);
    }

    /**
     * Stores the model and calls the base-class showLoadWithConvertor with 4 before any view is
     * filled from the data.
     */
    public void updateGuestInfo(boolean pullToRefresh, AMGuestCenterModel data) {
        this.guestCenterModel = data;
        showLoadWithConvertor(4);
        renderPromotion(data);
    }

    private void renderPromotion(AMGuestCenterModel data) {
        if (data.getLevel() == 3) {
            ll_promotion.setVisibility(View.VISIBLE);
        } else {
            ll_promotion.setVisibility(View.VISIBLE);
        }
        // Levels 1 and 2 fill the promotion_title template with the name of the next tier, and
        // level 3 uses a fixed sentence; any other level leaves whatever text the title already
        // had.
        if (data.getLevel() == 1) {
            promotion_title.setText(getString(R.string.promotion_title, getString(R.string.crystal)));
        } else if (data.getLevel() == 2) {
            promotion_title.setText(getString(R.string.promotion_title, getString(R.string.diamond)));
        } else if (data.getLevel() == 3) {
            promotion_title.setText(getResourceString(R.string.you_are_a_diamond_aimike));
        }
        // Integer division floors the percentage, for example 3 of 10 gives 30 and 7 of 10 gives
        // 70. The Rule getters are the denominators, so they must be non-zero. Results above the
        // bar's max are clamped by ProgressBar.
        pushdirect_progesss.setProgress(data.getStraightNum() * 100 / data.getStraightNumRule());
        pushbetween_progesss.setProgress(data.getTeamNum() * 100 / data.getTeamNumRule());
        // Money ratios are computed in double and then truncated, so 2500.0 of 10000.0 gives 25
        // and 9999.0 of 10000.0 gives 99, not 100.
        personal_selling_progesss.setProgress((int) (data.getSaleMoney() * 100.0 / data.getSaleMoneyRule()));
        sales_team_progesss.setProgress((int) (data.getTeamSaleMoney() * 100.0 / data.getTeamSaleMoneyRule()));

        // Current and target counts both go through the same existing_people template, with the
        // number passed as a string.
        pushdirect_value.setText(getString(R.string.existing_people, String.valueOf(data.getStraightNum())));
        pushbetween_value.setText(getString(R.string.existing_people, String.valueOf(data.getTeamNum())));
        personal_selling_value.setText(formatMoney(data.getSaleMoney()));
        sales_team_value.setText(formatMoney(data.getTeamSaleMoney()));

        pushdirect_total.setText(getString(R.string.existing_people, String.valueOf(data.getStraightNumRule())));
        pushbetween_total.setText(getString(R.string.existing_people, String.valueOf(data.getTeamNumRule())));

        personal_selling_total.setText(formatMoney(data.getSaleMoneyRule()));
        sales_team_total.setText(formatMoney(data.getTeamSaleMoneyRule()));

        // Meeting or passing a target shows the complete text in grey; otherwise the shortfall is
        // shown, and it is always positive in that branch.
        if (data.getStraightNum() >= data.getStraightNumRule()) {
            pushdirect_remaining.setText(getString(R.string.complete));
            pushdirect_remaining.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            int remaining = data.getStraightNumRule() - data.getStraightNum();
            pushdirect_remaining.setText(getString(R.string.only_need_people, String.valueOf(remaining)));
        }
        if (data.getTeamNum() >= data.getTeamNumRule()) {
            pushbetween_remaining.setText(getString(R.string.complete));
            pushbetween_remaining.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            int remaining = data.getTeamNumRule() - data.getTeamNum();
            pushbetween_remaining.setText(getString(R.string.only_need_people, String.valueOf(remaining)));
        }
        if (data.getSaleMoney() >= data.getSaleMoneyRule()) {
            personal_selling_remaining.setText(getString(R.string.complete));
            personal_selling_remaining.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            // The money shortfall uses formatMoneyDetailed, which keeps two decimals for
            // fractional scaled values; for example, a 2500 gap becomes 2.5 thousands and is shown
            // as "2.50".
            double remaining = ViewUtils.subtractPrecise(data.getSaleMoneyRule(), data.getSaleMoney());
            personal_selling_remaining.setText(getString(R.string.only_need_money, formatMoneyDetailed(remaining)));
        }
        if (data.getTeamSaleMoney() >= data.getTeamSaleMoneyRule()) {
            sales_team_remaining.setText(getString(R.string.complete));
            sales_team_remaining.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            double remaining = ViewUtils.subtractPrecise(data.getTeamSaleMoneyRule(), data.getTeamSaleMoney());
            sales_team_remaining.setText(getString(R.string.only_need_money, formatMoneyDetailed(remaining)));
        }

        // Posting defers each alignment until the view has been laid out; called directly,
        // getWidth on the bar and label could still be 0.
        pushdirect_value.post(new Runnable() {
            @Override
            public void run() {
                alignValueToProgress(pushdirect_value, pushdirect_progesss);
            }
        });
        pushbetween_value.post(new Runnable() {
            @Override
            public void run() {
                alignValueToProgress(pushbetween_value, pushbetween_progesss);
            }
        });
        personal_selling_value.post(new Runnable() {
            @Override
            public void run() {
                alignValueToProgress(personal_selling_value, personal_selling_progesss);
            }
        });
        sales_team_value.post(new Runnable() {
            @Override
            public void run() {
                alignValueToProgress(sales_team_value, sales_team_progesss);
            }
        });
    }

    // Moves the value label to the current progress position, or hides it once the bar is full.
    public void alignValueToProgress(TextView valueView, ProgressBar bar) {
        // Only a bar at exactly 100 (the default max) is treated as full. Values above the max are
        // clamped to it, so counts that exceed their target also take this branch and hide the
        // label.
        if (bar.getProgress() == 100) {
            bar.setBackgroundResource(R.drawable.myprogressbar_ff3c9d);
            bar.setProgressDrawable(getResources().getDrawable(R.drawable.myprogressbar_ff3c9d));
            valueView.setVisibility(View.INVISIBLE);
        } else {
            int width = bar.getWidth();
            Log.e("w=====", width + "");
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) valueView.getLayoutParams();
            // The margin is the bar's filled width minus 40% of the label width, plus 3/20 of
            // rl_valuewidth. For example, bar 600, progress 30, label 100 and container 400 give
            // 180 - 40 + 60 = 200 px. The first term uses integer division before the double
            // subtraction.
            layoutParams.leftMargin = (int) (width * bar.getProgress() / 100 - valueView.getWidth() * 0.4) + (int) (rl_valuewidth.getWidth() / 20.0 * 3);
            valueView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Values above 10000 are shown in units of 10000 with format_wan, and values above 100 are
     * divided by 1000 with format_k. Smaller values stay as they are with format_yuan. Whole
     * results print without decimals and others with two, for example 25000 becomes 2.5 and prints
     * as "2.50", and 500 becomes 0.5 and prints as "0.50".
     */
    public String formatMoneyDetailed(double money) {
        if (money > 10000) {
            money = ViewUtils.dividePrecise(money, 10000);
            if (money % 1 == 0) {
                return getString(R.string.format_wan, new DecimalFormat("0").format(money));
            }
            return getString(R.string.format_wan, new DecimalFormat("0.00").format(money));
        } else if (money > 100) {
            money = ViewUtils.dividePrecise(money, 1000);
            if (money % 1 == 0) {
                return getString(R.string.format_k, new DecimalFormat("0").format(money));
            }
            return getString(R.string.format_k, new DecimalFormat("0.00").format(money));
        } else {
            if (money % 1 == 0) {
                return getString(R.string.format_yuan, new DecimalFormat("0").format(money));
            }
            return getString(R.string.format_yuan, new DecimalFormat("0.00").format(money));
        }
    }

    /**
     * Same scaling as formatMoneyDetailed, except that fractional wan and k values use
     * String.valueOf, so 25000 prints as "2.5" instead of "2.50".
     */
    public String formatMoney(double money) {
        if (money > 10000) {
            money = ViewUtils.dividePrecise(money, 10000);
            if (money % 1 == 0) {
                return getString(R.string.format_wan, new DecimalFormat("0").format(money));
            }
            return getString(R.string.format_wan, String.valueOf(money));
        } else if (money > 100) {
            money = ViewUtils.dividePrecise(money, 1000);
            if (money % 1 == 0) {
                return getString(R.string.format_k, new DecimalFormat("0").format(money));
            }
            return getString(R.string.format_k, String.valueOf(money));
        } else {
            if (money % 1 == 0) {
                return getString(R.string.format_yuan, new DecimalFormat("0").format(money));
            }
            return getString(R.string.format_yuan, new DecimalFormat("0.00").format(money));
        }
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {
        // Only the message is shown, as a toast; the code and the pullToRefresh flag do not change
        // the output.
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_amguest_promotion;
    }

    /**
     * The presenter call passes true whatever pullToRefresh is, so the first load and later loads
     * make the same request.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        ((AMGuestPromotionContract.Presenter) getPresenter()).getAmGuestInfo(true);
    }

    @NonNull
    public AMGuestPromotionContract.Presenter newPresenter() {
        return new AMGuestPromotionContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The data request starts before the web view exists. AgentWeb is then added to ll_content
        // with -1/-1 (MATCH_PARENT) size, without a progress indicator and with strict security
        // checking, and it loads H5Urls.ANSWER_98_URL.
        loadData(false);
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll_content, new LinearLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(H5Urls.ANSWER_98_URL);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle override calls super first and then forwards the same event to the web
        // view's lifecycle.
        if (agentWeb != null) agentWeb.getWebLifeCycle().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (agentWeb != null) agentWeb.getWebLifeCycle().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (agentWeb != null) agentWeb.getWebLifeCycle().onDestroy();
    }
}
