/*
 * ButterKnife binding for InviteAMGuestActivity. It stores five views in the activity's fields and
 * sends tv_btn clicks to onViewClicked. unbind clears the fields and removes that listener.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class InviteAMGuestActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as released.
   */
  private InviteAMGuestActivity target;

  /**
   * Keeps the button as a plain View so unbind can remove its click listener after the activity's
   * field is cleared.
   */
  private View tvBtnView;

  @UiThread
  public InviteAMGuestActivity_ViewBinding(InviteAMGuestActivity target) {
    // The decor view is the search root, so any view in the activity window can match.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteAMGuestActivity_ViewBinding(final InviteAMGuestActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.ivAmguestTop = Utils.findRequiredViewAsType(source, R.id.iv_amguest_top, "field 'ivAmguestTop'", ImageView.class);
    // Fetched untyped first so one lookup serves both the typed field and the click listener; a
    // missing view throws, naming the field and method.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    // The ButterKnife debouncing listener drops a repeat click that arrives before the previous
    // one is processed; each accepted click goes to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteAMGuestActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
    target.ivAmguestTop = null;
    target.tvBtn = null;
    target.refreshLayout = null;

    // Removing the listener stops later button clicks from reaching the activity after it is
    // unbound.
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
