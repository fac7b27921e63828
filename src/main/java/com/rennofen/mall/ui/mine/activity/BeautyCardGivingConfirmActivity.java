/*
 * Confirms giving beauty-card vouchers to a friend. The intent carries the voucher index, the
 * count, the friend's mobile and the blessing. initData shows the voucher and the total, then
 * looks up the friend by mobile. Submitting checks for a pay password. With one, the password
 * dialog opens, and the password it posts on TAG_WITHDRAWAL triggers merryCardGive. Without one, a
 * dialog leads to SettingPayWordActivity. A successful give posts TAG_BEAUTYCARD_GIVING_SUCCESS
 * and closes the page.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.Constant;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.BeautyCardGivingConfirmContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.mine.UserInfoModel;
import com.rennofen.mall.ui.mine.fragment.WithdrawalPayPasswordFragment;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * description：美丽卡赠送确认. Shows the voucher, the friend found by mobile and the total; giving asks
 * for the pay password first.
 */
public class BeautyCardGivingConfirmActivity extends BaseTopActivity<BeautyCardGivingConfirmContract.View, BeautyCardGivingConfirmContract.Presenter>
        implements BeautyCardGivingConfirmContract.View {

    /**
     * The fields are ButterKnife-bound and initView uses them directly without findViewById, so
     * they must be bound before initView runs.
     */
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.iv_card)
    ImageView iv_card;
    @BindView(R.id.tv_blessing)
    TextView tv_blessing;
    @BindView(R.id.ll_user)
    LinearLayout ll_user;
    @BindView(R.id.iv_pic)
    CircleImageView iv_pic;
    @BindView(R.id.tv_nikeName)
    TextView tv_nikeName;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.ll_desc)
    LinearLayout ll_desc;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Index of the voucher face value in Constant.SEND_MONEY_AMOUNTS.
     */
    int position;
    /**
     * Number of vouchers to give, 1 when the extra is missing; it multiplies the face value in
     * getTotal.
     */
    int amount;
    /**
     * The friend's mobile, used both for the user lookup and as the give's recipient.
     */
    String mobile;
    /**
     * Shown in tv_blessing and sent unchanged with the give.
     */
    String blessing;

    @Override
    public int getLayoutId() {
        return R.layout.activity_beautycard_giving_confirm;
    }

    @NonNull
    @Override
    public BeautyCardGivingConfirmContract.Presenter createPresenter() {
        return new BeautyCardGivingConfirmContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting first runs the presenter's pay-password check;
                // judgePayPasswrod(boolean) below handles both outcomes.
                getPresenter().judgePayPasswrod();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Defaults to index 0. The same index reads both LOCAL_SERVICE_ICON_URLS and
        // SEND_MONEY_AMOUNTS, so it must be in range for both arrays or initData throws.
        position = getIntent().getIntExtra("position", 0);
        amount = getIntent().getIntExtra("amount", 1);
        mobile = getIntent().getStringExtra("mobile");
        blessing = getIntent().getStringExtra("blessing");
        ImageLoaderUtil.loadImageWithPlaceholder(Constant.LOCAL_SERVICE_ICON_URLS[position], iv_card, R.drawable.default_loading);
        tv_blessing.setText(blessing);
        tv_mobile.setText(mobile);
        tv_num.setText("x" + amount);
        // The total is shown through formatTwoDecimalsDown, the same formatting that is later
        // passed to the password dialog.
        tv_money.setText(ViewUtils.formatTwoDecimalsDown(getTotal()));
        // Loads the friend's profile for the user row; the voucher and total are already filled in
        // from the intent.
        loadData(false);
    }

    private double getTotal() {
        // Face value at position times count. For example, a face value of 50 with amount 3 gives
        // 150.0.
        return Constant.SEND_MONEY_AMOUNTS[position] * amount;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Looks the friend up by the mobile from the intent, even when that extra was absent and
        // mobile is null.
        getPresenter().findByUserNameOrMobie(mobile);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    /**
     * The friend the vouchers go to; an unknown mobile keeps the user row hidden.
     */
    @Override
    public void showContent(boolean pullToRefresh, UserInfoModel data) {
        if (data == null) {
            ll_user.setVisibility(View.GONE);
            return;
        }
        ll_user.setVisibility(View.VISIBLE);
        // The avatar is loaded as a circle into the CircleImageView next to the nickname.
        ImageLoaderUtil.loadCircleImage(data.getAvatarUrl(), iv_pic);
        tv_nikeName.setText(data.getNikeName());
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void judgePayPasswrod(boolean isPay) {
        // With a pay password, the dialog opens with the formatted total. Without one, the dialog
        // offers to open SettingPayWordActivity, and its cancel button does nothing.
        // setCanCancel(true) also lets the user dismiss it.
        if (isPay) {
            WithdrawalPayPasswordFragment.newInstance(ViewUtils.formatTwoDecimalsDown(getTotal()))
                    .show(getSupportFragmentManager());
        } else {
            com.kongzue.dialog.v2.SelectDialog.show(this, getString(R.string.paypassword), getString(R.string.paypassword_dialogtext), getString(R.string.go_setting), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityUtils.startActivity(SettingPayWordActivity.class);
                    dialog.dismiss();
                }
            }, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).setCanCancel(true);
        }
    }

    /**
     * The pay password dialog posts the entered password on this tag.
     */
    @Subscribe(tags = {@Tag("TAG_WITHDRAWAL")}, thread = EventThread.MAIN_THREAD)
    public void onPayPassword(String payPassword) {
        // Sends the face value from SEND_MONEY_AMOUNTS, not the index, together with count,
        // mobile, blessing and password. Any TAG_WITHDRAWAL post received by this page starts a
        // give.
        getPresenter().merryCardGive(amount, mobile, Constant.SEND_MONEY_AMOUNTS[position], blessing, payPassword);
    }

    @Override
    public void givingSuccess() {
        showToast(getResourceString(R.string.submit_success));
        // Closes the giving dialog and refreshes the card page.
        RxBus.get().post("TAG_BEAUTYCARD_GIVING_SUCCESS", "");
        finish();
    }
}
