/*
 * Shows the result of an identity verification. It reads an IdentityModel from the launching
 * intent, fills in the name, ID number and reason, and reveals one of three status layouts chosen
 * by the model's verify code. The saveBT button reopens IdentityVerificationActivity with the same
 * model and closes this screen. initData works only on bound views and checks et_realname for null
 * before it fills anything.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.IdentifyVerificationContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.mine.IdentityModel;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class IdentityVerificationResultActivity extends BaseTopActivity<IdentifyVerificationContract.View, IdentifyVerificationContract.Presenter> implements View.OnClickListener {

    @NonNull
    @Override
    public IdentifyVerificationContract.Presenter createPresenter() {
        return createIdentifyPresenter();
    }

    @BindView(R.id.et_realname)
    TextView et_realname;
    @BindView(R.id.et_idcard)
    TextView et_idcard;
    @BindView(R.id.ll_shz)
    LinearLayout ll_shz;
    @BindView(R.id.ll_wtg)
    LinearLayout ll_wtg;
    @BindView(R.id.ll_tg)
    LinearLayout ll_tg;
    @BindView(R.id.tv_verifyReason)
    TextView tv_verifyReason;

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    @NonNull
    public IdentifyVerificationContract.Presenter createIdentifyPresenter() {
        return new IdentifyVerificationContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
    }

    /**
     * Kept so that onClick can pass the same model on. It comes from the "identityModel" extra,
     * and initData calls its getters without a null check, so the extra must be present.
     */
    IdentityModel identityModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_verification_result;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        identityModel = (IdentityModel) getIntent().getSerializableExtra("identityModel");
        // Skips all filling if the views are not bound. Only et_realname is checked, because the
        // other views are bound in the same step.
        if (et_realname != null) {
            et_realname.setText(identityModel.getRealName());
            et_idcard.setText(identityModel.getIdcardNumber());
            tv_verifyReason.setText(identityModel.getVerifyReason());
            // "0" = under review, "1" = approved, "2" = rejected
            if (identityModel.getVerify().equals("0")) {
                ll_shz.setVisibility(View.VISIBLE);

            } else if (identityModel.getVerify().equals("1")) {
                ll_tg.setVisibility(View.VISIBLE);

            } else if (identityModel.getVerify().equals("2")) {
                ll_wtg.setVisibility(View.VISIBLE);
            }

        }
    }


    @Override
    @OnClick({R.id.saveBT, R.id.titlebar})
    public void onClick(final View view) {
        switch (view.getId()) {
            // Clicks on titlebar also reach this switch but match no case.
            case R.id.saveBT: {
                Intent intent = new Intent(this, IdentityVerificationActivity.class);
                intent.putExtra("identityModel", identityModel);
                startActivity(intent);
                // Calling finish after startActivity takes this result screen off the back stack,
                // so leaving the form does not return here.
                this.finish();
            }
            break;
        }
    }
}
