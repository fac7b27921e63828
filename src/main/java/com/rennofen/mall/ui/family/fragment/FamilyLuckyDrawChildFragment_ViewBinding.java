/*
 * Binds the image, text and container views of the lucky-draw child fragment by id, and the lookup
 * throws if any is missing. With no listeners to detach, unbind just nulls the three fields, and
 * it throws if the bindings were already cleared.
 */
package com.rennofen.mall.ui.family.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class FamilyLuckyDrawChildFragment_ViewBinding implements Unbinder {
  private FamilyLuckyDrawChildFragment target;

  @UiThread
  public FamilyLuckyDrawChildFragment_ViewBinding(FamilyLuckyDrawChildFragment target,
      View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyLuckyDrawChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first makes a second unbind fail at the check above.
    this.target = null;

    // Clearing these drops the fragment's references to the old view tree.
    target.ivPic = null;
    target.tvContent = null;
    target.llContent = null;
  }
}
