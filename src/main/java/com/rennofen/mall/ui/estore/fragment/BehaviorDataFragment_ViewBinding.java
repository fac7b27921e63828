/*
 * Binds six NewCountDataItemView cells and one LinearLayout from an inflated view tree into a
 * BehaviorDataFragment, sends clicks on every cell to the fragment's onBehaviorClick, and undoes
 * all of it in unbind. The constructor finds each id in source, casts it, stores it on the
 * fragment, and keeps its own reference to each clickable view. The six cells are also gathered,
 * in a fixed order, into the fragment's mCountDataItemViews array. unbind may succeed only once,
 * because it clears target and a second call then throws.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.NewCountDataItemView;

public class BehaviorDataFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private BehaviorDataFragment target;

  /**
   * Kept separately from target.cdv11 so unbind can still detach the listener after it has nulled
   * the fragment's fields; the five fields below serve the same purpose.
   */
  private View viewCdv11;

  private View viewCdv12;

  private View viewCdv21;

  private View viewCdv22;

  private View viewCdv23;

  private View viewCdv24;

  /**
   * Call this on the UI thread once source is inflated; findRequiredView throws if an id is
   * absent, and the quoted text names the field and method in that error.
   */
  @UiThread
  public BehaviorDataFragment_ViewBinding(final BehaviorDataFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cdv_1_1, "field 'cdv11' and method 'onBehaviorClick'");
    target.cdv11 = Utils.castView(view, R.id.cdv_1_1, "field 'cdv11'", NewCountDataItemView.class);
    //noinspection DuplicateSources
    viewCdv11 = view;
    // Every cell gets its own debouncing listener that calls the same onBehaviorClick, so the
    // fragment has to tell the cells apart by the view it is passed, and a rapid double tap is
    // delivered as a single click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBehaviorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cdv_1_2, "field 'cdv12' and method 'onBehaviorClick'");
    target.cdv12 = Utils.castView(view, R.id.cdv_1_2, "field 'cdv12'", NewCountDataItemView.class);
    //noinspection DuplicateSources
    viewCdv12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBehaviorClick(p0);
      }
    });
    // llBehaviorTop is bound as a field only, with no click listener, so unbind has no listener to
    // detach for it.
    target.llBehaviorTop = Utils.findRequiredViewAsType(source, R.id.ll_behavior_top, "field 'llBehaviorTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cdv_2_1, "field 'cdv21' and method 'onBehaviorClick'");
    target.cdv21 = Utils.castView(view, R.id.cdv_2_1, "field 'cdv21'", NewCountDataItemView.class);
    //noinspection DuplicateSources
    viewCdv21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBehaviorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cdv_2_2, "field 'cdv22' and method 'onBehaviorClick'");
    target.cdv22 = Utils.castView(view, R.id.cdv_2_2, "field 'cdv22'", NewCountDataItemView.class);
    //noinspection DuplicateSources
    viewCdv22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBehaviorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cdv_2_3, "field 'cdv23' and method 'onBehaviorClick'");
    target.cdv23 = Utils.castView(view, R.id.cdv_2_3, "field 'cdv23'", NewCountDataItemView.class);
    //noinspection DuplicateSources
    viewCdv23 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBehaviorClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cdv_2_4, "field 'cdv24' and method 'onBehaviorClick'");
    target.cdv24 = Utils.castView(view, R.id.cdv_2_4, "field 'cdv24'", NewCountDataItemView.class);
    //noinspection DuplicateSources
    viewCdv24 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBehaviorClick(p0);
      }
    });

    // Each id is looked up again, which yields the same views as the single fields; index order is
    // cdv_1_1, cdv_1_2, cdv_2_1, cdv_2_2, cdv_2_3, cdv_2_4, so for example index 2 is cdv_2_1 and
    // not the third cell of the first row.
    target.mCountDataItemViews = Utils.arrayOf
        (Utils.findRequiredViewAsType(source, R.id.cdv_1_1, "field 'mCountDataItemViews'", NewCountDataItemView.class)
            , Utils.findRequiredViewAsType(source, R.id.cdv_1_2, "field 'mCountDataItemViews'", NewCountDataItemView.class)
            , Utils.findRequiredViewAsType(source, R.id.cdv_2_1, "field 'mCountDataItemViews'", NewCountDataItemView.class)
            , Utils.findRequiredViewAsType(source, R.id.cdv_2_2, "field 'mCountDataItemViews'", NewCountDataItemView.class)
            , Utils.findRequiredViewAsType(source, R.id.cdv_2_3, "field 'mCountDataItemViews'", NewCountDataItemView.class)
            , Utils.findRequiredViewAsType(source, R.id.cdv_2_4, "field 'mCountDataItemViews'", NewCountDataItemView.class));
  }

  /**
   * Clears target before anything else, so a second call throws IllegalStateException; it then
   * nulls every fragment field so the fragment no longer holds views after they are torn down.
   */
  @Override
  @CallSuper
  public void unbind() {
    BehaviorDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdv11 = null;
    target.cdv12 = null;
    target.llBehaviorTop = null;
    target.cdv21 = null;
    target.cdv22 = null;
    target.cdv23 = null;
    target.cdv24 = null;
    target.mCountDataItemViews = null;

    // Listeners are removed through the binding's own references because the fragment's fields are
    // already null; each removed listener had captured target.
    viewCdv11.setOnClickListener(null);
    viewCdv11 = null;
    viewCdv12.setOnClickListener(null);
    viewCdv12 = null;
    viewCdv21.setOnClickListener(null);
    viewCdv21 = null;
    viewCdv22.setOnClickListener(null);
    viewCdv22 = null;
    viewCdv23.setOnClickListener(null);
    viewCdv23 = null;
    viewCdv24.setOnClickListener(null);
    viewCdv24 = null;
  }
}
