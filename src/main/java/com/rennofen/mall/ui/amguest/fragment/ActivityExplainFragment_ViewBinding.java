/*
 * Looks up the dialog's content container, "know" button and outer layout in the inflated view and
 * assigns them to the fragment, then clears the same three fields on unbind. The button's click
 * listener is set by the fragment's initView, not here, so nulling tvKnow does not detach it.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class ActivityExplainFragment_ViewBinding implements Unbinder {
  private ActivityExplainFragment target;

  @UiThread
  public ActivityExplainFragment_ViewBinding(ActivityExplainFragment target, View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvKnow = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tvKnow'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityExplainFragment target = this.target;
    // Nulling the stored target before clearing fields makes a repeated unbind fail fast instead
    // of clearing the fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvKnow = null;
    target.ll = null;
  }
}
