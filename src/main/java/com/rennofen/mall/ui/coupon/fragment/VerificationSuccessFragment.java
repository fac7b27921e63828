/*
 * Dialog with no view setup or data loading of its own. Its only action is the bt_knows button,
 * which the binding class routes to onClick to dismiss the dialog.
 */
package com.rennofen.mall.ui.coupon.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

/**
 * @Description <p>核销成功弹窗</p>
 */
public class VerificationSuccessFragment extends BaseDialogFragment {


    public static VerificationSuccessFragment newInstance(OnDismissListener onDismissListener) {
        VerificationSuccessFragment fragment = new VerificationSuccessFragment();
        // setOutCancel is given false, and the dismiss listener passed in is handed to the base
        // class for when the dialog closes.
        fragment.setOutCancel(false);
        fragment.setOnDismissListener(onDismissListener);
        return fragment;
    }

    @Override
    public int getDialogStyle() {
        return R.style.NormalDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_verification_success;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @OnClick({R.id.bt_knows})
    public void onClick(View v) {
        // Only bt_knows is bound to this method, so any other id falls through without action.
        switch (v.getId()) {
            case R.id.bt_knows: {
                dismiss();
                break;
            }
            default:
                break;
        }
    }


}
