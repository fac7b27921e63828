/*
 * Shows the installed version, taken from AppUtils, and lets the user ask the presenter for an
 * update check. No data is loaded when the page opens: loadData, showLoading and showContent are
 * left empty, and only the user-started check runs. Errors from the presenter are shown as toasts.
 */
package com.rennofen.mall.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.AboutUsContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.blankj.utilcode.util.AppUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * description：关于我们. Shows the app version and checks for a new one on request.
 */
public class AboutUsActivity extends BaseTopActivity<AboutUsContract.View, AboutUsContract.Presenter> implements AboutUsContract.View {

    CommonTitleBar titlebar;
    TextView tv_version;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @NonNull
    @Override
    public AboutUsContract.Presenter createPresenter() {
        // A new presenter is built for each activity instance, and the base class holds it for
        // getPresenter().
        return new AboutUsContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        tv_version = (TextView) findViewById(R.id.tv_version);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("关于我们");
        // A user-started check (isAuto false) also reports that no update exists.
        findViewById(R.id.ll_check_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().checkNeedUpdate(false);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Reads the installed app's version name, so a version name of 2.3.1 is shown as V2.3.1.
        tv_version.setText("V" + AppUtils.getAppVersionName());
    }

    /**
     * Left empty because the page fetches nothing when it opens; the only request is the update
     * check started by a tap.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    /**
     * The result is not used here; this page shows nothing when the check succeeds.
     */
    @Override
    public void showContent(boolean pullToRefresh, Boolean data) {
    }

    /**
     * Any failure the presenter reports, including a failed update check, becomes a toast.
     */
    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        showToast(errorMsg);
    }
}
