/*
 * Screen where a guest enters or picks a delivery address and claims a gift package. initView
 * fills the package summary from the launching intent's extras, and initData asks the presenter
 * for the address list, whose callback shows either the saved-address card or the entry form.
 * Claiming chains presenter calls: save the address if none is chosen, set it on the order, fetch
 * the order, then open the success screen. The fields addressId, receiveClicked and saving carry
 * state between these callbacks, and the back and dialog listeners read the form fields and
 * address directly.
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

import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.ReceiveAMGuestContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.amguest.AmGuestGoodsOrderResultModel;
import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.ui.cart.activity.PaySuccessActivity;
import com.rennofen.mall.ui.cart.fragment.AddressSelectFragment;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.LoadingDialog;
import com.blankj.utilcode.util.ActivityUtils;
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

import java.util.List;

public class ReceiveAMGuestGiftsActivity extends BaseTopActivity<ReceiveAMGuestContract.View, ReceiveAMGuestContract.Presenter> implements ReceiveAMGuestContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.et_recipient)
    EditText etRecipient;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.ll_province)
    LinearLayout llProvince;
    @BindView(R.id.tv_street)
    TextView tvStreet;
    @BindView(R.id.et_addr)
    EditText etAddr;
    @BindView(R.id.et_idnumber)
    EditText etIdnumber;
    @BindView(R.id.flowlayout_label)
    TagFlowLayout flowlayoutLabel;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.ll_save_address)
    LinearLayout llSaveAddress;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_recipient)
    TextView tvRecipient;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;
    @BindView(R.id.tv_pickup)
    TextView tvPickup;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_spec)
    TextView tvSpec;


    /**
     * Labels from the address_tags array, indexed by tag position in the flow layout.
     */
    private String[] addressTags;
    /**
     * Label last chosen in the flow layout; null until the user selects one.
     */
    String selectedTag;
    /**
     * Address shown or being edited; the region picker receives this same object and
     * onAddressSelect updates it in place.
     */
    AddressModel address;
    @BindView(R.id.iv_to)
    ImageView ivTo;
    /**
     * -1 means no saved address is chosen; the receive button then saves the form first, and
     * toFinish reads this value before overwriting it.
     */
    private int addressId = -1;
    // 默认保存为常用地址
    boolean saveDefault = true;
    /**
     * Set when the save button is tapped so that a later back press closes without asking.
     */
    boolean saving = false;
    private int specId;
    /**
     * True only after the receive button, so that toFinish goes on to the order instead of
     * reloading the list.
     */
    private boolean receiveClicked = false;
    private GiftPackageListModel giftPackage;
    private boolean hasDefaultAddress = false;
    private String specName;
    /**
     * Price from the extras; zero or missing means the package's own total is shown instead.
     */
    private double totalPrice;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        //返回键，需要判断是否弹出保存收货地址
        titlebar.getLeftTextView().setOnClickListener(new BackClickListener(this));
        // The pay amount starts at zero.
        tvPayMoney.setText(getString(R.string.cart_money, "0"));
        addressTags = getResources().getStringArray(R.array.address_tags);
        flowlayoutLabel.setAdapter(new TagAdapter<String>(addressTags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Not attached here; the returned view is handed back to the flow layout.
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.adapter_flow_address,
                        flowlayoutLabel, false);
                tv.setText(addressTags[position]);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // Only onSelected is handled, so a later deselection leaves the last label in
                // place.
                selectedTag = addressTags[position];
            }
        });
        Intent intent = getIntent();
        // Without an intent or extras the method returns early, leaving the package views empty
        // and skipping the analytics event at the end.
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        giftPackage = (GiftPackageListModel) bundle.getSerializable("giftPackageBean");
        specId = bundle.getInt("specId");
        specName = bundle.getString("specName");
        // Falls back to 0 when the key is absent.
        totalPrice = bundle.getDouble("totalPrice",0.0f);
        if (giftPackage != null) {
            ViewUtils.applyStrikeThrough(tvOriginalPrice);
            ImageLoaderUtil.loadImage(giftPackage.getPackImg(), ivPic, R.drawable.default_loading);
            tvGoodName.setText(giftPackage.getPackName());
            // Example: totalPrice 0 shows the package's getTotalPrice(); totalPrice 99.5 shows
            // 价值¥99.5.
            tvOriginalPrice.setText("价值¥" + (totalPrice > 0 ? totalPrice : giftPackage.getTotalPrice()));
            // The spec row keeps its layout visibility unless a non-empty spec name was passed.
            if (!StringUtils.isEmpty(specName)) {
                tvSpec.setText(specName);
                tvSpec.setVisibility(View.VISIBLE);
            }
        }
        UAppUtil.logEvent(this, "005", null);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_amguest_gifts;
    }

    @NonNull
    @Override
    public ReceiveAMGuestContract.Presenter createPresenter() {
        return new ReceiveAMGuestContract.Presenter();
    }

    @Override
    public void showContent(boolean pullToRefresh, Boolean data) {

    }

    @Override
    public void showError(boolean pullToRefresh, int errorType, String errorMsg) {
        // Also closes any loading dialog opened by the receive button, so a failed step does not
        // leave it showing.
        showToast(errorMsg);
        LoadingDialog.dismissLoadDialog();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void loadData(boolean refresh) {
        // The result arrives in getAddressListSuccess or hasNoAddress.
        getPresenter().getAddressList();
    }

    @Override
    public void getAddressListSuccess(List<AddressModel> response) {
        // A null or empty list falls to the else branch and shows the entry form.
        if (response != null && response.size() > 0) {
            llSaveAddress.setVisibility(View.GONE);
            rlAddress.setVisibility(View.VISIBLE);
            hasDefaultAddress = false;
            // Each default-flagged entry is filled in turn, so with several defaults the last one
            // stays shown.
            for (AddressModel addressModel : response) {
                if (addressModel.getIsDefault() == 1) {
                    hasDefaultAddress = true;
                    address = addressModel;
                    fillAddress(address);
                }
            }
            // hasDefaultAddress is reset on every reload, so this fallback runs whenever no entry
            // is flagged.
            if (!hasDefaultAddress) {
                // Falls back to the first entry of the list.
                address = response.get(0);
                fillAddress(address);
            }
        } else {
            //没有有地址的时候，显示添加保存地址
            llSaveAddress.setVisibility(View.VISIBLE);
            rlAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Also sets addressId, which lets the receive button skip the save step.
     */
    private void fillAddress(AddressModel addressModel){
        tvRecipient.setText(addressModel.getUserName());
        tvMobile.setText(addressModel.getMobPhone());
        tvAdress.setText(addressModel.getAreaInfo() + addressModel.getAddress());
        addressId = addressModel.getId();
        // An empty type shows the default label.
        if (StringUtils.isEmpty(addressModel.getTypes())) {
            tvType.setText(getResourceString(R.string.defualt));
        } else {
            tvType.setText(addressModel.getTypes());
        }
    }

    @Override
    public void hasNoAddress() {
        LoadingDialog.dismissLoadDialog();
        llSaveAddress.setVisibility(View.VISIBLE);
        rlAddress.setVisibility(View.GONE);
    }

    /**
     * 保存地址成功回调
     */
    @Override
    public void toFinish(int addressId) {
        // Tests the old field value, which is replaced below by the parameter, the id just saved.
        // Example: with no chosen address and receive tapped, the field is -1, so the new id goes
        // straight to the order.
        if (this.addressId == -1 && receiveClicked) {
            //没有addressid情况下，保存地址后直接执行下一步
            getPresenter().setAmGuestGoodsOrderAddress(specId, addressId);
        } else {
            //其他正常情况下，保存地址后，需要刷新地址
            getPresenter().getAddressList();
        }
        // Stored after the branch so that the check above still sees the previous value.
        this.addressId = addressId;
    }

    /**
     * 设置收货地址成功后走下一步
     */
    @Override
    public void setAmGuestGoodsOrderSuccess() {
        // Second step of claiming; its result arrives in getAmGuestGoodsOrderSuccess.
        getPresenter().getAmGuestGoodsOrder();
    }

    /**
     * 恭喜您领取赠品成功
     */
    @Override
    public void getAmGuestGoodsOrderSuccess(AmGuestGoodsOrderResultModel response) {
        LoadingDialog.dismissLoadDialog();
        // Sets the app-wide gift flag and notifies TAG_PAY_SUCCESS subscribers with an empty
        // payload before leaving.
        App.getInstance().setIsReceiveGifts(true);
        RxBus.get().post("TAG_PAY_SUCCESS", "");
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", 8);
        bundle.putSerializable("amGuestResult", response);
        // Opens the success screen with orderType 8 and the order result, then finishes this
        // screen so that back does not return to it.
        ActivityUtils.startActivity(bundle, ReceiveAMGuestGiftsActivity.this, PaySuccessActivity.class);
        finish();
    }

    @OnClick({R.id.ll_province, R.id.bt_save, R.id.bt_receive, R.id.rl_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_province:
                // Creates an empty model so that the picker has an object to work on and
                // onAddressSelect, which needs a non-null address, can fill it.
                if (address == null) {
                    address = new AddressModel();
                }
                AddressSelectFragment.newInstance(address).show(getSupportFragmentManager());
                break;
            case R.id.bt_save:
                // Clearing receiveClicked makes toFinish reload the list instead of placing the
                // order.
                receiveClicked = false;
                saving = true;
                getPresenter().saveAddress(etRecipient.getText().toString().trim(), etPhone.getText().toString().trim(),
                        address, etAddr.getText().toString().trim(), etIdnumber.getText().toString().trim(), selectedTag, saveDefault);
                break;
            case R.id.bt_receive:
                receiveClicked = true;
                saving = false;
                // Dismissed by showError, hasNoAddress or getAmGuestGoodsOrderSuccess.
                LoadingDialog.showLoadDialog(this);
                // With no chosen address, the form is saved first and toFinish continues with the
                // order.
                if (addressId == -1) {
                    getPresenter().saveAddress(etRecipient.getText().toString().trim(), etPhone.getText().toString().trim(),
                            address, etAddr.getText().toString().trim(), etIdnumber.getText().toString().trim(), selectedTag, saveDefault);
                } else {
                    getPresenter().setAmGuestGoodsOrderAddress(specId, addressId);
                }
                break;
            case R.id.rl_address:
                Bundle bundle = new Bundle();
                // The current address may still be null here.
                bundle.putSerializable("addressModel", address);
                ActivityUtils.startActivityForResult(bundle, this, AddressManagmentActivity.class, 1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; the request code is not compared.
        if (resultCode == 2000) {
            if (data != null) {
                // A result with data replaces the shown address with the one selected on the
                // management screen.
                address = (AddressModel) data.getSerializableExtra("selectAddress");
                // A missing selectAddress extra leaves address null and the card unchanged.
                if (address != null) {
                    tvRecipient.setText(address.getUserName());
                    tvMobile.setText(address.getMobPhone());
                    tvAdress.setText(address.getAreaInfo() + address.getAddress());
                    // Mirrors fillAddress, including setting addressId so that receive skips the
                    // save step.
                    addressId = address.getId();
                    if (StringUtils.isEmpty(address.getTypes())) {
                        tvType.setText(getResourceString(R.string.defualt));
                    } else {
                        tvType.setText(address.getTypes());
                    }
                }
            } else {
                // 地址列表数据有刷新，需要更新收货地址数据
                loadData(true);
            }
        }
    }

    /**
     * Runs on the main thread for events posted under TAG_ADDRESS_SELECT, and copies only the
     * region fields into the existing address object.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("TAG_ADDRESS_SELECT")})
    public void onAddressSelect(AddressModel info) {
        // Ignored when no address object exists yet or the event carries null.
        if (address != null && info != null) {
            address.setProvinceId(info.getProvinceId());
            address.setProvinceStr(info.getProvinceStr());
            address.setCityId(info.getCityId());
            address.setCityStr(info.getCityStr());
            address.setAreaId(info.getAreaId());
            address.setStreetStr(info.getStreetStr());
            address.setAreaInfo(info.getAreaInfo());
            // Shows the combined area text; the street string is copied, but tvStreet is not
            // updated here.
            tvProvince.setText(address.getAreaInfo());
        }
    }

}
