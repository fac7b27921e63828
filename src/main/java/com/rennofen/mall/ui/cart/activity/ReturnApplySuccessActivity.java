/*
 * Confirms a submitted return request and links to its after-sales details. initData reads the
 * result model, a type label and orderType from the intent, then shows the creation time and the
 * type in formatted strings. The watch button opens AfterSalesDetailsActivity with the return
 * order number and orderType, and then closes this screen.
 */
package com.rennofen.mall.ui.cart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.ReturnApplyResultModel;
import com.blankj.utilcode.util.ActivityUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 申请退货成功
 */
public class ReturnApplySuccessActivity extends BaseTopActivity {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_createtime)
    TextView tvCreatetime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.bt_watch)
    Button btWatch;
    private ReturnApplyResultModel returnResult;
    private String type;
    private int orderType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_returnapplysuccess;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;

        // The result is read as a Serializable and used right away, so the caller must put it
        // under the key result.
        returnResult = (ReturnApplyResultModel) bundle.getSerializable("result");
        type = bundle.getString("type");
        // getInt gives 0 when orderType is absent, and that 0 is forwarded to the details screen.
        orderType = bundle.getInt("orderType");

        tvCreatetime.setText(getString(R.string.apply_createtime, returnResult.getCreateTime()));
        tvType.setText(getString(R.string.apply_types, type));
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // A plain BasePresenter, since this screen sends no requests of its own.
        return new BasePresenter();
    }

    @OnClick(R.id.bt_watch)
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("returnOrderNo", returnResult.getReturnOrderNo());
        bundle.putInt("orderType", orderType);
        ActivityUtils.startActivity(bundle, getContextActivity(), AfterSalesDetailsActivity.class);

        // Finishing here means that going back from the details screen does not return to this
        // confirmation.
        finish();
    }
}
