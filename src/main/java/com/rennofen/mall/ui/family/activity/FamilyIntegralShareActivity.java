/*
 * Lets the user pick an amount of credit no larger than their balance and pass it to the
 * presenter's shareFamilyCredit. initData asks the presenter for user info. setUserInfo then shows
 * the balance from the presenter's model, and every button handler reads that same model, so
 * nothing acts until it has loaded. Confirm validates the typed amount, asks in a dialog and sends
 * the amount. showResult then swaps the input panel for a result panel, and finish goes to the
 * history screen.
 */
package com.rennofen.mall.ui.family.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.family.FamilyIntegralShareContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.util.RouteNavigator;
import com.blankj.utilcode.util.ClickUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

@Route(path = "/family/FamilyIntegralShare")
public class FamilyIntegralShareActivity extends BaseTopActivity implements FamilyIntegralShareContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.et_integral)
    EditText etIntegral;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.tv_integarl_result)
    TextView tvIntegarlResult;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.ll_result)
    LinearLayout llResult;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Returns the concrete contract presenter, which the casts of getPresenter() below rely
        // on.
        return newPresenter();
    }

    @NonNull
    public FamilyIntegralShareContract.Presenter newPresenter() {
        return new FamilyIntegralShareContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_family_integral_share;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((FamilyIntegralShareContract.Presenter) getPresenter()).getUserInfo();
    }

    @Override
    public void setUserInfo() {
        // Before the user info request has filled the model, this returns without touching the
        // balance text.
        if (((FamilyIntegralShareContract.Presenter) getPresenter()).getUserInfoModel() == null) {
            return;
        }
        tvBalance.setText("积分余额  " + ((FamilyIntegralShareContract.Presenter) getPresenter()).getUserInfoModel().getTotalCredit() + "，");
    }

    @Override
    public void showResult(long integral) {
        // The switch from the input panel to the result panel is one-way; nothing in this class
        // shows the input panel again.
        llInput.setVisibility(View.GONE);
        llResult.setVisibility(View.VISIBLE);
        tvIntegarlResult.setText(integral + "积分");
    }

    @OnClick({R.id.tv_all, R.id.tv_confirm, R.id.tv_finish})
    public void onClick(View view) {
        // Taps that ClickUtils judges too close together are ignored, on top of the binding's own
        // debouncing.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // Without a loaded user model, all three buttons do nothing, including finish.
        if (((FamilyIntegralShareContract.Presenter) getPresenter()).getUserInfoModel() == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_all:
                // Fills the field with the whole balance. For example, a total credit of 500 gives
                // "500", which then passes the confirm checks.
                etIntegral.setText(String.valueOf(((FamilyIntegralShareContract.Presenter) getPresenter()).getUserInfoModel().getTotalCredit()));
                break;
            case R.id.tv_confirm:
                // Checks run in this order: empty field, amount below 1, amount above the balance.
                // Each failed check shows a toast and stops.
                if (etIntegral.getText().length() == 0) {
                    showToast("请输入共享积分");
                    return;
                }
                long integral = Long.parseLong(etIntegral.getText().toString().trim());
                if (integral < 1){
                    showToast("请输入需要共享的积分值");
                    return;
                }
                // With a balance of 500, typing 600 stops here, while 200 goes on to the dialog.
                if (integral > ((FamilyIntegralShareContract.Presenter) getPresenter()).getUserInfoModel().getTotalCredit()) {
                    showToast("转入积分不足");
                    return;
                }
                // The request is sent only from the dialog's positive button. The negative
                // listener is empty, so cancelling just closes the dialog.
                com.kongzue.dialog.v2.SelectDialog.build(this, "确认共享" + integral + "积分吗？",
                        "共享后家庭所有人员将可以使用该部分积分",
                        "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((FamilyIntegralShareContract.Presenter) getPresenter()).shareFamilyCredit(integral);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setTitleTextInfo(new com.kongzue.dialog.util.TextInfo().setFontSize(18).setFontColor(Color.parseColor("#000000")).setBold(true))
                        .setContentTextInfo(new com.kongzue.dialog.util.TextInfo().setFontSize(15).setFontColor(Color.parseColor("#999999")))
                        .showDialog();
                break;
            case R.id.tv_finish:
                // Opens the history screen and finishes this one, so back does not return to the
                // result panel.
                RouteNavigator.navigate("/family/FamilyIntegralHistory");
                finish();
                break;
        }
    }
}
