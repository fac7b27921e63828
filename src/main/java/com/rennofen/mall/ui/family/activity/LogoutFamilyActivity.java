/*
 * Lets a family member leave the family, or lets the admin dissolve it. nowComposition, injected
 * from the intent, picks the mode in initData. An admin sees the "注销" title and the delete
 * section, and any other member sees the "退出" title and the exit section. Each button first shows
 * a SelectDialog, and only its confirm button calls exitMemberFamily or delMemberFamily on the
 * presenter, with no arguments.
 */
package com.rennofen.mall.ui.family.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.family.LogoutFamilyContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.family.FamilyCompositionModel;
import com.blankj.utilcode.util.ClickUtils;
import com.kongzue.dialog.v2.SelectDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 家庭模块-注销/退出自己的家
 */
@Route(path = "/family/LogoutFamily")
public class LogoutFamilyActivity extends BaseTopActivity<LogoutFamilyContract.View, LogoutFamilyContract.Presenter> implements LogoutFamilyContract.View {


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.ll_exit)
    LinearLayout llExit;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.ll_del)
    LinearLayout llDel;


    /**
     * Filled from the intent extra "nowComposition" by the router's injector. When it is null, the
     * screen finishes in initData and clicks are ignored.
     */
    @Autowired
    FamilyCompositionModel nowComposition;


    @NonNull
    @Override
    public LogoutFamilyContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_family_logout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without the composition neither mode can be chosen, so the screen closes.
        if (nowComposition == null) {
            finish();
            return;
        }
        // Only one section is visible at a time: admins see only the delete action and other
        // members see only the exit action.
        if (nowComposition.isAdmin()) {
            titlebar.getCenterTextView().setText("注销“我的家”");
            llExit.setVisibility(View.GONE);
            llDel.setVisibility(View.VISIBLE);
        } else {
            titlebar.getCenterTextView().setText("退出“我的家”");
            llExit.setVisibility(View.VISIBLE);
            llDel.setVisibility(View.GONE);
        }

    }

    @NonNull
    public LogoutFamilyContract.Presenter newPresenter() {
        return new LogoutFamilyContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
    }


    @OnClick({R.id.tv_exit, R.id.tv_del})
    public void onClick(View view) {
        // A tap that comes right after another one is dropped, so a second dialog does not open.
        if (ClickUtils.isFastDoubleClick()) return;
        // Clicks are skipped when the composition is missing, matching the early finish in
        // initData.
        if (nowComposition == null) return;
        switch (view.getId()) {
            case R.id.tv_exit:
                confirmExitFamily();
                break;
            case R.id.tv_del:
                confirmDeleteFamily();
                break;
        }
    }

    private void confirmExitFamily() {
        // The message is split over lines with "\n" and the second text is empty. The presenter is
        // called only when "确定" is pressed.
        SelectDialog.show(this, "退出“我的家”家庭共享的\n相关内容将会失效", "", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getPresenter().exitMemberFamily();
            }
        });
    }

    private void confirmDeleteFamily() {
        // The warning here is about dissolving the family. As with exit, the presenter call
        // happens only on confirm.
        SelectDialog.show(this, "注销“我的家”所有家庭资产\n将会清零，所有成员将会\n被自动移除“我的家”", "", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                getPresenter().delMemberFamily();
            }
        });
    }
}
