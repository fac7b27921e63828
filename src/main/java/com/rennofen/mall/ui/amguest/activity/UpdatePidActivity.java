/*
 * Takes one id from a text field, checks that it is not blank and sends it through the presenter's
 * update call. Success closes the page; an error only toasts and leaves the page open.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.UpdatePidContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * description：修改推荐人. Takes the referrer's id and saves it; the page closes once saved.
 */
public class UpdatePidActivity extends BaseTopActivity<UpdatePidContract.View, UpdatePidContract.Presenter>
        implements UpdatePidContract.View {

    CommonTitleBar titlebar;
    EditText et_pid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_pid;
    }

    @NonNull
    @Override
    public UpdatePidContract.Presenter createPresenter() {
        return new UpdatePidContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        et_pid = (EditText) findViewById(R.id.et_pid);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("修改推荐人");
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so blanks alone count as empty: "  " gives the prompt and " 123 "
                // sends "123".
                String pid = et_pid.getText().toString().trim();
                if (pid.isEmpty()) {
                    showToast("请输入推荐人ID");
                } else {
                    getPresenter().updatePid(pid);
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * The page loads nothing, so these contract callbacks stay empty.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    /**
     * The presenter has already shown the server's message.
     */
    @Override
    public void showContent(boolean pullToRefresh, Object data) {
        finish();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // The page stays open with the typed id, so it can be corrected and sent again.
        showToast(errorMsg);
    }
}
