/*
 * Binds StoreActivity's view fields from a root view and sends clicks on seven of those views to
 * the activity's onWidgtClick, then undoes all of it in unbind. The constructor finds each id
 * under the source view, casts it to the field's declared type and stores it on the target. The
 * clickable views are also kept in private fields here so that unbind can detach their listeners.
 * unbind may run only once, after binding has finished; a second call throws.
 */
package com.rennofen.mall.ui.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class StoreActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which also marks the binding as
   * cleared.
   */
  private StoreActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the six View fields below follow
   * the same rule.
   */
  private View viewIvStorepic;

  private View viewTvStorename;

  private View viewBtFouchs;

  private View viewBtFouchsNo;

  private View viewLlClassify;

  private View viewLlPromotion;

  private View viewLlService;

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target) {
    // The window's decor view is the search root, so every bound id must exist somewhere in the
    // activity's window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing or
    // has another type; the string is used only for that message.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyCommonTitleBar.class);
    // The description names both the field and the click method because this one view fills both
    // roles; it is found once as a plain View and then cast, so the listener goes on the same
    // instance as the field.
    view = Utils.findRequiredView(source, R.id.iv_storepic, "field 'ivStorepic' and method 'onWidgtClick'");
    target.ivStorepic = Utils.castView(view, R.id.iv_storepic, "field 'ivStorepic'", ImageView.class);
    viewIvStorepic = view;
    // DebouncingOnClickListener ignores rapid repeat clicks and passes the rest on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same onWidgtClick, so the activity receives the clicked
        // view and has to tell the sources apart from it.
        target.onWidgtClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_storename, "field 'tvStorename' and method 'onWidgtClick'");
    target.tvStorename = Utils.castView(view, R.id.tv_storename, "field 'tvStorename'", TextView.class);
    viewTvStorename = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    target.tvStoretype = Utils.findRequiredViewAsType(source, R.id.tv_storetype, "field 'tvStoretype'", TextView.class);
    target.tvOverseas = Utils.findRequiredViewAsType(source, R.id.tv_overseas, "field 'tvOverseas'", TextView.class);
    target.tvStorefocus = Utils.findRequiredViewAsType(source, R.id.tv_storefocus, "field 'tvStorefocus'", TextView.class);
    // btFouchs and btFouchsNo are two separate buttons, and both are wired to the same handler.
    view = Utils.findRequiredView(source, R.id.bt_fouchs, "field 'btFouchs' and method 'onWidgtClick'");
    target.btFouchs = Utils.castView(view, R.id.bt_fouchs, "field 'btFouchs'", Button.class);
    viewBtFouchs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fouchs_no, "field 'btFouchsNo' and method 'onWidgtClick'");
    target.btFouchsNo = Utils.castView(view, R.id.bt_fouchs_no, "field 'btFouchsNo'", Button.class);
    viewBtFouchsNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    target.llFouchs = Utils.findRequiredViewAsType(source, R.id.ll_fouchs, "field 'llFouchs'", LinearLayout.class);
    target.rlStore = Utils.findRequiredViewAsType(source, R.id.rl_store, "field 'rlStore'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_classify, "field 'llClassify' and method 'onWidgtClick'");
    target.llClassify = Utils.castView(view, R.id.ll_classify, "field 'llClassify'", LinearLayout.class);
    viewLlClassify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_promotion, "field 'llPromotion' and method 'onWidgtClick'");
    target.llPromotion = Utils.castView(view, R.id.ll_promotion, "field 'llPromotion'", LinearLayout.class);
    viewLlPromotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onWidgtClick'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    viewLlService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ivStoreGoods = Utils.findRequiredViewAsType(source, R.id.iv_store_goods, "field 'ivStoreGoods'", ImageView.class);
    target.tvStoreGoodsHot = Utils.findRequiredViewAsType(source, R.id.tv_store_goods_hot, "field 'tvStoreGoodsHot'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreActivity target = this.target;
    // This guard makes unbind single-use: target is nulled on the first call, so any later call
    // throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard trips on any later call.
    this.target = null;

    // Nulling the activity's fields drops its references to the views; activity code that reads
    // them after this sees null.
    target.ivBg = null;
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
    target.tabLayout = null;
    target.llClassify = null;
    target.llPromotion = null;
    target.llService = null;
    target.llBottom = null;
    target.vp = null;
    target.ivStoreGoods = null;
    target.tvStoreGoodsHot = null;

    // Removing the listeners stops the views from holding objects that refer back to the activity;
    // these fields are set only in the constructor, so it must have completed.
    viewIvStorepic.setOnClickListener(null);
    viewIvStorepic = null;
    viewTvStorename.setOnClickListener(null);
    viewTvStorename = null;
    viewBtFouchs.setOnClickListener(null);
    viewBtFouchs = null;
    viewBtFouchsNo.setOnClickListener(null);
    viewBtFouchsNo = null;
    viewLlClassify.setOnClickListener(null);
    viewLlClassify = null;
    viewLlPromotion.setOnClickListener(null);
    viewLlPromotion = null;
    viewLlService.setOnClickListener(null);
    viewLlService = null;
  }
}
