/*
 * Assigns BehaviorCalendarDialog's title, content, unit, close and calendar view fields from a
 * root view and nulls them on unbind. After unbind those fields are null, so the dialog's setters
 * go back to only storing values.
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
import com.rennofen.mall.weight.BehaviorCalendarView;

public class BehaviorCalendarDialog_ViewBinding implements Unbinder {
  private BehaviorCalendarDialog target;

  @UiThread
  public BehaviorCalendarDialog_ViewBinding(BehaviorCalendarDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.bcv = Utils.findRequiredViewAsType(source, R.id.bcv, "field 'bcv'", BehaviorCalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BehaviorCalendarDialog target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvUnit = null;
    target.ivClose = null;
    target.bcv = null;
  }
}
