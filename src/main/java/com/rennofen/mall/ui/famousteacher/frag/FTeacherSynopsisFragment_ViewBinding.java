/*
 * Binds the synopsis fragment's two text views and clears them on unbind.
 */
package com.rennofen.mall.ui.famousteacher.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class FTeacherSynopsisFragment_ViewBinding implements Unbinder {
  private FTeacherSynopsisFragment target;

  /**
   * Fails at once if either id is missing from the layout or is not a TextView.
   */
  @UiThread
  public FTeacherSynopsisFragment_ViewBinding(FTeacherSynopsisFragment target, View source) {
    this.target = target;

    target.tvGlory = Utils.findRequiredViewAsType(source, R.id.tv_glory, "field 'tvGlory'", TextView.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FTeacherSynopsisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGlory = null;
    target.tvExperience = null;
  }
}
