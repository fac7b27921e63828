/*
 * Shows a dialog that asks the user to accept an agreement before beginning, with views injected
 * by annotation from the layout that getLayoutId names. A begin tap does something only when the
 * check box is ticked: it notifies the optional listener and then dismisses. Close dismisses
 * directly, and both paths pass a Bundle holding the check box state. The agreement text opens a
 * browser page and leaves the dialog showing.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.ui.BrowserActivity;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class EStoreBeginDialog extends BaseDialogFragment {

    @BindView(R.id.iv_open_bg)
    ImageView ivOpenBg;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_begin)
    ImageView ivBegin;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_read_agreement)
    TextView tvReadAgreement;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;

    /**
     * Optional callback; while it is null, a checked begin only dismisses the dialog.
     */
    private OnEStoreBeginListener beginListener;

    /**
     * Passes false to setOutCancel before returning; the caller attaches a listener afterwards
     * with setBeginListener.
     */
    public static EStoreBeginDialog newInstance() {
        EStoreBeginDialog dialog = new EStoreBeginDialog();
        dialog.setOutCancel(false);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_estore_begin;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * For example, begin with the box unticked shows a toast and returns, so the dialog stays
     * open; begin with it ticked calls onBegin and then dismisses with isCheck true; close with it
     * unticked dismisses with isCheck false.
     */
    @OnClick({R.id.iv_close, R.id.iv_begin, R.id.tv_read_agreement})
    public void onWidgtClick(View view) {
        switch (view.getId()) {
            case R.id.tv_read_agreement:
                // opening the agreement page keeps the dialog open
                BrowserActivity.openUrlWithTitle(getContext(), "https://h5.shop.example/answer.html?id=103&appSystem=110"
                        , getResources().getString(R.string.agreement_amkstore));
                return;
            case R.id.iv_close:
                break;
            case R.id.iv_begin:
                if (!cbAgreement.isChecked()) {
                    showToast(StringUtils.getString(R.string.please_read_amkstore));
                    return;
                }
                if (beginListener != null) {
                    beginListener.onBegin();
                }
                break;
            default:
                return;
        }
        // Only close and a ticked begin get this far; the other cases return before it.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCheck", cbAgreement.isChecked());
        dismiss(bundle);
    }

    /**
     * The dialog has no presenter logic of its own; an empty BasePresenter is returned to satisfy
     * the MVP base class.
     */
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter<>();
    }

    public void setBeginListener(OnEStoreBeginListener beginListener) {
        this.beginListener = beginListener;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    /**
     * Told when the user starts with the agreement ticked, just before the dialog is dismissed.
     */
    public interface OnEStoreBeginListener {
        void onBegin();
    }
}
