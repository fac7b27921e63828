/*
 * Butter Knife binding for NewBehaviorDataActivity. The constructor looks up each required view
 * under the source view, casts it and writes it into the activity's field. It also hooks the year,
 * quarter and month tabs to the activity's showPopWindow through debounced click listeners. The
 * binding keeps its own references to those three tabs so unbind can detach their listeners after
 * it has nulled the activity's fields. The target field doubles as the bound flag.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.CircleChartView;
import com.rennofen.mall.weight.HistoryDataView;
import com.rennofen.mall.weight.LineChartView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds the views and click handlers of NewBehaviorDataActivity;
 * unbind clears them again and may run only once.
 */
public class NewBehaviorDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and any later unbind sees that and throws.
   */
  private NewBehaviorDataActivity target;

  /**
   * Kept so unbind can still reach this view after target.tvYear has been cleared; the same holds
   * for the quarter and month views below.
   */
  private View viewTvYear;

  private View viewTvQuarter;

  private View viewTvMouth;

  @UiThread
  public NewBehaviorDataActivity_ViewBinding(NewBehaviorDataActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewBehaviorDataActivity_ViewBinding(final NewBehaviorDataActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent, and the quoted text names the field in
    // that error message.
    target.circleChartView = Utils.findRequiredViewAsType(source, R.id.circleChartView, "field 'circleChartView'", CircleChartView.class);
    target.lineChartView = Utils.findRequiredViewAsType(source, R.id.lineChartView, "field 'lineChartView'", LineChartView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    // Fetched once as a plain View because the same view is both cast into the field and given the
    // click handler.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'showPopWindow'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    viewTvYear = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just passed on,
    // so a quick double tap reaches showPopWindow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so one showPopWindow method serves all three tabs.
        target.showPopWindow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quarter, "field 'tvQuarter' and method 'showPopWindow'");
    target.tvQuarter = Utils.castView(view, R.id.tv_quarter, "field 'tvQuarter'", TextView.class);
    viewTvQuarter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopWindow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mouth, "field 'tvMouth' and method 'showPopWindow'");
    target.tvMouth = Utils.castView(view, R.id.tv_mouth, "field 'tvMouth'", TextView.class);
    viewTvMouth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopWindow(p0);
      }
    });
    target.hdvMoney = Utils.findRequiredViewAsType(source, R.id.hdv_money, "field 'hdvMoney'", HistoryDataView.class);
    target.hdvPersonSale = Utils.findRequiredViewAsType(source, R.id.hdv_person_sale, "field 'hdvPersonSale'", HistoryDataView.class);
    target.hdvTeam = Utils.findRequiredViewAsType(source, R.id.hdv_team, "field 'hdvTeam'", HistoryDataView.class);
    target.hdvSave = Utils.findRequiredViewAsType(source, R.id.hdv_save, "field 'hdvSave'", HistoryDataView.class);
    target.hdvRight = Utils.findRequiredViewAsType(source, R.id.hdv_right, "field 'hdvRight'", HistoryDataView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewBehaviorDataActivity target = this.target;
    // Reading the field into a local lets the check and the clearing below work on the same value
    // after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleChartView = null;
    target.lineChartView = null;
    target.titlebar = null;
    target.tvYear = null;
    target.tvQuarter = null;
    target.tvMouth = null;
    target.hdvMoney = null;
    target.hdvPersonSale = null;
    target.hdvTeam = null;
    target.hdvSave = null;
    target.hdvRight = null;
    target.rg = null;
    target.recyclerView = null;

    // Listeners are removed through the saved views, since the target's own fields were already
    // nulled above.
    viewTvYear.setOnClickListener(null);
    viewTvYear = null;
    viewTvQuarter.setOnClickListener(null);
    viewTvQuarter = null;
    viewTvMouth.setOnClickListener(null);
    viewTvMouth = null;
  }
}
