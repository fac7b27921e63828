/*
 * Binds the edit screen's views into FTPhotoEditActivity fields and wires the cut and label views'
 * clicks to the activity's onClick. unbind reverses this: it nulls the fields, removes both click
 * listeners and clears the activity reference. A second unbind throws.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.dragtag.DragTagLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class FTPhotoEditActivity_ViewBinding implements Unbinder {
  private FTPhotoEditActivity target;

  /**
   * These hold the clickable views so unbind can detach their listeners even after the activity's
   * fields are nulled.
   */
  private View cutView;
  private View labelView;

  @UiThread
  public FTPhotoEditActivity_ViewBinding(FTPhotoEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FTPhotoEditActivity_ViewBinding(final FTPhotoEditActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    // One lookup serves both the field and the click handler, so the error text names both if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.tv_cut, "field 'tvCut' and method 'onClick'");
    target.tvCut = Utils.castView(view, R.id.tv_cut, "field 'tvCut'", TextView.class);
    cutView = view;
    // ButterKnife's debouncing listener ignores a further click until the first has been handled
    // on the main thread. The activity's onClick then applies its own fast-double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label, "field 'tvLabel' and method 'onClick'");
    target.tvLabel = Utils.castView(view, R.id.tv_label, "field 'tvLabel'", TextView.class);
    labelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", DragTagLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FTPhotoEditActivity target = this.target;
    // Fails fast on a repeated unbind, before touching the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.ivPic = null;
    target.tvCut = null;
    target.tvLabel = null;
    target.tagLayout = null;
    target.llBottom = null;
    target.rl = null;
    // Removing the listeners drops their references to the activity, so the views no longer reach
    // it after unbind.
    cutView.setOnClickListener(null);
    cutView = null;
    labelView.setOnClickListener(null);
    labelView = null;
  }
}
