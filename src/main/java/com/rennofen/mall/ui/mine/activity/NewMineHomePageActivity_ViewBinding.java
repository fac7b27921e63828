/*
 * Connects NewMineHomePageActivity to its layout. Each annotated field of the target receives the
 * view with the matching id found under source. Six views get click listeners that all forward to
 * the activity's single onClick. Those clickable views are also kept in this object's fields, so
 * that unbind can later null the activity's fields and detach exactly those listeners. Binding
 * happens once, in a constructor, and unbind may be called only once afterwards.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewMineHomePageActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private NewMineHomePageActivity target;
    /**
     * Each of these six fields keeps one view that was given a click listener, so unbind can
     * remove exactly those listeners.
     */
    private View view2131298500;
    private View view2131298501;
    private View view2131298441;
    private View view2131298443;
    private View view2131297827;
    private View view2131296611;

    @UiThread
    public NewMineHomePageActivity_ViewBinding(NewMineHomePageActivity homePageActivity) {
        // Searches the whole window's decor view, so the activity's content view must already be
        // set when this runs.
        this(homePageActivity, homePageActivity.getWindow().getDecorView());
    }

    @UiThread
    public NewMineHomePageActivity_ViewBinding(final NewMineHomePageActivity target, View source) {
        this.target = target;
        // The required-view lookups throw when the id is not found under source, with a message
        // naming the field or method. A layout missing one of these ids therefore fails at bind
        // time rather than later.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        // The local button is reused for each clickable view, and its value is copied into a field
        // before being reassigned.
        View button = Utils.findRequiredView(source, R.id.civ_menberUrl, "field 'civ_menberUrl' and method 'onClick'");
        target.civ_menberUrl = Utils.castView(button, R.id.civ_menberUrl, "field 'civ_menberUrl'", CircleImageView.class);
        this.view2131298500 = button;
        // DebouncingOnClickListener drops further clicks on any debouncing listener until a
        // re-enable posted to the main thread has run, and then forwards the view to onClick.
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
        target.tv_autograph = Utils.findRequiredViewAsType(source, R.id.tv_autograph, "field 'tv_autograph'", TextView.class);
        button = Utils.findRequiredView(source, R.id.tv_gz_num, "field 'tv_gz_num' and method 'onClick'");
        target.tv_gz_num = Utils.castView(button, R.id.tv_gz_num, "field 'tv_gz_num'", TextView.class);
        this.view2131298501 = button;
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        button = Utils.findRequiredView(source, R.id.tv_fans_num, "field 'tv_fans_num' and method 'onClick'");
        target.tv_fans_num = Utils.castView(button, R.id.tv_fans_num, "field 'tv_fans_num'", TextView.class);
        this.view2131298443 = button;
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_fabulous_num = Utils.findRequiredViewAsType(source, R.id.tv_fabulous_num, "field 'tv_fabulous_num'", TextView.class);
        target.iv_gz = Utils.findRequiredViewAsType(source, R.id.iv_gz, "field 'iv_gz'", TextView.class);
        button = Utils.findRequiredView(source, R.id.rl_gz, "field 'rl_gz' and method 'onClick'");
        target.rl_gz = Utils.castView(button, R.id.rl_gz, "field 'rl_gz'", RelativeLayout.class);
        this.view2131298441 = button;
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // tv_gz and tv_fans have no field in the activity, so they are looked up only to attach
        // listeners and are not nulled in unbind.
        button = Utils.findRequiredView(source, R.id.tv_gz, "method 'onClick'");
        this.view2131297827 = button;
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        button = Utils.findRequiredView(source, R.id.tv_fans, "method 'onClick'");
        this.view2131296611 = button;
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMineHomePageActivity homePageActivity = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (homePageActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before anything else, so the check above fails on every later call.
        this.target = null;
        // Every bound field of the activity is set to null, including those that never had a
        // listener.
        homePageActivity.titlebar = null;
        homePageActivity.civ_menberUrl = null;
        homePageActivity.tv_name = null;
        homePageActivity.tv_level = null;
        homePageActivity.tv_autograph = null;
        homePageActivity.tv_gz_num = null;
        homePageActivity.tv_fans_num = null;
        homePageActivity.tv_fabulous_num = null;
        homePageActivity.iv_gz = null;
        homePageActivity.rl_gz = null;
        homePageActivity.recyclerView = null;
        homePageActivity.refreshLayout = null;
        // Each listener is removed before the reference is dropped, so the views stop pointing
        // back to the activity through the forwarding listener.
        this.view2131298500.setOnClickListener(null);
        this.view2131298500 = null;
        this.view2131298501.setOnClickListener(null);
        this.view2131298501 = null;
        this.view2131298443.setOnClickListener(null);
        this.view2131298443 = null;
        this.view2131298441.setOnClickListener(null);
        this.view2131298441 = null;
        this.view2131297827.setOnClickListener(null);
        this.view2131297827 = null;
        this.view2131296611.setOnClickListener(null);
        this.view2131296611 = null;
    }
}
