/*
 * Connects a GrowgrassNoticeActivity to its layout: it looks up the title bar and three ImageView
 * fields, then wires the three row views ll_like, ll_commont and ll_notice to the activity's
 * single onClick. Binding happens in the constructor, and unbind must be called once afterwards to
 * undo it. The row views are kept in fields because unbind needs them to remove the listeners.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class GrowgrassNoticeActivity_ViewBinding implements Unbinder {
  private GrowgrassNoticeActivity target;

  private View likeView;

  private View commontView;

  private View noticeView;

  @UiThread
  public GrowgrassNoticeActivity_ViewBinding(GrowgrassNoticeActivity target) {
    // Uses the window's decor view as the lookup root, so this constructor is only usable once the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowgrassNoticeActivity_ViewBinding(final GrowgrassNoticeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or of the wrong type; the quoted string names the
    // field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.new_msg_like = Utils.findRequiredViewAsType(source, R.id.new_msg_like, "field 'new_msg_like'", ImageView.class);
    target.new_msg_commont = Utils.findRequiredViewAsType(source, R.id.new_msg_commont, "field 'new_msg_commont'", ImageView.class);
    target.new_msg_system = Utils.findRequiredViewAsType(source, R.id.new_msg_system, "field 'new_msg_system'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onClick'");
    likeView = view;
    // All three rows forward to the same target.onClick, which must tell them apart by the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_commont, "method 'onClick'");
    commontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notice, "method 'onClick'");
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowgrassNoticeActivity target = this.target;
    // Nulling target first makes any second unbind call fail here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.new_msg_like = null;
    target.new_msg_commont = null;
    target.new_msg_system = null;

    // Removing each listener releases the anonymous listener's reference to the activity.
    likeView.setOnClickListener(null);
    likeView = null;
    commontView.setOnClickListener(null);
    commontView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
  }
}
