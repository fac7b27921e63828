/*
 * Shows an open area text with close, buy now and no reminder actions. Close dismisses the dialog,
 * while the other two only call the guide listener and leave dismissal to it. setOpenArea may be
 * called before or after the view exists: it stores the text, and initView applies the stored text
 * once the view is bound.
 */
package com.rennofen.mall.ui.life.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class BreakfastLifeUseRangeDialog extends BaseDialogFragment {

    @BindView(R.id.tv_open_area)
    TextView tvOpenArea;
    /**
     * Empty by default, so the area line is blank until setOpenArea is called.
     */
    private String areaText = "";
    private OnBreakfastLifeGuideListener listener;

    public static BreakfastLifeUseRangeDialog newInstance() {
        return new BreakfastLifeUseRangeDialog();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        tvOpenArea.setText(areaText);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }


    @OnClick({R.id.iv_close, R.id.tv_buy_now, R.id.tv_no_reminder})
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_buy_now) {
            // Without a listener set, these two buttons do nothing and the dialog stays open.
            if (listener != null) {
                listener.onBuyNow();
            }
        } else if (id == R.id.tv_no_reminder) {
            if (listener != null) {
                listener.onNoReminder();
            }
        }

    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    public void setGuideListener(OnBreakfastLifeGuideListener listener) {
        this.listener = listener;
    }

    @Override
    public int getDialogStyle() {
        return R.style.NormalDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_life_guide;
    }

    public void setOpenArea(String areaText) {
        this.areaText = areaText;
        // Null before binding; in that case initView later shows the stored areaText.
        if (tvOpenArea != null) {
            tvOpenArea.setText(this.areaText);
        }
    }


    public interface OnBreakfastLifeGuideListener {

        void onBuyNow();

        void onNoReminder();
    }
}
