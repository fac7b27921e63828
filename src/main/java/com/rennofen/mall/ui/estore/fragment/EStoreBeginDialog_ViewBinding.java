/*
 * Binds the six views of EStoreBeginDialog from an inflated view tree and sends clicks on the
 * close image, the begin image and the agreement text to its onWidgtClick. It keeps its own
 * references to those three clickable views so that unbind can detach their listeners once the
 * dialog's fields are nulled. The background image, the check box and the agreement row are bound
 * as fields only.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class EStoreBeginDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; unbind nulls it, and that null makes a repeated unbind throw.
   */
  private EStoreBeginDialog target;

  private View viewIvClose;

  private View viewIvBegin;

  private View viewTvReadAgreement;

  /**
   * Must run on the UI thread; any id absent from source makes the required lookup throw, with the
   * quoted text naming the field in the error.
   */
  @UiThread
  public EStoreBeginDialog_ViewBinding(final EStoreBeginDialog target, View source) {
    this.target = target;

    View view;
    target.ivOpenBg = Utils.findRequiredViewAsType(source, R.id.iv_open_bg, "field 'ivOpenBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onWidgtClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    //noinspection DuplicateSources
    viewIvClose = view;
    // The three clickable views each get their own debouncing listener that calls onWidgtClick,
    // which then branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_begin, "field 'ivBegin' and method 'onWidgtClick'");
    target.ivBegin = Utils.castView(view, R.id.iv_begin, "field 'ivBegin'", ImageView.class);
    //noinspection DuplicateSources
    viewIvBegin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgtClick(p0);
      }
    });
    // Bound before any click can be handled, because onWidgtClick reads cbAgreement.isChecked on
    // both the begin and the close paths.
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_read_agreement, "field 'tvReadAgreement' and method 'onWidgtClick'");
    target.tvReadAgreement = Utils.castView(view, R.id.tv_read_agreement, "field 'tvReadAgreement'", TextView.class);
    //noinspection DuplicateSources
    viewTvReadAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgtClick(p0);
      }
    });
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
  }

  /**
   * Clears target first so a second call throws IllegalStateException, then nulls all six dialog
   * fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    EStoreBeginDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOpenBg = null;
    target.ivClose = null;
    target.ivBegin = null;
    target.cbAgreement = null;
    target.tvReadAgreement = null;
    target.llAgreement = null;

    // Removes each listener through the binding's saved view, since each one had captured the
    // dialog as target.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvBegin.setOnClickListener(null);
    viewIvBegin = null;
    viewTvReadAgreement.setOnClickListener(null);
    viewTvReadAgreement = null;
  }
}
