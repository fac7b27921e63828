/*
 * Binds the views of FTeacherSpecialListActivity to its fields and releases them again. A
 * constructor looks up eight views by id under a root view and stores each in the matching
 * activity field. unbind() sets those same fields back to null. The activity's fields must be
 * reachable from this package, and binding must happen after the layout holding these ids is in
 * place.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class FTeacherSpecialListActivity_ViewBinding implements Unbinder {
  private FTeacherSpecialListActivity activity;

  @UiThread
  public FTeacherSpecialListActivity_ViewBinding(FTeacherSpecialListActivity activity) {
    // Uses the window's decor view as the search root, so it only finds the views once the
    // activity's content has been set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public FTeacherSpecialListActivity_ViewBinding(FTeacherSpecialListActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType fails if an id is absent or the view is of another class; the quoted
    // field name goes into that error message.
    activity.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    activity.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    activity.etSearchKeywords = Utils.findRequiredViewAsType(source, R.id.et_search_keywords, "field 'etSearchKeywords'", EditText.class);
    activity.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    activity.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    activity.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the activity's views are, so a second unbind finds null and
    // throws instead of silently running twice.
    FTeacherSpecialListActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.titleBar = null;
    activity.ivIcon = null;
    activity.etSearchKeywords = null;
    activity.ivDel = null;
    activity.tvCancel = null;
    activity.llTop = null;
    activity.recyclerView = null;
    activity.refreshLayout = null;
  }
}
