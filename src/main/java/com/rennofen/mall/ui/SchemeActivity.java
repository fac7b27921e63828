/*
 * Activity reached through its route. It passes its three injected values and the launching intent
 * to a SchemeContract.Presenter, which decides what to do with them. The presenter calls back into
 * startOtherApp to open an external target, either through an ACTION_VIEW intent or by launching
 * an app by name.
 */
package com.rennofen.mall.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.main.SchemeContract;
import com.rennofen.mall.core.base.BaseActivity;
import com.blankj.utilcode.util.AppUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

@Route(path = "/app/SchameActivity",extras = 200)
public class SchemeActivity extends BaseActivity implements SchemeContract.View {

    /**
     * Filled from the intent extra of the same name and null when that extra is absent. The same
     * holds for actionVal and params.
     */
    @Autowired
    String actionType;
    @Autowired
    String actionVal;
    @Autowired
    String params;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((SchemeContract.Presenter) getPresenter()).setParams(actionType,actionVal,params);
        ((SchemeContract.Presenter) getPresenter()).setUrlParams(getIntent());
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public SchemeContract.Presenter newPresenter() {
        return new SchemeContract.Presenter();
    }

    /**
     * Urls containing "://" open through an ACTION_VIEW intent; anything else goes to
     * AppUtils.launchApp.
     */
    @Override
    public void startOtherApp(final String url) {
        try {
            // A value such as a scheme-style URI contains "://" and is parsed into the intent. A
            // plain package name falls through to launchApp.
            if (url.contains("://")) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

            } else {
                AppUtils.launchApp(url);
            }

        } catch (Exception e) {
            // Failures, such as a null url or no activity able to handle the intent, are caught
            // and only printed, so startOtherApp never throws to the presenter.
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scheme;
    }
}
