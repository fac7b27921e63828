/*
 * The activity is the view side of FamilyIntegralContract. initData asks the presenter for the
 * family detail and the user info as two separate requests, and the presenter answers through
 * showFamilyIntegral and showUserIntegral, which fill the two numbers at the top. The three tab
 * fragments are built once in initView and load their own lists. The share button leaves for the
 * points-share route.
 */
package com.rennofen.mall.ui.family.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.family.FamilyIntegralContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.family.FamilyLuckDrawModel;
import com.rennofen.mall.ui.family.fragment.FamilyIntegralDetailsFagment;
import com.rennofen.mall.ui.family.fragment.FamilyLotteryRecordFragment;
import com.rennofen.mall.ui.family.fragment.FamilyWinningRecordFragment;
import com.rennofen.mall.util.RouteNavigator;
import com.rennofen.mall.weight.CommonTabAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * description：家庭积分记录. The family's and the member's points above tabs of the points details,
 * the draws entered and the prizes won.
 */
public class FamilyIntegralHistoryActivity extends BaseTopActivity<FamilyIntegralContract.View, FamilyIntegralContract.Presenter>
        implements FamilyIntegralContract.View {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_family_integral)
    TextView tvFamilyIntegral;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    @Override
    public int getLayoutId() {
        return R.layout.act_family_integral_history;
    }

    @NonNull
    @Override
    public FamilyIntegralContract.Presenter createPresenter() {
        return new FamilyIntegralContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        CommonTabAdapter adapter = new CommonTabAdapter(getSupportFragmentManager());
        adapter.addFragment(FamilyIntegralDetailsFagment.newInstance(), "积分明细");
        adapter.addFragment(FamilyLotteryRecordFragment.newInstance(), "抽奖记录");
        adapter.addFragment(FamilyWinningRecordFragment.newInstance(), "中奖记录");
        vp.setAdapter(adapter);
        // Three is at least the page count minus one, so from the first tab all three fragments
        // are created at once and none is destroyed when the user switches tabs.
        vp.setOffscreenPageLimit(3);
        // Tabs are built from the pager's adapter, so this call has to come after setAdapter.
        tabLayout.setupWithViewPager(vp);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Each request answers on its own callback, so the family total and the member's total may
        // appear in either order.
        getPresenter().getFamilyDetail();
        getPresenter().getUserInfo();
    }

    @OnClick(R.id.tv_share_integral)
    public void onClick(View view) {
        // The path has to match the @Route of the points-share screen for navigation to reach it.
        RouteNavigator.navigate("/family/FamilyIntegralShare");
    }

    @Override
    public void showFamilyIntegral(long totalCredit) {
        // The long is shown as plain digits, for example 12500 becomes "12500" with no grouping.
        tvFamilyIntegral.setText(String.valueOf(totalCredit));
    }

    @Override
    public void showUserIntegral(long totalCredit) {
        // Same plain-digit format as the family total, written to the member's own view.
        tvIntegral.setText(String.valueOf(totalCredit));
    }

    @Override
    public void showLuckyDraw(List<FamilyLuckDrawModel> list) {
    }
}
