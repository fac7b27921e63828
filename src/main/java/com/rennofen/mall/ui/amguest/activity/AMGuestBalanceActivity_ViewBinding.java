/*
 * Binds AMGuestBalanceActivity's annotated fields to views found under a root view, and routes
 * rl_gz and rl_tx clicks to its onClick through ButterKnife's debouncing listener. The
 * one-argument constructor uses the activity window's decor view as the root. Every lookup is
 * required, so a layout lacking any id fails at bind time with the quoted field description in the
 * error. unbind clears every field and both listeners, and can be called only once.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.github.mikephil.charting.charts.PieChart;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AMGuestBalanceActivity_ViewBinding implements Unbinder {
    private AMGuestBalanceActivity target;

    /**
     * Both clickable views are kept here so unbind can detach their listeners.
     */
    private View view2131297889;
    private View view2131297827;

    @UiThread
    public AMGuestBalanceActivity_ViewBinding(AMGuestBalanceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AMGuestBalanceActivity_ViewBinding(final AMGuestBalanceActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the exception thrown when the id is missing or the
        // view has the wrong type.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // The view is looked up first and then cast, because the same reference also gets the
        // click listener.
        view = Utils.findRequiredView(source, R.id.rl_gz, "field 'rl_gz' and method 'onClick'");
        target.rl_gz = Utils.castView(view, R.id.rl_gz, "field 'rl_gz'", RelativeLayout.class);
        view2131297889 = view;
        // The debouncing listener suppresses rapid repeat clicks before onClick runs, on top of
        // the aspect check inside onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_tx, "field 'rl_tx' and method 'onClick'");
        target.rl_tx = Utils.castView(view, R.id.rl_tx, "field 'rl_tx'", RelativeLayout.class);
        view2131297827 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
        target.tv_usebalance = Utils.findRequiredViewAsType(source, R.id.tv_usebalance, "field 'tv_usebalance'", TextView.class);
        target.iv_select_time = Utils.findRequiredViewAsType(source, R.id.iv_select_time, "field 'iv_select_time'", ImageView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
        target.tv_expenditure = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'tv_expenditure'", TextView.class);
        target.mChart = Utils.findRequiredViewAsType(source, R.id.mChart, "field 'mChart'", PieChart.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AMGuestBalanceActivity target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.tabLayout = null;
        target.viewpager = null;
        target.rl_gz = null;
        target.rl_tx = null;
        target.tv_integral = null;
        target.tv_usebalance = null;
        target.iv_select_time = null;
        target.tv_money = null;
        target.tv_income = null;
        target.tv_expenditure = null;
        target.mChart = null;

        // Removing the listeners drops their captured references to the activity.
        view2131297889.setOnClickListener(null);
        view2131297889 = null;
        view2131297827.setOnClickListener(null);
        view2131297827 = null;
    }
}
