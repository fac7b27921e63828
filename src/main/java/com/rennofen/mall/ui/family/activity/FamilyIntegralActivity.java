/*
 * Shows the family's point total, the member's own points and a short list of lucky draws, with
 * links to the points history, to sharing and to the full draw list. initView finds the views and
 * wires the three links, while initData does nothing. onResume sends three separate presenter
 * requests each time the screen comes to the front, and each answers through its own callback,
 * showFamilyIntegral, showUserIntegral or showLuckyDraw, which writes only its own view.
 */
package com.rennofen.mall.ui.family.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.family.FamilyIntegralContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.family.FamilyLuckDrawModel;
import com.rennofen.mall.util.RouteNavigator;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * description：家庭积分. The family's and the member's points, ways to the points history and to
 * sharing points, and the latest lucky draws the points can enter.
 */
public class FamilyIntegralActivity extends BaseTopActivity<FamilyIntegralContract.View, FamilyIntegralContract.Presenter>
        implements FamilyIntegralContract.View {

    /**
     * Found by id in initView; the show callbacks write into them.
     */
    CommonTitleBar titlebar;
    TextView tvFamilyIntegral;
    TextView tvIntegral;
    LinearLayout llLuckyDraw;

    @Override
    public int getLayoutId() {
        return R.layout.act_family_integral;
    }

    @NonNull
    @Override
    public FamilyIntegralContract.Presenter createPresenter() {
        return new FamilyIntegralContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        tvFamilyIntegral = (TextView) findViewById(R.id.tv_family_integral);
        tvIntegral = (TextView) findViewById(R.id.tv_integral);
        llLuckyDraw = (LinearLayout) findViewById(R.id.ll_lucky_draw);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("家庭积分");
        // Each link only navigates by route, with no extras.
        findViewById(R.id.ll_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.navigate("/family/FamilyIntegralHistory");
            }
        });
        findViewById(R.id.ll_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.navigate("/family/FamilyIntegralShare");
            }
        });
        findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.navigate("/family/FamilyLuckyDrawList");
            }
        });
    }

    /**
     * Nothing is loaded here, because onResume also runs after creation and covers the first load.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Points change after sharing or a draw, so they are read again on every return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().getFamilyDetail();
        getPresenter().getUserInfo();
        getPresenter().getFamilyLuckyDrawList();
    }

    @Override
    public void showFamilyIntegral(long totalCredit) {
        // The total is shown as plain digits, with no grouping.
        tvFamilyIntegral.setText(String.valueOf(totalCredit));
    }

    @Override
    public void showUserIntegral(long totalCredit) {
        tvIntegral.setText(String.valueOf(totalCredit));
    }

    @Override
    public void showLuckyDraw(List<FamilyLuckDrawModel> list) {
        // Old rows are removed first, so each return replaces the list instead of adding to it.
        llLuckyDraw.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (final FamilyLuckDrawModel draw : list) {
            // Inflated with attachToRoot false, so layout params come from the container, and
            // added explicitly below; the item layout's root must be a TextView or the cast
            // throws.
            TextView row = (TextView) inflater.inflate(R.layout.item_family_lucky_draw, llLuckyDraw, false);
            // A draw without its nested detail still gets a row, with an empty name and 0 points,
            // shown as "（0积分）".
            String name = draw.getFamilyDraw() == null ? "" : draw.getFamilyDraw().getDrawName();
            int needCredit = draw.getFamilyDraw() == null ? 0 : draw.getFamilyDraw().getDrawNeedCredit();
            // Example: a draw needing 500 points reads as its name followed by "（500积分）".
            row.setText(name + "（" + needCredit + "积分）");
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the draw's actCode goes to the draw screen; draw is final so each row's
                    // listener captures its own draw.
                    ARouter.getInstance().build("/family/FamilyLuckyDraw").withString("actCode", draw.getActCode()).navigation();
                }
            });
            llLuckyDraw.addView(row);
        }
    }
}
