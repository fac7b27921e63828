/*
 * Butter Knife binding for FTSpecialPublishActivity. The constructor looks up each required view
 * by id under the source view, writes it into the activity's field, and hooks the three add
 * buttons to the activity's single onClick. unbind reverses this exactly once, clearing the fields
 * and the click listeners.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class FTSpecialPublishActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected and rejected.
   */
  private FTSpecialPublishActivity target;

  /**
   * The button views are kept here as well, so their listeners can still be removed in unbind
   * after the activity's fields are nulled.
   */
  private View tvAddPicView;
  private View tvAddGoodsView;
  private View tvAddComsView;

  @UiThread
  public FTSpecialPublishActivity_ViewBinding(FTSpecialPublishActivity target) {
    // With no source given, the window's decor view is the root searched, so any view in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FTSpecialPublishActivity_ViewBinding(final FTSpecialPublishActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another class, throws, and the quoted description names the field
    // in the message.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.etReleaseTitle = Utils.findRequiredViewAsType(source, R.id.et_release_title, "field 'etReleaseTitle'", EditText.class);
    target.etTitleLength = Utils.findRequiredViewAsType(source, R.id.et_title_length, "field 'etTitleLength'", TextView.class);
    // The view is fetched first and cast separately because the same reference also receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_add_pic, "field 'tvAddPic' and method 'onClick'");
    target.tvAddPic = Utils.castView(view, R.id.tv_add_pic, "field 'tvAddPic'", TextView.class);
    tvAddPicView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three buttons share onClick, so the activity has to tell them apart by the view it
        // receives.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_goods, "field 'tvAddGoods' and method 'onClick'");
    target.tvAddGoods = Utils.castView(view, R.id.tv_add_goods, "field 'tvAddGoods'", TextView.class);
    tvAddGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_coms, "field 'tvAddComs' and method 'onClick'");
    target.tvAddComs = Utils.castView(view, R.id.tv_add_coms, "field 'tvAddComs'", TextView.class);
    tvAddComsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FTSpecialPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.rvPic = null;
    target.etReleaseTitle = null;
    target.etTitleLength = null;
    target.tvAddPic = null;
    target.tvAddGoods = null;
    target.tvAddComs = null;
    target.titlebar = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    tvAddPicView.setOnClickListener(null);
    tvAddPicView = null;
    tvAddGoodsView.setOnClickListener(null);
    tvAddGoodsView = null;
    tvAddComsView.setOnClickListener(null);
    tvAddComsView = null;
  }
}
