/*
 * A guide dialog that closes itself on any of its three clickable views and then tells an optional
 * listener which choice was made. The more view leads to onOther; the close and know views both
 * lead to onDiss. The layout and dialog style come from the two getters, and a plain BasePresenter
 * satisfies the MVP base. There is no view or data setup.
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

public class EStoreGuideOtherDialog extends BaseDialogFragment {
    /**
     * May stay null, in which case a click only dismisses the dialog.
     */
    private OnEStoreGuideOtherListener listener;

    public static EStoreGuideOtherDialog newInstance() {
        EStoreGuideOtherDialog fragment = new EStoreGuideOtherDialog();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_estore_guide_other;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_more, R.id.iv_close, R.id.iv_know})
    public void onWidgtClick(View view) {
        // The dialog is dismissed before the callback runs. Any id other than iv_more, including
        // iv_close and iv_know, counts as dismissal.
        dismiss();
        if (view.getId() == R.id.iv_more) {
            if (listener != null)
                listener.onOther();
        } else {
            if (listener != null)
                listener.onDiss();
        }
    }

    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    public void setListener(OnEStoreGuideOtherListener listener) {
        this.listener = listener;
    }

    public interface OnEStoreGuideOtherListener {
        void onOther();
        void onDiss();
    }
}
