/*
 * Edits or creates one shipping address. initData reads an optional AddressModel, a gift package
 * and a jump type from the intent extras, sets the submit label and fills the form. The submit
 * button passes the trimmed field values, the chosen tag and the default flag to the presenter's
 * save call for a new address or its update call for an existing one. The region row opens
 * AddressSelectFragment on the shared address object, and onAddressSelect copies the chosen region
 * back into that same object. The presenter reports through toFinish, setAddressSuccess and
 * generateAmGuestGoodsOrderSuccess, and the path taken depends on jumpType.
 */
package com.rennofen.mall.ui.cart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.AddressEditContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.amguest.AMGuestGoodsOrderModel;
import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.model.cart.OrderGenerateResultModel;
import com.rennofen.mall.ui.amguest.activity.AMGuestPayActivity;
import com.rennofen.mall.ui.cart.fragment.AddressSelectFragment;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddressEditActivity extends BaseTopActivity implements AddressEditContract.View {

    @BindView(R.id.et_recipient)
    EditText etRecipient;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.et_addr)
    EditText etAddr;
    @BindView(R.id.flowlayout_label)
    TagFlowLayout flowlayoutLabel;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.ll_province)
    LinearLayout llProvince;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_street)
    TextView tvStreet;
    @BindView(R.id.et_idnumber)
    EditText etIdnumber;
    @BindView(R.id.et_tag)
    EditText etTag;
    /**
     * Preset labels from R.array.address_tags. Index i here is the same as flow layout position i,
     * so getView, onSelected and showAddress all index this array.
     */
    private String[] tagNames;

    /**
     * Stays null for a brand-new address until the region row is tapped. When it comes from the
     * extras, its id drives getAddress. It is always passed to save or update, and the region
     * picker mutates it in place.
     */
    private AddressModel address;
    /**
     * Set only by tapping a preset chip. If it is still empty at submit, the text typed in etTag
     * is used instead.
     */
    private String selectedTag;
    /**
     * Becomes false only when an address arrives in the extras, and it chooses updateAddress over
     * saveAddress.
     */
    private boolean isNewAddress = true;

    /**
     * Mirrors the checkbox. It is written by the change listener and also by showAddress, which
     * presets it from the loaded model.
     */
    private boolean isDefault = false;
    /**
     * Read from "jumpAddressEditType". Bundle.getInt returns 0 when the key is absent, so a caller
     * that omits it gets the plain save flow.
     */
    private int jumpType = 0;//0默认，1开通会员，2设置礼包收货地址
    private GiftPackageListModel giftPackage;


    @NonNull
    @Override
    public AddressEditContract.Presenter createPresenter() {
        return new AddressEditContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addressedit;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // Must be loaded before setAdapter, because the adapter's getView and onSelected read this
        // array.
        tagNames = getResources().getStringArray(R.array.address_tags);
        flowlayoutLabel.setAdapter(new TagAdapter<String>(tagNames) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Passing the parent with attachToRoot false resolves layout params but leaves
                // adding the view to TagFlowLayout.
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.adapter_flow_address,
                        flowlayoutLabel, false);
                tv.setText(tagNames[position]);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                selectedTag = tagNames[position];
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Returning early also skips updateSubmitText, so the button keeps its layout text and the
        // form stays in new-address mode.
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        address = (AddressModel) extras.getSerializable("addressModel");
        giftPackage = (GiftPackageListModel) extras.getSerializable("giftPackageBean");
        jumpType = extras.getInt("jumpAddressEditType");
        updateSubmitText();
        loadExistingAddress();
    }


    private void updateSubmitText() {
        // Both gift-package flows use the receive label instead of the save label.
        if (jumpType == 1 || jumpType == 2) {
            btSubmit.setText(getString(R.string.tv_receive));
        } else {
            btSubmit.setText(getString(R.string.save));
        }
    }


    private void loadExistingAddress() {
        if (address == null) {
            return;
        }
        // The form is filled from the passed copy first, then the presenter is asked for the same
        // address by id.
        isNewAddress = false;
        showAddress(address);
        ((AddressEditContract.Presenter) getPresenter()).getAddress(address.getId());
    }

    @OnCheckedChanged(R.id.cb_default)
    public void onOnCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (button.getId()) {
            case R.id.cb_default:
                isDefault = isChecked;
                break;
        }

    }

    @OnClick({R.id.bt_submit, R.id.ll_province})
    public void onClick(View view) {
        // Drops repeated taps on the same view id, on top of the debouncing listener that delivers
        // this click.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_submit:
                // A tapped preset chip wins over typed text. For example, if the user picks a chip
                // and also types in etTag, only the chip text is sent.
                if (StringUtils.isEmpty(selectedTag)) {
                    selectedTag = etTag.getText().toString().trim();
                }
                // Both calls get identical arguments, including the address object that carries
                // the region ids picked in the selector.
                if (isNewAddress) {
                    ((AddressEditContract.Presenter) getPresenter()).saveAddress(etRecipient.getText().toString().trim(),
                            etPhone.getText().toString().trim(), address, etAddr.getText().toString().trim(),
                            etIdnumber.getText().toString().trim(), selectedTag, isDefault);
                } else {
                    ((AddressEditContract.Presenter) getPresenter()).updateAddress(etRecipient.getText().toString().trim(),
                            etPhone.getText().toString().trim(), address, etAddr.getText().toString().trim(),
                            etIdnumber.getText().toString().trim(), selectedTag, isDefault);
                }
                break;
            case R.id.ll_province:
                //创建省市区选择对象
                if (address == null) {
                    address = new AddressModel();
                }
                AddressSelectFragment.newInstance(address).show(getSupportFragmentManager());
                break;
        }

    }

    @Override
    public void showAddress(AddressModel addressModel) {
        etRecipient.setText(addressModel.getUserName());
        etPhone.setText(addressModel.getMobPhone());
        tvProvince.setText(addressModel.getAreaInfo());
        etAddr.setText(addressModel.getAddress());
        cbDefault.setChecked(addressModel.isDefault());
        isDefault = addressModel.isDefault();
        // The id-number field is only overwritten when the model has a value, so an empty one
        // leaves existing input.
        if (!StringUtils.isEmpty(addressModel.getCardNo())) {
            etIdnumber.setText(addressModel.getCardNo());
        }
        //地址标签
        if (!StringUtils.isEmpty(addressModel.getTypes())) {
            // The stored type either selects the matching preset chip or, failing a match, goes
            // into the free-text field. For example, a type equal to tagNames[1] selects position
            // 1, while any other text fills etTag.
            boolean find = false;
            for (int i = 0; i < tagNames.length; i++) {
                if (addressModel.getTypes().equals(tagNames[i])) {
                    find = true;
                    flowlayoutLabel.getAdapter().setSelectedList(i);
                    break;
                }
            }
            if (!find) {
                etTag.setText(addressModel.getTypes());
            }
        }
    }

    @Override
    public void toFinish(int addressId) {
        // Code 1 opens a member order with the new address id, code 2 asks the presenter to set
        // the gift package address, and any other value returns to the caller.
        if (jumpType == 1) {
            AMGuestGoodsOrderModel amGuestGoodsOrderModel = new AMGuestGoodsOrderModel();
            amGuestGoodsOrderModel.setAppSystem(100);
            // The member order is only built and sent when a gift package came in the extras.
            if (null != giftPackage) {
                amGuestGoodsOrderModel.setPackCode(giftPackage.getPackCode());
                amGuestGoodsOrderModel.setMemberAddressId(addressId);
                ((AddressEditContract.Presenter) getPresenter()).openAMGuestMember(amGuestGoodsOrderModel);
            }
        } else if (jumpType == 2) {
            ((AddressEditContract.Presenter) getPresenter()).setAmGuestGiftPackageAddress();
        } else {
            // Result code 1000 is the value AddressManageActivity checks in onActivityResult
            // before reloading its list.
            setResult(1000);
            finish();
        }
    }

    @Override
    public void setAddressSuccess(int orderId) {
        // Posts an empty payload under this tag so subscribers to the gift-package receive event
        // can react, then closes.
        RxBus.get().post("TAG_AMGUEST_GIFT_PACKAGE_RECEIVE", "");
        finish();
    }

    @Override
    public void generateAmGuestGoodsOrderSuccess(OrderGenerateResultModel orderGenerateResultModel) {
        Bundle bundle = new Bundle();
        // The pay screen gets the generated order under this key, and this editor finishes so back
        // navigation skips it.
        bundle.putSerializable("orderGenerateResultModel", orderGenerateResultModel);
        ActivityUtils.startActivity(bundle, getContextActivity(), AMGuestPayActivity.class);
        finish();
    }


    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("TAG_ADDRESS_SELECT")
            })
    public void onAddressSelect(AddressModel addr) {
        // Relies on address being non-null, which the region-row click guarantees before the
        // selector is shown. Only the region fields are copied, so the name, phone and id already
        // on the object survive.
        address.setProvinceId(addr.getProvinceId());
        address.setProvinceStr(addr.getProvinceStr());
        address.setCityId(addr.getCityId());
        address.setCityStr(addr.getCityStr());
        address.setAreaId(addr.getAreaId());
        address.setStreetStr(addr.getStreetStr());
        address.setAreaInfo(addr.getAreaInfo());
        tvProvince.setText(address.getAreaInfo());
    }
}
