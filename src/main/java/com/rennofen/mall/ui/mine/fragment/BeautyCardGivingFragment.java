/*
 * Dialog fragment for giving cards of one chosen denomination to another phone number. newInstance
 * stores the card index and balance as arguments. initData reads them to show the card image and
 * text, cap the quantity selector and prefill a random blessing. Submit validates the phone and
 * blessing, then opens the confirm activity with the chosen values. The phone can be typed, picked
 * from contacts once READ_CONTACTS is granted, or picked from history; a TAG_BEAUTY_PHONE bus
 * event fills it, and a TAG_BEAUTYCARD_GIVING_SUCCESS event closes the dialog.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.Constant;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.BeautyCardGivingContract;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.ui.mine.activity.BeautyCardGivingConfirmActivity;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.AmountView;
import com.rennofen.mall.weight.PermissionDialog;
import com.blankj.utilcode.util.ClickUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.Random;

public class BeautyCardGivingFragment extends BaseDialogFragment implements BeautyCardGivingContract.View {

    /**
     * Request code used when opening the contacts screen in history mode, so its result can be
     * matched. It is public static and not final.
     */
    public static int historyRequestCode = 10000;
    @BindView(R.id.tv_card_num)
    TextView tv_card_num;
    @BindView(R.id.amount)
    AmountView amount;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.et_blessing)
    EditText et_blessing;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    /**
     * Index into the Constant arrays for the chosen denomination; after initData, -1 means no
     * position was passed.
     */
    int cardPosition;
    double balance;
    Random random;
    int blessingIndex;
    /**
     * Set when a contacts permission request starts and cleared when it is granted. The denial
     * dialog is shown only while it is still set.
     */
    public boolean awaitingContactsPermission = false;

    public BeautyCardGivingContract.Presenter newPresenter() {
        return new BeautyCardGivingContract.Presenter();
    }

    /**
     * Values travel in the arguments Bundle and are read back in initData, so the keys 'position'
     * and 'balance' must match there.
     */
    public static BeautyCardGivingFragment newInstance(int cardPosition, double balance) {
        BeautyCardGivingFragment segment = new BeautyCardGivingFragment();
        segment.setShowBottom(true);
        Bundle args = new Bundle();
        args.putInt("position", cardPosition);
        args.putDouble("balance", balance);
        segment.setArguments(args);
        return segment;
    }

    @Subscribe(tags = {@Tag("TAG_BEAUTY_PHONE")}, thread = EventThread.MAIN_THREAD)
    public void mobiles(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            et_mobile.setText(mobile + "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_beautycard_giving;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    /**
     * requestEach emits one Permission per requested permission, here one. When granted, it opens
     * the contacts screen in non-history mode without a request code. When denied with
     * shouldShowRequestPermissionRationale false, which the system reports once the user has
     * chosen not to be asked again, it shows the app's permission dialog. A plain denial shows
     * nothing.
     */
    private void requestContactsPermission() {
        awaitingContactsPermission = true;
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions
                .requestEach(Manifest.permission.READ_CONTACTS)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            awaitingContactsPermission = false;
                            ARouter.getInstance().build("/mine/BeautyContactsActivity")
                                    .withBoolean("isHistory", false).navigation();
                        } else {
                            if (!permission.shouldShowRequestPermissionRationale && awaitingContactsPermission) {
                                PermissionDialog.showDialog(getActivity());
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.tv_phone_input, R.id.iv_close, R.id.tv_history_input, R.id.btn_submit})
    public void onClick(View view) {
        // ClickUtils.isFastDoubleClick(id) returning true makes the click be ignored. For example,
        // a repeated tap on the same control is dropped.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_history_input:
                ARouter.getInstance().build("/mine/BeautyContactsActivity")
                        .withBoolean("isHistory", true).navigation(getActivity(), historyRequestCode);
                break;
            case R.id.tv_phone_input:
                requestContactsPermission();
                break;
            case R.id.btn_submit:
                // Checks run in order, and the first failure shows a toast and stops. The trimmed
                // phone must be exactly 11 characters: '138 0000 0000' trims to 13 characters and
                // is rejected. It must differ from the signed-in user's mobile, and the trimmed
                // blessing must not be empty.
                if (et_mobile.getText().toString().trim().length() != 11) {
                    showToast("请正确输入手机号");
                    return;
                }
                if (et_mobile.getText().toString().trim().equals(UserSpHelper.getUser().getMobile())) {
                    showToast("不能赠送给自己哟~");
                    return;
                }
                if (et_blessing.getText().toString().trim().equals("")) {
                    showToast("请输入祝福语");
                    return;
                }
                // Passes the card index, the selector's current quantity, and the trimmed phone
                // and blessing. The activity is started without a result, and this method does not
                // dismiss the dialog.
                Intent intent = new Intent(getActivity(), BeautyCardGivingConfirmActivity.class);
                intent.putExtra("position", cardPosition);
                intent.putExtra("amount", amount.getAmount());
                intent.putExtra("mobile", et_mobile.getText().toString().trim());
                intent.putExtra("blessing", et_blessing.getText().toString().trim());
                getActivity().startActivity(intent);
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initData(@Nullable Bundle arguments) {
        // Reads getArguments() and ignores the arguments parameter. With no arguments it returns
        // early, so no image, quantity cap or blessing is set.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        cardPosition = bundle.getInt("position", -1);
        balance = bundle.getDouble("balance", 0);
        if (cardPosition != -1) {
            ImageLoaderUtil.displayImage(Constant.LOCAL_SERVICE_ICON_URLS[cardPosition], iv_img, R.drawable.default_loading);
            tv_card_num.setText("你选择了面额为" + Constant.SEND_MONEY_AMOUNTS[cardPosition] + "元的礼品券送给朋友");
            amount.setAmount(1);
            // Cap on the quantity: balance 250 with a denomination of 100 gives 2.5, which the int
            // cast truncates to 2.
            amount.setGoods_storage((int) (balance / Constant.SEND_MONEY_AMOUNTS[cardPosition]));
            amount.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                @Override
                public void onAmountOut(View view, int amount, int ammountnum) {

                }

                @Override
                public void onAmountChange(View view, int amount) {

                }

            });
        }
        random = new Random();
        // nextInt(10) yields 0 to 9, so SLOGANS must hold at least ten entries. This runs even
        // when no position was given.
        blessingIndex = random.nextInt(10);
        et_blessing.setText(Constant.SLOGANS[blessingIndex]);
    }


    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    @Override
    public void showContent(boolean pullToRefresh, Object pagerData) {
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String msg) {
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Subscribe(tags = {@Tag("TAG_BEAUTYCARD_GIVING_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void onBalancePay(String message) {
        dismiss();
    }
}
