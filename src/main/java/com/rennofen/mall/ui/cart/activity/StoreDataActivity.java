/*
 * Displays a shop's company details taken from the launching Intent, with no loading step.
 * initData reads a serialized ShopBaseInfoModel from the "shopBaseInfoModel" extra and copies its
 * fields into six text views; the presenter is a plain DefaultContract.Presenter.
 */
package com.rennofen.mall.ui.cart.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.base.DefaultContract;
import com.rennofen.mall.model.cart.ShopBaseInfoModel;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class StoreDataActivity extends BaseTopActivity<DefaultContract.View, DefaultContract.Presenter>
        implements DefaultContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_company_no)
    TextView tvCompanyNo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Kept after initData; null when the extra was missing or not present.
     */
    ShopBaseInfoModel shopBaseInfo;

    @NonNull
    @Override
    public DefaultContract.Presenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        shopBaseInfo = (ShopBaseInfoModel) getIntent().getSerializableExtra("shopBaseInfoModel");
        // With no model the text views are left untouched.
        if (shopBaseInfo == null)return;

        tvCompany.setText(shopBaseInfo.getCompanyName());
        tvCompanyNo.setText(shopBaseInfo.getBusinessLicenceNumber());
        // Joins address and detail with no separator; through string concatenation a null part
        // appears as the text "null".
        tvAddress.setText(shopBaseInfo.getCompanyAddress() + shopBaseInfo.getCompanyAddressDetail());
        tvUser.setText(shopBaseInfo.getContactsName());
        tvSales.setText(shopBaseInfo.getBusinessSphere());
        tvTime.setText(shopBaseInfo.getBusinessEffectiveTime());

    }

    @NonNull
    public DefaultContract.Presenter buildPresenter() {
        return new DefaultContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_store_data;
    }

}
