/*
 * Wires EStoreShareFragment's view fields and its click handler to the layout passed in as source.
 * The constructor finds each view by id and casts it to the field's type. For the seven clickable
 * ids it also keeps its own reference and installs a listener that forwards to onWidgtClick.
 * unbind undoes this by nulling every fragment field and then removing those listeners. Each
 * instance is built once for one source view and can be unbound only once.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EStoreShareFragment_ViewBinding implements Unbinder {
  /**
   * Points to the bound fragment until unbind; null means the bindings are already cleared.
   */
  private EStoreShareFragment fragment;

  /**
   * These seven references exist so unbind can still reach the clickable views and detach their
   * listeners after the fragment's own fields are nulled.
   */
  private View ivSavepicView;

  private View ivWxshareView;

  private View ivWxpyqView;

  private View ivQqshareView;

  private View rlShareView;

  private View rlMainView;

  private View ivLinkView;

  @UiThread
  public EStoreShareFragment_ViewBinding(final EStoreShareFragment target, View source) {
    fragment = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws when source has no view with this id and puts
    // the description string in the message, so a layout missing any bound id fails during
    // construction instead of at first use.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Clickable views are first fetched as a plain View and then cast, so the same object fills
    // the field, is kept for unbind and receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_savepic, "field 'ivSavepic' and method 'onWidgtClick'");
    target.ivSavepic = Utils.castView(view, R.id.iv_savepic, "field 'ivSavepic'", ImageView.class);
    ivSavepicView = view;
    // ButterKnife's DebouncingOnClickListener runs doClick only while its shared enabled flag is
    // set, and it re-enables the flag by posting to the view. A second click on any of these views
    // before that post runs is dropped before onWidgtClick's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wxshare, "field 'ivWxshare' and method 'onWidgtClick'");
    target.ivWxshare = Utils.castView(view, R.id.iv_wxshare, "field 'ivWxshare'", ImageView.class);
    ivWxshareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wxpyq, "field 'ivWxpyq' and method 'onWidgtClick'");
    target.ivWxpyq = Utils.castView(view, R.id.iv_wxpyq, "field 'ivWxpyq'", ImageView.class);
    ivWxpyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qqshare, "field 'ivQqshare' and method 'onWidgtClick'");
    target.ivQqshare = Utils.castView(view, R.id.iv_qqshare, "field 'ivQqshare'", ImageView.class);
    ivQqshareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onWidgtClick'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgtClick(p0);
      }
    });
    // Views with no click handler are only looked up, cast and assigned, so their order among the
    // lookups does not matter.
    target.civ = Utils.findRequiredViewAsType(source, R.id.civ, "field 'civ'", CircleImageView.class);
    target.civPage = Utils.findRequiredViewAsType(source, R.id.civ_page, "field 'civPage'", CircleImageView.class);
    target.tvPageName = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tvPageName'", TextView.class);
    target.llPage = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'llPage'", LinearLayout.class);
    target.tvPageDesc = Utils.findRequiredViewAsType(source, R.id.tv_page_desc, "field 'tvPageDesc'", TextView.class);
    target.ivPage = Utils.findRequiredViewAsType(source, R.id.iv_page, "field 'ivPage'", ImageView.class);
    target.rlPageMain = Utils.findRequiredViewAsType(source, R.id.rl_page_main, "field 'rlPageMain'", RelativeLayout.class);
    target.ivPageLogo = Utils.findRequiredViewAsType(source, R.id.iv_page_logo, "field 'ivPageLogo'", ImageView.class);
    target.rlPageShare = Utils.findRequiredViewAsType(source, R.id.rl_page_share, "field 'rlPageShare'", RelativeLayout.class);
    target.llPageTop = Utils.findRequiredViewAsType(source, R.id.ll_page_top, "field 'llPageTop'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.civ1 = Utils.findRequiredViewAsType(source, R.id.civ1, "field 'civ1'", CircleImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_info1, "field 'tvInfo1'", TextView.class);
    target.ivCode1 = Utils.findRequiredViewAsType(source, R.id.iv_code1, "field 'ivCode1'", ImageView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llT = Utils.findRequiredViewAsType(source, R.id.ll_t, "field 'llT'", LinearLayout.class);
    // rlMain gets the same forwarding listener, and onWidgtClick dismisses the dialog when rl_main
    // is clicked.
    view = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain' and method 'onWidgtClick'");
    target.rlMain = Utils.castView(view, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    rlMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgtClick(p0);
      }
    });
    // rlMain1 has no listener; it is the layout the fragment hands to savePic.
    target.rlMain1 = Utils.findRequiredViewAsType(source, R.id.rl_main1, "field 'rlMain1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_link, "field 'ivLink' and method 'onWidgtClick'");
    target.ivLink = Utils.castView(view, R.id.iv_link, "field 'ivLink'", ImageView.class);
    ivLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgtClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // fragment is cleared before any other work, so a second unbind call finds null and throws
    // instead of running twice.
    EStoreShareFragment target = fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    // Nulls every view field bound by the constructor, so the fragment holds no views after
    // unbind.
    target.iv = null;
    target.tvName = null;
    target.ivSavepic = null;
    target.ivWxshare = null;
    target.ivWxpyq = null;
    target.ivQqshare = null;
    target.rlShare = null;
    target.civ = null;
    target.civPage = null;
    target.tvPageName = null;
    target.llPage = null;
    target.tvPageDesc = null;
    target.ivPage = null;
    target.rlPageMain = null;
    target.ivPageLogo = null;
    target.rlPageShare = null;
    target.llPageTop = null;
    target.ll = null;
    target.tvDesc = null;
    target.ivLogo = null;
    target.llTop = null;
    target.civ1 = null;
    target.tvName1 = null;
    target.tvInfo1 = null;
    target.ivCode1 = null;
    target.llShare = null;
    target.llT = null;
    target.rlMain = null;
    target.rlMain1 = null;
    target.ivLink = null;

    // Listeners are removed through this class's own references, because the fragment's fields
    // were nulled just above.
    ivSavepicView.setOnClickListener(null);
    ivSavepicView = null;
    ivWxshareView.setOnClickListener(null);
    ivWxshareView = null;
    ivWxpyqView.setOnClickListener(null);
    ivWxpyqView = null;
    ivQqshareView.setOnClickListener(null);
    ivQqshareView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    rlMainView.setOnClickListener(null);
    rlMainView = null;
    ivLinkView.setOnClickListener(null);
    ivLinkView = null;
  }
}
