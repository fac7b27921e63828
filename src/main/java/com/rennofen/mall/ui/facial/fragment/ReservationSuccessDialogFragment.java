/*
 * Shows a reservation-confirmed dialog that cannot be cancelled by back or by an outside touch. It
 * is left through the close icon or the success panel. Both exits post the same
 * "TAG_RESERVATION_SUCCESS" event on RxBus with an empty payload and then dismiss, so subscribers
 * react the same way whichever one is tapped. The message is a string resource rendered as HTML.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;

public class ReservationSuccessDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_information)
    TextView tvInformation;

    public static ReservationSuccessDialogFragment newInstance() {
        ReservationSuccessDialogFragment reservationSuccessDialogFragment = new ReservationSuccessDialogFragment();
        return reservationSuccessDialogFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reservation_success;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Makes the two click handlers the normal way out, so leaving the dialog posts the success
        // event.
        setCancelable(false);
        // The resource holds HTML markup, which fromHtml turns into styled text.
        tvInformation.setText(Html.fromHtml(getString(R.string.tv_view_beauty_coupon_information)));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @OnClick({R.id.iv_close, R.id.ll_reservation_success})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ll_reservation_success:
                // The empty string is only a payload; subscribers pick the event out by its tag.
                RxBus.get().post("TAG_RESERVATION_SUCCESS", "");
                dismiss();
                break;
            case R.id.iv_close:
                RxBus.get().post("TAG_RESERVATION_SUCCESS", "");
                dismiss();
                break;
             default:break;
        }
    }
}
