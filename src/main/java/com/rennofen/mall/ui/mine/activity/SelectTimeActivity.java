/*
 * Lets the user pick a start date and an end date with the system date picker, clear both with the
 * delete icon, and confirm through the title bar's right text. Views and clicks are wired by
 * Butter Knife annotations, so the binding must be in place before initView reads titlebar. The
 * screen has no presenter logic of its own. confirm checks the two texts and, if they pass,
 * returns them as the activity result and closes.
 */
package com.rennofen.mall.ui.mine.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.Calendar;
import java.util.Locale;

/**
 * description：选择时间段. Returns the chosen range as "startTime" and "endTime" extras in yyyy-MM-dd.
 */
public class SelectTimeActivity extends BaseTopActivity {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_time;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // No screen-specific logic, so a plain BasePresenter fills the MVP slot.
        return new BasePresenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The right text acts as the confirm button.
        titlebar.getRightTextView().setText(R.string.confirm);
        titlebar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @OnClick({R.id.iv_delete, R.id.ll_start_time, R.id.ll_end_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // Clearing both makes confirm refuse until both dates are picked again.
                tv_start_time.setText("");
                tv_end_time.setText("");
                break;
            case R.id.ll_start_time:
                pickDate(tv_start_time);
                break;
            case R.id.ll_end_time:
                pickDate(tv_end_time);
                break;
            default:
                break;
        }
    }

    /**
     * The dialog opens on today's date each time, not on the date already shown in the field.
     */
    private void pickDate(final TextView target) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months count from 0, hence the +1, so month 0 is shown as 01. Zero
                // padding keeps every string the same width.
                target.setText(String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Both ends must be chosen and the start may not come after the end; the same-format strings
     * compare as dates.
     */
    private void confirm() {
        String startTime = tv_start_time.getText().toString();
        String endTime = tv_end_time.getText().toString();
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            showToast(getResourceString(R.string.please_select_time));
            return;
        }
        // Equal dates pass, giving a one-day range. Only a start that sorts strictly after the end
        // is refused.
        if (startTime.compareTo(endTime) > 0) {
            showToast("开始时间不能晚于结束时间");
            return;
        }
        Intent data = new Intent();
        data.putExtra("startTime", startTime);
        data.putExtra("endTime", endTime);
        // The caller must have used startActivityForResult to receive these extras.
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
