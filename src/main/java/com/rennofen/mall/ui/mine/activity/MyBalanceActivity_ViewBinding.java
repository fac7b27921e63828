/*
 * Binds MyBalanceActivity's annotated fields to views found under the source view, the window's
 * decor view by default. rl_gz, rl_tx and iv_eye each get a debouncing click listener that
 * forwards to target.onClick, and those three views are kept so unbind can detach the listeners.
 * iv_select_time is bound only as a field, since its listener is set in initData. unbind clears
 * every field and may run only once.
 */
package com.rennofen.mall.ui.mine.activity;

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
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 余额
 *
 */
public class MyBalanceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as already cleared.
     */
    private MyBalanceActivity target;

    /**
     * Kept only so that unbind can remove the click listeners installed on these views.
     */
    private View rlGzView;
    private View rlTxView;
    private View eyeView;

    @UiThread
    public MyBalanceActivity_ViewBinding(MyBalanceActivity target) {
        // The decor view is the search root, so every id lookup covers the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyBalanceActivity_ViewBinding(final MyBalanceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // Looked up and cast in two steps because the raw view is also needed for the listener and
        // for unbind.
        View rl_gz = Utils.findRequiredView(source, R.id.rl_gz, "field 'rl_gz' and method 'onClick'");
        target.rl_gz = Utils.castView(rl_gz, R.id.rl_gz, "field 'rl_gz'", RelativeLayout.class);
        rlGzView = rl_gz;
        // ButterKnife's DebouncingOnClickListener calls doClick, which forwards to the activity's
        // onClick, where the aspect wrapper runs.
        rl_gz.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View rl_tx = Utils.findRequiredView(source, R.id.rl_tx, "field 'rl_tx' and method 'onClick'");
        target.rl_tx = Utils.castView(rl_tx, R.id.rl_tx, "field 'rl_tx'", RelativeLayout.class);
        rlTxView = rl_tx;
        rl_tx.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
        View iv_eye = Utils.findRequiredView(source, R.id.iv_eye, "field 'iv_eye' and method 'onClick'");
        target.iv_eye = Utils.castView(iv_eye, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
        eyeView = iv_eye;
        iv_eye.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_usebalance = Utils.findRequiredViewAsType(source, R.id.tv_usebalance, "field 'tv_usebalance'", TextView.class);
        target.tv_amtotalbalance = Utils.findRequiredViewAsType(source, R.id.tv_amtotalbalance, "field 'tv_amtotalbalance'", TextView.class);
        target.tv_cardtotalbalance = Utils.findRequiredViewAsType(source, R.id.tv_cardtotalbalance, "field 'tv_cardtotalbalance'", TextView.class);
        target.iv_select_time = Utils.findRequiredViewAsType(source, R.id.iv_select_time, "field 'iv_select_time'", ImageView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
        target.tv_expenditure = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'tv_expenditure'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyBalanceActivity target = this.target;
        // A second unbind fails here rather than touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.tabLayout = null;
        target.viewpager = null;
        target.rl_gz = null;
        target.rl_tx = null;
        target.tv_integral = null;
        target.iv_eye = null;
        target.tv_usebalance = null;
        target.tv_amtotalbalance = null;
        target.tv_cardtotalbalance = null;
        target.iv_select_time = null;
        target.tv_money = null;
        target.tv_income = null;
        target.tv_expenditure = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the activity reachable.
        rlGzView.setOnClickListener(null);
        rlGzView = null;
        rlTxView.setOnClickListener(null);
        rlTxView = null;
        eyeView.setOnClickListener(null);
        eyeView = null;
    }
}
