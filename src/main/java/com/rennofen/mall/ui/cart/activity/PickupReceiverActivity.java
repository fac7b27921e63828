/*
 * Shows an editing screen for a pickup person's name and phone. initView finds the two fields and
 * wires the save button, and initData must run after it because it writes into etName and etPhone.
 * save trims and checks both values, then ends the screen with RESULT_OK and the updated model.
 * When input fails a check, the screen stays open with a toast and the model is not touched.
 */
package com.rennofen.mall.ui.cart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.base.DefaultContract;
import com.rennofen.mall.model.cart.AddressModel;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * description：自提人信息。Edits the name and phone of the "AddressModel" passed in and hands the
 * edited model back under the same key.
 */
public class PickupReceiverActivity extends BaseTopActivity {

    EditText etName;
    EditText etPhone;
    /**
     * After initData this is never null, so save can write into it without a check.
     */
    AddressModel addressModel;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new DefaultContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_pickup_receiver;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The title bar is kept only as a local; setTitleBar takes it over.
        CommonTitleBar titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        etName = (EditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("自提人信息");
        etName.setHint(R.string.addressedit_recipient);
        etPhone.setHint(R.string.addressedit_phone);
        Button btSave = (Button) findViewById(R.id.bt_save);
        btSave.setText(R.string.save);
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With no extra, a blank model is used, so the screen also serves to enter a new pickup
        // person.
        addressModel = (AddressModel) getIntent().getSerializableExtra("AddressModel");
        if (addressModel == null) {
            addressModel = new AddressModel();
        }
        etName.setText(addressModel.getUserName());
        etPhone.setText(addressModel.getMobPhone());
    }

    private void save() {
        // The trimmed values are both checked and stored, so "  ab  " is saved as "ab".
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // An empty or all-blank name stops here, before the phone is checked.
        if (StringUtils.isEmpty(name)) {
            showToast(getString(R.string.addressedit_recipient));
            return;
        }
        // A mainland mobile number: 11 digits starting with 1.
        if (!phone.matches("1\\d{10}")) {
            // The phone hint text is reused as the toast message; a 10-digit entry, or one
            // starting with 2, fails the pattern and lands here.
            showToast(getString(R.string.addressedit_phone));
            return;
        }
        // The model changes only after both checks have passed.
        addressModel.setUserName(name);
        addressModel.setMobPhone(phone);
        Intent intent = new Intent();
        // The result uses the same key the input was read from, so the caller reads it back under
        // the key it sent.
        intent.putExtra("AddressModel", addressModel);
        setResult(RESULT_OK, intent);
        finish();
    }
}
