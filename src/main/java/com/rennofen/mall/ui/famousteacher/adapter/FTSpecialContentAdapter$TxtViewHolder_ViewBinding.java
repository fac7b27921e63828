/*
 * Binds the single edit field of a text row holder from its layout and releases it on unbind,
 * which may run only once.
 */
package com.rennofen.mall.ui.famousteacher.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class FTSpecialContentAdapter$TxtViewHolder_ViewBinding implements Unbinder {
  private FTSpecialContentAdapter.TxtViewHolder target;

  @UiThread
  public FTSpecialContentAdapter$TxtViewHolder_ViewBinding(
      FTSpecialContentAdapter.TxtViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not an EditText.
    target.etReleaseText = Utils.findRequiredViewAsType(source, R.id.et_release_text, "field 'etReleaseText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FTSpecialContentAdapter.TxtViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReleaseText = null;
  }
}
