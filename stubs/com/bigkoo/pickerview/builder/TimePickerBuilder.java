/* Stand-in for the Android-PickerView library (not served for the support library): sets up a time
   picker; build() (a()) makes it. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final PickerOptions options = new PickerOptions();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options.context = context;
        options.timeSelectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        options.timeSelectChangeListener = listener;
        return this;
    }

    public TimePickerBuilder a(OnTimeSelectChangeListener listener) {
        return setTimeSelectChangeListener(listener);
    }

    /** Which of year, month, day, hour, minute, second get a wheel. */
    public TimePickerBuilder setType(boolean[] type) {
        options.type = type;
        return this;
    }

    public TimePickerBuilder a(boolean[] type) {
        return setType(type);
    }

    /** isDialog */
    public TimePickerBuilder a(boolean isDialog) {
        options.isDialog = isDialog;
        return this;
    }

    /** setOutSideCancelable */
    public TimePickerBuilder b(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    /** setSubmitColor */
    public TimePickerBuilder b(int color) {
        options.submitColor = color;
        return this;
    }

    /** setCancelColor */
    public TimePickerBuilder c(int color) {
        options.cancelColor = color;
        return this;
    }

    /** setTitleText */
    public TimePickerBuilder c(String title) {
        options.title = title;
        return this;
    }

    /** setTitleColor */
    public TimePickerBuilder f(int color) {
        options.titleColor = color;
        return this;
    }

    /** setItemVisibleCount */
    public TimePickerBuilder j(int count) {
        options.itemsVisibleCount = count;
        return this;
    }

    /** setDate */
    public TimePickerBuilder a(Calendar date) {
        options.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    public TimePickerBuilder a(Calendar startDate, Calendar endDate) {
        return setRangDate(startDate, endDate);
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        options.lineSpacingMultiplier = multiplier;
        return this;
    }

    public TimePickerBuilder a(float multiplier) {
        return setLineSpacingMultiplier(multiplier);
    }

    public TimePickerBuilder setLayoutRes(int layoutRes, CustomListener listener) {
        options.layoutRes = layoutRes;
        options.customListener = listener;
        return this;
    }

    public TimePickerBuilder a(int layoutRes, CustomListener listener) {
        return setLayoutRes(layoutRes, listener);
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }

    public TimePickerView a() {
        return build();
    }
}
