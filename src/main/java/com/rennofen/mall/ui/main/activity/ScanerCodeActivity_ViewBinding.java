/*
 * Binds the scanner screen's views into the fields of a ScanerCodeActivity and routes clicks on
 * the light and photo icons to its onClick. The constructor looks up each view by id in the source
 * tree and assigns it. unbind reverses this: it nulls every field, removes the two click listeners
 * and drops the target. Bind and unbind must therefore each run once, in that order.
 */
package com.rennofen.mall.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ScanerCodeActivity_ViewBinding implements Unbinder {
  private ScanerCodeActivity target;

  /**
   * Kept beside the ivLight field so unbind can still detach the listener after the activity's
   * field has been nulled.
   */
  private View viewIvLight;

  private View viewIvPhoto;

  @UiThread
  public ScanerCodeActivity_ViewBinding(ScanerCodeActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanerCodeActivity_ViewBinding(final ScanerCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field if the id is missing.
    // It also throws if the view is not of the given class.
    target.cameraPreview = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'cameraPreview'", SurfaceView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.leftMask = Utils.findRequiredViewAsType(source, R.id.left_mask, "field 'leftMask'", ImageView.class);
    target.captureScanLine = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'captureScanLine'", ImageView.class);
    target.captureCropLayout = Utils.findRequiredViewAsType(source, R.id.capture_crop_layout, "field 'captureCropLayout'", RelativeLayout.class);
    target.rightMask = Utils.findRequiredViewAsType(source, R.id.right_mask, "field 'rightMask'", ImageView.class);
    target.llScaner = Utils.findRequiredViewAsType(source, R.id.ll_scaner, "field 'llScaner'", LinearLayout.class);
    // Clickable views are found untyped first, so the same instance can be stored both as the
    // typed field and as viewIvLight for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_light, "field 'ivLight' and method 'onClick'");
    target.ivLight = Utils.castView(view, R.id.iv_light, "field 'ivLight'", ImageView.class);
    viewIvLight = view;
    // Both icons share target.onClick, which receives the tapped view. The debouncing wrapper
    // ignores further taps until the main thread re-enables it after the current click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onClick'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    viewIvPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.captureContainter = Utils.findRequiredViewAsType(source, R.id.capture_containter, "field 'captureContainter'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanerCodeActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraPreview = null;
    target.titlebar = null;
    target.rlTitle = null;
    target.leftMask = null;
    target.captureScanLine = null;
    target.captureCropLayout = null;
    target.rightMask = null;
    target.llScaner = null;
    target.ivLight = null;
    target.ivPhoto = null;
    target.captureContainter = null;

    // The anonymous listeners capture the activity, so they are removed from the saved views
    // before those references are dropped.
    viewIvLight.setOnClickListener(null);
    viewIvLight = null;
    viewIvPhoto.setOnClickListener(null);
    viewIvPhoto = null;
  }
}
