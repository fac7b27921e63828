/*
 * Connects MyHistoryActivity's six view fields to the views with matching IDs and sends clicks on
 * the select-all box and the delete button to onWidgtClick. The constructor looks each view up in
 * the given tree, or the window's decor view by default, and throws if a required view is absent
 * or of the wrong type. unbind nulls the fields, detaches both click listeners and drops the kept
 * view references; a second call throws.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class MyHistoryActivity_ViewBinding implements Unbinder {
    private MyHistoryActivity target;

    /**
     * These views are kept here so unbind can remove the listeners it installed: the activity's
     * fields are already null by the time the listeners are removed.
     */
    private View cbAllView;
    private View btDeleteView;

    @UiThread
    public MyHistoryActivity_ViewBinding(MyHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyHistoryActivity_ViewBinding(MyHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The view is looked up as a plain View first, so one reference can be cast into cbAll,
        // stored and given a listener. The description names both the field and the method for the
        // failure message.
        view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onWidgtClick'");
        target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
        cbAllView = view;
        // DebouncingOnClickListener drops a click that arrives too soon after a previous one,
        // before doClick forwards it to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgtClick(v);
            }
        });
        // Same pattern as the select-all box: the delete button is bound to btDelete and routed to
        // the same onWidgtClick, which tells the two apart by view ID.
        view = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onWidgtClick'");
        target.btDelete = Utils.castView(view, R.id.bt_delete, "field 'btDelete'", Button.class);
        btDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWidgtClick(v);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.cbAll = null;
        target.btDelete = null;
        target.llBottom = null;

        // Uses the views held here, because the activity fields were nulled just above; skipping
        // this would leave listeners that still point at the old activity.
        cbAllView.setOnClickListener(null);
        cbAllView = null;
        btDeleteView.setOnClickListener(null);
        btDeleteView = null;
    }
}
