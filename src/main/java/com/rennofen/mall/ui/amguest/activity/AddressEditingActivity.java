/*
 * Runs the form for adding a shipping address, or for editing the AddressModel passed in the
 * intent under "addressModel". initView fills the label flow layout, and initData then copies any
 * model into the fields. Region picking opens AddressSelectFragment, whose RxBus
 * TAG_ADDRESS_SELECT event updates the shared addressModel. Save passes the trimmed texts,
 * addressModel, label and default flag to the presenter, whose deleteAddressSuccess or toFinish
 * callbacks close the screen with result code 1000.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.AddressEditingContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.ui.cart.fragment.AddressSelectFragment;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.cydavo.umeng.UAppUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;

/**
 * @Description :补充地址
 */

public class AddressEditingActivity extends BaseTopActivity<AddressEditingContract.View, AddressEditingContract.Presenter> implements AddressEditingContract.View  {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.et_recipient)
    EditText etRecipient;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_street)
    TextView tvStreet;
    @BindView(R.id.et_addr)
    EditText etAddr;
    @BindView(R.id.et_idnumber)
    EditText etIdnumber;
    @BindView(R.id.flowlayout_label)
    TagFlowLayout flowlayoutLabel;
    @BindView(R.id.ll_province)
    LinearLayout llProvince;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.ll_save_address)
    LinearLayout llSaveAddress;
    @BindView(R.id.iv_selected)
    ImageView ivSelected;
    @BindView(R.id.ll_idnumber)
    LinearLayout llIdnumber;
    @BindView(R.id.rl_selected)
    RelativeLayout rlSelected;
    /**
     * Loaded in initView. fillAddressFields matches against it by index, so initView must run
     * before initData.
     */
    private String[] tags;
    /**
     * Set only by the adapter's onSelected override. It stays null until then and is sent on save
     * as it is.
     */
    private String selectedTag;
    /**
     * Overwritten from the model when editing, then flipped by each tap on iv_selected or
     * rl_selected.
     */
    private boolean isDefault = true;//是否默认地址
    /**
     * Decides between saveAddress and updateAddress. It is cleared only when the intent carried a
     * model, so a model created later for the region picker still counts as new.
     */
    private boolean isNewAddress = true;

    /**
     * Shared with the region picker, onAddressSelect and the delete confirm listener. For a new
     * address it is null until ll_province is first tapped.
     */
    AddressModel addressModel;//地址信息

    @NonNull
    @Override
    public AddressEditingContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_editing;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The right text view acts as the delete action. initAddressForm hides it when there is no
        // address to delete.
        this.titlebar.getRightTextView().setOnClickListener(new DeleteAddressClickListener(this));
        tags = getResources().getStringArray(R.array.address_tags);
        // Each label is inflated from adapter_flow_address and shows tags[position].
        flowlayoutLabel.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String
                    s) {
                TextView tv = (TextView) getLayoutInflater()
                        .inflate(R.layout.adapter_flow_address,
                                flowlayoutLabel, false);
                tv.setText(tags[position]);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                selectedTag = tags[position];
            }
        });

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without extras, or without a model in them, the form opens in add mode.
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            addressModel = (AddressModel) extras.getSerializable("addressModel");
        }
        initAddressForm();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {

    }

    @Override
    public void showError(boolean pullToRefresh, int errorType, String msg) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @NonNull
    public AddressEditingContract.Presenter newPresenter() {
        return new AddressEditingContract.Presenter();
    }

    /**
     * Picks add or edit mode from whether addressModel is set. In edit mode the icon is drawn
     * after fillAddressFields has copied isDefault from the model.
     */
    private void initAddressForm() {
        if (addressModel == null) {
            if (this.titlebar.getRightTextView() != null) {
                titlebar.getRightTextView().setVisibility(View.GONE);
            }
            titlebar.getCenterTextView().setText(R.string.addressedit_title_add);
        } else {
            isNewAddress = false;
            fillAddressFields(addressModel);
            if (isDefault) {
                ivSelected.setImageResource(R.mipmap.gx_icon);
            } else {
                ivSelected.setImageResource(R.mipmap.login_right_n);
            }
        }
    }

    /**
     * Shows the ID card row only for a non-empty card number. Otherwise it clears the field and
     * hides the row, so save sends an empty string.
     */
    private void fillAddressFields(AddressModel addressModel) {
        etRecipient.setText(addressModel.getUserName());
        etPhone.setText(addressModel.getMobPhone());
        tvProvince.setText(addressModel.getAreaInfo());
        etAddr.setText(addressModel.getAddress());
        isDefault = addressModel.isDefault();
        if (!StringUtils.isEmpty(addressModel.getCardNo())) {
            etIdnumber.setText(addressModel.getCardNo());
            llIdnumber.setVisibility(View.VISIBLE);
        } else {
            etIdnumber.getText().clear();
            llIdnumber.setVisibility(View.GONE);
        }
        // Compares the stored type with each label using exact equals and selects only the first
        // match. For example, types equal to tags[2] gives setSelectedList({2}), while no match
        // selects nothing.
        if (!StringUtils.isEmpty(addressModel.getTypes())) {
            int position;
            for (int i = 0; i < tags.length; i++) {
                if (addressModel.getTypes().equals(tags[i])) {
                    position = i;
                    TagAdapter tagAdapter = flowlayoutLabel.getAdapter();
                    int[] positions = {position};
                    tagAdapter.setSelectedList(positions);
                    break;
                }
            }
        }
    }

    @Override
    public void deleteAddressSuccess() {
        // Lets subscribers elsewhere react to the deletion before the screen closes.
        RxBus.get().post("TAG_BECOME_AMGUEST", "");
        setResult(1000);
        finish();
    }

    @Override
    public void toFinish(int addressType) {
        setResult(1000);
        finish();
    }

    /**
     * A fast repeat tap on the same view id is dropped before any branch runs.
     */
    @OnClick({R.id.ll_province, R.id.bt_save, R.id.iv_selected, R.id.rl_selected})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_province:
                // The picker needs a model to fill, so an empty one is created. isNewAddress stays
                // true.
                if (addressModel == null) {
                    addressModel = new AddressModel();
                }
                AddressSelectFragment.newInstance(addressModel).show(getSupportFragmentManager());
                break;
            case R.id.rl_selected:
            case R.id.iv_selected:
                // Only the flag and icon change here. The value reaches the server on save.
                isDefault = !isDefault;
                if (isDefault) {
                    ivSelected.setImageResource(R.mipmap.gx_icon);
                } else {
                    ivSelected.setImageResource(R.mipmap.login_right_n);
                }
                break;
            case R.id.bt_save:
                if (isNewAddress) {
                    getPresenter().saveAddress(etRecipient.getText().toString().trim(), etPhone.getText().toString().trim(),
                            addressModel, etAddr.getText().toString().trim(), etIdnumber.getText().toString().trim(),
                            selectedTag, isDefault);
                } else {
                    getPresenter().updateAddress(etRecipient.getText().toString().trim(), etPhone.getText().toString().trim(),
                            addressModel, etAddr.getText().toString().trim(), etIdnumber.getText().toString().trim(),
                            selectedTag, isDefault);
                }
                //U_Mob自定义事件统计
                HashMap<String, Object> map = new HashMap<>();
                // The analytics event is logged on every save tap, whatever the presenter later
                // reports, using the mobile of the user held by UserSpHelper.
                map.put("phone", UserSpHelper.getUser().getMobile());
                UAppUtil.logEvent(this, "041", map);
                break;
        }
    }

    /**
     * Copies only the region fields into the existing addressModel, so recipient data already on
     * it survives. Returns early if either model is null.
     */
    @Subscribe(tags = {
            @Tag("TAG_ADDRESS_SELECT")
    }, thread = EventThread.MAIN_THREAD)
    public void onAddressSelect(AddressModel item) {
        if (addressModel == null || item == null) {
            return;
        }
        addressModel.setProvinceId(item.getProvinceId());
        addressModel.setProvinceStr(item.getProvinceStr());
        addressModel.setCityId(item.getCityId());
        addressModel.setCityStr(item.getCityStr());
        addressModel.setAreaId(item.getAreaId());
        addressModel.setStreetStr(item.getStreetStr());
        addressModel.setAreaInfo(item.getAreaInfo());
        tvProvince.setText(addressModel.getAreaInfo());
    }
}
