/*
 * Runs the screen where a winner of the family lucky draw fills in a delivery address. initData
 * reads the draw details from the intent, gives them to the presenter, and shows a deadline 14
 * days after the first draw record's creation time. Tapping the address prompt or the address card
 * opens the address chooser with request code 1000. onActivityResult stores the returned
 * AddressModel in the presenter and swaps the prompt for a filled address card. Confirm sends only
 * the trimmed remark, because the presenter already holds the details and the address.
 */
package com.rennofen.mall.ui.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.family.FamilyReceivePrizeContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.model.family.FamilyLuckyDrawDetailsModel;
import com.rennofen.mall.ui.cart.activity.AddressChooseActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.SimpleDateFormat;

/**
 * 家庭幸运抽签-中奖填写收货地址
 */
@Route(path = "/family/FamilyReceivePrize")
public class FamilyReceivePrizeActivity extends BaseTopActivity<FamilyReceivePrizeContract.View, FamilyReceivePrizeContract.Presenter> implements FamilyReceivePrizeContract.View {


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_choose_address)
    TextView tvChooseAddress;
    @BindView(R.id.tv_recipient)
    TextView tvRecipient;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;


    /**
     * Draw details passed in under the extra key "details"; when absent the screen finishes before
     * any other use.
     */
    FamilyLuckyDrawDetailsModel detailsModel;

    @NonNull
    @Override
    public FamilyReceivePrizeContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_family_receive_prize;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Finishing and returning early keeps the record lookup and the presenter calls below from
        // running on null.
        detailsModel = getIntent().getParcelableExtra("details");
        if (detailsModel == null) {
            finish();
            return;
        }
        getPresenter().setDetailsModel(detailsModel);
        // Assumes the record list holds at least one entry, since only the first record's creation
        // time is read. The deadline below adds 14 × 86,400,000 ms, which is 1,209,600,000 ms, to
        // that time.
        String recordTime = detailsModel.getFamilyDrawRecordList().get(0).getCreateTime();
        // 领奖截止时间为抽奖记录时间后14天
        String endTime = TimeUtils.millis2String(TimeUtils.getMillis(recordTime, 14L, 86400000));
        // The default-pattern deadline string is parsed again and shown as month, day, hour and
        // minute.
        String end = formatDate(endTime);
        tvTimeEnd.setText("请在" + end + " 前填写收货地址信息，超时平台将会回收奖品。");
    }

    @NonNull
    public FamilyReceivePrizeContract.Presenter newPresenter() {
        return new FamilyReceivePrizeContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The address card stays hidden until an address is chosen, so only the choose prompt
        // shows at first.
        rlAddress.setVisibility(View.GONE);
    }

    /**
     * Parses the string with TimeUtils' default pattern, then formats it with a new
     * SimpleDateFormat on each call.
     */
    public static String formatDate(String date) {
        return new SimpleDateFormat("MM月dd日 HH:mm").format(TimeUtils.string2Date(date));
    }

    /**
     * 选择收货地址
     */
    public void openAddressChooser() {

        // Request code 1000 must match the check in onActivityResult, or the chosen address is
        // ignored.
        ActivityUtils.startActivityForResult(getContextActivity(), AddressChooseActivity.class, 1000);
    }

    @OnClick({R.id.rl_address, R.id.tv_choose_address, R.id.tv_confirm})
    public void onClick(View view) {
        // A second tap in quick succession is dropped, so the chooser is not opened twice and the
        // submit does not run twice.
        if (ClickUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            // The filled card and the prompt both open the chooser, so a chosen address can be
            // replaced.
            case R.id.rl_address:
            case R.id.tv_choose_address:
                openAddressChooser();
                break;
            case R.id.tv_confirm:
                getPresenter().submitGenerateFamilyLottery(etRemark.getText().toString().trim());

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no returned intent, the current address stays as it is. The result code is not
        // checked, so any returned intent for request 1000 is taken.
        if (data == null) return;
        if (requestCode == 1000) {
            // The address is stored in the presenter before the views change, so a later confirm
            // submits this address.
            AddressModel model = (AddressModel) data.getSerializableExtra("address");
            getPresenter().setAddressModel(model);
            tvChooseAddress.setVisibility(View.GONE);
            rlAddress.setVisibility(View.VISIBLE);
            tvRecipient.setText(getString(R.string.recipient, model.getUserName()));
            tvMobile.setText(model.getMobPhone());
            // Area and detail text are joined with no separator.
            tvAdress.setText(model.getAreaInfo() + model.getAddress());
        }
    }
}
