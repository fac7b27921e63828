/*
 * Shows a bottom dialog for one quarter: three month labels, a title built from year, quarter and
 * report type, a unit label, a content text and up to three values. Each setter stores its value
 * in a field and writes it into the arguments Bundle. It updates views only once they are bound,
 * so callers may set data before the dialog is shown. initData later reads the Bundle back and
 * replays it through the same setters. The close icon dismisses the dialog.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.rennofen.mall.Constant;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class BehaviorCalendarQuarterDialog extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_frist)
    TextView tvFrist;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_three)
    TextView tvThree;
    /**
     * Index order matters: setValues writes values[0] to the first view, values[1] to the second
     * and values[2] to the third.
     */
    @BindViews({R.id.tv_value_frist, R.id.tv_value_second, R.id.tv_value_three})
    TextView[] tvDatas;
    private int year;
    private int quarter;
    private int reportType;
    private String content;
    private String[] values;
    private static final String ARG_YEAR = "year";
    private static final String ARG_QUARTER = "quarter";
    private static final String ARG_REPORT_TYPE = "report_type";
    private static final String ARG_CONTENT = "content";
    private static final String ARG_VALUES = "values";

    /**
     * An empty Bundle is attached at once so that setters called before showing have somewhere to
     * persist their data; without it they would only update fields.
     */
    public static BehaviorCalendarQuarterDialog newInstance() {
        BehaviorCalendarQuarterDialog fragment = new BehaviorCalendarQuarterDialog();
        fragment.setOutCancel(true);
        fragment.setShowBottom(true);
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // Each key falls back to the current field value, so a key that was never written
            // keeps whatever the field already holds.
            year = args.getInt(ARG_YEAR, year);
            quarter = args.getInt(ARG_QUARTER, quarter);
            reportType = args.getInt(ARG_REPORT_TYPE, reportType);
            content = args.getString(ARG_CONTENT, content);
            // The containsKey guard keeps the existing array when no values were ever stored,
            // rather than overwriting it with the null a missing key returns.
            if (args.containsKey(ARG_VALUES)) {
                values = args.getStringArray(ARG_VALUES);
            }
        }
        // Replays the restored state through the setters so the now-bound views show it; the
        // setters also write the same values back into the Bundle.
        setQuarterInfo(year, quarter, reportType);
        setContent(content);
        setValues(values);
    }

    public void setQuarterInfo(int year, int quarter, int reportType) {
        this.year = year;
        this.quarter = quarter;
        this.reportType = reportType;
        Bundle args = getArguments();
        if (args != null) {
            args.putInt(ARG_YEAR, year);
            args.putInt(ARG_QUARTER, quarter);
            args.putInt(ARG_REPORT_TYPE, reportType);
        }
        // tvFrist stands in for all bound views; before binding, or after unbind nulls the fields,
        // only the fields and Bundle change.
        if (tvFrist != null) {
            // Reads MOUTH at positions quarter*3-2 to quarter*3, so quarter must be 1 to 4; for
            // quarter 2 that is 4, 5 and 6. Quarter 0, the field default, would index -2.
            tvFrist.setText(Constant.Calendar.MOUTH[quarter * 3 - 2]);
            tvSecond.setText(Constant.Calendar.MOUTH[quarter * 3 - 1]);
            tvThree.setText(Constant.Calendar.MOUTH[quarter * 3 - 0]);
            // reportType indexes both REPORT_TYPE here and UNIT below, so it must be valid for
            // both arrays.
            tvTitle.setText(String.format("%d年%s %s", year, "第" + Constant.Calendar.QUARTER[quarter], Constant.Calendar.REPORT_TYPE[reportType]));
            tvUnit.setText(Constant.Calendar.UNIT[reportType]);
        }
    }

    public void setValues(String[] values) {
        // A null argument leaves the stored array and Bundle as they were, but the views are still
        // refreshed from the stored array.
        if (values != null) {
            this.values = values;
            if (getArguments() != null) {
                getArguments().putStringArray(ARG_VALUES, values);
            }
        }
        if (tvDatas != null && this.values != null) {
            // Loops over values.length, so the array must hold at most three entries; a shorter
            // array leaves the remaining views unchanged.
            for (int i = 0; i < this.values.length; i++) {
                tvDatas[i].setText(this.values[i]);
            }
        }
    }

    public void setContent(String content) {
        // Unlike setValues, a null content is stored and written to the Bundle, clearing earlier
        // text.
        this.content = content;
        if (getArguments() != null) {
            getArguments().putString(ARG_CONTENT, content);
        }
        if (tvContent != null) {
            tvContent.setText(content);
        }
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_behavior_calendar_quarter;
    }
}
