/*
 * Shows a booking form for a store and coupon, then sends the name, phone and chosen time slot to
 * the presenter's reservationStore call. initData reads storeId, couponId and hour strings from
 * the launching Intent and computes a date window from now. Only after that does it build the
 * picker, so pickerView exists by the time the time field can be opened. The picker draws its own
 * date wheels, while a custom layout adds hour and half-hour wheels whose listeners write
 * selectedHour and selectedMinute; onTimeSelect merges both into the text of tvTime.
 * subscribeSuccess, part of the view contract, shows a confirmation fragment and posts a bus
 * event.
 */
package com.rennofen.mall.ui.facial.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.facial.SubscribeContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.ui.facial.fragment.SubscribeSuccessFragment;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.contrarywind.view.WheelView;
import com.hwangjr.rxbus.RxBus;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SubscribeInfoActivity extends BaseTopActivity<SubscribeContract.View, SubscribeContract.Presenter> implements SubscribeContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    private int storeId;
    private int couponId;
    private String startHours;
    private String endHours;
    /**
     * Lower and upper bounds of the date wheels, held as text in TimeUtils' default yyyy-MM-dd
     * HH:mm:ss form; initData fills them before initPickerView parses them.
     */
    private String startTime;
    private String endTime;
    TimePickerView pickerView;


    /**
     * Labels for the custom wheels, filled once in initPickerView: eleven hours from 10 to 20, and
     * two minute steps, 00 and 30.
     */
    List<String> hourList = new ArrayList<>();
    List<String> minuteList = new ArrayList<>();

    /**
     * These are wheel positions, not values: the hour is 10 + selectedHour and any non-zero minute
     * position means 30, so an untouched picker yields 10:00.
     */
    int selectedHour = 0;//小时item位置
    int selectedMinute = 0;//分钟item位置

    @NonNull
    @Override
    public SubscribeContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subscribeinfo;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without an Intent or extras there is no store or coupon to book, so the screen closes
        // and returns before the picker is built.
        if (intent == null) {
            finish();
            return;
        }

        Bundle extras = intent.getExtras();
        if (extras == null) {
            finish();
            return;
        }

        // Missing int keys read as 0 and missing string keys as null, following Bundle's defaults.
        storeId = extras.getInt("storeId");
        couponId = extras.getInt("couponId");
        startHours = extras.getString("startHours");
        endHours = extras.getString("endHours");
        // When startTime is empty or fails the TimeUtils.isToday check, the earliest bookable day is two days
        // from now (2 × 86400000 ms).
        if (StringUtils.isEmpty(startTime) || !TimeUtils.isToday(startTime)) {
            startTime = TimeUtils.date2String(TimeUtils.getDateByNow(2L, 86400000));//当前时间加二天
        }
        if (StringUtils.isEmpty(endTime)) {
            // The window ends nine days from now, so with the default start the date wheels cover
            // days two through nine from today.
            endTime = TimeUtils.date2String(TimeUtils.getDateByNow(9L, 86400000));//当前时间加九天
        }

        // Must run after startTime and endTime are set, since setRangDate parses them.
        initPickerView();
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @NonNull
    public SubscribeContract.Presenter newPresenter() {
        return new SubscribeContract.Presenter();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {

    }

    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {

    }

    @OnClick({R.id.tv_time, R.id.bt_submit})
    public void onClick(View view) {
        //防重复点击事件
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_time:
                pickerView.show();
                break;
            case R.id.bt_submit:
                // Sends trimmed inputs as they are; the time is whatever text tvTime holds, which
                // onTimeSelect writes as yyyy-MM-dd HH:mm:ss.
                getPresenter().reservationStore(storeId, couponId, etName.getText().toString().trim(),
                        etPhone.getText().toString().trim(), tvTime.getText().toString().trim());
                break;
        }
    }

    /**
     * Sets up the custom picker layout, wiring its confirm and cancel buttons to the shared
     * pickerView and feeding the hour and minute wheels from the activity's lists. It and the
     * listener classes below reach activity state only through the activity reference held here.
     */
    private static class PickerCustomLayout implements CustomListener {
        final SubscribeInfoActivity activity;

        PickerCustomLayout(SubscribeInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void customLayout(View v) {
            final Button tvSubmit = v.findViewById(R.id.btnSubmit);
            final Button ivCancel = v.findViewById(R.id.btnCancel);
            WheelView hourCustomWv = v.findViewById(R.id.hour_custom);
            WheelView minCustomWv = v.findViewById(R.id.min_custom);


            tvSubmit.setOnClickListener(createSubmitClickListener());
            ivCancel.setOnClickListener(createCancelClickListener());

            // A non-cyclic wheel stops at 10时 and 20时 instead of wrapping, so every index maps to
            // an hour from 10 to 20.
            hourCustomWv.setCyclic(false);
            hourCustomWv.setLineSpacingMultiplier(1.4f);
            // The adapter reads hourList directly, so the list must be filled before build
            // inflates this layout, as initPickerView does.
            hourCustomWv.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(activity.hourList));
            hourCustomWv.setOnItemSelectedListener(createHourSelectListener());


            minCustomWv.setCyclic(false);
            minCustomWv.setLineSpacingMultiplier(1.4f);
            minCustomWv.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter(activity.minuteList));
            minCustomWv.setOnItemSelectedListener(createMinuteSelectListener());


        }

        private View.OnClickListener createSubmitClickListener() {
            return new SubmitClickListener(this);
        }

        private View.OnClickListener createCancelClickListener() {
            return new CancelClickListener(this);
        }

        private com.contrarywind.listener.OnItemSelectedListener createHourSelectListener() {
            return new HourSelectListener(this);
        }


        private com.contrarywind.listener.OnItemSelectedListener createMinuteSelectListener() {
            return new MinuteSelectListener(this);
        }
    }

    private static class SubmitClickListener implements View.OnClickListener {
        final PickerCustomLayout layout;

        SubmitClickListener(PickerCustomLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onClick(View v) {
            // Calls returnData before dismiss, so the selection is reported to onTimeSelect before the picker is
            // dismissed.
            layout.activity.pickerView.returnData();
            layout.activity.pickerView.dismiss();
        }
    }

    private static class CancelClickListener implements View.OnClickListener {
        final PickerCustomLayout layout;

        CancelClickListener(PickerCustomLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onClick(View v) {
            layout.activity.pickerView.dismiss();
        }
    }

    /**
     * Stores only the wheel index; onTimeSelect turns it into an hour when the picker is
     * confirmed.
     */
    private static class HourSelectListener implements com.contrarywind.listener.OnItemSelectedListener {
        final PickerCustomLayout layout;

        HourSelectListener(PickerCustomLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onItemSelected(int index) {
            layout.activity.selectedHour = index;
        }
    }

    /**
     * Index 0 is 00分 and index 1 is 30分.
     */
    private static class MinuteSelectListener implements com.contrarywind.listener.OnItemSelectedListener {
        final PickerCustomLayout layout;

        MinuteSelectListener(PickerCustomLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onItemSelected(int index) {
            layout.activity.selectedMinute = index;
        }
    }

    /**
     * Parses with a pattern that stops at minutes and returns a Calendar set to that moment; it
     * serves both the range bounds and rebuilding the picked date.
     */
    private Calendar parseCalendar(String time) {
        Date date = TimeUtils.string2Date(time, new SimpleDateFormat("yyyy-MM-dd HH:mm"));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Reads only the hour of day from an HH:mm:ss string, so for example 14:30:00 gives 14.
     */
    private int parseHour(String time) {
        Date date = TimeUtils.string2Date(time, new SimpleDateFormat("HH:mm:ss"));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Fills the wheel lists, then builds the dialog picker with date-only wheels and the custom
     * layout, then docks its dialog to the bottom of the screen.
     */
    private void initPickerView() {
        //小时
        for (int i = 10; i <= 20; i++) {
            hourList.add(i + "时");
        }

        //分钟
        minuteList.add("00分");
        minuteList.add("30分");

        //时间选择器 ,自定义布局
        pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选择器的点击回调
                String str = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
                // The picker's own wheels supply year, month and day, and the next lines overwrite
                // hour and minute from the custom wheels.
                Calendar calendar = parseCalendar(str);

                // Example: hour index 3 and minute index 1 give 13:30 on the picked date.
                calendar.set(Calendar.HOUR_OF_DAY, 10 + selectedHour);
                if (0 == selectedMinute) {
                    calendar.set(Calendar.MINUTE, 0);
                } else {
                    calendar.set(Calendar.MINUTE, 30);
                }

                String timeText = TimeUtils.date2String(calendar.getTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
                tvTime.setText(timeText);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        //选择器的选择改变回调
                    }
                })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false,
                        false})
                .isDialog(true)
                .setSubmitColor(getResources().getColor(R.color.color_FF0D86))
                .setCancelColor(R.color.color_FF0D86)
                //起始终止年月日设定
                .setRangDate(parseCalendar(startTime), parseCalendar(endTime))
                .setLineSpacingMultiplier(1.6f)
                .setLayoutRes(R.layout.pickerview_time_subscribe, new PickerCustomLayout(this))//自定义布局
                .build();

        // The dialog exists only because isDialog(true) was set; its container is made full width
        // with no side margins and placed at the bottom.
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

    }

    @Override
    public void subscribeSuccess() {
        // Shows the confirmation over the form using this activity's fragment manager.
        SubscribeSuccessFragment subscribeSuccessFragment = SubscribeSuccessFragment.newInstance();
        subscribeSuccessFragment.show(getSupportFragmentManager());

        // Subscribers registered for this tag on the same RxBus instance receive an empty string
        // as the payload.
        RxBus.get().post("TAG_SUBSCRIBE_SUCCESS", "");
    }
}
