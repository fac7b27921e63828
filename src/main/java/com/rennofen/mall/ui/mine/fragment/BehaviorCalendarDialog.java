/*
 * Shows a month calendar with a title, unit and text for one report type. The setters store year,
 * month, report type, content and calendar data in fields and push them to the views only when the
 * views are bound. initData replays the stored values, so callers can set them before the views
 * exist. The close button dismisses the dialog through CalendarCloseClickListener.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.Constant;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.weight.BehaviorCalendarView;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.List;

public class BehaviorCalendarDialog extends BaseDialogFragment {
    public static final int DEFAULT_TYPE = 1;

    @BindView(R.id.bcv)
    BehaviorCalendarView bcv;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_unit)
    TextView tvUnit;

    private int year;
    private int month;
    /**
     * reportType indexes Constant.Calendar.REPORT_TYPE and UNIT, and month indexes MOUTH; a value
     * outside those arrays throws when the title is built.
     */
    private int reportType;

    private int dataType;
    private String content;
    private List<BehaviorCalendarView.CalenderData> calendarData;

    public static BehaviorCalendarDialog newInstance() {
        BehaviorCalendarDialog calendarDialog = new BehaviorCalendarDialog();
        calendarDialog.setOutCancel(true);
        calendarDialog.setShowBottom(true);
        Bundle bundle = new Bundle();
        calendarDialog.setArguments(bundle);
        return calendarDialog;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ivClose.setOnClickListener(new CalendarCloseClickListener(this));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Reapplies values set before the views existed; if no setter has run yet, month and
        // reportType are 0 and content and data are null.
        setDate(year, month, reportType);
        setContent(content);
        updateCalendar();
    }

    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter<>();
    }

    public void setDate(int year, int month, int reportType) {
        this.year = year;
        this.month = month;
        this.reportType = reportType;
        // A null tvTitle means the views are not bound yet, so the values are only stored and
        // initData shows them later; tvUnit is assumed to be bound together with tvTitle.
        if (tvTitle != null) {
            tvTitle.setText(String.format("%d年%s共 %s", year, Constant.Calendar.MOUTH[month], Constant.Calendar.REPORT_TYPE[reportType]));
            tvUnit.setText(Constant.Calendar.UNIT[reportType]);
        }
    }

    public void setContent(String content) {
        this.content = content;
        if (tvContent != null) {
            tvContent.setText(this.content);
        }
    }

    private void updateCalendar() {
        // Without a bound calendar view the data waits in the fields until initData calls this
        // again.
        if (bcv != null) {
            bcv.updateData(dataType, year, month, calendarData);
        }
    }

    public void setData(int dataType, List<BehaviorCalendarView.CalenderData> calendarData) {
        this.dataType = dataType;
        // The list is kept by reference, so later changes by the caller affect the next update.
        this.calendarData = calendarData;
        updateCalendar();
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_behavior_calendar;
    }
}
