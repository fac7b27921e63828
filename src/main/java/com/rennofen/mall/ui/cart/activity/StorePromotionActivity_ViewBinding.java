/*
 * Connects StorePromotionActivity's view fields to the views in its layout and clears them again
 * on unbind. Each lookup uses Butter Knife's required-view helper, which throws with the quoted
 * field description if the id is missing or the view has another type.
 */
package com.rennofen.mall.ui.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class StorePromotionActivity_ViewBinding implements Unbinder {
  private StorePromotionActivity target;

  @UiThread
  public StorePromotionActivity_ViewBinding(StorePromotionActivity target) {
    // Binding to the activity itself searches its whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorePromotionActivity_ViewBinding(StorePromotionActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.etSearchKeywords = Utils.findRequiredViewAsType(source, R.id.et_search_keywords, "field 'etSearchKeywords'", EditText.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorePromotionActivity target = this.target;
    // A second unbind fails fast; target is nulled first, which marks this binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to its layout views, so any use of them must
    // come before unbind.
    target.titlebar = null;
    target.ivIcon = null;
    target.etSearchKeywords = null;
    target.ivDel = null;
    target.fragmentContainer = null;
  }
}
