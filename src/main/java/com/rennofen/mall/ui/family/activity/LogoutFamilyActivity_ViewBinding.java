/*
 * Links the logout screen's title bar, exit and delete buttons, and their sections to the
 * activity's fields. It also routes clicks on the two buttons to the activity's onClick through
 * debouncing listeners. It keeps both button views so that unbind can detach their listeners, and
 * unbind may run only once.
 */
package com.rennofen.mall.ui.family.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LogoutFamilyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there to reject a second call.
   */
  private LogoutFamilyActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View exitView;
  private View deleteView;

  @UiThread
  public LogoutFamilyActivity_ViewBinding(LogoutFamilyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutFamilyActivity_ViewBinding(final LogoutFamilyActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    // Looked up once and then cast, because the exit button is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    exitView = view;
    // Drops clicks that come right after another one, before the activity's own fast-double-click
    // check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llExit = Utils.findRequiredViewAsType(source, R.id.ll_exit, "field 'llExit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llDel = Utils.findRequiredViewAsType(source, R.id.ll_del, "field 'llDel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutFamilyActivity target = this.target;
    // Throws on a second unbind instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvExit = null;
    target.llExit = null;
    target.tvDel = null;
    target.llDel = null;

    // Removing the listeners stops the buttons from keeping a reference to the activity.
    exitView.setOnClickListener(null);
    exitView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
