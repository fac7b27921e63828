/*
 * Binds the crop screen's views into the fields of an FTPhotoCropActivity and later clears them.
 * The constructor looks up each view by resource id under a root view, checks its type and stores
 * it in the matching activity field. unbind nulls the same fields and drops the activity
 * reference. The two calls go in that order, and a second unbind throws.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.DegreeSeekBar;
import com.rennofen.mall.weight.HorizontalProgressWheelView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.yalantis.ucrop.view.UCropView;

public class FTPhotoCropActivity_ViewBinding implements Unbinder {
  private FTPhotoCropActivity target;

  @UiThread
  public FTPhotoCropActivity_ViewBinding(FTPhotoCropActivity target) {
    // With only the activity given, lookups start at its window's decor view, so the activity's
    // content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FTPhotoCropActivity_ViewBinding(FTPhotoCropActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is absent or the view has another
    // type; the quoted text names the field in that error message.
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.image_view_logo, "field 'imageViewLogo'", ImageView.class);
    target.mUCropView = Utils.findRequiredViewAsType(source, R.id.ucrop, "field 'mUCropView'", UCropView.class);
    target.ucropFrame = Utils.findRequiredViewAsType(source, R.id.ucrop_frame, "field 'ucropFrame'", FrameLayout.class);
    target.ucropPhotobox = Utils.findRequiredViewAsType(source, R.id.ucrop_photobox, "field 'ucropPhotobox'", LinearLayout.class);
    target.rgAspectRatio = Utils.findRequiredViewAsType(source, R.id.rg_aspect_ratio, "field 'rgAspectRatio'", RadioGroup.class);
    target.aspectRatioSource = Utils.findRequiredViewAsType(source, R.id.aspect_ratio_source, "field 'aspectRatioSource'", RadioButton.class);
    target.aspectRatio34 = Utils.findRequiredViewAsType(source, R.id.aspect_ratio_34, "field 'aspectRatio34'", RadioButton.class);
    target.aspectRatio11 = Utils.findRequiredViewAsType(source, R.id.aspect_ratio_11, "field 'aspectRatio11'", RadioButton.class);
    target.aspectRatio43 = Utils.findRequiredViewAsType(source, R.id.aspect_ratio_43, "field 'aspectRatio43'", RadioButton.class);
    target.llAspectRatio = Utils.findRequiredViewAsType(source, R.id.ll_aspect_ratio, "field 'llAspectRatio'", LinearLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.mTextViewRotateAngle = Utils.findRequiredViewAsType(source, R.id.text_view_rotate, "field 'mTextViewRotateAngle'", TextView.class);
    target.rotateScrollWheel = Utils.findRequiredViewAsType(source, R.id.rotate_scroll_wheel, "field 'rotateScrollWheel'", HorizontalProgressWheelView.class);
    target.degreeSeekbar = Utils.findRequiredViewAsType(source, R.id.degree_seekbar, "field 'degreeSeekbar'", DegreeSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FTPhotoCropActivity target = this.target;
    // Clearing target first makes unbind one-shot: a repeat call finds null and throws instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding views after unbind, so later
    // access to these fields sees null.
    target.imageViewLogo = null;
    target.mUCropView = null;
    target.ucropFrame = null;
    target.ucropPhotobox = null;
    target.rgAspectRatio = null;
    target.aspectRatioSource = null;
    target.aspectRatio34 = null;
    target.aspectRatio11 = null;
    target.aspectRatio43 = null;
    target.llAspectRatio = null;
    target.titlebar = null;
    target.mTextViewRotateAngle = null;
    target.rotateScrollWheel = null;
    target.degreeSeekbar = null;
  }
}
