/*
 * Shows a tips dialog with the fragment_estore_open_tips layout and the action-sheet dialog style.
 * It has no views or data to set up, and its presenter is a plain BasePresenter; tapping either
 * the begin image or the close image does nothing but dismiss it.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class EStoreOpenTipsDialog extends BaseDialogFragment {

    public static EStoreOpenTipsDialog newInstance() {
        return new EStoreOpenTipsDialog();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_estore_open_tips;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    /**
     * Both ids share this handler, so neither image does anything beyond closing the dialog.
     */
    @OnClick({R.id.iv_begin, R.id.iv_close})
    public void onWidgtClick(View view) {
        dismiss();
    }
}
