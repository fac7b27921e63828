/*
 * Confirms or cancels a withdrawal for one id. The id travels in the arguments bundle under "id"
 * and is read back in initView; the confirm button then passes it to the presenter's refund. The
 * presenter reports back through refundBack: a success posts a refresh event on RxBus and closes
 * the dialog, while a failure leaves it open. The load, content, error and loading callbacks do
 * nothing here.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.BeautyCardWithdrawContract;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.blankj.utilcode.util.ClickUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;

public class BeautyWithdrawFragment extends BaseDialogFragment implements BeautyCardWithdrawContract.View {

    /**
     * Stays 0 when the arguments are missing or carry no "id".
     */
    private int withdrawId;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public static BeautyWithdrawFragment newInstance(int withdrawId) {
        BeautyWithdrawFragment withdrawFragment = new BeautyWithdrawFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in initView.
        bundle.putInt("id", withdrawId);
        withdrawFragment.setArguments(bundle);
        return withdrawFragment;
    }

    @OnClick({R.id.tv_withdraw_cancel, R.id.tv_withdraw_ok})
    public void onClick(View view) {
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_withdraw_cancel://取消
                dismiss();
                break;
            case R.id.tv_withdraw_ok://确认
                ((BeautyCardWithdrawContract.Presenter) getPresenter()).refund(this.withdrawId);
                break;
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments, withdrawId keeps its default of 0, and confirm would send refund with
        // 0.
        if (bundle == null) {
            return;
        }
        withdrawId = bundle.getInt("id", 0);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void showContent(boolean pullToRefresh, Object obj) {

    }

    @Override
    public void showError(boolean pullToRefresh, int errorType, String s) {

    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    public BeautyCardWithdrawContract.Presenter newPresenter() {
        return new BeautyCardWithdrawContract.Presenter();
    }

    @Override
    public void refundBack(boolean isSuccess) {
        if (isSuccess) {
            // Subscribers on this exact tag string receive an empty payload.
            RxBus.get().post("TAG_BEAUTY_BEAUTY_REFRESH", "");
            dismiss();
        }
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_beauty_withdraw;
    }

}
