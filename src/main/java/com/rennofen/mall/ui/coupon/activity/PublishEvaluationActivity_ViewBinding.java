/*
 * Connects the activity's annotated view fields to views found in its layout and clears them again
 * on unbind. Each lookup requires the view to exist with the expected type and throws an exception
 * naming the field otherwise, so the layout and the field list must change together. One binding
 * instance serves one activity and can be unbound only once.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.willy.ratingbar.BaseRatingBar;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PublishEvaluationActivity_ViewBinding implements Unbinder {
  private PublishEvaluationActivity target;

  @UiThread
  public PublishEvaluationActivity_ViewBinding(PublishEvaluationActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishEvaluationActivity_ViewBinding(PublishEvaluationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class, and the
    // quoted field text goes into the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvReservation = Utils.findRequiredViewAsType(source, R.id.tv_reservation, "field 'tvReservation'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'editContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRatingBarService = Utils.findRequiredViewAsType(source, R.id.rb_store_service, "field 'mRatingBarService'", BaseRatingBar.class);
    target.mRatingBarSpecialty = Utils.findRequiredViewAsType(source, R.id.rb_store_specialty, "field 'mRatingBarSpecialty'", BaseRatingBar.class);
    target.mRatingBarEnviron = Utils.findRequiredViewAsType(source, R.id.rb_store_environ, "field 'mRatingBarEnviron'", BaseRatingBar.class);
    target.mRatingBarTotal = Utils.findRequiredViewAsType(source, R.id.rb_store_total, "field 'mRatingBarTotal'", BaseRatingBar.class);
    target.cbAnonymous = Utils.findRequiredViewAsType(source, R.id.cb_anonymous, "field 'cbAnonymous'", CheckBox.class);
    target.ivTicketIcon = Utils.findRequiredViewAsType(source, R.id.iv_ticket_icon, "field 'ivTicketIcon'", ImageView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishEvaluationActivity target = this.target;
    // A second unbind fails instead of passing silently, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds its views after unbind.
    target.titleBar = null;
    target.tvReservation = null;
    target.editContent = null;
    target.recyclerView = null;
    target.mRatingBarService = null;
    target.mRatingBarSpecialty = null;
    target.mRatingBarEnviron = null;
    target.mRatingBarTotal = null;
    target.cbAnonymous = null;
    target.ivTicketIcon = null;
    target.tvTypeName = null;
  }
}
