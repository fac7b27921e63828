/*
 * Assigns FTTagEditFragment's title bar, input field and confirm text view by id, throwing if any
 * is missing or of the wrong type, and nulls them again in unbind. No click listeners are attached
 * here; the fragment sets its own in initView.
 */
package com.rennofen.mall.ui.famousteacher.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class FTTagEditFragment_ViewBinding implements Unbinder {
  private FTTagEditFragment target;

  @UiThread
  public FTTagEditFragment_ViewBinding(FTTagEditFragment target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.etLabel = Utils.findRequiredViewAsType(source, R.id.et_label, "field 'etLabel'", EditText.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FTTagEditFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.etLabel = null;
    target.tvRight = null;
  }
}
