/* Stand-in for the Android-PickerView library (not served for the support library): what a builder sets
   for its picker. */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnOptionsSelectListener optionsSelectListener;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean isDialog;
    public boolean cancelable = true;
    public String title = "";
    public int titleColor = 0xff000000;
    public int submitColor = 0xff057dff;
    public int cancelColor = 0xff057dff;
    public int itemsVisibleCount = 7;
    public float lineSpacingMultiplier = 1.6f;
    public int layoutRes;
    public CustomListener customListener;
}
