/*
 * Shows the result of a refund for a life-services order, using the refund bean injected from the
 * "data" extra for the item name, amount and refund time. It uses a plain BasePresenter. initView
 * makes the title bar close the screen and fills the text views once, and initData does nothing.
 */
package com.rennofen.mall.ui.life.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.life.LifeCardTicketModel;
import com.rennofen.mall.util.DateUtils;
import com.rennofen.mall.util.ViewUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

@Route(path = "/life/refund_result")
public class LifeRefundResultActivity extends BaseTopActivity {
    /**
     * Intent extra key shared with the Autowired annotation below; callers must put the refund
     * bean under it.
     */
    public static final String DATA_KEY = "data";

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Autowired(name = LifeRefundResultActivity.DATA_KEY)
    public LifeCardTicketModel.LifeOrderRefundBean refundBean;



    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_life_refund_result;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // set titleBarSetting
        setTitleBar(titlebar);

        setTitleBarClick(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Actions 1 and 2 both close the screen; any other title-bar action is ignored.
                if (action == 1 || action == 2) {
                    finish();
                }
            }
        });
        // refundBean must be injected before initView, or these lines throw NullPointerException.
        tvTitle.setText("退款内容:"+refundBean.getBreakfastCouponName());
        tvMoney.setText("退款金额：¥"+ ViewUtils.formatTwoDecimalsDown(refundBean.getRefundMoney()));
        // The latest arrival date is the refund time plus 3 days, from DateUtils.addDaysToDate,
        // inserted into the %s placeholder.
        tvTime.setText(String.format("到账时间:预计最晚%s日到账", DateUtils.addDaysToDate(refundBean.getRefundTime(), 3)));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
