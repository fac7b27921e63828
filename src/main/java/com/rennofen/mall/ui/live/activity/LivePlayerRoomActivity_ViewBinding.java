/*
 * Finds the activity's pager and close button under a root view, stores them in the activity's
 * fields, and routes close-button clicks to the activity's onClick through a debouncing listener.
 * unbind clears those fields and the listener, and a second call throws IllegalStateException.
 */
package com.rennofen.mall.ui.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.VerticalViewPager;

public class LivePlayerRoomActivity_ViewBinding implements Unbinder {
  private LivePlayerRoomActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View ivCloseView;

  @UiThread
  public LivePlayerRoomActivity_ViewBinding(LivePlayerRoomActivity target) {
    // The one-argument form looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePlayerRoomActivity_ViewBinding(final LivePlayerRoomActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", VerticalViewPager.class);
    // findRequiredView throws with the given description if the id is absent from the source view.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePlayerRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as spent, which is what the check above detects on a
    // repeat call.
    this.target = null;

    target.viewPager = null;
    target.ivClose = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
