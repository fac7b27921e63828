/*
 * Connects StoreInfoActivity's view fields and its click handler to a layout. The constructor
 * looks up each view by id in a source view, assigns it to the matching field, and wires the
 * follow, unfollow and qualification views to onWidgtClick. Those three views are also kept here
 * so that unbind can detach their listeners, while unbind clears every field on the activity and
 * this binding's target. Binding needs the layout to exist already, and unbind may be called only
 * once.
 */
package com.rennofen.mall.ui.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.ProgressView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class StoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind. Null here marks the binding as already released.
   */
  private StoreInfoActivity target;

  /**
   * Kept only so that unbind can remove the click listeners. The activity's own fields are nulled
   * separately.
   */
  private View btFouchsView;
  private View btFouchsNoView;
  private View llZzView;

  @UiThread
  public StoreInfoActivity_ViewBinding(StoreInfoActivity target) {
    // Searching from the window's decor view means the activity's content must already be set, or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreInfoActivity_ViewBinding(final StoreInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has the wrong type, and the
    // quoted text names the field in the error message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.ivStorepic = Utils.findRequiredViewAsType(source, R.id.iv_storepic, "field 'ivStorepic'", ImageView.class);
    target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'", TextView.class);
    target.tvStoretype = Utils.findRequiredViewAsType(source, R.id.tv_storetype, "field 'tvStoretype'", TextView.class);
    target.tvOverseas = Utils.findRequiredViewAsType(source, R.id.tv_overseas, "field 'tvOverseas'", TextView.class);
    target.tvStorefocus = Utils.findRequiredViewAsType(source, R.id.tv_storefocus, "field 'tvStorefocus'", TextView.class);
    // The follow button needs both a field and a listener, so it is found once as a plain View,
    // cast for the field, and kept in btFouchsView.
    view = Utils.findRequiredView(source, R.id.bt_fouchs, "field 'btFouchs' and method 'onWidgtClick'");
    target.btFouchs = Utils.castView(view, R.id.bt_fouchs, "field 'btFouchs'", Button.class);
    btFouchsView = view;
    // Clicks reach onWidgtClick through DebouncingOnClickListener's doClick. The activity then
    // applies its own fast-double-click check by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fouchs_no, "field 'btFouchsNo' and method 'onWidgtClick'");
    target.btFouchsNo = Utils.castView(view, R.id.bt_fouchs_no, "field 'btFouchsNo'", Button.class);
    btFouchsNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    target.llFouchs = Utils.findRequiredViewAsType(source, R.id.ll_fouchs, "field 'llFouchs'", LinearLayout.class);
    target.rlStore = Utils.findRequiredViewAsType(source, R.id.rl_store, "field 'rlStore'", RelativeLayout.class);
    target.tvStorePercent = Utils.findRequiredViewAsType(source, R.id.tv_store_percent, "field 'tvStorePercent'", TextView.class);
    target.progressDescribe = Utils.findRequiredViewAsType(source, R.id.progress_describe, "field 'progressDescribe'", ProgressView.class);
    target.tvDescribeNum = Utils.findRequiredViewAsType(source, R.id.tv_describe_num, "field 'tvDescribeNum'", TextView.class);
    target.tvDescribeEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_describe_evaluate, "field 'tvDescribeEvaluate'", TextView.class);
    target.progressSale = Utils.findRequiredViewAsType(source, R.id.progress_sale, "field 'progressSale'", ProgressView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.tvSaleEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_sale_evaluate, "field 'tvSaleEvaluate'", TextView.class);
    target.progressLogistics = Utils.findRequiredViewAsType(source, R.id.progress_logistics, "field 'progressLogistics'", ProgressView.class);
    target.tvLogisticsNum = Utils.findRequiredViewAsType(source, R.id.tv_logistics_num, "field 'tvLogisticsNum'", TextView.class);
    target.tvLogisticsEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_logistics_evaluate, "field 'tvLogisticsEvaluate'", TextView.class);
    target.tvStoreNickname = Utils.findRequiredViewAsType(source, R.id.tv_store_nickname, "field 'tvStoreNickname'", TextView.class);
    target.tvStorePhone = Utils.findRequiredViewAsType(source, R.id.tv_store_phone, "field 'tvStorePhone'", TextView.class);
    target.tvStoreLocation = Utils.findRequiredViewAsType(source, R.id.tv_store_location, "field 'tvStoreLocation'", TextView.class);
    target.tvStoreData = Utils.findRequiredViewAsType(source, R.id.tv_store_data, "field 'tvStoreData'", ImageView.class);
    target.tvStoreTime = Utils.findRequiredViewAsType(source, R.id.tv_store_time, "field 'tvStoreTime'", TextView.class);
    // ll_zz has no field on the activity. It is bound only for its click, and llZzView keeps it
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ll_zz, "method 'onWidgtClick'");
    llZzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of repeating the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views, so activity code
    // that runs after unbind sees null fields.
    target.titlebar = null;
    target.ivStorepic = null;
    target.tvStorename = null;
    target.tvStoretype = null;
    target.tvOverseas = null;
    target.tvStorefocus = null;
    target.btFouchs = null;
    target.btFouchsNo = null;
    target.llFouchs = null;
    target.rlStore = null;
    target.tvStorePercent = null;
    target.progressDescribe = null;
    target.tvDescribeNum = null;
    target.tvDescribeEvaluate = null;
    target.progressSale = null;
    target.tvSaleNum = null;
    target.tvSaleEvaluate = null;
    target.progressLogistics = null;
    target.tvLogisticsNum = null;
    target.tvLogisticsEvaluate = null;
    target.tvStoreNickname = null;
    target.tvStorePhone = null;
    target.tvStoreLocation = null;
    target.tvStoreData = null;
    target.tvStoreTime = null;

    // Listeners are removed from the stored views because each anonymous listener holds the
    // activity as its target.
    btFouchsView.setOnClickListener(null);
    btFouchsView = null;
    btFouchsNoView.setOnClickListener(null);
    btFouchsNoView = null;
    llZzView.setOnClickListener(null);
    llZzView = null;
  }
}
