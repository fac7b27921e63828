/*
 * Connects each annotated view field of FeedbackActivity to the view with the matching id under a
 * root view, and clears those fields again on unbind. Binding must happen after the layout is set,
 * because every lookup is required to succeed. Each instance binds one activity and can be unbound
 * only once.
 */
package com.rennofen.mall.ui.estore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_ask, "field 'mEditText'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.mTvLength = Utils.findRequiredViewAsType(source, R.id.tv_edit_length, "field 'mTvLength'", TextView.class);
    target.ll_opinion = Utils.findRequiredViewAsType(source, R.id.ll_opinion, "field 'll_opinion'", LinearLayout.class);
    target.iv_opinion = Utils.findRequiredViewAsType(source, R.id.iv_opinion, "field 'iv_opinion'", ImageView.class);
    target.ll_other = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'll_other'", LinearLayout.class);
    target.iv_other = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'iv_other'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields removes the activity's references to its views after unbinding.
    target.titlebar = null;
    target.recyclerView = null;
    target.mEditText = null;
    target.btnSubmit = null;
    target.mTvLength = null;
    target.ll_opinion = null;
    target.iv_opinion = null;
    target.ll_other = null;
    target.iv_other = null;
  }
}
