/*
 * Shows a dialog with the fixed layout fragment_amguest_become in the ActionSheetDialogStyle
 * theme; both setup hooks, initView and initData, are empty, so it only displays that layout.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class BecomeAMGuestFragment extends BaseDialogFragment {


    public static BecomeAMGuestFragment newInstance() {
        return new BecomeAMGuestFragment();
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_amguest_become;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }
}
