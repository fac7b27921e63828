/*
 * Binds the dialog's annotated fields to views in the inflated layout. The constructor looks up
 * each required id in source and assigns it to the target, throwing if an id is missing or has the
 * wrong type. unbind nulls those fields again. One binding instance serves exactly one target and
 * can be unbound once.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class BehaviorCalendarQuarterDialog_ViewBinding implements Unbinder {
    private BehaviorCalendarQuarterDialog target;

    @UiThread
    public BehaviorCalendarQuarterDialog_ViewBinding(BehaviorCalendarQuarterDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvFrist = Utils.findRequiredViewAsType(source, R.id.tv_frist, "field 'tvFrist'", TextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
        // Utils.arrayOf builds tvDatas from three required lookups, so any one missing id fails
        // the whole bind.
        target.tvDatas = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.tv_value_frist, "field 'tvDatas'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_value_second, "field 'tvDatas'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_value_three, "field 'tvDatas'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        BehaviorCalendarQuarterDialog target = this.target;
        // A second unbind call throws, since the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these fields are nulled, the dialog's setters skip their view updates through
        // their null checks and only update fields and Bundle.
        target.tvTitle = null;
        target.tvContent = null;
        target.tvUnit = null;
        target.ivClose = null;
        target.tvFrist = null;
        target.tvSecond = null;
        target.tvThree = null;
        target.tvDatas = null;
    }
}
